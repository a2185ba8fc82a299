/*
 * Formats an EditText amount with dot-grouped thousands and up to two decimals after a comma, and
 * restores min when the field is blanked. onTextChanged detaches the watcher, strips earlier
 * formatting, rebuilds the text with the cursor at the end and reattaches it.
 */
package id.ixdanex.app.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.math.BigDecimal
import java.text.DecimalFormat

class AmountTwWithCommaWatcher(private val editText: EditText, val min: String) : TextWatcher {
    private val current: String = ""
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Detached while the text is rewritten so setText doesn't re-enter this watcher
        editText.removeTextChangedListener(this)
        try {
            var str = s.toString()
            // Blank input becomes min in the field and in str, so min is formatted too; a min that
            // fails to parse stays as it was set.
            if (s.toString().trim().isEmpty()) {
                editText.setText(min)
                str = min
            }
            // Removing dots undoes earlier grouping, so 1.500,5 returns to 1500,5 before the
            // split.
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

            // For example 1500,5 splits into 1500 and 5 and ends as 1.500,5, while 1500,567 ends
            // as 1.500,56.
            val strs = str.split(",").toTypedArray()
            // Letters left in strs[0], or an empty part as in ,5, throw NumberFormatException and
            // the text stays unchanged.
            val bi = BigDecimal(strs[0])
            val dfnd = DecimalFormat("#,###")
            var nominal = dfnd.format(bi).replace("[$,]".toRegex(), ".")
            if (str.contains(",")) {
                // Kotlin's split keeps a trailing empty part, so 1500, gives a zero-length second
                // part and no comma is appended.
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
