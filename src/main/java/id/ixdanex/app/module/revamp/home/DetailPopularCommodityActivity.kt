/*
 * Shows one popular commodity. It reads the commodity id, category, name and photo from the
 * launching Intent, then sends separate Retrofit requests for the infographic and price block, a
 * directory row, two product rows and the group recommendations. Each request reveals its own
 * section only after a non-empty result. onCreate runs initConfig, which calls initUI (starting
 * every load except groups) and then setListener; onResume loads the groups. The token and
 * isLoggedIn fields decide which endpoints and headers are used and whether taps go to login, and
 * every Call is kept in a field so onDestroy can cancel it.
 */
package id.ixdanex.app.module.revamp.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Layout
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.mikepenz.fastadapter.adapters.FastItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterGroupChatResult
import id.ixdanex.app.adapter.AdapterMarketplaceProduct
import id.ixdanex.app.adapter.AdapterNewDirectory
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailPopularCommodityBinding
import id.ixdanex.app.model.GroupChatResult.GroupChat
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.UserProfile.CommodityProfileUser
import id.ixdanex.app.model.UserProfile.UserPhotoProfile
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.model.role.CommodityRole
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.InfographicPopularCommoditySchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseSearchGroupChatSchema
import id.ixdanex.app.model.schema.directory.DirectorySchema
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.module.directory.NewDirectoryActivity
import id.ixdanex.app.module.home.food_price.NewFoodPriceActivity
import id.ixdanex.app.module.home.timeline.NewGroupChatPreviewActivity
import id.ixdanex.app.module.home.timeline.TimelineGroupChatRecommendationActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialGroupRevActivity
import id.ixdanex.app.module.main.WebviewTimelineActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.MarketplaceProductByActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * initConfig calls initUI and then setListener, so the three overridden BaseActivity hooks run
 * once per onCreate in that order; calling initUI again would resend its requests.
 */
class DetailPopularCommodityActivity : BaseActivity() {

    lateinit var binding : ActivityDetailPopularCommodityBinding
    /**
     * Read in initConfig with getLongExtra and a default of -1, so it is never null after
     * onCreate. A launch without the extra sends -1 to the infographic and group requests and to
     * the see-all-groups screen.
     */
    var popular_commodity_id: Long? = null
    /**
     * Starts as the Intent's category_id or -1, then the infographic response's
     * popular_commodity.category_id overwrites it. The directory request passes it unchanged,
     * while the product requests send it only when it is above 0.
     */
    var category_id: Long? = null
    var sub_category_id: Long? = null
    /**
     * Shown in the toolbar and header. It is replaced by the server's commodity name when the
     * infographic loads, and it is sent to Util.sendDataToInsider.
     */
    var commodity_name: String? = null
    var commodity_photo: String? = null
    /**
     * Passed as the cache signature to Util.loadImage through string interpolation, so a null
     * value becomes the text "null" rather than a null argument.
     */
    var commodity_photo_signature: String? = null
    lateinit var service : APIHelper
    /**
     * Raw token from IxdanexApplication; requests prepend "bearer " to it. It is re-read in
     * initConfig, in onResume and after a successful login result.
     */
    var token: String? = null
    /**
     * Gate for logged-in behaviour. It chooses between the authenticated and open product
     * endpoints, between a bearer header and null for the infographic and group requests, and
     * between opening details and Util.goToLogin on list taps. The code here only ever sets it to
     * true.
     */
    var isLoggedIn: Boolean = false
    /**
     * Filled from the infographic response. The infographic layout and description taps open it in
     * WebviewTimelineActivity only when it is non-empty.
     */
    var source_link: String? = null
    /**
     * Full image URL (storage server prefix plus graphic_image) built from the infographic
     * response. The image tap sends it as a one-element list to PreviewMultipleImageActivity.
     */
    var photo: String? = null

    /**
     * The four adapters are created in initConfig before initUI attaches them and before
     * setListener sets their click handlers. Because they are lateinit, touching them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter_directory : FastItemAdapter<AdapterNewDirectory>
    lateinit var adapter_group : FastItemAdapter<AdapterGroupChatResult>
    lateinit var adapter_product_managed_ixdanex: FastItemAdapter<AdapterMarketplaceProduct>
    lateinit var adapter_product_ixdanex: FastItemAdapter<AdapterMarketplaceProduct>

    /**
     * Request code for the group screens. When one of them returns RESULT_OK, onActivityResult
     * reloads the group list through requestData.
     */
    var CODE_JOIN_GROUP = 1001

    /**
     * Each Call is stored so onDestroy can cancel it. A cancelled Retrofit call reaches onFailure
     * with isCanceled true, and every onFailure here then skips its UI changes.
     */
    var callbackGetDirectoryUser: Call<DirectorySchema>? = null
    /**
     * Shared by getGroupChatSuggestion and requestData. Each new request overwrites the reference,
     * so onDestroy cancels only the most recent one.
     */
    var callbackGetGroupChatRecommendation: Call<ResponseSearchGroupChatSchema>? = null
    var callbackInfographicPopularCommoditySchema: Call<InfographicPopularCommoditySchema>? = null
    var callbackGetProductsManagedIxdanex: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetProductsIxdanex: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetGroupChatRecommendations: Call<ResponseSearchGroupChatSchema>? = null
    var callbackGetStatusGoogleAds: Call<GeneralSchema>? = null

    /**
     * binding must be inflated and set as content before initConfig, since initConfig and
     * everything it starts read views through binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailPopularCommodityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Runs after onCreate on first display and again whenever the screen returns to the
     * foreground. This picks up a login done elsewhere and fetches the group list each time,
     * rather than once in initUI.
     */
    override fun onResume() {
        super.onResume()
        token = IxdanexApplication.getInstance(this).token?.data
        if (token != null){
            isLoggedIn = true
        }

        requestData()
    }

    /**
     * Calls are cancelled before super.onDestroy so that no callback touches the views of a
     * finished activity. A field that is still null, because its request never started, is skipped
     * by the safe call.
     */
    override fun onDestroy() {
        callbackGetDirectoryUser?.cancel()
        callbackGetGroupChatRecommendation?.cancel()
        callbackInfographicPopularCommoditySchema?.cancel()
        callbackGetProductsManagedIxdanex?.cancel()
        callbackGetProductsIxdanex?.cancel()
        callbackGetGroupChatRecommendations?.cancel()
        callbackGetStatusGoogleAds?.cancel()

        super.onDestroy()
    }

