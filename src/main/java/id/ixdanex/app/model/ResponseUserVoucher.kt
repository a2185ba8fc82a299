/*
 * Wraps only a nullable Long id; no other voucher field is read.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import java.io.Serializable

class ResponseUserVoucher : Serializable {
    @Expose
    var id: Long? = null
}
