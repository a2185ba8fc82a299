/*
 * Handles the server's answer on whether the Business tab shows AdMob ads. Only a successful
 * response with status 200 and non-null data updates the flag: "true" turns ads on and any other
 * value turns them off. Any other response keeps the flag as it was, and onResponse then shows or
 * removes the ads by that flag. onFailure does nothing.
 */
package id.ixdanex.app.module.revamp.home

import id.ixdanex.app.model.schema.GeneralSchema
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewIxdanexBusinessGoogleAdsStatusCallback(private val isShow : Ref.BooleanRef, private val fragment: NewIxdanexBusinessFragment) : Callback<GeneralSchema> {
    override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}

    override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
        if (response.isSuccessful) {
            val data = response.body()!!
            val statusCode = data.statusCode
            if (statusCode != null) {
                if (statusCode == 200 && data.data != null) {
                    if (data.data == "true") {
                        isShow.element = true
                        fragment.isShowAdMob = true
                    } else {
                        isShow.element = false
                        fragment.isShowAdMob = false
                    }
                }
            }
        }

        if (isShow.element)
            fragment.showAdMob1()
        else
            fragment.removeAdmob()
    }
}
