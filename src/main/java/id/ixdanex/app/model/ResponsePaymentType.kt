/*
 * A payment type entry with a nullable numeric id and a name, both null until Gson fills them.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponsePaymentType : Serializable {
    @Expose var id: Int? = null
    @Expose var name: String? = null

}
