/*
 * Realm-storable record holding interest_id alongside a nested DetailInterestUser, with timestamps
 * kept as raw strings.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose
import io.realm.RealmObject
import java.io.Serializable

open class InterestUser : RealmObject(), Serializable {
    @Expose
    var created_at: String? = null
    @Expose
    var detail: DetailInterestUser? = null
    @Expose
    var id: Int? = null
    /**
     * Kept apart from the id inside detail; nothing here checks that the two agree.
     */
    @Expose
    var interest_id: Int? = null
    @Expose
    var updated_at: String? = null
}
