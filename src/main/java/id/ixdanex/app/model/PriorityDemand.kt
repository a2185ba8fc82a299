/*
 * Pairs a numeric id with a display name for a priority-demand option.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class PriorityDemand: Serializable{
    @Expose var id = 0
    @Expose var name: String? = null
}
