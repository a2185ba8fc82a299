/*
 * Realm regency copy where isCheck is an Int starting at 0 rather than a Boolean.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import io.realm.RealmObject

import java.io.Serializable

open class RegencyInvestmentDB : RealmObject(), Serializable {
    @Expose var id: String? = null
    @Expose var province_id: String? = null
    @Expose var name: String? = null
    @Expose var isCheck = 0
}
