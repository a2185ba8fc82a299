/*
 * Renders one seller's group on the transaction result screen as a FastAdapter item. It lists that
 * group's products, totals them, and lets the buyer choose shipping insurance and a dropshipper.
 * The caller fills the public fields before binding. Each bind then runs bindView, initConfig,
 * initUI, setListener and loadProduct, and finishes in setTotal. Products come from arr_product.
 * If isBuyDirectly is set, they go into rows whose quantity can change; otherwise they go into
 * read-only rows. setTotal adds up the items, shipping fee and optional insurance with BigDecimal
 * strings, fills the sub-total rows and the grand total, and calls
 * TransactionResultActivity.loadTotal on every call after the first.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterTransactionResultProductEditableBinding
import id.ixdanex.app.databinding.ItemAdapterTransactionResultShopBinding
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseStoreAddress
import id.ixdanex.app.model.SelectShipping
import id.ixdanex.app.model.supplier.ResponseSupplier
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.transaction.TransactionResultActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.math.BigDecimal

/**
 * Per-shop state lives in the public fields. All of them must be set before the item is bound,
 * because every bind rebuilds the views and nested lists from them.
 */
class AdapterTransactionResultShop(var context : Context) : AbstractBindingItem<ItemAdapterTransactionResultShopBinding>(), InitializerUi {
    /**
     * There are three ItemAdapter/FastAdapter pairs: read-only products, editable products and
     * sub-total rows. initConfig replaces all of them on every bind, so rows from an earlier bind
     * never pile up.
     */
    var adapter : ItemAdapter<AdapterTransactionResultProduct>? = null
    var adapterEditable : ItemAdapter<AdapterTransactionResultProductEditable>? = null
    var adapterTotal : ItemAdapter<AdapterTransactionDetailTotal>? = null
    lateinit var fastAdapter : FastAdapter<AdapterTransactionResultProduct>
    lateinit var fastAdapterEditable : FastAdapter<AdapterTransactionResultProductEditable>
    lateinit var fastAdapterTotal : FastAdapter<AdapterTransactionDetailTotal>
    /**
     * Stored in bindView. setTotal, openTotal and setCheckboxInsurance read it, so calling them
     * before the first bind throws, because the lateinit is unset.
     */
    lateinit var binding : ItemAdapterTransactionResultShopBinding
    /**
     * Must be non-null before the checkbox listener runs and before any setTotal call after the
     * first, since both use it with !!.
     */
    var activity : TransactionResultActivity? = null
    var id : Long? = null
    var product_supplier_id : Long? = null
    var name : String? = null
    var phoneDropshipper : String? = null
    var nameDropshipper : String? = null
    var slug : String? = null
    var labelOrder : Int? = null
    var isMitra : Boolean = false
    var isChecked : Boolean = false
    var isOpen : Boolean = false
    var isNotValidEmail : Boolean = false
    var canUseFundingBalance : Boolean = false
    var isBuyDirectly : Boolean = false
    /**
     * When true, insurance is forced on and the checkbox is disabled. isCheckInsurance decides
     * whether the insurance row and amount go into the total.
     */
    var isInsurance : Boolean = false
    var isCheckInsurance : Boolean = false
    var isCheckDropshipper : Boolean = false
    var supplierData: ResponseSupplier? = null
    var supplierAddress: ResponseStoreAddress? = null
    var shippingData: SelectShipping? = null
    /**
     * Source products. The plus and minus handlers write the new count back at the clicked adapter
     * position, so this list must keep the same order that loadProduct used to add the rows.
     */
    var arr_product = ArrayList<Product>()
    /**
     * The first setTotal call clears this and does not notify the activity. Every later call,
     * including those from a rebind, calls activity.loadTotal.
     */
    var isFirst : Boolean = true
    /**
     * isAutoInsurance lets setTotal tick insurance automatically one time. isDefaultInsurance
     * stays true until setTotal runs again after that auto-tick, or until the email check rejects
     * the box.
     */
    var isAutoInsurance : Boolean = true
    var isDefaultInsurance : Boolean = true
    /**
     * True only while setTotal ticks the box itself, so the checkbox listener skips its own
     * setTotal call.
     */
    private var isAutoCheckingInsurance : Boolean = false
    /**
     * The watchers are kept so unbindView, and the next setListener on a recycled view, can remove
     * them. Without this, several watchers would end up on one EditText.
     */
    private var nameSenderWatcher : TextWatcher? = null
    private var phoneSenderWatcher : TextWatcher? = null

