/*
 * Confirms an ads-credit purchase for the current store: it shows the chosen payment method and
 * price, asks for confirmation, and then sends a create-transaction request to the endpoint
 * matching the method's provider. All five provider paths share one flow: hide the form and show
 * loading, enqueue the call, and on success hand the returned identifier to
 * changePageToPaymentComplete, which reports analytics, opens the status screen and finishes this
 * screen with RESULT_OK. Server or HTTP errors bring the form back with a snackbar, and network
 * failures go to handleLoadFailure with a retry listener. The isLoadingProcessPayment flag and the
 * stored Call fields are the state the request methods, handlers and onDestroy share.
 */
package id.ixdanex.app.module.profile.broadcast

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.moengage.core.analytics.MoEAnalyticsHelper
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityAdsCreditPaymentConfirmationBinding
import id.ixdanex.app.databinding.CustomDialogDetailPaymentBinding
import id.ixdanex.app.model.Ads.RequestAdsCredit
import id.ixdanex.app.model.InsiderDataType
import id.ixdanex.app.model.ResponsePaymentMethod
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseTransactionBNIVASchema
import id.ixdanex.app.model.schema.ResponseTransactionBRIVASchema
import id.ixdanex.app.model.schema.ResponseTransactionDUITKUSchema
import id.ixdanex.app.model.schema.ResponseTransactionFaspaySchema
import id.ixdanex.app.model.schema.ResponseTransactionFundingSchema
import id.ixdanex.app.model.schema.ResponseTransactionMidtransSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Expects intent extras "selectPaymentMethod" (a ResponsePaymentMethod) and "price" (a string
 * amount), and reads the token and store from the application instance.
 */
class AdsCreditPaymentConfirmationActivity : BaseActivity() {

    lateinit var service: APIHelper
    private lateinit var binding: ActivityAdsCreditPaymentConfirmationBinding

    /**
     * Set once in initConfig. Later code dereferences it with !!, so every method below assumes
     * initConfig has run with a valid extra.
     */
    var selectPaymentMethod: ResponsePaymentMethod? = null
    var price: String? = null
    var storeUser: Store? = null
    var token: Token? = null

    /**
     * Request code used when starting the status screen, and matched again in onActivityResult.
     */
    var PAYMENT_CODE: Int = 1111

    /**
     * Becomes true one second after showLoadingReqTransaction or after a 500 ms wait in
     * changePageToPaymentComplete. No shown code resets it to false.
     */
    var isLoadingProcessPayment = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdsCreditPaymentConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Each field keeps only the most recent Call for its provider, because a retry overwrites it.
     * onDestroy cancels whatever is stored here.
     */
    var callbackReqTransactionFunding: Call<ResponseTransactionFundingSchema>? = null
    var callbackReqTransactionMidtrans: Call<ResponseTransactionMidtransSchema>? = null
    var callbackReqTransactionFaspay: Call<ResponseTransactionFaspaySchema>? = null
    var callbackReqTransactionBRIVA: Call<ResponseTransactionBRIVASchema>? = null
    var callbackReqTransactionBNIVA: Call<ResponseTransactionBNIVASchema>? = null
    var callbackReqTransactionDUITKU: Call<ResponseTransactionDUITKUSchema>? = null

    /**
     * Cancels any provider request still in flight before the activity is torn down, so a late
     * response does not drive navigation from a destroyed screen.
     */
    override fun onDestroy() {
        callbackReqTransactionFunding?.cancel()
        callbackReqTransactionMidtrans?.cancel()
        callbackReqTransactionFaspay?.cancel()
        callbackReqTransactionBRIVA?.cancel()
        callbackReqTransactionBNIVA?.cancel()
        callbackReqTransactionDUITKU?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // The cast is to a non-null type, so the intent must carry this extra. Only price gets an
        // explicit null check below.
        selectPaymentMethod = intent.getSerializableExtra("selectPaymentMethod") as ResponsePaymentMethod
        price = intent.getStringExtra("price")

        // With no price the screen closes at once and returns early, so service, token, storeUser
        // and the UI are never set up.
        if (price ==  null){
            finish()
            return
        }

        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        storeUser = IxdanexApplication.getInstance(this).storeUser

        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Pilih Pembayaran"
        binding.btnPay.visibility = View.VISIBLE

        // The currency label from resources is joined to the formatted amount, for example the
        // label followed by the adapter's rendering of price.
        binding.totalPayment.text = getString(R.string.text_idr) + Util.amountAdapterBig(price)

        showPaymentMethodInfo()

        setListener()

        // The analytics event is wrapped in try/catch so a null payment method id (the !! below)
        // or an analytics error never blocks the screen from showing.
        try {
            var list = ArrayList<InsiderDataType>()
            list.add(Util.generateInsiderData("integer", "payment_method_id", selectPaymentMethod?.id!!.toString()))
            list.add(Util.generateInsiderData("string", "payment_method_name", selectPaymentMethod?.name))
            Util.sendDataToInsider(this, "select_payment_method_credit_ads", list)
        }catch (e: Exception){
        }
    }

