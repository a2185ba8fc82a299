/*
 * Receives the outcome of a Retrofit call returning QuotaTrialSchema; neither the success handler
 * nor the failure handler acts on it.
 */
package id.ixdanex.app.module.home.demand

import id.ixdanex.app.model.schema.QuotaTrialSchema
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuotaTrialCallback : Callback<QuotaTrialSchema> {

    override fun onFailure(call: Call<QuotaTrialSchema>, t: Throwable) {

    }

    override fun onResponse(call: Call<QuotaTrialSchema>, response: Response<QuotaTrialSchema>) {

    }

}
