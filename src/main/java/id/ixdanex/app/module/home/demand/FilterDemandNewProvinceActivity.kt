/*
 * Lets the user pick several provinces from a checkbox list and returns the choice to the calling
 * screen. The rows come from the Realm province table, or from the API when that table is empty,
 * and each reply replaces the cached table. Rows whose id is already in selected_arr_province are
 * checked, and that list is filled from the "arr_province" extra. Tapping a row adds it to or
 * removes it from the selection. Searching filters the adapter and then onDataChanged re-marks the
 * selected rows. Done sends the selection back under the same "arr_province" key.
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
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterDirectoryCheckbox
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityFilterDemandNewProvinceBinding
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

/**
 * Each row is built with this activity as its callback, so the onMethodCallback overloads below
 * receive the row events.
 */
class FilterDemandNewProvinceActivity : BaseActivity(), AdapterCallbackInterface {

    lateinit var binding: ActivityFilterDemandNewProvinceBinding
    lateinit var service: APIHelper
    var token: String? = null
    lateinit var realm: Realm

    /**
     * Kept so that onDestroy can cancel a request still in flight.
     */
    var callbackGetProvince : Call<ProvinceSchema>? = null
    /**
     * Replaced on every non-empty keystroke, so only the search typed last is still scheduled to
     * run.
     */
    var timer: Timer = Timer()

    lateinit var adapter: ItemAdapter<AdapterDirectoryCheckbox>
    lateinit var fastAdapter: FastAdapter<AdapterDirectoryCheckbox>

