package id.ixdanex.app.jobs

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.home.forum.DetailThreadActivity
import id.ixdanex.app.module.home.forum.ForumActivity
import id.ixdanex.app.module.home.forum.my_thread.MyThreadActivity
import id.ixdanex.app.module.home.forum.my_thread.MyThreadFragment
import id.ixdanex.app.module.home.forum.my_thread.SearchMyThreadActivity
import id.ixdanex.app.module.home.forum.my_thread.SearchMyThreadResultActivity
import id.ixdanex.app.module.home.timeline.DetailMyProfileFragment
import id.ixdanex.app.module.home.timeline.TimelineActivity
import id.ixdanex.app.tapText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * Every test builds its own accounts with freshAccount, so the texts it waits for belong only to
 * that test.
 */
class SocialForumTest : SocialScreens() {

    // Job 37: the forum lists the newest threads; open one, vote it up, then down (the server's count and the vote show), and comment on it.
    @Test
    fun browseReadVoteAndComment() {
        // The other author's two threads exist before the reader logs in, so the forum's first
        // load lists them.
        val author = freshAccount(name = "Joko Widodo")
        threadOf(author, "Cara menanam padi organik", "Mulai dari benih yang baik.")
        threadOf(author, "Pupuk kandang untuk cabai", "Berapa banyak per tanaman?")
        val home = logIn(freshAccount(name = "Rina Pembaca"))
        val forum = openFromBusiness(home, "forum", ForumActivity::class.java)
        waitUntil("the threads") { texts(forum).contains("Pupuk kandang untuk cabai") }
        // The println calls only write the shown texts to the test output; no assertion depends on
        // them.
        println("FORUM ${texts(forum)}")
        // A thread with neither a video nor a product shows neither the video's nor the product's control.
        var row = shownViews(forum.window.decorView).first { it is TextView && it.text.toString() == "Pupuk kandang untuk cabai" }
        while (row.parent !is RecyclerView) row = row.parent as View
        // The row's texts serve as the failure message, so a failing run shows what the row held.
        assertFalse(texts(row).toString(), texts(row).any { it == "Putar Video" || it == "Lihat Produk" })
        // The other thread is checked with screenTexts rather than texts.
        assertTrue(screenTexts(forum).contains("Cara menanam padi organik"))

        clickText(forum.window.decorView, "Pupuk kandang untuk cabai")
        val detail = openNext(DetailThreadActivity::class.java)
        waitUntil("the thread") { texts(detail).contains("Berapa banyak per tanaman?") }
        println("DETAIL ${texts(detail)}")
        click(detail.findViewById(R.id.layoutLike))
        // On a thread nobody has voted on, "1" after the up vote is the server's count. The down
        // vote is then detected by the counter's colour turning red_dark, not by its number.
        waitUntil("the vote counted") { detail.findViewById<android.widget.TextView>(R.id.counter).text.toString() == "1" }
        click(detail.findViewById(R.id.layoutDislike))
        waitUntil("the vote turned down") { detail.findViewById<android.widget.TextView>(R.id.counter).currentTextColor == app.getColor(R.color.red_dark) }
        // buttonComment opens no new screen; it moves focus to the comment field on this page,
        // which the assertion checks before typing.
        click(detail.findViewById(R.id.buttonComment))
        val input = detail.findViewById<EditText>(R.id.inputComment)
        assertTrue(input.isFocused)
        input.setText("Dua genggam per tanaman")
        click(detail.findViewById(R.id.buttonSend))
        waitUntil("the comment") { texts(detail).contains("Dua genggam per tanaman") }
        println("DETAIL2 ${texts(detail)}")
    }

    // Job 37: a thread with more comments than one page shows the later ones as the reader scrolls down to them.
    @Test
    fun laterCommentsLoadOnScroll() {
        val slug = threadOf(freshAccount(name = "Sari Penanya"), "Musim tanam kedua", "Siapa sudah mulai?")
        // threadOf's result is matched against the slug column, and the numeric id that
        // thread/comment needs is read from that row.
        val id = (backend.store().table("thread").first { it["slug"] == slug }!!["id"] as Number).toLong()
        val commenter = tokenOf(freshAccount(name = "Dodi Penjawab"))
        // Twenty-two comments from a second account are two more than the first page shows:
        // comment 20 is visible and comment 21 is not until the next page loads.
        for (i in 1..22) callApi("POST", "thread/comment", mapOf("thread_id" to id, "content" to "Sudah, petak $i"), commenter)
        val forum = openFromBusiness(logIn(freshAccount(name = "Rina Pembaca")), "forum", ForumActivity::class.java)
        waitUntil("the thread") { texts(forum).contains("Musim tanam kedua") }
        tapText(forum, "Musim tanam kedua")
        val detail = openNext(DetailThreadActivity::class.java)
        waitUntil("the first page of comments") { texts(detail).contains("Sudah, petak 20") }
        assertFalse(texts(detail).contains("Sudah, petak 21"))
        val scroll = detail.binding.nestedScrollView
        // Scrolling the NestedScrollView to its child's full height reaches the bottom of the
        // page, and that is where the next page of comments loads.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        waitUntil("the later comments") { texts(detail).contains("Sudah, petak 22") }
    }

