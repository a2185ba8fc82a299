/*
 * Groups FAQ entries under one category with a string id and a name, all as nullable Gson fields.
 */
package id.ixdanex.app.model.FAQ

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class FaqCategory : Serializable {
    @Expose
    var id: String? = null
    @Expose
    var name: String? = null
    @Expose
    var list: ArrayList<FaqList>? = null
}
