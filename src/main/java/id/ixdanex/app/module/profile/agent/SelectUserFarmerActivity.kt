/*
 * Shows a paged, searchable list of farmers and returns the tapped one to the calling screen.
 * onCreate calls initConfig, which sets up the API service, token and adapters before initUI
 * fetches the first page and wires the listeners. Each request reads the shared search, offset and
 * limit. Each response appends rows, moves offset to the row count and sets isMax when no more
 * pages should load. Search, clear, swipe refresh and a returned result all go through
 * resetRequest, which empties the list and restarts at offset 0.
 */
package id.ixdanex.app.module.profile.agent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterUserFarmer
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivitySelectUserFarmerBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.Agent.TraceabilityUserFarmerSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelectUserFarmerActivity : BaseActivity() {

    /**
     * Request code checked in onActivityResult; only a result for this code that carries isFinish
     * true reloads the list.
     */
    var REFRESH: Int = 123

    lateinit var binding: ActivitySelectUserFarmerBinding

    lateinit var service: APIHelper
    lateinit var adapter: ItemAdapter<AdapterUserFarmer>
    lateinit var fastAdapter: FastAdapter<AdapterUserFarmer>

    /**
     * Holds the latest in-flight call so onDestroy can cancel it; each request replaces it.
     */
    var callbackGetTraceabilityUserFarmer: Call<TraceabilityUserFarmerSchema>? = null
    var token: Token? = null
    /**
     * True from the start of a request until its response or failure is handled; the scroll
     * listener skips loading while it is set.
     */
    var isLoading: Boolean = false
    /**
     * Set when a page returns no rows or the first page fails; it stops scroll paging until
     * resetRequest clears it.
     */
    var isMax: Boolean = false

    /**
     * Start of the next page, kept equal to the rows already shown; after pages of 10 and 4 rows
     * it is 14.
     */
    var offset: Int = 0
    var limit: Int = 10
    var search: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectUserFarmerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        callbackGetTraceabilityUserFarmer?.cancel()
        super.onDestroy()
    }

    /**
     * Service and token must be set before initUI starts the first request, which dereferences
     * token with !!.
     */
    override fun initConfig() {
        this.service = Util.getAPIHelper(this)!!
        this.token = IxdanexApplication.getInstance(this).token
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Pilih Petani"
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.animation = null
        binding.revListData.adapter = fastAdapter
        // The list sits inside nestedScrollView, whose scroll listener drives paging, so the
        // list's own nested scrolling is off.
        binding.revListData.isNestedScrollingEnabled = false
        getTraceabilityUserFarmer()
        setListener()
    }

    fun showData() {
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.revListData.visibility = View.VISIBLE
    }

    fun showDataNotFound() {
        try {
            binding.nestedScrollView.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.VISIBLE
            binding.revListData.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            resetRequest(search, true)
            // Clears the swipe spinner on each tick and at finish; request progress is shown by
            // showLoading instead.
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.swipeRefresh.isRefreshing = false
                }

                override fun onFinish() {
                    binding.swipeRefresh.isRefreshing = false
                }
            }.start()
        }
    }

    override fun setListener() {
        setupSwipeRefresh()
        // Returning false leaves the editor action unconsumed after the search is reset.
        binding.inputSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                resetRequest(binding.inputSearch.text.toString(), true)
                Util.hideKeyboard(this)
            }
            false
        }
        binding.inputSearch.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing only toggles the clear button and never triggers a search;
                // whitespace-only text hides the button.
                if (s.toString().trim().isNotEmpty()) {
                    binding.buttonClear.visibility = View.VISIBLE
                } else {
                    binding.buttonClear.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.buttonClear.setOnClickListener {
            binding.inputSearch.setText("")
            // The field is emptied first so the reset reads an empty query.
            resetRequest(binding.inputSearch.text.toString(), true)
        }
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }
        // Load the next page when scrolled close to the bottom
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val view = v.getChildAt(0) as View
            // Remaining scroll distance: with child height 2000, viewport 1600 and scrollY 250,
            // diff is 150, under 200, so the next page loads.
            val diff = view.measuredHeight - v.measuredHeight - scrollY
            if (!isLoading && !isMax && (diff < (200))) {
                getTraceabilityUserFarmer()
            }
        })
        // Sends back isFinish, farmer_id and user_farmer_name with RESULT_OK, then closes this
        // screen.
        fastAdapter.onClickListener = { _, cAdapter, item, position ->
            val intent = Intent()
            intent.putExtra("isFinish", true)
            intent.putExtra("farmer_id", item.id as Serializable?)
            intent.putExtra("user_farmer_name", item.name)
            setResult(Activity.RESULT_OK, intent)
            finish()
            false
        }
    }

    /**
     * With request false the list is left empty and no fetch starts.
     */
    fun resetRequest(search: String, request: Boolean) {
        this.search = search
        this.offset = 0
        this.isMax = false
        this.adapter.clear()

        if (request) {
            this.getTraceabilityUserFarmer()
        }
    }

    /**
     * Loads one page for the current search and offset, appending rows to the adapter.
     */
    private fun getTraceabilityUserFarmer() {
        isLoading = true
        showLoading()

        // Retry repeats the request with the same search and offset.
        val reConnectListener = View.OnClickListener {
            getDialog()!!.dismiss()
            getTraceabilityUserFarmer()
        }
        val cancelListener = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        this.callbackGetTraceabilityUserFarmer = this.service.getTraceabilityUserFarmer(
            "bearer " + token!!.data,
            search,
            offset,
            limit
        )
        this.callbackGetTraceabilityUserFarmer!!.enqueue(object :
            Callback<TraceabilityUserFarmerSchema> {
            override fun onResponse(
                call: Call<TraceabilityUserFarmerSchema?>,
                response: Response<TraceabilityUserFarmerSchema?>
            ) {
                getDialog()!!.dismiss()
                if (response.isSuccessful) {
                    val res: TraceabilityUserFarmerSchema = response.body()!!

                    // A missing or non-200 statusCode is an error. On the first page this shows
                    // not-found and stops paging. On later pages the existing rows and isMax stay,
                    // so scrolling can request the page again.
                    if (res.statusCode == null || res.statusCode != 200) {
                        if (offset == 0) {
                            isMax = true
                            showDataNotFound()
                        }
                        showAlert(
                            getString(R.string.text_warning),
                            "" + res.message
                        ) { v ->
                            getDialog()!!.dismiss()
                        }
                    } else {

                        // Number of rows in this page alone, used to detect the end of the list.
                        var count = 0
                        if (res.data != null && res.data!!.result != null) {
                            count = res.data!!.result!!.size
                            res.data!!.result!!.forEach {
                                val adapter = AdapterUserFarmer(this@SelectUserFarmerActivity)
                                adapter.id = it.id
                                adapter.name = it.name
                                adapter.phone = it.phone
                                this@SelectUserFarmerActivity.adapter.add(adapter)
                            }
                        }

                        // An empty first page shows the not-found layout and stops paging.
                        if (offset == 0 && this@SelectUserFarmerActivity.adapter.adapterItemCount == 0) {
                            isMax = true
                            showDataNotFound()
                        } else {
                            // Here adapter is the activity's list, so offset becomes the total row
                            // count. A page shorter than limit does not set isMax; the next scroll
                            // fetches an empty page, which does.
                            offset = adapter.adapterItemCount
                            if (count == 0) {
                                isMax = true
                            }
                            showData()
                        }
                    }
                } else {
                    // HTTP errors follow the same rule as a non-200 statusCode: only a failed
                    // first page stops paging.
                    if (offset == 0) {
                        isMax = true
                        showDataNotFound()
                    }
                    showAlert(
                        getString(R.string.text_warning),
                        "" + Util.parseError(response)
                    ) { v ->
                        getDialog()!!.dismiss()
                    }
                }
                // Cleared only after the rows and offset are updated, so a scroll during handling
                // cannot fetch the same offset twice.
                isLoading = false
            }

            override fun onFailure(call: Call<TraceabilityUserFarmerSchema?>, t: Throwable) {
                getDialog()!!.dismiss()
                // Paging flags follow the same first-page rule, then handleLoadFailure gets the
                // retry and cancel actions.
                isLoading = false
                if (offset == 0) {
                    isMax = true
                    showDataNotFound()
                }
                handleLoadFailure(t, reConnectListener, cancelListener)
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A finished child screen clears the search field and reloads from the first page with an
        // empty query.
        if (requestCode == REFRESH) {
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.getBooleanExtra("isFinish", false)) {
                    binding.inputSearch.setText("")
                    resetRequest("", true)
                }
            }
        }
    }
}
