/*
 * A province with its id and name and an optional nested list of regencies. The list stays null,
 * not empty, when the key is absent.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class ResponseProvince  : Serializable {

    @Expose var id : Long = 0
    @Expose var name : String? = null
    @Expose var regency: ArrayList<ResponseRegency>? = null

}
