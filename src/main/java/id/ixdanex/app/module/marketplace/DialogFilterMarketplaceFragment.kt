/*
 * Shows a bottom sheet of marketplace product filters: province, store type, store badge,
 * shipping, category, stock status and a price range. The filters are seeded from the arguments
 * given to newInstance and from the Realm database. Each section is a flexbox list backed by its
 * own ItemAdapter and FastAdapter, and loadData rebuilds a section by putting selected items
 * first, then filling with unselected ones up to maxFilter. Item clicks and the see-all pickers
 * (through onActivityResult) change the per-section id lists and call loadData again. Done reads
 * back the checked items, hands each list to the MarketplaceProductActivity host under a numeric
 * type code, stores the price bounds on it and dismisses the sheet.
 */
package id.ixdanex.app.module.marketplace

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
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
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.Province
import id.ixdanex.app.model.ResponseShipping
import id.ixdanex.app.model.StoreBadge
import id.ixdanex.app.model.StoreType
import id.ixdanex.app.module.profile.store.ChooseCategoryActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.KeyboardUtil
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import io.realm.RealmResults
import java.io.Serializable

/**
 * BottomSheetDialogFragment supplies the BottomSheetDialog that initUI casts dialog to, and
 * InitializerUi gives the initConfig, initUI and setListener steps that onCreateView and initUI
 * call in order.
 */
class DialogFilterMarketplaceFragment : BottomSheetDialogFragment(), InitializerUi {

    /**
     * Valid only while _binding is non-null, between onCreateView and onDestroy; the !! throws
     * outside that window.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentDialogFilterMarketplaceBinding? = null

    /**
     * Set in onCreateView from the host activity; it is the Context for every filter item and the
     * receiver of the chosen filters and price bounds.
     */
    private lateinit var marketplaceActivity: MarketplaceProductActivity
    /**
     * Nullable so onDestroyView can skip disable when onCreateView never created it.
     */
    var keyboardUtil: KeyboardUtil? = null
    lateinit var dialogx: BottomSheetDialog
    /**
     * Opened in initConfig and closed in onDestroyView; provinces and storeTypes are query results
     * from it and can't be read once it is closed.
     */
    lateinit var realm: Realm
    lateinit var fastAdapterProvince: FastAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterCategory: FastAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterShipping: FastAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterOffer: FastAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterTypeStore: FastAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterOther: FastAdapter<AdapterMarketplaceFilter>
    /**
     * Each section owns one ItemAdapter wrapped by one FastAdapter; loadData and the handlers
     * change only the ItemAdapter, while the RecyclerView is bound to the FastAdapter.
     */
    lateinit var adapterProvince: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var adapterCategory: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var adapterShipping: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var adapterOffer: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var adapterTypeStore: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var adapterOther: ItemAdapter<AdapterMarketplaceFilter>

    /**
     * Id of the one selected category or sub-category; 0 means none, and Done sends it only when
     * it is above 0.
     */
    var category_id: Int = 0
    var province_id: Int = 0
    var tmp_tag_id: Int = 0

    var categories: ArrayList<Category>? = null
    var provinces: RealmResults<Province>? = null
    var storeTypes: RealmResults<StoreType>? = null
    var storeBadges: ArrayList<StoreBadge>? = null
    var shippings: ArrayList<ResponseShipping>? = null
    /**
     * Ids selected per section. onCreate fills them from the arguments, clicks, pickers and Reset
     * change them, and Done replaces them with the ids of the checked rows.
     */
    var provincesFilter: ArrayList<Int> = arrayListOf()
    var storeTypesFilter: ArrayList<Int> = arrayListOf()
    var storeBadgesFilter: ArrayList<Int> = arrayListOf()
    var shippingsFilter: ArrayList<Int> = arrayListOf()
    var ratingFilter: ArrayList<Boolean> = arrayListOf()
    var othersFilter: ArrayList<Int> = arrayListOf()

    /**
     * Request codes for the see-all pickers; onActivityResult tells the results apart by them.
     */
    var PROVINCE_REQUEST = 100
    var CATEGORY_REQUEST = 101
    var SHIPPING_REQUEST = 102

    //maximum number of items shown per filter section
    var maxFilter = 7

