package id.ixdanex.app.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Formats like AmountTwWithCommaWatcher (a dot-grouped number with up to two digits after the
 * comma, blank input becoming min) and shows a unit with it: before the number with a space when
 * isBefore ("Rp 1.500,5"), after it otherwise ("10%").
 */
class AmountTextWatcherWithCommaWithSatuan(
    private val editText: EditText,
    val min: String,
    val satuan: String,
    val isBefore: Boolean
) : TextWatcher {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Detached while the text is rewritten so setText doesn't re-enter this watcher
        editText.removeTextChangedListener(this)
        try {
            var str = s.toString()
            if (satuan.isNotEmpty()) {
                str = str.replace(satuan, "")
            }
            str = str.replace(".", "").replace(" ", "")
            if (str.trim().isEmpty()) {
                str = min
            }
            if (str.isEmpty()) {
                editText.setText("")
            } else {
                // The comma is the decimal separator, so only the part before it is grouped.
                val strs = str.split(",").toTypedArray()
                var nominal = DecimalFormat("#,###").format(BigDecimal(strs[0])).replace(",", ".")
                if (str.contains(",")) {
                    nominal += "," + (if (strs.size > 1) strs[1].take(2) else "")
                }
                val text = if (satuan.isEmpty()) nominal else if (isBefore) "$satuan $nominal" else "$nominal$satuan"
                editText.setText(text)
                // The cursor stays after the number, before a unit written after it.
                editText.setSelection(if (isBefore || satuan.isEmpty()) text.length else nominal.length)
            }
        } catch (ex: Exception) {
            // An empty or non-numeric part before the comma leaves the text as typed.
            ex.printStackTrace()
        }
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable) {}
}
