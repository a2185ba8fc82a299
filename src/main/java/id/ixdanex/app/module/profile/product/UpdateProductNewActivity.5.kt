package id.ixdanex.app.module.profile.product

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.adapter.AdapterImageCreateProduct
import id.ixdanex.app.databinding.ActivityUpdateProductNewBinding
import id.ixdanex.app.databinding.ItemAdapterImageCreateProductBinding
import id.ixdanex.app.model.RequestFile
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.schema.RequestProductPhotoSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class UpdateProductNewActivity : BaseActivity() {
    lateinit var binding: ActivityUpdateProductNewBinding
    lateinit var fastAdapter: FastAdapter<AdapterImageCreateProduct>
    var paramDeletePhoto: RequestProductPhotoSchema? = null
    var product: ResponseProduct? = null

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { view: View -> setListenerLambda1(this, view) }
        binding.toolbar.buttonNext.setOnClickListener { view: View -> setListenerLambda2(this, view) }
        binding.addPhoto.setOnClickListener { view: View -> setListenerLambda3(this, view) }
        binding.btnAddPhoto.setOnClickListener { view: View -> setListenerLambda4(this, view) }
        // The remove button is the only click target this hook binds; any holder that is not an
        // image-item binding returns null and gets no listener.
        fastAdapter.addEventHook(object : ClickEventHook<AdapterImageCreateProduct>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*>) {
                    val holder: BindingViewHolder<*> = viewHolder
                    if (holder.binding is ItemAdapterImageCreateProductBinding) {
                        return (holder.binding as ItemAdapterImageCreateProductBinding).btnRemove
                    }
                }
                return null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterImageCreateProduct>,
                item: AdapterImageCreateProduct
            ) {
                // Only items with a url are queued for server-side deletion; items without one are
                // just dropped from the list below.
                if (item.url != null) {
                    Log.d("HapusImgUrl", item.url!!)
                    // The deletion request is built once on the first removal and reused, so every
                    // later removal appends to the same photo list. product must already be set
                    // here or the !! throws.
                    if (paramDeletePhoto == null) {
                        Log.d("HapusImgParam", "set")
                        paramDeletePhoto = RequestProductPhotoSchema()
                        paramDeletePhoto!!.id = product!!.id
                        paramDeletePhoto!!.photo = ArrayList()
                    }
                    Log.d("HapusImgParam", "add")
                    val file: RequestFile = RequestFile()
                    // id must be non-null for any item that has a url, or this throws before the
                    // removal happens.
                    file.id = item.id!!
                    file.url = item.url
                    paramDeletePhoto!!.photo!!.add(file)
                }
                adapter.remove(position)
                fastAdapter.notifyAdapterDataSetChanged()
                // Once the last image is gone, the add-more control is swapped for the empty-state
                // add button.
                if (adapter.adapterItemCount == 0) {
                    binding.addPhoto.visibility = View.GONE
                    binding.btnAddPhoto.visibility = View.VISIBLE
                }
            }
        })
        binding.inputVideoLink.addTextChangedListener(object : TextWatcher {
            private var timer = Timer()
            private val DELAY: Long = 500

            // Strips characters up to and including the space from both ends.
            private fun trim(s: String): String {
                var start = 0
                var end = s.length - 1
                var startDone = false
                while (start <= end) {
                    val n = if (!startDone) start else end
                    val matchCondition = s[n].code <= 32
                    if (!startDone) {
                        if (!matchCondition) startDone = true else start += 1
                    } else {
                        if (!matchCondition) break
                        end -= 1
                    }
                }
                // An empty or all-blank string leaves start past end, giving "". For example, "
                // ab " gives start 2 and end 3, so the result is "ab".
                return s.subSequence(start, end + 1).toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Text made only of characters up to the space counts as empty and hides both the
                // clear button and the preview.
                if (trim(s.toString()).length != 0) {
                    binding.clearVideoLink.visibility = View.VISIBLE
                    // Restart the delay on every edit so only the last change is handled
                    timer.cancel()
                    timer = Timer()
                    // TimerTask runs on the Timer's own thread, so the view updates are posted
                    // back to the UI thread. s is read when the task fires, so it shows the text
                    // as it is after the last edit.
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            runOnUiThread {
                                binding.layoutDetailVideoLink.visibility = View.VISIBLE
                                binding.textDetailVideoLink.text = s.toString()
                            }
                        }
                    }, DELAY)
                } else {
                    binding.clearVideoLink.visibility = View.GONE
                    binding.layoutDetailVideoLink.visibility = View.GONE
                }
            }
        })
        binding.clearVideoLink.setOnClickListener { view: View -> setListenerLambda5(this, view) }

        binding.inputName.addTextChangedListener(object : TextWatcher {
            var max: Int = 100
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Only text longer than max is cut, to its first max characters; for example, 105
                // pasted characters become the first 100. Text that is blank after trimming is
                // never cut. The watcher is detached around setText so the rewrite does not call
                // this method again, and the cursor goes to the end.
                if (s.toString().trim { it <= ' ' }.isNotEmpty() && s.toString().length > max) {
                    binding.inputName.removeTextChangedListener(this)
                    binding.inputName.setText(s.toString().substring(0, max))
                    binding.inputName.setSelection(max)
                    binding.inputName.addTextChangedListener(this)
                }
                // Reads the field rather than s so the count reflects the cut text, for example
                // "100/100".
                binding.labelNameCount.text = binding.inputName.text.toString().length.toString() + "/" + max
            }
        })
        binding.inputDescription.addTextChangedListener(object : TextWatcher {
            var max: Int = 7000
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Same cut as the name field, with a limit of 7000 characters.
                if (s.toString().trim { it <= ' ' }.isNotEmpty() && s.toString().length > max) {
                    binding.inputDescription.removeTextChangedListener(this)
                    binding.inputDescription.setText(s.toString().substring(0, max))
                    binding.inputDescription.setSelection(max)
                    binding.inputDescription.addTextChangedListener(this)
                }
                // Reads the field so the count reflects the cut text, for example "7000/7000".
                binding.labelDescriptionCount.text = binding.inputDescription.text.toString().length.toString() + "/" + max
            }
        })
        binding.inputCategory.setOnClickListener { view: View -> setListenerLambda6(this, view) }

        binding.inputPurchasePrice.addTextChangedListener(Util.amountTWWithComma3(binding.inputPurchasePrice))
        binding.inputPrice.addTextChangedListener(Util.amountTWWithComma3(binding.inputPrice))
        // Registered after the formatting watcher, so it runs after that watcher on each edit.
        binding.inputPrice.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // The price is recalculated only while the discount switch is on. This watcher is
                // detached during setValuePrice so that a write back into this field does not call
                // it again.
                if (binding.switchToDiscount.isChecked) {
                    binding.inputPrice.removeTextChangedListener(this)
                    setValuePrice()
                    binding.inputPrice.addTextChangedListener(this)
                }
            }
        })
        binding.inputPrice.onFocusChangeListener = View.OnFocusChangeListener { view: View?, hasFocus: Boolean -> setListenerLambda7(this, view, hasFocus) }
        binding.inputStock.addTextChangedListener(Util.amountTWWithComma3(binding.inputStock))
        binding.inputWeight.addTextChangedListener(Util.amountTWWithComma3(binding.inputWeight))
        binding.inputWeightGrosir.addTextChangedListener(Util.amountTWWithComma(binding.inputWeightGrosir))
        binding.inputMultiple.addTextChangedListener(Util.amountTWWithComma3(binding.inputMultiple))
        binding.inputLength.addTextChangedListener(Util.amountTWWithComma3(binding.inputLength, ""))
        binding.inputWidth.addTextChangedListener(Util.amountTWWithComma3(binding.inputWidth, ""))
        binding.inputHeight.addTextChangedListener(Util.amountTWWithComma3(binding.inputHeight, ""))
        binding.switchToDiscount.setOnCheckedChangeListener { view: CompoundButton?, isChecked: Boolean -> setListenerLambda8(this, view, isChecked) }
        binding.inputDiscount.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Same guard as the price field: recalculate only with discount on, detached so
                // setValuePrice cannot call this watcher again.
                if (binding.switchToDiscount.isChecked) {
                    binding.inputDiscount.removeTextChangedListener(this)
                    setValuePrice()
                    binding.inputDiscount.addTextChangedListener(this)
                }
            }
        })
        binding.inputPriceDiscount.addTextChangedListener(Util.amountTWWithComma3(binding.inputPriceDiscount))
        // Added after the formatting watcher, so it runs after it on each edit.
        binding.inputPriceDiscount.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Same guard as the other discount fields.
                if (binding.switchToDiscount.isChecked) {
                    binding.inputPriceDiscount.removeTextChangedListener(this)
                    setValuePrice()
                    binding.inputPriceDiscount.addTextChangedListener(this)
                }
            }
        })
        binding.inputPriceDiscount.onFocusChangeListener = View.OnFocusChangeListener { view: View?, hasFocus: Boolean -> setListenerLambda9(this, view, hasFocus) }
        binding.inputDiscount.onFocusChangeListener = View.OnFocusChangeListener { view: View?, hasFocus: Boolean -> setListenerLambda10(this, view, hasFocus) }
        binding.layoutReadTnCIsAlive.setOnClickListener { view: View -> setListenerLambda11(this, view) }
        binding.switchToIsAlive.setOnCheckedChangeListener { view: CompoundButton?, isChecked: Boolean -> setListenerLambda12(this, view, isChecked) }
        // Checking one radio unchecks the other. The uncheck calls the other listener with b
        // false, which does nothing, so the two never loop.
        binding.radioLand.setOnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
            if (b) {
                binding.radioWater.isChecked = false
            }
        }
        binding.radioWater.setOnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
            if (b) {
                binding.radioLand.isChecked = false
            }
        }
        binding.switchToGrosir.setOnCheckedChangeListener { view: CompoundButton?, isChecked: Boolean -> setListenerLambda13(this, view, isChecked) }
        binding.inputGrosirPurchasePrice.addTextChangedListener(Util.amountTWWithComma3(binding.inputGrosirPurchasePrice))
        // The formatter gets "1" here, unlike the other price fields.
        binding.inputMinPurchase.addTextChangedListener(Util.amountTWWithComma3(binding.inputMinPurchase, "1"))
        // Added after the formatting watcher, so it sees the formatted text.
        binding.inputMinPurchase.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Detached for the whole method so the setText below does not call it again.
                binding.inputMinPurchase.removeTextChangedListener(this)
                // Only the exact text "0" is replaced with "1"; other zero-valued text passes
                // through.
                if (s.toString().trim { it <= ' ' }.isNotEmpty() && s.toString() == "0") {
                    binding.inputMinPurchase.setText("1")
                }
                binding.inputMinPurchase.addTextChangedListener(this)
            }
        })
        binding.inputPriceMin.addTextChangedListener(Util.amountTWWithComma3(binding.inputPriceMin))
        binding.inputPriceMax.addTextChangedListener(Util.amountTWWithComma3(binding.inputPriceMax))
        binding.layoutRadioOneTimeSelling.setOnClickListener { view: View -> setListenerLambda14(this, view) }
        binding.layoutRadioRegular.setOnClickListener { view: View -> setListenerLambda15(this, view) }
        binding.layoutDetailVideoLink.setOnClickListener { view: View -> setListenerLambda16(this, view) }
        binding.selectUnit.setOnClickListener { view: View -> setListenerLambda17(this, view) }
        binding.selectPurchaseUnit.setOnClickListener { view: View -> setListenerLambda18(this, view) }
        binding.selectGrosirPurchaseUnit.setOnClickListener { view: View -> setListenerLambda19(this, view) }
        binding.iconDownSelectUnit.setOnClickListener { view: View -> setListenerLambda20(this, view) }
        binding.selectUnitDiscount.setOnClickListener { view: View -> setListenerLambda21(this, view) }
        binding.iconDownSelectUnitDiscount.setOnClickListener { view: View -> setListenerLambda22(this, view) }
        binding.selectUnitMinPurchase.setOnClickListener { view: View -> setListenerLambda23(this, view) }
        binding.iconDownSelectUnitMinPurchase.setOnClickListener { view: View -> setListenerLambda24(this, view) }
        binding.layoutInputSupplier.setOnClickListener { view: View -> setListenerLambda25(this, view) }

        binding.helpPhoto.setOnClickListener { view: View -> setListenerLambda26(this, view) }

        binding.helpVideo.setOnClickListener { view: View -> setListenerLambda27(this, view) }

        binding.helpName.setOnClickListener { view: View -> setListenerLambda28(this, view) }

        binding.helpDescription.setOnClickListener { view: View -> setListenerLambda29(this, view) }

        binding.helpVolume.setOnClickListener { view: View -> setListenerLambda30(this, view) }

        binding.helpInsurance.setOnClickListener { view: View -> setListenerLambda31(this, view) }

        binding.layoutSelectNameUser.setOnClickListener { view: View -> setListenerLambda32(this, view) }
        binding.layoutSelectDetailProduction.setOnClickListener { view: View -> setListenerLambda33(this, view) }
        binding.selectDateProductHarvest.setOnClickListener { view: View -> setListenerLambda34(this, view) }
    }

}
