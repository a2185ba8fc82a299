package id.ixdanex.app.module.marketplace.transaction

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityPaymentConfirmationBinding
import id.ixdanex.app.model.Address
import id.ixdanex.app.model.ResponsePaymentMethod
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.SelectShipping
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.RequestTransactionDropshipper
import id.ixdanex.app.model.schema.FundingBalaceSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetProductSchema
import id.ixdanex.app.model.schema.ResponseTransactionBNIVASchema
import id.ixdanex.app.model.schema.ResponseTransactionBRICeriaSchema
import id.ixdanex.app.model.schema.ResponseTransactionBRIVASchema
import id.ixdanex.app.model.schema.ResponseTransactionDUITKUSchema
import id.ixdanex.app.model.schema.ResponseTransactionFaspaySchema
import id.ixdanex.app.model.schema.ResponseTransactionFundingSchema
import id.ixdanex.app.model.schema.ResponseTransactionMidtransSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call

class PaymentConfirmationActivity: BaseActivity() {
    // Data
    //Intent
    private var cartList: ArrayList<ResponseProduct>? = null
    private var selectAddress: Address ? = null
    private var usePoint: Boolean = false
    private var useBalance: Boolean = false
    private var isCOD: Boolean = false // cash on delivery
    private var isMitra: Boolean = false

    /**
     * Defaults used when the intent omits these values; they stay strings and are used as text.
     */
    private var persentage: String ?= "50"
    private var minTotalPaymentUsePoint: String ?= "50000"
    private var balance: String ?= "0"

    private var buyDirectly: Boolean = false
    private var productSlug: String ?= null

    private var selectPaymentMethod: ResponsePaymentMethod ?= null
    private var selectVoucher: ResponseVoucher ?= null
    private var defaultVoucher: ResponseVoucher ?= null
    private var valuePromo: String ?= "0"
    private var defaultPromo: String ?= "0"

    private var listShipping: ArrayList<SelectShipping> ?= null
    private var listDropshipper: ArrayList<RequestTransactionDropshipper?> ?= null

    private var token: Token ? = null
    private var storeUser: Store? = null

    private var callbackGetProductCartList: Call<ResponseGetListProductQuerySchema> ?= null
    private var callbackGetProductCartSlug: Call<ResponseGetProductSchema> ?= null
    private var callbackGetUserPoint: Call<GeneralSchema> ?= null
    private var callbackGetFundingStoreBalance: Call<FundingBalaceSchema> ?= null

    private var callbackReqTransactionFunding: Call<ResponseTransactionFundingSchema> ?= null
    private var callbackReqTransactionMidtrans: Call<ResponseTransactionMidtransSchema> ?= null
    private var callbackReqTransactionFaspay: Call<ResponseTransactionFaspaySchema> ?= null
    private var callbackReqTransactionBRICeria: Call<ResponseTransactionBRICeriaSchema> ?= null
    private var callbackReqTransactionBRIVA: Call<ResponseTransactionBRIVASchema> ?= null
    private var callbackReqTransactionBNIVA: Call<ResponseTransactionBNIVASchema> ?= null
    private var callbackReqTransactionDUITKU: Call<ResponseTransactionDUITKUSchema> ?= null

    // Binding
    lateinit var binding: ActivityPaymentConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Send Data to Firebase
        if(Constants.IS_PRODUCTION){
            // Analytics are sent only in production builds.
            Util.sendDataToFirebase(this, Bundle(), "select_payment")
        }

