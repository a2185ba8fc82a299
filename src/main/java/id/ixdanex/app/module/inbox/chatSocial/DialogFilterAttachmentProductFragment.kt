/*
 * Shows a bottom sheet of product filters (province, store type, store badge, shipping, category
 * and a stock option) for AttachmentProductActivity, and returns the chosen values to it. The
 * starting selections arrive as arguments from newInstance and are copied into the *Filter lists
 * in onCreate. onCreateView then runs initConfig, which opens Realm and builds the adapter pairs,
 * before initUI, which wires the lists and calls loadData once per section. loadData is the one
 * place that rebuilds a section, listing checked entries first and then unchecked ones up to
 * maxFilter, so each chip click listener and each "see all" result updates a filter list and calls
 * it again. The Done button reads the checked state from the adapters and sends each section to
 * the activity through setDataFilter, keyed by the same type numbers loadData uses.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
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
import id.ixdanex.app.databinding.FragmentDialogFilterAttachmentProductBinding
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.Province
import id.ixdanex.app.model.ResponseShipping
import id.ixdanex.app.model.StoreBadge
import id.ixdanex.app.model.StoreType
import id.ixdanex.app.module.marketplace.ChooseFilterMarketplaceAllActivity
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
 * Implements InitializerUi, whose initConfig, initUI and setListener run in that order from
 * onCreateView.
 */
class DialogFilterAttachmentProductFragment : BottomSheetDialogFragment(), InitializerUi {



