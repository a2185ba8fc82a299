/*
 * Runs the profile screen: it shows the signed-in user's photo and name, either a store card or a
 * create-store entry, and a subscription card, and it links to settings, account and store
 * details, help, policy pages, affiliate and logout. On every onResume, the first pass runs
 * initConfig, which opens Realm, gets the API helper and reads the token, user and store from the
 * application singleton. Later passes only re-read those three values. Both paths then go through
 * initUI and setListener, and each resume ends with fetchMySubscription, whose callback fills
 * mySubscription and redraws the card through loadPacketSubscription. The Retrofit Call fields,
 * the Realm instance and the token are shared by all request methods, and onDestroy cancels the
 * calls and closes Realm. Logout first gets an FCM token, from Realm or from Firebase, sends it to
 * the server, then clears the stored session and restarts at the splash screen after one second.
 */
package id.ixdanex.app.module.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import com.google.firebase.messaging.FirebaseMessaging

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityNewProfileBinding
import id.ixdanex.app.model.FcmToken
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.PhotoProfile
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.Version
import id.ixdanex.app.model.schema.EdiFcmSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.subscription.SubscriptionResult
import id.ixdanex.app.module.main.NewTnCGlobalActivity
import id.ixdanex.app.module.main.WebviewActivity
import id.ixdanex.app.module.profile.affiliate.AffilaiteInfoActivity
import id.ixdanex.app.module.profile.affiliate.AffiliateActivity
import id.ixdanex.app.module.profile.faq.NewFAQActivity
import id.ixdanex.app.module.profile.referral.ReferralCodeActivity
import id.ixdanex.app.module.profile.setting.SettingActivity
import id.ixdanex.app.module.profile.store.CreateStoreActivity
import id.ixdanex.app.module.profile.subscription.PacketSubscriptionPurchaseHistory
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.module.profile.transaction.PaymentStepsActivity
import id.ixdanex.app.module.splash.SplashActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.UserGuide
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.FirstTimePreference
import id.ixdanex.app.util.shared.LastSyncDatePreference
import id.ixdanex.app.util.shared.PermissionPreference
import id.ixdanex.app.util.shared.SharedUtil
import id.ixdanex.app.util.shared.StoreExistPreference
import id.ixdanex.app.util.shared.SubscriptionPreference
import id.ixdanex.app.util.shared.TokenPreference
import id.ixdanex.app.util.shared.UserGuidePreference

import io.realm.Realm
import io.realm.RealmModel

import java.text.SimpleDateFormat
import java.util.Date

import me.toptas.fancyshowcase.listener.OnViewInflateListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each request kind keeps its latest Call in its own field so that onDestroy can cancel it. The
 * activity also reuses a single Realm instance opened in initConfig.
 */
class NewProfileActivity : BaseActivity() {
    /**
     * True until the first initUI finishes. onResume reads it to choose between full setup and a
     * refresh, and showPopUpFirst only acts while it is still true.
     */
    var isFirst: Boolean = true
    /**
     * Raw token text from the application singleton. Every request sends it as "bearer " followed
     * by this value.
     */
    var token: String? = null
    private lateinit var binding: ActivityNewProfileBinding
    /**
     * Both lateinit fields are assigned only in initConfig, so any request or Realm use before the
     * first onResume throws UninitializedPropertyAccessException.
     */
    lateinit var service: APIHelper
    lateinit var realm: Realm

    /**
     * Snapshot of the application singleton's user, refreshed on every resume. initUI reads its
     * photos and name.
     */
    var loginUser: User? = null

    /**
     * A null storeUser selects the create-store layout and blocks nothing else. A non-null one
     * shows the store card instead.
     */
    var storeUser: Store? = null
    /**
     * Null means no subscription is known. loadPacketSubscription then renders tier 0, and the
     * subscription click handlers open the package list.
     */
    var mySubscription: SubscriptionResult? = null

    /**
     * Assigning a new Call replaces the reference, so only the most recent request of each kind is
     * cancelled in onDestroy.
     */
    var callbackLogout: Call<GeneralSchema>? = null
    var callbackGetMessageSocialCount: Call<GeneralSchema>? = null
    var callbackGetMessageMarketplaceCount: Call<GeneralSchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    var callbackRequestUserRatePlaystore: Call<GeneralSchema>? = null
    var callbackChangeStatusFbEvent: Call<GeneralSchema>? = null
    var callbackCheckUserLandingFeature: Call<GeneralSchema>? = null
    lateinit var userGuide: UserGuide

    /**
     * Written by loadPacketSubscription when a subscription exists. Both subscription click
     * handlers read it to choose between the payment steps and the purchase history.
     */
    var isWaitingPayment = false

