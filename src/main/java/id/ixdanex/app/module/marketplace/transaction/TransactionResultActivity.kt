/*
 * Shows the checkout summary for the carted products passed in the intent. It groups them into one
 * row per store, or per store, supplier and supplier address for store type 3. The user picks an
 * address, a shipping for each row and a voucher, and everything is then passed to
 * PaymentMethodActivity. Start-up runs onCreate, initConfig and initUI, which load the addresses,
 * build the rows and run loadTotal 500 ms later. loadTotal rebuilds the price summary and asks for
 * a default voucher once, and the reply runs loadTotal again. Replies from child screens update
 * listShipping, selectAddress or selectVoucher and then recompute.
 */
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
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTransactionResultShopBinding
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseStoreAddress
import id.ixdanex.app.model.supplier.ResponseSupplier
import id.ixdanex.app.module.profile.address.UserAddressesActivity
import id.ixdanex.app.module.profile.profile.CheckUserOtpVerificationActivity
import id.ixdanex.app.util.Log
import java.math.BigDecimal
import java.net.HttpURLConnection
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the whole checkout state in mutable fields that the network callbacks, click handlers and
 * onActivityResult all share. On Android, Retrofit delivers enqueued callbacks on the main thread,
 * so these handlers run one after another and never at the same time.
 */
class TransactionResultActivity : BaseActivity() {

    private var isFirstRun = true
    /**
     * Request codes tell the results apart in onActivityResult, so each must stay distinct.
     * Each request code must stay distinct so results from the shipping, address, voucher and
     * email screens can be told apart.
     */
    private var SHIPPING_CODE = 111
    private var ADDRESS_CODE = 112
    private var VOUCHER_CODE = 113
    private var PAYMENT_CODE = 114
    private var UPDATE_EMAIL_CODE = 115

    /**
     * Slug of the single product for the slug-based cart request. getCartByProductSlug
     * dereferences it with !!, so that path needs the extra. It is passed to the payment screen
     * unchanged.
     */
    var productSlug: String? = null
    //service
    private lateinit var service: APIHelper
    /**
     * Opened in initConfig with the default configuration and closed in onDestroy after the
     * pending calls are cancelled. A Realm instance from getDefaultInstance has to be closed by
     * whoever opened it.
     */
    private lateinit var realm: Realm
    //token
    private lateinit var token: Token

    private lateinit var binding: ActivityTransactionResultBinding

    //adapter
    // adapter
    private lateinit var adapter: ItemAdapter<AdapterTransactionResultShop>
    /**
     * Store rows. Each AdapterTransactionResultShop holds one store's products in arr_product, its
     * chosen shippingData, its insurance and dropshipper inputs, and an inner product adapter.
     * loadTotal sums the inner adapter: adapterEditable on the buy-directly path, adapter
     * otherwise. checkChangeCart reads adapterEditable.
     */
    private lateinit var fastAdapter: FastAdapter<AdapterTransactionResultShop>
    /**
     * Summary rows under the store list, cleared and rebuilt by every loadTotal. The id gives the
     * row kind: 1 product total, 2 shipping, 3 insurance, 4 shipping discount of the chosen
     * voucher, 5 default shipping discount or chosen type 3 discount, 6 default type 6 or chosen
     * type 8 discount.
     */
    private lateinit var adapterTotal: ItemAdapter<AdapterTransactionDetailTotal>
    private lateinit var fastAdapterTotal: FastAdapter<AdapterTransactionDetailTotal>

    /**
     * Read again from the application after the email update returns, because updateEmail checks
     * this user's phone number.
     */
    var loginUser: User? = null
    var listAddress: ArrayList<Address>? = null
    /**
     * Null until getAddress finds a primary address with a district, or until the address picker
     * returns one. The shipping button and isReady both refuse to go on while it is null.
     */
    var selectAddress: Address? = null

    /**
     * Holds one SelectShipping for each store row that has a chosen shipping. Entries are matched
     * by slug and, for supplier rows, also by supplier and supplier address ids. It starts empty
     * rather than null because loadTotal, resetShipping and the voucher button dereference it with
     * !!.
     */
    var listShipping: ArrayList<SelectShipping>? = null
    /**
     * Rebuilt on each payment attempt in adapter order, so index n belongs to the n-th store row.
     * Rows without a dropshipper hold null at their index.
     */
    private var listDropshipper: ArrayList<RequestTransactionDropshipper?>? = null
    /**
     * Cart entries from the intent, and loadDataCart needs it non-null. After a successful
     * updateCart, the edited quantities and notes are written back into its cart objects before it
     * goes to payment.
     */
    var cartList: ArrayList<ResponseProduct>? = null
    /**
     * The voucher the user picked. loadTotal sets it to null once it no longer applies, and
     * resetVoucher does the same after a shipping or address change.
     */
    var selectVoucher: ResponseVoucher? = null
    /**
     * Fetched by getVoucherDefault for the current product total. It stays null when the request
     * fails or when the reply holds no data.
     */
    var defaultVoucher: ResponseVoucher? = null
    /**
     * Set to true on the first reply of the default voucher request, successful or not, so
     * loadTotal stops asking. A network failure leaves it false, and the next loadTotal asks
     * again.
     */
    var hasRequestDefaultVoucher: Boolean = false

    // Promo
    var valuePromo: String = "0"

    // check voucher default
    var defaultPromo: String = "0"

    /**
     * Requests are kept so onDestroy can cancel any that is still running. Each field holds only
     * the latest call of its kind.
     */
    var callbackGetProductCartList: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetProductCartSlug: Call<ResponseGetProductSchema>? = null
    var callbackGetAddresses: Call<AddressSchema>? = null
    var callbackUpdateProductCart: Call<GeneralSchema>? = null
    var callbackVoucherDefault: Call<ResponseDetailVoucherSchema>? = null

    //variable
    // transaction price
    var totalTransactionPrice: String = "0"
    /**
     * Amount payable after shipping, insurance and both discounts, as a decimal string. It is set
     * at the end of each loadTotal and sent to payment as totalPayment. totalTransactionPrice
     * above holds product prices only, and the voucher requests receive that value.
     */
    var totalAllPayment = "0"

    /**
     * Increased once per store row in showData, then passed to payment together with
     * canUseFundingBalance.
     */
    var countStore = 0
    /**
     * showData sets this from the first row it counts and forces it to false for every further
     * row. It is true only for a single store whose enable_funding is 1.
     */
    var canUseFundingBalance = false
    /**
     * Both flags are reset to true at the start of each loadTotal and narrowed there.
     * changeIntentPaymentMethodActivity reads their last values to decide which vouchers go to
     * payment.
     */
    var canUseDefault = true
    var canUseSelect = true

    /**
     * Picks the inner product adapter that loadTotal sums: adapterEditable when true, adapter when
     * false. It also decides whether loadDataCart records the snapshot that checkChangeCart
     * compares against.
     */
    var buyDirectly = false
    /**
     * Taken from the badge of the only store row, and only when there is exactly one row and one
     * shipping. When a shipping with packet id below 1 is present, loadTotal keeps the chosen
     * voucher usable only if this is true.
     */
    var isMitra = false
    /**
     * While true, back and every action button only show a wait snackbar. updateCart sets it back
     * to false on both a reply and a failure.
     */
    var isUpdate = false

    /**
     * Cart changes that checkChangeCart builds from the editable rows and updateCart sends.
     */
    private var listChangeCart: ArrayList<RequestCart> = arrayListOf()
    /**
     * Cart state at load time. It is filled only on the buy-directly path, and checkChangeCart
     * compares against it by cart id.
     */
    private var listChangeCartBefore: ArrayList<RequestCart> = arrayListOf()
    private var timer = Timer()
    private val DELAY = 1000L
    /**
     * Store row whose insurance checkbox setCheckInsurance toggles after the email update returns.
     * It stays -1 until updateEmail sets it.
     */
    var idShopSelect = -1L

    /**
     * binding must exist before initConfig runs, because initConfig ends in initUI, which writes
     * to the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Cancels every pending request before closing Realm, so no callback starts against this
     * screen's data after it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        callbackGetAddresses?.cancel()
        callbackGetProductCartList?.cancel()
        callbackGetProductCartSlug?.cancel()
        callbackUpdateProductCart?.cancel()
        callbackVoucherDefault?.cancel()
        realm.close()
    }

    /**
     * Reads the extras first, then the services, then creates the adapters. initUI comes last
     * because it attaches these adapters and starts loading.
     */
    override fun initConfig() {
        intent.getBooleanExtra("buyDirectly", false)
        buyDirectly = getIntent().getBooleanExtra("buyDirectly", false)
        productSlug = intent.getStringExtra("productSlug")
        cartList = intent.getSerializableExtra("cartList") as ArrayList<ResponseProduct>?

        realm = Realm.getDefaultInstance()
        // Both values are required: !! throws if the API helper or the stored token is missing.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        loginUser = IxdanexApplication.getInstance(this).loginUser

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        adapterTotal = ItemAdapter()
        fastAdapterTotal = FastAdapter.with(adapterTotal)

        // Created empty so that the later !! dereferences of listShipping and listDropshipper
        // cannot fail.
        listShipping = ArrayList()

        listDropshipper = ArrayList()

        initUI()
    }

    override fun initUI() {
        binding.toolbarDefault.title.text = "Keranjang"

        // Nested scrolling is off for both lists, so they move with the outer nestedScrollView
        // instead of scrolling on their own.
        binding.revListProduct.layoutManager = LinearLayoutManager(this)
        binding.revListProduct.adapter = fastAdapter
        binding.revListProduct.isNestedScrollingEnabled = false

        binding.revListTotal.layoutManager = LinearLayoutManager(this)
        binding.revListTotal.adapter = fastAdapterTotal
        binding.revListTotal.isNestedScrollingEnabled = false

        // getAddress only starts a request and returns, while loadDataCart builds the rows at once
        // from the intent. The address can therefore arrive before or after the first totals.
        getAddress()
        loadDataCart()

        setListener()
    }

