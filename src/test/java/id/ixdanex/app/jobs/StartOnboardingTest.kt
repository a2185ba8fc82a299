/*
 * Tests the onboarding screens that follow sign-up or a role-less login, using Robolectric:
 * picking a role, a commodity and a sub commodity, adding a profile photo, and adding first
 * friends. Each test drives the screens and then reads the backend store to check what the server
 * kept. declareFarmer walks the three picker screens, and rolesOnServer renders the stored roles
 * as a short string such as "2:1(101)". AddressBook stands in for the contacts provider and reads
 * its rows from a shared companion list. Set that list, register the provider and grant
 * READ_CONTACTS before the contacts screen opens.
 */
package id.ixdanex.app.jobs

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.freshAccount
import id.ixdanex.app.module.login.LoginActivity
import id.ixdanex.app.module.pickAfterLogin.PickRoleActivity
import id.ixdanex.app.module.pickAfterLogin.PickRoleCommodityActivity
import id.ixdanex.app.module.pickAfterLogin.PickRoleCommodityDetailActivity
import id.ixdanex.app.module.pickAfterLogin.PickRoleCommodityDetailValidationActivity
import id.ixdanex.app.module.pickAfterLogin.PickRoleCommodityValidationActivity
import id.ixdanex.app.module.pickAfterLogin.PickRoleValidationActivity
import id.ixdanex.app.module.register.UploadPhotoProfileActivity
import id.ixdanex.app.module.register.friend_recommendation.CommodityFriendRecommendationActivity
import id.ixdanex.app.module.register.friend_recommendation.ContactFriendRecommendationActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.welcome.WelcomeActivity
import id.ixdanex.app.newPhone
import id.ixdanex.app.newUsername
import id.ixdanex.app.signUp
import id.ixdanex.app.tapRow
import id.ixdanex.app.toIntroEnd
import id.ixdanex.app.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Jobs 7 and 8: declaring role and commodities after signing up, then photo and first friends. */
class StartOnboardingTest : AppTest() {

