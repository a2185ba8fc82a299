/*
 * Closes the bottom sheet dialog as soon as its sheet is dragged to the hidden or collapsed state,
 * so a collapsed sheet never stays on screen. Slide offsets are ignored.
 */
package id.ixdanex.app.module.funding

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetDismissCallback(private val dialog: BottomSheetDialog): BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED) {
            dialog.dismiss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
