/*
 * Request body for editing an existing thread, identified by id. It carries the thread type,
 * title, content, an optional product and store attachment flag, plus lists of tags, photos and
 * mentions.
 */
package id.ixdanex.app.model.schema.thread.edit

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Thread.ThreadMention
import id.ixdanex.app.model.Thread.edit.EditThreadPhoto
import id.ixdanex.app.model.Thread.edit.EditThreadTag

import java.io.Serializable
import java.util.ArrayList

open class RequestEditThreadSchema : Serializable {
    @Expose
    var id : Long?= null
    @Expose
    var thread_type_id : Long?= null
    @Expose
    var title : String? = null
    @Expose
    var content : String? = null
    @Expose
    var product_id : Long?= null
    @Expose
    var attach_store : Int? = null
    /**
     * These three lists start empty, so a request built without tags, photos or mentions
     * serialises them as empty arrays instead of dropping the keys.
     */
    @Expose
    var tag : ArrayList<EditThreadTag> = ArrayList()
    @Expose
    var photo : ArrayList<EditThreadPhoto> = ArrayList()
    @Expose
    var mention : ArrayList<ThreadMention> = ArrayList()
}
