package id.ixdanex.app.api

import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.GetGroupChatMemberSchema
import id.ixdanex.app.model.schema.GetKemendagCommoditySchema
import id.ixdanex.app.model.schema.HomepageBoarding.HomepageBoardingSchema
import id.ixdanex.app.model.schema.InfographicPopularCommoditySchema
import id.ixdanex.app.model.schema.InterestSchema
import id.ixdanex.app.model.schema.IntervalBannerSchema
import id.ixdanex.app.model.schema.ResponseAgentPartnerSchema
import id.ixdanex.app.model.schema.ResponseGetListBankSchema
import id.ixdanex.app.model.schema.ResponseGetListProductFlashSaleQuerySchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetThreadSchema
import id.ixdanex.app.model.schema.ResponseHistoryFundingStoreSchema
import id.ixdanex.app.model.schema.ResponseSearchGroupChatSchema
import id.ixdanex.app.model.schema.adsHistory.AdsHistoryCreditGraphSchema
import id.ixdanex.app.model.schema.adsHistory.AdsHistoryGraphSchema
import id.ixdanex.app.model.schema.affiliate.ResponseWithdrawAffiliateSchema
import id.ixdanex.app.model.schema.broadcast.BroadcastSchema
import id.ixdanex.app.model.schema.funding.GetHistoryFundingSchema
import id.ixdanex.app.model.schema.investment.InvestmentInfoSchema
import id.ixdanex.app.model.schema.investment.InvestmentProductSchema
import id.ixdanex.app.model.schema.invoice.ResponseGetInvoiceSchema
import id.ixdanex.app.model.schema.invoice.ResponseGetListInvoiceBankAccountSchema
import id.ixdanex.app.model.schema.invoice.ResponseGetListInvoiceCompanySchema
import id.ixdanex.app.model.schema.invoice.ResponseGetListInvoiceCustomerSchema
import id.ixdanex.app.model.schema.invoice.ResponseGetListInvoiceSchema
import id.ixdanex.app.model.schema.invoice.ResponseInstallmentDurationSchema
import id.ixdanex.app.model.schema.message.social.GetListPendingEscrowSchema
import id.ixdanex.app.model.schema.review.ResponseGetListReviewProductSchema
import id.ixdanex.app.model.schema.review.ResponseGetListReviewSchema
import id.ixdanex.app.model.schema.search.ResponseGetProductListRecentSearchSchema
import id.ixdanex.app.model.schema.store.ResponseGetListReviewProductQuerySchema
import id.ixdanex.app.model.schema.training.ResponseHistoryRegisterTrainerSchema
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Every query parameter in this interface is declared with encoded = true, so Retrofit passes
 * values through as already percent-encoded. A caller that has encoded a search term itself will
 * not see it encoded twice, and an escape sequence typed by a user is kept as an escape rather
 * than sent as literal text.
 */
interface APIHelper {

    /**
     * Long path ids become decimal digits, so encoded = true changes nothing for them.
     */
    @GET("messaging/group/link/{id}")
    fun getGroupChatLink(
        @Header("Authorization") JWT: String,
        @Path("id", encoded = true) id: Long
    ): Call<GeneralSchema>

