/*
 * Realm record for a token response: payload, message, status code and a linked
 * TokenAdditionalData record.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject

open class Token : RealmObject() {

    @Expose
    var data: String? = null

    @Expose
    var message: String? = null

    @Expose
    var statusCode: Int? = null

    @Expose
    var additionalData: TokenAdditionalData? = null

}
