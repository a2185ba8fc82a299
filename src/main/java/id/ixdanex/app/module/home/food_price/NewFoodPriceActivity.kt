/*
 * Lists commodity prices for the current search text, province filter and commodity filter, and
 * reloads whenever any of them changes. The search action, the clear button, pull-to-refresh and
 * the filter sheet's answer through onMethodCallback all end in getCommodityPrice. That method
 * cancels any request still in flight, so only the latest query fills the list.
 * getKemendagCommodity runs once at start and only stores the commodity list that is later passed
 * to the filter sheet. Both calls are held in fields so onDestroy can cancel them. The toolbar's
 * message, notification and profile buttons send a user without a token to login instead.
 */
package id.ixdanex.app.module.home.food_price

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFoodPrice
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityNewFoodPriceBinding
import id.ixdanex.app.model.KemendagCommodity
import id.ixdanex.app.model.schema.GetKemendagCommoditySchema
import id.ixdanex.app.model.schema.ResponseGetCommodityPriceSchema
import id.ixdanex.app.module.inbox.InboxActivity
import id.ixdanex.app.module.notification.NotificationActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Food and commodity prices, searchable and filtered by one province and one commodity through
 * DialogFilterNewFoodPriceFragment. A row opens its price history in NewDetailFoodPriceActivity.
 */
class NewFoodPriceActivity : BaseActivity(), AdapterCallbackInterface {

    lateinit var binding: ActivityNewFoodPriceBinding
    lateinit var service: APIHelper
    var token: String? = null
    /**
     * Set once in initConfig from whether a token exists. It decides whether the toolbar buttons
     * open their screens or go to login.
     */
    var isLoggedIn = false

    lateinit var adapter: FastItemAdapter<AdapterFoodPrice>

    var callbackGetCommodityPrice: Call<ResponseGetCommodityPriceSchema>? = null
    var callbackGetKemendagCommodity: Call<GetKemendagCommoditySchema>? = null

    /**
     * The trimmed query, or null when the box is blank. getCommodityPrice passes it on unchanged.
     */
    var search: String? = null
    /**
     * 0 means no filter of that kind, as the filter sheet reports it.
     */
    var province_id: Long = 0
    var province_name: String? = null
    var commodity_id: Long = 0
    /**
     * Stays null until getKemendagCommodity succeeds. The filter button hands it to the sheet as
     * it stands at the moment of the tap.
     */
    var kemendag_commodity: ArrayList<KemendagCommodity>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewFoodPriceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        callbackGetCommodityPrice?.cancel()
        callbackGetKemendagCommodity?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        isLoggedIn = token != null
        adapter = FastItemAdapter()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Harga Pangan"
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = adapter
        binding.revListData.isNestedScrollingEnabled = false

        // The two requests run side by side. The price list does not wait for the commodity list.
        getKemendagCommodity()
        getCommodityPrice()
        Util.sendDataToInsider(this, "open_food_price")
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { finish() }

