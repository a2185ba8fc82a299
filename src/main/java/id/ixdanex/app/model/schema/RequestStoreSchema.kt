/*
 * A request body describing a store: name, description, phone, email, a nested address, and lists
 * of photos and shipping entries. Both lists are nullable ArrayLists, so an omitted list stays
 * null rather than empty.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.RequestStoreAddress
import id.ixdanex.app.model.RequestStorePhoto
import id.ixdanex.app.model.RequestStoreShipping

import java.io.Serializable
import java.util.ArrayList

open class RequestStoreSchema : Serializable {
    @Expose
    var name: String? = null

    @Expose
    var description: String? = null

    @Expose
    var phone: String? = null

    @Expose
    var email: String? = null

    @Expose
    var address: RequestStoreAddress? = null

    @Expose
    var photo: ArrayList<RequestStorePhoto>? = null

    @Expose
    var shipping: ArrayList<RequestStoreShipping>? = null
}
