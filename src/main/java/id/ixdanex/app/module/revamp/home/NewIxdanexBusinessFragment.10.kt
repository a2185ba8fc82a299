package id.ixdanex.app.module.revamp.home

import android.annotation.SuppressLint
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.synnapps.carouselview.ImageListener
import id.ixdanex.app.adapter.AdapterGroupChatResult
import id.ixdanex.app.adapter.AdapterUserSultan
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.model.schema.BannerSchema
import id.ixdanex.app.model.schema.ResponseSearchGroupChatSchema
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.IntervalBannerPreference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Home tab fragment that fills three sections from the network: an auto-scrolling user list, a
 * banner carousel and up to a few group recommendations.
 */
class NewIxdanexBusinessFragment : Fragment(), InitializerUi {

    lateinit var homeActivity: NewHomeRevampActivity

    private var token: String? = null

    private var isUserSultanScrollHasStoped = false

    private var callbackGetBanner: Call<BannerSchema>? = null
    private var callbackGetGroupChatRecommendation: Call<ResponseSearchGroupChatSchema>? = null

    private var width_display: Int? = null
    var listUserSultan = arrayListOf<UserProfile>()


    /* user sultan */

    fun customSpeedScrollUserSultan(recyclerView: RecyclerView, position: Int) {
        // Smooth-scrolls to a position at a speed that depends on list size. The whole body is
        // wrapped so a missing layout manager or context never throws to the caller.
        try {
            val smoothScroller: LinearSmoothScroller =
                object : LinearSmoothScroller(recyclerView.context) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                        if (listUserSultan.size > 10)
                            // This is milliseconds per pixel, so a larger list scrolls slower. For
                            // example, 20 users at 440 dpi gives 20 * 200 / 440, about 9.1 ms per
                            // pixel. Five users give 5 * 500 / 440, about 5.7 ms per pixel. An
                            // empty list gives 0.
                            return listUserSultan.size * 200f / displayMetrics!!.densityDpi
                        else
                            return listUserSultan.size * 500f / displayMetrics!!.densityDpi
                    }
                }

