package id.ixdanex.app.api

import id.ixdanex.app.model.schema.Agent.TraceabilitySchema
import id.ixdanex.app.model.schema.Agent.TraceabilityUserFarmerSchema
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.FundingBalaceSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.NotificationQuerySchema
import id.ixdanex.app.model.schema.ProvinceSchema
import id.ixdanex.app.model.schema.QualityManagementTypeSchema
import id.ixdanex.app.model.schema.QuotaTrialSchema
import id.ixdanex.app.model.schema.RegencySchema
import id.ixdanex.app.model.schema.ResponsProvinceSchema
import id.ixdanex.app.model.schema.ResponseCheckCloseAccountSchema
import id.ixdanex.app.model.schema.ResponseGetLionParcelPriceSchema
import id.ixdanex.app.model.schema.ResponseGetListBankAccountSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionHistoryStatusSchema
import id.ixdanex.app.model.schema.ResponseGetShippingSchema
import id.ixdanex.app.model.schema.ResponseGetShippingServicePriceSchema
import id.ixdanex.app.model.schema.ResponseGetStoreBadgeSchema
import id.ixdanex.app.model.schema.ResponseGetStoreDBSchema
import id.ixdanex.app.model.schema.ResponseGetStoreTypeSchema
import id.ixdanex.app.model.schema.ResponseGetThreadSchema
import id.ixdanex.app.model.schema.ResponseGetTimelineSchema
import id.ixdanex.app.model.schema.ResponseInfoSchema
import id.ixdanex.app.model.schema.ResponseReasonSchema
import id.ixdanex.app.model.schema.TutorialIxdanexSchema
import id.ixdanex.app.model.schema.UnitSchema
import id.ixdanex.app.model.schema.UserAddressSchema
import id.ixdanex.app.model.schema.adsHistory.ResponseAdsCreditHistorySchema
import id.ixdanex.app.model.schema.adsHistory.ResponseStaticAdsCreditSchema
import id.ixdanex.app.model.schema.adsHistory.StoreAdsSchema
import id.ixdanex.app.model.schema.dekopi.TimeEventSchema
import id.ixdanex.app.model.schema.funding.TransactionTimeFundingSchema
import id.ixdanex.app.model.schema.message.social.DetailHistoryMessageSocialSchema
import id.ixdanex.app.model.schema.qr.QRSchema
import id.ixdanex.app.model.schema.review.ResponseGetReviewStoreSchema
import id.ixdanex.app.model.schema.store.RequestRecommendationStoreSchema
import id.ixdanex.app.model.schema.store.ResponseGetUpgradeStatusSchema
import id.ixdanex.app.model.schema.subscription.HistorySubscriptionResultSchema
import id.ixdanex.app.model.schema.supplier.ResponseSupplierSchema
import id.ixdanex.app.model.schema.testimonial.TestimonialSchema
import id.ixdanex.app.model.schema.thread.ResponseGetThreadTypeSchema
import id.ixdanex.app.model.schema.training.TrainingContentSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingAnterAjaSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingIndahSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingJNESchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingLionParcelSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingPaxelSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingSicepatSchema
import id.ixdanex.app.model.schema.userGuide.UserGuideCategorySchema

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths here are relative with no leading slash, so Retrofit resolves them under the base URL's
 * own path, and that base URL must end in "/". Every method returns a Retrofit Call except
 * getStoreMeRx, and a Call runs only once, so a retry needs clone().
 */
interface APIHelper {

    @GET("static/province")
    fun getProvince(): Call<ProvinceSchema>

    @GET("static/province-regency")
    fun getProvinceRegency(): Call<ResponsProvinceSchema>

    /**
     * The Authorization value is sent exactly as passed, so any scheme prefix the server expects
     * must already be part of the token string.
     */
    @GET("user/qrcode")
    fun getQRCode(@Header("Authorization") token: String): Call<QRSchema>

    /**
     * With encoded = true, the id is inserted into the path as given. A "/" in it would add a path
     * segment, so it must already be escaped.
     */
    @GET("transaction/qrcode/generate/{id}")
    fun getQRCodeTransaction(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: String
    ): Call<GeneralSchema>

