/*
 * A FastAdapter binding item for one checkable category row in a filter list. Each bindView stores
 * the binding, shows the title and restores the check state from isCheck, then attaches a row
 * click handler. The handler toggles the state and reports the result to the optional callback as
 * "onChecked" or "onUnChecked". Each report carries the item's id as a Long and its title, so the
 * receiver can add or remove that exact entry.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterCategoryL3FilterBinding
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi

class AdapterCategoryL3Filter(var context: Context,
                        var adapterCallbackInterface: AdapterCallbackInterface?) :
    AbstractBindingItem<ItemAdapterCategoryL3FilterBinding>(),
    InitializerUi {

    lateinit var binding: ItemAdapterCategoryL3FilterBinding

    var parent_id: Int? = null
    var id: Int? = null
    var title: String? = null
    /**
     * This flag is kept apart from the checkbox view, so a recycled view shows the right mark once
     * initUI reapplies it.
     */
    var isCheck: Boolean = false

    override val type: Int
        get() = R.id.item_adapter_category_l3_filter

    override fun initConfig()="".let{

    }

    override fun initUI()="".let{
        binding.title.text = this.title
        setChecked(this.isCheck)
    }

    override fun setListener()="".let{
        binding.layoutParent.setOnClickListener{
            // The toggle happens first, so the branch below reads the new state. For example, an
            // unchecked row with id 7 becomes checked and sends ("onChecked", 7L, title).
            setChecked(!isCheck)
            if(isCheck){
                // If id is null the state still flips, but no event is sent in either direction.
                if(adapterCallbackInterface != null && this.id != null){
                    adapterCallbackInterface?.onMethodCallback("onChecked",
                        this.id!!.toLong(),
                        this.title)
                }
            }else{
                if(adapterCallbackInterface != null && this.id != null){
                    adapterCallbackInterface?.onMethodCallback("onUnChecked",
                        this.id!!.toLong(),
                        this.title)
                }
            }

        }
    }

    override fun bindView(binding: ItemAdapterCategoryL3FilterBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterCategoryL3FilterBinding {
        // return the viewBinding for the given layout
        return ItemAdapterCategoryL3FilterBinding.inflate(inflater, parent, false)
    }

    fun setChecked(status:Boolean=false){
        this.isCheck = status
        // Before the first bindView the lateinit binding is unset and throws; the catch keeps the
        // isCheck update while the view sync is skipped.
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
