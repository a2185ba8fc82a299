/*
 * Keeps one user photo in a Realm object: a Long id, a url, an updated_at time kept as text and a
 * Long photo type id, with both numbers starting at 0. Public get/set methods call the
 * realmGet$/realmSet$ overrides, which read or write the fields. A Realm proxy subclass that
 * overrides them can therefore serve a stored row instead.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject
import io.realm.id_ixdanex_app_model_PhotoProfileRealmProxyInterface
import io.realm.internal.RealmObjectProxy

import java.io.Serializable

open class PhotoProfile : RealmObject(), Serializable,
        id_ixdanex_app_model_PhotoProfileRealmProxyInterface {
        @Expose
        @JvmField var id: Long = 0
        @Expose
        @JvmField var url: String? = null
        @Expose
        @JvmField var updated_at: String? = null
        @Expose
        @JvmField var user_photo_type_id: Long = 0

    /**
     * For a plain instance this check is false, so construction injects nothing.
     */
    init {
        // Realm proxies need their object context injected on construction
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
    }

    /**
     * Callers should use these methods, not the fields, so that managed instances route through
     * the overridable realmGet$/realmSet$ calls.
     */
    fun getId(): Long {
        return `realmGet$id`()
    }

    fun setId(id: Long) {
        `realmSet$id`(id)
    }

    fun getUrl(): String? {
        return `realmGet$url`()
    }

    fun setUrl(url: String?) {
        `realmSet$url`(url)
    }

    fun getUpdated_at(): String? {
        return `realmGet$updated_at`()
    }

    fun setUpdated_at(updated_at: String?) {
        `realmSet$updated_at`(updated_at)
    }

    fun getUser_photo_type_id(): Long {
        return `realmGet$user_photo_type_id`()
    }

    fun setUser_photo_type_id(user_photo_type_id: Long) {
        `realmSet$user_photo_type_id`(user_photo_type_id)
    }

    override fun `realmGet$id`(): Long {
        return id
    }

    override fun `realmGet$updated_at`(): String? {
        return updated_at
    }

    override fun `realmGet$url`(): String? {
        return url
    }

    override fun `realmGet$user_photo_type_id`(): Long {
        return user_photo_type_id
    }

    override fun `realmSet$id`(id: Long) {
        this.id = id

    }

    override fun `realmSet$updated_at`(updated_at: String?) {
        this.updated_at = updated_at
    }

    override fun `realmSet$url`(url: String?) {
        this.url = url
    }

    override fun `realmSet$user_photo_type_id`(user_photo_type_id: Long) {
        this.user_photo_type_id = user_photo_type_id
    }
}
