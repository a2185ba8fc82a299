/*
 * Funding terms attached to a product: loan interest, period, description and disbursement as
 * strings, with the partner and funding type as nested objects. product_id is non-null and
 * defaults to 0.
 */
package id.ixdanex.app.model

import com.google.gson.annotations.Expose

import id.ixdanex.app.model.funding.FundingPartner

import java.io.Serializable

class ResponseProductFunding : Serializable {
    @Expose var funding_type_id: Long? = null
    @Expose var loan_interest: String? = null
    @Expose var product_id: Long = 0
    @Expose var loan_period: String? = null
    @Expose var loan_description: String? = null
    @Expose var loan_disbursement: String? = null
    @Expose var partner: FundingPartner? = null
    @Expose var type: FundingType? = null
}
