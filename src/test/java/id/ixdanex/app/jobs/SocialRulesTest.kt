/*
 * Checks the rules behind the timeline and people screens: toggles that undo themselves, forms
 * that refuse empty input, a subscription gate, and confirmations before deleting, reporting,
 * blocking or refusing. Each test seeds other users' content over the API, logs in a fresh account
 * through timelineOf, and finds the seeded post with postRow. It then acts through the views and
 * dialogs that follow. Outcomes are read from the backend store's tables, filtered by the acting
 * account's id or the post's id.
 */
package id.ixdanex.app.jobs

import android.content.Intent
import android.widget.EditText
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.home.timeline.DetailMyProfileFragment
import id.ixdanex.app.module.home.timeline.NewTimelineRevFragment
import id.ixdanex.app.module.home.timeline.TimelineActivity
import id.ixdanex.app.module.home.timeline.TimelineDetailActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.home.timeline.detail_user.NewFriendRequestActivity
import id.ixdanex.app.module.profile.profile.UpdateProfilePhotoActivity
import id.ixdanex.app.module.timeline.TimelinePostActivity.TimelineCreatePostActivity
import id.ixdanex.app.tapText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The rules the timeline and people jobs rest on: toggles, empty forms, gates, refusals. */
class SocialRulesTest : SocialScreens() {

    /**
     * Logs the account in and opens the timeline from the Business hub; every test in this class
     * starts from here.
     */
    private fun timelineOf(account: id.ixdanex.app.Account): TimelineActivity =
        openFromBusiness(logIn(account), "timeline", TimelineActivity::class.java)

    // Job 31: a second tap on "like" takes the like back.
    @Test
    fun likeAgainUnlikes() {
        // The post belongs to a different account from the viewer, so its count starts at 0 and
        // the first tap gives "1 Suka".
        val post = postOf(freshAccount(name = "Bambang Tani"), "Padi mulai menguning")
        val feed = timelineOf(freshAccount()).timelineFragment as NewTimelineRevFragment
        val row = postRow(feed, post)
        click(row.findViewById(R.id.buttonLike))
        waitUntil("the like counted") { texts(row).contains("1 Suka") }
        // The second tap goes to the same row view, so the count must go 0, then 1, then back to
        // 0.
        click(row.findViewById(R.id.buttonLike))
        waitUntil("the like taken back") { texts(row).contains("0 Suka") }
        // An empty like table for this post shows the second tap removed the like row instead of
        // adding another.
        assertTrue(backend.store().table("timeline_like").where { (it["timeline_id"] as Number).toLong() == post }.isEmpty())
    }

