package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

open class DemandCount : Serializable {
    /**
     * The count comes as text and is shown digit by digit.
     */
    @Expose
    var count: String? = null
}
