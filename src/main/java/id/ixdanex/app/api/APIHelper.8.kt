package id.ixdanex.app.api

import id.ixdanex.app.model.Address
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.ParamValue
import id.ixdanex.app.model.RequestCart
import id.ixdanex.app.model.RequestStoreAddress
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.StoreAddress
import id.ixdanex.app.model.Transaction.RequestTransactionQRValidate
import id.ixdanex.app.model.invoice.Invoice
import id.ixdanex.app.model.invoice.InvoiceBankAccount
import id.ixdanex.app.model.invoice.InvoiceCompany
import id.ixdanex.app.model.invoice.InvoiceCustomer
import id.ixdanex.app.model.review.RequestReview
import id.ixdanex.app.model.review.RequestReviewStore
import id.ixdanex.app.model.schema.ChangeEmailSchema
import id.ixdanex.app.model.schema.ChangePhoneSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestCloseAccountSchema
import id.ixdanex.app.model.schema.RequestProductSchema
import id.ixdanex.app.model.schema.RequestStoreSchema
import id.ixdanex.app.model.schema.RequestUpdatePhotoProfileSchema
import id.ixdanex.app.model.schema.UpdateOtpCodeSchema
import id.ixdanex.app.model.schema.UpdateProfileSchema
import id.ixdanex.app.model.schema.dekopi.SubmitEventSchema
import id.ixdanex.app.model.schema.funding.UploadDocumentSubmissionFundingSchema
import id.ixdanex.app.model.schema.invoice.ResponseCreateInvoiceBankAccountSchema
import id.ixdanex.app.model.schema.invoice.ResponseCreateInvoiceCompanySchema
import id.ixdanex.app.model.schema.invoice.ResponseCreateInvoiceCustomerSchema
import id.ixdanex.app.model.schema.invoice.ResponseCreateInvoiceSchema
import id.ixdanex.app.model.schema.message.social.SubmitEscrowFormSchema
import id.ixdanex.app.model.schema.message.social.UpdateGroupMemberSchema
import id.ixdanex.app.model.schema.store.RequestUpgradeStoreSchema
import id.ixdanex.app.model.schema.thread.RequestUploadPhotoThreadSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteCommentSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteSchema
import id.ixdanex.app.model.schema.thread.ResponseUploadPhotoThreadSchema
import id.ixdanex.app.model.schema.withdraw.ResponseWithdrawSchema
import id.ixdanex.app.model.share.RequestShare
import id.ixdanex.app.model.supplier.RequestSupplier

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation of this interface. Each method only returns a Call, and
 * nothing is sent until execute() or enqueue() runs on it. The token is sent verbatim as the
 * Authorization value, and no prefix is added here.
 */
interface APIHelper {

    @PUT("transaction/review/product")
    fun updateReviewProduct(@Header("Authorization") token: String, @Body requestReview: RequestReview): Call<GeneralSchema>

    @PUT("transaction/review/store")
    fun updateReviewStore(@Header("Authorization") token: String, @Body requestReviewStore: RequestReviewStore): Call<GeneralSchema>

    @PUT("transaction/qrcode/validate")
    fun validateQRCodeTransaction(@Header("Authorization") token:String, @Body param:RequestTransactionQRValidate):Call<GeneralSchema>

    /**
     * A null product_id makes Retrofit leave the query parameter out entirely rather than sending
     * an empty value.
     */
    @GET("store/product/check")
    fun submitFundingDataId(@Header("Authorization") token:String, @Query(encoded = true, value = "product_id") product_id: Long?):Call<GeneralSchema>

    @POST("store/upgrade")
    fun upgradeStore(@Header("Authorization") token:String, @Body param:RequestUpgradeStoreSchema):Call<GeneralSchema>

    @PUT("store/submission/upload")
    fun uploadDocumentSubmissionFunding(@Header("Authorization") token:String, @Body uploadDocumentSubmissionFundingSchema:UploadDocumentSubmissionFundingSchema) : Call<GeneralSchema>

