package id.ixdanex.app.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.DecimalFormat

/**
 * Reformats the field as rupiah, "Rp " and a dot-grouped whole number, on every edit; unless
 * isNullable, a leading zero clears the field.
 */
class CurrencyTextWatcher(private val editText: EditText, val isNullable: Boolean) : TextWatcher {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Detached while the text is rewritten so setText doesn't re-enter this watcher
        editText.removeTextChangedListener(this)
        try {
            val str = s.toString().replace("Rp", "").replace(".", "").replace(",", "").replace(" ", "")
            if (str.isEmpty() || (!isNullable && str.startsWith("0"))) {
                editText.setText("")
            } else {
                // For example, "1234567" becomes "Rp 1.234.567".
                val nominal = "Rp " + DecimalFormat("#,###").format(str.toLong()).replace(",", ".")
                editText.setText(nominal)
                editText.setSelection(nominal.length)
            }
        } catch (ex: Exception) {
            // Letters or a value beyond Long range leave the text as typed.
            ex.printStackTrace()
        }
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable) {}
}
