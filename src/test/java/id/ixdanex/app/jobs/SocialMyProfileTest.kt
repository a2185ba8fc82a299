/*
 * Tests the signed-in user's own profile through the UI. Each test seeds posts, threads or photos
 * over the API with a fresh account's token, then logs in. It walks to the profile either through
 * the Business hub's timeline or through the Account tab, and checks both the screen's text and
 * the backend store's rows. Each openNext call takes the activity that the previous tap started,
 * so the taps must come in the order a user would make them.
 */
package id.ixdanex.app.jobs

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.config.Constants
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.home.timeline.DetailMyProfileFragment
import id.ixdanex.app.module.home.timeline.TimelineActivity
import id.ixdanex.app.module.home.timeline.TimelineImageActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.profile.AccountDetailActivity
import id.ixdanex.app.module.profile.profile.UpdateProfilePhotoActivity
import me.toptas.fancyshowcase.FancyShowCaseView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * Extends SocialScreens, whose AppTest base is the receiver of tokenOf, postOf, threadOf, rowAt
 * and openFromBusiness.
 */
class SocialMyProfileTest : SocialScreens() {

    // Job 36: my public profile shows my posts and threads; I edit what it says about me. As a premium member, my
    // profile (Account tab → Profil Saya) explains my badge once: "Ok, Mengerti" closes the guide for good.
    @Test
    fun viewAndEditMyProfile() {
        // The name is later matched exactly, on the profile and in the edit form, so it must equal
        // those literals.
        val me = freshAccount(name = "Hendra Profil")
        paidSubscription(me)
        // The post and thread are seeded before logging in, so the first load of the profile
        // already includes them.
        postOf(me, "Kebun salak saya di Sleman")
        threadOf(me, "Tanya hama salak", "Daun menguning, kenapa?")
        val home = logIn(me)
        val timeline = openFromBusiness(home, "timeline", TimelineActivity::class.java)
        // Page index 3 is the fourth page of the timeline; the cast on the next line requires that
        // page to be a DetailMyProfileFragment.
        timeline.changePageFragment(3)
        val profile = timeline.profileFragment as DetailMyProfileFragment
        // The test waits on the seeded post's text so the profile's content has loaded before it
        // asserts the name and "1 Thread", which comes from the single seeded thread.
        waitUntil("my profile and posts") { texts(profile.requireView()).contains("Kebun salak saya di Sleman") }
        println("MYPROFILE ${texts(profile.requireView())}")
        assertTrue(texts(profile.requireView()).containsAll(listOf("Hendra Profil", "1 Thread")))

        click(profile.binding.buttonEditName)
        val form = openNext(UpdateProfilePhotoActivity::class.java)
        // The bio is edited only once the loaded name shows in the form, so the form's own details
        // are in place before the change.
        waitUntil("my details in the form") { form.findViewById<EditText>(R.id.inputName).text.toString() == "Hendra Profil" }
        form.findViewById<EditText>(R.id.inputBio).setText("Petani salak pondoh")
        click(form.findViewById(R.id.buttonSave))
        // This gives the save time to run before the form is checked for closing.
        pass(2000)
        println("FORM ${texts(form)}")
        waitUntil("the form closed") { form.isFinishing }
        // The profile fragment lives inside the timeline activity, so the closed form's result is
        // delivered to the timeline before the new description is awaited.
        handResultBack(form, timeline)
        waitUntil("the new description") { texts(profile.requireView()).contains("Petani salak pondoh") }
        // Reading the stored "about" column proves the bio reached the server, not only the view.
        assertEquals("Petani salak pondoh", backend.store().table("user").get(me.id)["about"])

        // The second half reaches the profile another way: the Account tab's row opens
        // AccountDetailActivity, whose pager fragment holds the row that opens
        // DetailMyProfileActivity.
        click(accountTab(home).findViewById(R.id.layoutMyAccount))
        val account = openNext(AccountDetailActivity::class.java)
        // profileRow is kept so the same row can be tapped a second time below.
        val profileRow = (account.binding.viewPager.adapter as AccountDetailActivity.MyPagerAdapter).myAccountFragment!!.requireView().findViewById<android.view.View>(R.id.mainLayout)
        click(profileRow)
        val myProfile = openNext(DetailMyProfileActivity::class.java)
        waitUntil("the badge's guide") { texts(myProfile).contains("Merupakan member akun Premium") }
        click(myProfile.findViewById(R.id.buttonUnderstand))
        // Once the button is pressed, the showcase guide must no longer be visible on that
        // activity.
        assertFalse(FancyShowCaseView.isVisible(myProfile))
        // Reopening the profile from the same row checks that the dismissed guide stays dismissed.
        click(profileRow)
        val again = openNext(DetailMyProfileActivity::class.java)
        // Waiting for the badge ensures the screen has reached the point where the guide would
        // appear.
        waitUntil("the badge") { again.findViewById<android.view.View>(R.id.layoutBadgeUser).isShown }
        // Three more seconds pass, so a delayed guide would have had time to show before it is
        // checked absent.
        pass(3_000)
        assertFalse(FancyShowCaseView.isVisible(again))
    }

