package id.ixdanex.app.module.revamp.home

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMarketplaceMenu2
import id.ixdanex.app.adapter.AdapterMenuHomeRevamp
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.HomepageBoarding.BoardingResult
import id.ixdanex.app.model.Token
import id.ixdanex.app.module.marketplace.MarketplaceProductActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.revamp.NewHomeRevampFragment
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class NewEkosismartRevampFragment : Fragment(),
    InitializerUi, AdapterCallbackInterface {

    companion object {
        fun newInstance() = NewEkosismartRevampFragment()

        // Shows the boarding banner of this screen, or loads the boarding list again
        // while it is still being requested.
        private fun applyOnBoarding(fragment: NewEkosismartRevampFragment) {

            try {
                // While the boarding list is still being requested, fetch it again instead of
                // reading a list that may not be filled yet.
                if (fragment.fragment.isRequestHomeBoarding) {
                    fragment.loadOnBoarding()
                } else {
                    // look for the first boarding entry of type 5
                    var result: BoardingResult? = null
                    // Stays true when no entry has type 5, so the banner is hidden in that case
                    // too.
                    var shouldHide = true
                    for (data in fragment.fragment.homePageBoardingList) {

                        if (data.type == 5) {
                            result = data
                            // Only the first type 5 entry decides. It is shown only when its
                            // user_boardings is null or empty.
                            shouldHide =
                                data.user_boardings != null && data.user_boardings!!.size > 0

                            break
                        }
                    }


                    val finalResult = result
                    if (finalResult != null && !shouldHide) {
                        // Color.parseColor throws on a null or unparsable color. The catch below
                        // ends the method silently, after the views above it have already changed.
                        fragment.binding.layoutInfoMenu.setVisibility(View.VISIBLE)
                        val title = finalResult.title
                        val desc = finalResult.description
                        val act = finalResult.action
                        fragment.binding.titleMenu.text = title
                        fragment.binding.descMenu.text = desc
                        fragment.binding.textBtnInfoMenu.text = act
                        fragment.binding.layoutInfoMenu.setBackgroundTintList(
                            ColorStateList.valueOf(Color.parseColor(finalResult.bg_color!!))
                        )
                        fragment.binding.textBtnInfoMenu.setBackgroundTintList(
                            ColorStateList.valueOf(Color.parseColor(finalResult.action_color!!))
                        )

                        if (finalResult.image != null) {
                            var isStatic = false

                            // Only an image path containing "static" is fetched from the storage
                            // server. Any other path, an empty one, or no image falls back to the
                            // bundled template drawable.
                            if (!Util.isTextEmpty(finalResult.image)) {
                                isStatic = finalResult.image?.contains("static")!!
                            }

                            var timestamp = ""
                            // An absent updated_at is passed as an empty string.
                            if (finalResult.updated_at != null) {
                                timestamp = finalResult.updated_at!!
                            }

                            if (isStatic) {
                                val path =
                                    Constants.getStorageServer(true) + finalResult.image
                                Util.loadImage(
                                    fragment.activity,
                                    path,
                                    fragment.binding.imageInfoMenu,
                                    2,
                                    timestamp
                                )
                            } else {
                                Util.loadImage(
                                    fragment.activity,
                                    R.drawable.template_homepage_boarding,
                                    fragment.binding.imageInfoMenu,
                                    2,
                                    timestamp
                                )
                            }
                        } else {
                            Util.loadImage(
                                fragment.activity,
                                R.drawable.template_homepage_boarding,
                                fragment.binding.imageInfoMenu,
                                2,
                                ""
                            )
                        }

                        // The listener captures this entry, so a tap acts on the entry shown at
                        // the time it was bound.
                        fragment.binding.btnInfoMenu.setOnClickListener { view ->
                            fragment.fragment.saveBoardingHomepage(
                                finalResult
                            )
                        }


                    } else {
                        fragment.binding.layoutInfoMenu.setVisibility(View.GONE)
                    }
                }
            } catch (s: Exception) {
            }
        }
    }


    internal lateinit var activity: NewHomeRevampActivity
    private lateinit var fragment: NewHomeRevampFragment
    private lateinit var adapterMenu: ItemAdapter<AdapterMarketplaceMenu2>
    private var token: Token? = null

    fun setOnClickInfoMenu(data: BoardingResult?) {
        // Despite its name, isHttp is true when data is null, when its android link is null, or
        // when the link lacks "http". In those cases the product screen opens. Otherwise the link
        // goes to the deeplink handler.
        val isHttp = !(data != null && data.android != null
                && data.android!!.contains("http"))

        if (!isHttp) {
            activity.checkTypeDeeplinkExecute(data!!.android!!, false)
        } else {
            val intent = Intent(
                activity,
                MarketplaceProductActivity::class.java
            )
            intent.putExtra("storeTypeId", 3)
            // Without a token, the screen is started for a result under LOGIN_CODE, so the
            // activity receives the outcome.
            if (token != null) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(
                    intent,
                    activity.LOGIN_CODE
                )
            }
        }

        // The banner is hidden after either path.
        binding.layoutInfoMenu.setVisibility(View.GONE)
    }

    fun loadDataMenuMain() {
        // Entries appear in the order they are added: search, cart, wishlist, transaction.
        adapter_menu_main.add(
            AdapterMenuHomeRevamp(
                activity
            ).apply {
                id = "search"
                title = "Pencarian"
                icon = R.drawable.ic_search_new
                width = activity.width_display
                dpi_width = activity.dpi_width
                divide = 4F
                withoutLine = true
            })

        adapter_menu_main.add(
            AdapterMenuHomeRevamp(
                activity
            ).apply {
                id = "cart"
                title = "Keranjang"
                icon = R.drawable.ic_cart_new
                width = activity.width_display
                dpi_width = activity.dpi_width
                divide = 4F
                withoutLine = true
            })


        adapter_menu_main.add(
            AdapterMenuHomeRevamp(
                activity
            ).apply {
                id = "wishlist"
                title = "Wishlist"
                icon = R.drawable.ic_wishlist_new
                width = activity.width_display
                dpi_width = activity.dpi_width
                divide = 4F
                withoutLine = true
            })


        adapter_menu_main.add(
            AdapterMenuHomeRevamp(
                activity
            ).apply {
                id = "transaction"
                title = "Pesanan"
                icon = R.drawable.ic_order_new
                width = activity.width_display
                dpi_width = activity.dpi_width
                divide = 4F
                withoutLine = true
            })

        // The boarding banner is refreshed once the main menu is filled.
        loadOnBoarding()
    }

    fun loadMenu() {
        // Ids 1 to 4 match the when branches. Only the first entry is marked isFirst.
        for (i in 1..4) {
            val fastItem = AdapterMarketplaceMenu2(
                activity
            ).apply {
                id = i
            }

            when (i) {
                1 -> {
                    fastItem.name = "Kategori"
                    fastItem.src = R.drawable.ic_marketplace_kategori
                    fastItem.isFirst = true
                }

                2 -> {
                    fastItem.name = "Dikelola Ixdanex"
                    fastItem.src = R.drawable.ic_dikelola_ixdanex
                }

                3 -> {
                    fastItem.name = "Grosir"
                    fastItem.src = R.drawable.ic_marketplace_grosir
                }

                4 -> {
                    fastItem.name = "Promosi"
                    fastItem.src = R.drawable.ic_marketplace_voucher
                }
            }

            adapterMenu.add(fastItem)
        }
    }

    fun hideLayoutUpgradePackageSubscription() {
        try {
            binding.layoutUpgradePackageSubscription.setVisibility(View.GONE)
        } catch (e: Exception) {
        }
    }

    fun loadUpgradePackageSubcription() {
        try {
            if (fragment.storeUser != null) {
                // The layout is made visible before posting. A GONE view is not laid out, so its
                // width and height would read as 0.
                binding.layoutUpgradePackageSubscription.visibility = View.VISIBLE
                // Runs after the next layout pass, when the measured size is available to copy
                // onto the background.
                binding.layoutUpgradePackageSubscription.post {
                    try {
                        val width = binding.layoutUpgradePackageSubscription.width
                        val height = binding.layoutUpgradePackageSubscription.height

                        val params = binding.backgroundUpgradePackage.layoutParams
                        params.width = width
                        params.height = height

                        Util.loadChooseRoundedImageWithScale(
                            activity, R.drawable.background_update_package_subcription,
                            binding.backgroundUpgradePackage, 1,
                            System.currentTimeMillis().toString(),
                            Constants.CODE_ALL_ROUND, 8
                        )

                    } catch (e: Exception) {
                    }
                }
            }
        } catch (e: Exception) {
        }
    }


    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener {
                // resetData runs first, on the UI thread.
                resetData()
                // The worker thread only posts back to the UI thread. The spinner is therefore
                // cleared on a later turn of the UI loop, after this listener has returned.
                object : Thread() {
                    override fun run() {
                        activity.runOnUiThread { binding.swipeRefresh.isRefreshing = false }
                    }
                }.start()
            }
        } catch (e: java.lang.Exception) {
        }
    }

}
