/*
 * Drives a marketplace home screen: it fills a menu row, a banner carousel, a category grid, store
 * and product rows in one list, a paged two-column recommendation grid and, outside production
 * builds, a demand-product list, all from Retrofit calls. The first onResume runs initConfig,
 * which builds the adapters and then initUI and setListener. A successful first category load
 * starts the recommendation page and the store row, and the store response chains into
 * getShortcut, which adds one row per shortcut and clears isFirst. A separate location path
 * (checkPermission, the permission request, then fused or GPS updates) ends in getProductsNearby,
 * which restarts recommendation paging with coordinates, adds a nearby row and also chains into
 * getShortcut. Every pending Call is kept in a field so onDestroyView can cancel it before the
 * binding is dropped, and offset, isMax and isLoading are shared by resetRecommendation and
 * getRecommendationProducts.
 */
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
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsStatusCodes
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseDataProduct
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.module.home.demand.DetailDemandProductActivity
import id.ixdanex.app.module.home.food_price.NewFoodPriceActivity
import id.ixdanex.app.module.marketplace.CategoryActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.MarketplaceProductActivity
import id.ixdanex.app.module.marketplace.MarketplaceProductByActivity
import id.ixdanex.app.module.marketplace.MarketplaceProductGrosirActivity
import id.ixdanex.app.module.marketplace.MarketplaceSearchActivity
import id.ixdanex.app.module.profile.voucher.VoucherActivity
import id.ixdanex.app.util.shared.IntervalBannerPreference
import id.ixdanex.app.util.shared.PermissionPreference
import id.ixdanex.app.util.shared.UserGuidePreference
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements InitializerUi through initConfig, initUI and setListener, and
 * AdapterCallbackInterface through the three onMethodCallback overloads, of which only the
 * single-string one acts; the demand list item receives this fragment as its callback.
 */
class NewEkosismartFragment : Fragment(), InitializerUi, AdapterCallbackInterface {

