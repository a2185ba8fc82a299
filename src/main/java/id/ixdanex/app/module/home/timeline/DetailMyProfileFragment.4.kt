package id.ixdanex.app.module.home.timeline

import android.content.Intent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.mikepenz.fastadapter.FastAdapter
import id.ixdanex.app.adapter.AdapterForum
import id.ixdanex.app.adapter.AdapterTimelineContentCategory
import id.ixdanex.app.adapter.AdapterTimelinePartnerInside
import id.ixdanex.app.adapter.AdapterTimelinePhotoUser
import id.ixdanex.app.adapter.AdapterTimelineStatus
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.module.home.forum.DetailThreadActivity
import id.ixdanex.app.module.home.forum.my_thread.MyThreadActivity
import id.ixdanex.app.module.home.timeline.detail_user.AttachStoreTimelineActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.home.timeline.detail_user.EditPopupSellProductActivity
import id.ixdanex.app.module.home.timeline.detail_user.EditSeeAllCommodityRoleActivity
import id.ixdanex.app.module.home.timeline.detail_user.FriendActivity
import id.ixdanex.app.module.profile.profile.UpdateProfilePhotoActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.io.Serializable

class DetailMyProfileFragment : Fragment(), InitializerUi, AdapterCallbackInterface {

    /**
     * This must be assigned before setListener runs, because every intent below uses it as the
     * context. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: TimelineActivity

    var userProfile: UserProfile? = null

    /**
     * These adapters must be initialized before setListener, which casts and attaches click
     * handlers to each of them.
     */
    lateinit var fastAdapterContentCategory: FastAdapter<*>

    lateinit var fastAdapterStatusTimeline: FastAdapter<*>
    lateinit var fastAdapterPartner: FastAdapter<*>
    lateinit var fastAdapterThread: FastAdapter<*>
    lateinit var fastAdapterPhoto: FastAdapter<*>


    companion object {
        // The fragment is created without arguments, so it carries no Bundle state.
        fun newInstance(): DetailMyProfileFragment {
            val fragment = DetailMyProfileFragment()
            return fragment
        }
    }


