/*
 * Models one row of a transaction status filter as a FastAdapter binding item with a title and a
 * radio button; rows with isSub set are styled as indented children. bindView keeps the binding
 * and runs initConfig, initUI and setListener in order. initUI sets the title, applies the sub-row
 * layout, and then syncs the radio button through setStatus.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterFilterTransactionStatusBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

open class AdapterFilterTransactionStatus(var context: Context) : AbstractBindingItem<ItemAdapterFilterTransactionStatusBinding>(), InitializerUi{


    lateinit var binding:ItemAdapterFilterTransactionStatusBinding
    override val type: Int get() = R.id.item_adapter_filter_transaction_status
    override fun unbindView(binding: ItemAdapterFilterTransactionStatusBinding) {
        super.unbindView(binding)
    }

    override fun initConfig() {

    }

    override fun bindView(binding: ItemAdapterFilterTransactionStatusBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterFilterTransactionStatusBinding  = ItemAdapterFilterTransactionStatusBinding.inflate(inflater, parent, false)

    override fun initUI() {
        binding.title.text = title

        // Sub rows get 40dp of left padding and 10dp of right padding, converted to pixels for the
        // screen density. The title gets typeface style 0, which is Typeface.NORMAL.
        if (isSub) {
            val leftMargin = Util.convertDpToPx(40, context)
            val rightMargin = Util.convertDpToPx(10, context)
            binding.layout.setPadding(leftMargin, 0, rightMargin, 0);
            binding.title.setTypeface(binding.title.typeface , 0);
        }

        setStatus(isChecked)
    }

    override fun setListener() {

    }

    var id: Int? = null
    var title: String? = null
    var isSub = false
    var isChecked = false

    /**
     * Keeps isChecked and the radio button in step. It needs a prior bindView because binding is
     * lateinit.
     */
    fun setStatus(isCheck:Boolean) {
        this.isChecked = isCheck

        if (isCheck) {
            binding.radioButton.isChecked=true
        }
        else {
            binding.radioButton.isChecked=false
        }
    }


}
