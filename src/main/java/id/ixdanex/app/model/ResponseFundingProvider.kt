/*
 * Holds a funding provider's display name and image text, both nullable.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseFundingProvider : Serializable {
    @Expose
    var name: String? = null

    @Expose
    var image: String? = null
}
