/*
 * Completes a village request for one address side of the escrow shipping form. Usable data goes
 * to the activity's origin_village or destination_village according to isDestination. A non-200
 * body code, an HTTP error or a transport failure instead resets that side with resetStatsVillage
 * and shows a snackbar.
 */
package id.ixdanex.app.module.logistic

import android.content.Context

import id.ixdanex.app.model.schema.VillageSchema
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class VillageCallback(
    private val isDestination: Boolean,
    private val activity: EscrowShippingFormActivity
) : Callback<VillageSchema> {
    override fun onResponse(call: Call<VillageSchema>, response: Response<VillageSchema>) {
        if (response.isSuccessful) {
            val data = response.body()
            // The message shown comes from the body when the server answered with a non-200
            // statusCode, and from Util.parseError when the HTTP reply itself failed.
            val code = data!!.statusCode
            if (code == null || code != 200) {
                activity.resetStatsVillage(isDestination)
                activity.showCustomSnackbar(
                    activity as Context,
                    activity.binding.root,
                    "" + data.message, true, 10
                )
            } else {
                if (!isDestination) {
                    activity.origin_village = data.data
                } else {
                    activity.destination_village = data.data
                }
            }
        } else {
            activity.resetStatsVillage(isDestination)
            activity.showCustomSnackbar(
                activity as Context,
                activity.binding.root,
                "" + Util.parseError(response), true, 10
            )
        }
    }

    override fun onFailure(call: Call<VillageSchema>, t: Throwable) {
        // No reset or snackbar follows a call that was cancelled.
        if (!call.isCanceled) {
            activity.resetStatsVillage(isDestination)
            activity.showCustomSnackbar(
                activity as Context,
                activity.binding.root,
                "" + Util.parseFailure(activity, t), true, 10
            )
        }
    }
}
