package id.ixdanex.app.module.revamp.home

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import id.ixdanex.app.R
import id.ixdanex.app.databinding.FragmentNewIxdanexBusinessBinding
import id.ixdanex.app.model.schema.BannerSchema
import id.ixdanex.app.model.schema.testimonial.TestimonialSchema
import id.ixdanex.app.model.testimonial.Testimonial
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.revamp.NewHomeRevampFragment
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.IntervalBannerPreference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewIxdanexBusinessFragment : Fragment(), InitializerUi {

  lateinit var binding: FragmentNewIxdanexBusinessBinding
  private var fragment: NewHomeRevampFragment? = null

  private var callbackGetTestimonial: Call<TestimonialSchema>? = null
  private var callbackGetBanner1: Call<BannerSchema>? = null
  private var callbackGetBanner2: Call<BannerSchema>? = null

  private var token: String? = null
  var listTestimonial: ArrayList<Testimonial> = ArrayList()
  internal lateinit var activity: NewHomeRevampActivity

  companion object {
    fun newInstance(): NewIxdanexBusinessFragment = NewIxdanexBusinessFragment()
  }

  override fun getInfoLinkAuth() {
  }

  override fun getYoutubeLinkAuth() {
  }

  fun getTestimonial() {
    listTestimonial.clear()
    // callbackGetTestimonial is private and never set back to null in this class, so only the
    // first call sends a request. Later calls just empty listTestimonial and return.
    if (callbackGetTestimonial!= null) return
    try {
      // The sections stay hidden until a non-empty list arrives. The try covers a binding that is
      // not yet initialized.
      binding.layoutTestimonial.visibility = View.GONE
      binding.layoutYoutubeImageTestimonial.visibility = View.GONE
      binding.layoutDataTestimonial.visibility = View.GONE
      binding.separatorBottom.setBackgroundColor(resources.getColor(R.color.white))
    } catch (e: Exception) {}

    callbackGetTestimonial = service.getTestimonial("android")
    callbackGetTestimonial?.enqueue(object : Callback<TestimonialSchema> {
      override fun onResponse(call: Call<TestimonialSchema>, response: Response<TestimonialSchema>) {
        if (response.isSuccessful) {
          val data = response.body()!!
          val statusCode = data.statusCode
          if (statusCode == 200) {
            // A 200 status with null data is the only response path that skips the YouTube lookup.
            if (data.data != null) {
              listTestimonial = data.data!!
              if (listTestimonial.size != 0) {
                loadDataTestimonial()
                // Every other response path and each uncancelled failure runs the testimonial
                // video lookup with type 1.
                getYoutubeInfo(getYoutubeLinkTestimonial(), 1)
              } else {
                getYoutubeInfo(getYoutubeLinkTestimonial(), 1)
              }
            }
          } else {
            getYoutubeInfo(getYoutubeLinkTestimonial(), 1)
          }
        } else {
          getYoutubeInfo(getYoutubeLinkTestimonial(), 1)
        }
      }

      override fun onFailure(call: Call<TestimonialSchema>, t: Throwable) {
        // Cancelled calls skip the video lookup so that nothing touches the views after
        // cancellation.
        if (!call.isCanceled) {
          getYoutubeInfo(getYoutubeLinkTestimonial(), 1)
        }
      }
    })
  }

  fun loadDataTestimonial() {
    try {
      val activity = activity
      binding.layoutTestimonial.visibility = View.VISIBLE
      binding.layoutYoutubeImageTestimonial.visibility = View.GONE
      binding.layoutDataTestimonial.visibility = View.VISIBLE
      binding.separatorBottom.setBackgroundColor(resources.getColor(R.color.colorSeparator))
      if (listTestimonial.size != null) {
        if (listTestimonial.size != 0) {
          val adapter = TestimonialViewPagerAdapter(activity, listTestimonial)
          binding.pagerTestimonial.adapter = adapter
          // The indicator is attached only when there is more than one page. A single testimonial
          // shows without dots.
          if (listTestimonial.size > 1) {
            binding.circleIndicator.setViewPager(binding.pagerTestimonial)
            adapter.registerDataSetObserver(binding.circleIndicator.dataSetObserver)
          }
          binding.layoutTestimonial.visibility = View.VISIBLE
          binding.layoutYoutubeImageTestimonial.visibility = View.GONE
          binding.layoutDataTestimonial.visibility = View.VISIBLE
          binding.separatorBottom.setBackgroundColor(resources.getColor(R.color.colorSeparator))
        }
      }
    } catch (ex: Exception) {
    }
  }

  /**
   * A type of 0 drives the business video views. Any other value drives the testimonial views and
   * the loading spinner.
   */
  fun getYoutubeInfo(youtubeUrl: String, type: Int) {
    // A tag is kept only if it is present and has a non-empty url. If none qualifies, the chain
    // still ends on 133, which may be missing or empty. The checks below handle that.
    YouTubeExtractor(requireActivity()).extract(youtubeUrl, true,true){ iXTags: SparseArray<YouTubeExtractor.Extraction>, videoMeta: VideoMeta? ->
      // Pick the best available stream, falling back from tag 137 down to 133
      var videoTag=137
      if (iXTags[videoTag] == null){
        videoTag=136
        if (iXTags[videoTag] == null){
          videoTag=135
          if (iXTags[videoTag] == null){
            videoTag=134
            if (iXTags[videoTag] == null){
              videoTag=133
            }
            else if (iXTags[videoTag].url.isNullOrEmpty()){
              videoTag=133
            }
          }
          else if (iXTags[videoTag].url.isNullOrEmpty()){
            videoTag=134
            if (iXTags[videoTag] == null){
              videoTag=133
            }
            else if (iXTags[videoTag].url.isNullOrEmpty()){
              videoTag=133
            }
          }
        }
        else if (iXTags[videoTag].url.isNullOrEmpty()){
          videoTag=135
          if (iXTags[videoTag] == null){
            videoTag=134
            if (iXTags[videoTag] == null){
              videoTag=133
            }
            else if (iXTags[videoTag].url.isNullOrEmpty()){
              videoTag=133
            }
          }
          else if (iXTags[videoTag].url.isNullOrEmpty()){
            videoTag=134
            if (iXTags[videoTag] == null){
              videoTag=133
            }
            else if (iXTags[videoTag].url.isNullOrEmpty()){
              videoTag=133
            }
          }
        }
      }
      else if (iXTags[videoTag].url.isNullOrEmpty()){
        videoTag=136
        if (iXTags[videoTag] == null){
          videoTag=135
          if (iXTags[videoTag] == null){
            videoTag=134
            if (iXTags[videoTag] == null){
              videoTag=133
            }
            else if (iXTags[videoTag].url.isNullOrEmpty()){
              videoTag=133
            }
          }
          else if (iXTags[videoTag].url.isNullOrEmpty()){
            videoTag=134
            if (iXTags[videoTag] == null){
              videoTag=133
            }
            else if (iXTags[videoTag].url.isNullOrEmpty()){
              videoTag=133
            }
          }
        }
        else if (iXTags[videoTag].url.isNullOrEmpty()){
          videoTag=135
          if (iXTags[videoTag] == null){
            videoTag=134
            if (iXTags[videoTag] == null){
              videoTag=133
            }
            else if (iXTags[videoTag].url.isNullOrEmpty()){
              videoTag=133
            }
          }
          else if (iXTags[videoTag].url.isNullOrEmpty()){
            videoTag=134
            if (iXTags[videoTag] == null){
              videoTag=133
            }
            else if (iXTags[videoTag].url.isNullOrEmpty()){
              videoTag=133
            }
          }
        }
      }
      val ytFile = iXTags[videoTag]
      if (ytFile != null) {
        // The retry passes type 1, so this branch can re-enter itself at most once.
        if (type == 0){
          try {
            if (ytFile.url.isNullOrEmpty()){
              binding.layoutYoutube.visibility = View.GONE
              binding.imageYoutube.visibility = View.VISIBLE
              getYoutubeInfo(getYoutubeLinkBusiness(), 1)
            } else {
              binding.layoutYoutube.visibility = View.VISIBLE
              binding.imageYoutube.visibility = View.GONE
            }
          } catch (e: Exception) {}
        } else {
          try {
            if (ytFile.url.isNullOrEmpty()){
              binding.layoutYoutubeTestimonial.visibility = View.GONE
              binding.imageYoutubeTestimonial.visibility = View.VISIBLE
              // An empty url and a missing stream both hide the spinner and show the static image
              // instead.
              binding.loading.visibility = View.GONE
            } else {
              binding.loading.visibility = View.GONE
            }
          } catch (e: Exception) {}
        }
      } else {
        try {
          if (type == 0) {
            binding.layoutYoutube.visibility = View.GONE
            binding.imageYoutube.visibility = View.VISIBLE
          } else {
            binding.layoutYoutubeTestimonial.visibility = View.GONE
            binding.imageYoutubeTestimonial.visibility = View.VISIBLE
            binding.loading.visibility = View.GONE
          }
        } catch (e: Exception) {}
      }
    }
  }

  /**
   * This returns the configured link when infoLink is null, when its business link is null or
   * empty, or when reading it throws.
   */
  override fun getYoutubeLinkBusiness(): String {
    try {
      if (infoLink != null) {
        if (infoLink!!.businessYoutubeLink?.isNotEmpty() == true) {
          return infoLink!!.businessYoutubeLink ?: ConfigLink.BUSINESS_YOUTUBE_LINK
        } else {
          return ConfigLink.BUSINESS_YOUTUBE_LINK
        }
      } else {
        return ConfigLink.BUSINESS_YOUTUBE_LINK
      }
    } catch (e: Exception) {
      return ConfigLink.BUSINESS_YOUTUBE_LINK
    }
  }

  /**
   * This follows the same fallback rules as getYoutubeLinkBusiness, using the testimonial link.
   */
  fun getYoutubeLinkTestimonial(): String {
    try {
      if (infoLink != null) {
        if (!Util.isTextEmpty(infoLink?.testimonialYoutubeLink)) {
          return infoLink?.testimonialYoutubeLink ?: ConfigLink.TESTIMONIAL_YOUTUBE_LINK
        } else {
          return ConfigLink.TESTIMONIAL_YOUTUBE_LINK
        }
      } else {
        return ConfigLink.TESTIMONIAL_YOUTUBE_LINK
      }
    } catch (e: Exception) {
      return ConfigLink.TESTIMONIAL_YOUTUBE_LINK
    }
  }

  fun getBanner1() {
    try {
      // The banner stays hidden unless a non-empty list comes back. Errors and failures leave it
      // hidden.
      binding.layoutBanner1.visibility = View.GONE
    } catch (e: Exception) {
    }
    // An empty or null token sends a null auth value rather than "bearer ".
    val auth: String? = if (!Util.isTextEmpty(token)) {
      "bearer $token"
    } else {
      null
    }
    val params: HashMap<String, Any> = HashMap()
    // Both banner slots use the same endpoint. Only promotion_type_id differs: 12 here, 13 in
    // getBanner2.
    params["promotion_type_id"] = 12
    callbackGetBanner1 = service.getBanner2(auth, params)

    callbackGetBanner1?.enqueue(object : Callback<BannerSchema> {
      override fun onResponse(call: Call<BannerSchema>, response: Response<BannerSchema>) {
        if (response.isSuccessful) {
          try {
            val data = response.body()!!
            val listBanner = data.data ?: return
            if (listBanner.size == 0) return
            try {
              // An analytics failure is ignored so that it cannot stop the banner from showing.
              Util.sendDataToInsider(activity, "view_banner_ads_1")
            } catch (e: Exception) {
            }
            binding.layoutBanner1.visibility = View.VISIBLE
            val panjangLebar = 78
            val margin = Util.convertDpToPx(15, activity)
            val padding = Util.convertDpToPx(25, activity)
            val paddingViewPager = Util.convertDpToPx(10, activity)
            val display = Util.getDisplay(activity)!!
            val width = display.widthPixels - (2 * margin)
            // The height keeps a 328:78 shape across the width inside both margins. For example,
            // with widthPixels 1080 and a 15dp margin of 45px, width is 990 and height is 990 /
            // 328 * 78 ≈ 235.4, stored as 235.
            val height = width.toDouble() / 328 * panjangLebar
            (binding.carouselView1.layoutParams as ViewGroup.MarginLayoutParams).height = height.toInt()
            (binding.layoutImageBanner1.layoutParams as ViewGroup.MarginLayoutParams).height = height.toInt()
            binding.carouselView1.setImageListener(Banner1ImageListener(listBanner, this@NewIxdanexBusinessFragment))
            try {
              val intervalBanner = IntervalBannerPreference(activity).intervalBanner
              if (intervalBanner.is_slide == 1) {
                // An interval of zero or less, or is_slide other than 1, sets 0. A null interval
                // throws and is caught, which leaves the carousel's own setting in place.
                if (intervalBanner.interval!! > 0) {
                  binding.carouselView1.setSlideInterval(intervalBanner.interval!!)
                } else {
                  binding.carouselView1.setSlideInterval(0)
                }
              } else {
                binding.carouselView1.setSlideInterval(0)
              }
            } catch (e: Exception) {
            }
            // The page count comes from the list length. The image and page listeners index into
            // that same list.
            binding.carouselView1.setPageCount(listBanner.size)
            binding.indicatorCarousel1.setViewPager((binding.carouselView1.containerViewPager as ViewPager))
            binding.carouselView1.containerViewPager.pageMargin = paddingViewPager
            binding.carouselView1.addOnPageChangeListener(Banner1PageChangeListener(listBanner, this@NewIxdanexBusinessFragment))
          } catch (e: Exception) {
          }
        }
      }

      override fun onFailure(call: Call<BannerSchema>, t: Throwable) {
      }
    })
  }

  fun getBanner2() {
    try {
      binding.layoutBanner2.visibility = View.GONE
    } catch (e: java.lang.Exception) {
    }
    val auth: String? = if (!Util.isTextEmpty(token)) {
      "bearer $token"
    } else {
      null
    }
    val params: HashMap<String, Any> = HashMap()
    // This slot uses promotion_type_id 13. The layout and measurement steps mirror getBanner1.
    params["promotion_type_id"] = 13
    callbackGetBanner2 = service.getBanner2(auth, params)

    callbackGetBanner2?.enqueue(object : Callback<BannerSchema> {
      override fun onResponse(call: Call<BannerSchema>, response: Response<BannerSchema>) {
        if (response.isSuccessful) {
          try {
            val data = response.body()!!
            val listBanner = data.data ?: return
            if (listBanner.size == 0) return
            try {
              Util.sendDataToInsider(activity, "view_banner_ads_2")
            } catch (e: java.lang.Exception) {
            }
            binding.layoutBanner2.visibility = View.VISIBLE
            val panjangLebar = 242
            val margin = Util.convertDpToPx(15, activity)
            val padding = Util.convertDpToPx(25, activity)
            val paddingViewPager = Util.convertDpToPx(10, activity)
            val display = Util.getDisplay(activity)!!
            val width = display.widthPixels - (2 * margin)
            // The same sizing uses a 328:242 shape. With width 990, height is 990 / 328 * 242 ≈
            // 730.4, stored as 730.
            val height = width.toDouble() / 328 * panjangLebar
            (binding.carouselView2.layoutParams as ViewGroup.MarginLayoutParams).height = height.toInt()
            (binding.layoutImageBanner2.layoutParams as ViewGroup.MarginLayoutParams).height = height.toInt()
            binding.carouselView2.setImageListener(Banner2ImageListener(listBanner, this@NewIxdanexBusinessFragment))
            try {
              val intervalBanner = IntervalBannerPreference(activity).intervalBanner
              if (intervalBanner.is_slide == 1) {
                // The same interval rules apply as in getBanner1.
                if (intervalBanner.interval!! > 0) {
                  binding.carouselView2.setSlideInterval(intervalBanner.interval!!)
                } else {
                  binding.carouselView2.setSlideInterval(0)
                }
              } else {
                binding.carouselView2.setSlideInterval(0)
              }
            } catch (e: java.lang.Exception) {
            }
            binding.carouselView2.addOnPageChangeListener(Banner2PageChangeListener(listBanner, this@NewIxdanexBusinessFragment))
            binding.carouselView2.setPageCount(listBanner.size)
            binding.indicatorCarousel2.setViewPager((binding.carouselView2.containerViewPager as ViewPager))
            binding.carouselView2.containerViewPager.pageMargin = paddingViewPager
          } catch (e: java.lang.Exception) {
          }
        }
      }

      override fun onFailure(call: Call<BannerSchema>, t: Throwable) {
      }
    })
  }
}
