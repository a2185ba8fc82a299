package id.ixdanex.app.module.new_marketplace

import android.os.CountDownTimer
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterDemandProductGeneral
import id.ixdanex.app.adapter.AdapterMarketplace
import id.ixdanex.app.adapter.AdapterMarketplaceCategoryOther2
import id.ixdanex.app.adapter.AdapterMarketplaceMenu2
import id.ixdanex.app.adapter.AdapterMarketplaceProduct
import id.ixdanex.app.config.Constants
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.shared.UserGuidePreference
import me.toptas.fancyshowcase.listener.OnViewInflateListener

class NewEkosismartFragment : Fragment(), InitializerUi, AdapterCallbackInterface {
    lateinit var binding: FragmentNewEkosismartBinding
    lateinit var activity: NewMarketplaceActivity

    private lateinit var fastAdapterMenu: FastAdapter<AdapterMarketplaceMenu2>
    private lateinit var fastAdapterCategory: FastAdapter<AdapterMarketplaceCategoryOther2>
    private lateinit var fastAdapterFlashSale: FastAdapter<AdapterMarketplaceProduct>
    private lateinit var fastAdapterForYou: FastAdapter<AdapterMarketplaceProduct>
    private lateinit var fastAdapterAll: FastAdapter<AdapterMarketplace>
    private lateinit var fastAdapterDemand: FastAdapter<AdapterDemandProductGeneral>

    private lateinit var adapterMenu : ItemAdapter<AdapterMarketplaceMenu2>

    var userGuide = UserGuide()

    /**
     * The fast adapters are lateinit and must be assigned before this runs, or the first access
     * throws UninitializedPropertyAccessException.
     */
    override fun initUI() {
        binding.revListMenu.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.revListMenu.adapter = fastAdapterMenu
        binding.revListMenu.isNestedScrollingEnabled = false

        binding.revList.layoutManager = LinearLayoutManager(activity)
        binding.revList.adapter = fastAdapterAll
        binding.revList.isNestedScrollingEnabled = false

        binding.revListDemand.layoutManager = LinearLayoutManager(activity)
        binding.revListDemand.adapter = fastAdapterDemand
        binding.revListDemand.isNestedScrollingEnabled = false

        binding.revListFlashSale.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.revListFlashSale.adapter = fastAdapterFlashSale
        binding.revListFlashSale.isNestedScrollingEnabled = false

        binding.revListCategory.layoutManager = GridLayoutManager(activity, 2)
        binding.revListCategory.adapter = fastAdapterCategory
        binding.revListCategory.isNestedScrollingEnabled = false

        binding.revListForYou.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.revListForYou.adapter = fastAdapterForYou
        binding.revListForYou.isNestedScrollingEnabled = false

        loadMenu()
        getBanner()
        getCategory()

        // The demand list is only loaded when Constants.IS_PRODUCTION is false.
        if (!Constants.IS_PRODUCTION) {
            getDemandProduct()
        }
    }

    /**
     * Ids 1 to 5 are the indexes setGuide uses. Only the first and last entries get the edge
     * flags. Each call appends five more items, so calling it twice duplicates the menu.
     */
    fun loadMenu() {
        for (index in 1..5) {
            val menu = AdapterMarketplaceMenu2(activity)
            menu.setId(index)
            when (index) {
                1 -> {
                    menu.setName("Kategori")
                    menu.setSrc(R.drawable.ic_marketplace_kategori)
                    menu.setFirst(true)
                }
                2 -> {
                    menu.setName("Dikelola Ixdanex")
                    menu.setSrc(R.drawable.ic_dikelola_ixdanex)
                }
                3 -> {
                    menu.setName("Nego Harga")
                    menu.setSrc(R.drawable.ic_marketplace_grosir)
                }
                4 -> {
                    menu.setName("Voucher belanja")
                    menu.setSrc(R.drawable.ic_marketplace_voucher)
                }
                5 -> {
                    menu.setName("Harga Pangan")
                    menu.setSrc(R.drawable.ic_new_menu_food)
                    menu.setLast(true)
                }
            }
            adapterMenu.add(menu)
        }
    }

    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    resetData()
                    // The spinner is hidden after a fixed one second, whether or not resetData's
                    // loading has finished. The single one-second interval means onTick does no
                    // work.
                    object : CountDownTimer(1000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {}

                        override fun onFinish() {
                            binding.swipeRefresh.isRefreshing = false
                        }
                    }.start()
                }
            })
        } catch (e: Exception) {}
    }

    companion object {
        fun newInstance(): NewEkosismartFragment {
            return NewEkosismartFragment()
        }
    }

    /**
     * Shows the guide for menu item `index` (the 1-based id from loadMenu), at adapter position
     * index - 1, e.g. index 3 targets position 2 and status id 8.
     */
    fun setGuide(index: Int) {
        var radius = 0

        // Posted 100 ms later so the menu list has laid out its children; findViewByPosition
        // returns null for a position that is not laid out, and then nothing is shown.
        binding.revListMenu.postDelayed(
            {
                // guide entries for the menu items are stored from status id 5 on
                val statusId = index + 5
                val isShow = UserGuidePreference(activity).getGuideStatus(statusId)

                Log.d("OkGuide", "location(5+$index)")
                try {
                    if (isShow) {
                        Log.d("OkGuide", "show(${index - 1})")
                        val layoutManager = binding.revListMenu.layoutManager

                        // If the item view isn't attached, the guide is skipped without moving on
                        // to the next item.
                        if (layoutManager?.findViewByPosition(index - 1) != null) {
                            val layoutMenu =
                                layoutManager.findViewByPosition(index - 1)?.findViewById<LinearLayout>(R.id.layout) as LinearLayout
                            val title =
                                layoutManager.findViewByPosition(index - 1)?.findViewById<TextView>(R.id.title) as TextView
                            val popUp: OnViewInflateListener = setGuideCustomListener(layoutMenu, index)
                            Log.d("OkGuide", "title:${title.text}")
                            Log.d("OkGuide", "setCustomArrayListGuide($index)")
                            userGuide.setCustomArrayListGuide(
                                layoutMenu,
                                index,
                                popUp,
                                radius
                            )
                        }
                    } else {
                        // An already-seen guide passes on to the next item: 1 goes to 2, 2 scrolls
                        // the menu via scrollMenu(), 3 goes to 4, and from 4 on the chain stops.
                        if (index < 4) {
                            if (index == 2) {
                                scrollMenu()
                            } else {
                                setGuide(index + 1)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
            , 100
        )
    }
}
