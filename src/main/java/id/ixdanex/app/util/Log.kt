/*
 * Forwards log calls to android.util.Log only when LOG is true, and every method does nothing
 * otherwise. LOG is read once from Constants.IS_LOG when the companion loads.
 */
package id.ixdanex.app.util

import id.ixdanex.app.config.Constants

class Log {
    companion object {

        @JvmField val LOG: Boolean = Constants.IS_LOG

        fun getLOG(): Boolean {
            return LOG
        }

        fun i(tag: String?, string: String?) {
            if (getLOG())
                // Prefixing with "" turns a null message into the text "null" before it is logged.
                android.util.Log.i(tag, "" + string)
        }

        fun e(tag: String?, string: String?) {
            if (getLOG())
                android.util.Log.e(tag, "" + string)
        }

        fun e(tag: String?, string: String?, tr: Throwable?) {
            if (getLOG())
                // This overload passes the message through unchanged, without the "" prefix.
                android.util.Log.e(tag, string, tr)
        }

        fun d(tag: String?, string: String?) {
            if (getLOG())
                android.util.Log.d(tag, "" + string)
        }

        fun v(tag: String?, string: String?) {
            if (getLOG())
                android.util.Log.v(tag, "" + string)
        }

        fun w(tag: String?, string: String?, exception: Exception?) {
            if (getLOG())
                android.util.Log.w(tag, "" + string, exception)
        }
    }
}
