/*
 * Holds a decoded ad-history reply: a list of AdsHistoryClick records, message and status code,
 * plus click and view totals as Longs and expense as a String.
 */
package id.ixdanex.app.model.schema.adsHistory

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.AdsHistory.AdsHistoryClick

import java.io.Serializable
import java.util.ArrayList

open class AdsHistoryClickSchema : Serializable {
    @Expose var result : ArrayList<AdsHistoryClick>? = null
    @Expose var message : String? = null
    @Expose var statusCode : Int? = null
    @Expose var click : Long? = null
    @Expose var view : Long? = null
    @Expose var expense : String? = null
}
