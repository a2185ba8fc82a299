/*
 * Builds a shipping-services landing screen: a horizontal menu, a two-column grid of providers, up
 * to two unexpired shipping requests, a search box, a video thumbnail, a WhatsApp join button and
 * optional banner ads. onCreate inflates the binding, then runs initConfig, initUI and setListener
 * in that order. initUI fills the menu locally and starts network loads whose callbacks fill the
 * adapters and reveal their sections. token, loginUser and isLoggedIn hold the login state that
 * click handlers check before opening screens that need an account. Each Retrofit call is kept in
 * a field so onDestroy can cancel it.
 */
package id.ixdanex.app.module.demand_shipping

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterDemandShipping
import id.ixdanex.app.adapter.AdapterMenuDemandShipping
import id.ixdanex.app.adapter.AdapterNewDirectory2
import id.ixdanex.app.api.APIGoogleYoutubeHelper
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDemandShippingBinding
import id.ixdanex.app.model.User
import id.ixdanex.app.model.Youtube.Schema.OembedSchema
import id.ixdanex.app.model.demand_shipping.DemandShippingWhatsapp
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.demand_shipping.GetDemandShippingSchema
import id.ixdanex.app.model.schema.demand_shipping.GetDemandShippingWhatsappSchema
import id.ixdanex.app.model.schema.directory.DirectorySchema
import id.ixdanex.app.module.demand_shipping.create_demand_shipping.CreateDemandShippingActivity
import id.ixdanex.app.module.directory.NewDirectoryActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.main.YoutubePlayerActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.YoutubeHelper

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Suppresses the lint warning for literal and concatenated strings passed to setText, which this
 * screen does for its toolbar title and ad labels.
 */
@SuppressLint("SetTextI18n")
class DemandShippingActivity: BaseActivity() {

    /**
     * Inflated first in onCreate; every view access, including the ad cleanup in onDestroy, goes
     * through it, so nothing may touch it before setContentView runs.
     */
    lateinit var binding: ActivityDemandShippingBinding
    /**
     * Assigned in initConfig with a non-null assertion, so a null from Util.getAPIHelper stops
     * onCreate; the directory, request, WhatsApp and ad-status calls all depend on it.
     */
    lateinit var service: APIHelper
    /**
     * Only used to pull the video id out of youtubeLink when the thumbnail is tapped.
     */
    lateinit var youtubeHelper: YoutubeHelper

    /**
     * Sent as the bearer value of each authenticated request and refreshed in initUI, onResume and
     * after a login result.
     */
    var token: String? = null
    /**
     * Compared with each request's user_id to mark the signed-in user's own requests.
     */
    var loginUser: User? =  null
    /**
     * True only when token is non-empty; gates the first menu entry, directory taps, request taps
     * and the create button, which otherwise send the user to login.
     */
    var isLoggedIn: Boolean = false

    /**
     * Holds the fixed menu entries built by loadMenu; it is filled once and never cleared.
     */
    lateinit var adapter_menu: FastItemAdapter<AdapterMenuDemandShipping>
    /**
     * Cleared and refilled from each successful directory response.
     */
    lateinit var adapter_directory: FastItemAdapter<AdapterNewDirectory2>
    /**
     * Cleared and refilled by getDemandShipping, which keeps at most two unexpired requests.
     */
    lateinit var adapter_demand_shipping: FastItemAdapter<AdapterDemandShipping>

    /**
     * Screen width in pixels, read once in initConfig and handed to every menu item, so loadMenu
     * must run after initConfig.
     */
    var width_display: Int?= null

    /**
     * Request codes that onActivityResult uses to tell a returning create screen from a returning
     * detail screen.
     */
    var CODE_CREATE: Int = 100
    var CODE_DETAIL: Int = 101
    /**
     * Source of the video id for the player and the value sent with the video analytics event.
     */
    var youtubeLink: String = "https://www.youtube.com/watch?v=uSu9sPtYTfo"

    /**
     * Each of these fields holds only the most recent call of its kind, so a repeated request
     * replaces the earlier reference and onDestroy cancels only the latest.
     */
    var callbackGetDirectoryUser: Call<DirectorySchema>? = null
    var callbackGetDemandShipping: Call<GetDemandShippingSchema>? = null
    var callbackGetDemandShippingWhatsapp: Call<GetDemandShippingWhatsappSchema>? = null
    var callbackGetStatusGoogleAds: Call<GeneralSchema>? = null

    /**
     * The binding must exist before initConfig, which passes binding.root to the status-bar
     * helper, and initConfig must create the adapters before initUI attaches them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDemandShippingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    /**
     * Re-reads the stored token when the screen returns to the front, so a login or logout done
     * elsewhere updates isLoggedIn; the lists already shown are not reloaded.
     */
    override fun onResume() {
        super.onResume()
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser

        // An empty token counts as logged out here, matching the check done in initUI.
        if (!Util.isTextEmpty(token)){
            isLoggedIn = true
        }
        else{
            isLoggedIn = false
        }
    }

