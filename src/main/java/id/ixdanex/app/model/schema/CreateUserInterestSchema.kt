/*
 * Carries a single interest id, null until a caller sets it.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

class CreateUserInterestSchema : Serializable {
    @Expose
    var interest_id:Long?=null
}
