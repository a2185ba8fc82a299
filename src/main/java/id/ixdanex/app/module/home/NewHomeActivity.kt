/*
 * Builds the home screen from the session held in the application object. initConfig copies the
 * token, user and store, and initUI draws the greeting. When logged in, initUI also asks in the
 * background whether landing feature 4 is open, then fetches an overlay banner. onResume copies
 * the session again and redraws, so a login or logout made elsewhere shows on return. The feature
 * answer is stored in escrowShippingResponse and escrowShippingOpen, and a tap walks
 * getLandingFeature, checkUserLandingFeature and openLandingFeature in that order. A deep link
 * from the intent runs only on first creation, and every request is kept in a field so onDestroy
 * can cancel it.
 */
package id.ixdanex.app.module.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.app.AlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.config.DeeplinkParsing
import id.ixdanex.app.databinding.ActivityNewHomeBinding
import id.ixdanex.app.databinding.CustomDialogBannerPopUpBinding
import id.ixdanex.app.model.Banner.Banner
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.BannerSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.module.demand_shipping.DemandShippingActivity
import id.ixdanex.app.module.demand_shipping.OnboardingDemandShippingActivity
import id.ixdanex.app.module.inbox.InboxActivity
import id.ixdanex.app.module.invoice.InvoiceListActivity
import id.ixdanex.app.module.invoice.OnboardingInvoiceActivity
import id.ixdanex.app.module.notification.NotificationActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.referral.ReferralInfoActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Random

/**
 * The older home screen: a greeting, the feature menu (MenuFeatureClickListener), the referral
 * code and the overlay banner (PopUpBannerTarget, PopUpBannerClickListener). The shipping menu
 * first asks whether the feature is open (landing feature 4) and then whether the user has seen
 * its introduction.
 */
class NewHomeActivity : BaseActivity() {

    lateinit var binding: ActivityNewHomeBinding
    lateinit var service: APIHelper

    /**
     * Session copies, refreshed in initConfig and onResume; isLoggedIn reads token.
     */
    var token: Token? = null
    var loginUser: User? = null
    var storeUser: Store? = null
    /**
     * Deep link from the intent, run once in onCreate.
     */
    var deeplink: String? = null

    /**
     * Becomes true once any successful answer has arrived. Until then, a false escrowShippingOpen
     * means "not known yet" rather than "closed".
     */
    private var escrowShippingResponse = false
    /**
     * Holds whether the last successful answer was "true". Failed answers leave the earlier value
     * in place.
     */
    private var escrowShippingOpen = false

