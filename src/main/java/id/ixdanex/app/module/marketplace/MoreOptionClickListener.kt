/*
 * Acts as the item-click handler for the store page's more-option list, closing the sheet before
 * anything else. The store is read through a supplier at click time, so the two secondary
 * constructors bind it to whichever store activity's current detailStore.
 */
package id.ixdanex.app.module.marketplace

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter
import id.ixdanex.app.adapter.AdapterMoreOption
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.util.BaseActivity

/**
 * The store page's "more" sheet; its one option (id 1) shares the store's link to another app.
 */
class MoreOptionClickListener(
    private val bottomDialog: BottomSheetDialog,
    private val activity: BaseActivity,
    private val store: () -> ResponseStore?
) : (View?, IAdapter<AdapterMoreOption>, AdapterMoreOption, Int) -> Boolean {

    constructor(bottomDialog: BottomSheetDialog, activity: DetailStoreNewActivity) :
            this(bottomDialog, activity as BaseActivity, { activity.detailStore })

    constructor(bottomDialog: BottomSheetDialog, activity: DetailStoreActivity) :
            this(bottomDialog, activity as BaseActivity, { activity.detailStore })

    override fun invoke(v: View?, adapter: IAdapter<AdapterMoreOption>, item: AdapterMoreOption, position: Int): Boolean {
        bottomDialog.dismiss()
        // With no store loaded yet, the click does nothing beyond dismissing; the handler returns
        // false in every case.
        val detailStore = store() ?: return false
        if (item.id == 1L) ShareOptionClickListener.shareStoreLink(activity, detailStore)
        return false
    }
}
