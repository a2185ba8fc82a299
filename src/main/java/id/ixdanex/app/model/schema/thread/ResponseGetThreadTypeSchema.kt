/*
 * Response envelope for thread types; its data is a Realm list of ThreadTypeDb objects, next to a
 * status code and message.
 */
package id.ixdanex.app.model.schema.thread

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Thread.ThreadTypeDb

import io.realm.RealmList

import java.io.Serializable

open class ResponseGetThreadTypeSchema : Serializable {
    @Expose
    var statusCode : Int?=null
    @Expose
    var message : String?=null
    /**
     * Starts as an empty RealmList rather than null when no list is assigned.
     */
    @Expose
    var data : RealmList<ThreadTypeDb> = RealmList()
}