    @PUT("store/product/update")
    fun updateProduct(@Header("Authorization") token:String,@Body requestCreateProductSchema: RequestProductSchema): Call<GeneralSchema>

    @PUT("store/product/partner")
    fun updateProductPartner(@Header("Authorization") token:String,@Body requestCreateProductSchema: RequestProductSchema): Call<GeneralSchema>

    @PUT("store/product/active/update")
    fun updateActiveProduct(@Header("Authorization") token:String,@Body requestCreateProductSchema: RequestProductSchema): Call<GeneralSchema>

    @POST("thread/comment/vote/up")
    fun upVoteCommentThread(@Header("Authorization") token:String, @Body param: IdSchema): Call<ResponseUpVoteCommentSchema>

    @POST("thread/vote/up")
    fun upVoteThread(@Header("Authorization") token:String,@Body param: IdSchema): Call<ResponseUpVoteSchema>

    /**
     * The whole list goes out as a single request body, so one call uploads every photo in it.
     */
    @POST("user/photo")
    fun uploadPhotoThread(@Header("Authorization") token:String,@Body param: ArrayList<RequestUploadPhotoThreadSchema>): Call<ResponseUploadPhotoThreadSchema>

    @PUT("store/supplier/update")
    fun updateSupplier(@Header("Authorization") token:String,@Body requestSupplier: RequestSupplier): Call<GeneralSchema>

    // DELETE with a request body needs the generic HTTP annotation
    @HTTP(method = "DELETE", path = "messaging/social/mute", hasBody = true)
    fun unmuteChatSocial(@Header("Authorization") token:String,@Body param: IdSchema): Call<GeneralSchema>

    @PUT("messaging/group/member/update")
    fun updateGroupMember(@Header("Authorization") token:String,@Body param: UpdateGroupMemberSchema): Call<GeneralSchema>

    @POST("user/participant/create")
    fun submitEvent(@Header("Authorization") token:String,@Body submitEventSchema: SubmitEventSchema): Call<GeneralSchema>

    @POST("messaging/escrow-nego/create")
    fun submitEscrowForm(@Header("Authorization") token:String,@Body param: SubmitEscrowFormSchema): Call<GeneralSchema>

    @PUT("user/delete")
    fun userDeleteAccount(@Header("Authorization") token:String,@Body param:RequestCloseAccountSchema):Call<GeneralSchema>

    /**
     * All shares travel in one request to the bulk endpoint instead of one call per recipient.
     */
    @POST("messaging/social/send/bulk")
    fun shareToChatSocial(@Header("Authorization") token:String,@Body params: ArrayList<RequestShare>): Call<GeneralSchema>

    /**
     * The full list of cart entries is sent together as one body.
     */
    @PUT("store/cart/update")
    fun updateProductCart(@Header("Authorization") token:String, @Body param: ArrayList<RequestCart>):Call<GeneralSchema>

    @POST("transaction/voucher/claim")
    fun voucherClaim(@Header("Authorization") token:String, @Body param:ResponseVoucher):Call<GeneralSchema>

    @PUT("user/update/online")
    fun setUserOnline(@Header("Authorization") token:String, @Body param: ParamValue): Call<GeneralSchema>

    @PUT("user/address/primary")
    fun setUserPrimaryAddress(@Header("Authorization") token:String, @Body address: Address): Call<GeneralSchema>

    @PUT("user/address")
    fun updateUserAddress(@Header("Authorization") token:String, @Body address: Address): Call<GeneralSchema>

    @PUT("user/profile")
    fun updateProfile(@Header("Authorization") token:String, @Body updateProfileSchema: UpdateProfileSchema): Call<GeneralSchema>

    @PUT("user/profile/email")
    fun updateEmail(@Header("Authorization") token:String, @Body changeEmailSchema: ChangeEmailSchema): Call<GeneralSchema>

