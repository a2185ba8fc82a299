package id.ixdanex.app.api

import id.ixdanex.app.model.CategoryPopup.CategoryPopupData
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.ParamValue
import id.ixdanex.app.model.Questionnaire
import id.ixdanex.app.model.ResponseProductPhoto
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.RequestTransactionParam
import id.ixdanex.app.model.Transaction.RequestTransactionRequestShipping
import id.ixdanex.app.model.UserGuide.RequestUserGuideCategory
import id.ixdanex.app.model.Withdraw.RequestWithdraw
import id.ixdanex.app.model.Withdraw.RequestWithdrawOTP
import id.ixdanex.app.model.schema.AccepRejectGroupChatSchema
import id.ixdanex.app.model.schema.DistrictSchema
import id.ixdanex.app.model.schema.EdiFcmSchema
import id.ixdanex.app.model.schema.GeneralAnySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.HomepageBoarding.RequestBoardingSchema
import id.ixdanex.app.model.schema.HomepageBoarding.SaveHomepageBoardingSchema
import id.ixdanex.app.model.schema.LoginSchema
import id.ixdanex.app.model.schema.LoginSocialSchema
import id.ixdanex.app.model.schema.NotificationQuerySchema
import id.ixdanex.app.model.schema.OtpCodeSchema
import id.ixdanex.app.model.schema.QuestionnaireSchema
import id.ixdanex.app.model.schema.QuotaTrialSchema
import id.ixdanex.app.model.schema.RegencySchema
import id.ixdanex.app.model.schema.RequestInputReferralSchema
import id.ixdanex.app.model.schema.RequestPostCommentReplySchema
import id.ixdanex.app.model.schema.RequestPostCommentSchema
import id.ixdanex.app.model.schema.RequestPostCommentThreadReplySchema
import id.ixdanex.app.model.schema.RequestPostCommentThreadSchema
import id.ixdanex.app.model.schema.RequestPostDiscussionProductSchema
import id.ixdanex.app.model.schema.RequestRegisterSocialSchema
import id.ixdanex.app.model.schema.RequestRegisterUserSchema
import id.ixdanex.app.model.schema.RequestReportGroupChatSchema
import id.ixdanex.app.model.schema.RequestReportUserSchema
import id.ixdanex.app.model.schema.ResponseDetailVoucherSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetListVoucherSchema
import id.ixdanex.app.model.schema.ResponseGetRecentSearchUserSchema
import id.ixdanex.app.model.schema.ResponseGetSearchUserSchema
import id.ixdanex.app.model.schema.ResponseGetUserCategorySchema
import id.ixdanex.app.model.schema.ResponseGetUserInterestSchema
import id.ixdanex.app.model.schema.ResponseGetUserMemberSchema
import id.ixdanex.app.model.schema.ResponseGetUserReferrerSchema
import id.ixdanex.app.model.schema.ResponseJoinGroupChatSchema
import id.ixdanex.app.model.schema.ResponsePostCommentReplySchema
import id.ixdanex.app.model.schema.ResponsePostCommentReplyThreadSchema
import id.ixdanex.app.model.schema.ResponsePostCommentSchema
import id.ixdanex.app.model.schema.ResponsePostCommentThreadSchema
import id.ixdanex.app.model.schema.ResponsePostDiscussionProductSchema
import id.ixdanex.app.model.schema.ResponseSearchGroupChatSchema
import id.ixdanex.app.model.schema.VillageSchema
import id.ixdanex.app.model.schema.dekopi.ParticipantSchema
import id.ixdanex.app.model.schema.demandReport.RequestDemandReportSchema
import id.ixdanex.app.model.schema.directory.DirectorySchema
import id.ixdanex.app.model.schema.logistic.RequestEscrowShippingSchema
import id.ixdanex.app.model.schema.message.MessageIdSchema
import id.ixdanex.app.model.schema.message.SearchHistoryMessageSocialSchema
import id.ixdanex.app.model.schema.message.StoreMessageIdSchema
import id.ixdanex.app.model.schema.message.social.RateGroupMemberSchema
import id.ixdanex.app.model.schema.message.social.ResponseRateGroupMemberSchema
import id.ixdanex.app.model.schema.message.social.ResponseSendMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.SendMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.UpdateGroupMemberSchema
import id.ixdanex.app.model.schema.role.UserRoleSchema
import id.ixdanex.app.model.schema.thread.RequestReportThreadCommentSchema
import id.ixdanex.app.model.schema.thread.RequestReportThreadSchema
import id.ixdanex.app.model.schema.timeline.RequestReportTimelineCommentSchema
import id.ixdanex.app.model.schema.timeline.RequestReportTimelineSchema
import id.ixdanex.app.model.schema.training.RegisterTrainerSchema
import id.ixdanex.app.model.schema.training.RegisterTrainingSchema
import id.ixdanex.app.model.schema.userGuide.RequestUserGuideCategorySchema
import id.ixdanex.app.model.schema.userGuide.ResponseUserGuideCategorySchema

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves each one against the base URL, and Retrofit
 * requires that base URL to end in "/". Every token parameter is written verbatim as the
 * Authorization header value, so any scheme prefix must already be part of the string. Nothing is
 * sent until the returned Call is executed or enqueued, or the Observable is subscribed.
 */
