/*
 * Shows one commodity tile with a title, an image fetched from the storage server and a fixed
 * rounded background. bindView stores the binding and then calls initConfig, initUI and
 * setListener in that order, but only initUI does any work.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTimelineCommodityBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterTimelineComodity(var context: Context) :
    AbstractBindingItem<ItemAdapterTimelineCommodityBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterTimelineCommodityBinding
    var title: String? = null
    var id: Long? = null
    var signature:String? = null
    var color1:String? = null
    var color2:String? = null
    var photo:String? = null

    override fun bindView(binding: ItemAdapterTimelineCommodityBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTimelineCommodityBinding {
        return ItemAdapterTimelineCommodityBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() {
        return R.id.item_adapter_timeline_commodity;
    }

    override fun initConfig() {



    }

    override fun initUI() {
        // Set on every bind, so a recycled view never keeps another item's title.
        binding.title.text = title
        var image_commodity = Constants.getStorageServer(true)+photo
        // The signature is passed as text; joining it to "" turns a null signature into "null".
        Util.loadImage(context,image_commodity,binding.photo,2,""+signature)
        // Applied on every bind, whatever the item's colour fields hold.
        binding.background.setBackgroundResource(R.drawable.rounded_bg_8dp_sidebar)
    }

    override fun setListener() {

    }

}
