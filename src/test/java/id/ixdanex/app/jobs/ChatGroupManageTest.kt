/*
 * Tests an admin's work on a group chat's page. openGroupPage walks from the hub through the
 * Komoditas category, the admin's chat list and the group's chat to the page. Groups and members
 * are set up through groupOf and the API before the app opens. Each test then checks both the page
 * and the backend store: a rename and a new member, a change of type either way, a member rating
 * once the group is public, and accepting a join request.
 */
package id.ixdanex.app.jobs

import id.ixdanex.app.Account
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.inbox.chatSocial.AddGroupParticipantActivity
import id.ixdanex.app.module.inbox.chatSocial.ChangeGroupChatTypeActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialGroupRevActivity
import id.ixdanex.app.module.inbox.chatSocial.EditGroupNameActivity
import id.ixdanex.app.module.inbox.chatSocial.NewChatSocialActivity
import id.ixdanex.app.module.inbox.chatSocial.NewGroupChatMemberRequestActivity
import id.ixdanex.app.module.inbox.chatSocial.NewGroupDetailActivity
import id.ixdanex.app.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 43: an admin managing a group chat from its page. */
class ChatGroupManageTest : AppTest() {

    /** A fresh admin: the app lists only chats with messages to the users with ids 1 and 2, so a user past them. */
    private fun freshAdmin(name: String): Account = generateSequence { freshAccount(name = name) }.first { it.id > 2 }

    /** [admin] logs in: hub → category "Komoditas" → the group [title] → its chat → its page. */
    private fun openGroupPage(admin: Account, title: String): NewGroupDetailActivity {
        val hub = openChatHub(logIn(admin))
        waitUntil("the group categories") { screenTexts(hub).contains("Komoditas") }
        clickText(hub.window.decorView, "Komoditas")
        val chats = openNext(NewChatSocialActivity::class.java)
        waitShowing(chats, "the admin's groups") { screenTexts(chats).contains(title) }
        // The chat's row is tapped on its content (the part that slides aside for its actions).
        fun find() = shownViews(chats.binding.revListHistoryChat).firstOrNull { it is android.widget.TextView && it.text.toString().trim() == title && hasRoom(it) }
        // The list is scrolled until a TextView whose trimmed text equals the title is shown with
        // room, so it can be tapped.
        scrollLists(chats.binding.revListHistoryChat) { find() != null }
        val label = find()!!
        var row: android.view.View = label
        // Climbs from the title to the view right under the RecyclerView, which is the whole row,
        // so its itemContent can be tapped.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as android.view.View
        click(row.findViewById(R.id.itemContent))
        val chat = openNext(DetailChatSocialGroupRevActivity::class.java)
        click(chat.findViewById(R.id.buttonMoreOption))
        return openNext(NewGroupDetailActivity::class.java)
    }

    // Job 43: the admin renames the group and adds a friend as a member; the server keeps both and the page shows them
    @Test
    fun renameAndAddAMember() {
        val admin = freshAdmin("Hendra Gunawan")
        val ika = freshAccount(name = "Ika Purnama")
        val joni = freshAccount(name = "Joni Iskandar")
        befriend(admin, joni)
        befriend(admin, ika)
        val group = groupOf(admin, "Tani Organik Bogor", "Sayur organik tanpa pestisida")
        // Ika is made a member through the API, so the page opens with two members: the admin and
        // Ika.
        callApi("POST", "messaging/group/member/add", mapOf("message_id" to group, "user_id" to listOf(ika.id)), sessionOf(admin))

        val page = openGroupPage(admin, "Tani Organik Bogor")
        waitUntil("the group's page") { screenTexts(page).containsAll(listOf("Tani Organik Bogor", "Hendra Gunawan", "Ika Purnama", "2 Anggota")) }

        click(page.findViewById(R.id.buttonEditName))
        val rename = openNext(EditGroupNameActivity::class.java)
        // The rename screen takes the name in its inputDescription field.
        type(rename, R.id.inputDescription, "Tani Organik Bogor Raya")
        click(rename.findViewById(R.id.buttonSave))
        handBack(rename, page)
        waitUntil("the new name on the page") { screenTexts(page).contains("Tani Organik Bogor Raya") }
        // The new title must reach the server as well as the page.
        assertEquals("Tani Organik Bogor Raya", backend.store().table("room").get(group)["title"])

        click(page.findViewById(R.id.buttonAddParticipants))
        val add = openNext(AddGroupParticipantActivity::class.java)
        waitUntil("the friends who are not members yet") { screenTexts(add).contains("Joni Iskandar") }
        // The add screen lists only friends not yet in the group, so Ika, already a member, must
        // be absent.
        assertTrue(!screenTexts(add).contains("Ika Purnama"))
        clickText(add.window.decorView, "Joni Iskandar")
        click(add.findViewById(R.id.buttonNext))
        handBack(add, page)
        // With Joni added, the count goes from 2 Anggota to 3 Anggota.
        waitUntil("the new member on the page") { screenTexts(page).containsAll(listOf("Joni Iskandar", "3 Anggota")) }
        assertEquals(setOf(admin.id, ika.id, joni.id), membersOf(group))
    }