    companion object {
        /**
         * Each value goes into the arguments Bundle under a key that onCreate reads back by the
         * same name, so a key changed here must also change there. category_id is a single id,
         * while every other filter is a list of ids, or of flags for rating.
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
            others_filter: ArrayList<Int>
        ) =
            DialogFilterAttachmentProductFragment().apply {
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

    /**
     * Non-null only from onCreateView until onDestroy; binding throws if read outside that span.
     */
    private var _binding : FragmentDialogFilterAttachmentProductBinding? = null
    private val binding get() = _binding!!

    /**
     * Set in onCreateView by casting the host, so the sheet can only be shown from an
     * AttachmentProductActivity; setDataFilter, showDataFilter, resetData and search are all
     * called on it.
     */
    private lateinit var activity : AttachmentProductActivity
    /**
     * Enabled in onCreateView and disabled in onDestroyView, so each enable is paired with one
     * disable.
     */
    var keyboardUtil : KeyboardUtil? = null

    /**
     * Opened in initConfig and closed in onDestroyView; provinces and storeTypes are query results
     * from this instance, so they are only read while it is open.
     */
    lateinit var realm : Realm

    lateinit var dialogx : BottomSheetDialog

    /**
     * Each section has an ItemAdapter that holds its chip items and a FastAdapter that wraps it;
     * the FastAdapter is set on the RecyclerView and receives the clicks, while loadData and the
     * Done button work on the ItemAdapter.
     */
    lateinit var adapterProvince : ItemAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterProvince : FastAdapter<AdapterMarketplaceFilter>
    lateinit var adapterCategory : ItemAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterCategory : FastAdapter<AdapterMarketplaceFilter>
    lateinit var adapterShipping : ItemAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterShipping : FastAdapter<AdapterMarketplaceFilter>
    lateinit var adapterOffer : ItemAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterOffer : FastAdapter<AdapterMarketplaceFilter>
    lateinit var adapterTypeStore : ItemAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterTypeStore : FastAdapter<AdapterMarketplaceFilter>
    lateinit var adapterOther : ItemAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterOther : FastAdapter<AdapterMarketplaceFilter>

    /**
     * Re-queried in initUI each time the view is built, and passed back to loadData(1) after every
     * province click or result.
     */
    var provinces : RealmResults<Province>? = null

    var shippings : ArrayList<ResponseShipping>? = null

    var categories : ArrayList<Category>? = null

    var storeTypes : RealmResults<StoreType>? = null

    /**
     * Filled in initUI with three fixed entries whose ids 100, 101 and 102 the badge click
     * listener depends on.
     */
    var storeBadges : ArrayList<StoreBadge>? = null

    /**
     * The only selectable category or subcategory id; 0 means none, and it can become -1 after a
     * category result that carries neither id.
     */
    var category_id = 0

    /**
     * Ids of checked provinces, kept in step with clicks so loadData can list them first; Done
     * rebuilds it from the adapter before sending it.
     */
    var provincesFilter = arrayListOf<Int>()

    var storeTypesFilter = arrayListOf<Int>()

    var storeBadgesFilter = arrayListOf<Int>()

    var shippingsFilter = arrayListOf<Int>()

    var ratingFilter = arrayListOf<Boolean>()

    /**
     * Holds 1 for Pre-Order and 0 for Ready Stock, the two ids loadData(7) gives its options.
     */
    var othersFilter = arrayListOf<Int>()

    var province_id = 0
    var tmp_tag_id = 0

    /**
     * PROVINCE_REQUEST, CATEGORY_REQUEST and SHIPPING_REQUEST have distinct values so
     * onActivityResult can tell which "see all" screen returned.
     */
    var PROVINCE_REQUEST = 100

    var CATEGORY_REQUEST = 101

    var SHIPPING_REQUEST = 102

    /**
     * Number of chips a section shows before the rest are left to a "see all" screen; initUI
     * compares list sizes against it to show those buttons.
     */
    var maxFilter = 7

    /**
     * Reads the arguments written by newInstance; arguments!! throws if the fragment was made any
     * other way, and the casts assume each key holds an ArrayList of the given element type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called here because the dialog style must be set before the dialog is created later in
        // the lifecycle.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle)

        category_id = arguments!!.getInt("category_id")

        categories = arguments!!.getSerializable("categories") as ArrayList<Category>

        shippings = arguments!!.getSerializable("shippings") as ArrayList<ResponseShipping>

        provincesFilter = arguments!!.getSerializable("provinces_filter") as ArrayList<Int>

        storeTypesFilter = arguments!!.getSerializable("store_types_filter") as ArrayList<Int>

        storeBadgesFilter = arguments!!.getSerializable("store_badges_filter") as ArrayList<Int>

        shippingsFilter = arguments!!.getSerializable("shippings_filter") as ArrayList<Int>

        ratingFilter = arguments!!.getSerializable("rating_filter") as ArrayList<Boolean>

        othersFilter = arguments!!.getSerializable("others_filter") as ArrayList<Int>

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDialogFilterAttachmentProductBinding.inflate(inflater, container, false)

        val view = binding.root

        // Assigned before initConfig and initUI, since both build AdapterMarketplaceFilter items
        // and layout managers from this activity.
        activity = getActivity() as AttachmentProductActivity

        keyboardUtil = KeyboardUtil(this.activity, view)

        keyboardUtil?.enable()

        // Must precede initUI, which reads realm and attaches the adapters built here.
        initConfig()

        initUI()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Closes the Realm opened by initConfig; a rebuilt view reopens it because onCreateView calls
     * initConfig again.
     */
    override fun onDestroyView() {
        keyboardUtil?.disable()

        realm.close()

        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        _binding = null
    }

    /**
     * Rebuilds one section from scratch: 1 provinces, 2 store types, 3 store badges, 4 shippings,
     * 5 categories, 7 stock options, with each data element cast to that section's model. Selected
     * entries are added checked on a first pass, then a second pass adds unselected entries in
     * data order until maxFilter chips are shown. For example, 3 selected provinces out of 34 give
     * 3 checked chips followed by the first 4 unselected, 7 in all.
     */
    fun loadData(type : Int, data : List<Serializable>?){

        var found = false

        // A local copy, so raising the limit for one call leaves the field at 7 for the next call.
        var maxFilter = maxFilter

        var countFilter = 0

        if(type == 1){

            // When more provinces are selected than the limit, the limit becomes the selected
            // count, so 9 selections give a limit of 9 and no selected chip is dropped.
            if(provincesFilter.size > maxFilter) maxFilter = provincesFilter.size

            // Clearing first lets each call rebuild the section from the current filter list
            // rather than append to old chips.
            if(adapterProvince.adapterItemCount > 0){
                adapterProvince.clear()
            }

        }else if(type==2){

            if(adapterTypeStore.adapterItemCount > 0){
                adapterTypeStore.clear()
            }

        }else if(type == 3){

            if(adapterOffer.adapterItemCount > 0){
                adapterOffer.clear()
            }

        }else if(type == 4){

            if(shippingsFilter.size > maxFilter) maxFilter = shippingsFilter.size

            if(adapterShipping.adapterItemCount > 0){
                adapterShipping.clear()
            }

        }else if(type == 5){

            if(adapterCategory.adapterItemCount > 0){
                adapterCategory.clear()
            }

        }else if(type == 7){

            if(adapterOther.adapterItemCount > 0){
                adapterOther.clear()
            }

            // Stock options are built here and not from data, so this branch is the only thing
            // that fills type 7; callers pass null.
            val tmp = arrayListOf<AdapterMarketplaceFilter>()

            val options1 = AdapterMarketplaceFilter(activity)
            options1.id = 1
            options1.title = "Pre-Order"
            tmp.add(options1)

            val options = AdapterMarketplaceFilter(activity)
            options.id = 0
            options.title = "Ready Stock"
            tmp.add(options)

            // With no selection, both options are shown unchecked in the order Pre-Order, Ready
            // Stock.
            if(othersFilter.isEmpty()){
                adapterOther.add(tmp)
            }else{

                if(othersFilter.size == 1){

                    // Puts the one selected option first: a stored 0 gives val1 = 1 and val2 = 0,
                    // so Ready Stock is checked and listed before Pre-Order, while a stored 1
                    // keeps Pre-Order first and checked.
                    val val1 = if(othersFilter.get(0) != 1) 1 else 0

                    val val2 = if(othersFilter.get(0) != 1) 0 else 1

                    tmp.get(val1).isChecked = true

                    adapterOther.add(tmp.get(val1))
                    adapterOther.add(tmp.get(val2))

                }else{

                    // Two or more stored ids mean both options are selected, so both are checked
                    // in their built order.
                    for (dt in tmp){

                        dt.isChecked = true

                        adapterOther.add(dt)
                    }

                }

             }
        }

        // A null list (always for type 7) leaves only the chips added above.
        if(data != null){

            // Selected entries first; only those count towards the limit
            for(item in data){

                // Reset for each element so a match on an earlier element is not counted again.
                found = false

                val filter = AdapterMarketplaceFilter(activity)

                if(type == 1){

                    val item = item as Province

                    for(selected in provincesFilter){

                        // Province ids are converted with toInt so they can be compared with the
                        // Int ids held in the filter list.
                        if(selected == item.id!!.toInt()){

                            filter.id = item.id!!.toInt()
                            filter.title = item.name
                            filter.isChecked = true
                            adapterProvince.add(filter)

                            found = true
                            break
                        }

                    }

                }else if(type==2){

                    val item = item as StoreType

                    for(selected in storeTypesFilter){

                        if(selected == item.id!!){

                            filter.id = item.id!!
                            filter.title = item.name
                            filter.isChecked = true
                            filter.isTypeStore = true

                            // The chip image is the stored path appended to Constants.IMG_URL;
                            // with no image the chip gets no source.
                            if(item.image != null){
                                filter.srcTypeStore = Constants.IMG_URL+item.image
                            }

                            adapterTypeStore.add(filter)

                            found = true
                            break
                        }

                    }

                }else if(type == 3){

                    val item = item as StoreBadge

                    for(selected in storeBadgesFilter){

                        if(selected == item.id!!){

                            filter.id = item.id!!
                            filter.title = item.name
                            filter.isChecked = true
                            adapterOffer.add(filter)
                            found = true
                            break
                        }

                    }

                }else if(type == 4){

                    val item = item as ResponseShipping

                    for(selected in shippingsFilter){

                        if(selected == item.id!!.toInt()){

                            filter.id = item.id!!.toInt()
                            filter.title = item.name
                            filter.isChecked = true
                            adapterShipping.add(filter)
                            found = true
                            break
                        }

                    }

                }else if(type == 5){

                    val item = item as Category

                    // Only one category can be selected, so this pass adds at most one chip: the
                    // top-level category whose id matches category_id, or else a matching
                    // subcategory found by searching each category's children.
                    if(category_id == item.id!!){

                        filter.id = item.id!!
                        filter.title = item.name
                        filter.isChecked = true
                        adapterCategory.add(filter)
                        found = true

                    }else{

                        // sub_category is unwrapped with !!, so every category that does not match
                        // at the top level must carry a non-null subcategory list.
                        for(subCategory in item.sub_category!!){

                            if(category_id == subCategory.id!!){

                                val filter = AdapterMarketplaceFilter(activity)
                                filter.id = subCategory.id!!
                                filter.title = subCategory.name
                                filter.isChecked = true
                                adapterCategory.add(filter)

                                found = true
                                break
                            }

                        }

                    }

                }

                // Only selected chips count here, so the second pass fills the remaining slots up
                // to the limit.
                if(found) countFilter+=1

            }

            // Second pass: adds unselected entries in data order and stops as soon as countFilter
            // reaches the limit.
            for(item in data){

                if(countFilter < maxFilter){

                    val filter = AdapterMarketplaceFilter(activity)

                    // Here found means "not yet in the adapter"; the scan below clears it when a
                    // chip with the same id already exists, which keeps selected chips from
                    // appearing twice.
                    found = true

                    if(type == 1){

                        item as Province

                        val list = adapterProvince.adapterItems

                        for(filter in list){

                            if(item.id!!.toInt() == filter.id){

                                found = false
                            }
                        }

                        if(found){
                            filter.id = item.id!!.toInt()
                            filter.title = item.name
                            adapterProvince.add(filter)
                            countFilter+=1
                        }


                    }else if(type==2){

                        item as StoreType

                        val list = adapterTypeStore.adapterItems

                        for(filter in list){

                            if(item.id!! == filter.id){
                                found = false
                            }

                        }

                        if(found){
                            filter.id = item.id!!
                            filter.title = item.name
                            filter.isTypeStore = true

                            if(item.image != null){
                                filter.srcTypeStore = Constants.IMG_URL+item.image
                            }

                            adapterTypeStore.add(filter)
                            countFilter+=1
                        }

                    }else if(type == 3){

                        item as StoreBadge

                        val list = adapterOffer.adapterItems

                        for(filter in list){

                            if(item.id!! == filter.id){
                                found = false
                            }

                        }

                        if(found){
                            filter.id = item.id!!
                            filter.title = item.name
                            adapterOffer.add(filter)
                            countFilter+=1
                        }

                    }else if(type == 4){

                        item as ResponseShipping

                        val list = adapterShipping.adapterItems

                        for(filter in list){

                            // Both ids are widened to Long so the shipping id, whatever its
                            // numeric type, compares with the chip's Int id.
                            if(item.id!!.toLong() == filter.id!!.toLong()){
                                found = false
                            }

                        }

                        if(found){
                            filter.id = item.id!!.toInt()
                            filter.title = item.name
                            adapterShipping.add(filter)
                            countFilter+=1
                        }


                    }else if(type == 5){

                        item as Category

                        val list = adapterCategory.adapterItems

                        for(filter in list){
                            if(item.id!! == filter.id){
                                found = false
                            }
                        }

                        if(found){
                            filter.id = item.id!!
                            filter.title = item.name
                            adapterCategory.add(filter)
                            countFilter+=1
                        }

                        // Subcategories follow their parent in the list and each one counts toward
                        // the limit, so one category with many children can fill all remaining
                        // slots.
                        for(subCategory in item.sub_category!!){

                            if(countFilter < maxFilter){

                                val list = adapterCategory.adapterItems

                                for(x in list){
                                    if(subCategory.id!! == x.id){
                                        found = false
                                    }
                                }

                                if(found){

                                    val filter = AdapterMarketplaceFilter(activity)
                                    filter.id = subCategory.id!!
                                    filter.title = subCategory.name
                                    adapterCategory.add(filter)
                                    countFilter+=1

                                }

                            }else{
                                break
                            }

                        }

                    }

                }else{
                    break
                }

            }

        }

    }

    /**
     * Creates one ItemAdapter and FastAdapter pair per section; the pairs must exist before initUI
     * sets them on the RecyclerViews and before loadData fills them.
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
     * Returns a new manager on each call because a RecyclerView layout manager can be attached to
     * only one RecyclerView; items wrap into rows from the start edge.
     */
    fun getLayoutManagerFlex() : FlexboxLayoutManager{

        val layoutManager = FlexboxLayoutManager(activity)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.STRETCH

        return layoutManager

    }

    override fun initUI() {

        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog;
        // adjust-resize keeps the price fields visible above the keyboard.
        dialogx = dialog as BottomSheetDialog

        dialogx.window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding.revListLocation.layoutManager = getLayoutManagerFlex()
        binding.revListLocation.adapter = fastAdapterProvince
        binding.revListLocation.isNestedScrollingEnabled = false

        binding.revListCategory.layoutManager = getLayoutManagerFlex()
        binding.revListCategory.adapter = fastAdapterCategory
        binding.revListCategory.isNestedScrollingEnabled = false

        binding.revListShipping.layoutManager = getLayoutManagerFlex()
        binding.revListShipping.adapter = fastAdapterShipping
        binding.revListShipping.isNestedScrollingEnabled = false

        // The store type section shows only when the activity has a search value; otherwise its
        // selection is cleared so Done sends an empty store type list.
        if(activity.search != null){
            binding.layoutTypeStore.visibility = View.VISIBLE
        }else{
            storeTypesFilter.clear()
            binding.layoutTypeStore.visibility = View.GONE
        }

        binding.revListTypeStore.layoutManager = getLayoutManagerFlex()
        binding.revListTypeStore.adapter = fastAdapterTypeStore
        binding.revListTypeStore.isNestedScrollingEnabled = false

        binding.revListOffer.layoutManager = getLayoutManagerFlex()
        binding.revListOffer.adapter = fastAdapterOffer
        binding.revListOffer.isNestedScrollingEnabled = false

        binding.layoutRating.visibility = View.GONE

        binding.revListOthers.layoutManager = getLayoutManagerFlex()
        binding.revListOthers.adapter = fastAdapterOther
        binding.revListOthers.isNestedScrollingEnabled = false

        // Both queries read the local Realm, so provinces and store types come from stored data
        // while shippings and categories come from the arguments.
        provinces = realm.where(Province::class.java).findAll()

        storeTypes  = realm.where(StoreType::class.java).findAll()

        storeBadges = arrayListOf()

        // The badges are built in code rather than loaded, and the click listener's linking
        // between Diskon, Eceran and Nego Harga relies on ids 100, 101 and 102.
        val offer = StoreBadge()
        offer.id = 100
        offer.name = "Diskon"
        storeBadges!!.add(offer)

        val retail = StoreBadge()
        retail.id = 101
        retail.name = "Eceran"
        storeBadges!!.add(retail)

        val negoHarga = StoreBadge()
        negoHarga.id = 102
        negoHarga.name = "Nego Harga"
        storeBadges!!.add(negoHarga)

        // "See all" appears only when a list is longer than maxFilter; 8 shippings show the
        // button, 7 do not.
        if(shippings!!.size > maxFilter){
            binding.buttonSeeAllShipping.visibility = View.VISIBLE
        }else{
            binding.buttonSeeAllShipping.visibility = View.GONE
        }

        if(categories!!.size > maxFilter){
            binding.buttonSeeAllCategory.visibility = View.VISIBLE
        }else{
            binding.buttonSeeAllCategory.visibility = View.GONE
        }

        // Runs after every adapter is attached so each section renders its first chips; type 6 has
        // no section, and the rating layout above is hidden.
        loadData(1, provinces!!.toList())
        loadData(2, storeTypes!!.toList())
        loadData(3, storeBadges!!.toList())
        loadData(4, shippings!!.toList())
        loadData(5, categories!!.toList())
        loadData(7, null)

        // Opens the sheet fully expanded instead of at its peek height when it appears.
        dialogx.setOnShowListener {
            dialogx.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Listeners are set last, once every adapter holds its chips.
        setListener()

    }

    override fun setListener() {

        // Empties every filter list, unchecks every chip and clears both price fields, but neither
        // reorders the chips nor tells the activity; the cleared values reach it only when Done is
        // pressed.
        binding.buttonReset.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {

                Util.hideKeyboard(activity)

                category_id = 0
                provincesFilter = arrayListOf<Int>()
                storeTypesFilter = arrayListOf<Int>()
                storeBadgesFilter = arrayListOf<Int>()
                shippingsFilter = arrayListOf<Int>()
                othersFilter = arrayListOf<Int>()

                for(filter in adapterProvince.adapterItems){

                    filter.setStatus(false)

                }

                for(filter in adapterTypeStore.adapterItems){

                    filter.setStatus(false)

                }

                binding.inputPriceMin.setText("")
                binding.inputPriceMax.setText("")

                for(filter in adapterTypeStore.adapterItems){

                    filter.setStatus(false)

                }

                for(filter in adapterOffer.adapterItems){

                    filter.setStatus(false)

                }

                for(filter in adapterCategory.adapterItems){

                    filter.setStatus(false)

                }

                for(filter in adapterShipping.adapterItems){

                    filter.setStatus(false)

                }

                for(filter in adapterOther.adapterItems){

                    filter.setStatus(false)

                }

            }
        })

        // Sends the current province selection to the full list screen; the reply is handled under
        // PROVINCE_REQUEST in onActivityResult.
        binding.buttonSeeAllLocation.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {

                var intent = Intent(activity, ChooseFilterMarketplaceAllActivity::class.java)

                intent.putExtra("type", 1)
                intent.putExtra("provincesSelected", provincesFilter)

                startActivityForResult(intent, PROVINCE_REQUEST)

            }
        })

        binding.buttonSeeAllShipping.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {

                // Collects the checked ids from the adapter's chips and sends them with the full
                // shippings list, so the other screen can show every option with the current ones
                // marked.
                var tmpID = arrayListOf<Int>()

                for(item in adapterShipping.adapterItems){

                    if(item.isChecked) tmpID.add(item.id!!)

                }

                var intent = Intent(activity, ChooseFilterMarketplaceAllActivity::class.java)

                intent.putExtra("type", 4)
                intent.putExtra("shippingsSelected", tmpID)
                intent.putExtra("shippings", shippings)

                startActivityForResult(intent, SHIPPING_REQUEST)

            }
        })

        // Opens category selection with no current value; the returned commodity or subcommodity
        // id replaces category_id in onActivityResult.
        binding.buttonSeeAllCategory.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {

                var intent = Intent(activity, ChooseCategoryActivity::class.java)

                startActivityForResult(intent, CATEGORY_REQUEST)

            }
        })

        // Each price field gets the formatting watcher from Util.amountTWWithComma2, which is
        // bound to that same field.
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

        // Toggles the chip and its id in provincesFilter, then rebuilds the section so a newly
        // checked province moves to the front; returning true reports the click as handled.
        fastAdapterProvince.onClickListener = { view, adapter, item, position ->

            if(item.isChecked){

                item.setStatus(false)

                // remove with an Int element removes that value from the list, not the entry at
                // that index.
                provincesFilter.remove(item.id!!)
            }else{

                item.setStatus(true)

                provincesFilter.add(item.id!!)
            }

            loadData(1, provinces)

            true
        }


        // Same toggle and rebuild as provinces, applied to store types.
        fastAdapterTypeStore.onClickListener = { view, adapter, item, position ->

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


        // Toggles a badge; when a badge is checked, the linking rules below may change the other
        // badges before loadData(3) rebuilds the section from storeBadgesFilter.
        fastAdapterOffer.onClickListener = { view, adapter, item, position ->

            if(item.isChecked){

                item.setStatus(false)

                storeBadgesFilter.remove(item.id!!)
            }else{

                item.setStatus(true)

                storeBadgesFilter.add(item.id!!)

                // Diskon also selects Eceran and drops Nego Harga; Nego Harga drops Diskon
                for(filter in adapterOffer.adapterItems){

                    // Example: checking Diskon (100) with Nego Harga (102) already on leaves 100
                    // and 101 checked and removes 102; checking 102 afterwards removes 100 but
                    // keeps 101. Unchecking a badge triggers no linking.
                    if(item.id == 100){

                        if(filter.id == 101){
                            filter.setStatus(true)
                            // The contains check keeps 101 from entering the list twice when
                            // Eceran was already selected.
                            if(!storeBadgesFilter.contains(filter.id!!)) storeBadgesFilter.add(filter.id!!)
                        }else if(filter.id == 102){
                            filter.setStatus(false)
                            storeBadgesFilter.remove(filter.id!!)
                        }

                    }else if(item.id == 102){

                        if(filter.id == 100) {
                            filter.setStatus(false)
                            storeBadgesFilter.remove(filter.id!!)
                        }

                    }

                }



            }

            loadData(3, storeBadges)

            true
        }

        // Same toggle and rebuild as provinces, applied to shippings.
        fastAdapterShipping.onClickListener = { view, adapter, item, position ->

            if(item.isChecked){

                item.setStatus(false)

                shippingsFilter.remove(item.id!!)
            }else{

                item.setStatus(true)

                shippingsFilter.add(item.id!!)
            }

            loadData(4, shippings)

            true
        }

        // Single choice: the clicked chip is toggled and every other chip is unchecked.
        // category_id becomes the clicked id when checked, or 0 when the click unchecks it.
        fastAdapterCategory.onClickListener = { view, adapter, item, position ->

            category_id = 0

            if(item.isChecked){

                item.setStatus(false)

            }else{

                item.setStatus(true)

                category_id = item.id!!

            }

            for(filter in adapterCategory.adapterItems){

                if(filter.id != item.id){
                    filter.setStatus(false)
                }

            }

            loadData(5, categories)

            true
        }

        // Toggles a stock option; loadData(7) then rebuilds both options from othersFilter,
        // placing a single selection first.
        fastAdapterOther.onClickListener = { view, adapter, item, position ->

            if(item.isChecked){

                item.setStatus(false)

                othersFilter.remove(item.id!!)
            }else{

                item.setStatus(true)

                othersFilter.add(item.id!!)
            }

            loadData(7, null)

            true
        }

        // Each section's list is rebuilt from the checked chips rather than reused, and then
        // passed to setDataFilter under the same type number used by loadData.
        binding.buttonDone.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {

                provincesFilter = arrayListOf<Int>()

                for(filter in adapterProvince.adapterItems){

                    if(filter.isChecked){

                        provincesFilter.add(filter.id!!)
                    }

                }

                activity?.setDataFilter(1, provincesFilter)

                Log.d("OkData1", provincesFilter.toString().replace(" ",""))

                storeTypesFilter = arrayListOf<Int>()

                for(filter in adapterTypeStore.adapterItems){

                    if(filter.isChecked){

                        storeTypesFilter.add(filter.id!!)
                    }

                }

                activity?.setDataFilter(2, storeTypesFilter)

                Log.d("OkData2", storeTypesFilter.toString().replace(" ",""))

                storeBadgesFilter = arrayListOf<Int>()

                for(filter in adapterOffer.adapterItems){

                    if(filter.isChecked){

                        storeBadgesFilter.add(filter.id!!)
                    }

                }

                activity?.setDataFilter(3, storeBadgesFilter)

                Log.d("OkData3", storeBadgesFilter.toString().replace(" ",""))

                shippingsFilter = arrayListOf<Int>()

                for(filter in adapterShipping.adapterItems){

                    if(filter.isChecked){

                        shippingsFilter.add(filter.id!!)
                    }

                }

                activity?.setDataFilter(4, shippingsFilter)

                Log.d("OkData4", shippingsFilter.toString().replace(" ",""))

                // Category is sent as a list of at most one id, and only when category_id is
                // positive, so 0 or -1 sends an empty list.
                var categoriesFilter = arrayListOf<Int>()

                if(category_id > 0){
                    categoriesFilter.add(category_id)
                }

                activity?.setDataFilter(5, categoriesFilter)

                Log.d("OkData5", categoriesFilter.toString().replace(" ",""))

                othersFilter = arrayListOf<Int>()

                for(filter in adapterOther.adapterItems){

                    if(filter.isChecked){

                        othersFilter.add(filter.id!!)

                    }

                }

                activity?.setDataFilter(7, othersFilter)

                Log.d("OkData7", othersFilter.toString().replace(" ",""))

                // The sheet is dismissed before the activity is asked to show the filter summary
                // and reset its data.
                dialogx!!.dismiss()

                activity?.showDataFilter()
                activity?.resetData()

            }
        })

    }

    /**
     * Each branch runs only on RESULT_OK, replaces the matching selection and calls loadData so
     * the section lists the new choices first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode == PROVINCE_REQUEST){

            if(resultCode == AppCompatActivity.RESULT_OK){

                if(data!!.getIntegerArrayListExtra("provincesSelected") != null){

                    var tmpProvinceID = data!!.getIntegerArrayListExtra("provincesSelected")

                    // The returned list replaces the old selection as a whole rather than being
                    // merged with it.
                    provincesFilter = tmpProvinceID!!

                    loadData(1, provinces)

                }

            }

        }else if(requestCode == SHIPPING_REQUEST){

            if(resultCode == AppCompatActivity.RESULT_OK){

                if(data!!.getIntegerArrayListExtra("shippingsSelected") != null){

                    var tmpShippingID = data!!.getIntegerArrayListExtra("shippingsSelected")

                    shippingsFilter = tmpShippingID!!

                    loadData(4, shippings)

                }

            }

        }else if(requestCode == CATEGORY_REQUEST){

            if(resultCode == AppCompatActivity.RESULT_OK){

                var tmpCategoryID = -1

                val subCommodityId = data!!.getIntExtra("subCommodityId",-1)

                // A subCommodityId above 0 is used as the category, and otherwise commodityId is
                // used; for example, subCommodityId 12 gives category_id 12, while a missing
                // subCommodityId falls back to commodityId.
                val isCommodity = if(subCommodityId > 0) false else true

                if(isCommodity){

                    tmpCategoryID = data!!.getIntExtra("commodityId",-1)

                }else{

                    tmpCategoryID = data!!.getIntExtra("subCommodityId",-1)

                }


                // When neither id is present this is -1, which matches no chip in loadData and is
                // left out by Done.
                category_id = tmpCategoryID

                loadData(5,  categories)

            }

        }

    }

}
