/*
 * Renders one pagination cell as a FastAdapter item, choosing its content from number, its styling
 * from status, and optionally forcing a square size. bindView stores the binding and goes through
 * initConfig to initUI. initUI sets the visibility of three views, then the background and tints
 * for the status, then the size, and finally calls the empty setListener. The properties are read
 * only at bind time, so they must be set before the item is bound.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterPaginationBinding
import id.ixdanex.app.module.profile.address.UserAddressesActivity
import id.ixdanex.app.util.InitializerUi

class AdapterPagination(var context: Context) : AbstractBindingItem<ItemAdapterPaginationBinding>(), InitializerUi {
    var activity: UserAddressesActivity? = null

    //status -1 = disable | 0 = enable | 1 = not selected
    //number = null -> more | number > 0 -> number | 0 -> next | negative -> prev
    var number: Int? = null
    /**
     * Values other than -1, 0 and 1 match no branch of the when in initUI, so the background and
     * colours stay as the recycled view last had them.
     */
    var status = -1
    /**
     * When set, this value in pixels becomes both the width and the height of the root, which
     * makes the cell square.
     */
    var width: Int? = null

    private var itemId: Int? = null
    fun getId(): Int? {
        return itemId
    }

    fun setId(id: Int?) {
        this.itemId = id
    }

    lateinit var binding: ItemAdapterPaginationBinding

    override fun bindView(binding: ItemAdapterPaginationBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterPaginationBinding {
        return ItemAdapterPaginationBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        // Exactly one of iconMore, number and iconArrow ends up visible. A null number shows
        // iconMore, a positive value shows its digits (for example 3 shows "3"), and zero or below
        // shows the arrow.
        if (number != null) {
            if (number!! > 0) {
                binding.iconMore.visibility = View.GONE
                binding.number.visibility = View.VISIBLE
                binding.number.text = number.toString()
                binding.iconArrow.visibility = View.GONE
            } else {
                // This branch is only reached for number <= 0, so 0 picks the next arrow and any
                // negative value, for example -1, picks the previous arrow.
                var arrow = if (number != null && number == 0) {
                    R.drawable.ic_arrow_next2
                } else {
                    R.drawable.ic_arrow_prev
                }

                binding.iconMore.visibility = View.GONE
                binding.number.visibility = View.GONE
                binding.iconArrow.visibility = View.VISIBLE
                binding.iconArrow.setImageResource(arrow)
            }
        } else {
            binding.iconMore.visibility = View.VISIBLE
            binding.number.visibility = View.GONE
            binding.iconArrow.visibility = View.GONE
        }

        when (status) {
            -1 -> {
                binding.iconMore.setColorFilter(context.resources.getColor(R.color.white), PorterDuff.Mode.SRC_IN)
                binding.iconArrow.setColorFilter(context.resources.getColor(R.color.white), PorterDuff.Mode.SRC_IN)
                binding.root.setBackgroundResource(R.drawable.rounded_bg_4dp_disable_button_pagination)
                binding.number.setTextColor(context.resources.getColor(R.color.white))
            }
            0 -> {
                binding.root.setBackgroundResource(R.drawable.rounded_bg_4dp_with_line_primary)
                binding.number.setTextColor(context.resources.getColor(R.color.colorPrimary))
            }
            1 -> {
                binding.iconMore.setColorFilter(context.resources.getColor(R.color.grey_darker), PorterDuff.Mode.SRC_IN)
                binding.iconArrow.setColorFilter(context.resources.getColor(R.color.grey_darker), PorterDuff.Mode.SRC_IN)
                binding.root.setBackgroundResource(R.drawable.rounded_bg_4dp_button_pagination)
                binding.number.setTextColor(context.resources.getColor(R.color.grey_darker))
            }
        }

        if (width != null) {
            // Writes into the root's current LayoutParams so that the cell becomes width by width.
            binding.root.layoutParams.let {
                it.width = width!!
                it.height = width!!
            }
        }
        setListener()
    }

    override fun setListener() {
    }

    override val type: Int
        get() = R.id.item_adapter_pagination
}
