/*
 * An id-and-name pair that names a document kind, held in DocumentFunding.document_type.
 */
package id.ixdanex.app.model.funding

import com.google.gson.annotations.Expose

import java.io.Serializable

open class DocumentTypeFunding : Serializable {
    @Expose
    var id:Long?=null
    @Expose
    var name:String?=null

}
