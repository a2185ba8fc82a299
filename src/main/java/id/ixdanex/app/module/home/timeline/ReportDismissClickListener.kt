/*
 * Dismisses a bottom sheet dialog on click. The dialog is read from a shared reference only when
 * clicked, so it can be assigned after this listener is built.
 */
package id.ixdanex.app.module.home.timeline

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.ixdanex.app.util.OnSingleClickListener
import kotlin.jvm.internal.Ref

class ReportDismissClickListener(private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>) : OnSingleClickListener() {

    override fun onSingleClick(v: View?) {
        bottomDialog.element.dismiss()
    }

}
