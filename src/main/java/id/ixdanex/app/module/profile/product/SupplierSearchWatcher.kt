/*
 * Shows or hides the clear button of the supplier search dialog as the search text changes; only
 * onTextChanged does any work.
 */
package id.ixdanex.app.module.profile.product

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import id.ixdanex.app.databinding.CustomDialogFilterProductSupplierBinding

import kotlin.jvm.internal.Ref

internal class SupplierSearchWatcher(
    private val binding: Ref.ObjectRef<CustomDialogFilterProductSupplierBinding>
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) = Unit

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Text made only of spaces or control characters counts as empty and hides the button. The
        // binding is read through the holder on each change, so the holder must be filled before
        // typing starts.
        if (s.toString().trim { it <= ' ' }.isNotEmpty()) {
            binding.element.btnClear.visibility = View.VISIBLE
        } else {
            binding.element.btnClear.visibility = View.GONE
        }
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
