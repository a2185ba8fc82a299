/*
 * Takes the result of a regency request for the origin or destination side, as picked by
 * isDestination. On success the regency list is placed in origin_regency or destination_regency
 * for the form to use. On any error that side's regency state is reset via resetStatsRegency and a
 * snackbar shows the message.
 */
package id.ixdanex.app.module.logistic

import android.content.Context

import id.ixdanex.app.model.schema.RegencySchema
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RegencyCallback(
    private val isDestination: Boolean,
    private val activity: EscrowShippingFormActivity
) : Callback<RegencySchema> {
    override fun onResponse(call: Call<RegencySchema>, response: Response<RegencySchema>) {
        if (response.isSuccessful) {
            val data = response.body()
            // A successful HTTP reply is expected to carry a body. The body's statusCode must then
            // be exactly 200, and null counts as failure.
            val code = data!!.statusCode
            if (code == null || code != 200) {
                activity.resetStatsRegency(isDestination)
                activity.showCustomSnackbar(
                    activity as Context,
                    activity.binding.root,
                    "" + data.message, true, 10
                )
            } else {
                if (!isDestination) {
                    activity.origin_regency = data.data
                } else {
                    activity.destination_regency = data.data
                }
            }
        } else {
            activity.resetStatsRegency(isDestination)
            activity.showCustomSnackbar(
                activity as Context,
                activity.binding.root,
                "" + Util.parseError(response), true, 10
            )
        }
    }

    override fun onFailure(call: Call<RegencySchema>, t: Throwable) {
        // Cancelled calls end without a reset or a message.
        if (!call.isCanceled) {
            activity.resetStatsRegency(isDestination)
            activity.showCustomSnackbar(
                activity as Context,
                activity.binding.root,
                "" + Util.parseFailure(activity, t), true, 10
            )
        }
    }
}
