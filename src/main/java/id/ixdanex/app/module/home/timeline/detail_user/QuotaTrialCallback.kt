/*
 * Serves as the Retrofit callback for a request returning QuotaTrialSchema; its response and
 * failure handlers are both empty, so neither outcome has any effect.
 */
package id.ixdanex.app.module.home.timeline.detail_user

import id.ixdanex.app.model.schema.QuotaTrialSchema
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuotaTrialCallback : Callback<QuotaTrialSchema> {
    override fun onResponse(call: Call<QuotaTrialSchema>, response: Response<QuotaTrialSchema>) {

    }

    override fun onFailure(call: Call<QuotaTrialSchema>, t: Throwable) {
    }
}
