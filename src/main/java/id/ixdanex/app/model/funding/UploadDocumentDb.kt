/*
 * Stores an upload record in Realm with its file name, size, extension, source and signature.
 */
package id.ixdanex.app.model.funding

import com.google.gson.annotations.Expose

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.io.Serializable

open class UploadDocumentDb : RealmObject(), Serializable {

    /**
     * As the primary key, document_type_id allows only one stored row for each document type.
     */
    @Expose
    @PrimaryKey
    var document_type_id:Int?=null
    @Expose
    var file_name:String?=null
    @Expose
    var file_size:Long?=null
    @Expose
    var extension:String?=null
    @Expose
    var src:String?=null
    @Expose
    var signature:String?=null
}
