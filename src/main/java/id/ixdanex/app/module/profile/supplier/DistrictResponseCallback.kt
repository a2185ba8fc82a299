/*
 * Handles the district search response. It fills the activity's district adapter with one labelled
 * entry per result, or shows a warning dialog for HTTP errors and non-200 status codes. Network
 * failures go to the activity's load-failure handler together with the two shared click listeners.
 */
package id.ixdanex.app.module.profile.supplier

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

class DistrictResponseCallback(
    private val binding: CustomDialogSearchDistrictBinding,
    private val activity: UpdateSupplierActivity,
    private val listener: Ref.ObjectRef<View.OnClickListener?>,
    private val listener2: Ref.ObjectRef<View.OnClickListener?>,
) : Callback<DistrictSchema> {

    override fun onResponse(call: Call<DistrictSchema>, response: Response<DistrictSchema>) {
        // The list is shown and the spinner hidden only on an HTTP success. An HTTP error leaves
        // them as they are and just shows the parsed error.
        if (response.isSuccessful) {
            val schema = response.body()!!
            binding.revList.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            // A missing status code in the body counts as a failure, the same as any value other
            // than 200.
            if (schema.statusCode == null || schema.statusCode!! != 200) {
                activity.showAlert(
                    activity.getString(R.string.text_warning),
                    "" + schema.message
                ) { _: View? ->
                    activity.dialog!!.dismiss()
                }
            } else {
                // An empty result leaves the previous results in the adapter rather than clearing
                // it.
                if (schema.data!!.size != 0) {
                    activity.adapterDistrict.clear()
                    for (address in schema.data!!) {
                        val item = AdapterSearchDistrict(activity)
                        item.id = address.id
                        // The label joins the district, regency and province names, e.g. "A, B,
                        // C". Each district must carry a regency with a province.
                        item.name = "${address.name}, " +
                                "${address.regency!!.name}, " +
                                "${address.regency!!.province!!.name}"
                        item.district = address
                        item.regency = address.regency
                        item.province = address.regency!!.province
                        activity.adapterDistrict.add(item)
                    }
                }
            }
        } else {
            activity.showAlert(
                activity.getString(R.string.text_warning),
                "${Util.parseError(response)}"
            ) { _: View? ->
                activity.dialog!!.dismiss()
            }
        }
    }

    /**
     * The listeners are read from their shared references at failure time, not when the callback
     * was built.
     */
    override fun onFailure(call: Call<DistrictSchema>, t: Throwable) {
        activity.handleLoadFailure(
            t,
            listener.element,
            listener2.element,
        )
    }
}
