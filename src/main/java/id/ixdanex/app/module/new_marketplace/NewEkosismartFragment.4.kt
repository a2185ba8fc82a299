package id.ixdanex.app.module.new_marketplace

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.mikepenz.fastadapter.FastAdapter
import id.ixdanex.app.adapter.AdapterMarketplaceCategoryOther2
import id.ixdanex.app.adapter.AdapterMarketplaceMenu2
import id.ixdanex.app.adapter.AdapterMarketplaceProduct
import id.ixdanex.app.model.Token
import id.ixdanex.app.module.home.food_price.NewFoodPriceActivity
import id.ixdanex.app.module.marketplace.CategoryActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.MarketplaceProductActivity
import id.ixdanex.app.module.marketplace.MarketplaceProductByActivity
import id.ixdanex.app.module.marketplace.MarketplaceProductGrosirActivity
import id.ixdanex.app.module.marketplace.MarketplaceSearchActivity
import id.ixdanex.app.module.profile.voucher.VoucherActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi

class NewEkosismartFragment : Fragment(), InitializerUi, AdapterCallbackInterface {

    /**
     * A lateinit field that shadows Fragment.getActivity(). Every Intent and every LOGIN_CODE
     * launch here goes through it.
     */
    lateinit var activity: NewMarketplaceActivity
    /**
     * A null token selects the startActivityForResult path in every listener except menu id 5.
     */
    var token: Token? = null

    private lateinit var fastAdapterFlashSale: FastAdapter<AdapterMarketplaceProduct>
    private lateinit var fastAdapterForYou: FastAdapter<AdapterMarketplaceProduct>
    private lateinit var fastAdapterMenu: FastAdapter<AdapterMarketplaceMenu2>
    private lateinit var fastAdapterCategory: FastAdapter<AdapterMarketplaceCategoryOther2>


    /**
     * All four FastAdapter fields and activity must be assigned before this runs. Otherwise the
     * first access throws UninitializedPropertyAccessException.
     */
    override fun setListener() {
        setupSwipeRefresh()

        binding.layoutSearch.setOnClickListener {
            if (token != null) {
                startActivity(Intent(activity, MarketplaceSearchActivity::class.java))
            } else {
                // Without a token, the target screen is started for a result under the host
                // activity's LOGIN_CODE, so the result goes to NewMarketplaceActivity, not to this
                // fragment. The other logged-out branches below follow the same rule.
                activity.startActivityForResult(
                    Intent(activity, MarketplaceSearchActivity::class.java),
                    activity.LOGIN_CODE
                )
            }
        }

        binding.buttonSearch.setOnClickListener {
            if (token != null) {
                startActivity(Intent(activity, MarketplaceSearchActivity::class.java))
            } else {
                activity.startActivityForResult(
                    Intent(activity, MarketplaceSearchActivity::class.java),
                    activity.LOGIN_CODE
                )
            }
        }

        binding.search.setOnClickListener {
            if (token != null) {
                startActivity(Intent(activity, MarketplaceSearchActivity::class.java))
            } else {
                activity.startActivityForResult(
                    Intent(activity, MarketplaceSearchActivity::class.java),
                    activity.LOGIN_CODE
                )
            }
        }

        binding.buttonShowAllFlashSale.setOnClickListener {
            val myIntent = Intent(activity, MarketplaceProductByActivity::class.java)
            // "title" is the screen heading, and "type" picks the list: "flash" here,
            // "recommendation" for the section below.
            myIntent.putExtra("title", "Flash Sale")
            myIntent.putExtra("type", "flash")
            if (token != null) {
                activity.startActivity(myIntent)
            } else {
                activity.startActivityForResult(myIntent, activity.LOGIN_CODE)
            }
        }

        binding.buttonShowAllForYou.setOnClickListener {
            val myIntent = Intent(activity, MarketplaceProductByActivity::class.java)
            myIntent.putExtra("title", "Rekomendasi Untuk kamu")
            myIntent.putExtra("type", "recommendation")
            if (token != null) {
                activity.startActivity(myIntent)
            } else {
                activity.startActivityForResult(myIntent, activity.LOGIN_CODE)
            }
        }

        // Only sets the refreshing flag on the swipe layout.
        binding.layoutRefresh.setOnClickListener(View.OnClickListener { view: View? ->
            binding.swipe.isRefreshing = true
        })

        // Replaces the search button listener set above
        binding.buttonSearch.setOnClickListener(View.OnClickListener { view: View? ->
            val intent = Intent(activity, MarketplaceSearchActivity::class.java)
            if (token != null) {
                startActivity(intent)
            } else {
                activity.startActivityForResult(intent, activity.LOGIN_CODE)
            }
        })

        // Each click handler returns false, so FastAdapter treats the click as not consumed. Menu
        // ids outside 1..5 do nothing.
        fastAdapterMenu.onClickListener = { _, _, item, _ ->
            when (item.id) {
                1 -> {
                    val intent = Intent(
                        activity,
                        CategoryActivity::class.java
                    )
                    // Opens the category list with isChoose set to true.
                    intent.putExtra("isChoose", true)
                    if (token != null) {
                        startActivity(intent)
                    } else {
                        activity.startActivityForResult(intent, activity.LOGIN_CODE)
                    }
                }

                2 -> {
                    val intent = Intent(
                        activity,
                        MarketplaceProductActivity::class.java
                    )
                    // storeTypeId 3 is sent as an Int extra.
                    intent.putExtra("storeTypeId", 3)
                    if (token != null) {
                        activity.startActivity(intent)
                    } else {
                        activity.startActivityForResult(intent, activity.LOGIN_CODE)
                    }
                }

                3 -> {
                    if (token != null) {
                        startActivity(
                            Intent(
                                activity,
                                MarketplaceProductGrosirActivity::class.java
                            )
                        )
                    } else {
                        val intent = Intent(activity, MarketplaceProductGrosirActivity::class.java)
                        activity.startActivityForResult(intent, activity.LOGIN_CODE)
                    }
                }

                4 -> {
                    if (token != null) {
                        startActivity(Intent(activity, VoucherActivity::class.java))
                    } else {
                        val intent = Intent(activity, VoucherActivity::class.java)
                        activity.startActivityForResult(intent, activity.LOGIN_CODE)
                    }
                }

                // Food prices open the same way whether or not a token is present; no LOGIN_CODE
                // result is requested.
                5 -> {
                    startActivity(Intent(activity, NewFoodPriceActivity::class.java))
                }
            }
            false
        }

        // Forwards the clicked category's id as categoryId and its name as the title.
        fastAdapterCategory.onClickListener = { _, _, item, _ ->
            val intent = Intent(
                activity,
                MarketplaceProductActivity::class.java
            )
            intent.putExtra("categoryId", item.id)
            intent.putExtra("title", item.name)
            if (token != null) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, activity.LOGIN_CODE)
            }
            false
        }

        // Both product lists open the detail screen by the item's slug. The Intent is built from
        // the fragment's context, not activity.
        fastAdapterForYou.onClickListener = { _, _, item, _ ->
            val intent = Intent(context, DetailProductActivity::class.java)
            intent.putExtra("slug", item.slug)
            if (token != null) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, activity.LOGIN_CODE)
            }
            false
        }

        fastAdapterFlashSale.onClickListener = { _, _, item, _ ->
            val intent = Intent(context, DetailProductActivity::class.java)
            intent.putExtra("slug", item.slug)
            if (token != null) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, activity.LOGIN_CODE)
            }
            false
        }
    }

}
