package id.ixdanex.app.module.inbox.chat

import id.ixdanex.app.model.schema.GeneralSchema
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback of marking a store chat read (DetailChatMarketplaceActivity.readAllMessageMarketplace).
 * The call is fire-and-forget: the list reloads its unread counts when it is shown again, so the
 * answer and any failure are ignored.
 */
class ReadAllMessageMarketplaceCallback : Callback<GeneralSchema> {
    override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
    }

    override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
    }
}
