/*
 * Builds one tab of the revamped home screen as a marketplace page: a banner carousel, two fixed
 * menus, vouchers, top categories, a store-ads block, paged product recommendations and a list of
 * product sections. Each section is filled by its own Retrofit call into an ItemAdapter wrapped by
 * a FastAdapter. The first load runs from onResume through initConfig and initUI, then chains: the
 * category response starts store ads, recommendations and recommended stores, and the stores
 * response starts the shortcut sections, whose call clears isFirst. When location is allowed, a
 * nearby-products section is added and recommendations switch to coordinates. Every call is kept
 * in a field so onDestroyView can cancel it before the binding is released.
 */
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
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsStatusCodes
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.HomepageBoarding.BoardingResult
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.module.home.demand.DetailDemandProductActivity
import id.ixdanex.app.module.home.food_price.NewFoodPriceActivity
import id.ixdanex.app.module.marketplace.CategoryActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.module.marketplace.MarketplaceProductActivity
import id.ixdanex.app.module.marketplace.MarketplaceProductByActivity
import id.ixdanex.app.module.marketplace.MarketplaceProductGrosirActivity
import id.ixdanex.app.module.marketplace.MarketplaceSearchActivity
import id.ixdanex.app.module.marketplace.transaction.CartActivity
import id.ixdanex.app.module.profile.product.WishlistActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.module.profile.transaction.TransactionUserActivity
import id.ixdanex.app.module.profile.voucher.DetailVoucherActivity
import id.ixdanex.app.module.profile.voucher.VoucherActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.IntervalBannerPreference
import id.ixdanex.app.util.shared.PermissionPreference
import id.ixdanex.app.util.shared.UserGuidePreference
import java.io.Serializable
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements InitializerUi (initConfig, initUI, setListener) and AdapterCallbackInterface. It must
 * be hosted by a NewHomeRevampActivity inside a NewHomeRevampFragment parent, because onCreateView
 * casts both and most later steps read activity members (LOGIN_CODE, isLoggedIn,
 * showCustomSnackbar, dialog) and parent fields (storeUser, boarding list, subscription flags)
 * through them.
 */
class NewEkosismartRevampFragment : Fragment(), InitializerUi, AdapterCallbackInterface {

    /**
     * Stays true until getShortcut runs for the first time. While it is true, each onResume runs
     * initConfig again, rebuilding adapters, UI and listeners, and a successful getCategory starts
     * the follow-up loads (store ads, recommendations, recommended stores).
     */
    var isFirst: Boolean = true

    /**
     * Guards setOffPermissionLocation so the no-location path calls getShortcut at most once per
     * load. resetData sets it back to true; getProductsNearby and getProductsByRegency clear it,
     * so once a location path has started, a later refusal does not add the shortcut sections a
     * second time.
     */
    var onlyOnce: Boolean = true
    var cTimer: CountDownTimer? = null
    /**
     * Number of menu guide steps already turned off, computed once in initConfig. The guide button
     * handlers subtract it from the step index to find the matching entry in userGuide's list of
     * shown guides.
     */
    var reduceIndex = 0

    private var mSettingsClient: SettingsClient? = null

    private lateinit var fragment: NewHomeRevampFragment
    private lateinit var mLocationRequest: LocationRequest

    private var mLocationSettingsRequest: LocationSettingsRequest? = null

    private var mLocationCallback: LocationCallback? = null

    var token: Token? = null

    /**
     * Last known device position, null until a location fix arrives. When set, resetData leaves
     * the recommendation list alone, getRecommendationProducts sends the coordinates, and
     * getRegencyByCurrentLocation goes straight to getProductsNearby instead of requesting a new
     * fix.
     */
    var lastlatLng: LatLng? = null
    lateinit var listenerLoc: LocationListener

    lateinit var activity: NewHomeRevampActivity

    lateinit var service: APIHelper
    private var _binding: FragmentNewEkosismartRevampBinding? = null

    /**
     * Non-null view binding for use between onCreateView and onDestroyView. After onDestroyView
     * sets _binding to null this getter throws NullPointerException, which is why network
     * callbacks that can arrive late wrap their view work in try blocks.
     */
    val binding get() = _binding!!

    private var mFusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Interval for fused location updates, 10000 ms; the fastest interval below is half of it,
     * 5000 ms. Both are applied to mLocationRequest in getRegencyByCurrentLocation.
     */
    private val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 10000

    private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2

    /**
     * Each section has an ItemAdapter that holds its items and a FastAdapter that is set on the
     * RecyclerView; all are created in initConfig, attached in initUI and given click handlers in
     * setListener, so they are only usable after initConfig has run.
     */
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
    /*
 */
    private lateinit var fastAdapterStoreAds: FastAdapter<AdapterMarketplaceShopProduct>
    lateinit var fastAdapterMenuMain: FastAdapter<AdapterMenuHomeRevamp>

    lateinit var userGuide: UserGuide

    /**
     * Paging cursor for the recommendation list: advanced by the number of products each page
     * returns and reset to 0, together with isMax, whenever resetRecommendation restarts the list.
     */
    var offset = 0
    /**
     * Offset sent with the production category request. It moves in steps of 4 on each refresh tap
     * and goes back to 0 after a page shorter than 4 has set isMaxCategory.
     */
    var offseCategory = 0
    var countColomn = 0
    var alertPermission: AlertDialog? = null

    /**
     * Page size for recommendations; a page that returns fewer products than this sets isMax,
     * marking the end of the list.
     */
    var limit = 10

    var regencyId: String? = null

    lateinit var lm: LocationManager

    /**
     * Each pending Retrofit call is stored so onDestroyView can cancel it. A new request
     * overwrites its field, so only the latest call of each kind is cancelled there.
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
    /**
     * Ad store last returned by getStoreAds. The visit-store button and the store product clicks
     * read it, and the companion's onStoreAdsClick only acts once it holds a store.
     */
    var store_ads: AdsHistory? = null

    /**
     * False while a category request is in flight and until it succeeds. The refresh tap only
     * pages categories when it is true, so repeated taps cannot start overlapping requests.
     */
    var canRefresh = false

    /**
     * While true, setGuide does nothing, so no guide step is shown or chained.
     */
    var isBackFancy = false

    var isLoading = false
    var isMax = false
    var isMaxCategory = false

    var cTimer2: CountDownTimer? = null
    /**
     * Cleared by each getRecommendationProducts call; when it is true at failure time, that
     * failure is swallowed once and the flag cleared, instead of showing the retry dialog.
     */
    var isCancelRecommendation = false

    var isClickable = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated without attaching to the container; the returned root is added by the fragment
        // framework.
        _binding = FragmentNewEkosismartRevampBinding.inflate(inflater, container, false)
        val root: LinearLayout = binding.root