    /**
     * Order matters here. Extras are read before the title is set, service and adapters must exist
     * before initUI sends requests and binds the lists, and setListener comes last because it
     * assigns listeners on those adapters.
     */
    override fun initConfig() {
        try {
            // Clears any placeholder text from the layout so nothing stale shows until a name is
            // known; failures are ignored.
            binding.toolbar.title.text = ""
            binding.name.text = ""
        } catch (e: Exception) {
        }

        // getLongExtra falls back to -1 when an extra is missing. For example, a launch with
        // popular_commodity_id 7 and no category_id yields 7 and -1; the product requests later
        // turn the -1 into an empty category filter.
        popular_commodity_id = intent.getLongExtra("popular_commodity_id", -1)
        category_id = intent.getLongExtra("category_id", -1)
        commodity_name = intent.getStringExtra("commodity_name")
        commodity_photo = intent.getStringExtra("commodity_photo")
        commodity_photo_signature = intent.getStringExtra("commodity_photo_signature")

        // Only a non-empty name replaces the cleared titles. Otherwise they stay blank until the
        // infographic response supplies popular_commodity.name.
        if (!Util.isTextEmpty(commodity_name)){
            binding.toolbar.title.text = "${commodity_name}"
            binding.name.text = "${commodity_name}"
        }

        // The !! throws a NullPointerException during onCreate if Util.getAPIHelper returns null.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        if (token != null){
            isLoggedIn = true
        }

        adapter_directory = FastItemAdapter()
        adapter_group = FastItemAdapter()
        adapter_product_managed_ixdanex = FastItemAdapter()
        adapter_product_ixdanex = FastItemAdapter()

        Log.e("popular_commodity_id", " => ${popular_commodity_id}")

