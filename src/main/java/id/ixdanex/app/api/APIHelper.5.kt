package id.ixdanex.app.api

import id.ixdanex.app.model.affiliate.AffiliateProductCommision
import id.ixdanex.app.model.schema.AllFriendSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.PopularCommoditySchema
import id.ixdanex.app.model.schema.PriorityDemandSchema
import id.ixdanex.app.model.schema.ResponseDemandProductSchema
import id.ixdanex.app.model.schema.ResponseGetListPaymentMethodSchema
import id.ixdanex.app.model.schema.ResponseGetListPaymentTypeSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetListShippingProductSchema
import id.ixdanex.app.model.schema.ResponseGetListStoreQuerySchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionQuerySchema
import id.ixdanex.app.model.schema.ResponseGetListVoucherSchema
import id.ixdanex.app.model.schema.ResponseGetPhotoUserSchema
import id.ixdanex.app.model.schema.ResponseGetPointHistorySchema
import id.ixdanex.app.model.schema.ResponseGetProductShortcutSchema
import id.ixdanex.app.model.schema.ResponseGetProfileSchema
import id.ixdanex.app.model.schema.ResponseGetProfileUserFriendsSchema
import id.ixdanex.app.model.schema.ResponseGetProfileUserSchema
import id.ixdanex.app.model.schema.ResponseGetStoreSchema
import id.ixdanex.app.model.schema.ResponseGetThreadSchema
import id.ixdanex.app.model.schema.ResponseGetTimelineSchema
import id.ixdanex.app.model.schema.adsHistory.AdsHistoryClickSchema
import id.ixdanex.app.model.schema.adsHistory.AdsHistorySchema
import id.ixdanex.app.model.schema.affiliate.ResponseProductAffiliateSchema
import id.ixdanex.app.model.schema.affiliate.ResponseWithdrawAffiliateSchema
import id.ixdanex.app.model.schema.dekopi.ParticipantTypeSchema
import id.ixdanex.app.model.schema.demand_shipping.GetDemandShippingSchema
import id.ixdanex.app.model.schema.directory.DirectorySchema
import id.ixdanex.app.model.schema.funding.LoanTypeSchema
import id.ixdanex.app.model.schema.message.social.GeneralLongSchema
import id.ixdanex.app.model.schema.message.social.HistoryMessageSocialSchema
import id.ixdanex.app.model.schema.mission.MissionSchema
import id.ixdanex.app.model.schema.news.DetailNewsSchema
import id.ixdanex.app.model.schema.news.NewsSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionPackageSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.schema.supplier.ResponseGetListSupplierSchema
import id.ixdanex.app.model.schema.supplier.ResponseGetSupplierListAddressSchema
import id.ixdanex.app.model.schema.training.TrainingContentSchema

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Each method only builds a request from its annotations. A returned Call sends nothing until
 * execute() or enqueue(), and can run once, so a retry needs clone(). All query and path values
 * are marked encoded = true, so Retrofit inserts them as given without percent-encoding them.
 * Callers must encode free text themselves, or a search such as "a&b" would split into two
 * parameters. The Authorization header is sent verbatim, so any scheme prefix must already be part
 * of token.
 */
interface APIHelper {

