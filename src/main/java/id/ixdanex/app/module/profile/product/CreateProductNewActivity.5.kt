package id.ixdanex.app.module.profile.product

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.ixdanex.app.R
import id.ixdanex.app.databinding.CustomDialogDescriptionBinding
import id.ixdanex.app.module.profile.store.ChooseShippingActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.math.BigDecimal

class CreateProductNewActivity: BaseActivity() {

    private var dateListener : DatePickerDialog.OnDateSetListener? = null

    private var fromDay = 0
    private var fromMonth = 0
    private var fromYear = 0

    private var farmer_id : Long = -1

    private var REQUEST_TRACEABILITY = 11112
    private var CHANGE_SHIPPING = 11115

    private var isLoadingTraceability = false

    private var isPriceDiscountFocus = false
    private var isDiscountFocus = false
    private var isPriceFocus = false

    /**
     * A BadTokenException from showing over a window that is no longer valid is swallowed, so no
     * dialog appears.
     */
    fun showPopUpAlertChooseJNE() {
        try {
            val dialogBuilder = AlertDialog.Builder(this).create()
            val inflater = this.layoutInflater
            val dialogView: View = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)

            dialogBuilder.setCancelable(false)

            val textTitle = dialogView.findViewById<View>(R.id.textTitle) as TextView
            val textDesc = dialogView.findViewById<View>(R.id.textDesc) as TextView
            val cancel = dialogView.findViewById<View>(R.id.buttonCancel) as TextView
            val action = dialogView.findViewById<View>(R.id.buttonAction) as TextView

            action.text = "Ok"

            textTitle.text = "Aktfikan jasa pengiriman JNE"
            textDesc.text = "Mohon aktifkan Terlebih dahulu Jasa Pengiriman JNE jika ingin memilih pilihan makhluk hidup."

            dialogBuilder.setView(dialogView)

            cancel.visibility = View.VISIBLE

            action.setOnClickListener {
                dialogBuilder.dismiss()
                // The shipping screen is started with CHANGE_SHIPPING so its result can be matched
                // to this request.
                startActivityForResult(
                    Intent(this@CreateProductNewActivity, ChooseShippingActivity::class.java),
                    CHANGE_SHIPPING
                )
            }

            cancel.setOnClickListener {
                dialogBuilder.dismiss()
            }

            dialogBuilder.show()

            // A transparent window background lets the inflated layout's own background set the
            // dialog's visible shape.
            dialogBuilder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        } catch (e: WindowManager.BadTokenException) {
        }
    }

    /**
     * Types outside 1 to 6 leave the title and description empty.
     */
    fun showDialogHelp(type : Int) {
        val dialog = BottomSheetDialog(this@CreateProductNewActivity)
        val view1 = CustomDialogDescriptionBinding.inflate(layoutInflater)
        dialog.setContentView(view1.root)

        var title = ""
        var desc = ""

        when(type){
            1 -> {
                title = "Foto Produk"
                desc = "Rekomendasi ukuran gambar optimal 800 x 800px atau minimal 300 x 300px. Maksimal 3 MB dengan format gambar .jpg .jpeg .png.\n\nTampilkan 3 sampai 5 foto dari berbagai sisi agar tampak lebih menarik bagi pembeli."
            }
            2 -> {
                title = "Video Produk"
                desc = "Tambah video agar pembeli semakin tertarik dengan produkmu."
            }
            3 -> {
                title = "Nama Produk"
                desc = "Cantumkan min. 40 karakter agar semakin menarik dan mudah ditemukan oleh pembeli, terdiri dari jenis produk, merek, dan keterangan seperti warna, bahan, atau tipe."
            }
            4 -> {
                title = "Deskripsi Produk"
                desc = "Tulis deskripsi dengan bahasa yang mudah dipahami. Jelaskan spesifikasi produk seperti jenis, ukuran, bahan, masa berlaku. Tambahkan keterangan pelengkap seperti keunggulan dan manfaat produk."
            }
            5 -> {
                title = "Ukuran Produk"
                desc = "Masukkan ukuran produk setelah dikemas untuk menghitung berat volume"
            }
            6 -> {
                title = "Asuransi Pengiriman"
                desc = "Menanggung pengembalian dana produk & ongkir untuk penjual maupun pembeli jika terjadi kerusakan / kehilangan saat pengiriman. "
            }
        }

        view1.buttonClose.setOnClickListener {
            dialog.dismiss()
        }

        view1.description.text = desc
        // The title goes into the textDesc view and the description into the description view.
        view1.textDesc.text = title

        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    /**
     * Clamps the sale price against the normal price. With price 100000, an entry of 120000
     * returns "100000" and a negative entry returns "0".
     */
    fun getPriceDiscountValue(): String {
        var priceStr = Util.getNominal(binding.inputPrice.text.toString())
        val price = BigDecimal(priceStr)
        var priceDiscountStr = "0"

        // The catch covers only the getNominal call, so a failure leaves the default "0".
        try {
            priceDiscountStr = Util.getNominal(binding.inputPriceDiscount.text.toString())
        } catch (e: java.lang.NumberFormatException) {
        }

        val priceDiscount = BigDecimal(priceDiscountStr)

        // Keeps the discounted price between 0 and the normal price
        var valueInt = priceStr

        if (priceDiscount < BigDecimal("0")) {
            valueInt = "0"
        } else if (priceDiscount <= price) {
            valueInt = priceDiscountStr
        }

        return valueInt
    }

    /**
     * Returns the discount field as text, capped at 100. "150" becomes "100", "12.5" stays "12.5",
     * and non-numbers or whole numbers beyond Int range become "0".
     */
    fun getDiscountValue(): String {
        var value = binding.inputDiscount.text.toString()

        try {
            // This parse only checks that the value converts. A failure resets the value to "0"
            // before the branches below parse it again.
            if (!value.contains(".")) {
                value.toInt()
            }
        } catch (e: java.lang.NumberFormatException) {
            value = "0"
        }

        var valueInt = ""
        if (value.contains(".")) {
            val discount = value.toDouble()
            valueInt = if (discount > 100) {
                100.0
            } else {
                discount
            }.toString()
        } else {
            val discount = value.toInt()
            valueInt = if (discount > 100) {
                100
            } else {
                discount
            }.toString()
        }

        return valueInt
    }

    /**
     * Only the focused field drives the update, so the other two fields are derived from it and
     * its own edit is not overwritten by a recalculation.
     */
    fun setValuePrice() {
        if (isPriceFocus) {
            Log.d("OkFocus", "inputPrice")

            val priceStr = binding.inputPrice.text.toString()


            // An empty price resets both price fields to "0" instead of parsing an empty string.
            if (priceStr.trim().isEmpty()) {
                binding.inputPrice.setText("0")
                binding.inputPriceDiscount.setText("0")
                return
            }

            val discount = getDiscountValue()
            val price = Util.getNominal(priceStr)!! // 100

            // A positive discount takes priority. Otherwise an existing sale price is kept and the
            // discount is derived from it.
            if (discount.toDouble() > 0) { // discount = 10%, price = 100, priceDiscount setValue 90
                val priceDiscount = getPriceAfterDiscount(price, discount)
                binding.inputPriceDiscount.setText(priceDiscount)
            } else {
                val priceDiscount = Util.getNominal(binding.inputPriceDiscount.text.toString())
                if (priceDiscount.toDouble() > 0) { // discount = 0, priceDiscount = 90, discount setValue = 10%

                    val discount2 = getDiscountFromPriceDiscount(
                        price,
                        priceDiscount,
                    )
                    binding.inputDiscount.setText(discount2)
                }
            }

        } else if (isDiscountFocus) {
            Log.d("OkFocus", "inputDiscount")

            // An empty discount means no discount, so the sale price copies the normal price.
            if (binding.inputDiscount.text.toString().trim().isEmpty()) {
                binding.inputDiscount.setText("0")
                binding.inputPriceDiscount.setText(binding.inputPrice.text.toString())
                return
            }

            val discount = getDiscountValue()
            // Writing the clamped value back moves the cursor, so it is put at the end again.
            binding.inputDiscount.setText(discount)
            binding.inputDiscount.setSelection(discount.length)

            val price = Util.getNominal(binding.inputPrice)!!

            val priceDiscount = getPriceAfterDiscount(price, discount)
            binding.inputPriceDiscount.setText(priceDiscount) // 100rb, 80%, sale price = 20rb

        } else if (isPriceDiscountFocus) {
            Log.d("OkFocus", "inputPriceDiscount")

            // Clearing the sale price resets the discount too, keeping the two fields consistent.
            if (binding.inputPriceDiscount.text.toString().trim().isEmpty()) {
                binding.inputDiscount.setText("0")
                binding.inputPriceDiscount.setText("0")
                return
            }

            val priceDiscount = getPriceDiscountValue()
            // The field is rewritten with the clamped value, and the cursor is moved to its end.
            binding.inputPriceDiscount.setText(priceDiscount)
            binding.inputPriceDiscount.setSelection(priceDiscount.length)

            val price = Util.getNominal(binding.inputPrice)!!

            val discount = getDiscountFromPriceDiscount(
                price,
                priceDiscount
            ) // 100000, 20rb
            binding.inputDiscount.setText(discount) // 100rb, 80%, sale price = 20rb

        }
    }

    /**
     * Dividing by 100 always terminates, so this exact BigDecimal divide never throws. The result
     * can carry decimals: price 100 with discount "12.5" gives "87.5", and 100000 with "10" gives
     * "90000".
     */
    fun getPriceAfterDiscount(price: String, discount: String): String {


        val x = BigDecimal(price)
        val result = x.subtract(
            x.multiply(
                BigDecimal(discount)
            ).divide(
                BigDecimal("100")
            )
        )

        return result.toString()
    }
}
