/*
 * Handles the server's answer on whether the second banner ad should appear. It stores that answer
 * in the shared isShow flag, then shows or removes the ad on the activity based on the flag.
 */
package id.ixdanex.app.module.revamp.home

import id.ixdanex.app.model.schema.GeneralSchema
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoogleAdsStatusCallback(
    private val isShow: Ref.BooleanRef,
    private val activity: DetailPopularCommodityActivity
) : Callback<GeneralSchema> {
    override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
        if (response.isSuccessful) {
            val generalSchema = response.body()!!
            if (generalSchema.statusCode != null) {
                if (generalSchema.statusCode == 200) {
                    if (generalSchema.data != null) {
                        // The match is case-sensitive, so a value such as "True" sets the flag to
                        // false.
                        if (generalSchema.data.equals("true", ignoreCase = false)) {
                            isShow.element = true
                        } else {
                            isShow.element = false
                        }
                    }
                }
            }
        }
        // A failed response, a status other than 200, or null data leaves isShow at its earlier
        // value, and that value still decides here.
        if (isShow.element) {
            activity.showAdMob2()
        } else {
            activity.removeAdmob()
        }
    }

    /**
     * On a network failure, neither showAdMob2 nor removeAdmob is called, so the ad area stays as
     * it was.
     */
    override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
        // ignored
    }
}
