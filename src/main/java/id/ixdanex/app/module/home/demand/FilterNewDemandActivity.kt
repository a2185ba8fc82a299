/*
 * Lets the user choose demand categories and provinces as tappable filter chips and hands the
 * chosen lists back to the screen that opened it. onCreate runs initConfig first, then initUI and
 * setListener. initConfig reads any earlier selection from the launching intent, opens Realm and
 * creates both adapters. It then fills the available lists: provinces come from the Realm cache or
 * the network, and categories come from the network. selected_arr_category and
 * selected_arr_province hold the current choice. Each chip tap edits one of them, and
 * loadFilterCategory or loadFilterProvince then clears and rebuilds that chip list with the
 * selected entries first. The two child picker screens and the Show button exchange these lists
 * through the "arr_category" and "arr_province" extras.
 */
package id.ixdanex.app.module.home.demand

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterListDirectoryFilter
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityFilterNewDemandBinding
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.Province
import id.ixdanex.app.model.ProvinceSerializable
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.ProvinceSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FilterNewDemandActivity : BaseActivity() {

    /**
     * Request codes passed to startActivityForResult, so onActivityResult can tell which picker
     * screen returned.
     */
    var CODE_FILTER_CATEGORY    = 101
    var CODE_FILTER_PROVINCE    = 102

    lateinit var binding: ActivityFilterNewDemandBinding
    lateinit var realm: Realm

    var token: String?                              = null
    /**
     * The pending calls are kept here only so onDestroy can cancel them.
     */
    var callbackGetProvince: Call<ProvinceSchema>?    = null
    var callbackGetCommodity: Call<CategorySchema>?  = null

    lateinit var service: APIHelper
    lateinit var adapter_category: FastItemAdapter<AdapterListDirectoryFilter>
    lateinit var adapter_location: FastItemAdapter<AdapterListDirectoryFilter>

    /**
     * Selection passed in by the launching intent, or null if the extra is absent. loadProvince
     * and loadCategory use it as a pending list and remove each entry once it is matched to a
     * chip.
     */
    var tmp_arr_category: ArrayList<Category>? = null
    var tmp_arr_province: ArrayList<ProvinceSerializable>? = null

    /**
     * Every option available from Realm or the API, whether selected or not. The loadFilter
     * methods add these after the selected chips.
     */
    var arr_category: ArrayList<Category> = ArrayList()
    var arr_province: ArrayList<ProvinceSerializable> = ArrayList()

    /**
     * The current selection. It is the source the chip lists are rebuilt from and the payload the
     * Show button returns.
     */
    var selected_arr_province: ArrayList<ProvinceSerializable> = ArrayList()
    var selected_arr_category: ArrayList<Category> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterNewDemandBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // INIT
        initConfig()
        initUI()

        // ACTION LISTENER
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the province callback, which writes to Realm, from running against
        // the instance closed on the next line.
        callbackGetProvince?.cancel()
        callbackGetCommodity?.cancel()
        realm.close()
    }

    override fun initConfig() {

        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        // The cast is unchecked, so a wrong extra type fails only when the elements are used, not
        // here.
        tmp_arr_category = intent.getSerializableExtra("arr_category") as ArrayList<Category>?
        tmp_arr_province = intent.getSerializableExtra("arr_province") as ArrayList<ProvinceSerializable>?

        service     = Util.getAPIHelper(this)!!
        token       = IxdanexApplication.getInstance(this).token?.data
        realm       = Realm.getDefaultInstance()

        adapter_location    = FastItemAdapter()
        adapter_category    = FastItemAdapter()

        // Copying the incoming selection first means the chip rebuilds triggered by initProvince
        // and getCommodity show those entries ticked.
        if (tmp_arr_category != null && tmp_arr_category?.size != 0) {
            selected_arr_category.addAll(tmp_arr_category!!)
        }

        if (tmp_arr_province != null && tmp_arr_province?.size != 0) {
            selected_arr_province.addAll(tmp_arr_province!!)
        }

        // Both adapters must exist before this call, because initProvince can call
        // loadFilterProvince at once when Realm already holds provinces.
        initProvince()
        getCommodity()
    }

    override fun initUI() {

        // Flexbox lays the chips in rows that wrap, starting from the left. Each list gets its own
        // layout manager because a RecyclerView cannot share one.
        val layoutManagerCategory = FlexboxLayoutManager(this)
        layoutManagerCategory.flexDirection     = FlexDirection.ROW
        layoutManagerCategory.justifyContent    = JustifyContent.FLEX_START
        layoutManagerCategory.alignItems        = AlignItems.STRETCH

        val layoutManagerLocation = FlexboxLayoutManager(this)
        layoutManagerLocation.flexDirection     = FlexDirection.ROW
        layoutManagerLocation.justifyContent    = JustifyContent.FLEX_START
        layoutManagerLocation.alignItems        = AlignItems.STRETCH

        // category recycler view
        binding.revListCategory.layoutManager = layoutManagerCategory
        binding.revListCategory.adapter = adapter_category
        // Every tap clears and refills the adapter, so item animations are turned off and the list
        // simply redraws.
        binding.revListCategory.itemAnimator = null

        // location recycler view
        binding.revListLocation.layoutManager = layoutManagerLocation
        binding.revListLocation.adapter = adapter_location
        binding.revListLocation.itemAnimator = null
    }

    override fun setListener() {

        binding.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // A tap toggles the chip and updates selected_arr_category. The list is then rebuilt,
        // which moves newly selected chips to the top. Returning true marks the click as consumed.
        adapter_category.onClickListener = { _, _, item, _ ->
            if (item.isSelect) {
                item.setStatus(false)

                // remove selected category
                if (selected_arr_category.size != 0) {
                    try {
                        // Category ids are compared as Long against the chip id. When nothing
                        // matches, find returns null and the !! throws; the empty catch swallows
                        // that, so the list stays unchanged.
                        val index = selected_arr_category.withIndex().find { it.value.id?.toLong() == item.id }
                            ?.index!!
                        if (index != -1) {
                            selected_arr_category.removeAt(index)
                        }
                    } catch (e: Exception) { }
                }

            } else {
                item.setStatus(true)

                // put selected category
                val category = Category()
                // The chip id is a Long, while Category.id takes an Int, so ids beyond the Int
                // range would not round-trip.
                category.id = item.id?.toInt()
                category.name = item.title
                selected_arr_category.add(category)
            }

            loadFilterCategory()
            true
        }

        // Does the same as the category handler, but for provinces, whose ids are held as strings.
        adapter_location.onClickListener = { _, _, item, _ ->
            if (item.isSelect) {
                item.setStatus(false)

                // remove selected from array
                if (selected_arr_province.size != 0) {
                    try {
                        val index = selected_arr_province.withIndex().find { it.value.id?.toLong() == item.id }
                            ?.index!!
                        if (index != -1) {
                            selected_arr_province.removeAt(index)
                        }
                    } catch (e: Exception) { }
                }

            } else {
                item.setStatus(true)

                // put selected to array
                var location = ProvinceSerializable()
                // The chip id is turned back into the string form that ProvinceSerializable uses,
                // so a later toLong() on it matches again.
                location.id = item.id.toString()
                location.name = item.title
                selected_arr_province.add(location)
            }
            loadFilterProvince()
            true
        }

        binding.buttonReset.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                resetFilter()
            }
        })

        binding.buttonShowCategory.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The picker screen receives the current selection. Its reply arrives in
                // onActivityResult under CODE_FILTER_CATEGORY.
                val intent = Intent(this@FilterNewDemandActivity, FilterDemandNewCategoryActivity::class.java)
                intent.putExtra("arr_category", selected_arr_category)
                startActivityForResult(intent, CODE_FILTER_CATEGORY)
            }
        })

        binding.buttonShowLocation.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@FilterNewDemandActivity, FilterDemandNewProvinceActivity::class.java)
                intent.putExtra("arr_province", selected_arr_province)
                startActivityForResult(intent, CODE_FILTER_PROVINCE)
            }
        })

        binding.buttonShow.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The keys are the same ones initConfig reads, so the caller can pass this result
                // back in to reopen the screen with the same selection.
                val i = Intent()
                i.putExtra("arr_category", selected_arr_category)
                i.putExtra("arr_province", selected_arr_province)
                setResult(Activity.RESULT_OK, i)
                finish()
            }
        })
    }

    /**
     * Empties both selections and unticks every chip in place without rebuilding the lists, so the
     * chips stay in their current order until the next rebuild.
     */
    fun resetFilter() {
        selected_arr_category.clear()
        selected_arr_province.clear()

        for (filter in adapter_category.adapterItems) {
            try {
                filter.setStatus(false)
            } catch (e: Exception) { }
        }

        for (filter in adapter_location.adapterItems) {
            try {
                filter.setStatus(false)
            } catch (e: Exception) { }
        }
    }

    /**
     * Tries the Realm cache first. If the cache is empty, getProvince fetches the provinces,
     * stores them and rebuilds the chips, so the section stays hidden until that reply arrives.
     */
    fun initProvince() {
        binding.layoutFilterLocation.visibility = View.GONE
        var results = realm.where(Province::class.java).findAll()
        if (results.size != 0) {
            for (province in results) {
                val provinceSerializable = ProvinceSerializable()
                provinceSerializable.id = province.id
                provinceSerializable.name = province.name
                arr_province.add(provinceSerializable)
            }
            loadFilterProvince()
        } else {
            getProvince()
        }
    }

    /**
     * Builds province chips either from the Realm cache, when isFromDb is true, or from
     * arr_provinces, which must then be non-null because of the !!. Either way, only the first six
     * provinces become chips. Each chip whose id matches an entry in tmp_arr_province is ticked,
     * and that entry moves to selected_arr_province. Any leftovers are then prepended as ticked
     * chips. For example, with provinces 1 to 10 and tmp ids [3, 9], chips 1 to 6 are built with 3
     * ticked, and 9 is then inserted at position 0.
     */
    fun loadProvince(isFromDb: Boolean = false, arr_provinces: ArrayList<Province>?) {

        if (isFromDb) {
            var results = realm.where(Province::class.java).findAll()

            var i = 0
            for (province in results) {
                // i only increases inside this branch, so after six chips the loop keeps running
                // without adding any more.
                if (i < 6) {
                    val filter = AdapterListDirectoryFilter(this)
                    filter.id = province.id?.toLong()
                    filter.title = province.name
                    filter.isSelect = false

                    try {
                        if (tmp_arr_province != null && tmp_arr_province?.size != 0) {
                            for (i_selected in tmp_arr_province!!) {
                                if (i_selected.id?.toLong() == province.id?.toLong()) {
                                    filter.isSelect = true
                                    selected_arr_province.add(i_selected)
                                    // Breaking straight after the remove keeps the for-each from
                                    // stepping on a list it has just changed. The result is that
                                    // at most one pending entry matches each province here.
                                    tmp_arr_province?.remove(i_selected)
                                    break
                                }
                            }
                        }
                    } catch (e: Exception) { }

                    adapter_location.add(filter)
                    i++
                }
            }
        } else {
            var i = 0
            for (province in arr_provinces!!) {
                if (i < 6) {
                    val filter = AdapterListDirectoryFilter(this)
                    filter.id = province.id?.toLong()
                    filter.title = province.name
                    filter.isSelect = false

                    try {
                        if (tmp_arr_province != null && tmp_arr_province?.size != 0) {
                            // every matching incoming province is taken out of the pending list
                            val iterator = tmp_arr_province!!.iterator()
                            while (iterator.hasNext()) {
                                val i_selected = iterator.next()
                                if (i_selected.id?.toLong() == province.id?.toLong()) {
                                    filter.isSelect = true
                                    selected_arr_province.add(i_selected)
                                    // Removing through the iterator lets several pending entries
                                    // with the same id all match this one province.
                                    iterator.remove()
                                }
                            }
                        }
                    } catch (e: Exception) { }

                    adapter_location.add(filter)
                    i++
                }
            }
        }

        // CHECK INCOMING PROVINCE
        try {
            // A null pending list passes this check (null != 0), then makes the !! throw, and the
            // catch swallows it, so nothing is prepended.
            if (tmp_arr_province?.size != 0) {
                for (i_selected in tmp_arr_province!!) {
                    val filter = AdapterListDirectoryFilter(this)
                    filter.id = i_selected.id?.toLong()
                    filter.title = i_selected.name
                    filter.isSelect = true
                    selected_arr_province.add(i_selected)
                    // Each leftover is inserted at index 0, so the leftovers end up above the
                    // chips built earlier, in reverse of their pending order.
                    adapter_location.add(0, filter)
                }
            }
        } catch (e: Exception) { }

        // HANDLE VISIBILITY
        if (adapter_location.adapterItemCount > 0) {
            binding.layoutFilterLocation.visibility = View.VISIBLE
        } else {
            binding.layoutFilterLocation.visibility = View.GONE
        }

        checkButtonFilter()
    }

    /**
     * Rebuilds the whole location list. Selected provinces come first, ticked, followed by every
     * other province in arr_province, unticked, with no cap on the count. For example, with
     * arr_province ids 1 to 4 and selection [3], the chips read 3 (ticked), 1, 2, 4.
     */
    fun loadFilterProvince() {
        adapter_location.clear()

        // put at the top items (HISTORY)
        if (selected_arr_province.size != 0) {
            for (i_selected in selected_arr_province) {
                val filter = AdapterListDirectoryFilter(this)
                filter.id = i_selected.id?.toLong()
                filter.title = i_selected.name
                filter.isSelect = true
                adapter_location.add(filter)
            }
        }

        for (i_province in arr_province) {
            // Only arr_province entries are checked against chips already added. Duplicates within
            // the selection are each still shown.
            var isExist = false
            // allow to put those item if not yet selected (not in list)
            for (i_current in adapter_location.adapterItems) {
                if (i_current.id == i_province.id?.toLong()) {
                    isExist = true
                }
            }
            if (!isExist) {
                val filter = AdapterListDirectoryFilter(this)
                filter.id = i_province.id?.toLong()
                filter.title = i_province.name
                filter.isSelect = false
                adapter_location.add(filter)
            }
        }

        // HANDLE VISIBILITY
        if (adapter_location.adapterItemCount > 0) {
            binding.layoutFilterLocation.visibility = View.VISIBLE
        } else {
            binding.layoutFilterLocation.visibility = View.GONE
        }

        checkButtonFilter()
    }

    /**
     * Works like loadFilterProvince, but index counts every chip added and unselected categories
     * are added only while index < 7. With 3 selected, at most 4 unselected follow, for 7 chips in
     * total. With 8 selected, no unselected chip is added.
     */
    fun loadFilterCategory() {
        adapter_category.clear()

        // put at the top items (HISTORY)
        var index = 0
        if (selected_arr_category.size != 0) {
            for (i_selected in selected_arr_category) {
                val filter = AdapterListDirectoryFilter(this)
                filter.id = i_selected.id?.toLong()
                filter.title = i_selected.name
                filter.isSelect = true
                adapter_category.add(filter)
                index++
            }
        }

        if (arr_category.size != 0) {
            for (i_category in arr_category) {
                // allow becomes true when the category already appears as a chip, and such a
                // category is skipped.
                var allow = false
                for (i_current in adapter_category.adapterItems) {
                    if (i_category.id?.toLong() == i_current.id) {
                        allow = true
                        break
                    }
                }
                if (!allow && index < 7) {
                    val filter = AdapterListDirectoryFilter(this)
                    filter.id = i_category.id?.toLong()
                    filter.title = i_category.name
                    filter.isSelect = false
                    adapter_category.add(filter)
                    index++
                }
            }
        }

        // HANDLE VISIBILITY
        if (adapter_category.adapterItemCount > 0) {
            binding.layoutFilterCategory.visibility = View.VISIBLE
        } else {
            binding.layoutFilterCategory.visibility = View.GONE
        }

        checkButtonFilter()
    }

    /**
     * The category counterpart of loadProvince's list path, with no six-chip limit. Matched
     * pending entries are ticked and moved to the selection, and any leftover pending entries are
     * prepended as ticked chips.
     */
    fun loadCategory(categories: ArrayList<Category>?) {

        if (categories != null) {
            for (category in categories) {
                val filter = AdapterListDirectoryFilter(this)
                filter.id = category.id?.toLong()
                filter.title = category.name
                filter.isSelect = false

                try {
                    if (tmp_arr_category != null && tmp_arr_category?.size != 0) {
                        for (i_selected in tmp_arr_category!!) {
                            if (i_selected.id?.toLong() == category.id?.toLong()) {
                                filter.isSelect = true
                                selected_arr_category.add(i_selected)
                                // The break right after the remove keeps the for-each from
                                // iterating over the list it just modified.
                                tmp_arr_category?.remove(i_selected)
                                break
                            }
                        }
                    }
                } catch (e: Exception) {
                }

                adapter_category.add(filter)
            }
        }

        // CHECK INCOMING CATEGORY
        try {
            // As with provinces, a null pending list reaches the !!, which throws, and the catch
            // leaves the chips as they are.
            if (tmp_arr_category?.size != 0) {
                for (i_selected in tmp_arr_category!!) {
                    val filter = AdapterListDirectoryFilter(this)
                    filter.id = i_selected.id?.toLong()
                    filter.title = i_selected.name
                    filter.isSelect = true
                    selected_arr_category.add(i_selected)
                    adapter_category.add(0, filter)
                }
            }
        } catch (e: Exception) { }

        // HANDLE VISIBILITY
        if (adapter_category.adapterItemCount > 0) {
            binding.layoutFilterCategory.visibility = View.VISIBLE
        } else {
            binding.layoutFilterCategory.visibility = View.GONE
        }

        checkButtonFilter()
    }

    /**
     * Show and Reset stay visible while either chip list has items. When both are empty, Show is
     * removed from the layout, while Reset becomes INVISIBLE and keeps its space.
     */
    fun checkButtonFilter() {
        if (adapter_category.adapterItemCount > 0 || adapter_location.adapterItemCount > 0) {
            binding.buttonShow.visibility = View.VISIBLE
            binding.buttonReset.visibility = View.VISIBLE
        } else {
            binding.buttonShow.visibility = View.GONE
            binding.buttonReset.visibility = View.INVISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        // Replies other than RESULT_OK are ignored, so the selection stays unchanged.
        if (resultCode == RESULT_OK) {

            if (requestCode == CODE_FILTER_CATEGORY) {

                if (data != null) {
                    try {
                        val received_arr_category = data.getSerializableExtra("arr_category") as ArrayList<Category>?
                        if (received_arr_category != null && received_arr_category.size != 0) {
                            selected_arr_category.clear()
                            selected_arr_category.addAll(received_arr_category)
                            loadFilterCategory()
                        }
                    } catch (e: Exception) { }
                }

            } else if (requestCode == CODE_FILTER_PROVINCE) {

                if (data != null) {

                    try {
                        val received_arr_province = data.getSerializableExtra("arr_province") as ArrayList<ProvinceSerializable>?
                        if (received_arr_province != null && received_arr_province.size != 0) {
                            selected_arr_province.clear()
                            selected_arr_province.addAll(received_arr_province)
                            loadFilterProvince()
                        }
                    } catch (e: Exception) { }

                }

            }

        }
    }

    /**
     * Fetches provinces and appends them to arr_province. In the same Realm transaction it deletes
     * every cached Province and inserts the new list, so the cache is replaced as a whole, not
     * merged. On Android, Retrofit delivers this callback on the main thread, which is the thread
     * the Realm instance was opened on.
     */
    fun getProvince() {

        val call = service.getProvince()
        callbackGetProvince = call
        call!!.enqueue(object : Callback<ProvinceSchema> {
            override fun onResponse(call: Call<ProvinceSchema>, response: Response<ProvinceSchema>) {

                if (response.isSuccessful) {

                    // A successful HTTP response is assumed to have a body; the status field
                    // inside it must also be 200 before anything is used.
                    val body = response.body()!!

                    val statusCode = body.statusCode
                    if (statusCode == 200) {
                        val list = body.data

                        if (list != null) {

                            for (province in list) {
                                val provinceSerializable = ProvinceSerializable()
                                provinceSerializable.id = province.id
                                provinceSerializable.name = province.name
                                arr_province.add(provinceSerializable)
                            }

                            realm.beginTransaction()
                            realm.delete(Province::class.java)
                            realm.insertOrUpdate(list)
                            realm.commitTransaction()

                            loadFilterProvince()
                        }
                    }

                }

            }

            // On failure the province section stays hidden, as initProvince left it.
            override fun onFailure(call: Call<ProvinceSchema>, t: Throwable) {
            }
        })

    }

    /**
     * Fetches categories with fixed query arguments and hides the category section until a reply
     * arrives.
     */
    fun getCommodity() {

        binding.layoutFilterCategory.visibility = View.GONE

        val call = service.getCategory("top", false, 1)
        callbackGetCommodity = call
        call!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(
                call: Call<CategorySchema>,
                response: Response<CategorySchema>
            ) {

                if (response.isSuccessful) {

                    val body = response.body()!!
                    val statusCode = body.statusCode
                    if (statusCode == 200) {
                        if (body.data.size != 0) {
                            // arr_category is replaced only when the reply is non-empty, so an
                            // empty reply leaves the section hidden and the existing list intact.
                            arr_category = body.data
                            loadFilterCategory()
                        }
                    }

                }

            }

            // On failure the category section stays hidden.
            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
            }

        })

    }

}
