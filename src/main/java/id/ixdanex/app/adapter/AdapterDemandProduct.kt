/*
 * Binds one demand-product entry into a list row through FastAdapter's binding item. createBinding
 * inflates the layout, and bindView stores the binding, then runs initConfig, initUI and
 * setListener in that order. The caller fills the public fields before binding, and initUI reads
 * them to show the image, title, price range and requirement, and to choose between the buyer and
 * foreign-buyer sections. When isHorizontal is set, the card's margins and width are also adjusted
 * for a horizontal row.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterDemandProductBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterDemandProduct (context: Context): AbstractBindingItem<ItemAdapterDemandProductBinding>(), InitializerUi {

    /**
     * Assigned on each bindView; initUI reads this field, so calling it before the first bind
     * fails on the uninitialized lateinit.
     */
    lateinit var binding: ItemAdapterDemandProductBinding
    var context: Context = context
    var photo: String? = null
    var title: String? = null
    var signature: String? = null
    var start_price: Long? = 0
    var end_price: Long? = 0
    var requirement: Double? = null
    var unit: String? = null
    var description: String? = null
    var slug: String? = null
    var id: Long? = null
    /**
     * Width in pixels that a horizontal card is sized from; null keeps the layout's own width.
     */
    var width_adapter: Int? = null
    var isHorizontal: Boolean = false
    /**
     * Read only when isHorizontal is true, to give the outer cards of the row a 15dp outer margin.
     */
    var isFirst: Boolean = false
    var isLast: Boolean = false
    var isForeign: Boolean = false


    /**
     * The binding must be stored first, because initUI reads this.binding rather than the
     * parameter.
     */
    override fun bindView(binding: ItemAdapterDemandProductBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterDemandProductBinding {
        return ItemAdapterDemandProductBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_demand_product

    override fun initConfig() {

    }

    override fun initUI() {

        if (isHorizontal) {

            val size1Dp = Util.convertDpToPx(1, context)
            val size5Dp = Util.convertDpToPx(5, context)
            val size10Dp = Util.convertDpToPx(10, context)
            val size15Dp = Util.convertDpToPx(15, context)
            // The cast expects the card to sit in a LinearLayout; the params object is changed in
            // place, so the margins set below take effect on it directly.
            val layoutParams = binding.layoutCard.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(size5Dp, size5Dp, size5Dp, size10Dp)
            if (isFirst) layoutParams.setMargins(size15Dp, size5Dp, size5Dp, size10Dp)
            // isLast is applied after isFirst, so a card that is both ends up with a 5dp left and
            // 15dp right margin.
            if (isLast) layoutParams.setMargins(size5Dp, size5Dp, size15Dp, size10Dp)
            // The card is sized to width_adapter divided by 1.2, truncated; for example, 600 px
            // gives 500 px.
            if (width_adapter != null) layoutParams.width = (width_adapter!!.div(1.2)).toInt()
        }


        Util.loadRoundedImage(
            context,
            Constants.IMG_URL + "" + photo,
            binding.photo,
            8,
            1,
            "" + signature
        )

        binding.title.text = Util.checkSensored(title)
        // Null prices are shown as 0 instead of the text "null".
        val start = if (start_price != null) start_price else 0L
        val end = if (end_price != null) end_price else 0L
        binding.budget.text =
            context.getString(R.string.text_idr) + " " + Util.amountAdapterBig(start.toString()) + " - " + Util.amountAdapterBig(
                end.toString()
            )

        val requirement = if (requirement != null) requirement else null
        // With a unit, the budget is rewritten with "/unit" on the end. With no requirement, the
        // requirement text is cleared.
        if (requirement != null && unit != null) {
            binding.requirement.text = Util.amountAdapterBig(requirement.toString()) + " " + unit
                binding.budget.text = context.getString(R.string.text_idr) + " " +  Util.amountAdapterBig(start.toString()) + " - " + Util.amountAdapterBig(
                    end.toString()
                )+ "/" + unit
        } else if (requirement != null) {
            binding.requirement.text = Util.amountAdapterBig(requirement.toString())
        } else {
            // Clearing the text keeps a reused row from showing a previous item's requirement.
            binding.requirement.text = ""
        }

        // is foreign
        if (isForeign) {
            binding.layoutDemandForeignBuyer.visibility = View.VISIBLE
            binding.layoutDemandBuyer.visibility = View.GONE
            // The contact button is shown only for demands that are not foreign.
            binding.buttonContactBuyer.visibility = View.GONE
        } else {
            binding.layoutDemandForeignBuyer.visibility = View.GONE
            binding.layoutDemandBuyer.visibility = View.VISIBLE
            binding.buttonContactBuyer.visibility = View.VISIBLE
        }
    }

    override fun setListener() {

    }
}
