/*
 * Carries a message, status code and QualityManagementType list as Gson-exposed, serializable
 * fields.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.QualityManagementType

import java.io.Serializable
import java.util.ArrayList

open class QualityManagementTypeSchema : Serializable {

    @Expose
    var message: String? = null

    @Expose
    var statusCode: Int? = null

    /**
     * Begins empty, so a response without this key still leaves a list here.
     */
    @Expose
    var data: ArrayList<QualityManagementType> = arrayListOf()
}