interface APIHelper {

    @GET("user/commodity") fun getUserCommodity(
        @Header("Authorization") token: String): Call<ResponseGetUserCategorySchema>

    @GET("user/user-guide") fun getUserGuideCategory(
        @Header("Authorization") token: String): Call<ResponseUserGuideCategorySchema>

    @GET("user/interest") fun getUserInterest(
        @Header("Authorization") token: String): Call<ResponseGetUserInterestSchema>

    /**
     * offset and limit are non-null Ints, so both are always present in the URL.
     */
    @GET("user/referral/member") fun getUserMember(
        @Header("Authorization") token: String,
        @Query(value="offset", encoded = true) offset: Int,
        @Query(value="limit", encoded = true) limit: Int): Call<ResponseGetUserMemberSchema>

    /**
     * Retrofit expands the list into one notification_type_id pair per element, in list order. For
     * example, ["1","3"] gives notification_type_id=1&notification_type_id=3, and an empty list
     * adds no pair. Elements are sent unescaped because of encoded = true.
     */
    @GET("user/notification") fun getUserNotification(
        @Header("Authorization") token: String,
        @Query(value="notification_type_id", encoded = true) notification_type_id: ArrayList<String>,
        @Query(value="offset", encoded = true) offset: Int,
        @Query(value="limit", encoded = true) limit: Int): Call<NotificationQuerySchema>

    @GET("user/participant") fun getUserParticipant(
        @Header("Authorization") token: String): Call<ParticipantSchema>

    @GET("user/point") fun getUserPoint(
        @Header("Authorization") token: String): Call<GeneralSchema>

    @GET("user/referral/referrer") fun getUserReferrer(
        @Header("Authorization") token: String,
        @Query(value="offset", encoded = true) offset: Int,
        @Query(value="limit", encoded = true) limit: Int): Call<ResponseGetUserReferrerSchema>

    @GET("user/newrole") fun getUserRole(
        @Header("Authorization") token: String): Call<UserRoleSchema>

    /**
     * recent and plan_tier_id are left out of the URL when null. A non-null recent is sent as
     * "true" or "false".
     */
    @GET("user/directory") fun getUserSultan(
        @Header("Authorization") token: String,
        @Query(value="recent", encoded = true) recent: Boolean?,
        @Query(value="plan_tier_id", encoded = true) plan_tier_id: Long?,
        @Query(value="offset", encoded = true) offset: Int,
        @Query(value="limit", encoded = true) limit: Int): Call<DirectorySchema>

    @GET("transaction/voucher") fun getUserVoucher(
        @Header("Authorization") token: String): Call<ResponseGetListVoucherSchema>

    /**
     * price is passed as a String and inserted unescaped, exactly as given.
     */
    @GET("transaction/voucher/default") fun getUserVoucherDefault(
        @Header("Authorization") token: String,
        @Query(value="price", encoded = true) price: String): Call<ResponseDetailVoucherSchema>

