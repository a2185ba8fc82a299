/*
 * Drives the review flows through the app's screens against an in-process backend whose tables the
 * tests read and write directly. Each test builds a shop and an order, writes
 * transaction_status_id 6 into the order's row, then signs the buyer in and reaches the reviews
 * from the message tab or from a product's page. Some tests first seed reviews through callApi
 * under a separate login token, so the screens open on existing data. Results are checked on
 * screen and, where the server's copy matters, in the review_product table.
 */
package id.ixdanex.app.jobs

import android.widget.RatingBar
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.launchSignedIn
import id.ixdanex.app.module.inbox.review.CreateReviewActivity
import id.ixdanex.app.module.inbox.review.DetailReviewActivity
import id.ixdanex.app.module.inbox.review.ReviewActivity
import id.ixdanex.app.module.inbox.review.UpdateReviewActivity
import id.ixdanex.app.module.marketplace.ShowAllReviewActivity
import id.ixdanex.app.shopWithProducts
import id.ixdanex.app.tapText
import id.ixdanex.app.type
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 19: reviewing bought products and the store. */
class BuyerReviewTest : AppTest() {

    // Job 19: the products of a finished order wait for a review; one is rated with the store, and moves to the history
    @Test
    fun reviewAFinishedOrder() {
        val tag = newTag("Salak")
        val shop = shopWithProducts("Kios $tag", "Salak $tag" to 15_000, "Duku $tag" to 22_000)
        val buyer = freshAccount(role = 1)
        val order = orderFor(buyer, shop, "Salak $tag", "Duku $tag")
        // Setting the row directly skips the seller's steps; 6 is the status the completion test
        // in BuyerPurchasesTest reads back after "Pesanan selesai", and here it puts both products
        // on the waiting list.
        backend.store().table("transaction").get(order)["transaction_status_id"] = 6
        val home = launchSignedIn(buyer)
        click(home.findViewById(R.id.layoutMessage))
        waitShows(home, "Ulasan")
        tapShownRow(home, "Ulasan")
        val reviews = openNext(ReviewActivity::class.java)
        waitShows(reviews, "Salak $tag", "Duku $tag")
        // Taps the give-review button inside Salak's row, not the row itself.
        tapInRow(reviews, "Salak $tag", R.id.btnGiveReview)
        val form = openNext(CreateReviewActivity::class.java)
        waitShows(form, "Salak $tag", "Kios $tag")
        // The product rating is set on the widget directly; the store rating comes from clicking
        // its third star view.
        form.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        click(form.findViewById(R.id.ratingStore3))
        type(form, R.id.inputReview, "Salaknya manis dan masih segar")
        click(form.findViewById(R.id.btnSendReview))
        // The form closing is the only sign here that the send succeeded; returnTo then hands
        // focus back to the list.
        waitUntil("the review to be sent") { form.isFinishing }
        returnTo(form, reviews)
        // Checks both ways: Salak gone while Duku stays shows the list reloaded rather than
        // emptied.
        waitUntil("the reviewed product to leave the waiting list") { !shown(reviews).contains("Salak $tag") && shown(reviews).contains("Duku $tag") }
        click(reviews.findViewById(R.id.buttonBack))
        // After going back to home, the list is reopened so the history tab loads afresh.
        tapShownRow(home, "Ulasan")
        val again = openNext(ReviewActivity::class.java)
        tapText(again, "Riwayat Ulasan")
        waitShows(again, "Salak $tag")
    }

    // Job 19: the review form asks for the product's rating first, then for the store's, and sends nothing without them
    @Test
    fun reviewNeedsBothRatings() {
        val tag = newTag("Nangka")
        val shop = shopWithProducts("Kios $tag", "Nangka $tag" to 18_000)
        val buyer = freshAccount(role = 1)
        val order = orderFor(buyer, shop, "Nangka $tag")
        backend.store().table("transaction").get(order)["transaction_status_id"] = 6
        val home = launchSignedIn(buyer)
        click(home.findViewById(R.id.layoutMessage))
        waitShows(home, "Ulasan")
        tapShownRow(home, "Ulasan")
        val reviews = openNext(ReviewActivity::class.java)
        waitShows(reviews, "Nangka $tag")
        tapInRow(reviews, "Nangka $tag", R.id.btnGiveReview)
        val form = openNext(CreateReviewActivity::class.java)
        waitShows(form, "Nangka $tag", "Kios $tag")
        // Words but no ratings, so the first send must be refused.
        type(form, R.id.inputReview, "Manis")
        click(form.findViewById(R.id.btnSendReview))
        // The first refusal asks for the product's rating.
        waitForSnackbar(form, "Beri Rating produk ini")
        form.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        click(form.findViewById(R.id.btnSendReview))
        // With the product rated, the second refusal asks for the store's rating instead.
        waitShows(form, "Beri Penilaian kios ini")
        check(!form.isFinishing)
        // No review_product row for this buyer proves neither refused send reached the server.
        check(backend.store().table("review_product").where { (it["user_id"] as Number).toLong() == buyer.id }.isEmpty())
    }

