package id.ixdanex.app.module.revamp.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.adapter.AdapterCommodityAndFood
import id.ixdanex.app.adapter.AdapterDemandShipping
import id.ixdanex.app.adapter.AdapterGroupChatResult
import id.ixdanex.app.adapter.AdapterHomePartnerRevamp
import id.ixdanex.app.adapter.AdapterMenuHomeRevamp
import id.ixdanex.app.adapter.AdapterNewsHorizontal
import id.ixdanex.app.adapter.AdapterTutorialIxdanex
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterHomePartnerRevampBinding
import id.ixdanex.app.module.demand_shipping.DetailDemandShippingActivity
import id.ixdanex.app.module.demand_shipping.create_demand_shipping.CreateDemandShippingActivity
import id.ixdanex.app.module.directory.NewDirectoryActivity
import id.ixdanex.app.module.home.demand.NewDemandRevActivity
import id.ixdanex.app.module.home.news.CategoryNewsActivity
import id.ixdanex.app.module.home.news.DetailNewsActivity
import id.ixdanex.app.module.home.timeline.NewGroupChatPreviewActivity
import id.ixdanex.app.module.home.timeline.TimelineGroupChatRecommendationActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialGroupRevActivity
import id.ixdanex.app.module.invoice.InvoiceListActivity
import id.ixdanex.app.module.main.WebviewTimelineActivity
import id.ixdanex.app.module.main.YoutubePlayerActivity
import id.ixdanex.app.module.profile.faq.NewFAQActivity
import id.ixdanex.app.module.profile.referral.ReferralCodeActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.revamp.NewHomeRevampFragment
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.YoutubeHelper

/**
 * Home tab fragment whose setListener wires every click and scroll handler. The public lateinit
 * activity must be assigned before setListener runs, because each handler uses it as the context
 * and reads login state from it.
 */
class NewIxdanexBusinessFragment : Fragment(), InitializerUi {

    lateinit var activity: NewHomeRevampActivity

    private lateinit var fragment: NewHomeRevampFragment

    var isShowAdMob: Boolean = false

    companion object {
        fun newInstance(): NewIxdanexBusinessFragment {
            return NewIxdanexBusinessFragment()
        }
    }

    override fun setListener() {

        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { nestedScrollView, x, y, oldX, oldY ->
            if (nestedScrollView.bottom == (nestedScrollView.getChildAt(0).measuredHeight - nestedScrollView.measuredHeight)) {
                // bottom of scroll view
            }

        })

        fastAdapterMenu.onClickListener = { view: View?, _, item: AdapterMenuHomeRevamp, _ ->
            setInfoMenu(item.id!!)
            true
        }

        fastAdapterGroup.onClickListener =
            { view: View?, _, item: AdapterGroupChatResult, _ ->
                if (activity.isLoggedIn()) {
                    if (item.isJoined()) {
                        // A joined member goes straight to the group chat unless status_id is 3.
                        // Status 3 opens the preview with 3 passed explicitly. A null status
                        // counts as "not 3" and opens the chat.
                        if (item.status_id == null || item.status_id != 3) {
                            startActivity(
                                Intent(
                                    activity, DetailChatSocialGroupRevActivity::class.java
                                ).putExtra("id_chat", item.id)
                            )
                        } else {
                            // This preview, the not-joined branch and the show-all button all
                            // return through CODE_JOIN_GROUP.
                            startActivityForResult(
                                Intent(
                                    activity, NewGroupChatPreviewActivity::class.java
                                ).putExtra("id_group", item.id).putExtra("status_id", 3)
                                    .putExtra("isFromHome", true), CODE_JOIN_GROUP
                            )
                        }
                    } else {
                        // A user who has not joined needs a non-null status_id here. The !! throws
                        // on null before the preview opens.
                        startActivityForResult(
                            Intent(
                                activity, NewGroupChatPreviewActivity::class.java
                            ).putExtra("id_group", item.id)
                                .putExtra("status_id", item.status_id!!)
                                .putExtra("isFromHome", true), CODE_JOIN_GROUP
                        )
                    }
                } else {
                    // Logged-out users are sent to login and no group screen opens.
                    Util.goToLogin(activity, activity.LOGIN_CODE)
                }
                true
            }

