package id.ixdanex.app.api

import id.ixdanex.app.model.Address
import id.ixdanex.app.model.BankAccount
import id.ixdanex.app.model.CategoryPopup.EditCategoryPopup
import id.ixdanex.app.model.GenerateAffiliateProduct
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.RequestCart
import id.ixdanex.app.model.RequestCategory
import id.ixdanex.app.model.RequestShipping
import id.ixdanex.app.model.RequestShippingProduct
import id.ixdanex.app.model.ResponseProductWishlist
import id.ixdanex.app.model.TimelineModel.edit.EditTimeline
import id.ixdanex.app.model.Transaction.RequestTransaction
import id.ixdanex.app.model.Transaction.RequestTransactionQualityManagement
import id.ixdanex.app.model.invoice.Invoice
import id.ixdanex.app.model.invoice.InvoiceBankAccount
import id.ixdanex.app.model.invoice.InvoiceCompany
import id.ixdanex.app.model.invoice.InvoiceCustomer
import id.ixdanex.app.model.role.EditCommodityRole
import id.ixdanex.app.model.schema.AddressSchema
import id.ixdanex.app.model.schema.AllFriendSchema
import id.ixdanex.app.model.schema.BannerSchema
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.CreateUserInterestSchema
import id.ixdanex.app.model.schema.EdiFcmSchema
import id.ixdanex.app.model.schema.EventSchema
import id.ixdanex.app.model.schema.ForgotPasswordSchema
import id.ixdanex.app.model.schema.GeneralAnySchema
import id.ixdanex.app.model.schema.GeneralIntegerSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.MessageHistoryIdSchema
import id.ixdanex.app.model.schema.RequestEditDemandProductSchema
import id.ixdanex.app.model.schema.RequestProductPhotoSchema
import id.ixdanex.app.model.schema.RequestProductSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetProductSchema
import id.ixdanex.app.model.schema.ResponseTransactionBNIVASchema
import id.ixdanex.app.model.schema.ResponseTransactionBRICeriaSchema
import id.ixdanex.app.model.schema.ResponseTransactionBRIVASchema
import id.ixdanex.app.model.schema.ResponseTransactionDUITKUSchema
import id.ixdanex.app.model.schema.ResponseTransactionFaspaySchema
import id.ixdanex.app.model.schema.ResponseTransactionFundingSchema
import id.ixdanex.app.model.schema.ResponseTransactionMidtransSchema
import id.ixdanex.app.model.schema.StoreMessageHistoryIdSchema
import id.ixdanex.app.model.schema.affiliate.AffiliateDashboardSchema
import id.ixdanex.app.model.schema.broadcast.BroadcastHistorySchema
import id.ixdanex.app.model.schema.demand_shipping.CreateDemandShippingSchema
import id.ixdanex.app.model.schema.escrow.CreateTransactionEscrowSchema
import id.ixdanex.app.model.schema.escrow.ResponseCreateTransactionEscrowSchema
import id.ixdanex.app.model.schema.funding.BsiFundingCategorySchema
import id.ixdanex.app.model.schema.funding.BusinessTimeFundingSchema
import id.ixdanex.app.model.schema.message.social.EditMessageSocialGroupSchema
import id.ixdanex.app.model.schema.message.social.UpdateGroupMemberSchema
import id.ixdanex.app.model.schema.role.EditUserRoleSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteCommentSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteSchema
import id.ixdanex.app.model.schema.thread.edit.RequestEditThreadSchema
import id.ixdanex.app.model.search.ResponseProductRecentSearch
import id.ixdanex.app.model.subscription.RequestSubscription
import id.ixdanex.app.model.supplier.RequestSupplier

import java.util.ArrayList
import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Each method returns a Retrofit Call that sends nothing until execute() or enqueue() is invoked.
 * A Call can run only once, so a retry needs clone(). The token string goes into the Authorization
 * header verbatim, so any scheme prefix must already be part of it.
 */
interface APIHelper {

