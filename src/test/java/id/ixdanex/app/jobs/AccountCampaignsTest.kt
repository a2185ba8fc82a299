package id.ixdanex.app.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RadioGroup
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.dekopi.DekopiActivity
import id.ixdanex.app.module.dekopi.DekopiGeneralActivity
import id.ixdanex.app.module.main.DeeplinkActivity
import id.ixdanex.app.module.main.QuestionnaireActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.type
import id.ixdanex.app.util.Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 67: the campaigns a link leads to: the questionnaire and the coffee-day events. */
class AccountCampaignsTest : AppTest() {

    /** A signed-in user follows [link] (as from a message); the app opens its screen, through the home screen. */
    private fun <T : Activity> follow(link: String, screen: Class<T>): T {
        open(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        return openNext(screen)
    }

    /** The questions in screen order, each with its answer group. */
    private val questions = listOf(
        R.id.radioGroupRoutineBuySell, R.id.radioGroupInviteBuyer, R.id.radioGroupInviteSeller, R.id.radioGroupBenefitEscrow,
        R.id.radioGroupSubscribePacket, R.id.radioGroupTraining, R.id.radioGroupBuyProduct, R.id.radioGroupSellProduct,
        R.id.radioGroupCreatePost, R.id.radioGroupCreateThread, R.id.radioGroupSubmitFunding, R.id.radioGroupTakeTraining,
        R.id.radioCreateDemand, R.id.radioGroupUseEscrow, R.id.radioGroupSubscriptionPacket)

    /** Taps answer [option] of the question [group] (a radio button handles its own tap). */
    private fun answer(form: QuestionnaireActivity, group: Int, option: Int) {
        form.findViewById<RadioGroup>(group).getChildAt(option).performClick()
        pass(100)
    }

    private fun questionnaireRows(userId: Long) = backend.store().table("questionnaire").where { it["user_id"] == userId }

    // Job 67: the questionnaire, answered in full, is sent; the server keeps the answers and thanks the user
    @Test
    fun answerTheQuestionnaire() {
        val account = freshAccount()
        logIn(account)
        val form = follow("agrohub://social/kuesioner", QuestionnaireActivity::class.java)
        val answers = listOf(1, 0, 0, 1, 0, 0, 2, 1, 0, 2, 1, 0, 2, 1, 2)
        questions.zip(answers).forEach { (group, option) -> answer(form, group, option) }
        type(form, R.id.inputReasonHopeIxdanex, "Harga pupuk lebih terjangkau")
        click(form.findViewById(R.id.buttonSend))
        waitForMessage(form, "Terima kasih atas jawaban Anda")
        waitUntil("the questionnaire to close") { form.isFinishing }

        @Suppress("UNCHECKED_CAST")
        val sent = questionnaireRows(account.id).single()["answers"] as Map<String, Any?>
        assertEquals(1, (sent["routine_transaction"] as Number).toInt())
        assertEquals(0, (sent["invite_customer"] as Number).toInt())
        assertEquals(2, (sent["buy_convenience"] as Number).toInt())
        assertEquals(2, (sent["promotion_convenience"] as Number).toInt())
        assertEquals("Harga pupuk lebih terjangkau", sent["ixdanex_hope"])
    }

    // Job 67: the questionnaire's own checks: unanswered questions, a refusal without its reason, no closing answer
    @Test
    fun questionnaireChecks() {
        val account = freshAccount()
        logIn(account)
        val form = follow("https://social.agrohub.example/kuesioner", QuestionnaireActivity::class.java)
        click(form.findViewById(R.id.buttonSend))
        waitForMessage(form, "Mohon lengkapi data yang dibutuhkan")

        answer(form, questions[0], 0)
        answer(form, questions[1], 1)
        assertTrue(form.findViewById<View>(R.id.layoutReasonInviteBuyer).isShown)
        click(form.findViewById(R.id.buttonSend))
        waitForMessage(form, "Jika kamu tidak bersedia mengajak pembelimu, mohon dijelaskan alasanmu")
        type(form, R.id.inputReasonInviteBuyer, "Pembeli saya jauh")
        questions.drop(2).forEach { answer(form, it, 0) }
        answer(form, R.id.radioGroupTraining, 1)
        click(form.findViewById(R.id.buttonSend))
        waitForMessage(form, "Jika kamu tidak tertarik mengikuti pelatihan yang diadakan Ixdanex, mohon dijelaskan alasanmu")
        type(form, R.id.inputReasonInterestTraining, "Belum ada waktu")
        click(form.findViewById(R.id.buttonSend))
        waitForMessage(form, "Mohon dijelaskan bagaimana Ixdanex dapat lebih lanjut membantumu")
        assertFalse(form.isFinishing)
        assertTrue(questionnaireRows(account.id).isEmpty())
    }

    private fun participantsTotal(): Long =
        backend.store().table("participant").all().sumOf { (it["count"] as Number).toLong() }

    // Job 67: the national coffee day (from the home's event picture): the server's running total, taking part once, then shown as done
    @Test
    fun takePartInCoffeeDay() {
        // The starting state: others already took part.
        backend.store().table("participant").insert(mutableMapOf<String, Any>("user_id" to 0L, "participant_id" to 2L, "count" to 250L))
        val account = freshAccount()
        val home = logIn(account)
        // The home tab's floating event picture (shown once the Home tab is picked) opens the event.
        click(home.binding.layoutHome)
        click(home.binding.dragableImageView)
        val event = openNext(DekopiGeneralActivity::class.java)
        val before = participantsTotal()
        waitUntil("the running total") { texts(event).contains(Util.amountAdapterBig(before.toString())) }
        assertTrue(texts(event).contains("Selamat Hari Kopi Nasional 11 Maret 2023"))
        assertFalse(event.findViewById<View>(R.id.layoutAlreadyParticipate).isShown)
        assertFalse(texts(event).contains("Pakai Voucher"))
        click(event.findViewById(R.id.buttonSubmit))
        waitUntil("the thanks") { ShadowDialog.getLatestDialog().let { it.isShowing && it.findViewById<View>(R.id.buttonBack) != null } }
        val done = ShadowDialog.getLatestDialog()
        val mine = backend.store().table("participant").where { it["user_id"] == account.id }.single()
        assertEquals(1L, (mine["count"] as Number).toLong())
        click(done.findViewById(R.id.buttonBack))
        assertTrue(event.isFinishing)

        val again = follow("https://social.agrohub.example/hari-kopi-nasional", DekopiGeneralActivity::class.java)
        waitUntil("taken part already") { !again.findViewById<View>(R.id.buttonSubmit).isShown }
        assertTrue(again.findViewById<View>(R.id.layoutAlreadyParticipate).isShown)
        assertTrue(texts(again).contains(Util.amountAdapterBig((before + 1).toString())))
        // Having taken part, the user gets the promo code and uses it on a premium package.
        assertTrue(texts(again).contains("HARIKOPI"))
        click(again.findViewById(R.id.buttonUseVoucher))
        openNext(PacketSubscriptionRevampActivity::class.java)
    }

    // Job 67: the coffee record event, for a user outside its region, counts one participant
    @Test
    fun takePartInCoffeeRecord() {
        val account = freshAccount()
        logIn(account)
        val event = follow("agrohub://social/rekor-muri-kopi", DekopiActivity::class.java)
        waitUntil("the event") { event.findViewById<View>(R.id.buttonSubmit).isShown }
        click(event.findViewById(R.id.buttonSubmit))
        waitUntil("the thanks") { ShadowDialog.getLatestDialog().let { it.isShowing && it.findViewById<View>(R.id.buttonBack) != null } }
        val done = ShadowDialog.getLatestDialog()
        val mine = backend.store().table("participant").where { it["user_id"] == account.id }.single()
        assertEquals(1L, (mine["participant_id"] as Number).toLong())
        assertEquals(1L, (mine["count"] as Number).toLong())
    }
}
