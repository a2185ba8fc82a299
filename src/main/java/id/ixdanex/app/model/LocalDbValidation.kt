/*
 * Keeps six boolean flags in a Realm object, each recording whether one kind of local data exists.
 * Each flag has a public is/set pair that calls the matching realmGet$/realmSet$ method. Those
 * methods read or write the private backing field. Routing every access through them lets a Realm
 * proxy subclass that overrides them reach its stored row instead of the field.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject
import io.realm.id_ixdanex_app_model_LocalDbValidationRealmProxyInterface
import io.realm.internal.RealmObjectProxy

import java.io.Serializable

open class LocalDbValidation : RealmObject(), Serializable,
        id_ixdanex_app_model_LocalDbValidationRealmProxyInterface {
    /**
     * All six flags start false, so a new unmanaged instance reports every kind of data as absent
     * until a setter runs.
     */
    @Expose
    private var isInterestExist: Boolean = false
    @Expose
    private var isCommodityExist: Boolean = false
    @Expose
    private var isCommodityDetailExist: Boolean = false
    @Expose
    private var isRoleExist: Boolean = false
    @Expose
    private var isNewCommodityExist: Boolean = false
    @Expose
    private var isNewCommodityDetailExist: Boolean = false

    /**
     * A plain instance built with this constructor is not a RealmObjectProxy, so the check is
     * false and init does nothing.
     */
    init {
        // Realm proxies need their object context injected on construction
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
    }

    /**
     * The public accessors never touch the fields directly. Reading isInterestExist here instead
     * would bypass any proxy override of the realmGet$ method.
     */
    fun isInterestExist(): Boolean {
        return `realmGet$isInterestExist`()
    }

    fun setInterestExist(isInterestExist: Boolean) {
        `realmSet$isInterestExist`(isInterestExist)
    }

    fun isCommodityExist(): Boolean {
        return `realmGet$isCommodityExist`()
    }

    fun setCommodityExist(isCommodityExist: Boolean) {
        `realmSet$isCommodityExist`(isCommodityExist)
    }

    fun isCommodityDetailExist(): Boolean {
        return `realmGet$isCommodityDetailExist`()
    }

    fun setCommodityDetailExist(isCommodityDetailExist: Boolean) {
        `realmSet$isCommodityDetailExist`(isCommodityDetailExist)
    }

    fun isRoleExist(): Boolean {
        return `realmGet$isRoleExist`()
    }

    fun setRoleExist(isRoleExist: Boolean) {
        `realmSet$isRoleExist`(isRoleExist)
    }

    fun isNewCommodityExist(): Boolean {
        return `realmGet$isNewCommodityExist`()
    }

    fun setNewCommodityExist(isNewCommodityExist: Boolean) {
        `realmSet$isNewCommodityExist`(isNewCommodityExist)
    }

    fun isNewCommodityDetailExist(): Boolean {
        return `realmGet$isNewCommodityDetailExist`()
    }

    fun setNewCommodityDetailExist(isNewCommodityDetailExist: Boolean) {
        `realmSet$isNewCommodityDetailExist`(isNewCommodityDetailExist)
    }

    /**
     * These overrides satisfy the proxy interface by reading the private fields, which is where an
     * unmanaged instance keeps its values.
     */
    override fun `realmGet$isCommodityDetailExist`(): Boolean {
        return isCommodityDetailExist
    }

    override fun `realmGet$isCommodityExist`(): Boolean {
        return isCommodityExist
    }

    override fun `realmGet$isInterestExist`(): Boolean {
        return isInterestExist
    }

    override fun `realmGet$isNewCommodityDetailExist`(): Boolean {
        return isNewCommodityDetailExist
    }

    override fun `realmGet$isNewCommodityExist`(): Boolean {
        return isNewCommodityExist
    }

    override fun `realmGet$isRoleExist`(): Boolean {
        return isRoleExist
    }

    /**
     * These setter overrides store straight into the private fields. Private properties get no
     * Kotlin accessors, so the is/set methods above do not clash with them.
     */
    override fun `realmSet$isCommodityDetailExist`(isCommodityDetailExist: Boolean) {
        this.isCommodityDetailExist = isCommodityDetailExist
    }

    override fun `realmSet$isCommodityExist`(isCommodityExist: Boolean) {
        this.isCommodityExist = isCommodityExist
    }

    override fun `realmSet$isInterestExist`(isInterestExist: Boolean) {
        this.isInterestExist = isInterestExist
    }

    override fun `realmSet$isNewCommodityDetailExist`(isNewCommodityDetailExist: Boolean) {
        this.isNewCommodityDetailExist = isNewCommodityDetailExist
    }

    override fun `realmSet$isNewCommodityExist`(isNewCommodityExist: Boolean) {
        this.isNewCommodityExist = isNewCommodityExist
    }

    override fun `realmSet$isRoleExist`(isRoleExist: Boolean) {
        this.isRoleExist = isRoleExist
    }
}
