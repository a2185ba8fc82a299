/*
 * Three date fields, created, expired and server, each kept as an unparsed nullable String.
 */
package id.ixdanex.app.model.subscription

import com.google.gson.annotations.Expose

import java.io.Serializable

open class UserLandingFeatureData : Serializable {
    @Expose
    var created_at: String? = null
    @Expose
    var expired_at: String? = null
    @Expose
    var server_date: String? = null
}
