/*
 * Handles clicks in a checklist popup: each click toggles the clicked item's status, then recounts
 * the checked items across the shared adapter. The OK button gets the primary background, and the
 * shared isClickable flag is set to true, only when every item is checked.
 */
package id.ixdanex.app.module.home.demand

import android.view.View
import android.widget.TextView
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterPopUpDemand
import kotlin.jvm.internal.Ref

class DemandPickListener(
    private val adapterPopUp: Ref.ObjectRef<ItemAdapter<AdapterPopUpDemand>>,
    private val buttonOk: TextView,
    private val isClickable: Ref.BooleanRef
) : Function4<View?, IAdapter<AdapterPopUpDemand>, AdapterPopUpDemand, Int, Boolean> {

    override fun invoke(
        p1: View?,
        p2: IAdapter<AdapterPopUpDemand>,
        p3: AdapterPopUpDemand,
        p4: Int
    ): Boolean {
        p3.setCheck(!p3.isStatus)

        var check: Int = 0
        for (item in adapterPopUp.element!!.adapterItems) {
            if (item.isStatus) {
                check++
            }
        }

        // With 3 of 4 items checked, for example, the button stays grey and isClickable stays
        // false.
        if (check == adapterPopUp.element!!.adapterItemCount) {
            buttonOk.setBackgroundResource(R.drawable.rounded_bg_4dp_primary)
            isClickable.element = true
        } else {
            buttonOk.setBackgroundResource(R.drawable.rounded_bg_4dp_grey)
            isClickable.element = false
        }
        // Returning true tells the adapter that the click was handled.
        return true
    }
}
