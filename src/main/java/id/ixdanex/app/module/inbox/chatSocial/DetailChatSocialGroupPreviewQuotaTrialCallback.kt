/*
 * Retrofit callback for a QuotaTrialSchema request whose response and failure handlers both do
 * nothing, so every result is discarded.
 */
package id.ixdanex.app.module.inbox.chatSocial

import id.ixdanex.app.model.schema.QuotaTrialSchema

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailChatSocialGroupPreviewQuotaTrialCallback : Callback<QuotaTrialSchema> {
  override fun onResponse(
    call: Call<QuotaTrialSchema>,
    response: Response<QuotaTrialSchema>
  ) {
  }

  override fun onFailure(call: Call<QuotaTrialSchema>, t: Throwable) {
  }
}