    /**
     * A null search, status or admin leaves that parameter out of the URL entirely rather than
     * sending an empty value. Offset and limit are non-null and are always sent.
     */
    @GET("messaging/group/member/{id}")
    fun getGroupChatMember(
        @Header("Authorization") JWT: String,
        @Path("id", encoded = true) id: Long,
        @Query("search", encoded = true) search: String?,
        @Query("status_id", encoded = true) status: Int?,
        @Query("admin", encoded = true) admin: Int?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<GetGroupChatMemberSchema>

    @GET("messaging/social/group/suggestion")
    fun getGroupChatSuggestion(
        @Header("Authorization") JWT: String,
        @Query("search", encoded = true) search: String?,
        @Query("popular_commodity_id", encoded = true) popularCommodityId: Long?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseSearchGroupChatSchema>

    @GET("messaging/popular-commodity/group/suggestion")
    fun getGroupChatSuggestionByPopCommodity(
        @Header("Authorization") JWT: String,
        @Query("popular_commodity_id", encoded = true) popularCommodityId: Long?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseSearchGroupChatSchema>

    @GET("messaging/social/group/{id}")
    fun getGroupDetail(
        @Header("Authorization") JWT: String,
        @Path("id", encoded = true) id: Long
    ): Call<ResponseSearchGroupChatSchema>

    @GET("store/ads/credit/graph")
    fun getHistoryAdsCreditGraph(
        @Header("Authorization") JWT: String,
        @Query("start_date", encoded = true) startDate: String?,
        @Query("end_date", encoded = true) endDate: String?
    ): Call<AdsHistoryCreditGraphSchema>

    @GET("store/ads/stats/graph")
    fun getHistoryAdsGraph(
        @Header("Authorization") JWT: String,
        @Query("start_date", encoded = true) startDate: String?,
        @Query("end_date", encoded = true) endDate: String?
    ): Call<AdsHistoryGraphSchema>

    /**
     * This shares its path with getHistoryBroadcastSearch. The only difference is whether
     * packet_id or search is added after the trailing '?'.
     */
    @GET("store/broadcast/history?")
    fun getHistoryBroadcast(
        @Header("Authorization") JWT: String,
        @Query("packet_id", encoded = true) packetId: Int?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<BroadcastSchema>

    @GET("store/broadcast/history?")
    fun getHistoryBroadcastSearch(
        @Header("Authorization") JWT: String,
        @Query("search", encoded = true) search: String?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<BroadcastSchema>

    @GET("store/submission")
    fun getHistoryFunding(
        @Header("Authorization") JWT: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<GetHistoryFundingSchema>

    /**
     * Unlike the other paged calls, offset and limit are nullable here. Passing null omits them,
     * leaving the page size to the server.
     */
    @GET("store/funding/history")
    fun getHistoryFundingStore(
        @Header("Authorization") JWT: String,
        @Query("store_funding_type_id", encoded = true) storeFundingId: Int?,
        @Query("start_date", encoded = true) startDate: String?,
        @Query("end_date", encoded = true) endDate: String?,
        @Query("offset", encoded = true) offset: Int?,
        @Query("limit", encoded = true) limit: Int?
    ): Call<ResponseHistoryFundingStoreSchema>

    /**
     * This is the suspend twin of getHistoryFunding. It returns the parsed body directly, so a
     * non-2xx response is thrown as Retrofit's HttpException instead of being returned as a
     * Response.
     */
    @GET("store/submission")
    suspend fun getHistoryFundings(
        @Header("Authorization") JWT: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): GetHistoryFundingSchema

    @GET("user/workshop/expert")
    fun getHistoryRegisterTrainer(
        @Header("Authorization") JWT: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseHistoryRegisterTrainerSchema>

    @GET("user/boarding")
    fun getHomeBoarding(
        @Header("Authorization") JWT: String,
        @Query("type", encoded = true) type: String?
    ): Call<HomepageBoardingSchema>

    @GET("thread/hot")
    fun getHotThread(
        @Header("Authorization") JWT: String,
        @Query("thread_type_id", encoded = true) threadTypeId: Int?,
        @Query("tag", encoded = true) tagId: Int?,
        @Query("search", encoded = true) search: String?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetThreadSchema>

    @GET("static/popular-commodity/graphic")
    fun getInfographicPopularCommodity(
        @Header("Authorization") JWT: String,
        @Query("popular_commodity_id", encoded = true) commodityId: Long?
    ): Call<InfographicPopularCommoditySchema>

    /**
     * The static lookups below send no Authorization header, so they can be called before a token
     * exists.
     */
    @GET("static/installment-duration")
    fun getInstallmentDuration(): Call<ResponseInstallmentDurationSchema>

    @GET("static/interest")
    fun getInterest(): Call<InterestSchema>

    @GET("static/time-interval")
    fun getIntervalBanner(
    ): Call<IntervalBannerSchema>

    @GET("static/investment-category")
    fun getInvestmentCategory(
        @Query("sort", encoded = true) sort: String?,
        @Query("sub", encoded = true) sub: Boolean
    ): Call<CategorySchema>

    @GET("static/info")
    fun getInvestmentInfo(
        @Header("Authorization") JWT: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<InvestmentInfoSchema>

    /**
     * Each list element becomes its own repeated key, e.g. categoryId [3, 7] gives
     * category_id=3&category_id=7. A null list or an empty list adds nothing, and null elements
     * are skipped.
     */
    @GET("user/investment")
    fun getInvestmentProduct(
        @Header("Authorization") JWT: String,
        @Query("search", encoded = true) search: String?,
        @Query("category_id", encoded = true) categoryId: ArrayList<Long>?,
        @Query("sub_category_id", encoded = true) subCategoryId: ArrayList<Int>?,
        @Query("regency_id", encoded = true) regencyId: ArrayList<String>?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<InvestmentProductSchema>

    /**
     * The QueryMap argument is typed nullable, but Retrofit rejects a null map, a null key or a
     * null value with IllegalArgumentException when the request is built. Pass an empty map to
     * send no filters. Values are sent via toString().
     */
    @GET("invoice/list")
    fun getInvoice(
        @Header("Authorization") token: String,
        @QueryMap options: HashMap<String, Any>?
    ): Call<ResponseGetListInvoiceSchema>

    @GET("invoice/bank")
    fun getInvoiceBankAccount(
        @Header("Authorization") token: String,
        @QueryMap options: HashMap<String, Any>?
    ): Call<ResponseGetListInvoiceBankAccountSchema>

    @GET("invoice/company")
    fun getInvoiceCompany(
        @Header("Authorization") token: String,
        @QueryMap options: HashMap<String, Any>?
    ): Call<ResponseGetListInvoiceCompanySchema>

    @GET("invoice/customer")
    fun getInvoiceCustomer(
        @Header("Authorization") token: String,
        @QueryMap options: HashMap<String, Any>?
    ): Call<ResponseGetListInvoiceCustomerSchema>

    /**
     * This shares the invoice/detail path with getInvoiceDetailOpen. This variant sends a numeric
     * id with a token, while the open one sends a slug without a header.
     */
    @GET("invoice/detail/{id}")
    fun getInvoiceDetail(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: Long
    ): Call<ResponseGetInvoiceSchema>

    /**
     * With encoded = true, a '/' or '?' inside the slug is not escaped, so it changes the path or
     * starts a query instead of staying part of the slug.
     */
    @GET("invoice/detail/{slug}")
    fun getInvoiceDetailOpen(
        @Path("slug", encoded = true) slug: String
    ): Call<ResponseGetInvoiceSchema>

    @GET("invoice/generate/{slug}")
    fun getInvoiceDownloadPDF(
        @Path("slug", encoded = true) slug: String
    ): Call<GeneralSchema>

    @GET("transaction/invoice/{id}")
    fun getInvoiceTransaction(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: String
    ): Call<GeneralSchema>

    @GET("static/kemendag-commodity")
    fun getKemendagCommodity(): Call<GetKemendagCommoditySchema>

    @GET("static/landing-feature")
    fun getLandingFeature(
        @Header("Authorization") JWT: String,
        @Query("feature_id", encoded = true) featureId: Int
    ): Call<GeneralSchema>

    /**
     * This is the authorised twin of getLisReviewProductOpen, with the same path and filters. Null
     * value, photo or comment drops that filter. Booleans are sent as "true" or "false".
     */
    @GET("store/product/review/{slug}")
    fun getLisReviewProduct(
        @Header("Authorization") JWT: String,
        @Path("slug", encoded = true) slug: String,
        @Query("value", encoded = true) value: Int?,
        @Query("photo", encoded = true) photo: Boolean?,
        @Query("comment", encoded = true) comment: Boolean?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListReviewProductSchema>

    @GET("store/product/review/{slug}")
    fun getLisReviewProductOpen(
        @Path("slug", encoded = true) slug: String,
        @Query("value", encoded = true) value: Int?,
        @Query("photo", encoded = true) photo: Boolean?,
        @Query("comment", encoded = true) comment: Boolean?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListReviewProductSchema>

    @GET("store/affiliate/checkouts")
    fun getListAffiliateIncome(
        @Header("Authorization") JWT: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseWithdrawAffiliateSchema>

    /**
     * Each String id is sent as a repeated sub_category_id key. Because encoding is off, the ids
     * must already be URL-safe.
     */
    @GET("store/product/partner/agent")
    fun getListAgentPartner(
        @Header("Authorization") JWT: String,
        @Query("sub_category_id", encoded = true) ids: ArrayList<String>?
    ): Call<ResponseAgentPartnerSchema>

    @GET("static/bank")
    fun getListBank(
        @Header("Authorization") JWT: String
    ): Call<ResponseGetListBankSchema>

    @GET("transaction/pending/rekber-list")
    fun getListPendingEscrow(
        @Header("Authorization") JWT: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<GetListPendingEscrowSchema>

    @GET("store/product")
    fun getListProduct(
        @Header("Authorization") JWT: String,
        @Query("search", encoded = true) search: String?,
        @Query("category", encoded = true) category: String?,
        @Query("sub_category", encoded = true) subCategory: String?,
        @Query("sort", encoded = true) sort: String?,
        @Query("product_type_id", encoded = true) productTypeId: Int?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * QueryMap entries are appended before the list parameters, in declaration order. If the map
     * also holds a key such as "po", both the map's value and each list element are sent under
     * that key.
     */
    @GET("store/product")
    fun getListProduct2(
        @Header("Authorization") token: String,
        @QueryMap options: HashMap<String, Any>?,
        @Query("po", encoded = true) po: ArrayList<Int>?,
        @Query("province", encoded = true) province: ArrayList<Int>?,
        @Query("store_type", encoded = true) storeType: ArrayList<Int>?,
        @Query("store_badge", encoded = true) storeBadge: ArrayList<Int>?,
        @Query("shipping", encoded = true) shipping: ArrayList<Int>?,
        @Query("qm_type_id", encoded = true) qmType: ArrayList<Int>?,
        @Query("funding_type_id", encoded = true) fundingType: ArrayList<Int>?
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * This is identical to getListProduct2 except that it has no Authorization header. Keep the
     * two parameter lists in step.
     */
    @GET("store/product")
    fun getListProduct2Open(
        @QueryMap options: HashMap<String, Any>?,
        @Query("po", encoded = true) po: ArrayList<Int>?,
        @Query("province", encoded = true) province: ArrayList<Int>?,
        @Query("store_type", encoded = true) storeType: ArrayList<Int>?,
        @Query("store_badge", encoded = true) storeBadge: ArrayList<Int>?,
        @Query("shipping", encoded = true) shipping: ArrayList<Int>?,
        @Query("qm_type_id", encoded = true) qmType: ArrayList<Int>?,
        @Query("funding_type_id", encoded = true) fundingType: ArrayList<Int>?
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * This call has no Authorization header. A null promotion_id leaves the parameter out instead
     * of sending an empty one.
     */
    @GET("store/product/promotion")
    fun getListProductBanner(
        @Query("promotion_id", encoded = true) id: Long?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    @GET("store/product")
    fun getListProductByRegency(
        @Header("Authorization") JWT: String,
        @Query("regency", encoded = true) regency: String?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    @GET("transaction/user/done")
    fun getListProductEverBought(
        @Header("Authorization") JWT: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    @GET("store/flashsale")
    fun getListProductFlashSale(
        @Header("Authorization") JWT: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductFlashSaleQuerySchema>

    @GET("store/flashsale")
    fun getListProductFlashSaleOpen(
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductFlashSaleQuerySchema>

    @GET("store/me/product")
    fun getListProductMe(
        @Header("Authorization") JWT: String,
        @Query("search", encoded = true) search: String?,
        @Query("product_type_id", encoded = true) productTypeId: String?,
        @Query("partner_id", encoded = true) partnerId: String?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    @GET("store/recent/search")
    fun getListProductRecentSearch(
        @Header("Authorization") JWT: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetProductListRecentSearchSchema>

    @GET("store/recent/product")
    fun getListProductRecentView(
        @Header("Authorization") JWT: String,
        @Query("search", encoded = true) search: String?,
        @Query("category", encoded = true) category: String?,
        @Query("sub_category", encoded = true) subCategory: String?,
        @Query("product_type_id", encoded = true) productTypeId: Int?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * Doubles are formatted with toString(). Coordinates are normally large enough to stay in
     * plain decimal, but a magnitude below 0.001 is written in exponent form, e.g. 0.0005 is sent
     * as "5.0E-4".
     */
    @GET("store/product/nearby")
    fun getListProductRegency(
        @Header("Authorization") JWT: String,
        @Query("lat", encoded = true) latitude: Double,
        @Query("lng", encoded = true) longitude: Double,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    @GET("store/product/nearby")
    fun getListProductRegencyOpen(
        @Query("lat", encoded = true) latitude: Double,
        @Query("lng", encoded = true) longitude: Double,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * Here the slug path is not marked encoded, so Retrofit percent-encodes it, including '/'. The
     * review-by-slug calls above differ in this.
     */
    @GET("store/product/similar/{slug}")
    fun getListProductSimilar(
        @Header("Authorization") JWT: String,
        @Path("slug") slug: String,
        @Query("search", encoded = true) search: String?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    @GET("store/product/similar/{slug}")
    fun getListProductSimilarOpen(
        @Path("slug") slug: String,
        @Query("search", encoded = true) search: String?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    @GET("store/product/suggestion")
    fun getListProductSuggestion(
        @Header("Authorization") JWT: String,
        @Query("product_type_id", encoded = true) productTypeId: Int?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * This is getListProductSuggestion plus lat and lng. Both coordinates are non-null and are
     * always sent, with the same exponent formatting as getListProductRegency.
     */
    @GET("store/product/suggestion")
    fun getListProductSuggestion2(
        @Header("Authorization") JWT: String,
        @Query("product_type_id", encoded = true) productTypeId: Int?,
        @Query("lat", encoded = true) latitude: Double,
        @Query("lng", encoded = true) longitude: Double,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    @GET("store/product/suggestion")
    fun getListProductSuggestionSearch(
        @Header("Authorization") JWT: String,
        @Query("search", encoded = true) search: String?,
        @Query("product_type_id", encoded = true) productTypeId: Int?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    @GET("transaction/review/history")
    fun getListReviewHistory(
        @Header("Authorization") JWT: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListReviewSchema>

    /**
     * Unlike getLisReviewProduct, comment and photo are non-null here, so both filters are always
     * sent, as "true" or "false".
     */
    @GET("store/review/{slug}")
    fun getListReviewProduct(
        @Header("Authorization") JWT: String,
        @Path("slug") slug: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int,
        @Query("comment", encoded = true) comment: Boolean,
        @Query("photo", encoded = true) photo: Boolean
    ): Call<ResponseGetListReviewProductQuerySchema>

    @GET("transaction/review")
    fun getListReviewWaiting(
        @Header("Authorization") JWT: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListReviewSchema>

}
