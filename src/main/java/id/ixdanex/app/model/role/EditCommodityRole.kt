/*
 * Groups a user commodity id, a show value and a list of CommodityRole entries for Gson.
 */
package id.ixdanex.app.model.role

import com.google.gson.annotations.Expose

import java.io.Serializable

class EditCommodityRole: Serializable {

    @Expose
    var user_commodity_id : Long?=null

    @Expose
    var show : Int?=null

    @Expose
    var roles : ArrayList<CommodityRole>?= null


}
