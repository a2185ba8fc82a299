/*
 * Shows a four-page onboarding pager and sends the user to login, registration or the home screen,
 * carrying any incoming deeplink extra along. onCreate runs initConfig, initUI and setListener in
 * that order: initConfig reads the screen height, the intro status and the API helper, which
 * initUI then uses to build the slides and start the landing-feature request. The next button, the
 * swipe listener and the back handler all share the currentPage field. Each of them calls lastPage
 * at index 3 and nonLastPage otherwise to swap the bottom controls. The skip button follows
 * isPreviewSkip, which the landing-feature reply, its failure or an install referrer check can
 * set.
 */
package id.ixdanex.app.module.welcome

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityWelcomeBinding
import id.ixdanex.app.model.WelcomeScreen
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.module.login.LoginActivity
import id.ixdanex.app.module.register.new_register.RequestOtpVerificationActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.IntroPreference
import id.ixdanex.app.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements InitializerUi, whose three init steps are called from onCreate rather than by the
 * framework.
 */
class WelcomeActivity : AppCompatActivity(),
    InitializerUi {
    private lateinit var binding: ActivityWelcomeBinding
    /**
     * Default used only until initConfig overwrites it with the display's pixel height; getData
     * copies this value into every slide.
     */
    var height = 1920
    var deeplink: String? = null
    /**
     * Index of the visible slide, 0 to 3; index 3 is the final slide because getData builds
     * exactly four screens.
     */
    var currentPage = 0
    /**
     * Intro status read once in initConfig; the skip handler writes 1 only while this is still 0.
     */
    var introPreference = 0
    /**
     * Decides whether skip is shown on every page; starts false and is changed by
     * getLandingFeature and getInstallReferrer.
     */
    var isPreviewSkip = false
    /**
     * False only while a landing-feature request is in flight; both the response and the failure
     * path set it back to true.
     */
    var isDataFromServerReceived = true
    /**
     * Kept so onDestroy can cancel a request that is still pending when the activity ends.
     */
    var callbackGetLandingFeature: Call<GeneralSchema>? = null
    lateinit var service: APIHelper
    lateinit var referrerClient: InstallReferrerClient
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // The order matters: initUI needs the height and service that initConfig sets, and
        // setListener attaches to the pager that initUI has already given an adapter.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        if (callbackGetLandingFeature != null) {
            callbackGetLandingFeature!!.cancel()
        }
        super.onDestroy()
    }

    override fun initConfig() {
        val intent = intent
        deeplink = intent.getStringExtra("deeplink")
        val span = Util.getDisplay(this)
        // The !! assertion throws if Util.getDisplay returns null, so startup depends on a display
        // being available.
        height = span!!.heightPixels
        introPreference = IntroPreference(this).getStatusIntro()
        service = Util.getAPIHelper(this)!!
    }

    override fun initUI() {
        val view = binding.root
        Util.setStatusBarColor(this, "#ffffff", view)
        // Starts the asynchronous skip-flag request before the pager is built, so its result can
        // arrive at any point after this call.
        getLandingFeature(6)
        val data: ArrayList<WelcomeScreen> = getData()
        val fragmentManager = getSupportFragmentManager()
        val adapter = MyPagerAdapter(fragmentManager, data)
        binding.viewPager.adapter = adapter
        val dotsIndicator: WormDotsIndicator = binding.dotsIndicator
        dotsIndicator.setViewPager(binding.viewPager)
        // The pager opens on page 0 and no page listener is attached yet, so the non-last layout
        // is applied here directly.
        nonLastPage()
        Util.sendDataToInsider(this, "app_installed")
    }

    override fun setListener() {
        binding.buttonNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Incremented before the pager moves. Because the next button is hidden on page 3,
                // this stays within 0 to 3 in normal use. Example: a tap on page 2 gives 3, and
                // lastPage swaps in the register layout.
                currentPage++
                binding.viewPager.setCurrentItem(currentPage, true)
                if (currentPage != 3) {
                    nonLastPage()
                } else {
                    lastPage()
                }
            }
        })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Swipes and setCurrentItem both land here, keeping currentPage equal to the page
                // shown, so the next and back handlers step from the right index.
                currentPage = position
                if (currentPage != 3) {
                    nonLastPage()
                } else {
                    lastPage()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        binding.buttonLogin.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@WelcomeActivity, LoginActivity::class.java)
                // The deeplink received at startup is passed on unchanged, or null if none was
                // given.
                intent.putExtra("deeplink", deeplink)
                startActivity(intent)
            }
        })
        binding.buttonRegister.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(
                    this@WelcomeActivity,
                    RequestOtpVerificationActivity::class.java
                )
                intent.putExtra("deeplink", deeplink)
                startActivity(intent)
            }
        })
        binding.buttonSkip.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // An analytics failure must not block navigation, so any exception is swallowed.
                try {
                    Util.sendDataToInsider(this@WelcomeActivity, "intro_skip_clicked")
                } catch (e: java.lang.Exception) {
                    // do nothing
                }
                // Marks the intro as seen only the first time; a nonzero status read in initConfig
                // is left as it is.
                if (introPreference == 0) {
                    IntroPreference(this@WelcomeActivity).updateStatusIntro(1)
                }
                val intent = Intent(this@WelcomeActivity, NewHomeRevampActivity::class.java)
                intent.putExtra("deeplink", deeplink)
                // Clearing the task makes the home screen the new root, so back from there cannot
                // return to onboarding; finish also ends this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent)
                finish()
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onBackPressed() {
        // On page 0 nothing happens and super is not called, so back never leaves this screen.
        // Otherwise it steps back one page, for example from 3 to 2, which restores the next
        // button through nonLastPage.
        if (currentPage != 0) {
            currentPage--
            binding.viewPager.setCurrentItem(currentPage, true)
            if (currentPage != 3) {
                nonLastPage()
            } else {
                lastPage()
            }
        }
    }

    /**
     * Builds the four fixed slides with ids 1 to 4. Each slide copies the current height, so this
     * must run after initConfig.
     */
    private fun getData(): ArrayList<WelcomeScreen> {
        val data = ArrayList<WelcomeScreen>()
        val wizard = WelcomeScreen()
        wizard._id = 1
        wizard.image = R.drawable.background_onboardings_1
        wizard.title = "Dapatkan Pembeli dari seluruh Indonesia"
        wizard.description =
            "Penuhi Permintaan berbagai Komoditas Agribisnis dari Pembeli di seluruh Indonesia"
        wizard.height = height
        data.add(wizard)
        val wizard2 = WelcomeScreen()
        wizard2._id = 2
        wizard2.image = R.drawable.background_onboardings_2
        wizard2.title = "Kolaborasi di Komunitas yang Aman"
        wizard2.description =
            "Perluas Jaringan Bisnis dengan bergabung dan bertransaksi dengan Aman di Komunitas bersama Pelaku Usaha Agribisnis se-Indonesia"
        wizard2.height = height
        data.add(wizard2)
        val wizard3 = WelcomeScreen()
        wizard3._id = 3
        wizard3.image = R.drawable.background_onboardings_3
        wizard3.title = "Kembangkan Usaha dengan Pembiayaan"
        wizard3.description =
            "Akses berbagai pilihan Pembiayaan yang Terdaftar dan Diawasi oleh OJK untuk Pengembangan Usaha."
        wizard3.height = height
        data.add(wizard3)
        val wizard4 = WelcomeScreen()
        wizard4._id = 4
        wizard4.image = R.drawable.background_onboardings_4
        wizard4.title = "Selamat Datang di Ixdanex!"
        wizard4.description =
            "Ekosistem Agribisnis Terintegrasi dalam Satu Platform Digital. Yuk, mulai Kolaborasi dan Tumbuh Bersama di Ixdanex!"
        wizard4.height = height
        data.add(wizard4)
        return data
    }

    /**
     * Puts the next button at the parent bottom with the content above it, shows the dots and the
     * next button, hides the register layout, and reapplies the skip visibility from
     * isPreviewSkip.
     */
    fun nonLastPage() {
        var layoutParams: RelativeLayout.LayoutParams
        layoutParams = binding.buttonNext.layoutParams as RelativeLayout.LayoutParams
        // A zero anchor clears any BELOW rule, so it cannot conflict with ALIGN_PARENT_BOTTOM.
        layoutParams.addRule(RelativeLayout.BELOW, 0)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        binding.buttonNext.layoutParams = layoutParams
        layoutParams = binding.content.layoutParams as RelativeLayout.LayoutParams
        // Adding ABOVE again replaces the previous anchor, so the content is repointed each time
        // the layout mode switches.
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.buttonNext)
        binding.content.layoutParams = layoutParams
        binding.dotsIndicator.visibility = View.VISIBLE
        binding.buttonNext.visibility = View.VISIBLE
        binding.layoutRegister.visibility = View.GONE
        if (isPreviewSkip) {
            binding.buttonSkip.visibility = View.VISIBLE
        } else {
            binding.buttonSkip.visibility = View.GONE
        }
    }

    /**
     * Counterpart of nonLastPage for index 3: the register layout takes the bottom slot with the
     * content anchored above it, and the dots and next button are hidden.
     */
    fun lastPage() {
        var layoutParams: RelativeLayout.LayoutParams
        layoutParams = binding.layoutRegister.layoutParams as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.BELOW, 0)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        binding.layoutRegister.layoutParams = layoutParams
        layoutParams = binding.content.layoutParams as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.layoutRegister)
        binding.content.layoutParams = layoutParams
        binding.dotsIndicator.visibility = View.GONE
        binding.buttonNext.visibility = View.GONE
        binding.layoutRegister.visibility = View.VISIBLE
        if (isPreviewSkip) {
            binding.buttonSkip.visibility = View.VISIBLE
        } else {
            binding.buttonSkip.visibility = View.GONE
        }
    }

    /**
     * Runs only when Constants.IS_LOG is true. It connects to the install referrer service, and if
     * the referrer string contains both substrings checked below, it sets isPreviewSkip to true.
     * It never sets it back to false.
     */
    fun getInstallReferrer() {
        if (Constants.IS_LOG) {
            try {
                referrerClient = InstallReferrerClient.newBuilder(this).build()
                referrerClient.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        when (responseCode) {
                            InstallReferrerClient.InstallReferrerResponse.OK -> {
                                var completed = true
                                try {
                                    val response: ReferrerDetails = referrerClient.installReferrer
                                    val referrerUrl: String = response.installReferrer
                                    Log.e("CheckInstall", " => $referrerUrl")
                                    if (referrerUrl.contains("utm_source")) {
                                        if (referrerUrl.contains("facebook")) {
                                            isPreviewSkip = true
                                            try {
                                                if (isPreviewSkip) {
                                                    // Any exception from this view update is ignored, so
                                                    // the connection is still ended below.
                                                    binding.buttonSkip.visibility = View.VISIBLE
                                                } else {
                                                    binding.buttonSkip.visibility = View.GONE
                                                }
                                            } catch (e: Exception) {
                                                // do nothing
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    completed = false
                                    try {
                                        referrerClient.endConnection()
                                    } catch (e2: Exception) {
                                        // do nothing
                                    }
                                }
                                // Here the connection is ended when reading the referrer did not
                                // throw; the catch above ends it otherwise.
                                if (completed) {
                                    try {
                                        referrerClient.endConnection()
                                    } catch (e: Exception) {
                                        // do nothing
                                    }
                                }
                            }
                            // When the referrer service is unsupported or unavailable,
                            // isPreviewSkip stays as it is.
                            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {}
                            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {}
                        }
                    }

                    override fun onInstallReferrerServiceDisconnected() {
                    }
                })
            } catch (e: java.lang.Exception) {
                // do nothing
            }
        }
    }

    /**
     * Sets the skip flag from the server's feature data, falling back to showing skip if the
     * request fails or cannot be made.
     */
    fun getLandingFeature(idFeature: Int) {
        // Lowered before the call and raised again in both callbacks, so it reads false only while
        // the request is pending.
        isDataFromServerReceived = false
        try {
            callbackGetLandingFeature = service.getLandingFeature(null, idFeature)
            if (callbackGetLandingFeature != null) callbackGetLandingFeature!!.enqueue(object :
                Callback<GeneralSchema> {
                override fun onResponse(
                    call: Call<GeneralSchema>,
                    response: Response<GeneralSchema>,
                ) {
                    isDataFromServerReceived = true
                    if (response.isSuccessful) {
                        val body: GeneralSchema? = response.body()
                        val statusCode = body!!.statusCode
                        if (statusCode != null && statusCode == 200) {
                            if (body.data != null) {
                                val data = body.data
                                // Only a value equal to "true" enables skip; any other non-null
                                // value disables it, though getInstallReferrer may still turn it
                                // on afterwards.
                                isPreviewSkip = data == "true"
                                // The referrer check runs only after a successful reply with
                                // status 200 and non-null data.
                                getInstallReferrer()
                            }
                        }
                    }
                    // Runs for every response, including unsuccessful ones, so a non-200 reply
                    // leaves skip at its previous value, which is false at first.
                    try {
                        if (isPreviewSkip) {
                            binding.buttonSkip.visibility = View.VISIBLE
                        } else {
                            binding.buttonSkip.visibility = View.GONE
                        }
                    } catch (e: java.lang.Exception) {
                        // do nothing
                    }
                }

                // A network failure or a cancelled call falls back to showing skip.
                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    isDataFromServerReceived = true
                    isPreviewSkip = true
                    binding.buttonSkip.visibility = View.VISIBLE
                }
            })
        } catch (e: java.lang.Exception) {
            // If creating or enqueuing the call throws, skip is shown in the same way as on
            // failure.
            isPreviewSkip = true
            binding.buttonSkip.visibility = View.VISIBLE
        }
    }

    /**
     * Supplies one SlideFragment per WelcomeScreen. getItem asserts that every field is non-null,
     * and getData fills all of them.
     */
    class MyPagerAdapter(fragmentManager: FragmentManager, var banners: ArrayList<WelcomeScreen>) :
        FragmentPagerAdapter(fragmentManager) {
        override fun getCount(): Int {
            return banners.size
        }

        override fun getItem(position: Int): Fragment {
            return SlideFragment.newInstance(
                banners[position]._id!!,
                banners[position].image!!,
                banners[position].title!!,
                banners[position].description!!,
                banners[position].height!!
            )!!
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Titles are zero-based, so position 0 gives "Page 0".
            return "Page $position"
        }
    }
}
