package id.ixdanex.app.module.marketplace

import android.view.View
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterFilterTransactionStatus

/**
 * A tap in the store page's sort or location sheet: the tapped option becomes the only checked
 * one and its value the page's sort (ids 1 to 4: "DESC", "best-seller", "pr-asc", "pr-desc") or
 * supplier location (id 0 all, else the id). The sheet's apply button then reloads the list.
 */
class FilterClickListener(
    private val isFilterLocation: Boolean,
    private val adapterOption: ItemAdapter<AdapterFilterTransactionStatus>,
    private val activity: DetailStoreNewActivity
) : (View?, IAdapter<AdapterFilterTransactionStatus>, AdapterFilterTransactionStatus, Int) -> Boolean {

    override fun invoke(v: View?, adapter: IAdapter<AdapterFilterTransactionStatus>, item: AdapterFilterTransactionStatus, position: Int): Boolean {
        checkOnly(adapterOption, item)
        if (isFilterLocation) {
            activity.supplierId = locationValue(item.id)
        } else {
            activity.sort = sortValue(item.id, activity.sort)
        }
        return false
    }

    companion object {
        fun checkOnly(adapterOption: ItemAdapter<AdapterFilterTransactionStatus>, item: AdapterFilterTransactionStatus) {
            for (option in adapterOption.adapterItems) {
                option.isChecked = option.id == item.id
            }
            adapterOption.fastAdapter?.notifyAdapterDataSetChanged()
        }

        fun sortValue(id: Int?, current: String): String {
            return when (id) {
                1 -> "DESC"
                2 -> "best-seller"
                3 -> "pr-asc"
                4 -> "pr-desc"
                else -> current
            }
        }

        fun locationValue(id: Int?): String {
            return if (id == null || id == 0) "" else id.toString()
        }
    }
}
