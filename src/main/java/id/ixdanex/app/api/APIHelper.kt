package id.ixdanex.app.api

import id.ixdanex.app.model.Address
import id.ixdanex.app.model.Ads.RequestAdsCredit
import id.ixdanex.app.model.Ads.RequestAdsMainPage
import id.ixdanex.app.model.Ads.RequestAdsStats
import id.ixdanex.app.model.BankAccount
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.PostTimeline
import id.ixdanex.app.model.RequestCart
import id.ixdanex.app.model.RequestProductLog
import id.ixdanex.app.model.RequestShipping
import id.ixdanex.app.model.RequestShippingProduct
import id.ixdanex.app.model.ResponseProductWishlist
import id.ixdanex.app.model.StorePhoto
import id.ixdanex.app.model.Transaction.RequestTransaction
import id.ixdanex.app.model.Transaction.RequestTransactionParam
import id.ixdanex.app.model.UserIdSchema
import id.ixdanex.app.model.Withdraw.RequestWithdrawOTP
import id.ixdanex.app.model.invoice.Invoice
import id.ixdanex.app.model.invoice.InvoiceBankAccount
import id.ixdanex.app.model.invoice.InvoiceCompany
import id.ixdanex.app.model.invoice.InvoiceCustomer
import id.ixdanex.app.model.message.MessageMarketplace
import id.ixdanex.app.model.review.RequestReview
import id.ixdanex.app.model.review.RequestReviewStore
import id.ixdanex.app.model.schema.AccepRejectGroupChatSchema
import id.ixdanex.app.model.schema.ChangePasswordSchema
import id.ixdanex.app.model.schema.GeneralAnySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.OtpCodeSchema
import id.ixdanex.app.model.schema.RequestAddFriendSchema
import id.ixdanex.app.model.schema.RequestCreateDemandProductSchema
import id.ixdanex.app.model.schema.RequestCreateRecentSearchSchema
import id.ixdanex.app.model.schema.RequestCreateThreadSchema
import id.ixdanex.app.model.schema.RequestProductPhotoSchema
import id.ixdanex.app.model.schema.RequestProductSchema
import id.ixdanex.app.model.schema.RequestStoreSchema
import id.ixdanex.app.model.schema.RequestWishlistSchema
import id.ixdanex.app.model.schema.ResponseCreateAdsMainPageSchema
import id.ixdanex.app.model.schema.ResponseFBEventTransactionSchema
import id.ixdanex.app.model.schema.ResponseTransactionBNIVASchema
import id.ixdanex.app.model.schema.ResponseTransactionBRICeriaSchema
import id.ixdanex.app.model.schema.ResponseTransactionBRIVASchema
import id.ixdanex.app.model.schema.ResponseTransactionDUITKUSchema
import id.ixdanex.app.model.schema.ResponseTransactionFaspaySchema
import id.ixdanex.app.model.schema.ResponseTransactionMidtransSchema
import id.ixdanex.app.model.schema.TemplateListMessageSchema
import id.ixdanex.app.model.schema.VersionSchema
import id.ixdanex.app.model.schema.adsHistory.ChangeStatusStoreAdsSchema
import id.ixdanex.app.model.schema.broadcast.CreateBroadcastSchema
import id.ixdanex.app.model.schema.demand_shipping.CreateDemandShippingSchema
import id.ixdanex.app.model.schema.funding.CreateShortSubmissionFundingSchema
import id.ixdanex.app.model.schema.funding.CreateSubmissionFundingSchema
import id.ixdanex.app.model.schema.invoice.ResponseCreateInvoiceBankAccountSchema
import id.ixdanex.app.model.schema.invoice.ResponseCreateInvoiceCompanySchema
import id.ixdanex.app.model.schema.invoice.ResponseCreateInvoiceCustomerSchema
import id.ixdanex.app.model.schema.invoice.ResponseCreateInvoiceSchema
import id.ixdanex.app.model.schema.message.DetailHistoryMessageMarketplaceSchema
import id.ixdanex.app.model.schema.message.HistoryMessageMarketplaceSchema
import id.ixdanex.app.model.schema.message.social.AddGroupMemberSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialGroupSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.DetailHistoryMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.HistoryMessageSocialSchema
import id.ixdanex.app.model.schema.review.ResponseCreateReviewSchema
import id.ixdanex.app.model.schema.share.MessageSocialIdBulkSchema
import id.ixdanex.app.model.schema.subscription.UserLandingFeaturePackageSchema
import id.ixdanex.app.model.search.ResponseProductRecentSearch
import id.ixdanex.app.model.share.RequestRoomMessageBulk
import id.ixdanex.app.model.supplier.RequestSupplier
import io.realm.RealmList

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

