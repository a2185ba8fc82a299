/*
 * Wraps a value of type T with a status and an optional message, so callers can tell success,
 * failure and in-progress states apart. The companion factories set the status, and reset builds
 * an instance with every field null.
 */
package id.ixdanex.app.data

open class ResponseMsg<T>(
    val status: id.ixdanex.app.data.ResponseMsg.Status?, val message: String?, val body: T?
) {
    enum class Status {
        SUCCESS, ERROR, LOADING
    }

    companion object {
        fun <T> success(body: T?, msg: String? = null): id.ixdanex.app.data.ResponseMsg<T> {
            return id.ixdanex.app.data.ResponseMsg(
                id.ixdanex.app.data.ResponseMsg.Status.SUCCESS, msg, body
            )
        }

        fun <T> error(msg: String, body: T? = null): id.ixdanex.app.data.ResponseMsg<T> {
            return id.ixdanex.app.data.ResponseMsg(
                id.ixdanex.app.data.ResponseMsg.Status.ERROR, msg, body
            )
        }

        fun <T> loading(msg: String, body: T? = null): id.ixdanex.app.data.ResponseMsg<T> {
            return id.ixdanex.app.data.ResponseMsg(
                id.ixdanex.app.data.ResponseMsg.Status.LOADING, msg, body
            )
        }

        /**
         * Unlike the other factories, this leaves status null, so a consumer checking status sees
         * none of the three states.
         */
        fun <T> reset(): id.ixdanex.app.data.ResponseMsg<T> {
            return id.ixdanex.app.data.ResponseMsg(null, null, null)
        }
    }
}
