/*
 * Holds the same badge fields as StoreBadge but with no primary key; this is the badge type a
 * Store references.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject

import java.io.Serializable

open class StoreBadgeMe: RealmObject(), Serializable{
    @Expose var id: Int? = null
    @Expose var name: String? = null
    @Expose var color: String? = null
    @Expose var color_alt: String? = null

}
