/*
 * Hosts the home tabs in one container and switches them by hiding and showing fragments, so each
 * tab keeps its state. It also runs the badge counts, the banner pop-up and deep-link routing.
 * loadSession copies the token, user and store from the application into fields that almost every
 * method reads. isLoggedIn, derived from the token, decides what guests may open and which
 * requests are sent. The counts are chains of Retrofit calls: each response decides whether the
 * next request runs, and each call is kept in a field so onDestroy can cancel it. Tab changes go
 * through changePageFragment, which keeps mFragment, currentPage and the bar colours in step.
 */
package id.ixdanex.app.module.revamp

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.moengage.inapp.MoEInAppHelper
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.config.DeeplinkParsing
import id.ixdanex.app.databinding.ActivityNewHomeRevampBinding
import id.ixdanex.app.databinding.CustomDialogBannerPopUpBinding
import id.ixdanex.app.model.Banner.Banner
import id.ixdanex.app.model.ParamValue
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.Version
import id.ixdanex.app.model.schema.BannerSchema
import id.ixdanex.app.model.schema.EdiFcmSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.NotificationQuerySchema
import id.ixdanex.app.model.schema.ResponseJoinGroupChatSchema
import id.ixdanex.app.model.schema.VersionSchema
import id.ixdanex.app.model.schema.review.ResponseGetListReviewSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.subscription.SubscriptionResult
import id.ixdanex.app.module.dekopi.DekopiActivity
import id.ixdanex.app.module.dekopi.DekopiGeneralActivity
import id.ixdanex.app.module.demand_shipping.DemandShippingActivity
import id.ixdanex.app.module.demand_shipping.DemandShippingListingActivity
import id.ixdanex.app.module.demand_shipping.DetailDemandShippingActivity
import id.ixdanex.app.module.demand_shipping.MyDemandShippingActivity
import id.ixdanex.app.module.demand_shipping.OnboardingDemandShippingActivity
import id.ixdanex.app.module.demand_shipping.create_demand_shipping.CreateDemandShippingActivity
import id.ixdanex.app.module.funding.DetailFundingActivity
import id.ixdanex.app.module.funding.UploadDocumentFundingActivity
import id.ixdanex.app.module.home.demand.CreateDemandProductActivity
import id.ixdanex.app.module.home.demand.DetailDemandProductActivity
import id.ixdanex.app.module.home.demand.MyDemandProductActivity
import id.ixdanex.app.module.home.forum.DetailThreadActivity
import id.ixdanex.app.module.home.forum.ForumActivity
import id.ixdanex.app.module.home.timeline.TimelineActivity
import id.ixdanex.app.module.home.timeline.TimelineDetailActivity
import id.ixdanex.app.module.home.timeline.TimelineFriendRecommendationActivity
import id.ixdanex.app.module.home.timeline.TimelineGroupChatRecommendationActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.inbox.chat.ChatMarketplaceActivity
import id.ixdanex.app.module.inbox.chat.TutorialEscrowActivity
import id.ixdanex.app.module.inbox.chatEscrow.EscrowInfoActivity
import id.ixdanex.app.module.inbox.chatSocial.CategoryChatSocialActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialGroupRevActivity
import id.ixdanex.app.module.invoice.CreateUpdateInvoiceActivity
import id.ixdanex.app.module.invoice.InvoiceListActivity
import id.ixdanex.app.module.invoice.InvoicePreviewWebviewActivity
import id.ixdanex.app.module.invoice.OnboardingInvoiceActivity
import id.ixdanex.app.module.logistic.EscrowShippingFormActivity
import id.ixdanex.app.module.logistic.EscrowShippingInfoActivity
import id.ixdanex.app.module.logistic.HistoryEscrowShippingActivity
import id.ixdanex.app.module.main.QuestionnaireActivity
import id.ixdanex.app.module.profile.AccountDetailActivity
import id.ixdanex.app.module.profile.affiliate.AffiliateActivity
import id.ixdanex.app.module.profile.broadcast.BroadcastPromotionActivity
import id.ixdanex.app.module.profile.point.HarvestPointActivity
import id.ixdanex.app.module.profile.referral.MyReferralCodeActivity
import id.ixdanex.app.module.profile.referral.ReferralCodeActivity
import id.ixdanex.app.module.profile.store.upgrade_store.TopStoreActivity
import id.ixdanex.app.module.profile.store.upgrade_store.VerificationStoreActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.module.profile.transaction.TransactionStoreActivity
import id.ixdanex.app.module.profile.transaction.TransactionUserActivity
import id.ixdanex.app.module.profile.transaction.TransactionWaitingPaymentActivity
import id.ixdanex.app.module.profile.voucher.DetailVoucherActivity
import id.ixdanex.app.module.qualityManagement.DetailQualityManagementActivity
import id.ixdanex.app.module.qualityManagement.RegisterTrainingQualityManagementActivity
import id.ixdanex.app.module.revamp.home.DetailPopularCommodityActivity
import id.ixdanex.app.module.revamp.home.NewIxdanexBusinessFragment
import id.ixdanex.app.service.SetOnlineService
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.NotificationHelper
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.VersionPreference
import io.realm.Realm
import me.toptas.fancyshowcase.FancyShowCaseView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Random

/**
 * The home screen. Its five bottom-bar slots are the Home tab (NewHomeRevampFragment, with the
 * Business and Mart sub-tabs), Inbox (NewInboxRevampFragment), Transaction (which opens the
 * purchase list), Notifications (NewNotificationRevampFragment) and Account
 * (NewProfileRevampFragment); changePageFragment takes their index, 0 to 4.
 *
 * It also routes the "deeplink" extra that the start screens and the link parser hand it (the
 * link categories that need a signed-in user), and opens a tapped notification's target.
 */
class NewHomeRevampActivity : BaseActivity() {

    lateinit var binding: ActivityNewHomeRevampBinding
    lateinit var service: APIHelper

    /**
     * Filled by loadSession; a non-null storeUser makes the counts also ask for store
     * notifications and the store-wide chat total.
     */
    var token: Token? = null
    var loginUser: User? = null
    var storeUser: Store? = null

