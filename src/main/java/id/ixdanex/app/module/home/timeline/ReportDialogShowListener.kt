/*
 * When a bottom sheet dialog is shown, opens its sheet fully and attaches a callback built from
 * that dialog.
 */
package id.ixdanex.app.module.home.timeline

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.ixdanex.app.R

class ReportDialogShowListener internal constructor()
    : DialogInterface.OnShowListener {
    
    override fun onShow(dialog: DialogInterface) {
        val bottomDialog = dialog as BottomSheetDialog
        // Throws if the dialog has no view with the design_bottom_sheet id.
        val bottomSheet = bottomDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Requests a new layout of the sheet's grandparent after the state change.
        bottomSheet.parent.parent.requestLayout()
        behavior.setBottomSheetCallback(BottomSheetDismissCallback(bottomDialog))
    }
}
