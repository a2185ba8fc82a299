package id.ixdanex.app.module.profile.product

import android.view.View
import id.ixdanex.app.R
import id.ixdanex.app.model.Youtube.Schema.OembedSchema
import id.ixdanex.app.model.supplier.ResponseSupplier
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.math.BigDecimal

// Activity that creates a new product. Holds the validation of the product form
// and the display of the YouTube video details.
// Members used here but declared elsewhere in the class:
//   val binding: ActivityCreateProductNewBinding
//   val adapter: ItemAdapter<AdapterImageCreateProduct>
//   val storeUser: Store
//   val youtubeHelper: YoutubeHelper
class CreateProductNewActivity : BaseActivity() {

    private var unitSelected : id.ixdanex.app.model.Unit? = null

    /**
     * -1L means no farmer has been chosen yet; isReady compares against this exact value when
     * isAgent is set.
     */
    private var farmer_id = -1L
    /**
     * -1L means no production detail has been chosen yet, checked the same way as farmer_id.
     */
    private var user_traceability_id = -1L

    private var selectSupplier : ResponseSupplier? = null

    private var isAgent = false

    /**
     * Runs the form checks in order and stops at the first failure, showing one snackbar for it.
     * The order therefore decides which message the user sees first. Returns true only when every
     * check passes.
     */
    fun isReady() : Boolean {
        if (adapter.adapterItemCount == 0){
            showCustomSnackbar(this@CreateProductNewActivity,
                binding.root,
                "Pilih Minimal satu foto produk",
                true,
                10)
            return false
        }

        // The video link is optional and is validated only when it is not blank. The untrimmed
        // text is what gets passed to youtubeHelper.
        if (binding.inputVideoLink.text.toString().trim().isNotEmpty()){

            val rawLink = binding.inputVideoLink.text.toString()

            if (youtubeHelper.isYoutubeUrl(rawLink)){
                if (youtubeHelper.checkVideoURL(rawLink)) {
                }else{
                    showCustomSnackbar(this@CreateProductNewActivity,
                        binding.root,
                        getString(R.string.text_please_input_valid_youtube_link),
                        true,
                        10)
                    return false
                }
            }else{
                showCustomSnackbar(this@CreateProductNewActivity,
                    binding.root,
                    getString(R.string.text_please_input_valid_youtube_link),
                    true,
                    10)
                return false
            }
        }

        if (binding.inputName.text.toString().trim().isEmpty()){
            showCustomSnackbar(this@CreateProductNewActivity,
                binding.root,
                "Masukkan Nama produk yang kamu jual",
                true,
                10)
            return false
        }

        // The field still holding the literal "Pilih Kategori" counts as no category chosen, so
        // this string must match the one shown in the field.
        if (binding.inputCategory.text.toString() == "Pilih Kategori"){
            showCustomSnackbar(this@CreateProductNewActivity,
                binding.root,
                "Pilih Kategori terlebih dahulu",
                true,
                10)
            return false
        }

        // Later checks use unitSelected!!, which relies on this null check having passed first.
        if (unitSelected == null){
            showCustomSnackbar(this@CreateProductNewActivity,
                binding.root,
                "Pilih Unit terlebih dahulu",
                true,
                10)
            return false
        }

        if (binding.switchToGrosir.isChecked) {

            // A weight is required only for unit ids above 5. For other units the weight field is
            // never checked.
            if (unitSelected!!.id > 5) {
                val strWeightGrosir = binding.inputWeightGrosir.text.toString()

                // The empty text is caught before getNominal, and the field is reset to "0" so the
                // user sees a value to correct.
                if (strWeightGrosir == "") {
                    binding.inputWeightGrosir.setText("0")
                    showCustomSnackbar(
                        this@CreateProductNewActivity,
                        binding.root,
                        "Masukan ${binding.labelWeightGrosir.text}",
                        true,
                        10
                    )

                    return false
                }

                var nominalString = Util.getNominal(strWeightGrosir)!!.also {
                    Log.d("OkWeightC1",it)
                }

                // A blank result from getNominal is treated as "0", so it fails the
                // positive-weight check below instead of failing to parse.
                if (nominalString.trim().isEmpty()){
                    binding.inputWeightGrosir.setText("0")
                    nominalString = "0"

                }

                Log.d("OkWeight2",nominalString)

                // toLong throws NumberFormatException for text that is not a whole number or lies
                // outside the Long range. In both cases the field is reset to "0".
                try {
                    val nominal = (nominalString).toLong().also {
                        Log.d("OkWeight3",it.toString())
                    }

                    // The wholesale weight must be strictly positive. The retail weight check
                    // further down also accepts zero.
                    if (nominal <= 0) {
                        binding.inputWeightGrosir.setText("0")
                        showCustomSnackbar(
                            this@CreateProductNewActivity,
                            binding.root,
                            "Masukan ${binding.labelWeightGrosir.text}",
                            true,
                            10
                        )

                        return false
                    }
                }
                catch (_ : NumberFormatException){
                    binding.inputWeightGrosir.setText("0")
                    showCustomSnackbar(
                        this@CreateProductNewActivity,
                        binding.root,
                        "Masukan ${binding.labelWeightGrosir.text}",
                        true,
                        10
                    )

                    return false
                }

            }


            // A purchase price is required only when store_type is present and its id is 3. If
            // store_type has no id, id!! throws.
            if (storeUser.store_type != null){
                if (storeUser.store_type!!.id!! == 3){
                    val hargaBeliGrosir = binding.inputGrosirPurchasePrice.text.toString().ifBlank { "0" }
                    val nominalHargaBeliGrosir = Util.getNominal(hargaBeliGrosir)!!

                    // Only the exact string "0" counts as missing here. A blank field becomes "0"
                    // through ifBlank above.
                    if (nominalHargaBeliGrosir == "0"){
                        showCustomSnackbar(
                            this@CreateProductNewActivity,
                            binding.root,
                            "Harga Beli",
                            true,
                            10
                        )

                        return false
                    }
                }

            }

            val minPruchaseString = binding.inputMinPurchase.text.toString().ifBlank { "0" }

            val minPurchaseNominal = Util.getNominal(minPruchaseString)!!

            try {
                // Comparing as a Double means "0" and "0.0" are both rejected.
                if (minPurchaseNominal.toDouble() == 0.0){
                    showCustomSnackbar(
                        this@CreateProductNewActivity,
                        binding.root,
                        "Masukan Pemesanan Minimum",
                        true,
                        10
                    )

                    return false
                }
            }
            catch (_ : NumberFormatException){
                binding.inputMinPurchase.setText("0")

                showCustomSnackbar(
                    this@CreateProductNewActivity,
                    binding.root,
                    "Masukan Pemesanan Minimum",
                    true,
                    10
                )

                return false
            }



            val strPriceMin = binding.inputPriceMin.text.toString().ifBlank { "0" }
            val nominalPriceMin = Util.getNominal(strPriceMin)!!

            if (nominalPriceMin == "0"){
                showCustomSnackbar(
                    this@CreateProductNewActivity,
                    binding.root,
                    "Masukan Harga Minimal",
                    true,
                    10
                )

                return false
            }

            try {
                // The BigDecimal is built only to check that the text parses. Its value is
                // discarded.
                BigDecimal(nominalPriceMin)
            }
            catch (e : Exception){
                showCustomSnackbar(
                    this@CreateProductNewActivity,
                    binding.root,
                    "Masukan Harga Minimal yang sesuai",
                    true,
                    10
                )

                return false
            }

            val strPriceMax = binding.inputPriceMax.text.toString().ifBlank { "0" }
            val nominalPriceMax = Util.getNominal(strPriceMax)!!

            if (nominalPriceMax == "0"){
                showCustomSnackbar(
                    this@CreateProductNewActivity,
                    binding.root,
                    "Masukan Harga Maksimal",
                    true,
                    10
                )

                return false
            }


            try {
                // Parsing the max price inside this try makes a bad max report the max message.
                // The min price was already shown to parse above, so rebuilding it here does not
                // throw.
                BigDecimal(nominalPriceMax)

                // compareTo ignores scale, so 10 and 10.00 count as equal. An equal min and max
                // passes, and only min greater than max is rejected.
                if (BigDecimal(nominalPriceMin).compareTo(BigDecimal(nominalPriceMax)) > 0){
                    showCustomSnackbar(
                        this@CreateProductNewActivity,
                        binding.root,
                        "Harga Maksimal harus lebih besar dari Harga Minimal",
                        true,
                        10
                    )

                    return false
                }
            }
            catch (e : Exception){
                showCustomSnackbar(
                    this@CreateProductNewActivity,
                    binding.root,
                    "Masukan Harga Maksimal yang sesuai",
                    true,
                    10
                )

                return false
            }

        } else {

            if (storeUser.store_type != null){
                if (storeUser.store_type!!.id!! == 3){
                    val hargaBeli = binding.inputPurchasePrice.text.toString().ifBlank { "0" }
                    val nominalHargaBeli = Util.getNominal(hargaBeli)!!

                    if (nominalHargaBeli == "0"){
                        showCustomSnackbar(
                            this@CreateProductNewActivity,
                            binding.root,
                            "Harga Beli",
                            true,
                            10
                        )

                        return false
                    }
                }
            }

            val strPrice = binding.inputPrice.text.toString().ifBlank { "0" }
            val nominalPrice = Util.getNominal(strPrice)!!

            if (nominalPrice == "0"){
                showCustomSnackbar(
                    this@CreateProductNewActivity,
                    binding.root,
                    "Masukan Harga Produk",
                    true,
                    10
                )

                return false
            }

            val strStok = binding.inputStock.text.toString().ifBlank { "0" }
            val stokNominal = Util.getNominal(strStok)!!

            try {
                // Only zero is rejected here, so a negative stock that parses as a Long passes
                // this check.
                if (stokNominal.toLong() == 0L){
                    showCustomSnackbar(
                        this@CreateProductNewActivity,
                        binding.root,
                        "Masukan Stok",
                        true,
                        10
                    )

                    return false
                }
            }
            catch (_ : NumberFormatException){
                binding.inputStock.setText("0")

                showCustomSnackbar(
                    this@CreateProductNewActivity,
                    binding.root,
                    "Masukan Stok",
                    true,
                    10
                )

                return false
            }

            // The weight rule uses the same unit-id threshold as the wholesale branch.
            if (unitSelected!!.id > 5) {
                val strWeight = binding.inputWeight.text.toString()

                if (strWeight == "") {
                    binding.inputWeight.setText("0")
                    showCustomSnackbar(
                        this@CreateProductNewActivity,
                        binding.root,
                        "Masukan ${binding.labelWeight.text}",
                        true,
                        10
                    )

                    return false
                }

                var nominalString = Util.getNominal(strWeight)!!.also {
                    Log.d("OkWeightC1",it)
                }

                if (nominalString.trim().isEmpty()){
                    binding.inputWeight.setText("0")
                    nominalString = "0"
                }

                Log.d("OkWeightC2",nominalString)

                try {
                    val nominal = (nominalString).toLong().also {
                        Log.d("OkWeightC3",it.toString())
                    }

                    // Zero passes here, unlike the wholesale weight, which must be above zero.
                    if (nominal < 0) {
                        binding.inputWeight.setText("0")
                        showCustomSnackbar(
                            this@CreateProductNewActivity,
                            binding.root,
                            "Masukan ${binding.labelWeight.text}",
                            true,
                            10
                        )

                        return false
                    }
                }
                catch (_ : NumberFormatException){
                    binding.inputWeight.setText("0")
                    showCustomSnackbar(
                        this@CreateProductNewActivity,
                        binding.root,
                        "Masukan ${binding.labelWeight.text}",
                        true,
                        10
                    )

                    return false
                }

            }

            if (binding.switchToDiscount.isChecked) {
                val strPercetage = binding.inputDiscount.text.toString().ifBlank { "0" }
                val nominalPercetage = Util.getNominal(strPercetage)!!

                try {
                    // toInt throws for text outside the Int range, and that case is reported the
                    // same way as a missing discount.
                    if (nominalPercetage.toInt() == 0){
                        showCustomSnackbar(
                            this@CreateProductNewActivity,
                            binding.root,
                            "Masukan Diskon",
                            true,
                            10
                        )

                        return false
                    }

                }
                catch (_ : NumberFormatException){
                    binding.inputDiscount.setText("0")

                    showCustomSnackbar(
                        this@CreateProductNewActivity,
                        binding.root,
                        "Masukan Diskon",
                        true,
                        10
                    )

                    return false
                }


            // The discount price is checked only while the discount switch is on. It uses the same
            // exact "0" comparison as the other prices.
            val strPriceDiscount = binding.inputPriceDiscount.text.toString().ifBlank { "0" }
                val nominalPriceDiscount =  Util.getNominal(strPriceDiscount)!!

            if (nominalPriceDiscount == "0"){
                showCustomSnackbar(
                    this@CreateProductNewActivity,
                    binding.root,
                    "Masukan Harga Diskon",
                    true,
                    10
                )

                return false
                }
            }
        }

        // The description is checked after the pricing branch, so pricing errors are shown before
        // a missing description.
        if (binding.inputDescription.text.toString().trim().isEmpty()){
            showCustomSnackbar(this@CreateProductNewActivity,
                binding.root,
                "Masukkan Deskripsi produk yang kamu jual",
                true,
                10)
            return false
        }

        if (storeUser.store_type != null) {
            // A supplier is required under the same store_type id 3 condition as the purchase
            // price.
            if (storeUser.store_type!!.id!! == 3 && selectSupplier == null){
                showCustomSnackbar(this@CreateProductNewActivity,
                    binding.root,
                    "Pilih Supplier",
                    true,
                    10)
                return false
            }
        }

        // Agents must pick both a farmer and a production detail. The farmer is checked first.
        if (isAgent) {
            if (farmer_id == -1L) {
                showCustomSnackbar(
                    this@CreateProductNewActivity,
                    binding.root,
                    "Pilih Nama Petani",
                    true,
                    10
                )

                return false
            }

            if (user_traceability_id == -1L) {
                showCustomSnackbar(
                    this@CreateProductNewActivity,
                    binding.root,
                    "Pilih Rincian Produksi",
                    true,
                    10
                )

                return false
            }
        }

        return true
    }

    /**
     * A null argument changes nothing, so an earlier video's details stay visible.
     */
    fun setDataYoutube(dataInformation: OembedSchema?) {

        if (dataInformation != null){
            binding.layoutDetailVideoLink.visibility = View.VISIBLE

            // title!! throws if the oEmbed data has no title, even when a thumbnail is present.
            binding.titleVideo.text = Util.loadHtmlView(dataInformation.title!!, binding.titleVideo)

            val fixThumbnailUrl = dataInformation.thumbnail_url

            // Without a thumbnail URL, the title is shown and the image view is left as it was.
            if (fixThumbnailUrl != null){
                Util.loadImageWithScale(this, fixThumbnailUrl, binding.thumbnailVideo, 1,(System.currentTimeMillis()).toString() + "")
            }
        }
    }
}