    /**
     * Request code passed to Util.goToLogin; onActivityResult accepts it as well as
     * Constants.CODE_LOGIN from other login starts.
     */
    var LOGIN_CODE = 1111

    /** The link handed over in the "deeplink" extra; screens opened from the menus pass it on. */
    var deeplink: String? = null

    /** The user's name for the greeting in the Home toolbar; null for a guest. */
    var welcome: String? = null

    /**
     * Filled once in initConfig from the display metrics.
     */
    var width_display: Int? = null
    var dpi_width: Int? = null

    /**
     * Set by getMySubscription; the detail-demand link reads its transaction status and plan tier.
     */
    var mySubscription: SubscriptionResult? = null
    var isPremiumUser = false

    /** True until the Business tab's pop-up has had its turn; the Mart overlay waits for it. */
    var isFirstPopUp = true

    /** True until the Mart tab has asked for its overlay banner once. */
    var isSecondPopUp = true

    /** Set once the user closes the draggable image, which then stays hidden. */
    var isHiddenEgg = false

    /**
     * Set by setMartToolbar; it picks the status bar colour, whether the draggable image may show,
     * and which sub-tab refreshFragment reopens after a login.
     */
    var isMart = false
    /**
     * Index of the shown tab; it is never 2, because the Transaction slot opens another screen
     * instead.
     */
    var currentPage = 0

    /**
     * The Home fragment is made in initUI; the other tabs are made on first use, or found by tag
     * after the activity is recreated.
     */
    var homeFragment: Fragment? = null
    var inboxFragment: Fragment? = null
    var notificationFragment: Fragment? = null
    var profileFragment: Fragment? = null

    var mFragmentManager: FragmentManager? = null
    /**
     * The fragment now shown, which showTab hides when another tab is picked.
     */
    var mFragment: Fragment? = null

    /**
     * Both counts are reset at the start of their request chains and summed as the responses
     * arrive.
     */
    var countNotifInbox = 0
    var countNotifBell = 0

    /**
     * initConfig has just loaded the session, so the first onResume skips loading it again.
     */
    private var isFirst = true
    private var backFancy = false
    private var popUpMoengageShowed = false

    /**
     * Each field keeps only the latest call of its kind; an earlier call of the same kind is no
     * longer reachable for cancelling.
     */
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    var callbackGetBannerOverlay: Call<BannerSchema>? = null
    var callbackCheckUserLandingFeature: Call<GeneralSchema>? = null
    var callbackGetLandingFeature: Call<GeneralSchema>? = null
    var callbackCheckVersion: Call<VersionSchema>? = null
    var callbackGetCountUserNotification: Call<NotificationQuerySchema>? = null
    var callbackGetCountStoreNotification: Call<NotificationQuerySchema>? = null
    var callbackGetMessageSocialCount: Call<GeneralSchema>? = null
    var callbackGetMessageJoinPaymentCount: Call<GeneralSchema>? = null
    var callbackGetMessageMarketplaceCount: Call<GeneralSchema>? = null
    var callbackGetCountWaitingReview: Call<ResponseGetListReviewSchema>? = null
    var callbackJoinGroup: Call<ResponseJoinGroupChatSchema>? = null
    var callbackEditFcm: Call<GeneralSchema>? = null
    var callbackSetUserOnline: Call<GeneralSchema>? = null
    var callbackRequestUserRatePlaystore: Call<GeneralSchema>? = null

    /** A guest is a session without token data. */
    val isLoggedIn: Boolean
        /**
         * The JvmName keeps this getter's JVM name apart from the isLoggedIn() function below,
         * whose signature would clash with it.
         */
        @JvmName("isLoggedInValue") get() = token != null && !Util.isTextEmpty(token?.data)

    fun isLoggedIn(): Boolean = isLoggedIn

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewHomeRevampBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read before initConfig, so the menus opened during setup can already pass it on.
        deeplink = intent.getStringExtra("deeplink")
        initConfig()

