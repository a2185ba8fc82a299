/*
 * Shows a bottom sheet of filter chips for the marketplace product list and hands the chosen
 * filters back to its host, MarketplaceProductByActivity. newInstance packs the current selections
 * into arguments, onCreate unpacks them, and onCreateView runs initConfig (Realm plus one
 * ItemAdapter and FastAdapter pair per section) before initUI, which binds the lists, fills them
 * through loadData and then installs the listeners. Each section has a type number (1 province, 2
 * store type, 3 badge, 4 shipping, 5 category, 7 stock option) that loadData, the click handlers
 * and setDataFilter all use. Chip taps edit the shared selection state and rebuild their section,
 * and Done reads the selection back from the chips and category_id.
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
import android.view.WindowManager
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
import java.util.ArrayList

/**
 * The InitializerUi hooks run in a fixed order: initConfig must come before initUI, because initUI
 * attaches the adapters that initConfig creates, and initUI calls setListener last.
 */
class DialogFilterMarketplaceByFragment : BottomSheetDialogFragment(), InitializerUi {
    private var _binding: FragmentDialogFilterMarketplaceBinding? = null

    // This property is only valid between onCreateView and
    // onDestroy.
    private val binding get() = _binding!!
    /**
     * Set in onCreateView by casting the host, so this fragment works only inside
     * MarketplaceProductByActivity, and any other host makes the cast throw. Inside this class it
     * shadows the Fragment's own activity property.
     */
    private lateinit var activity: MarketplaceProductByActivity
    /**
     * Each section has an ItemAdapter that holds its chips and a FastAdapter that wraps it for the
     * RecyclerView. Both are created in initConfig and must not be touched before it runs.
     */
    lateinit var fastAdapterProvince: FastAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterCategory: FastAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterShipping: FastAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterOffer: FastAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterTypeStore: FastAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterOther: FastAdapter<AdapterMarketplaceFilter>
    lateinit var adapterProvince: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var adapterCategory: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var adapterShipping: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var adapterOffer: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var adapterTypeStore: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var adapterOther: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var dialogx: BottomSheetDialog
    lateinit var realm: Realm
    /**
     * Query results from realm, loaded in initUI. Reloads pass them to loadData as they are, so
     * they can be read only while realm is open, which ends in onDestroyView.
     */
    var provinces: RealmResults<Province>? = null
    var storeTypes: RealmResults<StoreType>? = null
    var storeBadges: ArrayList<StoreBadge>? = null
    var categories: ArrayList<Category>? = null
    var shippings: ArrayList<ResponseShipping>? = null
    /**
     * Ids the user has selected, one list per section. loadData reads them to decide which chips
     * are checked and shown first, click handlers and onActivityResult change them, and Done
     * rebuilds them from the checked chips.
     */
    var provincesFilter = arrayListOf<Int>()
    var storeTypesFilter = arrayListOf<Int>()
    var storeBadgesFilter = arrayListOf<Int>()
    var shippingsFilter = arrayListOf<Int>()
    var ratingFilter = arrayListOf<Boolean>()
    var othersFilter = arrayListOf<Int>()
    /**
     * The single selected category or subcategory id, where 0 means none. Done sends it only when
     * it is above 0. onActivityResult can set it to -1 when neither id extra arrives, and that
     * also selects nothing.
     */
    var category_id : Int = 0
    var province_id : Int = 0
    var tmp_tag_id : Int = 0
    /**
     * Request codes that let onActivityResult tell the results of the see-all screens apart.
     */
    var PROVINCE_REQUEST : Int = 100
    var CATEGORY_REQUEST : Int = 101
    var SHIPPING_REQUEST : Int = 102
    /**
     * How many chips a section shows before the rest is left to the see-all screens. It is also
     * the count above which the shipping and category see-all buttons appear.
     */
    var maxFilter : Int = 7
    var keyboardUtil: KeyboardUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // Every key written by newInstance must be present. getInt falls back to 0 (no category),
        // but a missing serializable makes the non-null cast throw. The casts are unchecked, so a
        // list with the wrong element type fails only when one of its elements is read.
        category_id = requireArguments().getInt("category_id")
        categories = requireArguments().getSerializable("categories") as ArrayList<Category>
        shippings = requireArguments().getSerializable("shippings") as ArrayList<ResponseShipping>
        provincesFilter = requireArguments().getSerializable("provinces_filter") as ArrayList<Int>
        storeTypesFilter = requireArguments().getSerializable("store_types_filter") as ArrayList<Int>
        storeBadgesFilter = requireArguments().getSerializable("store_badges_filter") as ArrayList<Int>
        shippingsFilter = requireArguments().getSerializable("shippings_filter") as ArrayList<Int>
        ratingFilter = requireArguments().getSerializable("rating_filter") as ArrayList<Boolean>
        othersFilter = requireArguments().getSerializable("others_filter") as ArrayList<Int>
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDialogFilterMarketplaceBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // The host is cast before initConfig and initUI run, because getLayoutManagerFlex,
        // loadData and the keyboard helper all need it.
        activity = getActivity() as MarketplaceProductByActivity
        keyboardUtil = KeyboardUtil(activity,root)
        // Enabled here and disabled in onDestroyView, so each view that is created gets one enable
        // and one disable.
        keyboardUtil?.enable()
        initConfig()
        initUI()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onDestroyView() {
        keyboardUtil?.disable()
        // Closes the instance that initConfig opened for this view. provinces and storeTypes come
        // from it and must not be read after this point.
        realm.close()
        super.onDestroyView()

    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null

    }

