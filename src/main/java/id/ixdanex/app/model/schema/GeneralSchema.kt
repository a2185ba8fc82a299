package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

open class GeneralSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    /**
     * Free-form status word; some endpoints answer "success" here.
     */
    @Expose
    var status: String? = null

    /**
     * Plain value as text (an id, a count, "true"/"false").
     */
    @Expose
    var data: String? = null
}