    /**
     * Recomputes every amount from the current rows and state, never from its own earlier output,
     * so it can run after any change. Money is kept as decimal strings and added through
     * BigDecimal. Order: reset both voucher flags, clear the summary, sum products, shipping and
     * insurance, narrow the flags, subtract the default discount, subtract the chosen discount,
     * show the total.
     */
    fun loadTotal() {
        canUseDefault = true
        canUseSelect = true

        if (adapterTotal.adapterItemCount > 0) {
            adapterTotal.clear()
        }

        totalTransactionPrice = "0"
        var totalPriceTransaction = "0"
        var totalPriceShippingTransaction = "0"
        var totalPriceInsuranceTransaction = "0"

        var totalPriceShippingTransactionReal = "0"
        var totalItem: Long = 0

        // Adapter Transaction Shop
        for (shop in adapter.adapterItems) {
            // Each product costs its price, times multiple for packets, times count. Example: a
            // packet at 5000 with multiple 10 and count 2 gives 100000. A plain product at 7500
            // with count 3 gives 22500, so the store sums to 122500.
            var totalPriceEachShop = "0"
            var totalPriceEachShippingTransaction = "0"

            // Jika beli sekarang
            if (buyDirectly) {
                var totalOriginal = "0"
                var totalAfter: String

                // A null inner adapter leaves this store at zero without an error.
                val adapterTransactionRes = shop.adapterEditable
                if (adapterTransactionRes != null) {
                    for (product in adapterTransactionRes.adapterItems) {
                        val productPrice = if (product.isPacket) {
                            BigDecimal(product.price).multiply(BigDecimal(product.multiple)).toString()
                        } else {
                            product.price
                        }
                        val totalPrice = BigDecimal(productPrice).multiply(BigDecimal(product.count.toString()))
                        totalAfter = BigDecimal(totalOriginal).add(totalPrice).toString()
                        totalOriginal = totalAfter
                        // Holds the running store sum. After the loop it is the store total, which
                        // is added to totalPriceTransaction below.
                        totalPriceEachShop = totalOriginal

                        // Adds this product's price to the transaction total
                        totalTransactionPrice = BigDecimal(totalTransactionPrice).add(totalPrice).toString()

                        // Counts units, not distinct products. Counts 2 and 3 show as 5 items in
                        // the first summary row.
                        totalItem += product.count
                    }
                }
            } else {
                // Jika Checkout cart
                var totalOriginal = "0"
                var totalAfter: String

                // Same sum as the buy-directly branch, but over the inner adapter of the cart
                // path.
                if (shop.adapter != null) {
                    for (product in shop.adapter!!.adapterItems) {
                        val productPrice = if (product.isPacket) {
                            BigDecimal(product.price).multiply(BigDecimal(product.multiple)).toString()
                        } else {
                            product.price
                        }
                        val totalPrice = BigDecimal(productPrice).multiply(BigDecimal(product.count.toString()))
                        totalAfter = BigDecimal(totalOriginal).add(totalPrice).toString()
                        totalOriginal = totalAfter
                        totalPriceEachShop = totalOriginal

                        // Adds this product's price to the transaction total
                        totalTransactionPrice = BigDecimal(totalTransactionPrice).add(totalPrice).toString()

                        totalItem += product.count
                    }
                }
            }

            // Total Harga Ongkir
            if (shop.shippingData != null) {
                // A row without shipping adds nothing. Packet id -1 adds zero shipping and no
                // insurance. Any other packet adds the price. Insurance is added only when the
                // user ticked it and its price is not the exact text "0".
                Log.d("OkDataShipping", shop.shippingData!!.name)

                if (shop.shippingData!!.shipping_packet_id == -1) {
                    totalPriceEachShippingTransaction = BigDecimal("0").add(BigDecimal("0")).toString()
                    totalPriceShippingTransactionReal = BigDecimal(totalPriceShippingTransactionReal).add(BigDecimal(totalPriceEachShippingTransaction)).toString()
                } else {
                    totalPriceEachShippingTransaction = BigDecimal("0").add(BigDecimal(shop.shippingData!!.price)).toString()
                    totalPriceShippingTransactionReal = BigDecimal(totalPriceShippingTransactionReal).add(BigDecimal(totalPriceEachShippingTransaction)).toString()

                    // Jika asuransi dipilih oleh user
                    if (shop.shippingData!!.insurancePrice != "0" && shop.shippingData!!.isInsurance) {
                        totalPriceInsuranceTransaction = BigDecimal(totalPriceInsuranceTransaction).add(BigDecimal(shop.shippingData!!.insurancePrice)).toString()
                    }
                }
            }

            // totalPriceTransaction ends equal to totalTransactionPrice. This local copy feeds the
            // summary rows and the voucher checks.
            totalPriceTransaction = BigDecimal(totalPriceTransaction).add(BigDecimal(totalPriceEachShop)).toString()
        }

        // Total payment: products, shipping and insurance
        var totalPrice = BigDecimal("0").add(BigDecimal(totalPriceTransaction)).add(BigDecimal(totalPriceShippingTransactionReal)).add(BigDecimal(totalPriceInsuranceTransaction)).toString()

        // Output Adapter
        val totalPriceTransactionAdapter = AdapterTransactionDetailTotal(this)
        // Row 1 always appears. Example: products 122500, shipping 15000 and insurance 2000 give a
        // totalPrice of 139500 before any discount.
        totalPriceTransactionAdapter.id = 1
        totalPriceTransactionAdapter.desc = "Total harga ($totalItem barang)"
        totalPriceTransactionAdapter.price = totalPriceTransaction
        adapterTotal.add(totalPriceTransactionAdapter)

        // Total Ongkos Kirim
        if (totalPriceShippingTransactionReal != "0") {
            // The shipping row and the insurance row are added only when their sums are not the
            // exact text "0".
            val totalPriceShippingTransactionAdapter = AdapterTransactionDetailTotal(this)
            totalPriceShippingTransactionAdapter.id = 2
            totalPriceShippingTransactionAdapter.desc = "Total Ongkos kirim"
            totalPriceShippingTransactionAdapter.price = totalPriceShippingTransactionReal
            adapterTotal.add(totalPriceShippingTransactionAdapter)
        }

        // Total Asuransi
        if (totalPriceInsuranceTransaction != "0") {
            val totalPriceShippingTransactionAdapter = AdapterTransactionDetailTotal(this)
            totalPriceShippingTransactionAdapter.id = 3
            totalPriceShippingTransactionAdapter.desc = "Total Asuransi pengiriman"
            totalPriceShippingTransactionAdapter.price = totalPriceInsuranceTransaction
            adapterTotal.add(totalPriceShippingTransactionAdapter)
        }

        // A shipping with a packet id below 1 disables the default voucher
        for (shipping in listShipping!!) {
            // Only the first shipping with packet id below 1 is checked. It always disables the
            // default voucher. It also disables the chosen voucher unless the store is a mitra,
            // though a chosen voucher of type 8 stays usable either way.
            Log.d("OkDataShippingPacketId", shipping.shipping_packet_id!!.toString())
            if (shipping.shipping_packet_id!! < 1) {
                canUseDefault = false
                if (!isMitra) {
                    canUseSelect = false
                }
                if (selectVoucher != null && selectVoucher!!.voucher_type_id != null) {
                    if (selectVoucher!!.voucher_type_id == 8) {
                        canUseSelect = true
                    }
                }
                break
            }
        }

        // Check min promo
        if (canUseDefault) {
            // The product total must reach min. When the voucher lists products, every product of
            // every row must match a listed one. Matches are counted per pair. Example: 3 products
            // with 2 of them listed give a count of 2, so the voucher is refused.
            if (defaultVoucher != null) {
                if (BigDecimal(totalPriceTransaction) < BigDecimal(defaultVoucher!!.min)) {
                    Log.d("OkDataUseVoucher", "false:below min")
                    canUseDefault = false
                }else if(defaultVoucher!!.voucher_product!=null&&defaultVoucher!!.voucher_product!!.isNotEmpty()){
                    // Check product have on adapter
                    val listProduct=ArrayList<Product>()
                    for(shop in adapter.adapterItems){
                        listProduct.addAll(shop.arr_product!!)
                    }

                    // Starts false, turns true on the first match, and then the count check below
                    // decides.
                    canUseDefault=false
                    var countProductIs=0
                    for(product in listProduct){
                        for(productVoucher in defaultVoucher!!.voucher_product!!){
                            if(productVoucher.product_id==product.id){
                                canUseDefault=true
                                countProductIs+=1
                                Log.d("OkDataUseVoucher","true:is product")
                            }
                        }
                    }
                    if(countProductIs!=listProduct.size){
                        canUseDefault=false
                        Log.d("OkDataUseVoucher","false:not product all")
                    }
                }
            }
        }

        // Check can use promo to add adapter and diff total payment
        if (canUseDefault) {
            // value is a percentage of the product total, or for type 5 of shipping plus
            // insurance. A null or zero value means the flat max. Dividing by 100 is always exact,
            // so no rounding mode is needed. Example: 10 percent of 122500 is 12250, capped to a
            // max of 10000. For type 5, 10 percent of 15000 plus 2000 is 1700.
            Log.d("OkDataUseVoucher","true")
            if (defaultVoucher != null) {
                var maxPricePromo = defaultVoucher!!.max
                defaultPromo = "0" // Harga promo
                if (defaultVoucher!!.value != null && defaultVoucher!!.value != 0) {
                    defaultPromo = BigDecimal(defaultVoucher!!.value.toString()).multiply(BigDecimal(totalPriceTransaction)).divide(BigDecimal("100")).toString()

                    // Voucher ongkir
                    if (defaultVoucher!!.voucher_type_id != null && defaultVoucher!!.voucher_type_id == 5) {
                        totalPriceShippingTransaction = BigDecimal(totalPriceShippingTransactionReal).add(BigDecimal(totalPriceInsuranceTransaction)).toString()
                        defaultPromo = BigDecimal(defaultVoucher!!.value.toString()).multiply(BigDecimal(totalPriceShippingTransaction)).divide(BigDecimal("100")).toString()
                    }
                } else {
                    defaultPromo = defaultVoucher!!.max!!
                }

                // Search Max price promo
                if (BigDecimal(defaultPromo) > BigDecimal(maxPricePromo)) {
                    defaultPromo = maxPricePromo!!
                }

                // Promo gratis ongkir
                if (defaultVoucher!!.voucher_type_id != null && defaultVoucher!!.voucher_type_id == 5) {
                    // Type 5 reduces the total only when there is shipping to discount, while type
                    // 6 always does. Any other type leaves the total unchanged, yet defaultPromo
                    // is still passed to payment while canUseDefault holds.
                    if (totalPriceShippingTransactionReal != "0") {
                        val totalPriceShippingTransactionAdapter = AdapterTransactionDetailTotal(this)
                        totalPriceShippingTransactionAdapter.id = 5
                        totalPriceShippingTransactionAdapter.desc = "Gratis Potongan Ongkos kirim (" + defaultVoucher!!.title + ")"
                        totalPriceShippingTransactionAdapter.price = defaultPromo
                        totalPriceShippingTransactionAdapter.isMinus = true
                        adapterTotal.add(totalPriceShippingTransactionAdapter)
                        totalPrice = BigDecimal(totalPrice).subtract(BigDecimal(defaultPromo)).toString()
                    } else {
                        Log.d("OkDataUseVoucher", "totalPriceShippingTransaction 0")
                    }
                } else if (defaultVoucher!!.voucher_type_id != null && defaultVoucher!!.voucher_type_id == 6) {
                    val totalPriceShippingTransactionAdapter = AdapterTransactionDetailTotal(this)
                    totalPriceShippingTransactionAdapter.id = 6
                    totalPriceShippingTransactionAdapter.desc = "Gratis Potongan Belanja (" + defaultVoucher!!.title + ")"
                    totalPriceShippingTransactionAdapter.price = defaultPromo
                    totalPriceShippingTransactionAdapter.isMinus = true
                    adapterTotal.add(totalPriceShippingTransactionAdapter)
                    totalPrice = BigDecimal(totalPrice).subtract(BigDecimal(defaultPromo)).toString()
                }
            } else {
                Log.d("OkDataUseVoucher", "defaultVoucher null")
            }
        }

        // Check can use voucher
        if (canUseSelect) {
            if (selectVoucher != null) {
                // The chosen voucher needs the product total to reach its min. With no chosen
                // voucher the flag becomes false, which also runs the clearing branch further
                // down.
                if (BigDecimal(totalPriceTransaction) < BigDecimal(selectVoucher!!.min)) {
                    canUseSelect = false
                }
            } else {
                canUseSelect = false
            }
        }

        if (canUseSelect) {
            // The base of the chosen voucher is reduced by a default discount already taken from
            // the same base. That means products minus a type 6 default, or for type 2, shipping
            // plus insurance minus a type 5 default. Example: products 122500 with a default of
            // 10000 leave 112500, and 5 percent of that is 5625 before the cap.
            var maxPrice = selectVoucher!!.max
            var pricePromo: String // Harga promo
            if (selectVoucher!!.value != null && selectVoucher!!.value != 0) {
                var totalPriceTmp = totalPriceTransaction
                if (canUseDefault && defaultVoucher != null) {
                    if (defaultVoucher!!.voucher_type_id != null && defaultVoucher!!.voucher_type_id == 6) {
                        totalPriceTmp = BigDecimal(totalPriceTransaction).subtract(BigDecimal(defaultPromo)).toString()
                    }
                }
                pricePromo = BigDecimal(selectVoucher!!.value.toString()).multiply(BigDecimal(totalPriceTmp)).divide(BigDecimal("100")).toString()

                // Voucher ongkir
                if (selectVoucher!!.voucher_type_id != null && selectVoucher!!.voucher_type_id == 2) {
                    totalPriceShippingTransaction = BigDecimal(totalPriceShippingTransactionReal).add(BigDecimal(totalPriceInsuranceTransaction)).toString()

                    // Jika gratis ongkir
                    var totalPriceShippingTmp = totalPriceShippingTransaction
                    if (canUseDefault && defaultVoucher != null) {
                        if (defaultVoucher!!.voucher_type_id != null && defaultVoucher!!.voucher_type_id == 5) {
                            totalPriceShippingTmp = BigDecimal(totalPriceShippingTransaction).subtract(BigDecimal(defaultPromo)).toString()
                        }
                    }
                    pricePromo = BigDecimal(selectVoucher!!.value.toString()).multiply(BigDecimal(totalPriceShippingTmp)).divide(BigDecimal("100")).toString()
                }
            } else {
                pricePromo = selectVoucher!!.max!!
            }

            // Search Max price promo
            if (BigDecimal(pricePromo) > BigDecimal(maxPrice)) {
                pricePromo = maxPrice!!
            }

            // Promo gratis ongkir
            if (selectVoucher!!.voucher_type_id != null && selectVoucher!!.voucher_type_id == 2) {
                // Type 2 shows as row 4, type 3 as row 5 and type 8 as row 6, and each is
                // subtracted from the total. Any other type changes nothing here.
                val totalPriceShippingTransactionAdapter = AdapterTransactionDetailTotal(this)
                totalPriceShippingTransactionAdapter.id = 4
                totalPriceShippingTransactionAdapter.desc = "Potongan Ongkos kirim (" + selectVoucher!!.title + ")"
                totalPriceShippingTransactionAdapter.price = pricePromo
                totalPriceShippingTransactionAdapter.isMinus = true
                adapterTotal.add(totalPriceShippingTransactionAdapter)
                totalPrice = BigDecimal(totalPrice).subtract(BigDecimal(pricePromo)).toString()
            } else if (selectVoucher!!.voucher_type_id != null && selectVoucher!!.voucher_type_id == 3) {
                val totalPriceShippingTransactionAdapter = AdapterTransactionDetailTotal(this)
                totalPriceShippingTransactionAdapter.id = 5
                totalPriceShippingTransactionAdapter.desc = "Potongan Belanja (" + selectVoucher!!.title + ")"
                totalPriceShippingTransactionAdapter.price = pricePromo
                totalPriceShippingTransactionAdapter.isMinus = true
                adapterTotal.add(totalPriceShippingTransactionAdapter)
                totalPrice = BigDecimal(totalPrice).subtract(BigDecimal(pricePromo)).toString()
            } else if (selectVoucher!!.voucher_type_id != null && selectVoucher!!.voucher_type_id == 8) {
                val totalPriceShippingTransactionAdapter = AdapterTransactionDetailTotal(this)
                totalPriceShippingTransactionAdapter.id = 6
                totalPriceShippingTransactionAdapter.desc = "Potongan Belanja (" + selectVoucher!!.title + ")"
                totalPriceShippingTransactionAdapter.price = pricePromo
                totalPriceShippingTransactionAdapter.isMinus = true
                adapterTotal.add(totalPriceShippingTransactionAdapter)
                totalPrice = BigDecimal(totalPrice).subtract(BigDecimal(pricePromo)).toString()
            }
        }else{
            // Runs when the chosen voucher no longer applies, for example after a shipping with
            // packet id 0 was picked for a non-mitra store. The voucher is dropped, so it is not
            // sent to payment.
            binding.textVoucherName.text="Pakai Promo"
            binding.textVoucherDesc.visibility=View.GONE
            binding.textVoucherDesc.text=""

            valuePromo = "0"
            selectVoucher = null
        }

        // Shown with the currency prefix and saved in totalAllPayment for the payment screen.
        binding.totalPrice.text = getString(R.string.text_idr) + Util.amountAdapterBig(totalPrice)
        totalAllPayment=totalPrice

        if (!hasRequestDefaultVoucher) {
            // The first pass asks the server for a default voucher for the product total. Its
            // reply runs loadTotal again, and the flag then stops further requests.
            getVoucherDefault()
        }
    }


