/*
 * Shows a purchase summary for a subscription package received by intent, lets the user pick a
 * voucher and then a payment method, and passes a finish signal back to its caller. initConfig
 * reads the package and either builds the screen through initUI or closes at once; initUI fills
 * the labels and then calls setListener to wire the buttons. The chosen voucher and its discount
 * in valuePromo are shared state: onActivityResult sets them when the voucher screen returns,
 * loadTotal redraws the totals from them, and the payment button reads them to work out the amount
 * it forwards.
 */
package id.ixdanex.app.module.profile.subscription

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityPacketSubscriptionPurchaseDetailBinding
import id.ixdanex.app.model.InsiderDataType
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.subscription.Subscription
import id.ixdanex.app.module.main.NewTnCGlobalActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.io.Serializable
import java.math.BigDecimal
import java.util.Calendar

class PacketSubscriptionPurchaseDetail : BaseActivity() {

    lateinit var binding: ActivityPacketSubscriptionPurchaseDetailBinding
    lateinit var service: APIHelper
    var token: Token? = null
    var selectPackage: Subscription? = null
    var selectVoucher: ResponseVoucher? = null
    /**
     * Request codes that tell the two child screens apart in onActivityResult; they only need to
     * differ from each other.
     */
    var CODE_PAYMENT = 1112
    var VOUCHER_CODE = 1113
    /**
     * Discount amount as a decimal string. It stays "0" while no voucher is chosen, so the
     * BigDecimal parsing in loadTotal and the payment button never gets an empty value.
     */
    var valuePromo:String = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPacketSubscriptionPurchaseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun initConfig() {
        // The non-null assertion throws here if no API helper is returned.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token

        // The package must arrive as the Serializable extra "selectPackage"; without it the
        // activity finishes before any UI is filled.
        if (intent.getSerializableExtra("selectPackage") != null) {
            selectPackage = intent.getSerializableExtra("selectPackage") as Subscription
        }
        if (selectPackage != null) {
            initUI()
        } else {
            finish()
        }
    }

    override fun initUI() {
        binding.toolbar.title.text = "Detail Pembelian"
        binding.packetName.text = "Paket ${selectPackage!!.name}"
        binding.name.text = "Paket ${selectPackage!!.name}"
        val calendar = Calendar.getInstance()
        // The shown end date is three months from today. It is formatted once and then converted
        // from the first date format to the second.
        calendar.add(Calendar.MONTH, 3)
        val parseDateToString = Util.parseDateToString(
            calendar.time,
            Constants.DATE_OUT_FORMAT_DEF1, true
        )
        val actionDate = Util.convertDate(
            parseDateToString, Constants.DATE_OUT_FORMAT_DEF1,
            Constants.DATE_OUT_FORMAT_DEF2
        )
        binding.activeDate.text = actionDate
        binding.desc.text = "*Berakhir sampai tanggal $actionDate"

        // Package id 2 and id 3 each get their own gradient, and any other id falls back to the
        // connect gradient; a null id throws.
        val imageAsset = if (selectPackage!!.id!! == 2L) {
            R.drawable.bg_gradient_collaborate
        } else if (selectPackage!!.id!! == 3L) {
            R.drawable.bg_gradient_grow
        } else {
            R.drawable.bg_gradient_connect
        }

        val ixdanexTnc = resources.getColor(R.color.colorPrimary)
        val tncPrivacy =
            "Bersama ini kamu menyetujui persyaratan Sampleco. <br/>Persyaratan lengkap tersedia <span style='color : ${ixdanexTnc}'>Disini.</span>"
        // The notice is HTML, and the primary colour int is written straight into the span's
        // style.
        binding.teksTnC.text = Util.loadHtmlView(tncPrivacy, binding.teksTnC)

        Util.loadChooseRoundedImageWithScale(
            this, imageAsset, binding.backgroundName, 1, "",
            Constants.CODE_ALL_TOP_ROUND, 8
        )

        // No voucher is selected yet, so both the subtotal and the amount to pay start at the
        // monthly price.
        val total = selectPackage!!.price_per_month
        binding.total.text =
            getString(R.string.text_idr) + Util.amountAdapterBig(total)
        binding.totalPayment.text =
            getString(R.string.text_idr) + Util.amountAdapterBig(total)
        setListener()

        // Any failure while sending the analytics event is swallowed, so the screen still finishes
        // setting up.
        try {
            //send data
            val data = ArrayList<InsiderDataType>()
            val id = selectPackage!!.id!!
            data.add(Util.generateInsiderData("integer", "package_id", id.toString()))
            Util.sendDataToInsider(this, "package_subscription_confirmation", data)
        } catch (e: Exception) {
        }
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.teksTnC.setOnClickListener {
            val intent = Intent(this, NewTnCGlobalActivity::class.java)
            intent.putExtra("title", this.getString(R.string.text_ixdanex_policy))
            intent.putExtra("url", "https://sampleco.example/kebijakan")
            startActivity(intent)
        }

        binding.btnChoosePaymentMethod.setOnClickListener {
            val intent = Intent(this, PacketSubscriptionPaymentMethodActivity::class.java)
            intent.putExtra("selectPackage", selectPackage as Serializable?)
            intent.putExtra("selectVoucher", selectVoucher as Serializable?)
            intent.putExtra("valuePromo", valuePromo as String?)

            val total = selectPackage!!.price_per_month
            // Without a voucher the payment screen gets the plain price; with one, the promo is
            // subtracted, e.g. 150000 minus 30000 gives "120000".
            var totalPayment = BigDecimal(total).toString()

            if (selectVoucher != null) {
                totalPayment =
                    BigDecimal(total).subtract(BigDecimal(valuePromo)).toString()
            }
            intent.putExtra(
                "totalPayment",
                totalPayment as String?
            )
            startActivityForResult(intent, CODE_PAYMENT)
        }

        binding.btnVoucher.setOnClickListener {
            val intent = Intent(this, UserSubscriptionVoucherActivity::class.java)
            val total = selectPackage!!.price_per_month
            // The voucher screen gets the monthly price and the current voucher, and it answers
            // through VOUCHER_CODE.
            intent.putExtra("totalTransaction", total)
            intent.putExtra("selectVoucher", selectVoucher as Serializable?)
            startActivityForResult(intent, VOUCHER_CODE)
        }
    }

