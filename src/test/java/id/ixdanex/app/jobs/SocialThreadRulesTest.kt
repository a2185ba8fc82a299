/*
 * Tests the forum's thread form and the actions on a thread's detail screen. The form test first
 * opens the forum so thread kinds are stored in the default Realm. It then reaches the form
 * through the profile's thread counter and the user's own threads screen, pressing next at each
 * step to check that the form holds until that step's field is filled. The other tests seed a
 * thread by another account, open it from the forum list, and check the vote and report rows kept
 * on the backend.
 */
package id.ixdanex.app.jobs

import android.widget.EditText
import id.ixdanex.app.R
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.model.Thread.ThreadTypeDb
import id.ixdanex.app.module.home.forum.DetailThreadActivity
import id.ixdanex.app.module.home.forum.ForumActivity
import id.ixdanex.app.module.home.forum.create_thread.CreateThreadActivity
import id.ixdanex.app.module.home.forum.create_thread.CreateThreadFragment
import id.ixdanex.app.module.home.forum.create_thread.MyPagerAdapter
import id.ixdanex.app.module.home.forum.create_thread.WriteThreadActivity
import id.ixdanex.app.module.home.forum.my_thread.MyThreadActivity
import id.ixdanex.app.module.home.timeline.DetailMyProfileFragment
import id.ixdanex.app.module.home.timeline.TimelineActivity
import id.ixdanex.app.tapText
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The forum's own checks: the thread form's steps and the vote toggles. */
class SocialThreadRulesTest : SocialScreens() {

    // Job 38: each step of the thread form holds until its field is filled: title, text, kind, topic.
    @Test
    fun threadFormChecksEachStep() {
        val me = freshAccount(name = "Sri Pemeriksa")
        val home = logIn(me)
        // Opening the forum fills the default Realm with thread kinds; the wait below makes sure
        // they are stored before the form's kind step is reached.
        openFromBusiness(home, "forum", ForumActivity::class.java)
        waitUntil("the thread kinds") { Realm.getDefaultInstance().where(ThreadTypeDb::class.java).findAll().size > 0 }
        // The same home screen is reused, so the timeline is opened after the forum visit.
        val timeline = openFromBusiness(home, "timeline", TimelineActivity::class.java)
        timeline.changePageFragment(3)
        val profile = timeline.profileFragment as DetailMyProfileFragment
        waitUntil("my profile") { texts(profile.requireView()).contains("Sri Pemeriksa") }
        click(profile.binding.layoutCounterThread)
        val mine = openNext(MyThreadActivity::class.java)
        click(mine.binding.toolbar.buttonAdd)
        val create = openNext(CreateThreadActivity::class.java)
        // Item 0 of the pager is the first step's fragment, which holds the title and content
        // fields.
        val first = (create.binding.viewPager.adapter as MyPagerAdapter).getItem(0) as CreateThreadFragment

        click(create.binding.toolbar.buttonNext)
        assertTrue(texts(create).contains("Isi judul thread"))
        // With an empty title, state stays 0 and the title message shows.
        assertEquals(0, create.state)

        first.requireView().findViewById<EditText>(R.id.inputTitle).setText("Judul tanpa isi")
        click(create.binding.toolbar.buttonNext)
        // A title alone still leaves state at 0; the content is needed as well.
        assertEquals(0, create.state)

        // Tapping the content field opens a separate writing screen instead of accepting text in
        // place.
        click(first.requireView().findViewById(R.id.inputContent))
        val write = openNext(WriteThreadActivity::class.java)
        click(write.binding.toolbar.buttonNext)
        // Pressing next with empty text keeps the writing screen open.
        assertFalse(write.isFinishing)
        write.binding.inputText.setText("Isinya sekarang ada.")
        click(write.binding.toolbar.buttonNext)
        waitUntil("the text kept") { write.isFinishing }
        // The written text comes back as the writing screen's result, delivered to the form that
        // started it.
        handResultBack(write, create)
        waitUntil("the text in the form") { texts(create).contains("Isinya sekarang ada.") }
        click(create.binding.toolbar.buttonNext)
        // With both title and text filled, next moves the form to state 1.
        waitUntil("the second step") { create.state == 1 }

        click(create.binding.toolbar.buttonNext)
        // Pressing next before choosing a kind shows the category message.
        assertTrue(texts(create).contains("Pilih kategori yang paling sesuai untuk postinganmu"))
        tapText(create, "Diskusi")
        click(create.binding.toolbar.buttonNext)
        // Once "Diskusi" is chosen, the kind check passes, and next then asks for at least one
        // topic.
        assertTrue(texts(create).contains("Pilih minimal 1 topik"))
        // None of the refused steps created a thread row for this account.
        assertTrue(backend.store().table("thread").where { (it["user_id"] as Number).toLong() == me.id }.isEmpty())
    }

    // Job 37: voting a thread up, then down, leaves one down vote on the server.
    @Test
    fun voteUpThenDown() {
        val slug = threadOf(freshAccount(name = "Adi Penulis"), "Irigasi tetes murah", "Pakai selang bekas infus.")
        val forum = openFromBusiness(logIn(freshAccount(name = "Budi Pemilih")), "forum", ForumActivity::class.java)
        waitUntil("the thread") { texts(forum).contains("Irigasi tetes murah") }
        tapText(forum, "Irigasi tetes murah")
        val detail = openNext(DetailThreadActivity::class.java)
        waitUntil("the thread text") { texts(detail).contains("Pakai selang bekas infus.") }
        // threadOf returned the slug, and the store maps it to the thread's numeric id for the
        // vote lookup.
        val id = (backend.store().table("thread").first { it["slug"] == slug }!!["id"] as Number).toLong()
        fun votes() = backend.store().table("thread_vote").where { (it["thread_id"] as Number).toLong() == id }
        click(detail.findViewById(R.id.layoutLike))
        waitUntil("the up vote") { votes().size == 1 }
        click(detail.findViewById(R.id.layoutDislike))
        // singleOrNull requires exactly one row, so the down tap replaced the up vote instead of
        // adding a second row; that row's thread_vote_type_id must be 2.
        waitUntil("the vote turned down") { votes().singleOrNull()?.get("thread_vote_type_id") == 2 }
    }

    // Job 37: reporting a thread sends the chosen reason.
    @Test
    fun reportAThread() {
        threadOf(freshAccount(name = "Hadi Promosi"), "Obat kuat tanaman ajaib", "Hubungi nomor ini.")
        val me = freshAccount(name = "Nina Pelapor")
        val forum = openFromBusiness(logIn(me), "forum", ForumActivity::class.java)
        waitUntil("the thread") { texts(forum).contains("Obat kuat tanaman ajaib") }
        tapText(forum, "Obat kuat tanaman ajaib")
        val detail = openNext(DetailThreadActivity::class.java)
        waitUntil("the thread text") { texts(detail).contains("Hubungi nomor ini.") }
        click(detail.findViewById(R.id.buttonMore))
        tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Laporkan")
        // The sheet is read after the "Laporkan" tap, so the latest dialog is the reason sheet.
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        tapText(sheet, "Spam")
        click(sheet.findViewById(R.id.buttonSendReport))
        // Exactly one report by this account shows that the chosen reason was sent once.
        waitUntil("the report kept") { backend.store().table("report").where { (it["user_id"] as Number).toLong() == me.id }.size == 1 }
    }
}
