package id.ixdanex.app.module.marketplace

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * A tap anywhere on the store page's search bar puts the cursor in its text field and opens the
 * keyboard.
 */
open class SearchClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val field = findEditText(v) ?: return
        field.requestFocus()
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun findEditText(v: View): EditText? {
        if (v is EditText) return v
        if (v is ViewGroup) {
            for (i in 0 until v.childCount) {
                val found = findEditText(v.getChildAt(i))
                if (found != null) return found
            }
        }
        return null
    }
}
