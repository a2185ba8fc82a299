/*
 * Shows the confirmation screen for buying a subscription package and lets the user apply a
 * voucher before moving on to payment. The package arrives as a serializable intent extra, and the
 * screen closes at once if it is missing, so every later method can force-unwrap selectPackage.
 * Voucher results update selectVoucher and valuePromo, and loadTotal redraws the discount rows and
 * the amount due from them. The payment screen gets the same package, voucher and reduced total,
 * and a finished purchase is passed back to this screen's caller.
 */
package id.ixdanex.app.module.profile.subscription.revamp

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityPacketSubscriptionPurchaseDetailRevampBinding
import id.ixdanex.app.model.InsiderDataType
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.subscription.Subscription
import id.ixdanex.app.module.main.NewTnCGlobalActivity
import id.ixdanex.app.module.profile.subscription.PacketSubscriptionPaymentMethodActivity
import id.ixdanex.app.module.profile.subscription.UserSubscriptionVoucherActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import java.util.Calendar

class PacketSubscriptionPurchaseDetailRevampActivity : BaseActivity() {
    lateinit var binding: ActivityPacketSubscriptionPurchaseDetailRevampBinding
    lateinit var service: APIHelper
    var token: Token? = null
    /**
     * Filled only by initConfig; initUI, the listeners, loadTotal and onActivityResult all depend
     * on it being non-null.
     */
    var selectPackage : Subscription? = null
    /**
     * Null means no voucher is applied; every total calculation subtracts valuePromo only when
     * this is set.
     */
    var selectVoucher : ResponseVoucher? = null
    /**
     * Request codes that onActivityResult uses to tell the payment result from the voucher result.
     */
    var CODE_PAYMENT = 1112
    var VOUCHER_CODE = 1113
    /**
     * Discount amount as a decimal string fed to BigDecimal; it is "0" whenever no voucher is
     * applied.
     */
    var valuePromo = "0"
    /**
     * Fallback of three months, used for the end date when the package carries no month_duration.
     */
    var month_duration = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPacketSubscriptionPurchaseDetailRevampBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        if(intent.getSerializableExtra("selectPackage") != null) {
            selectPackage = intent.getSerializableExtra("selectPackage") as Subscription
        }

