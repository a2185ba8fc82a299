/*
 * Represents a selectable commodity tile in a FastAdapter list. On bind it shows the name and
 * sizes the tile from the screen width. It then loads either a local drawable icon or a remote
 * image, and shows the checked or unchecked indicator for isChecked. Callers can also call
 * setCheckedStatus after binding to flip the selection, and that call keeps the field and the
 * indicators in step.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterPickCommodityBinding
import id.ixdanex.app.model.Category
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterPickCommodity(var context: Context) : AbstractBindingItem<ItemAdapterPickCommodityBinding>(),
    InitializerUi {
    lateinit var binding: ItemAdapterPickCommodityBinding

    var id: Int? = null
    var name: String? = null
    /**
     * A drawable resource id; when set, it takes priority over the remote image.
     */
    var icon: Int? = null
    var image: String? = null
    var data: Category? = null
    var signature: String? = null
    var isChecked = false
    var user_commodity_id: Long? = null

    override fun bindView(binding: ItemAdapterPickCommodityBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override val type: Int
        get() = R.id.item_adapter_pick_commodity

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterPickCommodityBinding {
        return ItemAdapterPickCommodityBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {}

    override fun initUI() {
        binding.name.text = name

        val contentPaddingInDP = 20
        // The casts throw ClassCastException unless context is a BaseActivity, so this item must
        // be built with such an activity.
        val offsetInPx = Util.convertDpToPx(contentPaddingInDP, context as BaseActivity)

        val displayMetrics = Util.getDisplay(context as BaseActivity)
        // The !! call throws if Util.getDisplay returns null.
        val width = displayMetrics!!.widthPixels

        val lp = binding.layout.layoutParams
        // The layout params are changed in place, with integer division: on a screen 1080 px wide
        // the tile is 1080 / 5 = 216 px tall.
        lp.height = (width / 5)

        val radius = Util.convertDpToPx(3, context as BaseActivity)
        // A local icon hides the gradient overlay, and a remote image shows it. In the remote
        // branch, a null image or signature is written into the string as "null".
        if (icon != null) {
            Util.loadRoundedImage(
                context, icon!!, binding.icon, 10,
                1, ""
            )
            binding.gradient.visibility = View.GONE
        } else {
            Util.loadRoundedImage(
                context, Constants.getStorageServer(true) + image,
                binding.icon, 10, 1, "" + signature
            )
            binding.gradient.visibility = View.VISIBLE
        }

        // Re-applies the stored selection, so a reused view shows this item's state rather than
        // the state of the previous item.
        setCheckedStatus(isChecked)
    }

    override fun setListener() {}

    /**
     * Requires a prior bind, since binding is lateinit. Exactly one of checked and notChecked is
     * visible afterwards.
     */
    fun setCheckedStatus(status: Boolean) {
        isChecked = status
        if (isChecked) {
            binding.checked.visibility = View.VISIBLE
            binding.notChecked.visibility = View.GONE
        } else {
            binding.checked.visibility = View.GONE
            binding.notChecked.visibility = View.VISIBLE
        }
    }
}