        binding.layoutCreateDemandNow.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Tracking is wrapped and runs first, so a failure there never keeps the demand
                // screen from opening.
                try {
                    Util.sendDataToInsider(
                        activity, "click_open_demand"
                    )
                } catch (e: Exception) {

                }
                startActivity(
                    Intent(
                        activity, NewDemandRevActivity::class.java
                    )
                )
            }
        })

        binding.layoutYoutubeImage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val id = YoutubeHelper(activity, 5).getYoutubeId(
                    youtubeLinkOnBoardingInvoice
                )

                startActivity(
                    Intent(activity, YoutubePlayerActivity::class.java).putExtra("videoId", id)
                )
                // Tracking runs after playback starts, and its exceptions are swallowed, so the
                // video opens even if logging fails.
                try {
                    Util.sendDataToInsider(
                        activity, "view_video_invoice", arrayListOf(
                            Util.generateInsiderData("string", "link", youtubeLinkOnBoardingInvoice.toString())
                        )
                    )
                } catch (e: Exception) {
                }
            }
        })

        binding.layoutYoutubeImageTestimonial.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val id = YoutubeHelper(activity, 5).getYoutubeId(
                    youtubeLinkTestimonial
                )

                startActivity(
                    Intent(activity, YoutubePlayerActivity::class.java).putExtra("videoId", id)
                )

                // Same order as the onboarding video: play first, then log the link.
                try {
                    Util.sendDataToInsider(
                        activity, "view_video_testimony", arrayListOf(
                            Util.generateInsiderData("string", "link", youtubeLinkTestimonial)
                        )
                    )
                } catch (e: Exception) {
                }
            }
        })

        binding.buttonCreateInvoice.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {

                var isAllow = false
                var isFiktif: Boolean
                if (activity.isLoggedIn()) {

                    val transactionStatusId = activity.mySubscription?.transaction?.transaction_status_id
                    // Only transaction status 4 opens the invoice list. Statuses 2 and 3 pass
                    // isFiktif = true to the premium dialog. Any other value passes false,
                    // including null when there is no subscription or transaction.
                    if (transactionStatusId == 4) {
                        isAllow = true
                        isFiktif = false
                    } else {
                        isFiktif = transactionStatusId == 2 || transactionStatusId == 3
                    }

                    if (isAllow) {
                        startActivity(
                            Intent(
                                activity,
                                InvoiceListActivity::class.java
                            ).putExtra("isCreate", true)
                        )
                    } else {
                        showDialogPremium(isFiktif)
                    }
                } else {
                    Util.goToLogin(activity, activity.LOGIN_CODE)
                }


                // Sent after the branch, so it fires both for users sent to login and for users
                // who reached the invoice list or dialog.
                Util.sendDataToInsider(activity, "click_create_invoice_home")
            }
        })

        binding.buttonUpgradePackage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (activity.isLoggedIn()) {
                    try {
                        Util.sendDataToInsider(
                            activity, "click_upgrade_from_home"
                        )
                    } catch (e: Exception) {

                    }
                    try {
                        // If fragment was never initialised, reading it throws. The catch below
                        // then swallows it and the tap does nothing. Premium or waiting-payment
                        // users switch the host to page 4 instead of the package screen.
                        if (fragment.isPremiumUser() || fragment.isWaitingPayments()) {
                            activity.changePageFragment(4)
                        } else {
                            startActivity(
                                Intent(
                                    activity, PacketSubscriptionRevampActivity::class.java
                                )
                            )
                        }
                    } catch (e: java.lang.Exception) {
                    }
                } else {
                    Util.goToLogin(activity, activity.LOGIN_CODE)
                }
            }
        })

        binding.buttonShowAllGroup.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                startActivityForResult(
                    Intent(
                        activity, TimelineGroupChatRecommendationActivity::class.java
                    ), CODE_JOIN_GROUP
                )
            }
        })

        fastAdapterFriend.addEventHook(object :
            ClickEventHook<AdapterHomePartnerRevamp>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // The delete hook binds only to partner-item bindings. Returning null leaves other
                // holders without this click.
                if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterHomePartnerRevampBinding) {
                    return (viewHolder.binding as ItemAdapterHomePartnerRevampBinding).buttonDelete
                }
                return null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterHomePartnerRevamp>,
                item: AdapterHomePartnerRevamp
            ) {
                // After removing the item, the whole recommendation section is hidden once the
                // adapter is empty, so no header is left above an empty list.
                adapter_friend.remove(position)
                try {
                    if (adapter_friend.adapterItemCount == 0) {
                        binding.layoutFriendRecommendation.visibility = View.GONE
                    }
                } catch (e: Exception) {
                }
            }
        })

        fastAdapterFriend.onClickListener = { view: View?, _, item: AdapterHomePartnerRevamp, _ ->
            if (activity.isLoggedIn()) {
                startActivityForResult(
                    Intent(
                        activity, DetailUserActivity::class.java
                    ).putExtra("id_user", item.id).putExtra("username", item.username)
                        .putExtra("position_adapter", -1), CODE_DETAIL_USER
                )
            } else {
                Util.goToLogin(activity, activity.LOGIN_CODE)
            }

            true
        }

        binding.buttonShowAllFriend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                startActivity(
                    Intent(
                        activity, NewDirectoryActivity::class.java
                    ).putExtra("isFromHome", true)
                )
            }
        })

        fastAdapterTutorial.onClickListener =
            { view: View?, _, item: AdapterTutorialIxdanex, _ ->
                startActivity(
                    Intent(
                        activity, WebviewTimelineActivity::class.java
                    ).putExtra("title", item.title).putExtra("url", item.url)
                )

                if (Constants.IS_PRODUCTION) {
                    // Reached only in production builds. The bundle is empty, so only the event
                    // name is logged.
                    val mFirebaseAnalytics: Bundle = Bundle()

                    Util.sendDataToFirebase(activity, mFirebaseAnalytics, "closer_toIxdanex")
                }

                true
            }

        binding.layoutLatestArticle.setOnClickListener(setListener_lambda_5)

        binding.layoutLatestNews.setOnClickListener(setListener_lambda_6)

        fastAdapterNews.onClickListener =
            { view: View?, _, item: AdapterNewsHorizontal, _ ->
                startActivity(
                    Intent(
                        activity, DetailNewsActivity::class.java
                    ).putExtra("title", item.title)
                        .putExtra("slug", item.slug)
                        .putExtra("news_type_id", item.slug)
                )
                true
            }


        // isShowAdMob is read at tap time, so a value set after setListener still reaches
        // CategoryNewsActivity.
        binding.buttonShowAllLatestNews.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                startActivity(
                    Intent(
                        activity, CategoryNewsActivity::class.java
                    ).putExtra("isShowAdMob", isShowAdMob)
                )
            }
        })

        // An item whose id is 999 shows a snackbar instead of the detail screen. A null id still
        // opens the detail screen.
        fastAdapterCommodityAndFood.onClickListener =
            { view: View?, _, item: AdapterCommodityAndFood, _ ->

                if (item.id == null || item.id != 999L) {
                    startActivity(
                        Intent(
                            activity, DetailPopularCommodityActivity::class.java
                        ).putExtra("popular_commodity_id", item.id)
                            .putExtra("category_id", item.category_id)
                            .putExtra("commodity_name", item.title)
                            .putExtra("commodity_photo", item.photo)
                            .putExtra("commodity_photo_signature", item.signature)
                    )
                } else {
                    activity.showCustomSnackbarFaster(
                        activity,
                        binding.root,
                        "Komoditas lainnya akan segera ditambahkan",
                        true,
                        10
                    )
                }
                true
            }

        adapter_demand_shipping.onClickListener =
            { view: View?, _, item: AdapterDemandShipping, _ ->
                try {
                    // Logging happens whether or not the user was sent to login. Any exception
                    // from navigation or logging is swallowed, and the click is still reported as
                    // handled.
                    if (activity.isLoggedIn()) {
                        startActivityForResult(
                            Intent(
                                activity, DetailDemandShippingActivity::class.java
                            ).putExtra("demand_shipping_id", item.id)
                                .putExtra("slug", item.slug), CODE_DETAIL
                        )
                    } else {
                        Util.goToLogin(activity, activity.LOGIN_CODE)
                    }

                    Util.sendDataToInsider(
                        activity, "click_demand_shipping_detail", arrayListOf(
                            Util.generateInsiderData("double", "commodity_id", item.id.toString())
                        )
                    )
                } catch (e: java.lang.Exception) {
                }
                true
            }

        binding.buttonCreateDemandShipping.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (activity.isLoggedIn()) {
                    startActivityForResult(
                        Intent(
                            activity, CreateDemandShippingActivity::class.java
                        ), CODE_CREATE
                    )
                } else {
                    Util.goToLogin(activity, activity.LOGIN_CODE)
                }
                // Logged after the login check, so it fires for both outcomes.
                try {
                    Util.sendDataToInsider(
                        activity, "click_create_demand_shipping"
                    )
                } catch (e: Exception) {

                }
            }
        })


        binding.buttonFAQ.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                try {
                    Util.sendDataToInsider(
                        activity, "click_faq_home"
                    )
                } catch (e: Exception) {
                }

                startActivity(Intent(activity, NewFAQActivity::class.java))
            }
        })

        binding.buttonCopyReferralCode.setOnClickListener(setListener_lambda_7)

        binding.buttonInfoReferral.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                try {
                    Util.sendDataToInsider(
                        activity,
                        "click_more_info_referral"
                    )
                } catch (e: java.lang.Exception) {
                }
                startActivity(
                    Intent(
                        activity, ReferralCodeActivity::class.java
                    )
                )
            }
        })

        binding.revListTestimonial.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                when (newState) {
                    // When scrolling settles, auto-scroll restarts over the full list. On an empty
                    // list getChildAt(0)!! throws first, and the catch skips the restart.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        try {
                            val itemPositon = (recyclerView.layoutManager!!.getPosition(
                                (recyclerView.layoutManager)!!.getChildAt(0)!!
                            ))

                            autoScrollTestimonial(listTestimonial.size)
                        } catch (e: Exception) {
                        }
                    }
                    // Stops auto-scroll as soon as the user drags, so the two scrolls never
                    // compete.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        try {
                            stopScrolling()
                        } catch (e: Exception) {
                        }
                    }
                }

            }
        })

        binding.revListUserSultan.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                when (newState) {
                    // Same idle handling as the testimonial list, restarting with listUserSultan's
                    // size.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        try {
                            val itemPositon = (recyclerView.layoutManager!!.getPosition(
                                (recyclerView.layoutManager)!!.getChildAt(0)!!
                            ))

                            autoScrollUserSultan(listUserSultan.size)
                        } catch (e: Exception) {
                        }
                    }
                    // Dragging stops this list's own auto-scroll and leaves the testimonial list
                    // untouched.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        try {
                            stopScrollingUserSultan()
                        } catch (e: Exception) {
                        }
                    }
                }

            }
        })

    }

}
