/*
 * Lets the user pick marketplace filter values from a searchable list and returns the choice to
 * the caller as an activity result. The "type" extra picks the data set: 1 for provinces read from
 * the default Realm, 4 for shippings and 5 for categories passed in the intent, each with its
 * preselected ids. initConfig reads the extras and opens Realm, then initUI sets up the list,
 * loadData fills it and setListener wires up search, toggling and saving. Each tap updates the
 * selected ids, rebuilds the whole list from them and recolors the save button, and Realm stays
 * open until onDestroy.
 */
package id.ixdanex.app.module.marketplace

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMarketplaceFilter
import id.ixdanex.app.databinding.ActivityChooseFilterMarketplaceAllBinding
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.Province
import id.ixdanex.app.model.ResponseShipping
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import io.realm.RealmResults
import java.util.Locale

class ChooseFilterMarketplaceAllActivity : BaseActivity() {
    /**
     * Selected province ids taken from the intent. Taps add and remove ids in this same list, and
     * it is returned on save. It must be present for type 1, because loadData and the click
     * handler dereference it with !!.
     */
    var provincesSelected: ArrayList<Int>? = null
    /**
     * Live results from the Realm opened in initConfig, usable only until onDestroy closes that
     * Realm.
     */
    var provinces: RealmResults<Province>? = null
    var shippingsSelected: ArrayList<Int>? = null
    var shippings: ArrayList<ResponseShipping>? = null
    var categories: ArrayList<Category>? = null
    /**
     * Filter kind from the intent: 1 provinces, 4 shippings, 5 categories. Any other value leaves
     * the list empty and the toolbar title unchanged.
     */
    var type = -1
    /**
     * Id of the single chosen category or sub-category, where -1 means none.
     */
    var categorySelected = -1
    lateinit var binding: ActivityChooseFilterMarketplaceAllBinding
    lateinit var adapter: ItemAdapter<AdapterMarketplaceFilter>
    lateinit var fastAdapter: FastAdapter<AdapterMarketplaceFilter>
    lateinit  var realm: Realm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseFilterMarketplaceAllBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        // Closes the Realm opened in initConfig, which also backs the provinces results.
        realm.close()
        super.onDestroy()
    }

    override fun initConfig() {
        type = intent.getIntExtra("type", -1)
        realm = Realm.getDefaultInstance()
        when(type) {
            1 -> {
                provincesSelected = intent.getIntegerArrayListExtra("provincesSelected")
                provinces = realm.where(Province::class.java).findAll()
                binding.toolbar.title.text = "Pilih Lokasi"
            }
            4 -> {
                shippingsSelected = intent.getIntegerArrayListExtra("shippingsSelected")
                // Assumes the caller put an ArrayList of ResponseShipping under this key; the same
                // holds for categories below.
                shippings = intent.getSerializableExtra("shippings") as ArrayList<ResponseShipping>
                binding.toolbar.title.text = "Pilih Pengiriman"
            }
            5 -> {
                categorySelected = intent.getIntExtra("categorySelected", -1)
                categories = intent.getSerializableExtra("categories") as ArrayList<Category>
                binding.toolbar.title.text = "Pilih Kategori"
            }
        }

        // The adapters must exist before initUI, because it attaches fastAdapter to the list and
        // loadData fills adapter.
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        initUI()
    }

    override fun initUI() {
        // Items flow left to right in rows from the start edge, stretched to a shared height
        // within each row.
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.STRETCH
        binding.revList.layoutManager = layoutManager
        binding.revList.adapter = fastAdapter
        binding.revList.animation = null
        binding.revList.isNestedScrollingEnabled = false

        loadData()

        setListener()
    }



    /**
     * Rebuilds the list from scratch from the source data and the current selection, so it can be
     * rerun after every tap.
     */
    fun loadData() {
        if (adapter.adapterItemCount > 0) adapter.clear() // reset

        // checked items are placed at the front of the list
        var position = -1
        var flag: Boolean
        // position is the index of the last checked item placed so far, so each checked item goes
        // right after the previous one and checked items keep their source order. Example:
        // provinces A(1), B(2), C(3) with [3, 1] selected: A is checked and added at 0, B is
        // appended, and C gets position 1, giving A, C, B.
        if (type == 1) {
            for (item in provinces!!) {
                val adapterItem = AdapterMarketplaceFilter(this)
                // The id is converted with toInt so it compares with the Int selected ids.
                adapterItem.id = item.id?.toInt()!!
                adapterItem.title = item.name

                flag = false
                // Linear scan of the selected ids for every item. The break stops position from
                // counting one item twice if its id appears more than once.
                for (id in provincesSelected!!) {
                    if (id == item.id?.toInt()) {
                        flag = true
                        position++
                        break
                    }
                }

                if (flag) {
                    adapterItem.isChecked = true
                    // An empty list means this is the first item, so position is 0 and a plain add
                    // lands at the same index.
                    if (adapter.adapterItemCount == 0) adapter.add(adapterItem)
                    else {
                        adapter.adapterItems.add(position, adapterItem)
                        // Inserting straight into adapterItems skips the adapter's own add, so the
                        // insert is reported to fastAdapter by hand.
                        fastAdapter.notifyAdapterItemInserted(position)
                    }
                } else adapter.add(adapterItem)
            }

        } else if (type == 4) {
            // Same placement as for provinces, using the shipping list passed in the intent.
            for (item in shippings!!) {
                val adapterItem = AdapterMarketplaceFilter(this)
                adapterItem.id = item.id?.toInt()!!
                adapterItem.title = item.name

                flag = false
                for (id in shippingsSelected!!) {
                    if (id == item.id?.toInt()) {
                        flag = true
                        position++
                        break
                    }
                }

                if (flag) {
                    adapterItem.isChecked = true
                    if (adapter.adapterItemCount == 0) adapter.add(adapterItem)
                    else {
                        adapter.adapterItems.add(position, adapterItem)
                        fastAdapter.notifyAdapterItemInserted(position)
                    }
                } else adapter.add(adapterItem)
            }
        }
        else if (type == 5) {
            // Categories and their sub_category entries are flattened into one list, with each
            // parent followed by its children. Only one id can equal categorySelected, so that
            // checked item is moved to index 0.
            for (item in categories!!) {
                val adapterItem = AdapterMarketplaceFilter(this)
                adapterItem.id = item.id!!
                adapterItem.title = item.name
                if (categorySelected == item.id) {
                    adapterItem.isChecked = true
                    if (adapter.adapterItemCount == 0) adapter.add(adapterItem)
                    else {
                        adapter.adapterItems.add(0, adapterItem)
                        fastAdapter.notifyAdapterItemInserted(0)
                    }
                } else adapter.add(adapterItem)

                // sub_category must be non-null for every category.
                for (subItem in item.sub_category!!) {
                    val adapterItem2 = AdapterMarketplaceFilter(this)
                    adapterItem2.id = subItem.id!!
                    adapterItem2.title = subItem.name
                    if (categorySelected == subItem.id) {
                        adapterItem2.isChecked = true
                        if (adapter.adapterItemCount == 0) adapter.add(adapterItem2)
                        else {
                            adapter.adapterItems.add(0, adapterItem2)
                            fastAdapter.notifyAdapterItemInserted(0)
                        }
                    } else adapter.add(adapterItem2)
                }
            }
        }
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        binding.toolbar.buttonSave.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Collects at most one title, because the loop stops at the first checked item in
                // list order, which loadData places at the front.
                val titles = ArrayList<String>()
                for (item in adapter.adapterItems) {
                    if (item.isChecked) {
                        titles.add(item.title!!)
                        break
                    }
                }

                // Returns only the selection for the current type, plus titles. The ids come from
                // the fields kept up to date by the click handler, not from the items' checked
                // flags.
                val intent = Intent()
                if (type == 1) {
                    intent.putExtra("provincesSelected", provincesSelected)
                } else if (type == 4) {
                    intent.putExtra("shippingsSelected", shippingsSelected)
                } else if (type == 5) {
                    intent.putExtra("categorySelected", categorySelected)
                }
                intent.putExtra("titles", titles)
                setResult(RESULT_OK, intent)
                finish()
            }
        })

        // A blank query matches every item. Otherwise the title must contain the query
        // case-insensitively under the default locale, e.g. "ship" matches "Shipping".
        adapter.itemFilter.filterPredicate = { item: AdapterMarketplaceFilter, charSequence: CharSequence? ->
            if (charSequence.toString().trim().isEmpty()) true
            else item.title?.lowercase(Locale.getDefault())?.contains(charSequence.toString().lowercase(Locale.getDefault()))!!
        }

        // Returns false, so the search action is not marked consumed and its default handling
        // still runs.
        binding.inputSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                adapter.filter(binding.inputSearch.text.toString())
                Util.hideKeyboard(this)
            }
            return@setOnEditorActionListener false
        }

        binding.inputSearch.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Filters on every change. Text made only of whitespace or control characters counts
            // as blank and clears the filter, while non-blank text is passed untrimmed.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().trim { it <= ' ' }.length > 0)
                    adapter.filter(s.toString())
                else
                    adapter.filter("")
            }
        })

        // Flips the tapped item and mirrors the change into the selection field for the type. It
        // then rebuilds the list, so checked items move to the front, and recolors the save
        // button. Returning true marks the click as handled.
        fastAdapter.onClickListener = { v, adapter, item, position ->
            if (item.isChecked)
                item.setStatus(false)
            else
                item.setStatus(true)

            if (type == 1) {
                // remove is given the id value, so it drops that element rather than an index.
                if (item.isChecked) provincesSelected!!.add(item.id!!) else provincesSelected!!.remove(item.id!!)
            }
            else if (type == 4) {
                if (item.isChecked) shippingsSelected!!.add(item.id!!) else shippingsSelected!!.remove(item.id!!)
            }
            else if (type == 5) {
                if (item.isChecked) categorySelected = item.id!!
                else categorySelected = -1

                // Categories allow a single choice, so every other item is unchecked, although
                // loadData below rebuilds all items from categorySelected anyway.
                for (adapterItem in this.adapter.adapterItems) {
                    if (item.id != adapterItem.id) {
                        adapterItem.isChecked = false
                    }
                }
            }

            loadData()
            checkFilter()
            true
        }
    }

    /**
     * Signals the selection state only through color: primary when any item is checked, grey
     * otherwise. The button stays clickable either way.
     */
    fun checkFilter() {
        val flag = adapter.adapterItems.any {
            it.isChecked
        }

        if (flag) binding.toolbar.buttonSave.setTextColor(resources.getColor(R.color.colorPrimary))
        else binding.toolbar.buttonSave.setTextColor(resources.getColor(R.color.grey))
    }
}
