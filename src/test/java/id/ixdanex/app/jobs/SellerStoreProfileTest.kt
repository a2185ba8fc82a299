package id.ixdanex.app.jobs

import android.widget.EditText
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.launchSignedIn
import id.ixdanex.app.module.profile.setting.SettingStoreActivity
import id.ixdanex.app.module.profile.store.ChangeStorePhoneActivity
import id.ixdanex.app.module.profile.store.CheckStoreOtpVerificationActivity
import id.ixdanex.app.module.profile.store.ChooseShippingActivity
import id.ixdanex.app.module.profile.store.DetailStoreInformationActivity
import id.ixdanex.app.module.profile.store.UpdateStoreInformationActivity
import id.ixdanex.app.newPhone
import id.ixdanex.app.newUsername
import id.ixdanex.app.shopWithProducts
import id.ixdanex.backend.MemoryStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 25: the seller edits the store's profile. */
class SellerStoreProfileTest : AppTest() {

    private fun openStoreEdit(): Triple<UpdateStoreInformationActivity, id.ixdanex.app.Shop, android.view.View> {
        val tag = newUsername("Profil")
        val shop = shopWithProducts("Kios $tag", "Beras $tag" to 15_000)
        val page = storePage(openMyStore(launchSignedIn(shop.owner)))
        click(page.findViewById(R.id.mainLayout))
        val info = openNext(DetailStoreInformationActivity::class.java)
        assertTrue(texts(info).contains("Kios $tag"))
        click(info.findViewById(R.id.btnEdit))
        return Triple(openNext(UpdateStoreInformationActivity::class.java), shop, page)
    }

    // Job 25: a new description is saved on the server and shown on the store's information
    @Test
    fun sellerChangesTheDescription() {
        val (form, shop, page) = openStoreEdit()
        form.findViewById<EditText>(R.id.inputDescription).setText("Beras organik langsung dari petani")
        click(form.findViewById(R.id.buttonNext))
        waitUntil("the store to be saved") { form.isFinishing }
        assertEquals("Beras organik langsung dari petani", backend.store().table("store").first { it["slug"] == shop.slug }!!["description"])
        click(page.findViewById(R.id.mainLayout))
        val info = openNext(DetailStoreInformationActivity::class.java)
        assertTrue(texts(info).any { it.trim() == "Beras organik langsung dari petani" })
    }

    // Job 25: a new phone for the store, after the code sent to the current one: saved on the server
    @Test
    fun sellerChangesThePhone() {
        val tag = newUsername("Telepon")
        val shop = shopWithProducts("Kios $tag", "Beras $tag" to 15_000)
        val page = storePage(openMyStore(launchSignedIn(shop.owner)))
        click(page.findViewById(R.id.mainLayout))
        val info = openNext(DetailStoreInformationActivity::class.java)
        click(info.findViewById(R.id.editPhone))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layoutSMSTo))
        val check = openNext(CheckStoreOtpVerificationActivity::class.java)
        waitUntil("the code sent") { runCatching { codeSentTo(shop.owner.phone) }.isSuccess }
        enterCode(check, codeSentTo(shop.owner.phone))
        click(check.findViewById(R.id.buttonVerification))
        val change = openNext(ChangeStorePhoneActivity::class.java)
        val phone = newPhone()
        change.findViewById<EditText>(R.id.inputPhoneNew).setText(phone)
        waitUntil("the phone check") { change.findViewById<android.view.View>(R.id.indicatorSuccessPhone).isShown }
        click(change.findViewById(R.id.buttonSave))
        waitUntil("the new phone on the server") {
            MemoryStore.sameContact(phone, backend.store().table("store").first { it["slug"] == shop.slug }!!["phone"] as String?)
        }
    }

    /** The innermost list row under [root] that shows all of [shown]. */
    private fun row(root: android.view.View, vararg shown: String): android.view.View {
        var best: android.view.View? = null
        fun walk(view: android.view.View) {
            if (view is androidx.recyclerview.widget.RecyclerView) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    if (texts(child).containsAll(shown.toList())) best = child
                }
            }
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return best ?: throw AssertionError("no row shows ${shown.toList()}: ${texts(root)}")
    }

    // Job 25: from the store settings the seller adds a courier service; the server keeps it beside the first
    @Test
    fun sellerAddsACourier() {
        val shop = shopWithProducts("Kios " + newUsername("Kurir"), "Beras" to 15_000)
        val account = openMyStore(launchSignedIn(shop.owner))
        click(account.findViewById(R.id.buttonSetting))
        val settings = openNext(SettingStoreActivity::class.java)
        click(settings.findViewById(R.id.buttonShipping))
        val couriers = openNext(ChooseShippingActivity::class.java)
        waitUntil("the couriers") { texts(couriers).contains("SiCepat") }
        val sicepat = row(couriers.window.decorView, "SiCepat", "BEST")
        row(sicepat, "BEST").findViewById<android.widget.CompoundButton>(R.id.chooseService).isChecked = true
        pass(500)
        click(couriers.findViewById(R.id.buttonNext))
        waitUntil("the courier on the server") {
            backend.store().table("store_shipping").where { (it["store_id"] as Number).toLong() == shopId(shop) }
                .map { (it["shipping_packet_id"] as Number).toInt() }.toSet() == setOf(11, 22)
        }
    }

    // Job 25: the description may not be left empty
    @Test
    fun anEmptyDescriptionIsRefused() {
        val (form, _, _) = openStoreEdit()
        form.findViewById<EditText>(R.id.inputDescription).setText(" ")
        click(form.findViewById(R.id.buttonNext))
        waitForMessage(form, "Masukan Deskripsi")
    }
}