        // Without a package nothing on the screen can be filled, so the activity closes instead of
        // drawing.
        if(selectPackage != null) {
            initUI()
        }else {
            finish()
        }
    }

    override fun initUI() {
        binding.toolbar.title.text = "Detail Pembelian"
        binding.packetName.text = "Paket " + selectPackage!!.name
        binding.name.text = "Paket " + selectPackage!!.name
        if(selectPackage?.month_duration != null) {
            month_duration = selectPackage?.month_duration?.toInt()!!
        }
        // The shown end date is today plus the package duration, e.g. a 3-month package opened on
        // 10 January shows a date in April, formatted with DEF1 and then converted to DEF2.
        val c = Calendar.getInstance()
        c.add(Calendar.MONTH, month_duration)
        val date = c.time
        val firstdate = Util.parseDateToString(date, Constants.DATE_OUT_FORMAT_DEF1, true)
        val endDate = Util.convertDate(firstdate, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF2)
        binding.activeDate.text = endDate
        var srcBackground = R.drawable.bg_gradient_pedagang
        var msg = "Akses semua fitur premium layaknya Sultan"
        // Id 5 uses the Juragan look, id 6 the Sultan look
        if(selectPackage?.plan_tier != null) {
            if(selectPackage!!.plan_tier?.id!! == 5L) {
                srcBackground = R.drawable.bg_gradient_juragan
                msg = "Siap ketimpahan untung berlimpah biar jadi Juragan"
            }else if(selectPackage!!.plan_tier?.id!! == 6L) {
                srcBackground = R.drawable.bg_gradient_sultan
            }else {
                msg =  "Kembangkan bisnis dengan harga ekonomis"
            }
        }else {
            if(selectPackage?.id!! == 5L) {
                srcBackground = R.drawable.bg_gradient_juragan
                msg = "Siap ketimpahan untung berlimpah biar jadi Juragan"
            }else if(selectPackage?.id!! == 6L) {
                srcBackground = R.drawable.bg_gradient_sultan
            }else {
                msg =  "Kembangkan bisnis dengan harga ekonomis"
            }
        }
        binding.desc.text = msg
        val tnc = "Bersama ini kamu menyetujui persyaratan Vendora. <br/>Persyaratan lengkap tersedia <span style='color : " + resources.getColor(R.color.colorPrimary) + "'>DI SINI.</span>"
        binding.teksTnC.text = Util.loadHtmlView(tnc, binding.teksTnC)

        // Measured height is only known after a layout pass, so the listener waits for it, removes
        // itself so it runs once, and sizes the background to the subscription card.
        binding.layoutMySubscription.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.layoutMySubscription.viewTreeObserver
                        .removeGlobalOnLayoutListener(this)
                    val height: Int = binding.layoutMySubscription.getMeasuredHeight()
                    binding.backgroundName.layoutParams.height = height
                    Util.loadChooseRoundedImageWithScale(this@PacketSubscriptionPurchaseDetailRevampActivity, srcBackground,
                        binding.backgroundName, 1, "", Constants.CODE_ALL_ROUND, 8)
                }
            })

        // The promo price replaces the monthly price whenever it is present; setListener,
        // loadTotal and onActivityResult repeat this same choice.
        var total = selectPackage!!.price_per_month!!
        if(selectPackage?.price_promo != null) {
            total = selectPackage?.price_promo!!
        }

        // Both rows start equal because no voucher is applied yet; loadTotal changes totalPayment
        // later.
        binding.total.text = getString(R.string.text_idr) + Util.amountAdapterBig(total)
        binding.totalPayment.text = getString(R.string.text_idr) + Util.amountAdapterBig(total)


        setListener()

        // Analytics errors are swallowed so that a failure there cannot stop the screen from
        // opening.
        try {
            val eventData = ArrayList<InsiderDataType>()
            // The tier id is reported as package_id when present, otherwise the package id is
            // used.
            if(selectPackage!!.plan_tier_id != null) {
                eventData.add(Util.generateInsiderData("integer", "package_id", selectPackage!!.plan_tier_id.toString()))
            }else {
                eventData.add(Util.generateInsiderData("integer", "package_id", selectPackage!!.id!!.toString()))
            }
            if(selectPackage!!.month_duration != null) {
                eventData.add(Util.generateInsiderData("integer", "month_duration", selectPackage!!.month_duration.toString()))
            }
            Util.sendDataToInsider(this, "package_subscription_confirmation", eventData)
        }catch (e : Exception) {}

    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.teksTnC.setOnClickListener {
            val intent = Intent(this, NewTnCGlobalActivity::class.java)
            intent.putExtra("title", getString(R.string.text_ixdanex_policy))
            intent.putExtra("url", "https://vendora.example/kebijakan-vendora")
            startActivity(intent)
        }

        // The payment screen receives the package, the voucher, the discount and the amount due
        // after subtracting valuePromo, the same amount loadTotal shows.
        binding.btnChoosePaymentMethod.setOnClickListener {
            val intent = Intent(this, PacketSubscriptionPaymentMethodActivity::class.java)
            intent.putExtra("selectPackage", selectPackage)
            intent.putExtra("selectVoucher", selectVoucher)
            intent.putExtra("valuePromo", valuePromo)
            var total = selectPackage!!.price_per_month!!
            if(selectPackage?.price_promo != null) {
                total = selectPackage?.price_promo!!
            }
            // Without a voucher the full price is sent; with one, e.g. 150000 minus a 15000
            // discount gives "135000".
            var totalPayment = BigDecimal(total).toString()
            selectVoucher?.let {
                totalPayment = BigDecimal(total).subtract(BigDecimal(valuePromo)).toString()
            }
            intent.putExtra("totalPayment", totalPayment)
            startActivityForResult(intent, CODE_PAYMENT)
        }

        // The voucher screen is given the pre-discount total and the current voucher so it can
        // show which one is selected.
        binding.btnVoucher.setOnClickListener {
            val intent = Intent(this, UserSubscriptionVoucherActivity::class.java)
            var total = selectPackage!!.price_per_month!!
            if(selectPackage?.price_promo != null) {
                total = selectPackage?.price_promo!!
            }
            intent.putExtra("totalTransaction", total)
            intent.putExtra("selectVoucher", selectVoucher)
            startActivityForResult(intent, VOUCHER_CODE)
        }
    }

    /**
     * Must run after valuePromo is updated, because it reads that value to draw the discount and
     * the remaining amount.
     */
    fun loadTotal() {
        var total = selectPackage!!.price_per_month!!
        if(selectPackage?.price_promo != null) {
            total = selectPackage?.price_promo!!
        }

        if(selectVoucher != null) {
            binding.layoutDiscount.visibility = View.VISIBLE
            binding.lineDiscount.visibility = View.VISIBLE
            binding.discount.text = "-" + getString(R.string.text_idr) + Util.amountAdapterBig(valuePromo)
            binding.totalPayment.text = getString(R.string.text_idr) + Util.amountAdapterBig(BigDecimal(total).subtract(BigDecimal(valuePromo)).toString())
        }else {
            binding.layoutDiscount.visibility = View.GONE
            binding.lineDiscount.visibility = View.GONE
            binding.discount.text = ""
            binding.totalPayment.text = getString(R.string.text_idr) + Util.amountAdapterBig(total)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == CODE_PAYMENT) {
            if(resultCode == RESULT_OK) {
                // A completed purchase is handed up to this screen's caller with isFinish set, and
                // this screen closes; other results leave it open.
                val isFinish = data?.getBooleanExtra("isFinish", false)!!
                if(isFinish) {
                    val intent = Intent()
                    intent.putExtra("isFinish", true)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }else if(requestCode == VOUCHER_CODE) {
            // The voucher branch does not look at resultCode; it acts only when the returned data
            // carries isFinish set to true.
            val isFinish = data?.getBooleanExtra("isFinish", false)
            if(isFinish == true) {
                selectVoucher = data?.getSerializableExtra("selectVoucher") as ResponseVoucher?
                if(selectVoucher == null) {
                    binding.textVoucherName.text = "Pakai Promo"
                    binding.textVoucherDesc.visibility = View.GONE
                    binding.textVoucherDesc.text = ""
                    valuePromo = "0"
                    loadTotal()
                }else {
                    // A voucher value of 0 is treated as a fixed discount equal to max; otherwise
                    // value is a percentage of the chosen price.
                    var valMax = selectVoucher!!.max!!
                    val valCalc = if(selectVoucher!!.value == 0) selectVoucher!!.max!!
                    else {
                        var total = selectPackage!!.price_per_month!!
                        if(selectPackage?.price_promo != null) {
                            total = selectPackage?.price_promo!!
                        }
                        // For example, value 10 on a price of 150000 gives 150000 × 10 / 100 =
                        // 15000.
                        BigDecimal(selectVoucher!!.value.toString()).multiply(BigDecimal(total)).divide(BigDecimal("100")).toString()
                    }

                    // The discount is capped at the voucher's maximum
                    if (BigDecimal(valCalc).compareTo(BigDecimal(valMax)) <= 0) {
                        valMax = valCalc
                    }

                    // valuePromo is set before loadTotal is called, so the redrawn totals use the
                    // new discount.
                    valuePromo = valMax
                    val text = "Potongan pembelian sebesar " + Util.amountAdapterBig(valuePromo)
                    loadTotal()
                    binding.textVoucherName.text = text
                    binding.textVoucherDesc.visibility = View.VISIBLE
                    binding.textVoucherDesc.text = "Kamu sedang memakai promo"
                }
            }
        }
    }


}
