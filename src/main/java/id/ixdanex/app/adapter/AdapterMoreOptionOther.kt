/*
 * Binds a simpler option row with an optional icon, a title and an optional text color resource.
 * bindView stores the binding and runs initConfig, initUI and setListener in order, and only
 * initUI does any work.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterMoreOptionOtherBinding
import id.ixdanex.app.util.InitializerUi

class AdapterMoreOptionOther(var context: Context) : AbstractBindingItem<ItemAdapterMoreOptionOtherBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterMoreOptionOtherBinding
    var id: Long? = null
    var icon: Int? = null
    var title: String? = null
    /**
     * A color resource id resolved through getColor. When set, it colors the title and, if an icon
     * exists, tints the icon with SRC_IN.
     */
    var textColor: Int? = null

    override val type: Int
        get() = R.id.item_adapter_more_option_other

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterMoreOptionOtherBinding {
        return ItemAdapterMoreOptionOtherBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemAdapterMoreOptionOtherBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {

    }

    override fun initUI() {
        // A null icon hides the image view; otherwise the view is made visible and its image set.
        if (icon == null)
            binding.icon.visibility = View.GONE
        else {
            binding.icon.visibility = View.VISIBLE
            binding.icon.setImageResource(icon!!)
        }
        binding.title.text = title

        if(textColor != null){
            binding.title.setTextColor(context.resources.getColor(textColor!!))
            // The tint is applied only when an icon is present, since the icon view is hidden
            // otherwise.
            if(icon != null)
                binding.icon.setColorFilter(context.resources.getColor(textColor!!), PorterDuff.Mode.SRC_IN)
        }
    }

    override fun setListener() {

    }
}
