/*
 * Shows one cart row with its name, unit price, image, quantity field, selection radio, discount
 * block and seller-note area, all filled from its public fields, and writes the user's edits back
 * into those fields. Each bind first detaches the text watchers this item attached last time. Then
 * initConfig runs initUI, which draws the row and ends by attaching fresh watchers through
 * setListener. Quantity changes, whether typed or set through setCounter, update count, recolour
 * the step buttons and call setTotalPrice on whichever of activity or fragment is set. activity is
 * tried first.
 */
package id.ixdanex.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterCartProductBinding
import id.ixdanex.app.module.marketplace.transaction.CartActivity
import id.ixdanex.app.module.new_marketplace.NewCartFragment
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import java.math.BigDecimal

class AdapterCartProduct(var context : Context) : AbstractBindingItem<ItemAdapterCartProductBinding>(), InitializerUi {

    /**
     * Reassigned on every bind, and every UI method dereferences it, so radioIsChecked and
     * setCounter must not run before the first bindView.
     */
    lateinit var binding: ItemAdapterCartProductBinding

    var id : Int? = null
    var idProduct : Long? = null
    var photo : String? = null
    var name : String? = null
    var price : String? = null
    var priceNormal : String? = null
    var discount = 0.0
    /**
     * count is the quantity shown in inputCount. When isGrosir is false it is clamped to maxCount,
     * and a count equal to maxCount greys the plus button.
     */
    var count : Long = 0
    var maxCount : Long = 0
    var isAlive = 0
    var isChecked = false
    var isPacket = false
    /**
     * Held as a decimal string. "0" and "1" both leave prices unmultiplied; any other value is
     * parsed by BigDecimal and multiplies price and priceNormal when isPacket is true.
     */
    var multiple : String = "0"
    var unit : String? = null
    var slug : String? = null
    /**
     * Chooses between the editable note box and the read-only note line; the Done action sets it
     * back to false.
     */
    var isInput = false
    var note : String? = null
    var isGrosir = false
    var signature : String = ""

    /**
     * Only one of these is called for totals: activity if non-null, otherwise fragment, otherwise
     * nothing.
     */
    var activity: CartActivity? = null
    var fragment: NewCartFragment? = null

    /**
     * Kept so the next bind or unbind can detach exactly the listeners attached last time; without
     * this, a recycled view would pile up watchers that write into earlier items' fields.
     */
    private var amountWatcher: TextWatcher? = null
    private var countWatcher: TextWatcher? = null
    private var noteWatcher: TextWatcher? = null

    override fun bindView(binding: ItemAdapterCartProductBinding, payloads: List<Any>) {
        this.binding = binding

        // Detaching first means the setText calls made while drawing do not reach this item's old
        // watchers.
        removeWatchers(binding)
        initConfig()
    }

    override fun unbindView(binding: ItemAdapterCartProductBinding) {
        removeWatchers(binding)
    }