    override fun initConfig() {
        // Opened once each time the view is created and paired with the close in onDestroyView.
        // The Province and StoreType queries in initUI run against it.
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
     * A layout manager cannot be attached to two RecyclerViews, so initUI calls this once for each
     * section. Chips run left to right and wrap onto new rows.
     */
    fun getLayoutManagerFlex():FlexboxLayoutManager{
        val layoutManager = FlexboxLayoutManager(activity)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.STRETCH
        return layoutManager
    }

    /**
     * Rebuilds one section's chips from data and the matching filter list. It clears the section,
     * then a first pass adds each entry whose id is selected, checked and with no cap. A second
     * pass then adds unselected entries in data order until the count reaches the cap. For
     * example, with maxFilter 7, two selected provinces and 34 provinces in data, the first pass
     * adds 2 chips and the second adds the first 5 others, giving 7. Type 7 ignores data and
     * builds its own two chips. Unknown types add nothing.
     */
    fun loadData(type:Int,data:List<Serializable>?){
        // The cap on chips shown. For provinces and shippings it grows to the number of selected
        // ids. So 9 selected provinces give a cap of 9, and if all 9 are found in data the second
        // pass adds nothing.
        var numberToScrollAmount = this@DialogFilterMarketplaceByFragment.maxFilter
        if(type == 1){
            if(provincesFilter.size > numberToScrollAmount) numberToScrollAmount = provincesFilter.size
            if(adapterProvince.adapterItemCount > 0)  adapterProvince.clear()
        }else if(type == 5){
            if( adapterCategory.adapterItemCount > 0 ) adapterCategory.clear()
        } else if(type == 4){
            if(shippingsFilter.size > numberToScrollAmount) numberToScrollAmount = shippingsFilter.size
            if( adapterShipping.adapterItemCount > 0 ) adapterShipping.clear()
        } else if(type == 3){
            if( adapterOffer.adapterItemCount > 0 ) adapterOffer.clear()
        } else if(type == 2){
            if(adapterTypeStore.adapterItemCount > 0){
                adapterTypeStore.clear()
            }
        }else if(type == 7){
            if(adapterOther.adapterItemCount > 0){
                adapterOther.clear()
            }
            // The two stock options are fixed: id 1 for pre-order and id 0 for ready stock. The
            // code below picks their order from othersFilter.
            val list = arrayListOf<AdapterMarketplaceFilter>()
            list.add(AdapterMarketplaceFilter(activity).apply {
                id = 1
                title = "Pre-Order"
            })
            list.add(AdapterMarketplaceFilter(activity).apply {
                id = 0
                title = "Ready Stock"
            })
            // With no selection both chips appear unchecked. With one selection, the chosen chip
            // is checked and placed first. With two or more, both are checked. For othersFilter
            // [0], Ready Stock comes first and checked, then Pre-Order.
            if(othersFilter.size == 0){
                adapterOther.add(list)
            } else if(othersFilter.size == 1){
                // the selected option goes first, the other one after it
                val indexSelected = if(othersFilter[0] == 1) 0 else 1
                val indexOther = if(othersFilter[0] == 1) 1 else 0
                val selected = list[indexSelected]
                selected.isChecked = true
                adapterOther.add(selected)
                adapterOther.add(list[indexOther])
            } else {
                list.forEach { check ->
                    check.isChecked = true
                    adapterOther.add(check)
                }
            }
        }
        // Shared by both passes, so the second pass only tops up to the cap after the selected
        // chips are counted. A selected id that is missing from data adds no chip and leaves room
        // for one more unselected chip.
        var i = 0
        // selected entries are added first and counted
        data?.forEach dataLoop@{ value ->
            val filter = AdapterMarketplaceFilter(activity)
            when(type){
                1 -> {
                    value as Province
                    // An entry whose id is not in the filter list is skipped here and left for the
                    // second pass. Province and shipping ids are compared after toInt().
                    if(provincesFilter.none { it == value.id!!.toInt() }) return@dataLoop
                    filter.id = value.id!!.toInt()
                    filter.title = value.name

                    filter.isChecked = true
                    adapterProvince.add(filter)
                }
                2 -> {
                    value as StoreType
                    if(storeTypesFilter.none { it == value.id!! }) return@dataLoop
                    filter.id = value.id!!
                    filter.title = value.name

                    filter.isChecked = true
                    // Only store-type chips get isTypeStore and srcTypeStore. The image path is
                    // prefixed with Constants.IMG_URL, and entries with no image get no source.
                    filter.isTypeStore = true
                    if(value.image!=null) filter.srcTypeStore = Constants.IMG_URL+value.image!!
                    adapterTypeStore.add(filter)
                }
                3 -> {
                    value as StoreBadge
                    if(storeBadgesFilter.none { it == value.getId()!! }) return@dataLoop
                    filter.id = value.getId()!!
                    filter.title = value.getName()
                    filter.isChecked = true
                    adapterOffer.add(filter)
                }
                4 -> {
                    value as ResponseShipping
                    if(shippingsFilter.none { it == value.id!!.toInt() }) return@dataLoop
                    filter.id = value.id!!.toInt()
                    filter.title = value.name
                    filter.isChecked = true
                    adapterShipping.add(filter)
                }
                5 -> {
                    value as Category
                    // The category selection is one id that can name either a parent or one of its
                    // subcategories. A parent match adds the parent. Otherwise the parent's
                    // subcategories are searched, and a matching subcategory is added in its
                    // place. sub_category must not be null for any parent whose own id does not
                    // match.
                    if(category_id == value.id!!){
                        filter.id = value.id!!
                        filter.title = value.name
                        filter.isChecked = true
                        adapterCategory.add(filter)
                    } else {
                        val category = value.sub_category!!.firstOrNull { category_id == it.id!! } ?: return@dataLoop

                        filter.id = category.id!!
                        filter.title = category.name
                        filter.isChecked = true
                        adapterCategory.add(filter)
                    }

                }
                else -> return@dataLoop
            }
            // Reached only after a chip was added, because every skip returns from the lambda
            // first.
            i++
        }
        // then unselected entries fill up to the limit
        data?.forEach{ value ->
            if(i < numberToScrollAmount){
                val filter = AdapterMarketplaceFilter(activity)
                when(type){
                    1 -> {
                        value as Province
                        var addCondition : Boolean = true
                        // Scans the chips already in the section by id, so entries added as
                        // checked in the first pass are not added a second time.
                        adapterProvince.adapterItems!!.forEach {
                            if(value.id!!.toInt() == it.id){
                                addCondition = false
                            }
                        }
                        if(addCondition){
                            filter.id = value.id!!.toInt()
                            filter.title = value.name
                            adapterProvince.add(filter)
                            i++
                        }
                        return@forEach
                    }
                    2 -> {
                        value as StoreType
                        var addCondition : Boolean = true
                        adapterTypeStore.adapterItems!!.forEach {
                            if(value.id!! == it.id){
                                addCondition = false
                            }
                        }
                        if(addCondition){
                            filter.id = value.id!!
                            filter.title = value.name
                            filter.isTypeStore = true
                            if(value.image!=null) filter.srcTypeStore = Constants.IMG_URL+value.image!!
                            adapterTypeStore.add(filter)
                            i++
                        }
                        return@forEach
                    }
                    3 -> {
                        value as StoreBadge
                        var addCondition : Boolean = true
                        adapterOffer.adapterItems!!.forEach {
                            if(value.getId()!! == it.id){
                                addCondition = false
                            }
                        }
                        if(addCondition){
                            filter.id = value.getId()!!
                            filter.title = value.getName()
                            adapterOffer.add(filter)
                            i++
                        }
                        return@forEach
                    }
                    4 -> {
                        value as ResponseShipping
                        var addCondition : Boolean = true
                        adapterShipping.adapterItems!!.forEach {
                            if(value.id!!.toInt() == it.id){
                                addCondition = false
                            }
                        }
                        if(addCondition){
                            filter.id = value.id!!.toInt()
                            filter.title = value.name
                            adapterShipping.add(filter)
                            i++
                        }
                        return@forEach
                    }
                    // Each parent is followed by its subcategories. With no selection, a cap of 7
                    // and a first parent that has 10 subcategories, the section shows that parent
                    // and 6 of its subcategories and nothing from later parents.
                    5 -> {
                        value as Category
                        var addCondition : Boolean = true
                        adapterCategory.adapterItems!!.forEach {
                            if(value.id!! == it.id){
                                addCondition = false
                            }
                        }
                        // A parent that is already present, such as the checked one, is not added
                        // again, but its subcategories are still considered.
                        if(addCondition){
                            filter.id = value.id!!
                            filter.title = value.name
                            adapterCategory.add(filter)
                            i++
                        }
                        // Sub categories follow their parent and count against the same limit.
                        // addCondition is checked afresh for each sub category.
                        value.sub_category!!.forEach{ category ->
                            if(i<numberToScrollAmount){
                                addCondition = true
                                adapterCategory.adapterItems!!.forEach {
                                    if(category.id!! == it.id){
                                        addCondition = false
                                    }
                                }
                                if(addCondition){
                                    val filter = AdapterMarketplaceFilter(activity)
                                    filter.id = category.id!!
                                    filter.title = category.name
                                    adapterCategory.add(filter)
                                    i++
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Binds each section's RecyclerView to its own flex layout manager and FastAdapter. It then
     * loads provinces and store types from realm, builds the badge list, fills every section
     * through loadData, expands the sheet when it is shown and finally installs the listeners. It
     * needs initConfig to have run, and it reads shippings and categories from the arguments,
     * which must not be null.
     */
    override fun initUI() {
        // Relies on the dialog already existing while the view is built. The cast also requires it
        // to be a BottomSheetDialog, which BottomSheetDialogFragment supplies.
        dialogx = dialog as BottomSheetDialog
        // When the soft keyboard opens, the window is resized instead of being covered by it.
        dialogx.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val layoutManagerFlexProvinces = getLayoutManagerFlex()
        val layoutManagerFlexCategorys = getLayoutManagerFlex()
        val layoutManagerFlexShippings = getLayoutManagerFlex()
        val layoutManagerFlexTypeStores = getLayoutManagerFlex()
        val layoutManagerFlexOffers = getLayoutManagerFlex()
        val layoutManagerFlexOthers = getLayoutManagerFlex()
        binding.revListLocation.layoutManager = layoutManagerFlexProvinces
        binding.revListLocation.adapter = fastAdapterProvince
        // Nested scrolling is turned off for every list, so the lists leave scrolling to the
        // content they sit in.
        binding.revListLocation.isNestedScrollingEnabled = false

        binding.revListCategory.layoutManager = layoutManagerFlexCategorys
        binding.revListCategory.adapter = fastAdapterCategory
        binding.revListCategory.isNestedScrollingEnabled = false

        binding.revListShipping.layoutManager = layoutManagerFlexShippings
        binding.revListShipping.adapter = fastAdapterShipping
        binding.revListShipping.isNestedScrollingEnabled = false

        binding.revListTypeStore.layoutManager = layoutManagerFlexTypeStores
        binding.revListTypeStore.adapter = fastAdapterTypeStore
        binding.revListTypeStore.isNestedScrollingEnabled = false

        binding.revListOffer.layoutManager = layoutManagerFlexOffers
        binding.revListOffer.adapter = fastAdapterOffer
        binding.revListOffer.isNestedScrollingEnabled = false

        binding.layoutRating.visibility = View.GONE

        binding.revListOthers.layoutManager = layoutManagerFlexOthers
        binding.revListOthers.adapter = fastAdapterOther
        binding.revListOthers.isNestedScrollingEnabled = false

        // findAll returns live results bound to realm. The first load converts them with toList(),
        // but later reloads pass them as they are.
        provinces = realm.where(Province::class.java).findAll()
        storeTypes = realm.where(StoreType::class.java).findAll()
        // Badges are built in code rather than loaded. Ids 100, 101 and 102 are the ones the offer
        // click rules refer to.
        storeBadges = arrayListOf<StoreBadge>().apply {
            add(StoreBadge().apply {
                id = 100
                setName("Diskon")
            })
            add(StoreBadge().apply {
                id = 101
                setName("Eceran")
            })
            add(StoreBadge().apply {
                id = 102
                setName("Nego Harga")
            })
        }
        // The see-all buttons depend on the full list sizes from the arguments. With maxFilter 7,
        // 8 shippings show the button and 7 hide it. The location button keeps whatever visibility
        // the layout gives it.
        if(shippings!!.size > maxFilter){
            binding.buttonSeeAllShipping.visibility =View.VISIBLE
        } else {
            binding.buttonSeeAllShipping.visibility =View.GONE
        }
        if(categories!!.size > maxFilter){
            binding.buttonSeeAllCategory.visibility =View.VISIBLE
        } else {
            binding.buttonSeeAllCategory.visibility =View.GONE
        }
        // Each section is filled once here, using the type numbers loadData expects. Type 7 takes
        // no data because its two chips are fixed.
        loadData(1,provinces!!.toList())
        loadData(2,storeTypes!!.toList())
        loadData(3,storeBadges!!.toList())
        loadData(4,shippings!!.toList())
        loadData(5,categories!!.toList())
        loadData(7,null)
        // When the sheet appears it is forced fully expanded, so the whole form is open without
        // dragging. design_bottom_sheet is the Material container that holds the content.
        dialogx.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialog: DialogInterface?) {
                val mbottomSheetDialog = dialog as BottomSheetDialog?
                val sheetInternal: View = mbottomSheetDialog!!.findViewById(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(sheetInternal)
                // Only the peek height is kept when the sheet's state is saved and restored.
                behavior.saveFlags = BottomSheetBehavior.SAVE_PEEK_HEIGHT
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })
        setListener()
    }

    /**
     * Installs the reset, see-all, price and chip handlers and the Done button. The chip handlers
     * share one pattern: flip the tapped chip, change the section's selection, then call loadData
     * so the section is rebuilt with its checked chips first.
     */
    override fun setListener() {
        // Reset only clears state. It calls setStatus(false) on chips and empties the filter
        // lists, but it neither rebuilds a section nor contacts the activity, so nothing is
        // applied until Done. The chip order stays as it was until the next tap reloads a section.
        binding.buttonReset.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                Util.hideKeyboard(activity)
                adapterProvince.adapterItems!!.forEach { value ->
                    value.setStatus(false)
                }
                adapterTypeStore.adapterItems!!.forEach { value ->
                    value.setStatus(false)
                }
                // Reset clears the price inputs, every chip's isStatus, the filter lists and
                // category_id.
                binding.inputPriceMin.setText("")
                binding.inputPriceMax.setText("")
                provincesFilter = arrayListOf<Int>()
                storeTypesFilter = arrayListOf<Int>()
                storeBadgesFilter = arrayListOf<Int>()
                shippingsFilter = arrayListOf<Int>()
                othersFilter = arrayListOf<Int>()
                category_id = 0
                adapterTypeStore.adapterItems!!.forEach { value ->
                    value.setStatus(false)
                }
                adapterOffer.adapterItems!!.forEach { value ->
                    value.setStatus(false)
                }
                adapterCategory.adapterItems!!.forEach { value ->
                    value.setStatus(false)
                }
                adapterShipping.adapterItems!!.forEach { value ->
                    value.setStatus(false)
                }
                adapterOther.adapterItems!!.forEach { value ->
                    value.setStatus(false)
                }
            }
        })

        // The selection screen receives the current provincesFilter, and its result is handled
        // under PROVINCE_REQUEST in onActivityResult.
        binding.buttonSeeAllLocation.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(activity, ChooseFilterMarketplaceAllActivity::class.java)
                intent.putExtra("type",1)
                intent.putExtra("provincesSelected",provincesFilter)
                startActivityForResult(intent,PROVINCE_REQUEST)
            }
        })
        binding.buttonSeeAllShipping.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The shipping selection is read from the checked chips rather than from
                // shippingsFilter. The full shippings list goes with the intent, so the other
                // screen receives the same list.
                val tmp = arrayListOf<Int>()
                adapterShipping.adapterItems!!.map { value ->
                    if(value.isChecked) tmp.add(value.id!!)
                }
                val intent = Intent(activity, ChooseFilterMarketplaceAllActivity::class.java)
                intent.putExtra("type",4)
                intent.putExtra("shippingsSelected",tmp)
                intent.putExtra("shippings",shippings)
                startActivityForResult(intent,SHIPPING_REQUEST)
            }
        })
        binding.buttonSeeAllCategory.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // No current category is sent. The result comes back as commodityId and
                // subCommodityId and is handled under CATEGORY_REQUEST.
                val intent = Intent(activity, ChooseCategoryActivity::class.java)
                startActivityForResult(intent,CATEGORY_REQUEST)
            }
        })

        // Each price field is formatted as the user types by the Util watcher, which is given the
        // field it edits.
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
        // Toggles one province. The chip's isChecked decides whether its id leaves or joins
        // provincesFilter, and loadData then rebuilds the section from that list. A newly checked
        // chip moves to the front, and an unchecked one goes back among the unselected or drops
        // out past the cap.
        fastAdapterProvince!!.onClickListener = { _, _, item, _ ->
            if(item.isChecked){
                item.setStatus(false)
                provincesFilter.remove(item.id!!)
            } else {
                item.setStatus(true)
                provincesFilter.add(item.id!!)
            }
            loadData(1,provinces)
            true
        }
        // Store types follow the same toggle-and-rebuild pattern. Their cap stays at maxFilter,
        // but every selected type that is found still appears, because the first pass has no cap.
        fastAdapterTypeStore!!.onClickListener = { _, _, item, _ ->
            if(item.isChecked){
                item.setStatus(false)
                storeTypesFilter.remove(item.id!!)
            } else {
                item.setStatus(true)
                storeTypesFilter.add(item.id!!)
            }
            loadData(2,storeTypes)
            true
        }

        // Badge rules: checking 100 also checks 101 and clears 102, and checking 102 clears 100.
        // Checking 101, or unchecking any badge, changes only that badge. For example, with [102]
        // selected, tapping 100 gives [102, 100]; then 101 is added and 102 removed, leaving [100,
        // 101]. loadData then shows them in list order 100, 101, 102, with the first two checked.
        fastAdapterOffer!!.onClickListener = { _, _, item, _ ->
            if(item.isChecked){
                item.setStatus(false)
                storeBadgesFilter.remove(item.id!!)
            } else {
                item.setStatus(true)
                storeBadgesFilter.add(item.id!!)
                adapterOffer.adapterItems!!.forEach { value ->
                    if(item.id == 100){
                        if(value.id == 101){
                            value.setStatus(true)
                            // 101 is added only when absent, so it is held once. Done rebuilds
                            // the list from the adapter's checked items.
                            if(!storeBadgesFilter.contains(value.id!!)) storeBadgesFilter.add(value.id!!)
                        } else if(value.id == 102){
                            value.setStatus(false)
                            storeBadgesFilter.remove(value.id!!)
                        }
                    } else if(item.id == 102){
                        if(value.id == 100){
                            value.setStatus(false)
                            storeBadgesFilter.remove(value.id!!)
                        }
                    }

                }
            }
            loadData(3,storeBadges)
            true
        }
        // Same pattern as provinces. When more shippings are selected than maxFilter, loadData
        // raises the cap so all of them stay visible.
        fastAdapterShipping!!.onClickListener = { _, _, item, _ ->

            if(item.isChecked){
                item.setStatus(false)
                shippingsFilter.remove(item.id!!)
            } else {
                item.setStatus(true)
                shippingsFilter.add(item.id!!)
            }
            loadData(4,shippings)
            true
        }
        // Categories are single-choice. category_id is cleared first, set again only when the
        // tapped chip turns on, and every other chip is switched off, so tapping the checked chip
        // leaves category_id at 0. Tapping a subcategory with id 12 sets category_id to 12, and
        // the rebuild puts that subcategory first, checked.
        fastAdapterCategory!!.onClickListener = { _, _, item, _ ->
            category_id = 0
            if(item.isChecked){
                item.setStatus(false)
            } else {
                item.setStatus(true)
                category_id = item.id!!
            }
            adapterCategory.adapterItems!!.forEach { value ->
                if(value.id != item.id) value.setStatus(false)
            }
            loadData(5,categories)
            true
        }
        // The stock options use othersFilter. Reloading with null data lets loadData recreate the
        // two fixed chips in the order its type 7 branch picks.
        fastAdapterOther!!.onClickListener = { _, _, item, _ ->
            if(item.isChecked){
                item.setStatus(false)
                othersFilter.remove(item.id!!)
            } else {
                item.setStatus(true)
                othersFilter.add(item.id!!)
            }
            loadData(7,null)
            true
        }

        // Done turns the chips into the final filters. Each list is rebuilt from its section's
        // checked chips and passed to setDataFilter with the section's type number. The category
        // goes as a one-element list, or as an empty one when category_id is not above 0. Only
        // after that is the sheet dismissed and the activity asked to show the filters and reset
        // its data.
        binding.buttonDone.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Starting a new list drops ids that have no checked chip, such as an id from the
                // see-all screen that matched no loaded province.
                provincesFilter = arrayListOf<Int>()
                adapterProvince.adapterItems!!.forEach { value ->
                    if(value.isChecked) provincesFilter.add(value.id!!)
                }
                activity.setDataFilter(1,provincesFilter)
                Log.d("OkData1",provincesFilter.toString().replace(" ",""))
                storeTypesFilter = arrayListOf<Int>()
                adapterTypeStore.adapterItems!!.forEach { value ->
                    if(value.isChecked) storeTypesFilter.add(value.id!!)
                }
                activity.setDataFilter(2,storeTypesFilter)
                Log.d("OkData2",storeTypesFilter.toString().replace(" ",""))
                storeBadgesFilter = arrayListOf<Int>()
                adapterOffer.adapterItems!!.forEach { value ->
                    if(value.isChecked) storeBadgesFilter.add(value.id!!)
                }
                activity.setDataFilter(3,storeBadgesFilter)
                Log.d("OkData3",storeBadgesFilter.toString().replace(" ",""))
                shippingsFilter = arrayListOf<Int>()
                adapterShipping.adapterItems!!.forEach { value ->
                    if(value.isChecked) shippingsFilter.add(value.id!!)
                }
                activity.setDataFilter(4,shippingsFilter)
                Log.d("OkData4",shippingsFilter.toString().replace(" ",""))
                val categorySelected = arrayListOf<Int>()
                if(category_id>0) categorySelected.add(category_id)
                activity.setDataFilter(5,categorySelected)
                Log.d("OkData5",categorySelected.toString().replace(" ",""))
                othersFilter = arrayListOf<Int>()
                adapterOther.adapterItems!!.forEach { value ->
                    if(value.isChecked) othersFilter.add(value.id!!)
                }
                activity.setDataFilter(7,othersFilter)
                Log.d("OkData7",othersFilter.toString().replace(" ",""))
                // Runs after every setDataFilter call, so the activity holds all six filters by
                // the time showDataFilter and resetData run.
                dialogx.dismiss()
                activity.showDataFilter()
                activity.resetData()
            }
        })
    }

    /**
     * A result replaces the matching selection and rebuilds that section. Cancelled results, and
     * results without the expected extra, leave the state unchanged, and unknown request codes are
     * ignored. An OK result must carry data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PROVINCE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // The returned list replaces provincesFilter entirely instead of being merged with
                // it.
                if(data!!.getIntegerArrayListExtra("provincesSelected")!=null){
                    provincesFilter = data.getIntegerArrayListExtra("provincesSelected")!!
                    loadData(1,provinces)
                }
            }
        } else if(requestCode == SHIPPING_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                if(data!!.getIntegerArrayListExtra("shippingsSelected")!=null){
                    shippingsFilter = data.getIntegerArrayListExtra("shippingsSelected")!!
                    loadData(4,shippings)
                }
            }
        } else if(requestCode == CATEGORY_REQUEST){
            if (resultCode == Activity.RESULT_OK) {
                // A subcategory id above 0 takes priority over the parent id. For subCommodityId
                // 12, category_id becomes 12. With no subCommodityId and commodityId 3, it becomes
                // 3. With neither extra it becomes -1, which selects no chip and is not sent by
                // Done.
                val tmp = if(data!!.getIntExtra("subCommodityId",-1) > 0){
                    false
                } else {
                    true
                }
                category_id = if(tmp){
                    data.getIntExtra("commodityId",-1)
                } else {
                    data.getIntExtra("subCommodityId",-1)
                }
                loadData(5,categories)
            }
        }
    }

    companion object{

        /**
         * Packs the current selections into the fragment's arguments under the keys that onCreate
         * reads back, so both places must use the same keys.
         */
        fun newInstance(category_id:Int,categories:ArrayList<Category>,shippings:ArrayList<ResponseShipping>,provinces_filter:ArrayList<Int>,store_types_filter:ArrayList<Int>,store_badges_filter:ArrayList<Int>,shippings_filter:ArrayList<Int>,rating_filter: ArrayList<Boolean>,others_filter:ArrayList<Int>): DialogFilterMarketplaceByFragment {
            val mFragment = DialogFilterMarketplaceByFragment()
            val bundle = Bundle()
            bundle.putInt("category_id",category_id)
            bundle.putSerializable("categories",categories)
            bundle.putSerializable("shippings",shippings)
            bundle.putSerializable("provinces_filter",provinces_filter)
            bundle.putSerializable("store_types_filter",store_types_filter)
            bundle.putSerializable("store_badges_filter",store_badges_filter)
            bundle.putSerializable("shippings_filter",shippings_filter)
            bundle.putSerializable("rating_filter",rating_filter)
            bundle.putSerializable("others_filter",others_filter)
            mFragment.arguments = bundle
            return mFragment
        }
    }
}