    /**
     * setStyle is called here because a DialogFragment applies its style when the dialog is
     * created, which comes after onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
        // Every key read below must be in the arguments with a non-null value, as newInstance puts
        // them; a missing bundle or a null list makes the !! or the non-null cast throw.
        category_id = arguments!!.getInt("category_id")
        categories = arguments!!.getSerializable("categories") as ArrayList<Category>
        shippings = arguments!!.getSerializable("shippings") as ArrayList<ResponseShipping>

        provincesFilter = arguments!!.getSerializable("provinces_filter") as ArrayList<Int>
        storeTypesFilter = arguments!!.getSerializable("store_types_filter") as ArrayList<Int>
        storeBadgesFilter =
            arguments!!.getSerializable("store_badges_filter") as ArrayList<Int>
        shippingsFilter = arguments!!.getSerializable("shippings_filter") as ArrayList<Int>
        ratingFilter = arguments!!.getSerializable("rating_filter") as ArrayList<Boolean>
        othersFilter = arguments!!.getSerializable("others_filter") as ArrayList<Int>
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentDialogFilterMarketplaceBinding.inflate(inflater, container, false)
        val view = binding.root
        // This cast throws a ClassCastException unless the sheet is shown over a
        // MarketplaceProductActivity.
        marketplaceActivity = activity as MarketplaceProductActivity

        // Enabled here and disabled in onDestroyView, so the helper lives exactly as long as the
        // view.
        keyboardUtil = KeyboardUtil(marketplaceActivity, view)
        keyboardUtil!!.enable()
        // initConfig must run before initUI, since initUI queries realm and binds the adapters
        // that initConfig creates.
        initConfig()
        initUI()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Closes the Realm opened in initConfig; after this the RealmResults in provinces and
     * storeTypes are invalid, so loadData(1) and loadData(2) must not run again.
     */
    override fun onDestroyView() {
        if (keyboardUtil != null) keyboardUtil!!.disable()
        realm.close()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released here rather than in onDestroyView, so binding stays readable
        // until the fragment itself is destroyed.
        _binding = null
    }

    /**
     * Creates the Realm and the six adapter pairs; FastAdapter.with wraps each ItemAdapter so that
     * items added to it appear in the list bound to that FastAdapter.
     */
    override fun initConfig() {
        realm = Realm.getDefaultInstance()
        adapterProvince = ItemAdapter()
        adapterCategory = ItemAdapter()
        adapterShipping = ItemAdapter()
        adapterOffer = ItemAdapter()
        adapterTypeStore = ItemAdapter()
        adapterOther = ItemAdapter()
        fastAdapterProvince = FastAdapter.with(adapterProvince)
        fastAdapterCategory = FastAdapter.with(adapterCategory)
        fastAdapterShipping = FastAdapter.with(adapterShipping)
        fastAdapterOffer = FastAdapter.with(adapterOffer)
        fastAdapterTypeStore = FastAdapter.with(adapterTypeStore)
        fastAdapterOther = FastAdapter.with(adapterOther)
    }

    /**
     * Returns a new manager on every call because one layout manager can be attached to only one
     * RecyclerView; initUI calls it once per section. Items run in rows from the start edge and
     * stretch to the row height.
     */
    fun getLayoutManagerFlex(): FlexboxLayoutManager {
        val layoutManager = FlexboxLayoutManager(marketplaceActivity)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.STRETCH
        return layoutManager
    }

