/*
 * Show listener that makes a bottom sheet dialog open fully expanded rather than at its default
 * peek height.
 */
package id.ixdanex.app.module.home.forum

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.ixdanex.app.R

class ReplyCommentShowListener : DialogInterface.OnShowListener {
    @SuppressLint("WrongViewCast")
    override fun onShow(dialog: DialogInterface?) {
        // The dialog must be a BottomSheetDialog that contains the design_bottom_sheet view,
        // because otherwise the cast or the !! throws.
        val bottomSheetDialog =
            dialog as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)!! as FrameLayout
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