    /** The phone's address book, as the contacts provider gives it to the app: name and number. */
    class AddressBook : ContentProvider() {
        /**
         * Returning true tells Android the provider loaded, so queries reach it.
         */
        override fun onCreate() = true
        /**
         * Answers two kinds of query: phone numbers for one contact when the URI is under the
         * phone-data URI, and otherwise the list of contacts.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            return if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                val cursor = MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER))
                // Contact ids are 1-based list positions, so only the entry whose position matches
                // the first selection argument is returned. With entries [Kawan, Toko Pupuk] and
                // args ["2"], the one row is "0219999999". With null args no row matches and the
                // cursor is empty.
                entries.filterIndexed { index, _ -> (index + 1).toString() == args?.firstOrNull() }.forEach { cursor.addRow(arrayOf(it.second)) }
                cursor
            } else {
                // The contacts list has one row per entry, with _ID set to index+1 to match the
                // phone query above, and HAS_PHONE_NUMBER 1 so every contact is looked up for a
                // number.
                val cursor = MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER))
                entries.forEachIndexed { index, entry -> cursor.addRow(arrayOf((index + 1).toString(), entry.first, 1)) }
                cursor
            }
        }
        /**
         * Writes change nothing and give no type; the only way to change the book's content is
         * through entries.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * Lives in the companion, so the instance Robolectric creates sees it; it is shared by
             * every test until reassigned. Empty by default, which makes both queries return no
             * rows.
             */
            var entries: List<Pair<String, String>> = emptyList()
        }
    }

    /**
     * Covers only the rows the RecyclerView has laid out as children, not every adapter item.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** As waitUntil, opening the permission library's screen (it asks Android) when it is started. */
    private fun waitAskingPermissions(what: String, done: () -> Boolean) = waitUntil(what) {
        // Peeks without consuming, so an intent for any other activity stays queued for openNext.
        val next = shadowOf(app).peekNextStartedActivity()
        if (next?.component?.className?.startsWith("com.karumi.dexter") == true) {
            // The dexter intent is consumed and opened by hand so its permission request runs;
            // otherwise the screen waiting on the permission would never get an answer. This check
            // repeats on every poll of the wait.
            shadowOf(app).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            open(Class.forName(next.component!!.className) as Class<android.app.Activity>, next)
        }
        done()
    }

    /** Job 7 through the screens after sign-up: farmer, Padi & Beras, Beras Premium. */
    private fun declareFarmer(pick: PickRoleActivity): UploadPhotoProfileActivity {
        // The roles arrive from the server asynchronously, so rows can only be tapped once
        // "Petani" is shown.
        waitUntil("the roles from the server") { texts(pick).contains("Petani") }
        tapRow(pick, "Petani")
        click(pick.findViewById(R.id.buttonNext))
        val commodity = openNext(PickRoleCommodityActivity::class.java)
        waitUntil("the categories from the server") { texts(commodity).contains("Padi & Beras") }
        // Waits a further 1,000 ms after the categories appear before tapping a row.
        pass(1_000)
        tapRow(commodity, "Padi & Beras")
        click(commodity.findViewById(R.id.buttonNext))
        val detail = openNext(PickRoleCommodityDetailActivity::class.java)
        waitUntil("the sub categories from the server") { texts(detail).contains("Beras Premium") }
        pass(1_000)
        tapRow(detail, "Beras Premium")
        click(detail.findViewById(R.id.buttonNext))
        return openNext(UploadPhotoProfileActivity::class.java)
    }

    /** The user's roles as the server holds them: role name → commodity → sub commodities. */
    private fun rolesOnServer(username: String): String {
        val store = backend.store()
        val user = store.table("user").first { it["username"] == username }!!
        // Ids are read through Number and toLong so a stored Int and a stored Long compare equal.
        val userId = (user["id"] as Number).toLong()
        // Gives one "role:commodities" part per stored role, joined with ", ". Top-level
        // commodities have a null parent_id and are joined with "/". Each one is followed by its
        // children's category ids in parentheses.
        return store.table("user_role").where { (it["user_id"] as Number).toLong() == userId }.joinToString { role ->
            val commodities = store.table("user_commodity").where { it["user_newrole_id"] == role["id"] && it["parent_id"] == null }
            "${role["commodity_role_id"]}:" + commodities.joinToString("/") { parent ->
                "${parent["category_id"]}" + store.table("user_commodity").where { it["parent_id"] == parent["id"] }
                    .joinToString(",", "(", ")") { "${it["category_id"]}" }
            }
        }
    }

    // Job 7: after signing up the user picks a role, its commodity and sub commodity; the server
    // keeps them, and the photo step greets the user
    @Test
    fun newUserDeclaresRoleAndCommodities() {
        val username = newUsername("lina")
        val photo = declareFarmer(signUp("Lina Marlina", newPhone(), username))
        assertTrue(texts(photo).contains("Hai Lina Marlina, Selamat Datang di Ixdanex!"))
        // "2:1(101)" means one role with commodity_role_id 2, holding top-level category 1, which
        // has the single sub category 101.
        assertEquals("2:1(101)", rolesOnServer(username))
    }

    // Job 8: a photo taken through the app's picker and cropped becomes the profile photo on the
    // server; the friend suggestions follow
    @Test
    fun newUserSetsAProfilePhoto() {
        val username = newUsername("sinta")
        val photo = declareFarmer(signUp("Sinta Dewi", newPhone(), username))
        // The click that opens the picker is handed to takePhoto rather than made directly.
        takePhoto(photo) { click(photo.findViewById(R.id.buttonAddPhoto)) }
        val crop = openNext(com.yalantis.ucrop.UCropActivity::class.java)
        clickText(crop.window.decorView, "Selesai")
        // The crop screen must be finishing before handBack passes it to the photo screen.
        waitUntil("the crop") { crop.isFinishing }
        handBack(crop, photo)
        // buttonDone is enabled only once the photo is ready, so clicking it earlier would test
        // nothing.
        waitUntil("the photo to be ready") { photo.findViewById<View>(R.id.buttonDone).isEnabled }
        click(photo.findViewById(R.id.buttonDone))
        openNext(ContactFriendRecommendationActivity::class.java)
        val user = backend.store().table("user").first { it["username"] == username }!!
        // Only checks that the server holds some photo for the user, not its content.
        assertTrue(user["_photo"] != null)
    }

    // Job 8: photo later, then friends found from the phone's contacts and by commodity are added
    // on the server, and home opens
    @Test
    fun newUserAddsFirstFriendsAndReachesHome() {
        val contact = freshAccount(name = "Kawan Kontak")
        // The number is stored as +62 instead of its leading 0, for example 0812… becomes +62812….
        // "Toko Pupuk" has a number that no account holds.
        AddressBook.entries = listOf("Kawan" to contact.phone.replaceFirst("0", "+62"), "Toko Pupuk" to "0219999999")
        // Registered under the real contacts authority, so the app's queries reach AddressBook.
        Robolectric.setupContentProvider(AddressBook::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val username = newUsername("yanti")
        val photo = declareFarmer(signUp("Yanti Susanti", newPhone(), username))
        click(photo.findViewById(R.id.buttonLater))
        val contacts = openNext(ContactFriendRecommendationActivity::class.java)
        // The screen shows the server's account name "Kawan Kontak", not the address book's
        // "Kawan", so a match proves the number was found on the server.
        waitAskingPermissions("the friends found from the contacts") { texts(contacts).contains("Kawan Kontak") }
        val me = (backend.store().table("user").first { it["username"] == username }!!["id"] as Number).toLong()
        // Rereads the store on every call, so the waits below see new friend rows as they land.
        fun friendsOnServer() = backend.store().table("friend").where { (it["user_id"] as Number).toLong() == me }
            .map { (it["friend_id"] as Number).toLong() }
        val row = rows(contacts.findViewById(R.id.revListData)).first { texts(it).contains("Kawan Kontak") }
        click(row.findViewById(R.id.buttonAddFriends))
        // The list must equal exactly [contact.id]: one request, to that account alone.
        waitUntil("the friend request on the server") { friendsOnServer() == listOf(contact.id) }
        click(contacts.findViewById(R.id.buttonSkip))
        val byCommodity = openNext(CommodityFriendRecommendationActivity::class.java)
        val list = byCommodity.findViewById<RecyclerView>(R.id.revListData)
        // Suggestions load from the server; the first laid-out row is tapped without checking who
        // it is.
        waitUntil("the suggestions from the server") { list.childCount > 0 }
        click(rows(list).first().findViewById(R.id.buttonAddFriends))
        // Only the count is checked, since which account is suggested by commodity is not fixed
        // here.
        waitUntil("the second friend request on the server") { friendsOnServer().size == 2 }
        click(byCommodity.findViewById(R.id.buttonSkip))
        val home = openNext(NewHomeRevampActivity::class.java)
        waitUntil("the home greeting") { texts(home).any { it.startsWith("Selamat ") && it.contains("Yanti Susanti") } }
    }

    // Job 7: the role picker's own check: at least one role
    @Test
    fun rolePickerWantsARole() {
        val pick = signUp("Eko Prasetyo", newPhone(), newUsername("eko"))
        waitUntil("the roles from the server") { texts(pick).contains("Petani") }
        click(pick.findViewById(R.id.buttonNext))
        // Next with no role tapped must show the minimum-role message and start no screen within
        // 1,000 ms.
        waitUntil("the minimum message") { texts(pick).contains(app.getString(R.string.text_choose_minimum_role)) }
        assertNull(nextStarted(1_000))
    }

    // Job 7: a commodity must be picked for each role before going on
    @Test
    fun commodityPickerWantsACommodityPerRole() {
        val pick = signUp("Joko Widodo", newPhone(), newUsername("joko"))
        waitUntil("the roles from the server") { texts(pick).contains("Petani") }
        tapRow(pick, "Petani")
        click(pick.findViewById(R.id.buttonNext))
        val commodity = openNext(PickRoleCommodityActivity::class.java)
        waitUntil("the categories from the server") { texts(commodity).contains("Padi & Beras") }
        pass(1_000)
        // Next is clicked without tapping any category, so the "Petani" role has no commodity.
        click(commodity.findViewById(R.id.buttonNext))
        // The role name is matched case-insensitively.
        waitUntil("the message") { texts(commodity).any { it.startsWith("Mohon pilih kategori pada ") && it.lowercase().contains("petani") } }
        assertNull(nextStarted(1_000))
    }

    // Job 7: an account without a role, logging in, declares it on the validation screens and
    // goes on to home
    @Test
    fun loginWithoutRoleDeclaresItAndGoesHome() {
        // With role null, logging in leads to the validation pickers instead of the sign-up
        // pickers walked by declareFarmer.
        val account = freshAccount(name = "Rudi Hartono", role = null)
        launchApp()
        click(toIntroEnd(openNext(WelcomeActivity::class.java)).findViewById(R.id.buttonLogin))
        val login = openNext(LoginActivity::class.java)
        type(login, R.id.inputUsername, account.phone)
        type(login, R.id.inputPassword, account.password)
        click(login.findViewById(R.id.buttonLogin))
        val pick = openNext(PickRoleValidationActivity::class.java)
        waitUntil("the roles from the server") { texts(pick).contains("Petani") }
        pass(1_000)
        tapRow(pick, "Petani")
        click(pick.findViewById(R.id.buttonNext))
        val commodity = openNext(PickRoleCommodityValidationActivity::class.java)
        waitUntil("the categories from the server") { texts(commodity).contains("Padi & Beras") }
        pass(1_000)
        tapRow(commodity, "Padi & Beras")
        click(commodity.findViewById(R.id.buttonNext))
        val detail = openNext(PickRoleCommodityDetailValidationActivity::class.java)
        waitUntil("the sub categories from the server") { texts(detail).contains("Beras Premium") }
        pass(1_000)
        tapRow(detail, "Beras Premium")
        click(detail.findViewById(R.id.buttonNext))
        val home = openNext(NewHomeRevampActivity::class.java)
        waitUntil("the home greeting") { texts(home).any { it.contains("Rudi Hartono") } }
        // The login path must store the same role shape as the sign-up path.
        assertEquals("2:1(101)", rolesOnServer(account.username))
    }
}
