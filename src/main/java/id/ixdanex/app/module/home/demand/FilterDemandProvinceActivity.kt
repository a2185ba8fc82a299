/*
 * Shows a searchable checkbox list of provinces and returns the user's picks to the caller in the
 * "arr_province" result extra. onCreate must run initConfig before initUI and setListener, because
 * those use the Realm instance, adapters and extras that initConfig sets up. initProvince fills
 * the list from the Realm cache when it holds any provinces; otherwise getProvince fetches them,
 * shows them and replaces the cache. Choices passed in through the intent sit in tmp_arr_province
 * and pre-check rows, while selected_arr_province collects what the done button hands back.
 */
package id.ixdanex.app.module.home.demand

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterDirectoryCheckbox
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityFilterDemandProvinceBinding
import id.ixdanex.app.model.Province
import id.ixdanex.app.model.ProvinceSerializable
import id.ixdanex.app.model.schema.ProvinceSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.util.Timer
import java.util.TimerTask

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FilterDemandProvinceActivity : BaseActivity(), AdapterCallbackInterface {

    lateinit var service: APIHelper
    lateinit var binding: ActivityFilterDemandProvinceBinding
    lateinit var adapter: ItemAdapter<AdapterDirectoryCheckbox>
    lateinit var fastAdapter: FastAdapter<AdapterDirectoryCheckbox>
    lateinit var realm: Realm
    /**
     * Kept so that onDestroy can cancel an in-flight request; onFailure then sees a canceled call
     * and leaves the views alone.
     */
    var callbackGetProvince: Call<ProvinceSchema>? = null
    /**
     * Always refers to the newest debounce Timer the search watcher created, so onDestroy cancels
     * the one that may still be pending.
     */
    private var searchTimer: Timer? = null

    var token: String? = null
    var province_id: Long? = null
    var province_name: String? = null
    /**
     * Choices made before this screen opened. loadProvince adds the matching entries to
     * selected_arr_province by reference, so setting isDelete there also changes them here.
     */
    var tmp_arr_province: ArrayList<ProvinceSerializable>? = null
    /**
     * The result list starts with the pre-chosen entries that loadProvince finds and grows on each
     * check. An uncheck only sets isDelete, so entries are never removed. It stays null until
     * something is checked or pre-chosen.
     */
    var selected_arr_province: ArrayList<ProvinceSerializable>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterDemandProvinceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The order matters: initUI binds fastAdapter and reads Realm, and setListener attaches to
        // adapter, all of which initConfig creates.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The request and timer are stopped before Realm is closed, so no callback runs against a
        // closed instance.
        callbackGetProvince?.cancel()
        searchTimer?.cancel()
        realm.close()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        // Falls back to -1 when the caller sent no province_id.
        province_id = intent.getLongExtra("province_id", -1)
        province_name = intent.getStringExtra("province_name")
        tmp_arr_province =
            intent.getSerializableExtra("arr_province") as ArrayList<ProvinceSerializable>?

        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        realm = Realm.getDefaultInstance()

        adapter = ItemAdapter()
        // The single ItemAdapter holds the rows and does the filtering, while FastAdapter wraps it
        // for the RecyclerView and row clicks.
        fastAdapter = FastAdapter.with(adapter)
    }

    override fun initUI() {
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false

        initProvince()
    }

    override fun setListener() {
        binding.buttonBack.setOnClickListener {
            finish()
        }

        // This toggles the row and mirrors the change in selected_arr_province. For example,
        // checking id 5, unchecking it, then checking it again leaves [5 with isDelete=true, 5].
        fastAdapter.onClickListener = { v, adapter, item, position ->
            val is_check = item.isCheck
            if (is_check == true) {
                item.setChecked(false)

                // If an entry's id is null or not numeric, toLong throws. The empty catch then
                // leaves the list as it is while the row stays unchecked.
                try {
                    if (selected_arr_province != null) {
                        if (selected_arr_province!!.size != 0) {
                            val find_position =
                                selected_arr_province!!.indexOfFirst { it.id!!.toLong() == item.id && it.isDelete != true }

                            if (find_position != -1) {
                                selected_arr_province!![find_position].isDelete = true
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            } else {
                item.setChecked(true)

                // Created on the first check when nothing was pre-chosen.
                if (selected_arr_province == null)
                    selected_arr_province = ArrayList()

                // The id is stored as a string to match ProvinceSerializable, and it is converted
                // back with toLong wherever it is compared.
                val get_item = ProvinceSerializable()
                get_item.id = item.id?.toString()
                get_item.name = item.title
                selected_arr_province?.add(get_item)
            }
            true
        }

        // A blank constraint keeps every row. Otherwise a row is kept when its title contains the
        // constraint, ignoring case, untrimmed.
        adapter.itemFilter.filterPredicate = { item, constraint ->
            (constraint.toString().trim().isEmpty() || item.title!!.contains(
                constraint.toString(),
                true
            ))
        }

        // Debounces typing: each non-empty change restarts a 500 ms timer, and only the last one
        // filters.
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            // The first Timer is made when the watcher is built and is replaced on every non-empty
            // change.
            var timer = Timer().also { searchTimer = it }
            val DELAY: Long = 500

            override fun afterTextChanged(p0: Editable?) {
                if (!Util.isTextEmpty(p0.toString())) {
                    binding.buttonClear?.visibility = View.VISIBLE

                    // Cancelling the old Timer drops its pending task, so earlier keystrokes never
                    // filter.
                    timer.cancel()
                    timer = Timer().also { searchTimer = it }
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the Timer's own thread, but the adapter and views
                            // must be touched on the UI thread.
                            runOnUiThread {
                                // p0 is the field's live text buffer, so this reads the text at
                                // firing time. If the field was cleared meanwhile, the check skips
                                // the filter.
                                val page = p0.toString().trim()

                                if (!Util.isTextEmpty(page)) {
                                    adapter.filter(p0.toString())
                                    onDataChanged()
                                }
                            }
                        }
                    }, DELAY)
                } else {
                    // Clearing the field resets the filter at once, with no debounce.
                    Util.hideKeyboard(this@FilterDemandProvinceActivity)
                    binding.buttonClear?.visibility = View.GONE
                    adapter.filter("")
                    onDataChanged()
                }
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }
        })

        // The search key filters immediately with the trimmed text, skipping the debounce.
        binding.inputSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = binding.inputSearch.text.toString().trim()
                Util.hideKeyboard(this)

                if (!Util.isTextEmpty(keyword)) {
                    adapter.filter(keyword)
                    onDataChanged()
                } else {
                    adapter.filter("")
                    onDataChanged()
                }
            }
            // Returning false lets the system go on with its default handling of the action.
            return@setOnEditorActionListener false
        }

        object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                Util.hideKeyboard(this@FilterDemandProvinceActivity)
                // setText("") also fires afterTextChanged's empty branch, so the filter is reset
                // there as well as below.
                binding.inputSearch.setText("")

                adapter.filter("")
                onDataChanged()
            }
        }.also { binding.buttonClear.setOnClickListener(it) }

        binding.buttonDone.setOnClickListener {
            val intent = Intent()
            // Sends selected_arr_province as it stands, including flagged entries, or null if
            // nothing was ever chosen. The back button finishes without a result, so the caller
            // gets RESULT_CANCELED.
            intent.putExtra("arr_province", selected_arr_province)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    // Re-applies the check marks of the previously chosen provinces after the list is filtered
    fun onDataChanged() {
        // The marks are applied 200 ms later, against whatever adapterItems holds at that moment.
        Handler().postDelayed({
            try {
                for (finalItem in adapter.adapterItems) {
                    // A null tmp_arr_province passes this check (null != 0). The !! on the next
                    // line then throws, and the catch ends the pass with nothing marked.
                    if (tmp_arr_province?.size != 0) {
                        for (item_chosen in tmp_arr_province!!) {
                            // Both ids are compared as Long. Pre-chosen entries flagged isDelete
                            // are skipped, so rows the user unchecked stay unchecked.
                            if (finalItem.id?.toLong() == item_chosen.id?.toLong() && item_chosen.isDelete != true) {
                                finalItem.setChecked(true)
                                break
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }, 200)
    }

    /**
     * These three methods show exactly one of the progress bar, the data layout or the not-found
     * layout.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE

            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE

            binding.layoutData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE

            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    /**
     * Builds one checkbox row per province, either from the whole Realm table or from
     * arr_province. A row is pre-checked when its id appears in tmp_arr_province, and that entry
     * is also added to selected_arr_province.
     */
    fun loadProvince(isFromDb: Boolean = false, arr_province: ArrayList<Province>?) {
        if (isFromDb) {
            val all_province = realm.where(Province::class.java).findAll()
            for (item in all_province) {
                val adapterProvince = AdapterDirectoryCheckbox(this, this)
                adapterProvince.id = item.id?.toLong()
                adapterProvince.title = item.name
                adapterProvince.isCheck = false

                // This is true even when tmp_arr_province is null; the safe-call find then returns
                // null and the row stays unchecked.
                if (tmp_arr_province?.size != 0) {
                    val item_chosen =
                        tmp_arr_province?.find { it.id?.toLong() == item.id?.toLong() }

                    if (item_chosen != null) {
                        adapterProvince.isCheck = true

                        if (selected_arr_province == null)
                            selected_arr_province = ArrayList()

                        selected_arr_province?.add(item_chosen)
                    }
                }
                adapter.add(adapterProvince)
            }
        } else {
            // In this branch arr_province must be non-null, or the !! throws.
            for (item in arr_province!!) {
                val adapterProvince = AdapterDirectoryCheckbox(this, this)
                adapterProvince.id = item.id?.toLong()
                adapterProvince.title = item.name
                adapterProvince.isCheck = false

                if (tmp_arr_province?.size != 0) {
                    val item_chosen =
                        tmp_arr_province?.find { it.id?.toLong() == item.id?.toLong() }

                    if (item_chosen != null) {
                        adapterProvince.isCheck = true

                        if (selected_arr_province == null)
                            selected_arr_province = ArrayList()

                        selected_arr_province?.add(item_chosen)
                    }
                }
                adapter.add(adapterProvince)
            }
        }

        // An empty source leaves the adapter empty and shows the not-found layout.
        if (adapter.adapterItemCount > 0) {
            showData()
        } else {
            showDataNotFound()
        }
    }

    override fun onMethodCallback(type: String) {
    }

    override fun onMethodCallback(type: String, id: Long?, state: String?) {
    }

    /**
     * On "onChange" every row except the one with the given id is unchecked. This changes only the
     * row marks, not selected_arr_province.
     */
    override fun onMethodCallback(type: String, id: Long?) {
        if (type == "onChange") {
            for (item in adapter.adapterItems) {
                try {
                    if (item.id != id)
                        item.setChecked(false)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * The progress bar stays up until loadProvince or a failure path switches the layout.
     */
    fun initProvince() {
        showProgress()

        val all_province = realm.where(Province::class.java).findAll()
        // Once Realm holds any province, the list comes from the cache and the network is not
        // called.
        if (all_province.size != 0) {
            loadProvince(true, null)
        } else {
            getProvince()
        }
    }

    fun getProvince() {
        // The call is stored first so that onDestroy can cancel it while it is queued.
        callbackGetProvince = service.getProvince()
        if (callbackGetProvince != null) {
            callbackGetProvince!!.enqueue(object : Callback<ProvinceSchema> {
                override fun onResponse(
                    call: Call<ProvinceSchema>,
                    response: Response<ProvinceSchema>
                ) {
                    if (response.isSuccessful) {
                        val responseBody = response.body()!!

                        // HTTP success alone is not enough; the body's own statusCode must also be
                        // 200.
                        if (responseBody.statusCode != null
                            && responseBody.statusCode == 200
                        ) {
                            if (responseBody.data != null) {
                                // The rows are shown from the response before it is written to
                                // Realm.
                                loadProvince(false, responseBody.data)

                                // Deleting the whole table and then inserting inside one
                                // transaction replaces the cache with exactly the fetched list.
                                realm.beginTransaction()
                                realm.delete(Province::class.java)
                                realm.insertOrUpdate(responseBody.data)
                                realm.commitTransaction()
                            } else {
                                showDataNotFound()
                            }
                        } else {
                            // For a non-200 statusCode, the server's message is shown in a 10-unit
                            // error snackbar.
                            showDataNotFound()

                            showCustomSnackbar(
                                activity = this@FilterDemandProvinceActivity,
                                view = binding.root,
                                message = responseBody.message.toString(),
                                isError = true,
                                duration = 10
                            )
                        }
                    } else {
                        showDataNotFound()

                        // For an HTTP error, the error body is turned into a message by
                        // Util.parseError.
                        val error = Util.parseError(response)
                        showCustomSnackbar(
                            activity = this@FilterDemandProvinceActivity,
                            view = binding.root,
                            message = error.toString(),
                            isError = true,
                            duration = 10
                        )
                    }
                }

                override fun onFailure(call: Call<ProvinceSchema>, t: Throwable) {
                    // Calls cancelled by onDestroy are ignored, so no views or snackbars are
                    // touched after the screen is gone.
                    if (!call.isCanceled) {
                        showDataNotFound()

                        val failure = Util.parseFailure(
                            this@FilterDemandProvinceActivity,
                            t
                        )
                        showCustomSnackbar(
                            activity = this@FilterDemandProvinceActivity,
                            view = binding.root,
                            message = failure.toString(),
                            isError = true,
                            duration = 10
                        )
                    }
                }
            })
        }
    }
}
