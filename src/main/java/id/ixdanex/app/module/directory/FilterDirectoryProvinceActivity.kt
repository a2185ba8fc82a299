/*
 * Shows a checkbox list of provinces, filters it by typed text and returns at most one chosen
 * province to the caller. onCreate runs initConfig, initUI and setListener in that order. initUI
 * fills the list from provinces already stored in Realm, or from the API when the store is empty,
 * and the fetched list then replaces the stored one. province_id and province_name hold the
 * current pick: click handling writes them, onDataChanged reapplies the check mark from them after
 * each filter, and the done button returns them. onDestroy cancels the pending request and the
 * search timer and closes the Realm.
 */
package id.ixdanex.app.module.directory

import android.app.Activity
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
import id.ixdanex.app.databinding.ActivityFilterDirectoryProvinceBinding
import id.ixdanex.app.model.Province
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
 * Items built in loadProvince get this activity as their callback, so their "onChange" events
 * arrive in onMethodCallback.
 */
class FilterDirectoryProvinceActivity : BaseActivity(), AdapterCallbackInterface {

    lateinit var binding: ActivityFilterDirectoryProvinceBinding
    lateinit var service : APIHelper
    var token : String? = null
    lateinit var realm : Realm

    /**
     * Kept so onDestroy can cancel the request, and onFailure then skips all UI work for a
     * cancelled call.
     */
    var callbackGetProvince : Call<ProvinceSchema>? = null
    /**
     * Always points to the newest debounce timer, so onDestroy cancels the one that may still be
     * pending.
     */
    private var searchTimer : Timer? = null

