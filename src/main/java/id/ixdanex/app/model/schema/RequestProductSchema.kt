/*
 * Holds a product request for Gson to write as JSON, with each field marked @Expose so it is kept
 * when Gson drops unmarked fields. Every field starts as null, and Gson leaves null fields out by
 * default, so a request carries only the fields the caller sets. Nested objects and lists are
 * written through their own types.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.RequestFile
import id.ixdanex.app.model.RequestLocationProduct
import id.ixdanex.app.model.RequestShipping
import id.ixdanex.app.model.RequestTraceability
import id.ixdanex.app.model.supplier.RequestSupplierProduct

import java.io.Serializable
import java.util.ArrayList

open class RequestProductSchema : Serializable {
    @Expose
    var user_traceability_id: Long? = null

    @Expose
    var farmer_id: Long? = null

    @Expose
    var id: Long? = null

    @Expose
    var category_id: Int? = null

    @Expose
    var sub_category_id: Int? = null

    @Expose
    var title: String? = null

    /**
     * Stock, price and the size fields below are text, so the caller formats any number before
     * setting them.
     */
    @Expose
    var stock: String? = null

    @Expose
    var price: String? = null

    @Expose
    var weight: String? = null

    @Expose
    var length: String? = null

    @Expose
    var width: String? = null

    @Expose
    var height: String? = null

    @Expose
    var description: String? = null

    @Expose
    var video: String? = null

    @Expose
    var is_alive: Int? = null

    @Expose
    var packet: Int? = null

    @Expose
    var unit_id: Int? = null

    @Expose
    var min_purchase: Double? = null

    @Expose
    var alt_price: String? = null

    @Expose
    var normal_price: String? = null

    @Expose
    var discount: Double? = null

    @Expose
    var po: Int? = null

    /**
     * Java serialization of this class also needs RequestFile and the other nested types to be
     * Serializable.
     */
    @Expose
    var photo: ArrayList<RequestFile>? = null

    @Expose
    var product_type_id: Int? = null

    @Expose
    var status_id: Int? = null

    @Expose
    var insurance: Int? = null

    @Expose
    var document: ArrayList<RequestFile>? = null

    @Expose
    var location: RequestLocationProduct? = null

    @Expose
    var supplier: RequestSupplierProduct? = null

    @Expose
    var traceability: ArrayList<RequestTraceability>? = null

    @Expose
    var shipping: ArrayList<RequestShipping>? = null

}
