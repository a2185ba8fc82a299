package id.ixdanex.app.jobs

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import id.ixdanex.app.Account
import id.ixdanex.app.AppTest
import id.ixdanex.app.callApi
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.revamp.NewHomeRevampFragment
import id.ixdanex.app.module.revamp.home.NewIxdanexBusinessFragment
import org.robolectric.annotation.Config

/*
 * Helpers of the timeline, people and forum tests (jobs 31–39): sessions on the stand-in for the
 * starting state of a job, and the Business hub's menu that leads to the timeline and the forum.
 */

/** Base of the timeline, people and forum tests. */
abstract class SocialScreens : AppTest()

/** A session token of [account] on the stand-in, for seeding what another user has done. */
fun AppTest.tokenOf(account: Account): String =
    callApi("POST", "auth/login", mapOf("login" to account.phone, "password" to account.password)) as String

/** A public timeline post by [account] (social/timeline, as the create form sends it); its id. */
fun AppTest.postOf(account: Account, content: String): Long {
    val post = callApi("POST", "social/timeline", mapOf("content" to content, "timeline_visibility_id" to 1), tokenOf(account))
    return (post as String).toLong()
}

/** The row view at [position] of [list], scrolled into view. */
fun AppTest.rowAt(list: RecyclerView, position: Int): View {
    list.scrollToPosition(position)
    waitUntil("row $position laid out") { list.findViewHolderForAdapterPosition(position) != null }
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * From the home screen, taps the Business hub's menu item [menuId] ("timeline", "forum" …) and
 * opens the screen it starts. The hub's carousels scroll on by themselves for as long as its view
 * lives, which under Robolectric's clock makes every later frame slow: they are stopped as the
 * hub is left, as the user no longer sees them.
 */
fun <T : Activity> AppTest.openFromBusiness(home: NewHomeRevampActivity, menuId: String, expected: Class<T>): T {
    val business = (home.homeFragment as NewHomeRevampFragment).adapter.getItem(0) as NewIxdanexBusinessFragment
    waitUntil("the Business menu") { business.adapter_menu.adapterItemCount > 0 }
    val position = business.adapter_menu.adapterItems.indexOfFirst { it.id == menuId }
    check(position >= 0) { "no menu item $menuId" }
    val item = rowAt(business.binding.revListMenu, position)
    business.binding.revListUserSultan.stopScroll()
    business.binding.revListTestimonial.stopScroll()
    business.stopScrollingUserSultan()
    business.stopScrolling()
    click(item)
    return openNext(expected)
}

/** A forum thread by [account] (thread/create, as the create form sends it) in sub category [topic]; its slug. */
fun AppTest.threadOf(account: Account, title: String, content: String, topic: Int = 101): String =
    callApi("POST", "thread/create", mapOf("title" to title, "content" to content, "thread_type_id" to 1,
        "tag" to listOf(mapOf("category_id" to topic, "value" to 1))), tokenOf(account)) as String

/** The feed's row of the post [postId], scrolled into view once the feed holds it. */
fun AppTest.postRow(feed: id.ixdanex.app.module.home.timeline.NewTimelineRevFragment, postId: Long): View {
    // Only post rows carry a poster; the suggestion rows between them have ids of their own.
    fun isThePost(row: id.ixdanex.app.adapter.AdapterTimelineRev) = row.id == postId && row.username != null
    // After the posts, the feed adds my subscription's row, then (each a second later) suggestions, which shift
    // the rows and scroll back to the top: as a user, wait until the feed stays still for a few seconds.
    var last = emptyList<Any>()
    var stillFor = 0
    waitUntil("post $postId in the settled feed") {
        val rows = feed.adapter_timeline.adapterItems.toList()
        stillFor = if (rows == last) stillFor + 1 else 0
        last = rows
        stillFor >= 40 && rows.any(::isThePost)
    }
    return rowAt(feed.binding.revListStatus, feed.adapter_timeline.adapterItems.indexOfFirst(::isThePost))
}

/**
 * Hands the result that [child] finished with back to [parent], which started it for a result
 * (itself or through one of its fragments), as Android does when the child closes.
 */
fun handResultBack(child: Activity, parent: Activity) {
    check(child.isFinishing) { "${child.javaClass.simpleName} did not close" }
    val finished = org.robolectric.Shadows.shadowOf(child)
    org.robolectric.Shadows.shadowOf(parent).receiveResult(child.intent, finished.resultCode, finished.resultIntent)
}

/** Taps the button of the app's alert dialog (BaseActivity.showAlert) that is showing. */
fun AppTest.confirmAlert() {
    click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id.ixdanex.app.R.id.buttonAction))
}
