/*
 * Bottom sheet callback that dismisses its dialog when the sheet settles hidden or collapsed;
 * slide progress is ignored.
 */
package id.ixdanex.app.module.home.timeline

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetDismissCallback(
    private val dialog: BottomSheetDialog
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(view: View, state: Int) {
        // Collapsed counts as closing too, so the sheet never rests at peek height.
        if (state == BottomSheetBehavior.STATE_HIDDEN || state == BottomSheetBehavior.STATE_COLLAPSED) {
            dialog.dismiss()
        }
    }

    override fun onSlide(view: View, slideOffset: Float) {}
}
