/*
 * Binds a commodity row that shows its title and an image. The image URL is Constants.IMG_URL
 * followed by the image path, and signature is passed along to Util.loadImage.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterUpdateCommodityBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterUpdateComodity(var context: Context) : AbstractBindingItem<ItemAdapterUpdateCommodityBinding>() ,
    InitializerUi {
    var id: Long? = null
    var commodity_id: Int? = null
    var title: String? = null
    var image: String? = null
    var signature: String? = null
    lateinit var binding: ItemAdapterUpdateCommodityBinding

    override fun bindView(binding: ItemAdapterUpdateCommodityBinding, payloads: List<Any>) {
        // The binding is stored first because initUI reads it.
        this.binding= binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterUpdateCommodityBinding {
        return ItemAdapterUpdateCommodityBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_update_commodity

    override fun initUI() {
        binding.title.text = title
        // image must be non-null before binding. Otherwise the !! throws out of bindView, since
        // nothing here catches it.
        Util.loadImage(context, "${Constants.IMG_URL}${image!!}", binding.photo, 2, "${signature}")
    }

    override fun setListener() {

    }

    override fun initConfig() {

    }
}
