package id.ixdanex.app.module.marketplace.transaction

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterTransactionDetailTotal
import id.ixdanex.app.adapter.AdapterTransactionResultShop
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityTransactionResultBinding
import id.ixdanex.app.model.Address
import id.ixdanex.app.model.RequestCart
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.SelectShipping
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.RequestTransactionDropshipper
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.AddressSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseDetailVoucherSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetProductSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import io.realm.Realm
import java.util.ArrayList
import java.util.Timer

import retrofit2.Call

class TransactionResultActivity : BaseActivity() {

    private var isFirstRun = true
    private var SHIPPING_CODE = 111
    private var ADDRESS_CODE = 112
    private var VOUCHER_CODE = 113
    private var PAYMENT_CODE = 114
    private var UPDATE_EMAIL_CODE = 115

    var productSlug: String? = null
    private lateinit var service: APIHelper
    private lateinit var realm: Realm
    private lateinit var token: Token

    private lateinit var binding: ActivityTransactionResultBinding

    // adapter
    private lateinit var adapter: ItemAdapter<AdapterTransactionResultShop>
    private lateinit var fastAdapter: FastAdapter<AdapterTransactionResultShop>
    private lateinit var adapterTotal: ItemAdapter<AdapterTransactionDetailTotal>
    private lateinit var fastAdapterTotal: FastAdapter<AdapterTransactionDetailTotal>

    var loginUser: User? = null
    var listAddress: ArrayList<Address>? = null
    var selectAddress: Address? = null

    var listShipping: ArrayList<SelectShipping>? = null
    var listDropshipper: ArrayList<RequestTransactionDropshipper>? = null
    var cartList: ArrayList<ResponseProduct>? = null
    var selectVoucher: ResponseVoucher? = null
    var defaultVoucher: ResponseVoucher? = null
    var hasRequestDefaultVoucher: Boolean = false

    var valuePromo: String = "0"

    // check voucher default
    var defaultPromo: String = "0"

    /**
     * Each request is kept so onDestroy can cancel it.
     */
    var callbackGetProductCartList: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetProductCartSlug: Call<ResponseGetProductSchema>? = null
    var callbackGetAddresses: Call<AddressSchema>? = null
    var callbackUpdateProductCart: Call<GeneralSchema>? = null
    var callbackVoucherDefault: Call<ResponseDetailVoucherSchema>? = null

    // transaction price
    var totalTransactionPrice: String = "0"
    var totalAllPayment = "0"

    var countStore = 0
    var canUseFundingBalance = false
    var canUseDefault = true
    var canUseSelect = true

    var buyDirectly = false
    var isMitra = false
    var isUpdate = false

    private var listChangeCart: ArrayList<RequestCart> = arrayListOf()
    private var listChangeCartBefore: ArrayList<RequestCart> = arrayListOf()
    private var timer = Timer()
    private val DELAY = 1000L
    var idShopSelect = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Pending requests are cancelled so their callbacks don't run after the screen is gone; safe
     * calls skip any request never started.
     */
    override fun onDestroy() {
        super.onDestroy()
        callbackGetAddresses?.cancel()
        callbackGetProductCartList?.cancel()
        callbackGetProductCartSlug?.cancel()
        callbackUpdateProductCart?.cancel()
        callbackVoucherDefault?.cancel()
    }

    override fun initConfig() {
        intent.getBooleanExtra("buyDirectly", false)
        buyDirectly = getIntent().getBooleanExtra("buyDirectly", false)
        productSlug = intent.getStringExtra("productSlug")
        // Casting to a nullable list means a missing "cartList" extra leaves cartList null instead
        // of throwing.
        cartList = intent.getSerializableExtra("cartList") as ArrayList<ResponseProduct>?

        realm = Realm.getDefaultInstance()
        // The !! makes startup throw if no API helper is available.
        service = Util.getAPIHelper(this)!!
        // The !! means this screen requires a stored token and fails at startup without one.
        token = IxdanexApplication.getInstance(this).getToken()!!
        loginUser = IxdanexApplication.getInstance(this).getLoginUser()

        adapter = ItemAdapter()
        // Items go into adapter; fastAdapter wraps it and is what the RecyclerView displays.
        fastAdapter = FastAdapter.with(adapter)
        adapterTotal = ItemAdapter()
        fastAdapterTotal = FastAdapter.with(adapterTotal)

        listShipping = ArrayList()

        listDropshipper = ArrayList()

        // Runs last because initUI attaches the adapters and starts requests that rely on service,
        // token and realm set above.
        initUI()
    }

    override fun initUI() {
        binding.toolbarDefault.title.text = "Keranjang"

        binding.revListProduct.layoutManager = LinearLayoutManager(this)
        binding.revListProduct.adapter = fastAdapter
        // Nested scrolling is off so this list scrolls with its parent instead of separately.
        binding.revListProduct.isNestedScrollingEnabled = false

        binding.revListTotal.layoutManager = LinearLayoutManager(this)
        binding.revListTotal.adapter = fastAdapterTotal
        binding.revListTotal.isNestedScrollingEnabled = false

        // Both loads start before setListener, so user input is wired up only after the requests
        // are in flight.
        getAddress()
        loadDataCart()

        setListener()
    }
}
