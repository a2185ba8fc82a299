/*
 * Handles a pick from the invoice's more-options bottom sheet. The sheet is always dismissed, and
 * only the option with id 1 goes on, opening the save dialog once isReady1(true) passes.
 */
package id.ixdanex.app.module.invoice

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter
import id.ixdanex.app.adapter.AdapterMoreOptionOther
import kotlin.jvm.internal.Ref

internal class MoreOptionSelectListener(private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>, private val activity: CreateUpdateInvoiceActivity) : Function4<View?, IAdapter<AdapterMoreOptionOther>, AdapterMoreOptionOther, Int, Boolean> {
    override fun invoke(v: View?, adapter: IAdapter<AdapterMoreOptionOther>, item: AdapterMoreOptionOther, position: Int): Boolean {
        bottomDialog.element.dismiss()
        if (item.id != null && item.id == 1L) {
            if (activity.isReady1(true)) {
                // The ready flag is set before the save dialog is shown.
                activity.ready1 = true
                activity.showDialogSaveInvoice(true)
            }
        }
        // Returning false leaves the click unconsumed for the adapter.
        return false
    }
}
