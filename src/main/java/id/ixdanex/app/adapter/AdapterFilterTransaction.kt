/*
 * Models one row of a transaction filter bar as a FastAdapter binding item that shows a title and
 * a down arrow. bindView keeps the binding and runs initConfig, initUI and setListener in order.
 * initUI highlights the row from isActive and then sets the title.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterFilterTransactionBinding
import id.ixdanex.app.util.InitializerUi

open class AdapterFilterTransaction(var context: Context) : AbstractBindingItem<ItemAdapterFilterTransactionBinding>(), InitializerUi{


    lateinit var binding:ItemAdapterFilterTransactionBinding
    override val type: Int get() = R.id.item_adapter_filter_transaction

    override fun initConfig() {

    }

    override fun bindView(binding: ItemAdapterFilterTransactionBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterFilterTransactionBinding  = ItemAdapterFilterTransactionBinding.inflate(inflater, parent, false)

    /**
     * An active item tints the arrow with colorPrimary using MULTIPLY and turns the title primary.
     * An inactive item clears the arrow filter and gets the title's original colour back.
     */
    override fun initUI() {
        // The title's first colours are cached as a view tag, keyed by this item's type id, so the
        // inactive branch can restore them. The tag lives on the recycled view, so it is saved
        // only once per view, before any primary colour has been applied.
        if(binding.title.getTag(R.id.item_adapter_filter_transaction) == null){
            binding.title.setTag(R.id.item_adapter_filter_transaction, binding.title.textColors)
        }
        if(isActive){
            binding.imgDown.setColorFilter(ContextCompat.getColor(context , R.color.colorPrimary), PorterDuff.Mode.MULTIPLY)
            binding.title.setTextColor(context.resources.getColor(R.color.colorPrimary))
        } else {
            binding.imgDown.clearColorFilter()
            binding.title.setTextColor(binding.title.getTag(R.id.item_adapter_filter_transaction) as ColorStateList)
        }

        // A null title clears the text, since a TextView shows null as empty.
        binding.title.text = title
    }

    override fun setListener() {

    }

    var id: Int? = null
    var title: String? = null
    var isActive=false

}