    /**
     * Payloads are ignored. Every bind rebuilds adapters, listeners and rows from the current
     * field values.
     */
    override fun bindView(binding: ItemAdapterTransactionResultShopBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    /**
     * Only the text watchers need removing. Each CompoundButton holds a single
     * OnCheckedChangeListener, which the next setListener replaces.
     */
    override fun unbindView(binding: ItemAdapterTransactionResultShopBinding) {
        super.unbindView(binding)
        nameSenderWatcher?.let { binding.inputNameSender.removeTextChangedListener(it) }
        phoneSenderWatcher?.let { binding.inputPhoneSender.removeTextChangedListener(it) }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterTransactionResultShopBinding {
        return ItemAdapterTransactionResultShopBinding.inflate(inflater, parent, false)
    }

    /**
     * The view-type id FastAdapter uses to tell this item's layout apart from others.
     */
    override val type: Int
        get() = R.id.item_adapter_transaction_result_shop

    /**
     * The adapters must exist before initUI, because initUI attaches them to the RecyclerViews and
     * setListener adds hooks to fastAdapterEditable.
     */
    override fun initConfig() {
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter!!)
        adapterEditable = ItemAdapter()
        fastAdapterEditable = FastAdapter.with(adapterEditable!!)
        adapterTotal = ItemAdapter()
        fastAdapterTotal = FastAdapter.with(adapterTotal!!)
        initUI()
    }

    /**
     * With a supplierAddress, the header shows the order label, the store name and the regency
     * name. Without one, it shows only the plain name.
     */
    override fun initUI() {
        if (supplierAddress != null) {
            binding.layoutMainStore.visibility = View.VISIBLE
            binding.name.visibility = View.GONE
            binding.labelOrder.text = "Pesanan ${Util.getNominal(labelOrder.toString())}"
            binding.main.text = name
            binding.branch.text = supplierAddress?.regency?.name
        } else {
            binding.layoutMainStore.visibility = View.GONE
            binding.name.visibility = View.VISIBLE
            binding.name.text = name
        }

        binding.revListProduct.layoutManager = LinearLayoutManager(context)
        // Both product adapters exist, but only the one picked here is attached. loadProduct fills
        // the same one.
        if (isBuyDirectly) binding.revListProduct.adapter = fastAdapterEditable else binding.revListProduct.adapter =
            fastAdapter
        binding.revListProduct.isNestedScrollingEnabled = false
        binding.revListProduct.animation = null

        binding.revListSubTotal.layoutManager = LinearLayoutManager(context)
        binding.revListSubTotal.adapter = fastAdapterTotal
        binding.revListSubTotal.isNestedScrollingEnabled = false
        binding.revListSubTotal.animation = null

        // Hidden first; setTotal shows the checkbox only when there is a non-"0" shipping fee and
        // a non-"0" insurancePrice.
        binding.checkboxInsurance.visibility = View.GONE
        if (shippingData == null) {
            binding.textShippingService.text = "Pilihan Pengiriman"
            binding.layoutShippingChoose.visibility = View.GONE
        } else {
            binding.layoutShippingChoose.visibility = View.VISIBLE
            // A shipping_packet_id of -1 shows only the shipping name and hides the service
            // details. setTotal also treats this case as a zero fee.
            if (shippingData!!.shipping_packet_id != null && shippingData!!.shipping_packet_id == -1) {
                binding.textShippingService.text = shippingData!!.name
                binding.layoutShippingChoose.visibility = View.GONE
            } else {
                binding.textShippingService.text = shippingData!!.shipping_packet_name
                // The label is the shipping name followed, in parentheses, by the text_idr string
                // and the price as formatted by Util.amountAdapterBig.
                binding.textShippingName.text =
                    shippingData!!.name + " (" + context.getString(R.string.text_idr) + Util.amountAdapterBig(
                        shippingData!!.price
                    ) + ")"
                if (shippingData!!.etd != null) {
                    binding.textShippingDesc.text =
                        Util.getEstimationShipping(shippingData!!.etd!!)
                }
            }


        }
        // The listeners go on before loadProduct, because loadProduct ends in setTotal. That call
        // may tick the insurance box, which already fires the listener, hence the
        // isAutoCheckingInsurance guard.
        setListener()
        loadProduct()
    }

    /**
     * Turns each Product into a row. Grosir products take price_nego and skip discount, packet and
     * multiple. Others take price_min, plus discount and price_normal when discount is not 0.0.
     * isGrosir and count must be non-null, and for non-grosir products so must isPacket and
     * multiple, or the !! throws.
     */
    private fun loadProduct() {
        for (datum in arr_product) {
            if (isBuyDirectly) {
                val item = AdapterTransactionResultProductEditable(context)
                item.id = datum.id
                item.cartId = datum.cartId
                item.activity = activity
                item.name = datum.title
                item.slug = datum.slug
                if (datum.updated_at != null) item.signature = datum.updated_at!!
                // Copied so the plus and minus hooks can block quantity changes on grosir rows.
                item.isGrosir = datum.isGrosir!!
                if (datum.isGrosir!!) item.price = datum.price_nego else {
                    if (datum.discount == 0.0) {
                        item.price = datum.price_min
                    } else {
                        item.discount = datum.discount!!
                        item.priceNormal = datum.price_normal
                        item.price = datum.price_min
                    }
                    item.isPacket = datum.isPacket!!
                    item.multiple = datum.multiple!!
                }
                item.unit = datum.unit
                item.count = datum.count!!
                Log.d("OkResult", "loadProduct : stock ->${datum.stock}")
                // With no stock value, the cap is 1, so the plus button cannot raise the count
                // above 1.
                if (datum.stock == null) item.maxCount = 1 else item.maxCount = datum.stock!!.toLong()
                item.photo = datum.photo
                item.note = datum.note

                adapterEditable!!.add(item)
            } else {
                val item = AdapterTransactionResultProduct(context)
                item.id = datum.id
                item.name = datum.title
                item.slug = datum.slug
                if (datum.updated_at != null) item.signature = datum.updated_at!!
                if (datum.isGrosir!!) item.price = datum.price_nego else {
                    if (datum.discount == 0.0) {
                        item.price = datum.price_min
                    } else {
                        item.discount = datum.discount!!
                        item.priceNormal = datum.price_normal
                        item.price = datum.price_min
                    }
                    item.isPacket = datum.isPacket!!
                    item.multiple = datum.multiple!!
                }
                item.unit = datum.unit
                item.count = datum.count!!
                item.photo = datum.photo
                item.note = datum.note

                adapter!!.add(item)
            }
        }
        setTotal()
    }

    /**
     * Clears and rebuilds the sub-total rows. Example: a normal row with price 15000 and count 2
     * gives 30000, and a packet row with price 5000, count 3 and multiple 4 gives 5000×12 = 60000.
     * Items total 90000 and counter is 5. With a 10000 shipping fee, priceTotal is 100000. With an
     * insurance price of 500 ticked, it becomes 100500.
     */
    fun setTotal() {
        adapterTotal!!.clear()
        var priceTotalAllItem = "0"
        var priceShippingFee = "0"
        var counter: Long = 0
        if (isBuyDirectly) {
            for (data in adapterEditable!!.adapterItems) {
                if (data.isPacket) {
                    // Packet rows charge price × (count × multiple). Other rows charge price ×
                    // count.
                    priceTotalAllItem = BigDecimal(priceTotalAllItem).add(
                        BigDecimal(data.price.toString()).multiply(
                            (BigDecimal(
                                BigDecimal(data.count.toString()).multiply(
                                    BigDecimal(data.multiple)
                                ).toString()
                            ))
                        )
                    ).toString()
                } else priceTotalAllItem = BigDecimal(priceTotalAllItem).add(
                    BigDecimal(data.price.toString()).multiply((BigDecimal(data.count.toString())))
                ).toString()
                // The item counter adds count only, not count × multiple.
                counter += (data.count as Long?)!!
            }
        } else {
            for (data in adapter!!.adapterItems) {
                if (data.isPacket) {
                    priceTotalAllItem = BigDecimal(priceTotalAllItem).add(
                        BigDecimal(data.price.toString()).multiply(
                            (BigDecimal(
                                BigDecimal(data.count.toString()).multiply(
                                    BigDecimal(data.multiple)
                                ).toString()
                            ))
                        )
                    ).toString()
                } else priceTotalAllItem = BigDecimal(priceTotalAllItem).add(
                    BigDecimal(data.price.toString()).multiply((BigDecimal(data.count.toString())))
                ).toString()
                counter += (data.count as Long?)!!
            }
        }

        // The fee stays "0" with no shipping or with packet id -1. Otherwise it is the shipping
        // price.
        if (shippingData != null) {
            if (shippingData!!.shipping_packet_id != null && shippingData!!.shipping_packet_id == -1) priceShippingFee =
                "0" else priceShippingFee =
                BigDecimal(priceShippingFee).add(BigDecimal(shippingData!!.price)).toString()
        }

        var priceTotal =
            BigDecimal("0").add(BigDecimal(priceTotalAllItem)).add(BigDecimal(priceShippingFee))
                .toString()

        // Row 1, the item total, is always added. Rows 2 (shipping) and 3 (insurance) follow only
        // when the fee string is not "0".
        var item = AdapterTransactionDetailTotal(context)
        item.id = 1
        item.desc =
            "Total harga (" + counter + " barang)"
        item.price = priceTotalAllItem

        adapterTotal!!.add(item)

        if (priceShippingFee != "0") {
            item = AdapterTransactionDetailTotal(context)
            item.id = 2
            item.desc = "Total Ongkos kirim"
            item.price = priceShippingFee

            adapterTotal!!.add(item)

            // insurancePrice is compared as a string against "0".
            if (shippingData!!.insurancePrice != "0") {
                binding.checkboxInsurance.visibility = View.VISIBLE
                if (isInsurance) {
                    isCheckInsurance = true
                    shippingData!!.isInsurance = true
                    binding.checkboxInsurance.isChecked = true
                    binding.checkboxInsurance.isEnabled = false
                } else {
                    // Auto-check happens once. isAutoInsurance is cleared before isChecked is set,
                    // because the change listener runs again, and it must not take this branch.
                    // The listener does not call setTotal while the box is set here.
                    if (isAutoInsurance) {
                        isCheckInsurance = true
                        isAutoInsurance = false
                        shippingData!!.isInsurance = true
                        isAutoCheckingInsurance = true
                        binding.checkboxInsurance.isChecked = true
                        isAutoCheckingInsurance = false
                    } else {
                        // Reached on every setTotal after the one-time auto-tick while insurance
                        // is optional.
                        isDefaultInsurance = false
                    }
                }
                // priceTotal so far holds items plus shipping. The insurance amount is added only
                // while it is ticked.
                if (isCheckInsurance) {
                    item = AdapterTransactionDetailTotal(context)
                    item.id = 3
                    item.desc = "Asuransi pengiriman"
                    item.price = shippingData!!.insurancePrice

                    adapterTotal!!.add(item)
                    priceTotal =
                        BigDecimal(priceTotal).add(BigDecimal(shippingData!!.insurancePrice))
                            .toString()
                }
            } else {
                // If the box was ticked, unticking it here fires the change listener. Unless
                // isInsurance is set, that can run setTotal again before this call returns.
                binding.checkboxInsurance.visibility = View.GONE
                binding.checkboxInsurance.isChecked = false
            }
        } else {
            binding.checkboxInsurance.visibility = View.GONE
            binding.checkboxInsurance.isChecked = false
        }
        binding.totalPrice.text =
            context.getString(R.string.text_idr) + Util.amountAdapterBig(priceTotal)

        // The activity must be set by the second call, since !! throws otherwise.
        if (!isFirst) {
            activity!!.loadTotal()
        } else {
            isFirst = false
        }
    }

    /**
     * The caller flips isOpen before calling. True shows the sub-total list with the up arrow.
     * False hides the list with GONE and shows the down arrow.
     */
    fun openTotal() {
        if (isOpen) {
            binding.imgDown.visibility = View.INVISIBLE
            binding.imgUp.visibility = View.VISIBLE
            binding.revListSubTotal.visibility = View.VISIBLE
        } else {
            binding.imgDown.visibility = View.VISIBLE
            binding.imgUp.visibility = View.INVISIBLE
            binding.revListSubTotal.visibility = View.GONE
        }
    }

    /**
     * Opens the product detail by slug. No new-task flag is added, so context should be an
     * Activity.
     */
    fun changeIntentDetailProduct(item: AdapterTransactionResultProduct) {
        val i = Intent(context, DetailProductActivity::class.java)
        i.putExtra("slug", item.slug)
        context.startActivity(i)
    }

    fun changeIntentDetailProductEditable(item: AdapterTransactionResultProductEditable) {
        val i = Intent(context, DetailProductActivity::class.java)
        i.putExtra("slug", item.slug)
        context.startActivity(i)
    }

    /**
     * Adds four click hooks to the editable product rows: plus, minus, and two that both enter
     * note-input mode. It also sets the insurance and dropshipper checkbox listeners and the
     * sender text watchers. The hooks are added even when the read-only list is the one shown.
     */
    override fun setListener() {
        fastAdapterEditable.addEventHook(object :
            ClickEventHook<AdapterTransactionResultProductEditable>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // The cast is unchecked. Any binding-backed holder gets its btnPlus picked as the
                // hook target.
                return if (viewHolder is BindingViewHolder<*> && (viewHolder as BindingViewHolder<ItemAdapterTransactionResultProductEditableBinding>).binding is ItemAdapterTransactionResultProductEditableBinding) {
                    viewHolder.binding.btnPlus
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterTransactionResultProductEditable>,
                item: AdapterTransactionResultProductEditable
            ) {
                // Example: count 3 with maxCount 5 becomes 4 in both arr_product and the row, then
                // totals are recomputed. Grosir rows and rows at the cap ignore the click.
                if (item.count != item.maxCount && !item.isGrosir) {
                    val data = arr_product[position]
                    data.count = item.count + 1
                    arr_product[position] = data

                    item.setCounter(item.count + 1)
                    setTotal()
                }
            }
        })

        fastAdapterEditable.addEventHook(object :
            ClickEventHook<AdapterTransactionResultProductEditable>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && (viewHolder as BindingViewHolder<ItemAdapterTransactionResultProductEditableBinding>).binding is ItemAdapterTransactionResultProductEditableBinding) {
                    viewHolder.binding.btnMinus
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterTransactionResultProductEditable>,
                item: AdapterTransactionResultProductEditable
            ) {
                if (!item.isGrosir) {
                    // The count never drops below 1 through this button, and grosir rows never
                    // change.
                    if (item.count > 1) {
                        val data = arr_product[position]
                        data.count = item.count - 1
                        arr_product[position] = data

                        item.setCounter(item.count - 1)
                        setTotal()
                    }
                }
            }
        })

        fastAdapterEditable.addEventHook(object :
            ClickEventHook<AdapterTransactionResultProductEditable>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && (viewHolder as BindingViewHolder<ItemAdapterTransactionResultProductEditableBinding>).binding is ItemAdapterTransactionResultProductEditableBinding) {
                    viewHolder.binding.textForSeller
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterTransactionResultProductEditable>,
                item: AdapterTransactionResultProductEditable
            ) {
                // The flag alone does not redraw the row, so the whole list is refreshed to rebind
                // it in input mode.
                item.isInput = true
                fastAdapter.notifyAdapterDataSetChanged()
            }
        })

        fastAdapterEditable.addEventHook(object :
            ClickEventHook<AdapterTransactionResultProductEditable>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && (viewHolder as BindingViewHolder<ItemAdapterTransactionResultProductEditableBinding>).binding is ItemAdapterTransactionResultProductEditableBinding) {
                    viewHolder.binding.change
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterTransactionResultProductEditable>,
                item: AdapterTransactionResultProductEditable
            ) {
                item.isInput = true
                fastAdapter.notifyAdapterDataSetChanged()
            }
        })

        // If the logged-in user's email fails Util.checkEmailUserNotValid, the box is forced back
        // to unticked and the activity is asked to update the email. Otherwise the tick is
        // recorded for optional insurance.
        binding.checkboxInsurance.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            if (Util.checkEmailUserNotValid(
                    IxdanexApplication.getInstance(activity!!).loginUser
                )
            ) {
                binding.checkboxInsurance.isChecked = false
                // Passes this shop's id and the negation of isDefaultInsurance. It then clears
                // that flag, so any later call passes true.
                if (activity != null) activity!!.updateEmail(id!!, !isDefaultInsurance)

                isDefaultInsurance = false
            } else {
                // Forced insurance has a disabled box, so this branch applies only to optional
                // insurance.
                if (!isInsurance) {
                    // Insurance is included in the total only when the user unchecks or checks it
                    // here. The totals are recomputed immediately, except while setTotal sets the
                    // box itself.
                    isCheckInsurance = isChecked
                    if (shippingData != null) shippingData!!.isInsurance = isCheckInsurance
                    if (!isAutoCheckingInsurance) setTotal()
                }
            }
        }

        // Ticking clears both inputs. Their watchers then reset nameDropshipper and
        // phoneDropshipper to null. Unticking only hides the layout and keeps the stored values.
        binding.checkboxDropshipper.setOnCheckedChangeListener { compoundButton: CompoundButton?, isCheck: Boolean ->
            isCheckDropshipper = isCheck
            if (isCheck) {
                binding.layoutDropshipper.visibility = View.VISIBLE
                binding.inputNameSender.setText("")
                binding.inputPhoneSender.setText("")
            } else binding.layoutDropshipper.visibility = View.GONE
        }

        // setListener runs on every bind, so the previous watcher is removed before a new one is
        // added.
        nameSenderWatcher?.let { binding.inputNameSender.removeTextChangedListener(it) }
        val nameWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Text that is not blank once trimmed is stored untrimmed. Blank text stores null.
                binding.inputNameSender.removeTextChangedListener(this)
                if (s.toString().trim().isNotEmpty()) nameDropshipper = s.toString() else nameDropshipper =
                    null
                binding.inputNameSender.addTextChangedListener(this)
            }

        }
        nameSenderWatcher = nameWatcher
        binding.inputNameSender.addTextChangedListener(nameWatcher)

        phoneSenderWatcher?.let { binding.inputPhoneSender.removeTextChangedListener(it) }
        val phoneWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Detached while rewriting the text so setText does not re-trigger this watcher
                binding.inputPhoneSender.removeTextChangedListener(this)
                // The formatted text is written back and the cursor moved to its end. An empty
                // result clears the field and stores null.
                val textChange = Util.changeFormatInputPhone(s.toString().trim())
                if (textChange.trim().isNotEmpty()) {
                    binding.inputPhoneSender.setText(textChange)
                    binding.inputPhoneSender.setSelection(textChange.length)

                    phoneDropshipper = textChange
                } else {
                    binding.inputPhoneSender.setText("")
                    phoneDropshipper = null
                }
                binding.inputPhoneSender.addTextChangedListener(this)
            }
        }
        phoneSenderWatcher = phoneWatcher
        binding.inputPhoneSender.addTextChangedListener(phoneWatcher)
    }

    /**
     * CompoundButton only notifies when the state actually changes. A change here runs the
     * insurance listener just as a tap would, so totals are recomputed and the activity is
     * notified, unless isInsurance is set.
     */
    fun setCheckboxInsurance(isChecked : Boolean){
        binding.checkboxInsurance.isChecked = isChecked
    }
}
