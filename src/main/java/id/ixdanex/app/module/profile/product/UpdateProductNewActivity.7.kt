package id.ixdanex.app.module.profile.product

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.databinding.CustomDialogDescriptionBinding
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.model.Unit as UnitModel
import id.ixdanex.app.module.main.YoutubePlayerActivity
import id.ixdanex.app.module.profile.store.ChooseShippingActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import java.math.RoundingMode

class UpdateProductNewActivity : BaseActivity() {

    private var listUnit = ArrayList<UnitModel>()

    private var dateListener: DatePickerDialog.OnDateSetListener? = null
    private var fromYear = 0
    private var fromMonth = 0
    private var fromDay = 0

    private var isDiscountFocus = false
    private var isPriceFocus = false
    private var isPriceDiscountFocus = false

    private var unitSelected: UnitModel? = null

    /**
     * Request code for the shipping choice screen.
     */
    private var CHANGE_SHIPPING = 11115

    /**
     * Switching mode zeroes the fields of the layout being hidden and unchecks the discount
     * switch, so values typed in one mode are not kept in the other. The discount layout is hidden
     * in both cases.
     */
    private fun onGrosirSwitchChanged(activity: UpdateProductNewActivity, button: CompoundButton, isGrosir: Boolean) {
        if (isGrosir) {
            activity.binding.grosirLayout.visibility = View.VISIBLE
            activity.binding.nonGrosirLayout.visibility = View.GONE
            activity.binding.discontLayout.visibility = View.GONE
            activity.binding.switchToDiscount.isChecked = false
            activity.binding.inputPrice.setText("0")
            activity.binding.inputStock.setText("0")
            activity.binding.inputWeight.setText("0")
            activity.binding.inputDiscount.setText("0")
            activity.binding.inputPriceDiscount.setText("0")
        } else {
            activity.binding.grosirLayout.visibility = View.GONE
            activity.binding.nonGrosirLayout.visibility = View.VISIBLE
            activity.binding.discontLayout.visibility = View.GONE
            activity.binding.switchToDiscount.isChecked = false
            activity.binding.inputWeightGrosir.setText("0")
            activity.binding.inputMinPurchase.setText("0")
            activity.binding.inputPriceMin.setText("0")
            activity.binding.inputPriceMax.setText("0")
        }
    }

    private fun onOneTimeSellingClick(activity: UpdateProductNewActivity, view: View) {
        activity.binding.radioOneTimeSelling.isChecked = true
        activity.binding.radioRegular.isChecked = false
    }

    private fun onRegularClick(activity: UpdateProductNewActivity, view: View) {
        activity.binding.radioOneTimeSelling.isChecked = false
        activity.binding.radioRegular.isChecked = true
    }

    private fun onWatchVideoClick(activity: UpdateProductNewActivity, view: View) {
        // Only the id taken from the typed link is passed to the player, under the "videoId"
        // extra.
        val url = activity.youtubeHelper.getYoutubeId(activity.binding.inputVideoLink.text.toString())
        val intent = Intent(activity, YoutubePlayerActivity::class.java)
        intent.putExtra("videoId", url)
        activity.startActivity(intent)
    }

    private fun onUnitFieldClick1(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogUnit()
    }

    private fun onUnitFieldClick2(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogUnit()
    }

    private fun onUnitFieldClick3(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogUnit()
    }

    private fun onUnitFieldClick4(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogUnit()
    }

    private fun onUnitFieldClick5(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogUnit()
    }

    private fun onUnitFieldClick6(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogUnit()
    }

    private fun onUnitFieldClick7(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogUnit()
    }

    private fun onUnitFieldClick8(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogUnit()
    }

    private fun onSupplierClick(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogSupplier()
    }

    private fun onHelpClick1(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogHelp(1)
    }

    private fun onHelpClick2(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogHelp(2)
    }

    private fun onHelpClick3(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogHelp(3)
    }

    private fun onHelpClick4(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogHelp(4)
    }

    private fun onHelpClick5(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogHelp(5)
    }

    private fun onHelpClick6(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogHelp(6)
    }

    /**
     * This field cannot be edited; a click only shows a snackbar.
     */
    private fun onFarmerNameLockedClick(activity: UpdateProductNewActivity, view: View) {
        activity.showCustomSnackbar(activity, activity.binding.root, "Tidak dapat mengubah Nama Petani", true, 10)
    }

    private fun onProductionDetailLockedClick(activity: UpdateProductNewActivity, view: View) {
        activity.showCustomSnackbar(activity, activity.binding.root, "Tidak dapat mengubah Rincian Produksi", true, 10)
    }

    private fun onProductionDateClick(activity: UpdateProductNewActivity, view: View) {
        // DatePickerDialog takes a zero-based month, so fromMonth follows that range.
        val dialog = DatePickerDialog(activity, activity.dateListener, activity.fromYear, activity.fromMonth, activity.fromDay)
        dialog.show()
    }

