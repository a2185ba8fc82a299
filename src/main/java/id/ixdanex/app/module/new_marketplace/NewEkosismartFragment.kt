package id.ixdanex.app.module.new_marketplace

import android.os.CountDownTimer
import android.os.Bundle
import android.os.Handler
import android.location.LocationListener
import android.location.LocationManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterDemandProductGeneral
import id.ixdanex.app.adapter.AdapterMarketplace
import id.ixdanex.app.adapter.AdapterMarketplaceCategoryOther2
import id.ixdanex.app.adapter.AdapterMarketplaceMenu2
import id.ixdanex.app.adapter.AdapterMarketplaceProduct
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.FragmentNewEkosismartBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.AddressSchema
import id.ixdanex.app.model.schema.BannerSchema
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.GeneralIntegerSchema
import id.ixdanex.app.model.schema.RegencySchema
import id.ixdanex.app.model.schema.ResponseDemandProductSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetListProductSchema
import id.ixdanex.app.model.schema.ResponseGetProductShortcutSchema
import id.ixdanex.app.model.schema.store.RequestRecommendationStoreSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.UserGuide
import id.ixdanex.app.util.Util
import retrofit2.Call

class NewEkosismartFragment : Fragment(), InitializerUi, AdapterCallbackInterface {

    companion object {

        fun newInstance(): NewEkosismartFragment {
            return NewEkosismartFragment()
        }
    }

    private var _binding: FragmentNewEkosismartBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    internal val binding get() = _binding!!
    var isFirst = true
    lateinit var service: APIHelper
    var token: Token? = null
    internal lateinit var activity: NewMarketplaceActivity
    lateinit var lm: LocationManager
    lateinit var listenerLoc: LocationListener
    var alertPermission: AlertDialog? = null
    var callbackGetCartCount: Call<GeneralIntegerSchema>? = null
    var callbackGetBanner: Call<BannerSchema>? = null
    var callbackGetProductsNearby: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetRecommendationProducts: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetProductShortcuts: Call<ResponseGetProductShortcutSchema>? = null
    var callbackGetProducts: Call<ResponseGetListProductSchema>? = null
    var callbackGetCategories: Call<CategorySchema>? = null
    var callbackGetRecommendationStores: Call<RequestRecommendationStoreSchema>? = null
    var callbackGetProductsByRegency: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetRegency: Call<RegencySchema>? = null
    var callbackGetAddresses: Call<AddressSchema>? = null
    var callbackGetDemandProduct: Call<ResponseDemandProductSchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    var regencyId: String? = null
    /**
     * Location updates are requested every 10000 ms, and the fastest interval is half of that,
     * 5000 ms.
     */
    private val UPDATE_INTERVAL_IN_MILLISECONDS = 10000L
    private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mSettingsClient: SettingsClient? = null
    private var mLocationRequest: LocationRequest? = null
    private var mLocationSettingsRequest: LocationSettingsRequest? = null
    private var mLocationCallback: LocationCallback? = null
    var lastlatLng: LatLng? = null
    /**
     * Page size for paged product requests. With limit 10, the third page starts at offset 20.
     */
    var limit = 10
    var offset = 0
    var offseCategory = 0
    var isMax = false
    var isMaxCategory = false
    var isLoading = false
    var onlyOnce = true
    var canRefresh = false
    var cTimer: CountDownTimer? = null
    var cTimer2: CountDownTimer? = null
    lateinit var userGuide: UserGuide
    var reduceIndex = 0
    var isBackFancy = false
    var countColomn = 0
    private var fastAdapterMenu: FastAdapter<AdapterMarketplaceMenu2>? = null
    private var fastAdapterCategory:
            FastAdapter<AdapterMarketplaceCategoryOther2>? = null
    private var fastAdapterAll: FastAdapter<AdapterMarketplace>? = null
    private var fastAdapterFlashSale: FastAdapter<AdapterMarketplaceProduct>? = null
    private var fastAdapterForYou: FastAdapter<AdapterMarketplaceProduct>? = null
    private var fastAdapterDemand: FastAdapter<AdapterDemandProductGeneral>? = null

