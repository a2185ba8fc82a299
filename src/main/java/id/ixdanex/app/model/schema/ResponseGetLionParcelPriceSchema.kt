/*
 * An envelope whose data is a ResponseDataLionParcel, which holds the result list.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ResponseGetLionParcelPriceSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseDataLionParcel? = null
}