    fun showPopUpAlertChooseJNE() {
        try {
            val dialog = AlertDialog.Builder(this).create()
            val inflater = layoutInflater
            val view = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
            // Not cancelable, so the dialog closes only through its two buttons.
            dialog.setCancelable(false)
            val text_title = view.findViewById<TextView>(R.id.textTitle)
            val text_desc = view.findViewById<TextView>(R.id.textDesc)
            val button_cancel = view.findViewById<TextView>(R.id.buttonCancel)
            val button_action = view.findViewById<TextView>(R.id.buttonAction)
            button_action.text = "Ok"
            text_title.text = "Aktfikan jasa pengiriman JNE"
            text_desc.text = "Mohon aktifkan Terlebih dahulu Jasa Pengiriman JNE jika ingin memilih pilihan makhluk hidup."
            dialog.setView(view)
            button_cancel.visibility = View.VISIBLE

            button_action.setOnClickListener {
                dialog.dismiss()
                // CHANGE_SHIPPING is the request code used to recognise the shipping screen's
                // result.
                startActivityForResult(Intent(this, ChooseShippingActivity::class.java), CHANGE_SHIPPING)
            }
            button_cancel.setOnClickListener { dialog.dismiss() }
            dialog.show()
            // The dialog's window is available once shown. Making it transparent lets the inflated
            // layout supply the visible background.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: WindowManager.BadTokenException) {
        }
    }