        // Only on a fresh start: when the activity is recreated with saved state, the notification
        // target and the link were already opened.
        if (savedInstanceState == null) {
            // A tapped notification carries its payload in the extras.
            if (intent.hasExtra("response") || intent.hasExtra("type")) {
                try {
                    NotificationHelper.redirect(this, intent)
                } catch (e: Exception) {
                }
            }
            if (!Util.isTextEmpty(deeplink)) {
                // isFinish false keeps this screen alive under whatever the link opens.
                checkTypeDeeplinkExecute(deeplink!!, false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isFirst) {
            // A login or logout made on another screen shows up here.
            loadSession()
        }
        isFirst = false
        // The counts and the plan are fetched again on every resume; a guest only has the badges
        // hidden.
        if (isLoggedIn) {
            getMySubscription()
            getCountUserNotification()
            getCountMessageSocial()
        } else {
            showCountNotification()
        }
    }

    override fun onDestroy() {
        callbackGetSubscription?.cancel()
        callbackGetBannerOverlay?.cancel()
        callbackCheckUserLandingFeature?.cancel()
        callbackGetLandingFeature?.cancel()
        callbackCheckVersion?.cancel()
        callbackGetCountUserNotification?.cancel()
        callbackGetCountStoreNotification?.cancel()
        callbackGetMessageSocialCount?.cancel()
        callbackGetMessageJoinPaymentCount?.cancel()
        callbackGetMessageMarketplaceCount?.cancel()
        callbackGetCountWaitingReview?.cancel()
        callbackJoinGroup?.cancel()
        callbackEditFcm?.cancel()
        callbackSetUserOnline?.cancel()
        callbackRequestUserRatePlaystore?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // Used by every request in this class, so it is set before anything else.
        service = Util.getAPIHelper(this)!!
        loadSession()

        val displayMetrics = Util.getDisplay(this)
        width_display = displayMetrics.widthPixels
        dpi_width = displayMetrics.densityDpi

        // Only a signed-in user registers the push token and is marked online; a failure to start
        // the service is ignored.
        if (isLoggedIn) {
            sendFcmToken()
            setUserOnline()
            // The service reports the user offline when the app's task is removed.
            try {
                startService(Intent(this, SetOnlineService::class.java))
            } catch (e: Exception) {
            }
        }

        // initUI builds the tabs before setListener wires the bar that switches them.
        initUI()
        setListener()
    }

    fun loadSession() {
        val app = IxdanexApplication.getInstance(this)
        token = app.token
        loginUser = app.loginUser
        storeUser = app.storeUser
        welcome = if (token != null) loginUser?.name else null
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // The draggable image starts hidden and appears only through
        // dragableImageViewLayoutVisibility, e.g. from changePageFragment(0).
        binding.navigationMenu.visibility = View.GONE
        binding.dragableImageViewLayout.visibility = View.GONE

        mFragmentManager = supportFragmentManager
        // After the activity is recreated, the fragment manager brings back fragments added
        // earlier, so they are looked up by tag before any new one is made.
        homeFragment = mFragmentManager!!.findFragmentByTag(TAG_HOME)
        inboxFragment = mFragmentManager!!.findFragmentByTag(TAG_INBOX)
        notificationFragment = mFragmentManager!!.findFragmentByTag(TAG_NOTIFICATION)
        profileFragment = mFragmentManager!!.findFragmentByTag(TAG_PROFILE)

        if (homeFragment == null) {
            homeFragment = NewHomeRevampFragment.newInstance()
            // commitNow adds the fragment at once, so the hide and show below find it already
            // added.
            mFragmentManager!!.beginTransaction()
                .add(R.id.fragmentContainer, homeFragment!!, TAG_HOME)
                .commitNow()
        }
        mFragment = homeFragment
        // Tabs other than Home that the restored state still holds are hidden again.
        listOf(inboxFragment, notificationFragment, profileFragment).forEach { fragment ->
            if (fragment != null) mFragmentManager!!.beginTransaction().hide(fragment).commitNow()
        }
        // Only Home is shown, so mFragment and the Home slot highlight agree with currentPage,
        // which is still 0.
        mFragmentManager!!.beginTransaction().show(homeFragment!!).commitNow()
        setMenuState(0)
    }

    override fun setListener() {
        // The slot indexes match changePageFragment: 0 Home, 1 Inbox, 2 Transaction, 3
        // Notifications, 4 Account.
        binding.layoutHome.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                changePageFragment(0)
            }
        })
        binding.layoutMessage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                changePageFragment(1)
            }
        })
        binding.layoutTransaction.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                changePageFragment(2)
            }
        })
        binding.layoutNotification.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                changePageFragment(3)
            }
        })
        binding.layoutAccount.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                changePageFragment(4)
            }
        })

        binding.buttonCloseDragable.setOnClickListener {
            isHiddenEgg = true
            dragableImageViewLayoutVisibility(false)
        }
        // The tag set in dragableImageViewLayoutVisibility is not read here; every tap opens the
        // same screen.
        binding.dragableImageView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                startActivity(Intent(this@NewHomeRevampActivity, DekopiGeneralActivity::class.java))
            }
        })
        setDragableListener()
    }

    /**
     * The draggable image follows the finger; a touch that hardly moves stays a click.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setDragableListener() {
        // These locals are captured by the listener, so the down position carries over to the move
        // and up events of the same touch.
        var downRawX = 0f
        var downRawY = 0f
        var deltaX = 0f
        var deltaY = 0f
        binding.dragableImageViewLayout.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downRawX = event.rawX
                    downRawY = event.rawY
                    // The offset between the view's corner and the finger; e.g. a view at x 100
                    // touched at rawX 150 gives -50, and a move to rawX 200 puts the view at 150.
                    deltaX = view.x - downRawX
                    deltaY = view.y - downRawY
                    false
                }
                MotionEvent.ACTION_MOVE -> {
                    // Zero duration places the view at once on every move event.
                    view.animate().x(event.rawX + deltaX).y(event.rawY + deltaY).setDuration(0).start()
                    true
                }
                MotionEvent.ACTION_UP -> {
                    // Returning true consumes the release, so a drag of more than 10 px on either
                    // axis is not also taken as a click; smaller moves return false and let the
                    // click through.
                    Math.abs(event.rawX - downRawX) > CLICK_DRAG_TOLERANCE || Math.abs(event.rawY - downRawY) > CLICK_DRAG_TOLERANCE
                }
                else -> false
            }
        }
    }

    override fun onBackPressed() {
        // A running showcase tour is closed first; the Business tab then shows no more guides.
        if (FancyShowCaseView.isVisible(this)) {
            FancyShowCaseView.hideCurrent(this)
            backFancy = true
            return
        }
        // On any other tab, back returns to Home first; only on Home does it leave the app screen.
        if (currentPage != 0) {
            changePageFragment(0)
            return
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Logins started from here or from elsewhere with the shared code both rebuild Home; a
        // cancelled login changes nothing.
        if (requestCode == LOGIN_CODE || requestCode == Constants.CODE_LOGIN) {
            if (resultCode == RESULT_OK) {
                // The session changed: the Home tab is built again for the signed-in user.
                loadSession()
                // The rebuilt Home opens on the sub-tab the user was on: 1 for Mart, 0 for
                // Business.
                refreshFragment(if (isMart) 1 else 0)
            }
        }
    }

    /* ------------------------------ tabs ------------------------------ */

    /**
     * 0 Home, 1 Inbox, 2 Transaction, 3 Notifications, 4 Account. Every tab but Home needs a
     * signed-in user; a guest is sent to login. Transaction opens the purchase list as a screen of
     * its own, so the current tab stays.
     */
    fun changePageFragment(index: Int) {
        Util.hideKeyboard(this)
        // A guest may only use Home; every other slot sends them to login and leaves the current
        // tab as it is.
        if (index != 0 && !isLoggedIn) {
            goToLogin()
            return
        }
        when (index) {
            0 -> showTab(homeFragment!!, TAG_HOME)
            1 -> {
                // Made only on the first visit and reused afterwards, so the tab keeps its state
                // between switches.
                if (inboxFragment == null) inboxFragment = NewInboxRevampFragment.newInstance()
                showTab(inboxFragment!!, TAG_INBOX)
            }
            2 -> {
                val intent = Intent(this, TransactionUserActivity::class.java)
                intent.putExtra("status", "")
                startActivity(intent)
                // Returns before currentPage and the highlight change, so the bar keeps marking
                // the tab the user came from.
                return
            }
            3 -> {
                if (notificationFragment == null) notificationFragment = NewNotificationRevampFragment.newInstance()
                showTab(notificationFragment!!, TAG_NOTIFICATION)
            }
            4 -> {
                if (profileFragment == null) profileFragment = NewProfileRevampFragment.newInstance()
                showTab(profileFragment!!, TAG_PROFILE)
            }
            else -> return
        }
        currentPage = index
        setMenuState(index)
        if (index == 0) {
            // The image shows only on Home's Business sub-tab, for a signed-in user who has not
            // closed it.
            dragableImageViewLayoutVisibility(isLoggedIn && !isMart && !isHiddenEgg)
        } else {
            dragableImageViewLayoutVisibility(false)
        }
        // Called after currentPage is set, since setStatusBarColor compares both values.
        setStatusBarColor(index)
    }

    private fun showTab(fragment: Fragment, tag: String) {
        try {
            // Custom animations of 0 make the switch instant.
            val transaction = mFragmentManager!!.beginTransaction().setCustomAnimations(0, 0)
            // Added only once; later visits just show the fragment again.
            if (!fragment.isAdded) transaction.add(R.id.fragmentContainer, fragment, tag)
            if (mFragment != null && mFragment != fragment) transaction.hide(mFragment!!)
            // commit is asynchronous; if anything throws, e.g. a commit after the state is saved,
            // mFragment keeps the old tab.
            transaction.show(fragment).commit()
            mFragment = fragment
        } catch (e: Exception) {
        }
    }

    /** The selected slot gets the primary colour, the others grey. */
    fun setMenuState(index: Int) {
        val selected = resources.getColor(R.color.colorPrimary)
        val normal = resources.getColor(R.color.grey)
        // Icons and labels are listed in slot order so the list position matches the tab index; an
        // index outside 0–4 leaves every slot grey.
        val icons = listOf(binding.iconHome, binding.iconMessage, binding.iconTransaction, binding.iconNotification, binding.iconAccount)
        val texts = listOf(binding.textHome, binding.textMessage, binding.textTransaction, binding.textNotification, binding.textAccount)
        for (i in icons.indices) {
            val color = if (i == index) selected else normal
            icons[i].setColorFilter(color, PorterDuff.Mode.SRC_IN)
            texts[i].setTextColor(color)
        }
    }

    /**
     * Builds the Home tab again, opening on [page] (0 Business, 1 Mart): used after the session
     * changes, e.g. a guest who logged in from the Mart tab.
     */
    fun refreshFragment(page: Int) {
        try {
            // The chosen sub-tab is put on the activity's intent as "page" before the new Home
            // fragment is made.
            intent.putExtra("page", page)
            loadSession()
            val fresh = NewHomeRevampFragment.newInstance()
            val transaction = mFragmentManager!!.beginTransaction().setCustomAnimations(0, 0)
            // The old Home fragment is removed, not hidden, and any other shown tab is hidden, so
            // only the new Home is visible.
            if (homeFragment != null) transaction.remove(homeFragment!!)
            if (mFragment != null && mFragment != homeFragment) transaction.hide(mFragment!!)
            transaction.add(R.id.fragmentContainer, fresh, TAG_HOME).commit()
            homeFragment = fresh
            mFragment = fresh
            // The rebuilt Home is always the shown tab, whatever tab was open before.
            currentPage = 0
            setMenuState(0)
        } catch (e: Exception) {
        }
    }

    /** The Home tab tells which of its sub-tabs shows, Business (false) or Mart (true). */
    fun setMartToolbar(isMart: Boolean) {
        this.isMart = isMart
    }

    /** The status bar takes the colour of the shown toolbar: green on Mart, primary on Business. */
    fun setStatusBarColor(page: Int) {
        try {
            // Only when Home is both requested and current does the bar take the toolbar's colour;
            // any other tab gets white.
            val color = if (page == 0 && currentPage == 0) {
                if (isMart) resources.getColor(R.color.green) else resources.getColor(R.color.colorPrimary)
            } else {
                resources.getColor(R.color.white)
            }
            // Masking with 0xFFFFFF drops the alpha byte of the ARGB int, e.g. 0xFF4CAF50 becomes
            // "#4CAF50"; the last flag is true away from Home.
            Util.setStatusBarColor(this, String.format("#%06X", 0xFFFFFF and color), binding.root, page != 0 || currentPage != 0)
        } catch (e: Exception) {
        }
    }

    fun dragableImageViewLayoutVisibility(isVisible: Boolean, type: Int = 0) {
        // Once the user has closed the image, no caller can show it again.
        if (isVisible && !isHiddenEgg) {
            binding.dragableImageViewLayout.visibility = View.VISIBLE
            binding.dragableImageView.tag = type
        } else {
            binding.dragableImageViewLayout.visibility = View.GONE
        }
    }

    /** The Business tab's onboarding guide. */
    fun checkOnBoarding() {
        try {
            // Both casts assume Home is the usual fragment with the Business page first; any
            // failure, such as an adapter not yet built, is ignored.
            val fragment = (homeFragment as NewHomeRevampFragment).adapter.getItem(0)
            (fragment as NewIxdanexBusinessFragment).checkOnBoarding(0)
        } catch (e: Exception) {
        }
    }

    fun isBackFancy(): Boolean = backFancy

    fun isPopUpMoengageIsShowed(): Boolean = popUpMoengageShowed

    /** The campaign pop-up of the Business tab, shown once; the Mart overlay may follow. */
    fun showInAppMoengage() {
        // Both flags are set before the call, so the pop-up counts as shown even if showing it
        // throws.
        popUpMoengageShowed = true
        isFirstPopUp = false
        try {
            MoEInAppHelper.getInstance().showInApp(this)
        } catch (e: Exception) {
        }
    }

    fun goToLogin() {
        Util.goToLogin(this, LOGIN_CODE)
    }

    /* ------------------------------ counts ------------------------------ */

    fun showCountNotification() {
        // The inbox badge caps its text at "9+" for counts above 9.
        if (isLoggedIn && countNotifInbox > 0) {
            binding.layoutIndicatorUnread.visibility = View.VISIBLE
            binding.indicatorUnread.text = if (countNotifInbox > 9) "9+" else countNotifInbox.toString()
        } else {
            binding.layoutIndicatorUnread.visibility = View.GONE
        }
        // The bell only toggles visibility; it shows no number.
        binding.layoutCountNotification.visibility = if (isLoggedIn && countNotifBell > 0) View.VISIBLE else View.GONE
    }

    /**
     * The user's unread count first; the store's only when that is zero and a store exists.
     */
    fun getCountUserNotification() {
        // The type list is sent as it stands; the two zeros come from the caller and only the
        // unread count is read back.
        countNotifBell = 0
        val notificationType = arrayListOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "15", "16", "17", "18", "19")
        callbackGetCountUserNotification = service.getUserNotification("bearer " + token?.data, notificationType, 0, 0)
        callbackGetCountUserNotification!!.enqueue(object : Callback<NotificationQuerySchema> {
            override fun onResponse(call: Call<NotificationQuerySchema>, response: Response<NotificationQuerySchema>) {
                val count = if (response.isSuccessful && response.body()?.statusCode == 200) {
                    response.body()?.data?.count?.unread ?: 0
                } else 0
                countNotifBell += count
                // The store count is asked for only when the user count is 0: e.g. 3 unread user
                // notifications show the bell without a store request, while 0 and a store lead to
                // getCountStoreNotification.
                if (count == 0 && storeUser != null) getCountStoreNotification() else showCountNotification()
            }

            // On failure the badges are not redrawn, so the bell keeps whatever it showed before.
            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {}
        })
    }

    fun getCountStoreNotification() {
        callbackGetCountStoreNotification = service.getStoreNotification("bearer " + token?.data, arrayListOf("12"), 0, 0)
        callbackGetCountStoreNotification!!.enqueue(object : Callback<NotificationQuerySchema> {
            override fun onResponse(call: Call<NotificationQuerySchema>, response: Response<NotificationQuerySchema>) {
                if (response.isSuccessful && response.body()?.statusCode == 200) {
                    countNotifBell += response.body()?.data?.count?.unread ?: 0
                }
                showCountNotification()
            }

            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {}
        })
    }

    /**
     * The inbox badge adds social chats, join payments, store chats and waiting reviews; each
     * step runs only when the ones before it found nothing.
     */
    fun getCountMessageSocial() {
        countNotifInbox = 0
        callbackGetMessageSocialCount = service.getMessageSocialUnreadCount("bearer " + token?.data)
        callbackGetMessageSocialCount!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The count comes back as text; a missing or non-numeric value counts as 0, so the
                // chain moves on.
                val count = if (response.isSuccessful) response.body()?.data?.toIntOrNull() ?: 0 else 0
                countNotifInbox += count
                // Stops at the first step with unread items; e.g. 0 social chats and 2 join
                // payments show the badge with 2 and skip the marketplace and review requests.
                if (count > 0) showCountNotification() else getCountJoinPaymentSocial()
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}
        })
    }

    fun getCountJoinPaymentSocial() {
        callbackGetMessageJoinPaymentCount = service.getMessageJoinPaymentUnreadCount("bearer " + token?.data, 3)
        callbackGetMessageJoinPaymentCount!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                val count = if (response.isSuccessful) response.body()?.data?.toIntOrNull() ?: 0 else 0
                countNotifInbox += count
                if (count > 0) showCountNotification() else getCountMessageMarketplace()
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}
        })
    }

    fun getCountMessageMarketplace() {
        // A store owner gets the total over user and store chats, anyone else only their user
        // chats.
        callbackGetMessageMarketplaceCount = if (storeUser != null) {
            service.getMessageMarketplaceUnreadCountTotal("bearer " + token?.data)
        } else {
            service.getMessageMarketplaceUnreadCountUser("bearer " + token?.data)
        }
        callbackGetMessageMarketplaceCount!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                val count = if (response.isSuccessful) response.body()?.data?.toIntOrNull() ?: 0 else 0
                countNotifInbox += count
                if (count > 0) showCountNotification() else getCountWaitingReview()
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}
        })
    }

    fun getCountWaitingReview() {
        callbackGetCountWaitingReview = service.getListReviewWaiting("bearer " + token?.data, 0, 0)
        callbackGetCountWaitingReview!!.enqueue(object : Callback<ResponseGetListReviewSchema> {
            override fun onResponse(call: Call<ResponseGetListReviewSchema>, response: Response<ResponseGetListReviewSchema>) {
                if (response.isSuccessful && response.body()?.statusCode == 200) {
                    // Last step of the chain, so the badge is redrawn whatever the answer, even on
                    // an error status.
                    countNotifInbox += response.body()?.data?.count?.toInt() ?: 0
                }
                showCountNotification()
            }

            override fun onFailure(call: Call<ResponseGetListReviewSchema>, t: Throwable) {}
        })
    }

    /* ------------------------------ session ------------------------------ */

    /**
     * The plan drives the Home toolbar's badge; the Home tab reads it from [mySubscription].
     */
    fun getMySubscription() {
        callbackGetSubscription = service.getMySubscription("bearer " + token?.data)
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                if (response.isSuccessful && response.body()?.statusCode == 200) {
                    // Stored first so the Home fragment can read it when told to refresh; if Home
                    // is not that fragment type, the cast fails and is ignored.
                    mySubscription = response.body()?.data
                    try {
                        (homeFragment as NewHomeRevampFragment).checkDataMySubscription()
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {}
        })
    }

    /** Hands the device's push token to the server, so notifications reach this user. */
    fun sendFcmToken() {
        // Without a push token nothing is sent.
        val fcmToken = Util.checkFcm() ?: return
        val schema = EdiFcmSchema()
        schema.fcm_token = fcmToken
        schema.device = android.os.Build.MODEL
        schema.source = "android"
        callbackEditFcm = service.editFCM("bearer " + token?.data, schema)
        callbackEditFcm!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {}
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}
        })
    }

    /** The user is online while the app runs; SetOnlineService reports the opposite at the end. */
    fun setUserOnline() {
        val paramValue = ParamValue()
        // Sends the value 1; SetOnlineService, started in initConfig, handles the other end.
        paramValue.value = 1
        callbackSetUserOnline = service.setUserOnline("bearer " + token?.data, paramValue)
        callbackSetUserOnline!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {}
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}
        })
    }

    /**
     * Checks the app version again (as the start screen does) and stores it; a newer forced
     * version asks the user to update.
     */
    fun checkAppVersionCode() {
        // The number sent to the server and compared with the returned version_code.
        val versionApp = 140
        callbackCheckVersion = service.checkVersion(versionApp)
        callbackCheckVersion!!.enqueue(object : Callback<VersionSchema> {
            override fun onResponse(call: Call<VersionSchema>, response: Response<VersionSchema>) {
                if (!response.isSuccessful) return
                val body = response.body() ?: return
                // Only the first version in the list is used; an empty list, a non-200 status or
                // an error response changes nothing.
                if (body.statusCode != 200 || body.data.isNullOrEmpty()) return
                val version: Version = body.data[0]
                try {
                    // use closes this Realm instance after the transaction, even if it throws.
                    Realm.getDefaultInstance().use { realm ->
                        realm.executeTransaction { r ->
                            r.delete(Version::class.java)
                            r.insertOrUpdate(version)
                        }
                    }
                } catch (e: Exception) {
                    Log.e("checkVersion", "" + e.message)
                }
                VersionPreference(this@NewHomeRevampActivity).updateData(version)
                // The update prompt shows only when force is 1 and the server's code is higher
                // than the one sent; a newer optional version is only stored.
                if (version.version_code != null && version.version_code!! > versionApp && version.force == 1) {
                    showPromptFailure(
                        "Versi Baru Tersedia", "Mohon perbarui ke versi terbaru untuk melanjutkan", "Perbarui",
                        View.OnClickListener {
                            checkDialogDismissable(dialog)
                            Util.updateToPlaystore(this@NewHomeRevampActivity)
                        },
                        View.OnClickListener { checkDialogDismissable(dialog) }
                    )
                }
            }

            override fun onFailure(call: Call<VersionSchema>, t: Throwable) {}
        })
    }

    /* ------------------------------ landing features ------------------------------ */

    /**
     * Feature 3 is the shipping board, 5 the invoices. The server answers "true" while the user
     * has not seen the feature's introduction yet: then the introduction opens, else the feature.
     */
    fun checkUserLandingFeature(feature_id: Int) {
        // The loading dialog is closed in both callbacks before anything opens.
        showLoading()
        callbackCheckUserLandingFeature = service.checkUserLandingFeature("bearer " + token?.data, feature_id)
        callbackCheckUserLandingFeature!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                // Only a successful 200 answer whose data is exactly "true" opens the
                // introduction; any error opens the feature itself.
                val isLanding = response.isSuccessful && response.body()?.statusCode == 200 &&
                        response.body()?.data.equals("true")
                openLandingFeature(feature_id, isLanding)
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                // A call cancelled in onDestroy opens nothing; other failures open the feature
                // itself, skipping the introduction.
                if (!call.isCanceled) openLandingFeature(feature_id, false)
            }
        })
    }

    fun openLandingFeature(feature_id: Int, isLanding: Boolean) {
        when (feature_id) {
            3 -> {
                if (isLanding) startActivity(Intent(this, OnboardingDemandShippingActivity::class.java))
                else startActivity(Intent(this, DemandShippingActivity::class.java))
            }
            5 -> {
                if (isLanding) startActivity(Intent(this, OnboardingInvoiceActivity::class.java))
                else startActivity(Intent(this, InvoiceListActivity::class.java))
            }
            // Feature 1 ignores the landing flag and always opens the affiliate screen; any id
            // other than 1, 3 or 5 opens nothing.
            1 -> startActivity(Intent(this, AffiliateActivity::class.java))
        }
    }

    /* ------------------------------ overlay banner ------------------------------ */

    fun getBannerOverlay(promotionTypeId: Int) {
        // A guest sends no token, so the banner request works without a session.
        val tokenUser = if (isLoggedIn) "bearer ${token?.data}" else null
        val params = HashMap<String, Any>()
        params["promotion_type_id"] = promotionTypeId
        callbackGetBannerOverlay = service.getBanner2(tokenUser, params)
        callbackGetBannerOverlay?.enqueue(object : Callback<BannerSchema> {
            override fun onResponse(call: Call<BannerSchema>, response: Response<BannerSchema>) {
                if (response.isSuccessful) {
                    val data = response.body()?.data
                    // An empty list or an activity that is closing shows no pop-up.
                    if (data != null && data.size > 0 && !isFinishing) showDialogPopUp(data)
                }
            }

            override fun onFailure(call: Call<BannerSchema>, t: Throwable) {}
        })
    }

    fun showDialogPopUp(banner: ArrayList<Banner>) {
        val popUpBinding = CustomDialogBannerPopUpBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(this)
        builder.setView(popUpBinding.root)
        popUpBinding.buttonComplete.visibility = View.GONE

        // With several banners one is picked at random on each call; with a single one, index 0.
        val randomIndex = if (banner.size != 1) Random().nextInt(banner.size) else 0
        val photoUrl = banner[randomIndex].image
        val photoSignature = banner[randomIndex].updated_at
        val action = banner[randomIndex].action
        val slug = banner[randomIndex].slug

        // The bitmap is fetched first only to learn its size; updated_at is the cache key, so a
        // changed banner is fetched again.
        Glide.with(this)
            .asBitmap()
            .load(Constants.IMG_URL + photoUrl)
            .signature(ObjectKey("" + photoSignature))
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The banner keeps its proportions at a 340dp width.
                    val height = (resource.height.toDouble() / resource.width * Util.convertDpToPx(340, this@NewHomeRevampActivity)).toInt()
                    popUpBinding.frameLayout.layoutParams.height = height
                    popUpBinding.photoBanner.layoutParams.height = height
                    // The visible image is loaded a second time with rounded corners, once the
                    // frame has its height.
                    Util.loadRoundedImage(this@NewHomeRevampActivity, Constants.IMG_URL + photoUrl, popUpBinding.photoBanner, 10, 2, "" + photoSignature)
                }
            })

        val popUp = builder.create()
        popUpBinding.photoBanner.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                popUp.dismiss()
                if (action != null && !Util.isTextEmpty(action)) {
                    // Actions containing that marker go through the deep-link router; any other
                    // action opens in an outside app, and a failure there shows a snackbar.
                    if (action.contains("agrohub")) {
                        checkTypeDeeplinkExecute(action, false)
                    } else {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action)))
                        } catch (e: Exception) {
                            showCustomSnackbar(this@NewHomeRevampActivity, binding.root, getString(R.string.text_failed_loading_to_your_browser), true, 10)
                        }
                    }
                }
                // The slug is used only when action is null; an action that is empty but not null
                // opens nothing.
                if (action == null && !Util.isTextEmpty(slug)) {
                    checkTypeDeeplinkExecute("https://agrohub.example/promo/$slug", false)
                }
            }
        })
        popUpBinding.buttonClose.setOnClickListener { popUp.dismiss() }
        // Not cancelable, so only the close button or a tap on the banner dismisses it.
        popUp.setCancelable(false)
        popUp.show()
        val window: Window? = popUp.window
        // The window exists only after show(), which is why the background is set last.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /* ------------------------------ deep links ------------------------------ */

    /**
     * Links the parser handles itself (web pages, outside links and the screens that need no
     * session) go back to it; the categories that need a signed-in user are opened here.
     */
    fun checkTypeDeeplinkExecute(action: String, isFinish: Boolean = true) {
        try {
            Log.e("deeplinkx", " => $action")
            val parsing = DeeplinkParsing(action)
            // Type 0 links are handled by the parser itself; any other type needs a session, so a
            // guest only gets the login screen and the link is not opened afterwards.
            if (parsing.getTypeDeeplinkWithLogin() == 0) {
                parsing.executeActionDeeplink(this, 0, isFinish)
            } else if (!isLoggedIn) {
                goToLogin()
            } else {
                executeDeeplinkWithLogin(parsing)
            }
        } catch (e: Exception) {
        }
    }

    fun executeDeeplinkWithLogin(parsing: DeeplinkParsing) {
        val slug = parsing.slug
        val link = parsing.getLinkDefault()
        // A category not listed here does nothing; there is no else branch.
        when (parsing.category) {
            "harvest" -> startActivity(Intent(this, HarvestPointActivity::class.java))
            "kuesioner" -> startActivity(Intent(this, QuestionnaireActivity::class.java))
            "recommendation-group" -> startActivity(Intent(this, TimelineGroupChatRecommendationActivity::class.java))
            "inbox" -> changePageFragment(1)
            "top-kios" -> startActivity(Intent(this, TopStoreActivity::class.java))
            "subscriptions" -> startActivity(Intent(this, PacketSubscriptionRevampActivity::class.java))
            "upgrade-document" -> startActivity(Intent(this, VerificationStoreActivity::class.java))
            "user_timeline" -> startActivity(Intent(this, DetailUserActivity::class.java).putExtra("username", slug))
            "chat_social", "chat_group" -> startActivity(Intent(this, CategoryChatSocialActivity::class.java))
            "chat_marketplace" -> {
                val intent = Intent(this, ChatMarketplaceActivity::class.java)
                // isStore from the parser chooses between the store's and the buyer's chat view.
                intent.putExtra("isStore", parsing.isStore)
                intent.putExtra("slug", slug)
                startActivity(intent)
            }
            "referral" -> startActivity(Intent(this, ReferralCodeActivity::class.java))
            "my-referral" -> startActivity(Intent(this, MyReferralCodeActivity::class.java))
            "tutorial-rekber" -> startActivity(Intent(this, TutorialEscrowActivity::class.java))
            "rekber", "escrow_transaction_friend" -> {
                val intent = Intent(this, EscrowInfoActivity::class.java)
                // The two categories share one screen and differ only in the title.
                intent.putExtra("title", if (parsing.category == "rekber") "Rekber" else "Transaksi")
                intent.putExtra("url", link)
                startActivity(intent)
            }
            "tutorial_transaction" -> {
                val intent = Intent(this, EscrowInfoActivity::class.java)
                intent.putExtra("title", "Transaksi")
                intent.putExtra("url", link)
                intent.putExtra("isFromEscrow", true)
                startActivity(intent)
            }
            "promotion" -> startActivity(Intent(this, BroadcastPromotionActivity::class.java))
            "affiliate" -> startActivity(Intent(this, AffiliateActivity::class.java))
            "tutorial_pengiriman" -> {
                val intent = Intent(this, EscrowShippingInfoActivity::class.java)
                intent.putExtra("title", "Pengiriman")
                intent.putExtra("url", link)
                startActivity(intent)
            }
            "form_shipping" -> startActivity(Intent(this, EscrowShippingFormActivity::class.java))
            "history_shipping" -> startActivity(Intent(this, HistoryEscrowShippingActivity::class.java))
            "funding_upload" -> {
                val intent = Intent(this, UploadDocumentFundingActivity::class.java)
                intent.putExtra("title", "Lengkapi Dokumen")
                // The session token and the platform are added to the link as query parameters for
                // the upload page.
                intent.putExtra("url", "$link?token=${token?.data}&platform=mobile")
                startActivity(intent)
            }
            "rekor_muri_kopi" -> startActivity(Intent(this, DekopiActivity::class.java))
            "hari_kopi_nasional" -> startActivity(Intent(this, DekopiGeneralActivity::class.java))
            "create-demand" -> startActivity(Intent(this, CreateDemandProductActivity::class.java))
            "quality-detail" -> {
                val intent = Intent(this, DetailQualityManagementActivity::class.java)
                intent.putExtra("slug", slug)
                intent.putExtra("category_name", "")
                startActivity(intent)
            }
            "checkout_quality" -> startActivity(Intent(this, RegisterTrainingQualityManagementActivity::class.java).putExtra("slug", slug))
            "transaction" -> {
                if (parsing.isStore) {
                    startActivity(Intent(this, TransactionStoreActivity::class.java).putExtra("type", 0))
                } else {
                    val intent = Intent(this, AccountDetailActivity::class.java)
                    intent.putExtra("page", 0)
                    intent.putExtra("transactionId", slug)
                    startActivity(intent)
                }
            }
            "timeline_detail" -> startActivity(Intent(this, TimelineDetailActivity::class.java).putExtra("id_timeline", slug))
            "funding_detail" -> {
                val intent = Intent(this, DetailFundingActivity::class.java)
                intent.putExtra("slug", slug)
                intent.putExtra("category_name", "")
                startActivity(intent)
            }
            "forum_detail" -> {
                val intent = Intent(this, DetailThreadActivity::class.java)
                intent.putExtra("slug_thread", slug)
                intent.putExtra("name", "")
                startActivity(intent)
            }
            "timeline" -> startActivity(Intent(this, TimelineActivity::class.java).putExtra("deeplink", deeplink))
            "forum" -> startActivity(Intent(this, ForumActivity::class.java).putExtra("deeplink", deeplink))
            "payment_waiting", "payment_detail" -> startActivity(Intent(this, TransactionWaitingPaymentActivity::class.java))
            "detail-demand" -> {
                // Without a loaded subscription both flags are false and plan_tier_id is 0; a
                // status of 4 marks premium, 2 or 3 a pending payment.
                val transactionStatusId = mySubscription?.transaction?.transaction_status_id
                val intent = Intent(this, DetailDemandProductActivity::class.java)
                intent.putExtra("slug", slug)
                intent.putExtra("isPremium", transactionStatusId == 4)
                intent.putExtra("isWaitingPayment", transactionStatusId == 2 || transactionStatusId == 3)
                intent.putExtra("plan_tier_id", mySubscription?.plan_tier?.id ?: 0L)
                startActivity(intent)
            }
            "join_group" -> joinGroupChatViaLink(slug)
            "profile_page" -> changePageFragment(4)
            "demand_shipping_detail" -> startActivity(Intent(this, DetailDemandShippingActivity::class.java).putExtra("slug", slug))
            "demand_shipping_user" -> startActivity(Intent(this, MyDemandShippingActivity::class.java))
            "create_demand_shipping" -> startActivity(Intent(this, CreateDemandShippingActivity::class.java))
            "onboarding_invoice" -> startActivity(Intent(this, OnboardingInvoiceActivity::class.java))
            "list_invoice" -> startActivity(Intent(this, InvoiceListActivity::class.java))
            "create_invoice" -> startActivity(Intent(this, CreateUpdateInvoiceActivity::class.java).putExtra("isCreate", true))
            "preview_invoice" -> {
                val intent = Intent(this, InvoicePreviewWebviewActivity::class.java)
                intent.putExtra("title", "Invoice")
                intent.putExtra("url", link)
                startActivity(intent)
            }
            "rekomendasi" -> startActivity(Intent(this, TimelineFriendRecommendationActivity::class.java))
            "demand-user" -> startActivity(Intent(this, MyDemandProductActivity::class.java))
            // The flagged categories the parser always forwards here.
            "playstore" -> requestUserRatePlaystore()
            "detail_commodity" -> {
                val intent = Intent(this, DetailPopularCommodityActivity::class.java)
                // A slug that is not a number is passed on as -1.
                intent.putExtra("popular_commodity_id", slug.toLongOrNull() ?: -1L)
                startActivity(intent)
            }
            "detail-voucher" -> startActivity(Intent(this, DetailVoucherActivity::class.java).putExtra("voucherSlug", slug))
            "demand_shipping" -> startActivity(Intent(this, DemandShippingActivity::class.java))
            "list_demand_shipping" -> startActivity(Intent(this, DemandShippingListingActivity::class.java))
            // A signed-in user who follows a sign-up link stays on the home screen.
            "register" -> {}
        }
    }

    /** A group invitation link: joining opens the group chat, or says the admin must accept. */
    fun joinGroupChatViaLink(groupToken: String) {
        // The dialog is closed in both callbacks before any alert, screen or snackbar.
        showLoading()
        callbackJoinGroup = service.joinGroupChatViaLink("bearer " + token?.data, groupToken)
        callbackJoinGroup!!.enqueue(object : Callback<ResponseJoinGroupChatSchema> {
            override fun onResponse(call: Call<ResponseJoinGroupChatSchema>, response: Response<ResponseJoinGroupChatSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200 && body.data != null) {
                        // Group type 1 only gets a waiting alert, with a generic title when the
                        // group has none; other types open the chat by its message id.
                        if (body.data!!.group_type_id == 1) {
                            val title = if (!Util.isTextEmpty(body.data!!.title)) "Tunggu Admin ${body.data!!.title} Menerima Permintaan Kamu" else "Gabung Grup"
                            showAlert(title, "" + body.message, View.OnClickListener { checkDialogDismissable(dialog) })
                        } else {
                            val intent = Intent(this@NewHomeRevampActivity, DetailChatSocialGroupRevActivity::class.java)
                            intent.putExtra("id_chat", body.data!!.message_id)
                            startActivity(intent)
                        }
                    } else {
                        showCustomSnackbar(this@NewHomeRevampActivity, binding.root, "" + body.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@NewHomeRevampActivity, binding.root, Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseJoinGroupChatSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                // A call cancelled in onDestroy shows nothing.
                if (!call.isCanceled) {
                    showCustomSnackbar(this@NewHomeRevampActivity, binding.root, Util.parseFailure(this@NewHomeRevampActivity, t), true, 10)
                }
            }
        })
    }

    /** The rating link: the server notes the request and the store page opens. */
    fun requestUserRatePlaystore() {
        callbackRequestUserRatePlaystore = service.requestUserRatePlaystore("bearer " + token?.data)
        callbackRequestUserRatePlaystore!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The analytics event is sent only in a production build and only after a 200
                // answer.
                if (response.isSuccessful && response.body()?.statusCode == 200 && Constants.IS_PRODUCTION) {
                    Util.sendDataToFirebase(this@NewHomeRevampActivity, Bundle(), "rate_playstore")
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}
        })
        // The store page opens at once, without waiting for the server's answer.
        try {
            Util.updateToPlaystore(this)
        } catch (e: Exception) {
        }
    }

    companion object {
        const val TAG_HOME = "home"
        const val TAG_INBOX = "inbox"
        const val TAG_NOTIFICATION = "notification"
        const val TAG_PROFILE = "profile"
        /**
         * Movement threshold in pixels, compared with raw touch coordinates in
         * setDragableListener.
         */
        private const val CLICK_DRAG_TOLERANCE = 10f
    }
}
