/*
 * Formats an EditText amount with dot-grouped thousands and up to two comma decimals, and puts min
 * back when the field is blanked. Before the comma split, text that isn't a plain number is cut
 * down to its first numeric run. onTextChanged detaches the watcher, rewrites the text with the
 * cursor at the end, and then reattaches it.
 */
package id.ixdanex.app.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.regex.Pattern

class AmountTwWithComma3Watcher(private val editText: EditText, val min: String) : TextWatcher {
    private val current: String = ""
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Detached while the text is rewritten so setText doesn't re-enter this watcher
        editText.removeTextChangedListener(this)
        try {
            var str = s.toString()
            // Blank input is replaced by min; if min doesn't parse, the catch leaves it shown as
            // min.
            if (s.toString().trim().isEmpty()) {
                editText.setText(min)
                str = min
            }
            // Dots and dollar signs go first, so grouped text such as 1.500 returns to 1500 before
            // the numeric check.
            if (str.contains(".")) {
                str = str.replace("[$.]".toRegex(), "")
            }
            if (str.contains("Rp ")) {
                str = str.replace("Rp ".toRegex(), "")
            }
            if (str.contains("Rp")) {
                str = str.replace("Rp".toRegex(), "")
            }
            if (str.contains("R")) {
                str = str.replace("R".toRegex(), "")
            }
            if (str.contains("p")) {
                str = str.replace("p".toRegex(), "")
            }
            if (str.contains(" ")) {
                str = str.replace(" ".toRegex(), "")
            }
            // Fall back to the first numeric part when the input has other characters
            if (!str.matches("(-?\\d+(\\.\\d+)?)".toRegex())) {
                val pattern = Pattern.compile("(-?\\d+(\\.\\d+)?)")
                val m = pattern.matcher(str)
                // For example a5b becomes 5, and 12,50 fails the full match and is cut to 12, so
                // no decimals remain. With no digits at all, str is unchanged and BigDecimal
                // throws.
                if (m.find()) {
                    str = str.substring(m.start(), m.end())
                }
            }
            val strs = str.split(",").toTypedArray()
            val bi = BigDecimal(strs[0])
            val dfnd = DecimalFormat("#,###")
            // For example 1500000 becomes 1.500.000 once DecimalFormat's commas are swapped for
            // dots.
            var nominal = dfnd.format(bi).replace("[$,]".toRegex(), ".")
            if (str.contains(",")) {
                if (strs.size > 1) {
                    for (x in 0 until strs[1].length) {
                    }
                    // Keep at most two decimal digits after the comma
                    if (strs[1].length > 1) {
                        nominal += "," + strs[1][0] + strs[1][1]
                    } else if (strs[1].length == 1) {
                        nominal += "," + strs[1][0]
                    }
                } else {
                    nominal += ","
                }
            }
            editText.setText(nominal)
            editText.setSelection(nominal.length)
        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
        } catch (ex: IndexOutOfBoundsException) {
            ex.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(
        s: CharSequence, start: Int,
        count: Int, after: Int,
    ) {
    }

    override fun afterTextChanged(s: Editable) {}

}
