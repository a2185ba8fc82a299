/*
 * Wraps a reply made of a status code, a message and a list of HistoryMessageSocial entries.
 */
package id.ixdanex.app.model.schema.message.social

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.message.social.HistoryMessageSocial

import java.io.Serializable

open class HistoryMessageSocialSchema : Serializable {
    @Expose
    var statusCode: Int? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    @Expose
    var message: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Unlike the other fields, this starts as an empty list, so a reply without data still gives a
     * list to iterate.
     */
    @Expose
    var data: ArrayList<HistoryMessageSocial> = ArrayList()
        get() {
            return field
        }
        set(value) {
            field = value
        }

}
