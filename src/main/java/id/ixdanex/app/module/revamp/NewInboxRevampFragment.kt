package id.ixdanex.app.module.revamp

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterGroupChatResult
import id.ixdanex.app.adapter.AdapterHomePartnerRevamp
import id.ixdanex.app.adapter.AdapterInbox
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentNewInboxRevampBinding
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetFriendSuggestionSchema
import id.ixdanex.app.model.schema.ResponseSearchGroupChatSchema
import id.ixdanex.app.model.schema.review.ResponseGetListReviewSchema
import id.ixdanex.app.module.home.timeline.NewGroupChatPreviewActivity
import id.ixdanex.app.module.home.timeline.TimelineFriendRecommendationActivity
import id.ixdanex.app.module.home.timeline.TimelineGroupChatRecommendationActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.inbox.chat.ChatMarketplaceActivity
import id.ixdanex.app.module.inbox.chatSocial.CategoryChatSocialActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialGroupRevActivity
import id.ixdanex.app.module.inbox.review.ReviewActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Inbox tab of NewHomeRevampActivity: the entries for social chats, store chats and waiting
 * reviews with their unread counts, then suggested groups and people, and a sponsor banner.
 */
class NewInboxRevampFragment : Fragment(), InitializerUi {

    lateinit var binding: FragmentNewInboxRevampBinding
    lateinit var activity: NewHomeRevampActivity
    lateinit var service: APIHelper

    var token: String? = null

    lateinit var adapterInbox: ItemAdapter<AdapterInbox>
    lateinit var fastAdapterInbox: FastAdapter<AdapterInbox>
    lateinit var adapterGroup: ItemAdapter<AdapterGroupChatResult>
    lateinit var fastAdapterGroup: FastAdapter<AdapterGroupChatResult>
    lateinit var adapterFriend: ItemAdapter<AdapterHomePartnerRevamp>
    lateinit var fastAdapterFriend: FastAdapter<AdapterHomePartnerRevamp>

    var countMessageSocial = 0
    var countMessageMarketplace = 0
    var countReviewWaiting = 0

    var isShowAds = Ref.BooleanRef()
    var isInitAds = Ref.BooleanRef()

    var callbackGetMessageSocialCount: Call<GeneralSchema>? = null
    var callbackGetMessageMarketplaceCount: Call<GeneralSchema>? = null
    var callbackGetCountWaitingReview: Call<ResponseGetListReviewSchema>? = null
    var callbackGetGroupChatSuggestion: Call<ResponseSearchGroupChatSchema>? = null
    var callbackGetFriendSuggestion: Call<ResponseGetFriendSuggestionSchema>? = null
    var callbackGetStatusGoogleAds: Call<GeneralSchema>? = null

    var CODE_JOIN_GROUP = 1212

