/*
 * Hosts the home screen's two-page pager with a toolbar that greets the user and shows their
 * subscription tier badge. onResume reloads the token and users from the application object, runs
 * initConfig only on the first resume, and fetches homepage boarding items when a token exists.
 * loadPacketSubscription reads the activity's mySubscription, may clear it when expired, and sets
 * the premium and payment flags that the toolbar click handlers read. Boarding saves update
 * homePageBoardingList locally and then hand the item to one of the two pager fragments, which are
 * reached through the adapter's cached instances.
 */
package id.ixdanex.app.module.revamp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.viewpager.widget.ViewPager
import com.moengage.core.analytics.MoEAnalyticsHelper
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentNewHomeRevampBinding
import id.ixdanex.app.model.HomepageBoarding.BoardingResult
import id.ixdanex.app.model.HomepageBoarding.UserBoarding
import id.ixdanex.app.model.InsiderDataType
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.HomepageBoarding.HomepageBoardingSchema
import id.ixdanex.app.model.schema.HomepageBoarding.RequestBoardingSchema
import id.ixdanex.app.model.schema.HomepageBoarding.SaveHomepageBoardingSchema
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.module.revamp.home.NewIxdanexBusinessFragment
import id.ixdanex.app.module.revamp.home.NewEkosismartRevampFragment
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.UserGuidePreference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

class NewHomeRevampFragment : Fragment(), InitializerUi {

    lateinit var adapter: MyPagerAdapter
    lateinit var service: APIHelper
    lateinit var homeActivity: NewHomeRevampActivity

    var token: String? = null
    private var _binding: FragmentNewHomeRevampBinding? = null
    /**
     * Throws a NullPointerException when read before onCreateView or after onDestroyView, so
     * delayed callbacks must check _binding first.
     */
    private val binding get() = _binding!!
    var page: Int = 0
    var isVisibleLayoutSubscription = false
    var countDownTimer: CountDownTimer? = null
    /**
     * Set by loadPacketSubscription and never left null there, because a null tier id is turned
     * into 0.
     */
    var current_plan_tier: Long? = 0
    var isPremiumUser = false
    var isWaitingPayments = false

    var loginUser: User? = null
    var storeUser: Store? = null
    var REFRESH = 123
    /**
     * Cleared in initUI, so later resumes skip initConfig and keep the existing adapter and
     * listeners.
     */
    var isFirst = true

    var callbackGetHomeBoarding: Call<HomepageBoardingSchema>? = null
    var callbackSaveHomeBoarding: Call<SaveHomepageBoardingSchema>? = null
    var isSuccessGetHomeBoarding = false
    /**
     * Starts true and becomes false once a get or save boarding call responds or fails, or at once
     * when there is no token; saveBoardingHomepage sets it back to true while its request is in
     * flight.
     */
    var isRequestHomeBoarding = true
    var homePageBoardingList = ArrayList<BoardingResult>()
    /**
     * Limits the tab-1 event sent in actionSelectPositionTab to once per fragment instance.
     */
    var isFirstEventLogged = true
    var isFisrtLaunch = true

