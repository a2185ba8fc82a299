/*
 * Shows the user's point balance, a seven-day check-in strip and the latest point history, all
 * loaded over Retrofit. Each resume starts two independent requests. The check-in history request
 * stores the checked-in days in tmp_history and then chains to a status check, which sets
 * isAbleCheckIn and the check-in button's style before getDefaultValue rebuilds the strip. The
 * point history request fills the list below it. Pending calls are kept in nullable fields so
 * onDestroy can cancel them, and getCheckIn posts a check-in and reruns the history chain to
 * redraw the strip.
 */
package id.ixdanex.app.module.profile.point

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterDailyPoint
import id.ixdanex.app.adapter.AdapterHistoryPoints
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityPointBinding
import id.ixdanex.app.model.CheckInHistory
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetCheckInHistorySchema
import id.ixdanex.app.model.schema.ResponseGetPointHistorySchema
import id.ixdanex.app.module.animation.AnimationActivity
import id.ixdanex.app.module.new_marketplace.NewMarketplaceActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PointActivity : BaseActivity() {

    /**
     * binding, service and token are all set in initConfig or onCreate before any other method
     * reads them.
     */
    lateinit var binding: ActivityPointBinding
    lateinit var service: APIHelper
    lateinit var token: Token

    lateinit var adapter_history_point: ItemAdapter<AdapterHistoryPoints>
    lateinit var fastAdapterHistoryPoint: FastAdapter<AdapterHistoryPoints>

    lateinit var adapter_daily_point: ItemAdapter<AdapterDailyPoint>
    lateinit var fastAdapterDailyPoint: FastAdapter<AdapterDailyPoint>

    /**
     * Each handle is overwritten on every new request, so onDestroy cancels only the latest call
     * of each kind.
     */
    var callbackGetPointHistory: Call<ResponseGetPointHistorySchema>? = null
    var callbackGetCheckIn: Call<GeneralSchema>? = null
    var callbackGetCheckIntHistory: Call<ResponseGetCheckInHistorySchema>? = null
    var callbackCheckStatusCheckIn: Call<GeneralSchema>? = null

    /**
     * Days already checked in this cycle. It is replaced only when the server returns a non-empty
     * list, so an empty response keeps the previous contents.
     */
    var tmp_history = arrayListOf<CheckInHistory>()
    /**
     * Set by checkStatus. It decides which strip cell is marked as today and whether the check-in
     * button opens AnimationActivity.
     */
    var isAbleCheckIn: Boolean = false

    /**
     * Balance passed in by the caller. getLongExtra yields 0 when the "point" extra is missing.
     */
    var point : Long? = 0
    /**
     * Paging values sent with getPointHistory. They are not changed in this class, so only the
     * first page of limit items is requested.
     */
    var offset: Int = 0
    var limit: Int = Constants.LIMIT_ITEM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPointBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initConfig must run before initUI, because initUI attaches the adapters that initConfig
        // creates.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Stops any request still pending when the screen is destroyed.
        callbackGetPointHistory?.cancel()
        callbackGetCheckIntHistory?.cancel()
        callbackGetCheckIn?.cancel()
        callbackCheckStatusCheckIn?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Both requests run on every resume, so coming back from the animation, marketplace or
        // history screens refreshes the strip and the list.
        getCheckInHistory()
        getPointHistory()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        point = intent.getLongExtra("point", 0)

        // The !! operators throw if no API helper or no stored token is available, so this screen
        // needs a logged-in session.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        adapter_daily_point = ItemAdapter()
        fastAdapterDailyPoint = FastAdapter.with(adapter_daily_point)
        adapter_history_point = ItemAdapter()
        fastAdapterHistoryPoint = FastAdapter.with(adapter_history_point)

        binding.buttonInfo.visibility = View.VISIBLE
    }

    override fun initUI() {
        binding.title.text = "Poin Kamu"
        binding.point.text = point.toString()
        // Seven columns put the seven daily cells built by getDefaultValue on a single row.
        binding.revListData.layoutManager = GridLayoutManager(this, 7)
        binding.revListData.adapter = fastAdapterDailyPoint
        binding.revListData.isNestedScrollingEnabled = false
        binding.revListHistory.layoutManager = LinearLayoutManager(this)
        binding.revListHistory.adapter = fastAdapterHistoryPoint
        binding.revListHistory.isNestedScrollingEnabled = false
        // Replaces the raw number set above with the string formatted by Util.amountAdapterBig.
        binding.point.text = Util.amountAdapterBig(point.toString())
        // The button and its caption stay hidden until checkStatus chooses which style to show.
        binding.buttonCheckIn.visibility = View.GONE
        binding.textDescCheckIn.visibility = View.GONE
    }

    override fun setListener() {
        binding.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.buttonInfo.setOnClickListener {
            startActivity(Intent(this, PointInfoActivity::class.java))
        }

        binding.buttonShowAll.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@PointActivity, HistoryPointActivity::class.java)
                startActivity(intent)
            }
        })

        binding.buttonCheckIn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Taps do nothing unless the last status check allowed a check-in.
                if(isAbleCheckIn){
                    val intent = Intent(this@PointActivity, AnimationActivity::class.java)
                    startActivity(intent)
                }
            }
        })

        binding.buttonUsePoint.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@PointActivity, NewMarketplaceActivity::class.java)
                startActivity(intent)
            }
        })
    }

    /**
     * The history section is shown only after a successful, non-empty point history response.
     */
    fun showData(){
        binding.layoutHistory.visibility = View.VISIBLE
    }

    fun showDataNotFound(){
        binding.layoutHistory.visibility = View.GONE
    }

    /**
     * Grey style with the text "Sudah Check-in" and a caption for tomorrow. It is used when the
     * status check fails or after a successful check-in.
     */
    fun resetCheckIn(){
        binding.buttonCheckIn.visibility = View.VISIBLE
        binding.textDescCheckIn.visibility = View.VISIBLE
        binding.buttonCheckIn.setBackgroundResource(R.drawable.rounded_bg_8dp_grey6)
        binding.textCheckIn.setTextColor(resources.getColor(R.color.grey_dark))
        binding.textCheckIn.text = "Sudah Check-in"
        binding.iconCheckIn.visibility = View.VISIBLE
        binding.textDescCheckIn.visibility = View.VISIBLE
        binding.textDescCheckIn.text = "Check-in lagi besok"
    }

    /**
     * Green style used when the status check succeeds, with the caption hidden.
     */
    fun isCheckIn(){
        binding.buttonCheckIn.visibility = View.VISIBLE
        binding.buttonCheckIn.setBackgroundResource(R.drawable.rounded_bg_8dp_green)
        binding.textCheckIn.setTextColor(resources.getColor(R.color.white))
        binding.textCheckIn.text = "Check-in"
        binding.iconCheckIn.visibility = View.GONE
        binding.textDescCheckIn.visibility = View.GONE
    }

    /**
     * Rebuilds the seven strip cells from tmp_history. Example with three past days and
     * isAbleCheckIn true: cells 1–3 are filled (state true) and cell 4 is marked today. With
     * isAbleCheckIn false, cell 3 is marked today and cells 4–7 stay empty. Where isToday is not
     * assigned, it keeps the item's default value.
     */
    fun getDefaultValue(){
        if(tmp_history.size != 0){
            adapter_daily_point.clear()
            // Adds one filled cell per history entry. With seven or more entries, every cell comes
            // from this loop.
            for ((index, value) in tmp_history.withIndex()) {
                val adapter = AdapterDailyPoint(this)
                adapter.id = index + 1
                Log.e("TODAY 1", " => $isAbleCheckIn")
                // When no check-in is possible, today's check-in is already in the history, so the
                // last filled cell is marked today.
                if(!isAbleCheckIn){
                    if(index == tmp_history.size - 1){
                        adapter.isToday = true
                    }else{
                        adapter.isToday = false
                    }
                }
                if(index == 0){
                    adapter.isFirst = true
                }else{
                    adapter.isFirst = false
                }
                // Only the cell at index 6 is marked last. If the history holds more than seven
                // entries, later cells are not marked last.
                if(index == 6){
                    adapter.isLast = true
                }else{
                    adapter.isLast = false
                }
                adapter.state = true
                adapter_daily_point.add(adapter)
            }

            // Pads the strip up to index 6. The range is empty when tmp_history already has seven
            // or more entries, and then no cell is marked today even if isAbleCheckIn is true.
            for(x in tmp_history.size..6){
                val adapter = AdapterDailyPoint(this)
                adapter.id = x + 1

                Log.e("TODAY 2", " => $isAbleCheckIn")
                // When a check-in is still open, today is the first empty cell after the history.
                if(isAbleCheckIn){
                    if(x == tmp_history.size){
                        adapter.isToday = true
                    }else{
                        adapter.isToday = false
                    }
                }

                if(x == 0){
                    adapter.isFirst = true
                }else{
                    adapter.isFirst = false
                }
                if(x == 6){
                    adapter.isLast = true
                }else{
                    adapter.isLast = false
                }
                adapter.state = false
                adapter_daily_point.add(adapter)
            }
        }else{
            adapter_daily_point.clear()
            // Without history, the strip shows seven empty cells and marks the first as today,
            // whatever isAbleCheckIn holds.
            for(x in 0..6){
                val adapter = AdapterDailyPoint(this)
                adapter.id = x + 1
                if(x == 0){
                    adapter.isFirst = true
                    adapter.isToday = true
                }else{
                    adapter.isFirst = false
                    adapter.isToday = false
                }
                if(x == 6){
                    adapter.isLast = true
                }else{
                    adapter.isLast = false
                }
                adapter.state = false
                adapter_daily_point.add(adapter)
            }
        }
    }

    fun getPointHistory(){
        // Hides the section first, so it stays hidden unless a 200 response with at least one item
        // arrives.
        showDataNotFound()

        // The token is sent as a bearer header. The second argument is passed as null.
        callbackGetPointHistory = service.getPointHistory("bearer ${token.data}", null, offset, limit)
        callbackGetPointHistory!!.enqueue(object : Callback<ResponseGetPointHistorySchema> {
            override fun onResponse(call: Call<ResponseGetPointHistorySchema>, response: Response<ResponseGetPointHistorySchema>) {
                if(response.isSuccessful){
                    // The !! operators throw if a successful response has no body or no data.
                    val schema = response.body()!!
                    val statusCode = schema.statusCode
                    when(statusCode){
                        200 -> {
                            val result = schema.data!!.result
                            if(result.isNotEmpty()){
                                // Clearing before adding makes each resume replace the list rather
                                // than append to it.
                                adapter_history_point.clear()
                                for (value in result) {
                                    val adapter = AdapterHistoryPoints(this@PointActivity)
                                    adapter.id = value.id
                                    adapter.type_point = value.point_type?.name
                                    adapter.point = value.value
                                    adapter.date = value.created_at
                                    adapter_history_point.add(adapter)
                                }
                                showData()
                            }else{
                                showDataNotFound()
                            }
                        }
                        else ->  {
                            showDataNotFound()
                            showCustomSnackbar(this@PointActivity, binding.root, "" + schema.message, true, 10)
                        }
                    }

                }else {
                    showDataNotFound()
                    showCustomSnackbar(this@PointActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetPointHistorySchema>, t: Throwable) {
                showDataNotFound()
                showCustomSnackbar(this@PointActivity, binding.root, "" + Util.parseFailure(this@PointActivity, t), true, 10)
            }
        })
    }

    /**
     * Only the HTTP outcome is checked here. A 2xx response means a check-in is still possible
     * today, and any other status or a network failure is treated as already checked in. This runs
     * after the history has loaded, so getDefaultValue sees a fresh tmp_history.
     */
    private fun checkStatus(){
        callbackCheckStatusCheckIn = service.checkCheckIn("bearer ${token.data}")
        callbackCheckStatusCheckIn!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if(response.isSuccessful){
                    isCheckIn()
                    isAbleCheckIn = true
                    getDefaultValue()
                }else {
                    resetCheckIn()
                    isAbleCheckIn = false
                    getDefaultValue()
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                resetCheckIn()
                isAbleCheckIn = false
                getDefaultValue()
            }
        })
    }

    /**
     * On a 200 response, stores the history and chains to checkStatus. Any other status or failure
     * only shows a snackbar, so on first load the strip and the button stay as initUI left them.
     */
    fun getCheckInHistory(){
        callbackGetCheckIntHistory = service.getCheckInHistory("bearer ${token.data}")
        callbackGetCheckIntHistory!!.enqueue(object : Callback<ResponseGetCheckInHistorySchema> {
            override fun onResponse(call: Call<ResponseGetCheckInHistorySchema>, response: Response<ResponseGetCheckInHistorySchema>) {
                if(response.isSuccessful){
                    val schema = response.body()!!
                    val statusCode = schema.statusCode
                    when(statusCode){
                        200 -> {
                            val result = schema.data
                            // An empty result leaves tmp_history unchanged, but checkStatus still
                            // runs and redraws the strip.
                            if(result.isNotEmpty()){
                                tmp_history = result
                            }
                            checkStatus()
                        }
                        else ->  {
                            showCustomSnackbar(this@PointActivity, binding.root, "" + schema.message, true, 10)
                        }
                    }
                }else {
                    showCustomSnackbar(this@PointActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetCheckInHistorySchema>, t: Throwable) {
                showCustomSnackbar(this@PointActivity, binding.root, "" + Util.parseFailure(this@PointActivity, t), true, 10)
            }
        })
    }

    /**
     * Posts today's check-in behind a loading dialog. The dialog is dismissed first in both
     * callbacks, so it closes whatever the outcome.
     */
    fun getCheckIn(){
        showLoading()
        callbackGetCheckIn = service.getCheckIn("bearer ${token.data}")
        callbackGetCheckIn!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if(response.isSuccessful){
                    val schema = response.body()!!
                    val statusCode = schema.statusCode
                    when(statusCode){
                        200 -> {
                            // After success, the button switches to the used style at once. The
                            // history is then fetched again, which reruns checkStatus and redraws
                            // the strip with the new day.
                            resetCheckIn()
                            isAbleCheckIn = false
                            getCheckInHistory()
                        }
                        else ->  {
                            showCustomSnackbar(this@PointActivity, binding.root, "" + schema.message, true, 10)
                        }
                    }

                }else {
                    showCustomSnackbar(this@PointActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(this@PointActivity, binding.root, "" + Util.parseFailure(this@PointActivity, t), true, 10)
            }
        })
    }
}