    @GET("static/village/{id}") fun getVillageByDistrict(
        @Path("id") id: String): Call<VillageSchema>

    /**
     * The three String filters are always sent, even when empty: "" becomes "search=" with no
     * value. product_type_id is left out when null. No value is escaped, so the caller must
     * percent-encode the filters.
     */
    @GET("store/wishlist") fun getWishlist(
        @Header("Authorization") token: String,
        @Query(value="search", encoded = true) search: String,
        @Query(value="category", encoded = true) category: String,
        @Query(value="sub_category", encoded = true) sub_category: String,
        @Query(value="product_type_id", encoded = true) product_type_id: Int?,
        @Query(value="offset", encoded = true) offset: Int,
        @Query(value="limit", encoded = true) limit: Int): Call<ResponseGetListProductQuerySchema>

    @PUT("user/subscriptions/package/increase/{id}")
    fun increaseQuotaRequestFriend(
            @Header("Authorization") token: String,
            @Path(value = "id", encoded = true) id: Long?): Call<GeneralAnySchema>

    /**
     * This call, together with login, register, the OTP calls and the static lookups, sends no
     * Authorization header and so can run before a token exists.
     */
    @GET("init/connection")
    fun initConnection(): Call<GeneralSchema>

    @POST("user/referral") fun inputReferralCode(
        @Header("Authorization") token: String,
        @Body requestInputReferralSchema: RequestInputReferralSchema): Call<GeneralSchema>

    @GET("messaging/group/join/{id}")
    fun joinGroupChat(
            @Header("Authorization") token: String,
            @Path(value = "id", encoded = true) id: Long?): Call<ResponseJoinGroupChatSchema>

    /**
     * This hits the same path as joinGroupChat and differs only by taking a String id. With
     * encoded = true the id is inserted unescaped, so a "/" adds path segments and a "?" starts a
     * query string. Any such characters must be escaped by the caller.
     */
    @GET("messaging/group/join/{id}")
    fun joinGroupChatViaLink(
            @Header("Authorization") token: String,
            @Path(value = "id", encoded = true) id: String): Call<ResponseJoinGroupChatSchema>

    @POST("social/timeline/comment/like")
    fun likeCommentTimeline(
        @Header("Authorization") token: String,
        @Body param: IdSchema): Call<GeneralSchema>

    @POST("social/timeline/like")
    fun likeTimeline(
        @Header("Authorization") token: String,
        @Body param: IdSchema): Call<GeneralSchema>

    @POST("auth/login") fun login(
        @Body loginSchema: LoginSchema): Call<Token>

    /**
     * This sends the same request as login but returns an Observable. It needs an RxJava call
     * adapter factory registered on the Retrofit instance, or Retrofit cannot create this method.
     * The adapted Observable is cold, so each subscription sends a new login request.
     */
    @POST("auth/login") fun loginRx(
        @Body loginSchema: LoginSchema): Observable<Token>

    @POST("auth/login/social") fun loginSocial(
        @Body loginSocialSchema: LoginSocialSchema): Call<Token>

    @PUT("user/logout") fun logout(
        @Header("Authorization") token: String,
        @Body editFcmSchema: EdiFcmSchema): Call<GeneralSchema>

    @POST("messaging/social/mute")
    fun muteChatSocial(
            @Header("Authorization") token: String,
            @Body params: UpdateGroupMemberSchema): Call<GeneralSchema>

    /**
     * This shares the thread/comment path with postCommentThread. Only the body and response types
     * differ.
     */
    @POST("thread/comment")
    fun postCommentReplyThread(
        @Header("Authorization") token: String,
        @Body param: RequestPostCommentThreadReplySchema): Call<ResponsePostCommentReplyThreadSchema>

    @POST("social/timeline/comment")
    fun postCommentReplyTimeline(
        @Header("Authorization") token: String,
        @Body param: RequestPostCommentReplySchema): Call<ResponsePostCommentReplySchema>