    /**
     * Request codes for startActivityForResult. onActivityResult matches them to decide how to
     * handle the returned Intent.
     */
    var CREATE_CODE = 11112
    var BUY_AGAIN_CODE = 101010
    var SETTINGS_CODE = 11111

    /**
     * Only inflates and attaches the layout. All data loading is left to onResume so that it also
     * runs after returning from child screens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    /**
     * Child screens such as settings or store creation may change the application singleton, so
     * later resumes re-read it before redrawing. fetchMySubscription depends on service, which the
     * first pass sets in initConfig before it runs.
     */
    override fun onResume() {
        super.onResume()
        if (isFirst) {
            initConfig()
        } else {
            token = IxdanexApplication.getInstance(this).token?.data
            loginUser = IxdanexApplication.getInstance(this).loginUser

            storeUser = IxdanexApplication.getInstance(this).storeUser

            initUI()
        }
        fetchMySubscription()
    }

    /**
     * A Retrofit call cancelled here still reaches its callback's onFailure, which is why
     * checkUserLandingFeature checks call.isCanceled. Realm is closed only if initConfig ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        callbackLogout?.cancel()
        callbackGetMessageSocialCount?.cancel()
        callbackGetMessageMarketplaceCount?.cancel()
        callbackGetSubscription?.cancel()
        callbackRequestUserRatePlaystore?.cancel()
        callbackChangeStatusFbEvent?.cancel()
        callbackCheckUserLandingFeature?.cancel()
        if (::realm.isInitialized) realm.close()
    }

    /**
     * The non-null assertion on the API helper makes setup fail at once if none is returned. The
     * Realm instance opened here belongs to this activity until onDestroy.
     */
    override fun initConfig() {
        // White status bar for this screen, applied against the root view.
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        service = Util.getAPIHelper(this)!!
        realm = Realm.getDefaultInstance()

        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser

        storeUser = IxdanexApplication.getInstance(this).storeUser

        initUI()
    }

    /**
     * Draws the user and store sections from the cached fields, then attaches the click handlers.
     * When the user has photos, the list must be non-null: a null photos list makes size!! throw
     * inside the let block.
     */
    override fun initUI() {
        loginUser?.let { it1 ->
            if (it1.photos?.size!! > 0) {
                // Picks the first photo whose type id is 1. isFind guards the lateinit mPhoto,
                // because reading it without a match would throw.
                var isFind = false
                lateinit var mPhoto: PhotoProfile
                for (item in loginUser!!.photos!!) {
                    if (item.getUser_photo_type_id().toInt() == 1) {
                        isFind = true
                        mPhoto = item
                        break
                    }
                }
                if (isFind) {
                    // The stored path is relative and gets the image base URL prepended. The
                    // photo's updated_at text is passed along with the URL.
                    val mUrl: String = Constants.IMG_URL + mPhoto.getUrl()
                    Util.loadCircleImage(
                        this@NewProfileActivity, mUrl, binding.photoUser,
                        mPhoto.getUpdated_at().toString()
                    )
                }
            }
            binding.name.text = loginUser?.name
        }

        // Exactly one of the two store layouts is visible: the store card when a store exists,
        // otherwise the create-store entry.
        if (storeUser != null) {

            storeUser?.let { it2 ->
                binding.layoutCreateStoreAccount.visibility = View.GONE
                binding.layoutStallAccount.visibility = View.VISIBLE

                // The type icon loads only when the store has both a photo object and a store type
                // with an image. Otherwise iconType keeps its layout visibility.
                if (storeUser?.photo != null && storeUser?.store_type != null) {
                    if (storeUser?.store_type?.image != null) {
                        binding.iconType.visibility = View.VISIBLE
                        val url: String = Constants.IMG_URL + storeUser?.store_type?.image!!
                        Util.loadCircleImage(this, url, binding.iconType, "")
                    }
                }
                if (storeUser?.photo != null) {
                    // The store photo is skipped for a null or empty url. When a url is present,
                    // updated_at must be non-null, or the !! throws.
                    if (storeUser?.photo?.url != null && storeUser?.photo?.url != "") {
                        val url: String = Constants.IMG_URL + storeUser?.photo?.url!!
                        Util.loadCircleImage(
                            this, url, binding.photoStore,
                            storeUser?.photo?.updated_at!!,
                        )
                    }
                }
                binding.nameStall.text = storeUser?.name
            }
        } else {
            binding.layoutCreateStoreAccount.visibility = View.VISIBLE
            binding.layoutStallAccount.visibility = View.GONE
        }

        // After the first full pass, later resumes take the refresh branch, and showPopUpFirst no
        // longer opens store creation.
        if (isFirst) {
            isFirst = false
        }

        // setOnClickListener replaces any earlier listener, so calling this on every resume does
        // not stack handlers.
        setListener()
    }

