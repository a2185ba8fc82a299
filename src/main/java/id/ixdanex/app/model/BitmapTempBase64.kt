/*
 * Realm row holding an image as a base64 string with its extension, selection flag and source
 * path. Rows are unique by id.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class BitmapTempBase64 : RealmObject() {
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
