/*
 * Shows one investment product, looked up by the slug passed in the intent, and lets the user open
 * a social chat with its owner. onCreate inflates the binding and calls initConfig, which either
 * finishes early on a missing slug or builds the service, token and both adapter pairs, then runs
 * initUI and setListener. initUI attaches the lists and starts the detail request, whose callback
 * fills every view, stores the product in data_investment and switches the screen among progress,
 * data and not-found states. The click handlers read data_investment and do nothing until that
 * request has filled it. Both Retrofit calls are kept in fields so onDestroy can cancel them.
 */
package id.ixdanex.app.module.home.investment

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterInvestmentImage
import id.ixdanex.app.adapter.AdapterInvestmentLocation
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityNewDetailInvestmentBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.investment.InvestmentProduct
import id.ixdanex.app.model.investment.InvestmentProductPhoto
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.investment.DetailInvestmentProductSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewDetailInvestmentActivity : BaseActivity() {

    lateinit var service: APIHelper
    lateinit var binding: ActivityNewDetailInvestmentBinding

    var signature: String?=null
    var url: String?=null
    var title: String?=null
    var slug: String?=null
    /**
     * Null until a detail response with status 200 and non-null data arrives; the photo, gallery
     * and contact handlers check it before acting.
     */
    var data_investment: InvestmentProduct?=null

    lateinit var adapter        : ItemAdapter<AdapterInvestmentImage>
    lateinit var fastAdapter    : FastAdapter<AdapterInvestmentImage>

    lateinit var adapter_location        : ItemAdapter<AdapterInvestmentLocation>
    lateinit var fastAdapterLocation     : FastAdapter<AdapterInvestmentLocation>

    /**
     * Both calls are stored only so onDestroy can cancel whichever is still in flight.
     */
    var callbackGetDetalInvestmentProduct : Call<DetailInvestmentProductSchema>?=null
    var callbackCreateMessageSocial       : Call<GeneralSchema>?=null
    /**
     * Its data is sent with a "bearer " prefix on both requests; a null token yields the text
     * "bearer null".
     */
    var token             : Token ?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNewDetailInvestmentBinding.inflate(layoutInflater)
        setContentView(binding.root as RelativeLayout?)

        initConfig()
    }

    override fun onDestroy() {
        // Cancelling before super stops pending callbacks from updating views after the activity
        // is gone; the detail request's onFailure sees isCanceled and skips its UI work.
        callbackGetDetalInvestmentProduct?.cancel()
        callbackCreateMessageSocial?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        slug   = intent.getStringExtra("slug")

        Util.setStatusBarColor(this, "#ffffff", binding.root as RelativeLayout)
        binding.toolbar.title.text = getString(R.string.text_loading_dot)

        showProgress()
        // The empty-slug path returns before service, token and the adapters are set, so initUI
        // and setListener never run and the screen closes one second after the snackbar.
        if (Util.isTextEmpty(slug)) {
            showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data), true, 10)
            Handler().postDelayed({ finish() }, 1000)
            return
        }

        // The non-null assertion throws if Util.getAPIHelper returns null.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token

        // Adapters must exist before initUI attaches them and setListener assigns
        // fastAdapter.onClickListener.
        adapter     =   ItemAdapter()
        fastAdapter =   FastAdapter.with(adapter)

        adapter_location     =   ItemAdapter()
        fastAdapterLocation  =   FastAdapter.with(adapter_location)

        initUI()
        setListener()
    }

    override fun initUI() {
        binding.layoutGallery.visibility = View.VISIBLE

        binding.revListImage.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListImage.adapter       = fastAdapter
        binding.revListImage.isNestedScrollingEnabled = false

        binding.revListLocation.layoutManager = LinearLayoutManager(this)
        binding.revListLocation.adapter       = fastAdapterLocation
        binding.revListLocation.isNestedScrollingEnabled = false

        // The request is only enqueued here, so its callback arrives after setListener has already
        // attached the handlers.
        getDetailInvestmentProduct()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        binding.photo.setOnClickListener(object : OnSingleClickListener() {
            public override fun onSingleClick(v: View) {
                // Taps before the detail arrives are ignored.
                if (data_investment != null) {
                    val image_array = ArrayList<String>()
                    // only the first photo is passed to the preview
                    val photos = data_investment!!.photos
                    // With no photos the preview still opens, with an empty list; a null url is
                    // added as the text "null" by the string template.
                    if (photos.isNotEmpty()) {
                        image_array.add("${photos[0].url}")
                    }

                    //open preview image
                    val intent =  Intent(this@NewDetailInvestmentActivity, PreviewMultipleImageActivity::class.java)
                    // The cast selects the Serializable overload of putExtra; the preview reads
                    // the list under the key "image_array".
                    intent.putExtra("image_array", image_array as Serializable)
                    startActivity(intent)
                }
            }
        })

        binding.buttonContact.setOnClickListener {

            // Both the product and its owner must be present; otherwise the tap does nothing.
            if (data_investment != null && data_investment!!.user != null) {
                val id_user = data_investment!!.user!!.id
                createMessageSocial(id_user)
            }
        }

        // Any gallery item opens the preview with every photo URL in list order, whichever item
        // was tapped; returning true marks the click as handled.
        fastAdapter.onClickListener = { _, _, _, _ ->
            if (data_investment != null) {
                val image_array = ArrayList<String>()
                for (url in data_investment!!.photos) {
                    image_array.add("${url.url}")
                }

                //open preview image
                val intent =  Intent(this@NewDetailInvestmentActivity, PreviewMultipleImageActivity::class.java)
                intent.putExtra("image_array", image_array as Serializable)
                startActivity(intent)
            }
            true
        }
    }

    /**
     * Exactly one of progress, data and not-found is visible in each of these three state methods.
     */
    fun showProgress() {
        binding.progressBar.visibility     =   View.VISIBLE
        binding.layoutData.visibility      =   View.GONE
        binding.layoutDataNotFound.visibility      =   View.GONE
    }

    fun showData() {
        binding.progressBar.visibility     =   View.GONE
        binding.layoutData.visibility      =   View.VISIBLE
        binding.layoutDataNotFound.visibility      =   View.GONE
    }

    fun showDataNotFound() {
        binding.progressBar.visibility     =   View.GONE
        binding.layoutData.visibility      =   View.GONE
        binding.layoutDataNotFound.visibility      =   View.VISIBLE
    }

    /**
     * Loads the bitmap once to read its size, sets the photo's height to screen width times the
     * image's height-to-width ratio, then loads the same URL into the view through Util.loadImage.
     * The signature feeds the cache key, so a new updated_at forces a reload; a null signature
     * becomes the text "null".
     */
    fun loadImagePreview(url: String?, signature: String?) {
        Glide.with(this)
            .asBitmap()
            .load(Constants.IMG_URL + url)
            .signature(ObjectKey("" + signature))
            .into(object :  SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.photo.visibility = android.view.View.VISIBLE

                    val imageWidth = resource.width
                    val imageHeight = resource.height
                    val display =  Util.getDisplay( this@NewDetailInvestmentActivity)
                    val ratio = imageHeight.toDouble() / imageWidth
                    // Example: a 1000 by 500 image on a 1080-pixel-wide screen gives ratio 0.5 and
                    // height 540; display is asserted non-null.
                    val height = (ratio * display!!.widthPixels).toInt()
                    binding.photo.layoutParams.height = height

                    // The initializer resolves url to the method parameter, so this rebuilds the
                    // same full address used for the bitmap load.
                    var url = Constants.IMG_URL + url
                    Util.loadImage( this@NewDetailInvestmentActivity, url, binding.photo, 2, "" + signature)
                }
            })
    }

    /**
     * Each tile is sized from the screen width so about two and a half tiles fit across, with
     * height kept at a 691 to 453 proportion. Example: a 1080-pixel screen gives width 432 and
     * height about 283.2.
     */
    fun loadImageGallery(photos: ArrayList<InvestmentProductPhoto>){
        var first = true

        val displaymetrics = Util.getDisplay(this)
        var width_adapter = displaymetrics!!.widthPixels.toDouble() / 2.5
        var height_adapter = width_adapter / 691 * 453

        for (url in photos) {
            val image = AdapterInvestmentImage(this)
            image.id = url.id
            image.url = url.url
            // updated_at doubles as the cache signature, matching the one the large preview uses.
            image.signature = url.updated_at
            image.width_adapter = width_adapter
            image.height_adapter = height_adapter

            if (first) {
                image.isFirst = true
                first = false
            }

            // An item counts as last when lastIndexOf finds it at the final index; a single photo
            // is marked both first and last.
            if (photos.lastIndexOf(url) == photos.size-1) {
                image.isLast = true
            }

            adapter.add(image)
        }
    }

    /**GET Detail********************************************************************************************
     */
    fun getDetailInvestmentProduct() {
        showProgress()

        callbackGetDetalInvestmentProduct = service.getDetailInvestmentProduct("bearer " + token?.data, slug)
        callbackGetDetalInvestmentProduct?.enqueue(object : Callback<DetailInvestmentProductSchema> {
                override fun onResponse(call: Call<DetailInvestmentProductSchema>, response: Response<DetailInvestmentProductSchema>) {
                    if (response.isSuccessful) {
                        // The non-null assertion throws if a successful response has no body.
                        val master: DetailInvestmentProductSchema = response.body()!!
                        val code: Int? = master.statusCode

                        // HTTP success alone is not enough; the body's own statusCode must also be
                        // 200.
                        if (code != null && code == 200) {
                            if (master.data != null) {
                                // Stored before the views are filled so the click handlers can use
                                // it as soon as the data shows.
                                data_investment = master.data

                                binding.toolbar.title.text = master.data?.title

                                val data = master.data!!

                                //load photo
                                if (data.photos.size != 0) {
                                    binding.layoutGallery.visibility = View.VISIBLE
                                    // The first photo feeds the large preview, and the whole list
                                    // fills the horizontal gallery.
                                    loadImagePreview(data.photos[0].url, data.photos[0].updated_at)
                                    loadImageGallery(data.photos)
                                } else {
                                    binding.photo.visibility = View.GONE
                                    binding.layoutGallery.visibility = View.GONE
                                }

                                //judul
                                binding.titleInvestment.setText(data.title)

                                //harga
                                try {
                                    // Any exception from formatting either amount is swallowed,
                                    // leaving that field and any later one in the block blank.
                                    if (!Util.isTextEmpty(data.target)) {
                                        binding.investmentEstimation.setText(getString(R.string.text_idr) + " " + Util.amountAdapterBig(data.target.toString()))
                                    }

                                    if (!Util.isTextEmpty(data.current)) {
                                        binding.netPresentValue.setText(getString(R.string.text_idr) + " " + Util.amountAdapterBig(data.current.toString()))
                                    }
                                }catch (e: Exception) {}

                                //rata2 return
                                if(!Util.isTextEmpty(data.avg_return)) {
                                    binding.averageRate.text = "" + data.avg_return + "%"
                                }

                                //payback period
                                if (!Util.isTextEmpty(data.payback_period)) {
                                    // The literal unit suffix is appended to the raw value, so
                                    // "12" shows as "12 Bulan".
                                    binding.paybackPeriod.text = "" + data.payback_period + " Bulan"
                                }

                                //profit index
                                if (!Util.isTextEmpty(data.profit_index)) {
                                    binding.profitabilityIndex.text = "" + data.profit_index
                                }

                                //rate return
                                if (!Util.isTextEmpty(data.rate_return)) {
                                    binding.internalRate.text = "" + data.rate_return
                                }

                                //sdm
                                if (!Util.isTextEmpty(data.sdm)) {
                                    // These three sections hold HTML; Util.loadHtmlView returns
                                    // the rendered text for the given view.
                                    binding.resourceAvailability.text = Util.loadHtmlView("" + data.sdm, binding.resourceAvailability)
                                }

                                //tools
                                if (!Util.isTextEmpty(data.tools)) {
                                    binding.infrastructureAvailability.text = Util.loadHtmlView("" + data.tools, binding.infrastructureAvailability)
                                }

                                //lingkungan
                                if (!Util.isTextEmpty(data.environment)) {
                                    binding.environmentAspect.text = Util.loadHtmlView("" + data.environment, binding.environmentAspect)
                                }

                                //deskripsi
                                if(!Util.isTextEmpty(data.description)) {
                                    binding.description.text = data.description
                                }else{
                                    // An empty description shows "-" rather than leaving the view
                                    // blank.
                                    binding.description.text = "-"
                                }

                                //location
                                if (data.locations.size != 0) {
                                    // Clearing first keeps a repeated response from duplicating
                                    // the location rows.
                                    adapter_location.clear()
                                    for (item in data.locations) {
                                        val location = AdapterInvestmentLocation(this@NewDetailInvestmentActivity)
                                        // A null id stays null through the safe call.
                                        location.id      = item.id?.toLong()

                                        // Parts are joined only when present: village A, district
                                        // B, regency C gives "A, B, C"; a missing regency leaves a
                                        // trailing ", " as in "A, B, ", and a null name prints as
                                        // "null".
                                        var address = ""
                                        if (item.village != null) {
                                            address = "" + item.village!!.name + ", "
                                        }
                                        if (item.district != null) {
                                            address += "" + item.district!!.name + ", "
                                        }
                                        if (item.regency != null) {
                                            address += "" + item.regency!!.name
                                        }
                                        location.title   = address

                                        adapter_location.add(location)
                                    }

                                    binding.layoutLocation.visibility = View.VISIBLE
                                }else{
                                    binding.layoutLocation.visibility = View.GONE
                                }

                                // The data layout is revealed only after every field has been
                                // filled.
                                showData()
                            }else{
                                // Status 200 with no data is treated as not found.
                                showDataNotFound()
                                showCustomSnackbar(this@NewDetailInvestmentActivity, binding.root, getString(R.string.text_failed_get_data), true, 10)
                            }
                        } else {
                            showDataNotFound()
                            // A null message is shown as the text "null".
                            showCustomSnackbar(this@NewDetailInvestmentActivity, binding.root, master.message.toString(), true, 10)
                        }
                    } else {
                        showDataNotFound()
                        // Non-2xx responses are turned into a message by Util.parseError.
                        showCustomSnackbar(this@NewDetailInvestmentActivity, binding.root, Util.parseError(response).toString(), true, 10)
                    }
                }

                override fun onFailure(call: Call<DetailInvestmentProductSchema>, t: Throwable) {
                    // Calls cancelled in onDestroy are ignored so no views are touched after the
                    // activity ends.
                    if (!call.isCanceled) {
                        showDataNotFound()
                        showCustomSnackbar(this@NewDetailInvestmentActivity, binding.root,Util.parseFailure(this@NewDetailInvestmentActivity, t).toString(), true, 10)
                    }
                }
            })
    }

    /**POST CREATE MESSAGE SOCIAL ********************************************************************************************
     */
    fun createMessageSocial(id_user: Long){
        showLoading()

        // Retry dismisses the dialog and repeats the request with the same user id.
        val OnRetry = View.OnClickListener {
            dialog!!.dismiss()
            createMessageSocial(id_user)
        }

        //DialogDissmisListener
        val dialogDissmisListener = View.OnClickListener {
            dialog!!.dismiss()
        }

        val master = CreateMessageSocialSchema()
        // The chat request names the product owner as the receiver.
        master.receiver_id    = id_user

        callbackCreateMessageSocial = service.createMessageSocial( "bearer " + token?.data, master)
        callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The dialog is checked on every response before any result is handled.
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val data: GeneralSchema = response.body()!!
                    val code: Int? = data.statusCode

                    if (code != null && code == 200) {
                        // The analytics event is sent only in production builds, with an empty
                        // bundle.
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@NewDetailInvestmentActivity, bundle, "create_chat_investment")
                        }

                        val intent = Intent(this@NewDetailInvestmentActivity, DetailChatSocialRevActivity::class.java)
                        // The returned data is read as the new chat's id; if it is null, a null
                        // extra is passed under "id_chat".
                        intent.putExtra("id_chat", data.data?.toLong() as Serializable?)
                        startActivity(intent)
                    } else {
                        showCustomSnackbar( this@NewDetailInvestmentActivity, binding.root, "" + data.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@NewDetailInvestmentActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                // Unlike the detail request, this path does not check for cancellation, and it
                // hands the retry and dismiss listeners to handleLoadFailure.
                handleLoadFailure( t, OnRetry, dialogDissmisListener)
            }
        })
    }
}
