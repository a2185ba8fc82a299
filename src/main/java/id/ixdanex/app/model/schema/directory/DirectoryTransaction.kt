/*
 * Realm-persisted record of one directory transaction whose fields Gson can also map from JSON.
 * The class is open because Realm subclasses its model classes at runtime.
 */
package id.ixdanex.app.model.schema.directory

import com.google.gson.annotations.Expose

import io.realm.RealmObject

import java.io.Serializable

open class DirectoryTransaction : RealmObject(), Serializable{
    /**
     * Every field is nullable, so a missing JSON key or an empty column simply leaves it null.
     */
    @Expose
    var id: Int? = null

    @Expose
    var code: String? = null

    @Expose
    var payment_id: String? = null

    @Expose
    var value: String? = null

    @Expose
    var user_id: Long? = null

    @Expose
    var store_id: Long? = null

    @Expose
    var transaction_type_id: Int? = null

    @Expose
    var transaction_status_id: Int? = null

    @Expose
    var payment_type_id: Int? = null

    @Expose
    var parent_id: String? = null

    @Expose
    var created_at: String? = null

    @Expose
    var updated_at: String? = null

}
