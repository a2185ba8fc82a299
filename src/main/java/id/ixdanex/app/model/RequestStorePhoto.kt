/*
 * Holds one store photo: an Int type id and primary value, plus src and extension text.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class RequestStorePhoto : Serializable {
    @Expose
    var store_photo_type_id: Int? = null

    @Expose
    var primary: Int? = null

    @Expose
    var src: String? = null

    @Expose
    var extension: String? = null
}
