/*
 * Shows a bottom-sheet filter panel for marketplace product search results. It has chip lists for
 * provinces, store types, offer badges, shipping couriers, categories and stock type, plus two
 * price inputs. The current selections arrive through the newInstance arguments and are kept in
 * one id list per type. loadData rebuilds each chip list so selected entries come first and
 * unselected ones fill up to a limit based on maxFilter. Chip clicks and results from the see-all
 * screens update those lists and call loadData again, and Done rebuilds every list from the
 * checked chips and hands them to the parent fragment through setDataFilter.
 */
package id.ixdanex.app.module.marketplace

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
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
 * Must be shown as a child of MarketplaceSearchResultNewFragment inside
 * MarketplaceSearchResultActivity, because onCreateView casts parentFragment and the host activity
 * to those types and throws a ClassCastException otherwise. Calls run in this order: onCreate
 * reads the arguments, onCreateView runs initConfig, then initUI, which ends with setListener, and
 * onDestroyView closes the Realm whose results back the province list.
 */
class DialogFilterSearchProductMarketplaceFragment : BottomSheetDialogFragment(), InitializerUi {

    /**
     * Set in onCreateView and cleared in onDestroy; reading binding outside that window throws.
     */
    private var _binding: FragmentDialogFilterMarketplaceBinding? = null
    private val binding get() = _binding!!

    /**
     * Host activity, used as the Context for chip items, layout managers and intents; it is
     * assigned in onCreateView, so nothing may read it before then.
     */
    private lateinit var activity: MarketplaceSearchResultActivity

    /**
     * Selected category or sub-category id, with 0 meaning none. Categories are single-select,
     * unlike the other filters, which are id lists.
     */
    var category_id = 0
    var province_id = 0
    /**
     * Category tree from the arguments. loadData dereferences each entry's sub_category with !!,
     * so it must be non-null for every category.
     */
    var categories: ArrayList<Category>? = null
    /**
     * Live Realm query over all provinces. It is readable only while realm is open, and realm is
     * closed in onDestroyView.
     */
    var provinces: RealmResults<Province>? = null
    var shippings: ArrayList<ResponseShipping>? = null
    var storeTypes: ArrayList<StoreType>? = null
    var storeBadges: ArrayList<StoreBadge>? = null

    /**
     * Ids currently selected for each filter type. They start from the arguments and change with
     * each chip click or see-all result. loadData uses them to decide which chips appear checked
     * and first. The Done button overwrites them from the checked chips before sending them on.
     */
    var provincesFilter = ArrayList<Int>()
    var storeTypesFilter = ArrayList<Int>()
    var storeBadgesFilter = ArrayList<Int>()
    var shippingsFilter = ArrayList<Int>()
    var ratingFilter = ArrayList<Boolean>()
    /**
     * Stock type ids: 1 for Pre-Order and 0 for Ready Stock, as built in loadData type 7.
     */
    var othersFilter = ArrayList<Int>()

    var tmp_tag_id = 0

    /**
     * Request codes passed to startActivityForResult. onActivityResult branches on them, so the
     * three values must stay distinct.
     */
    var PROVINCE_REQUEST = 100
    var CATEGORY_REQUEST = 101
    var SHIPPING_REQUEST = 102
    /**
     * Chip limit per list. loadData adds unselected entries only until this many chips are shown,
     * and initUI shows the shipping and category see-all buttons only when their lists are longer
     * than this.
     */
    var maxFilter = 7     //default 7

    /**
     * Parent that receives the chosen filters when Done is pressed.
     */
    private lateinit var fragment: MarketplaceSearchResultNewFragment

    /**
     * The dialog cast to BottomSheetDialog in initUI. It is used to set the soft input mode, to
     * expand the sheet when shown and to dismiss it on Done.
     */
    lateinit var dialogx: BottomSheetDialog

    /**
     * Enabled in onCreateView with the root view and disabled in onDestroyView.
     */
    var keyboardUtil: KeyboardUtil? = null

    /**
     * Opened in initConfig and closed in onDestroyView. The provinces results and the store type
     * query read from it, so it must stay open while they are used.
     */
    lateinit var realm: Realm

    /**
     * Bundle keys shared by newInstance and onCreate. A key changed in one place but not the other
     * makes onCreate read null, and its cast then fails.
     */
    object KeyName {
        const val category_id = "category_id"
        const val categories = "categories"
        const val shippings = "shippings"

