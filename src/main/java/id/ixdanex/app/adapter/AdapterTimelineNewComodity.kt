/*
 * Binds a commodity card in the timeline with a title, a description of names, a photo fetched
 * from the storage server and a fixed rounded background. FastAdapter calls bindView, which keeps
 * the binding and runs initConfig, initUI and setListener, and only initUI does work. The
 * description prefers data and falls back to child only when data is null.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTimelineNewCommodityBinding
import id.ixdanex.app.model.ResponseCategory
import id.ixdanex.app.model.UserProfile.CommodityProfileUser
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterTimelineNewComodity(
    var context: Context
) : AbstractBindingItem<ItemAdapterTimelineNewCommodityBinding>(), InitializerUi {
    
    lateinit var binding: ItemAdapterTimelineNewCommodityBinding
     var id: Long? = null
     var title: String? = null

     var photo: String? = null
     var color1: String? = null
     var color2: String? = null
     var signature: String? = null

     /**
      * When non-null, this list alone drives the description; if it is empty, child is ignored and
      * "-" remains.
      */
     var data: ArrayList<CommodityProfileUser>? = null
     var child: ArrayList<ResponseCategory>? = null

    override val type: Int
        get() = R.id.item_adapter_timeline_new_commodity

    override fun bindView(
        binding: ItemAdapterTimelineNewCommodityBinding,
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
    ): ItemAdapterTimelineNewCommodityBinding {
        val binding = ItemAdapterTimelineNewCommodityBinding.inflate(inflater, parent, false)

        return binding
    }

    override fun initConfig() {
    }

    override fun initUI() {
        binding.title.text = title

        // Comma-separated commodity names, or category names when no commodities are set
        var description = "-"
        // Any exception leaves the description as built so far, because it is assigned inside the
        // try.
        try {

            if (data != null) {

                if (data!!.size != 0) {
                    description = ""
                    for (item in data!!) {
                        // Names A, B, C give "A, B, C": lastIndexOf gives each item's position so
                        // the last one gets no separator. A null detail name is written as "null".
                        val pos = data!!.lastIndexOf(item)

                        if (pos == data!!.size-1) {
                            description += item.detail?.name
                        } else {
                            description += "${item.detail?.name}, "
                        }
                    }
                }
            } else {

                if (child != null) {
                    if (child!!.size != 0) {
                        description = ""
                        for (item in child!!) {
                            val pos = child!!.lastIndexOf(item)

                            if (pos == child!!.size-1) {
                                description += item.detail?.name
                            } else {
                                description += "${item.detail?.name}, "
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
        }

        binding.description.text = description

        // The photo path is appended to the storage server base, so a null photo becomes the text
        // "null"; the signature goes through the same string template before reaching loadImage.
        Util.loadImage(context,
            Constants.getStorageServer(true) + photo, binding.photo, 2, "${signature}")

        binding.background.setBackgroundResource(R.drawable.rounded_bg_8dp_sidebar)
    }

    override fun setListener() {
    }
    
    
}