            smoothScroller.targetPosition = position
            recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
        } catch (e: Exception) {
        }
    }

    fun autoScrollUserSultan(length: Int) {
        // Auto-scroll only starts with three or more users.
        if (length > 2) {
            try {
                // Removing the runnable before posting keeps a single pending scroll, even when
                // this is called repeatedly.
                binding.revListUserSultan.removeCallbacks(scrollRunnableUserSultan)
                binding.revListUserSultan.postDelayed(scrollRunnableUserSultan, 500)
            } catch (e: Exception) {
            }

            try {
                isUserSultanScrollHasStoped = false
            } catch (e: Exception) {
            }
        }
    }

    fun stopScrollingUserSultan() {
        try {
            binding.revListUserSultan.removeCallbacks(scrollRunnableUserSultan)
            isUserSultanScrollHasStoped = true
        } catch (e: Exception) {
        }
    }

    fun loadDataUserSultan() {
        val arrUser: ArrayList<AdapterUserSultan> = ArrayList()

        if (listUserSultan.size != 0) {
            var index = 1
            for (it in listUserSultan) {
                val adapter = AdapterUserSultan(homeActivity)
                adapter.id = it.id
                adapter.name = it.name
                adapter.username = it.username
                adapter.location = it.address?.regency?.name

                // The flag goes to zero after the first pass, so only the first item is marked
                // first.
                if (index != 0) {
                    adapter.first = true
                    index = 0
                }

                // The URL and the signature both come from the first photo of type 1, so they
                // describe the same image.
                val profilePicture: String? =
                    it.photos.firstOrNull { it.user_photo_type_id == 1L }?.url
                val signature: String? =
                    it.photos.firstOrNull { it.user_photo_type_id == 1L }?.updated_at
                adapter.photo = "${Constants.IMG_URL}$profilePicture"
                adapter.signature = signature

                adapter.setWidth_adapter(width_display)
                adapter.setLoggedIn(homeActivity.isLoggedIn())
                arrUser.add(adapter)
            }
        }

        if (arrUser.size != 0) {
            circular_adapter_user_sultan.setItems(arrUser)
            binding.layoutUserSultan.visibility = View.VISIBLE
            // Waits 2 s before starting auto-scroll, which then adds its own 500 ms delay.
            Handler().postDelayed({ autoScrollUserSultan(listUserSultan.size) }, 2000L)
        }
    }

    /* end of user sultan */

    /* banner */

    fun getBanner() {
        try {
            binding.layoutBanner.visibility = View.GONE
            binding.shimmerViewContainer.visibility = View.VISIBLE
            binding.shimmerViewContainer.startShimmer()
        } catch (e: Exception) {
        }

        // An empty token sends no authorization header rather than a bare "bearer ".
        val token_global: String? = if (Util.isTextEmpty(token)) null else "bearer $token"
        val params = HashMap<String, Any?>()
        params.put("promotion_type_id", 1)
        callbackGetBanner = service.getBanner2(token_global, params)
        callbackGetBanner?.enqueue(object : Callback<BannerSchema> {
            @SuppressLint("RestrictedApi")
            override fun onResponse(
                call: Call<BannerSchema>,
                response: Response<BannerSchema>
            ) {
                try {
                    binding.shimmerViewContainer.stopShimmer()
                    binding.shimmerViewContainer.visibility = View.GONE
                } catch (e: Exception) {
                }

                if (response.isSuccessful) {
                    try {
                        val data = response.body()!!.data

                        if (data != null && data.size != 0) {
                            binding.layoutBanner.visibility = View.VISIBLE

                            val paddingTop = Util.convertDpToPx(15, homeActivity)
                            val paddingLeftRight = Util.convertDpToPx(25, homeActivity)
                            val paddingWhite = Util.convertDpToPx(10, homeActivity)

                            val displayMetrics: DisplayMetrics = Util.getDisplay(homeActivity)!!
                            val xWidth = displayMetrics.widthPixels
                            val newWidth = xWidth - paddingLeftRight * 2
                            // Keeps a 360:146 aspect ratio on the width left after 25 dp side
                            // padding. For example, a 1080 px screen at density 3 has 75 px of
                            // padding per side, so 930 / 360 * 146 gives a height of 377 px.
                            val heightImage = (newWidth.toDouble() / 360.0 * 146.0).toInt()

                            val paramsCarousel = binding.carouselView.layoutParams as ViewGroup.MarginLayoutParams
                            paramsCarousel.height = heightImage

                            val params = binding.layoutBanner.layoutParams as ViewGroup.MarginLayoutParams
                            // The banner container is 35 dp taller than the image.
                            params.height = heightImage + Util.convertDpToPx(35, homeActivity)

                            binding.carouselView.setImageListener(object : ImageListener {
                                override fun setImageForPosition(position: Int, imageView: ImageView) {
                                    Glide.with(homeActivity)
                                        .load(data[position].image)
                                        .into(imageView)
                                }
                            })

                            try {
                                val intervalBanner =
                                    IntervalBannerPreference(homeActivity).intervalBanner
                                // Slides only when is_slide is 1 and the interval is positive;
                                // otherwise the interval is 0. A null interval throws and is
                                // swallowed, which leaves the previous interval in place.
                                if (intervalBanner.is_slide == 1) {
                                    if (intervalBanner.interval!! > 0) binding.carouselView.setSlideInterval(
                                        intervalBanner.interval!!
                                    )
                                    else binding.carouselView.setSlideInterval(0)
                                } else {
                                    binding.carouselView.setSlideInterval(0)
                                }
                            } catch (ignored: Exception) {
                            }

                            // The page count is set before the indicator is attached, so the
                            // indicator sees data.size pages.
                            binding.carouselView.pageCount = data.size
                            binding.indicatorCarousel.setViewPager(binding.carouselView.containerViewPager)
                            // Turning off clipping while adding side padding lets the neighbouring
                            // pages show at the edges. They are separated by the 10 dp page
                            // margin.
                            binding.carouselView.containerViewPager.clipToPadding = false
                            binding.carouselView.containerViewPager.setPadding(
                                paddingLeftRight,
                                0,
                                paddingLeftRight,
                                0
                            )
                            binding.carouselView.containerViewPager.pageMargin = paddingWhite
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<BannerSchema>, t: Throwable) {
                // A cancelled call leaves the views untouched; only real failures stop the
                // shimmer.
                if (!call.isCanceled) {
                    try {
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.visibility = View.GONE
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /* end of banner */

    /* group recommendation */

    fun getGroupChatSuggestion() {
        try {
            binding.layoutGroupRecommendation.visibility = View.GONE
        } catch (e: Exception) {
        }

        var token_global: String? = null
        // Unlike getBanner, this checks login state rather than token emptiness.
        if (homeActivity.isLoggedIn()) {
            token_global = "bearer $token"
        }
        callbackGetGroupChatRecommendation = service.getGroupChatSuggestion(token_global, null, null, 0, 3)
        callbackGetGroupChatRecommendation?.enqueue(object :
            Callback<ResponseSearchGroupChatSchema> {
            override fun onResponse(
                call: Call<ResponseSearchGroupChatSchema>,
                response: Response<ResponseSearchGroupChatSchema>
            ) {
                // Loading is cleared before any status check, so it ends on every response.
                setLoading(false)

                if (response.isSuccessful) {
                    val body = response.body()!!

                    if (body.statusCode != null && body.statusCode == 200) {
                        body.data?.let {
                            if (it.result.size != 0) {
                                // Clearing first keeps repeated calls from duplicating groups.
                                adapter_group.clear()

                                for (data in it.result) {
                                    val adapter = AdapterGroupChatResult(homeActivity)
                                    adapter.id = data.id
                                    adapter.title = data.title
                                    adapter.setGroup_type(data.group_type?.name)
                                    adapter.setMember_count(data.member_count)
                                    adapter.url = data.image
                                    adapter.signature = data.updated_at

                                    adapter.setFromInbox(true)

                                    // A non-null self marks the group as joined and carries the
                                    // membership status.
                                    if (data.self != null) {
                                        adapter.isJoined = true
                                        adapter.status_id = data.self?.status_id
                                    }

                                    adapter_group.add(adapter)
                                }

                                try {
                                    if (adapter_group.adapterItemCount > 0) {
                                        binding.layoutGroupRecommendation.visibility =
                                            View.VISIBLE
                                    }
                                } catch (ignored: Exception) {
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseSearchGroupChatSchema>, t: Throwable) {
                setLoading(false)

                // Cancelled calls show no snackbar.
                if (!call.isCanceled) {
                    try {
                        homeActivity.showCustomSnackbar(
                            homeActivity,
                            binding.root, Util.parseFailure(homeActivity, t).toString(),
                            true,
                            10
                        )
                    } catch (ignored: Exception) {
                    }
                }
            }
        })
    }

    /* end of group recommendation */

    companion object {
        fun newInstance() : NewIxdanexBusinessFragment = NewIxdanexBusinessFragment()
    }
}