    /**
     * This sends the same path as postCommentReplyThread. The body type decides whether the
     * request is a top-level comment or a reply.
     */
    @POST("thread/comment")
    fun postCommentThread(
        @Header("Authorization") token: String,
        @Body param: RequestPostCommentThreadSchema): Call<ResponsePostCommentThreadSchema>

    /**
     * This shares social/timeline/comment with postCommentReplyTimeline. The request is
     * distinguished only by its body schema.
     */
    @POST("social/timeline/comment")
    fun postCommentTimeline(
        @Header("Authorization") token: String,
        @Body param: RequestPostCommentSchema): Call<ResponsePostCommentSchema>

    @POST("store/product/discussion")
    fun postDiscussionProduct(
        @Header("Authorization") token: String,
        @Body param: RequestPostDiscussionProductSchema): Call<ResponsePostDiscussionProductSchema>

    /**
     * The signature and path are identical to postDiscussionProduct, so both methods send the same
     * kind of request. Whether it is a reply depends only on the contents of param.
     */
    @POST("store/product/discussion")
    fun postDiscussionProductReply(
        @Header("Authorization") token: String,
        @Body param: RequestPostDiscussionProductSchema): Call<ResponsePostDiscussionProductSchema>

    @POST("messaging/rate/member")
    fun rateGroupMember(
            @Header("Authorization") token: String,
            @Body param: RateGroupMemberSchema): Call<ResponseRateGroupMemberSchema>

    @PUT("messaging/social/read")
    fun readAllMessageSocial(
            @Header("Authorization") token: String,
            @Body param: MessageIdSchema): Call<GeneralSchema>

    @PUT("messaging/store/read")
    fun readAllMessageStore(
            @Header("Authorization") token: String,
            @Body param: StoreMessageIdSchema): Call<GeneralSchema>

    @PUT("user/notification/all")
    fun readAllNotification(
            @Header("Authorization") token: String): Call<GeneralSchema>

    @PUT("store/notification/all")
    fun readAllNotificationStore(
            @Header("Authorization") token: String): Call<GeneralSchema>

    @PUT("user/notification")
    fun readNotificationById(
        @Header("Authorization") token: String,
        @Body param: IdSchema): Call<GeneralSchema>

    @PUT("store/notification")
    fun readNotificationStoreById(
        @Header("Authorization") token: String,
        @Body param: IdSchema): Call<GeneralSchema>

    @GET("user/recent/search") fun recentSearchUser(
        @Header("Authorization") token: String,
        @Query(value="offset", encoded = true) offset: Int,
        @Query(value="limit", encoded = true) limit: Int): Call<ResponseGetRecentSearchUserSchema>

    @POST("user/register") fun register(
        @Body requestRegisterUserSchema: RequestRegisterUserSchema): Call<GeneralSchema>

    @POST("user/workshop/create") fun registerFreeTraining(
        @Header("Authorization") token: String,
        @Body param: RegisterTrainingSchema): Call<GeneralAnySchema>

    @POST("user/register/social") fun registerSocial(
        @Body requestRegisterSocialSchema: RequestRegisterSocialSchema): Call<GeneralSchema>

    @POST("user/workshop/expert/register") fun registerTrainer(
        @Header("Authorization") token: String,
        @Body param: RegisterTrainerSchema): Call<GeneralSchema>

    @PUT("messaging/group/reject") fun rejectGroupChatMember(
        @Header("Authorization") token: String,
        @Body param: AccepRejectGroupChatSchema): Call<GeneralSchema>

    @PUT("transaction/reject") fun rejectTransaction(
        @Header("Authorization") token: String,
        @Body requestTransactionParam: RequestTransactionParam): Call<GeneralSchema>

    @HTTP(method = "DELETE", path = "social/friend/remove", hasBody = true)
    fun removeFriend(
            @Header("Authorization") token: String,
            @Body idSchema: IdSchema): Call<GeneralAnySchema>

    @HTTP(method = "DELETE", path = "messaging/group/member/remove", hasBody = true)
    fun removeGroupMember(
            @Header("Authorization") token: String,
            @Body param: UpdateGroupMemberSchema): Call<GeneralSchema>

