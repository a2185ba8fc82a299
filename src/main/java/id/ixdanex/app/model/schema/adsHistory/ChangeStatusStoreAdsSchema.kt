/*
 * Request body naming a store ad by id and the status id to apply.
 */
package id.ixdanex.app.model.schema.adsHistory

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ChangeStatusStoreAdsSchema : Serializable {
    @Expose var store_ads_id : Long? = null
    @Expose var status_id : Int? = null
}
