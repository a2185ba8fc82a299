/*
 * Envelope for the landing feature package reply; data holds UserLandingFeatureData beside the
 * status code and message, all nullable.
 */
package id.ixdanex.app.model.schema.subscription

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.subscription.UserLandingFeatureData

import java.io.Serializable

open class UserLandingFeaturePackageSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: UserLandingFeatureData? = null
}
