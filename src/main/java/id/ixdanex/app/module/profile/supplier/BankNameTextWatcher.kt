/*
 * Re-filters the bank name list each time the user finishes editing the search field. The adapter
 * is held in a shared reference, so the adapter current at the time of each edit is the one
 * filtered.
 */
package id.ixdanex.app.module.profile.supplier

import android.text.Editable
import android.text.TextWatcher

import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.adapter.AdapterBankName

import kotlin.jvm.internal.Ref

class BankNameTextWatcher(
    private val adapterOption: Ref.ObjectRef<ItemAdapter<AdapterBankName>>
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

    /**
     * Whitespace-only input, such as "   ", is sent as an empty filter so the full list is shown.
     * Any other text is passed through untrimmed.
     */
    override fun afterTextChanged(s: Editable) {
        if (s.toString().trim { it <= ' ' }.isNotEmpty()) {
            adapterOption.element.filter(s.toString())
        } else {
            adapterOption.element.filter("")
        }
    }
}
