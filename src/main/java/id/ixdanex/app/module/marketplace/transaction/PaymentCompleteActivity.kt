/*
 * Shows the result screen after a marketplace checkout. It takes the checkout choices from the
 * launching intent, fetches the created transactions for the payment id, and turns each
 * transaction into a store entry with product, shipping, insurance and COD rows, adding up string
 * totals as it goes. initConfig checks the required extras and calls initUI, which sends the
 * request. Its callback fills the adapter and calls loadData, which works out the amount due,
 * shows the payment code and passes the first transaction to changeActivityPaymentEWallet to open
 * the payment flow and start the expiry countdown. Every exit goes through returnData, which
 * finishes with RESULT_OK and isFinish=true.
 */
package id.ixdanex.app.module.marketplace.transaction

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterDialogDetailPaymentStore
import id.ixdanex.app.adapter.AdapterDialogDetailPaymentStoreProduct
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityPaymentCompleteBinding
import id.ixdanex.app.databinding.CustomDialogDetailPaymentBinding
import id.ixdanex.app.model.Address
import id.ixdanex.app.model.ResponsePaymentMethod
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.SelectShipping
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.RequestTransactionDropshipper
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionSchema
import id.ixdanex.app.module.main.WebviewActivity
import id.ixdanex.app.module.profile.transaction.PaymentStepsActivity
import id.ixdanex.app.module.profile.transaction.TransactionWaitingPaymentActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Overrides the initConfig, initUI and setListener hooks of BaseActivity. It also uses that
 * class's showLoading, getDialog, checkDialogDismissable, showCustomSnackbar and handleLoadFailure
 * helpers.
 */
class PaymentCompleteActivity: BaseActivity() {
    private lateinit var binding: ActivityPaymentCompleteBinding

    /**
     * The pending request calls are kept in these fields so onDestroy can cancel them. Each retry
     * replaces the stored call.
     */
    var callbackGetPaymemtTransaction: Call<ResponseGetListTransactionSchema>? = null
    var callbackFaspayOVODirect: Call<GeneralSchema>? = null

    var paymentId: String?  = null
    /**
     * Assigned only in initConfig, after all required extras are present. Touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var service: APIHelper
    var token: Token? = null
    /**
     * Holds one entry per transaction returned by the fetch. The detail bottom sheet reuses
     * fastAdapter, so it shows the same entries.
     */
    lateinit var adapter: ItemAdapter<AdapterDialogDetailPaymentStore>
    lateinit var fastAdapter: FastAdapter<AdapterDialogDetailPaymentStore>

    /**
     * Taken from the intent. When true, each store's shipping cod_price is added as an extra row
     * and counted in totalCODAddPrice.
     */
    var isCOD = false
    /**
     * These money values are decimal strings that start at "0" and are combined through
     * BigDecimal, so each must stay parseable. The checks against "0" compare text, so only the
     * exact string "0" counts as empty.
     */
    var totalPrice = "0"
    var totalShippingPrice = "0"
    var totalInsuranceShippingPrice = "0"
    var totalCODAddPrice = "0"
    /**
     * Built only inside loadData, from the other totals, vouchers, points, balance and service
     * fee.
     */
    var totalPayment = "0"
    /**
     * Set from intent extras only when the matching voucher extra is present. Otherwise they keep
     * "0".
     */
    var valuePromo: String?  = "0"
    var defaultPromo: String?  = "0"
    /**
     * Overwritten by the payment fields of each fetched transaction that carries them, so the last
     * such transaction wins.
     */
    var usePoint = "0"
    var useBalance = "0"
    /**
     * The running countdown. onDestroy cancels it.
     */
    var cTimer: CountDownTimer? = null

    /**
     * Required extra. showDialogDetail uses it to decide whether the default voucher applies.
     */
    var listShipping: kotlin.collections.ArrayList<SelectShipping>? = null
    var selectPaymentMethod: ResponsePaymentMethod? = null
    var selectVoucher: ResponseVoucher? = null
    var defaultVoucher: ResponseVoucher? = null
    var selectAddress: Address? = null
    var listDropshipper: kotlin.collections.ArrayList<RequestTransactionDropshipper>? = null


    /**
     * The binding must be set before initConfig, because initConfig can reach initUI and
     * setListener, which write to binding views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentCompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun onDestroy() {
        // Cancelling the pending calls keeps their callbacks from touching views after
        // destruction. Cancelling the timer stops further ticks.
        if (callbackGetPaymemtTransaction != null) { callbackGetPaymemtTransaction!!.cancel() }
        if (callbackFaspayOVODirect != null) { callbackFaspayOVODirect!!.cancel() }
        if (cTimer != null) { cTimer!!.cancel() }
        super.onDestroy()
    }

    /**
     * Back is routed through returnData, so the caller gets RESULT_OK with isFinish instead of a
     * cancelled result.
     */
    override fun onBackPressed() {
        returnData()
    }

