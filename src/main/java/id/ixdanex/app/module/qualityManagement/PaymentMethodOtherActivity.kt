/*
 * Shows the payment methods the API offers, grouped into display categories, and creates a
 * single-product transaction through whichever provider the chosen method names. initConfig reads
 * the intent extras and sets up the API service, token and list adapter; initUI then calls
 * getPaymentMethods, which builds listPaymentMethodType and hands it to the adapter through
 * setData. After a method is stored in paymentMethodData, showDialogCreateTransaction confirms the
 * purchase and sends it to one provider request; each successful request reaches changeActivity,
 * which opens the payment status screen for a result. onActivityResult passes an isFinish result
 * back to the caller, and onDestroy cancels every stored call.
 */
package id.ixdanex.app.module.qualityManagement

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.moengage.core.analytics.MoEAnalyticsHelper
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTransactionPaymentMethod
import id.ixdanex.app.adapter.AdapterTransactionPaymentMethodType
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityPaymentMethodOtherBinding
import id.ixdanex.app.model.InsiderDataType
import id.ixdanex.app.model.ResponsePaymentMethod
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.RequestTransactionQualityManagement
import id.ixdanex.app.model.Transaction.RequestTransactionQualityManagementItem
import id.ixdanex.app.model.Transaction.RequestTransactionQualityManagementItemMember
import id.ixdanex.app.model.schema.FundingBalaceSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListPaymentMethodSchema
import id.ixdanex.app.model.schema.ResponseTransactionBNIVASchema
import id.ixdanex.app.model.schema.ResponseTransactionBRICeriaSchema
import id.ixdanex.app.model.schema.ResponseTransactionBRIVASchema
import id.ixdanex.app.model.schema.ResponseTransactionDUITKUSchema
import id.ixdanex.app.model.schema.ResponseTransactionFaspaySchema
import id.ixdanex.app.model.schema.ResponseTransactionMidtransSchema
import id.ixdanex.app.module.profile.transaction.PaymentStatusOtherActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Uses the dialog, loading, prompt, snackbar and load-failure helpers inherited from BaseActivity;
 * the inherited dialog field is the one the loading and confirmation code dismisses.
 */
class PaymentMethodOtherActivity : BaseActivity() {
    private lateinit var binding: ActivityPaymentMethodOtherBinding
    lateinit var service: APIHelper
    /**
     * Holds the pending list request so onDestroy can cancel it.
     */
    var callbackGetPaymentMethod: Call<ResponseGetListPaymentMethodSchema>? = null
    /**
     * Holds one entry per display category, such as bank_transfer or paylater. Each entry keeps
     * its methods in listPayment, and its id is the list size plus one at the moment it was
     * created.
     */
    var listPaymentMethodType = ArrayList<AdapterTransactionPaymentMethodType>()

    /**
     * Set only in initConfig, and only on the branch that keeps the screen open; initUI binds
     * fastAdapter to the RecyclerView.
     */
    lateinit var adapter: ItemAdapter<AdapterTransactionPaymentMethodType>
    lateinit var fastAdapter: FastAdapter<AdapterTransactionPaymentMethodType>

    /**
     * Filled from the "productId" extra. -1L is the value used when that extra is absent.
     */
    var productId: Long? = null

    /**
     * Request code for the status screen; onActivityResult reacts only to results carrying this
     * code.
     */
    var PAYMENT_CODE = 1111

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentMethodOtherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        // Cancels every stored call; the ?. skips any call that was never started. Calls still in
        // flight are stopped before the activity is torn down.
        callbackGetPaymentMethod?.cancel()
        callbackGetUserPoint?.cancel()
        callbackGetFundingStoreBalance?.cancel()

        callbackReqTransactionMidtrans?.cancel()
        callbackReqTransactionFaspay?.cancel()
        callbackReqTransactionBRIVA?.cancel()
        callbackReqTransactionBNIVA?.cancel()
        callbackReqTransactionBRICeria?.cancel()
        callbackReqTransactionDUITKU?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // getLongExtra returns the -1L default when the extra is missing, so productId ends up
        // either the real id or -1L.
        if (intent.getLongExtra("productId", -1L) != null) {
            productId = intent.getLongExtra("productId", -1L)
        }

