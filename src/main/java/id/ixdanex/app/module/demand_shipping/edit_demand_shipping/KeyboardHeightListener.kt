/*
 * On each global layout pass, this measures how far the root view extends below the visible window
 * frame. That gap is taken as the keyboard height, and the layout's bottom padding follows it,
 * less 12dp. The latest gap is written to a shared IntRef.
 */
package id.ixdanex.app.module.demand_shipping.edit_demand_shipping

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
): ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val r = Rect()
        rootLayout.getWindowVisibleDisplayFrame(r)
        // Example: a 2000 px root with the frame bottom at 1200 gives 800. At density 3, 12dp is
        // 36 px, so the padding becomes 764.
        val heightDifference = rootLayout.rootView.height - r.bottom

        val oldHeight = previousHeightDifference.element
        previousHeightDifference.element = heightDifference

        val jump = Util.convertDpToPx(12, context)

        // pad the layout above the keyboard while it is shown
        if (heightDifference > 100) {
            rootLayout.setPadding(0, 0, 0, heightDifference - jump)
        } else {
            // A small or zero gap clears any padding left from an earlier pass.
            rootLayout.setPadding(0, 0, 0, 0)
        }
    }
}
