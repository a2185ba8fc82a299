/*
 * Village record with its own id, district id and name, with every id kept as a string.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class Village : Serializable {

    @Expose var village_id: String? = null
    @Expose var name: String? = null
    @Expose var id: String? = null
    @Expose var district_id: String? = null
}
