/*
 * Presents a bottom-sheet filter for a marketplace store search with two chip-style lists,
 * provinces and store types, built from every Province and StoreType in the default Realm. The
 * starting selections arrive as id lists through the newInstance arguments and are kept in
 * provincesFilter and storeTypesFilter. Each row click toggles an id and rebuilds that list
 * through loadData, so checked rows come first, followed by unchecked rows up to a cap. A separate
 * chooser activity can return a complete province selection through onActivityResult. Done reads
 * the checked rows back into both lists, hands them to the parent
 * MarketplaceSearchResultNewFragment and asks it to refresh.
 */
package id.ixdanex.app.module.marketplace

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMarketplaceFilter
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentDialogFilterMarketplaceBinding
import id.ixdanex.app.model.Province
import id.ixdanex.app.model.StoreType
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.KeyboardUtil
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Realm
import io.realm.RealmResults

import java.io.Serializable

/**
 * Must be shown as a child of MarketplaceSearchResultNewFragment inside
 * MarketplaceSearchResultActivity, because onCreateView casts both hosts directly and throws a
 * ClassCastException otherwise.
 */
class DialogFilterSearchStoreMarketplaceFragment : BottomSheetDialogFragment(), InitializerUi {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
        // Both arguments are required: arguments!! throws when the fragment was not built by
        // newInstance, and these keys must match the ones newInstance writes.
        provincesFilter = arguments!!.getSerializable("provinces_filter") as ArrayList<Int>
        storeTypesFilter = arguments!!.getSerializable("store_types_filter") as ArrayList<Int>
    }

    private var _binding: FragmentDialogFilterMarketplaceBinding? = null
    /**
     * Only valid from onCreateView until onDestroy clears _binding; any read outside that window
     * throws.
     */
    private val binding get() = _binding!!
    private lateinit var activity: MarketplaceSearchResultActivity
    private lateinit var fragment: MarketplaceSearchResultNewFragment
    /**
     * Hold the current selections as ids. Reset, Done and onActivityResult replace these lists
     * with new ones, while row clicks add ids to or remove ids from the existing lists.
     */
    var provincesFilter: ArrayList<Int> = arrayListOf()
    var storeTypesFilter: ArrayList<Int> = arrayListOf()

    /**
     * Assigned in initUI from the dialog that BottomSheetDialogFragment creates.
     */
    lateinit var dialogx: BottomSheetDialog

    lateinit var realm: Realm
    var keyboardUtil: KeyboardUtil? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogFilterMarketplaceBinding.inflate(inflater, container, false)
        val root = binding.root
        activity =  getActivity() as MarketplaceSearchResultActivity
        fragment = parentFragment as MarketplaceSearchResultNewFragment
        keyboardUtil = KeyboardUtil(activity, root)
        // Enabled for each created view and disabled again in onDestroyView.
        keyboardUtil!!.enable()

        // initConfig must run before initUI, because initUI queries realm and binds the adapters
        // that initConfig creates.
        initConfig()
        initUI()
        return root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onDestroyView() {
        keyboardUtil?.disable()
        // Closes the instance opened in initConfig; provinces and storeTypes are live results of
        // that instance, so they can no longer be read after this point.
        realm.close()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    var tmp_tag_id = 0

    /**
     * The ItemAdapter holds the rows, while the FastAdapter that wraps it is what the RecyclerView
     * shows and what delivers row clicks.
     */
    lateinit var adapterProvince: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterProvince: FastAdapter<AdapterMarketplaceFilter>

    lateinit var adapterTypeStore: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterTypeStore: FastAdapter<AdapterMarketplaceFilter>

    /**
     * Kept so the click handlers and onActivityResult can rebuild the lists without running the
     * queries again.
     */
    var provinces: RealmResults<Province>? = null
    var storeTypes: RealmResults<StoreType>? = null

    override fun initConfig() {
        realm = Realm.getDefaultInstance()

        adapterProvince = ItemAdapter()
        adapterTypeStore = ItemAdapter()

        fastAdapterProvince = FastAdapter.with(adapterProvince)
        fastAdapterTypeStore = FastAdapter.with(adapterTypeStore)
    }

    override fun initUI() {
        dialogx = dialog as BottomSheetDialog

        // Resizes the window when the keyboard opens, so the sheet's content is pushed above it
        // instead of being covered.
        dialogx.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val layoutCateogry = getLayoutManagerFlex()
        val layoutBrand = getLayoutManagerFlex()
        val layoutShipping = getLayoutManagerFlex()

        binding.revListLocation.layoutManager = layoutCateogry
        binding.revListLocation.adapter = fastAdapterProvince
        // With nested scrolling off, the list does not take part in nested scrolling, so drags
        // reach the bottom sheet instead.
        binding.revListLocation.isNestedScrollingEnabled = false

        // The layout also contains price, category, shipping, offer, rating and other sections;
        // only location and store type remain visible.
        binding.layoutPrice.visibility = View.GONE

        binding.layoutCategory.visibility = View.GONE
        binding.revListCategory.visibility = View.GONE

        binding.layoutShipping.visibility = View.GONE
        binding.revListShipping.visibility = View.GONE

        binding.revListTypeStore.layoutManager = layoutBrand
        binding.revListTypeStore.adapter = fastAdapterTypeStore
        binding.revListTypeStore.isNestedScrollingEnabled = false

        binding.layoutOffer.visibility = View.GONE
        binding.revListOffer.visibility = View.GONE

        binding.layoutRating.visibility = View.GONE

        binding.layoutOthers.visibility = View.GONE
        binding.revListOthers.visibility = View.GONE


        // Unfiltered queries in the default Realm order, which loadData keeps when it builds the
        // rows.
        provinces = realm.where(Province::class.java).findAll()
        storeTypes = realm.where(StoreType::class.java).findAll()

        // type 1 means provinces and type 2 means store types, the same codes that setDataFilter
        // receives later.
        loadData(1, provinces!!.toList() as List<Serializable>)
        loadData(2, storeTypes!!.toList() as List<Serializable>)

        // Expands the sheet as soon as it is shown, so the whole filter is visible rather than the
        // peek height, and relays out the coordinator around the new state.
        dialogx.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)!! as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            val coordinatorLayout = bottomSheet.parent.parent
            coordinatorLayout.requestLayout()

            // Dismiss the dialog once the sheet is collapsed or hidden
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                        d.dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }

            })
        }

        setListener()
    }


    override fun setListener() {

        binding.buttonReset.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // The rows are not rebuilt here, so they keep their positions and stay in
                // checked-first order until the next toggle or reload.
                Util.hideKeyboard(activity)

                // The rows' status and the running provincesFilter and storeTypesFilter lists are
                // cleared here.
                provincesFilter = arrayListOf()
                storeTypesFilter = arrayListOf()
                adapterProvince.adapterItems.forEach {
                    it.setStatus(false)
                }
                adapterTypeStore.adapterItems.forEach {
                    it.setStatus(false)
                }
            }
        })

        binding.buttonSeeAllLocation.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // type 1 tells the chooser to list provinces, and the current selection is passed
                // along; the result comes back in onActivityResult under PROVINCE_REQUEST.
                val intent = Intent(activity, ChooseFilterMarketplaceAllActivity::class.java)
                intent.putExtra("type", 1)
                intent.putExtra("provincesSelected", provincesFilter as Serializable)
                startActivityForResult(intent, PROVINCE_REQUEST)
            }
        })

        // Toggles the id in the running list and then rebuilds the rows from all provinces. For
        // example, checking the 6th of 7 unselected rows moves that province to the front, ahead
        // of the others. Returning true consumes the click.
        fastAdapterProvince.onClickListener = { view, adapter, item, position ->
            if (item.isChecked) {
                item.setStatus(false)
                val id = item.id!!
                provincesFilter.remove(id)
            } else {
                item.setStatus(true)
                val id = item.id!!
                provincesFilter.add(id)
            }

            loadData(1, provinces as List<Serializable>?)
            true
        }

        // Same toggle-and-rebuild logic as for provinces, applied to store types.
        fastAdapterTypeStore.onClickListener = { view, adapter, item, position ->
            if (item.isChecked) {
                item.setStatus(false)
                val id = item.id!!
                storeTypesFilter.remove(id)
            } else {
                item.setStatus(true)
                val id = item.id!!
                storeTypesFilter.add(id)
            }

            loadData(2, storeTypes as List<Serializable>?)
            true
        }

        binding.buttonDone.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Rebuilt from the checked rows rather than from the running list, so a selected
                // id with no matching Province row is dropped; a selection of [3, 99] with no
                // province 99 is sent as [3].
                provincesFilter = arrayListOf()
                adapterProvince.adapterItems.forEach {
                    if (it.isChecked) {
                        val id = it.id!!
                        provincesFilter.add(id)
                    }
                }

                // The parent receives both lists before isFilter is set and before
                // showDataFilterStore and resetData run.
                fragment.setDataFilter(1, provincesFilter)

                Log.d("OkData1", provincesFilter.toString().replace(" ", ""))

                storeTypesFilter = arrayListOf()
                adapterTypeStore.adapterItems.forEach {
                    if (it.isChecked) {
                        val id = it.id!!
                        storeTypesFilter.add(id)
                    }
                }

                fragment.setDataFilter(2, storeTypesFilter)
                Log.d("OkData2", storeTypesFilter.toString().replace(" ", ""))

                dialogx.dismiss()
                fragment.isFilter = true
                fragment.showDataFilterStore()
                fragment.resetData()
            }
        })
    }

    /**
     * Request code that onActivityResult matches against the chooser's reply.
     */
    var PROVINCE_REQUEST = 100
    /**
     * Caps how many rows a list shows; for provinces the cap is raised to the size of the
     * selection.
     */
    var maxFilter = 7

    // Shows the selected entries first, then fills up with unselected ones until the limit is reached
    fun loadData(type: Int, data: List<Serializable>?) {
        // Province cap is max(7, selected count) and store type cap stays 7. Selected rows are
        // always added in the first pass; the cap only limits the unchecked rows added in the
        // second pass.
        var maxTemp = maxFilter
        var count = 0
        if (type == 1) {
            if (provincesFilter.size > maxFilter) {
                maxTemp = provincesFilter.size
            }
            // The list is cleared first so that rebuilding after a toggle does not produce
            // duplicate rows.
            if (adapterProvince.adapterItemCount > 0) {
                adapterProvince.clear()
            }
        } else if (type == 2) {
            if (adapterTypeStore.adapterItemCount > 0) {
                adapterTypeStore.clear()
            }

        }

        // With null data the list is left empty after the clear.
        if (data != null) {
            // First pass: every item whose id is selected becomes a checked row, in data order
            // rather than in selection order. Each match raises count.
            for (x in 0 until data.size) {
                val newFilter = AdapterMarketplaceFilter(activity)

                if (type == 1) {
                    val item = data[x] as Province

                    var item_added = false
                    for (filterId in provincesFilter) {
                        // Province ids are converted with toInt so they can be compared with the
                        // Int ids in the filter.
                        if (filterId == item.id!!.toInt()) {
                            newFilter.id = item.id!!.toInt()
                            newFilter.title = item.name
                            newFilter.isChecked = true
                            adapterProvince.add(newFilter)

                            item_added = true
                            count += 1
                            break
                        }
                    }

                    if (!item_added) {
                        continue
                    }
                } else if (type == 2) {
                    val item = data[x] as StoreType

                    var item_added = false
                    for (filterId in storeTypesFilter) {
                        if (filterId == item.id!!) {
                            newFilter.id = item.id!!
                            newFilter.title = item.name
                            newFilter.isChecked = true
                            newFilter.isTypeStore = true
                            // The image path is relative and gets the Constants.IMG_URL prefix;
                            // store types without an image get no srcTypeStore.
                            if (item.image != null) {
                                newFilter.srcTypeStore = Constants.IMG_URL + item.image
                            }
                            adapterTypeStore.add(newFilter)

                            item_added = true
                            count += 1
                            break
                        }
                    }

                    if (!item_added) {
                        continue
                    }
                }
            }

            // Second pass: unchecked rows are added in data order until count reaches the cap. For
            // example, with 34 provinces and ids 5 and 12 selected, the first pass adds 2 rows and
            // this pass adds the first 5 unselected provinces, for 7 rows in total.
            for (x in 0 until data.size) {

                if (count >= maxTemp) {
                    break
                }

                val newFilter = AdapterMarketplaceFilter(activity)

                if (type == 1) {
                    val item = data[x] as Province

                    var item_added = true
                    // Skips items already added as checked rows in the first pass, checked by
                    // scanning every existing row.
                    adapterProvince.adapterItems.forEach {
                        if (item.id!!.toInt() == it.id) {
                            item_added = false
                        }
                    }

                    if (!item_added) {
                        continue
                    }

                    newFilter.id = item.id!!.toInt()
                    newFilter.title = item.name
                    adapterProvince.add(newFilter)
                } else if (type == 2) {
                    val item = data[x] as StoreType

                    var item_added = true
                    adapterTypeStore.adapterItems.forEach {
                        if (item.id!! == it.id) {
                            item_added = false
                        }
                    }

                    if (!item_added) {
                        continue
                    }

                    newFilter.id = item.id!!
                    newFilter.title = item.name
                    newFilter.isTypeStore = true
                    if (item.image != null) {
                        newFilter.srcTypeStore = Constants.IMG_URL + item.image
                    }
                    adapterTypeStore.add(newFilter)
                } else {
                    // Unknown type codes add nothing and leave count unchanged.
                    continue
                }

                count += 1
            }
        }

    }

    /**
     * Only a RESULT_OK reply to PROVINCE_REQUEST that carries a list is used; it replaces the
     * province selection wholesale and rebuilds the province rows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PROVINCE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {

                if (data!!.getIntegerArrayListExtra("provincesSelected") != null) {
                    provincesFilter = data!!.getIntegerArrayListExtra("provincesSelected")!!

                    loadData(1, provinces as List<Serializable>?)
                }
            }
        }
    }

    /**
     * A new manager is made for each list, since one LayoutManager can be attached to only one
     * RecyclerView. Items run left to right, start-aligned and stretched to the height of their
     * line.
     */
    fun getLayoutManagerFlex(): FlexboxLayoutManager {
        val layoutMgr = FlexboxLayoutManager(activity)
        layoutMgr.flexDirection = FlexDirection.ROW
        layoutMgr.justifyContent = JustifyContent.FLEX_START
        layoutMgr.alignItems = AlignItems.STRETCH
        return layoutMgr
    }

    companion object {

        /**
         * Puts both lists into the arguments under the keys that onCreate reads back.
         */
        fun newInstance(provinces_filter: ArrayList<Int>, store_types_filter: ArrayList<Int>): DialogFilterSearchStoreMarketplaceFragment {
            val fragment = DialogFilterSearchStoreMarketplaceFragment()
            val args = Bundle()
            args.putSerializable("provinces_filter", provinces_filter)
            args.putSerializable("store_types_filter", store_types_filter)
            fragment.arguments = args
            return fragment
        }
    }
}
