/*
 * Shows one training or webinar item, fetched by its slug, and lets the user register for it or
 * open a chat with its store. onCreate inflates the binding first; initConfig then reads the slug
 * and session and either closes the screen or starts the fetch. getDetailProduct passes a 200
 * result to loadData, which fills the texts, prices, date and sold count, and starts loading the
 * cover bitmap and YouTube info. The cover result and setDataYoutube each rebuild arr_photo and
 * the carousel. The carousel listeners and the refresh timer read this activity's binding and
 * fields.
 */
package id.ixdanex.app.module.home.training

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailTrainingBinding
import id.ixdanex.app.model.Demand.DemandProductPhoto
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.User
import id.ixdanex.app.model.Youtube.Schema.OembedSchema
import id.ixdanex.app.model.message.MessageMarketplace
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetProductSchema
import id.ixdanex.app.module.inbox.chat.DetailChatMarketplaceActivity
import id.ixdanex.app.module.main.YoutubePlayerActivity
import id.ixdanex.app.module.qualityManagement.RegisterTrainingQualityManagementActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.YoutubeHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.math.BigDecimal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailTrainingActivity : BaseActivity() {
    lateinit var service: APIHelper
    var token: String? = null
    var loginUser: User? = null
    lateinit var binding: ActivityDetailTrainingBinding
    var isLoggedIn:Boolean = false
    /**
     * Item identifier from the "slug" extra. getDetailProduct removes any "?utm_source" suffix
     * from it in place before each request.
     */
    var slug: String? = null
    /**
     * Set only by loadData. While it is null, the contact button goes to createMessageStore
     * instead of the registration screen.
     */
    var product: ResponseProduct? = null
    /**
     * Carousel pages, passed by reference to both carousel listeners. The cover (id 1) sits at
     * index 0 and the YouTube thumbnail (id 2, isYoutube true) is appended last; each load
     * replaces its own earlier entry.
     */
    var arr_photo: ArrayList<DemandProductPhoto> = arrayListOf()
    /**
     * Video link used by YouTube carousel pages; loadData sets it from quality_management and the
     * play button sets it again on each tap.
     */
    var link_youtube:String?=null
    /**
     * Both calls are kept so onDestroy can cancel whichever is still pending.
     */
    var callbackGetDetailProduct: Call<ResponseGetProductSchema>? = null
    var callbackReqCreateMessageStore: Call<GeneralSchema>? = null
    lateinit var youtubeHelper: YoutubeHelper
    /**
     * Cover height in pixels, scaled to the screen width. It stays null until the cover bitmap
     * arrives, and the carousel resizes page views only once it is set.
     */
    var height_res:Int?=null
    /**
     * Request code for the registration screen. onActivityResult closes this screen when that
     * screen returns OK with isFinish true.
     */
    var CODE_PAYMENT = 11111
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initConfig and setListener run, because both, and
        // everything they start, reach views through it.
        binding = ActivityDetailTrainingBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initConfig()
        setListener()
    }

    override fun onDestroy() {
        callbackGetDetailProduct?.cancel()
        callbackReqCreateMessageStore?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        slug = intent.getStringExtra("slug")

        // The login state depends only on whether a token exists; onActivityResult recomputes it
        // after a login result.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser
        youtubeHelper = YoutubeHelper(this, 4)
        isLoggedIn = token != null

        // With no slug no request is made: the error snackbar shows and the screen finishes 500 ms
        // later.
        if (Util.isTextEmpty(slug)){
            showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data), true, 10)
            Handler().postDelayed({
                finish()
            }, 500)
        }
        else initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Detail Pelatihan"

        // The single photo view stays hidden; loadData shows layoutPhoto and the carousel instead.
        binding.photo.visibility = View.GONE
        getDetailProduct()
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.playVideo.setOnClickListener {
            // The template turns a missing product, quality_management or link into the text
            // "null", and that text is what getYoutubeId receives.
            link_youtube = "${product?.quality_management?.link_youtube}"
            val video_id = youtubeHelper.getYoutubeId(""+link_youtube)
            val intent = Intent(this, YoutubePlayerActivity::class.java)
            intent.putExtra("videoId", video_id)
            startActivity(intent)
        }

        // Logged out, the button opens login, and its result returns through CODE_LOGIN. Logged in
        // with a loaded product, every price branch starts the same registration screen for a
        // result. Logged in with no product, it opens a store chat.
        binding.buttonContact.setOnClickListener(object:OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (isLoggedIn){
                    if (product != null){

                        if (product!!.price != null){
                            if (product!!.price.equals("0")){
                               var intent = Intent(this@DetailTrainingActivity, RegisterTrainingQualityManagementActivity::class.java)
                               intent!!.putExtra("slug",slug)
                               startActivityForResult(intent,CODE_PAYMENT)
                            }else {
                              var  intent = Intent(this@DetailTrainingActivity, RegisterTrainingQualityManagementActivity::class.java)
                              intent!!.putExtra("slug",slug)
                              startActivityForResult(intent,CODE_PAYMENT)
                            }
                        }else {
                           var  intent = Intent(this@DetailTrainingActivity, RegisterTrainingQualityManagementActivity::class.java)
                            intent!!.putExtra("slug",slug)
                           startActivityForResult(intent,CODE_PAYMENT)
                        }

                    }else createMessageStore(false)
                }
                else Util.goToLogin(this@DetailTrainingActivity, Constants.CODE_LOGIN)
            }
        })
    }

    /**
     * Each pull reloads the item and starts a timer that clears the spinner on its own schedule,
     * not when the request ends.
     */
    fun setupSwipeRefresh(){
        binding.swipeRefresh.setOnRefreshListener(object :SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                getDetailProduct()
                SwipeRefreshTimer(this@DetailTrainingActivity).start()
            }
        })
    }

    /**
     * Hides both content areas while a fetch runs, so stale data is not shown during a reload.
     */
    fun showProgress(){
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.layoutBottom.visibility = View.GONE
    }

    fun showData(){
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutBottom.visibility = View.VISIBLE
    }

    /**
     * Leaves only the empty screen; the caller adds a snackbar with the reason.
     */
    fun showDataFailed(){
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutBottom.visibility = View.GONE
    }

    fun loadData(data: ResponseProduct) {
        binding.titleProduct.text = data.title
        // A missing quality_management or type leaves the type text empty.
        binding.type.text = data.quality_management?.type?.name
        product = data
        var photo_url = ""
        var photo_date = ""
        // The cover comes from the first photo only. With no photos, both url and date stay empty.
        if (data.photos != null){
            if (data.photos!!.size != 0){
                photo_url = data.photos!![0].url!!
                photo_date = data.photos!![0].updated_at!!
            }
        }

        try {
            // Keying the cache entry on updated_at makes Glide reload the cover when its date
            // changes instead of reusing the cached bitmap.
            Glide.with(this).asBitmap().load(Constants.IMG_URL + photo_url).signature(ObjectKey("" + photo_date)).into(object :
                SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    try {
                        val w = resource!!.width
                        val h = resource!!.height
                        val display = Util.getDisplay(this@DetailTrainingActivity)!!
                        // The height keeps the bitmap's aspect ratio at full screen width, e.g. a
                        // 800×600 bitmap on a 1080-px-wide screen gives 600/800×1080 = 810 px.
                        val height: Int = (((h.toDouble() / w) * display.widthPixels)).toInt()

                        height_res = height
                        binding.layoutPhoto.visibility = View.VISIBLE
                        binding.layoutPhoto.layoutParams.height = height
                        // Removing the previous cover prevents a reload from adding it twice. The
                        // cover is always page 0 with id 1.
                        arr_photo.removeAll { it.isYoutube != true }
                        var photo = DemandProductPhoto()
                        photo.id = 1
                        photo.url = Constants.IMG_URL + photo_url
                        photo.updated_at = photo_date
                        arr_photo.add(0, photo)

                        // Rebuilding the carousel gives it new listeners over the updated list, so
                        // the cover appears ahead of any YouTube page already added.
                        setCarousel(arr_photo)
                    } catch (e: Exception) {
                        binding.layoutPhoto.visibility = View.GONE
                    }
                }

                // A failed cover load hides the photo area and leaves arr_photo unchanged.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    try {
                        binding.layoutPhoto.visibility = View.GONE
                    } catch (e2: Exception) {
                    }
                }
            })
        } catch (e: Exception) {
        }

        // Newlines become <br> so line breaks survive the HTML rendering; a null description
        // renders as the text "null".
        binding.description.text = Util.loadHtmlView("${data.description}".replace("\n", "<br>"), binding.description)
        // The discount labels start hidden on every load; only the discounted paid branch shows
        // them again.
        binding.discount.visibility = View.GONE
        binding.maksDiscount.visibility = View.GONE

        if(data.quality_management !=null){
            if (data.quality_management?.link_youtube!=null){
                link_youtube = data.quality_management?.link_youtube
                // Video info is requested only when checkVideoURL accepts the link; otherwise the
                // link is just logged.
                if (youtubeHelper.checkVideoURL(""+link_youtube)){
                    Log.d("OkdataReq",link_youtube)
                    youtubeHelper.getYoutubeInfo(""+link_youtube)
                }else{
                    Log.d("OkdataReq","else:"+link_youtube)
                }
            }else{
                Log.d("OkdataReq","data.quality_management?.link_youtube ==  null")
            }
        }else{
            Log.d("OkdataReq","data.quality_management ==  null")
        }

        // A null price gives a webinar with no price line, a price equal to "0" gives a free
        // webinar, and any other price is shown as a paid training.
        if (data.price!=null){
            binding.price.visibility = View.VISIBLE
            if(!data.price.equals("0")){
                binding.toolbar.title.text = "Detail Pelatihan"

                binding.price.text = "${getString(R.string.text_idr)}" +
                        " ${Util.amountAdapterBig(data.price.toString())}"

                if (data.quality_management != null){
                    val is_discount = data.quality_management?.is_discount
                    val max_discount = data.quality_management?.max_discount
                    // Tier prices are computed only when is_discount is present and not 0.
                    if (is_discount != null && is_discount != 0){

                        binding.discount.visibility = View.VISIBLE
                        binding.discount.text = "Diskon 25% Khusus Akun Paket Sultan"

                        // A cap of "0" hides the cap line and skips the tier table, leaving the
                        // single price.
                        if (max_discount.equals("0")){
                            binding.maksDiscount.visibility = View.GONE
                        }
                        else{
                            binding.maksDiscount.visibility = View.VISIBLE
                            binding.maksDiscount.text = "*Maksimum diskon Rp ${Util.amountAdapterBig(max_discount)}"

                            try {
                                // The percentages 25, 20, 15 and 0 fill the Sultan, Juragan,
                                // Pedagang and General prices in that order. Each discount is
                                // price × percent / 100, capped at max_discount. Example: price
                                // 1,000,000 with cap 100,000 gives 250,000 → 100,000, so 900,000;
                                // 200,000 → 900,000; 150,000 → 900,000; and 0 → 1,000,000.
                                val arr = arrayListOf(25,20,15,0)
                                for (i in 0 until arr.size){
                                    var new_discount = (data.price.toString().toBigDecimal() * (arr[i].toBigDecimal().divide("100".toBigDecimal()))).toString()
                                    // compareTo returns -1 when the cap is smaller than the
                                    // computed discount, and in that case the cap replaces the
                                    // discount.
                                    if (BigDecimal(max_discount).compareTo(new_discount.toBigDecimal()) == -1) new_discount = "${max_discount}"

                                    val price_ = (data.price.toString().toBigDecimal() - new_discount.toBigDecimal()).toString()
                                    when (i) {
                                        0 -> binding.priceSultan.text = "${getString(R.string.text_idr)} ${Util.amountAdapterBig(price_)}"
                                        1 -> binding.priceJuragan.text = "${getString(R.string.text_idr)} ${Util.amountAdapterBig(price_)}"
                                        2 -> binding.pricePedagang.text = "${getString(R.string.text_idr)} ${Util.amountAdapterBig(price_)}"
                                        3 -> binding.priceGeneral.text = "${getString(R.string.text_idr)} ${Util.amountAdapterBig(price_)}"
                                    }
                                }
                                // The table replaces the single price only after all four tiers
                                // succeed. A parse error is logged and the single price stays
                                // visible.
                                binding.layoutCategoryPrice.visibility = View.VISIBLE
                                binding.price.visibility = View.GONE
                            } catch (e: Exception) {
                                Log.e("CheckErrorPrice"," => ${e.message}")
                            }
                        }
                    }
                }
                // Analytics are sent only in production: paid items as "view_training", free ones
                // as "view_management", and null-price items send nothing.
                if(Constants.IS_PRODUCTION) {
                    val params = Bundle()
                    params.putString("item_id", "${data.id}")
                    Util.sendDataToFirebase(this, params,"view_training")
                }
            }
            else{
                binding.toolbar.title.text = "Detail Webinar"
                binding.price.text = "Gratis"
                binding.buttonContact.text = "Daftar"
                if(Constants.IS_PRODUCTION) {
                    val params = Bundle()
                    params.putString("item_id", "${data.id}")
                    Util.sendDataToFirebase(this, params,"view_management")
                }
            }
        }else{
            binding.toolbar.title.text = "Detail Webinar"
            binding.price.visibility = View.GONE
            binding.buttonContact.text = "Daftar"
        }

        //Event Date
        val event_date = data.quality_management?.event_date
        // One event date fills two texts, a date and a time, by converting it to two formats. A
        // missing or empty date hides the date row.
        if (!Util.isTextEmpty(event_date)) {
            binding.layoutDate.visibility = View.VISIBLE
            binding.date.text = Util.convertDate(event_date,Constants.DATE_OUT_FORMAT_DEF1,Constants.DATE_OUT_FORMAT_DEF2)
            binding.time.text = Util.convertDate(event_date,Constants.DATE_OUT_FORMAT_DEF1,Constants.DATE_OUT_FORMAT_DEF19)
        } else {
            binding.layoutDate.visibility = View.GONE
        }

        //Terjual
        binding.textSold.visibility = View.GONE
        val transaction_count =  data.stats?.transaction
        // A null or 0 count keeps the sold label hidden. Counts above 100 show "(100+)", so 150
        // reads "(100+)" and 100 reads "(100)".
        if (transaction_count != null){
            if (transaction_count != 0L){
                binding.textSold.visibility = View.VISIBLE
                val string_terjual = "<b><span style='color:" + resources.getColor(R.color.colorPrimary) + "'>Terjual </span></b>"
                if (transaction_count > 100) binding.textSold.text = Util.loadHtmlView("$string_terjual(100+)", binding.textSold)
                else binding.textSold.text = Util.loadHtmlView("$string_terjual($transaction_count)", binding.textSold)
            }
        }
        // The content appears once every text is set, even though the cover and YouTube loads may
        // still be pending.
        showData()
    }

    /**
     * A null result changes nothing. Otherwise the video title and thumbnail are shown, and the
     * thumbnail also becomes the last carousel page.
     */
    fun setDataYoutube(dataInformation: OembedSchema?) {
        if (dataInformation!=null){
            binding.layoutDetailVideoLink.visibility=View.VISIBLE

            binding.titleVideo.text = Util.loadHtmlView(dataInformation.title!!, binding.titleVideo)
            if (dataInformation?.thumbnail_url!=null){
                try {
                    val display = Util.getDisplay(this)!!
                    // The thumbnail keeps a 16:9 shape at full screen width, e.g. 1080 px wide
                    // gives 1080 × 90 / 160 = 607.5, stored as 607.
                    val calculate_height = display.widthPixels * 90.0 / 160.0
                    (binding.thumbnailVideo.layoutParams as ViewGroup.MarginLayoutParams).height = calculate_height.toInt()
                    Util.loadRoundedImageWithScale(this, dataInformation?.thumbnail_url ?: "", binding.thumbnailVideo, 10, 1,""+System.currentTimeMillis())


                    var photo = DemandProductPhoto()
                    photo.id = 2L
                    photo.url = ""+dataInformation.thumbnail_url
                    photo.updated_at = ""
                    photo.isYoutube = true

                    // Removing earlier YouTube pages keeps exactly one thumbnail page after
                    // repeated loads; the cover, if present, stays at index 0.
                    arr_photo.removeAll { it.isYoutube == true }
                    arr_photo.add(photo)

                    setCarousel(arr_photo)

                }catch (e:Exception){}
            }
        }
    }

    fun setCarousel(photo:ArrayList<DemandProductPhoto>)
    {
        // Both listeners receive the same list object the caller passed in, so they read the page
        // order set just before this call.
        binding.carouselView.setImageListener(CarouselImageListener(photo, this))
        binding.carouselView.pageCount = photo.size

        binding.slideIndicator.setViewPager(binding.carouselView.containerViewPager)

        binding.carouselView.addOnPageChangeListener(CarouselPageListener(photo, this))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            Constants.CODE_LOGIN -> {
                if (resultCode == Activity.RESULT_OK){
                    // A login result updates only the token and login state; the item is not
                    // fetched again.
                    var isFinish = data?.getBooleanExtra("isFinish", false)
                    if (isFinish != null){
                        if (isFinish){
                            token = IxdanexApplication.getInstance(this).token?.data
                            isLoggedIn = token != null
                        }
                    }
                }
            }

            CODE_PAYMENT ->{
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // An OK result from the registration screen must carry an intent. isFinish
                        // true closes this screen.
                        var isFinish = data!!.getBooleanExtra("isFinish", false)!!
                        if (isFinish) {
                            finish()
                        }
                    }
                }
            }
        }
    }

    fun getDetailProduct(){
        // The content is hidden before the request, and one of loadData, showDataFailed or a
        // snackbar path follows.
        showProgress()

        // This local value shadows the field: it holds the full bearer header when logged in, and
        // null otherwise.
        val token = if (isLoggedIn) "bearer $token" else null

        try {
            if (slug != null)
                // Everything from "?utm_source" onward is removed, e.g. "abc?utm_source=x" becomes
                // "abc"; a slug without it is left unchanged.
                if (slug?.contains("?utm_source") == true) slug = slug?.substring(0,slug?.indexOf("?utm_source") as Int)
        }catch (e: Exception){}
        // slug is non-null here because initUI, the first caller, runs only after initConfig finds
        // the slug non-empty.
        callbackGetDetailProduct = service.getDetailQualityManagementProduct(token, slug!!)
        callbackGetDetailProduct!!.enqueue(object : Callback<ResponseGetProductSchema> {
            override fun onResponse(call: Call<ResponseGetProductSchema>, response: Response<ResponseGetProductSchema>) {
                if(response.isSuccessful){
                    try {
                        val schema = response.body()!!
                        when(schema.statusCode){
                            200 ->{
                                if (schema.data != null){
                                    try {
                                        var data = arrayListOf<Any>()
                                        // The Insider event is sent before loadData, and any error
                                        // while sending it is ignored so the item still loads.
                                        data.add(Util.generateInsiderData("double", "training_id", "${schema.data?.id}"))
                                        Util.sendDataToInsider(this@DetailTrainingActivity,"open_training_detail",data)
                                    }catch (e: Exception){}
                                    loadData(schema.data!!)
                                }else{
                                    showDataFailed()
                                    showCustomSnackbar(this@DetailTrainingActivity, binding.root, getString(R.string.text_failed_get_data), true, 10)
                                }
                            }

                            else ->{
                                showDataFailed()
                                showCustomSnackbar(this@DetailTrainingActivity, binding.root, "${schema.message}", true, 10)
                            }
                        }
                    }catch (e: IllegalArgumentException){}
                } else{
                    showDataFailed()
                    showCustomSnackbar(this@DetailTrainingActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetProductSchema>, t: Throwable) {
                showDataFailed()
                showCustomSnackbar(this@DetailTrainingActivity, binding.root, "${Util.parseFailure(this@DetailTrainingActivity, t)}", true, 10)
            }
        })
    }

    fun createMessageStore(isNego: Boolean){
        // A loading dialog stays up until the response or failure callback dismisses it.
        showLoading()

        // Retry dismisses the dialog and repeats the same request with the same isNego value.
        val callBackRetry: View.OnClickListener = View.OnClickListener {
            getDialog()!!.dismiss()
            createMessageStore(isNego)
        }

        val callBackCancel: View.OnClickListener = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        val param = MessageMarketplace()
        // The store id comes from the loaded product and is null when no product has been loaded.
        param.store_id = product?.store?.id
        param.user_id = loginUser?.id
        callbackReqCreateMessageStore = service.CreateMessageMarketplace("bearer $token", param)
        callbackReqCreateMessageStore?.enqueue(object :Callback<GeneralSchema>{
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(getDialog())

                if (response.isSuccessful){
                    val itm = response.body()!!

                    when(itm.statusCode){
                        200 ->{
                            // On a 200 status the response data is the chat id, converted to Int.
                            // The chat screen also receives the product and the isNego flag.
                            val idChat = itm.data!!.toInt()
                            val intent = Intent(this@DetailTrainingActivity, DetailChatMarketplaceActivity::class.java)
                            intent.putExtra("isStore", false)
                            intent.putExtra("idChat", idChat)
                            intent.putExtra("selectedProduct", product)
                            intent.putExtra("isNego", isNego)
                            startActivity(intent)
                        }

                        else ->{
                            showCustomSnackbar(this@DetailTrainingActivity, binding.root, "${itm.message}", true, 10)
                        }
                    }
                } else{
                    showCustomSnackbar(this@DetailTrainingActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, callBackRetry, callBackCancel)
            }
        })
    }

}
