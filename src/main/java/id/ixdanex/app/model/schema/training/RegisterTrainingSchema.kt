/*
 * Request body for a training registration: a Long product id plus the registrant's name, email
 * and phone.
 */
package id.ixdanex.app.model.schema.training

import com.google.gson.annotations.Expose

import java.io.Serializable

open class RegisterTrainingSchema : Serializable {
    @Expose
    var product_id: Long? = null

    @Expose
    var name: String? = null

    @Expose
    var email: String? = null

    @Expose
    var phone: String? = null
}