    private fun removeWatchers(binding: ItemAdapterCartProductBinding) {
        amountWatcher?.let { binding.inputCount.removeTextChangedListener(it) }
        countWatcher?.let { binding.inputCount.removeTextChangedListener(it) }
        noteWatcher?.let { binding.inputNote.removeTextChangedListener(it) }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterCartProductBinding {
        return ItemAdapterCartProductBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
        initUI()
    }

    @SuppressLint("SetTextI18n")
    override fun initUI() {

        // name must be set before binding; a null name throws here.
        binding.name.text = Util.checkSensored(name!!)

        // For price "5000", unit "pcs", isPacket true and multiple "12", the label becomes
        // text_idr, then 60000 formatted, then "/", then 12 formatted, then " pcs". Otherwise it
        // stays the per-unit price over unit.
        var price = context.getString(R.string.text_idr) + Util.amountAdapterBig(price) + "/" + unit
        if (isPacket && !(multiple.equals("0") || multiple.equals("1"))){
            val multiplePrice = BigDecimal(this.price).multiply(BigDecimal(multiple))
            price = context.getString(R.string.text_idr) + Util.amountAdapterBig(multiplePrice.toString()) + "/" + Util.amountAdapterBig(multiple)+" "+unit
        }
        binding.price.text = price

        // The ImageView's current width is handed to the loader together with signature.
        val width = binding.photo.width
        Util.loadRoundedImageWithScale(context, Constants.IMG_URL + photo, binding.photo, 8, 1, signature, false, width)

        // This is written before setListener attaches the watchers, so it does not trigger a total
        // recalculation.
        binding.inputCount.setText(count.toString())

        binding.radio.isChecked = isChecked

        // When isGrosir is true, the quantity field cannot take focus and both buttons are greyed.
        // Otherwise minus greys at a count of 1 and plus greys at maxCount.
        if(isGrosir){
            binding.inputCount.isFocusable = false
            binding.inputCount.isFocusableInTouchMode = false

            binding.btnMinus.background.setColorFilter(context.resources.getColor(R.color.grey_btn_disable_cart), PorterDuff.Mode.SRC_IN)
            binding.btnPlus.background.setColorFilter(context.resources.getColor(R.color.grey_btn_disable_cart), PorterDuff.Mode.SRC_IN)
        }else{
            if(count == 1L){
                binding.btnMinus.background.setColorFilter(context.resources.getColor(R.color.grey_btn_disable_cart), PorterDuff.Mode.SRC_IN)
            }else{
                binding.btnMinus.background.setColorFilter(context.resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
            }

            if(count == maxCount){
                binding.btnPlus.background.setColorFilter(context.resources.getColor(R.color.grey_btn_disable_cart), PorterDuff.Mode.SRC_IN)
            }else{
                binding.btnPlus.background.setColorFilter(context.resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
            }
        }

        //diskon
        if (discount > 0){
            // The discount layout is shown here. A zero or negative discount hides it.
            binding.layoutDiscount.visibility = View.VISIBLE

            val scaledDisc = Util.getNominalWithScale(discount.toString())
            binding.discount.text = "Diskon $scaledDisc%"

            // The same packet multiplication as the selling price is applied to priceNormal, which
            // is then shown struck through.
            var priceNormal = context.getString(R.string.text_idr) + Util.amountAdapterBig(priceNormal) + "/" + unit
            if (isPacket && !(multiple.equals("0") || multiple.equals("1"))){
                val multiplePriceNormal = BigDecimal(this.priceNormal).multiply(BigDecimal(multiple))
                priceNormal = context.getString(R.string.text_idr) + Util.amountAdapterBig(multiplePriceNormal.toString()) + "/" + Util.amountAdapterBig(multiple)+" "+unit
            }

            binding.priceNormal.text = priceNormal
            binding.priceNormal.paintFlags = binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }else{
            binding.layoutDiscount.visibility = View.GONE
        }

        // Edit mode puts the cursor at the end of the note, so note must be non-null here.
        if(isInput){
            binding.textForSeller.visibility = View.GONE
            binding.change.visibility = View.GONE
            binding.note.visibility = View.GONE

            binding.layoutInputNote.visibility = View.VISIBLE
            binding.inputNote.setText(note)
            binding.inputNote.setSelection(note!!.length)
        }else{
            binding.layoutInputNote.visibility = View.GONE

            // Outside edit mode, a null or empty note shows the textForSeller prompt. A non-empty
            // note shows its text together with change.
            if(note != null) {
                if (note.equals("")) {
                    binding.note.visibility = View.GONE
                    binding.change.visibility = View.GONE
                    binding.textForSeller.visibility = View.VISIBLE
                } else {
                    binding.note.visibility = View.VISIBLE
                    binding.change.visibility = View.VISIBLE
                    binding.textForSeller.visibility = View.GONE

                    binding.note.text = note
                }
            }else{
                binding.note.visibility = View.GONE
                binding.change.visibility = View.GONE
                binding.textForSeller.visibility = View.VISIBLE
            }
        }

        if(!isGrosir){
            // An over-limit count is clamped; for example, count 12 with maxCount 10 becomes 10.
            // setCounter also refreshes the total, and because no watcher is attached yet, it
            // fires no watcher.
            if(count > maxCount){
                setCounter(maxCount)
            }
        }

        setListener()
    }

    /**
     * Keeps the field and the radio view in step; needs a bound view.
     */
    fun radioIsChecked(isChecked: Boolean){
        this.isChecked = isChecked
        binding.radio.isChecked = isChecked
    }

    @SuppressLint("SetTextI18n")
    fun setCounter(count: Long){
        this.count = count
        binding.inputCount.setText(count.toString())

        if(count == maxCount){
            binding.btnPlus.background.setColorFilter(context.resources.getColor(R.color.grey_btn_disable_cart), PorterDuff.Mode.SRC_IN)
        }else{
            binding.btnPlus.background.setColorFilter(context.resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
        }

        if(activity != null)
            activity!!.setTotalPrice()
        else if (fragment != null)
            fragment!!.setTotalPrice()
    }

    override fun setListener() {
        // Two watchers share inputCount. The Util.amountTW watcher is added first and countWatcher
        // after it, so countWatcher sees the text after the first one has handled it.
        amountWatcher = Util.amountTW(binding.inputCount, false).also { binding.inputCount.addTextChangedListener(it) }
        countWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // This watcher is detached while it rewrites the text, so its own setText calls do
                // not re-enter it; it is re-attached after the buttons are recoloured.
                binding.inputCount.removeTextChangedListener(this)
                // The text is parsed through Util.getNominal, capped at maxCount and then at
                // 1000000. An empty or blank field becomes 1. For example, typing 250 with
                // maxCount 100 sets both count and the text to 100.
                if (s.toString().trim().isNotEmpty()) {
                    count = java.lang.Long.parseLong(Util.getNominal(s.toString()))
                    if (count > maxCount) {
                        count = maxCount
                        binding.inputCount.setText(count.toString())
                    }
                    if (count > 1000000) {
                        count = 1000000
                        binding.inputCount.setText(count.toString())
                    }
                } else {
                    binding.inputCount.setText("1")
                    count = 1
                }

                // At a count of 1 only minus is recoloured; plus is refreshed only in the other
                // branch.
                if(count == 1L){
                    binding.btnMinus.background.setColorFilter(context.resources.getColor(R.color.grey_btn_disable_cart), PorterDuff.Mode.SRC_IN)
                }else{
                    binding.btnMinus.background.setColorFilter(context.resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)

                    if(count == maxCount){
                        binding.btnPlus.background.setColorFilter(context.resources.getColor(R.color.grey_btn_disable_cart), PorterDuff.Mode.SRC_IN)
                    }else{
                        binding.btnPlus.background.setColorFilter(context.resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                    }
                }

                binding.inputCount.addTextChangedListener(this)

                if(activity != null)
                    activity!!.setTotalPrice()
                else if (fragment != null)
                    fragment!!.setTotalPrice()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }.also { binding.inputCount.addTextChangedListener(it) }

        noteWatcher = object : TextWatcher {

            // Maximum note length in characters, also shown as the counter's denominator.
            var max = 144

            override fun afterTextChanged(s: Editable?) {

                // Longer text is cut to its first 144 characters and the cursor is moved to the
                // end, with the watcher detached around that setText. Blank or whitespace-only
                // text stores an empty note.
                if (s.toString().trim().isNotEmpty()) {
                    note = s.toString()
                    if (s.toString().length > max) {
                        binding.inputNote.removeTextChangedListener(this)
                        binding.inputNote.setText(s.toString().substring(0, max))
                        binding.inputNote.setSelection(max)
                        binding.inputNote.addTextChangedListener(this)

                        note = s.toString().substring(0, max)
                    }
                } else {
                    note = ""
                }

                // Shows the field's current length against max, for example "37/144".
                binding.count.text = binding.inputNote.text.toString().length.toString() + "/" + max

                if(activity != null)
                {
                }
                else if (fragment != null)
                {
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }.also { binding.inputNote.addTextChangedListener(it) }

        // On Done, this leaves edit mode and shows either the prompt or the note text, like
        // initUI's non-edit branch. It then hides the keyboard, which requires context to be a
        // BaseActivity for the cast.
        binding.inputNote.setOnEditorActionListener { view, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_DONE){
                isInput = false

                binding.layoutInputNote.visibility = View.GONE

                if (note.equals("")){
                    binding.note.visibility = View.GONE
                    binding.change.visibility = View.GONE
                    binding.textForSeller.visibility = View.VISIBLE
                    binding.note.text = note
                }else{
                    binding.note.visibility = View.VISIBLE
                    binding.change.visibility = View.VISIBLE
                    binding.textForSeller.visibility = View.GONE
                    binding.note.text = note
                }

                Util.hideKeyboard(context as BaseActivity)
            }

            // Returning false leaves the action unconsumed, so the editor's default Done handling
            // still runs.
            false
        }

    }

    /**
     * View type id that FastAdapter uses to group rows of this class.
     */
    override val type: Int get() {
        return R.id.item_adapter_cart_product
    }
}
