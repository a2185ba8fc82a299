/*
 * Sets the shared isShow flag from a Retrofit reply, and calls showAdMob2 on the detail activity
 * when the flag ends up true.
 */
package id.ixdanex.app.module.home.demand

import id.ixdanex.app.model.schema.GeneralSchema
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class GoogleAdsStatusCallback(
    private val isShow: Ref.BooleanRef,
    private val activity: DetailDemandProductActivity
) : Callback<GeneralSchema> {
    override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
        if (response.isSuccessful) {
            val responseBody = response.body()!!
            if (responseBody.statusCode != null) {
                if (responseBody.statusCode!! == 200) {
                    // The flag changes only for a successful reply with status 200 and non-null
                    // data; otherwise its earlier value still decides the call below.
                    if (responseBody.data != null) {
                        // The match is case-sensitive, so data such as "TRUE" clears the flag.
                        if (responseBody.data.equals("true", false)) {
                            isShow.element = true
                        } else {
                            isShow.element = false
                        }
                    }
                }
            }
        }

        if (isShow.element) {
            activity.showAdMob2()
        }
    }

    override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

    }
}
