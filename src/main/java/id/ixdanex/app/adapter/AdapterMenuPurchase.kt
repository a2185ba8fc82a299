/*
 * Binds one purchase-menu tile in a FastAdapter list. Each bind stores the view binding, then runs
 * initConfig, initUI and setListener in that order, and only initUI does any work. initUI sizes
 * the tile to a fraction of the display width, loads the icon and sets the title. It then shows a
 * capped count badge, choosing the plain or rounded badge views by isRevamp.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterMenuPurchaseBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterMenuPurchase(var context: Context) : AbstractBindingItem<ItemAdapterMenuPurchaseBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterMenuPurchaseBinding
    var id: Long? = null
    /**
     * Must be set before binding, because initUI dereferences it with !!; icon has the same
     * requirement.
     */
    var activity: BaseActivity? = null
    var icon: Int? = null
    var count: Int = 0
    var title: String? = null
    var isRevamp: Boolean = false
    var statusId: Int? = null
    /**
     * Number of tiles across the screen width. initUI divides the display width by this, so the
     * default 4 on a 1080 px display gives 270 px per tile.
     */
    var divider: Int = 4

    override val type: Int
        get() = R.id.item_adapter_menu_purchase

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterMenuPurchaseBinding {
        return ItemAdapterMenuPurchaseBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemAdapterMenuPurchaseBinding, payloads: List<Any>) {
        // Stored first because initUI reads the lateinit field.
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {

    }

    override fun initUI() {
        val display = Util.getDisplay(activity!!)!!
        val width = display.widthPixels.toDouble() / divider

        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = width.toInt()

        Util.loadImageWithScale(context, icon!!, binding.icon, 1, "")
        binding.title.text = title

        var lountCountView: RelativeLayout = binding.layoutCount
        var countTV: TextView = binding.count
        // The revamp layout switches to the rounded badge views and moves the icon down 5 dp;
        // otherwise the plain badge views are used.
        if (isRevamp) {
            (binding.icon.layoutParams as ViewGroup.MarginLayoutParams).topMargin = Util.convertDpToPx(5, context)
            lountCountView = binding.layoutCountRounded
            countTV = binding.countRounded
        }
        // A count of zero hides the badge, and anything above 9 shows "9+". For example, 12 shows
        // "9+" and 7 shows "7".
        if (count == 0) {
            lountCountView.visibility = View.GONE
        } else {
            val c = count.toString()
            countTV.text = if (count > 9) "9+" else c
            lountCountView.visibility = View.VISIBLE
        }
    }

    override fun setListener() {

    }
}