    @POST("transaction/create/rekber")
    fun createTransactionEscrow(
            @Header("Authorization") token: String,
            @Body param: CreateTransactionEscrowSchema
    ): Call<ResponseCreateTransactionEscrowSchema>

    /**
     * transaction/create is shared by the next three methods with the same request type. Only the
     * declared response type differs, so the server JSON is parsed into whichever schema the
     * called method names. The caller must pick the method whose schema fits the payment route set
     * in the request.
     */
    @POST("transaction/create")
    fun createTransactionFaspay(
            @Header("Authorization") token :String,
            @Body param: RequestTransaction
    ): Call<ResponseTransactionFaspaySchema>

    @POST("transaction/create")
    fun createTransactionFunding(
            @Header("Authorization") token :String,
            @Body param: RequestTransaction
    ): Call<ResponseTransactionFundingSchema>

    @POST("transaction/create")
    fun createTransactionMidtrans(
            @Header("Authorization") token :String,
            @Body param: RequestTransaction
    ): Call<ResponseTransactionMidtransSchema>

    /**
     * The six methods below share transaction/create/qm and one request type. As above, the choice
     * of method only decides which schema the response is parsed into.
     */
    @POST("transaction/create/qm")
    fun createTransactionQualityManagementBNIVA(
            @Header("Authorization") token :String,
            @Body param: RequestTransactionQualityManagement
    ): Call<ResponseTransactionBNIVASchema>

    @POST("transaction/create/qm")
    fun createTransactionQualityManagementBRICeria(
            @Header("Authorization") token :String,
            @Body param: RequestTransactionQualityManagement
    ): Call<ResponseTransactionBRICeriaSchema>

    @POST("transaction/create/qm")
    fun createTransactionQualityManagementBRIVA(
            @Header("Authorization") token :String,
            @Body param: RequestTransactionQualityManagement
    ): Call<ResponseTransactionBRIVASchema>

    @POST("transaction/create/qm")
    fun createTransactionQualityManagementDUITKU(
            @Header("Authorization") token :String,
            @Body param: RequestTransactionQualityManagement
    ): Call<ResponseTransactionDUITKUSchema>

    @POST("transaction/create/qm")
    fun createTransactionQualityManagementFaspay(
            @Header("Authorization") token :String,
            @Body param: RequestTransactionQualityManagement
    ): Call<ResponseTransactionFaspaySchema>

    @POST("transaction/create/qm")
    fun createTransactionQualityManagementMidtrans(
            @Header("Authorization") token :String,
            @Body param: RequestTransactionQualityManagement
    ): Call<ResponseTransactionMidtransSchema>

    /**
     * The five methods below share transaction/create/subscription. Only the response schema
     * differs between them.
     */
    @POST("transaction/create/subscription")
    fun createTransactionSubscriptionBNIVA(
            @Header("Authorization") token :String,
            @Body param: RequestSubscription
    ): Call<ResponseTransactionBNIVASchema>

    @POST("transaction/create/subscription")
    fun createTransactionSubscriptionBRIVA(
            @Header("Authorization") token :String,
            @Body param: RequestSubscription
    ): Call<ResponseTransactionBRIVASchema>

    @POST("transaction/create/subscription")
    fun createTransactionSubscriptionDUITKU(
            @Header("Authorization") token :String,
            @Body param: RequestSubscription
    ): Call<ResponseTransactionDUITKUSchema>

    @POST("transaction/create/subscription")
    fun createTransactionSubscriptionFaspay(
            @Header("Authorization") token :String,
            @Body param: RequestSubscription
    ): Call<ResponseTransactionFaspaySchema>

    @POST("transaction/create/subscription")
    fun createTransactionSubscriptionMidtrans(
            @Header("Authorization") token :String,
            @Body param: RequestSubscription
    ): Call<ResponseTransactionMidtransSchema>

    @POST("user/commodity")
    fun createUserCommodity(
            @Header("Authorization") token :String,
            @Body param: ArrayList<RequestCategory>
    ): Call<GeneralSchema>

