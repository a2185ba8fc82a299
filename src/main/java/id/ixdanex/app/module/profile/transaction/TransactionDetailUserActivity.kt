/*
 * Shows one order placed by the logged-in user. It loads the transaction by the id passed in the
 * intent, lays out its items, shipping, voucher discounts and payment totals, and offers actions
 * that depend on the order status. initConfig reads the id, session token and user, builds the
 * item adapter and starts getTransactionDetail. A successful load either hands the order to
 * another screen or calls initUI; it then requests the status history, whose last entry feeds
 * setTimer's countdown, and, for shipped orders, a courier tracking request. isWaiting stays true
 * from the start of each load until that chain settles, and back navigation is refused while it is
 * set.
 */
package id.ixdanex.app.module.profile.transaction

import android.os.Bundle
import android.os.CountDownTimer
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterTransactionDetailProduct
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityTransactionDetailUserBinding
import id.ixdanex.app.model.RequestCart
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionHistoryStatusSchema
import id.ixdanex.app.model.schema.ResponseGetTransactionDetailSchema
import id.ixdanex.app.model.schema.message.social.ResponseSendMessageSocialSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingIndahSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingJNESchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingSicepatSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.FileDownloader
import id.ixdanex.app.util.Util
import retrofit2.Call
import android.content.Intent
import android.view.View
import android.view.View.OnClickListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTransactionDetailProductBinding
import id.ixdanex.app.model.ResponsePaymentMethodFee
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.Transaction.RequestTransactionParam
import id.ixdanex.app.model.Transaction.ResponseAgentPartnerResult
import id.ixdanex.app.model.Transaction.ResponseTransactionHistoryStatus
import id.ixdanex.app.model.message.MessageMarketplace
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.SendMessageSocialSchema
import id.ixdanex.app.module.inbox.chat.DetailChatMarketplaceActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.module.marketplace.transaction.CartActivity
import id.ixdanex.app.util.Log
import java.io.Serializable
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Calendar
import retrofit2.Callback
import retrofit2.Response

class TransactionDetailUserActivity : BaseActivity() {

    lateinit var binding: ActivityTransactionDetailUserBinding
    lateinit var service: APIHelper

    /**
     * Read from the application object in initConfig. Every request builds its bearer header from
     * token.data, so the token has to be present before any call is made.
     */
    var token: Token? = null
    var loginUser: User? = null

    /**
     * Each Retrofit call is kept in a field so onDestroy can cancel it. A new request of the same
     * kind overwrites its field, so only the latest call of each kind is held.
     */
    var callbackGetTransaction: Call<ResponseGetTransactionDetailSchema>? = null
    var callbackGetInvoiceTransaction: Call<GeneralSchema>? = null
    var callbackCompleteTransaction: Call<GeneralSchema>? = null
    var callbackReqCreateMessageStore: Call<GeneralSchema>? = null
    var callbackAddCartMany: Call<GeneralSchema>? = null
    var callbackGetTransactionHistory: Call<ResponseGetListTransactionHistoryStatusSchema>? = null
    var callbackGetTrackingJNE: Call<ResponseTrackingJNESchema>? = null
    var callbackGetTrackingSicepat: Call<ResponseTrackingSicepatSchema>? = null
    var callbackGetTrackingIndah: Call<ResponseTrackingIndahSchema>? = null
    var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    var callbackSendMessageSocial: Call<ResponseSendMessageSocialSchema>? = null

    /**
     * fastAdapter wraps adapter. initUI fills adapter with one row per transaction item, and
     * setListener adds the row click and the per-row rebuy hook to fastAdapter.
     */
    lateinit var fastAdapter: FastAdapter<AdapterTransactionDetailProduct>
    lateinit var adapter: ItemAdapter<AdapterTransactionDetailProduct>

    /**
     * The id is a required intent extra, and initConfig closes the screen when it is missing.
     * transaction holds the last loaded detail and is replaced on every successful reload.
     */
    var idTransaction: String? = null
    var transaction: ResponseTransaction? = null

    /**
     * Request code matched in onActivityResult, where RESULT_OK with isFinish true reloads the
     * detail.
     */
    var REFRESH = 123

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before initConfig runs, because every later step writes through
        // it.
        binding = ActivityTransactionDetailUserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun onResume() {
        super.onResume()
        // isFirst turns false only after the first successful load. The resume right after
        // onCreate therefore does not start a second request, while every later return to this
        // screen reloads the detail.
        if (!isFirst) {
            getTransactionDetail()
        }
    }

    override fun initConfig() {
        // The !! makes a missing API helper fail here instead of at the first request.
        service = Util.getAPIHelper(this)!!

        // Without this id no request can be built, so the screen closes at once and skips the rest
        // of the setup.
        idTransaction = intent.getStringExtra("idTransaction")
        if (idTransaction == null){
            finish()
            return
        }

        // Toolbar title, "Order Detail".
        binding.toolbar.title.text = "Detail Pesanan"

        // Both values come from the application object. Requests later read token with !!, so they
        // assume the user is logged in.
        token = IxdanexApplication.getInstance(this).token
        loginUser = IxdanexApplication.getInstance(this).loginUser
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        // Created once per screen. getInvoiceTransaction uses it to check for, save and open the
        // invoice PDF.
        fileDownloader = FileDownloader(this, true)

        getTransactionDetail()

    }

    /**
     * Set false by the first successful load, and read by onResume to decide whether to reload.
     */
    var isFirst = true
    /**
     * One list is reused by both rebuy paths and cleared before each fill.
     * initUI appends without clearing, so the list would hold duplicates if initUI ran twice on
     * one instance.
     */
    var productsBuyAgain: ArrayList<RequestCart> = arrayListOf()

    /**
     * True while the detail, or the tracking request that follows it, is loading. statusWaiting
     * reads it to block back navigation and the screen changes that follow the success dialogs.
     */
    var isWaiting = true

    var fileDownloader: FileDownloader? = null

    /**
     * The one countdown shared by startTimer and countDountTime. Each of them cancels the previous
     * timer first, so only one timer writes the timer label.
     */
    var cTimer: CountDownTimer? = null
    /**
     * Counts down from a whole number of seconds and prints HH:MM:SS. Example: secondLeft 3725
     * gives hour 1, minute (3725 % 3600) / 60 = 2 and second 5, so the label reads 01:02:05. The
     * seconds are multiplied by 1000 as an Int before toLong, so the input must stay below
     * Int.MAX_VALUE / 1000. onFinish leaves the last tick on screen.
     */
    fun startTimer(secondLeft: Int) {

        cTimer?.cancel()
        cTimer = object : CountDownTimer((secondLeft * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val secondLeft2 = (millisUntilFinished / 1000).toInt()
                val hour = secondLeft2 / 3600
                val minute = (secondLeft2 % 3600) / 60
                val second = secondLeft2 % 60
                // The label write is posted to the UI thread.
                runOnUiThread {
                    binding.timer.text = "${hour.toString().padStart(2, '0')}:${minute.toString().padStart(2, '0')}:${second.toString().padStart(2, '0')}"
                }
            }

            override fun onFinish() {
            }
        }
        cTimer?.start()

    }