    /**
     * The single exit path. The caller always receives isFinish=true, whatever state the payment
     * is in.
     */
    fun returnData() {
        val intent = Intent()
        intent.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun initConfig() {
        // The casts use `as`, so an extra holding a different non-null type throws
        // ClassCastException rather than becoming null.
        paymentId = intent.getStringExtra("paymentId")
        isCOD = intent.getBooleanExtra("isCOD", false)
        selectAddress = intent.getSerializableExtra("selectAddress") as Address?
        selectPaymentMethod = intent.getSerializableExtra("selectPaymentMethod") as ResponsePaymentMethod?
        listShipping = intent.getSerializableExtra("listShipping") as kotlin.collections.ArrayList<SelectShipping>?
        listDropshipper = intent.getSerializableExtra("listDropshipper") as kotlin.collections.ArrayList<RequestTransactionDropshipper>?

        if (paymentId == null) {
            // If any of the four required extras is missing, the screen finishes at once, before
            // service and adapter are created and before any request is sent.
            returnData()
        } else if (selectAddress == null) {
            returnData()
        } else if (selectPaymentMethod == null) {
            returnData()
        } else if (listShipping == null) {
            returnData()
        } else {
            // A voucher and its amount are read together. The amount string is read only when the
            // voucher object exists.
            if (intent.getSerializableExtra("selectVoucher") != null) {
                selectVoucher = intent.getSerializableExtra("selectVoucher") as ResponseVoucher
                valuePromo = intent.getStringExtra("valuePromo")
            }
            if (intent.getSerializableExtra("defaultVoucher") != null) {
                defaultVoucher = intent.getSerializableExtra("defaultVoucher") as ResponseVoucher
                defaultPromo = intent.getStringExtra("defaultPromo")
            }

            // The `!!` throws if Util.getAPIHelper returns null.
            service = Util.getAPIHelper(this)!!
            token = IxdanexApplication.getInstance(this).token

            // The adapter must exist before the fetch callback adds store entries to it.
            adapter = ItemAdapter()
            fastAdapter = FastAdapter.with(adapter)

            initUI()
        }
    }

    override fun initUI() {
        binding.toolbar.title.text = "Pembayaran"

        // enqueue is asynchronous, so setListener below runs before any response arrives.
        getDetailTrasactionPayment()

        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { returnData() }

        // Copies whatever account number is currently shown, then shows a confirmation snackbar
        // 200 ms later.
        binding.copyNumber.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            var clip = ClipData.newPlainText("Tokoku", binding.numberAccount.text.toString())
            clipboard.setPrimaryClip(clip)

            Handler().postDelayed({
                showCustomSnackbar(this, binding.root, "Nomer Akun ${binding.paymentMethod.text}", false, 10)
            }, 200)
        }

        binding.detail.setOnClickListener { showDialogDetail() }

        // Starts the steps screen with the same paymentId, then finishes this screen, so going
        // back from the steps screen does not return here.
        binding.showPaymentMethod.setOnClickListener {
            val intent = Intent(this, PaymentStepsActivity::class.java)
            intent.putExtra("paymentId", paymentId)
            startActivity(intent)
            returnData()
        }

        binding.btnBuyAgain.setOnClickListener { returnData() }

        // Opens the waiting-payment list and finishes this screen with the OK result.
        binding.btnCheckStatusPayment.setOnClickListener {
            startActivity(Intent(this, TransactionWaitingPaymentActivity::class.java))
            returnData()
        }
    }

