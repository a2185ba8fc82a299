package id.ixdanex.app.module.home.timeline.detail_user

import android.content.Intent
import android.view.View
import androidx.core.widget.NestedScrollView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import id.ixdanex.app.adapter.AdapterForum
import id.ixdanex.app.adapter.AdapterTimelineContentCategory
import id.ixdanex.app.adapter.AdapterTimelinePartnerInside
import id.ixdanex.app.adapter.AdapterTimelinePhotoUser
import id.ixdanex.app.adapter.AdapterTimelineStatus
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.module.home.forum.DetailThreadActivity
import id.ixdanex.app.module.home.forum.my_thread.MyThreadActivity
import id.ixdanex.app.module.home.timeline.TimelineDetailActivity
import id.ixdanex.app.module.home.timeline.TimelineImageActivity
import id.ixdanex.app.module.profile.profile.UpdateProfilePhotoActivity
import id.ixdanex.app.module.profile.profile.new_role.UpdateProfileUserRoleActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.io.Serializable

/**
 * Profile screen with edit actions. Its timeline, thread and photo tabs share one NestedScrollView
 * and page independently.
 */
class DetailMyProfileActivity : BaseActivity(), AdapterCallbackInterface {

    lateinit var fastAdapterPartner: FastAdapter<*>
    lateinit var fastAdapterStatusTimeline: FastAdapter<*>

    lateinit var fastAdapterContentCategory: FastAdapter<*>

    lateinit var fastAdapterThread: FastAdapter<*>

    lateinit var fastAdapterPhoto: FastAdapter<*>
    /**
     * Request code for commodity edits. It must stay distinct from the other request codes for
     * results to be routed correctly.
     */
    var REFRESH_DATA_COMMODITY = 1001
    var userProfile: UserProfile? = null
    /**
     * Starts at 1 (timeline), matching the first branch of the scroll listener.
     */
    var loadContentType = 1
    /**
     * These flags start true, so no load-more fires until they are cleared.
     */
    private var isLoadingTimeline = true
    private var isLoadingThread = true
    private var isLoadingPhoto = true