    /**
     * The selection passed in by the caller. It is null when the extra is absent.
     */
    var tmp_arr_province: ArrayList<ProvinceSerializable>? = null
    /**
     * The selection itself, held apart from the adapter rows. Ids are stored as strings and turned
     * into Long when compared with row ids.
     */
    var selected_arr_province: ArrayList<ProvinceSerializable> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterDemandNewProvinceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The order matters here, because initConfig creates realm and the adapters that initUI
        // and setListener use.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The request and any pending search are stopped before the Realm opened in initConfig is
        // closed.
        callbackGetProvince?.cancel()
        timer.cancel()
        realm.close()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // This is an unchecked cast, and it yields null when the caller sent no list.
        tmp_arr_province = intent.getSerializableExtra("arr_province") as ArrayList<ProvinceSerializable>?
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        realm = Realm.getDefaultInstance()
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
    }

    override fun initUI() {
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false

        // The entries are copied into a separate list, so toggling rows never changes the list
        // object the caller passed in.
        if (tmp_arr_province != null) {
            if (tmp_arr_province!!.size != 0) {
                selected_arr_province.addAll(tmp_arr_province!!)
            }
        }
        initProvince()
    }

    override fun setListener() {
        binding.buttonBack.setOnClickListener {
            finish()
        }

        // Unchecking removes the first selected entry whose id matches, for example "31" against
        // row id 31L. Checking appends a new entry built from the row's id and title. The handler
        // returns true to mark the click as handled.
        fastAdapter.onClickListener = { _: View?, _: IAdapter<AdapterDirectoryCheckbox>, item: AdapterDirectoryCheckbox, _: Int ->
            if (item.isCheck) {
                item.setChecked(false)
                try {
                    if (selected_arr_province.size != 0) {
                        for (selected in selected_arr_province) {
                            // The !! throws on an entry with a null id. That exception, or a
                            // non-numeric id, is caught below and the entry is kept.
                            if (selected.id?.toLong()!! == item.id) {
                                val idx = selected_arr_province.indexOf(selected)
                                // The loop breaks right after the removal, so the list is never
                                // changed while iteration continues.
                                selected_arr_province.removeAt(idx)
                                break
                            }
                        }
                    }
                } catch (err: Exception) {
                    // nothing
                }
            } else {
                item.setChecked(true)
                val data = ProvinceSerializable()
                data.id = item.id?.toString()
                data.name = item.title
                selected_arr_province.add(data)
            }

            true
        }

        // An empty query matches every item
        adapter.itemFilter.filterPredicate = { item: AdapterDirectoryCheckbox, constraint: CharSequence? ->
            constraint.toString().trim().isEmpty() || item.title!!.contains(constraint.toString(), true)
        }

        binding.inputSearch.addTextChangedListener(object: TextWatcher {
            // The debounce delay in milliseconds.
            val DELAY: Long = 500
            override fun afterTextChanged(s: Editable?) {
                // A non-empty field restarts the timer. With "ja" then "jaw" typed within 500 ms,
                // only "jaw" is filtered.
                if (!Util.isTextEmpty(s.toString())) {
                    binding.buttonClear.visibility = View.VISIBLE
                    timer.cancel()
                    timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on a background thread, so the adapter and views are
                            // changed only through runOnUiThread.
                            runOnUiThread {
                                val query = s.toString().trim()
                                // Text made only of spaces is skipped here, because it is empty
                                // once trimmed.
                                if (!Util.isTextEmpty(query)) {
                                    adapter.filter(s.toString())
                                    onDataChanged()
                                }
                            }
                        }
                    }, DELAY)
                } else {
                    // An empty field resets the list right away with no delay, and hides the clear
                    // button and keyboard.
                    Util.hideKeyboard(this@FilterDemandNewProvinceActivity)
                    binding.buttonClear.visibility = View.GONE
                    adapter.filter("")
                    onDataChanged()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Returning false lets the editor's default action handling still run.
        binding.inputSearch.setOnEditorActionListener { _, action, _ ->
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                val query = binding.inputSearch.text.toString()
                    .trim { it <= ' ' }
                Util.hideKeyboard(this@FilterDemandNewProvinceActivity)
                if (!Util.isTextEmpty(query)) {
                    adapter.filter(query)
                    onDataChanged()
                } else {
                    adapter.filter("")
                    onDataChanged()
                }
            }
            false
        }

        binding.buttonClear.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                Util.hideKeyboard(this@FilterDemandNewProvinceActivity)
                binding.inputSearch.setText("")
                adapter.filter("")
                onDataChanged()
            }
        })

        // The full selection is returned, including rows hidden by the current filter.
        binding.buttonDone.setOnClickListener {
            val intent = Intent()
            intent.putExtra("arr_province", selected_arr_province)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * After 200 ms on the main thread, every row whose id is in selected_arr_province is set
     * checked. Rows are only ever set checked here, never unchecked, and any exception is dropped.
     */
    fun onDataChanged() {
        Handler().postDelayed({
            try {
                for (item in adapter.adapterItems) {
                    if (selected_arr_province.size != 0) {
                        for (obj in selected_arr_province) {
                            if (item.id == obj.id?.toLong()) {
                                item.setChecked(true)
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
     * The progress bar, the data layout and the not-found layout are shown one at a time by these
     * three methods.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (err: Exception) {

        }
    }

    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (err: Exception) {

        }
    }

    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
        } catch (err: Exception) {

        }
    }

    override fun onMethodCallback(type: String) {

    }

    /**
     * For "onChange", every row except the one with the given id is unchecked.
     * selected_arr_province is left unchanged.
     */
    override fun onMethodCallback(type: String, id: Long?) {
        if (type == "onChange") {
            adapter.adapterItems.forEach {
                try {
                    if (it.id != id) {
                        it.setChecked(false)
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    override fun onMethodCallback(type: String, id: Long?, state: String?) {

    }

    /**
     * Rows come from the Realm table when isFromDb is true, otherwise from arr_province, which
     * must then be non-null. A row starts checked when its id matches a selected id, so selected
     * ids "11" and "31" check provinces 11 and 31. Rows are appended to the adapter and never
     * replace what it holds.
     */
    fun loadProvince(isFromDb: Boolean = false, arr_province: ArrayList<Province>?) {
        when (isFromDb) {
            true -> {
                val list = realm.where(Province::class.java).findAll()
                for (data in list) {
                    val item = AdapterDirectoryCheckbox(this, this)
                    item.id = data.id?.toLong()
                    item.title = data.name
                    item.isCheck = false

                    if (selected_arr_province.size != 0) {
                        for (selected in selected_arr_province) {
                            if (selected.id?.toLong() == data.id?.toLong()) {
                                item.isCheck = true
                                break
                            }
                        }
                    }

                    adapter.add(item)
                }
            }
            else -> {
                for (data in arr_province!!) {
                    val item = AdapterDirectoryCheckbox(this, this)
                    item.id = data.id?.toLong()
                    item.title = data.name
                    item.isCheck = false

                    if (selected_arr_province.size != 0) {
                        for (selected in selected_arr_province) {
                            if (selected.id?.toLong() == data.id?.toLong()) {
                                item.isCheck = true
                                break
                            }
                        }
                    }

                    adapter.add(item)
                }
            }
        }
        // The state shown depends on how many rows the adapter holds after loading.
        if (adapter.adapterItemCount > 0) {
            showData()
        } else {
            showDataNotFound()
        }
    }

    fun initProvince() {
        showProgress()

        // A non-empty cache is used as it is. Only an empty table triggers the network request.
        val list = realm.where(Province::class.java).findAll()
        if (list.size != 0) {
            loadProvince(true, null)
        } else {
            getProvince()
        }
    }

    fun getProvince() {
        callbackGetProvince = service.getProvince()
        callbackGetProvince?.enqueue(object: Callback<ProvinceSchema>{
            override fun onResponse(call: Call<ProvinceSchema>, response: Response<ProvinceSchema>) {
                if (response.isSuccessful) {
                    // The !! throws if a successful response has no body.
                    val responseBody = response.body()!!
                    // An HTTP success can still carry an error statusCode in the body. In that
                    // case the body's message is shown instead of the list.
                    when (responseBody.statusCode == 200) {
                        true -> {
                            val data = responseBody.data
                            if (data != null) {
                                // The rows are built from the reply first. Then, in one
                                // transaction, the cached table is emptied and refilled, so the
                                // next opening reads from Realm.
                                loadProvince(false, data)

                                realm.beginTransaction()
                                realm.delete(Province::class.java)
                                realm.insertOrUpdate(data)
                                realm.commitTransaction()
                            } else {
                                showDataNotFound()
                            }
                        }
                        else -> {
                            showDataNotFound()
                            showCustomSnackbar(this@FilterDemandNewProvinceActivity, binding.root, responseBody.message.toString(), true, 10)
                        }
                    }
                } else {
                    showDataNotFound()
                    // For an HTTP error status, Util.parseError turns the response into the
                    // message shown.
                    showCustomSnackbar(this@FilterDemandNewProvinceActivity, binding.root, Util.parseError(response = response).toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<ProvinceSchema>, t: Throwable) {
                // A call cancelled by onDestroy also arrives here, and in that case no view is
                // touched.
                if (!call.isCanceled) {
                    showDataNotFound()
                    showCustomSnackbar(this@FilterDemandNewProvinceActivity, binding.root, Util.parseFailure(this@FilterDemandNewProvinceActivity, t).toString(), true, 10)
                }
            }
        })
    }
}