    /**
     * Rebuilds one section from data; type 1 is province, 2 store type, 3 store badge, 4 shipping,
     * 5 category and 7 stock status, and other values add nothing. The first pass adds, checked
     * and with no cap, every data item whose id is selected, in the order of data rather than of
     * the filter list. The second pass adds unchecked items until count reaches maxItem. Each
     * element must be of the class its section casts to and have a non-null id, or the cast or !!
     * throws.
     */
    fun loadData(type: Int, data: List<Serializable>?){
        var count: Int
        // maxItem is raised for provinces and shipping when more ids are selected than maxFilter.
        // For example, 9 selected provinces of which 8 exist in data leave count at 8 after the
        // first pass, so one unselected province is still added to reach 9.
        var maxItem = maxFilter

        //clear the section, keeping room for all selected items
        when (type){
            1 -> { //province
                if (provincesFilter.size > maxFilter) {
                    maxItem = provincesFilter.size
                }
                if (adapterProvince.adapterItemCount > 0) adapterProvince.clear()
            }
            2 -> { //store type
                if (adapterTypeStore.adapterItemCount > 0) adapterTypeStore.clear()
            }
            3 -> { //store badge
                if (adapterOffer.adapterItemCount > 0) adapterOffer.clear()
            }
            4 -> { //shipping
                if (shippingsFilter.size > maxFilter) {
                    maxItem = shippingsFilter.size
                }
                if (adapterShipping.adapterItemCount > 0) adapterShipping.clear()
            }
            5 -> { //category
                if (adapterCategory.adapterItemCount > 0) {
                    adapterCategory.clear()
                }
            }
            // Stock status is built from two fixed items, id 1 and id 0, instead of from data, so
            // callers pass null and the method returns right after this block.
            7 -> {  //other status pre order
                if (adapterOther.adapterItemCount > 0) {
                    adapterOther.clear()
                }
                var listOther = arrayListOf<AdapterMarketplaceFilter>()
                val itemOtherPO = AdapterMarketplaceFilter(marketplaceActivity)
                itemOtherPO.id = 1
                itemOtherPO.title = "Pre-Order"
                listOther.add(itemOtherPO)

                val itemOtherRS = AdapterMarketplaceFilter(marketplaceActivity)
                itemOtherRS.id = 0
                itemOtherRS.title = "Ready Stock"
                listOther.add(itemOtherRS)

                // The choice goes by list size: an empty list leaves both unchecked, and two or
                // more entries check both, whatever their values.
                if (othersFilter.size == 0){
                    adapterOther.add(listOther)
                }else if (othersFilter.size == 1){
                    var mSelected = 1
                    var mNoSelected = 0
                    if (othersFilter[0] == 1){
                        mSelected = 0
                        mNoSelected = 1
                    }
                    val selectedItem = listOther[mSelected]
                    selectedItem.isChecked = true
                    adapterOther.add(selectedItem)

                    val noSelectedItem = listOther[mNoSelected]
                    adapterOther.add(noSelectedItem)
                }else{
                    for (item in listOther) {
                        item.isChecked = true
                        adapterOther.add(item)
                    }
                }
            }
        }
        // Only type 7 is called with null, and for it this ends the method.
        if (data == null) return

        //add the selected items first
        count = 0
        loop@ for (objectItem in data){
            var item = AdapterMarketplaceFilter(marketplaceActivity)
            when(type){
                1 -> { //province
                    val itemx: Province = objectItem as Province
                    var found = false
                    // The inner loop breaks at the first matching id, so a data item is added at
                    // most once even if its id repeats in the filter; a selected id with no
                    // matching data item shows nothing.
                    for (idItem in provincesFilter) {
                        if (idItem != itemx.id!!.toInt()) continue
                        item.id = itemx.id!!.toInt()
                        item.title = itemx.name
                        item.isChecked = true

                        adapterProvince.add(item)
                        found = true
                        break
                    }
                    // Unselected items skip the count++ at the end of the loop and are left for
                    // the fill pass.
                    if (!found) continue@loop
                }
                2 -> { //store type
                    val itemx: StoreType = objectItem as StoreType
                    var found = false
                    for (idItem in storeTypesFilter) {
                        if (idItem != itemx.id!!) continue
                        item.id = itemx.id!!
                        item.title = itemx.name
                        item.isChecked = true
                        item.isTypeStore = true
                        // The image path is appended to Constants.IMG_URL; with a null image
                        // srcTypeStore stays unset.
                        if (itemx.image!= null){
                            item.srcTypeStore = Constants.IMG_URL + itemx.image
                        }

                        adapterTypeStore.add(item)
                        found = true
                        break
                    }
                    if (!found) continue@loop
                }
                3 -> { //store badge
                    val itemx: StoreBadge = objectItem as StoreBadge
                    var found = false
                    for (idItem in storeBadgesFilter) {
                        if (idItem != itemx.getId()!!) continue
                        item.id = itemx.getId()!!
                        item.title = itemx.getName()
                        item.isChecked = true

                        adapterOffer.add(item)
                        found = true
                        break
                    }
                    if (!found) continue@loop
                }
                4 -> { //shipping
                    val itemx: ResponseShipping = objectItem as ResponseShipping
                    var found = false
                    for (idItem in shippingsFilter) {
                        if (idItem != itemx.id!!.toInt()) continue
                        item.id = itemx.id!!.toInt()
                        item.title = itemx.name
                        item.isChecked = true

                        adapterShipping.add(item)
                        found = true
                        break
                    }
                    if (!found) continue@loop
                }
                5 -> { //category
                    val itemx: Category = objectItem as Category
                    // Only category_id counts here. It is matched against the top-level id first
                    // and then against each sub-category, and sub_category must be non-null
                    // whenever the top level doesn't match.
                    if (category_id == itemx.id!!) {
                        item.id = itemx.id!!
                        item.title = itemx.name
                        item.isChecked = true
                        adapterCategory.add(item)
                    } else {
                        var found = false
                        for (itemx2 in itemx.sub_category!!) {
                            if (category_id != itemx2.id!!) continue
                            item = AdapterMarketplaceFilter(marketplaceActivity)
                            item.id = itemx2.id!!
                            item.title = itemx2.name
                            item.isChecked = true

                            adapterCategory.add(item)
                            found = true
                            break
                        }
                        if (!found) continue@loop
                    }
                }
                else -> continue@loop
            }

            count++
        }

        //fill up with the remaining items
        for (objectItem in data) {
            //add new data until max item value
            if (count < maxItem){
                var item = AdapterMarketplaceFilter(marketplaceActivity)

                when(type){
                    1 -> { //province
                        val newItem = objectItem as Province
                        var enable = true
                        // The duplicate test scans the whole adapter for each data item, so its
                        // cost grows with adapter size times data size.
                        for (validItem in adapterProvince.adapterItems) {
                            if (newItem.id!!.toInt() == validItem.id) {
                                enable = false
                            }
                        }
                        if (!enable) continue
                        item.id = newItem.id!!.toInt()
                        item.title = newItem.name
                        adapterProvince.add(item)
                    }
                    2 -> { //store type
                        val newItem = objectItem as StoreType
                        var enable = true
                        for (validItem in adapterTypeStore.adapterItems) {
                            if (newItem.id!! == validItem.id) {
                                enable = false
                            }
                        }
                        if (!enable) continue
                        item.id = newItem.id!!
                        item.title = newItem.name
                        item.isTypeStore = true
                        if (newItem.image!= null){
                            item.srcTypeStore = Constants.IMG_URL + newItem.image
                        }
                        adapterTypeStore.add(item)
                    }
                    3 -> { //store badge
                        val newItem = objectItem as StoreBadge
                        var enable = true
                        for (validItem in adapterOffer.adapterItems) {
                            if (newItem.getId()!! == validItem.id) {
                                enable = false
                            }
                        }
                        if (!enable) continue
                        item.id = newItem.getId()!!
                        item.title = newItem.getName()
                        adapterOffer.add(item)
                    }
                    4 -> { //shipping
                        val newItem = objectItem as ResponseShipping
                        var enable = true
                        for (validItem in adapterShipping.adapterItems) {
                            if (newItem.id!!.toInt() == validItem.id) {
                                enable = false
                            }
                        }
                        if (!enable) continue
                        item.id = newItem.id!!.toInt()
                        item.title = newItem.name
                        adapterShipping.add(item)
                    }
                    // A category and each of its sub-categories take one slot each, and the
                    // continue below skips the shared count++. For example, with maxItem 7 and
                    // sub-category 12 of a category A that comes first in data, count is 1 after
                    // the first pass; A takes slot 2, and A's other sub-categories fill slots 3 to
                    // 7, with 12 skipped as already present.
                    5 -> { //category
                        val newItem = objectItem as Category
                        var enable = true
                        for (validItem in adapterCategory.adapterItems) {
                            if (newItem.id!! == validItem.id) {
                                enable = false
                            }
                        }
                        if (enable) {
                            item.id = newItem.id!!
                            item.title = newItem.name
                            adapterCategory.add(item)
                            count++
                        }
                        // The inner count check stops adding sub-categories once the section is
                        // full; the outer check only applies again at the next category.
                        for (itemx2 in newItem.sub_category!!) {
                            if (count < maxItem) {
                                enable = true
                                for (validItem in adapterCategory.adapterItems) {
                                    if (itemx2.id!! == validItem.id) {
                                        enable = false
                                    }
                                }
                                if (!enable) continue
                                item = AdapterMarketplaceFilter(marketplaceActivity)
                                item.id = itemx2.id!!
                                item.title = itemx2.name
                                adapterCategory.add(item)
                                count++
                            }
                        }
                        continue
                    }
                    else -> continue
                }

                // This is the shared increment for types 1 to 4: each added row takes one slot.
                count++
            }
        }
    }

