/*
 * Dismisses the held bottom sheet dialog on a single click.
 */
package id.ixdanex.app.module.home.timeline

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.ixdanex.app.util.OnSingleClickListener
import kotlin.jvm.internal.Ref

class ReportDialogClickListener internal constructor(
    private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>
) : OnSingleClickListener() {
    
    override fun onSingleClick(v: View) {
        // Reads the holder when clicked, so a dialog stored in it after this listener was built is
        // the one dismissed.
        bottomDialog.element.dismiss()
    }
}
