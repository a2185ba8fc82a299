package id.ixdanex.app.module.home.forum

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomnavigation.BottomNavigationView

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityForumBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.NotificationQuerySchema
import id.ixdanex.app.module.home.forum.my_thread.MyThreadFragment
import id.ixdanex.app.module.home.forum.search.SearchForumActivity
import id.ixdanex.app.module.inbox.InboxActivity
import id.ixdanex.app.module.notification.NotificationActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Host of the forum, opened from the Business hub, the points missions and the "forum" deep link.
 * Its bottom bar has three tabs, which changePageFragment takes by index: 0 the thread feed
 * (NewTimelineForumRevFragment), 1 the forum search (a screen of its own, so the current tab
 * stays), 2 the signed-in user's threads (MyThreadFragment). The fragments reach this screen's
 * dialogs and snackbars through their cast host; the feed sizes its list with height_toolbar and
 * height_nav_bar, measured here once the bars are laid out.
 */
class ForumActivity : BaseActivity() {

    lateinit var binding: ActivityForumBinding
    lateinit var service: APIHelper

    var token: Token? = null
    var loginUser: User? = null
    var storeUser: Store? = null

    var mFragmentManager: FragmentManager? = null
    var mFragment: Fragment? = null
    var forumFragment: Fragment? = null
    var myThreadFragment: Fragment? = null
    var currentPage = 0

    var height_toolbar = 0
    var height_nav_bar = 0

    var countNotifBell = 0
    var countNotifInbox = 0

