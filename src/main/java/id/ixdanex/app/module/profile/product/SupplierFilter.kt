/*
 * Decides whether a supplier row passes the search text. Blank text matches every row; otherwise
 * the text must be a case-insensitive substring of the name, pic or phone.
 */
package id.ixdanex.app.module.profile.product

import id.ixdanex.app.adapter.AdapterSupplier

internal object SupplierFilter : (AdapterSupplier, CharSequence?) -> Boolean {
    override fun invoke(
        item: AdapterSupplier,
        constraint: CharSequence?
    ): Boolean {
        // Example: the text "ab" keeps a row whose name is "Abadi", because both sides are
        // lowercased before comparing.
        return constraint.toString().trim { it <= ' ' }
            .isEmpty() || item.name!!.toLowerCase().contains(
            constraint.toString()
                .toLowerCase()
        ) || item.pic!!.toLowerCase().contains(
            constraint.toString().toLowerCase()
        ) || item.phone!!.toLowerCase().contains(
            constraint.toString()
                .toLowerCase()
        )
    }
}
