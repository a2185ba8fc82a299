package id.ixdanex.app.jobs

import android.view.View
import id.ixdanex.app.Account
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.inbox.chatEscrow.DetailChatEscrowActivity
import id.ixdanex.app.module.inbox.chatEscrow.EscrowInfoActivity
import id.ixdanex.app.module.inbox.chatEscrow.NewEscrowFormActivity
import id.ixdanex.app.module.profile.transaction.PaymentStatusOtherActivity
import id.ixdanex.app.shopWithProducts
import id.ixdanex.app.type
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 44: an escrow (rekber) deal made from a chat, and the checks of its form. */
class ChatEscrowTest : AppTest() {

    /** [buyer] logs in, opens the chat with the friend [seller] and starts an escrow deal: its form. */
    private fun openEscrowForm(buyer: Account, seller: Account): NewEscrowFormActivity {
        val chat = chatWithFriend(logIn(buyer), seller.name)
        click(chat.findViewById(R.id.buttonJoinPayment))
        val info = openNext(EscrowInfoActivity::class.java)
        // The tutorial page finishes loading (the web page stands in for the site), which shows the start button.
        shadowOf(info.binding.webView).webChromeClient!!.onProgressChanged(info.binding.webView, 100)
        assertTrue(info.findViewById<View>(R.id.buttonStart).isShown)
        click(info.findViewById(R.id.buttonStart))
        return openNext(NewEscrowFormActivity::class.java)
    }

    private fun messageOf(form: NewEscrowFormActivity, text: String) {
        // The form checks a typed price or amount once typing has paused for 800 ms (its own timer
        // thread), with messages of its own: that check is let run first.
        Thread.sleep(900)
        pass(100)
        click(form.findViewById(R.id.buttonAgree))
        waitUntil("the message \"$text\"") { screenTexts(form).contains(text) }
    }

    /** The pay button on the notice that the deal was accepted (the proposal's own card keeps its first state). */
    private fun payButton(deal: DetailChatEscrowActivity): View? {
        fun find() = shownViews(deal.window.decorView).filter { it.id == R.id.buttonPayEscrow && hasRoom(it) }.firstOrNull { button ->
            var row: View = button
            while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
            texts(row).any { it.contains("disetujui") }
        }
        scrollLists(deal.window.decorView) { find() != null }
        return find()
    }

    // Job 44: the buyer proposes a deal from the chat, the seller accepts it on his side, and the buyer's payment into escrow waits unpaid
    @Test
    fun makeAnEscrowDeal() {
        val seller = freshAccount(name = "Rudi Hartanto")
        val buyer = freshAccount(name = "Sinta Maharani")
        befriend(buyer, seller)
        val form = openEscrowForm(buyer, seller)

        click(form.findViewById(R.id.layoutRadioBuyer))
        type(form, R.id.inputProduct, "Cabai merah keriting")
        type(form, R.id.inputPricePerUnit, "25000")
        type(form, R.id.inputAmount, "10")
        click(form.findViewById(R.id.layoutRadioIncludeShipping))
        waitUntil("the escrow accounts") { screenTexts(form).containsAll(listOf("Bank Rakyat Indonesia", "Bank Negara Indonesia")) }
        clickText(form.window.decorView, "Bank Rakyat Indonesia")
        click(form.findViewById(R.id.buttonAgree))

        val deal = openNext(DetailChatEscrowActivity::class.java)
        val room = deal.intent.getLongExtra("id_chat", -1)
        val negotiation = backend.store().table("escrow_nego").where { (it["room_id"] as Number).toLong() == room }.single()
        assertEquals(buyer.id, (negotiation["buyer_id"] as Number).toLong())
        assertEquals(seller.id, (negotiation["seller_id"] as Number).toLong())
        assertEquals(250_000L, (negotiation["_total"] as Number).toLong())
        assertEquals(5_000L, (negotiation["escrow_fee_cost"] as Number).toLong())
        waitUntil("the deal's card") { screenTexts(deal).contains("Cabai merah keriting") }
        waitForChatConnection(room)

        val proposal = backend.store().table("message").where { (it["room_id"] as Number).toLong() == room && (it["message_type_id"] as Number).toInt() == 10 }.single()
        val peer = peerIn(seller, room)
        try {
            peer.emit(JSONObject().put("room", room).put("message_id", room).put("message_type_id", 10).put("content", "")
                .put("escrow_negotiation_id", negotiation["id"]).put("escrow_confirmation", 1).put("message_history_id", proposal["id"]))
            waitUntil("the pay button after the seller's acceptance") { payButton(deal) != null }
        } finally {
            peer.close()
        }
        click(payButton(deal)!!)

        val payment = openNext(PaymentStatusOtherActivity::class.java)
        val paymentId = payment.intent.getStringExtra("paymentId")
        val order = backend.store().table("transaction").where { it["payment_id"] == paymentId }.single()
        assertEquals("255000", order["value"].toString())
        assertTrue((order["transaction_status_id"] as Number).toInt() != 4)
    }