    /**
     * Must run after the fetch loop has filled the totals, because it adds them to totalPayment.
     * Example: price 100000 + shipping 20000 + insurance 0 = 120000. A default voucher of type 5
     * with defaultPromo 10000 brings it to 110000. A selected voucher of type 1 with valuePromo
     * 5000 counts as bonus only. Points 3000 and a fee of 2500 then give 109500, which is passed
     * to Util.getNominal.
     */
    fun loadData(dataFirst: ResponseTransaction?) {
        totalPayment = BigDecimal(totalPayment).add(BigDecimal(totalPrice)).add(BigDecimal(totalShippingPrice)).add(BigDecimal(totalInsuranceShippingPrice)).toString()
        if (isCOD) { totalPayment = BigDecimal(totalPayment).add(BigDecimal(totalCODAddPrice)).toString() }
        var totalBonusPoint = "0"
        if (defaultVoucher != null) {
            // A default voucher of type 4 is counted as bonus points. Any other type is subtracted
            // from the total.
            if (defaultVoucher!!.voucher_type_id == 4) {
                totalBonusPoint = BigDecimal(totalBonusPoint).add(BigDecimal(defaultPromo)).toString()
            } else {
                totalPayment = BigDecimal(totalPayment).subtract(BigDecimal(defaultPromo)).toString()
            }
        }
        if (selectVoucher != null) {
            // A selected voucher of type 1 adds bonus points. Every other type is subtracted from
            // the total.
            when (selectVoucher!!.voucher_type_id) {
                1 -> {
                    totalBonusPoint = BigDecimal(totalBonusPoint).add(BigDecimal(valuePromo)).toString()
                }
                else -> {
                    totalPayment = BigDecimal(totalPayment).subtract(BigDecimal(valuePromo)).toString()
                }
            }
        }
        // The bonus row is shown only when at least one voucher contributed bonus points.
        // Otherwise it keeps its layout visibility.
        if (!(BigDecimal(totalBonusPoint).toString().equals("0"))) {
            val detailBonusPoint = "Bonus poin sebesar ${Util.amountAdapterBig(totalBonusPoint)}"
            binding.layoutBonusPoint.visibility = View.VISIBLE
            binding.detailBonusPoint.text = detailBonusPoint
        }

        // Refreshes the store list after the callback added all entries.
        fastAdapter.notifyAdapterDataSetChanged()

        // Only the first transaction's payment drives this screen. If that payment is missing, the
        // error path shows that transaction's code and finishes.
        val payment = dataFirst?.payment
        if (payment != null) {
            binding.paymentMethod.text = payment.payment_method?.name
            val pmImage = payment.payment_method?.image
            if (pmImage != null && pmImage != "") {
                // The image URL joins the base with the image path, inserting "static/" only when
                // the path does not already contain it. For example, "pm/a.png" becomes IMG_URL +
                // "static/pm/a.png".
                var IMG_URL = Constants.IMG_URL
                if (pmImage.contains("static/")) {
                    IMG_URL += pmImage
                } else {
                    IMG_URL += "static/" + pmImage
                }

                Util.loadImageWithScale(this@PaymentCompleteActivity, IMG_URL, binding.iconPaymentMethod, 1, "")
            }

            // For this payment type, the number field is labelled as a transaction number instead.
            if (payment.payment_method!!.type == "paylater_faspay") {
                binding.label2.text = "Nomor Transaksi"
            }
            val pmCode = payment.payment_method?.code
            val pmId = payment.payment_method?.id
            // For these method codes and ids, the number row and copy button are hidden. Every
            // other method shows payment_code, or an empty text when it is null.
            if (pmCode == "gopay" || pmCode == "812" || pmCode == "302" || pmId == 13 || pmId == 14 || pmCode == "briceria" || pmCode == "VC" || pmCode == "DA") {
                binding.label2.visibility = View.GONE
                binding.numberAccount.visibility = View.GONE
                binding.copyNumber.visibility = View.GONE
            } else {
                val paymentCode = payment.payment_code
                if (paymentCode != null) {
                    binding.numberAccount.text = paymentCode
                } else {
                    binding.numberAccount.text = ""
                }
            }

            // setup & show total payment
            val serviceFee = selectPaymentMethod!!.payment_method_fee?.firstOrNull { it.is_subscription == 0 && it.fee != null }
            // When points were used, they are subtracted and the first non-subscription fee is
            // added. Otherwise only the fee is added. The text set here can be replaced by the
            // balance step below.
            if (usePoint != "0") {
                totalPayment = BigDecimal(totalPayment).subtract(BigDecimal(usePoint)).toString()
                if (serviceFee != null) { totalPayment = BigDecimal(totalPayment).add(BigDecimal(serviceFee.fee)).toString() }

                val totalPaymentFix = Util.getNominal(totalPayment)
                binding.totalPayment.text = "Rp ${Util.amountAdapterBig(totalPaymentFix)}"
            } else {
                if (serviceFee != null) { totalPayment = BigDecimal(totalPayment).add(BigDecimal(serviceFee.fee)).toString() }
                binding.totalPayment.text = "Rp ${Util.amountAdapterBig(totalPayment)}"
            }
            // Balance is subtracted after points and fee. In both branches the total text is
            // written again, so this step decides what is finally shown.
            if (useBalance != "0") {
                totalPayment = BigDecimal(totalPayment).subtract(BigDecimal(useBalance)).toString()

                val totalPaymentFix = Util.getNominal(totalPayment)
                binding.totalPayment.text = "Rp ${Util.amountAdapterBig(totalPaymentFix)}"
            } else {
                binding.totalPayment.text = "Rp ${Util.amountAdapterBig(totalPayment)}"
            }

            // For method ids 13 and 14, the expiry, step and status controls are hidden, and the
            // redirect and countdown in changeActivityPaymentEWallet are skipped.
            if (pmId == 13 || pmId == 14) {
                binding.layoutDateExpired.visibility = View.GONE
                binding.line1.visibility = View.GONE
                binding.showPaymentMethod.visibility = View.GONE
                binding.btnCheckStatusPayment.visibility = View.GONE
            } else {
                // dataFirst is non-null here because payment was read from it.
                changeActivityPaymentEWallet(dataFirst!!)
            }
        } else {
            errorDataDelayFinish(dataFirst?.code)
        }
    }

