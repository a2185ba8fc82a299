/*
 * Hides every bar's value label by returning an empty string for each entry.
 */
package id.ixdanex.app.module.profile.broadcast

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter

internal class BarLabelFormatter : ValueFormatter() {

    override fun getBarLabel(barEntry: BarEntry?): String {
        return ""
    }
}
