package id.ixdanex.app.module.revamp.home

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterDemandProductGeneral
import id.ixdanex.app.adapter.AdapterMarketplace
import id.ixdanex.app.adapter.AdapterMarketplaceCategoryOther2
import id.ixdanex.app.adapter.AdapterMarketplaceMenu2
import id.ixdanex.app.adapter.AdapterMarketplaceProduct
import id.ixdanex.app.adapter.AdapterVoucherHome
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.revamp.NewHomeRevampFragment
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.UserGuidePreference
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.OnViewInflateListener

class NewEkosismartRevampFragment : Fragment(), InitializerUi, AdapterCallbackInterface {

    lateinit var activity: NewHomeRevampActivity
    private lateinit var fastAdapterAll: FastAdapter<AdapterMarketplace>
    private lateinit var fastAdapterCategory: FastAdapter<AdapterMarketplaceCategoryOther2>
    private lateinit var fastAdapterDemand: FastAdapter<AdapterDemandProductGeneral>
    private lateinit var fastAdapterFlashSale: FastAdapter<AdapterMarketplaceProduct>
    private lateinit var fastAdapterForYou: FastAdapter<AdapterMarketplaceProduct>
    private lateinit var fastAdapterMenu: FastAdapter<AdapterMarketplaceMenu2>
    private lateinit var fastAdapterVoucher: FastAdapter<AdapterVoucherHome>
    private lateinit var fragment: NewHomeRevampFragment

    private var isBackFancy = false

    // Counts the menu guides (statuses 5..9) that are no longer pending
    fun getReduceIndexUserGuide(): Int {
        var count = 0
        for (index in 5..9) {
            if (!UserGuidePreference(activity).getGuideStatus(index)) {
                count++
            }
        }
        return count
    }

