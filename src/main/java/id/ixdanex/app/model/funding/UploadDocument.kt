/*
 * Describes one document to upload: its source, its file extension, and the document type it is
 * for.
 */
package id.ixdanex.app.model.funding

import com.google.gson.annotations.Expose

import java.io.Serializable

open class UploadDocument : Serializable {
    @Expose
    var src:String?=null
    @Expose
    var extension:String?=null
    @Expose
    var document_type_id:Int?=null

}
