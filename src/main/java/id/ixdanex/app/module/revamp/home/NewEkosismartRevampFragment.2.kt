package id.ixdanex.app.module.revamp.home

import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterDemandProductGeneral
import id.ixdanex.app.adapter.AdapterMarketplace
import id.ixdanex.app.adapter.AdapterMarketplaceCategoryOther2
import id.ixdanex.app.adapter.AdapterMarketplaceMenu2
import id.ixdanex.app.adapter.AdapterMarketplaceProduct
import id.ixdanex.app.adapter.AdapterMarketplaceShopProduct
import id.ixdanex.app.adapter.AdapterVoucherHome
import id.ixdanex.app.databinding.FragmentNewEkosismartRevampBinding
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
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.UserGuide
import id.ixdanex.app.util.Util
import retrofit2.Call

class NewEkosismartRevampFragment : Fragment(), InitializerUi, AdapterCallbackInterface {
    private var _binding: FragmentNewEkosismartRevampBinding? = null

    private lateinit var activity: NewHomeRevampActivity

    private var callbackGetAddresses: Call<AddressSchema>? = null
    private var callbackGetBanner: Call<BannerSchema>? = null
    private var callbackGetCartCount: Call<GeneralIntegerSchema>? = null
    private var callbackGetCategories: Call<CategorySchema>? = null
    private var callbackGetProducts: Call<ResponseGetListProductSchema>? = null
    private var callbackGetProductsByRegency: Call<ResponseGetListProductQuerySchema>? = null
    private var callbackGetProductsNearby: Call<ResponseGetListProductQuerySchema>? = null
    private var callbackGetRecommendationProducts: Call<ResponseGetListProductQuerySchema>? = null
    private var callbackGetRecommendationStores: Call<RequestRecommendationStoreSchema>? = null
    private var callbackGetRegency: Call<RegencySchema>? = null
    private var callbackGetDemandProduct: Call<ResponseDemandProductSchema>? = null
    private var callbackGetProductShortcuts: Call<ResponseGetProductShortcutSchema>? = null
    private var callbackGetVoucher: Call<ResponseGetListVoucherSchema>? = null
    private var callbackDetailVoucher: Call<ResponseDetailVoucherSchema>? = null
    private var callbackGetStoreAds: Call<StoreAdsSchema>? = null
    private var callbackGetStatusGoogleAds: Call<GeneralSchema>? = null
    private var callbackGetSubscription: Call<SubscriptionResultSchema>? = null

    private var cTimer: CountDownTimer? = null
    private var cTimer2: CountDownTimer? = null

    private lateinit var adapter_voucher: ItemAdapter<AdapterVoucherHome>
    private lateinit var fastAdapterVoucher: FastAdapter<AdapterVoucherHome>
    private lateinit var adapter_store_ads: ItemAdapter<AdapterMarketplaceShopProduct>
    private lateinit var fastAdapterStoreAds: FastAdapter<AdapterMarketplaceShopProduct>
    private lateinit var adapterCategory: ItemAdapter<AdapterMarketplaceCategoryOther2>
    private lateinit var fastAdapterCategory: FastAdapter<AdapterMarketplaceCategoryOther2>
    private lateinit var adapterAll: ItemAdapter<AdapterMarketplace>
    private lateinit var fastAdapterAll: FastAdapter<AdapterMarketplace>
    private lateinit var adapterDemand: ItemAdapter<AdapterDemandProductGeneral>
    private lateinit var fastAdapterDemand: FastAdapter<AdapterDemandProductGeneral>
    private lateinit var adapterForYou: ItemAdapter<AdapterMarketplaceProduct>
    private lateinit var fastAdapterForYou: FastAdapter<AdapterMarketplaceProduct>
    private lateinit var adapterFlashSale: ItemAdapter<AdapterMarketplaceProduct>
    private lateinit var fastAdapterFlashSale: FastAdapter<AdapterMarketplaceProduct>
    private lateinit var adapterMenu: ItemAdapter<AdapterMarketplaceMenu2>
    private lateinit var fastAdapterMenu: FastAdapter<AdapterMarketplaceMenu2>
    private var token: Token? = null
    private var lastlatLng: LatLng? = null
    private var reduceIndex = 0
    private var onlyOnce = false
    private var isMax = false
    private var isCancelRecommendation = false
    private var offset = 0
    private var isFirst = false

    /**
     * Every pending request and both timers are stopped before the binding is released, so no late
     * response or tick reaches a view that no longer exists.
     */
    override fun onDestroyView() {
        /** cancel retrofit */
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
        callbackGetVoucher?.cancel()
        callbackDetailVoucher?.cancel()
        callbackGetStoreAds?.cancel()
        callbackGetStatusGoogleAds?.cancel()


        cTimer2?.cancel()
        cTimer?.cancel()

        super.onDestroyView()
        // Cleared after super.onDestroyView(); the fragment can outlive its view, and later code
        // checks _binding for null before touching the UI.
        _binding = null
    }