    /**
     * With encoded = true, Retrofit sends the search text exactly as given. The caller must
     * percent-encode it first, or a "&" or "#" in the text splits or cuts the query. A null
     * qm_type_id is left out of the URL, so no type filter is sent.
     */
    @GET("store/product")
    fun getQualityManagementProduct(
        @Header("Authorization") token: String,
        @Query("search", encoded = true) search: String,
        @Query("qm_type_id", encoded = true) qm_type_id: Int?,
        @Query("product_type_id", encoded = true) product_type_id: Int,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * This has the same path and filters as getQualityManagementProduct but sends no Authorization
     * header.
     */
    @GET("store/product")
    fun getQualityManagementProductOpen(
        @Query("search", encoded = true) search: String,
        @Query("qm_type_id", encoded = true) qm_type_id: Int?,
        @Query("product_type_id", encoded = true) product_type_id: Int,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * getQualityManagementTypeOpen below hits the same path without a token.
     */
    @GET("static/qm-type")
    fun getQualityManagementType(@Header("Authorization") token: String): Call<QualityManagementTypeSchema>

    @GET("static/qm-type")
    fun getQualityManagementTypeOpen(): Call<QualityManagementTypeSchema>

    @GET("user/trial-feature")
    fun getQuotaTrial(@Header("Authorization") token: String): Call<QuotaTrialSchema>

    @GET("static/category/random")
    fun getRandomCategory(
        @Query("category_type_id", encoded = true) category_type_id: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<CategorySchema>

    /**
     * getRecommendationStoresOpen below hits the same path without a token.
     */
    @GET("store/recommendation")
    fun getRecommendationStores(@Header("Authorization") token: String): Call<RequestRecommendationStoreSchema>

    @GET("store/recommendation")
    fun getRecommendationStoresOpen(): Call<RequestRecommendationStoreSchema>

    /**
     * The id is percent-encoded by Retrofit here because encoded is not set.
     */
    @GET("static/regency/{id}")
    fun getRegencyByProvince(@Path("id") id: String): Call<RegencySchema>

    /**
     * The Long id and the after value are written into the URL as decimal text.
     */
    @GET("messaging/social/history/all/{id}")
    fun getReplyMessage(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: Long,
        @Query("after", encoded = true) after: Long
    ): Call<DetailHistoryMessageSocialSchema>

    @GET("transaction/review/store/{idTransaction}")
    fun getReviewStore(
        @Header("Authorization") token: String,
        @Path("idTransaction", encoded = true) idTransaction: Long
    ): Call<ResponseGetReviewStoreSchema>

    /**
     * Booleans are sent as the text "true" or "false". This differs from getShippingServiceJNE,
     * where is_alive is an Int and goes out as a number.
     */
    @GET("static/shipping")
    fun getShipping(
        @Query("packet", encoded = true) packet: Boolean,
        @Query("is_alive", encoded = true) is_alive: Boolean
    ): Call<ResponseGetShippingSchema>

    @GET("transaction/shipping/label/{id}")
    fun getShippingLabel(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: String,
        @Query("note", encoded = true) note: String
    ): Call<GeneralSchema>

    /**
     * Lion Parcel looks up labels by an stt_no query value rather than by a path id like the other
     * carriers.
     */
    @GET("transaction/lionparcel/print-stt")
    fun getShippingLabelLionParcel(
        @Header("Authorization") token: String,
        @Query("stt_no", encoded = true) stt_no: String
    ): Call<GeneralSchema>

    @GET("transaction/anteraja/price")
    fun getShippingServiceAnteraja(
        @Header("Authorization") token: String,
        @Query("store_id", encoded = true) store_id: Long,
        @Query("origin", encoded = true) origin: String,
        @Query("destination", encoded = true) destination: String,
        @Query("weight", encoded = true) weight: String
    ): Call<ResponseGetShippingServicePriceSchema>

    @GET("transaction/gosend/price")
    fun getShippingServiceGosend(
        @Header("Authorization") token: String,
        @Query("store_id", encoded = true) store_id: Long,
        @Query("origin", encoded = true) origin: String,
        @Query("destination", encoded = true) destination: String,
        @Query("weight", encoded = true) weight: String
    ): Call<ResponseGetShippingServicePriceSchema>

    /**
     * Indah is priced by city and district for both origin and destination, unlike the single
     * origin and destination fields used by JNE, SiCepat, AnterAja and GoSend.
     */
    @GET("transaction/indah/price")
    fun getShippingServiceIndah(
        @Header("Authorization") token: String,
        @Query("store_id", encoded = true) store_id: Long,
        @Query("origin_city", encoded = true) origin_city: String,
        @Query("destination_city", encoded = true) destination_city: String,
        @Query("origin_district", encoded = true) origin_district: String,
        @Query("destination_district", encoded = true) destination_district: String,
        @Query("weight", encoded = true) weight: String
    ): Call<ResponseGetShippingServicePriceSchema>

    /**
     * Here is_alive is an Int, so it is sent as digits such as 1 rather than "true". weight is a
     * String, so its unit and decimal format are whatever the caller builds.
     */
    @GET("transaction/jne/price")
    fun getShippingServiceJNE(
        @Header("Authorization") token: String,
        @Query("store_id", encoded = true) store_id: Long,
        @Query("origin", encoded = true) origin: String,
        @Query("destination", encoded = true) destination: String,
        @Query("weight", encoded = true) weight: String,
        @Query("is_alive", encoded = true) is_alive: Int
    ): Call<ResponseGetShippingServicePriceSchema>

    @GET("transaction/lionparcel/price")
    fun getShippingServiceLionParcel(
        @Header("Authorization") token: String,
        @Query("store_id", encoded = true) store_id: Long,
        @Query("origin_district", encoded = true) origin_district: String,
        @Query("destination_district", encoded = true) destination_district: String,
        @Query("weight", encoded = true) weight: String,
        @Query("goods_price ", encoded = true) goods_price: String
    ): Call<ResponseGetLionParcelPriceSchema>

    /**
     * Paxel takes both regency and district for each end, plus a dimension string. All of them are
     * sent unescaped because encoded is true.
     */
    @GET("transaction/paxel/price")
    fun getShippingServicePaxel(
        @Header("Authorization") token: String,
        @Query("store_id", encoded = true) store_id: Long,
        @Query("origin_regency", encoded = true) origin_regency: String,
        @Query("origin_district", encoded = true) origin_district: String,
        @Query("destination_regency", encoded = true) destination_regency: String,
        @Query("destination_district", encoded = true) destination_district: String,
        @Query("weight", encoded = true) weight: String,
        @Query("dimension", encoded = true) dimension: String
    ): Call<ResponseGetShippingServicePriceSchema>

    @GET("transaction/sicepat/price")
    fun getShippingServiceSicepat(
        @Header("Authorization") token: String,
        @Query("store_id", encoded = true) store_id: Long,
        @Query("origin", encoded = true) origin: String,
        @Query("destination", encoded = true) destination: String,
        @Query("weight", encoded = true) weight: String
    ): Call<ResponseGetShippingServicePriceSchema>

    @GET("transaction/anteraja/track/{id}")
    fun getShippingTrackAnterAja(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: String
    ): Call<ResponseTrackingAnterAjaSchema>

    @GET("transaction/indah/track/{id}")
    fun getShippingTrackIndah(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: String
    ): Call<ResponseTrackingIndahSchema>

    @GET("transaction/jne/track/{id}")
    fun getShippingTrackJNE(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: String
    ): Call<ResponseTrackingJNESchema>

    /**
     * As with getShippingLabelLionParcel, Lion Parcel tracking uses an stt_no query value instead
     * of a path id.
     */
    @GET("transaction/lionparcel/stt-track")
    fun getShippingTrackLionParcel(
        @Header("Authorization") token: String,
        @Query("stt_no", encoded = true) stt_no: String
    ): Call<ResponseTrackingLionParcelSchema>

    @GET("transaction/paxel/track/{id}")
    fun getShippingTrackPaxel(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: String
    ): Call<ResponseTrackingPaxelSchema>

    @GET("transaction/sicepat/track/{id}")
    fun getShippingTrackSicepat(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: String
    ): Call<ResponseTrackingSicepatSchema>

    @GET("static/delete-reason")
    fun getStaticDeleteReason(): Call<ResponseReasonSchema>

    @GET("static/delete-account")
    fun getStaticInfoDeleteAccount(): Call<ResponseInfoSchema>

    @GET("static/user-guide-category")
    fun getStaticUserGuideCategory(): Call<UserGuideCategorySchema>

    @GET("static/credit-store-ads")
    fun getStatiscAdsCredit(@Header("Authorization") token: String): Call<ResponseStaticAdsCreditSchema>

    @GET("user/check/google-ads")
    fun getStatusGoogleAds(@Header("Authorization") token: String): Call<GeneralSchema>

    @GET("store/ads/user")
    fun getStoreAds(@Header("Authorization") token: String): Call<StoreAdsSchema>

    @GET("store/ads/balance")
    fun getStoreAdsCreditBalance(@Header("Authorization") token: String): Call<GeneralSchema>

    /**
     * Retrofit repeats a list query once per element, so ["1","2"] becomes
     * credit_type_id=1&credit_type_id=2. An empty list adds no credit_type_id at all. The dates
     * are sent verbatim, so their format is fixed by the caller.
     */
    @GET("store/ads/balance/history")
    fun getStoreAdsCreditBalanceHistory(
        @Header("Authorization") token: String,
        @Query("credit_type_id", encoded = true) credit_type_id: ArrayList<String>,
        @Query("start_date", encoded = true) start_date: String,
        @Query("end_date", encoded = true) end_date: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseAdsCreditHistorySchema>

    @GET("store/ads/bonus/balance")
    fun getStoreAdsCreditBonusBalance(@Header("Authorization") token: String): Call<GeneralSchema>

    @GET("static/store-badge")
    fun getStoreBadge(): Call<ResponseGetStoreBadgeSchema>

    @GET("store/me/balance")
    fun getStoreBalance(@Header("Authorization") token: String): Call<GeneralSchema>

    @GET("store/bank")
    fun getStoreBankAccount(@Header("Authorization") token: String): Call<ResponseGetListBankAccountSchema>

    @GET("store/funding/balance")
    fun getStoreFundingBalance(@Header("Authorization") token: String): Call<FundingBalaceSchema>

    /**
     * slug has no encoded flag, so Retrofit percent-encodes it. A null product_type_id is left out
     * of the query. category and sub_category are always sent, even when empty.
     */
    @GET("store/{slug}/product")
    fun getStoreListProduct(
        @Header("Authorization") token: String,
        @Path("slug") slug: String,
        @Query("search", encoded = true) search: String,
        @Query("category", encoded = true) category: String,
        @Query("sub_category", encoded = true) sub_category: String,
        @Query("product_type_id", encoded = true) product_type_id: Int?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * QueryMap turns each entry into key=value using the value's toString(), and percent-encodes
     * both key and value because encoded is false. HashMap iteration order is undefined, so
     * parameter order in the URL may vary between calls.
     */
    @GET("store/{slug}/product")
    fun getStoreListProduct2(
        @Header("Authorization") token: String,
        @Path("slug") slug: String,
        @QueryMap params: HashMap<String, Any>
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * This is the same request as getStoreListProduct2 but without the Authorization header, for
     * callers that have no token.
     */
    @GET("store/{slug}/product")
    fun getStoreListProduct2Open(
        @Path("slug") slug: String,
        @QueryMap params: HashMap<String, Any>
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * This has the same path and parameters as getStoreListProduct but sends no Authorization
     * header.
     */
    @GET("store/{slug}/product")
    fun getStoreListProductOpen(
        @Path("slug") slug: String,
        @Query("search", encoded = true) search: String,
        @Query("category", encoded = true) category: String,
        @Query("sub_category", encoded = true) sub_category: String,
        @Query("product_type_id", encoded = true) product_type_id: Int?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    @GET("store/me/info")
    fun getStoreMe(@Header("Authorization") token: String): Call<ResponseGetStoreDBSchema>

    /**
     * This hits the same endpoint as getStoreMe but returns an RxJava Observable. The Retrofit
     * instance therefore needs an RxJava call adapter factory, or building this service method
     * fails.
     */
    @GET("store/me/info")
    fun getStoreMeRx(@Header("Authorization") token: String): Observable<ResponseGetStoreDBSchema>

    /**
     * Each element of notification_type_id becomes its own repeated query parameter. An empty list
     * sends none.
     */
    @GET("store/notification")
    fun getStoreNotification(
        @Header("Authorization") token: String,
        @Query("notification_type_id", encoded = true) notification_type_id: ArrayList<String>,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<NotificationQuerySchema>

    @GET("static/store-type")
    fun getStoreType(): Call<ResponseGetStoreTypeSchema>

    /**
     * username has no encoded flag, so Retrofit percent-encodes it in the path.
     */
    @GET("store/{username}/info")
    fun getStoreUser(@Header("Authorization") token: String, @Path("username") username: String): Call<ResponseGetStoreDBSchema>

    @GET("static/category/{id}")
    fun getSubCategory(@Path("id") id: String): Call<CategorySchema>

    /**
     * Each map entry becomes a query parameter through toString(). Both keys and values are
     * percent-encoded by Retrofit.
     */
    @GET("user/subscriptions/history")
    fun getSubscriptionsHistory(
        @Header("Authorization") token: String,
        @QueryMap params: HashMap<String, Any>
    ): Call<HistorySubscriptionResultSchema>

    @GET("store/supplier/{slug}")
    fun getSupplierDetail(
        @Header("Authorization") token: String,
        @Path("slug", encoded = true) slug: String
    ): Call<ResponseSupplierSchema>

    @GET("static/testimony")
    fun getTestimonial(@Query("type", encoded = true) type: String): Call<TestimonialSchema>

    /**
     * The Kotlin parameter tag_id is sent under the query name "tag", so renaming it does not
     * change the wire name. A null thread_type_id or tag_id is left out of the URL.
     */
    @GET("thread/newest")
    fun getThread(
        @Header("Authorization") token: String,
        @Query("thread_type_id", encoded = true) thread_type_id: Int?,
        @Query("tag", encoded = true) tag_id: Int?,
        @Query("search", encoded = true) search: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetThreadSchema>

    @GET("static/thread-type")
    fun getThreadType(): Call<ResponseGetThreadTypeSchema>

    /**
     * Unlike the other search parameters, this one has no encoded flag, so Retrofit
     * percent-encodes it. Callers must pass raw text here, or already-escaped input gets encoded a
     * second time.
     */
    @GET("thread/{username}")
    fun getThreadUser(
        @Header("Authorization") token: String,
        @Path("username") username: String,
        @Query("search") search: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetThreadSchema>

    @GET("static/time-event")
    fun getTimeEvent(): Call<TimeEventSchema>

    @GET("social/timeline")
    fun getTimeline(
        @Header("Authorization") token: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetTimelineSchema>

    /**
     * With encoded = true, username goes into the path unescaped. Characters such as "/" or "?"
     * must be escaped by the caller.
     */
    @GET("social/{username}/timeline")
    fun getTimelineUser(
        @Header("Authorization") token: String,
        @Path("username", encoded = true) username: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetTimelineSchema>

    @GET("user/traceability")
    fun getTraceability(
        @Header("Authorization") token: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<TraceabilitySchema>

    /**
     * The Long id is placed in the path as decimal text. offset and limit page through the
     * results.
     */
    @GET("user/traceability/{id}")
    fun getTraceabilityByFarmer(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: Long,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<TraceabilitySchema>

    @GET("user/traceability/farmer")
    fun getTraceabilityUserFarmer(
        @Header("Authorization") token: String,
        @Query("search", encoded = true) search: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<TraceabilityUserFarmerSchema>

    @GET("static/training-content")
    fun getTrainingContent(): Call<TrainingContentSchema>

    @GET("transaction/status-history/{id}")
    fun getTransactionHistoryStatus(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: String
    ): Call<ResponseGetListTransactionHistoryStatusSchema>

    @GET("static/transaction-time")
    fun getTransactionTimeFunding(): Call<TransactionTimeFundingSchema>

    @GET("static/tutorial-ixdanex")
    fun getTutorialIxdanex(): Call<TutorialIxdanexSchema>

    @GET("static/unit")
    fun getUnit(): Call<UnitSchema>

    @GET("store/upgrade")
    fun getUpgradeStoreStatus(@Header("Authorization") token: String): Call<ResponseGetUpgradeStatusSchema>

    /**
     * With encoded = true, name goes into the path as given, so it must already be escaped.
     */
    @GET("user/address/{name}")
    fun getUserAddress(
        @Header("Authorization") token: String,
        @Path("name", encoded = true) name: String
    ): Call<UserAddressSchema>

    @GET("user/balance")
    fun getUserBalance(@Header("Authorization") token: String): Call<GeneralSchema>

    @GET("user/bank")
    fun getUserBankAccount(@Header("Authorization") token: String): Call<ResponseGetListBankAccountSchema>

    @GET("user/check/delete")
    fun getUserCheckDeleteAccount(@Header("Authorization") token: String): Call<ResponseCheckCloseAccountSchema>

}
