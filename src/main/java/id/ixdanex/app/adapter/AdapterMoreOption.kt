/*
 * Binds a more-options row with an optional icon, a title, an optional description and an optional
 * color resource that tints the icon and colors the title. Because views are recycled, initUI
 * first restores the title's original colors, which are cached in a view tag on first use, and
 * clears the icon tint before reapplying any color. The title is centered vertically only when
 * there is no description.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterMoreOptionBinding
import id.ixdanex.app.util.InitializerUi

class AdapterMoreOption(var context: Context) :
    AbstractBindingItem<ItemAdapterMoreOptionBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterMoreOptionBinding
    var id: Long? = null
    var icon: Int? = null
    var title: String? = null
    var desc: String? = null
    /**
     * A color resource id, not a color value; getColor resolves it on every bind.
     */
    var color: Int? = null

    override val type: Int
        get() = R.id.item_adapter_more_option

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterMoreOptionBinding {
        return ItemAdapterMoreOptionBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemAdapterMoreOptionBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {}

    override fun initUI() {
        // A null icon hides the image view; otherwise the view is shown and its image set, so a
        // recycled view does not keep an earlier icon.
        if (icon == null) binding.icon.visibility =
            View.GONE else {
            binding.icon.visibility = View.VISIBLE
            binding.icon.setImageResource(icon!!)
        }

        // Reset to the default tint and text color, since a reused view may have been colored earlier.
        val defaultTitleColors = binding.title.getTag(R.id.item_adapter_more_option) as? ColorStateList
            ?: binding.title.textColors.also { binding.title.setTag(R.id.item_adapter_more_option, it) }
        // The tag is keyed by the item type id and filled only on this view's first bind. Later
        // binds therefore read the layout's original colors, not a color left by a previous item.
        binding.icon.clearColorFilter()
        binding.title.setTextColor(defaultTitleColors)

        // Set Color
        if (color != null) {
            // If the resource cannot be resolved, the exception is swallowed and the default tint
            // and colors set above remain.
            try {
                binding.icon.setColorFilter(
                    context.resources.getColor(color!!),
                    PorterDuff.Mode.SRC_IN
                )
                binding.title.setTextColor(context.resources.getColor(color!!))
            } catch (e: Exception) {
                // Nothing to do
            }
        }
        binding.title.text = title
        if (desc != null) {
            binding.desc.text = desc
            val params = binding.title.layoutParams as RelativeLayout.LayoutParams
            // Passing 0 removes CENTER_VERTICAL so the title and the description can stack.
            params.addRule(RelativeLayout.CENTER_VERTICAL, 0)
            binding.title.layoutParams = params
            binding.desc.visibility = View.VISIBLE
        } else {
            val params = binding.title.layoutParams as RelativeLayout.LayoutParams
            // -1 is RelativeLayout.TRUE, which centers the lone title vertically.
            params.addRule(RelativeLayout.CENTER_VERTICAL, -1)
            binding.title.layoutParams = params
            binding.desc.visibility = View.GONE
        }
    }

    override fun setListener() {}
}
