package id.ixdanex.app.module.home.timeline

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

import id.ixdanex.app.util.OnSingleClickListener

/**
 * The close button of NewTimelineRevFragment's report sheet: it only closes the sheet.
 */
class ReportTimelinesCloseListener(private val dialog: BottomSheetDialog) : OnSingleClickListener() {
    override fun onSingleClick(v: View?) {
        dialog.dismiss()
    }
}
