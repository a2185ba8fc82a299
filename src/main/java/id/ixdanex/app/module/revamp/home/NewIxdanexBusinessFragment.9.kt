package id.ixdanex.app.module.revamp.home

import android.app.Activity
import android.content.Intent
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.synnapps.carouselview.ViewListener
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTestimonial
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.testimonial.Testimonial
import id.ixdanex.app.model.training.TrainingContent
import id.ixdanex.app.module.main.YoutubePlayerActivity
import id.ixdanex.app.module.new_marketplace.NewMarketplaceActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.revamp.NewHomeRevampFragment
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

class NewIxdanexBusinessFragment: Fragment(), InitializerUi {
    private var fragment: NewHomeRevampFragment?= null

    private var isTestimonialScrollHasStoped = false
    companion object {
        fun newInstance(): NewIxdanexBusinessFragment {
            return NewIxdanexBusinessFragment()
        }
    }

    /**
     * Request codes route results in onActivityResult, so each must differ from the others.
     */
    private var CODE_REVIEW = 1111
    private var CODE_JOIN_GROUP = 1001
    private var CODE_DETAIL_USER = 1002
    private var CODE_RECOMMENDATION_USER = 1003
    private var CODE_CREATE = 1004
    private var CODE_DETAIL = 1005

    var contentYoutubeInvoice = ArrayList<TrainingContent>()
    private var contentShowYoutubeInvoice = ArrayList<TrainingContent>()

    var listTestimonial = ArrayList<Testimonial>()


    fun showAdMob2(){
        try{
            var hasAds = true
            // Old views are removed first so repeated calls never stack a second banner in the
            // container.
            binding.layoutBannerAdmob2.visibility = View.VISIBLE
            (binding.layoutBannerAdmob2).removeAllViews()
            val widthPaddingDp = 30 //Total padding in DP
            val widthPaddingPx = Util.convertDpToPx(widthPaddingDp, activity!!)
            val widthScreenPx = Util.getDisplay(activity!!)!!.widthPixels
            val widthBannerPx = widthScreenPx - widthPaddingPx
            val widthBannerDp = Util.convertPxToDpNew(widthBannerPx, activity!!)
            val adView = AdView(activity!!)
            adView.adUnitId = Constants.ADS_ID_TEST
            adView.setAdSize(AdSize.BANNER)
            (binding.layoutBannerAdmob2).addView(adView)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            adView.adListener = object: AdListener() {
                override fun onAdLoaded() {
                    hasAds = true
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    hasAds = false
                    // A failed load hides the container, so no empty banner space is left behind.
                    binding.layoutBannerAdmob2.visibility = View.GONE
                }
            }


        }catch (e: Exception){
            Log.e("CheckAds", " => "+e.message)
            // Any exception while building the banner hides the container as well.
            binding.layoutBannerAdmob2.visibility = View.GONE
        }
    }


    fun showAdMob3(){
        try{
            var hasAds = true
            binding.layoutBannerAdmob3.visibility = View.VISIBLE
            (binding.layoutBannerAdmob3).removeAllViews()
            val widthPaddingDp = 30 //Total padding in DP
            val widthPaddingPx = Util.convertDpToPx(widthPaddingDp, activity!!)

            val widthScreenPx = Util.getDisplay(activity!!)!!.widthPixels
            val widthBannerPx = widthScreenPx - widthPaddingPx

            val widthBannerDp = Util.convertPxToDpNew(widthBannerPx, activity!!)
            Log.e("CheckWidth", " => "+widthBannerDp)
            val adView = AdView(activity!!)
            adView.adUnitId = Constants.ADS_ID_TEST
            adView.setAdSize(AdSize.BANNER)
            (binding.layoutBannerAdmob3).addView(adView)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            adView.adListener = object: AdListener() {
                override fun onAdLoaded() {
                    hasAds = true
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    hasAds = false
                    binding.layoutBannerAdmob3.visibility = View.GONE
                }
            }


        }catch (e: Exception){
            binding.layoutBannerAdmob3.visibility = View.GONE
        }
    }

