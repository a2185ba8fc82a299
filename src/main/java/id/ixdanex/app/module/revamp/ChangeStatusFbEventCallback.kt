/*
 * Retrofit callback for a GeneralSchema response whose handlers have no effect: a successful
 * response is tested but nothing follows, and failures are ignored.
 */
package id.ixdanex.app.module.revamp

import id.ixdanex.app.model.schema.GeneralSchema
import retrofit2.Call
import retrofit2.Response

class ChangeStatusFbEventCallback: retrofit2.Callback<GeneralSchema> {
    override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
        if (response.isSuccessful) {
        }
    }

    override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
    }

}
