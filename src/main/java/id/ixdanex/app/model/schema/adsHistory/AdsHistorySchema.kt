/*
 * Holds a decoded ad-history list reply; each field stays null when its JSON key is missing, so
 * result needs a null check.
 */
package id.ixdanex.app.model.schema.adsHistory

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.AdsHistory.AdsHistory

import java.io.Serializable
import java.util.ArrayList

open class AdsHistorySchema : Serializable {
    @Expose var result : ArrayList<AdsHistory>? = null
    @Expose var message : String? = null
    @Expose var statusCode : Int? = null
}
