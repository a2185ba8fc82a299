/*
 * Gson-mapped response envelope holding a status code, a message and a list of TrainingContent
 * items; every field starts as null.
 */
package id.ixdanex.app.model.schema.training

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.training.TrainingContent

import java.io.Serializable
import java.util.ArrayList

open class TrainingContentSchema : Serializable {
    @Expose
    var data: ArrayList<TrainingContent>?=null
    @Expose
    var message: String?=null
    @Expose
    var statusCode: Int?=null
}
