/*
 * Hosts a marketplace screen whose bottom navigation switches among four fragments inside one
 * container, with toolbar buttons and unread-count badges on top. The screen's first onResume runs
 * initConfig, which reads the session from the application object and then calls initUI and
 * setListener. Later onResume calls refresh the session fields and, when a token is present, start
 * three network chains for notification, message and cart counts. Each chain stores its Retrofit
 * Call in a field so onDestroy can cancel it. The badge counters and unread flags are shared
 * state, reset at the start of each chain and built up across chained callbacks.
 */
package id.ixdanex.app.module.new_marketplace

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.bottomnavigation.BottomNavigationView

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.config.DeeplinkParsing
import id.ixdanex.app.databinding.ActivityNewMarketplaceBinding
import id.ixdanex.app.model.Banner.Banner
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.BannerSchema
import id.ixdanex.app.model.schema.GeneralIntegerSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.NotificationQuerySchema
import id.ixdanex.app.model.schema.review.ResponseGetListReviewSchema
import id.ixdanex.app.module.inbox.InboxActivity
import id.ixdanex.app.module.notification.NotificationActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.util.ArrayList
import java.util.HashMap
import java.util.Random
import java.util.Timer
import java.util.TimerTask

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewMarketplaceActivity : BaseActivity() {

    /**
     * Set in onCreate before anything else reads it, so every other method assumes it is already
     * inflated.
     */
    private lateinit var binding : ActivityNewMarketplaceBinding

    /**
     * Assigned only inside initConfig, so any count or banner request made before the first
     * onResume would hit an uninitialized lateinit.
     */
    lateinit var service: APIHelper

    /**
     * Built in initUI; the fragment manager gets the home fragment at once, and each of the other
     * three only on its first selection.
     */
    var newEkosismartFragment: Fragment? = null
    var newWishlistFragment: Fragment? = null
    var newCartFragment: Fragment? = null
    var newTransactionFragment: Fragment? = null

    var mFragmentManager : FragmentManager? = null
    /**
     * The fragment now visible, passed as the fragment to hide whenever the bottom menu switches
     * to another fragment.
     */
    var mFragment : Fragment? = null

    /**
     * Running total for the message badge, summed from the social, join-payment, marketplace and
     * waiting-review responses in one chain.
     */
    var countNotifInbox = 0
    /**
     * Running total for the bell badge, summed from the user notification count and, when that is
     * zero, the store notification count.
     */
    var countNotifBell = 0
    var hasMessageSocialUnread = false
    var hasMessageMarketplaceUnread = false
    var hasReviewWaiting = false
    var hasNotifUnread = false

    var realm: Realm? = null
    var token: Token? = null
    var loginUser: User? = null
    var storeUser: Store? = null

    /**
     * True until initUI has run once; onResume uses it to choose between full setup and a light
     * session refresh.
     */
    var isFirst = true
    var isFirstPopUp = true

    /**
     * Each flag stays true until its fragment is added to the manager, so a fragment is added only
     * once and then just shown or hidden.
     */
    var isMenu1 = true
    var isMenu2 = true
    var isMenu3 = true
    var isMenu4 = true

    /**
     * Request code passed to the login screen; onActivityResult matches on it to react to the
     * login result.
     */
    var LOGIN_CODE = 1111

    /**
     * Every in-flight request is kept in a field so onDestroy can cancel it and no callback runs
     * against a destroyed screen.
     */
    var callbackGetBannerOverlay : Call<BannerSchema>? = null
    var callbackGetMessageSocialCount : Call<GeneralSchema>? = null
    var callbackGetMessageJoinPaymentCount : Call<GeneralSchema>? = null
    var callbackGetMessageMarketplaceCount : Call<GeneralSchema>? = null
    var callbackGetCountUserNotification : Call<NotificationQuerySchema>? = null
    var callbackGetCountStoreNotification : Call<NotificationQuerySchema>? = null
    var callbackGetCountWaitingReview : Call<ResponseGetListReviewSchema>? = null
    var callbackCreateMessageSocial : Call<GeneralSchema>? = null
    var callbackGetCartCount : Call<GeneralIntegerSchema>? = null

    /**
     * Filled by getBannerOverlay with the banner list from the response; stays null until a
     * successful response arrives.
     */
    var dataPopUpOverLay: ArrayList<Banner>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewMarketplaceBinding.inflate(layoutInflater)
        val rootNewMarketplace : View = binding.root
        // Sets the status bar to white, using the root view as the third argument; initUI sets the
        // same color again later.
        Util.setStatusBarColor(this, "#ffffff", rootNewMarketplace)
        setContentView(rootNewMarketplace)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling makes Retrofit deliver onFailure, which is empty in every callback here, so
        // no badge or binding code runs after destruction.
        callbackGetCountUserNotification?.cancel()
        callbackGetCountStoreNotification?.cancel()
        callbackGetBannerOverlay?.cancel()
        callbackGetMessageSocialCount?.cancel()
        callbackGetMessageJoinPaymentCount?.cancel()
        callbackGetMessageMarketplaceCount?.cancel()
        callbackGetCountWaitingReview?.cancel()
        callbackCreateMessageSocial?.cancel()
        callbackGetCartCount?.cancel()
        // Closes the Realm instance opened in initConfig; it is null when initConfig never ran.
        realm?.close()
    }

    override fun onResume() {
        super.onResume()
        // First resume does the full setup; later resumes only reload the session, so returning
        // from login picks up a new token without rebuilding fragments.
        if(isFirst) initConfig()
        else{
            token = IxdanexApplication.getInstance(this).token
            loginUser = IxdanexApplication.getInstance(this).loginUser
            storeUser = IxdanexApplication.getInstance(this).storeUser
        }
        if(isFirstPopUp){
            isFirstPopUp = false
        }
        // Counts are fetched on every resume with a token, so badges refresh after the user comes
        // back from the inbox or notification screens.
        if(token != null) {
            getCountUserNotification()
            getCountMessageSocial()
            getCountCart()
        }
    }

    /**
     * Opens the API helper and Realm and then builds the UI; the `!!` means a null helper from
     * Util throws here.
     */
    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        realm= Realm.getDefaultInstance()
        // All three branches call initUI and setListener; the session fields are copied only when
        // both a token and a login user exist, so a token without a user leaves token null and the
        // first resume fetches no counts.
        if(IxdanexApplication.getInstance(this).token != null){
            if(IxdanexApplication.getInstance(this).loginUser != null){
                loginUser = IxdanexApplication.getInstance(this).loginUser
                storeUser = IxdanexApplication.getInstance(this).storeUser
                token = IxdanexApplication.getInstance(this).token

                initUI()
                setListener()
            }
            else{
                initUI()
                setListener()
            }
        }
        else{
            initUI()
            setListener()
        }
    }

    /**
     * Back simply finishes the screen instead of stepping back through the fragment history.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Builds the fragments, attaches only the home fragment, and shows the update banner when
     * needed; initConfig calls it before setListener.
     */
    override fun initUI() {
        binding.toolbar.title.text = getString(R.string.text_mart_home)
        // The selection listener takes care of switching fragments, checking login for every tab
        // but home, and updating the toolbar title.
        binding.navigationMenu.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

        newEkosismartFragment = NewEkosismartFragment.newInstance()
        newWishlistFragment = NewWishlistFragment.newInstance()
        newCartFragment = NewCartFragment.newInstance()
        newTransactionFragment = NewTransactionUserFragment.newInstance()

        mFragmentManager = supportFragmentManager
        // Home is the only fragment added right away; clearing isMenu1 here also means every later
        // selection of home scrolls it back to the top.
        if(isMenu1){
            mFragmentManager!!.beginTransaction()
                .add(R.id.fragmentContainer, newEkosismartFragment!!, "ekosismart")
                .commit()
            mFragment = newEkosismartFragment
            isMenu1 = false
            // The home icon gets the pressed tint so the first tab looks selected; setMenuIcon
            // clears these tints before each new selection.
            binding.navigationMenu.menu.getItem(0).icon?.setColorFilter(resources.getColor(R.color.selector_color_menu_pressed), PorterDuff.Mode.SRC_IN)
        }

        val rootNewMarketplace : View = binding.root
        Util.setStatusBarColor(this, "#ffffff", rootNewMarketplace)

        // The info banner appears only when the reported app version has version_code above 140
        // and force equal to 0; for example version_code 141 with force 0 shows it, while force
        // null or 1 keeps it hidden.
        val app = Util.getAppVersion()
        if(app != null) {
            // version_code uses `!!`, so an app version object without a code throws here.
            if (app.version_code!! > 140) {
                if(app.force != null){
                    if(app.force!! == 0) {
                        binding.layoutInfoUpdate.visibility = View.VISIBLE
                        // Appends a bold call-to-action to the localized message; tapping the
                        // layout opens the store page (see setListener).
                        binding.infoUpdateText.text = Util.loadHtmlView(getString(R.string.text_info_update_version_not_force) + " <b>Klik di sini</b>", binding.infoUpdateText)
                    }
                }
            }
        }
        // Cleared so later resumes skip initConfig and only refresh the session fields.
        if(isFirst){
            isFirst = false
        }
    }

    /* SUPPPORT FUNCTION */

    private fun setMenuIcon() {
        // Removes the pressed tint from all four menu icons; callers tint the chosen icon
        // afterwards.
        binding.navigationMenu.menu.getItem(0).icon?.colorFilter = null
        binding.navigationMenu.menu.getItem(1).icon?.colorFilter = null
        binding.navigationMenu.menu.getItem(2).icon?.colorFilter = null
        binding.navigationMenu.menu.getItem(3).icon?.colorFilter = null
    }

    /**
     * Adds the fragment already hidden and with no animation, so hideShowFragment can reveal it in
     * a second transaction; any exception, such as committing after state save, is swallowed.
     */
    private fun addHideFragment(fragment: Fragment, tag: String) {
        try {
            mFragmentManager!!.beginTransaction().setCustomAnimations(0, 0).add(R.id.fragmentContainer, fragment, tag).hide(fragment).commit()
        }catch (e: Exception){}
    }

    /**
     * Hides and shows in one transaction, so both fragments stay attached and keep their state
     * across tab switches; errors are swallowed and the screen stays as it was.
     */
    private fun hideShowFragment(hide: Fragment, show: Fragment) {
        try {
            mFragmentManager!!.beginTransaction().setCustomAnimations(0, 0).hide(hide).show(show).commit()
        }catch (e: Exception){}
    }

    /**
     * Waits 100 ms, then on the UI thread calls onResume on the cart fragment when index is 2;
     * while that fragment is still null it schedules itself again, retrying every 100 ms.
     */
    fun refreshCartFragment(index: Int){
        val timer = Timer()
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    // Each call makes a new Timer; cancelling it inside run ends its background
                    // thread after a single run.
                    timer.cancel()
                    runOnUiThread(Runnable {
                        if(index == 2){
                            if(newCartFragment == null){
                                refreshCartFragment(index)
                                return@Runnable
                            }
                            (newCartFragment as NewCartFragment).onResume()
                        }
                    })
                }
            },
            100
        )
    }

    /**
     * Same retry pattern as refreshCartFragment: every 100 ms until the home fragment exists, then
     * asks it to scroll to the top on the UI thread.
     */
    fun newEkosimartFragmentScrollToUp(){
        val timer = Timer()
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    timer.cancel()
                    runOnUiThread(Runnable {
                        if(newEkosismartFragment == null){
                            newEkosimartFragmentScrollToUp()
                            return@Runnable
                        }
                        (newEkosismartFragment as NewEkosismartFragment).scrollToUp()
                    })
                }
            },
            100
        )
    }

    /**
     * Maps 0 to home, 1 to wishlist, 2 to cart and 3 to transaction; any other index falls back to
     * home.
     */
    fun changePageFragment(index: Int){
        var idDestination = R.id.menu_home
        if(index == 0){
            idDestination = R.id.menu_home
        }
        else if(index == 1){
            idDestination = R.id.menu_wishlist
        }
        else if(index == 2){
            idDestination = R.id.menu_cart
        }
        else if(index == 3){
            idDestination = R.id.menu_transaction
        }
        try {
            // Setting selectedItemId fires the navigation listener, so the fragment switch and
            // login checks run just as they do for a tap.
            binding.navigationMenu.selectedItemId = idDestination
        }catch (e: Exception){}
    }

    /**
     * Called when a guarded tab is tapped without a token: sends the user to login and puts the
     * menu back on the home item.
     */
    fun notLogin(){
        // Delayed 100 ms so it runs after the listener returns true and marks the tapped item
        // checked; this re-checks home and clears every icon tint.
        Handler().postDelayed({
            binding.navigationMenu.menu.getItem(0).isChecked = true
            setMenuIcon()
        }, 100)
        goToLogin()
    }

    /**
     * Shows one banner picked at random as a dialog without a close-on-outside-tap; callers pass a
     * non-empty list, and a single-item list always uses index 0.
     */
    fun showDialogPopUp(banner: ArrayList<Banner>){
        val builder = AlertDialog.Builder(this)
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.custom_dialog_banner_pop_up, null)
        builder.setView(view)
        val frameLayout = view.findViewById<FrameLayout>(R.id.frameLayout)
        val buttonClose = view.findViewById<ImageView>(R.id.buttonClose)
        val photoBanner = view.findViewById<ImageView>(R.id.photoBanner)
        val buttonComplete = view.findViewById<TextView>(R.id.buttonComplete)
        // The dialog layout's action button is hidden, leaving only the image and the close
        // button.
        buttonComplete.visibility = View.GONE

        val randomIndex = if(banner.size != 1) Random().nextInt(banner.size) else 0

        val photoUrl = banner[randomIndex].image
        val photoSignature = banner[randomIndex].updated_at
        val action = banner[randomIndex].action
        val slug = banner[randomIndex].slug

        // Glide first loads the raw bitmap only to measure it; the updated_at value is the cache
        // signature, so a changed banner is fetched again instead of served from cache.
        Glide.with(this)
            .asBitmap()
            .load(Constants.IMG_URL + photoUrl)
            .signature(ObjectKey(""+photoSignature))
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val width = resource.width
                    val height = resource.height
                    // Keeps the image aspect ratio at a 340 dp width: a 1000×500 bitmap at density
                    // 2 gives 500/1000 × 680 px = 340 px tall.
                    val convertHeight = (((height.toDouble() / width) * Util.convertDpToPx(340, this@NewMarketplaceActivity)).toInt())

                    frameLayout.layoutParams.height = convertHeight
                    photoBanner.layoutParams.height = convertHeight
                    // After the container is resized, the same URL is loaded again as a rounded
                    // image into the view, with the same signature.
                    Util.loadRoundedImage(this@NewMarketplaceActivity, Constants.IMG_URL + photoUrl, photoBanner, 10, 2, ""+photoSignature)
                }
            })

        // The dialog is created before the click listeners are set because they need it in order
        // to dismiss it.
        val dialog = builder.create()

        // A tap dismisses the dialog and then routes the banner action: the shop host and the app
        // scheme go through the deeplink handler, any other text opens in an external viewer.
        photoBanner.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                dialog.dismiss()
                if (action != null && !Util.isTextEmpty(action)) {
                    if (action.contains("shop.example")) {
                        // Passes isFinish false so this screen stays open after the deeplink
                        // target starts.
                        checkTypeDeeplinkExecute(action, false)
                    }
                    else if (action.contains("shopapp://")) {
                        checkTypeDeeplinkExecute(action, false)
                    }
                    else {
                        try {
                            val webPage = Uri.parse(action)
                            val intent = Intent(Intent.ACTION_VIEW, webPage)
                            startActivity(intent)
                        } catch (anfe: Exception) {
                            // Shown when no activity can handle the URI or the parse fails; the
                            // snackbar is attached to this screen's root, since the dialog is
                            // already gone.
                            showCustomSnackbar(this@NewMarketplaceActivity, binding.root, getString(R.string.text_failed_loading_to_your_browser), true, 10)
                        }
                    }
                }
                // With no action but a non-blank slug, a promo URL is built from the slug and sent
                // through the same deeplink path.
                if(action == null && slug != null && slug != "") {
                    val x = "https://shop.example/promo/$slug"
                    checkTypeDeeplinkExecute(x, false)
                }
            }
        })

        dialog.setOnDismissListener {

        }

        buttonClose.setOnClickListener {
            dialog.dismiss()
        }

        // Non-cancelable, so only the close button or a tap on the image dismisses it.
        dialog.setCancelable(false)
        dialog.show()
        val window: Window? = dialog.window
        // The transparent background lets the rounded image and frame show without the default
        // dialog panel; it is set after show() because the window is ready only then.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    /* SET LISTENER */
    override fun setListener() {
        // Close goes through onBackPressed, which finishes the screen.
        binding.toolbar.btnClose.setOnClickListener {
            onBackPressed()
        }

        // Inbox, notification and profile buttons all need a session; without a token each one
        // sends the user to login with LOGIN_CODE.
        binding.toolbar.btnMessage.setOnClickListener {
            if(token != null) {
                startActivity(Intent(this@NewMarketplaceActivity, InboxActivity::class.java))
            }
            else{
                goToLogin()
            }
        }

        binding.toolbar.btnNotif.setOnClickListener {
            if(token != null) {
                startActivity(Intent(this@NewMarketplaceActivity, NotificationActivity::class.java).apply {
                    // The extra "page" = 1 is read by NotificationActivity.
                    putExtra("page", 1)
                })
            }
            else{
                goToLogin()
            }
        }

        binding.toolbar.btnProfile.setOnClickListener {
            if(token != null) {
                startActivity(Intent(this@NewMarketplaceActivity, NewProfileActivity::class.java))
            }
            else{
                goToLogin()
            }
        }

        binding.layoutInfoUpdate.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                Util.updateToPlaystore(this@NewMarketplaceActivity)
            }
        })
    }
    /* END OF SET LISTENER */

    /* ON ACTIVITY RESULT */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful login result with isFinish true is passed on; other results leave this
        // screen and its result unchanged.
        if (requestCode == LOGIN_CODE) {
            if (resultCode == RESULT_OK) {
                if (data?.getBooleanExtra("isFinish", false) == true) {
                    returnData()
                }
            }
        }
    }

    /**
     * Sets RESULT_OK with isFinish true for whoever started this screen, but does not finish it;
     * the value reaches the caller when this screen closes.
     */
    fun returnData() {
        val intent = Intent()
        intent.putExtra("isFinish", true)
        setResult(RESULT_OK, intent)
    }

    fun goToLogin() {
        Util.goToLogin(this, LOGIN_CODE)
    }

    private val mOnNavigationItemSelectedListener: BottomNavigationView.OnNavigationItemSelectedListener = object : BottomNavigationView.OnNavigationItemSelectedListener {
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            // Hides the keyboard and clears every icon tint before each switch, so only the chosen
            // tab is tinted at the end.
            Util.hideKeyboard(this@NewMarketplaceActivity)
            setMenuIcon()
            when (item.itemId) {
                R.id.menu_home -> {
                    // Home needs no login and is always attached from initUI, so it is shown
                    // directly.
                    hideShowFragment(mFragment!!, newEkosismartFragment!!)
                    mFragment = newEkosismartFragment
                    val home = item.icon
                    home?.setColorFilter(resources.getColor(R.color.selector_color_menu_pressed), PorterDuff.Mode.SRC_IN)
                    // isMenu1 was cleared in initUI, so this branch always runs and returning to
                    // home scrolls it to the top.
                    if(!isMenu1){
                        newEkosimartFragmentScrollToUp()
                    }
                    binding.toolbar.title.text = getString(R.string.text_mart_home)
                    return true
                }
                R.id.menu_wishlist -> {
                    // Wishlist, transaction and cart all need a token; without one, notLogin
                    // starts login and resets the menu back to home.
                    if(token != null){
                        if(isMenu2){
                            // The first selection adds the fragment hidden, and the hide/show
                            // right after reveals it; later selections only do the hide/show.
                            addHideFragment(newWishlistFragment!!, "wishlist")
                            isMenu2 = false
                        }
                        hideShowFragment(mFragment!!, newWishlistFragment!!)
                        mFragment = newWishlistFragment
                        val wishlist = item.icon
                        wishlist?.setColorFilter(resources.getColor(R.color.selector_color_menu_pressed), PorterDuff.Mode.SRC_IN)
                        binding.toolbar.title.text = getString(R.string.text_mart_wishlist)
                    }
                    else{
                        notLogin()
                    }
                    // Returning true even when not logged in lets the item show as checked until
                    // notLogin's delayed reset puts home back.
                    return true
                }
                R.id.menu_transaction -> {
                    if(token != null){
                        if(isMenu4){
                            addHideFragment(newTransactionFragment!!, "transaction")
                            isMenu4 = false
                        }
                        hideShowFragment(mFragment!!, newTransactionFragment!!)
                        mFragment = newTransactionFragment
                        val transaction = item.icon
                        transaction?.setColorFilter(resources.getColor(R.color.selector_color_menu_pressed), PorterDuff.Mode.SRC_IN)
                        binding.toolbar.title.text = getString(R.string.text_mart_transaction)
                    }
                    else{
                        notLogin()
                    }
                    return true
                }
                R.id.menu_cart -> {
                    if(token != null){
                        if(isMenu3){
                            addHideFragment(newCartFragment!!, "cart")
                            isMenu3 = false
                        }
                        hideShowFragment(mFragment!!, newCartFragment!!)
                        // Recomputes the cart total when the cart fragment's counterNull field
                        // equals 5, before the cart becomes the current fragment.
                        if(newCartFragment != null){
                            if((newCartFragment as NewCartFragment).counterNull == 5)
                            (newCartFragment as NewCartFragment).setTotalPrice()
                        }
                        mFragment = newCartFragment
                        val cart = item.icon
                        cart?.setColorFilter(resources.getColor(R.color.selector_color_menu_pressed), PorterDuff.Mode.SRC_IN)
                        binding.toolbar.title.text = getString(R.string.text_mart_cart)
                    }
                    else{
                        notLogin()
                    }
                    return true
                }
                else -> {
                    // Returning false for an unknown item leaves the selection as it is.
                    return false
                }
            }
        }
    }

    /* call deeplink */
    fun checkTypeDeeplinkExecute(action: String, isFinish: Boolean = true) {
        try {
            Log.e("deeplinkx", " => $action")
            DeeplinkParsing(action).executeActionDeeplink(this@NewMarketplaceActivity, 0, isFinish)
        }catch (e: Exception){}
    }

    /* NOTIFICATION COUNT */
    fun showNotif(){
        // Badges depend only on the running totals, so calling this in the middle of a chain shows
        // a partial count, which the later steps do not change.
        if (countNotifInbox > 0) binding.toolbar.layoutCountMessage.visibility = View.VISIBLE
        else binding.toolbar.layoutCountMessage.visibility = View.GONE

        if (countNotifBell > 0) binding.toolbar.layoutCountNotif.visibility = View.VISIBLE
        else binding.toolbar.layoutCountNotif.visibility = View.GONE
    }

    /**
     * First step of the bell chain: the bell total is reset, then the user notification count is
     * requested for a fixed set of type codes.
     */
    fun getCountUserNotification(){
        countNotifBell = 0
        val notificationType = ArrayList<String>()

        notificationType.add("1")
        notificationType.add("2")
        notificationType.add("3")
        notificationType.add("4")
        notificationType.add("5")
        notificationType.add("6")
        notificationType.add("7")
        notificationType.add("8")
        notificationType.add("9")
        notificationType.add("10")
        notificationType.add("11")
        notificationType.add("12")
        notificationType.add("15")
        notificationType.add("16")
        notificationType.add("17")
        notificationType.add("18")
        notificationType.add("19")

        // The two zero arguments are passed to getUserNotification as they are; token?.data
        // becomes the text "null" in the header when token is null, which onResume avoids by
        // calling this only with a token.
        callbackGetCountUserNotification = service.getUserNotification("bearer " + token?.data, notificationType, 0, 0)
        callbackGetCountUserNotification!!.enqueue(object : Callback<NotificationQuerySchema> {
            override fun onResponse(call: Call<NotificationQuerySchema>, response: Response<NotificationQuerySchema>) {
                val countNotif : Int = if(response.isSuccessful){
                    // A successful response with a null body or null count fields throws from the
                    // `!!` inside this callback.
                    val o = response.body()!!
                    if(o.statusCode == 200){
                        val p = o.data!!.count!!.unread!!
                        // The unread count is added to the running bell total and also kept as
                        // this step's result for the branch below.
                        countNotifBell += p
                        p
                    }
                    else{
                        0
                    }
                }
                else{
                    0
                }
                // Any user unread shows the badge at once; zero with a store account falls through
                // to the store count, and zero without a store hides the badge.
                if(countNotif > 0){
                    hasNotifUnread = true
                    showNotif()
                }
                else{
                    if(storeUser != null){
                        getCountStoreNotification()
                    }
                    else{
                        hasNotifUnread = false
                        showNotif()
                    }
                }
            }
            // Network failures leave the badge as it was before this refresh.
            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {}
        })
    }

    /**
     * Second step of the bell chain, reached only when the user count was zero; the bell total is
     * not reset here, so it adds to the zero from step one.
     */
    fun getCountStoreNotification(){
        val notificationType = ArrayList<String>()

        // Only type "12" is queried for the store, a type that is also in the user list.
        notificationType.add("12")

        callbackGetCountStoreNotification = service.getStoreNotification("bearer " + token?.data, notificationType, 0, 0)
        callbackGetCountStoreNotification!!.enqueue(object : Callback<NotificationQuerySchema> {
            override fun onResponse(call: Call<NotificationQuerySchema>, response: Response<NotificationQuerySchema>) {
                val countNotif : Int = if(response.isSuccessful){
                    val o = response.body()!!
                    if(o.statusCode == 200){
                        val p = o.data!!.count!!.unread!!
                        countNotifBell += p
                        p
                    }
                    else{
                        0
                    }
                }
                else{
                    0
                }
                // This step's result alone decides the bell badge: for example user 0 and store 3
                // gives countNotifBell 3 and a visible badge.
                if(countNotif > 0){
                    hasNotifUnread = true
                    showNotif()
                }
                else{
                    hasNotifUnread = false
                    showNotif()
                }
            }
            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {}
        })
    }

    /**
     * Start of the message chain: social, then join-payment, then marketplace, then waiting
     * reviews, each step running only when the one before it returned zero.
     */
    fun getCountMessageSocial(){
        Log.e("CountNotifMarket"," 1 => ")
        // Resets the inbox total and the two message flags so counts from the last resume do not
        // carry over.
        countNotifInbox = 0
        hasMessageSocialUnread = false
        hasMessageMarketplaceUnread = false
        callbackGetMessageSocialCount = service.getMessageSocialUnreadCount("bearer " + token?.data)
        callbackGetMessageSocialCount!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                val countNotif : Int = if(response.isSuccessful){
                    if(response.body()!!.data != null){
                        // The count comes back as data and is converted with toInt; a non-numeric
                        // value throws from inside the callback.
                        val p = response.body()!!.data!!.toInt()
                        countNotifInbox += p
                        p
                    }
                    else{
                        0
                    }
                }
                else{
                    0
                }
                // A positive social count sets both message flags and stops the chain, so the
                // later sources are not queried.
                if(countNotif > 0){
                    hasMessageSocialUnread = true
                    hasMessageMarketplaceUnread = true
                    showNotif()
                    Log.e("CountNotifMarket"," 2 => ")
                }
                else{
                    getCountJoinPaymentSocial()
                    Log.e("CountNotifMarket"," 3 => ")
                }
            }
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                Log.e("CountNotifMarket"," 4 => ")
            }
        })
    }

    fun getCountJoinPaymentSocial(){
        // The literal 3 is passed to getMessageJoinPaymentUnreadCount as it is.
        callbackGetMessageJoinPaymentCount = service.getMessageJoinPaymentUnreadCount("bearer " + token?.data, 3)
        callbackGetMessageJoinPaymentCount!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                val countNotif : Int = if(response.isSuccessful){
                    if(response.body()!!.data != null){
                        val p = response.body()!!.data!!.toInt()
                        countNotifInbox += p
                        p
                    }
                    else{
                        0
                    }
                }
                else{
                    0
                }
                // A positive join-payment count shows the badge and ends the chain; on zero, that
                // zero is handed on as the marketplace step's fallback value.
                if(countNotif > 0){
                    showNotif()
                }
                else{
                    getCountMessageMarketplace(countNotif)
                }

            }
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}
        })
    }

    /**
     * Asks the store-wide total endpoint when the user has a store and the per-user endpoint
     * otherwise; countBefore is used as the result when the response has no data or fails.
     */
    fun getCountMessageMarketplace(countBefore: Int){
        hasMessageMarketplaceUnread = false
        if(storeUser != null){
            callbackGetMessageMarketplaceCount = service.getMessageMarketplaceUnreadCountTotal("bearer " + token?.data)
        }
        else{
            callbackGetMessageMarketplaceCount = service.getMessageMarketplaceUnreadCountUser("bearer " + token?.data)
        }

        callbackGetMessageMarketplaceCount!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                val countNotif : Int = if(response.isSuccessful){
                    if(response.body()!!.data != null){
                        val p = response.body()!!.data!!.toInt()
                        countNotifInbox += p
                        p
                    }
                    else{
                        // Because the caller only gets here on zero, countBefore is 0 in practice,
                        // so a null data field leads on to the review step.
                        countBefore
                    }
                }
                else{
                    countBefore
                }
                // A positive marketplace count sets its flag and shows the badge; zero moves on to
                // the last step, waiting reviews.
                if(countNotif > 0){
                    hasMessageMarketplaceUnread = true
                    Log.d("OkShowNotif", "getCountMessageMarketplace")
                    showNotif()
                }
                else{
                    getCountWaitingReview()
                }

            }
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}
        })
    }

    /**
     * Last step of the message chain: the number of orders waiting for a review is added to the
     * inbox total and shown as part of the message badge.
     */
    fun getCountWaitingReview(){
        // The two zero arguments are passed to getListReviewWaiting as they are.
        callbackGetCountWaitingReview = service.getListReviewWaiting("bearer " + token?.data, 0, 0)
        callbackGetCountWaitingReview!!.enqueue(object : Callback<ResponseGetListReviewSchema> {
            override fun onResponse(call: Call<ResponseGetListReviewSchema>, response: Response<ResponseGetListReviewSchema>) {
                val countReview : Int = if(response.isSuccessful){
                    val o = response.body()!!
                    if(o.statusCode == 200){
                        if(o.data != null) {
                            val p = o.data!!.count!!.toInt()
                            countNotifInbox += p
                            p
                        }
                        else{
                            0
                        }
                    }
                    else{
                        0
                    }
                }
                else{
                    0
                }
                // Only a positive count shows the badge; zero leaves it as showNotif last set it,
                // which was hidden or never shown during this chain.
                if(countReview > 0){
                    hasReviewWaiting = true
                    showNotif()
                }
            }
            override fun onFailure(call: Call<ResponseGetListReviewSchema>, t: Throwable) {}
        })
    }

    /* count cart sticker */
    var countCartProduct = -1

    /**
     * Updates the cart badge only when the count changed; for example 12 shows "9+", 0 hides both
     * layouts, and 4 shows "4".
     */
    fun setCountCart(count: Int){
        if(countCartProduct != count){
            var countString = count.toString()
            if(count > 9){
                countString = "9+"
            }
            if(count == 0){
                binding.layoutCount.visibility = View.GONE
                binding.layoutCountCart.visibility = View.GONE
            }
            else{
                binding.layoutCount.visibility = View.VISIBLE
                binding.layoutCountCart.visibility = View.VISIBLE
                binding.countCart.text = countString
            }

            countCartProduct = count
        }
    }
    /* end of count cart sticker */

    fun getCountCart(index: Int = 0){
        callbackGetCartCount = service.getCartCount2("bearer " + token!!.data)
        callbackGetCartCount!!.enqueue(object : Callback<GeneralIntegerSchema> {
            override fun onResponse(call: Call<GeneralIntegerSchema>, response: Response<GeneralIntegerSchema>) {
                // Any exception while reading the body or updating views is swallowed and the
                // badge keeps its previous state.
                try{
                    if(response.isSuccessful){
                        val countCart = if(response.body()!!.data != null){
                            response.body()!!.data!!
                        }
                        else{
                            0
                        }

                        var countString = countCart.toString()
                        if(countCart > 9){
                            countString = "9+"
                        }
                        if(countCart == 0){
                            binding.layoutCount.visibility = View.GONE
                            binding.layoutCountCart.visibility = View.GONE
                        }
                        else{
                            binding.layoutCount.visibility = View.VISIBLE
                            binding.layoutCountCart.visibility = View.VISIBLE
                            binding.countCart.text = countString
                        }

                        // Both branches end with countCartProduct equal to countCart, which keeps
                        // setCountCart's change check in step with what this method drew.
                        if(countCartProduct == -1){
                            countCartProduct = countCart
                        }
                        else {
                            if(countCartProduct != countCart){
                                countCartProduct = countCart
                            }
                        }
                    }

                }catch (e: Exception){}
            }
            override fun onFailure(call: Call<GeneralIntegerSchema>, t: Throwable) { }
        })
    }

    /**
     * Fetches promotion banners of type 9, sending a bearer header only when the token data is not
     * empty, and stores the list for the pop-up dialog.
     */
    fun getBannerOverlay(){
        val tokenUser = if(!Util.isTextEmpty(token?.data)) "bearer ${token?.data}" else null
        val hashMap = HashMap<String, Any>()
        hashMap["promotion_type_id"] = 9

        callbackGetBannerOverlay = service.getBanner2(tokenUser, hashMap)

        // getBanner2's result is checked for null before enqueueing, and a failed or unsuccessful
        // response leaves dataPopUpOverLay unchanged.
        if(callbackGetBannerOverlay != null){
            callbackGetBannerOverlay!!.enqueue(object : Callback<BannerSchema> {
                override fun onResponse(call: Call<BannerSchema>, response: Response<BannerSchema>) {
                    if(response.isSuccessful){
                        // Only stores the list; showing it is left to whoever calls
                        // showDialogPopUp with dataPopUpOverLay.
                        dataPopUpOverLay = response.body()!!.data
                    }
                }
                override fun onFailure(call: Call<BannerSchema>, t: Throwable) {}
            })
        }

    }
}
