/*
 * Stores the same five optional strings as MentionUserSpy in a Realm object. Each get/set method
 * calls its realmGet$/realmSet$ counterpart, and those overrides read or write the public field.
 * This lets a Realm proxy subclass that overrides them redirect the access to its stored row.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject
import io.realm.id_ixdanex_app_model_MentionUserSpyDbRealmProxyInterface
import io.realm.internal.RealmObjectProxy

import java.io.Serializable

open class MentionUserSpyDb : RealmObject(), Serializable,
        id_ixdanex_app_model_MentionUserSpyDbRealmProxyInterface {
        @Expose
        @JvmField var id: String? = null
        @Expose
        @JvmField var name: String? = null
        @Expose
        @JvmField var username: String? = null
        @Expose
        @JvmField var image: String? = null
        @Expose
        @JvmField var signature: String? = null

    /**
     * For a plain instance built with the constructor the check is false, so nothing is injected.
     */
    init {
        // Realm proxies need their object context injected on construction
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
    }

    /**
     * Go through these methods rather than the fields, because only the realmGet$/realmSet$ calls
     * can be overridden by a proxy.
     */
    fun getId(): String? {
        return `realmGet$id`()
    }

    fun setId(id: String?) {
        `realmSet$id`(id)
    }

    fun getName(): String? {
        return `realmGet$name`()
    }

    fun setName(name: String?) {
        `realmSet$name`(name)
    }

    fun getUsername(): String? {
        return `realmGet$username`()
    }

    fun setUsername(username: String?) {
        `realmSet$username`(username)
    }

    fun getImage(): String? {
        return `realmGet$image`()
    }

    fun setImage(image: String?) {
        `realmSet$image`(image)
    }

    fun getSignature(): String? {
        return `realmGet$signature`()
    }

    fun setSignature(signature: String?) {
        `realmSet$signature`(signature)
    }

    override fun `realmGet$id`(): String? {
        return id
    }

    override fun `realmGet$image`(): String? {
        return image
    }

    override fun `realmGet$name`(): String? {
        return name;
    }

    override fun `realmGet$signature`(): String? {
        return signature;
    }

    override fun `realmGet$username`(): String? {
        return username;
    }

    override fun `realmSet$id`(id: String?) {
        this.id = id
    }

    override fun `realmSet$image`(image: String?) {
        this.image = image
    }

    override fun `realmSet$name`(name: String?) {
        this.name = name
    }

    override fun `realmSet$signature`(signature: String?) {
        this.signature = signature
    }

    override fun `realmSet$username`(username: String?) {
        this.username = username

    }


}
