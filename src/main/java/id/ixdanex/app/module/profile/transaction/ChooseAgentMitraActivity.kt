/*
 * Lists the agent partners offering products in one sub-category, fetched from the API, and
 * returns the one the user taps to the calling screen as an activity result. onCreate calls
 * initConfig, which reads the intent extras and the session token, builds the adapter pair and
 * calls initUI; initUI binds the list, registers listeners and starts the first fetch.
 * getListProductAgent keeps its Retrofit call in a field so onDestroy can cancel it, and its
 * callback passes results to loadData or switches to the empty state. Searching filters only the
 * items already loaded and sends no new request.
 */
package id.ixdanex.app.module.profile.transaction

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterChooseAgent
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityChooseAgentMitraBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.ResponseAgentPartnerResult
import id.ixdanex.app.model.schema.ResponseAgentPartnerSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChooseAgentMitraActivity : BaseActivity() {
    private lateinit var binding: ActivityChooseAgentMitraBinding
    lateinit var adapter: ItemAdapter<AdapterChooseAgent>
    lateinit var fastAdapter: FastAdapter<AdapterChooseAgent>
    lateinit var service: APIHelper
    var token: Token? = null
    var storeUser: Store? = null
    var isLoading = false
    var offset = 0
    var limit = 10
    var isWaiting = false
    var isMax = false
    var search: String? = null
    /**
     * Holds the latest request so onDestroy can cancel it; a refresh or retry replaces it.
     */
    var callbackGetListProductAgent: Call<ResponseAgentPartnerSchema>? = null
    /**
     * Read from the intent with a default of -1, so it is never null when getListProductAgent
     * unwraps it.
     */
    var subCategoryId: Long? = null
    /**
     * Not used in the request; it is passed back unchanged in the result intent.
     */
    var idProduct: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseAgentMitraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call covers the case where no request was ever created.
        callbackGetListProductAgent?.cancel()
    }

    override fun initConfig() {
        // The unwrap throws a NullPointerException if Util.getAPIHelper returns null.
        service = Util.getAPIHelper(this)!!

        intent.getLongExtra("subCategoryId", -1)
        subCategoryId = intent.getLongExtra("subCategoryId", -1)
        idProduct = intent.getLongExtra("idProduct", -1)
        token = IxdanexApplication.getInstance(this).token
        storeUser = IxdanexApplication.getInstance(this).storeUser

        adapter = ItemAdapter()
        // Items are added to the ItemAdapter, while the FastAdapter wrapping it is the one
        // attached to the RecyclerView.
        fastAdapter = FastAdapter.with(adapter)

        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Produk Agen"
        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = fastAdapter
        // The list sits inside nestedScrollView, so the outer view handles scrolling.
        binding.revList.isNestedScrollingEnabled = false
        setListener()
        getListProductAgent()
    }

    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener {
                // loadData only appends items, so the old list is cleared first to keep a refresh
                // from duplicating entries.
                adapter.clear()
                getListProductAgent()

                // The timer runs for 2000 ms with 1000 ms ticks, and both callbacks switch off the
                // refresh indicator inside try blocks.
                val timer: CountDownTimer = object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (ignored: Exception) {
                        }
                    }

                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (ignored: Exception) {
                        }
                    }
                }
                timer.start()
            }
        } catch (ignored: Exception) {
        }
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.nestedScrollView.setOnScrollChangeListener { v, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            // on scroll change we are checking when users scroll as bottom.
            if (!isLoading && !isMax) {
                if (scrollY >= (binding.nestedScrollView.getChildAt(0).measuredHeight - v.measuredHeight)) {
                    if (isMax) return@setOnScrollChangeListener
                }
            }
        }

        // A blank constraint keeps every item. Otherwise the lowercased query must appear as a
        // substring of the name, then the category, then the product, and the checks stop at the
        // first match. For example, the query "Pulsa" becomes "pulsa" and matches the category
        // "Digital/Pulsa". Only the blank check trims the query, so leading or trailing spaces
        // stay part of the match.
        adapter.itemFilter.filterPredicate = { item: AdapterChooseAgent, constraint: CharSequence? ->
            if (constraint.toString().trim { it <= ' ' }.isNotEmpty()) {
                val searchQuery = constraint.toString().lowercase(Locale.getDefault())
                var isExist = false
                if (item.name!!.lowercase(Locale.getDefault()).contains(searchQuery)) {
                    isExist = true
                }
                if (item.category != null && !isExist) {
                    if (item.category!!.lowercase(Locale.getDefault()).contains(searchQuery)) {
                        isExist = true
                    }
                }
                if (item.product != null && !isExist) {
                    if (item.product!!.lowercase(Locale.getDefault()).contains(searchQuery)) {
                        isExist = true
                    }
                }
                isExist
            } else {
                true
            }
        }

        binding.search.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Blank input is stored as null, and filter(null) restores the full list.
                search = if (binding.search.text.toString().trim { it <= ' ' }.isNotEmpty()) binding.search.text.toString()
                else null
                Util.hideKeyboard(this@ChooseAgentMitraActivity)
                adapter.filter(search)
            }
            // Returning false leaves the action unconsumed, so the editor still runs its default
            // handling.
            false
        }

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear button is shown only while the field holds a non-blank string.
                if (s.toString().trim { it <= ' ' }.isNotEmpty()) binding.btnClear.visibility = View.VISIBLE
                else binding.btnClear.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.btnClear.setOnClickListener {
            binding.search.setText("")
            search = null
            adapter.filter(search)
            Util.hideKeyboard(this@ChooseAgentMitraActivity)
        }

        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        // Taps on disabled items are ignored, and an enabled item ends the screen through
        // checkIsSelect.
        fastAdapter.onClickListener = { view, adapter, item, position ->
            if (!item.isDisable) {
                checkIsSelect(item.data!!)
            }
            false
        }
    }

    /**
     * showProgress, showData and showDataNotFound each set the same six views, and the choose
     * button is hidden in all three states.
     */
    fun showProgress() {
        binding.nestedScrollView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutEmpty.visibility = View.GONE

        binding.searchLayout.visibility = View.GONE
        binding.revList.visibility = View.GONE
        binding.buttonChooseAgent.visibility = View.GONE
    }

    fun showData() {
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.layoutEmpty.visibility = View.GONE

        binding.searchLayout.visibility = View.VISIBLE
        binding.revList.visibility = View.VISIBLE
        binding.buttonChooseAgent.visibility = View.GONE
    }

    fun showDataNotFound() {
        try {
            binding.nestedScrollView.visibility = View.VISIBLE
            binding.layoutEmpty.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE

            binding.searchLayout.visibility = View.GONE
            binding.revList.visibility = View.GONE
            binding.buttonChooseAgent.visibility = View.GONE
        } catch (ignored: Exception) {
        }
    }

    /**
     * Sends RESULT_OK with idProduct and the full chosen result under "agentData", then closes the
     * screen.
     */
    fun checkIsSelect(data: ResponseAgentPartnerResult) {
        val intent = Intent()
        intent.putExtra("idProduct", idProduct)
        intent.putExtra("agentData", data)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Items are appended to what is already in the adapter. The agent, title and isDisabled fields
     * must be non-null because they are unwrapped.
     */
    fun loadData(listProduct: ArrayList<ResponseAgentPartnerResult>) {
        for (result in listProduct) {
            val adapterChooseAgent = AdapterChooseAgent(this@ChooseAgentMitraActivity)
            adapterChooseAgent.activity = this@ChooseAgentMitraActivity
            adapterChooseAgent.id = result.agent!!.id
            adapterChooseAgent.name = result.agent!!.name
            // The category label joins the two names with a slash: category "Pulsa" and
            // sub-category "Telkomsel" give "Pulsa/Telkomsel". With only one of them the label is
            // that name alone, and with neither it stays null.
            var categoryStr: String? = null
            if (result.category != null) categoryStr = result.category!!.name
            if (result.sub_category != null) {
                if (categoryStr != null) {
                    categoryStr = "$categoryStr/"
                }
                categoryStr = (categoryStr ?: "") + result.sub_category!!.name
            }
            adapterChooseAgent.category = categoryStr
            adapterChooseAgent.product = result.title!!
            adapterChooseAgent.data = result
            adapterChooseAgent.isDisable = result.isDisabled!!
            adapter.add(adapterChooseAgent)
        }
        // The count covers every item in the adapter, so items from an earlier load keep the data
        // view visible even when this batch is empty.
        if (adapter.adapterItems.size > 0) {
            fastAdapter.notifyAdapterDataSetChanged()
            showData()
        } else {
            showDataNotFound()
        }
    }

    /**
     * Shows the spinner first and sets isWaiting, which onResponse clears.
     */
    fun getListProductAgent() {
        showProgress()
        isWaiting = true
        // The retry listener dismisses the dialog and reruns this whole method, which creates a
        // fresh call.
        val listenerRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
            getListProductAgent()
        }
        val listenerCancel = View.OnClickListener { checkDialogDismissable(dialog) }
        val subCategorysId = ArrayList<String>()
        // The single sub-category id is sent as a one-element list of strings.
        subCategorysId.add(subCategoryId!!.toString())
        // The auth header is "bearer " followed by token.data, and the token must be non-null.
        callbackGetListProductAgent = service.getListAgentPartner("bearer ${token!!.data}", subCategorysId)
        callbackGetListProductAgent!!.enqueue(object : Callback<ResponseAgentPartnerSchema> {
            override fun onResponse(call: Call<ResponseAgentPartnerSchema>, response: Response<ResponseAgentPartnerSchema>) {
                isWaiting = false
                if (response.isSuccessful) {
                    val body = response.body()!!
                    // Data is loaded only when the HTTP status is successful and the body's own
                    // statusCode is 200. A non-200 body code shows the server message instead.
                    if (body.statusCode != null && body.statusCode!!.toInt() == 200) {
                        val listProductSaleResponse = body.data!!.result
                        loadData(listProductSaleResponse!!)
                    } else {
                        showDataNotFound()
                        showCustomSnackbar(this@ChooseAgentMitraActivity, binding.root, body.message!!, true, 10)
                    }
                } else {
                    showDataNotFound()
                    // On an unsuccessful HTTP response the message comes from Util.parseError on
                    // the raw response.
                    showCustomSnackbar(this@ChooseAgentMitraActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseAgentPartnerSchema>, t: Throwable) {
                showDataNotFound()
                // On a network-level failure the empty state is shown, and handleLoadFailure
                // receives the retry and cancel listeners.
                handleLoadFailure(t, listenerRetry, listenerCancel)
            }
        })
    }
}