    /**
     * Builds the subscription card from mySubscription. For example, tier id 2 with no pending
     * payment gives the collaborate gradient with top-only rounding, the description "Berlaku
     * sampai" with the converted expiry date, an Upgrade button and the built-in tier-2 badge.
     * That badge is then replaced by the server badge if the plan tier has one. A null
     * subscription gives tier 0, the default name and the full-round upgrade card.
     */
    fun loadPacketSubscription() {
        binding.layoutMySubscription.visibility = View.VISIBLE
        binding.btnInfo.visibility = View.VISIBLE
        val myIdPackage: Long
        val packetName: String

        var expiryDate: String = ""
        val bgImage: Int

        // This local shadows the field. The field is written only in the non-null branch, so with
        // no subscription it keeps its previous value. The click handlers read it only when
        // mySubscription is non-null.
        var isWaitingPayment = false
        if (mySubscription != null) {
            // When a subscription exists, plan_tier_id, the plan tier name and expires_at must all
            // be non-null, or the !! operators throw.
            myIdPackage = mySubscription?.plan_tier_id!!
            packetName = mySubscription?.plan_tier?.name!!

            expiryDate = mySubscription?.expires_at!!

            // transaction status 2 or 3 means the payment is still pending
            isWaitingPayment = mySubscription?.transaction?.transaction_status_id != null &&
                    mySubscription?.transaction?.transaction_status_id!!.toInt() == 2

            if (!isWaitingPayment) {
                isWaitingPayment = mySubscription?.transaction?.transaction_status_id != null &&
                        mySubscription?.transaction?.transaction_status_id!!.toInt() == 3
            }
            // The field follows the local flag, which resets on each call.
            this.isWaitingPayment = isWaitingPayment
        } else {
            myIdPackage = 0
            packetName = "Warga"
        }

        // Tier ids 1 to 6 each get their own gradient. Tier 0 and any unknown id fall back to the
        // primary gradient.
        bgImage = when (myIdPackage) {
            1L -> R.drawable.bg_gradient_connect
            2L -> R.drawable.bg_gradient_collaborate
            3L -> R.drawable.bg_gradient_grow
            4L -> R.drawable.bg_gradient_pedagang
            5L -> R.drawable.bg_gradient_juragan
            6L -> R.drawable.bg_gradient_sultan
            else -> R.drawable.bg_gradient_primary
        }

        binding.packetName.text = "Akun $packetName"
        val textBtnDesc: String
        val textBtnInfo: String
        // Any positive tier shows the description layout with top-only rounding. Tier 0 shows the
        // subscription entry with all corners rounded.
        if (myIdPackage > 0) {

            binding.layoutSubscription.visibility = View.GONE
            binding.layoutDesc.visibility = View.VISIBLE

            Util.loadChooseRoundedImageWithScale(
                this,
                bgImage,
                binding.backgroundName,
                1,
                "",
                Constants.CODE_ALL_TOP_ROUND,
                8
            )
            // This checks the field, which was set from the local above.
            if (this.isWaitingPayment) {
                textBtnDesc =
                    "*Selesaikan pembayaran Paket ${packetName} kamu"

                textBtnInfo = "Menunggu Pembayaran"

                binding.backgroundWaiting.background = getDrawable(R.color.yellow3)
            } else {
                binding.backgroundWaiting.background = null
                // expires_at is converted from the first date format to the second for display.
                textBtnDesc =
                    "*Berlaku sampai tanggal ${
                        Util.convertDate(
                            expiryDate,
                            Constants.DATE_OUT_FORMAT_DEF1,
                            Constants.DATE_OUT_FORMAT_DEF2
                        )
                    }"

                textBtnInfo = "Upgrade"

                // Tier 3 hides the info button. Every other paid tier shows it.
                if (myIdPackage == 3L) {
                    binding.btnInfo.visibility = View.GONE
                } else
                    binding.btnInfo.visibility = View.VISIBLE

                binding.badgePremium.visibility = View.VISIBLE
                // Only tiers 1 to 3 have built-in badges. Other tiers keep whatever the badge view
                // already held until the server badge below loads.
                when (myIdPackage) {
                    1L -> Util.loadImage(
                        this,
                        R.drawable.ic_badge_connect,
                        binding.badgePremium,
                        2,
                        ""
                    )
                    2L -> Util.loadImage(
                        this,
                        R.drawable.ic_badge_collaborate,
                        binding.badgePremium,
                        2,
                        ""
                    )
                    3L -> Util.loadImage(
                        this,
                        R.drawable.ic_badge_grow,
                        binding.badgePremium,
                        2,
                        ""
                    )
                }

                // Runs after the built-in badge and so takes precedence. The relative path is
                // joined to the storage server address.
                mySubscription?.plan_tier?.image_badge?.let {
                    Util.loadImage(
                        this, Constants.getStorageServer(true) + mySubscription?.plan_tier?.image_badge!!,
                        binding.badgePremium, 2, "")
                }
            }

            binding.desc.text = textBtnDesc
            binding.textBtnInfo.text = textBtnInfo
        } else {
            binding.backgroundWaiting.background = null
            binding.layoutSubscription.visibility = View.VISIBLE
            binding.layoutDesc.visibility = View.GONE

            textBtnInfo = "Upgrade "
            binding.textBtnInfo.text = textBtnInfo

            Util.loadChooseRoundedImageWithScale(
                this,
                bgImage,
                binding.backgroundName,
                1,
                "",
                Constants.CODE_ALL_ROUND,
                8
            )
            // The tier-0 card always uses the fixed base badge.
            Util.loadImage(this, R.drawable.ic_badge_warga, binding.badgePremium, 2, "")
        }

