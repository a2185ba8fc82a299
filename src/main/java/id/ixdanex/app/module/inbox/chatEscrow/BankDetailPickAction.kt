/*
 * Handles a tap on a bank-detail row by setting its status, writing its id into the Ref passed in,
 * tinting the send button's background with the primary color, and then clearing the status of
 * every other row in the adapter held by the second Ref.
 */
package id.ixdanex.app.module.inbox.chatEscrow

import android.graphics.PorterDuff
import android.view.View
import android.widget.TextView

import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterEscrowBankDetail

import kotlin.jvm.internal.Ref

// Marks the tapped bank as the only selected one and highlights the send button.
internal class BankDetailPickAction(
    private val bankId: Ref.ObjectRef<Int>,
    private val buttonSend: TextView,
    private val activity: DetailChatEscrowActivity,
    private val adapterEscrow: Ref.ObjectRef<ItemAdapter<AdapterEscrowBankDetail>>,
) : Function4<View?, IAdapter<AdapterEscrowBankDetail>, AdapterEscrowBankDetail, Int, Boolean> {
    override fun invoke(
        v: View?,
        adapter: IAdapter<AdapterEscrowBankDetail>,
        item: AdapterEscrowBankDetail,
        position: Int,
    ): Boolean {
        item.setStatus(true)
        bankId.element = item.id
        buttonSend.background.setColorFilter(
            activity.resources.getColor(R.color.colorPrimary),
            PorterDuff.Mode.SRC_IN
        )
        // Rows are matched by id, so any other row with the tapped id keeps its status; the
        // adapter Ref must already hold an adapter before the first tap, or !! throws.
        for (escrow in this.adapterEscrow.element!!.adapterItems) {
            if (escrow.id != item.id) {
                try {
                    escrow.setStatus(false)
                } catch (e: Exception) {
                }
            }
        }
        return true
    }
}
