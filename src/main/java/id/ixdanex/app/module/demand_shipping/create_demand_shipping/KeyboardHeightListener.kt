/*
 * On each layout pass, measures the gap between the root view's bottom and the visible window
 * frame. It records that gap in the shared reference and pads the layout's bottom to lift content
 * clear of the keyboard.
 */
package id.ixdanex.app.module.demand_shipping.create_demand_shipping

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import id.ixdanex.app.util.Util

import kotlin.jvm.internal.Ref

class KeyboardHeightListener(
    private val rootLayout: View,
    private val previousHeightDifference: Ref.IntRef,
    private val context: Context
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val r = Rect()
        rootLayout.getWindowVisibleDisplayFrame(r)
        val heightDiff = rootLayout.rootView.height - r.bottom
        // Stored before the threshold test, so the reference holds the latest gap even when it is
        // small.
        previousHeightDifference.element = heightDiff
        val twelveDp = Util.convertDpToPx(12, context)

        // A large gap below the visible frame means the soft keyboard is showing
        if (heightDiff > 100) {
            // For example, a gap of 700 and a converted value of 36 give a bottom padding of 664.
            rootLayout.setPadding(0, 0, 0, heightDiff-twelveDp)
        } else {
            // A gap of 100 or less resets the padding to zero.
            rootLayout.setPadding(0, 0, 0, 0)
        }
    }
}
