package id.ixdanex.app.module.home.timeline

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
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTimelineBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.NotificationQuerySchema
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
 * Host of the social timeline, opened from the Business hub, the points missions and the
 * "timeline" deep link. Its bottom bar has four tabs, which changePageFragment takes by index:
 * 0 the feed (NewTimelineRevFragment), 1 people search and 2 group chat suggestions (screens of
 * their own, so the current tab stays), 3 the signed-in user's profile (DetailMyProfileFragment).
 * The feed and the profile reach this screen's dialogs, snackbars and loginUser through their
 * cast host.
 */
class TimelineActivity : BaseActivity() {

    lateinit var binding: ActivityTimelineBinding
    lateinit var service: APIHelper

    var token: Token? = null
    var loginUser: User? = null
    var storeUser: Store? = null

    var mFragmentManager: FragmentManager? = null
    var mFragment: Fragment? = null
    var timelineFragment: Fragment? = null
    var profileFragment: Fragment? = null
    var currentPage = 0

    var countNotifBell = 0
    var countNotifInbox = 0

    var callbackGetCountUserNotification: Call<NotificationQuerySchema>? = null
    var callbackGetCountStoreNotification: Call<NotificationQuerySchema>? = null
    var callbackGetMessageSocialCount: Call<GeneralSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimelineBinding.inflate(layoutInflater)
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
            Util.setFirebaseNameClasses(this, "Timeline", TimelineActivity::class.java.simpleName)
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
        binding.toolbar.title.text = "Timeline"

        val menu = binding.navigationMenu.menu
        menu.add(Menu.NONE, MENU_TIMELINE, 0, "Timeline").setIcon(R.drawable.logo_timeline)
        menu.add(Menu.NONE, MENU_SEARCH, 1, "Cari").setIcon(R.drawable.ic_search_new)
        menu.add(Menu.NONE, MENU_GROUP, 2, "Grup").setIcon(R.drawable.ic_group)
        menu.add(Menu.NONE, MENU_PROFILE, 3, "Profil").setIcon(R.drawable.ic_user)

        mFragmentManager = supportFragmentManager
        timelineFragment = NewTimelineRevFragment.newInstance()
        mFragmentManager!!.beginTransaction()
            .add(R.id.fragmentContainer, timelineFragment!!, TAG_TIMELINE)
            .commit()
        mFragment = timelineFragment
        setMenuIcon(0)

        val photos = loginUser?.photos
        if (photos != null) {
            val profile = photos.firstOrNull { it.getUser_photo_type_id() == 1L }
            if (profile != null) {
                reloadPhotoProfile(Constants.IMG_URL + profile.getUrl(), "" + profile.getUpdated_at())
            }
        }
    }

    override fun setListener() {
        binding.navigationMenu.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }

        binding.toolbar.buttonMessage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                startActivity(Intent(this@TimelineActivity, InboxActivity::class.java))
            }
        })

        binding.toolbar.buttonNotification.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                startActivity(Intent(this@TimelineActivity, NotificationActivity::class.java))
            }
        })

        binding.toolbar.buttonProfile.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                startActivity(Intent(this@TimelineActivity, NewProfileActivity::class.java))
            }
        })
    }

    /**
     * Back from the profile tab returns to the feed first.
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
            2 -> MENU_GROUP
            3 -> MENU_PROFILE
            else -> MENU_TIMELINE
        }
        try {
            binding.navigationMenu.selectedItemId = idDestination
        } catch (e: Exception) {
        }
    }

    /**
     * The profile fragment hands its photo here, so the toolbar shows the same picture.
     */
    fun reloadPhotoProfile(url: String, signature: String?) {
        try {
            Util.loadCircleImage(this, url, binding.toolbar.buttonProfile, "" + signature)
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
     * Search and group suggestions open their own screens and return false, so the selected tab
     * stays the one shown.
     */
    private val mOnNavigationItemSelectedListener: BottomNavigationView.OnNavigationItemSelectedListener =
        object : BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                Util.hideKeyboard(this@TimelineActivity)
                when (item.itemId) {
                    MENU_TIMELINE -> {
                        showFragment(timelineFragment!!, TAG_TIMELINE)
                        currentPage = 0
                        setMenuIcon(0)
                        binding.toolbar.title.text = "Timeline"
                        return true
                    }
                    MENU_SEARCH -> {
                        startActivity(Intent(this@TimelineActivity, TimelineSearchUserActivity::class.java))
                        return false
                    }
                    MENU_GROUP -> {
                        startActivity(Intent(this@TimelineActivity, TimelineGroupChatRecommendationActivity::class.java))
                        return false
                    }
                    MENU_PROFILE -> {
                        if (profileFragment == null) {
                            profileFragment = DetailMyProfileFragment.newInstance()
                        }
                        showFragment(profileFragment!!, TAG_PROFILE)
                        currentPage = 3
                        setMenuIcon(3)
                        binding.toolbar.title.text = "Profil"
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
        const val MENU_TIMELINE = 1
        const val MENU_SEARCH = 2
        const val MENU_GROUP = 3
        const val MENU_PROFILE = 4
        const val TAG_TIMELINE = "timeline"
        const val TAG_PROFILE = "profile"
    }
}
