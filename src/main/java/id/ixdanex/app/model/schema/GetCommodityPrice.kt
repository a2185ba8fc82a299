/*
 * Holds a count beside a CommodityPrice list that starts empty, and nothing ties the count to the
 * list's size.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.CommodityPrice

import java.io.Serializable

class GetCommodityPrice : Serializable {

    @Expose
    var count: Long? = null

    @Expose
    var result: ArrayList<CommodityPrice> = ArrayList()
}
