/*
 * Covers creating a group chat from the chat hub: the + button's dialog leads to picking friends,
 * then the group form, the category screen and the type screen, after which the new group's chat
 * opens. hubOfSubscriber sets up a creator with friends and a paid subscription, and startGroup
 * walks from the hub to the group form. The tests check what the server stored, the order of the
 * form's checks, and that without a subscription a dialog offers one and the participant picker
 * never starts.
 */
package id.ixdanex.app.jobs

import android.widget.CheckBox
import id.ixdanex.app.Account
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.inbox.chatSocial.AddGroupActivity
import id.ixdanex.app.module.inbox.chatSocial.AddGroupCategoryActivity
import id.ixdanex.app.module.inbox.chatSocial.AddGroupParticipantActivity
import id.ixdanex.app.module.inbox.chatSocial.AddGroupTypeActivity
import id.ixdanex.app.module.inbox.chatSocial.CategoryChatSocialActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialGroupRevActivity
import id.ixdanex.app.module.inbox.chatSocial.NewGroupDetailActivity
import id.ixdanex.app.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 42: creating a group chat, and the checks of its forms. */
class ChatGroupCreateTest : AppTest() {

    /** A subscriber with two friends, in the chat hub. */
    private fun hubOfSubscriber(name: String, friends: List<Account>): Pair<Account, CategoryChatSocialActivity> {
        val creator = freshAccount(name = name)
        friends.forEach { befriend(creator, it) }
        // The subscription is what lets the hub reach the participant picker, as
        // creatingNeedsASubscription shows.
        paidSubscription(creator)
        return creator to openChatHub(logIn(creator))
    }

    /** Hub → "+" → new group → the friends picked: the group form. */
    private fun startGroup(hub: CategoryChatSocialActivity, pick: List<String>): AddGroupActivity {
        click(hub.findViewById(R.id.buttonAdd))
        click(dialogShown().findViewById(R.id.buttonAddGroup))
        val participants = openNext(AddGroupParticipantActivity::class.java)
        waitUntil("the friends to pick from") { screenTexts(participants).containsAll(pick) }
        // Each name to pick is tapped once all of them are on the list.
        pick.forEach { clickText(participants.window.decorView, it) }
        click(participants.findViewById(R.id.buttonNext))
        return openNext(AddGroupActivity::class.java)
    }

    // Job 42: a subscriber picks two friends, gives the group a photo, name and description, a category and the private type
    // (tapping its row on the type screen); the server makes it, and the group's page shows it private
    @Test
    fun createAPrivateGroup() {
        val budi = freshAccount(name = "Budi Prasetyo")
        val citra = freshAccount(name = "Citra Dewi")
        val (creator, hub) = hubOfSubscriber("Wawan Setiawan", listOf(budi, citra))
        val form = startGroup(hub, listOf("Budi Prasetyo", "Citra Dewi"))
        assertTrue(screenTexts(form).containsAll(listOf("Budi Prasetyo", "Citra Dewi")))

        // takePhoto runs the tap inside it so the photo it supplies comes back to this form.
        takePhoto(form) { click(form.findViewById(R.id.buttonAddPhoto)) }
        type(form, R.id.inputName, "Kelompok Tani Makmur")
        type(form, R.id.inputDescription, "Kelompok tani padi di Demak")
        click(form.findViewById(R.id.buttonNext))

        val category = openNext(AddGroupCategoryActivity::class.java)
        waitUntil("the server's group categories") { screenTexts(category).containsAll(listOf("Komoditas", "Wilayah")) }
        clickText(category.window.decorView, "Komoditas")
        click(category.findViewById(R.id.buttonNext))

        val groupType = openNext(AddGroupTypeActivity::class.java)
        clickText(groupType.window.decorView, "Privat")
        // Picking Privat shows its explanation on the type screen before the agreement box is
        // checked and the group is created.
        assertTrue(texts(groupType).contains("Grup privat hanya dapat dimasuki jika kamu diundang atau mendapat undangan"))
        groupType.findViewById<CheckBox>(R.id.checkBoxAgree).isChecked = true
        click(groupType.findViewById(R.id.buttonCreate))

        val chat = openNext(DetailChatSocialGroupRevActivity::class.java)
        val id = chat.intent.getLongExtra("id_chat", -1)
        // The chat's id_chat extra is the new room's id in the backend store.
        val group = backend.store().table("room").get(id)
        assertNotNull(group)
        assertEquals("Kelompok Tani Makmur", group["title"])
        assertEquals("Kelompok tani padi di Demak", group["description"])
        // The test expects id 1 both for the picked Komoditas category and for the private type.
        assertEquals(1L, (group["group_category_id"] as Number).toLong())
        assertEquals(1L, (group["group_type_id"] as Number).toLong())
        assertNotNull(backend.store().file(group["image"] as String))
        // Members must be exactly the creator and both picked friends.
        assertEquals(setOf(creator.id, budi.id, citra.id), membersOf(id))
        waitUntil("the new group's name on its chat") { screenTexts(chat).contains("Kelompok Tani Makmur") }
        click(chat.findViewById(R.id.buttonMoreOption))
        val page = openNext(NewGroupDetailActivity::class.java)
        // The page must show Privat and must not show Publik, so a page showing both labels would
        // fail.
        waitUntil("the group's type on its page") { screenTexts(page).let { it.contains("Privat") && !it.contains("Publik") } }
    }

