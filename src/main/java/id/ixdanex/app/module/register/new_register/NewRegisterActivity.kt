/*
 * Runs a registration flow as pages of a ViewPager whose own paging is switched off, so pages
 * change only through nextPage and previousPage. The activity holds the data collected across the
 * steps, such as phone, email, gender, birth date, region, username and password, as public fields
 * that stay alive as long as the activity does. onCreate inflates the binding and then calls
 * initConfig, initUI and setListener, in that order, so intent extras are read before any page is
 * built. initUI also starts a coroutine that looks up the device advertising ID and stores it in
 * advertisingId. onDestroy cancels that coroutine.
 */
package id.ixdanex.app.module.register.new_register

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import id.ixdanex.app.databinding.ActivityNewRegisterBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Delegating CoroutineScope to MainScope makes launch run on the main thread, and it lets the
 * single cancel call in onDestroy stop any coroutine that is still pending.
 */
class NewRegisterActivity : BaseActivity(), CoroutineScope by MainScope() {
    lateinit var binding: ActivityNewRegisterBinding
    /**
     * This is the zero-based index of the page being shown, and onBackPressed checks it to tell
     * whether the first step is showing.
     */
    var currentPage: Int = 0
    /**
     * If the intent has no "isOtpPhone" extra, this defaults to true.
     */
    var isOtpPhone: Boolean = true
    var phone: String? = null
    var email: String? = null
    var deeplink: String? = null
    var advertisingId: String? = null
    var gender: String? = null
    var birth_date: String? = null
    var isMen: Boolean = false
    var province_id: String? = null
    var regency_id: String? = null
    var isBypassCommodity: Boolean = false
    var username: String? = null
    var password: String? = null
    var full_name: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewRegisterBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        initConfig()
        initUI()
        setListener()
    }

    /**
     * On the first page, back closes the activity. On any later page, it steps back one page, for
     * example from page 2 to page 1.
     */
    override fun onBackPressed() {
        if (currentPage == 0) {
            super.onBackPressed()
        } else {
            previousPage()
        }
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops a pending advertising ID lookup, so it cannot
        // write to the fields afterwards.
        cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // A missing key gives null for each of the string extras.
        isOtpPhone = intent.getBooleanExtra("isOtpPhone", true)
        phone = intent.getStringExtra("phone")
        email = intent.getStringExtra("email")
        deeplink = intent.getStringExtra("deeplink")
        Log.e("deeplinkx"," => new register " + deeplink)
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        binding.toolbar.title.setText("Mendaftar")
        binding.viewPager.adapter = MyPagerAdapter(supportFragmentManager)
        // With paging switched off, only the setCurrentItem calls in nextPage and previousPage
        // move the pager.
        binding.viewPager.setPagingEnabled(false)

        // insider
        Util.sendDataToInsider(this, "registration_started_all")
        Util.sendDataToInsider(this, "registration_started")

        try {
            // launch returns at once, so this try only guards the start of the coroutine. Errors
            // raised during the lookup are caught inside getAdvertisingId.
            launch(Dispatchers.Main) { getAdvertisingId() }
        } catch (e: Exception) {

        }
    }
    
    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                onBackPressed()
            }
        })

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // This keeps currentPage matching the pager, even when the pager moves by some
                // route other than nextPage or previousPage.
                currentPage = position
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // do nothing
            }

            override fun onPageScrollStateChanged(state: Int) {
                // do nothing
            }

        })
    }

    fun nextPage() {
        // The counter is incremented before setCurrentItem so that the new index is passed, for
        // example 0 becomes 1 with a smooth scroll. The keyboard is then hidden for the next step.
        currentPage += 1
        binding.viewPager.setCurrentItem(currentPage, true)
        Util.hideKeyboard(this)
    }

    fun previousPage() {
        // onBackPressed calls this only when currentPage is above 0, so from that path the index
        // never drops below 0.
        currentPage -= 1
        binding.viewPager.setCurrentItem(currentPage, true)
        Util.hideKeyboard(this)
    }

    suspend fun getAdvertisingId() {
        // The ObjectRef holds the Info object so the value set inside the withContext block can
        // still be read after the block ends.
        val idInfo = Ref.ObjectRef<AdvertisingIdClient.Info>()
        try {
            // The blocking lookup runs on the IO dispatcher. Execution then returns to the main
            // dispatcher to log the result.
            withContext(Dispatchers.IO) {
                idInfo.element = AdvertisingIdClient.getAdvertisingIdInfo(this@NewRegisterActivity)
                advertisingId = idInfo.element!!.id
            }

            Log.e("AppsFlyerId", " 3 => " + idInfo.element!!.isLimitAdTrackingEnabled)
            // Both branches log the same advertisingId. Only the limit-ad-tracking flag logged
            // above differs between cases.
            if (!idInfo.element!!.isLimitAdTrackingEnabled) {
                Log.e("AppsFlyerId", " 3 => " + advertisingId)
            } else {
                Log.e("AppsFlyerId", " 3 => " + advertisingId)
            }


        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("AppsFlyerId", " 4 => " + e.message)
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
            Log.e("AppsFlyerId", " 4 => " + e.message)
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
            Log.e("AppsFlyerId", " 4 => " + e.message)
        } catch(e: Exception) {
            Log.e("AppsFlyerId", " 4 => " + e.message)
        }
    }
}
