/*
 * Renders one row of a training list in one of four modes that share one layout, chosen by
 * type_adapter: a training card (price, discount, date, sold count, preview button), an inline
 * adaptive banner ad, a carousel of YouTube thumbnails, or a register-trainer button. The caller
 * fills the public fields before the item is bound. bindView stores the binding, initConfig works
 * out the row width once and dispatches to the mode's init method, and setListener wires the
 * preview button. unbindView hides the sections, clears their texts and detaches the carousel page
 * listener, so a recycled view does not carry the previous row's state.
 */
package id.ixdanex.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.synnapps.carouselview.ViewListener
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTraining2Binding
import id.ixdanex.app.model.InsiderDataType
import id.ixdanex.app.model.training.TrainingContent
import id.ixdanex.app.module.home.training.TrainingActivity
import id.ixdanex.app.module.main.YoutubePlayerActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.YoutubeHelper
import java.math.BigDecimal
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * A FastAdapter binding item that also implements InitializerUi. Its fields are read only at bind
 * time, so changes made after binding show only on the next bind.
 */
class AdapterTraining2(var context: Context, var activity: BaseActivity): AbstractBindingItem<ItemAdapterTraining2Binding>(), InitializerUi {
    /**
     * Holds the most recently bound binding. The Glide and ad callbacks read it when they fire
     * later, so they write into whichever binding is current at that moment. Any init method
     * called before bindView throws, and that error is swallowed by its try block.
     */
    lateinit var binding: ItemAdapterTraining2Binding

    //for card
    var id : Long? = null
    var title:String? = null
    var description:String? = null
    var date:String? = null
    var photo:String? = null
    var link_youtube:String? = null
    var price:String? = null
    /**
     * Any non-null, non-zero value turns on the fixed 25% discount label for a paid training.
     */
    var isDiscount:Int? = 0
    /**
     * The discount cap as a decimal string. "0" shows no cap line and leaves the displayed price
     * undiscounted.
     */
    var maxDiscount:String? = "0"
    var sold:Long? = null
    var slug:String? = null
    /**
     * Becomes the Glide cache signature through ""+signature, so a null value becomes the key
     * "null". Changing the value forces a fresh image load.
     */
    var signature:String? = null

    /**
     * Any value other than 1 to 4 runs no init branch in initConfig.
     */
    var type_adapter = 1 //1=card, 2=ads, 3=youtube, 4=button
    /**
     * Row width in pixels. When null it is filled once from the display, then reused for the image
     * height, the ad width and the carousel page size.
     */
    var width_adapter:Int? = null
    /**
     * Set to true only when the ad reports an impression.
     */
    var isAdLoaded = false

    /**
     * Carousel entries; the size sets the page count and which arrow buttons show.
     */
    var contentYoutube = ArrayList<TrainingContent>()
    lateinit var youtubeHelper: YoutubeHelper

    /**
     * Allows the sponsor label to be inserted above a loaded ad.
     */
    var isInitTextDescAds = true

    /**
     * Kept so the same listener can be removed before a new one is added and again on unbind.
     * Without this, each rebind would stack another listener on a recycled carousel.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * View-type id that FastAdapter uses to tell this item's layout apart from other items.
     */
    override val type: Int get() {
        return R.id.item_adapter_training2
    }

    /**
     * The binding must be stored first, because initConfig and setListener both read this.binding.
     */
    override fun bindView(binding: ItemAdapterTraining2Binding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        setListener()
    }

    /**
     * Resets the card fields and hides all three main sections so the next item starts blank.
     */
    override fun unbindView(binding: ItemAdapterTraining2Binding) {
        super.unbindView(binding)

        binding.layoutCard.visibility = View.GONE
        binding.layoutAds.visibility = View.GONE
        binding.layoutCardYoutube.visibility = View.GONE

        binding.title.text = ""
        binding.description.visibility = View.GONE
        binding.description.text = ""
        binding.layoutDate.visibility = View.GONE
        binding.date.text = ""
        binding.time.text = ""
        binding.discount.visibility = View.GONE
        binding.maksDiscount.visibility = View.GONE
        binding.buttonPreviewVideo.visibility = View.GONE
        binding.textSold.visibility = View.GONE
        // Detaches the listener that initYoutube added, so it no longer updates this binding's
        // views.
        pageChangeListener?.let { binding.carouselView.containerViewPager.removeOnPageChangeListener(it) }
    }

