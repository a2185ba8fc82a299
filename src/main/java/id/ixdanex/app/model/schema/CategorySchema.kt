/*
 * Wraps status, message and a Category list that starts empty, so a missing key leaves no null.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Category

import java.io.Serializable

class CategorySchema : Serializable {

    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ArrayList<Category> = ArrayList()
}
