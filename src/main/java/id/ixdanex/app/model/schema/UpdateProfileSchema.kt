/*
 * Request body for a profile update: gender and attach_store are Ints and the rest are strings;
 * with Gson's default settings, null fields are left out of the JSON.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

open class UpdateProfileSchema : Serializable {
    @Expose
    var name: String? = null

    @Expose
    var username: String? = null

    @Expose
    var about: String? = null

    @Expose
    var gender: Int? = null

    @Expose
    var birth_date: String? = null

    @Expose
    var attach_store: Int? = null
}