    // Job 19: a review is edited from its page in the history: the page and the form name the reviewed store, and the
    // new words replace the old ones on the server
    @Test
    fun editAReview() {
        val tag = newTag("Sawo")
        val shop = shopWithProducts("Kios $tag", "Sawo $tag" to 14_000)
        val buyer = freshAccount(role = 1)
        val order = orderFor(buyer, shop, "Sawo $tag")
        backend.store().table("transaction").get(order)["transaction_status_id"] = 6
        // A token of the buyer's own, separate from the app's session, to seed the reviews over
        // the API before launch.
        val session = callApi("POST", "auth/login", mapOf("login" to buyer.phone, "password" to buyer.password)) as String
        // The order holds a single product, so its first item is the Sawo line being reviewed.
        val item = backend.store().table("transaction_item").first { (it["transaction_id"] as Number).toLong() == order }
        callApi("POST", "transaction/review/product", mapOf("transaction_item_id" to item["id"], "value" to 4, "text" to "Sawonya manis"), session)
        // An empty-text store review still gives the detail page and the form a store to name.
        callApi("POST", "transaction/review/store", mapOf("transaction_id" to order, "value" to 3, "text" to ""), session)
        val home = launchSignedIn(buyer)
        click(home.findViewById(R.id.layoutMessage))
        waitShows(home, "Ulasan")
        tapShownRow(home, "Ulasan")
        val reviews = openNext(ReviewActivity::class.java)
        tapText(reviews, "Riwayat Ulasan")
        waitUntil("the reviewed product") { hasRow(reviews, "Sawo $tag") }
        tapShownRow(reviews, "Sawo $tag")
        val detail = openNext(DetailReviewActivity::class.java)
        waitShows(detail, "Sawonya manis", "Kios $tag")
        click(detail.findViewById(R.id.buttonEdit))
        val form = openNext(UpdateReviewActivity::class.java)
        waitShows(form, "Sawo $tag", "Kios $tag")
        type(form, R.id.inputReview, "Sawonya manis dan cepat sampai")
        click(form.findViewById(R.id.btnSendReview))
        // As in the first test, the form closing marks the edit as sent.
        waitUntil("the edit to be sent") { form.isFinishing }
        // The buyer has one product review only, so the first match is the edited one.
        val review = backend.store().table("review_product").first { (it["user_id"] as Number).toLong() == buyer.id }
        assertEquals("Sawonya manis dan cepat sampai", review["text"])
    }

    // Job 19: a product's reviews open from its page; "Dengan komentar" keeps the reviews that have words
    @Test
    fun productReviewsWithComments() {
        val tag = newTag("Kedondong")
        val shop = shopWithProducts("Kios $tag", "Kedondong $tag" to 9_000)
        // Renders a blank 40 by 40 RGB image as JPEG bytes in memory.
        val picture = java.io.ByteArrayOutputStream()
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", picture)
        val owner = sessionOf(shop.owner)
        @Suppress("UNCHECKED_CAST")
        val product = callApi("GET", "store/product/detail/${shop.products.getValue("Kedondong $tag")}", null, owner) as Map<String, Any?>
        // The bytes go up Base64-encoded in the photo list, marked primary, with the product's id
        // taken from the detail call.
        callApi("PUT", "store/product/update", mapOf("id" to (product["id"] as Number).toLong(),
            "photo" to listOf(mapOf("src" to java.util.Base64.getEncoder().encodeToString(picture.toByteArray()), "extension" to ".jpg", "primary" to 1))), owner)
        val buyer = freshAccount(role = 1)
        val order = orderFor(buyer, shop, "Kedondong $tag")
        backend.store().table("transaction").get(order)["transaction_status_id"] = 6
        val session = callApi("POST", "auth/login", mapOf("login" to buyer.phone, "password" to buyer.password)) as String
        val item = backend.store().table("transaction_item").first { (it["transaction_id"] as Number).toLong() == order }
        // A review with words, so it stays under the "Dengan komentar" filter.
        callApi("POST", "transaction/review/product", mapOf("transaction_item_id" to item["id"], "value" to 5, "text" to "Kedondongnya renyah"), session)
        val home = launchSignedIn(buyer)
        val page = openProduct(home, "Kedondong $tag")
        click(page.findViewById(R.id.buttonSeeAllReview))
        val all = openNext(ShowAllReviewActivity::class.java)
        waitShows(all, "Kedondongnya renyah", "Dengan komentar")
        tapShownRow(all, "Dengan komentar")
        // Waiting for loading to end keeps the check that follows from passing on the unfiltered
        // list, which already shows the same review.
        waitUntil("the filtered reviews") { !all.isLoading }
        waitShows(all, "Kedondongnya renyah")
    }
}
