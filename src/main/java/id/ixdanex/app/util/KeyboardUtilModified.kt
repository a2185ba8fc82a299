/*
 * Pads a content view by the window's hidden height once that height grows by more than 100 dp
 * over the first value measured, and removes the padding otherwise. The listener is attached in
 * init, so it runs on each decor-view layout pass from construction on. initialDpDiff holds the
 * baseline that all later passes compare against.
 */
package id.ixdanex.app.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

class KeyboardUtilModified(act: Activity, private val contentView: View) {

    private var decorView: View = act.getWindow().decorView

    // Height difference (dp) seen on the first layout pass; -1 until measured
    var initialDpDiff = -1

    fun enable() {
        decorView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    fun disable() {
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    var onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        decorView.getWindowVisibleDisplayFrame(r)
        // Hidden height is the root view's height minus the visible frame's height, converted to
        // dp on the next line.
        val contentHeighPX = decorView.rootView.height - (r.bottom - r.top)
        val contentHeight = Util.convertPxToDp(contentHeighPX, act)
        Log.e(TAG, " => 1 : " + contentHeight)
        Log.e(TAG, " => 1x : " + decorView.rootView.height)
        Log.e(TAG, " => 2 : " + r.bottom)
        Log.e(TAG, " => 3 : " + r.top)
        if (initialDpDiff == -1) initialDpDiff = contentHeight
        Log.e(TAG, " => 3x : " + initialDpDiff)

        // Example: with a baseline of 80 dp and a later pass of 580 dp, the difference 500 exceeds
        // 100, so padding is set to the full 580 dp converted to pixels, not the 500 dp
        // difference.
        if (contentHeight - initialDpDiff > 100) {
            Log.e(TAG, " => 4 : " + (contentHeight - initialDpDiff))
            if (0 == contentView.paddingBottom)
                contentView.setPadding(0, 0, 0, Util.convertDpToPx(contentHeight, act))
        } else {
            Log.e(TAG, " => 5 : " + (contentHeight - initialDpDiff))
            if (0 != contentView.paddingBottom)
                contentView.setPadding(0, 0, 0, 0)
        }
    }

    init {
        decorView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    companion object {

        private const val TAG = "KeyboardUtil"

        @JvmOverloads
        fun hideKeyboard(act: Activity?) {
            if (act != null && act.currentFocus != null) {
                val imm = act.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(act.currentFocus!!.windowToken, 0)
            }
        }
    }
}
