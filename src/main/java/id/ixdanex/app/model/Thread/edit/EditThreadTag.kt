/*
 * Thread tag entry used when editing a thread, exposed to Gson and Serializable; every field is
 * nullable and starts null.
 */
package id.ixdanex.app.model.Thread.edit

import com.google.gson.annotations.Expose

import java.io.Serializable

class EditThreadTag : Serializable{

    @Expose
    var delete: Boolean? = null

    @Expose
    var category_id: Int? = null

    @Expose
    var value: String? = null

    @Expose
    var id: Long? = null

}
