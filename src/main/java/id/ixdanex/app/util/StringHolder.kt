package id.ixdanex.app.util

import android.content.Context
import android.view.View
import android.widget.TextView

/**
 * Holds either literal text or a string resource id. The literal text takes precedence, and a
 * textRes of -1 means no resource.
 */
open class StringHolder {
    var textString: CharSequence? = null
        internal set
    var textRes = -1
        internal set

    /**
     * creates a new StringHolder with an text :)
     *
     * @param text
     */
    constructor(text: CharSequence?) {
        textString = text
    }

    /**
     * creates a new StringHolder with an textRes :)
     *
     * @param textRes
     */
    constructor(textRes: Int) {
        this.textRes = textRes
    }

    /**
     * sets the text to the textView, or an empty text if none is provided
     *
     * @param textView
     */
    open fun applyTo(textView: TextView?) {
        // A null textView makes every branch a no-op.
        if (textString != null) {
            if (textView != null) {
                textView.text = textString
            }
        } else if (textRes != -1) {
            textView?.setText(textRes)
        } else {
            textView?.text = ""
        }
    }

    /**
     * sets the text to the textView or hides it if no text is provided
     *
     * @param textView
     * @return true if the view is visible
     */
    open fun applyToOrHide(textView: TextView?): Boolean {
        // A null view is left untouched and reported as not visible.
        if (textView == null) {
            return false
        }
        if (textString != null) {
            textView.text = textString
            textView.visibility = View.VISIBLE
        } else if (textRes != -1) {
            textView.setText(textRes)
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
            return false
        }
        return true
    }

    /**
     * Returns null when neither text nor resource is set.
     */
    open fun getText(ctx: Context): String? {
        return if (textString != null) {
            textString.toString()
        } else if (textRes != -1) {
            ctx.getString(textRes)
        } else {
            null
        }
    }

    companion object {
        /**
         * a small static helper to set the text to a textView
         *
         * @param text
         * @param textView
         */
        fun applyTo(text: StringHolder?, textView: TextView?) {
            text?.applyTo(textView)
        }

        /**
         * a small static helper to set the text to a textView or hide it if no text is provided
         *
         * @param text
         * @param textView
         * @return true if the view is visible
         */
        fun applyToOrHide(text: StringHolder?, textView: TextView?): Boolean {
            // A null holder hides the view and reports it as not visible.
            return if (text != null) {
                text.applyToOrHide(textView)
            } else {
                textView?.visibility = View.GONE
                false
            }
        }
    }
}