    companion object {
        fun newInstance() = NewInboxRevampFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewInboxRevampBinding.inflate(inflater, container, false)
        // The host must be NewHomeRevampActivity, or this cast throws.
        activity = getActivity() as NewHomeRevampActivity
        initConfig()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) loadData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The tab is hidden and shown rather than recreated, so it reloads when shown again.
        if (!hidden) loadData()
    }

    override fun onDestroyView() {
        callbackGetMessageSocialCount?.cancel()
        callbackGetMessageMarketplaceCount?.cancel()
        callbackGetCountWaitingReview?.cancel()
        callbackGetGroupChatSuggestion?.cancel()
        callbackGetFriendSuggestion?.cancel()
        callbackGetStatusGoogleAds?.cancel()
        super.onDestroyView()
    }

    override fun initConfig() {
        service = Util.getAPIHelper(activity)!!
        adapterInbox = ItemAdapter()
        fastAdapterInbox = FastAdapter.with(adapterInbox)
        adapterGroup = ItemAdapter()
        fastAdapterGroup = FastAdapter.with(adapterGroup)
        adapterFriend = ItemAdapter()
        fastAdapterFriend = FastAdapter.with(adapterFriend)
        isShowAds.element = false
        isInitAds.element = true
        initUI()
        setListener()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Inbox"
        binding.toolbar.buttonBack.visibility = View.GONE

        binding.revListInbox.layoutManager = LinearLayoutManager(activity)
        binding.revListInbox.adapter = fastAdapterInbox
        binding.revListInbox.isNestedScrollingEnabled = false

        binding.revListGroup.layoutManager = LinearLayoutManager(activity)
        binding.revListGroup.adapter = fastAdapterGroup
        binding.revListGroup.isNestedScrollingEnabled = false

        binding.revListRecommendation.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.revListRecommendation.adapter = fastAdapterFriend
        binding.revListRecommendation.isNestedScrollingEnabled = false

        binding.layoutGroupRecommendation.visibility = View.GONE
        binding.layoutRecommendation.visibility = View.GONE
        binding.layoutBannerAdmob2.visibility = View.GONE
        setInboxMenu()
    }

    override fun setListener() {
        fastAdapterInbox.onClickListener = { _, _, item: AdapterInbox, _ ->
            when (item.id) {
                "chat_social" -> startActivity(Intent(activity, CategoryChatSocialActivity::class.java))
                "chat_marketplace" -> {
                    val intent = Intent(activity, ChatMarketplaceActivity::class.java)
                    intent.putExtra("isStore", false)
                    startActivity(intent)
                }
                "review" -> startActivity(Intent(activity, ReviewActivity::class.java))
            }
            true
        }

        fastAdapterGroup.onClickListener = { _, _, item: AdapterGroupChatResult, _ ->
            // A member goes to the chat unless the membership is still waiting (status 3); the
            // others see the preview, where they can join.
            if (item.isJoined && (item.status_id == null || item.status_id != 3)) {
                startActivity(Intent(activity, DetailChatSocialGroupRevActivity::class.java).putExtra("id_chat", item.id))
            } else {
                startActivityForResult(
                    Intent(activity, NewGroupChatPreviewActivity::class.java)
                        .putExtra("id_group", item.id)
                        .putExtra("status_id", item.status_id ?: 1)
                        .putExtra("isFromHome", true), CODE_JOIN_GROUP
                )
            }
            true
        }

        fastAdapterFriend.onClickListener = { _, _, item: AdapterHomePartnerRevamp, _ ->
            startActivity(
                Intent(activity, DetailUserActivity::class.java)
                    .putExtra("id_user", item.id)
                    .putExtra("username", item.username)
                    .putExtra("position_adapter", -1)
            )
            true
        }

        binding.buttonCloseGroupRecommendation.setOnClickListener {
            binding.layoutGroupRecommendation.visibility = View.GONE
        }
        binding.buttonShowAllGroup.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                startActivity(Intent(activity, TimelineGroupChatRecommendationActivity::class.java))
            }
        })
        binding.buttonShowAll.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                startActivity(Intent(activity, TimelineFriendRecommendationActivity::class.java))
            }
        })
        binding.toolbar.layoutBtnNotification.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                activity.changePageFragment(3)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_JOIN_GROUP) getGroupChatSuggestion()
    }

    fun loadData() {
        token = IxdanexApplication.getInstance(activity).token?.data
        if (Util.isTextEmpty(token)) return
        showNotificationCount()
        getCountMessageSocial()
        getCountMessageMarketplace()
        getCountWaitingReview()
        getGroupChatSuggestion()
        getFriendSuggestion()
        getStatusGoogleAds()
    }

    fun showNotificationCount() {
        val count = activity.countNotifBell
        if (count > 0) {
            binding.toolbar.layoutCount.visibility = View.VISIBLE
            binding.toolbar.count.text = if (count > 9) "9+" else count.toString()
        } else {
            binding.toolbar.layoutCount.visibility = View.GONE
        }
    }

    /** The three entries of the inbox, each with its unread count. */
    fun setInboxMenu() {
        adapterInbox.clear()
        adapterInbox.add(AdapterInbox().apply {
            context = activity
            id = "chat_social"
            name = "Chat"
            detail = "Pesan dengan teman dan grup kamu"
            icon = R.drawable.ic_chat
            count = countMessageSocial
            isRevamp = true
        })
        adapterInbox.add(AdapterInbox().apply {
            context = activity
            id = "chat_marketplace"
            name = "Chat Toko"
            detail = "Pesan dengan penjual dan pembeli"
            icon = R.drawable.ic_chat_solid
            count = countMessageMarketplace
            isRevamp = true
        })
        adapterInbox.add(AdapterInbox().apply {
            context = activity
            id = "review"
            name = "Ulasan"
            detail = "Beri ulasan untuk produk yang kamu beli"
            icon = R.drawable.ic_benefit_review
            count = countReviewWaiting
            isRevamp = true
            isLast = true
        })
    }

    fun getCountMessageSocial() {
        callbackGetMessageSocialCount = service.getMessageSocialUnreadCount("bearer $token")
        callbackGetMessageSocialCount!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    countMessageSocial = response.body()?.data?.toIntOrNull() ?: 0
                    setInboxMenu()
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}
        })
    }

    fun getCountMessageMarketplace() {
        callbackGetMessageMarketplaceCount = if (activity.storeUser != null) {
            service.getMessageMarketplaceUnreadCountTotal("bearer $token")
        } else {
            service.getMessageMarketplaceUnreadCountUser("bearer $token")
        }
        callbackGetMessageMarketplaceCount!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    countMessageMarketplace = response.body()?.data?.toIntOrNull() ?: 0
                    setInboxMenu()
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}
        })
    }

    fun getCountWaitingReview() {
        callbackGetCountWaitingReview = service.getListReviewWaiting("bearer $token", 0, 0)
        callbackGetCountWaitingReview!!.enqueue(object : Callback<ResponseGetListReviewSchema> {
            override fun onResponse(call: Call<ResponseGetListReviewSchema>, response: Response<ResponseGetListReviewSchema>) {
                if (response.isSuccessful && response.body()?.statusCode == 200) {
                    countReviewWaiting = response.body()?.data?.count?.toInt() ?: 0
                    setInboxMenu()
                }
            }

            override fun onFailure(call: Call<ResponseGetListReviewSchema>, t: Throwable) {}
        })
    }

    fun getGroupChatSuggestion() {
        callbackGetGroupChatSuggestion = service.getGroupChatSuggestion("bearer $token", null, null, 0, 3)
        callbackGetGroupChatSuggestion!!.enqueue(object : Callback<ResponseSearchGroupChatSchema> {
            override fun onResponse(call: Call<ResponseSearchGroupChatSchema>, response: Response<ResponseSearchGroupChatSchema>) {
                if (!response.isSuccessful || response.body()?.statusCode != 200) return
                val result = response.body()?.data?.result ?: return
                adapterGroup.clear()
                for (data in result) {
                    val item = AdapterGroupChatResult(activity)
                    item.id = data.id
                    item.title = data.title
                    item.group_type = data.group_type?.name
                    item.member_count = data.member_count
                    item.url = data.image
                    item.signature = data.updated_at
                    item.isFromInbox = true
                    if (data.self != null) {
                        item.isJoined = true
                        item.status_id = data.self?.status_id
                    }
                    adapterGroup.add(item)
                }
                binding.layoutGroupRecommendation.visibility = if (adapterGroup.adapterItemCount > 0) View.VISIBLE else View.GONE
            }

            override fun onFailure(call: Call<ResponseSearchGroupChatSchema>, t: Throwable) {}
        })
    }

    fun getFriendSuggestion() {
        callbackGetFriendSuggestion = service.getFriendSuggestion("bearer $token", null, 0, 10)
        callbackGetFriendSuggestion!!.enqueue(object : Callback<ResponseGetFriendSuggestionSchema> {
            override fun onResponse(call: Call<ResponseGetFriendSuggestionSchema>, response: Response<ResponseGetFriendSuggestionSchema>) {
                if (!response.isSuccessful || response.body()?.statusCode != 200) return
                val data = response.body()?.data ?: return
                adapterFriend.clear()
                for ((index, datum) in data.withIndex()) {
                    val item = AdapterHomePartnerRevamp(activity)
                    item.id = datum.friend_id
                    item.mutual_id = datum.mutual_friend
                    item.username = datum.user?.username
                    item.name = datum.user?.name
                    item.confirmed = datum.user?.mutual?.confirmed
                    item.initiator_id = datum.user?.mutual?.initiator_id
                    item.loginUser = activity.loginUser
                    datum.user?.photos?.forEach { photo ->
                        if (photo.user_photo_type_id == 1L) {
                            item.photo = photo.url
                            item.signature_profile = photo.updated_at
                        }
                    }
                    item.location = datum.user?.address?.regency?.name
                    item.role = datum.user?.newrole?.joinToString(", ") { it?.detail?.name ?: "" } ?: ""
                    item.isFirst = index == 0
                    item.isLast = index == data.size - 1
                    adapterFriend.add(item)
                }
                binding.layoutRecommendation.visibility = if (adapterFriend.adapterItemCount > 0) View.VISIBLE else View.GONE
            }

            override fun onFailure(call: Call<ResponseGetFriendSuggestionSchema>, t: Throwable) {}
        })
    }

    /* ------------------------------ sponsor banner ------------------------------ */

    fun getStatusGoogleAds() {
        callbackGetStatusGoogleAds = service.getStatusGoogleAds("bearer $token")
        callbackGetStatusGoogleAds!!.enqueue(GoogleAdsStatusCallback(isShowAds, this))
    }

    fun removeAdmob() {
        binding.layoutBannerAdmob2.visibility = View.GONE
        binding.layoutBannerAdmob2.removeAllViews()
    }

    fun showAdMob2() {
        try {
            binding.layoutBannerAdmob2.visibility = View.VISIBLE
            // Old views are removed first so repeated calls never stack a second banner.
            binding.layoutBannerAdmob2.removeAllViews()
            isInitAds.element = true
            val adView = AdView(activity)
            adView.adUnitId = Constants.ADS_ID_TEST
            adView.setAdSize(AdSize.BANNER)
            binding.layoutBannerAdmob2.addView(adView)
            adView.adListener = AdMob2Listener(isInitAds, this)
            adView.loadAd(AdRequest.Builder().build())
        } catch (e: Exception) {
            Log.e("CheckAds", " => " + e.message)
            binding.layoutBannerAdmob2.visibility = View.GONE
        }
    }
}