    @POST("user/interest")
    fun createUserInterest(
            @Header("Authorization") token: String,
            @Body param: ArrayList<CreateUserInterestSchema>
    ): Call<GeneralSchema>

    @HTTP(path = "store/request/delete", method = "DELETE", hasBody = true)
    fun deleteDemandProduct(
            @Header("Authorization") token :String,
            @Body param: IdSchema
    ): Call<GeneralSchema>

    /**
     * This path is also used with PUT by editDemandShipping. The HTTP method alone tells the
     * server whether to update or delete.
     */
    @HTTP(path = "escrow/shipping/update", method = "DELETE", hasBody = true)
    fun deleteDemandShipping(
            @Header("Authorization") token :String,
            @Body param: IdSchema
    ): Call<GeneralAnySchema>

    @HTTP(path = "invoice", method = "DELETE", hasBody = true)
    fun deleteInvoice(
            @Header("Authorization") token :String,
            @Body param: Invoice
    ): Call<GeneralSchema>

    @HTTP(path = "invoice/bank", method = "DELETE", hasBody = true)
    fun deleteInvoiceBankAccount(
            @Header("Authorization") token :String,
            @Body param: InvoiceBankAccount
    ): Call<GeneralSchema>

    @HTTP(path = "invoice/company", method = "DELETE", hasBody = true)
    fun deleteInvoiceCompany(
            @Header("Authorization") token :String,
            @Body param: InvoiceCompany
    ): Call<GeneralSchema>

    @HTTP(path = "invoice/customer", method = "DELETE", hasBody = true)
    fun deleteInvoiceCustomer(
            @Header("Authorization") token :String,
            @Body param: InvoiceCustomer
    ): Call<GeneralSchema>

    @HTTP(path = "messaging/store/delete", method = "DELETE", hasBody = true)
    fun deleteMessageMarketplace(
            @Header("Authorization") token: String,
            @Body param: StoreMessageHistoryIdSchema
    ): Call<GeneralSchema>

    @HTTP(path = "messaging/social/delete", method = "DELETE", hasBody = true)
    fun deleteMessageSocial(
            @Header("Authorization") token: String,
            @Body param: MessageHistoryIdSchema
    ): Call<GeneralSchema>

    @HTTP(path = "store/product/delete", method = "DELETE", hasBody = true)
    fun deleteProduct(
            @Header("Authorization") token: String,
            @Body param: RequestProductSchema
    ): Call<GeneralSchema>

    @HTTP(path = "store/cart/delete", method = "DELETE", hasBody = true)
    fun deleteProductCart(
            @Header("Authorization") token: String,
            @Body param: RequestCart
    ): Call<GeneralSchema>

    @HTTP(path = "store/product/partner", method = "DELETE", hasBody = true)
    fun deleteProductPartner(
            @Header("Authorization") token: String,
            @Body param: RequestProductSchema
    ): Call<GeneralSchema>

    @HTTP(path = "store/product/photo/delete", method = "DELETE", hasBody = true)
    fun deleteProductPhoto(
            @Header("Authorization") token: String,
            @Body requestProductPhotoSchema: RequestProductPhotoSchema
    ): Call<GeneralSchema>

    @HTTP(path = "store/recent/search/delete", method = "DELETE", hasBody = true)
    fun deleteProductStoreRecentSearch(
        @Header("Authorization") token: String,
        @Body param: ResponseProductRecentSearch
    ): Call<GeneralSchema>

    @HTTP(path = "user/recent/search/delete", method = "DELETE", hasBody = true)
    fun deleteRecentSearch(
            @Header("Authorization") token :String,
            @Body param: IdSchema
    ): Call<GeneralSchema>

    @HTTP(path = "store/product/shipping/delete", method = "DELETE", hasBody = true)
    fun deleteShippingProduct(
            @Header("Authorization") token: String,
            @Body requestShippingsProduct: RequestShippingProduct
    ): Call<GeneralSchema>

    @HTTP(path = "store/shipping/delete", method = "DELETE", hasBody = true)
    fun deleteShippingStore(
            @Header("Authorization") token: String,
            @Body requestShippings: ArrayList<RequestShipping>
    ): Call<GeneralSchema>

