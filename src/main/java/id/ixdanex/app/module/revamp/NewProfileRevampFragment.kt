/*
 * Shows the account screen inside NewHomeRevampActivity: the user's photo and name, either the
 * store card or a create-store entry, the subscription card, and buttons for settings, legal
 * pages, help, rating, affiliate and logout. Each resume reloads token, store and user from the
 * application object. It then runs initConfig (API helper and Realm) on the first pass or initUI
 * afterwards, and then fetches the subscription, whose result drives loadPacketSubscription and
 * the subscription buttons. Retrofit calls are kept in fields so onDestroyView can cancel them,
 * and Realm is closed in onDestroy. Logout and a logout result from settings both clear stored
 * credentials and restart at SplashActivity after a one-second delay.
 */
package id.ixdanex.app.module.revamp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.firebase.messaging.FirebaseMessaging
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentNewProfileRevampBinding
import id.ixdanex.app.model.FcmToken
import id.ixdanex.app.model.IdSchema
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
import id.ixdanex.app.module.profile.AccountDetailActivity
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
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.FirstTimePreference
import id.ixdanex.app.util.shared.LastSyncDatePreference
import id.ixdanex.app.util.shared.PermissionPreference
import id.ixdanex.app.util.shared.SharedUtil
import id.ixdanex.app.util.shared.StoreExistPreference
import id.ixdanex.app.util.shared.SubscriptionPreference
import id.ixdanex.app.util.shared.TokenPreference
import io.realm.Realm
import java.io.Serializable
import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements InitializerUi, whose initConfig, initUI and setListener are chained here: initConfig
 * calls initUI, and initUI calls setListener.
 */
class NewProfileRevampFragment : Fragment(),InitializerUi {

    /**
     * Set in onCreateView and nulled in onDestroyView. Callbacks test it before touching views
     * that may no longer exist.
     */
    private var _binding: FragmentNewProfileRevampBinding? = null
    /**
     * True until the first initUI run. onResume uses it to pick initConfig over initUI, so the API
     * helper and Realm are created only once per fragment instance.
     */
    var isFirst: Boolean = true
    /**
     * Opened in initConfig and closed in onDestroy. Every Realm read, write and transaction in
     * this class assumes initConfig has already run.
     */
    lateinit var realm: Realm
    /**
     * Created in initConfig. Any API method called before the first onResume would hit an
     * uninitialized lateinit.
     */
    lateinit var service: APIHelper
    /**
     * Raw token data, sent as "bearer $token" in every request header. It is refreshed from the
     * application object on each resume.
     */
    var token: String? = null
    var storeUser: Store? = null
    var loginUser: User? = null
    /**
     * Throws a NullPointerException when read after onDestroyView. Async callbacks that use it
     * either check _binding or wrap the access in try/catch.
     */
    private val binding get() = _binding!!

    /**
     * Set by casting activity in onCreateView, so this fragment must be hosted by
     * NewHomeRevampActivity or creation fails with ClassCastException.
     */
    private lateinit var homeActivity: NewHomeRevampActivity

    /**
     * Each field holds the latest call of one request type, so onDestroyView can cancel whatever
     * is still in flight. A newer call replaces the older reference without cancelling it.
     */
    var callbackCheckUserLandingFeature: Call<GeneralSchema>? = null
    var callbackChangeStatusFbEvent: Call<GeneralSchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    var callbackLogout: Call<GeneralSchema>? = null
    var callbackRequestUserRatePlaystore: Call<GeneralSchema>? = null

    /**
     * Request codes that onActivityResult uses to route results: store creation, account detail,
     * and settings.
     */
    var  CREATE_CODE: Int = 11112
    var  BUY_AGAIN_CODE: Int = 101010
    var  SETTINGS_CODE: Int = 11111

    /**
     * Last subscription received from the server. It is only overwritten when a response carries
     * data, so a response without data leaves the previous value in place.
     */
    var mySubscription: SubscriptionResult? = null
    /**
     * Set in loadPacketSubscription when the subscription's transaction status is 2 or 3. Both
     * subscription buttons read it to choose PaymentStepsActivity over the purchase history.
     */
    var isWaitingPayment :Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        _binding = FragmentNewProfileRevampBinding.inflate(inflater, container, false)
        val root = binding.root
        homeActivity = activity as NewHomeRevampActivity


        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped first, and then pending calls are cancelled. A cancelled Retrofit
        // call still reaches onFailure, which is why the logout and landing-feature callbacks
        // check isCanceled.
        _binding = null