    /**
     * Back is ignored while isWaiting is set; statusWaiting shows a wait message in that case
     * instead.
     */
    override fun onBackPressed() {
        if (!statusWaiting()){
            finish()
        }
    }

    /**
     * Cancels every held request and the countdown before the view is torn down.
     */
    override fun onDestroy() {
        callbackGetTransaction?.cancel()
        callbackGetInvoiceTransaction?.cancel()
        callbackCompleteTransaction?.cancel()
        callbackReqCreateMessageStore?.cancel()
        callbackAddCartMany?.cancel()
        callbackGetTrackingSicepat?.cancel()
        callbackGetTrackingIndah?.cancel()
        callbackGetTrackingJNE?.cancel()
        callbackGetTransactionHistory?.cancel()
        callbackCreateMessageSocial?.cancel()
        callbackSendMessageSocial?.cancel()
        cTimer?.cancel()
        super.onDestroy()
    }


    // Works out the auto-finish / auto-cancel deadline from the last history entry
    // (or the transaction itself) and shows the countdown, or hides that section.
    fun setTimer(lastHistory: ResponseTransactionHistoryStatus?) {

        // The countdown starts from the last history entry's created_at when an entry exists,
        // otherwise from the transaction's updated_at. Both are read with !!.
        val createdAt: String

        // Defaults: a 2-day window labelled "Selesai Otomatis" (auto complete). Each branch below
        // only changes what differs from this. dur is added as calendar days.
        var dur = 2
        var show = false
        var status = "Selesai Otomatis"

        if (lastHistory != null){

            // Status 1 (waiting for confirmation) gets a 1-day auto-cancel window.
            if (lastHistory.status?.id == 1){
                dur = 1
                show = true
                status = "Batal Otomatis"
            } else if (lastHistory.status?.id == 4){

                // For status 4 (processing) the window depends on shipping.detail.id: 4 gives 1
                // day, 2 gives 5 days, and any other id keeps the 2-day default. All three are
                // labelled auto-cancel.
                if (transaction?.shipping?.detail?.id == 4L){
                    dur = 1
                    show = true
                    status = "Batal Otomatis"
                } else if (transaction?.shipping?.detail?.id == 2L){
                    dur = 5
                    show = true
                    status = "Batal Otomatis"
                } else {
                    show = true
                    status = "Batal Otomatis"
                }
            } else if (lastHistory.status?.id == 12){
                show = true
            } else {
                // Any other status hides the section. dur and status are still assigned but never
                // reach the screen.
                dur = 1
                show = false
                status = "Batal Otomatis"
            }

            createdAt = lastHistory.created_at!!

        } else {

            // Same table as above. It is applied to the transaction's own status when no history
            // entry is available.
            if (transaction?.status?.id == 1){
                dur = 1
                show = true
                status = "Batal Otomatis"
            } else if (transaction?.status?.id == 4){

                if (transaction?.shipping?.detail?.id == 4L){
                    dur = 1
                    show = true
                    status = "Batal Otomatis"
                } else if (transaction?.shipping?.detail?.id == 2L){
                    dur = 5
                    show = true
                    status = "Batal Otomatis"
                } else {
                    show = true
                    status = "Batal Otomatis"
                }
            } else if (transaction?.status?.id == 12){
                show = true
            } else {
                dur = 1
                show = false
                status = "Batal Otomatis"
            }

            createdAt = transaction?.updated_at!!


        }


        // Example: a start of 10:00 with dur 1 gives a deadline of 10:00 the next day. If it is
        // now 22:30 on the start day, diff is 11.5 hours (41,400,000 ms) and the countdown starts
        // at 11:30:00.
        if (show){

            // The text is first run through convertDate with the same format on both sides and
            // then parsed. A null parse result fails at date!! below.
            val date = Util.parseDateFormat(Util.convertDate(createdAt, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF1), Constants.DATE_OUT_FORMAT_DEF1, true)

            val now = Calendar.getInstance().time

            val calen = Calendar.getInstance()
            calen.timeInMillis = date!!.time
            calen.add(Calendar.DATE, dur)

            val futureDate = calen.time.time
            val diff = futureDate - now.time

            // The section and its label are shown before the timer decision, so a passed deadline
            // still shows the label with a dash.
            binding.layoutAutoFinish.visibility = View.VISIBLE
            binding.labelAuto.text = status

            // A deadline that has already passed shows a dash and starts no timer.
            if (diff <= 0){
                binding.timer.text = "-"
            } else {
                countDountTime(diff)
            }

        } else {
            binding.layoutAutoFinish.visibility = View.GONE
        }
    }

