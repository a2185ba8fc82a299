/*
 * Watches the reply-comment bottom sheet: it logs each new state with the fragment's readable name
 * for it, and dismisses the whole dialog when the sheet collapses or hides.
 */
package id.ixdanex.app.module.home.forum

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.ixdanex.app.util.Log

class DialogReplyCommentSheetCallback(
    private val fragment: DialogReplyCommentFragment,
    private val dialog: BottomSheetDialog
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        Log.d("DIALOG", "<<<< $newState = ${fragment.translateSheetState( newState)}")
        when (newState) {
            // Collapsing closes the dialog too, so the sheet never stays open in its collapsed
            // position.
            BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> dialog.dismiss()
            else -> {}
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
