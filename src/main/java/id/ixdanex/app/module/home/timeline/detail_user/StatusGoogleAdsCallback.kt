/*
 * Decides whether the detail screen shows the second AdMob banner from a flag the server sends as
 * the string "true". Only a successful reply with status 200 and non-null data updates the shared
 * isShow flag; otherwise its earlier value stands.
 */
package id.ixdanex.app.module.home.timeline.detail_user

import id.ixdanex.app.model.schema.GeneralSchema
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StatusGoogleAdsCallback(private val isShow: Ref.BooleanRef, private val activity: DetailUserActivity) :
    Callback<GeneralSchema> {
    override fun onResponse(
        call: Call<GeneralSchema>,
        response: Response<GeneralSchema>
    ) {
        if (response.isSuccessful) {
            val r: GeneralSchema = response.body()!!
            if (r.statusCode != null) {
                if (r.statusCode == 200) {
                    // Success
                    if (r.data != null) {
                        if (r.data.equals("true")) {
                            isShow.element = true
                        } else {
                            isShow.element = false
                        }
                    }
                }
            }
        }

        // Runs even when the reply was unusable, so the caller's initial isShow value acts as the
        // default; a transport failure reaches neither branch.
        if (isShow.element) {
            activity.showAdMob2()
        } else {
            activity.removeAdmob()
        }
    }

    override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
    }
}
