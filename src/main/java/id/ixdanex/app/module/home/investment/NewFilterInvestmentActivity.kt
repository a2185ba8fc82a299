/*
 * Shows a filter screen where the user toggles investment categories and regency locations as
 * chips in two wrapping lists, then hands the choices back to the caller. Earlier selections
 * arrive as serializable intent extras and are rebuilt into adapter items. Click handlers flip
 * each chip's state. On Show, the chips are split back into selected category ids, selected
 * regencies and unselected regencies, which go on the result intent. Category chips come from
 * CategoryInvestmentDB rows cached in Realm. Location chips come from the passed lists or a fixed
 * pair, and can be extended through InvestmentRegencyActivity, whose result is merged in
 * onActivityResult.
 */
package id.ixdanex.app.module.home.investment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterNewInvestmentFilter
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityNewFilterInvestmentBinding
import id.ixdanex.app.model.CategoryInvestmentDB
import id.ixdanex.app.model.Regency
import id.ixdanex.app.model.RegencyInvestmentDB
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.RegencySchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import io.realm.RealmResults
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Overrides the initConfig, initUI and setListener hooks of BaseActivity and uses the inherited
 * showLoading and dialog around its delayed navigation.
 */
class NewFilterInvestmentActivity : BaseActivity() {

    /**
     * Inflated in onCreate before any other hook runs, because every view access in this class
     * goes through it.
     */
    lateinit var binding: ActivityNewFilterInvestmentBinding

    /**
     * Holds the category chip items; selection is read back from its adapterItems when Show or
     * Reset is pressed.
     */
    lateinit var adapter_category_investment : ItemAdapter<AdapterNewInvestmentFilter>
    /**
     * Wraps the category ItemAdapter as the RecyclerView adapter and dispatches chip clicks to the
     * listener set in setListener.
     */
    lateinit var fastAdapterCategoryInvestment : FastAdapter<AdapterNewInvestmentFilter>

    /**
     * Holds the location chip items, both selected and unselected; every location read and merge
     * in this class walks its adapterItems.
     */
    lateinit var adapter_location : ItemAdapter<AdapterNewInvestmentFilter>
    lateinit var fastAdapterLocation : FastAdapter<AdapterNewInvestmentFilter>

    lateinit var service: APIHelper
    var token: String? = null
    /**
     * Kept so onDestroy can cancel the request; each new request replaces the stored call.
     */
    var callbackGetInvestmentCommodity : Call<CategorySchema>? = null
    var callbackSearchRegency : Call<RegencySchema>? = null

    /**
     * Opened with getDefaultInstance in initConfig and closed in onDestroy, so it is only valid
     * between those two calls.
     */
    lateinit var realm: Realm

    /**
     * Ids of the selected categories, both as received from the caller and as returned; an empty
     * selection is sent back as null.
     */
    var arr_category_id : ArrayList<Long>? = null
    var arr_regency : ArrayList<Regency>? = null
    /**
     * Regencies the user saw but left unselected, returned so the caller can pass them in again
     * and the same chips reappear.
     */
    var arr_regency_unselected : ArrayList<Regency>? = null

    /**
     * Request code for InvestmentRegencyActivity; onActivityResult only merges a result carrying
     * this code together with RESULT_OK.
     */
    var CODE_REGENCY = 100
    /**
     * String forms of the selected location ids, sent to InvestmentRegencyActivity.
     */
    var arr_regency_id: ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewFilterInvestmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initConfig has to run first: initUI needs the realm, the adapters and the extras it
        // sets, and setListener assigns listeners on the FastAdapters it creates.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()

        // With Retrofit, a cancelled call is reported through onFailure with isCanceled true
        // instead of onResponse, so no response tries to write to the realm closed below.
        callbackGetInvestmentCommodity?.cancel()
        callbackSearchRegency?.cancel()

