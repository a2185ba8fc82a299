/*
 * Checks that the business directory, opened from the Business tab's show-all-friends button, can
 * be narrowed by role. listed reads user ids from the directory's user items, and filterByRole
 * goes through the filter screen and hands its result back. hasStore decides a user's role by
 * whether the backend holds a store for them.
 */
package id.ixdanex.app.jobs

import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.directory.NewDirectoryActivity
import id.ixdanex.app.module.directory.NewFilterDirectoryActivity
import org.junit.Test

/** The business directory, from the Business hub's "see all" friends. */
class ServicesDirectoryTest : ServicesScreens() {

    /** The users [directory] lists, as ids. */
    private fun listed(directory: NewDirectoryActivity): List<Long> =
        directory.items.filter { it.type_adapter == 1 && it.id != null }.map { it.id!! }

    /**
     * A user counts as a seller here when at least one store row has their user_id.
     */
    private fun hasStore(userId: Long): Boolean =
        backend.store().table("store").where { (it["user_id"] as Number).toLong() == userId }.isNotEmpty()

    /** Opens [directory]'s filter, picks the role [role] and shows the result. */
    private fun filterByRole(directory: NewDirectoryActivity, role: String) {
        // The filter row whose id is 1 is tapped to open the role filter; if no row has that id,
        // indexOfFirst passes -1 on to tapListRow.
        tapListRow(directory.binding.revListFilter, directory.adapter_filter.adapterItems.indexOfFirst { it.id == 1 })
        val filter = openNext(NewFilterDirectoryActivity::class.java)
        waitForTexts(filter, role)
        click(rowShowing(filter.window.decorView, role))
        click(filter.binding.buttonShow)
        handResult(filter, directory)
    }

    @Test
    fun searchDirectoryByRole() { // job 53: the directory filtered to sellers, then to buyers
        partnerOffering("Toko Direktori", 3, emptyMap())
        freshAccount(name = "Pembeli Direktori")
        val home = logIn(freshAccount())
        click(businessTab(home).binding.buttonShowAllFriend)
        val directory = openNext(NewDirectoryActivity::class.java)
        waitUntil("the directory") { listed(directory).isNotEmpty() }

        filterByRole(directory, "Penjual")
        // all and none are both true on an empty list, so without isNotEmpty an empty result would
        // pass each wait.
        waitUntil("only sellers listed") { listed(directory).let { it.isNotEmpty() && it.all(::hasStore) } }

        filterByRole(directory, "Pembeli")
        waitUntil("only buyers listed") { listed(directory).let { it.isNotEmpty() && it.none(::hasStore) } }
    }
}
