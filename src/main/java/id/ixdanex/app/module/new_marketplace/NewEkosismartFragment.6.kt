package id.ixdanex.app.module.new_marketplace

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterMarketplaceCategoryOther2
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.BannerSchema
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.GeneralIntegerSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.IntervalBannerPreference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Marketplace tab that loads the cart count, a page of categories and the banner carousel. The
 * activity field must be set before any load method runs, because it is lateinit.
 */
class NewEkosismartFragment : Fragment(), InitializerUi, AdapterCallbackInterface {
    internal lateinit var activity: NewMarketplaceActivity

    private var token: Token? = null

    private var callbackGetCartCount: Call<GeneralIntegerSchema>? = null
    private var callbackGetCategories: Call<CategorySchema>? = null
    private var callbackGetBanner: Call<BannerSchema>? = null

    private var offseCategory = 0

    private var isFirst = false
    private var canRefresh = false

    private lateinit var adapterCategory: ItemAdapter<AdapterMarketplaceCategoryOther2>

    fun getCountCart() {
        val onRetryListener = View.OnClickListener {
            activity.dialog!!.dismiss()
            getCountCart()
        }

        val onCancelListener = View.OnClickListener { activity.dialog!!.dismiss() }

        // The token must already be set. A null token fails here before any request is sent.
        callbackGetCartCount = getService().getCartCount2("bearer " + token!!.data)
        callbackGetCartCount!!.enqueue(object : Callback<GeneralIntegerSchema> {
            override fun onResponse(call: Call<GeneralIntegerSchema>, response: Response<GeneralIntegerSchema>) {
                try {
                    if (response.isSuccessful) {
                        val count = response.body()!!.data ?: 0
                        Log.d("OkHttpCount", if (response.body()!!.data != null) count.toString() else "null")
                        count.toString()
                    } else {
                        activity.showCustomSnackbar(activity, binding.root, Util.parseError(response)!!, true, 10)
                    }
                } catch (ignoring: Exception) {
                }
            }

            override fun onFailure(call: Call<GeneralIntegerSchema>, t: Throwable) {}
        })
    }