    // Job 39: my threads are listed under "Thread Saya"; deleting one removes it on the server.
    @Test
    fun manageMyThreads() {
        val me = freshAccount(name = "Lina Penulis")
        threadOf(me, "Panen jagung di Grobogan", "Hasilnya bagus tahun ini.")
        val doomed = threadOf(me, "Jual sisa pupuk urea", "Masih ada sepuluh karung.")
        val home = logIn(me)
        val forum = openFromBusiness(home, "forum", ForumActivity::class.java)
        // changePageFragment(2) brings up the page held in myThreadFragment; the cast fails if
        // that page is not a MyThreadFragment.
        forum.changePageFragment(2)
        val mine = forum.myThreadFragment as MyThreadFragment
        waitUntil("my threads") { texts(mine.requireView()).contains("Jual sisa pupuk urea") }
        println("MINE ${texts(mine.requireView())}")
        assertTrue(texts(mine.requireView()).contains("Panen jagung di Grobogan"))

        val list = mine.binding.revListThread
        // Only rows currently attached to the RecyclerView are searched, so the target must be on
        // screen, or first throws.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Jual sisa pupuk urea") }
        click(row.findViewById(R.id.buttonMore))
        // buttonMore opens an action dialog; "Hapus" then opens a second dialog, so
        // getLatestDialog is read again for its confirm button.
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Hapus")
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonSend))
        waitUntil("the thread gone") { !texts(mine.requireView()).contains("Jual sisa pupuk urea") }
        assertTrue(texts(mine.requireView()).contains("Panen jagung di Grobogan"))
        // The store's first returns null when nothing matches, so this proves that the row left
        // the server and not just the list.
        assertNull(backend.store().table("thread").first { it["slug"] == doomed })
    }

    // Job 39: after I delete a thread under "Kelola Thread", the next page goes on right after the last thread shown.
    @Test
    fun nextPageAfterDeletingSkipsNone() {
        val me = freshAccount(name = "Wawan Pencatat")
        // Twenty-two threads with the newest first: the first page runs from day 22 down to day 3,
        // so day 2 is absent until the next page loads.
        for (i in 1..22) threadOf(me, "Catatan kebun hari ke-$i", "Isi catatan hari ke-$i.")
        val timeline = openFromBusiness(logIn(me), "timeline", TimelineActivity::class.java)
        // Page 3 of the timeline is profileFragment, which is cast to the profile screen that
        // holds the thread counter.
        timeline.changePageFragment(3)
        val profile = timeline.profileFragment as DetailMyProfileFragment
        waitUntil("my profile") { texts(profile.requireView()).contains("Wawan Pencatat") }
        click(profile.binding.layoutCounterThread)
        val mine = openNext(MyThreadActivity::class.java)
        waitUntil("my newest thread") { texts(mine).contains("Catatan kebun hari ke-22") }
        assertFalse(texts(mine).contains("Catatan kebun hari ke-2"))
        val list = mine.binding.revListThread
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Catatan kebun hari ke-22") }
        click(row.findViewById(R.id.buttonMore))
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Hapus")
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonSend))
        waitUntil("the thread gone") { !texts(mine).contains("Catatan kebun hari ke-22") }
        val scroll = mine.binding.nestedScrollView
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        waitUntil("the next page") { texts(mine).contains("Catatan kebun hari ke-1") }
        // After day 22 is deleted, the next page must begin at day 2. A page counted by offset
        // would now start one thread later and leave day 2 out, which is what this assertion
        // checks.
        assertTrue(texts(mine).contains("Catatan kebun hari ke-2"))
    }

    // Job 39: applying the status filter again, unchanged, keeps it.
    @Test
    fun statusFilterKeptWhenAppliedAgain() {
        val me = freshAccount(name = "Tuti Penyaring")
        threadOf(me, "Bibit durian montong", "Siap kirim ke luar kota.")
        val refused = threadOf(me, "Pupuk tanpa label", "Murah sekali.")
        // The row is changed in the store after it was created, to a status that the
        // "Dipublikasikan" filter leaves out, as the first filtered wait shows.
        backend.store().table("thread").first { it["slug"] == refused }!!.put("status_id", 4)
        val forum = openFromBusiness(logIn(me), "forum", ForumActivity::class.java)
        forum.changePageFragment(2)
        val mine = forum.myThreadFragment as MyThreadFragment
        waitUntil("my threads") { texts(mine.requireView()).contains("Pupuk tanpa label") }
        click(mine.binding.buttonFilter)
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Dipublikasikan")
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonApply))
        waitUntil("only the published one") { texts(mine.requireView()).let { it.contains("Bibit durian montong") && !it.contains("Pupuk tanpa label") } }

        // The filter dialog is opened again and applied without any tap, so the earlier
        // "Dipublikasikan" choice must still hold when the list reloads.
        click(mine.binding.buttonFilter)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonApply))
        waitUntil("the list again") { texts(mine.requireView()).contains("Bibit durian montong") }
        assertFalse(texts(mine.requireView()).contains("Pupuk tanpa label"))
    }

    // Job 39: searching my threads finds only those that match.
    @Test
    fun searchMyThreads() {
        val me = freshAccount(name = "Eko Pencari")
        threadOf(me, "Benih kedelai unggul", "Varietas baru dari balai.")
        threadOf(me, "Harga pupuk naik", "Subsidi berkurang.")
        val forum = openFromBusiness(logIn(me), "forum", ForumActivity::class.java)
        forum.changePageFragment(2)
        val mine = forum.myThreadFragment as MyThreadFragment
        waitUntil("my threads") { texts(mine.requireView()).contains("Harga pupuk naik") }
        // The fourth entry of the filter strip opens the search screen; the index is fixed, so
        // reordering the entries would break this.
        click(rowAt(mine.binding.revListFilter, 3))
        val search = openNext(SearchMyThreadActivity::class.java)
        val field = search.findViewById<EditText>(R.id.inputSearch)
        field.setText("kedelai")
        // The IME search action on the field starts a separate results activity, rather than
        // filtering the search screen in place.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = openNext(SearchMyThreadResultActivity::class.java)
        waitUntil("the match") { texts(results).contains("Benih kedelai unggul") }
        assertFalse(texts(results).contains("Harga pupuk naik"))
    }
}
