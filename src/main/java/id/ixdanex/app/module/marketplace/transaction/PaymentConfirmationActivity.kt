/*
 * Shows the order summary before checkout and sends the transaction. initConfig reads the cart,
 * address, payment method, shipping, vouchers and point settings from the intent. initUI then
 * fills the store rows from the passed cart list (loadDataCart), from a single product slug
 * (getCartByProductSlug) or from the server cart (getCartlist). Each loader groups cart lines into
 * store rows, appends shipping, insurance and COD lines, and adds into the shared decimal-string
 * totals. A single-store cart that passes canUsingPoint continues through getUserPoint, sometimes
 * getStoreFundingBalace, and setVisiblePoint, and each path ends in loadTotal, which rebuilds the
 * summary rows. The pay button builds a RequestTransaction from the store rows and shipping list,
 * asks for confirmation and hands it to the request method chosen by COD or by the method's
 * provider string; a 200 response leads through changePageToPaymentComplete to the completion
 * screen.
 */
package id.ixdanex.app.module.marketplace.transaction

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterDialogDetailPaymentStore
import id.ixdanex.app.adapter.AdapterTransactionDetailTotal
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityPaymentConfirmationBinding
import id.ixdanex.app.model.Address
import id.ixdanex.app.model.ResponseFundingBalance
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
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import retrofit2.Call
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterDialogDetailPaymentStoreProduct
import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.CustomDialogDetailPaymentBinding
import id.ixdanex.app.databinding.CustomDialogMore2Binding
import id.ixdanex.app.model.Transaction.RequestTransaction
import id.ixdanex.app.model.Transaction.RequestTransactionItem
import id.ixdanex.app.model.Transaction.RequestTransactionShipping
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import retrofit2.Callback
import retrofit2.Response

// Holds the activity's adapters, API call handles, and the payment, shipping, voucher, point and
// balance state.
class PaymentConfirmationActivity : BaseActivity() {
    /**
     * Holds one entry per store shipment. A store row finds its entry by store_id, and for
     * supplier stores also by supplier_id and supplier_address_id. The pay button walks the list
     * in order, so the same index also addresses listDropshipper. In COD mode the first entry
     * supplies the courier image, and an empty list closes the screen in showPaymentMethodInfo.
     */
    var listShipping: ArrayList<SelectShipping>?=null
    /**
     * Runs parallel to listShipping: entry i is the dropshipper sent with shipment i, or null for
     * none. When the list itself is non-null it is read with !! at every shipping index, so it
     * must be at least as long as listShipping.
     */
    private var listDropshipper: ArrayList<RequestTransactionDropshipper?> ?= null
    // Data
    //Intent
    var cartList: ArrayList<ResponseProduct>? = null
    /**
     * Every money value here is a decimal string that is parsed into BigDecimal at each use, so it
     * must always hold numeric text. totalPrice is the sum of the product lines, each being cart
     * quantity times the unit, negotiated or packet price.
     */
    var totalPrice = "0"
    /**
     * Sum of the chosen packet prices; a shipment without a packet (shipping_packet_id -1) adds 0.
     */
    var totalShippingPrice = "0"
    /**
     * Sum of insurancePrice over shipments with isInsurance set. loadTotal and the detail dialog
     * show its row only while it is not the exact text "0".
     */
    var totalInsuranceShippingPrice = "0"
    /**
     * Sum of the per-store COD surcharges; it stays "0" unless isCOD is set and isMitra is not.
     */
    var totalCODAddPrice = "0"
    /**
     * Grand total worked out by whichever cart loader ran: products plus shipping plus insurance,
     * plus the COD surcharge when it applies, minus the promo values of the voucher types listed
     * below. The switch listener, canUsingPoint and the instalment options read it, while
     * loadTotal builds its own figure from the separate totals.
     */
    var totalPayment = "0"
    var PAYMENT_CODE = 1111
    /**
     * defaultVoucher takes effect only when its voucher_type_id is 5 or 6, and selectVoucher only
     * when its type is 2, 3 or 8; any other type id leaves every total unchanged.
     */
    var defaultVoucher: ResponseVoucher?=null
    var selectVoucher: ResponseVoucher?=null
    /**
     * These hold "0" unless a promo value is passed in with its voucher.
     */
    private var valuePromo = "0"
    private var defaultPromo = "0"
    /**
     * When set, COD orders get neither a surcharge line nor a surcharge amount, while isCOD still
     * selects payment type 3 and the courier display.
     */
    var isMitra:Boolean = false

    /**
     * Filled from the funding balance response; when its provider is present, the funding label
     * and the two images are shown.
     */
    var fundingBalanceData:ResponseFundingBalance?=null

    /**
     * Points the user holds, as text, updated by getUserPoint. The exact text "0" hides the point
     * switch in setVisiblePoint, and the switch listener never sets pointUsed above this value.
     */
    var point:String = "0"
    /**
     * Amount that loadTotal subtracts while usePoint is set. The switch listener recomputes it on
     * each toggle and resets it to "0" when the switch is turned off.
     */
    var pointUsed:String = "0"
    /**
     * Percent of the payment that points may cover, as text, replaced by the intent extra when one
     * is given. The switch listener divides 100 by it, so it must be non-zero; "50" gives a
     * divisor of 2.00.
     */
    var persentage:String = "50"
    /**
     * A totalPayment below this makes canUsingPoint return false, so getUserPoint is never called;
     * the announcement label also shows it.
     */
    var minTotalPaymentUsePoint:String = "50000"
    /**
     * Store funding balance as text. Any value other than the exact "0" shows the funding layout
     * in setVisiblePoint in place of the point switch.
     */
    var fundingBalance:String = "0"
    /**
     * User balance as text from the intent, compared with the amount due in loadTotal, showBalance
     * and the detail dialog.
     */
    var balance:String = "0"

    /**
     * Holds -1 until a term is picked in the bottom sheet. Ids 1 to 4 map to the instalment
     * strings sent with payment method 18, and isReady stops payment with method 18 while this is
     * below 1.
     */
    var selectPaymentKredivoId:Int = -1

    /**
     * Set together with productSlug for a single-product purchase. initUI uses it only when no
     * cartList was passed, and it is forwarded to the completion screen.
     */
    var buyDirectly:Boolean = false

    //variable
    var selectPaymentMethod:ResponsePaymentMethod?=null
    var selectAddress:Address?=null
    var storeUser:Store?=null
    /**
     * useBalance, usePoint and isCOD start from the intent; usePoint also follows the point switch
     * afterwards.
     */
    var useBalance:Boolean = false
    var usePoint:Boolean = false
    var isCOD:Boolean = false

    /**
     * Read with !! by getCartByProductSlug, so it must be present whenever buyDirectly is set and
     * no cartList was passed.
     */
    var productSlug:String? = null

    /**
     * Request code for the other-payment-method screen; onActivityResult accepts a result only
     * under this code.
     */
    var ADD_OTHER_METHOD_CODE = 1112

    /**
     * Set to true one second after the loading screen appears; changePageToPaymentComplete waits
     * on it so the loading screen stays up briefly before the next activity opens.
     */
    var isLoadingProcessPayment:Boolean = false

    /**
     * Counts the store rows the loaders add. Points are offered only when it is exactly 1, and
     * getUserPoint also needs it at 1 before fetching the funding balance for method 13.
     */
    var countStore = 0

    /**
     * Its data is sent as the bearer token by every request and is read with !!, so a null token
     * ends a request with an exception.
     */
    var token: Token? = null
    lateinit var service: APIHelper

    /**
     * Each handle keeps only the most recent call of its kind so that onDestroy can cancel it; a
     * retry replaces the earlier handle with the new call.
     */
    var callbackReqTransactionBRIVA: Call<ResponseTransactionBRIVASchema>? = null
    var callbackReqTransactionBRICeria: Call<ResponseTransactionBRICeriaSchema>? = null
    var callbackReqTransactionMidtrans: Call<ResponseTransactionMidtransSchema>? = null
    var callbackReqTransactionDUITKU: Call<ResponseTransactionDUITKUSchema>? = null
    var callbackReqTransactionBNIVA: Call<ResponseTransactionBNIVASchema>? = null
    var callbackReqTransactionFaspay: Call<ResponseTransactionFaspaySchema>? = null

    var callbackReqTransactionFunding: Call<ResponseTransactionFundingSchema>? = null
    var callbackGetUserPoint: Call<GeneralSchema>? = null

    var callbackGetFundingStoreBalance:Call<FundingBalaceSchema>? = null
    var callbackGetProductCartList:Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetProductCartSlug:Call<ResponseGetProductSchema>? = null

    //ui
    // Binding
    lateinit var binding: ActivityPaymentConfirmationBinding

    /**
     * Summary rows rebuilt by loadTotal and shown in revListTotal.
     */
    lateinit var adapterTotal: ItemAdapter<AdapterTransactionDetailTotal>
    lateinit var fastAdapterTotal: FastAdapter<AdapterTransactionDetailTotal>

    /**
     * Store rows, each with its product, shipping, insurance and COD lines. The cart loaders fill
     * them, the detail dialog shows them, and the pay button and the voucher product check read
     * them back.
     */
    lateinit var adapter: ItemAdapter<AdapterDialogDetailPaymentStore>
    lateinit var fastAdapter: FastAdapter<AdapterDialogDetailPaymentStore>


    /**
     * The binding must be set before initConfig, since initUI and every later method write through
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Send Data to Firebase
        if(Constants.IS_PRODUCTION){
            // The select_payment event is sent only when Constants.IS_PRODUCTION is set.
            Util.sendDataToFirebase(this, Bundle(), "select_payment")
        }

        initConfig()
    }

    /**
     * Cancels each outstanding request before super.onDestroy; handles that were never assigned
     * are skipped by the safe calls.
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

    /**
     * Reads everything the screen needs from the intent, then creates the service and both
     * adapters and hands over to initUI. The address, payment method and shipping list are cast
     * straight from the extras.
     */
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
        // The string extras replace the defaults only when present, so a missing extra keeps "50",
        // "0" and "50000".
        if(intent.getStringExtra("persentage") != null) persentage = intent.getStringExtra("persentage")!!
        if(intent.getStringExtra("balance") != null) balance = intent.getStringExtra("balance")!!
        if(intent.getStringExtra("minTotalPaymentUsePoint") != null) minTotalPaymentUsePoint = intent.getStringExtra("minTotalPaymentUsePoint")!!
        selectPaymentMethod =
            intent.getSerializableExtra("selectPaymentMethod") as ResponsePaymentMethod
        listShipping =
            intent.getSerializableExtra("listShipping") as ArrayList<SelectShipping>
        listDropshipper =
            intent.getSerializableExtra("listDropshipper") as ArrayList<RequestTransactionDropshipper?>