        // Both casts throw ClassCastException if the fragment is placed anywhere else. Later
        // methods rely on activity members such as LOGIN_CODE, dialog and showCustomSnackbar, and
        // on parent fields such as storeUser and homePageBoardingList.
        activity = getActivity() as NewHomeRevampActivity
        fragment = getParentFragment() as NewHomeRevampFragment
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }


    companion object {
        fun newInstance() = NewEkosismartRevampFragment()

        // Shows the boarding banner of this screen, or loads the boarding list again
        // while it is still being requested.
        private fun applyOnBoarding(fragment: NewEkosismartRevampFragment) {

            try {
                // While the parent is still requesting the boarding list no panel can be chosen
                // yet, so the menu guide sequence is started instead through loadOnBoarding.
                if (fragment.fragment.isRequestHomeBoarding) {
                    fragment.loadOnBoarding()
                } else {
                    // look for the first boarding entry of type 5
                    var result: BoardingResult? = null
                    var shouldHide = true
                    for (data in fragment.fragment.homePageBoardingList) {

                        if (data.type == 5) {
                            result = data
                            // An entry counts as handled once the user has any user_boardings
                            // record, so a non-empty list keeps the panel hidden. With no entry of
                            // the wanted type, result stays null and shouldHide stays true, so the
                            // else branch hides the panel.
                            shouldHide =
                                data.user_boardings != null && data.user_boardings!!.size > 0

                            break
                        }
                    }


                    val finalResult = result
                    if (finalResult != null && !shouldHide) {
                        fragment.binding.layoutInfoMenu.setVisibility(View.VISIBLE)
                        val title = finalResult.title
                        val desc = finalResult.description
                        val act = finalResult.action
                        fragment.binding.titleMenu.text = title
                        fragment.binding.descMenu.text = desc
                        fragment.binding.textBtnInfoMenu.text = act
                        // parseColor throws on a malformed color string and the !! throws on a
                        // null bg_color or action_color; either ends in the empty catch at the
                        // bottom, leaving the panel in whatever state it had before.
                        fragment.binding.layoutInfoMenu.setBackgroundTintList(
                            ColorStateList.valueOf(Color.parseColor(finalResult.bg_color!!))
                        )
                        fragment.binding.textBtnInfoMenu.setBackgroundTintList(
                            ColorStateList.valueOf(Color.parseColor(finalResult.action_color!!))
                        )

                        if (finalResult.image != null) {
                            var isStatic = false

                            if (!Util.isTextEmpty(finalResult.image)) {
                                // Only image paths containing "static" are loaded from the storage
                                // server. Any other non-null path, including an empty one, falls
                                // back to the bundled template drawable.
                                isStatic = finalResult.image?.contains("static")!!
                            }

                            var timestamp = ""
                            // updated_at is passed as the last argument of the image load, the
                            // same slot that gets "" when there is no image, so an entry with a
                            // new update time is loaded with a different value there.
                            if (finalResult.updated_at != null) {
                                timestamp = finalResult.updated_at!!
                            }

                            if (isStatic) {
                                val path =
                                    Constants.getStorageServer(true) + finalResult.image
                                Util.loadImage(
                                    fragment.activity,
                                    path,
                                    fragment.binding.imageInfoMenu,
                                    2,
                                    timestamp
                                )
                            } else {
                                Util.loadImage(
                                    fragment.activity,
                                    R.drawable.template_homepage_boarding,
                                    fragment.binding.imageInfoMenu,
                                    2,
                                    timestamp
                                )
                            }
                        } else {
                            Util.loadImage(
                                fragment.activity,
                                R.drawable.template_homepage_boarding,
                                fragment.binding.imageInfoMenu,
                                2,
                                ""
                            )
                        }

                        // Tapping the action hands the chosen entry to the parent's
                        // saveBoardingHomepage; the panel is not hidden here.
                        fragment.binding.btnInfoMenu.setOnClickListener { view ->
                            fragment.fragment.saveBoardingHomepage(
                                finalResult
                            )
                        }


                    } else {
                        fragment.binding.layoutInfoMenu.setVisibility(View.GONE)
                    }
                }
            } catch (s: Exception) {
            }
        }

        /**
         * Guests (null token) start the same list through startActivityForResult with the
         * activity's LOGIN_CODE, so its result comes back to the activity under that request code;
         * signed-in users start it directly. The v argument is not read.
         */
        fun onFlashSaleClick(f: NewEkosismartRevampFragment, v: View) {
            val product = Intent(f.activity as Context, MarketplaceProductByActivity::class.java)
            product.putExtra("title", "Flash Sale")
            product.putExtra("type", "flash")
            if (f.token != null) {
                f.activity.startActivity(product)
            } else {
                f.activity.startActivityForResult(product, f.activity.LOGIN_CODE)
            }
        }

        /**
         * Same guest and signed-in split as onFlashSaleClick, with the "recommendation" type and
         * its own title.
         */
        fun onRecommendationClick(f: NewEkosismartRevampFragment, v: View) {
            val product =
                Intent(f.activity as Context, MarketplaceProductByActivity::class.java)
            product.putExtra("title", "Rekomendasi Untuk kamu")
            product.putExtra("type", "recommendation")
            if (f.token != null) {
                f.activity.startActivity(product)
            } else {
                f.activity.startActivityForResult(product, f.activity.LOGIN_CODE)
            }
        }

        /**
         * Cycles category pages: each tap adds 4 to offseCategory until a page returns fewer than
         * 4, then the next tap restarts at 0. Example: offsets 0, 4, 8; if offset 8 returns 2
         * categories isMaxCategory is set, and the following tap requests offset 0 again. A tap
         * while a request is still running only shows a snackbar asking the user to wait.
         */
        fun onRefreshCategoryClick(f: NewEkosismartRevampFragment, v: View) {
            if (f.canRefresh) {
                if (f.isMaxCategory) {
                    f.offseCategory = 0
                    f.isMaxCategory = false
                } else {
                    f.offseCategory += 4
                }
                f.getCategory()
            } else {
                f.activity.showCustomSnackbar(
                    f.activity as Context,
                    f.binding.root as View,
                    "Mohon Tunggu", true, 10
                )
            }
        }

        /**
         * Checks activity.isLoggedIn rather than token; a guest is sent to login through
         * Util.goToLogin with LOGIN_CODE.
         */
        fun onVoucherClick(f: NewEkosismartRevampFragment, v: View) {
            if (f.activity.isLoggedIn) {
                f.startActivity(
                    Intent(
                        f.activity as Context, VoucherActivity::class.java
                    )
                )
            } else {
                Util.goToLogin(
                    f.activity, f.activity.LOGIN_CODE
                )
            }
        }

        /**
         * Does nothing until getStoreAds has stored an ad that has a store. Then the store screen
         * opens by slug, with the ad id and an isFromHome flag as extras.
         */
        fun onStoreAdsClick(f: NewEkosismartRevampFragment, v: View) {
            val s = f.store_ads
            if (s != null && s.store != null) {
                val st = f.store_ads!!.store
                val intent =
                    Intent(f.activity as Context, DetailStoreNewActivity::class.java)
                intent.putExtra("slug", st?.slug)
                intent.putExtra("store_ads_id", f.store_ads?.id as Serializable?)
                intent.putExtra("isFromHome", true)
                f.startActivity(intent)
            }
        }
    }

    /**
     * Every stored call is cancelled first. Retrofit reports a cancelled call to onFailure, which
     * is why several failure handlers check call.isCanceled before showing anything.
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


        // Timers and location listeners are stopped so none of them fires after the view is gone.
        cTimer2?.cancel()
        cTimer?.cancel()
        stopLocationUpdates()
        // lm and listenerLoc are lateinit and only set by createLocationRequest; reading them
        // before that throws, so the GPS fallback is stopped only if it was started.
        if (::lm.isInitialized && ::listenerLoc.isInitialized) stopLocationRequest()

        super.onDestroyView()
        // The binding is released after super so the view hierarchy is not held by the fragment;
        // later binding reads throw and are caught by the surrounding try blocks.
        _binding = null
    }

    /**
     * Scrolls the page back to the top over 1000 ms; the catch covers calls that arrive after the
     * view has been destroyed.
     */
    fun scrollToUp() {
        try {
            binding.nestedScrollView.smoothScrollTo(0, 0, 1000)
        } catch (e: Exception) {

        }
    }

    /**
     * Used by the menu guide once step 2 is passed: after 100 ms the menu list jumps to position 3
     * and the guide resumes at index 3. The delay gives the list time to lay out that item, so
     * findViewByPosition in setGuide can find it.
     */
    fun scrollMenu() {
        try {
            Handler().postDelayed({
                binding.revListMenu.scrollToPosition(3)
                setGuide(3)
            }, 100)
        } catch (e: Exception) {

        }
    }

    /** Loads the tab's sections again, as when it first opens (the refresh button). */
    fun getData() {
        resetData()
        getVoucher()
        getCategory()
        getStatusGoogleAds()
    }

    /** The signed-in user's store as the session holds it now, with its ads. */
    fun getStoreUserDetail() {
        fragment.storeUser = IxdanexApplication.getInstance(activity).storeUser
        getStoreAds()
    }

    fun getCart() {
        getCountCart()
    }

    /**
     * Reloads the sections that can change between refreshes. With no known location the
     * recommendation list restarts from offset 0; with a location it is kept. adapterAll is
     * cleared before getRecommendationStore, whose response calls getShortcut, so the section list
     * is rebuilt from empty. onlyOnce is re-armed so the no-location path may run again.
     */
    fun resetData() {
        onlyOnce = true
        if (lastlatLng == null) {
            resetRecommendation()
        }
        adapterAll.clear()
        getBanner()
        getRecommendationStore()
    }

    /**
     * When no recommendation request has been made yet, or one exists and isCancelRecommendation
     * is false, the list is cleared, hidden and reloaded from offset 0. A pending request is
     * cancelled first, so a late page of the old list is not appended to the new one.
     */
    fun resetRecommendation() {
        if (callbackGetRecommendationProducts != null) {
            if (isCancelRecommendation) {
                callbackGetRecommendationProducts!!.cancel()
                isCancelRecommendation = true
            } else {
                callbackGetRecommendationProducts!!.cancel()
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

    /**
     * The binding check skips all work when resumed without a view. On the first pass initConfig
     * builds everything; later resumes only re-read the token from the application, so a login or
     * logout made elsewhere is picked up, and signed-in users get a fresh cart count.
     */
    override fun onResume() {
        super.onResume()

        Log.e("OnResume", " => Marketplace")
        if (_binding != null) {
            if (isFirst) initConfig()
            else token = IxdanexApplication.getInstance(activity).token

            if (token?:null != null) {
                getCountCart()
            }
        }


        try {
            Util.setFirebaseNameClasses(activity, "Marketplace Fragment", "NewEkosismartRevampFragment")
        } catch (e: Exception) {

        }
    }

    /**
     * Must run before anything reads service, token, userGuide or any adapter, since those are
     * lateinit or set only here. All adapters are recreated on each call, so it replaces every
     * list's contents.
     */
    override fun initConfig() {
        service = Util.getAPIHelper(activity)!!
        token = IxdanexApplication.getInstance(activity).token
        // A stored token without data is treated as logged out
        if (token != null) {
            if (token!!.data == null) {
                // loginUser and storeUser on the application instance are cleared together with
                // the token, so the whole session is dropped, not only the token.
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
        // Counted before the guide starts, so the offsets used by its button handlers match the
        // steps already turned off.
        reduceIndex = getReduceIndexUserGuide()

        // Each ItemAdapter is wrapped by its own FastAdapter here; initUI attaches the
        // FastAdapters to the lists and setListener sets their click handlers, so both must come
        // after this block.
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

        // initUI and setListener run only on the first pass; when reached from onResume, which
        // calls initConfig only while isFirst is true, this condition holds.
        if (isFirst) {
            initUI()
            setListener()
        }
    }

    /**
     * Called once the first category page arrives: swaps the progress bar for the content and
     * keeps revList hidden until getShortcut adds a section.
     */
    fun layoutDataFound() {
        try {
            binding.layoutData.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.revList.visibility = View.GONE
        } catch (e: Exception) {

        }
    }

    /**
     * Asks the activity for its overlay banner only when the first pop-up is done and the second
     * is pending; isSecondPopUp is cleared before the request so the overlay is asked for only
     * once.
     */
    fun showBannerOverlay() {
        try {
            if (!activity.isFirstPopUp) {
                if (activity.isSecondPopUp) {
                    activity.isSecondPopUp = false
                    activity.getBannerOverlay(9)
                }
            }
        } catch (e: Exception) {

        }
    }

    // Counts the menu guides (statuses 5..9) that are no longer pending
    fun getReduceIndexUserGuide(): Int {
        var count = 0
        // Example: if statuses 5 and 6 are false and 7, 8 and 9 are true, the result is 2.
        for (index in 5..9) {
            if (!UserGuidePreference(activity).getGuideStatus(index)) {
                count++
            }
        }
        return count
    }

    /**
     * Walks the menu guide one index at a time. Nothing shows unless status 9 is still true and
     * isBackFancy is false. Index 0 only advances to 1 when status 5 is false. For index n from 1,
     * status 5+n decides: true highlights menu item n-1 with 20 dp corners; false skips ahead,
     * through scrollMenu at n = 2 and to n+1 otherwise, while n is below 4.
     */
    fun setGuide(index: Int) {
        try {
            if (!isBackFancy) {
                var radius = 0
                if (index > 0) {
                    radius = Util.convertDpToPx(20, activity)
                }

                if (UserGuidePreference(activity).getGuideStatus(9)) {

                    if (index == 0) {
                        if (!UserGuidePreference(activity).getGuideStatus(5)) {
                            setGuide(index + 1)
                        }
                    } else {

                        // Posting to the list waits for its next layout pass so findViewByPosition
                        // can return the item view; if that item is not laid out, no guide is
                        // shown for this index and the chain stops.
                        binding.revListMenu.post {
                            val guideStatus = UserGuidePreference(activity).getGuideStatus(5 + index)
                            Log.d("OkGuide", "location(5+$index)")
                            try {
                                if (guideStatus) {
                                    Log.d("OkGuide", "show(${index - 1})")
                                    val layoutManager = binding.revListMenu.layoutManager
                                    if (layoutManager?.findViewByPosition(index - 1) != null) {
                                        val v = layoutManager.findViewByPosition(index - 1)
                                            ?.findViewById<LinearLayout>(R.id.layout) as LinearLayout
                                        val title = layoutManager.findViewByPosition(index - 1)?.findViewById<TextView>(R.id.title) as TextView

                                        // The listener fills the guide's text and buttons once
                                        // FancyShowCaseView inflates it; userGuide gets the target
                                        // layout, the step index, that listener and the corner
                                        // radius.
                                        val retunGuide =
                                            setGuideCustomListener(v, index)
                                        Log.d("OkGuide", "title:${title.text}")
                                        Log.d("OkGuide", "setCustomArrayListGuide($index)")
                                        userGuide.setCustomArrayListGuide(
                                            v,
                                            index,
                                            retunGuide,
                                            radius
                                        )
                                    }
                                } else if (index < 4) {
                                    if (index == 2) {
                                        scrollMenu()
                                    } else {
                                        setGuide(index + 1)
                                    }
                                }
                            } catch (e: Exception) {

                            }
                        }

                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Builds the content listener for guide step index: it places the text box at the target's
     * vertical position, sets the step's message from getGuideMessageMenu and wires the skip and
     * understand buttons.
     */
    fun setGuideCustomListener(
        selectView: View,
        index: Int
    ): OnViewInflateListener {
        return object : OnViewInflateListener {
            override fun onViewInflated(mView: View) {

                val layoutGuide = mView.findViewById<View>(R.id.layoutGuide) as LinearLayout

                val lp = layoutGuide.layoutParams as ViewGroup.MarginLayoutParams

                // topMargin comes from userGuide.setYViewGuide for the highlighted item, so the
                // text box lines up with it.
                lp.topMargin = userGuide.setYViewGuide(selectView)


                val mButtonLater = mView.findViewById<View>(R.id.buttonSkip) as TextView
                val mButtonUnderstand = mView.findViewById<View>(R.id.buttonUnderstand) as LinearLayout
                val mTextDesc = mView.findViewById<View>(R.id.textDesc) as TextView

                mTextDesc.text = getGuideMessageMenu(index)

                // Skip closes the current step and turns off statuses 5 to 9; because setGuide
                // needs status 9 to be true, no later call shows a guide. If the list lookup
                // fails, hideCurrent closes whatever guide is showing instead.
                mButtonLater.setOnClickListener {
                    try {
                        (userGuide.getArrayListGuide()!![index - reduceIndex] as FancyShowCaseView).removeView()
                    } catch (e: Exception) {
                        FancyShowCaseView.hideCurrent(activity)
                    }
                    UserGuidePreference(activity).updateGuideStatus(5, false)
                    UserGuidePreference(activity).updateGuideStatus(6, false)
                    UserGuidePreference(activity).updateGuideStatus(7, false)
                    UserGuidePreference(activity).updateGuideStatus(8, false)
                    UserGuidePreference(activity).updateGuideStatus(9, false)

                }

                // Understand closes this step, turns off status index+5 and moves on the same way
                // setGuide does. The list is read at index - reduceIndex; for example index 3 with
                // reduceIndex 2 reads element 1. Any error falls back to closing the current guide
                // and turning off all five statuses.
                mButtonUnderstand.setOnClickListener {
                    Log.d("OkGuideIndex", "index:$index")
                    try {
                        Log.d("OkGuideIndex", "index:${index}-${reduceIndex}")
                        Log.d("OkGuideIndexReduce", "index:${index - reduceIndex}")
                        (userGuide.getArrayListGuide()!![index - reduceIndex] as FancyShowCaseView).removeView()
                        UserGuidePreference(activity).updateGuideStatus(index + 5, false)

                        if (index < 4) {
                            if (index == 2) {
                                Log.d("OkGuide", "scrollMenu")
                                scrollMenu()
                            } else {
                                Log.d("OkGuide", "setGuide(index + 1)")
                                Log.d("OkGuideIndex", "setGuide:${index + 1}")
                                setGuide(index + 1)
                            }

                        } else if (index == 4) {
                            Log.d("OkGuide", "index == 4")

                        }

                    } catch (e: Exception) {

                        FancyShowCaseView.hideCurrent(activity)
                        UserGuidePreference(activity).updateGuideStatus(5, false)
                        UserGuidePreference(activity).updateGuideStatus(6, false)
                        UserGuidePreference(activity).updateGuideStatus(7, false)
                        UserGuidePreference(activity).updateGuideStatus(8, false)
                        UserGuidePreference(activity).updateGuideStatus(9, false)
                    }
                }
            }
        }
    }

    /**
     * Attaches each list to its FastAdapter with its own layout: horizontal rows, a 4-column grid
     * for the main menu, a 2-column grid for categories and a 2-column staggered grid for
     * recommendations. Nested scrolling is off so the outer NestedScrollView scrolls the whole
     * page. Then the static menus are filled and the first four network loads start.
     */
    override fun initUI() {

        binding.revListMenu.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.revListMenu.adapter = fastAdapterMenu
        binding.revListMenu.isNestedScrollingEnabled = false

        binding.revListMenuMain.layoutManager = GridLayoutManager(activity, 4)
        binding.revListMenuMain.adapter = fastAdapterMenuMain
        binding.revListMenuMain.isNestedScrollingEnabled = false

        binding.revListVoucher.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.revListVoucher.adapter = fastAdapterVoucher
        binding.revListVoucher.isNestedScrollingEnabled = false

        binding.revList.layoutManager = LinearLayoutManager(activity)
        binding.revList.adapter = fastAdapterAll
        binding.revList.isNestedScrollingEnabled = false

        binding.revListDemand.layoutManager = LinearLayoutManager(activity)
        binding.revListDemand.adapter = fastAdapterDemand
        binding.revListDemand.isNestedScrollingEnabled = false

        binding.revListFlashSale.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.revListFlashSale.adapter = fastAdapterFlashSale
        binding.revListFlashSale.isNestedScrollingEnabled = false

        binding.revListCategory.layoutManager = GridLayoutManager(activity, 2)
        binding.revListCategory.adapter = fastAdapterCategory
        binding.revListCategory.isNestedScrollingEnabled = false

        binding.revListForYou.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.revListForYou.adapter = fastAdapterForYou
        binding.revListForYou.isNestedScrollingEnabled = false

        loadDataMenuMain()
        loadMenu()
        getBanner()
        getVoucher()
        getCategory()
        getStatusGoogleAds()
    }

    /**
     * Starts the guide at index 0 after one second, giving the menu lists time to be laid out.
     */
    fun loadOnBoarding() {

        Handler().postDelayed({
            setGuide(0)
        }, 1000)
    }

    /**
     * isHttp is true when data, or its android link, is missing or the link has no "http". In that
     * case MarketplaceProductActivity opens with storeTypeId 3 (for result with LOGIN_CODE if
     * there is no token); otherwise the link goes to the activity's checkTypeDeeplinkExecute. The
     * info panel is hidden after either path.
     */
    fun setOnClickInfoMenu(data: BoardingResult?) {
        val isHttp = !(data != null && data.android != null
                && data.android!!.contains("http"))

        if (!isHttp) {
            activity.checkTypeDeeplinkExecute(data!!.android!!, false)
        } else {
            val intent = Intent(
                activity,
                MarketplaceProductActivity::class.java
            )
            intent.putExtra("storeTypeId", 3)
            if (token != null) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(
                    intent,
                    activity.LOGIN_CODE
                )
            }
        }

        binding.layoutInfoMenu.setVisibility(View.GONE)
    }

    /**
     * Adds the four fixed main-menu entries in the order search, cart, wishlist, transaction.
     * getCountCart updates position 1, so the cart entry must stay second. divide 4F matches the 4
     * spans of revListMenuMain; the click handler in setListener switches on these string ids.
     */
    fun loadDataMenuMain() {
        adapter_menu_main.add(
            AdapterMenuHomeRevamp(
                activity
            ).apply {
                id = "search"
                title = "Pencarian"
                icon = R.drawable.ic_search_new
                width = activity.width_display
                dpi_width = activity.dpi_width
                divide = 4F
                withoutLine = true
            })

        adapter_menu_main.add(
            AdapterMenuHomeRevamp(
                activity
            ).apply {
                id = "cart"
                title = "Keranjang"
                icon = R.drawable.ic_cart_new
                width = activity.width_display
                dpi_width = activity.dpi_width
                divide = 4F
                withoutLine = true
            })


        adapter_menu_main.add(
            AdapterMenuHomeRevamp(
                activity
            ).apply {
                id = "wishlist"
                title = "Wishlist"
                icon = R.drawable.ic_wishlist_new
                width = activity.width_display
                dpi_width = activity.dpi_width
                divide = 4F
                withoutLine = true
            })


        adapter_menu_main.add(
            AdapterMenuHomeRevamp(
                activity
            ).apply {
                id = "transaction"
                title = "Pesanan"
                icon = R.drawable.ic_order_new
                width = activity.width_display
                dpi_width = activity.dpi_width
                divide = 4F
                withoutLine = true
            })

        // The guide is scheduled here, once the main menu has its items.
        loadOnBoarding()
    }

    /**
     * Builds the horizontal menu with ids 1 to 4. The fastAdapterMenu click handler branches on
     * these ids, and setGuide's index n highlights the item at position n-1 of this list, so the
     * order matters to both.
     */
    fun loadMenu() {
        for (i in 1..4) {
            val fastItem = AdapterMarketplaceMenu2(
                activity
            ).apply {
                id = i
            }

            when (i) {
                1 -> {
                    fastItem.name = "Kategori"
                    fastItem.src = R.drawable.ic_marketplace_kategori
                    // Only the first item gets isFirst set.
                    fastItem.isFirst = true
                }

                2 -> {
                    fastItem.name = "Dikelola Ixdanex"
                    fastItem.src = R.drawable.ic_dikelola_ixdanex
                }

                3 -> {
                    fastItem.name = "Grosir"
                    fastItem.src = R.drawable.ic_marketplace_grosir
                }

                4 -> {
                    fastItem.name = "Promosi"
                    fastItem.src = R.drawable.ic_marketplace_voucher
                }
            }

            adapterMenu.add(fastItem)
        }
    }

    fun hideLayoutUpgradePackageSubscription() {
        try {
            binding.layoutUpgradePackageSubscription.setVisibility(View.GONE)
        } catch (e: Exception) {
        }
    }

    /**
     * Shown only when the parent has a store user. The background image is sized inside post so
     * the layout's measured width and height are known; before layout they would be 0. The current
     * time is passed as the image load's signature argument, so it differs on each call.
     */
    fun loadUpgradePackageSubcription() {
        try {
            if (fragment.storeUser != null) {
                binding.layoutUpgradePackageSubscription.visibility = View.VISIBLE
                binding.layoutUpgradePackageSubscription.post {
                    try {
                        val width = binding.layoutUpgradePackageSubscription.width
                        val height = binding.layoutUpgradePackageSubscription.height

                        val params = binding.backgroundUpgradePackage.layoutParams
                        params.width = width
                        params.height = height

                        Util.loadChooseRoundedImageWithScale(
                            activity, R.drawable.background_update_package_subcription,
                            binding.backgroundUpgradePackage, 1,
                            System.currentTimeMillis().toString(),
                            Constants.CODE_ALL_ROUND, 8
                        )

                    } catch (e: Exception) {
                    }
                }
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Pulling reloads through resetData and then clears the spinner at once: the thread only posts
     * back to the UI thread, so the indicator does not wait for the requests to finish.
     */
    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener {
                resetData()
                object : Thread() {
                    override fun run() {
                        activity.runOnUiThread { binding.swipeRefresh.isRefreshing = false }
                    }
                }.start()
            }
        } catch (e: java.lang.Exception) {
        }
    }


    // Wires the click handlers of the menus, product lists, vouchers, store ads and buttons;
    // guests are sent to login (with the target as result) where an account is needed.
    override fun setListener() {
        setupSwipeRefresh()

        // Main menu taps: wishlist, cart and orders need a login and otherwise call goToLogin,
        // while search starts its screen for result with LOGIN_CODE. Returning true reports the
        // click as consumed.
        fastAdapterMenuMain.onClickListener = onClickListener@{ _, _, item, _ ->
            when (item.id!!) {
                "wishlist" -> {
                    if (activity.isLoggedIn()) {
                        startActivity(
                            Intent(
                                activity,
                                WishlistActivity::class.java
                            )
                        )
                    } else {
                        activity.goToLogin()
                    }
                }
                "search" -> {
                    if (activity.isLoggedIn()) {
                        startActivity(
                            Intent(
                                activity,
                                MarketplaceSearchActivity::class.java
                            )
                        )
                    } else {
                        activity.startActivityForResult(
                            Intent(
                                activity,
                                MarketplaceSearchActivity::class.java
                            ),
                            activity.LOGIN_CODE
                        )
                    }
                }
                "cart" -> {
                    if (activity.isLoggedIn()) {
                        startActivity(
                            Intent(
                                activity,
                                CartActivity::class.java
                            )
                        )
                    } else {
                        activity.goToLogin()
                    }
                }
                "transaction" -> {
                    if (activity.isLoggedIn()) {
                        Intent(
                            activity,
                            TransactionUserActivity::class.java
                        ).apply {
                            putExtra("status","")
                            startActivity(this)
                        }
                    } else {
                        activity.goToLogin()
                    }
                }
            }
            true
        }

        binding.buttonShowAllFlashSale.setOnClickListener {
            if (activity.isLoggedIn()) {
                startActivity(Intent(activity,CategoryActivity::class.java))
            } else {
                startActivity(Intent(activity,CategoryActivity::class.java))
            }
        }
        // Opens the category screen with isFeatured set, for guests and signed-in users alike.
        binding.buttonShowAllForYou.setOnClickListener {
            val intent = Intent(activity,CategoryActivity::class.java)
            intent.putExtra("isFeatured",true)
            startActivity(intent)
        }
        // A signed-in refresh checks the app version and reloads data, store details and the cart
        // count. A guest instead asks the activity to rebuild page 1 after 100 ms on the main
        // looper.
        binding.layoutRefresh.setOnClickListener {
            try {
                if (activity.isLoggedIn()) {
                    activity.checkAppVersionCode()
                    getData()
                    getStoreUserDetail()
                    getCart()
                } else {
                    Handler(Looper.getMainLooper()).postDelayed(Runnable {
                        activity.refreshFragment(1)
                    }, 100L)
                }
            } catch (e: Exception) {

            }
        }

        // Keyed on the ids set in loadMenu; guests reach each target through
        // startActivityForResult with LOGIN_CODE, except id 5, which opens without a login check.
        // Returning false reports the click as not consumed.
        fastAdapterMenu.onClickListener = onClickListener@{ _, _ , item, position ->
            when(item.id){
                1-> {
                    val intent = Intent(activity , CategoryActivity::class.java)
                    intent.putExtra("isChoose",true)
                    if(token != null){
                        startActivity(intent)
                    }else{
                        activity.startActivityForResult(intent,activity.LOGIN_CODE)
                    }
                }
                2-> {
                    val intent = Intent(activity , MarketplaceProductActivity::class.java)
                    intent.putExtra("storeTypeId",3)
                    if(token != null){
                        activity.startActivity(intent)
                    }else{
                        activity.startActivityForResult(intent,activity.LOGIN_CODE)
                    }
                }
                3-> {
                    if(token != null){
                        val intent = Intent(activity , MarketplaceProductGrosirActivity::class.java)
                        intent.putExtra("title","Grosir")
                        startActivity(intent)
                    }else{
                        val intent = Intent(activity , MarketplaceProductGrosirActivity::class.java)
                        activity.startActivityForResult(intent,activity.LOGIN_CODE)
                    }
                }
                4 -> {
                    if(token != null){
                        startActivity(Intent(activity,VoucherActivity::class.java))
                    }else{
                        activity.startActivityForResult(Intent(activity,VoucherActivity::class.java),activity.LOGIN_CODE)
                    }
                }
                5-> {
                    val intent = Intent(activity , NewFoodPriceActivity::class.java)
                    startActivity(intent)
                }
            }
            return@onClickListener false
        }

        // Opens the product list filtered by the tapped category's id, titled with its name;
        // guests start it for result with LOGIN_CODE.
        fastAdapterCategory.onClickListener = onClickListener@{ _ , _ , item , position ->
            val intent = Intent(activity , MarketplaceProductActivity::class.java)
            intent.putExtra("categoryId",item.id)
            intent.putExtra("title",item.name)
            if(token != null){
                activity.startActivity(intent)
            }else{
                activity.startActivityForResult(intent,activity.LOGIN_CODE)
            }
            return@onClickListener false
        }

        // Both product rows open the detail screen by slug; guests start it for result with
        // LOGIN_CODE so the activity receives the result under that code.
        fastAdapterForYou.onClickListener = onClickListener@{ _ , _ , item , position ->
            val intent = Intent(context , DetailProductActivity::class.java)
            intent.putExtra("slug",item.slug)
            if(token != null){
                activity.startActivity(intent)
            }else{
                activity.startActivityForResult(intent,activity.LOGIN_CODE)
            }
            return@onClickListener false
        }

        fastAdapterFlashSale.onClickListener = onClickListener@{ _ , _ , item , position ->
            val intent = Intent(context , DetailProductActivity::class.java)
            intent.putExtra("slug",item.slug)
            if(token != null){
                activity.startActivity(intent)
            }else{
                activity.startActivityForResult(intent,activity.LOGIN_CODE)
            }
            return@onClickListener false
        }

        // Signed-in taps fetch the voucher details through getDetailVoucher before showing them;
        // guests go to login with LOGIN_CODE.
        fastAdapterVoucher.onClickListener = onClickListener@{ _ , _ , item , _ ->
            if (activity.isLoggedIn()) {
                if (isClickable) {
                    getDetailVoucher(item.id!!)
                    isClickable = false
                } else {
                    isClickable = true
                }
            } else {
                Util.goToLogin(activity, activity.LOGIN_CODE)
            }
            return@onClickListener true
        }

        binding.buttonShowAllVoucher.setOnClickListener {
            if(token != null){
                startActivity(Intent(activity,VoucherActivity::class.java))
            }else{
                activity.startActivityForResult(Intent(activity,VoucherActivity::class.java),activity.LOGIN_CODE)
            }
        }
        // The visit-store block is only made visible once getStoreAds has stored an ad with a
        // store, so the !! reads hold while the button is on screen.
        binding.layoutVisitStore.setOnClickListener{
            val intent = Intent(activity , MarketplaceProductActivity::class.java)
            intent.putExtra("store_id",store_ads!!.store!!.id!!)
            intent.putExtra("title",store_ads!!.store!!.name)
            if(token != null){
                activity.startActivity(intent)
            }else{
                activity.startActivityForResult(intent,activity.LOGIN_CODE)
            }

        }
        // Taps arriving before an ad store is known are ignored; otherwise the product opens by
        // slug with the ad id and isFromHome as extras.
        fastAdapterStoreAds.onClickListener = onClickListener@{ _ , _ , item , position ->
            if(store_ads == null || store_ads!!.store == null)
                return@onClickListener true
            val intent = Intent(activity , DetailProductActivity::class.java)
            intent.putExtra("slug",item.slug)
            intent.putExtra("store_ads_id",store_ads?.id as Serializable?)
            intent.putExtra("isFromHome",true)
            startActivity(intent)
            return@onClickListener true
        }


        // OnSingleClickListener filters repeated taps. Premium users already on plan tier 6, and
        // non-premium users with a pending payment, switch to page 4 of the activity; everyone
        // else opens the subscription packages with minimum_plan_tier_id 6. The Insider event is
        // sent first and any error from it is ignored.
        binding.buttonUpgradePackage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (activity.isLoggedIn()) {
                    try {
                        Util.sendDataToInsider(activity,"click_upgrade_from_mart")
                    }catch (e:Exception){

                    }
                    try {
                        if (fragment.isPremiumUser) {
                            if (fragment.current_plan_tier != null && fragment.current_plan_tier == (6L)) {
                                activity.changePageFragment(4)
                            } else {
                                //ke upgrade
                                val intent = Intent(activity, PacketSubscriptionRevampActivity::class.java)
                                intent.putExtra("minimum_plan_tier_id",6L)
                                startActivity(intent)
                            }
                        } else {
                            if (fragment.isWaitingPayments) {
                                //ke mart premium
                                activity.changePageFragment(4)
                            } else {
                                //ke upgrade
                                val intent = Intent(activity, PacketSubscriptionRevampActivity::class.java)
                                intent.putExtra("minimum_plan_tier_id",6L)
                                startActivity(intent)
                            }
                        }
                    }catch (e:Exception){

                    }
                } else {
                    Util.goToLogin(activity, activity.LOGIN_CODE)
                }
            }
        })

    }


    /**
     * Explains the location request before the system prompt: yes runs permissionLocation, no
     * records a refusal through setOffPermissionLocation. setCancelable(false) means one of the
     * two buttons must be used. The transparent window background lets the custom layout's own
     * shape show.
     */
    fun showAlertPermission() {
        try {
            alertPermission = AlertDialog.Builder(
                activity as Context
            ).create()
            val inflater = layoutInflater
            val dialogView: View = inflater.inflate(R.layout.custom_dialog_alert, null)

            val textTitle = dialogView.findViewById<View>(R.id.textTitle) as TextView
            val textDesc = dialogView.findViewById<View>(R.id.textDesc) as TextView
            val buttonSend = dialogView.findViewById<View>(R.id.buttonSend) as TextView
            val buttonCancel = dialogView.findViewById<View>(R.id.buttonCancel) as TextView

            buttonSend.text = resources.getString(R.string.text_yes)
            buttonCancel.text = resources.getString(R.string.text_no)

            textTitle.text = "Izin Akses Dibutuhkan"
            var userName = ""
            if (activity.loginUser != null) {
                // The greeting uses the login user's name, and stays empty for guests.
                userName = activity.loginUser?.name!!
            }
            textDesc.text =
                "Hai " + userName + "\nIxdanex ingin membantu kamu merekomendasikan produk di sekitarmu yang lebih sesuai.\n\nYuk, aktifkan izin lokasimu untuk menikmati semua keuntungan dari Ixdanex!"
            alertPermission?.setView(dialogView)
            alertPermission?.setCancelable(false)
            buttonSend.setOnClickListener {
                alertPermission?.dismiss()
                permissionLocation()
            }
            buttonCancel.setOnClickListener {
                alertPermission?.dismiss()
                setOffPermissionLocation()
            }
            alertPermission?.show()
            val window = alertPermission?.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * PermissionPreference holds the earlier choice: getRegencyByCurrentLocation writes 1 and
     * setOffPermissionLocation writes 2, so those go straight to locating or to the no-location
     * path. For 0 the explanation dialog shows only if fine location is not granted (0 is
     * PERMISSION_GRANTED); if it is already granted, locating starts after one second.
     */
    fun checkPermission() {
        when (PermissionPreference(activity as Context).permissionLocation) {
            0 -> {
                if (ContextCompat.checkSelfPermission(
                        activity as Context,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ) != 0
                ) {
                    showAlertPermission()
                } else {
                    Handler().postDelayed({
                        permissionLocation()
                    }, 1000)
                }
            }
            1 -> {
                permissionLocation()
            }
            2 -> {
                setOffPermissionLocation()
            }
        }
    }

    /**
     * Asks for fine and coarse location through Util.getPermissionManifest, passing
     * getRegencyByCurrentLocation as the callback and the string resource as the explanation text.
     */
    fun permissionLocation() {
        try {
            val permission = ArrayList<String>()
            permission.add(android.Manifest.permission.ACCESS_FINE_LOCATION)
            permission.add(android.Manifest.permission.ACCESS_COARSE_LOCATION)

            Util.getPermissionManifest(
                activity as Context,
                permission,
                { getRegencyByCurrentLocation() },
                activity.getString(R.string.text_for_accessing_your_location)
            )
        } catch (e: Exception) {
        }
    }

    /**
     * No-location path: runs once per load because of onlyOnce, optionally stores the refusal (2)
     * so later checks skip the dialog, then loads the shortcut sections.
     */
    fun setOffPermissionLocation(setOff: Boolean = true) {
        if (onlyOnce) {
            onlyOnce = false
            if (setOff) PermissionPreference(activity as Context).updatePermissionLocation(2)
            getShortcut()
        }
    }

    /**
     * Records that location is allowed (1). With no fix yet, it asks the fused provider for
     * high-accuracy updates every 10 s (at most every 5 s) and acts on the first result; a known
     * location goes straight to getProductsNearby.
     */
    fun getRegencyByCurrentLocation() {
        PermissionPreference(activity as Context).updatePermissionLocation(1)
        if (lastlatLng == null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity as Activity)
            mSettingsClient = LocationServices.getSettingsClient(activity as Activity)
            mLocationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    // A result without a location stops the fused updates and switches to GPS
                    // updates through createLocationRequest.
                    var location = locationResult.lastLocation
                    if (location != null) {
                        var lat = location.latitude
                        var lon = location.longitude
                        lastlatLng = LatLng(lat, lon)
                        // Updates stop after the first fix, so the nearby section is requested
                        // once per location request.
                        stopLocationUpdates()
                        getProductsNearby()
                    } else {
                        stopLocationUpdates()
                        createLocationRequest()
                    }
                }
            }
            mLocationRequest = LocationRequest()
            mLocationRequest!!.interval = UPDATE_INTERVAL_IN_MILLISECONDS
            mLocationRequest!!.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
            mLocationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            var builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(mLocationRequest!!)
            mLocationSettingsRequest = builder.build()
            startLocationUpdates()
        } else {
            getProductsNearby()
        }
    }


    /**
     * Requests fused updates on the main looper. If the request fails with a settings error that
     * can be resolved, the system settings dialog is started on the activity with request code
     * 100; one that cannot be resolved is logged and shown as a toast.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        if (mFusedLocationClient == null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
        }
        mFusedLocationClient!!.requestLocationUpdates(mLocationRequest, mLocationCallback!!, Looper.getMainLooper())
            .addOnFailureListener(activity) { e ->
                when ((e as ApiException).statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        Log.i("OkTAG", "Location settings are not satisfied. Attempting to upgrade location settings ")
                        try {
                            val rae = e as ResolvableApiException
                            rae.startResolutionForResult(activity, 100)
                        } catch (sie: IntentSender.SendIntentException) {
                            Log.i("OkTAG", "PendingIntent unable to execute request.")
                        }
                    }
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE ->
                        {
                            val errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings."
                            Log.e("OkTAG", errorMessage)
                            Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
                        }
                }
            }
    }

    /**
     * Only acts once the fused client exists; mLocationCallback is then set too, since
     * getRegencyByCurrentLocation creates both before startLocationUpdates runs.
     */
    fun stopLocationUpdates() {
        if (mFusedLocationClient != null) {
            mFusedLocationClient!!.removeLocationUpdates(mLocationCallback!!)
                ?.addOnCompleteListener(activity, {task ->
                    if (task.isSuccessful) {

                    }

                })
        }
    }

    /**
     * GPS fallback through LocationManager: updates every 5000 ms or 10 m, and the first fix stops
     * them and loads the nearby section. Without either location permission it returns after
     * setting lm and listenerLoc, so stopLocationRequest can still be called later.
     */
    @SuppressLint("MissingPermission")
    fun createLocationRequest() {
        lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        listenerLoc = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                lastlatLng = LatLng(location.latitude, location.longitude)
                stopLocationRequest()
                getProductsNearby()
            }
            override fun onStatusChanged(provider: String, status: Int, extras: Bundle
            ) {

            }
            override fun onProviderEnabled(provider: String) {

            }
            override fun onProviderDisabled(provider: String) {

            }
        }
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 10f, listenerLoc)
    }

    fun stopLocationRequest() {
        lm.removeUpdates(listenerLoc)
    }

    fun removeAdmob() {
        binding.layoutBannerAdmob1.visibility = View.GONE
        binding.layoutBannerAdmob1.removeAllViews()
        binding.layoutBannerAdmob2.visibility = View.GONE
        binding.layoutBannerAdmob2.removeAllViews()
    }

    /**
     * Loads a standard banner into the first slot. On its first impression both slots are cleared
     * and the adaptive banner in the second slot takes its place; firstLoad keeps that switch to a
     * single time. Any error while building hides the first slot.
     */
    fun showAdMob1() {
        try {
            var firstLoad = true
            binding.layoutBannerAdmob1.visibility = View.VISIBLE
            binding.layoutBannerAdmob1.removeAllViews()
            val margin = Util.convertDpToPx(30, activity)
            val display = Util.getDisplay(activity)!!
            val screenWidth = display.widthPixels - margin
            val screenWidthDp = Util.convertPxToDpNew(screenWidth, activity)
            Log.e("CheckWidth", " => $screenWidthDp")
            val adView = AdView(activity)
            adView.adUnitId = Constants.ADS_ID_TEST
            adView.adSize = AdSize.BANNER
            binding.layoutBannerAdmob1.addView(adView)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            adView.adListener = object : AdListener() {
                override fun onAdImpression() {
                    super.onAdImpression()
                    if (firstLoad) {
                        firstLoad = false
                        removeAdmob()
                        showAdMob2()
                    }
                }
            }
        } catch (e: Exception) {
            binding.layoutBannerAdmob1.visibility = View.GONE
        }
    }

    /**
     * The banner width is the screen width minus 30 dp, converted to dp for the anchored adaptive
     * size; for example 1080 px with a 30 dp margin of 90 px leaves 990 px, 330 dp at density 3.
     * The slot is hidden on a load failure or on any exception while building it.
     */
    fun showAdMob2() {
        try {
            var firstLoad = true
            binding.layoutBannerAdmob2.visibility = View.VISIBLE
            binding.layoutBannerAdmob2.removeAllViews()
            val margin = Util.convertDpToPx(30, activity)
            val display = Util.getDisplay(activity)!!
            val screenWidth = display.widthPixels - margin
            val screenWidthDp = Util.convertPxToDpNew(screenWidth, activity)
            val adView = AdView(activity)
            adView.adUnitId = Constants.ADS_ID_TEST
            adView.adSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, screenWidthDp)
            binding.layoutBannerAdmob2.addView(adView)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            adView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
                    binding.layoutBannerAdmob2.visibility = View.GONE
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    if (firstLoad) {
                        firstLoad = false
                        binding.layoutBannerAdmob2.visibility = View.VISIBLE
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("CheckAds", " => ${e.message}")
            binding.layoutBannerAdmob2.visibility = View.GONE
        }
    }

    /**
     * Guests send no Authorization value; a token with data is sent as "bearer <data>". The
     * request asks for promotion_type_id 11 and fills the carousel; an empty list, an unsuccessful
     * response or a network failure hides the banner block.
     */
    fun getBanner() {
        var tmpToken: String? = null
        if (!Util.isTextEmpty(token?.data)) {
            tmpToken = "bearer " + token?.data
        }
        val fields = HashMap<String, Any>()
        fields["promotion_type_id"] = 11
        callbackGetBanner = service.getBanner2(tmpToken, fields)
        callbackGetBanner!!.enqueue(object : Callback<BannerSchema> {
            override
            fun onResponse(
                call: Call<BannerSchema>, response: Response<BannerSchema>
            ) {
                try {
                    if (response.isSuccessful) {
                        val data = response.body()!!.data
                        if (data == null || data.size == 0) {
                            binding.layoutBanner.visibility = View.GONE
                            return
                        }
                        val margin = Util.convertDpToPx(16, activity)
                        val spaceWidth = Util.convertDpToPx(10, activity)
                        val display = Util.getDisplay(activity)!!
                        // Banner height follows a 360:146 width-to-height ratio
                        val screenWidth = display.widthPixels - (margin * 2).toDouble()
                        // Example: a 1080 px screen with 16 dp margins of 48 px gives 1080 - 96 =
                        // 984, and 984 / 360 * 146 is about 399 px of carousel height; the outer
                        // block gets 35 dp more.
                        val percentage = (screenWidth / 360) * 146
                        (binding.carouselView.layoutParams as ViewGroup.MarginLayoutParams).height =
                            percentage.toInt()
                        (binding.layoutBanner.layoutParams as ViewGroup.MarginLayoutParams).height =
                            percentage.toInt() + Util.convertDpToPx(35, activity)
                        binding.carouselView.setImageListener(
                            NewEkosismartRevampBannerImageListener(
                                data,
                                this@NewEkosismartRevampFragment
                            )
                        )
                        try {
                            val sharedPreference = IntervalBannerPreference(activity)
                            val vals = sharedPreference.intervalBanner
                            // Slide timing comes from IntervalBannerPreference: with is_slide 1 a
                            // positive interval is applied, while 0 or less leaves the carousel's
                            // interval unchanged; any other is_slide passes 0.
                            if (vals.is_slide == 1) {
                                if (vals.interval!! > 0) {
                                    binding.carouselView.setSlideInterval(vals.interval!!)
                                }
                            } else {
                                binding.carouselView.setSlideInterval(0)
                            }
                        } catch (e: Exception) {
                        }
                        binding.carouselView.pageCount = data!!.size
                        // The indicator follows the carousel's inner ViewPager. Side padding with
                        // clipToPadding off lets neighbouring pages show at the edges, separated
                        // by the 10 dp page margin.
                        binding.slideIndicator.setViewPager(binding.carouselView.containerViewPager as ViewPager)
                        binding.carouselView.containerViewPager.clipToPadding = false
                        binding.carouselView.containerViewPager.setPadding(
                            margin,
                            0,
                            margin,
                            0
                        )
                        binding.carouselView.containerViewPager.pageMargin = spaceWidth

                        binding.layoutBanner.visibility = View.VISIBLE
                        return
                    }
                    binding.layoutBanner.visibility = View.GONE
                } catch (e: Exception) {
                } catch (e: KotlinNullPointerException) {
                }
            }

            override
            fun onFailure(call: Call<BannerSchema>, t: Throwable) {
                try {
                    binding.layoutBanner.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
        })
    }



    /**
     * Requires a token, since token!! throws otherwise; onResume only calls it when a token
     * exists. The count goes to main-menu position 1, the cart entry, and only that item is
     * redrawn; a missing count shows as 0. Network failures are ignored.
     */
    fun getCountCart() {
        val call = service.getCartCount2("bearer ${token!!.data}")
        callbackGetCartCount = call
        call.enqueue(object : Callback<GeneralIntegerSchema> {
            override fun onResponse(
                call: Call<GeneralIntegerSchema>,
                response: Response<GeneralIntegerSchema>
            ) {
                try {
                    if (response.isSuccessful) {
                        val data = if (response.body()!!.data != null) {
                            val d = response.body()!!.data!!
                            Log.d("OkHttpCount", d.toString())
                            d
                        } else {
                            Log.d("OkHttpCount", "null")
                            0
                        }
                        data.toString()
                        adapter_menu_main.getAdapterItem(1).count = data.toLong()
                        fastAdapterMenuMain.notifyAdapterItemChanged(1)
                    } else {
                        activity.showCustomSnackbar(
                            activity,
                            binding!!.root,
                            Util.parseError(response)!!,
                            true,
                            10
                        )
                    }
                } catch (e: Exception) {
                }
            }

            override fun onFailure(call: Call<GeneralIntegerSchema>, t: Throwable) {}
        })
    }

    /**
     * Hides the refresh control and blocks refresh taps until the request succeeds. Production
     * builds request 4 "top" categories at offseCategory; other builds ask for 4 random ones,
     * where the offset is not sent. A network failure shows the activity's retry dialog unless a
     * dialog is already open.
     */
    fun getCategory() {
        canRefresh = false
        try {
            binding!!.iconRefreshCategory.visibility = View.GONE
            binding!!.labelRefreshCategory.visibility = View.GONE
        } catch (e: Exception) {

        }
        val retryListener = View.OnClickListener {
            activity!!.dialog!!.dismiss()
            getCategory()
        }
        val cancelListener = View.OnClickListener { v: View? ->
            activity!!.dialog!!.dismiss()
        }

        if (Constants.IS_PRODUCTION) {
            callbackGetCategories = service.getCategory2("top", false, 2, offseCategory, 4)
        } else {
            callbackGetCategories = service.getRandomCategory(2, 4)
        }
        callbackGetCategories!!.enqueue(object : Callback<CategorySchema?> {
            override fun onResponse(call: Call<CategorySchema?>, response: Response<CategorySchema?>) {
                if (response.isSuccessful) {
                    val categorySchema = response.body()
                    val statusCode = categorySchema!!.statusCode
                    // A missing or non-200 statusCode shows the body's message and leaves the grid
                    // and the refresh control as they were.
                    if (statusCode == null || statusCode != 200)  {
                        try {
                            activity.showCustomSnackbar(
                                activity,
                                binding!!.root,
                                categorySchema.message!!,
                                true,
                                10
                            )
                        } catch (e: Exception) {
                        }
                    } else {
                        val mdata = categorySchema.data!!
                        // The grid is cleared only once a new page has arrived, so a failed
                        // refresh keeps the categories already shown.
                        adapterCategory.clear()
                        for (i in mdata) {
                            val adapter = AdapterMarketplaceCategoryOther2(activity)
                            adapter.id = i.id!!
                            adapter.name = i.name!!

                            adapter.photo = i.image
                            if (i.stats == null) {
                                // The product count from stats is shown as 0 when stats is missing
                                // or the count is negative.
                                adapter.count = 0
                            } else {
                                adapter.count = i.stats!!.product!!
                                if (i.stats!!.product!! < 0) {
                                    adapter.count = 0
                                }
                            }
                            adapterCategory.add(adapter)
                        }

                        // A page shorter than 4 marks the end, so the next refresh tap starts over
                        // at offset 0.
                        if (mdata.size < 4) {
                            isMaxCategory = true
                        }

                        canRefresh = true

                        try {
                            binding!!.iconRefreshCategory.visibility = View.VISIBLE
                            binding!!.labelRefreshCategory.visibility = View.VISIBLE
                        } catch (e: Exception) {
                        }

                        // On the first load only, the category response starts the rest of the
                        // chain: content is shown, store ads load for signed-in users, then
                        // recommendations and recommended stores, whose response leads to
                        // getShortcut.
                        if (isFirst) {
                            layoutDataFound()
                            if (activity.isLoggedIn()) {
                                getStoreAds()
                            }
                            Log.d("OkRecommendation", "getCategory")
                            getRecommendationProducts()
                            if (Constants.IS_PRODUCTION) {
                                getRecommendationStore()
                            } else getRecommendationStore()
                        }
                    }
                } else {
                    try {
                        activity.showCustomSnackbar(
                            activity,
                            binding!!.root,
                            Util.parseError(response)!!,
                            true,
                            10
                        )
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<CategorySchema?>, t: Throwable) {
                if (activity.dialog == null) {
                    activity.handleLoadFailure(t, retryListener, cancelListener)
                }
            }
        })
    }

    /**
     * Signed-in users send a bearer header, guests send none. On success the list is rebuilt from
     * scratch; an empty list, an error status or a failure hides the voucher block. A cancelled
     * call stays silent.
     */
    fun getVoucher() {
        val call = service!!.getListVoucher(
            if (activity!!.isLoggedIn()) "bearer " + if (token == null) null else token!!.data else null
        )
        callbackGetVoucher = call
        call.enqueue(object : Callback<ResponseGetListVoucherSchema?> {
            override fun onResponse(
                call: Call<ResponseGetListVoucherSchema?>,
                response: Response<ResponseGetListVoucherSchema?>
            ) {
                if (response.isSuccessful) {
                    val responseGetListVoucherSchema = response.body()
                    val statusCode = responseGetListVoucherSchema!!.statusCode
                    if (statusCode == null || statusCode != 200) {
                        try {
                            binding!!.layoutVoucher.visibility = View.GONE
                            activity.showCustomSnackbar(
                                activity,
                                binding!!.root,
                                "" + responseGetListVoucherSchema.message,
                                true,
                                10
                            )
                        } catch (e: Exception) {
                        }
                    } else {
                        val mdata = responseGetListVoucherSchema.data!!
                        try {
                            if (mdata.size != 0) {

                                adapter_voucher!!.clear()
                                // Card sizes derive from the screen width: the photo is width /
                                // 1.2 wide with a 360:120 ratio. Example: width 1080 gives a 900
                                // px photo, 300 px high.
                                val width = Util.getDisplay(activity!!)?.widthPixels
                                for (i in mdata) {
                                    val adapter = AdapterVoucherHome(activity!!)
                                    adapter.id = i.id!!.toLong()
                                    adapter.url = i.image
                                    adapter.signature = i.updated_at
                                    adapter.min = i.min!!.toLong()
                                    adapter.max = i.max!!.toLong()
                                    adapter.title = i.title
                                    adapter.description = i.description
                                    adapter.start_date = i.start_date
                                    adapter.end_date = i.end_date
                                    adapter.voucher = i
                                    adapter.width_adapter = width
                                    adapter.width_photo = width!! / 1.2
                                    adapter.height_photo = width / 1.2 / 360 * 120
                                    adapter.isHorizontal = true
                                    // lastIndexOf compares by equality, so the entry whose last
                                    // occurrence sits at the final index is the one flagged
                                    // isLast.
                                    if (mdata.lastIndexOf(i) == mdata.size - 1) {
                                        adapter.isLast = true
                                    }
                                    adapter_voucher!!.add(adapter)
                                }
                                binding!!.layoutVoucher.visibility = View.VISIBLE
                            } else {
                                binding!!.layoutVoucher.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    try {
                        binding!!.layoutVoucher.visibility = View.GONE
                        activity.showCustomSnackbar(
                            activity,
                            binding!!.root,
                            "" + Util.parseError(response),
                            true,
                            10
                        )
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetListVoucherSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        binding!!.layoutVoucher.visibility = View.GONE
                        activity.showCustomSnackbar(
                            activity,
                            binding!!.root,
                            "" + Util.parseFailure(activity, t),
                            true,
                            10
                        )
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }



    /*
VOUCHER
 */
    fun getDetailVoucher(id_voucher: Long){
        // Shows the loading dialog, fetches one voucher and opens DetailVoucherActivity with it as
        // a Serializable extra. The dialog is dismissed on every outcome; on a network failure the
        // activity's retry dialog can repeat the same request or just close.
        activity.showLoading()
        val retryTask = View.OnClickListener{
            activity.checkDialogDismissable(activity.dialog)
            getDetailVoucher(id_voucher)
        }
        val cancelTask = View.OnClickListener{
            activity.checkDialogDismissable(activity.dialog)
        }
        val req : String? = if(activity.isLoggedIn) "bearer ${token?.data}" else null
        callbackDetailVoucher = service.getDetailVoucher(
            req,
            id_voucher
        )
        callbackDetailVoucher!!.enqueue(object  : Callback<ResponseDetailVoucherSchema>{
            override fun onResponse(
                call: Call<ResponseDetailVoucherSchema>,
                response: Response<ResponseDetailVoucherSchema>
            ) {
                activity.checkDialogDismissable(activity.dialog)
                if(response.isSuccessful){
                    val res = response.body()!!
                    if(res.statusCode == 200){
                        val data = res.data!!
                        startActivity(
                            Intent(activity, DetailVoucherActivity::class.java).apply {
                                putExtra("voucher", data as Serializable)
                            }
                        )
                    }else{
                        try{
                            activity.showCustomSnackbar(activity,
                                binding.root, "" + res.message, true, 10)
                        }catch (e: Exception){

                        }
                    }
                }else{
                    try{
                        activity.showCustomSnackbar(activity, binding.root,
                            "" + Util.parseError(response), true, 10)
                    }catch (e: Exception){

                    }
                }
            }
            override fun onFailure(call: Call<ResponseDetailVoucherSchema>, t: Throwable) {
                activity.checkDialogDismissable(activity.dialog)
                activity.handleLoadFailure(t, retryTask, cancelTask)
            }
        })
    }

    /**
     * Hides the visit-store block until a response with a store arrives. Only products with
     * product_type_id up to 2 are listed; type 2 is marked isGorsir and gets alt_price as its
     * upper price. An empty or missing product list shows the not-found view; network failures are
     * ignored.
     */
    fun getStoreAds(){
        try{
            binding.layoutVisitStore.visibility = View.GONE
        }catch (e: Exception){

        }
        callbackGetStoreAds = service.getStoreAds(
            "bearer ${token?.data}"
        )
        callbackGetStoreAds?.enqueue(object  : Callback<StoreAdsSchema>{
            override fun onResponse(call: Call<StoreAdsSchema>, response: Response<StoreAdsSchema>) {
                if(response.isSuccessful){
                    val res = response.body()!!
                    if(res.statusCode == 200){
                        try{
                            val data = res.data
                            if(data != null){
                                binding.revListProduct.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                                binding.revListProduct.adapter = fastAdapterStoreAds
                                binding.revListProduct.isNestedScrollingEnabled = false
                                this@NewEkosismartRevampFragment.store_ads = data
                                val store = store_ads?.store
                                if(store != null){
                                    binding.layoutVisitStore.visibility = View.VISIBLE
                                    binding.storeName.text = Util.checkSensored(store.name)
                                    val storeLocation = store.store_address?.province?.name
                                    if(!Util.isTextEmpty(storeLocation)){
                                        binding.storeLocation.visibility = View.VISIBLE
                                        binding.storeLocation.text = storeLocation
                                    }else{
                                        binding.storeLocation.visibility = View.GONE
                                    }
                                    Util.loadCircleImage(
                                        activity, "${Constants.IMG_URL}${store.photo?.url}",
                                        binding.storePhoto, ""
                                    )

                                    adapter_store_ads.clear()
                                    store.products?.let {
                                        for(item in it){
                                            // A missing product_type_id throws outside the inner
                                            // try, so it ends the loop through the outer catch
                                            // rather than skipping only that product.
                                            if(item.product_type_id!! <= 2){
                                                try{
                                                    val product = AdapterMarketplaceShopProduct(
                                                        activity
                                                    ).also { ap ->
                                                        ap.id = item.id
                                                        ap.title = item.title
                                                        ap.slug = item.slug
                                                        ap.priceMin = item.price
                                                        ap.discount = item.discount!!
                                                        ap.isGorsir = item.product_type_id == 2
                                                        ap.isPacket = item.packet == 1
                                                        var minPurchase = item.min_purchase
                                                        // Packet products always get a multiple, "1" when
                                                        // min_purchase is missing; others copy min_purchase
                                                        // only when it is present.
                                                        if(item.packet == 1){
                                                            minPurchase = minPurchase ?: "1"
                                                            ap.multiple = minPurchase
                                                        }else{
                                                            minPurchase?.let { mp ->
                                                                ap.multiple = mp
                                                            }
                                                        }
                                                        if(ap.isGorsir){
                                                            ap.priceMax = item.alt_price
                                                        }
                                                        if(item.photo != null){
                                                            ap.photo = item.photo!!.url
                                                        }else{
                                                            // fall back to the first photo that has a url
                                                            var photoUrl = ""
                                                            item.photos?.let {
                                                                for(photo in it){
                                                                    val url = photo?.url
                                                                    if(url != null){
                                                                        photoUrl = url
                                                                        break
                                                                    }
                                                                }
                                                            }
                                                            // The fallback url is prefixed with IMG_URL; when no
                                                            // photo has a url it is IMG_URL alone.
                                                            ap.photo = "${Constants.IMG_URL}${photoUrl}"
                                                        }
                                                        item.unit?.let { unit ->
                                                            ap.unit = unit.name
                                                        }
                                                    }
                                                    adapter_store_ads.add(product)
                                                }catch (e: Exception){

                                                }
                                            }
                                        }
                                        if(adapter_store_ads.adapterItemCount > 0){
                                            binding.revListProduct.visibility = View.VISIBLE
                                            binding.layoutProductNotFound.visibility = View.GONE
                                        }else{
                                            binding.revListProduct.visibility = View.GONE
                                            binding.layoutProductNotFound.visibility = View.VISIBLE
                                        }
                                    }?:run {
                                        binding.revListProduct.visibility = View.GONE
                                        binding.layoutProductNotFound.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }catch (e: Exception){

                        }
                    }
                }
            }
            override fun onFailure(call: Call<StoreAdsSchema>, t: Throwable) {

            }
        })
    }

// Loads the nearby-product and recommended-store lists and adds them to the adapter.

    fun getRecommendationStore(){
        // Signed-in users get their own store recommendations, guests the open list. A non-empty
        // list becomes one "Rekomendasi Kios" section with status_type 3 whose id is the current
        // section count plus 1. Every response, including error ones, then calls getShortcut; a
        // network failure does not.
        if (token != null) {
            val bearer = token!!
            callbackGetRecommendationStores = service.getRecommendationStores("bearer ${bearer.data}")
        } else {
            callbackGetRecommendationStores = service.getRecommendationStoresOpen()
        }
        callbackGetRecommendationStores!!.enqueue(object : retrofit2.Callback<RequestRecommendationStoreSchema> {
            override fun onResponse(call: Call<RequestRecommendationStoreSchema>, response: Response<RequestRecommendationStoreSchema>) {
                if (response.isSuccessful) {
                    val res = response.body()
                    if (res != null) {
                        if(res.statusCode != null && res.statusCode == 200){
                            if(res.data != null){
                                if(res.data!!.list != null){
                                    if(res.data!!.list!!.size > 0){
                                        val adapter = AdapterMarketplace(activity)
                                        adapter.activityNewHomeRevamp = activity
                                        adapter.id = adapterAll.adapterItemCount + 1L
                                        adapter.title = "Rekomendasi Kios"

                                        val array_store = ArrayList<ResponseStore>()
                                        res.data!!.list!!.forEach {
                                            array_store.add(it.store!!)
                                        }
                                        adapter.array_store = array_store
                                        adapter.status_type = 3

                                        adapterAll.add(adapter)
                                    }
                                }
                            }
                        }else {
                            try {
                                activity.showCustomSnackbar(activity, binding.root, res.message!!, true, 10)
                            }catch (e:Exception){ }
                        }
                    }
                } else {
                    try {
                        activity.showCustomSnackbar(activity, binding.root, Util.parseError(response)!!, true, 10)
                    }catch (e:Exception){ }
                }

                getShortcut()
            }

            override fun onFailure(call: Call<RequestRecommendationStoreSchema>, t: Throwable) {
            }
        })
    }

    /**
     * Needs lastlatLng to be set. It clears onlyOnce so the no-location path will not add the
     * shortcut sections again, and restarts recommendations, which now use the coordinates. Up to
     * 5 products near the point are requested; a non-empty result becomes a "Produk di sekitarmu"
     * section with id 0 and the coordinates. Every outcome then calls getShortcut.
     */
    fun getProductsNearby(){
        onlyOnce = false
        resetRecommendation()

        if (token != null) {
            val bearer = token!!
            callbackGetProductsNearby = service.getListProductRegency(
                "bearer ${bearer.data}", lastlatLng!!.latitude, lastlatLng!!.longitude, 0, 5)
        } else {
            callbackGetProductsNearby = service.getListProductRegencyOpen(
                lastlatLng!!.latitude, lastlatLng!!.longitude, 0, 5)
        }
        callbackGetProductsNearby!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {
                if (response.isSuccessful) {
                    val res = response.body()!!
                    if(res.statusCode != null && res.statusCode == 200){
                        val result = res.data!!.result!!

                        val adapter = AdapterMarketplace(activity)
                        adapter.activityNewHomeRevamp = activity
                        adapter.id = 0
                        adapter.title = "Produk di sekitarmu"
                        adapter.isNearby = true
                        adapter.lat = lastlatLng!!.latitude
                        adapter.lng = lastlatLng!!.longitude
                        adapter.status_type = 2

                        val array_res_product = ArrayList<ResponseProduct>()
                        result.forEachIndexed { index, responseProduct ->
                            if(index-1 < 5){
                                array_res_product.add(responseProduct)
                            }else{
                                return@forEachIndexed
                            }
                        }
                        if(array_res_product.size > 0){
                            adapter.array_res_product = array_res_product
                            adapterAll.add(adapter)

                            getShortcut()
                        }else{
                            getShortcut()
                        }
                    }else getShortcut()
                } else getShortcut()
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                getShortcut()
            }
        })
    }


    /**
     * Marks the first load as done and loads the shortcut sections, one AdapterMarketplace per
     * shortcut carrying its keyword, category, sort and type filters, with status_type 2 and a
     * forced height. revList is shown once a section is added. Network failures use the activity's
     * retry dialog unless one is already open.
     */
    fun getShortcut() {
        isFirst = false
        try {
            val clickRetry: View.OnClickListener = View.OnClickListener {
                activity.dialog!!.dismiss()
                getShortcut()
            }

            val clickExit: View.OnClickListener = View.OnClickListener {
                activity.dialog!!.dismiss()
            }

            token?.let {
                callbackGetProductShortcuts =
                    service.getProductShortcut(
                        "bearer ".plus(token!!.data)
                    )
            } ?: run {
                callbackGetProductShortcuts =
                    service.getProductShortcutOpen()
            }

            callbackGetProductShortcuts!!.enqueue(object :
                Callback<ResponseGetProductShortcutSchema?> {
                override fun onResponse(
                    call: Call<ResponseGetProductShortcutSchema?>,
                    response: Response<ResponseGetProductShortcutSchema?>
                ) {

                    if (response.isSuccessful) {
                        response.body()!!.let {
                            if (it.statusCode == 200) {
                                // each shortcut becomes one marketplace section
                                for (content in it.data!!) {
                                    val adapterMarketPlace = AdapterMarketplace(
                                        activity as Context
                                    )

                                    adapterMarketPlace.activityNewHomeRevamp = activity
                                    adapterMarketPlace.id = content.id
                                    adapterMarketPlace.status_type = 2
                                    adapterMarketPlace.title = content.name
                                    adapterMarketPlace.keyword = content.keyword
                                    adapterMarketPlace.category_id = content.category_id
                                    adapterMarketPlace.sub_category_id =
                                        content.sub_category_id
                                    adapterMarketPlace.sort = content.sort
                                    adapterMarketPlace.product_type_id =
                                        content.product_type_id
                                    adapterMarketPlace.store_type_id = content.store_type_id

                                    adapterMarketPlace.isForceHeight = true

                                    val productList: MutableList<Product> = kotlin.collections.ArrayList()

                                    val listOthers: ArrayList<ResponseProduct> =
                                        kotlin.collections.ArrayList()
                                    // listOthers takes each product before the preview check, and
                                    // it, not productList, is what the section receives;
                                    // productList only decides whether the section is added.
                                    for (productOthers in content.list!!) {
                                        listOthers.add(productOthers)
                                        if (productList.size -1 < 5) {
                                            val product = Product()
                                            product.id = productOthers.id
                                            product.title = productOthers.title
                                            product.slug = productOthers.slug
                                            product.price_min = productOthers.price
                                            product.price_normal = productOthers.normal_price
                                            product.price_max = productOthers.alt_price
                                            product.unit = productOthers.unit!!.name
                                            product.storeBadge = productOthers.store!!.store_badge
                                            product.storeType = productOthers.store!!.store_type
                                            product.stock = productOthers.stock
                                            product.discount = productOthers.discount!!
                                            product.rating = productOthers.stats!!.rating!!.toFloat()
                                            product.count_rating = productOthers.stats!!.review!!.toLong()
                                            if (productOthers.store!!.store_address !=
                                                null && productOthers.store!!.store_address!!.regency != null
                                            ) {
                                                product.location = 
                                                    productOthers.store!!.store_address!!.regency!!.name
                                                
                                            }
                                            if (productOthers.photo != null)
                                                product.photo = Constants.IMG_URL + productOthers.photo!!.url
                                            product.created_at = productOthers.created_at
                                            product.isGrosir = 
                                                productOthers.product_type_id != null &&
                                                        productOthers.product_type_id!! == 2
                                            
                                            product.isPacket = 
                                                productOthers.packet != null
                                                        && productOthers.packet!! == 1
                                            
                                            // Packet products always get a multiple, "1" when
                                            // min_purchase is missing; other products copy
                                            // min_purchase only when it is present.
                                            if (productOthers.packet == null || productOthers.packet!! != 1){
                                                if (productOthers.min_purchase != null)
                                                    product.multiple = productOthers.min_purchase!!

                                            }else{
                                                if (productOthers.min_purchase != null)
                                                    product.multiple = productOthers.min_purchase!!
                                                else
                                                    product.multiple = "1"
                                            }

                                            productList.add(product)

                                        } else {
                                            // preview list is full
                                            break
                                        }

                                    }
                                    // A shortcut whose list yields no products adds no section.
                                    if (productList.size > 0) {

                                        adapterMarketPlace.array_res_product = listOthers

                                        adapterAll.add(adapterMarketPlace)
                                        try {
                                            binding.revList.visibility = View.VISIBLE
                                        } catch (e: Exception) {

                                        }
                                    }

                                }


                            } else {
                                try {
                                    activity.showCustomSnackbar(
                                        activity as Context,
                                        binding.root,
                                        it.message!!,
                                        true,
                                        10
                                    )
                                } catch (_: Exception) {

                                }


                            }
                        }
                    }else{
                        try {
                            activity.showCustomSnackbar(
                                activity as Context,
                                binding.root,
                                Util.parseError(response)!!,
                                true,
                                10
                            )
                        } catch (_: Exception) {

                        }
                    }
                }



                override fun onFailure(call: Call<ResponseGetProductShortcutSchema?>, t: Throwable) {
                    try {
                        if (activity.dialog == null)
                            activity.handleLoadFailure(
                                t,
                                clickRetry,
                                clickExit
                            )
                    } catch (_: Exception) {

                    }
                }
            })

        } catch (_: Exception) {

        }
    }



    /**
     * Loads one recommendation page at offset. Signed-in users get suggestions, by coordinates
     * once lastlatLng is known; guests get the open product list sorted "top" with limit and
     * offset as strings and empty filter lists. The progress spinner shows until a response or a
     * failure arrives.
     */
    fun getRecommendationProducts() {

        try {
            binding.progressBar2.visibility = View.VISIBLE
        }catch (e:Exception){}


        // Cleared so a failure of this request is reported unless resetRecommendation sets the
        // flag again before it fails.
        isCancelRecommendation = false
        isLoading = true

        val onRetryClick = View.OnClickListener {
            activity.dialog!!.dismiss()
            Log.d("OkRecommendation", "getRecommendationProducts")

            getRecommendationProducts()
        }

        val onNegativeClick = View.OnClickListener {
            activity.dialog!!.dismiss()
        }

        if (token != null) {
            if (lastlatLng == null) {
                callbackGetRecommendationProducts = service.getListProductSuggestion(
                    "bearer ${token!!.data}",
                    null,
                    offset = offset,
                    limit = limit
                )
            } else {
                callbackGetRecommendationProducts = service.getListProductSuggestion2(
                    "bearer ${token!!.data}",
                    null, lastlatLng!!.latitude,
                    lastlatLng!!.longitude,
                    
                    offset,
                    limit
                )
            }
        } else {
            val brandId: ArrayList<Int> = ArrayList()
            val certificateId: ArrayList<Int> = ArrayList()
            val categoryId: ArrayList<Int> = ArrayList()
            val speciesId: ArrayList<Int> = ArrayList()
            val originId: ArrayList<Int> = ArrayList()
            val userId: ArrayList<Int> = ArrayList()
            val brandProductId: ArrayList<Int> = ArrayList()

            val body: HashMap<String, Any> = LinkedHashMap()
            body["sort"] = "top"
            body["limit"] = limit.toString()
            body["offset"] = offset.toString()
            callbackGetRecommendationProducts = service.getListProduct2Open(
                body,
                brandId,
                certificateId,
                categoryId,
                speciesId,
                originId,
                userId,
                brandProductId
            )
        }

        callbackGetRecommendationProducts!!.enqueue(object :
            Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>,
            ) {
                try {
                    binding.progressBar2.visibility = View.GONE
                } catch (e: Exception) {
                }

                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        // sukses ambil data 200
                        body.data!!.let {
                            val result = it.result!!
                            for (item in result) {
                                adapterForYou.add(
                                    AdapterMarketplaceProduct(activity).apply {
                                        data = item
                                        isStagged = true
                                    }
                                )
                            }
                            // Example with limit 10: a first page of 10 moves offset to 10; a
                            // second page of 3 moves it to 13 and sets isMax. The section hides
                            // only when offset is still 0 and isMax is set, that is, when the
                            // first page was empty.
                            offset += result.size
                            //pagination, jika apa yang ditampilkan lebih kecil dari limit,
                            // berarti sudah mentok
                            if (result.size < limit) {
                                isMax = true
                            }
                            isLoading = false


                            try {
                                if(offset == 0 && isMax){
                                    binding.layoutForYou.visibility = View.GONE
                                }else{
                                    binding.layoutForYou.visibility = View.VISIBLE
                                    binding.layoutLabelForYou.visibility = View.VISIBLE
                                }
                            }catch (e:Exception){}


                        }
                    } else {
                        try {
                            if(offset == 0 && isMax){
                                binding.layoutForYou.visibility = View.GONE
                            }
                            activity.showCustomSnackbar(
                                activity,
                                binding.root as View,
                                body.message!!,
                                true,
                                10
                            )
                        }catch (e:Exception){}
                    }
                } else {
                    try {
                        if(offset == 0 && isMax){
                            binding.layoutForYou.visibility = View.GONE
                        }
                        activity.showCustomSnackbar(
                            activity,
                            binding.root as View,
                            Util.parseError(response)!!,
                            true,
                            10
                        )
                    }catch (e:Exception){}
                }
            }

            override fun onFailure(
                call: Call<ResponseGetListProductQuerySchema>,
                t: Throwable,
            ) {

                try {
                    binding.progressBar2.visibility = View.GONE
                    if(offset == 0 && isMax){
                        binding.layoutForYou.visibility = View.GONE
                    }
                    // No retry dialog for a cancelled call or while a dialog is already open; when
                    // isCancelRecommendation is set, one failure is swallowed and the flag
                    // cleared.
                    if(activity.dialog == null && !call.isCanceled){
                        if (isCancelRecommendation) {
                            isCancelRecommendation = false
                        } else {
                            activity.handleLoadFailure(t, onRetryClick, onNegativeClick)
                        }
                    }
                }catch (e:Exception){}
            }

        })


    }

    /**
     * Requests the first 5 demand entries. A non-empty result replaces the demand list with a
     * single item that holds the whole array and receives this fragment, which implements
     * AdapterCallbackInterface. Empty data, an error status or a failure hide the list; cancelled
     * calls stay silent.
     */
    fun getDemandProduct() {
        if (token != null) {
            callbackGetDemandProduct = service.getDemandProduct(
                "bearer ${token?.data}",
                null,
                true,
                0,
                5
            )
        } else {
            callbackGetDemandProduct = service.getDemandProductOpen(
                null,
                true,
                0,
                5
            )
        }

        callbackGetDemandProduct!!.enqueue(object : Callback<ResponseDemandProductSchema> {
            override fun onResponse(
                call: Call<ResponseDemandProductSchema>,
                response: Response<ResponseDemandProductSchema>,
            ) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        try {
                            if (body.data != null) {
                                if (body.data!!.result != null) {
                                    if (body.data!!.result!!.size != 0) {
                                        binding.revListDemand.visibility = View.VISIBLE
                                        adapterDemand.clear()
                                        adapterDemand.add(
                                            AdapterDemandProductGeneral(
                                                activity,
                                                this@NewEkosismartRevampFragment
                                            ).apply {
                                                id = adapterDemand.adapterItemCount + 1L
                                                width_adapter =
                                                    Util.getDisplay(activity)?.widthPixels
                                                array_demand = body.data!!.result!!
                                            }
                                        )
                                    } else {
                                        binding.revListDemand.visibility = View.GONE
                                    }
                                } else {
                                    binding.revListDemand.visibility = View.GONE
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                    } else {
                        try {
                            binding.revListDemand.visibility = View.GONE
                            activity.showCustomSnackbar(
                                activity,
                                binding.root as View,
                                "${body.message}",
                                true,
                                10
                            )
                        } catch (ignored: Exception) {
                        }
                    }
                } else {
                    try {
                        binding.revListDemand.visibility = View.GONE
                        activity.showCustomSnackbar(
                            activity,
                            binding.root as View,
                            "${Util.parseError(response)}",
                            true,
                            10
                        )
                    } catch (ignored: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<ResponseDemandProductSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        binding.revListDemand.visibility = View.GONE
                        activity.showCustomSnackbar(
                            activity,
                            binding.root as View,
                            "${Util.parseFailure(activity, t)}",
                            true,
                            10
                        )
                    } catch (ignored: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Guests go straight to getShortcut. For signed-in users the first saved address's regency_id
     * drives getProductsByRegency; no addresses, an empty regency or a failure start nothing
     * further here.
     */
    fun getAddress() {
        if (token == null) {
            getShortcut()
            return
        }

        callbackGetAddresses = service.getAddresses("bearer ${token?.data}")
        callbackGetAddresses!!.enqueue(object : Callback<AddressSchema> {
            override fun onResponse(call: Call<AddressSchema>, response: Response<AddressSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        if (body.statusCode == 200) {
                            if (body.data != null) {
                                if (body.data!!.isNotEmpty()) {
                                    val regencyId = body.data!![0].regency_id
                                    if (!Util.isTextEmpty(regencyId)) {
                                        getProductsByRegency(regencyId!!)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<AddressSchema>, t: Throwable) {

            }
        })
    }



    /**
     * Clears onlyOnce like getProductsNearby, requests up to 5 products for the regency and adds a
     * nearby section (id 0, status_type 2) carrying the regency id and any known coordinates. The
     * local token shadows the field and holds the header value or null. Every outcome ends in
     * getShortcut.
     */
    fun getProductsByRegency(regencyId : String) {
        this.onlyOnce = false
        val token = if (token != null) "bearer " + this.token!!.data else null
        val callback = service.getListProductByRegency(token, regencyId, 0, 5)
        this.callbackGetProductsByRegency = callback
        callback!!.enqueue(object : Callback<ResponseGetListProductQuerySchema?> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema?>,
                response: Response<ResponseGetListProductQuerySchema?>,
            ) {
                if (!response.isSuccessful) {
                    getShortcut()
                } else {
                    val body = response.body()!!
                    if (body.statusCode == null || body.statusCode != 200) {
                        getShortcut()
                    } else {
                        val result = body.data!!.result!!
                        val ads = AdapterMarketplace(activity)
                        ads.activityNewHomeRevamp = activity
                        ads.id = 0
                        ads.title = "Produk di sekitarmu"
                        ads.isNearby = true
                        ads.regencyId = regencyId
                        ads.lat = lastlatLng?.latitude
                        ads.lng = lastlatLng?.longitude
                        ads.status_type = 2

                        val newList: ArrayList<ResponseProduct> = ArrayList()
                        for (i in result) {
                            if ((newList.size - 1) >= 5) {
                                break
                            }
                            newList.add(i)
                        }

                        if(newList.size > 0) {
                            ads.array_res_product = newList
                            adapterAll.add(ads)
                            getShortcut()
                        } else {
                            getShortcut()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema?>, t: Throwable) {
                getShortcut()
            }
        })
    }

    /**
     * Checks the subscription before opening a demand entry: transaction status 4 counts as
     * premium, 2 or 3 as waiting payment, and the plan tier id defaults to 0. A 200 response opens
     * DetailDemandProductActivity with these values and the slug; other results show a snackbar.
     * The loading dialog is dismissed on every path except a cancelled failure.
     */
    fun getMySubscription(slug : String){
        activity.showLoading()
        this.callbackGetSubscription = service.getMySubscription("bearer " + token?.data)
        this.callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema?> {
            override fun onResponse(
                call: Call<SubscriptionResultSchema?>,
                response: Response<SubscriptionResultSchema?>,
            ) {
                activity.checkDialogDismissable(activity.dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        var isPremium = false
                        var waitingPayment = false
                        var planTierId: Long = 0
                        if (body.data != null) {
                            if (body.data != null) {
                                if (body.data!!.plan_tier != null) {
                                    if (body.data!!.plan_tier!!.id != null) {
                                        planTierId = body.data!!.plan_tier!!.id!!
                                    }
                                }
                                if (body.data!!.transaction?.transaction_status_id == 4) {
                                    isPremium = true
                                } else if (body.data!!.transaction?.transaction_status_id == 2
                                    || body.data!!.transaction?.transaction_status_id == 3) {
                                    waitingPayment = true
                                }
                            }
                        }
                        val intent = Intent(activity, DetailDemandProductActivity::class.java)
                        intent.putExtra("slug" , slug)
                        intent.putExtra("isPremium" , isPremium)
                        intent.putExtra("isWaitingPayment" , waitingPayment)
                        intent.putExtra("plan_tier_id" , planTierId)
                        startActivity(intent)
                    } else {
                        try {
                            activity.showCustomSnackbar(activity, binding.root, getString(R.string.text_failed_get_data), true, 10)
                        } catch (e: Exception) {}
                    }
                } else {
                    try {
                        activity.showCustomSnackbar(activity, binding.root, """${Util.parseError(response)}""", true, 10)
                    } catch (e: Exception) {}
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        activity.checkDialogDismissable(activity.dialog)
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            Util.parseFailure(activity, t).toString() + "",
                            true,
                            10
                        )
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    fun getStatusGoogleAds(newToken : String? = null) {
        var isDisplayAdsActive = Constants.DEFAULT_STATE_ADS

        try {
            // A non-null newToken replaces the stored token with a new Token carrying only that
            // data, before the header is built from it.
            if(newToken != null) {
                token = Token().apply {
                    data = newToken
                }
            }
            callbackGetStatusGoogleAds = service.getStatusGoogleAds("bearer " + token?.data)
            callbackGetStatusGoogleAds?.enqueue(object : Callback<GeneralSchema?> {
                override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                    if (response.isSuccessful && response.body()?.statusCode == 200) {
                        isDisplayAdsActive = true
                    }
                }

                override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                }
            })
        } catch (e : Exception){}
    }

    /**
     * A non-empty type is treated as a demand slug: signed-in users go through getMySubscription,
     * guests go to login through this fragment with LOGIN_CODE.
     */
    override fun onMethodCallback(type: String) {
        if(!Util.isTextEmpty(type)) {
            if (token != null) {
                getMySubscription(type)
            } else {
                Util.goToLogin(this, activity.LOGIN_CODE, true)
            }
        }
    }

    override fun onMethodCallback(type: String, id: Long?) {
    }

    override fun onMethodCallback(type: String, id: Long?, state: String?) {
    }

    /**
     * Text for guide steps 0 to 4, matching the indices used by setGuide and
     * setGuideCustomListener; any other index gives an empty string.
     */
    fun getGuideMessageMenu(index: Int): String{
        var message = ""
        when(index) {
            0 -> message = "Masukkan kata kunci produk yang sedang kamu cari di sini.\n"
            1 -> message = "Jelajahi beragam jenis dan pilihan produk agri di sini."
            2 -> message = "Mau tau produk agri yang sedang dicari pembeli? \n\nCek di sini!"
            3 -> message = "Temukan produk agri dalam jumlah besar/nego harga di sini."
            4 -> message = "Temukan voucher spesial dari Ixdanex di sini.\n"
        }
        return message
    }
}
