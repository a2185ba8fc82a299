/*
 * Store-side screen for one order. It loads the transaction named by the intent's id, fills the
 * product list, totals and courier details, and shows only the action buttons that fit the status
 * id. Loading runs through getTransactionDetail. On success it either hands the order to a
 * quality-management screen, when any product has type 3, or calls initUI, then
 * getTransactionHistoryStatus and, for statuses 11 and 12, one courier tracking call picked by
 * shipping_id. The history result drives setTimer, which runs a per-second countdown to the
 * automatic finish or cancel. Button handlers call the confirm, reject, QR, invoice and label
 * endpoints, which on success reload the detail or save or open a document. Shared state lives in
 * fields: transactionDetail holds the loaded order, isWaiting blocks leaving while the detail
 * request runs, isFirst marks the first render, and each request's Call is kept so onDestroy can
 * cancel it.
 */
package id.ixdanex.app.module.profile.transaction

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTransactionDetailProduct
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityTransactionDetailStoreBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionHistoryStatusSchema
import id.ixdanex.app.model.schema.ResponseGetTransactionDetailSchema
import id.ixdanex.app.model.schema.message.social.ResponseSendMessageSocialSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingAnterAjaSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingIndahSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingJNESchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingLionParcelSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingPaxelSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingSicepatSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.FileDownloader
import okhttp3.ResponseBody
import retrofit2.Call
import android.Manifest
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.appevents.AppEventsConstants
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Transaction.RequestTransactionParam
import id.ixdanex.app.model.Transaction.RequestTransactionQRValidate
import id.ixdanex.app.model.Transaction.ResponseAgentPartnerResult
import id.ixdanex.app.model.Transaction.ResponseTransactionHistoryStatus
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.SendMessageSocialSchema
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.io.Serializable
import java.math.BigDecimal
import java.util.Calendar
import retrofit2.Callback
import retrofit2.Response

/**
 * Extends BaseActivity and overrides its initConfig, initUI and setListener hooks. It relies on
 * the base class for the loading dialog, alerts, snackbars and load-failure handling used by every
 * request below.
 */
class TransactionDetailStoreActivity : BaseActivity() {

    lateinit var binding : ActivityTransactionDetailStoreBinding
    /**
     * Session token read in initConfig. Every request sends its data field after "bearer ". Most
     * calls assert the token non-null, while the two chat calls interpolate it with a safe call.
     */
    var token : Token? = null
    lateinit var service : APIHelper
    /**
     * Stays true until showData runs at the end of the first initUI. While it is true, onResume
     * skips its reload, so the fetch already started by initConfig is not doubled. The print-label
     * reminder popup in initUI also appears only while it is true.
     */
    var isFirst = true
    /**
     * Set to true when getTransactionDetail starts and back to false by its callbacks and by each
     * tracking callback. While it is true, both back paths only show the wait snackbar and the
     * screen stays open.
     */
    var isWaiting = true
    /**
     * Courier key chosen by the print-label click handler. It is part of the label file name in
     * checkPrintLabel and in the success branch of getShippingLabel, so both must see the same
     * value for a cached label to be found again.
     */
    var label : String = ""
    lateinit var adapter : ItemAdapter<AdapterTransactionDetailProduct>
    lateinit var fastAdapter : FastAdapter<AdapterTransactionDetailProduct>
    /**
     * Holds the single running countdown. countDountTime cancels the previous timer before
     * replacing it, and onDestroy cancels it, so at most one timer writes the timer text.
     */
    var cTimer: CountDownTimer? = null
    /**
     * Request code checked in onActivityResult. A result with this code, RESULT_OK and the extra
     * isFinish set to true triggers a reload of the detail.
     */
    var REFRESH = 123
    /**
     * The loaded order. It is null until the first successful detail response, and most handlers
     * assert it non-null, so they must only be reachable after initUI has run.
     */
    var transactionDetail : ResponseTransaction? = null
    /**
     * Read from the intent extra "idTransaction". confirmTransaction and rejectTransaction convert
     * it with toInt, so it must hold a decimal integer or those calls throw NumberFormatException.
     */
    var idTransaction: String? = null
    /**
     * Created in initConfig. It tests for, saves and opens the invoice and label PDFs under the
     * Constants locations, using names built from the order code.
     */
    var fileDownloader : FileDownloader? = null
    /**
     * Each request's Call is stored in one of these fields, replacing any earlier one, so that
     * onDestroy can cancel whatever is still in flight.
     */
    var callbackGetTransaction : Call<ResponseGetTransactionDetailSchema>? = null
    var callbackGetTransactionHistory : Call<ResponseGetListTransactionHistoryStatusSchema>? = null
    var callbackConfirmTransaction : Call<GeneralSchema>? = null
    var callbackRejectTransaction : Call<GeneralSchema>? = null
    var callbackGetInvoiceTransaction : Call<GeneralSchema>? = null
    var callbackGetShippingLabel : Call<GeneralSchema>? = null
    var callbackGetShippingLabelLionParcel : Call<GeneralSchema>? = null
    var callbackGetTrackingSicepat : Call<ResponseTrackingSicepatSchema>? = null
    var callbackGetTrackingIndah : Call<ResponseTrackingIndahSchema>? = null
    var callbackGetTrackingAnterAja : Call<ResponseTrackingAnterAjaSchema>? = null
    var callbackGetTrackingPaxel : Call<ResponseTrackingPaxelSchema>? = null
    var callbackGetTrackingLionParcel : Call<ResponseTrackingLionParcelSchema>? = null
    var callbackGetTrackingJNE : Call<ResponseTrackingJNESchema>? = null
    var callbackCreateMessageSocial : Call<GeneralSchema>? = null
    var callbackSendMessageSocial : Call<ResponseSendMessageSocialSchema>? = null
    var callbackValidateQRTransaction : Call<GeneralSchema>? = null
    var callbackDownloadFile : Call<ResponseBody>? = null

    /**
     * The binding is inflated and set as content before initConfig, because initConfig and
     * everything it starts write into binding views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionDetailStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Reloads the detail whenever the screen comes back to the front, for example after a child
     * screen closes. It skips the first resume after onCreate, while the initial request from
     * initConfig is still running.
     */
    override fun onResume() {
        super.onResume()
        if (!isFirst) {
            getTransactionDetail()
        }
    }

    /**
     * Leaves only when no detail request is pending. Otherwise statusWaiting shows the wait
     * snackbar and the screen stays as it is.
     */
    override fun onBackPressed() {
        if (!statusWaiting())
            finish()

    }

