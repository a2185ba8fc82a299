/*
 * Holds search results as two lists of HistoryMessageSocial, pm and group, each empty when its
 * JSON key is absent.
 */
package id.ixdanex.app.model.message.social

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

open class SearchHistoryMessageSocial : Serializable {
    @Expose
    var pm: ArrayList<HistoryMessageSocial> = arrayListOf()
    @Expose
    var group: ArrayList<HistoryMessageSocial> = arrayListOf()
}
