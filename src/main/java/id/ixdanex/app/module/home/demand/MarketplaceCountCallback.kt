package id.ixdanex.app.module.home.demand

import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.Log

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The marketplace step of the demand screen's unread-count chain. A positive count shows the inbox
 * badge; otherwise the chain goes on to the reviews waiting. countBefore decides when the response
 * fails or carries no data.
 */
class MarketplaceCountCallback(
    private val activity: NewDemandRevActivity,
    private val countBefore: Int
) : Callback<GeneralSchema> {
    override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
        var count = countBefore
        if (response.isSuccessful) {
            val data = response.body()?.data
            if (data != null) {
                count = data.toInt()
                activity.countNotifInbox += count
            }
        }
        if (count > 0) {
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
