/*
 * A menu tile for a FastAdapter list that draws the same way as AdapterNewMenu: a title, an
 * optional icon resource, a background tinted from a color string and a title size picked from
 * display width and density. Each bind stores the binding, runs initConfig, initUI and
 * setListener, then logs the title. Unbind logs the title again after the base unbind.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterNewMenuDoubleBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

class AdapterNewMenuDouble (var context: Context) : AbstractBindingItem<ItemAdapterNewMenuDoubleBinding>(),
    InitializerUi {

    lateinit var binding: ItemAdapterNewMenuDoubleBinding

    var id: Long? = null
    var title: String? = null
    var color: String? = null
    var icon: Int? = null
    var width_display: Int? = null
    var dpi_display: Int? = null
    var isFirst: Boolean= false
    var isDouble: Boolean= false

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterNewMenuDoubleBinding {
        return ItemAdapterNewMenuDoubleBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemAdapterNewMenuDoubleBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
        // Logs after initUI, so this entry appears only when the whole bind finished without an
        // exception.
        Log.e("CheckBind"," => " + title)
    }

    override fun unbindView(binding: ItemAdapterNewMenuDoubleBinding) {
        super.unbindView(binding)
        Log.e("CheckUnbind"," => " + title)
    }

    override val type: Int get() {
        return R.id.item_adapter_new_menu_double
    }

    override fun initUI() {
        binding.title.setText(title)

        if (icon != null) {
            Util.loadImage(context, icon!!, binding.icon, 2,icon!!.toString())
        }

        color?.let {
            binding.background.background.setColorFilter(Color.parseColor(it), PorterDuff.Mode.SRC_IN)

        }

        try {
            // textSize is set in sp. With width above 720, 11 needs dpi above 440; otherwise 11
            // needs dpi of at least 320. So width 720 with dpi 320 gives 11, but width 1080 with
            // dpi 320 gives 12.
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