    /**
     * Shadows the fragment's own activity property. Every method below reads it, so it must be
     * assigned before any of them runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: NewHomeRevampActivity

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CODE_JOIN_GROUP) {
            if (resultCode == Activity.RESULT_OK) {
                getGroupChatSuggestion()
            }
        } else if (requestCode == CODE_REVIEW) {
            // Review results are read whatever the result code is; only the extras decide.
            if (data != null) {
                val isFinish = data.getBooleanExtra("isFinish", false)
                val openIxdanexMart = data.getBooleanExtra("openIxdanexMart", false)

                // Only when both flags are true: the home screen is restarted on a cleared task,
                // then the marketplace is opened on top of it.
                if (isFinish && openIxdanexMart) {
                    val i = Intent(activity, NewHomeRevampActivity::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(i)
                    startActivity(Intent(activity, NewMarketplaceActivity::class.java))
                }
            }
        } else if (requestCode == CODE_DETAIL_USER) {
            // Both detail and recommendation results refresh friend suggestions whatever the
            // result code is, as long as isDataUpdated is true.
            if (data != null) {
                val isDataUpdated = data.getBooleanExtra("isDataUpdated", false)
                if (isDataUpdated)
                    getFriendSuggestion()
            }
        } else if (requestCode == CODE_RECOMMENDATION_USER) {
            if (data != null) {
                val isDataUpdated = data.getBooleanExtra("isDataUpdated", false)
                if (isDataUpdated)
                    getFriendSuggestion()
            }
        } else if (requestCode == CODE_CREATE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val isDataUpdated = data.getBooleanExtra("isDataUpdated", false)
                }
            }
        } else if (requestCode == CODE_DETAIL) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val isDataUpdated = data.getBooleanExtra("isDataUpdated", false)
                }
            }
        }
    }


    /**
     * An entry needs its info fetched when its title is empty or its thumbnail is null or empty.
     * Only entries with both a title and a thumbnail go straight into contentShowYoutubeInvoice.
     */
    fun checkDataYoutubeInvoice(){
        var isZeroContent = true
        if(contentYoutubeInvoice.size != 0){
            (0..contentYoutubeInvoice.size-1).forEach { i ->
                val conContentYoutubeInvoice = contentYoutubeInvoice[i]
                // Entries missing a title or a thumbnail get their info fetched first
                var isHasThumbnailOrTitle = true
                if(!conContentYoutubeInvoice.title.isNullOrEmpty()){
                    isHasThumbnailOrTitle = false
                }
                if(conContentYoutubeInvoice.thumbnail != null){
                    if(conContentYoutubeInvoice.thumbnail == ""){
                        isHasThumbnailOrTitle = true
                    }
                }else{
                    isHasThumbnailOrTitle = true
                }
                if(isHasThumbnailOrTitle){
                    // Entries that reach this branch must carry a url, since a null throws here.
                    val youtubeURL = conContentYoutubeInvoice.url!!
                    val checkingUrl = youtubeHelper.checkVideoURL(youtubeURL)
                    if(checkingUrl){
                        getYoutubeInvoiceInfo(youtubeURL, i)
                        isZeroContent = false
                    }else{
                        Log.d("OkCheck","Not Url Youtube Format")
                    }
                }else{
                    contentShowYoutubeInvoice.add(conContentYoutubeInvoice)
                }

                // On the last entry, the carousel is loaded here only if no fetch was started.
                if(i == contentYoutubeInvoice.size-1){
                    if(isZeroContent){
                        loadDataYoutubeInvoice()
                    }
                }
            }
        }else{
            // With an empty list this does nothing, because loadDataYoutubeInvoice draws only when
            // the list has entries.
            loadDataYoutubeInvoice()
        }
    }