    @HTTP(path = "store/bank/delete", method = "DELETE", hasBody = true)
    fun deleteStoreBankAccount(
            @Header("Authorization") token: String,
            @Body listParam: ArrayList<BankAccount>
    ): Call<GeneralSchema>

    @HTTP(path = "store/supplier/delete", method = "DELETE", hasBody = true)
    fun deleteSupplier(
            @Header("Authorization") token :String,
            @Body param: RequestSupplier
    ): Call<GeneralSchema>

    @HTTP(path = "thread/delete", method = "DELETE", hasBody = true)
    fun deleteThread(
        @Header("Authorization") token :String,
        @Body param: IdSchema
    ): Call<GeneralSchema>

    @HTTP(path = "thread/comment", method = "DELETE", hasBody = true)
    fun deleteThreadComment(
        @Header("Authorization") token :String,
        @Body param: IdSchema
    ): Call<GeneralSchema>

    /**
     * social/timeline is also the PUT target of editPostTimeline. The method decides the action.
     */
    @HTTP(path = "social/timeline/comment", method = "DELETE", hasBody = true)
    fun deleteTimelineComment(
        @Header("Authorization") token: String,
        @Body param: IdSchema
    ): Call<GeneralSchema>

    @HTTP(path = "social/timeline", method = "DELETE", hasBody = true)
    fun deleteTimelineStatus(
        @Header("Authorization") token: String,
        @Body param: IdSchema
    ): Call<GeneralSchema>

    @HTTP(path = "user/address", method = "DELETE", hasBody = true)
    fun deleteUserAddress(
            @Header("Authorization") token :String,
            @Body address: Address
    ): Call<GeneralSchema>

    @HTTP(path = "user/bank/delete", method = "DELETE", hasBody = true)
    fun deleteUserBankAccount(
            @Header("Authorization") token :String,
            @Body listParam: ArrayList<BankAccount>
    ): Call<GeneralSchema>

    /**
     * user/commodity is also used with POST (createUserCommodity) and PUT (editUserCommodity), all
     * with a list of RequestCategory.
     */
    @HTTP(path = "user/commodity", method = "DELETE", hasBody = true)
    fun deleteUserCommodity(
            @Header("Authorization") token :String,
            @Body param: ArrayList<RequestCategory>
    ): Call<GeneralSchema>

    /**
     * The delete takes RequestCategory items, while createUserInterest posts
     * CreateUserInterestSchema items to the same path.
     */
    @HTTP(path = "user/interest", method = "DELETE", hasBody = true)
    fun deleteUserInterest(
            @Header("Authorization") token: String,
            @Body param: ArrayList<RequestCategory>
    ): Call<GeneralSchema>

    @HTTP(path = "user/photo", method = "DELETE", hasBody = true)
    fun deleteUserPhoto(
            @Header("Authorization") token :String,
            @Body param: ArrayList<Photo>
    ): Call<GeneralSchema>

    @HTTP(path = "store/wishlist", method = "DELETE", hasBody = true)
    fun deleteWishlist(
            @Header("Authorization") token: String,
            @Body param: ArrayList<ResponseProductWishlist>
    ): Call<GeneralSchema>

    @POST("thread/comment/vote/down")
    fun downVoteCommentThread(
            @Header("Authorization") token: String,
            @Body param: IdSchema
    ): Call<ResponseDownVoteCommentSchema>

    @POST("thread/vote/down")
    fun downVoteThread(
            @Header("Authorization") token: String,
            @Body param: IdSchema
    ): Call<ResponseDownVoteSchema>

    @Streaming
    @GET
    fun downloadsFileWithDynamicUrl(
            @Url fileUrl: String
    ): Call<ResponseBody>

    @PUT("user/category")
    fun editCategoryPopup(
            @Header("Authorization") token :String,
            @Body param: ArrayList<EditCategoryPopup>
    ): Call<GeneralSchema>

