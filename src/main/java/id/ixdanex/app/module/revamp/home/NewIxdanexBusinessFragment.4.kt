package id.ixdanex.app.module.revamp.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMenuHomeRevamp
import id.ixdanex.app.adapter.CircularAdapterTestimonial
import id.ixdanex.app.adapter.CircularAdapterUserSultan
import id.ixdanex.app.config.Constants
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.IntervalBannerPreference

/**
 * Home tab fragment for business content. initUI wires every list to its adapter, then starts the
 * data loads.
 */
class NewIxdanexBusinessFragment : Fragment(), InitializerUi {
    private lateinit var activity: NewHomeRevampActivity
    private var width_display: Int? = null

    companion object {
        fun newInstance(): NewIxdanexBusinessFragment = NewIxdanexBusinessFragment()
    }

    override fun initUI() {
        binding.revListMenu.setLayoutManager(LinearLayoutManager(
            activity, LinearLayoutManager.HORIZONTAL, false
        ))
        binding.revListMenu.setAdapter(fastAdapterMenu)
        // Nested scrolling is turned off on every list here, so none of them take part in nested
        // scrolling with a parent.
        binding.revListMenu.setNestedScrollingEnabled(false)
        // If the display can't be read, the exception is swallowed and width_display stays null.
        try {
            val display = Util.getDisplay(activity)!!
            width_display = display.widthPixels
        }
        catch (e: Exception) {
        }

        // group
        binding.revListGroup.setLayoutManager(LinearLayoutManager(activity))
        binding.revListGroup.setAdapter(fastAdapterGroup)
        binding.revListGroup.setNestedScrollingEnabled(false)
        binding.revListFriend.setLayoutManager(LinearLayoutManager(
            activity, LinearLayoutManager.HORIZONTAL, false
        ))
        binding.revListFriend.setAdapter(fastAdapterFriend)
        binding.revListFriend.setNestedScrollingEnabled(false)
        // With no item animator, item updates are drawn directly with no change animation.
        binding.revListFriend.setItemAnimator(null)
        binding.revListLatestNews.setLayoutManager(LinearLayoutManager(activity))
        binding.revListLatestNews.setAdapter(fastAdapterNews)
        binding.revListLatestNews.setNestedScrollingEnabled(false)
        binding.revListLatestNews.setItemAnimator(null)
        binding.revListTutorial.setLayoutManager(LinearLayoutManager(
            activity, LinearLayoutManager.HORIZONTAL, false
        ))
        binding.revListTutorial.setAdapter(fastAdapterTutorial)
        binding.revListTutorial.setNestedScrollingEnabled(false)
        binding.revListCommodityAndFood.setLayoutManager(LinearLayoutManager(
            activity, LinearLayoutManager.HORIZONTAL, false
        ))
        binding.revListCommodityAndFood.setAdapter(fastAdapterCommodityAndFood)
        binding.revListCommodityAndFood.setNestedScrollingEnabled(false)
        binding.revListDemandShipping.setLayoutManager(LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        ))
        binding.revListDemandShipping.setAdapter(adapter_demand_shipping)
        binding.revListDemandShipping.setNestedScrollingEnabled(false)
        binding.revListDemandShipping.setItemAnimator(null)
        // The circular adapters start with an empty list, so their lists show nothing until data
        // is added.
        circular_adapter_testimonial = CircularAdapterTestimonial(activity, ArrayList())
        binding.revListTestimonial.setLayoutManager(
            LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        binding.revListTestimonial.setAdapter(circular_adapter_testimonial)
        binding.revListTestimonial.setNestedScrollingEnabled(false)
        circular_adapter_user_sultan = CircularAdapterUserSultan(activity, ArrayList())
        binding.revListUserSultan.setLayoutManager(LinearLayoutManager(
            activity, LinearLayoutManager.HORIZONTAL, false
        ))
        binding.revListUserSultan.setAdapter(circular_adapter_user_sultan)
        binding.revListUserSultan.setNestedScrollingEnabled(false)

        // The static menu is filled first, before any of the calls below.
        loadDataStaticMenu()
        getGroupChatSuggestion()
        getBanner()
        getBanner1()
        getBanner2()
        getBanner3()
        getStatusGoogleAds()
        // Friend suggestions and the referral check only run for a logged-in user. The username is
        // passed with a null-safe read, so it may be null.
        if (activity.isLoggedIn) {
            getFriendSuggestion()
            checkReferralCode(activity.loginUser?.username)
        }
        getNewsData()
        getTestimonial()
        getRssYoutube()
        getPopularCommodity()
        getTotalDemandCount()
        getUserSultan()

        // Only a stored pref_slide of -1 triggers getIntervalBanner. Any other value skips the
        // fetch.
        val pref_slide = IntervalBannerPreference(activity).getIntervalBanner().pref_slide;
        if (pref_slide == -1) {
            getIntervalBanner()
        }

        // Listeners are attached last, after all adapters and loads are set up.
        setListener()
    }

