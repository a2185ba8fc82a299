/*
 * Selects status 1 in the filter dialog. When its button becomes checked, it writes 1 into the
 * shared status box and unchecks radio0, radio2 and radio3.
 */
package id.ixdanex.app.module.home.forum.my_thread

import android.widget.CompoundButton
import id.ixdanex.app.databinding.CustomDialogFilterMyThreadBinding
import kotlin.jvm.internal.Ref

internal class FilterStatus1Listener(
    private val status: Ref.ObjectRef<Int?>,
    private val binding: Ref.ObjectRef<CustomDialogFilterMyThreadBinding>
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            status.element = 1
            // The binding box must be filled before any check event, or the !! throws.
            binding.element!!.radio0.isChecked = false
            binding.element!!.radio2.isChecked = false
            binding.element!!.radio3.isChecked = false
        }
    }
}