    @PUT("store/request/update")
    fun editDemandProduct(
            @Header("Authorization") token: String,
            @Body requestCreateDemandProductSchema: RequestEditDemandProductSchema
    ): Call<GeneralSchema>

    @PUT("escrow/shipping/update")
    fun editDemandShipping(
            @Header("Authorization") token :String,
            @Body createDemandShippingSchema: CreateDemandShippingSchema
    ): Call<GeneralAnySchema>

    @PUT("user/fcm")
    fun editFCM(
            @Header("Authorization") token: String,
            @Body editFcmSchema: EdiFcmSchema
    ): Call<GeneralSchema>

    @PUT("messaging/group/update")
    fun editMessageSocialGroup(
            @Header("Authorization") token: String,
            @Body param: EditMessageSocialGroupSchema
    ): Call<GeneralSchema>

    @PUT("social/timeline")
    fun editPostTimeline(
            @Header("Authorization") token: String,
            @Body param: EditTimeline
    ): Call<GeneralSchema>

    @PUT("user/commodity/role")
    fun editRoleUser(
            @Header("Authorization") token: String,
            @Body param: ArrayList<EditCommodityRole>
    ): Call<GeneralSchema>

    @PUT("user/newrole")
    fun editRoleUsers(
            @Header("Authorization") token: String,
            @Body param: ArrayList<EditUserRoleSchema>
    ): Call<GeneralSchema>

    @PUT("thread/update")
    fun editThread(
        @Header("Authorization") token:String,
        @Body param: RequestEditThreadSchema
    ): Call<GeneralSchema>

    @PUT("user/commodity")
    fun editUserCommodity(
            @Header("Authorization") token: String,
            @Body param: ArrayList<RequestCategory>
    ): Call<GeneralSchema>

    @PUT("user/newcommodity")
    fun editUsersCommodity(
            @Header("Authorization") token: String,
            @Body param: ArrayList<RequestCategory>
    ): Call<GeneralSchema>

    @HTTP(path = "messaging/group/exit", method = "DELETE", hasBody = true)
    fun exitGroupMessageSocial(
            @Header("Authorization") token: String,
            @Body param: UpdateGroupMemberSchema
    ): Call<GeneralSchema>

    /**
     * encoded = true inserts payment_id into the path unescaped. A '/' in the value therefore adds
     * path segments.
     */
    @GET("transaction/faspay/ovo-direct/{payment_id}")
    fun faspayOVODirect(
            @Header("Authorization") token: String,
            @Path(value = "payment_id", encoded = true) payment_id: String
    ): Call<GeneralSchema>

    /**
     * No Authorization header is sent, so this call works without a signed-in token.
     */
    @PUT("user/password/reset")
    fun forgotPassword(
            @Body forgotPasswordSchema: ForgotPasswordSchema
    ): Call<GeneralSchema>

    @POST("store/affiliate/generate")
    fun generateAffiliate(
            @Header("Authorization") token: String,
            @Body param: GenerateAffiliateProduct
    ): Call<GeneralSchema>

    @GET("user/address")
    fun getAddresses(
            @Header("Authorization") token :String
    ): Call<AddressSchema>

     @GET("store/affiliate/balance")
    fun getAffiliateBalance(
             @Header("Authorization") token: String
    ): Call<GeneralSchema>

    /**
     * encoded = true means Retrofit does not percent-encode the dates. They must already be in the
     * server's expected form and URL-safe.
     */
    @GET("store/affiliate/dashboard")
    fun getAffiliateDashboard(
        @Header("Authorization") token: String,
        @Query(value = "start_date", encoded = true) start_date: String,
        @Query(value = "end_date", encoded = true) end_date: String
    ): Call<AffiliateDashboardSchema>

    @GET("social/event")
    fun getAllEvent(
        @Header("Authorization") token: String,
        @Query(value = "offset", encoded = true) offset: Int,
        @Query(value = "limit", encoded = true) limit: Int
    ): Call<EventSchema>

