/*
 * Retrofit callback that reads a server flag deciding whether the inbox shows its second AdMob
 * banner. It stores the flag in a BooleanRef shared with the caller, then asks the activity to
 * show or remove the ad.
 */
package id.ixdanex.app.module.inbox

import id.ixdanex.app.model.schema.GeneralSchema
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoogleAdsStatusCallback(
    private val isShow: Ref.BooleanRef,
    private val activity: InboxActivity
) : Callback<GeneralSchema> {

    override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
        if (response.isSuccessful) {
            val data = response.body()!!
            // Only a 200 status with non-null data updates the flag; otherwise the earlier value
            // of isShow decides, so a prior true still shows the ad.
            if (data.statusCode == 200 && data.data != null) {
                // The comparison is case-sensitive, so "True" sets the flag to false.
                if (data.data.equals("true", ignoreCase = false)) {
                    isShow.element = true
                } else {
                    isShow.element = false
                }
            }
        }

        if (isShow.element) {
            activity.showAdMob2()
        } else {
            activity.removeAdmob()
        }
    }

    override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

    }

}
