package id.ixdanex.app.module.revamp.home

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.mikepenz.fastadapter.FastAdapter
import id.ixdanex.app.adapter.AdapterMarketplaceCategoryOther2
import id.ixdanex.app.adapter.AdapterMarketplaceMenu2
import id.ixdanex.app.adapter.AdapterMarketplaceProduct
import id.ixdanex.app.adapter.AdapterMarketplaceShopProduct
import id.ixdanex.app.adapter.AdapterVoucherHome
import id.ixdanex.app.model.AdsHistory.AdsHistory
import id.ixdanex.app.model.Token
import id.ixdanex.app.module.home.food_price.NewFoodPriceActivity
import id.ixdanex.app.module.marketplace.CategoryActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.MarketplaceProductActivity
import id.ixdanex.app.module.marketplace.MarketplaceProductGrosirActivity
import id.ixdanex.app.module.marketplace.MarketplaceSearchActivity
import id.ixdanex.app.module.marketplace.transaction.CartActivity
import id.ixdanex.app.module.profile.product.WishlistActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.module.profile.transaction.TransactionUserActivity
import id.ixdanex.app.module.profile.voucher.VoucherActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.revamp.NewHomeRevampFragment
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.io.Serializable

/**
 * Home marketplace tab. Most taps need an account: guests are either sent to login or have the
 * target started for a result with LOGIN_CODE.
 */
class NewEkosismartRevampFragment : Fragment(), InitializerUi, AdapterCallbackInterface {

    private lateinit var fastAdapterMenu : FastAdapter<AdapterMarketplaceMenu2>
    private lateinit var fastAdapterCategory : FastAdapter<AdapterMarketplaceCategoryOther2>
    private lateinit var fastAdapterForYou : FastAdapter<AdapterMarketplaceProduct>
    private lateinit var fastAdapterFlashSale : FastAdapter<AdapterMarketplaceProduct>
    private lateinit var fastAdapterVoucher : FastAdapter<AdapterVoucherHome>
    private lateinit var fastAdapterStoreAds : FastAdapter<AdapterMarketplaceShopProduct>

    /**
     * A null token marks a guest for the product, category and menu handlers, while other handlers
     * ask activity.isLoggedIn() instead.
     */
    var token: Token? = null
    var store_ads : AdsHistory? = null
    internal lateinit var activity: NewHomeRevampActivity
    private lateinit var fragment: NewHomeRevampFragment
    var isClickable = false

    companion object {
        fun newInstance() = NewEkosismartRevampFragment()
    }

