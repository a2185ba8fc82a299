/*
 * Waits three seconds, then advances a shared scroll index, smooth-scrolls the list to it and
 * passes the index back to the fragment's autoSroll.
 */
package id.ixdanex.app.module.marketplace

import android.os.CountDownTimer
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.adapters.ItemAdapter
import kotlin.jvm.internal.Ref

class AutoSrollTimer(private val count: Int,private val adapter: ItemAdapter<*>, private val countResult: Ref.IntRef, private val recycleView: RecyclerView, private val fragment: MarketplaceFragment) :
    CountDownTimer(3000, 1) {
    override fun onFinish() {
        // When count equals the item count, the index resets to -1 so the pre-increment yields 0;
        // with 5 of 5 items, it scrolls back to the first.
        if (count == adapter.adapterItemCount) {
            countResult.element = -1
        }
        recycleView.smoothScrollToPosition(++countResult.element)
        fragment.autoSroll(countResult.element,recycleView,adapter)
    }

    override fun onTick(millisUntilFinished: Long) {
    }
}