        // Everything past this point reads the address, payment method and shipping list with !!,
        // so it runs only inside this nest; the else branches close the screen instead.
        if (selectAddress != null) {
            if (selectPaymentMethod != null) {
                if (listShipping != null) {
                    buyDirectly = intent.getBooleanExtra("buyDirectly", false)
                    buyDirectly = intent.getBooleanExtra("buyDirectly", false)
                    productSlug = intent.getStringExtra("productSlug")
                    // The promo value is read only when a voucher object is passed, so without one
                    // it stays "0"; with a voucher but no promo extra it also stays "0".
                    if(intent.getSerializableExtra("selectVoucher") != null){
                        selectVoucher = intent.getSerializableExtra("selectVoucher") as ResponseVoucher?
                        valuePromo = intent.getStringExtra("valuePromo") ?: "0"
                    }
                    // Same rule as for the chosen voucher: without a defaultPromo extra the
                    // default promo stays "0".
                    if(intent.getSerializableExtra("defaultVoucher") != null){
                        defaultVoucher = intent.getSerializableExtra("defaultVoucher") as ResponseVoucher?
                        defaultPromo = intent.getStringExtra("defaultPromo") ?: "0"
                    }
                    // Config Service
                    var api = Util.getAPIHelper(this)
                    // Throws if Util.getAPIHelper returns null; every network method goes through
                    // service.
                    service = api!!

                    // Set Token
                    token = IxdanexApplication.getInstance(this).token

                    // Store
                    storeUser = IxdanexApplication.getInstance(this).storeUser

                    // Fast Adapter Dialog Detail Payment
                    adapter = ItemAdapter<AdapterDialogDetailPaymentStore>()
                    // Both adapters must exist before initUI runs, because initUI binds
                    // fastAdapterTotal and the cart loaders fill adapter.
                    fastAdapter = FastAdapter.with(adapter)

                    // Fast Adapter Transaction Detail Total
                    adapterTotal = ItemAdapter<AdapterTransactionDetailTotal>()
                    fastAdapterTotal = FastAdapter.with(adapterTotal)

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

    /**
     * Sets up the header, the summary list and the point announcement, shows the payment method,
     * wires the listeners and then starts exactly one of the three cart loaders. The pay button is
     * hidden here and stays hidden until showBalance, which loadTotal calls on every branch, or
     * showConfirmationTransaction shows it, so payment cannot start before a summary exists.
     */
    override fun initUI() {
        // Header
        binding.toolbar.title.setText("Pembayaran")

        // set Adapter Total
        binding.revListTotal.layoutManager = LinearLayoutManager(this)
        binding.revListTotal.adapter = fastAdapterTotal
        binding.revListTotal.isNestedScrollingEnabled = false

        // Set Button Pay
        binding.btnPay.visibility = View.GONE

        // The minimum total and percentage come from the intent or their defaults, giving text
        // such as "... Rp <minimum> ... 50% ...".
        binding.labelAnnouncment.setText(
            getString(R.string.text_announcement_point_use1)+" Rp "+Util.amountAdapterBig(minTotalPaymentUsePoint)+" "+
            getString(R.string.text_announcement_point_use2)+" "+persentage+"% "+getString(R.string.text_announcement_point_use3)
        )


        // Show Payment Method Info
        showPaymentMethodInfo()

        // Set Listener
        setListener()

        // Load Data
        if (cartList != null) {
            // A cartList from the intent is used as is, with no request; otherwise a direct
            // purchase fetches the one product by slug, and anything else fetches the whole cart
            // from the server.
            loadDataCart()
        }else if(buyDirectly){
            getCartByProductSlug()
        }else {
            getCartlist()
        }
    }


    // Builds the store and product lists from the cart, adds shipping, insurance and COD lines,
    // and recalculates the payment totals and vouchers.
    fun loadDataCart() {
        // Lines whose cart status_id is not 1 are skipped and add nothing to any total. cart and
        // store are read with !!, so every line must carry both.
        val cartList = this.cartList!!
        adapter.clear()
        for (i in cartList.indices) {
            if (cartList[i].cart!!.status_id == 1) {
                // isStoreSama records that an existing store row was found; mStr starts as a fresh
                // row and is replaced by the found one.
                var isStoreSama = false
                var mStr = AdapterDialogDetailPaymentStore(this)
                var c = 0
                // Searches the existing rows for the same store. For store_type 3 a row must also
                // have the same supplier detail and supplier address, so one store can own several
                // rows, one per supplier and address; for any other type the first row with the
                // store id is used.
                while (c < adapter.adapterItems.size) {
                    val mStr2 = adapter.adapterItems[c]
                    if (cartList[i].store!!.id == mStr2.id!!.toLong()) {
                        if (cartList[i].store?.store_type != null && cartList[i].store?.store_type!!.id!! == 3) {
                            if (cartList[i].supplier?.detail?.id == mStr2.supplierData?.id) {
                                if (cartList[i].supplier?.address?.id == mStr2.supplierAddress?.id) {
                                    mStr = mStr2
                                    isStoreSama = true
                                }
                            }
                            // the search ends only once the group with the same supplier and address is found
                            if (isStoreSama) break
                        } else {
                            mStr = mStr2
                            isStoreSama = true
                            break
                        }
                    }
                    c++
                }
                // A fresh row takes the store id and name, the supplier data for store_type 3, the
                // joined delivery address and an empty product list. The address's district,
                // regency and province must be non-null.
                if (!isStoreSama) {
                    mStr.id = cartList[i].store!!.id.toInt()
                    mStr.name = cartList[i].store!!.name
                    if (cartList[i].store?.store_type != null && cartList[i].store?.store_type!!.id!! == 3) {
                        mStr.supplierData = cartList[i].supplier?.detail
                        mStr.supplierAddress = cartList[i].supplier?.address
                    }
                    val selectAddress = this.selectAddress!!
                    mStr.address = selectAddress.street + ", " + selectAddress.district!!.name + ", " + selectAddress.regency!!.name + ", " + selectAddress.province!!.name + ", " + selectAddress.postal_code
                    mStr.listProduct = ArrayList()
                }
                // Product rows carry the positive product id. The pay button and the voucher check
                // tell product lines apart from shipping (0), insurance (-1) and COD (-2) rows by
                // this sign.
                val mStr3 = AdapterDialogDetailPaymentStoreProduct(this)
                mStr3.id = cartList[i].id.toInt()
                mStr3.name = cartList[i].title
                mStr3.unit = null
                if (cartList[i].unit != null) {
                    mStr3.unit = cartList[i].unit?.name
                }
                var tPrice = cartList[i].price!!
                // Type 2 products with a negotiation use the negotiated price, and the packet rule
                // below is skipped for them.
                val isNego =
                    cartList[i].product_type_id == 2 && cartList[i].cart != null && cartList[i].cart?.nego != null
                if (isNego) {
                    tPrice = cartList[i].cart!!.nego!!.price!!
                } else {
                    tPrice = if (cartList[i].discount == 0.0) {
                        cartList[i].price!!
                    } else {
                        cartList[i].price!!
                    }
                    // For packets the unit price is multiplied by min_purchase, or by "1" when it
                    // is missing. A price of 2500 with min_purchase 4 gives 10000 per packet, and
                    // a cart quantity of 2 then gives a line total of 20000.
                    if (cartList[i].packet == 1) {
                        mStr3.isPacket = true
                        val minPurchase = cartList[i].min_purchase ?: "1"
                        mStr3.multiple = minPurchase
                        tPrice = BigDecimal(cartList[i].price!!).multiply(BigDecimal(mStr3.multiple)).toString()
                    } else {
                        mStr3.isPacket = false
                    }
                }
                mStr3.quantity = cartList[i].cart!!.quantity!!
                // desc shows the quantity and the per-unit or per-packet price; price holds
                // quantity times that price, and the same amount is added to totalPrice.
                mStr3.desc = cartList[i].cart!!.quantity.toString() + " X Rp " + Util.amountAdapterBig(tPrice)
                val priceTotal = BigDecimal(cartList[i].cart!!.quantity.toString()).multiply(BigDecimal(tPrice)).toString()
                mStr3.note = if (cartList[i].cart!!.note != null) {
                    cartList[i].cart!!.note!!
                } else {
                    ""
                }
                mStr3.affiliate_id = cartList[i].cart!!.affiliate_id
                mStr3.price = priceTotal
                mStr3.isBold = true
                totalPrice = BigDecimal(totalPrice).add(BigDecimal(priceTotal)).toString()
                mStr.listProduct!!.add(mStr3)
                // The row is added only when it was created here, so countStore counts store rows
                // rather than cart lines.
                if (!isStoreSama) {
                    countStore++
                    adapter.add(mStr)
                }
            }
        }
        // Second pass: each store row gets the lines of its first matching shipment appended after
        // its products.
        val lastItem = adapter.adapterItemCount - 1
        var indexItem = 0
        while (indexItem <= lastItem) {
            val mStr = adapter.getAdapterItem(indexItem)
            val listShipping = this.listShipping!!
            for (j in listShipping.indices) {
                // A row without supplier data matches on store id alone; a supplier row also needs
                // matching supplier and supplier address ids. supplier_id and supplier_address_id
                // are read with !!, so they must be set on any shipment compared with a supplier
                // row.
                val isSelect = mStr.id!!.toLong() == listShipping[j].store_id
                        && (mStr.supplierData == null || (listShipping[j].supplier_id!! == mStr.supplierData?.id && mStr.supplierAddress != null && listShipping[j].supplier_address_id!! == mStr.supplierAddress?.id))
                if (isSelect) {
                    var priceTambahan = "0"
                    // The surcharge is summed before the shipping row is appended, so only product
                    // rows count. It is 3% of the store subtotal with a floor of 2000: a subtotal
                    // of 65000 gives 1950.00, which is raised to 2000, and 100000 gives 3000.00.
                    if (isCOD && !isMitra) {
                        var totalPriceProduct = "0"
                        for (mProduct in mStr.listProduct!!) {
                            totalPriceProduct = BigDecimal(totalPriceProduct).add(BigDecimal(mProduct.price!!)).toString()
                        }
                        val pColoumn = BigDecimal("3").divide(BigDecimal("100"))
                        val pValue = BigDecimal(totalPriceProduct).multiply(pColoumn).toString()
                        priceTambahan = if (BigDecimal(pValue).compareTo(BigDecimal("2000")) == -1) {
                            "2000"
                        } else {
                            pValue
                        }
                    }
                    val mStr2 = AdapterDialogDetailPaymentStoreProduct(this)
                    mStr2.id = 0
                    // shipping_packet_id -1 marks a shipment without a packet: the row shows the
                    // bare name, costs 0 and has no estimate. Otherwise it shows the name with the
                    // packet name and the packet price, plus the estimate from
                    // Util.getEstimationShipping when etd is set.
                    if (listShipping[j].shipping_packet_id != -1) {
                        mStr2.name = listShipping[j].name + " " + listShipping[j].shipping_packet_name
                        mStr2.price = listShipping[j].price
                        if (listShipping[j].etd != null)
                            mStr2.desc = Util.getEstimationShipping(listShipping[j].etd!!)
                        totalShippingPrice = BigDecimal(totalShippingPrice).add(BigDecimal(listShipping[j].price!!)).toString()
                    } else {
                        mStr2.name = listShipping[j].name
                        mStr2.price = "0"
                        mStr2.desc = ""
                        totalShippingPrice = BigDecimal(totalShippingPrice).add(BigDecimal("0")).toString()
                    }
                    mStr.listProduct!!.add(mStr2)

                    // Insurance adds a row with id -1 and adds its price to
                    // totalInsuranceShippingPrice; insurancePrice must be non-null then.
                    if (listShipping[j].isInsurance) {
                        val mProductInsurance = AdapterDialogDetailPaymentStoreProduct(this)
                        mProductInsurance.id = -1
                        mProductInsurance.name = "Asuransi Pengiriman"
                        mProductInsurance.price = listShipping[j].insurancePrice
                        mProductInsurance.desc = ""
                        mStr.listProduct!!.add(mProductInsurance)
                        totalInsuranceShippingPrice = BigDecimal(totalInsuranceShippingPrice).add(BigDecimal(listShipping[j].insurancePrice!!)).toString()
                    }

                    // The COD row, id -2, carries the surcharge worked out above, and the same
                    // amount goes into totalCODAddPrice.
                    if (isCOD && !isMitra) {
                        val mProductCOD = AdapterDialogDetailPaymentStoreProduct(this)
                        mProductCOD.id = -2
                        mProductCOD.name = "Biaya Tambahan COD"
                        mProductCOD.price = priceTambahan
                        mProductCOD.desc = ""
                        mStr.listProduct!!.add(mProductCOD)
                        totalCODAddPrice = BigDecimal(totalCODAddPrice).add(BigDecimal(priceTambahan)).toString()
                    }
                    // Only the first matching shipment is applied; later entries for the same
                    // store are ignored.
                    break
                }
            }
            // Flags the final store row with isLast.
            if (indexItem == adapter.adapterItemCount - 1) {
                mStr.isLast = true
            }
            indexItem++
        }
        // totalPayment is added onto, not assigned, so it equals the grand total only when it
        // starts at "0". For example products 100000, shipping 20000, insurance 1000 and a COD
        // surcharge of 3000 give 124000, and a type 3 voucher with promo 10000 leaves 114000.
        totalPayment = BigDecimal(totalPayment).add(BigDecimal(totalPrice)).add(BigDecimal(totalShippingPrice)).add(BigDecimal(totalInsuranceShippingPrice)).toString()
        if (isCOD && !isMitra) {
            totalPayment = BigDecimal(totalPayment).add(BigDecimal(totalCODAddPrice)).toString()
        }
        // Default voucher types 5 and 6 both subtract defaultPromo from the grand total.
        if (defaultVoucher != null) {
            if (defaultVoucher?.voucher_type_id == 5) {
                totalPayment = BigDecimal(totalPayment).subtract(BigDecimal(defaultPromo)).toString()
            } else if (defaultVoucher?.voucher_type_id == 6) {
                totalPayment = BigDecimal(totalPayment).subtract(BigDecimal(defaultPromo)).toString()
            }
        }
        // Chosen voucher types 2, 3 and 8 each subtract valuePromo; any other type changes
        // nothing.
        if (selectVoucher != null) {
            if (selectVoucher?.voucher_type_id == 2) {
                totalPayment = BigDecimal(totalPayment).subtract(BigDecimal(valuePromo)).toString()
            } else if (selectVoucher?.voucher_type_id == 3) {
                totalPayment = BigDecimal(totalPayment).subtract(BigDecimal(valuePromo)).toString()
            } else if (selectVoucher?.voucher_type_id == 8) {
                totalPayment = BigDecimal(totalPayment).subtract(BigDecimal(valuePromo)).toString()
            }
        }
        // Refreshes the store rows that the detail dialog shows.
        fastAdapter.notifyAdapterDataSetChanged()
        // With a chosen voucher, or with more than one store, points are not fetched and the
        // summary is built at once. A single-store cart that passes canUsingPoint goes through
        // getUserPoint instead, which always ends in setVisiblePoint and therefore in loadTotal.
        if (selectVoucher != null) {
            checkDialogDismissable(dialog)
            loadTotal()
        } else {
            if (countStore == 1) {
                if (canUsingPoint()) {
                    getUserPoint()
                } else {
                    checkDialogDismissable(dialog)
                    loadTotal()
                }
            } else {
                checkDialogDismissable(dialog)
                loadTotal()
            }
        }
    }



    // Rebuilds the payment summary rows (prices, vouchers, points, balance and fee)
    // and shows the resulting amount to pay.
    fun loadTotal() {
        // Clearing first keeps rows from piling up when loadTotal runs again after a switch
        // toggle, a new payment method or setVisiblePoint.
        if (adapterTotal.adapterItemCount > 0) {
            adapterTotal.clear()
        }
        // Starts from products plus shipping; total2 then takes insurance, COD, the voucher
        // discounts, points, balance and the fee, in that order.
        var total = (BigDecimal(totalPrice)).add(
            BigDecimal(totalShippingPrice)
        ).toString()

        // Row ids used here: 1 bill, 5 insurance, 8 COD, 6 and 7 default vouchers, 3 and 4 chosen
        // vouchers, 6 points, 7 balance and 2 fee.
        val totalRow = AdapterTransactionDetailTotal(this).apply {
            this.id = 1
            this.desc = "Total Tagihan"
            this.price = total
        }
        adapterTotal.add(totalRow)

        var total2 = BigDecimal(total)
        // The insurance and COD rows appear only when their totals are not the exact text "0".
        if (!totalInsuranceShippingPrice.equals("0")) {
            val adapter = AdapterTransactionDetailTotal(this).apply {
                this.id = 5
                this.desc = "Asuransi Pengiriman"
                this.price = totalInsuranceShippingPrice
            }
            adapterTotal.add(adapter)
            total2 += BigDecimal(totalInsuranceShippingPrice)
        }
        if (!totalCODAddPrice.equals("0")) {
            val adapter = AdapterTransactionDetailTotal(this).apply {
                this.id = 8
                this.desc = "Biaya Tambahan COD"
                this.price = totalCODAddPrice
            }
            adapterTotal.add(adapter)
            total2 += BigDecimal(totalCODAddPrice)
        }

        // The default voucher can count only when every shipment has a packet id above 0; one
        // shipment at -1 makes valid false.
        val selectedShipping = listShipping!!.all { it.shipping_packet_id!! > 0 }
        var valid = selectedShipping
        if (selectedShipping) {
            if (defaultVoucher != null) {
                // The products subtotal, without shipping, must then reach the voucher's min.
                valid = (BigDecimal(defaultVoucher!!.min) <= BigDecimal(totalPrice))
                // A non-empty product list restricts the voucher: every product row with an id
                // above 0, across all stores, must appear in it. With three product rows of which
                // two are listed, countCheck ends at 2, not 3, so valid turns false.
                if (defaultVoucher!!.voucher_product != null) {
                    if (defaultVoucher!!.voucher_product!!.isNotEmpty()) {
                        var countCheck = 0
                        val listProduct =
                            arrayListOf<AdapterDialogDetailPaymentStoreProduct>()
                        for (item in adapter.adapterItems) {
                            listProduct.addAll(item.listProduct!!.filter { it.id!! > 0 })
                        }
                        valid = false
                        for (item in listProduct) {
                            for (item2 in defaultVoucher!!.voucher_product!!) {
                                if (item2.product_id == item.id!!.toLong()) {
                                    valid = true
                                    countCheck++
                                }
                            }
                        }
                        if (countCheck != listProduct.size) {
                            valid = false
                        }
                    }
                }
            }
        }
        // Type 5 adds a free shipping discount row and type 6 a free shopping discount row, each
        // subtracting defaultPromo; other types add nothing.
        if (valid) {
            if (defaultVoucher != null) {
                if (defaultVoucher!!.voucher_type_id == 5) {
                    val adapter = AdapterTransactionDetailTotal(this).apply {
                        this.id = 6
                        this.desc = "Gratis Potongan Ongkos Kirim  (${defaultVoucher!!.title})"
                        this.price = defaultPromo
                        this.isMinus = true
                    }
                    adapterTotal.add(adapter)
                    total2 -= BigDecimal(defaultPromo)
                } else if (defaultVoucher!!.voucher_type_id == 6) {
                    val adapter = AdapterTransactionDetailTotal(this).apply {
                        this.id = 7
                        this.desc = "Gratis Potongan Belanja  (${defaultVoucher!!.title})"
                        this.price = defaultPromo
                        this.isMinus = true
                    }
                    adapterTotal.add(adapter)
                    total2 -= BigDecimal(defaultPromo)
                }
            }
        }
        // The chosen voucher is not validated here; types 2, 3 and 8 each subtract valuePromo,
        // with 3 and 8 sharing a label and row id.
        if (selectVoucher != null) {
            if (selectVoucher!!.voucher_type_id == 2) {
                val adapter = AdapterTransactionDetailTotal(this).apply {
                    this.id = 3
                    this.desc = "Potongan Ongkos Kirim (${selectVoucher!!.title})"
                    this.price = valuePromo
                    this.isMinus = true
                }
                adapterTotal.add(adapter)
                total2 -= BigDecimal(valuePromo)
            } else if (selectVoucher!!.voucher_type_id == 3) {
                val adapter = AdapterTransactionDetailTotal(this).apply {
                    this.id = 4
                    this.desc = "Potongan Belanja (${selectVoucher!!.title})"
                    this.price = valuePromo
                    this.isMinus = true
                }
                adapterTotal.add(adapter)
                total2 -= BigDecimal(valuePromo)
            } else if (selectVoucher!!.voucher_type_id == 8) {
                val adapter = AdapterTransactionDetailTotal(this).apply {
                    this.id = 4
                    this.desc = "Potongan Belanja (${selectVoucher!!.title})"
                    this.price = valuePromo
                    this.isMinus = true
                }
                adapterTotal.add(adapter)
                total2 -= BigDecimal(valuePromo)
            }
        }
        // pointUsed is subtracted as it stands; it only differs from "0" after the switch listener
        // has set it.
        if (usePoint) {
            Log.d(
                "OkTotal",
                "$total2-$pointUsed"
            )
            val adapter = AdapterTransactionDetailTotal(this).apply {
                this.id = 6
                this.desc = "Penukaran Poin Ixdanex"
                this.price = pointUsed
                this.isMinus = true
            }
            adapterTotal.add(adapter)
            total2 -= BigDecimal(pointUsed)
        }
        // With balance on and method 14, the whole amount is left for the balance. With another
        // method, a balance that covers the amount adds no row and showBalance switches the method
        // to 14; a smaller balance gets a row and is subtracted, so 106000 due with a balance of
        // 50000 leaves 56000. showBalance always receives the amount before the balance is taken
        // off.
        if (useBalance) {
            if (selectPaymentMethod!!.id != null && selectPaymentMethod!!.id == 14) {
                total = total2.toString()
                showBalance(total)
            } else {
                if (BigDecimal(balance) >= total2) {
                    total = total2.toString()
                    showBalance(total)
                } else {
                    total = total2.toString()
                    showBalance(total)
                    Log.d(
                        "OkTotal",
                        "$total-$balance"
                    )
                    val adapter = AdapterTransactionDetailTotal(this).apply {
                        this.id = 7
                        this.desc = "Penggunaan Saldo Ixdanex"
                        this.price = balance
                        this.isMinus = true
                    }
                    adapterTotal.add(adapter)
                    total2 -= BigDecimal(balance)
                }
            }
        } else {
            total = total2.toString()
            showBalance(total)
        }

        // The fee is the first entry with is_subscription 0 and a non-null fee. If one exists, an
        // admin fee row is added and its amount raises the total; otherwise a service row with
        // price "0" is flagged free.
        val paymentFee =
            if (selectPaymentMethod!!.payment_method_fee != null && selectPaymentMethod!!.payment_method_fee!!.size > 0) selectPaymentMethod!!.payment_method_fee!!.firstOrNull {
                it.is_subscription != null && it.is_subscription == 0 && it.fee != null
            } else null

        if (paymentFee != null) {
            val adapter = AdapterTransactionDetailTotal(this).apply {
                this.id = 2
                this.desc = "Biaya Admin"
                this.price = paymentFee.fee
            }
            adapterTotal.add(adapter)
            total2 += BigDecimal(paymentFee.fee!!)
        } else {
            val adapter = AdapterTransactionDetailTotal(this).apply {
                this.id = 2
                this.desc = "Biaya Layanan"
                this.price = "0"
                this.isFree = true
            }
            adapterTotal.add(adapter)
        }
        total = total2.toString()

        // Both labels show total2 after every step; for example 56000 due plus a fee of 4000 shows
        // 60000.
        binding.totalPayment.text = getString(R.string.text_idr) + Util.amountAdapterBig(total)
        binding.totalPayment2.text = getString(R.string.text_idr) + Util.amountAdapterBig(total)
    }

    /**
     * Wires the back, detail, term, point switch, other-method and pay controls.
     */
    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        binding.detail.setOnClickListener {
            showDialogDetail()
        }

        binding.layoutSelectPaymentKredivo.setOnClickListener {
            showSelectPaymentKredivo()
        }

        // Each toggle recomputes pointUsed and reruns loadTotal. setVisiblePoint also triggers
        // this listener when it sets isChecked, but only if the checked state actually changes, as
        // for any CompoundButton.
        binding.switchUsePoint.setOnCheckedChangeListener { compoundButton, b ->
            usePoint = b

            if (b) {
                var total = BigDecimal(totalPrice).add(BigDecimal(totalShippingPrice)).toString()
                if (totalInsuranceShippingPrice != "0") {
                    total = BigDecimal(total).add(BigDecimal(totalInsuranceShippingPrice)).toString()
                }

                // Points may cover at most the share of the payment given by persentage
                val percentage = "100"
                // 100 divided by persentage, rounded up at two places, is the divisor, and
                // totalPayment divided by it, rounded up to a whole number, is the most points
                // allowed. With "50" the divisor is 2.00 and 150000 allows 75000; with "30" the
                // divisor is 3.34 and 150000 / 3.34 rounds up to 44911.
                val tempPercentage =
                    BigDecimal(percentage).divide(BigDecimal(persentage), 2, RoundingMode.UP)
                        .toString()

                val poin = tempPercentage
                Log.d("OkTotal", totalPayment)
                Log.d("OkPersentage", poin)
                val pointLeft =
                    BigDecimal(totalPayment).divide(BigDecimal(poin), 0, RoundingMode.UP)

                Log.d("OkTotal", "$totalPayment >> $pointLeft <> $point")

                // A user holding more points than allowed uses the allowance, passed through
                // Util.getNominal; otherwise all held points are used.
                if (BigDecimal(point) > pointLeft) {
                    pointUsed = Util.getNominal(pointLeft.toString())
                } else {
                    pointUsed = point
                }
                binding.labelAnnouncment.visibility = View.VISIBLE
            } else {
                pointUsed = "0"
                binding.labelAnnouncment.visibility = View.GONE
            }

            loadTotal()

        }

        // Forwards both vouchers; the new method comes back through onActivityResult under
        // ADD_OTHER_METHOD_CODE.
        binding.btnAddOtherMethodPayment.setOnClickListener {
            val intent = Intent(this, AddPaymentMethodOtherActivity::class.java)
            selectVoucher?.let {
                intent.putExtra("selectVoucher", it)
            }
            defaultVoucher?.let {
                intent.putExtra("defaultVoucher", it)
            }
            startActivityForResult(intent, ADD_OTHER_METHOD_CODE)
        }

        // The request is built only after isReady passes, and it is sent only after the
        // confirmation prompt.
        binding.btnPay.setOnClickListener {
            if (isReady()) {
                val params = RequestTransaction()

                // Payment type 3 is sent for COD, 4 for method 13 and 1 for any other method; the
                // method id goes out unchanged on every branch. When showBalance has swapped in
                // the built balance method, that id is 14.
                if (!isCOD) {
                    if (selectPaymentMethod!!.id == 13) {
                        params.payment_type_id = 4
                    } else {
                        params.payment_type_id = 1
                    }
                    if (useBalance) {
                        if (selectPaymentMethod!!.id == 14) {
                            params.payment_method_id = 14
                        } else {
                            params.payment_method_id = selectPaymentMethod!!.id
                        }
                    } else {
                        params.payment_method_id = selectPaymentMethod!!.id
                    }
                } else {
                    params.payment_type_id = 3
                    params.payment_method_id = selectPaymentMethod!!.id
                }

                // Method 18 sends the chosen term: ids 1 to 4 map to the four strings and any
                // other id, including -1, to "30_days".
                if (selectPaymentMethod!!.id == 18) {
                    params.kredivo_installment = when(selectPaymentKredivoId){
                        1 -> "30_days"
                        2 -> "3_months"
                        3 -> "6_months"
                        4 -> "12_months"
                        else -> {
                            "30_days"
                        }
                    }
                }

                params.use_point = usePoint
                params.use_balance = useBalance

                // user_voucher and its id are read with !!, so a chosen voucher must carry them.
                if (selectVoucher != null) {
                    params.user_voucher_id = selectVoucher!!.user_voucher!!.id!!.toInt()
                }

                params.user_address_id = selectAddress!!.id!!.toLong()
                val shippings = ArrayList<RequestTransactionShipping>()
                // Builds one shipping entry per shipment in listShipping order. Supplier ids are
                // sent only when supplier_id is set; a shipment with packet -1 is sent with price
                // 0, no insurance and no packet id.
                listShipping!!.let {
                    for ((index, shipping) in it.withIndex()) {
                        val s = RequestTransactionShipping()
                        s.shipping_id = shipping.id

                        if (shipping.supplier_id != null) {
                            s.supplier_id = shipping.supplier_id
                            s.supplier_address_id = shipping.supplier_address_id
                        }

                        if (shipping.shipping_packet_id != -1) {
                            s.shipping_packet_id = shipping.shipping_packet_id!!.toLong()
                            // price goes through toLong, so it must be whole-number text.
                            s.price = shipping.price!!.toLong()
                            s.insurance = shipping.isInsurance
                        } else {
                            s.price = 0
                            s.insurance = false
                        }

                        s.store_id = shipping.store_id

                        // The dropshipper at the same index is attached when present; a null entry
                        // sends none.
                        if (listDropshipper != null) {
                            val dropship = listDropshipper!![index]
                            if (dropship != null) {
                                s.dropshipper = dropship
                            }
                            Log.d(
                                "OkDropshipper",
                                "name:${s.dropshipper?.name}"
                            )
                        } else {
                            Log.d(
                                "OkDropshipper",
                                "null"
                            )
                        }

                        shippings.add(s)
                    }
                }

                params.shipping = shippings
                val items = ArrayList<RequestTransactionItem>()

                // Only rows with a positive id become items, which leaves out the shipping,
                // insurance and COD rows.
                for (store in adapter.adapterItems) {
                    val products = store.listProduct

                    products!!.let { productss ->
                        for (product in productss) {
                            if (product.id!! > 0) {
                                val item = RequestTransactionItem()
                                item.product_id = product.id
                                var qty = "${product.quantity}"

                                // Packet quantities are sent in units: 3 packets with multiple
                                // "12" send a quantity of 36.
                                if (product.isPacket) {
                                    qty = BigDecimal(qty).multiply(BigDecimal(product?.multiple!!)).toString()
                                }
                                item.quantity = qty.toLong()

                                item.note = product.note
                                item.affiliate_id = product.affiliate_id
                                items.add(item)
                            }

                        }
                    }
                }

                // Tags the request with the source "android".
                params.source = "android"
                params.items = items

                // The prompt's action sends the order. COD always uses requestTransaction; other
                // orders pick the request method by the provider string, and a provider matching
                // none of the seven strings sends nothing once the prompt closes.
                showPrompt(getString(R.string.text_confirmation),
                    "Apakah yakin ingin melakukan transaksi ini?") {
                    dialog!!.dismiss()

                    if (isCOD) {
                        requestTransaction(params)
                    } else {
                        if (selectPaymentMethod!!.provider == "ixdanex") {
                            requestTransaction(params)
                        } else if (selectPaymentMethod!!.provider == "midtrans") {
                            requestTransactionMidtrans(params)
                        } else if (selectPaymentMethod!!.provider == "faspay") {
                            requestTransactionFaspay(params)
                        }else if(selectPaymentMethod!!.provider == "briva"){
                            requestTransactionBRIVA(params)
                        }else if(selectPaymentMethod!!.provider == "briceria"){
                            requestTransactionBRICeria(params)
                        }else if(selectPaymentMethod!!.provider == "bniva"){
                            requestTransactionBNIVA(params)
                        }else if(selectPaymentMethod!!.provider == "duitku"){
                            requestTransactionDUITKU(params)
                        }
                    }

                }
            }
        }
    }

    //function
    fun showPaymentMethodInfo() {
        // Fills the method name, notice text and icon for both method views. A COD order instead
        // shows courier payment with the first shipment's image, loaded from IMG_URL without the
        // static prefix rule.
        if (!isCOD) {
            binding.paymentMethod.text = selectPaymentMethod!!.name
            binding.paymentMethod2.text = selectPaymentMethod!!.name
            binding.desc1.text = "Transaksi Ini akan otomatis menggantikan tagihan ${selectPaymentMethod!!.name} yang belum dibayar"
            val paymentImg = selectPaymentMethod!!.image
            // An image path without "static/" gets it inserted after IMG_URL: an image "pay/a.png"
            // loads from IMG_URL + "static/pay/a.png", while "static/pay/a.png" is used as given.
            if (paymentImg != null && paymentImg != "") {
                var baseImg = Constants.IMG_URL
                if (!paymentImg.contains("static/"))
                    baseImg += "static/"
                baseImg += paymentImg
                Util.loadImageWithScale(this@PaymentConfirmationActivity, baseImg, binding.iconPaymentMethod, 1, "")
                Util.loadImageWithScale(this@PaymentConfirmationActivity, baseImg, binding.iconPaymentMethod2, 1, "")
            } else if (selectPaymentMethod!!.id == 13) {
                // Method 13 without an image hides only the first icon.
                binding.iconPaymentMethod.visibility = View.GONE
            }
            // Method 13 swaps the second note for the third and fourth notes, whose HTML sets key
            // words bold in the grey_darker colour.
            if (selectPaymentMethod!!.id == 13) {
                val tag = "<span style='color:" + resources.getColor(R.color.grey_darker) + "'><b>"
                binding.point2.visibility = View.GONE
                binding.desc2.visibility = View.GONE
                binding.point3.visibility = View.VISIBLE
                binding.desc3.visibility = View.VISIBLE
                val desc = "Transaksi ini${tag} tidak</b></span> dapat menggunakan${tag} Poin</b></span> atau${tag} Voucher</b></span>"
                binding.desc3.text = Util.loadHtmlView(desc, binding.desc3)
                binding.point4.visibility = View.VISIBLE
                binding.desc4.visibility = View.VISIBLE
                val desc2 = "Ixdanex tidak bertindak sebagai${tag} penyedia</b></span> pembiayaan. Seluruh kegiatan pembiayaan ini ${tag} di-fasilitasi</b></span> oleh para${tag} mitra</b></span> penyedia pembiayaan yang sudah bekerja sama dengan Ixdanex"
                binding.desc4.text = Util.loadHtmlView(desc2, binding.desc4)
            }
        } else if (listShipping!!.size == 0) {
            // A COD order without any shipment closes the screen.
            finish()
        } else {
            val selectShipping = listShipping!![0]
            binding.paymentMethod.text = "Pembayaran Melalui Kurir"
            binding.desc1.text = "Transaksi Ini akan ditagihkan secara langsung ketika produk telah diterima oleh pembeli ditempat"
            val paymentImg = selectShipping.image
            if (paymentImg != null && paymentImg != "") {
                Util.loadImageWithScale(this@PaymentConfirmationActivity, Constants.IMG_URL + paymentImg, binding.iconPaymentMethod, 1, "")
            } else {
                binding.iconPaymentMethod.visibility = View.GONE
            }
        }
    }

    /**
     * Any method other than 18 always passes; a refusal shows the snackbar and leaves the pay
     * button in place.
     */
    fun isReady(): Boolean {
        // Payment method 18 (Kredivo) needs a Kredivo payment option chosen first
        return if (selectPaymentMethod!!.id != null && selectPaymentMethod!!.id == 18) {
            if (selectPaymentKredivoId < 1) {
                showCustomSnackbar(
                    this@PaymentConfirmationActivity,
                    binding.root,
                    "Pilih Pembayaran terlebih dahulu untuk PEmbayaran Dengan Kredivo",
                    true,
                    10
                )
                return false
            }
            true
        } else {
            true
        }
    }


    /**
     * Decides which pay controls show for the given amount due. The term info layout is hidden
     * first and comes back only for method 18 when balance is off; the balance layout replaces the
     * method info while balance is on.
     */
    fun showBalance(total: String){
        binding.layoutKredivoInfo.visibility = View.GONE
        if(useBalance) {
            binding.layoutBalanceInfo.visibility = View.VISIBLE
            binding.balance.text = "Saldo : Rp"+ Util.amountAdapterBig(balance)

            binding.layoutPaymentMethodInfo.visibility = View.GONE

            val totalPaymentBig = BigDecimal(total)
            val balanceBig = BigDecimal(balance)

            // When the balance is short and the method is 14, paying is replaced by the add-method
            // button and a shortfall note: 60000 due with a 40000 balance reports 20000 short.
            // With any other method, that method pays the rest and its info is shown again.
            if (balanceBig.compareTo(totalPaymentBig) < 0) {
                // Balance alone does not cover the total: when paying by balance (id 14), ask for another method
                if (selectPaymentMethod!!.id?.toInt() == 14) {
                    var lessBalance = totalPaymentBig.subtract(balanceBig).toString()
                    binding.btnPay.visibility = View.GONE
                    binding.btnAddOtherMethodPayment.visibility = View.VISIBLE

                    binding.labelBalanceLess.visibility = View.VISIBLE

                    lessBalance = "Saldo Ixdanex kamu kurang Rp "+ Util.amountAdapterBig(lessBalance)+"<br>"
                    lessBalance = "<b>Saldo Ixdanex tidak mencukupi</b><br><br>"+lessBalance+"Silakan tambah dengan pembayaran lainnya."
                    binding.labelBalanceLess.text = Util.loadHtmlView(lessBalance, binding.labelBalanceLess)
                }else{
                    binding.btnAddOtherMethodPayment.visibility = View.GONE
                    binding.labelBalanceLess.visibility = View.GONE
                    binding.btnPay.visibility = View.VISIBLE
                    binding.layoutPaymentMethodInfo.visibility = View.VISIBLE
                    showPaymentMethodInfo()
                }
            }else{
                // A balance that covers the amount replaces the selected method with a built one,
                // id 14 and provider "ixdanex". The pay button then sends the order through
                // requestTransaction, and later loadTotal calls take the id 14 branch.
                selectPaymentMethod = ResponsePaymentMethod().apply {
                    this.id = 14
                    this.code = "balance"
                    this.name = "Saldo Ixdanex"
                    this.image = ""
                    this.type = "balance"
                    this.provider = "ixdanex"
                    this.enabled = true
                }

                binding.btnPay.visibility = View.VISIBLE
                binding.btnAddOtherMethodPayment.visibility = View.GONE
                binding.labelBalanceLess.visibility = View.GONE
            }
        }else{
            // Without balance, method 18 shows its term info layout in place of the method info.
            if(selectPaymentMethod!!.id?.toInt() == 18){
                binding.layoutPaymentMethodInfo.visibility = View.GONE
                binding.layoutKredivoInfo.visibility = View.VISIBLE
            }
            binding.btnPay.visibility = View.VISIBLE
            binding.btnAddOtherMethodPayment.visibility = View.GONE
            binding.labelBalanceLess.visibility = View.GONE
        }
    }

    /**
     * Hides the summary and pay button behind the loading view, and one second later sets
     * isLoadingProcessPayment.
     */
    fun showLoadingReqTransaction(){
        binding.nestedScrollView.visibility = View.GONE
        binding.line21.visibility = View.GONE

        binding.layoutDetailTotal.visibility = View.GONE
        binding.layoutTotalPrice.visibility = View.GONE
        binding.btnPay.visibility = View.GONE

        binding.loadingLayout.visibility = View.VISIBLE

        // Handler() without a looper argument posts to the looper of the calling thread, the main
        // thread here, since this runs from the prompt action.
        val handler = Handler()
        handler.postDelayed({
            isLoadingProcessPayment = true
        }, 1000)
    }

    /**
     * Brings back the scroll view, divider and pay button after a refused transaction so the order
     * can be sent again; the detail and total layouts stay hidden.
     */
    fun showConfirmationTransaction(){
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.line21.visibility = View.VISIBLE

        binding.layoutDetailTotal.visibility = View.GONE
        binding.layoutTotalPrice.visibility = View.GONE
        binding.btnPay.visibility = View.VISIBLE

        binding.loadingLayout.visibility = View.GONE
    }

    /**
     * Opens the completion screen once isLoadingProcessPayment is set. If the response comes
     * earlier, it posts one retry 500 ms later that sets the flag itself, so a response at 300 ms
     * opens the screen at about 800 ms.
     */
    fun changePageToPaymentComplete(paymentId : String){
        if(isLoadingProcessPayment) {
            // The checkout and voucher_used events are sent only when Constants.IS_PRODUCTION is
            // set; voucher_used carries the chosen voucher's user voucher id, read with !!.
            if(Constants.IS_PRODUCTION) {
                // FIREBASE : CHECKOUT
                val bundle = Bundle()
                bundle.putString("item_id", paymentId)
                Util.sendDataToFirebase(this, bundle, "checkout")

                // FIREBASE : VOUCHER_USED
                if (selectVoucher != null) {
                    val bundlev = Bundle()

                    bundlev.putString("item_id", selectVoucher!!.user_voucher!!.id!!.toString())
                    Util.sendDataToFirebase(this, bundlev, "voucher_used")
                }
            }

            // Passes the order context to the completion screen; the voucher extras are added only
            // when set.
            val intent = Intent(this, PaymentCompleteActivity::class.java)
            intent.putExtra("selectAddress", selectAddress as Serializable?)
            intent.putExtra("selectPaymentMethod", selectPaymentMethod as Serializable?)
            intent.putExtra("listShipping", listShipping as Serializable?)
            intent.putExtra("listDropshipper", listDropshipper as Serializable?)
            intent.putExtra("paymentId", paymentId)
            intent.putExtra("buyDirectly", buyDirectly)
            intent.putExtra("productSlug", productSlug)
            intent.putExtra("isCOD", isCOD)
            
            if(selectVoucher != null){
                intent.putExtra("selectVoucher", selectVoucher as Serializable?)
                intent.putExtra("valuePromo", valuePromo)
            }

            if(defaultVoucher != null){
                intent.putExtra("defaultVoucher", defaultVoucher as Serializable?)
                intent.putExtra("defaultPromo", defaultPromo)
            }

            startActivity(intent)

            // The caller receives RESULT_OK with isFinish true, and this screen finishes.
            val intent2 = Intent()
            intent2.putExtra("isFinish", true)
            setResult(RESULT_OK, intent2)
            finish()
        } else {
            val handler = Handler()
            handler.postDelayed({
                isLoadingProcessPayment = true
                changePageToPaymentComplete(paymentId)
            }, 500)
        }
    }

    // Points need every shipment to have a packet, a minimum total, and no COD
    fun canUsingPoint(): Boolean {
        // Example: with the default minimum of 50000, a totalPayment of 45000 rules points out
        // even when every shipment has a packet.
        var isUsed      = true
        var listService = true

        for (e in listShipping!!) {
            // A packet id below 1, such as -1, stops the scan and rules points out.
            if (e.shipping_packet_id!! < 1) {
                listService = false
                break
            }
        }

        if (BigDecimal(totalPayment).compareTo(BigDecimal(minTotalPaymentUsePoint)) < 0) {
            isUsed = false
        }

        if(!listService) {
            isUsed = false
        }

        if(isCOD) {
            isUsed = false
        }

        return isUsed
    }

    /**
     * Loads the whole cart from the server and builds rows and totals by the same rules as
     * loadDataCart.
     */
    fun getCartlist() {
        showLoading()
        // The retry action closes the dialog and loads again; the other action only closes it.
        val logicDialog: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
            getCartlist()
        }
        val logicCancelDialog: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
        }
        // The call is kept in callbackGetProductCartList so onDestroy can cancel it.
        callbackGetProductCartList = service.getCartList("bearer ${token!!.data}", 0, 10000)
        callbackGetProductCartList!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {
                if (response.isSuccessful) {
                    val responseBody = response.body()!!
                    if (responseBody.statusCode == 200) {
                        val listCart = responseBody.data!!.result

                        // Rows are rebuilt from the response; a null result list throws here.
                        adapter.clear()
                        listCart!!.forEach { productItem ->
                            var insert = false
                            var item = AdapterDialogDetailPaymentStore(this@PaymentConfirmationActivity)

                            // Only lines with status_id 1 are used; lines with a null status are
                            // skipped as well.
                            if (productItem.cart!!.status_id != null) {
                                if (productItem.cart!!.status_id!!.toInt() == 1) {
                                    insert = true

                                    // Reuse the group of the same store (and, for supplier stores, the same supplier and address)
                                    for (storeItem in adapter.adapterItems) {
                                        if (productItem.store!!.id == storeItem.id!!.toLong()) {
                                            if ((productItem.store?.store_type != null) && (productItem.store?.store_type!!.id!! == 3)) {
                                                if (productItem.supplier?.detail?.id == storeItem.supplierData?.id) {
                                                    if (productItem.supplier?.address?.id == storeItem.supplierAddress?.id) {
                                                        item = storeItem
                                                        insert = false
                                                        break
                                                    }
                                                }
                                            } else {
                                                item = storeItem
                                                insert = false
                                                break
                                            }
                                        }
                                    }

                                    var listItemStoreProduct: ArrayList<AdapterDialogDetailPaymentStoreProduct> = arrayListOf()

                                    // A new row takes store, supplier and address data and a fresh
                                    // list; an existing row keeps adding to its own list.
                                    if (insert) {
                                        item.id = productItem.store!!.id.toInt()
                                        item.name = productItem.store!!.name
                                        if ((productItem.store?.store_type != null) && (productItem.store?.store_type!!.id!! == 3)) {
                                            item.supplierData = productItem.supplier?.detail
                                            item.supplierAddress = productItem.supplier?.address
                                        }
                                        item.address = selectAddress!!.street + ", " + selectAddress!!.district!!.name + ", " + selectAddress!!.regency!!.name + ", " + selectAddress!!.province!!.name + ", " + selectAddress!!.postal_code
                                        item.listProduct = listItemStoreProduct
                                    } else {
                                        listItemStoreProduct = item.listProduct!!
                                    }

                                    val itemStoreProduct = AdapterDialogDetailPaymentStoreProduct(this@PaymentConfirmationActivity)
                                    itemStoreProduct.id = productItem.id.toInt()
                                    itemStoreProduct.name = productItem.title
                                    itemStoreProduct.unit = productItem.unit?.name

                                    var priceTemp: String
                                    if (productItem.discount == 0.0) {
                                        priceTemp = productItem.price!!
                                    } else {
                                        priceTemp = productItem.price!!
                                    }

                                    var logicNego = false

                                    if (productItem.product_type_id != null) {
                                        if (productItem.product_type_id!!.toInt() == 2) {
                                            logicNego = true
                                        }
                                    }
                                    // The negotiated price applies to type 2 products with a nego.
                                    // Otherwise a packet multiplies the price by min_purchase, or
                                    // by "1" when missing, so 5000 with min_purchase 6 gives 30000
                                    // per packet.
                                    if (logicNego and (productItem.cart?.nego != null)) {
                                        priceTemp = productItem.cart!!.nego!!.price!!
                                    } else {
                                        if (productItem.packet != null) {
                                            if (productItem.packet!!.toInt() == 1) {
                                                itemStoreProduct.isPacket = true
                                                itemStoreProduct.multiple = productItem.min_purchase ?: "1"
                                                priceTemp = BigDecimal(productItem.price).multiply(BigDecimal(itemStoreProduct.multiple)).toString()
                                            } else {
                                                itemStoreProduct.isPacket = false
                                            }
                                        } else {
                                            itemStoreProduct.isPacket = false
                                        }
                                    }
                                    itemStoreProduct.quantity = productItem.cart!!.quantity!!
                                    itemStoreProduct.desc = productItem.cart!!.quantity.toString() + " X Rp " + Util.amountAdapterBig(priceTemp)
                                    val calcItemPrice = BigDecimal(productItem.cart!!.quantity.toString()).multiply(BigDecimal(priceTemp)).toString()
                                    itemStoreProduct.note = if (productItem.cart!!.note != null) productItem.cart!!.note!! else ""
                                    itemStoreProduct.affiliate_id = productItem.cart!!.affiliate_id
                                    itemStoreProduct.price = calcItemPrice
                                    itemStoreProduct.isBold = true

                                    // The line total, quantity times price, is added to totalPrice
                                    // and to the store's list.
                                    totalPrice = BigDecimal(totalPrice).add(BigDecimal(calcItemPrice)).toString()
                                    listItemStoreProduct.add(itemStoreProduct)

                                    if (insert) {
                                        countStore++
                                        adapter.add(item)
                                    }
                                }
                            }
                        }

                        // Second pass over the store rows appends shipping, insurance and COD
                        // lines, then flags the last row.
                        for (itemStoreAdpt in 0..adapter.adapterItemCount - 1) {
                            val itemStore = adapter.getAdapterItem(itemStoreAdpt) as AdapterDialogDetailPaymentStore
                            // Only the first shipping entry that matches the store is applied
                            for (shipping in listShipping!!) {
                                var logicShipping = false
                                if (itemStore.id!!.toLong() == shipping.store_id) {
                                    // A supplier row needs matching supplier and address ids; any
                                    // other row matches on store id alone.
                                    if (itemStore.supplierData != null) {
                                        if (shipping.supplier_id!! == itemStore.supplierData!!.id) {
                                            if (itemStore.supplierAddress != null) {
                                                if (shipping.supplier_address_id!! == itemStore.supplierAddress!!.id) {
                                                    logicShipping = true
                                                }
                                            }
                                        }
                                    } else {
                                        logicShipping = true
                                    }
                                }
                                if (logicShipping) {
                                    var totalPriceTemp = "0"
                                    if (isCOD and !isMitra) {
                                        // COD surcharge: 3% of the store subtotal, at least 2000
                                        itemStore.listProduct!!.forEach {
                                            totalPriceTemp = BigDecimal(totalPriceTemp).add(BigDecimal(it.price!!)).toString()
                                        }
                                        // 0.03 times the store subtotal, raised to 2000 when
                                        // lower: a subtotal of 80000 gives 2400.00, and 40000
                                        // gives 1200.00, raised to 2000.
                                        totalPriceTemp = BigDecimal("3").divide(BigDecimal("100")).multiply(BigDecimal(totalPriceTemp)).toString()
                                        if (BigDecimal(totalPriceTemp).compareTo(BigDecimal("2000")) == -1) totalPriceTemp = "2000"
                                    } else {
                                        totalPriceTemp = "0"
                                    }

                                    val itemStoreProduct = AdapterDialogDetailPaymentStoreProduct(this@PaymentConfirmationActivity)
                                    itemStoreProduct.id = 0
                                    // Packet -1 marks no packet: the row shows the bare name at
                                    // price 0. Other shipments show name with packet name and add
                                    // their price, which BigDecimal needs as non-null text.
                                    if ((shipping.shipping_packet_id != null) and (shipping.shipping_packet_id == -1)) {
                                        itemStoreProduct.name = shipping.name
                                        itemStoreProduct.price = "0"
                                        itemStoreProduct.desc = ""
                                        totalShippingPrice = BigDecimal(totalShippingPrice).add(BigDecimal("0")).toString()
                                    } else {
                                        itemStoreProduct.name = shipping.name + " " + shipping.shipping_packet_name
                                        itemStoreProduct.price = shipping.price
                                        if (shipping.etd != null) {
                                            itemStoreProduct.desc = Util.getEstimationShipping(shipping.etd!!)
                                        }
                                        totalShippingPrice = BigDecimal(totalShippingPrice).add(BigDecimal(shipping.price)).toString()
                                    }
                                    itemStore.listProduct!!.add(itemStoreProduct)

                                    if (shipping.isInsurance) {
                                        val itemStoreProduct = AdapterDialogDetailPaymentStoreProduct(this@PaymentConfirmationActivity)
                                        itemStoreProduct.id = -1
                                        itemStoreProduct.name = "Asuransi Pengiriman"
                                        itemStoreProduct.price = shipping.insurancePrice
                                        itemStoreProduct.desc = ""
                                        itemStore.listProduct!!.add(itemStoreProduct)
                                        totalInsuranceShippingPrice = BigDecimal(totalInsuranceShippingPrice).add(BigDecimal(shipping.insurancePrice)).toString()
                                    }

                                    if (isCOD and !isMitra) {
                                        val itemStoreProduct = AdapterDialogDetailPaymentStoreProduct(this@PaymentConfirmationActivity)
                                        itemStoreProduct.id = -2
                                        itemStoreProduct.name = "Biaya Tambahan COD"
                                        itemStoreProduct.price = totalPriceTemp
                                        itemStoreProduct.desc = ""
                                        itemStore.listProduct!!.add(itemStoreProduct)
                                        totalCODAddPrice = BigDecimal(totalCODAddPrice).add(BigDecimal(totalPriceTemp)).toString()
                                    }
                                    break
                                }
                            }
                            if (itemStoreAdpt == adapter.adapterItemCount - 1) {
                                itemStore.isLast = true
                            }
                        }

                        // Same grand-total rule as loadDataCart: added onto the existing
                        // totalPayment, then the promo values of default types 5 and 6 and chosen
                        // types 2, 3 and 8 are subtracted.
                        totalPayment = BigDecimal(totalPayment).add(BigDecimal(totalPrice)).add(BigDecimal(totalShippingPrice)).add(BigDecimal(totalInsuranceShippingPrice)).toString()

                        if (isCOD and !isMitra) {
                            totalPayment = BigDecimal(totalPayment).add(BigDecimal(totalCODAddPrice)).toString()
                        }

                        if (defaultVoucher != null) {
                            if ((defaultVoucher!!.voucher_type_id == 5) or (defaultVoucher!!.voucher_type_id == 6)) {
                                totalPayment = BigDecimal(totalPayment).subtract(BigDecimal(defaultPromo)).toString()
                            }
                        }

                        if (selectVoucher != null) {
                            if ((selectVoucher!!.voucher_type_id == 2) or (selectVoucher!!.voucher_type_id == 3) or (selectVoucher!!.voucher_type_id == 8)) {
                                totalPayment = BigDecimal(totalPayment).subtract(BigDecimal(valuePromo)).toString()
                            }
                        }

                        fastAdapter.notifyAdapterDataSetChanged()
                        // Same follow-up as loadDataCart: points are fetched only for a single
                        // store without a chosen voucher, and only when canUsingPoint holds.
                        if (selectVoucher != null) {
                            checkDialogDismissable(dialog)
                            loadTotal()
                        } else {
                            if (countStore == 1) {
                                if (canUsingPoint()) {
                                    getUserPoint()
                                } else {
                                    checkDialogDismissable(dialog)
                                    loadTotal()
                                }
                            } else {
                                checkDialogDismissable(dialog)
                                loadTotal()
                            }
                        }
                    } else {
                        // A body status other than 200 closes the loading dialog and shows the
                        // server message; no summary is built.
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, responseBody.message!!, true, 10)
                    }
                } else {
                    // HTTP errors show the message taken from the response by Util.parseError.
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            // A network failure closes the loading dialog and passes the retry and cancel actions
            // to handleLoadFailure.
            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, logicDialog, logicCancelDialog)
            }
        })
    }


	// Loads the cart entry for the product slug, then rebuilds the store, product,
	// shipping and fee rows and the payment totals from it.
	fun getCartByProductSlug() {
		// Shows the loading dialog for the direct-purchase request.
		showLoading()

		// Retry cancels the previous slug request if it is still live, then loads again.
		val onClickRetry = View.OnClickListener {
			callbackGetProductCartSlug?.let{
				if(!it.isCanceled){
					it.cancel()
				}
			}

			getCartByProductSlug()
		}

		// The second action also cancels the request and then goes to login through getAuthLogin.
		val onClickLogin = View.OnClickListener {
			callbackGetProductCartSlug?.let{
				if(!it.isCanceled){
					it.cancel()
				}
			}

			getAuthLogin()
		}

		val service = service
		// productSlug is read with !!, so a direct purchase must carry it.
		val directBuyCartCall = service.getCartByProductSlug("bearer ${token!!.data}", productSlug!!)
		callbackGetProductCartSlug = directBuyCartCall
		directBuyCartCall.enqueue(object : Callback<ResponseGetProductSchema> {
			override fun onResponse(call: Call<ResponseGetProductSchema>, response: Response<ResponseGetProductSchema>) {
				if(response.isSuccessful) {

					val result = response.body()!!
					when (result.statusCode) {
						200 -> {
							// A 200 response without product data closes the screen.
							if(result.data == null){
								finish()
							}else{
								val product = result.data!!

								adapter.clear()

								val cart = product.cart!!
								// A cart whose status_id is not 1 adds no row; the shipping pass
								// is then skipped and only the voucher promos move totalPayment.
								if(cart.status_id == 1) {
									var storeItem =
										AdapterDialogDetailPaymentStore(this@PaymentConfirmationActivity)

									var isNewStore = true
									// The adapter was cleared just above, so this search finds no
									// row and the product starts a new store row.
									for (store in adapter.adapterItems) {
										// For store_type 3 a match needs the same supplier detail
										// and address; other types match on store id alone.
										val isSupplierStore =
											if (product.store?.store_type != null && product.store?.store_type!!.id!! == 3) {
												if (product.supplier?.detail?.id == store.supplierData?.id && product.supplier?.address?.id == store.supplierAddress?.id) {
													true
												} else false
											} else true

										if (product.store!!.id == store.id!!.toLong() && isSupplierStore) {
											storeItem = store
											isNewStore = false
											break
										}
									}

									var listProduct = ArrayList<AdapterDialogDetailPaymentStoreProduct>()

									if (isNewStore) {
										storeItem.id = product.store!!.id.toInt()
										storeItem.name = product.store!!.name

										if (product.store?.store_type != null && product.store?.store_type!!.id!! == 3) {
											storeItem.supplierData = product.supplier?.detail
											storeItem.supplierAddress = product.supplier?.address
										}

										storeItem.name = product.store!!.name
										storeItem.address =
											"${selectAddress!!.street}, ${selectAddress!!.district!!.name}, " +
													"${selectAddress!!.regency!!.name}, ${selectAddress!!.province!!.name}, ${selectAddress!!.postal_code}"
										storeItem.listProduct = listProduct
									} else {
										listProduct = storeItem.listProduct!!
									}

									val item = AdapterDialogDetailPaymentStoreProduct(this@PaymentConfirmationActivity)
									item.id = product.id.toInt()
									item.name = product.title
									// unit defaults to an empty string when the product has none.
									item.unit = ""
									if(product.unit != null) {
										item.unit = product.unit!!.name
									}
									var price = product.price
									// Type 2 products with a nego take the negotiated cart price. For packets,
									// the unit price is multiplied by min_purchase, or by 1 when
									// that is absent. For example, a price of 5000 with
									// min_purchase 12 gives 60000 per packet, and a quantity of 3
									// gives 180000.
									if(product.product_type_id == 2 && product.cart?.nego != null) {
										price = product.cart!!.nego!!.price
									}else{
										price = product.price
										item.isPacket = product.packet == 1
										if(item.isPacket) {
											if(product.min_purchase != null) {
												item.multiple = product.min_purchase!!
											}else{
												item.multiple = "1"
											}

											price = BigDecimal(product.price).multiply(BigDecimal(item.multiple)).toString()
										}

									}
									item.quantity = product.cart!!.quantity!!
									item.desc = "${product.cart!!.quantity} X Rp ${Util.amountAdapterBig(price)}"
									val total =
										BigDecimal(product.cart!!.quantity.toString()).multiply(
											BigDecimal(price)
										).toString()

									item.note = if(product.cart!!.note != null){
										product.cart!!.note!!
									}else{
										""
									}

									item.affiliate_id = product.cart!!.affiliate_id

									item.price = total
									item.isBold = true
									totalPrice = BigDecimal(totalPrice).add(BigDecimal(total))
										.toString()

									listProduct.add(item)

									if (isNewStore) {
										countStore += 1
										adapter.add(storeItem)
									}

								}

								// Skipped when no store row was added.
								if (adapter.adapterItemCount - 1 >= 0) {
									for (i in 0..adapter.adapterItemCount - 1) {
										val item =
											adapter.getAdapterItem(i) as AdapterDialogDetailPaymentStore
										for (shipping in listShipping!!) {
											if (item.id!!.toLong() == shipping.store_id) {
												// isSelected starts true; a supplier row turns it
												// false unless both the supplier id and the supplier
												// address id match.
												var isSelected = true

												if (item.supplierData != null) {
													if (shipping.supplier_id!! == item.supplierData!!.id) {
														if (item.supplierAddress != null && shipping.supplier_address_id!! == item.supplierAddress!!.id) {
															isSelected = true
														} else {
															isSelected = false
														}
													} else {
														isSelected = false
													}
												}

												if (isSelected) {

													// COD surcharge: 3% of the store's products, at least 2000
													var cod = "0"
													if (isCOD && !isMitra) {
														var totalShipping = "0"
														for (product in item.listProduct!!) {
															totalShipping =
																BigDecimal(totalShipping).add(
																	BigDecimal(product.price!!)
																).toString()
														}

														// Example: products totalling 120000 give 3600.00;
														// 50000 gives 1500.00, which is raised to 2000.
														cod = BigDecimal(3).divide(
															BigDecimal(100)
														).multiply(
															BigDecimal(
																totalShipping
															)
														).toString()

														if (BigDecimal(cod).compareTo(
																BigDecimal(2000)
															) == -1
														) {
															cod ="2000"
														}
													}

													val item2 =
														AdapterDialogDetailPaymentStoreProduct(this@PaymentConfirmationActivity)
													item2.id = 0
													// A shipment with packet -1 shows the bare name at
													// price 0; any other shows the name with the packet
													// name, its price and, when etd is set, an estimate.
													if (shipping.shipping_packet_id == -1) {
														item2.name = shipping.name
														item2.price = "0"
														item2.desc = ""

														totalShippingPrice =
															BigDecimal(
																totalShippingPrice
															).add(BigDecimal("0")).toString()
													}else{
														item2.name =
															"${shipping.name} ${shipping.shipping_packet_name}"
														item2.price = shipping.price
														if(shipping.etd != null){
															item2.desc = Util.getEstimationShipping(
																shipping.etd!!
															)
														}

														totalShippingPrice =
															BigDecimal(
																totalShippingPrice
															).add(BigDecimal(shipping.price)).toString()
													}



													item.listProduct!!.add(item2)

													if(shipping.isInsurance) {
														val item3 =
															AdapterDialogDetailPaymentStoreProduct(this@PaymentConfirmationActivity)
														item3.id = -1
														item3.name = "Asuransi Pengiriman"
														item3.price = shipping.insurancePrice
														item3.desc = ""

														item.listProduct!!.add(item3)

														totalInsuranceShippingPrice =
															BigDecimal(
																totalInsuranceShippingPrice
															).add(BigDecimal(shipping.insurancePrice)).toString()
													}

													if (isCOD && !isMitra) {
														val item4 =
															AdapterDialogDetailPaymentStoreProduct(this@PaymentConfirmationActivity)
														item4.id = -2
														item4.name = "Biaya Tambahan COD"
														item4.price = cod
														item4.desc = ""

														item.listProduct!!.add(item4)

														totalCODAddPrice = BigDecimal(totalCODAddPrice).add(
															BigDecimal(cod)
														).toString()
													}

													// Only the first matching shipment is applied to
													// each store row.
													break

												}
											}
										}

										if (i == adapter.adapterItemCount - 1) {
											item.isLast = true
										}
									}
								}

								// Grand total as in the other loaders, added onto the existing
								// totalPayment and then reduced by the recognised voucher promos.
								totalPayment = BigDecimal(totalPayment).add(
									BigDecimal(totalPrice)
								).add(BigDecimal(totalShippingPrice)).add(
									BigDecimal(totalInsuranceShippingPrice)
								).toString()

								if (isCOD && !isMitra) {
									totalPayment = BigDecimal(totalPayment).add(
										BigDecimal(
											totalCODAddPrice
										)
									).toString()
								}

								if(defaultVoucher != null){
									if(defaultVoucher!!.voucher_type_id == 5){
										totalPayment = BigDecimal(totalPayment).subtract(BigDecimal(defaultPromo)).toString()
									}else if(defaultVoucher!!.voucher_type_id == 6){
										totalPayment = BigDecimal(totalPayment).subtract(BigDecimal(defaultPromo)).toString()
									}
								}

								if (selectVoucher != null) {
									if (selectVoucher!!.voucher_type_id == 2) {
										totalPayment = BigDecimal(totalPayment).subtract(
											BigDecimal(
												valuePromo
											)
										).toString()
									} else if (selectVoucher!!.voucher_type_id == 3) {
										totalPayment = BigDecimal(totalPayment).subtract(
											BigDecimal(
												valuePromo
											)
										).toString()
									}else if (selectVoucher!!.voucher_type_id == 8) {
										totalPayment = BigDecimal(totalPayment).subtract(
											BigDecimal(
												valuePromo
											)
										).toString()
									}
								}

								fastAdapter.notifyAdapterDataSetChanged()

								// Same decision as the other loaders with the branches in reverse
								// order: a chosen voucher or several stores go straight to
								// loadTotal.
								if (selectVoucher == null) {
									if (countStore == 1) {
										if(canUsingPoint()){
											getUserPoint()
										}else{
											checkDialogDismissable(dialog)

											loadTotal()
										}
									} else {
										checkDialogDismissable(dialog)

										loadTotal()
									}
								} else {
									checkDialogDismissable(dialog)

									loadTotal()
								}
							}
						}
						else -> {
							// A status other than 200 closes the loading dialog, shows the server
							// message and builds nothing.
							checkDialogDismissable(dialog)
							showCustomSnackbar(
								this@PaymentConfirmationActivity, binding.root,
								result.message!!, true, 10
							)
						}
					}
				}else{
					checkDialogDismissable(dialog)
					showCustomSnackbar(
						this@PaymentConfirmationActivity, binding.root,
						Util.parseError(response)!!, true, 10
					)
				}
			}

			// A network failure closes the loading dialog and offers retry or login through
			// handleLoadFailure.
			override fun onFailure(call: Call<ResponseGetProductSchema>, t: Throwable) {
				checkDialogDismissable(dialog)
				handleLoadFailure(t, onClickRetry, onClickLogin)
			}

		})
	}


    // Dialog button handlers: retry loading the cart, or just close the dialog
    private fun getCartByProductSlugConfirm(activity: PaymentConfirmationActivity, view: View) {
        activity.dialog!!.dismiss()
        activity.getCartByProductSlug()
    }

    private fun getCartByProductSlugCancel(activity: PaymentConfirmationActivity, view: View) {
        activity.dialog!!.dismiss()
    }

    /**
     * Shows the funding balance when it is not the exact text "0"; otherwise hides it and shows
     * the point switch unless point is "0". It always ends by rebuilding the summary.
     */
    fun setVisiblePoint() {
        if(this.fundingBalance == "0"){

            binding.layoutUseFundingBalance.visibility = View.GONE
            if(this.point == "0"){

                binding.layoutUsePoint.visibility = View.GONE
            }
            else{
                // Setting the switch fires its listener only when the state changes; that listener
                // sets pointUsed and runs loadTotal before the call below.
                binding.switchUsePoint.isChecked = this.usePoint
                binding.userPoint.text = "${Util.amountAdapterBig(this.point)} (PoinBelanjo)"
                binding.layoutUsePoint.visibility = View.VISIBLE
            }
        }
        else{
            binding.layoutUseFundingBalance.visibility = View.VISIBLE
            binding.fundingBalance.text = "Rp ${Util.amountAdapterBig(this.fundingBalance)}"
        }


        this.loadTotal()
    }



    /**
     * Shows a message asking the user to contact support, with the transaction code when one is
     * given, and closes the screen two seconds later; the callers here pass no code.
     */
    fun errorDataDelayFinish(transactionCode : String? = null) {
        val message = if(transactionCode == null) {
            "Terdapat Permasalahan terhadap transaksi ini. Silakan menghubungi CS Belanjo"

        }
        else{
            "Terdapat Permasalahan terhadap transaksi : $transactionCode. Silakan menghubungi CS Belanjo"
        }
        this.showCustomSnackbar(this, binding.root, message, true, 10)

        Handler().postDelayed({
            this.finish()
        }, 2000)
    }

    /**
     * Fetches the user's points, then continues to either the store funding balance or
     * setVisiblePoint.
     */
    fun getUserPoint() {
        callbackGetUserPoint = this.service.getUserPoint("bearer ${this.token!!.data}")
        callbackGetUserPoint!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // A non-200 or empty answer leaves point as it was, so the switch stays hidden
                // while point is "0".
                if(response.isSuccessful){

                    val body = response.body()!!
                    if(body.statusCode != null && body.statusCode!!.toInt() == 200){
                        if(body.data != null){

                            this@PaymentConfirmationActivity.point = body.data!!.toString()
                        }
                    }
                }

                // Whether or not the points call succeeded, the chain continues from here, so the
                // summary is always rebuilt. Without a store user it goes straight to
                // setVisiblePoint.
                if(this@PaymentConfirmationActivity.storeUser != null){
                    // Payment method 13 with a single store needs the store's funding balance
                    if(this@PaymentConfirmationActivity.selectPaymentMethod!!.id == null || this@PaymentConfirmationActivity.selectPaymentMethod!!.id!!.toInt() != 13){
                        this@PaymentConfirmationActivity.checkDialogDismissable(dialog)
                        this@PaymentConfirmationActivity.setVisiblePoint()
                    }
                    else{
                        if(this@PaymentConfirmationActivity.countStore == 1){
                            this@PaymentConfirmationActivity.getStoreFundingBalace()
                        }
                        else{
                            this@PaymentConfirmationActivity.checkDialogDismissable(dialog)
                            this@PaymentConfirmationActivity.setVisiblePoint()
                        }

                    }

                }
                else{
                    this@PaymentConfirmationActivity.checkDialogDismissable(dialog)
                    this@PaymentConfirmationActivity.setVisiblePoint()
                }

            }

            // On failure a store user gets the funding balance fetch whatever the method and store
            // count; otherwise the dialog closes and setVisiblePoint runs.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if(this@PaymentConfirmationActivity.storeUser != null){
                    this@PaymentConfirmationActivity.getStoreFundingBalace()
                }
                else{
                    this@PaymentConfirmationActivity.checkDialogDismissable(dialog)
                    this@PaymentConfirmationActivity.setVisiblePoint()
                }

            }

        })
    }

    /**
     * Fetches the store funding balance, shows its provider and stores the amount, then always
     * ends in setVisiblePoint.
     */
    fun getStoreFundingBalace() {
        callbackGetFundingStoreBalance = this.service.getStoreFundingBalance("bearer ${this.token!!.data}")
        callbackGetFundingStoreBalance!!.enqueue(object : Callback<FundingBalaceSchema> {
            override fun onResponse(call: Call<FundingBalaceSchema>, response: Response<FundingBalaceSchema>) {
                // The loading dialog is closed first, on both outcomes.
                this@PaymentConfirmationActivity.checkDialogDismissable(dialog)
                if(response.isSuccessful){

                    val body = response.body()!!
                    if(body.statusCode != null && body.statusCode!!.toInt() == 200){
                        if(body.data != null){
                            this@PaymentConfirmationActivity.fundingBalanceData = body.data
                            if(this@PaymentConfirmationActivity.fundingBalanceData!!.provider != null){

                                binding.label2.text = "Saldo Pembiayaan ${this@PaymentConfirmationActivity.fundingBalanceData!!.provider!!.name!!}"
                                binding.layoutDetailFunding.visibility = View.VISIBLE

                                val urlImageFunding = "${Constants.IMG_URL}${this@PaymentConfirmationActivity.fundingBalanceData!!.provider!!.image}"

                                val metrics = Util.getDisplay(this@PaymentConfirmationActivity)
                                // Both images get a height of a quarter of the display width, 270
                                // px on a 1080 px wide display, with the width wrapping the
                                // content.
                                val recommendedWidth : Double = metrics!!.widthPixels / 4.0

                                val layoutParams = binding.imgFunding.layoutParams as ViewGroup.MarginLayoutParams

                                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                layoutParams.height =  recommendedWidth.toInt()

                                val heightImg = layoutParams.height

                                val ojkLayoutParams =  binding.imgOJK.layoutParams as ViewGroup.MarginLayoutParams
                                ojkLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                ojkLayoutParams.height =  heightImg

                                Util.loadImageWithScale(this@PaymentConfirmationActivity, urlImageFunding, binding.imgFunding, 2, "")
                                Util.loadImageWithScale(this@PaymentConfirmationActivity, "https://static.example/storage/static/web/ojk.png", binding.imgOJK, 2, "")

                            }
                            // balance is read with !!, so a response with data must include it.
                            this@PaymentConfirmationActivity.fundingBalance = body.data!!.balance!!.toString()

                        }
                    }
                }

                this@PaymentConfirmationActivity.setVisiblePoint()

            }

            override fun onFailure(call: Call<FundingBalaceSchema>, t: Throwable) {
                this@PaymentConfirmationActivity.checkDialogDismissable(dialog)
                this@PaymentConfirmationActivity.setVisiblePoint()

            }

        })
    }


    /**
     * Sends the order through createTransactionFunding. It serves every COD order and the provider
     * "ixdanex", which includes the built balance method.
     */
    fun requestTransaction(param: RequestTransaction) {
        showLoadingReqTransaction()

        // Retry and dismiss actions for the error dialog shown on network failure
        val callbackFinishReqTransaction = View.OnClickListener {
            dialog!!.dismiss()
            requestTransaction(param)
        }
        val callbackErrorDismiss = View.OnClickListener {
            dialog!!.dismiss()
        }

        // The call is stored so onDestroy can cancel it.
        callbackReqTransactionFunding = service.createTransactionFunding(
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
                    // A 200 opens the completion screen with payment_id; a missing id, or any
                    // exception thrown inside changePageToPaymentComplete, is caught and goes to
                    // errorDataDelayFinish.
                    when (data.statusCode){
                        200 -> {
                            try{
                                changePageToPaymentComplete(data.data!!.payment_id!!)
                            }catch (e: Exception){
                                errorDataDelayFinish()
                            }
                        }
                        else -> {
                            // Any other status restores the confirmation view and shows the server
                            // message, so the order can be sent again.
                            showConfirmationTransaction()
                            showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, data.message!!, true, 10)
                        }
                    }
                }else{
                    showConfirmationTransaction()
                    showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            // On network failure the retry action dismisses the dialog and resends the same
            // request object; the other action only dismisses.
            override fun onFailure(
                call: Call<ResponseTransactionFundingSchema>,
                t: Throwable
            ) {
                handleLoadFailure(
                    t = t,
                    callbackReload = callbackFinishReqTransaction,
                    callbackDismiss = callbackErrorDismiss
                )
            }
        })
    }

    /**
     * Same flow as requestTransaction against this provider's endpoint; the completion screen
     * receives order_id.
     */
    fun requestTransactionMidtrans(param: RequestTransaction) {
        showLoadingReqTransaction()

        val callbackFinishReqTransaction = View.OnClickListener {
            dialog!!.dismiss()
            requestTransactionMidtrans(param)
        }
        val callbackErrorDismiss = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackReqTransactionMidtrans = service.createTransactionMidtrans(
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

    /**
     * Same flow, keyed by bill_no: a null bill_no goes to errorDataDelayFinish through an explicit
     * check instead of a caught exception.
     */
    fun requestTransactionFaspay(param: RequestTransaction) {
        showLoadingReqTransaction()

        val callbackFinishReqTransaction = View.OnClickListener {
            dialog!!.dismiss()
            requestTransactionFaspay(param)
        }
        val callbackErrorDismiss = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackReqTransactionFaspay = service.createTransactionFaspay(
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

    /**
     * Same flow for its provider string, keyed by payment_id with the same catch to
     * errorDataDelayFinish.
     */
    fun requestTransactionBRICeria(param: RequestTransaction) {
        showLoadingReqTransaction()

        val callbackFinishReqTransaction = View.OnClickListener {
            dialog!!.dismiss()
            requestTransactionBRICeria(param)
        }
        val callbackErrorDismiss = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackReqTransactionBRICeria = service.createTransactionBRICeria(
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


    /**
     * Same flow with an if on statusCode in place of when; the completion screen receives
     * payment_id.
     */
    fun requestTransactionBRIVA(param: RequestTransaction) {
        showLoadingReqTransaction()

        val listener = View.OnClickListener {
            dialog!!.dismiss()
            requestTransactionBRIVA(param)
        }
        val listener2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackReqTransactionBRIVA = service.createTransactionBRIVA("bearer " + token!!.data, param)
        callbackReqTransactionBRIVA!!.enqueue(object : Callback<ResponseTransactionBRIVASchema> {
            override fun onResponse(
                call: Call<ResponseTransactionBRIVASchema>,
                response: Response<ResponseTransactionBRIVASchema>
            ) {
                if(response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {
                        try {
                            changePageToPaymentComplete(data.data!!.payment_id!!)
                        } catch (e: Exception){
                            errorDataDelayFinish()
                        }
                    } else {
                        showConfirmationTransaction()
                        showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, data.message!!, true, 10)
                    }
                } else {
                    showConfirmationTransaction()
                    showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }
            override fun onFailure(call: Call<ResponseTransactionBRIVASchema>, t: Throwable) {
                handleLoadFailure(t, listener, listener2)
            }

        })
    }

    /**
     * Same flow; the completion screen receives trx_id.
     */
    fun requestTransactionBNIVA(param: RequestTransaction) {
        showLoadingReqTransaction()

        val listener = View.OnClickListener {
            dialog!!.dismiss()
            requestTransactionBNIVA(param)
        }
        val listener2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackReqTransactionBNIVA = service.createTransactionBNIVA("bearer " + token!!.data, param)
        callbackReqTransactionBNIVA!!.enqueue(object : Callback<ResponseTransactionBNIVASchema> {
            override fun onResponse(
                call: Call<ResponseTransactionBNIVASchema>,
                response: Response<ResponseTransactionBNIVASchema>
            ) {
                if(response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {
                        try {
                            changePageToPaymentComplete(data.data!!.trx_id!!)
                        } catch (e: Exception) {
                            errorDataDelayFinish()
                        }
                    } else {
                        showConfirmationTransaction()
                        showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, data.message!!, true, 10)
                    }
                } else {
                    showConfirmationTransaction()
                    showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseTransactionBNIVASchema>, t: Throwable) {
                handleLoadFailure(t, listener, listener2)
            }

        })
    }

    /**
     * Same flow; the completion screen receives payment_id.
     */
    fun requestTransactionDUITKU(param: RequestTransaction) {
        showLoadingReqTransaction()

        val listener = View.OnClickListener {
            dialog!!.dismiss()
            requestTransactionDUITKU(param)
        }
        val listener2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackReqTransactionDUITKU = service.createTransactionDUITKU("bearer " + token!!.data, param)
        callbackReqTransactionDUITKU!!.enqueue(object : Callback<ResponseTransactionDUITKUSchema> {
            override fun onResponse(
                call: Call<ResponseTransactionDUITKUSchema>,
                response: Response<ResponseTransactionDUITKUSchema>
            ) {
                if(response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {
                        try {
                            changePageToPaymentComplete(data.data!!.payment_id!!)
                        } catch (e: Exception){
                            errorDataDelayFinish()
                        }
                    } else {
                        showConfirmationTransaction()
                        showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, data.message!!, true, 10)
                    }
                } else {
                    showConfirmationTransaction()
                    showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }
            override fun onFailure(call: Call<ResponseTransactionDUITKUSchema>, t: Throwable) {
                handleLoadFailure(t, listener, listener2)
            }

        })
    }

    /**
     * Offers the instalment terms in a bottom sheet; the chosen id is stored in
     * selectPaymentKredivoId and mapped to a term string by the pay button.
     */
    fun showSelectPaymentKredivo() {
        val bottomDialog: BottomSheetDialog
        bottomDialog = BottomSheetDialog(this@PaymentConfirmationActivity)

        val bindingFilter = CustomDialogMore2Binding.inflate(layoutInflater)
        bottomDialog.setContentView(bindingFilter.root)

        val itemAdapter = ItemAdapter<AdapterSpinnerCustom>()
        val fastAdapterFilter = FastAdapter.with(itemAdapter)

        bindingFilter.textDesc.text = "Pilih Jenis Pembayaran"
        bindingFilter.revListData.layoutManager = LinearLayoutManager(this)
        bindingFilter.revListData.adapter = fastAdapterFilter
        bindingFilter.revListData.isNestedScrollingEnabled = false

        // Instalment plans beyond 30 days are only offered from 500000 upwards
        val maxTemp = if (totalPayment.toBigDecimal() >= BigDecimal("500000")) {
            3
        } else {
            0
        }

        // Builds ids 1 to maxTemp + 1 titled from 30 days to 12 months, so a total below the
        // threshold offers only id 1, the 30-day term.
        for (i in 0..maxTemp) {
            val item = AdapterSpinnerCustom(this@PaymentConfirmationActivity)
            item.id = i+1
            // The previously chosen term shows checked when the sheet reopens.
            if (selectPaymentKredivoId > 0){
                if (item.id == selectPaymentKredivoId){
                    item.isCheck = true
                }
            }
            item.title = when (i) {
                0 -> "30 Hari"
                1 -> "3 Bulan"
                2 -> "6 Bulan"
                3 -> "12 Bulan"
                else -> ""
            }
            itemAdapter.add(item)
        }

        fastAdapterFilter.onClickListener = { _, _, item, _ ->
            selectPaymentKredivoId = item.id ?: -1
            bottomDialog.dismiss()
            false
        }
        // KredivoTermSelectListener does the same and also shows the chosen term on the button, so it
        // is the one the sheet runs.
        fastAdapterFilter.onClickListener = KredivoTermSelectListener(Ref.ObjectRef<BottomSheetDialog>().apply { element = bottomDialog }, this)

        bindingFilter.buttonClose.setOnClickListener {
            bottomDialog.dismiss()
        }

        bottomDialog.show()
        // The window background is made transparent after show.
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    /**
     * Recomputes the breakdown on its own from the stored totals, vouchers and method, rather than
     * reading the rows loadTotal built.
     */
    @SuppressLint("SetTextI18n") fun showDialogDetail() {
        val dialog = BottomSheetDialog(this)
        val layout = CustomDialogDetailPaymentBinding.inflate(layoutInflater)
        dialog.setContentView(layout.root)

        layout.revListStore.layoutManager = LinearLayoutManager(this)
        // Shares fastAdapter, so the dialog lists the store rows the loader built.
        layout.revListStore.adapter = fastAdapter
        layout.revListStore.isNestedScrollingEnabled = false

        if (!isCOD) {
            layout.paymentMethod.text = selectPaymentMethod!!.name
        } else {
            layout.paymentMethod.text = "Pembayaran Melalui Kurir"
        }

        layout.totalPrice.text = "Rp ${Util.amountAdapterBig(totalPrice)}"
        layout.totalShippingPrice.text = "Rp ${Util.amountAdapterBig(totalShippingPrice)}"

        var calcTotal = BigDecimal(totalPrice).add(BigDecimal(totalShippingPrice))

        if (totalInsuranceShippingPrice != "0") {
            layout.labelTotalInsuranceShippingPrice.visibility = View.VISIBLE
            layout.totalInsuranceShippingPrice.visibility = View.VISIBLE
            layout.totalInsuranceShippingPrice.text =
                "Rp ${Util.amountAdapterBig(totalInsuranceShippingPrice)}"

            calcTotal = calcTotal.add(BigDecimal(totalInsuranceShippingPrice))
        }

        if (totalCODAddPrice != "0") {
            layout.labelTotalAddCODPrice.visibility = View.VISIBLE
            layout.totalAddCODPrice.visibility = View.VISIBLE
            layout.totalAddCODPrice.text = "Rp ${Util.amountAdapterBig(totalCODAddPrice)}"

            calcTotal = calcTotal.add(BigDecimal(totalCODAddPrice))
        }

        // The default voucher shows only when every shipment has a packet id of at least 1 and
        // totalPrice reaches its min.
        var sendDefaultVoucher = true

        for (item in listShipping!!.iterator()) {
            if (item.shipping_packet_id!! < 1) {
                sendDefaultVoucher = false
                break
            }
        }

        //validate min. default
        if (sendDefaultVoucher && defaultVoucher != null) {
            val min = BigDecimal(defaultVoucher!!.min)
            //validate min. buy
            if (BigDecimal(totalPrice) < min) {
                sendDefaultVoucher = false
            }
        }

        if (sendDefaultVoucher && defaultVoucher != null) {
            //voucher ongkir
            if (defaultVoucher!!.voucher_type_id == 5) {
                layout.labelTotalDefaultPromo.visibility = View.VISIBLE
                layout.labelTotalDefaultPromo.text =
                    "Gratis Potongan Ongkos Kirim (${defaultVoucher!!.title})"
                layout.totalDefaultPromo.visibility = View.VISIBLE
                layout.totalDefaultPromo.text = "-Rp ${Util.amountAdapterBig(defaultPromo)}"

                calcTotal = calcTotal.subtract(BigDecimal(defaultPromo))

                //free potongan belanja
            } else if (defaultVoucher!!.voucher_type_id == 6) {
                layout.labelTotalDefaultPromo.visibility = View.VISIBLE
                layout.labelTotalDefaultPromo.text =
                    "Gratis Potongan Belanja (${defaultVoucher!!.title})"
                layout.totalDefaultPromo.visibility = View.VISIBLE
                layout.totalDefaultPromo.text = "-Rp ${Util.amountAdapterBig(defaultPromo)}"

                calcTotal = calcTotal.subtract(BigDecimal(defaultPromo))
            }
        }

        //load promo/voucher
        if (selectVoucher != null) {
            when {
                selectVoucher!!.voucher_type_id == 2 -> {
                    layout.labelTotalPromoPrice.visibility = View.VISIBLE
                    layout.labelTotalPromoPrice.text =
                        "Potongan Ongkos Kirim (${selectVoucher!!.title})"
                    layout.totalPromoPrice.visibility = View.VISIBLE
                    layout.totalPromoPrice.text = "-Rp ${Util.amountAdapterBig(valuePromo)}"

                    calcTotal = calcTotal.subtract(BigDecimal(valuePromo))
                }

                selectVoucher!!.voucher_type_id == 3 -> {
                    layout.labelTotalPromoPrice.visibility = View.VISIBLE
                    layout.labelTotalPromoPrice.text =
                        "Potongan Belanja (${selectVoucher!!.title})"
                    layout.totalPromoPrice.visibility = View.VISIBLE
                    layout.totalPromoPrice.text = "-Rp ${Util.amountAdapterBig(valuePromo)}"

                    calcTotal = calcTotal.subtract(BigDecimal(valuePromo))
                }

                selectVoucher!!.voucher_type_id == 8 -> {
                    layout.labelTotalPromoPrice.visibility = View.VISIBLE
                    layout.labelTotalPromoPrice.text =
                        "Potongan Belanja (${selectVoucher!!.title})"
                    layout.totalPromoPrice.visibility = View.VISIBLE
                    layout.totalPromoPrice.text = "-Rp ${Util.amountAdapterBig(valuePromo)}"

                    calcTotal = calcTotal.subtract(BigDecimal(valuePromo))
                }
            }
        }

        // The amount after the point deduction goes through Util.getNominal.
        if (usePoint) {
            layout.labelUsePoint.visibility = View.VISIBLE
            layout.usePoint.visibility = View.VISIBLE
            layout.usePoint.text = "-Rp ${Util.amountAdapterBig(pointUsed)}"
            calcTotal = BigDecimal(Util.getNominal(calcTotal.subtract(BigDecimal(pointUsed)).toString()))
        }

        // Same fee rule as loadTotal; the label and price change only when a fee entry is found.
        val additionalFee = if (selectPaymentMethod!!.payment_method_fee != null &&
            selectPaymentMethod!!.payment_method_fee!!.isNotEmpty()
        ) {
            selectPaymentMethod!!.payment_method_fee!!.find { item -> item.is_subscription == 0 && item.fee != null }
        } else {
            null
        }

        if (additionalFee != null) {
            layout.labelServicePrice.text = "Biaya Admin"
            layout.servicePrice.text = "Rp ${Util.amountAdapterBig(additionalFee.fee)}"
        }

        // For non-COD orders with balance on and a method other than 14, the balance is shown and
        // subtracted only when it is smaller than the amount. With balance off, or with method 14,
        // showBalance runs with this amount, which can swap in the built balance method and change
        // the buttons on the main screen.
        if (!isCOD) {
            if (useBalance && selectPaymentMethod!!.id != 14) {
                //check balance if not enough pay
                if (BigDecimal(balance) < calcTotal) {
                    layout.labelUseBalance.visibility = View.VISIBLE
                    layout.useBalance.visibility = View.VISIBLE
                    layout.useBalance.text = "-Rp ${Util.amountAdapterBig(balance)}"

                    calcTotal = calcTotal.subtract(BigDecimal(balance))
                }
            } else {
                showBalance(calcTotal.toString())
            }
        }

        // Shows the amount before the fee; totalAll adds the fee, so 70000 due with a fee of 4000
        // shows 74000.
        layout.totalPayment.text = "Rp ${Util.amountAdapterBig(calcTotal.toString())}"

        if (additionalFee != null) {
            layout.totalAll.text = "Rp ${
                Util.amountAdapterBig(
                    Util.getNominal(calcTotal.add(BigDecimal(additionalFee.fee)).toString())
                )
            }"
        } else {
            layout.totalAll.text = "Rp ${Util.amountAdapterBig(calcTotal.toString())}"
        }

        layout.buttonClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
        val bottomSheet = dialog.window
        bottomSheet!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * A finished other-method screen replaces the payment method and rebuilds the summary.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ADD_OTHER_METHOD_CODE && resultCode == RESULT_OK) {
            if (data!!.getBooleanExtra("isFinish", false)) {
                val dataMethod = data.getSerializableExtra("paymentMethodData")
                // Cast without a check, so a finished result must carry paymentMethodData.
                selectPaymentMethod = dataMethod as ResponsePaymentMethod
                loadTotal()
            }
        }
    }

	/**
	 * The second action of a failed cart load: closes the failure dialog and sends the user to log
	 * in again.
	 */
	fun getAuthLogin() {
		checkDialogDismissable(dialog)
		Util.goToLogin(this, Constants.CODE_LOGIN)
	}
}
