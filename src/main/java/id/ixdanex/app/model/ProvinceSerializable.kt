/*
 * Plain province copy outside Realm, adding an isDelete flag that starts false.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ProvinceSerializable : Serializable {
    @Expose var id: String? = null
    @Expose var name: String? = null
    @Expose var isDelete: Boolean = false
}
