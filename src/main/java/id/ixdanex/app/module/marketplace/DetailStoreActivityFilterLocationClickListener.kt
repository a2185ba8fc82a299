package id.ixdanex.app.module.marketplace

import android.view.View
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterFilterTransactionStatus

/**
 * The old store page's sort-or-location sheet: as on the new store page, the tapped option
 * becomes the only checked one and sets the page's sort or supplier location.
 */
class DetailStoreActivityFilterLocationClickListener(
    private val isLocation: Boolean,
    private val adapterOption: ItemAdapter<AdapterFilterTransactionStatus>,
    private val activity: DetailStoreActivity
) : (View?, IAdapter<AdapterFilterTransactionStatus>, AdapterFilterTransactionStatus, Int) -> Boolean {

    override fun invoke(v: View?, adapter: IAdapter<AdapterFilterTransactionStatus>, item: AdapterFilterTransactionStatus, position: Int): Boolean {
        FilterClickListener.checkOnly(adapterOption, item)
        if (isLocation) {
            activity.supplierId = FilterClickListener.locationValue(item.id)
        } else {
            activity.sort = FilterClickListener.sortValue(item.id, activity.sort)
        }
        return false
    }
}
