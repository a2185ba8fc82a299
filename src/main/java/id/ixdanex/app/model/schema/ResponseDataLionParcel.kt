/*
 * Holds a result list of ResponseLionParcelResult; the list is null, not empty, when the key is
 * absent.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseLionParcelResult

import java.io.Serializable
import java.util.ArrayList

open class ResponseDataLionParcel : Serializable {
    @Expose
    var result: ArrayList<ResponseLionParcelResult>? = null
}
