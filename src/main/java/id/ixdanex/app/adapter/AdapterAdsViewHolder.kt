/*
 * A FastAdapter item with a classic ViewHolder whose only looked-up view is the layoutAds
 * LinearLayout. withContext and withIdentifier return the item so setup calls can be chained.
 * bindView keeps the holder in binding so layoutAds can be reached later. The holder's own bind
 * and unbind do nothing, so the item fills in no content itself.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import id.ixdanex.app.R

class AdapterAdsViewHolder : AbstractItem<AdapterAdsViewHolder.ViewHolder>() {
    /**
     * Set in bindView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: AdapterAdsViewHolder.ViewHolder

    override val type: Int
        get() = R.id.item_adapter_ads_view_holder
    override val layoutRes: Int
        get() = R.layout.item_adapter_ads_view_holder
    var context: Context? = null

    fun withContext(context: Context): AdapterAdsViewHolder {
        this.context = context
        return this
    }

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        binding = holder
    }

    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)
    }

    /**
     * A null identifier leaves the current identifier unchanged.
     */
    fun withIdentifier(identifier: Long?): AdapterAdsViewHolder {
        identifier?.let { this.identifier = it }
        return this
    }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<AdapterAdsViewHolder>(view) {
        var layoutAds: LinearLayout = view.findViewById(R.id.layoutAds)

        override fun bindView(
            item: AdapterAdsViewHolder,
            payloads: List<Any>
        ) {
        }

        override fun unbindView(item: AdapterAdsViewHolder) {
        }
    }
}
