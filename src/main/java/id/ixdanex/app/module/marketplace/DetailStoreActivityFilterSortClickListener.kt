package id.ixdanex.app.module.marketplace

import android.view.View
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterFilterTransactionStatus

/**
 * The old store page's sort sheet: the tapped option becomes the only checked one and the page's
 * sort.
 */
class DetailStoreActivityFilterSortClickListener(
    private val adapterOption: ItemAdapter<AdapterFilterTransactionStatus>,
    private val activity: DetailStoreActivity
) : (View?, IAdapter<AdapterFilterTransactionStatus>, AdapterFilterTransactionStatus, Int) -> Boolean {

    override fun invoke(v: View?, adapter: IAdapter<AdapterFilterTransactionStatus>, item: AdapterFilterTransactionStatus, position: Int): Boolean {
        FilterClickListener.checkOnly(adapterOption, item)
        activity.sort = FilterClickListener.sortValue(item.id, activity.sort)
        return false
    }
}
