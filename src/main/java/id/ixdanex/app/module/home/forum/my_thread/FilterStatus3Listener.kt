/*
 * Selects status 3 in the filter dialog. When its button becomes checked, it writes 3 into the
 * shared status box and then unchecks radio0, radio1 and radio3.
 */
package id.ixdanex.app.module.home.forum.my_thread

import android.widget.CompoundButton
import id.ixdanex.app.databinding.CustomDialogFilterMyThreadBinding
import kotlin.jvm.internal.Ref

internal class FilterStatus3Listener(
    private val status: Ref.ObjectRef<Int?>,
    private val binding: Ref.ObjectRef<CustomDialogFilterMyThreadBinding>
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only a check event acts here; an uncheck leaves status as it was.
        if (isChecked) {
            status.element = 3
            binding.element!!.radio0.isChecked = false
            binding.element!!.radio1.isChecked = false
            binding.element!!.radio3.isChecked = false
        }
    }
}
