/*
 * Handles the server's answer on whether ads should show. A successful reply with status code 200
 * and data exactly "true" sets the shared flag, and any other non-null data clears it. The
 * fragment then shows the first banner or removes the ads, depending on the flag.
 */
package id.ixdanex.app.module.revamp.home

import id.ixdanex.app.model.schema.GeneralSchema

import kotlin.jvm.internal.Ref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StatusGoogleAdsCallback(private val isShow: Ref.BooleanRef, private val fragment : NewEkosismartRevampFragment): Callback<GeneralSchema> {
    override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
        if (response.isSuccessful) {
            val data = response.body()!!
            if (data.statusCode != null && data.statusCode == 200) {
                if (data.data != null) {
                    if (data.data == "true") {
                        isShow.element = true
                    } else {
                        isShow.element = false
                    }
                }
            }
        }
        // This runs for unsuccessful or incomplete replies too, so the flag's earlier value
        // decides.
        if (isShow.element) {
            fragment.showAdMob1()
        } else {
            fragment.removeAdmob()
        }
    }

    /**
     * A network failure leaves both the flag and the ads untouched.
     */
    override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}
}