    /**
     * Wires back, detail and pay. Only the pay path starts a network request.
     */
    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        binding.detail.setOnClickListener {
            showDialogDetail()
        }

        // The request body is built before the prompt, from the selected method id, the raw price
        // string, the store id and a fixed "android" source. A null method id or store id throws
        // here, before any dialog appears.
        binding.btnPay.setOnClickListener {
            val requestCreateTransaction = RequestAdsCredit()
            requestCreateTransaction.payment_method_id = selectPaymentMethod?.id!!.toLong()
            requestCreateTransaction.value = price
            requestCreateTransaction.store_id = storeUser?.id!!
            requestCreateTransaction.source = "android"

            // The block runs only when the user accepts the prompt, and the dialog is closed
            // before any request starts.
            showPrompt(
                getString(R.string.text_confirmation),
                "Apakah yakin ingin melakukan transaksi ini?"
            ) {
                checkDialogDismissable(dialog)

                // The provider match is exact and case-sensitive, so "Midtrans" or any provider
                // outside these five matches no branch. The prompt then just closes, with no
                // request and no loading state.
                if (selectPaymentMethod!!.provider.equals("midtrans", ignoreCase = false)){
                    requestTransactionMidtrans(requestCreateTransaction)
                }else if (selectPaymentMethod!!.provider.equals("faspay", ignoreCase = false)) {
                    requestTransactionFaspay(requestCreateTransaction)
                }else if (selectPaymentMethod!!.provider.equals("briva", ignoreCase = false)){
                    requestTransactionBRIVA(requestCreateTransaction)
                }else if (selectPaymentMethod!!.provider.equals("bniva", ignoreCase = false)){
                    requestTransactionBNIVA(requestCreateTransaction)
                }else if (selectPaymentMethod!!.provider.equals("duitku", ignoreCase = false)){
                    requestTransactionDUITKU(requestCreateTransaction)
                }

            }
        }
    }

    /**
     * Builds a bottom-sheet summary in which price fills every amount field, since this purchase
     * has no shipping or per-store breakdown.
     */
    fun showDialogDetail(){
        val dialogPayment = BottomSheetDialog(this)
        // This local binding shadows the activity's binding field, so inside this method binding
        // means the dialog's views.
        val binding = CustomDialogDetailPaymentBinding.inflate(layoutInflater)
        dialogPayment.setContentView(binding.root)

        // Shipping rows and the store list are hidden because they do not apply to an ads-credit
        // purchase.
        binding.labelTotalShippingPrice.visibility = View.GONE
        binding.totalShippingPrice.visibility = View.GONE
        binding.revListStore.visibility = View.GONE

        binding.paymentMethod.text = selectPaymentMethod!!.name

        binding.totalPrice.text = "Rp " + Util.amountAdapterBig(price)
        binding.totalPayment.text = "Rp " + Util.amountAdapterBig(price)
        // The service fee is always shown as free, and the totals below repeat price unchanged.
        binding.servicePrice.text = "Gratis"

        binding.totalAll.text = "Rp " + Util.amountAdapterBig(price)

        binding.buttonClose.setOnClickListener {
            dialogPayment.dismiss()
        }

        dialogPayment.show()
        // The window is fetched after show(), when the dialog has one, and the transparent
        // background lets the sheet's own layout shape show through.
        dialogPayment.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Fills the payment method card on the main screen from selectPaymentMethod. desc1 names the
     * method whose unpaid bill this transaction replaces.
     */
    fun showPaymentMethodInfo(){
        binding.paymentMethod.text = selectPaymentMethod!!.name

        binding.desc1.text = "Transaksi Ini akan otomatis menggantikan tagihan " + selectPaymentMethod!!.name + " yang belum dibayar"

        binding.desc2.text = Util.loadHtmlView("Dapatkan <b>Kode Pembayaran</b> Setelah Klik “Bayar”.", binding.desc2)

        val imageUrl = selectPaymentMethod!!.image
        // The icon loads only for a non-empty path, and "static/" is inserted when missing:
        // "bank.png" becomes IMG_URL + "static/bank.png", while "static/bank.png" becomes IMG_URL
        // + "static/bank.png" as well.
        if (imageUrl != null && imageUrl != ""){
            Util.loadImageWithScale(this, (if (imageUrl.contains("static/")) Constants.IMG_URL+imageUrl else Constants.IMG_URL + "static/" + imageUrl), binding.iconPaymentMethod, 1, "")
        }
    }

    /**
     * Hiding the pay button while loading means it cannot be tapped again until
     * showConfirmationTransaction restores it.
     */
    fun showLoadingReqTransaction(){
        binding.nestedScrollView.visibility = View.GONE
        binding.btnPay.visibility = View.GONE
        binding.loadingLayout.visibility = View.VISIBLE

        // The flag is raised one second after loading starts. changePageToPaymentComplete waits on
        // it, so the loading view stays visible for a short moment even when the server answers at
        // once.
        Handler().postDelayed({

            isLoadingProcessPayment = true

        }, 1000)
    }

    /**
     * Undoes showLoadingReqTransaction. Every non-success response branch calls it so the user can
     * try again.
     */
    fun showConfirmationTransaction(){
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.btnPay.visibility = View.VISIBLE
        binding.loadingLayout.visibility = View.GONE
    }

    /**
     * Called with the provider-specific transaction identifier and an optional creation time from
     * the server response.
     */
    fun changePageToPaymentComplete(paymentId: String, created_at: String? = null){
        // Example: if the response arrives 300 ms after loading starts, the flag is still false,
        // so the else branch waits 500 ms, sets the flag itself and calls again. The second call
        // then always takes this branch.
        if (isLoadingProcessPayment){
            try {
                var list = ArrayList<InsiderDataType>()
                list.add(Util.generateInsiderData("integer", "payment_method_id", selectPaymentMethod?.id!!.toString()))
                list.add(Util.generateInsiderData("string", "payment_method_name", selectPaymentMethod?.name))
                Util.sendDataToInsider(this, "checkout_credit_ads", list)
            }catch (e: Exception){
            }


            // This analytics block is separate from the one above so a null or unparsable
            // created_at only logs the exception and never stops navigation.
            try {
                Log.e("CheckError"," => " + created_at)
                // created_at is converted from DEF1 to DEF11 format, then parsed into a date
                // object. That object is sent to AppsFlyer as a string and to MoEngage as a user
                // attribute.
                val date = Util.convertDate(created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF11)
                val c =  Util.parseDateFormat(date, Constants.DATE_OUT_FORMAT_DEF11)

                var list2 = ArrayList<InsiderDataType>()
                list2.add(Util.generateInsiderData("string", "last_checkout_time", c.toString()))
                Util.sendDatatoAppsFlyer(this, "last_checkout_time_credit_ads", list2)
                MoEAnalyticsHelper.setUserAttribute(this, "last_checkout_time_credit_ads", c!!)

            }catch (e: Exception){
                Log.e("CheckError"," => " + e.message)
            }

            // The status screen receives only the identifier returned by the provider endpoint.
            val intent = Intent(this, AdsCreditPaymentStatusActivity::class.java)
            intent.putExtra("paymentId", paymentId)
            startActivityForResult(intent, PAYMENT_CODE)

            // This activity finishes right after launching the status screen and returns
            // isFinish=true with RESULT_OK to its own caller.
            returnData()
        }else{
            Handler().postDelayed({
                isLoadingProcessPayment = true
                changePageToPaymentComplete(paymentId, created_at)
            }, 500)
        }
    }

    /**
     * The caller of this screen gets RESULT_OK with isFinish=true, and this screen then finishes.
     */
    fun returnData(){
        val returnIntent = Intent()
        returnIntent.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * The message includes the transaction code only when one is passed. The shown provider
     * callbacks call it without a code when the server omits the identifier.
     */
    fun errorDataDelayFinish(transactionCode: String? = null){
        val msg = if (transactionCode != null) "Terdapat Permasalahan terhadap transaksi : $transactionCode. Silakan menghubungi CS Ixdanex" else "Terdapat Permasalahan terhadap transaksi ini. Silakan menghubungi CS Ixdanex"
        showCustomSnackbar(this, binding.root, msg, true, 10)

        // The two-second delay leaves the snackbar on screen for a while before the activity
        // closes.
        Handler().postDelayed({
            finish()
        }, 2000)
    }

    /**
     * Posts the request to the Midtrans ads-credit endpoint with a "bearer " + token header. On
     * success it continues with order_id.
     */
    fun requestTransactionMidtrans(param: RequestAdsCredit){
        showLoadingReqTransaction()

        // The retry listener re-runs this same method with the same request body, so a retry shows
        // loading again and replaces the stored Call.
        var listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            requestTransactionMidtrans(param)
        }

        // The second listener only dismisses the dialog, so the screen stays on the loading view.
        val listenerRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        val callback: Call<ResponseTransactionMidtransSchema> =
            service.createTransactionAdsCreditMidtrans("bearer " + token!!.data, param)

        // Stored before enqueue so onDestroy can cancel a call that is still pending.
        callbackReqTransactionMidtrans = callback
        callback.enqueue(object : Callback<ResponseTransactionMidtransSchema> {
            override fun onResponse(
                call: Call<ResponseTransactionMidtransSchema>,
                response: Response<ResponseTransactionMidtransSchema>
            ) {
                // Three levels are checked in turn: HTTP success, then the body's statusCode of
                // 200, then a non-null identifier. Only when all three pass does the flow move on
                // to the status screen.
                if (response.isSuccessful) {
                    val getData = response.body()
                    if (getData!!.statusCode == 200) {
                        // As with the other providers, a null order_id is routed to
                        // errorDataDelayFinish.
                        if (getData.data!!.order_id != null){
                            changePageToPaymentComplete(getData.data!!.order_id!!, getData.data?.created_at)
                        }else{
                            errorDataDelayFinish()
                        }
                    } else {
                        // The server answered with a non-200 statusCode in a successful HTTP body,
                        // so the form comes back and the body's message is shown for ten units of
                        // the snackbar's duration.
                        showConfirmationTransaction()
                        showCustomSnackbar(this@AdsCreditPaymentConfirmationActivity, binding.root, getData.message!!, true, 10)
                    }
                } else {
                    // An HTTP error status: the message comes from Util.parseError on the raw
                    // response.
                    showConfirmationTransaction()
                    showCustomSnackbar(this@AdsCreditPaymentConfirmationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            // Runs for transport failures, including a cancelled call, and passes both listeners
            // on to handleLoadFailure.
            override fun onFailure(call: Call<ResponseTransactionMidtransSchema?>, t: Throwable) {
                handleLoadFailure(t, listener, listenerRetry)
            }
        })
    }

    /**
     * Same flow as requestTransactionMidtrans, but against the Faspay endpoint, which returns
     * bill_no as the identifier.
     */
    fun requestTransactionFaspay(param: RequestAdsCredit){
        showLoadingReqTransaction()

        var listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            requestTransactionFaspay(param)
        }

        val listenerRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        val callback: Call<ResponseTransactionFaspaySchema> =
            service.createTransactionAdsCreditFaspay("bearer " + token!!.data, param)

        callbackReqTransactionFaspay = callback
        callback.enqueue(object : Callback<ResponseTransactionFaspaySchema> {
            override fun onResponse(
                call: Call<ResponseTransactionFaspaySchema>,
                response: Response<ResponseTransactionFaspaySchema>
            ) {
                if (response.isSuccessful) {
                    val getData = response.body()
                    if (getData!!.statusCode == 200) {
                        // bill_no is what the status screen receives as paymentId for this
                        // provider.
                        if (getData.data!!.bill_no != null){
                            changePageToPaymentComplete(getData.data!!.bill_no!!, getData.data?.created_at)
                        }else{
                            errorDataDelayFinish()
                        }
                    } else {
                        showConfirmationTransaction()
                        showCustomSnackbar(this@AdsCreditPaymentConfirmationActivity, binding.root, getData.message!!, true, 10)
                    }
                } else {
                    showConfirmationTransaction()
                    showCustomSnackbar(this@AdsCreditPaymentConfirmationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseTransactionFaspaySchema?>, t: Throwable) {
                handleLoadFailure(t, listener, listenerRetry)
            }
        })
    }

    /**
     * Same flow against the BNI virtual-account endpoint, with trx_id as the identifier.
     */
    fun requestTransactionBNIVA(param: RequestAdsCredit){
        showLoadingReqTransaction()

        var listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            requestTransactionBNIVA(param)
        }

        val listenerRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        val callback: Call<ResponseTransactionBNIVASchema> =
            service.createTransactionAdsCreditBNIVA("bearer " + token!!.data, param)

        callbackReqTransactionBNIVA = callback
        callback.enqueue(object : Callback<ResponseTransactionBNIVASchema> {
            override fun onResponse(
                call: Call<ResponseTransactionBNIVASchema>,
                response: Response<ResponseTransactionBNIVASchema>
            ) {
                if (response.isSuccessful) {
                    val getData = response.body()
                    if (getData!!.statusCode == 200) {
                        // trx_id is passed on as paymentId, together with the response's
                        // created_at.
                        if (getData.data!!.trx_id != null){
                            changePageToPaymentComplete(getData.data!!.trx_id!!, getData.data?.created_at)
                        }else{
                            errorDataDelayFinish()
                        }
                    } else {
                        showConfirmationTransaction()
                        showCustomSnackbar(this@AdsCreditPaymentConfirmationActivity, binding.root, getData.message!!, true, 10)
                    }
                } else {
                    showConfirmationTransaction()
                    showCustomSnackbar(this@AdsCreditPaymentConfirmationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseTransactionBNIVASchema?>, t: Throwable) {
                handleLoadFailure(t, listener, listenerRetry)
            }
        })
    }

    /**
     * Same flow against the BRI virtual-account endpoint, with payment_id as the identifier.
     */
    fun requestTransactionBRIVA(param: RequestAdsCredit){
        showLoadingReqTransaction()

        var listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            requestTransactionBRIVA(param)
        }

        val listenerRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        val callback: Call<ResponseTransactionBRIVASchema> =
            service.createTransactionAdsCreditBRIVA("bearer " + token!!.data, param)

        callbackReqTransactionBRIVA = callback
        callback.enqueue(object : Callback<ResponseTransactionBRIVASchema> {
            override fun onResponse(
                call: Call<ResponseTransactionBRIVASchema>,
                response: Response<ResponseTransactionBRIVASchema>
            ) {
                if (response.isSuccessful) {
                    val getData = response.body()
                    if (getData!!.statusCode == 200) {
                        // payment_id is used here, as in the DUITKU path.
                        if (getData.data!!.payment_id != null){
                            changePageToPaymentComplete(getData.data!!.payment_id!!, getData.data?.created_at)
                        }else{
                            errorDataDelayFinish()
                        }
                    } else {
                        showConfirmationTransaction()
                        showCustomSnackbar(this@AdsCreditPaymentConfirmationActivity, binding.root, getData.message!!, true, 10)
                    }
                } else {
                    showConfirmationTransaction()
                    showCustomSnackbar(this@AdsCreditPaymentConfirmationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseTransactionBRIVASchema?>, t: Throwable) {
                handleLoadFailure(t, listener, listenerRetry)
            }
        })
    }

    /**
     * Same flow against the DUITKU endpoint, again keyed on payment_id.
     */
    fun requestTransactionDUITKU(param: RequestAdsCredit){
        showLoadingReqTransaction()

        var listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            requestTransactionDUITKU(param)
        }

        val listenerRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        val callback: Call<ResponseTransactionDUITKUSchema> =
            service.createTransactionAdsCreditDUITKU("bearer " + token!!.data, param)

        callbackReqTransactionDUITKU = callback
        callback.enqueue(object : Callback<ResponseTransactionDUITKUSchema> {
            override fun onResponse(
                call: Call<ResponseTransactionDUITKUSchema>,
                response: Response<ResponseTransactionDUITKUSchema>
            ) {
                if (response.isSuccessful) {
                    val getData = response.body()
                    if (getData!!.statusCode == 200) {
                        // payment_id becomes paymentId for the status screen.
                        if (getData.data!!.payment_id != null){
                            changePageToPaymentComplete(getData.data!!.payment_id!!, getData.data?.created_at)
                        }else{
                            errorDataDelayFinish()
                        }
                    } else {
                        showConfirmationTransaction()
                        showCustomSnackbar(this@AdsCreditPaymentConfirmationActivity, binding.root, getData.message!!, true, 10)
                    }
                } else {
                    showConfirmationTransaction()
                    showCustomSnackbar(this@AdsCreditPaymentConfirmationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseTransactionDUITKUSchema?>, t: Throwable) {
                handleLoadFailure(t, listener, listenerRetry)
            }
        })
    }


    /**
     * Handles the result only for PAYMENT_CODE with RESULT_OK. The isFinish flag is read but
     * nothing further is done with it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == PAYMENT_CODE){
            if (resultCode == Activity.RESULT_OK){
                data!!.getBooleanExtra("isFinish", false)
            }
        }
    }


}
