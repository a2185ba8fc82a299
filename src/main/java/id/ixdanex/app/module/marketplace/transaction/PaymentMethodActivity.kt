/*
 * Shows the checkout's payment options and forwards the chosen one to PaymentConfirmationActivity.
 * It reads cart, address, shipping, voucher and total extras in initConfig, then initUI starts
 * Retrofit requests for balance, store funding balance, points and the payment-method list. Their
 * callbacks write shared fields (balance, fundingBalance, point, listPaymentMethodType) and toggle
 * layout visibility. The method list is filtered by the vouchers and the COD shipping rules,
 * grouped by a normalized type code and shown through FastAdapter. Picking balance, funding, COD
 * or a listed method sets the use* flags and paymentMethodData, and the result from confirmation
 * can finish this screen in turn.
 */
package id.ixdanex.app.module.marketplace.transaction

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTransactionPaymentMethod
import id.ixdanex.app.adapter.AdapterTransactionPaymentMethodType
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityPaymentMethodBinding
import id.ixdanex.app.model.Address
import id.ixdanex.app.model.ResponseFundingBalance
import id.ixdanex.app.model.ResponsePaymentMethod
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.SelectShipping
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.RequestTransactionDropshipper
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.FundingBalaceSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListPaymentMethodSchema
import id.ixdanex.app.module.profile.profile.CheckUserOtpVerificationActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Chains BaseActivity's hooks in a fixed order: onCreate calls initConfig, which calls initUI only
 * when the required extras exist, and initUI calls setListener last.
 */
class PaymentMethodActivity : BaseActivity() {
    private lateinit var binding: ActivityPaymentMethodBinding
    lateinit var service: APIHelper
    /**
     * Handles of the in-flight requests, kept so onDestroy can cancel them; each stays null until
     * its request is started.
     */
    var callbackGetPaymentMethod: Call<ResponseGetListPaymentMethodSchema>? = null
    var callbackGetUserPoint: Call<GeneralSchema>? = null
    var callbackGetFundingStoreBalance: Call<FundingBalaceSchema>? = null
    var callbackGetUserBalance: Call<GeneralSchema>? = null
    /**
     * Created in initConfig before initUI binds the RecyclerView; FastAdapter wraps the
     * ItemAdapter that setData fills.
     */
    lateinit var fastAdapter: FastAdapter<AdapterTransactionPaymentMethodType>
    lateinit var adapter: ItemAdapter<AdapterTransactionPaymentMethodType>
    /**
     * One entry per normalized type code, built while parsing the method list; an entry's id is
     * its 1-based position at the time it was created.
     */
    var listPaymentMethodType: ArrayList<AdapterTransactionPaymentMethodType> = ArrayList()
    /**
     * Request codes matched in onActivityResult to tell the confirmation result from the
     * email-update result.
     */
    var PAYMENT_CODE = 1111
    var UPDATE_EMAIL_CODE = 1112
    var token: Token? = null
    var storeUser: Store? = null
    /**
     * Promo values stay "0" unless a voucher extra is present, and the COD path resets them to
     * "0".
     */
    var valuePromo: String? = "0"
    var defaultPromo: String? = "0"
    /**
     * Amounts are kept as strings and parsed with BigDecimal in setData and in the funding check,
     * so they must hold plain numbers.
     */
    var point: String = "0"
    var fundingBalance: String = "0"
    var balance: String = "0"
    var totalPayment: String = "0"
    /**
     * persentage is shown in the announcement and forwarded; minTotalPaymentUsePoint is the
     * threshold setData compares totalPayment against. The "50rb" text in the label is a literal
     * and does not follow this field.
     */
    var persentage: String = "50"
    var minTotalPaymentUsePoint: String = "50000"
    /**
     * The selection paths set these flags: balance and funding each turn the other off, and COD
     * turns all three off.
     */
    var useBalance:Boolean=false
    var usePoint:Boolean=false
    var useFundingBalance:Boolean=false
    /**
     * canClickPoint is set by setData; canUseFundingBalance comes from the caller and gates the
     * funding-balance request.
     */
    var canClickPoint: Boolean = false
    var canUseFundingBalance: Boolean = false
    var cartList: ArrayList<ResponseProduct>? = null
    var selectAddress: Address? = null
    var selectVoucher: ResponseVoucher? = null
    var defaultVoucher: ResponseVoucher? = null
    var listShipping: ArrayList<SelectShipping>? = null
    var listDropshipper: ArrayList<RequestTransactionDropshipper?>? = null
    var buyDirectly: Boolean = false
    var paymentMethodData: ResponsePaymentMethod? = null
    var fundingBalanceData: ResponseFundingBalance? = null
    var productSlug: String? = null
    var loginUser: User? = null
    /**
     * Becomes true only through showDialogInfoAddPrice and is forwarded by changeActivity.
     */
    var isCOD: Boolean = false
    /**
     * Number of stores in the order; a value above 1 skips the point request, and funding balance
     * is fetched only when it is exactly 1.
     */
    var countStore: Int = 0
    var isMitra: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initConfig, because initUI and every callback write to
        // its views.
        binding = ActivityPaymentMethodBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun onDestroy() {
        // Cancels each request this screen started; the ?. skips requests that were never made,
        // such as getUserPoint when initUI took the direct method-list branch.
        callbackGetPaymentMethod?.cancel()
        callbackGetUserPoint?.cancel()
        callbackGetFundingStoreBalance?.cancel()
        callbackGetUserBalance?.cancel()
        super.onDestroy()
    }

