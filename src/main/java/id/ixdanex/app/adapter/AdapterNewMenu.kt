/*
 * A menu tile for a FastAdapter list that shows a title, an optional icon resource and a
 * background tinted from a color string. It also picks the title size from the display width and
 * density. bindView stores the binding and runs initConfig, initUI and setListener in order, and
 * only initUI does any work.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterNewMenuBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterNewMenu (var context: Context) : AbstractBindingItem<ItemAdapterNewMenuBinding>(),
    InitializerUi {

    lateinit var binding: ItemAdapterNewMenuBinding

    var id: Long? = null
    var title: String? = null
    var color: String? = null
    var icon: Int? = null
    var description: String? = null
    var width_display: Int? = null
    var dpi_display: Int? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterNewMenuBinding {
        return ItemAdapterNewMenuBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemAdapterNewMenuBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override val type: Int get() {
        return R.id.item_adapter_new_menu
    }

    override fun initUI() {
        binding.title.setText(title)

        if (icon != null) {
            Util.loadImage(context, icon!!, binding.icon, 2,icon!!.toString())
        }

        color?.let {
            // SRC_IN keeps the shape of the background drawable and fills it with the parsed
            // color, for example "#1E88E5".
            binding.background.background.setColorFilter(Color.parseColor(it), PorterDuff.Mode.SRC_IN)

        }

        try {
            // For example, width 1080 with dpi 480 gives 11 and with dpi 420 gives 12, while width
            // 720 with dpi 320 gives 11 and with dpi 240 gives 12. When either value is null, the
            // size from the layout or from an earlier bind of this view stays.
            if (width_display != null && dpi_display != null){
                if (width_display!! > 720) {
                    if (dpi_display!! > 440){
                        binding.title.textSize = 11f
                    } else {
                        binding.title.textSize = 12f
                    }
                } else {
                    if (dpi_display!! >= 320){
                        binding.title.textSize = 11f
                    } else {
                        binding.title.textSize = 12f
                    }
                }
            }
        } catch (e: Exception){
        }

    }

    override fun initConfig() {

    }

    override fun setListener() {

    }


}
