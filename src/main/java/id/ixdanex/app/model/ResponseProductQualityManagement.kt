/*
 * Quality-management details of a product: the event date, meeting and video links, the group name
 * and a nested type.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseProductQualityManagement : Serializable {

    @Expose var event_date : String? = null
    @Expose var link_group : String? = null
    @Expose var link_zoom : String? = null
    @Expose var product_id : Long = 0
    @Expose var group_name : String? = null
    @Expose var qm_type_id : Long? = null
    @Expose var type : QualityManagementType? = null
    @Expose var link_youtube : String? = null
    /**
     * max_discount starts as the string "0" and is_discount as 0, so a response without these keys
     * leaves those values in place instead of null.
     */
    @Expose var max_discount : String? = "0"
    @Expose var is_discount : Int = 0

}
