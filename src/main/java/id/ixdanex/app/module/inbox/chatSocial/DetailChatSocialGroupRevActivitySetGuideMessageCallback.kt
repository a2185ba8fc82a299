/*
 * Receives the outcome of a Retrofit call that returns GeneralAnySchema. It only checks whether
 * the response succeeded and takes no further action on success, error response or failure.
 */
package id.ixdanex.app.module.inbox.chatSocial

import id.ixdanex.app.model.schema.GeneralAnySchema

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private class DetailChatSocialGroupRevActivitySetGuideMessageCallback : Callback<GeneralAnySchema> {
    override fun onResponse(call: Call<GeneralAnySchema>, response: Response<GeneralAnySchema>) {
        if (response.isSuccessful) {
        }
    }

    override fun onFailure(call: Call<GeneralAnySchema>, t: Throwable) {
    }
}
