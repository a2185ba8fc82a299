package id.ixdanex.app.module.profile.product

import android.app.DatePickerDialog
import android.os.Bundle
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterImageCreateProduct
import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.adapter.AdapterSupplier
import id.ixdanex.app.adapter.AdapterSupplierAddress
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityCreateProductNewBinding
import id.ixdanex.app.model.ResponseStoreAddress
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.Agent.TraceabilitySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestProductSchema
import id.ixdanex.app.model.schema.UnitSchema
import id.ixdanex.app.model.schema.supplier.ResponseGetListSupplierSchema
import id.ixdanex.app.model.schema.supplier.ResponseGetSupplierListAddressSchema
import id.ixdanex.app.model.supplier.ResponseSupplier
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.YoutubeHelper
import io.realm.Realm
import java.util.ArrayList
import retrofit2.Call

// Screen for creating a new product.
class CreateProductNewActivity : BaseActivity() {

    /**
     * All lateinit fields throw if read before they are assigned, so nothing may touch them before
     * onCreate sets them up.
     */
    lateinit var loginUser: User
    lateinit var storeUser: Store
    lateinit var realm: Realm
    lateinit var service: APIHelper
    lateinit var youtubeHelper: YoutubeHelper
    lateinit var binding: ActivityCreateProductNewBinding
    lateinit var adapterSupplier: ItemAdapter<AdapterSupplier>
    lateinit var fastAdapterSupplier: FastAdapter<AdapterSupplier>
    lateinit var adapterDetailProduction: ItemAdapter<AdapterSpinnerCustom>
    lateinit var adapterSupplierAddress: ItemAdapter<AdapterSupplierAddress>
    lateinit var fastAdapterSupplierAddress: FastAdapter<AdapterSupplierAddress>
    lateinit var adapter: ItemAdapter<AdapterImageCreateProduct>
    lateinit var fastAdapter: FastAdapter<AdapterImageCreateProduct>
    var isLoadingTraceability = false
    var isDataUpdated = false
    var user_traceability_id: Long = -1
    var farmer_id: Long = -1

    var isPriceFocus = false
    var isDiscountFocus = false
    var isPriceDiscountFocus = false
    var isAgent = false
    var isOpenMyProduct = false
    var isPartner = false
    var isPartnerAgent = false
    var dateListener: DatePickerDialog.OnDateSetListener? = null
    var fromYear = 0
    var fromMonth = 0
    var fromDay = 0

    var token: Token? = null

    /**
     * Each call stays null until its request is created.
     */
    var callbackGetUnit: Call<UnitSchema>? = null
    var callbackGetSupplier: Call<ResponseGetListSupplierSchema>? = null
    var callbackGetSupplierAddress: Call<ResponseGetSupplierListAddressSchema>? = null
    var callbackCreateProduct: Call<GeneralSchema>? = null
    var callbackCreateProductLog: Call<GeneralSchema>? = null
    var callbackGetListTraceability: Call<TraceabilitySchema>? = null

    var harvestDate: String? = null
    var commodityId = -1
    var subCommodityId = -1
    var param: RequestProductSchema? = null
    var listUnit: ArrayList<Unit> = ArrayList()
    var unitSelected: Unit? = null
    var selectSupplier: ResponseSupplier? = null
    var selectSupplierAddress: ResponseStoreAddress? = null
    var videoLink: String = ""

    /**
     * These codes must stay distinct from one another so each returned result maps back to exactly
     * one launch; they are mutable, so changing one after a launch would break that match.
     */
    var REQUEST_CATEGORY = 11111
    var REQUEST_TRACEABILITY = 11112
    var REQUEST_SHIPPING = 11113
    var REQUEST_UCROP_PHOTO = 1111
    var CHANGE_SHIPPING = 11115


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView so that the layout shown is the one whose
        // views the binding holds.
        binding = ActivityCreateProductNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initConfig runs only after binding is assigned; reading a lateinit property before
        // assignment throws UninitializedPropertyAccessException.
        initConfig()
    }

}
