/*
 * Realm row with the same fields as BitmapTempBase64Deleted: base64 or url image data plus
 * isDeleted and isNew flags.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject

open class BitmapTempBase64Editable : RealmObject() {
    /**
     * Without a primary key, rows with equal id can coexist and cannot be upserted by id.
     */
    @Expose
    var id: Int? = null
    @Expose
    var localId: Int? = null
    @Expose
    var base64: String? = null
    @Expose
    var url: String? = null
    @Expose
    var signature: String? = null
    @Expose
    var extention: String? = null
    @Expose
    var selected: Boolean? = null
    @Expose
    var realPath: String? = null
    @Expose
    var isDeleted: Boolean? = null
    @Expose
    var isNew: Boolean? = null
}
