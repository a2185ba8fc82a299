/*
 * Renders one testimonial card in a FastAdapter list. The caller fills the public fields, then
 * FastAdapter inflates the layout with createBinding and renders it with bindView. bindView stores
 * the binding before calling initConfig, initUI and setListener, so initUI can use it. initUI
 * shows each view only when its field is set and picks the card's margins from isFirst.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTestimonialBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

open class AdapterTestimonial(var context: Context) : AbstractBindingItem<ItemAdapterTestimonialBinding>(), InitializerUi {
    /**
     * Set on every bindView call; because it is lateinit, reading it before the first bind throws.
     */
    lateinit var binding: ItemAdapterTestimonialBinding
    var id: Long? = null
    var name: String? = null
    var role: String? = null
    var photo: String? = null
    var description: String? = null
    var signature: String? = null
    var isFirst: Boolean = false
    var isLast: Boolean = false

    /**
     * FastAdapter tells view types apart by this id, so it has to differ from the ids of other
     * item classes in the same list.
     */
    override val type: Int
        get() = R.id.item_adapter_testimonial

    override fun bindView(binding: ItemAdapterTestimonialBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTestimonialBinding {
        return ItemAdapterTestimonialBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() { }

    override fun initUI() {
        // A null field hides its view with GONE so it takes no space. The non-null branch sets
        // VISIBLE again because a recycled view may still be hidden from an earlier item.
        if (name != null) {
            binding.nameTestimonial.visibility = View.VISIBLE
            binding.nameTestimonial.text = name
        } else {
            binding.nameTestimonial.visibility = View.GONE
        }

        if (description != null) {
            binding.testimonial.visibility = View.VISIBLE
            binding.testimonial.text = description
        } else {
            binding.testimonial.visibility = View.GONE
        }

        if (photo != null) {
            binding.photoTestimonial.visibility = View.VISIBLE
            Util.loadCircleImage(context, Constants.getStorageServer(true) + photo, binding.photoTestimonial, "")
        } else {
            binding.photoTestimonial.visibility = View.GONE
        }

        if (role != null) {
            binding.roleTestimonial.visibility = View.VISIBLE
            binding.roleTestimonial.text = role
        } else {
            binding.roleTestimonial.visibility = View.GONE
        }

        try {
            val topMargin = Util.convertDpToPx(5, context)
            val rightMargin = Util.convertDpToPx(15, context)
            // The first item gets a wider left margin
            val leftMargin = if (isFirst) {
                Util.convertDpToPx(15, context)
            } else {
                Util.convertDpToPx(8, context)
            }

            // The cast throws if the card's parent does not give it margin params. The empty catch
            // then keeps the margins from the inflated layout.
            val params = binding.cardViewTestimonial.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(leftMargin, topMargin, rightMargin, topMargin)
        } catch (e: Exception) {
        }

    }

    override fun setListener() { }
}
