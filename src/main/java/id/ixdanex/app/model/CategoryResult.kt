/*
 * Gson wrapper whose result array is read as Category items.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import java.io.Serializable
import java.util.ArrayList

open class CategoryResult: Serializable {
    @Expose
    var result = ArrayList<Category>()
}
