package id.ixdanex.app.module.inbox.chatSocial

import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.model.schema.GeneralAnySchema
import id.ixdanex.app.model.schema.message.social.GeneralLongSchema
import id.ixdanex.app.model.schema.message.social.SendMessageSocialSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailChatSocialGroupRevActivity : BaseActivity(), AdapterCallbackInterface,
    QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager,
    AdapterMentionInterface {

    private var token: String? = null

    var isAllowedRate = false
    /**
     * Holds -1 until a chat id is set, and requests sent before then carry -1.
     */
    private var id_chat: Long = -1
    private var callbackSetGuideMessageSocial: Call<GeneralAnySchema>? = null
    private var callbackGetMyMessageCount: Call<GeneralLongSchema>? = null

    // Rating is enabled once the user has sent more than nine messages in this chat.
    fun getMyMessageCount() {
        // Cleared before the request so that a failed, non-200 or unparseable reply leaves rating
        // disabled. It does not keep the previous result.
        isAllowedRate = false

        callbackGetMyMessageCount = service.getMyMessageCount("bearer " + token, id_chat)
        callbackGetMyMessageCount?.enqueue(object : Callback<GeneralLongSchema> {
            override fun onResponse(call: Call<GeneralLongSchema>, response: Response<GeneralLongSchema>) {
                if (response.isSuccessful) {
                    try {
                        // A null body throws here and is swallowed by the catch, so rating stays
                        // off.
                        val resModel = response.body()!!
                        if (resModel != null && resModel.getStatusCode() != null) {
                            val statusCode = resModel.getStatusCode()
                            if (statusCode == 200) {
                                if (resModel.data != null) {
                                    // The data is parsed through its string form. A non-numeric
                                    // value throws, the catch below swallows it, and rating stays
                                    // off. A count of 10 enables rating; 9 does not.
                                    counter_my_message = java.lang.Long.parseLong(resModel.data!!.toString())
                                    if (counter_my_message > 9) {
                                        isAllowedRate = true
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }

                }
            }

            override fun onFailure(call: Call<GeneralLongSchema>, t: Throwable) {

            }
        })
    }

    /**
     * Fire-and-forget: the reply and any failure are ignored, and errors while building the
     * request are swallowed.
     */
    fun setGuideMessageSocial() {
        try {
            val scm = SendMessageSocialSchema()
            scm.setMessage_id(id_chat)

            callbackSetGuideMessageSocial = service.setGuideMessageSocial("bearer " + token, scm)
            callbackSetGuideMessageSocial?.enqueue(object : Callback<GeneralAnySchema> {
                override fun onResponse(call: Call<GeneralAnySchema>, response: Response<GeneralAnySchema>) {
                }

                override fun onFailure(call: Call<GeneralAnySchema>, t: Throwable) {
                }
            })
        } catch (e: Exception) {
        }

    }
}
