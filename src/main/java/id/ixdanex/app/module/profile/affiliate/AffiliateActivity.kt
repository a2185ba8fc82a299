/*
 * Runs the affiliate screen. A bottom navigation bar switches among four tab fragments that share
 * one container, and each fragment is added once and then hidden or shown rather than replaced.
 * onCreate runs initConfig first because initUI needs the service, token and fragment manager it
 * sets, then runs setListener. initUI reuses fragments the manager still holds by tag, restores
 * the visible tab, and asks the server whether the info button should appear. The isMenu flags,
 * mFragment and page are the state that the navigation listener reads and updates on each tab
 * change.
 */
package id.ixdanex.app.module.profile.affiliate

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityAffiliateBinding
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AffiliateActivity : BaseActivity() {
    var token: String? = null
    var mFragmentManager: FragmentManager? = null
    /**
     * The fragment now shown in the container. The next tab change hides it before showing the
     * chosen one.
     */
    var mFragment: Fragment? = null
    /**
     * True while the matching tab fragment has not yet been added to the fragment manager. It is
     * set false once the fragment is added, so each fragment is added at most once.
     */
    var isMenu1 = true
    var isMenu2 = true
    var isMenu3 = true
    var isMenu4 = true
    /**
     * The 1-based number of the selected tab, in bottom-menu order: home 1, promote 2, income 3,
     * product 4.
     */
    var page = 1
    /**
     * Kept so onDestroy can cancel the landing-feature request while it is still pending.
     */
    var callbackGetLandingFeature: Call<GeneralSchema>? = null

    /**
     * Used fragment
     */
    var affiliateHomeFragment: Fragment? = null
    var affiliatePromoteFragment: Fragment? = null
    var affiliateIncomeFragment: Fragment? = null
    var affiliateProductFragment: Fragment? = null

    /**
     * Initialize variable component you use
     */
    lateinit var service: APIHelper
    lateinit var binding: ActivityAffiliateBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAffiliateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling keeps a late response from changing the info button after the activity is
        // destroyed.
        if (callbackGetLandingFeature != null) callbackGetLandingFeature!!.cancel()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // The !! makes startup throw if no API helper is returned. getLandingFeature relies on
        // service being set here.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        mFragmentManager = supportFragmentManager
    }

    override fun initUI() {
        binding.title.text = "Affiliate"
        binding.navigationMenu.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

        // After a configuration change or a process restore, the manager still holds the tagged
        // fragments. Looking them up by tag reuses those instances instead of adding duplicates
        // into the container.
        affiliateHomeFragment = mFragmentManager!!.findFragmentByTag("affiliate_home") ?: AffiliateHomeFragment.newInstance()
        affiliatePromoteFragment = mFragmentManager!!.findFragmentByTag("affiliate_promote") ?: AffiliatePromoteFragment.newInstance()
        affiliateIncomeFragment = mFragmentManager!!.findFragmentByTag("affiliate_income") ?: AffiliateIncomeFragment.newInstance()
        affiliateProductFragment = mFragmentManager!!.findFragmentByTag("affiliate_product") ?: AffiliateProductFragment.newInstance()
        // A fragment found by tag is already added, so its flag starts false and the listener will
        // not add it again.
        isMenu1 = !affiliateHomeFragment!!.isAdded
        isMenu2 = !affiliatePromoteFragment!!.isAdded
        isMenu3 = !affiliateIncomeFragment!!.isAdded
        isMenu4 = !affiliateProductFragment!!.isAdded


        // On a fresh start only home is added now; the other three are added on their first
        // selection. For example, a first open adds home, sets mFragment to it and tints menu item
        // 0.
        if (isMenu1) {
            mFragmentManager!!.beginTransaction()
                .add(R.id.fragmentContainer, affiliateHomeFragment!!, "affiliate_home")
                .commit()
            mFragment = affiliateHomeFragment
            isMenu1 = false
            val iconMenu1 = binding.navigationMenu.menu.getItem(0).icon
            if (iconMenu1 != null) iconMenu1.setColorFilter(
                resources.getColor(R.color.selector_color_menu_pressed),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            // On a restored start, the tab to show is the one that is added and not hidden, and
            // its list index gives page. For example, if the income fragment is the visible one,
            // index 2 gives page 3, the title Pendapatan and a tint on menu item 2. If none is
            // visible, home is used and page is 1.
            val tabs = listOf(affiliateHomeFragment, affiliatePromoteFragment, affiliateIncomeFragment, affiliateProductFragment)
            mFragment = tabs.firstOrNull { it!!.isAdded && !it.isHidden } ?: affiliateHomeFragment
            page = tabs.indexOf(mFragment) + 1
            // This title list, the tabs list and the menu items must stay in the same order,
            // because one index selects from all three.
            binding.title.text = listOf("Affiliate", "Promosikan", "Pendapatan", "Daftar Link Produk")[page - 1]
            binding.navigationMenu.menu.getItem(page - 1).icon?.setColorFilter(
                resources.getColor(R.color.selector_color_menu_pressed),
                PorterDuff.Mode.SRC_IN
            )
        }

        // The request always uses feature id 1. Its answer only toggles the info button.
        getLandingFeature(1)
    }

    override fun setListener() {
        binding.buttonBack.setOnClickListener {
            finish()
        }

        binding.buttonInfo.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The info screen receives a title, a tutorial URL and a flag showing that this
                // screen opened it.
                val intent = Intent(this@AffiliateActivity, AffilaiteInfoActivity::class.java)
                intent.putExtra("title", "Program Affiliate")
                intent.putExtra("url", "https://affiliate.example/tutorial-affiliate")
                intent.putExtra("isFromAffiliate", true)
                startActivity(intent)
            }
        })
    }


    /**
     * Each selection first clears all four icon tints. For the chosen item it then adds the item's
     * fragment hidden if it was never added, hides the current fragment, shows the chosen one,
     * tints that item and sets the title. Returning true marks the item selected. An id outside
     * the four cases returns false.
     */
    private val mOnNavigationItemSelectedListener: BottomNavigationView.OnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            Util.hideKeyboard(this@AffiliateActivity)
            setMenuIcon()
            when (item.itemId) {
                // Home needs no add step, because initUI has always added it, either fresh or as
                // the restored instance.
                R.id.menu_home -> {
                    page = 1
                    hideShowFragment(mFragment!!, affiliateHomeFragment!!)
                    mFragment = affiliateHomeFragment
                    val icon = item.icon
                    icon?.setColorFilter(
                        this@AffiliateActivity.resources.getColor(R.color.selector_color_menu_pressed),
                        PorterDuff.Mode.SRC_IN
                    )
                    binding.title.text = "Affiliate"
                    return@OnNavigationItemSelectedListener true
                }

                R.id.menu_promote -> {
                    page = 2
                    // The fragment is added hidden first so that the hide/show transaction below
                    // can reveal it. The flag keeps later selections from adding it a second time.
                    if (isMenu2) {
                        addHideFragment(affiliatePromoteFragment!!, "affiliate_promote")
                        isMenu2 = false
                    }
                    hideShowFragment(mFragment!!, affiliatePromoteFragment!!)
                    mFragment = affiliatePromoteFragment
                    val icon = item.icon
                    icon?.setColorFilter(
                        this@AffiliateActivity.resources.getColor(R.color.selector_color_menu_pressed),
                        PorterDuff.Mode.SRC_IN
                    )
                    binding.title.text = "Promosikan"
                    return@OnNavigationItemSelectedListener true
                }

                R.id.menu_income -> {
                    page = 3
                    if (isMenu3) {
                        addHideFragment(affiliateIncomeFragment!!, "affiliate_income")
                        isMenu3 = false
                    }
                    hideShowFragment(mFragment!!, affiliateIncomeFragment!!)
                    mFragment = affiliateIncomeFragment
                    val icon = item.icon
                    icon?.setColorFilter(
                        this@AffiliateActivity.resources.getColor(R.color.selector_color_menu_pressed),
                        PorterDuff.Mode.SRC_IN
                    )
                    binding.title.text = "Pendapatan"
                    return@OnNavigationItemSelectedListener true
                }

                R.id.menu_product -> {
                    page = 4
                    if (isMenu4) {
                        addHideFragment(affiliateProductFragment!!, "affiliate_product")
                        isMenu4 = false
                    }
                    hideShowFragment(mFragment!!, affiliateProductFragment!!)
                    mFragment = affiliateProductFragment
                    val icon = item.icon
                    icon?.setColorFilter(
                        this@AffiliateActivity.resources.getColor(R.color.selector_color_menu_pressed),
                        PorterDuff.Mode.SRC_IN
                    )
                    binding.title.text = "Daftar Link Produk"
                    return@OnNavigationItemSelectedListener true
                }
            }
            false
        }


    /**
     * Clears the tint on all four items so that only the item the listener tints next looks
     * selected. getItem needs the menu to have at least four items.
     */
    private fun setMenuIcon() {
        val iconMenu1 = binding.navigationMenu.menu.getItem(0).icon
        iconMenu1?.setColorFilter(null)

        val iconMenu2 = binding.navigationMenu.menu.getItem(1).icon
        iconMenu2?.setColorFilter(null)

        val iconMenu3 = binding.navigationMenu.menu.getItem(2).icon
        iconMenu3?.setColorFilter(null)

        val iconMenu4 = binding.navigationMenu.menu.getItem(3).icon
        iconMenu4?.setColorFilter(null)
    }

    /**
     * Adds the fragment to the container under its tag and hides it in the same transaction. The
     * tag is what initUI uses to find the fragment again after recreation, and the zero animations
     * make the switch instant.
     */
    private fun addHideFragment(fragment: Fragment, TAG: String) {
        val fragmentTransaction = mFragmentManager!!.beginTransaction()
        fragmentTransaction.setCustomAnimations(0, 0)
        fragmentTransaction.add(R.id.fragmentContainer, fragment, TAG).hide(fragment).commit()
    }

    /**
     * Hides one fragment and shows the other in a single transaction with no animation. If both
     * are the same fragment, as when the current tab is picked again, it ends up shown.
     */
    private fun hideShowFragment(fragmentHide: Fragment, fragmentShow: Fragment) {
        val fragmentTransaction = mFragmentManager!!.beginTransaction()
        fragmentTransaction.setCustomAnimations(0, 0)
        fragmentTransaction.hide(fragmentHide).show(fragmentShow).commit()
    }

    /**
     * Sends the request with the stored token and keeps the Call so onDestroy can cancel it. The
     * result is applied on the callback, not returned.
     */
    fun getLandingFeature(feature_id: Int) {
        callbackGetLandingFeature = service.getLandingFeature("bearer $token", feature_id)
        if (callbackGetLandingFeature != null) callbackGetLandingFeature!!.enqueue(object :
            Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    // Only a 200 status with non-null data changes the button. Data equal to
                    // "true" shows it, and any other value makes it invisible while keeping its
                    // space. Unsuccessful responses and other statuses leave the visibility
                    // unchanged.
                    if (schema.statusCode != null && schema.statusCode == 200 && schema.data != null) {
                        if (schema.data.equals("true")) {
                            binding.buttonInfo.visibility = View.VISIBLE
                        } else {
                            binding.buttonInfo.visibility = View.INVISIBLE
                        }
                    }
                }
            }

            // Failures are ignored, including the cancellation from onDestroy.
            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {}
        })
    }
}