    /**
     * Runs after initConfig. It binds each section's list, loads provinces and store types from
     * Realm, builds the badge choices, sets the see-all visibility and fills every section once
     * through loadData.
     */
    override fun initUI() {
        // The cast relies on the dialog already existing as the BottomSheetDialog this fragment
        // type creates. Adjust-resize shrinks the window when the keyboard opens, so the price
        // inputs can stay visible.
        dialogx = dialog as BottomSheetDialog
        dialogx.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        //initialize view
        val layoutManagerProvince = getLayoutManagerFlex()
        val layoutManagerCategory = getLayoutManagerFlex()
        val layoutManagerShipping = getLayoutManagerFlex()
        val layoutManagerTypeStore = getLayoutManagerFlex()
        val layoutManagerOffer = getLayoutManagerFlex()
        val layoutManagerOther = getLayoutManagerFlex()
        binding.revListLocation.layoutManager = layoutManagerProvince
        binding.revListLocation.adapter = fastAdapterProvince
        binding.revListLocation.isNestedScrollingEnabled = false
        binding.revListCategory.layoutManager = layoutManagerCategory
        binding.revListCategory.adapter = fastAdapterCategory
        binding.revListCategory.isNestedScrollingEnabled = false
        binding.revListShipping.layoutManager = layoutManagerShipping
        binding.revListShipping.adapter = fastAdapterShipping
        binding.revListShipping.isNestedScrollingEnabled = false

        binding.revListTypeStore.layoutManager = layoutManagerTypeStore
        binding.revListTypeStore.adapter = fastAdapterTypeStore
        binding.revListTypeStore.isNestedScrollingEnabled = false

        binding.revListOffer.layoutManager = layoutManagerOffer
        binding.revListOffer.adapter = fastAdapterOffer
        binding.revListOffer.isNestedScrollingEnabled = false
        binding.layoutRating.visibility = View.GONE    //hide menu ratings

        binding.revListOthers.layoutManager = layoutManagerOther
        binding.revListOthers.adapter = fastAdapterOther
        binding.revListOthers.isNestedScrollingEnabled = false

        provinces = realm.where(Province::class.java).findAll()
        storeTypes = realm.where(StoreType::class.java).findAll()

        // The badge choices are fixed here with ids 100, 101 and 102; the badge click handler in
        // setListener links exactly these ids, so changing them means changing it as well.
        storeBadges = arrayListOf()
        var sb = StoreBadge()
        sb.setId(100)
        sb.setName("Diskon")
        storeBadges!!.add(sb)

        sb = StoreBadge()
        sb.setId(101)
        sb.setName("Eceran")
        storeBadges!!.add(sb)

        sb = StoreBadge()
        sb.setId(102)
        sb.setName("Nego Harga")
        storeBadges!!.add(sb)

        // A see-all button shows only when its list is longer than maxFilter: with maxFilter 7, 8
        // shipping options show it and 7 hide it. The location button isn't toggled here.
        if (shippings!!.size > maxFilter){
            binding.buttonSeeAllShipping.visibility = View.VISIBLE
        }else{
            binding.buttonSeeAllShipping.visibility = View.GONE
        }
        if (categories!!.size > maxFilter){
            binding.buttonSeeAllCategory.visibility = View.VISIBLE
        }else{
            binding.buttonSeeAllCategory.visibility = View.GONE
        }

        //show filter data
        loadData(1, provinces!!.toList())
        // toList copies the Realm results into a plain List for loadData, while the click handlers
        // later pass the live results directly.
        loadData(2, storeTypes!!.toList())
        loadData(3, storeBadges!!.toList())
        loadData(4, shippings!!.toList())
        loadData(5, categories!!.toList())
        // Type 7 takes no data, since its two items come from loadData itself.
        loadData(7, null)

        //expand the sheet once shown
        dialogx.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // Set on every show, so the sheet opens at full height instead of stopping at its peek
            // height.
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // setListener has to run before the price fields are filled, as the comment below
        // explains.
        setListener()
        // The price range in use, set after the amount watchers so it shows formatted; Done keeps
        // it unless the user changes it.
        binding.inputPriceMin.setText(marketplaceActivity.priceMin)
        binding.inputPriceMax.setText(marketplaceActivity.priceMax)
    }

