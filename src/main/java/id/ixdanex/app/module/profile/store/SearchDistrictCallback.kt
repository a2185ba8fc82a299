/*
 * Handles the reply to a district search. Every outcome first shows the list again and hides the
 * progress bar. On a 200 status it fills the activity's adapter with one labelled row per returned
 * district. A non-200 status or an unsuccessful HTTP response shows a warning whose button
 * dismisses the activity's dialog. A transport failure goes to the activity along with the two
 * listeners.
 */
package id.ixdanex.app.module.profile.store

import android.view.View

import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterSearchDistrict
import id.ixdanex.app.databinding.CustomDialogSearchDistrictBinding
import id.ixdanex.app.model.schema.DistrictSchema
import id.ixdanex.app.util.Util

import kotlin.jvm.internal.Ref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchDistrictCallback(var binding: CustomDialogSearchDistrictBinding, var activity: CreateStoreActivity, var listener: Ref.ObjectRef<View.OnClickListener>, var listener2: Ref.ObjectRef<View.OnClickListener>) : Callback<DistrictSchema> {
    override fun onResponse(call: Call<DistrictSchema>, response: Response<DistrictSchema>) {
        binding.revList.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        if (response.isSuccessful) {
            val schema = response.body()!!
            // A null statusCode also takes the warning branch, which uses the body's message.
            if (schema.statusCode != null && schema.statusCode == 200) {
                // The earlier rows are removed first, so an empty result leaves the list empty.
                activity.adapter.clear()
                if (schema.data!!.size != 0) {
                    for (address in schema.data!!) {
                        val district = AdapterSearchDistrict(activity)
                        district.id = address.id
                        // For example, district "A" in regency "B", province "C" is labelled "A,
                        // B, C". A null regency or province throws here.
                        district.name = address.name + ", " + address.regency!!.name + ", " + address.regency!!.province!!.name
                        district.district = address
                        district.regency = address.regency
                        district.province = address.regency!!.province
                        activity.adapter.add(district)
                    }
                }
            } else {
                // Because of the "" + prefix, a null message is shown as the text "null" instead
                // of failing.
                activity.showAlert(activity.getString(R.string.text_warning), "" + schema.message) { activity.dialog!!.dismiss() }
            }
        } else {
            activity.showAlert(activity.getString(R.string.text_warning), "" + Util.parseError(response)) { activity.dialog!!.dismiss() }
        }
    }

    override fun onFailure(call: Call<DistrictSchema>, t: Throwable) {
        binding.revList.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        // The listeners are read from their refs only now, so the values current at failure time
        // are the ones passed.
        activity.handleLoadFailure(t, listener.element, listener2.element)
    }

}
