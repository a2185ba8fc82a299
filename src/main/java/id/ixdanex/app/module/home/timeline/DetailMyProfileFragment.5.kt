package id.ixdanex.app.module.home.timeline

import android.content.Intent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTimelineCategoryPopup
import id.ixdanex.app.adapter.AdapterTimelineContentCategory
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.module.home.timeline.detail_user.DetailProfileViewerActivity
import id.ixdanex.app.module.home.timeline.detail_user.NewFriendRequestActivity
import id.ixdanex.app.module.profile.profile.new_role.UpdateProfileUserRoleActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi

class DetailMyProfileFragment : Fragment(), InitializerUi,
    AdapterCallbackInterface {
    private lateinit var activity: TimelineActivity

    /**
     * Both role buttons use this same request code, so their results cannot be told apart.
     */
    private var REFRESH_DATA_COMMODITY = 1001

    private var userProfile: UserProfile? = null

    /**
     * TYPE OF CONTENT
     * 1: post
     * 2: thread
     * 3: photo by user
     */
    private var loadContentType = 1

    /**
     * All three flags start true, so scrolling triggers no load-more until something sets the
     * matching flag false.
     */
    private var isLoadingTimeline = true
    private var isLoadingThread = true
    private var isLoadingPhoto = true

    private val onUpdateRoleClick = View.OnClickListener {
        startActivityForResult(
            Intent(activity, UpdateProfileUserRoleActivity::class.java),
            REFRESH_DATA_COMMODITY
        )
    }

    private val onUpdateRoleClickSecond = View.OnClickListener {
        startActivityForResult(
            Intent(activity, UpdateProfileUserRoleActivity::class.java),
            REFRESH_DATA_COMMODITY
        )
    }

    private val onProfileViewerClick = View.OnClickListener {
        startActivity(Intent(activity, DetailProfileViewerActivity::class.java))
    }

    private val onFriendRequestClick = View.OnClickListener {
        startActivity(Intent(activity, NewFriendRequestActivity::class.java))
    }

    // load the next page of the active content type when scrolled near the bottom
    private val onContentScroll =
        NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            when (loadContentType) {
                1 -> {
                    // Load more only when no page of this type is in flight and the adapter is
                    // below Constants.MAX_ITEM. The other two branches follow the same rule for
                    // their own adapter and flag.
                    if (!isLoadingTimeline && adapter_status_timeline.adapterItemCount < Constants.MAX_ITEM) {
                        // Distance left to scroll is content height minus viewport height minus
                        // scrollY. For example, 3000 - 1000 - 1850 = 150, which is under 200, so
                        // the next page is requested.
                        if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                            requestDataTimelineLoadMore()
                        }
                    }
                }
                2 -> {
                    if (!isLoadingThread && adapter_thread.adapterItemCount < Constants.MAX_ITEM) {
                        if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                            requestDataThreadLoadMore()
                        }
                    }
                }
                3 -> {
                    if (!isLoadingPhoto && adapter_photo.adapterItemCount < Constants.MAX_ITEM) {
                        if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                            requestDataPhotoUserLoadMore()
                        }
                    }
                }
            }
        }

    /**
     * SELLER CATEGORY POPUP
     */
    private val onSellerCategoryPopupClick = View.OnClickListener {
        // A failure while restyling is ignored, and the seller popup still loads.
        try {
            binding.buttonSellerCategoryPopup.setTextColor(resources.getColor(R.color.colorPrimary))
            binding.buttonSellerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)
            binding.buttonBuyerCategoryPopup.setTextColor(resources.getColor(R.color.grey_darker))
            binding.buttonBuyerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_grey11)
        } catch (_: Exception) {
        }

        loadCategoryPopup(userProfile, 1)
    }

    /**
     * BUYER CATEGORY POPUP
     */
    private val onBuyerCategoryPopupClick = View.OnClickListener {
        // A failure while restyling is ignored, and the buyer popup still loads.
        try {
            binding.buttonSellerCategoryPopup.setTextColor(resources.getColor(R.color.grey_darker))
            binding.buttonSellerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_grey11)
            binding.buttonBuyerCategoryPopup.setTextColor(resources.getColor(R.color.colorPrimary))
            binding.buttonBuyerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)
        } catch (_: Exception) {
        }

        loadCategoryPopup(userProfile, 2)
    }

    /**
     * INIT COMPONENT PROPERTY
     */
    fun setupSwipeRefresh() {
        // initialize the SwipeRefreshLayout component
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                /**
                 * SERVER PROCESS : REQUEST DATA SERVER
                 */
                getProfileUser(username)

                // end the refresh animation from a background thread
                object : Thread() {
                    override fun run() {
                        activity.runOnUiThread {
                            binding.swipeRefresh.isRefreshing = false
                        }
                    }
                }.start()
            }
        })
    }

    /**
     * LOAD DATA CATEGORY TIMELINE
     */
    fun loadContentCategory() {
        try {
            // Category ids 1 to 3 match the loadContentType values used by onContentScroll. Id 1
            // is preselected, so the type is reset to 1 here.
            loadContentType = 1

            // Clearing first keeps repeated calls from duplicating the three tabs.
            adapter_content_category.clear()
            adapter_content_category.add(
                AdapterTimelineContentCategory(activity).apply {
                    this.id = 1
                    this.title = getString(R.string.text_posts)
                    this.select = true
                }
            )
            adapter_content_category.add(
                AdapterTimelineContentCategory(activity).apply {
                    this.id = 2
                    this.title = getString(R.string.text_thread)
                    this.select = false
                }
            )
            adapter_content_category.add(
                AdapterTimelineContentCategory(activity).apply {
                    this.id = 3
                    this.title = getString(R.string.text_photo)
                    this.select = false
                }
            )
        } catch (_: Exception) {
        }
    }

    fun loadCategoryPopupLayout(data: UserProfile?) {
        try {
            // Both buttons and the layout start hidden, so only non-empty category lists make them
            // reappear.
            binding.layoutCategoryPopup.visibility = View.GONE

            binding.buttonBuyerCategoryPopup.visibility = View.GONE
            binding.buttonSellerCategoryPopup.visibility = View.GONE

            var active_popup = false

            if (data != null) {
                // buyer
                if (data.buyer_categories != null && data.buyer_categories!!.size != 0) {
                    binding.buttonBuyerCategoryPopup.visibility = View.VISIBLE

                    adapter_category_popup.clear()
                    for (b in data.buyer_categories!!) {
                        val cat = AdapterTimelineCategoryPopup(activity)
                        cat.id = b.category_id
                        cat.title = b.detail?.name
                        // photo and signature both take image_alt.
                        cat.photo = b.detail?.image_alt
                        cat.signature = b.detail?.image_alt

                        cat.arr_sub_category = b.child

                        adapter_category_popup.add(cat)
                    }

                    try {
                        binding.buttonBuyerCategoryPopup.setTextColor(resources.getColor(R.color.colorPrimary))
                        binding.buttonBuyerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)
                    } catch (_: Exception) {
                    }

                    active_popup = true
                }

                // seller
                if (data.seller_categories != null && data.seller_categories!!.size != 0) {
                    binding.buttonSellerCategoryPopup.visibility = View.VISIBLE

                    adapter_category_popup.clear()
                    for (b in data.seller_categories!!) {
                        val cat = AdapterTimelineCategoryPopup(activity)
                        cat.id = b.category_id
                        cat.title = b.detail?.name
                        cat.photo = b.detail?.image_alt
                        cat.signature = b.detail?.image_alt

                        cat.arr_sub_category = b.child

                        adapter_category_popup.add(cat)
                    }

                    try {
                        binding.buttonSellerCategoryPopup.setTextColor(resources.getColor(R.color.colorPrimary))
                        binding.buttonSellerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)

                        binding.buttonBuyerCategoryPopup.setTextColor(resources.getColor(R.color.grey_darker))
                        binding.buttonBuyerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_grey11)
                    } catch (_: Exception) {
                    }

                    active_popup = true
                }
            }

            // The layout is shown only if at least one category list filled the adapter.
            if (active_popup) {
                binding.layoutCategoryPopup.visibility = View.VISIBLE
            }
        } catch (_: Exception) {
        }
    }

    /**
     * @param selected:
     * 1 : Seller
     * otherwise : Buyer
     */
    fun loadCategoryPopup(data: UserProfile?, selected: Int = 1) {
        try {
            binding.layoutCategoryPopup.visibility = View.GONE

            var active_popup = false

            if (data != null) {
                // seller
                if (selected == 1) {
                    // If the chosen list is null or empty, the adapter keeps its previous items
                    // but the layout stays hidden.
                    if (data.seller_categories != null && data.seller_categories!!.size != 0) {
                        adapter_category_popup.clear()
                        for (b in data.seller_categories!!) {
                            val cat = AdapterTimelineCategoryPopup(activity)
                            cat.id = b.category_id
                            cat.title = b.detail?.name
                            cat.photo = b.detail?.image_alt
                            cat.signature = b.detail?.image_alt

                            cat.arr_sub_category = b.child

                            adapter_category_popup.add(cat)
                        }

                        active_popup = true
                    }
                } else {
                    // buyer
                    if (data.buyer_categories != null && data.buyer_categories!!.size != 0) {
                        adapter_category_popup.clear()
                        for (b in data.buyer_categories!!) {
                            val cat = AdapterTimelineCategoryPopup(activity)
                            cat.id = b.category_id
                            cat.title = b.detail?.name
                            cat.photo = b.detail?.image_alt
                            cat.signature = b.detail?.image_alt

                            cat.arr_sub_category = b.child

                            adapter_category_popup.add(cat)
                        }

                        active_popup = true
                    }
                }
            }

            if (active_popup) {
                binding.layoutCategoryPopup.visibility = View.VISIBLE
            }
        } catch (_: Exception) {
        }
    }
}