    // Job 42: the admin makes a public group private from its page: the type screen names both choices, and the server and the page keep the new type
    @Test
    fun makeAPublicGroupPrivate() {
        val admin = freshAdmin("Nanda Pratama")
        // Made with type 2, which the page shows as Publik; saving Privat must turn it into type 1
        // on the server.
        val group = groupOf(admin, "Tani Jagung Grobogan", "Jagung pipil kering dari Grobogan", type = 2)

        val page = openGroupPage(admin, "Tani Jagung Grobogan")
        waitUntil("the group's type on its page") { screenTexts(page).contains("Publik") }
        click(page.findViewById(R.id.buttonGroupType))
        val choice = openNext(ChangeGroupChatTypeActivity::class.java)
        // Each choice's explanation shows on the type screen: the public one at first, the private
        // one after Privat is tapped.
        assertTrue(screenTexts(choice).contains("Grup publik dapat ditemukan dalam fitur pencarian"))
        clickText(choice.window.decorView, "Privat")
        assertTrue(screenTexts(choice).contains("Grup privat hanya dapat dimasuki jika kamu diundang atau mendapat undangan"))
        click(choice.findViewById(R.id.buttonSave))
        waitUntil("the type saved") { choice.isFinishing }
        handBack(choice, page)
        assertEquals(1L, (backend.store().table("room").get(group)["group_type_id"] as Number).toLong())
        waitUntil("the new type on the page") { screenTexts(page).let { it.contains("Privat") && !it.contains("Publik") } }
    }

    // Job 43: once the admin makes a private group public, he may rate its members from its page at once: his like reaches the server
    @Test
    fun rateAMemberOnceTheGroupIsPublic() {
        val admin = freshAdmin("Oki Setiadi")
        val putri = freshAccount(name = "Putri Ayu")
        befriend(admin, putri)
        val group = groupOf(admin, "Tani Bawang Brebes", "Bawang merah dari Brebes", type = 1)
        callApi("POST", "messaging/group/member/add", mapOf("message_id" to group, "user_id" to listOf(putri.id)), sessionOf(admin))
        // The admin posts eleven messages before the page opens, so the page has messages of his
        // to count when it decides whether rating is allowed.
        repeat(11) { callApi("POST", "messaging/social/send", mapOf("room" to group, "message_type_id" to 1, "content" to "Panen bawang ke-$it"), sessionOf(admin)) }

        val page = openGroupPage(admin, "Tani Bawang Brebes")
        waitUntil("the group's type on its page") { screenTexts(page).containsAll(listOf("Privat", "Putri Ayu")) }
        click(page.findViewById(R.id.buttonGroupType))
        val choice = openNext(ChangeGroupChatTypeActivity::class.java)
        clickText(choice.window.decorView, "Publik")
        click(choice.findViewById(R.id.buttonSave))
        waitUntil("the type saved") { choice.isFinishing }
        handBack(choice, page)
        // Putri must still be listed after the type change, since she is the member rated next.
        waitUntil("the new type on the page") { screenTexts(page).let { it.contains("Publik") && it.contains("Putri Ayu") } }
        waitUntil("his own messages counted again") { page.isAllowedRate() }

        clickText(page.window.decorView, "Putri Ayu")
        // The member's dialog leads to a rating dialog, whose like button sends the rating.
        click(dialogShown().findViewById(R.id.buttonRateMember))
        click(dialogShown().findViewById(R.id.buttonLike))
        // The like is found on the server by the rating admin's user_id.
        waitUntil("the like on the server") { backend.store().table("member_rate").where { (it["user_id"] as Number).toLong() == admin.id }.isNotEmpty() }
    }

    // Job 43: a request to join a private group waits for the admin, who accepts it from the group's page
    @Test
    fun acceptAJoinRequest() {
        val admin = freshAdmin("Lina Marlina")
        val asker = freshAccount(name = "Mahmud Yunus")
        val group = groupOf(admin, "Koperasi Kopi Gayo", "Petani kopi arabika Gayo", type = 1)
        // The asker asks to join through the API; the private group then holds him only in the
        // status 3 set, not among its members.
        callApi("GET", "messaging/group/join/$group", null, sessionOf(asker))
        assertEquals(setOf(asker.id), membersOf(group, status = 3))

        val page = openGroupPage(admin, "Koperasi Kopi Gayo")
        // The page shows a counter of 1 for the single waiting request; the wait needs it both
        // shown and equal to 1.
        waitUntil("the waiting request's counter") { page.findViewById<android.widget.TextView>(R.id.requestCounter).let { it.isShown && it.text.toString() == "1" } }
        click(page.findViewById(R.id.buttonRequest))
        val requests = openNext(NewGroupChatMemberRequestActivity::class.java)
        waitUntil("the request") { screenTexts(requests).contains("Mahmud Yunus") }
        // Taps the first shown accept button; only one request is waiting.
        click(shownViews(requests.window.decorView).first { it.id == R.id.buttonAccept })
        waitUntil("the server to let the member in") { membersOf(group).contains(asker.id) }
        // Once the request is accepted, the asker is a member and no one is left in the status 3
        // set.
        assertEquals(emptySet<Long>(), membersOf(group, status = 3))
    }
}
