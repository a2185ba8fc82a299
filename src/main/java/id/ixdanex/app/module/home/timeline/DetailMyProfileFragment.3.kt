package id.ixdanex.app.module.home.timeline

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentDetailMyProfileBinding
import id.ixdanex.app.model.ListenerDb.ForumUpdatedListenerDb
import id.ixdanex.app.model.ListenerDb.TimelineUpdatedListenerDb
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.User
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import io.realm.Realm
import io.realm.RealmChangeListener

class DetailMyProfileFragment : Fragment(), InitializerUi, AdapterCallbackInterface {

    companion object {
        /**
         * Takes no arguments; the user, store and token are read from IxdanexApplication in
         * initConfig().
         */
        fun newInstance(): DetailMyProfileFragment {
            return DetailMyProfileFragment()
        }
    }

    private var _binding: FragmentDetailMyProfileBinding? = null
    private var loginUser: User? = null
    private var storeUser: Store? = null
    private var token: String? = null
    /**
     * This must be assigned before initConfig() runs; reading it earlier throws.
     */
    private lateinit var activity: TimelineActivity
    private var name: String? = null
    private var username: String? = null
    private var timelineUpdated: TimelineUpdatedListenerDb? = null
    private var forumUpdated: ForumUpdatedListenerDb? = null

