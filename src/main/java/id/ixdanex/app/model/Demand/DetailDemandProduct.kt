/*
 * Maps the full detail of one demand listing from a Gson response. It keeps the listing fields and
 * adds is_rekber, priority, quality, and a photo list next to the single photo. All fields except
 * photos and the two prices default to null.
 */
package id.ixdanex.app.model.Demand

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Category
import id.ixdanex.app.model.PriorityDemand
import id.ixdanex.app.model.Regency
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.UserProfile.UserProfile

import java.io.Serializable
import java.util.ArrayList

class DetailDemandProduct : Serializable {
    @Expose
    var category: Category? = null
    @Expose
    var created_at: String? = null
    @Expose
    var description: String? = null
    @Expose
    var id: Long? = null
    @Expose
    var is_negotiable: Int? = null
    @Expose
    var is_rekber: Int? = null
    @Expose
    var photo: DemandProductPhoto? = null
    /**
     * Starts as an empty list, so a response without this key still gives a list that can be
     * looped over.
     */
    @Expose
    var photos: ArrayList<DemandProductPhoto> = ArrayList()
    @Expose
    var priority: PriorityDemand? = null
    @Expose
    var quality: String? = null
    @Expose
    var regency: Regency? = null
    @Expose
    var requirement: Double? = null
    @Expose
    var slug: String? = null
    @Expose
    var sub_category: Category? = null
    @Expose
    var title: String? = null
    @Expose
    var unit: Unit? = null
    @Expose
    var updated_at: String? = null
    @Expose
    var user: UserProfile? = null
    /**
     * Defaults to 0 like end_price, so a missing key gives 0 instead of null.
     */
    @Expose
    var start_price: Long? = 0
    @Expose
    var end_price: Long? = 0
}