    /**
     * Cancels every stored Call field and the countdown before the base teardown, so requests and
     * ticks stop together with the screen.
     */
    override fun onDestroy() {
        callbackGetTransaction?.cancel()
        callbackGetInvoiceTransaction?.cancel()
        callbackGetShippingLabel?.cancel()
        callbackGetShippingLabelLionParcel?.cancel()
        callbackConfirmTransaction?.cancel()
        callbackRejectTransaction?.cancel()
        callbackGetTrackingSicepat?.cancel()
        callbackGetTrackingIndah?.cancel()
        callbackGetTrackingAnterAja?.cancel()
        callbackGetTrackingPaxel?.cancel()
        callbackGetTrackingLionParcel?.cancel()
        callbackGetTrackingJNE?.cancel()
        callbackGetTransactionHistory?.cancel()
        callbackCreateMessageSocial?.cancel()
        callbackSendMessageSocial?.cancel()
        callbackValidateQRTransaction?.cancel()
        callbackDownloadFile?.cancel()
        cTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Returns isWaiting and, as a side effect, shows the wait snackbar when it is true. Both the
     * hardware back path and the toolbar back button depend on this pairing.
     */
    fun statusWaiting() : Boolean {
        if (isWaiting) {
            showCustomSnackbar(this, binding.root, getString(R.string.text_wait_a_moment), true, 10)
        }
        return isWaiting
    }

    override fun initConfig() {
        // The API helper is asserted non-null here. getTransactionDetail, called a few lines
        // below, needs it before anything else happens.
        service = Util.getAPIHelper(this)!!

        idTransaction = intent.getStringExtra("idTransaction")
        // Without an id, nothing else is set up: adapter, fastAdapter and fileDownloader stay
        // uninitialised. The finish therefore has to come before any use of them.
        if (idTransaction != null) {
            binding.toolbar.title.text = "Detail Pesanan"
            token = IxdanexApplication.getInstance(this).token
            adapter = ItemAdapter<AdapterTransactionDetailProduct>()
            fastAdapter = FastAdapter.with(adapter)
            fileDownloader = FileDownloader(this, true)
            // Starts the first load. initUI, and with it every click handler, runs only from the
            // success callback of this request.
            getTransactionDetail()
        } else {
            finish()
        }
    }

    // Shows the auto-finish / auto-cancel countdown, counted in days from the last status change.
    fun setTimer(lastHistory: ResponseTransactionHistoryStatus?) {
        // The defaults give the finish label and 2 days. The branches below narrow these from the
        // status id, and isShow set to false hides the countdown row entirely.
        var msg = "Selesai Otomatis"
        var daysMsg = 2

        var isShow = true
        // With a history entry, its status and created_at decide the countdown. Without one, the
        // order's own status and updated_at decide it, under the same rules.
        var date = if (lastHistory != null) {
            // Status 1 cancels after 1 day. Status 4 cancels after 1 day when the shipping detail
            // id is 4, after 5 days when it is 2, and after the default 2 days otherwise. Status
            // 12 keeps the finish label and 2 days. Any other status hides the row.
            if (lastHistory?.status?.id == 1) {
                msg = "Batal Otomatis"
                daysMsg = 1
            } else if (lastHistory?.status?.id == 4) {
                if (transactionDetail?.shipping?.detail?.id == 4L) {
                    msg = "Batal Otomatis"
                    daysMsg = 1
                } else if (transactionDetail?.shipping?.detail?.id == 2L) {
                    msg = "Batal Otomatis"
                    daysMsg = 5
                } else {
                    msg = "Batal Otomatis"
                }
            } else if (lastHistory?.status?.id == 12) {

            } else {
                msg = "Batal Otomatis"
                daysMsg = 1
                isShow = false
            }
            // The chosen timestamp must be non-null, otherwise the assertion throws before any
            // view changes.
            lastHistory.created_at!!
        } else {
            if (transactionDetail?.status?.id == 1) {
                msg = "Batal Otomatis"
                daysMsg = 1
            } else if (transactionDetail?.status?.id == 4) {
                if (transactionDetail?.shipping?.detail?.id == 4L) {
                    msg = "Batal Otomatis"
                    daysMsg = 1
                } else if (transactionDetail?.shipping?.detail?.id == 2L) {
                    msg = "Batal Otomatis"
                    daysMsg = 5
                } else {
                    msg = "Batal Otomatis"
                }
            } else if (transactionDetail?.status?.id == 12) {

            } else {
                msg = "Batal Otomatis"
                daysMsg = 1
                isShow = false
            }
            // Falls back to the order's updated_at, which must also be non-null when there is no
            // history entry.
            transactionDetail?.updated_at!!
        }

        if (isShow) {
            // Reformats the timestamp into the same pattern it is then parsed with.
            // parseDateFormat is asserted non-null, so an unparseable date throws.
            date =
                Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF1)
            var dfs = Util.parseDateFormat(
                date,
                Constants.DATE_OUT_FORMAT_DEF1
            )!!

            // Example: the last change was at 10:00 on day one, daysMsg is 5, and it is now 10:00
            // on day three. The end is 10:00 on day six, so diff is 3 days, which is 259,200,000
            // ms.
            val currentCal = Calendar.getInstance().time
            var calEnd = Calendar.getInstance()
            calEnd.timeInMillis = dfs.time
            calEnd.add(Calendar.DATE, daysMsg)
            val diff = calEnd.time.time - currentCal.time

            binding.layoutAutoFinish.visibility = View.VISIBLE
            binding.labelAuto.text = msg

            // An end that has already passed shows "-" and starts no new timer.
            if (diff <= 0) {
                binding.timer.text = "-"
            } else {
                countDountTime(diff)
            }
        } else {
            binding.layoutAutoFinish.visibility = View.GONE
        }
    }

    /**
     * Replaces any running countdown with one that ticks every second for diff ms and rewrites the
     * timer text. onFinish is empty, so the text of the last tick stays on screen.
     */
    fun countDountTime(diff: Long) {
        cTimer?.cancel()
        cTimer = object : CountDownTimer(diff, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                var diff = millisUntilFinished
                val secondsInMilli: Long = 1000
                val minutesInMilli = secondsInMilli * 60
                val hoursInMilli = minutesInMilli * 60
                val daysInMilli = hoursInMilli * 24

                // Splits the remaining ms into days, hours, minutes and seconds by repeated
                // division and remainder. Example: 90,061,000 ms gives 1 day, 1 hour, 1 minute and
                // 1 second, shown as "1 Hari 1 Jam 1 Menit 1 Detik".
                val elapsedDays = diff / daysInMilli
                diff %= daysInMilli

                val elapsedHours = diff / hoursInMilli
                diff %= hoursInMilli

                val elapsedMinutes = diff / minutesInMilli
                diff %= minutesInMilli

                val elapsedSeconds = diff / secondsInMilli

                val sb = StringBuilder()
                // Zero units are left out, so 3,600,000 ms shows only "1 Jam ". With less than a
                // second left, the text becomes empty.
                if(elapsedDays > 0) {
                    sb.append("$elapsedDays Hari ")
                }
                if(elapsedHours > 0) {
                    sb.append("$elapsedHours Jam ")
                }
                if(elapsedMinutes > 0) {
                    sb.append("$elapsedMinutes Menit ")
                }
                if(elapsedSeconds > 0) {
                    sb.append("$elapsedSeconds Detik")
                }

                binding.timer.text = sb.toString()
            }

            override fun onFinish() {

            }
        }
        cTimer!!.start()
    }

