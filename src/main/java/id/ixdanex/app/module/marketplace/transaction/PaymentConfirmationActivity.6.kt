package id.ixdanex.app.module.marketplace.transaction

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityPaymentConfirmationBinding
import id.ixdanex.app.model.ResponsePaymentMethod
import id.ixdanex.app.model.SelectShipping
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

class PaymentConfirmationActivity : BaseActivity() {

    //ui
    lateinit var binding: ActivityPaymentConfirmationBinding


    //variable
    private var selectPaymentMethod: ResponsePaymentMethod? = null
    private var listShipping: ArrayList<SelectShipping>? = null
    private var isCOD = false
    private var selectPaymentKredivoId = -1

    //function
    fun showPaymentMethodInfo() {
        // This branch requires selectPaymentMethod to be set, since every access uses !!.
        if (!isCOD) {
            binding.paymentMethod.text = selectPaymentMethod!!.name
            binding.paymentMethod2.text = selectPaymentMethod!!.name
            binding.desc1.text = "Transaksi Ini akan otomatis menggantikan tagihan ${selectPaymentMethod!!.name} yang belum dibayar"
            val paymentImg = selectPaymentMethod!!.image
            if (paymentImg != null && paymentImg != "") {
                var baseImg = Constants.IMG_URL
                // The prefix is added only when "static/" appears nowhere in the path, so "a.png"
                // and "static/a.png" both load IMG_URL + "static/a.png".
                if (!paymentImg.contains("static/"))
                    baseImg += "static/"
                baseImg += paymentImg
                Util.loadImageWithScale(this@PaymentConfirmationActivity, baseImg, binding.iconPaymentMethod, 1, "")
                Util.loadImageWithScale(this@PaymentConfirmationActivity, baseImg, binding.iconPaymentMethod2, 1, "")
            } else if (selectPaymentMethod!!.id == 13) {
                binding.iconPaymentMethod.visibility = View.GONE
            }
            if (selectPaymentMethod!!.id == 13) {
                val tag = "<span style='color:" + resources.getColor(R.color.grey_darker) + "'><b>"
                binding.point2.visibility = View.GONE
                binding.desc2.visibility = View.GONE
                binding.point3.visibility = View.VISIBLE
                binding.desc3.visibility = View.VISIBLE
                val desc = "Transaksi ini${tag} tidak</b></span> dapat menggunakan${tag} Poin</b></span> atau${tag} Voucher</b></span>"
                binding.desc3.text = Util.loadHtmlView(desc, binding.desc3)
                binding.point4.visibility = View.VISIBLE
                binding.desc4.visibility = View.VISIBLE
                val desc2 = "Ixdanex tidak bertindak sebagai${tag} penyedia</b></span> pembiayaan. Seluruh kegiatan pembiayaan ini ${tag} di-fasilitasi</b></span> oleh para${tag} mitra</b></span> penyedia pembiayaan yang sudah bekerja sama dengan Ixdanex"
                binding.desc4.text = Util.loadHtmlView(desc2, binding.desc4)
            }
        } else if (listShipping!!.size == 0) {
            finish()
        } else {
            // Only the first shipping entry supplies the courier icon.
            val selectShipping = listShipping!![0]
            binding.paymentMethod.text = "Pembayaran Melalui Kurir"
            binding.desc1.text = "Transaksi Ini akan ditagihkan secara langsung ketika produk telah diterima oleh pembeli ditempat"
            val paymentImg = selectShipping.image
            if (paymentImg != null && paymentImg != "") {
                // Unlike the payment method image, this path gets no "static/" prefix.
                Util.loadImageWithScale(this@PaymentConfirmationActivity, Constants.IMG_URL + paymentImg, binding.iconPaymentMethod, 1, "")
            } else {
                binding.iconPaymentMethod.visibility = View.GONE
            }
        }
    }

    fun isReady(): Boolean {
        // Payment method 18 (Kredivo) needs a Kredivo payment option chosen first
        return if (selectPaymentMethod!!.id != null && selectPaymentMethod!!.id == 18) {
            // selectPaymentKredivoId starts at -1, so any value below 1 counts as no option
            // chosen.
            if (selectPaymentKredivoId < 1) {
                showCustomSnackbar(
                    this@PaymentConfirmationActivity,
                    binding.root,
                    "Pilih Pembayaran terlebih dahulu untuk PEmbayaran Dengan Kredivo",
                    true,
                    10
                )
                return false
            }
            true
        } else {
            true
        }
    }

}
