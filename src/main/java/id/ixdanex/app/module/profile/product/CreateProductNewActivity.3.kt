package id.ixdanex.app.module.profile.product

import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.Intent.CATEGORY_BROWSABLE
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterImageCreateProduct
import id.ixdanex.app.databinding.ActivityCreateProductNewBinding
import id.ixdanex.app.databinding.ItemAdapterImageCreateProductBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ConstanstValue
import id.ixdanex.app.util.Util
import java.util.Timer
import java.util.TimerTask

class CreateProductNewActivity : BaseActivity() {
    /**
     * binding and fastAdapter must be assigned before setListener runs. Otherwise accessing them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCreateProductNewBinding
    lateinit var fastAdapter: FastAdapter<AdapterImageCreateProduct>

    /**
     * Wires every listener on the form. Several watchers detach and reattach themselves, so keep
     * the order in which watchers are added to a field.
     */
    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.toolbar.buttonNext.setOnClickListener {
            if (validationForm()) {
                dialogConfirmCreateProduct()
            } else {
                // After a failed validation, the first tap scrolls back to the top of the form.
                // The warning toast only appears once the form is already at the top.
                if (binding.nestedScrollView.scrollY > 0) {
                    binding.nestedScrollView.scrollTo(0, 0)
                } else {
                    showToastWarning(getString(R.string.msg_please_fill_the_form_correctly))
                }
            }
        }

        binding.addPhoto.setOnClickListener {
            // Up to 4 photos. With 3 in the list one more is allowed, and with 4 the warning is
            // shown instead.
            if (adapter.adapterItemCount < 4) {
                // The cropper opens only when both checks pass. Otherwise the tap does nothing
                // more here.
                if (allowAccessCamera() && allowAccessAlbum()) {
                    // The crop is fixed at 1:1, and the result is capped at 2024×2024 pixels.
                    startActivityForResult(
                            CropImage.activity()
                                    .setGuidelines(CropImageView.Guidelines.ON)
                                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                                    .setAutoZoomEnabled(false)
                                    .setAspectRatio(1, 1)
                                    .setMaxCropResultSize(2024, 2024)
                                    .getIntent(this),
                            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE
                    )
                }
            } else {
                showToastWarning(getString(R.string.msg_maximum_photo_is_4))
            }
        }

        binding.btnAddPhoto.setOnClickListener {
            if (allowAccessCamera() && allowAccessAlbum()) {
                // This button has no count check. When the last photo is removed, the remove hook
                // makes this button visible again.
                startActivityForResult(
                        CropImage.activity()
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setCropShape(CropImageView.CropShape.RECTANGLE)
                                .setAutoZoomEnabled(false)
                                .setAspectRatio(1, 1)
                                .setMaxCropResultSize(2024, 2024)
                                .getIntent(this),
                        CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE
                )
            }
        }

