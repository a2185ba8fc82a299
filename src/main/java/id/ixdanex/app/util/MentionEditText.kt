/*
 * An auto-complete edit text for mentions. Typing a character from chars, initially only '@',
 * switches the suggestion adapter to mentionAdapter. A custom tokenizer treats the text between
 * the last such character and the cursor as the word to complete. After a pick, it appends a space
 * unless the text already ends in a trigger character.
 */
package id.ixdanex.app.util

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.MultiAutoCompleteTextView
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView
import java.util.ArrayList

open class MentionEditText(context: Context) : AppCompatMultiAutoCompleteTextView(context) {

    var chars = ArrayList<Char>()

    var mentionAdapter: ArrayAdapter<*>? = null

    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // start < s.length skips deletions, where start can equal the new length; setAdapter
            // runs only while mentionAdapter is not already the adapter.
            if (!TextUtils.isEmpty(s) && start < s.length && s[start] == '@' && adapter != mentionAdapter) {
                setAdapter(mentionAdapter)
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }


    init {
        chars.add('@')
        addTextChangedListener(textWatcher)

        setTokenizer(object : MultiAutoCompleteTextView.Tokenizer {
            override fun findTokenStart(text: CharSequence, cursor: Int): Int {
                // Example: for "hi @an" with the cursor at 6, i stops at 4 because text[3] is '@',
                // so the token is "an". With no trigger before the cursor, i reaches 0 and an open
                // popup is dismissed.
                var i = cursor
                while (i > 0 && !chars.contains(text[i - 1])) {
                    i--
                }
                while (i < cursor && text[i] == ' ') {
                    i++
                }
                // remove suggestions if user does backspace from @ to nothing left
                if (i == 0 && isPopupShowing) {
                    dismissDropDown()
                }
                return i
            }

            override fun findTokenEnd(text: CharSequence, cursor: Int): Int {
                val length = text.length
                // Returns the index of the next trigger character at or after the cursor, or the
                // text length if none follows.
                for (i in cursor until length) {
                    if (chars.contains(text[i])) {
                        return i
                    }
                }
                return length
            }

            override fun terminateToken(text: CharSequence): CharSequence {
                // Trailing spaces are skipped only for the check; "andi" becomes "andi ", keeping
                // any spans of a Spanned input.
                var i = text.length
                while (i > 0 && text[i - 1] == ' ') {
                    i--
                }
                return if (i > 0 && chars.contains(text[i - 1])) {
                    text
                } else {
                    if (text is Spanned) {
                        val sp = SpannableString("$text ")
                        TextUtils.copySpansFrom(text, 0, text.length, Any::class.java, sp, 0)
                        sp
                    } else {
                        "$text "
                    }
                }
            }
        })
    }

}
