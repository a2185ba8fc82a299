/*
 * Separate Realm table with the fields of BitmapTempBase64. Its id is the primary key, so an
 * existing id is replaced on upsert.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class BitmapTempBase64Store : RealmObject() {
    @Expose
    @PrimaryKey
    var id: Int? = null
    @Expose
    var localId: Int? = null
    @Expose
    var base64: String? = null
    @Expose
    var extention: String? = null
    @Expose
    var selected: Boolean? = null
    @Expose
    var realPath: String? = null
}
