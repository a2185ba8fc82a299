/*
 * A regency with an id that defaults to 0, a name and a nullable province_id that points back to
 * its province.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseRegency  : Serializable {

    @Expose var id : Long = 0
    @Expose var name : String? = null
    @Expose var province_id : Long? = null

}