    override fun createBinding(
            inflater: LayoutInflater, parent: ViewGroup?
    ): ItemAdapterTraining2Binding {
        // attachToParent is false because the list attaches the row view itself.
        return ItemAdapterTraining2Binding.inflate(inflater, parent, false)
    }

    /**
     * A null identifier keeps the current one; returns this so the call can be chained.
     */
    fun withIdentifier(identifier: Long?): AdapterTraining2 {
        if (identifier != null) {
            this.identifier = identifier
        }
        return this
    }

    override fun initConfig() {
        try{
            // The width is computed only once per item. If the display lookup fails, the width
            // stays null: initAds then skips the ad, and later uses of width_adapter!! throw
            // inside their own try blocks.
            if(width_adapter == null){
                val display = Util.getDisplay(activity)
                width_adapter = display!!.widthPixels
            }
        }catch (e: Exception){}

        when(type_adapter){
            1-> initUI()
            2-> initAds()
            3-> initYoutube()
            4-> initButtonRegisterTrainer()
        }
    }

    override fun initUI() {
        try{
            binding.layoutCard.visibility = View.VISIBLE
            binding.layoutAds.visibility = View.GONE
            binding.layoutCardYoutube.visibility = View.GONE
            binding.buttonRegisterTrainer.visibility = View.GONE

            binding.title.text = title
            if(!Util.isTextEmpty(description)){
                binding.description.visibility = View.VISIBLE
                binding.description.text = description
            }else{
                binding.description.visibility = View.GONE
            }
            if(!Util.isTextEmpty(date)){
                binding.layoutDate.visibility = View.VISIBLE
                binding.date.text = Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF2)
                binding.time.text = Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF19)
            }else{
                binding.layoutDate.visibility = View.GONE
            }