    /**
     * Cancelling makes Retrofit deliver onFailure with isCanceled true, which the failure handlers
     * check so they skip UI work on a screen that is closing.
     */
    override fun onDestroy() {
        if (callbackGetDirectoryUser != null){
            callbackGetDirectoryUser?.cancel()
        }

        if (callbackGetDemandShipping != null){
            callbackGetDemandShipping?.cancel()
        }

        if (callbackGetDemandShippingWhatsapp != null){
            callbackGetDemandShippingWhatsapp?.cancel()
        }

        if (callbackGetStatusGoogleAds != null){
            callbackGetStatusGoogleAds?.cancel()
        }
        // Ad views are destroyed while the binding is still valid, before the superclass tears the
        // activity down.
        destroyAdViews(binding.layoutBannerAdmob1)
        destroyAdViews(binding.layoutBannerAdmob2)
        super.onDestroy()
    }

    /**
     * Only direct children that are AdView instances are destroyed; the sponsor label TextView
     * added beside them is skipped, and the views stay attached to the container.
     */
    private fun destroyAdViews(container: ViewGroup) {
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as? AdView)?.destroy()
        }
    }

    /**
     * Prepares what initUI needs: the API service, the YouTube helper, the screen width and the
     * three empty adapters.
     */
    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        service = Util.getAPIHelper(this)!!
        youtubeHelper = YoutubeHelper(this,5)


        val display = Util.getDisplay(this)
        // A null display stops onCreate here, because of the non-null assertion.
        width_display = display!!.widthPixels

        adapter_menu = FastItemAdapter()
        adapter_directory = FastItemAdapter()
        adapter_demand_shipping = FastItemAdapter()
    }

    /**
     * Attaches each adapter to its list, then reads the login state before the loads, because the
     * directory and request calls embed token and the request mapping reads isLoggedIn and
     * loginUser.
     */
    override fun initUI() {
        binding.toolbar.title.text = "Jasa Pengiriman"

        binding.revListMenu.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.revListMenu.adapter = adapter_menu
        binding.revListMenu.isNestedScrollingEnabled = false

        // Two columns for the provider grid; the menu above scrolls horizontally and the request
        // list is a plain vertical list.
        binding.revListDirectory.layoutManager = GridLayoutManager(this,2)
        binding.revListDirectory.adapter = adapter_directory
        binding.revListDirectory.isNestedScrollingEnabled = false

        binding.revListDemandShipping.layoutManager = LinearLayoutManager(this)
        binding.revListDemandShipping.adapter = adapter_demand_shipping
        binding.revListDemandShipping.isNestedScrollingEnabled = false

        // These requests are started from onCreate, before onResume has first read the token, so
        // the login state is read here before they are built.
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser
        isLoggedIn = !Util.isTextEmpty(token)
        loadMenu()
        getDirectoryUser()
        getDemandShipping()
        getStatusGoogleAds()

        // Records one analytics event each time the screen is built.
        Util.sendDataToInsider(this,"open_demand_shipping")
    }

    override fun setListener() {

        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        // Keeps the clear button in step with the field: visible while the text is non-empty,
        // hidden when it is empty.
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The raw text is tested here, so spaces alone show the clear button even though a
                // search needs trimmed text.
                if (!Util.isTextEmpty(s.toString())){
                    binding.buttonClear.visibility = View.VISIBLE
                }
                else{
                    binding.buttonClear.visibility = View.GONE
                }
            }
        })
        // Acts only on the keyboard's search action with non-blank text; it opens the results
        // screen with the trimmed query as the "search" extra and then resets the field.
        binding.inputSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                if (!Util.isTextEmpty(binding.inputSearch.text.toString().trim())){
                    Util.hideKeyboard(this)
                    val intent = Intent(this, SearchDemandShippingResultAllActivity::class.java)
                    intent.putExtra("search",binding.inputSearch.text.toString().trim())
                    startActivity(intent)
                    // Clearing the text also fires afterTextChanged, which hides the button as
                    // well.
                    binding.inputSearch.setText("")
                    binding.buttonClear.visibility = View.GONE
                }
            }
            // Returns false on every path, so the editor action is never reported as handled.
            false
        }

        binding.buttonClear.setOnClickListener {
            Util.hideKeyboard(this)
            binding.inputSearch.setText("")
            binding.buttonClear.visibility = View.GONE
        }

        // Dispatches on the menu item's id. Ids 5, 6 and 7 have no branch, so tapping those
        // inactive entries does nothing; returning true marks the click as consumed.
        adapter_menu.onClickListener ={v: View?, adapter: IAdapter<AdapterMenuDemandShipping>, item: AdapterMenuDemandShipping, position: Int ->
            when (item.id) {
                1L -> {
                    // Only the user's own request list needs an account; the general listing in
                    // entry 2 opens for anyone.
                    if (isLoggedIn){
                        val intent = Intent(this,MyDemandShippingActivity::class.java)
                        startActivity(intent)
                    }
                    else{
                        Util.goToLogin(this,Constants.CODE_LOGIN)
                    }
                }

                2L -> {
                    val intent = Intent(this,DemandShippingListingActivity::class.java)
                    startActivity(intent)
                }

                // Opens the provider directory filtered by role, with the same extras as the
                // show-all directory button below.
                4L -> {
                    val intent = Intent(this, NewDirectoryActivity::class.java)
                    intent.putExtra("newrole_id", 10L)
                    intent.putExtra("newrole_name", "Penyedia Jasa Angkutan dan Logistik")
                    startActivity(intent)
                }

            }
            true
        }

        binding.buttonShowAllDirectory.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@DemandShippingActivity, NewDirectoryActivity::class.java)
                intent.putExtra("newrole_id", 10L)
                intent.putExtra("newrole_name", "Penyedia Jasa Angkutan dan Logistik")
                startActivity(intent)
            }
        })

        // A provider's profile opens by username and is flagged as coming from the directory;
        // logged-out users go to login instead.
        adapter_directory.onClickListener={v, adapter, item, position ->
            if (isLoggedIn){
                val intent = Intent(this, DetailUserActivity::class.java)
                intent.putExtra("username",item.username)
                intent.putExtra("isFromDirectory",true)
                startActivity(intent)
            }
            else{
                Util.goToLogin(this,Constants.CODE_LOGIN)
            }
            true
        }

        binding.layoutYoutubeImage.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // The player starts before the analytics call, and that call sits in its own try,
                // so an analytics failure cannot stop playback.
                val youtubeId = youtubeHelper.getYoutubeId(youtubeLink)
                val intent = Intent(this@DemandShippingActivity, YoutubePlayerActivity::class.java)
                intent.putExtra("videoId",youtubeId)
                startActivity(intent)

                try {
                    val listInsider = mutableListOf<Any>()
                    listInsider.add(
                        Util.generateInsiderData(
                            "string",
                            "link",
                            youtubeLink.toString()
                        )
                    )

                    Util.sendDataToInsider(this@DemandShippingActivity, "view_video_demand_shipping", listInsider)
                }
                catch (e: Exception){

                }
            }
        })

        binding.buttonJoin.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // The group link is not stored on the screen; every tap fetches the phone number
                // and message text from the server.
                getDemandShippingWhatsapp()
            }
        })

        // The detail screen gets both the id and the slug and is started for a result, so a change
        // made there can trigger a reload of this list.
        adapter_demand_shipping.onClickListener = {v: View?, adapter: IAdapter<AdapterDemandShipping>, item: AdapterDemandShipping, position: Int ->
            if (isLoggedIn){
                val intent = Intent(this, DetailDemandShippingActivity::class.java)
                intent.putExtra("demand_shipping_id",item.id)
                intent.putExtra("slug",item.slug)
                startActivityForResult(intent, CODE_DETAIL)
            }
            else{
                Util.goToLogin(this,Constants.CODE_LOGIN)
            }

            true
        }

        binding.buttonShowAllDemandShipping.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@DemandShippingActivity, DemandShippingListingActivity::class.java)
                startActivity(intent)
            }
        })

        // Started for a result so that a successful create reloads the request list through
        // onActivityResult.
        binding.buttonCreateDemandShipping.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isLoggedIn){
                    val demandShippingCreateIntent = Intent(this@DemandShippingActivity, CreateDemandShippingActivity::class.java)
                    startActivityForResult(demandShippingCreateIntent, CODE_CREATE)
                }
                else{
                    Util.goToLogin(this@DemandShippingActivity,Constants.CODE_LOGIN)
                }
            }
        })
    }

    /**
     * Adds six entries in a fixed order with ids 1, 2, 4, 5, 6 and 7; there is no id 3. The ids
     * must match the branches in the menu click handler, and entries 5 to 7 are built inactive.
     * The adapter is not cleared first, so a second call would duplicate the entries.
     */
    fun loadMenu(){

        // menu 1
        var adapter_menu1 = AdapterMenuDemandShipping(this)
        adapter_menu1.id = 1L
        adapter_menu1.title = "Permintaan Pengiriman Saya"
        adapter_menu1.icon = R.drawable.ic_menu_demand_shipping_1
        adapter_menu1.isInActive = false
        // Every entry gets the same screen width and a divider of 4.5.
        adapter_menu1.width_display = width_display
        adapter_menu1.divider = 4.5
        adapter_menu.add(adapter_menu1)

        // menu 2
        var adapter_menu2 = AdapterMenuDemandShipping(this)
        adapter_menu2.id = 2L
        adapter_menu2.title = "Daftar Permintaan Pengiriman"
        adapter_menu2.icon = R.drawable.ic_menu_demand_shipping_2
        adapter_menu2.isInActive = false
        adapter_menu2.width_display = width_display
        adapter_menu2.divider = 4.5
        adapter_menu.add(adapter_menu2)

        // menu 4
        var adapter_menu4 = AdapterMenuDemandShipping(this)
        adapter_menu4.id = 4L
        adapter_menu4.title = "Pengusaha Logistik"
        adapter_menu4.icon = R.drawable.ic_menu_demand_shipping_4
        adapter_menu4.isInActive = false
        adapter_menu4.width_display = width_display
        adapter_menu4.divider = 4.5
        adapter_menu.add(adapter_menu4)

        // menu 5
        var adapter_menu5 = AdapterMenuDemandShipping(this)
        adapter_menu5.id = 5L
        adapter_menu5.title = "Pengiriman Darat${"\n"}(Segera Hadir)"
        adapter_menu5.icon = R.drawable.ic_menu_demand_shipping_5
        adapter_menu5.isInActive = true
        adapter_menu5.width_display = width_display
        adapter_menu5.divider = 4.5
        adapter_menu.add(adapter_menu5)

        // menu 6
        var adapter_menu6 = AdapterMenuDemandShipping(this)
        adapter_menu6.id = 6L
        adapter_menu6.title = "Pengiriman Udara${"\n"}(Segera Hadir)"
        adapter_menu6.icon = R.drawable.ic_menu_demand_shipping_6
        adapter_menu6.isInActive = true
        adapter_menu6.width_display = width_display
        adapter_menu6.divider = 4.5
        adapter_menu.add(adapter_menu6)

        // menu 7
        var adapter_menu7 = AdapterMenuDemandShipping(this)
        adapter_menu7.id = 7L
        adapter_menu7.title = "Pengiriman Laut${"\n"}(Segera Hadir)"
        adapter_menu7.icon = R.drawable.ic_menu_demand_shipping_7
        adapter_menu7.isInActive = true
        adapter_menu7.width_display = width_display
        adapter_menu7.divider = 4.5
        adapter_menu.add(adapter_menu7)

    }

    /**
     * Runs when the ad status turns ads off: both containers are hidden and emptied.
     */
    fun removeAdmob(){
        binding.layoutBannerAdmob1.visibility = View.GONE
        binding.layoutBannerAdmob1.removeAllViews()
        binding.layoutBannerAdmob2.visibility = View.GONE
        binding.layoutBannerAdmob2.removeAllViews()
    }

    /**
     * Builds the first banner with the fixed standard size. Its listener adds a sponsor label on
     * the first successful load and then starts the second banner. Any exception while building
     * hides this container.
     */
    fun showAdMob1(){
        try {
            // Captured by the listener below, so the label is added only once per AdView even when
            // the banner reloads and onAdLoaded fires again.
            var isInit = true
            binding.layoutBannerAdmob1.visibility = View.VISIBLE
            binding.layoutBannerAdmob1.removeAllViews()

            // The usable ad width is the screen width minus a 30 dp margin converted to pixels.
            val marginSize = Util.convertDpToPx(30, this)

            val display = Util.getDisplay(this)
            val adWidth = display?.widthPixels?.minus(marginSize)
            // The non-null assertion throws if no display is available, and the outer catch then
            // hides the container.
            val adWidthFinal = Util.convertPxToDpNew(adWidth!!,this)

            val adView = AdView(this)
            adView.setAdUnitId(Constants.ADS_ID_TEST)
            adView.setAdSize(AdSize.BANNER)


            binding.layoutBannerAdmob1.addView(adView)
            var adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)

            // The listener is set after loadAd is called. Apart from onAdLoaded, each callback
            // only logs.
            adView.adListener = object : AdListener(){
                override fun onAdClicked() {
                    super.onAdClicked()
                    Log.e("CheckAds"," => Clicked")
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Log.e("CheckAds"," => Closed")
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    Log.e("CheckAds"," => Failed ${error.message}")
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Log.e("CheckAds"," => Impression 1")
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Log.e("CheckAds"," => Loaded 1 ")

                    try {
                        if (isInit) {
                            val tx1 = TextView(this@DemandShippingActivity)
                            tx1.text = "-IKLAN SPONSOR-"
                            tx1.textSize = 8F
                            tx1.gravity = Gravity.CENTER_VERTICAL
                            tx1.setTextColor(resources.getColor(R.color.grey))

                            var params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            val margin = Util.convertDpToPx(8, this@DemandShippingActivity);
                            params.setMargins(margin, margin, margin, margin)
                            tx1.layoutParams = params

                            // Index 0 places the label before the ad view inside the container.
                            binding.layoutBannerAdmob1.addView(tx1, 0)
                            isInit = false
                        }
                    }
                    catch (e: Exception){

                    }

                    // Called on every load of the first banner, refreshes included, so each load
                    // rebuilds the second banner from scratch.
                    showAdMob2()
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    Log.e("CheckAds"," => Open")
                }
            }
        }
        catch (e: Exception){
            // A failure while building the banner leaves this container hidden rather than empty
            // and visible.
            binding.layoutBannerAdmob1.visibility = View.GONE
        }
    }

    /**
     * Builds the second banner with an anchored adaptive size for the current orientation, based
     * on the screen width minus a 30 dp margin. It follows the same single-label rule as the first
     * banner.
     */
    fun showAdMob2(){
        try {
            var isInit = true
            binding.layoutBannerAdmob2.visibility = View.VISIBLE
            // Previous ad views are destroyed before being removed, because this method runs again
            // each time the first banner loads.
            destroyAdViews(binding.layoutBannerAdmob2)
            binding.layoutBannerAdmob2.removeAllViews()

            val marginSize = Util.convertDpToPx(30, this)

            val display = Util.getDisplay(this)
            // For example, if convertDpToPx(30) gives 90 on a 1080 px wide screen, adWidth is 990
            // px before it is converted back to dp for the adaptive size.
            val adWidth = display?.widthPixels!!.minus(marginSize)
            val adWidthFinal = Util.convertPxToDpNew(adWidth,this)

            val adView = AdView(this)
            adView.setAdUnitId(Constants.ADS_ID_TEST)
            // The adaptive size takes a width in dp, so the pixel width is converted first.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidthFinal))
            binding.layoutBannerAdmob2.addView(adView)
            var adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)

            adView.adListener = object : AdListener(){
                override fun onAdClicked() {
                    super.onAdClicked()
                    Log.e("CheckAds"," => Clicked")
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Log.e("CheckAds"," => Closed")
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    Log.e("CheckAds"," => Failed")
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Log.e("CheckAds"," => Impression 2")
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Log.e("CheckAds"," => Loaded 2")

                    try {
                        if (isInit) {
                            val tx1 = TextView(this@DemandShippingActivity)
                            tx1.text = "-IKLAN SPONSOR-"
                            tx1.textSize = 8F
                            tx1.gravity = Gravity.CENTER_VERTICAL
                            tx1.setTextColor(resources.getColor(R.color.grey))

                            var params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            );
                            val margin = Util.convertDpToPx(8, this@DemandShippingActivity);
                            params.setMargins(margin, margin, margin, margin)
                            tx1.layoutParams = params

                            binding.layoutBannerAdmob2.addView(tx1, 0)
                            isInit = false
                        }
                    }
                    catch (e: Exception){

                    }
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    Log.e("CheckAds"," => Open")
                }
            }
        }
        catch (e: Exception){
            // Unlike the first banner, an exception here is logged before the container is hidden.
            Log.e("CheckAds"," => ${e.message}")
            binding.layoutBannerAdmob2.visibility = View.GONE
        }
    }

    /**
     * Handles three request codes. A login result refreshes only the token, and the lists are not
     * refetched. A create or detail result reloads the request list when the child screen reports
     * a change.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.CODE_LOGIN){
            // A result with no data gives null here, and null is treated like false, so isLoggedIn
            // stays unchanged.
            val isFinish = data?.getBooleanExtra("isFinish", false)

            if (isFinish != null && isFinish){
                // loginUser is not re-read in this branch; onResume runs after this callback and
                // re-reads both token and loginUser.
                token = IxdanexApplication.getInstance(this).token?.data

                if (token != null){
                    isLoggedIn = true
                }
                else{
                    isLoggedIn = false
                }
            }
        }
        else if(requestCode == CODE_CREATE){
            // A reload needs all three: RESULT_OK, a data intent and isDataUpdated set to true. A
            // cancelled child screen changes nothing.
            if (resultCode == Activity.RESULT_OK && data != null){
                val isDataUpdated = data.getBooleanExtra("isDataUpdated", false)
                if (isDataUpdated == true){
                    getDemandShipping()
                }
            }
        }
        else if(requestCode == CODE_DETAIL){
            if (resultCode == Activity.RESULT_OK && data != null){
                val isDataUpdated = data.getBooleanExtra("isDataUpdated", false)
                if (isDataUpdated == true){
                    getDemandShipping()
                }
            }
        }
    }

    /**
     * Hides the provider section until a 200 response with at least one result arrives. An error
     * status or an empty result leaves it hidden, and no message is shown.
     */
    fun getDirectoryUser(){
        try {
            binding.layoutDirectory.visibility = View.GONE
        }
        catch (e: Exception){

        }

        callbackGetDirectoryUser = service.getDirectoryUser("bearer $token",null,10,null,null,0,2)
        callbackGetDirectoryUser?.enqueue(object: Callback<DirectorySchema> {
            override fun onResponse(call: Call<DirectorySchema>, response: Response<DirectorySchema>) {
                if (response.isSuccessful){
                    val resultSchema = response.body()!!
                    if (resultSchema.statusCode != null && resultSchema.statusCode == 200){
                        // The old grid items are cleared only once a non-empty result is in hand,
                        // so a failed reload does not empty the adapter.
                        if (resultSchema.data != null && resultSchema.data!!.result.size != 0){
                            try {
                                adapter_directory.clear()
                                binding.layoutDirectory.visibility = View.VISIBLE
                                for (item in resultSchema.data!!.result){

                                    var adapter = AdapterNewDirectory2(this@DemandShippingActivity)
                                    adapter.id = item.id
                                    adapter.type_adapter = 1
                                    adapter.name = item.name
                                    adapter.username = item.username
                                    adapter.isHorizontal = true

                                    // A badge image is set only when the buyer transaction, its
                                    // subscription and the plan tier are all present.
                                    if (item.transaction_buyer != null && item.transaction_buyer?.subscriptions != null && item.transaction_buyer?.subscriptions?.plan_tier != null){
                                        adapter.image_badge =
                                            item.transaction_buyer?.subscriptions?.plan_tier?.image_badge
                                    }

                                    // Builds the commodity line across all roles with a single
                                    // counter, so the three-item cap applies to the roles
                                    // combined. With commodities A, B, C and D and the bullet
                                    // resource written as *, s becomes "A * B * C * ". At D the
                                    // last bullet is cut off, and the coloured "+Lainnya" span
                                    // plus a bullet is appended. The trim below then removes that
                                    // final bullet.
                                    if (item.newrole.size != 0){
                                        var s = ""
                                        var i: Int = 0

                                        // list up to three commodities, then append a "+Lainnya" marker
                                        roleLoop@ for (role in item.newrole){
                                            if (role.newcommodity.size != 0){
                                                for (commodity in role.newcommodity){
                                                    if (i > 2){
                                                        val lastIndex: Int = s.lastIndexOf(getString(R.string.character_bullet))
                                                        val reqText: String = s.substring(0, lastIndex)
                                                        s = reqText
                                                        s += "<span style='color:${resources.getColor(R.color.colorPrimary)}'> +Lainnya</span>${getString(R.string.character_bullet)} "
                                                        break@roleLoop
                                                    }
                                                    else{
                                                        s += "${commodity.detail?.name} ${getString(R.string.character_bullet)} "
                                                        i++
                                                    }
                                                }
                                            }
                                        }

                                        // Drops the trailing bullet. If no role has commodities, s
                                        // is empty, lastIndexOf returns -1, substring throws, and
                                        // the commodity falls back to an empty string.
                                        try {
                                            val lastIndex: Int = s.lastIndexOf(getString(R.string.character_bullet))
                                            val reqText: String = s.substring(0, lastIndex)

                                            adapter.commodity = reqText
                                        }
                                        catch (e: Exception){
                                            adapter.commodity = ""
                                        }
                                    }
                                    adapter.store_name = item.store_user?.store?.name
                                    adapter.location = item.address?.regency?.name
                                    adapter.store_slug = item.store_user?.store?.slug

                                    var photo_url: String? = null
                                    var signature: String? = null

                                    // Takes the first photo whose type id is 1. Its updated_at is
                                    // passed along as the image signature, and the URL is prefixed
                                    // with IMG_URL only when a photo was found.
                                    if (item.photos.size != 0){
                                        for (photo in item.photos){
                                            if (photo.user_photo_type_id == 1L){
                                                photo_url = photo.url
                                                signature = photo.updated_at
                                                break
                                            }
                                        }
                                    }

                                    adapter.photo = photo_url?.let { Constants.IMG_URL + it }
                                    adapter.signature = signature

                                    // Either an escrow buyer record or an escrow seller record is
                                    // enough to mark the provider as escrow.
                                    if (item.escrow_buyer != null){
                                        adapter.isEscrow = true
                                    }
                                    if (item.escrow_seller != null){
                                        adapter.isEscrow = true
                                    }
                                    adapter_directory.add(adapter)
                                }
                            }
                            catch (e: Exception){

                            }
                        }
                    }
                }
            }

            // A cancelled call means the screen is closing, so the view is left alone; any other
            // failure hides the section.
            override fun onFailure(call: Call<DirectorySchema>, t: Throwable) {
                if (!call.isCanceled()){
                    try {
                        binding.layoutDirectory.visibility = View.GONE
                    }
                    catch (e: Exception){

                    }
                }
            }
        })
    }

    /**
     * Asks the YouTube oEmbed endpoint for the URL-encoded video link in json format. When a
     * thumbnail URL comes back, it shows the image and the description and sizes them to the
     * screen width. Every error path is silent and leaves the section as it was.
     */
    fun getYoutubeInfo(youtubeUrl: String){
        try {
            val service_youtube: APIGoogleYoutubeHelper = Util.getAPIHelperyoutubeUrl(this, Constants.GOOGLE_YOUTUBE_API)!!
            val encodedYoutubeLink = URLEncoder.encode(youtubeUrl, "UTF-8")
            val callbackGetYoutubeUrlShow:Call<OembedSchema> = service_youtube.getYoutubeInformation(encodedYoutubeLink,"json")!!
            callbackGetYoutubeUrlShow.enqueue(object : Callback<OembedSchema>{
                override fun onResponse(call: Call<OembedSchema>, response: Response<OembedSchema>) {
                    if(response.isSuccessful){
                        val result = response.body()
                        if (result != null){
                            val thumbnail_url = result.thumbnail_url
                            try {
                                if (!Util.isTextEmpty(thumbnail_url)){
                                    binding.layoutYoutubeImage.visibility = View.VISIBLE
                                    binding.textYoutubeDescription.visibility = View.VISIBLE

                                    val display = Util.getDisplay(this@DemandShippingActivity)
                                    val width_display = display?.widthPixels
                                    // keep the thumbnail at a 1280x768 aspect ratio
                                    val height_ratio = (width_display?.toDouble()?.div(1280))?.times(768)

                                    val layoutParamLvg = binding.layoutYoutubeImage.layoutParams as LinearLayout.LayoutParams
                                    val layoutParam2 = binding.youtubeImage.layoutParams as RelativeLayout.LayoutParams
                                    // The container and the image get the same height, so the
                                    // rounded thumbnail fills its clickable area.
                                    layoutParamLvg.height = (height_ratio?.toInt()?.minus(Util.convertDpToPx(32,this@DemandShippingActivity)))!!
                                    layoutParam2.height = (height_ratio?.toInt()?.minus(Util.convertDpToPx(32,this@DemandShippingActivity)))!!

                                    Util.loadRoundedImage(this@DemandShippingActivity, ""+thumbnail_url, binding.youtubeImage,8,1,""+thumbnail_url)
                                }
                            }
                            catch (e: Exception){

                            }
                        }
                    }
                }

                override fun onFailure(call: Call<OembedSchema>, t: Throwable) {

                }
            })
        }
        catch (e: Exception){
        }
    }

    /**
     * Hides the request section, then fetches requests and shows at most the first two that are
     * not expired, keeping the response order. An error status or a failed call shows a snackbar;
     * a successful but empty result leaves the section hidden.
     */
    fun getDemandShipping(){
        try {
            binding.layoutDemandShipping.visibility = View.GONE
        }
        catch (e: Exception){

        }

        callbackGetDemandShipping = service.getDemandShipping("bearer $token",null,null, 0, 20)
        callbackGetDemandShipping?.enqueue(object: Callback<GetDemandShippingSchema> {
            override fun onResponse(call: Call<GetDemandShippingSchema>, response: Response<GetDemandShippingSchema>) {
                if (response.isSuccessful){
                    val resultSchema = response.body()!!
                    if (resultSchema.statusCode != null && resultSchema.statusCode == 200){
                        if (resultSchema.data != null && resultSchema.data?.result != null && resultSchema.data?.result!!.size != 0){
                            adapter_demand_shipping.clear()

                            // One formatter and one "now" instant serve the whole response, so
                            // every request is compared against the same moment.
                            @SuppressLint("SimpleDateFormat")
                            val dateformat = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF13);
                            val date = Date()

                            for (item in resultSchema.data?.result!!){
                                var adapter = AdapterDemandShipping(this@DemandShippingActivity)
                                adapter.id = item.id
                                adapter.title = item.product_name
                                adapter.slug = item.slug
                                adapter.description = item.description
                                adapter.photo = item.shipping_photo?.url
                                adapter.signature = item.shipping_photo?.updated_at
                                adapter.user_id = item.user_id

                                // Ownership is marked only while logged in, because loginUser can
                                // be stale after logout.
                                if (isLoggedIn && loginUser?.id == item.user_id){
                                    adapter.isMyDemandShipping = true
                                }

                                // The type label comes only from the first shipping detail's
                                // packet, and only when that packet has a name.
                                if (item.shipping_detail != null && item.shipping_detail?.size != 0){
                                    if (item.shipping_detail?.get(0)?.shipping_packet?.getName() != null){
                                        adapter.demand_shipping_type = item.shipping_detail?.get(0)?.shipping_packet?.getName()
                                        adapter.demand_shipping_type_id = item.shipping_detail?.get(0)?.shipping_packet?.getId()
                                    }
                                }

                                adapter.demand_shipping_category = item.category?.name
                                adapter.unit  = item.unit?.name

                                if (item.weight != null){
                                    adapter.weight = item.weight!!
                                }

                                adapter.priority = item.request_priority?.id
                                adapter.source = item.regency?.name
                                adapter.destination = item.d_regency?.name

                                // Both dates are brought into the DEF13 format and parsed back, so
                                // "now" and the expiry are compared at that format's precision. A
                                // request counts as expired only when now is strictly after its
                                // expiry. A missing or unparsable expiry counts as not expired, so
                                // the request is still shown.
                                var isExpired = false;
                                try {
                                    if (item.expired_at != null){
                                        val dateStr1 = Util.convertDate(item.expired_at,Constants.DATE_OUT_FORMAT_DEF1,Constants.DATE_OUT_FORMAT_DEF13)

                                        val dateFix1: String = dateformat.format(date);
                                        val dateFix2: String = dateStr1;
                                        val dateObj1: Date = dateformat.parse(dateFix1);
                                        val dateObj2: Date = dateformat.parse(dateFix2);

                                        isExpired = dateObj1.after(dateObj2)
                                        adapter.isExpired = isExpired
                                    }
                                }
                                catch (e: Exception){
                                    isExpired = false
                                }

                                // expired requests are skipped; at most two are shown
                                if (isExpired){
                                    continue
                                }
                                else{
                                    try {
                                        adapter_demand_shipping.add(adapter)
                                        // The count is reliable because the adapter was cleared
                                        // before the loop; the third unexpired request stops the
                                        // loop before it is mapped.
                                        if (adapter_demand_shipping.adapterItemCount == 2){
                                            break
                                        }
                                    }
                                    catch (e: Exception){

                                    }
                                }
                            }
                            // The section is shown even when every request in the response was
                            // expired and none was added.
                            binding.layoutDemandShipping.visibility = View.VISIBLE
                        }
                    }
                    else{
                        // A successful HTTP response with a non-200 status code shows the server's
                        // message instead.
                        showCustomSnackbar(this@DemandShippingActivity,binding.root, resultSchema.message.toString(),true,10)
                    }
                }
                else{
                    showCustomSnackbar(this@DemandShippingActivity,binding.root, Util.parseError(response).toString(),true,10)
                }
            }

            override fun onFailure(call: Call<GetDemandShippingSchema>, t: Throwable) {
                if (!call.isCanceled()){
                    showCustomSnackbar(this@DemandShippingActivity,binding.root, Util.parseFailure(this@DemandShippingActivity, t).toString(),true,10)
                }
            }
        })
    }

    /**
     * Shows a loading dialog, fetches the support phone number and message text, and opens a
     * WhatsApp send link for them. If no app can handle the link, startActivity throws and a
     * snackbar says the app is not installed.
     */
    fun getDemandShippingWhatsapp(){
        showLoading()

        callbackGetDemandShippingWhatsapp = service.getDemandShippingWhatsapp()
        callbackGetDemandShippingWhatsapp?.enqueue(object: Callback<GetDemandShippingWhatsappSchema> {
            override fun onResponse(call: Call<GetDemandShippingWhatsappSchema>, response: Response<GetDemandShippingWhatsappSchema>) {
                // The dialog is dismissed before any branching, so every response path clears the
                // loading state.
                checkDialogDismissable(getDialog())

                if (response.isSuccessful){
                    val resultSchema = response.body()!!
                    if (resultSchema.statusCode != null && resultSchema.statusCode == 200){
                        if (resultSchema.data != null){
                            val data_phone = (resultSchema.data as DemandShippingWhatsapp).phone
                            val data_text = (resultSchema.data as DemandShippingWhatsapp).content

                            val url: String;
                            try {
                                // The message text is URL-encoded so spaces and line breaks
                                // survive as a query parameter; the phone number is inserted as it
                                // is.
                                url = "https://api.whatsapp.com/send?phone=$data_phone&text=${URLEncoder.encode(data_text)}";
                                val isIntent = Intent(Intent.ACTION_VIEW);
                                isIntent.setData(Uri.parse(url));
                                startActivity(isIntent);
                            }
                            catch (e: Exception){
                                showCustomSnackbar(this@DemandShippingActivity,binding.root, "Aplikasi Whatsapp belum terpasang",true,10)
                            }
                        }
                        else{
                            showCustomSnackbar(this@DemandShippingActivity,binding.root, getString(R.string.text_failed_get_data),true,10)
                        }
                    }
                    else{
                        showCustomSnackbar(this@DemandShippingActivity,binding.root, resultSchema.message.toString(),true,10)
                    }
                }
                else{
                    showCustomSnackbar(this@DemandShippingActivity,binding.root, Util.parseError(response).toString(),true,10)
                }
            }

            override fun onFailure(call: Call<GetDemandShippingWhatsappSchema>, t: Throwable) {
                if (!call.isCanceled()){
                    // On a cancelled call the dialog is not dismissed here, since the screen is
                    // being destroyed.
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(this@DemandShippingActivity,binding.root, Util.parseFailure(this@DemandShippingActivity, t).toString(),true,10)
                }
            }
        })
    }

    /**
     * Asks the server whether ads should be shown and either builds the first banner or removes
     * both banners. A non-null newToken replaces the stored token before the request is made.
     */
    fun getStatusGoogleAds(newToken: String? = null){
        // Starts from the configured default, and only a 200 response with non-null data overrides
        // it. For example, data "true" turns ads on and any other value such as "false" turns them
        // off. A non-200 or unsuccessful response falls back to the default.
        var showAds = Constants.DEFAULT_STATE_ADS

        try {
            if (newToken != null){
                token = newToken
            }

            callbackGetStatusGoogleAds = service.getStatusGoogleAds("bearer $token")
            callbackGetStatusGoogleAds?.enqueue(object: Callback<GeneralSchema> {
                override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                    if (response.isSuccessful){
                        val resultSchema = response.body()!!
                        if (resultSchema.statusCode != null && resultSchema.statusCode == 200){
                            if (resultSchema.data != null){
                                val data = resultSchema.data;
                                if (data == "true"){
                                    showAds = true
                                }
                                else{
                                    showAds = false
                                }
                            }
                        }
                    }

                    // This decision runs for every response that arrives, including unsuccessful
                    // ones, which then use the default.
                    if (showAds){
                        showAdMob1()
                    }
                    else{
                        removeAdmob()
                    }
                }

                // A network failure leaves both banner containers untouched: no ad is loaded and
                // none is removed.
                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

                }
            })
        }
        catch (e: Exception){

        }
    }

}