    /**
     * Includes the transaction code in the message when one is known. It then waits 2 s so the
     * snackbar can be seen before finishing.
     */
    fun errorDataDelayFinish(transactionCode: String? = null) {
        var message = if (transactionCode != null) { "Terdapat Permasalahan terhadap transaksi : ${transactionCode}. Silakan menghubungi CS Tokoku" } else { "Terdapat Permasalahan terhadap transaksi ini. Silakan menghubungi CS Tokoku" }

        showCustomSnackbar(this, binding.root, message, true, 10)

        Handler().postDelayed({
            returnData()
        }, 2000)
    }

    /**
     * Builds its own breakdown in totalPay from the same totals and vouchers, separately from
     * totalPayment. It also applies an eligibility check on the default voucher.
     */
    fun showDialogDetail() {
        val dialog = BottomSheetDialog(this)
        // This local binding shadows the activity field, so every write in this method goes to the
        // sheet's views.
        val binding = CustomDialogDetailPaymentBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        binding.revListStore.layoutManager = LinearLayoutManager(this)
        binding.revListStore.adapter = fastAdapter
        binding.revListStore.isNestedScrollingEnabled = false

        binding.paymentMethod.text = selectPaymentMethod!!.name
        binding.totalPrice.text = "Rp ${Util.amountAdapterBig(totalPrice)}"
        binding.totalShippingPrice.text = "Rp ${Util.amountAdapterBig(totalShippingPrice)}"
        // Starts from products plus shipping. Insurance and COD are added only when they are not
        // "0", and only then are their rows shown.
        var totalPay = BigDecimal(totalPrice).add(BigDecimal(totalShippingPrice)).toString()
        if (totalInsuranceShippingPrice != "0") {
            binding.labelTotalInsuranceShippingPrice.visibility = View.VISIBLE
            binding.totalInsuranceShippingPrice.visibility = View.VISIBLE
            binding.totalInsuranceShippingPrice.text = "Rp ${Util.amountAdapterBig(totalInsuranceShippingPrice)}"
            totalPay = BigDecimal(totalPay).add(BigDecimal(totalInsuranceShippingPrice)).toString()
        }
        if (totalCODAddPrice != "0") {
            binding.labelTotalAddCODPrice.visibility = View.VISIBLE
            binding.totalAddCODPrice.visibility = View.VISIBLE
            binding.totalAddCODPrice.text = "Rp ${Util.amountAdapterBig(totalCODAddPrice)}"
            totalPay = BigDecimal(totalPay).add(BigDecimal(totalCODAddPrice)).toString()
        }

        // check default voucher
        var canCheckDefaultVoucher = true
        // The default voucher can apply only if every shipping entry has a packet id above 0. A
        // null packet id throws here.
        for (shipping in listShipping!!) {
            if (!(shipping.shipping_packet_id!! > 0)) {
                canCheckDefaultVoucher = false
                break
            }
        }
        if (canCheckDefaultVoucher && defaultVoucher != null) {
            // It also requires the products total to be at least the voucher minimum. For example,
            // with totalPrice 50000 and min "75000", compareTo returns a negative value, so no
            // default promo row is shown.
            if (BigDecimal(totalPrice).compareTo(BigDecimal(defaultVoucher!!.min)) < 0) {
                canCheckDefaultVoucher = false
            }
        }
        if (canCheckDefaultVoucher) {
            if (defaultVoucher != null) {
                // Only types 5 and 6 are shown and subtracted here. Any other default voucher type
                // leaves totalPay unchanged.
                when (defaultVoucher!!.voucher_type_id) {
                    5 -> { // PROMO - FREE SHIPPING
                        binding.labelTotalDefaultPromo.visibility = View.VISIBLE
                        binding.labelTotalDefaultPromo.text = "Gratis Potongan Ongkos Kirim (${defaultVoucher!!.title})"
                        binding.totalDefaultPromo.visibility = View.VISIBLE
                        binding.totalDefaultPromo.text = "-Rp ${Util.amountAdapterBig(defaultPromo)}"
                        totalPay = BigDecimal(totalPay).subtract(BigDecimal(defaultPromo)).toString()
                    }
                    6 -> { // PROMO - FREE SHOPPING
                        binding.labelTotalDefaultPromo.visibility = View.VISIBLE
                        binding.labelTotalDefaultPromo.text = "Gratis Potongan Belanja (${defaultVoucher!!.title})"
                        binding.totalDefaultPromo.visibility = View.VISIBLE
                        binding.totalDefaultPromo.text = "-Rp ${Util.amountAdapterBig(defaultPromo)}"
                        totalPay = BigDecimal(totalPay).subtract(BigDecimal(defaultPromo)).toString()
                    }
                }
            }
        }

        if (selectVoucher != null) {
            // Selected voucher types 2, 3 and 8 are shown and subtracted, with types 3 and 8
            // sharing the same label. Other types, such as the bonus type 1, leave totalPay
            // unchanged.
            when (selectVoucher!!.voucher_type_id) {
                2 -> {
                    binding.labelTotalPromoPrice.visibility = View.VISIBLE
                    binding.labelTotalPromoPrice.text = "Potongan Ongkos Kirim (${selectVoucher!!.title})"
                    binding.totalPromoPrice.visibility = View.VISIBLE
                    binding.totalPromoPrice.text = "-Rp ${Util.amountAdapterBig(valuePromo)}"
                    totalPay = BigDecimal(totalPay).subtract(BigDecimal(valuePromo)).toString()
                }
                3 -> {
                    binding.labelTotalPromoPrice.visibility = View.VISIBLE
                    binding.labelTotalPromoPrice.text = "Potongan Belanja (${selectVoucher!!.title})"
                    binding.totalPromoPrice.visibility = View.VISIBLE
                    binding.totalPromoPrice.text = "-Rp ${Util.amountAdapterBig(valuePromo)}"
                    totalPay = BigDecimal(totalPay).subtract(BigDecimal(valuePromo)).toString()
                }
                8 -> {
                    binding.labelTotalPromoPrice.visibility = View.VISIBLE
                    binding.labelTotalPromoPrice.text = "Potongan Belanja (${selectVoucher!!.title})"
                    binding.totalPromoPrice.visibility = View.VISIBLE
                    binding.totalPromoPrice.text = "-Rp ${Util.amountAdapterBig(valuePromo)}"
                    totalPay = BigDecimal(totalPay).subtract(BigDecimal(valuePromo)).toString()
                }
            }
        }
        // Points and then balance are subtracted, each followed by Util.getNominal.
        if (usePoint != "0") {
            binding.labelUsePoint.visibility = View.VISIBLE
            binding.usePoint.visibility = View.VISIBLE
            binding.usePoint.text = "-Rp ${Util.amountAdapterBig(usePoint)}"
            totalPay = BigDecimal(totalPay).subtract(BigDecimal(usePoint)).toString()
            totalPay = Util.getNominal(totalPay)
        }
        if (useBalance != "0") {
            binding.labelUseBalance.visibility = View.VISIBLE
            binding.useBalance.visibility = View.VISIBLE
            binding.useBalance.text = "-Rp ${Util.amountAdapterBig(useBalance)}"
            totalPay = BigDecimal(totalPay).subtract(BigDecimal(useBalance)).toString()
            totalPay = Util.getNominal(totalPay)
        }
        // Uses the same fee choice as loadData: the first fee entry with is_subscription 0 and a
        // non-null fee.
        val serviceFee = selectPaymentMethod!!.payment_method_fee?.firstOrNull { it.is_subscription == 0 && it.fee != null }
        if (serviceFee != null) {
            binding.labelServicePrice.text = "Biaya Admin"
            binding.servicePrice.text = "Rp ${Util.amountAdapterBig(serviceFee.fee)}"
        }

        // totalPayment shows the amount before the fee, and totalAll adds the fee. Example:
        // totalPay 109000 with a fee of 2500 shows 109000 and 111500.
        binding.totalPayment.text = "Rp ${Util.amountAdapterBig(totalPay)}"
        if (serviceFee != null) {
            val totalAll = BigDecimal(totalPay).add(BigDecimal(serviceFee.fee)).toString()
            val totalAllFix = Util.getNominal(totalAll)
            binding.totalAll.text = "Rp ${Util.amountAdapterBig(totalAllFix)}"
        } else {
            binding.totalAll.text = "Rp ${Util.amountAdapterBig(totalPay)}"
        }

        binding.buttonClose.setOnClickListener { dialog.dismiss() }

        dialog.show()
        // The background is changed after show(), once the dialog window is set up.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Both strings are reformatted and parsed with the same DEF1 pattern. The difference is
     * measured from the transaction's creation time to its expiry.
     */
    fun convertDateTimeToTimer(endDateTime: String, createDateTime: String) {
        val formatter =
            SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF1, Locale.getDefault())
        val startDate = formatter.parse(
            Util.convertDate(
                createDateTime,
                Constants.DATE_OUT_FORMAT_DEF1,
                Constants.DATE_OUT_FORMAT_DEF1
            )
        )
        val endDate = formatter.parse(
            Util.convertDate(
                endDateTime,
                Constants.DATE_OUT_FORMAT_DEF1,
                Constants.DATE_OUT_FORMAT_DEF1
            )
        )

        var difference = Util.getDifferenceTime(this, startDate, endDate, false, true)
        // The difference text is split on " : " into three parts, and the first word of each part
        // is taken as hours, minutes and seconds. Fewer than three parts throws
        // IndexOutOfBoundsException.
        var differenceSpilt = difference.split(" : ")

        var timerHours = differenceSpilt[0].split(" ")[0]
        var timerMinutes = differenceSpilt[1].split(" ")[0]
        var timerSeconds = differenceSpilt[2].split(" ")[0]

        var canTimer = true
        // A negative minute or second value means expiry is not after creation, so no countdown
        // starts and the timer text is left unchanged.
        if (timerMinutes.contains("-") || timerSeconds.contains("-")) { canTimer = false }

        Log.d("OkCheckTime", "convertDateTimeToTimer:" + timerMinutes)

        if (canTimer) {
            setCountDown(timerHours, timerMinutes, timerSeconds, binding.timer)
        }
    }

