/*
 * When a regency is picked, finds the loaded regency whose name matches the clicked text, ignoring
 * case. It then stores that regency's name and id on the activity and rechecks the button.
 */
package id.ixdanex.app.module.home.demand

import android.view.View
import android.widget.AdapterView

import id.ixdanex.app.model.Regency

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class EditDemandProductRegencyItemClickListener(private val result: Ref.ObjectRef<ArrayList<Regency>>, private val activity: EditDemandProductActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
        for (regency in result.element) {
            // The first match wins and stops the loop; if no name matches, the activity is left
            // unchanged.
            if (("" + regency.name).equals(parent!!.getItemAtPosition(position).toString(), true)) {
                activity.regency_name = regency.name.toString() + ""
                activity.regency_id = regency.id.toString() + ""
                activity.checkClickableButton()

                break
            }
        }
    }

}
