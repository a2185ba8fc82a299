/*
 * Shows the details of one escrow shipping history entry that arrives in the launching intent
 * under the "data" extra. onCreate inflates the view binding and calls initConfig, which reads the
 * extra. Only when the extra is present do initUI fill the views and setListener wire the back
 * button; otherwise an error snackbar appears and the screen closes a second later. initUI turns
 * status codes into coloured labels and joins address parts and packet names into comma-separated
 * text. It also rounds dimensions and weights with BigDecimal before showing them.
 */
package id.ixdanex.app.module.logistic

import android.os.Bundle
import android.os.Handler
import android.view.View
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ActivityDetailHistoryEscrowShippingBinding
import id.ixdanex.app.model.logistic.HistoryEscrowShippingDetail
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util.Companion.amountAdapterBig
import id.ixdanex.app.util.Util.Companion.isTextEmpty
import id.ixdanex.app.util.Util.Companion.setStatusBarColor
import java.math.BigDecimal
import java.math.RoundingMode

class DetailHistoryEscrowShippingActivity : BaseActivity() {
    lateinit var binding: ActivityDetailHistoryEscrowShippingBinding
    /**
     * Stays null until initConfig reads the intent, and initUI uses it with !!, so initUI and
     * setListener must only run after the non-null check in initConfig.
     */
    var data: HistoryEscrowShippingDetail? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailHistoryEscrowShippingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun initConfig() {
        setStatusBarColor(this, "#FFFFFF", binding.root)
        binding.toolbar.title.text = "Detail Pengiriman"
        // A missing extra gives null here, because the cast targets a nullable type, and that
        // sends control to the error branch.
        data = intent.getSerializableExtra("data") as HistoryEscrowShippingDetail?
        if (data != null) {
            initUI()
            setListener()
        } else {
            showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data), true, 10)
            // The delay gives the snackbar time to show before the activity finishes; the
            // no-argument Handler attaches to the current thread's looper, which is the main
            // thread when called from onCreate.
            Handler().postDelayed({ finish() }, 1000)
        }
    }

    override fun initUI() {
        // Any exception while styling the status is swallowed so the product, address and size
        // fields below are still filled.
        try {
            if (data!!.status_id != null) {
                val statusId = data!!.status_id
                // Codes 1 and 3 get green and orange labels, while codes 2 and 4 share the same
                // red label and optional reason.
                if (statusId != null && statusId == 1) {
                    binding.status.text = "Penawaran telah dikirim melalui Email"
                    binding.status.setTextColor(resources.getColor(R.color.green))
                    binding.status.background = resources.getDrawable(R.drawable.rounded_bg_4dp_green6)
                } else if (statusId != null && statusId == 2) {
                    binding.status.text = "Ditolak"
                    binding.status.setTextColor(resources.getColor(R.color.red))
                    binding.status.background = resources.getDrawable(R.drawable.rounded_bg_4dp_red2)
                    // The reason view is only revealed when the rejection text is non-empty;
                    // otherwise it keeps the visibility set in the layout.
                    if (!isTextEmpty(data!!.reject_reason)) {
                        binding.reason.visibility = View.VISIBLE
                        binding.reason.text = data!!.reject_reason
                        binding.reason.background = resources.getDrawable(R.drawable.rounded_bg_4dp_red2)
                    }
                } else if (statusId != null && statusId == 3) {
                    binding.status.text = "Menunggu Penawaran"
                    binding.status.setTextColor(resources.getColor(R.color.orange))
                    binding.status.background = resources.getDrawable(R.drawable.rounded_bg_4dp_orange_transparent2)
                } else if (statusId != null && statusId == 4) {
                    binding.status.text = "Ditolak"
                    binding.status.setTextColor(resources.getColor(R.color.red))
                    binding.status.background = resources.getDrawable(R.drawable.rounded_bg_4dp_red2)
                    if (!isTextEmpty(data!!.reject_reason)) {
                        binding.reason.visibility = View.VISIBLE
                        binding.reason.text = data!!.reject_reason
                        binding.reason.background = resources.getDrawable(R.drawable.rounded_bg_4dp_red2)
                    }
                } else {
                    // Unknown codes hide the label, whereas a null status_id skips this chain and
                    // leaves the label as the layout defines it.
                    binding.status.visibility = View.GONE
                }
            }
        } catch (ignored: Exception) {
        }

        binding.productName.text = data!!.product_name
        val weight = data!!.weight
        val unit = data!!.unit
        val symbol = unit?.name
        val quantity = data!!.quantity
        // When the formatter returns empty text the display falls back to "0"; the formatter is
        // called twice, once for the check and once for the value.
        val formattedWeight = if (!isTextEmpty(amountAdapterBig(weight.toString()))) amountAdapterBig(weight.toString()) else "0"
        val symbolText = if (isTextEmpty(symbol)) "" else symbol.toString()
        binding.productWeight.text = "$formattedWeight $symbolText"
        val formattedQuantity = if (!isTextEmpty(amountAdapterBig(quantity.toString()))) amountAdapterBig(quantity.toString()) else "0"
        binding.productQuantity.text = formattedQuantity
        val origin = data!!.origin
        val originRegencyName = data!!.regency?.name
        val originProvinceName = data!!.regency?.province?.name
        val originDistrictName = data!!.district?.name
        val originVillageName = data!!.village?.name
        var originAddress = ""
        // Parts go from the most specific to the most general, each followed by ", ", and empty
        // parts are skipped; for example origin "Jl A", village null and district "B" build "Jl A,
        // B, ", and removeSuffix trims that to "Jl A, B".
        if (!isTextEmpty(origin)) originAddress += "$origin, "
        if (!isTextEmpty(originVillageName)) originAddress += "$originVillageName, "
        if (!isTextEmpty(originDistrictName)) originAddress += "$originDistrictName, "
        if (!isTextEmpty(originRegencyName)) originAddress += "$originRegencyName, "
        if (!isTextEmpty(originProvinceName)) originAddress += "$originProvinceName, "
        binding.origin.text = originAddress.removeSuffix(", ")
        val destination = data!!.destination
        val destinationRegencyName = data!!.d_regency?.name
        val destinationProvinceName = data!!.d_regency?.province?.name
        val destinationDistrictName = data!!.d_district?.name
        val destinationVillageName = data!!.d_village?.name
        var destinationAddress = ""
        if (!isTextEmpty(destination)) destinationAddress += "$destination, "
        if (!isTextEmpty(destinationVillageName)) destinationAddress += "$destinationVillageName, "
        if (!isTextEmpty(destinationDistrictName)) destinationAddress += "$destinationDistrictName, "
        if (!isTextEmpty(destinationRegencyName)) destinationAddress += "$destinationRegencyName, "
        if (!isTextEmpty(destinationProvinceName)) destinationAddress += "$destinationProvinceName, "
        binding.destination.text = destinationAddress.removeSuffix(", ")
        // Only the value 1 counts as insured; null or any other number shows "Tidak".
        binding.insurance.text = if (data!!.is_insurance != null && data!!.is_insurance == 1) "Ya" else "Tidak"
        var packageService = ""
        // Items without a shipping_packet are skipped; names "A" and "B" build "A, B, ", and the
        // cut at the last ", " leaves "A, B".
        if (data!!.shipping_detail != null && data!!.shipping_detail!!.size != 0) {
            for (item in data!!.shipping_detail!!) {
                if (item.shipping_packet != null) {
                    packageService += "${item.shipping_packet!!.name}, "
                }
            }
        }
        // With no packet names the transportation view keeps its layout text.
        if (!isTextEmpty(packageService)) {
            binding.transportation.text = packageService.subSequence(0, packageService.lastIndexOf(", "))
        }

        // Values not reached because of an earlier failure stay "0"
        var productLength = "0"
        var productWidth = "0"
        var productHeight = "0"
        var productCubic = "0"
        try {
            var lengthValue = 0.0
            if (data!!.length != null) {
                lengthValue = data!!.length!!
                // Rounding to one decimal and then dropping a trailing ".0" turns 12.34 into
                // "12.3" and 12.96 into "13.0" and then "13".
                productLength = BigDecimal(lengthValue.toString()).setScale(1, RoundingMode.HALF_UP).toString()
                if (productLength.lastIndexOf(".0") != -1) {
                    productLength = productLength.substring(0, productLength.lastIndexOf(".0"))
                }
            }

            var widthValue = 0.0
            // A null width leaves widthValue at 0.0, which makes the volume below come out as 0.
            if (data!!.width != null) {
                widthValue = data!!.width!!
                productWidth = BigDecimal(widthValue.toString()).setScale(1, RoundingMode.HALF_UP).toString()
                if (productWidth.lastIndexOf(".0") != -1) {
                    productWidth = productWidth.substring(0, productWidth.lastIndexOf(".0"))
                }
            }

            var heightValue = 0.0
            if (data!!.height != null) {
                heightValue = data!!.height!!
                productHeight = BigDecimal(heightValue.toString()).setScale(1, RoundingMode.HALF_UP).toString()
                if (productHeight.lastIndexOf(".0") != -1) {
                    productHeight = productHeight.substring(0, productHeight.lastIndexOf(".0"))
                }
            }

            // These use the raw values, not the rounded display strings, so the volume is computed
            // at full precision before its own rounding.
            val pLength = BigDecimal(lengthValue.toString())
            val pWidth = BigDecimal(widthValue.toString())
            val pHeight = BigDecimal(heightValue.toString())
            val pCubic = pLength.multiply(pWidth).multiply(pHeight)
            // The product is divided by one million and rounded HALF_UP to one decimal; for
            // example 100 × 50 × 40 = 200000, which becomes "0.2".
            productCubic = pLength.multiply(pWidth).multiply(pHeight).divide(BigDecimal("1000000"), 1, RoundingMode.HALF_UP).setScale(1, RoundingMode.HALF_UP).toString()
            if (productCubic.lastIndexOf(".0") != -1) {
                productCubic = productCubic.substring(0, productCubic.lastIndexOf(".0"))
            }
        } catch (ignored: Exception) {
        }
        // Builds a label of the form "(100x50x40) 0.2 m3" from the four strings above.
        binding.cubication.text = "($productLength" + "x" + productWidth + "x" + productHeight + ") " + productCubic + " m3"

        var weightLand = "0"
        try {
            if (data!!.ground_weight != null) {
                // Converting through toString lets BigDecimal take the stored number's text form,
                // which then gets the same one-decimal rounding and ".0" trimming as the
                // dimensions, so 7.0 shows as "7".
                weightLand = BigDecimal(data!!.ground_weight.toString()).setScale(1, RoundingMode.HALF_UP).toString()
                if (weightLand.lastIndexOf(".0") != -1) {
                    weightLand = weightLand.substring(0, weightLand.lastIndexOf(".0"))
                }
                // The formatter result replaces the rounded text only when it is non-empty, so an
                // empty result keeps the plain rounded number.
                if (!isTextEmpty(amountAdapterBig(weightLand))) {
                    weightLand = amountAdapterBig(weightLand)
                }
            }
        } catch (ignored: Exception) {
        }
        binding.weightLand.text = "$weightLand kg"

        var weightAir = "0"
        try {
            if (data!!.air_weight != null) {
                // Uses the same rounding, trimming and formatter fallback as the land weight; a
                // null air_weight shows "0 kg".
                weightAir = BigDecimal(data!!.air_weight.toString()).setScale(1, RoundingMode.HALF_UP).toString()
                if (weightAir.lastIndexOf(".0") != -1) {
                    weightAir = weightAir.substring(0, weightAir.lastIndexOf(".0"))
                }
                if (!isTextEmpty(amountAdapterBig(weightAir))) {
                    weightAir = amountAdapterBig(weightAir)
                }
            }
        } catch (ignored: Exception) {
        }
        binding.weightAir.text = "$weightAir kg"

        // The email view keeps its layout text when no email is present.
        if (!isTextEmpty(data!!.email)) {
            binding.email.text = data!!.email
        }
    }

    override fun setListener() {
        // The toolbar back button closes the screen.
        binding.toolbar.buttonBack.setOnClickListener { finish() }
    }
}
