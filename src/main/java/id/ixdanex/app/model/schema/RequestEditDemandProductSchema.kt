/*
 * Request body editing an existing demand product; it matches the create body field for field but
 * adds the id of the item to change.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.RequestFile

import java.io.Serializable
import java.util.ArrayList

open class RequestEditDemandProductSchema : Serializable {

    @Expose
    var category_id: Int? = null

    @Expose
    var description: String? = null

    @Expose
    var id: Long? = null

    @Expose
    var is_negotiable: Int? = null

    @Expose
    var is_rekber: Int? = null

    @Expose
    var quality: String? = null

    @Expose
    var regency_id: String? = null

    @Expose
    var request_priority_id: Int? = null

    @Expose
    var requirement: Double? = null

    @Expose
    var sub_category_id: Int? = null

    @Expose
    var title: String? = null

    @Expose
    var unit_id: Int? = null

    /**
     * Both prices default to 0 rather than null, so Gson writes them when unset, whereas unset
     * null fields are left out by default.
     */
    @Expose
    var start_price: Long? = 0L

    @Expose
    var end_price: Long? = 0L

    @Expose
    var photo: ArrayList<RequestFile> = arrayListOf()
}