    /**
     * Stops the screen when the address or shipping list is missing. Only the else branch sets
     * service, token and the adapters, so nothing after that runs on the finish path.
     */
    override fun initConfig() {
        // Unchecked casts of serializable extras; each field is null when its extra is absent.
        cartList = intent.getSerializableExtra("cartList") as ArrayList<ResponseProduct>?
        selectAddress = intent.getSerializableExtra("selectAddress") as Address?
        listShipping = intent.getSerializableExtra("listShipping") as ArrayList<SelectShipping>?
        listDropshipper =
            intent.getSerializableExtra("listDropshipper") as ArrayList<RequestTransactionDropshipper?>?
        if (selectAddress == null) finish()
        else if (listShipping == null) finish()
        else {
            intent.getBooleanExtra("buyDirectly", false)
            buyDirectly = intent.getBooleanExtra("buyDirectly", false)
            productSlug = intent.getStringExtra("productSlug")
            // The promo value is read only together with its voucher. If the voucher is present
            // but the string extra is not, valuePromo becomes null rather than "0".
            if (intent.getSerializableExtra("selectVoucher") != null) {
                selectVoucher = intent.getSerializableExtra("selectVoucher") as ResponseVoucher?
                valuePromo = intent.getStringExtra("valuePromo")
            }
            if (intent.getSerializableExtra("defaultVoucher") != null) {
                defaultVoucher = intent.getSerializableExtra("defaultVoucher") as ResponseVoucher?
                defaultPromo = intent.getStringExtra("defaultPromo")
            }
            // Without this extra totalPayment stays "0", so setData compares 0 with 50000 and
            // leaves the point switch unclickable.
            if (intent.getStringExtra("totalPayment") != null) {
                totalPayment = intent.getStringExtra("totalPayment")!!
            }
            intent.getIntExtra("countStore", 0)
            countStore = intent.getIntExtra("countStore", 0)
            canUseFundingBalance = intent.getBooleanExtra("canUseFundingBalance", false)
            Log.d("OkCheck", "countStore paymentMethod:" + countStore)
            Log.d("OkCheck", "canUseFundingBalance paymentMethod:" + canUseFundingBalance)
            isMitra = intent.getBooleanExtra("isMitra", false)
            // The !! throws if Util.getAPIHelper returns null; every request method below relies
            // on this service.
            service = Util.getAPIHelper(this)!!
            // Taken from the application instance; each request dereferences token with !!, so a
            // missing token throws at the first call.
            token = IxdanexApplication.getInstance(this).token
            storeUser = IxdanexApplication.getInstance(this).storeUser
            loginUser = IxdanexApplication.getInstance(this).loginUser
            adapter = ItemAdapter()
            fastAdapter = FastAdapter.with(adapter)
            initUI()
        }
    }

