/*
 * Builds a filter screen where the user picks categories and provinces, then returns both choices
 * to the calling screen. onCreate runs initConfig, initUI and setListener in that order.
 * initConfig reads the previously chosen lists from the intent and starts loading: provinces come
 * from the Realm cache or the network, and categories come from the network. Each loader turns
 * results into chips, marks the ones already chosen, and moves them from the tmp_arr_* lists into
 * the selected_arr_* lists. Taps, the sub-picker results in onActivityResult, and resetFilter all
 * edit those selected lists, which the Show button returns with RESULT_OK.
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
import id.ixdanex.app.databinding.ActivityFilterDemandBinding
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.Province
import id.ixdanex.app.model.ProvinceSerializable
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.ProvinceSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.io.Serializable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FilterDemandActivity : BaseActivity() {
    lateinit var binding: ActivityFilterDemandBinding
    lateinit var service: APIHelper
    lateinit var realm: Realm
    var token: String? = null
    var category: ArrayList<Category>? = null
    var province_id: Long = -1
    var province_name: String? = null
    /**
     * Provinces chosen before this screen opened. The loaders remove every entry they match to a
     * loaded chip, so after loading it holds only choices that are not among the loaded chips.
     */
    var tmp_arr_province: ArrayList<ProvinceSerializable>? = null
    lateinit var adapter_location: FastItemAdapter<AdapterListDirectoryFilter>
    /**
     * Request codes that let onActivityResult tell the category picker's result from the province
     * picker's.
     */
    var CODE_FILTER_CATEGORY = 101
    var CODE_FILTER_PROVINCE = 102
    /**
     * Working province selection sent to the picker and returned by Show. Deselected entries are
     * not removed; their isDelete flag is set, so the list can hold flagged entries next to live
     * ones.
     */
    var selected_arr_province = arrayListOf<ProvinceSerializable>()
    var callbackGetProvince: Call<ProvinceSchema>? = null
    var callbackGetCommodity: Call<CategorySchema>? = null
    /**
     * Defaults to -1 when the caller passes no extra, and resetFilter sets it back to -1.
     */
    var category_id: Long = -1
    var category_name: String? = null
    /**
     * Categories chosen before this screen opened; loadCategory drains it the same way
     * loadProvince drains tmp_arr_province.
     */
    var tmp_arr_category: ArrayList<Category>? = null
    var selected_arr_category = arrayListOf<Category>()
    lateinit var adapter_category: FastItemAdapter<AdapterListDirectoryFilter>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterDemandBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    /**
     * The calls are cancelled before the Realm closes, so a late callback cannot write to a closed
     * Realm. getCommodity's onFailure checks isCanceled, so this cancel does not trigger
     * loadCategory.
     */
    override fun onDestroy() {
        super.onDestroy()
        callbackGetProvince?.cancel()
        callbackGetCommodity?.cancel()
        realm.close()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // The extras must be read before initProvince and getCommodity run, because both loaders
        // match their results against tmp_arr_category and tmp_arr_province.
        category_id = intent.getLongExtra("category_id", -1)
        category_name = intent.getStringExtra("category_name")
        tmp_arr_category =
            intent.getSerializableExtra("arr_category") as ArrayList<Category>?
        province_id = intent.getLongExtra("province_id", -1)
        province_name = intent.getStringExtra("province_name")
        tmp_arr_province =
            intent.getSerializableExtra("arr_province") as ArrayList<ProvinceSerializable>?

        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        realm = Realm.getDefaultInstance()

        // Both adapters must exist before initProvince, because a cached Realm load fills
        // adapter_location at once. Those chips appear when initUI attaches the adapter.
        adapter_location = FastItemAdapter()
        adapter_category = FastItemAdapter()

        initProvince()
        getCommodity()
    }

    override fun initUI() {
        // Each RecyclerView gets its own FlexboxLayoutManager, because one layout manager cannot
        // serve two RecyclerViews. Chips flow left to right and wrap to new rows.
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.STRETCH

        val layoutManager2 = FlexboxLayoutManager(this)
        layoutManager2.flexDirection = FlexDirection.ROW
        layoutManager2.justifyContent = JustifyContent.FLEX_START
        layoutManager2.alignItems = AlignItems.STRETCH

        binding.apply {
            revListCategory.layoutManager = layoutManager
            revListCategory.adapter = adapter_category

            revListLocation.layoutManager = layoutManager2
            revListLocation.adapter = adapter_location
        }
    }

    override fun setListener() {
        binding.apply {
            buttonBack.setOnClickListener {
                onBackPressed()
            }


            // Deselecting searches for the first entry with a matching id that is not flagged
            // isDelete, and flags it. For example, a list of [id 5 flagged, id 5 live] marks the
            // second one. Selecting always appends a fresh entry. Returning true marks the click
            // as handled.
            adapter_category.onClickListener = { view, adapter, item, position ->
                if (item.isSelect) {
                    item.setStatus(false)
                    try {
                        if (selected_arr_category.size != 0) {
                            var position = -1
                            for (value in selected_arr_category) {
                                if (value.id?.toLong() == item.id && !value.isDelete) {
                                    position = selected_arr_category.indexOf(value)
                                    break
                                }
                            }
                            if (position != -1) {
                                selected_arr_category[position].isDelete = true
                            }
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    item.setStatus(true)
                    val temp = Category()
                    // Category ids are Int, while chip ids are Long, so the chip id is narrowed
                    // here.
                    temp.id = item.id?.toInt()
                    temp.name = item.title
                    selected_arr_category.add(temp)
                }
                true
            }

            // Does the same as the category listener, except that ProvinceSerializable stores its
            // id as a String.
            adapter_location.onClickListener = { view, adapter, item, position ->
                if (item.isSelect) {
                    item.setStatus(false)
                    try {
                        if (selected_arr_province.size != 0) {
                            var position = -1
                            for (value in selected_arr_province) {
                                if (value.id?.toLong() == item.id && !value.isDelete) {
                                    position = selected_arr_province.indexOf(value)
                                    break
                                }
                            }
                            if (position != -1) {
                                selected_arr_province[position].isDelete = true
                            }
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    item.setStatus(true)
                    val temp = ProvinceSerializable()
                    temp.id = item.id.toString()
                    temp.name = item.title
                    selected_arr_province.add(temp)
                }
                true
            }

            buttonReset.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    resetFilter()
                }
            })

            buttonShowCategory.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    val intent = Intent(this@FilterDemandActivity, FilterDemandCategoryActivity::class.java)
                    // The cast selects the Serializable overload of putExtra, so the picker
                    // receives the whole list, including flagged entries.
                    intent.putExtra("arr_category", selected_arr_category as Serializable)
                    startActivityForResult(intent, CODE_FILTER_CATEGORY)
                }
            })

            buttonShowLocation.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    val intent = Intent(this@FilterDemandActivity, FilterDemandProvinceActivity::class.java)
                    intent.putExtra("arr_province", selected_arr_province as Serializable)
                    startActivityForResult(intent, CODE_FILTER_PROVINCE)
                }
            })

            // Returns both selection lists, including entries flagged isDelete, and closes the
            // screen.
            buttonShow.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    val intent = Intent()
                    intent.putExtra("arr_category", selected_arr_category as Serializable)
                    intent.putExtra("arr_province", selected_arr_province as Serializable)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            })
        }
    }

    /**
     * Entries are flagged isDelete rather than cleared, so a later Show still returns them, with
     * the flag set. Every chip in both adapters is set back to unselected.
     */
    fun resetFilter() {
        category_id = -1
        province_id = -1

        if (selected_arr_category.size != 0) {
            try {
                for (value in selected_arr_category) {
                    value.isDelete = true
                }
            } catch (e: Exception) {
            }
        }

        if (selected_arr_province.size != 0) {
            try {
                for (value in selected_arr_province) {
                    value.isDelete = true
                }
            } catch (e: Exception) {
            }
        }

        for (value in adapter_category.adapterItems) {
            try {
                value.setStatus(false)
            } catch (e: Exception) {
            }
        }

        for (value in adapter_location.adapterItems) {
            try {
                value.setStatus(false)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The section starts hidden and is shown only after loadProvince fills it. If the cache has
     * any Province rows, they are used and the network is not asked.
     */
    fun initProvince() {
        binding.layoutFilterLocation.visibility = View.GONE
        if (realm.where(Province::class.java).findAll().size != 0) {
            loadProvince(true, null)
        } else {
            getProvince()
        }
    }

    // Shows at most six provinces; selected provinces not among them are prepended afterwards
    fun loadProvince(isFromDb: Boolean = false, arr_provinces: ArrayList<Province>?) {
        var i = 0
        if (isFromDb) {
            for (value in realm.where(Province::class.java).findAll()) {
                // i grows only when a chip is added, so rows after the sixth are still iterated
                // but skipped.
                if (i < 6) {
                    val temp = AdapterListDirectoryFilter(this)
                    temp.id = value.id?.toLong()
                    temp.title = value.name
                    temp.isSelect = false

                    try {
                        // If tmp_arr_province is null, the comparison is null != 0, which is true.
                        // The !! then throws, the empty catch skips the matching, and the chip is
                        // added unselected.
                        if (tmp_arr_province?.size != 0) {
                            loop@ for (value2 in tmp_arr_province!!) {
                                if (value2.id?.toLong() == value.id?.toLong()) {
                                    temp.isSelect = true
                                    selected_arr_province.add(value2)
                                    // The loop breaks right after removing from the list it
                                    // iterates, which avoids a ConcurrentModificationException.
                                    // Only the first matching entry moves.
                                    tmp_arr_province!!.remove(value2)
                                    break@loop
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }

                    adapter_location.add(temp)
                    i++
                }
            }
        } else {
            for (value in arr_provinces!!) {
                if (i < 6) {
                    val temp = AdapterListDirectoryFilter(this)
                    temp.id = value.id?.toLong()
                    temp.title = value.name
                    temp.isSelect = false

                    try {
                        if (tmp_arr_province?.size != 0) {
                            // Removing through the iterator allows iteration to continue, so every
                            // entry with this id moves to the selected list, not just the first.
                            val iterator = tmp_arr_province!!.iterator()
                            while (iterator.hasNext()) {
                                val value2 = iterator.next()
                                if (value2.id?.toLong() == value.id?.toLong()) {
                                    temp.isSelect = true
                                    selected_arr_province.add(value2)
                                    iterator.remove()
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }

                    adapter_location.add(temp)
                    i++
                }
            }
        }

        try {
            // Leftover choices are added as selected chips at index 0, so their order is reversed.
            // For example, leftovers [A, B] end up as B, A, then the loaded chips. If
            // tmp_arr_province is null, the catch skips this step.
            for (value in tmp_arr_province!!) {
                val temp = AdapterListDirectoryFilter(this)
                temp.id = value.id?.toLong()
                temp.title = value.name
                temp.isSelect = true
                selected_arr_province.add(value)
                adapter_location.add(0, temp)
            }
        } catch (e: Exception) {
        }

        // Whether the section is shown depends only on whether any chip exists, selected or not.
        if (adapter_location.adapterItemCount > 0) {
            binding.layoutFilterLocation.visibility = View.VISIBLE
        } else {
            binding.layoutFilterLocation.visibility = View.GONE
        }

        checkButtonFilter()
    }

    /**
     * Unlike provinces, all categories in the list become chips, with no limit of six. A null list
     * skips straight to adding the leftover preselected categories.
     */
    fun loadCategory(category: ArrayList<Category>?) {
        if (category != null) {
            for (value in category) {
                val temp = AdapterListDirectoryFilter(this)
                temp.id = value.id?.toLong()
                temp.title = value.name
                temp.isSelect = false

                try {
                    // Same matching as loadProvince's cached branch: the first match moves to
                    // selected_arr_category, is removed from tmp_arr_category, and the loop
                    // breaks.
                    if (tmp_arr_category?.size != 0) {
                        loop@ for (value2 in tmp_arr_category!!) {
                            if (value2.id?.toLong() == value.id?.toLong()) {
                                temp.isSelect = true
                                selected_arr_category.add(value2)
                                tmp_arr_category!!.remove(value2)
                                break@loop
                            }
                        }
                    }
                } catch (e: Exception) {
                }

                adapter_category.add(temp)
            }
        }

        try {
            // Unmatched preselected categories are prepended as selected chips in reverse order.
            // After an empty or failed fetch, these are the only chips shown.
            for (value in tmp_arr_category!!) {
                val temp = AdapterListDirectoryFilter(this)
                temp.id = value.id?.toLong()
                temp.title = value.name
                temp.isSelect = true
                selected_arr_category.add(value)
                adapter_category.add(0, temp)
            }
        } catch (e: Exception) {
        }

        if (adapter_category.adapterItemCount > 0) {
            binding.layoutFilterCategory.visibility = View.VISIBLE
        } else {
            binding.layoutFilterCategory.visibility = View.GONE
        }

        checkButtonFilter()
    }

    /**
     * Called at the end of each loader. The two loads finish independently, so the later one
     * decides the final state. Reset becomes INVISIBLE rather than GONE, so it keeps its space in
     * the layout.
     */
    fun checkButtonFilter() {
        if (adapter_category.adapterItemCount <= 0 && adapter_location.adapterItemCount <= 0) {
            binding.buttonShow.visibility = View.GONE
            binding.buttonReset.visibility = View.INVISIBLE
        } else {
            binding.buttonShow.visibility = View.VISIBLE
            binding.buttonReset.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as the user backing out of a picker, leaves the
        // current selections unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CODE_FILTER_CATEGORY) {
                if (data != null) {
                    try {
                        val data2 = data.getSerializableExtra("arr_category") as ArrayList<Category>?
                        if (data2 != null && data2.size != 0) {
                            selected_arr_category.clear()
                            for (value in data2) {
                                var isSet = false
                                var isDelete = false
                                // A returned entry flagged isDelete unselects its chip and is left
                                // out of the rebuilt selection. An unflagged entry selects its
                                // chip and is kept.
                                for (value2 in adapter_category.adapterItems) {
                                    if (value2.id == value.id!!.toLong()) {
                                        if (value.isDelete) {
                                            isDelete = true
                                            value2.setStatus(false)
                                        } else {
                                            value2.setStatus(true)
                                        }
                                        isSet = true
                                        break
                                    }
                                }
                                // An entry with no matching chip is prepended as a selected chip.
                                // In that case isDelete stays false, so the entry is also added to
                                // the selection.
                                if (!isSet) {
                                    val temp = AdapterListDirectoryFilter(this)
                                    temp.id = value.id?.toLong()
                                    temp.title = value.name
                                    temp.isSelect = true
                                    adapter_category.add(0, temp)
                                }
                                if (!isDelete)
                                    selected_arr_category.add(value)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            } else if (requestCode == CODE_FILTER_PROVINCE) {
                if (data != null) {
                    try {
                        val data2 =
                            data.getSerializableExtra("arr_province") as ArrayList<ProvinceSerializable>?
                        if (data2 != null && data2.size != 0) {
                            selected_arr_province.clear()
                            for (value in data2) {
                                var isSet = false
                                var isDelete = false
                                for (value2 in adapter_location.adapterItems) {
                                    // A null id makes the !! throw, and the catch then stops
                                    // processing the remaining entries. By then the selection was
                                    // cleared and holds only the entries handled so far.
                                    if (value2.id == value.id!!.toLong()) {
                                        if (value.isDelete) {
                                            value2.setStatus(false)
                                            isDelete = true
                                        } else {
                                            value2.setStatus(true)
                                        }
                                        isSet = true
                                        break
                                    }
                                }
                                if (!isSet) {
                                    val temp = AdapterListDirectoryFilter(this)
                                    temp.id = value.id?.toLong()
                                    temp.title = value.name
                                    temp.isSelect = true
                                    adapter_location.add(0, temp)
                                }
                                if (!isDelete)
                                    selected_arr_province.add(value)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Called only when the Realm cache is empty. An unsuccessful response, a status code other
     * than 200, or null data leaves the section hidden.
     */
    fun getProvince() {
        callbackGetProvince = service.getProvince()
        callbackGetProvince!!.enqueue(object : Callback<ProvinceSchema> {
            override fun onResponse(
                call: Call<ProvinceSchema>,
                response: Response<ProvinceSchema>
            ) {
                if (response.isSuccessful) {
                    // A successful response is assumed to have a body; the !! throws if it does
                    // not.
                    val data = response.body()!!
                    if (data.statusCode == 200) {
                        val datas = data.data
                        if (datas != null) {
                            // The chips are built from the response before it is cached. The
                            // transaction deletes every cached Province and then inserts the new
                            // list, so the cache always matches the latest response.
                            loadProvince(false, datas)
                            realm.beginTransaction()
                            realm.delete(Province::class.java)
                            realm.insertOrUpdate(datas)
                            realm.commitTransaction()
                        }
                    }
                }
            }

            // A failure is ignored, so the province section stays hidden, and nothing retries
            // until the screen opens again with an empty cache.
            override fun onFailure(call: Call<ProvinceSchema>, t: Throwable) {
            }
        })
    }

    fun getCommodity() {
        // The category section stays hidden until loadCategory runs. After an empty list or a
        // failed call loadCategory runs with no list, so only preselected categories are shown.
        binding.layoutFilterCategory.visibility = View.GONE
        callbackGetCommodity = service.getCategory("top", false, 1)
        callbackGetCommodity!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(
                call: Call<CategorySchema>,
                response: Response<CategorySchema>
            ) {
                if (response.isSuccessful) {
                    // If the status code is not 200, loadCategory never runs, so the section stays
                    // hidden and the preselected categories are not shown.
                    val data = response.body()!!
                    if (data.statusCode == 200) {
                        if (data.data.size != 0) {
                            // The fetched list is kept in category before building chips.
                            category = data.data
                            loadCategory(category)
                        } else {
                            loadCategory(null)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                // Cancelled calls are skipped here, since onDestroy cancels them while the binding
                // and Realm are being torn down.
                if (!call.isCanceled) {
                    loadCategory(null)
                }
            }
        })
    }
}
