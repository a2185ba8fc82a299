/*
 * Runs a three-step edit flow for a demand-shipping request, with product, sender and receiver
 * fragments sharing one container. Steps are switched by hiding and showing fragments rather than
 * replacing them. initConfig reads the DemandShippingDetail extra and, only when it is present,
 * sets up the fragment manager and then calls initUI and setListener. currentPage drives which
 * fragment is visible and where the step indicator sits, and back navigation walks the steps in
 * reverse until the first one.
 */
package id.ixdanex.app.module.demand_shipping.edit_demand_shipping

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ActivityEditDemandShippingBinding
import id.ixdanex.app.model.RequestFile
import id.ixdanex.app.model.demand_shipping.DemandShippingDetail
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

class EditDemandShippingActivity : BaseActivity() {
    lateinit var binding: ActivityEditDemandShippingBinding
    var data_demand_shipping: DemandShippingDetail? = null
    /**
     * The fragment currently shown; hideShowFragment hides it, so it must be set before nextPage
     * or previousPage runs.
     */
    var mFragment: Fragment? = null
    var mFragmentManager: FragmentManager? = null
    var editProductFragment: Fragment? = null
    var editSenderFragment: Fragment? = null
    var editReceiverFragment: Fragment? = null
    /**
     * Step index: 0 is product, 1 is sender and 2 is receiver, matching the stepView position.
     */
    var currentPage = 0
    /**
     * Each flag stays true until its fragment has been added to the container, so that each
     * fragment is added only once.
     */
    var isMenu1 = true
    var isMenu2 = true
    var isMenu3 = true

    /**
     * These form values and tmp_deleted_photo are held on the activity but are not written
     * anywhere in this class.
     */
    var param_shipping_packet_id: ArrayList<Long> = arrayListOf()
    var param_category_id: Long? = null
    var param_product_name: String? = null
    var param_weight: Long? = null
    var param_height: Long? = null
    var param_length: Long? = null
    var param_width: Long? = null
    var param_unit_id: Long? = null
    var param_description: String? = null
    var param_note: String? = null
    var param_shipping_expiry_day_id: Long? = null
    var param_request_priority_id: Int? = null
    var param_is_insurance: Int? = null
    var param_photos: ArrayList<RequestFile> = arrayListOf()
    var param_sender: String? = null
    var param_origin: String? = null
    var param_village_id: String? = null
    var param_district_id: String? = null
    var param_regency_id: String? = null
    var param_postal_code: String? = null
    var param_receiver: String? = null
    var param_destination: String? = null
    var param_d_village_id: String? = null
    var param_d_district_id: String? = null
    var param_d_regency_id: String? = null
    var param_d_postal_code: String? = null
    var param_d_note: String? = null
    var tmp_deleted_photo: ArrayList<RequestFile> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditDemandShippingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    /**
     * On the first step the screen closes; otherwise it goes back one step, so from page 2 the
     * sender step is shown.
     */
    override fun onBackPressed() {
        if (currentPage == 0) {
            super.onBackPressed()
        } else {
            previousPage()
        }
    }

    override fun initConfig() {
        Util.setStatusBarColor(this@EditDemandShippingActivity, "#ffffff", binding.root)

        binding.toolbar.title.text = "Permintaan Pengiriman"

        // The nullable cast turns a missing extra into null, which leads to the error branch
        // below.
        data_demand_shipping =
            intent.getSerializableExtra("data_demand_shipping") as DemandShippingDetail?

        if (data_demand_shipping != null) {
            // Must be assigned before initUI, because every transaction dereferences it with !!.
            mFragmentManager = supportFragmentManager

            initUI()
            setListener()
        } else {
            showCustomSnackbar(
                this@EditDemandShippingActivity,
                binding.root,
                getString(R.string.text_failed_get_data),
                true,
                10
            )

            // Close the screen shortly after showing the error
            Handler().postDelayed({
                finish()
            }, 1000)
        }
    }

