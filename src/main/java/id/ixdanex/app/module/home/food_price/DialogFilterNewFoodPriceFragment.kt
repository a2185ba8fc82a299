/*
 * Shows a bottom-sheet filter that lets the user choose one province and one commodity. onCreate
 * reads the arguments set by newInstance. onCreateView then builds the adapters (initConfig) and
 * fills two flexbox chip lists (initUI): the current selection comes first, then up to seven other
 * entries. Provinces come from Realm and commodities from the passed list. Tapping a chip leaves
 * at most one chip checked per list. The "see all" buttons open chooser activities, and
 * onActivityResult merges their picks into the lists. Done reads the checked chips and, 500 ms
 * later, dismisses the sheet and reports through adapterCallbackInterface.
 */
package id.ixdanex.app.module.home.food_price

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFoodPriceFilter
import id.ixdanex.app.databinding.FragmentDialogFilterNewFoodPriceBinding
import id.ixdanex.app.model.KemendagCommodity
import id.ixdanex.app.model.Province
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.KeyboardUtil
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import java.io.Serializable
import java.util.ArrayList

class DialogFilterNewFoodPriceFragment : BottomSheetDialogFragment(), InitializerUi {
    private var _binding: FragmentDialogFilterNewFoodPriceBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!

    /**
     * Set in onCreateView by casting the host activity, so hosting this fragment anywhere other
     * than NewFoodPriceActivity throws ClassCastException.
     */
    private lateinit var activity: NewFoodPriceActivity
    private var keyboardUtil: KeyboardUtil? = null

    lateinit var realm: Realm
    lateinit var dialogx: BottomSheetDialog
    /**
     * Assigned by newInstance as a plain field, not through the arguments bundle; when it is null,
     * Done only dismisses the sheet.
     */
    var adapterCallbackInterface: AdapterCallbackInterface? = null

    /**
     * 0 means no selection: Reset and Done both start from 0.
     */
    var commodity_id: Long = 0
    var commodity_name: Long = 0
    var province_id: Long = 0
    var province_name: String? = null
    /**
     * Options for the commodity list; when null or empty, initUI hides the commodity section.
     */
    var kemendag_commodity: ArrayList<KemendagCommodity>? = null

    var tmp_tag_id = 0

    // list adapter
    lateinit var adapter_province: ItemAdapter<AdapterFoodPriceFilter>
    /**
     * The RecyclerViews bind to these wrappers, while items are added to and read from the
     * ItemAdapters they wrap.
     */
    lateinit var fastAdapterProvince: FastAdapter<*>
    lateinit var adapter_commodity: ItemAdapter<AdapterFoodPriceFilter>
    lateinit var fastAdapterCommodity: FastAdapter<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // Uses arguments!!, so the fragment must be created through newInstance or given arguments
        // some other way, or this throws.
        commodity_id = arguments!!.getLong("commodity_id")
        commodity_name = arguments!!.getLong("commodity_name")
        province_id = arguments!!.getLong("province_id")
        province_name = arguments!!.getString("province_name")
        // Unchecked cast; the value is null when the bundle holds no list under this key.
        kemendag_commodity = arguments!!.getSerializable("kemendag_commodity") as ArrayList<KemendagCommodity>?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogFilterNewFoodPriceBinding.inflate(inflater, container, false)
        val root: View = binding.root