    fun loadDataYoutubeInvoice(){
        try{
            if(contentYoutubeInvoice.size != 0){
                binding.layoutYoutubeInvoice.visibility = View.VISIBLE
                binding.indicatorCarouselYoutube.visibility = View.VISIBLE
                var marginYouBelowSeparator = Util.convertDpToPx(32, activity!!)

                val margnBetweenPage = Util.convertDpToPx(10, activity!!)
                val widthScreen= Util.getDisplay(activity!!)!!.widthPixels

                // The banner is a 16:9 box inside two 10dp side margins. For example, at 1080px
                // width and density 3, it is 1080 - 60 = 1020px wide and 1020 / 1920 * 1080 =
                // 573px high.
                val widthImageBanner = widthScreen - (margnBetweenPage*2)
                val heightImageBanner = ((widthImageBanner.toDouble()/1920)*1080).toInt()

                val layoutParamsCarousel = binding.carouselViewYoutube.layoutParams as (ViewGroup.MarginLayoutParams)
                layoutParamsCarousel.height = heightImageBanner
                val newlayoutParamsCarousel = layoutParamsCarousel.height
                val layoutParamsParentCarousel = binding.layoutYoutubeInvoice.layoutParams as (ViewGroup.MarginLayoutParams)
                layoutParamsParentCarousel.height = newlayoutParamsCarousel

                binding.carouselViewYoutube.setViewListener(object: ViewListener {
                    override fun setViewForPosition(position: Int): View? {
                        val customView = layoutInflater.inflate(R.layout.custom_youtube_onboarding, null)

                        var layoutParent = (customView.findViewById<View>(R.id.layoutParent) as RelativeLayout)
                        val previewImage = customView.findViewById<View>(R.id.youtubeImage) as ImageView

                        val widthScreen = Util.getDisplay(activity!!)!!.widthPixels
                        // Each page sets its height again with a 1280:768 ratio minus 32dp, and
                        // this replaces the 16:9 height on the parent layout. At 1080px width and
                        // density 3 the result is 648 - 96 = 552px.
                        val heightImage = (((widthScreen).toDouble()/1280)*768).toInt()
                        previewImage.layoutParams.height = heightImage-marginYouBelowSeparator
                        layoutParent.layoutParams.height = heightImage-marginYouBelowSeparator
                        binding.layoutYoutubeInvoice.layoutParams.height = heightImage-marginYouBelowSeparator


                        // Pages index contentYoutubeInvoice by position, so every entry shown
                        // needs a thumbnail, and a null throws.
                        val thumbnail = contentYoutubeInvoice[position].thumbnail!!
                        Util.loadRoundedImageWithScale(activity, thumbnail, previewImage, 8, 1, "$thumbnail")

                        previewImage.setOnClickListener {
                            val youtubeUrl = contentYoutubeInvoice[position].url!!
                            val youtubeId = youtubeHelper.getYoutubeId(youtubeUrl)
                            val intent = Intent(activity, YoutubePlayerActivity::class.java)
                            intent.putExtra("videoId", youtubeId)
                            // The video opens before the analytics event is sent, and a failure
                            // while sending is swallowed, so playback never depends on it.
                            startActivity(intent)
                            try {
                                var insiderDataList = arrayListOf(Util.generateInsiderData("string","link","$youtubeUrl"))
                                Util.sendDataToInsider(activity!!, "view_video_invoice", insiderDataList)
                            } catch (e:Exception) {
                            }
                        }
                        return customView
                    }
                })
                //set indicator count
                binding.carouselViewYoutube.pageCount = contentYoutubeInvoice.size
                binding.indicatorCarouselYoutube.setViewPager(binding.carouselViewYoutube.containerViewPager)
                // The side padding with clipToPadding off lets the neighbouring pages show at the
                // edges.
                binding.carouselViewYoutube.containerViewPager.clipToPadding = false
                binding.carouselViewYoutube.containerViewPager.setPadding(margnBetweenPage, 0, margnBetweenPage, 0)
                binding.carouselViewYoutube.containerViewPager.pageMargin = margnBetweenPage
            }
        }catch (e: Exception){

        }
    }



    fun loadDataTestimonial(){
        try {
            var listAdapterTesti = ArrayList<AdapterTestimonial>()
            var isFirstItem = true
            listTestimonial.forEach { con ->
                var adapterTesti = AdapterTestimonial(activity!!)
                adapterTesti.setId(con.id)
                adapterTesti.setName(con.name)
                adapterTesti.setDescription(con.description)
                adapterTesti.setRole(con.role)
                adapterTesti.setPhoto(con.photo)
                adapterTesti.setSignature(con.updated_at)
                // Only the first testimonial is flagged as first.
                if (isFirstItem) {
                    adapterTesti.setFirst(true)
                    isFirstItem = false
                }
                // lastIndexOf compares with equals, so any testimonial equal to the final one is
                // flagged as last too.
                if (listTestimonial.lastIndexOf(con) == listTestimonial.size - 1) {
                    adapterTesti.setLast(true)
                }
                listAdapterTesti.add(adapterTesti)
            }
            // With an empty list, the testimonial layouts keep their current visibility.
            if (listAdapterTesti.size != 0) {
                circular_adapter_testimonial.setItems(listAdapterTesti)
                binding.layoutTestimonial.visibility = View.VISIBLE
                binding.separatorBottom.setBackgroundColor(resources.getColor(R.color.blue18))
                binding.layoutDataTestimonial.visibility = View.VISIBLE
            }

        }catch (e: Exception){}
    }


    fun customSpeedScrollTestimonial(recyclerView: RecyclerView, position: Int) {
        try {
            val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                    // The scroll time grows with the number of testimonials. With 5 items at 480
                    // dpi, this is 500 ms per inch, about 1.04 ms per pixel.
                    val MILLISECONDS_PER_INCH = 100f * listTestimonial.size
                    return MILLISECONDS_PER_INCH / displayMetrics!!.densityDpi
                }
            }
            smoothScroller.targetPosition = position
            recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
        }catch (e: Exception){}

    }

    fun autoScrollTestimonial(length: Int){
        // Auto-scroll runs only for more than two testimonials.
        if(length > 2){
            try {
                // Removing the pending callback before posting keeps at most one scroll queued,
                // and it starts 500 ms later.
                binding.revListTestimonial.removeCallbacks(scrollRunnableTestimonial)
                binding.revListTestimonial.postDelayed(scrollRunnableTestimonial, 500)
            }catch (e: Exception){}
        }
    }


    fun stopScrolling()
    {
        try {
            binding.revListTestimonial.removeCallbacks(scrollRunnableTestimonial)
            isTestimonialScrollHasStoped = true
        }catch (e: Exception){}
    }
}
