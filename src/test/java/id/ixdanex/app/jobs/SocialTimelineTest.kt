/*
 * Checks the social timeline against the test backend: reading and liking posts, commenting,
 * paging comments, writing posts and editing one. Posts are seeded through postOf or the API, or
 * written through the post form. Feed rows are found by post id with postRow. Each action is
 * checked both in the row texts on screen and in the backend's tables. After a save, the dialog is
 * confirmed with confirmAlert before the form's result is handed back to the screen that opened
 * it.
 */
package id.ixdanex.app.jobs

import android.widget.EditText
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.shopWithProducts
import id.ixdanex.app.module.home.timeline.NewTimelineRevFragment
import id.ixdanex.app.module.home.timeline.TimelineActivity
import id.ixdanex.app.module.home.timeline.TimelineDetailActivity
import id.ixdanex.app.module.home.timeline.edit_timeline.TimelineEditPostActivity
import id.ixdanex.app.module.timeline.TimelinePostActivity.TimelineCreatePostActivity
import id.ixdanex.app.tapText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class SocialTimelineTest : SocialScreens() {

    /** The words of the feed's other row kinds (suggestions, the upgrade banner) and of a post's optional parts. */
    private val notOfAPlainPost = listOf("Status", "Tingkatkan", "Lihat Semua Grup", "Tampilkan Semua Teman",
        "Tampilkan Semua Produk", "Lihat Lokasi", "Lihat Produk", "Upgrade Akun")

    // Job 31: the feed shows other people's posts; like one, open it and comment on it.
    @Test
    fun readAndReactToTheTimeline() {
        val poster = freshAccount(name = "Budi Santoso")
        val chili = postOf(poster, "Panen cabai minggu ini melimpah")
        val tomato = postOf(poster, "Harga tomat naik di pasar")
        val home = logIn(freshAccount(name = "Sari Pembaca"))
        val screen = openFromBusiness(home, "timeline", TimelineActivity::class.java)
        val feed = screen.timelineFragment as NewTimelineRevFragment
        assertTrue(texts(postRow(feed, chili)).contains("Panen cabai minggu ini melimpah"))
        val row = postRow(feed, tomato)
        // "0 Suka" is the like count before the tap; the same row must then show "1 Suka".
        assertTrue(texts(row).containsAll(listOf("Budi Santoso", "Harga tomat naik di pasar", "0 Suka")))
        // A post with no product or place shows the post alone, none of the other row kinds' controls.
        assertTrue(texts(row).toString(), texts(row).none { it in notOfAPlainPost })
        click(row.findViewById(R.id.buttonLike))
        waitUntil("the like counted") { texts(row).contains("1 Suka") }
        // Besides the label, exactly one like row must exist in the backend for this post id.
        assertEquals(1, backend.store().table("timeline_like").where { (it["timeline_id"] as Number).toLong() == tomato }.size)

        click(row.findViewById(R.id.buttonComment))
        val detail = openNext(TimelineDetailActivity::class.java)
        waitUntil("the post") { texts(detail).contains("Harga tomat naik di pasar") }
        // Tapping the comment text is expected to put focus on the comment input rather than open
        // another screen.
        click(detail.findViewById(R.id.textComment))
        val input = detail.findViewById<EditText>(R.id.inputComment)
        assertTrue(input.isFocused)
        input.setText("Di sini juga naik")
        click(detail.findViewById(R.id.buttonSend))
        waitUntil("the comment") { texts(detail).contains("Di sini juga naik") }
        // Prints the detail screen's texts to the test log; it asserts nothing.
        println("DETAIL ${texts(detail)}")
    }

    // Job 31: a post with more comments than one page shows the later ones as the reader scrolls down to them.
    @Test
    fun laterCommentsLoadOnScroll() {
        val rice = postOf(freshAccount(name = "Budi Santoso"), "Padi mulai menguning")
        // tokenOf gives the commenter's API token, so the comments can be posted directly without
        // the UI.
        val commenter = tokenOf(freshAccount(name = "Dodi Penjawab"))
        // This posts 22 comments numbered 1 to 22. The first page must show comment 20 but not 21,
        // and 22 must appear only after scrolling.
        for (i in 1..22) callApi("POST", "social/timeline/comment", mapOf("timeline_id" to rice, "content" to "Di sini juga, petak $i"), commenter)
        val screen = openFromBusiness(logIn(freshAccount(name = "Sari Pembaca")), "timeline", TimelineActivity::class.java)
        click(postRow(screen.timelineFragment as NewTimelineRevFragment, rice).findViewById(R.id.buttonComment))
        val detail = openNext(TimelineDetailActivity::class.java)
        waitUntil("the first page of comments") { texts(detail).contains("Di sini juga, petak 20") }
        assertFalse(texts(detail).contains("Di sini juga, petak 21"))
        val scroll = detail.binding.nestedScrollView
        // Scrolling to the full height of the scroll view's child reaches the bottom of the
        // comments, which is what must bring in the later ones.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        waitUntil("the later comments") { texts(detail).contains("Di sini juga, petak 22") }
    }

    // Job 32: write two posts in a row from the feed (with products on sale to recommend), each
    // seen in the feed once it has reloaded, then edit one from its detail.
    @Test
    fun postAndEditMyPost() {
        // Seeds a shop with one product on sale, so the feed's product recommendation row has
        // something to show.
        shopWithProducts("Kebun Durian", "Durian Montong" to 90_000L)
        val me = freshAccount(name = "Agus Penulis")
        val home = logIn(me)
        val screen = openFromBusiness(home, "timeline", TimelineActivity::class.java)
        val feed = screen.timelineFragment as NewTimelineRevFragment
        // Writes one post through the form: type the content, press OK, wait for the save dialog's
        // action button, confirm it, and hand the result back to the timeline. It then returns the
        // backend id of the post with this user and content, and single() fails on zero or
        // duplicate matches.
        fun post(content: String): Long {
            click(feed.binding.buttonStatus)
            val form = openNext(TimelineCreatePostActivity::class.java)
            form.findViewById<EditText>(R.id.inputContent).setText(content)
            click(form.findViewById(R.id.btnOk))
            waitUntil("the post saved") { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.buttonAction) != null }
            confirmAlert()
            handResultBack(form, screen)
            val mine = backend.store().table("timeline").where { (it["user_id"] as Number).toLong() == me.id && it["content"] == content }.single()
            return (mine["id"] as Number).toLong()
        }
        val postId = post("Bibit durian montong tersedia")
        // The returned row is not used; the first post's row is looked up before the second post
        // is written.
        postRow(feed, postId)
        val secondId = post("Pupuk kandang siap kirim")
        assertTrue(texts(postRow(feed, secondId)).containsAll(listOf("Agus Penulis", "Pupuk kandang siap kirim")))
        // Items with status_type 3 are the ones the next lines treat as the product recommendation
        // row; after the two posts and reloads there must be exactly one.
        assertEquals(1, feed.adapter_timeline.adapterItems.count { it.status_type == 3 })
        // The product recommendation row shows the products on sale and its own button, not a post's.
        val recommended = rowAt(feed.binding.revListStatus, feed.adapter_timeline.adapterItems.indexOfFirst { it.status_type == 3 })
        // Texts are trimmed before comparing, so a product title with surrounding spaces still
        // matches.
        waitUntil("the recommended products") { texts(recommended).any { it.trim() == "Durian Montong" } }
        assertTrue(texts(recommended).contains("Tampilkan Semua Produk"))
        assertFalse(texts(recommended).toString(), texts(recommended).any { it == "Bagikan" || it == "Tingkatkan" || it == "Agus Penulis" })
        val row = postRow(feed, postId)
        assertTrue(texts(row).containsAll(listOf("Agus Penulis", "Bibit durian montong tersedia")))

        click(row.findViewById(R.id.buttonComment))
        val detail = openNext(TimelineDetailActivity::class.java)
        waitUntil("my post") { texts(detail).contains("Bibit durian montong tersedia") }
        // The more button on the detail screen opens a dialog whose "Edit Postingan" entry leads
        // to the edit form.
        click(detail.findViewById(R.id.buttonMore))
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Edit Postingan")
        val edit = openNext(TimelineEditPostActivity::class.java)
        val content = edit.findViewById<EditText>(R.id.inputContent)
        // The edit form fills in the stored content itself, so the new text is typed only after
        // the trimmed content matches.
        waitUntil("the post in the form") { content.text.toString().trim() == "Bibit durian montong tersedia" }
        content.setText("Bibit durian montong tinggal lima")
        click(edit.findViewById(R.id.btnOk))
        waitUntil("the edit saved") { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.buttonAction) != null }
        confirmAlert()
        // The edit form hands its result back to the detail screen, which must then show the new
        // text.
        handResultBack(edit, detail)
        waitUntil("the edited post") { texts(detail).contains("Bibit durian montong tinggal lima") }
        // The backend row is read directly by post id, checking the edit was stored and not only
        // shown.
        assertEquals("Bibit durian montong tinggal lima", backend.store().table("timeline").get(postId)["content"])
    }
}
