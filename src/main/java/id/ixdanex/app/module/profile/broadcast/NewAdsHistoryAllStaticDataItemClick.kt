/*
 * Handles a tap in a bottom-dialog checkbox list where the entry with id 0 stands for all the
 * others. It flips the tapped entry, then keeps entry 0 and the rest in step, reading the list
 * through the shared reference at tap time.
 */
package id.ixdanex.app.module.profile.broadcast

import android.view.View

import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.adapter.AdapterBottomDialogCheckbox

import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class NewAdsHistoryAllStaticDataItemClick(
    private val adapterOption: Ref.ObjectRef<ItemAdapter<AdapterBottomDialogCheckbox>>,
    private val type: Int,
    private val activity: NewAdsHistoryAllActivity
): Lambda<Boolean>(4), Function4<View?, IAdapter<AdapterBottomDialogCheckbox>, AdapterBottomDialogCheckbox, Int, Boolean> {
    override fun invoke(
        v: View?,
        adapter: IAdapter<AdapterBottomDialogCheckbox>,
        item: AdapterBottomDialogCheckbox,
        position: Int
    ): Boolean {
        val status = !item.isCheck
        item.setStatus(status)

        when (item.id) {
            0 -> {
                // Entry 0 passes its new state on to every other entry.
                adapterOption.element.adapterItems.forEach {
                    if (it.id!! != 0) {
                        it.setStatus(status)
                    }
                }
            }
            else -> {
                val filter = adapterOption.element.adapterItems.filter { it.id!! != 0 && it.isCheck }
                // Entry 0 is checked again only once the checked entries besides it match the size
                // of the list for this type: type 1 counts commodityRoles, type 2 counts
                // categories. With 3 roles, checking the third gives 3 == 3. Any other type counts
                // 0, which never matches.
                var all: Int
                if (type == 1) {

                    all = activity.commodityRoles.size
                } else if (type == 2) {

                    all = activity.categories.size
                } else {
                    all = 0
                }

                if (status) {
                    if (filter.size == all) {
                        adapterOption.element.getAdapterItem(0).setStatus(status)
                    }
                } else {
                    // Unchecking any entry unchecks entry 0, which is taken to sit at position 0.
                    adapterOption.element.getAdapterItem(0).setStatus(status)
                }
            }
        }

        return false
    }
}
