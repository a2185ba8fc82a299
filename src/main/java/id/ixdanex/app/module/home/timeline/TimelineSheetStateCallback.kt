/*
 * A bottom-sheet callback that logs every state change and closes the dialog when the sheet
 * collapses or hides.
 */
package id.ixdanex.app.module.home.timeline

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.ixdanex.app.util.Log

class TimelineSheetStateCallback(
	private val fragment: TimelineDialogReplyCommentFragment,
	private val dialog: BottomSheetDialog
) : BottomSheetBehavior.BottomSheetCallback() {
	override fun onStateChanged(bottomSheet: View, newState: Int) {
		/*
           STATE_EXPANDED = 3;
           STATE_DRAGGING = 1;
           STATE_SETTLING = 2;
           STATE_COLLAPSED = 4;
           STATE_HIDDEN = 5;
           */
		Log.d("DIALOG", "<<<< $newState = ${fragment.translateSheetState(newState)}")
		// Collapsing counts as closing, so dragging the sheet down to its collapsed height
		// dismisses the whole dialog.
		if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) dialog.dismiss()
	}

	/**
	 * Slide offsets are ignored; only state changes trigger any action.
	 */
	override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
