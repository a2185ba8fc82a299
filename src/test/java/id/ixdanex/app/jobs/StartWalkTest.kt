package id.ixdanex.app.jobs

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.freshAccount
import id.ixdanex.app.module.login.LoginActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.welcome.WelcomeActivity
import id.ixdanex.app.type
import org.junit.Test

/** The way in from the first screen, on a 360×740 dp phone: each control it shows can be touched. */
class StartWalkTest : AppTest() {

    /** The view that a finger at [x], [y] of the window lands on: the topmost clickable one there. */
    private fun touched(view: View, x: Int, y: Int): View? {
        if (!view.isShown) return null
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        if (x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
        if (view is ViewGroup) {
            val children = (0 until view.childCount).map { view.getChildAt(it) }.withIndex()
                .sortedWith(compareBy({ it.value.z }, { it.index })).reversed()
            for (child in children) touched(child.value, x, y)?.let { return it }
        }
        return if (view.isClickable) view else null
    }

    private fun name(view: View) =
        view.javaClass.simpleName + " " + runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")

    private fun scrolls(view: View): Boolean {
        var around = view.parent as? View
        while (around != null) {
            if (around.canScrollVertically(1) || around.canScrollVertically(-1) ||
                around.canScrollHorizontally(1) || around.canScrollHorizontally(-1)) return true
            around = around.parent as? View
        }
        return false
    }

    /**
     * Checks each control that [screen] shows, and the first row of each list: it has room, lies on the
     * screen and shows a word or a picture, and a finger on its middle reaches it. A screen fills its
     * controls from the server's replies, so it gets time for that first.
     */
    private fun checkControls(screen: Activity) {
        runCatching { waitUntil("the controls to fill") { runCatching { checkFilledControls(screen) }.isSuccess } }
        checkFilledControls(screen)
    }

    private fun checkFilledControls(screen: Activity) {
        val root = screen.window.decorView
        fun walk(view: View) {
            // the intro's dots are pictures drawn as backgrounds, which checkTappable doesn't count
            if (!view.isShown || view is WormDotsIndicator) return
            if (view.hasOnClickListeners()) {
                checkTappable(view)
                // a finger scrolls a list or page until the control shows, then touches its middle
                view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
                val at = IntArray(2).also { view.getLocationInWindow(it) }
                val x = at[0] + view.width / 2
                val y = at[1] + view.height / 2
                if (!scrolls(view) || (y in 0 until root.height && x in 0 until root.width)) {
                    var hit = touched(root, x, y)
                    while (hit != null && hit !== view) hit = hit.parent as? View
                    check(hit === view) {
                        "a touch on ${name(view)} on ${screen.javaClass.simpleName} lands on ${touched(root, x, y)?.let { name(it) }}"
                    }
                }
            }
            if (view is RecyclerView) {
                if (view.childCount > 0) walk(view.getChildAt(0))
            } else if (view is ViewGroup) {
                for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
        }
        walk(root)
    }

    @Test
    fun eachControlOnTheWayInCanBeTouched() {
        val account = freshAccount()
        launchApp()
        val welcome = openNext(WelcomeActivity::class.java)
        waitUntil("the server's word on skipping") { welcome.findViewById<View>(R.id.buttonSkip).isShown }
        while (!welcome.findViewById<View>(R.id.layoutRegister).isShown) {
            checkControls(welcome)
            click(welcome.findViewById(R.id.buttonNext))
        }
        checkControls(welcome)
        click(welcome.findViewById(R.id.buttonLogin))
        val login = openNext(LoginActivity::class.java)
        checkControls(login)
        type(login, R.id.inputUsername, account.phone)
        type(login, R.id.inputPassword, account.password)
        click(login.findViewById(R.id.buttonLogin))
        val home = openNext(NewHomeRevampActivity::class.java)
        for (tab in listOf(R.id.layoutHome, R.id.layoutMessage, R.id.layoutTransaction, R.id.layoutNotification, R.id.layoutAccount)) {
            click(home.findViewById(tab))
            checkControls(home)
        }
    }
}