    // Wires the click handlers of the menus, product lists, vouchers, store ads and buttons;
    // guests are sent to login (with the target as result) where an account is needed.
    override fun setListener() {
        setupSwipeRefresh()

        // Top menu items are keyed by string id and the id must be non-null. Returning true marks
        // the click as handled.
        fastAdapterMenuMain.onClickListener = { _, _, item, _ ->
            when (item.id!!) {
                "wishlist" -> {
                    if (activity.isLoggedIn()) {
                        startActivity(
                            Intent(
                                activity,
                                WishlistActivity::class.java
                            )
                        )
                    } else {
                        activity.goToLogin()
                    }
                }
                "search" -> {
                    if (activity.isLoggedIn()) {
                        startActivity(
                            Intent(
                                activity,
                                MarketplaceSearchActivity::class.java
                            )
                        )
                    } else {
                        // A guest's search is started for a result with LOGIN_CODE, so the
                        // activity receives the outcome, not this fragment.
                        activity.startActivityForResult(
                            Intent(
                                activity,
                                MarketplaceSearchActivity::class.java
                            ),
                            activity.LOGIN_CODE
                        )
                    }
                }
                "cart" -> {
                    if (activity.isLoggedIn()) {
                        startActivity(
                            Intent(
                                activity,
                                CartActivity::class.java
                            )
                        )
                    } else {
                        activity.goToLogin()
                    }
                }
                "transaction" -> {
                    if (activity.isLoggedIn()) {
                        Intent(
                            activity,
                            TransactionUserActivity::class.java
                        ).apply {
                            // An empty status is passed as the transaction list filter value.
                            putExtra("status","")
                            startActivity(this)
                        }
                    } else {
                        activity.goToLogin()
                    }
                }
            }
            true
        }

        binding.buttonShowAllFlashSale.setOnClickListener {
            if (activity.isLoggedIn()) {
                startActivity(Intent(activity,CategoryActivity::class.java))
            } else {
                startActivity(Intent(activity,CategoryActivity::class.java))
            }
        }
        binding.buttonShowAllForYou.setOnClickListener {
            val intent = Intent(activity,CategoryActivity::class.java)
            intent.putExtra("isFeatured",true)
            startActivity(intent)
        }
        // Failures during refresh are swallowed, so a tap never crashes the screen.
        binding.layoutRefresh.setOnClickListener {
            try {
                if (activity.isLoggedIn()) {
                    activity.checkAppVersionCode()
                    getData()
                    getStoreUserDetail()
                    getCart()
                } else {
                    // The guest refresh is posted to the main looper and runs 100 ms later, after
                    // this click callback has returned.
                    Handler(Looper.getMainLooper()).postDelayed(Runnable {
                        activity.refreshFragment(1)
                    }, 100L)
                }
            } catch (e: Exception) {

            }
        }

        // Menu ids 1 to 5 map to category picker, store type 3 products, wholesale, vouchers and
        // food prices. Only food prices is opened without a token check. Returning false leaves
        // the click unconsumed.
        fastAdapterMenu.onClickListener = { _, _ , item, position ->
            when(item.id){
                1-> {
                    val intent = Intent(activity , CategoryActivity::class.java)
                    intent.putExtra("isChoose",true)
                    if(token != null){
                        startActivity(intent)
                    }else{
                        activity.startActivityForResult(intent,activity.LOGIN_CODE)
                    }
                }
                2-> {
                    val intent = Intent(activity , MarketplaceProductActivity::class.java)
                    // The store type is sent as an Int extra, so the receiver must read it as an
                    // Int.
                    intent.putExtra("storeTypeId",3)
                    if(token != null){
                        activity.startActivity(intent)
                    }else{
                        activity.startActivityForResult(intent,activity.LOGIN_CODE)
                    }
                }
                3-> {
                    if(token != null){
                        val intent = Intent(activity , MarketplaceProductGrosirActivity::class.java)
                        intent.putExtra("title","Grosir")
                        startActivity(intent)
                    }else{
                        val intent = Intent(activity , MarketplaceProductGrosirActivity::class.java)
                        // The guest path opens the wholesale screen without the "Grosir" title
                        // extra.
                        activity.startActivityForResult(intent,activity.LOGIN_CODE)
                    }
                }
                4 -> {
                    if(token != null){
                        startActivity(Intent(activity,VoucherActivity::class.java))
                    }else{
                        activity.startActivityForResult(Intent(activity,VoucherActivity::class.java),activity.LOGIN_CODE)
                    }
                }
                5-> {
                    val intent = Intent(activity , NewFoodPriceActivity::class.java)
                    startActivity(intent)
                }
            }
            return@onClickListener false
        }

        fastAdapterCategory.onClickListener = { _ , _ , item , position ->
            val intent = Intent(activity , MarketplaceProductActivity::class.java)
            intent.putExtra("categoryId",item.id)
            intent.putExtra("title",item.name)
            if(token != null){
                activity.startActivity(intent)
            }else{
                activity.startActivityForResult(intent,activity.LOGIN_CODE)
            }
            return@onClickListener false
        }

        fastAdapterForYou.onClickListener = { _ , _ , item , position ->
            val intent = Intent(context , DetailProductActivity::class.java)
            intent.putExtra("slug",item.slug)
            if(token != null){
                activity.startActivity(intent)
            }else{
                activity.startActivityForResult(intent,activity.LOGIN_CODE)
            }
            return@onClickListener false
        }

        fastAdapterFlashSale.onClickListener = { _ , _ , item , position ->
            val intent = Intent(context , DetailProductActivity::class.java)
            intent.putExtra("slug",item.slug)
            if(token != null){
                activity.startActivity(intent)
            }else{
                activity.startActivityForResult(intent,activity.LOGIN_CODE)
            }
            return@onClickListener false
        }

        fastAdapterVoucher.onClickListener = { _ , _ , item , _ ->
            if (activity.isLoggedIn()) {
                // isClickable starts false, so the first tap only arms it. The next tap loads the
                // voucher detail and disarms it, so detail loads on every second tap.
                if (isClickable) {
                    getDetailVoucher(item.id!!)
                    isClickable = false
                } else {
                    isClickable = true
                }
            } else {
                // Guests here go through Util.goToLogin rather than activity.goToLogin.
                Util.goToLogin(activity, activity.LOGIN_CODE)
            }
            return@onClickListener true
        }

        binding.buttonShowAllVoucher.setOnClickListener {
            if(token != null){
                startActivity(Intent(activity,VoucherActivity::class.java))
            }else{
                activity.startActivityForResult(Intent(activity,VoucherActivity::class.java),activity.LOGIN_CODE)
            }
        }
        binding.layoutVisitStore.setOnClickListener{
            val intent = Intent(activity , MarketplaceProductActivity::class.java)
            // Requires store_ads, its store and the store id to be loaded before the tap. Any null
            // throws here.
            intent.putExtra("store_id",store_ads!!.store!!.id!!)
            intent.putExtra("title",store_ads!!.store!!.store_name)
            if(token != null){
                activity.startActivity(intent)
            }else{
                activity.startActivityForResult(intent,activity.LOGIN_CODE)
            }

        }
        // Store ad products open even for guests. The tap is ignored while the ad or its store has
        // not been loaded.
        fastAdapterStoreAds.onClickListener = { _ , _ , item , position ->
            if(store_ads == null || store_ads!!.store == null)
                return@onClickListener true
            val intent = Intent(activity , DetailProductActivity::class.java)
            intent.putExtra("slug",item.slug)
            intent.putExtra("store_ads_id",store_ads?.id as Serializable?)
            intent.putExtra("isFromHome",true)
            startActivity(intent)
            return@onClickListener true
        }


        // onSingleClick receives the tap in place of onClick.
        binding.buttonUpgradePackage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (activity.isLoggedIn()) {
                    try {
                        // Analytics failures are ignored so they cannot block the navigation
                        // below.
                        Util.sendDataToInsider(activity,"click_upgrade_from_mart")
                    }catch (e:Exception){

                    }
                    try {
                        if (fragment.isPremiumUser()) {
                            // Premium users already on tier 6 go to page 4. Other premium users
                            // are offered packages from tier 6 up.
                            if (fragment.current_plan_tier != null && fragment.current_plan_tier == (6L)) {
                                activity.changePageFragment(4)
                            } else {
                                //ke upgrade
                                val intent = Intent(activity, PacketSubscriptionRevampActivity::class.java)
                                // The tier is a Long extra, so it must be read with getLongExtra.
                                intent.putExtra("minimum_plan_tier_id",6L)
                                startActivity(intent)
                            }
                        } else {
                            // Non-premium users with a payment pending also go to page 4 instead
                            // of being offered a new package.
                            if (fragment.isWaitingPayments()) {
                                //ke mart premium
                                activity.changePageFragment(4)
                            } else {
                                //ke upgrade
                                val intent = Intent(activity, PacketSubscriptionRevampActivity::class.java)
                                intent.putExtra("minimum_plan_tier_id",6L)
                                startActivity(intent)
                            }
                        }
                    }catch (e:Exception){

                    }
                } else {
                    Util.goToLogin(activity, activity.LOGIN_CODE)
                }
            }
        })

    }

}
