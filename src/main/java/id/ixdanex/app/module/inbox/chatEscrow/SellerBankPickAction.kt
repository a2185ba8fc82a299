/*
 * Handles a tap on a seller bank row by checking it, writing its id into the Long Ref supplied by
 * the caller, unchecking every other row in the adapter held by the other Ref, and tinting the
 * send button's background with the primary color.
 */
package id.ixdanex.app.module.inbox.chatEscrow

import android.graphics.PorterDuff
import android.view.View
import android.widget.TextView

import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterBankEscrow

import kotlin.jvm.internal.Ref

// Marks the tapped seller bank as the only checked one and highlights the send button.
internal class SellerBankPickAction(
    private val userBankId: Ref.ObjectRef<Long>,
    private val adapterEscrow: Ref.ObjectRef<ItemAdapter<AdapterBankEscrow>>,
    private val buttonSend: TextView,
    private val activity: DetailChatEscrowActivity,
) : Function4<View?, IAdapter<AdapterBankEscrow>, AdapterBankEscrow, Int, Boolean> {
    override fun invoke(
        v: View?,
        adapter: IAdapter<AdapterBankEscrow>,
        item: AdapterBankEscrow,
        position: Int,
    ): Boolean {
        item.setChecked(true)
        userBankId.element = item.id
        // Rows are matched by id, so a row sharing the tapped id stays checked; the adapter Ref
        // must already hold an adapter, or !! throws here.
        for (escrow in this.adapterEscrow.element!!.adapterItems) {
            if (escrow.id != item.id) {
                escrow.setChecked(false)
            }
        }
        buttonSend.background.setColorFilter(
            activity.resources.getColor(R.color.colorPrimary),
            PorterDuff.Mode.SRC_IN
        )
        // This pass unchecks the same rows again, but swallows any exception a row's setChecked
        // throws.
        for (escrow in this.adapterEscrow.element!!.adapterItems) {
            if (escrow.id != item.id) {
                try {
                    escrow.setChecked(false)
                } catch (e: Exception) {
                }
            }
        }
        return true
    }
}
