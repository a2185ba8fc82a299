/*
 * Owns the three tab badges and the colouring of the selected title. Each onResume reloads the
 * token and store user and, when a token exists, requests the unread counts for the activity and
 * update type lists. The transaction badge is written instead by the transaction fragment's
 * callbacks through setCount and getStoreUser. Both held count calls are cancelled in onDestroy.
 */
package id.ixdanex.app.module.notification

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.FragmentNewNotificationRevampBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.schema.NotificationQuerySchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The notification screen that the bell icons of the other screens open (and notifications of
 * types 1, 18 and 19): a pager of three lists, 0 activity, 1 transaction, 2 updates, each title
 * with its unread count. The "page" extra picks the list shown first. It lays out the same views
 * as the home screen's Notifications tab.
 */
class NotificationActivity : BaseActivity() {

    lateinit var binding: FragmentNewNotificationRevampBinding
    lateinit var service: APIHelper

    var token: String? = null
    /**
     * The transaction count chain reads this through getStoreUser to decide whether sales counts
     * are fetched. It is re-read on every onResume.
     */
    private var storeUser: Store? = null
    /**
     * Holds the visible tab: it comes from the "page" extra at creation and then from every page
     * change.
     */
    var page = 0

    /**
     * Each new count request overwrites these references, so onDestroy cancels only the latest
     * call of each kind.
     */
    var callbackGetCountActivity: Call<NotificationQuerySchema>? = null
    var callbackGetCountUpdate: Call<NotificationQuerySchema>? = null

    companion object {
        /**
         * Type filters sent with the count requests for tab 0 and tab 2 respectively.
         */
        val TYPE_ACTIVITY = arrayListOf("1", "2", "3", "4", "7", "8", "9", "10", "11", "18")
        val TYPE_UPDATE = arrayListOf("15", "16", "17", "21", "22", "19")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentNewNotificationRevampBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onResume() {
        super.onResume()
        token = IxdanexApplication.getInstance(this).token?.data
        storeUser = IxdanexApplication.getInstance(this).storeUser
        // Without a token no request is made, and the badges keep whatever they last showed.
        if (!Util.isTextEmpty(token)) {
            getCountActivity()
            getCountUpdateNotification()
        }
    }

    override fun onDestroy() {
        callbackGetCountActivity?.cancel()
        callbackGetCountUpdate?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // service must be set before onResume sends the count requests, and onCreate runs first. A
        // null helper throws here.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        storeUser = IxdanexApplication.getInstance(this).storeUser
        page = intent.getIntExtra("page", 0)
        initUI()
        setListener()
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        binding.toolbar.title.text = "Notifikasi"
        binding.toolbar.btnSetting.visibility = View.GONE
        binding.titleActivity.text = "Aktivitas"
        binding.titleTransaction.text = "Transaksi"
        binding.titleUpdate.text = "Update"

        binding.viewPager.adapter = NotificationPagerAdapter(supportFragmentManager)
        // A limit of 2 with three pages keeps every page alive, so switching tabs does not
        // recreate the fragments.
        binding.viewPager.offscreenPageLimit = 2
        binding.tabLayout.setViewPager(binding.viewPager)
        // All three badges start hidden, because a zero count sets them to GONE.
        setCount(0, 0)
        setCount(0, 1)
        setCount(0, 2)
        // Out-of-range values leave the pager on tab 0; for example, page 5 opens the activity
        // tab.
        if (page in 0..2) binding.viewPager.currentItem = page
        // This is called directly because the page listener is only added later, in setListener.
        selectTitle(binding.viewPager.currentItem)
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { finish() }
        binding.titleActivity.setOnClickListener { binding.viewPager.currentItem = 0 }
        binding.titleTransaction.setOnClickListener { binding.viewPager.currentItem = 1 }
        binding.titleUpdate.setOnClickListener { binding.viewPager.currentItem = 2 }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Swipes and title taps both end here, which keeps page and the title colours in
                // step.
                page = position
                selectTitle(position)
            }
        })
    }

    fun getStoreUser(): Store? = storeUser

    fun selectTitle(position: Int) {
        val titles = listOf(binding.titleActivity, binding.titleTransaction, binding.titleUpdate)
        for (i in titles.indices) {
            titles[i].setTextColor(resources.getColor(if (i == position) R.color.colorPrimary else R.color.grey))
        }
    }

    /**
     * Shows [count] on the title of tab [position] (0 activity, 1 transaction, 2 update); zero
     * hides the badge and counts above 99 read "99+".
     */
    fun setCount(count: Int, position: Int) {
        // Any position other than 0 or 1 maps to the update views; for example, 5 updates tab 2.
        val layout = when (position) {
            0 -> binding.layoutCountActivity
            1 -> binding.layoutCountTransaction
            else -> binding.layoutCountUpdate
        }
        val text: TextView = when (position) {
            0 -> binding.countActivity
            1 -> binding.countTransaction
            else -> binding.countUpdate
        }
        if (count > 0) {
            layout.visibility = View.VISIBLE
            // For example, 150 shows "99+" and 99 shows "99".
            text.text = if (count > 99) "99+" else count.toString()
        } else {
            layout.visibility = View.GONE
        }
    }

    fun getCountActivity() {
        // The call is stored before enqueue so that onDestroy can cancel it.
        callbackGetCountActivity = service.getUserNotification("bearer $token", TYPE_ACTIVITY, 0, 0)
        callbackGetCountActivity!!.enqueue(object : Callback<NotificationQuerySchema> {
            override fun onResponse(call: Call<NotificationQuerySchema>, response: Response<NotificationQuerySchema>) {
                // Only a successful 200 response touches the badge; other statuses leave the last
                // shown count and show no message.
                if (response.isSuccessful && response.body()?.statusCode == 200) {
                    setCount(response.body()?.data?.count?.unread ?: 0, 0)
                }
            }

            // Failures are ignored silently, so the badge keeps its last value.
            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {}
        })
    }

    fun getCountUpdateNotification() {
        callbackGetCountUpdate = service.getUserNotification("bearer $token", TYPE_UPDATE, 0, 0)
        callbackGetCountUpdate!!.enqueue(object : Callback<NotificationQuerySchema> {
            override fun onResponse(call: Call<NotificationQuerySchema>, response: Response<NotificationQuerySchema>) {
                if (response.isSuccessful && response.body()?.statusCode == 200) {
                    setCount(response.body()?.data?.count?.unread ?: 0, 2)
                }
            }

            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {}
        })
    }

    class NotificationPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        private val titles = arrayOf("Aktivitas", "Transaksi", "Update")

        override fun getItem(position: Int): Fragment {
            // Positions past 1 give the update fragment, and getCount limits the positions to
            // 0..2.
            return when (position) {
                0 -> NotificationActivityFragment.newInstance()
                1 -> NotificationTransactionFragment.newInstance()
                else -> NotificationUpdateFragment.newInstance()
            }
        }

        override fun getPageTitle(position: Int): CharSequence = titles[position]

        override fun getCount(): Int = titles.size
    }
}
