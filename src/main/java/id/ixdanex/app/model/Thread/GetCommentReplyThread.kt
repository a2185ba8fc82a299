/*
 * Page of ThreadReplyComment entries with a nullable count; the list starts empty.
 */
package id.ixdanex.app.model.Thread

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class GetCommentReplyThread : Serializable {
    @Expose var count: Long? = null
    @Expose var result: ArrayList<ThreadReplyComment> = ArrayList()
}
