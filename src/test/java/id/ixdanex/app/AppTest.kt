package id.ixdanex.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import id.ixdanex.backend.BackendStandIn
import id.ixdanex.backend.TestBackend
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Base of the app's tests: the app runs under Robolectric against the backend stand-in, and a test
 * drives it as a user would, from the launcher on.
 */
@RunWith(AppTestRunner::class)
abstract class AppTest {

    val backend: BackendStandIn get() = TestBackend.instance

    /**
     * Forgets what the libraries keep in statics from one test to the next in the one JVM:
     * FileProvider's folders (each test has folders of its own) and Material's snackbar queue (a
     * snackbar left by one test would hold back the next one's).
     */
    @Before
    fun forgetLibraryStatics() {
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        forgetSnackbarQueue()
    }

    private fun forgetSnackbarQueue() {
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    /**
     * Starts the Facebook SDK as Android does with the app's process, through the content provider
     * that the manifest declares for it: Robolectric starts no provider by itself.
     */
    @Before
    fun startFacebookSdk() {
        val provider = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS)
            .providers.first { it.name == com.facebook.internal.FacebookInitProvider::class.java.name }
        Robolectric.buildContentProvider(com.facebook.internal.FacebookInitProvider::class.java).create(provider)
    }

    val app: IxdanexApplication get() = RuntimeEnvironment.getApplication() as IxdanexApplication

    /**
     * Runs the main looper until [done] holds, letting the stand-in answer in between and the
     * screens' timers run (the looper's clock moves on 100 ms each round). It gives up once
     * [timeoutMs] has passed both in real time and on the looper's clock, so that a slow machine
     * still lets the screens' own timers (a snackbar's ten seconds) run out.
     */
    fun waitUntil(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        val clockEnd = SystemClock.uptimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end && SystemClock.uptimeMillis() > clockEnd) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** Lets [ms] of the looper's clock pass, running what falls due. */
    fun pass(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Opens [activityClass] as Android would: created, started, resumed and visible. */
    fun <T : Activity> open(activityClass: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(activityClass, intent).setup().get()

    /** The intent of the next screen that any screen started, or null if none did within [timeoutMs]. */
    fun nextStarted(timeoutMs: Long = 20_000): Intent? {
        var next: Intent? = null
        try {
            waitUntil("a screen to open another", timeoutMs) {
                next = shadowOf(app).nextStartedActivity
                next != null
            }
        } catch (timedOut: AssertionError) {
            return null
        }
        return next
    }

    /** Waits for the next screen that is started, and opens it. */
    fun openNext(timeoutMs: Long = 20_000): Activity {
        val next = nextStarted(timeoutMs) ?: throw AssertionError("no screen was opened")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(next.component!!.className) as Class<Activity>
        return open(cls, next)
    }

    /** Waits until a screen of [expected] is started (following the screens in between), and opens it. */
    fun <T : Activity> openNext(expected: Class<T>, timeoutMs: Long = 20_000): T {
        while (true) {
            val screen = openNext(timeoutMs)
            if (expected.isInstance(screen)) return expected.cast(screen)
        }
    }

    /** Starts the app from its launcher activity, as the home screen's icon does. */
    fun launchApp(): Activity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<Activity>
        return open(cls, launch)
    }

    /** Starts the app and follows the screens it opens by itself until one stays. */
    fun launchAppAndSettle(quietMs: Long = 5_000): Activity {
        var screen = launchApp()
        while (true) {
            val next = nextStarted(quietMs) ?: return screen
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<Activity>
            screen = open(cls, next)
        }
    }

    /**
     * Clicks [view] as a finger would, then lets a second pass (the app ignores double taps). The
     * snackbar queue starts afresh: one that an earlier tap showed stays until its time is up, but
     * doesn't hold back the one this tap shows.
     */
    fun click(view: View) {
        checkTappable(view)
        forgetSnackbarQueue()
        check(view.performClick()) { "nothing handles a click on ${view.javaClass.simpleName}" }
        pass(1_100)
    }

    /**
     * Checks that a user could tap [view]: it is shown, it and each view around it have width and
     * height, it lies inside its window or in a list or scroll view that reaches it, and it shows a
     * word or a picture.
     */
    fun checkTappable(view: View) {
        val name = "${view.javaClass.simpleName} ${idName(view)} on ${view.rootView.javaClass.simpleName}"
        check(view.isShown) { "$name is not shown" }
        var scrolls = false
        var around: View? = view
        while (around != null) {
            check(around.width > 0 && around.height > 0) { "$name has no room: ${around.javaClass.simpleName} ${idName(around)} is ${around.width}×${around.height}" }
            if (around !== view && (around.canScrollVertically(1) || around.canScrollVertically(-1) ||
                    around.canScrollHorizontally(1) || around.canScrollHorizontally(-1))) scrolls = true
            around = around.parent as? View
        }
        check(view.getGlobalVisibleRect(android.graphics.Rect()) || scrolls) { "$name lies outside its window" }
        check(showsWordOrPicture(view)) { "$name shows no word or picture" }
    }

    private fun idName(view: View): String =
        if (view.id == View.NO_ID) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")

    private fun showsWordOrPicture(view: View): Boolean {
        if (!view.isShown || view.width <= 0 || view.height <= 0) return false
        if (view is TextView && (view.text.isNotBlank() || view.hint?.isNotBlank() == true ||
                view.compoundDrawables.any { it != null })) return true
        if (view is android.widget.ImageView && view.drawable != null) return true
        if (view is android.widget.CompoundButton) return true
        if (view is ViewGroup) for (i in 0 until view.childCount) if (showsWordOrPicture(view.getChildAt(i))) return true
        return false
    }

    /** Whether [view] is shown with room on screen: it and each view around it have width and height. */
    fun hasRoom(view: View): Boolean {
        var around: View? = view
        while (around != null) {
            if (around.width <= 0 || around.height <= 0) return false
            around = around.parent as? View
        }
        return view.isShown
    }

    /** The texts that [activity] shows, top to bottom. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(root: View): List<String> {
        val found = ArrayList<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank() && hasRoom(view)) found.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }
}
