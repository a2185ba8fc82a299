/*
 * Handles a pick from the installment-duration bottom sheet. It dismisses the sheet, then stores
 * and shows the chosen item on the activity. When a create date exists, it works out the termin
 * date by adding the item's id as days. It moves the due date forward if it falls before that
 * termin date. The activity's isReady1 check runs last, so it sees every updated field.
 */
package id.ixdanex.app.module.invoice

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterSearchDistrict
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.internal.Ref

internal class InstallmentDurationSelectListener(private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>, private val activity: CreateUpdateInvoiceActivity) : Function4<View?, IAdapter<AdapterSearchDistrict>, AdapterSearchDistrict, Int, Boolean> {
    override fun invoke(v: View?, adapter: IAdapter<AdapterSearchDistrict>, item: AdapterSearchDistrict, position: Int): Boolean {
        bottomDialog.element.dismiss()
        activity.chooseInstallmentDuration = item
        activity.binding.inputTerminTime.setText(item.name)
        activity.binding.inputTerminTime.setTextColor(activity.resources.getColor(R.color.grey_darker))
        // Without a create date, only the duration text changes and the termin and due dates stay
        // as they were.
        activity.createDate?.let {
            val fmt = SimpleDateFormat("dd/MM/yyyy")
            val date = fmt.parse(it)

            // Termin date is the create date plus the installment duration in days
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = date
            // The id is read as a day count, so an id of "30" moves the date 30 days ahead; a
            // non-numeric id throws NumberFormatException.
            activity.chooseInstallmentDuration?.id?.let { id -> calendar.add(Calendar.DATE, Integer.parseInt(id)) }
            val terminDate = calendar.time
            val terminDateText = Util.parseDateToString(terminDate, "dd/MM/yyyy", true)
            activity.binding.inputTerminDate.setText(terminDateText)
            activity.binding.inputTerminDate.setTextColor(activity.resources.getColor(R.color.grey_darker))
            activity.terminDate = terminDateText
            // dueDate must already be set here, since the !! throws when it is null.
            if (activity.isDateBefore(activity.dueDate!!, activity.terminDate!!)) {
                activity.binding.inputDueDate.setText(terminDateText)
                activity.dueDate = terminDateText
                Log.d("OkCheck", "dueDate = terminDateText isDateBefore")
            }
        }
        activity.isReady1()
        return false
    }
}
