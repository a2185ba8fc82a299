/*
 * A document record mapped by Gson that holds its own id, the submission it belongs to, its URL,
 * and the nested type it is filed under.
 */
package id.ixdanex.app.model.funding

import com.google.gson.annotations.Expose

import java.io.Serializable

open class DocumentFunding : Serializable {

    @Expose
    var id:Long?=null
    @Expose
    var document_type_id:Int?=null
    @Expose
    var submission_id:Long?=null
    @Expose
    var url:String?=null
    @Expose
    var document_type: DocumentTypeFunding?=null

}
