/*
 * Realm-persisted tag record keyed by id and also mapped by Gson; the hand-written getters and
 * setters only read and write the public fields.
 */
package id.ixdanex.app.model.Thread

import com.google.gson.annotations.Expose

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.io.Serializable

open class ThreadTagDb: RealmObject(), Serializable {

    /**
     * Nullable primary key that starts at 0 until assigned.
     */
    @PrimaryKey @Expose @JvmField var id: Int? = 0
    @Expose @JvmField var name: String? = null

    fun getId(): Int? {
        return id
    }

    fun setId(id: Int?) {
        this.id = id
    }

    fun getName(): String? {
        return name
    }

    fun setName(name: String?) {
        this.name = name
    }
}
