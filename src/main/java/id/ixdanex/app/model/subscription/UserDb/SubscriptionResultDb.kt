/*
 * Realm-persisted, Gson-mapped subscription record holding its period, raw ids of its transaction
 * and plan tier, and links to a PlanTierDb, a SubcriptionTransactionDb and a list of
 * SubscriptionPackageDb. When Gson reads it, nested JSON objects with matching keys fill the
 * linked fields, so one deserialised result carries the whole tree, while Realm keeps each linked
 * object as its own record.
 */
package id.ixdanex.app.model.subscription.UserDb

import com.google.gson.annotations.Expose

import io.realm.RealmList
import io.realm.RealmObject

import java.io.Serializable

open class SubscriptionResultDb : RealmObject(), Serializable {

    @Expose
    @JvmField var id: Long? = null
    /**
     * transaction_id and transaction are set separately and neither setter touches the other, so a
     * caller changing one must change both to keep them matching; plan_tier_id and plan_tier work
     * the same way.
     */
    @Expose
    @JvmField var transaction_id: Long? = null
    @Expose
    @JvmField var plan_tier_id: Long? = null
    /**
     * starts_at and expires_at are strings, so deciding whether a subscription is active means
     * parsing them in whatever format the source sends.
     */
    @Expose
    @JvmField var starts_at: String? = null
    @Expose
    @JvmField var expires_at: String? = null
    @Expose
    @JvmField var created_at: String? = null
    @Expose
    @JvmField var updated_at: String? = null
    @Expose
    @JvmField var plan_tier: PlanTierDb? = null
    @Expose
    @JvmField var transaction: SubcriptionTransactionDb? = null
    /**
     * This RealmList holds the to-many link; null and an empty list are distinct states here, so
     * readers must handle both.
     */
    @Expose
    @JvmField var subscriptions_package: RealmList<SubscriptionPackageDb>? = null

    fun getId(): Long? {
        return id
    }

    fun setId(id: Long?) {
        this.id = id
    }

    fun getTransaction_id(): Long? {
        return transaction_id
    }

    fun setTransaction_id(transaction_id: Long?) {
        this.transaction_id = transaction_id
    }

    fun getPlan_tier_id(): Long? {
        return plan_tier_id
    }

    fun setPlan_tier_id(plan_tier_id: Long?) {
        this.plan_tier_id = plan_tier_id
    }

    fun getStarts_at(): String? {
        return starts_at
    }

    fun setStarts_at(starts_at: String?) {
        this.starts_at = starts_at
    }

    fun getExpires_at(): String? {
        return expires_at
    }

    fun setExpires_at(expires_at: String?) {
        this.expires_at = expires_at
    }

    fun getCreated_at(): String? {
        return created_at
    }

    fun setCreated_at(created_at: String?) {
        this.created_at = created_at
    }

    fun getUpdated_at(): String? {
        return updated_at
    }

    fun setUpdated_at(updated_at: String?) {
        this.updated_at = updated_at
    }

    fun getPlan_tier(): PlanTierDb? {
        return plan_tier
    }

    fun setPlan_tier(plan_tier: PlanTierDb?) {
        this.plan_tier = plan_tier
    }

    fun getSubscriptions_package(): RealmList<SubscriptionPackageDb>? {
        return subscriptions_package
    }

    fun setSubscriptions_package(subscriptions_package: RealmList<SubscriptionPackageDb>?) {
        this.subscriptions_package = subscriptions_package
    }

    fun getTransaction(): SubcriptionTransactionDb? {
        return transaction
    }

    fun setTransaction(transaction: SubcriptionTransactionDb?) {
        this.transaction = transaction
    }

}
