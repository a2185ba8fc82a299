/*
 * Renders one selectable thread type card with a title, a description, a selection highlight and a
 * status badge. FastAdapter inflates the layout with createBinding and calls bindView, which
 * stores the binding and runs initUI to apply the current isSelect and isPremium values. setStatus
 * changes the selection on a card that is already bound, without a rebind, so bindView must have
 * run first.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterThreadTypeBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

open class AdapterThreadType(var context: Context) : AbstractBindingItem<ItemAdapterThreadTypeBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterThreadTypeBinding

    var id: Long? = null
    var title: String? = null
    var description: String? = null
    var isPremium: Boolean = false
    var isSelect: Boolean = false

    override val type: Int
        get() = R.id.item_adapter_thread_type

    override fun bindView(binding: ItemAdapterThreadTypeBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterThreadTypeBinding {
        return ItemAdapterThreadTypeBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() { }

    override fun initUI() {
        binding.title.text = title
        binding.description.text = "" + description

        // The padding is set again after each background change because setting a background
        // resource can replace the view's padding with the drawable's own padding.
        val points = Util.convertDpToPx(15, context)
        if (isSelect) {
            binding.card.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
            binding.card.setPadding(points, points, points, points)
        } else {
            binding.card.setBackgroundResource(R.drawable.rounded_bg_8dp_elevation_6dp)
            binding.card.setPadding(points, points, points, points)
        }

        // The status badge is only shown for type 2 when the user is not premium
        if (id == 2L) {
            if (isPremium) {
                binding.status.visibility = View.GONE
            } else {
                binding.status.visibility = View.VISIBLE
            }
        } else {
            // Every other id hides the badge, and so does a null id.
            binding.status.visibility = View.GONE
        }
    }

    /**
     * Stores the new state so a later rebind keeps it, then restyles the card the same way initUI
     * does. Calling it before bindView throws on the unset binding.
     */
    fun setStatus(status: Boolean) {
        isSelect = status
        val points = Util.convertDpToPx(15, context)

        if (status) {
            binding.card.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
            binding.card.setPadding(points, points, points, points)
        } else {
            binding.card.setBackgroundResource(R.drawable.rounded_bg_8dp_elevation_6dp)
            binding.card.setPadding(points, points, points, points)
        }
    }

    override fun setListener() {
    }
}