    override fun initUI() {
        binding.toolbar.title.text = "Pilih Metode Pembayaran"
        binding.revListPayment.layoutManager = LinearLayoutManager(this)
        binding.revListPayment.adapter = fastAdapter
        binding.revListPayment.isNestedScrollingEnabled = false
        // The label is assembled from three string resources around the literal "50rb" and
        // persentage, giving " 50 % " with the default values.
        binding.labelAnnouncment.text =
            getString(R.string.text_announcement_point_use1) + " 50rb " + getString(R.string.text_announcement_point_use2) + " $persentage% " + getString(R.string.text_announcement_point_use3)
        getUserBalance()
        // Example: with storeUser set and canUseFundingBalance true but countStore 2, no funding
        // request is made and the funding layout keeps its layout-file visibility.
        if (storeUser != null && canUseFundingBalance && countStore == 1) {
            getStoreFundingBalace()
        }
        // With a selected voucher or several stores the point request is skipped and the method
        // list loads straight away with its own loading dialog.
        if (selectVoucher != null || countStore > 1) {
            getPaymentMethods()
        } else {
            // isTooHeavy stays true only if every shipping has shipping_packet_id of at least 1.
            // For ids [3, 0] it turns false and the method list loads directly; an empty list
            // keeps it true. A null id throws at the !!.
            var isTooHeavy = true
            for (shipping in listShipping!!) {
                if (shipping.shipping_packet_id!! < 1) {
                    isTooHeavy = false
                    break
                }
            }
            if (isTooHeavy) {
                // getUserPoint calls getPaymentMethods(false) on success, so its single loading
                // dialog covers both requests.
                getUserPoint()
            } else {
                getPaymentMethods()
            }
        }
        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }
        // Turning points on clears any chosen method, so btnNext does nothing until another method
        // is picked. The same listener runs when code calls setChecked with a changed value.
        binding.switchUsePoint.setOnCheckedChangeListener { buttonView, isChecked ->
            usePoint=isChecked
            if (isChecked) {
                paymentMethodData = null
            }
        }
        // Choosing funding asks up to two confirmations: first to drop points if the switch is on,
        // then to drop the promo if either voucher is set. Only after the last confirmation is
        // funding selected and the screen moves on.
        binding.layoutUseFundingBalance.setOnClickListener {
            if (binding.switchUsePoint.isChecked) {
                showPrompt(
                    getString(R.string.text_confirmation),
                    "Poin ixdanex tidak akan digunakan jika menggunakan Saldo Pembiayaan ini, Apakah kamu Yakin?"
                ) {
                    getDialog()!!.dismiss()
                    // Unchecking here fires the switch listener, which sets usePoint to false
                    // before funding is selected.
                    binding.switchUsePoint.isChecked = false
                    if (selectVoucher != null || defaultVoucher != null) {
                        showPrompt(
                            getString(R.string.text_confirmation),
                            "Promo dari ixdanex akan di hilangkan jika menggunakan Saldo Pembiayaan ini, Apakah kamu Yakin?"
                        ) {
                            getDialog()!!.dismiss()
                            // Only defaultVoucher is cleared here before funding is selected.
                            defaultVoucher = null
                            selectPaymentMethodFunding()
                        }
                    } else {
                        selectPaymentMethodFunding()
                    }
                }
            } else {
                // Setting an already unchecked switch to false does not call the listener, so
                // usePoint is unchanged.
                binding.switchUsePoint.isChecked = false
                if (selectVoucher != null || defaultVoucher != null) {
                    showPrompt(
                        getString(R.string.text_confirmation),
                        "Promo dari ixdanex akan di hilangkan jika menggunakan Saldo Pembiayaan ini, Apakah kamu Yakin?"
                    ) {
                        getDialog()!!.dismiss()
                        defaultVoucher = null
                        selectPaymentMethodFunding()
                    }
                } else {
                    selectPaymentMethodFunding()
                }

            }
        }
        // Balance is selected without any prompt, and the screen moves on immediately.
        binding.layoutUseBalance.setOnClickListener {
            setDataPaymentMethodBalance()
        }
        // Builds the same confirmation intent as changeActivity, except that it also sends
        // cartList and leaves out useBalance, balance, isCOD and isMitra.
        binding.btnNext.setOnClickListener {
            if (paymentMethodData != null) {
                val intent = Intent(this, PaymentConfirmationActivity::class.java)
                intent.putExtra("cartList", cartList)
                intent.putExtra("selectAddress", selectAddress)
                intent.putExtra("selectPaymentMethod", paymentMethodData)
                intent.putExtra("listShipping", listShipping)
                intent.putExtra("listDropshipper", listDropshipper)
                intent.putExtra("buyDirectly", buyDirectly)
                intent.putExtra("productSlug", productSlug)
                intent.putExtra("usePoint",usePoint)
                intent.putExtra("useFundingBalance",useFundingBalance)
                intent.putExtra("persentage",persentage)
                intent.putExtra("minTotalPaymentUsePoint",minTotalPaymentUsePoint)
                if (selectVoucher != null) {
                    intent.putExtra("selectVoucher", selectVoucher)
                    intent.putExtra("valuePromo", valuePromo)
                }
                if (defaultVoucher != null) {
                    intent.putExtra("defaultVoucher", defaultVoucher)
                    intent.putExtra("defaultPromo", defaultPromo)
                }
                // The result arrives in onActivityResult under PAYMENT_CODE.
                startActivityForResult(intent, PAYMENT_CODE)
            }
        }
    }

    /**
     * Funding is not taken from the server list. A ResponsePaymentMethod is built locally with
     * fixed fields, the flags are set so only funding is on, and changeActivity opens confirmation
     * at once.
     */
    fun setDataPaymentMethod() {
        useFundingBalance=true
        useBalance=false
        isCOD=false
        paymentMethodData = ResponsePaymentMethod()
        // The confirmation screen receives these fixed id, code and type values as the selected
        // method.
        paymentMethodData!!.id = 13
        paymentMethodData!!.code = "paylater"
        paymentMethodData!!.name = "Pembiayaan Ixdanex"
        paymentMethodData!!.image =""
        paymentMethodData!!.type = "paylater"
        paymentMethodData!!.provider = "ixdanex"
        paymentMethodData!!.enabled = true
        changeActivity()
    }

    /**
     * Same as setDataPaymentMethod for the user balance: it builds a local method with code and
     * type "balance" and makes useBalance the only flag that is on.
     */
    fun setDataPaymentMethodBalance() {
        useBalance=true
        useFundingBalance=false
        isCOD=false
        paymentMethodData = ResponsePaymentMethod()
        paymentMethodData!!.id = 14
        paymentMethodData!!.code = "balance"
        paymentMethodData!!.name = "Saldo Ixdanex"
        paymentMethodData!!.image =""
        paymentMethodData!!.type = "balance"
        paymentMethodData!!.provider = "ixdanex"
        paymentMethodData!!.enabled = true
        changeActivity()
    }

    /**
     * Single entry point the funding prompts call; it currently only delegates to
     * setDataPaymentMethod.
     */
    fun selectPaymentMethodFunding() {
        setDataPaymentMethod()
    }

    /**
     * Returns true when both vouchers allow the method. A voucher with a non-empty payment_method
     * list allows only the ids in it, while a null or empty list allows any method. Example:
     * selectVoucher ids [5, 7] accept data.id 7 and reject 9. With no vouchers the result is true.
     */
    fun checkPaymentMethod(data: ResponsePaymentMethod): Boolean {
        // The !! throws for a method without an id; the id is widened to Long to match
        // payment_method_id.
        val pament_method_id: Long = data.id!!.toLong()
        Log.d("OkSelectVoucher", "Pament_method_id = " + pament_method_id)
        var isSelectVoucherAmount = true
        if (selectVoucher != null) {
            Log.d("OkSelectVoucher", "selectVoucher not null")
            var payment_method = selectVoucher!!.payment_method
            if (payment_method != null) {
                Log.d("OkSelectVoucher", "payment_method not null")
                if (payment_method.size > 0) {
                    Log.d("OkSelectVoucher", "payment_method.size > 0")
                    isSelectVoucherAmount = false
                    for (paymentMethod in payment_method) {
                        if (paymentMethod.payment_method_id != null && pament_method_id == paymentMethod.payment_method_id) {
                            Log.d("OkSelectVoucher", paymentMethod.payment_method_id.toString())
                            isSelectVoucherAmount = true
                            break
                        }
                    }
                }
            }
            // Runs after the list check and can overrule a match: a selected voucher with
            // voucher_type_id 8 rejects any method whose type contains "paylater" or "credit".
            // data.type!! is only evaluated in this case.
            if (selectVoucher!!.voucher_type_id != null && selectVoucher!!.voucher_type_id == 8) {
                if (data.type!!.contains("paylater")) {
                    isSelectVoucherAmount = false
                } else if (data.type!!.contains("credit")) {
                    isSelectVoucherAmount = false
                }
            }
        }

        var isDefaultVoucher = true
        if (defaultVoucher != null) {
            Log.d("OkDefaultVoucher", "defaultVoucher not null")
            var payment_method = defaultVoucher!!.payment_method
            if (payment_method != null) {
                Log.d("OkDefaultVoucher", "payment_method not null")
                if (payment_method.size > 0) {
                    Log.d("OkDefaultVoucher", "payment_method.size > 0")
                    isDefaultVoucher = false
                    for (paymentMethod in payment_method) {
                        if (paymentMethod.payment_method_id != null && pament_method_id == paymentMethod.payment_method_id) {
                            Log.d("OkDefaultVoucher", paymentMethod.payment_method_id.toString())
                            isDefaultVoucher = true
                            break
                        }
                    }
                }
            }
        }

        // A method is offered only if neither voucher rejects it.
        return isDefaultVoucher && isSelectVoucherAmount
    }

    /**
     * This is the confirmation for COD. Accepting drops points, balance, funding balance and both
     * vouchers, then forwards with isCOD true. With points and a promo active, the message reads
     * "Tidak dapat menggunakan PoinIxdanex dan Promo …".
     */
    fun showDialogInfoAddPrice(item: AdapterTransactionPaymentMethod) {
        var errorMessage: String = ""
        var promoAmount: String = ""
        var errorPoint: String = ""
        if (usePoint) {
            errorPoint = "PoinIxdanex"
        }
        if (defaultVoucher != null || selectVoucher != null) {
            promoAmount = "Promo "
        }
        // The prefix is built only when points or a voucher would be dropped. Example: no points
        // but a voucher gives "Tidak dapat menggunakan Promo ".
        if (errorPoint != "" || promoAmount != "") {
            errorMessage = "Tidak dapat menggunakan "
            if (errorPoint != "") {
                errorMessage += errorPoint + " "
            }
            if (errorPoint != "" && promoAmount != "") {
                errorMessage += "dan "
            }
            if (promoAmount != "") {
                errorMessage += promoAmount + " "
            }
        }
        // The fee sentence is added unless some shipping has id 2; a null or empty shipping list
        // keeps chargeParkir true.
        var chargeParkir = true
        if (listShipping != null && listShipping!!.size > 0) {
            for (shipping in listShipping!!) {
                if (shipping.id == 2L) {
                    chargeParkir = false
                }
            }
        }

        // If a prefix exists, the fee text continues that sentence with "serta…"; otherwise it
        // starts its own sentence.
        if (chargeParkir) {
            if (errorMessage != "") {
                errorMessage += "serta akan dikenakan biaya tambahan "
            } else {
                errorMessage += "Terdapat penambahan biaya "
            }
            errorMessage += "sebesar 3% dari nilai masing-masing transaksi. Apakah kamu Yakin?"
        }
        // The message is empty only with points off, no voucher and a shipping of id 2. Then COD
        // is applied without a prompt; otherwise the same resets run after the user confirms.
        if (errorMessage == "") {
            usePoint = false
            useBalance = false
            defaultVoucher = null
            defaultPromo = "0"
            selectVoucher = null
            valuePromo = "0"
            useFundingBalance = false
            isCOD = true
            paymentMethodData = item.paymentMethodData
            changeActivity()
        } else {
            showPrompt(getString(R.string.text_confirmation), errorMessage) {
                getDialog()!!.dismiss()
                usePoint = false
                useBalance = false
                defaultVoucher = null
                defaultPromo = "0"
                selectVoucher = null
                valuePromo = "0"
                useFundingBalance = false
                isCOD = true
                paymentMethodData = item.paymentMethodData
                changeActivity()
            }
        }

    }

    /**
     * Does nothing while paymentMethodData is null. It is the shared exit used by balance,
     * funding, COD and the email-update result, and it forwards the current flags and balance.
     */
    fun changeActivity() {
        if (paymentMethodData != null) {
            val intent = Intent(this, PaymentConfirmationActivity::class.java)
            intent.putExtra("selectAddress", selectAddress)
            intent.putExtra("selectPaymentMethod", paymentMethodData)
            intent.putExtra("listShipping", listShipping)
            intent.putExtra("listDropshipper", listDropshipper)
            intent.putExtra("buyDirectly", buyDirectly)
            intent.putExtra("productSlug", productSlug)
            intent.putExtra("usePoint",usePoint)
            intent.putExtra("useBalance",useBalance)
            intent.putExtra("balance",balance)
            intent.putExtra("useFundingBalance",useFundingBalance)
            intent.putExtra("isCOD", isCOD)
            intent.putExtra("isMitra", isMitra)
            intent.putExtra("persentage",persentage)
            intent.putExtra("minTotalPaymentUsePoint",minTotalPaymentUsePoint)
            // Voucher extras are sent only when set, so the COD path, which nulls both, sends
            // none.
            if (selectVoucher != null) {
                intent.putExtra("selectVoucher", selectVoucher)
                intent.putExtra("valuePromo", valuePromo)
            }
            if (defaultVoucher != null) {
                intent.putExtra("defaultVoucher", defaultVoucher)
                intent.putExtra("defaultPromo", defaultPromo)
            }
            startActivityForResult(intent, PAYMENT_CODE)
        }
    }

    /**
     * Returns true when the email is null, empty or rejected by Util.isEmailValid; it returns
     * false only for a non-empty email that passes that check.
     */
    fun isInvalidLoginEmail(): Boolean{
        var emailValid : Boolean = true
        var email : String? = loginUser?.email
        if (email != null && email != "") {
            emailValid = !Util.isEmailValid(email)
        }
        return emailValid
    }

    /**
     * If Util reports the phone as invalid, the screen closes after the prompt. Otherwise it opens
     * CheckUserOtpVerificationActivity with the user's phone, and its result is handled under
     * UPDATE_EMAIL_CODE.
     */
    fun updateEmail() {
        if (Util.checkPhoneUserNotValid(this.loginUser)) {
            val errorNumber = "Nomer Teleponmu tidak valid Silakan hubungi admin Ixdanex untuk perbarui nomer teleponmu."
            showPrompt(getString(R.string.text_confirmation), errorNumber) {
                getDialog()!!.dismiss()
                finish()
            }
        } else {
            val errorMessage = "Emailmu tidak valid. Harap Perbarui Emailmu untuk Melanjutkan Transaksi ini."
            showPrompt(getString(R.string.text_confirmation), errorMessage) {
                getDialog()!!.dismiss()
                val intent = Intent(this, CheckUserOtpVerificationActivity::class.java)
                intent.putExtra("type", 2)
                intent.putExtra("phone", loginUser?.phone)
                intent.putExtra("isMail", false)
                intent.putExtra("data", "")
                intent.putExtra("isReturnData", true)
                startActivityForResult(intent, UPDATE_EMAIL_CODE)
            }
        }
    }

    /**
     * Appends every accumulated group to the adapter. isNotSet is taken before appending, so the
     * point-switch setup runs only when the adapter was empty.
     */
    fun setData() {
        var isNotSet = adapter.adapterItemCount == 0
        for (paymentType in listPaymentMethodType) {
            adapter.add(paymentType)
        }
        if (isNotSet) {
            //check use point
            var bgCompareToMinTotalPaymentUsePoint = BigDecimal(totalPayment).compareTo(BigDecimal(minTotalPaymentUsePoint))
            if (bgCompareToMinTotalPaymentUsePoint < 0) {
                canClickPoint = false
                binding.switchUsePoint.isClickable = false
            } else {
                canClickPoint = true
                binding.switchUsePoint.isClickable = true
                if (point != "0") {
                    // Checks the switch after 500 ms when points exist; that fires its listener,
                    // which sets usePoint and clears any chosen method. Handler() posts to the
                    // current thread's looper.
                    Handler().postDelayed({
                        binding.switchUsePoint.isChecked = true
                    }, 500)
                }
            }
            //end check use point
        }
    }

    /**
     * showDialog is false when getUserPoint already shows the loading dialog. The retry listener
     * calls the method again with the default true.
     */
    fun getPaymentMethods(showDialog: Boolean = true) {
        if (showDialog) {
            showLoading()
        }
        var dialogRetry = View.OnClickListener {
            checkDialogDismissable(getDialog())
            getPaymentMethods()
        }
        var dialogClose = View.OnClickListener {
            checkDialogDismissable(getDialog())
        }
        callbackGetPaymentMethod = service.getPaymentMethodList()
        callbackGetPaymentMethod!!.enqueue(object : Callback<ResponseGetListPaymentMethodSchema> {
            override fun onResponse(
                call: Call<ResponseGetListPaymentMethodSchema>,
                response: Response<ResponseGetListPaymentMethodSchema>
            ) {
                // The loading dialog is dismissed before any branch, so error snackbars appear
                // without it.
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    // body()!! and data!! throw on a 200 response without a body or data.
                    var body = response.body()!!
                    if (body.statusCode != null && body.statusCode!! == 200) {
                        var data = body.data!!
                        for (singleData in data) {
                            // Starts from the voucher filter; the COD and enabled checks below can
                            // override it.
                            var isCanAdd = checkPaymentMethod(singleData)
                            // COD is only offered when every shipping is either partner delivery (id 2) or SIUNT (id 3)
                            var isCodActive = false
                            // counterSelectOtherShipping must reach the shipping count. An id 2
                            // shipping counts only when isMitra is true, and an id 3 shipping
                            // counts only with packet code "SIUNT". Example: [id 2, id 3 SIUNT]
                            // gives 2 of 2 with isMitra, but 1 of 2 without it.
                            if (listShipping != null && listShipping!!.size > 0) {
                                var counterSelectOtherShipping = 0
                                for (shipping in listShipping!!) {
                                    var isIncrease: Boolean = false
                                    if (shipping.id != null && shipping.id == 2L) {
                                        isIncrease = true
                                        if (!isMitra) {
                                            isIncrease = false
                                        }
                                    } else if (shipping.id != null && shipping.id == 3L) {
                                        if (Constants.IS_PRODUCTION) {
                                            if (shipping.shipping_packet_code.equals("SIUNT")) {
                                                isIncrease = true
                                            }
                                        } else {
                                            if (shipping.shipping_packet_code.equals("SIUNT")) {
                                                isIncrease = true
                                            }
                                        }
                                    }
                                    if (isIncrease) {
                                        counterSelectOtherShipping++
                                    }
                                }
                                if (counterSelectOtherShipping == listShipping!!.size) {
                                    isCodActive = true
                                }
                            }
                            // An eligible COD still needs the method's own enabled flag; a null
                            // enabled throws at the !!.
                            if (isCodActive) {
                                isCodActive = singleData.enabled!!
                            }
                            // For the "cod" method the shipping result replaces the voucher result
                            // entirely. Other methods are dropped when disabled, even if the
                            // vouchers allow them.
                            if (singleData.code.equals("cod")) {
                                isCanAdd = isCodActive
                            } else if (!singleData.enabled!!) {
                                isCanAdd = false
                            }
                            if (isCanAdd) {
                                var paymentType = AdapterTransactionPaymentMethodType(this@PaymentMethodActivity)
                                paymentType.activity = this@PaymentMethodActivity
                                // Becomes the group's id only if no group with the same code
                                // exists yet.
                                paymentType.id = listPaymentMethodType.size + 1
                                paymentType.code = singleData.type

                                // Normalizes several server types into shared group codes: gopay
                                // to wallet, virtual_account to bank_transfer, ritel to
                                // payment_point, and credit to paylater. The briceria and
                                // paylater_faspay checks also map to paylater.
                                if (paymentType.code.equals("gopay")) {
                                    paymentType.code = "wallet"
                                }
                                if (singleData.code.equals("briceria")) {
                                    paymentType.code = "paylater"
                                }
                                if (singleData.type.equals("paylater_faspay")) {
                                    paymentType.code = "paylater"
                                }
                                if (paymentType.code.equals("virtual_account")) {
                                    paymentType.code = "bank_transfer"
                                }
                                if (paymentType.code.equals("ritel")) {
                                    paymentType.code = "payment_point"
                                }
                                if (paymentType.code.equals("credit")) {
                                    paymentType.code = "paylater"
                                }

                                paymentType.listPayment = ArrayList()
                                // If a group with the normalized code already exists, it replaces
                                // the new object, so methods with the same code share one row.
                                for (paymentTypeData in listPaymentMethodType) {
                                    if (paymentType.code!!.equals(paymentTypeData.code)) {
                                        paymentType = paymentTypeData
                                        break
                                    }
                                }
                                var payment = AdapterTransactionPaymentMethod(this@PaymentMethodActivity)
                                payment.id = singleData.id
                                payment.name = singleData.name
                                payment.code = singleData.code
                                payment.image = ""

                                if (singleData.payment_method_fee != null && singleData.payment_method_fee!!.size > 0) {
                                    for (paymentfee in singleData.payment_method_fee!!) {
                                        // Only the first fee entry with is_subscription 0 and a
                                        // non-null fee sets the description; without such an entry
                                        // desc stays unset.
                                        if (paymentfee.is_subscription != null && paymentfee.is_subscription!! == 0 && paymentfee.fee != null) {
                                            payment.desc =
                                                "Biaya layanan Rp ${Util.amountAdapterBig(paymentfee.fee!!)}"
                                            break
                                        }
                                    }
                                }

                                // A path already containing "static/" gets only IMG_URL in front;
                                // otherwise "static/" is inserted too. Example: "x.png" becomes
                                // IMG_URL + "static/x.png". A null or empty image leaves "".
                                if (singleData.image != null && singleData.image != "") {
                                    if (singleData.image!!.contains("static/")) {
                                        payment.image = Constants.IMG_URL + (singleData.image!!)
                                    } else {
                                        payment.image =
                                            Constants.IMG_URL + "static/" + (singleData.image!!)
                                    }

                                }

                                payment.paymentMethodData = singleData

                                paymentType.listPayment!!.add(payment)
                                // A group enters listPaymentMethodType only when its first method
                                // is added; reused groups are already in the list.
                                if (paymentType.listPayment!!.size == 1) {
                                    listPaymentMethodType.add(paymentType)
                                }
                            }
                        }
                        // Runs once after all methods are processed, and only on a 200 status.
                        setData()
                    } else {
                        showCustomSnackbar(this@PaymentMethodActivity, binding.root, body.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@PaymentMethodActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListPaymentMethodSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                // handleLoadFailure receives the retry and close listeners, so the user can
                // restart this request.
                handleLoadFailure(t, dialogRetry, dialogClose)
            }
        })
    }

    /**
     * Shows the loading dialog, stores the point total and toggles the point section, then loads
     * the method list without a second dialog. On non-200 or HTTP errors the dialog is dismissed,
     * a snackbar is shown, and the method list is not loaded.
     */
    fun getUserPoint() {
        showLoading()
        var dialogRetry = View.OnClickListener {
            checkDialogDismissable(getDialog())
            getUserPoint()
        }
        var dialogClose = View.OnClickListener {
            checkDialogDismissable(getDialog())
        }
        // The token data is sent with a "bearer " prefix, the same scheme used by the balance
        // requests.
        callbackGetUserPoint = service.getUserPoint("bearer " + token!!.data)
        callbackGetUserPoint!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                if (response.isSuccessful) {
                    var body = response.body()!!
                    if (body.statusCode != null && body.statusCode!! == 200) {
                        if (body.data != null) {
                            point = body.data!!.toString()
                        }
                        // A point total of "0" hides both the point switch and its announcement;
                        // setData also only auto-checks the switch when the total is not "0".
                        if (point == "0") {
                            binding.layoutUsePoint.visibility = View.GONE
                            binding.labelAnnouncment.visibility = View.GONE
                        } else {
                            binding.userPoint.text = Util.amountAdapterBig(point) + " (PoinIxdanex)"
                            binding.layoutUsePoint.visibility = View.VISIBLE
                            binding.labelAnnouncment.visibility = View.VISIBLE
                        }
                        getPaymentMethods(false)
                    } else {
                        checkDialogDismissable(getDialog())
                        showCustomSnackbar(this@PaymentMethodActivity, binding.root, Util.parseError(response)!!, true, 10)
                    }
                } else {
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(this@PaymentMethodActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, dialogRetry, dialogClose)
            }
        })
    }

    /**
     * Runs without a loading dialog; failures and non-200 responses leave the funding layout
     * untouched.
     */
    fun getStoreFundingBalace() {
        callbackGetFundingStoreBalance = service.getStoreFundingBalance("bearer " + token!!.data)
        callbackGetFundingStoreBalance!!.enqueue(object : Callback<FundingBalaceSchema> {
            override fun onResponse(
                call: Call<FundingBalaceSchema>,
                response: Response<FundingBalaceSchema>
            ) {
                if (response.isSuccessful) {
                    var body = response.body()!!
                    if (body.statusCode != null && body.statusCode!! == 200) {
                        if (body.data != null) {
                            fundingBalanceData = body.data
                            if (fundingBalanceData!!.provider != null) {
                                // The provider's name is appended to the label when a provider
                                // exists; a provider with a null name throws at the !!.
                                binding.label2.text =
                                    "Saldo Pembiayaan " + fundingBalanceData!!.provider!!.name!!
                            } else {
                                binding.label2.text = "Saldo Pembiayaan"
                            }
                            if (body.data!!.balance != null) {
                                fundingBalance = body.data!!.balance!!.toString()
                            }
                        }
                        // The funding option is hidden when the balance is "0" or smaller than the
                        // total. Example: total 120000 with balance 100000 compares to 1, so
                        // fundingBalance is reset to "0" and the row hidden. The "0" test is a
                        // string match, so "0.00" goes on to the BigDecimal branch.
                        if (fundingBalance == "0") {
                            binding.layoutUseFundingBalance.visibility = View.GONE
                        } else {
                            if (BigDecimal(totalPayment).compareTo(BigDecimal(fundingBalance)) > 0) {
                                fundingBalance = "0"
                                binding.layoutUseFundingBalance.visibility = View.GONE
                            } else {
                                binding.fundingBalance.text = "Rp " + Util.amountAdapterBig(fundingBalance)
                                binding.layoutUseFundingBalance.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<FundingBalaceSchema>, t: Throwable) {

            }
        })
    }

    /**
     * Loads the user balance without a loading dialog. The stored string is what changeActivity
     * forwards as "balance", and a failure leaves the layout untouched.
     */
    fun getUserBalance() {
        callbackGetUserBalance = service.getUserBalance("bearer " + token!!.data)
        callbackGetUserBalance!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                if (response.isSuccessful) {
                    var body = response.body()!!
                    if (body.statusCode != null && body.statusCode!! == 200) {
                        if (body.data != null) {
                            balance = body.data!!
                        }
                        // Only the exact string "0" hides the balance row; any other value is
                        // formatted and shown.
                        if (balance == "0") {
                            binding.layoutUseBalance.visibility = View.GONE
                        } else {
                            binding.label20.text = "Saldo Ixdanex"
                            binding.balance.text = "Rp " + Util.amountAdapterBig(balance)
                            binding.layoutUseBalance.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

            }
        })
    }

    /**
     * On RESULT_OK with isFinish from confirmation, this screen passes isFinish back to its caller
     * and closes, unwinding the checkout chain. After a successful email update it reloads
     * loginUser and retries changeActivity with the method chosen before. Both branches use
     * data!!, which throws if RESULT_OK arrives without an intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PAYMENT_CODE) {
            if (resultCode == RESULT_OK) {
                val isFinish = data!!.getBooleanExtra("isFinish", false)
                if (isFinish) {
                    val intent = Intent()
                    intent.putExtra("isFinish", true)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        } else if (requestCode == UPDATE_EMAIL_CODE) {
            if (resultCode == RESULT_OK) {
                val updateEmail = data!!.getBooleanExtra("isFinish", false)
                if (updateEmail) {
                    this.loginUser = IxdanexApplication.getInstance(this).loginUser
                    changeActivity()
                }
            }
        }
    }
}
