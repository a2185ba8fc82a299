/*
 * Gson model linking a user to a store by store_id, optionally embedding the full Store.
 */
package id.ixdanex.app.model.Thread

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.Store

import java.io.Serializable

open class ThreadUserStore : Serializable {
    @Expose var id: Long = 0
    @Expose var store_id: Long = 0
    @Expose var store: Store? = null
}