    /**
     * Example: 41,400,000 ms gives hours 11, minutes 690 % 60 = 30 and seconds 41,400 % 60 = 0,
     * printed 11:30:00. Hours are not wrapped, so 30 hours left shows 30:00:00, which fits a 5-day
     * window.
     */
    fun countDountTime(dff: Long) {
        cTimer?.cancel()
        // Ticks every second and shows the remaining time until the deadline
        cTimer = object : CountDownTimer(dff, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val hours = millisUntilFinished / 3600000
                val minutes = millisUntilFinished / 60000 % 60
                val seconds = millisUntilFinished / 1000 % 60
                binding.timer.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            }

            // The label falls back to a dash once the deadline is reached.
            override fun onFinish() {
                binding.timer.text = "-"
            }
        }
        cTimer!!.start()
    }

    /**
     * Fills every section from transaction. It requires transaction and its store, shipping,
     * payment and payment method to be non-null, because they are read with !!.
     */
    override fun initUI() {
        binding.viewProcess.visibility = View.GONE

        // The item list sits inside the scroll view, so its own nested scrolling is off and the
        // whole page scrolls as one.
        binding.revListProduct.layoutManager = LinearLayoutManager(this)
        binding.revListProduct.adapter = fastAdapter
        binding.revListProduct.animation = null
        binding.revListProduct.isNestedScrollingEnabled = false

        val transactionItems = transaction!!.items

        // Maps known status ids to Indonesian labels: waiting for confirmation, processing,
        // shipped, arrived, completed, cancelled. Any other id shows the server's own name, and a
        // null status leaves the label empty.
        var statuType = ""
        if (transaction!!.status != null) {
            when (transaction!!.status!!.id) {
                1 -> statuType = "Menunggu Konfirmasi"
                4 -> statuType = "Diproses"
                11 -> statuType = "Dikirim"
                12 -> statuType = "Sampai Tujuan"
                6 -> statuType = "Selesai"
                7 -> statuType = "Dibatalkan"
                else -> statuType = transaction!!.status!!.name!!
            }
        }
        binding.status.text = statuType
        // Creation date is re-formatted from the server format to the display format.
        binding.date.text = Util.convertDate(
            transaction!!.created_at,
            Constants.DATE_OUT_FORMAT_DEF1,
            Constants.DATE_OUT_FORMAT_DEF15
        )
        binding.noInvoice.text = transaction!!.code
        binding.nameStore.text = transaction!!.store!!.name

        // The tracking-number row is hidden when resi is null or empty.
        if (transaction!!.shipping!!.resi != null) {
            if (transaction!!.shipping!!.resi != "") {
                binding.noRession.text = transaction!!.shipping!!.resi
            }else{
                binding.layoutRession.visibility = View.GONE
            }
        }else{
            binding.layoutRession.visibility = View.GONE
        }

        // The insurance number shows only when present and not the text "0".
        if (transaction!!.shipping!!.insurance != null) {
            if (transaction!!.shipping!!.insurance != "" && transaction!!.shipping!!.insurance != "0") {
                binding.layoutRessionInsurance.visibility = View.VISIBLE
                binding.noRessionInsurance.text = transaction!!.shipping!!.insurance
            }else{
                binding.layoutRessionInsurance.visibility = View.GONE
            }
        }else{
            binding.layoutRessionInsurance.visibility = View.GONE
        }

        // The courier label is the detail name, plus " - " and the packet name when a packet
        // exists. Without a packet the shipping price row is hidden.
        if (transaction!!.shipping!!.detail != null) {
            var name =  transaction!!.shipping!!.detail!!.name!!
            if (transaction!!.shipping!!.packet != null) {
                val name_ = transaction!!.shipping!!.packet!!.name!!
                name = "$name - $name_"
            }else{
                binding.labelShippingPrice.visibility = View.GONE
                binding.shippingPrice.visibility = View.GONE
            }
            binding.shippingCourier.text = name
        }

        // Recipient name and destination address are shown on two lines.
        binding.destinationAddress.text = "${transaction!!.shipping!!.d_name}\n${transaction!!.shipping!!.destination}"

        binding.paymentMethod.text = transaction!!.payment!!.payment_method!!.name
        // shippingPrice is fed to BigDecimal below, so it must hold numeric text.
        var shippingPrice = transaction!!.shipping!!.price
        // Prices are kept as decimal strings and summed with BigDecimal so no floating-point
        // rounding creeps in.
        var total_price = "0"
        if (transactionItems!!.size > 0) {
            adapter.clear()
            for (item in transactionItems) {
                val productItem = item.product!!

                // Only items with product_type_id 1 are collected for buying again.
                if (productItem.product_type_id != null) {
                    if (productItem.product_type_id == 1) {
                        val itemProduct = RequestCart()
                        itemProduct.product_id = item.product_id
                        itemProduct.quantity = item.quantity
                        productsBuyAgain.add(itemProduct)
                    }
                }

                val pro = AdapterTransactionDetailProduct(this).also {
                    it.id = item.id!!
                    it.productId = item.product_id
                    it.name = productItem.title
                    it.note = item.note
                    it.price = item.value
                    if (productItem.unit != null) {
                        it.unit = productItem.unit!!.name
                    }
                    it.count = item.quantity
                    // Packet products use min_purchase as multiple, or "1" when that is null.
                    if (productItem.packet != null) {
                        if (productItem.packet == 1) {
                            it.isPacket = true
                            if (productItem.min_purchase != null) {
                                it.multiple = productItem.min_purchase!!
                            } else {
                                it.multiple = "1"
                            }
                        }
                    }
                    if (productItem.photo != null) {
                        it.image = productItem.photo!!.url
                    }
                    it.itemData = item

                    // Rows carrying user_traceability also get agent data. The agent is the user
                    // of the first store_user of the item's agent store.
                    if (item.user_traceability != null) {
                        it.isDetailAgent = true
                        val data = ResponseAgentPartnerResult().also {
                            it.id = item.id!!.toLong()
                            it.title = productItem.title
                            it.price = item.value
                            it.user_traceability = item.user_traceability!!
                            it.agent = item.agent_store!!.store_user!!.get(0).user
                        }
                        it.agentData = data
                    }
                    it.statusTransactionId = transaction!!.status!!.id
                }
                // Each item adds value times quantity. Example: value 15000 with quantity 2 adds
                // 30000.
                total_price = BigDecimal(total_price).add(BigDecimal(item.value!!).multiply(BigDecimal(item.quantity.toString()))).toString()

                adapter.add(pro)
            }
        }
        // total_pay is the amount to be paid and total is the order sum. Both start as item total
        // plus shipping and gain insurance and COD below. Example: 30000 + 10000 shipping + 2000
        // insurance = 42000.
        var total_pay = BigDecimal(total_price).add(BigDecimal(shippingPrice)).toString()
        var total = BigDecimal(total_price).add(BigDecimal(shippingPrice)).toString()

        binding.totalPrice.text = "Rp ${Util.amountAdapterBig(total_price)}"
        binding.shippingPrice.text = "Rp ${Util.amountAdapterBig(shippingPrice)}"
        // The insurance row and amount apply only when ins_price is not null and not the text "0".
        // When it is null, the rows keep their layout visibility.
        if (transaction!!.shipping!!.ins_price != null) {
            if (transaction!!.shipping!!.ins_price != "0") {
                binding.insurancePrice.visibility = View.VISIBLE
                binding.labelInsurancePrice.visibility = View.VISIBLE

                val ins_price = BigDecimal("0").add(BigDecimal(transaction!!.shipping!!.ins_price)).toString()

                total_pay = BigDecimal(total_pay).add(BigDecimal(ins_price)).toString()
                total = BigDecimal(total).add(BigDecimal(ins_price)).toString()

                binding.insurancePrice.text = "Rp ${Util.amountAdapterBig(ins_price)}"
            }else{
                binding.insurancePrice.visibility = View.GONE
                binding.labelInsurancePrice.visibility = View.GONE
            }
        }

        // The COD surcharge follows the same rule as insurance.
        if (transaction!!.shipping!!.cod_price != null) {
            if (transaction!!.shipping!!.cod_price != "0") {
                binding.addCODPrice.visibility = View.VISIBLE
                binding.labelAddCODPrice.visibility = View.VISIBLE

                val cod_price = BigDecimal("0").add(BigDecimal(transaction!!.shipping!!.cod_price)).toString()

                total_pay = BigDecimal(total_pay).add(BigDecimal(cod_price)).toString()
                total = BigDecimal(total).add(BigDecimal(cod_price)).toString()

                binding.addCODPrice.text = "Rp ${Util.amountAdapterBig(cod_price)}"
            }else{
                binding.addCODPrice.visibility = View.GONE
                binding.labelAddCODPrice.visibility = View.GONE
            }
        }

        // Promo and bonus rows start hidden; only the voucher branches below show them.
        binding.labelPromoDefaultPrice.visibility = View.GONE
        binding.promoDefaultPrice.visibility = View.GONE
        binding.labelPromoPrice.visibility = View.GONE
        binding.promoPrice.visibility = View.GONE
        binding.layoutBonusPoint.visibility = View.GONE

        val totalDefDiscount = "0"
        var isFree = false
        var promo_discount = "0"
        // Only the first entry of vouchers is read, from its voucher field or, when that is null,
        // its vouchers field. Types 6 and 4 take value percent of the item total, and type 5 takes
        // value percent of shipping plus insurance; each is capped at max. Example: value 10 on
        // 30000 gives 3000, and with max 2500 promo_discount is 2500.
        if (transaction!!.vouchers != null && transaction!!.vouchers!!.size > 0) {
            var vch: ResponseVoucher? = transaction!!.vouchers!!.get(0).voucher
            if (vch == null) {
                vch = transaction!!.vouchers!!.get(0).vouchers
            }
            if (vch!= null) {
                if (vch.voucher_type_id != null && vch.voucher_type_id == 6) {
                    val number = BigDecimal(vch.value!!.toString()).multiply(BigDecimal(total_price)).divide(BigDecimal("100")).toString()
                    promo_discount = if (BigDecimal(number).compareTo(BigDecimal(vch.max)) > 0) {
                        vch.max!!
                    } else {
                        number
                    }
                }else{
                    if (vch.voucher_type_id != null && vch.voucher_type_id == 5) {
                        var amount = if (transaction!!.shipping!!.ins_price != null) if(transaction!!.shipping!!.ins_price != "0") BigDecimal(shippingPrice).add(BigDecimal(transaction!!.shipping!!.ins_price)).toString() else shippingPrice else shippingPrice
                        val number = BigDecimal(vch.value!!.toString()).multiply(BigDecimal(amount)).divide(BigDecimal("100")).toString()
                        promo_discount = if (BigDecimal(number).compareTo(BigDecimal(vch.max)) > 0) {
                            vch.max!!
                        } else {
                            number
                        }
                    }else{
                        if (vch.voucher_type_id != null && vch.voucher_type_id == 4) {
                            val number = BigDecimal(vch.value!!.toString()).multiply(BigDecimal(total_price)).divide(BigDecimal("100")).toString()
                            promo_discount = if (BigDecimal(number).compareTo(BigDecimal(vch.max)) > 0) {
                                vch.max!!
                            } else {
                                number
                            }
                            // Type 4 is shown as free bonus points and sets isFree, which keeps
                            // its amount out of totalPromo.
                            binding.layoutBonusPoint.visibility = View.VISIBLE
                            binding.detailBonusDefaultPoint.visibility = View.VISIBLE
                            binding.detailBonusDefaultPoint.text = "Gratis Total Bonus poin sebesar ${Util.amountAdapterBig(promo_discount)}"
                            isFree = true
                        }
                    }
                }
            }
        }

        var discountPrice = "0"
        var isBonus = false
        // The single voucher field fills discountPrice. Types 3 and 8 apply to the item total
        // after promo_discount is subtracted when the first listed voucher is type 6. Type 2
        // applies to shipping plus insurance, less promo_discount when that voucher is type 5.
        // Type 1 applies to the item total and is shown as bonus points. Every percentage is
        // capped at max.
        if (transaction!!.voucher != null) {
            var isFreeAgen = false
            var itemVouchers: ResponseVoucher? = transaction!!.voucher!!.voucher
            if (itemVouchers == null) {
                itemVouchers = transaction!!.voucher!!.vouchers
            }
            var itemAgen: ResponseVoucher? = null

            if (transaction!!.vouchers != null) {
                if (transaction!!.vouchers!!.size > 0) {
                    itemAgen = transaction!!.vouchers!!.get(0).voucher
                    if (itemAgen == null) {
                        itemAgen = transaction!!.vouchers!!.get(0).vouchers
                    }
                }
            }

            if (itemVouchers?.voucher_type_id != null && itemVouchers.voucher_type_id == 3) {
                isFreeAgen = true
            }

            if (isFreeAgen) {
                if (itemAgen!= null) {
                    if (itemAgen.voucher_type_id != null) {
                        if (itemAgen.voucher_type_id == 6) {
                            // Example: an item total of 30000 less a type-6 promo of 2500 leaves
                            // 27500. A value of 10 then gives 2750, unless max is lower.
                            total_price = BigDecimal(total_price).subtract(BigDecimal(promo_discount)).toString()
                        }
                    }
                }

                val number = BigDecimal(itemVouchers?.value!!.toString()).multiply(BigDecimal(total_price)).divide(BigDecimal("100")).toString()
                discountPrice = if (BigDecimal(number).compareTo(BigDecimal(itemVouchers?.max)) > 0) {
                    itemVouchers?.max!!
                } else {
                    number
                }
            }else{
                if (itemVouchers?.voucher_type_id != null && itemVouchers.voucher_type_id == 8) {
                    if (itemAgen != null) {
                        if (itemAgen.voucher_type_id != null) {
                            if (itemAgen.voucher_type_id == 6) {
                                total_price = BigDecimal(total_price).subtract(BigDecimal(promo_discount)).toString()
                            }
                        }
                    }

                    val number = BigDecimal(itemVouchers.value!!.toString()).multiply(BigDecimal(total_price)).divide(BigDecimal("100")).toString()
                    discountPrice = if (BigDecimal(number).compareTo(BigDecimal(itemVouchers.max)) > 0) {
                        itemVouchers.max!!
                    } else {
                        number
                    }
                }else{
                    if (itemVouchers?.voucher_type_id != null && itemVouchers.voucher_type_id == 2) {
                        // The base is shippingPrice, plus ins_price when that is present and not
                        // "0".
                        var amount = if (transaction!!.shipping!!.ins_price != null) if(transaction!!.shipping!!.ins_price != "0") BigDecimal(shippingPrice).add(BigDecimal(transaction!!.shipping!!.ins_price)).toString() else shippingPrice else shippingPrice

                        if (itemAgen != null) {
                            if (itemAgen.voucher_type_id == 5) {
                                amount = BigDecimal(amount).subtract(BigDecimal(promo_discount)).toString()
                            }
                        }

                        val number = BigDecimal(itemVouchers.value!!.toString()).multiply(BigDecimal(amount)).divide(BigDecimal("100")).toString()
                        discountPrice = if (BigDecimal(number).compareTo(BigDecimal(itemVouchers.max)) > 0) {
                            itemVouchers.max!!
                        } else {
                            number
                        }
                    }else{
                        if (itemVouchers?.voucher_type_id != null && itemVouchers.voucher_type_id == 1) {
                            val number = BigDecimal(itemVouchers.value!!.toString()).multiply(BigDecimal(total_price)).divide(BigDecimal("100")).toString()
                            discountPrice = if (BigDecimal(number).compareTo(BigDecimal(itemVouchers.max)) > 0) {
                                itemVouchers.max!!
                            } else {
                                number
                            }
                            // Type 1 sets isBonus, so its amount counts as points and is not added
                            // to totalDiscount.
                            binding.layoutBonusPoint.visibility = View.VISIBLE
                            binding.detailBonusPoint.visibility = View.VISIBLE
                            binding.detailBonusPoint.text = "Total Bonus poin sebesar ${Util.amountAdapterBig(discountPrice)}"
                            isBonus = true
                        }
                    }
                }
            }
        }

        // set when any fee, discount, point or balance row is shown
        var isShowSeparator = false
        // The admin fee is the first payment_method_fee entry with is_subscription 0 and a
        // non-null fee. That fee is added to total_pay.
        if (transaction!!.payment!!.payment_method!!.payment_method_fee != null) {
            if (transaction!!.payment!!.payment_method!!.payment_method_fee!!.size > 0) {
                var resPayFee: ResponsePaymentMethodFee? = null
                for (i in transaction!!.payment!!.payment_method!!.payment_method_fee!!) {
                    if (i.is_subscription != null) {
                        if (i.is_subscription == 0) {
                            if (i.fee != null) {
                                resPayFee = i
                                break
                            }
                        }
                    }
                }

                if (resPayFee != null) {
                    binding.layoutFeeAdmin.visibility = View.VISIBLE
                    binding.feeAdmin.text = "Rp ${Util.amountAdapterBig(resPayFee.fee)}"
                    total_pay = BigDecimal(total_pay).add(BigDecimal(resPayFee.fee)).toString()
                    isShowSeparator = true
                }
            }
        }

        // This label is written several times. The write at the end of the payment section is the
        // one left on screen.
        binding.totalPayment.text = "Rp ${Util.amountAdapterBig(total_pay)}"

        val totalPromo = if (!isFree) BigDecimal(totalDefDiscount).add(BigDecimal(promo_discount)).toString() else "0"
        val totalDiscount = if (!isBonus) BigDecimal(totalPromo).add(BigDecimal(discountPrice)).toString() else totalPromo

        // Order discount and shipping discount from the payment are summed. The discount row shows
        // when that sum is not the text "0".
        var totalDiscPriceBilled = "0"
        if (transaction!!.payment!!.discount != null) {
            if (transaction!!.payment!!.discount != "0") {
                totalDiscPriceBilled = BigDecimal("0").add(BigDecimal(transaction!!.payment!!.discount)).toString()
            }
        }
        if (transaction!!.payment!!.shipping_discount != null) {
            if (transaction!!.payment!!.shipping_discount != "0") {
                totalDiscPriceBilled = BigDecimal(totalDiscPriceBilled).add(BigDecimal(transaction!!.payment!!.shipping_discount)).toString()
            }
        }
        if (totalDiscPriceBilled != "0") {
            binding.layoutDiscountPayment.visibility = View.VISIBLE
            binding.discountPayment.text = "-Rp ${Util.amountAdapterBig(totalDiscPriceBilled)}"
            isShowSeparator = true
        }
        // When the payment has a billed amount, it replaces the computed total_pay, including the
        // admin fee added above. The billed discounts are then subtracted. Example: billed 45000
        // with 5000 of discounts gives 40000.
        if (transaction!!.payment != null) {
            if (transaction!!.payment!!.billed != null) {
                total_pay = BigDecimal("0").add(BigDecimal(transaction!!.payment!!.billed)).toString()
            }
        }

        total_pay = BigDecimal(total_pay).subtract(BigDecimal(totalDiscPriceBilled)).toString()
        binding.totalPayment.text = "Rp ${Util.amountAdapterBig(total_pay)}"

        // Points and then balance used for payment are subtracted. Continuing the example, 1000
        // points and 4000 balance bring 40000 down to 35000.
        val usePoint = if (transaction!!.payment!!.point != null) transaction!!.payment!!.point!! else "0"
        if (usePoint != "0") {
            total_pay = BigDecimal(total_pay).subtract(BigDecimal(usePoint)).toString()
            binding.layoutUsePoint.visibility = View.VISIBLE
            binding.usePoint.text = "-Rp ${Util.amountAdapterBig(usePoint)}"
            isShowSeparator = true
        }

        val useBalance = if (transaction!!.payment!!.balance != null) transaction!!.payment!!.balance!! else "0"
        if (useBalance != "0") {
            total_pay = BigDecimal(total_pay).subtract(BigDecimal(useBalance)).toString()
            binding.layoutUseBalance.visibility = View.VISIBLE
            binding.useBalance.text = "-Rp ${Util.amountAdapterBig(useBalance)}"
            isShowSeparator = true
        }

        binding.totalPayment.text = "Rp ${Util.amountAdapterBig(total_pay)}"

        // Separators show only if at least one fee, discount, point or balance row became visible.
        if (isShowSeparator) {
            binding.separatorDiscount.visibility = View.VISIBLE
            binding.separatorTotalPayment.visibility = View.VISIBLE
        }else{
            binding.separatorDiscount.visibility = View.GONE
            binding.separatorTotalPayment.visibility = View.GONE
        }

        // Order status decides which action buttons show. Statuses not listed here keep the
        // layout's defaults.
        when (transaction!!.status?.id) {
            //show Buy Again, Ask Seller
            6 -> {
                // Buy Again shows only if at least one product_type_id 1 item was collected.
                if (productsBuyAgain.size > 0) binding.btnBuyAgain.visibility = View.VISIBLE else binding.btnBuyAgain.visibility = View.GONE
                binding.btnTracking.visibility = View.GONE
                binding.btnComplete.visibility = View.GONE
                binding.btnAskSeller.visibility = View.VISIBLE
            }
            //show Ask Seller
            1 -> {
                binding.btnBuyAgain.visibility = View.GONE
                binding.btnTracking.visibility = View.GONE
                binding.btnComplete.visibility = View.GONE
                binding.btnAskSeller.visibility = View.VISIBLE
            }
            //show Ask Seller
            4->{
                binding.btnBuyAgain.visibility = View.GONE
                binding.btnTracking.visibility = View.GONE
                binding.btnComplete.visibility = View.GONE
                binding.btnAskSeller.visibility = View.VISIBLE
            }
            //show QR Code or Tracking / Selesai, Ask Seller
            11->{
                binding.btnBuyAgain.visibility = View.GONE
                binding.btnComplete.visibility = View.GONE
                binding.btnAskSeller.visibility = View.VISIBLE

                // For shipped orders, shipping.detail.id 2 shows the QR button. Otherwise, no
                // packet or a packet id of 0 shows Complete, and any other packet shows Tracking.
                if (transaction!!.shipping!!.detail!!.id == 2L) {
                    binding.btnQRCode.visibility = View.VISIBLE
                }else{
                    if (transaction!!.shipping!!.packet == null) {
                        binding.btnComplete.visibility = View.VISIBLE
                    }else{
                        if (transaction!!.shipping!!.packet!!.id == 0) {
                            binding.btnComplete.visibility = View.VISIBLE
                        }else{
                            binding.btnTracking.visibility = View.VISIBLE

                            // shipping_id 7 with packet 29 or 30 relabels Tracking to a contact
                            // prompt. The click handler sends those cases to the customer-service
                            // chat.
                            if (transaction!!.shipping!!.shipping_id != null) {
                                if (transaction!!.shipping!!.shipping_id == 7) {
                                    if (transaction!!.shipping!!.shipping_packet_id != null) {
                                        if (transaction!!.shipping!!.shipping_packet_id == 29 || transaction!!.shipping!!.shipping_packet_id == 30) {
                                            binding.textBtnTracking.text = "Lacak? Hubungi Tokonusa"
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            //show Tracking, Selesai, Ask Seller
            12->{
                Log.d("OkStatus", "Sampai Tujuan")
                binding.btnBuyAgain.visibility = View.GONE
                binding.btnComplete.visibility = View.VISIBLE
                binding.btnAskSeller.visibility = View.VISIBLE

                // Arrived orders always show Complete. Tracking shows only when a packet with a
                // non-zero id exists.
                if (transaction!!.shipping!!.packet == null) {
                    binding.btnTracking.visibility = View.GONE
                }else{
                    if (transaction!!.shipping!!.packet!!.id == 0) {
                        binding.btnTracking.visibility = View.GONE
                    }else{
                        binding.btnTracking.visibility = View.VISIBLE

                        if (transaction!!.shipping!!.shipping_id != null) {
                            if (transaction!!.shipping!!.shipping_id == 7) {
                                if (transaction!!.shipping!!.shipping_packet_id != null) {
                                    if (transaction!!.shipping!!.shipping_packet_id == 29 || transaction!!.shipping!!.shipping_packet_id == 30) {
                                        binding.textBtnTracking.text = "Lacak? Hubungi Tokonusa"
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The content is revealed and listeners are bound only after every section is filled.
        showData()
        setListener()
    }


    /**
     * Pull to refresh calls onResume, which reloads once the first load has succeeded, and also
     * starts RefreshTransactionDetailTask.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                onResume()

                RefreshTransactionDetailTask(this@TransactionDetailUserActivity).start()
            }
        })
    }

    /**
     * showProgress and showData swap the scroll content and the progress bar.
     */
    fun showProgress() {
        binding.nestedScrollView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    fun showData() {
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Rebuys a single row's product. The shared list is emptied and refilled with just this
     * product before it is sent.
     */
    fun addProductAgain(product: RequestCart) {
        productsBuyAgain.clear()
        productsBuyAgain.add(product)
        buyAgain(productsBuyAgain)
    }

    /**
     * Returns isWaiting and, when it is set, also shows a wait-a-moment snackbar, so callers can
     * block and explain in one check.
     */
    fun statusWaiting(): Boolean {
        if (isWaiting) {
            val message = getString(R.string.text_wait_a_moment)
            this.showCustomSnackbar(this, binding.root, message, true, 10)
        }

        return isWaiting
    }

    /**
     * Binds every click handler; initUI calls it after each fill.
     */
    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            if (!statusWaiting()) {
                finish()
            }
        }

        binding.copyNoRession.setOnClickListener {
            Util.copyToClipboard(this, binding.noRession.text.toString())
            this.showCustomSnackbar(
                this,
                binding.root,
                "Nomor Resi tersalin di Clipboard",
                false,
                10
            )
        }

        binding.copyNoRessionInsurance.setOnClickListener {
            Util.copyToClipboard(this, binding.noRessionInsurance.text.toString())
            this.showCustomSnackbar(
                this,
                binding.root,
                "Nomor Asuransi tersalin di Clipboard",
                false,
                10
            )
        }

        // Ask Seller and viewInvoice both open a store chat through createMessageStore.
        binding.btnAskSeller.setOnClickListener {
            createMessageStore()
        }

        // The customer-service chat goes to receiver id 1 with no opening message.
        binding.buttonContactCS.setOnClickListener {
            createMessageSocial(1, null)
        }

        // Tracking normally opens the tracking screen. For shipping_id 7 with packet 29 or 30, it
        // opens a customer-service chat whose first message carries the transaction code.
        binding.btnTracking.setOnClickListener {
            val isShowSocialChat =
                transaction!!.shipping!!.shipping_id ==
                        7 && (transaction!!.shipping!!.shipping_packet_id ==
                        29 || transaction!!.shipping!!.shipping_packet_id == 30)

            if (!isShowSocialChat) {
                val intent =
                    Intent(this, TransactionShippingTrackingNewActivity::class.java)
                intent.putExtra("idTransaction", transaction!!.id!!.toString())
                startActivity(intent)
            } else {
                val transactionCode = transaction!!.code!!
                createMessageSocial(1, "Lacak Barang. Kode Transaksi : $transactionCode")
            }
        }

        // Rebuilds the rebuy list from the current items before sending, so the result does not
        // depend on what initUI left in it.
        binding.btnBuyAgain.setOnClickListener {
            productsBuyAgain.clear()

            for (item in transaction!!.items!!) {
                if (item.product!!.product_type_id == 1) {
                    val product = RequestCart()
                    product.product_id = item.product_id
                    product.quantity = item.quantity
                    Log.d("OkData", product.product_id.toString())
                    productsBuyAgain.add(product)
                }
            }

            buyAgain(productsBuyAgain)
        }

        binding.btnComplete.setOnClickListener {
            completeTransaction()
        }

        // QR scanning gets the transaction id as a string extra.
        binding.btnQRCode.setOnClickListener {
            val intent = Intent(this, ScanTransactionQRActivity::class.java)
            intent.putExtra("idTransaction", transaction!!.id!!.toString())
            startActivity(intent)
        }

        binding.viewInvoice.setOnClickListener {
            createMessageStore()
        }

        // Hooks only the Buy Again button inside item rows. For any other holder it returns null,
        // so no click is attached.
        fastAdapter.addEventHook(object : ClickEventHook<AdapterTransactionDetailProduct>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    if (viewHolder.binding is ItemAdapterTransactionDetailProductBinding) {
                        (viewHolder.binding as ItemAdapterTransactionDetailProductBinding).btnBuyAgain
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterTransactionDetailProduct>,
                item: AdapterTransactionDetailProduct
            ) {
                // Rebuys the row's product with its ordered quantity.
                val product = RequestCart()
                product.product_id = item.productId
                product.quantity = item.count
                addProductAgain(product)
            }
        })

        // Tapping a row opens the product detail with the item and store as Serializable extras.
        // Returning false reports the click as not consumed.
        fastAdapter.onClickListener =
            { _: View?,
              _: IAdapter<AdapterTransactionDetailProduct>,
              item: AdapterTransactionDetailProduct,
              _: Int ->
                val intent =
                    Intent(
                        this,
                        TransactionDetailProductActivity::class.java
                    )
                intent.putExtra("item", item.itemData as Serializable)
                intent.putExtra("store", transaction!!.store as Serializable)
                startActivity(intent)
                false
            }
    }

    /**
     * Loads the order detail and decides where it is shown. isWaiting is set before the request
     * and cleared on failure, on error responses, or when the tracking step ends.
     */
    fun getTransactionDetail(){
        showProgress()
        isWaiting = true
        // Retry reruns the whole load; the other button only closes the dialog.
        val reloadButtonListener = OnClickListener {
            checkDialogDismissable(dialog)
            getTransactionDetail()
        }

        val dialogButtonListener = OnClickListener {
            checkDialogDismissable(dialog)
        }

        callbackGetTransaction = service.getDetailTransaction("bearer ${token!!.data}",idTransaction!!)
        callbackGetTransaction!!.enqueue(object: Callback<ResponseGetTransactionDetailSchema> {
            override fun onFailure(call: retrofit2.Call<ResponseGetTransactionDetailSchema>, t: Throwable) {
                isWaiting = false
                handleLoadFailure(t,reloadButtonListener,dialogButtonListener)
            }

            override fun onResponse(call: retrofit2.Call<ResponseGetTransactionDetailSchema>, response: Response<ResponseGetTransactionDetailSchema>) {
                if(response.isSuccessful){
                    val schema = response.body()!!
                    // Only statusCode 200 counts as success; any other code shows the server
                    // message.
                    if(schema.statusCode == 200){
                        isFirst = false
                        transaction = schema.data
                        // Shipped items without quality management stay here; the rest open their own screens
                        val physicalProduct = transaction?.items!!.all { it.product?.product_type_id != 3 && it.product?.quality_management == null } && transaction?.shipping != null
                        // transaction_type_id 12 marks a subscription package, which has its own
                        // screen. items.all is true for an empty list, so an order with no items
                        // but with a shipping block stays here.
                        val subscriptionPackage = transaction?.transaction_type_id == 12
                        if(!subscriptionPackage && physicalProduct) {
                            initUI()
                            getTransactionHistoryStatus()
                            // For shipped (11) or arrived (12) orders, a tracking request keeps
                            // isWaiting set until it returns. shipping_id 7 with packet 29 or 30,
                            // and any other courier id, clear it at once.
                            if ((transaction!!.status!!.id == 11 || transaction!!.status!!.id == 12)) {
                                when {
                                    transaction!!.shipping!!.shipping_id == 3 -> {
                                        getTrackingSicepat()
                                    }
                                    transaction!!.shipping!!.shipping_id == 5 -> {
                                        getTrackingJNE()
                                    }
                                    transaction!!.shipping!!.shipping_id == 7 -> {
                                        if(transaction!!.shipping!!.shipping_packet_id == 29 || transaction!!.shipping!!.shipping_packet_id == 30){
                                            isWaiting = false
                                        }else{
                                            getTrackingIndah()
                                        }
                                    }
                                    else -> {
                                        isWaiting = false
                                    }
                                }
                            }else{
                                isWaiting = false
                            }
                        }else{
                            // Other orders are passed whole to the matching screen, and this
                            // screen finishes so back does not return to it.
                            if(subscriptionPackage){
                                val intent = Intent(this@TransactionDetailUserActivity,TransactionDetailUserSubscriptionPackageActivity::class.java)
                                intent.putExtra("transaction",transaction as Serializable)
                                startActivity(intent)
                                finish()
                            }else{
                                val intent = Intent(this@TransactionDetailUserActivity,TransactionDetailUserQualityManagementActivity::class.java)
                                intent.putExtra("transaction",transaction as Serializable)
                                startActivity(intent)
                                finish()
                            }
                        }
                    }else{
                        isWaiting = false
                        showCustomSnackbar(
                            this@TransactionDetailUserActivity,
                            binding.root, schema.message!!, isError = true, duration = 10
                        )
                    }
                }else{
                    isWaiting = false
                    showCustomSnackbar(
                        this@TransactionDetailUserActivity,
                        binding.root, Util.parseError(response)!!, isError = true, duration = 10
                    )
                }
            }
        })
    }

    /**
     * Marks the order complete. On success a Firebase event is logged in production, then a
     * success alert appears whose button closes this screen unless a load is still running.
     */
    fun completeTransaction() {
        showLoading()
        val reloadButtonListener = OnClickListener {
            checkDialogDismissable(dialog)
            completeTransaction()
        }

        val dialogButtonListener = OnClickListener {
            checkDialogDismissable(dialog)
        }

        val param = RequestTransactionParam()
        // The id is required, so this fails if no transaction has been loaded.
        param.transaction_id = transaction?.id!!

        callbackCompleteTransaction = service.completeTransaction("bearer ${token!!.data}", param)
        callbackCompleteTransaction!!.enqueue(object: Callback<GeneralSchema> {
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, reloadButtonListener, dialogButtonListener)
            }

            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if(response.isSuccessful){
                    val schema = response.body()!!
                    if(schema.statusCode == 200){
                        // Analytics events are sent only when Constants.IS_PRODUCTION is true; the
                        // item id is the transaction id from the intent.
                        if(Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, idTransaction!!)
                            Util.sendDataToFirebase(
                                this@TransactionDetailUserActivity,
                                bundle,
                                "complete_transaction"
                            )
                        }
                        showAlert(
                            getString(R.string.text_success), schema.message!!,
                            positiveAction = {
                                checkDialogDismissable(dialog)
                                if(!statusWaiting()){
                                    finish()
                                }
                            }
                        )
                    }else{
                        showCustomSnackbar(
                            this@TransactionDetailUserActivity,
                            binding.root, schema.message!!, isError = true, duration = 10
                        )
                    }
                }else{
                    showCustomSnackbar(
                        this@TransactionDetailUserActivity,
                        binding.root, Util.parseError(response)!!, isError = true, duration = 10
                    )
                }
            }
        })
    }


    /**
     * Fetches the invoice as base64 in data. If a PDF named "INVOICE-" plus the order code is not
     * yet in the invoice folder, it is saved from the base64; otherwise the existing file is
     * opened.
     */
    fun getInvoiceTransaction() {
        showLoading()

        val onBtnRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
            getInvoiceTransaction()
        }
        val onBtnCancel = View.OnClickListener { checkDialogDismissable(dialog) }

        callbackGetInvoiceTransaction = service.getInvoiceTransaction("bearer " + token!!.data, idTransaction!!)
        callbackGetInvoiceTransaction!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val res = response.body()!!
                    if (res.statusCode == null || res.statusCode != 200) {
                        // Error and failure code goes here //
                        showCustomSnackbar(this@TransactionDetailUserActivity, binding.root, res.message!!, true, 10)
                    } else {
                        val base64 = response.body()!!.data!!
                        val fileName = "INVOICE-" + transaction!!.code
                        val location = Constants.LOCATION_INVOICE

                        if (!fileDownloader!!.isFileExists(fileName, location, "pdf")) {
                            fileDownloader!!.saveFile(base64)
                        } else {
                            fileDownloader!!.viewDoc(fileName, location, "pdf")
                        }
                    }
                } else {
                    // Error and failure code goes here //
                    showCustomSnackbar(this@TransactionDetailUserActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, onBtnRetry, onBtnCancel)
            }
        })
    }

    /**
     * Opens the store chat for this order's store and the logged-in user. The server answers with
     * a chat id in data, which is parsed as an Int. The chat screen also receives the whole
     * transaction.
     */
    fun createMessageStore() {
        showLoading()

        val onBtnRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
            createMessageStore()
        }
        val onBtnCancel = View.OnClickListener { checkDialogDismissable(dialog) }

        val message = MessageMarketplace()
        message.store_id = transaction!!.store!!.id
        message.user_id = loginUser!!.id
        callbackReqCreateMessageStore = service.CreateMessageMarketplace("bearer " + token!!.data, message)
        callbackReqCreateMessageStore?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val res = response.body()!!
                    if (res.statusCode == null || res.statusCode != 200) {
                        // Error and failure code goes here //
                        showCustomSnackbar(this@TransactionDetailUserActivity, binding.root, "" + res.message, true, 10)
                    } else {
                        // parseInt throws if data is not numeric text.
                        val idMessage = Integer.parseInt(response.body()!!.data!!)
                        val i = Intent(this@TransactionDetailUserActivity, DetailChatMarketplaceActivity::class.java)
                        i.putExtra("isStore", false)
                        i.putExtra("idChat", idMessage)
                        i.putExtra("selectedTransaction", transaction!! as Serializable)
                        startActivity(i)
                    }
                } else {
                    // Error and failure code goes here //
                    showCustomSnackbar(this@TransactionDetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, onBtnRetry, onBtnCancel)
            }
        })
    }

    /**
     * Adds all given products to the cart in one request. On success a prompt offers the cart;
     * accepting opens it and closes this screen unless a load is running. Retry resends the same
     * list object.
     */
    fun buyAgain(params: ArrayList<RequestCart>) {
        showLoading()

        val onBtnRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
            buyAgain(params)
        }
        val onBtnCancel = View.OnClickListener { checkDialogDismissable(dialog) }

        callbackAddCartMany = service.addProductCartMany("bearer " + token!!.data, params)
        callbackAddCartMany?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val res = response.body()!!
                    if (res.statusCode == null || res.statusCode != 200) {
                        // Error and failure code goes here //
                        showCustomSnackbar(this@TransactionDetailUserActivity, binding.root, res.message!!, true, 10)
                    } else {
                        // Firebase Analytics
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@TransactionDetailUserActivity, bundle, "add_to_cart")
                        }

                        // Show successful dialog
                        showPrompt(getString(R.string.text_success), "Produk telah ditambahkan ke keranjang. Apakah kamu ingin ke halaman keranjang?") {
                            checkDialogDismissable(dialog)
                            if (!statusWaiting()) {
                                // Go to cart page
                                val intent = Intent(this@TransactionDetailUserActivity, CartActivity::class.java)
                                startActivity(intent)
                                finish()
                            }
                        }
                    }
                } else {
                    // Error and failure code goes here //
                    showCustomSnackbar(this@TransactionDetailUserActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, onBtnRetry, onBtnCancel)
            }
        })
    }

    /**
     * The tracking calls for shipping_id 3, 5 and 7 have one role here: each clears isWaiting when
     * it returns or fails. Their response bodies are not read in this screen.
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

    fun getTrackingJNE() {
        callbackGetTrackingJNE = service.getShippingTrackJNE("bearer ${token!!.data}", idTransaction!!)
        callbackGetTrackingJNE!!.enqueue(object : Callback<ResponseTrackingJNESchema> {
            override fun onResponse(call: Call<ResponseTrackingJNESchema>, response: Response<ResponseTrackingJNESchema>) {
                isWaiting = false
            }

            override fun onFailure(call: Call<ResponseTrackingJNESchema>, t: Throwable) {
                isWaiting = false
            }
        })
    }

    fun getTrackingIndah() {
        callbackGetTrackingIndah = service.getShippingTrackIndah("bearer ${token!!.data}", idTransaction!!)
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
     * Passes the entry at the end of the status history list to setTimer. An empty list, null
     * data, an error response or a failure all fall back to setTimer(null), which uses the
     * transaction's own status.
     */
    fun getTransactionHistoryStatus() {
        callbackGetTransactionHistory = service.getTransactionHistoryStatus("bearer ${token!!.data}",idTransaction!!)
        callbackGetTransactionHistory!!.enqueue(object : Callback<ResponseGetListTransactionHistoryStatusSchema> {
            override fun onResponse(call: Call<ResponseGetListTransactionHistoryStatusSchema>, response: Response<ResponseGetListTransactionHistoryStatusSchema>) {
                if(response.isSuccessful) {
                    val respBody = response.body()!!
                    if(respBody.data != null) {
                        if(respBody.data!!.size > 0) {
                            val lastHistory = respBody.data!![respBody.data!!.size-1]
                            setTimer(lastHistory)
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

    /**
     * Creates a customer-service chat with the given receiver. With no message, the chat screen
     * opens on the id from data. With a message, sendMessageSocial sends it first and opens the
     * chat afterwards.
     */
    fun createMessageSocial(id_user : Long, message: String?) {
        showLoading()

        val listenerRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
            createMessageSocial(id_user, message)
        }

        val listenerCancel = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        val body = CreateMessageSocialSchema()
        body.receiver_id = id_user

        callbackCreateMessageSocial = service.createMessageSocial("bearer ${token?.data}", body)
        callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)

                if(response.isSuccessful) {
                    val respBody = response.body()!!
                    if (respBody.statusCode == 200) {
                        if(Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@TransactionDetailUserActivity, bundle, "create_chat_cs")
                        }
                        if(Util.isTextEmpty(message)) {
                            val intent = Intent(this@TransactionDetailUserActivity, DetailChatSocialRevActivity::class.java)
                            // data is converted with toLong, so a non-numeric id throws here, and
                            // a null data passes a null extra.
                            intent.putExtra("id_chat", respBody.data?.toLong())
                            this@TransactionDetailUserActivity.startActivity(intent)
                        } else {
                            sendMessageSocial(respBody.data?.toLong(), message)
                        }
                    } else {
                        showCustomSnackbar(this@TransactionDetailUserActivity, binding.root, "" + respBody.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@TransactionDetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listenerRetry, listenerCancel)
            }
        })
    }

    /**
     * Sends one text message (message_type_id 1) into the chat and opens the chat on success. The
     * call field is checked for null before enqueueing.
     */
    fun sendMessageSocial(id_chat : Long ?, message: String?) {
        showLoading()

        val listenerRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
            sendMessageSocial(id_chat, message)
        }

        val listenerCancel = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        val body = SendMessageSocialSchema()
        body.message_id = id_chat
        body.message_type_id = 1
        body.content = message

        callbackSendMessageSocial = service.sendMessageSocialFile("bearer ${token?.data}", body)
        if(callbackSendMessageSocial != null) {
            callbackSendMessageSocial!!.enqueue(object : Callback<ResponseSendMessageSocialSchema> {
                override fun onResponse(call: Call<ResponseSendMessageSocialSchema>, response: Response<ResponseSendMessageSocialSchema>) {
                    checkDialogDismissable(dialog)

                    if(response.isSuccessful) {
                        val respBody = response.body()!!
                        if (respBody.statusCode == 200) {
                            if (Constants.IS_PRODUCTION) {
                                val bundle = Bundle()
                                Util.sendDataToFirebase(this@TransactionDetailUserActivity, bundle, "send_chat_cs")
                            }
                            val intent = Intent(this@TransactionDetailUserActivity, DetailChatSocialRevActivity::class.java)
                            intent.putExtra("id_chat", id_chat)
                            this@TransactionDetailUserActivity.startActivity(intent)
                        } else {
                            showCustomSnackbar(this@TransactionDetailUserActivity, binding.root, "" + respBody.message, true, 10)
                        }
                    } else {
                        showCustomSnackbar(this@TransactionDetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                    }
                }

                override fun onFailure(call: Call<ResponseSendMessageSocialSchema>, t: Throwable) {
                    checkDialogDismissable(dialog)
                    handleLoadFailure(t, listenerRetry, listenerCancel)
                }
            })
        }
    }

    /**
     * Reloads only for the REFRESH request code with RESULT_OK and an isFinish extra of true. Data
     * must be present for such a result, because it is read with !!.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == REFRESH && resultCode == RESULT_OK) {
            val isFinish = data!!.getBooleanExtra("isFinish", false)
            if(isFinish) {
                getTransactionDetail()
            }
        }
    }
}
