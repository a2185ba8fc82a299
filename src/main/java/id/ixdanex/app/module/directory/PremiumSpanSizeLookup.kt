package id.ixdanex.app.module.directory

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Gives every item one span, so each grid row holds spanCount items.
 */
internal class PremiumSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return 1
    }
}
