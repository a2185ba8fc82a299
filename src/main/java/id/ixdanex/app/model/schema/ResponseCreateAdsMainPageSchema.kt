/*
 * An envelope whose data is a ResponseAdsMainPage, next to the numeric status code and message
 * text.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Ads.ResponseAdsMainPage

import java.io.Serializable

open class ResponseCreateAdsMainPageSchema : Serializable {
    @Expose
    var statusCode: Int? = null

    @Expose
    var message: String? = null

    @Expose
    var data: ResponseAdsMainPage? = null
}
