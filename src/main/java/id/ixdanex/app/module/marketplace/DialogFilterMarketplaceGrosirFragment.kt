/*
 * Shows a bottom sheet of marketplace filters for MarketplaceProductGrosirActivity, in sections
 * for province, store type, shipping, category and a fixed Pre-Order / Ready Stock choice.
 * loadData builds each section's chip list from a source list and a list of selected ids. Selected
 * chips go first, and unselected ones fill the section up to maxFilter. Chip clicks and results
 * from the pick-all screens change those id lists and rebuild the affected section. Done reads the
 * checked chips back and hands them to the host activity through setDataFilter. A Realm instance
 * opened with the view supplies provinces and store types and is closed in onDestroyView.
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
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView.LayoutManager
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
import id.ixdanex.app.model.StoreType
import id.ixdanex.app.module.profile.store.ChooseCategoryActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.KeyboardUtil
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import io.realm.RealmResults
import io.realm.kotlin.where
import java.io.Serializable

/**
 * The InitializerUi hooks run in a fixed order from onCreateView: initConfig creates Realm and the
 * adapters, then initUI binds and fills the lists, and initUI ends by calling setListener.
 */
class DialogFilterMarketplaceGrosirFragment : BottomSheetDialogFragment(), InitializerUi {
    /**
     * Backing field for binding; it is set in onCreateView and nulled in onDestroy, and binding
     * throws outside that window because of the non-null assertion.
     */
    private var _binding: FragmentDialogFilterMarketplaceBinding? = null
    /**
     * The fragment's own dialog, cast in initUI; Done dismisses it, and its show listener expands
     * the sheet.
     */
    lateinit var dialogx: BottomSheetDialog
    private val binding get() = _binding!!

    /**
     * Opened in initConfig and closed in onDestroyView; provinces and storeTypes are query results
     * from it, so they are only usable while it is open.
     */
    lateinit var realm: Realm

    /**
     * Enabled in onCreateView with the host activity and root view, and disabled again in
     * onDestroyView.
     */
    var keyboardUtil: KeyboardUtil? = null

    /**
     * Working selections of ids per section, seeded from the arguments. loadData reads them to
     * decide which chips start checked, and chip clicks and picker results change them.
     * provincesFilter, storeTypesFilter, shippingsFilter and othersFilter are edited that way,
     * while category selection is held in category_id instead.
     */
    var provincesFilter = ArrayList<Int>()
    var storeTypesFilter = ArrayList<Int>()
    var storeBadgesFilter = ArrayList<Int>()
    var shippingsFilter = ArrayList<Int>()
    var ratingFilter = ArrayList<Boolean>()
    var othersFilter = ArrayList<Int>()

    var province_id: Int = 0
    var category_id: Int = 0
    var tmp_tag_id: Int = 0

    /**
     * Set by casting getActivity() in onCreateView, so this fragment can only be hosted by
     * MarketplaceProductGrosirActivity; it receives the filters on Done.
     */
    private lateinit var activity: MarketplaceProductGrosirActivity

    lateinit var adapterProvince: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterProvince: FastAdapter<AdapterMarketplaceFilter>
    /**
     * Live results of all Province rows, loaded in initUI and passed again to loadData on every
     * province click or picker result.
     */
    var provinces: RealmResults<Province>? = null

    lateinit var adapterCategory: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterCategory: FastAdapter<AdapterMarketplaceFilter>
    /**
     * categories and shippings come unchanged from the arguments and serve as the source lists for
     * sections 5 and 4.
     */
    var categories: ArrayList<Category>? = null

    lateinit var adapterShipping: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterShipping: FastAdapter<AdapterMarketplaceFilter>
    var shippings: ArrayList<ResponseShipping>? = null

    lateinit var adapterTypeStore: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterTypeStore: FastAdapter<AdapterMarketplaceFilter>
    var storeTypes: RealmResults<StoreType>? = null

