/*
 * Selects status 4 in the filter dialog. When its button becomes checked, it writes 4 into the
 * shared status box and then unchecks radio1, radio2 and radio0.
 */
package id.ixdanex.app.module.home.forum.my_thread

import android.widget.CompoundButton
import id.ixdanex.app.databinding.CustomDialogFilterMyThreadBinding
import kotlin.jvm.internal.Ref

internal class FilterStatus4Listener(
    private val status: Ref.ObjectRef<Int?>,
    private val binding: Ref.ObjectRef<CustomDialogFilterMyThreadBinding>
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // The value goes into the Ref box, which the code that created the box reads back
            // later.
            status.element = 4
            binding.element!!.radio1.isChecked = false
            binding.element!!.radio2.isChecked = false
            binding.element!!.radio0.isChecked = false
        }
    }
}
