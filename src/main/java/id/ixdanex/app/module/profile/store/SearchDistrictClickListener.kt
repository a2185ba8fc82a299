/*
 * Handles a tap on a district row. It closes the bottom sheet and stores the row on the activity
 * as the chosen district. It then writes the row's label into the district field and shows the
 * pin-point address section.
 */
package id.ixdanex.app.module.profile.store

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter

import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterSearchDistrict

import kotlin.jvm.internal.Ref

class SearchDistrictClickListener(var bottomDialog: Ref.ObjectRef<BottomSheetDialog>, var activity: CreateStoreActivity) : Function4<View?, IAdapter<AdapterSearchDistrict>, AdapterSearchDistrict, Int, Boolean> {
    override fun invoke(view: View?, any: IAdapter<AdapterSearchDistrict>, item: AdapterSearchDistrict, pos: Int): Boolean {
        bottomDialog.element!!.dismiss()
        if (activity.chooseDistrict != null) {
            // Choosing a different district clears the postal code entered for the earlier one.
            // Choosing the same district again keeps it.
            if (item.district!!.id != activity.chooseDistrict!!.district!!.id) activity.binding.inputPostalCode.setText("")
        }
        activity.chooseDistrict = item
        activity.binding.inputDistrict.setText(item.name)
        activity.binding.inputDistrict.setTextColor(activity.resources.getColor(R.color.grey_darker))
        activity.binding.layoutPinPointAddress.visibility = View.VISIBLE
        return false
    }

}
