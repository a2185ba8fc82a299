/*
 * Sets the shared isShow flag from a server response, then shows the second AdMob banner or
 * removes ads on the fragment. The flag keeps its prior value when the response fails, the status
 * is not 200, or data is null.
 */
package id.ixdanex.app.module.revamp

import id.ixdanex.app.model.schema.GeneralSchema
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Response

class GoogleAdsStatusCallback(val isShow: Ref.BooleanRef,
                              val fragment: NewInboxRevampFragment): retrofit2.Callback<GeneralSchema> {

    override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
        if (response.isSuccessful) {
            response.body()!!.let { schema ->
                if (schema.statusCode == 200) {
                    schema.data?.also {
                        // Data equal to "true" sets the flag; any other non-null value, such as
                        // "false", clears it.
                        if (schema.data.equals("true")) {
                            isShow.element = true
                        } else {
                            isShow.element = false
                        }
                    }
                }
            }
        }

        // Runs on every response, so an unchanged flag reapplies its last state.
        if (isShow.element){
            fragment.showAdMob2()
        }else{
            fragment.removeAdmob()
        }
    }

    override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
    }

}
