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
import retrofit2.Call

// Holds the activity's adapters, API call handles, and the payment, shipping, voucher, point and
// balance state.
class PaymentConfirmationActivity : BaseActivity() {
    var listShipping: ArrayList<SelectShipping>?=null
    var listDropshipper: ArrayList<RequestTransactionDropshipper>?=null
    var cartList: ArrayList<ResponseProduct>? = null
    /**
     * The amounts are kept as text, so they must be parsed before any arithmetic. The "0" defaults
     * parse to zero before real values arrive.
     */
    var totalPrice = "0"
    var totalShippingPrice = "0"
    var totalInsuranceShippingPrice = "0"
    var totalCODAddPrice = "0"
    var totalPayment = "0"
    /**
     * This is 1111 and ADD_OTHER_METHOD_CODE is 1112, so the two values differ.
     */
    var PAYMENT_CODE = 1111
    var defaultVoucher: ResponseVoucher?=null
    var selectVoucher: ResponseVoucher?=null
    /**
     * These may be null as well as "0", so check for null before parsing.
     */
    var valuePromo:String? = "0"
    var defaultPromo:String? = "0"
    var isMitra:Boolean = false

    var fundingBalanceData:ResponseFundingBalance?=null

    var point:String = "0"
    var pointUsed:String = "0"
    /**
     * These hold "50" and "50000" as text until they are reassigned.
     */
    var persentage:String = "50"
    var minTotalPaymentUsePoint:String = "50000"
    var fundingBalance:String = "0"
    var balance:String = "0"

    /**
     * Starts at -1 and holds it until something assigns a value.
     */
    var selectPaymentKredivoId:Int = -1

    var buyDirectly:Boolean = false

    var selectPaymentMethod:ResponsePaymentMethod?=null
    var selectAddress:Address?=null
    var storeUser:Store?=null
    var useBalance:Boolean = false
    var usePoint:Boolean = false
    var isCOD:Boolean = false

    var productSlug:String? = null

    var ADD_OTHER_METHOD_CODE = 1112

    var isLoadingProcessPayment:Boolean = false

    var countStore = 0

    var token: Token? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var service: APIHelper

    /**
     * Each handle is null until a request is assigned. A Retrofit Call runs only once, so a retry
     * needs a fresh call or clone().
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

    private lateinit var binding: ActivityPaymentConfirmationBinding

    /**
     * These are lateinit too, so using them before they are assigned throws.
     */
    lateinit var adapterTotal: ItemAdapter<AdapterTransactionDetailTotal>
    lateinit var fastAdapterTotal: FastAdapter<AdapterTransactionDetailTotal>

    lateinit var adapter: ItemAdapter<AdapterDialogDetailPaymentStore>
    lateinit var fastAdapter: FastAdapter<AdapterDialogDetailPaymentStore>

}
