/*
 * Realm-persisted, Gson-mapped plan tier record with id, name and monthly price;
 * SubscriptionResultDb links to it through its plan_tier field.
 */
package id.ixdanex.app.model.subscription.UserDb

import com.google.gson.annotations.Expose

import io.realm.RealmObject

import java.io.Serializable

open class PlanTierDb : RealmObject(), Serializable {

    @Expose
    @JvmField var id: Long? = null
    @Expose
    @JvmField var name: String? = null
    @Expose
    @JvmField var price_per_month: String? = null

    fun getId(): Long? {
        return id
    }

    fun setId(id: Long?) {
        this.id = id
    }

    fun getName(): String? {
        return name
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun getPrice_per_month(): String? {
        return price_per_month
    }

    fun setPrice_per_month(price_per_month: String?) {
        this.price_per_month = price_per_month
    }

}
