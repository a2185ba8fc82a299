/*
 * Lets the user search regencies through a remote API, tick or untick them in a checkbox list, and
 * return the changes to the calling screen. Edits to the search box start a one-second debounce
 * timer, and when it fires searchRegency fetches matches, rebuilds the list and marks items
 * checked from the caller's id list and from this screen's own toggles. Item clicks move regency
 * objects between arr_regency (added) and arr_regency_deleted (removed). Save hands both lists
 * back with RESULT_OK, or simply goes back when both are empty. onCreate must call initConfig
 * before initUI and setListener, because both use the binding, adapter and service that initConfig
 * creates.
 */
package id.ixdanex.app.module.home.investment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterCheckBoxRegency
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityInvestmentRegencyBinding
import id.ixdanex.app.model.Regency
import id.ixdanex.app.model.RegencyInvestmentDB
import id.ixdanex.app.model.schema.RegencySchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Case
import io.realm.Realm
import io.realm.RealmResults

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InvestmentRegencyActivity : BaseActivity() {

    lateinit var binding: ActivityInvestmentRegencyBinding

    lateinit var realm: Realm
    var token: String? = null
    /**
     * Set from the keyboard search action and cleared by the clear button.
     */
    var param_search: String? = null

    /**
     * Kept so that a newer search, the clear button or onDestroy can cancel the request still in
     * flight.
     */
    var callbackSearchRegency: Call<RegencySchema>? = null
    /**
     * Holds the latest debounce timer so onDestroy can cancel a search that is still pending.
     */
    private var searchTimer: Timer? = null
    lateinit var service: APIHelper

    lateinit var adapter: ItemAdapter<AdapterCheckBoxRegency>
    lateinit var fastAdapter: FastAdapter<AdapterCheckBoxRegency>

    /**
     * Ids the caller had already selected; null when the extra is absent, in which case nothing is
     * pre-checked from it.
     */
    var arr_regency_id: ArrayList<String>? = null

    /**
     * Both lists stay null until the first toggle that needs them.
     */
    var arr_regency: ArrayList<Regency>? = null
    var arr_regency_deleted: ArrayList<Regency>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInvestmentRegencyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the request and the timer stops late callbacks from touching views after
        // destroy; onFailure ignores cancelled calls.
        callbackSearchRegency?.cancel()
        searchTimer?.cancel()
        realm.close()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this@InvestmentRegencyActivity, "#FFFFFF", binding.root)

        arr_regency_id = intent.getSerializableExtra("arr_regency_id") as ArrayList<String>?

        realm = Realm.getDefaultInstance()
        // The !! throws if no API helper can be built, so the screen cannot open without one.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
    }

    override fun initUI() {
        binding.title.text = "Pilih Kabupaten"

        binding.revListLocation.layoutManager = LinearLayoutManager(this)
        binding.revListLocation.adapter = fastAdapter
        binding.revListLocation.isNestedScrollingEnabled = false
        // The screen starts blank, with the list, progress bar and empty view all hidden until a
        // search runs.
        resetData()

    }

    override fun setListener() {
        binding.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            // Each non-empty edit cancels the previous timer, dropping its task. Only the last
            // edit inside 1000 ms searches: typing "ban" and then "band" 300 ms later searches
            // once for "band", about a second after the last key.
            var timer = Timer().also { searchTimer = it }
            val DELAY: Long = 1000 // Milliseconds
            override fun afterTextChanged(s: Editable?) {
                // Emptying the box only hides the clear button. A task already scheduled still
                // fires, but it finds no text and skips the search.
                if (!Util.isTextEmpty(s.toString())) {
                    binding.buttonClear.visibility = View.VISIBLE

                    timer.cancel()
                    timer = Timer()
                    searchTimer = timer
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the timer's own thread, so the views and the
                            // request are handled on the UI thread.
                            runOnUiThread {
                                // s is the live Editable, so the text is read when the timer
                                // fires, not when it was scheduled.
                                val key = s.toString().trim()

                                if (!isDestroyed && !Util.isTextEmpty(key)) {
                                    searchRegency(key)
                                }
                            }
                        }
                    }, DELAY)
                } else binding.buttonClear.visibility = View.GONE
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // Returning false leaves the default action handling in place; this listener only hides
        // the keyboard, and searching stays with the text watcher.
        binding.inputSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                param_search = binding.inputSearch.text.toString().trim()

                if (!Util.isTextEmpty(param_search)) {
                    Util.hideKeyboard(this@InvestmentRegencyActivity)
                }
            }
            false
        }

        binding.buttonClear.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // setText("") below also fires the watcher, which hides this button; resetData
                // then empties the list.
                param_search = null
                callbackSearchRegency?.cancel()
                binding.inputSearch.setText("")
                resetData()
            }
        })

        // Checking adds the item to arr_regency, and unchecking adds it to arr_regency_deleted.
        // A toggle that undoes an earlier one removes the entry from the other list instead.
        fastAdapter.onClickListener = { v, adapter, item, position ->
            if (item.isCheck) {
                item.setChecked(false)

                // removeAll returns true only when a match was removed, and "!= true" also covers
                // a null list. Example: a pre-checked id that is unchecked has no match in
                // arr_regency, so it goes into arr_regency_deleted. Checking it again removes it
                // from there and leaves both lists as they started. item.data must be set, as
                // searchRegency does for every item.
                if (arr_regency?.removeAll { it.id == item.data!!.id } != true) {
                    if (arr_regency_deleted == null) arr_regency_deleted = java.util.ArrayList()
                    arr_regency_deleted!!.add(item.data!!)
                }

            } else {
                item.setChecked(true)

                if (arr_regency_deleted?.removeAll { it.id == item.data!!.id } != true) {
                    if (arr_regency == null) arr_regency = java.util.ArrayList()
                    arr_regency!!.add(item.data!!)
                }
            }
            true
        }

        binding.buttonSave.setOnClickListener {
            // Empty lists become null, so toggles that cancel out make Save act like Back and
            // return no result.
            if (arr_regency?.size == 0) arr_regency = null
            if (arr_regency_deleted?.size == 0) arr_regency_deleted = null

            if (arr_regency == null && arr_regency_deleted == null) {
                onBackPressed()
            } else {
                val intent = Intent()
                // Either extra may be null when only one of the lists has entries.
                intent.putExtra("arr_regency", arr_regency)
                intent.putExtra("arr_regency_deleted", arr_regency_deleted)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.revListLocation.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.revListLocation.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.revListLocation.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    /**
     * Empties the list and hides all three views, as opposed to showDataNotFound.
     */
    fun resetData() {
        adapter.clear()
        binding.progressBar.visibility = View.GONE
        binding.revListLocation.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    /**
     * Loads every RegencyInvestmentDB row on a single-thread executor and builds unchecked items
     * with only id and title. After 500 ms on the main thread it shows the list, or the empty view
     * when there are no rows.
     */
    fun processLocation() {
        showProgress()

        var rowNumber = 0

        val executor: ExecutorService =
            Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        executor.execute(Runnable {
            //Background work here
            realm = Realm.getDefaultInstance()

            val results: RealmResults<RegencyInvestmentDB> =
                realm.where(RegencyInvestmentDB::class.java).findAll()
            // Written on the worker thread and read later by the runnable posted to the main
            // thread.
            rowNumber = results.size

            Log.e("Location", " => " + rowNumber)

            for (db in results) {
                val item = AdapterCheckBoxRegency(this@InvestmentRegencyActivity)
                item.id = db.id
                item.title = db.name

                adapter.add(item)
            }

            handler.postDelayed(Runnable {
                //UI Thread work here
                if (rowNumber != 0) {
                    showData()
                } else {
                    showDataNotFound()
                }
            }, 500)
        })
    }

    /**
     * Works like processLocation but keeps only rows whose name contains search, ignoring case,
     * and first shows the search text in a toast.
     */
    fun searchLocation(search: String) {
        Toast.makeText(this@InvestmentRegencyActivity, "" + search, Toast.LENGTH_SHORT).show()
        showProgress()

        var rowNumber = 0

        val executor: ExecutorService =
            Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        executor.execute(Runnable {
            //Background work here
            realm = Realm.getDefaultInstance()

            val results: RealmResults<RegencyInvestmentDB> = realm.where(RegencyInvestmentDB::class.java).contains("name", search, Case.INSENSITIVE).findAll()
            rowNumber = results.size

            // The adapter is cleared only when there are matches. With no matches the old items
            // stay in it while the empty view is shown.
            if (rowNumber != 0) {
                adapter.clear()
            }

            for (db in results) {
                val item = AdapterCheckBoxRegency(this@InvestmentRegencyActivity)
                item.id = db.id
                item.title = db.name

                adapter.add(item)
            }

            handler.postDelayed(Runnable {
                //UI Thread work here
                if (rowNumber != 0) {
                    showData()
                } else {
                    showDataNotFound()
                }
            }, 500)
        })
    }

    /**
     * Cancelling the previous call keeps an older response from overwriting newer results. A
     * failed call, a status other than 200, or null or empty data all end in showDataNotFound, and
     * the adapter is cleared only when data has items.
     */
    fun searchRegency(search: String?) {
        showProgress()

        callbackSearchRegency?.cancel()
        callbackSearchRegency = service.searchRegency(search)
        callbackSearchRegency?.enqueue(object : Callback<RegencySchema?> {
            override fun onResponse(
                call: Call<RegencySchema?>,
                response: Response<RegencySchema?>
            ) {
                if (response.isSuccessful) {
                    // The !! throws if a successful response carries no body.
                    val body = response.body()!!

                    // A null statusCode counts as failure, just like any code other than 200.
                    if (body.statusCode != null && body.statusCode == 200) {
                        val data = body.data

                        if (data != null) {
                            if (data.size != 0) {
                                adapter.clear()
                                for (it in data) {
                                    val item = AdapterCheckBoxRegency(this@InvestmentRegencyActivity)
                                    item.id = it.id
                                    item.title = it.name
                                    item.data = it
                                    // Ids passed in by the caller are shown pre-checked unless
                                    // unchecked here, and items checked here are shown checked.
                                    if (arr_regency_id != null) {
                                        // Example: with arr_regency_id ["A","B"] and B unchecked
                                        // earlier (so B is in arr_regency_deleted), A shows
                                        // checked and B unchecked.
                                        if (arr_regency_id!!.contains(it.id) && arr_regency_deleted?.any { r -> r.id == it.id } != true) {
                                            item.isCheck = true
                                        }
                                    }
                                    // Re-applying arr_regency keeps checks made on this screen
                                    // across new searches.
                                    if (arr_regency?.any { r -> r.id == it.id } == true) {
                                        item.isCheck = true
                                    }

                                    adapter.add(item)
                                }

                                showData()
                            } else {
                                showDataNotFound()
                            }
                        } else {
                            showDataNotFound()
                        }
                    } else {
                        showDataNotFound()
                    }
                } else {
                    showDataNotFound()
                }
            }

            // Cancelled calls leave the views as they are, because a newer search or clear has
            // already set them; any other failure shows the empty view.
            override fun onFailure(call: Call<RegencySchema?>, t: Throwable) {
                if (!call.isCanceled)
                    showDataNotFound()
            }

        })
    }


}
