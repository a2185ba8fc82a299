/*
 * Maps one demand listing from a Gson response, nesting category, sub-category, regency, unit,
 * user, one photo and a list of reject reasons. Every field is nullable, so a key missing from the
 * JSON leaves that field null. The class is Serializable, so a listing can be passed whole between
 * Android components.
 */
package id.ixdanex.app.model.Demand

import android.content.Context

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Category
import id.ixdanex.app.model.Regency
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.UserProfile.UserProfile

import java.io.Serializable
import java.util.ArrayList

class DemandProduct : Serializable {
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
    var photo: DemandProductPhoto? = null
    @Expose
    var regency: Regency? = null
    @Expose
    var reject_reason: ArrayList<DemandProductRejectReason>? = null
    @Expose
    var requirement: Double? = null
    @Expose
    var slug: String? = null
    @Expose
    var status_id: Int? = null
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
     * Starts at 0 rather than null, so a response without this key still gives a number, as does
     * end_price below.
     */
    @Expose
    var start_price: Long? = 0
    @Expose
    var end_price: Long? = 0
    @Expose
    @Transient
    var context: Context? = null
}
