/*
 * Shows an invoice onboarding screen with a fixed list of four feature lines, a carousel of
 * training videos loaded from the app API, and a create button that checks the user's subscription
 * first. initConfig must run before initUI, because initUI's requests use the services and adapter
 * that initConfig builds. Video entries go from getYoutubeContent into contentYoutube. checkData
 * then copies complete entries into contentShowYoutube, asking the two-argument getYoutubeInfo for
 * missing titles and thumbnails, and loadData builds the carousel once no lookup is pending. The
 * create button calls getMySubscription, whose reply either opens InvoiceListActivity or shows
 * showDialogPremium.
 */
package id.ixdanex.app.module.invoice

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.synnapps.carouselview.ViewListener

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterOnboardingDemandShipping
import id.ixdanex.app.api.APIGoogleYoutubeHelper
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityOnboardingInvoiceBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Youtube.Schema.OembedSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.schema.training.TrainingContentSchema
import id.ixdanex.app.model.training.TrainingContent
import id.ixdanex.app.module.main.YoutubePlayerActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.YoutubeHelper

import java.net.URLEncoder
import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit on Android delivers enqueue callbacks on the main thread, so the callbacks below touch
 * binding and the list fields from the UI thread.
 */
class OnboardingInvoiceActivity : BaseActivity() {
    lateinit var binding: ActivityOnboardingInvoiceBinding

    lateinit var token: Token
    lateinit var service: APIHelper
    lateinit var serviceYoutube: APIGoogleYoutubeHelper
    lateinit var adapter : FastItemAdapter<AdapterOnboardingDemandShipping>

    /**
     * Kept so onDestroy can cancel it. Each tap on buttonCreate replaces it with a new call, so
     * only the latest call is held here.
     */
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    var width_display: Int? = null
    /**
     * Every entry returned by the content request, in server order. An entry's index here is the
     * key used by youtubeInfoRequested, youtubeInfoPending and the two-argument getYoutubeInfo.
     */
    var contentYoutube: ArrayList<TrainingContent> = ArrayList()
    /**
     * The entries of contentYoutube that have both a title and a thumbnail. checkData rebuilds it
     * on each pass, and it is the only source of carousel pages.
     */
    var contentShowYoutube: ArrayList<TrainingContent> = ArrayList()
    /**
     * Holds only the most recent oEmbed call. When several entries need lookups, each new call
     * overwrites this field, so onDestroy cancels only the last one.
     */
    var callbackGetYoutubeInformation: Call<OembedSchema>? = null
    /**
     * Nothing removes indexes from this set, so each index gets at most one lookup for the life of
     * the activity, even if that lookup failed.
     */
    private val youtubeInfoRequested = HashSet<Int>()
    /**
     * Indexes whose lookup has not replied yet. Indexes are removed only in onResponse, so a
     * lookup that reaches onFailure stays pending and keeps checkData from calling loadData.
     */
    private val youtubeInfoPending = HashSet<Int>()
    /**
     * The link opened by the standalone layoutYoutubeImage view. No carousel code changes it.
     */
    var youtubeLink: String = "https://www.youtube.com/watch?v=-GQd_fyuK_0"
    /**
     * Created in initConfig and replaced with a new instance in getYoutubeContent. Both instances
     * receive 5 as the second argument.
     */
    lateinit var youtubeHelper: YoutubeHelper
    /**
     * Never set back to null, so once the first request is made, getYoutubeContent returns early
     * on any later call.
     */
    var callbackGetYoutubeContent: Call<TrainingContentSchema>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingInvoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters: initConfig sets token, service, serviceYoutube, youtubeHelper and
        // adapter, and initUI and setListener both rely on them.
        initConfig()

        initUI()

