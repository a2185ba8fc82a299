/*
 * Carries an id and a count kept as text, both nullable and read through Gson.
 */
package id.ixdanex.app.model.Demand

import com.google.gson.annotations.Expose

import java.io.Serializable

class DemandCount : Serializable {
    @Expose var id: Long? = null
    @Expose var count: String? = null
}