/**
 * Store transaction detail screen. Fills the product list and the shipping,
 * payment and total fields, and chooses which action buttons are visible for
 * the current status.
 */

    override fun initUI() {
        // The list is bound to fastAdapter again on every render. View animation is cleared and
        // nested scrolling is off, so the list scrolls as one block inside the outer nested scroll
        // view.
        binding.viewProcess.visibility = View.GONE
        binding.revListProduct.layoutManager = LinearLayoutManager(this)
        binding.revListProduct.adapter = fastAdapter
        binding.revListProduct.animation = null
        binding.revListProduct.isNestedScrollingEnabled = false

        // initUI asserts that the order, its status, shipping, payment method and items are
        // present. If any of them is missing, it throws.
        val items = transactionDetail!!.items
        binding.status.text = transactionDetail!!.status!!.name
        binding.name.text = transactionDetail!!.shipping!!.d_name
        binding.date.text = Util.convertDate(transactionDetail!!.created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF15)
        binding.noInvoice.text = transactionDetail!!.code
        // The receipt row is hidden when the receipt number is null or empty.
        if (transactionDetail!!.shipping!!.resi != null) {
            if (!transactionDetail!!.shipping!!.resi.equals("")) {
                binding.noRession.text = transactionDetail!!.shipping!!.resi
            } else {
                binding.layoutRession.visibility = View.GONE
            }
        } else {
            binding.layoutRession.visibility = View.GONE
        }
        // The courier text reads "courier - packet" when a packet exists. Without a packet, the
        // three shipping price views are hidden and only the courier name shows.
        if (transactionDetail!!.shipping!!.detail != null) {
            var result = transactionDetail!!.shipping!!.detail!!.name!!
            if (transactionDetail!!.shipping!!.packet != null) {
                val shippingPacket = transactionDetail!!.shipping!!.packet!!.name!!
                result = "$result - $shippingPacket"
            } else {
                binding.shippingCourierPrice.visibility = View.GONE
                binding.labelShippingPrice.visibility = View.GONE
                binding.shippingPrice.visibility = View.GONE
            }
            binding.shippingCourier.text = result
        }
        val name = transactionDetail!!.shipping!!.d_name
        val phone = transactionDetail!!.shipping!!.d_phone
        // Name, phone and address on three lines. The copy-address handler copies exactly this
        // text.
        binding.destinationAddress.text =
            "$name\n$phone\n${transactionDetail!!.shipping!!.destination}"
        binding.paymentMethod.text = transactionDetail!!.payment!!.payment_method!!.name
        binding.shippingNote.text = "-"
        var total = "0"
        // Each item becomes one list row and adds value times quantity to total, which is kept as
        // a BigDecimal string. Example: items of "15000" x 2 and "5000" x 1 give a total of
        // "35000".
        if (items!!.size > 0) {
            adapter.clear()
            items.forEach {
                run {
                    val product = it.product!!
                    val adapterProduct = AdapterTransactionDetailProduct(this)
                    adapterProduct.id = it.id!!
                    adapterProduct.productId = product.id.toInt()
                    adapterProduct.name = product.title
                    adapterProduct.note = it.note
                    adapterProduct.price = it.value
                    if (product.unit != null) {
                        adapterProduct.unit = product.unit!!.name
                    }
                    adapterProduct.count = it.quantity
                    adapterProduct.isStore = true
                    adapterProduct.isStore = true
                    // Only packet value 1 marks a packaged product. Its multiple is min_purchase,
                    // or "1" when that is null.
                    if (product.packet != null) {
                        if (product.packet == 1) {
                            adapterProduct.isPacket = true
                            if (product.min_purchase != null) {
                                adapterProduct.multiple = product.min_purchase!!
                            } else {
                                adapterProduct.multiple = "1"
                            }
                        }
                    }
                    if (product.photo != null) {
                        adapterProduct.image = product.photo!!.url
                    }
                    adapterProduct.itemData = it
                    // Items with user_traceability carry agent data built from the item itself.
                    // For those items, agent_store and its first store_user must exist, or the
                    // assertion or index access throws.
                    if (it.user_traceability != null) {
                        adapterProduct.isDetailAgent = true
                        val result = ResponseAgentPartnerResult()
                        result.id = it.id!!.toLong()
                        result.title = product.title
                        result.price = it.value
                        result.user_traceability = it.user_traceability!!
                        result.agent = it.agent_store!!.store_user!![0].user
                        adapterProduct.agentData = result
                    }

                    // it.value must be a numeric string, because the BigDecimal constructor throws
                    // NumberFormatException for anything else.
                    total = BigDecimal(it.value!!)
                        .multiply(BigDecimal(it.quantity.toString()))
                        .add(BigDecimal(total))
                        .toString()
                    adapter.add(adapterProduct)
                }
            }
        }
        // totalPrice shows the plain item sum, while totalPayment below may differ by the service
        // fee. The promo and bonus rows are hidden on every render.
        binding.totalPrice.text = "Rp ${Util.amountAdapterBig(total)}"
        binding.labelPromoPrice.visibility = View.GONE
        binding.promoPrice.visibility = View.GONE
        binding.layoutBonusPoint.visibility = View.GONE
        // Only status 6 looks for a service fee. The child list must be non-null for that status,
        // since it is asserted.
        if (transactionDetail!!.status!!.id != null && transactionDetail!!.status!!.id == 6) {
            // Child transaction of type 9 carries the service fee
            val service = transactionDetail!!.child!!.firstOrNull() { row ->
                row.transaction_type_id != null && row.transaction_type_id == 9
            }
            if (service != null) {
                binding.servicePrice.visibility = View.VISIBLE
                binding.labelServicePrice.visibility = View.VISIBLE
                // The fee is displayed without its minus sign, but total adds the signed value.
                // Example: a total of "35000" and a fee of "-2500" display 2500 after "- Rp" and
                // give a payment of 32500 before Util.getNominal.
                var serviceValue = service.value!!
                if (serviceValue.contains("-")) {
                    serviceValue = serviceValue.replace("-", "")
                }
                binding.servicePrice.text = "- Rp ${Util.amountAdapterBig(serviceValue)}"
                total = BigDecimal(total)
                    .add(BigDecimal(service.value))
                    .toString()
                total = Util.getNominal(total)
                binding.totalPayment.text = "Rp ${Util.amountAdapterBig(total)}"
            } else {
                binding.totalPayment.text = "Rp ${Util.amountAdapterBig(total)}"
            }
        } else {
            binding.totalPayment.text = "Rp ${Util.amountAdapterBig(total)}"
        }
        // Buttons depend on the status id. Status 1 shows confirm and reject, 4 shows order
        // shipping, and 11 shows the post-shipping buttons. Any other or null status hides the
        // whole bottom bar.
        if (transactionDetail!!.status!!.id == null || transactionDetail!!.status!!.id != 1) {
            if (transactionDetail!!.status!!.id == null || transactionDetail!!.status!!.id != 4) {
                if (transactionDetail!!.status!!.id == null || transactionDetail!!.status!!.id != 11) {
                    binding.layoutBtnBottom.visibility = View.GONE
                    binding.btnConfirm.visibility = View.GONE
                    binding.btnReject.visibility = View.GONE
                    binding.btnOrderShipping.visibility = View.GONE
                    binding.btnCancelOrder.visibility = View.GONE
                    binding.btnTracking.visibility = View.GONE
                    binding.btnPrintShippingLabel.visibility = View.GONE
                } else {
                    binding.layoutBtnBottom.visibility = View.VISIBLE
                    binding.btnConfirm.visibility = View.GONE
                    binding.btnReject.visibility = View.GONE
                    binding.btnOrderShipping.visibility = View.GONE
                    binding.btnCancelOrder.visibility = View.GONE
                    // For status 11, a shipping detail id of 2 replaces tracking with the QR scan
                    // button. Otherwise tracking shows when a packet exists whose id is not 0.
                    if (transactionDetail!!.shipping!!.detail!!.id != null &&
                        transactionDetail!!.shipping!!.detail!!.id == 2L) {
                        binding.btnTracking.visibility = View.GONE
                        binding.btnScanQR.visibility = View.VISIBLE
                    } else {
                        if (transactionDetail!!.shipping!!.packet == null) {
                            binding.btnTracking.visibility = View.GONE
                        } else {
                            if (transactionDetail!!.shipping!!.packet!!.id == null || transactionDetail!!.shipping!!.packet!!.id != 0) {
                                binding.btnTracking.visibility = View.VISIBLE
                                // shipping_id 7 with packet 29 or 30 relabels the tracking button.
                                // onTrackingClick and getTransactionDetail also treat this same
                                // pair differently from other orders.
                                if (transactionDetail!!.shipping!!.shipping_id != null && transactionDetail!!.shipping!!.shipping_id == 7) {
                                    if (transactionDetail!!.shipping!!.shipping_packet_id != null && transactionDetail!!.shipping!!.shipping_packet_id == 29 ||
                                        transactionDetail!!.shipping!!.shipping_packet_id != null && transactionDetail!!.shipping!!.shipping_packet_id == 30) {
                                        binding.textBtnTracking.text = "Lacak? Hubungi Agrimarta"
                                    }
                                }
                            } else {
                                binding.btnTracking.visibility = View.GONE
                            }
                        }
                    }
                    // The print button is offered for three courier names. One of them also shows
                    // the print reminder, but only on the first render, since showData clears
                    // isFirst afterwards.
                    var isPrinter = when {
                        transactionDetail!!.shipping!!.detail!!.name.equals("SiCepat") -> {
                            true
                        }
                        transactionDetail!!.shipping!!.detail!!.name.equals("Indah Logistik") -> {
                            false
                        }
                        transactionDetail!!.shipping!!.detail!!.name.equals("JNE Express") -> {
                            if (isFirst) {
                                showPopUpAlertPrintLabel()
                            }
                            true
                        }
                        transactionDetail!!.shipping!!.detail!!.name.equals("Lion Parcel") -> {
                            true
                        }
                        transactionDetail!!.shipping!!.detail!!.name.equals("Gojek") -> {
                            false
                        }
                        else -> {
                            false
                        }
                    }
                    if (isPrinter) {
                        binding.btnPrintShippingLabel.visibility = View.VISIBLE
                    } else {
                        binding.btnPrintShippingLabel.visibility = View.GONE
                    }
                }
            } else {
                binding.layoutBtnBottom.visibility = View.VISIBLE
                binding.btnConfirm.visibility = View.GONE
                binding.btnReject.visibility = View.GONE
                binding.btnOrderShipping.visibility = View.VISIBLE
                binding.btnCancelOrder.visibility = View.GONE
                binding.btnTracking.visibility = View.GONE
                binding.btnPrintShippingLabel.visibility = View.GONE
                // The same reminder also appears for status 4 with that courier, and again only on
                // the first render.
                if (transactionDetail!!.shipping!!.detail!!.name.equals("JNE Express")) {
                    if (isFirst) {
                        showPopUpAlertPrintLabel()
                    }
                }
            }
        } else {
            binding.layoutBtnBottom.visibility = View.VISIBLE
            binding.btnConfirm.visibility = View.VISIBLE
            binding.btnReject.visibility = View.VISIBLE
            binding.btnOrderShipping.visibility = View.GONE
            binding.btnCancelOrder.visibility = View.GONE
            binding.btnTracking.visibility = View.GONE
            binding.btnPrintShippingLabel.visibility = View.GONE
        }
        // showData clears isFirst and reveals the content. setListener then reattaches every click
        // handler, which happens again on each reload.
        showData()
        setListener()
    }

    // Delay time after clicking the order shipping button to avoid a double click.
    private var isDelayOrderShipping = false

    // If calculate shipping on error
    private var isErrorCalculateShipping : Boolean? = false

    // loading
    private var modalProgressLoading : Modal?       = Modal()

    // The shipping of the transaction shown, which the courier order is made for.
    val dataShipping get() = transactionDetail?.shipping

    /**
     * Shows the task's message in the progress modal (already on screen) and starts the task; the
     * task ends the modal with endTask when it hands over.
     */
    fun startTask(task: Thread, message: String) {
        modalProgressLoading?.message = message
        task.start()
    }

    /**
     * Dismisses the progress modal only when it is attached, so a repeated call or a call after
     * dismissal does nothing.
     */
    fun endTask() {
        if (modalProgressLoading?.isAdded == true) modalProgressLoading?.dismissAllowingStateLoss()
    }


    /**
     * Shows a reminder dialog about printed labels that can only be closed with its button. If the
     * window token is no longer valid, the BadTokenException is caught and nothing is shown.
     */
    fun showPopUpAlertPrintLabel() {
        try {
            var dialog: AlertDialog? = AlertDialog.Builder(this).create()
            val inflater: LayoutInflater = layoutInflater
            val view: View = inflater.inflate(R.layout.custom_dialog_alert_print_shipping_label, null)
            dialog!!.setCancelable(false)

            val textTitle    = view.findViewById<View>(R.id.textTitle) as TextView
            val point1       = view.findViewById<View>(R.id.point1) as TextView
            val point2       = view.findViewById<View>(R.id.point2) as TextView
            val desc1        = view.findViewById<View>(R.id.desc1) as TextView
            val desc2        = view.findViewById<View>(R.id.desc2) as TextView
            val buttonAction = view.findViewById<View>(R.id.buttonAction) as TextView

            val bullet = getString(R.string.character_bullet)
            point1.text       = bullet
            point2.text       = bullet
            desc1.text        = "Penjual wajib mencetak label pengiriman/resi (label tidak boleh ditulis tangan)."
            desc2.text        = "Label ditempelkan pada paket yang sudah siap dikirim."
            buttonAction.text = "Ok, Mengerti"
            textTitle.text    = "Persyaratan Kirim Barang dengan JNE"

            dialog!!.setView(view)
            buttonAction.setOnClickListener {
                dialog?.dismiss()
            }
            dialog!!.show()
            // The window background is made transparent after show, so the custom layout's own
            // background is what appears.
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        } catch (e: WindowManager.BadTokenException) {
        }
    }

    /**
     * Opens a cached label PDF named "LABEL-key-code" when it exists. Otherwise it fetches one:
     * the key LION-PARCEL, compared case-insensitively, uses the receipt-based endpoint, and every
     * other key uses the general one.
     */
    fun checkPrintLabel(shippingName : String) {
        val fileName : String = "LABEL-$shippingName-${transactionDetail!!.code}"
        if (fileDownloader!!.isFileExists(fileName, Constants.LOCATION_SHIPPING_LABEL, "pdf")) {
            fileDownloader!!.viewDoc(fileName, Constants.LOCATION_SHIPPING_LABEL, "pdf")
        } else {
            // Storage permissions are requested only below API 33. From API 33 on, the fetch
            // starts directly.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){

                if (shippingName.equals("LION-PARCEL", true)) {
                    getShippingLabelLionParcel()
                } else {
                    getShippingLabel()
                }
            }else{
                //Below android 13
                val permission = ArrayList<String>()
                permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);

                if (shippingName.equals("LION-PARCEL", true)) {
                    Util.getPermissionManifest(this, permission, ::getShippingLabelLionParcel,  getString(R.string.text_for_accessing_your_file))
                } else {
                    Util.getPermissionManifest(this, permission, ::getShippingLabel,  getString(R.string.text_for_accessing_your_file))
                }
            }
        }
    }



    /**
     * Pull-to-refresh calls onResume directly, which reloads the detail once isFirst is false, and
     * also starts a RefreshTransactionDetailTask.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            onResume()
            RefreshTransactionDetailTask(this).start()
        }
    }


    fun showProgress() {
        binding.nestedScrollView.visibility = View.GONE
        binding.progressBar.visibility      = View.VISIBLE
    }

    /**
     * Toggles from the spinner back to the content. Clearing isFirst here means onResume reloads
     * only after a first render has completed.
     */
    fun showData() {
        isFirst = false
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.progressBar.visibility      = View.GONE
    }

    /**
     * Called at the end of every initUI. The handlers read transactionDetail when clicked, so they
     * always act on the most recently loaded order.
     */
    override fun setListener() {

        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener {
            if(!statusWaiting()) finish()
        }

        // The invoice opens from cache as "INVOICE-code", the same name getInvoiceTransaction
        // checks. Otherwise it is fetched, with a storage permission prompt below API 33.
        binding.viewInvoice.setOnClickListener{
            val namefile : String =  "INVOICE-${transactionDetail!!.code}"
            if (fileDownloader!!.isFileExists(namefile, Constants.LOCATION_INVOICE, "pdf")) {
                fileDownloader!!.viewDoc(namefile, Constants.LOCATION_INVOICE, "pdf")
            } else {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    getInvoiceTransaction()
                }else{
                    //Below android 13
                    val permission = ArrayList<String>()
                    permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    Util.getPermissionManifest(this, permission,::getInvoiceTransaction,  getString(R.string.text_for_accessing_your_file))
                }
            }
        }

        // Maps the courier name to the label key with a case-sensitive match. Two of the names set
        // no key, so label keeps whatever value it held before.
        binding.btnPrintShippingLabel.setOnClickListener {
            if(transactionDetail!!.shipping!!.detail!!.name.equals("SiCepat", false)){
                label = "SICEPAT"
            }else if(transactionDetail!!.shipping!!.detail!!.name.equals("Indah Logistik", false)){
            }else if(transactionDetail!!.shipping!!.detail!!.name.equals("JNE Express", false)){
                label = "JNE"
            }else if(transactionDetail!!.shipping!!.detail!!.name.equals("Gojek", false)){
            }else if(transactionDetail!!.shipping!!.detail!!.name.equals("Lion Parcel", false)){
                label = "LION-PARCEL"
            }
            checkPrintLabel(label)
        }


        binding.viewProcess.setOnClickListener {
        }

        // Copies the shown receipt number as a plain-text clip and confirms with a snackbar on
        // mainLayout.
        binding.copyNoRession.setOnClickListener {
            val clipboard       = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val nomorResi       = binding.noRession.text.toString()
            val clip            = ClipData.newPlainText(getString(R.string.noResi), nomorResi)
            clipboard.setPrimaryClip(clip)
            Snackbar.make(findViewById(R.id.mainLayout), getString(R.string.copied) + " - " + nomorResi, Snackbar.LENGTH_LONG).show()
        }

        binding.copyDestinationAddress.setOnClickListener {
            val clipboard            = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val destinationAdress    = binding.destinationAddress.text.toString()
            val clip                 = ClipData.newPlainText(getString(R.string.desinationAddress), destinationAdress)
            clipboard.setPrimaryClip(clip)
            Snackbar.make(findViewById(R.id.mainLayout), getString(R.string.copied) + " - " + destinationAdress, Snackbar.LENGTH_LONG).show()
        }

        // isAdded blocks a second tap while the progress modal is up. The modal is shown before
        // startTask, so the task can close it later through endTask.
        binding.btnConfirm.setOnClickListener {
            if (modalProgressLoading!!.isAdded) return@setOnClickListener
            modalProgressLoading!!.show(supportFragmentManager, Modal.TAG)
            startTask(ConfirmOrderTask(this), resources.getString(R.string.wait_order_confirmation))
        }

        binding.btnReject.setOnClickListener {
            if (modalProgressLoading!!.isAdded) return@setOnClickListener
            modalProgressLoading!!.show(supportFragmentManager, Modal.TAG)
            startTask(RejectTransactionSellerTask(this), resources.getString(R.string.loading_reject_order))
        }

        binding.btnOrderShipping.setOnClickListener {

            // Only false (the default) lets the order go through. Null or true (calculation failed)
            // show the warning instead.
            if(isErrorCalculateShipping == false){

                // Only the API 33+ branch applies the 3-second guard. The flag is set at once and
                // cleared by a main-looper post, so further taps within 3 seconds are ignored.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){

                    if(isDelayOrderShipping) {
                        return@setOnClickListener
                    } else{

                        isDelayOrderShipping = true
                        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                            override fun run() {

                                isDelayOrderShipping = false
                            }
                        },  3000)

                        OrderTrnsaportTask(this, dataShipping).start()
                    }
                }else{
                    //Below android 13
                    val permission = ArrayList<String>()
                    permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    // Below API 33, an OrderTransportPermission instance is handed to the
                    // permission helper as the action to run.
                    Util.getPermissionManifest(this, permission, OrderTransportPermission(this),  getString(R.string.text_for_accessing_your_file))
                }
            }else{
                Util.messageBox(this, getString(R.string.warning) , "Mohon Maaf, Terkait Biaya Pengiriman Sedang Dihitung Ulang. Mohon Icik Fitur Hitung Ongkir")
            }
        }

        binding.btnCancelOrder.setOnClickListener {
        }

        binding.btnTracking.setOnClickListener {
            // The store is rebuilt with an empty transaction list, then filled with the
            // transaction shown.
            val dataStore = ResponseStoreCheckout(
                transactionDetail!!.store!!.id,
                transactionDetail!!.store!!.name,
                arrayListOf()
            )

            // Both the order and the wrapper are cast to Serializable for the extras, so a type
            // that stopped being Serializable would throw ClassCastException here.
            dataStore.transaction = arrayListOf(transactionDetail!!)
            startActivity(Intent(this, TransactionTrackingActivity::class.java).apply {
                putExtra("item",transactionDetail!! as Serializable)
                putExtra("data", dataStore as Serializable)
            })
        }

        binding.btnScanQR.setOnClickListener {
            // Passes the receipt number exactly as the text view currently shows it.
            ScanWaybillTask(this, binding.noRession.text.toString()).start()
        }


        // A row tap opens the product detail with that row's item data and the order's store.
        // Returning false leaves the click unconsumed.
        fastAdapter.onClickListener =  { view, adapter, item, position ->
            startActivity(Intent(this, TransactionDetailProductActivity::class.java).apply {
                putExtra("item" , item.itemData as Serializable?)
                putExtra("store", transactionDetail!!.store as Serializable?)
            })
            false
        }

    }


    /**
     * Copies through Util rather than ClipboardManager and reports with the custom snackbar
     * instead of a plain one.
     */
    private fun onCopyResiClick(v: View){
        Util.copyToClipboard(this,binding.noRession.text.toString())
        showCustomSnackbar(
            this,
            binding.root,
            "Nomor Resi tersalin di Clipboard",
            false,
            10)
    }

    private fun onCopyAddressClick(v: View){
        Util.copyToClipboard(this,binding.destinationAddress.text.toString())
        showCustomSnackbar(
            this,
            binding.root,
            "Alamat Pengiriman tersalin di Clipboard",
            false,
            10)
    }

    private fun onApproveOrChooseAgentClick(v: View){
        // user type 5 picks an agent instead of approving directly
        var isAgent = token?.additionalData?.userType == 5L
        // Users of type 5 go to the agent chooser with the whole order. All other users get the
        // approve confirmation dialog.
        if (isAgent) {
            startActivity(Intent(this, TransactionChooseAgentActivity::class.java).apply {
                putExtra("transaction", transactionDetail as Serializable?)
            })
        }else{
            showDialogApproveRejectTransaction(true)
        }
    }

    private fun onRejectClick(v: View){
        showDialogApproveRejectTransaction(false)

    }

    /**
     * Opens the shipping request screen with the order id, a lowercase courier key derived from
     * the courier name, and an empty note. Any courier name not listed passes an empty key.
     */
    private fun onRequestShippingClick(v: View){
        startActivity(Intent(this, RequestShippingActivity::class.java).apply {
            putExtra("idTransaction",transactionDetail!!.id as Serializable?)

            var shippingType = when(transactionDetail!!.shipping!!.detail!!.name) {
                "SiCepat" -> "sicepat"
                "Indah Logistik" -> "indah"
                "JNE Express" -> "jne"
                "Gojek" -> "gosend"
                "AnterAja" -> "anteraja"
                "Paxel" -> "paxel"
                "Lion Parcel" -> "lionparcel"
                else -> ""
            }
            putExtra("shippingType", shippingType)
            putExtra("note","")
        })
    }

    /**
     * For shipping_id 7 with packet 29 or 30, tracking goes through a chat with user 1 that
     * carries the order code. Every other order opens the tracking screen with the id as text.
     */
    private fun onTrackingClick(v: View){
        var reqExtend = !((transactionDetail!!.shipping!!.shipping_id==7)&&(transactionDetail!!.shipping!!.shipping_packet_id==29 || transactionDetail!!.shipping!!.shipping_packet_id==30))
        if(reqExtend){
            startActivity(Intent(this, TransactionShippingTrackingNewActivity::class.java).apply {
                putExtra("idTransaction",transactionDetail!!.id!!.toString())
            })
        }else{
            createMessageSocial(1L, "Lacak Barang. Kode Transaksi : ${transactionDetail!!.code!!}")
        }
    }

    private fun onPermissionClick(v: View){
        permission()
    }

    /**
     * Passes openCameraScanQR to the permission helper as the action tied to the camera permission
     * request.
     */
    fun permission() {
        var listPermission = mutableListOf<String>()
        listPermission.add(Manifest.permission.CAMERA)
        Util.getPermissionManifest(this, listPermission, { openCameraScanQR() }, getString(R.string.text_for_accessing_your_camera))
    }

    /**
     * Scans any barcode format with camera id 0, with no beep, the barcode image kept and the
     * orientation locked. The result comes back through onActivityResult.
     */
    fun openCameraScanQR() {
        val integrator: IntentIntegrator = IntentIntegrator(this@TransactionDetailStoreActivity)
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
        integrator.setPrompt(getString(R.string.text_scan_this_qr_before))
        integrator.setCameraId(0)
        integrator.setBeepEnabled(false)
        integrator.setBarcodeImageEnabled(true)
        integrator.setOrientationLocked(true)
        integrator.initiateScan()
    }

    /**
     * One layout serves both dialogs. Its texts default to the reject wording and are replaced
     * when isApprove is true, and the action button closes the dialog before starting the request.
     */
    fun showDialogApproveRejectTransaction(isApprove: Boolean) {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        dialogBuilder.setView(dialogView)

        val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
        val buttonCancel = dialogView.findViewById<TextView>(R.id.buttonCancel)
        val buttonGoTo = dialogView.findViewById<TextView>(R.id.buttonAction)
        var title = getString(R.string.text_confirm_cancel_transaciton)
        var desc = getString(R.string.text_desc_cancel_transaciton)
        var cancel = getString(R.string.text_close)
        var action = getString(R.string.text_yes_cancel_it)

        if (isApprove){
            title = getString(R.string.text_confirm_approve_transaciton)
            desc = getString(R.string.text_desc_approve_transaciton)
            cancel = getString(R.string.text_cancel)
            action = getString(R.string.text_accept)
        }

        textTitle.text = title
        textDesc.text = desc
        buttonCancel.text = cancel
        buttonGoTo.text = action

        val dialog = dialogBuilder.create()
        buttonCancel.setOnClickListener {
            dialog.dismiss()
        }
        buttonGoTo.setOnClickListener {
            dialog.dismiss()
            if (isApprove){
                confirmTransaction()
            }else{
                rejectTransaction()
            }
        }
        dialog.setCancelable(false)
        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    fun getTransactionDetail() {
        // Hides the content behind the progress bar and marks the screen as waiting before the
        // request goes out. The retry listener dismisses the dialog and calls this method again.
        showProgress()

        isWaiting = true
        val retryUpdate = View.OnClickListener {
            checkDialogDismissable(dialog)
            getTransactionDetail()
        }
        val retryClose = View.OnClickListener { checkDialogDismissable(dialog) }

        callbackGetTransaction = service.getDetailTransaction("bearer " + token!!.data, idTransaction!!)
        callbackGetTransaction!!.enqueue(object : Callback<ResponseGetTransactionDetailSchema> {
            override fun onResponse(call: Call<ResponseGetTransactionDetailSchema>, response: Response<ResponseGetTransactionDetailSchema>) {
                // isWaiting is cleared as soon as any response arrives, before the status code is
                // checked.
                isWaiting = false
                if (response.isSuccessful) {
                    if (response.body()!!.statusCode == 200) {
                        transactionDetail = response.body()!!.data!!

                        // If any item's product has product_type_id 3, the whole order goes to the
                        // quality-management screen and this one finishes, so initUI never runs
                        // for that order.
                        var isQuality = false
                        for (item in transactionDetail?.items!!) {
                            val product = item.product
                            if (product != null && product.product_type_id != null && product.product_type_id == 3) {
                                isQuality = true
                                break
                            }
                        }

                        if (!isQuality) {
                            // NO ITEM IS QUALITY MANAGEMENT
                            initUI()

                            // Called after transactionDetail is set, because setTimer reads it
                            // whenever the history is missing.
                            getTransactionHistoryStatus()

                            // Only statuses 11 and 12 trigger a tracking call, chosen by
                            // shipping_id 3, 5, 7, 8, 9 or 10. shipping_id 7 with packet 29 or 30,
                            // and any other id, make no call and just clear isWaiting.
                            if (transactionDetail!!.status!!.id == 11 || transactionDetail!!.status!!.id == 12) {
                                // ABLE TO CHANGE THE STATUS
                                if (transactionDetail!!.shipping!!.shipping_id == 3) {
                                    // SICEPAT
                                    getTrackingSicepat()
                                } else if (transactionDetail!!.shipping!!.shipping_id == 5) {
                                    // JNE
                                    getTrackingJNE()
                                } else if (transactionDetail!!.shipping!!.shipping_id == 7) {
                                    // INDAH
                                    if (transactionDetail!!.shipping!!.shipping_packet_id == 29 || transactionDetail!!.shipping!!.shipping_packet_id == 30) {
                                        isWaiting = false
                                    } else {
                                        getTrackingIndah()
                                    }
                                } else if (transactionDetail!!.shipping!!.shipping_id == 8) {
                                    // ANTER AJA
                                    getTrackingAnterAja()
                                } else if (transactionDetail!!.shipping!!.shipping_id == 9) {
                                    // PAXEL
                                    getTrackingPaxel()
                                } else if (transactionDetail!!.shipping!!.shipping_id == 10) {
                                    // LION
                                    getTrackingLionParcel()
                                } else {
                                    isWaiting = false
                                }
                            } else {
                                // UNABLE TO CHANGE THE STATUS
                                isWaiting = false
                            }
                        } else {
                            // Passes the parsed order on as the extra "transaction" before
                            // finishing this screen.
                            val intent = Intent(this@TransactionDetailStoreActivity, TransactionDetailStoreQualityManagementActivity::class.java)
                            intent.putExtra("transaction", transactionDetail)
                            startActivity(intent)
                            finish()
                        }

                    } else {
                        // A non-200 status code or an HTTP error only shows a snackbar with the
                        // server message or the parsed error.
                        showCustomSnackbar(this@TransactionDetailStoreActivity, binding.root, response.body()!!.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@TransactionDetailStoreActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetTransactionDetailSchema>, t: Throwable) {
                isWaiting = false
                handleLoadFailure(t, retryUpdate, retryClose)
            }
        })
    }

    fun confirmTransaction() {
        // Sends the order id as an Int. On success, production builds first log an accept event
        // and a purchase event, then show an alert.
        showLoading()

        val retryUpdate = View.OnClickListener {
            checkDialogDismissable(dialog)
            confirmTransaction()
        }
        val retryClose = View.OnClickListener { checkDialogDismissable(dialog) }

        val requestTransactionParam = RequestTransactionParam()
        requestTransactionParam.transaction_id = idTransaction!!.toInt()

        callbackConfirmTransaction = service.confirmTransaction("bearer " + token!!.data, requestTransactionParam)
        callbackConfirmTransaction!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    if (response.body()!!.statusCode == 200) {

                        if (Constants.IS_PRODUCTION) {
                            val firebaseParam = Bundle()
                            firebaseParam.putString(FirebaseAnalytics.Param.ITEM_ID, idTransaction!!)
                            Util.sendDataToFirebase(this@TransactionDetailStoreActivity, firebaseParam, "accept_transaction")

                            var productID = ""

                            for (item in transactionDetail!!.items!!) {
                                // Product Facebook
                                productID += "{id:" + item.id!! + ",quantity:" + item.quantity!!.toLong() + "}"
                            }

                            val parameters = Bundle()
                            parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
                            parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "['$productID']")
                            Util.sendDataToEventLog(this@TransactionDetailStoreActivity, parameters, AppEventsConstants.EVENT_NAME_PURCHASED)
                        }

                        // The alert's button dismisses it and reloads the detail, so the new
                        // status and buttons render.
                        showAlert(getString(R.string.text_success), response.body()!!.message!!) {
                            checkDialogDismissable(dialog)
                            getTransactionDetail()
                        }
                    } else {
                        showCustomSnackbar(this@TransactionDetailStoreActivity, binding.root, response.body()!!.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@TransactionDetailStoreActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retryUpdate, retryClose)
            }
        })
    }


    fun rejectTransaction() {
        // Follows the same flow as confirmTransaction against the reject endpoint. A null or
        // non-200 statusCode shows the message, and success logs a reject event in production and
        // shows an alert whose button reloads.
        showLoading()
        val onclickRetry: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                checkDialogDismissable(dialog)
                rejectTransaction()
            }
        }
        val onClickError: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                checkDialogDismissable(dialog)
            }
        }
        val type = RequestTransactionParam()
        type.transaction_id = idTransaction!!.toInt()

        callbackConfirmTransaction = service.rejectTransaction("bearer " + token!!.data, type)
        callbackConfirmTransaction!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val res = response.body()
                    if (res!!.statusCode == null || res.statusCode != 200) {
                        showCustomSnackbar(
                            this@TransactionDetailStoreActivity,
                            binding.root,
                            res.message!!,
                            true,
                            10
                        )
                    } else {
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            bundle.putString("item_id", idTransaction!!)
                            Util.sendDataToFirebase(
                                this@TransactionDetailStoreActivity,
                                bundle,
                                "reject_transaction"
                            )
                        }
                        showAlert(getString(id.ixdanex.app.R.string.text_success), res.message!!,
                            View.OnClickListener { v ->
                                checkDialogDismissable(this@TransactionDetailStoreActivity.dialog)
                                getTransactionDetail()
                            })
                    }
                } else {
                    showCustomSnackbar(
                        this@TransactionDetailStoreActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, onclickRetry, onClickError)
            }
        })
    }


    //region Validate QR
    fun validateTransactionQR(param: RequestTransactionQRValidate) {
        // Sends the code and token parsed from a scan. Success reloads the detail without an
        // alert, and the retry listener resends the same param.
        showLoading()
        val onclickRetry: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                checkDialogDismissable(dialog)
                validateTransactionQR(param)
            }
        }
        val onClickError: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                checkDialogDismissable(dialog)
            }
        }

        callbackValidateQRTransaction =
            service.validateQRCodeTransaction("bearer " + token!!.data, param)
        callbackValidateQRTransaction!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val res = response.body()
                    if (res!!.statusCode == null || res.statusCode != 200) {
                        showCustomSnackbar(
                            this@TransactionDetailStoreActivity,
                            binding.root,
                            res.message!!,
                            true,
                            10
                        )
                    } else {
                        getTransactionDetail()
                    }
                } else {
                    showCustomSnackbar(
                        this@TransactionDetailStoreActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, onclickRetry, onClickError)
            }
        })
    }

    //endregion

    //region Invoice
    fun getInvoiceTransaction() {
        // Fetches the invoice for the current id. The retry listener runs the whole fetch again.
        showLoading()
        val onclickRetry: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                checkDialogDismissable(dialog)
                getInvoiceTransaction()
            }
        }
        val onClickError: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                checkDialogDismissable(dialog)
            }
        }

        callbackGetInvoiceTransaction =
            service.getInvoiceTransaction("bearer " + token!!.data, idTransaction!!)
        callbackGetInvoiceTransaction!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val res = response.body()
                    if (res!!.statusCode == null || res.statusCode != 200) {
                        showCustomSnackbar(
                            this@TransactionDetailStoreActivity,
                            binding.root,
                            res.message!!,
                            true,
                            10
                        )
                    } else {
                        // On success, the response data is handed to saveFile when no
                        // "INVOICE-code" PDF exists yet; otherwise the existing file is opened.
                        val base64Pdf = response.body()!!.data!!
                        val docName =
                            "INVOICE-" + transactionDetail!!.code
                        val location = Constants.LOCATION_INVOICE
                        if (!fileDownloader!!.isFileExists(
                                docName,
                                location,
                                "pdf"
                            )
                        ) {
                            fileDownloader!!.saveFile(base64Pdf)
                        } else {
                            fileDownloader!!.viewDoc(docName, location, "pdf")
                        }
                    }
                } else {
                    showCustomSnackbar(
                        this@TransactionDetailStoreActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, onclickRetry, onClickError)
            }
        })
    }

