/*
 * App version record that Realm can persist and Gson can read; Realm needs the class open, and
 * nullable boxed fields allow absent values.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject

import java.io.Serializable

open class Version : RealmObject(), Serializable {

    @Expose
    var id: Int? = null

    @Expose
    var version_name: String? = null

    @Expose
    var version_code: Int? = null

    @Expose
    var type: String? = null

    @Expose
    var force: Int? = null

    @Expose
    var date: String? = null
}
