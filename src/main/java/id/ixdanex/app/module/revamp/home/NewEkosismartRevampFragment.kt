package id.ixdanex.app.module.revamp.home

import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.model.LatLng
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterDemandProductGeneral
import id.ixdanex.app.adapter.AdapterMarketplace
import id.ixdanex.app.adapter.AdapterMarketplaceCategoryOther2
import id.ixdanex.app.adapter.AdapterMarketplaceMenu2
import id.ixdanex.app.adapter.AdapterMarketplaceProduct
import id.ixdanex.app.adapter.AdapterMarketplaceShopProduct
import id.ixdanex.app.adapter.AdapterMenuHomeRevamp
import id.ixdanex.app.adapter.AdapterVoucherHome
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.FragmentNewEkosismartRevampBinding
import id.ixdanex.app.model.AdsHistory.AdsHistory
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.AddressSchema
import id.ixdanex.app.model.schema.BannerSchema
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.GeneralIntegerSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RegencySchema
import id.ixdanex.app.model.schema.ResponseDemandProductSchema
import id.ixdanex.app.model.schema.ResponseDetailVoucherSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetListProductSchema
import id.ixdanex.app.model.schema.ResponseGetListVoucherSchema
import id.ixdanex.app.model.schema.ResponseGetProductShortcutSchema
import id.ixdanex.app.model.schema.adsHistory.StoreAdsSchema
import id.ixdanex.app.model.schema.store.RequestRecommendationStoreSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.revamp.NewHomeRevampFragment
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.UserGuide
import retrofit2.Call

/**
 * This is the home tab screen. It depends on its host activity and parent fragment, so it cannot
 * stand alone.
 */
class NewEkosismartRevampFragment : Fragment(), InitializerUi, AdapterCallbackInterface {

    var isFirst: Boolean = true

    var onlyOnce: Boolean = true
    var cTimer: CountDownTimer? = null
    var reduceIndex = 0

    private var mSettingsClient: SettingsClient? = null

    private lateinit var fragment: NewHomeRevampFragment
    private var mLocationRequest: LocationRequest? = null

    private var mLocationSettingsRequest: LocationSettingsRequest? = null

    private var mLocationCallback: LocationCallback? = null

    var token: Token? = null

    var lastlatLng: LatLng? = null
    lateinit var listenerLoc: LocationListener

    private lateinit var activity: NewHomeRevampActivity

    lateinit var service: APIHelper
    /**
     * This is null until onCreateView inflates the layout. Use the binding property, which asserts
     * non-null.
     */
    private var _binding: FragmentNewEkosismartRevampBinding? = null

    /**
     * Valid only while _binding is set, that is from onCreateView onward. Reading it earlier
     * throws NullPointerException.
     */
    private val binding get() = _binding!!

    private var mFusedLocationClient: FusedLocationProviderClient? = null

    /**
     * The normal interval between location updates is 10 seconds.
     */
    private val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 10000

    /**
     * This is half the normal interval: 10000 / 2 = 5000 ms. Changing the interval above keeps the
     * two values in that ratio.
     */
    private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2

    private lateinit var adapterFlashSale: ItemAdapter<AdapterMarketplaceProduct>
    private lateinit var adapterForYou: ItemAdapter<AdapterMarketplaceProduct>
    private lateinit var adapterAll: ItemAdapter<AdapterMarketplace>
    private lateinit var adapterDemand: ItemAdapter<AdapterDemandProductGeneral>
    private lateinit var adapterCategory: ItemAdapter<AdapterMarketplaceCategoryOther2>
    private lateinit var adapterMenu: ItemAdapter<AdapterMarketplaceMenu2>
    private lateinit var adapter_voucher: ItemAdapter<AdapterVoucherHome>
    private lateinit var adapter_store_ads: ItemAdapter<AdapterMarketplaceShopProduct>

    lateinit var adapter_menu_main: ItemAdapter<AdapterMenuHomeRevamp>


    private lateinit var fastAdapterFlashSale: FastAdapter<AdapterMarketplaceProduct>
    private lateinit var fastAdapterForYou: FastAdapter<AdapterMarketplaceProduct>
    private lateinit var fastAdapterAll: FastAdapter<AdapterMarketplace>
    private lateinit var fastAdapterDemand: FastAdapter<AdapterDemandProductGeneral>
    private lateinit var fastAdapterCategory: FastAdapter<AdapterMarketplaceCategoryOther2>
    private lateinit var fastAdapterMenu: FastAdapter<AdapterMarketplaceMenu2>
    private lateinit var fastAdapterVoucher: FastAdapter<AdapterVoucherHome>
    private lateinit var fastAdapterStoreAds: FastAdapter<AdapterMarketplaceShopProduct>
    lateinit var fastAdapterMenuMain: FastAdapter<AdapterMenuHomeRevamp>

    lateinit var userGuide: UserGuide

    var offset = 0
    var offseCategory = 0
    var countColomn = 0
    var alertPermission: AlertDialog? = null

    var limit = 10

    var regencyId: String? = null

    lateinit var lm: LocationManager

    /**
     * Each request's Call is held in its own field, so one request can be reached without touching
     * the others.
     */
    var callbackGetBanner: Call<BannerSchema>? = null
    var callbackGetProducts: Call<ResponseGetListProductSchema>? = null
    var callbackGetDemandProduct: Call<ResponseDemandProductSchema>? = null
    var callbackGetProductShortcuts: Call<ResponseGetProductShortcutSchema>? = null
    var callbackGetProductsByRegency: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetRecommendationProducts: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetProductsNearby: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetRegency: Call<RegencySchema>? = null
    var callbackGetCartCount: Call<GeneralIntegerSchema>? = null
    var callbackGetAddresses: Call<AddressSchema>? = null
    var callbackGetCategories: Call<CategorySchema>? = null
    var callbackGetVoucher: Call<ResponseGetListVoucherSchema>? = null
    var callbackGetRecommendationStores: Call<RequestRecommendationStoreSchema>? = null
    var callbackDetailVoucher: Call<ResponseDetailVoucherSchema>? = null
    var callbackGetStoreAds: Call<StoreAdsSchema>? = null
    var callbackGetStatusGoogleAds: Call<GeneralSchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    var store_ads: AdsHistory? = null

    var canRefresh = false

    var isBackFancy = false

    var isLoading = false
    var isMax = false
    var isMaxCategory = false

    var cTimer2: CountDownTimer? = null
    var isCancelRecommendation = false

    var isClickable = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        _binding = FragmentNewEkosismartRevampBinding.inflate(inflater, container, false)
        // The layout's root view must be a LinearLayout, because the generated binding types root
        // that way.
        val root: LinearLayout = binding.root

        // The cast requires this fragment to be hosted by NewHomeRevampActivity. Any other host
        // activity throws ClassCastException as soon as the view is created.
        activity = getActivity() as NewHomeRevampActivity
        // The fragment must be added as a child of NewHomeRevampFragment. Added directly to an
        // activity, getParentFragment() returns null and the cast to a non-null type throws.
        fragment = getParentFragment() as NewHomeRevampFragment
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }


    /**
     * newInstance() takes no arguments and puts nothing in a Bundle. All state starts from the
     * field defaults above.
     */
    companion object {
        fun newInstance() = NewEkosismartRevampFragment()
    }
}
