/*
 * Realm-persisted thread type with name, description and color, keyed by a Long id and also
 * Gson-mapped. The @JvmField fields get no generated Kotlin accessors, so the hand-written
 * getX/setX pairs are the only accessors, and each one simply reads or writes its field.
 */
package id.ixdanex.app.model.Thread

import com.google.gson.annotations.Expose

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.io.Serializable

open class ThreadTypeDb : RealmObject(), Serializable {
    /**
     * Primary key that defaults to 0 until set.
     */
    @PrimaryKey @Expose @JvmField var id: Long = 0
    @Expose @JvmField var name: String? = null
    @Expose @JvmField var description: String? = null
    @Expose @JvmField var color: String? = null

    fun getId(): Long {
        return id
    }

    fun setId(id: Long) {
        this.id = id
    }

    fun getName(): String? {
        return name
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun getDescription(): String? {
        return description
    }

    fun setDescription(description: String?) {
        this.description = description
    }

    fun getColor(): String? {
        return color
    }

    fun setColor(color: String?) {
        this.color = color
    }
}
