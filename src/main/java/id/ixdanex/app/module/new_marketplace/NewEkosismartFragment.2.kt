package id.ixdanex.app.module.new_marketplace

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterDemandProductGeneral
import id.ixdanex.app.adapter.AdapterMarketplace
import id.ixdanex.app.adapter.AdapterMarketplaceCategoryOther2
import id.ixdanex.app.adapter.AdapterMarketplaceMenu2
import id.ixdanex.app.adapter.AdapterMarketplaceProduct
import id.ixdanex.app.model.Token
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.UserGuide
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.UserGuidePreference
import me.toptas.fancyshowcase.listener.OnViewInflateListener

/**
 * Home marketplace fragment. It also runs a five-step user guide whose indices 0..4 map to
 * UserGuidePreference statuses 5..9.
 */
class NewEkosismartFragment : Fragment(), InitializerUi, AdapterCallbackInterface {

    lateinit var activity: NewMarketplaceActivity
    private lateinit var adapterAll: ItemAdapter<AdapterMarketplace>
    private lateinit var adapterCategory: ItemAdapter<AdapterMarketplaceCategoryOther2>
    private lateinit var adapterDemand: ItemAdapter<AdapterDemandProductGeneral>
    private lateinit var adapterFlashSale: ItemAdapter<AdapterMarketplaceProduct>
    private lateinit var adapterForYou: ItemAdapter<AdapterMarketplaceProduct>
    private lateinit var adapterMenu: ItemAdapter<AdapterMarketplaceMenu2>
    private lateinit var fastAdapterCategory: FastAdapter<AdapterMarketplaceCategoryOther2>
    private lateinit var fastAdapterAll: FastAdapter<AdapterMarketplace>
    private lateinit var fastAdapterDemand: FastAdapter<AdapterDemandProductGeneral>
    private lateinit var fastAdapterForYou: FastAdapter<AdapterMarketplaceProduct>
    private lateinit var fastAdapterFlashSale: FastAdapter<AdapterMarketplaceProduct>
    private lateinit var fastAdapterMenu: FastAdapter<AdapterMarketplaceMenu2>
    private var isBackFancy = false
    var reduceIndex = 0
    private var token: Token? = null
    lateinit var userGuide: UserGuide
    private var isFirst = false

    companion object {
        fun newInstance(): NewEkosismartFragment {
            return NewEkosismartFragment()
        }
    }

    override fun initConfig() {
        service = Util.getAPIHelper(activity)!!

        token = IxdanexApplication.getInstance(activity).token
        // A token whose data is null or empty counts as logged out. Token, loginUser and storeUser
        // are all cleared on the application.
        if (token != null) {
            if(token!!.data == null) {
                IxdanexApplication.getInstance(activity).token = null
                IxdanexApplication.getInstance(activity).loginUser = null
                IxdanexApplication.getInstance(activity).storeUser = null
                token = null
            } else {
                if (token!!.data.equals("")) {
                    IxdanexApplication.getInstance(activity).token = null
                    IxdanexApplication.getInstance(activity).loginUser = null
                    IxdanexApplication.getInstance(activity).storeUser = null
                    token = null
                }
            }
        }

        userGuide = UserGuide(activity)
        // Must be computed before any guide step is shown. It converts a guide index into a
        // position in userGuide.arrayListGuide, which holds only the steps still pending.
        reduceIndex = getReduceIndexUserGuide()

        adapterCategory = ItemAdapter()
        fastAdapterCategory = FastAdapter.with(adapterCategory)
        adapterAll = ItemAdapter()
        fastAdapterAll = FastAdapter.with(adapterAll)
        adapterDemand = ItemAdapter()
        fastAdapterDemand = FastAdapter.with(adapterDemand)
        adapterForYou = ItemAdapter()
        fastAdapterForYou = FastAdapter.with(adapterForYou)
        adapterFlashSale = ItemAdapter()
        fastAdapterFlashSale = FastAdapter.with(adapterFlashSale)

        adapterMenu = ItemAdapter()
        fastAdapterMenu = FastAdapter.with(adapterMenu)

        if (isFirst) {
            initUI()
            setListener()
        }
    }

    fun layoutDataFound() {
        try {
            // Shows the data layout and hides both the progress bar and revList. Exceptions here
            // are swallowed.
            binding.layoutData.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.revList.visibility = View.GONE
            // The overlay pop-up opens only when its list is non-null and non-empty.
            if (activity.dataPopUpOverLay != null) {
                if(activity.dataPopUpOverLay!!.size > 0) {
                    activity.showDialogPopUp(activity.dataPopUpOverLay!!)
                }
            }
        } catch (e: Exception) {

        }
    }

    // Counts the guide steps (5..9) that are no longer shown
    fun getReduceIndexUserGuide(): Int {
        var reduceIndex = 0

        // This local shadows the property. The result ranges from 0 to 5.
        for (i in 5..9) {
            val isShow = UserGuidePreference(activity).getGuideStatus(i)
            if(!isShow) {
                reduceIndex++
            }
        }

        return reduceIndex
    }