        initUI()
        setListener()
    }

    /**
     * Binds each RecyclerView to its adapter: the directory and both product rows scroll
     * horizontally, and the group list uses LinearLayoutManager's default vertical orientation. It
     * then starts the infographic, directory and product loads; the groups are left to onResume.
     */
    override fun initUI() {
        // The photo from the Intent is shown at once; the infographic response may later load the
        // server's photo into the same view.
        if (!Util.isTextEmpty(commodity_photo)) {
            Util.loadImage(
                    this, (Constants.getStorageServer(
                    true
            ) + commodity_photo), binding.photo, 1, "${commodity_photo_signature}"
            )
        }

        binding.revListDirectory.layoutManager = LinearLayoutManager(
                this, RecyclerView.HORIZONTAL, false)
        binding.revListDirectory.adapter = adapter_directory
        binding.revListDirectory.isNestedScrollingEnabled = false

        binding.revListGroup.layoutManager = LinearLayoutManager(
                this,
        )
        binding.revListGroup.adapter = adapter_group
        binding.revListGroup.isNestedScrollingEnabled = false
        // With no item animator, clearing and refilling the group list on every onResume does not
        // animate the rows.
        binding.revListGroup.itemAnimator = null

        binding.revListProductManagedIxdanex.layoutManager = LinearLayoutManager(
                this@DetailPopularCommodityActivity, RecyclerView.HORIZONTAL, false
        )
        binding.revListProductManagedIxdanex.adapter = adapter_product_managed_ixdanex
        binding.revListProductManagedIxdanex.isNestedScrollingEnabled = false

        binding.revListProductIxdanex.layoutManager = LinearLayoutManager(
                this@DetailPopularCommodityActivity, RecyclerView.HORIZONTAL, false
        )
        binding.revListProductIxdanex.adapter = adapter_product_ixdanex
        binding.revListProductIxdanex.isNestedScrollingEnabled = false

        getInfographicPopularCommodity()
        getDirectoryUser()
        // The product wrapper starts hidden. Either product response can make it visible with a
        // non-empty list, and neither response hides it again.
        binding.layoutProductRecommendation.visibility = View.GONE
        getProductManagedIxdanex()
        getProductIxdanex()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        // Opens NewFoodPriceActivity with no extras, so that screen receives nothing about the
        // commodity shown here.
        binding.layoutSeeDetailInfo.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                val i = Intent(this@DetailPopularCommodityActivity, NewFoodPriceActivity::class.java)
                startActivity(i)
            }
        })

        // The infographic container and its description behave the same way: they open source_link
        // in the web view, or do nothing when no link came back.
        binding.layoutInfographic.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if (!Util.isTextEmpty(source_link)){
                    val i = Intent(this@DetailPopularCommodityActivity, WebviewTimelineActivity::class.java)
                    i.putExtra("url", source_link)
                    startActivity(i)
                }
            }
        })

        binding.infographicDescription.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if (!Util.isTextEmpty(source_link)){
                    val i = Intent(this@DetailPopularCommodityActivity, WebviewTimelineActivity::class.java)
                    i.putExtra("url", source_link)
                    startActivity(i)
                }
            }
        })

        // Does nothing until the infographic response sets photo. The ArrayList is cast to
        // Serializable to select that putExtra overload.
        binding.infographicsImage.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if (!Util.isTextEmpty(photo)){
                    var images : ArrayList<String> = ArrayList()
                    images.add("${photo}")

                    var i = Intent(this@DetailPopularCommodityActivity, PreviewMultipleImageActivity::class.java)
                    i.putExtra("image_array", images as Serializable)
                    startActivity(i)
                }
            }
        })

        // Logged-in users open the profile by username; others go to login with CODE_LOGIN, whose
        // result onActivityResult handles. Returning true tells FastAdapter the click was
        // consumed.
        adapter_directory.onClickListener = { v, adapter, item, position ->

            if (isLoggedIn) {
                val i = Intent(this@DetailPopularCommodityActivity, DetailUserActivity::class.java)
                i.putExtra("username", item.username)
                i.putExtra("isFromDirectory", true)
                startActivity(i)

            } else {
                Util.goToLogin(this@DetailPopularCommodityActivity, Constants.CODE_LOGIN)
            }
            true
        }

        binding.buttonSeeAllDirectory.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                val i = Intent(this@DetailPopularCommodityActivity, NewDirectoryActivity::class.java)
                startActivity(i)
            }
        })

        // Routes by membership. A joined group with status_id 3 opens the preview with status 3,
        // any other joined group opens the group chat directly, and an unjoined group opens the
        // preview with its own status. Both preview launches use CODE_JOIN_GROUP, so a RESULT_OK
        // reloads the list.
        adapter_group.onClickListener = { v, adapter, item, position ->
            if (isLoggedIn) {
                if (item.isJoined) {
                    // status_id is filled only when the response had a self entry, and that same
                    // entry also sets isJoined.
                    if (item.status_id != null && item.status_id == 3){
                        val i = Intent(this, NewGroupChatPreviewActivity::class.java)
                        i.putExtra("id_group", item.id as Serializable?)
                        i.putExtra("status_id", 3)

                        i.putExtra("isFromCommodity", true)
                        startActivityForResult(i, CODE_JOIN_GROUP)

                    } else {
                        val group = Intent(this@DetailPopularCommodityActivity, DetailChatSocialGroupRevActivity::class.java)
                        group.putExtra("id_chat", item.id as Serializable?)
                        startActivity(group)
                    }
                } else {
                    val i = Intent(this@DetailPopularCommodityActivity, NewGroupChatPreviewActivity::class.java)
                    i.putExtra("id_group", item.id as Serializable?)
                    i.putExtra("status_id", item.status_id!!)

                    i.putExtra("isFromCommodity", true)
                    startActivityForResult(i, CODE_JOIN_GROUP)
                }
            } else {
                Util.goToLogin(this@DetailPopularCommodityActivity, Constants.CODE_LOGIN)
            }
            true
        }

        // Lists all groups for this commodity. The id is cast to Serializable to use that putExtra
        // overload, which boxes the Long.
        binding.buttonShowAllGroup.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val i = Intent(
                        this@DetailPopularCommodityActivity,
                        TimelineGroupChatRecommendationActivity::class.java
                )
                i.putExtra("isPopularCommodity", true)
                i.putExtra("popular_commodity_id", popular_commodity_id as Serializable?)

                startActivityForResult(i, CODE_JOIN_GROUP)
            }
        })

        // Returning false leaves the click unconsumed by FastAdapter. The product screen is
        // started with CODE_LOGIN, so a RESULT_OK carrying isFinish true makes onActivityResult
        // re-read the token.
        adapter_product_managed_ixdanex.onClickListener = {v, mAdapter, item, position ->
            var i = Intent(this,  DetailProductActivity::class.java)
            i.putExtra("slug", item.slug)
            startActivityForResult(i, Constants.CODE_LOGIN)
            false
        }

        // category_id is non-null after initConfig, so it is always sent as a string: for example
        // "12", or "-1" when the Intent had none and the infographic did not replace it.
        // sub_category_id is always "-1".
        binding.buttonSeeAllProductManagedIxdanex.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                val i = Intent(this@DetailPopularCommodityActivity, MarketplaceProductByActivity::class.java)
                i.putExtra("title", "Rekomendasi Produk")
                i.putExtra("type", "product")

                if (category_id != null) {
                    i.putExtra("category_id", "" + category_id)
                }
                i.putExtra("sub_category_id", "" + -1)
                // Store type 3 matches the managed-store product request in
                // getProductManagedIxdanex.
                i.putExtra("store_type_id", 3)

                startActivityForResult(i, Constants.CODE_LOGIN)
            }
        })

        // Same handling as the managed-store product row: open DetailProductActivity by slug under
        // CODE_LOGIN.
        adapter_product_ixdanex.onClickListener = {v, mAdapter, item, position ->
            var i = Intent(this,  DetailProductActivity::class.java)
            i.putExtra("slug", item.slug)
            startActivityForResult(i, Constants.CODE_LOGIN)
            false
        }

        // Same as the managed-store see-all launch except for the store type.
        binding.buttonSeeAllProductIxdanex.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                val i = Intent(this@DetailPopularCommodityActivity, MarketplaceProductByActivity::class.java)
                i.putExtra("title", "Rekomendasi Produk")
                i.putExtra("type", "product")

                if (category_id != null) {
                    i.putExtra("category_id", "" + category_id)
                }
                i.putExtra("sub_category_id", "" + -1)
                // Store type 2 matches the product request in getProductIxdanex.
                i.putExtra("store_type_id", 2)

                startActivityForResult(i, Constants.CODE_LOGIN)
            }
        })

    }

    /**
     * showProgress, showData and showDataNotFound are the three view states of the main content:
     * spinner only, content only, or neither. Each one swallows view exceptions.
     */
    fun showProgress(){
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutData.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    fun showData(){
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    /**
     * Used for every failed or empty infographic outcome; it hides both the spinner and the
     * content.
     */
    fun showDataNotFound(){
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * The number of rendered lines is known only after layout, so the work waits for a one-shot
     * global layout listener. Text longer than four lines is cut and given a coloured read-more
     * label, and shorter text is set again as HTML. An empty or null description registers
     * nothing.
     */
    fun loadInfographicDescription(description: String?){
        try {
            if (!Util.isTextEmpty(description)) {
                binding.infographicDescription.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        try {
                            // Removed first so that the layout pass caused by setHtml below does
                            // not run this truncation again.
                            binding.infographicDescription.viewTreeObserver.removeGlobalOnLayoutListener(this)

                            // cut the text after four lines and append a "read more" label
                            val layout: Layout = binding.infographicDescription.layout
                            if (layout.lineCount > 4) {
                                val s: String =
                                        (binding.infographicDescription.getText().subSequence(
                                                0,
                                                layout.getLineEnd(3)
                                        ).toString() + "...<span style='color : " + resources.getColor(
                                                R.color.colorPrimary
                                        ) + "'>" + getString(R.string.text_read_more2) + "</span>")
                                binding.infographicDescription.setHtml(s)

                            } else {
                                // Four lines or fewer: the full description is rendered as HTML,
                                // replacing the plain text set earlier.
                                val s: String = "${description}"

                                binding.infographicDescription.setHtml(s)
                            }
                        } catch (e: Exception) {
                        }
                    }
                })
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Hides the banner container and drops any AdView inside it.
     */
    fun removeAdmob(){
        binding.layoutBannerAdmob2.visibility = View.GONE
        binding.layoutBannerAdmob2.removeAllViews()
    }

    /**
     * Builds a fresh anchored adaptive banner on each call, replacing any earlier AdView. The
     * check_ads flag lets only a failure that comes before any successful load re-query
     * getStatusGoogleAds, because both a failure and a load set it to false.
     */
    fun showAdMob2(){
        try {
            var check_ads: Boolean = true

            binding.layoutBannerAdmob2.visibility = View.VISIBLE
            binding.layoutBannerAdmob2.removeAllViews()

            // The ad width is the screen width minus a 30 dp margin, converted back to dp. For
            // example, if the Util helpers convert with a density of 3, a 1080 px wide screen
            // gives 1080 - 90 = 990 px, which becomes 330 dp for AdSize.
            val margin: Int = Util.convertDpToPx(30, this)
            // A null from Util.getDisplay makes !! throw; the catch then logs the message and
            // hides the banner.
            val display: DisplayMetrics = Util.getDisplay(this)!!
            val widthPixels: Int = display.widthPixels
            val tempWidth: Int = widthPixels - margin
            val adWidth: Int = Util.convertPxToDpNew(tempWidth, this)

            val adView = AdView(this)
            adView.adUnitId = Constants.ADS_ID_TEST
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    this,
                    adWidth
            )
            adView.adSize = adSize
            binding.layoutBannerAdmob2!!.addView(adView)

            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            adView.adListener = object : AdListener() {
                // On failure the ad status is fetched again once with the current token and the
                // banner is removed. If that status comes back active, getStatusGoogleAds calls
                // showAdMob2 again.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    if (check_ads) {
                        getStatusGoogleAds(null)
                    }
                    check_ads = false

                    removeAdmob()
                }

                override fun onAdLoaded() {
                    check_ads = false
                }
            }
        } catch (e: Exception) {
            Log.e("CheckAds", " => ${e.message}")

            binding.layoutBannerAdmob2.visibility = View.GONE
        }
    }

    /**
     * CODE_LOGIN covers both the login screen and the product screens launched from here. Only
     * RESULT_OK with isFinish true re-reads the token and refreshes the ad status, and
     * CODE_JOIN_GROUP with RESULT_OK reloads the group list. All other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == Constants.CODE_LOGIN){
            if (resultCode == Activity.RESULT_OK) {
                val isFinish = data?.getBooleanExtra("isFinish", false)
                // isFinish is null when data is null, so that case is skipped just like false.
                if (isFinish != null && isFinish == true) {
                    token = IxdanexApplication.getInstance(this).token?.data
                    if (token != null) {
                        isLoggedIn = true
                    }

                    // Passing the refreshed token lets getStatusGoogleAds store it; a null token
                    // leaves the field as it is.
                    getStatusGoogleAds(token)
                }
            }
        } else if (requestCode == CODE_JOIN_GROUP){
            if (resultCode == Activity.RESULT_OK) {
                requestData()
            }
        }
    }

    /**
     * Fetches users for the current category_id with the bearer header and the arguments 0 and 5,
     * then fills the horizontal directory row. The section is hidden until a non-empty list
     * arrives, and it stays hidden on failure or an empty result.
     */
    fun getDirectoryUser(){
        try {
            binding.layoutDirectory.visibility = View.GONE

        } catch (e: java.lang.Exception) {
        }

        callbackGetDirectoryUser = service.getDirectoryUser(
                "bearer $token",
                null,
                null,
                category_id,
                null,
                0,
                5
        )
        callbackGetDirectoryUser?.enqueue(object : Callback<DirectorySchema> {
            override fun onResponse(
                    call: Call<DirectorySchema>,
                    response: Response<DirectorySchema>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()!!

                    // Only an HTTP success with statusCode 200, non-null data and a non-empty
                    // result list changes the UI; every other outcome leaves the section hidden.
                    if (data?.statusCode == 200) {
                        if (data?.data != null) {
                            if (data?.data!!.result.size != 0) {
                                try {
                                    // Clearing first keeps repeated loads from appending
                                    // duplicates. Any exception while building items ends the loop
                                    // and keeps the items already added.
                                    adapter_directory.clear()

                                    binding.layoutDirectory.visibility = View.VISIBLE

                                    val directory1_list: ArrayList<UserProfile> =
                                            data.data!!.result
                                    var isFirst = true
                                    for (directory1: UserProfile in directory1_list) {
                                        val result = AdapterNewDirectory(this@DetailPopularCommodityActivity)
                                        result.id = directory1.id
                                        result.type_adapter = 1
                                        result.isHorizontal = true

                                        result.name = directory1.name
                                        result.username = directory1.username

                                        try {
                                            // The !! chain throws if transaction_buyer,
                                            // subscriptions or plan_tier is null, and the catch
                                            // then leaves image_badge unset for that user.
                                            if (directory1.transaction_buyer!!.subscriptions != null){
                                                result.image_badge = directory1.transaction_buyer!!.subscriptions!!.plan_tier!!.image_badge
                                            }
                                        } catch (e: Exception) {
                                        }

                                        //role user
                                        if (directory1.newrole.size != 0) {
                                            // Each role name is followed by the bullet string and
                                            // a space, then the text is cut at the last bullet.
                                            // For roles A and B, "A <bullet> B <bullet> " becomes
                                            // "A <bullet> B ", keeping the space before the
                                            // removed bullet. A null role detail gives the text
                                            // "null".
                                            var arr_role_name = ""
                                            for (role_user: CommodityRole in directory1.newrole){
                                                arr_role_name += "${role_user.detail?.name} ${getString(R.string.character_bullet)} "
                                            }

                                            try {
                                                arr_role_name = arr_role_name.substring(
                                                        0, arr_role_name.lastIndexOf(
                                                        getString(
                                                                R.string.character_bullet
                                                        )
                                                ))
                                                result.role = arr_role_name
                                            } catch (e: java.lang.Exception) {
                                                result.role = ""
                                            }
                                        }

                                        //commodity user
                                        if (directory1.newrole.size != 0) {
                                            var arr_commodity_name = ""
                                            for (role_user: CommodityRole in directory1.newrole){
                                                // Commodities from all roles are flattened into one
                                                // bullet-joined string. If no role has a commodity
                                                // the string is empty, lastIndexOf returns -1,
                                                // substring throws, and commodity falls back to "".
                                                for (commodity_user: CommodityProfileUser in role_user.newcommodity){
                                                    arr_commodity_name += "${commodity_user.detail?.name} ${getString(R.string.character_bullet)} "
                                                }
                                            }

                                            try {
                                                arr_commodity_name = arr_commodity_name.substring(
                                                        0, arr_commodity_name.lastIndexOf(
                                                            getString(R.string.character_bullet
                                                        )
                                                ))
                                                result.commodity = arr_commodity_name
                                            } catch (e: java.lang.Exception) {
                                                result.commodity = ""
                                            }
                                        }

                                        result.store_name = directory1.store_user?.store?.name
                                        result.location = directory1.address?.regency?.name
                                        result.store_slug = directory1.store_user?.store?.slug

                                        // first photo of type 1 is the profile photo
                                        var photo_url: String? = null
                                        var signature: String? = null
                                        // Takes the first photo with user_photo_type_id 1; the
                                        // break skips any later type-1 photos.
                                        for (photo: UserPhotoProfile in directory1.photos) {
                                            if (photo.user_photo_type_id == 1L) {
                                                photo_url = photo.url
                                                signature = photo.updated_at
                                                break
                                            }
                                        }
                                        result.photo = Constants.IMG_URL + photo_url
                                        result.signature = signature

                                        // An escrow buyer record or an escrow seller record marks
                                        // the user as escrow; otherwise isEscrow keeps the
                                        // adapter's default.
                                        if (directory1.escrow_buyer != null) {
                                            result.isEscrow = true
                                        }
                                        if (directory1.escrow_seller != null) {
                                            result.isEscrow = true
                                        }

                                        // Full screen width in pixels, or null if Util.getDisplay
                                        // returns null; errors leave width unset.
                                        try {
                                            val display = Util.getDisplay(this@DetailPopularCommodityActivity)
                                            result.width = display?.widthPixels
                                        } catch (e: java.lang.Exception) {
                                        }

                                        // isFirst marks only the first item. isLast is set where
                                        // lastIndexOf finds the element at the final index, for
                                        // example the fifth of five distinct users.
                                        if (isFirst) {
                                            isFirst = false

                                            result.isFirst = true
                                        }

                                        if (directory1_list.lastIndexOf(directory1) == directory1_list.size - 1) {
                                            result.isLast = true
                                        }

                                        adapter_directory.add(result)
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                }
            }

            // A call cancelled by onDestroy leaves the views untouched; any other failure keeps
            // the section hidden.
            override fun onFailure(call: Call<DirectorySchema>, t: Throwable) {
                if (!call.isCanceled){
                    try {
                        binding.layoutDirectory.visibility = View.GONE

                    } catch (e: java.lang.Exception) {
                    }
                }
            }
        })
    }

    /**
     * Same flow as requestData, but through getGroupChatSuggestionByPopCommodity with
     * popular_commodity_id and the arguments 0 and 4. It sends the bearer header only when logged
     * in and passes null otherwise.
     */
    fun getGroupChatSuggestion(){
        try {
            binding.layoutGroupRecommendation.visibility = View.GONE
        } catch (e: Exception) {
        }

        var acToken: String? = null
        if (isLoggedIn){
            acToken = "bearer $token"
        }

        callbackGetGroupChatRecommendation = service.getGroupChatSuggestionByPopCommodity(acToken, popular_commodity_id, 0, 4)
        callbackGetGroupChatRecommendation?.enqueue(object : Callback<ResponseSearchGroupChatSchema> {
            override fun onResponse(
                    call: Call<ResponseSearchGroupChatSchema>,
                    response: Response<ResponseSearchGroupChatSchema>
            ) {
                if (response.isSuccessful) {
                    var dataSchema = response.body()!!

                    if (dataSchema.statusCode == 200) {
                        if (dataSchema.data != null) {
                            if (dataSchema.data!!.result.size != 0) {
                                adapter_group.clear()

                                val result_list =
                                        dataSchema.data!!.result
                                for (rs in result_list) {
                                    val result =
                                            AdapterGroupChatResult(this@DetailPopularCommodityActivity)
                                    result.id = rs.id
                                    result.title = rs.title
                                    result.group_type = rs.group_type?.name
                                    result.member_count = rs.member_count
                                    result.url = rs.image
                                    result.signature = rs.updated_at
                                    result.isFromInbox = true

                                    // A self entry sets isJoined and copies its status_id, which
                                    // the click handler uses to choose between the preview and the
                                    // chat.
                                    if (rs.self != null){
                                        result.isJoined = true
                                        result.status_id = rs.self?.status_id
                                    }

                                    adapter_group.add(result)
                                }

                                // Shown only after the items are added; an empty or failed
                                // response leaves the section hidden from the start of the call.
                                binding.layoutGroupRecommendation.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseSearchGroupChatSchema>, t: Throwable) {
                if (!call.isCanceled){
                    try {
                        binding.layoutGroupRecommendation.visibility = View.GONE
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Main load for the page. It shows the spinner, requests the infographic for
     * popular_commodity_id, and on success fills the header, infographic, price and image, sends
     * an analytics event, checks the ad status and switches to the data view.
     */
    fun getInfographicPopularCommodity() {
        try {
            showProgress()
        } catch (e: java.lang.Exception) {
        }

        var acToken: String? = null
        if (isLoggedIn) {
            acToken = "bearer $token"
        }

        // acToken stays null for logged-out users, so the request is sent without a bearer value.
        callbackInfographicPopularCommoditySchema = service.getInfographicPopularCommodity(
                acToken,
                popular_commodity_id
        )
        callbackInfographicPopularCommoditySchema?.enqueue(object : Callback<InfographicPopularCommoditySchema> {
            override fun onResponse(
                    call: Call<InfographicPopularCommoditySchema>,
                    response: Response<InfographicPopularCommoditySchema>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()!!

                    if (data?.statusCode == 200) {
                        if (data?.data != null) {
                            try {
                                val title = data?.data!!.title
                                val description = data?.data!!.description
                                val image = data?.data!!.graphic_image
                                val signature = data?.data!!.updated_at
                                val source = data?.data!!.source
                                val price_commodity = data?.data!!.price_commodity
                                val unit = data?.data!!.unit
                                val indicator = data?.data!!.indicator

                                try {
                                    // Server values replace the Intent's category, name and photo
                                    // and reload the header. The directory and product requests
                                    // were already sent from initUI with the earlier category_id;
                                    // the see-all product buttons read the updated one.
                                    val commodity = data?.data?.popular_commodity
                                    if (commodity != null) {
                                        category_id = commodity.category_id
                                        commodity_name = commodity.name
                                        commodity_photo = commodity.image
                                        commodity_photo_signature = commodity.updated_at

                                        binding.toolbar.title.text = "${commodity_name}"
                                        binding.name.text = "${commodity_name}"

                                        try {
                                            Util.loadImage(this@DetailPopularCommodityActivity, (Constants.getStorageServer(
                                                    true
                                            ) + commodity_photo), binding.photo, 1, "${commodity_photo_signature}"
                                            )
                                        } catch (e: java.lang.Exception) {
                                        }
                                    }
                                } catch (e: java.lang.Exception) {
                                }

                                source_link = data?.data?.source_link
                                // The image path is concatenated as it is, and the image tap can
                                // reach this URL only while infographicsImage is visible.
                                photo = Constants.getStorageServer(true) + image

                                // The block is hidden only when both title and description are
                                // empty. Otherwise each non-empty part is filled, and empty parts
                                // keep whatever text the layout had.
                                if (Util.isTextEmpty(title) && Util.isTextEmpty(description)) {
                                    binding.layoutInfographic.visibility = View.GONE
                                } else {
                                    binding.layoutInfographic.visibility = View.VISIBLE

                                    if (!Util.isTextEmpty(title)) {
                                        binding.infographicTitle.text = title
                                    }
                                    if (!Util.isTextEmpty(description)) {
                                        // The plain text is set first so the view can lay it out
                                        // and count lines before loadInfographicDescription
                                        // replaces it.
                                        binding.infographicDescription.text = description

                                        loadInfographicDescription(description)
                                    }
                                    if (!Util.isTextEmpty(source)) {
                                        binding.infographicSource.text = "sumber : $source"
                                    }
                                }

                                //load price and status
                                try {
                                    // A price hides the not-updated label. The status pill hidden
                                    // here is shown again below when an indicator exists.
                                    if (price_commodity != null){
                                        binding.price.visibility = View.VISIBLE
                                        binding.priceNotUpdated.visibility = View.GONE
                                        binding.layoutStatus.visibility = View.GONE

                                        // With a unit, the price becomes bold HTML: text_idr plus
                                        // Util.amountAdapterBig of the price, followed by a small
                                        // grey " / unit" span, for example " / kg" for unit kg.
                                        // Without a unit it is plain text_idr, a space and the
                                        // formatted amount.
                                        if (!Util.isTextEmpty(unit)){
                                            val convert: String = "<span style='color:${resources.getColor(
                                                    R.color.grey_dark
                                            )}'> / $unit</span>"
                                            val c = "<b>".plus(getString(R.string.text_idr)).plus(
                                                    Util.amountAdapterBig(
                                                            price_commodity.toString()
                                                    )
                                            ).plus("</b>").plus("<small>").plus(convert).plus("</small>")

                                            binding.price.text =
                                                Util.loadHtmlView(c, binding.price)
                                        } else {
                                            binding.price.text = "${getString(
                                                R.string.text_idr
                                            )} ${Util.amountAdapterBig(price_commodity.toString())}"
                                        }

                                        // Indicator mapping: null hides the status, and an empty
                                        // string shows the stable icon on blue2. "up" shows the
                                        // rising icon on red_dark, and any other non-empty value,
                                        // not only "down", shows the falling icon on green2.
                                        if (indicator != null) {
                                            binding.layoutStatus.visibility = View.VISIBLE

                                            if (indicator.length != 0) {
                                                if (indicator.equals("up")) {
                                                    binding.iconStatus.visibility = View.VISIBLE
                                                    binding.iconStatus.setBackgroundResource(R.drawable.ic_food_up)
                                                    // SRC_IN tints the pill's background drawable with
                                                    // the chosen colour while keeping its shape.
                                                    binding.layoutStatus.background.setColorFilter(resources.getColor(R.color.red_dark), PorterDuff.Mode.SRC_IN)
                                                    binding.status.text = getString(R.string.text_rising_price)

                                                } else {
                                                    binding.iconStatus.visibility =
                                                        View.VISIBLE
                                                    binding.iconStatus.setBackgroundResource(R.drawable.ic_food_down)
                                                    binding.layoutStatus.background.setColorFilter(
                                                        resources.getColor(R.color.green2),
                                                        PorterDuff.Mode.SRC_IN
                                                    )
                                                    binding.status.text =
                                                        getString(R.string.text_price_go_down)
                                                }

                                            } else {
                                                binding.iconStatus.visibility = View.VISIBLE
                                                binding.iconStatus.setBackgroundResource(R.drawable.ic_food_stable)
                                                binding.layoutStatus.background.setColorFilter(resources.getColor(R.color.blue2), PorterDuff.Mode.SRC_IN)
                                                binding.status.text = getString(R.string.text_price_stable)
                                            }
                                        } else {
                                            binding.layoutStatus.visibility = View.GONE
                                        }

                                    } else {
                                        // With no price, the not-updated label and the status
                                        // layout are shown; this branch does not set the status
                                        // icon or text.
                                        binding.price.visibility = View.GONE
                                        binding.priceNotUpdated.visibility = View.VISIBLE
                                        binding.layoutStatus.visibility = View.VISIBLE
                                    }
                                } catch (e: Exception) {
                                }

                                // Glide loads the bitmap into a CustomTarget that sets it on the
                                // view directly. A load failure, or an exception while starting
                                // the load, hides the image view, and an empty image path hides it
                                // right away.
                                if (!Util.isTextEmpty(image)) {
                                    binding.infographicsImage.visibility = View.VISIBLE

                                    try {
                                        Glide.with(this@DetailPopularCommodityActivity).asBitmap()
                                                .load(Constants.getStorageServer(true) + image)
                                                .into(object : CustomTarget<Bitmap?>() {
                                                    override fun onResourceReady(
                                                            resource: Bitmap,
                                                            transition: Transition<in Bitmap?>?
                                                    ) {
                                                        binding.infographicsImage.setImageBitmap(
                                                                resource
                                                        )
                                                    }

                                                    override fun onLoadCleared(placeholder: Drawable?) {
                                                    }

                                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                                        try {
                                                            binding.infographicsImage.visibility = View.GONE
                                                        } catch (e: java.lang.Exception) {
                                                        }
                                                    }
                                                })
                                    } catch (e: java.lang.Exception) {
                                        try {
                                            binding.infographicsImage.visibility = View.GONE
                                        } catch (e: java.lang.Exception) {
                                        }
                                    }
                                } else {
                                    binding.infographicsImage.visibility = View.GONE
                                }

                                //insider
                                try {
                                    // Sends the open_commodity_detail event through
                                    // Util.sendDataToInsider, with the id typed "integer" and the
                                    // name typed "string". The values are interpolated, so a null
                                    // name is sent as "null", and the name is the server's when
                                    // one was returned. Errors are ignored.
                                    val details: ArrayList<id.ixdanex.app.model.InsiderDataType> =
                                            arrayListOf()
                                    details.add(
                                            Util.generateInsiderData(
                                                    "integer",
                                                    "commodity_id",
                                                    "${popular_commodity_id}"
                                            )
                                    )
                                    details.add(
                                            Util.generateInsiderData(
                                                    "string",
                                                    "commodity_name",
                                                    "${commodity_name}"
                                            )
                                    )

                                    Util.sendDataToInsider(
                                            this@DetailPopularCommodityActivity,
                                            "open_commodity_detail",
                                            details
                                    )
                                } catch (e: java.lang.Exception) {
                                }

                                // The ad status is checked only on this full-success path.
                                // showData runs last, so the content appears once everything above
                                // is filled.
                                getStatusGoogleAds()
                                showData()

                            } catch (e: java.lang.Exception) {
                                // Any exception not caught above, such as one from the data!!
                                // accesses, gives the not-found view and a generic failed-to-load
                                // snackbar.
                                showDataNotFound()
                                showCustomSnackbar(this@DetailPopularCommodityActivity, binding.root, getString(R.string.text_failed_get_data), true, 10)
                            }
                        } else {
                            // statusCode 200 but no data gives the not-found view and the server
                            // message, interpolated so that a null message reads "null".
                            showDataNotFound()
                            showCustomSnackbar(
                                    this@DetailPopularCommodityActivity,
                                    binding.root,
                                    "${data?.message}",
                                    true,
                                    10
                            )
                        }

                    } else {
                        // A non-200 statusCode in the body switches to the not-found view without
                        // a message.
                        showDataNotFound()
                    }

                } else {
                    // An HTTP error shows Util.parseError's message; this branch does not change
                    // the view state.
                    showCustomSnackbar(
                            this@DetailPopularCommodityActivity,
                            binding.root,
                            "${Util.parseError(response)}",
                            true,
                            10
                    )
                }
            }

            // Only failures that were not caused by a cancel show Util.parseFailure's message and
            // the not-found view.
            override fun onFailure(call: Call<InfographicPopularCommoditySchema>, t: Throwable) {
                if (!call.isCanceled) {
                    val msg = Util.parseFailure(this@DetailPopularCommodityActivity, t)
                    showCustomSnackbar(
                            this@DetailPopularCommodityActivity,
                            binding.root,
                            "${msg}",
                            true,
                            10
                    )
                    showDataNotFound()
                }
            }
        })
    }

    /**
     * Requests offset 0, limit 5 and store type 3, with all other filter lists empty, then fills
     * the managed-store product row. The section is hidden until a non-empty list arrives.
     */
    fun getProductManagedIxdanex() {
        try {
            binding.layoutProductManagedIxdanex.visibility = View.GONE
        } catch (e: Exception) {
        }

        val product_status = ArrayList<Int>()
        val product_stock = ArrayList<Int>()
        val store_type = ArrayList<Int>()
        val province = ArrayList<Int>()
        val regency = ArrayList<Int>()
        val store_category = ArrayList<Int>()
        val store_category_child = ArrayList<Int>()
        val query = LinkedHashMap<String, Any>()

        query["offset"] = "0"
        query["limit"] = "5"
        query["category"] = ""
        // Category filter: a category_id of 12 sends the Long 12, while -1, 0 or null all leave it
        // as "". toInt() is used only for the comparison.
        if (category_id != null) {
            if (category_id!!.toInt() > 0) {
                query["category"] = category_id!!
            } else {
                query["category"] = ""
            }
        }
        store_type.add(3)

        // Logged-in users send the bearer header to getListProduct2; others use
        // getListProduct2Open with the same filters.
        if (isLoggedIn) {
            callbackGetProductsManagedIxdanex = service.getListProduct2(
                    "bearer $token", query, product_status, product_stock,
                    store_type, province, regency, store_category, store_category_child
            )
        } else {
            callbackGetProductsManagedIxdanex = service.getListProduct2Open(
                    query, product_status, product_stock,
                    store_type, province, regency, store_category, store_category_child
            )
        }
        callbackGetProductsManagedIxdanex?.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                    call: Call<ResponseGetListProductQuerySchema>,
                    response: Response<ResponseGetListProductQuerySchema>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()!!

                    if (data.statusCode == 200) {
                        try {
                            val result_list: ArrayList<ResponseProduct> =
                                    data.data!!.result!!
                            // Only a non-empty list clears and refills the row and shows both this
                            // section and the shared product wrapper. If data or result is null,
                            // !! throws and the catch ignores it, leaving this section hidden.
                            if (result_list.size != 0) {
                                adapter_product_managed_ixdanex.clear()

                                var isFirst = true
                                for (response_product: ResponseProduct in result_list) {
                                    val result =
                                            AdapterMarketplaceProduct(this@DetailPopularCommodityActivity)
                                    result.data = response_product
                                    result.isHorizontal = true
                                    // Each card gets margin values of 15 on the left and right;
                                    // isFirst and isLast below mark the ends of the row.
                                    result.margin_left = 15
                                    result.margin_right = 15

                                    if (isFirst) {
                                        isFirst = false

                                        result.isFirst = true
                                    }

                                    if (result_list.lastIndexOf(response_product) == result_list.size - 1) {
                                        result.isLast = true
                                    }

                                    adapter_product_managed_ixdanex.add(result)
                                }

                                binding.layoutProductManagedIxdanex.visibility = View.VISIBLE

                                binding.layoutProductRecommendation.visibility = View.VISIBLE
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        binding.layoutProductManagedIxdanex.visibility = View.GONE
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Same flow as getProductManagedIxdanex but with store type 2, filling the second product row.
     * The two requests run independently, and either can reveal the shared wrapper.
     */
    fun getProductIxdanex() {
        try {
            binding.layoutProductIxdanex.visibility = View.GONE
        } catch (e: Exception) {
        }

        val product_status = ArrayList<Int>()
        val product_stock = ArrayList<Int>()
        val store_type = ArrayList<Int>()
        val province = ArrayList<Int>()
        val regency = ArrayList<Int>()
        val store_category = ArrayList<Int>()
        val store_category_child = ArrayList<Int>()
        val query = LinkedHashMap<String, Any>()

        query["offset"] = "0"
        query["limit"] = "5"
        query["category"] = ""
        if (category_id != null) {
            if (category_id!!.toInt() > 0) {
                query["category"] = category_id!!
            } else {
                query["category"] = ""
            }
        }
        store_type.add(2)

        if (isLoggedIn) {
            callbackGetProductsIxdanex = service.getListProduct2(
                    "bearer $token", query, product_status, product_stock,
                    store_type, province, regency, store_category, store_category_child
            )
        } else {
            callbackGetProductsIxdanex = service.getListProduct2Open(
                    query, product_status, product_stock,
                    store_type, province, regency, store_category, store_category_child
            )
        }
        callbackGetProductsIxdanex?.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                    call: Call<ResponseGetListProductQuerySchema>,
                    response: Response<ResponseGetListProductQuerySchema>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()!!

                    if (data.statusCode == 200) {
                        try {
                            val result_list: ArrayList<ResponseProduct> =
                                    data.data!!.result!!
                            if (result_list.size != 0) {
                                adapter_product_ixdanex.clear()

                                var isFirst = true
                                for (response_product: ResponseProduct in result_list) {
                                    val result =
                                            AdapterMarketplaceProduct(this@DetailPopularCommodityActivity)
                                    result.data = response_product
                                    result.isHorizontal = true
                                    result.margin_left = 15
                                    result.margin_right = 15

                                    if (isFirst) {
                                        isFirst = false

                                        result.isFirst = true
                                    }

                                    if (result_list.lastIndexOf(response_product) == result_list.size - 1) {
                                        result.isLast = true
                                    }

                                    adapter_product_ixdanex.add(result)
                                }

                                binding.layoutProductIxdanex.visibility = View.VISIBLE

                                binding.layoutProductRecommendation.visibility = View.VISIBLE
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        binding.layoutProductIxdanex.visibility = View.GONE
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Loads group recommendations for popular_commodity_id through getGroupChatSuggestion, passing
     * null as the second argument and then 0 and 4. It is called from onResume and after a group
     * screen returns RESULT_OK. The section is hidden during the request, and an empty result
     * leaves it hidden without clearing the adapter.
     */
    fun requestData(){
        try {
            binding.layoutGroupRecommendation.visibility = View.GONE
        } catch (e: Exception) {
        }

        var acToken: String? = null
        if (isLoggedIn) {
            acToken = "bearer $token"
        }

        callbackGetGroupChatRecommendation = service.getGroupChatSuggestion(
                acToken,
                null,
                popular_commodity_id,
                0,
                4
        )
        callbackGetGroupChatRecommendation?.enqueue(object : Callback<ResponseSearchGroupChatSchema> {
            override fun onResponse(
                    call: Call<ResponseSearchGroupChatSchema>,
                    response: Response<ResponseSearchGroupChatSchema>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()!!

                    if (data?.statusCode == 200) {
                        if (data?.data != null) {

                            if (data.data!!.result.size != 0) {
                                adapter_group.clear()

                                val result_list = data.data!!.result
                                for (result: GroupChat in result_list) {
                                    // The local val named response shadows the Retrofit response
                                    // parameter inside this loop; it holds the adapter item being
                                    // built.
                                    val response =
                                            AdapterGroupChatResult(this@DetailPopularCommodityActivity)
                                    response.id = result.id
                                    response.title = result.title
                                    response.group_type = result.group_type?.name
                                    response.member_count = result.member_count
                                    response.url = result.image
                                    response.signature = result.updated_at
                                    response.isFromInbox = true

                                    if (result.self != null) {
                                        response.isJoined = true
                                        response.status_id = result.self?.status_id
                                    }

                                    adapter_group.add(response)
                                }

                                binding.layoutGroupRecommendation.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseSearchGroupChatSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        binding.layoutGroupRecommendation.visibility = View.GONE
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Ad visibility starts at Constants.DEFAULT_STATE_ADS and becomes true only when the server
     * returns statusCode 200 with data equal to "active" ignoring case, so "ACTIVE" also counts.
     * The result is stored in the shared Constants.ADS_STATE, then the banner is built or removed.
     * A non-cancelled failure stores the default but always removes the banner.
     */
    fun getStatusGoogleAds(newToken: String? = null){
        var responseScreen: Boolean = Constants.DEFAULT_STATE_ADS

        // This try guards only creating and enqueuing the call; exceptions thrown later inside the
        // callbacks are not caught by it.
        try {
            // A null newToken keeps the current token. The infographic success path calls this
            // with no argument, and ad failures pass null.
            if (newToken != null){
                token = newToken
            }

            callbackGetStatusGoogleAds = service.getStatusGoogleAds("bearer $token")
            callbackGetStatusGoogleAds?.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                    if (response.isSuccessful) {
                        val data = response.body()

                        if (data?.statusCode == 200) {
                            val result = data.data!!

                            // equals with ignoreCase true accepts any capitalisation of "active";
                            // every other value, or a non-200 status, keeps the default.
                            if (result.equals("active", true)){
                                responseScreen = true
                            }
                        }
                    }

                    Constants.ADS_STATE = responseScreen

                    if (responseScreen){
                        showAdMob2()
                    } else {
                        removeAdmob()
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    if (!call.isCanceled) {
                        Constants.ADS_STATE = responseScreen

                        removeAdmob()
                    }
                }
            })
        } catch (ex: java.lang.Exception) {
        }
    }
}