// Retrofit endpoint declarations for messaging, store, user, transaction,
// invoice and review requests.
interface APIHelper {

    @GET("static/version/android")
    fun checkVersion(@Query("version_code", encoded = true) versionCode: Int?): Call<VersionSchema>

    /**
     * The room id is a Long here but an Int on the store history endpoints, so the two kinds of id
     * are not interchangeable at the call site.
     */
    @GET("messaging/social/history/{id}")
    fun DetailMessageSocial(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: Long,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<DetailHistoryMessageSocialSchema>

    @GET("messaging/social")
    fun ListHistoryMessageSocial(
        @Header("Authorization") token: String,
        @Query("search", encoded = true) search: String,
        @Query("group_type_id", encoded = true) groupTypeId: ArrayList<Int>,
        @Query("group_category_id", encoded = true) groupCategoryId: Long?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<HistoryMessageSocialSchema>

    @POST("messaging/store/create")
    fun CreateMessageMarketplace(
        @Header("Authorization") token: String,
        @Body param: MessageMarketplace
    ): Call<GeneralSchema>

    @GET("messaging/store/history/{id}")
    fun DetailMessageMarketplace(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: Int,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<DetailHistoryMessageMarketplaceSchema>

    /**
     * Takes no offset or limit. The after value is sent as a Long while the room id stays an Int.
     */
    @GET("messaging/store/history/all/{id}")
    fun DetailMessageMarketplaceAfterId(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: Int,
        @Query("after", encoded = true) after: Long
    ): Call<DetailHistoryMessageMarketplaceSchema>

    /**
     * Same schema and paging as ListHistoryMessageMarketplaceStore below. Only the path differs,
     * so the two lists are told apart by the path alone.
     */
    @GET("messaging/store/user")
    fun ListHistoryMessageMarketplaceUser(
        @Header("Authorization") token: String,
        @Query("search", encoded = true) search: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<HistoryMessageMarketplaceSchema>

    @GET("messaging/store")
    fun ListHistoryMessageMarketplaceStore(
        @Header("Authorization") token: String,
        @Query("search", encoded = true) search: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<HistoryMessageMarketplaceSchema>

    /**
     * No token, so templates can load without a session.
     */
    @GET("static/message-template")
    fun ListStaticMessageTemplateMarketplace(): Call<TemplateListMessageSchema>

    @PUT("messaging/group/approve")
    fun acceptGroupChatMember(
        @Header("Authorization") token: String,
        @Body param: AccepRejectGroupChatSchema
    ): Call<GeneralSchema>

    @POST("social/friend/add")
    fun addFriend(
        @Header("Authorization") token: String,
        @Body param: RequestAddFriendSchema
    ): Call<GeneralSchema>

    @POST("messaging/group/member/add")
    fun addGroupMember(
        @Header("Authorization") token: String,
        @Body param: AddGroupMemberSchema
    ): Call<GeneralSchema>

    @POST("store/cart/add")
    fun addProductCart(
        @Header("Authorization") token: String,
        @Body param: RequestCart
    ): Call<GeneralSchema>

    /**
     * The body is a JSON array with one element per cart entry. An empty list still sends a
     * request, with body [].
     */
    @POST("store/cart/add/many")
    fun addProductCartMany(
        @Header("Authorization") token: String,
        @Body param: ArrayList<RequestCart>
    ): Call<GeneralSchema>

    @PUT("store/product/photo/add")
    fun addProductPhoto(
        @Header("Authorization") token: String,
        @Body requestProductPhotoSchema: RequestProductPhotoSchema
    ): Call<GeneralSchema>

    @POST("store/recent/search/create")
    fun addProductStoreRecentSearch(
        @Header("Authorization") token: String,
        @Body param: ResponseProductRecentSearch
    ): Call<GeneralSchema>

    @PUT("store/product/shipping/add")
    fun addShippingProduct(
        @Header("Authorization") token: String,
        @Body requestShippingProduct: RequestShippingProduct
    ): Call<GeneralSchema>

    @PUT("store/shipping/add")
    fun addShippingStore(
        @Header("Authorization") token: String,
        @Body requestShippings: ArrayList<RequestShipping>
    ): Call<GeneralSchema>

    @PUT("store/bank/add")
    fun addStoreBankAccount(
        @Header("Authorization") token: String,
        @Body listParam: ArrayList<BankAccount>
    ): Call<GeneralSchema>

    @PUT("store/photo/add")
    fun addStorePhoto(
        @Header("Authorization") token: String,
        @Body storePhotoSchemas: RealmList<StorePhoto>
    ): Call<GeneralSchema>

    @POST("user/address")
    fun addUserAddress(
        @Header("Authorization") token: String,
        @Body address: Address
    ): Call<GeneralSchema>

    @PUT("user/bank/add")
    fun addUserBankAccount(
        @Header("Authorization") token: String,
        @Body listParam: ArrayList<BankAccount>
    ): Call<GeneralSchema>

    @PUT("store/wishlist")
    fun addWishlist(
        @Header("Authorization") token: String,
        @Body responseProductWishlist: ResponseProductWishlist
    ): Call<RequestWishlistSchema>

    @POST("social/user/block")
    fun blockUser(
        @Header("Authorization") token: String,
        @Body userIdSchema: UserIdSchema
    ): Call<GeneralSchema>

    @PUT("transaction/gosend/cancel")
    fun cancelGosend(
        @Header("Authorization") token: String,
        @Body requestTransactionParam: RequestTransactionParam
    ): Call<GeneralSchema>

    @PUT("user/profile/password")
    fun changePassword(
        @Header("Authorization") token: String,
        @Body changePasswordSchema: ChangePasswordSchema
    ): Call<GeneralSchema>

    @POST("store/ads/stats")
    fun changeStatusAds(
        @Header("Authorization") token: String,
        @Body param: RequestAdsStats
    ): Call<GeneralSchema>

    @PUT("user/subscriptions/fb-event")
    fun changeStatusFbEvent(
        @Header("Authorization") token: String,
        @Body idSchema: IdSchema
    ): Call<GeneralSchema>

    @PUT("transaction/qm/fb-event")
    fun changeStatusQMFbEvent(
        @Header("Authorization") token: String,
        @Query("id", encoded = true) id: Long
    ): Call<ResponseFBEventTransactionSchema>

    @PUT("store/ads/status/update")
    fun changeStatusStoreAds(
        @Header("Authorization") token: String,
        @Body param: ChangeStatusStoreAdsSchema
    ): Call<GeneralSchema>

    @GET("user/checkin/check")
    fun checkCheckIn(
        @Header("Authorization") token: String
    ): Call<GeneralSchema>

    /**
     * No token, so this can be checked during sign-up. Without encoded = true, Retrofit
     * percent-escapes the value, so a '/' becomes %2F and stays inside one path segment.
     */
    @GET("user/email/{email}")
    fun checkEmail(
        @Path("email") email: String
    ): Call<GeneralSchema>

    /**
     * Escaped like checkEmail, so a leading '+' in the number is sent escaped and not read as part
     * of the path.
     */
    @GET("user/phone/{number}")
    fun checkPhoneNumber(
        @Path("number") number: String
    ): Call<GeneralSchema>

    /**
     * encoded = true puts the value into the path raw. A '/' would add a segment and a '?' would
     * start the query, so callers must escape such characters first. The same applies to the other
     * encoded path checks below.
     */
    @GET("store/email/{email}")
    fun checkStoreEmail(
        @Path("email", encoded = true) email: String
    ): Call<GeneralSchema>

    @GET("store/name/{name}")
    fun checkStoreName(
        @Path("name", encoded = true) name: String
    ): Call<GeneralSchema>

    @GET("store/phone/{phone}")
    fun checkStorePhone(
        @Path("phone", encoded = true) phone: String
    ): Call<GeneralSchema>

    @GET("store/supplier/phone/{phone}")
    fun checkSupplierPhone(
        @Path("phone", encoded = true) phone: String
    ): Call<GeneralSchema>

    /**
     * Same URL and query as checkUserLandingFeature7. Only the response type differs, so the
     * caller picks this one when a GeneralSchema reply is enough.
     */
    @GET("user/check/landing-feature")
    fun checkUserLandingFeature(
        @Header("Authorization") token: String,
        @Query("feature_id", encoded = true) featureId: Int
    ): Call<GeneralSchema>

    /**
     * Identical request to checkUserLandingFeature, read as UserLandingFeaturePackageSchema
     * instead.
     */
    @GET("user/check/landing-feature")
    fun checkUserLandingFeature7(
        @Header("Authorization") token: String,
        @Query("feature_id", encoded = true) featureId: Int
    ): Call<UserLandingFeaturePackageSchema>

    @GET("user/username/{name}")
    fun checkUsername(
        @Path("name", encoded = true) name: String
    ): Call<GeneralSchema>

    @PUT("transaction/complete")
    fun completeTransaction(
        @Header("Authorization") token: String,
        @Body requestTransactionParam: RequestTransactionParam
    ): Call<GeneralSchema>

    @PUT("social/friend/confirm")
    fun confirmFriend(
        @Header("Authorization") token: String,
        @Body param: IdSchema
    ): Call<GeneralSchema>

    @PUT("store/affiliate/withdraw/confirm")
    fun confirmOTPWithdrawAffiliate(
        @Header("Authorization") token: String,
        @Body param: RequestWithdrawOTP
    ): Call<GeneralSchema>

    @PUT("store/withdraw/confirm")
    fun confirmOTPWithdrawStore(
        @Header("Authorization") token: String,
        @Body param: RequestWithdrawOTP
    ): Call<GeneralSchema>

    @PUT("user/withdraw/confirm")
    fun confirmOTPWithdrawUser(
        @Header("Authorization") token: String,
        @Body param: RequestWithdrawOTP
    ): Call<GeneralSchema>

    /**
     * No Authorization header, because this step runs before the user can sign in.
     */
    @PUT("user/otp/confirm")
    fun confirmOtpForgotPassword(
        @Body otpCodeSchema: OtpCodeSchema
    ): Call<GeneralSchema>

    /**
     * Also unauthenticated, unlike the store calls that need a token.
     */
    @PUT("store/otp/confirm")
    fun confirmOtpStore(
        @Body otpCodeSchema: OtpCodeSchema
    ): Call<GeneralSchema>

    @PUT("transaction/confirm")
    fun confirmTransaction(
        @Header("Authorization") token: String,
        @Body requestTransactionParam: RequestTransactionParam
    ): Call<GeneralSchema>

    @POST("store/ads/create")
    fun createAdsMainPage(
        @Header("Authorization") token: String,
        @Body param: RequestAdsMainPage
    ): Call<ResponseCreateAdsMainPageSchema>

    @POST("store/create/broadcast")
    fun createBroadcast(
        @Header("Authorization") token: String,
        @Body param: CreateBroadcastSchema
    ): Call<GeneralSchema>

    @POST("store/request/create")
    fun createDemandProduct(
        @Header("Authorization") token: String,
        @Body requestCreateDemandProductSchema: RequestCreateDemandProductSchema
    ): Call<GeneralSchema>

    /**
     * The reply is parsed as GeneralAnySchema rather than GeneralSchema, unlike most create calls
     * here.
     */
    @POST("escrow/shipping/create")
    fun createDemandShipping(
        @Header("Authorization") token: String,
        @Body createDemandShippingSchema: CreateDemandShippingSchema
    ): Call<GeneralAnySchema>

    @POST("invoice/create")
    fun createInvoice(
        @Header("Authorization") token: String,
        @Body param: Invoice
    ): Call<ResponseCreateInvoiceSchema>

    @POST("invoice/bank/create")
    fun createInvoiceBankAccount(
        @Header("Authorization") token: String,
        @Body param: InvoiceBankAccount
    ): Call<ResponseCreateInvoiceBankAccountSchema>

    @POST("invoice/company/create")
    fun createInvoiceCompany(
        @Header("Authorization") token: String,
        @Body param: InvoiceCompany
    ): Call<ResponseCreateInvoiceCompanySchema>

    @POST("invoice/customer/create")
    fun createInvoiceCustomer(
        @Header("Authorization") token: String,
        @Body param: InvoiceCustomer
    ): Call<ResponseCreateInvoiceCustomerSchema>

    @POST("messaging/social/demand/create")
    fun createMessageDemand(
        @Header("Authorization") token: String,
        @Body param: CreateMessageSocialSchema
    ): Call<GeneralSchema>

    @POST("messaging/social/create")
    fun createMessageSocial(
        @Header("Authorization") token: String,
        @Body param: CreateMessageSocialSchema
    ): Call<GeneralSchema>

    /**
     * Several messages go in one request as a JSON array, and ids come back in a single
     * MessageSocialIdBulkSchema.
     */
    @POST("messaging/social/create/bulk")
    fun createMessageSocialBulk(
        @Header("Authorization") token: String,
        @Body params: ArrayList<RequestRoomMessageBulk>
    ): Call<MessageSocialIdBulkSchema>

    @POST("messaging/group/create")
    fun createMessageSocialGroup(
        @Header("Authorization") token: String,
        @Body param: CreateMessageSocialGroupSchema
    ): Call<GeneralSchema>

    /**
     * Same body type as createMessageSocialGroup but posted to admin-chat. Swapping the two calls
     * changes which endpoint creates the group.
     */
    @POST("messaging/group/create/admin-chat")
    fun createMessageSocialGroupRekber(
        @Header("Authorization") token: String,
        @Body param: CreateMessageSocialGroupSchema
    ): Call<GeneralSchema>

    @POST("social/timeline")
    fun createPostTimeline(
        @Header("Authorization") token: String,
        @Body param: PostTimeline
    ): Call<GeneralSchema>

    @POST("store/product/create")
    fun createProduct(
        @Header("Authorization") token: String,
        @Body requestCreateProductSchema: RequestProductSchema
    ): Call<GeneralSchema>

    @POST("store/product-log/create")
    fun createProductLog(
        @Header("Authorization") token: String,
        @Body requestProductLog: RequestProductLog
    ): Call<GeneralSchema>

    @POST("store/product/partner")
    fun createProductPartner(
        @Header("Authorization") token: String,
        @Body requestCreateProductSchema: RequestProductSchema
    ): Call<GeneralSchema>

    @POST("store/product/partner/agent")
    fun createProductPartnerAgent(
        @Header("Authorization") token: String,
        @Body requestCreateProductSchema: RequestProductSchema
    ): Call<GeneralSchema>

    @POST("user/recent/search/create")
    fun createRecentSearch(
        @Header("Authorization") token: String,
        @Body param: RequestCreateRecentSearchSchema
    ): Call<GeneralSchema>

    /**
     * Only the product review returns a ResponseCreateReviewSchema. createReviewStore gets a
     * GeneralSchema.
     */
    @POST("transaction/review/product")
    fun createReviewProduct(
        @Header("Authorization") token: String,
        @Body requestReview: RequestReview
    ): Call<ResponseCreateReviewSchema>

    @POST("transaction/review/store")
    fun createReviewStore(
        @Header("Authorization") token: String,
        @Body requestReviewStore: RequestReviewStore
    ): Call<GeneralSchema>

    @POST("store/short-submission/create")
    fun createShortSubmissionFunding(
        @Header("Authorization") token: String,
        @Body createShortSubmissionFundingSchema: CreateShortSubmissionFundingSchema
    ): Call<GeneralSchema>

    @POST("store/create")
    fun createStore(
        @Header("Authorization") token: String,
        @Body requestCreateStoreSchema: RequestStoreSchema
    ): Call<GeneralSchema>

    @POST("store/submission/create")
    fun createSubmissionFunding(
        @Header("Authorization") token: String,
        @Body createSubmissionFundingSchema: CreateSubmissionFundingSchema
    ): Call<GeneralSchema>

    @POST("store/supplier/create")
    fun createSupplier(
        @Header("Authorization") token: String,
        @Body requestSupplier: RequestSupplier
    ): Call<GeneralSchema>

    @POST("thread/create")
    fun createThread(
        @Header("Authorization") token: String,
        @Body param: RequestCreateThreadSchema
    ): Call<GeneralSchema>

    /**
     * The five createTransactionAdsCredit methods post the same RequestAdsCredit to the same URL
     * and differ only in the response schema. The caller must pick the method that matches the
     * payment channel the server will answer for. Otherwise the converter reads the reply into the
     * wrong schema.
     */
    @POST("transaction/create/ads-balance")
    fun createTransactionAdsCreditBNIVA(
        @Header("Authorization") token: String,
        @Body param: RequestAdsCredit
    ): Call<ResponseTransactionBNIVASchema>

    @POST("transaction/create/ads-balance")
    fun createTransactionAdsCreditBRIVA(
        @Header("Authorization") token: String,
        @Body param: RequestAdsCredit
    ): Call<ResponseTransactionBRIVASchema>

    @POST("transaction/create/ads-balance")
    fun createTransactionAdsCreditDUITKU(
        @Header("Authorization") token: String,
        @Body param: RequestAdsCredit
    ): Call<ResponseTransactionDUITKUSchema>

    @POST("transaction/create/ads-balance")
    fun createTransactionAdsCreditFaspay(
        @Header("Authorization") token: String,
        @Body param: RequestAdsCredit
    ): Call<ResponseTransactionFaspaySchema>

    @POST("transaction/create/ads-balance")
    fun createTransactionAdsCreditMidtrans(
        @Header("Authorization") token: String,
        @Body param: RequestAdsCredit
    ): Call<ResponseTransactionMidtransSchema>

    /**
     * Like the ads-credit group, the createTransaction methods share one URL and one
     * RequestTransaction body. Each one differs only in how the reply is parsed, so the chosen
     * method must match the payment channel in the request.
     */
    @POST("transaction/create")
    fun createTransactionBNIVA(
        @Header("Authorization") token: String,
        @Body param: RequestTransaction
    ): Call<ResponseTransactionBNIVASchema>

    @POST("transaction/create")
    fun createTransactionBRICeria(
        @Header("Authorization") token: String,
        @Body param: RequestTransaction
    ): Call<ResponseTransactionBRICeriaSchema>

    @POST("transaction/create")
    fun createTransactionBRIVA(
        @Header("Authorization") token: String,
        @Body param: RequestTransaction
    ): Call<ResponseTransactionBRIVASchema>

    @POST("transaction/create")
    fun createTransactionDUITKU(
        @Header("Authorization") token: String,
        @Body param: RequestTransaction
    ): Call<ResponseTransactionDUITKUSchema>
}
