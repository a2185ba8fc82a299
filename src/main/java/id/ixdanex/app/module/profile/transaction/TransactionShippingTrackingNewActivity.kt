/*
 * Shows the shipping tracking timeline for one transaction and, when the signed-in store is the
 * seller, lets a driver booking be cancelled or requested again. Work starts in onResume, which
 * fetches the transaction detail; its success callback stores transactionDetail and calls initUI,
 * which clears the list and picks one courier-specific loader by the shipping detail id. Each
 * network loader shows the loading dialog, enqueues a Retrofit call kept in a field so onDestroy
 * can cancel it, turns the history entries into AdapterTransactionShippingTrackingNew rows, and
 * then switches between the list and the not-found layout. The loader for id 4 reads the history
 * already inside the loaded detail instead of making a request. A successful cancel clears the
 * list and refetches the detail, which runs the same path again.
 */
package id.ixdanex.app.module.profile.transaction

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTransactionShippingTrackingNew
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTransactionShippingTrackingNewBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.RequestTransactionParam
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.Transaction.ResponseTransactionShippingGosendHistory
import id.ixdanex.app.model.Transaction.TrackingShipping.ResponseTrackingAnterAja
import id.ixdanex.app.model.Transaction.TrackingShipping.ResponseTrackingAnterAjaHistory
import id.ixdanex.app.model.Transaction.TrackingShipping.ResponseTrackingIndah
import id.ixdanex.app.model.Transaction.TrackingShipping.ResponseTrackingIndahResult
import id.ixdanex.app.model.Transaction.TrackingShipping.ResponseTrackingJNE
import id.ixdanex.app.model.Transaction.TrackingShipping.ResponseTrackingJNEHistory
import id.ixdanex.app.model.Transaction.TrackingShipping.ResponseTrackingLionParcel
import id.ixdanex.app.model.Transaction.TrackingShipping.ResponseTrackingLionParcelHistory
import id.ixdanex.app.model.Transaction.TrackingShipping.ResponseTrackingPaxelLog
import id.ixdanex.app.model.Transaction.TrackingShipping.ResponseTrackingSicepat
import id.ixdanex.app.model.Transaction.TrackingShipping.ResponseTrackingSicepatTrackHistory
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetTransactionDetailSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingAnterAjaSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingIndahSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingJNESchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingLionParcelSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingPaxelSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingSicepatSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.util.Date
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Uses BaseActivity for showLoading, getDialog, checkDialogDismissable, showCustomSnackbar and
 * handleLoadFailure. Every request here first shows the loading dialog, and every onResponse and
 * onFailure dismisses it before it touches any view.
 */
class TransactionShippingTrackingNewActivity : BaseActivity() {

    /**
     * Read from the "idTransaction" intent extra in initConfig. The detail, SiCepat, JNE, Indah,
     * AnterAja and Paxel requests force-unwrap it, and cancelGosend also needs it to parse as an
     * Int.
     */
    var idTransaction : String? = null

    /**
     * ItemAdapter that the loaders fill. fastAdapter wraps it and initUI attaches it to revList.
     * initConfig creates both anew, so any rows held by the earlier instances are dropped.
     */
    lateinit var adapter: ItemAdapter<AdapterTransactionShippingTrackingNew>
    lateinit var fastAdapter: FastAdapter<AdapterTransactionShippingTrackingNew>
    lateinit var binding: ActivityTransactionShippingTrackingNewBinding
    /**
     * Taken from Util.getAPIHelper and force-unwrapped, so initConfig throws if no helper is
     * returned.
     */
    lateinit var service : APIHelper
    /**
     * Read once from the application instance in initConfig. Every request builds its header from
     * token, so token must be non-null by then. storeUser is compared with the transaction's store
     * id to decide whether the driver buttons appear.
     */
    var token: Token? = null
    /**
     * Copied from transactionDetail.shipping.resi in initUI. The LionParcel request force-unwraps
     * it as its path argument, and it also goes into that loader's "still processing" message.
     */
    var ression : String? = null
    var storeUser: Store? = null
    /**
     * Set only when getDetailTrasaction succeeds. initUI, the refresh listener and the reservation
     * button force-unwrap it, so none of them may run before the first successful detail load.
     */
    var transactionDetail: ResponseTransaction? = null

    /**
     * Each field holds the most recent Call of its kind so onDestroy can cancel it. Starting a new
     * request overwrites the field, so only that newest call is cancelled.
     */
    var callbackGetTransaction: Call<ResponseGetTransactionDetailSchema>?=null
    var callbackCancelGosend: Call<GeneralSchema>?=null
    var callbackGetTrackingSicepat: Call<ResponseTrackingSicepatSchema>?=null
    var callbackGetTrackingIndah: Call<ResponseTrackingIndahSchema>?=null
    var callbackGetTrackingAnterAja: Call<ResponseTrackingAnterAjaSchema>?=null
    var callbackGetTrackingJNE: Call<ResponseTrackingJNESchema>?=null
    var callbackGetTrackingPaxel: Call<ResponseTrackingPaxelSchema>?=null
    var callbackGetTrackingLionParcel: Call<ResponseTrackingLionParcelSchema>?=null

