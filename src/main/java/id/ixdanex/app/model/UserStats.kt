/*
 * Realm-stored totals for User; transaction_value is nullable yet starts at 0, thread and friend
 * never null.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject

import java.io.Serializable

open class UserStats : RealmObject(), Serializable {
    @Expose
    var thread: Int = 0
    @Expose
    var transaction_value: Long? = 0
    @Expose
    var friend: Int = 0
}
