/*
 * Runs when the filter dialog is shown. It finds the sheet container by the Material
 * design_bottom_sheet id, gets its BottomSheetBehavior and forces it to the expanded state. It
 * then asks the container's grandparent to lay out again and installs
 * FilterSheetBottomSheetCallback, bound to the same dialog, to dismiss it on later state changes.
 */
package id.ixdanex.app.module.home.food_price

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.ixdanex.app.R

class FilterSheetOnShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog

        val bottomSheetInternal =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        val bottomSheetBehavior = BottomSheetBehavior.from(
            (bottomSheetInternal as FrameLayout?)!!
        )
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        bottomSheetInternal!!.parent.parent.requestLayout()
        bottomSheetBehavior.setBottomSheetCallback(FilterSheetBottomSheetCallback(bottomSheetDialog))
    }
}