    fun showDialogUnit() {
        val bottomDialog = BottomSheetDialog(this)
        val binding = CustomDialogMoreBinding.inflate(layoutInflater)
        val view = binding.root
        bottomDialog.setContentView(view)
        val itemAdapter = ItemAdapter<AdapterSpinnerCustom>()
        val fastAdapter = FastAdapter.with(itemAdapter)
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false

        for (item in listUnit) {
            val adapterCustom = AdapterSpinnerCustom(this)
            adapterCustom.setId(item.id)
            // unitSelected must be set before this dialog opens. The row whose id matches it is
            // pre-checked.
            if (adapterCustom.getId() == unitSelected!!.id) {
                adapterCustom.setCheck(true)
            }
            adapterCustom.setTitle(item.name)
            itemAdapter.add(adapterCustom)
        }

        // Picks the unit with the clicked id, leaving the choice unchanged if none matches.
        // Returns false so the click is not reported as consumed.
        fastAdapter.onClickListener = { _, _, item, _ ->
            listUnit.firstOrNull { it.id == item.getId() }?.let { unitSelected = it }
            bottomDialog.dismiss()
            false
        }
        bottomDialog.show()
        // The window exists only after show(). A transparent background leaves the layout's own
        // background as the only one visible.
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showDialogHelp(type: Int) {
        val bottomDialog = BottomSheetDialog(this)

        val binding = CustomDialogDescriptionBinding.inflate(layoutInflater)
        val view = binding.root
        bottomDialog.setContentView(view)
        var title = ""
        var desc = ""
        // A type outside 1 to 6 leaves title and description empty.
        when (type) {
            1 -> {
                title = "Foto Produk"
                desc = "Rekomendasi ukuran gambar optimal 800 x 800px atau minimal 300 x 300px. Maksimal 3 MB dengan format gambar .jpg .jpeg .png.\n" +
                        "\n" +
                        "Tampilkan 3 sampai 5 foto dari berbagai sisi agar tampak lebih menarik bagi pembeli."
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

        binding.buttonClose.setOnClickListener {
            bottomDialog.dismiss()
        }
        // The title goes into textDesc and the body text into description.
        binding.textDesc.text = title
        binding.description.text = desc
        bottomDialog.show()
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun getPriceDiscountValue(): String {
        val price = Util.getNominal(binding.inputPrice.text.toString())
        val priceDouble = BigDecimal(price)

        var priceDiscount = "0"
        try {
            priceDiscount = Util.getNominal(binding.inputPriceDiscount.text.toString())
        } catch (e: NumberFormatException) {
        }
        val priceDiscountDouble = BigDecimal(priceDiscount)

        var hasil = price

        // Keeps the discounted price between 0 and the price. Negative becomes "0", a value up to
        // the price is kept, and anything above it falls back to the price. Example: price 20000
        // with 25000 typed gives 20000.
        if (priceDiscountDouble < BigDecimal("0")) {
            hasil = "0"
        } else if (priceDiscountDouble <= priceDouble) {
            hasil = priceDiscount
        }

        return hasil
    }

    fun getDiscountValue(): String {

        var discount = binding.inputDiscount.text.toString()

        // Input without a dot must parse as an Int, or it is replaced by "0". Input with a dot is
        // handled as a Double below.
        if (!discount.contains(".")) {
            /** Integer input **/
            try {
                Integer.parseInt(discount)
            } catch (ne: NumberFormatException) {
                discount = "0"
            }
        }

        var discountResult = "0"

        // Both branches cap the percentage at 100. The Double branch formats with a decimal part,
        // so "150.5" becomes "100.0" and "12.5" stays "12.5".
        if (discount.contains(".")) {
            var discountValue = discount.toDouble()
            if (discountValue > 100) {
                discountValue = 100.0
            }
            discountResult = discountValue.toString()
        } else {
            var discountValue = discount.toInt()
            if (discountValue > 100) {
                discountValue = 100
            }
            discountResult = discountValue.toString()
        }
        return discountResult
    }

    /**
     * Only the field that has focus drives the others. Price recomputes the discounted price from
     * the percentage, or the percentage from the discounted price. Discount and discounted price
     * each recompute the other from the price.
     */
    fun setValuePrice() {
        if (isPriceFocus) {
            Log.d("OkFocus", "inputPrice")
            var price = binding.inputPrice.text.toString()
            if (price.trim().isNotEmpty()) {
                var discount = getDiscountValue()
                price = Util.getNominal(price)!!
                // A non-zero percentage wins over the discounted price. Only when the percentage
                // is 0 is it derived back from the discounted price.
                if (discount.toDouble() > 0.0) {
                    discount = getPriceAfterDiscount(price, discount)
                    binding.inputPriceDiscount.setText(discount)
                } else {
                    var discountResult = Util.getNominal(binding.inputPriceDiscount.text.toString())
                    if (discountResult.toDouble() > 0.0) {
                        discountResult = getDiscountFromPriceDiscount(price, discountResult)
                        binding.inputDiscount.setText(discountResult)
                    }
                }
            } else {
                binding.inputPrice.setText("0")
                binding.inputPriceDiscount.setText("0")
            }

        } else if (isDiscountFocus) {
            Log.d("OkFocus", "inputDiscount")
            var discount = binding.inputDiscount.text.toString()
            if (discount.trim().isNotEmpty()) {
                discount = getDiscountValue().toString()
                // Writes the capped value back into the field being typed in, then moves the
                // cursor to the end so typing continues after it.
                binding.inputDiscount.setText(discount)
                binding.inputDiscount.setSelection(discount.length)

                val price = Util.getNominal(binding.inputPrice)!!
                discount = getPriceAfterDiscount(price, discount)
                binding.inputPriceDiscount.setText(discount)
            } else {
                // An emptied percentage means no discount, so the discounted price mirrors the
                // price.
                binding.inputDiscount.setText("0")
                binding.inputPriceDiscount.setText(binding.inputPrice.text.toString())
            }
        } else if (isPriceDiscountFocus) {
            Log.d("OkFocus", "inputPriceDiscount")
            var priceDiscount = binding.inputPriceDiscount.text.toString()
            if (priceDiscount.trim().isNotEmpty()) {
                priceDiscount = getPriceDiscountValue().toString()

                // Shows the clamped discounted price in the field and puts the cursor at its end.
                binding.inputPriceDiscount.setText(priceDiscount)
                binding.inputPriceDiscount.setSelection(priceDiscount.length)

                val price = Util.getNominal(binding.inputPrice)!!
                val discount = getDiscountFromPriceDiscount(price, priceDiscount)
                binding.inputDiscount.setText(discount)
            } else {
                binding.inputDiscount.setText("0")
                binding.inputPriceDiscount.setText("0")
            }
        }
    }

    fun getPriceAfterDiscount(price: String, discount: String): String {
        val priceDouble = BigDecimal(price)
        val discountDouble = BigDecimal(discount)
        // Discounted price is price - price * discount / 100. Example: 20000 at 15 gives 20000 -
        // 3000 = 17000. Dividing by 100 always ends, so no rounding mode is needed. A decimal
        // discount keeps its scale: 12.5 gives "17500.0".
        val res = priceDouble.subtract(priceDouble.multiply(discountDouble).divide(BigDecimal("100")))
        return res.toString()
    }

    fun getDiscountFromPriceDiscount(price: String, priceDiscount: String): String {
        return try {
            var priceDouble = BigDecimal(price)
            var priceDiscountDouble = BigDecimal(priceDiscount)
            // Percentage of the price taken off, rounded to a whole number with HALF_UP. Example:
            // price 20000 and discounted price 17500 give 2500 * 100 / 20000 = 12.5, shown as 13.
            // A zero price makes the division throw, and any failure here returns "0".
            val res = priceDouble.subtract(priceDiscountDouble).multiply(BigDecimal("100")).divide(priceDouble, 0, RoundingMode.HALF_UP)
            res.toString()
        } catch (e: Exception) {
            "0"
        }
    }

}