    // Job 44: a store owner shows his store's card in the deal's chat: it reaches the room
    @Test
    fun storeCardInTheDealChat() {
        val shop = shopWithProducts("Kios ${newTag("Rekber")}")
        val seller = freshAccount(name = "Yusuf Ramadhan")
        befriend(shop.owner, seller)
        val form = openEscrowForm(shop.owner, seller)
        click(form.findViewById(R.id.layoutRadioBuyer))
        type(form, R.id.inputProduct, "Kentang granola")
        type(form, R.id.inputPricePerUnit, "12000")
        type(form, R.id.inputAmount, "20")
        click(form.findViewById(R.id.layoutRadioIncludeShipping))
        waitUntil("the escrow accounts") { screenTexts(form).contains("Bank Rakyat Indonesia") }
        clickText(form.window.decorView, "Bank Rakyat Indonesia")
        click(form.findViewById(R.id.buttonAgree))
        val deal = openNext(DetailChatEscrowActivity::class.java)
        val room = deal.intent.getLongExtra("id_chat", -1)
        waitForChatConnection(room)

        click(deal.findViewById(R.id.btnStore))
        click(deal.findViewById(R.id.btnSend))
        waitUntil("the store's card in the room") {
            backend.store().table("message").where { (it["room_id"] as Number).toLong() == room && (it["message_type_id"] as Number).toInt() == 8 }.isNotEmpty()
        }
    }

    // Job 44: the escrow form asks for the role, product, price, amount, shipping and escrow account in turn, and for Rp100.000 at least
    @Test
    fun escrowFormChecks() {
        forgetSnackbars()
        val seller = freshAccount(name = "Teguh Santoso")
        val buyer = freshAccount(name = "Umi Kalsum")
        befriend(buyer, seller)
        val form = openEscrowForm(buyer, seller)

        messageOf(form, "Apakah kamu Penjual atau Pembeli?")
        click(form.findViewById(R.id.layoutRadioBuyer))
        messageOf(form, "Produk apa yang akan kamu beli dari Teguh Santoso?")
        type(form, R.id.inputProduct, "Bawang merah")
        messageOf(form, "Tulis harga per produk")
        type(form, R.id.inputPricePerUnit, "9000")
        messageOf(form, "Tulis jumlah produk")
        type(form, R.id.inputAmount, "10")
        messageOf(form, "Apakah transaksi ini sudah termasuk ongkos kirim?")
        click(form.findViewById(R.id.layoutRadioIncludeShipping))
        messageOf(form, "Minimum nominal transaksi Rp100.000")
        type(form, R.id.inputAmount, "20")
        // The form works the price out once typing has paused (its own timer).
        waitUntil("the new price") { form.result_price == 180_000L }
        waitUntil("the escrow accounts") { screenTexts(form).contains("Bank Rakyat Indonesia") }
        messageOf(form, "Mohon pilih metode pembayaran")
        assertTrue(backend.store().table("escrow_nego").where { (it["buyer_id"] as Number).toLong() == buyer.id }.isEmpty())
    }
}
