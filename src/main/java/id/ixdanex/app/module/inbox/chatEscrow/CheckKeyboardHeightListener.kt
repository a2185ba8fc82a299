/*
 * Pads a root view's bottom so content clears the soft keyboard, and stores each measured gap in a
 * shared int ref.
 */
package id.ixdanex.app.module.inbox.chatEscrow

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import id.ixdanex.app.util.Util
import kotlin.jvm.internal.Ref

class CheckKeyboardHeightListener(
    private val rootLayout: View,
    private val previousHeightDiffrence: Ref.IntRef,
    private val context: Context
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {

        val r = Rect()
        rootLayout.getWindowVisibleDisplayFrame(r)
        val screenHeight =  rootLayout.rootView.height
        // E.g. root height 2000 and visible bottom 1200 give a gap of 800.
        val heightDifference = screenHeight - r.bottom

        // A gap of more than 100px below the visible frame means the soft keyboard is shown
        if (heightDifference > 100){
            // Half the status bar height is subtracted: a gap of 800 with a 60 status bar gives
            // padding of 770.
            rootLayout.setPadding(0,0,0,heightDifference - (Util.getStatusBarHeight(context)/2))
        }
        else{
            rootLayout.setPadding(0,0,0,0)
        }

        previousHeightDiffrence.element = heightDifference
    }
}