    var callbackGetCountUserNotification: Call<NotificationQuerySchema>? = null
    var callbackGetCountStoreNotification: Call<NotificationQuerySchema>? = null
    var callbackGetMessageSocialCount: Call<GeneralSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        callbackGetCountUserNotification?.cancel()
        callbackGetCountStoreNotification?.cancel()
        callbackGetMessageSocialCount?.cancel()
        super.onDestroy()
    }

    /**
     * The session is read again on every resume, so a change made on another screen shows here;
     * the toolbar counts are fetched only for a signed-in user.
     */
    override fun onResume() {
        super.onResume()
        token = IxdanexApplication.getInstance(this).token
        loginUser = IxdanexApplication.getInstance(this).loginUser
        storeUser = IxdanexApplication.getInstance(this).storeUser
        if (token != null) {
            getCountUserNotification()
            getCountMessageSocial()
        }
        try {
            Util.setFirebaseNameClasses(this, "Forum", ForumActivity::class.java.simpleName)
        } catch (ignored: Exception) {
        }
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        loginUser = IxdanexApplication.getInstance(this).loginUser
        storeUser = IxdanexApplication.getInstance(this).storeUser
        initUI()
        setListener()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Forum"

        val menu = binding.navigationMenu.menu
        menu.add(Menu.NONE, MENU_FORUM, 0, "Forum").setIcon(R.drawable.ic_new_menu_forum2)
        menu.add(Menu.NONE, MENU_SEARCH, 1, "Cari").setIcon(R.drawable.ic_search_new)
        menu.add(Menu.NONE, MENU_MY_THREAD, 2, "Thread Saya").setIcon(R.drawable.ic_writing)

        mFragmentManager = supportFragmentManager
        forumFragment = NewTimelineForumRevFragment.newInstance()
        mFragmentManager!!.beginTransaction()
            .add(R.id.fragmentContainer, forumFragment!!, TAG_FORUM)
            .commit()
        mFragment = forumFragment
        setMenuIcon(0)

        binding.toolbar.root.post { height_toolbar = binding.toolbar.root.height }
        binding.navigationMenuLayout.post { height_nav_bar = binding.navigationMenuLayout.height + binding.navigationMenu.height }
    }

    override fun setListener() {
        binding.navigationMenu.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }

        binding.toolbar.buttonMessage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                startActivity(Intent(this@ForumActivity, InboxActivity::class.java))
            }
        })

        binding.toolbar.buttonNotification.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                startActivity(Intent(this@ForumActivity, NotificationActivity::class.java))
            }
        })

        binding.toolbar.buttonProfile.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                startActivity(Intent(this@ForumActivity, NewProfileActivity::class.java))
            }
        })
    }

    /**
     * Back from the my-threads tab returns to the feed first.
     */
    override fun onBackPressed() {
        if (currentPage != 0) {
            changePageFragment(0)
            return
        }
        finish()
    }

    /**
     * Selecting the item runs the navigation listener, which switches the tab.
     */
    fun changePageFragment(index: Int) {
        val idDestination = when (index) {
            1 -> MENU_SEARCH
            2 -> MENU_MY_THREAD
            else -> MENU_FORUM
        }
        try {
            binding.navigationMenu.selectedItemId = idDestination
        } catch (e: Exception) {
        }
    }

    private fun setMenuIcon(index: Int) {
        val menu = binding.navigationMenu.menu
        for (i in 0 until menu.size()) {
            menu.getItem(i).icon?.colorFilter = null
        }
        menu.getItem(index).icon?.setColorFilter(
            resources.getColor(R.color.selector_color_menu_pressed), PorterDuff.Mode.SRC_IN
        )
    }

    private fun showFragment(fragment: Fragment, tag: String) {
        try {
            val transaction = mFragmentManager!!.beginTransaction().setCustomAnimations(0, 0)
            if (!fragment.isAdded) {
                transaction.add(R.id.fragmentContainer, fragment, tag)
            }
            if (mFragment != null && mFragment !== fragment) {
                transaction.hide(mFragment!!)
            }
            transaction.show(fragment).commit()
            mFragment = fragment
        } catch (e: Exception) {
        }
    }

    /**
     * Search opens its own screen and returns false, so the selected tab stays the one shown.
     */
    private val mOnNavigationItemSelectedListener: BottomNavigationView.OnNavigationItemSelectedListener =
        object : BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                Util.hideKeyboard(this@ForumActivity)
                when (item.itemId) {
                    MENU_FORUM -> {
                        showFragment(forumFragment!!, TAG_FORUM)
                        currentPage = 0
                        setMenuIcon(0)
                        binding.toolbar.title.text = "Forum"
                        return true
                    }
                    MENU_SEARCH -> {
                        startActivity(Intent(this@ForumActivity, SearchForumActivity::class.java))
                        return false
                    }
                    MENU_MY_THREAD -> {
                        if (myThreadFragment == null) {
                            myThreadFragment = MyThreadFragment.newInstance()
                        }
                        showFragment(myThreadFragment!!, TAG_MY_THREAD)
                        currentPage = 2
                        setMenuIcon(2)
                        binding.toolbar.title.text = "Thread Saya"
                        return true
                    }
                }
                return false
            }
        }

    /* NOTIFICATION COUNT */

    fun showNotif() {
        binding.toolbar.layoutCountMessage.visibility = if (countNotifInbox > 0) View.VISIBLE else View.GONE
        binding.toolbar.layoutCountNotification.visibility = if (countNotifBell > 0) View.VISIBLE else View.GONE
    }

    /**
     * The user's unread notifications are asked first; the store's only when those are none and
     * the user has a store, as the other dashboards do.
     */
    fun getCountUserNotification() {
        countNotifBell = 0
        val notificationType = arrayListOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "15", "16", "17", "18", "19")
        callbackGetCountUserNotification = service.getUserNotification("bearer " + token?.data, notificationType, 0, 0)
        callbackGetCountUserNotification!!.enqueue(object : Callback<NotificationQuerySchema> {
            override fun onResponse(call: Call<NotificationQuerySchema>, response: Response<NotificationQuerySchema>) {
                val count = if (response.isSuccessful && response.body()?.statusCode == 200) {
                    response.body()?.data?.count?.unread ?: 0
                } else 0
                countNotifBell += count
                if (count == 0 && storeUser != null) {
                    getCountStoreNotification()
                } else {
                    showNotif()
                }
            }

            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {}
        })
    }

    fun getCountStoreNotification() {
        val notificationType = arrayListOf("12")
        callbackGetCountStoreNotification = service.getStoreNotification("bearer " + token?.data, notificationType, 0, 0)
        callbackGetCountStoreNotification!!.enqueue(object : Callback<NotificationQuerySchema> {
            override fun onResponse(call: Call<NotificationQuerySchema>, response: Response<NotificationQuerySchema>) {
                if (response.isSuccessful && response.body()?.statusCode == 200) {
                    countNotifBell += response.body()?.data?.count?.unread ?: 0
                }
                showNotif()
            }

            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {}
        })
    }

    fun getCountMessageSocial() {
        countNotifInbox = 0
        callbackGetMessageSocialCount = service.getMessageSocialUnreadCount("bearer " + token?.data)
        callbackGetMessageSocialCount!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful && response.body()?.data != null) {
                    countNotifInbox += response.body()!!.data!!.toInt()
                }
                showNotif()
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}
        })
    }

    companion object {
        const val MENU_FORUM = 1
        const val MENU_SEARCH = 2
        const val MENU_MY_THREAD = 3
        const val TAG_FORUM = "forum"
        const val TAG_MY_THREAD = "my_thread"
    }
}
