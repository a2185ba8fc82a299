/*
 * Holds a parsed reply with a message, a status code and provinces. The list starts empty, so an
 * absent key leaves it empty.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseProvince

import java.io.Serializable
import java.util.ArrayList

open class ResponsProvinceSchema : Serializable {
    @Expose
    var message: String? = null
    @Expose
    var data: ArrayList<ResponseProvince> = ArrayList()
    @Expose
    var statusCode: Int? = null
}