    /**
     * Reveals the checkout views once rows exist and works out canUseFundingBalance from the rows.
     */
    fun showData() {
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.layoutTotalPrice.visibility = View.VISIBLE

        // Only the first store decides; any further store disables the funding balance
        for (shop in this.adapter.adapterItems) {
            // Example: one store with enable_funding 1 gives true. A second row sets it back to
            // false.
            if(countStore==0)
                canUseFundingBalance = shop.canUseFundingBalance
            else
                canUseFundingBalance = false
            countStore++
        }
        Log.d("OkCheck","canUseFundingBalance:"+canUseFundingBalance)

        binding.layoutVoucher.apply {
            visibility = View.VISIBLE
        }
    }

    /**
     * Ends the screen with isFinish true and RESULT_OK. The PAYMENT_CODE branch of
     * onActivityResult passes up the same result.
     */
    fun returnData(){
        val returnIntent = Intent()
        returnIntent.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * An invalid phone number ends in an alert whose button closes the screen. Otherwise the shop
     * id is stored and CheckUserOtpVerificationActivity opens with type 2. An OK reply with
     * isFinish reloads the user and toggles that shop's insurance checkbox.
     */
    fun updateEmail(idShop: Long, isReturnData: Boolean){
        if(Util.checkPhoneUserNotValid(loginUser)){
            showAlert(
                    getString(R.string.text_confirmation),
                    "Nomer Teleponmu tidak valid Silakan hubungi admin Ixdanex untuk perbarui nomer teleponmu.") {
                dialog!!.dismiss()
                finish()
            }
        }
        else {
            idShopSelect = idShop
            showAlert(
                    getString(R.string.text_confirmation),
                    "Emailmu tidak valid. Harap Perbarui Emailmu untuk Melanjutkan Transaksi ini.") {
                val intent = Intent(this@TransactionResultActivity, CheckUserOtpVerificationActivity::class.java)
                intent.putExtra("type", 2)
                intent.putExtra("phone", loginUser?.phone)
                intent.putExtra("isMail", false)
                intent.putExtra("data", "")
                intent.putExtra("isReturnData", isReturnData)
                startActivityForResult(intent, UPDATE_EMAIL_CODE)
                checkDialogDismissable(this.dialog)
            }
        }
    }

    /**
     * Leaving is refused while a cart update is waiting for its reply.
     */
    override fun onBackPressed() {
        if (isUpdate) {
            showCustomSnackbar(
                    this,
                    binding.root,
                    getString(R.string.text_please_wait),
                    true,
                    10
            )
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Every action below checks isUpdate first, so none of them can start while updateCart is
     * waiting.
     */
    override fun setListener() {
        binding.toolbarDefault.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // The current address goes to the picker, and its reply arrives as ADDRESS_CODE.
        binding.btnOtherAddress.setOnClickListener {
            if (isUpdate) {
                showCustomSnackbar(
                        this,
                        binding.root,
                        getString(R.string.text_please_wait),
                        true,
                        10
                )
            } else {
                val intent = Intent(
                        this@TransactionResultActivity,
                        UserAddressesActivity::class.java
                )
                intent.putExtra("isSelect", true)
                intent.putExtra("selectAddress", selectAddress)
                startActivityForResult(intent, ADDRESS_CODE)
            }
        }

        binding.btnVoucher.setOnClickListener {
            if (isUpdate) {
                showCustomSnackbar(
                        this,
                        binding.root,
                        getString(R.string.text_please_wait),
                        true,
                        10
                )
            } else {
                val intent = Intent(
                        this@TransactionResultActivity,
                        UserVoucherActivity::class.java
                )
                // The voucher screen receives the product total, the current choice, the shipping
                // list and every product of every row.
                intent.putExtra("totalTransaction", totalTransactionPrice)
                intent.putExtra("selectVoucher", selectVoucher)
                var isMultipleStore = true

                // isMultipleStore is false whenever there is one row. isMitra is sent only when
                // that row also has exactly one shipping, so a single row with no shipping yet
                // sends no isMitra.
                if (adapter.adapterItemCount == 1) {
                    if (listShipping!!.size == 1) {
                        val item = adapter.getAdapterItem(0)
                        intent.putExtra("isMitra", item.isMitra)
                        isMitra = item.isMitra
                    }
                    isMultipleStore = false
                }
                intent.putExtra("listShipping", listShipping!!)

                val listProduct = ArrayList<Product>()
                for (shop in adapter.adapterItems) {
                    listProduct.addAll(shop.arr_product!!)
                }
                intent.putExtra("selectProducts", listProduct)
                intent.putExtra("isMultipleStore", isMultipleStore)
                startActivityForResult(intent, VOUCHER_CODE)
            }
        }

        binding.btnPayment.setOnClickListener {
            if (isUpdate)
                showCustomSnackbar(
                    this,
                    binding.root,
                    getString(R.string.text_please_wait),
                    true,
                    10
                )
            else
                checkChangeCart()
        }

        // Click hook on the btnShipping of each store row. onBind returns that button for rows
        // bound with ItemAdapterTransactionResultShopBinding and null otherwise, and a null view
        // gets no listener.
        fastAdapter.addEventHook(
                object : ClickEventHook<AdapterTransactionResultShop>() {
                    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                        return if (viewHolder is BindingViewHolder<*> &&  viewHolder.binding is ItemAdapterTransactionResultShopBinding) {
                            (viewHolder.binding as ItemAdapterTransactionResultShopBinding).btnShipping
                        } else null
                    }

                    override fun onClick(
                            v: View,
                            position: Int,
                            fastAdapter: FastAdapter<AdapterTransactionResultShop>,
                            item: AdapterTransactionResultShop

                    ) {
                        if (isUpdate) {
                            showCustomSnackbar(
                                    this@TransactionResultActivity,
                                    binding.root,
                                    getString(R.string.text_please_wait),
                                    true,
                                    10
                            )
                        } else if (selectAddress == null) {
                            // Without an address, the prompt leads straight to the address picker,
                            // because selectAddress is passed to the shipping screen.
                            showPrompt(
                                    getString(R.string.text_confirmation),
                                    "Pilih Alamat pengiriman terlebih dahulu"
                            ) {
                                dialog?.dismiss()

                                val intent = Intent(
                                    this@TransactionResultActivity,
                                    UserAddressesActivity::class.java
                                )
                                intent.putExtra("isSelect", true)
                                startActivityForResult(intent, ADDRESS_CODE)
                            }

                        } else {
                            val intent = Intent(
                                    this@TransactionResultActivity,
                                    ShippingActivity::class.java
                            )
                            // Supplier extras go only with rows that have supplierData, which are
                            // the store type 3 rows. onActivityResult reads supplierData from the
                            // reply to find the same row among rows that share a slug.
                            if (item.supplierData != null) {
                                intent.putExtra("productSupplierId", item.product_supplier_id)
                                intent.putExtra("supplierData", item.supplierData)
                                intent.putExtra("supplierAddress", item.supplierAddress)
                            }
                            intent.putExtra("slug", item.slug)
                            intent.putExtra("storeId", item.id)
                            intent.putExtra("selectAddress", selectAddress)
                            intent.putExtra("selectProducts", item.arr_product)
                            startActivityForResult(intent, SHIPPING_CODE)
                        }
                    }
                })
        fastAdapter.addEventHook(TransactionResultImgDownHook())
        fastAdapter.addEventHook(TransactionResultImgUpHook())

        fastAdapter.addEventHook(TransactionResultTotalPriceHook())
    }


    /**
     * Goes on only when isReady passes. It builds the dropshipper list in row order, then sends
     * cart, address, shipping, totals and the vouchers that the last loadTotal still allowed.
     */
    fun changeIntentPaymentMethodActivity() {
        if (isReady()) {
            listDropshipper!!.clear()
            // One entry per shop; shops without a dropshipper get a null placeholder
            for (adapter in adapter.adapterItems) {
                if (adapter.isCheckDropshipper) {
                    val transaction = RequestTransactionDropshipper()
                    transaction.name = adapter.nameDropshipper
                    // The phone is sent with a 0 put in front, so 81234 becomes 081234.
                    transaction.phone = "0" + adapter.phoneDropshipper
                    listDropshipper!!.add(transaction)
                } else {
                    listDropshipper!!.add(null)
                }
            }

            val i = Intent(this, PaymentMethodActivity::class.java)
            i.putExtra("cartList", cartList)
            i.putExtra("selectAddress", selectAddress)
            i.putExtra("listShipping", listShipping)
            i.putExtra("listDropshipper", listDropshipper)
            i.putExtra("buyDirectly", buyDirectly)
            i.putExtra("productSlug", productSlug)
            i.putExtra("totalPayment", totalAllPayment)
            i.putExtra("countStore", countStore)
            i.putExtra("canUseFundingBalance", canUseFundingBalance)

            Log.d("OkCheck", "canUseFundingBalance Intent:$canUseFundingBalance")

            // Uses the same single-row, single-shipping rule as the voucher button to set isMitra.
            if (adapter.adapterItemCount == 1 && listShipping!!.size == 1) {
                val adapter = adapter.getAdapterItem(0)

                isMitra = adapter.isMitra
                i.putExtra("isMitra", adapter.isMitra)
            }
            // A voucher goes to payment only when the last loadTotal left its flag true.
            if (canUseSelect && selectVoucher != null) {
                i.putExtra("selectVoucher", selectVoucher)
                i.putExtra("valuePromo", valuePromo)
            }
            if (canUseDefault && defaultVoucher != null) {
                i.putExtra("defaultVoucher", defaultVoucher)
                i.putExtra("defaultPromo", defaultPromo)
            }
            // An OK reply with isFinish from payment closes this screen as well, in the
            // PAYMENT_CODE branch.
            startActivityForResult(i, PAYMENT_CODE)
        }
    }

    // Copies edited counts and notes back into the products, then updates the cart
    // if anything differs from the previous state, otherwise goes on to payment.
    fun checkChangeCart() {
        listChangeCart = ArrayList<RequestCart>()
        for (adapterShop in adapter.adapterItems) {
            // The index i pairs each editable row with arr_product, so both must be in the same
            // order. adapterEditable must be non-null for every row.
            var i = 0
            for (adapterEditable in adapterShop.adapterEditable!!.adapterItems) {
                val product = adapterShop.arr_product[i]
                product.count = adapterEditable.count
                product.note = adapterEditable.note
                adapterShop.arr_product[i] = product

                i++

                val cart = RequestCart()
                cart.id = adapterEditable.cartId
                cart.status_id = 1
                cart.quantity = adapterEditable.count
                cart.note = adapterEditable.note

                listChangeCart.add(cart)
            }
        }

        // Only cart ids present in both lists are compared, and an id missing from the snapshot
        // counts as unchanged. With an empty snapshot, as on the cart path, nothing ever counts as
        // changed.
        var isChange = 0
        for (requestLater in listChangeCart) {
            for (before in listChangeCartBefore) {
                if (before.id == requestLater.id) {
                    Log.d("OkResult", "cart note:" + before.note + " x " + requestLater.note)
                    // String?.equals treats two null notes as equal, so a null note counts as
                    // changed only against a non-null one.
                    if (!before.note.equals(requestLater.note)) {
                        isChange = 1
                    }

                    Log.d(
                        "OkResult",
                        "cart quantity:" + before.quantity + " x " + requestLater.quantity,
                    )
                    if (before.quantity != requestLater.quantity) {
                        isChange = 1
                    }

                    break
                }
            }
        }

        // A change is saved first, and updateCart goes on to payment after a successful reply.
        // With no change, payment opens at once.
        if (isChange != 0) {
            updateCart()
        } else {
            changeIntentPaymentMethodActivity()
        }
    }

    /**
     * Loads the user's addresses and selects the first primary one that has a district. The retry
     * button dismisses the dialog and sends the whole request again.
     */
    fun getAddress() {
        val failedListener =
            View.OnClickListener {
                dialog!!.dismiss()
                getAddress()
            }

        val closeFailedListener = View.OnClickListener { dialog!!.dismiss() }

        callbackGetAddresses = service.getAddresses("bearer " + token.data)

        callbackGetAddresses!!
            .enqueue(
                object : Callback<AddressSchema> {
                    override fun onResponse(
                        call: Call<AddressSchema>,
                        response: Response<AddressSchema>,
                    ) {
                        if (response.isSuccessful) {
                            val responseApi = response.body()
                            // A successful HTTP reply can still carry another statusCode in the
                            // body, and that case shows the message as a snackbar.
                            if (responseApi!!.statusCode == 200) {
                                listAddress = responseApi.data!!
                                // Stops at the first match. Regency and province must then be
                                // present, because they are dereferenced with !!.
                                for (address in listAddress!!) {
                                    if (address.primary == 1 && address.district != null) {
                                        selectAddress = address

                                        binding.receipentName.text =
                                            address.name + " ( " + address.phone + " )"

                                        binding.receipentAddress.text =
                                            address.street +
                                                ", " +
                                                address.district!!.name +
                                                ", " +
                                                address.regency!!.name +
                                                ", " +
                                                address.province!!.name +
                                                ", " +
                                                address.postal_code
                                        break
                                    }
                                }

                                // selectAddress is not cleared here, so an address picked earlier
                                // stays in place.
                                if (selectAddress == null) {
                                    binding.receipentName.text =
                                        "Pilih Alamat pengiriman terlebih dahulu"
                                }
                            } else {
                                showCustomSnackbar(
                                    this@TransactionResultActivity,
                                    binding.root,
                                    responseApi.message!!,
                                    true,
                                    10,
                                )
                            }
                        } else {
                            showCustomSnackbar(
                                this@TransactionResultActivity,
                                binding.root,
                                Util.parseError(response)!!,
                                true,
                                10,
                            )
                        }
                    }

                    override fun onFailure(call: Call<AddressSchema>, t: Throwable) {
                        handleLoadFailure(t, failedListener, closeFailedListener)
                    }
                },
            )
    }


    // The retry and close actions of a failed cart load.
    private fun onCartlistRetryClick(view: View) {
        checkDialogDismissable(dialog)
        getCartlist()
    }

    private fun onCartlistCloseClick(view: View) {
        checkDialogDismissable(dialog)
    }

    /**
     * Loads the whole cart as one page of up to 10000 entries. Every entry with status 1 is merged
     * into the store rows, using the same grouping as loadDataCart. Rows that already exist get
     * the product added to them.
     */
    fun getCartlist() {
        // Click handlers handed to handleLoadFailure when the request fails
        val retryListener = View.OnClickListener { view -> onCartlistRetryClick(view) }
        val closeListener = View.OnClickListener { view -> onCartlistCloseClick(view) }

        callbackGetProductCartList = service.getCartList("bearer ${token.data}", 0, 10000)
        callbackGetProductCartList!!.enqueue(object: Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val responseGetListProductQuerySchema = response.body()!!
                    // A missing or non-200 statusCode shows the message and leaves the rows as
                    // they are.
                    if(responseGetListProductQuerySchema.statusCode == null || responseGetListProductQuerySchema.statusCode != 200) {
                        showCustomSnackbar(this@TransactionResultActivity, binding.root, responseGetListProductQuerySchema.message!!, true, 10)
                    } else {
                        if(responseGetListProductQuerySchema.data!!.result!!.size > 0) {
                            val result = responseGetListProductQuerySchema.data!!.result
                            for (product in result!!) {
                                if(product.cart != null) {
                                    if(product.cart!!.status_id == 1) {
                                        var exist = false
                                        var item = AdapterTransactionResultShop(this@TransactionResultActivity)
                                        var listPurchase = ArrayList<Product>()
                                        // A store type 3 entry joins a row only when its supplier
                                        // id and supplier address id match too. For other stores
                                        // the store id alone decides.
                                        for(store in adapter.adapterItems) {
                                            if(product.store!!.id == store.id) {
                                                if(product.store?.store_type != null && product.store?.store_type!!.id!! == 3)  {
                                                    if(product.supplier?.detail?.id == store.supplierData?.id && product.supplier?.address?.id == store.supplierAddress?.id) {
                                                        item = store
                                                        exist = true
                                                        break
                                                    }
                                                } else {
                                                    item = store
                                                    exist = true
                                                    break
                                                }
                                            }
                                        }
                                        if (!exist) {
                                            //init params
                                            item.activity = this@TransactionResultActivity
                                            item.id = product.store!!.id

                                            if(product.store?.store_type != null && product.store?.store_type!!.id!! == 3) {
                                                item.labelOrder = 1
                                                item.product_supplier_id = product.supplier?.id
                                                item.supplierData = product.supplier?.detail
                                                item.supplierAddress = product.supplier?.address
                                            }

                                            item.name = product.store!!.name
                                            item.slug = product.store!!.slug

                                            if (product.store?.store_badge != null) {
                                                if (product.store?.store_badge?.getId() == 3) {
                                                    item.isMitra = true
                                                }
                                            }

                                            if(product.store!!.enable_funding != null) {
                                                item.canUseFundingBalance = product.store!!.enable_funding == 1
                                            }

                                            // A new row takes the empty listPurchase, and an
                                            // existing row lends its own arr_product. Either way,
                                            // the add further down lands in that row's list.
                                            item.arr_product = listPurchase
                                        } else {
                                            listPurchase = item.arr_product
                                        }

                                        //MARK THE SHOP CHECKED WHEN ONE OF ITS CART ITEMS IS CHECKED
                                        if(!item.isChecked) {
                                            // Both flags can only turn on. Once a row is checked
                                            // or insured, later entries cannot turn it off.
                                            item.isChecked = product.cart!!.status_id == 1
                                        }
                                        if(!item.isInsurance) {
                                            item.isInsurance = product.insurance == 1
                                        }
                                        //ADD TO LIST PURCHASE
                                        val product_temp = Product()
                                        product_temp.id = product.id
                                        product_temp.title = product.title
                                        product_temp.slug = product.slug
                                        product_temp.price_min = product.price
                                        product_temp.price_normal = product.normal_price
                                        product_temp.price_max = product.alt_price
                                        if(product.unit != null) {
                                            product_temp.unit = product.unit!!.name
                                        } else {
                                            product_temp.unit = ""
                                        }
                                        product_temp.unit_object = product.unit
                                        product_temp.weight = product.weight
                                        product_temp.length = product.length
                                        product_temp.width = product.width
                                        product_temp.height = product.height
                                        product_temp.storeBadge = product.store!!.store_badge
                                        product_temp.storeType = product.store!!.store_type
                                        product_temp.isGrosir = product.product_type_id == 2
                                        product_temp.discount = product.discount

                                        // A wholesale product counts as one only when its cart has
                                        // a nego, and it then uses the nego price, no packet and
                                        // multiple 0. Otherwise a packet takes min_purchase or 1
                                        // as multiple, and a plain product takes min_purchase only
                                        // when present.
                                        if(product_temp.isGrosir!!) {
                                            if(product.cart == null) {
                                                product_temp.isGrosir = false
                                            } else if(product.cart?.nego == null) {
                                                product_temp.isGrosir = false
                                            }
                                        }

                                        product_temp.isAlive = product.is_alive

                                        // CEK STATUS NEGO
                                        if(product_temp.isGrosir!!) {
                                            val nego = product.cart!!.nego
                                            product_temp.price_nego = nego!!.price
                                            product_temp.isPacket = false
                                            product_temp.multiple = "0"
                                        } else {
                                            product_temp.isPacket = product.packet == 1
                                            if(product.packet != 1) {
                                                if(product.min_purchase != null) {
                                                    product_temp.multiple = product.min_purchase!!
                                                }
                                            } else {
                                                product_temp.multiple = product.min_purchase ?: "1"
                                            }
                                        }

                                        product_temp.isInsurance = product.insurance == 1

                                        //CART
                                        product_temp.cartId = product.cart!!.id
                                        product_temp.count = product.cart!!.quantity
                                        product_temp.isChecked = product.cart!!.status_id == 1
                                        product_temp.note = product.cart!!.note

                                        //RATING
                                        product_temp.rating = product.stats!!.rating!!.toFloat()
                                        // Stats, rating and review must all be present, because !!
                                        // throws on any of them being null.
                                        product_temp.count_rating = product.stats!!.review!!.toLong()

                                        //LOCATION
                                        if(product.store!!.store_address?.regency != null) {
                                            product_temp.location = product.store!!.store_address?.regency!!.name
                                        }

                                        //PHOTO
                                        if(product.photo != null) {
                                            product_temp.photo = product.photo!!.url
                                        }

                                        product_temp.created_at = product.created_at
                                        product_temp.updated_at = product.updated_at
                                        listPurchase.add(product_temp)

                                        if(!exist) {
                                            adapter.add(item)
                                        }
                                    }
                                }
                            }
                        }

                        // After all entries are merged, the list is redrawn and the views and
                        // funding flag are set. Totals follow 500 ms later through a Handler bound
                        // to the current thread's looper.
                        fastAdapter.notifyAdapterDataSetChanged()
                        showData()
                        Handler().postDelayed({
                            loadTotal()
                        }, 500)
                    }
                } else {
                    showCustomSnackbar(this@TransactionResultActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retryListener, closeListener)
            }

        })
    }

