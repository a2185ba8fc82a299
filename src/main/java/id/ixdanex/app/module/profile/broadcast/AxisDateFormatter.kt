/*
 * Turns chart x-axis values into short date labels. Each value is used as an index into a shared
 * list of date strings. checkDate then replaces tomorrow's date with today's and rewrites some
 * month abbreviations.
 */
package id.ixdanex.app.module.profile.broadcast

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

import id.ixdanex.app.config.Constants
import id.ixdanex.app.util.Util

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import kotlin.jvm.internal.Ref

internal class AxisDateFormatter(private val listDate: Ref.ObjectRef<ArrayList<String>>) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        val index = value.toInt()
        // Values outside 0..size-1 give an empty label. A fractional value such as 2.7 passes the
        // check and is truncated to index 2.
        return if (value >= 0 && value <= listDate.element!!.size-1) {
            val temp = listDate.element!![index]
            checkDate(temp)
        } else {
            ""
        }
    }

    fun checkDate(date: String): String {
        var label = date
        // The match works only because both sides use the same pattern, DATE_OUT_FORMAT_DEF25.
        val tomorrow = Calendar.getInstance()
        tomorrow.add(Calendar.DATE, 1)
        // A label for tomorrow is shown as today's date
        if (label == Util.parseDateToString(tomorrow.time, Constants.DATE_OUT_FORMAT_DEF25, true)) {
            label = Util.parseDateToString(Calendar.getInstance().time, Constants.DATE_OUT_FORMAT_DEF25, true)!!
        }
        // The second space-separated word is treated as the month, and a label with no space is
        // returned as is. When a month is rewritten, any words after it are dropped, so "5 May x"
        // becomes "5 Mei".
        val split = label.split(" ")
        if (split.size > 1) {
            // Month abbreviations that differ in Indonesian
            when (split[1].lowercase(Locale.getDefault())) {
                "may" -> label = "${split[0]} Mei"
                "aug" -> label = "${split[0]} Agu"
                "oct" -> label = "${split[0]} Okt"
                "dec" -> label = "${split[0]} Des"
            }
        }
        return label
    }
}
