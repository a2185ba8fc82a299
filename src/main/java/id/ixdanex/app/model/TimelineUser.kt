/*
 * Holds a timeline user's id, names, main photo and photo list.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class TimelineUser : Serializable {
    @Expose
    var id: Long = 0

    @Expose
    var name: String? = null

    @Expose
    var username: String? = null

    @Expose
    var photo: TimelinePhoto? = null

    /**
     * Starts empty, not null, though an explicit JSON null can still set it to null.
     */
    @Expose
    var photos: ArrayList<TimelinePhoto> = arrayListOf()
}
