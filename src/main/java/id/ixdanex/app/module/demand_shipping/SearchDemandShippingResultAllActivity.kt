/*
 * Runs two searches at once on the same text, one for shipping requests and one for directory
 * users. Each is capped at limit rows and fills a vertical and a horizontal list. search clears
 * both lists, shows progress and sets pendingRequest to two. Each answered call then counts down
 * through requestDone, and showResult runs at zero. The query comes from the "search" extra;
 * without it the screen closes before any UI is set up. Login state is read in initConfig and
 * again in onResume; it decides whether taps open details or the login screen.
 */
package id.ixdanex.app.module.demand_shipping

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterDemandShipping
import id.ixdanex.app.adapter.AdapterNewDirectory2
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivitySearchDemandShippingResultAllBinding
import id.ixdanex.app.model.User
import id.ixdanex.app.model.demand_shipping.DemandShipping
import id.ixdanex.app.model.schema.demand_shipping.GetDemandShippingSchema
import id.ixdanex.app.model.schema.directory.DirectorySchema
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * First page of a cargo-board search: the matching shipping requests and the matching shipping
 * partners of the directory, one short list each. "Show all" on either list opens
 * SearchDemandShippingResultActivity on that list alone (search_type 0 requests, 1 directory).
 */
class SearchDemandShippingResultAllActivity : BaseActivity() {

    lateinit var binding: ActivitySearchDemandShippingResultAllBinding
    lateinit var service: APIHelper
    var token: String? = null
    /**
     * True when the token is non-empty. It decides whether row taps open details or login, and
     * whether rows are marked as the user's own.
     */
    var isLoggedIn = false
    /**
     * Its id is compared with each request's user_id to mark the user's own requests.
     */
    var loginUser: User? = null

    /**
     * The current query: taken from the intent, then replaced by each non-empty search submit.
     */
    var param_search: String? = null
    /**
     * Page size for both calls, so each list shows at most 5 rows; the rest are reached through
     * "show all".
     */
    var limit = 5
    var CODE_DETAIL = 101

    lateinit var adapter_demand_shipping: FastItemAdapter<AdapterDemandShipping>
    lateinit var adapter_directory: FastItemAdapter<AdapterNewDirectory2>

    /**
     * Kept so a new search and onDestroy can cancel calls still in flight.
     */
    var callbackGetDemandShipping: Call<GetDemandShippingSchema>? = null
    var callbackGetDirectoryUser: Call<DirectorySchema>? = null