        // The member list is copied as-is into the single request item built in
        // showDialogCreateTransaction.
        if (intent.getSerializableExtra("member") != null) {
            member = intent.getSerializableExtra("member") as ArrayList<RequestTransactionQualityManagementItemMember>
        }

        // Defaults to false when the caller passes no flag; it becomes use_point in the request.
        usePoint = intent.getBooleanExtra("usePoint", false)

        // The screen proceeds only for a productId that is not -1L, and closes immediately
        // otherwise. For example, a missing extra gives -1L, which leads to finish().
        if (productId == null || (productId != null && productId != -1L)) {

            // The !! throws if Util cannot supply an API helper. The token is read here because
            // every transaction request builds its bearer header from it.
            service = Util.getAPIHelper(this)!!
            token = IxdanexApplication.getInstance(this).token

            storeUser = IxdanexApplication.getInstance(this).storeUser

            // The adapters must exist before initUI, because initUI attaches fastAdapter to the
            // list.
            adapter = ItemAdapter()
            fastAdapter = FastAdapter.with(adapter)

            initUI()
        } else {
            finish()
        }
    }

    override fun initUI() {
        binding.toolbar.title.setText("Pilih Metode Pembayaran")

        // Sets up a vertical list with nested scrolling turned off, backed by the FastAdapter
        // created in initConfig.
        binding.revListPayment.setLayoutManager(LinearLayoutManager(this))
        binding.revListPayment.setAdapter(fastAdapter)
        binding.revListPayment.setNestedScrollingEnabled(false)

        // Starts the asynchronous fetch. The list fills later from the callback, so it stays empty
        // until the response arrives.
        getPaymentMethods()

        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { finish() }
    }

    /**
     * Login token; every transaction request sends "bearer " plus its data and uses !!, so it must
     * be non-null before any request.
     */
    var token: Token? = null

    /**
     * Builds the request for exactly one item, with the current productId, quantity 1 and the
     * member list, plus source "android" and the usePoint flag. paymentMethodData must already
     * hold a method with a non-null id, or the !! on the next line throws.
     */
    fun showDialogCreateTransaction() {
        var param = RequestTransactionQualityManagement()
        param.payment_method_id = paymentMethodData!!.id!!.toLong()

        var items = ArrayList<RequestTransactionQualityManagementItem>()

        var item = RequestTransactionQualityManagementItem()
        item.product_id = productId
        item.quantity = 1
        item.member = member

        items.add(item)
        param.items = items
        param.source = "android"
        param.use_point = usePoint

        // Analytics are wrapped so that any exception is swallowed and the confirmation prompt
        // still appears.
        try {
            var insiderData = ArrayList<InsiderDataType>()

            insiderData.add(Util.generateInsiderData("integer", "payment_method_id", paymentMethodData?.id.toString()))
            insiderData.add(Util.generateInsiderData("string", "payment_method_name", paymentMethodData?.name))

            Util.sendDataToInsider(this, "select_payment_method_training", insiderData)

        } catch (e: Exception) {
        }

        // The block runs only when the user confirms. It dismisses the dialog and then picks a
        // request by exact provider string; for example "bniva" goes to requestTransactionBNIVAQM.
        // An unmatched provider sends nothing.
        showPrompt(getString(R.string.text_confirmation),
                "Apakah yakin ingin melakukan transaksi ini?"
        ) {
            dialog!!.dismiss()

            // In production builds only, an event with an empty bundle is sent before the request
            // goes out.
            if (Constants.IS_PRODUCTION) {
                var bundle = Bundle()

                Util.sendDataToFirebase(this, bundle, "select_payment_training")
            }

            if (paymentMethodData!!.provider == "midtrans") {
                requestTransactionMidtransQM(param)
            } else if (paymentMethodData!!.provider == "faspay") {
                requestTransactionFaspayQM(param)
            } else if (paymentMethodData!!.provider == "briva") {
                requestTransactionBRIVAQM(param)
            } else if (paymentMethodData!!.provider == "bniva") {
                requestTransactionBNIVAQM(param)
            } else if (paymentMethodData!!.provider == "briceria") {
                requestTransactionBRICeria(param)
            } else if (paymentMethodData!!.provider == "duitku") {
                requestTransactionDUITKU(param)
            }
        }
    }

    /**
     * Called by every provider callback with the id that provider returns. It returns early if no
     * method is selected, sends checkout analytics, and then opens the status screen for a result.
     * The created_at value is used only for the last-checkout-time attribute.
     */
    fun changeActivity(paymentId: String, created_at: String? = null) {
        if (paymentMethodData == null) return

        if (Constants.IS_PRODUCTION) {
            var bundle = Bundle()
            bundle.putString("item_id", paymentId)

            Util.sendDataToFirebase(this, bundle, "checkout_training")
        }

        try {
            var insiderData = ArrayList<InsiderDataType>()

            // Here id!! throws if the method has no id, but the surrounding catch absorbs that and
            // only the analytics are skipped.
            insiderData.add(Util.generateInsiderData("integer", "payment_method_id", paymentMethodData?.id!!.toString()))
            insiderData.add(Util.generateInsiderData("string", "payment_method_name", paymentMethodData?.name))

            insiderData.add(Util.generateInsiderData("string", "training_id", productId.toString()))

            Util.sendDataToInsider(this, "checkout_training", insiderData)
        } catch (e: Exception) {
        }

        // Converts created_at from DEF1 to DEF11 text, then parses it back to a value for the
        // attribute. Any exception here, including getStringDate!! when parsing yields null, is
        // logged, and navigation below still runs. The BRICeria path passes no created_at at all.
        try {
            Log.e("CheckError", " => " + created_at)

            var getDateConverter = Util.convertDate(created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF11)

            var getStringDate = Util.parseDateFormat(getDateConverter, Constants.DATE_OUT_FORMAT_DEF11)

            var insiderData = ArrayList<InsiderDataType>()

            insiderData.add(Util.generateInsiderData("string", "last_checkout_time", getStringDate.toString()))
            Util.sendDatatoAppsFlyer( this, "last_checkout_time_training", insiderData)

            MoEAnalyticsHelper.setUserAttribute(this, "last_checkout_time_training", getStringDate!!)
        } catch (e: Exception) {
            Log.e("CheckError", " => " + e.message)
        }

        // isNotProduct marks this as a non-product payment for the status screen. The result comes
        // back to onActivityResult under PAYMENT_CODE.
        var i = Intent(this, PaymentStatusOtherActivity::class.java)
        i.putExtra("paymentId", paymentId)
        i.putExtra("isNotProduct", true)
        startActivityForResult(i, PAYMENT_CODE)
    }

    /**
     * Appends every collected category, in list order, on top of whatever the adapter already
     * holds; nothing is cleared first.
     */
    fun setData() {
        for (item in listPaymentMethodType) {
            adapter.add(item)
        }
    }

    /**
     * Shows the error text, with the transaction code when one is given, and closes the screen
     * 2000 ms later. The Handler is created on the thread that calls this, which for the Retrofit
     * callbacks here is the main thread.
     */
    fun errorDataDelayFinish(transactionCode: String? = null) {
        var message = "Terdapat Permasalahan terhadap transaksi ini. Silakan menghubungi CS Contoso"
        if (transactionCode != null) {
            message = "Terdapat Permasalahan terhadap transaksi : ${transactionCode}. Silakan menghubungi CS Contoso"
        }
        showCustomSnackbar(
            this, binding.root, message,
            true, 10
        )

        Handler().postDelayed({
            finish()
        }, 2000L)
    }

    /**
     * Shows loading and fetches the method list. On a network failure the first listener dismisses
     * the dialog and fetches again, while the second only dismisses it.
     */
    fun getPaymentMethods() {
        showLoading()

        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getPaymentMethods()
        }

        val listenerRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        // Stored before enqueue so onDestroy can cancel the request if the screen closes first.
        val mCall = service.getPaymentMethodList()
        callbackGetPaymentMethod = mCall

        mCall!!.enqueue(object : Callback<ResponseGetListPaymentMethodSchema?> {
            @SuppressLint("ResourceAsColor")
            override fun onResponse(
                call: Call<ResponseGetListPaymentMethodSchema?>,
                response: Response<ResponseGetListPaymentMethodSchema?>
            ) {
                // Hides the loading dialog before any branch runs, so success and error paths both
                // start with it gone.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val model = response.body()
                    // An HTTP success still needs statusCode 200 in the body; any other body
                    // status shows the server message instead.
                    if (model?.statusCode == 200) {
                        for (item in model.data!!) {
                            // Items with code "cod" are always hidden. Every other item is shown
                            // only when enabled is true, and a null enabled throws here.
                            var isShowed: Boolean = if (item.code != "cod") item.enabled!! else false

                            if (isShowed) {
                                var type = AdapterTransactionPaymentMethodType(this@PaymentMethodOtherActivity)
                                type.otherActivity = this@PaymentMethodOtherActivity
                                // This id sticks only if no category with the same code exists
                                // yet; otherwise the new object is thrown away in the search
                                // below.
                                type.id = listPaymentMethodType.size + 1
                                type.code = item.type

                                // Map payment types to their display category
                                if (type.code == "gopay") {
                                    type.code = "wallet"
                                }

                                // The rules run in order and later ones can override earlier ones.
                                // The briceria and paylater_faspay checks read the raw item, while
                                // the rest read the current type.code. For example, type
                                // "virtual_account" becomes bank_transfer, and code "briceria"
                                // becomes paylater whatever its type.
                                if (item.code == "briceria") {
                                    type.code = "paylater"
                                }

                                if (item.type == "paylater_faspay") {
                                    type.code = "paylater"
                                }

                                if (type.code == "virtual_account") {
                                    type.code = "bank_transfer"
                                }

                                if (type.code == "ritel") {
                                    type.code = "payment_point"
                                }

                                if (type.code == "credit") {
                                    type.code = "paylater"
                                }

                                // Each new candidate starts with an empty method list, so a newly
                                // created category holds only the method added below.
                                type.listPayment = ArrayList()

                                // Looks for an existing category with the same code and switches
                                // to it, so methods of one category share a single row. For
                                // example, a first virtual_account item creates bank_transfer with
                                // id 1, and a second one finds that entry and is added to its
                                // list.
                                for (x in 0 until listPaymentMethodType.size) {
                                    if (type.code!! == listPaymentMethodType.get(x).code) {
                                        type = listPaymentMethodType.get(x)
                                        break
                                    }
                                }

                                var payment = AdapterTransactionPaymentMethod(this@PaymentMethodOtherActivity)
                                payment.id = item.id
                                payment.name = item.name
                                payment.code = item.code
                                payment.image = ""

                                // The description uses the first fee entry with is_subscription ==
                                // 0 and a non-null fee. If there is no such entry, or no fee list,
                                // desc is left unset.
                                var adminFee = item.payment_method_fee

                                if (adminFee != null) {
                                    if (adminFee!!.size > 0) {
                                        for (model in adminFee) {
                                            if ((model.is_subscription != null) && (model.is_subscription == 0)) {
                                                if (model.fee != null) {
                                                    payment.desc = "Biaya layanan Rp " + Util.amountAdapterBig(model.fee!!)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }

                                // Builds the full image URL on IMG_URL, adding "static/" unless
                                // the path already contains it. For example, "logo.png" becomes
                                // IMG_URL + "static/logo.png", while "static/logo.png" is kept
                                // as-is after the prefix. An empty or null image keeps the "" set
                                // above.
                                if ((item.image != null) && (item.image != "")) {
                                    var tempUrl = Constants.IMG_URL
                                    var imgURL: String
                                    if (item.image!!.contains("static/")) {
                                        imgURL = tempUrl + item.image
                                    } else {
                                        imgURL = tempUrl + "static/" + item.image
                                    }

                                    payment.image = imgURL
                                }

                                // Keeps the full response item on the row so later steps can read
                                // its provider, id and name.
                                payment.paymentMethodData = item

                                type.listPayment!!.add(payment)

                                // A list size of 1 means this category was just created, because
                                // found categories already hold at least one method. Only new
                                // categories are appended, so the list holds no duplicates.
                                if (type.listPayment!!.size == 1) {
                                    listPaymentMethodType.add(type)
                                }
                            }
                        }

                        // Runs once, after the whole response has been grouped, so the adapter
                        // receives complete categories.
                        setData()
                    } else {
                        showCustomSnackbar(
                            this@PaymentMethodOtherActivity, binding.root, model?.message!!,
                            true, 10
                        )
                    }
                } else {
                    // Non-2xx HTTP responses show the message that Util.parseError extracts from
                    // the response.
                    showCustomSnackbar(
                        this@PaymentMethodOtherActivity, binding.root, Util.parseError(response)!!,
                        true, 10
                    )
                }
            }

            // Network failures go to the shared handler, which receives the retry listener and the
            // dismiss-only listener.
            override fun onFailure(call: Call<ResponseGetListPaymentMethodSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listenerRetry)
            }
        })
    }

    /**
     * Holds the Midtrans request so onDestroy can cancel it.
     */
    var callbackReqTransactionMidtrans: Call<ResponseTransactionMidtransSchema>? = null
    /**
     * Sends the Midtrans request and passes the returned order_id to changeActivity as the payment
     * id, along with created_at. Unlike the other providers, there is no fallback to
     * errorDataDelayFinish.
     */
    fun requestTransactionMidtransQM(param: RequestTransactionQualityManagement) {
        showLoading()

        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            requestTransactionMidtransQM(param)
        }

        val listenerRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        // The header is "bearer " followed by the token data; token!! throws if initConfig never
        // set a token.
        val mCall = service.createTransactionQualityManagementMidtrans("bearer ${token!!.data}", param)
        callbackReqTransactionMidtrans = mCall

        mCall!!.enqueue(object : Callback<ResponseTransactionMidtransSchema?> {
            @SuppressLint("ResourceAsColor")
            override fun onResponse(
                call: Call<ResponseTransactionMidtransSchema?>,
                response: Response<ResponseTransactionMidtransSchema?>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val model = response.body()
                    if (model?.statusCode == 200) {
                        changeActivity(model.data!!.order_id!!, model.data?.created_at)
                    } else {
                        showCustomSnackbar(
                            this@PaymentMethodOtherActivity, binding.root, model?.message!!,
                            true, 10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@PaymentMethodOtherActivity, binding.root, Util.parseError(response)!!,
                        true, 10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseTransactionMidtransSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listenerRetry)
            }
        })
    }

    /**
     * Holds the Faspay request so onDestroy can cancel it.
     */
    var callbackReqTransactionFaspay: Call<ResponseTransactionFaspaySchema>? = null
    /**
     * The Faspay payment id is bill_no. A 200 response without one shows the error and closes the
     * screen after a delay.
     */
    fun requestTransactionFaspayQM(param: RequestTransactionQualityManagement) {
        showLoading()

        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            requestTransactionFaspayQM(param)
        }

        val listenerRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        val mCall = service.createTransactionQualityManagementFaspay("bearer ${token!!.data}", param)
        callbackReqTransactionFaspay = mCall

        mCall!!.enqueue(object : Callback<ResponseTransactionFaspaySchema?> {
            @SuppressLint("ResourceAsColor")
            override fun onResponse(
                call: Call<ResponseTransactionFaspaySchema?>,
                response: Response<ResponseTransactionFaspaySchema?>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val model = response.body()
                    if (model?.statusCode == 200) {
                        if (model.data!!.bill_no != null) {
                            changeActivity(model.data!!.bill_no!!, model.data?.created_at)
                        } else {
                            errorDataDelayFinish()
                        }
                    } else {
                        showCustomSnackbar(
                            this@PaymentMethodOtherActivity, binding.root, model?.message!!,
                            true, 10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@PaymentMethodOtherActivity, binding.root, Util.parseError(response)!!,
                        true, 10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseTransactionFaspaySchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listenerRetry)
            }
        })
    }

    /**
     * Holds the BRIVA request so onDestroy can cancel it.
     */
    var callbackReqTransactionBRIVA: Call<ResponseTransactionBRIVASchema>? = null
    /**
     * Same flow as the Faspay request, but BRIVA's id field is payment_id, and a missing one leads
     * to errorDataDelayFinish.
     */
    fun requestTransactionBRIVAQM(param: RequestTransactionQualityManagement) {
        showLoading()

        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            requestTransactionBRIVAQM(param)
        }

        val listenerRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        val mCall = service.createTransactionQualityManagementBRIVA("bearer ${token!!.data}", param)
        callbackReqTransactionBRIVA = mCall

        mCall!!.enqueue(object : Callback<ResponseTransactionBRIVASchema?> {
            @SuppressLint("ResourceAsColor")
            override fun onResponse(
                call: Call<ResponseTransactionBRIVASchema?>,
                response: Response<ResponseTransactionBRIVASchema?>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val model = response.body()
                    if (model?.statusCode == 200) {
                        if (model.data!!.payment_id != null) {
                            changeActivity(model.data?.payment_id!!, model.data?.created_at)
                        } else {
                            errorDataDelayFinish()
                        }
                    } else {
                        showCustomSnackbar(
                            this@PaymentMethodOtherActivity, binding.root, model?.message!!,
                            true, 10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@PaymentMethodOtherActivity, binding.root, Util.parseError(response)!!,
                        true, 10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseTransactionBRIVASchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listenerRetry)
            }
        })
    }

    /**
     * Holds the BNIVA request so onDestroy can cancel it.
     */
    var callbackReqTransactionBNIVA: Call<ResponseTransactionBNIVASchema>? = null
    /**
     * BNIVA identifies the transaction by trx_id, which becomes the payment id passed to the
     * status screen.
     */
    fun requestTransactionBNIVAQM(param: RequestTransactionQualityManagement) {
        showLoading()

        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            requestTransactionBNIVAQM(param)
        }

        val listenerRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        val mCall = service.createTransactionQualityManagementBNIVA("bearer ${token!!.data}", param)
        callbackReqTransactionBNIVA = mCall

        mCall!!.enqueue(object : Callback<ResponseTransactionBNIVASchema?> {
            @SuppressLint("ResourceAsColor")
            override fun onResponse(
                call: Call<ResponseTransactionBNIVASchema?>,
                response: Response<ResponseTransactionBNIVASchema?>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val model = response.body()
                    if (model?.statusCode == 200) {
                        if (model.data!!.trx_id != null) {
                            changeActivity(model.data!!.trx_id!!, model.data?.created_at)
                        } else {
                            errorDataDelayFinish()
                        }
                    } else {
                        showCustomSnackbar(
                            this@PaymentMethodOtherActivity, binding.root, model?.message!!,
                            true, 10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@PaymentMethodOtherActivity, binding.root, Util.parseError(response)!!,
                        true, 10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseTransactionBNIVASchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listenerRetry)
            }
        })
    }

    /**
     * Holds the BRICeria request so onDestroy can cancel it.
     */
    var callbackReqTransactionBRICeria: Call<ResponseTransactionBRICeriaSchema>? = null
    /**
     * BRICeria passes only payment_id to changeActivity, so the last-checkout-time step gets a
     * null created_at. Its failure listeners call dialog!!.dismiss() directly rather than
     * checkDialogDismissable.
     */
    fun requestTransactionBRICeria(param: RequestTransactionQualityManagement) {
        showLoading()

        val listener = View.OnClickListener {
            dialog!!.dismiss()
            requestTransactionBRICeria(param)
        }

        val listenerRetry = View.OnClickListener {
            dialog!!.dismiss()
        }

        val mCall = service.createTransactionQualityManagementBRICeria("bearer ${token!!.data}", param)
        callbackReqTransactionBRICeria = mCall

        mCall!!.enqueue(object : Callback<ResponseTransactionBRICeriaSchema?> {
            @SuppressLint("ResourceAsColor")
            override fun onResponse(
                call: Call<ResponseTransactionBRICeriaSchema?>,
                response: Response<ResponseTransactionBRICeriaSchema?>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val model = response.body()
                    if (model?.statusCode == 200) {
                        if (model.data!!.payment_id != null) {
                            changeActivity(model.data!!.payment_id!!)
                        } else {
                            errorDataDelayFinish()
                        }
                    } else {
                        showCustomSnackbar(
                            this@PaymentMethodOtherActivity, binding.root, model?.message!!,
                            true, 10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@PaymentMethodOtherActivity, binding.root, Util.parseError(response)!!,
                        true, 10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseTransactionBRICeriaSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listenerRetry)
            }
        })
    }

    /**
     * Holds the DUITKU request so onDestroy can cancel it.
     */
    var callbackReqTransactionDUITKU: Call<ResponseTransactionDUITKUSchema>? = null
    /**
     * DUITKU uses payment_id plus created_at, and goes to errorDataDelayFinish when payment_id is
     * missing. Like BRICeria, its listeners dismiss the dialog directly with dialog!!.
     */
    fun requestTransactionDUITKU(param: RequestTransactionQualityManagement) {
        showLoading()

        val listener = View.OnClickListener {
            dialog!!.dismiss()
            requestTransactionDUITKU(param)
        }

        val listenerRetry = View.OnClickListener {
            dialog!!.dismiss()
        }

        val mCall = service.createTransactionQualityManagementDUITKU("bearer ${token!!.data}", param)
        callbackReqTransactionDUITKU = mCall

        mCall!!.enqueue(object : Callback<ResponseTransactionDUITKUSchema?> {
            @SuppressLint("ResourceAsColor")
            override fun onResponse(
                call: Call<ResponseTransactionDUITKUSchema?>,
                response: Response<ResponseTransactionDUITKUSchema?>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val model = response.body()
                    if (model?.statusCode == 200) {
                        if (model.data!!.payment_id != null) {
                            changeActivity(model.data!!.payment_id!!, model.data?.created_at)
                        } else {
                            errorDataDelayFinish()
                        }
                    } else {
                        showCustomSnackbar(
                            this@PaymentMethodOtherActivity, binding.root, model?.message!!,
                            true, 10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@PaymentMethodOtherActivity, binding.root, Util.parseError(response)!!,
                        true, 10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseTransactionDUITKUSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listenerRetry)
            }
        })
    }

    /**
     * When the status screen returns RESULT_OK with isFinish true, this screen passes the same
     * flag to its own caller and closes. Any other result leaves it open so another method can be
     * chosen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PAYMENT_CODE && resultCode == Activity.RESULT_OK) {

            if (data?.getBooleanExtra("isFinish", false)!!) {
                var intent = Intent()
                intent.putExtra("isFinish", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * The chosen method, with provider, id and name. showDialogCreateTransaction and
     * changeActivity both read it, and changeActivity does nothing while it is null.
     */
    var paymentMethodData: ResponsePaymentMethod? = null
    var storeUser: Store? = null

    var callbackGetFundingStoreBalance: Call<FundingBalaceSchema>? = null

    /**
     * Copied into use_point on the transaction request; it is set once from the intent.
     */
    var usePoint = false
    /**
     * Intent-supplied members attached to the single request item; it stays null when the extra is
     * absent.
     */
    var member: ArrayList<RequestTransactionQualityManagementItemMember>? = null
    var callbackGetUserPoint: Call<GeneralSchema>? = null
}
