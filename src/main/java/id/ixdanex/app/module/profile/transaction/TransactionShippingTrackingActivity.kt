/*
 * Shows the shipment timeline for one transaction. onCreate inflates the binding and calls
 * initConfig, which reads the "idTransaction" extra, the API helper, the token and the store,
 * builds the ItemAdapter/FastAdapter pair and requests the transaction detail. Only a detail
 * response with body status 200 stores transactionDetail and runs initUI. initUI fills the receipt
 * and courier header, picks one tracking method by shipping.detail.id and then wires the
 * listeners. Each tracking method turns its own response shape into
 * AdapterTransactionShippingTracking rows, fills the date and status header, appends the rows to
 * the shared adapter and switches between the list and the not-found layout.
 */
package id.ixdanex.app.module.profile.transaction

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterTransactionShippingTracking
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTransactionShippingTrackingBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.schema.ResponseGetTransactionDetailSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingAnterAjaSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingIndahSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingJNESchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingPaxelSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingSicepatSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionShippingTrackingActivity : BaseActivity() {

    /**
     * Inflated in onCreate. Every UI method and every request callback writes through it, so none
     * of them may run before onCreate has assigned it.
     */
    lateinit var binding : ActivityTransactionShippingTrackingBinding

    /**
     * Assigned in initConfig from Util.getAPIHelper. The !! there makes a null helper throw before
     * any request is built.
     */
    lateinit var service: APIHelper

    /**
     * Each request field keeps only the latest call of its kind, so onDestroy can cancel it. A
     * retry or a refresh replaces the earlier reference.
     */
    var callbackGetTransaction: Call<ResponseGetTransactionDetailSchema>? = null
    var callbackGetTrackingSicepat: Call<ResponseTrackingSicepatSchema>? = null
    var callbackGetTrackingIndah: Call<ResponseTrackingIndahSchema>? = null
    var callbackGetTrackingJNE: Call<ResponseTrackingJNESchema>? = null
    var callbackGetTrackingAnterAja: Call<ResponseTrackingAnterAjaSchema>? = null
    var callbackGetTrackingPaxel: Call<ResponseTrackingPaxelSchema>? = null

    /**
     * Both adapter fields are built in initConfig, before any tracking method can call
     * adapter.add. revList receives fastAdapter only in initUI.
     */
    lateinit var fastAdapter: FastAdapter<AdapterTransactionShippingTracking>
    /**
     * This is the single row store shared by every tracking method. Rows are only ever appended to
     * it, which is why the swipe refresh clears it before reloading.
     */
    lateinit var adapter: ItemAdapter<AdapterTransactionShippingTracking>

    // MARK: - Property
    var idTransaction: String? = null
    /**
     * Read once in initConfig. Every request dereferences token!!.data, so a missing token throws
     * when the first request is built.
     */
    var token: Token? = null
    var storeUser: Store? = null
    /**
     * Stays null until the detail request answers with status 200. initUI, getTrackingGosend and
     * the refresh handler all read it with !!, so they must run only after that point.
     */
    var transactionDetail: ResponseTransaction? = null

    // MARK: - Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionShippingTrackingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView because the detail request it starts ends in callbacks that
        // write to binding views.
        initConfig()
    }

    /**
     * Cancels the in-flight call held in each request field and then calls the superclass. Fields
     * that are still null are skipped by the safe calls.
     */
    override fun onDestroy() {
        callbackGetTransaction?.cancel()
        callbackGetTrackingSicepat?.cancel()
        callbackGetTrackingIndah?.cancel()
        callbackGetTrackingJNE?.cancel()
        callbackGetTrackingAnterAja?.cancel()
        callbackGetTrackingPaxel?.cancel()
        super.onDestroy()
    }

    // MARK: - Configuration
    override fun initConfig() {
        // This is null when the extra is absent. Every request reads idTransaction!!, so the
        // caller must pass "idTransaction".
        idTransaction = intent.getStringExtra("idTransaction")
        service = Util.getAPIHelper(this@TransactionShippingTrackingActivity)!!
        token = IxdanexApplication.getInstance(this@TransactionShippingTrackingActivity).token
        storeUser = IxdanexApplication.getInstance(this@TransactionShippingTrackingActivity).storeUser
        // The adapter pair must exist before getDetailTrasaction runs. Its success path reaches
        // initUI, which attaches fastAdapter and starts the methods that add rows.
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        // Starts the only request whose success path leads to initUI. Nothing else on the screen
        // is filled until this request answers with status 200.
        getDetailTrasaction()
    }

    // MARK: - UI Setup
    override fun initUI() {
        binding.toolbar.title.text = "Lacak Pengiriman"

        // The receipt and courier labels come from transactionDetail, so a missing shipping,
        // detail or packet throws here. The courier label joins detail.name and packet.name,
        // giving "A - B" for the names A and B.
        val shipping = transactionDetail!!.shipping!!
        binding.receipt.text = shipping.resi
        binding.courier.text = shipping.detail!!.name + " - " + shipping.packet!!.name

        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = fastAdapter
        binding.revList.animation = null
        binding.revList.isNestedScrollingEnabled = false

        // Picks one tracking source by shipping.detail.id. Id 4 builds rows from
        // gosend_status_history with no request, while 3, 5, 7, 8 and 9 each start their own
        // request. Any other id matches no branch, so neither showData nor showDataNotFound runs
        // and the layout keeps its initial state.
        when {
            transactionDetail!!.shipping!!.detail!!.id == 4L -> getTrackingGosend()
            transactionDetail!!.shipping!!.detail!!.id == 3L -> getTrackingSicepat()
            transactionDetail!!.shipping!!.detail!!.id == 5L -> getTrackingJNE()
            transactionDetail!!.shipping!!.detail!!.id == 7L -> getTrackingIndah()
            transactionDetail!!.shipping!!.detail!!.id == 8L -> getTrackingAnterAja()
            transactionDetail!!.shipping!!.detail!!.id == 9L -> getTrackingPaxel()
        }

        // Listeners are attached only once the detail has loaded. This matters because the refresh
        // handler reads transactionDetail!!.
        setListener()
    }

    // MARK: - Helper Methods
    fun showData(){
        binding.revList.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    /**
     * Hides both header layouts and the list, then shows the not-found view. A null message leaves
     * textNotFound with its current text; only getTrackingAnterAja and getTrackingPaxel pass a
     * message.
     */
    fun showDataNotFound(message: String? = null){
        binding.layoutDate.visibility = View.GONE
        binding.layoutStatus.visibility = View.GONE
        binding.revList.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE

        message?.let { errorMessage ->
            binding.textNotFound.text = errorMessage
        }
    }

    /**
     * Builds the timeline from gosend_status_history, which is already in transactionDetail, so no
     * request is made. The header date comes from the first entry and the header status from the
     * last entry.
     */
    fun getTrackingGosend(){
        val gosendStatusHistory = transactionDetail!!.shipping!!.gosend_status_history!!
        val list = ArrayList<AdapterTransactionShippingTracking>()
        if (gosendStatusHistory.size > 0) {

            binding.date.text = Util.convertDate(gosendStatusHistory[0].created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF2)
            var status = gosendStatusHistory[gosendStatusHistory.size - 1].status
            // Known status codes become display sentences, and an unknown code is shown raw in the
            // header. The per-row mapping below falls back to an empty description instead.
            status = when (status) {
                "confirmed"        -> "Melakukan pencarian driver. Harap menunggu."
                "allocated"        -> "Driver ditemukan"
                "out_for_pickup"   -> "Driver sedang menuju lokasi penjual untuk mengambil pesanan."
                "picked"           -> "Driver telah mengambil pesanan."
                "out_for_delivery" -> "Driver sedang menuju lokasi pembeli untuk mengantar pesanan."
                "rejected"         -> "Driver mengembalikan barang  ke pengirim karena penerima tidak dapat menerima barang."
                "delivered"        -> "Pesanan telah diterima."
                "cancelled"        -> "Pemesanan dibatalkan."
                "no_driver"        -> "Driver tidak ditemukan."
                "on_hold"          -> "Pesanan telah ditahan."
                else               -> status
            }

            binding.status.text = status

            // lastIndex marks which row is current. It starts at the last history index and
            // shrinks on every restart, so it keeps pointing at the final entry. Example: for the
            // entries confirmed, cancelled, confirmed, allocated it starts at 3. The second
            // confirmed clears two rows and lastIndex becomes 1, so allocated at the new index 1
            // is flagged.
            var lastIndex = gosendStatusHistory.size - 1
            var index = 0
            // Becomes true after a cancelled, no_driver or rejected entry and is never reset. From
            // then on, every confirmed entry restarts the list.
            var isCancel = false
            for (history in gosendStatusHistory) {
                if(index <= gosendStatusHistory.size - 1) {
                    // A new search after a cancelled attempt restarts the timeline
                    if(isCancel && history.status.equals("confirmed", true)){
                        lastIndex -= list.size
                        list.clear()
                        index = 0
                    }

                    val item = AdapterTransactionShippingTracking(this@TransactionShippingTrackingActivity)
                    // The row id comes from the history record rather than from a position. An
                    // entry without an id throws at history.id!!.
                    item.id = history.id!!.toInt()
                    // Only the row at lastIndex is flagged isLast and isNow. It also receives the
                    // driver name, phone and photo, unless its status is one of the five checked
                    // below, which are compared ignoring case.
                    if(index == lastIndex) {
                        item.isLast = true
                        item.isNow = true

                        if(!(history.status.equals("confirmed", true) || history.status.equals("cancelled", true) || history.status.equals("no_driver", true) || history.status.equals("on_hold", true) || history.status.equals("rejected", true))) {
                            item.nameDriver = history.driver_name
                            item.phoneDriver = history.driver_phone
                            item.photoDriver = history.driver_photo_url
                        }
                    }
                    // Cancel reason and canceller are copied onto any cancelled row, not only the
                    // current one. These two checks compare status case-sensitively, unlike the
                    // check above.
                    if(history.status == "cancelled"){
                        item.cancelReason = history.cancellation_reason
                        item.cancelBy = history.cancelled_by
                    }
                    if(history.status == "delivered"){
                        item.receiveBy  = history.receiver_name
                    }

                    // Expects history.date to contain "T". The part before "T" is the date, and
                    // the part after it has ".000Z" removed, so a time part of "10:15:30.000Z"
                    // gives "10:15:30".
                    val dateTimeSplit = history.date!!.split("T")
                    item.date = dateTimeSplit[0]
                    item.time = dateTimeSplit[1].split(".000Z".toRegex())[0]

                    item.description = when(history.status) {
                        "confirmed" -> "Melakukan pencarian driver. Harap menunggu."
                        "allocated" -> "Driver ditemukan"
                        "out_for_pickup" -> "Driver sedang menuju lokasi penjual untuk mengambil pesanan."
                        "picked" -> "Driver telah mengambil pesanan."
                        "out_for_delivery" -> "Driver sedang menuju lokasi pembeli untuk mengantar pesanan."
                        "rejected" -> "Driver mengembalikan barang  ke pengirim karena penerima tidak dapat menerima barang."
                        "delivered" -> "Pesanan telah diterima."
                        "cancelled" -> "Pemesanan dibatalkan."
                        "no_driver" -> "Driver tidak ditemukan."
                        "on_hold" -> "Pesanan telah ditahan."
                        else -> ""
                    }
                    list.add(item)
                    index += 1

                    // The flag is set after the row is added. So the terminating entry itself
                    // stays in the list, and only a later confirmed clears it.
                    if(history.status == "cancelled" || history.status == "no_driver" || history.status == "rejected") {
                        isCancel = true
                    }
                }
            }
        }else{
            binding.date.text = "-"
            binding.status.text = "-"
        }

        // When the history is empty, both header texts were set to "-" above and the not-found
        // view then hides those header layouts.
        if(list.size > 0){
            adapter.add(list)
            showData()
        }else{
            showDataNotFound()
        }
    }

    // MARK: - Actions
    override fun setListener(){
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            // Every tracking method appends to adapter, so clearing first keeps a reload from
            // duplicating rows.
            adapter.clear()

            val data = transactionDetail!!
            // Uses the same id-to-method mapping as initUI. Branch 4 rebuilds from the stored
            // transactionDetail without a request, while the others issue a fresh request. An
            // unmatched id leaves the list empty after the clear.
            if(data.shipping!!.detail!!.id == 4L)              getTrackingGosend()
            else if(data.shipping!!.detail!!.id == 3L)             getTrackingSicepat()
            else if(data.shipping!!.detail!!.id == 5L)             getTrackingJNE()
            else if(data.shipping!!.detail!!.id == 7L)             getTrackingIndah()
            else if(data.shipping!!.detail!!.id == 8L)             getTrackingAnterAja()
            else if(data.shipping!!.detail!!.id == 9L)             getTrackingPaxel()

            // Ends the refresh indicator once the reload has been started
            object : Thread() {
                // The background thread only posts back to the UI thread. So the refresh indicator
                // is turned off almost at once rather than when the reload's response arrives.
                override fun run() {
                    runOnUiThread {
                        binding.swipeRefresh.isRefreshing = false
                    }
                }
            }.start()
        }
    }

    // MARK: - API Calls
    fun getDetailTrasaction(){
        // Each request method opens with showLoading. Each of its callback branches begins with
        // checkDialogDismissable(dialog), so the two are paired however the call ends.
        showLoading()

        // MARK: - Define Handler
        val handleRetry = View.OnClickListener {
            // Retry reruns the whole method, which builds a new call and replaces
            // callbackGetTransaction. OK only dismisses the dialog.
            checkDialogDismissable(dialog)
            getDetailTrasaction()
        }

        val handleOK = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        // MARK: - API Call
        callbackGetTransaction = service.getDetailTransaction("bearer ${token!!.data}", idTransaction!!)
        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // write to binding directly.
        callbackGetTransaction!!.enqueue(object : Callback<ResponseGetTransactionDetailSchema> {
            override fun onResponse(call: Call<ResponseGetTransactionDetailSchema>, response: Response<ResponseGetTransactionDetailSchema>) {
                checkDialogDismissable(dialog)

                // Success is checked at two levels: the HTTP result and the body's own statusCode.
                // An HTTP success whose body status is not 200 shows resultData.message, while an
                // HTTP error shows the text from Util.parseError.
                if(response.isSuccessful) {
                    val resultData = response.body()
                    when (resultData!!.statusCode) {
                        200 -> {
                            transactionDetail = resultData.data!!

                            // initUI runs only here, after transactionDetail is set, which is what
                            // its !! reads require.
                            initUI()
                        }

                        else -> {
                            showCustomSnackbar(this@TransactionShippingTrackingActivity, binding.root, resultData.message!!, true, 10)
                            showDataNotFound()
                        }
                    }
                }else{
                    showCustomSnackbar(this@TransactionShippingTrackingActivity, binding.root, Util.parseError(response)!!, true, 10)
                    showDataNotFound()
                }
            }

            override fun onFailure(call: Call<ResponseGetTransactionDetailSchema>, t: Throwable) {
                checkDialogDismissable(dialog)

                showDataNotFound()

                // On a transport failure the not-found view is shown. The throwable and both
                // listeners are then passed to handleLoadFailure.
                handleLoadFailure(t, handleRetry, handleOK)
            }
        })
    }

    /**
     * Requests tracking by idTransaction and keeps the response order, so the final entry is the
     * current row. The header date is the part of send_date before its first space, converted from
     * DATE_OUT_FORMAT_DEF7 to DATE_OUT_FORMAT_DEF2.
     */
    fun getTrackingSicepat(){
        showLoading()

        // MARK: - Define Handler
        val handleRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
            getTrackingSicepat()
        }

        val handleOK = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        // MARK: - API Call
        callbackGetTrackingSicepat = service.getShippingTrackSicepat("bearer ${token!!.data}", idTransaction!!)
        callbackGetTrackingSicepat!!.enqueue(object : Callback<ResponseTrackingSicepatSchema> {
            override fun onResponse(call: Call<ResponseTrackingSicepatSchema>, response: Response<ResponseTrackingSicepatSchema>) {
                checkDialogDismissable(dialog)

                if(response.isSuccessful) {
                    val resultData = response.body()
                    when (resultData!!.statusCode) {
                        200 -> {
                            val data = resultData.data!!
                            val trackHistory = data.track_history

                            val sendDateTimeSplit = data.send_date!!.split(" ")
                            binding.date.text = Util.convertDate(sendDateTimeSplit[0], Constants.DATE_OUT_FORMAT_DEF7, Constants.DATE_OUT_FORMAT_DEF2)
                            // The header status prefers last_status.city and falls back to
                            // receiver_name when city is null. The rows below apply the same rule
                            // to each entry.
                            val status = data.last_status!!.city ?: data.last_status!!.receiver_name
                            binding.status.text = status

                            val list = ArrayList<AdapterTransactionShippingTracking>()

                            var index = 0
                            val lastIndex = trackHistory!!.size - 1
                            for (history in trackHistory) {
                                if(index <= trackHistory.size - 1) {
                                    val item = AdapterTransactionShippingTracking(this@TransactionShippingTrackingActivity)
                                    // Row ids are 1-based positions, taken as list.size + 1 before
                                    // the add, so three entries get ids 1, 2 and 3.
                                    item.id = list.size + 1
                                    if(index == lastIndex) {
                                        item.isLast = true
                                        item.isNow = true
                                    }
                                    // date_time is expected to hold a date and a time separated by
                                    // a space. Anything after a second space is dropped.
                                    val dateTimeSplit = history.date_time!!.split(" ")
                                    item.date = dateTimeSplit[0]
                                    item.time = dateTimeSplit[1]
                                    item.description = history.city ?: history.receiver_name

                                    list.add(item)
                                    index += 1
                                }
                            }

                            if(list.size > 0){
                                adapter.add(list)
                                showData()
                            }else{
                                showDataNotFound()
                            }
                        }

                        else -> {
                            val message = resultData.message!!
                            // For this exact message only the not-found view is shown, with no
                            // snackbar. The same check is applied to the HTTP error text below.
                            if(message != "Can't get waybill from database")
                                showCustomSnackbar(this@TransactionShippingTrackingActivity, binding.root, message, true, 10)
                            showDataNotFound()
                        }
                    }
                }else{
                    val errMessage = Util.parseError(response)!!
                    if(errMessage != "Can't get waybill from database")
                        showCustomSnackbar(this@TransactionShippingTrackingActivity, binding.root, errMessage, true, 10)
                    showDataNotFound()
                }
            }

            override fun onFailure(call: Call<ResponseTrackingSicepatSchema>, t: Throwable) {
                checkDialogDismissable(dialog)

                showDataNotFound()

                // Handle Load Failure
                handleLoadFailure(t, handleRetry, handleOK)
            }
        })
    }

    /**
     * Maps whole phrases to display text by exact, case-sensitive match and returns anything
     * unknown unchanged. Callers pass only the text before " [", so the bracketed city never takes
     * part in the match.
     */
    fun listStatusJNE(sentence: String): String {
        return when (sentence) {
            "SHIPMENT RECEIVED BY JNE COUNTER OFFICER AT"  -> "Paket telah diterima oleh petugas JNE"
            "RECEIVED AT INBOUND STATION"                  -> "Paket telah sampai di kantor agen JNE terdekat"
            "PROCESSED AT SORTING CENTER"                  -> "Paket sedang diproses di pusat penyortiran barang"
            "DELIVERED TO"                                 -> "Paket sudah diterima"
            "SHIPMENT FORWARDED TO DESTINATION"            -> "Paket telah dikirimka dari gudang ke tujuan"
            "RECEIVED AT SORTING CENTER"                   -> "Paket sudah diterima dan masuk pusat penyortiran barang"
            "DEPARTED FROM TRANSIT"                        -> "Paket sedang dalam proses transit"
            "RECEIVED AT WAREHOUSE"                        -> "Paket telah sampai di gudang"
            else -> sentence
        }
    }

    fun getTrackingJNE(){
        showLoading()

        // MARK: - Define Handler
        val handleRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
            getTrackingJNE()
        }

        val handleOK = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        // MARK: - API Call
        callbackGetTrackingJNE = service.getShippingTrackJNE("bearer ${token!!.data}", idTransaction!!)
        callbackGetTrackingJNE!!.enqueue(object : Callback<ResponseTrackingJNESchema> {
            override fun onResponse(call: Call<ResponseTrackingJNESchema>, response: Response<ResponseTrackingJNESchema>) {
                checkDialogDismissable(dialog)

                if(response.isSuccessful) {
                    val resultData = response.body()
                    when (resultData!!.statusCode) {
                        200 -> {
                            val data = resultData.data!!
                            val history = data.history

                            // cnote_date is cut at "T", and only its date part is converted for
                            // the header.
                            val cnoteDateSplit = data.cnote!!.cnote_date!!.split("T")
                            binding.date.text = Util.convertDate(cnoteDateSplit[0], Constants.DATE_OUT_FORMAT_DEF7, Constants.DATE_OUT_FORMAT_DEF2)
                            // Last status has the form "STATUS [CITY]"
                            val status = "${listStatusJNE(data.cnote!!.last_status!!.split(" [")[0])} [${data.cnote!!.last_status!!.split(" [")[1]}"
                            // Example: the last status "RECEIVED AT WAREHOUSE [ABC]" splits into
                            // "RECEIVED AT WAREHOUSE" and "ABC]". The first part is mapped and the
                            // second is appended after " [", so the closing bracket is kept. This
                            // requires the status to contain " [".
                            binding.status.text = status

                            val list = ArrayList<AdapterTransactionShippingTracking>()

                            var index = 0
                            // History keeps the response order, so its final entry is flagged
                            // current. A null history throws at history!!.
                            val lastIndex = history!!.size - 1
                            for (historyItem in history) {
                                if(index <= history.size - 1) {
                                    val item = AdapterTransactionShippingTracking(this@TransactionShippingTrackingActivity)
                                    item.id = list.size + 1
                                    if(index == lastIndex) {
                                        item.isLast = true
                                        item.isNow = true
                                    }
                                    // The row date and time are split at a space here, while the
                                    // header date above is split at "T".
                                    val dateTimeSplit = historyItem.date!!.split(" ")
                                    item.date = dateTimeSplit[0]
                                    item.time = dateTimeSplit[1]
                                    // Each row is built from its own history entry's desc.
                                    val lastStatusSplit = historyItem.desc!!.split(" [")
                                    item.description = "${listStatusJNE(lastStatusSplit[0])} [${lastStatusSplit[1]}"
                                    // city drops only the last character of the bracketed part, so
                                    // "ABC]" gives "ABC". This relies on desc ending in "]".
                                    item.city = lastStatusSplit[1].substring(0, lastStatusSplit[1].length - 1)

                                    list.add(item)
                                    index += 1
                                }
                            }

                            if(list.size > 0){
                                adapter.add(list)
                                showData()
                            }else{
                                showDataNotFound()
                            }
                        }

                        else -> {
                            // A non-200 body status shows only the not-found view here, with no
                            // snackbar and no message.
                            showDataNotFound()
                        }
                    }
                }else{
                    showCustomSnackbar(this@TransactionShippingTrackingActivity, binding.root, Util.parseError(response)!!, true, 10)
                    showDataNotFound()
                }
            }

            override fun onFailure(call: Call<ResponseTrackingJNESchema>, t: Throwable) {
                checkDialogDismissable(dialog)

                showDataNotFound()

                // Handle Load Failure
                handleLoadFailure(t, handleRetry, handleOK)
            }
        })
    }

    /**
     * The header date comes from result[0] and the header status from the last element, so at
     * least one result entry is required. Rows keep the response order, with the final element
     * flagged current.
     */
    fun getTrackingIndah(){
        showLoading()

        // MARK: - Define Handler
        val handleRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
            getTrackingIndah()
        }

        val handleOK = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        // MARK: - API Call
        callbackGetTrackingIndah = service.getShippingTrackIndah("bearer ${token!!.data}", idTransaction!!)
        callbackGetTrackingIndah!!.enqueue(object : Callback<ResponseTrackingIndahSchema> {
            override fun onResponse(call: Call<ResponseTrackingIndahSchema>, response: Response<ResponseTrackingIndahSchema>) {
                checkDialogDismissable(dialog)

                if(response.isSuccessful) {
                    val resultData = response.body()
                    when (resultData!!.statusCode) {
                        200 -> {
                            val result = resultData.data!!.result!!

                            val detail = result[0]

                            val historyDateSplit = detail.tanggal!!.split(" ")
                            binding.date.text = Util.convertDate(historyDateSplit[0], Constants.DATE_OUT_FORMAT_DEF7, Constants.DATE_OUT_FORMAT_DEF2)
                            binding.status.text = result[result.size - 1].nama_status

                            val list = ArrayList<AdapterTransactionShippingTracking>()

                            var index = 0
                            val lastIndex = result.size - 1
                            for (history in result) {
                                if(index <= result.size - 1) {
                                    val item = AdapterTransactionShippingTracking(this@TransactionShippingTrackingActivity)
                                    item.id = list.size + 1
                                    if(index == lastIndex) {
                                        item.isLast = true
                                        item.isNow = true
                                    }
                                    // Expects tanggal to hold a date and a time separated by a
                                    // space, as the header date above does.
                                    val dateTimeSplit = history.tanggal!!.split(" ")
                                    item.date = dateTimeSplit[0]
                                    item.time = dateTimeSplit[1]
                                    item.description = history.nama_status

                                    list.add(item)
                                    index += 1
                                }
                            }

                            if(list.size > 0){
                                adapter.add(list)
                                showData()
                            }else{
                                showDataNotFound()
                            }
                        }

                        else -> {
                            showCustomSnackbar(this@TransactionShippingTrackingActivity, binding.root, resultData.message!!, true, 10)
                            showDataNotFound()
                        }
                    }
                }else{
                    showCustomSnackbar(this@TransactionShippingTrackingActivity, binding.root, Util.parseError(response)!!, true, 10)
                    showDataNotFound()
                }
            }

            override fun onFailure(call: Call<ResponseTrackingIndahSchema>, t: Throwable) {
                checkDialogDismissable(dialog)

                // Handle Load Failure
                handleLoadFailure(t, handleRetry, handleOK)

                // Here handleLoadFailure runs before showDataNotFound, the reverse of the other
                // methods; both still run.
                showDataNotFound()
            }
        })
    }

    fun getTrackingAnterAja(){
        showLoading()

        // MARK: - Define Handler
        val handleRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
            getTrackingAnterAja()
        }

        val handleOK = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        // MARK: - API Call
        callbackGetTrackingAnterAja = service.getShippingTrackAnterAja("bearer ${token!!.data}", idTransaction!!)
        callbackGetTrackingAnterAja!!.enqueue(object : Callback<ResponseTrackingAnterAjaSchema> {
            override fun onResponse(call: Call<ResponseTrackingAnterAjaSchema>, response: Response<ResponseTrackingAnterAjaSchema>) {
                checkDialogDismissable(dialog)

                if(response.isSuccessful) {
                    val resultData = response.body()
                    when (resultData!!.statusCode) {
                        200 -> {
                            val detail = resultData.data!!.history!!
                            // An empty history returns early from onResponse. The header texts
                            // keep their previous values and only the not-found view shows.
                            if(detail.isEmpty()) {
                                showDataNotFound()
                                return
                            }
                            // The header date comes from the last element, the oldest entry, while
                            // the status comes from detail[0], the newest.
                            val lastHistory = detail[detail.size - 1]

                            val historyDateSplit = lastHistory.timestamp!!.split("T")
                            binding.date.text = Util.convertDate(historyDateSplit[0], Constants.DATE_OUT_FORMAT_DEF7, Constants.DATE_OUT_FORMAT_DEF2)
                            // message?.id is used as the display text, so a null message gives a
                            // null status and a null row description.
                            binding.status.text = detail[0].message?.id

                            val list = ArrayList<AdapterTransactionShippingTracking>()

                            // Newest entry is at index 0 and is shown last
                            var index = detail.size - 1
                            while (index >= 0) {
                                val history = detail[index]

                                val item = AdapterTransactionShippingTracking(this@TransactionShippingTrackingActivity)
                                // Ids are the response index plus one, so they count down in
                                // display order. For three entries the rows show ids 3, 2 and 1,
                                // and the row with id 1 is flagged current.
                                item.id = index + 1
                                if(index == 0) {
                                    item.isLast = true
                                    item.isNow = true
                                }
                                // timestamp is split at "T" and the time is cut at its first ".",
                                // so "10:15:30.123Z" becomes "10:15:30". hub_name fills the city
                                // line.
                                val dateTimeSplit = history.timestamp!!.split("T")
                                item.date = dateTimeSplit[0]
                                item.time = dateTimeSplit[1].split(".")[0]
                                item.description = history.message?.id
                                item.city = history.hub_name

                                list.add(item)

                                index -= 1
                            }

                            if(list.size > 0){
                                adapter.add(list)
                                showData()
                            }else{
                                showDataNotFound()
                            }
                        }

                        else -> {
                            // Body errors pass their message to the not-found view instead of a
                            // snackbar.
                            showDataNotFound(resultData.message)
                        }
                    }
                }else{
                    showCustomSnackbar(this@TransactionShippingTrackingActivity, binding.root, Util.parseError(response)!!, true, 10)
                    showDataNotFound()
                }
            }

            override fun onFailure(call: Call<ResponseTrackingAnterAjaSchema>, t: Throwable) {
                checkDialogDismissable(dialog)

                showDataNotFound()

                // Handle Load Failure
                handleLoadFailure(t, handleRetry, handleOK)
            }
        })
    }

    /**
     * An empty log list does not fail. The header date then falls back to data.created_datetime,
     * the status stays empty, and the loop adds nothing, so the not-found view shows.
     */
    fun getTrackingPaxel(){
        showLoading()

        // MARK: - Define Handler
        val handleRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
            getTrackingPaxel()
        }

        val handleOK = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        // MARK: - API Call
        callbackGetTrackingPaxel = service.getShippingTrackPaxel("bearer ${token!!.data}", idTransaction!!)
        callbackGetTrackingPaxel!!.enqueue(object : Callback<ResponseTrackingPaxelSchema> {
            override fun onResponse(call: Call<ResponseTrackingPaxelSchema>, response: Response<ResponseTrackingPaxelSchema>) {
                checkDialogDismissable(dialog)

                if(response.isSuccessful) {
                    val resultData = response.body()
                    when (resultData!!.statusCode) {
                        200 -> {
                            val data = resultData.data!!
                            val detail = data.logs!!
                            var status: String = ""
                            // The header date takes the part before the first space, while the row
                            // timestamps below are split at "T", so the two fields are read with
                            // different separators.
                            var resultDataSplit = data.created_datetime!!.split(" ")
                            if(detail.size > 0) {
                                // When logs exist, the header date comes from the last log and the
                                // status from logs[0], the same positions getTrackingAnterAja
                                // uses.
                                resultDataSplit = detail[detail.size - 1].created_datetime!!.split(" ")
                                status = detail[0].status!!
                            }

                            binding.date.text = Util.convertDate(resultDataSplit[0], Constants.DATE_OUT_FORMAT_DEF7, Constants.DATE_OUT_FORMAT_DEF2)
                            binding.status.text = status

                            val list = ArrayList<AdapterTransactionShippingTracking>()

                            // Rows are added from the last log back to logs[0], which is flagged
                            // current. Ids are index + 1, so they count down in display order.
                            var index = (detail.size - 1)
                            while (index >= 0) {
                                val history = detail[index]

                                val item = AdapterTransactionShippingTracking(this@TransactionShippingTrackingActivity)
                                item.id = index + 1
                                if(index == 0) {
                                    item.isLast = true
                                    item.isNow = true
                                }
                                val dateTimeSplit = history.created_datetime!!.split("T")
                                item.date = dateTimeSplit[0]
                                item.time = dateTimeSplit[1].split(".")[0]
                                item.description = history.status

                                // Joins district, city and province with ", ", skipping null or
                                // empty parts. District "A", no city and province "C" give "A, C",
                                // and three empty parts give an empty city.
                                var uiCity = ""
                                if (history.district != null && history.district != "") {
                                    uiCity += history.district
                                }

                                if (history.city != null && history.city != "") {
                                    if (!uiCity.equals("")) {
                                        uiCity += ", "
                                    }
                                    uiCity += history.city
                                }

                                if (history.province != null && history.province != "") {
                                    if (!uiCity.equals("")) {
                                        uiCity += ", "
                                    }
                                    uiCity += history.province
                                }

                                item.city = uiCity

                                list.add(item)

                                index -= 1
                            }

                            if(list.size > 0){
                                adapter.add(list)
                                showData()
                            }else{
                                showDataNotFound()
                            }
                        }

                        else -> {
                            showDataNotFound(resultData.message)
                        }
                    }
                }else{
                    // An HTTP error shows the parsed error in a snackbar and then the not-found
                    // view without a message.
                    showCustomSnackbar(this@TransactionShippingTrackingActivity, binding.root, Util.parseError(response)!!, true, 10)
                    showDataNotFound()
                }
            }

            override fun onFailure(call: Call<ResponseTrackingPaxelSchema>, t: Throwable) {
                checkDialogDismissable(dialog)

                showDataNotFound()

                // Handle Load Failure
                handleLoadFailure(t, handleRetry, handleOK)
            }
        })
    }
}