    @POST("store/report/request") fun reportDemand(
        @Header("Authorization") token: String,
        @Body requestReportDemandSchema: RequestDemandReportSchema): Call<GeneralSchema>

    @POST("messaging/group/report") fun reportGroupChat(
        @Header("Authorization") token: String,
        @Body requestReportGroupChatSchema: RequestReportGroupChatSchema): Call<GeneralSchema>

    @POST("thread/report")
    fun reportThread(
        @Header("Authorization") token: String,
        @Body requestReportThreadSchema: RequestReportThreadSchema): Call<GeneralSchema>

    @POST("thread/comment/report")
    fun reportThreadComment(
        @Header("Authorization") token: String,
        @Body requestReportThreadCommentSchema: RequestReportThreadCommentSchema): Call<GeneralSchema>

    @POST("social/timeline/report")
    fun reportTimeline(
        @Header("Authorization") token: String,
        @Body requestReportTimelineSchema: RequestReportTimelineSchema): Call<GeneralSchema>

    @POST("social/timeline/comment/report")
    fun reportTimelineComment(
        @Header("Authorization") token: String,
        @Body requestReportTimelineCommentSchema: RequestReportTimelineCommentSchema): Call<GeneralSchema>

    @POST("social/user/report") fun reportUser(
            @Header("Authorization") token: String,
            @Body requestReportUserSchema: RequestReportUserSchema): Call<GeneralSchema>

    @POST("escrow/shipping/create") fun requestEscrowShipping(
            @Header("Authorization") token: String,
            @Body requestLogisticSchema: RequestEscrowShippingSchema): Call<GeneralSchema>

    /**
     * value is sent unescaped, so a literal "+" reaches the server as-is, and form-style decoding
     * reads it as a space unless it is written as %2B. The same applies to the other OTP requests
     * below.
     */
    @GET("user/otp") fun requestOtp(
        @Query(value="value", encoded = true) value: String): Call<GeneralSchema>

    @GET("user/otp/verification") fun requestOtpForgotPassword(
        @Query(value="value", encoded = true) value: String): Call<GeneralSchema>

    @GET("store/otp/verification") fun requestOtpStore(
        @Query(value="value", encoded = true) value: String): Call<GeneralSchema>

    @PUT("transaction/shipping/request") fun requestShippingTransaction(
        @Header("Authorization") token: String,
        @Body requestTransactionRequestShipping: RequestTransactionRequestShipping): Call<GeneralSchema>

    @GET("user/rate-playstore") fun requestUserRatePlaystore(
        @Header("Authorization") token: String): Call<GeneralSchema>

    @POST("store/affiliate/withdraw")
    fun requestWithdrawAffiliate(
            @Header("Authorization") token: String,
            @Body param: RequestWithdraw): Call<GeneralSchema>

    @POST("store/withdraw")
    fun requestWithdrawStore(
        @Header("Authorization") token: String,
        @Body param: RequestWithdraw): Call<GeneralSchema>

    @POST("user/withdraw")
    fun requestWithdrawUser(
        @Header("Authorization") token: String,
        @Body param: RequestWithdraw): Call<GeneralSchema>

    @PUT("store/affiliate/withdraw/resend")
    fun resendOTPWithdrawAffiliate(
            @Header("Authorization") token: String,
            @Body param: RequestWithdrawOTP): Call<GeneralSchema>

    @PUT("store/withdraw/resend")
    fun resendOTPWithdrawStore(
            @Header("Authorization") token: String,
            @Body param: RequestWithdrawOTP): Call<GeneralSchema>

    @PUT("user/withdraw/resend")
    fun resendOTPWithdrawUser(
            @Header("Authorization") token: String,
            @Body param: RequestWithdrawOTP): Call<GeneralSchema>

    @POST("user/boarding") fun saveHomeBoarding(
        @Header("Authorization") token: String,
        @Body requestBoardingSchema: RequestBoardingSchema): Call<SaveHomepageBoardingSchema>

