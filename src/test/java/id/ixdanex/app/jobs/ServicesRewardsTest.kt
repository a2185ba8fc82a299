package id.ixdanex.app.jobs

import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.profile.referral.MyQRActivity
import id.ixdanex.app.module.profile.referral.MyReferralCodeActivity
import id.ixdanex.app.module.profile.referral.ReferralCodeActivity
import id.ixdanex.app.module.profile.referral.ReferralJoinedActivity
import org.junit.Test

/** Referral codes, from the Account tab. */
class ServicesRewardsTest : ServicesScreens() {

    /** Opens the Account tab of [home]; returns the tab's view. */
    private fun openAccountTab(home: id.ixdanex.app.module.revamp.NewHomeRevampActivity): android.view.View {
        click(home.findViewById(R.id.layoutAccount))
        waitUntil("the Account tab") { home.profileFragment?.view?.isShown == true }
        return home.profileFragment!!.requireView()
    }

    @Test
    fun useReferralCode() { // job 59
        val friend = freshAccount(name = "Sahabat Pengundang")
        val me = freshAccount()
        // A member joins with my code (my username).
        val member = freshAccount(name = "Anggota Bergabung")
        callApi("POST", "user/referral", mapOf("code" to me.username), sessionFor(member))
        val home = logIn(me)
        click(openAccountTab(home).findViewById(R.id.buttonReferralCode))
        val referral = openNext(ReferralCodeActivity::class.java)
        // The code a friend shares is their username (My referral code shows it so).
        referral.binding.inputCode.setText(friend.username)
        click(referral.binding.buttonJoin)
        waitForTexts(referral, "Kode referral berhasil dipakai")
        pass(1_000)
        waitForTexts(referral, "Sahabat Pengundang")

        click(referral.binding.buttonSeeMyReferralCode)
        val mine = openNext(MyReferralCodeActivity::class.java)
        waitForTexts(mine, me.username)
        // The members who joined with my code.
        click(mine.binding.layoutReferralJoined)
        waitForTexts(openNext(ReferralJoinedActivity::class.java), "Anggota Bergabung")
        // My QR code: the server's picture of my code, under my username.
        click(mine.binding.buttonQR)
        val qr = openNext(MyQRActivity::class.java)
        waitUntil("my QR code") { qr.binding.qrImage.drawable != null }
    }

    @Test
    fun referralCodeChecks() { // job 59: an empty code, an unknown code
        val home = logIn(freshAccount())
        click(openAccountTab(home).findViewById(R.id.buttonReferralCode))
        val referral = openNext(ReferralCodeActivity::class.java)
        click(referral.binding.buttonJoin)
        waitForTexts(referral, referral.getString(R.string.text_hint_input_referral_code))
        referral.binding.inputCode.setText("BUKANKODE")
        click(referral.binding.buttonJoin)
        waitForTexts(referral, "Kode referral tidak valid")
    }
}