    @GET("store/supplier")
    fun getListSupplier(
        @Header("Authorization")token: String,
        @Query(value = "search", encoded = true)
        search: String,
        @Query(value = "order", encoded = true)
        order: String,
        @Query(value = "sort", encoded = true)
        sort: String,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<ResponseGetListSupplierSchema>

    @GET("store/supplier/address/{id}")
    fun getListSupplierAddress(
        @Header("Authorization")token: String,
        @Path(value = "id", encoded = true)
        id: Long?
    ): Call<ResponseGetSupplierListAddressSchema>

    /**
     * The slug goes into the path unencoded, so a "/" inside it would add an extra path segment.
     */
    @GET("store/product/shipping/{slug}")
    fun getListShippingProduct(
        @Header("Authorization")token: String,
        @Path(value = "slug", encoded = true)
        slug: String
    ): Call<ResponseGetListShippingProductSchema>


    //chat
    @GET("messaging/social/share/group")
    fun getListSocialShareGroup(
        @Header("Authorization")token: String
    ): Call<HistoryMessageSocialSchema>

    @GET("messaging/social/share/non-group")
    fun getListSocialShareNonGroup(
        @Header("Authorization")token: String
    ): Call<HistoryMessageSocialSchema>

    //store
    @GET("store/list")
    fun getListStore(
        @Header("Authorization")token: String,
        @retrofit2.http.Query(value = "search", encoded = true)
        search: String,
        @retrofit2.http.Query(value = "sort", encoded = true)
        sort: String,
        @retrofit2.http.Query(value = "store_type_id", encoded = true)
        store_type_id: Int,
        @retrofit2.http.Query(value = "offset", encoded = true)
        offset: Int,
        @retrofit2.http.Query(value = "limit", encoded = true)
        limit: Int
    ): Call<ResponseGetListStoreQuerySchema>

    /**
     * Each ArrayList value is sent as a repeated key, e.g. province [3, 7] becomes
     * province=3&province=7, and an empty list adds nothing. The options map is emitted in HashMap
     * iteration order. Its entries are added alongside the two lists, so a "province" or
     * "store_type_id" key in options would send that name twice. Retrofit rejects a null map
     * value.
     */
    @GET("store/list")
    fun getListStore2(
        @Header("Authorization")token: String,
        @QueryMap options: HashMap<String, Any>,
        @retrofit2.http.Query(value = "province", encoded = true)
        province: ArrayList<Int>,
        @retrofit2.http.Query(value = "store_type_id", encoded = true)
        store_type_id: ArrayList<Int>
    ): Call<ResponseGetListStoreQuerySchema>

    /**
     * Same request as getListStore2 but without the Authorization header.
     */
    @GET("store/list")
    fun getListStore2Open(
        @QueryMap options: HashMap<String, Any>,
        @retrofit2.http.Query(value = "province", encoded = true)
        province: ArrayList<Int>,
        @retrofit2.http.Query(value = "store_type_id", encoded = true)
        store_type_id: ArrayList<Int>
    ): Call<ResponseGetListStoreQuerySchema>

    @GET("store/suggestion")
    fun getListStoreSuggestion(
        @Header("Authorization")token: String,
        @retrofit2.http.Query(value = "search", encoded = true)
        search: String,
        @retrofit2.http.Query(value = "sort", encoded = true)
        sort: String,
        @retrofit2.http.Query(value = "store_type_id", encoded = true)
        store_type_id: Int,
        @retrofit2.http.Query(value = "offset", encoded = true)
        offset: Int,
        @retrofit2.http.Query(value = "limit", encoded = true)
        limit: Int
    ): Call<ResponseGetListStoreQuerySchema>

    @GET("store/suggestion")
    fun getListStoreSuggestion2(
        @Header("Authorization")token: String,
        @QueryMap options: HashMap<String, Any>
    ): Call<ResponseGetListStoreQuerySchema>

    //product
    @GET("store/product")
    fun getLogisticProduct(
        @Header("Authorization")token: String,
        @retrofit2.http.Query(value = "search", encoded = true)
        search: String,
        @retrofit2.http.Query(value = "product_type_id", encoded = true)
        product_type_id: Int,
        @retrofit2.http.Query(value = "category", encoded = true)
        category: Int?,
        @retrofit2.http.Query(value = "offset", encoded = true)
        offset: Int,
        @retrofit2.http.Query(value = "limit", encoded = true)
        limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * Unauthenticated variant of getLogisticProduct with the same filters.
     */
    @GET("store/product")
    fun getLogisticProductOpen(
        @retrofit2.http.Query(value = "search", encoded = true)
        search: String,
        @retrofit2.http.Query(value = "product_type_id", encoded = true)
        product_type_id: Int,
        @retrofit2.http.Query(value = "category", encoded = true)
        category: Int?,
        @retrofit2.http.Query(value = "offset", encoded = true)
        offset: Int,
        @retrofit2.http.Query(value = "limit", encoded = true)
        limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * Shares the store/me/product path with getMyProductTimeline. This method always sends
     * product_type_id, while the other can drop it and also filters by status_id.
     */
    @GET("store/me/product")
    fun getMyCooperationProduct(
        @Header("Authorization")token: String,
        @retrofit2.http.Query(value = "search", encoded = true)
        search: String,
        @retrofit2.http.Query(value = "product_type_id", encoded = true)
        product_type_id: Int,
        @retrofit2.http.Query(value = "category", encoded = true)
        category: Int?,
        @retrofit2.http.Query(value = "offset", encoded = true)
        offset: Int,
        @retrofit2.http.Query(value = "limit", encoded = true)
        limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * Status ids are sent as strings, one repeated refund_status_id key per element.
     */
    @GET("store/affiliate/withdraw")
    fun getListWithdrawAffiliate(
        @Header("Authorization")token: String,
        @retrofit2.http.Query(
            value = "refund_status_id", encoded = true
        ) refund_status_id: ArrayList<String>,
        @retrofit2.http.Query(value = "offset", encoded = true)
        offset: Int,
        @retrofit2.http.Query(value = "limit", encoded = true)
        limit: Int
    ):
            Call<ResponseWithdrawAffiliateSchema>

    @GET("store/affiliate/products")
    fun getProductAffiliate(
        @Header("Authorization")token: String,
        @retrofit2.http.Query(value = "offset", encoded = true)
        offset: Int,
        @retrofit2.http.Query(value = "limit", encoded = true)
        limit: Int
    ):
            Call<ResponseProductAffiliateSchema>

    /**
     * A null news_type_id sends no type filter.
     */
    @GET("static/news")
    fun getNewsData(
        @Header("Authorization")token: String,
        @retrofit2.http.Query(value = "news_type_id", encoded = true)
        news_type_id: Int?,
        @retrofit2.http.Query(value = "offset", encoded = true)
        offset: Int,
        @retrofit2.http.Query(value = "limit", encoded = true)
        limit: Int
    ):
            Call<NewsSchema>

    /**
     * slug is used raw in the path. It must be URL-safe and free of "/".
     */
    @GET("static/news/detail/{slug}")
    fun getNewsDetail(
        @Header("Authorization")token: String,
        @retrofit2.http.Path(value = "slug", encoded = true)
        slug: String
    ):
            Call<DetailNewsSchema>

    @GET("static/loan-past-experience")
    fun getLoanType(): Call<LoanTypeSchema>

    /**
     * A null feature_id requests the list without a feature filter.
     */
    @GET("static/feature-video")
    fun getOnBoardingInvoiceYoutube(
        @retrofit2.http.Query(value = "feature_id", encoded = true)
        feature_id: Int?
    ): Call<TrainingContentSchema>

    @GET("static/request-priority")
    fun getPriorityDemand(): Call<PriorityDemandSchema>

    //transaction
    @GET("transaction/user/waiting")
    fun getListTransactionPaymentWaiting(
        @Header("Authorization")token: String,
        @Query(value = "transaction_status_id", encoded = true)
        transaction_status_id: ArrayList<Int>,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<ResponseGetListTransactionQuerySchema>

    @GET("transaction/store")
    fun getListTransactionStore(
        @Header("Authorization")token: String,
        @Query(value = "search", encoded = true)
        search: String,
        @Query(value = "product_type_id", encoded = true)
        product_type_id: String,
        @Query(value = "transaction_status_id", encoded = true)
        transaction_status_id: List<String>,
        @Query(value = "start_date", encoded = true)
        start_date: String,
        @Query(value = "end_date", encoded = true)
        end_date: String,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<ResponseGetListTransactionQuerySchema>

    /**
     * params carries the scalar filters. The two status lists are added as repeated keys after it,
     * so the map should not repeat those names or they are sent twice.
     */
    @GET("transaction/store")
    fun getListTransactionStore2(
        @Header("Authorization")token: String,
        @QueryMap params: HashMap<String, Any>,
        @Query(value = "transaction_status_id", encoded = true)
        transaction_status_id: List<String>,
        @Query(value = "transaction_type_id", encoded = true)
        transaction_type_id: List<String>
    ): Call<ResponseGetListTransactionQuerySchema>

    @GET("transaction/user")
    fun getListTransactionUser(
        @Header("Authorization")token: String,
        @Query(value = "search", encoded = true)
        search: String,
        @Query(value = "product_type_id", encoded = true)
        product_type_id: String,
        @Query(value = "transaction_status_id", encoded = true)
        transaction_status_id: List<String>,
        @Query(value = "start_date", encoded = true)
        start_date: String,
        @Query(value = "end_date", encoded = true)
        end_date: String,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<ResponseGetListTransactionQuerySchema>

    @GET("transaction/user")
    fun getListTransactionUser2(
        @Header("Authorization")token: String,
        @QueryMap params: HashMap<String, Any>,
        @Query(value = "transaction_status_id", encoded = true)
        transaction_status_id: List<String>,
        @Query(value = "transaction_type_id", encoded = true)
        transaction_type_id: List<String>
    ): Call<ResponseGetListTransactionQuerySchema>

    @GET("static/voucher")
    fun getListVoucher(@Header("Authorization")token: String): Call<ResponseGetListVoucherSchema>

    //message counters
    @GET("messaging/social/count")
    fun getMessageDemandShippingUnreadCount(
        @Header("Authorization")token: String,
        @Query(value = "group_type_id", encoded = true)
        group_type_id: Int?
    ): Call<GeneralSchema>

    @GET("messaging/social/count")
    fun getMessageJoinPaymentUnreadCount(
        @Header("Authorization")token: String,
        @Query(value = "group_type_id", encoded = true)
        group_type_id: Int?
    ): Call<GeneralSchema>

    @GET("messaging/store/count")
    fun getMessageMarketplaceUnreadCountStore(@Header("Authorization")token: String): Call<GeneralSchema>

    @GET("messaging/store/count/total")
    fun getMessageMarketplaceUnreadCountTotal(@Header("Authorization")token: String): Call<GeneralSchema>

    @GET("messaging/store/user/count")
    fun getMessageMarketplaceUnreadCountUser(@Header("Authorization")token: String): Call<GeneralSchema>

    /**
     * Same endpoint as the two group_type_id counters, but the filter is sent as "group". A null
     * group drops the parameter, so the request carries no filter.
     */
    @GET("messaging/social/count")
    fun getMessageSocialUnreadCount(
        @Header("Authorization")token: String,
        @Query(value = "group", encoded = true)
        group: Int?
    ): Call<GeneralSchema>

    @GET("static/mission")
    fun getMission(@Header("Authorization")token: String): Call<MissionSchema>

    @GET("social/{name}/friend/mutual")
    fun getMutualFriend(
        @Header("Authorization")token: String,
        @Path(value = "name", encoded = true)
        name: String,
        @Query(value = "search", encoded = true)
        search: String,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<AllFriendSchema>

    @GET("store/me/request")
    fun getMyDemandProduct(
        @Header("Authorization")token: String,
        @Query(value = "search", encoded = true)
        search: String,
        @Query(value = "status_id", encoded = true)
        status_id: ArrayList<Int>,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<ResponseDemandProductSchema>

    /**
     * A null shipping_packet_id is omitted, so the list is not filtered by packet.
     */
    @GET("escrow/shipping/me")
    fun getMyDemandShipping(
        @Header("Authorization")token: String,
        @Query(value = "search", encoded = true)
        search: String,
        @Query(value = "shipping_packet_id", encoded = true)
        shipping_packet_id: Int?,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<GetDemandShippingSchema>

    /**
     * A null message_id sends no message_id parameter.
     */
    @GET("messaging/count/message")
    fun getMyMessageCount(
        @Header("Authorization")token: String,
        @Query(value = "message_id", encoded = true)
        message_id: Long?
    ): Call<GeneralLongSchema>

    @GET("store/me/product")
    fun getMyProductTimeline(
        @Header("Authorization")token: String,
        @Query(value = "search", encoded = true)
        search: String,
        @Query(value = "status_id", encoded = true)
        status_id: Int?,
        @Query(value = "product_type_id", encoded = true)
        product_type_id: Int?,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    //ads
    @GET("store/ads")
    fun getMyStoreAds(
        @Header("Authorization")token: String,
        @Query(value = "search", encoded = true)
        search: String,
        @Query(value = "status_id", encoded = true)
        status_id: Long?,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<AdsHistorySchema>

    @GET("store/ads/{ads_id}/history")
    fun getMyStoreAdsHistory(
        @Header("Authorization")token: String,
        @Path(value = "ads_id", encoded = true)
        ads_id: Long,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<AdsHistoryClickSchema>

    /**
     * Each of the three id lists becomes repeated keys, e.g. category_id=2&category_id=5. An empty
     * list sends no filter for that field.
     */
    @GET("store/ads/history")
    fun getMyStoreAdsHistoryAll(
        @Header("Authorization")token: String,
        @Query(value = "search", encoded = true)
        search: String,
        @Query(value = "commodity_role_id", encoded = true)
        commodity_role_id: ArrayList<Long>,
        @Query(value = "category_id", encoded = true)
        category_id: ArrayList<Long>,
        @Query(value = "location", encoded = true)
        location: ArrayList<Long>,
        @Query(value = "start_date", encoded = true)
        start_date: String,
        @Query(value = "end_date", encoded = true)
        end_date: String,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<AdsHistoryClickSchema>

    //subscription
    @GET("user/subscriptions")
    fun getMySubscription(@Header("Authorization")token: String): Call<SubscriptionResultSchema>

    /**
     * id must be non-null here as well, since Retrofit will not fill a path segment from null.
     */
    @GET("user/subscriptions/detail/{id}")
    fun getMySubscriptionDetail(
        @Header("Authorization")token: String,
        @Path(value = "id", encoded = true)
        id: Long?
    ): Call<SubscriptionResultSchema>

    //thread and timeline
    @GET("thread/me")
    fun getMyThread(
        @Header("Authorization")token: String,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<ResponseGetThreadSchema>

    /**
     * Overload of getMyThread, told apart by parameter count. Null thread_type_id, status_id or
     * tag_id drops that filter, because Retrofit omits null query values. tag_id is sent under the
     * name "tag".
     */
    @GET("thread/me")
    fun getMyThread(
        @Header("Authorization")token: String,
        @Query(value = "thread_type_id", encoded = true)
        thread_type_id: Int?,
        @Query(value = "status_id", encoded = true)
        status_id: Int?,
        @Query(value = "tag", encoded = true)
        tag_id: Int?,
        @Query(value = "search", encoded = true)
        search: String,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<ResponseGetThreadSchema>

    @GET("social/me/timeline")
    fun getMyTimeline(
        @Header("Authorization")token: String,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<ResponseGetTimelineSchema>

    /**
     * is_buyer is sent as a number, not a boolean. Each null filter is left out of the query.
     */
    @GET("user/directory")
    fun getNewDirectoryUser(
        @Header("Authorization")token: String,
        @Query(value = "search", encoded = true)
        search: String,
        @Query(value = "is_buyer", encoded = true)
        is_buyer: Long?,
        @Query(value = "user_category_id", encoded = true)
        user_category_id: Long?,
        @Query(value = "province_id", encoded = true)
        province_id: Long?,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<DirectorySchema>

    //static
    @GET("static/package-subscriptions")
    fun getPackageSubscriptions(@QueryMap params: HashMap<String, Any>): Call<SubscriptionPackageSchema>

    @GET("static/package-subscriptions")
    fun getPackageSubscriptionsToken(
        @Header("Authorization")token: String,
        @QueryMap params: HashMap<String, Any>
    ): Call<SubscriptionPackageSchema>

    @GET("static/participant")
    fun getParticipantType(): Call<ParticipantTypeSchema>

    @GET("static/payment-method")
    fun getPaymentMethodList(): Call<ResponseGetListPaymentMethodSchema>

    @GET("static/payment-type")
    fun getPaymentTypeList(): Call<ResponseGetListPaymentTypeSchema>

    @GET("transaction/pending/rekber")
    fun getPendingEscrowCount(@Header("Authorization")token: String): Call<GeneralSchema>

    //user
    @GET("user/{username}/photo")
    fun getPhotoUser(
        @Header("Authorization")token: String,
        @Path(value = "username", encoded = true)
        username: String,
        @Query(value = "user_photo_type_id", encoded = true)
        user_photo_type_id: ArrayList<Long>,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<ResponseGetPhotoUserSchema>

    @GET("user/point/history")
    fun getPointHistory(
        @Header("Authorization")token: String,
        @Query(value = "point_type_id", encoded = true)
        point_type_id: ArrayList<Int>,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<ResponseGetPointHistorySchema>

    @GET("static/popular-commodity")
    fun getPopularCommodity(@Header("Authorization")token: String): Call<PopularCommoditySchema>

    /**
     * Reads store/me. The Ads in the name refers only to how the caller uses it.
     */
    @GET("store/me")
    fun getPreviewStoreAds(@Header("Authorization")token: String): Call<ResponseGetStoreSchema>

    /**
     * Despite the get prefix this is a POST. The body is serialized by whatever converter the
     * Retrofit instance is built with.
     */
    @POST("store/affiliate/product/commission")
    fun getProductAffiliateCommision(
        @Header("Authorization")token: String,
        @Body param: AffiliateProductCommision
    ): Call<GeneralSchema>

    @GET("store/home/shortcut")
    fun getProductShortcut(@Header("Authorization")token: String): Call<ResponseGetProductShortcutSchema>

    /**
     * Unauthenticated variant of getProductShortcut.
     */
    @GET("store/home/shortcut")
    fun getProductShortcutOpen(): Call<ResponseGetProductShortcutSchema>

    @GET("user/profile")
    fun getProfile(@Header("Authorization")token: String): Call<ResponseGetProfileSchema>

    /**
     * Same request as getProfile, but returning an Observable. Retrofit can only build it if an
     * RxJava2 call adapter factory is registered on the Retrofit instance.
     */
    @GET("user/profile")
    fun getProfileRx(@Header("Authorization")token: String): Observable<ResponseGetProfileSchema>

    /**
     * name is placed unencoded in the path, so it must be URL-safe.
     */
    @GET("user/{name}/profile")
    fun getProfileUser(
        @Header("Authorization")token: String,
        @Path(value = "name", encoded = true)
        name: String
    ): Call<ResponseGetProfileUserSchema>

    /**
     * The path segment is "rekber", not "escrow", even though the method name says escrow.
     */
    @GET("user/rekber/{username}")
    fun getProfileUserEscrow(
        @Header("Authorization")token: String,
        @Path(value = "username", encoded = true)
        username: String
    ): Call<GeneralSchema>

    @GET("social/{username}/friend")
    fun getProfileUserFriends(
        @Header("Authorization")token: String,
        @Path(value = "username", encoded = true)
        username: String,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<ResponseGetProfileUserFriendsSchema>

    @GET("user/subscriptions/{username}")
    fun getProfileUserSubscription(
        @Header("Authorization")token: String,
        @Path(value = "username", encoded = true)
        username: String
    ): Call<SubscriptionResultSchema>
}
