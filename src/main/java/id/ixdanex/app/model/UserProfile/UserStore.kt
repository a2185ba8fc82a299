/*
 * Ties a user to a store, wrapping the store's data in a nested ResponseStore object.
 */
package id.ixdanex.app.model.UserProfile

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.ResponseStore

import java.io.Serializable

open class UserStore : Serializable {

    @Expose
    var id: Long = 0

    @Expose
    var store: ResponseStore? = null
}
