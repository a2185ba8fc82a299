/*
 * Request body for a new thread: store flag, content, product, thread type and title, plus tag,
 * photo and mention lists, all exposed to Gson.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Thread.ThreadMention
import id.ixdanex.app.model.Thread.create.CreateThreadTag
import id.ixdanex.app.model.Thread.create.PostThreadPhoto

import java.io.Serializable
import java.util.ArrayList

open class RequestCreateThreadSchema : Serializable {

    @Expose
    var attach_store: Int? = null

    @Expose
    var content: String? = null

    @Expose
    var product_id: Long? = null

    @Expose
    var thread_type_id: Long? = null

    @Expose
    var title: String? = null

    /**
     * These lists start empty rather than null, so Gson writes them as empty arrays when nothing
     * is added.
     */
    @Expose
    var tag: ArrayList<CreateThreadTag> = arrayListOf()

    @Expose
    var photo: ArrayList<PostThreadPhoto> = arrayListOf()

    @Expose
    var mention: ArrayList<ThreadMention> = arrayListOf()
}
