/*
 * Shows a two-column grid of seller counters and fills it from one network request. onCreate
 * inflates the binding, then creates the service, token and adapters, then sets up the grid, which
 * adds five tiles at zero before starting the request. The request has to come after the tiles
 * exist, because its callback writes into them by position 0 to 4. The pending call is kept in a
 * field so onDestroy can cancel it. HTTP errors, failures and non-200 body status codes show a
 * snackbar and leave the counters at zero.
 */
package id.ixdanex.app.module.profile.store

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterDashboardStore
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDashboardStoreBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.DashboardSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashboardStoreActivity : BaseActivity() {
    lateinit var binding: ActivityDashboardStoreBinding

    /**
     * Holds the in-flight dashboard request; it stays null until getDashboard runs and is
     * cancelled in onDestroy.
     */
    var callbackGetDashboard: Call<DashboardSchema>? = null

    lateinit var service: APIHelper
    lateinit var token: Token
    /**
     * Holds the tile items in order; fastAdapter wraps it and is what the RecyclerView binds, so
     * item changes need a notify on fastAdapter to appear.
     */
    lateinit var adapter_dashboard: ItemAdapter<AdapterDashboardStore>
    lateinit var fastAdapter: FastAdapter<AdapterDashboardStore>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDashboardStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The order matters because initUI uses the service, token and adapters that initConfig
        // creates.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        if (callbackGetDashboard != null) {
            callbackGetDashboard!!.cancel()
        }

        super.onDestroy()
    }

    override fun initConfig() {
        // Both non-null assertions throw at startup if there is no API helper or stored token;
        // getDashboard relies on both.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        adapter_dashboard = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter_dashboard)
    }

    override fun initUI() {
        binding.toolbar.title.text = "Dashboard Penjual"
        binding.revListData.layoutManager = GridLayoutManager(this, 2)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false

        loadData()
        getDashboard()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { finish() }
    }

    /**
     * Adds the five tiles in a fixed order: new orders, ready to ship, new chat, kiosk visitors,
     * cart and wishlist. The response handler fills counters by these positions, so reordering or
     * removing a tile here gives tiles the wrong counts.
     */
    fun loadData() {
        adapter_dashboard.add(
            AdapterDashboardStore(this).apply {
                id = 1
                title = "Pesanan Baru"
                counter = 0
            }
        )
        adapter_dashboard.add(
            AdapterDashboardStore(this).apply {
                id = 1
                title = "Siap Dikirim"
                counter = 0
            }
        )
        adapter_dashboard.add(
            AdapterDashboardStore(this).apply {
                id = 1
                title = "Chat Baru"
                counter = 0
            }
        )
        adapter_dashboard.add(
            AdapterDashboardStore(this).apply {
                id = 1
                title = "Pengunjung Kios"
                counter = 0
            }
        )
        adapter_dashboard.add(
            AdapterDashboardStore(this).apply {
                id = 1
                title = "Keranjang & Wishlist"
                counter = 0
            }
        )
    }

    fun getDashboard() {
        // Requests the dashboard for the range from now back to 30 days ago
        val currentDate = Date()
        val calEnd = Calendar.getInstance()
        calEnd.time = currentDate
        val calBegin = Calendar.getInstance();
        // Steps the calendar back 30 days, so day 31 of a 31-day month gives day 1 of that month.
        calBegin.add(Calendar.DATE, -30);
        val newDate = calBegin.time
        // Each date is first printed in DEF1 and then converted by Util.convertDate into DEF5, the
        // form that is sent to the API.
        val outputFormatter = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF1)
        val end = Util.convertDate(
            outputFormatter.format(currentDate),
            Constants.DATE_OUT_FORMAT_DEF1,
            Constants.DATE_OUT_FORMAT_DEF5
        )
        val begin = Util.convertDate(
            outputFormatter.format(newDate),
            Constants.DATE_OUT_FORMAT_DEF1,
            Constants.DATE_OUT_FORMAT_DEF5
        )

        // The end date is passed before the begin date, and the token is sent with a bearer
        // prefix.
        callbackGetDashboard = service.getDashboardStore("bearer ${token.data}", end, begin)
        callbackGetDashboard!!.enqueue(object : Callback<DashboardSchema> {
            override fun onResponse(
                call: Call<DashboardSchema>,
                response: Response<DashboardSchema>
            ) {
                if (response.isSuccessful) {
                    // Throws if a successful HTTP response arrives with an empty body.
                    val responseBody = response.body()!!
                    // A successful HTTP response can still carry an error status code in its body;
                    // in that case its message is shown and the counters stay unchanged.
                    if (responseBody.statusCode != 200) {
                        showCustomSnackbar(
                            this@DashboardStoreActivity,
                            binding.root,
                            "" + responseBody.message,
                            true,
                            10
                        )
                    } else {
                        // Each value is null when data is missing; the assertions below throw on
                        // the first null, and tiles before it may already hold new counts.
                        val new_transaction = responseBody.data?.new_transaction
                        val processed_transaction = responseBody.data?.processed_transaction
                        val new_message = responseBody.data?.new_message
                        val new_review = responseBody.data?.new_review
                        val store_view = responseBody.data?.store_view
                        val cart = responseBody.data?.cart
                        val wishlist = responseBody.data?.wishlist

                        // The indexes follow loadData's order, and each apply changes the stored
                        // item in place.
                        adapter_dashboard.getAdapterItem(0).apply {
                            counter = new_transaction!!
                        }

                        adapter_dashboard.getAdapterItem(1).apply {
                            counter = processed_transaction!!
                        }

                        adapter_dashboard.getAdapterItem(2).apply {
                            counter = new_message!!
                        }

                        adapter_dashboard.getAdapterItem(3).apply {
                            counter = store_view!!
                        }

                        adapter_dashboard.getAdapterItem(4).apply {
                            // The last tile shows the sum of both values, so cart 3 and wishlist 5
                            // show 8.
                            counter = cart!! + wishlist!!
                        }
                        // The tiles were bound with zero before the answer came; bind them again.
                        fastAdapter.notifyAdapterDataSetChanged()
                    }
                } else {
                    // Non-2xx answers are turned into readable text by Util.parseError.
                    showCustomSnackbar(
                        this@DashboardStoreActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            // Called for network or conversion failures; Util.parseFailure turns the throwable
            // into the message shown.
            override fun onFailure(call: Call<DashboardSchema>, t: Throwable) {
                showCustomSnackbar(
                    this@DashboardStoreActivity, binding.root,
                    "" + Util.parseFailure(
                        this@DashboardStoreActivity, t
                    ), true, 10
                )
            }
        })
    }
}