    /**
     * Only the latest call of each kind is kept, because a new request overwrites the field;
     * onDestroy cancels what is kept.
     */
    var callbackGetLandingFeature: Call<GeneralSchema>? = null
    var callbackCheckUserLandingFeature: Call<GeneralSchema>? = null
    var callbackGetBannerOverlay: Call<BannerSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
        // savedInstanceState is null only on first creation, so a rotation does not run the link
        // again. Passing false keeps this screen open after the link runs.
        if (savedInstanceState == null && !Util.isTextEmpty(deeplink)) {
            checkTypeDeeplinkExecute(deeplink!!, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // The session is reread on every return, for example after logging in, before the greeting
        // is redrawn.
        token = IxdanexApplication.getInstance(this).token
        loginUser = IxdanexApplication.getInstance(this).loginUser
        storeUser = IxdanexApplication.getInstance(this).storeUser
        showUser()
    }

    override fun onDestroy() {
        callbackGetLandingFeature?.cancel()
        callbackCheckUserLandingFeature?.cancel()
        // Cancelling makes Retrofit report onFailure with isCanceled true, which the callbacks
        // check so they skip their snackbars.
        callbackGetBannerOverlay?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        deeplink = intent.getStringExtra("deeplink")
        token = IxdanexApplication.getInstance(this).token
        loginUser = IxdanexApplication.getInstance(this).loginUser
        storeUser = IxdanexApplication.getInstance(this).storeUser
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        binding.dragableImageViewLayout.visibility = View.GONE
        // The dev-mode block shows only outside production builds.
        binding.layoutDevMode.visibility = if (Constants.IS_PRODUCTION) View.GONE else View.VISIBLE
        showUser()
        // Pre-fetches the feature 4 flag silently. With isClick false there is no loading dialog,
        // no snackbar and no navigation, and a guest makes no request.
        if (isLoggedIn()) getLandingFeature(4, false)
        getBannerOverlay()
    }

    fun showUser() {
        // A greeting by name needs both a token and a loaded user. For example, a token with a
        // null loginUser shows the generic welcome.
        binding.textWelcome.text = if (isLoggedIn() && loginUser != null) {
            "Selamat " + Util.getGreetingTime() + ", " + loginUser?.name + "!"
        } else {
            "Hai, Selamat Datang!"
        }
        if (isLoggedIn() && loginUser != null) {
            binding.layoutReferral.visibility = View.VISIBLE
            binding.referralCode.text = loginUser?.username
        } else {
            binding.layoutReferral.visibility = View.GONE
        }
        if (storeUser != null) {
            binding.layoutStoreInfo.visibility = View.VISIBLE
            binding.storeName.text = storeUser?.name
        } else {
            binding.layoutStoreInfo.visibility = View.GONE
        }
    }

    override fun setListener() {
        // Each menu view gets its own number from 1 to 11, and MenuFeatureClickListener decides
        // what each number opens.
        binding.layoutMart.setOnClickListener(MenuFeatureClickListener(1, this))
        binding.customMenu.menuTimeline.setOnClickListener(MenuFeatureClickListener(2, this))
        binding.customMenu.menuForum.setOnClickListener(MenuFeatureClickListener(3, this))
        binding.customMenu.menuFunding.setOnClickListener(MenuFeatureClickListener(4, this))
        binding.customMenu.menuInvestment.setOnClickListener(MenuFeatureClickListener(5, this))
        binding.customMenu.menuTraining.setOnClickListener(MenuFeatureClickListener(6, this))
        binding.customMenu.menuDemand.setOnClickListener(MenuFeatureClickListener(7, this))
        binding.customMenu.menuDirectory.setOnClickListener(MenuFeatureClickListener(8, this))
        binding.customMenu.menuFoodPrice.setOnClickListener(MenuFeatureClickListener(9, this))
        binding.customMenu.menuGroupChat.setOnClickListener(MenuFeatureClickListener(10, this))
        binding.customMenu.menuShipping.setOnClickListener(MenuFeatureClickListener(11, this))

        // Message, notification and profile open their screens only with a session. Otherwise the
        // login screen opens with CODE_LOGIN.
        binding.buttonMessage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isLoggedIn()) startActivity(Intent(this@NewHomeActivity, InboxActivity::class.java))
                else Util.goToLogin(this@NewHomeActivity, Constants.CODE_LOGIN)
            }
        })
        binding.buttonNotification.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isLoggedIn()) startActivity(Intent(this@NewHomeActivity, NotificationActivity::class.java))
                else Util.goToLogin(this@NewHomeActivity, Constants.CODE_LOGIN)
            }
        })
        binding.buttonProfile.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isLoggedIn()) startActivity(Intent(this@NewHomeActivity, NewProfileActivity::class.java))
                else Util.goToLogin(this@NewHomeActivity, Constants.CODE_LOGIN)
            }
        })
        binding.buttonShareReferralCode.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The referral code shared is the username, and the message text is built from the
                // current loginUser.
                val referralCode = loginUser?.username
                Util.shareText(
                    this@NewHomeActivity, "Kode referral",
                    "${loginUser?.name} mengajak kamu bergabung. Gunakan kode referral $referralCode saat mendaftar.", null
                )
            }
        })
        binding.buttonInfoReferral.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                startActivity(Intent(this@NewHomeActivity, ReferralInfoActivity::class.java))
            }
        })
        binding.layoutInfoUpdate.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                Util.updateToPlaystore(this@NewHomeActivity)
            }
        })
    }

    /**
     * Logged in means a token object with non-empty data. For example, a token whose data is empty
     * counts as logged out.
     */
    fun isLoggedIn(): Boolean = token != null && !Util.isTextEmpty(token?.data)

    fun isEscrowShippingResponse(): Boolean = escrowShippingResponse

    fun isEscrowShippingOpen(): Boolean = escrowShippingOpen

    /**
     * Asks whether landing feature [feature_id] is open ("true"). For the shipping feature (4)
     * the answer is kept for the menu; when [isClick], the menu tap is then carried out.
     */
    fun getLandingFeature(feature_id: Int, isClick: Boolean) {
        // Only a tap shows the loading dialog, so the silent pre-fetch never blocks the screen.
        if (isClick) showLoading()
        callbackGetLandingFeature = service.getLandingFeature("bearer " + token?.data, feature_id)
        callbackGetLandingFeature!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (isClick) checkDialogDismissable(dialog)
                // Only a 200 status with data updates the flags. They are written for whichever
                // feature_id was asked; the call in initUI passes 4.
                if (response.isSuccessful && response.body()?.statusCode == 200 && response.body()?.data != null) {
                    escrowShippingResponse = true
                    // A null-safe equals: "true" opens the feature, and anything else, such as
                    // "false", keeps it closed.
                    escrowShippingOpen = response.body()?.data.equals("true")
                }
                if (isClick) {
                    // On a tap, an open feature moves on to the introduction check for feature 3,
                    // and a closed one shows a coming-soon snackbar. A failed answer keeps the
                    // earlier flag, so a tap after an earlier "true" still proceeds.
                    if (escrowShippingOpen) checkUserLandingFeature(3)
                    else showCustomSnackbar(this@NewHomeActivity, binding.root, "Segera hadir", false, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (isClick) {
                    checkDialogDismissable(dialog)
                    // A cancelled call, for example after onDestroy, stays silent. The silent
                    // pre-fetch ignores failures altogether.
                    if (!call.isCanceled) {
                        showCustomSnackbar(this@NewHomeActivity, binding.root, Util.parseFailure(this@NewHomeActivity, t), true, 10)
                    }
                }
            }
        })
    }

    /**
     * Feature 3 is the shipping board, 5 the invoices. "true" means the user has not seen the
     * feature's introduction yet: then the introduction opens, else the feature.
     */
    fun checkUserLandingFeature(feature_id: Int) {
        // In this file this method is reached only after a tap, so it always shows the loading
        // dialog.
        showLoading()
        callbackCheckUserLandingFeature = service.checkUserLandingFeature("bearer " + token?.data, feature_id)
        callbackCheckUserLandingFeature!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                // Anything other than a successful 200 with "true" counts as already seen. Errors
                // therefore lead straight to the feature instead of the introduction.
                val isLanding = response.isSuccessful && response.body()?.statusCode == 200 &&
                        response.body()?.data.equals("true")
                openLandingFeature(feature_id, isLanding)
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                // A network failure also opens the feature itself, unless the call was cancelled.
                if (!call.isCanceled) openLandingFeature(feature_id, false)
            }
        })
    }

    fun openLandingFeature(feature_id: Int, isLanding: Boolean) {
        // Feature ids other than 3 and 5 open nothing.
        when (feature_id) {
            3 -> {
                if (isLanding) startActivity(Intent(this, OnboardingDemandShippingActivity::class.java))
                else startActivity(Intent(this, DemandShippingActivity::class.java))
            }
            5 -> {
                if (isLanding) startActivity(Intent(this, OnboardingInvoiceActivity::class.java))
                else startActivity(Intent(this, InvoiceListActivity::class.java))
            }
        }
    }

    fun getBannerOverlay() {
        // The banner request also runs for guests; the auth value is then null.
        val tokenUser = if (isLoggedIn()) "bearer ${token?.data}" else null
        val params = HashMap<String, Any>()
        params["promotion_type_id"] = 9
        // Asks for promotion type 9. Any non-empty list that comes back becomes the pop-up.
        callbackGetBannerOverlay = service.getBanner2(tokenUser, params)
        callbackGetBannerOverlay?.enqueue(object : Callback<BannerSchema> {
            override fun onResponse(call: Call<BannerSchema>, response: Response<BannerSchema>) {
                val data = if (response.isSuccessful) response.body()?.data else null
                // The isFinishing check keeps the dialog from being shown on a screen that is
                // already closing.
                if (data != null && data.size > 0 && !isFinishing) showDialogPopUp(data)
            }

            // Errors are ignored, so the home screen simply shows no pop-up.
            override fun onFailure(call: Call<BannerSchema>, t: Throwable) {}
        })
    }

    fun showDialogPopUp(banner: ArrayList<Banner>) {
        val popUpBinding = CustomDialogBannerPopUpBinding.inflate(layoutInflater)
        val popUp = AlertDialog.Builder(this).setView(popUpBinding.root).create()
        // setCancelable(false) below blocks back and outside taps, so buttonClose is the layout's
        // own way out.
        popUpBinding.buttonComplete.visibility = View.GONE

        // One banner is picked per showing. For example, with 3 banners nextInt(3) gives index 0,
        // 1 or 2, and a single banner skips the draw.
        val chosen = banner[if (banner.size != 1) Random().nextInt(banner.size) else 0]
        // Ref.ObjectRef boxes let PopUpBannerTarget and PopUpBannerClickListener share these
        // values by reference.
        val idBanner = Ref.ObjectRef<Int>()
        idBanner.element = chosen.id?.toInt()
        val action = Ref.ObjectRef<String?>()
        action.element = chosen.action
        val slug = Ref.ObjectRef<String?>()
        slug.element = chosen.slug
        val photoUrl = Ref.ObjectRef<String>()
        // A missing image path or update time becomes an empty string. The update time is Glide's
        // cache signature, so a banner that changed under the same path is fetched again.
        photoUrl.element = chosen.image ?: ""
        val photoSignature = Ref.ObjectRef<String>()
        photoSignature.element = chosen.updated_at ?: ""

        // asBitmap hands the decoded bitmap to PopUpBannerTarget, together with both views and the
        // boxed path and signature.
        Glide.with(this)
            .asBitmap()
            .load(Constants.IMG_URL + photoUrl.element)
            .signature(ObjectKey(photoSignature.element))
            .into(PopUpBannerTarget(this, popUpBinding.frameLayout as FrameLayout, popUpBinding.photoBanner as ImageView, photoUrl, photoSignature))

        popUpBinding.photoBanner.setOnClickListener(PopUpBannerClickListener(popUp, idBanner, this, action, slug))
        popUpBinding.buttonClose.setOnClickListener { popUp.dismiss() }
        popUp.setCancelable(false)
        popUp.show()
        // The transparent window background lets only the inflated layout show.
        popUp.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Any exception from parsing or running the link is swallowed, leaving the home screen as it
     * is. isFinish defaults to true, and onCreate passes false.
     */
    fun checkTypeDeeplinkExecute(action: String, isFinish: Boolean = true) {
        try {
            Log.e("deeplinkx", " => $action")
            DeeplinkParsing(action).executeActionDeeplink(this, 2, isFinish)
        } catch (e: Exception) {
        }
    }
}
