package id.ixdanex.app.api

import id.ixdanex.app.model.schema.AllFriendSchema
import id.ixdanex.app.model.schema.BannerDetailSchema
import id.ixdanex.app.model.schema.CategoryDetailSchema
import id.ixdanex.app.model.schema.CategoryResultSchema
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.DashboardSchema
import id.ixdanex.app.model.schema.DemandCountSchema
import id.ixdanex.app.model.schema.DemandTextSchema
import id.ixdanex.app.model.schema.DetailDemandProductSchema
import id.ixdanex.app.model.schema.DistrictsSchema
import id.ixdanex.app.model.schema.EscrowTextSchema
import id.ixdanex.app.model.schema.FaqSchema
import id.ixdanex.app.model.schema.FundingTypeSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.PhoneContactSchema
import id.ixdanex.app.model.schema.ResponseDemandProductSchema
import id.ixdanex.app.model.schema.ResponseDetailVoucherSchema
import id.ixdanex.app.model.schema.ResponseDiscussionProductSchema
import id.ixdanex.app.model.schema.ResponseGetCheckInHistorySchema
import id.ixdanex.app.model.schema.ResponseGetCommodityPriceBappebtiSchema
import id.ixdanex.app.model.schema.ResponseGetCommodityPriceSchema
import id.ixdanex.app.model.schema.ResponseGetContactFriendSuggestionSchema
import id.ixdanex.app.model.schema.ResponseGetFriendPendingSchema
import id.ixdanex.app.model.schema.ResponseGetFriendSuggestionSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetListShippingProductSchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionSchema
import id.ixdanex.app.model.schema.ResponseGetProductSchema
import id.ixdanex.app.model.schema.ResponseGetShippingSchema
import id.ixdanex.app.model.schema.ResponseGetStoreSchema
import id.ixdanex.app.model.schema.ResponseGetTransactionDetailSchema
import id.ixdanex.app.model.schema.ResponseThreadDetailSchema
import id.ixdanex.app.model.schema.ResponseTimelineDetailSchema
import id.ixdanex.app.model.schema.demandReport.DemandReportReasonSchema
import id.ixdanex.app.model.schema.demand_shipping.GetDemandShippingDetailSchema
import id.ixdanex.app.model.schema.demand_shipping.GetDemandShippingSchema
import id.ixdanex.app.model.schema.demand_shipping.GetDemandShippingWhatsappSchema
import id.ixdanex.app.model.schema.demand_shipping.GetExpiryDateDemandShippingSchema
import id.ixdanex.app.model.schema.directory.DirectorySchema
import id.ixdanex.app.model.schema.escrow.EscrowBankSchema
import id.ixdanex.app.model.schema.funding.GetDetailHistoryFundingSchema
import id.ixdanex.app.model.schema.funding.GetFundingDescriptionSchema
import id.ixdanex.app.model.schema.funding.GetFundingPartnerSchema
import id.ixdanex.app.model.schema.funding.SubmissionStatusSchema
import id.ixdanex.app.model.schema.investment.DetailInvestmentProductSchema
import id.ixdanex.app.model.schema.logistic.GetHistoryEscrowShippingDetailSchema
import id.ixdanex.app.model.schema.logistic.GetHistoryEscrowShippingSchema
import id.ixdanex.app.model.schema.message.social.DetailHistoryMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.GetEscrowFeeOtherSchema
import id.ixdanex.app.model.schema.message.social.GetEscrowFeeSchema
import id.ixdanex.app.model.schema.message.social.GetGroupCategoryByCommoditySchema
import id.ixdanex.app.model.schema.message.social.GetGroupCategorySchema
import id.ixdanex.app.model.schema.role.CommodityRoleSchema
import id.ixdanex.app.model.schema.thread.ResponseGetCommentReplyThreadSchema
import id.ixdanex.app.model.schema.timeline.ResponseGetCommentReplyTimelineSchema

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface APIHelper {

    @GET("messaging/group/category-group")
    fun getGroupCategoryByCommodity(
            @Header("Authorization") token: String?
    ): Call<GetGroupCategoryByCommoditySchema>

    @GET("static/group-category")
    fun getGroupCategory(
            @Header("Authorization") token: String?
    ): Call<GetGroupCategorySchema>


    @GET("static/commodity-role")
    fun getCommodityRole(
            @Header("Authorization") token: String?
    ): Call<CommodityRoleSchema>

    @GET("static/commodity-price/bappebti")
    fun getCommodityPriceBappebti(
            @Header("Authorization") token: String?,
            @Query(value = "code", encoded = true) code: String?,
            @Query(value = "loc_code", encoded = true) loc_code: String?
    ): Call<ResponseGetCommodityPriceBappebtiSchema>

    @GET("static/commodity-price")
    fun getCommodityPrice(
            @Header("Authorization") token: String?,
            @Query(value = "search", encoded = true) search: String?,
            @Query(value = "province", encoded = true) province: Long?,
            @Query(value = "commodity", encoded = true) commodity: Long?
    ): Call<ResponseGetCommodityPriceSchema>

    @GET("static/category/detail/{slug}")
    fun getCategoryDetail(
            @Path("slug") slug: String? = null
    ): Call<CategoryDetailSchema>

    @GET("user/directory")
    fun getDirectoryUser(
            @Header("Authorization") token: String?,
            @Query(value = "search", encoded = true) search: String? = null,
            @Query(value = "newrole_id", encoded = true) newrole_id: Long? = null,
            @Query(value = "category_id", encoded = true) category_id: Long? = null,
            @Query(value = "province_id", encoded = true) province_id: Long? = null,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<DirectorySchema>

    /**
     * Retrofit turns each list into one repeated parameter per element. For example, newrole_id =
     * [3, 5] sends newrole_id=3&newrole_id=5. An empty or null list adds no parameter, so that
     * filter is dropped rather than matching nothing.
     */
    @GET("user/directory")
    fun getDirectoryUserSegmented(
            @Header("Authorization") token: String?,
            @Query(value = "search", encoded = true) search: String? = null,
            @Query(value = "newrole_id", encoded = true) newrole_id: ArrayList<Long>? = null,
            @Query(value = "category_id", encoded = true) category_id: ArrayList<Long>? = null,
            @Query(value = "province_id", encoded = true) province_id: ArrayList<Long>? = null,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<DirectorySchema>

    /**
     * Every id in the list becomes its own id= parameter. The ids are not joined into one
     * comma-separated value.
     */
    @GET("transaction/shipping/active")
    fun getCheckProductsShipping(
            @Header("Authorization") token: String?,
            @Query(value = "id", encoded = true) id: ArrayList<Long>?
    ): Call<ResponseGetListShippingProductSchema>

    /**
     * Retrofit rejects a null path value with an IllegalArgumentException before any request is
     * sent, so id must be non-null here despite its type.
     */
    @GET("transaction/detail/{id}")
    fun getDetailTransaction(
            @Header("Authorization") token: String?,
            @Path(value = "id", encoded = true) id: String?
    ): Call<ResponseGetTransactionDetailSchema>

    /**
     * This uses the same path shape as getDetailDemandShipping. Only the argument type and the
     * schema used to parse the reply differ.
     */
    @GET("escrow/shipping/{id}")
    fun getEscrowShippingDetail(
            @Header("Authorization") token: String?,
            @Path(value = "id", encoded = true) id: Long?
    ): Call<GetHistoryEscrowShippingDetailSchema>

    @GET("escrow/shipping")
    fun getEscrowShippingHistory(
            @Header("Authorization") token: String?,
            @Query(value = "search", encoded = true) search: String?,
            @Query(value = "status_id", encoded = true) status_id: Int?,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<GetHistoryEscrowShippingSchema>

    @GET("escrow/shipping/{slug}")
    fun getDetailDemandShipping(
            @Header("Authorization") token: String?,
            @Path(value = "slug", encoded = true) slug: String
    ): Call<GetDemandShippingDetailSchema>

    /**
     * This literal path matches the escrow/shipping/{slug} template with slug "all". Changing
     * either method's path can make the two collide or come apart.
     */
    @GET("escrow/shipping/all")
    fun getDemandShipping(
            @Header("Authorization") token: String?,
            @Query(value = "search", encoded = true) search: String?,
            @Query(value = "shipping_packet_id", encoded = true) shipping_packet_id: Int?,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<GetDemandShippingSchema>

    @GET("static/shipping-expiry-day")
    fun getExpiryDateDemandShipping(
            @Header("Authorization") token: String?
    ): Call<GetExpiryDateDemandShippingSchema>

    @GET("static/mitra-wa")
    fun getDemandShippingWhatsapp(): Call<GetDemandShippingWhatsappSchema>

    @POST("social/friend/suggestion/contact")
    fun getContactFriendSuggestion(
            @Header("Authorization") token: String?,
            @Body param: PhoneContactSchema?,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseGetContactFriendSuggestionSchema>

    /**
     * This is the coroutine twin of getContactFriendSuggestion. It returns the parsed body
     * directly and throws on a non-2xx reply instead of handing back a Call.
     */
    @POST("social/friend/suggestion/contact")
    suspend fun getContactFriendSuggestions(
            @Header("Authorization") token: String?,
            @Body param: PhoneContactSchema?,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): ResponseGetContactFriendSuggestionSchema

    @GET("social/friend/suggestion")
    fun getFriendSuggestion(
            @Header("Authorization") token: String?,
            @Query(value = "search", encoded = true) search: String?,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseGetFriendSuggestionSchema>

    @GET("static/faq")
    fun getFaq(
            @Query(value = "search", encoded = true) search: String?
    ): Call<FaqSchema>

    /**
     * A Boolean query is sent as its text form, "true" or "false". A null sub omits the parameter,
     * which is not the same as sending false.
     */
    @GET("static/category/{id}")
    fun getCategoryById(
            @Path(value = "id", encoded = true) id: Int? = null,
            @Query(value = "sort", encoded = true) sort: String? = null,
            @Query(value = "sub", encoded = true) sub: Boolean? = null,
            @Query(value = "category_type_id", encoded = true) category_type_id: Int? = null
    ): Call<CategorySchema>

    /**
     * This path value is not marked encoded, so Retrofit percent-encodes it. The encoded = true
     * path methods insert theirs unchanged.
     */
    @GET("static/district/{id}")
    fun getDistrictByRegency(
            @Path(value = "id") id: String?
    ): Call<DistrictsSchema>

    @GET("store/partner/category")
    fun getCategoryPartner(
            @Header("Authorization") token: String?,
            @Query(value = "partnerId", encoded = true) partnerId: String? = null
    ): Call<CategoryResultSchema>

    /**
     * This shares its path with getDetailVoucherWithSlug. The numeric id and the slug both fill
     * the same segment, and both replies parse into the same schema.
     */
    @GET("static/voucher/{id_voucher}")
    fun getDetailVoucher(
            @Header("Authorization") token: String?,
            @Path(value = "id_voucher", encoded = true) id_voucher: Long?
    ): Call<ResponseDetailVoucherSchema>

    @GET("static/voucher/{slug_voucher}")
    fun getDetailVoucherWithSlug(
            @Header("Authorization") token: String?,
            @Path(value = "slug_voucher", encoded = true) slug_voucher: String?
    ): Call<ResponseDetailVoucherSchema>

    /**
     * The parameter named id fills the {slug} segment. The URL uses the annotation's name, not the
     * Kotlin name.
     */
    @GET("user/promotion/detail/{slug}")
    fun getDetailBanner(
            @Path(value = "slug", encoded = true) id: String?
    ): Call<BannerDetailSchema>

    /**
     * Both amounts are sent as text, exactly as given, so the caller controls their number format.
     */
    @GET("transaction/insurance/cermati")
    fun getCheckShippingInsuranceCermati(
            @Header("Authorization") token: String?,
            @Query(value = "shippingPrice", encoded = true) shippingPrice: String?,
            @Query(value = "price", encoded = true) price: String?
    ): Call<GeneralSchema>

    /**
     * shipping_id is non-nullable, so it is always sent. price, on the other hand, is dropped when
     * null.
     */
    @GET("transaction/insurance")
    fun getCheckShippingInsurance(
            @Header("Authorization") token: String?,
            @Query(value = "shipping_id", encoded = true) shipping_id: Long,
            @Query(value = "price", encoded = true) price: String?
    ): Call<GeneralSchema>

    @GET("transaction/{payment_id}/payment")
    fun getDetailTransactionPayment(
            @Header("Authorization") token: String?,
            @Path(value = "payment_id", encoded = true) payment_id: String?
    ): Call<ResponseGetListTransactionSchema>

    @GET("transaction/{payment_id}/payment/subscription")
    fun getDetailTransactionPaymentSubscription(
            @Header("Authorization") token: String?,
            @Path(value = "payment_id", encoded = true) payment_id: String?
    ): Call<ResponseGetListTransactionSchema>

    @GET("static/escrow-shipping")
    fun getEscrowShipping(): Call<ResponseGetShippingSchema>

    @GET("static/escrow-bank-account")
    fun getEscrowBank(): Call<EscrowBankSchema>

    /**
     * This hits the same endpoint as getEscrowFee. The two methods differ only in the schema the
     * JSON body is read into.
     */
    @GET("static/escrow-fee")
    fun getEscrowFeeOther(): Call<GetEscrowFeeOtherSchema>

    @GET("static/escrow-fee")
    fun getEscrowFee(): Call<GetEscrowFeeSchema>

    @GET("user/checkin")
    fun getCheckIn(
            @Header("Authorization") token: String?
    ): Call<GeneralSchema>

    @GET("user/checkin/history")
    fun getCheckInHistory(
            @Header("Authorization") token: String?
    ): Call<ResponseGetCheckInHistorySchema>


    @GET("user/investment/detail/{slug}")
    fun getDetailInvestmentProduct(
            @Header("Authorization") token: String?,
            @Path(value = "slug", encoded = true) slug: String
    ): Call<DetailInvestmentProductSchema>

    /**
     * affiliate_code is not marked encoded, so Retrofit escapes it. Null leaves the parameter off
     * entirely.
     */
    @GET("store/product/detail/{slug}")
    fun getDetailProduct(
            @Header("Authorization") token: String?,
            @Path("slug") slug: String,
            @Query("affiliate_code") affiliate_code: String?
    ): Call<ResponseGetProductSchema>

    /**
     * Several methods share this endpoint and response type. They differ only in whether a token
     * is sent, and the Open variant sends none.
     */
    @GET("store/product/detail/{slug}")
    fun getDetailFundingProduct(
            @Header("Authorization") token: String?,
            @Path("slug") slug: String
    ): Call<ResponseGetProductSchema>

    @GET("store/product/detail/{slug}")
    fun getDetailFundingProductOpen(
            @Path("slug") slug: String
    ): Call<ResponseGetProductSchema>

    @GET("store/product/detail/{slug}")
    fun getDetailQualityManagementProduct(
            @Header("Authorization") token: String?,
            @Path("slug") slug: String
    ): Call<ResponseGetProductSchema>

    @GET("store/product/detail/{slug}")
    fun getDetailQualityManagementProductOpen(
            @Path("slug") slug: String
    ): Call<ResponseGetProductSchema>

    @GET("store/product/update/{slug}")
    fun getDetailMyProduct(
            @Header("Authorization") token: String?,
            @Path("slug") slug: String
    ): Call<ResponseGetProductSchema>

    /**
     * product_type_id, offset and limit are non-nullable, so they are always in the query. The
     * other filters are optional and drop out when null.
     */
    @GET("store/product")
    fun getCooperationProduct(
            @Header("Authorization") token: String?,
            @Query(value = "search", encoded = true) search: String? = null,
            @Query(value = "product_type_id", encoded = true) product_type_id: Int,
            @Query(value = "category", encoded = true) category: Int? = null,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    @GET("store/product")
    fun getFundingProduct(
            @Header("Authorization") token: String?,
            @Query(value = "search", encoded = true) search: String? = null,
            @Query(value = "funding_type_id", encoded = true) funding_type_id: Int? = null,
            @Query(value = "category", encoded = true) category: Int? = null,
            @Query(value = "min_price", encoded = true) min_price: Long? = null,
            @Query(value = "product_type_id", encoded = true) product_type_id: Int,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    @GET("store/detail/{slug}")
    fun getDetailStore(
            @Header("Authorization") token: String?,
            @Path("slug") slug: String
    ): Call<ResponseGetStoreSchema>

    @GET("store/detail/{slug}")
    fun getDetailStoreOpen(
            @Path("slug") slug: String
    ): Call<ResponseGetStoreSchema>

    @GET("store/submission/{id}")
    fun getDetailHistoryFunding(
            @Header("Authorization") token: String?,
            @Path(value = "id", encoded = true) id: Long?
    ): Call<GetDetailHistoryFundingSchema>

    @GET("messaging/social/group/{id}")
    fun getDetailGroupChat(
            @Header("Authorization") token: String?,
            @Path(value = "id", encoded = true) id: Long
    ): Call<DetailHistoryMessageSocialSchema>

    @GET("store/product/discussion/{slug}")
    fun getDiscussionProduct(
            @Header("Authorization") token: String?,
            @Path(value = "slug", encoded = true) slug: String,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseDiscussionProductSchema>

    @GET("static/funding-partner")
    fun getFundingPartner(): Call<GetFundingPartnerSchema>

    /**
     * This is the suspend form of getFundingPartner. It returns the body or throws on HTTP
     * failure, so callers need a try/catch rather than a Callback.
     */
    @GET("static/funding-partner")
    suspend fun getFundingPartners(): GetFundingPartnerSchema

    @GET("static/funding-status")
    fun getFundingStatus(): Call<SubmissionStatusSchema>

    @GET("static/funding-type")
    fun getFundingType(): Call<FundingTypeSchema>

    @GET("static/funding-description")
    fun getFundingDescription(): Call<GetFundingDescriptionSchema>

    /**
     * This is the suspend form of getFundingDescription, with the same throw-on-failure rule as
     * getFundingPartners.
     */
    @GET("static/funding-description")
    suspend fun getFundingDescriptions(): GetFundingDescriptionSchema

    /**
     * The slug path value is not marked encoded, so it is escaped. The paging values are always
     * sent.
     */
    @GET("thread/detail/{slug_thread}")
    fun getDetailThread(
            @Header("Authorization") token: String?,
            @Path("slug_thread") slug_thread: String,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseThreadDetailSchema>

    @GET("social/timeline/detail/{id_timeline}")
    fun getDetailTimeline(
            @Header("Authorization") token: String?,
            @Path("id_timeline") id_timeline: Long,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseTimelineDetailSchema>

    @GET("thread/comment/reply/{id_comment}")
    fun getCommentReplyThread(
            @Header("Authorization") token: String?,
            @Path(value = "id_comment", encoded = true) id_comment: Long?,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseGetCommentReplyThreadSchema>

    @GET("social/timeline/comment/reply/{id_comment}")
    fun getCommentReplyTimeline(
            @Header("Authorization") token: String?,
            @Path(value = "id_comment", encoded = true) id_comment: Long?,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseGetCommentReplyTimelineSchema>

    /**
     * The 0 is part of the fixed path, not a parameter, so it cannot be changed per call.
     */
    @GET("social/friend/0")
    fun getFriendPending(
            @Header("Authorization") token: String?,
            @Query(value = "search", encoded = true) search: String? = null,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseGetFriendPendingSchema>

    @GET("social/friend/exclude/{group_id}")
    fun getFriendNotJoinedGroup(
            @Header("Authorization") token: String?,
            @Path(value = "group_id", encoded = true) group_id: Long?,
            @Query(value = "search", encoded = true) search: String? = null,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<AllFriendSchema>

    @GET("static/report-reason")
    fun getDemandReportReason(): Call<DemandReportReasonSchema>

    /**
     * Both dates are inserted raw. The caller must pass them in the exact text format the endpoint
     * parses, already URL-safe.
     */
    @GET("store/statistics")
    fun getDashboardStore(
            @Header("Authorization") token: String?,
            @Query(value = "start_date", encoded = true) start_date: String?,
            @Query(value = "end_date", encoded = true) end_date: String?
    ): Call<DashboardSchema>

    @GET("static/demand-text")
    fun getDemandText(
    ): Call<DemandTextSchema>

    @GET("static/escrow-text")
    fun getEscrowText(
    ): Call<EscrowTextSchema>

    @GET("store/request/detail/{slug}")
    fun getDetailDemandProduct(
            @Header("Authorization") token: String?,
            @Path(value = "slug", encoded = true) slug: String
    ): Call<DetailDemandProductSchema>

    /**
     * This is the tokenless variant of getDetailDemandProduct on the same path. No Authorization
     * header is sent at all, which differs from passing a null token only in the method's
     * signature.
     */
    @GET("store/request/detail/{slug}")
    fun getDetailDemandProductOpen(
            @Path(value = "slug", encoded = true) slug: String
    ): Call<DetailDemandProductSchema>

    @GET("store/request")
    fun getDemandProduct(
            @Header("Authorization") token: String?,
            @Query(value = "search", encoded = true) search: String? = null,
            @Query(value = "ads", encoded = true) ads: Boolean?,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseDemandProductSchema>

    @GET("store/request")
    fun getDemandProductOpen(
            @Query(value = "search", encoded = true) search: String? = null,
            @Query(value = "ads", encoded = true) ads: Boolean?,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseDemandProductSchema>

    /**
     * Both lists follow the repeated-parameter rule. category_id has no default, so callers must
     * pass it explicitly, even if only as null.
     */
    @GET("store/request")
    fun getDemandProductSegmented(
            @Header("Authorization") token: String?,
            @Query(value = "search", encoded = true) search: String? = null,
            @Query(value = "ads", encoded = true) ads: Boolean?,
            @Query(value = "province_id", encoded = true) province_id: ArrayList<Long>? = null,
            @Query(value = "category_id", encoded = true) category_id: ArrayList<Long>?,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseDemandProductSchema>

    /**
     * The only filter is date. A null date sends the request with no query string.
     */
    @GET("store/request/count")
    fun getDemandCount(
            @Query(value = "date", encoded = true) date: String?
    ): Call<DemandCountSchema>
}
