/*
 * Handles a tap on a regency suggestion. It finds the regency whose name matches the tapped entry
 * and copies its name, id and province id into the fragment.
 */
package id.ixdanex.app.module.register.new_register

import android.view.View
import android.widget.AdapterView

import id.ixdanex.app.R
import id.ixdanex.app.model.Regency

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class RegencyItemClickListener(private val result: Ref.ObjectRef<ArrayList<Regency>>,private val fragment: RegisterInfoUserFragment):
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
        // result.element is read at click time, so a list placed in the ref after construction is
        // the one searched. Matching ignores case, the first hit wins, and no hit leaves the
        // fragment unchanged.
        for (item in result.element) {
            if (("" + item.name).equals(parent!!.getItemAtPosition(position).toString(), ignoreCase = true)) {
                fragment.regency_name = "" + item.name
                fragment.regency_id = "" + item.id
                fragment.province_id = item.province_id
                fragment.binding.layoutRegency.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                break
            }
        }
    }
}
