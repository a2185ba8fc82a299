/*
 * Realm-stored counter record with id as primary key and countUpdated as the value; explicit
 * getters and setters expose the @JvmField fields.
 */
package id.ixdanex.app.model.ListenerDb

import com.google.gson.annotations.Expose

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.io.Serializable

open class ForumUpdatedListenerDb : RealmObject(), Serializable{
    @PrimaryKey
    @Expose
    @JvmField var id : Long = 0
    @Expose
    @JvmField var countUpdated : Int = 0

    /**
     * Each new instance gets id 1, so instances share one primary key and address a single stored
     * row unless setId changes it.
     */
    init {
        id = 1
    }

    fun getId(): Long {
        return id
    }

    fun setId(id: Long) {
        this.id = id
    }

    fun getCountUpdated(): Int {
        return countUpdated
    }

    fun setCountUpdated(countUpdated: Int) {
        this.countUpdated = countUpdated
    }


}