    // Job 31: the owner deletes a post from its detail, after confirming.
    @Test
    fun deleteMyPost() {
        val me = freshAccount(name = "Yanto Hapus")
        val post = postOf(me, "Postingan yang salah ketik")
        val feed = timelineOf(me).timelineFragment as NewTimelineRevFragment
        // The comment button leads to the post's detail, where the more menu is.
        click(postRow(feed, post).findViewById(R.id.buttonComment))
        val detail = openNext(TimelineDetailActivity::class.java)
        waitUntil("the post") { texts(detail).contains("Postingan yang salah ketik") }
        click(detail.findViewById(R.id.buttonMore))
        // The more menu is a dialog; its "Hapus Postingan" entry opens a second, newest dialog,
        // whose buttonSend confirms.
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Hapus Postingan")
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonSend))
        // get returning null means the post's row is gone from the store.
        waitUntil("the post deleted") { backend.store().table("timeline").get(post) == null }
    }

    // Job 31: reporting someone's post sends the chosen reason.
    @Test
    fun reportAPost() {
        val post = postOf(freshAccount(name = "Gunawan Iklan"), "Klik tautan ini untuk hadiah")
        val me = freshAccount(name = "Lia Pelapor")
        val feed = timelineOf(me).timelineFragment as NewTimelineRevFragment
        click(postRow(feed, post).findViewById(R.id.buttonComment))
        val detail = openNext(TimelineDetailActivity::class.java)
        waitUntil("the post") { texts(detail).contains("Klik tautan ini untuk hadiah") }
        click(detail.findViewById(R.id.buttonMore))
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Laporkan")
        // The sheet is read after the "Laporkan" tap, so the latest dialog is the reason sheet and
        // not the options dialog.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        tapText(sheet, "Penipuan")
        click(sheet.findViewById(R.id.buttonSendReport))
        // Exactly one report by this account is kept; the line below prints it.
        waitUntil("the report kept") { backend.store().table("report").where { (it["user_id"] as Number).toLong() == me.id }.size == 1 }
        println("REPORT ${backend.store().table("report").where { (it["user_id"] as Number).toLong() == me.id }}")
    }

    // Job 31: reporting someone's comment sends that comment's id.
    @Test
    fun reportAComment() {
        val post = postOf(freshAccount(name = "Hadi Petani"), "Jagung siap panen")
        // A third account writes the comment, and the map the call returns supplies the id that
        // the report must carry.
        val comment = callApi("POST", "social/timeline/comment", mapOf("timeline_id" to post, "content" to "Klik tautan hadiah"),
            tokenOf(freshAccount(name = "Gunawan Iklan"))) as Map<*, *>
        val me = freshAccount(name = "Lia Pelapor")
        val feed = timelineOf(me).timelineFragment as NewTimelineRevFragment
        click(postRow(feed, post).findViewById(R.id.buttonComment))
        val detail = openNext(TimelineDetailActivity::class.java)
        // Waiting for exactly one comment makes row 0 the seeded comment.
        waitUntil("the comment") { detail.adapter_comment.adapterItemCount == 1 }
        // The comment row has its own more button, separate from the post's.
        click(rowAt(detail.binding.revListComment, 0).findViewById(R.id.buttonMore))
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Laporkan")
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        tapText(sheet, "Penipuan")
        click(sheet.findViewById(R.id.buttonSendReport))
        waitUntil("the report kept") { backend.store().table("report").where { (it["user_id"] as Number).toLong() == me.id }.size == 1 }
        val report = backend.store().table("report").where { (it["user_id"] as Number).toLong() == me.id }.single()
        // The report's detail map must name the comment by timeline_comment_id; a missing key
        // reads as null and fails the comparison.
        assertEquals((comment["id"] as Number).toLong(), ((report["detail"] as Map<*, *>)["timeline_comment_id"] as Number?)?.toLong())
    }

    // Job 32: a post with no text, photo, place or product is not sent.
    @Test
    fun emptyPostIsNotSent() {
        val me = freshAccount(name = "Tono Kosong")
        val feed = timelineOf(me).timelineFragment as NewTimelineRevFragment
        click(feed.binding.buttonStatus)
        val form = openNext(TimelineCreatePostActivity::class.java)
        // The form is submitted without any text, photo, place or product.
        click(form.findViewById(R.id.btnOk))
        // One second passes, so a send that had started would have had time to close the form or
        // store a row.
        pass(1_000)
        assertFalse(form.isFinishing)
        assertTrue(backend.store().table("timeline").where { (it["user_id"] as Number).toLong() == me.id }.isEmpty())
    }

    // Job 34: asking someone to be a partner needs a subscription: without one the offer shows and nothing is sent.
    @Test
    fun befriendingNeedsASubscription() {
        val other = freshAccount(name = "Siti Mitra")
        val post = postOf(other, "Jual gabah kering panen")
        val me = freshAccount(name = "Joni Gratis")
        val feed = timelineOf(me).timelineFragment as NewTimelineRevFragment
        // Tapping the poster's name on her feed row opens her profile.
        click(postRow(feed, post).findViewById(R.id.name))
        val profile = openNext(DetailUserActivity::class.java)
        waitUntil("her profile") { texts(profile).contains("+ Tambah Mitra") }
        click(profile.findViewById(R.id.layoutButtonAddPartner))
        // The latest dialog may be null until one appears, so the check evaluates to false, not an
        // error, until the offer's text shows.
        waitUntil("the subscription offer") { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).contains("Ingin Menambahkan Relasi Pertemanan?") } == true }
        // An empty friend table for this account shows no request was sent.
        assertTrue(backend.store().table("friend").where { (it["user_id"] as Number).toLong() == me.id }.isEmpty())
    }

    // Job 34: blocking someone from their profile, after confirming, hides their posts from my feed.
    @Test
    fun blockAnotherUser() {
        val other = freshAccount(name = "Tejo Pengganggu")
        val post = postOf(other, "Promosi berulang-ulang")
        val me = freshAccount(name = "Asih Pemblokir")
        val timeline = timelineOf(me)
        val feed = timeline.timelineFragment as NewTimelineRevFragment
        click(postRow(feed, post).findViewById(R.id.name))
        val profile = openNext(DetailUserActivity::class.java)
        waitUntil("his profile") { texts(profile).contains("Promosi berulang-ulang") }
        click(profile.findViewById(R.id.buttonMore))
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Blokir Akun Ini")
        // buttonBlock in the confirmation dialog sends the block.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonBlock))
        waitUntil("the block kept") { backend.store().table("block").where { (it["user_id"] as Number).toLong() == me.id }.size == 1 }
        @Suppress("UNCHECKED_CAST")
        val seen = callApi("GET", "social/timeline", null, tokenOf(me), "offset=0&limit=50") as List<Map<String, Any?>>
        assertTrue(seen.none { (it["id"] as Number).toLong() == post })
    }

    // Job 35: refusing a request, after confirming, removes it.
    @Test
    fun refuseAFriendRequest() {
        val me = freshAccount(name = "Wati Menolak")
        val asker = freshAccount(name = "Darmo Peminta")
        // The asker sends the request before this user logs in, so it is already waiting when the
        // request list loads.
        callApi("POST", "social/friend/add", mapOf("user_id" to me.id), tokenOf(asker))
        val timeline = timelineOf(me)
        timeline.changePageFragment(3)
        val profile = timeline.profileFragment as DetailMyProfileFragment
        waitUntil("my profile") { texts(profile.requireView()).contains("Wati Menolak") }
        // My profile hides its friend request button, so the screen is opened with its caller's intent.
        val requests = open(NewFriendRequestActivity::class.java, Intent(timeline, NewFriendRequestActivity::class.java))
        waitUntil("the request") { texts(requests).contains("Darmo Peminta") }
        // The view at index 0 is the first row shown; only one request exists, so it is the
        // asker's.
        click(requests.binding.revListFriend.getChildAt(0).findViewById(R.id.buttonReject))
        // The alert's buttonAction confirms the refusal, the same tap that confirmAlert makes.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonAction))
        waitUntil("the request gone") { !texts(requests).contains("Darmo Peminta") }
        // No friend row from the asker remains once the request is refused.
        assertTrue(backend.store().table("friend").where { (it["user_id"] as Number).toLong() == asker.id }.isEmpty())
    }

    // Job 36: my profile cannot be saved without a name.
    @Test
    fun profileNeedsAName() {
        val me = freshAccount(name = "Rahmat Nama")
        val timeline = timelineOf(me)
        timeline.changePageFragment(3)
        val profile = timeline.profileFragment as DetailMyProfileFragment
        waitUntil("my profile") { texts(profile.requireView()).contains("Rahmat Nama") }
        click(profile.binding.buttonEditName)
        val form = openNext(UpdateProfilePhotoActivity::class.java)
        waitUntil("my details in the form") { form.findViewById<EditText>(R.id.inputName).text.toString() == "Rahmat Nama" }
        // Clearing the name is the only change, so the refusal can come only from the missing
        // name.
        form.findViewById<EditText>(R.id.inputName).setText("")
        click(form.findViewById(R.id.buttonSave))
        // The message is checked right after the tap, without waiting.
        assertTrue(texts(form).contains("Masukkan nama lengkap kamu"))
        assertFalse(form.isFinishing)
        // The stored name is still the original one.
        assertEquals("Rahmat Nama", backend.store().table("user").get(me.id)["name"])
    }
}
