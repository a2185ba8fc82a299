/*
 * Each time the layout changes, pads the root view's bottom by the keyboard height, less the
 * gesture indicator height, so content stays above the keyboard.
 */
package id.ixdanex.app.module.home.demand

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

class CheckKeyboardHeightListener(
    private val rootLayout: View,
    private val gestureIndicatorHeight: Ref.IntRef
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        try {
            val rtLayout = Rect()
            rootLayout.getWindowVisibleDisplayFrame(rtLayout)

            val screenHeight = rootLayout.rootView.height
            val keypadHeight = screenHeight - rtLayout.bottom

            // A gap of 100 px or less counts as no keyboard, so a 40 px bottom area resets the
            // padding to zero.
            if (keypadHeight > 100) {
                rootLayout.setPadding(0, 0, 0, keypadHeight - gestureIndicatorHeight.element)
            } else {
                rootLayout.setPadding(0, 0, 0, 0)
            }
        } catch (e: Exception) {}
    }


}