    /**
     * Shows the given values unchanged, then steps one second ahead with borrowing. Example:
     * ("0","1","0") shows 0:1:0, then the next value becomes 0:0:59. Values are not zero-padded,
     * and toInt throws on non-numeric input.
     */
    fun setCountDown(h: String, m: String, s: String, textView: TextView) {
        var hours: Int = h.toInt()
        var minutes: Int = m.toInt()
        var seconds: Int = s.toInt()
        seconds -= 1
        if (seconds == -1) {
            seconds = 59
            minutes -= 1
        }
        if (minutes == -1) {
            minutes = 59
            hours -= 1
        }

        textView.text = "${h}:${m}:${s}"
        var timeCounter = 1000
        if (Constants.IS_PRODUCTION) { timeCounter = 1000 }

        // shows the remaining time on every tick and stops once it has run out
        cTimer = object : CountDownTimer(Long.MAX_VALUE, timeCounter.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                // Counting past 0:0:0 borrows into hours = -1. On the next tick the timer cancels
                // itself, leaving "0:0:0" on screen. The Long.MAX_VALUE duration means cancel is
                // the only way it stops.
                if (hours < 0) {
                    cancel()
                    return
                }
                textView.text = "${hours}:${minutes}:${seconds}"
                seconds -= 1
                if (seconds == -1) {
                    seconds = 59
                    minutes -= 1
                }
                if (minutes == -1) {
                    minutes = 59
                    hours -= 1
                }
            }

            override fun onFinish() {}
        }
        cTimer!!.start()
    }

    /**
     * Chooses the payment action by method code. Redirecting branches call openIntentView or start
     * WebviewActivity and finish the screen. Afterwards the expiry date is always shown, and the
     * countdown is started for every code except "812".
     */
    fun changeActivityPaymentEWallet(data: ResponseTransaction) {
        Log.e("PaymentComplete", " => 1")

        // Payment, method code and the action list must all be present, or `!!` throws.
        val payment = data.payment!!
        val pmMethodCode = payment.payment_method!!.code!!
        val pmAction = data.payment_action!!
        // OVO starts its own countdown once the direct payment request succeeds
        var startTimer = true
        // For the gopay code, only the action named "deeplink-redirect" is opened. If it is
        // missing or empty, nothing is opened.
        if (pmMethodCode == "gopay") {
            // gopay
            if (pmAction.size > 0) {
                var tempAction = pmAction.find { it.name == "deeplink-redirect" }?.let { it.action!! } ?: ""
                if (tempAction != "") {
                    openIntentView("$tempAction")
                }
            }
        } else if (payment.payment_method!!.code!! == "812") {
            // ovo
            fasPayOVODirect()
            startTimer = false
        } else if (payment.payment_method!!.code!! == "302") {
            // linkaja
            if (pmAction.size > 0) {
                // Takes the first action regardless of its name and opens it in WebviewActivity
                // marked as a transaction, then finishes.
                var tempAction = pmAction[0].action!!
                val intent = Intent(this, WebviewActivity::class.java)
                intent.putExtra("title", "Pembayaran LinkAja")
                intent.putExtra("url", tempAction)
                intent.putExtra("isTransaction", true)
                startActivity(intent)
                returnData()
            }
        } else if (pmMethodCode == "820") {
            // Codes 820, 807, 709 and briceria open the "redirect_url" action. A missing action
            // leaves the screen open and shows no message.
            var tempAction = pmAction.find { it.name == "redirect_url" }?.let { it.action!! } ?: ""
            if (tempAction != "") {
                openIntentView("$tempAction")
            }
        } else if (pmMethodCode == "807") {
            var tempAction = pmAction.find { it.name == "redirect_url" }?.let { it.action!! } ?: ""
            if (tempAction != "") {
                openIntentView("$tempAction")
            }
        } else if (pmMethodCode == "709") {
            var tempAction = pmAction.find { it.name == "redirect_url" }?.let { it.action!! } ?: ""
            if (tempAction != "") {
                openIntentView("$tempAction")
            }
        } else if (pmMethodCode == "briceria") {
            var tempAction = pmAction.find { it.name == "redirect_url" }?.let { it.action!! } ?: ""
            if (tempAction != "") {
                openIntentView("$tempAction")
            }
        } else if (pmMethodCode == "VC") {
            // Codes VC and DA open the "get-payment-url" action instead.
            var tempAction = pmAction.find { it.name == "get-payment-url" }?.let { it.action!! } ?: ""
            if (tempAction != "") {
                openIntentView("$tempAction")
            }
        } else if (pmMethodCode == "DA") {
            if (pmAction.size > 0) {
                var tempAction = pmAction.find { it.name == "get-payment-url" }?.let { it.action!! } ?: ""
                if (tempAction != "") {
                    openIntentView("$tempAction")
                }
            }
        }

        // expired and created_at are required. The expiry is shown after converting from DEF1 to
        // the DEF20 format.
        val expired = payment.expired!!
        val createdAt = data.created_at!!
        binding.dateExpired.text = Util.convertDate(expired, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF20)
        if (startTimer) {
            convertDateTimeToTimer(expired, createdAt)
        }
    }

    fun openIntentView(actionUrl: String) {
        try {
            // try open app in phone
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl)))
            returnData()
        } catch (ex: ActivityNotFoundException) {
            // try open app in browser
            var uri = Uri.parse("$actionUrl")
            if (!actionUrl.startsWith("http://") && !actionUrl.startsWith("https://")) {
                uri = Uri.parse("http://${actionUrl}")
            }

            startActivity(Intent(Intent.ACTION_VIEW, uri))
            returnData()
        } catch (ex: Exception) {
            showCustomSnackbar(this, binding.root, "Gagal memuat aplikasi", true, 10)
            Handler().postDelayed({
                returnData()
            }, 1000)
        }
    }

    /**
     * Shows the loading dialog and sends the request. The retry listener dismisses the failure
     * dialog and repeats the whole fetch.
     */
    fun getDetailTrasactionPayment() {
        showLoading()

        val retryListener = View.OnClickListener {
            getDialog()!!.dismiss()
            getDetailTrasactionPayment()
        }
        val cancelListener = View.OnClickListener { getDialog()!!.dismiss() }

        // The header is built as "bearer <token>". token and paymentId must be non-null here.
        callbackGetPaymemtTransaction = service.getDetailTransactionPayment(String.format("bearer %s", token!!.data), paymentId!!)
        callbackGetPaymemtTransaction!!.enqueue(object : Callback<ResponseGetListTransactionSchema> {
            override fun onResponse(call: Call<ResponseGetListTransactionSchema>, response: Response<ResponseGetListTransactionSchema>) {
                // The loading dialog is dismissed before any result is handled, so every branch
                // below leaves it closed.
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    val data = response.body()!!
                    // Only a body statusCode of 200 counts as success. Any other value shows the
                    // server message and keeps the screen open.
                    if (data.statusCode == 200) {
                        var dataFirst: ResponseTransaction? = null
                        var i = 0
                        // Each transaction becomes one store entry. The first is kept for
                        // loadData, and i counts how many were read.
                        for (d in data.data!!) {
                            if (i == 0) { dataFirst = d }

                            val storeShow = AdapterDialogDetailPaymentStore(this@PaymentCompleteActivity)
                            storeShow.id = d.store!!.id.toInt()
                            storeShow.name = d.store!!.name
                            // Every store shows the same selected delivery address, which requires
                            // district, regency and province to be non-null.
                            storeShow.address = "${selectAddress!!.street}, ${selectAddress!!.district!!.name}, ${selectAddress!!.regency!!.name}, ${selectAddress!!.province!!.name}, ${selectAddress!!.postal_code}"

                            var listStoreProduct = ArrayList<AdapterDialogDetailPaymentStoreProduct>()
                            for (product in d.items!!) {
                                var prof = product.product!!

                                val storeProductShow = AdapterDialogDetailPaymentStoreProduct(this@PaymentCompleteActivity)
                                storeProductShow.id = prof.id.toInt()
                                storeProductShow.name = prof.title
                                var activePrice = prof.price
                                if (prof.discount != 0.0) { activePrice = prof.price }
                                storeProductShow.quantity = product.quantity!!
                                storeProductShow.desc = "${product.quantity} X Rp ${Util.amountAdapterBig(activePrice)}"
                                // Line price is quantity times price. For example, 3 × "15000"
                                // gives "45000", which is added to totalPrice.
                                var price = BigDecimal(product.quantity.toString()).multiply(BigDecimal(activePrice)).toString()
                                storeProductShow.price = price
                                storeProductShow.isBold = true

                                // add total price
                                totalPrice = BigDecimal(totalPrice).add(BigDecimal(price)).toString()

                                listStoreProduct.add(storeProductShow)
                            }

                            if (d.shipping != null) {
                                var codPrice = "0"
                                if (isCOD) {
                                    // In COD mode each shipping entry must carry cod_price, or
                                    // `!!` throws.
                                    codPrice = d.shipping!!.cod_price!!
                                }

                                val shipmentShow = AdapterDialogDetailPaymentStoreProduct(this@PaymentCompleteActivity)
                                shipmentShow.id = 0
                                // A shipping_id below 3 is shown by courier name at price "0" and
                                // adds nothing. Other ids show courier and packet names and add
                                // their price, for example "18000", to totalShippingPrice.
                                if (d.shipping?.shipping_id!! < 3) {
                                    shipmentShow.name = d.shipping?.detail?.name
                                    shipmentShow.price = "0"
                                    shipmentShow.desc = ""

                                    // add total shipping price
                                    totalShippingPrice = BigDecimal(totalShippingPrice).add(BigDecimal("0")).toString()
                                } else {
                                    shipmentShow.name = "${d.shipping?.detail?.name} ${d.shipping?.packet?.name}"
                                    shipmentShow.price = d.shipping?.price
                                    shipmentShow.desc = ""

                                    // add total shipping price
                                    totalShippingPrice = BigDecimal(totalShippingPrice).add(BigDecimal(d.shipping?.price)).toString()
                                }
                                listStoreProduct.add(shipmentShow)

                                // The insurance row, with id -1, is added only when ins_price is
                                // present and not "0".
                                if (d.shipping?.ins_price != null && d.shipping?.ins_price != "0") {
                                    val insuranceShipmentShow = AdapterDialogDetailPaymentStoreProduct(this@PaymentCompleteActivity)
                                    insuranceShipmentShow.id = -1
                                    insuranceShipmentShow.name = "Asuransi Pengiriman"
                                    insuranceShipmentShow.price = d.shipping?.ins_price
                                    insuranceShipmentShow.desc = ""
                                    listStoreProduct.add(insuranceShipmentShow)

                                    // add total insurance shipping price
                                    totalInsuranceShippingPrice = BigDecimal(totalInsuranceShippingPrice).add(BigDecimal(d.shipping?.ins_price)).toString()
                                }

                                if (isCOD) {
                                    val addCODShow = AdapterDialogDetailPaymentStoreProduct(this@PaymentCompleteActivity)
                                    // The COD fee row uses id -2, so the ids 0, -1 and -2 tell
                                    // shipping, insurance and COD rows apart from products.
                                    addCODShow.id = -2
                                    addCODShow.name = "Biaya Tambahan COD"
                                    addCODShow.price = codPrice
                                    addCODShow.desc = ""
                                    listStoreProduct.add(addCODShow)

                                    // add total cod price
                                    totalCODAddPrice = BigDecimal(totalCODAddPrice).add(BigDecimal(codPrice)).toString()
                                }
                            }

                            storeShow.listProduct = listStoreProduct

                            adapter.add(storeShow)

                            if (d.payment != null) {
                                // Points are taken from any transaction's payment. Balance is
                                // taken only when the method id is below 13. A later transaction
                                // overwrites earlier values.
                                if (d.payment!!.point != null) {
                                    usePoint = d.payment!!.point!!
                                }
                                if (d.payment!!.payment_method!!.id!! < 13) {
                                    if (d.payment!!.balance != null) {
                                        useBalance = d.payment!!.balance!!
                                    }
                                }
                            }

                            i++
                        }

                        // An empty data list leaves dataFirst null, so the generic error shows and
                        // the screen finishes.
                        if (dataFirst != null && i != 0) {
                            loadData(dataFirst)
                        } else {
                            errorDataDelayFinish()
                        }
                    } else {
                        // The screen stays open after this message, and loadData is not run.
                        showCustomSnackbar(this@PaymentCompleteActivity, binding.root, data.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@PaymentCompleteActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListTransactionSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                // Failures go to the base handler with the retry and cancel listeners defined
                // above.
                handleLoadFailure(t, retryListener, cancelListener)
            }
        })
    }

    /**
     * Used for method code "812". It shows no loading dialog. On success it starts a one-minute
     * countdown in place of the expiry-based one, and the retry listener repeats the request.
     */
    fun fasPayOVODirect() {
        val retryListener = View.OnClickListener {
            getDialog()!!.dismiss()
            fasPayOVODirect()
        }
        val cancelListener = View.OnClickListener { getDialog()!!.dismiss() }

        callbackFaspayOVODirect = service.faspayOVODirect(String.format("bearer %s", token!!.data), paymentId!!)
        callbackFaspayOVODirect!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {
                        // Starts counting from 0:1:0, which setCountDown advances to 0:0:59 before
                        // the first tick.
                        setCountDown("0", "1", "0", binding.timer)
                    } else {
                        showCustomSnackbar(this@PaymentCompleteActivity, binding.root, data.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@PaymentCompleteActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                handleLoadFailure(t, retryListener, cancelListener)
            }
        })
    }

    /**
     * Only passes the result to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