    /**
     * Registers every click and scroll handler. The fastAdapter* properties are lateinit and are
     * cast to their item types here, so they must be assigned before this runs, or access throws.
     */
    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }
        binding.toolbar.buttonMore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                showDialogMoreOption()
            }
        })
        binding.photoCover.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val datas = ArrayList<String?>()
                // Without a cover URL, the literal "photo_cover" is sent instead, so the preview
                // list always has exactly one entry.
                if (!Util.isTextEmpty(this@DetailMyProfileActivity.photo_cover)) {
                    datas.add(this@DetailMyProfileActivity.photo_cover)
                } else {
                    datas.add("photo_cover")
                }
                val intent = Intent(
                    this@DetailMyProfileActivity,
                    PreviewMultipleImageActivity::class.java
                )
                // ArrayList implements Serializable, so this cast selects the putExtra(String,
                // Serializable) overload. The receiver reads it back with the same key.
                intent.putExtra("image_array", datas as Serializable)
                startActivity(intent)
            }
        })
        binding.photo.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val datas = ArrayList<String?>()
                // Same rule as the cover: the list always holds one entry, the URL or the literal
                // "photo_profile".
                if (!Util.isTextEmpty(this@DetailMyProfileActivity.photo_profile)) {
                    datas.add(this@DetailMyProfileActivity.photo_profile)
                } else {
                    datas.add("photo_profile")
                }
                val intent = Intent(
                    this@DetailMyProfileActivity,
                    PreviewMultipleImageActivity::class.java
                )
                intent.putExtra("image_array", datas as Serializable)
                startActivity(intent)
            }
        })
        // Cover, photo and name edits all open the same screen with the same request code. A
        // result from any of them is handled as one profile refresh.
        binding.buttonEditCover.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(
                    this@DetailMyProfileActivity,
                    UpdateProfilePhotoActivity::class.java
                )
                // userProfile may still be null here. The cast then puts a null "user" extra.
                intent.putExtra("user", this@DetailMyProfileActivity.userProfile as Serializable?)
                startActivityForResult(
                    intent,
                    this@DetailMyProfileActivity.REFRESH_DATA_PROFILE
                )
            }
        })
        binding.buttonEditPhoto.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(
                    this@DetailMyProfileActivity,
                    UpdateProfilePhotoActivity::class.java
                )
                intent.putExtra("user", this@DetailMyProfileActivity.userProfile as Serializable?)
                startActivityForResult(
                    intent,
                    this@DetailMyProfileActivity.REFRESH_DATA_PROFILE
                )
            }
        })
        binding.buttonEditName.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(
                    this@DetailMyProfileActivity,
                    UpdateProfilePhotoActivity::class.java
                )
                intent.putExtra("user", this@DetailMyProfileActivity.userProfile as Serializable?)
                startActivityForResult(
                    intent,
                    this@DetailMyProfileActivity.REFRESH_DATA_PROFILE
                )
            }
        })
        binding.layoutCounterPartner.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@DetailMyProfileActivity, FriendActivity::class.java)
                // String concatenation turns a null username or name into the text "null" rather
                // than omitting the extra.
                intent.putExtra("username", "" + this@DetailMyProfileActivity.username)
                intent.putExtra("name", "" + this@DetailMyProfileActivity.name)
                startActivity(intent)
            }
        })
        binding.layoutCounterThread.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@DetailMyProfileActivity, MyThreadActivity::class.java)
                startActivity(intent)
            }
        })
        // Set and edit commodity share REFRESH_DATA_COMMODITY, so their results are told apart
        // from profile edits by request code alone.
        binding.buttonSetNewCommodity.setOnClickListener {
            val intent = Intent(this, UpdateProfileUserRoleActivity::class.java)
            startActivityForResult(intent, REFRESH_DATA_COMMODITY)
        }
        binding.buttonEditNewCommodity.setOnClickListener {
            val intent = Intent(this, UpdateProfileUserRoleActivity::class.java)
            startActivityForResult(intent, REFRESH_DATA_COMMODITY)
        }
        binding.buttonSetNewRole.setOnClickListener { }
        binding.buttonEditStore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Without a loaded store, the tap does nothing.
                if (storeUser != null) {
                    val intent = Intent(
                        this@DetailMyProfileActivity,
                        AttachStoreTimelineActivity::class.java
                    )
                    startActivity(intent)
                }
            }
        })
        binding.buttonSeeDetailViewer.setOnClickListener {
            val intent = Intent(this, DetailProfileViewerActivity::class.java)
            startActivity(intent)
        }
        binding.buttonFriendRequest.setOnClickListener {
            val intent = Intent(this, NewFriendRequestActivity::class.java)
            startActivity(intent)
        }
        (fastAdapterContentCategory as FastAdapter<AdapterTimelineContentCategory>).onClickListener =
            { v: View?,
              _adapter: IAdapter<AdapterTimelineContentCategory>,
              item: AdapterTimelineContentCategory,
              position: Int ->
                item.status = true

                for (obj in adapter_content_category.adapterItems) {
                    // The clicked item was already marked selected above. Every other item is
                    // cleared, so only one category stays selected.
                    if (obj.id != item.id) {
                        obj.status = false
                    }
                }

                loadContentType = item.id!!.toInt()

                when (item.id!!.toInt()) {
                    // Only ids 1, 2 and 3 trigger a request. Any other id still changes the
                    // selection and loadContentType, but nothing loads. A null or non-numeric id
                    // throws before this point.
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

        // Paging follows the tab chosen in the category list. The next page loads only when the
        // current tab is not already loading, holds fewer than Constants.MAX_ITEM items, and the
        // content bottom is under 200 px below the viewport. For example, content 3000 tall, view
        // 1000, scrollY 1850 leaves 150, so it loads.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            when (loadContentType) {
                1 -> {
                    if (!isLoadingTimeline) {
                        // Once the adapter holds MAX_ITEM items, this tab never requests another
                        // page.
                        if (adapter_status_timeline.adapterItemCount < Constants.MAX_ITEM) {
                            // Remaining distance equals content height minus viewport height minus
                            // scroll offset. It reaches 0 at the very bottom.
                            if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                                requestDataTimelineLoadMore()
                            }
                        }
                    }
                }
                2 -> {
                    if (!isLoadingThread) {
                        if (adapter_thread.adapterItemCount < Constants.MAX_ITEM) {
                            if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                                requestDataThreadLoadMore()
                            }
                        }
                    }
                }

                3 -> {
                    if (!isLoadingPhoto) {
                        if (adapter_photo.adapterItemCount < Constants.MAX_ITEM) {
                            if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                                requestDataPhotoUserLoadMore()
                            }
                        }
                    }
                }
            }
        })

        /** OnCLick Adapter */
        (fastAdapterStatusTimeline as FastAdapter<AdapterTimelineStatus>).onClickListener =
            { v: View?,
              adapter: IAdapter<AdapterTimelineStatus>,
              item: AdapterTimelineStatus,
              position: Int ->

                val intent = Intent(this, TimelineDetailActivity::class.java)
                intent.putExtra("id_timeline", "" + item.id!!)
                intent.putExtra("name", "" + item.name)
                startActivityForResult(intent, DETAIL_TIMELINE)

                false
            }

        (fastAdapterThread as FastAdapter<AdapterForum>).onClickListener =
            { v: View?, adapter: IAdapter<AdapterForum>, item: AdapterForum, position: Int ->

                val intent = Intent(this, DetailThreadActivity::class.java)
                intent.putExtra("slug_thread", item.slug_thread)
                intent.putExtra("name", item.name)
                startActivityForResult(intent, DETAIL_THREAD)

                false
            }

        (fastAdapterPhoto as FastAdapter<AdapterTimelinePhotoUser>).onClickListener =
            { v: View?,
              adapter: IAdapter<AdapterTimelinePhotoUser>,
              data: AdapterTimelinePhotoUser,
              position: Int ->

                val list = ArrayList<String>()
                list.add("" + data.photo)

                val intent = Intent(this, TimelineImageActivity::class.java)
                intent.putExtra("image_array", list as Serializable)
                intent.putExtra("data", data.data as Serializable?)
                startActivityForResult(intent, REFRESH_DATA_PHOTO)

                true
            }

        (fastAdapterPartner as FastAdapter<AdapterTimelinePartnerInside>).onClickListener =
            { v: View?,
              adapter: IAdapter<AdapterTimelinePartnerInside>,
              data: AdapterTimelinePartnerInside,
              position: Int ->
                val intent = Intent(this, DetailUserActivity::class.java)
                intent.putExtra("id_user", data.id as Serializable?)
                intent.putExtra("username", data.username)
                intent.putExtra("name", data.name)
                startActivity(intent)
                true
            }
        // Opens the same friend list as the partner counter, with the same extras.
        binding.buttonSeeAllFriend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@DetailMyProfileActivity, FriendActivity::class.java)
                intent.putExtra("username", "" + this@DetailMyProfileActivity.username)
                intent.putExtra("name", "" + this@DetailMyProfileActivity.name)
                startActivity(intent)
            }
        })

        // Returns under the commodity request code, like the set and edit commodity buttons.
        binding.buttonSeeAllCommodity.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(
                    this@DetailMyProfileActivity,
                    EditSeeAllCommodityRoleActivity::class.java
                )
                startActivityForResult(intent, REFRESH_DATA_COMMODITY)
            }
        })

        binding.buttonSellerCategoryPopup.setOnClickListener {
            showSellCommodityDialog()
        }
        binding.buttonBuyerCategoryPopup.setOnClickListener {
            showBuyCommodityDialog()
        }
        binding.buttonEditCategoryPopup.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(
                    this@DetailMyProfileActivity,
                    EditPopupSellProductActivity::class.java
                )
                // A null userProfile sends null for both category extras.
                intent.putExtra(
                    "buyer_categories",
                    this@DetailMyProfileActivity.userProfile?.buyer_categories as Serializable?
                )
                intent.putExtra(
                    "seller_categories",
                    this@DetailMyProfileActivity.userProfile?.seller_categories as Serializable?
                )
                // Category edits come back under the profile request code, not the commodity one.
                startActivityForResult(
                    intent,
                    this@DetailMyProfileActivity.REFRESH_DATA_PROFILE
                )
            }
        })
        binding.layoutUpgrade.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(
                    this@DetailMyProfileActivity,
                    PacketSubscriptionRevampActivity::class.java
                )
                // Put as a Long, so the receiver must read it with getLongExtra. A getIntExtra
                // read falls back to its default.
                intent.putExtra("minimum_plan_tier_id", 6L)

                startActivity(intent)
                // set event tracking
                Util.sendDataToInsider(this@DetailMyProfileActivity, "upgrade_from_my_profile")
            }
        })
    }
}
