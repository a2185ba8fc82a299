/*
 * Dismisses the given dialog whenever the bottom sheet reports state code 4 or 5. Slide events are
 * ignored.
 */
package id.ixdanex.app.module.home.food_price

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class FilterSheetBottomSheetCallback internal constructor(private val dialog: BottomSheetDialog) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == 4 || newState == 5) {
            dialog.dismiss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
