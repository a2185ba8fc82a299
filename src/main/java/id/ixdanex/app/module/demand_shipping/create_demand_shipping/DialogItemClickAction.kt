/*
 * Handles a click on an item in a bottom-sheet selection list. Depending on the type it was built
 * with, it copies the item's id and title into one of four selection pairs on the fragment:
 * category, unit, expiry day or shipping packet. It then shows that title in the matching input
 * field. After every click it re-evaluates the fragment's next button, dismisses whatever sheet
 * the shared reference holds at that moment, and reports the click as handled.
 */
package id.ixdanex.app.module.demand_shipping.create_demand_shipping

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.adapter.AdapterCustomDialogDemandShipping

import kotlin.jvm.internal.Ref

class DialogItemClickAction (
    private val type:Int,
    private val fragment:ProductDemandShippingFragment,
    private val bottomDialog: Ref.ObjectRef<BottomSheetDialog?>
): Function4<View?, IAdapter<AdapterCustomDialogDemandShipping>, AdapterCustomDialogDemandShipping, Int, Boolean> {
    override fun invoke(
            view: View?,
            adapter: IAdapter<AdapterCustomDialogDemandShipping>,
            item: AdapterCustomDialogDemandShipping,
            integer: Int
        ): Boolean {

            // A type outside 1 to 4 changes no selection, but the click still reaches the button
            // check and dismissal.
            when(type){
                1 -> {
                    // An item without an id keeps the earlier selection.
                    if (item?.id != null){
                        fragment.selected_category_id = item.id
                        fragment.selected_category = item.title
                        // The id and title are stored before the field write, so they stay set
                        // even if the write throws.
                        try {
                            fragment.binding.productCategory.setText(fragment.selected_category)
                        }catch (e:Exception){

                        }
                    }
                }
                2 -> {
                    if (item?.id != null){
                        fragment.selected_unit_id = item.id!!
                        fragment.selected_unit = item.title
                        try {
                            fragment.binding.textUnitWeight.setText(fragment.selected_unit)
                        }catch (e:java.lang.Exception){}
                    }
                }
                3->{
                    if (item?.id != null){
                        fragment.selected_expiry_day_id = item.id!!
                        fragment.selected_expiry_day = item.title
                        try {
                            fragment.binding.expiryDate.setText(fragment.selected_expiry_day)
                        }catch (e:Exception){

                        }
                    }
                }
                4 ->{
                    if (item?.id != null){
                        fragment.selected_shipping_packet_id = item.id!!
                        fragment.selected_shipping_packet = item.title
                        try {
                            fragment.binding.shippingType.setText(fragment.selected_shipping_packet)
                        } catch (e:Exception){

                        }
                    }
                }
            }
            // Runs even when nothing changed, so the button always reflects the current
            // selections.
            fragment.checkNextableButton()
            bottomDialog.element?.dismiss()
            // True tells the adapter the click was consumed.
            return true;
        }
    }
