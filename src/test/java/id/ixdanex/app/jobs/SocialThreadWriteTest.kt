package id.ixdanex.app.jobs

import android.widget.EditText
import id.ixdanex.app.R
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.model.Thread.ThreadTypeDb
import id.ixdanex.app.module.home.forum.ForumActivity
import id.ixdanex.app.module.home.forum.SeeAllTopicMultipleActivity
import id.ixdanex.app.module.home.forum.create_thread.ChooseCategoryThreadFragment
import id.ixdanex.app.module.home.forum.create_thread.CreateThreadActivity
import id.ixdanex.app.module.home.forum.create_thread.CreateThreadFragment
import id.ixdanex.app.module.home.forum.create_thread.MyPagerAdapter
import id.ixdanex.app.module.home.forum.create_thread.WriteThreadActivity
import id.ixdanex.app.module.home.forum.edit_thread.EditThreadActivity
import id.ixdanex.app.module.home.forum.my_thread.MyThreadActivity
import id.ixdanex.app.module.home.forum.my_thread.MyThreadFragment
import id.ixdanex.app.module.home.timeline.DetailMyProfileFragment
import id.ixdanex.app.module.home.timeline.TimelineActivity
import id.ixdanex.app.tapText
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class SocialThreadWriteTest : SocialScreens() {

    // Job 38: from my threads, write a new thread (title, text, kind, topic) and post it.
    @Test
    fun createAThread() {
        val me = freshAccount(name = "Rudi Penanya")
        val home = logIn(me)
        openFromBusiness(home, "forum", ForumActivity::class.java)
        waitUntil("the thread kinds") { Realm.getDefaultInstance().where(ThreadTypeDb::class.java).findAll().size > 0 }
        val timeline = openFromBusiness(home, "timeline", TimelineActivity::class.java)
        timeline.changePageFragment(3)
        val profile = timeline.profileFragment as DetailMyProfileFragment
        waitUntil("my profile") { texts(profile.requireView()).contains("Rudi Penanya") }
        click(profile.binding.layoutCounterThread)
        val mine = openNext(MyThreadActivity::class.java)
        click(mine.binding.toolbar.buttonAdd)
        val create = openNext(CreateThreadActivity::class.java)
        val pages = create.binding.viewPager.adapter as MyPagerAdapter
        val first = pages.getItem(0) as CreateThreadFragment
        first.requireView().findViewById<EditText>(R.id.inputTitle).setText("Cara mengusir tikus sawah")
        click(first.requireView().findViewById(R.id.inputContent))
        val write = openNext(WriteThreadActivity::class.java)
        write.binding.inputText.setText("Sudah coba burung hantu, hasilnya lumayan.")
        click(write.binding.toolbar.buttonNext)
        waitUntil("the text kept") { write.isFinishing }
        handResultBack(write, create)
        waitUntil("the text in the form") { texts(create).contains("Sudah coba burung hantu, hasilnya lumayan.") }
        click(create.binding.toolbar.buttonNext)
        waitUntil("the second step") { create.state == 1 }

        val second = pages.getItem(1) as ChooseCategoryThreadFragment
        val kinds = second.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.revListCategory)
        waitUntil("the kinds") { kinds.childCount > 0 }
        // Each kind says what it is for, as the server describes it.
        assertTrue(texts(kinds.getChildAt(0)).contains("Bagikan pendapat dan pengalaman untuk dibahas bersama"))
        click(kinds.getChildAt(0))
        click(second.requireView().findViewById(R.id.buttonPickTopic))
        val topics = openNext(SeeAllTopicMultipleActivity::class.java)
        waitUntil("the topics") { topics.binding.revListData.childCount > 0 }
        click(topics.binding.revListData.getChildAt(0))
        click(topics.binding.buttonSave)
        waitUntil("the topic chosen") { topics.isFinishing }
        handResultBack(topics, create)
        click(create.binding.toolbar.buttonNext)
        waitUntil("the thread posted") { backend.store().table("thread").where { (it["user_id"] as Number).toLong() == me.id }.isNotEmpty() }
        val thread = backend.store().table("thread").where { (it["user_id"] as Number).toLong() == me.id }.single()
        assertEquals("Cara mengusir tikus sawah", thread["title"])
        assertEquals("Sudah coba burung hantu, hasilnya lumayan.", thread["content"])
        waitUntil("the form closed") { create.isFinishing }
        handResultBack(create, mine)
        waitUntil("the thread among mine") { texts(mine).contains("Cara mengusir tikus sawah") }
    }

    // Job 38: edit my thread's title from my threads; the server keeps the new one.
    @Test
    fun editMyThread() {
        val me = freshAccount(name = "Tini Pengubah")
        val slug = threadOf(me, "Bibit cabai rawit murh", "Ada seribu batang.")
        val forum = openFromBusiness(logIn(me), "forum", ForumActivity::class.java)
        waitUntil("the thread kinds") { Realm.getDefaultInstance().where(ThreadTypeDb::class.java).findAll().size > 0 }
        forum.changePageFragment(2)
        val mine = forum.myThreadFragment as MyThreadFragment
        waitUntil("my thread") { texts(mine.requireView()).contains("Bibit cabai rawit murh") }
        click(mine.binding.revListThread.getChildAt(0).findViewById(R.id.buttonMore))
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Edit")
        val edit = openNext(EditThreadActivity::class.java)
        val title = edit.findViewById<EditText>(R.id.inputTitle)
        waitUntil("the title in the form") { title.text.toString() == "Bibit cabai rawit murh" }
        title.setText("Bibit cabai rawit murah")
        click(edit.binding.toolbar.buttonNext)
        waitUntil("the second step") { edit.state == 1 }
        click(edit.binding.toolbar.buttonNext)
        waitUntil("the thread saved") { backend.store().table("thread").first { it["slug"] == slug }!!["title"] == "Bibit cabai rawit murah" }
    }
}