            // Loads the bitmap once only to learn its aspect ratio, then sizes the views and loads
            // again with rounded corners. For example, a 1200x600 image in a 1080 px row where 30
            // dp is 90 px gets a height of 600/1200*990 = 495 px.
            Glide.with(context).asBitmap().load(Constants.IMG_URL+photo).signature(ObjectKey(""+signature)).into(object : SimpleTarget<Bitmap>(){
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    try{
                        val w = resource.width
                        val h = resource.height
                        val thumb_height = (h.toDouble() / w.toDouble() * (width_adapter!! - Util.convertDpToPx(30, context).toDouble())).toInt()

                        binding.photo.layoutParams.height = thumb_height
                        binding.layoutPhoto.layoutParams.height = thumb_height

                        Util.loadTopRoundedImage(context, Constants.IMG_URL+photo, binding.photo, 8, 1, ""+signature)
                    }catch (e: Exception){
                        Util.loadTopRoundedImage(context, Constants.IMG_URL+photo, binding.photo, 8, 1, ""+signature)
                    }
                }

                // Even when the probe load fails, the rounded loader is tried with the same URL
                // and signature.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)

                    try{
                        Util.loadTopRoundedImage(context, Constants.IMG_URL+photo, binding.photo, 8, 1, ""+signature)
                    }catch (e: Exception){}
                }
            })

            // Both discount views are reset first, because only the paid branch below can show
            // them again.
            binding.discount.visibility = View.GONE
            binding.maksDiscount.visibility = View.GONE

            if(price!=null){
                binding.price.visibility = View.VISIBLE
                binding.type.visibility = View.VISIBLE
                // Only the exact string "0" counts as free; any other string goes to the paid
                // branch.
                if(price.equals("0")){
                    binding.price.text = "Gratis"
                    binding.type.text = "Gratis"
                    binding.type.background.setColorFilter(context.resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                }else{
                    binding.price.text = context.getString(R.string.text_idr)+" "+Util.amountAdapterBig(price.toString())
                    binding.type.text = "Berbayar"
                    binding.type.background.setColorFilter(context.resources.getColor(R.color.green), PorterDuff.Mode.SRC_IN)

                    if(isDiscount != null && isDiscount!=0){
                        binding.discount.visibility = View.VISIBLE
                        // The label text is fixed at 25%, matching the 25/100 multiplier used
                        // below.
                        binding.discount.text = "Diskon 25% Khusus Akun Paket Sultan"
                        if(!maxDiscount.equals("0")){
                            binding.maksDiscount.visibility = View.VISIBLE
                            binding.maksDiscount.text = "*Maksimum diskon Rp "+ Util.amountAdapterBig(maxDiscount)

                            try{
                                // 25/100 divides exactly to 0.25. For example, price 200000 gives
                                // a discount of 50000.00.
                                val priceDiscount = BigDecimal(price.toString()).multiply(BigDecimal(25).divide(BigDecimal("100"))).toString()

                                // compareTo returns -1 when the cap is smaller, so the cap wins.
                                // Price 200000 with cap 30000 gives 170000, and with cap 60000 it
                                // gives 150000.00. Equal values take the percentage branch, which
                                // has the same amount.
                                val resultDiscount = if(BigDecimal(maxDiscount).compareTo(BigDecimal(priceDiscount)) == -1){//jika max diskon lebih kecil dari hasil presentase
                                    maxDiscount.toString()
                                }else{
                                    priceDiscount
                                }
                                val totalAkhirPrice = BigDecimal(price.toString()).subtract(BigDecimal(resultDiscount)).toString()
                                binding.price.text = context.getString(R.string.text_idr)+" "+ Util.amountAdapterBig(totalAkhirPrice)
                            }catch (e: Exception){}
                        }else{
                            binding.maksDiscount.visibility = View.GONE
                        }
                    }
                }
            }else{
                // INVISIBLE keeps the price's space in the layout, while the type badge is removed
                // with GONE.
                binding.price.visibility = View.INVISIBLE
                binding.type.visibility = View.GONE
            }

            // The preview button shows only when getYoutubeId can extract a non-empty id from the
            // link.
            if(!Util.isTextEmpty(link_youtube)){
                if(!Util.isTextEmpty(getYoutubeId(""+link_youtube))){
                    binding.buttonPreviewVideo.visibility = View.VISIBLE
                }else{
                    binding.buttonPreviewVideo.visibility = View.GONE
                }
            }else{
                binding.buttonPreviewVideo.visibility = View.GONE
            }

            binding.textSold.visibility = View.GONE
            // Null and zero both hide the label. Counts above 100 read "(100+)", while 100 itself
            // reads "(100)" and 57 reads "(57)".
            if(sold != null && sold!=0L){
                binding.textSold.visibility = View.VISIBLE

                var strSoldWithColor = "<b><span style='color:"+context.resources.getColor(R.color.colorPrimary)+"'>Terjual "+"</span></b>"
                if(sold!!>100){
                    strSoldWithColor += "(100+)"
                    binding.textSold.text = Util.loadHtmlView(strSoldWithColor, binding.textSold)
                }else{
                    strSoldWithColor += "("+sold+")"
                    binding.textSold.text = Util.loadHtmlView(strSoldWithColor, binding.textSold)
                }
            }
        }catch (e: Exception){}
    }

    /**
     * Creates a new AdView and request on every bind. The container is cleared first so rebinding
     * does not stack ads. The ad width in dp is the row width minus 30 dp, converted back from
     * pixels.
     */
    fun initAds() {
        try{
            binding.layoutCard.visibility = View.GONE
            binding.layoutAds.visibility = View.VISIBLE
            binding.layoutCardYoutube.visibility = View.GONE
            binding.buttonRegisterTrainer.visibility = View.GONE

            if(width_adapter != null){
                binding.layoutAds.removeAllViews()

                val adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, Util.convertPxToDpNew(width_adapter!! - Util.convertDpToPx(30, context), context))
                val adView = AdView(context)
                adView.adUnitId = Constants.ADS_ID_TEST
                adView.setAdSize(adSize)
                binding.layoutAds.addView(adView)

                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)

                adView.setAdListener(object: AdListener() {
                    override fun onAdClicked() {
                        Log.e("CheckAds", " => Clicked")
                    }

                    override fun onAdClosed() {
                        Log.e("CheckAds", " => Closed")
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.e("CheckAds", " => Failed")
                    }

                    override fun onAdImpression() {
                        Log.e("CheckAds", " => Impression $id")
                        isAdLoaded = true
                    }

                    override fun onAdLoaded() {
                        Log.e("CheckAds", " => Loaded $id")

                        // The check that the ad is still child 0 means the label has not been
                        // inserted yet. It stops repeated onAdLoaded calls from adding duplicate
                        // labels. Inserting at index 0 puts the label above the ad.
                        if(isInitTextDescAds && binding.layoutAds.indexOfChild(adView) == 0){
                            val titleAds0 = TextView(context)
                            titleAds0.text = "-IKLAN SPONSOR-"
                            titleAds0.textSize = 8f
                            titleAds0.gravity = Gravity.CENTER_VERTICAL
                            titleAds0.setTextColor(context.resources.getColor(R.color.grey))
                            val params0 = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT)
                            val padding0 = Util.convertDpToPx(8, context)
                            params0.setMargins(padding0, Util.convertDpToPx(2, context), padding0, padding0)
                            params0.gravity = Gravity.CENTER
                            titleAds0.layoutParams = params0

                            binding.layoutAds.addView(titleAds0, 0)
                        }
                    }

                    override fun onAdOpened() {
                        Log.e("CheckAds", " => Open")
                    }
                })
            }
        }catch (e: Exception){}
    }

    /**
     * A new helper is created on each bind and is used only by the thumbnail click handler. With
     * an empty list, all sections stay hidden.
     */
    fun initYoutube() {
        youtubeHelper = YoutubeHelper(activity, 5)

        try{
            binding.layoutCard.visibility = View.GONE
            binding.layoutAds.visibility = View.GONE
            binding.layoutCardYoutube.visibility = View.GONE
            binding.buttonRegisterTrainer.visibility = View.GONE

            if(contentYoutube.size != 0){
                binding.layoutCardYoutube.visibility = View.VISIBLE
                binding.layoutYoutube.visibility = View.VISIBLE
                // btnNext is only ever made visible here; nothing in this method hides it for a
                // single entry.
                if(contentYoutube.size > 1){
                    binding.btnNext.visibility = View.VISIBLE
                }

                binding.titleYoutube.visibility = View.VISIBLE
                binding.titleYoutube.text = contentYoutube[0].title

                val margin = Util.convertDpToPx(10, context)
                // A null width throws here. The outer catch then skips the carousel setup,
                // although the section was already made visible.
                val width = width_adapter!!

                //Initialize view listener
                binding.carouselView.setViewListener(object: ViewListener {
                    // Builds each page as a 16:9 card with a width of the row minus 60 dp. In a
                    // 1080 px row where 30 dp is 90 px, that is 900 px by 900/1280*720 = 506 px.
                    // The parent is two margins narrower and 2 dp shorter.
                    override fun setViewForPosition(position: Int): View? {

                        @SuppressLint("InflateParams") val customView = activity.layoutInflater.inflate(R.layout.item_adapter_tutorial_ixdanex, null)
                        val container = customView.findViewById<LinearLayout>(R.id.item_adapter_tutorial_ixdanex)
                        val bodyParent = customView.findViewById<RelativeLayout>(R.id.layoutParent)
                        val bodyCard = customView.findViewById<RelativeLayout>(R.id.layoutCard)
                        val photo = customView.findViewById<ImageView>(R.id.photo)
                        val title = customView.findViewById<TextView>(R.id.title)

                        title.visibility = View.GONE

                        val padding = Util.convertDpToPx(30, context)
                        val param = bodyCard.layoutParams
                        param.width = (width-padding*2).toInt()
                        param.height = ((width-padding*2)/1280.0*720).toInt()
                        bodyCard.requestLayout()

                        val param2 = photo.layoutParams
                        param2.width = (width-padding*2).toInt()
                        param2.height = ((width-padding*2)/1280.0*720).toInt()
                        photo.requestLayout()

                        val param3 = bodyParent.layoutParams as LinearLayout.LayoutParams
                        param3.width = (width-padding*2)-margin*2
                        param3.height = ((width-padding*2)/1280.0*720).toInt()-Util.convertDpToPx(2, context)
                        param3.gravity = Gravity.CENTER
                        bodyParent.requestLayout()

                        // The cache key includes the current time, so thumbnails reload every time
                        // a page view is created.
                        Util.loadRoundedImage(context, contentYoutube[position].thumbnail.toString(), photo, 8, 1, contentYoutube[position].thumbnail.toString()+System.currentTimeMillis())
                        title.text = contentYoutube[position].title
                        photo.setOnClickListener {
                            // Uses YoutubeHelper to extract the id here, not this class's
                            // getYoutubeId, and passes it under the "videoId" extra.
                            val youtubeId = youtubeHelper.getYoutubeId(contentYoutube[position].url!!)
                            val intent = Intent(activity, YoutubePlayerActivity::class.java)
                            intent.putExtra("videoId", youtubeId)
                            activity.startActivity(intent)
                        }

                        return customView
                    }
                })

                // One page per entry. Turning off padding clipping and setting a page margin
                // leaves a gap of margin pixels between pages.
                binding.carouselView.pageCount = contentYoutube.size
                binding.carouselView.containerViewPager.clipToPadding = false
                binding.carouselView.containerViewPager.pageMargin = margin

                binding.btnNext.setOnClickListener {
                    binding.carouselView.setCurrentItem(binding.carouselView.currentItem + 1, true)
                }

                binding.btnPrev.setOnClickListener {
                    binding.carouselView.setCurrentItem(binding.carouselView.currentItem - 1, true)
                }

                // Removes the previous listener before creating a new one. Otherwise rebinding
                // this item would leave duplicate listeners updating the arrows.
                pageChangeListener?.let { binding.carouselView.containerViewPager.removeOnPageChangeListener(it) }
                pageChangeListener = object : ViewPager.OnPageChangeListener{
                    override fun onPageScrollStateChanged(state: Int) {

                    }

                    override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                    ) {

                    }

                    // With more than one entry, the first page hides Prev and the last page hides
                    // Next. With a single entry, both stay visible. INVISIBLE keeps the arrows'
                    // space so the layout does not shift.
                    override fun onPageSelected(position: Int) {
                        try{
                            var isShowPrev = true
                            var isShowNext = true

                            if(contentYoutube.size > 1){
                                if(position == 0){
                                    isShowPrev = false
                                }else if(position == contentYoutube.size-1){
                                    isShowNext = false
                                }
                            }

                            if(isShowPrev){
                                binding.btnPrev.visibility = View.VISIBLE
                            }else{
                                binding.btnPrev.visibility = View.INVISIBLE
                            }

                            if(isShowNext){
                                binding.btnNext.visibility = View.VISIBLE
                            }else{
                                binding.btnNext.visibility = View.INVISIBLE
                            }

                            // The title follows the selected page. An out-of-range position is
                            // swallowed by the catch.
                            binding.titleYoutube.text = contentYoutube[position].title
                        }catch (e: Exception){}
                    }
                }
                binding.carouselView.addOnPageChangeListener(pageChangeListener!!)
            }
        }catch (e: Exception){}
    }

    /**
     * Shows only the register button; the other three sections are hidden.
     */
    fun initButtonRegisterTrainer() {
        try{
            binding.layoutCard.visibility = View.GONE
            binding.layoutAds.visibility = View.GONE
            binding.layoutCardYoutube.visibility = View.GONE
            binding.buttonRegisterTrainer.visibility = View.VISIBLE
        }catch(e: Exception){}
    }

    /**
     * Runs for every mode, but only the card mode shows the preview button. With a link, it opens
     * the player with the extracted id and reports the training id as a "double" Insider field.
     * Without a link, it asks the host activity to check login for slug; that call is made only
     * when the host is a TrainingActivity, because the cast failure is swallowed.
     */
    override fun setListener() {
        binding.buttonPreviewVideo.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if (!Util.isTextEmpty(link_youtube)) {
                    val youtubeId = getYoutubeId(""+link_youtube)
                    val intent = Intent(context, YoutubePlayerActivity::class.java)
                    intent.putExtra("videoId", youtubeId)
                    context.startActivity(intent)

                    try {
                        val dataMap = ArrayList<InsiderDataType>()
                        dataMap.add(Util.generateInsiderData("double", "training_id", id.toString()))
                        Util.sendDataToInsider(context, "click_preview_video_training", dataMap)
                    } catch (e: Exception) {}
                } else {
                    try {
                        (activity as TrainingActivity).checkUserLoginStatus(slug)
                    } catch (e: Exception) {}
                }
            }
        })
    }

    fun getYoutubeId(youtubeUrl: String): String {
        return try {
            val x = youtubeUrl.substring(13, 16)
            if (x.equals(".be", ignoreCase = true)) {
                Log.e("URL_YOU", " => " + youtubeUrl.substring(17, 28))

                youtubeUrl.substring(17, 28)
            }else{
                Log.e("URL_YOU 2", " => "+getIndex(youtubeUrl))

                // For other links, takes the 11 characters after the first "v=". Returns "" when
                // "v=" is absent. A URL too short for either slice also gives "" through the catch
                // below.
                if (getIndex(youtubeUrl) < 0) "" else youtubeUrl.substring(getIndex(youtubeUrl) + 2, getIndex(youtubeUrl) + 13)
            }
        } catch (e: IndexOutOfBoundsException) {
            ""
        }
    }

    /**
     * Returns the start index of the first literal "v=" anywhere in the string, or -1 when there
     * is none.
     */
    fun getIndex(x: String): Int {
        val matcher: Matcher = Pattern.compile("v=").matcher(x)
        return if (matcher.find()) {
            matcher.start()
        } else -1
    }
}
