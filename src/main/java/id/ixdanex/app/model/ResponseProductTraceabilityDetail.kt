/*
 * A traceability entry with a non-null id that defaults to 0, plus an optional category id and
 * name.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseProductTraceabilityDetail : Serializable {

    @Expose var id : Long = 0
    @Expose var category_id : Int? = null
    @Expose var name : String? = null

}
