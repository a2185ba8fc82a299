/*
 * Ads main page entry as returned: its title, its own id and the store id.
 */
package id.ixdanex.app.model.Ads

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseAdsMainPage : Serializable {
    @Expose
    var title: String? = null

    @Expose
    var store_id: Long? = null

    @Expose
    var id: Long? = null
}
