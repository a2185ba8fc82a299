/*
 * Notification record made of optional Long references to a timeline, thread, their comments, a
 * friend, product, store user, transaction and content. It also holds a type id, the text, a read
 * value stored as Long, a slug, a nested UserProfile for the friend, and created/updated times
 * kept as strings. Every field is nullable and stays null when not supplied.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.UserProfile.UserProfile

import java.io.Serializable

open class Notification : Serializable {
    @Expose
    var id: Long? = null
    @Expose
    var timeline_id: Long? = null
    @Expose
    var timeline_comment_id: Long? = null
    @Expose
    var thread_id: Long? = null
    @Expose
    var thread_comment_id: Long? = null
    @Expose
    var friend_id: Long? = null
    @Expose
    var product_id: Long? = null
    @Expose
    var store_user_id: Long? = null
    @Expose
    var transaction_id: Long? = null
    @Expose
    var notification_type_id: Long? = null
    @Expose
    var content: String? = null
    @Expose
    var read: Long? = null
    @Expose
    var slug: String? = null
    @Expose
    var content_id: Long? = null
    @Expose
    var friend: UserProfile? = null
    @Expose
    var created_at: String? = null
    @Expose
    var updated_at: String? = null
}
