package id.ixdanex.app.module.revamp.home

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.synnapps.carouselview.ImageListener
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Banner.IntervalBanner
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.model.schema.BannerSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.directory.DirectorySchema
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.revamp.NewHomeRevampFragment
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.IntervalBannerPreference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewIxdanexBusinessFragment : Fragment(), InitializerUi {
    private var fragment: NewHomeRevampFragment? = null
    private var callbackGetStatusGoogleAds: Call<GeneralSchema>? = null
    private var callbackGetBanner3: Call<BannerSchema>? = null
    private var callbackGetUserSultan: Call<DirectorySchema>? = null
    private var isShowAdMob = false
    var listUserSultan: ArrayList<UserProfile> = ArrayList()
    private var token: String? = null
    lateinit var activity: NewHomeRevampActivity

    fun getBanner3() {
        try {
            // The banner is hidden before each request. Only a non-empty list makes it visible
            // again, so a failed or empty response leaves it hidden.
            binding.layoutBanner3.visibility = View.GONE
        } catch (_: Exception){}

        var tempToken: String? = null
        // An empty or null token sends no auth header at all. getUserSultan always sends "bearer "
        // plus the token, even when it is null.
        if (!Util.isTextEmpty(token)) {
            tempToken = "bearer $token"
        }
        val data = HashMap<String, Any>()
        data["promotion_type_id"] = 14
        callbackGetBanner3 = service.getBanner2(tempToken, data)
        callbackGetBanner3?.enqueue(object : Callback<BannerSchema> {
            override fun onResponse(
                call: Call<BannerSchema>,
                response: Response<BannerSchema>
            ) {
                if (response.isSuccessful) {
                    try {
                        var data = response.body()!!.data
                        if (data != null) {
                            // An empty list returns early, so the banner stays hidden.
                            if (data.isEmpty()) return
                                try {
                                    Util.sendDataToInsider(activity, "view_banner_ads_3")
                                } catch (_: Exception){}

                                binding.layoutBanner3.visibility = View.VISIBLE

                                val getMargin =
                                    Util.convertDpToPx(15, activity)
                                val margin = Util.convertDpToPx(25, activity)

                                val getMarginPage =
                                    Util.convertDpToPx(10, activity)
                                val display: DisplayMetrics = Util.getDisplay(activity)!!
                                // For example, a 1080 px wide screen at 3x density has a 45 px
                                // margin, so the height is (1080 − 90) / 328 × 78 ≈ 235 px.
                                val widthDevice = display.widthPixels.toDouble()

                                // banner keeps a 328:78 aspect ratio across the screen width minus side margins
                                val cvHeight =
                                    ((widthDevice - (2 * getMargin)) / 328) * 78

                                (binding.carouselView3.getLayoutParams() as ViewGroup.MarginLayoutParams).height =
                                    cvHeight.toInt()
                                (binding.layoutImageBanner3.getLayoutParams() as ViewGroup.MarginLayoutParams).height = cvHeight.toInt()
                                binding.carouselView3.setImageListener(object : ImageListener {
                                    override fun setImageForPosition(position: Int, imageView: ImageView) {
                                        // The position indexes the captured response list.
                                        // pageCount is set to that list's size, so positions stay
                                        // in range.
                                        Glide.with(activity).load(data!![position].image).into(imageView)
                                    }
                                })

                                try {
                                    val preference = IntervalBannerPreference(activity)
                                    val intData: IntervalBanner = preference.intervalBanner
                                    // Sliding needs is_slide == 1 and a positive interval; any
                                    // other value sets 0. If reading the preference throws, the
                                    // carousel keeps its current interval.
                                    if (intData.is_slide == 1) {
                                        if (intData.interval!! > 0) {
                                            binding.carouselView3.setSlideInterval(intData.interval!!)
                                        } else {
                                            binding.carouselView3.setSlideInterval(0)
                                        }
                                    } else {
                                        binding.carouselView3.setSlideInterval(0)
                                    }
                                } catch (e: Exception){}

                                binding.carouselView3.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                                    override fun onPageScrolled(
                                        position: Int,
                                        positionOffset: Float,
                                        positionOffsetPixels: Int
                                    ) {}

                                    override fun onPageSelected(position: Int) {}

                                    override fun onPageScrollStateChanged(state: Int) {}
                                })
                                // pageCount is set after the image listener, because the listener
                                // must exist before the carousel loads pages.
                                binding.carouselView3.pageCount = data.size
                                // The indicator is attached after pageCount so it counts the new
                                // pages.
                                binding.indicatorCarousel3.setViewPager(binding.carouselView3.containerViewPager)
                                binding.carouselView3.containerViewPager.pageMargin = getMarginPage.toInt()

                        }
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<BannerSchema>, t: Throwable) {}
        })
    }

    fun getUserSultan(){
        try {
            binding.layoutUserSultan.visibility = View.GONE
        } catch (_: Exception){}
        try {
            // The list is emptied before the request and replaced only by a non-empty result.
            listUserSultan.clear()
            callbackGetUserSultan = service.getUserSultan("bearer $token", true, 6, 0, 20)
            callbackGetUserSultan?.enqueue(object : Callback<DirectorySchema> {
                override fun onResponse(
                    call: Call<DirectorySchema>,
                    response: Response<DirectorySchema>
                ) {
                    if (response.isSuccessful) {
                        var schema: DirectorySchema = response.body()!!

                        if (schema.statusCode == 200 && schema.data != null) {
                            if (schema.data!!.result.size != 0) {
                                listUserSultan = schema.data!!.result
                                Log.e("CheckSize", " => " + listUserSultan.size)
                                loadDataUserSultan()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<DirectorySchema>, t: Throwable) {
                    // A cancelled call leaves the layout as it is.
                    if (!call.isCanceled) {
                        try {
                            binding.layoutUserSultan.visibility = View.GONE
                        } catch (e: Exception) {
                        }
                    }
                }
            })
        } catch (_: Exception){}
    }

    fun getStatusGoogleAds(newToken: String? = null) {
        // isShowAdMob holds this default until the status response arrives.
        var showAds = Constants.DEFAULT_STATE_ADS
        isShowAdMob = showAds
        try {
            // A null argument keeps the previous token, so later requests reuse the last token
            // given.
            if(newToken != null) token = newToken
            callbackGetStatusGoogleAds = service.getStatusGoogleAds("bearer $token")
            callbackGetStatusGoogleAds?.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                    // Ads show only when the body status equals "success" in any letter case; a
                    // non-2xx response keeps the default state.
                    isShowAdMob = if(response.isSuccessful){
                        response.body()!!.status.equals("success", true)
                    }else{
                        showAds
                    }
                    // The other loads wait for the ads status call and run whether it succeeds or
                    // fails, so isShowAdMob is settled before they start.
                    getUserSultan()
                    getBanner2()
                    getIntervalBanner()
                    getBanner3()
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    getUserSultan()
                    getBanner2()
                    getIntervalBanner()
                    getBanner3()
                }
            })
        } catch (_: Exception){}
    }

    companion object {
        @JvmStatic
        fun newInstance(
        ) =
            NewIxdanexBusinessFragment()
    }
}