        realm.close()
    }

    override fun initConfig() {
        // A missing extra gives null, which the nullable cast accepts; element types are not
        // checked at runtime because of generic erasure.
        arr_category_id = intent.getSerializableExtra("arr_category_id") as ArrayList<Long>?
        arr_regency = intent.getSerializableExtra("arr_regency") as ArrayList<Regency>?
        arr_regency_unselected = intent.getSerializableExtra("arr_regency_unselected") as ArrayList<Regency>?

        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        realm = Realm.getDefaultInstance()
        // The !! throws at startup if Util.getAPIHelper returns null.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data

        // Both adapters must exist before initUI attaches them to the RecyclerViews.
        adapter_category_investment = ItemAdapter()
        fastAdapterCategoryInvestment = FastAdapter.with(adapter_category_investment)

        adapter_location = ItemAdapter()
        fastAdapterLocation = FastAdapter.with(adapter_location)
    }

    override fun initUI() {
        // The run block scopes layoutManager, so the same name can be reused for the location list
        // below.
        run {
            val layoutManager = FlexboxLayoutManager(this)
            // A ROW flex direction with FLEX_START places chips left to right and wraps them onto
            // new lines.
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            layoutManager.alignItems = AlignItems.STRETCH
            binding.revListCategoryInvestment.setLayoutManager(layoutManager)
            binding.revListCategoryInvestment.setAdapter(fastAdapterCategoryInvestment)
        }

        run {
            val layoutManager = FlexboxLayoutManager(this)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            layoutManager.alignItems = AlignItems.STRETCH
            binding.revListLocation.setLayoutManager(layoutManager)
            binding.revListLocation.setAdapter(fastAdapterLocation)
        }

        // Categories are taken only from the local Realm cache; if it holds no rows, the whole
        // category section is hidden.
        val realmCategoryInvestmentResults: RealmResults<CategoryInvestmentDB>? = realm.where(CategoryInvestmentDB::class.java).findAll()
        if (realmCategoryInvestmentResults!!.size != 0) {
            loadFilterCategory(realmCategoryInvestmentResults)
        } else {
            binding.layoutFilterCategory.visibility = View.GONE
        }

        // Selections passed in take precedence over the fallbacks in loadRegencyUnselected.
        if (arr_regency != null) {
            if (arr_regency!!.size != 0) {
                for (item in arr_regency!!) {
                    val filter = AdapterNewInvestmentFilter(this)
                    // The id is a String parsed with toLong, so a missing or non-numeric id throws
                    // here.
                    filter.id = item.id!!.toLong()
                    filter.title = item.name
                    filter.isSelect = true

                    // Inserting at index 0 reverses the passed order: arr_regency [A, B] shows as
                    // B, A, and the unselected chips are appended after both.
                    adapter_location.add(0, filter)
                }

                if (arr_regency_unselected != null) {
                    for (item in arr_regency_unselected!!) {
                        val filter = AdapterNewInvestmentFilter(this)
                        filter.id = item.id!!.toLong()
                        filter.title = item.name
                        filter.isSelect = false

                        adapter_location.add(filter)
                    }
                }

                binding.layoutFilterLocation.visibility = View.VISIBLE
            } else {
                // With an empty or missing selection, the list falls back to the unselected
                // regencies or, failing that, the fixed defaults.
                loadRegencyUnselected()
            }
        } else {
            loadRegencyUnselected()
        }
    }

    override fun setListener() {
        binding.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // Flips the clicked chip through setStatus; returning true tells FastAdapter the click was
        // consumed.
        fastAdapterLocation.onClickListener = { v, a, i, p ->
            if (i.isSelect) {
                i.setStatus(false)
            } else {
                i.setStatus(true)
            }

            true
        }

        fastAdapterCategoryInvestment.onClickListener = { v, a, i, p ->
            if (i.isSelect) {
                i.setStatus(false)
            } else {
                i.setStatus(true)
            }

            true
        }

        binding.buttonShow.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The loading dialog stays up until the delayed block below dismisses it.
                showLoading()

                // Fresh lists are rebuilt from the current chip states on each tap, so earlier
                // values are replaced rather than added to.
                arr_category_id = ArrayList()
                arr_category_id!!.clear()

                arr_regency = ArrayList()
                arr_regency!!.clear()

                arr_regency_unselected = ArrayList()
                arr_regency_unselected!!.clear()

                for (item in adapter_category_investment.adapterItems) {
                    if (item.isSelect) {
                        arr_category_id!!.add(item.id!!)
                    }
                }

                // Every location chip lands in exactly one of the two lists, so reopening the
                // screen with both lists restores all chips.
                for (item in adapter_location.adapterItems) {
                    if (item.isSelect) {
                        val regency = Regency()
                        // The Long id goes back into the String form that initUI parses with
                        // toLong.
                        regency.id = item.id.toString()
                        regency.name = item.title

                        arr_regency!!.add(regency)
                    } else {
                        val regency = Regency()
                        regency.id = item.id.toString()
                        regency.name = item.title

                        arr_regency_unselected!!.add(regency)
                    }
                }

                // After 500 ms on the main looper, the dialog is dismissed and the result is
                // delivered.
                Handler().postDelayed({
                    dialog?.dismiss()

                    val intent = Intent()

                    // Empty lists are turned into null so the next opening takes the null
                    // branches; with no category chosen, loadFilterCategory then selects nothing.
                    if (arr_category_id!!.size == 0) {
                        arr_category_id = null
                    }

                    if (arr_regency!!.size == 0) {
                        arr_regency = null
                    }

                    if (arr_regency_unselected!!.size == 0) {
                        arr_regency_unselected = null
                    }

                    // Casting to Serializable? chooses the Serializable putExtra overload, so a
                    // null list is stored as a null extra.
                    intent.putExtra("arr_category_id", arr_category_id as Serializable?)
                    intent.putExtra("arr_regency", arr_regency as Serializable?)
                    intent.putExtra("arr_regency_unselected", arr_regency_unselected as Serializable?)

                    setResult(RESULT_OK, intent)
                    finish()
                }, 500)
            }
        })

        binding.buttonReset.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Reset only clears selections in place; nothing is returned until Show is
                // pressed.
                for (item in adapter_category_investment.adapterItems) {
                    item.setStatus(false)
                }

                for (item in adapter_location.adapterItems) {
                    item.setStatus(false)
                }
            }
        })

        binding.buttonShowLocation.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                showLoading()

                // Rebuilt on every tap from the current chip states.
                arr_regency_id = ArrayList()
                arr_regency_id!!.clear()

                for (item in adapter_location.adapterItems) {
                    if (item.isSelect) {
                        arr_regency_id!!.add(item.id!!.toLong().toString())
                    }
                }

                Handler().postDelayed({
                    dialog?.dismiss()

                    val intent = Intent(this@NewFilterInvestmentActivity, InvestmentRegencyActivity::class.java)
                    intent.putExtra("arr_regency_id", arr_regency_id as Serializable?)
                    // The result comes back to onActivityResult under CODE_REGENCY.
                    startActivityForResult(intent, CODE_REGENCY)
                }, 500)
            }
        })
    }

    /**
     * Rebuilds the category chips from the cached rows, marking only the first chip isFirst and
     * preselecting ids found in arr_category_id. For example, with arr_category_id [3] and rows
     * with ids 1, 2 and 3, only the third chip starts selected.
     */
    fun loadFilterCategory(result: RealmResults<CategoryInvestmentDB>) {
        adapter_category_investment.clear()

        var isFirst = true

        for (category in result) {
            val filter = AdapterNewInvestmentFilter(this)
            filter.id = category.id?.toLong()
            filter.title = category.name
            filter.isSelect = false

            if (isFirst) {
                filter.isFirst = true
                isFirst = false
            }

            if (arr_category_id != null) {
                if (arr_category_id!!.contains(filter.id)) {
                    filter.isSelect = true
                }
            }

            adapter_category_investment.add(filter)
        }

        binding.layoutFilterCategory.visibility = View.VISIBLE
    }

    /**
     * Appends the unselected regencies without clearing the adapter. Only when that list is null
     * does it fall back to loadFilterLocation.
     */
    fun loadRegencyUnselected() {
        if (arr_regency_unselected != null) {
            for (item in arr_regency_unselected!!) {
                val filter = AdapterNewInvestmentFilter(this)
                filter.id = item.id!!.toLong()
                filter.title = item.name
                filter.isSelect = false

                adapter_location.add(filter)
            }
        } else {
            loadFilterLocation()
        }
    }

    /**
     * Replaces the location list with two fixed unselected entries, flags the first one isFirst,
     * and shows the section.
     */
    fun loadFilterLocation() {
        adapter_location.clear()

        val regency_1 = AdapterNewInvestmentFilter(this)
        regency_1.id = 1902
        regency_1.title = "Kabupaten Belitung"
        regency_1.isSelect = false
        regency_1.isFirst = true

        adapter_location.add(regency_1)

        val regency_2 = AdapterNewInvestmentFilter(this)
        regency_2.id = 1906
        regency_2.title = "Kabupaten Belitung Timur"
        regency_2.isSelect = false

        adapter_location.add(regency_2)

        binding.layoutFilterLocation.visibility = View.VISIBLE
    }

    /**
     * Merges the regency screen's result into the location chips: deletions are applied first and
     * additions second.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_REGENCY && resultCode == RESULT_OK) {
            val arr_regency_selected: ArrayList<Regency> ?= data?.getSerializableExtra("arr_regency") as ArrayList<Regency>?
            val arr_regency_deleted: ArrayList<Regency> ?= data?.getSerializableExtra("arr_regency_deleted") as ArrayList<Regency>?

            if (arr_regency_deleted != null) {
                for (deleted in arr_regency_deleted) {
                    for (regency in adapter_location.adapterItems) {
                        // Chips are matched to results by numeric id; titles are not compared.
                        if (regency.id == deleted.id!!.toLong()) {
                            regency.setStatus(false)
                        }
                    }
                }
            }

            if (arr_regency_selected != null) {
                for (selected in arr_regency_selected) {
                    // Tracks whether this regency already has a chip, so that a duplicate chip is
                    // not added.
                    var isFound: Boolean = false

                    for (regency in adapter_location.adapterItems) {
                        if (regency.id == selected.id!!.toLong()) {
                            regency.setStatus(true)
                            isFound = true
                            break
                        }
                    }

                    // A selected regency with no existing chip is added at the front, already
                    // selected.
                    if (!isFound) {
                        val filter = AdapterNewInvestmentFilter(this)
                        filter.id = selected.id!!.toLong()
                        filter.title = selected.name
                        filter.isSelect = true

                        adapter_location.add(0, filter)
                    }
                }
            }
        }
    }

    /**
     * Fetches the categories and, in a single Realm transaction, replaces the cached rows with the
     * response while rebuilding the chips. Previous selections from arr_category_id are kept.
     */
    private fun getCategory() {
        // The section stays hidden until a non-empty 200 response shows it again.
        binding.layoutFilterCategory.visibility = View.GONE

        val callGetCategory = service.getInvestmentCategory("", true)
        callbackGetInvestmentCommodity = callGetCategory
        callGetCategory!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(call: Call<CategorySchema>, response: Response<CategorySchema>) {
                if (response.isSuccessful) {
                    val data = response.body()

                    // The !! throws if a successful response has no body.
                    when (data!!.statusCode) {
                        200 -> {
                            if (data.data.size != 0) {
                                adapter_category_investment.clear()

                                val arr_category = data.data
                                var isFirst = true

                                // The delete and the insert share one transaction, so the cache is
                                // swapped in a single commit after the loop.
                                realm.beginTransaction()
                                realm.delete(CategoryInvestmentDB::class.java)

                                val arr_category_realm = ArrayList<CategoryInvestmentDB>()

                                for (category in arr_category) {
                                    val filter = AdapterNewInvestmentFilter(this@NewFilterInvestmentActivity)
                                    filter.id = category.id?.toLong()
                                    filter.title = category.name
                                    filter.isSelect = false

                                    if (isFirst) {
                                        filter.isFirst = true
                                        isFirst = false
                                    }

                                    if (arr_category_id != null) {
                                        if (arr_category_id!!.contains(filter.id)) {
                                            filter.isSelect = true
                                        }
                                    }

                                    adapter_category_investment.add(filter)

                                    val category_new = CategoryInvestmentDB()
                                    category_new.id = category.id
                                    category_new.name = category.name

                                    arr_category_realm.add(category_new)
                                }

                                realm.insert(arr_category_realm)
                                realm.commitTransaction()

                                binding.layoutFilterCategory.visibility = View.VISIBLE
                            } else {
                                binding.layoutFilterCategory.visibility = View.GONE
                            }
                        }
                        else -> binding.layoutFilterCategory.visibility = View.GONE
                    }
                }
            }

            override fun onFailure(call: Call<CategorySchema>, throwable: Throwable) {
                if (call.isCanceled) {
                    binding.layoutFilterCategory.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Searches regencies by text and replaces the RegencyInvestmentDB cache with every result. The
     * location chips are rebuilt from the results, but only a few of them are shown.
     */
    fun searchRegency(search: String) {
        val searchRequest = service.searchRegency(search)
        callbackSearchRegency = searchRequest
        searchRequest?.enqueue(object : Callback<RegencySchema> {
            override fun onResponse(call: Call<RegencySchema>, response: Response<RegencySchema>) {
                if (response.isSuccessful) {
                    val data = response.body()

                    when (data!!.statusCode) {
                        200 -> {
                            val regencies = data.data
                            val regency_realm = ArrayList<RegencyInvestmentDB>()

                            if (regencies != null) {
                                if (regencies.size != 0) {
                                    adapter_location.clear()
                                    // Limits how many chips are shown: with 5 results, count stops
                                    // at 3, while all 5 still go into regency_realm.
                                    var count = 0
                                    var isFirst = true

                                    for (regency in regencies) {
                                        val regency_db = RegencyInvestmentDB()
                                        regency_db.id = regency.id
                                        regency_db.name = regency.name

                                        regency_realm.add(regency_db)

                                        // all results are cached, only the first three are shown
                                        if (count < 3) {
                                            val filter = AdapterNewInvestmentFilter(this@NewFilterInvestmentActivity)
                                            filter.id = regency.id?.toLong()
                                            filter.title = regency.name
                                            filter.isSelect = false

                                            if (isFirst) {
                                                filter.isFirst = true
                                                isFirst = false
                                            }

                                            adapter_location.add(filter)

                                            count++
                                        }
                                    }

                                    // The cache is cleared and refilled only for a non-empty
                                    // result, inside one transaction.
                                    realm.beginTransaction()
                                    realm.delete(RegencyInvestmentDB::class.java)
                                    // insertOrUpdate follows the delete in the same transaction,
                                    // so the cache holds exactly this search's results.
                                    realm.insertOrUpdate(regency_realm)
                                    realm.commitTransaction()

                                    binding.layoutFilterLocation.visibility = View.VISIBLE
                                } else {
                                    binding.layoutFilterLocation.visibility = View.GONE
                                }
                            } else {
                                binding.layoutFilterLocation.visibility = View.GONE
                            }
                        }
                        else -> binding.layoutFilterLocation.visibility = View.GONE
                    }
                } else {
                    binding.layoutFilterLocation.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<RegencySchema>, t: Throwable) {
                if (!call.isCanceled) {
                    binding.layoutFilterLocation.visibility = View.GONE
                }
            }
        })
    }
}
