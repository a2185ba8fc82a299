package id.ixdanex.app.module.home.timeline.detail_user

import android.content.Intent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterForum
import id.ixdanex.app.adapter.AdapterTimelineContentCategory
import id.ixdanex.app.adapter.AdapterTimelinePartnerInside
import id.ixdanex.app.adapter.AdapterTimelinePhotoUser
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.User
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.module.home.forum.DetailThreadActivity
import id.ixdanex.app.module.home.forum.ThreadByUserActivity
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

/**
 * Covers the deprecated resources.getColor and onBackPressed calls used below.
 */
@Suppress("DEPRECATION")
class DetailUserActivity: BaseActivity(), AdapterCallbackInterface {

    /**
     * These must be assigned before setListener runs, because the casts below read them and an
     * unset lateinit throws.
     */
    lateinit var fastAdapterContentCategory: FastAdapter<*>
    lateinit var fastAdapterPartner: FastAdapter<*>
    lateinit var fastAdapterPhoto: FastAdapter<*>
    lateinit var fastAdapterThread: FastAdapter<*>

    /**
     * Friendship state 0 to 3, read by both the add-partner and send-message handlers. Any other
     * value makes both buttons do nothing.
     */
    var friend_confirmed = 0
    var isPremium = false
    var isWaitingPayment = false
    var loginUser: User? = null

    private var userProfile: UserProfile? = null

    /**
     * Tab id 1 is timeline, 2 is thread, 3 is photo. The loading flags start true, so scrolling
     * triggers no load-more until they are set false.
     */
    var loadContentType = 1
    var isLoadingTimeline = true
    var isLoadingThread = true
    var isLoadingPhoto = true

