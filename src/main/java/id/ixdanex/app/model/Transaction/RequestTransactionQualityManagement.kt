/*
 * Request body with a payment method, a source and items that carry members.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class RequestTransactionQualityManagement : Serializable{

    @Expose
    var payment_method_id: Long? = null

    @Expose
    var source: String? = null

    /**
     * A non-null Boolean defaulting to false, unlike the nullable fields around it.
     */
    @Expose
    var use_point: Boolean = false

    @Expose
    var items: ArrayList<RequestTransactionQualityManagementItem>? = null


}
