/*
 * Pairs a funding provider with a balance that is kept as a string.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseFundingBalance : Serializable {
    @Expose var provider: ResponseFundingProvider? = null
    @Expose var balance: String? = null
}