    override fun setListener() {
        setupSwipeRefresh()

        binding.photoCover.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val image_array: ArrayList<String?> = ArrayList()
                if (!Util.isTextEmpty(photo_cover))
                    image_array.add(photo_cover)
                else
                    image_array.add("photo_cover")
                val intent = Intent(activity, PreviewMultipleImageActivity::class.java)
                // The cast selects the putExtra(String, Serializable) overload, so the list
                // arrives as a Serializable extra rather than a string array.
                intent.putExtra("image_array", image_array as Serializable)
                startActivity(intent)
            }
        })
        binding.photo.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val image_array: ArrayList<String?> = ArrayList()
                if (!Util.isTextEmpty(photo_profile))
                    image_array.add(photo_profile)
                else
                    image_array.add("photo_profile")
                val intent = Intent(activity, PreviewMultipleImageActivity::class.java)
                intent.putExtra("image_array", image_array as Serializable)
                startActivity(intent)
            }
        })
        binding.buttonEditCover.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(activity, UpdateProfilePhotoActivity::class.java)
                // userProfile may be null; the nullable cast lets the extra be sent as null
                // instead of failing.
                intent.putExtra("user", userProfile as Serializable?)
                startActivityForResult(intent, REFRESH_DATA_PROFILE)
            }
        })
        binding.buttonEditPhoto.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(activity, UpdateProfilePhotoActivity::class.java)
                intent.putExtra("user", userProfile as Serializable?)
                startActivityForResult(intent, REFRESH_DATA_PROFILE)
            }
        })
        // All three edit buttons open the same screen with the same extras and request code.
        binding.buttonEditName.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(activity, UpdateProfilePhotoActivity::class.java)
                intent.putExtra("user", userProfile as Serializable?)
                startActivityForResult(intent, REFRESH_DATA_PROFILE)
            }
        })
        binding.layoutCounterPartner.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(activity, FriendActivity::class.java)
                // Concatenating with "" always yields a non-null String. A null username is sent
                // as the text "null".
                intent.putExtra("username", username + "")
                intent.putExtra("name", name + "")
                startActivity(intent)
            }
        })
        binding.layoutCounterThread.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(activity, MyThreadActivity::class.java)
                startActivity(intent)
            }
        })
        binding.buttonSetNewCommodity.setOnClickListener {

        }
        binding.buttonEditNewCommodity.setOnClickListener {

        }
        binding.buttonEditStore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The store screen opens only once storeUser is set; until then the tap does
                // nothing.
                if (storeUser != null) {
                    val intent = Intent(activity, AttachStoreTimelineActivity::class.java)
                    startActivity(intent)
                }
            }
        })
        binding.buttonSeeDetailViewer.setOnClickListener {

        }
        binding.buttonFriendRequest.setOnClickListener {

        }

        (fastAdapterContentCategory as FastAdapter<AdapterTimelineContentCategory>).setOnClickListener { v, adapter, item, position ->
            item.setStatus(true)
            // Clearing every other item keeps exactly one category selected. The clicked item is
            // skipped by comparing ids, so it stays selected.
            for (i in adapter_content_category.getAdapterItems()) {
                if (i.getId() != item.getId())
                    i.setStatus(false)
            }

            // The clicked item's id must be non-null here. The load type is set for every id, but
            // only ids 1, 2 and 3 trigger a request.
            setLoadContentType(item.getId()!!.toInt())
            when (item.getId()!!.toInt()) {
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

            // Returning true marks the click as consumed. The timeline and thread handlers below
            // return false so the click can continue to other listeners.
            true
        }

        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
        }

        (fastAdapterStatusTimeline as FastAdapter<AdapterTimelineStatus>).setOnClickListener { v, adapter, item, position ->
            val intent = Intent(activity, TimelineDetailActivity::class.java)
            // The extra is always a String, e.g. id 42 is sent as "42". The receiver must read it
            // with getStringExtra.
            intent.putExtra("id_timeline", "" + item.getId()!!.toLong())
            intent.putExtra("name", "" + item.getName())
            startActivityForResult(intent, DETAIL_TIMELINE)
            false
        }
        (fastAdapterThread as FastAdapter<AdapterForum>).setOnClickListener { v, adapter, item, position ->
            val intent = Intent(activity, DetailThreadActivity::class.java)
            intent.putExtra("slug_thread", item.getSlug_thread())
            intent.putExtra("name", item.getName())
            startActivityForResult(intent, DETAIL_THREAD)
            false
        }
        (fastAdapterPhoto as FastAdapter<AdapterTimelinePhotoUser>).setOnClickListener { v, adapter, item, position ->
            val image_array: ArrayList<String> = ArrayList()
            image_array.add("" + item.getPhoto())
            val intent = Intent(activity, TimelineImageActivity::class.java)
            intent.putExtra("image_array", image_array as Serializable)
            intent.putExtra("data", item.getData() as Serializable?)
            startActivityForResult(intent, REFRESH_DATA_PHOTO)
            true
        }
        (fastAdapterPartner as FastAdapter<AdapterTimelinePartnerInside>).setOnClickListener { v, adapter, item, position ->
            val intent = Intent(activity, DetailUserActivity::class.java)
            // The id is stored as a Serializable, so the receiver must use getSerializableExtra
            // rather than a typed getter.
            intent.putExtra("id_user", item.getId() as Serializable?)
            intent.putExtra("username", item.getUsername())
            intent.putExtra("name", item.getName())
            startActivity(intent)
            true
        }
        binding.buttonSeeAllFriend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(activity, FriendActivity::class.java)
                intent.putExtra("username", username + "")
                intent.putExtra("name", name + "")
                startActivity(intent)
            }
        })
        binding.buttonSeeAllCommodity.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(activity, EditSeeAllCommodityRoleActivity::class.java)
                startActivityForResult(intent, REFRESH_DATA_COMMODITY)
            }
        })
        binding.buttonSellerCategoryPopup.setOnClickListener{

        }
        binding.buttonBuyerCategoryPopup.setOnClickListener{

        }
        binding.buttonEditCategoryPopup.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(activity, EditPopupSellProductActivity::class.java)
                // Either category list may be null, including when userProfile itself is null; the
                // extra is then null.
                intent.putExtra("buyer_categories", userProfile?.buyer_categories as Serializable?)
                intent.putExtra("seller_categories", userProfile?.seller_categories as Serializable?)
                startActivityForResult(intent, REFRESH_DATA_PROFILE)
            }
        })
        binding.layoutUpgrade.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(activity, PacketSubscriptionRevampActivity::class.java)
                // The value is a Long, so the receiving screen must read it with getLongExtra.
                intent.putExtra("minimum_plan_tier_id", 6L)
                startActivity(intent)
                Util.sendDataToInsider(activity, "upgrade_from_my_profile")
            }
        })
    }

}