    override fun initUI() {
        // After recreation, fragments are looked up by tag so restored instances are reused
        // instead of being added again; new instances are created only when none is found.
        editProductFragment = mFragmentManager!!.findFragmentByTag("product") ?: EditProductDemandShippingFragment.newInstance()
        editSenderFragment = mFragmentManager!!.findFragmentByTag("sender") ?: EditSenderDemandShippingFragment.newInstance()
        editReceiverFragment = mFragmentManager!!.findFragmentByTag("receiver") ?: EditReceiverDemandShippingFragment.newInstance()
        isMenu1 = !editProductFragment!!.isAdded
        isMenu2 = !editSenderFragment!!.isAdded
        isMenu3 = !editReceiverFragment!!.isAdded

        // Fragments restored by the fragment manager keep their visibility; resume at the visible step.
        val steps = listOf(editProductFragment, editSenderFragment, editReceiverFragment)
        // For example, if only the sender fragment was restored visible, restored is 1, so
        // currentPage becomes 1 and mFragment points at the sender.
        val restored = steps.indexOfFirst { it!!.isAdded && !it.isHidden }
        if (restored >= 0) {
            currentPage = restored
            mFragment = steps[restored]
            binding.stepView.go(currentPage, false)
        }

        // This runs only on a fresh start: the product fragment is added visible, and mFragment is
        // set so the first nextPage has a fragment to hide.
        if (isMenu1) {
            mFragmentManager!!.beginTransaction()
                .add(R.id.fragmentContainer, editProductFragment!!, "product")
                .commit()
            mFragment = editProductFragment
            isMenu1 = false
        }

        // Reports this screen under the name "edit_demand_shipping".
        Util.sendDataToInsider(this@EditDemandShippingActivity, "edit_demand_shipping")
    }

    override fun setListener() {
        // Routing through onBackPressed makes the toolbar button step back through pages in the
        // same way as the system back.
        binding.toolbar.buttonBack.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                onBackPressed()
            }
        })
    }

    fun nextPage() {
        // The index is incremented before the switch. From 0 it becomes 1: the sender is added
        // hidden the first time, then the product is hidden and the sender shown.
        currentPage++

        when (currentPage) {
            0 -> {
                hideShowFragment(mFragment!!, editProductFragment!!)
                mFragment = editProductFragment
            }
            1 -> {
                if (isMenu2) {
                    addHideFragment(editSenderFragment!!, "sender")
                    isMenu2 = false
                }

                hideShowFragment(mFragment!!, editSenderFragment!!)
                mFragment = editSenderFragment
            }
            2 -> {
                if (isMenu3) {
                    addHideFragment(editReceiverFragment!!, "receiver")
                    isMenu3 = false
                }

                hideShowFragment(mFragment!!, editReceiverFragment!!)
                mFragment = editReceiverFragment
            }
        }

        // The keyboard is hidden on every step change so it does not carry over to the next form.
        Util.hideKeyboard(this@EditDemandShippingActivity)

        binding.stepView.go(currentPage, false)
    }

    /**
     * Mirrors nextPage after a decrement. Going from 2 to 1, the sender is normally already added,
     * so only the hide and show happen.
     */
    fun previousPage() {
        currentPage--

        when (currentPage) {
            0 -> {
                hideShowFragment(mFragment!!, editProductFragment!!)
                mFragment = editProductFragment
            }
            1 -> {
                if (isMenu2) {
                    addHideFragment(editSenderFragment!!, "sender")
                    isMenu2 = false
                }

                hideShowFragment(mFragment!!, editSenderFragment!!)
                mFragment = editSenderFragment
            }
            2 -> {
                if (isMenu3) {
                    addHideFragment(editReceiverFragment!!, "receiver")
                    isMenu3 = false
                }

                hideShowFragment(mFragment!!, editReceiverFragment!!)
                mFragment = editReceiverFragment
            }
        }

        Util.hideKeyboard(this@EditDemandShippingActivity)

        binding.stepView.go(currentPage, false)
    }

    /**
     * Adds the fragment hidden with no animations, so the hideShowFragment transaction that
     * follows decides what becomes visible.
     */
    private fun addHideFragment(fragment: Fragment, tag: String) {
        mFragmentManager!!.beginTransaction().setCustomAnimations(0, 0)
            .add(R.id.fragmentContainer, fragment, tag).hide(fragment).commit()
    }

    /**
     * Hides and shows in a single transaction with animations off, so the container never shows
     * both fragments or neither.
     */
    private fun hideShowFragment(hide: Fragment, show: Fragment) {
        mFragmentManager!!.beginTransaction().setCustomAnimations(0, 0).hide(hide).show(show)
            .commit()
    }
}