        fastAdapter.addEventHook(object : ClickEventHook<AdapterImageCreateProduct>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // The click hook attaches only to the remove button of the image item binding.
                // Returning null leaves other view holders without the hook.
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterImageCreateProductBinding) {
                    (viewHolder.binding as ItemAdapterImageCreateProductBinding).btnRemove
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterImageCreateProduct>, item: AdapterImageCreateProduct) {
                // The position comes from fastAdapter and is removed from the item adapter. The
                // whole list is then refreshed.
                adapter.remove(position)
                fastAdapter.notifyAdapterDataSetChanged()
                // Once the last photo is gone, the add tile is hidden and the standalone add
                // button is shown again.
                if (adapter.adapterItemCount == 0){
                    binding.addPhoto.visibility = View.GONE
                    binding.btnAddPhoto.visibility = View.VISIBLE
                }
            }
        })

        binding.inputVideoLink.addTextChangedListener(object : TextWatcher {
            private var timer = Timer()
            private val DELAY: Long = 500

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isNotEmpty()) {
                    binding.clearVideoLink.visibility = View.VISIBLE
                    // Restart the delay so the link is only handled once typing pauses
                    timer.cancel()
                    timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            runOnUiThread {
                                // TimerTask runs on the Timer's own thread, so view updates are
                                // posted with runOnUiThread. s is the live Editable, so toString()
                                // here reads the text as it is when the delay ends.
                                binding.labelDetailVideoUrl.text = s.toString()
                                binding.layoutDetailVideoLink.visibility = View.VISIBLE
                            }
                        }
                    }, DELAY)
                } else {
                    // Clearing the field hides the clear button and the preview right away.
                    binding.clearVideoLink.visibility = View.GONE
                    binding.layoutDetailVideoLink.visibility = View.GONE
                }
            }
        })

        binding.clearVideoLink.setOnClickListener { binding.inputVideoLink.setText("") }

        binding.inputName.addTextChangedListener(object : TextWatcher {
            var max = 100
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isNotEmpty() && s.toString().length > max) {
                    // The watcher is detached around setText so the truncation doesn't call it
                    // again. Pasting 120 characters keeps the first 100, and the cursor moves to
                    // the end.
                    binding.inputName.removeTextChangedListener(this)
                    binding.inputName.setText(s.toString().substring(0,max))
                    binding.inputName.setSelection(max)
                    binding.inputName.addTextChangedListener(this)
                }
                // The counter is computed after any truncation, so it never exceeds max, e.g.
                // "100/100".
                binding.labelNameCount.text = "${binding.inputName.text.toString().length}/$max"
            }
        })

        binding.inputDescription.addTextChangedListener(object: TextWatcher {
            // The same truncation rule as the name field, with a limit of 7000 characters.
            var max = 7000
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isNotEmpty() && s.toString().length > max) {
                    binding.inputDescription.removeTextChangedListener(this)
                    binding.inputDescription.setText(s.toString().substring(0,max))
                    binding.inputDescription.setSelection(max)
                    binding.inputDescription.addTextChangedListener(this)
                }
                binding.labelDescriptionCount.text = "${binding.inputDescription.text.toString().length}/$max"
            }
        })

        binding.inputCategory.setOnClickListener {
            // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the chooser in this
            // task to the front instead of stacking a new one.
            startActivityForResult(Intent(this, ChooseCategoryProductActivity::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), ConstanstValue.requestCodeProductCategory)
        }

        binding.inputPurchasePrice.addTextChangedListener(Util.amountTWWithComma3(binding.inputPurchasePrice))
        binding.inputPrice.addTextChangedListener(Util.amountTWWithComma3(binding.inputPrice))
        // inputPrice has two watchers: the amount formatter added above, and this recalculation.
        binding.inputPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (binding.switchToDiscount.isChecked) {
                    // Runs only while the discount switch is on. Detaching this watcher means a
                    // change setValuePrice makes to this field cannot call it again.
                    binding.inputPrice.removeTextChangedListener(this)
                    setValuePrice()
                    binding.inputPrice.addTextChangedListener(this)
                }
            }
        })
        // "0" acts as a placeholder. It is cleared when the field gains focus and put back when
        // the field loses focus while blank, so the field is never left empty.
        binding.inputPrice.setOnFocusChangeListener { _, b ->
            if (b) {
                if (binding.inputPrice.text.toString() == "0") {
                    binding.inputPrice.setText("")
                }
            } else {
                if (binding.inputPrice.text.toString().trim().isEmpty()) {
                    binding.inputPrice.setText("0")
                }
            }
        }
        binding.inputStock.addTextChangedListener(Util.amountTWWithComma3(binding.inputStock))
        binding.inputWeight.addTextChangedListener(Util.amountTWWithComma3(binding.inputWeight))
        binding.inputWeightGrosir.addTextChangedListener(Util.amountTWWithComma3(binding.inputWeightGrosir))
        binding.inputMultiple.addTextChangedListener(Util.amountTWWithComma3(binding.inputMultiple))
        binding.inputLength.addTextChangedListener(Util.amountTWWithComma3(binding.inputLength, ""))
        binding.inputWidth.addTextChangedListener(Util.amountTWWithComma3(binding.inputWidth, ""))
        binding.inputHeight.addTextChangedListener(Util.amountTWWithComma3(binding.inputHeight, ""))
        // Tapping the row flips the switch. The switch's own listener then shows or hides the
        // detail layout.
        binding.layoutReadTnCIsAlive.setOnClickListener { binding.switchToIsAlive.isChecked = !binding.switchToIsAlive.isChecked }
        binding.switchToIsAlive.setOnCheckedChangeListener { _, b ->
            if (b) binding.layoutDetailIsAlive.visibility = View.VISIBLE
            else binding.layoutDetailIsAlive.visibility = View.GONE
        }

        // These two radios are kept mutually exclusive by hand. Unchecking the other one fires its
        // listener with false, which does nothing, so the two listeners don't loop.
        binding.radioLand.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.radioWater.isChecked = false
            }
        }

        binding.radioWater.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.radioLand.isChecked = false
            }
        }
        binding.switchToDiscount.setOnCheckedChangeListener { _, b ->
            if (b) binding.layoutDetailTypeDiscount.visibility = View.VISIBLE
            else binding.layoutDetailTypeDiscount.visibility = View.GONE
        }
        // Recalculates on discount edits only while the discount switch is on, using the same
        // detach pattern as the price watcher.
        binding.inputDiscount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (binding.switchToDiscount.isChecked) {
                    binding.inputDiscount.removeTextChangedListener(this)
                    setValuePrice()
                    binding.inputDiscount.addTextChangedListener(this)
                }
            }
        })
        // The same "0" placeholder handling as inputPrice.
        binding.inputDiscount.setOnFocusChangeListener { _, b ->
            if (b) {
                if (binding.inputDiscount.text.toString() == "0") {
                    binding.inputDiscount.setText("")
                }
            } else {
                if (binding.inputDiscount.text.toString().trim().isEmpty()) {
                    binding.inputDiscount.setText("0")
                }
            }
        }
        binding.inputPriceDiscount.addTextChangedListener(Util.amountTWWithComma3(binding.inputPriceDiscount))
        // Has the same two watchers as inputPrice: the formatter first, then the discount
        // recalculation.
        binding.inputPriceDiscount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (binding.switchToDiscount.isChecked) {
                    binding.inputPriceDiscount.removeTextChangedListener(this)
                    setValuePrice()
                    binding.inputPriceDiscount.addTextChangedListener(this)
                }
            }
        })
        // The same "0" placeholder handling as inputPrice.
        binding.inputPriceDiscount.setOnFocusChangeListener { _, b ->
            if (b) {
                if (binding.inputPriceDiscount.text.toString() == "0") {
                    binding.inputPriceDiscount.setText("")
                }
            } else {
                if (binding.inputPriceDiscount.text.toString().trim().isEmpty()) {
                    binding.inputPriceDiscount.setText("0")
                }
            }
        }
        binding.switchToGrosir.setOnCheckedChangeListener { _, b ->
            if (b) binding.formGrosirInput.visibility = View.VISIBLE
            else binding.formGrosirInput.visibility = View.GONE
        }
        binding.inputGrosirPurchasePrice.addTextChangedListener(Util.amountTWWithComma3(binding.inputGrosirPurchasePrice))
        // This field's formatter gets "1" where other fields use the default or "".
        binding.inputMinPurchase.addTextChangedListener(Util.amountTWWithComma3(binding.inputMinPurchase, "1"))
        binding.inputMinPurchase.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Detached first because setText("1") would otherwise call this watcher again. An
                // exact "0" becomes "1", which keeps the minimum purchase at least 1.
                binding.inputMinPurchase.removeTextChangedListener(this)
                if (s.toString().trim().isNotEmpty() && s.toString() == "0") {
                    binding.inputMinPurchase.setText("1")
                }
                binding.inputMinPurchase.addTextChangedListener(this)
            }
        })
        binding.inputPriceMin.addTextChangedListener(Util.amountTWWithComma3(binding.inputPriceMin))
        binding.inputPriceMax.addTextChangedListener(Util.amountTWWithComma3(binding.inputPriceMax))
        // Picking either selling type checks its radio, clears the other, and resets the grosir
        // purchase price to "0".
        binding.layoutRadioOneTimeSelling.setOnClickListener {
            binding.radioOneTimeSelling.isChecked = true
            binding.radioRegular.isChecked = false
            binding.inputGrosirPurchasePrice.setText("0")
        }
        binding.layoutRadioRegular.setOnClickListener {
            binding.radioRegular.isChecked = true
            binding.radioOneTimeSelling.isChecked = false
            binding.inputGrosirPurchasePrice.setText("0")
        }

        // Opens the URL currently shown in the preview label, not the raw input. This is the value
        // from the last debounced update.
        binding.layoutDetailVideoLink.setOnClickListener {
            currentVideoUrl = binding.labelDetailVideoUrl.text.toString()
            val intent = Intent(ACTION_VIEW, Uri.parse(currentVideoUrl))
            intent.addCategory(CATEGORY_BROWSABLE)
            startActivity(intent)
        }

        binding.selectPurchaseUnit.setOnClickListener {
            startActivityForResult(Intent(this, ChooseUnitActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    ConstanstValue.requesetCodeProductUnitPurchase)
        }

        binding.selectGrosirPurchaseUnit.setOnClickListener {
            startActivityForResult(Intent(this, ChooseUnitActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    ConstanstValue.requestCodeProductUnitGrosirPurchase)
        }

        // selectUnit and iconDownSelectUnit share requestCodeProductUnit, so results from either
        // are handled the same way. The discount and minimum-purchase pairs below follow the same
        // pattern.
        binding.selectUnit.setOnClickListener {
            startActivityForResult(Intent(this, ChooseUnitActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    ConstanstValue.requestCodeProductUnit)
        }

        binding.iconDownSelectUnit.setOnClickListener {
            startActivityForResult(Intent(this, ChooseUnitActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    ConstanstValue.requestCodeProductUnit)
        }

        binding.selectUnitDiscount.setOnClickListener {
            startActivityForResult(Intent(this, ChooseUnitActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    ConstanstValue.requestCodeProductUnitDiscount)
        }

        binding.iconDownSelectUnitDiscount.setOnClickListener {
            startActivityForResult(Intent(this, ChooseUnitActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    ConstanstValue.requestCodeProductUnitDiscount)
        }

        binding.selectUnitMinPurchase.setOnClickListener {
            startActivityForResult(Intent(this, ChooseUnitActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    ConstanstValue.requestCodeProductUnitMinPurchase)
        }

        binding.iconDownSelectUnitMinPurchase.setOnClickListener {
            startActivityForResult(Intent(this, ChooseUnitActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    ConstanstValue.requestCodeProductUnitMinPurchase)
        }

        binding.layoutInputSupplier.setOnClickListener {
            // The supplier chooser receives productCoverageArea as an extra.
            startActivityForResult(Intent(this, ChooseSupplierActivity::class.java)
                    .putExtra(ConstanstValue.productCoverageArea, productCoverageArea)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    ConstanstValue.requesetProductSuplier)
        }

        // The help text states the same limit of 4 photos that the add-photo check enforces.
        binding.helpPhoto.setOnClickListener {
            containerViewShowMaximumProduct2(applicationContext, binding.root, "Photo dapat diisi maksimal 4, diperbolehkan hanya berbentuk image.")
        }

        binding.helpVideo.setOnClickListener {
            containerViewShowMaximumProduct2(applicationContext, binding.root, "Tampilkan video yang berkaitan dengan produk kamu. Tulis url video youtube kamu. Untuk mendapatkan URL, klik opsi bagikan (shared) pada video youtube kamu.")
        }

        binding.helpName.setOnClickListener {
            containerViewShowMaximumProduct2(applicationContext, binding.root, "Buatlah nama produk yang singkat, spesifik, dan jelas untuk memudahkan Customer menemukan produk anda.")
        }

        binding.helpDescription.setOnClickListener {
            containerViewShowMaximumProduct2(applicationContext, binding.root, "Informasi lebih lengkap mengenai produk mulai dari bagaimana produk anda dihasilkan, asal daerah produksinya, kisaran musim panen/siap konsumsi/perbanyak tanaman, serta karakteristik produk")
        }

        binding.helpVolume.setOnClickListener {
            containerViewShowMaximumProduct2(applicationContext, binding.root, "Berat barang yang dijual di tokohijau.example dalam satuan kilogram (kg). Konversi nilai berat berdasarkan kategori laut dan darat. 1 ons = 0.10 kg")
        }

        binding.helpInsurance.setOnClickListener {
            containerViewShowMaximumProduct2(applicationContext, binding.root, "Proteksi kerugian operasional hingga hilangnya nyawa bagi hewan yang dijual di tokohijau.example.")
        }

        binding.layoutSelectNameUser.setOnClickListener {
            startActivityForResult(Intent(this, ChooseNameUserActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    ConstanstValue.requesetProductUserName)
        }

        binding.layoutSelectDetailProduction.setOnClickListener {
            startActivityForResult(Intent(this, ChooseDetailProductionActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    ConstanstValue.requesetProductDetailProduction)
        }

        binding.selectDateProductHarvest.setOnClickListener {
            startActivityForResult(Intent(this, ChooseDateProductSellOrHarvestActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    ConstanstValue.requesetProductDateHarvest)
        }
    }

}
