/*
 * Search response pairing a nullable count with GroupChat entries; the list starts empty.
 */
package id.ixdanex.app.model.GroupChatResult

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class SearchGroupChatResult : Serializable {
    @Expose var count: Long? = null
    @Expose var result: ArrayList<GroupChat> = ArrayList()
}
