/*
 * Wraps one nullable date string, read through Gson and serializable.
 */
package id.ixdanex.app.model.Demand

import com.google.gson.annotations.Expose

import java.io.Serializable

class DemandQueryCount : Serializable {
    @Expose var date: String? = null
}