    /**
     * The guide panel is placed at the vertical offset of selectView. Its text comes from the step
     * index.
     */
    fun setGuideCustomListener(selectView: View, index: Int): OnViewInflateListener {
        val thisFragment = this

        val listener = object : OnViewInflateListener {
            override fun onViewInflated(view: View) {
                val layoutGuide = view.findViewById<LinearLayout>(R.id.layoutGuide)
                val layoutParams = layoutGuide.layoutParams as ViewGroup.MarginLayoutParams
                val yParam = thisFragment.userGuide.setYViewGuide(selectView)

                layoutParams.topMargin = yParam

                val buttonSkip = view.findViewById<TextView>(R.id.buttonSkip)
                val buttonUnderstand = view.findViewById<LinearLayout>(R.id.buttonUnderstand)
                val textDesc = view.findViewById<TextView>(R.id.textDesc)
                textDesc.text = getGuideMessageMenu(index)

                // Skip turns off all five steps for good. If removing by list position fails, it
                // falls back to hiding whatever showcase is current.
                buttonSkip.setOnClickListener {
                    try {
                        (userGuide.arrayListGuide[index - reduceIndex] as me.toptas.fancyshowcase.FancyShowCaseView).removeView()
                    } catch (e: Exception) {
                        me.toptas.fancyshowcase.FancyShowCaseView.hideCurrent(activity)
                    }
                    // Clearing status 9 also stops setGuide from showing anything afterwards,
                    // since it checks that status first.
                    UserGuidePreference(activity).updateGuideStatus(5, false)
                    UserGuidePreference(activity).updateGuideStatus(6, false)
                    UserGuidePreference(activity).updateGuideStatus(7, false)
                    UserGuidePreference(activity).updateGuideStatus(8, false)
                    UserGuidePreference(activity).updateGuideStatus(9, false)
                }

                buttonUnderstand.setOnClickListener {
                    Log.d("OkGuideIndex", "index:"+index)
                    try {
                        Log.d("OkGuideIndex", "index:"+index+"-"+reduceIndex)
                        // Example: if statuses 5 and 6 were already off, reduceIndex is 2, so
                        // guide index 2 sits at list position 0.
                        val indexGuide = index - reduceIndex
                        Log.d("OkGuideIndexReduce", "index:"+indexGuide)
                        (userGuide.arrayListGuide[index - reduceIndex] as me.toptas.fancyshowcase.FancyShowCaseView).removeView()
                        // Guide index 0..4 becomes preference status 5..9.
                        UserGuidePreference(activity).updateGuideStatus(index+5, false)

                        // Indices 0, 1 and 3 chain straight to the next step. Index 2 hands off to
                        // scrollMenu instead. Index 4 is the last step, so nothing follows it.
                        if (index < 4) {
                            if (index == 2) {
                                Log.d("OkGuide", "scrollMenu")
                                scrollMenu()
                            } else {
                                Log.d("OkGuide", "setGuide(index + 1)")
                                val indexGuideUp = index+1
                                Log.d("OkGuideIndex", "setGuide:"+indexGuideUp)
                                setGuide(indexGuideUp)
                            }
                        } else if (index == 4) {
                            Log.d("OkGuide", "index == 4")
                        }
                    } catch (e: Exception) {
                        me.toptas.fancyshowcase.FancyShowCaseView.hideCurrent(activity)
                        UserGuidePreference(activity).updateGuideStatus(5, false)
                        UserGuidePreference(activity).updateGuideStatus(6, false)
                        UserGuidePreference(activity).updateGuideStatus(7, false)
                        UserGuidePreference(activity).updateGuideStatus(8, false)
                        UserGuidePreference(activity).updateGuideStatus(9, false)
                    }
                }
            }
        }

        return listener
    }
    
    /**
     * Does nothing while isBackFancy is set. The whole guide is shown only while status 9 is still
     * on.
     */
    fun setGuide(index: Int) {
        try {
            if (!isBackFancy) {
                val isShowGuideEsmart = UserGuidePreference(activity).getGuideStatus(9)
                var radius = 0

                // The search button (index 0) gets a radius of 0. Menu steps get 20 dp.
                if (index > 0) radius = Util.convertDpToPx(20, activity)

                if (isShowGuideEsmart) {
                    if (index == 0) {
                        val isShowGuide = UserGuidePreference(activity).getGuideStatus(5)
                        if(isShowGuide) {
                            userGuide.setCustomArrayListGuide(binding.buttonSearch, index, setGuideCustomListener(binding.buttonSearch, index))
                        } else {
                            // Index 0 is skipped by recursing to 1 when status 5 is already off.
                            // Indices 1..4 do not check their own status here.
                            setGuide(index+1)
                        }
                    } else if (index == 1) {
                        // Posted to revListMenu so it runs after the list's pending layout, once
                        // its items have positions.
                        binding.revListMenu.post { showMenuGuide(index,this,radius) }
                    } else if (index == 2) {
                        binding.revListMenu.post { showMenuGuide(index,this,radius) }
                    } else if (index == 3) {
                        binding.revListMenu.post { showMenuGuide(index,this,radius) }
                    } else {
                        binding.revListMenu.post { showMenuGuide(index,this,radius) }
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

}
