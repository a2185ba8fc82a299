/*
 * Runs a three-step form (product, sender, receiver) in one container by adding each step fragment
 * once and then hiding and showing them rather than replacing them. currentPage holds the step
 * index, mFragment the visible fragment, and the isMenu flags whether a step still needs adding.
 * nextPage and previousPage share one switch, and the back button and back press walk backwards
 * through it. The param_ fields hold form values across all three steps. onCreate must call
 * initConfig before initUI, because initUI dereferences mFragmentManager with !!.
 */
package id.ixdanex.app.module.demand_shipping.create_demand_shipping

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ActivityCreateDemandShippingBinding
import id.ixdanex.app.model.RequestFile
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

class CreateDemandShippingActivity : BaseActivity() {

    lateinit var binding: ActivityCreateDemandShippingBinding

    /**
     * The fragment currently shown; every step change hides it before showing the next one.
     */
    var mFragment: Fragment? = null
    var mFragmentManager: FragmentManager? = null
    var productFragment: Fragment? = null
    var senderFragment: Fragment? = null
    var receiverFragment: Fragment? = null

    /**
     * Step index from 0 to 2; it drives the step indicator, and at 0 back press leaves the
     * activity.
     */
    var currentPage = 0

    /**
     * Each flag stays true until its step fragment has been added, so a fragment is never added
     * twice, which the fragment manager rejects.
     */
    var isMenu1 = true
    var isMenu2 = true
    var isMenu3 = true

    // product
    var param_photos = ArrayList<RequestFile>()
    var param_category_id: Long? = null
    var param_product_name: String? = null
    var param_description: String? = null
    var param_weight: Long? = null
    var param_unit_id: Long? = null
    var param_length: Long? = null
    var param_width: Long? = null
    var param_height: Long? = null

    // sender
    var param_sender: String? = null
    var param_note: String? = null
    var param_origin: String? = null
    var param_village_id: String? = null
    var param_district_id: String? = null
    var param_regency_id: String? = null
    var param_postal_code: String? = null

    // receiver
    var param_receiver: String? = null
    var param_destination: String? = null
    var param_d_note: String? = null
    var param_d_village_id: String? = null
    var param_d_district_id: String? = null
    var param_d_regency_id: String? = null
    var param_d_postal_code: String? = null
    var param_shipping_expiry_day_id: Long? = null
    var param_shipping_packet_id = ArrayList<Long>()
    var param_request_priority_id: Int? = null
    var param_is_insurance: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateDemandShippingBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        initConfig()
        initUI()
        setListener()
    }

    /**
     * At any later step, back moves one step back instead of closing the activity.
     */
    override fun onBackPressed() {
        if (currentPage == 0) {
            super.onBackPressed()
        } else {
            previousPage()
        }
    }

    /**
     * Sets mFragmentManager, which initUI and every transaction helper need.
     */
    override fun initConfig() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        binding.toolbar.title.text = "Permintaan Pengiriman"
        mFragmentManager = supportFragmentManager
    }

    override fun initUI() {
        // After recreation the manager already holds fragments under these tags, so those are
        // reused; otherwise new instances are built, whose isAdded is false, which leaves the
        // matching flag true.
        productFragment = mFragmentManager!!.findFragmentByTag("product") ?: ProductDemandShippingFragment.newInstance()
        senderFragment = mFragmentManager!!.findFragmentByTag("sender") ?: SenderDemandShippingFragment.newInstance()
        receiverFragment = mFragmentManager!!.findFragmentByTag("receiver") ?: ReceiverDemandShippingFragment.newInstance()
        isMenu1 = !productFragment!!.isAdded
        isMenu2 = !senderFragment!!.isAdded
        isMenu3 = !receiverFragment!!.isAdded

        // Fragments restored by the fragment manager keep their visibility; resume at the visible step.
        val steps = listOf(productFragment, senderFragment, receiverFragment)
        // For example, if the activity is recreated at step 2 (product hidden, sender visible,
        // receiver never added), the result is 1, so currentPage becomes 1 and sender becomes
        // mFragment.
        val restored = steps.indexOfFirst { it!!.isAdded && !it.isHidden }
        if (restored >= 0) {
            currentPage = restored
            mFragment = steps[restored]
            binding.stepView.go(currentPage, false)
        }

        // Only the product step is added up front; the other steps are added lazily on first
        // visit. When product was restored, isMenu1 is already false and this is skipped.
        if (isMenu1) mFragmentManager!!.beginTransaction().add(R.id.fragmentContainer, productFragment!!, "product").commit().also {
            mFragment = productFragment
            isMenu1 = false
        }

        Util.sendDataToInsider(this, "create_demand_shipping")
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onBackPressed()
            }
        })
    }

    /**
     * Going from 0 to 1: sender is added hidden if needed, then product is hidden and sender shown
     * in a second transaction.
     */
    fun nextPage() {
        currentPage++
        when (currentPage) {
            1 -> {
                if (isMenu2) addHideFragment(senderFragment!!, "sender").also {
                    isMenu2 = false
                }
                hideShowFragment(mFragment!!, senderFragment!!).also {
                    mFragment =  senderFragment
                }
            }
            2 -> {
                if (isMenu3) addHideFragment(receiverFragment!!, "receiver").also {
                    isMenu3 = false
                }
                hideShowFragment(mFragment!!, receiverFragment!!).also {
                    mFragment =  receiverFragment
                }
            }
            0 -> {
                hideShowFragment(mFragment!!, productFragment!!).also {
                    mFragment =  productFragment
                }
            }
        }

        // Every step change closes the soft keyboard and moves the step indicator to the new index
        // without animation.
        Util.hideKeyboard(this)
        binding.stepView.go(currentPage, false)
    }

    /**
     * Mirrors nextPage; by the time a step is revisited it has been added, so usually only the
     * hide/show swap runs.
     */
    fun previousPage() {
        currentPage--

        when (currentPage) {
            1 -> {
                if (isMenu2) addHideFragment(senderFragment!!, "sender").also {
                    isMenu2 = false
                }
                hideShowFragment(mFragment!!, senderFragment!!).also {
                    mFragment =  senderFragment
                }
            }
            2 -> {
                if (isMenu3) addHideFragment(receiverFragment!!, "receiver").also {
                    isMenu3 = false
                }
                hideShowFragment(mFragment!!, receiverFragment!!).also {
                    mFragment =  receiverFragment
                }
            }
            0 -> {
                hideShowFragment(mFragment!!, productFragment!!).also {
                    mFragment =  productFragment
                }
            }
        }

        Util.hideKeyboard(this)
        binding.stepView.go(currentPage, false)
    }

    /**
     * Adding the fragment hidden keeps it out of view until hideShowFragment reveals it; zero
     * animations keep this invisible to the user.
     */
    private fun addHideFragment(fragment: Fragment, tag: String) {
        val transaction = mFragmentManager!!.beginTransaction()
        transaction.setCustomAnimations(0, 0)
        transaction.add(R.id.fragmentContainer, fragment, tag).hide(fragment).commit()
    }

    /**
     * Hiding and showing in one transaction swaps the steps together, and the zero animations make
     * the swap instant.
     */
    private fun hideShowFragment(hide: Fragment, show: Fragment) {
        val transaction = mFragmentManager!!.beginTransaction()
        transaction.setCustomAnimations(0, 0)
        transaction.hide(hide).show(show).commit()
    }
}
