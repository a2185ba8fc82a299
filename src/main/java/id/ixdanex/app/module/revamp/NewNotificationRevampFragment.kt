/*
 * Keeps the unread badges on the three notification page titles in step with the server, and lets
 * a tap on a title switch pages. onCreateView casts the host and runs initConfig, which builds the
 * API helper, then sets up the pager with its child pages and zeroed badges, then adds the click
 * and page listeners. Each time the fragment becomes visible, loadCount reads the stored token. If
 * there is one, it requests the activity and update counts and has a resumed transaction page
 * count its own title. Both count calls are kept in fields so onDestroyView can cancel them, and
 * their callbacks change the screen only through setCount.
 */
package id.ixdanex.app.module.revamp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.FragmentNewNotificationRevampBinding
import id.ixdanex.app.model.schema.NotificationQuerySchema
import id.ixdanex.app.module.revamp.notification.NotificationActivityFragment
import id.ixdanex.app.module.revamp.notification.NotificationTransactionFragment
import id.ixdanex.app.module.revamp.notification.NotificationUpdateFragment
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Notifications tab of NewHomeRevampActivity: a pager of three lists, 0 activity (timeline and
 * forum), 1 transaction, 2 updates (promotions and news), each title with its unread count. The
 * lists ask for the counts again after they mark notifications read.
 */
class NewNotificationRevampFragment : Fragment(), InitializerUi {

    lateinit var binding: FragmentNewNotificationRevampBinding
    /**
     * Set in onCreateView. Inside this class `activity` means this field, typed as the host
     * activity, and initConfig and loadCount need it.
     */
    lateinit var activity: NewHomeRevampActivity
    lateinit var service: APIHelper
    /**
     * Created in initUI on the child fragment manager. The same manager is searched by loadCount
     * to find the transaction page.
     */
    lateinit var adapter: NotificationPagerAdapter

    /**
     * Read again on every loadCount, so a token that changed while the fragment was hidden is used
     * on the next count.
     */
    var token: String? = null
    /**
     * Starts at 0 and follows every page selection. initUI colours the titles from it.
     */
    var page = 0

    /**
     * Replaced by each getCountActivity call, so only the latest request can be cancelled in
     * onDestroyView.
     */
    var callbackGetCountActivity: Call<NotificationQuerySchema>? = null
    var callbackGetCountUpdate: Call<NotificationQuerySchema>? = null

