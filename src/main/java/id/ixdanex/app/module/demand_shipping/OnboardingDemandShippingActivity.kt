/*
 * Builds an onboarding screen for a shipping-demand feature. It fills two fixed lists, sizes a
 * background image to the screen width, fetches a YouTube oEmbed thumbnail, and offers three
 * actions: play the video, move on to DemandShippingActivity, or ask the server for a WhatsApp
 * contact and open it. onCreate runs initConfig, initUI and setListener in that order, because the
 * later two use the adapters, service, width and youtubeHelper that initConfig assigns. The
 * WhatsApp request is kept in a field so onDestroy can cancel it; the oEmbed request is local and
 * is not kept.
 */
package id.ixdanex.app.module.demand_shipping

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.adapters.FastItemAdapter

import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterOnboardingDemandShipping
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityOnboardingDemandShippingBinding
import id.ixdanex.app.model.Youtube.Schema.OembedSchema
import id.ixdanex.app.model.schema.demand_shipping.GetDemandShippingWhatsappSchema
import id.ixdanex.app.module.main.YoutubePlayerActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.YoutubeHelper

import java.net.URLEncoder
import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OnboardingDemandShippingActivity : BaseActivity() {

    /**
     * Each adapter holds three fixed rows added by loadBenefit or loadJoin; both are created in
     * initConfig before initUI attaches them.
     */
    lateinit var adapter_benefit: FastItemAdapter<AdapterOnboardingDemandShipping>
    lateinit var adapter_join: FastItemAdapter<AdapterOnboardingDemandShipping>

    lateinit var binding: ActivityOnboardingDemandShippingBinding
    lateinit var service: APIHelper
    /**
     * Screen width in pixels, null until initConfig runs; initUI reads it with !!, so the try
     * block there depends on that order.
     */
    var width_display : Int? = null
    lateinit var youtubeHelper: YoutubeHelper

    /**
     * The same link feeds the oEmbed lookup in initUI and the video id extracted when the
     * thumbnail is clicked.
     */
    var youtubeLink = "https://www.youtube.com/watch?v=uSu9sPtYTfo"

    /**
     * Only the latest request is held: each Join tap overwrites it, so onDestroy cancels just the
     * most recent call.
     */
    var callbackGetDemandShippingWhatsapp : Call<GetDemandShippingWhatsappSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingDemandShippingBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Cancelling before super means a pending call ends in onFailure with isCanceled true,
        // which skips the dialog and snackbar work.
        callbackGetDemandShippingWhatsapp?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // Both lookups use !!, so a null from Util throws here during onCreate.
        width_display = Util.getDisplay(this)!!.widthPixels
        service = Util.getAPIHelper(this)!!
        youtubeHelper = YoutubeHelper(this, 5)

        adapter_benefit = FastItemAdapter()
        adapter_join = FastItemAdapter()
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        binding.revListBenefit.layoutManager = LinearLayoutManager(this)
        binding.revListBenefit.adapter = adapter_benefit
        binding.revListBenefit.isNestedScrollingEnabled = false

        binding.revListJoin.layoutManager = LinearLayoutManager(this)
        binding.revListJoin.adapter = adapter_join
        binding.revListJoin.isNestedScrollingEnabled = false

        // Any exception here, such as a null width or layout params that are not RelativeLayout
        // params, is swallowed and the background keeps its layout-defined height.
        try {
            // Scale the background to the screen width, keeping a 720x503 ratio
            val height_background = width_display!!.toDouble() / 720 * 503
            val lp_rlBackgound = binding.background.layoutParams as RelativeLayout.LayoutParams
            // Example: a 1080 px wide screen gives 1080 / 720 * 503 = 754.5, truncated to 754 px;
            // the params are changed before the first layout pass, so no extra layout request is
            // made.
            lp_rlBackgound.height = height_background.toInt()

            Util.loadImage(this,
                R.drawable.bg_onboarding_resize,
                binding.background,
                imageCropType = 1,
                signature = "bg_onboarding_resize"
            )
        } catch (e : Exception) {}

        // Runs asynchronously; the thumbnail layout is only made visible later, when the response
        // carries a non-empty thumbnail URL.
        getYoutubeInfo(youtubeLink)

        loadBenefit()
        loadJoin()

        //SEND TO INSIDER
        Util.sendDataToInsider(this, "onboarding_demand_shipping")
    }

    override fun setListener() {
        binding.buttonClose.setOnClickListener {
            finish()
        }

        binding.layoutYoutubeImage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The id is extracted at click time from youtubeLink, so changing that field
                // changes both the player and the tracked link.
                val videoId = youtubeHelper.getYoutubeId(youtubeLink)
                val intent = Intent(this@OnboardingDemandShippingActivity, YoutubePlayerActivity::class.java)
                intent.putExtra("videoId", videoId)
                startActivity(intent)

                // Tracking errors are swallowed so they cannot affect the player activity already
                // started above.
                try {
                    val properties: MutableList<Any> = ArrayList()
                    properties.add(Util.generateInsiderData("string", "link", youtubeLink.toString()))
                    Util.sendDataToInsider(this@OnboardingDemandShippingActivity, "view_video_demand_shipping", properties)
                } catch (e : Exception){}
            }
        })

        //BTN NEXT
        binding.buttonNext.setOnClickListener {
            startActivity(Intent(this, DemandShippingActivity::class.java))
            // finish removes the onboarding screen, so going back from DemandShippingActivity does
            // not return here.
            finish()
        }

        binding.buttonJoin.setOnClickListener {
            // Each tap shows the loading dialog and starts a fresh request.
            getDemandShippingWhatsapp()
        }
    }

    /**
     * Appends three rows with ids 1 to 3; it is called once from initUI, and a second call would
     * append duplicates rather than replace them.
     */
    fun loadBenefit(){
        val benefit_1 = AdapterOnboardingDemandShipping(this)
        benefit_1.id = 1
        benefit_1.title = "Jasa pengiriman ixdanex adalah layanan untuk kamu pengguna ixdanex yang membutuhkan jasa pengiriman keperluan bisnis dengan kategori agribisnis"
        adapter_benefit.add(benefit_1)

        val benefit_2 = AdapterOnboardingDemandShipping(this)
        benefit_2.id = 2
        benefit_2.title = "Mempertemukan pengguna yang membutuhkan jasa pengiriman logistik dan pengguna penyedia jasa pengiriman"
        adapter_benefit.add(benefit_2)

        val benefit_3 = AdapterOnboardingDemandShipping(this)
        benefit_3.id = 3
        benefit_3.title = "Dengan keunggulan berbagai moda transportasi dari darat, udara, dan laut"
        adapter_benefit.add(benefit_3)

    }

    /**
     * Same pattern as loadBenefit: three fixed steps with ids 1 to 3, appended to adapter_join.
     */
    fun loadJoin(){
        val join_1 = AdapterOnboardingDemandShipping(this)
        join_1.id = 1
        join_1.title = "Persiapkan profile perusahaan atau usaha jasa pengiriman kamu"
        adapter_join.add(join_1)

        val join_2 = AdapterOnboardingDemandShipping(this)
        join_2.id = 2
        join_2.title = "Sesuaikan dengan kebutuhan di permintaan jasa pengiriman ixdanex"
        adapter_join.add(join_2)

        val join_3 = AdapterOnboardingDemandShipping(this)
        join_3.id = 3
        join_3.title = "Kirim pesan ke admin ixdanex, bahwa kamu ingin bergabung sebagai mitra jasa pengiriman"
        adapter_join.add(join_3)

    }

    //GET INFORMATION OF YOUTUBE
    fun getYoutubeInfo(youtubeUrl: String) {
        try {
            // A separate helper built for the YouTube API base, distinct from the service field
            // used for the WhatsApp request.
            val service = Util.getAPIHelperyoutubeUrl(this, Constants.GOOGLE_YOUTUBE_API)!!
            val encoded_url = URLEncoder.encode(youtubeUrl, "UTF-8")

            val callback = service.getYoutubeInformation(encoded_url, "json")!!

            callback.enqueue(object : Callback<OembedSchema?> {
                override fun onResponse(call: Call<OembedSchema?>, response: Response<OembedSchema?>) {
                    if (response.isSuccessful){
                        val data = response.body()
                        if (data != null){
                            val thumbnail_url: String? = data.thumbnail_url

                            //LOAD THUMBNAIL
                            try {
                                if (!Util.isTextEmpty(thumbnail_url)) {
                                    binding.layoutYoutubeImage.visibility = View.VISIBLE

                                    // Thumbnail height follows a 1280x768 ratio of the screen width
                                    val size = Util.getDisplay(this@OnboardingDemandShippingActivity)!!.widthPixels.toDouble() / 1280
                                    val height = size * 768

                                    val param_linear = binding.layoutYoutubeImage.layoutParams as LinearLayout.LayoutParams
                                    // Example: width 1080 gives 1080 / 1280 * 768 = 648 px; at a
                                    // density where 32 dp is 96 px, the layout gets 552 px.
                                    param_linear.height = height.toInt() - Util.convertDpToPx(32, this@OnboardingDemandShippingActivity)

                                    val param_rl = binding.youtubeImage.layoutParams as RelativeLayout.LayoutParams
                                    // The image uses the same reduced height as its container so
                                    // the two stay in step.
                                    param_rl.height = height.toInt() - Util.convertDpToPx(32, this@OnboardingDemandShippingActivity)

                                    // The URL doubles as the cache signature, so a different
                                    // thumbnail URL is not served from the old cached image.
                                    Util.loadRoundedImage(
                                        this@OnboardingDemandShippingActivity,
                                        "${thumbnail_url}",
                                        binding.youtubeImage,
                                        radius = 8,
                                        imageCropType = 1,
                                        signature = "${thumbnail_url}"
                                    )
                                }
                            } catch (e : Exception){}
                        }
                    }
                }

                // Network failures are ignored; the thumbnail area stays as the layout defined it.
                override fun onFailure(call: Call<OembedSchema?>, t: Throwable) {}
            })
        } catch (e: java.lang.Exception) {}
    }

    //GET DATA DEMANS SHIPPING WHATSAPP
    fun getDemandShippingWhatsapp() {
        showLoading()

        callbackGetDemandShippingWhatsapp = service.getDemandShippingWhatsapp()
        callbackGetDemandShippingWhatsapp?.enqueue(object : Callback<GetDemandShippingWhatsappSchema?> {
            override fun onResponse(call: Call<GetDemandShippingWhatsappSchema?>, response: Response<GetDemandShippingWhatsappSchema?>) {

                // The dialog is closed before any branching, so every response outcome, success or
                // error, ends the loading state.
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    val data = response.body()!!
                    val statusCode = data.statusCode
                    if (statusCode != null) {
                        // The body carries its own status code apart from the HTTP status: a
                        // successful HTTP reply with a non-200 or missing code shows the server's
                        // message instead.
                        if (statusCode == 200) {

                            if (data.data != null) {
                                val wa_phone : String? = data.data?.phone
                                val message : String? = data.data?.content

                                try {
                                    // Only the message is encoded, and a null message becomes
                                    // empty, so "Halo admin" is sent as "Halo+admin"; the phone is
                                    // inserted as received.
                                    val whatsappUrl = "https://api.whatsapp.com/send?phone=" + wa_phone + "&text=" + URLEncoder.encode(message ?: "")
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.data = Uri.parse(whatsappUrl)
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    // Any exception from building or starting the intent lands
                                    // here and shows this fixed message, whatever its actual
                                    // cause.
                                    showCustomSnackbar(this@OnboardingDemandShippingActivity, binding.root, "Aplikasi Whatsapp belum terpasang", true, 10)
                                }

                            } else showCustomSnackbar(this@OnboardingDemandShippingActivity, binding.root, getString(R.string.text_failed_get_data), true, 10)
                        } else showCustomSnackbar(this@OnboardingDemandShippingActivity, binding.root, "${data.message}", true, 10)

                    } else showCustomSnackbar(this@OnboardingDemandShippingActivity, binding.root, "${data.message}", true, 10)
                } else showCustomSnackbar(this@OnboardingDemandShippingActivity, binding.root, "${Util.parseError(response)}", true, 10)
            }

            override fun onFailure(call: Call<GetDemandShippingWhatsappSchema?>, t: Throwable) {
                // A cancelled call comes from onDestroy, so the dialog and snackbar steps are
                // skipped while the activity is going away.
                if (!call.isCanceled){
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(this@OnboardingDemandShippingActivity, binding.root, "${Util.parseFailure(this@OnboardingDemandShippingActivity, t)}", true, 10)
                }
            }
        })
    }
}