    lateinit var adapterOther: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapterOther: FastAdapter<AdapterMarketplaceFilter>

    /**
     * Request codes for the pick-all screens, matched in onActivityResult to decide which
     * selection to replace and which section to rebuild.
     */
    var PROVINCE_REQUEST = 100
    var CATEGORY_REQUEST = 101
    var SHIPPING_REQUEST = 102

    /**
     * Number of chips a section normally holds. It is also the size above which the see-all
     * buttons for shipping and category are shown.
     */
    var maxFilter = 7

    companion object {
        /**
         * Packs the initial category id, source lists and every selection list into arguments.
         * onCreate casts each of these keys to a non-null list, so the fragment must be created
         * through this method.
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
        ): DialogFilterMarketplaceGrosirFragment {
            val args = Bundle()
            args.putInt("category_id", category_id)
            args.putSerializable("categories", categories)
            args.putSerializable("shippings", shippings)
            args.putSerializable("provinces_filter", provinces_filter)
            args.putSerializable("store_types_filter", store_types_filter)
            args.putSerializable("store_badges_filter", store_badges_filter)
            args.putSerializable("shippings_filter", shippings_filter)
            args.putSerializable("rating_filter", rating_filter)
            args.putSerializable("others_filter", others_filter)
            val fragment = DialogFilterMarketplaceGrosirFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Restores category_id, the source lists and the selection lists from the arguments before any
     * view exists, so loadData in initUI sees them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        category_id = arguments?.getInt("category_id")!!
        categories = arguments?.getSerializable("categories") as ArrayList<Category>
        shippings = arguments?.getSerializable("shippings") as ArrayList<ResponseShipping>

        provincesFilter =
            arguments?.getSerializable("provinces_filter") as ArrayList<Int>
        storeTypesFilter =
            arguments?.getSerializable("store_types_filter") as ArrayList<Int>
        storeBadgesFilter =
            arguments?.getSerializable("store_badges_filter") as ArrayList<Int>
        shippingsFilter =
            arguments?.getSerializable("shippings_filter") as ArrayList<Int>
        ratingFilter =
            arguments?.getSerializable("rating_filter") as ArrayList<Boolean>
        othersFilter =
            arguments?.getSerializable("others_filter") as ArrayList<Int>
    }

    /**
     * Inflates the sheet, binds to the host activity and builds all sections at once. initConfig
     * must run before initUI, because initUI reads realm and the adapters that initConfig creates.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentDialogFilterMarketplaceBinding.inflate(inflater, container, false)
        val view = binding.root
        activity = getActivity() as MarketplaceProductGrosirActivity
        keyboardUtil = KeyboardUtil(activity, view)
        keyboardUtil!!.enable()

        initConfig()
        initUI()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Undoes what onCreateView set up: keyboard handling is turned off, and Realm is closed only
     * when it was opened and is still open.
     */
    override fun onDestroyView() {
        if (keyboardUtil != null)
            keyboardUtil!!.disable()
        // Paired with the instance opened by initConfig from onCreateView.
        if (::realm.isInitialized && !realm.isClosed)
            realm.close()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Creates one ItemAdapter per section and wraps each in its own FastAdapter, giving each
     * RecyclerView in initUI a separate adapter pair.
     */
    override fun initConfig() {
        realm = Realm.getDefaultInstance()

        adapterProvince = ItemAdapter()
        adapterCategory = ItemAdapter()
        adapterShipping = ItemAdapter()
        adapterTypeStore = ItemAdapter()
        adapterOther = ItemAdapter()

        fastAdapterProvince = FastAdapter.with(adapterProvince)
        fastAdapterCategory = FastAdapter.with(adapterCategory)
        fastAdapterShipping = FastAdapter.with(adapterShipping)
        fastAdapterTypeStore = FastAdapter.with(adapterTypeStore)
        fastAdapterOther = FastAdapter.with(adapterOther)
    }

    /**
     * Lays chips out in wrapping rows, starting at the left, with items stretched to the row
     * height. A new instance is returned per call because one LayoutManager cannot be attached to
     * two RecyclerViews.
     */
    fun getLayoutManagerFlex(): FlexboxLayoutManager {
        val layoutManager = FlexboxLayoutManager(activity)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.STRETCH

        return layoutManager
    }

    /**
     * Rebuilds one section. The type codes are 1 province, 2 store type, 4 shipping, 5 category
     * and 7 others, the same codes Done passes to setDataFilter. The adapter is cleared and
     * refilled in two passes over originData. The first pass adds every selected entry checked.
     * The second pass adds unselected entries until the section holds max chips. Example: 34
     * provinces with provincesFilter [5, 9] give 2 checked chips, then 5 unchecked ones, 7 in all.
     */
    fun loadData(type: Int, originData: List<Serializable>?) {
        var max: Int = maxFilter
        var origin: List<Serializable> = mutableListOf()
        if (type == 1) {
            // With more than 7 selected provinces, max grows to the selection size so the fill
            // pass can still top the section up to that count. Shipping uses the same rule.
            if (provincesFilter.size > maxFilter)
                max = provincesFilter.size
            if (adapterProvince.adapterItemCount > 0)
                adapterProvince.clear()
        } else if (type == 2) {
            // Store types and categories keep max at maxFilter. The first pass adds every match
            // regardless, so an oversized selection is still fully shown.
            if (adapterTypeStore.adapterItemCount > 0)
                adapterTypeStore.clear()
        } else if (type == 4) {
            if (shippingsFilter.size > maxFilter)
                max = shippingsFilter.size
            if (adapterShipping.adapterItemCount > 0)
                adapterShipping.clear()
        } else if (type == 5) {
            if (adapterCategory.adapterItemCount > 0)
                adapterCategory.clear()
        } else if (type == 7) {
            if (adapterOther.adapterItemCount > 0)
                adapterOther.clear()

            // The others section has no source list. Its two options are built here with fixed
            // ids, 1 for Pre-Order and 0 for Ready Stock, and it never reaches the two passes
            // because callers pass null.
            val array = ArrayList<AdapterMarketplaceFilter>()
            val data = AdapterMarketplaceFilter(activity)
            data.id = 1
            data.title = "Pre-Order"
            array.add(data)

            val data2 = AdapterMarketplaceFilter(activity)
            data2.id = 0
            data2.title = "Ready Stock"
            array.add(data2)

            if (othersFilter.size == 0) {
                adapterOther.add(array)
            } else if (othersFilter.size == 1) {
                // The selected option is shown first and checked
                val po = if (othersFilter[0] != 1) 1 else 0
                val rs = if (othersFilter[0] == 1) 1 else 0

                // Example: othersFilter [0] gives po 1 and rs 0, so Ready Stock (id 0) is added
                // checked first and Pre-Order follows unchecked. With [1], Pre-Order comes first
                // checked and Ready Stock follows.
                val data_po = array[po]
                data_po.isChecked = true
                adapterOther.add(data_po)

                val data_rs = array[rs]

                adapterOther.add(data_rs)
            } else {
                // Two or more entries in othersFilter mean both options are selected, so both are
                // shown checked in their fixed order.
                for (item in array) {
                    item.isChecked = true
                    adapterOther.add(item)
                }
            }
        }

        // A null originData leaves sections 1 to 5 empty after the clear above; only section 7 is
        // filled without it.
        if (originData != null) {
            origin = originData

            // Selected entries come first
            var cekMax = 0
            // This pass has no limit check. Selected chips appear in the order of originData, not
            // in the order of the selection list, and ids with no match in originData are skipped.
            for (item in origin) {
                val data = AdapterMarketplaceFilter(activity)

                if (type == 1) {
                    val province = item as Province
                    // The inner loop stops at the first matching id, so a duplicate id in the
                    // selection list still yields one chip.
                    for (item_sel in provincesFilter) {
                        if (item_sel == province.id!!.toInt()) {
                            data.id = province.id!!.toInt()
                            data.title = province.name
                            data.isChecked = true

                            adapterProvince.add(data)
                            cekMax += 1
                            break
                        }
                    }
                } else if (type == 2) {
                    val typeStore = item as StoreType
                    for (item_sel in storeTypesFilter) {
                        if (item_sel == typeStore.id!!) {
                            data.id = typeStore.id!!
                            data.title = typeStore.name
                            data.isChecked = true
                            data.isTypeStore = true
                            if (typeStore.image != null)
                                data.srcTypeStore = Constants.IMG_URL + "" + typeStore.image

                            adapterTypeStore.add(data)
                            cekMax += 1
                            break
                        }
                    }
                } else if (type == 4) {
                    val shipping = item as ResponseShipping
                    for (item_sel in shippingsFilter) {
                        if (item_sel == shipping.id!!.toInt()) {
                            data.id = shipping.id!!.toInt()
                            data.title = shipping.name
                            data.isChecked = true

                            adapterShipping.add(data)
                            cekMax += 1
                            break
                        }
                    }
                } else if (type == 5) {
                    val category = item as Category
                    // Category selection is the single category_id. It is matched against the
                    // top-level id first and then against that category's subcategories, so a
                    // selected subcategory shows as its own checked chip. sub_category must be
                    // non-null for any category that does not match.
                    if (category_id == category.id!!) {
                        data.id = category.id!!
                        data.title = category.name
                        data.isChecked = true

                        adapterCategory.add(data)
                        cekMax += 1
                    } else {
                        for (sub in category.sub_category!!) {
                            if (category_id == sub.id!!) {
                                data.id = sub.id!!
                                data.title = sub.name
                                data.isChecked = true

                                adapterCategory.add(data)
                                cekMax += 1
                                break
                            }
                        }
                    }
                }
            }

            // Fill up with unselected entries until the limit is reached
            for (item in origin) {
                // Fill pass: each origin entry is considered only while the count is below max,
                // and entries already added in the first pass are skipped by comparing ids with
                // the adapter's current items.
                if (cekMax < max) {
                    val data = AdapterMarketplaceFilter(activity)
                    var cek: Boolean

                    if (type == 1) {
                        val province = item as Province
                        cek = true
                        // The scan runs over all chips of the section, so the cost grows with
                        // section size times source size; it only decides whether this id is
                        // already present.
                        for (item_ad in adapterProvince.adapterItems) {
                            if (province.id!!.toInt() == item_ad.id) {
                                cek = false
                            }
                        }

                        if (cek) {
                            data.id = province.id!!.toInt()
                            data.title = province.name

                            adapterProvince.add(data)
                            cekMax += 1
                        }
                    } else if (type == 2) {
                        val typeStore = item as StoreType
                        cek = true
                        for (item_ad in adapterTypeStore.adapterItems) {
                            if (typeStore.id!! == item_ad.id) {
                                cek = false
                            }
                        }

                        if (cek) {
                            data.id = typeStore.id!!
                            data.title = typeStore.name
                            data.isTypeStore = true
                            if (typeStore.image != null)
                                data.srcTypeStore = Constants.IMG_URL + "" + typeStore.image

                            adapterTypeStore.add(data)
                            cekMax += 1
                        }
                    } else if (type == 4) {
                        val shipping = item as ResponseShipping
                        cek = true
                        for (item_ad in adapterShipping.adapterItems) {
                            if (shipping.id!!.toInt() == item_ad.id) {
                                cek = false
                            }
                        }

                        if (cek) {
                            data.id = shipping.id!!.toInt()
                            data.title = shipping.name

                            adapterShipping.add(data)
                            cekMax += 1
                        }
                    } else if (type == 5) {
                        val category = item as Category

                        cek = true
                        // Categories and their subcategories share one chip list, so this id check
                        // compares against both kinds already added.
                        for (item_ad in adapterCategory.adapterItems) {
                            if (category.id!! == item_ad.id) {
                                cek = false
                            }
                        }
                        if (cek) {
                            data.id = category.id!!
                            data.title = category.name
                            adapterCategory.add(data)
                            cekMax += 1
                        }

                        // After each category, its subcategories are added as separate chips, one
                        // at a time, until the limit is reached. Example: with 1 checked chip and
                        // max 7, the first category plus five of its subcategories can fill the
                        // section.
                        for (sub in category.sub_category!!) {
                            if (cekMax < max) {
                                cek = true
                                for (item_ad in adapterCategory.adapterItems) {
                                    if (sub.id!! == item_ad.id) {
                                        cek = false
                                    }
                                }
                                if (cek) {
                                    val dataSub = AdapterMarketplaceFilter(activity)
                                    dataSub.id = sub.id!!
                                    dataSub.title = sub.name
                                    adapterCategory.add(dataSub)
                                    cekMax += 1
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initUI() {
        // Switches the dialog window to resize for the keyboard so the price inputs stay visible.
        dialogx = dialog as BottomSheetDialog
        dialogx.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // One layout manager per list, since a manager cannot be shared between RecyclerViews.
        val layoutManagerFlex_province: LayoutManager = getLayoutManagerFlex()
        val layoutManagerFlex_category: LayoutManager = getLayoutManagerFlex()
        val layoutManagerFlex_shipping: LayoutManager = getLayoutManagerFlex()
        val layoutManagerFlex_type_store: LayoutManager = getLayoutManagerFlex()
        val layoutManagerFlex_rating: LayoutManager = getLayoutManagerFlex()
        val layoutManagerFlex_other: LayoutManager = getLayoutManagerFlex()

        binding.revListLocation.layoutManager = layoutManagerFlex_province
        binding.revListLocation.adapter = fastAdapterProvince
        binding.revListLocation.isNestedScrollingEnabled = false

        binding.revListCategory.layoutManager = layoutManagerFlex_category
        binding.revListCategory.adapter = fastAdapterCategory
        binding.revListCategory.isNestedScrollingEnabled = false

        binding.revListShipping.layoutManager = layoutManagerFlex_shipping
        binding.revListShipping.adapter = fastAdapterShipping
        binding.revListShipping.isNestedScrollingEnabled = false

        binding.revListTypeStore.layoutManager = layoutManagerFlex_type_store
        binding.revListTypeStore.adapter = fastAdapterTypeStore
        binding.revListTypeStore.isNestedScrollingEnabled = false

        binding.layoutOffer.visibility = View.GONE
        binding.layoutRating.visibility = View.GONE

        binding.revListOthers.layoutManager = layoutManagerFlex_other
        binding.revListOthers.adapter = fastAdapterOther
        binding.revListOthers.isNestedScrollingEnabled = false

        // Provinces and store types come from Realm, while categories and shippings come from the
        // arguments.
        provinces = realm.where<Province>().findAll()

        storeTypes = realm.where<StoreType>().findAll()

        // The see-all buttons appear only when the source list has more entries than one section
        // shows. Example: 9 shippings exceed 7, so the button is visible.
        if (shippings!!.size > maxFilter)
            binding.buttonSeeAllShipping.visibility = View.VISIBLE
        else
            binding.buttonSeeAllShipping.visibility = View.GONE

        if (categories!!.size > maxFilter)
            binding.buttonSeeAllCategory.visibility = View.VISIBLE
        else
            binding.buttonSeeAllCategory.visibility = View.GONE

        // Every section is built once here, from its current selection. Later rebuilds come only
        // from clicks and picker results.
        loadData(1, provinces!!.toList())
        loadData(2, storeTypes!!.toList())
        loadData(4, shippings!!.toList())
        loadData(5, categories!!.toList())
        loadData(7, null)

        // Open the sheet fully expanded
        dialogx.setOnShowListener { dialog ->
            val sheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                sheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null)
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Listeners are attached after the lists are filled, so the initial loadData calls do not
        // trigger any of them.
        setListener()
    }

    override fun setListener() {
        binding.buttonReset.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                Util.hideKeyboard(activity)

                // Reset unchecks chips, clears the working selections and the price inputs. No
                // section is rebuilt and nothing is sent until Done.
                provincesFilter = arrayListOf()
                storeTypesFilter = arrayListOf()
                shippingsFilter = arrayListOf()
                othersFilter = arrayListOf()
                category_id = 0
                // Only the chip state changes here, so the sections keep their current order until
                // a click or picker result rebuilds them.
                for(item in adapterProvince.adapterItems) {
                    item.setStatus(false)
                }

                for(item in adapterTypeStore.adapterItems) {
                    item.setStatus(false)
                }

                binding.inputPriceMin.setText("")
                binding.inputPriceMax.setText("")

                for (item in adapterTypeStore.adapterItems) {
                    item.setStatus(false)
                }

                for (item in adapterCategory.adapterItems) {
                    item.setStatus(false)
                }

                for (item in adapterShipping.adapterItems) {
                    item.setStatus(false)
                }

                for (item in adapterOther.adapterItems) {
                    item.setStatus(false)
                }
            }
        })

        // The province picker gets the current provincesFilter and returns a replacement list
        // under the same key, handled in onActivityResult.
        binding.buttonSeeAllLocation.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val i = Intent(activity, ChooseFilterMarketplaceAllActivity::class.java)
                i.putExtra("type", 1)
                i.putExtra("provincesSelected", provincesFilter)
                startActivityForResult(i, PROVINCE_REQUEST)
            }
        })

        binding.buttonSeeAllShipping.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Sends the ids checked on screen, which can differ from shippingsFilter,
                // together with the full shipping list for the picker.
                var cekChecked = arrayListOf<Int>()
                for (item in adapterShipping.adapterItems) {
                    if (item.isChecked)
                        cekChecked.add(item.id!!)
                }
                val i = Intent(activity, ChooseFilterMarketplaceAllActivity::class.java)
                i.putExtra("type", 4)
                i.putExtra("shippingsSelected", cekChecked)
                i.putExtra("shippings", shippings)
                startActivityForResult(i, SHIPPING_REQUEST)
            }
        })

        binding.buttonSeeAllCategory.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                var commodityId = 0
                for (item in adapterCategory.adapterItems) {
                    if (item.isChecked) {
                        commodityId = item.id!!
                        break
                    }
                }

                // The category picker opens without extras; its chosen ids come back in
                // onActivityResult and replace category_id.
                val i = Intent(activity, ChooseCategoryActivity::class.java)
                startActivityForResult(i, CATEGORY_REQUEST)
            }
        })

        // Each price input gets a text watcher from Util and an empty TextWatcher. Reset clears
        // both inputs.
        binding.inputPriceMin.addTextChangedListener(Util.amountTWWithComma2((binding.inputPriceMin)))
        binding.inputPriceMin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.inputPriceMax.addTextChangedListener(Util.amountTWWithComma2((binding.inputPriceMax)))
        binding.inputPriceMax.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        // Toggles the chip and its id in provincesFilter, then rebuilds the section so the new
        // selection moves to the front. Example: checking the sixth chip puts it among the checked
        // chips at the top, and unchecking returns it to the fill area.
        fastAdapterProvince.onClickListener = { v, adapter, item, position ->
            if (item.isChecked) {
                item.setStatus(false)
                provincesFilter.remove(item.id!!)
            } else {
                item.setStatus(true)
                provincesFilter.add(item.id!!)
            }
            loadData(1, provinces)
            true
        }

        // Same toggle-and-rebuild rule for store types, against storeTypesFilter.
        fastAdapterTypeStore.onClickListener = { v, adapter, item, position ->
            if (item.isChecked) {
                item.setStatus(false)
                storeTypesFilter.remove(item.id!!)
            } else {
                item.setStatus(true)
                storeTypesFilter.add(item.id!!)
            }
            loadData(2, storeTypes)
            true
        }

        // Same toggle-and-rebuild rule for shipping, against shippingsFilter.
        fastAdapterShipping.onClickListener = { v, adapter, item, position ->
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

        // Category is single-select. category_id is reset, then set to this chip's id only when it
        // was unchecked, so clicking the checked chip again leaves no category selected. Other
        // chips are unchecked before the rebuild.
        fastAdapterCategory.onClickListener = { v, adapter, item, position ->
            category_id = 0
            if (item.isChecked) {
                item.setStatus(false)
            } else {
                item.setStatus(true)
                category_id = item.id!!
            }

            for (data_adapt in adapterCategory.adapterItems) {
                if (data_adapt.id != item.id) {
                    data_adapt.setStatus(false)
                }
            }
            loadData(5, categories)
            true
        }

        // Toggles the chip's fixed id in othersFilter and rebuilds section 7, so the checked
        // option is shown first when exactly one is selected.
        fastAdapterOther.onClickListener = { v, adapter, item, position ->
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

        // Reads the selections from the chips' checked state rather than from the working lists,
        // stores them back, and sends them with the section codes 1, 2, 4, 5 and 7. After Reset,
        // every list sent is empty.
        binding.buttonDone.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                provincesFilter = arrayListOf()
                for (item in adapterProvince.adapterItems) {
                    if (item.isChecked) {
                        provincesFilter.add(item.id!!)
                    }
                }
                activity.setDataFilter(1, provincesFilter)
                Log.d("OkData1", provincesFilter.toString().replace(" ", ""))

                storeTypesFilter = arrayListOf()
                for (item in adapterTypeStore.adapterItems) {
                    if (item.isChecked) {
                        storeTypesFilter.add(item.id!!)
                    }
                }
                activity.setDataFilter(2, storeTypesFilter)
                Log.d("OkData2", storeTypesFilter.toString().replace(" ", ""))

                shippingsFilter = arrayListOf()
                for (item in adapterShipping.adapterItems) {
                    if (item.isChecked) {
                        shippingsFilter.add(item.id!!)
                    }
                }
                activity.setDataFilter(4, shippingsFilter)
                Log.d("OkData4", shippingsFilter.toString().replace(" ", ""))

                // The category is sent from category_id rather than from chips, as a list of at
                // most one id. Zero or negative values, as after Reset or an empty picker result,
                // send an empty list.
                var finalArrayCategory: ArrayList<Int> = arrayListOf()
                if (category_id > 0)
                    finalArrayCategory.add(category_id)
                activity.setDataFilter(5, finalArrayCategory)
                Log.d("OkData5", finalArrayCategory.toString().replace(" ", ""))

                val finalArrayOther = arrayListOf<Int>()
                for (item in adapterOther.adapterItems) {
                    if (item.isChecked)
                        finalArrayOther.add(item.id!!)
                }
                othersFilter = finalArrayOther
                activity.setDataFilter(7, othersFilter)
                Log.d("OkData7", othersFilter.toString().replace(" ", ""))

                // The sheet is dismissed first; the host then shows the chosen filters and reloads
                // through showDataFilter and resetData.
                dialogx.dismiss()
                activity.showDataFilter()
                activity.resetData()
            }
        })
    }

    /**
     * Replaces a selection with the picker's result and rebuilds the matching section. A cancelled
     * result leaves the selection as it was, and a missing list extra is ignored for provinces and
     * shipping.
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
                // A positive subCommodityId wins over commodityId. Example: sub 12 gives 12; no
                // sub with commodityId 3 gives 3; neither gives -1, and Done then sends no
                // category.
                category_id = if(data!!.getIntExtra("subCommodityId", -1) > 0) data.getIntExtra("subCommodityId", -1) else data.getIntExtra("commodityId", -1)
                loadData(5, categories)
            }
        }
    }
}
