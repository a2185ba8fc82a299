/*
 * Forms a tree: each entry has a Long id, a title and nested child DemandText entries.
 */
package id.ixdanex.app.model.Demand

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class DemandText : Serializable {
    @Expose
    var id: Long? = null

    @Expose
    var title: String? = null

    @Expose
    var demand_texts: ArrayList<DemandText>? = null
}
