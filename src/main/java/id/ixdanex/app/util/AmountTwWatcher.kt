/*
 * Reformats an EditText's whole-number amount on every change, grouping thousands with dots.
 * onTextChanged detaches the watcher, cleans and parses the text, writes it back with the cursor
 * at the end, then reattaches it, so one edit causes one rewrite.
 */
package id.ixdanex.app.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.DecimalFormat

class AmountTwWatcher(private val editText: EditText, val isNullable: Boolean) : TextWatcher {
    private val current = ""
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Detached while the text is rewritten so setText doesn't re-enter this watcher
        editText.removeTextChangedListener(this)
        if (!isNullable) {
            // matches needs the whole text to be 0, so this only clears a lone 0; the next check
            // clears any text starting with 0, such as 05.
            if (editText.text.toString().matches("^0".toRegex())) {
                editText.setText("")
            }
            if (editText.text.toString().isNotEmpty()) {
                val initialChar = editText.text.toString().substring(0, 1)
                if (initialChar.equals("0", ignoreCase = true)) {
                    editText.setText("")
                }
            }
        }
        try {
            // Dots, commas, Rp and spaces are stripped, so a formatted 12.500 goes back to 12500
            // before parsing.
            var str = editText.text.toString()
            if (str.contains(".")) {
                str = str.replace("[$.]".toRegex(), "")
            }
            if (str.contains(",")) {
                str = str.replace(",".toRegex(), "")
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
            // Empty text, other characters or a value past Long range throw here, and the catch
            // leaves the text as it stands.
            val bi = str.toLong()
            val dfnd = DecimalFormat("#,###")
            // With a comma grouping separator 12500 formats as 12,500, then becomes 12.500.
            val nominal = dfnd.format(bi).replace("[$,]".toRegex(), ".")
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

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable) {}

}
