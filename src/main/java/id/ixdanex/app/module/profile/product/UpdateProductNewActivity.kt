package id.ixdanex.app.module.profile.product

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterImageCreateProduct
import id.ixdanex.app.adapter.AdapterSupplier
import id.ixdanex.app.adapter.AdapterSupplierAddress
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityUpdateProductNewBinding
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseProductPhoto
import id.ixdanex.app.model.ResponseStoreAddress
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestProductPhotoSchema
import id.ixdanex.app.model.schema.RequestProductSchema
import id.ixdanex.app.model.schema.ResponseGetProductSchema
import id.ixdanex.app.model.schema.UnitSchema
import id.ixdanex.app.model.schema.supplier.ResponseGetListSupplierSchema
import id.ixdanex.app.model.schema.supplier.ResponseGetSupplierListAddressSchema
import id.ixdanex.app.model.supplier.ResponseSupplier
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.YoutubeHelper
import io.realm.Realm
import java.util.ArrayList
import retrofit2.Call

class UpdateProductNewActivity : BaseActivity() {
    lateinit var binding: ActivityUpdateProductNewBinding
    lateinit var service: APIHelper
    lateinit var realm: Realm
    lateinit var youtubeHelper: YoutubeHelper

    lateinit var fastAdapterSupplier: FastAdapter<AdapterSupplier>
    lateinit var adapterSupplier: ItemAdapter<AdapterSupplier>

    lateinit var fastAdapter: FastAdapter<AdapterImageCreateProduct>
    lateinit var adapter: ItemAdapter<AdapterImageCreateProduct>

    lateinit var fastAdapterSupplierAddress: FastAdapter<AdapterSupplierAddress>
    lateinit var adapterSupplierAddress: ItemAdapter<AdapterSupplierAddress>

    var slug: String? = null
    var unitSelected: Unit? = null
    var selectSupplier: ResponseSupplier? = null
    var selectSupplierAddress: ResponseStoreAddress? = null

    var callbackGetProduct: Call<ResponseGetProductSchema>? = null
    var callbackReqUpdateProduct: Call<GeneralSchema>? = null
    var callbackGetUnit: Call<UnitSchema>? = null
    var callbackGetSupplier: Call<ResponseGetListSupplierSchema>? = null
    var callbackGetSupplierAddress: Call<ResponseGetSupplierListAddressSchema>? = null
    var callbackUpdateActiveProduct: Call<GeneralSchema>? = null
    var callbackCreateProductLog: Call<GeneralSchema>? = null

    var token: Token? = null
    lateinit var storeUser: Store
    lateinit var loginUser: User

    var paramDeletePhoto: RequestProductPhotoSchema? = null
    var param: RequestProductSchema? = null
    var product: ResponseProduct? = null
    var paramPhotoPrimary: ResponseProductPhoto? = null

    var fromYear: Int = 0
    var fromMonth: Int = 0
    var fromDay: Int = 0
    var dateListener: DatePickerDialog.OnDateSetListener? = null

    var harvestDate: String? = null
    var harvestDateBefore: String? = null
    var isAgent: Boolean = false
    var isPartner: Boolean = false
    var isPartnerAgent: Boolean = false

    var isPriceFocus: Boolean = false
    var isDiscountFocus: Boolean = false
    var isPriceDiscountFocus: Boolean = false

    var isDataUpdated: Boolean = false
    /**
     * Both ids stay at -1 until a value is assigned.
     */
    var commodityId: Int = -1
    var subCommodityId: Int = -1
    var listUnit: java.util.ArrayList<Unit> = arrayListOf()
    /**
     * These request codes must stay distinct so that results from different screens can be told
     * apart.
     */
    var REQUEST_CATEGORY: Int = 11111
    var REQUEST_TRACEABILITY: Int = 11112
    var REQUEST_UCROP_PHOTO: Int = 11113
    var REQUEST_SHIPPING: Int = 11114
    var CHANGE_SHIPPING: Int = 11115
    var videoLink: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before initConfig() runs, because initConfig() and setupView()
        // read its views.
        binding = ActivityUpdateProductNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Every pending request is cancelled before super.onDestroy() so that no callback runs against
     * a destroyed activity. Calls that were never started are still null and are skipped.
     */
    override fun onDestroy() {
        callbackGetUnit?.cancel()
        callbackGetSupplier?.cancel()
        callbackGetSupplierAddress?.cancel()
        callbackReqUpdateProduct?.cancel()
        callbackGetProduct?.cancel()
        callbackCreateProductLog?.cancel()
        callbackUpdateActiveProduct?.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The caller gets RESULT_OK only when isDataUpdated is set. Otherwise the default back
        // handling leaves the result as it was.
        if (isDataUpdated) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        } else {
            super.onBackPressed()
        }

    }

    fun initConfig() {
        youtubeHelper = YoutubeHelper(this@UpdateProductNewActivity, youtubePlayer)
        service = APIHelper(this)
        // Token, store and user are all read from this one Realm session, so it must be opened
        // first.
        realm = getSession()
        token = realm.getTokenObject()
        storeUser = realm.getStoreObject()
        loginUser = realm.getUserObject()
        isAgent = loginUser?.isUserAgent()!!
        isPartnerAgent = loginUser?.isPartnerAgent()!!
        // isPartner is always reset to false here, whatever the user's roles are.
        isPartner = false

        // When no extras are passed, a toast is shown and everything below is skipped, including
        // the adapter setup and setupView().
        var extras = intent!!.extras ?: return showLongToast("terjadi kesalahan")
        slug = extras!!.getString("slug")
        // Items are added to the ItemAdapter, and the list displays them through the FastAdapter
        // that wraps it.
        adapterSupplier = ItemAdapter<AdapterSupplier>()
        fastAdapterSupplier = FastAdapter.with(adapterSupplier)
        binding.formSupplier.rvListSupplier.apply {
            layoutManager =
                LinearLayoutManager(
                    this@UpdateProductNewActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            adapter = fastAdapterSupplier

        }
        binding.btnBack.setOnClickListener {
            finish()
        }
        adapterSupplierAddress = ItemAdapter<AdapterSupplierAddress>()
        fastAdapterSupplierAddress = FastAdapter.with(adapterSupplierAddress)
        binding.formSupplierAddress.rvListSupplierAddress.apply {
            layoutManager =
                LinearLayoutManager(
                    this@UpdateProductNewActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            adapter = fastAdapterSupplierAddress
        }
        setupView()
    }
}
