/*
 * Handles a pick in the Kredivo term bottom sheet. It closes the sheet, stores the picked item's
 * id in PaymentConfirmationActivity and shows the matching term label.
 */
package id.ixdanex.app.module.marketplace.transaction

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.adapter.AdapterSpinnerCustom

import kotlin.jvm.internal.Ref

internal class KredivoTermSelectListener(private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>, private val paymentActivity: PaymentConfirmationActivity) : Function4<View?, IAdapter<AdapterSpinnerCustom>, AdapterSpinnerCustom, Int, Boolean> {
    override fun invoke(view: View?, iAdapter: IAdapter<AdapterSpinnerCustom>, item: AdapterSpinnerCustom, position: Int): Boolean {
        bottomDialog.element.dismiss()
        // Ids 1 to 4 map to fixed labels; e.g. id 3 gives "6 Bulan". Any other non-null id leaves
        // the label empty but is still stored.
        val text: String = when (item.id) {
            1 -> "30 Hari"
            2 -> "3 Bulan"
            3 -> "6 Bulan"
            4 -> "12 Bulan"
            else -> ""
        }
        paymentActivity.selectPaymentKredivoId = item.id!!

        paymentActivity.binding.selectPaymentKredivo.text = text
        return false
    }

}
