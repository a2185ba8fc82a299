/*
 * Runs the one-to-one chat journeys: each test makes fresh accounts, makes them friends on the
 * test backend, logs Ani in and reaches a chat room through the app's screens or through history
 * seeded by API calls. The live tests open the other party's own Socket.IO connection with peerIn
 * only after the app's chat screen has joined the room, then watch messages or typing events pass
 * both ways. Each peer connection is closed in a finally block, so a wait that times out does not
 * leave its socket open.
 */
package id.ixdanex.app.jobs

import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.inbox.chatSocial.ChooseContactActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 40: chatting one-to-one with a friend, live over the chat server. */
class ChatOneToOneTest : AppTest() {

    // Job 40: pick a friend from the contacts, the server opens the chat, and messages go both ways live
    @Test
    fun chatWithAFriend() {
        val budi = freshAccount(name = "Budi Santoso")
        val citra = freshAccount(name = "Citra Lestari")
        val ani = freshAccount(name = "Ani Wijaya")
        // Ani has two friends, so the contacts screen must list both names and the tap must pick
        // Budi out of them rather than the only entry.
        befriend(ani, budi)
        befriend(ani, citra)

        val hub = openChatHub(logIn(ani))
        click(hub.findViewById(R.id.buttonAdd))
        click(dialogShown().findViewById(R.id.buttonAddMessage))
        val contacts = openNext(ChooseContactActivity::class.java)
        waitUntil("the friends") { screenTexts(contacts).containsAll(listOf("Budi Santoso", "Citra Lestari")) }
        clickText(contacts.window.decorView, "Budi Santoso")
        handBack(contacts, hub)

        val chat = openNext(DetailChatSocialRevActivity::class.java)
        // The room comes to the chat screen as the "id_chat" extra; if it is missing, -1 matches
        // no room and the member check below fails instead of crashing.
        val room = chat.intent.getLongExtra("id_chat", -1)
        // The ids are compared as text, so a room_id stored as a String or as a Long matches
        // either way; the room must hold exactly Ani and Budi, not Citra.
        val members = backend.store().table("room_member").where { it["room_id"].toString() == room.toString() }.map { (it["user_id"] as Number).toLong() }
        assertEquals(setOf(ani.id, budi.id), members.toSet())
        // The screen's own flag comes first and then the server's view of the room: Ani's message
        // reaches Budi only if her screen is already in the room when he joins and she sends.
        waitUntil("the chat to connect") { chat.isWebsocketConnected }
        waitForChatConnection(room)

        val peer = peerIn(budi, room)
        try {
            type(chat, R.id.inputMessage, "Halo Budi, cabai merahnya masih ada?")
            click(chat.findViewById(R.id.btnSend))
            waitUntil("Budi to receive Ani's message") { peer.contents().contains("Halo Budi, cabai merahnya masih ada?") }
            waitUntil("Ani's message on her screen") { screenTexts(chat).contains("Halo Budi, cabai merahnya masih ada?") }
            // A send that worked clears the input field.
            assertEquals("", chat.findViewById<android.widget.EditText>(R.id.inputMessage).text.toString())

            // The peer sends with message_type_id 1, the same shape the chat screens emit, and the
            // reply must appear on Ani's open screen without reopening it.
            peer.send("Masih, 50 kg siap kirim")
            waitUntil("Budi's answer on Ani's screen") { screenTexts(chat).contains("Masih, 50 kg siap kirim") }
        } finally {
            peer.close()
        }
    }