        binding.toolbar.buttonMessage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isLoggedIn) {
                    startActivity(Intent(this@NewFoodPriceActivity, InboxActivity::class.java))
                } else {
                    Util.goToLogin(this@NewFoodPriceActivity, Constants.CODE_LOGIN)
                }
            }
        })

        binding.toolbar.buttonNotification.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isLoggedIn) {
                    startActivity(Intent(this@NewFoodPriceActivity, NotificationActivity::class.java))
                } else {
                    Util.goToLogin(this@NewFoodPriceActivity, Constants.CODE_LOGIN)
                }
            }
        })

        binding.toolbar.buttonProfile.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isLoggedIn) {
                    startActivity(Intent(this@NewFoodPriceActivity, NewProfileActivity::class.java))
                } else {
                    Util.goToLogin(this@NewFoodPriceActivity, Constants.CODE_LOGIN)
                }
            }
        })

        binding.buttonFilter.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Passes the current filter ids, so the sheet opens with the active choices, and
                // this activity as the target of its answer.
                val dialogFilter = DialogFilterNewFoodPriceFragment.newInstance(
                    commodity_id, province_id, kemendag_commodity, this@NewFoodPriceActivity
                )
                dialogFilter.show(supportFragmentManager, "filter_food_price")
            }
        })

        // Reloads, then starts a 2000 ms timer with 1000 ms ticks. CountDownTimer ticks once right
        // at start, so the spinner is hidden almost at once, whatever the request is doing. The
        // list's own progress bar still shows the load. The try covers a view that is gone before
        // a tick runs.
        binding.swipeRefresh.setOnRefreshListener {
            getCommodityPrice()
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (e: Exception) {
                    }
                }

                override fun onFinish() {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (e: Exception) {
                    }
                }
            }.start()
        }

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only toggles the clear button; typing alone never reloads.
                binding.buttonClear.visibility = if (!Util.isTextEmpty(s.toString())) View.VISIBLE else View.GONE
            }
        })

        // Only the search action reloads. Returning false leaves the action unconsumed, so the
        // keyboard's default handling still runs.
        binding.inputSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Util.hideKeyboard(this)
                val query = binding.inputSearch.text.toString().trim()
                search = if (Util.isTextEmpty(query)) null else query
                getCommodityPrice()
            }
            false
        }

        // Clears the query and reloads with the province and commodity filters still applied.
        binding.buttonClear.setOnClickListener {
            Util.hideKeyboard(this)
            binding.inputSearch.setText("")
            binding.buttonClear.visibility = View.GONE
            search = null
            getCommodityPrice()
        }

        // Row ids are only positions in the last reply, so the detail screen gets the price object
        // and the shown location rather than an id.
        adapter.onClickListener = { _: View?, _: IAdapter<AdapterFoodPrice>, item: AdapterFoodPrice, _: Int ->
            val intent = Intent(this, NewDetailFoodPriceActivity::class.java)
            intent.putExtra("commodity_price", item.commodity_price)
            intent.putExtra("location", item.location)
            startActivity(intent)
            true
        }
    }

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

    override fun onMethodCallback(type: String) {
    }

    /**
     * The filter sheet's answer: the province id as text, the commodity id and the province name.
     * A 0 id clears that filter.
     */
    override fun onMethodCallback(type: String, id: Long?, state: String?) {
        // Text that is not a number becomes 0, which clears the province filter, and a null
        // commodity id clears that filter too. For example, type "12", id 5 and state "X" set
        // province 12, commodity 5 and province_name "X".
        province_id = type.toLongOrNull() ?: 0L
        province_name = state
        commodity_id = id ?: 0L
        getCommodityPrice()
    }

    override fun onMethodCallback(type: String, id: Long?) {
    }

    fun getCommodityPrice() {
        showProgress()
        // Cancelling the earlier call keeps its late reply from overwriting the list. Retrofit
        // then reports that call to onFailure, where the isCanceled check skips it.
        callbackGetCommodityPrice?.cancel()
        // A 0 id is sent as null. For example, province 0 with commodity 7 sends null and 7.
        callbackGetCommodityPrice = service.getCommodityPrice(
            "bearer $token",
            search,
            if (province_id != 0L) province_id else null,
            if (commodity_id != 0L) commodity_id else null
        )
        callbackGetCommodityPrice?.enqueue(object : Callback<ResponseGetCommodityPriceSchema> {
            override fun onResponse(
                call: Call<ResponseGetCommodityPriceSchema>,
                response: Response<ResponseGetCommodityPriceSchema>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        // The adapter is cleared only when the body status is 200. On every error
                        // path the old rows stay in the adapter, hidden behind the not-found view.
                        adapter.clear()
                        val result = schema.data?.result
                        if (result != null && result.size != 0) {
                            for ((index, price) in result.withIndex()) {
                                val item = AdapterFoodPrice(this@NewFoodPriceActivity)
                                // Ids are the position in this reply, so they restart at 0 on
                                // every load.
                                item.id = index.toLong()
                                item.commodity_price = price
                                // A row without its own location falls back to province_name as
                                // the filter sheet last set it, which is null before any filter
                                // answer.
                                item.location = if (!Util.isTextEmpty(price.location)) price.location else province_name
                                adapter.add(item)
                            }
                            showData()
                        } else {
                            showDataNotFound()
                        }
                    } else {
                        showDataNotFound()
                        showCustomSnackbar(this@NewFoodPriceActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    showDataNotFound()
                    showCustomSnackbar(this@NewFoodPriceActivity, binding.root, Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetCommodityPriceSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    showDataNotFound()
                    showCustomSnackbar(
                        this@NewFoodPriceActivity, binding.root,
                        Util.parseFailure(this@NewFoodPriceActivity, t).toString(), true, 10
                    )
                }
            }
        })
    }

    /**
     * The commodities the filter sheet offers. Until they arrive the sheet shows provinces only.
     */
    fun getKemendagCommodity() {
        // Called once, from initUI. A failure or a non-200 body leaves kemendag_commodity
        // unchanged and shows no message.
        callbackGetKemendagCommodity = service.getKemendagCommodity()
        callbackGetKemendagCommodity?.enqueue(object : Callback<GetKemendagCommoditySchema> {
            override fun onResponse(call: Call<GetKemendagCommoditySchema>, response: Response<GetKemendagCommoditySchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        kemendag_commodity = schema.data
                    }
                }
            }

            override fun onFailure(call: Call<GetKemendagCommoditySchema>, t: Throwable) {
            }
        })
    }
}