    /**
     * Each search waits for both lists before choosing between the results and "not found".
     */
    var pendingRequest = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchDemandShippingResultAllBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only initConfig runs here; it decides whether the UI is built at all.
        initConfig()
    }

    override fun onResume() {
        super.onResume()
        // Rereads login state each time the screen returns. Rows already built keep their
        // isMyDemandShipping marks until the next search.
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser
        isLoggedIn = !Util.isTextEmpty(token)
    }

    override fun onDestroy() {
        // Both calls are canceled; their onFailure skips requestDone, so nothing reaches the views
        // afterwards.
        callbackGetDemandShipping?.cancel()
        callbackGetDirectoryUser?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        param_search = intent.getStringExtra("search")
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser
        isLoggedIn = !Util.isTextEmpty(token)
        adapter_demand_shipping = FastItemAdapter()
        adapter_directory = FastItemAdapter()
        // Without a non-empty search text the screen finishes instead of searching.
        if (!Util.isTextEmpty(param_search)) {
            initUI()
            setListener()
        } else {
            finish()
        }
    }

    override fun initUI() {
        binding.toolbar.title.text = "Jasa Pengiriman"
        binding.inputSearch.setText(param_search)
        // The field starts filled with the query, so the clear button starts visible.
        binding.buttonClear.visibility = View.VISIBLE

        // Requests stack vertically while directory users scroll horizontally.
        binding.revListDemandShipping.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.revListDemandShipping.adapter = adapter_demand_shipping
        binding.revListDemandShipping.isNestedScrollingEnabled = false

        binding.revListDirectory.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.revListDirectory.adapter = adapter_directory
        binding.revListDirectory.isNestedScrollingEnabled = false

        // First search with the query from the intent.
        search()
        Util.sendDataToInsider(this, "search_demand_shipping")
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { finish() }

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.buttonClear.visibility = if (!Util.isTextEmpty(s.toString())) View.VISIBLE else View.GONE
            }
        })

        binding.inputSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = binding.inputSearch.text.toString().trim()
                // Empty submits are ignored, leaving the previous results and param_search in
                // place.
                if (!Util.isTextEmpty(query)) {
                    Util.hideKeyboard(this)
                    param_search = query
                    search()
                }
            }
            // Returning false leaves the action unconsumed.
            false
        }

        // Clearing only empties the field; param_search and the shown results stay.
        binding.buttonClear.setOnClickListener {
            Util.hideKeyboard(this)
            binding.inputSearch.setText("")
            binding.buttonClear.visibility = View.GONE
        }

        binding.buttonShowAllDemandShipping.setOnClickListener {
            showAll(0)
        }

        binding.buttonShowAllDirectory.setOnClickListener {
            showAll(1)
        }

        // Signed in, a tap opens the user's profile by username with isFromDirectory set; signed
        // out, it opens login with CODE_LOGIN.
        adapter_directory.onClickListener =
            { _: View?, _: IAdapter<AdapterNewDirectory2>, item: AdapterNewDirectory2, _: Int ->
                if (isLoggedIn) {
                    val intent = Intent(this, DetailUserActivity::class.java)
                    intent.putExtra("username", item.username)
                    intent.putExtra("isFromDirectory", true)
                    startActivity(intent)
                } else {
                    Util.goToLogin(this, Constants.CODE_LOGIN)
                }
                true
            }

        // The detail is opened for a result so a reported change reruns the search; signed out,
        // the tap goes to login.
        adapter_demand_shipping.onClickListener =
            { _: View?, _: IAdapter<AdapterDemandShipping>, item: AdapterDemandShipping, _: Int ->
                if (isLoggedIn) {
                    val intent = Intent(this, DetailDemandShippingActivity::class.java)
                    intent.putExtra("demand_shipping_id", item.id as Serializable?)
                    intent.putExtra("slug", item.slug)
                    startActivityForResult(intent, CODE_DETAIL)
                } else {
                    Util.goToLogin(this, Constants.CODE_LOGIN)
                }
                true
            }
    }

    /**
     * Passes the current query and list type; no result is awaited.
     */
    fun showAll(search_type: Int) {
        val intent = Intent(this, SearchDemandShippingResultActivity::class.java)
        intent.putExtra("search", param_search)
        intent.putExtra("search_type", search_type)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.CODE_LOGIN) {
            // After a finished login only the token is reread here. onResume, which runs after
            // onActivityResult, then rereads token, loginUser and isLoggedIn.
            if (data?.getBooleanExtra("isFinish", false) == true) {
                token = IxdanexApplication.getInstance(this).token?.data
                isLoggedIn = token != null
            }
        } else if (requestCode == CODE_DETAIL) {
            // A detail that reports a change reruns the whole search.
            if (resultCode == RESULT_OK && data != null && data.getBooleanExtra("isDataUpdated", false)) {
                search()
            }
        }
    }

    /**
     * Hides both sections and the not-found view while the two calls run.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutDataAll.visibility = View.GONE
            binding.layoutDataDemandShipping.visibility = View.GONE
            binding.layoutDataDirectory.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * Shows each list that holds rows, or "not found" when both are empty.
     */
    fun showResult() {
        try {
            binding.progressBar.visibility = View.GONE
            // Decided from what the adapters hold, so a failed call counts as an empty list.
            val hasDemandShipping = adapter_demand_shipping.adapterItemCount > 0
            val hasDirectory = adapter_directory.adapterItemCount > 0
            binding.layoutDataDemandShipping.visibility = if (hasDemandShipping) View.VISIBLE else View.GONE
            binding.layoutDataDirectory.visibility = if (hasDirectory) View.VISIBLE else View.GONE
            if (hasDemandShipping || hasDirectory) {
                binding.layoutDataAll.visibility = View.VISIBLE
                binding.layoutDataNotFound.visibility = View.GONE
            } else {
                binding.layoutDataAll.visibility = View.GONE
                binding.layoutDataNotFound.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
    }

    fun search() {
        // The heading shows the query in bold, rendered from HTML.
        val stringHtml = "Hasil Pencarian <b>“$param_search”</b>"
        binding.textResult.visibility = View.VISIBLE
        binding.textResult.text = Util.loadHtmlView(stringHtml, binding.textResult)

        showProgress()
        // Both lists are cleared and the counter is set to 2 before either call starts, since each
        // callback only counts down later.
        adapter_demand_shipping.clear()
        adapter_directory.clear()
        pendingRequest = 2
        getDemandShipping()
        getDirectoryUser()
    }

    /**
     * Counts down the two calls and shows the result at zero or below. Example: the directory
     * finishes first and leaves 1, with nothing shown; the requests finish and leave 0, so
     * showResult runs.
     */
    fun requestDone() {
        pendingRequest--
        if (pendingRequest <= 0) {
            showResult()
        }
    }

    /**
     * Adds each request straight to the adapter, unlike the diffed list in
     * MyDemandShippingActivity; search has already cleared it.
     */
    fun loadDataDemandShipping(data: ArrayList<DemandShipping>) {
        val date = Date()
        for (demand_shipping in data) {
            val adapter = AdapterDemandShipping(this)
            adapter.id = demand_shipping.id
            adapter.user_id = demand_shipping.user_id
            adapter.title = demand_shipping.product_name
            adapter.slug = demand_shipping.slug
            adapter.description = demand_shipping.description
            adapter.photo = demand_shipping.shipping_photo?.url
            adapter.signature = demand_shipping.shipping_photo?.updated_at
            // Marks rows owned by the signed-in user, but only when logged in.
            if (isLoggedIn && loginUser?.id == demand_shipping.user_id) {
                adapter.isMyDemandShipping = true
            }
            if (demand_shipping.shipping_detail != null && demand_shipping.shipping_detail!!.size != 0) {
                if (demand_shipping.shipping_detail!![0].shipping_packet?.getName() != null) {
                    adapter.demand_shipping_type = demand_shipping.shipping_detail!![0].shipping_packet?.getName()
                    adapter.demand_shipping_type_id = demand_shipping.shipping_detail!![0].shipping_packet?.getId()
                }
            }
            adapter.demand_shipping_category = demand_shipping.category?.name
            adapter.unit = demand_shipping.unit?.name
            // Weight is copied only when present, so the adapter keeps its default otherwise.
            if (demand_shipping.weight != null) {
                adapter.weight = demand_shipping.weight!!
            }
            adapter.priority = demand_shipping.request_priority?.id
            adapter.source = demand_shipping.regency?.name
            adapter.destination = demand_shipping.d_regency?.name
            try {
                // Same expiry test as MyDemandShippingActivity: now, at the format's precision,
                // after the expiry means expired; a parse failure leaves the default.
                if (demand_shipping.expired_at != null) {
                    val dates = Util.convertDate(
                        demand_shipping.expired_at,
                        Constants.DATE_OUT_FORMAT_DEF1,
                        Constants.DATE_OUT_FORMAT_DEF13
                    )
                    val format = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF13)
                    val d1 = format.parse(format.format(date))
                    val d2 = format.parse(dates)
                    if (d1 != null) {
                        adapter.isExpired = d1.after(d2)
                    }
                }
            } catch (e: Exception) {
            }
            // The request id is the row identifier.
            adapter_demand_shipping.add(adapter.withIdentifier(demand_shipping.id))
        }
    }

    fun getDemandShipping() {
        callbackGetDemandShipping?.cancel()
        // Asks for the first page only: offset 0 and up to limit rows.
        callbackGetDemandShipping = service.getDemandShipping("bearer $token", param_search, null, 0, limit)
        callbackGetDemandShipping?.enqueue(object : Callback<GetDemandShippingSchema> {
            override fun onResponse(call: Call<GetDemandShippingSchema>, response: Response<GetDemandShippingSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        val result = schema.data?.result
                        // A missing or empty result adds nothing; showResult reports not found
                        // only if the directory is empty too.
                        if (result != null && result.size != 0) {
                            loadDataDemandShipping(result)
                        }
                    } else {
                        showCustomSnackbar(this@SearchDemandShippingResultAllActivity, binding.root, schema.message.toString(), true, 10)
                    }
                } else {
                    showCustomSnackbar(this@SearchDemandShippingResultAllActivity, binding.root, Util.parseError(response), true, 10)
                }
                // Runs after every response, success or error, so each answered call counts down
                // exactly once.
                requestDone()
            }

            override fun onFailure(call: Call<GetDemandShippingSchema>, t: Throwable) {
                // A canceled call skips requestDone, because the new search has already reset the
                // counter.
                if (!call.isCanceled) {
                    showCustomSnackbar(
                        this@SearchDemandShippingResultAllActivity, binding.root,
                        Util.parseFailure(this@SearchDemandShippingResultAllActivity, t).toString(), true, 10
                    )
                    requestDone()
                }
            }
        })
    }

    /**
     * Directory users of role 10, the shipping partners, as SearchDemandShippingResultActivity
     * lists them.
     */
    fun getDirectoryUser() {
        callbackGetDirectoryUser?.cancel()
        // Asks for the first page only: offset 0 and up to limit rows.
        callbackGetDirectoryUser = service.getDirectoryUser("bearer $token", param_search, 10L, null, null, 0, limit)
        callbackGetDirectoryUser?.enqueue(object : Callback<DirectorySchema> {
            override fun onResponse(call: Call<DirectorySchema>, response: Response<DirectorySchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    // A non-200 status or missing data adds no rows and shows no message, unlike
                    // the request list.
                    if (schema.statusCode == 200 && schema.data != null) {
                        for (userProfile in schema.data!!.result) {
                            val adapter = AdapterNewDirectory2(this@SearchDemandShippingResultAllActivity)
                            adapter.id = userProfile.id
                            adapter.type_adapter = 1
                            adapter.name = userProfile.name
                            adapter.username = userProfile.username
                            // These rows are set for the horizontal list.
                            adapter.isHorizontal = true
                            adapter.image_badge = userProfile.transaction_buyer?.subscriptions?.plan_tier?.image_badge

                            // Collects commodity names across every role and keeps the first
                            // three, joined by the character_bullet string with spaces. Example:
                            // A, B, C, D gives A, B and C joined, with D dropped.
                            val commodities = ArrayList<String>()
                            for (role in userProfile.newrole) {
                                for (user_commodity in role.newcommodity) {
                                    commodities.add("" + user_commodity.detail?.name)
                                }
                            }
                            adapter.commodity = commodities.take(3).joinToString(" " + getString(R.string.character_bullet) + " ")

                            adapter.store_name = userProfile.store_user?.store?.name
                            adapter.store_slug = userProfile.store_user?.store?.slug
                            adapter.location = userProfile.address?.regency?.name
                            // The photo is the first one whose user_photo_type_id is 1, with
                            // Constants.IMG_URL prefixed to its url; with no match, photo and
                            // signature stay null.
                            val photo = userProfile.photos.firstOrNull { it.user_photo_type_id == 1L }
                            adapter.photo = photo?.url?.let { Constants.IMG_URL + it }
                            adapter.signature = photo?.updated_at
                            // Escrow is shown when either the buyer or the seller escrow record is
                            // present.
                            adapter.isEscrow = userProfile.escrow_buyer != null || userProfile.escrow_seller != null
                            adapter_directory.add(adapter)
                        }
                    }
                }
                // Counts down for every response, including errors.
                requestDone()
            }

            override fun onFailure(call: Call<DirectorySchema>, t: Throwable) {
                // A canceled call does not count down, for the same reason as in
                // getDemandShipping.
                if (!call.isCanceled) {
                    requestDone()
                }
            }
        })
    }
}
