/*
 * An envelope for one Banner: the payload sits in data beside the status code and message.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Banner.Banner

import java.io.Serializable

open class BannerDetailSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: Banner? = null
}
