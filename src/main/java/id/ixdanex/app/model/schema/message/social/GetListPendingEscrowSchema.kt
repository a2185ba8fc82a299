/*
 * Envelope whose data is GetListPendingEscrowData, declared in this same package, beside the
 * status code and message.
 */
package id.ixdanex.app.model.schema.message.social

import com.google.gson.annotations.Expose

import java.io.Serializable

open class GetListPendingEscrowSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: GetListPendingEscrowData? = null
}