    /**
     * Wires every control once per view. Section clicks toggle the row, update the matching id
     * list and rebuild that section through loadData, so a newly checked row moves to the front.
     * The see-all buttons open full pickers whose results come back in onActivityResult, and Done
     * is the only place that passes filters to the host.
     */
    override fun setListener() {

        binding.buttonReset.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                // Reset unchecks every row shown, clears both prices, sets category_id to 0 and
                // empties the id lists. Nothing reaches the host until Done, and the sections
                // aren't rebuilt, so the row order stays as it was.
                Util.hideKeyboard(marketplaceActivity)

                //reset all filter
                for (item in adapterProvince.adapterItems) {
                    item.setStatus(false)
                }
                for (item in adapterTypeStore.adapterItems) {
                    item.setStatus(false)
                }

                binding.inputPriceMin.setText("")
                binding.inputPriceMax.setText("")

                for (item in adapterTypeStore.adapterItems) {
                    item.setStatus(false)
                }

                for (item in adapterOffer.adapterItems) {
                    item.setStatus(false)
                }

                for (item in adapterCategory.adapterItems) {
                    item.setStatus(false)
                }
                category_id = 0
                provincesFilter = arrayListOf()
                storeTypesFilter = arrayListOf()
                storeBadgesFilter = arrayListOf()
                shippingsFilter = arrayListOf()
                othersFilter = arrayListOf()

                for (item in adapterShipping.adapterItems) {
                    item.setStatus(false)
                }

                for (item in adapterOther.adapterItems) {
                    item.setStatus(false)
                }

            }
        })

        //filter by see all
        binding.buttonSeeAllLocation.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                // The picker gets the whole provincesFilter, including selected ids beyond what
                // the section shows.
                val i = Intent(marketplaceActivity, ChooseFilterMarketplaceAllActivity::class.java)
                i.putExtra("type", 1)
                i.putExtra("provincesSelected", provincesFilter)
                startActivityForResult(i, PROVINCE_REQUEST)
            }
        })

        binding.buttonSeeAllShipping.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(view: View) {

                // Unlike the province picker, the shipping picker gets the ids checked in the
                // section, plus the full shippings list to choose from.
                val shippingsSelected = arrayListOf<Int>()
                for (item in adapterShipping.adapterItems) {
                    if(item.isChecked) shippingsSelected.add(item.id!!)
                }

                val i2 = Intent(marketplaceActivity, ChooseFilterMarketplaceAllActivity::class.java)
                i2.putExtra("type", 4)
                i2.putExtra("shippingsSelected", shippingsSelected)
                i2.putExtra("shippings", shippings)
                startActivityForResult(i2, SHIPPING_REQUEST)

            }
        })

        binding.buttonSeeAllCategory.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                // The category picker gets no current selection; its result sets category_id in
                // onActivityResult.
                val commodityIntent =
                    Intent(marketplaceActivity, ChooseCategoryActivity::class.java)
                startActivityForResult(commodityIntent, CATEGORY_REQUEST)
            }
        })


        binding.inputPriceMin.addTextChangedListener(
            Util.amountTWWithComma2(binding.inputPriceMin))
        binding.inputPriceMin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.inputPriceMax.addTextChangedListener(
            Util.amountTWWithComma2(binding.inputPriceMax))
        binding.inputPriceMax.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        //filter by one select
        //filter by province
        fastAdapterProvince.onClickListener = { _, _, item, position ->

            if(item.isChecked){
                // The row is toggled, and then loadData(1) re-creates every row from
                // provincesFilter, so the list holds the choice, not the row. For example, with 2
                // checked of 7 shown, checking a third moves it to the front and the section still
                // shows 7. Returning true marks the click as handled.
                item.setStatus(false)
                provincesFilter.remove(item.id!!)
            }else{
                item.setStatus(true)
                provincesFilter.add(item.id!!)
            }
            loadData(1, provinces)

            true

        }
        // Store types toggle the same way. Their section isn't widened past maxFilter, but the
        // first pass of loadData still shows every selected type.
        fastAdapterTypeStore.onClickListener = { _, _, item, position ->

            if(item.isChecked){
                item.setStatus(false)
                storeTypesFilter.remove(item.id!!)
            }else{
                item.setStatus(true)
                storeTypesFilter.add(item.id!!)
            }
            loadData(2, storeTypes)

            true

        }

        // Checking a badge links it to the others: 100 also checks 101 and unchecks 102, 102
        // unchecks 100, and 101 changes nothing else. Unchecking any badge affects only that
        // badge.
        fastAdapterOffer.onClickListener = { _, _, item, position ->
            if(item.isChecked){
                item.setStatus(false)
                storeBadgesFilter.remove(item.id!!)
            }else{
                item.setStatus(true)
                storeBadgesFilter.add(item.id!!)

                // item.id is tested for each row, so rows change only when the clicked badge is
                // 100 or 102.
                for (seleteditem in adapterOffer.adapterItems) {
                    if (item.id == 100){
                        if (seleteditem.id == 101) {
                            seleteditem.setStatus(true)
                            // It is added only if not already listed. loadData shows the badge
                            // once, and Done rebuilds the list from the checked adapter items.
                            if (!storeBadgesFilter.contains(seleteditem.id!!)) {
                                storeBadgesFilter.add(seleteditem.id!!)
                            }
                        } else if (seleteditem.id == 102) {
                            seleteditem.setStatus(false)
                            storeBadgesFilter.remove(seleteditem.id!!)
                        }
                    }else if (item.id == 102){
                        if (seleteditem.id == 100) {
                            seleteditem.setStatus(false)
                            storeBadgesFilter.remove(seleteditem.id!!)
                        }
                    }

                }
            }
            loadData(3, storeBadges)

            true
        }

        //filter by shipping
        fastAdapterShipping.onClickListener = { _, _, item, position ->

            if(item.isChecked){
                // Shipping toggles like provinces; more selected shippings than maxFilter widen
                // the section in loadData so all of them show.
                item.setStatus(false)
                shippingsFilter.remove(item.id!!)
            }else{
                item.setStatus(true)
                shippingsFilter.add(item.id!!)
            }
            loadData(4, shippings)

            true

        }

        //filter by category
        fastAdapterCategory.onClickListener = { _, _, item, position ->
            category_id = 0
            if(item.isChecked){
                // category_id is cleared before the toggle, so unchecking leaves 0 and checking
                // sets this id, and the loop below unchecks every other row so at most one is
                // checked. For example, tapping a checked id 12 gives 0, and tapping an unchecked
                // id 12 gives 12.
                item.setStatus(false)
            }else{
                item.setStatus(true)
                category_id = item.id!!
            }

            for (noselected in adapterCategory.adapterItems) {
                if(noselected.id != item.id) noselected.setStatus(false)
            }
            loadData(5, categories)

            true

        }

        //filter by other status
        fastAdapterOther.onClickListener = { _, _, item, position ->

            if(item.isChecked){
                // The click rebuilds from othersFilter alone, and loadData(7) re-creates both rows
                // with their checked state from the list's size and first entry.
                item.setStatus(false)
                othersFilter.remove(item.id!!)
            }else{
                item.setStatus(true)
                othersFilter.add(item.id!!)
            }
            loadData(7, null)

            true

        }


        //filter by all
        binding.buttonDone.setOnClickListener(object: OnSingleClickListener(){
            // Each filter is rebuilt from the checked items currently in its adapter and sent
            // under the same type code loadData uses. Only items shown in a section can be sent.
            // ratingFilter is never sent, and its section is hidden in initUI. The price range is
            // read from its two inputs.
            override fun onSingleClick(view: View) {
                provincesFilter = arrayListOf()
                for (item in adapterProvince.adapterItems) {
                    if (item.isChecked) provincesFilter.add(item.id!!)
                }
                // Each list is sent under its section's type code even when empty.
                marketplaceActivity.setDataFilter(1, provincesFilter)
                // The log shows the list without spaces, for example [3,5].
                Log.d("OkData1",provincesFilter.toString().replace(" ", ""))


                storeTypesFilter = arrayListOf()
                for (item in adapterTypeStore.adapterItems) {
                    if (item.isChecked) storeTypesFilter.add(item.id!!)
                }
                marketplaceActivity.setDataFilter(2, storeTypesFilter)
                Log.d("OkData2",storeTypesFilter.toString().replace(" ", ""))


                storeBadgesFilter = arrayListOf()
                for (item in adapterOffer.adapterItems) {
                    if (item.isChecked) storeBadgesFilter.add(item.id!!)
                }
                marketplaceActivity.setDataFilter(3, storeBadgesFilter)
                Log.d("OkData3",storeBadgesFilter.toString().replace(" ", ""))


                shippingsFilter = arrayListOf()
                for (item in adapterShipping.adapterItems) {
                    if (item.isChecked) shippingsFilter.add(item.id!!)
                }
                marketplaceActivity.setDataFilter(4, shippingsFilter)
                Log.d("OkData4",shippingsFilter.toString().replace(" ", ""))

                val categoriesFilter: ArrayList<Int> = arrayListOf()
                // Category is read from category_id instead of the checked rows, and a value of 0
                // or below sends an empty list.
                if (category_id> 0) categoriesFilter.add(category_id)
                marketplaceActivity.setDataFilter(5, categoriesFilter)
                Log.d("OkData5",categoriesFilter.toString().replace(" ", ""))


                othersFilter = arrayListOf()
                for (item in adapterOther.adapterItems) {
                    if (item.isChecked) othersFilter.add(item.id!!)
                }
                marketplaceActivity.setDataFilter(7, othersFilter)
                Log.d("OkData7",othersFilter.toString().replace(" ", ""))

                // The price range goes as typed, without its thousands dots; an empty field sends
                // no bound.
                marketplaceActivity.priceMin = Util.getNominal(binding.inputPriceMin)
                marketplaceActivity.priceMax = Util.getNominal(binding.inputPriceMax)

                // Everything is read before dismiss(), because dismissal destroys the view, which
                // closes the Realm; only then is the host told to show the filters and reset its
                // data.
                dialogx.dismiss()
                marketplaceActivity.showDataFilter()
                marketplaceActivity.resetData()

            }
        })
    }





    /**
     * A picker result replaces the section's whole id list and rebuilds the section. A cancelled
     * picker or a missing extra leaves the list as it was, and on RESULT_OK data must be non-null
     * or the !! throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PROVINCE_REQUEST){
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.getIntegerArrayListExtra("provincesSelected") != null) {
                    provincesFilter = data.getIntegerArrayListExtra("provincesSelected")!!

                    loadData(1, provinces)
                }
            }
        }else if (requestCode == SHIPPING_REQUEST){
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.getIntegerArrayListExtra("shippingsSelected") != null) {
                    shippingsFilter = data.getIntegerArrayListExtra("shippingsSelected")!!

                    loadData(4, shippings)
                }
            }
        }else if (requestCode == CATEGORY_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                val subCommodityId = data!!.getIntExtra("subCommodityId", -1)
                val commodityId = data.getIntExtra("subCommodityId", -1)

                // A sub-category id above 0 wins, otherwise the top-level id is used. For example,
                // subCommodityId -1 with commodityId 5 gives 5, and subCommodityId 14 gives 14; a
                // result with neither gives -1, which Done sends as no category.
                category_id = if (subCommodityId <= 0) {
                    data.getIntExtra("commodityId", -1)
                }else{
                    data.getIntExtra("subCommodityId", -1)
                }
                loadData(5, categories)
            }
        }

    }

    /**
     * Builds the fragment with every argument that onCreate reads, so the keys here and there must
     * match. The lists are put as Serializable, so their elements must be serializable too.
     */
    companion object {
        fun newInstance(category_id: Int,
                        categories: ArrayList<Category>,
                        shippings: ArrayList<ResponseShipping>,
                        provinces_filter: ArrayList<Int>,
                        store_types_filter: ArrayList<Int>,
                        store_badges_filter: ArrayList<Int>,
                        shippings_filter: ArrayList<Int>,
                        rating_filter: ArrayList<Boolean>,
                        others_filter: ArrayList<Int>) =
            DialogFilterMarketplaceFragment().apply {
                arguments = Bundle().apply {
                    putInt("category_id", category_id)
                    putSerializable("categories", categories)
                    putSerializable("shippings", shippings)
                    putSerializable("provinces_filter", provinces_filter)
                    putSerializable("store_types_filter", store_types_filter)
                    putSerializable("store_badges_filter", store_badges_filter)
                    putSerializable("shippings_filter", shippings_filter)
                    putSerializable("rating_filter", rating_filter)
                    putSerializable("others_filter", others_filter)
                }
            }
    }
}
