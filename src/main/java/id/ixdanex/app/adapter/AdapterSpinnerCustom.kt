/*
 * A FastAdapter row for a custom spinner list that shows a title and a check icon. The check icon
 * is visible when isCheck is set. bindView stores the binding and runs initConfig, initUI and
 * setListener, and only initUI does any work.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterSpinnerCustomBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterSpinnerCustom(context: Context) : AbstractBindingItem<ItemAdapterSpinnerCustomBinding>(), InitializerUi {
    var context: Context = context
    var id: Int? = null
    var idString: String? = null
    var title: String? = null
    var desc: String? = null
    /**
     * Read only during binding, so a change takes effect the next time the row is bound.
     */
    var isCheck = false

    lateinit var binding: ItemAdapterSpinnerCustomBinding

    override fun bindView(
        binding: ItemAdapterSpinnerCustomBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterSpinnerCustomBinding {
        return ItemAdapterSpinnerCustomBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_spinner_custom

    override fun initConfig() {

    }

    override fun initUI() {
        // GONE rather than INVISIBLE, so an unchecked row does not reserve space for the icon.
        if (isCheck) {
            binding.iconCheck.visibility = View.VISIBLE
        } else {
            binding.iconCheck.visibility = View.GONE
        }

        // When Util.isTextEmpty reports the title empty, the row shows a fixed placeholder string
        // instead of a blank title.
        if(Util.isTextEmpty(title)){
            binding.title.text = "Nama =  null"
        } else {
            binding.title.text = title
        }
    }

    override fun setListener() {

    }
}
