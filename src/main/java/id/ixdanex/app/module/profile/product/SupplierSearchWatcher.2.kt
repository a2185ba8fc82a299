package id.ixdanex.app.module.profile.product

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import id.ixdanex.app.databinding.CustomDialogFilterProductSupplierBinding

import kotlin.jvm.internal.Ref

/**
 * The binding is read through the Ref on each change, so its current element is used.
 */
internal class SupplierSearchWatcher(
    private val binding: Ref.ObjectRef<CustomDialogFilterProductSupplierBinding>
) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) {

    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // The clear button shows only while the query has non-whitespace text; whitespace-only
        // input hides it.
        if (p0.toString().trim().isNotEmpty()) {
            binding.element.btnClear.visibility = View.VISIBLE
        } else {
            binding.element.btnClear.visibility = View.GONE
        }
    }
}