    private lateinit var adapterMenu: ItemAdapter<AdapterMarketplaceMenu2>
    private lateinit var adapterCategory: ItemAdapter<AdapterMarketplaceCategoryOther2>
    private lateinit var adapterAll: ItemAdapter<AdapterMarketplace>
    private lateinit var adapterFlashSale: ItemAdapter<AdapterMarketplaceProduct>
    private lateinit var adapterForYou: ItemAdapter<AdapterMarketplaceProduct>
    private lateinit var adapterDemand: ItemAdapter<AdapterDemandProductGeneral>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNewEkosismartBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // The cast throws a ClassCastException if this fragment is hosted by any activity other
        // than NewMarketplaceActivity.
        activity = getActivity() as NewMarketplaceActivity
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Every pending call and timer is cancelled before _binding is cleared, so no late response or
     * tick reaches a view that no longer exists.
     */
    override fun onDestroyView() {
        callbackGetCartCount?.cancel()
        callbackGetBanner?.cancel()
        callbackGetProductsNearby?.cancel()
        callbackGetRecommendationProducts?.cancel()
        callbackGetProductShortcuts?.cancel()
        callbackGetProducts?.cancel()
        callbackGetCategories?.cancel()
        callbackGetRecommendationStores?.cancel()
        callbackGetRegency?.cancel()
        callbackGetDemandProduct?.cancel()
        callbackGetProductsByRegency?.cancel()
        callbackGetAddresses?.cancel()
        callbackGetSubscription?.cancel()
        cTimer2?.cancel()
        cTimer?.cancel()
        super.onDestroyView()
        // Cleared after super.onDestroyView() so the destroyed view hierarchy is not held by the
        // fragment.
        _binding = null
    }

    /**
     * Swallows the exception thrown when the view is already gone. The scroll back to the top
     * animates over 1000 ms.
     */
    fun scrollToUp() {
        try {
            binding.nestedScrollView.smoothScrollTo(0, 0, 1000)
        } catch (e: Exception) {
        }
    }

    fun scrollMenu() {
        try {
            // Handler() binds to the calling thread's looper, so the scroll runs 100 ms later on
            // that thread.
            Handler().postDelayed(Runnable {
                binding.revListMenu.scrollToPosition(3)
                setGuide(3)
            }, 100)
        } catch (e: Exception) {
        }
    }

    /**
     * Recommendations are reset here only when no location is known yet.
     */
    fun resetData() {
        onlyOnce = true
        if (lastlatLng == null) {
            resetRecommendation()
        }
        // Cleared before the banner and store requests so reloaded items are not appended to stale
        // ones. This throws if adapterAll has not been assigned yet.
        adapterAll.clear()
        getBanner()
        getRecommendationStore()
    }


    var isCancelRecommendation = false
    /**
     * While isCancelRecommendation is set, this only cancels the pending call and loads nothing.
     * Otherwise paging restarts at offset 0, and the list is cleared and hidden before the first
     * page is requested.
     */
    fun resetRecommendation() {
        if (callbackGetRecommendationProducts != null) {

            if (isCancelRecommendation) {
                callbackGetRecommendationProducts?.cancel()
                isCancelRecommendation = true

            } else {
                // Clearing isMax here lets paging continue after an earlier load reached the last
                // page.
                offset = 0
                isMax = false
                adapterForYou.clear()
                binding.layoutForYou.visibility = View.GONE
                Log.d("OkRecommendation", "resetRecommendation not null")
                getRecommendationProducts()
            }
        } else {
            offset = 0
            isMax = false
            adapterForYou.clear()
            binding.layoutForYou.visibility = View.GONE
            Log.d("OkRecommendation", "resetRecommendation null")
            getRecommendationProducts()

        }
    }

    override fun onResume() {
        super.onResume()
        Log.e("OnResume", " => Marketplace")


        // With no view, initialisation is skipped for this resume. Otherwise the first resume runs
        // initConfig, and later resumes only re-read the token.
        if (_binding != null) {
            if (isFirst) {
                initConfig()
            } else {
                token = IxdanexApplication.getInstance(activity).token
            }
        }

        // An analytics failure is swallowed so it cannot interrupt resuming the screen.
        try {
            Util.setFirebaseNameClasses(
                activity,
                "Marketplace Fragment",
                "NewEkosismartFragment"
            )
        } catch (e: Exception) {
        }

    }

}
