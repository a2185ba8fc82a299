/*
 * Holds a store's upgrade status: a numeric status id and a reason text, both nullable.
 */
package id.ixdanex.app.model.store

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseGetUpgradeStatus : Serializable {
    @Expose
    var upgrade_status_id: Int? = null

    @Expose
    var reason: String? = null
}
