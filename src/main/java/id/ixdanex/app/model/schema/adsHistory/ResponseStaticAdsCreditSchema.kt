/*
 * Holds a decoded reply whose data list carries ResponseValue entries, with message and status
 * code; fields missing from the JSON stay null.
 */
package id.ixdanex.app.model.schema.adsHistory

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Ads.ResponseValue

import java.io.Serializable
import java.util.ArrayList

open class ResponseStaticAdsCreditSchema : Serializable {
    @Expose var message : String? = null
    @Expose var statusCode : Int? = null
    @Expose var data : ArrayList<ResponseValue>? = null
}