    /**
     * Any exception while hiding is swallowed, so this call never throws.
     */
    fun hideLayoutUpgradePackageSubscription() {
        try {
            binding.layoutUpgradePackageSubscription.visibility = View.GONE
        }
        catch (e: Exception) {
        }
    }

    /**
     * The layout is made VISIBLE before the post. The posted block then runs after a layout pass,
     * so width and height are measured sizes and not 0.
     */
    fun loadUpgradePackageSubcription() {
        binding.layoutUpgradePackageSubscription.visibility = View.VISIBLE
        binding.layoutUpgradePackageSubscription.post {
            try {
                val width = binding.layoutUpgradePackageSubscription.width
                val height = binding.layoutUpgradePackageSubscription.height
                val layoutParams = binding.backgroundUpgradePackage.getLayoutParams()
                // The background image view is sized to match the container exactly.
                layoutParams.width = width
                layoutParams.height = height
                // The cache id is the current time in milliseconds, so it differs on every call.
                val cacheId = System.currentTimeMillis().toString()
                val photo_url = R.drawable.background_update_package_subcription
                Util.loadChooseRoundedImageWithScale(
                    activity, photo_url, binding.backgroundUpgradePackage, 1,
                    cacheId, Constants.CODE_ALL_ROUND, 8
                )
            }
            catch (e: Exception) {
            }
        }
    }

    /**
     * Items appear in the order they are added. Only the first is flagged setFirst and only the
     * last setEnd, so a new item added after menu9 needs that flag moved. Nothing here clears
     * adapter_menu, so a second call appends a duplicate set of nine.
     */
    fun loadDataStaticMenu() {
        val menu1 = AdapterMenuHomeRevamp(activity).apply {
            setId("demand")
            setTitle("Permintaan Pembeli")
            setIcon(R.drawable.ic_new_menu_demand21)
            setWidth(activity.width_display)
            setDpi_width(activity.dpi_width)
            setFirst(true)
        }
        adapter_menu.add(menu1)

        val menu2 = AdapterMenuHomeRevamp(activity).apply {
            setId("group_chat")
            setTitle("Grup Chat")
            setIcon(R.drawable.ic_new_menu_group_chat2)
            setWidth(activity.width_display)
            setDpi_width(activity.dpi_width)
        }
        adapter_menu.add(menu2)

        val menu3 = AdapterMenuHomeRevamp(activity).apply {
            setId("training")
            setTitle("Pelatihan")
            setIcon(R.drawable.ic_new_menu_training2)
            setWidth(activity.width_display)
            setDpi_width(activity.dpi_width)
            setNew(true)
        }
        adapter_menu.add(menu3)

        val menu4 = AdapterMenuHomeRevamp(activity).apply {
            setId("funding")
            setTitle("Pembiayaan")
            setIcon(R.drawable.ic_new_menu_funding2)
            setWidth(activity.width_display)
            setDpi_width(activity.dpi_width)
        }
        adapter_menu.add(menu4)

        val menu5 = AdapterMenuHomeRevamp(activity).apply {
            setId("forum")
            setTitle("Forum")
            setIcon(R.drawable.ic_new_menu_forum2)
            setWidth(activity.width_display)
            setDpi_width(activity.dpi_width)
        }
        adapter_menu.add(menu5)

        val menu6 = AdapterMenuHomeRevamp(activity).apply {
            setId("shipping")
            setTitle("Jasa Pengiriman")
            setIcon(R.drawable.ic_new_menu_logistic2)
            setWidth(activity.width_display)
            setDpi_width(activity.dpi_width)
        }
        adapter_menu.add(menu6)

        val menu7 = AdapterMenuHomeRevamp(activity).apply {
            setId("timeline")
            setTitle("Sosial")
            setIcon(R.drawable.ic_new_menu_social2)
            setWidth(activity.width_display)
            setDpi_width(activity.dpi_width)
        }
        adapter_menu.add(menu7)

        val menu8 = AdapterMenuHomeRevamp(activity).apply {
            setId("invoice")
            setTitle("Invoice")
            setIcon(R.drawable.ic_new_menu_invoice2)
            setWidth(activity.width_display)
            setDpi_width(activity.dpi_width)
        }
        adapter_menu.add(menu8)

        val menu9 = AdapterMenuHomeRevamp(activity).apply {
            setId("food_price")
            setTitle("Harga Pangan")
            setIcon(R.drawable.ic_new_menu_food2)
            setWidth(activity.width_display)
            setDpi_width(activity.dpi_width)
            setEnd(true)
        }
        adapter_menu.add(menu9)
    }

}
