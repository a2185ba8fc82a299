/*
 * Holds a decoded ad-graph reply with two separate AdsHistoryGraph series, one under click and one
 * under view, beside message and status code.
 */
package id.ixdanex.app.model.schema.adsHistory

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.AdsHistory.AdsHistoryGraph

import java.io.Serializable
import java.util.ArrayList

open class AdsHistoryGraphSchema : Serializable {
    @Expose var click : ArrayList<AdsHistoryGraph>? = null
    @Expose var message : String? = null
    @Expose var statusCode : Int? = null
    @Expose var view : ArrayList<AdsHistoryGraph>? = null
}
