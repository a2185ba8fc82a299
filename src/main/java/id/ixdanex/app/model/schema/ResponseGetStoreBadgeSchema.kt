/*
 * Holds a store badge response: a status code, a message and a StoreBadge list that stays null
 * until set.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.StoreBadge

import java.io.Serializable
import java.util.ArrayList

class ResponseGetStoreBadgeSchema: Serializable{
    @Expose
    var statusCode: Int? = null
    @Expose
    var message: String? = null
    @Expose
    var data: ArrayList<StoreBadge>? = null
}