        if (callbackLogout != null) {
            callbackLogout?.cancel()
        }

        if (callbackGetSubscription != null) {
            callbackGetSubscription?.cancel()
        }

        if (callbackRequestUserRatePlaystore != null) {
            callbackRequestUserRatePlaystore?.cancel()
        }

        if (callbackChangeStatusFbEvent != null) {
            callbackChangeStatusFbEvent?.cancel()
        }

        if (callbackCheckUserLandingFeature != null) {
            callbackCheckUserLandingFeature?.cancel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Realm is only opened in initConfig, so a fragment destroyed before its first resume has
        // no instance to close.
        if (::realm.isInitialized) {
            realm.close()
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips all work when the view is gone, because initUI and the subscription callbacks
        // write to binding.
        if (_binding != null){
            // Reloaded on every resume so that a login, logout or store change made on another
            // screen appears when the user returns.
            token = IxdanexApplication.getInstance(homeActivity).token?.data
            storeUser = IxdanexApplication.getInstance(homeActivity).storeUser
            loginUser = IxdanexApplication.getInstance(homeActivity).loginUser

            // Example: on the first resume isFirst is true, so initConfig creates service and
            // Realm and then calls initUI. On later resumes only initUI runs.
            if (isFirst){
                initConfig()
            }else{
                initUI()
            }
            // Runs after the branch above because it needs service, which initConfig sets on the
            // first pass.
            getMySubscription()
        }
    }

    override fun initConfig() {
        // The non-null assertion throws if Util cannot supply a helper, and that stops the whole
        // first-resume setup.
        service = Util.getAPIHelper(homeActivity)!!
        realm = Realm.getDefaultInstance()

        initUI()
    }

    override fun initUI() {
        // Clearing the flag here makes later resumes go straight to initUI. The same check near
        // the end of this method has no further effect.
        if (isFirst) {
            isFirst = false
        }



        binding.toolbar.title.text = "Akun"



        // The photos list is asserted non-null whenever a user exists. An empty list leaves the
        // previous image on screen.
        if (loginUser != null){
            val photos = loginUser?.photos!!
            if (photos.size > 0){
                // Only the photo whose type id is 1 is shown. updated_at is passed as the last
                // argument to the image loader, so a changed timestamp produces a fresh load.
                val photo = photos.find { it.getUser_photo_type_id().toInt() == 1 }

                if (photo != null){
                    Util.loadCircleImage(homeActivity,Constants.IMG_URL+photo.getUrl(),binding.photoUser,"" + photo.getUpdated_at())

                }
            }
            binding.name.text = loginUser?.name
        }

        // A store hides the create-store entry and shows the store card. Without a store, the
        // layout is reversed and tapping the entry opens CreateStoreActivity.
        if (storeUser != null){
            binding.layoutCreateStoreAccount.visibility = View.GONE
            binding.layoutStallAccount.visibility = View.VISIBLE

            val store = storeUser!!

            // The store-type icon and the store photo are only attempted when a photo object
            // exists. The type icon also needs store_type.image to be non-null.
            if (store.photo != null){
                var imgType : String = ""
                if (store.store_type != null){
                    if (store.store_type!!.image != null){
                        binding.iconType.visibility = View.VISIBLE
                        imgType =  store.store_type!!.image!!
                        Util.loadCircleImage(homeActivity,Constants.IMG_URL+imgType,binding.iconType,"")
                    }
                }
                // An empty url skips loading. updated_at is asserted non-null here, so a photo
                // that has a url but no timestamp throws.
                if (store.photo!!.url != null && store.photo!!.url!! != ""){
                    Util.loadCircleImage(homeActivity,Constants.IMG_URL+store.photo!!.url!!,binding.photoStore,store.photo!!.updated_at!!)
                }
            }
            binding.nameStall.text = store.name
        }else{
            binding.layoutCreateStoreAccount.visibility = View.VISIBLE
            binding.layoutStallAccount.visibility = View.GONE
        }

        if (isFirst){
            isFirst  = false
        }

        try {
            binding.versionApps.text = "Versi " + "3.0.37"
        }catch (e: Exception){

        }

        // Listeners are reassigned on every initUI call. Each setOnClickListener replaces the
        // previous one, so repeated resumes do not stack handlers.
        setListener()
    }

    override fun setListener() {
        // Switches the host activity to page 0 instead of finishing, because this screen is one
        // page of the home activity.
        binding.toolbar.buttonBack.setOnClickListener {
            homeActivity.changePageFragment(0)
        }

        binding.toolbar.btnSetting.setOnClickListener {
            startActivity(Intent(homeActivity, SettingActivity::class.java))
        }

        binding.buttonReferralCode.setOnClickListener {
            startActivity(Intent(homeActivity, ReferralCodeActivity::class.java))
        }

        // This second assignment replaces the plain startActivity listener set a few lines above.
        // The toolbar settings button therefore opens settings for a result, so a logout done
        // there is handled in onActivityResult.
        binding.toolbar.btnSetting.setOnClickListener {
            startActivityForResult(Intent(homeActivity, SettingActivity::class.java),SETTINGS_CODE)
        }

        binding.buttonSettingAccount.setOnClickListener {
            startActivityForResult(Intent(homeActivity, SettingActivity::class.java),SETTINGS_CODE)
        }

        // Both account cards open AccountDetailActivity and differ only in the "page" extra: 0 for
        // the user account, 1 for the store.
        binding.layoutMyAccount.setOnClickListener {
            var intent = Intent(homeActivity,AccountDetailActivity::class.java)
            intent.putExtra("page",0)
            startActivityForResult(intent,BUY_AGAIN_CODE)
        }

        binding.layoutCreateStoreAccount.setOnClickListener {
            changeCreateStoreActivity()
        }

        binding.layoutStallAccount.setOnClickListener {
            var intent = Intent(homeActivity,AccountDetailActivity::class.java)
            intent.putExtra("page",1)
            startActivityForResult(intent,BUY_AGAIN_CODE)
        }

        // Passes the current plan tier id as "myIdPackage" when a subscription is known, so the
        // package screen can identify the user's plan.
        binding.layoutSubscription.setOnClickListener {
            var intent = Intent(homeActivity,PacketSubscriptionRevampActivity::class.java)
            if (mySubscription != null){
                intent.putExtra("myIdPackage",mySubscription?.plan_tier_id)
            }
            startActivity(intent)
        }

        // Three outcomes. With no subscription yet, the package list opens. When payment is not
        // pending, the subscription is passed as Serializable to the purchase history. When
        // payment is pending, PaymentStepsActivity opens with the transaction's payment_id and
        // isSubscription set to true.
        binding.layoutMySubscription.setOnClickListener {
            if (mySubscription == null){
                startActivity(Intent(homeActivity, PacketSubscriptionRevampActivity::class.java))
            }else{
                if (!isWaitingPayment){
                    val i = Intent(homeActivity, PacketSubscriptionPurchaseHistory::class.java)
                    i.putExtra("mySubscription",mySubscription as Serializable)
                    startActivity(i)
                }else{
                    var intent = Intent(homeActivity,PaymentStepsActivity::class.java)
                    intent.putExtra("paymentId",mySubscription?.transaction?.payment_id)
                    intent.putExtra("isSubscription",true)
                    startActivity(intent)
                }
            }
        }

        // Mirrors the layoutMySubscription handler, so both controls lead to the same screen for
        // the same state.
        binding.btnInfo.setOnClickListener {
            if (mySubscription == null){
                startActivity(Intent(homeActivity, PacketSubscriptionRevampActivity::class.java))
            }else{
                if (!isWaitingPayment){
                    val i = Intent(homeActivity, PacketSubscriptionPurchaseHistory::class.java)
                    i.putExtra("mySubscription",mySubscription as Serializable)
                    startActivity(i)
                }else{
                    var intent = Intent(homeActivity,PaymentStepsActivity::class.java)
                    intent.putExtra("paymentId",mySubscription?.transaction?.payment_id)
                    intent.putExtra("isSubscription",true)
                    startActivity(intent)
                }
            }
        }

        binding.buttonAboutIxdanex.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(homeActivity, WebviewActivity::class.java)
                intent.putExtra("title",getString(R.string.text_about_ixdanex))
                intent.putExtra("url","https://portal.example/")
                startActivity(intent)
            }
        })

        binding.buttonTermAndCondition.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(homeActivity, NewTnCGlobalActivity::class.java)
                intent.putExtra("title",getString(R.string.text_ixdanex_policy))
                intent.putExtra("url","https://portal.example/kebijakan")
                startActivity(intent)
            }
        })

        binding.buttonPrivacyPolicy.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(homeActivity, NewTnCGlobalActivity::class.java)
                intent.putExtra("title",getString(R.string.text_privacy_policy))
                intent.putExtra("url","https://portal.example/kebijakan/kebijakan-privasi")
                startActivity(intent)
            }
        })

        // The rating request is sent without waiting for its result, and the store page opens
        // right away. The analytics event is logged only after the server replies with 200.
        binding.buttonReviewApps.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                requestUserRatePlaystore()
                Util.updateToPlaystore(homeActivity)
            }
        })

        binding.buttonHelpCenter.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(homeActivity, NewFAQActivity::class.java)
                startActivity(intent)
            }
        })

        binding.buttonVersion.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {

                val version = realm.where(Version::class.java).findFirst()

                val title = "Versi Aplikasi " + getString(R.string.app_name)


                homeActivity.showAlert(title,"Versi 3.0.37"){ _ ->
                    homeActivity.checkDialogDismissable(homeActivity.dialog)
                }
            }
        })

        // Logout only starts after the user confirms the prompt. The dialog is dismissed before
        // logout() shows its own loading indicator.
        binding.buttonLogout.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val title = getString(R.string.text_confirmation)
                homeActivity.showPrompt(title,"Apakah kamu yakin ingin keluar?"){ _ ->
                    homeActivity.checkDialogDismissable(homeActivity.dialog)
                    logout()
                }
            }
        })

        // Feature id 1 is sent to checkUserLandingFeature. Its reply decides whether the affiliate
        // info page or the affiliate screen opens.
        binding.buttonAffiliate.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                checkUserLandingFeature(1)
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result from AccountDetailActivity is read but triggers no action here.
        if (requestCode == BUY_AGAIN_CODE){
            if (resultCode == Activity.RESULT_OK){
                data!!.getBooleanExtra("isFinish",false)
            }
        }else if (requestCode == SETTINGS_CODE){
            if (resultCode == Activity.RESULT_OK){
                // A logout flag from settings clears Token and User rows and the token and user in
                // the application object within one Realm transaction. Unlike logout(), it leaves
                // Store rows, storeUser and the preferences as they are.
                val isLogout = data!!.getBooleanExtra("isLogout",false)
                if (isLogout){
                    realm.beginTransaction()
                    realm.delete(Token::class.java)
                    realm.delete(User::class.java)

                    IxdanexApplication.getInstance(homeActivity).token = null
                    IxdanexApplication.getInstance(homeActivity).loginUser = null

                    realm.commitTransaction()
                    // The one-second delay runs on the main looper. It then opens SplashActivity
                    // and finishes the host activity, so the back stack does not return to a
                    // logged-out screen.
                    var handler = Handler()
                    handler.postDelayed({
                        startActivity(Intent(homeActivity, SplashActivity::class.java))
                        homeActivity.finish()
                    },1000)
                }
            }
        }else if (requestCode == CREATE_CODE){
            // After a store is created, FirstTimePreference key 2 is read. Values 0 and 1 both
            // open the store page of AccountDetailActivity, and any other value opens nothing.
            if (resultCode == Activity.RESULT_OK){
                val isFinish = data!!.getBooleanExtra("isFinish",false)
                if (isFinish){
                    val openLandingType = FirstTimePreference(homeActivity!!).getFirstTime(2)
                    when (openLandingType) {
                        0 -> {
                            var intent = Intent(homeActivity, AccountDetailActivity::class.java)
                            intent.putExtra("page", 1)
                            startActivityForResult(intent, BUY_AGAIN_CODE)
                        }
                        1 -> {
                            var intent = Intent(homeActivity, AccountDetailActivity::class.java)
                            intent.putExtra("page", 1)
                            startActivityForResult(intent, BUY_AGAIN_CODE)
                        }
                    }
                }
            }
        }
    }

    /**
     * Renders the subscription card from mySubscription. With no subscription it falls back to
     * package id 0, whose "Warga" name, rounded background and default badge represent the free
     * state. The whole body sits in a try/catch, so a null plan_tier name or expires_at aborts
     * rendering silently, leaving the views partly updated.
     */
    fun loadPacketSubscription(){

        try{
            binding.layoutMySubscription.visibility = View.VISIBLE
            binding.btnInfo.visibility = View.VISIBLE
            var packageId = 0L
            var packageName = "Warga"
            var expires_at= ""
            var background = R.drawable.bg_gradient_primary
            // isWaitingPayment is only recomputed when a subscription exists. Otherwise it keeps
            // its earlier value.
            if (mySubscription != null) {
                val sub = mySubscription!!
                packageId = sub.plan_tier_id!!
                packageName = sub.plan_tier?.name!!
                expires_at = sub.expires_at!!
                val statusOrder = sub.transaction?.transaction_status_id
                isWaitingPayment = statusOrder == 2 || statusOrder == 3
            }
            // Plan tier ids 1 to 6 each pick their own gradient drawable. Any other id keeps the
            // primary gradient.
            when (packageId) {
                1L -> {
                    background = R.drawable.bg_gradient_connect
                }
                2L -> {
                    background = R.drawable.bg_gradient_collaborate
                }
                3L -> {
                    background = R.drawable.bg_gradient_grow
                }
                4L -> {
                    background = R.drawable.bg_gradient_pedagang
                }
                5L -> {
                    background = R.drawable.bg_gradient_juragan
                }
                6L -> {
                    background = R.drawable.bg_gradient_sultan
                }
            }
            binding.packetName.text = "Akun $packageName"

            var message = ""
            var title = ""

            // Paid plans hide the upgrade entry and round only the top corners of the background,
            // which leaves room for the description row below. Example: packageId 2 with status 3
            // gives a yellow strip, the title "Menunggu Pembayaran" and a message naming the
            // package.
            if (packageId > 0){
                binding.layoutSubscription.visibility = View.GONE
                Util.loadChooseRoundedImageWithScale(homeActivity,background,binding.backgroundName,1,"",Constants.CODE_ALL_TOP_ROUND,8)

                // A pending payment replaces the expiry message, and the badge is left untouched
                // in this branch.
                if (isWaitingPayment){
                    binding.backgroundWaiting.background = homeActivity.getDrawable(R.color.yellow3)
                    title = "Menunggu Pembayaran"
                    message = "*Selesaikan pembayaran Paket $packageName kamu"
                }else{
                    binding.backgroundWaiting.background = null
                    title = "Upgrade"
                    // expires_at is converted from DATE_OUT_FORMAT_DEF1 to DATE_OUT_FORMAT_DEF2
                    // for display.
                    message = "*Berlaku sampai tanggal " + Util.convertDate(expires_at,Constants.DATE_OUT_FORMAT_DEF1,Constants.DATE_OUT_FORMAT_DEF2)

                    // Package 3 hides the info button. All other paid ids show it.
                    if (packageId == 3L){
                        binding.btnInfo.visibility = View.GONE
                    }else{
                        binding.btnInfo.visibility = View.VISIBLE
                    }

                    binding.badgePremium.visibility = View.VISIBLE

                    // Local badges cover ids 1 to 3. A server image_badge, when present, is loaded
                    // afterwards into the same view and replaces the local one.
                    when (packageId) {
                        1L -> {
                            Util.loadImage(homeActivity,R.drawable.ic_badge_connect,binding.badgePremium,2,"")
                        }
                        2L -> {
                            Util.loadImage(homeActivity,R.drawable.ic_badge_collaborate,binding.badgePremium,2,"")
                        }
                        3L -> {
                            Util.loadImage(homeActivity,R.drawable.ic_badge_grow,binding.badgePremium,2,"")
                        }
                    }

                    var badge: String? = mySubscription?.plan_tier?.image_badge

                    if (badge != null) {
                        badge = Constants.getStorageServer(true) + badge
                        Util.loadImage(homeActivity,badge,binding.badgePremium,2,"")
                    }
                }

                binding.textBtnInfo.text = title
                binding.layoutDesc.visibility = View.VISIBLE
                binding.desc.text = message
            }else{
                // Free state: the waiting strip is cleared, the upgrade entry is shown, the
                // description row is hidden, and the background is rounded on all corners.
                binding.backgroundWaiting.background = null
                binding.layoutSubscription.visibility = View.VISIBLE
                binding.layoutDesc.visibility = View.GONE
                binding.textBtnInfo.text = "Upgrade "
                Util.loadChooseRoundedImageWithScale(homeActivity,background,binding.backgroundName,1,"",Constants.CODE_ALL_ROUND,8)

                Util.loadImage(homeActivity,R.drawable.ic_badge_warga,binding.badgePremium,2,"")

            }

            // Reload the background once the layout has been measured
            binding.buttonAffiliate.post(object : Runnable {
                override fun run() {
                    try {
                        val heightPx = binding.buttonAffiliate.getHeight()
                        Util.convertPxToDpNew(heightPx, homeActivity)

                        // The current time is passed as the image loader's last argument, so the
                        // background loads afresh once buttonAffiliate has a measured height. The
                        // corner mode repeats the choice made above for the same packageId.
                        Util.loadChooseRoundedImageWithScale(homeActivity, background, binding.backgroundName, 1, System.currentTimeMillis().toString(), if (packageId > 0) Constants.CODE_ALL_TOP_ROUND else Constants.CODE_ALL_ROUND, 8)
                    } catch (e: Exception) {
                    }
                }
            })
        }catch (e: Exception){

        }
    }


    fun changeCreateStoreActivity() {
        startActivityForResult(Intent(homeActivity, CreateStoreActivity::class.java), CREATE_CODE)
    }

    /**
     * Only acts while isFirst is still true and no store exists. FirstTimePreference key 1
     * returning 0 or 1 opens store creation, and any other value does nothing.
     */
    fun showPopUpFirst() {
        if (isFirst) {
            isFirst = false
            if (storeUser == null) {
                val openLandingType = FirstTimePreference(homeActivity!!).getFirstTime(1)
                when (openLandingType) {
                    0 -> changeCreateStoreActivity()
                    1 -> changeCreateStoreActivity()
                }
            }
        }
    }

    /**
     * isPreview true opens the affiliate info page with a fixed title and url. false opens the
     * affiliate screen itself.
     */
    fun checkAffiliateActivity(isPreview: Boolean = false){
        if (isPreview){
            var intent = Intent(homeActivity,AffilaiteInfoActivity::class.java)
            intent.putExtra("title","Program Affiliate")
            intent.putExtra("url","https://portal.example/tutorial-affiliate")
            startActivity(intent)
        }else{
            startActivity(Intent(homeActivity,AffiliateActivity::class.java))
        }

    }


    /**
     * Needs service and token from onResume. The call is stored before it is enqueued so
     * onDestroyView can cancel it.
     */
    fun getMySubscription() {
        val call = service.getMySubscription("bearer $token")

        callbackGetSubscription = call

        call!!.enqueue(object : Callback<SubscriptionResultSchema> {

            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    // Only a 200 statusCode in the body is handled. Other codes and a null
                    // statusCode leave the screen unchanged, and only an HTTP-level failure shows
                    // a snackbar.
                    if (result.statusCode != null) {
                        if (result.statusCode == HttpURLConnection.HTTP_OK) {
                            if (result.data != null) {
                                // The card is rendered first, and then the subscription is
                                // persisted under "my_subscription".
                                mySubscription = result.data
                                loadPacketSubscription()

                                SharedUtil.saveToDb(
                                    homeActivity,
                                    "my_subscription",
                                    mySubscription
                                )

                                try{
                                    // Records the time of this sync in LastSyncDatePreference slot
                                    // 2, formatted with DATE_OUT_FORMAT_DEF23. Any error while
                                    // formatting or saving is swallowed.
                                    val sdf = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF23)
                                    val currentDate = Date()
                                    val dateFormat = sdf.format(currentDate)

                                    Log.e("CheckUserSubscription", " => Updating " + dateFormat)
                                    LastSyncDatePreference(homeActivity!!).updateData(
                                        dateFormat,
                                        2
                                    )
                                }catch (e: Exception){

                                }


                                if (mySubscription != null) {
                                    val mySub = mySubscription!!

                                    val status = mySub.transaction

                                    // Report a completed subscription once, then mark its event as sent
                                    if (status?.transaction_status_id == 4) {
                                        // All conditions must hold: transaction status 4, fb_event
                                        // exactly 0, a non-null id, and a production build. Any
                                        // other fb_event value, or a missing one, sends nothing.
                                        if (mySub.fb_event != null) {
                                            if (mySub.fb_event == 0) {
                                                if (mySub.id != null && Constants.IS_PRODUCTION) {
                                                    val bundle = Bundle()
                                                    Util.sendDataToFirebase(homeActivity, bundle, "complete_subscription")
                                                    val bundleLog = Bundle()
                                                    Util.sendDataToEventLog(homeActivity, bundleLog, "complete_subscription")
                                                    changeStatusFbEvent(mySub.id!!)
                                                }
                                            }
                                        }
                                    }
                                }



                            }else{
                                // A 200 reply with no data still renders the card, using whatever
                                // mySubscription held before. That is the free state if nothing
                                // was ever loaded.
                                loadPacketSubscription()
                            }
                        }
                    }
                } else {
                    // binding throws once the view is gone. The catch turns that case into a
                    // silent no-op.
                    try {
                        homeActivity!!.showCustomSnackbar(homeActivity!!,binding.root,"" + Util.parseError(response),true, 10)
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                try {
                    homeActivity!!.showCustomSnackbar(homeActivity!!,
                        binding!!.root,
                        "" + Util.parseFailure(homeActivity!!, t),
                        true,
                        10)
                } catch (e: Exception) {
                }
            }

        })
    }

    /**
     * Shows the loading indicator and builds the logout body. The request is sent only after an
     * FCM token has been settled, taken from Realm if one is stored and otherwise fetched from
     * Firebase.
     */
    fun logout(){
        homeActivity!!.showLoading()

        //Get Fcm
        val fcmToken = realm.where(FcmToken::class.java).findFirst()

        val schema = EdiFcmSchema()

        // Local function that captures schema, so it sees the fcm_token set by whichever branch
        // below calls it.
        fun sendLogout() {
        val call = service.logout("bearer $token",schema)

        callbackLogout = call


        call!!.enqueue(object : Callback<GeneralSchema> {

            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                homeActivity!!.checkDialogDismissable(homeActivity!!.dialog)
                if (response.isSuccessful) {
                    val result = response.body()!!
                    // On a 200 reply, Token, Store and User rows are deleted in one transaction,
                    // and the application's token, user and store are cleared. Then the token,
                    // store-exist, location-permission and subscription preferences are reset, and
                    // SplashActivity opens after one second.
                    if (result.statusCode == HttpURLConnection.HTTP_OK) {
                        realm.beginTransaction()
                        realm.delete(Token::class.java)
                        realm.delete(Store::class.java)
                        realm.delete(User::class.java)


                        IxdanexApplication.getInstance(homeActivity).token = null
                        IxdanexApplication.getInstance(homeActivity).loginUser = null
                        IxdanexApplication.getInstance(homeActivity).storeUser = null

                        realm.commitTransaction()

                        TokenPreference(homeActivity).deleteToken()
                        StoreExistPreference(homeActivity).deleteStoreExist()
                        PermissionPreference(homeActivity).updatePermissionLocation(0)
                        SubscriptionPreference(homeActivity!!).deleteData()
                        var handler = Handler()
                        handler.postDelayed({
                            startActivity(Intent(homeActivity, SplashActivity::class.java))
                            homeActivity.finish()
                        },1000)
                    }else{
                        // Any other statusCode keeps the session and shows the server's message.
                        homeActivity!!.showCustomSnackbar(homeActivity!!,binding.root,"" + result.message,true,
                            10)
                    }
                }else{
                    homeActivity!!.showCustomSnackbar(homeActivity!!,binding.root,"" + Util.parseError(response),true,
                        10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                homeActivity!!.checkDialogDismissable(homeActivity!!.dialog)
                // A call cancelled by onDestroyView lands here too. The check avoids showing a
                // snackbar on a view that is being torn down.
                if (!call.isCanceled) {
                    homeActivity!!.showCustomSnackbar(homeActivity!!,binding.root,"" + Util.parseFailure(homeActivity, t) ,true,
                        10)
                }
            }

        })
        }

        // A stored token is sent as it is. Concatenating with "" turns a null data field into the
        // text "null" rather than failing.
        if (fcmToken != null){
            schema.fcm_token = "" + fcmToken.data
            sendLogout()
        }else{
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (_binding == null) return@addOnCompleteListener
                // A failed or empty Firebase fetch still sends the logout with an empty fcm_token.
                // A token that is obtained replaces any FcmToken rows so that later logouts can
                // read it from Realm.
                val mToken = if (task.isSuccessful) task.result else null
                if (mToken != null){
                    schema.fcm_token = "" + mToken

                    val token = FcmToken()
                    token.data = "" + mToken

                    realm!!.beginTransaction()
                    realm.delete(FcmToken::class.java)
                    realm.insertOrUpdate(token)
                    realm.commitTransaction()
                }else{
                    schema.fcm_token = ""
                }
                // Called in both branches, so logout always proceeds once Firebase answers. The
                // exception is the case where the view is already destroyed, where the listener
                // returns before this line.
                sendLogout()
            }
        }
        //End Get Fcm
    }

    /**
     * Failures and non-200 replies are ignored. Only a 200 reply in a production build logs the
     * rate_playstore event.
     */
    fun requestUserRatePlaystore(){
        val call = service.requestUserRatePlaystore("bearer $token")

        callbackRequestUserRatePlaystore = call


        call?.enqueue(object : Callback<GeneralSchema> {

            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode != null) {
                        if (result.statusCode == HttpURLConnection.HTTP_OK) {
                            if (Constants.IS_PRODUCTION){
                                val bundle = Bundle()
                                Util.sendDataToFirebase(homeActivity,bundle,"rate_playstore")
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

            }

        })
    }

    /**
     * Sends the subscription id and ignores the result in both callbacks. If the call fails, later
     * fetches that still report fb_event 0 will send the completion events again.
     */
    fun changeStatusFbEvent(id: Long) {
        val schema = IdSchema()
        schema.id = id

        val call = service.changeStatusFbEvent("bearer $token", schema)

        callbackChangeStatusFbEvent = call

        call?.enqueue(object : Callback<GeneralSchema> {

            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {

            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

            }

        })
    }

    /**
     * Shows loading while the server decides which affiliate page to open. Every outcome except a
     * cancelled call dismisses the dialog and opens one of the two pages.
     */
    fun checkUserLandingFeature(feature_id: Int){
        homeActivity!!.showLoading()

        val call = service.checkUserLandingFeature("bearer $token",feature_id)

        callbackCheckUserLandingFeature = call


        call?.enqueue(object : Callback<GeneralSchema> {

            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                homeActivity!!.checkDialogDismissable(homeActivity!!.dialog)
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode != null) {
                        if (result.statusCode == HttpURLConnection.HTTP_OK) {
                            if (result.data != null){
                                // Only the exact text "true" selects the info page in production.
                                // Example: data "false" opens AffiliateActivity, while a
                                // non-production build with any non-null data opens the info page.
                                var typeWebview = result.data.equals("true")
                                if (!Constants.IS_PRODUCTION){
                                    typeWebview = true
                                }
                                checkAffiliateActivity(typeWebview)
                            }else{
                                checkAffiliateActivity()
                            }
                        }else{
                            // A non-200 code, a null code, or an unsuccessful HTTP reply all fall
                            // back to the affiliate screen.
                            checkAffiliateActivity()
                        }
                    }else{
                        checkAffiliateActivity()
                    }
                }else{
                    checkAffiliateActivity()
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                homeActivity!!.checkDialogDismissable(homeActivity!!.dialog)
                // A cancelled call opens nothing, because the fragment's view is already gone.
                if (!call.isCanceled) {
                    checkAffiliateActivity()
                }
            }

        })
    }

    companion object {
        /**
         * Returns a fresh fragment with no arguments. All state is loaded later in onResume.
         */
        fun newInstance() = NewProfileRevampFragment()
    }

}