        const val provinces_filter = "provinces_filter"
        const val store_types_filter = "store_types_filter"
        const val store_badges_filter = "store_badges_filter"
        const val shippings_filter = "shippings_filter"
        const val rating_filter = "rating_filter"
        const val others_filter = "others_filter"
    }

    companion object {
        /**
         * Builds the dialog with the caller's current filter state packed into the arguments
         * Bundle, so the framework can recreate the fragment with the same values. Every list must
         * be non-null, because onCreate casts each value without a null check.
         */
        fun newInstance(
            category_id: Int, 
            categories: ArrayList<Category>, 
            shippings: ArrayList<ResponseShipping>,
            
            provinces_filter: ArrayList<Int>,
            store_types_filter: ArrayList<Int>,
            store_badges_filter: ArrayList<Int>,
            shippings_filter: ArrayList<Int>,
            rating_filter: ArrayList<Boolean>,
            others_filter: ArrayList<Int>,
            
        ): DialogFilterSearchProductMarketplaceFragment {
            val fragment = DialogFilterSearchProductMarketplaceFragment()
            val args = Bundle()
            args.putInt(KeyName.category_id, category_id)
            args.putSerializable(KeyName.categories, categories)
            args.putSerializable(KeyName.shippings, shippings)
            
            args.putSerializable(KeyName.provinces_filter, provinces_filter)
            args.putSerializable(KeyName.store_types_filter, store_types_filter)
            args.putSerializable(KeyName.store_badges_filter, store_badges_filter)
            args.putSerializable(KeyName.shippings_filter, shippings_filter)
            args.putSerializable(KeyName.rating_filter, rating_filter)
            args.putSerializable(KeyName.others_filter, others_filter)
            
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Applies DialogStyle and restores all inputs from the arguments. The list casts are
     * unchecked, so a wrong element type given to newInstance fails only when an element is read
     * later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        category_id = arguments!!.getInt(KeyName.category_id)
        categories = arguments!!.getSerializable(KeyName.categories) as ArrayList<Category>
        shippings = arguments!!.getSerializable(KeyName.shippings) as ArrayList<ResponseShipping>
        
        provincesFilter = arguments!!.getSerializable(KeyName.provinces_filter) as ArrayList<Int>
        storeTypesFilter = arguments!!.getSerializable(KeyName.store_types_filter) as ArrayList<Int>

        storeBadgesFilter = arguments!!.getSerializable(KeyName.store_badges_filter) as ArrayList<Int>
        shippingsFilter = arguments!!.getSerializable(KeyName.shippings_filter) as ArrayList<Int>
        ratingFilter = arguments!!.getSerializable(KeyName.rating_filter) as ArrayList<Boolean>

        othersFilter = arguments!!.getSerializable(KeyName.others_filter) as ArrayList<Int>
    }

    /**
     * Assigns the host references before initConfig and initUI, because the chip items and the
     * layout managers use activity as their Context. initConfig must run before initUI, because
     * initUI attaches the adapters and queries realm.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDialogFilterMarketplaceBinding.inflate(inflater, container, false)
        val root: View = binding.root
        activity = getActivity() as MarketplaceSearchResultActivity
        fragment = parentFragment as MarketplaceSearchResultNewFragment
        keyboardUtil = KeyboardUtil(activity, root)
        keyboardUtil!!.enable()

        initConfig()
        initUI()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Closes the Realm opened in initConfig, after which the provinces results can no longer be
     * read. The isInitialized check covers a view destroyed before initConfig ran.
     */
    override fun onDestroyView() {
        keyboardUtil?.disable()
        if (::realm.isInitialized && !realm.isClosed) realm.close()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * One ItemAdapter and FastAdapter pair per chip list. The ItemAdapter holds the
     * AdapterMarketplaceFilter items that loadData fills and the listeners read; the FastAdapter
     * wrapping it is what each RecyclerView shows.
     */
    lateinit var adapterProvince: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterProvince: FastAdapter<AdapterMarketplaceFilter>

    lateinit var adapterCategory: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterCategory: FastAdapter<AdapterMarketplaceFilter>

    lateinit var adapterShipping: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterShipping: FastAdapter<AdapterMarketplaceFilter>

    lateinit var adapterOffer: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterOffer: FastAdapter<AdapterMarketplaceFilter>

    lateinit var adapterTypeStore: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterTypeStore: FastAdapter<AdapterMarketplaceFilter>

    lateinit var adapterOther: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterOther: FastAdapter<AdapterMarketplaceFilter>

    /**
     * Opens Realm and creates the six adapter pairs. It must run before initUI, loadData or
     * setListener touch any of them.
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
     * Returns a new wrapping-row layout manager on each call, because a RecyclerView layout
     * manager can be attached to only one list; initUI calls it once per chip list.
     */
    fun getLayoutManagerFlex(): FlexboxLayoutManager {
        val flexboxLayoutManager = FlexboxLayoutManager(activity)
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW)
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START)
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH)
        return flexboxLayoutManager
    }

    /**
     * Rebuilds one chip list by type: 1 provinces, 2 store types, 3 offer badges, 4 shippings, 5
     * categories and 7 stock type. The adapter is cleared first. Entries found in the matching
     * selection list are then added checked, in data order, and unchecked entries are appended
     * until the chip count reaches the limit. For example, 10 provinces with provincesFilter [3,
     * 8] give chips 3 and 8 checked, then the first five other provinces unchecked, seven chips in
     * total.
     */
    fun loadData(type: Int, data: List<Serializable>?) {
        // For provinces and shippings the limit grows to the selection size, so every selected
        // entry stays visible even when a see-all screen returned more than maxFilter. With 9
        // selected provinces the limit becomes 9, and no unchecked chip is added. For store types
        // and badges the limit stays at maxFilter: every selected entry is still added in the
        // first pass, but then no unchecked ones are added.
        var maxFilterTmp = maxFilter
        if (type == 1) {
            if (provincesFilter.size > maxFilter) maxFilterTmp = provincesFilter.size
            if (adapterProvince.adapterItemCount > 0) adapterProvince.clear()

        } else if (type == 2) {
            if (adapterTypeStore.adapterItemCount > 0) adapterTypeStore.clear()
        } else if (type == 3) {
            if (adapterOffer.adapterItemCount > 0) adapterOffer.clear()
        } else if (type == 4) {
            if (shippingsFilter.size > maxFilter) maxFilterTmp = shippingsFilter.size
            if (adapterShipping.adapterItemCount > 0) adapterShipping.clear()
        } else if (type == 5) {
            if (adapterCategory.adapterItemCount > 0) adapterCategory.clear()
        } else if (type == 7) {
            if (adapterOther.adapterItemCount > 0) adapterOther.clear()

            // Stock type chips are built here rather than from data, because every call with type
            // 7 in this class passes null. listOthers[0] is Pre-Order with id 1, and listOthers[1]
            // is Ready Stock with id 0.
            val listOthers = ArrayList<AdapterMarketplaceFilter>()
            listOthers.add(AdapterMarketplaceFilter(activity).apply {
                id = 1
                title = "Pre-Order"
            })
            listOthers.add(AdapterMarketplaceFilter(activity).apply {
                id = 0
                title = "Ready Stock"
            })

            // With no selection, both options are shown unchecked in the fixed order.
            if (othersFilter.size == 0) {
                adapterOther.add(listOthers)
            } else {

                if (othersFilter.size == 1) {
                    // the selected option is listed first, the other one after it
                    val id0 = if (othersFilter[0] != 1) 1 else 0
                    val id01 = if (othersFilter[0] != 1) 0 else 1

                    listOthers[id0].apply {
                        isChecked = true
                        adapterOther.add(this)
                    }

                    listOthers[id01].apply {
                        adapterOther.add(this)
                    }

                } else {
                    // Two or more ids are treated as both options selected, so both are checked in
                    // the fixed order without comparing the ids themselves.
                    listOthers.map { it.isChecked = true }
                    adapterOther.add(listOthers)
                }
            }
        }

        if (data != null) {
            // selected entries first
            var maxFix = 0
            // Entries whose id is not in the selection list reach a continue and are neither added
            // nor counted in this loop.
            for (i in data.indices) {
                val data1 = AdapterMarketplaceFilter(activity)
                if (type == 1) {
                    val province = data[i] as Province
                    var isHere = false
                    for (j in provincesFilter.indices) {
                        // The inner loop breaks on the first match, so each province yields at
                        // most one chip even if its id occurs twice in provincesFilter. A null
                        // province id throws at the !! here.
                        if (provincesFilter[j] == province.id!!.toInt()) {
                            data1.id = province.id!!.toInt()
                            data1.title = province.name
                            data1.isChecked = true
                            adapterProvince.add(data1)
                            isHere = true
                            break
                        }
                    }
                    if (!isHere) continue

                } else if (type == 2) {

                    val storeType = data[i] as StoreType
                    var isHere = false
                    for (j in storeTypesFilter.indices) {
                        if (storeTypesFilter[j] == storeType.id!!.toInt()) {
                            data1.id = storeType.id!!.toInt()
                            data1.title = storeType.name
                            data1.isChecked = true

                            // Store type chips also carry an image URL, built by prefixing
                            // Constants.IMG_URL when the store type has an image.
                            data1.isTypeStore = true
                            if (storeType.image != null) data1.srcTypeStore = Constants.IMG_URL + storeType.image

                            adapterTypeStore.add(data1)
                            isHere = true
                            break
                        }
                    }
                    if (!isHere) continue

                } else if (type == 3) {

                    val storeBadge = data[i] as StoreBadge
                    var isHere = false
                    for (j in storeBadgesFilter.indices) {
                        if (storeBadgesFilter[j] == storeBadge.getId()!!.toInt()) {
                            data1.id = storeBadge.getId()!!.toInt()
                            data1.title = storeBadge.getName()
                            data1.isChecked = true
                            adapterOffer.add(data1)
                            isHere = true
                            break
                        }
                    }
                    if (!isHere) continue

                } else if (type == 4) {

                    val shipping = data[i] as ResponseShipping
                    var isHere = false
                    for (j in shippingsFilter.indices) {
                        if (shippingsFilter[j] == shipping.id!!.toInt()) {
                            data1.id = shipping.id!!.toInt()
                            data1.title = shipping.name
                            data1.isChecked = true
                            adapterShipping.add(data1)
                            isHere = true
                            break
                        }
                    }
                    if (!isHere) continue

                } else if (type == 5) {

                    val category: Category = data[i] as Category
                    // Either the top-level category matches category_id, or one of its
                    // sub-categories does, and then only that sub-category is added as a checked
                    // chip. A category with neither reaches the continue and is not counted.
                    if (category_id == category.id!!) {
                        //check category
                        data1.id = category.id!!
                        data1.title = category.name
                        data1.isChecked = true
                        adapterCategory.add(data1)

                    } else {
                        // check sub_category
                        val findSub: Category = category.sub_category!!.firstOrNull { it.id!! == category_id } ?: continue
                        val data2 = AdapterMarketplaceFilter(activity)
                        data2.id = findSub.id!!
                        data2.title = findSub.name
                        data2.isChecked = true
                        adapterCategory.add(data2)
                    }

                } else continue

                // Reached only after a selected chip was added, because every branch that matches
                // nothing continues first.
                maxFix++
            }

            // then fill up with unselected entries until the limit is reached
            for (i in data.indices) {
                // The limit is checked before each entry, so when the selected chips already reach
                // it, no unchecked chip is added at all.
                if (maxFix >= maxFilterTmp) break

                val data1 = AdapterMarketplaceFilter(activity)
                if (type == 1) {
                    val province = data[i] as Province

                    // Scans the chips already in the adapter, so a province added checked in the
                    // first loop is not added again unchecked.
                    var isCreate = true
                    for (j in adapterProvince.adapterItems.indices) {
                        if (province.id!!.toInt() == adapterProvince.adapterItems[j].id){
                            isCreate = false
                        }
                    }
                    if (!isCreate) continue

                    data1.id = province.id!!.toInt()
                    data1.title = province.name
                    adapterProvince.add(data1)

                } else if (type == 2) {

                    val storeType = data[i] as StoreType

                    var isCreate = true
                    for (j in adapterTypeStore.adapterItems.indices) {
                        if (storeType.id!!.toInt() == adapterTypeStore.adapterItems[j].id){
                            isCreate = false
                        }
                    }
                    if (!isCreate) continue

                    data1.id = storeType.id!!
                    data1.title = storeType.name

                    data1.isTypeStore = true
                    if (storeType.image != null) data1.srcTypeStore = Constants.IMG_URL + storeType.image

                    adapterTypeStore.add(data1)

                } else if (type == 3) {

                    val storeBadge = data[i] as StoreBadge

                    var isCreate = true
                    for (j in adapterOffer.adapterItems.indices) {
                        if (storeBadge.getId()!!.toInt() == adapterOffer.adapterItems[j].id){
                            isCreate = false
                        }
                    }
                    if (!isCreate) continue

                    data1.id = storeBadge.getId()!!
                    data1.title = storeBadge.getName()

                    adapterOffer.add(data1)

                } else if (type == 4) {

                    val shipping = data[i] as ResponseShipping

                    var isCreate = true
                    for (j in adapterShipping.adapterItems.indices) {
                        if (shipping.id!!.toInt() == adapterShipping.adapterItems[j].id){
                            isCreate = false
                        }
                    }
                    if (!isCreate) continue

                    data1.id = shipping.id!!.toInt()
                    data1.title = shipping.name
                    adapterShipping.add(data1)

                } else if (type == 5) {

                    // Categories fill differently. The parent is added unless already present,
                    // then its sub-categories one at a time, each counting toward the limit, so a
                    // list can end part-way through one category's sub-categories. Example: with
                    // nothing selected and a first category holding 8 sub-categories, the parent
                    // plus six sub-categories fill the seven chips.
                    var isCreate = true
                    val category: Category = data[i] as Category
                    for (j in adapterCategory.adapterItems.indices) {
                        if (category.id!! == adapterCategory.adapterItems[j].id){
                            isCreate = false
                        }
                    }
                    if (isCreate) {
                        data1.id = category.id!!
                        data1.title = category.name
                        adapterCategory.add(data1)
                        maxFix++
                    }

                    for (j in category.sub_category!!.indices) {
                        val data2 = AdapterMarketplaceFilter(activity)
                        val subCategory: Category = category.sub_category!![j]

                        if (maxFix >= maxFilterTmp) break

                        isCreate = true
                        for (k in adapterCategory.adapterItems.indices) {
                            if (subCategory.id!! == adapterCategory.adapterItems[k].id){
                                isCreate = false
                            }
                        }
                        if (isCreate) {
                            data2.id = subCategory.id!!
                            data2.title = subCategory.name
                            adapterCategory.add(data2)
                            maxFix++
                        }

                    }
                    // Skips the shared increment below, because this branch has already counted
                    // each chip it added.
                    continue
                } else continue

                // Counts the one chip added by the province, store type, badge or shipping branch;
                // entries already present continued before reaching this point.
                maxFix++
            }

        }

    }

    /**
     * Runs once from onCreateView. It builds the six chip lists with flex layouts, prepares the
     * source data for each type, sets the see-all visibility, runs the first loadData of every
     * list and then attaches the listeners.
     */
    override fun initUI() {

        dialogx = dialog as BottomSheetDialog
        // Lets the dialog window resize when the soft keyboard opens for the price inputs.
        dialogx.window!!.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)

        val flexboxLayoutManagerProvince = getLayoutManagerFlex()
        val flexboxLayoutManagerCategory = getLayoutManagerFlex()
        val flexboxLayoutManagerShipping = getLayoutManagerFlex()
        val flexboxLayoutManagerTypeStore = getLayoutManagerFlex()
        val flexboxLayoutManagerOffer = getLayoutManagerFlex()
        val flexboxLayoutManagerOthers = getLayoutManagerFlex()

        binding.revListLocation.layoutManager = flexboxLayoutManagerProvince
        binding.revListLocation.adapter = fastAdapterProvince
        binding.revListLocation.isNestedScrollingEnabled = false

        binding.revListCategory.layoutManager = flexboxLayoutManagerCategory
        binding.revListCategory.adapter = fastAdapterCategory
        binding.revListCategory.isNestedScrollingEnabled = false

        binding.revListShipping.layoutManager = flexboxLayoutManagerShipping
        binding.revListShipping.adapter = fastAdapterShipping
        binding.revListShipping.isNestedScrollingEnabled = false

        binding.revListTypeStore.layoutManager = flexboxLayoutManagerTypeStore
        binding.revListTypeStore.adapter = fastAdapterTypeStore
        binding.revListTypeStore.isNestedScrollingEnabled = false

        binding.revListOffer.layoutManager = flexboxLayoutManagerOffer
        binding.revListOffer.adapter = fastAdapterOffer
        binding.revListOffer.isNestedScrollingEnabled = false
        // The rating section is hidden, and no rating chips are ever loaded.
        binding.layoutRating.visibility = View.GONE

        binding.revListOthers.layoutManager = flexboxLayoutManagerOthers
        binding.revListOthers.adapter = fastAdapterOther
        binding.revListOthers.isNestedScrollingEnabled = false

        // Kept as a live result over the open realm and reused for every province reload.
        provinces = realm.where(Province::class.java).findAll()

        // Store types are copied from the query result into a plain list, which loadData and the
        // store type click listener both reuse.
        val storeTypes1 = realm.where(StoreType::class.java).findAll()
        storeTypes = ArrayList<StoreType>()
        for (type in storeTypes1) {
            storeTypes!!.add(type)
        }

        // Offer badges are fixed here rather than read from Realm. The ids 100 Diskon, 101 Eceran
        // and 102 Nego Harga are the values the offer click listener tests for.
        storeBadges = ArrayList<StoreBadge>()

        val offer1 = StoreBadge()
        offer1.setId(100)
        offer1.setName("Diskon")
        storeBadges!!.add(offer1)

        val offer2 = StoreBadge()
        offer2.setId(101)
        offer2.setName("Eceran")
        storeBadges!!.add(offer2)

        val offer3 = StoreBadge()
        offer3.setId(102)
        offer3.setName("Nego Harga")
        storeBadges!!.add(offer3)

        // See-all buttons appear only when the source list is longer than maxFilter. For
        // categories only the top-level entries are counted.
        if (shippings!!.size > maxFilter)
            binding.buttonSeeAllShipping.visibility = View.VISIBLE
        else binding.buttonSeeAllShipping.visibility = View.GONE

        if (categories!!.size > maxFilter)
            binding.buttonSeeAllCategory.visibility = View.VISIBLE
        else binding.buttonSeeAllCategory.visibility = View.GONE

        // The first load uses the selections from the arguments, including the category_id set in
        // onCreate.
        loadData(1, provinces!!.toList())
        loadData(2, storeTypes!!.toList())
        loadData(3, storeBadges!!.toList())
        loadData(4, shippings!!.toList())
        loadData(5, categories!!.toList())
        loadData(7, null)

        dialogx.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialog: DialogInterface) {
                // open the sheet fully when it appears
                val bottomSheet = (dialog as BottomSheetDialog)
                    .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        })

        setListener()
    }

    /**
     * Attaches all the handlers. Each chip handler toggles the tapped chip, updates the running
     * selection list and calls loadData, which reorders that list so the chip joins or leaves the
     * checked group at the front.
     */
    override fun setListener() {
        // Clears every selection and empties both price fields. The chips are unchecked in place
        // without calling loadData, so their order stays as it was until the next click.
        binding.buttonReset.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                Util.hideKeyboard(activity)
                provincesFilter = ArrayList<Int>()
                storeTypesFilter = ArrayList<Int>()
                storeBadgesFilter = ArrayList<Int>()
                shippingsFilter = ArrayList<Int>()
                othersFilter = ArrayList<Int>()
                category_id = 0
                for (i in adapterProvince.adapterItems.indices) adapterProvince.adapterItems[i].setStatus(false)
                for (i in adapterTypeStore.adapterItems.indices) adapterTypeStore.adapterItems[i].setStatus(false)

                binding.inputPriceMin.setText("")
                binding.inputPriceMax.setText("")
                for (i in adapterTypeStore.adapterItems.indices) adapterTypeStore.adapterItems[i].setStatus(false)
                for (i in adapterOffer.adapterItems.indices) adapterOffer.adapterItems[i].setStatus(false)
                for (i in adapterCategory.adapterItems.indices) adapterCategory.adapterItems[i].setStatus(false)
                for (i in adapterShipping.adapterItems.indices) adapterShipping.adapterItems[i].setStatus(false)
                for (i in adapterOther.adapterItems.indices) adapterOther.adapterItems[i].setStatus(false)
            }
        })

        // Opens the full province picker with the running selection; the result comes back to
        // onActivityResult under PROVINCE_REQUEST.
        binding.buttonSeeAllLocation.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(activity, ChooseFilterMarketplaceAllActivity::class.java)
                intent.putExtra("type", 1)
                intent.putExtra("provincesSelected", provincesFilter)
                startActivityForResult(intent, PROVINCE_REQUEST)
            }
        })
        binding.buttonSeeAllShipping.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The current selection is taken from the checked chips rather than from
                // shippingsFilter, and it is sent together with the full shippings list for the
                // picker to show.
                val listD = java.util.ArrayList<Int>()
                for (i in adapterShipping.adapterItems.indices) {
                    if (adapterShipping.adapterItems[i].isChecked) listD.add(adapterShipping.adapterItems[i].id!!)
                }
                val intent = Intent(activity, ChooseFilterMarketplaceAllActivity::class.java)
                intent.putExtra("type", 4)
                intent.putExtra("shippingsSelected", listD)
                intent.putExtra("shippings", shippings)
                startActivityForResult(intent, SHIPPING_REQUEST)
            }
        })
        binding.buttonSeeAllCategory.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                var id = 0
                for (i in adapterCategory.adapterItems.indices) {
                    if (adapterCategory.adapterItems[i].isChecked) {
                        id = adapterCategory.adapterItems[i].id!!
                        break
                    }
                }
                // The picked category comes back to onActivityResult under CATEGORY_REQUEST, in
                // the commodityId and subCommodityId extras.
                val intent = Intent(activity, ChooseCategoryActivity::class.java)
                startActivityForResult(intent, CATEGORY_REQUEST)
            }
        })

        // Each price field gets a formatting watcher from Util; Reset clears both fields with
        // setText.
        binding.inputPriceMin.addTextChangedListener(Util.amountTWWithComma2(binding.inputPriceMin))
        binding.inputPriceMin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.inputPriceMax.addTextChangedListener(Util.amountTWWithComma2(binding.inputPriceMax))
        binding.inputPriceMax.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        // remove and add act on the id value, so unchecking removes the first matching id. The
        // reload moves a newly checked province to the front. Because loadData only fills
        // unselected chips up to the limit, an unchecked province can drop out of view.
        fastAdapterProvince.onClickListener = { _, _, item, _ ->
            if (item.isChecked) {
                item.setStatus(false)
                provincesFilter.remove(item.id!!)
            }
            else {
                item.setStatus(true)
                provincesFilter.add(item.id!!)
            }
            loadData(1, provinces)
            true
        }
        fastAdapterTypeStore.onClickListener = { _, _, item, _ ->
            if (item.isChecked){
                item.setStatus(false)
                storeTypesFilter.remove(item.id!!)
            }
            else {
                item.setStatus(true)
                storeTypesFilter.add(item.id!!)
            }
            loadData(2, storeTypes)
            true
        }
        fastAdapterOffer.onClickListener = { _, _, item, _ ->
            if (item.isChecked) {
                item.setStatus(false)
                storeBadgesFilter.remove(item.id!!)
            } else {
                item.setStatus(true)
                storeBadgesFilter.add(item.id!!)

                // The linked badge rules run only when a badge is being checked; unchecking a
                // badge changes only that badge.
                for (i in adapterOffer.adapterItems.indices) {
                    // Selecting Diskon adds 101 only when it is not already in the list, so each
                    // id appears once and Done recomputes the list from the chips.
                    if (item.id == 100) { // Diskon also selects Eceran and clears Nego Harga
                        if (adapterOffer.adapterItems[i].id == 101) {
                            adapterOffer.adapterItems[i].setStatus(true)
                            if (!storeBadgesFilter.contains(101)) storeBadgesFilter.add(adapterOffer.adapterItems[i].id!!)
                        }
                        else if (adapterOffer.adapterItems[i].id == 102) {
                            adapterOffer.adapterItems[i].setStatus(false)
                            storeBadgesFilter.remove(adapterOffer.adapterItems[i].id!!)
                        }
                    } else if (item.id == 102) { // Nego Harga clears Diskon
                        if (adapterOffer.adapterItems[i].id == 100) {
                            adapterOffer.adapterItems[i].setStatus(false)
                            storeBadgesFilter.remove(adapterOffer.adapterItems[i].id!!)
                        }
                    }
                }
            }
            loadData(3, storeBadges)
            true
        }
        // Same toggle as for provinces. loadData raises the limit to the selection size, so every
        // selected shipping stays visible.
        fastAdapterShipping.onClickListener = { _, _, item, _ ->
            if (item.isChecked) {
                item.setStatus(false)
                shippingsFilter.remove(item.id!!)
            } else {
                item.setStatus(true)
                shippingsFilter.add(item.id!!)
            }
            loadData(4, shippings)
            true
        }
        // Single-select. category_id is reset first, so tapping the checked chip leaves 0, meaning
        // no category, and tapping another chip sets its id. Every other chip is unchecked, then
        // loadData rebuilds the list with that category or sub-category checked and first.
        fastAdapterCategory.onClickListener = { _, _, item, _ ->
            category_id = 0
            if (item.isChecked) item.setStatus(false)
            else {
                item.setStatus(true)
                category_id = item.id!!
            }

            for (d in adapterCategory.adapterItems.indices){
                if (adapterCategory.adapterItems[d].id != item.id){
                    adapterCategory.adapterItems[d].setStatus(false)
                }
            }
            loadData(5, categories)
            true
        }
        // Toggles a stock type. loadData(7) rebuilds the two options from othersFilter, so a
        // single selected option is shown first.
        fastAdapterOther.onClickListener = { _, _, item, _ ->
            if (item.isChecked) {
                item.setStatus(false)
                othersFilter.remove(item.id!!)
            } else {
                item.setStatus(true)
                othersFilter.add(item.id!!)
            }
            loadData(7, null)
            true
        }

        // Rebuilds each selection from the checked chips rather than from the running lists, so
        // the chips decide what the parent receives. The type codes passed to setDataFilter are
        // the same as in loadData. After the dismiss call, the parent's isFilter is set and then
        // showDataFilterProduct and resetData run.
        binding.buttonDone.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                provincesFilter = ArrayList<Int>()
                for (i in adapterProvince.adapterItems.indices) {
                    if (adapterProvince.adapterItems[i].isChecked) provincesFilter.add(adapterProvince.adapterItems[i].id!!)
                }
                fragment.setDataFilter(1, provincesFilter)
                Log.d("OkData1", provincesFilter.toString().replace(" ", ""))

                storeTypesFilter = ArrayList<Int>()
                for (i in adapterTypeStore.adapterItems.indices) {
                    if (adapterTypeStore.adapterItems[i].isChecked) storeTypesFilter.add(adapterTypeStore.adapterItems[i].id!!)
                }
                fragment.setDataFilter(2, storeTypesFilter)
                Log.d("OkData2", storeTypesFilter.toString().replace(" ", ""))

                storeBadgesFilter = ArrayList<Int>()
                for (i in adapterOffer.adapterItems.indices) {
                    if (adapterOffer.adapterItems[i].isChecked) storeBadgesFilter.add(adapterOffer.adapterItems[i].id!!)
                }
                fragment.setDataFilter(3, storeBadgesFilter)
                Log.d("OkData3", storeBadgesFilter.toString().replace(" ", ""))

                shippingsFilter = ArrayList<Int>()
                for (i in adapterShipping.adapterItems.indices) {
                    if (adapterShipping.adapterItems[i].isChecked) shippingsFilter.add(adapterShipping.adapterItems[i].id!!)
                }
                fragment.setDataFilter(4, shippingsFilter)
                Log.d("OkData4", shippingsFilter.toString().replace(" ", ""))

                val listD = ArrayList<Int>()
                // The category is sent as a one-element list, or as an empty list when category_id
                // is 0 or negative.
                if (category_id > 0) listD.add(category_id)
                fragment.setDataFilter(5, listD)
                Log.d("OkData5", listD.toString().replace(" ", ""))

                othersFilter = ArrayList<Int>()
                for (i in adapterOther.adapterItems.indices) {
                    if (adapterOther.adapterItems[i].isChecked) othersFilter.add(adapterOther.adapterItems[i].id!!)
                }
                fragment.setDataFilter(7, othersFilter)
                Log.d("OkData7", othersFilter.toString().replace(" ", ""))

                dialogx.dismiss()

                fragment.isFilter = true
                fragment.showDataFilterProduct()
                fragment.resetData()
            }
        })

    }

    /**
     * Handles the see-all results. Only RESULT_OK with a non-null list replaces a selection, so a
     * cancelled picker leaves it unchanged. A returned list can exceed maxFilter, which loadData
     * handles for provinces and shippings by raising the limit.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PROVINCE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.getIntegerArrayListExtra("provincesSelected") != null) {
                    provincesFilter = data.getIntegerArrayListExtra("provincesSelected")!!
                    loadData(1, provinces)
                }
            }
        } else if (requestCode == SHIPPING_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.getIntegerArrayListExtra("shippingsSelected") != null) {
                    shippingsFilter = data.getIntegerArrayListExtra("shippingsSelected")!!
                    loadData(4, shippings)
                }
            }

        } else if (requestCode == CATEGORY_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {

                // A missing or non-positive subCommodityId means a top-level category was picked,
                // so commodityId is used. Example: subCommodityId -1 with commodityId 12 sets
                // category_id 12, while subCommodityId 34 sets 34. A missing commodityId leaves
                // -1, which matches no chip and is not sent on Done.
                val subCommodityId = data!!.getIntExtra("subCommodityId", -1)

                data.getIntExtra("subCommodityId", -1)
                if (subCommodityId <= 0) {
                    category_id = data.getIntExtra("commodityId", -1)
                } else {
                    category_id = data.getIntExtra("subCommodityId", -1)
                }

                // The reload checks the returned category, or the matching sub-category, and lists
                // it first; an id found nowhere in categories leaves every chip unchecked.
                loadData(5, categories)
            }
        }
    }

}
