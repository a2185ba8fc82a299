/*
 * Handles taps on the sort options sheet. It closes the sheet and shows the chosen item's title in
 * the activity's sorting label. It starts no reload itself and always returns false.
 */
package id.ixdanex.app.module.home.forum

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter
import id.ixdanex.app.adapter.AdapterMoreOption

class SortOptionClickListener(
    private val bottomDialog: BottomSheetDialog,
    private val activity: DetailThreadActivity
) :
    Function4<View?, IAdapter<AdapterMoreOption>, AdapterMoreOption, Int, Boolean> {
    override fun invoke(
        view: View?,
        adapter: IAdapter<AdapterMoreOption>,
        item: AdapterMoreOption,
        position: Int
    ): Boolean {
        bottomDialog.dismiss()
        activity.binding.textSorting.text = item.title
        return false
    }
}
