/*
 * Serves as the click function for the share sheet's option list, receiving the tapped view,
 * adapter, item and position, and returning false in every case. Each store-page constructor
 * passes a lambda that reads detailStore when an option is tapped rather than when the listener is
 * built, so a store that loads after the sheet opens is still used.
 */
package id.ixdanex.app.module.marketplace

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter
import id.ixdanex.app.adapter.AdapterMoreOption
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

/**
 * The store page's share sheet: option 1 shares the store into a chat (ShareToChatSocialActivity),
 * option 2 shares the store's link to another app. The sheet closes first.
 */
class ShareOptionClickListener(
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
        // If no store has loaded yet, the sheet is already dismissed and nothing else happens.
        val detailStore = store() ?: return false
        // Item ids other than 1 and 2 do nothing.
        when (item.id) {
            1L -> {
                val intent = Intent(activity, ShareToChatSocialActivity::class.java)
                intent.putExtra("storeId", detailStore.id)
                activity.startActivity(intent)
            }
            2L -> shareStoreLink(activity, detailStore)
        }
        return false
    }

    companion object {
        fun shareStoreLink(activity: BaseActivity, store: ResponseStore) {
            try {
                // The link is the store detail base URL followed by the slug, and any exception
                // while building or sharing it is caught and ignored.
                val text = Constants.STORE_DETAIL_URL + store.slug
                Util.shareText(activity, "" + store.name, null, text)
            } catch (e: Exception) {
            }
        }
    }
}
