/*
 * Tests joining a group chat from the hub's suggestions. previewAndAgree opens a group's preview,
 * taps join, agrees to the rules dialog and returns the preview so a caller can check it stays
 * open. With a paid subscription the join opens the group's chat, where messages pass live both
 * ways with a peer connected as the owner; without one the app offers a subscription and no
 * membership is made.
 */
package id.ixdanex.app.jobs

import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.home.timeline.NewGroupChatPreviewActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialGroupRevActivity
import id.ixdanex.app.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 41: finding, previewing, joining and chatting in group chats. */
class ChatGroupJoinTest : AppTest() {

    /** From the hub's group suggestions, the preview of the group titled [title] with its rules agreed to. */
    private fun previewAndAgree(hub: android.app.Activity, title: String, description: String): NewGroupChatPreviewActivity {
        clickText(hub.window.decorView, title)
        val preview = openNext(NewGroupChatPreviewActivity::class.java)
        waitUntil("the group's detail") { screenTexts(preview).containsAll(listOf(title, description)) }
        click(preview.findViewById(R.id.buttonJoin))
        // The rules dialog must be the one shown; its send button is the agreement.
        val rules = dialogShown()
        assertTrue(screenTexts(rules.window!!.decorView).contains("Aturan dalam grup"))
        click(rules.findViewById(R.id.buttonSend))
        return preview
    }

    // Job 41: a subscriber finds public groups in the hub, previews one, agrees to its rules, joins, and chats live: his message and the owner's reply show on his open chat
    @Test
    fun findPreviewJoinAndChat() {
        val owner = freshAccount(name = "Sri Wahyuni")
        val cabai = groupOf(owner, "Petani Cabai Jateng", "Berbagi harga dan tips budidaya cabai")
        groupOf(owner, "Pedagang Beras Nusantara", "Info stok dan harga beras")
        // An earlier message from the owner, sent through the API, is what the chat must show once
        // joined.
        callApi("POST", "messaging/social/send", mapOf("room" to cabai, "message_type_id" to 1, "content" to "Harga cabai rawit naik minggu ini"), sessionOf(owner))
        val joko = freshAccount(name = "Joko Susilo")
        paidSubscription(joko)

        val hub = openChatHub(logIn(joko))
        waitUntil("the group suggestions") { screenTexts(hub).containsAll(listOf("Petani Cabai Jateng", "Pedagang Beras Nusantara")) }
        previewAndAgree(hub, "Petani Cabai Jateng", "Berbagi harga dan tips budidaya cabai")

        val chat = openNext(DetailChatSocialGroupRevActivity::class.java)
        // The chat opened must be the joined group's own room, not the other suggestion's.
        assertEquals(cabai, chat.intent.getLongExtra("id_chat", -1))
        assertEquals(setOf(owner.id, joko.id), membersOf(cabai))
        waitUntil("the group's earlier messages") { screenTexts(chat).contains("Harga cabai rawit naik minggu ini") }
        // The app's connection to the room is awaited before the peer is made and anything is
        // sent.
        waitForChatConnection(cabai)

        // The peer acts as the owner in the same room and is closed in finally even when a wait
        // fails.
        val peer = peerIn(owner, cabai)
        try {
            type(chat, R.id.inputMessage, "Salam kenal, saya petani cabai dari Magelang")
            click(chat.findViewById(R.id.btnSend))
            // The typed message must reach the peer and show on Joko's open chat; the peer's reply
            // must then show there too without reopening it.
            waitUntil("the owner to receive Joko's message") { peer.contents().contains("Salam kenal, saya petani cabai dari Magelang") }
            waitUntil("Joko's message on his open chat") { screenTexts(chat).contains("Salam kenal, saya petani cabai dari Magelang") }
            peer.send("Selamat bergabung, Pak Joko")
            waitUntil("the owner's reply on Joko's open chat") { screenTexts(chat).contains("Selamat bergabung, Pak Joko") }
        } finally {
            peer.close()
        }
    }

    // Job 41: without a subscription the join is not made; the app offers the subscription instead
    @Test
    fun joiningNeedsASubscription() {
        val owner = freshAccount(name = "Sri Lestari")
        val jagung = groupOf(owner, "Komunitas Jagung Manis", "Diskusi jagung manis")
        val tamu = freshAccount(name = "Tamu Gratis")

        val hub = openChatHub(logIn(tamu))
        waitUntil("the group suggestions") { screenTexts(hub).contains("Komunitas Jagung Manis") }
        val preview = previewAndAgree(hub, "Komunitas Jagung Manis", "Diskusi jagung manis")

        waitUntil("the subscription offer") { screenTexts(dialogShown().window!!.decorView).contains("Mau Bergabung di Grup Chat Komunitas?") }
        // No membership may be made, and the preview must still be open, not finishing.
        assertFalse(membersOf(jagung).contains(tamu.id))
        assertFalse(preview.isFinishing)
    }
}
