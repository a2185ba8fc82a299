/*
 * Binds one checkable line of HTML text in a FastAdapter list. initUI renders title, and
 * setListener then applies the stored isStatus to the checkbox, so a recycled row shows this
 * item's own state. setCheck can later change both the field and the box.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterPopUpDemandBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterPopUpDemand(var context: Context):
    AbstractBindingItem<ItemAdapterPopUpDemandBinding>(), InitializerUi{
    lateinit var binding: ItemAdapterPopUpDemandBinding

    var title: String? = null
    var isStatus: Boolean = false
    var id: Int? = null

    override fun bindView(binding: ItemAdapterPopUpDemandBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterPopUpDemandBinding {
        return ItemAdapterPopUpDemandBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_pop_up_demand

    override fun initConfig() {

    }

    override fun initUI() {
        if (!Util.isTextEmpty(title)){
            // HTML rendering ignores raw newlines, so each one becomes a <br> tag. Because title
            // is overwritten, a later bind finds no newlines left to replace.
            title = title!!.replace("\n"," <br> ")
        }

        binding.textChat.text = Util.loadHtmlView(title.toString() + "", binding.textChat)
    }

    override fun setListener() {
        setCheck(isStatus)
    }

    fun setCheck(isStatus: Boolean = false) {
        // isStatus is stored before the binding is touched. If this runs before bindView, the
        // lateinit access throws, the catch drops it, and the stored value is applied on the next
        // bind.
        try {
            this.isStatus = isStatus
            if (isStatus)
                binding.checkBox.isChecked = true
            else
                binding.checkBox.isChecked = false
        }catch (e: Exception){

        }
    }
}
