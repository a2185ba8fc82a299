/*
 * Carries one page of point history: a count defaulting to zero and the PointHistory entries in
 * result.
 */
package id.ixdanex.app.model.point

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

open class GetPointHistory : Serializable {
    @Expose
    var count: Long = 0
    @Expose
    var result: ArrayList<PointHistory> = ArrayList()
}
