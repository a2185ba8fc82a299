/*
 * Holds a user's profile as Gson reads and writes it, with nested objects for stats, address,
 * type, store, subscriptions and transactions. Every field carries @Expose, so a Gson instance
 * that skips unexposed fields still includes all of them. Serializable lets the whole object
 * graph, nested classes included, go through Java serialization.
 */
package id.ixdanex.app.model.UserProfile

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.CategoryPopup.CategoryTimelinePopup
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.broadcast.BroadcastResult
import id.ixdanex.app.model.message.social.MemberMessageColor
import id.ixdanex.app.model.role.CommodityRole
import id.ixdanex.app.model.subscription.SubscriptionResult

import java.io.Serializable

open class UserProfile : Serializable {

    @Expose
    var stats: UserProfileStats? = null

    @Expose
    var address: UserProfileAddress? = null

    /**
     * Starts as an empty list rather than null, so code reading a profile built without photos can
     * iterate it at once; interest, commodity and newrole work the same way.
     */
    @Expose
    var photos: ArrayList<UserPhotoProfile> = ArrayList()

    @Expose
    var photo: UserPhotoProfile? = null


    /**
     * Stays 0 when the id is never set, as does official.
     */
    @Expose
    var id: Long = 0

    @Expose
    var official = 0

    @Expose
    var interest: ArrayList<InterestProfileUser> = ArrayList()

    @Expose
    var commodity: ArrayList<CommodityProfileUser> = ArrayList()

    @Expose
    var newrole : ArrayList<CommodityRole> = ArrayList()

    @Expose
    var name: String? = null

    @Expose
    var username: String? = null

    @Expose
    var password: String? = null

    @Expose
    var like_count: Long? = 0

    /**
     * Copies like_count at construction; properties initialize in declaration order, so like_count
     * is already 0 here and this also starts at 0.
     */
    @Expose
    var dislike_count: Long? = like_count

    @Expose
    var email: String? = null

    @Expose
    var gender: Int? = null

    @Expose
    var about: String? = null

    @Expose
    var phone: String? = null

    @Expose
    var birth_date: String? = null

    @Expose
    var language: String? = null

    @Expose
    var language_id: String? = null

    @Expose
    var longitude: String? = null

    @Expose
    var latitude: String? = null

    @Expose
    var reg_token: String? = null

    @Expose
    var information: String? = null

    @Expose
    var created_at: String? = null


    @Expose
    var updated_at: String? = null

    @Expose
    var description: String? = null

    @Expose
    var attach_store: Int? = null

    @Expose
    var company_id: String? = null

    @Expose
    var type: UserProfileType? = null

    /**
     * Unlike the lists above, this and seller_categories stay null when never set, so callers must
     * check before use.
     */
    @Expose
    var buyer_categories: ArrayList<CategoryTimelinePopup>? = null

    @Expose
    var seller_categories: ArrayList<CategoryTimelinePopup>? = null

    @Expose
    var ktp_photo: String? = null

    @Expose
    var kgp: String? = null

    @Expose
    var status: String? = null

    @Expose
    var is_friend: IsFriend? = null

    @Expose
    var user_type_id: Long? = null

    @Expose
    var escrow_buyer: IdSchema? = null

    @Expose
    var escrow_seller: IdSchema? = null

    @Expose
    var member_detail: MemberMessageColor? = null

    @Expose
    var store_user: UserStore? = null

    @Expose
    var subscriptions: SubscriptionResult? = null

    @Expose
    var transaction_buyer: BroadcastResult? = null

    @Expose
    var transaction_subscription: ArrayList<BroadcastResult>? = null
}
