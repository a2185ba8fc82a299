/*
 * Realm-persisted, Gson-mapped row tying a plan tier to a subscriptions packet with an Int value;
 * SubscriptionResultDb holds a list of these, and each field can be reached directly through
 * @JvmField or through the explicit Java-style getters and setters.
 */
package id.ixdanex.app.model.subscription.UserDb

import com.google.gson.annotations.Expose

import io.realm.RealmObject

import java.io.Serializable

/**
 * The class is open because Realm builds proxy subclasses of its model classes, and Kotlin classes
 * are final unless marked open.
 */
open class SubscriptionPackageDb : RealmObject(), Serializable {

    @Expose
    @JvmField var id: Long? = null
    @Expose
    @JvmField var plan_tier_id: Long? = null
    @Expose
    @JvmField var subscriptions_packet_id: Long? = null
    @Expose
    @JvmField var subscriptions_packet_check_id: Long? = null
    /**
     * Unlike the other fields, value starts at 0 rather than null, so a freshly built row reports
     * 0 until set, though setValue(null) can still clear it.
     */
    @Expose
    @JvmField var value: Int? = 0
    @Expose
    @JvmField var created_at: String? = null
    @Expose
    @JvmField var updated_at: String? = null

    fun getId(): Long? {
        return id
    }

    fun setId(id: Long?) {
        this.id = id
    }

    fun getPlan_tier_id(): Long? {
        return plan_tier_id
    }

    fun setPlan_tier_id(plan_tier_id: Long?) {
        this.plan_tier_id = plan_tier_id
    }

    fun getSubscriptions_packet_id(): Long? {
        return subscriptions_packet_id
    }

    fun setSubscriptions_packet_id(subscriptions_packet_id: Long?) {
        this.subscriptions_packet_id = subscriptions_packet_id
    }

    fun getSubscriptions_packet_check_id(): Long? {
        return subscriptions_packet_check_id
    }

    fun setSubscriptions_packet_check_id(subscriptions_packet_check_id: Long?) {
        this.subscriptions_packet_check_id = subscriptions_packet_check_id
    }

    fun getValue(): Int? {
        return value
    }

    fun setValue(value: Int?) {
        this.value = value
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

}