        activity = getActivity() as NewFoodPriceActivity
        keyboardUtil = KeyboardUtil(activity, root)
        keyboardUtil!!.enable()
        // initConfig must run before initUI, because initUI queries realm and fills the adapters
        // that initConfig creates.
        initConfig()
        initUI()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here because they use the adapters and binding, which
        // onCreateView has already set up.
        setListener()
    }

    override fun onDestroyView() {
        if (keyboardUtil != null) {
            keyboardUtil!!.disable()
        }
        // The isInitialized check covers a view torn down before initConfig opened the instance.
        // Closing here pairs each open in onCreateView with one close.
        if (::realm.isInitialized && !realm.isClosed) {
            realm.close()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released in onDestroy, not onDestroyView.
        _binding = null
    }

    override fun initConfig() {
        // Kept open until onDestroyView, so the province results that initUI reads stay live while
        // the view exists.
        realm = Realm.getDefaultInstance()
        adapter_province = ItemAdapter()
        adapter_commodity = ItemAdapter()
        fastAdapterProvince = FastAdapter.with(adapter_province)
        fastAdapterCommodity = FastAdapter.with(adapter_commodity)
    }

    override fun initUI() {
        // By the time onCreateView runs, the DialogFragment has already created its dialog, which
        // for this base class is a BottomSheetDialog.
        dialogx = dialog as BottomSheetDialog
        val window = dialogx.window
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)

        // Row direction with FLEX_START lays the chips out left to right and wraps them onto new
        // lines.
        val layoutManagerProvince: FlexboxLayoutManager = FlexboxLayoutManager(activity)
        layoutManagerProvince.setFlexDirection(FlexDirection.ROW)
        layoutManagerProvince.setJustifyContent(JustifyContent.FLEX_START)
        layoutManagerProvince.setAlignItems(AlignItems.STRETCH)
        binding.revListProvince.setLayoutManager(layoutManagerProvince)
        binding.revListProvince.setAdapter(fastAdapterProvince)
        binding.revListProvince.setNestedScrollingEnabled(false)

        val layoutManagerCommodity: FlexboxLayoutManager = FlexboxLayoutManager(activity)
        layoutManagerCommodity.setFlexDirection(FlexDirection.ROW)
        layoutManagerCommodity.setJustifyContent(JustifyContent.FLEX_START)
        layoutManagerCommodity.setAlignItems(AlignItems.STRETCH)
        binding.revListCommodity.setLayoutManager(layoutManagerCommodity)
        binding.revListCommodity.setAdapter(fastAdapterCommodity)
        binding.revListCommodity.setNestedScrollingEnabled(false)

        // Tracks whether any chip has been marked isFirst yet; only the first chip added gets that
        // mark.
        var is_first_province = true
        val results_province = realm!!.where(Province::class.java).findAll()
        for (munt in results_province) {
            // Pass one puts the selected province first, checked. If province_id is 0 or matches
            // no row, nothing is added here and the flag stays true.
            if (province_id == munt.id!!.toLong()) {
                is_first_province = false
                val model = AdapterFoodPriceFilter(activity!!)
                model.id = munt.id!!.toLong()
                model.title = munt.name
                model.isChecked = true
                model.isFirst = true
                adapter_province.add(model)
                break
            }
        }

        // Pass two adds up to seven other provinces in query order; i counts only added chips.
        // Example: province_id 12 present gives chip 12 plus seven others, 8 in all, while
        // province_id 0 gives 7 chips with the first one marked isFirst.
        var i = 0
        for (munt in results_province) {
            if (i < 7 && province_id != munt.id!!.toLong()) {
                val model = AdapterFoodPriceFilter(activity!!)
                model.id = munt.id!!.toLong()
                model.title = munt.name
                if (is_first_province) {
                    model.isFirst = true
                    is_first_province = false
                }
                adapter_province.add(model)
                i++
            }
        }

        // Same two-pass layout as the provinces, with the commodity list as the source.
        if (kemendag_commodity != null) {
            var is_first_commodity = true
            if (kemendag_commodity!!.size != 0) {
                for (munt in kemendag_commodity!!) {
                    if (commodity_id == munt!!.id!!.toLong()) {
                        is_first_commodity = false
                        val model = AdapterFoodPriceFilter(activity!!)
                        model.id = munt.id!!.toLong()
                        model.title = munt.name
                        model.isChecked = true
                        model.isFirst = true
                        adapter_commodity.add(model)
                        break
                    }
                }

                // Reuses the province counter, so it must be reset to 0 before this pass.
                i = 0
                for (munt in kemendag_commodity!!) {
                    if (i < 7 && commodity_id != munt!!.id!!.toLong()) {
                        val model = AdapterFoodPriceFilter(activity!!)
                        model.id = munt.id!!.toLong()
                        model.title = munt.name
                        if (is_first_commodity) {
                            model.isFirst = true
                            is_first_commodity = false
                        }
                        adapter_commodity.add(model)
                        i++
                    }
                }
            } else {
                binding.layoutCommodity.setVisibility(View.GONE)
            }
        } else {
            binding.layoutCommodity.setVisibility(View.GONE)
        }

        // Handler() binds to the calling thread's looper, which is the main thread here, and runs
        // checkFilter 500 ms later.
        val handler = Handler()
        handler.postDelayed({ checkFilter() }, 500)

        // Applied when the dialog is shown: the sheet is expanded and a state callback is
        // installed (see FilterSheetOnShowListener).
        dialogx!!.setOnShowListener(FilterSheetOnShowListener())
    }

    override fun setListener() {
        // Reset only unchecks chips and zeroes the ids; nothing is reported until Done is pressed.
        binding.buttonReset.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                Util.hideKeyboard(activity as Activity)
                for (item in adapter_province.adapterItems) {
                    item.setStatus(false)
                }
                for (item in adapter_commodity.adapterItems) {
                    item.setStatus(false)
                }
                province_id = 0
                commodity_id = 0
                checkFilter()
            }
        })

        binding.buttonSeeAllProvince.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Copies the checked chip's id so the chooser opens with it preselected. If no
                // chip is checked, province_id keeps its previous value.
                for (item in adapter_province.adapterItems) {
                    if (item.isChecked) {
                        province_id = item.id!!
                    }
                }
                val intent: Intent = Intent(activity, ChooseProvinceFilterFoodPriceActivity::class.java)
                intent.putExtra("province_id", province_id)
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult.
                startActivityForResult(intent, ChooseProvinceFilterFoodPriceActivity.REQUEST_PROVINCE)
            }
        })

        binding.buttonSeeAllCommodity.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                for (item in adapter_commodity.adapterItems) {
                    if (item.isChecked) {
                        commodity_id = item.id!!
                    }
                }
                val intent: Intent = Intent(activity, ChooseCommodityFilterFoodPriceActivity::class.java)
                intent.putExtra("commodity_id", commodity_id)
                // Sends the full commodity list, not only the chips shown here, so the chooser can
                // offer every option.
                intent.putExtra("kemendag_commodity", (kemendag_commodity as Serializable?))
                startActivityForResult(intent, ChooseCommodityFilterFoodPriceActivity.REQUEST_COMMODITY)
            }
        })

        (fastAdapterProvince as FastAdapter<AdapterFoodPriceFilter>).onClickListener = { view, adapter, model, position ->
            if (model.isChecked) {
                // Tapping a checked chip unchecks it, which clears the selection; tapping an
                // unchecked one checks it.
                model.setStatus(false)
            } else {
                model.setStatus(true)
            }
            for (item in adapter.adapterItems) {
                // Every other chip is unchecked by id, which keeps at most one chip checked in
                // this list.
                if (item!!.id != model.id) {
                    item!!.setStatus(false)
                }
            }
            checkFilter()
            true
        }

        (fastAdapterCommodity as FastAdapter<AdapterFoodPriceFilter>).onClickListener = { view, adapter, model, position ->
            if (model.isChecked) {
                // Same toggle as the province list: tapping again clears the selection.
                model.setStatus(false)
            } else {
                model.setStatus(true)
            }
            for (item in adapter.adapterItems) {
                // Unchecks the other commodity chips by id, leaving at most one checked.
                if (item!!.id != model.id) {
                    item!!.setStatus(false)
                }
            }
            checkFilter()
            true
        }

        binding.buttonDone.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Starts from 0/null, so a list with no checked chip reports 0 (and a null name
                // for province). The first checked chip in each list wins.
                province_id = 0
                commodity_id = 0
                province_name = null
                for (item in adapter_province.adapterItems) {
                    if (item.isChecked) {
                        province_id = item.id!!
                        province_name = item.title
                        break
                    }
                }
                for (item in adapter_commodity.adapterItems) {
                    if (item.isChecked) {
                        commodity_id = item.id!!
                        break
                    }
                }
                // The dismiss and the callback run together 500 ms after the tap. The province id
                // is sent as a decimal string (12 becomes "12"), while the commodity id is sent as
                // a Long.
                val handler = Handler()
                handler.postDelayed({
                    dialogx!!.dismiss()
                    if (adapterCallbackInterface != null) {
                        adapterCallbackInterface!!.onMethodCallback("" + province_id, commodity_id, province_name)
                    }
                }, 500)
            }
        })
    }

    fun checkFilter() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles only results from the two choosers, and only with RESULT_OK; a cancelled chooser
        // changes nothing.
        if (requestCode == ChooseProvinceFilterFoodPriceActivity.REQUEST_PROVINCE) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing extra reads as 0.
                val munt_id: Long = data!!.getLongExtra("province_id", 0)
                val munt_name: String? = data.getStringExtra("province_name")

                province_id = munt_id
                province_name = munt_name

                // If the picked province is already a chip, that chip is checked and all others
                // unchecked. Otherwise a new checked chip is inserted at position 0, without
                // isFirst, so the earlier first chip keeps that mark.
                var is_exist = false
                for (item in adapter_province.adapterItems) {
                    if (item.id != null && item.id == munt_id) {
                        is_exist = true
                        item.setStatus(true)
                    } else {
                        item.setStatus(false)
                    }
                }
                if (!is_exist) {
                    val model = AdapterFoodPriceFilter(activity!!)
                    model.id = munt_id
                    model.title = munt_name
                    model.isChecked = true
                    adapter_province.add(0, model)

                    // After the insert, every chip whose id differs from the pick (or has no id)
                    // is unchecked, so only the new chip stays checked.
                    for (item in adapter_province.adapterItems) {
                        if (item.id == null || munt_id != item.id) {
                            item.setStatus(false)
                        }
                    }
                }
            }
        } else if (requestCode == ChooseCommodityFilterFoodPriceActivity.REQUEST_COMMODITY) {
            if (resultCode == Activity.RESULT_OK) {
                val munt_id: Long = data!!.getLongExtra("commodity_id", 0)
                // The name is used only as the new chip's title; commodity_name is not updated
                // here.
                val munt_name: String? = data.getStringExtra("commodity_name")

                commodity_id = munt_id

                // Same merge as the province branch: check an existing chip or insert a checked
                // one at the front.
                var is_exist = false
                for (item in adapter_commodity.adapterItems) {
                    if (item.id != null && item.id == munt_id) {
                        is_exist = true
                        item.setStatus(true)
                    } else {
                        item.setStatus(false)
                    }
                }
                if (!is_exist) {
                    val model = AdapterFoodPriceFilter(activity!!)
                    model.id = munt_id
                    model.title = munt_name
                    model.isChecked = true
                    adapter_commodity.add(0, model)

                    for (item in adapter_commodity.adapterItems) {
                        if (item.id == null || munt_id != item.id) {
                            item.setStatus(false)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Only the two ids and the commodity list go into the bundle. onCreate therefore reads
         * province_name as null and commodity_name as 0.
         */
        fun newInstance (commodity_id: Long, province_id: Long, commodity: ArrayList<KemendagCommodity>?, adapterCallbackInterface: AdapterCallbackInterface?): DialogFilterNewFoodPriceFragment {
            val fragment = DialogFilterNewFoodPriceFragment()

            val args = Bundle()
            args.putLong("commodity_id", commodity_id)
            args.putLong("province_id", province_id)
            args.putSerializable("kemendag_commodity", commodity as Serializable?)
            fragment.setArguments(args)

            // The callback lives only on this instance, not in the arguments bundle.
            fragment.adapterCallbackInterface = adapterCallbackInterface
            return fragment
        }
    }
}