    @Suppress("DEPRECATION")
    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.toolbar.buttonMore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                showDialogMoreOption(id_user)
            }
        })

        binding.photoCover.setOnClickListener( object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val list = ArrayList<String?>()
                if (!Util.isTextEmpty(photo_cover)) {
                    list.add(photo_cover)
                } else {
                    // The list always gets one entry, so the preview screen never receives an
                    // empty array; the literal name is used when no photo is set.
                    list.add("photo_cover")
                }
                val intent = Intent(this@DetailUserActivity, PreviewMultipleImageActivity::class.java)
                intent.putExtra("image_array", list)
                startActivity(intent)
            }
        })

        binding.photo.setOnClickListener( object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val list = ArrayList<String?>()
                if (!Util.isTextEmpty(photo_profile)) {
                    list.add(photo_profile)
                } else {
                    list.add("photo_profile")
                }
                val intent = Intent(this@DetailUserActivity, PreviewMultipleImageActivity::class.java)
                intent.putExtra("image_array", list)
                startActivity(intent)
            }

        })

        binding.layoutCounterPartner.setOnClickListener( object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@DetailUserActivity, FriendActivity::class.java)
                // String concatenation always yields a non-null extra; a null value becomes the
                // text "null".
                intent.putExtra("username", "" + username)
                intent.putExtra("name", "" + name)
                startActivity(intent)
            }

        })

        binding.layoutCounterThread.setOnClickListener( object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@DetailUserActivity, ThreadByUserActivity::class.java)
                intent.putExtra("username", "" + username)
                intent.putExtra("name", "" + name)
                startActivity(intent)
            }

        })

        (fastAdapterContentCategory as FastAdapter<AdapterTimelineContentCategory>).setOnClickListener { v: View?,
                                                                                                          adapter: IAdapter<AdapterTimelineContentCategory>,
                                                                                                          item: AdapterTimelineContentCategory,
                                                                                                          position: Int ->
            item.status = true
            // Keep exactly one tab selected: the clicked item is marked true and every other item
            // is cleared.
            adapter_content_category.adapterItems.forEach {
                if (it.id != item.id) {
                    it.status = false
                }
            }

            // loadContentType also picks which tab's load-more the scroll listener runs. Only ids
            // 1 to 3 start a request, and a null item id throws here.
            loadContentType = item.id!!.toInt()
            when (item.id!!.toInt()) {
                1 -> {
                    requestDataTimeline()
                }
                2 -> {
                    requestDataThread()
                }
                3 -> {
                    requestDataPhotoUser()
                }
            }

            true
        }

        (fastAdapterThread as FastAdapter<AdapterForum>).setOnClickListener { v: View?, adapter: IAdapter<AdapterForum>, item: AdapterForum, item_pos: Int ->
            val intent = Intent(this, DetailThreadActivity::class.java)
            intent.putExtra("slug_thread", item.slug_thread)
            intent.putExtra("name", item.name)
            startActivity(intent)
            // Returns false, so this click is not marked as consumed, unlike the other item
            // listeners here.
            false
        }

        (fastAdapterPhoto as FastAdapter<AdapterTimelinePhotoUser>).setOnClickListener { v: View?, adapter: IAdapter<AdapterTimelinePhotoUser>, item: AdapterTimelinePhotoUser, item_pos: Int ->
            val list = ArrayList<String>()
            // Concatenation keeps the list entry non-null even when the photo is null.
            list.add("" + item.photo)
            val intent = Intent(this, PreviewMultipleImageActivity::class.java)
            intent.putExtra("image_array", list)
            startActivity(intent)
            true
        }


        binding.layoutButtonAddPartner.setOnClickListener( object : OnSingleClickListener() {

            override fun onSingleClick(v: View?) {
                // Add-partner button by friend_confirmed: 0 sends a friend request, gated by plan
                // and quota; 1 opens the cancel-request dialog; 2 confirms using id_friend; 3
                // opens a message instead.
                when (friend_confirmed) {
                    0 -> {
                        if (isPremium) {
                            // Plan tier 6 skips the quota check entirely. Other premium tiers need
                            // quota_friend above zero, otherwise they fall through to
                            // getQuotaTrial like non-premium users.
                            if (plan_tier_id == 6.toLong()) {
                                addFriend(id_user)
                            } else {
                                if (quota_friend > 0) {
                                    addFriend(id_user)
                                } else {
                                    getQuotaTrial(isWaitingPayment)
                                }
                            }
                        } else {
                            getQuotaTrial(isWaitingPayment)
                        }
                    }
                    1 -> {
                        showDialogCancelFriendRequest()
                    }
                    2 -> {
                        confirmFriend(id_friend)
                    }
                    3 -> {
                        createMessageSocial(id_user)
                    }
                }
            }
        })

        binding.buttonSendMessage.setOnClickListener( object : OnSingleClickListener() {

            override fun onSingleClick(v: View?) {
                // This button shares the same states. In state 2 it rejects the request, pairing
                // with confirm on the add-partner button. In every other state it opens a message.
                when (friend_confirmed) {
                    0 -> {
                        createMessageSocial(id_user)
                    }
                    1 -> {
                        createMessageSocial(id_user)
                    }
                    2 -> {
                        showDialogRejectFriend()
                    }
                    3 -> {
                        createMessageSocial(id_user)
                    }
                }
            }
        })

        binding.buttonCall.setOnClickListener( object : OnSingleClickListener() {

            override fun onSingleClick(v: View?) {
                showCustomSnackbar(this@DetailUserActivity, binding.root, "Segera hadir", false, 10)
            }
        })

        (fastAdapterPartner as FastAdapter<AdapterTimelinePartnerInside>).setOnClickListener { v: View?, adapter: IAdapter<AdapterTimelinePartnerInside>, item: AdapterTimelinePartnerInside, item_pos: Int ->
            if (item.id != null) {
                // Tapping the logged-in user opens their own profile screen instead of another
                // instance of this one.
                if (item.id == loginUser?.id) {
                    val intent = Intent(this, DetailMyProfileActivity::class.java)
                    intent.putExtra("id_user", item.id)
                    intent.putExtra("username", item.username)
                    intent.putExtra("name", item.name)
                    startActivity(intent)
                } else {
                    if (username != null) {
                        val intent = Intent(this, DetailUserActivity::class.java)
                        intent.putExtra("id_user", item.id)
                        intent.putExtra("username", item.username)
                        intent.putExtra("name", item.name)
                        startActivity(intent)
                    }
                }
            }

            true
        }

        binding.buttonSeeAllFriend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@DetailUserActivity, FriendActivity::class.java)
                intent.putExtra("username", "" + username)
                intent.putExtra("name", "" + name)
                startActivity(intent)
            }
        })

        // Load the next page of the active tab once the scroll is near the bottom
        binding.nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener {
                    v, _, scrollY, _, _ ->
                when (loadContentType) {
                    1 -> {
                        if (!isLoadingTimeline) {
                            if (adapter_status_timeline.adapterItemCount < Constants.MAX_ITEM) {
                                // Load more when the content's bottom edge is under 200 px below
                                // the viewport. Example: child height 3000, view height 1000,
                                // scrollY 1850 gives 150, which triggers a request. The loading
                                // flag and the Constants.MAX_ITEM cap stop repeat or unbounded
                                // requests while scrolling.
                                if ((v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY) < 200){
                                    requestDataTimelineLoadMore()
                                }
                            }
                        }
                    }
                    2 -> {
                        if (!isLoadingThread) {
                            if (adapter_thread.adapterItemCount < Constants.MAX_ITEM) {
                                if ((v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY) < 200){
                                    requestDataThreadLoadMore()
                                }
                            }
                        }
                    }
                    3 -> {
                        if (!isLoadingPhoto) {
                            if (adapter_photo.adapterItemCount < Constants.MAX_ITEM) {
                                if ((v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY) < 200){
                                    requestDataPhotoUserLoadMore()
                                }
                            }
                        }
                    }
                }
            }
        )

        binding.layoutStore.setOnClickListener( object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Without a store slug the tap does nothing.
                if (!Util.isTextEmpty(store_slug)) {
                    val intent = Intent(this@DetailUserActivity, DetailStoreNewActivity::class.java)
                    intent.putExtra("slug", store_slug)
                    startActivity(intent)
                }
            }

        })

        binding.buttonSeeAllCommodity.setOnClickListener( object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@DetailUserActivity, SeeAllCommodityRoleActivity::class.java)
                intent.putExtra("username", username)
                startActivity(intent)
            }
        })

        binding.buttonJoinPayment.setOnClickListener( object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                checkUserLandingFeature(2)
            }
        })

        binding.buttonRemoveFriend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                showDialogRemoveFriend()
            }
        })

        binding.buttonSellerCategoryPopup.setOnClickListener {
            // Styling failures are swallowed so loadCategoryPopup still runs. Seller passes 1 and
            // buyer passes 2.
            try {
                binding.buttonSellerCategoryPopup.setTextColor(resources.getColor(R.color.colorPrimary))
                binding.buttonSellerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)
                binding.buttonBuyerCategoryPopup.setTextColor(resources.getColor(R.color.grey_darker))
                binding.buttonBuyerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_grey11)
            } catch (e: Exception) {}
            loadCategoryPopup(userProfile, 1)
        }

        binding.buttonBuyerCategoryPopup.setOnClickListener {
            try {
                binding.buttonSellerCategoryPopup.setTextColor(resources.getColor(R.color.grey_darker))
                binding.buttonSellerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_grey11)
                binding.buttonBuyerCategoryPopup.setTextColor(resources.getColor(R.color.colorPrimary))
                binding.buttonBuyerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)
            } catch (e: Exception) {}
            loadCategoryPopup(userProfile, 2)
        }
    }

    /**
     * True only for plan tiers 3, 4, 5 and 6. Null or any other tier gives false.
     */
    fun checkFeatureAbility(plan_tier_id: Long?): Boolean {
        return if (plan_tier_id != null && plan_tier_id == 4.toLong()) {
            true
        } else plan_tier_id != null && plan_tier_id == 3.toLong() || plan_tier_id != null && plan_tier_id == 5.toLong() || plan_tier_id != null && plan_tier_id == 6.toLong()
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getProfileUser(username)
                // The refresh indicator is cleared as soon as this posted block runs. It does not
                // wait for any callback from getProfileUser.
                object : Thread() {
                    override fun run() {
                        runOnUiThread {
                            binding.swipeRefresh.isRefreshing = false
                        }
                    }
                }.start()
            }
        })
    }

}
