/*
 * Opens a bottom sheet dialog fully expanded when it is shown, and dismisses the whole dialog once
 * the sheet is dragged to hidden or collapsed.
 */
package id.ixdanex.app.module.home.timeline

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.ixdanex.app.R

class ReportSheetOnShowListener : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        val bd = dialog as BottomSheetDialog

        // The cast and the non-null assertion throw if the dialog is not a BottomSheetDialog or
        // has no design_bottom_sheet frame.
        val bottomSheet = bd.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        bottomSheet.parent.parent.requestLayout()
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Collapsed also closes the dialog, so a sheet dragged down to its peek height is
                // dismissed instead of staying open.
                if(newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bd.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

}
