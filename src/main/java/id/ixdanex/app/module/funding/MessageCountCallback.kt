/*
 * Handles the unread marketplace message count. If the resulting count is above zero, it flags the
 * activity and shows the notification; otherwise it moves on to the waiting-review check on the
 * activity.
 */
package id.ixdanex.app.module.funding

import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.Log

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MessageCountCallback(private val countBefore: Int, private val activity: FundingActivity): Callback<GeneralSchema> {
    override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
        // The result starts from the count known before the call, so an unsuccessful response or
        // null data falls back to it. For example, countBefore 3 with an error response still
        // shows the notification.
        var countAfter = countBefore
        if (response.isSuccessful) {
            val result = response.body()!!.data
            result?.let {
                val countNotif = response.body()!!.data!!.toInt()
                countAfter = countNotif
                // The fetched count is added to the activity's running inbox total, not assigned.
                activity.countNotifInbox += countNotif
            }
        }

        if (countAfter > 0) {
            activity.hasMessageMarketplaceUnread = true
            Log.d("OkShowNotif", "getCountMessageMarketplace")
            activity.showNotif()
        } else {
            activity.getCountWaitingReview()
        }
    }

    override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
    }
}