    // Job 40: a chat opened again shows its history from the server, oldest to newest
    @Test
    fun reopenedChatShowsItsHistory() {
        val budi = freshAccount(name = "Budi Hartono")
        val ani = freshAccount(name = "Ani Rahayu")
        befriend(ani, budi)
        // The room is created directly through the API, with Ani as the creator and Budi as
        // receiver; its id comes back as a string.
        val room = (callApi("POST", "messaging/social/create", mapOf("receiver_id" to budi.id), sessionOf(ani)) as String).toLong()
        // Budi's message is sent before Ani's, so the expected order in the history is known.
        callApi("POST", "messaging/social/send", mapOf("room" to room, "message_type_id" to 1, "content" to "Pesanan jagung sudah dikirim"), sessionOf(budi))
        callApi("POST", "messaging/social/send", mapOf("room" to room, "message_type_id" to 1, "content" to "Terima kasih, sudah sampai"), sessionOf(ani))

        val hub = openChatHub(logIn(ani))
        click(hub.findViewById(R.id.buttonAdd))
        click(dialogShown().findViewById(R.id.buttonAddMessage))
        val contacts = openNext(ChooseContactActivity::class.java)
        waitUntil("the friends") { screenTexts(contacts).contains("Budi Hartono") }
        clickText(contacts.window.decorView, "Budi Hartono")
        handBack(contacts, hub)

        val chat = openNext(DetailChatSocialRevActivity::class.java)
        // Picking the same friend again must reopen this room, not create a second one.
        assertEquals(room, chat.intent.getLongExtra("id_chat", -1))
        waitUntil("the history") { screenTexts(chat).containsAll(listOf("Pesanan jagung sudah dikirim", "Terima kasih, sudah sampai")) }
        // oldest at the top (where each row sits in the list's content, as the user scrolls to it)
        val list = chat.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.revListDetailChat)
        // The label's y position in the window plus the list's scroll offset gives its place in
        // the whole list. For example, a row at y 300 with offset 0 gives 300, and a row at y 250
        // after scrolling by 400 gives 650. That way two rows found at different scroll positions
        // can still be compared.
        fun top(text: String): Int {
            fun label() = shownViews(list).firstOrNull { it is android.widget.TextView && it.text.toString().trim() == text && hasRoom(it) }
            scrollLists(list) { label() != null }
            val location = IntArray(2)
            label()!!.getLocationInWindow(location)
            return location[1] + list.computeVerticalScrollOffset()
        }
        assertTrue(top("Pesanan jagung sudah dikirim") < top("Terima kasih, sudah sampai"))
    }

    // Job 40: while Ani types, her friend is told so; once she pauses, he is told she stopped
    @Test
    fun pauseInTypingEndsTheTypingStatus() {
        val budi = freshAccount(name = "Budi Kurniawan")
        val ani = freshAccount(name = "Ani Maharani")
        befriend(ani, budi)
        val chat = chatWithFriend(logIn(ani), "Budi Kurniawan")
        val room = chat.intent.getLongExtra("id_chat", -1)
        waitForChatConnection(room)
        val peer = peerIn(budi, room)
        try {
            type(chat, R.id.inputMessage, "Besok saya kirim 20 kg")
            waitUntil("Budi to see Ani typing") { peer.typing.contains("start_typing") }
            // The last typing event must be "stop_typing", so a stop that came before the start,
            // or a start with no stop after it, does not pass.
            waitUntil("Budi to see Ani stop typing") { peer.typing.lastOrNull() == "stop_typing" }
        } finally {
            peer.close()
        }
    }

    // Job 40: a location shared in the chat opens the map at its coordinates
    @Test
    fun sharedLocationOpensTheMap() {
        val budi = freshAccount(name = "Budi Prasetyo")
        val ani = freshAccount(name = "Ani Kusuma")
        befriend(ani, budi)
        val room = (callApi("POST", "messaging/social/create", mapOf("receiver_id" to budi.id), sessionOf(ani)) as String).toLong()
        // A message_type_id 4 message carries the coordinates as "latitude:longitude" text.
        callApi("POST", "messaging/social/send", mapOf("room" to room, "message_type_id" to 4, "content" to "-6.2:106.8"), sessionOf(budi))

        val chat = chatWithFriend(logIn(ani), "Budi Prasetyo")
        val list = chat.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.revListDetailChat)
        var row: android.view.View? = null
        waitUntil("the shared location") {
            // The history holds only the location message, so the first laid-out row with a shown
            // view of id image is taken as its row.
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> shownViews(r).any { it.id == R.id.image } }
            row != null
        }
        click(row!!)
        val map = nextStarted() ?: throw AssertionError("no map was opened")
        assertEquals(android.content.Intent.ACTION_VIEW, map.action)
        // The colon-separated content becomes a geo URI: "-6.2:106.8" turns into
        // "geo:-6.2,106.8?q=-6.2,106.8(Lokasi)".
        assertEquals("geo:-6.2,106.8?q=-6.2,106.8(Lokasi)", map.dataString)
    }
}