    fun getCategory() {
        // The refresh controls stay hidden while the request is in flight. They reappear only
        // after a 200 response, so an error leaves them hidden.
        canRefresh = false
        try {
            binding.iconRefreshCategory.visibility = View.GONE
            binding.labelRefreshCategory.visibility = View.GONE
        } catch (ignoring: Exception) {
        }

        val onRetryListener = View.OnClickListener {
            activity.dialog!!.dismiss()
            getCategory()
        }

        val onCancelListener = View.OnClickListener { activity.dialog!!.dismiss() }

        // Both branches ask for 4 categories. Production pages through the "top" list from
        // offseCategory, while other builds get a random set.
        callbackGetCategories =
            if (Constants.IS_PRODUCTION) getService().getCategory2("top", false, 2, offseCategory, 4)
            else getService().getRandomCategory(2, 4)
        callbackGetCategories!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(call: Call<CategorySchema>, response: Response<CategorySchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    when (schema.statusCode) {
                        200 -> {
                            val categorySchemas = schema.data!!
                            // Each response replaces the shown categories rather than appending to
                            // them.
                            adapterCategory.clear()
                            for (category in categorySchemas) {
                                val other = AdapterMarketplaceCategoryOther2(activity)
                                other.id = category.id!!
                                other.name = category.name!!
                                other.photo = category.image
                                // The product count is never below 0. Missing stats or a negative
                                // value both show as 0.
                                if (category.stats == null) {
                                    other.count = 0
                                } else {
                                    other.count = category.stats!!.product!!
                                    if (category.stats!!.product!! < 0)
                                        other.count = 0
                                }

                                adapterCategory.add(other)
                            }

                            // A page shorter than the 4 requested means no further categories, so
                            // setMaxCategory(true) is called.
                            if (categorySchemas.size < 4) setMaxCategory(true)

                            setCanRefresh(true)

                            try {
                                binding.iconRefreshCategory.visibility = View.VISIBLE
                                binding.labelRefreshCategory.visibility = View.VISIBLE
                            } catch (ignoring: Exception) {
                            }

                            // Only the first successful load shows the data layout and starts the
                            // recommendation requests. Later refreshes leave them alone.
                            if (isFirst()) {
                                layoutDataFound()
                                Log.d("OkRecommendation", "getCategory")
                                getRecommendationProducts()

                                if (Constants.IS_PRODUCTION) getRecommendationStore()
                                else getRecommendationStore()
                            }
                        }

                        else -> try {
                            activity.showCustomSnackbar(activity, binding.root, schema.message!!, true, 10)
                        } catch (ignoring: Exception) {
                        }
                    }
                } else
                    try {
                        activity.showCustomSnackbar(activity, binding.root, Util.parseError(response)!!, true, 10)
                    } catch (ignoring: Exception) {
                    }
            }

            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                // The failure dialog opens only when none is showing, so repeated failures do not
                // stack dialogs.
                if (activity.dialog == null)
                    activity.handleLoadFailure(t, onRetryListener, onCancelListener)
            }
        })
    }

    fun getBanner() {
        // A missing or empty token sends null instead of an empty "bearer " value.
        val newToken = if (!Util.isTextEmpty(token?.data)) "bearer " + token?.data else null
        val data = HashMap<String, Any>()
        data["promotion_type_id"] = 11

        callbackGetBanner = getService().getBanner2(newToken, data)
        callbackGetBanner!!.enqueue(object : Callback<BannerSchema> {
            override fun onResponse(call: Call<BannerSchema>, response: Response<BannerSchema>) {
                if (response.isSuccessful) {
                    try {
                        val data = response.body()!!.data
                        if (data != null && data.size != 0) {
                            val paddingPage = Util.convertDpToPx(16, activity).toDouble()
                            val paddingImage = Util.convertDpToPx(10, activity)

                            // Height bannerS
                            val height = (Util.getDisplay(activity)!!.widthPixels - paddingPage * 2) / 360.0 /* Image Width */ * 146.0 /* Image Heigh*/

                            // The banner keeps a 360:146 ratio across the screen width minus 16dp
                            // padding on each side. For example, a 1080px wide screen at density 3
                            // gives paddingPage 48, so (1080 - 96) / 360 * 146 ≈ 399px. The same
                            // height is applied to both the carousel and its container.
                            val params = binding.carouselView.layoutParams as ViewGroup.MarginLayoutParams
                            params.height = height.toInt()

                            val params2 = binding.layoutBanner.layoutParams as ViewGroup.MarginLayoutParams
                            params2.height = height.toInt()

                            binding.carouselView.setImageListener(BannerImageListener(data, this@NewEkosismartFragment))
                            try {
                                val intervalBanner = IntervalBannerPreference(activity).intervalBanner
                                // Auto-slide runs only when is_slide is exactly 1. A non-positive
                                // interval leaves the carousel's current interval unchanged.
                                if (intervalBanner.is_slide == null || intervalBanner.is_slide != 1)
                                    binding.carouselView.slideInterval = 0
                                else {
                                    if (intervalBanner.interval!! > 0)
                                        binding.carouselView.slideInterval = intervalBanner.interval!!
                                }
                            } catch (e: Exception) {
                            }

                            binding.carouselView.pageCount = data.size
                            // Turning off clipping while padding the sides lets the neighbouring
                            // banners peek in at both edges, with a 10dp gap between pages.
                            binding.carouselView.containerViewPager.clipToPadding = false
                            binding.carouselView.containerViewPager.setPadding(paddingPage.toInt(), 0, paddingPage.toInt(), 0)
                            binding.carouselView.containerViewPager.pageMargin = paddingImage
                            binding.layoutBanner.visibility = View.VISIBLE
                        } else
                            binding.layoutBanner.visibility = View.GONE
                    } catch (ignoring: Exception) {
                    }

                } else
                    binding.layoutBanner.visibility = View.GONE
            }

            override fun onFailure(call: Call<BannerSchema>, t: Throwable) {
                try {
                    binding.layoutBanner.visibility = View.GONE
                } catch (ignoring: Exception) {
                }

            }
        })
    }

    companion object {
        fun newInstance(): NewEkosismartFragment = NewEkosismartFragment()
    }
}
