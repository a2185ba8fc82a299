/*
 * Search predicate for expandable province rows: it keeps a row if its own name or any child's
 * name contains the query, ignoring case and surrounding spaces.
 */
package id.ixdanex.app.module.profile.broadcast

import id.ixdanex.app.adapter.AdapterBottomDialogExpand

import java.util.Locale

object ProvinceRegencyItemFilter : Function2<AdapterBottomDialogExpand, CharSequence?, Boolean> {
    override fun invoke(item: AdapterBottomDialogExpand, constraint: CharSequence?): Boolean {
        // A blank or whitespace-only query keeps every row.
        return if (constraint.toString().trim().isEmpty()) true else {
            val _constraint = constraint.toString().lowercase(Locale.getDefault()).trim()
            if (item.name!!.lowercase(Locale.getDefault()).contains(_constraint)) {
                true
            } else {
                // f is null when the row has no child adapter, and null counts as no match.
                val f = item.adapter?.adapterItems?.any { it.name!!.lowercase(Locale.getDefault()).contains(_constraint) }

                return if (f != true) {
                    false
                } else {
                    // A row kept only because of a child gets the lowercased query in filter; for
                    // example, the query " BAN " becomes "ban".
                    item.filter = _constraint

                    true
                }
            }
        }
    }
}
