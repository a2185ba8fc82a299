/*
 * Directory response holding an optional count and a list of user profiles that stays empty, not
 * null, when the JSON omits it.
 */
package id.ixdanex.app.model.schema.directory

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.UserProfile.UserProfile

import java.io.Serializable

class DirectoryData: Serializable{
    @Expose
    var count: Int? = null

    @Expose
    var result: ArrayList<UserProfile> = arrayListOf()
}
