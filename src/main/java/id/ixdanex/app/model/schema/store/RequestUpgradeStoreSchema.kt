/*
 * Request body for a store upgrade, carrying two photos (one under the ktp key) and a store type
 * id.
 */
package id.ixdanex.app.model.schema.store

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.CreatePhoto

import java.io.Serializable

class RequestUpgradeStoreSchema : Serializable {
    @Expose
    var photo: CreatePhoto? = null

    @Expose
    var ktp: CreatePhoto? = null

    @Expose
    var store_type_id: Int? = null
}
