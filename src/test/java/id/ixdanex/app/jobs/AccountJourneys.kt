package id.ixdanex.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.module.profile.setting.SettingAccountActivity
import id.ixdanex.app.module.profile.setting.SettingActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.backend.MemoryStore
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/*
 * Steps that the account jobs (62–67) share: the home screen's Account tab, the settings screens,
 * the codes the message gateway delivers, and what a screen says in its snackbar or dialog.
 */

/** Opens the Account tab of [home] (the bottom bar's last slot); returns the tab's view. */
fun AppTest.accountTab(home: NewHomeRevampActivity): View {
    click(home.findViewById(R.id.layoutAccount))
    val tab = home.profileFragment as Fragment
    waitUntil("the Account tab") { tab.isResumed && tab.view?.isShown == true }
    return tab.requireView()
}

/** Account tab → the settings button → Pengaturan. */
fun AppTest.openSettings(home: NewHomeRevampActivity): SettingActivity {
    click(accountTab(home).findViewById(R.id.buttonSettingAccount))
    return openNext(SettingActivity::class.java)
}

/** Account tab → Pengaturan → Atur Akun. */
fun AppTest.openAccountSettings(home: NewHomeRevampActivity): SettingAccountActivity {
    click(openSettings(home).findViewById(R.id.buttonAccount))
    return openNext(SettingAccountActivity::class.java)
}

/** The last code that the message gateway delivered to [contact] (a phone number or an e-mail), as its owner reads it. */
fun AppTest.codeSentTo(contact: String): String {
    val message = backend.store().gatewayMessages().last { MemoryStore.sameContact(it.substringBefore(" <- "), contact) }
    return Regex("Kode verifikasi Anda: (\\d{4})").find(message)!!.groupValues[1]
}

/** Types [code] into the code boxes of [screen]. */
fun enterCode(screen: Activity, code: String) {
    (screen.findViewById<ViewGroup>(R.id.pinview).getChildAt(0) as EditText).setText(code)
}

/** What [screen] says in its snackbar or its dialog right now (empty if nothing). */
fun AppTest.messages(screen: Activity): List<String> {
    val shown = ArrayList<String>()
    val snackbar = screen.window.decorView.rootView
    shown.addAll(texts(snackbar).filter { it.isNotBlank() })
    val dialog = (screen as? BaseActivity)?.getDialog()
    if (dialog != null && dialog.isShowing) shown.addAll(texts(dialog.window!!.decorView))
    val latest = ShadowDialog.getLatestDialog()
    if (latest != null && latest.isShowing && latest !== dialog) shown.addAll(texts(latest.window!!.decorView))
    return shown
}

/**
 * Waits until [screen] says [text] (in a view, its snackbar or a dialog), then lets the snackbar's
 * ten seconds run out, so that the screen's next message shows at once.
 */
fun AppTest.waitForMessage(screen: Activity, text: String) {
    waitOn(screen, "\"$text\" on ${screen.javaClass.simpleName}") { messages(screen).any { it.contains(text) } }
    pass(10_500)
}

/** Hands what [child] closed with back to [parent], which started it for a result, as Android does. */
fun closeInto(child: Activity, parent: Activity) {
    check(child.isFinishing) { "${child.javaClass.simpleName} did not close" }
    shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
}

/** Waits until [done] holds; on timeout, says what [screen] shows. */
fun AppTest.waitOn(screen: Activity, what: String, done: () -> Boolean) {
    try {
        waitUntil(what, done = done)
    } catch (timedOut: AssertionError) {
        throw AssertionError("$what: ${screen.javaClass.simpleName} shows ${messages(screen)}; next screen: " +
            shadowOf(app).peekNextStartedActivity()?.component?.className, timedOut)
    }
}
