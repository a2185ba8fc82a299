package id.ixdanex.app.module.profile.transaction

import android.content.Intent
import android.os.Bundle
import android.view.View.OnClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTransactionDetailUserBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.RequestTransactionParam
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetTransactionDetailSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.FileDownloader
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.Serializable

class TransactionDetailUserActivity : BaseActivity() {

    private lateinit var fileDownloader: FileDownloader
    private var token: Token? = null
    private lateinit var binding: ActivityTransactionDetailUserBinding
    private var callbackGetTransaction: retrofit2.Call<ResponseGetTransactionDetailSchema>? = null
    private var callbackCompleteTransaction: retrofit2.Call<GeneralSchema>? = null
    var idTransaction: String? = null
    var transaction: ResponseTransaction? = null
    var isWaiting = true

    /**
     * Sets isWaiting to true first. Every branch below that starts no tracking request clears it
     * again, so it stays true only while a tracking request is running.
     */
    fun getTransactionDetail(){
        showProgress()
        isWaiting = true
        // Reload runs the whole fetch again, including the progress indicator and the isWaiting
        // reset.
        val reloadButtonListener = OnClickListener {
            checkDialogDismissable(dialog)
            getTransactionDetail()
        }

        val dialogButtonListener = OnClickListener {
            checkDialogDismissable(dialog)
        }

        // Both token and idTransaction must be set before this is called; the non-null assertions
        // throw otherwise.
        callbackGetTransaction = service.getDetailTransaction("bearer ${token!!.data}",idTransaction!!)
        callbackGetTransaction!!.enqueue(object: Callback<ResponseGetTransactionDetailSchema> {
            override fun onFailure(call: retrofit2.Call<ResponseGetTransactionDetailSchema>, t: Throwable) {
                isWaiting = false
                handleLoadFailure(t,reloadButtonListener,dialogButtonListener)
            }

            override fun onResponse(call: retrofit2.Call<ResponseGetTransactionDetailSchema>, response: Response<ResponseGetTransactionDetailSchema>) {
                if(response.isSuccessful){
                    val schema = response.body()!!
                    if(schema.statusCode == 200){
                        isFirst = false
                        transaction = schema.data
                        // Shipped items without quality management stay here; the rest open their own screens
                        val physicalProduct = transaction?.items!!.all { it.product?.product_type_id != 3 && it.product?.quality_management == null } && transaction?.shipping != null
                        val subscriptionPackage = transaction?.transaction_type_id == 12
                        if(!subscriptionPackage && physicalProduct) {
                            initUI()
                            getTransactionHistoryStatus()
                            // Tracking is fetched only for status 11 or 12. shipping!! cannot fail
                            // here because physicalProduct already required shipping to be
                            // non-null.
                            if ((transaction!!.status!!.id == 11 || transaction!!.status!!.id == 12)) {
                                when {
                                    transaction!!.shipping!!.shipping_id == 3 -> {
                                        getTrackingSicepat()
                                    }
                                    transaction!!.shipping!!.shipping_id == 5 -> {
                                        getTrackingJNE()
                                    }
                                    transaction!!.shipping!!.shipping_id == 7 -> {
                                        // Packets 29 and 30 under shipping 7 get no tracking
                                        // request.
                                        if(transaction!!.shipping!!.shipping_packet_id == 29 || transaction!!.shipping!!.shipping_packet_id == 30){
                                            isWaiting = false
                                        }else{
                                            getTrackingIndah()
                                        }
                                    }
                                    else -> {
                                        isWaiting = false
                                    }
                                }
                            }else{
                                isWaiting = false
                            }
                        }else{
                            // A subscription package always opens the subscription screen, even
                            // when the items would also pass the physical check.
                            if(subscriptionPackage){
                                val intent = Intent(this@TransactionDetailUserActivity,TransactionDetailUserSubscriptionPackageActivity::class.java)
                                // The cast throws unless ResponseTransaction is Serializable.
                                // finish() removes this screen so Back does not return to it.
                                intent.putExtra("transaction",transaction as Serializable)
                                startActivity(intent)
                                finish()
                            }else{
                                val intent = Intent(this@TransactionDetailUserActivity,TransactionDetailUserQualityManagementActivity::class.java)
                                intent.putExtra("transaction",transaction as Serializable)
                                startActivity(intent)
                                finish()
                            }
                        }
                    }else{
                        isWaiting = false
                        showCustomSnackbar(
                            this@TransactionDetailUserActivity,
                            binding.root, schema.message!!, isFinish = true, delayInSec = 10
                        )
                    }
                }else{
                    isWaiting = false
                    showCustomSnackbar(
                        this@TransactionDetailUserActivity,
                        binding.root, Util.parseError(response)!!, isFinish = true, delayInSec = 10
                    )
                }
            }
        })
    }

    fun completeTransaction() {
        showLoading()
        val reloadButtonListener = OnClickListener {
            checkDialogDismissable(dialog)
            completeTransaction()
        }

        val dialogButtonListener = OnClickListener {
            checkDialogDismissable(dialog)
        }

        val param = RequestTransactionParam()
        // The transaction must already be loaded by getTransactionDetail; otherwise the assertion
        // throws.
        param.setTransaction_id(transaction?.id!!)

        callbackCompleteTransaction = service.completeTransaction("bearer ${token!!.data}", param)
        callbackCompleteTransaction!!.enqueue(object: Callback<GeneralSchema> {
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                // Closes the loading dialog before the retry dialog opens, so the two never stack.
                checkDialogDismissable(dialog)
                handleLoadFailure(t, reloadButtonListener, dialogButtonListener)
            }

            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // Closes the loading dialog before any result UI is shown, on both the success and
                // error paths.
                checkDialogDismissable(dialog)
                if(response.isSuccessful){
                    val schema = response.body()!!
                    if(schema.statusCode == 200){
                        // The completion event is sent to analytics only in production builds.
                        if(Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, idTransaction!!)
                            Util.sendDataToFirebase(
                                this@TransactionDetailUserActivity,
                                bundle,
                                "complete_transaction"
                            )
                        }
                        showAlert(
                            getString(R.string.text_success), schema.message!!,
                            positiveAction = {
                                checkDialogDismissable(dialog)
                                if(!statusWaiting()){
                                    finish()
                                }
                            }
                        )
                    }else{
                        showCustomSnackbar(
                            this@TransactionDetailUserActivity,
                            binding.root, schema.message!!, isFinish = true, delayInSec = 10
                        )
                    }
                }else{
                    showCustomSnackbar(
                        this@TransactionDetailUserActivity,
                        binding.root, Util.parseError(response)!!, isFinish = true, delayInSec = 10
                    )
                }
            }
        })
    }

}
