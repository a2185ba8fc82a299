/*
 * Pads a root view's bottom by the estimated on-screen keyboard height on every global layout
 * pass. It reads the gesture indicator height from a shared Ref holder each time, and any
 * exception leaves the padding unchanged.
 */
package id.ixdanex.app.module.home.demand

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

class KeyboardHeightListener(
    private val rootLayout: View,
    private val gestureIndicatorHeight: Ref.IntRef
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        try {
            val rect = Rect()
            rootLayout.getWindowVisibleDisplayFrame(rect)
            val screenHeight = rootLayout.rootView.height
            // This is the root view height minus the visible frame's bottom, so 2000 minus 1200
            // gives 800.
            val keyboardHeight = screenHeight - rect.bottom

            val isKeyboardVisible = keyboardHeight > 100
            if (isKeyboardVisible) {
                rootLayout.setPadding(0, 0, 0, keyboardHeight - gestureIndicatorHeight.element)
            } else {
                rootLayout.setPadding(0, 0, 0, 0)
            }
        } catch (e: Exception) {
        }
    }
}
