package id.ixdanex.app.jobs

import android.app.Instrumentation
import id.ixdanex.app.Account
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.animation.AnimationActivity
import id.ixdanex.app.module.profile.AccountDetailActivity
import id.ixdanex.app.module.profile.point.PointActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** Points and the daily check-in, from the Account tab. */
class ServicesPointsTest : ServicesScreens() {

    /** From the app's start, [account] logs in and opens My points (Account tab → my account → points). */
    private fun openPoints(account: Account): PointActivity {
        val home = logIn(account)
        click(home.findViewById(R.id.layoutAccount))
        waitUntil("the Account tab") { home.profileFragment?.view?.isShown == true }
        click(home.profileFragment!!.requireView().findViewById(R.id.layoutMyAccount))
        val overview = openNext(AccountDetailActivity::class.java)
        waitUntil("my points") { overview.findViewById<android.view.View>(R.id.poinLayout)?.isShown == true }
        click(overview.findViewById(R.id.poinLayout))
        return openNext(PointActivity::class.java)
    }

    /** The check-in screen, started from [points], once its pictures are loaded and the egg waits for a tap. */
    private fun openCheckIn(points: PointActivity): AnimationActivity {
        waitUntil("the daily check-in") { points.isAbleCheckIn }
        click(points.binding.buttonCheckIn)
        val checkIn = openNext(AnimationActivity::class.java)
        waitUntil("the check-in's pictures") {
            checkIn.binding.imageEgg2.isShown && !checkIn.binding.imagePeople.isShown && checkIn.dialog?.isShowing != true
        }
        return checkIn
    }

    /** The check-ins of [account] the server holds. */
    private fun checkInsOf(account: Account) =
        backend.store().table("checkin").where { (it["user_id"] as Number).toLong() == account.id }

    @Test
    fun checkInDaily() { // job 60
        val me = freshAccount()
        // A friend joins with my code: the server credits me 100 points.
        val friend = freshAccount(name = "Teman Bergabung")
        callApi("POST", "user/referral", mapOf("code" to me.username), sessionFor(friend))
        val points = openPoints(me)
        waitForTexts(points, "+100 Poin", "Referral ${friend.username}")

        val checkIn = openCheckIn(points)
        click(checkIn.binding.imageEgg2)
        waitUntil("the points earned") { checkIn.binding.layoutCoin.isShown && checkIn.isPointClaimed }
        val earned = checkInsOf(me).single()["point"].toString()
        assertEquals(earned, checkIn.binding.point.text.toString())

        checkIn.onBackPressed()
        Instrumentation().callActivityOnResume(points)
        waitForTexts(points, "+$earned Poin", "Absen harian", "+100 Poin", "Sudah Check-in", "Check-in lagi besok")
        // Checked in today: the button opens no second check-in.
        click(points.binding.buttonCheckIn)
        assertNull(nextStarted(3_000))
        assertEquals(1, checkInsOf(me).size)
    }

    @Test
    fun checkInOncePerDay() { // job 60: checked in elsewhere while the check-in was open here
        val me = freshAccount()
        val points = openPoints(me)
        val checkIn = openCheckIn(points)
        callApi("GET", "user/checkin", null, IxdanexApplication.getInstance(app).token!!.data)

        click(checkIn.binding.imageEgg2)
        waitForTexts(checkIn, "Anda sudah absen hari ini")
        assertFalse(checkIn.isPointClaimed)
        assertFalse(checkIn.binding.layoutCoin.isShown)
        assertEquals(1, checkInsOf(me).size)
    }
}
