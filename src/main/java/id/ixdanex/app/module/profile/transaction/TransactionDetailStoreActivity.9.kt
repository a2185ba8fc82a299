package id.ixdanex.app.module.profile.transaction

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTransactionDetailStoreBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.RequestTransactionQRValidate
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionHistoryStatusSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.ResponseSendMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.SendMessageSocialSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingLionParcelSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingPaxelSchema
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionDetailStoreActivity : BaseActivity() {

    lateinit var binding: ActivityTransactionDetailStoreBinding

    private var callbackGetTrackingPaxel: Call<ResponseTrackingPaxelSchema>? = null
    private var callbackGetTrackingLionParcel: Call<ResponseTrackingLionParcelSchema>? = null
    private var callbackGetTransactionHistory: Call<ResponseGetListTransactionHistoryStatusSchema>? = null
    private var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    private var callbackSendMessageSocial: Call<ResponseSendMessageSocialSchema>? = null

    private var idTransaction: String? = null
    private var token : Token? = null

    fun getTrackingPaxel(){
        // token and idTransaction must be set before any tracking or history call, since `!!`
        // throws on null.
        callbackGetTrackingPaxel = getService().getShippingTrackPaxel("bearer ${token!!.data}", idTransaction!!)
        callbackGetTrackingPaxel!!.enqueue(object : Callback<ResponseTrackingPaxelSchema>{
            override fun onResponse(call: Call<ResponseTrackingPaxelSchema>, response: Response<ResponseTrackingPaxelSchema>) {
                // The tracking body is never read. Success and failure alike only clear the
                // waiting state.
                setWaiting(false)
            }

            override fun onFailure(call: Call<ResponseTrackingPaxelSchema>, t: Throwable) {
                setWaiting(false)
            }

        })
    }

    fun getTrackingLionParcel(){
        callbackGetTrackingLionParcel = getService().getShippingTrackLionParcel("bearer ${token!!.data}", idTransaction!!)
        callbackGetTrackingLionParcel!!.enqueue(object : Callback<ResponseTrackingLionParcelSchema>{
            override fun onResponse(call: Call<ResponseTrackingLionParcelSchema>, response: Response<ResponseTrackingLionParcelSchema>) {
                setWaiting(false)
            }

            override fun onFailure(call: Call<ResponseTrackingLionParcelSchema>, t: Throwable) {
                setWaiting(false)
            }

        })
    }

    fun getTransactionHistoryStatus(){
        callbackGetTransactionHistory = getService().getTransactionHistoryStatus("bearer ${token!!.data}", idTransaction!!)
        callbackGetTransactionHistory!!.enqueue(object : Callback<ResponseGetListTransactionHistoryStatusSchema>{
            override fun onResponse(call: Call<ResponseGetListTransactionHistoryStatusSchema>, response: Response<ResponseGetListTransactionHistoryStatusSchema>) {
                if (response.isSuccessful){
                    // A successful reply with no body throws here.
                    val responseSchema = response.body()!!
                    if (responseSchema.data != null){
                        if (responseSchema.data!!.size > 0){
                            // Only the last history entry drives the timer. With 3 entries, index
                            // 2 is used. An empty or null list, a non-2xx reply or a network
                            // failure all give setTimer(null).
                            setTimer(responseSchema.data!![responseSchema.data!!.size - 1])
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

    fun createMessageSocial(id_user: Long, message: String) {
        this@TransactionDetailStoreActivity.showLoading()

        // This listener retries the same call with the same arguments, while listener1 only closes
        // the dialog. Both are used only on network failure, not on error replies.
        val listener = View.OnClickListener{
            this@TransactionDetailStoreActivity.checkDialogDismissable(this@TransactionDetailStoreActivity.getDialog())
            createMessageSocial(id_user, message)
        }

        val listener1 = View.OnClickListener{
            this@TransactionDetailStoreActivity.checkDialogDismissable(this@TransactionDetailStoreActivity.getDialog())
        }

        val schema = CreateMessageSocialSchema()
        schema.receiver_id = id_user

        // Unlike the tracking calls, a null token does not throw here.
        this@TransactionDetailStoreActivity.callbackCreateMessageSocial = this@TransactionDetailStoreActivity.getService().createMessageSocial("bearer ${token?.data}", schema)
        this@TransactionDetailStoreActivity.callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                this@TransactionDetailStoreActivity.checkDialogDismissable(this@TransactionDetailStoreActivity.getDialog())
                if (response.isSuccessful){
                    val schema = response.body()!!
                    // An HTTP success still counts as failure unless the body's statusCode is 200.
                    // In that case the server message is shown in a snackbar.
                    if (schema.statusCode != null && schema.statusCode == 200){
                        if (Constants.IS_PRODUCTION){
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@TransactionDetailStoreActivity, bundle, "create_chat_cs")
                        }

                        //check pesan
                        if (Util.isTextEmpty(message)){
                            startActivity(Intent(this@TransactionDetailStoreActivity, DetailChatSocialRevActivity::class.java).apply {
                                this.putExtra("id_chat", schema.data?.toLong())
                            })
                        } else {
                            // The new chat id comes from the response data and may be null if the
                            // server sends none.
                            this@TransactionDetailStoreActivity.sendMessageSocial(schema.data?.toLong(), message)
                        }
                    } else {
                        this@TransactionDetailStoreActivity.showCustomSnackbar(this@TransactionDetailStoreActivity, this@TransactionDetailStoreActivity.binding.root, "${schema.message}", true, 10)
                    }
                } else {
                    this@TransactionDetailStoreActivity.showCustomSnackbar(this@TransactionDetailStoreActivity, this@TransactionDetailStoreActivity.binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                this@TransactionDetailStoreActivity.checkDialogDismissable(this@TransactionDetailStoreActivity.getDialog())
                this@TransactionDetailStoreActivity.handleLoadFailure(t, listener, listener1)
            }
        })
    }

    fun sendMessageSocial(id_chat: Long?, message: String) {
        this@TransactionDetailStoreActivity.showLoading()

        val listener = View.OnClickListener{
            this@TransactionDetailStoreActivity.checkDialogDismissable(this@TransactionDetailStoreActivity.getDialog())
            sendMessageSocial(id_chat, message)
        }

        val listener1 = View.OnClickListener{
            this@TransactionDetailStoreActivity.checkDialogDismissable(this@TransactionDetailStoreActivity.getDialog())
        }

        val schema = SendMessageSocialSchema()
        schema.message_id = id_chat
        schema.message_type_id = 1
        schema.content = message

        this@TransactionDetailStoreActivity.callbackSendMessageSocial = this@TransactionDetailStoreActivity.getService().sendMessageSocialFile("bearer ${token?.data}", schema)
        this@TransactionDetailStoreActivity.callbackSendMessageSocial?.enqueue(object : Callback<ResponseSendMessageSocialSchema> {
            override fun onResponse(call: Call<ResponseSendMessageSocialSchema>, response: Response<ResponseSendMessageSocialSchema>) {
                this@TransactionDetailStoreActivity.checkDialogDismissable(this@TransactionDetailStoreActivity.getDialog())
                if (response.isSuccessful){
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200){
                        if (Constants.IS_PRODUCTION){
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@TransactionDetailStoreActivity, bundle, "send_chat_cs")
                        }
                        startActivity(Intent(this@TransactionDetailStoreActivity, DetailChatSocialRevActivity::class.java).apply {
                            // The chat opened is the id passed in, not anything from this
                            // response.
                            this.putExtra("id_chat", id_chat)
                        })
                    } else {
                        this@TransactionDetailStoreActivity.showCustomSnackbar(this@TransactionDetailStoreActivity, this@TransactionDetailStoreActivity.binding.root, "${schema.message}", true, 10)
                    }
                } else {
                    this@TransactionDetailStoreActivity.showCustomSnackbar(this@TransactionDetailStoreActivity, this@TransactionDetailStoreActivity.binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseSendMessageSocialSchema>, t: Throwable) {
                this@TransactionDetailStoreActivity.checkDialogDismissable(this@TransactionDetailStoreActivity.getDialog())
                this@TransactionDetailStoreActivity.handleLoadFailure(t, listener, listener1)
            }
        })
    }

    /**
     * This request code is compared in onActivityResult to recognise the result that may trigger a
     * reload.
     */
    private var REFRESH = 123
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val scanResult: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        // A null result means the intent was not from the scanner. Only then are super and the
        // REFRESH result handled.
        if (scanResult != null) {
            if (scanResult.contents == null) {
                Toast.makeText(this, getString(R.string.text_cancelled), Toast.LENGTH_LONG).show()
            } else {
                // The scanned content is a list of "key: value" pairs; keep the last value of the code and token entries
                var code = ""
                // This local shadows the token field, so inside this branch `token` is the scanned
                // text and not the login token.
                var token = ""
                // Each entry is split on ": " and only its last piece is kept. "code: A1" gives
                // A1, and an entry without ": " is kept whole. A later matching entry overwrites
                // an earlier one.
                for (data in scanResult.contents.replace("\"", "").split(", ")) {
                    var dataInception = ""
                    Log.d("OkData", data)
                    for (dataSplit in data.split(": ")) {
                        dataInception = dataSplit
                        Log.d("OkData2", dataInception)
                    }
                    // Keys are matched as case-insensitive substrings of the whole entry, and
                    // "code" is tested first. An entry whose text holds both words is therefore
                    // taken as the code.
                    if (data.contains("code", true)) {
                        code = dataInception
                    } else if (data.contains("token", true)) {
                        token = dataInception
                    }
                }

                // Validation is sent only when both values were found. Otherwise the user is asked
                // to scan again.
                if (code != "" && token != "") {
                    val requestTransactionQRValidate = RequestTransactionQRValidate()
                    requestTransactionQRValidate.code = code
                    requestTransactionQRValidate.token = token
                    validateTransactionQR(requestTransactionQRValidate)
                } else
                    Toast.makeText(this, "Scan QR Code kembali", Toast.LENGTH_LONG).show()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == REFRESH && resultCode == RESULT_OK) {
                // A RESULT_OK for REFRESH must carry an Intent, because `data!!` throws otherwise.
                // The detail reloads only when that Intent has isFinish set to true.
                if (data!!.getBooleanExtra("isFinish", false))
                    getTransactionDetail_2()
            }
        }
    }

    private fun setListenerLambda10(view: View) {
    }

    private fun setListenerLambda4(view: View) {
    }

}
