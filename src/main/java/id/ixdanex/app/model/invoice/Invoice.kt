/*
 * Serializable invoice record that Gson fills from JSON keys matching its snake_case names. It
 * nests the company, customer, bank account, installment duration, status, signature photo and
 * product lines. Money amounts such as sub_total, tax_amount and total_cost are strings, and each
 * is read as sent, not computed here.
 */
package id.ixdanex.app.model.invoice

import com.google.gson.annotations.Expose
import java.io.Serializable

open class Invoice : Serializable {
    @Expose
    var company: InvoiceCompany? = null
    /**
     * Each nested object sits beside its own id field, such as company with company_id; both are
     * read independently from the JSON, so either can be null without the other.
     */
    @Expose
    var company_id: Long? = null
    @Expose
    var created_at: String? = null
    @Expose
    var customer: InvoiceCustomer? = null
    @Expose
    var discount_total: String? = null
    @Expose
    var id: Long? = null
    @Expose
    var installment_date: String? = null
    @Expose
    var installment_duration: InstallmentDuration? = null
    @Expose
    var installment_duration_id: Long? = null
    @Expose
    var invoice_bank: InvoiceBankAccount? = null
    @Expose
    var invoice_bank_id: Long? = null
    @Expose
    var invoice_date: String? = null
    @Expose
    var invoice_number: String? = null
    /**
     * is_draft and is_tax are Int values rather than Booleans, so callers compare them as numbers.
     */
    @Expose
    var is_draft: Int? = null
    @Expose
    var is_tax: Int? = null
    @Expose
    var note: String? = null
    @Expose
    var other_cost: String? = null
    @Expose
    var photo: InvoiceSignaturePhoto? = null
    /**
     * Unlike the investment lists, products has no empty default and stays null when the JSON
     * omits it.
     */
    @Expose
    var products: ArrayList<InvoiceProduct>? = null
    @Expose
    var settlement_date: String? = null
    @Expose
    var shipping_cost: String? = null
    @Expose
    var signature_img: String? = null
    @Expose
    var slug: String? = null
    @Expose
    var status: InvoiceStatus? = null
    @Expose
    var status_id: Long? = null
    @Expose
    var sub_total: String? = null
    @Expose
    var tax_amount: String? = null
    @Expose
    var total_cost: String? = null
    @Expose
    var updated_at: String? = null
    @Expose
    var user_customer_id: Long? = null
}