    /**
     * Single-product variant. It loads the cart entry for productSlug and adds it to the matching
     * store row, or to a new row marked isBuyDirectly. A statusCode of 200 with no data closes the
     * screen. An entry without status 1 adds nothing, but the totals are still refreshed.
     */
    fun getCartByProductSlug() {
        val functionDialogReload = View.OnClickListener { view ->
            val dialog = getDialog()
            dialog!!.dismiss()
            getCartByProductSlug()
        }
        val functionDialogFail = View.OnClickListener { view ->
            val dialog = getDialog()
            dialog!!.dismiss()
            val dialog1 = getDialog()
            dialog1!!.dismiss()
        }

        callbackGetProductCartSlug = service.getCartByProductSlug("bearer " + token.data, productSlug!!)
        callbackGetProductCartSlug!!.enqueue(object : Callback<ResponseGetProductSchema> {
            override fun onResponse(call: Call<ResponseGetProductSchema>, response: Response<ResponseGetProductSchema>) {
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    val data = response.body()!!

                    if (data.statusCode == 200) {
                        if (data.data == null) {
                            finish()
                        } else {
                            if (data.data!!.cart != null) {
                                // Only an entry whose cart status is 1 becomes a product in a row.
                                if (data.data!!.cart!!.status_id != null && data.data!!.cart!!.status_id == 1) {
                                    var needNewStore = true
                                    var adapterShop = AdapterTransactionResultShop(this@TransactionResultActivity)
                                    // isBuyDirectly is set on the fresh row only. If the loop
                                    // below finds an existing row, this object is dropped.
                                    adapterShop.isBuyDirectly = true

                                    loop@ for (i in adapter.adapterItems) {
                                        if (data.data!!.store!!.id == i.id) {

                                            if (data.data!!.store?.store_type != null && data.data!!.store?.store_type!!.id!! == 3) {
                                                if (data.data!!.supplier?.detail?.id == i.supplierData?.id &&
                                                    data.data!!.supplier?.address?.id == i.supplierAddress?.id) {

                                                    needNewStore = false
                                                    adapterShop = i
                                                    break@loop
                                                }
                                            } else {
                                                // is not label order
                                                needNewStore = false
                                                adapterShop = i
                                                break@loop
                                            }
                                        }
                                    }

                                    var arr = ArrayList<Product>()
                                    // A new row gets the empty arr. A found row lends its own
                                    // arr_product, so arr.add below fills the row either way.
                                    if (needNewStore) {
                                        adapterShop.activity = this@TransactionResultActivity
                                        adapterShop.id = data.data!!.store!!.id

                                        if (data.data!!.store?.store_type != null) {
                                            if (data.data!!.store?.store_type!!.id!! == 3) {
                                                adapterShop.labelOrder = 1
                                                adapterShop.product_supplier_id = data.data!!.supplier?.id
                                                adapterShop.supplierData = data.data!!.supplier?.detail
                                                adapterShop.supplierAddress = data.data!!.supplier?.address
                                            }
                                        }

                                        adapterShop.name = data.data!!.store!!.name
                                        adapterShop.slug = data.data!!.store!!.slug

                                        if (data.data!!.store?.store_badge != null &&
                                            data.data!!.store?.store_badge!!.getId() != null &&
                                            data.data!!.store?.store_badge!!.getId() == 3) {

                                            adapterShop.isMitra = true
                                        }

                                        if (data.data!!.store!!.enable_funding != null) {
                                            adapterShop.canUseFundingBalance = data.data!!.store!!.enable_funding!! == 1
                                        }

                                        adapterShop.arr_product = arr
                                    } else {
                                        arr = adapterShop.arr_product
                                    }

                                    if (!adapterShop.isChecked) adapterShop.isChecked = (data.data!!.cart!!.status_id != null && data.data!!.cart!!.status_id == 1)

                                    val item = Product()
                                    item.id = data.data!!.id
                                    item.cartId = data.data!!.cart!!.id
                                    item.title = data.data!!.title
                                    item.slug = data.data!!.slug
                                    item.price_min = data.data!!.price
                                    item.price_normal = data.data!!.normal_price
                                    item.price_max = data.data!!.alt_price
                                    item.unit = if (data.data!!.unit != null) data.data!!.unit!!.name else ""
                                    item.unit_object = data.data!!.unit
                                    item.weight = data.data!!.weight
                                    item.length = data.data!!.length
                                    item.width = data.data!!.width
                                    item.height = data.data!!.height

                                    item.storeBadge = data.data!!.store!!.store_badge
                                    item.storeType = data.data!!.store!!.store_type
                                    item.stock = data.data!!.stock
                                    // Follows the same wholesale, packet and multiple rules as
                                    // getCartlist, here with explicit null checks on
                                    // product_type_id and packet.
                                    item.isGrosir = data.data!!.product_type_id != null && data.data!!.product_type_id == 2
                                    item.discount = data.data!!.discount

                                    if (item.isGrosir!!) {
                                        if (data.data!!.cart == null) {
                                            item.isGrosir = false
                                        } else {
                                            if (data.data!!.cart?.nego == null) {
                                                item.isGrosir = false
                                            }
                                        }
                                    }

                                    item.isAlive = data.data!!.is_alive
                                    if (item.isGrosir!!) {
                                        item.isPacket = false
                                        item.multiple = "0"
                                        item.price_nego = data.data!!.cart!!.nego!!.price
                                    } else {
                                        item.isPacket = data.data!!.packet != null && data.data!!.packet == 1
                                        if (data.data!!.packet == null || data.data!!.packet != 1) {
                                            if (data.data!!.min_purchase != null) item.multiple = data.data!!.min_purchase!!
                                        } else {
                                            if (data.data!!.min_purchase != null) item.multiple = data.data!!.min_purchase!!
                                            else item.multiple = "1"
                                        }
                                    }
                                    item.isInsurance = data.data!!.insurance != null && data.data!!.insurance == 1
                                    item.cartId = data.data!!.cart!!.id
                                    item.count = data.data!!.cart!!.quantity
                                    item.isChecked = (data.data!!.cart!!.status_id != null && data.data!!.cart!!.status_id == 1)
                                    item.note = data.data!!.cart!!.note
                                    item.rating = data.data!!.stats!!.rating!!.toFloat()
                                    item.count_rating = data.data!!.stats!!.review!!.toLong()
                                    if (data.data!!.store!!.store_address != null && data.data!!.store!!.store_address!!.regency != null) item.location = data.data!!.store!!.store_address!!.regency!!.name
                                    if (data.data!!.photo != null) item.photo = data.data!!.photo!!.url
                                    item.created_at = data.data!!.created_at
                                    item.updated_at = data.data!!.updated_at
                                    arr.add(item)

                                    if (needNewStore) adapter.add(adapterShop)
                                }
                            }

                            fastAdapter.notifyAdapterDataSetChanged()
                            showData()
                            Handler().postDelayed({ loadTotal() }, 500)
                        }
                    } else {
                        showCustomSnackbar(this@TransactionResultActivity, binding.root, data.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@TransactionResultActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetProductSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, functionDialogReload, functionDialogFail)
            }
        })
    }


    /**
     * Builds the rows synchronously from cartList, skipping entries without a cart or with a
     * status other than 1. On the buy-directly path it also records each entry's id, quantity and
     * note into listChangeCartBefore. An empty cartList still shows the views and schedules
     * loadTotal.
     */
    fun loadDataCart() {
        listChangeCartBefore = ArrayList()
        // cartList!! requires the intent to carry the cartList extra.
        if (cartList!!.isNotEmpty()) {
            for (product in cartList!!) {
                if (product.cart != null) {
                    if (product.cart!!.status_id == 1) {
                        var shop = AdapterTransactionResultShop(this)
                        if (buyDirectly) {
                            shop.isBuyDirectly = true
                            val cart = RequestCart()
                            cart.id = product.cart!!.id
                            cart.status_id = 1
                            cart.quantity = product.cart!!.quantity
                            cart.note = product.cart!!.note
                            listChangeCartBefore.add(cart)
                        }
                        // reuse the row of the same store; for store type 3 the supplier and its address must match too
                        var shop_new = true
                        // Example: two entries of store 7 without a store type share one row. Two
                        // entries of a type 3 store with different supplier addresses get two
                        // rows.
                        for (shopExisting in adapter.adapterItems) {
                            if (product.store!!.id == shopExisting.id) {
                                if (product.store?.store_type != null && product.store?.store_type!!.id!! == 3) {
                                    if (product.supplier?.detail?.id == shopExisting.supplierData?.id) {
                                        if (product.supplier?.address?.id == shopExisting.supplierAddress?.id) {
                                            shop_new = false
                                            shop = shopExisting
                                            break
                                        }
                                    }
                                } else {
                                    shop_new = false
                                    shop = shopExisting
                                    break
                                }
                            }
                        }
                        // A new row takes this empty list. A found row lends its own arr_product,
                        // so arrProduct.add below always fills the right row.
                        var arrProduct : ArrayList<Product> = ArrayList()
                        if (shop_new) {
                            shop.activity = this
                            shop.id = product.store!!.id
                            if (product.store?.store_type != null && product.store?.store_type!!.id!! == 3) {
                                shop.labelOrder = 1
                                shop.product_supplier_id = product.supplier?.id

                                shop.supplierData = product.supplier?.detail
                                shop.supplierAddress = product.supplier?.address
                            }
                            shop.name = product.store!!.name
                            shop.slug = product.store!!.slug
                            if (product.store?.store_badge != null) {
                                val badge = product.store?.store_badge?.getId()
                                if (badge == 3) {
                                    shop.isMitra = true
                                }
                            }
                            if (product.store!!.enable_funding != null)
                                shop.canUseFundingBalance = product.store!!.enable_funding == 1
                            shop.arr_product = arrProduct
                        } else {
                            arrProduct = shop.arr_product
                        }
                        if (!shop.isChecked) {
                            shop.isChecked = product.cart!!.status_id == 1
                        }
                        if (!shop.isInsurance) {
                            shop.isInsurance = product.insurance == 1
                        }

                        val stock = product.stock

                        val product_new = Product()
                        product_new.id = product.id
                        product_new.title = (product.title)
                        product_new.slug = product.slug
                        product_new.price_min = product.price
                        product_new.price_normal = product.normal_price
                        product_new.price_max = product.alt_price

                        if (product.unit != null) {
                            product_new.unit = product.unit!!.name
                        } else {
                            product_new.unit = ""
                        }
                        product_new.unit_object = product.unit

                        product_new.weight = product.weight
                        product_new.length = product.length
                        product_new.width = product.width
                        product_new.height = product.height
                        product_new.storeBadge = product.store!!.store_badge
                        product_new.storeType = product.store!!.store_type

                        product_new.stock = stock

                        product_new.isGrosir = product.product_type_id == 2
                        product_new.discount = product.discount

                        if (product_new.isGrosir!!) {
                            if (product.cart == null)
                                product_new.isGrosir = false
                            else if (product.cart?.nego == null)
                                product_new.isGrosir = false
                        }

                        product_new.isAlive = product.is_alive

                        if (product_new.isGrosir!!) {
                            product_new.price_nego = product.cart!!.nego!!.price
                            product_new.isPacket = false
                            product_new.multiple = "0"
                        } else {
                            product_new.isPacket = product.packet == 1
                            // A packet falls back to multiple 1 when min_purchase is missing. A
                            // plain product keeps the default multiple of Product in that case.
                            if (product.packet == 1) {
                                if (product.min_purchase != null) {
                                    product_new.multiple = product.min_purchase!!
                                } else {
                                    product_new.multiple = "1"
                                }
                            } else {
                                if (product.min_purchase != null) {
                                    product_new.multiple = product.min_purchase!!
                                }
                            }
                        }
                        product_new.isInsurance = product.insurance == 1
                        product_new.cartId = product.cart!!.id
                        product_new.count = product.cart!!.quantity
                        product_new.isChecked = product.cart!!.status_id == 1
                        product_new.note = product.cart!!.note

                        product_new.rating = product.stats!!.rating!!.toFloat()
                        product_new.count_rating = product.stats!!.review!!.toLong()

                        if (product.store!!.store_address != null) {
                            if (product.store!!.store_address!!.regency != null)
                                product_new.location = product.store!!.store_address!!.regency!!.name
                        }

                        if (product.photo != null) {
                            product_new.photo = product.photo!!.url
                        }
                        product_new.created_at = product.created_at
                        product_new.updated_at = product.updated_at
                        arrProduct.add(product_new)

                        if (shop_new) {
                            adapter.add(shop)
                        }
                    }
                }
            }
        }

        fastAdapter.notifyAdapterDataSetChanged()
        showData()

        Handler().postDelayed({
            // The delayed call skips loadTotal when the activity was destroyed in the meantime.
            if (!isDestroyed) loadTotal()
        }, 500)
    }

    /**
     * Asks for the default voucher for totalTransactionPrice. Any reply marks the request as done,
     * and only a successful one replaces defaultVoucher with whatever data holds, possibly null.
     * loadTotal then runs again after 100 ms. A failure leaves the flag false and offers a retry.
     */
    fun getVoucherDefault() {
        val retry = View.OnClickListener {
            dialog!!.dismiss()
            getVoucherDefault()
        }

        val dismiss = View.OnClickListener {
            dialog!!.dismiss()
        }
        callbackVoucherDefault = service.getUserVoucherDefault("bearer ${token.data}", totalTransactionPrice)
        callbackVoucherDefault!!.enqueue(object : Callback<ResponseDetailVoucherSchema> {
            override fun onResponse(call: Call<ResponseDetailVoucherSchema>, response: Response<ResponseDetailVoucherSchema>) {
                hasRequestDefaultVoucher = true
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    defaultVoucher = schema.data
                }
                Handler().postDelayed({
                    loadTotal()
                }, 100)
            }

            override fun onFailure(call: Call<ResponseDetailVoucherSchema>, t: Throwable) {
                handleLoadFailure(t, retry, dismiss)
            }
        })
    }

