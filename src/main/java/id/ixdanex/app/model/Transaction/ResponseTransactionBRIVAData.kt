/*
 * Holds BRIVA account details, every one a nullable string, including amount and expiredDate,
 * which must be parsed before use.
 */
package id.ixdanex.app.model.Transaction

import com.google.gson.annotations.Expose

import java.io.Serializable

open class ResponseTransactionBRIVAData: Serializable {
    @Expose
    var amount: String? = null
    @Expose
    var brivaNo: String? = null
    @Expose
    var custCode: String? = null
    @Expose
    var expiredDate: String? = null
    @Expose
    var institutionCode: String? = null
    /**
     * Keterangan and nama keep the JSON key names exactly as they stand.
     */
    @Expose
    var keterangan: String? = null
    @Expose
    var nama: String? = null
}
