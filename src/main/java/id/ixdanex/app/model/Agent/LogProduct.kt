/*
 * Gson-mapped record tying a product id to a user id with a harvest date; dates stay unparsed
 * strings.
 */
package id.ixdanex.app.model.Agent

import com.google.gson.annotations.Expose

import java.io.Serializable

class LogProduct : Serializable {
    @Expose
    var created_at: String? = null

    @Expose
    var harvest_date: String? = null

    @Expose
    var id: Long? = null

    @Expose
    var product_id: Long? = null

    @Expose
    var updated_at: String? = null

    @Expose
    var user_id: Long? = null
}
