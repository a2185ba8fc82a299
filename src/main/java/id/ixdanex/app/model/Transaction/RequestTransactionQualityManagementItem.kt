/*
 * One item of RequestTransactionQualityManagement: a product, a quantity, a point flag and a
 * member list.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.ArrayList

class RequestTransactionQualityManagementItem : Serializable{

    @Expose
    var product_id: Long? = null

    @Expose
    var quantity: Long? = null

    /**
     * Written in camelCase, so under Gson's default naming policy its key is usePoint, not
     * use_point.
     */
    @Expose
    var usePoint: Boolean = false

    @Expose
    var member: ArrayList<RequestTransactionQualityManagementItemMember>? = null


}