    companion object {
        /** The notification types of the activity list and of the update list. */
        val TYPE_ACTIVITY = arrayListOf("1", "2", "3", "4", "7", "8", "9", "10", "11", "18")
        val TYPE_UPDATE = arrayListOf("15", "16", "17", "21", "22", "19")

        /**
         * Takes no arguments, so the fragment needs no Bundle to be recreated.
         */
        fun newInstance() = NewNotificationRevampFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewNotificationRevampBinding.inflate(inflater, container, false)
        // The host must be NewHomeRevampActivity, or this cast throws.
        activity = getActivity() as NewHomeRevampActivity
        // Must run after the activity field is set, because initConfig passes it to
        // Util.getAPIHelper.
        initConfig()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A fragment switched with hide/show gets onHiddenChanged rather than onResume, so both
        // paths call loadCount, and each skips a hidden fragment.
        if (!isHidden) loadCount()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) loadCount()
    }

    override fun onDestroyView() {
        // Cancelling keeps a late response from reaching setCount after the binding's views are
        // gone. onFailure is empty, so a cancel shows nothing.
        callbackGetCountActivity?.cancel()
        callbackGetCountUpdate?.cancel()
        super.onDestroyView()
    }

    override fun initConfig() {
        // The !! throws if no helper is returned.
        service = Util.getAPIHelper(activity)!!
        initUI()
        setListener()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Notifikasi"
        binding.toolbar.buttonBack.visibility = View.GONE
        binding.toolbar.btnSetting.visibility = View.GONE
        binding.titleActivity.text = "Aktivitas"
        binding.titleTransaction.text = "Transaksi"
        binding.titleUpdate.text = "Update"

        adapter = NotificationPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = adapter
        // A limit of 2 keeps all three pages alive, so the transaction page exists for loadCount
        // whichever page is shown.
        binding.viewPager.offscreenPageLimit = 2
        binding.tabLayout.setViewPager(binding.viewPager)
        // All badges start hidden until the counts come back.
        setCount(0, 0)
        setCount(0, 1)
        setCount(0, 2)
        selectTitle(page)
    }

    override fun setListener() {
        binding.titleActivity.setOnClickListener { binding.viewPager.currentItem = 0 }
        binding.titleTransaction.setOnClickListener { binding.viewPager.currentItem = 1 }
        binding.titleUpdate.setOnClickListener { binding.viewPager.currentItem = 2 }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                page = position
                selectTitle(position)
            }
        })
    }

    /**
     * Colours the title at position with colorPrimary and the others grey. A position outside 0 to
     * 2 leaves all three grey.
     */
    fun selectTitle(position: Int) {
        val titles = listOf(binding.titleActivity, binding.titleTransaction, binding.titleUpdate)
        for (i in titles.indices) {
            titles[i].setTextColor(resources.getColor(if (i == position) R.color.colorPrimary else R.color.grey))
        }
    }

    fun loadCount() {
        token = IxdanexApplication.getInstance(activity).token?.data
        // Without a token no count request is sent and the badges keep their last values.
        if (Util.isTextEmpty(token)) return
        getCountActivity()
        getCountUpdateNotification()
        // The transaction list counts its title itself (purchases, and sales for a store) once it has resumed.
        childFragmentManager.fragments.filterIsInstance<NotificationTransactionFragment>().firstOrNull { it.isResumed }?.getCountPurchaseNotification()
    }

    /**
     * Shows [count] on the title of tab [position] (0 activity, 1 transaction, 2 update); zero
     * hides the badge and counts above 99 read "99+".
     */
    fun setCount(count: Int, position: Int) {
        // Any position other than 0 or 1 picks the update views.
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
        // A negative count hides the badge like zero. For example, 7 shows "7", 100 shows "99+",
        // and 0 or -1 hides it.
        if (count > 0) {
            layout.visibility = View.VISIBLE
            text.text = if (count > 99) "99+" else count.toString()
        } else {
            layout.visibility = View.GONE
        }
    }

    fun getCountActivity() {
        // Only the unread count of the response is used. The token goes in the header with the
        // "bearer " prefix.
        callbackGetCountActivity = service.getUserNotification("bearer $token", TYPE_ACTIVITY, 0, 0)
        callbackGetCountActivity!!.enqueue(object : Callback<NotificationQuerySchema> {
            override fun onResponse(call: Call<NotificationQuerySchema>, response: Response<NotificationQuerySchema>) {
                // A null body, a status other than 200 or a missing unread count gives 0 through
                // the elvis, which hides the badge.
                if (response.isSuccessful && response.body()?.statusCode == 200) {
                    try {
                        setCount(response.body()?.data?.count?.unread ?: 0, 0)
                    } catch (e: Exception) {
                    }
                }
            }

            // A failed or cancelled call leaves the badge as it was.
            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {}
        })
    }

    fun getCountUpdateNotification() {
        // The update tab uses the same request with TYPE_UPDATE and writes its unread count to
        // position 2.
        callbackGetCountUpdate = service.getUserNotification("bearer $token", TYPE_UPDATE, 0, 0)
        callbackGetCountUpdate!!.enqueue(object : Callback<NotificationQuerySchema> {
            override fun onResponse(call: Call<NotificationQuerySchema>, response: Response<NotificationQuerySchema>) {
                if (response.isSuccessful && response.body()?.statusCode == 200) {
                    try {
                        setCount(response.body()?.data?.count?.unread ?: 0, 2)
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {}
        })
    }

    /**
     * Builds each page fragment the first time the pager asks for its position. Its count, 3,
     * comes from the titles array, which also gives each page's title.
     */
    class NotificationPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        private val titles = arrayOf("Aktivitas", "Transaksi", "Update")

        override fun getItem(position: Int): Fragment {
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
