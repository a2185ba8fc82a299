/*
 * An envelope whose data is an IntervalBanner, with a numeric status code and message text.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Banner.IntervalBanner

import java.io.Serializable

open class IntervalBannerSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: IntervalBanner? = null
}