    /**
     * Retry and dismiss actions for the slug-based request. Each takes the activity as an explicit
     * argument and dismisses its dialog first.
     */
    companion object {
        @JvmStatic
        private fun onCartRetryClick(activity: TransactionResultActivity, view: View) {
            activity.dialog!!.dismiss()
            activity.getCartByProductSlug()
        }

        @JvmStatic
        private fun onCartDismissClick(activity: TransactionResultActivity, view: View) {
            activity.dialog!!.dismiss()
        }

    }


    /**
     * Sends listChangeCart while a loading dialog shows. On statusCode 200, the new notes and
     * quantities are copied into the matching cartList entries by cart id, and payment opens.
     * Other codes, HTTP errors and failures show a message and stay on this screen.
     */
    fun updateCart() {
        showLoading()
        val retryListener = View.OnClickListener {
            getDialog()!!.dismiss()
            updateCart()
        }
        val closeListener = View.OnClickListener {
            getDialog()!!.dismiss()
        }
        callbackUpdateProductCart = service.updateProductCart("bearer ${token.data}", listChangeCart)
        callbackUpdateProductCart?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(getDialog())
                isUpdate = false
                if (response.isSuccessful) {
                    val body = response.body()!!
                    when (body.statusCode?.toInt()) {
                        HttpURLConnection.HTTP_OK -> {
                            // Apply the changed notes and quantities to the matching cart entries
                            for (cartValue in listChangeCart) {
                                // Each change updates at most one entry: the first with the same
                                // cart id. Every cartList entry must have a cart, because of the
                                // !!.
                                for (i in cartList!!.indices) {
                                    if (cartList!![i].cart!!.id == cartValue.id) {
                                        val data = cartList!![i]
                                        val cart = data.cart!!
                                        if (!cart.note.equals(
                                                cartValue.note,
                                                ignoreCase = false
                                            )
                                        ) {
                                            cart.note = cartValue.note
                                        }
                                        if (cart.quantity != cartValue.quantity) {
                                            cart.quantity = cartValue.quantity
                                        }
                                        data.cart = cart
                                        cartList!![i] = data
                                        break
                                    }
                                }
                            }
                            changeIntentPaymentMethodActivity()
                        }
                        else -> showCustomSnackbar(
                            this@TransactionResultActivity,
                            binding.root,
                            body.message!!,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@TransactionResultActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                isUpdate = false
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, retryListener, closeListener)
            }

        })
    }

    /**
     * Drops all shipping choices, both in the list and on each row, but only when there are any.
     * Totals are not recomputed here.
     */
    fun resetShipping() {
        if (listShipping!!.size > 0) {
            listShipping = ArrayList()
            for (item in adapter.adapterItems) {
                item.shippingData = null
            }
            fastAdapter.notifyAdapterDataSetChanged()
        }
    }

    /**
     * Checks the address first, then each row in order. The first row missing shipping,
     * dropshipper name or dropshipper phone decides the message. Only null counts as missing, so
     * an empty name passes.
     */
    fun isReady(): Boolean {
        var status = true
        var message = ""
        if (selectAddress == null) {
            status = false
            message = "Pilih Alamat pengiriman terlebih dahulu"
        }
        // A shop problem takes precedence over the missing address message
        for (item in adapter.adapterItems) {
            if (item.shippingData == null) {
                status = false
                message = "Pilih Pengiriman Kios ${item.name}"
                break
            }
            if (item.isCheckDropshipper) {
                if (item.nameDropshipper == null) {
                    status = false
                    message = "Masukkan Nama Dropshipper Pengiriman di Kios ${item.name}"
                    break
                }
                if (item.phoneDropshipper == null) {
                    status = false
                    message = "Masukkan Nomer Telepon Dropshipper Pengiriman di Kios ${item.name}"
                    break
                }
            }
        }

        if (!status) {
            showCustomSnackbar(this, binding.root, message, true, 10)
        }
        return status
    }

    /**
     * Clears the chosen voucher and its labels when one is set. Totals are not recomputed here.
     */
    fun resetVoucher() {
        if (selectVoucher != null) {
            selectVoucher = null
            binding.textVoucherName.text = "Pakai Promo"
            binding.textVoucherDesc.visibility = View.GONE
            binding.textVoucherDesc.text = ""
            valuePromo = "0"
        }
    }