    lateinit var adapter: ItemAdapter<AdapterDirectoryCheckbox>
    lateinit var fastAdapter: FastAdapter<AdapterDirectoryCheckbox>
    /**
     * Holds -1 when the caller passed no id, and null after the user unchecks the current pick.
     */
    var province_id : Long? = null
    var province_name : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterDirectoryProvinceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        callbackGetProvince?.cancel()
        searchTimer?.cancel()
        realm.close()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // getLongExtra falls back to -1, so province_id is never null right after this line, and
        // loadProvince reads -1 as no preselection.
        province_id = intent.getLongExtra("province_id", -1)
        province_name = intent.getStringExtra("province_name")
        // The !! throws if Util.getAPIHelper returns null.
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
        initProvince()
    }

    override fun setListener() {
        binding.buttonBack.setOnClickListener {
            finish()
        }
        // The pick is cleared first and then toggled. Clicking an already checked item leaves both
        // fields null, and clicking an unchecked item with id 7 sets province_id to 7. Returning
        // true marks the click as handled.
        fastAdapter.onClickListener = { v, adapter, item, position ->
            province_id = null
            province_name = null
            if (item.isCheck) {
                item.setChecked(false)
                province_id = null
                province_name = null
            } else {
                item.setChecked(true)
                province_id = item.id
                province_name = item.title
            }
            try {
                // Unchecks every other item in adapterItems so that at most one stays checked, and
                // ignores any exception.
                for (i in adapter.adapterItems) {
                    if (item.id != i.id) {
                        i.setChecked(false)
                    }
                }
            } catch (e : Exception) {
            }
            true
        }
        // A blank or whitespace-only constraint matches every item. Any other constraint is a
        // case-insensitive substring test on the title, so "al" matches "Bali". The !! throws for
        // an item with a null title.
        adapter.itemFilter.filterPredicate = { item: AdapterDirectoryCheckbox, constraint: CharSequence? ->
            var isContain = false
            if (constraint.toString().trim().isNotEmpty()) {
                isContain = item.title!!.contains(constraint.toString(), ignoreCase = true)
            } else {
                isContain = true
            }
            isContain
        }

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            // Created once for this watcher and recorded in searchTimer.
            var timer: Timer = Timer().also { searchTimer = it }
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Non-empty text is debounced. Each edit cancels the previous timer and schedules a
            // new one 500 ms later, so typing "a" then "b" quickly filters only once, for "ab". A
            // cancelled Timer cannot be scheduled again, which is why a new one is made for each
            // edit.
            override fun afterTextChanged(s: Editable) {
                if (!Util.isTextEmpty(s.toString())) {
                    binding.buttonClear.visibility = View.VISIBLE
                    timer.cancel()
                    timer = Timer()
                    searchTimer = timer
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the timer's own thread, so the filter is moved to
                            // the UI thread.
                            runOnUiThread {
                                val searchString = s.toString().trim()
                                // s is the live Editable and is read when the task runs, not when
                                // it was scheduled, so the text is checked again here.
                                if (!Util.isTextEmpty(searchString)) {
                                    adapter.filter(s.toString())
                                    onDataChanged()
                                }
                            }
                        }
                    }, DELAY)
                } else {
                    // Empty text clears the filter at once, with no delay, and hides the keyboard.
                    Util.hideKeyboard(this@FilterDirectoryProvinceActivity)
                    binding.buttonClear.visibility = View.GONE
                    adapter.filter("")
                    onDataChanged()
                }
            }

            val DELAY: Long = 500 // delay in milliseconds
        })

        // The search key filters at once with the trimmed text, and whitespace-only text clears
        // the filter. Returning false leaves the event unconsumed.
        binding.inputSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchString = binding.inputSearch.text.toString().trim()
                Util.hideKeyboard(this)
                if (!Util.isTextEmpty(searchString)) {
                    adapter.filter(searchString)
                    onDataChanged()
                } else {
                    adapter.filter("")
                    onDataChanged()
                }
            }
            false
        }

        binding.buttonClear.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                Util.hideKeyboard(this@FilterDirectoryProvinceActivity)
                // Setting empty text also fires afterTextChanged, whose empty branch clears the
                // filter a second time.
                binding.inputSearch.setText("")
                adapter.filter("")
                onDataChanged()
            }
        })

        // The caller receives the pick under the extras "province_id" and "province_name". Both
        // can be null if the user unchecked the pick.
        binding.buttonDone.setOnClickListener {
            val mIntent = Intent()
            mIntent.putExtra("province_id", province_id)
            mIntent.putExtra("province_name", province_name)
            setResult(Activity.RESULT_OK, mIntent)
            finish()
        }
    }
    /**
     * After a 200 ms delay on the calling thread's looper, checks only the item whose id equals
     * province_id and unchecks the rest. It does nothing while province_id is null, and it
     * swallows exceptions.
     */
    fun onDataChanged() {
        Handler().postDelayed({
            try {
                if (province_id != null) {
                    for (i in adapter.adapterItems) {
                        if (i.id == province_id) {
                            i.setChecked(true)
                        } else {
                            i.setChecked(false)
                        }
                    }
                }
            } catch (e : Exception) {

            }
        }, 200)
    }

    /**
     * This method and the two after it each make exactly one of progress, data and not-found
     * visible, and they ignore exceptions.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e : Exception) {
        }
    }

    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e : Exception) {
        }
    }

    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
        } catch (e : Exception) {
        }
    }

    override fun onMethodCallback(type: String) {
    }

    override fun onMethodCallback(type: String, params: Long?, param: String?) {
    }

    /**
     * An "onChange" event carrying an item's id unchecks every other item. province_id itself is
     * not changed here.
     */
    override fun onMethodCallback(type: String, params: Long?) {
        if (type == "onChange") {
            for (i in adapter.adapterItems) {
                try {
                    if (i.id != params) {
                        i.setChecked(false)
                    }
                }catch (e : Exception){}
            }
        }
    }

    /**
     * Appends one checkbox item per province, taken from Realm when isFromDb is true and from
     * arr_province otherwise, which must then be non-null. Existing items are kept and never
     * replaced.
     */
    fun loadProvince(isFromDb: Boolean = false, arr_province: ArrayList<Province>?) {
        if (isFromDb) {
            for (i in realm.where(Province::class.java).findAll()) {
                val adapter = AdapterDirectoryCheckbox(this, this)
                adapter.id = i.id?.toLong()
                adapter.title = i.name
                adapter.isCheck = false
                // -1 marks that no province was passed in
                if (province_id == null || province_id != -1L) {
                    if (i.id?.toLong() == province_id) {
                        adapter.isCheck = true
                    }
                }
                this.adapter.add(adapter)
            }
        } else {
            for (i in arr_province!!) {
                val adapter = AdapterDirectoryCheckbox(this, this)
                adapter.id = i.id?.toLong()
                adapter.title = i.name
                adapter.isCheck = false
                if (province_id == null || province_id != -1L) {
                    if (i.id?.toLong() == province_id) {
                        adapter.isCheck = true
                    }
                }
                this.adapter.add(adapter)
            }
        }
        // An empty result, from either source, shows the not-found view instead of the list.
        if (this.adapter.adapterItemCount > 0) {
            showData()
        } else {
            showDataNotFound()
        }
    }

    fun initProvince() {
        showProgress()
        // Realm is checked first, and the network is used only when no province is stored.
        if (realm.where(Province::class.java).findAll().size != 0) {
            loadProvince(true, null)
        } else {
            getProvince()
        }
    }

    fun getProvince() {
        callbackGetProvince = service.getProvince()
        // On Android, Retrofit delivers these callbacks on the main thread, the same thread where
        // the Realm instance was opened in initConfig.
        callbackGetProvince!!.enqueue(object : Callback<ProvinceSchema> {
            override fun onResponse(
                call: Call<ProvinceSchema>,
                response: Response<ProvinceSchema>
            ) {
                if (response.isSuccessful) {
                    // The !! throws if a successful response has no body.
                    val data = response.body()!!
                    if (data.statusCode != null && data.statusCode == 200) {
                        if (data.data != null) {
                            // The list is shown first. The stored provinces are then deleted and
                            // replaced with the fetched ones in a single transaction, so later
                            // openings read from Realm.
                            loadProvince(false, data.data)
                            realm.beginTransaction()
                            realm.delete(Province::class.java)
                            realm.insertOrUpdate(data.data)
                            realm.commitTransaction()
                        } else {
                            showDataNotFound()
                        }
                    } else {
                        // A status other than 200 shows the not-found view together with the
                        // server's message in a snackbar.
                        showDataNotFound()
                        showCustomSnackbar(
                            this@FilterDirectoryProvinceActivity,
                            binding.root,
                            data.message.toString(),
                            true,
                            10
                        )
                    }
                } else {
                    showDataNotFound()
                    showCustomSnackbar(
                        this@FilterDirectoryProvinceActivity,
                        binding.root,
                        Util.parseError(response).toString(),
                        true,
                        10
                    )
                }
            }

            // Failures caused by the cancel in onDestroy are ignored, so no views are touched
            // after the screen is gone.
            override fun onFailure(call: Call<ProvinceSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    showDataNotFound()
                    showCustomSnackbar(
                        this@FilterDirectoryProvinceActivity,
                        binding.root,
                        Util.parseFailure(this@FilterDirectoryProvinceActivity, t).toString(),
                        true,
                        10
                    )
                }
            }
        })
    }
}
