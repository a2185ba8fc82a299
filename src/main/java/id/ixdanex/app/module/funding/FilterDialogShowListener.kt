/*
 * When a bottom sheet dialog appears, this opens its sheet fully expanded and attaches
 * BottomSheetDismissCallback, so dragging the sheet down closes the dialog.
 */
package id.ixdanex.app.module.funding

import android.content.DialogInterface
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import id.ixdanex.app.R

class FilterDialogShowListener: DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // This must only be set on a BottomSheetDialog; any other dialog makes this cast throw.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // A layout pass is requested on the sheet's container after the state change.
        bottomSheet.parent.parent.requestLayout()
        behavior.setBottomSheetCallback(BottomSheetDismissCallback(bottomSheetDialog))
    }
}
