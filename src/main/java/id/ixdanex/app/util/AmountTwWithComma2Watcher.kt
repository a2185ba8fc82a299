/*
 * Formats an EditText amount that may have a decimal part after a comma, grouping the integer part
 * with dots and keeping at most two decimals. onTextChanged detaches the watcher, rebuilds the
 * text and reattaches it, and blank text is left untouched.
 */
package id.ixdanex.app.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.math.BigDecimal
import java.text.DecimalFormat

class AmountTwWithComma2Watcher(private val editText: EditText) : TextWatcher {
    private val current: String = ""
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Detached while the text is rewritten so setText doesn't re-enter this watcher
        editText.removeTextChangedListener(this)
        try {
            var str = s.toString()
            // Blank or all-space input is not rewritten, so the field can be cleared.
            if (s.toString().trim().isNotEmpty()) {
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

                // Commas stay in str, so 1234567,891 splits into 1234567 and 891 and ends as
                // 1.234.567,89; anything after a second comma is ignored.
                val strs = str.split(",").toTypedArray()
                // An empty or non-numeric integer part, as in ,5, throws NumberFormatException and
                // the text is left unchanged.
                val bi = BigDecimal(strs[0])
                val dfnd = DecimalFormat("#,###")
                // BigDecimal keeps a leading minus, so -5000 shows as -5.000.
                var nominal = dfnd.format(bi).replace("[$,]".toRegex(), ".")
                if (str.contains(",")) {
                    // Kotlin's split keeps a trailing empty part, so 1000, gives a second part of
                    // length zero and nothing is appended.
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
            }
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
