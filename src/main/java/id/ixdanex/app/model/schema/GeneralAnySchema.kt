package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

open class GeneralAnySchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    /**
     * Any JSON value: Gson gives a Double for a number and a String for text.
     */
    @Expose
    var data: Any? = null
}