    fun scrollToUp() {
        try {
            // Scrolls to the top over 1000 ms; any exception is swallowed so the call does nothing
            // when the scroll fails.
            binding.nestedScrollView.smoothScrollTo(0, 0, 1000)
        } catch (e: Exception) {

        }
    }

    /**
     * The 100 ms delay lets the menu list finish layout before it scrolls to item 3 and the guide
     * for step 3 is shown.
     */
    fun scrollMenu() {
        try {
            // The no-argument Handler posts to the looper of the calling thread.
            Handler().postDelayed({
                binding.revListMenu.scrollToPosition(3)
                setGuide(3)
            }, 100)
        } catch (e: Exception) {

        }
    }

    /**
     * Recommendations are only reloaded here when no location has been recorded; the banner and
     * store list are always reloaded.
     */
    fun resetData() {
        onlyOnce = true
        if (lastlatLng == null) {
            resetRecommendation()
        }
        // Cleared before the reload so new results are not appended after the old ones.
        adapterAll.clear()
        getBanner()
        getRecommendationStore()
    }

    /**
     * Cancels an in-flight request without reloading when isCancelRecommendation is set; otherwise
     * restarts the list from offset 0.
     */
    fun resetRecommendation() {
        if (callbackGetRecommendationProducts != null) {
            // This path only cancels: the list, offset and isMax are left as they were and nothing
            // is fetched.
            if (isCancelRecommendation) {
                callbackGetRecommendationProducts!!.cancel()
                isCancelRecommendation = true
            } else {
                // offset and isMax are reset together so paging starts again from the first page
                // with the end-of-list flag cleared.
                offset = 0
                isMax = false
                adapterForYou.clear()
                // The section stays hidden until getRecommendationProducts() fills it again.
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
        // onResume can run while there is no view; all UI work is skipped then.
        if (_binding != null) {
            // With isFirst set, initConfig() runs in full, including initUI() and setListener();
            // otherwise only the token is read again so a login or logout elsewhere is picked up.
            if (isFirst) initConfig()
            else token = IxdanexApplication.getInstance(activity).token

            // This is a plain null check: the cart count is only requested for a logged-in user.
            if (token?:null != null) {
                getCountCart()
            }
        }


        try {
            Util.setFirebaseNameClasses(activity, "Marketplace Fragment", "NewEkosismartRevampFragment")
        } catch (e: Exception) {

        }
    }

    override fun initConfig() {
        service = Util.getAPIHelper(activity)!!
        token = IxdanexApplication.getInstance(activity).token
        // A stored token without data is treated as logged out
        if (token != null) {
            if (token!!.data == null) {
                IxdanexApplication.getInstance(activity).token = null
                IxdanexApplication.getInstance(activity).loginUser = null
                IxdanexApplication.getInstance(activity).storeUser = null
                token = null
            } else {
                if (token!!.data == "") {
                    IxdanexApplication.getInstance(activity).token = null
                    IxdanexApplication.getInstance(activity).loginUser = null
                    IxdanexApplication.getInstance(activity).storeUser = null
                    token = null
                }
            }
        }
        userGuide = UserGuide(activity as BaseActivity)
        reduceIndex = getReduceIndexUserGuide()

        // Every adapter is created anew on each call, replacing the previous instances.
        adapter_voucher = ItemAdapter()
        fastAdapterVoucher = FastAdapter.with(adapter_voucher)

        adapter_menu_main = ItemAdapter()
        fastAdapterMenuMain = FastAdapter.with(adapter_menu_main)

        adapter_store_ads = ItemAdapter()
        fastAdapterStoreAds = FastAdapter.with(adapter_store_ads)

        adapterCategory = ItemAdapter()
        fastAdapterCategory = FastAdapter.with(adapterCategory)

        adapterAll = ItemAdapter()
        fastAdapterAll = FastAdapter.with(adapterAll)

        adapterDemand = ItemAdapter()
        fastAdapterDemand = FastAdapter.with(adapterDemand)

        adapterForYou = ItemAdapter()
        fastAdapterForYou = FastAdapter.with(adapterForYou)

        adapterFlashSale = ItemAdapter()
        fastAdapterFlashSale = FastAdapter.with(adapterFlashSale)

        adapterMenu = ItemAdapter()
        fastAdapterMenu = FastAdapter.with(adapterMenu)

        // The views and listeners are only set up when isFirst is set.
        if (isFirst) {
            initUI()
            setListener()
        }
    }

    fun layoutDataFound() {
        try {
            binding.layoutData.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            // The data layout and revList are shown exclusively: one becomes visible while the
            // other and the progress bar are hidden.
            binding.revList.visibility = View.GONE
        } catch (e: Exception) {

        }
    }

    fun showBannerOverlay() {
        try {
            // The overlay is only requested when the first pop-up is not pending and the second is
            // flagged.
            if (!activity.isFirstPopUp) {
                if (activity.isSecondPopUp) {
                    // The flag is cleared before the request, so one setting of isSecondPopUp
                    // produces at most one overlay request.
                    activity.isSecondPopUp = false
                    activity.getBannerOverlay(9)
                }
            }
        } catch (e: Exception) {

        }
    }
}
