/*
 * Realm-storable thread content; mention_user starts as an empty RealmList, so a new instance
 * never holds null there.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import io.realm.RealmList
import io.realm.RealmObject
import java.io.Serializable

open class ContentThreadDB : RealmObject(), Serializable {
    @Expose
    var id: Int? = null
    @Expose
    var content: String? = null
    @Expose
    var mention_user: RealmList<MentionUserSpyDb> = RealmList()
}