    /**
     * Both name and search are sent unescaped because of encoded = true. The caller must
     * percent-encode them; an '&' or '=' in search would otherwise split or alter the query.
     */
    @GET("social/{name}/friend")
    fun getAllFriend(
        @Header("Authorization") token: String,
        @Path(value = "name", encoded = true) name: String,
        @Query(value = "search", encoded = true) search: String,
        @Query(value = "offset", encoded = true) offset: Int,
        @Query(value = "limit", encoded = true) limit: Int
    ): Call<AllFriendSchema>

    /**
     * Retrofit leaves out a query parameter whose value is null. Passing null for offset or limit
     * drops that parameter, leaving the server to apply its own default.
     */
    @GET("static/category/sub")
    fun getAllSubCategory(
        @Query(value = "sort", encoded = true) sort: String,
        @Query(value = "offset", encoded = true) offset: Int?,
        @Query(value = "limit", encoded = true) limit: Int?
    ): Call<CategorySchema>

    /**
     * Unlike most queries here, these are not marked encoded, so Retrofit escapes the values
     * itself.
     */
    @GET("static/promotion")
    fun getBanner(
            @Query("id") id: String,
            @Query("promotion_type_id") promotion_type_id: String
    ): Call<BannerSchema>

    /**
     * Each map entry becomes one query parameter using the value's toString(). A null key or value
     * makes Retrofit throw when the request is built.
     */
    @GET("static/promotion")
    fun getBanner2(
        @Header("Authorization") token: String,
        @QueryMap options: HashMap<String, Any>
    ): Call<BannerSchema>

    @GET("user/fcm/history")
    fun getBroadcastHistoryNotification(
        @Header("Authorization") token: String,
        @Query(value = "offset", encoded = true) offset: Int,
        @Query(value = "limit", encoded = true) limit: Int
    ): Call<BroadcastHistorySchema>

    /**
     * Static lookups take no Authorization header.
     */
    @GET("static/bsi-category")
    fun getBsiFundingCategory(): Call<BsiFundingCategorySchema>

    @GET("static/bussiness-time")
    fun getBusinessTimeFunding(): Call<BusinessTimeFundingSchema>

    /**
     * Without encoded = true, Retrofit escapes the slug, so a '/' inside it stays within one path
     * segment.
     */
    @GET("store/cart/{slug}")
    fun getCartByProductSlug(
            @Header("Authorization") token: String,
            @Path("slug") slug: String
    ): Call<ResponseGetProductSchema>

    /**
     * getCartCount and getCartCount2 hit the same endpoint. They differ only in whether the
     * response is parsed as GeneralSchema or GeneralIntegerSchema.
     */
    @GET("store/cart/count")
    fun getCartCount(
            @Header("Authorization") token: String
    ): Call<GeneralSchema>

    @GET("store/cart/count")
    fun getCartCount2(
        @Header("Authorization") token: String
    ): Call<GeneralIntegerSchema>

    @GET("store/cart")
    fun getCartList(
        @Header("Authorization") token: String,
        @Query(value = "offset", encoded = true) offset: Int,
        @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * getCategory2 is the same endpoint with offset and limit added for paging. This version sends
     * no paging parameters.
     */
    @GET("static/category")
    fun getCategory(
            @Query(value = "sort", encoded = true) sort: String,
            @Query(value = "sub", encoded = true) sub: Boolean,
            @Query(value = "category_type_id", encoded = true) category_type_id: Int
    ): Call<CategorySchema>

    @GET("static/category")
    fun getCategory2(
        @Query(value = "sort", encoded = true) sort: String,
        @Query(value = "sub", encoded = true) sub: Boolean,
        @Query(value = "category_type_id", encoded = true) category_type_id: Int,
        @Query(value = "offset", encoded = true) offset: Int,
        @Query(value = "limit", encoded = true) limit: Int
    ): Call<CategorySchema>

    /**
     * A null is_buyer omits the parameter from the query entirely.
     */
    @GET("static/category/all")
    fun getCategoryAll(
        @Query(value = "is_buyer", encoded = true) is_buyer: Int?
    ): Call<CategorySchema>

}
