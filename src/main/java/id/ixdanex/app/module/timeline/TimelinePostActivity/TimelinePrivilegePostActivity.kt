/*
 * Shows a sheet where the user picks who can see a timeline post from three options, with ids 1, 2
 * and 3, and returns the chosen id to the caller as the "visibility" extra. onCreate inflates the
 * binding, and initConfig then reads the intent extras and the logged-in user, builds the adapters
 * and calls loadData. loadData adds the three items and marks the current one checked. The click
 * listener keeps selected_visibility and the items' checked state in step, while option 1 is gated
 * on isPremium and plan_tier_id. Tapping done sends the choice back with RESULT_OK.
 */
package id.ixdanex.app.module.timeline.TimelinePostActivity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTimelinePrivilegePost
import id.ixdanex.app.databinding.ActivityTimelinePrivilegePostBinding
import id.ixdanex.app.model.User
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

class TimelinePrivilegePostActivity: BaseActivity() {
    private lateinit var binding: ActivityTimelinePrivilegePostBinding
    lateinit var fastAdapter : FastAdapter<*>
    lateinit var adapter :  ItemAdapter<AdapterTimelinePrivilegePost>
    /**
     * Id of the chosen option, from 1 to 3. It defaults to 1 when no extra is passed and is what
     * the done button returns.
     */
    var selected_visibility = 1
    var isPremium = false
    var isWaitingPayment = false
    /**
     * Gates option 1: a tier passes only when it is greater than 1 and not 4, so 2, 3 or 5 pass
     * while 0, 1 or 4 fail.
     */
    var plan_tier_id = 0L
    var loginUser: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before initConfig, because initConfig calls loadData, which calls
        // initUI and reads binding.
        binding = ActivityTimelinePrivilegePostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {
        // Reads the same "visibility" key that the done button writes back.
        selected_visibility = intent.getIntExtra("visibility",1)
        isPremium = intent.getBooleanExtra("isPremium",false)
        isWaitingPayment = intent.getBooleanExtra("isWaitingPayment",false)
        plan_tier_id = intent.getLongExtra("plan_tier_id",0L)
        loginUser = IxdanexApplication.getInstance(this@TimelinePrivilegePostActivity).loginUser
        // Both adapters must exist before loadData adds items and before initUI attaches
        // fastAdapter to the list.
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        
        // Users with id 1, 2 or 3 are always treated as premium
        if(loginUser?.id == 1L) isPremium = true
        else if(loginUser?.id == 2L) isPremium = true
        else if(loginUser?.id == 3L) isPremium = true

        loadData()
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        val animSlideUp: Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up)
        binding.parent.startAnimation(animSlideUp)
        binding.toolbar.title.text = "Edit Penonton"
        binding.revListStatus.layoutManager = LinearLayoutManager(this@TimelinePrivilegePostActivity)
        binding.revListStatus.adapter = fastAdapter
        binding.revListStatus.isNestedScrollingEnabled = false
    }

    override fun onBackPressed() {
        val animSlideDown: Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down)
        binding.parent.startAnimation(animSlideDown)
        // Waits 200 ms so the slide_down animation can play before the activity finishes.
        Handler().postDelayed({finish()}, 200)
    }

    @Suppress("UNCHECKED_CAST")
    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener{
            onBackPressed()
        }
        (fastAdapter as FastAdapter<AdapterTimelinePrivilegePost>).onClickListener = { v: View?, adapter, item, position ->
            if(item.id != 1) {
                // Options other than 1 can be picked freely: mark this item, store its id, then
                // uncheck the rest.
                item.setStatus(true)
                selected_visibility = item.id!!
                // map is used only for its side effect: every item whose id differs is unchecked,
                // so one item stays checked.
                adapter.adapterItems.map {
                    if(it.id != item.id) {
                        it.setStatus(false)
                    }
                }
            } else {
                // Option 1 needs both flags; for example, isPremium true with plan_tier_id 4 opens
                // the upgrade dialog and leaves selected_visibility unchanged.
                if(isPremium) {
                    if(plan_tier_id > 1L && plan_tier_id != 4L) {
                        item.setStatus(true)
                        selected_visibility = item.id!!
                        adapter.adapterItems.map {
                            if(it.id != item.id) {
                                it.setStatus(false)
                            }
                        }
                    } else showDialogPremium(isWaitingPayment)
                } else showDialogPremium(isWaitingPayment)
            }

            false
        }
        binding.buttonDone.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                // Returns whatever selected_visibility holds at this moment, including an incoming
                // value that was never changed here.
                setResult(Activity.RESULT_OK,Intent().apply {
                    putExtra("visibility",selected_visibility)
                })
                finish()
            }
        })

    }

    /**
     * Builds the three options in the fixed order 1, 2, 3, and an item is checked when its id
     * equals selected_visibility.
     */
    fun loadData() {
        //visibilitas 1,2,3

        val adapterTimelinePrivilegePostAdapter = AdapterTimelinePrivilegePost().apply {
            id = 1
            name = "Publik"
            description = "Semua pengguna Ixdanex"
            // Option 1 shows as checked only if premium with a passing tier, so for incoming
            // visibility 1 with tier 4 no item appears checked while selected_visibility stays 1.
            if(this.id == selected_visibility && this@TimelinePrivilegePostActivity.isPremium) {
                if(plan_tier_id > 1L && plan_tier_id != 4L) {
                    isChecked = true
                }
            }

            // The item's own isPremium flag follows the same tier rule as the click handler.
            if(this@TimelinePrivilegePostActivity.isPremium) {
                if(plan_tier_id > 1L && plan_tier_id != 4L) {
                    isPremium = true
                }
            }
        }
        adapter.add(adapterTimelinePrivilegePostAdapter)

        val adapterTimelinePrivilegePostAdapter1 = AdapterTimelinePrivilegePost().apply {
            id = 2
            name = "Teman Saya"
            description = "Semua temanmu di Ixdanex"
            if(this.id == selected_visibility) {
                isChecked = true
            }
        }
        adapter.add(adapterTimelinePrivilegePostAdapter1)

        val adapterTimelinePrivilegePostAdapter2 = AdapterTimelinePrivilegePost().apply {
            id = 3
            name = "Hanya Saya"
            description = "Hanya kamu yang dapat melihat"
            if(this.id == selected_visibility) {
                isChecked = true
            }
        }
        adapter.add(adapterTimelinePrivilegePostAdapter2)
        // Runs the UI and listener setup once the items are added; onCreate then runs both again
        // after initConfig returns.
        initUI()
        setListener()

    }

    /**
     * Builds a custom upgrade prompt in which both buttons dismiss it and open the same next
     * screen.
     */
    fun showDialogPremium(isWaitingPayment: Boolean = false) {
        val dialogBuilder = AlertDialog.Builder(this@TimelinePrivilegePostActivity)
        val inflater = this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = inflater.inflate(R.layout.custom_dialog_premium_account, null)
        dialogBuilder.setView(dialogView)
        val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
        val buttonLater = dialogView.findViewById<TextView>(R.id.buttonLater)
        val buttonUpgrade = dialogView.findViewById<TextView>(R.id.buttonUpgrade)
        val buttonClose = dialogView.findViewById<ImageView>(R.id.image)

        val dialog = dialogBuilder.create()
        textTitle.text = "Mau Postinganmu Dilihat Publik?"
        textDesc.text = "Akses fitur ini dengan akun Juragan atau Sultan"
        Util.loadImage(this@TimelinePrivilegePostActivity, R.drawable.premium_account_holder2_new, buttonClose, 2, "premium_account_holder")
        buttonLater.setOnClickListener {
            dialog.dismiss()
            // When a payment is pending, it opens the profile screen; otherwise it opens the
            // subscription screen with the current tier and a minimum tier of 5.
            if(isWaitingPayment)startActivity(Intent(this@TimelinePrivilegePostActivity, NewProfileActivity::class.java))
            else {
                val intent = Intent(this, PacketSubscriptionRevampActivity::class.java)
                intent.putExtra("myIdPackage",plan_tier_id)
                intent.putExtra("minimum_plan_tier_id",5L)
                startActivity(intent)
            }
        }
        buttonUpgrade.setOnClickListener {
            dialog.dismiss()
            if(isWaitingPayment)startActivity(Intent(this@TimelinePrivilegePostActivity, NewProfileActivity::class.java))
            else {
                val intent = Intent(this, PacketSubscriptionRevampActivity::class.java)
                intent.putExtra("myIdPackage",plan_tier_id)
                intent.putExtra("minimum_plan_tier_id",5L)
                startActivity(intent)
            }
        }
        // Back presses and outside taps do not close it, so in this code only buttonLater and
        // buttonUpgrade dismiss it.
        dialog.setCancelable(false)
        dialog.show()
        val window = dialog.window
        // A transparent window background lets only the inflated layout's own drawing show.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