    // Job 36: my profile's thread tab shows my later threads as I scroll down to them, under the first page, and a
    // thread of the later page takes my vote as the first page's do.
    @Test
    fun myThreadsPageOnAndTakeVotes() {
        val me = freshAccount(name = "Rudi Banyak Catatan")
        // 21 threads are more than the first page holds, so the oldest ones load only after
        // scrolling down.
        for (i in 1..21) threadOf(me, "Catatan kebun $i", "Isi catatan $i")
        val home = logIn(me)
        click(accountTab(home).findViewById(R.id.layoutMyAccount))
        val account = openNext(AccountDetailActivity::class.java)
        click((account.binding.viewPager.adapter as AccountDetailActivity.MyPagerAdapter).myAccountFragment!!.requireView().findViewById(R.id.mainLayout))
        val profile = openNext(DetailMyProfileActivity::class.java)
        waitUntil("my profile") { texts(profile).contains("Rudi Banyak Catatan") }
        // Each kind of content fills the list's width: swipe through to the last (Foto), then back to Thread.
        val kinds = profile.binding.revListContentCategory
        // The scroll is repeated inside the wait until position 2 has a view holder, because a
        // single scroll may run before the list is measured.
        waitUntil("the Foto tab laid out") { kinds.scrollToPosition(2); kinds.findViewHolderForAdapterPosition(2) != null }
        // Position 1 is the Thread tab; the text assertion below guards that order.
        val threadTab = rowAt(profile.binding.revListContentCategory, 1)
        assertTrue(texts(threadTab).contains("Thread"))
        click(threadTab)
        // The list is newest first, so thread 21 heads the first page.
        waitUntil("the first page of my threads") { texts(profile).contains("Catatan kebun 21") }
        val scroll = profile.binding.nestedScrollView
        // Scrolling the nested scroll view to its child's full height reaches the bottom, which
        // brings in the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        waitUntil("my oldest thread") { texts(profile).contains("Catatan kebun 1") }
        // The adapter must hold all 21 titles newest first (21 down to 1), with no gaps or repeats
        // from the second load.
        assertEquals((21 downTo 1).map { "Catatan kebun $it" }, profile.adapter_thread.adapterItems.map { it.title })

        // The store is looked up by title to get the oldest thread's numeric id, so its vote can
        // be matched by thread_id.
        val oldest = (backend.store().table("thread").first { it["title"] == "Catatan kebun 1" }!!["id"] as Number).toLong()
        // Position 20 is the last row, the oldest thread, which arrived with the second page.
        click(rowAt(profile.binding.revListThread!!, 20).findViewById(R.id.layoutLike))
        // Exactly one vote row for that thread shows that a later-page item sends its vote like
        // the first page's items.
        waitUntil("my vote kept") { backend.store().table("thread_vote").where { (it["thread_id"] as Number).toLong() == oldest }.size == 1 }
    }

    // Job 36: my profile's Foto tab shows my earlier photos as I scroll down to them, and a photo of the later page
    // opens with its options, as the first page's do: sharing it shares that photo's link.
    @Test
    fun myPhotosPageOnAndOpenWithOptions() {
        val me = freshAccount(name = "Sari Banyak Foto")
        // The token is taken once and reused for all 22 uploads.
        val token = tokenOf(me)
        for (i in 1..22) {
            val picture = java.io.ByteArrayOutputStream()
            // Each image is 40 + i pixels wide (41 to 62), so the 22 uploads are all different
            // pictures.
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(40 + i, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", picture)
            // The JPEG bytes are sent as Base64 text along with their extension.
            callApi("PUT", "user/profile/photo", mapOf("src" to java.util.Base64.getEncoder().encodeToString(picture.toByteArray()), "extension" to ".jpg"), token)
        }
        val home = logIn(me)
        click(accountTab(home).findViewById(R.id.layoutMyAccount))
        val account = openNext(AccountDetailActivity::class.java)
        click((account.binding.viewPager.adapter as AccountDetailActivity.MyPagerAdapter).myAccountFragment!!.requireView().findViewById(R.id.mainLayout))
        val profile = openNext(DetailMyProfileActivity::class.java)
        waitUntil("my profile") { texts(profile).contains("Sari Banyak Foto") }
        // Each kind of content fills the list's width: swipe through the Thread tab to the last (Foto).
        val kinds = profile.binding.revListContentCategory
        // Scrolling to the Thread tab first brings the Foto tab, at index 2, near enough for rowAt
        // to lay it out.
        waitUntil("the Thread tab laid out") { kinds.scrollToPosition(1); kinds.findViewHolderForAdapterPosition(1) != null }
        val photoTab = rowAt(kinds, 2)
        assertTrue(texts(photoTab).contains("Foto"))
        click(photoTab)
        // The first page shows 20 of the 22 photos; the other 2 appear only after scrolling down.
        waitUntil("the first page of my photos") { profile.adapter_photo.adapterItemCount == 20 }
        val scroll = profile.binding.nestedScrollView
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        waitUntil("my oldest photo") { profile.adapter_photo.adapterItemCount == 22 }

        // Index 21 is the last of the 22, the oldest photo, which came with the later page.
        val oldest = rowAt(profile.binding.revListPhoto!!, 21)
        // The test waits until the photo's drawable is set, so the image is bound before it is
        // opened.
        waitUntil("my oldest photo shown") { oldest.findViewById<ImageView>(R.id.photo).drawable != null }
        click(oldest)
        val image = openNext(TimelineImageActivity::class.java)
        click(image.binding.buttonMoreOption)
        // If no dialog or list is present, the test fails with a readable message instead of a
        // null pointer.
        val options = ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.revListData) ?: throw AssertionError("the photo offers no options")
        // Row 1 of the options list is taken as the share entry.
        click(rowAt(options, 1))
        // The started intent is a chooser; the actual share intent travels inside it as
        // EXTRA_INTENT.
        val shared = nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text must be IMG_URL followed by the path of adapter item 21, the same photo
        // that was opened.
        assertEquals(Constants.IMG_URL + profile.adapter_photo.adapterItems[21].photo, shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
