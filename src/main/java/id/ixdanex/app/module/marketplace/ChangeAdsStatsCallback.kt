package id.ixdanex.app.module.marketplace

import id.ixdanex.app.model.schema.GeneralSchema
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of the store-ads statistics report (a visit from an ad). The report is fire-and-forget:
 * the store page goes on the same whatever the answer, so neither outcome changes anything.
 */
class ChangeAdsStatsCallback : Callback<GeneralSchema> {
    override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
    }

    override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
    }
}
