/*
 * Trainer registration request: name, phone, reference and detail text, plus a list of CreatePhoto
 * entries as certificate proof whose items may themselves be null.
 */
package id.ixdanex.app.model.schema.training

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.CreatePhoto

import java.io.Serializable

open class RegisterTrainerSchema : Serializable {
    @Expose
    var full_name: String? = null

    @Expose
    var phone: String? = null

    @Expose
    var reference: String? = null

    @Expose
    var certificate_proof: MutableList<CreatePhoto?>? = null

    @Expose
    var training_detail: String? = null
}
