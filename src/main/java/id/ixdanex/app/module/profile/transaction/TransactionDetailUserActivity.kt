package id.ixdanex.app.module.profile.transaction

import android.os.Bundle
import android.os.CountDownTimer
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterTransactionDetailProduct
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityTransactionDetailUserBinding
import id.ixdanex.app.model.RequestCart
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionHistoryStatusSchema
import id.ixdanex.app.model.schema.ResponseGetTransactionDetailSchema
import id.ixdanex.app.model.schema.message.social.ResponseSendMessageSocialSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingIndahSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingJNESchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingSicepatSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.FileDownloader
import id.ixdanex.app.util.Util
import retrofit2.Call

class TransactionDetailUserActivity : BaseActivity() {

    lateinit var binding: ActivityTransactionDetailUserBinding
    lateinit var service: APIHelper

    var token: Token? = null
    var loginUser: User? = null

    var callbackGetTransaction: Call<ResponseGetTransactionDetailSchema>? = null
    var callbackGetInvoiceTransaction: Call<GeneralSchema>? = null
    var callbackCompleteTransaction: Call<GeneralSchema>? = null
    var callbackReqCreateMessageStore: Call<GeneralSchema>? = null
    var callbackAddCartMany: Call<GeneralSchema>? = null
    var callbackGetTransactionHistory: Call<ResponseGetListTransactionHistoryStatusSchema>? = null
    var callbackGetTrackingJNE: Call<ResponseTrackingJNESchema>? = null
    var callbackGetTrackingSicepat: Call<ResponseTrackingSicepatSchema>? = null
    var callbackGetTrackingIndah: Call<ResponseTrackingIndahSchema>? = null
    var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    var callbackSendMessageSocial: Call<ResponseSendMessageSocialSchema>? = null

    lateinit var fastAdapter: FastAdapter<AdapterTransactionDetailProduct>
    lateinit var adapter: ItemAdapter<AdapterTransactionDetailProduct>

    var idTransaction: String? = null
    var transaction: ResponseTransaction? = null

    var REFRESH = 123

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionDetailUserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun onResume() {
        super.onResume()
        // initConfig already loads the detail on first launch, so this reload runs only once
        // isFirst is false, refreshing the screen on later resumes.
        if (!isFirst) {
            getTransactionDetail()
        }
    }

    override fun initConfig() {
        // The !! throws if no API helper is returned.
        service = Util.getAPIHelper(this)!!

        idTransaction = intent.getStringExtra("idTransaction")
        // The screen needs the "idTransaction" extra; without it, it closes and the return skips
        // the rest of the setup.
        if (idTransaction == null){
            finish()
            return
        }

        binding.toolbar.title.text = "Detail Pesanan"

        token = IxdanexApplication.getInstance(this).token
        loginUser = IxdanexApplication.getInstance(this).loginUser
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        fileDownloader = FileDownloader(this, true)

        getTransactionDetail()

    }

    var isFirst = true
    var productsBuyAgain: ArrayList<RequestCart> = arrayListOf()

    var isWaiting = true

    var fileDownloader: FileDownloader? = null

    var cTimer: CountDownTimer? = null
    fun startTimer(secondLeft: Int) {

        cTimer?.cancel()
        // Cancelling first keeps an earlier countdown from also writing to binding.timer. Example:
        // secondLeft 3725 shows 01:02:05; hours are not wrapped at 24, so 90000 shows 25:00:00.
        cTimer = object : CountDownTimer((secondLeft * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val secondLeft2 = (millisUntilFinished / 1000).toInt()
                val hour = secondLeft2 / 3600
                val minute = (secondLeft2 % 3600) / 60
                val second = secondLeft2 % 60
                // Each field is padded to two digits, so 5 seconds shows as "05".
                runOnUiThread {
                    binding.timer.text = "${hour.toString().padStart(2, '0')}:${minute.toString().padStart(2, '0')}:${second.toString().padStart(2, '0')}"
                }
            }

            override fun onFinish() {
            }
        }
        cTimer?.start()

    }

    override fun onBackPressed() {
        // super is not called, so back closes the screen only when statusWaiting() returns false
        // and otherwise does nothing.
        if (!statusWaiting()){
            finish()
        }
    }

    override fun onDestroy() {
        // Pending calls and the timer are cancelled before super so their callbacks stop writing
        // to binding after the screen is gone.
        callbackGetTransaction?.cancel()
        callbackGetInvoiceTransaction?.cancel()
        callbackCompleteTransaction?.cancel()
        callbackReqCreateMessageStore?.cancel()
        callbackAddCartMany?.cancel()
        callbackGetTrackingSicepat?.cancel()
        callbackGetTrackingIndah?.cancel()
        callbackGetTrackingJNE?.cancel()
        callbackGetTransactionHistory?.cancel()
        callbackCreateMessageSocial?.cancel()
        callbackSendMessageSocial?.cancel()
        cTimer?.cancel()
        super.onDestroy()
    }

}
