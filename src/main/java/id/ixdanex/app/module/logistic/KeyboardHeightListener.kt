/*
 * Pads the bottom of a root view by the height of whatever covers the lower part of the screen, so
 * content stays above it. It reruns on each global layout pass and records the latest difference
 * in the shared IntRef.
 */
package id.ixdanex.app.module.logistic

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import id.ixdanex.app.util.Util

import kotlin.jvm.internal.Ref

internal class KeyboardHeightListener(
    private val rootLayout: View,
    private val previousHeightDifference: Ref.IntRef,
    private val context: Context
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val rect = Rect()
        rootLayout.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rootLayout.rootView.height
        val heightDifference = screenHeight - rect.bottom
        val previousDifference = previousHeightDifference.element
        previousHeightDifference.element = heightDifference
        // a difference above 100px is taken as an open soft keyboard
        if (heightDifference > 100) {
            val statusBar = Util.getStatusBarHeight(context)
            // The status bar height is halved before it is subtracted: with a difference of 800
            // and a 60px bar, the padding is 770.
            rootLayout.setPadding(0, 0, 0, heightDifference - statusBar / 2)
        } else {
            rootLayout.setPadding(0, 0, 0, 0)
        }
    }
}
