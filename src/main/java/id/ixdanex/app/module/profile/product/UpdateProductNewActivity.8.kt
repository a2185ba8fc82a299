package id.ixdanex.app.module.profile.product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterImageCreateProduct
import id.ixdanex.app.adapter.AdapterSupplier
import id.ixdanex.app.databinding.CustomDialogFilterProductSupplierBinding
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.Youtube.Schema.OembedSchema
import id.ixdanex.app.model.supplier.ResponseSupplier
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal

class UpdateProductNewActivity : BaseActivity() {

    private var selectSupplier: ResponseSupplier? = null

    fun showDialogSupplier() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val customView = CustomDialogFilterProductSupplierBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(customView.root)
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        customView.btnFilter.visibility = View.GONE
        customView.textDesc.text = "Daftar Supplier"
        val fastAdapter = FastAdapter.with(adapterSupplier)
        customView.revListData.layoutManager = LinearLayoutManager(this)
        customView.revListData.adapter = fastAdapter
        customView.revListData.setNestedScrollingEnabled(false)
        // The sheet can only be closed through its buttons or a selection.
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        // Case-insensitive substring match on the supplier name. An empty constraint matches every
        // item, which is how the list gets reset.
        adapterSupplier.itemFilter.filterPredicate = { item: AdapterSupplier, constraint: CharSequence? ->
            item.item.name.lowercase().contains(constraint.toString().lowercase())
        }
        // Filtering runs only on the keyboard search action, not on each keystroke. Returning
        // false leaves the event unconsumed.
        customView.search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                adapterSupplier.filter(customView.search.text.toString())
            }
            false
        }

        customView.search.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                return
            }

            // Clearing the field restores the full list. Typing alone never narrows it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (customView.search.text.isNullOrEmpty()){
                    adapterSupplier.filter("")
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (customView.search.text.isNullOrEmpty()){
                    adapterSupplier.filter("")
                }
            }

        })

        // Setting empty text fires the watcher, which resets the filter.
        customView.btnClear.setOnClickListener {
            customView.search.setText("")
        }

        // `selectSupplier` is set before any branch, so the confirm callback and the isReady
        // supplier check both see the tapped supplier. Returning false leaves the click
        // unconsumed.
        fastAdapter.setOnClickListener { v, adapter, item, position ->
            selectSupplier = item.item
            if (item.item.address.isEmpty()) {
                showAlertInformation(
                    this,
                    "Perhatian",
                    "Supplier Belum memiliki alamat",
                    false,
                    "Simpan Tanpa Alamat",
                    object : ActionDialog.OnClickListener {
                        override fun onClick(v: View, which: Int) {
                            val keys = ArrayList<String>()
                            val values = ArrayList<FormData>()
                            // Keys and values are appended in the same order, so the entry at each
                            // index of `keys` matches the value at that index of `values`. A
                            // supplier without an address sends only product_id and supplier.
                            keys.add("product_id")
                            keys.add("supplier")
                            var mapValues: FormData = FormData()
                            mapValues.type = 0
                            mapValues.text = "" + productSelectUpdate!!.id

                            var supplierIds: FormData = FormData()
                            supplierIds.type = 0
                            supplierIds.text = "" + selectSupplier!!.id
                            values.add(mapValues)
                            values.add(supplierIds)
                            showProgress()
                            // The form data is built on the IO dispatcher, but observing the
                            // returned LiveData has to happen on the main thread, so the call
                            // switches back to Main. The activity is both the lifecycle owner and
                            // the observer of the result.
                            lifecycleScope.launch (Dispatchers.IO) {
                                val prepareData = NetworkCall.prepareData(keys, values)
                                withContext(Dispatchers.Main) {
                                    storeViewModel.updateSupplierProduct(prepareData).observe(this@UpdateProductNewActivity, this@UpdateProductNewActivity)
                                }
                            }
                            dialog?.dismiss()
                            bottomSheetDialog.dismiss()
                        }
                    },
                    false,
                    true
                )
            } else {
                // With exactly one address, that address is sent straight away with no picker.
                // With two or more, the address sheet opens instead.
                if (item.item.address.size == 1) {
                    keys = ArrayList()
                    values = ArrayList()
                    // The three keys line up by index with product id, supplier id and the first
                    // address id added below.
                    keys.add("product_id")
                    keys.add("supplier")
                    keys.add("supplier_address")
                    var mapValues = FormData()
                    mapValues.type = 0
                    mapValues.text = "" + productSelectUpdate!!.id

                    var supplierIds = FormData()
                    supplierIds.type = 0
                    supplierIds.text = "" + selectSupplier!!.id

                    var supplierAddressIds = FormData()
                    supplierAddressIds.type = 0
                    supplierAddressIds.text = "" + selectSupplier!!.address[0].id
                    values.add(mapValues)
                    values.add(supplierIds)
                    values.add(supplierAddressIds)
                    showProgress()
                    lifecycleScope.launch (Dispatchers.IO) {
                        val prepareData = NetworkCall.prepareData(keys, values)
                        withContext(Dispatchers.Main) {
                            storeViewModel.updateSupplierProduct(prepareData).observe(this@UpdateProductNewActivity, this@UpdateProductNewActivity)
                        }
                    }
                    bottomSheetDialog.dismiss()
                } else {
                    showDialogSupplierAddress(item.item)
                }
            }
            false
        }

        customView.buttonClose.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
        // The window background is cleared after show(), so only the inflated layout's own
        // background is drawn.
        bottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * This reuses the supplier sheet layout with search and close hidden, and Back shown instead.
     */
    fun showDialogSupplierAddress(supplier: ResponseSupplier) {
        val bottomSheetDialog = BottomSheetDialog(this)
        val customView = CustomDialogFilterProductSupplierBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(customView.root)
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        customView.textDesc.text = supplier.name
        customView.buttonClose.visibility = View.INVISIBLE
        customView.searchLayout.visibility = View.GONE
        customView.buttonBack.visibility = View.VISIBLE
        customView.revListData.layoutManager = LinearLayoutManager(this)
        customView.revListData.adapter = fastAdapterSupplierAddress
        customView.revListData.setNestedScrollingEnabled(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        // The supplier id comes from the `supplier` parameter, not from `selectSupplier`. Keys and
        // values are paired by index as in the supplier sheet.
        fastAdapterSupplierAddress.onClickListener = { v, adapter, item, position ->
            keys = ArrayList()
            values = ArrayList()
            keys.add("product_id")
            keys.add("supplier")
            keys.add("supplier_address")
            var mapValues = FormData()
            mapValues.type = 0
            mapValues.text = "" + productSelectUpdate!!.id

            var supplierIds = FormData()
            supplierIds.type = 0
            supplierIds.text = "" + supplier.id

            var supplierAddressIds = FormData()
            supplierAddressIds.type = 0
            supplierAddressIds.text = "" + item.item.id
            values.add(mapValues)
            values.add(supplierIds)
            values.add(supplierAddressIds)
            showProgress()
            lifecycleScope.launch (Dispatchers.IO) {
                val prepareData = NetworkCall.prepareData(keys, values)
                withContext(Dispatchers.Main) {
                    storeViewModel.updateSupplierProduct(prepareData).observe(this@UpdateProductNewActivity, this@UpdateProductNewActivity)
                }
            }
            dialog?.dismiss()
            bottomSheetDialog.dismiss()
            false
        }

        // Back builds a fresh supplier sheet rather than reopening the previous one.
        customView.buttonBack.setOnClickListener {
            bottomSheetDialog.dismiss()
            showDialogSupplier()
        }

        bottomSheetDialog.show()
        bottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Each photo's id is the item count before the add plus one, so the first photo gets 1 and the
     * third gets 3.
     */
    fun addPhoto(base64_photo: String?) {
        val product = AdapterImageCreateProduct(activity = this)
        product.id = (adapter.adapterItemCount + 1).toLong()
        product.base64 = base64_photo
        adapter.add(product)
        // Once a photo exists, the list and the add-more control are shown and the initial add
        // button is hidden.
        if (adapter.adapterItemCount > 0) {
            binding.revListPhoto.visibility = VISIBLE
            binding.addPhoto.visibility = VISIBLE
            binding.btnAddPhoto.visibility = View.GONE
        }
    }


    private var unitSelected: Unit? = null

    /**
     * Checks run in a fixed order. The first failure shows a snackbar and returns false, and true
     * comes back only when every applicable check passes.
     */
    fun isReady(): Boolean {
        if (adapter.adapterItemCount == 0) {
            showCustomSnackbar(this, binding.root, "Pilih Minimal satu foto produk", true, 10)
            return false
        } else {
            // The video link is optional. If it is not blank, it must be recognised as a YouTube
            // URL and also pass checkVideoURL.
            if (binding.inputVideoLink.text.toString().trim().isNotEmpty()) {
                if (youtubeHelper.isYoutubeUrl(binding.inputVideoLink.text.toString())) {
                    if (!youtubeHelper.checkVideoURL(binding.inputVideoLink.text.toString())) {
                        showCustomSnackbar(this, binding.root, getString(R.string.text_please_input_valid_youtube_link), true, 10)
                        return false
                    }
                } else {
                    showCustomSnackbar(this, binding.root, getString(R.string.text_please_input_valid_youtube_link), true, 10)
                    return false
                }
            }
            if (binding.inputName.text.toString().trim().isEmpty()) {
                showCustomSnackbar(this, binding.root, "Masukkan Nama produk", true, 10)
                return false
            } else if (binding.inputCategory.text.toString() == "Pilih Kategori") {
                showCustomSnackbar(this, binding.root, "Pilih Kategori", true, 10)
                return false
            } else {
                // The wholesale form validates min purchase and a min/max price range. The other
                // branch validates a single price, stock and an optional discount.
                if (binding.switchToGrosir.isChecked) {
                    // `unitSelected` must be set before this point, or `!!` throws. Units with id
                    // above 5 require a weight.
                    if (unitSelected!!.id > 5) {
                        if (binding.inputWeightGrosir.text.toString().trim().isEmpty()) {
                            binding.inputWeightGrosir.setText("0")
                            showCustomSnackbar(this, binding.root, "Masukan " + binding.labelWeightGrosir.text, true, 10)
                            return false
                        } else {
                            // A value that is blank after getNominal is written back as "0" and
                            // then fails the positive-weight check.
                            var W: String? = Util.getNominal(binding.inputWeightGrosir.text.toString())!!
                            if (W!!.trim().isEmpty()) {
                                W = "0"
                                binding.inputWeightGrosir.setText(W)
                            }
                            try {
                                val doubleWeights = W.toDouble()
                                // Zero and negative weights are both rejected here.
                                if (doubleWeights <= 0) {
                                    binding.inputWeightGrosir.setText("0")
                                    showCustomSnackbar(this, binding.root, "Masukan " + binding.labelWeightGrosir.text, true, 10)
                                    return false
                                }
                            } catch (e: NumberFormatException) {
                                binding.inputWeightGrosir.setText("0")
                                showCustomSnackbar(this, binding.root, "Masukan " + binding.labelWeightGrosir.text, true, 10)
                                return false
                            }
                        }
                    }
                    // Store type id 3 requires a purchase price here and a supplier at the end.
                    if (storeUser.store_type != null) {
                        if (storeUser.store_type!!.id!! == 3) {
                            var s_harga_beli: String? = binding.inputGrosirPurchasePrice.text.toString()
                            // Blank input becomes "0" before getNominal, so an empty field fails
                            // the "0" comparison the same way an explicit zero does.
                            if (s_harga_beli!!.trim().isEmpty()) {
                                s_harga_beli = "0"
                            }
                            val str_harga_beli = Util.getNominal(s_harga_beli)!!
                            if ("0" == str_harga_beli) {
                                showCustomSnackbar(this, binding.root, "Harga Beli", true, 10)
                                return false
                            }
                        }
                    }
                    var s: String? = binding.inputMinPurchase.text.toString()
                    if (s!!.trim().isEmpty()) {
                        s = "0"
                    }
                    val MinPurchase = Util.getNominal(s)
                    try {
                        // An unparseable minimum becomes "0" in the field and fails. A parsed zero
                        // fails without touching the field.
                        if (MinPurchase!!.toDouble() == 0.0) {
                            showCustomSnackbar(this, binding.root, "Masukan Pemesanan Minimum", true, 10)
                            return false
                        }
                    } catch (e: NumberFormatException) {
                        binding.inputMinPurchase.setText("0")
                        showCustomSnackbar(this, binding.root, "Masukan Pemesanan Minimum", true, 10)
                        return false
                    }

                    var PriceMin: String? = null
                    var PriceMax: String? = null
                    var s2: String? = binding.inputPriceMin.text.toString()
                    if (s2!!.trim().isEmpty()) {
                        s2 = "0"
                    }
                    val PriceMinFixed = Util.getNominal(s2)!!
                    // Only a result of exactly "0" counts as missing. Any other text must still
                    // parse as a BigDecimal below.
                    if (PriceMinFixed == "0") {
                        showCustomSnackbar(this, binding.root, "Masukan Harga Minimal", true, 10)
                        return false
                    } else {
                        try {
                            val PriceMinBigDecimal = BigDecimal(PriceMinFixed)
                            PriceMin = PriceMinBigDecimal.toString()
                        } catch (e: Exception) {
                            showCustomSnackbar(this, binding.root, "Masukan Harga Minimal yang sesuai", true, 10)
                            return false
                        }
                    }
                    var s3: String? = binding.inputPriceMax.text.toString()
                    if (s3!!.trim().isEmpty()) {
                        s3 = "0"
                    }
                    val PriceMaxFixed = Util.getNominal(s3)!!
                    if (PriceMaxFixed == "0") {
                        showCustomSnackbar(this, binding.root, "Masukan Harga Maksimal", true, 10)
                        return false
                    } else {
                        try {
                            val PriceMaxBigDecimal = BigDecimal(PriceMaxFixed)
                            PriceMax = PriceMaxBigDecimal.toString()
                        } catch (e: Exception) {
                            showCustomSnackbar(this, binding.root, "Masukan Harga Maksimal yang sesuai", true, 10)
                            return false
                        }
                    }
                    // Equal prices pass. For example, a min of 10000 and a max of 10000 is
                    // accepted, while 15000 and 10000 is rejected.
                    val firstBigNumber = BigDecimal(PriceMin)
                    val secondBigNumber = BigDecimal(PriceMax)
                    if (firstBigNumber.compareTo(secondBigNumber) > 0) {
                        showCustomSnackbar(this, binding.root, "Harga Maksimal harus lebih besar dari Harga Minimal", true, 10)
                        return false
                    }
                } else {
                    if (storeUser.store_type != null) {
                        if (storeUser.store_type!!.id!! == 3) {
                            var s_harga_beli: String? = binding.inputPurchasePrice.text.toString()
                            if (s_harga_beli!!.trim().isEmpty()) {
                                s_harga_beli = "0"
                            }
                            val str_harga_beli = Util.getNominal(s_harga_beli)!!
                            if ("0" == str_harga_beli) {
                                showCustomSnackbar(this, binding.root, "Harga Beli", true, 10)
                                return false
                            }
                        }
                    }
                    var s: String? = binding.inputPrice.text.toString()
                    if (s!!.trim().isEmpty()) {
                        s = "0"
                    }
                    if (Util.getNominal(s)!! == "0") {
                        showCustomSnackbar(this, binding.root, "Masukan Harga Produk", true, 10)
                        return false
                    }
                    s = binding.inputStock.text.toString()
                    if (s!!.trim().isEmpty()) {
                        s = "0"
                    }
                    var str_stok = Util.getNominal(s)
                    // An unparseable stock resets the field to "0" but does not fail validation.
                    try {
                        str_stok!!.toLong()
                    } catch (e: NumberFormatException) {
                        binding.inputStock.setText("0")
                    }
                    if (unitSelected!!.id > 5) {
                        if (binding.inputWeight.text.toString().trim().isEmpty()) {
                            binding.inputWeight.setText("0")
                            showCustomSnackbar(this, binding.root, "Masukan " + binding.labelWeight.text, true, 10)
                            return false
                        } else {
                            var W: String? = Util.getNominal(binding.inputWeight.text.toString())!!
                            if (W!!.trim().isEmpty()) {
                                W = "0"
                                binding.inputWeight.setText(W)
                            }
                            try {
                                val doubleWeights = W.toDouble()
                                // Only exactly zero is rejected in this branch. Any other value
                                // that parses is accepted.
                                if (doubleWeights == 0.0) {
                                    binding.inputWeight.setText("0")
                                    showCustomSnackbar(this, binding.root, "Masukan " + binding.labelWeight.text, true, 10)
                                    return false
                                }
                            } catch (e: NumberFormatException) {
                                binding.inputWeight.setText("0")
                                showCustomSnackbar(this, binding.root, "Masukan " + binding.labelWeight.text, true, 10)
                                return false
                            }
                        }
                    }
                    // The discount fields are checked only while the discount switch is on. The
                    // discount must parse as an Int and be nonzero, and `str_stok` is reused to
                    // hold it.
                    if (binding.switchToDiscount.isChecked) {
                        s = binding.inputDiscount.text.toString()
                        if (s!!.trim().isEmpty()) {
                            s = "0"
                        }
                        str_stok = Util.getNominal(s)
                        try {
                            val diskon = str_stok!!.toInt()
                            if (diskon == 0) {
                                showCustomSnackbar(this, binding.root, "Masukan Diskon", true, 10)
                                return false
                            }
                        } catch (e: NumberFormatException) {
                            binding.inputDiscount.setText("0")
                            showCustomSnackbar(this, binding.root, "Masukan Diskon", true, 10)
                            return false
                        }

                        s = binding.inputPriceDiscount.text.toString()
                        if (s!!.trim().isEmpty()) {
                            s = "0"
                        }
                        val str_price_discount = Util.getNominal(s)!!
                        if ("0" == str_price_discount) {
                            showCustomSnackbar(this, binding.root, "Masukan Harga Diskon", true, 10)
                            return false
                        }
                    }
                }

                if (binding.inputDescription.text.toString().trim().isEmpty()) {
                    showCustomSnackbar(this, binding.root, "Masukkan Deskripsi produk", true, 10)
                    return false
                }
                // Store type 3 cannot be saved without a supplier chosen from the supplier sheet.
                if (storeUser.store_type != null) {
                    if (storeUser.store_type!!.id!! == 3) {
                        if (selectSupplier == null) {
                            showCustomSnackbar(this, binding.root, "Pilih Supplier", true, 10)
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * A null schema leaves the video section untouched. When it is not null, the title must be
     * non-null or `!!` throws.
     */
    fun setDataYoutube(dataInformation: OembedSchema?) {
        if (dataInformation != null) {
            binding.layoutDetailVideoLink.visibility = VISIBLE
            binding.titleVideo.text =
                Util.loadHtmlView(dataInformation.title!!,  binding.titleVideo)
            // The thumbnail is loaded only when a URL is present. The last argument is the current
            // time, so it differs on every call.
            if (dataInformation.thumbnail_url !=null){
                Util.loadImageWithScale(
                    this,
                    dataInformation.thumbnail_url,
                    binding.thumbnailVideo,
                    1,
                    "" + System.currentTimeMillis()
                )
            }
        }
    }


}
