/*
 * Holds a type and id pair as a plain Serializable object, not stored in Realm. The fields are
 * private, so the get/set pairs are the only access to them.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

open class Social : Serializable {
    @Expose private var type: String? = null
    @Expose private var social_id: String? = null

    fun getType(): String?{
        return type
    }

    fun setType(type: String?){
        this.type = type
    }

    fun getSocial_id(): String?{
        return social_id
    }

    fun setSocial_id(social_id: String?){
        this.social_id = social_id
    }
}
