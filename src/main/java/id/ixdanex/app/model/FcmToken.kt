/*
 * Realm-stored token string that is its own primary key, allowing one row per distinct value.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable

open class FcmToken : RealmObject(), Serializable {
    @PrimaryKey
    @Expose
    var data: String? = null
}
