/*
 * Gson model of the user attached to a thread or reply, with profile photo and, when present, that
 * user's store link.
 */
package id.ixdanex.app.model.Thread

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.UserProfile.UserPhotoProfile

import java.io.Serializable

open class ThreadUserProfile : Serializable {
    @Expose var id: Long = 0
    @Expose var username: String? = null
    @Expose var name: String? = null
    @Expose var photo: UserPhotoProfile? = null
    @Expose var store_user: ThreadUserStore? = null
}