    @PUT("user/profile/phone")
    fun updatePhone(@Header("Authorization") token:String, @Body changePhoneSchema: ChangePhoneSchema): Call<GeneralSchema>

    @PUT("user/profile/cover")
    fun updatePhotoCover(@Header("Authorization") token:String, @Body requestUpdatePhotoProfileSchema: RequestUpdatePhotoProfileSchema): Call<GeneralSchema>

    @PUT("user/profile/photo")
    fun updatePhotoProfile(@Header("Authorization") token:String, @Body requestUpdatePhotoProfileSchema: RequestUpdatePhotoProfileSchema): Call<GeneralSchema>

    /**
     * This is the only call here without an Authorization header, so it can run before a token
     * exists.
     */
    @PUT("user/register/verification/update")
    fun updateOtpVerification(@Body updateOtpCodeSchema: UpdateOtpCodeSchema): Call<GeneralSchema>

    @PUT("store/update")
    fun updateStore(@Header("Authorization") token:String, @Body requestCreateStoreSchema: RequestStoreSchema): Call<GeneralSchema>

    /**
     * Two overloads share this path and differ only by body type. Kotlin picks one by the
     * argument's static type, and the body's shape on the wire follows that type.
     */
    @PUT("store/address/update")
    fun updateStoreAddress(@Header("Authorization") token:String, @Body storeAddressSchema: RequestStoreAddress): Call<GeneralSchema>

    @PUT("store/address/update")
    fun updateStoreAddress(@Header("Authorization") token:String, @Body storeAddressSchema: StoreAddress): Call<GeneralSchema>

    @PUT("store/update/email")
    fun updateStoreEmail(@Header("Authorization") token:String, @Body changeEmailSchema: ChangeEmailSchema): Call<GeneralSchema>

    @PUT("store/update/phone")
    fun updateStorePhone(@Header("Authorization") token:String, @Body changePhoneSchema: ChangePhoneSchema): Call<GeneralSchema>

    /**
     * Unlike most updates here, the invoice calls return a typed schema rather than GeneralSchema.
     */
    @PUT("invoice/update")
    fun updateInvoice(@Header("Authorization") token:String,@Body param: Invoice): Call<ResponseCreateInvoiceSchema>

    @PUT("invoice/customer/update")
    fun updateInvoiceCustomer(@Header("Authorization") token:String,@Body param: InvoiceCustomer): Call<ResponseCreateInvoiceCustomerSchema>

    @PUT("invoice/company/update")
    fun updateInvoiceCompany(@Header("Authorization") token:String,@Body param: InvoiceCompany): Call<ResponseCreateInvoiceCompanySchema>

    @PUT("invoice/bank/update")
    fun updateInvoiceBankAccount(@Header("Authorization") token:String,@Body param: InvoiceBankAccount): Call<ResponseCreateInvoiceBankAccountSchema>

    @GET("user/withdraw/history")
    fun withdrawHistoryUser(@Header("Authorization") token:String,
                               @QueryMap params:HashMap<String,Any>,
                               @Query(encoded = true, value = "refund_status_id") refund_status_id: ArrayList<String>,
                               @Query(encoded = true, value = "refund_type_id") refund_type_id: ArrayList<String>):Call<ResponseWithdrawSchema>

    /**
     * Same query rules as the user history call: each list element repeats its key, an empty list
     * drops the key, and encoded = true inserts the strings without escaping.
     */
    @GET("store/withdraw/history")
    fun withdrawHistoryStore(@Header("Authorization") token:String,
                       @QueryMap params:HashMap<String,Any>,
                       @Query(encoded = true, value = "transaction_status_id") transaction_status_id: ArrayList<String>,@Query(encoded = true, value = "transaction_type_id") transaction_type_id: ArrayList<String>):Call<ResponseWithdrawSchema>
}
