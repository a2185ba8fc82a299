package id.ixdanex.app.module.profile.transaction

import android.content.Intent
import android.os.Bundle
import android.view.View
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTransactionDetailUserBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionHistoryStatusSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.ResponseSendMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.SendMessageSocialSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingIndahSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingJNESchema
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionDetailUserActivity : BaseActivity() {

    lateinit var binding: ActivityTransactionDetailUserBinding
    private var idTransaction: String? = null

    private var callbackGetTrackingJNE:Call<ResponseTrackingJNESchema>? = null
    private var callbackGetTrackingIndah:Call<ResponseTrackingIndahSchema>? = null
    private var callbackGetTransactionHistory:Call<ResponseGetListTransactionHistoryStatusSchema>? = null
    private var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    private var callbackSendMessageSocial: Call<ResponseSendMessageSocialSchema>? = null

    private var REFRESH = 123

    private var token : Token ? = null

    fun getTrackingJNE() {
        // Throws if token or idTransaction is still null; both must be set before this runs.
        callbackGetTrackingJNE = service.getShippingTrackJNE("bearer ${token!!.data}", idTransaction!!)
        // Both callbacks only end the waiting state, so it clears whether the lookup succeeds or
        // fails.
        callbackGetTrackingJNE!!.enqueue(object : Callback<ResponseTrackingJNESchema> {
            override fun onResponse(call: Call<ResponseTrackingJNESchema>, response: Response<ResponseTrackingJNESchema>) {
                setWaiting(false)
            }

            override fun onFailure(call: Call<ResponseTrackingJNESchema>, t: Throwable) {
                setWaiting(false)
            }
        })
    }

    fun getTrackingIndah() {
        // Same preconditions as the JNE lookup: token and idTransaction must be non-null.
        callbackGetTrackingIndah = service.getShippingTrackIndah("bearer ${token!!.data}", idTransaction!!)
        callbackGetTrackingIndah!!.enqueue(object : Callback<ResponseTrackingIndahSchema> {
            override fun onResponse(call: Call<ResponseTrackingIndahSchema>, response: Response<ResponseTrackingIndahSchema>) {
                setWaiting(false)
            }

            override fun onFailure(call: Call<ResponseTrackingIndahSchema>, t: Throwable) {
                setWaiting(false)
            }
        })
    }

    fun getTransactionHistoryStatus() {
        callbackGetTransactionHistory = service.getTransactionHistoryStatus("bearer ${token!!.data}",idTransaction!!)
        callbackGetTransactionHistory!!.enqueue(object : Callback<ResponseGetListTransactionHistoryStatusSchema> {
            override fun onResponse(call: Call<ResponseGetListTransactionHistoryStatusSchema>, response: Response<ResponseGetListTransactionHistoryStatusSchema>) {
                if(response.isSuccessful) {
                    val respBody = response.body()!!
                    if(respBody.data != null) {
                        if(respBody.data!!.size > 0) {
                            // The newest entry is taken to be the last one, so with 3 entries
                            // index 2 goes to setTimer.
                            val lastHistory = respBody.data!![respBody.data!!.size-1]
                            setTimer(lastHistory)
                        } else {
                            setTimer(null)
                        }
                    } else {
                        setTimer(null)
                    }
                } else {
                    setTimer(null)
                }
            }
            override fun onFailure(call: Call<ResponseGetListTransactionHistoryStatusSchema>, t: Throwable) {
                setTimer(null)
            }
        })
    }

    fun createMessageSocial(id_user : Long, message: String?) {
        showLoading()

        // Retry dismisses the current dialog, then repeats the whole call with the same user and
        // message, which shows loading again.
        val listenerRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
            createMessageSocial(id_user, message)
        }

        val listenerCancel = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        val body = CreateMessageSocialSchema()
        body.receiver_id = id_user

        callbackCreateMessageSocial = service.createMessageSocial("bearer ${token?.data}", body)
        callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The loading dialog is dismissed first, so a snackbar, a new screen or the retry
                // dialog never appears on top of it.
                checkDialogDismissable(dialog)

                if(response.isSuccessful) {
                    val respBody = response.body()!!
                    // A successful HTTP reply can still carry a non-200 status; that case shows
                    // the server message instead.
                    if (respBody.getStatusCode() == 200) {
                        // The analytics event is sent only in production builds.
                        if(Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@TransactionDetailUserActivity, bundle, "create_chat_cs")
                        }
                        // With no message the chat opens straight away; otherwise the message is
                        // sent first and sendMessageSocial opens the chat once it succeeds.
                        if(Util.isTextEmpty(message)) {
                            val intent = Intent(this@TransactionDetailUserActivity, DetailChatSocialRevActivity::class.java)
                            // The chat id comes from the response data and is null if that data is
                            // null.
                            intent.putExtra("id_chat", respBody.getData()?.toLong())
                            this@TransactionDetailUserActivity.startActivity(intent)
                        } else {
                            sendMessageSocial(respBody.getData()?.toLong(), message)
                        }
                    } else {
                        // Prefixing with "" shows a null message as the text "null" rather than
                        // failing.
                        showCustomSnackbar(this@TransactionDetailUserActivity, binding.root, "" + respBody.getMessage(), true, 10)
                    }
                } else {
                    showCustomSnackbar(this@TransactionDetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listenerRetry, listenerCancel)
            }
        })
    }

    fun sendMessageSocial(id_chat : Long ?, message: String?) {
        showLoading()

        // Retry resends the same chat id and text after dismissing the current dialog.
        val listenerRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
            sendMessageSocial(id_chat, message)
        }

        val listenerCancel = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        val body = SendMessageSocialSchema()
        body.message_id = id_chat
        body.message_type_id = 1
        body.content = message

        callbackSendMessageSocial = service.sendMessageSocialFile("bearer ${token?.data}", body)
        if(callbackSendMessageSocial != null) {
            callbackSendMessageSocial!!.enqueue(object : Callback<ResponseSendMessageSocialSchema> {
                override fun onResponse(call: Call<ResponseSendMessageSocialSchema>, response: Response<ResponseSendMessageSocialSchema>) {
                    checkDialogDismissable(dialog)

                    if(response.isSuccessful) {
                        val respBody = response.body()!!
                        if (respBody.getStatusCode() == 200) {
                            if (Constants.IS_PRODUCTION) {
                                val bundle = Bundle()
                                Util.sendDataToFirebase(this@TransactionDetailUserActivity, bundle, "send_chat_cs")
                            }
                            val intent = Intent(this@TransactionDetailUserActivity, DetailChatSocialRevActivity::class.java)
                            // The chat is opened with the id that was passed in, not one read from
                            // this response.
                            intent.putExtra("id_chat", id_chat)
                            this@TransactionDetailUserActivity.startActivity(intent)
                        } else {
                            showCustomSnackbar(this@TransactionDetailUserActivity, binding.root, "" + respBody.getMessage(), true, 10)
                        }
                    } else {
                        showCustomSnackbar(this@TransactionDetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                    }
                }

                override fun onFailure(call: Call<ResponseSendMessageSocialSchema>, t: Throwable) {
                    checkDialogDismissable(dialog)
                    handleLoadFailure(t, listenerRetry, listenerCancel)
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to the REFRESH request is handled; such a reply must carry data
        // or this throws.
        if(requestCode == REFRESH && resultCode == RESULT_OK) {
            val isFinish = data!!.getBooleanExtra("isFinish", false)
            // The transaction detail is reloaded only when the returned screen reports isFinish as
            // true.
            if(isFinish) {
                getTransactionDetail()
            }
        }
    }
}
