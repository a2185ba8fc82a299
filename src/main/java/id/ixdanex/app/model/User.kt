/*
 * Realm-stored user profile that Gson maps through @Expose fields, combining identity, profile
 * details, counters and linked records. Nested RealmObjects such as UserAddress, UserStats and
 * SubscriptionResultDb are stored by Realm as links, while photos, interest, commodity and newrole
 * are RealmLists of related records.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.subscription.UserDb.SubscriptionResultDb

import io.realm.RealmList
import io.realm.RealmObject

import java.io.Serializable

open class User : RealmObject(), Serializable {
    //profile
    @Expose
    var email: String? = null
    @Expose
    var username: String? = null
    @Expose
    var name: String? = null
    @Expose
    var official: Int = 0
    @Expose
    var about: String? = null
    @Expose
    var status: String? = null
    @Expose
    var id: Long = 0

    @Expose
    var photos: RealmList<PhotoProfile>? = null

    //detail
    @Expose
    var gender: Int? = null

    @Expose
    var birth_date: String? = null

    @Expose
    var latitude: String? = null

    @Expose
    var longitude: String? = null

    @Expose
    var description: String? = null

    @Expose
    var phone: String? = null

    @Expose
    var address: UserAddress? = null

    @Expose
    var information: String? = null

    /**
     * interest, commodity and newrole start as empty lists rather than null, so callers can
     * iterate them without a null check, unlike photos.
     */
    @Expose
    var interest: RealmList<InterestUser> = RealmList()

    @Expose
    var commodity: RealmList<CommodityUser> = RealmList()

    @Expose
    var attach_store: Int? = null

    /**
     * thread_count and friend_count start at 0, and that value stays when Gson finds no matching
     * field.
     */
    @Expose
    var thread_count: Int = 0

    @Expose
    var friend_count: Int = 0

    @Expose
    var stats: UserStats? = null

    @Expose
    var newrole: RealmList<CommodityRole> = RealmList()

    @Expose
    var ktp_photo: String? = null

    @Expose
    var kgp: String? = null

    @Expose
    var created_at: String? = null

    @Expose
    var updated_at: String? = null

    @Expose
    var subscription: SubscriptionResultDb? = null

    @Expose
    var password: String? = null

    @Expose
    var user_type_id: String? = null

    @Expose
    var language:String? = null

    @Expose
    var language_id:String? = null

    @Expose
    var company_id: String? = null

    @Expose
    var reg_token: String? = null

}