    /**
     * Stays true until the first initUI runs. While it is true, each onResume calls initConfig
     * again.
     */
    var isFirst = true

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionShippingTrackingNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        if(isFirst){
            initConfig()
        }
        getDetailTrasaction()
    }

    /**
     * Cancels each pending request held in the fields before super.onDestroy. A field that never
     * got a call is null and is skipped by the safe call.
     */
    override fun onDestroy() {
        callbackGetTransaction?.cancel()
        callbackGetTrackingSicepat?.cancel()
        callbackGetTrackingIndah?.cancel()
        callbackGetTrackingJNE?.cancel()
        callbackGetTrackingAnterAja?.cancel()
        callbackGetTrackingPaxel?.cancel()
        callbackGetTrackingLionParcel?.cancel()
        callbackCancelGosend?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // A missing extra leaves idTransaction null. The later force-unwraps in the request
        // methods then throw.
        idTransaction = intent.getStringExtra("idTransaction")

        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        storeUser = IxdanexApplication.getInstance(this).storeUser

        // Fresh adapters on every call. initUI attaches them to revList again after each detail
        // load.
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun initUI() {
        if(isFirst){
            isFirst = false
        }

        binding.toolbar.title.text = "Lacak Pengiriman"
        ression = transactionDetail?.shipping!!.resi
        binding.statusTransaction.text = transactionDetail!!.status!!.name
        // The arrived check icon is set only for status ids 12 and 6. Nothing in this activity
        // resets it, so once set it stays set across reloads.
        if(transactionDetail?.status!!.id == 12 || transactionDetail?.status!!.id == 6){
            binding.checkArrived.setBackgroundResource(R.drawable.ic_check_circle)
        }

        // Runs on every initUI. Turning off nested scrolling and clearing the view animation is
        // repeated each time and has no further effect.
        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = fastAdapter
        binding.revList.animation = null
        binding.revList.isNestedScrollingEnabled = false

        // Clears the rows from the previous load. Each resume reaches initUI again, and without
        // this the new timeline would be appended below the old one.
        if (adapter.adapterItemCount > 0) {
            adapter.clear()
        }

        // Each known shipping detail id starts exactly one loader. Any other id starts no request,
        // so the list stays cleared and its visibility stays as before.
        when (transactionDetail?.shipping?.detail!!.id) {
            4L ->{
                getTrackingGosend()
            }
            3L ->{
                getTrackingSicepat()
            }
            5L ->{
                getTrackingJNE()
            }
            7L ->{
                getTrackingIndah()
            }
            8L ->{
                getTrackingAnterAja()
            }
            9L ->{
                getTrackingPaxel()
            }
            10L ->{
                getTrackingLionParcel()
            }
        }

        // Registers the refresh, back, cancel and reservation listeners again on every initUI.
        // Each setter replaces the earlier listener, so listeners never pile up.
        setListener()
    }

    fun showData() {
        binding.revList.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    /**
     * A null message leaves textNotFound unchanged. It can therefore still show the text set by an
     * earlier call.
     */
    fun showDataNotFound(message: String? = null) {
        binding.revList.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        if(message != null){
            binding.textNotFound.text = message
        }
    }

    /**
     * Builds the id-4 timeline from shipping.gosend_status_history in the already loaded detail,
     * with no network call and no loading dialog. The list must be non-null. If it is empty, no
     * rows are built, the driver buttons keep their previous visibility and the default not-found
     * text is shown.
     */
    fun getTrackingGosend() {
        val gosendHistory = transactionDetail?.shipping!!.gosend_status_history!!
        val items = arrayListOf<AdapterTransactionShippingTrackingNew>()

        if (gosendHistory.isNotEmpty()) {
            gosendHistory[0].created_at
            when (gosendHistory[gosendHistory.size - 1].status) {
                "allocated" -> { }
                "confirmed" -> { }
                "cancelled" -> { }
                "on_hold" -> { }
                "no_driver" -> { }
                "out_for_pickup" -> { }
                "picked" -> { }
                "rejected" -> { }
                "out_for_delivery" -> { }
                "delivered" -> { }
                else -> { }
            }
            // Index of the row to mark as current. It starts at the last entry and is lowered each
            // time the shown history restarts, so it keeps pointing at the final entry after
            // renumbering.
            var active = gosendHistory.size - 1

            // These flags are filled from the current entry and applied to the buttons after the
            // loop. isSkip turns true after a failed attempt and is never set back to false inside
            // the loop.
            var showButtonsReservation = false
            var showButtonsActions = false
            var showReservation = false
            var isSkip = false

            // Position of the next row within the shown history. It always equals items.size,
            // because it is reset together with items.
            var countHistory = 0
            for (historyData: ResponseTransactionShippingGosendHistory in gosendHistory) {
                if(countHistory <= gosendHistory.size - 1){
                    if(isSkip){
                        // a new driver search after a failed one restarts the shown history
                        if(historyData.status.equals("confirmed", true)){
                            // Example: statuses confirmed, allocated, cancelled, confirmed,
                            // allocated give size 5, so active starts at 4. The first three
                            // entries are added and countHistory reaches 3. The cancelled entry
                            // sets isSkip. The second confirmed entry lowers active by 3 to 1,
                            // clears the rows and resets the count. The final allocated entry then
                            // lands at position 1 and is marked current, so only two rows show.
                            active -= items.size
                            items.clear()
                            countHistory = 0
                        }
                    }
                    val item = AdapterTransactionShippingTrackingNew(this)
                    // The history entry id must be non-null and must fit in an Int.
                    item.id = historyData.id!!.toInt()

                    // Only the current row gets the isLast and isNow flags, the button flags and
                    // the driver details.
                    if (countHistory == active) {
                        item.isLast = true
                        item.isNow = true
                        // The booking buttons are offered only when the signed-in store owns this
                        // transaction's store. For any other user every flag stays false, so the
                        // else branch below hides all buttons.
                        if(storeUser != null && storeUser?.id == transactionDetail?.store?.id){
                            // Each listed status turns on the outer button layout. A status that
                            // ends the attempt also turns on the reservation button, and a status
                            // with a driver on the way turns on the cancel button. Other statuses,
                            // such as picked or delivered, set no flags.
                            when (historyData.status) {
                                "rejected" -> {
                                    showButtonsReservation = true
                                    showReservation = true
                                }
                                "out_for_pickup" -> {
                                    showButtonsReservation = true
                                    showButtonsActions = true
                                }
                                "no_driver" -> {
                                    showButtonsReservation = true
                                    showReservation = true
                                }
                                "allocated" -> {
                                    showButtonsReservation = true
                                    showButtonsActions = true
                                }
                                "cancelled" -> {
                                    showButtonsReservation = true
                                    showReservation = true
                                }
                            }
                        }

                        // Driver name, phone and photo are copied only when the current status is
                        // none of these five. These five checks ignore case.
                        if(!historyData.status.equals("confirmed", true)
                            && !historyData.status.equals("cancelled", true)
                            && !historyData.status.equals("no_driver", true)
                            && !historyData.status.equals("on_hold", true)
                            && !historyData.status.equals("rejected", true)
                        ){
                            item.nameDriver = historyData.driver_name
                            item.phoneDriver = historyData.driver_phone
                            item.photoDriver = historyData.driver_photo_url
                        }
                    }

                    // Cancellation details are copied for every cancelled entry, not only the
                    // current one. This comparison and the delivered one below are case-sensitive,
                    // unlike the confirmed checks.
                    if(historyData.status.equals("cancelled", false)){
                        item.cancelReason = historyData.cancellation_reason
                        item.cancelBy = historyData.cancelled_by
                    }

                    if(historyData.status.equals("delivered", false)){
                        item.receiveBy = historyData.receiver_name
                    }

                    // created_at must be non-null and contain a "T". The text before "T" becomes
                    // the date and the text after it, cut at the first ".", becomes the time. For
                    // example, "…T10:20:30.123" gives "10:20:30". If there is no "T", indexing [1]
                    // throws.
                    val valDate = historyData.created_at!!.split("T")
                    item.date = valDate[0]
                    item.time = valDate[1].split(Regex("\\.")).toTypedArray()[0]

                    // Unknown statuses get an empty description, but their row is still added.
                    val description = when (historyData.status) {
                        "allocated" -> "Driver ditemukan"
                        "confirmed" -> "Melakukan pencarian driver. Harap menunggu."
                        "cancelled" -> "Pemesanan dibatalkan."
                        "on_hold" -> "Pesanan telah ditahan."
                        "no_driver" -> "Driver tidak ditemukan."
                        "out_for_pickup" -> "Driver sedang menuju lokasi penjual untuk mengambil pesanan."
                        "picked" -> "Driver telah mengambil pesanan."
                        "rejected" -> "Driver mengembalikan barang  ke pengirim karena penerima tidak dapat menerima barang."
                        "out_for_delivery" -> "Driver sedang menuju lokasi pembeli untuk mengantar pesanan."
                        "delivered" -> "Pesanan telah diterima."
                        else -> ""
                    }
                    item.description = description
                    items.add(item)
                    // After the row is added, a cancelled, no_driver or rejected status sets
                    // isSkip. Because it stays set, every later confirmed entry clears the rows
                    // and restarts the numbering.
                    countHistory++

                    when (historyData.status) {
                        "cancelled" -> {
                            isSkip = true
                        }
                        "no_driver" -> {
                            isSkip = true
                        }
                        "rejected" -> {
                            isSkip = true
                        }
                    }
                }
            }

            // showButtonsActions and showReservation are never both set by the status branches.
            // The result is either the cancel button or the reservation button inside the shown
            // action layout, while the outer layout is always visible here.
            if(showButtonsReservation){
                binding.layoutButtonShipment.visibility = View.VISIBLE
                binding.buttonReservationDriver.visibility = View.GONE
                binding.buttonCancel.visibility = View.GONE
                if(showButtonsActions){
                    binding.layoutButtonActionShipment.visibility = View.VISIBLE
                    binding.buttonReservationDriver.visibility = View.GONE
                    binding.buttonCancel.visibility = View.VISIBLE
                }
                if(showReservation){
                    binding.layoutButtonActionShipment.visibility = View.VISIBLE
                    binding.buttonReservationDriver.visibility = View.VISIBLE
                    binding.buttonCancel.visibility = View.GONE
                }
            }else {
                binding.layoutButtonShipment.visibility = View.GONE
                binding.layoutButtonActionShipment.visibility = View.GONE
                binding.buttonReservationDriver.visibility = View.GONE
                binding.buttonCancel.visibility = View.GONE
            }
        }
        // When items is empty, including the case where the history itself is empty, the default
        // not-found text is shown.
        if (items.size > 0) {
            adapter.add(items)
            showData()
        } else {
            showDataNotFound()
        }
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }
    }

    /**
     * A refresh clears the rows and runs the loader again from the cached transactionDetail,
     * without refetching the detail. For id 4 a pull therefore rebuilds the same history that was
     * already loaded.
     */
    fun setupSwipeRefresh(){
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                adapter.clear()
                when (transactionDetail?.shipping?.detail!!.id) {
                    4L ->{
                        getTrackingGosend()
                    }
                    3L ->{
                        getTrackingSicepat()
                    }
                    5L ->{
                        getTrackingJNE()
                    }
                    7L ->{
                        getTrackingIndah()
                    }
                    8L ->{
                        getTrackingAnterAja()
                    }
                    9L ->{
                        getTrackingPaxel()
                    }
                    10L ->{
                        getTrackingLionParcel()
                    }
                }
                // The spinner is switched off right away through runOnUiThread. It does not wait
                // for the loader's request to finish, and the loading dialog tracks that request
                // instead.
                object : Thread() {
                    override fun run() {
                        runOnUiThread {
                            binding.swipeRefresh.isRefreshing = false
                        }
                    }
                }.start()
            }
        })

        // Runs cancelGosend, which reloads the detail on success so the buttons follow the new
        // status.
        binding.buttonCancel.setOnClickListener {
            cancelGosend()
        }

        binding.buttonReservationDriver.setOnClickListener {
            // Opens RequestShippingActivity with the transaction id, a shipping type taken from
            // the shipping detail name, and an empty note. The refetch in onResume picks up the
            // result on return.
            val i = Intent(this, RequestShippingActivity::class.java)
            i.putExtra("idTransaction", transactionDetail!!.id)
            // The name must match exactly. Names not listed here give an empty type.
            val shippingType = when (transactionDetail?.shipping?.detail!!.name) {
                "SiCepat" -> "sicepat"
                "Indah Logistik" -> "indah"
                "JNE Express" -> ""
                "" -> "gosend"
                "AnterAja" -> "anteraja"
                else -> ""
            }
            i.putExtra("shippingType", shippingType)
            i.putExtra("note", "")
            startActivity(i)
        }
    }

    /**
     * Loads the transaction detail and hands it to initUI, which starts the matching loader. It
     * runs on every resume and after a successful cancel.
     */
    fun getDetailTrasaction(){
        showLoading()

        // The retry button dismisses the dialog and repeats this same request. The cancel button
        // only dismisses the dialog.
        val reloadListener = View.OnClickListener {
            checkDialogDismissable(getDialog())
            getDetailTrasaction()
        }

        val cancelLoad = View.OnClickListener {
            checkDialogDismissable(getDialog())
        }

        // The header is the literal "bearer " followed by the token's data. token and
        // idTransaction must be non-null here.
        callbackGetTransaction = service.getDetailTransaction("bearer " + token!!.data, idTransaction!!)
        callbackGetTransaction!!.enqueue(object : Callback<ResponseGetTransactionDetailSchema?>{
            override fun onResponse(
                call: Call<ResponseGetTransactionDetailSchema?>,
                response: Response<ResponseGetTransactionDetailSchema?>
            ) {
                checkDialogDismissable(getDialog())
                // Success needs both an HTTP success and a body statusCode of 200. A null body or
                // a null message on the error path throws through the force-unwraps.
                if (response.isSuccessful) {
                    val responseSchema: ResponseGetTransactionDetailSchema = response.body()!!

                    val statusCode = responseSchema.statusCode
                    if(statusCode != 200){
                        showCustomSnackbar(
                            this@TransactionShippingTrackingNewActivity,
                            binding.root,
                            responseSchema.message!!,
                            true,
                            10
                        )
                        showDataNotFound()
                    }else {
                        // The stored detail is what the loaders, the refresh listener and the
                        // reservation button later read.
                        transactionDetail = responseSchema.data!!
                        initUI()
                    }
                } else {
                    showCustomSnackbar(
                        this@TransactionShippingTrackingNewActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                    showDataNotFound()
                }
            }

            // On a network failure the not-found layout is shown first. handleLoadFailure then
            // receives the retry and cancel listeners built above.
            override fun onFailure(call: Call<ResponseGetTransactionDetailSchema?>, t: Throwable) {
                checkDialogDismissable(getDialog())
                showDataNotFound()
                handleLoadFailure(t, reloadListener, cancelLoad)
            }
        })
    }

    /**
     * Requests the SiCepat history by transaction id and shows it in the order the response gives,
     * with the last entry marked as current.
     */
    fun getTrackingSicepat() {
        showLoading()

        val reloadListener = View.OnClickListener {
            checkDialogDismissable(getDialog())
            getTrackingSicepat()
        }

        val cancelLoad = View.OnClickListener {
            checkDialogDismissable(getDialog())
        }

        callbackGetTrackingSicepat = service.getShippingTrackSicepat("bearer " + token!!.data, idTransaction!!)
        callbackGetTrackingSicepat!!.enqueue(object : Callback<ResponseTrackingSicepatSchema?>{
            override fun onResponse(
                call: Call<ResponseTrackingSicepatSchema?>,
                response: Response<ResponseTrackingSicepatSchema?>
            ) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val responseSchema: ResponseTrackingSicepatSchema = response.body()!!

                    val statusCode = responseSchema.statusCode
                    if(statusCode != 200){
                        // This exact, case-sensitive message is treated as no tracking data yet.
                        // It shows only the not-found layout, with no snackbar, and the same check
                        // is applied to HTTP error bodies below.
                        if(responseSchema.message!!.equals("Can't get waybill from database", false)){
                            showDataNotFound()
                        }else {
                            showCustomSnackbar(
                                this@TransactionShippingTrackingNewActivity,
                                binding.root,
                                responseSchema.message!!,
                                true,
                                10
                            )
                            showDataNotFound()
                        }
                    }else {
                        // data and last_status must be non-null, and send_date must be non-null
                        // for the split, or this branch throws.
                        val dataTrackSicepat: ResponseTrackingSicepat = responseSchema.data!!
                        val waybillNumberSicepat = dataTrackSicepat.waybill_number
                        val splitSendDateSicepat = dataTrackSicepat.send_date!!.split(" ")
                        val lastStatus = dataTrackSicepat.last_status!!
                        val cityLastStatus = lastStatus.city
                        if(cityLastStatus == null){
                            val statusTrackingSicepat = lastStatus.receiver_name
                        }
                        val items = arrayListOf<AdapterTransactionShippingTrackingNew>()
                        val dataTrackHistorySicepat: List<ResponseTrackingSicepatTrackHistory> = dataTrackSicepat.track_history!!
                        // Index of the entry to mark as current, which is the last one in response
                        // order.
                        val active = dataTrackHistorySicepat.size - 1
                        for ((countHistory, dataTrackHistoryDataSicepat: ResponseTrackingSicepatTrackHistory) in dataTrackHistorySicepat.withIndex()) {
                            if(countHistory <= dataTrackHistorySicepat.size - 1){
                                val item = AdapterTransactionShippingTrackingNew(this@TransactionShippingTrackingNewActivity)
                                // Row ids are 1-based positions in the list.
                                item.id = items.size + 1

                                if (countHistory == active) {
                                    item.isLast = true
                                    item.isNow = true
                                }

                                // date_time must contain a space. The first part becomes the date
                                // and the second part the time, so "date 10:20:30" gives time
                                // "10:20:30"; with no space, indexing [1] throws.
                                val valDate = dataTrackHistoryDataSicepat.date_time!!.split(" ")
                                item.date = valDate[0]
                                item.time = valDate[1]
                                // When an entry has no city, the receiver name is shown in its
                                // place.
                                val city = dataTrackHistoryDataSicepat.city ?: dataTrackHistoryDataSicepat.receiver_name
                                item.description = city
                                items.add(item)
                            }
                        }

                        if (items.size > 0) {
                            adapter.add(items)
                            showData()
                        } else {
                            // With no history rows, a non-empty waybill number produces a "still
                            // processing" message. Otherwise the default not-found text stays.
                            var message: String? = null
                            if(waybillNumberSicepat != null && waybillNumberSicepat != ""){
                                message = "Pesananmu dengan nomor resi : $waybillNumberSicepat Sedang diproses. \nSilakan tunggu beberapa saat lagi"
                            }
                            showDataNotFound(message)
                        }
                    }
                } else {
                    // parseError must return a non-null message, because the equals call
                    // force-unwraps it.
                    val errorMessage = Util.parseError(response)
                    if(errorMessage!!.equals("Can't get waybill from database", false)){
                        showDataNotFound()
                    }else {
                        showCustomSnackbar(
                            this@TransactionShippingTrackingNewActivity,
                            binding.root,
                            errorMessage,
                            true,
                            10
                        )
                        showDataNotFound()
                    }
                }
            }

            override fun onFailure(call: Call<ResponseTrackingSicepatSchema?>, t: Throwable) {
                checkDialogDismissable(getDialog())
                showDataNotFound()
                handleLoadFailure(t, reloadListener, cancelLoad)
            }
        })
    }

    /**
     * Maps the status prefix of a JNE history description to Indonesian text. Only these exact
     * uppercase phrases match, and any other text is returned unchanged.
     */
    fun listStatusJNE(sentence: String) : String {
        var statusInfo = ""

        when (sentence) {
            "DEPARTED FROM TRANSIT" -> {
                statusInfo = "Paket sedang dalam proses transit"
            }
            "RECEIVED AT WAREHOUSE" -> {
                statusInfo = "Paket telah sampai di gudang"
            }
            "DELIVERED TO" -> {
                statusInfo = "Paket sudah diterima"
            }
            "RECEIVED AT SORTING CENTER" -> {
                statusInfo = "Paket sudah diterima dan masuk pusat penyortiran barang"
            }
            "SHIPMENT FORWARDED TO DESTINATION" -> {
                statusInfo = "Paket telah dikirimka dari gudang ke tujuan"
            }
            "PROCESSED AT SORTING CENTER" -> {
                statusInfo = "Paket sedang diproses di pusat penyortiran barang"
            }
            "RECEIVED AT INBOUND STATION" -> {
                statusInfo = "Paket telah sampai di kantor agen JNE terdekat"
            }
            "SHIPMENT RECEIVED BY JNE COUNTER OFFICER AT" -> {
                statusInfo = "Paket telah diterima oleh petugas JNE"
            }
            else -> {
                statusInfo = sentence
            }
        }

        return statusInfo
    }

    fun getTrackingJNE() {
        showLoading()

        val reloadListener = View.OnClickListener {
            checkDialogDismissable(getDialog())
            getTrackingJNE()
        }

        val cancelLoad = View.OnClickListener {
            checkDialogDismissable(getDialog())
        }

        callbackGetTrackingJNE = service.getShippingTrackJNE("bearer " + token!!.data, idTransaction!!)
        callbackGetTrackingJNE!!.enqueue(object : Callback<ResponseTrackingJNESchema?>{
            override fun onResponse(
                call: Call<ResponseTrackingJNESchema?>,
                response: Response<ResponseTrackingJNESchema?>
            ) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val responseSchema: ResponseTrackingJNESchema = response.body()!!

                    val statusCode = responseSchema.statusCode
                    // A non-200 body shows only the default not-found layout, with no snackbar.
                    if(statusCode != 200){
                        showDataNotFound()
                    }else {
                        // cnote and its last_status must be non-null, and history must be
                        // non-null, or this branch throws.
                        val dataTrackJNE: ResponseTrackingJNE = responseSchema.data!!
                        val splitSendDateJNE = dataTrackJNE.cnote!!.cnote_date!!.split("")
                        val lastStatus = dataTrackJNE.cnote!!.last_status!!.split(" [")
                        val items = arrayListOf<AdapterTransactionShippingTrackingNew>()
                        val dataTrackHistoryJNE: List<ResponseTrackingJNEHistory> = dataTrackJNE.history!!
                        // Rows keep the response order, and the last entry is marked as current.
                        val active = dataTrackHistoryJNE.size - 1
                        for ((countHistory, dataTrackHistoryDataJNE: ResponseTrackingJNEHistory) in dataTrackHistoryJNE.withIndex()) {
                            if (countHistory <= dataTrackHistoryJNE.size - 1) {
                                val item = AdapterTransactionShippingTrackingNew(this@TransactionShippingTrackingNewActivity)
                                item.id = items.size + 1
                                if (countHistory == active) {
                                    item.isLast = true
                                    item.isNow = true
                                }

                                // Util.convertDate converts the date from the DEF9 pattern to the
                                // DEF1 pattern. The result goes into dateTime instead of separate
                                // date and time fields.
                                val valDate = Util.convertDate(
                                    dataTrackHistoryDataJNE.date,
                                    Constants.DATE_OUT_FORMAT_DEF9,
                                    Constants.DATE_OUT_FORMAT_DEF1,
                                    true
                                )
                                item.dateTime = valDate

                                // For example, "RECEIVED AT WAREHOUSE [HUB A]" splits into
                                // "RECEIVED AT WAREHOUSE" and "HUB A]". The description becomes
                                // the mapped text plus " [HUB A]", and the city is "HUB A" once
                                // the last character is dropped.
                                val statusJNE = dataTrackHistoryDataJNE.desc!!.split(" [")
                                try {
                                    item.description = listStatusJNE(statusJNE[0]) + " [" + statusJNE[1]
                                    val originText = statusJNE[1].substring(0, statusJNE[1].length - 1)
                                    item.city = originText
                                }catch (e: IndexOutOfBoundsException) {
                                    item.description = dataTrackHistoryDataJNE.desc!!
                                    item.city = ""
                                }

                                items.add(item)
                            }
                        }

                        // Empty history leaves the default not-found text, since this loader
                        // passes a null message.
                        if (items.size > 0) {
                            adapter.add(items)
                            showData()
                        } else {
                            val message: String? = null
                            showDataNotFound(message)
                        }
                    }
                } else {
                    showCustomSnackbar(
                        this@TransactionShippingTrackingNewActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                    showDataNotFound()
                }
            }

            override fun onFailure(call: Call<ResponseTrackingJNESchema?>, t: Throwable) {
                checkDialogDismissable(getDialog())
                showDataNotFound()
                handleLoadFailure(t, reloadListener, cancelLoad)
            }
        })
    }

    /**
     * Requests the Indah history by transaction id and shows it in response order, with the last
     * entry marked as current.
     */
    fun getTrackingIndah() {
        showLoading()

        val reloadListener = View.OnClickListener {
            checkDialogDismissable(getDialog())
            getTrackingIndah()
        }

        val cancelLoad = View.OnClickListener {
            checkDialogDismissable(getDialog())
        }

        callbackGetTrackingIndah = service.getShippingTrackIndah("bearer " + token!!.data, idTransaction!!)
        callbackGetTrackingIndah!!.enqueue(object : Callback<ResponseTrackingIndahSchema?>{
            override fun onResponse(
                call: Call<ResponseTrackingIndahSchema?>,
                response: Response<ResponseTrackingIndahSchema?>
            ) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val responseSchema: ResponseTrackingIndahSchema = response.body()!!

                    val statusCode = responseSchema.statusCode
                    // Unlike the JNE loader, a non-200 body shows its message in a snackbar before
                    // the not-found layout.
                    if(statusCode != 200){
                        showCustomSnackbar(
                            this@TransactionShippingTrackingNewActivity,
                            binding.root,
                            responseSchema.message!!,
                            true,
                            10
                        )
                        showDataNotFound()
                    }else {
                        val dataTrackIndah: ResponseTrackingIndah = responseSchema.data!!
                        // result must be non-null, or this branch throws.
                        val dataTrackHistoryIndah: List<ResponseTrackingIndahResult> = dataTrackIndah.result!!
                        if(dataTrackHistoryIndah.isNotEmpty()){
                            val splitSendDateIndah = dataTrackHistoryIndah[0].tanggal!!.split(" ")
                            val statusTextIndah = dataTrackHistoryIndah[dataTrackHistoryIndah.size - 1].nama_status
                        }

                        val items = arrayListOf<AdapterTransactionShippingTrackingNew>()

                        val active = dataTrackHistoryIndah.size - 1
                        for ((countHistory, dataTrackHistoryDataIndah: ResponseTrackingIndahResult) in dataTrackHistoryIndah.withIndex()) {
                            if(countHistory <= dataTrackHistoryIndah.size - 1){
                                val item = AdapterTransactionShippingTrackingNew(this@TransactionShippingTrackingNewActivity)
                                item.id = items.size + 1
                                if (countHistory == active) {
                                    item.isLast = true
                                    item.isNow = true
                                }
                                // tanggal must contain a space. Its first part becomes the date
                                // and its second part the time.
                                val valDate = dataTrackHistoryDataIndah.tanggal!!.split(" ")
                                item.date = valDate[0]
                                item.time = valDate[1]
                                item.description = dataTrackHistoryDataIndah.nama_status
                                items.add(item)
                            }
                        }

                        if (items.size > 0) {
                            adapter.add(items)
                            showData()
                        } else {
                            val message: String? = null
                            showDataNotFound(message)
                        }
                    }
                } else {
                    showCustomSnackbar(
                        this@TransactionShippingTrackingNewActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                    showDataNotFound()
                }
            }

            // Here handleLoadFailure runs before showDataNotFound, the reverse of the other
            // loaders.
            override fun onFailure(call: Call<ResponseTrackingIndahSchema?>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, reloadListener, cancelLoad)
                showDataNotFound()
            }
        })
    }


    /**
     * Requests the AnterAja history by transaction id and shows it in reverse index order. The
     * entry at index 0 is therefore the bottom row and is marked as current.
     */
    fun getTrackingAnterAja() {
        showLoading()

        val reloadListener = View.OnClickListener {
            checkDialogDismissable(getDialog())
            getTrackingAnterAja()
        }

        val cancelLoad = View.OnClickListener {
            checkDialogDismissable(getDialog())
        }

        callbackGetTrackingAnterAja = service.getShippingTrackAnterAja("bearer " + token!!.data, idTransaction!!)
        callbackGetTrackingAnterAja!!.enqueue(object : Callback<ResponseTrackingAnterAjaSchema?>{
            override fun onResponse(
                call: Call<ResponseTrackingAnterAjaSchema?>,
                response: Response<ResponseTrackingAnterAjaSchema?>
            ) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val responseSchema: ResponseTrackingAnterAjaSchema = response.body()!!

                    val statusCode = responseSchema.statusCode
                    // A non-200 body shows its message as the not-found text, with no snackbar. A
                    // null message keeps the previous text.
                    if(statusCode != 200){
                        showDataNotFound(responseSchema.message)
                    }else {
                        val dataTrackAnterAja: ResponseTrackingAnterAja = responseSchema.data!!
                        val waybillNumber = dataTrackAnterAja.waybill_no
                        val dataTrackHistoryAnterAja: List<ResponseTrackingAnterAjaHistory> = dataTrackAnterAja.history!!
                        if(dataTrackHistoryAnterAja.isNotEmpty()){
                            val splitSendDateAnterAja = dataTrackHistoryAnterAja[dataTrackHistoryAnterAja.size - 1].timestamp!!.split("")
                            val statusCodeAnterAja = dataTrackHistoryAnterAja[0].message
                            val statusTextAnterAja = statusCodeAnterAja?.id
                        }

                        val items = arrayListOf<AdapterTransactionShippingTrackingNew>()

                        // Walks from the last index down to 0. With three entries, rows are built
                        // for indexes 2, 1 and 0, and they get ids 3, 2 and 1.
                        for(countHistory in dataTrackHistoryAnterAja.size - 1 downTo 0) {
                            val dataTrackHistoryDataAnterAja = dataTrackHistoryAnterAja[countHistory]
                            val item = AdapterTransactionShippingTrackingNew(this@TransactionShippingTrackingNewActivity)
                            item.id = countHistory + 1
                            if (countHistory == 0) {
                                item.isLast = true
                                item.isNow = true
                            }
                            // The timestamp is split at "T" for the date, and the remainder is cut
                            // at the first "." for the time. For example, "…T08:15:00.000" gives
                            // "08:15:00".
                            val valDate = dataTrackHistoryDataAnterAja.timestamp!!.split("T")
                            item.date = valDate[0]
                            val valTime = valDate[1].split(".")
                            item.time = valTime[0]
                            val descriptionAnterAja = dataTrackHistoryDataAnterAja.message
                            // The description is the message's id field, or null when the entry
                            // has no message.
                            item.description = descriptionAnterAja?.id
                            item.city = dataTrackHistoryDataAnterAja.hub_name
                            items.add(item)
                        }

                        if (items.size > 0) {
                            adapter.add(items)
                            showData()
                        } else {
                            // With no rows, a non-empty waybill_no produces the "still processing"
                            // message.
                            var message: String? = null
                            if(waybillNumber != null && waybillNumber != ""){
                                message = "Pesananmu dengan nomor resi : $waybillNumber Sedang diproses. \nSilakan tunggu beberapa saat lagi"
                            }
                            showDataNotFound(message)
                        }
                    }
                } else {
                    showCustomSnackbar(
                        this@TransactionShippingTrackingNewActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                    showDataNotFound()
                }
            }

            override fun onFailure(call: Call<ResponseTrackingAnterAjaSchema?>, t: Throwable) {
                checkDialogDismissable(getDialog())
                showDataNotFound()
                handleLoadFailure(t, reloadListener, cancelLoad)
            }
        })
    }

    /**
     * Requests the Paxel logs by transaction id and shows them in reverse index order, with index
     * 0 as the bottom row marked as current.
     */
    fun getTrackingPaxel() {
        showLoading()

        val reloadListener = View.OnClickListener {
            checkDialogDismissable(getDialog())
            getTrackingPaxel()
        }

        val cancelLoad = View.OnClickListener {
            checkDialogDismissable(getDialog())
        }

        callbackGetTrackingPaxel = service.getShippingTrackPaxel("bearer " + token!!.data, idTransaction!!)
        callbackGetTrackingPaxel!!.enqueue(object : Callback<ResponseTrackingPaxelSchema?>{
            override fun onResponse(
                call: Call<ResponseTrackingPaxelSchema?>,
                response: Response<ResponseTrackingPaxelSchema?>
            ) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val responseSchema: ResponseTrackingPaxelSchema = response.body()!!

                    val statusCode = responseSchema.statusCode
                    if(statusCode != 200){
                        showDataNotFound(responseSchema.message)
                    }else {
                        // data and logs must be non-null. Its own created_datetime is
                        // force-unwrapped too, so a null value throws before any rows are built.
                        val dataTrackPaxel = responseSchema.data!!
                        val dataTrackHistoryPaxel: List<ResponseTrackingPaxelLog> = dataTrackPaxel.logs!!
                        val waybillNumber = dataTrackPaxel.airwaybill_code
                        val splitSendDatePaxel = dataTrackPaxel.created_datetime!!.split(" ")
                        if(dataTrackHistoryPaxel.isNotEmpty()){
                            val splitSendDateHistoryPaxel = dataTrackHistoryPaxel[dataTrackHistoryPaxel.size - 1].created_datetime!!.split(" ")
                            val statusPaxel = dataTrackHistoryPaxel[dataTrackHistoryPaxel.size - 1].status!!
                        }

                        val items = arrayListOf<AdapterTransactionShippingTrackingNew>()

                        for(countHistory in dataTrackHistoryPaxel.size - 1 downTo 0) {
                            val dataTrackHistoryDataPaxel = dataTrackHistoryPaxel[countHistory]
                            val item = AdapterTransactionShippingTrackingNew(this@TransactionShippingTrackingNewActivity)
                            item.id = countHistory + 1
                            if (countHistory == 0) {
                                item.isLast = true
                                item.isNow = true
                            }

                            // created_datetime must contain a space. The time part is cut at the
                            // first ".".
                            val valDate = dataTrackHistoryDataPaxel.created_datetime!!.split(" ")
                            item.date = valDate[0]
                            val valTime = valDate[1].split(".")
                            item.time = valTime[0]

                            item.description = dataTrackHistoryDataPaxel.status

                            // Joins district, city and province with ", ", skipping null or empty
                            // parts. For example, district "A", no city and province "C" give "A,
                            // C", and all three missing give "".
                            var city = ""
                            if(dataTrackHistoryDataPaxel.district != null && dataTrackHistoryDataPaxel.district != ""){
                                city += dataTrackHistoryDataPaxel.district
                            }
                            if(dataTrackHistoryDataPaxel.city != null && dataTrackHistoryDataPaxel.city != ""){
                                if(city != ""){
                                    city += ", "
                                }
                                city += dataTrackHistoryDataPaxel.city
                            }
                            if(dataTrackHistoryDataPaxel.province != null && dataTrackHistoryDataPaxel.province != ""){
                                if(city != ""){
                                    city += ", "
                                }
                                city += dataTrackHistoryDataPaxel.province
                            }
                            item.city = city
                            items.add(item)
                        }

                        if (items.size > 0) {
                            adapter.add(items)
                            showData()
                        } else {
                            var message: String? = null
                            if(waybillNumber != null && waybillNumber != ""){
                                message = "Pesananmu dengan nomor resi : $waybillNumber Sedang diproses. \nSilakan tunggu beberapa saat lagi"
                            }
                            showDataNotFound(message)
                        }
                    }
                } else {
                    showCustomSnackbar(
                        this@TransactionShippingTrackingNewActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                    showDataNotFound()
                }
            }

            override fun onFailure(call: Call<ResponseTrackingPaxelSchema?>, t: Throwable) {
                checkDialogDismissable(getDialog())
                showDataNotFound()
                handleLoadFailure(t, reloadListener, cancelLoad)
            }
        })
    }

    /**
     * Requests LionParcel tracking by the waybill in ression rather than by transaction id, and
     * uses only the first record in the returned list.
     */
    fun getTrackingLionParcel() {
        showLoading()

        val reloadListener = View.OnClickListener {
            checkDialogDismissable(getDialog())
            getTrackingLionParcel()
        }

        val cancelLoad = View.OnClickListener {
            checkDialogDismissable(getDialog())
        }

        // ression must already be set by initUI, because it is force-unwrapped.
        callbackGetTrackingLionParcel = service.getShippingTrackLionParcel("bearer " + token!!.data, ression!!)
        callbackGetTrackingLionParcel!!.enqueue(object : Callback<ResponseTrackingLionParcelSchema?>{
            override fun onResponse(
                call: Call<ResponseTrackingLionParcelSchema?>,
                response: Response<ResponseTrackingLionParcelSchema?>
            ) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val responseSchema: ResponseTrackingLionParcelSchema = response.body()!!

                    val statusCode = responseSchema.statusCode
                    if(statusCode != 200){
                        showDataNotFound(responseSchema.message)
                    }else {
                        val items = arrayListOf<AdapterTransactionShippingTrackingNew>()

                        val listDataTrackLionParcel: List<ResponseTrackingLionParcel>? = responseSchema.data
                        // A null or empty list, or a first record with no history, leaves items
                        // empty and falls through to the "still processing" message.
                        if(listDataTrackLionParcel != null && listDataTrackLionParcel.isNotEmpty()){
                            val dataTrackLionParcel = listDataTrackLionParcel[0]

                            val dataTrackHistoryLionParcel: List<ResponseTrackingLionParcelHistory>? = dataTrackLionParcel.history
                            if(dataTrackHistoryLionParcel != null && dataTrackHistoryLionParcel.isNotEmpty()) {
                                val waybillNumber = dataTrackLionParcel.stt_no
                                // The first history entry's updated_on and remarks must be
                                // non-null, or this throws before any rows are built.
                                val splitSendDateLionParcel: List<String> = dataTrackHistoryLionParcel[0].updated_on!!.split(*charArrayOf())

                                val statusLionParcel: String = dataTrackHistoryLionParcel[0].remarks!!
                                val intStart = 0
                                val intEnd = dataTrackHistoryLionParcel.size - 1
                                // Starts true, so ascending order is the default. This inner block
                                // always runs, because it is reached only when the history is
                                // non-empty, and there the flag is replaced by the gap test.
                                var isStatusCancel = true

                                if (dataTrackHistoryLionParcel.isNotEmpty()){
                                    Log.d("OkIndex", 0.toString())
                                    val dateTimeStart: Date? = Util.parseDateFormat(
                                        dataTrackHistoryLionParcel[0].updated_on,
                                        Constants.DATE_OUT_FORMAT_DEF0
                                    )
                                    Log.d("OkIndex", (dataTrackHistoryLionParcel.size - 1).toString())

                                    val dateTimeEnd: Date? = Util.parseDateFormat(
                                        dataTrackHistoryLionParcel[dataTrackHistoryLionParcel.size - 1].updated_on,
                                        Constants.DATE_OUT_FORMAT_DEF0
                                    )

                                    // Both updated_on values must parse with the DEF0 pattern, or
                                    // the force-unwraps throw. The minute difference decides the
                                    // order: for example, a first entry at 10:00 and a last one at
                                    // 10:05 give 5, which keeps ascending order, while a
                                    // difference of 1 or less switches to descending.
                                    val difference: Long = Util.getDateDiff(dateTimeStart!!, dateTimeEnd!!, TimeUnit.MINUTES)
                                    isStatusCancel = difference > 1

                                    val indexLatest = if(isStatusCancel) 0 else dataTrackHistoryLionParcel.size - 1
                                    val splitSendDateLionParcels: List<String> = dataTrackHistoryLionParcel[indexLatest].updated_on!!.split(*charArrayOf())

                                    val statusLionParcels: String = dataTrackHistoryLionParcel[indexLatest].remarks!!
                                }

                                // oldest first when the history spans more than a minute, otherwise newest first
                                val rangeResult = if(isStatusCancel) intStart..intEnd else intEnd downTo intStart

                                // With four entries, ascending order builds rows for indexes 0 to
                                // 3 and descending order builds them for 3 down to 0. The ids are
                                // always the index plus 1.
                                for(countHistory in rangeResult) {
                                    val dataTrackHistoryDataPaxel = dataTrackHistoryLionParcel[countHistory]
                                    val item = AdapterTransactionShippingTrackingNew(this@TransactionShippingTrackingNewActivity)
                                    item.id = countHistory + 1
                                    // The entry at the last index is marked as current in either
                                    // order. In descending order it therefore becomes the top row.
                                    if (countHistory == dataTrackHistoryLionParcel.size - 1) {
                                        item.isLast = true
                                        item.isNow = true
                                    }

                                    // updated_on is converted from the DEF0 pattern to the DEF1
                                    // pattern. isLocalTime is set only by this loader.
                                    val valDateTime = Util.convertDate(
                                        dataTrackHistoryDataPaxel.updated_on,
                                        Constants.DATE_OUT_FORMAT_DEF0,
                                        Constants.DATE_OUT_FORMAT_DEF1, true
                                    )
                                    item.dateTime = valDateTime
                                    item.isLocalTime = true
                                    item.description = dataTrackHistoryDataPaxel.remarks

                                    var city = ""
                                    // Only the city is shown, and it is left empty when the entry
                                    // has none.
                                    if(dataTrackHistoryDataPaxel.city != null && dataTrackHistoryDataPaxel.city != ""){
                                        city += dataTrackHistoryDataPaxel.city
                                    }
                                    item.city = city
                                    items.add(item)
                                }
                            }
                        }

                        if (items.size > 0) {
                            adapter.add(items)
                            showData()
                        } else {
                            // An empty result names the waybill from ression when it is non-empty.
                            // Otherwise the default not-found text stays.
                            var message: String? = null
                            if(ression != null && ression != ""){
                                message = "Pesananmu dengan nomor resi : $ression Sedang diproses. \nSilakan tunggu beberapa saat lagi"
                            }
                            showDataNotFound(message)
                        }
                    }
                } else {
                    showCustomSnackbar(
                        this@TransactionShippingTrackingNewActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                    showDataNotFound()
                }
            }

            override fun onFailure(call: Call<ResponseTrackingLionParcelSchema?>, t: Throwable) {
                checkDialogDismissable(getDialog())
                showDataNotFound()
                handleLoadFailure(t, reloadListener, cancelLoad)
            }
        })
    }

    /**
     * Asks the server to cancel the driver booking for this transaction. The cancel button is kept
     * visible on every error path so the user can try again.
     */
    fun cancelGosend() {
        binding.buttonCancel.visibility = View.VISIBLE
        showLoading()

        val reloadListener = View.OnClickListener {
            checkDialogDismissable(getDialog())
            cancelGosend()
        }

        val cancelLoad = View.OnClickListener {
            checkDialogDismissable(getDialog())
        }

        val requestTransactionParam = RequestTransactionParam()
        // idTransaction must parse as an Int, or toInt throws before the request is sent.
        requestTransactionParam.transaction_id = idTransaction!!.toInt()

        callbackCancelGosend = service.cancelGosend("bearer " + token!!.data, requestTransactionParam)
        callbackCancelGosend!!.enqueue(object : Callback<GeneralSchema?>{
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val responseSchema: GeneralSchema = response.body()!!

                    val statusCode = responseSchema.statusCode
                    // A non-200 body shows its message as an error snackbar and leaves the
                    // timeline as it was.
                    if(statusCode != 200){
                        showCustomSnackbar(
                            this@TransactionShippingTrackingNewActivity,
                            binding.root,
                            responseSchema.message!!,
                            true,
                            10
                        )
                        binding.buttonCancel.visibility = View.VISIBLE
                    }else {
                        // On success the rows are cleared and the detail is refetched, which
                        // rebuilds the timeline and the buttons from the new status. The snackbar
                        // here passes false where the error paths pass true.
                        adapter.clear()
                        getDetailTrasaction()
                        showCustomSnackbar(
                            this@TransactionShippingTrackingNewActivity,
                            binding.root,
                            responseSchema.message!!,
                            false,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@TransactionShippingTrackingNewActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                    binding.buttonCancel.visibility = View.VISIBLE
                }
            }

            // The retry listener passed to handleLoadFailure runs cancelGosend again, not the
            // detail load.
            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(getDialog())
                binding.buttonCancel.visibility = View.VISIBLE

                handleLoadFailure(t, reloadListener, cancelLoad)
            }
        })
    }
}
