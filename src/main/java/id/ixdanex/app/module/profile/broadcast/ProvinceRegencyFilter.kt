/*
 * Decides whether an expandable row passes a search. A blank or whitespace query keeps every row,
 * and a row whose own name contains the trimmed, lower-cased query passes. Otherwise the row
 * passes only if a child in its nested adapter matches.
 */
package id.ixdanex.app.module.profile.broadcast

import id.ixdanex.app.adapter.AdapterBottomDialogExpand

import java.util.Locale

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

object ProvinceRegencyFilter :
    Lambda<Boolean>(2), Function2<AdapterBottomDialogExpand, CharSequence?, Boolean> {
    override fun invoke(item: AdapterBottomDialogExpand, constraint: CharSequence?): Boolean {
        if (constraint.toString().trim().isNotEmpty()) {
            var result = constraint.toString().lowercase(Locale.getDefault()).trim()
            if (!item.name!!.lowercase(Locale.getDefault()).contains(result)) {
                if (item.adapter == null) {
                    return false
                }
                val res = item.adapter!!.adapterItems.any { it ->
                    it.name!!.lowercase(Locale.getDefault()).contains(
                        result
                    )
                }
                if (!res) {
                    return false
                } else {
                    // Stores the query on the row only when a child matches and the row's own name
                    // does not. For example, the query "Ban" is stored as "ban".
                    item.filter = result
                    return true
                }
            } else {
                return true
            }
        }

        return true
    }
}