    companion object {

        fun newInstance(): NewEkosismartFragment {
            return NewEkosismartFragment()
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. binding throws on access outside that
     * window, which is why most response handlers wrap view work in try/catch, since a response
     * may arrive after the view is gone.
     */
    private var _binding: FragmentNewEkosismartBinding? = null
    internal val binding get() = _binding!!
    /**
     * Stays true until getShortcut runs. While it is true, onResume repeats initConfig (new
     * adapters, initUI, setListener) and a successful category load starts the recommendation and
     * store requests; resetData does not set it back.
     */
    var isFirst = true
    lateinit var service: APIHelper
    var token: Token? = null
    /**
     * Cast in onCreateView, so the fragment can only be hosted by NewMarketplaceActivity; the
     * casts to Activity further down use this same object.
     */
    internal lateinit var activity: NewMarketplaceActivity
    /**
     * Both lm and listenerLoc are assigned only in createLocationRequest; onDestroyView checks
     * listenerLoc with isInitialized before stopLocationRequest, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lm: LocationManager
    lateinit var listenerLoc: LocationListener
    var alertPermission: AlertDialog? = null
    /**
     * Each Call field holds the most recent request of its kind so onDestroyView can cancel it.
     * Starting a new request overwrites the field, so only the latest call of each kind is
     * reachable for cancellation.
     */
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
     * Fused location timing: updates every 10000 ms, and never faster than 10000 / 2 = 5000 ms,
     * the value of the next field.
     */
    private val UPDATE_INTERVAL_IN_MILLISECONDS = 10000L
    private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mSettingsClient: SettingsClient? = null
    private var mLocationRequest: LocationRequest? = null
    private var mLocationSettingsRequest: LocationSettingsRequest? = null
    private var mLocationCallback: LocationCallback? = null
    /**
     * Last known position, set by the fused callback or the LocationManager fallback. While null,
     * getRecommendationProducts uses the location-free endpoint and resetData restarts
     * recommendation paging; once set, getRegencyByCurrentLocation skips the location request and
     * goes straight to getProductsNearby.
     */
    var lastlatLng: LatLng? = null
    /**
     * Paging state for the recommendation list. offset counts items received so far, isMax marks
     * the last page, and isLoading marks a request in flight.
     * Page size for paged product requests. With limit 10, the third page starts at offset 20.
     */
    var limit = 10
    var offset = 0
    /**
     * Offset passed to the production category request, which asks for 4 categories; isMaxCategory
     * becomes true when a response brings fewer than 4.
     */
    var offseCategory = 0
    var isMax = false
    var isMaxCategory = false
    var isLoading = false
    /**
     * Guards setOffPermissionLocation so its getShortcut call happens at most once until resetData
     * sets this back to true. getProductsNearby and getProductsByRegency clear it, so once a
     * location-based row is loading the declined-location path adds nothing more.
     */
    var onlyOnce = true
    /**
     * False while a category request is in flight (with the refresh icon and label hidden), true
     * after a 200 category response.
     */
    var canRefresh = false
    /**
     * cTimer hides the swipe spinner one second after a pull to refresh, and cTimer2 does the same
     * after a tap on layoutRefresh; each is cancelled before being replaced and again in
     * onDestroyView.
     */
    var cTimer: CountDownTimer? = null
    var cTimer2: CountDownTimer? = null
    lateinit var userGuide: UserGuide
    /**
     * Number of menu guide steps already switched off, from getReduceIndexUserGuide. It is
     * subtracted from a step index to address userGuide.arrayListGuide: with statuses 5 and 6 off,
     * reduceIndex is 2 and step 3 is looked up at position 3 - 2 = 1.
     */
    var reduceIndex = 0
    var isBackFancy = false
    var countColomn = 0
    private lateinit var fastAdapterMenu: FastAdapter<AdapterMarketplaceMenu2>
    private lateinit var fastAdapterCategory: FastAdapter<AdapterMarketplaceCategoryOther2>
    /**
     * fastAdapterAll and fastAdapterDemand are nullable while the other adapters are lateinit; all
     * of them, and their ItemAdapters, are created in initConfig before initUI attaches them to
     * the lists.
     */
    private var fastAdapterAll: FastAdapter<AdapterMarketplace>? = null
    private lateinit var fastAdapterFlashSale: FastAdapter<AdapterMarketplaceProduct>
    private lateinit var fastAdapterForYou: FastAdapter<AdapterMarketplaceProduct>
    private var fastAdapterDemand: FastAdapter<AdapterDemandProductGeneral>? = null

    private lateinit var adapterMenu: ItemAdapter<AdapterMarketplaceMenu2>
    private lateinit var adapterCategory: ItemAdapter<AdapterMarketplaceCategoryOther2>
    private lateinit var adapterAll: ItemAdapter<AdapterMarketplace>
    private lateinit var adapterFlashSale: ItemAdapter<AdapterMarketplaceProduct>
    private lateinit var adapterForYou: ItemAdapter<AdapterMarketplaceProduct>
    private lateinit var adapterDemand: ItemAdapter<AdapterDemandProductGeneral>

    /**
     * Only inflates the binding and captures the host activity; all loading waits for onResume,
     * where initConfig runs on the first pass.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNewEkosismartBinding.inflate(inflater, container, false)
        val root: View = binding.root
        activity = getActivity() as NewMarketplaceActivity
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Cancels every stored request, both timers and both kinds of location updates before the view
     * is released. A cancelled Retrofit call reports through onFailure, which is why several
     * failure handlers test call.isCanceled before showing anything.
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
        // Does nothing when location was never requested: the callback argument is only evaluated
        // when the fused client is non-null, and both are assigned together in
        // getRegencyByCurrentLocation.
        stopLocationUpdates()
        if (::listenerLoc.isInitialized) stopLocationRequest()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Animates the scroll view to the top over 1000 ms; the catch absorbs the exception thrown
     * when the binding is already gone.
     */
    fun scrollToUp() {
        try {
            binding.nestedScrollView.smoothScrollTo(0, 0, 1000)
        } catch (e: Exception) {
        }
    }

    /**
     * After 100 ms, scrolls the horizontal menu to position 3 and shows guide step 3. It is
     * reached when step 2 is passed; setGuide(3) then looks up the menu item at position 2 and
     * only finds it if that view is laid out.
     */
    fun scrollMenu() {
        try {
            Handler().postDelayed(Runnable {
                binding.revListMenu.scrollToPosition(3)
                setGuide(3)
            }, 100)
        } catch (e: Exception) {
        }
    }

    /**
     * Pull to refresh and layoutRefresh both land here. onlyOnce is re-armed so the
     * declined-location path may load shortcuts again, recommendation paging restarts only when
     * there is no position, the row list is emptied, and the banner and store requests run again;
     * the store response then chains into getShortcut to rebuild the rows. Categories are not
     * reloaded.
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


    var isCancelRecommendation = false
    /**
     * A request still in flight is cancelled first. Paging then restarts at offset 0, and the list
     * is cleared and hidden before the first page is requested.
     */
    fun resetRecommendation() {
        // Cancelling only while isLoading is true leaves a finished call alone.
        // getRecommendationProducts clears isCancelRecommendation again at its start, so the
        // cancelled call's failure handler is kept quiet by its call.isCanceled check.
        if (callbackGetRecommendationProducts != null) {

            if (isLoading) {
                callbackGetRecommendationProducts?.cancel()
                isCancelRecommendation = true

            }
            offset = 0
            isMax = false
            adapterForYou.clear()
            binding.layoutForYou.visibility = View.GONE
            Log.d("OkRecommendation", "resetRecommendation not null")
            getRecommendationProducts()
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
     * Until getShortcut has run once, every resume goes through initConfig again; afterwards only
     * the token is re-read, so a login finished on another screen is used by later requests. The
     * _binding check skips both when the view has been destroyed.
     */
    override fun onResume() {
        super.onResume()
        Log.e("OnResume", " => Marketplace")


        if (_binding != null) {
            if (isFirst) {
                initConfig()
            } else {
                token = IxdanexApplication.getInstance(activity).token
            }
        }

        try {
            Util.setFirebaseNameClasses(
                activity,
                "Marketplace Fragment",
                "NewEkosismartFragment"
            )
        } catch (e: Exception) {
        }

    }


    /**
     * Must run before initUI: it assigns service, which every request uses, and builds fresh
     * adapters that initUI then attaches. service is force-unwrapped, so a null from
     * Util.getAPIHelper throws here.
     */
    override fun initConfig() {
        service = Util.getAPIHelper(activity)!!

        token = IxdanexApplication.getInstance(activity).token
        // A token whose data is null or empty counts as logged out: it is cleared in the
        // application object together with loginUser and storeUser, and the local token becomes
        // null, which sends later requests to the open endpoints and navigation through
        // LOGIN_CODE.
        if (token != null) {
            if(token!!.data == null) {
                IxdanexApplication.getInstance(activity).token = null
                IxdanexApplication.getInstance(activity).loginUser = null
                IxdanexApplication.getInstance(activity).storeUser = null
                token = null
            } else {
                if (token!!.data.equals("")) {
                    IxdanexApplication.getInstance(activity).token = null
                    IxdanexApplication.getInstance(activity).loginUser = null
                    IxdanexApplication.getInstance(activity).storeUser = null
                    token = null
                }
            }
        }

        userGuide = UserGuide(activity)
        // Computed before any guide is shown, from the stored status of steps 5 to 9.
        reduceIndex = getReduceIndexUserGuide()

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

        if (isFirst) {
            initUI()
            setListener()
        }
    }

    /**
     * Called on the first successful category load. It swaps the progress bar for the data layout
     * and hides revList, which getShortcut shows again when it adds a row; the host activity's
     * pop-up is shown only when its list is non-empty.
     */
    fun layoutDataFound() {
        try {
            binding.layoutData.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.revList.visibility = View.GONE
            if (activity.dataPopUpOverLay != null) {
                if(activity.dataPopUpOverLay!!.size > 0) {
                    activity.showDialogPopUp(activity.dataPopUpOverLay!!)
                }
            }
        } catch (e: Exception) {

        }
    }

    // Counts the guide steps (5..9) that are no longer shown
    fun getReduceIndexUserGuide(): Int {
        var reduceIndex = 0

        // Example: if only statuses 5 and 7 read false, the result is 2.
        for (i in 5..9) {
            val isShow = UserGuidePreference(activity).getGuideStatus(i)
            if(!isShow) {
                reduceIndex++
            }
        }

        return reduceIndex
    }

    /**
     * Builds the listener for the guide bubble of step index (0 to 4). On inflate it moves
     * layoutGuide down to the y that userGuide computes for selectView and fills the text from
     * getGuideMessageMenu. reduceIndex is read when a button is clicked, not when the listener is
     * built.
     */
    fun setGuideCustomListener(selectView: View, index: Int): OnViewInflateListener {
        val thisFragment = this

        val listener = object : OnViewInflateListener {
            override fun onViewInflated(view: View) {
                val layoutGuide = view.findViewById<LinearLayout>(R.id.layoutGuide)
                val layoutParams = layoutGuide.layoutParams as ViewGroup.MarginLayoutParams
                val yParam = thisFragment.userGuide.setYViewGuide(selectView)

                layoutParams.topMargin = yParam

                val buttonSkip = view.findViewById<TextView>(R.id.buttonSkip)
                val buttonUnderstand = view.findViewById<LinearLayout>(R.id.buttonUnderstand)
                val textDesc = view.findViewById<TextView>(R.id.textDesc)
                textDesc.text = getGuideMessageMenu(index)

                // Skip removes the current bubble, falling back to hiding the current showcase if
                // the list lookup or cast fails, and switches off statuses 5 to 9, so no menu step
                // appears again.
                buttonSkip.setOnClickListener {
                    try {
                        (userGuide.arrayListGuide[index - reduceIndex] as me.toptas.fancyshowcase.FancyShowCaseView).removeView()
                    } catch (e: Exception) {
                        me.toptas.fancyshowcase.FancyShowCaseView.hideCurrent(activity)
                    }
                    UserGuidePreference(activity).updateGuideStatus(5, false)
                    UserGuidePreference(activity).updateGuideStatus(6, false)
                    UserGuidePreference(activity).updateGuideStatus(7, false)
                    UserGuidePreference(activity).updateGuideStatus(8, false)
                    UserGuidePreference(activity).updateGuideStatus(9, false)
                }

                // Understand removes this step, stores status index + 5 as off and moves on: steps
                // 0, 1 and 3 call setGuide for the next step, step 2 goes through scrollMenu,
                // which shows step 3, and step 4 ends the chain. Example: index 1 with reduceIndex
                // 0 removes list entry 1, stores status 6 off and calls setGuide(2). Any exception
                // hides the current showcase and switches all five statuses off.
                buttonUnderstand.setOnClickListener {
                    Log.d("OkGuideIndex", "index:"+index)
                    try {
                        Log.d("OkGuideIndex", "index:"+index+"-"+reduceIndex)
                        val indexGuide = index - reduceIndex
                        Log.d("OkGuideIndexReduce", "index:"+indexGuide)
                        (userGuide.arrayListGuide[index - reduceIndex] as me.toptas.fancyshowcase.FancyShowCaseView).removeView()
                        UserGuidePreference(activity).updateGuideStatus(index+5, false)

                        if (index < 4) {
                            if (index == 2) {
                                Log.d("OkGuide", "scrollMenu")
                                scrollMenu()
                            } else {
                                Log.d("OkGuide", "setGuide(index + 1)")
                                val indexGuideUp = index+1
                                Log.d("OkGuideIndex", "setGuide:"+indexGuideUp)
                                setGuide(indexGuideUp)
                            }
                        } else if (index == 4) {
                            Log.d("OkGuide", "index == 4")
                        }
                    } catch (e: Exception) {
                        me.toptas.fancyshowcase.FancyShowCaseView.hideCurrent(activity)
                        UserGuidePreference(activity).updateGuideStatus(5, false)
                        UserGuidePreference(activity).updateGuideStatus(6, false)
                        UserGuidePreference(activity).updateGuideStatus(7, false)
                        UserGuidePreference(activity).updateGuideStatus(8, false)
                        UserGuidePreference(activity).updateGuideStatus(9, false)
                    }
                }
            }
        }

        return listener
    }

    /**
     * After 100 ms, reads status index + 5. When it is on and the menu item at position index - 1
     * is laid out, that item's layout goes to userGuide.setCustomArrayListGuide with the custom
     * listener and radius 0; loadMenu puts ids 1 to 5 at positions 0 to 4, so step 1 uses the item
     * with id 1. When the item is not laid out nothing is shown and the chain stops; when the
     * status is off the next step is tried as the Understand button does. Exceptions are
     * swallowed.
     */
    fun setGuide(index: Int) {
        var radius = 0

        binding.revListMenu.postDelayed(
            {
                // guide entries for the menu items are stored from status id 5 on
                val statusId = index + 5
                val isShow = UserGuidePreference(activity).getGuideStatus(statusId)

                Log.d("OkGuide", "location(5+$index)")
                try {
                    if (isShow) {
                        Log.d("OkGuide", "show(${index - 1})")
                        val layoutManager = binding.revListMenu.layoutManager

                        if (layoutManager?.findViewByPosition(index - 1) != null) {
                            val layoutMenu =
                                layoutManager.findViewByPosition(index - 1)?.findViewById<LinearLayout>(R.id.layout) as LinearLayout
                            val title =
                                layoutManager.findViewByPosition(index - 1)?.findViewById<TextView>(R.id.title) as TextView
                            val popUp: OnViewInflateListener = setGuideCustomListener(layoutMenu, index)
                            Log.d("OkGuide", "title:${title.text}")
                            Log.d("OkGuide", "setCustomArrayListGuide($index)")
                            userGuide.setCustomArrayListGuide(
                                layoutMenu,
                                index,
                                popUp,
                                radius
                            )
                        }
                    } else {
                        if (index < 4) {
                            if (index == 2) {
                                scrollMenu()
                            } else {
                                setGuide(index + 1)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
            , 100
        )
    }

    /**
     * Wires the six lists: horizontal menu and flash-sale rows, vertical row and demand lists, a
     * two-column category grid and a two-column staggered recommendation grid. Nested scrolling is
     * turned off on each, as they scroll inside nestedScrollView. Then the menu is filled and the
     * banner and category requests start; the category response drives the rest of the first load.
     */
    override fun initUI() {
        binding.revListMenu.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.revListMenu.adapter = fastAdapterMenu
        binding.revListMenu.isNestedScrollingEnabled = false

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

        binding.revListForYou.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.revListForYou.adapter = fastAdapterForYou
        binding.revListForYou.isNestedScrollingEnabled = false

        loadMenu()
        getBanner()
        getCategory()

        // The demand list is only requested outside production builds.
        if (!Constants.IS_PRODUCTION) {
            getDemandProduct()
        }
    }

    /**
     * Adds five fixed entries whose ids 1 to 5 are what the menu click listener and the guide
     * positions rely on; the first and last carry isFirst and isLast. Items are appended without
     * clearing, so each call adds five more.
     */
    fun loadMenu() {
        for (index in 1..5) {
            val menu = AdapterMarketplaceMenu2(activity)
            menu.id = index
            when (index) {
                1 -> {
                    menu.name = "Kategori"
                    menu.src = R.drawable.ic_marketplace_kategori
                    menu.isFirst = true
                }
                2 -> {
                    menu.name = "Dikelola Ixdanex"
                    menu.src = R.drawable.ic_dikelola_ixdanex
                }
                3 -> {
                    menu.name = "Nego Harga"
                    menu.src = R.drawable.ic_marketplace_grosir
                }
                4 -> {
                    menu.name = "Voucher belanja"
                    menu.src = R.drawable.ic_marketplace_voucher
                }
                5 -> {
                    menu.name = "Harga Pangan"
                    menu.src = R.drawable.ic_new_menu_food
                    menu.isLast = true
                }
            }
            adapterMenu.add(menu)
        }
    }

    /**
     * On pull, reloads through resetData and hides the spinner after one second whether or not the
     * requests have finished; CountDownTimer(1000, 1000) only acts in onFinish.
     */
    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    resetData()
                    cTimer?.cancel()
                    cTimer = object : CountDownTimer(1000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {}

                        override fun onFinish() {
                            binding.swipeRefresh.isRefreshing = false
                        }
                    }.start()
                }
            })
        } catch (e: Exception) {}
    }


    /**
     * Except for the food price menu entry, every navigation follows one rule: with a token the
     * screen starts directly, without one it is started by the host activity with
     * startActivityForResult and activity.LOGIN_CODE, so the result returns to
     * NewMarketplaceActivity. Item click lambdas return false, leaving the click unconsumed for
     * FastAdapter.
     */
    override fun setListener() {
        setupSwipeRefresh()

        // The search layout, the search button and the search field all open
        // MarketplaceSearchActivity under the login rule above.
        binding.layoutSearch.setOnClickListener {
            if (token != null) {
                startActivity(Intent(activity, MarketplaceSearchActivity::class.java))
            } else {
                activity.startActivityForResult(
                    Intent(activity, MarketplaceSearchActivity::class.java),
                    activity.LOGIN_CODE
                )
            }
        }

        binding.buttonSearch.setOnClickListener {
            if (token != null) {
                startActivity(Intent(activity, MarketplaceSearchActivity::class.java))
            } else {
                activity.startActivityForResult(
                    Intent(activity, MarketplaceSearchActivity::class.java),
                    activity.LOGIN_CODE
                )
            }
        }

        binding.search.setOnClickListener {
            if (token != null) {
                startActivity(Intent(activity, MarketplaceSearchActivity::class.java))
            } else {
                activity.startActivityForResult(
                    Intent(activity, MarketplaceSearchActivity::class.java),
                    activity.LOGIN_CODE
                )
            }
        }

        // Both show-all buttons open MarketplaceProductByActivity with a title and a type of flash
        // or recommendation.
        binding.buttonShowAllFlashSale.setOnClickListener {
            val myIntent = Intent(activity, MarketplaceProductByActivity::class.java)
            myIntent.putExtra("title", "Flash Sale")
            myIntent.putExtra("type", "flash")
            if (token != null) {
                activity.startActivity(myIntent)
            } else {
                activity.startActivityForResult(myIntent, activity.LOGIN_CODE)
            }
        }

        binding.buttonShowAllForYou.setOnClickListener {
            val myIntent = Intent(activity, MarketplaceProductByActivity::class.java)
            myIntent.putExtra("title", "Rekomendasi Untuk kamu")
            myIntent.putExtra("type", "recommendation")
            if (token != null) {
                activity.startActivity(myIntent)
            } else {
                activity.startActivityForResult(myIntent, activity.LOGIN_CODE)
            }
        }

        // Shows the refreshing spinner and reloads, hiding the spinner after one second.
        binding.layoutRefresh.setOnClickListener(View.OnClickListener { view: View? ->
            binding.swipeRefresh.isRefreshing = true
            resetData()
            cTimer2?.cancel()
            cTimer2 = object : CountDownTimer(1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    binding.swipeRefresh.isRefreshing = false
                }
            }.start()
        })

        // Replaces the search button listener set above
        binding.buttonSearch.setOnClickListener(View.OnClickListener { view: View? ->
            val intent = Intent(activity, MarketplaceSearchActivity::class.java)
            if (token != null) {
                startActivity(intent)
            } else {
                activity.startActivityForResult(intent, activity.LOGIN_CODE)
            }
        })

        // Dispatches on the id set in loadMenu: 1 opens the category chooser with isChoose, 2 the
        // product list with storeTypeId 3, 3 MarketplaceProductGrosirActivity, 4 the vouchers and
        // 5 the food prices.
        fastAdapterMenu.onClickListener = { _, _, item, _ ->
            when (item.id) {
                1 -> {
                    val intent = Intent(
                        activity,
                        CategoryActivity::class.java
                    )
                    intent.putExtra("isChoose", true)
                    if (token != null) {
                        startActivity(intent)
                    } else {
                        activity.startActivityForResult(intent, activity.LOGIN_CODE)
                    }
                }

                2 -> {
                    val intent = Intent(
                        activity,
                        MarketplaceProductActivity::class.java
                    )
                    intent.putExtra("storeTypeId", 3)
                    if (token != null) {
                        activity.startActivity(intent)
                    } else {
                        activity.startActivityForResult(intent, activity.LOGIN_CODE)
                    }
                }

                3 -> {
                    if (token != null) {
                        startActivity(
                            Intent(
                                activity,
                                MarketplaceProductGrosirActivity::class.java
                            )
                        )
                    } else {
                        val intent = Intent(activity, MarketplaceProductGrosirActivity::class.java)
                        activity.startActivityForResult(intent, activity.LOGIN_CODE)
                    }
                }

                4 -> {
                    if (token != null) {
                        startActivity(Intent(activity, VoucherActivity::class.java))
                    } else {
                        val intent = Intent(activity, VoucherActivity::class.java)
                        activity.startActivityForResult(intent, activity.LOGIN_CODE)
                    }
                }

                // The food price screen opens without the login check the other entries make.
                5 -> {
                    startActivity(Intent(activity, NewFoodPriceActivity::class.java))
                }
            }
            false
        }

        fastAdapterCategory.onClickListener = { _, _, item, _ ->
            val intent = Intent(
                activity,
                MarketplaceProductActivity::class.java
            )
            intent.putExtra("categoryId", item.id)
            intent.putExtra("title", item.name)
            if (token != null) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, activity.LOGIN_CODE)
            }
            false
        }

        // Recommendation and flash-sale items open the product detail by slug.
        fastAdapterForYou.onClickListener = { _, _, item, _ ->
            val intent = Intent(context, DetailProductActivity::class.java)
            intent.putExtra("slug", item.slug)
            if (token != null) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, activity.LOGIN_CODE)
            }
            false
        }

