/*
 * Runs the forum's thread screens end to end against the test backend, each test starting from a
 * fresh account. Each flow goes from the timeline profile or the forum's my-threads page into the
 * create or edit form, fills it, and then checks the backend's thread table. Screens are entered
 * with openNext. A child screen's result reaches its parent only through handResultBack, after the
 * test has waited for the child to be finishing. Every flow first waits until at least one thread
 * kind is stored in the local Realm store. openWriteForm holds the shared path from logging in up
 * to the text screen.
 */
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

/**
 * The helpers used below (openFromBusiness, openNext, handResultBack, waitUntil, texts, click,
 * rowAt, threadOf, pass, backend) come from SocialScreens.
 */
class SocialThreadWriteTest : SocialScreens() {

    // Job 38: from my threads, write a new thread (title, text, kind, topic) and post it.
    @Test
    fun createAThread() {
        val me = freshAccount(name = "Rudi Penanya")
        val home = logIn(me)
        openFromBusiness(home, "forum", ForumActivity::class.java)
        // The forum is opened only so the thread kinds reach the local Realm store; the test polls
        // until at least one kind is stored before going on.
        waitUntil("the thread kinds") { Realm.getDefaultInstance().where(ThreadTypeDb::class.java).findAll().size > 0 }
        val timeline = openFromBusiness(home, "timeline", TimelineActivity::class.java)
        // Page 3 of the timeline is the profile; requireView below throws if that fragment never
        // got a view.
        timeline.changePageFragment(3)
        val profile = timeline.profileFragment as DetailMyProfileFragment
        waitUntil("my profile") { texts(profile.requireView()).contains("Rudi Penanya") }
        // The thread counter on the profile is the way into MyThreadActivity, whose add button
        // opens the create form.
        click(profile.binding.layoutCounterThread)
        val mine = openNext(MyThreadActivity::class.java)
        click(mine.binding.toolbar.buttonAdd)
        val create = openNext(CreateThreadActivity::class.java)
        val pages = create.binding.viewPager.adapter as MyPagerAdapter
        // The create pager has two steps: page 0 holds the title and content fields, and page 1
        // holds the kind and topic choice.
        val first = pages.getItem(0) as CreateThreadFragment
        first.requireView().findViewById<EditText>(R.id.inputTitle).setText("Cara mengusir tikus sawah")
        // Tapping the content field does not edit it in place; it opens WriteThreadActivity, whose
        // text comes back to the form as an activity result.
        click(first.requireView().findViewById(R.id.inputContent))
        val write = openNext(WriteThreadActivity::class.java)
        write.binding.inputText.setText("Sudah coba burung hantu, hasilnya lumayan.")
        click(write.binding.toolbar.buttonNext)
        // Next on the text screen finishes it; the result is handed to the form only after that,
        // so waiting on isFinishing comes first.
        waitUntil("the text kept") { write.isFinishing }
        handResultBack(write, create)
        waitUntil("the text in the form") { texts(create).contains("Sudah coba burung hantu, hasilnya lumayan.") }
        click(create.binding.toolbar.buttonNext)
        // state counts the form's steps from 0, so 1 means the kind and topic page is showing.
        waitUntil("the second step") { create.state == 1 }

        val second = pages.getItem(1) as ChooseCategoryThreadFragment
        val kinds = second.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.revListCategory)
        // RecyclerView rows are bound later than the view itself, so row 0 is read only once at
        // least one child exists.
        waitUntil("the kinds") { kinds.childCount > 0 }
        // Each kind says what it is for, as the server describes it.
        assertTrue(texts(kinds.getChildAt(0)).contains("Bagikan pendapat dan pengalaman untuk dibahas bersama"))
        // The first kind is chosen before the topic picker is opened from the same page.
        click(kinds.getChildAt(0))
        click(second.requireView().findViewById(R.id.buttonPickTopic))
        val topics = openNext(SeeAllTopicMultipleActivity::class.java)
        waitUntil("the topics") { topics.binding.revListData.childCount > 0 }
        // The first listed topic is picked, and saving finishes the picker so its choice can be
        // handed back.
        click(topics.binding.revListData.getChildAt(0))
        click(topics.binding.buttonSave)
        waitUntil("the topic chosen") { topics.isFinishing }
        handResultBack(topics, create)
        // Next on the last step posts the thread.
        click(create.binding.toolbar.buttonNext)
        // user_id may come back as any Number type, so it is widened with toLong before being
        // compared with the account id.
        waitUntil("the thread posted") { backend.store().table("thread").where { (it["user_id"] as Number).toLong() == me.id }.isNotEmpty() }
        // single() fails if the flow posted no thread or more than one for this account.
        val thread = backend.store().table("thread").where { (it["user_id"] as Number).toLong() == me.id }.single()
        assertEquals("Cara mengusir tikus sawah", thread["title"])
        assertEquals("Sudah coba burung hantu, hasilnya lumayan.", thread["content"])
        waitUntil("the form closed") { create.isFinishing }
        // Posting closes the form; its result is handed to my threads, which must then list the
        // new title.
        handResultBack(create, mine)
        waitUntil("the thread among mine") { texts(mine).contains("Cara mengusir tikus sawah") }
    }

    // Job 38: edit my thread's title from my threads; the server keeps the new one.
    @Test
    fun editMyThread() {
        val me = freshAccount(name = "Tini Pengubah")
        // threadOf creates the thread on the server and returns its slug, which is the key used
        // later to find the same row.
        val slug = threadOf(me, "Bibit cabai rawit murh", "Ada seribu batang.")
        val forum = openFromBusiness(logIn(me), "forum", ForumActivity::class.java)
        waitUntil("the thread kinds") { Realm.getDefaultInstance().where(ThreadTypeDb::class.java).findAll().size > 0 }
        // Page 2 of the forum is the list of the user's own threads.
        forum.changePageFragment(2)
        val mine = forum.myThreadFragment as MyThreadFragment
        waitUntil("my thread") { texts(mine.requireView()).contains("Bibit cabai rawit murh") }
        // The fresh account has a single thread, so it is row 0; its more button opens a dialog
        // that holds the Edit entry.
        click(mine.binding.revListThread.getChildAt(0).findViewById(R.id.buttonMore))
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Edit")
        val edit = openNext(EditThreadActivity::class.java)
        val title = edit.findViewById<EditText>(R.id.inputTitle)
        // The edit form loads the stored title itself, and the new title is typed only after it
        // has appeared.
        waitUntil("the title in the form") { title.text.toString() == "Bibit cabai rawit murh" }
        title.setText("Bibit cabai rawit murah")
        // The first Next moves the edit form to step 1, and the second one saves.
        click(edit.binding.toolbar.buttonNext)
        waitUntil("the second step") { edit.state == 1 }
        click(edit.binding.toolbar.buttonNext)
        // The thread is found by slug; !! fails the test if no row has that slug.
        waitUntil("the thread saved") { backend.store().table("thread").first { it["slug"] == slug }!!["title"] == "Bibit cabai rawit murah" }
    }

    // Job 38: bold wraps the words the writer selected, not an empty pair before them.
    @Test
    fun boldWrapsTheSelection() {
        // Only the text screen is needed, so the create form in the returned pair is ignored.
        val (_, write) = openWriteForm(freshAccount(name = "Dedi Penebal"))
        write.binding.inputText.setText("Penting pakai mulsa")
        // The selection from 0 to 7 spans the first seven characters, which is exactly the first
        // word. Bold must wrap that word as [B]…[/B] rather than insert an empty pair at the
        // cursor.
        write.binding.inputText.setSelection(0, 7)
        click(write.binding.buttonFont)
        // The font buttons sit in a panel that shows only after buttonFont is clicked, so bold is
        // clicked once the panel is VISIBLE.
        waitUntil("the font buttons") { write.binding.layoutFontSettings.root.visibility == android.view.View.VISIBLE }
        click(write.binding.layoutFontSettings.buttonBold)
        assertEquals("[B]Penting[/B] pakai mulsa", write.binding.inputText.text.toString())
    }

    // Job 38: a topic swapped for another in the topic picker is not posted with the thread.
    @Test
    fun aSwappedTopicIsNotPosted() {
        val me = freshAccount(name = "Eka Pengganti")
        val (create, write) = openWriteForm(me)
        write.binding.inputText.setText("Padi mulai menguning.")
        click(write.binding.toolbar.buttonNext)
        waitUntil("the text kept") { write.isFinishing }
        handResultBack(write, create)
        // The title is typed after the text screen has handed its result back to the form.
        val first = (create.binding.viewPager.adapter as MyPagerAdapter).getItem(0) as CreateThreadFragment
        first.requireView().findViewById<EditText>(R.id.inputTitle).setText("Kapan panen padi")
        waitUntil("the text in the form") { texts(create).contains("Padi mulai menguning.") }
        click(create.binding.toolbar.buttonNext)
        waitUntil("the second step") { create.state == 1 }
        val second = (create.binding.viewPager.adapter as MyPagerAdapter).getItem(1) as ChooseCategoryThreadFragment
        val kinds = second.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.revListCategory)
        waitUntil("the kinds") { kinds.childCount > 0 }
        click(kinds.getChildAt(0))
        // Each call opens the picker afresh, clicks the given row indices in order, saves, and
        // hands the result back. It waits for more than one row because row 1 may be clicked.
        fun pickTopic(vararg rows: Int) {
            click(second.requireView().findViewById(R.id.buttonPickTopic))
            val topics = openNext(SeeAllTopicMultipleActivity::class.java)
            waitUntil("the topics") { topics.binding.revListData.childCount > 1 }
            rows.forEach { click(topics.binding.revListData.getChildAt(it)) }
            click(topics.binding.buttonSave)
            waitUntil("the topics chosen") { topics.isFinishing }
            handResultBack(topics, create)
        }
        pickTopic(0)
        // The test expects the picker to reopen with row 0 still selected. Clicking row 0 again
        // unpicks it and row 1 is picked instead, so exactly one topic should remain.
        pickTopic(0, 1)
        click(create.binding.toolbar.buttonNext)
        waitUntil("the thread posted") { backend.store().table("thread").where { (it["user_id"] as Number).toLong() == me.id }.isNotEmpty() }
        val thread = backend.store().table("thread").where { (it["user_id"] as Number).toLong() == me.id }.single()
        // _tags is the list of topics stored with the thread; a second entry would mean the
        // unpicked topic was posted too.
        assertEquals(1, (thread["_tags"] as List<*>).size)
    }

    // Job 38: on editing, a topic added in the picker and then unpicked there is not saved.
    @Test
    fun editKeepsOnlyThePickedTopics() {
        val me = freshAccount(name = "Fani Penyunting")
        val slug = threadOf(me, "Harga pupuk naik", "Urea sudah langka.")
        val forum = openFromBusiness(logIn(me), "forum", ForumActivity::class.java)
        waitUntil("the thread kinds") { Realm.getDefaultInstance().where(ThreadTypeDb::class.java).findAll().size > 0 }
        forum.changePageFragment(2)
        val mine = forum.myThreadFragment as MyThreadFragment
        waitUntil("my thread") { texts(mine.requireView()).contains("Harga pupuk naik") }
        click(mine.binding.revListThread.getChildAt(0).findViewById(R.id.buttonMore))
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Edit")
        val edit = openNext(EditThreadActivity::class.java)
        waitUntil("the title in the form") { edit.findViewById<EditText>(R.id.inputTitle).text.toString() == "Harga pupuk naik" }
        click(edit.binding.toolbar.buttonNext)
        waitUntil("the second step") { edit.state == 1 }
        // The edit form uses the MyPagerAdapter of the edit_thread package, which is not the
        // create_thread one imported above, hence the full name.
        val second = (edit.binding.viewPager.adapter as id.ixdanex.app.module.home.forum.edit_thread.MyPagerAdapter).getItem(1)
        // Holds the id of the topic being toggled; the local function below captures it, so both
        // calls act on the same topic.
        var added: Long? = null
        fun toggleAddedTopic() {
            click(second.requireView().findViewById(R.id.buttonPickTopic))
            val topics = openNext(SeeAllTopicMultipleActivity::class.java)
            // The wait is on the adapter's item count rather than bound children, because the rows
            // are found by adapter index.
            waitUntil("the topics") { topics.adapter_forum_topic.adapterItemCount > 1 }
            // On the first call, the id of the first topic not yet selected is remembered. The
            // second call reuses that id, so the same topic is clicked back off.
            if (added == null) added = topics.adapter_forum_topic.adapterItems.first { !it.isSelect }.id
            // The row is located by the topic's id each time, through its index among the adapter
            // items.
            click(rowAt(topics.binding.revListData, topics.adapter_forum_topic.adapterItems.indexOfFirst { it.id == added }))
            click(topics.binding.buttonSave)
            waitUntil("the topics chosen") { topics.isFinishing }
            handResultBack(topics, edit)
            // A second is let pass after the hand-back before the flow goes on.
            pass(1_000)
        }
        toggleAddedTopic()
        toggleAddedTopic()
        click(edit.binding.toolbar.buttonNext)
        waitUntil("the thread saved") { edit.isFinishing }
        val tags = backend.store().table("thread").first { it["slug"] == slug }!!["_tags"] as List<*>
        // After the same topic is added and then removed, the saved category ids must equal the
        // one-element list [101]; any leftover topic would make the list longer.
        assertEquals(listOf(101), tags.map { ((it as Map<*, *>)["category_id"] as Number).toInt() })
    }

    /** From my threads, the create form and its text screen, for [me], a new account. */
    private fun openWriteForm(me: id.ixdanex.app.Account): Pair<CreateThreadActivity, WriteThreadActivity> {
        val home = logIn(me)
        openFromBusiness(home, "forum", ForumActivity::class.java)
        waitUntil("the thread kinds") { Realm.getDefaultInstance().where(ThreadTypeDb::class.java).findAll().size > 0 }
        val timeline = openFromBusiness(home, "timeline", TimelineActivity::class.java)
        timeline.changePageFragment(3)
        val profile = timeline.profileFragment as DetailMyProfileFragment
        // The profile is waited on by the account's own name, so this works for any account passed
        // in.
        waitUntil("my profile") { texts(profile.requireView()).contains(me.name) }
        click(profile.binding.layoutCounterThread)
        // MyThreadActivity is used only to reach its add button, so it is not kept.
        click(openNext(MyThreadActivity::class.java).binding.toolbar.buttonAdd)
        val create = openNext(CreateThreadActivity::class.java)
        val first = (create.binding.viewPager.adapter as MyPagerAdapter).getItem(0) as CreateThreadFragment
        click(first.requireView().findViewById(R.id.inputContent))
        // The create form is returned along with the text screen so callers can hand the text
        // screen's result back to it.
        return create to openNext(WriteThreadActivity::class.java)
    }
}
