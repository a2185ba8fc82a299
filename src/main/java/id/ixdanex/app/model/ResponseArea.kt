/*
 * Holds an area record stored in Realm and read by Gson. Realm needs the class and its properties
 * to be open. The province and regency fields link to further ResponseArea records.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject

import java.io.Serializable

open class ResponseArea : RealmObject(), Serializable {
    @Expose
    open var id: String? = null
    @Expose
    open var name: String? = null
    @Expose
    open var province_id: String? = null
    @Expose
    open var province: ResponseArea? = null
    @Expose
    open var regency_id: String? = null
    @Expose
    open var regency: ResponseArea? = null
}
