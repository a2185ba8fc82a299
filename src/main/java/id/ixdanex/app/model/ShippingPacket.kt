/*
 * Holds one shipping option as a Realm-storable record that Gson can fill. @JvmField stops Kotlin
 * generating accessors, so the hand-written get/set pairs do not clash with them and just read or
 * assign the same fields.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject

import java.io.Serializable

open class ShippingPacket : RealmObject(), Serializable {
    @Expose @JvmField var shipping_id: Int? = null
    @Expose @JvmField var name: String? = null
    @Expose @JvmField var code: String? = null
    @Expose @JvmField var id: Int? = null

    fun getShipping_id(): Int?{
        return shipping_id
    }

    fun setShipping_id(shipping_id: Int?){
        this.shipping_id = shipping_id
    }

    fun getName(): String?{
        return name
    }

    fun setName(name: String?){
        this.name = name
    }

    fun getCode(): String?{
        return code
    }

    fun setCode(code: String?){
        this.code = code
    }

    fun getId(): Int?{
        return id
    }

    fun setId(id: Int?){
        this.id = id
    }
}
