/*
 * Renders one product row of a transaction result list as a FastAdapter binding item, where the
 * buyer can change the quantity and write a note for the seller. bindView detaches this item's
 * earlier watchers, keeps the new binding and calls initUI. initUI fills the text, tints the plus
 * and minus buttons, shows any discount, chooses note display or note editing, loads the photo,
 * clamps the count, and finally calls setListener. The count, note and isInput fields hold the
 * state and are changed by the watchers and setCounter. Each change made through the watchers or
 * setCounter calls resetShipping and resetVoucher on activity, which must be set before binding
 * because it is dereferenced with !!.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTransactionResultProductEditableBinding
import id.ixdanex.app.module.marketplace.transaction.TransactionResultActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.math.BigDecimal

/**
 * context supplies string resources and is passed to the image loader; activity supplies most
 * button colors and receives the reset calls.
 */
open class AdapterTransactionResultProductEditable(var context: Context) : AbstractBindingItem<ItemAdapterTransactionResultProductEditableBinding>() ,
    InitializerUi {

    /**
     * Assigned in bindView; calling initUI or setCounter before any bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemAdapterTransactionResultProductEditableBinding

    var activity: TransactionResultActivity? = null
    var adapterParent: AdapterTransactionResultShop? = null
    var cartId: Int? = null
    var id: Long? = null
    var slug: String? = null
    var name: String? = null
    /**
     * When isPacket applies, price and priceNormal are parsed with BigDecimal, so they must then
     * hold plain numeric text.
     */
    var price: String? = null
    var priceNormal: String? = null
    var photo: String? = null
    /**
     * The current quantity, kept within 1..maxCount by the count watcher and written again by
     * setCounter.
     */
    var count: Long = 0
    var unit: String? = null
    var note: String? = null
    var discount: Double = 0.0
    var isInput: Boolean = false
    var signature: String = ""
    /**
     * Units per packet as numeric text; "0" and "1" leave the price label per single unit.
     */
    var multiple: String = "0"
    var isGrosir: Boolean = false
    var isPacket: Boolean = false
    /**
     * Upper bound for count whenever isGrosir is false.
     */
    var maxCount: Long = 0

    override val type: Int
        get() = R.id.item_adapter_transaction_result_product_editable

    /**
     * Kept as fields so the same watcher objects can be detached on unbind or rebind; otherwise a
     * recycled view would keep listeners that write into an item it no longer shows.
     */
    private var countFormatWatcher: TextWatcher? = null
    private var countWatcher: TextWatcher? = null
    private var noteWatcher: TextWatcher? = null

    override fun bindView(binding: ItemAdapterTransactionResultProductEditableBinding, payloads: List<Any>) {
        // Watchers are removed before initUI sets text, so the setText calls during binding do not
        // run the watchers or their shipping and voucher resets.
        removeWatchers(binding)
        this.binding = binding
        initConfig()
    }

    override fun unbindView(binding: ItemAdapterTransactionResultProductEditableBinding) {
        super.unbindView(binding)
        removeWatchers(binding)
    }

    private fun removeWatchers(binding: ItemAdapterTransactionResultProductEditableBinding) {
        countFormatWatcher?.let { binding.inputCount.removeTextChangedListener(it) }
        countWatcher?.let { binding.inputCount.removeTextChangedListener(it) }
        noteWatcher?.let { binding.inputNote.removeTextChangedListener(it) }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterTransactionResultProductEditableBinding {
        return ItemAdapterTransactionResultProductEditableBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
        initUI()
    }

    /**
     * Example packet label: price "2500" and multiple "6" give 2500 × 6 = 15000, shown as text_idr
     * + formatted 15000 + "/" + formatted 6 + " " + unit.
     */
    override fun initUI() {
        binding.name.setText(name)
        binding.inputCount.setText(Util.amountAdapterBig(count.toString()))
        binding.note.setText(note)
        var priceText = context.getString(R.string.text_idr)+Util.amountAdapterBig(price)+"/"+unit
        if(isPacket){
            if (!multiple.equals("0") and !multiple.equals("1")) {
                val prc = BigDecimal(price).multiply(BigDecimal(multiple)).toString()
                priceText = context.getString(R.string.text_idr)+Util.amountAdapterBig(prc)+"/"+Util.amountAdapterBig(multiple)+" "+unit
            }
        }
        binding.price.setText(priceText)

        // In grosir mode the quantity cannot be typed, and both buttons are tinted grey.
        if(isGrosir){
            binding.inputCount.isFocusable = false
            binding.inputCount.isFocusableInTouchMode = false
            val unwrappedDrawable: Drawable = binding.btnMinus.background
            unwrappedDrawable.setColorFilter(activity!!.resources.getColor(R.color.grey_btn_disable_cart), PorterDuff.Mode.SRC_IN)
            val unwrappedDrawable2: Drawable = binding.btnPlus.background
            unwrappedDrawable2.setColorFilter(activity!!.resources.getColor(R.color.grey_btn_disable_cart), PorterDuff.Mode.SRC_IN)
        }else{
            binding.inputCount.isFocusable = true
            binding.inputCount.isFocusableInTouchMode = true
            // At a count of 1 only the minus button is tinted grey. Otherwise minus gets the
            // primary color, and plus turns grey exactly at maxCount.
            if(count == 1L){
                val unwrappedDrawable: Drawable = binding.btnMinus.background
                unwrappedDrawable.setColorFilter(activity!!.resources.getColor(R.color.grey_btn_disable_cart), PorterDuff.Mode.SRC_IN)
            }else{
                val unwrappedDrawable: Drawable = binding.btnMinus.background
                unwrappedDrawable.setColorFilter(activity!!.resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)

                if(count == maxCount){
                    val unwrappedDrawable: Drawable = binding.btnPlus.background
                    unwrappedDrawable.setColorFilter(activity!!.resources.getColor(R.color.grey_btn_disable_cart), PorterDuff.Mode.SRC_IN)
                }else{
                    val unwrappedDrawable: Drawable = binding.btnPlus.background
                    unwrappedDrawable.setColorFilter(activity!!.resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                }
            }
        }

        // A positive discount shows the percentage and the normal price with a strike-through,
        // scaled by multiple in the same way as the current price.
        if(discount > 0){
            binding.layoutDiscount.visibility = View.VISIBLE
            val discountText = Util.getNominalWithScale(discount.toString())
            binding.discount.setText("Diskon $discountText%")

            var priceDiscText = context.getString(R.string.text_idr)+Util.amountAdapterBig(priceNormal)+"/"+unit
            if(isPacket){
                if (!multiple.equals("0") and !multiple.equals("1")) {
                    val prc = BigDecimal(priceNormal).multiply(BigDecimal(multiple)).toString()
                    priceDiscText = context.getString(R.string.text_idr)+Util.amountAdapterBig(prc)+"/"+Util.amountAdapterBig(multiple)+" "+unit
                }
            }
            binding.priceNormal.setText(priceDiscText)
            binding.priceNormal.setPaintFlags(binding.priceNormal.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        }else{
            binding.layoutDiscount.visibility = View.GONE
        }

        // Edit mode shows the note input with the cursor at the end; note!! requires note to be
        // non-null here.
        if(isInput){
            binding.textForSeller.visibility = View.GONE
            binding.change.visibility = View.GONE
            binding.note.visibility = View.GONE
            binding.layoutInputNote.visibility = View.VISIBLE

            binding.inputNote.setText(note)
            binding.inputNote.setSelection(note!!.length)
        }else{
            binding.layoutInputNote.visibility = View.GONE
            // In display mode, a null or empty note shows the textForSeller prompt; any other note
            // shows the note text together with the change view.
            if(note != null){
                if(note.equals("")){
                    Log.d("OkCheckProd", "empty")
                    binding.note.visibility = View.GONE
                    binding.change.visibility = View.GONE
                    binding.textForSeller.visibility = View.VISIBLE
                }else{
                    Log.d("OkCheckProd", note!!)
                    binding.note.visibility = View.VISIBLE
                    binding.change.visibility = View.VISIBLE
                    binding.textForSeller.visibility = View.GONE
                    binding.note.setText(note)
                }
            }else{
                Log.d("OkCheckProd", "null")
                binding.note.visibility = View.GONE
                binding.change.visibility = View.GONE
                binding.textForSeller.visibility = View.VISIBLE
            }
        }

        // The view's current width is 0 until it has been laid out, and that value is passed to
        // the loader as is.
        val wh = binding.photo.width
        var url = Constants.IMG_URL+photo
        Util.loadRoundedImageWithScale(context, url, binding.photo, 10, 1, signature, false, wh)

        // An over-limit count is clamped through setCounter, which also resets shipping and
        // voucher. This runs before setListener, so the count watcher does not fire for it.
        if(!isGrosir){
            if(count > maxCount){
                Log.d("OkResult","setCounter : max ->"+maxCount)
                setCounter(maxCount)
            }
        }

        setListener()
    }

    /**
     * Example with maxCount 5: i = 5 greys plus and leaves minus as it was; i = 1 greys minus and
     * colors plus; i = 3 colors both. When i equals maxCount and also 1, only plus is greyed.
     */
    fun setCounter(i: Long){
        Log.d("OkResult","setCounter :"+i)
        this.count = i
        binding.inputCount.setText(Util.amountAdapterBig(i.toString()))
        if(i == maxCount){
            val unwrappedDrawable: Drawable = binding.btnPlus.background
            unwrappedDrawable.setColorFilter(activity!!.resources.getColor(R.color.grey_btn_disable_cart), PorterDuff.Mode.SRC_IN)
        }else{
            if(i == 1L){
                val unwrappedDrawable: Drawable = binding.btnMinus.background
                unwrappedDrawable.setColorFilter(activity!!.resources.getColor(R.color.grey_btn_disable_cart), PorterDuff.Mode.SRC_IN)
            }else{
                val unwrappedDrawable: Drawable = binding.btnMinus.background
                unwrappedDrawable.setColorFilter(activity!!.resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
            }
            val unwrappedDrawable: Drawable = binding.btnPlus.background
            unwrappedDrawable.setColorFilter(activity!!.resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
        }
        activity!!.resetShipping()
        activity!!.resetVoucher()
    }

    override fun setListener() {
        // Registered before countWatcher, so it receives each edit of inputCount first.
        countFormatWatcher = Util.amountTWWithComma(binding.inputCount)
        binding.inputCount.addTextChangedListener(countFormatWatcher)
        countWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // countWatcher detaches itself while it corrects the text, which stops its own
                // setText from calling it again; the format watcher stays attached and still sees
                // those changes.
                binding.inputCount.removeTextChangedListener(this)
                if(s.toString().trim().length != 0){
                    // The value is clamped to at least 1, then to maxCount, then to 1,000,000.
                    // With maxCount 20, "50" becomes 20 and "0" becomes 1. If maxCount is below 1,
                    // the maxCount step runs last and leaves count below 1.
                    count = Util.getNominal(s.toString()).toLong()
                    if(count < 1){
                        count = 1
                        binding.inputCount.setText(count.toString())
                    }
                    if(count > maxCount){
                        count = maxCount
                        binding.inputCount.setText(count.toString())
                    }

                    if(count > 1000000){
                        count = 1000000
                        binding.inputCount.setText(count.toString())
                    }
                } else {
                    // Clearing the field puts it back to 1 rather than leaving it empty.
                    binding.inputCount.setText("1")
                    count = 1
                }

                // The minus tint here reads colors from context, while the plus tint reads them
                // from activity.
                if(count == 1L){
                    binding.btnMinus.background.setColorFilter(
                        context.resources.getColor(R.color.grey_btn_disable_cart),
                        PorterDuff.Mode.SRC_IN)
                }else{
                    binding.btnMinus.background.setColorFilter(
                        context.resources.getColor(R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN)

                    if(count == maxCount){
                        val unwrappedDrawable: Drawable = binding.btnPlus.background
                        unwrappedDrawable.setColorFilter(activity!!.resources.getColor(R.color.grey_btn_disable_cart), PorterDuff.Mode.SRC_IN)
                    }else{
                        val unwrappedDrawable: Drawable = binding.btnPlus.background
                        unwrappedDrawable.setColorFilter(activity!!.resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                    }
                }
                binding.inputCount.addTextChangedListener(this)
                // The resets run after every edit that reaches this watcher, including edits that
                // were corrected.
                activity!!.resetShipping()
                activity!!.resetVoucher()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        }
        binding.inputCount.addTextChangedListener(countWatcher)

        noteWatcher = object : TextWatcher {
            // Maximum note length in characters.
            var max = 144
            override fun afterTextChanged(s: Editable?) {

                // Whitespace-only input is stored as "" while the field keeps its text. Example:
                // pasting 150 characters keeps the first 144, and self-removal stops the
                // truncating setText from running this watcher again.
                if(s.toString().trim().length != 0){
                    note = s.toString()
                    if(s.toString().length > max){
                        binding.inputNote.removeTextChangedListener(this)
                        binding.inputNote.setText(s.toString().substring(0, max))
                        binding.inputNote.setSelection(max)
                        binding.inputNote.addTextChangedListener(this)
                        note = s.toString().substring(0, max)
                    }
                } else {
                    note = ""
                }

                // The counter measures the field's actual text, including whitespace that was
                // stored as an empty note.
                binding.count.setText(""+binding.inputNote.text.toString().length+"/"+max)

                activity!!.resetShipping()
                activity!!.resetVoucher()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

        }
        binding.inputNote.addTextChangedListener(noteWatcher)

        // DONE only leaves edit mode and does not reset shipping or voucher. Returning false
        // leaves the event unconsumed, so the default handling for the action still runs.
        binding.inputNote.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                isInput = false
                binding.layoutInputNote.visibility = View.GONE

                // A null note is not equal to "" here, so it takes the second branch and shows the
                // note view.
                if(note.equals("")){
                    binding.note.visibility = View.GONE
                    binding.change.visibility = View.GONE
                    binding.textForSeller.visibility = View.VISIBLE
                    binding.note.setText(note)
                }else{
                    binding.note.visibility = View.VISIBLE
                    binding.change.visibility = View.VISIBLE
                    binding.textForSeller.visibility = View.GONE
                    binding.note.setText(note)
                }
            }
            return@setOnEditorActionListener false
        }
    }

}
