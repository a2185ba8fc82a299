/*
 * Binds one funding description row. bindView stores the binding and calls initConfig, initUI and
 * setListener in order. initUI shows the title as plain text and passes the description through
 * Util.loadHtmlView before setting it.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterFundingDescriptionBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterFundingDescription(var context: Context) : AbstractBindingItem<ItemAdapterFundingDescriptionBinding>(),
    InitializerUi {

    lateinit var binding: ItemAdapterFundingDescriptionBinding
    override fun bindView(binding: ItemAdapterFundingDescriptionBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterFundingDescriptionBinding {
        return ItemAdapterFundingDescriptionBinding.inflate(inflater,parent,false)
    }

    override val type: Int
        get() = R.id.item_adapter_funding_descrption

    var id : Int? = null
    var title : String? = null
    var description : String? = null

    override fun initUI() {
        binding.title.text = title
        // The description is turned into a string first, so a null description arrives as "null".
        // loadHtmlView also receives the target view, and its return value becomes the text.
        binding.description.text = Util.loadHtmlView(""+description,binding.description)

    }

    override fun initConfig() {

    }

    override fun setListener() {

    }
}
