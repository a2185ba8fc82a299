/*
 * Handles a pick in the regency dropdown: it finds the Regency whose name matches the picked text,
 * ignoring case, copies its name and id into the activity, then calls checkClickableButton.
 */
package id.ixdanex.app.module.home.demand

import android.view.View
import android.widget.AdapterView
import id.ixdanex.app.model.Regency
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class RegencyItemClickListener(
    private val result: Ref.ObjectRef<ArrayList<Regency>>,
    private val activity: CreateDemandProductActivity
) : AdapterView.OnItemClickListener {

    override fun onItemClick(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
        for (item in result.element!!) {
            if (("" + item.name).equals(adapter!!.getItemAtPosition(position).toString(), ignoreCase = true)) {
                activity.regency_name = "" + item.name
                activity.regency_id = "" + item.id

                activity.checkClickableButton()
                // The loop stops at the first match, so later regencies with the same name are
                // never used.
                break
            }
        }
    }
}
