/*
 * Defines a store badge as a Realm object keyed by id, with @JvmField fields behind explicit
 * get/set pairs that only read or assign them.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.io.Serializable

open class StoreBadge :RealmObject(), Serializable{
    @Expose @PrimaryKey @JvmField var id: Int? = null
    @Expose @JvmField var name: String? = null
    @Expose @JvmField var color: String? = null
    @Expose @JvmField var color_alt: String? = null

    fun getId(): Int?{
        return id
    }

    fun setId(id: Int?){
        this.id = id
    }

    fun getName(): String?{
        return name
    }

    fun setName(name: String?){
        this.name = name
    }

    fun getColor(): String?{
        return color
    }

    fun setColor(color: String?){
        this.color = color
    }

    fun getColor_alt(): String?{
        return color_alt
    }

    fun setColor_alt(color_alt: String?){
        this.color_alt = color_alt
    }
}