    companion object {
        fun newInstance(): NewHomeRevampFragment {
            val fragment = NewHomeRevampFragment()
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewHomeRevampBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // The cast throws if the fragment is hosted by any other activity type; every later method
        // relies on homeActivity being set here.
        homeActivity = activity as NewHomeRevampActivity
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // A null token, meaning no stored token or no data in it, skips the boarding request
        // below.
        token = IxdanexApplication.getInstance(homeActivity).token?.data


        storeUser = IxdanexApplication.getInstance(homeActivity).storeUser
        loginUser = IxdanexApplication.getInstance(homeActivity).loginUser
        // initConfig needs homeActivity, which onCreateView has already assigned by this point.
        if (isFirst) initConfig()

        if (token != null) {
            getBoardingHomepage()
        } else {

            isRequestHomeBoarding = false
        }

        // Any exception from the screen-name call is swallowed so onResume always completes.
        try {
            Util.setFirebaseNameClasses(homeActivity, "NewHomeRevamp Fragment", "NewHomeRevampFragment")
        } catch (e: Exception) {

        }
    }

    /**
     * Checks the fixed locations in list order and returns the first one whose guide status is
     * true, or -1 if none is. For example, if 21 is false and 23 is true, it returns 23 without
     * checking 12 or 2.
     */
    fun checkUserGuideLocation(): Int {
        var value = -1
        val listLoc = ArrayList<Int>()
        listLoc.add(21)
        listLoc.add(23)
        listLoc.add(12)
        listLoc.add(2)

        for (loc in listLoc) {
            Log.d("OkCheck", "loc = $loc")
            var guide = UserGuidePreference(homeActivity)
            var show = guide.getGuideStatus(loc)
            if (show) {
                Log.d("OkCheck", "showUserGuide loc = $loc")
                value = loc
                break
            }
        }
        Log.d("OkCheck", "value = $value")
        return value
    }

    /**
     * Cancels both in-flight calls and the timer before the binding is released, so their
     * callbacks do not touch views after this.
     */
    override fun onDestroyView() {
        if (callbackGetHomeBoarding != null) {
            callbackGetHomeBoarding!!.cancel()
        }
        if (callbackSaveHomeBoarding != null) {
            callbackSaveHomeBoarding!!.cancel()
        }
        countDownTimer?.cancel()
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        // The timer only runs again when animatedLayout is called next; onResume does not restart
        // it.
        countDownTimer?.cancel()
        super.onPause()
    }

    override fun initConfig() {
        // The !! throws if no API helper is returned; service must be set before
        // getBoardingHomepage runs in onResume.
        service = Util.getAPIHelper(homeActivity)!!
        initUI()
    }

    override fun initUI() {
        if (isFirst) {
            isFirst = false
        }

        setToolbarName(homeActivity.welcome)
        // childFragmentManager ties the two page fragments to this fragment's lifecycle rather
        // than to the activity's.
        adapter = MyPagerAdapter(childFragmentManager, homeActivity)
        binding.viewPager.adapter = adapter
        // Swiping is turned off, so page changes come only from the tab strip or from
        // setCurrentItem.
        binding.viewPager.setPagingEnabled(false)
        binding.tabLayout.setViewPager(binding.viewPager)

        if (!Constants.IS_PRODUCTION) {
            binding.layoutDevMode.visibility = View.VISIBLE
        }

        // An extra "page" of 1 opens on the second page with its toolbar style; a missing extra
        // gives 0.
        page = homeActivity.intent.getIntExtra("page", 0)
        page = homeActivity.intent.getIntExtra("page", 0)
        if (page == 1) {
            homeActivity.setMartToolbar(true)
        }
        // For page 0 nothing is selected explicitly, so the page-0 styling comes from the layout
        // defaults.
        selectPageTab(page)
        setListener()
    }

    override fun setListener() {
        binding.toolbar.title.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                if (!Constants.IS_PRODUCTION) {

                }
            }
        })

        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                actionSelectPositionTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Premium users and users with a pending payment are sent to activity page 4. Other
        // logged-in users open the subscription screen, and logged-out users get no action.
        binding.toolbar.layoutDefaultAccount.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                try {
                    if (isPremiumUser || isWaitingPayments) {
                        homeActivity.changePageFragment(4)
                    } else {
                        if (homeActivity.isLoggedIn()) {
                            val intent = Intent(homeActivity, PacketSubscriptionRevampActivity::class.java)
                            homeActivity.startActivity(intent)
                        }
                    }
                } catch (e: Exception) {

                }
            }
        })

        // Behaves the same as the default account layout, so a tap works whichever of the two
        // layouts the animation is showing.
        binding.toolbar.layoutUpgradeAccount.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                try {
                    if (isPremiumUser || isWaitingPayments) {
                        homeActivity.changePageFragment(4)
                    } else {
                        if (homeActivity.isLoggedIn()) {
                            val intent = Intent(homeActivity, PacketSubscriptionRevampActivity::class.java)
                            homeActivity.startActivity(intent)
                        }
                    }
                } catch (e: Exception) {

                }
            }
        })
    }

    /**
     * Restyles the tab labels and toolbar for the selected page. Both cases end by setting the
     * status bar color to 0, and positions other than 0 and 1 only do that.
     */
    fun actionSelectPositionTab(position: Int) {
        when (position) {
            0 -> {
                binding.textIxdanexBusiness.setTextColor(resources.getColor(R.color.colorPrimary))
                binding.textIxdanexMart.setTextColor(resources.getColor(R.color.grey2))
                homeActivity.setMartToolbar(false)
                binding.toolbar.toolbar.setBackgroundColor(resources.getColor(R.color.colorPrimary))

                Log.d("OkCheck", "isHiddenEgg:" + homeActivity.isHiddenEgg)
                // The draggable image is shown only when logged in and isHiddenEgg is false, and
                // the onboarding check runs 200 ms later.
                if (homeActivity.isLoggedIn()) {
                    if (!homeActivity.isHiddenEgg) homeActivity.dragableImageViewLayoutVisibility(true, 0)

                    Handler().postDelayed({
                        homeActivity.checkOnBoarding()
                    }, 200)
                }
            }
            1 -> {
                binding.textIxdanexBusiness.setTextColor(resources.getColor(R.color.grey2))
                binding.textIxdanexMart.setTextColor(resources.getColor(R.color.colorPrimary))
                homeActivity.setMartToolbar(true)
                binding.toolbar.toolbar.setBackgroundColor(resources.getColor(R.color.green))
                homeActivity.dragableImageViewLayoutVisibility(false)

                // Gets the cached page-1 instance from the adapter, so this is the same object
                // loadPacketSubscription and the save callbacks talk to.
                val fragment = adapter.getItem(position) as NewEkosismartRevampFragment
                fragment.showBannerOverlay()

                try {
                    if (isFirstEventLogged) {
                        Util.sendDataToInsider(homeActivity, "click_tab_mart")
                        isFirstEventLogged = false
                    }
                } catch (e: Exception) {

                }
            }
        }

        homeActivity.setStatusBarColor(0)
    }

    /**
     * A non-empty name gives a time-based greeting with the name; an empty or null name gives the
     * generic welcome text.
     */
    fun setToolbarName(name: String?) {
        if (!Util.isTextEmpty(name)) {
            binding.toolbar.title.text = "Selamat " + Util.getGreetingTime() + ", " + name + "! \uD83D\uDC4B\uD83C\uDFFC"
        } else {
            binding.toolbar.title.text = "Hai, Selamat Datang!" + " " + "\uD83D\uDC4B\uD83C\uDFFC"
        }
    }

    /**
     * The 500 ms delay lets the pager finish its animated move before the tab styling runs, and
     * the _binding check skips it if the view was destroyed meanwhile.
     */
    fun selectPageTab(pagePosition: Int) {
        if (pagePosition > 0) {
            binding.viewPager.setCurrentItem(pagePosition, true)
            Handler().postDelayed({ if (_binding != null) actionSelectPositionTab(pagePosition) }, 500)
        }
    }

    //-------------------------------- Animated Layout Upgrade Subscription -----------------------
    fun animatedLayout() {
        // Cancels any running timer first so only one timer toggles the two layouts at a time.
        try {
            countDownTimer?.cancel()

            // With a 42000 ms span and a 2000 ms interval, onTick fires about every two seconds
            // for roughly 42 seconds, and each tick swaps which account layout is visible.
            countDownTimer = object : CountDownTimer(42000, 2000) {
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        val transition: Transition = Slide()
                        transition.setInterpolator(FastOutSlowInInterpolator())
                        // Slides the visibility change inside layoutAccountType instead of
                        // switching it instantly.
                        TransitionManager.beginDelayedTransition(binding.toolbar.layoutAccountType, transition)

                        // The flag is a field, so a restarted timer continues alternating from
                        // wherever the previous run stopped.
                        isVisibleLayoutSubscription = !isVisibleLayoutSubscription
                        if (isVisibleLayoutSubscription) {
                            binding.toolbar.layoutUpgradeAccount.visibility = View.VISIBLE
                            binding.toolbar.layoutDefaultAccount.visibility = View.GONE
                        } else {
                            binding.toolbar.layoutUpgradeAccount.visibility = View.GONE
                            binding.toolbar.layoutDefaultAccount.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {

                    }
                }

                // Always ends with the default account layout shown and the upgrade layout hidden.
                override fun onFinish() {
                    try {
                        val transition: Transition = Slide()
                        transition.setInterpolator(FastOutSlowInInterpolator())
                        TransitionManager.beginDelayedTransition(binding.toolbar.layoutAccountType, transition)

                        binding.toolbar.layoutUpgradeAccount.visibility = View.GONE
                        binding.toolbar.layoutDefaultAccount.visibility = View.VISIBLE
                    } catch (e: Exception) {

                    }

                }
            }
            countDownTimer!!.start()

        } catch (e: Exception) {

        }
    }

    /**
     * Only delegates to loadPacketSubscription.
     */
    fun checkDataMySubscription() {
        loadPacketSubscription()
    }

    /**
     * Turns the activity's subscription into the toolbar badge, label and color, then updates
     * analytics and the page-1 upgrade section. Any exception that escapes the inner blocks
     * reschedules the whole method after 1000 ms, and it keeps retrying as long as it fails.
     */
    fun loadPacketSubscription() {
        try {
            var planTier: Long? = 0
            var planTierName: String? = null
            var iconTransaction: Int = R.drawable.ic_badge_warga_toolbar
            var color = R.color.color_warga
            var isPremium = false
            var isPayment = false

            //cek expires
            try {
                if (homeActivity.mySubscription != null) {
                    if (homeActivity.mySubscription?.expires_at != null) {
                        // The expiry is converted between the two date formats and then parsed; if
                        // this fails, the catch below keeps the subscription.
                        var expired = Util.convertDate(homeActivity.mySubscription?.expires_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF23)
                        var date = Util.parseDateFormat(expired, Constants.DATE_OUT_FORMAT_DEF23)
                        var curendDate = Date()
                        if (curendDate.after(date)) {
                            // Clearing the activity's shared field makes every later reader treat
                            // the user as having no subscription.
                            homeActivity.mySubscription = null
                        }
                    }
                }
            } catch (e: Exception) {
            }

            if (homeActivity.mySubscription != null) {
                if (homeActivity.mySubscription!!.plan_tier != null && homeActivity.mySubscription!!.plan_tier!!.id != null) {
                    planTier = homeActivity.mySubscription!!.plan_tier!!.id
                    planTierName = homeActivity.mySubscription?.plan_tier?.name
                } else {
                    planTierName = "Warga"
                }
                // Status 4 marks premium, while 2 and 3 mark a waiting payment. Any other status,
                // or a missing transaction, leaves both flags false.
                if (homeActivity.mySubscription?.transaction?.transaction_status_id == 4) {
                    isPremium = true
                } else {
                    if (homeActivity.mySubscription?.transaction?.transaction_status_id == 2) {
                        isPayment = true
                    } else {
                        if (homeActivity.mySubscription?.transaction?.transaction_status_id == 3) {
                            isPayment = true
                        }
                    }
                }
            } else {
                planTierName = "Warga"
            }
            if (planTier == null) planTier = 0
            isPremiumUser = isPremium
            current_plan_tier = planTier
            try {
                // homeActivity.isPremiumUser is kept in step with this fragment's flag.
                homeActivity.isPremiumUser = isPremiumUser
            } catch (e: Exception) {

            }
            isWaitingPayments = isPayment
            // Only premium users get a tier-specific badge and the real tier name. Tiers 4, 5 and
            // 6 map to local badges, and any other premium tier gets no local icon (0) and blue2.
            // Everyone else is labelled "Warga" with the default badge, for example a tier-5 user
            // whose status is 2.
            if (isPremium) {
                when (planTier) {
                    4L -> {
                        iconTransaction = R.drawable.ic_badge_pedagang_toolbar
                        color = R.color.color_pedagang
                    }
                    5L -> {
                        iconTransaction = R.drawable.ic_badge_juragan_toolbar
                        color = R.color.color_juragan
                    }
                    6L -> {
                        iconTransaction = R.drawable.ic_badge_sultan_toolbar
                        color = R.color.color_sultan
                    }
                    else -> {
                        iconTransaction = 0
                        color = R.color.blue2
                    }
                }
            } else {
                planTierName = "Warga"
            }

            try {
                if (iconTransaction == 0) {
                    binding.toolbar.iconType.visibility = View.GONE
                } else {
                    binding.toolbar.iconType.visibility = View.VISIBLE
                }
            } catch (e: Exception) {

            }
            // A server badge path is used unless it is null or a payment is pending; otherwise the
            // local drawable is loaded, and skipped when it is 0.
            if (homeActivity.mySubscription?.plan_tier?.image_badge_toolbar == null || isPayment) {
                try {
                    if (iconTransaction != 0) {
                        Util.loadImage(homeActivity, iconTransaction, binding.toolbar.iconType, 2, "")
                    }
                } catch (e: Exception) {

                }
            } else {
                val icon = Constants.getStorageServer(true) + homeActivity.mySubscription?.plan_tier?.image_badge_toolbar
                try {

                    Util.loadImage(homeActivity, icon, binding.toolbar.iconType, 2, "")
                } catch (e: Exception) {

                }
            }
            try {
                // Page 1's upgrade section is hidden first; below, it is reloaded for non-premium
                // users and for premium tiers other than 6.
                val fragment = adapter.getItem(1) as NewEkosismartRevampFragment
                fragment.hideLayoutUpgradePackageSubscription()
            } catch (e: Exception) {

            }

            try {
                if (homeActivity.isLoggedIn()) {
                    binding.toolbar.layoutAccountType.visibility = View.VISIBLE
                    binding.toolbar.accountType.setText("Akun " + planTierName)
                    binding.toolbar.accountType.setTextColor(homeActivity.resources.getColor(color))
                } else {
                    binding.toolbar.layoutAccountType.visibility = View.GONE
                }
            } catch (e: Exception) {
                // Any failure while filling the label hides the whole account-type block.
                binding.toolbar.layoutAccountType.visibility = View.GONE
            }

            try {
                if (homeActivity.isLoggedIn()) {

                    if (isPremium) {
                        var listDataTo = ArrayList<InsiderDataType>()
                        listDataTo.add(Util.generateInsiderData("integer", "plan_tier", planTier.toString()))
                        Util.sendDatatoAppsFlyer(homeActivity, "plan_tier", listDataTo)
                        // planTier cannot be null here because it was replaced with 0 above.
                        MoEAnalyticsHelper.setUserAttribute(homeActivity, "plan_tier", planTier!!.toInt())

                        if (planTier != 6L) {
                            val packageSubcription = adapter.getItem(1) as NewEkosismartRevampFragment
                            packageSubcription.loadUpgradePackageSubcription()
                        }
                    } else {
                        var listDataTo = ArrayList<InsiderDataType>()
                        listDataTo.add(Util.generateInsiderData("integer", "plan_tier", "0"))

                        Util.sendDatatoAppsFlyer(homeActivity, "plan_tier", listDataTo)
                        MoEAnalyticsHelper.setUserAttribute(homeActivity, "plan_tier", 0)

                        // Non-premium logged-in users get the alternating upgrade prompt started.
                        animatedLayout()
                        val packageSubcription = adapter.getItem(1) as NewEkosismartRevampFragment
                        packageSubcription.loadUpgradePackageSubcription()
                    }
                }
            } catch (e: Exception) {

            }
        } catch (e: Exception) {
            try {
                Handler().postDelayed({ loadPacketSubscription() }, 1000)
            } catch (ae: Exception) {
            }
            return
        }
    }


    /**
     * Sends the token as a "bearer" header, asking for the "homepage" type.
     */
    fun getBoardingHomepage() {
        callbackGetHomeBoarding = service.getHomeBoarding("bearer $token", "homepage")
        if (callbackGetHomeBoarding != null) {
            callbackGetHomeBoarding!!.enqueue(object : Callback<HomepageBoardingSchema> {
                override fun onResponse(call: Call<HomepageBoardingSchema>, response: Response<HomepageBoardingSchema>) {
                    isRequestHomeBoarding = false
                    if (response.isSuccessful) {
                        // The !! means an empty success body throws inside the callback.
                        val schema = response.body()!!
                        // The list is replaced only when the body has statusCode 200 and non-null
                        // data; otherwise the previous list and success flag stay as they are.
                        if (schema.statusCode != null && schema.statusCode == 200) {
                            if (schema.data != null) {
                                homePageBoardingList = schema.data!!.result!!
                                isSuccessGetHomeBoarding = true
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<HomepageBoardingSchema>, t: Throwable) {
                    isRequestHomeBoarding = false
                }
            })
        }
    }

    /**
     * Records that the user has seen a boarding item, then opens that item's info on the matching
     * page.
     */
    fun saveBoardingHomepage(data: BoardingResult) {
        isRequestHomeBoarding = true
        val request = RequestBoardingSchema()
        request.type = "HOMEPAGE"
        request.boarding_id = data.id
        callbackSaveHomeBoarding = service.saveHomeBoarding("bearer $token", request)
        if (callbackSaveHomeBoarding != null) {
            callbackSaveHomeBoarding!!.enqueue(object : Callback<SaveHomepageBoardingSchema> {
                override fun onResponse(call: Call<SaveHomepageBoardingSchema>, response: Response<SaveHomepageBoardingSchema>) {
                    isRequestHomeBoarding = false
                    if (response.isSuccessful) {
                        val schema = response.body()
                        if (schema!!.statusCode != null && schema.statusCode == 200) {

                            try {
                                // Marks the first entry with the same id as seen by appending a
                                // local UserBoarding record, so the list reflects the save without
                                // being fetched again.
                                for (i in 0..homePageBoardingList.size - 1) {
                                    if (data.id == homePageBoardingList.get(i).id) {
                                        val myUserBord = UserBoarding()
                                        myUserBord.id = 0
                                        myUserBord.type = ""
                                        // A null loginUser throws here; the catch below then also
                                        // skips the page dispatch.
                                        myUserBord.user_id = loginUser!!.id
                                        myUserBord.boarding_id = data.id

                                        if (homePageBoardingList.get(i).user_boardings == null) homePageBoardingList.get(i).user_boardings = ArrayList<UserBoarding>()
                                        homePageBoardingList.get(i).user_boardings!!.add(myUserBord)
                                        break
                                    }
                                }
                                // Id 5 goes to the page-1 fragment, and every other id goes to the
                                // page-0 fragment with the flag true.
                                if (data.id != 5L) {
                                    var fragment = adapter.getItem(0)
                                    (fragment as NewIxdanexBusinessFragment).setOnClickInfoMenu(data, data.type!!, true)
                                } else {
                                    var fragment = adapter.getItem(1)
                                    (fragment as NewEkosismartRevampFragment).setOnClickInfoMenu(data)
                                }
                            } catch (e: Exception) {

                            }
                        }
                    }
                }

                // On failure the local list is left unchanged. Id 5 still goes to page 1, ids
                // below 5 go to page 0, and larger ids are dropped; for example, a failed save for
                // id 7 opens nothing.
                override fun onFailure(call: Call<SaveHomepageBoardingSchema>, t: Throwable) {
                    try {
                        isRequestHomeBoarding = false

                        if (data.id != 5L) {
                            if (data.id!! < 5) {
                                var fragment = adapter.getItem(0)
                                (fragment as NewIxdanexBusinessFragment).setOnClickInfoMenu(data, data.type!!, true)
                            }
                        } else {
                            var fragment = adapter.getItem(1)
                            (fragment as NewEkosismartRevampFragment).setOnClickInfoMenu(data)
                        }
                    } catch (e: Exception) {

                    }
                }
            })
        }
    }

    /**
     * Creates each page fragment once and returns the cached instance on later getItem calls, so
     * outside callers and the pager share one object per position.
     */
    open class MyPagerAdapter(fm: FragmentManager, var context: Context) : FragmentPagerAdapter(fm) {
        var ixdanexBusinessFragment: Fragment? = null
        var ixdanexMartFragment: Fragment? = null
        private val titles: Array<String>?
        override fun getItem(position: Int): Fragment {
            var fragment: Fragment? = null
            when (position) {
                0 -> {
                    if (ixdanexBusinessFragment == null) ixdanexBusinessFragment = NewIxdanexBusinessFragment.newInstance()
                    fragment = ixdanexBusinessFragment
                }
                1 -> {
                    if (ixdanexMartFragment == null) ixdanexMartFragment = NewEkosismartRevampFragment.newInstance()
                    fragment = ixdanexMartFragment
                }
            }
            // Any position other than 0 or 1 throws here.
            if (fragment == null) throw NullPointerException()
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Titles come from the resource array by position, so that array needs at least
            // getCount entries.
            return titles!![position]
        }

        open val pages: List<Any> = listOf(NewIxdanexBusinessFragment(), NewEkosismartRevampFragment())

        override fun getCount(): Int {
            // pages holds two entries, so the pager always shows two pages.
            return pages.size
        }

        init {
            // Loaded once when the adapter is built, using the context passed to the constructor.
            titles = context.resources.getStringArray(R.array.tab_new_home_revamp)
        }
    }
}
