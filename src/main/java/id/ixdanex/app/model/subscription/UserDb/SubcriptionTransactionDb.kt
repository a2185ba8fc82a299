/*
 * Realm-persisted, Gson-mapped record of a subscription transaction's status and timestamps,
 * reached from SubscriptionResultDb through its transaction field; it declares no id of its own.
 */
package id.ixdanex.app.model.subscription.UserDb

import com.google.gson.annotations.Expose

import io.realm.RealmObject

import java.io.Serializable

open class SubcriptionTransactionDb : RealmObject(), Serializable {

    @Expose
    @JvmField var transaction_status_id: Int? = null
    @Expose
    @JvmField var created_at: String? = null
    @Expose
    @JvmField var updated_at: String? = null

    fun getTransaction_status_id(): Int? {
        return transaction_status_id
    }

    fun setTransaction_status_id(transaction_status_id: Int?) {
        this.transaction_status_id = transaction_status_id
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
