/*
 * Serves as the Retrofit callback for a request returning GeneralAnySchema; its response and
 * failure handlers are both empty, so neither outcome changes anything.
 */
package id.ixdanex.app.module.home.timeline.detail_user

import id.ixdanex.app.model.schema.GeneralAnySchema
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IncreaseQuotaDemandCallback : Callback<GeneralAnySchema> {
    override fun onResponse(call: Call<GeneralAnySchema>, response: Response<GeneralAnySchema>) {

    }

    override fun onFailure(call: Call<GeneralAnySchema>, t: Throwable) {
    }
}