    override fun onResume() {
        super.onResume()
        // Any error from screen-name logging is swallowed so that onResume always completes.
        try {
            Util.setFirebaseNameClasses(
                activity,
                "Detail My Profile Fragment",
                "DetailMyProfileFragment"
            )
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun initConfig() {
        // The listeners below are attached to managed objects from this Realm instance, so it has
        // to stay open while those listeners are needed.
        realm = Realm.getDefaultInstance()
        loginUser = IxdanexApplication.getInstance(activity).getLoginUser()
        token = IxdanexApplication.getInstance(activity).getToken()?.data
        storeUser = IxdanexApplication.getInstance(activity).getStoreUser()
        // This throws if no API helper is returned, so initConfig cannot continue without one.
        service = Util.getAPIHelper(activity)!!
        adapter_partner_circle =
            ItemAdapter<AdapterTimelinePartnerCircle>()
        fastAdapterPartnerCircle =
            FastAdapter.with<AdapterTimelinePartnerCircle, ItemAdapter<AdapterTimelinePartnerCircle>?>(
                adapter_partner_circle
            )
        adapter_commodity =
            ItemAdapter<AdapterTimelineComodity>()
        fastAdapterComodity =
            FastAdapter.with<AdapterTimelineComodity, ItemAdapter<AdapterTimelineComodity>?>(
                adapter_commodity
            )
        adapter_new_commodity =
            ItemAdapter<AdapterTimelineNewComodityRole2>()
        fastAdapterNewComodity =
            FastAdapter.with<AdapterTimelineNewComodityRole2, ItemAdapter<AdapterTimelineNewComodityRole2>?>(
                adapter_new_commodity
            )
        adapter_partner =
            ItemAdapter<AdapterTimelinePartnerInside>()
        fastAdapterPartner =
            FastAdapter.with<AdapterTimelinePartnerInside, ItemAdapter<AdapterTimelinePartnerInside>?>(
                adapter_partner
            )
        adapter_content_category =
            ItemAdapter<AdapterTimelineContentCategory>()
        fastAdapterContentCategory =
            FastAdapter.with<AdapterTimelineContentCategory, ItemAdapter<AdapterTimelineContentCategory>?>(
                adapter_content_category
            )
        adapter_status_timeline =
            ItemAdapter<AdapterTimelineStatus>()
        fastAdapterStatusTimeline =
            FastAdapter.with<AdapterTimelineStatus, ItemAdapter<AdapterTimelineStatus>?>(
                adapter_status_timeline
            )
        adapter_thread = ItemAdapter<AdapterForum>()
        fastAdapterThread =
            FastAdapter.with<AdapterForum, ItemAdapter<AdapterForum>?>(
                adapter_thread
            )
        adapter_photo =
            ItemAdapter<AdapterTimelinePhotoUser>()
        fastAdapterPhoto =
            FastAdapter.with<AdapterTimelinePhotoUser, ItemAdapter<AdapterTimelinePhotoUser>?>(
                adapter_photo
            )
        adapter_category_popup =
            FastItemAdapter<AdapterTimelineCategoryPopup>()
        // After this, username is never null; with no login user it holds the text "null", which
        // getProfileUser then receives.
        username = loginUser?.username.toString()
        name = loginUser?.name
        // Reload the timeline whenever its Realm marker changes
        timelineUpdated = realm.where(TimelineUpdatedListenerDb::class.java).findFirst()
        // findFirst() returns null when no marker row exists yet; then no listener is attached and
        // this screen never reloads on its own.
        if (timelineUpdated != null) {
            timelineUpdated!!.addChangeListener(object :
                RealmChangeListener<TimelineUpdatedListenerDb> {
                override fun onChange(timeline: TimelineUpdatedListenerDb) {
                    // The listener can fire after the view is destroyed, so a reload only runs
                    // while _binding is set, and any failure is ignored.
                    if (_binding != null) {
                        try {
                            requestDataTimeline()
                        } catch (e: Exception) {
                        }
                    }
                }
            })
        }
        // Reload the threads whenever the forum's Realm marker changes
        forumUpdated = realm.where(ForumUpdatedListenerDb::class.java).findFirst()
        if (forumUpdated != null) {
            forumUpdated!!.addChangeListener(object :
                RealmChangeListener<ForumUpdatedListenerDb> {
                override fun onChange(forum: ForumUpdatedListenerDb) {
                    if (_binding != null) {
                        try {
                            requestDataThread()
                        } catch (e: Exception) {
                        }
                    }
                }
            })
        }
        // initUI() binds the adapters created above to their RecyclerViews, so it must run after
        // them; setListener() runs after the views are set up.
        initUI()
        setListener()
    }

    override fun initUI() {
        // This is the user's own profile, so the viewer counter, the viewer detail button and the
        // friend request button are hidden.
        binding.layoutCounterViewer.visibility = View.GONE
        binding.buttonSeeDetailViewer.visibility = View.GONE
        binding.buttonFriendRequest.visibility = View.GONE
        binding.revListPartnerCircle.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.revListPartnerCircle.adapter = fastAdapterPartnerCircle
        // Nested scrolling is turned off so these lists move with the outer scrolling container.
        binding.revListPartnerCircle.isNestedScrollingEnabled = false
        // Partners and photos are laid out in three columns.
        binding.revListPartners.layoutManager = GridLayoutManager(activity, 3)
        binding.revListPartners.adapter = fastAdapterPartner
        binding.revListPartners.isNestedScrollingEnabled = false
        binding.revListContentCategory.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.revListContentCategory.adapter = fastAdapterContentCategory
        binding.revListContentCategory.isNestedScrollingEnabled = false
        binding.revListTimeline.layoutManager = LinearLayoutManager(activity)
        binding.revListTimeline.adapter = fastAdapterStatusTimeline
        binding.revListTimeline.isNestedScrollingEnabled = false
        binding.revListThread.layoutManager = LinearLayoutManager(activity)
        binding.revListThread.adapter = fastAdapterThread
        binding.revListThread.isNestedScrollingEnabled = false
        binding.revListPhoto.layoutManager = GridLayoutManager(activity, 3)
        binding.revListPhoto.adapter = fastAdapterPhoto
        binding.revListPhoto.isNestedScrollingEnabled = false
        binding.revListNewCommodity.layoutManager = LinearLayoutManager(activity)
        binding.revListNewCommodity.adapter = fastAdapterNewComodity
        binding.revListNewCommodity.isNestedScrollingEnabled = false
        binding.revListCategoryPopup.layoutManager = LinearLayoutManager(activity)
        // FastItemAdapter serves as both the item list and the RecyclerView adapter, so it is
        // attached directly.
        binding.revListCategoryPopup.adapter = adapter_category_popup
        binding.revListCategoryPopup.isNestedScrollingEnabled = false
        getProfileUser("" + username)
        getUserAddress()
        getUserSubscription()
        getUserEscrow()
        binding.layoutNewCommodity.visibility = View.VISIBLE
        if (storeUser != null) {
            // When store_type is null the badge's visibility is left unchanged from the layout.
            if (storeUser!!.store_type != null) {
                // Store type 1 has no badge
                if (storeUser!!.store_type!!.id != 1) {
                    binding.storeBadge.visibility = View.VISIBLE
                    // The stored image path is appended to IMG_URL to form the full address.
                    val img: String = Constants.IMG_URL + storeUser!!.store_type?.image
                    Util.loadCircleImage(activity, img, binding.storeBadge, "")
                } else {
                    binding.storeBadge.visibility = View.GONE
                }
            }
            val img: String = Constants.IMG_URL + storeUser!!.photo?.url
            Util.loadCircleImage(
                activity,
                img,
                binding.storePhoto,
                "" + storeUser!!.photo?.updated_at
            )
            binding.storeName.text = storeUser?.name
            binding.storeLocation.text = storeUser?.store_address?.regency?.name
            binding.layoutStore.visibility = View.VISIBLE
        }
    }

}
