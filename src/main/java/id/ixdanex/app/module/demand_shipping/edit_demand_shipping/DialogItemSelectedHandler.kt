/*
 * Handles a tap on an item in a bottom-sheet choice list. The type given at construction chooses
 * which of four fragment selections gets the item's id and title: category, unit, expiry day or
 * shipping packet. The matching input field then shows the title. Whatever branch runs, even when
 * the item has no id or the type matches none, the fragment's next-button check runs and the
 * dialog is dismissed. The dialog is read from the shared Ref at tap time, so it may be assigned
 * after this handler is built.
 */
package id.ixdanex.app.module.demand_shipping.edit_demand_shipping

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.adapter.AdapterCustomDialogDemandShipping

import kotlin.jvm.internal.Ref

class DialogItemSelectedHandler(
    private val type: Int,
    private val fragment: EditProductDemandShippingFragment,
    private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>
):
    Function4<View?, IAdapter<AdapterCustomDialogDemandShipping>, AdapterCustomDialogDemandShipping, Int, Boolean> {
    override fun invoke(
        view: View?,
        adapter: IAdapter<AdapterCustomDialogDemandShipping>,
        item: AdapterCustomDialogDemandShipping,
        pos: Int
    ): Boolean {
        // Types outside 1 to 4 change no selection but still fall through to the check and dismiss
        // below.
        when (type) {
            1 -> {
                //category product
                if (item.id != null) {
                    fragment.selected_category_id = item.id
                    fragment.selected_category = item.title
                    // A failure while setting the text is swallowed, so the selected id and title
                    // stay stored even if the field is not updated.
                    try {
                        fragment.binding.productCategory.setText(fragment.selected_category)
                    } catch (e: Exception) { }
                }
            }
            2 -> {
                //unit product
                if (item.id != null) {
                    fragment.selected_unit_id = item.id!!
                    fragment.selected_unit = item.title
                    try {
                        fragment.binding.textUnitWeight.setText(fragment.selected_unit)
                    } catch (e: Exception) { }
                }
            }
            3 -> {
                //expiry day product
                if (item.id != null) {
                    fragment.selected_expiry_day_id = item.id!!
                    fragment.selected_expiry_day = item.title
                    try {
                        fragment.binding.expiryDate.setText(fragment.selected_expiry_day)
                    } catch (e: Exception) { }
                }
            }
            4 -> {
                // shipping packet
                if (item.id != null) {
                    fragment.selected_shipping_packet_id = item.id!!
                    fragment.selected_shipping_packet = item.title
                    try {
                        fragment.binding.shippingType.setText(fragment.selected_shipping_packet)
                    } catch (e: Exception) { }
                }
            }
        }

        // This runs after every tap, so the button state is re-evaluated even when no selection
        // changed.
        fragment.checkNextableButton()
        // A null element leaves nothing to dismiss.
        bottomDialog.element?.dismiss()
        // Returning true reports the click as handled to the adapter.
        return true
    }

}
