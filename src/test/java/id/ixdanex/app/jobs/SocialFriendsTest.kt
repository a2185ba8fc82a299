/*
 * Tests the friend-request and friends screens reached from the timeline. Relationships are set up
 * through social/friend/add before login, each call made with the adding account's token. An add
 * in one direction leaves a pending request for its target, and adds in both directions make the
 * two accounts friends, as the assertions rely on. NewFriendRequestActivity is started directly
 * with an intent built from the timeline. Results are checked through the shown texts, the search
 * adapter's items and the friend list that the API returns.
 */
package id.ixdanex.app.jobs

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.home.timeline.DetailMyProfileFragment
import id.ixdanex.app.module.home.timeline.SearchMyFriendActivity
import id.ixdanex.app.module.home.timeline.TimelineActivity
import id.ixdanex.app.module.home.timeline.detail_user.NewFriendRequestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SocialFriendsTest : SocialScreens() {

    // Job 35: my friend requests list who asked; accepting one makes us friends on the server.
    @Test
    fun acceptAFriendRequest() {
        val me = freshAccount(name = "Nyoman Penerima")
        val first = freshAccount(name = "Gede Peminta")
        val second = freshAccount(name = "Komang Peminta")
        // Each of the two accounts adds me, which leaves two pending requests on my side.
        callApi("POST", "social/friend/add", mapOf("user_id" to me.id), tokenOf(first))
        callApi("POST", "social/friend/add", mapOf("user_id" to me.id), tokenOf(second))
        val home = logIn(me)
        val timeline = openFromBusiness(home, "timeline", TimelineActivity::class.java)
        // Page 3 of the timeline is profileFragment; waiting for my name there shows that my
        // session has loaded.
        timeline.changePageFragment(3)
        val profile = timeline.profileFragment as DetailMyProfileFragment
        waitUntil("my profile") { texts(profile.requireView()).contains("Nyoman Penerima") }
        // My profile hides its friend request button, so the screen is opened with its caller's intent.
        val requests = open(NewFriendRequestActivity::class.java, Intent(timeline, NewFriendRequestActivity::class.java))
        waitUntil("the requests") { texts(requests).contains("Komang Peminta") }
        println("REQUESTS ${texts(requests)}")
        assertTrue(texts(requests).contains("Gede Peminta"))

        // Only rows currently attached to the RecyclerView are searched, so the requester's row
        // must be on screen.
        val row = requests.binding.revListFriend.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Gede Peminta") }
        }
        click(row.findViewById(R.id.buttonAccept))
        // Waiting for the accepted requester to leave the list shows the screen refreshed after
        // the accept; the other request must remain.
        waitUntil("the request gone") { !texts(requests).contains("Gede Peminta") }
        assertTrue(texts(requests).contains("Komang Peminta"))
        // The friend list is read with my own token (offset 0, limit 10). One entry shows that
        // only the accepted request became a friendship.
        val friends = callApi("GET", "social/${me.username}/friend", null, tokenOf(me), "offset=0&limit=10") as List<*>
        println("FRIENDS $friends")
        assertEquals(1, friends.size)
    }

    // Job 35: my friends are listed under "Teman Saya", and searching them finds only the match.
    @Test
    fun listAndSearchMyFriends() {
        val me = freshAccount(name = "Ayu Berteman")
        for (name in listOf("Rizal Sahabat", "Fajar Sahabat")) {
            val friend = freshAccount(name = name)
            callApi("POST", "social/friend/add", mapOf("user_id" to me.id), tokenOf(friend))
            // The add in the other direction turns each request into a friendship, with no accept
            // tapped on screen.
            callApi("POST", "social/friend/add", mapOf("user_id" to friend.id), tokenOf(me))
        }
        val timeline = openFromBusiness(logIn(me), "timeline", TimelineActivity::class.java)
        timeline.changePageFragment(3)
        val profile = timeline.profileFragment as DetailMyProfileFragment
        waitUntil("my profile") { texts(profile.requireView()).contains("Ayu Berteman") }
        // My profile hides its friend request button, so the screen is opened with its caller's intent.
        val screen = open(NewFriendRequestActivity::class.java, Intent(timeline, NewFriendRequestActivity::class.java))
        // Entry 2 of the category strip switches the same screen to my friends; entry 0 below
        // opens the search screen instead.
        click(rowAt(screen.binding.revListContentCategory, 2))
        waitUntil("my friends") { texts(screen).containsAll(listOf("Rizal Sahabat", "Fajar Sahabat")) }

        click(rowAt(screen.binding.revListContentCategory, 0))
        val search = openNext(SearchMyFriendActivity::class.java)
        waitUntil("all my friends") { texts(search).containsAll(listOf("Rizal Sahabat", "Fajar Sahabat")) }
        val field = search.findViewById<EditText>(R.id.inputSearch)
        field.setText("Rizal")
        // The check then reads the adapter's titles, which must equal the single match. A leftover
        // row from the full list fails it, even if that row still shows on screen.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The search's answer replaces the list of all my friends.
        waitUntil("only the match listed") { search.adapter_friend.adapterItems.map { it.title } == listOf("Rizal Sahabat") }
    }
}
