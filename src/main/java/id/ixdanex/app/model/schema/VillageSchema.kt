/*
 * Holds a village list response: a status code, a message and a Village list that stays null until
 * set.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Village

import java.io.Serializable
import java.util.ArrayList

class VillageSchema: Serializable {
    @Expose
    var statusCode: Int? = null
    @Expose
    var message: String? = null
    @Expose
    var data: ArrayList<Village>? = null
}
