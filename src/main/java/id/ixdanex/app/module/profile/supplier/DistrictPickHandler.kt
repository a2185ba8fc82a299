/*
 * Handles a tap on a district search result. It closes the bottom sheet and writes the chosen
 * district, regency and province into the matching address entry of the activity's address list,
 * then reloads that entry.
 */
package id.ixdanex.app.module.profile.supplier

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.adapter.AdapterSearchDistrict
import id.ixdanex.app.model.Address

import kotlin.jvm.internal.Ref

class DistrictPickHandler(
    private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>,
    private val activity: UpdateSupplierActivity,
    private val id: Long,
) : Function4<View?, IAdapter<AdapterSearchDistrict>, AdapterSearchDistrict, Int, Boolean> {

    override fun invoke(
        view: View?,
        adapter: IAdapter<AdapterSearchDistrict>,
        item: AdapterSearchDistrict,
        position: Int,
    ): Boolean {
        bottomDialog.element.dismiss()
        // Apply the picked district to the address entry with the matching id
        for (adr in activity.adapterAddress.adapterItems) {
            if (id == adr.id) {
                // An entry with no address yet gets a new Address, so the picked location can
                // still be stored.
                var tmpAddress = Address()
                if (adr.addressData != null) tmpAddress = adr.addressData!!
                // The postal code is cleared only when a different district replaces an existing
                // one. For example, moving from district 5 to district 7 drops the code, while
                // picking a first district or re-picking 5 keeps it.
                if (tmpAddress.district != null && item.district!!.id != tmpAddress.district!!.id) {
                    if (tmpAddress.postal_code != null) tmpAddress.postal_code = null
                }
                tmpAddress.district = item.district
                tmpAddress.regency = item.regency
                tmpAddress.province = item.province
                adr.addressData = tmpAddress
                adr.loadData()
                // Only the first entry whose id matches is updated.
                break
            }
        }
        return false
    }
}
