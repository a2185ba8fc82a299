/*
 * Shows one unpaid transaction as a FastAdapter list row: its date, payment deadline, payment
 * method, the amount still owed after deductions, and an account number whose label depends on the
 * method type. The caller fills the public fields and calls setId. FastAdapter then calls
 * createBinding once per inflated view and bindView on every bind. createBinding saves the
 * layout's initial label text and button visibility in view tags, so initUI can restore them
 * before the per-method changes. Button clicks cast the context to
 * TransactionWaitingPaymentActivity and pass it the stored transaction id.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterHistoryTransactionWaitingPaymentBinding
import id.ixdanex.app.model.ResponsePaymentMethod
import id.ixdanex.app.module.profile.transaction.TransactionWaitingPaymentActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import java.math.RoundingMode

class AdapterHistoryTransactionWaitingPayment(var context: Context): AbstractBindingItem<ItemAdapterHistoryTransactionWaitingPaymentBinding>(), InitializerUi {

    /**
     * Assigned only in bindView, so initUI and setListener must not run before it.
     */
    lateinit var binding: ItemAdapterHistoryTransactionWaitingPaymentBinding
    private var transactionId: Int? = null
    var date: String? = null
    var expired: String? = null
    var paymentId: String? = null

    var totalPayment: String? = null
    var namePaymentMethod: String? = null
    var imagePaymentMethod: String? = null
    var numberAccount: String? = null

    var typePaymentMethod: String? = null
    var paymentMethodData: ResponsePaymentMethod? = null

    /**
     * These are decimal strings. A value of exactly "0" skips its subtraction, and any other value
     * must parse as a BigDecimal.
     */
    var usePoint: String = "0"
    var useBalance: String = "0"
    var discount: String = "0"
    var shippingDiscount: String = "0"

    var transactionTypeId: Int = -1

    override fun initConfig() {
    }

    override fun initUI() {
        // Reformats the date from the DEF1 pattern to DEF4. The deadline below uses DEF9 instead.
        binding.date.text = Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF4)
        binding.expired.text = "Bayar sebelum ".plus(Util.convertDate(expired, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF9))
        binding.paymentMethod.text = namePaymentMethod

        // Deduct discounts, points and balance from the shown total
        var totalPayment = totalPayment
        // Each deduction is rounded to a whole number and subtracted from the running string. For
        // example, a total of "150000" with a discount of "10000.6" rounds the discount to 10001
        // and leaves "139999".
        if (!discount.equals("0")) {
            val discountConvert = BigDecimal(discount).setScale(0, RoundingMode.HALF_DOWN)
            totalPayment = BigDecimal(totalPayment).subtract(discountConvert).toString()
        }
        if (!shippingDiscount.equals("0")) {
            val discountConvert = BigDecimal(shippingDiscount).setScale(0, RoundingMode.HALF_DOWN)
            totalPayment = BigDecimal(totalPayment).subtract(discountConvert).toString()
        }
        if (!usePoint.equals("0")) {
            val pointConvert = BigDecimal(usePoint).setScale(0, RoundingMode.HALF_DOWN)
            totalPayment = BigDecimal(totalPayment).subtract(pointConvert).toString()
        }
        if (!useBalance.equals("0")) {
            val balanceConvert = BigDecimal(useBalance).setScale(0, RoundingMode.HALF_DOWN)
            totalPayment = BigDecimal(totalPayment).subtract(balanceConvert).toString()
        }
        // The null assertion needs totalPayment to be set. If every deduction is "0", it is used
        // unchanged.
        binding.total.text = "Rp ".plus(Util.amountAdapterBig(Util.getNominal(totalPayment!!)))

        // "-" marks a method without an account number, so both the label and the value are
        // hidden.
        if (numberAccount == "-") {
            binding.labelNumberAccount.visibility = View.GONE
            binding.numberAccount.visibility = View.GONE
        } else {
            binding.numberAccount.text = numberAccount
            binding.labelNumberAccount.visibility = View.VISIBLE
            binding.numberAccount.visibility = View.VISIBLE
        }

        (binding.labelNumberAccount.tag as? CharSequence)?.let { binding.labelNumberAccount.text = it }
        (binding.btnPaymentSteps.tag as? Int)?.let { binding.btnPaymentSteps.visibility = it }

        // For a null or unlisted type, the type text is left as it already is.
        typePaymentMethod?.let {
            when (it) {
                "bank_transfer" -> {
                    binding.type.text = "Transfer Virtual Account"
                }
                "paylater_briceria",
                "paylater_faspay" -> {
                    // Both of these paylater variants relabel the number and show the
                    // payment-steps button. Plain "paylater" hides the button.
                    binding.labelNumberAccount.text = "Nomor Transaksi"
                    binding.type.text = "Paylater & Cicilan"
                    binding.btnPaymentSteps.visibility = View.VISIBLE
                }
                "paylater" -> {
                    binding.labelNumberAccount.text = "Nomor Transaksi"
                    binding.type.text = "Paylater & Cicilan"
                    binding.btnPaymentSteps.visibility = View.GONE
                }
                "payment_point" -> {
                    // The two fields swap roles here: the method field shows a fixed text and the
                    // type field shows the method name.
                    binding.paymentMethod.text = "Tunai"
                    binding.type.text = namePaymentMethod
                }
                "wallet",
                "gopay" -> {
                    binding.type.text = "Dompet Digital"
                }
                "cod" -> {
                    binding.type.text = "Melalui Kurir"
                }
            }
        }

        // imagePaymentMethod must be non-null, or the assertion throws.
        Util.loadImageWithScale(context, imagePaymentMethod!!, binding.iconPaymentMethod, 1, "")

    }

    override fun bindView(binding: ItemAdapterHistoryTransactionWaitingPaymentBinding, payloads: List<Any>) {
        // Stored before the three calls because each of them reads this.binding.
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    /**
     * Hides the account views when the view is released. The next initUI sets their visibility
     * again.
     */
    override fun unbindView(binding: ItemAdapterHistoryTransactionWaitingPaymentBinding) {
        super.unbindView(binding)

        binding.labelNumberAccount.visibility = View.GONE
        binding.numberAccount.visibility = View.GONE
    }

    /**
     * FastAdapter uses this id to tell this item's view type apart from others.
     */
    override val type: Int get() {
        return R.id.item_adapter_history_transaction_waiting_payment
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterHistoryTransactionWaitingPaymentBinding {
        return ItemAdapterHistoryTransactionWaitingPaymentBinding.inflate(inflater, parent,false).apply {
            // Keep the layout's initial label text and button visibility so each bind starts from them.
            labelNumberAccount.tag = labelNumberAccount.text
            btnPaymentSteps.tag = btnPaymentSteps.visibility
        }
    }

    override fun setListener() {
        // Both listeners need the context to be a TransactionWaitingPaymentActivity and
        // transactionId to be set through setId before a click.
        binding.btnPaymentSteps.setOnClickListener {
            val activity = context as TransactionWaitingPaymentActivity
            activity.changeIntent(transactionId!!)
        }

        binding.btnMore.setOnClickListener {
            val activity = context as TransactionWaitingPaymentActivity
            activity.showDialogMoreOption(transactionId!!.toString())
        }
    }

    /**
     * Reads the private transactionId, which is set only through setId.
     */
    fun getId(): Int? {
        return transactionId
    }

    fun setId(id: Int?) {
        transactionId = id
    }

}
