/*
 * Pads the bottom of a content view while the window's visible frame ends above the display
 * height, and clears that padding once they match again. enable() and disable() attach and detach
 * one shared layout listener on the activity's decor view. Each layout pass sets or clears the
 * padding and records the outcome in isShow, which isKeyboardShow() reports. Log calls go through
 * this package's Log wrapper.
 */
package id.ixdanex.app.util

import android.app.Activity
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

class KeyboardUtil(act: Activity, private val contentView: View) {

    private var decorView: View = act.getWindow().decorView
    /**
     * Starts false; set true on every pass where the frame bottom differs from the display height,
     * and false only when padding is cleared.
     */
    private var isShow = false

    fun enable() {
        decorView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    fun disable() {
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    /**
     * Example: a display height of 2000 px and a frame bottom of 1200 px give condition -800 and
     * diff 800, so the view gets 800 px of bottom padding. When bottom returns to 2000, condition
     * is 0 and the second branch resets the padding.
     */
    var onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)

        val height = decorView.context.resources.displayMetrics.heightPixels
        val condition = rect.bottom - height
        val bottom = rect.bottom
        Log.e("Ixdanex", " => height : " + height)
        Log.e("Ixdanex", " => bottom : " + bottom)

        when {
            0 != condition -> {
                Log.e("Ixdanex", " => Condition : " + condition)
                val diff = height - bottom
                Log.e("Ixdanex", " => Diff : " + diff)
                // With a non-zero condition, padding is applied once; an already padded view keeps
                // its padding on later layout passes.
                if (0 == contentView.paddingBottom) {
                    Log.e("Ixdanex", " => paddingBottom 1 : " + contentView.paddingBottom + " => " + Util.getNavigationBarSize(act) + " => " + Util.getStatusBarHeight(act))
                    getRealHeight()
                    // When Util.getNavigationBarSize returns 0, Util.getStatusBarHeight is added
                    // on top of diff.
                    if(0 != Util.getNavigationBarSize(act)){
                        contentView.setPadding(0, 0, 0, diff)
                    }else{
                        contentView.setPadding(0, 0, 0, diff + Util.getStatusBarHeight(act))
                    }
                    isShow = true
                } else {
                    Log.e("Ixdanex", " => paddingBottom 2 : " + contentView.paddingBottom)
                    isShow = true
                }
            }
            // Reached only when the frame bottom equals the display height but padding is still
            // set from an earlier pass.
            0 != contentView.paddingBottom -> {
                Log.e("Ixdanex", " => paddingBottom 3 : " + contentView.paddingBottom)
                contentView.setPadding(0, 0, 0, 0)
                isShow = false
            }
            else -> Log.e("Ixdanex", " => paddingBottom 4 : " + contentView.paddingBottom)
        }
    }

    fun isKeyboardShow(): Boolean = isShow

    fun getRealHeight() {
        val realWidth = Resources.getSystem().getDisplayMetrics().widthPixels
        val realHeight = Resources.getSystem().getDisplayMetrics().heightPixels
        Log.e("Ixdanex", " => paddingBottom 1 : " + realWidth + " => " + realHeight)
    }

    companion object {
        @JvmOverloads
        fun hideKeyboard(act: Activity?) {
            // Does nothing when the activity is null or no view has focus.
            if (act != null && act.currentFocus != null) {
                val inputMethodManager = act.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(act.currentFocus!!.windowToken, 0)
            }
        }
    }

}
