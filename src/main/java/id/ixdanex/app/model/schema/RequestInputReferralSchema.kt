/*
 * A request body carrying one referral code as text.
 */
package id.ixdanex.app.model.schema

import com.google.gson.annotations.Expose

import java.io.Serializable

open class RequestInputReferralSchema : Serializable {
    @Expose
    var code: String? = null
}
