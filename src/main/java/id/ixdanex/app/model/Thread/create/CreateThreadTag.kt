/*
 * Request model for a tag on a new thread: category id plus value.
 */
package id.ixdanex.app.model.Thread.create

import com.google.gson.annotations.Expose

import java.io.Serializable

open class CreateThreadTag : Serializable {
    @Expose var category_id: Int? = null
    @Expose var value: String? = null
}
