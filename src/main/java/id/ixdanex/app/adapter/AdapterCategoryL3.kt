/*
 * A FastAdapter binding item for one checkable category row. It keeps the title and check state in
 * its own fields, so the state survives view recycling. Each bindView stores the binding, writes
 * those fields into the views and attaches a row click handler. The handler flips the state and
 * sends the bare event "onChecking" to the optional callback.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterCategoryL3Binding
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi

class AdapterCategoryL3(var context: Context,
                        var adapterCallbackInterface: AdapterCallbackInterface?) :
    AbstractBindingItem<ItemAdapterCategoryL3Binding>(),
    InitializerUi {

    lateinit var binding: ItemAdapterCategoryL3Binding

    var parent_id: Int? = null
    var id: Int? = null
    var title: String? = null
    /**
     * This field is the source of truth for the check mark; initUI copies it back onto the
     * checkbox on every bind.
     */
    var isCheck: Boolean = false

    override val type: Int
        get() = R.id.item_adapter_category_l3

    override fun initConfig()="".let{

    }

    override fun initUI()="".let{
        binding.title.text = this.title
        setChecked(this.isCheck)
    }

    override fun setListener()="".let{
        binding.layoutParent.setOnClickListener{
            // The new state is set before the callback runs, so a callback that reads isCheck
            // already sees the toggled value.
            setChecked(!isCheck)
            if(adapterCallbackInterface != null){
                // Only the event name is passed, so the receiver has to look at the items
                // themselves to learn which one changed.
                adapterCallbackInterface?.onMethodCallback("onChecking")
            }
        }
    }

    override fun bindView(binding: ItemAdapterCategoryL3Binding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterCategoryL3Binding {
        // return the viewBinding for the given layout
        return ItemAdapterCategoryL3Binding.inflate(inflater, parent, false)
    }

    fun setChecked(status:Boolean=false){
        this.isCheck = status

        // Accessing the lateinit binding before the first bindView throws; the catch swallows
        // that, so isCheck is still stored and initUI applies it on the next bind.
        try {
            if(status){
                binding.checkBox.isChecked = true
            }
            else{
                binding.checkBox.isChecked = false
            }
        }
        catch (e:Exception)
        {
        }
    }
}
