/*
 * Named visibility option. Its id is a non-null Int that defaults to 0.
 */
package id.ixdanex.app.model.TimelineModel

import com.google.gson.annotations.Expose

import java.io.Serializable

class TimelineVisibility : Serializable{

    @Expose
    var name: String? = null

    @Expose
    var id: Int = 0


}