// Handles the results returned to the activity (shipping, address, payment, voucher and
// email update), and toggles the insurance checkbox of the shop whose id is selected.

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SHIPPING_CODE) {
            if (resultCode == Activity.RESULT_OK) {

                // Each reply is acted on only when it is OK and carries isFinish true.
                val isFinish = data?.getBooleanExtra("isFinish", false) ?: false

                if (isFinish) {
                    val slug = data?.getStringExtra("slug")

                    var productSupplierId: Long? = null
                    var supplierData: ResponseSupplier? = null
                    var supplierAddress: ResponseStoreAddress? = null
                    var updatePerModule = false
                    // A reply with supplierData updates per supplier, so the row must match the
                    // slug, the supplier id and the supplier address id. Without supplierData the
                    // slug alone decides.
                    if (data?.getSerializableExtra("supplierData") != null) {
                        updatePerModule = true
                        productSupplierId = data?.getLongExtra("productSupplierId", -1)
                        supplierData =
                            data?.getSerializableExtra("supplierData") as ResponseSupplier
                        supplierAddress =
                            data?.getSerializableExtra("supplierAddress") as ResponseStoreAddress
                    }

                    if (slug != null) {
                        for (shop in adapter.adapterItems) {
                            // Rows with another slug are skipped. A slug match that fails the
                            // supplier check also continues the loop, and the first row that
                            // passes ends it.
                            if (slug != shop.slug) {
                                continue
                            }

                            val canUpdate = if (updatePerModule) {
                                Log.d("CheckSuppId", "${shop.supplierData?.id}=${supplierData?.id}")
                                Log.d(
                                    "CheckSuppAddId",
                                    "${shop.supplierAddress?.id}=${supplierAddress?.id}"
                                )

                                shop.supplierData?.id == supplierData?.id &&
                                        shop.supplierAddress?.id == supplierAddress?.id
                            } else {
                                true
                            }

                            if (canUpdate) {
                                // A reply without shippingData leaves the row unchanged but still
                                // ends the search.
                                if (data?.getSerializableExtra("shippingData") != null) {
                                    shop.shippingData =
                                        data?.getSerializableExtra("shippingData") as SelectShipping

                                    // The shipping is tagged with store id, slug and, for supplier
                                    // rows, supplier ids, so the lookup below can match entries.
                                    shop.shippingData!!.store_id = shop.id!!
                                    shop.shippingData!!.slug = shop.slug

                                    if (updatePerModule) {
                                        shop.shippingData!!.product_supplier_id = productSupplierId
                                        shop.shippingData!!.supplier_id = supplierData?.id
                                        shop.shippingData!!.supplier_address_id = supplierAddress?.id
                                    }

                                    var addShipping = true

                                    // Replaces the entry with the same slug, and for supplier rows
                                    // the same supplier pair, or appends a new one. Two rows of
                                    // one store with different supplier addresses therefore keep
                                    // two entries.
                                    for (i in 0..listShipping!!.size - 1) {
                                        val shipping = listShipping!!.get(i)
                                        if (shipping.slug == slug && (!updatePerModule ||
                                                    (shipping.supplier_id == supplierData?.id &&
                                                            shipping.supplier_address_id == supplierAddress?.id))
                                        ) {
                                            addShipping = false
                                            listShipping!!.set(
                                                i,
                                                shop.shippingData!!
                                            )
                                            break
                                        }
                                    }
                                    if (addShipping) {
                                        listShipping!!.add(shop.shippingData!!)
                                    }

                                    // The analytics event is sent only in production builds. It
                                    // carries the shipping id, plus the packet id when that is
                                    // above 0.
                                    if (Constants.IS_PRODUCTION) {
                                        val bundle = Bundle()
                                        bundle.putString(
                                            FirebaseAnalytics.Param.ITEM_ID,
                                            shop.shippingData!!.id!!.toString()
                                        )

                                        if (shop.shippingData!!.shipping_packet_id!! > 0) {
                                            bundle.putString(
                                                FirebaseAnalytics.Param.ITEM_LIST_ID,
                                                shop.shippingData!!.shipping_packet_id!!.toString()
                                            )
                                        }
                                        Util.sendDataToFirebase(
                                            this,
                                            bundle,
                                            "select_shipping"
                                        )
                                    }

                                    fastAdapter.notifyAdapterDataSetChanged()

                                    // Any chosen voucher is dropped whenever a shipping is
                                    // applied, so the user has to pick it again against the new
                                    // costs.
                                    resetVoucher()
                                }
                                break
                            }
                        }
                        // Totals are refreshed even when no row matched the slug.
                        loadTotal()
                    }

                }
            }
        } else if (requestCode == ADDRESS_CODE) {
            if (resultCode == Activity.RESULT_OK) {

                val isFinish = data?.getBooleanExtra("isFinish", false) ?: false

                if (isFinish) {
                    // The cast throws if the reply lacks selectAddress.
                    val address = data?.getSerializableExtra("selectAddress") as Address

                    var isChange = true

                    // Picking the same address id again keeps the shipping choices and the
                    // voucher.
                    if (selectAddress != null && selectAddress!!.id!! == address.id!!) {
                        isChange = false
                    }
                    if (isChange) {

                        selectAddress = address

                        binding.receipentName.text =
                            "${address.name} ( ${address.phone} )"
                        binding.receipentAddress.text =
                            "${address.street}, ${address.district!!.name}, " +
                                    "${address.regency!!.name}, " +
                                    "${address.province!!.name}, " +
                                    "${address.postal_code}"

                        // A new address clears all shipping choices and the voucher.
                        resetShipping()
                        resetVoucher()
                    }
                }
            }
        } else if (requestCode == PAYMENT_CODE) {
            if (resultCode == Activity.RESULT_OK) {

                val isFinish = data?.getBooleanExtra("isFinish", false) ?: false

                if (isFinish) {
                    // Payment has finished, so the same isFinish result is passed up to this
                    // screen's caller.
                    val intent = Intent()
                    intent.putExtra("isFinish", true)

                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        } else if (requestCode == VOUCHER_CODE) {
            if (resultCode == Activity.RESULT_OK) {

                val isFinish = data?.getBooleanExtra("isFinish", false) ?: false

                if (isFinish) {
                    // A null voucher clears the choice and recomputes. Otherwise the discount
                    // shown in the voucher label is worked out below.
                    selectVoucher =
                        data?.getSerializableExtra("selectVoucher") as ResponseVoucher?

                    var isPromo = true

                    if (selectVoucher == null) {
                        resetVoucher()
                        loadTotal()
                        isPromo = false
                    }

                    if (isPromo) {

                        var max: String
                        // In this block, value holds the voucher cap and max holds the computed
                        // discount. Example: 10 percent of 122500 is 12250, cut to a cap of 10000.
                        var value = selectVoucher!!.max!!

                        if (selectVoucher!!.value != 0) {
                            val percentage = selectVoucher!!.value.toString()
                            val x = BigDecimal(percentage).multiply(
                                BigDecimal(
                                    totalTransactionPrice
                                )
                            ).divide(BigDecimal("100"))

                            max = x.toString()

                            // Shipping vouchers take their percentage of the shipping cost instead
                            if (selectVoucher!!.voucher_type_id != null && selectVoucher!!.voucher_type_id!! == 2) {
                                // Shipping vouchers use the sum of price plus ticked insurance
                                // over entries with packet id above 0. Example: 15000 plus 2000 at
                                // 10 percent gives 1700.
                                var totalShipping = "0"
                                for (shipping in listShipping!!) {
                                    if (shipping.shipping_packet_id!! > 0) {
                                        totalShipping =
                                            BigDecimal(totalShipping).add(BigDecimal(shipping.price!!)).toString()
                                        if (shipping.insurancePrice != "0" && shipping.isInsurance) {
                                            totalShipping = BigDecimal(totalShipping).add(
                                                BigDecimal(
                                                    shipping.insurancePrice
                                                )
                                            ).toString()
                                        }
                                    }
                                }
                                max = BigDecimal(percentage).multiply(BigDecimal(totalShipping))
                                    .divide(BigDecimal("100")).toString()
                            }
                        } else {
                            max = selectVoucher!!.max!!
                        }

                        // The discount never exceeds the voucher's maximum
                        if (BigDecimal(max) > BigDecimal(value)) {
                            max = value
                        }

                        // valuePromo goes to payment. loadTotal works out its own discount row,
                        // and unlike this block it first subtracts an applied default discount
                        // from the base.
                        valuePromo = max

                        var title = "Bonus poin sebesar ${Util.amountAdapterBig(max)}"

                        // Types 2, 3 and 8 get discount wording. Every other type keeps the bonus
                        // points text set above.
                        if (selectVoucher!!.voucher_type_id != null && selectVoucher!!.voucher_type_id == 2) {
                            title = "Potongan ongkir sebesar Rp ${Util.amountAdapterBig(max)}"
                        } else if (selectVoucher!!.voucher_type_id != null && selectVoucher!!.voucher_type_id == 3) {
                            title = "Potongan belanja sebesar Rp ${Util.amountAdapterBig(max)}"
                        } else if (selectVoucher!!.voucher_type_id != null && selectVoucher!!.voucher_type_id == 8) {
                            title = "Potongan belanja sebesar Rp ${Util.amountAdapterBig(max)}"
                        }

                        loadTotal()
                        binding.textVoucherName.text = title
                        binding.textVoucherDesc.visibility = View.VISIBLE
                        binding.textVoucherDesc.text = "Kamu sedang memakai promo"
                    }
                }
            }
        } else if (requestCode == UPDATE_EMAIL_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // data must be non-null here, because it is dereferenced with !!.
                val isFinish = data!!.getBooleanExtra("isFinish", false)
                if (isFinish) {
                    loginUser = IxdanexApplication.getInstance(this).loginUser
                    setCheckInsurance()
                }
            }
        }
    }

    /**
     * Toggles the insurance checkbox of the row whose id equals idShopSelect, first match only.
     * Rows with a null id are skipped.
     */
    fun setCheckInsurance() {

        for (shop in adapter.adapterItems) {

            if (shop.id != null && shop.id == idShopSelect) {
                shop.setCheckboxInsurance(!shop.isCheckInsurance)
                break
            }
        }
    }
}