        fastAdapterFlashSale.onClickListener = { _, _, item, _ ->
            val intent = Intent(context, DetailProductActivity::class.java)
            intent.putExtra("slug", item.slug)
            if (token != null) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, activity.LOGIN_CODE)
            }
            false
        }
    }

// The permission checks, and the location request and location-update handling.

    fun showAlertPermission(){
        try {
            alertPermission = AlertDialog.Builder(activity).create()
            val inflater = this.layoutInflater
            val dialogView: View = inflater.inflate(
                R.layout.custom_dialog_alert,
                null
            )

            val textTitle: TextView = dialogView.findViewById(R.id.textTitle) as TextView
            val textDesc: TextView = dialogView.findViewById(R.id.textDesc) as TextView
            val textSend: TextView = dialogView.findViewById(R.id.buttonSend) as TextView
            val textCancel: TextView = dialogView.findViewById(R.id.buttonCancel) as TextView

            textSend.text = resources.getString(R.string.text_yes)
            textCancel.text = resources.getString(R.string.text_no)

            textTitle.text = "Izin Akses Dibutuhkan"
            var loginUser_name = ""
            if(activity.loginUser != null) {
                loginUser_name = activity.loginUser?.name!!
            }
            textDesc.text = "Hai $loginUser_name\n" +
                "Ixdanex ingin membantu kamu merekomendasikan produk di sekitarmu yang lebih sesuai.\n\n" +
                "Yuk, aktifkan izin lokasimu untuk menikmati semua keuntungan dari Ixdanex!"

            alertPermission?.setView(dialogView)
            alertPermission?.setCancelable(false)

            textSend.setOnClickListener {
                alertPermission?.dismiss()
                permissionLocation()
            }
            textCancel.setOnClickListener {
                alertPermission?.dismiss()
                setOffPermissionLocation()
            }

            alertPermission?.show()
            alertPermission?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }catch (e: Exception){

        }
    }

    /**
     * Branches on the stored location choice. 1, stored when location was granted, asks again
     * right away; 2, stored on refusal, goes to the location-free path; 0 shows the explanation
     * dialog first when fine location is not yet granted and otherwise requests after a 1000 ms
     * delay. Any other value does nothing.
     */
    fun checkPermission(){
        val permissionLocation = PermissionPreference(activity).permissionLocation
        when(permissionLocation){
            0 -> {
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    showAlertPermission()
                } else {
                    Handler().postDelayed(
                        {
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
     * Asks for fine and coarse location through Util.getPermissionManifest, which is handed
     * getRegencyByCurrentLocation to run on grant.
     */
    fun permissionLocation(){
        try {
            val permissions : ArrayList<String> = arrayListOf()
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            Util.getPermissionManifest(activity, permissions, { getRegencyByCurrentLocation() }, activity.getString(R.string.text_for_accessing_your_location))
        }catch (e : Exception){

        }
    }

    /**
     * Runs at most once per onlyOnce cycle. setOff true, the default, stores 2 as the location
     * choice so checkPermission skips location on later runs; false loads the shortcuts without
     * storing anything.
     */
    fun setOffPermissionLocation(setOff: Boolean = true){
        if(onlyOnce) {
            onlyOnce = false
            if(setOff)
                PermissionPreference(activity).updatePermissionLocation(2)
            getShortcut()
        }
    }

    /**
     * Stores 1 as the location choice first. With no cached position it builds the fused client,
     * settings client, callback and a high-accuracy request (10000 ms, fastest 5000 ms) and starts
     * updates; with a cached position it goes straight to getProductsNearby.
     */
    fun getRegencyByCurrentLocation(){
        PermissionPreference(activity).updatePermissionLocation(1)
        if(lastlatLng == null) {

            // initialize fused location client
            mFusedLocationClient =
                LocationServices.getFusedLocationProviderClient(activity)

            // initialize location settings client
            mSettingsClient = LocationServices.getSettingsClient(activity)

            // initialize location callback object
            mLocationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    // The first non-null fix is kept, updates stop and the nearby row loads; a
                    // result without a position stops fused updates and falls back to the
                    // LocationManager GPS listener.
                    val mCurrentLocation = locationResult.lastLocation
                    if (mCurrentLocation != null) {

                        val latitude = mCurrentLocation.latitude
                        val longitude = mCurrentLocation.longitude

                        lastlatLng = LatLng(latitude, longitude)
                        stopLocationUpdates()

                        getProductsNearby()
                    } else {
                        stopLocationUpdates()

                        createLocationRequest()
                    }
                }
            }

            // initialize location request object
            mLocationRequest = LocationRequest()
            // run here ends in assignments, so it yields Unit and the also block reads
            // mLocationRequest directly. The inner also gets the builder because
            // addLocationRequest returns it, so it.build() gives the settings request that
            // startLocationUpdates needs.
            mLocationRequest?.run {
                interval = UPDATE_INTERVAL_IN_MILLISECONDS
                fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }.also {

                // initialize location settings request builder object
                val builder = LocationSettingsRequest.Builder()
                builder.run {
                    addLocationRequest(mLocationRequest!!)
                }.also {

                    // initialize location setting request object
                    mLocationSettingsRequest = it.build()
                }
            }

            // call to start location updates
            startLocationUpdates()
        }else{
            getProductsNearby()
        }
    }

    /**
     * Checks the device location settings against the request before asking for updates, so
     * getRegencyByCurrentLocation must have built both first. On success, updates go to
     * mLocationCallback on the calling thread's looper. RESOLUTION_REQUIRED opens the system
     * resolution dialog with request code 100, whose result goes to the host activity;
     * SETTINGS_CHANGE_UNAVAILABLE only shows a toast, and other status codes are ignored.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {

        // begin by checking if the device has the necessary location settings
        mSettingsClient?.checkLocationSettings(mLocationSettingsRequest!!)?.addOnSuccessListener(
            activity as Activity
        ) {

            Log.i("OkTAG", "All location settings are satisfied.")
            // begin location updates.
            mFusedLocationClient!!.requestLocationUpdates(
                mLocationRequest!!,
                mLocationCallback!!, Looper.myLooper()
            )
        }?.addOnFailureListener(activity as Activity) { e ->
            when ((e as ApiException).statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {

                    // location settings are not satisfied, but this can be fixed by showing the
                    // user a dialog.
                    Log.i(
                        "OkTAG",
                        "Location settings are not satisfied. Attempting to upgrade location settings "
                    )
                    try {

                        // show dialog by calling startResolutionForResult(), and check the
                        // result in onActivityResult().
                        val rae = e as ResolvableApiException
                        rae.startResolutionForResult(activity as Activity, 100)
                    } catch (sie: IntentSender.SendIntentException) {
                        Log.i(
                            "OkTAG",
                            "PendingIntent unable to execute request."
                        )
                    }
                }
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    Log.e(
                        "OkTAG",
                        "Location settings are inadequate, and cannot be fixed here. Fix in Settings."
                    )
                    Toast.makeText(
                        activity,
                        "Location settings are inadequate, and cannot be fixed here. Fix in Settings.",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Removes the fused updates for mLocationCallback; the empty completion listener bound to the
     * activity ignores the result.
     */
    fun stopLocationUpdates() {
        mFusedLocationClient?.removeLocationUpdates(
            mLocationCallback!!
        )?.addOnCompleteListener(
            activity as Activity
        ) { }
    }

    /**
     * Fallback when the fused callback delivers no position. Registers a GPS listener (every 5000
     * ms or 10 m) whose first fix is stored, unregisters itself and loads the nearby row. lm and
     * listenerLoc are assigned before the permission check, so when neither location permission is
     * held the method returns with nothing registered, yet onDestroyView still calls
     * stopLocationRequest.
     */
    fun createLocationRequest(){
        lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        listenerLoc = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                lastlatLng = LatLng(location.latitude, location.longitude)
                stopLocationRequest()
                getProductsNearby()
            }

            override fun onProviderEnabled(provider: String) {}
            override fun onProviderDisabled(provider: String) {}
            override fun onStatusChanged(
                provider: String, status: Int,
                extras: Bundle
            ) {}
        }
        if (ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER,
            5000, 10f, listenerLoc)
    }

    fun stopLocationRequest(){
        lm.removeUpdates(listenerLoc)
    }


    /**
     * Needs a logged-in token, since token is force-unwrapped. A successful response reads the
     * count, treating null data as 0, and logs it; an error response shows the parsed error in a
     * snackbar, and transport failures are ignored.
     */
    fun getCountCart() {
        val onRetryListener = View.OnClickListener {
            activity.dialog!!.dismiss()
            getCountCart()
        }

        val onCancelListener = View.OnClickListener { activity.dialog!!.dismiss() }

        callbackGetCartCount = service.getCartCount2("bearer " + token!!.data)
        callbackGetCartCount!!.enqueue(object : Callback<GeneralIntegerSchema> {
            override fun onResponse(call: Call<GeneralIntegerSchema>, response: Response<GeneralIntegerSchema>) {
                try {
                    if (response.isSuccessful) {
                        val count = response.body()!!.data ?: 0
                        Log.d("OkHttpCount", if (response.body()!!.data != null) count.toString() else "null")
                        count.toString()
                    } else {
                        activity.showCustomSnackbar(activity, binding.root, Util.parseError(response)!!, true, 10)
                    }
                } catch (ignoring: Exception) {
                }
            }

            override fun onFailure(call: Call<GeneralIntegerSchema>, t: Throwable) {}
        })
    }

    /**
     * Hides the refresh icon and label and clears canRefresh while loading. Production asks
     * getCategory2 with sort top and 4 items from offseCategory; other builds ask
     * getRandomCategory(2, 4). A 200 response replaces the grid contents and shows the refresh
     * controls again.
     */
    fun getCategory() {
        canRefresh = false
        try {
            binding.iconRefreshCategory.visibility = View.GONE
            binding.labelRefreshCategory.visibility = View.GONE
        } catch (ignoring: Exception) {
        }

        val onRetryListener = View.OnClickListener {
            activity.dialog!!.dismiss()
            getCategory()
        }

        val onCancelListener = View.OnClickListener { activity.dialog!!.dismiss() }

        callbackGetCategories =
            if (Constants.IS_PRODUCTION) service.getCategory2("top", false, 2, offseCategory, 4)
            else service.getRandomCategory(2, 4)
        callbackGetCategories!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(call: Call<CategorySchema>, response: Response<CategorySchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    when (schema.statusCode) {
                        200 -> {
                            val categorySchemas = schema.data!!
                            adapterCategory.clear()
                            for (category in categorySchemas) {
                                val other = AdapterMarketplaceCategoryOther2(activity)
                                other.id = category.id!!
                                other.name = category.name!!
                                other.photo = category.image
                                // The product count per category comes from stats.product, with
                                // null stats and negative values both shown as 0; for example
                                // stats.product -3 gives count 0.
                                if (category.stats == null) {
                                    other.count = 0
                                } else {
                                    other.count = category.stats!!.product!!
                                    if (category.stats!!.product!! < 0)
                                        other.count = 0
                                }

                                adapterCategory.add(other)
                            }

                            if (categorySchemas.size < 4) isMaxCategory = true

                            canRefresh = true

                            try {
                                binding.iconRefreshCategory.visibility = View.VISIBLE
                                binding.labelRefreshCategory.visibility = View.VISIBLE
                            } catch (ignoring: Exception) {
                            }

                            // Only on the first load does a category response continue the chain:
                            // show the data layout, then request the first recommendation page and
                            // the recommendation stores.
                            if (isFirst) {
                                layoutDataFound()
                                Log.d("OkRecommendation", "getCategory")
                                getRecommendationProducts()

                                if (Constants.IS_PRODUCTION) getRecommendationStore()
                                else getRecommendationStore()
                            }
                        }

                        else -> try {
                            activity.showCustomSnackbar(activity, binding.root, schema.message!!, true, 10)
                        } catch (ignoring: Exception) {
                        }
                    }
                } else
                    try {
                        activity.showCustomSnackbar(activity, binding.root, Util.parseError(response)!!, true, 10)
                    } catch (ignoring: Exception) {
                    }
            }

            // A retry dialog from the host activity appears only for a failure that is not a
            // cancellation and when no other activity dialog is open; retry reruns getCategory.
            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                if (!call.isCanceled && activity.dialog == null)
                    activity.handleLoadFailure(t, onRetryListener, onCancelListener)
            }
        })
    }

    fun getBanner() {
        // The bearer header is sent only when token data is non-empty, otherwise the request goes
        // with a null header; promotion_type_id 11 is the only body entry.
        val newToken = if (!Util.isTextEmpty(token?.data)) "bearer " + token?.data else null
        val data = HashMap<String, Any>()
        data["promotion_type_id"] = 11

        callbackGetBanner = service.getBanner2(newToken, data)
        callbackGetBanner!!.enqueue(object : Callback<BannerSchema> {
            override fun onResponse(call: Call<BannerSchema>, response: Response<BannerSchema>) {
                if (response.isSuccessful) {
                    try {
                        val data = response.body()!!.data
                        if (data != null && data.size != 0) {
                            val paddingPage = Util.convertDpToPx(16, activity).toDouble()
                            val paddingImage = Util.convertDpToPx(10, activity)

                            // Height bannerS
                            val height = (Util.getDisplay(activity)!!.widthPixels - paddingPage * 2) / 360.0 /* Image Width */ * 146.0 /* Image Heigh*/

                            // Banner height keeps a 360:146 ratio over the screen width minus 16
                            // dp of padding on each side. Example: if 16 dp converts to 48 px on a
                            // 1080 px screen, (1080 - 96) / 360 * 146 gives 399 px after toInt,
                            // applied to both the carousel and its container.
                            val params = binding.carouselView.layoutParams as ViewGroup.MarginLayoutParams
                            params.height = height.toInt()

                            val params2 = binding.layoutBanner.layoutParams as ViewGroup.MarginLayoutParams
                            params2.height = height.toInt()

                            binding.carouselView.setImageListener(BannerImageListener(data, this@NewEkosismartFragment))
                            try {
                                // Auto-slide is on only when the stored preference has is_slide
                                // equal to 1; then a positive interval replaces the carousel's
                                // interval, while zero or less leaves it as it was. Any other
                                // is_slide sets the interval to 0.
                                val intervalBanner = IntervalBannerPreference(activity).intervalBanner
                                if (intervalBanner.is_slide == null || intervalBanner.is_slide != 1)
                                    binding.carouselView.slideInterval = 0
                                else {
                                    if (intervalBanner.interval!! > 0)
                                        binding.carouselView.slideInterval = intervalBanner.interval!!
                                }
                            } catch (e: Exception) {
                            }

                            // One page per banner; the pager keeps 16 dp of side padding with
                            // clipToPadding off and 10 dp between pages, so neighbouring banners
                            // show at the edges.
                            binding.carouselView.pageCount = data.size
                            binding.carouselView.containerViewPager.clipToPadding = false
                            binding.carouselView.containerViewPager.setPadding(paddingPage.toInt(), 0, paddingPage.toInt(), 0)
                            binding.carouselView.containerViewPager.pageMargin = paddingImage
                            binding.layoutBanner.visibility = View.VISIBLE
                        } else
                            binding.layoutBanner.visibility = View.GONE
                    } catch (ignoring: Exception) {
                    }

                } else
                    binding.layoutBanner.visibility = View.GONE
            }

            override fun onFailure(call: Call<BannerSchema>, t: Throwable) {
                try {
                    binding.layoutBanner.visibility = View.GONE
                } catch (ignoring: Exception) {
                }

            }
        })
    }

