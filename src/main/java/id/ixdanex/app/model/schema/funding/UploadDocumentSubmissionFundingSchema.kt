/*
 * Carries a list of uploaded documents together with an id, as a Java-serializable object whose
 * fields Gson maps one by one.
 */
package id.ixdanex.app.model.schema.funding

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.funding.UploadDocument

import java.io.Serializable

open class UploadDocumentSubmissionFundingSchema : Serializable {
    /**
     * Starts as an empty list, so a payload without this key still yields a usable list.
     */
    @Expose
    var document: ArrayList<UploadDocument> = ArrayList()
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var id: Long? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

}
