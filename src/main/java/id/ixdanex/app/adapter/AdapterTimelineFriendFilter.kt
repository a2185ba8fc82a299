/*
 * Renders one selectable filter chip in a horizontal timeline filter row as a FastAdapter binding
 * item. Each bind stores the binding and reapplies the title, icon, edge margins and selected
 * colours from the public fields. The owner therefore sets those fields before binding and can
 * later flip selection through setStatus.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterTimelineFriendFilterBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterTimelineFriendFilter(
    var context: Context
) : AbstractBindingItem<ItemAdapterTimelineFriendFilterBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterTimelineFriendFilterBinding

    var id: Long? = null
    var title: String? = null
    var isSelect: Boolean = false
    var isFirst: Boolean = false
    var isLast: Boolean = false

    override val type: Int
        get() = R.id.item_adapter_timeline_friend_filter

    override fun bindView(
        binding: ItemAdapterTimelineFriendFilterBinding,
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
    ): ItemAdapterTimelineFriendFilterBinding {
        val binding = ItemAdapterTimelineFriendFilterBinding.inflate(inflater, parent, false)

        return binding
    }

    override fun initConfig() {
    }

    override fun initUI() {
        binding.title.text = title

        // The icon shows only for id 0; a null id does not equal 0 and hides it.
        if (id == 0L) {
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
        }

        var marginLeft = Util.convertDpToPx(15,context)
        var marginRight = Util.convertDpToPx(10,context)

        // Assumes the card's parent is a LinearLayout; any other layout params type makes this
        // cast throw.
        val params = binding.layoutCard.layoutParams as LinearLayout.LayoutParams

        if (isFirst) {
            params.leftMargin = marginLeft
        } else {
            params.leftMargin = marginRight
        }

        // This block runs after the isFirst block, so a chip that is both first and last ends with
        // a 10dp left and 15dp right margin, while a middle chip gets 10dp left and 0 right.
        if (isLast) {
            params.leftMargin = marginRight
            params.rightMargin = marginLeft
        } else {
            params.rightMargin = 0
        }

        setStatus(isSelect)
    }

    override fun setListener() {
    }

    /**
     * isSelect is written before any view is touched, so a call before bindView still records the
     * state even though the uninitialized binding throws and the exception is swallowed.
     */
    fun setStatus(status: Boolean) {
        try {

            isSelect = status

            if (status) {
                binding.layoutCard.setBackgroundResource(R.drawable.rounded_bg_20dp_blue_transparent)
                binding.title.setTextColor(context.resources.getColor(R.color.colorPrimary))

            } else {
                binding.layoutCard.setBackgroundResource(R.drawable.rounded_bg_20dp_grey6)
                binding.title.setTextColor(context.resources.getColor(R.color.grey7))
            }

        } catch (e: Exception) {
        }
    }
}