    // Job 42: the group form asks for its photo, name and description in turn, and the category is required
    @Test
    fun groupFormChecks() {
        forgetSnackbars()
        val dani = freshAccount(name = "Dani Saputra")
        val (_, hub) = hubOfSubscriber("Eko Wibowo", listOf(dani))
        val form = startGroup(hub, listOf("Dani Saputra"))

        // Next is tapped with nothing filled in; each later step fills only the part the last
        // message asked for, which fixes the order: photo, name, description.
        click(form.findViewById(R.id.buttonNext))
        waitUntil("the photo check") { screenTexts(form).contains("Mohon pilih gambar grup") }

        takePhoto(form) { click(form.findViewById(R.id.buttonAddPhoto)) }
        click(form.findViewById(R.id.buttonNext))
        waitUntil("the name check") { screenTexts(form).contains("Mohon masukkan nama grup") }

        type(form, R.id.inputName, "Tani Muda")
        click(form.findViewById(R.id.buttonNext))
        waitUntil("the description check") { screenTexts(form).contains("Mohon masukkan deskripsi grup") }

        type(form, R.id.inputDescription, "Petani muda")
        click(form.findViewById(R.id.buttonNext))
        val category = openNext(AddGroupCategoryActivity::class.java)
        waitUntil("the server's group categories") { screenTexts(category).contains("Komoditas") }
        // Next is tapped without picking a category, and the category message must then show.
        click(category.findViewById(R.id.buttonNext))
        waitUntil("the category check") { screenTexts(category).contains("Mohon pilih kategori grup") }
    }

    // Job 42: without a paid subscription a new group is not offered; the app asks to subscribe
    @Test
    fun creatingNeedsASubscription() {
        // The app lets the users with ids 1 to 3 make groups without a subscription: a user past them.
        val user = generateSequence { freshAccount(name = "Fajar Nugroho") }.first { it.id > 3 }
        val hub = openChatHub(logIn(user))
        click(hub.findViewById(R.id.buttonAdd))
        click(dialogShown().findViewById(R.id.buttonAddGroup))
        // The offer shows in a dialog, read through the dialog's own window.
        waitUntil("the subscription offer") { screenTexts(dialogShown().window!!.decorView).contains("Ingin Membuat Grup Komunitas?") }
        // generateSequence stops at the first null from nextStarted, so every start recorded is
        // drained and none may be the participant picker.
        assertTrue(generateSequence { nextStarted(1_000) }.none { it.component?.className == AddGroupParticipantActivity::class.java.name })
    }
}
