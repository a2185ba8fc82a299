package id.ixdanex.app.module.marketplace.transaction

import android.view.View
import id.ixdanex.app.databinding.ActivityPaymentConfirmationBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.RequestTransaction
import id.ixdanex.app.model.schema.ResponseTransactionBRICeriaSchema
import id.ixdanex.app.model.schema.ResponseTransactionFaspaySchema
import id.ixdanex.app.model.schema.ResponseTransactionFundingSchema
import id.ixdanex.app.model.schema.ResponseTransactionMidtransSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each request method follows the same flow: show loading, enqueue one gateway call, then open the
 * completion page with that gateway's id or go back to the confirmation view with a message.
 */
class PaymentConfirmationActivity : BaseActivity() {
    private lateinit var binding: ActivityPaymentConfirmationBinding
    private var token: Token? = null

    /**
     * Holds the most recently enqueued funding call. Each gateway has its own field, so calls to
     * different gateways never overwrite each other.
     */
    private var callbackReqTransactionFunding: Call<ResponseTransactionFundingSchema>? = null
    fun requestTransaction(param: RequestTransaction) {
        showLoadingReqTransaction()

        // Retry and dismiss actions for the error dialog shown on network failure
        val callbackFinishReqTransaction = View.OnClickListener {
            dialog!!.dismiss()
            // Retry re-enters this method with the same param. That enqueues a new call and
            // overwrites callbackReqTransactionFunding, so the field only ever holds the latest
            // call.
            requestTransaction(param)
        }
        val callbackErrorDismiss = View.OnClickListener {
            dialog!!.dismiss()
        }

        // token must be set before any request method runs, otherwise the !! throws before
        // anything is enqueued.
        callbackReqTransactionFunding = getService().createTransactionFunding(
            "bearer ${token!!.data}",
            param
        )
        callbackReqTransactionFunding!!.enqueue(object : Callback<ResponseTransactionFundingSchema>{
            override fun onResponse(
                call: Call<ResponseTransactionFundingSchema>,
                response: Response<ResponseTransactionFundingSchema>
            ) {
                if (response.isSuccessful){
                    val data = response.body()!!
                    // The HTTP status and the body's statusCode are separate checks. A 2xx reply
                    // whose body status is not 200 still counts as a failure and shows the
                    // server's message.
                    when (data.statusCode){
                        200 -> {
                            try{
                                // A null data or payment_id throws at the !!. The catch turns
                                // that, or any exception from changePageToPaymentComplete, into
                                // errorDataDelayFinish instead of a crash.
                                changePageToPaymentComplete(data.data!!.payment_id!!)
                            }catch (e: Exception){
                                errorDataDelayFinish()
                            }
                        }
                        else -> {
                            // The confirmation view is restored before the snackbar so the message
                            // shows over a usable screen.
                            showConfirmationTransaction()
                            showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, data.message!!, true, 10)
                        }
                    }
                }else{
                    showConfirmationTransaction()
                    showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(
                call: Call<ResponseTransactionFundingSchema>,
                t: Throwable
            ) {
                // Only transport failures reach this point, and only here is a reload offered.
                // Server-side rejections above return to the confirmation view instead.
                handleLoadFailure(
                    t = t,
                    callbackReload = callbackFinishReqTransaction,
                    callbackDismiss = callbackErrorDismiss
                )
            }
        })
    }

    private var callbackReqTransactionMidtrans: Call<ResponseTransactionMidtransSchema>? = null
    fun requestTransactionMidtrans(param: RequestTransaction) {
        // The Midtrans flow mirrors requestTransaction. Only the endpoint, the response schema and
        // the id field differ.
        showLoadingReqTransaction()

        val callbackFinishReqTransaction = View.OnClickListener {
            dialog!!.dismiss()
            requestTransactionMidtrans(param)
        }
        val callbackErrorDismiss = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackReqTransactionMidtrans = getService().createTransactionMidtrans(
            "bearer ${token!!.data}",
            param
        )
        callbackReqTransactionMidtrans!!.enqueue(object : Callback<ResponseTransactionMidtransSchema>{
            override fun onResponse(
                call: Call<ResponseTransactionMidtransSchema>,
                response: Response<ResponseTransactionMidtransSchema>
            ) {
                if (response.isSuccessful){
                    val data = response.body()!!
                    when (data.statusCode){
                        200 -> {
                            try{
                                // Midtrans identifies the transaction by order_id, not payment_id.
                                // A null order_id is handled by the catch below.
                                changePageToPaymentComplete(data.data!!.order_id!!)
                            }catch (e: Exception){
                                errorDataDelayFinish()
                            }
                        }
                        else -> {
                            showConfirmationTransaction()
                            showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, data.message!!, true, 10)
                        }
                    }
                }else{
                    showConfirmationTransaction()
                    showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseTransactionMidtransSchema>, t: Throwable) {
                handleLoadFailure(
                    t = t,
                    callbackReload = callbackFinishReqTransaction,
                    callbackDismiss = callbackErrorDismiss
                )
            }
        })
    }

    private var callbackReqTransactionFaspay: Call<ResponseTransactionFaspaySchema>? = null
    fun requestTransactionFaspay(param: RequestTransaction) {
        // The Faspay flow mirrors requestTransaction, except for how the completion id is
        // validated.
        showLoadingReqTransaction()

        val callbackFinishReqTransaction = View.OnClickListener {
            dialog!!.dismiss()
            requestTransactionFaspay(param)
        }
        val callbackErrorDismiss = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackReqTransactionFaspay = getService().createTransactionFaspay(
            "bearer ${token!!.data}",
            param
        )
        callbackReqTransactionFaspay!!.enqueue(object : Callback<ResponseTransactionFaspaySchema>{
            override fun onResponse(
                call: Call<ResponseTransactionFaspaySchema>,
                response: Response<ResponseTransactionFaspaySchema>
            ) {
                if (response.isSuccessful){
                    val data = response.body()!!
                    when (data.statusCode){
                        200 -> {
                            // Faspay is checked for a null bill_no explicitly rather than through
                            // try/catch. A missing bill_no ends in errorDataDelayFinish, the same
                            // as the other gateways.
                            if (data.data!!.bill_no != null){
                                changePageToPaymentComplete(data.data!!.bill_no!!)
                            }else{
                                errorDataDelayFinish()
                            }
                        }
                        else -> {
                            showConfirmationTransaction()
                            showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, data.message!!, true, 10)
                        }
                    }
                }else{
                    showConfirmationTransaction()
                    showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseTransactionFaspaySchema>, t: Throwable) {
                handleLoadFailure(
                    t = t,
                    callbackReload = callbackFinishReqTransaction,
                    callbackDismiss = callbackErrorDismiss
                )
            }
        })
    }

    private var callbackReqTransactionBRICeria: Call<ResponseTransactionBRICeriaSchema>? = null
    fun requestTransactionBRICeria(param: RequestTransaction) {
        // The BRICeria flow mirrors requestTransaction, including reading payment_id and handling
        // failures through the catch.
        showLoadingReqTransaction()

        val callbackFinishReqTransaction = View.OnClickListener {
            dialog!!.dismiss()
            requestTransactionBRICeria(param)
        }
        val callbackErrorDismiss = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackReqTransactionBRICeria = getService().createTransactionBRICeria(
            "bearer ${token!!.data}",
            param
        )
        callbackReqTransactionBRICeria!!.enqueue(object : Callback<ResponseTransactionBRICeriaSchema>{
            override fun onResponse(
                call: Call<ResponseTransactionBRICeriaSchema>,
                response: Response<ResponseTransactionBRICeriaSchema>
            ) {
                if (response.isSuccessful){
                    val data = response.body()!!
                    when (data.statusCode){
                        200 -> {
                            try{
                                // BRICeria reads payment_id like the funding call. A null value
                                // ends in errorDataDelayFinish through the catch.
                                changePageToPaymentComplete(data.data!!.payment_id!!)
                            }catch (e: Exception){
                                errorDataDelayFinish()
                            }
                        }
                        else -> {
                            showConfirmationTransaction()
                            showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, data.message!!, true, 10)
                        }
                    }
                }else{
                    showConfirmationTransaction()
                    showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseTransactionBRICeriaSchema>, t: Throwable) {
                handleLoadFailure(
                    t = t,
                    callbackReload = callbackFinishReqTransaction,
                    callbackDismiss = callbackErrorDismiss
                )
            }

        })
    }

}
