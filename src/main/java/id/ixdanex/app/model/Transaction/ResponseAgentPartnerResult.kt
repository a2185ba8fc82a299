/*
 * Holds one agent partner offering as read from JSON: the agent profile, store, category and
 * sub-category objects plus a title and price. Every field is nullable and stays null until it is
 * set.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Category
import id.ixdanex.app.model.ResponseProductUserTraceability
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.model.UserProfile.UserProfile

import java.io.Serializable

/**
 * Java serialization also writes each non-null nested object, so those types must be Serializable
 * too.
 */
open class ResponseAgentPartnerResult: Serializable {
    @Expose
    var agent: UserProfile? = null
    @Expose
    var category: Category? = null
    @Expose
    var id: Long? = null
    @Expose
    var isDisabled: Boolean? = null
    /**
     * Price is kept as text, so callers must parse it before doing arithmetic.
     */
    @Expose
    var price: String? = null
    @Expose
    var store: ResponseStore? = null
    @Expose
    var sub_category: Category? = null
    /**
     * Sub_category_id is read separately from the nested sub_category object, so one can be null
     * while the other is set.
     */
    @Expose
    var sub_category_id: Long? = null
    @Expose
    var title: String? = null
    @Expose
    var user_traceability: ResponseProductUserTraceability? = null
}