        setListener()
    }

    override fun onDestroy() {

        super.onDestroy()
        // Cancelling makes Retrofit call onFailure with isCanceled true. Only getMySubscription's
        // onFailure checks this flag; the other callbacks simply return.
        callbackGetSubscription?.cancel()
        callbackGetYoutubeContent?.cancel()
        callbackGetYoutubeInformation?.cancel()

    }

    override fun initConfig() {
        val display = Util.getDisplay(this)!!
        width_display = display.widthPixels
        youtubeHelper = YoutubeHelper(this, 5)

        // The !! on token fails at once when no token is stored. getMySubscription builds its
        // bearer header from token.data.
        token = IxdanexApplication.getInstance(this).token!!
        service = Util.getAPIHelper(this)!!
        // A second API helper aimed at Constants.GOOGLE_YOUTUBE_API, used for the oEmbed lookups
        // in the two-argument getYoutubeInfo.
        serviceYoutube =
            Util.getAPIHelperyoutubeUrl(this, Constants.GOOGLE_YOUTUBE_API)!!
        adapter = FastItemAdapter()


    }

    override fun onBackPressed() {
        // Instead of returning to the previous screen, this opens InvoiceListActivity and finishes
        // this activity. buttonClose takes the same path.
        startActivity(Intent(this, InvoiceListActivity::class.java))
        finish()

    }

    override fun initUI() {
        val linearLayoutManager = LinearLayoutManager(this)

        binding.revListCategory.layoutManager = linearLayoutManager
        binding.revListCategory.adapter = adapter
        binding.revListCategory.isNestedScrollingEnabled = false

        // Starts the asynchronous video fetch, while loadCategory fills the list straight away.
        // The carousel appears later, at the end of the callback chain.
        getYoutubeContent()
        loadCategory()

        Util.sendDataToInsider(this, "onboarding_invoice")

    }


    override fun setListener() {

        binding.buttonClose.setOnClickListener {
            onBackPressed()
        }

        binding.layoutYoutubeImage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // This plays the fixed youtubeLink, not a carousel entry. The player receives only
                // the id that youtubeHelper extracts from the link.
                val youtubeId = youtubeHelper.getYoutubeId(youtubeLink)
                val intent = Intent(this@OnboardingInvoiceActivity, YoutubePlayerActivity::class.java)
                intent.putExtra("videoId",youtubeId)
                startActivity(intent)

                // The event is sent after startActivity and inside a try, so an exception here
                // cannot stop the player from opening.
                try {
                    val arrayList = ArrayList<Any>()
                    arrayList.add(
                        Util.generateInsiderData(
                            "string", "link", youtubeLink
                        )
                    )

                    Util.sendDataToInsider(
                        this@OnboardingInvoiceActivity,
                        "view_video_invoice",
                        arrayList
                    )
                } catch (e: Exception) {
                    // ignore
                }
            }
        })

        binding.buttonCreate.setOnClickListener {
            // Each tap shows the loading dialog and starts a new subscription request.
            getMySubscription()
        }

    }

    /**
     * Adds four fixed items, with ids 1 to 4, in display order. The adapter is not cleared first,
     * so a second call would append four more items.
     */
    fun loadCategory(){
        var item = AdapterOnboardingDemandShipping(this)
        item.id = 1
        item.title = "Invoice penjualan untuk memudahkan transaksi dengan mitra bisnis"
        adapter.add(item)

        var item1 = AdapterOnboardingDemandShipping(this)
        item1.id = 2
        item1.title = "Gunakan invoice untuk bukti pembayaran ke supplier kamu"
        adapter.add(item1)

        var item2 = AdapterOnboardingDemandShipping(this)
        item2.id = 3
        item2.title = "Mulai atur penjualan bisnis kamu dengan membuat invoice"
        adapter.add(item2)

        var item3 = AdapterOnboardingDemandShipping(this)
        item3.id = 4
        item3.title = "Bagikan invoice ke chat niaga.example maupun ke social media whatsapp "
        adapter.add(item3)

    }

    /**
     * Decides when the carousel can be built. Each entry missing a title or thumbnail, with a
     * YouTube URL, starts one oEmbed lookup and blocks loadData until that lookup replies; an
     * entry still incomplete after its lookup is left out. Each lookup that succeeds calls
     * checkData again, so loadData runs only on a pass where no lookup is pending. If a lookup
     * fails, checkData is not called again and the carousel stays hidden.
     */
    fun checkData(){
        // Stays true unless some entry is waiting on a lookup. Example: with three entries where
        // index 1 lacks a thumbnail, the first pass adds entries 0 and 2, starts a lookup for
        // index 1 and skips loadData. After index 1's reply fills both fields, the next pass adds
        // all three entries and loads the carousel.
        var checkLoad: Boolean = true
        // Cleared on every pass so entries are not repeated. This also drops the entry that
        // getYoutubeInfo adds just before calling checkData, so the list always ends up in
        // contentYoutube order.
        contentShowYoutube.clear()
        if (contentYoutube.size != 0){
            for (i in 0 .. contentYoutube.size - 1){
                val youtubeContent = contentYoutube[i]

                // An entry is incomplete when its title or thumbnail is null or empty. A string of
                // spaces counts as present.
                var condition: Boolean = (youtubeContent.title == null || youtubeContent.title == "") || (youtubeContent.thumbnail == null || youtubeContent.thumbnail == "")

                if (condition){

                    // A lookup is still in flight for this index, so loading must wait for it.
                    if (youtubeInfoPending.contains(i)) {
                        checkLoad = false
                    } else if (!youtubeInfoRequested.contains(i)) {
                        // Precondition: an incomplete entry must have a url, or the !! throws
                        // inside the callback that called checkData.
                        val youtubeLink = youtubeContent.url!!

                        // A url that fails checkVideoURL is only logged. That entry is dropped and
                        // does not block loading.
                        if (youtubeHelper.checkVideoURL(youtubeLink)){

                            // Both sets are marked before the call is enqueued, so later passes
                            // neither request this index again nor load without it.
                            youtubeInfoRequested.add(i)
                            youtubeInfoPending.add(i)
                            getYoutubeInfo(youtubeLink, i)
                            checkLoad = false

                        }else{
                            Log.d("OkCheck", "Not Url Youtube Format")

                        }
                    }


                }else{
                    contentShowYoutube.add(youtubeContent)

                }

            }

        }

        // When contentYoutube is empty, checkLoad stays true and loadData runs with nothing to
        // show, so layoutYoutube stays hidden.
        if (checkLoad){
            loadData()

        }

    }


    fun loadData(){
        // With no complete entries, nothing is built and layoutYoutube keeps the hidden state set
        // in getYoutubeContent.
        if (contentShowYoutube.size != 0){
            binding.layoutYoutube.isVisible = true
            val margin32: Int = Util.convertDpToPx(32, this)
            val margin16: Int = Util.convertDpToPx(16, this)
            val margin10: Int = Util.convertDpToPx(10, this)

            val display = Util.getDisplay(this)!!
            // The width minus two side margins, scaled by 1080/1920. Example: with widthPixels
            // 1080 and margin10 of 30px, (1080 - 60) / 1920 * 1080 = 573.75, which toInt makes
            // 573.
            val heightCalculation: Double = ((display.widthPixels.toDouble() - (margin10 * 2)) / 1920) * 1080

            val layoutParams: ViewGroup.MarginLayoutParams = binding.carouselView.layoutParams as (ViewGroup.MarginLayoutParams)
            layoutParams.height = heightCalculation.toInt()

            val layoutParamsLayout: ViewGroup.MarginLayoutParams = binding.layoutYoutube.layoutParams as (ViewGroup.MarginLayoutParams)
            layoutParamsLayout.height = heightCalculation.toInt()

            binding.carouselView.setViewListener(object : ViewListener {
                override fun setViewForPosition(position: Int): View {
                    val customView = layoutInflater.inflate(R.layout.custom_youtube_onboarding, null)

                    val layout = customView.findViewById<RelativeLayout>(R.id.layoutParent)
                    val youtubeImage = customView.findViewById<ImageView>(R.id.youtubeImage)

                    val display = Util.getDisplay(this@OnboardingInvoiceActivity)!!
                    val heightCalculation: Double = ((display.widthPixels.toDouble() / 1280) * 768)

                    youtubeImage.layoutParams.height =  heightCalculation.toInt() - margin32
                    layout.layoutParams.height =  heightCalculation.toInt() - margin32
                    // Each page that is built sets layoutYoutube's height again, replacing the
                    // value set above. Example: with a width of 1080 and margin32 of 96px, 1080 /
                    // 1280 * 768 = 648, and 648 - 96 = 552.
                    binding.layoutYoutube.layoutParams.height =  heightCalculation.toInt() - margin32

                    val youtubeData = contentShowYoutube[position]
                    // Safe to assert here because the checkData pass that called loadData added
                    // only entries with a non-empty thumbnail.
                    val thumbnail = youtubeData.thumbnail!!

                    Util.loadRoundedImageWithScale(this@OnboardingInvoiceActivity,
                        thumbnail,
                        youtubeImage,
                        8,
                        1,
                        "$thumbnail"
                    )

                    youtubeImage.setOnClickListener {
                        // The URL is read from contentShowYoutube when the user taps, not when the
                        // page is created.
                        val youtubeLink: String = "${contentShowYoutube[position].url}"

                        val youtubeId = youtubeHelper.getYoutubeId(youtubeLink)
                        val intent = Intent(this@OnboardingInvoiceActivity, YoutubePlayerActivity::class.java)
                        intent.putExtra("videoId",youtubeId)
                        startActivity(intent)

                        try {
                            val arrayList = ArrayList<Any>()
                            arrayList.add(
                                Util.generateInsiderData(
                                    "string", "link",
                                    youtubeLink
                                )
                            )
                            Util.sendDataToInsider(
                                this@OnboardingInvoiceActivity,
                                "view_video_invoice",
                                arrayList
                            )
                        } catch (e: Exception) {
                            // ignore
                        }
                    }

                    return customView
                }
            })

            // One page per entry in contentShowYoutube.
            binding.carouselView.setPageCount(contentShowYoutube.size)
            // Linked after the page count is set, so the indicator follows the carousel's inner
            // ViewPager.
            binding.indicatorCarousel.setViewPager(binding.carouselView.containerViewPager)

            // Turning off clipToPadding while adding side padding lets the neighbouring pages show
            // at the edges, with margin10 between pages.
            binding.carouselView.containerViewPager.setClipToPadding(false);
            binding.carouselView.containerViewPager.setPadding(margin10, 0, margin10, 0)
            binding.carouselView.containerViewPager.setPageMargin(margin10)
        }

    }

    fun showDialogPremium(isWaitingPayment: Boolean = false) {
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = inflater.inflate(R.layout.custom_dialog_premium_account, null)
        dialogBuilder.setView(dialogView)

        val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
        val buttonLater = dialogView.findViewById<TextView>(R.id.buttonLater)
        val buttonUpgrade = dialogView.findViewById<TextView>(R.id.buttonUpgrade)
        val image = dialogView.findViewById<ImageView>(R.id.image)

        val alertDialog: AlertDialog = dialogBuilder.create()

        textTitle.text = "Ingin Membuat Invoice Baru?"
        textDesc.text = "Nikmati layanan ini dengan berlangganan sekarang"
        buttonLater.setBackgroundResource(R.drawable.rounded_bg_4dp_grey_super_soft3)

        Util.loadImage(this@OnboardingInvoiceActivity,
            R.drawable.premium_account_holder2_new,
            image,
            2,
            "premium_account_holder"
        )

        // buttonLater and buttonUpgrade run the same code. With isWaitingPayment true they open
        // NewProfileActivity. Otherwise they open PacketSubscriptionRevampActivity and send two
        // events, whose exceptions are swallowed.
        buttonLater.setOnClickListener {
            alertDialog.dismiss()
            if (isWaitingPayment) {
                startActivity(Intent(this@OnboardingInvoiceActivity, NewProfileActivity::class.java))
            } else {
                startActivity(
                    Intent(
                        this@OnboardingInvoiceActivity,
                        PacketSubscriptionRevampActivity::class.java
                    )
                )

                try {
                    Util.sendDataToInsider(
                        this@OnboardingInvoiceActivity,
                        "upgrade_from_invoice"
                    )
                    Util.sendDataToInsider(
                        this@OnboardingInvoiceActivity,
                        "upgrade_all"
                    )
                } catch (e: Exception) {
                    // ignore
                }
            }

        }
        buttonUpgrade.setOnClickListener {
            alertDialog.dismiss()
            if (isWaitingPayment) {
                startActivity(Intent(this@OnboardingInvoiceActivity, NewProfileActivity::class.java))
            } else {
                startActivity(
                    Intent(
                        this@OnboardingInvoiceActivity,
                        PacketSubscriptionRevampActivity::class.java
                    )
                )
                try {
                    Util.sendDataToInsider(
                        this@OnboardingInvoiceActivity,
                        "upgrade_from_invoice"
                    )
                    Util.sendDataToInsider(
                        this@OnboardingInvoiceActivity,
                        "upgrade_all"
                    )
                } catch (e: Exception) {
                    // ignore
                }
            }
        }

        // Back presses and outside taps do not close the dialog; only the two buttons dismiss it.
        alertDialog.setCancelable(false)
        alertDialog.show()

        val window: Window? = alertDialog.window
        // Makes the window background transparent so only the inflated layout's own background is
        // visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        try {
            Util.sendDataToInsider(
                this@OnboardingInvoiceActivity,
                "popup_upgrade_from_invoice"
            )
        } catch (e: Exception) {
            // ignore
        }
    }


    /**
     * Looks up youtubeUrl through oEmbed with a freshly built helper. When a thumbnail comes back,
     * it shows the thumbnail in the standalone layoutYoutubeImage, sized like a carousel page.
     * Exceptions while building or sending the request, and failed replies, are all swallowed.
     */
    fun getYoutubeInfo(youtubeUrl: String){
        try {
            val service =
                Util.getAPIHelperyoutubeUrl(
                    this,
                    Constants.GOOGLE_YOUTUBE_API
                )!!

            // The URL is percent-encoded as UTF-8 before it is passed as the query value.
            val videoUrl = URLEncoder.encode(youtubeUrl, "UTF-8")
            val call: Call<OembedSchema> = service.getYoutubeInformation(videoUrl,"json")!!

            call.enqueue(object : Callback<OembedSchema> {
                override fun onResponse(
                    call: Call<OembedSchema>,
                    response: Response<OembedSchema>
                ) {

                    if (response.isSuccessful) {
                        var content: OembedSchema? = response.body()
                        if (content != null) {
                            var thumbnail: String? = content.thumbnail_url

                            try {
                                if (!Util.isTextEmpty(thumbnail)){
                                    binding.layoutYoutubeImage.isVisible = true
                                    val display = Util.getDisplay(this@OnboardingInvoiceActivity)!!
                                    val heightCalculation: Double = ((display.widthPixels.toDouble() / 1280) * 768)

                                    val params = binding.layoutYoutubeImage.layoutParams as LinearLayout.LayoutParams
                                    val params1 = binding.youtubeImage.layoutParams as RelativeLayout.LayoutParams

                                    // Uses the same height as a carousel page: the width scaled by
                                    // 768/1280, minus 32dp.
                                    params.height = heightCalculation.toInt() - Util.convertDpToPx(32,this@OnboardingInvoiceActivity)
                                    params1.height = heightCalculation.toInt() - Util.convertDpToPx(32,this@OnboardingInvoiceActivity)

                                    Util.loadRoundedImage(this@OnboardingInvoiceActivity,
                                        "$thumbnail",
                                        binding.youtubeImage,
                                        8,
                                        1,
                                        "$thumbnail"
                                    )

                                }

                            }catch (e:Exception){
                                //ignore
                            }
                        }

                    }

                }

                override fun onFailure(call: Call<OembedSchema>, t: Throwable) {
                    // On failure nothing changes, so layoutYoutubeImage keeps whatever visibility
                    // it already had.
                    return
                }

            })

        }catch (e: Exception){
            //ignore
        }




    }


    fun getYoutubeContent(){
        contentYoutube.clear()
        contentShowYoutube.clear()

        // The two lists are cleared above even when this guard returns, so a repeated call empties
        // the data without fetching it again.
        if (callbackGetYoutubeContent != null) {
            return
        }

        val youtubeHelper = YoutubeHelper(this, 5)
        this.youtubeHelper = youtubeHelper

        // Hidden until loadData finds at least one complete entry.
        binding.layoutYoutube.isVisible = false

        callbackGetYoutubeContent = service.getOnBoardingInvoiceYoutube(5)
        callbackGetYoutubeContent?.enqueue(object : Callback<TrainingContentSchema>{
            override fun onResponse(
                call: Call<TrainingContentSchema>,
                response: Response<TrainingContentSchema>
            ) {
                if (response.isSuccessful) {
                    val content: TrainingContentSchema? = response.body()!!

                    // Needs both HTTP success and statusCode 200 in the body. Otherwise nothing
                    // else happens and the carousel stays hidden.
                    if (content?.statusCode == 200 && content.data != null) {
                        // This replaces the list reference, so the index-based lookups read this
                        // new list.
                        contentYoutube = content.data!!

                        checkData()

                    }

                }

            }

            override fun onFailure(call: Call<TrainingContentSchema>, t: Throwable) {
                // Also reached when onDestroy cancels the call. The carousel simply never appears.
                return

            }

        })
    }

    /**
     * index is the entry's position in contentYoutube when the request was made. The reply
     * overwrites that entry's title and thumbnail in place, then re-runs checkData, which shows
     * the entry only if it is now complete.
     */
    fun getYoutubeInfo(youtubeUrl: String, index: Int) {
        val videoUrl = URLEncoder.encode(youtubeUrl, "UTF-8")
        callbackGetYoutubeInformation = serviceYoutube.getYoutubeInformation(videoUrl,"json")

        callbackGetYoutubeInformation!!.enqueue(object : Callback<OembedSchema> {
            override fun onResponse(
                call: Call<OembedSchema>,
                response: Response<OembedSchema>
            ) {
                // Removed on any HTTP reply, success or not. checkData runs only on a successful
                // reply with a body, though, so after an error reply the index is no longer
                // pending and the next pass waits for another reply to trigger it.
                youtubeInfoPending.remove(index)
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        val oembedSchema: OembedSchema? = response.body()
                        // Reads contentYoutube at reply time. Because contentYoutube is assigned
                        // only once, index still points at the entry that was requested.
                        var content: TrainingContent = contentYoutube[index]
                        content.apply {
                            // A field missing from the oEmbed reply becomes null, so the next pass
                            // treats the entry as requested but incomplete and leaves it out.
                            title = oembedSchema?.title
                            thumbnail = oembedSchema?.thumbnail_url

                        }

                        if (content.title != null){
                            contentShowYoutube.add(content)

                        }

                        checkData()
                    }
                }

            }

            override fun onFailure(call: Call<OembedSchema>, t: Throwable) {
                return
            }

        })


    }


    fun getMySubscription() {
        // Every non-cancelled outcome below dismisses the loading dialog through
        // checkDialogDismissable before acting.
        showLoading()
        callbackGetSubscription = service.getMySubscription("bearer " + token.data)
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {
                if (response.isSuccessful) {
                    checkDialogDismissable(dialog)

                    val schema = response.body()!!

                    // A missing or non-200 statusCode in a successful HTTP reply is treated as a
                    // failure and shows a snackbar.
                    if (schema.statusCode == null || schema.statusCode != 200) {
                        // failed get data
                        showCustomSnackbar(this@OnboardingInvoiceActivity, binding.root, getString(
                            R.string.text_failed_get_data), true, 10)

                    } else {
                        // success get data
                        var isWaitingToPayment = false
                        var isShowDialogNotPremium = false

                        // Status 4 sends the user to the invoice list, and status 2 or 3 shows the
                        // dialog with the waiting flag set. Any other status, or a missing data or
                        // transaction, shows the dialog with the flag false. Example:
                        // transaction_status_id 3 leads to showDialogPremium(true), which opens
                        // NewProfileActivity from either button.
                        if (schema.data != null && schema.data?.transaction != null &&
                            schema.data?.transaction?.transaction_status_id == 4
                        ) {
                            isShowDialogNotPremium = true
                        } else if (schema.data != null && schema.data?.transaction != null &&
                            schema.data?.transaction?.transaction_status_id == 2
                        ) {
                            // status waiting to payment
                            isWaitingToPayment = true
                        } else if (schema.data != null && schema.data?.transaction != null &&
                            schema.data?.transaction?.transaction_status_id == 3
                        ) {
                            isWaitingToPayment = true
                        }

                        if (isShowDialogNotPremium) {
                            // premium, bring them to invoice activity
                            val invoiceIntent = Intent(this@OnboardingInvoiceActivity, InvoiceListActivity::class.java)
                            // Passes isCreate set to true to InvoiceListActivity.
                            invoiceIntent.putExtra("isCreate", true)
                            startActivity(invoiceIntent)

                            // Finishing here means back from the invoice list does not return to
                            // this screen.
                            finish()
                        } else {
                            // not premium
                            showDialogPremium(isWaitingToPayment)
                        }
                    }

                } else {
                    checkDialogDismissable(dialog)

                    showCustomSnackbar(this@OnboardingInvoiceActivity, binding.root,
                        "${Util.parseError(response)}", true, 10)

                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                // Skipped when onDestroy cancels the call, so no snackbar is shown on a destroyed
                // screen.
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)

                    showCustomSnackbar(this@OnboardingInvoiceActivity, binding.root,
                        "${Util.parseFailure(this@OnboardingInvoiceActivity, t)}", true, 10)

                }
            }
        })

    }

}
