/*
 * A named group of ResponseRecommendationStore entries, used as the data payload of
 * RequestRecommendationStoreSchema in this package; the list may be null.
 */
package id.ixdanex.app.model.schema.store

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.store.ResponseRecommendationStore

import java.io.Serializable
import java.util.ArrayList

open class RecommendationStoreData : Serializable {
    @Expose
    var name: String? = null

    @Expose
    var list: ArrayList<ResponseRecommendationStore>? = null
}
