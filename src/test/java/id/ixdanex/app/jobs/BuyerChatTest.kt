/*
 * Runs Robolectric tests of the buyer's chat with a store. One test starts the chat from a
 * product's "Tanya Penjual" button and sends a message. It confirms through the seller's session
 * that the message is in the server's history, then plays the store with a StorePeer socket that
 * comes online and replies. The other test creates the room through the API and opens it from the
 * inbox's store chats. Both wait on the server's state before acting on it.
 */
package id.ixdanex.app.jobs

import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.launchSignedIn
import id.ixdanex.app.module.inbox.chat.ChatMarketplaceActivity
import id.ixdanex.app.module.inbox.chat.DetailChatMarketplaceActivity
import id.ixdanex.app.shopWithProducts
import id.ixdanex.app.type
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 21: chatting with a store. */
class BuyerChatTest : AppTest() {

    // Job 21: "Tanya Penjual" on a product's page opens the store's chat; a message sent there reaches the store, which
    // comes online and replies
    @Test
    fun askTheSellerAboutAProduct() {
        val tag = newTag("Kelapa")
        val shop = shopWithProducts("Kios $tag", "Kelapa $tag" to 6_000)
        val home = launchSignedIn(freshAccount(role = 1))
        val page = openProduct(home, "Kelapa $tag")
        click(page.findViewById(R.id.buttonAskSeller))
        val chat = openNext(DetailChatMarketplaceActivity::class.java)
        // The room's id comes from the chat screen's "idChat" extra; -1 means the extra was
        // missing.
        val room = chat.intent.getIntExtra("idChat", -1)
        // Waits until the backend's /ws-store namespace has a member in this room, so the message
        // is not sent before the screen has joined.
        waitUntil("the chat to join its room") { backend.socketIo().inRoom("/ws-store", "store-room:$room").isNotEmpty() }
        type(chat, R.id.inputMessage, "Apakah kelapa muda masih ada?")
        click(chat.findViewById(R.id.btnSend))
        waitUntil("the message on screen") { shown(chat).contains("Apakah kelapa muda masih ada?") }
        // The seller logs in with the shop owner's credentials to read the store's side of the
        // chat.
        val seller = callApi("POST", "auth/login", mapOf("login" to shop.owner.phone, "password" to shop.owner.password)) as String
        waitUntil("the store to receive it") {
            // Polls the store's history, since the message reaches the server asynchronously.
            callApi("GET", "messaging/store/history/$room", null, seller, "offset=0&limit=20").toString().contains("Apakah kelapa muda masih ada?")
        }
        // StorePeer joins the room and emits "online"; its constructor fails if it cannot connect
        // within 10 s.
        val store = StorePeer(backend.url(), seller, room.toLong())
        try {
            waitUntil("the store online") { shown(chat).contains("Online") }
            store.send("Masih ada, Kak")
            waitUntil("the store's reply") { shown(chat).contains("Masih ada, Kak") }
        } finally {
            // Closes the socket even when a wait above fails.
            store.close()
        }
    }

    // Job 21: the store chats of the inbox list the buyer's chat with a store; it opens on that chat
    @Test
    fun storeChatsListTheChat() {
        val tag = newTag("Pala")
        val shop = shopWithProducts("Kios $tag", "Pala $tag" to 30_000)
        val buyer = freshAccount(role = 1)
        val session = callApi("POST", "auth/login", mapOf("login" to buyer.phone, "password" to buyer.password)) as String
        @Suppress("UNCHECKED_CAST")
        val storeId = ((callApi("GET", "store/detail/${shop.slug}", null, session) as Map<String, Any?>)["id"] as Number).toLong()
        // The create call's answer is parsed by way of a double, so a JSON number such as "12.0"
        // becomes 12.
        val room = callApi("POST", "messaging/store/create", mapOf("store_id" to storeId, "user_id" to buyer.id), session).toString().toDouble().toInt()
        val home = launchSignedIn(buyer)
        click(home.findViewById(R.id.layoutMessage))
        waitShows(home, "Chat Toko")
        tapShownRow(home, "Chat Toko")
        val chats = openNext(ChatMarketplaceActivity::class.java)
        waitUntil("the chat with the store") { hasRow(chats, "Kios $tag") }
        tapInRow(chats, "Kios $tag", R.id.item_content)
        val chat = openNext(DetailChatMarketplaceActivity::class.java)
        // The chat opened from the inbox must be the room the API created.
        assertEquals(room, chat.intent.getIntExtra("idChat", -1))
        waitShows(chat, "Kios $tag")
    }
}