// Requests shipping labels and courier tracking for a store transaction, and handles their results.

    fun getShippingLabel() {
        // Follows the same pattern as the invoice fetch, but the file is named from the label
        // field, so label must have been set by the print click before this runs.
        showLoading()
        val tryAgainListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getShippingLabel()
        }

        val cancelListener = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        callbackGetShippingLabel = service.getShippingLabel("bearer " + token!!.data, idTransaction!!, "")
        callbackGetShippingLabel!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    when (response.body()!!.statusCode) {
                        200 -> {
                            val data = response.body()?.data!!
                            // This name must match the one checkPrintLabel builds, so the next tap
                            // opens the saved file instead of fetching it again.
                            val fileName = "LABEL-${label}-${transactionDetail!!.code}"
                            val location = Constants.LOCATION_SHIPPING_LABEL
                            if (!fileDownloader!!.isFileExists(fileName, location, "pdf"))
                                fileDownloader!!.saveFile(data)
                            else
                                fileDownloader!!.viewDoc(fileName, location, "pdf")
                        }

                        else -> {
                            showCustomSnackbar(this@TransactionDetailStoreActivity, binding.root, response.body()?.message!!, true, 10)
                        }
                    }
                } else {
                    showCustomSnackbar(this@TransactionDetailStoreActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, tryAgainListener, cancelListener)
            }
        })
    }

    fun getShippingLabelLionParcel() {
        // Needs the receipt number, which is asserted non-null. On 200 the data is parsed as a URI
        // and opened with ACTION_VIEW, and this screen finishes.
        showLoading()
        val tryAgainListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getShippingLabelLionParcel()
        }

        val cancelListener = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        callbackGetShippingLabelLionParcel = service.getShippingLabelLionParcel("bearer " + token!!.data, transactionDetail?.shipping?.resi!!)
        callbackGetShippingLabelLionParcel!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    when (response.body()!!.statusCode) {
                        200 -> {
                            val urlPdf = response.body()?.data!!
                            try {
                                val uri = Uri.parse(urlPdf)
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                startActivity(intent)
                                finish()
                            } catch (e: Exception) {
                                showCustomSnackbar(this@TransactionDetailStoreActivity, binding.root, getString(R.string.text_failed_loading_to_your_browser), true, 10)
                            }
                        }

                        else -> {
                            showCustomSnackbar(this@TransactionDetailStoreActivity, binding.root, response.body()?.message!!, true, 10)
                        }
                    }
                } else {
                    showCustomSnackbar(this@TransactionDetailStoreActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, tryAgainListener, cancelListener)
            }
        })
    }

    /**
     * Called for shipping_id 3. Like every tracking call here, it does not read the response body
     * and only clears isWaiting, on both response and failure.
     */
    fun getTrackingSicepat() {
        callbackGetTrackingSicepat = service.getShippingTrackSicepat("bearer " + token!!.data, idTransaction!!)
        callbackGetTrackingSicepat!!.enqueue(object : Callback<ResponseTrackingSicepatSchema> {
            override fun onResponse(call: Call<ResponseTrackingSicepatSchema>, response: Response<ResponseTrackingSicepatSchema>) {
                isWaiting = false
            }

            override fun onFailure(call: Call<ResponseTrackingSicepatSchema>, t: Throwable) {
                isWaiting = false
            }
        })
    }

    /**
     * Called for shipping_id 5 and handled exactly like the other tracking calls.
     */
    fun getTrackingJNE() {
        callbackGetTrackingJNE = service.getShippingTrackJNE("bearer " + token!!.data, idTransaction!!)
        callbackGetTrackingJNE!!.enqueue(object : Callback<ResponseTrackingJNESchema> {
            override fun onResponse(call: Call<ResponseTrackingJNESchema>, response: Response<ResponseTrackingJNESchema>) {
                isWaiting = false
            }

            override fun onFailure(call: Call<ResponseTrackingJNESchema>, t: Throwable) {
                isWaiting = false
            }
        })
    }

    /**
     * Called for shipping_id 7, except for packets 29 and 30, which make no call.
     */
    fun getTrackingIndah() {
        callbackGetTrackingIndah = service.getShippingTrackIndah("bearer " + token!!.data, idTransaction!!)
        callbackGetTrackingIndah!!.enqueue(object : Callback<ResponseTrackingIndahSchema> {
            override fun onResponse(call: Call<ResponseTrackingIndahSchema>, response: Response<ResponseTrackingIndahSchema>) {
                isWaiting = false
            }

            override fun onFailure(call: Call<ResponseTrackingIndahSchema>, t: Throwable) {
                isWaiting = false
            }
        })
    }

    /**
     * Called for shipping_id 8.
     */
    fun getTrackingAnterAja() {
        callbackGetTrackingAnterAja = service.getShippingTrackAnterAja("bearer " + token!!.data, idTransaction!!)
        callbackGetTrackingAnterAja!!.enqueue(object : Callback<ResponseTrackingAnterAjaSchema> {
            override fun onResponse(call: Call<ResponseTrackingAnterAjaSchema>, response: Response<ResponseTrackingAnterAjaSchema>) {
                isWaiting = false
            }

            override fun onFailure(call: Call<ResponseTrackingAnterAjaSchema>, t: Throwable) {
                isWaiting = false
            }
        })
    }


    /**
     * Called for shipping_id 9.
     */
    fun getTrackingPaxel(){
        callbackGetTrackingPaxel = service.getShippingTrackPaxel("bearer ${token!!.data}", idTransaction!!)
        callbackGetTrackingPaxel!!.enqueue(object : Callback<ResponseTrackingPaxelSchema>{
            override fun onResponse(call: Call<ResponseTrackingPaxelSchema>, response: Response<ResponseTrackingPaxelSchema>) {
                isWaiting = false
            }

            override fun onFailure(call: Call<ResponseTrackingPaxelSchema>, t: Throwable) {
                isWaiting = false
            }

        })
    }

    /**
     * Called for shipping_id 10.
     */
    fun getTrackingLionParcel(){
        callbackGetTrackingLionParcel = service.getShippingTrackLionParcel("bearer ${token!!.data}", idTransaction!!)
        callbackGetTrackingLionParcel!!.enqueue(object : Callback<ResponseTrackingLionParcelSchema>{
            override fun onResponse(call: Call<ResponseTrackingLionParcelSchema>, response: Response<ResponseTrackingLionParcelSchema>) {
                isWaiting = false
            }

            override fun onFailure(call: Call<ResponseTrackingLionParcelSchema>, t: Throwable) {
                isWaiting = false
            }

        })
    }

    fun getTransactionHistoryStatus(){
        // Passes the last entry of the history list to setTimer. An empty or null list, an HTTP
        // error or a network failure all fall back to setTimer(null), which uses the order's own
        // status.
        callbackGetTransactionHistory = service.getTransactionHistoryStatus("bearer ${token!!.data}", idTransaction!!)
        callbackGetTransactionHistory!!.enqueue(object : Callback<ResponseGetListTransactionHistoryStatusSchema>{
            override fun onResponse(call: Call<ResponseGetListTransactionHistoryStatusSchema>, response: Response<ResponseGetListTransactionHistoryStatusSchema>) {
                if (response.isSuccessful){
                    val responseSchema = response.body()!!
                    if (responseSchema.data != null){
                        if (responseSchema.data!!.size > 0){
                            // Example: with three entries, index 2 is passed.
                            setTimer(responseSchema.data!![responseSchema.data!!.size - 1])
                        } else {
                            setTimer(null)
                        }
                    } else {
                        setTimer(null)
                    }
                } else {
                    setTimer(null)
                }
            }

            override fun onFailure(call: Call<ResponseGetListTransactionHistoryStatusSchema>, t: Throwable) {
                setTimer(null)
            }
        })
    }

    fun createMessageSocial(id_user: Long, message: String) {
        // Creates a chat with id_user. On 200 the new chat id comes from data: an empty message
        // opens the chat screen directly, otherwise sendMessageSocial posts the message first.
        this@TransactionDetailStoreActivity.showLoading()

        val listener = View.OnClickListener{
            this@TransactionDetailStoreActivity.checkDialogDismissable(this@TransactionDetailStoreActivity.getDialog())
            createMessageSocial(id_user, message)
        }

        val listener1 = View.OnClickListener{
            this@TransactionDetailStoreActivity.checkDialogDismissable(this@TransactionDetailStoreActivity.getDialog())
        }

        val schema = CreateMessageSocialSchema()
        schema.receiver_id = id_user

        this@TransactionDetailStoreActivity.callbackCreateMessageSocial = this@TransactionDetailStoreActivity.service.createMessageSocial("bearer ${token?.data}", schema)
        this@TransactionDetailStoreActivity.callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                this@TransactionDetailStoreActivity.checkDialogDismissable(this@TransactionDetailStoreActivity.getDialog())
                if (response.isSuccessful){
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200){
                        if (Constants.IS_PRODUCTION){
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@TransactionDetailStoreActivity, bundle, "create_chat_cs")
                        }

                        //check pesan
                        if (Util.isTextEmpty(message)){
                            startActivity(Intent(this@TransactionDetailStoreActivity, DetailChatSocialRevActivity::class.java).apply {
                                this.putExtra("id_chat", schema.data?.toLong())
                            })
                        } else {
                            this@TransactionDetailStoreActivity.sendMessageSocial(schema.data?.toLong(), message)
                        }
                    } else {
                        this@TransactionDetailStoreActivity.showCustomSnackbar(this@TransactionDetailStoreActivity, this@TransactionDetailStoreActivity.binding.root, "${schema.message}", true, 10)
                    }
                } else {
                    this@TransactionDetailStoreActivity.showCustomSnackbar(this@TransactionDetailStoreActivity, this@TransactionDetailStoreActivity.binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                this@TransactionDetailStoreActivity.checkDialogDismissable(this@TransactionDetailStoreActivity.getDialog())
                this@TransactionDetailStoreActivity.handleLoadFailure(t, listener, listener1)
            }
        })
    }

    fun sendMessageSocial(id_chat: Long?, message: String) {
        // Posts the message as type 1 into the chat and, on 200, opens the chat screen with the
        // same id. The retry listener resends the same id and text.
        this@TransactionDetailStoreActivity.showLoading()

        val listener = View.OnClickListener{
            this@TransactionDetailStoreActivity.checkDialogDismissable(this@TransactionDetailStoreActivity.getDialog())
            sendMessageSocial(id_chat, message)
        }

        val listener1 = View.OnClickListener{
            this@TransactionDetailStoreActivity.checkDialogDismissable(this@TransactionDetailStoreActivity.getDialog())
        }

        val schema = SendMessageSocialSchema()
        schema.message_id = id_chat
        schema.message_type_id = 1
        schema.content = message

        this@TransactionDetailStoreActivity.callbackSendMessageSocial = this@TransactionDetailStoreActivity.service.sendMessageSocialFile("bearer ${token?.data}", schema)
        this@TransactionDetailStoreActivity.callbackSendMessageSocial?.enqueue(object : Callback<ResponseSendMessageSocialSchema> {
            override fun onResponse(call: Call<ResponseSendMessageSocialSchema>, response: Response<ResponseSendMessageSocialSchema>) {
                this@TransactionDetailStoreActivity.checkDialogDismissable(this@TransactionDetailStoreActivity.getDialog())
                if (response.isSuccessful){
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200){
                        if (Constants.IS_PRODUCTION){
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@TransactionDetailStoreActivity, bundle, "send_chat_cs")
                        }
                        startActivity(Intent(this@TransactionDetailStoreActivity, DetailChatSocialRevActivity::class.java).apply {
                            this.putExtra("id_chat", id_chat)
                        })
                    } else {
                        this@TransactionDetailStoreActivity.showCustomSnackbar(this@TransactionDetailStoreActivity, this@TransactionDetailStoreActivity.binding.root, "${schema.message}", true, 10)
                    }
                } else {
                    this@TransactionDetailStoreActivity.showCustomSnackbar(this@TransactionDetailStoreActivity, this@TransactionDetailStoreActivity.binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseSendMessageSocialSchema>, t: Throwable) {
                this@TransactionDetailStoreActivity.checkDialogDismissable(this@TransactionDetailStoreActivity.getDialog())
                this@TransactionDetailStoreActivity.handleLoadFailure(t, listener, listener1)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns a result only for the scanner's own request code, so other
        // results, such as REFRESH, fall through to the else branch.
        val scanResult: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (scanResult != null) {
            if (scanResult.contents == null) {
                Toast.makeText(this, getString(R.string.text_cancelled), Toast.LENGTH_LONG).show()
            } else {
                // The scanned content is a list of "key: value" pairs; keep the last value of the code and token entries
                var code = ""
                var token = ""
                // Example: "code: A1, token: T9" splits into "code: A1" and "token: T9", and each
                // pair keeps its last ": " piece, giving code "A1" and token "T9". Pairs are
                // matched by a case-insensitive substring test, with code tested first.
                for (data in scanResult.contents.replace("\"", "").split(", ")) {
                    var dataInception = ""
                    Log.d("OkData", data)
                    for (dataSplit in data.split(": ")) {
                        dataInception = dataSplit
                        Log.d("OkData2", dataInception)
                    }
                    if (data.contains("code", true)) {
                        code = dataInception
                    } else if (data.contains("token", true)) {
                        token = dataInception
                    }
                }

                // Both values must be non-empty to send the validation request. Otherwise the user
                // is asked to scan again.
                if (code != "" && token != "") {
                    val requestTransactionQRValidate = RequestTransactionQRValidate()
                    requestTransactionQRValidate.code = code
                    requestTransactionQRValidate.token = token
                    validateTransactionQR(requestTransactionQRValidate)
                } else
                    Toast.makeText(this, "Scan QR Code kembali", Toast.LENGTH_LONG).show()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
            // Child screens started with REFRESH ask for a reload by returning isFinish set to
            // true. data is asserted non-null for such a result.
            if (requestCode == REFRESH && resultCode == RESULT_OK) {
                if (data!!.getBooleanExtra("isFinish", false))
                    getTransactionDetail()
            }
        }
    }

    private fun onCancelOrderClick(view: View) {
    }

    private fun onViewProcessClick(view: View) {
    }

    //endregion
}