    @POST("user/user-guide") fun saveUserGuideCategory(
        @Header("Authorization") token: String,
        @Body param: RequestUserGuideCategory): Call<RequestUserGuideCategorySchema>

    /**
     * search is unescaped. This static lookup, like searchRegency and getVillageByDistrict, sends
     * no Authorization header.
     */
    @GET("static/district") fun searchDistrict(
        @Query(value="search", encoded = true) search: String): Call<DistrictSchema>

    /**
     * The same rule applies here: search is not escaped by Retrofit, so "&", "#" and spaces must
     * be encoded before the call.
     */
    @GET("messaging/social/group") fun searchGroupChat(
        @Header("Authorization") token: String,
        @Query(value="search", encoded = true) search: String,
        @Query(value="offset", encoded = true) offset: Int,
        @Query(value="limit", encoded = true) limit: Int): Call<ResponseSearchGroupChatSchema>

    /**
     * group_type_id repeats once per element, and an empty list adds nothing. group_category_id,
     * offset and limit are left out of the URL entirely when null. Because of encoded = true,
     * search must already be percent-encoded.
     */
    @GET("messaging/social/search")
    fun searchHistoryMessageSocial(
            @Header("Authorization") token: String,
            @Query(value="search", encoded = true) search: String,
            @Query(value="group_type_id", encoded = true) group_type_id: ArrayList<Int>,
            @Query(value="group_category_id", encoded = true) group_category_id: Long?,
            @Query(value="offset", encoded = true) offset: Int?,
            @Query(value="limit", encoded = true) limit: Int?): Call<SearchHistoryMessageSocialSchema>

    /**
     * search must be percent-encoded by the caller. No Authorization header is sent.
     */
    @GET("static/regency") fun searchRegency(
        @Query(value="search", encoded = true) search: String): Call<RegencySchema>

    /**
     * search goes in unescaped, so the caller must percent-encode it. An unencoded "a&b" would
     * send search=a plus a stray parameter b, and a "#" would cut off everything after it,
     * including offset and limit.
     */
    @GET("user/search") fun searchUser(
        @Header("Authorization") token: String,
        @Query(value="search", encoded = true) search: String,
        @Query(value="offset", encoded = true) offset: Int,
        @Query(value="limit", encoded = true) limit: Int): Call<ResponseGetSearchUserSchema>

    @POST("messaging/social/send")
    fun sendMessageSocialFile(
            @Header("Authorization") token: String,
            @Body param: SendMessageSocialSchema): Call<ResponseSendMessageSocialSchema>

    @PUT("user/verification") fun sendOtp(
        @Body code: OtpCodeSchema): Call<GeneralSchema>

    @POST("user/questionnaire") fun sendQuestionnaire(
        @Header("Authorization") token: String,
        @Body param: Questionnaire): Call<QuestionnaireSchema>

    @POST("user/category") fun setCategoryPopup(
        @Header("Authorization") token: String,
        @Body param: CategoryPopupData): Call<GeneralSchema>

    @POST("messaging/guide/member")
    fun setGuideMessageSocial(
            @Header("Authorization") token: String,
            @Body param: SendMessageSocialSchema): Call<GeneralAnySchema>

    @PUT("store/product/photo/primary")
    fun setProductPhotoPrimary(
        @Header("Authorization") token: String,
        @Body param: ResponseProductPhoto): Call<GeneralSchema>

    /**
     * A null id throws from Retrofit before any request is made, so callers must pass a value.
     */
    @PUT("user/subscriptions/{id}")
    fun setQuotaDemand(
            @Header("Authorization") token: String,
            @Path(value = "id", encoded = true) id: Long?): Call<GeneralAnySchema>

    /**
     * The type is inserted into the path unescaped, so it must not contain "/" or "?" unless it is
     * already percent-encoded.
     */
    @POST("user/trial-feature/{type}")
    fun setQuotaTrial(
        @Header("Authorization") token: String,
            @Path(value = "type", encoded = true) type: String): Call<QuotaTrialSchema>

    @PUT("store/update/online") fun setStoreOnline(
        @Header("Authorization") token: String,
        @Body param: ParamValue): Call<GeneralSchema>
}
