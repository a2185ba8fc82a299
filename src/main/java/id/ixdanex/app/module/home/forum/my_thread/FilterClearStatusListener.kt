/*
 * Clears the filter dialog's status choice. When its button becomes checked, it resets the shared
 * status box to null and unchecks radio1, radio2 and radio3.
 */
package id.ixdanex.app.module.home.forum.my_thread

import android.widget.CompoundButton
import id.ixdanex.app.databinding.CustomDialogFilterMyThreadBinding
import kotlin.jvm.internal.Ref

internal class FilterClearStatusListener(
    private val status: Ref.ObjectRef<Int?>,
    private val binding: Ref.ObjectRef<CustomDialogFilterMyThreadBinding>
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Uncheck events are ignored, so status changes only when a button is selected.
        if (isChecked) {
            status.element = null
            binding.element!!.radio1.isChecked = false
            binding.element!!.radio2.isChecked = false
            binding.element!!.radio3.isChecked = false
        }
    }
}
