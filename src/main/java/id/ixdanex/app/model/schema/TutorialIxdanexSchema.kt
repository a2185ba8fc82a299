/*
 * Holds a tutorial response with a message and a status code; data starts as an empty
 * TutorialIxdanex list, not null.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.TutorialIxdanex

import java.io.Serializable
import java.util.ArrayList

class TutorialIxdanexSchema : Serializable {
    @Expose
    var message: String? = null
    @Expose
    var statusCode: Int? = null
    @Expose
    var data: ArrayList<TutorialIxdanex> = ArrayList()
}
