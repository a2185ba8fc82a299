/*
 * Carries a single category id, null until a caller sets it.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

class CreateUserCommoditySchema : Serializable {

    @Expose
    var category_id: Long? = null
}
