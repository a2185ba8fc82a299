/*
 * Tests how other users are found and reached from the timeline. One test seeds two accounts and a
 * group sharing a surname, then searches for that word. The other seeds posts by one user, then,
 * as a subscribed second user, opens her profile from the feed, sends a partner request and goes
 * on to a chat. All seeding goes over the API with each account's own token before logging in.
 */
package id.ixdanex.app.jobs

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.home.timeline.NewTimelineRevFragment
import id.ixdanex.app.module.home.timeline.TimelineActivity
import id.ixdanex.app.module.home.timeline.TimelineSearchResultActivity
import id.ixdanex.app.module.home.timeline.TimelineSearchUserActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class SocialPeopleTest : SocialScreens() {

    // Job 33: search from the timeline finds the people and the groups whose name matches.
    @Test
    fun searchPeopleAndGroups() {
        val wayan = freshAccount(name = "Wayan Sutrisno")
        // Two people share the surname, so the search must return more than one person.
        freshAccount(name = "Made Sutrisno")
        // The group is created with one matching person's token, and its title contains the
        // searched word.
        callApi("POST", "messaging/group/create", mapOf("title" to "Kelompok Tani Sutrisno", "description" to "Petani padi Bali",
            "group_type_id" to 2, "group_category_id" to 1), tokenOf(wayan))
        val home = logIn(freshAccount(name = "Ketut Pencari"))
        val timeline = openFromBusiness(home, "timeline", TimelineActivity::class.java)
        // Page index 1 of the timeline starts the user search screen, which openNext then takes.
        timeline.changePageFragment(1)
        val search = openNext(TimelineSearchUserActivity::class.java)
        val field = search.findViewById<EditText>(R.id.search)
        field.setText("Sutrisno")
        // The IME search action on the field is what starts the result screen.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = openNext(TimelineSearchResultActivity::class.java)
        waitUntil("the people found") { texts(results).contains("Made Sutrisno") }
        assertTrue(texts(results).contains("Wayan Sutrisno"))
        // Titles are compared trimmed, so spacing around the shown group name does not fail the
        // check.
        waitUntil("the group found") { texts(results).any { it.trim() == "Kelompok Tani Sutrisno" } }
    }

    // Job 34: another user's profile shows their posts; a subscriber asks her to be a partner from it (one of the
    // package's friend requests), and it leads to a chat with her.
    @Test
    fun viewAnotherProfileAndChat() {
        val poster = freshAccount(name = "Dewi Lestari")
        postOf(poster, "Bibit jeruk siap kirim")
        // Only the latest post's id is kept because postRow looks up that row; the earlier post is
        // checked on her profile instead.
        val latest = postOf(poster, "Kebun jeruk sedang berbunga")
        val me = freshAccount(name = "Putu Tamu")
        // A subscription is needed for the partner offer; without one, the app shows a
        // subscription offer instead.
        paidSubscription(me)
        val home = logIn(me)
        val timeline = openFromBusiness(home, "timeline", TimelineActivity::class.java)
        val row = postRow(timeline.timelineFragment as NewTimelineRevFragment, latest)
        click(row.findViewById(R.id.name))
        val profile = openNext(DetailUserActivity::class.java)
        waitUntil("the profile and posts") { texts(profile).contains("Kebun jeruk sedang berbunga") }
        println("PROFILE ${texts(profile)}")
        assertTrue(texts(profile).contains("Dewi Lestari"))
        assertTrue(texts(profile).contains("Bibit jeruk siap kirim"))

        // The monthly package gives 10 friend requests.
        waitUntil("the offer with my quota") { texts(profile).contains("+ Tambah Mitra (10)") }
        click(profile.findViewById(R.id.layoutButtonAddPartner))
        @Suppress("UNCHECKED_CAST")
        val asking = { (callApi("GET", "social/friend/0", null, tokenOf(poster), "offset=0&limit=10") as List<Map<String, Any?>>).map { it.toString() } }
        waitUntil("my request to reach her") { asking().any { it.contains("Putu Tamu") } }

        // Once the app has the server's answer, it offers a message beside the pending request.
        waitUntil("the send-message button") { profile.findViewById<android.view.View>(R.id.buttonSendMessage).isShown }
        click(profile.findViewById(R.id.buttonSendMessage))
        val chat = openNext(DetailChatSocialRevActivity::class.java)
        waitUntil("the chat with her") { texts(chat).contains("Dewi Lestari") }
    }
}
