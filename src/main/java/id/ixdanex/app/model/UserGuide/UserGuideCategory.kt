/*
 * Holds a category's id and name in private fields; callers read them through getters and cannot
 * set them.
 */
package id.ixdanex.app.model.UserGuide

import com.google.gson.annotations.Expose

import java.io.Serializable

class UserGuideCategory : Serializable {
    @Expose private var id: Long? = null
    @Expose private var name: String? = null

    fun getId(): Long?{
        return id
    }

    fun getName(): String?{
        return name
    }
}
