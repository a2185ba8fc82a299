/*
 * Decides whether a bank name item matches a search text, for use as a list filter predicate.
 */
package id.ixdanex.app.module.profile.supplier

import id.ixdanex.app.adapter.AdapterBankName

object BankNameFilter : (AdapterBankName, CharSequence?) -> Boolean {

    override operator fun invoke(
        item: AdapterBankName,
        constraint: CharSequence?,
    ): Boolean {
        // A blank or whitespace-only constraint keeps every item. Otherwise the match is a
        // case-insensitive substring test, and the item's name must not be null.
        return if (constraint.toString().trim().isEmpty()) {
            true
        } else {
            item.name!!.lowercase()
                .contains(constraint.toString().lowercase())
        }
    }
}