        // Posted so it runs after the next layout pass, when the button's size is known. It
        // repeats the background load with the current time text as the fifth argument. Both catch
        // blocks swallow errors, so a failed reload leaves the earlier background in place.
        try {
            binding.buttonAffiliate.post {
                try {
                    val height: Int = (binding.buttonAffiliate.height)
                    val heightDp = Util.convertPxToDpNew(height, this)
                    Util.loadChooseRoundedImageWithScale(
                        this,
                        bgImage,
                        binding.backgroundName,
                        1,
                        System.currentTimeMillis().toString(),
                        if (myIdPackage > 0) Constants.CODE_ALL_TOP_ROUND
                        else Constants.CODE_ALL_ROUND,
                        8
                    )
                } catch (ex: java.lang.Exception) {

                }
            }
        } catch (ex: Exception) {

        }
    }

    /**
     * Finishes without setResult, so the caller receives RESULT_CANCELED unless an earlier
     * onActivityResult path already set a result.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Attaches every click handler on this screen.
     */
    override fun setListener() {
        binding.toolbar.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.buttonReferralCode.setOnClickListener {
            startActivity(Intent(this, ReferralCodeActivity::class.java))
        }

        // Both settings entries use SETTINGS_CODE, so a logout flag returned from either is
        // handled in onActivityResult.
        binding.toolbar.btnSetting.setOnClickListener {
            val i = Intent(this, SettingActivity::class.java)
            startActivityForResult(i, SETTINGS_CODE)
        }

        binding.buttonSettingAccount.setOnClickListener {
            val i = Intent(this, SettingActivity::class.java)
            startActivityForResult(i, SETTINGS_CODE)
        }

        // Account details opens on page 0 for the user, and page 1 is used for the store.
        // BUY_AGAIN_CODE lets that screen ask this one to finish and pass its result on.
        binding.layoutMyAccount.setOnClickListener {
            val i = Intent(this, AccountDetailActivity::class.java)
            i.putExtra("page", 0)
            startActivityForResult(i, BUY_AGAIN_CODE)
        }

        binding.layoutCreateStoreAccount.setOnClickListener {
            changeCreateStoreActivity()
        }

        binding.layoutStallAccount.setOnClickListener {
            val i = Intent(this, AccountDetailActivity::class.java)
            i.putExtra("page", 1)
            startActivityForResult(i, BUY_AGAIN_CODE)
        }
        // The current tier id is passed only when a subscription is known, so the package screen
        // can start with it.
        binding.layoutSubscription.setOnClickListener {
            val i = Intent(this, PacketSubscriptionRevampActivity::class.java)
            if (mySubscription != null) {
                i.putExtra("myIdPackage", mySubscription?.plan_tier_id)
            }
            startActivity(i)
        }

        // Three outcomes: with no subscription it opens the package list. With a pending payment
        // it opens the payment steps, passing the transaction's payment_id and the subscription
        // flag. Otherwise it opens the purchase history, passing the whole subscription.
        binding.layoutMySubscription.setOnClickListener {
            if (mySubscription == null) {
                startActivity(Intent(this, PacketSubscriptionRevampActivity::class.java))
            } else {
                if (!isWaitingPayment) {
                    val i = Intent(this, PacketSubscriptionPurchaseHistory::class.java)
                    i.putExtra("mySubscription", mySubscription)
                    startActivity(i)
                } else {
                    val i = Intent(this, PaymentStepsActivity::class.java)
                    i.putExtra("paymentId", mySubscription?.transaction?.payment_id)
                    i.putExtra("isSubscription", true)
                    startActivity(i)
                }
            }
        }
        // Same routing as the subscription card above, repeated for the info button.
        binding.btnInfo.setOnClickListener {
            if (mySubscription == null) {
                startActivity(Intent(this, PacketSubscriptionRevampActivity::class.java))
            } else {
                if (!isWaitingPayment) {
                    val i = Intent(this, PacketSubscriptionPurchaseHistory::class.java)
                    i.putExtra("mySubscription", mySubscription)
                    startActivity(i)
                } else {
                    val i = Intent(this, PaymentStepsActivity::class.java)
                    i.putExtra("paymentId", mySubscription?.transaction?.payment_id)
                    i.putExtra("isSubscription", true)
                    startActivity(i)
                }
            }
        }

        binding.buttonAboutIxdanex.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {

                // Opens the about page in the in-app web view with a title and a fixed address.
                val i = Intent(this@NewProfileActivity, WebviewActivity::class.java)
                i.putExtra("title", getString(R.string.text_about_ixdanex))
                i.putExtra("url", "https://company.example/")
                startActivity(i)
            }
        })

        binding.buttonTermAndCondition.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {

                // Terms and privacy both open the same activity, each with its own title and fixed
                // address.
                val i = Intent(this@NewProfileActivity, NewTnCGlobalActivity::class.java)
                i.putExtra("title", getString(R.string.text_ixdanex_policy))
                i.putExtra("url", "https://company.example/kebijakan")
                startActivity(i)
            }
        })

        binding.buttonPrivacyPolicy.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {

                val i = Intent(this@NewProfileActivity, NewTnCGlobalActivity::class.java)
                i.putExtra("title", getString(R.string.text_privacy_policy))
                i.putExtra("url", "https://company.example/kebijakan/kebijakan-privasi-9183")
                startActivity(i)
            }
        })

        binding.buttonReviewApps.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Reports the rating request to the server and opens the store listing at the same
                // time. The report's outcome does not gate the store opening.
                requestUserRatePlaystore()
                Util.updateToPlaystore(this@NewProfileActivity)
            }
        })

        binding.buttonHelpCenter.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val i = Intent(this@NewProfileActivity, NewFAQActivity::class.java)

                startActivity(i)
            }
        })

        binding.buttonVersion.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val version = realm.where(Version::class.java).findFirst()

                // The dialog's version text is a constant written in the code. The button only
                // dismisses the dialog.
                showAlert(
                    "Versi Aplikasi ${getString(R.string.app_name)}",
                    "Versi 3.0.37"
                ) {
                    dialog?.dismiss()
                }
            }
        })

        binding.buttonLogout.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Confirming dismisses the prompt and starts logout, which shows the loading
                // dialog until the server answers.
                showPrompt(
                    getString(R.string.text_confirmation),
                    "Apakah kamu yakin ingin keluar?"
                ) {
                    checkDialogDismissable(dialog)
                    logout()
                }
            }
        })

        binding.buttonAffiliate.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Feature id 1 is checked on the server before the affiliate screen is chosen.
                checkUserLandingFeature(1)
            }
        })
    }

    /**
     * Guide 14 is shown only while its stored status is true. Otherwise the method goes straight
     * to the first-time store popup. userGuide must already be assigned before this runs.
     */
    fun setGuide() {
        if (UserGuidePreference(this).getGuideStatus(14)) {
            binding.layoutCreateStoreAccount.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Waits for a layout pass that gives the create-store view a non-zero size.
                    // The listener removes itself so the guide is queued and shown only once.
                    if (
                        binding.layoutCreateStoreAccount.width > 0 &&
                        binding.layoutCreateStoreAccount.height > 0
                    ) {
                        binding.layoutCreateStoreAccount.viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                        val listener1: OnViewInflateListener =
                            setGuideCustomListener(binding.layoutCreateStoreAccount, 0)
                        userGuide.setCustomQueueGuide(
                            binding.layoutCreateStoreAccount,
                            0,
                            listener1
                        )

                        userGuide.getQueueGuide()!!.show()
                    }
                }
            })
        } else {
            showPopUpFirst()
        }
    }

    /**
     * Fills in the inflated guide view. It sets the guide's top margin from the target view's
     * position, takes its text from getGuideMessageMenu, and hides the skip button so the
     * understand button is the only way out.
     */
    fun setGuideCustomListener(selectView: View, index: Int): OnViewInflateListener {
        return object : OnViewInflateListener {
            override fun onViewInflated(view: View) {

                val layoutGuide: LinearLayout = view.findViewById(R.id.layoutGuide)
                val layoutParams = layoutGuide.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = userGuide.setYViewGuide(
                    selectView
                )


                val buttonSkip: TextView = view.findViewById(R.id.buttonSkip)
                val buttonUnderstand: LinearLayout = view.findViewById(R.id.buttonUnderstand)
                val desc: TextView = view.findViewById(R.id.textDesc)

                desc.text = getGuideMessageMenu(index)

                buttonSkip.visibility = View.GONE

                buttonUnderstand.setOnClickListener {
                    // Marks guide 14 as done so setGuide skips it next time, hides the current
                    // guide, then continues to the store popup.
                    UserGuidePreference(this@NewProfileActivity).updateGuideStatus(14, false)
                    userGuide.getQueueGuide()!!.current?.hide()
                    showPopUpFirst()
                }
            }
        }
    }

    /**
     * Uses CREATE_CODE so onActivityResult can move on to the store detail page after creation.
     */
    fun changeCreateStoreActivity() {
        val i = Intent(this@NewProfileActivity, CreateStoreActivity::class.java)
        startActivityForResult(i, CREATE_CODE)
    }

    /**
     * Runs at most once per activity, because it clears isFirst itself, and only when no store
     * exists. It opens store creation when the first-time value for slot 1 is 0 or 1. For example,
     * a stored 2 does nothing.
     */
    fun showPopUpFirst() {
        if (isFirst) {
            isFirst = false
            if (storeUser == null) {
                val firstTime = FirstTimePreference(this).getFirstTime(1)
                if (firstTime != 0) {
                    if (firstTime == 1) {
                        changeCreateStoreActivity()
                    }
                } else {
                    changeCreateStoreActivity()
                }
            }
        }
    }

    /**
     * Successful HTTP with status 200: data present stores and renders it, saves it under
     * "my_subscription" and stamps sync slot 2 with the current date. Null data clears and renders
     * the tier-0 card. A successful HTTP reply with another status code changes nothing on screen.
     * HTTP errors and transport failures show a snackbar.
     */
    fun fetchMySubscription() {
        callbackGetSubscription = service.getMySubscription("bearer $token")
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                showCustomSnackbar(
                    this@NewProfileActivity,
                    binding.root,
                    "" + Util.parseFailure(this@NewProfileActivity, t), true, 10
                )
            }

            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {
                if (response.isSuccessful) {
                    // A successful response with an empty body makes this assertion throw.
                    val body = response.body()!!
                    if (body.statusCode != null && body.statusCode!!.toInt() == 200) {
                        // When data is null, mySubscription is cleared, which renders the tier-0
                        // "Warga" view.
                        if (body.data != null) {
                            mySubscription = body.data
                            loadPacketSubscription()

                            SharedUtil.saveToDb(
                                this@NewProfileActivity,
                                "my_subscription",
                                mySubscription
                            )

                            // Formats the device's current date. Any exception is swallowed, so a
                            // failed sync stamp does not stop the event check below.
                            try {
                                val current = Date()
                                val serverDateText =
                                    SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF23).format(current)

                                Log.e("CheckUserSubscription", " => Updating $serverDateText")
                                LastSyncDatePreference(this@NewProfileActivity).updateData(
                                    serverDateText,
                                    2
                                )
                            } catch (e: Exception) {
                            }

                            if (mySubscription != null) {
                                // Status 4 counts as paid. The completion events go out only in
                                // production builds, with a non-null subscription id and an
                                // fb_event flag of 0. changeStatusFbEvent then sends that id to
                                // the server.
                                val transactionPay: Boolean =
                                    mySubscription?.transaction?.transaction_status_id != null &&
                                            mySubscription?.transaction?.transaction_status_id!!.toInt() == 4

                                // report a completed subscription once, while its fb_event flag is still 0
                                if (transactionPay &&
                                    mySubscription?.fb_event != null &&
                                    mySubscription!!.fb_event != null && mySubscription!!.fb_event!!.toInt() == 0
                                ) {
                                    if (mySubscription?.id != null) {
                                        if (Constants.IS_PRODUCTION) {
                                            val bundle = Bundle()
                                            Util.sendDataToFirebase(
                                                this@NewProfileActivity, bundle,
                                                "complete_subscription"
                                            )

                                            val bundle1 = Bundle()
                                            Util.sendDataToEventLog(
                                                this@NewProfileActivity,
                                                bundle1,
                                                "complete_subscription"
                                            )

                                            changeStatusFbEvent(mySubscription!!.id!!)
                                        }
                                    }
                                }
                            }
                        } else {
                            mySubscription = null
                            loadPacketSubscription()
                        }
                    }
                } else {
                    showCustomSnackbar(
                        this@NewProfileActivity,
                        binding.root,
                        "" + Util.parseError(response), true, 10
                    )
                }
            }
        })
    }

    /**
     * Shows loading and resolves an FCM token before the server call. A token cached in Realm is
     * used directly. Otherwise the token is requested from Firebase, cached on success, and
     * replaced by an empty string on failure or null. Every path ends in sendLogout.
     */
    fun logout() {
        showLoading()
        var fcmToken = realm.where(FcmToken::class.java).findFirst()

        val param = EdiFcmSchema()

        if (fcmToken != null) {
            param.fcm_token = "${fcmToken.data}"
            sendLogout(param)
        } else {
            FirebaseMessaging.getInstance().token.addOnSuccessListener {
                // realm is closed once the screen is destroyed, and the logout is abandoned then.
                if (isDestroyed) return@addOnSuccessListener
                if (it != null) {
                    param.fcm_token = "$it"
                    fcmToken = FcmToken()
                    fcmToken?.data = "$it"

                    // Deleting every FcmToken before the insert keeps at most one cached token
                    // row. Firebase task listeners added without an executor run on the main
                    // thread, the same thread that owns this Realm instance.
                    realm.beginTransaction()
                    realm.delete(FcmToken::class.java)
                    realm.insertOrUpdate(fcmToken as RealmModel)
                    realm.commitTransaction()
                } else
                    param.fcm_token = ""
                sendLogout(param)
            }.addOnFailureListener {
                if (isDestroyed) return@addOnFailureListener
                param.fcm_token = ""
                sendLogout(param)
            }
        }
    }

    /**
     * Every reply dismisses the loading dialog first. Only status 200 clears the session: Token,
     * Store and User rows are deleted in one transaction together with the singleton fields, then
     * the token, store flag, location permission flag and subscription preferences are reset. Any
     * other status or failure leaves the session intact and shows a snackbar.
     */
    private fun sendLogout(param: EdiFcmSchema) {
        callbackLogout = service.logout("bearer $token", param)
        callbackLogout!!.enqueue(object : Callback<GeneralSchema> {
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(
                    this@NewProfileActivity,
                    binding.root,
                    "" + Util.parseFailure(this@NewProfileActivity, t), true, 10
                )
            }

            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode != null && body.statusCode!!.toInt() == 200) {
                        realm.beginTransaction()
                        realm.delete(Token::class.java)
                        realm.delete(Store::class.java)
                        realm.delete(User::class.java)

                        IxdanexApplication.getInstance(this@NewProfileActivity).token = null
                        IxdanexApplication.getInstance(this@NewProfileActivity).loginUser = null
                        IxdanexApplication.getInstance(this@NewProfileActivity).storeUser = null
                        realm.commitTransaction()

                        TokenPreference(this@NewProfileActivity).deleteToken()

                        StoreExistPreference(this@NewProfileActivity).deleteStoreExist()

                        PermissionPreference(this@NewProfileActivity)
                            .updatePermissionLocation(0)

                        SubscriptionPreference(this@NewProfileActivity).deleteData()

                        // Handler() with no argument binds to the current thread's looper, here
                        // the main thread. After 1000 ms it opens the splash screen and finishes
                        // this one.
                        Handler().postDelayed({
                            startActivity(Intent(this@NewProfileActivity, SplashActivity::class.java))
                            finish()
                        }, 1000)
                    } else {
                        showCustomSnackbar(
                            this@NewProfileActivity,
                            binding.root,
                            "" + body.message, true, 10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@NewProfileActivity,
                        binding.root,
                        "" + Util.parseError(response), true, 10
                    )
                }
            }
        })
    }

    /**
     * The only effect of a 200 reply is a production analytics event. Failures and other replies
     * are ignored.
     */
    fun requestUserRatePlaystore() {
        callbackRequestUserRatePlaystore =
            service.requestUserRatePlaystore("bearer $token")
        callbackRequestUserRatePlaystore?.enqueue(object : Callback<GeneralSchema> {
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode != null && body.statusCode!!.toInt() == 200) {
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()

                            Util.sendDataToFirebase(
                                this@NewProfileActivity, bundle, "rate_playstore")
                        }
                    }
                }
            }
        })
    }

    /**
     * Fire-and-forget: both callbacks are empty, so the result of this call never reaches the
     * screen.
     */
    fun changeStatusFbEvent(id: Long) {
        val param = IdSchema()
        param.id = id
        callbackChangeStatusFbEvent =
            service.changeStatusFbEvent("bearer $token", param)
        callbackChangeStatusFbEvent?.enqueue(object : Callback<GeneralSchema> {
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

            }

            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {

            }
        })
    }

    /**
     * Preview mode opens the affiliate info page with a title and a tutorial address. Otherwise it
     * opens the affiliate screen directly.
     */
    fun checkAffiliateActivity(isPreview: Boolean = false) {
        if (isPreview) {
            val i = Intent(this@NewProfileActivity, AffilaiteInfoActivity::class.java)
            i.putExtra("title", "Program Affiliate")
            i.putExtra("url", "https://company.example/tutorial-affiliate")
            startActivity(i)
        } else
            startActivity(Intent(this@NewProfileActivity, AffiliateActivity::class.java))
    }

    /**
     * Every outcome other than a cancelled call ends by opening an affiliate screen. A 200 reply
     * with data picks preview mode from the data, and errors or other statuses fall back to the
     * non-preview screen. A call cancelled by onDestroy reaches onFailure with isCanceled true and
     * navigates nowhere.
     */
    fun checkUserLandingFeature(feature_id: Int) {
        showLoading()
        callbackCheckUserLandingFeature =
            service.checkUserLandingFeature("bearer $token", feature_id)
        callbackCheckUserLandingFeature?.enqueue(object : Callback<GeneralSchema>{
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                if (!call.isCanceled)
                    checkAffiliateActivity(false)
            }

            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode != null && body.statusCode!!.toInt() == 200) {
                        if (body.data != null) {
                            // ignoreCase is false, so only the exact text "true" selects preview.
                            // For example, "True" does not. Non-production builds always use
                            // preview.
                            var isPreview = body.data.equals("true", false)
                            if (!Constants.IS_PRODUCTION)
                                isPreview = true

                            checkAffiliateActivity(isPreview)


                        } else {
                            checkAffiliateActivity(false)
                        }
                    } else {
                        checkAffiliateActivity(false)
                    }
                } else {
                    checkAffiliateActivity(false)
                }
            }
        })
    }

    /**
     * With RESULT_OK, every branch asserts the returned Intent is non-null, so a child that
     * finishes with RESULT_OK but no Intent makes these branches throw.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When account details reports isFinish, this screen forwards isFinish and the child's
        // isBuyAgain flag to its own caller and finishes.
        if (requestCode == BUY_AGAIN_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data?.getBooleanExtra("isFinish", false)!!) {
                    val result = Intent()
                    result.putExtra("isFinish", true)
                    result.putExtra("isBuyAgain", data.getBooleanExtra("isBuyAgain", false))
                    setResult(Activity.RESULT_OK, result)
                    finish()
                }
            }
        } else if (requestCode == SETTINGS_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data?.getBooleanExtra("isLogout", false)!!) {
                    realm.beginTransaction()
                    realm.delete(Token::class.java)
                    realm.delete(User::class.java)

                    IxdanexApplication.getInstance(this@NewProfileActivity).token = null
                    IxdanexApplication.getInstance(this@NewProfileActivity).loginUser = null

                    realm.commitTransaction()

                    Handler().postDelayed({
                        startActivity(Intent(this@NewProfileActivity, SplashActivity::class.java))
                        finish()
                    }, 1000)
                }
            }
        } else if (requestCode == CREATE_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data?.getBooleanExtra("isFinish", false)!!) {
                    val firstTime =
                        FirstTimePreference(this@NewProfileActivity).getFirstTime(2)
                    if (firstTime != 0) {
                        if (firstTime == 1) {
                            val i = Intent(this@NewProfileActivity, AccountDetailActivity::class.java)
                            i.putExtra("page", 1)
                            startActivityForResult(i, BUY_AGAIN_CODE)
                        }
                    } else {
                        val i = Intent(this@NewProfileActivity, AccountDetailActivity::class.java)
                        i.putExtra("page", 1)
                        startActivityForResult(i, BUY_AGAIN_CODE)
                    }
                }
            }
        }
    }

    /**
     * Only index 0 has a message. Any other index yields no text.
     */
    fun getGuideMessageMenu(index: Int): String {
        var message = ""
        when (index) {
            0 -> message =
                "Promosikan produkmu ke peminat produk Agri se-Indonesia.\n\nYuk, mulai buat akun kios!"
        }

        return message
    }
}
