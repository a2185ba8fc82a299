/*
 * Shows a DemandProduct as a simple FastAdapter row by writing the model's title into a single
 * TextView. The type id and the layout resource tell the adapter which view to inflate and which
 * holders it can reuse for this item.
 */
package id.ixdanex.app.adapter_item

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.items.ModelAbstractItem

import id.ixdanex.app.R
import id.ixdanex.app.model.Demand.DemandProduct

open class ModelDemandProductItem(demand: DemandProduct) :
    ModelAbstractItem<DemandProduct, ModelDemandProductItem.ViewHolder>(demand) {


    override fun bindView(holder: ViewHolder,payloads: List<Any>) {
        super.bindView(holder,payloads)
        holder.title.text = model.title
    }
    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)
    }
    /**
     * Used by FastAdapter as the view type, so only holders built from
     * item_adapter_demand_product_rev are reused for this item.
     */
    override val type: Int
        get() = R.id.item_adapter_demand_product_rev

    override val layoutRes: Int
        get() = R.layout.item_adapter_demand_product_rev

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView = view.findViewById(R.id.title)
    }
}