        initConfig()
    }

    /**
     * Every pending request is cancelled before the activity goes away so no late response is
     * handled here; calls never started are null and skipped.
     */
    override fun onDestroy() {
        callbackGetProductCartList?.cancel()
        callbackGetProductCartSlug?.cancel()
        callbackGetUserPoint?.cancel()
        callbackGetFundingStoreBalance?.cancel()
        callbackReqTransactionFunding?.cancel()
        callbackReqTransactionMidtrans?.cancel()
        callbackReqTransactionFaspay?.cancel()
        callbackReqTransactionBRICeria?.cancel()
        callbackReqTransactionBRIVA?.cancel()
        callbackReqTransactionBNIVA?.cancel()
        callbackReqTransactionDUITKU?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // Intent
        cartList =
            intent.getSerializableExtra("cartList") as ArrayList<ResponseProduct>?
        selectAddress =
            intent.getSerializableExtra("selectAddress") as Address
        usePoint = intent.getBooleanExtra("usePoint", false)
        useBalance = intent.getBooleanExtra("useBalance", false)
        isCOD = intent.getBooleanExtra("isCOD", false)
        isMitra = intent.getBooleanExtra("isMitra", false)
        // Each extra replaces its default only when present, so a missing one keeps the value set
        // in the field declaration.
        if(intent.getStringExtra("persentage") != null) persentage = intent.getStringExtra("persentage")!!
        if(intent.getStringExtra("balance") != null) balance = intent.getStringExtra("balance")!!
        if(intent.getStringExtra("minTotalPaymentUsePoint") != null) minTotalPaymentUsePoint = intent.getStringExtra("minTotalPaymentUsePoint")!!
        selectPaymentMethod =
            intent.getSerializableExtra("selectPaymentMethod") as ResponsePaymentMethod
        listShipping =
            intent.getSerializableExtra("listShipping") as ArrayList<SelectShipping>
        listDropshipper =
            intent.getSerializableExtra("listDropshipper") as ArrayList<RequestTransactionDropshipper?>

        // The activity closes unless the address, payment method and shipping list all arrived; in
        // that case no service, token, adapter or UI is set up.
        if (selectAddress != null) {
            if (selectPaymentMethod != null) {
                if (listShipping != null) {
                    buyDirectly = intent.getBooleanExtra("buyDirectly", false)
                    buyDirectly = intent.getBooleanExtra("buyDirectly", false)
                    productSlug = intent.getStringExtra("productSlug")
                    // The promo value is read only when a voucher object is passed, so without one
                    // it stays "0"; with a voucher but no promo extra it becomes null.
                    if(intent.getSerializableExtra("selectVoucher") != null){
                        selectVoucher = intent.getSerializableExtra("selectVoucher") as ResponseVoucher?
                        valuePromo = intent.getStringExtra("valuePromo")
                    }
                    // Same rule as the selected voucher: the default promo is read only when a
                    // default voucher is passed.
                    if(intent.getSerializableExtra("defaultVoucher") != null){
                        defaultVoucher = intent.getSerializableExtra("defaultVoucher") as ResponseVoucher?
                        defaultPromo = intent.getStringExtra("defaultPromo")
                    }
                    // Config Service
                    var api = Util.getAPIHelper(this)
                    setService(api!!)

                    // Set Token
                    token = IxdanexApplication.getInstance(this).getToken()

                    // Store
                    storeUser = IxdanexApplication.getInstance(this).getStoreUser()

                    // Fast Adapter Dialog Detail Payment
                    setAdapter(ItemAdapter<AdapterDialogDetailPaymentStore>())
                    setFastAdapter(FastAdapter.with(getAdapter()))

                    // Fast Adapter Transaction Detail Total
                    setAdapterTotal(ItemAdapter<AdapterTransactionDetailTotal>())
                    // Both adapter pairs must exist before initUI, which attaches the total
                    // adapter to its list.
                    setFastAdapterTotal(FastAdapter.with(getAdapterTotal()))

                    initUI()

                }else{
                    finish()
                }
            }else{
                finish()
            }
        }else{
            finish()
        }
    }

    override fun initUI() {
        // Header
        binding.toolbar.title.setText("Pembayaran")

        // set Adapter Total
        binding.revListTotal.layoutManager = LinearLayoutManager(this)
        binding.revListTotal.adapter = getFastAdapterTotal()
        // The list scrolls with its parent rather than on its own.
        binding.revListTotal.isNestedScrollingEnabled = false

        // Set Button Pay
        binding.btnPay.visibility = View.GONE

        // The percentage comes from the intent or defaults to "50", giving text such as "... 50rb
        // ... 50% ...".
        binding.labelAnnouncment.setText(
            getString(R.string.text_announcement_point_use1)+" 50rb "+
            getString(R.string.text_announcement_point_use2)+" "+persentage+"% "+getString(R.string.text_announcement_point_use3)
        )


        // Show Payment Method Info
        showPaymentMethodInfo()

        // Set Listener
        setListener()

        // Load Data
        if (cartList != null) {
            loadDataCart()
        }else if(buyDirectly){
            // Buying directly builds the cart from productSlug instead of the stored cart.
            getCartByProductSlug()
        }else {
            getCartlist()
        }
    }

}