    /**
     * Menu guide step. Step index maps to status key 5 + index and menu position index - 1; for
     * example, index 3 reads status 8 and highlights position 2. Any exception ends the chain
     * silently.
     */
    fun setGuide(index: Int) {
        try {
            if (!isBackFancy) {
                var radius = 0
                // Index 0 gets a zero radius, while menu items get a 20dp corner radius.
                if (index > 0) {
                    radius = Util.convertDpToPx(20, activity)
                }

                // Status 9 is the last step's key. Once it is cleared, the whole menu guide stays
                // off.
                if (UserGuidePreference(activity).getGuideStatus(9)) {

                    // Index 0 highlights nothing and only moves on to index 1 when status 5 is
                    // already cleared.
                    if (index == 0) {
                        if (!UserGuidePreference(activity).getGuideStatus(5)) {
                            setGuide(index + 1)
                        }
                    } else {

                        // Posting waits for the horizontal menu list to lay out, so that
                        // findViewByPosition can return the child.
                        binding.revListMenu.post {
                            val guideStatus = UserGuidePreference(activity).getGuideStatus(5 + index)
                            Log.d("OkGuide", "location(5+$index)")
                            try {
                                if (guideStatus) {
                                    Log.d("OkGuide", "show(${index - 1})")
                                    val layoutManager = binding.revListMenu.layoutManager
                                    // If the item is not laid out, for example because it is
                                    // off-screen, this step is skipped without advancing.
                                    if (layoutManager?.findViewByPosition(index - 1) != null) {
                                        val v = layoutManager.findViewByPosition(index - 1)
                                            ?.findViewById<LinearLayout>(R.id.layout) as LinearLayout
                                        val title = layoutManager.findViewByPosition(index - 1)?.findViewById<TextView>(R.id.title) as TextView

                                        val retunGuide =
                                            setGuideCustomListener(v, index)
                                        Log.d("OkGuide", "title:${title.text}")
                                        Log.d("OkGuide", "setCustomArrayListGuide($index)")
                                        userGuide.setCustomArrayListGuide(
                                            v,
                                            index,
                                            retunGuide,
                                            radius
                                        )
                                    }
                                } else if (index < 4) {
                                    if (index == 2) {
                                        scrollMenu()
                                    } else {
                                        setGuide(index + 1)
                                    }
                                }
                            } catch (e: Exception) {

                            }
                        }

                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    fun setGuideCustomListener(
        selectView: View,
        index: Int
    ): OnViewInflateListener {
        return object : OnViewInflateListener {
            override fun onViewInflated(mView: View) {

                val layoutGuide = mView.findViewById<View>(R.id.layoutGuide) as LinearLayout

                val lp = layoutGuide.layoutParams as ViewGroup.MarginLayoutParams

                // Places the guide panel vertically relative to the highlighted menu item.
                lp.topMargin = userGuide.setYViewGuide(selectView)


                val mButtonLater = mView.findViewById<View>(R.id.buttonSkip) as TextView
                val mButtonUnderstand = mView.findViewById<View>(R.id.buttonUnderstand) as LinearLayout
                val mTextDesc = mView.findViewById<View>(R.id.textDesc) as TextView

                mTextDesc.text = getGuideMessageMenu(index)

                mButtonLater.setOnClickListener {
                    try {
                        (userGuide.arrayListGuide[index - reduceIndex] as FancyShowCaseView).removeView()
                    } catch (e: Exception) {
                        FancyShowCaseView.hideCurrent(activity)
                    }
                    // Skipping clears every menu status including 9, so setGuide never runs this
                    // guide again.
                    UserGuidePreference(activity).updateGuideStatus(5, false)
                    UserGuidePreference(activity).updateGuideStatus(6, false)
                    UserGuidePreference(activity).updateGuideStatus(7, false)
                    UserGuidePreference(activity).updateGuideStatus(8, false)
                    UserGuidePreference(activity).updateGuideStatus(9, false)

                }

                mButtonUnderstand.setOnClickListener {
                    Log.d("OkGuideIndex", "index:$index")
                    try {
                        Log.d("OkGuideIndex", "index:${index}-${reduceIndex}")
                        Log.d("OkGuideIndexReduce", "index:${index - reduceIndex}")
                        (userGuide.arrayListGuide[index - reduceIndex] as FancyShowCaseView).removeView()
                        // Only this step's status is cleared, so a restart resumes at the first
                        // step still pending.
                        UserGuidePreference(activity).updateGuideStatus(index + 5, false)

                        // The advance rules match setGuide. After index 4, status 9 is cleared and
                        // the chain stops.
                        if (index < 4) {
                            if (index == 2) {
                                Log.d("OkGuide", "scrollMenu")
                                scrollMenu()
                            } else {
                                Log.d("OkGuide", "setGuide(index + 1)")
                                Log.d("OkGuideIndex", "setGuide:${index + 1}")
                                setGuide(index + 1)
                            }

                        } else if (index == 4) {
                            Log.d("OkGuide", "index == 4")

                        }

                    } catch (e: Exception) {

                        // On any failure the guide is hidden and all statuses are cleared, so it
                        // is not retried.
                        FancyShowCaseView.hideCurrent(activity)
                        UserGuidePreference(activity).updateGuideStatus(5, false)
                        UserGuidePreference(activity).updateGuideStatus(6, false)
                        UserGuidePreference(activity).updateGuideStatus(7, false)
                        UserGuidePreference(activity).updateGuideStatus(8, false)
                        UserGuidePreference(activity).updateGuideStatus(9, false)
                    }
                }
            }
        }
    }

    override fun initUI() {

        // The menu list must be horizontal and attached before setGuide queries its layoutManager
        // positions.
        binding.revListMenu.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.revListMenu.adapter = fastAdapterMenu
        binding.revListMenu.isNestedScrollingEnabled = false

        binding.revListMenuMain.layoutManager = GridLayoutManager(activity, 4)
        binding.revListMenuMain.adapter = fastAdapterMenuMain
        binding.revListMenuMain.isNestedScrollingEnabled = false

        binding.revListVoucher.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.revListVoucher.adapter = fastAdapterVoucher
        binding.revListVoucher.isNestedScrollingEnabled = false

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

        binding.revListForYou.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.revListForYou.adapter = fastAdapterForYou
        binding.revListForYou.isNestedScrollingEnabled = false

        // The loads run after every adapter is attached, so their results reach lists that are
        // already wired.
        loadDataMenuMain()
        loadMenu()
        getBanner()
        getVoucher()
        getCategory()
        getStatusGoogleAds()
    }

    fun loadOnBoarding() {

        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // such a thread. It starts the guide after a 1000 ms delay.
        Handler().postDelayed({
            setGuide(0)
        }, 1000)
    }

    companion object {
        fun newInstance() = NewEkosismartRevampFragment()
    }
}
