package id.ixdanex.app.jobs

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.module.profile.faq.FAQSearchActivity
import id.ixdanex.app.module.profile.faq.NewFAQActivity
import id.ixdanex.app.module.profile.faq.TopicFAQActivity
import id.ixdanex.app.tapRow
import id.ixdanex.app.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 66: the help centre (Account tab → Pusat Bantuan): topics, questions, search, and a chat with customer service. */
class AccountHelpTest : AppTest() {

    private fun helpCentre(home: id.ixdanex.app.module.revamp.NewHomeRevampActivity): NewFAQActivity {
        click(accountTab(home).findViewById(R.id.buttonHelpCenter))
        val help = openNext(NewFAQActivity::class.java)
        waitUntil("the server's topics") { texts(help).contains("Transaksi") }
        return help
    }

    // Job 66: the server's topics and most asked questions; a topic lists its questions, a tap shows the answer
    @Test
    fun readTopicsAndAnswers() {
        val help = helpCentre(logIn(freshAccount()))
        assertTrue(texts(help).containsAll(listOf("Akun", "Transaksi", "Bagaimana cara menutup akun?", "Bagaimana cara mengubah kata sandi?")))
        // The most asked questions are not a topic of their own.
        assertFalse(texts(help).contains("Paling Sering Ditanyakan"))
        // A question's answer shows only once the question is tapped.
        assertFalse(texts(help).contains("Buka Pengaturan, Atur Akun, lalu pilih Tutup Akun."))
        tapRow(help, "Bagaimana cara menutup akun?")
        waitUntil("the answer") { texts(help).contains("Buka Pengaturan, Atur Akun, lalu pilih Tutup Akun.") }

        tapRow(help, "Akun")
        val topic = openNext(TopicFAQActivity::class.java)
        assertTrue(texts(topic).containsAll(listOf("Bagaimana cara mendaftar?", "Lupa kata sandi?")))
        assertFalse(texts(topic).contains("Bagaimana cara membayar?"))
        tapRow(topic, "Lupa kata sandi?")
        waitUntil("the answer") { texts(topic).contains("Pilih Lupa Kata Sandi di halaman masuk.") }
    }

    // Job 66: a search lists the questions the server finds, from every topic, and says when it finds none
    @Test
    fun searchQuestions() {
        val help = helpCentre(logIn(freshAccount()))
        type(help, R.id.inputSearch, "kata sandi")
        help.findViewById<EditText>(R.id.inputSearch).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val search = openNext(FAQSearchActivity::class.java)
        waitUntil("the questions found") { texts(search).contains("Lupa kata sandi?") }
        assertTrue(texts(search).contains("Bagaimana cara mengubah kata sandi?"))
        assertFalse(texts(search).contains("Bagaimana cara membayar?"))

        val field = search.findViewById<EditText>(R.id.inputSearch)
        field.setText("panen raya")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("nothing found") { texts(search).any { it.contains("Tidak ditemukan") } }
        assertFalse(texts(search).contains("Lupa kata sandi?"))
    }

    // Job 66: "contact us" opens a chat with the customer service account (user 1), which the server keeps
    @Test
    fun contactCustomerService() {
        // The starting state: the customer service account is the server's first user.
        if (backend.store().table("user").get(1) == null) freshAccount(name = "Layanan Pelanggan")
        val account = freshAccount()
        val help = helpCentre(logIn(account))
        click(help.findViewById(R.id.buttonContactCS))
        val chat = nextStarted()!!
        assertEquals(DetailChatSocialRevActivity::class.java.name, chat.component!!.className)
        val roomId = (chat.getSerializableExtra("id_chat") as Number).toLong()
        val members = backend.store().table("room_member").where { (it["room_id"] as Number).toLong() == roomId }
            .map { (it["user_id"] as Number).toLong() }
        assertEquals(setOf(1L, account.id), members.toSet())
    }
}
