/*
 * Represents another user as a friend entry, with name, username, address, friendship and mutual
 * data, roles and photos. It is nested inside the pending and suggestion records.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.role.CommodityRole

import java.io.Serializable
import java.util.ArrayList

open class TimelineFriend : Serializable {

    @Expose
    var id: Long = 0

    @Expose
    var name: String? = null

    @Expose
    var username: String? = null

    @Expose
    var address: TimelineUserAddress? = null

    @Expose
    var is_friend: MutualFriend? = null

    @Expose
    var mutual: MutualFriend? = null

    /**
     * Unlike photos, newrole has no empty default and stays null when the JSON leaves it out.
     */
    @Expose
    var newrole: ArrayList<CommodityRole>? = null

    @Expose
    var photos: ArrayList<TimelinePhoto> = arrayListOf()
}
