package id.ixdanex.app.module.profile.transaction

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTransactionDetailProduct
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityTransactionDetailStoreBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionHistoryStatusSchema
import id.ixdanex.app.model.schema.ResponseGetTransactionDetailSchema
import id.ixdanex.app.model.schema.message.social.ResponseSendMessageSocialSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingAnterAjaSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingIndahSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingJNESchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingLionParcelSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingPaxelSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingSicepatSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.FileDownloader
import okhttp3.ResponseBody
import retrofit2.Call

class TransactionDetailStoreActivity : BaseActivity() {

    private lateinit var binding : ActivityTransactionDetailStoreBinding
    var token : Token? = null
    lateinit var service : APIHelper
    var isFirst = true
    /**
     * Starts true, so back navigation is blocked from the moment the screen opens until this is
     * set to false.
     */
    var isWaiting = true
    var label : String = ""
    lateinit var adapter : ItemAdapter<AdapterTransactionDetailProduct>
    lateinit var fastAdapter : FastAdapter<AdapterTransactionDetailProduct>
    var cTimer: CountDownTimer? = null
    var REFRESH = 123
    var transactionDetail : ResponseTransaction? = null
    var idTransaction: String? = null
    var fileDownloader : FileDownloader? = null
    /**
     * Each request is kept in a field so that onDestroy can cancel it.
     */
    var callbackGetTransaction : Call<ResponseGetTransactionDetailSchema>? = null
    var callbackGetTransactionHistory : Call<ResponseGetListTransactionHistoryStatusSchema>? = null
    var callbackConfirmTransaction : Call<GeneralSchema>? = null
    var callbackRejectTransaction : Call<GeneralSchema>? = null
    var callbackGetInvoiceTransaction : Call<GeneralSchema>? = null
    var callbackGetShippingLabel : Call<GeneralSchema>? = null
    var callbackGetShippingLabelLionParcel : Call<GeneralSchema>? = null
    var callbackGetTrackingSicepat : Call<ResponseTrackingSicepatSchema>? = null
    var callbackGetTrackingIndah : Call<ResponseTrackingIndahSchema>? = null
    var callbackGetTrackingAnterAja : Call<ResponseTrackingAnterAjaSchema>? = null
    var callbackGetTrackingPaxel : Call<ResponseTrackingPaxelSchema>? = null
    var callbackGetTrackingLionParcel : Call<ResponseTrackingLionParcelSchema>? = null
    var callbackGetTrackingJNE : Call<ResponseTrackingJNESchema>? = null
    var callbackCreateMessageSocial : Call<GeneralSchema>? = null
    var callbackSendMessageSocial : Call<ResponseSendMessageSocialSchema>? = null
    var callbackValidateQRTransaction : Call<GeneralSchema>? = null
    var callbackDownloadFile : Call<ResponseBody>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionDetailStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onResume() {
        super.onResume()
        // The detail is refetched here only once isFirst is false, so returning to this screen
        // reloads it, while the first onResume after onCreate does not.
        if (!isFirst) {
            getTransactionDetail_2()
        }
    }

    override fun onBackPressed() {
        // super is never called, so finish is the only way back leaves; while waiting, the press
        // is swallowed and a snackbar is shown instead.
        if (!statusWaiting())
            finish()

    }

    override fun onDestroy() {
        // Cancels every request and the countdown before super.onDestroy, so none of them keeps
        // running after the screen is gone.
        callbackGetTransaction?.cancel()
        callbackGetInvoiceTransaction?.cancel()
        callbackGetShippingLabel?.cancel()
        callbackGetShippingLabelLionParcel?.cancel()
        callbackConfirmTransaction?.cancel()
        callbackRejectTransaction?.cancel()
        callbackGetTrackingSicepat?.cancel()
        callbackGetTrackingIndah?.cancel()
        callbackGetTrackingAnterAja?.cancel()
        callbackGetTrackingPaxel?.cancel()
        callbackGetTrackingLionParcel?.cancel()
        callbackGetTrackingJNE?.cancel()
        callbackGetTransactionHistory?.cancel()
        callbackCreateMessageSocial?.cancel()
        callbackSendMessageSocial?.cancel()
        callbackValidateQRTransaction?.cancel()
        callbackDownloadFile?.cancel()
        cTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Doubles as a guard: returns isWaiting and, when true, also shows the wait snackbar, so
     * callers need no message of their own.
     */
    fun statusWaiting() : Boolean {
        if (isWaiting) {
            showCustomSnackbar(this, binding.root, getString(R.string.text_wait_a_moment), true, 10)
        }
        return isWaiting
    }
}
