/*
 * Realm record linked from Token, carrying numeric partner and user-type identifiers.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject

open class TokenAdditionalData : RealmObject() {
    @Expose
    var partnerId: Long? = null

    @Expose
    var userType: Long? = null
}