// Marketplace fragment. Loads recommended stores, nearby products and product shortcuts
// over the network and fills the adapter with them.

    fun getRecommendationStore() {
        // Uses the authenticated endpoint when a token exists, otherwise the open one. A 200
        // response with a non-empty store list adds one store row (status_type 3) whose id is the
        // current row count plus 1; each entry's store is force-unwrapped into the row's list.
        if (token != null) {
            callbackGetRecommendationStores = service.getRecommendationStores("bearer ${token!!.data}")
        } else {
            callbackGetRecommendationStores = service.getRecommendationStoresOpen()
        }

        // A failed request that was not cancelled also chains on to the shortcuts, as every
        // response does.
        callbackGetRecommendationStores!!.enqueue(object : Callback<RequestRecommendationStoreSchema> {
            override fun onFailure(call: Call<RequestRecommendationStoreSchema>, t: Throwable) {
                if (!call.isCanceled) getShortcut()
            }

            override fun onResponse(call: Call<RequestRecommendationStoreSchema>, response: Response<RequestRecommendationStoreSchema>) {
                if (response.isSuccessful) {
                    val res = response.body()
                    if (res != null) {
                        if (res.statusCode != null && res.statusCode == 200) {
                            val data = res.data
                            if (data != null) {
                                val dataStore = data.list
                                if (dataStore != null) {
                                    if (dataStore.size > 0) {
                                        val adapter = AdapterMarketplace(activity)
                                        adapter.activityMarketplace = activity
                                        adapter.id = (adapterAll!!.adapterItemCount + 1).toLong()
                                        adapter.title = data.name
                                        val itemsStore = ArrayList<ResponseStore>()
                                        for (ix in data.list!!) {
                                            itemsStore.add(ix.store!!)
                                        }
                                        adapter.array_store = itemsStore
                                        adapter.status_type = 3
                                        adapterAll!!.add(adapter)
                                    }
                                }
                            }
                        } else {
                            try {
                                activity.showCustomSnackbar(activity, binding.root,
                                        res.message!!, true, 10)
                            } catch (e: Exception) {
                            }
                        }
                    }
                } else {
                    try {
                        activity.showCustomSnackbar(activity, binding.root, Util.parseError(response)!!, true, 10)
                    } catch (e: Exception) {

                    }
                }

                // Reached after every response, successful or not, so the shortcuts are requested
                // after each store response.
                getShortcut()

            }

        })
    }

    /**
     * Needs lastlatLng. Clearing onlyOnce stops the declined-location path from adding shortcuts,
     * and resetRecommendation restarts the recommendation grid so it pages with coordinates. The
     * nearby request passes 0 and 5 along with the coordinates.
     */
    fun getProductsNearby() {
        onlyOnce = false

        resetRecommendation()

        if (token != null) {
            callbackGetProductsNearby = service.getListProductRegency("bearer ${token!!.data}",
                    lastlatLng!!.latitude,
                    lastlatLng!!.longitude,
                    0, 5)
        } else {
            callbackGetProductsNearby = service.getListProductRegencyOpen(lastlatLng!!.latitude,
                    lastlatLng!!.longitude,
                    0, 5)
        }

        callbackGetProductsNearby!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                getShortcut()
            }

            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {
                if (response.isSuccessful) {
                    val res = response.body()!!
                    if (res.statusCode != null && res.statusCode == 200) {
                        val data = res.data!!
                        val dataResult = data.result!!
                        val adapter = AdapterMarketplace(activity)
                        adapter.activityMarketplace = activity
                        adapter.id = 0L
                        adapter.title = "Produk di sekitarmu"
                        adapter.isNearby = true
                        adapter.lat = lastlatLng!!.latitude
                        adapter.lng = lastlatLng!!.longitude
                        adapter.status_type = 2
                        val itemResProducts = ArrayList<ResponseProduct>()
                        for (i in dataResult) {
                            // Keeps at most 6 products, since size - 1 < 5 holds up to size 5;
                            // with 8 results the loop stops after the sixth. The row uses id 0,
                            // carries the coordinates and is added only when non-empty.
                            if (itemResProducts.size - 1 < 5) {
                                itemResProducts.add(i)
                            } else {
                                break
                            }
                        }
                        // Every outcome of this request, onFailure included, chains into
                        // getShortcut.
                        if (itemResProducts.size > 0) {
                            adapter.array_res_product = itemResProducts
                            adapterAll!!.add(adapter)
                            getShortcut()
                        } else
                            getShortcut()

                    } else {
                        getShortcut()
                    }
                } else {
                    getShortcut()
                }
            }
        })
    }

    /**
     * Clearing isFirst ends the first-load phase: later resumes only refresh the token and later
     * category loads no longer start the recommendation and store requests. Rows are appended to
     * adapterAll without clearing it; clearing is done in resetData.
     */
    fun getShortcut() {
        isFirst = false

        try {
            val listener = View.OnClickListener { view ->
                getShortcut()
            }

            val listener2 = View.OnClickListener { view ->
                activity.finish()
            }

            if (token != null) {
                callbackGetProductShortcuts = service.getProductShortcut("bearer ${token!!.data}")
            } else {
                callbackGetProductShortcuts = service.getProductShortcutOpen()
            }

            callbackGetProductShortcuts!!.enqueue(object : Callback<ResponseGetProductShortcutSchema> {

                // On failure the host activity shows its load-failure dialog when none is open;
                // retry calls getShortcut again and cancel finishes the activity.
                override fun onFailure(call: Call<ResponseGetProductShortcutSchema>, tx: Throwable) {

                    try {
                        if (activity.dialog == null){
                            activity.handleLoadFailure(tx, listener, listener2)
                        }
                    } catch (ignore: Exception) {
                    }

                }

                override fun onResponse(call: Call<ResponseGetProductShortcutSchema>, response: Response<ResponseGetProductShortcutSchema>) {
                    if (response.isSuccessful) {
                        val res = response.body()!!
                        if (res.statusCode != null && res.statusCode == 200) {
                            val data = res.data!!
                            for (i in data!!) {

                                // One row per shortcut, carrying the shortcut's id, name, keyword,
                                // category, sub-category, sort and product type, with status_type
                                // 2.
                                val adapter = AdapterMarketplace(activity)
                                adapter.activityMarketplace = activity
                                adapter.id = i.id
                                adapter.status_type = 2
                                adapter.title = i.name
                                adapter.keyword = i.keyword
                                adapter.category_id = i.category_id
                                adapter.sub_category_id = i.sub_category_id
                                adapter.sort = i.sort
                                adapter.product_type_id = i.product_type_id

                                val products = ArrayList<Product>()
                                val itemResProducts = ArrayList<ResponseProduct>()

                                // Each item is added to itemResProducts only after the cap check,
                                // so the row holds at most 6 products, matching the 6 Product
                                // objects built.
                                for (ix in i.list!!) {
                                    if (products.size - 1 < 5) {
                                        itemResProducts.add(ix)
                                        val p = Product()
                                        p.id = ix.id
                                        p.title = ix.title
                                        p.slug = ix.slug
                                        p.price_min = ix.price
                                        p.price_normal = ix.normal_price
                                        p.price_max = ix.alt_price
                                        // The unit, store, discount, stats, rating and review
                                        // fields are force-unwrapped and must be non-null for
                                        // every product kept.
                                        p.unit = ix.unit!!.name
                                        p.storeBadge = ix.store!!.store_badge
                                        p.storeType = ix.store!!.store_type
                                        p.stock = ix.stock
                                        p.discount = ix.discount!!
                                        p.rating = ix.stats!!.rating!!.toFloat()
                                        p.count_rating = ix.stats!!.review!!.toLong()

                                        // The location label is the store's regency name, set only
                                        // when the store has an address with a regency.
                                        var located: Boolean = false

                                        if (ix.store!!.store_address != null) {
                                            if (ix.store!!.store_address!!.regency != null)
                                                located = true
                                        }

                                        if (located) {
                                            p.location = ix.store!!.store_address!!.regency!!.name
                                        }

                                        // photo is prefixed with Constants.IMG_URL;
                                        // product_type_id 2 sets isGrosir and packet 1 sets
                                        // isPacket.
                                        if (ix.photo != null) {
                                            p.photo = Constants.IMG_URL + ix.photo!!.url
                                        }

                                        p.created_at = ix.created_at

                                        if (ix.product_type_id != null && ix.product_type_id == 2) {
                                            p.isGrosir = true
                                        } else
                                            p.isGrosir = false

                                        if (ix.packet != null && ix.packet == 1) {
                                            p.isPacket = true
                                        } else
                                            p.isPacket = false

                                        // multiple comes from min_purchase. A packet without
                                        // min_purchase gets "1"; a non-packet without min_purchase
                                        // keeps the Product default.
                                        if (ix.packet != null && ix.packet == 1) {
                                            //packet
                                            if (ix.min_purchase != null) {
                                                p.multiple = ix.min_purchase!!
                                            } else
                                                p.multiple = "1"
                                        } else {
                                            if (ix.min_purchase != null) {
                                                p.multiple = ix.min_purchase!!
                                            }
                                        }

                                        products.add(p)
                                    } else {
                                        break
                                    }

                                }
                                // Shortcuts whose list yields no products add no row; the first
                                // row added makes revList visible again.
                                if (products.size > 0) {
                                    adapter.array_res_product = itemResProducts
                                    adapterAll.add(adapter)
                                    try {
                                        binding!!.revList.visibility = View.VISIBLE
                                    } catch (ignore: Exception) {
                                    }

                                }
                            }

                        } else {
                            try {
                                activity.showCustomSnackbar(activity, binding.root,
                                        res.message!!, true, 10)
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        try {
                            activity.showCustomSnackbar(activity, binding.root, Util.parseError(response)!!, true, 10)
                        } catch (e: Exception) {

                        }
                    }
                }
            })

        } catch (e: Exception) {
        }

    }


    /**
     * Retry and dismiss handlers for the shortcut failure dialog: both close activity.dialog, and
     * the first also requests the shortcuts again.
     */
    private fun shortcutConfirmClick(view: View) {
        activity.dialog!!.dismiss()
        getShortcut()
    }

    private fun shortcutDismissClick(view: View) {
        activity.dialog!!.dismiss()
    }

    /**
     * Requests one page of limit items from the current offset. The progress bar shows and
     * isLoading goes true; isLoading returns to false only after a 200 response. The retry action
     * reruns the request with the same offset, since offset only grows on success.
     */
    fun getRecommendationProducts() {

        try {
            binding.progressBar2.visibility = View.VISIBLE
        } catch (_: Exception) {

        }
        isCancelRecommendation = false
        isLoading = true

        val actionClick = View.OnClickListener {
            activity.dialog!!.dismiss()
            Log.d("OkRecommendation", "getRecommendationProducts")

            getRecommendationProducts()
        }

        val actionDismissClick = View.OnClickListener {
            activity.dialog!!.dismiss()
        }

        // Three endpoints: logged in without a position uses the suggestion endpoint, logged in
        // with a position the coordinate-aware one, and logged out the open product list sorted
        // top with limit and offset as strings and seven empty filter lists.
        if (token != null) {
            if (lastlatLng == null) {
                callbackGetRecommendationProducts =
                    service.getListProductSuggestion(
                        "bearer ${token!!.data}",
                        null,
                        offset,
                        limit,
                    )
            } else {
                callbackGetRecommendationProducts =
                    service.getListProductSuggestion2(
                        "bearer ${token!!.data}",
                        null,
                        lastlatLng!!.latitude,
                        lastlatLng!!.longitude,
                        offset,
                        limit,
                    )
            }
        } else {
            // mutableMapOf returns a LinkedHashMap, a subclass of HashMap, so the cast holds.
            callbackGetRecommendationProducts = service.getListProduct2Open(
                mutableMapOf<String, Any>().apply {
                    put("sort", "top")
                    put("limit", limit.toString())
                    put("offset", offset.toString())
                } as HashMap<String, Any>,
                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
            )
        }

        callbackGetRecommendationProducts!!.enqueue(object :
            Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {

                try {
                    binding.progressBar2.visibility = View.GONE
                } catch (_: Exception) {

                }

                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        val result = schema.data!!.result
                        // Each product becomes a staggered grid item appended after the earlier
                        // pages.
                        for (product in result!!) {
                            val marketplaceProduct = AdapterMarketplaceProduct(activity)
                            marketplaceProduct.data = product
                            marketplaceProduct.isStagged = true
                            adapterForYou.add(marketplaceProduct)
                        }

                        // offset grows by the items received and a short page ends paging.
                        // Example: offset 10, limit 10 and 4 results give offset 14 and isMax
                        // true.
                        offset += result.size
                        if (result.size < limit) {
                            isMax = true
                        }
                        isLoading = false

                        try {
                            // The section is hidden only when the very first page came back empty
                            // (offset still 0 and isMax set); otherwise it and its label are
                            // shown.
                            if (offset == 0 && isMax) {
                                binding.layoutForYou.visibility = View.GONE
                            } else {
                                binding.layoutForYou.visibility = View.VISIBLE
                                binding.layoutLabelForYou.visibility = View.VISIBLE
                            }
                        } catch (_: Exception) {

                        }
                    } else {
                        try {
                            if (offset == 0 && isMax) {
                                binding.layoutForYou.visibility = View.GONE
                            }
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                schema.message!!,
                                true,
                                10
                            )
                        } catch (_: Exception) {

                        }
                    }
                } else {
                    try {
                        if (offset == 0 && isMax) {
                            binding.layoutForYou.visibility = View.GONE
                        }
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            Util.parseError(response)!!,
                            true,
                            10
                        )
                    } catch (_: Exception) {

                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {

                try {
                    binding.progressBar2.visibility = View.GONE
                    if (offset == 0 && isMax) {
                        binding.layoutForYou.visibility = View.GONE
                    }

                    // A cancellation, flagged by resetRecommendation or reported by the call,
                    // stays silent and resets the flag; other failures show the activity's retry
                    // dialog when none is open.
                    if (activity.dialog == null) {
                        if (isCancelRecommendation || call.isCanceled) {
                            isCancelRecommendation = false
                        } else {
                            activity.handleLoadFailure(t, actionClick, actionDismissClick)
                        }
                    }
                } catch (_: Exception) {

                }
            }
        })
    }

    /**
     * Fills the demand list with one item wrapping the whole result. The bearer variant is used
     * when a token exists; both variants send null, true, 0 and 5.
     */
    fun getDemandProduct() {

        if (token != null) {
            callbackGetDemandProduct =
                service.getDemandProduct(
                    "bearer ${token?.data ?: null}",
                    null,
                    true,
                    0,
                    5
                )
        } else {
            callbackGetDemandProduct =
                service.getDemandProductOpen(
                    null,
                    true,
                    0,
                    5
                )
        }

        callbackGetDemandProduct!!.enqueue(object : Callback<ResponseDemandProductSchema> {

            override fun onResponse(call: Call<ResponseDemandProductSchema>, response: Response<ResponseDemandProductSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        val responseDemandProduct = schema.data
                        if (responseDemandProduct != null) {
                            if (responseDemandProduct.result != null) {
                                // An empty result hides the list and returns early; null data
                                // leaves the list as it was.
                                if (responseDemandProduct.result?.size == 0) {
                                    binding.revListDemand.visibility = View.GONE
                                    return
                                }
                                binding.revListDemand.visibility = View.VISIBLE
                                adapterDemand.clear()
                                // The single item receives this fragment as its
                                // AdapterCallbackInterface, the screen width, and an id of the
                                // item count plus 1, which is 1 after the clear.
                                val adapterDemandProductGeneral =
                                    AdapterDemandProductGeneral(activity, this@NewEkosismartFragment)
                                adapterDemandProductGeneral.id = adapterDemand.adapterItemCount + 1L
                                adapterDemandProductGeneral.width_adapter = Util.getDisplay(activity as Activity)?.widthPixels
                                adapterDemandProductGeneral.array_demand = responseDemandProduct.result!!
                                adapterDemand.add(adapterDemandProductGeneral)
                            } else {
                                binding.revListDemand.visibility = View.GONE
                            }
                        }
                    } else {
                        binding.revListDemand.visibility = View.GONE
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            "" + schema.message,
                            true,
                            10
                        )
                    }
                } else {
                    binding.revListDemand.visibility = View.GONE
                    activity.showCustomSnackbar(
                        activity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseDemandProductSchema>, t: Throwable) {
                // Cancelled calls are ignored; other failures hide the list and show the parsed
                // failure text.
                if (!call.isCanceled) {
                    binding.revListDemand.visibility = View.GONE
                    activity.showCustomSnackbar(
                        activity,
                        binding.root,
                        "" + Util.parseFailure(activity, t),
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Without a token it goes straight to getShortcut. With one, a 200 response whose first
     * address has a non-empty regency_id loads the regency row through getProductsByRegency; every
     * other outcome, failure included, ends here with no further request.
     */
    fun getAddress() {

        if (token == null) {
            getShortcut()
        } else {
            callbackGetAddresses =
                service.getAddresses("bearer ${token?.data}")

            callbackGetAddresses!!.enqueue(object : Callback<AddressSchema> {

                override fun onResponse(call: Call<AddressSchema>, response: Response<AddressSchema>) {
                    if (response.isSuccessful) {
                        val schema = response.body()

                        if (schema != null && schema.statusCode != null && schema.statusCode == 200) {

                            val data = schema.data
                            if (data != null) {
                                if (data.size != 0) {
                                    if (!Util.isTextEmpty(data[0].regency_id)) {
                                        getProductsByRegency(data[0].regency_id)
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
    }

    /**
     * Builds the same kind of row as getProductsNearby, but filtered by regencyId; the bearer
     * header is null when logged out, and the coordinates may be null. Clearing onlyOnce blocks
     * the declined-location path, and every outcome chains into getShortcut.
     */
    fun getProductsByRegency(regencyId: String?) {
        onlyOnce = false
        val call: Call<ResponseGetListProductQuerySchema> =
            service.getListProductByRegency(
                if (token != null) "bearer " + token!!.data else null,
                regencyId,
                0,
                5
            )
        callbackGetProductsByRegency = call
        call.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>
            ) {
                if (response.isSuccessful) {
                    val rs: ResponseGetListProductQuerySchema = response.body()!!
                    if (rs.statusCode != null && rs.statusCode!!.toInt() == 200) {
                        val data: ResponseDataProduct = rs.data!!
                        val responseProducts: MutableList<ResponseProduct> = data.result!!
                        val adapterMarketplace = AdapterMarketplace(
                            activity as Context
                        )
                        adapterMarketplace.activityMarketplace = activity
                        adapterMarketplace.id = 0L
                        adapterMarketplace.title = "Produk di sekitarmu"
                        adapterMarketplace.isNearby = true
                        adapterMarketplace.regencyId = regencyId
                        adapterMarketplace.lat = lastlatLng?.latitude
                        adapterMarketplace.lng = lastlatLng?.longitude
                        adapterMarketplace.status_type = 2
                        val set: ArrayList<ResponseProduct> = ArrayList()
                        for (res in responseProducts) {
                            // Stops once 6 products are held (size - 1 >= 5), so at most 6 go into
                            // the row.
                            if (set.size - 1 >= 5) break
                            set.add(res)
                        }
                        if (set.size > 0) {
                            adapterMarketplace.array_res_product = set
                            adapterAll.add(adapterMarketplace)
                            getShortcut()
                        } else {
                            getShortcut()
                        }
                    } else {
                        getShortcut()
                    }
                } else {
                    getShortcut()
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                getShortcut()
            }
        })
    }

    /**
     * Shows the activity's loading dialog, fetches the user's subscription and, on a 200 response,
     * opens DetailDemandProductActivity for slug with the premium, waiting-payment and plan tier
     * flags. The dialog is dismissed on every response and on failures that are not cancellations.
     */
    fun getMySubscription(slug: String) {
        activity.showLoading()
        val getSubscription: Call<SubscriptionResultSchema> = service.getMySubscription(
            "bearer " + if (token != null) token!!.data else null
        )
        callbackGetSubscription = getSubscription
        getSubscription.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {
                activity.checkDialogDismissable(activity.dialog)
                if (response.isSuccessful) {
                    val rs: SubscriptionResultSchema = response.body()!!
                    if (rs.statusCode != null && rs.statusCode!!.toInt() == 200) {
                        // Both flags start false and plan_tier_id starts at 0, and they stay so
                        // when data, plan tier or its id is null.
                        var isPremium = false
                        var isWatingPayment = false
                        var plan_tier_id = 0.toLong()
                        if (rs.data != null) {
                            if (rs.data != null) {
                                if (rs.data!!.plan_tier != null) {
                                    if (rs.data!!.plan_tier!!.id != null) {
                                        plan_tier_id = rs.data!!.plan_tier!!.id!!
                                    }
                                }
                                var statusTrx = 0
                                val transRes: ResponseTransaction? = rs.data!!.transaction
                                if (transRes != null) {
                                    if (rs.data!!.transaction!!.transaction_status_id != null) {
                                        statusTrx =
                                            rs.data!!.transaction!!.transaction_status_id!!
                                                .toInt()
                                    }
                                }
                                // transaction_status_id 4 sets isPremium; 2 or 3 set
                                // isWatingPayment; any other value, or no transaction, leaves both
                                // false. Example: status 3 gives isPremium false and
                                // isWaitingPayment true.
                                if ((transRes != null) && (statusTrx == 4)) {
                                    isPremium = true
                                } else {
                                    if ((transRes != null) && (statusTrx == 2)) {
                                        isWatingPayment = true
                                    } else if ((transRes != null) &&
                                        (statusTrx == 3)
                                    ) {
                                        isWatingPayment = true
                                    }
                                }
                            }
                        }
                        // The waiting-payment extra is stored under the key isWaitingPayment.
                        val i = Intent(activity, DetailDemandProductActivity::class.java)
                        i.putExtra("slug", slug)
                        i.putExtra("isPremium", isPremium)
                        i.putExtra("isWaitingPayment", isWatingPayment)
                        i.putExtra("plan_tier_id", plan_tier_id)
                        startActivity(i)
                    } else {
                        activity.showCustomSnackbar(
                            activity as Context,
                            binding.root /*view*/,
                            getString(R.string.text_failed_get_data),
                            true,
                            10
                        )
                    }
                } else {
                    activity.showCustomSnackbar(
                        activity as Context,
                        binding.root /*view*/,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    activity.checkDialogDismissable(activity.dialog)
                    activity.showCustomSnackbar(
                        activity as Context,
                        binding.root /*view*/,
                        Util.parseFailure(
                            activity as Context,
                            t
                        ) + "",
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Only the single-argument overload does anything in this fragment.
     */
    override fun onMethodCallback(type: String, id: Long?, state: String?) {
    }

    /**
     * type is passed on as the slug of a demand product. Empty values are ignored; with a token
     * the subscription check opens the detail, without one Util.goToLogin is called with
     * Constants.CODE_LOGIN.
     */
    override fun onMethodCallback(type: String) {
        if (!Util.isTextEmpty(type)) {
            if (token != null) {
                getMySubscription(type)
            } else {
                Util.goToLogin(
                    this@NewEkosismartFragment,
                    Constants.CODE_LOGIN,
                    true
                )
            }
        }
    }

    override fun onMethodCallback(type: String, id: Long?) {
    }

    /**
     * Guide text for steps 0 to 4 as used by setGuideCustomListener; any other index gives an
     * empty string.
     */
    fun getGuideMessageMenu(index: Int): String {
        var mg = ""
        when (index) {
            0 -> mg = "Masukkan kata kunci produk yang sedang kamu cari di sini.\n"
            1 -> mg = "Jelajahi beragam jenis dan pilihan produk agri di sini."
            2 -> mg = "Mau tau produk agri yang sedang dicari pembeli? \n\nCek di sini!"
            3 -> mg = "Temukan produk agri dalam jumlah besar/nego harga di sini."
            4 -> mg = "Temukan voucher spesial dari Ixdanex di sini.\n"
        }
        return mg
    }
}
