package id.ixdanex.app.module.home.training

import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CountMessageMarketplaceCallback(
    private val countBefore: Int,
    private val activity: TrainingActivity
) : Callback<GeneralSchema> {

    override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
        // On failure or null data, countBefore still decides the branch below but is not added to
        // countNotifInbox.
        var countMessageMarketplace = countBefore
        if (response.isSuccessful){
            if (response.body()!!.data != null){
                countMessageMarketplace = response.body()!!.data!!.toInt()
                activity.countNotifInbox += countMessageMarketplace
            }
        }

        // Only a positive count shows the notification; otherwise the chain moves on to the
        // waiting-review count.
        if (countMessageMarketplace > 0){
            activity.hasMessageMarketplaceUnread = true

            Log.d("OkShowNotif", "getCountMessageMarketplace")
            activity.showNotif()
        } else
            activity.getCountWaitingReview()
    }

    override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
        // error case
    }
}