    /**
     * Redraws the discount row and the amount to pay from selectVoucher and valuePromo, so
     * valuePromo must be set before this is called.
     */
    fun loadTotal() {
        val total = selectPackage!!.price_per_month

        if (selectVoucher != null) {
            binding.layoutDiscount.visibility = View.VISIBLE
            binding.lineDiscount.visibility = View.VISIBLE
            binding.discount.text =
                "-" + getString(R.string.text_idr) + Util.amountAdapterBig(valuePromo)
            val totalAfter = BigDecimal(total).subtract(BigDecimal(valuePromo))
            binding.totalPayment.text =
                getString(R.string.text_idr) + Util.amountAdapterBig(totalAfter.toString())
        } else {
            binding.layoutDiscount.visibility = View.GONE
            binding.lineDiscount.visibility = View.GONE
            binding.discount.text = ""
            binding.totalPayment.text = getString(R.string.text_idr) + Util.amountAdapterBig(total)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // A RESULT_OK with no data intent throws here. Only an explicit isFinish closes
                // this screen, and the flag is passed on to the caller.
                val isFinish = data!!.getBooleanExtra("isFinish", false)
                if (isFinish) {
                    val i = Intent()
                    i.putExtra("isFinish", true)
                    setResult(Activity.RESULT_OK, i)
                    finish()
                }
            }
        } else if (requestCode == VOUCHER_CODE) {
            // The voucher result is handled whenever isFinish is true, whatever the result code. A
            // null voucher in it resets the promo to "0" and hides the description.
            if (data?.getBooleanExtra("isFinish", false) == true) {
                selectVoucher = data.getSerializableExtra("selectVoucher") as ResponseVoucher?

                if (selectVoucher == null) {
                    binding.textVoucherName.text = "Pakai Promo"
                    binding.textVoucherDesc.visibility = View.GONE
                    binding.textVoucherDesc.text = ""
                    valuePromo = "0"
                    loadTotal()
                } else {
                    var amount: String
                    // A voucher value of 0 means a fixed discount taken from max. Any other value
                    // is a percentage of the monthly price, e.g. 10 on 150000 gives 1500000 / 100
                    // = 15000.
                    if (selectVoucher!!.value == 0) {
                        amount = selectVoucher!!.max!!
                    } else {
                        amount = BigDecimal(selectVoucher!!.value.toString()).multiply(
                            BigDecimal(
                                selectPackage!!.price_per_month!!
                            )
                        ).divide(
                            BigDecimal("100")
                        ).toString()
                    }
                    // The discount is capped at max: 20% of 150000 is 30000, so with max 25000 the
                    // amount becomes 25000.
                    if (BigDecimal(amount).compareTo(BigDecimal(selectVoucher!!.max)) == 1) {
                        amount = selectVoucher!!.max.toString()
                    }

                    valuePromo = amount

                    val discountAmount = "Potongan pembelian sebesar ${
                        Util.amountAdapterBig(amount)
                    }"

                    // loadTotal runs only after valuePromo is updated, so the totals reflect the
                    // new discount.
                    loadTotal()

                    binding.textVoucherName.text = discountAmount
                    binding.textVoucherDesc.visibility = View.VISIBLE
                    binding.textVoucherDesc.text = "Kamu sedang memakai promo"
                }
            }
        }
    }
}
