/*
 * Declares the Retrofit service interface through which the app talks to its backend. Retrofit
 * builds a runtime proxy for it, and each call to a method becomes one HTTP request relative to
 * the base URL of the Retrofit instance that creates the proxy. Most methods return a Call that
 * the caller must execute or enqueue. A few are suspend functions that return the parsed body
 * directly, and a few return RxJava Observables. Authenticated endpoints take the token on every
 * call as an Authorization header, so the interface holds no state. Query and path values flagged
 * encoded = true are inserted verbatim, so callers must percent-encode them first.
 */
package id.ixdanex.app.api

import id.ixdanex.app.model.Address
import id.ixdanex.app.model.Ads.RequestAdsCredit
import id.ixdanex.app.model.Ads.RequestAdsMainPage
import id.ixdanex.app.model.Ads.RequestAdsStats
import id.ixdanex.app.model.BankAccount
import id.ixdanex.app.model.CategoryPopup.CategoryPopupData
import id.ixdanex.app.model.CategoryPopup.EditCategoryPopup
import id.ixdanex.app.model.GenerateAffiliateProduct
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.ParamValue
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.PostTimeline
import id.ixdanex.app.model.Questionnaire
import id.ixdanex.app.model.RequestCart
import id.ixdanex.app.model.RequestCategory
import id.ixdanex.app.model.RequestProductLog
import id.ixdanex.app.model.RequestShipping
import id.ixdanex.app.model.RequestShippingProduct
import id.ixdanex.app.model.RequestStoreAddress
import id.ixdanex.app.model.ResponseProductPhoto
import id.ixdanex.app.model.ResponseProductWishlist
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.StoreAddress
import id.ixdanex.app.model.StorePhoto
import id.ixdanex.app.model.TimelineModel.edit.EditTimeline
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.RequestTransaction
import id.ixdanex.app.model.Transaction.RequestTransactionParam
import id.ixdanex.app.model.Transaction.RequestTransactionQRValidate
import id.ixdanex.app.model.Transaction.RequestTransactionQualityManagement
import id.ixdanex.app.model.Transaction.RequestTransactionRequestShipping
import id.ixdanex.app.model.UserGuide.RequestUserGuideCategory
import id.ixdanex.app.model.UserIdSchema
import id.ixdanex.app.model.Withdraw.RequestWithdraw
import id.ixdanex.app.model.Withdraw.RequestWithdrawOTP
import id.ixdanex.app.model.affiliate.AffiliateProductCommision
import id.ixdanex.app.model.invoice.Invoice
import id.ixdanex.app.model.invoice.InvoiceBankAccount
import id.ixdanex.app.model.invoice.InvoiceCompany
import id.ixdanex.app.model.invoice.InvoiceCustomer
import id.ixdanex.app.model.message.MessageMarketplace
import id.ixdanex.app.model.review.RequestReview
import id.ixdanex.app.model.review.RequestReviewStore
import id.ixdanex.app.model.role.EditCommodityRole
import id.ixdanex.app.model.schema.AccepRejectGroupChatSchema
import id.ixdanex.app.model.schema.AddressSchema
import id.ixdanex.app.model.schema.Agent.TraceabilitySchema
import id.ixdanex.app.model.schema.Agent.TraceabilityUserFarmerSchema
import id.ixdanex.app.model.schema.AllFriendSchema
import id.ixdanex.app.model.schema.BannerDetailSchema
import id.ixdanex.app.model.schema.BannerSchema
import id.ixdanex.app.model.schema.CategoryDetailSchema
import id.ixdanex.app.model.schema.CategoryResultSchema
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.ChangeEmailSchema
import id.ixdanex.app.model.schema.ChangePasswordSchema
import id.ixdanex.app.model.schema.ChangePhoneSchema
import id.ixdanex.app.model.schema.CreateUserInterestSchema
import id.ixdanex.app.model.schema.DashboardSchema
import id.ixdanex.app.model.schema.DemandCountSchema
import id.ixdanex.app.model.schema.DemandTextSchema
import id.ixdanex.app.model.schema.DetailDemandProductSchema
import id.ixdanex.app.model.schema.DistrictSchema
import id.ixdanex.app.model.schema.DistrictsSchema
import id.ixdanex.app.model.schema.EdiFcmSchema
import id.ixdanex.app.model.schema.EscrowTextSchema
import id.ixdanex.app.model.schema.EventSchema
import id.ixdanex.app.model.schema.FaqSchema
import id.ixdanex.app.model.schema.ForgotPasswordSchema
import id.ixdanex.app.model.schema.FundingBalaceSchema
import id.ixdanex.app.model.schema.FundingTypeSchema
import id.ixdanex.app.model.schema.GeneralAnySchema
import id.ixdanex.app.model.schema.GeneralIntegerSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.GetGroupChatMemberSchema
import id.ixdanex.app.model.schema.GetKemendagCommoditySchema
import id.ixdanex.app.model.schema.HomepageBoarding.HomepageBoardingSchema
import id.ixdanex.app.model.schema.HomepageBoarding.RequestBoardingSchema
import id.ixdanex.app.model.schema.HomepageBoarding.SaveHomepageBoardingSchema
import id.ixdanex.app.model.schema.InfographicPopularCommoditySchema
import id.ixdanex.app.model.schema.InterestSchema
import id.ixdanex.app.model.schema.IntervalBannerSchema
import id.ixdanex.app.model.schema.LoginSchema
import id.ixdanex.app.model.schema.LoginSocialSchema
import id.ixdanex.app.model.schema.MessageHistoryIdSchema
import id.ixdanex.app.model.schema.NotificationQuerySchema
import id.ixdanex.app.model.schema.OtpCodeSchema
import id.ixdanex.app.model.schema.PhoneContactSchema
import id.ixdanex.app.model.schema.PopularCommoditySchema
import id.ixdanex.app.model.schema.PriorityDemandSchema
import id.ixdanex.app.model.schema.ProvinceSchema
import id.ixdanex.app.model.schema.QualityManagementTypeSchema
import id.ixdanex.app.model.schema.QuestionnaireSchema
import id.ixdanex.app.model.schema.QuotaTrialSchema
import id.ixdanex.app.model.schema.RegencySchema
import id.ixdanex.app.model.schema.RequestAddFriendSchema
import id.ixdanex.app.model.schema.RequestCloseAccountSchema
import id.ixdanex.app.model.schema.RequestCreateDemandProductSchema
import id.ixdanex.app.model.schema.RequestCreateRecentSearchSchema
import id.ixdanex.app.model.schema.RequestCreateThreadSchema
import id.ixdanex.app.model.schema.RequestEditDemandProductSchema
import id.ixdanex.app.model.schema.RequestInputReferralSchema
import id.ixdanex.app.model.schema.RequestPostCommentReplySchema
import id.ixdanex.app.model.schema.RequestPostCommentSchema
import id.ixdanex.app.model.schema.RequestPostCommentThreadReplySchema
import id.ixdanex.app.model.schema.RequestPostCommentThreadSchema
import id.ixdanex.app.model.schema.RequestPostDiscussionProductSchema
import id.ixdanex.app.model.schema.RequestProductPhotoSchema
import id.ixdanex.app.model.schema.RequestProductSchema
import id.ixdanex.app.model.schema.RequestRegisterSocialSchema
import id.ixdanex.app.model.schema.RequestRegisterUserSchema
import id.ixdanex.app.model.schema.RequestReportGroupChatSchema
import id.ixdanex.app.model.schema.RequestReportUserSchema
import id.ixdanex.app.model.schema.RequestStoreSchema
import id.ixdanex.app.model.schema.RequestUpdatePhotoProfileSchema
import id.ixdanex.app.model.schema.RequestWishlistSchema
import id.ixdanex.app.model.schema.ResponsProvinceSchema
import id.ixdanex.app.model.schema.ResponseAgentPartnerSchema
import id.ixdanex.app.model.schema.ResponseCheckCloseAccountSchema
import id.ixdanex.app.model.schema.ResponseCreateAdsMainPageSchema
import id.ixdanex.app.model.schema.ResponseDemandProductSchema
import id.ixdanex.app.model.schema.ResponseDetailVoucherSchema
import id.ixdanex.app.model.schema.ResponseDiscussionProductSchema
import id.ixdanex.app.model.schema.ResponseFBEventTransactionSchema
import id.ixdanex.app.model.schema.ResponseGetCheckInHistorySchema
import id.ixdanex.app.model.schema.ResponseGetCommodityPriceBappebtiSchema
import id.ixdanex.app.model.schema.ResponseGetCommodityPriceSchema
import id.ixdanex.app.model.schema.ResponseGetContactFriendSuggestionSchema
import id.ixdanex.app.model.schema.ResponseGetFriendPendingSchema
import id.ixdanex.app.model.schema.ResponseGetFriendSuggestionSchema
import id.ixdanex.app.model.schema.ResponseGetLionParcelPriceSchema
import id.ixdanex.app.model.schema.ResponseGetListBankAccountSchema
import id.ixdanex.app.model.schema.ResponseGetListBankSchema
import id.ixdanex.app.model.schema.ResponseGetListPaymentMethodSchema
import id.ixdanex.app.model.schema.ResponseGetListPaymentTypeSchema
import id.ixdanex.app.model.schema.ResponseGetListProductFlashSaleQuerySchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetListShippingProductSchema
import id.ixdanex.app.model.schema.ResponseGetListStoreQuerySchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionHistoryStatusSchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionQuerySchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionSchema
import id.ixdanex.app.model.schema.ResponseGetListVoucherSchema
import id.ixdanex.app.model.schema.ResponseGetPhotoUserSchema
import id.ixdanex.app.model.schema.ResponseGetPointHistorySchema
import id.ixdanex.app.model.schema.ResponseGetProductSchema
import id.ixdanex.app.model.schema.ResponseGetProductShortcutSchema
import id.ixdanex.app.model.schema.ResponseGetProfileSchema
import id.ixdanex.app.model.schema.ResponseGetProfileUserFriendsSchema
import id.ixdanex.app.model.schema.ResponseGetProfileUserSchema
import id.ixdanex.app.model.schema.ResponseGetRecentSearchUserSchema
import id.ixdanex.app.model.schema.ResponseGetSearchUserSchema
import id.ixdanex.app.model.schema.ResponseGetShippingSchema
import id.ixdanex.app.model.schema.ResponseGetShippingServicePriceSchema
import id.ixdanex.app.model.schema.ResponseGetStoreBadgeSchema
import id.ixdanex.app.model.schema.ResponseGetStoreDBSchema
import id.ixdanex.app.model.schema.ResponseGetStoreSchema
import id.ixdanex.app.model.schema.ResponseGetStoreTypeSchema
import id.ixdanex.app.model.schema.ResponseGetThreadSchema
import id.ixdanex.app.model.schema.ResponseGetTimelineSchema
import id.ixdanex.app.model.schema.ResponseGetTransactionDetailSchema
import id.ixdanex.app.model.schema.ResponseGetUserCategorySchema
import id.ixdanex.app.model.schema.ResponseGetUserInterestSchema
import id.ixdanex.app.model.schema.ResponseGetUserMemberSchema
import id.ixdanex.app.model.schema.ResponseGetUserReferrerSchema
import id.ixdanex.app.model.schema.ResponseHistoryFundingStoreSchema
import id.ixdanex.app.model.schema.ResponseInfoSchema
import id.ixdanex.app.model.schema.ResponseJoinGroupChatSchema
import id.ixdanex.app.model.schema.ResponsePostCommentReplySchema
import id.ixdanex.app.model.schema.ResponsePostCommentReplyThreadSchema
import id.ixdanex.app.model.schema.ResponsePostCommentSchema
import id.ixdanex.app.model.schema.ResponsePostCommentThreadSchema
import id.ixdanex.app.model.schema.ResponsePostDiscussionProductSchema
import id.ixdanex.app.model.schema.ResponseReasonSchema
import id.ixdanex.app.model.schema.ResponseSearchGroupChatSchema
import id.ixdanex.app.model.schema.ResponseThreadDetailSchema
import id.ixdanex.app.model.schema.ResponseTimelineDetailSchema
import id.ixdanex.app.model.schema.ResponseTransactionBNIVASchema
import id.ixdanex.app.model.schema.ResponseTransactionBRICeriaSchema
import id.ixdanex.app.model.schema.ResponseTransactionBRIVASchema
import id.ixdanex.app.model.schema.ResponseTransactionDUITKUSchema
import id.ixdanex.app.model.schema.ResponseTransactionFaspaySchema
import id.ixdanex.app.model.schema.ResponseTransactionFundingSchema
import id.ixdanex.app.model.schema.ResponseTransactionMidtransSchema
import id.ixdanex.app.model.schema.StoreMessageHistoryIdSchema
import id.ixdanex.app.model.schema.TemplateListMessageSchema
import id.ixdanex.app.model.schema.TutorialIxdanexSchema
import id.ixdanex.app.model.schema.UnitSchema
import id.ixdanex.app.model.schema.UpdateOtpCodeSchema
import id.ixdanex.app.model.schema.UpdateProfileSchema
import id.ixdanex.app.model.schema.UserAddressSchema
import id.ixdanex.app.model.schema.VersionSchema
import id.ixdanex.app.model.schema.VillageSchema
import id.ixdanex.app.model.schema.adsHistory.AdsHistoryClickSchema
import id.ixdanex.app.model.schema.adsHistory.AdsHistoryCreditGraphSchema
import id.ixdanex.app.model.schema.adsHistory.AdsHistoryGraphSchema
import id.ixdanex.app.model.schema.adsHistory.AdsHistorySchema
import id.ixdanex.app.model.schema.adsHistory.ChangeStatusStoreAdsSchema
import id.ixdanex.app.model.schema.adsHistory.ResponseAdsCreditHistorySchema
import id.ixdanex.app.model.schema.adsHistory.ResponseStaticAdsCreditSchema
import id.ixdanex.app.model.schema.adsHistory.StoreAdsSchema
import id.ixdanex.app.model.schema.affiliate.AffiliateDashboardSchema
import id.ixdanex.app.model.schema.affiliate.ResponseProductAffiliateSchema
import id.ixdanex.app.model.schema.affiliate.ResponseWithdrawAffiliateSchema
import id.ixdanex.app.model.schema.broadcast.BroadcastHistorySchema
import id.ixdanex.app.model.schema.broadcast.BroadcastSchema
import id.ixdanex.app.model.schema.broadcast.CreateBroadcastSchema
import id.ixdanex.app.model.schema.dekopi.ParticipantSchema
import id.ixdanex.app.model.schema.dekopi.ParticipantTypeSchema
import id.ixdanex.app.model.schema.dekopi.SubmitEventSchema
import id.ixdanex.app.model.schema.dekopi.TimeEventSchema
import id.ixdanex.app.model.schema.demandReport.DemandReportReasonSchema
import id.ixdanex.app.model.schema.demandReport.RequestDemandReportSchema
import id.ixdanex.app.model.schema.demand_shipping.CreateDemandShippingSchema
import id.ixdanex.app.model.schema.demand_shipping.GetDemandShippingDetailSchema
import id.ixdanex.app.model.schema.demand_shipping.GetDemandShippingSchema
import id.ixdanex.app.model.schema.demand_shipping.GetDemandShippingWhatsappSchema
import id.ixdanex.app.model.schema.demand_shipping.GetExpiryDateDemandShippingSchema
import id.ixdanex.app.model.schema.directory.DirectorySchema
import id.ixdanex.app.model.schema.escrow.CreateTransactionEscrowSchema
import id.ixdanex.app.model.schema.escrow.EscrowBankSchema
import id.ixdanex.app.model.schema.escrow.ResponseCreateTransactionEscrowSchema
import id.ixdanex.app.model.schema.funding.BsiFundingCategorySchema
import id.ixdanex.app.model.schema.funding.BusinessTimeFundingSchema
import id.ixdanex.app.model.schema.funding.CreateShortSubmissionFundingSchema
import id.ixdanex.app.model.schema.funding.CreateSubmissionFundingSchema
import id.ixdanex.app.model.schema.funding.GetDetailHistoryFundingSchema
import id.ixdanex.app.model.schema.funding.GetFundingDescriptionSchema
import id.ixdanex.app.model.schema.funding.GetFundingPartnerSchema
import id.ixdanex.app.model.schema.funding.GetHistoryFundingSchema
import id.ixdanex.app.model.schema.funding.LoanTypeSchema
import id.ixdanex.app.model.schema.funding.SubmissionStatusSchema
import id.ixdanex.app.model.schema.funding.TransactionTimeFundingSchema
import id.ixdanex.app.model.schema.funding.UploadDocumentSubmissionFundingSchema
import id.ixdanex.app.model.schema.investment.DetailInvestmentProductSchema
import id.ixdanex.app.model.schema.investment.InvestmentInfoSchema
import id.ixdanex.app.model.schema.investment.InvestmentProductSchema
import id.ixdanex.app.model.schema.invoice.ResponseCreateInvoiceBankAccountSchema
import id.ixdanex.app.model.schema.invoice.ResponseCreateInvoiceCompanySchema
import id.ixdanex.app.model.schema.invoice.ResponseCreateInvoiceCustomerSchema
import id.ixdanex.app.model.schema.invoice.ResponseCreateInvoiceSchema
import id.ixdanex.app.model.schema.invoice.ResponseGetInvoiceSchema
import id.ixdanex.app.model.schema.invoice.ResponseGetListInvoiceBankAccountSchema
import id.ixdanex.app.model.schema.invoice.ResponseGetListInvoiceCompanySchema
import id.ixdanex.app.model.schema.invoice.ResponseGetListInvoiceCustomerSchema
import id.ixdanex.app.model.schema.invoice.ResponseGetListInvoiceSchema
import id.ixdanex.app.model.schema.invoice.ResponseInstallmentDurationSchema
import id.ixdanex.app.model.schema.logistic.GetHistoryEscrowShippingDetailSchema
import id.ixdanex.app.model.schema.logistic.GetHistoryEscrowShippingSchema
import id.ixdanex.app.model.schema.logistic.RequestEscrowShippingSchema
import id.ixdanex.app.model.schema.message.DetailHistoryMessageMarketplaceSchema
import id.ixdanex.app.model.schema.message.HistoryMessageMarketplaceSchema
import id.ixdanex.app.model.schema.message.MessageIdSchema
import id.ixdanex.app.model.schema.message.SearchHistoryMessageSocialSchema
import id.ixdanex.app.model.schema.message.StoreMessageIdSchema
import id.ixdanex.app.model.schema.message.social.AddGroupMemberSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialGroupSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.DetailHistoryMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.EditMessageSocialGroupSchema
import id.ixdanex.app.model.schema.message.social.GeneralLongSchema
import id.ixdanex.app.model.schema.message.social.GetEscrowFeeOtherSchema
import id.ixdanex.app.model.schema.message.social.GetEscrowFeeSchema
import id.ixdanex.app.model.schema.message.social.GetGroupCategoryByCommoditySchema
import id.ixdanex.app.model.schema.message.social.GetGroupCategorySchema
import id.ixdanex.app.model.schema.message.social.GetListPendingEscrowSchema
import id.ixdanex.app.model.schema.message.social.HistoryMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.RateGroupMemberSchema
import id.ixdanex.app.model.schema.message.social.ResponseRateGroupMemberSchema
import id.ixdanex.app.model.schema.message.social.ResponseSendMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.SendMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.SubmitEscrowFormSchema
import id.ixdanex.app.model.schema.message.social.UpdateGroupMemberSchema
import id.ixdanex.app.model.schema.mission.MissionSchema
import id.ixdanex.app.model.schema.news.DetailNewsSchema
import id.ixdanex.app.model.schema.news.NewsSchema
import id.ixdanex.app.model.schema.qr.QRSchema
import id.ixdanex.app.model.schema.review.ResponseCreateReviewSchema
import id.ixdanex.app.model.schema.review.ResponseGetListReviewProductSchema
import id.ixdanex.app.model.schema.review.ResponseGetListReviewSchema
import id.ixdanex.app.model.schema.review.ResponseGetReviewStoreSchema
import id.ixdanex.app.model.schema.role.CommodityRoleSchema
import id.ixdanex.app.model.schema.role.EditUserRoleSchema
import id.ixdanex.app.model.schema.role.UserRoleSchema
import id.ixdanex.app.model.schema.search.ResponseGetProductListRecentSearchSchema
import id.ixdanex.app.model.schema.share.MessageSocialIdBulkSchema
import id.ixdanex.app.model.schema.store.RequestRecommendationStoreSchema
import id.ixdanex.app.model.schema.store.RequestUpgradeStoreSchema
import id.ixdanex.app.model.schema.store.ResponseGetListReviewProductQuerySchema
import id.ixdanex.app.model.schema.store.ResponseGetUpgradeStatusSchema
import id.ixdanex.app.model.schema.subscription.HistorySubscriptionResultSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionPackageSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.schema.subscription.UserLandingFeaturePackageSchema
import id.ixdanex.app.model.schema.supplier.ResponseGetListSupplierSchema
import id.ixdanex.app.model.schema.supplier.ResponseGetSupplierListAddressSchema
import id.ixdanex.app.model.schema.supplier.ResponseSupplierSchema
import id.ixdanex.app.model.schema.testimonial.TestimonialSchema
import id.ixdanex.app.model.schema.thread.RequestReportThreadCommentSchema
import id.ixdanex.app.model.schema.thread.RequestReportThreadSchema
import id.ixdanex.app.model.schema.thread.RequestUploadPhotoThreadSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteCommentSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteSchema
import id.ixdanex.app.model.schema.thread.ResponseGetCommentReplyThreadSchema
import id.ixdanex.app.model.schema.thread.ResponseGetThreadTypeSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteCommentSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteSchema
import id.ixdanex.app.model.schema.thread.ResponseUploadPhotoThreadSchema
import id.ixdanex.app.model.schema.thread.edit.RequestEditThreadSchema
import id.ixdanex.app.model.schema.timeline.RequestReportTimelineCommentSchema
import id.ixdanex.app.model.schema.timeline.RequestReportTimelineSchema
import id.ixdanex.app.model.schema.timeline.ResponseGetCommentReplyTimelineSchema
import id.ixdanex.app.model.schema.training.RegisterTrainerSchema
import id.ixdanex.app.model.schema.training.RegisterTrainingSchema
import id.ixdanex.app.model.schema.training.ResponseHistoryRegisterTrainerSchema
import id.ixdanex.app.model.schema.training.TrainingContentSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingAnterAjaSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingIndahSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingJNESchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingLionParcelSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingPaxelSchema
import id.ixdanex.app.model.schema.transaction.tracking.ResponseTrackingSicepatSchema
import id.ixdanex.app.model.schema.userGuide.RequestUserGuideCategorySchema
import id.ixdanex.app.model.schema.userGuide.ResponseUserGuideCategorySchema
import id.ixdanex.app.model.schema.userGuide.UserGuideCategorySchema
import id.ixdanex.app.model.schema.withdraw.ResponseWithdrawSchema
import id.ixdanex.app.model.search.ResponseProductRecentSearch
import id.ixdanex.app.model.share.RequestRoomMessageBulk
import id.ixdanex.app.model.share.RequestShare
import id.ixdanex.app.model.subscription.RequestSubscription
import id.ixdanex.app.model.supplier.RequestSupplier
import io.reactivex.Observable
import io.realm.RealmList

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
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

// Retrofit endpoint declarations for messaging, store, user, transaction,
// invoice and review requests.
interface APIHelper {

    /**
     * Sends no Authorization header. The Int is written as text, so 57 yields
     * static/version/android?version_code=57, and a null versionCode drops the query key entirely.
     */
    @GET("static/version/android")
    fun checkVersion(@Query("version_code", encoded = true) versionCode: Int?): Call<VersionSchema>

    /**
     * The id fills the path through toString. DetailMessageSocial(token, 42, 20, 10) requests
     * messaging/social/history/42?offset=20&limit=10, which is the third page of ten. The returned
     * Call can run only once, so a retry needs call.clone().
     */
    @GET("messaging/social/history/{id}")
    fun DetailMessageSocial(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: Long,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<DetailHistoryMessageSocialSchema>

    /**
     * group_type_id repeats once per list element, so [1, 3] yields
     * group_type_id=1&group_type_id=3, and an empty list adds nothing. A null search or
     * groupCategoryId omits that key. A non-null search must already be percent-encoded.
     */
    @GET("messaging/social")
    fun ListHistoryMessageSocial(
        @Header("Authorization") token: String,
        @Query("search", encoded = true) search: String?,
        @Query("group_type_id", encoded = true) groupTypeId: ArrayList<Int>,
        @Query("group_category_id", encoded = true) groupCategoryId: Long?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<HistoryMessageSocialSchema>

    /**
     * The MessageMarketplace object is serialized by the Retrofit instance's converter as the POST
     * body, and the reply is parsed as GeneralSchema.
     */
    @POST("messaging/store/create")
    fun CreateMessageMarketplace(
        @Header("Authorization") token: String,
        @Body param: MessageMarketplace
    ): Call<GeneralSchema>

    /**
     * This is the store-chat counterpart of DetailMessageSocial, but the room id is an Int here
     * instead of a Long. For example, id 7, offset 0 and limit 30 yield
     * messaging/store/history/7?offset=0&limit=30.
     */
    @GET("messaging/store/history/{id}")
    fun DetailMessageMarketplace(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: Int,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<DetailHistoryMessageMarketplaceSchema>

    /**
     * Replaces offset and limit paging with a single after value. For example, room 7 with after
     * 1500 yields messaging/store/history/all/7?after=1500.
     */
    @GET("messaging/store/history/all/{id}")
    fun DetailMessageMarketplaceAfterId(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: Int,
        @Query("after", encoded = true) after: Long
    ): Call<DetailHistoryMessageMarketplaceSchema>

    /**
     * search is non-null, so callers that have no filter pass an empty string, and Retrofit still
     * sends it as search= alongside offset and limit.
     */
    @GET("messaging/store/user")
    fun ListHistoryMessageMarketplaceUser(
        @Header("Authorization") token: String,
        @Query("search", encoded = true) search: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<HistoryMessageMarketplaceSchema>

    /**
     * Has the same query shape as ListHistoryMessageMarketplaceUser but targets messaging/store
     * instead of messaging/store/user.
     */
    @GET("messaging/store")
    fun ListHistoryMessageMarketplaceStore(
        @Header("Authorization") token: String,
        @Query("search", encoded = true) search: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<HistoryMessageMarketplaceSchema>

    /**
     * Sends an anonymous GET with no parameters, and the templates come back wrapped in
     * TemplateListMessageSchema.
     */
    @GET("static/message-template")
    fun ListStaticMessageTemplateMarketplace(): Call<TemplateListMessageSchema>

    /**
     * Sends AccepRejectGroupChatSchema by PUT. rejectGroupChatMember sends the same schema type to
     * messaging/group/reject, so one body type serves both decisions.
     */
    @PUT("messaging/group/approve")
    fun acceptGroupChatMember(
        @Header("Authorization") token: String,
        @Body param: AccepRejectGroupChatSchema
    ): Call<GeneralSchema>

    /**
     * The friend request goes out as a RequestAddFriendSchema body. confirmFriend and removeFriend
     * later identify the request with an IdSchema instead.
     */
    @POST("social/friend/add")
    fun addFriend(
        @Header("Authorization") token: String,
        @Body param: RequestAddFriendSchema
    ): Call<GeneralSchema>

    /**
     * Members are added through AddGroupMemberSchema. removeGroupMember, exitGroupMessageSocial,
     * muteChatSocial and updateGroupMember all take UpdateGroupMemberSchema instead.
     */
    @POST("messaging/group/member/add")
    fun addGroupMember(
        @Header("Authorization") token: String,
        @Body param: AddGroupMemberSchema
    ): Call<GeneralSchema>

    /**
     * Adds one cart entry per request. addProductCartMany sends several RequestCart objects in a
     * single request, and updateProductCart changes existing entries by PUT.
     */
    @POST("store/cart/add")
    fun addProductCart(
        @Header("Authorization") token: String,
        @Body param: RequestCart
    ): Call<GeneralSchema>

    /**
     * The whole list is serialized as one body, so adding three items costs one round trip instead
     * of three calls to addProductCart.
     */
    @POST("store/cart/add/many")
    fun addProductCartMany(
        @Header("Authorization") token: String,
        @Body param: ArrayList<RequestCart>
    ): Call<GeneralSchema>

    /**
     * Adds the photo with a PUT. deleteProductPhoto sends the same RequestProductPhotoSchema type
     * in a DELETE body to remove it.
     */
    @PUT("store/product/photo/add")
    fun addProductPhoto(
        @Header("Authorization") token: String,
        @Body requestProductPhotoSchema: RequestProductPhotoSchema
    ): Call<GeneralSchema>

    /**
     * Takes ResponseProductRecentSearch, a response model, as the request body.
     * deleteProductStoreRecentSearch sends the same type to remove the entry.
     */
    @POST("store/recent/search/create")
    fun addProductStoreRecentSearch(
        @Header("Authorization") token: String,
        @Body param: ResponseProductRecentSearch
    ): Call<GeneralSchema>

    /**
     * Attaches a shipping option to a product by PUT. deleteShippingProduct sends the same
     * RequestShippingProduct type to remove it.
     */
    @PUT("store/product/shipping/add")
    fun addShippingProduct(
        @Header("Authorization") token: String,
        @Body requestShippingProduct: RequestShippingProduct
    ): Call<GeneralSchema>

    /**
     * All store shipping entries in the list travel in one PUT, and deleteShippingStore takes a
     * list of the same shape.
     */
    @PUT("store/shipping/add")
    fun addShippingStore(
        @Header("Authorization") token: String,
        @Body requestShippings: ArrayList<RequestShipping>
    ): Call<GeneralSchema>

    /**
     * Adds a list of store bank accounts in one request. The user-side equivalent is
     * addUserBankAccount at user/bank/add.
     */
    @PUT("store/bank/add")
    fun addStoreBankAccount(
        @Header("Authorization") token: String,
        @Body listParam: ArrayList<BankAccount>
    ): Call<GeneralSchema>

    /**
     * The body is a Realm RealmList of StorePhoto objects, handed to the converter as a list body.
     */
    @PUT("store/photo/add")
    fun addStorePhoto(
        @Header("Authorization") token: String,
        @Body storePhotoSchemas: RealmList<StorePhoto>
    ): Call<GeneralSchema>

    /**
     * Creates an address with POST user/address. updateUserAddress uses PUT on the same path,
     * deleteUserAddress uses DELETE, and setUserPrimaryAddress uses user/address/primary, all with
     * the same Address type.
     */
    @POST("user/address")
    fun addUserAddress(
        @Header("Authorization") token: String,
        @Body address: Address
    ): Call<GeneralSchema>

    /**
     * Uses the same list-body pattern as addStoreBankAccount, but under user/bank/add.
     */
    @PUT("user/bank/add")
    fun addUserBankAccount(
        @Header("Authorization") token: String,
        @Body listParam: ArrayList<BankAccount>
    ): Call<GeneralSchema>

    /**
     * Adds one product by PUT, and the reply is parsed as RequestWishlistSchema. deleteWishlist
     * removes several products at once by sending a list.
     */
    @PUT("store/wishlist")
    fun addWishlist(
        @Header("Authorization") token: String,
        @Body responseProductWishlist: ResponseProductWishlist
    ): Call<RequestWishlistSchema>

    /**
     * The user to block is identified by the UserIdSchema body.
     */
    @POST("social/user/block")
    fun blockUser(
        @Header("Authorization") token: String,
        @Body userIdSchema: UserIdSchema
    ): Call<GeneralSchema>

    /**
     * Takes the RequestTransactionParam body type that completeTransaction, confirmTransaction and
     * rejectTransaction also use.
     */
    @PUT("transaction/gosend/cancel")
    fun cancelGosend(
        @Header("Authorization") token: String,
        @Body requestTransactionParam: RequestTransactionParam
    ): Call<GeneralSchema>

    /**
     * The account comes from the token, and ChangePasswordSchema carries the change. The
     * logged-out path uses forgotPassword and the OTP endpoints instead.
     */
    @PUT("user/profile/password")
    fun changePassword(
        @Header("Authorization") token: String,
        @Body changePasswordSchema: ChangePasswordSchema
    ): Call<GeneralSchema>

    /**
     * POSTs a RequestAdsStats record to store/ads/stats. This is a different call from
     * changeStatusStoreAds at store/ads/status/update.
     */
    @POST("store/ads/stats")
    fun changeStatusAds(
        @Header("Authorization") token: String,
        @Body param: RequestAdsStats
    ): Call<GeneralSchema>

    /**
     * Sends IdSchema by PUT to user/subscriptions/fb-event. changeStatusQMFbEvent targets the
     * matching transaction path but passes its id as a query instead.
     */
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

    /**
     * Changes a store ad's status from ChangeStatusStoreAdsSchema.
     */
    @PUT("store/ads/status/update")
    fun changeStatusStoreAds(
        @Header("Authorization") token: String,
        @Body param: ChangeStatusStoreAdsSchema
    ): Call<GeneralSchema>

    /**
     * Targets user/checkin/check, which is distinct from getCheckIn at user/checkin and
     * getCheckInHistory at user/checkin/history.
     */
    @GET("user/checkin/check")
    fun checkCheckIn(
        @Header("Authorization") token: String
    ): Call<GeneralSchema>

    /**
     * Sends no token. encoded is false, so Retrofit escapes characters such as spaces, ? and # in
     * the email before placing it in the path.
     */
    @GET("user/email/{email}")
    fun checkEmail(
        @Path("email") email: String
    ): Call<GeneralSchema>

    /**
     * Sends no token, and the number is escaped by Retrofit for the path segment because encoded
     * is false.
     */
    @GET("user/phone/{number}")
    fun checkPhoneNumber(
        @Path("number") number: String
    ): Call<GeneralSchema>

    /**
     * Unlike checkEmail, encoded = true inserts the email verbatim. A / in the value would add
     * path segments, so callers escape it first.
     */
    @GET("store/email/{email}")
    fun checkStoreEmail(
        @Path("email", encoded = true) email: String
    ): Call<GeneralSchema>

    /**
     * The name goes into the path unescaped, so a name with spaces such as "Green Farm" must
     * arrive as Green%20Farm.
     */
    @GET("store/name/{name}")
    fun checkStoreName(
        @Path("name", encoded = true) name: String
    ): Call<GeneralSchema>

    /**
     * Follows the same verbatim-path rule as checkStoreName, applied to the store phone number.
     */
    @GET("store/phone/{phone}")
    fun checkStorePhone(
        @Path("phone", encoded = true) phone: String
    ): Call<GeneralSchema>

    /**
     * Checks the phone under store/supplier, with the value inserted unescaped.
     */
    @GET("store/supplier/phone/{phone}")
    fun checkSupplierPhone(
        @Path("phone", encoded = true) phone: String
    ): Call<GeneralSchema>

    /**
     * featureId is sent as text, so 7 yields feature_id=7. The reply is parsed as GeneralSchema.
     */
    @GET("user/check/landing-feature")
    fun checkUserLandingFeature(
        @Header("Authorization") token: String,
        @Query("feature_id", encoded = true) featureId: Int
    ): Call<GeneralSchema>

    /**
     * Sends the same request as checkUserLandingFeature, but the converter maps the reply to
     * UserLandingFeaturePackageSchema. Callers choose between them by the response shape they
     * need.
     */
    @GET("user/check/landing-feature")
    fun checkUserLandingFeature7(
        @Header("Authorization") token: String,
        @Query("feature_id", encoded = true) featureId: Int
    ): Call<UserLandingFeaturePackageSchema>

    /**
     * The username is inserted into the path verbatim, because encoded is true.
     */
    @GET("user/username/{name}")
    fun checkUsername(
        @Path("name", encoded = true) name: String
    ): Call<GeneralSchema>

    /**
     * Uses PUT with RequestTransactionParam. Each transaction state change here shares that body
     * type and differs only in path.
     */
    @PUT("transaction/complete")
    fun completeTransaction(
        @Header("Authorization") token: String,
        @Body requestTransactionParam: RequestTransactionParam
    ): Call<GeneralSchema>

    /**
     * Accepts a request identified by IdSchema. getFriendPending lists the requests this can act
     * on.
     */
    @PUT("social/friend/confirm")
    fun confirmFriend(
        @Header("Authorization") token: String,
        @Body param: IdSchema
    ): Call<GeneralSchema>

    /**
     * Belongs to the affiliate withdrawal trio of requestWithdrawAffiliate, this call and
     * resendOTPWithdrawAffiliate, all under store/affiliate/withdraw.
     */
    @PUT("store/affiliate/withdraw/confirm")
    fun confirmOTPWithdrawAffiliate(
        @Header("Authorization") token: String,
        @Body param: RequestWithdrawOTP
    ): Call<GeneralSchema>

    /**
     * Store-side confirm step; the store's request, confirm and resend calls all sit under
     * store/withdraw.
     */
    @PUT("store/withdraw/confirm")
    fun confirmOTPWithdrawStore(
        @Header("Authorization") token: String,
        @Body param: RequestWithdrawOTP
    ): Call<GeneralSchema>

    /**
     * User-side confirm step, mirroring the store and affiliate flows under user/withdraw.
     */
    @PUT("user/withdraw/confirm")
    fun confirmOTPWithdrawUser(
        @Header("Authorization") token: String,
        @Body param: RequestWithdrawOTP
    ): Call<GeneralSchema>

    /**
     * Sends no Authorization header, because the OtpCodeSchema body alone carries what the server
     * checks.
     */
    @PUT("user/otp/confirm")
    fun confirmOtpForgotPassword(
        @Body otpCodeSchema: OtpCodeSchema
    ): Call<GeneralSchema>

    /**
     * Sends the store OTP with no token. requestOtpStore at store/otp/verification is its request
     * counterpart.
     */
    @PUT("store/otp/confirm")
    fun confirmOtpStore(
        @Body otpCodeSchema: OtpCodeSchema
    ): Call<GeneralSchema>

    /**
     * Uses the same body type and verb as completeTransaction, sent to transaction/confirm.
     */
    @PUT("transaction/confirm")
    fun confirmTransaction(
        @Header("Authorization") token: String,
        @Body requestTransactionParam: RequestTransactionParam
    ): Call<GeneralSchema>

    /**
     * Unlike most create calls here, the reply is parsed as ResponseCreateAdsMainPageSchema
     * instead of GeneralSchema.
     */
    @POST("store/ads/create")
    fun createAdsMainPage(
        @Header("Authorization") token: String,
        @Body param: RequestAdsMainPage
    ): Call<ResponseCreateAdsMainPageSchema>

    /**
     * Past broadcasts can later be read back with getHistoryBroadcast and
     * getHistoryBroadcastSearch.
     */
    @POST("store/create/broadcast")
    fun createBroadcast(
        @Header("Authorization") token: String,
        @Body param: CreateBroadcastSchema
    ): Call<GeneralSchema>

    /**
     * POST creates the demand entry. editDemandProduct (PUT store/request/update) and
     * deleteDemandProduct (DELETE store/request/delete) act on it afterwards.
     */
    @POST("store/request/create")
    fun createDemandProduct(
        @Header("Authorization") token: String,
        @Body requestCreateDemandProductSchema: RequestCreateDemandProductSchema
    ): Call<GeneralSchema>

    /**
     * Shares its path with requestEscrowShipping but sends CreateDemandShippingSchema and parses
     * GeneralAnySchema. editDemandShipping and deleteDemandShipping both target
     * escrow/shipping/update.
     */
    @POST("escrow/shipping/create")
    fun createDemandShipping(
        @Header("Authorization") token: String,
        @Body createDemandShippingSchema: CreateDemandShippingSchema
    ): Call<GeneralAnySchema>

    /**
     * updateInvoice returns the same ResponseCreateInvoiceSchema, so one response handler can
     * serve both calls.
     */
    @POST("invoice/create")
    fun createInvoice(
        @Header("Authorization") token: String,
        @Body param: Invoice
    ): Call<ResponseCreateInvoiceSchema>

    /**
     * Creates an invoice bank account. The invoice/bank path also serves the list GET and the
     * DELETE.
     */
    @POST("invoice/bank/create")
    fun createInvoiceBankAccount(
        @Header("Authorization") token: String,
        @Body param: InvoiceBankAccount
    ): Call<ResponseCreateInvoiceBankAccountSchema>

    /**
     * Creates an invoice company record, which invoice/company also lists (GET) and deletes
     * (DELETE).
     */
    @POST("invoice/company/create")
    fun createInvoiceCompany(
        @Header("Authorization") token: String,
        @Body param: InvoiceCompany
    ): Call<ResponseCreateInvoiceCompanySchema>

    /**
     * Creates an invoice customer, following the same create, list and delete layout under
     * invoice/customer.
     */
    @POST("invoice/customer/create")
    fun createInvoiceCustomer(
        @Header("Authorization") token: String,
        @Body param: InvoiceCustomer
    ): Call<ResponseCreateInvoiceCustomerSchema>

    /**
     * Sends the same CreateMessageSocialSchema as createMessageSocial, but to
     * messaging/social/demand/create.
     */
    @POST("messaging/social/demand/create")
    fun createMessageDemand(
        @Header("Authorization") token: String,
        @Body param: CreateMessageSocialSchema
    ): Call<GeneralSchema>

    /**
     * Opens a social chat room from CreateMessageSocialSchema, and the reply is a GeneralSchema.
     */
    @POST("messaging/social/create")
    fun createMessageSocial(
        @Header("Authorization") token: String,
        @Body param: CreateMessageSocialSchema
    ): Call<GeneralSchema>

    /**
     * Creates several rooms in one request. The reply is parsed as MessageSocialIdBulkSchema
     * instead of GeneralSchema.
     */
    @POST("messaging/social/create/bulk")
    fun createMessageSocialBulk(
        @Header("Authorization") token: String,
        @Body params: ArrayList<RequestRoomMessageBulk>
    ): Call<MessageSocialIdBulkSchema>

    /**
     * createMessageSocialGroupRekber sends this same schema type to
     * messaging/group/create/admin-chat.
     */
    @POST("messaging/group/create")
    fun createMessageSocialGroup(
        @Header("Authorization") token: String,
        @Body param: CreateMessageSocialGroupSchema
    ): Call<GeneralSchema>

    /**
     * Sends the same body as createMessageSocialGroup; only the path differs.
     */
    @POST("messaging/group/create/admin-chat")
    fun createMessageSocialGroupRekber(
        @Header("Authorization") token: String,
        @Body param: CreateMessageSocialGroupSchema
    ): Call<GeneralSchema>

    /**
     * editPostTimeline changes a post with an EditTimeline body, and deleteTimelineStatus removes
     * one by IdSchema.
     */
    @POST("social/timeline")
    fun createPostTimeline(
        @Header("Authorization") token: String,
        @Body param: PostTimeline
    ): Call<GeneralSchema>

    /**
     * RequestProductSchema is also the body for updateProduct, updateActiveProduct, the partner
     * calls and deleteProduct.
     */
    @POST("store/product/create")
    fun createProduct(
        @Header("Authorization") token: String,
        @Body requestCreateProductSchema: RequestProductSchema
    ): Call<GeneralSchema>

    /**
     * POSTs a RequestProductLog. The reply carries only a GeneralSchema.
     */
    @POST("store/product-log/create")
    fun createProductLog(
        @Header("Authorization") token: String,
        @Body requestProductLog: RequestProductLog
    ): Call<GeneralSchema>

    /**
     * store/product/partner is shared by this POST, the PUT updateProductPartner and the DELETE
     * deleteProductPartner.
     */
    @POST("store/product/partner")
    fun createProductPartner(
        @Header("Authorization") token: String,
        @Body requestCreateProductSchema: RequestProductSchema
    ): Call<GeneralSchema>

    /**
     * Agent variant of createProductPartner, posted one segment deeper at
     * store/product/partner/agent.
     */
    @POST("store/product/partner/agent")
    fun createProductPartnerAgent(
        @Header("Authorization") token: String,
        @Body requestCreateProductSchema: RequestProductSchema
    ): Call<GeneralSchema>

    /**
     * recentSearchUser lists the saved entries, and deleteRecentSearch removes one by IdSchema.
     */
    @POST("user/recent/search/create")
    fun createRecentSearch(
        @Header("Authorization") token: String,
        @Body param: RequestCreateRecentSearchSchema
    ): Call<GeneralSchema>

    /**
     * updateReviewProduct PUTs the same RequestReview type to this path. Only this create call
     * parses ResponseCreateReviewSchema.
     */
    @POST("transaction/review/product")
    fun createReviewProduct(
        @Header("Authorization") token: String,
        @Body requestReview: RequestReview
    ): Call<ResponseCreateReviewSchema>

    /**
     * updateReviewStore PUTs the same RequestReviewStore type to the same path.
     */
    @POST("transaction/review/store")
    fun createReviewStore(
        @Header("Authorization") token: String,
        @Body requestReviewStore: RequestReviewStore
    ): Call<GeneralSchema>

    /**
     * The short submission has its own schema and path, separate from createSubmissionFunding.
     */
    @POST("store/short-submission/create")
    fun createShortSubmissionFunding(
        @Header("Authorization") token: String,
        @Body createShortSubmissionFundingSchema: CreateShortSubmissionFundingSchema
    ): Call<GeneralSchema>

    /**
     * updateStore sends the same RequestStoreSchema type by PUT to store/update.
     */
    @POST("store/create")
    fun createStore(
        @Header("Authorization") token: String,
        @Body requestCreateStoreSchema: RequestStoreSchema
    ): Call<GeneralSchema>

    /**
     * Supporting documents are sent afterwards with uploadDocumentSubmissionFunding by PUT to
     * store/submission/upload.
     */
    @POST("store/submission/create")
    fun createSubmissionFunding(
        @Header("Authorization") token: String,
        @Body createSubmissionFundingSchema: CreateSubmissionFundingSchema
    ): Call<GeneralSchema>

    /**
     * updateSupplier and deleteSupplier take the same RequestSupplier type.
     */
    @POST("store/supplier/create")
    fun createSupplier(
        @Header("Authorization") token: String,
        @Body requestSupplier: RequestSupplier
    ): Call<GeneralSchema>

    /**
     * editThread changes the thread with RequestEditThreadSchema, and deleteThread removes it by
     * IdSchema.
     */
    @POST("thread/create")
    fun createThread(
        @Header("Authorization") token: String,
        @Body param: RequestCreateThreadSchema
    ): Call<GeneralSchema>

    /**
     * First of five methods that POST the same RequestAdsCredit to transaction/create/ads-balance.
     * They differ only in the response type the converter fills, so the caller picks the variant
     * whose schema matches the payment reply it expects.
     */
    @POST("transaction/create/ads-balance")
    fun createTransactionAdsCreditBNIVA(
        @Header("Authorization") token: String,
        @Body param: RequestAdsCredit
    ): Call<ResponseTransactionBNIVASchema>

    /**
     * Same ads-balance request as the method above, with a different response schema.
     */
    @POST("transaction/create/ads-balance")
    fun createTransactionAdsCreditBRIVA(
        @Header("Authorization") token: String,
        @Body param: RequestAdsCredit
    ): Call<ResponseTransactionBRIVASchema>

    /**
     * Same ads-balance request again, mapped to its own response schema.
     */
    @POST("transaction/create/ads-balance")
    fun createTransactionAdsCreditDUITKU(
        @Header("Authorization") token: String,
        @Body param: RequestAdsCredit
    ): Call<ResponseTransactionDUITKUSchema>

    /**
     * Same ads-balance request, parsed into yet another response type.
     */
    @POST("transaction/create/ads-balance")
    fun createTransactionAdsCreditFaspay(
        @Header("Authorization") token: String,
        @Body param: RequestAdsCredit
    ): Call<ResponseTransactionFaspaySchema>

    /**
     * The last of the five ads-balance variants, differing only in response type.
     */
    @POST("transaction/create/ads-balance")
    fun createTransactionAdsCreditMidtrans(
        @Header("Authorization") token: String,
        @Body param: RequestAdsCredit
    ): Call<ResponseTransactionMidtransSchema>

    /**
     * First of seven methods that POST the same RequestTransaction to transaction/create. Only the
     * response schema handed to the converter changes from one variant to the next.
     */
    @POST("transaction/create")
    fun createTransactionBNIVA(
        @Header("Authorization") token: String,
        @Body param: RequestTransaction
    ): Call<ResponseTransactionBNIVASchema>

    /**
     * Same transaction/create request, parsed into its own response schema.
     */
    @POST("transaction/create")
    fun createTransactionBRICeria(
        @Header("Authorization") token: String,
        @Body param: RequestTransaction
    ): Call<ResponseTransactionBRICeriaSchema>

    /**
     * Same body and path as the other transaction/create methods, with a different response type.
     */
    @POST("transaction/create")
    fun createTransactionBRIVA(
        @Header("Authorization") token: String,
        @Body param: RequestTransaction
    ): Call<ResponseTransactionBRIVASchema>

    /**
     * Another transaction/create variant that differs only in its response schema.
     */
    @POST("transaction/create")
    fun createTransactionDUITKU(
        @Header("Authorization") token: String,
        @Body param: RequestTransaction
    ): Call<ResponseTransactionDUITKUSchema>

    /**
     * Escrow deals use their own path, transaction/create/rekber, and their own request and
     * response pair instead of transaction/create.
     */
    @POST("transaction/create/rekber")
    fun createTransactionEscrow(
            @Header("Authorization") token: String,
            @Body param: CreateTransactionEscrowSchema
    ): Call<ResponseCreateTransactionEscrowSchema>

    /**
     * transaction/create with RequestTransaction, mapped to a fifth response schema.
     */
    @POST("transaction/create")
    fun createTransactionFaspay(
            @Header("Authorization") token :String,
            @Body param: RequestTransaction
    ): Call<ResponseTransactionFaspaySchema>

    /**
     * transaction/create again, this time parsed as ResponseTransactionFundingSchema.
     */
    @POST("transaction/create")
    fun createTransactionFunding(
            @Header("Authorization") token :String,
            @Body param: RequestTransaction
    ): Call<ResponseTransactionFundingSchema>

    /**
     * The seventh and last transaction/create variant.
     */
    @POST("transaction/create")
    fun createTransactionMidtrans(
            @Header("Authorization") token :String,
            @Body param: RequestTransaction
    ): Call<ResponseTransactionMidtransSchema>

    /**
     * First of six methods that POST RequestTransactionQualityManagement to transaction/create/qm.
     * They differ only in response type.
     */
    @POST("transaction/create/qm")
    fun createTransactionQualityManagementBNIVA(
            @Header("Authorization") token :String,
            @Body param: RequestTransactionQualityManagement
    ): Call<ResponseTransactionBNIVASchema>

    /**
     * Same qm request, mapped to a different schema.
     */
    @POST("transaction/create/qm")
    fun createTransactionQualityManagementBRICeria(
            @Header("Authorization") token :String,
            @Body param: RequestTransactionQualityManagement
    ): Call<ResponseTransactionBRICeriaSchema>

    /**
     * Same qm body and path, with its own response type.
     */
    @POST("transaction/create/qm")
    fun createTransactionQualityManagementBRIVA(
            @Header("Authorization") token :String,
            @Body param: RequestTransactionQualityManagement
    ): Call<ResponseTransactionBRIVASchema>

    /**
     * Another qm variant that differs only in response schema.
     */
    @POST("transaction/create/qm")
    fun createTransactionQualityManagementDUITKU(
            @Header("Authorization") token :String,
            @Body param: RequestTransactionQualityManagement
    ): Call<ResponseTransactionDUITKUSchema>

    /**
     * Same qm request, parsed into a fifth response type.
     */
    @POST("transaction/create/qm")
    fun createTransactionQualityManagementFaspay(
            @Header("Authorization") token :String,
            @Body param: RequestTransactionQualityManagement
    ): Call<ResponseTransactionFaspaySchema>

    /**
     * Last of the six qm variants.
     */
    @POST("transaction/create/qm")
    fun createTransactionQualityManagementMidtrans(
            @Header("Authorization") token :String,
            @Body param: RequestTransactionQualityManagement
    ): Call<ResponseTransactionMidtransSchema>

    /**
     * First of five methods that POST RequestSubscription to transaction/create/subscription. Only
     * the response schema differs between them.
     */
    @POST("transaction/create/subscription")
    fun createTransactionSubscriptionBNIVA(
            @Header("Authorization") token :String,
            @Body param: RequestSubscription
    ): Call<ResponseTransactionBNIVASchema>

    /**
     * Same subscription request, with another response type.
     */
    @POST("transaction/create/subscription")
    fun createTransactionSubscriptionBRIVA(
            @Header("Authorization") token :String,
            @Body param: RequestSubscription
    ): Call<ResponseTransactionBRIVASchema>

    /**
     * Same subscription body and path, mapped to its own schema.
     */
    @POST("transaction/create/subscription")
    fun createTransactionSubscriptionDUITKU(
            @Header("Authorization") token :String,
            @Body param: RequestSubscription
    ): Call<ResponseTransactionDUITKUSchema>

    /**
     * Another subscription variant that differs only in response type.
     */
    @POST("transaction/create/subscription")
    fun createTransactionSubscriptionFaspay(
            @Header("Authorization") token :String,
            @Body param: RequestSubscription
    ): Call<ResponseTransactionFaspaySchema>

    /**
     * Last of the five subscription variants.
     */
    @POST("transaction/create/subscription")
    fun createTransactionSubscriptionMidtrans(
            @Header("Authorization") token :String,
            @Body param: RequestSubscription
    ): Call<ResponseTransactionMidtransSchema>

    /**
     * user/commodity takes four verbs here: POST (this call), PUT editUserCommodity, DELETE
     * deleteUserCommodity and GET getUserCommodity.
     */
    @POST("user/commodity")
    fun createUserCommodity(
            @Header("Authorization") token :String,
            @Body param: ArrayList<RequestCategory>
    ): Call<GeneralSchema>

    /**
     * Creates interests from a list of CreateUserInterestSchema, while deleteUserInterest removes
     * them with a list of RequestCategory.
     */
    @POST("user/interest")
    fun createUserInterest(
            @Header("Authorization") token: String,
            @Body param: ArrayList<CreateUserInterestSchema>
    ): Call<GeneralSchema>

    /**
     * The demand to remove is identified only by the IdSchema sent in the DELETE body.
     */
    @HTTP(path = "store/request/delete", method = "DELETE", hasBody = true)
    fun deleteDemandProduct(
            @Header("Authorization") token :String,
            @Body param: IdSchema
    ): Call<GeneralSchema>

    /**
     * Uses the same path as editDemandShipping, but with DELETE and only an IdSchema instead of
     * the full schema.
     */
    @HTTP(path = "escrow/shipping/update", method = "DELETE", hasBody = true)
    fun deleteDemandShipping(
            @Header("Authorization") token :String,
            @Body param: IdSchema
    ): Call<GeneralAnySchema>

    /**
     * The whole Invoice object is serialized as the DELETE body to invoice.
     */
    @HTTP(path = "invoice", method = "DELETE", hasBody = true)
    fun deleteInvoice(
            @Header("Authorization") token :String,
            @Body param: Invoice
    ): Call<GeneralSchema>

    /**
     * Sends the full InvoiceBankAccount as the body of a DELETE to invoice/bank.
     */
    @HTTP(path = "invoice/bank", method = "DELETE", hasBody = true)
    fun deleteInvoiceBankAccount(
            @Header("Authorization") token :String,
            @Body param: InvoiceBankAccount
    ): Call<GeneralSchema>

    /**
     * Deletes by sending the InvoiceCompany object to invoice/company.
     */
    @HTTP(path = "invoice/company", method = "DELETE", hasBody = true)
    fun deleteInvoiceCompany(
            @Header("Authorization") token :String,
            @Body param: InvoiceCompany
    ): Call<GeneralSchema>

    /**
     * Deletes by sending the InvoiceCustomer object to invoice/customer.
     */
    @HTTP(path = "invoice/customer", method = "DELETE", hasBody = true)
    fun deleteInvoiceCustomer(
            @Header("Authorization") token :String,
            @Body param: InvoiceCustomer
    ): Call<GeneralSchema>

    /**
     * The store conversation to remove is named by StoreMessageHistoryIdSchema.
     */
    @HTTP(path = "messaging/store/delete", method = "DELETE", hasBody = true)
    fun deleteMessageMarketplace(
            @Header("Authorization") token: String,
            @Body param: StoreMessageHistoryIdSchema
    ): Call<GeneralSchema>

    /**
     * Social counterpart of deleteMessageMarketplace, using MessageHistoryIdSchema.
     */
    @HTTP(path = "messaging/social/delete", method = "DELETE", hasBody = true)
    fun deleteMessageSocial(
            @Header("Authorization") token: String,
            @Body param: MessageHistoryIdSchema
    ): Call<GeneralSchema>

    /**
     * Sends the full RequestProductSchema as the DELETE body.
     */
    @HTTP(path = "store/product/delete", method = "DELETE", hasBody = true)
    fun deleteProduct(
            @Header("Authorization") token: String,
            @Body param: RequestProductSchema
    ): Call<GeneralSchema>

    /**
     * Removes one cart entry, using the RequestCart type that addProductCart also takes.
     */
    @HTTP(path = "store/cart/delete", method = "DELETE", hasBody = true)
    fun deleteProductCart(
            @Header("Authorization") token: String,
            @Body param: RequestCart
    ): Call<GeneralSchema>

    /**
     * DELETE on store/product/partner, the same path createProductPartner POSTs to.
     */
    @HTTP(path = "store/product/partner", method = "DELETE", hasBody = true)
    fun deleteProductPartner(
            @Header("Authorization") token: String,
            @Body param: RequestProductSchema
    ): Call<GeneralSchema>

    /**
     * Reverses addProductPhoto, with the same body type.
     */
    @HTTP(path = "store/product/photo/delete", method = "DELETE", hasBody = true)
    fun deleteProductPhoto(
            @Header("Authorization") token: String,
            @Body requestProductPhotoSchema: RequestProductPhotoSchema
    ): Call<GeneralSchema>

    /**
     * Store-side recent search removal, the counterpart of addProductStoreRecentSearch.
     */
    @HTTP(path = "store/recent/search/delete", method = "DELETE", hasBody = true)
    fun deleteProductStoreRecentSearch(
        @Header("Authorization") token: String,
        @Body param: ResponseProductRecentSearch
    ): Call<GeneralSchema>

    /**
     * User-side recent search removal by IdSchema.
     */
    @HTTP(path = "user/recent/search/delete", method = "DELETE", hasBody = true)
    fun deleteRecentSearch(
            @Header("Authorization") token :String,
            @Body param: IdSchema
    ): Call<GeneralSchema>

    /**
     * Removal counterpart of addShippingProduct.
     */
    @HTTP(path = "store/product/shipping/delete", method = "DELETE", hasBody = true)
    fun deleteShippingProduct(
            @Header("Authorization") token: String,
            @Body requestShippingsProduct: RequestShippingProduct
    ): Call<GeneralSchema>

    /**
     * Removes a list of store shipping entries in one request.
     */
    @HTTP(path = "store/shipping/delete", method = "DELETE", hasBody = true)
    fun deleteShippingStore(
            @Header("Authorization") token: String,
            @Body requestShippings: ArrayList<RequestShipping>
    ): Call<GeneralSchema>

    /**
     * Removes store bank accounts, sent as a list.
     */
    @HTTP(path = "store/bank/delete", method = "DELETE", hasBody = true)
    fun deleteStoreBankAccount(
            @Header("Authorization") token: String,
            @Body listParam: ArrayList<BankAccount>
    ): Call<GeneralSchema>

    /**
     * Sends the whole RequestSupplier as the DELETE body.
     */
    @HTTP(path = "store/supplier/delete", method = "DELETE", hasBody = true)
    fun deleteSupplier(
            @Header("Authorization") token :String,
            @Body param: RequestSupplier
    ): Call<GeneralSchema>

    /**
     * Removes a thread by IdSchema.
     */
    @HTTP(path = "thread/delete", method = "DELETE", hasBody = true)
    fun deleteThread(
        @Header("Authorization") token :String,
        @Body param: IdSchema
    ): Call<GeneralSchema>

    /**
     * Removes a thread comment. Note that the path is thread/comment, the same path that
     * postCommentThread POSTs to.
     */
    @HTTP(path = "thread/comment", method = "DELETE", hasBody = true)
    fun deleteThreadComment(
        @Header("Authorization") token :String,
        @Body param: IdSchema
    ): Call<GeneralSchema>

    /**
     * DELETE on social/timeline/comment, the same path the timeline comment POSTs use.
     */
    @HTTP(path = "social/timeline/comment", method = "DELETE", hasBody = true)
    fun deleteTimelineComment(
        @Header("Authorization") token: String,
        @Body param: IdSchema
    ): Call<GeneralSchema>

    /**
     * DELETE on social/timeline, where createPostTimeline POSTs and editPostTimeline PUTs.
     */
    @HTTP(path = "social/timeline", method = "DELETE", hasBody = true)
    fun deleteTimelineStatus(
        @Header("Authorization") token: String,
        @Body param: IdSchema
    ): Call<GeneralSchema>

    /**
     * DELETE counterpart of addUserAddress on user/address.
     */
    @HTTP(path = "user/address", method = "DELETE", hasBody = true)
    fun deleteUserAddress(
            @Header("Authorization") token :String,
            @Body address: Address
    ): Call<GeneralSchema>

    /**
     * Removes user bank accounts, sent as a list.
     */
    @HTTP(path = "user/bank/delete", method = "DELETE", hasBody = true)
    fun deleteUserBankAccount(
            @Header("Authorization") token :String,
            @Body listParam: ArrayList<BankAccount>
    ): Call<GeneralSchema>

    /**
     * Removes commodities sent as a RequestCategory list.
     */
    @HTTP(path = "user/commodity", method = "DELETE", hasBody = true)
    fun deleteUserCommodity(
            @Header("Authorization") token :String,
            @Body param: ArrayList<RequestCategory>
    ): Call<GeneralSchema>

    /**
     * Sends RequestCategory elements, not the CreateUserInterestSchema type that
     * createUserInterest uses.
     */
    @HTTP(path = "user/interest", method = "DELETE", hasBody = true)
    fun deleteUserInterest(
            @Header("Authorization") token: String,
            @Body param: ArrayList<RequestCategory>
    ): Call<GeneralSchema>

    /**
     * Sends a list of Photo objects. uploadPhotoThread POSTs to the same user/photo path.
     */
    @HTTP(path = "user/photo", method = "DELETE", hasBody = true)
    fun deleteUserPhoto(
            @Header("Authorization") token :String,
            @Body param: MutableList<Photo>
    ): Call<GeneralSchema>

    /**
     * Sends a list, so several products leave the wishlist in one request.
     */
    @HTTP(path = "store/wishlist", method = "DELETE", hasBody = true)
    fun deleteWishlist(
            @Header("Authorization") token: String,
            @Body param: MutableList<ResponseProductWishlist>
    ): Call<GeneralSchema>

    /**
     * Paired with upVoteCommentThread. Each direction returns its own response schema.
     */
    @POST("thread/comment/vote/down")
    fun downVoteCommentThread(
            @Header("Authorization") token: String,
            @Body param: IdSchema
    ): Call<ResponseDownVoteCommentSchema>

    /**
     * Paired with upVoteThread at thread/vote/up.
     */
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

    /**
     * PUTs a list of EditCategoryPopup. setCategoryPopup POSTs CategoryPopupData to the same
     * user/category path.
     */
    @PUT("user/category")
    fun editCategoryPopup(
            @Header("Authorization") token :String,
            @Body param: ArrayList<EditCategoryPopup>
    ): Call<GeneralSchema>

    /**
     * Updates a demand entry with RequestEditDemandProductSchema, a different type from the create
     * schema.
     */
    @PUT("store/request/update")
    fun editDemandProduct(
            @Header("Authorization") token: String,
            @Body requestCreateDemandProductSchema: RequestEditDemandProductSchema
    ): Call<GeneralSchema>

    /**
     * PUT to escrow/shipping/update with the same schema that createDemandShipping uses.
     */
    @PUT("escrow/shipping/update")
    fun editDemandShipping(
            @Header("Authorization") token :String,
            @Body createDemandShippingSchema: CreateDemandShippingSchema
    ): Call<GeneralAnySchema>

    /**
     * logout sends the same EdiFcmSchema type to user/logout.
     */
    @PUT("user/fcm")
    fun editFCM(
            @Header("Authorization") token: String,
            @Body editFcmSchema: EdiFcmSchema
    ): Call<GeneralSchema>

    /**
     * Edits group settings through EditMessageSocialGroupSchema.
     */
    @PUT("messaging/group/update")
    fun editMessageSocialGroup(
            @Header("Authorization") token: String,
            @Body param: EditMessageSocialGroupSchema
    ): Call<GeneralSchema>

    /**
     * Edits a timeline post with EditTimeline instead of PostTimeline.
     */
    @PUT("social/timeline")
    fun editPostTimeline(
            @Header("Authorization") token: String,
            @Body param: EditTimeline
    ): Call<GeneralSchema>

    /**
     * PUTs a list of EditCommodityRole to user/commodity/role. editRoleUsers is the separate
     * user/newrole call.
     */
    @PUT("user/commodity/role")
    fun editRoleUser(
            @Header("Authorization") token: String,
            @Body param: ArrayList<EditCommodityRole>
    ): Call<GeneralSchema>

    /**
     * getUserRole GETs the same user/newrole path.
     */
    @PUT("user/newrole")
    fun editRoleUsers(
            @Header("Authorization") token: String,
            @Body param: ArrayList<EditUserRoleSchema>
    ): Call<GeneralSchema>

    /**
     * Edits a thread through RequestEditThreadSchema.
     */
    @PUT("thread/update")
    fun editThread(
        @Header("Authorization") token:String,
        @Body param: RequestEditThreadSchema
    ): Call<GeneralSchema>

    /**
     * PUT on user/commodity with a RequestCategory list.
     */
    @PUT("user/commodity")
    fun editUserCommodity(
            @Header("Authorization") token: String,
            @Body param: ArrayList<RequestCategory>
    ): Call<GeneralSchema>

    /**
     * Targets user/newcommodity, a path separate from user/commodity, and takes a MutableList.
     */
    @PUT("user/newcommodity")
    fun editUsersCommodity(
            @Header("Authorization") token: String,
            @Body param: MutableList<RequestCategory>
    ): Call<GeneralSchema>

    /**
     * Leaving a group is expressed as a DELETE with an UpdateGroupMemberSchema body.
     */
    @HTTP(path = "messaging/group/exit", method = "DELETE", hasBody = true)
    fun exitGroupMessageSocial(
            @Header("Authorization") token: String,
            @Body param: UpdateGroupMemberSchema
    ): Call<GeneralSchema>

    /**
     * payment_id is put into the path without escaping.
     */
    @GET("transaction/faspay/ovo-direct/{payment_id}")
    fun faspayOVODirect(
            @Header("Authorization") token: String,
            @Path(value = "payment_id", encoded = true) payment_id: String
    ): Call<GeneralSchema>

    /**
     * Needs no token, because ForgotPasswordSchema alone drives the reset.
     */
    @PUT("user/password/reset")
    fun forgotPassword(
            @Body forgotPasswordSchema: ForgotPasswordSchema
    ): Call<GeneralSchema>

    /**
     * Sends GenerateAffiliateProduct, and the reply is parsed as GeneralSchema.
     */
    @POST("store/affiliate/generate")
    fun generateAffiliate(
            @Header("Authorization") token: String,
            @Body param: GenerateAffiliateProduct
    ): Call<GeneralSchema>

    /**
     * Lists the token owner's addresses. getUserAddress reads another user's addresses by name.
     */
    @GET("user/address")
    fun getAddresses(
            @Header("Authorization") token :String
    ): Call<AddressSchema>

     /**
      * The balance arrives inside GeneralSchema.
      */
     @GET("store/affiliate/balance")
    fun getAffiliateBalance(
             @Header("Authorization") token: String
    ): Call<GeneralSchema>

    /**
     * A null start_date or end_date drops that key. A date containing spaces or colons must
     * already be percent-encoded.
     */
    @GET("store/affiliate/dashboard")
    fun getAffiliateDashboard(
        @Header("Authorization") token: String,
        @Query(value = "start_date", encoded = true) start_date: String?,
        @Query(value = "end_date", encoded = true) end_date: String?
    ): Call<AffiliateDashboardSchema>

    /**
     * Offset and limit paging over events.
     */
    @GET("social/event")
    fun getAllEvent(
        @Header("Authorization") token: String,
        @Query(value = "offset", encoded = true) offset: Int,
        @Query(value = "limit", encoded = true) limit: Int
    ): Call<EventSchema>

    /**
     * name is inserted verbatim into social/{name}/friend. getMutualFriend appends /mutual to the
     * same path.
     */
    @GET("social/{name}/friend")
    fun getAllFriend(
        @Header("Authorization") token: String,
        @Path(value = "name", encoded = true) name: String,
        @Query(value = "search", encoded = true) search: String?,
        @Query(value = "offset", encoded = true) offset: Int,
        @Query(value = "limit", encoded = true) limit: Int
    ): Call<AllFriendSchema>

    /**
     * All three queries are nullable, so getAllSubCategory(null, null, null) requests a bare
     * static/category/sub.
     */
    @GET("static/category/sub")
    fun getAllSubCategory(
        @Query(value = "sort", encoded = true) sort: String?,
        @Query(value = "offset", encoded = true) offset: Int?,
        @Query(value = "limit", encoded = true) limit: Int?
    ): Call<CategorySchema>

    /**
     * Sends no token. Both values are escaped by Retrofit because encoded is not set.
     */
    @GET("static/promotion")
    fun getBanner(
            @Query("id") id: String,
            @Query("promotion_type_id") promotion_type_id: String
    ): Call<BannerSchema>

    /**
     * Each map entry becomes a query pair through toString, in HashMap iteration order. A null map
     * value makes Retrofit throw. A null token omits the header.
     */
    @GET("static/promotion")
    fun getBanner2(
        @Header("Authorization") token: String?,
        @QueryMap options: HashMap<String, Any>
    ): Call<BannerSchema>

    /**
     * Pages the broadcast notification history.
     */
    @GET("user/fcm/history")
    fun getBroadcastHistoryNotification(
        @Header("Authorization") token: String,
        @Query(value = "offset", encoded = true) offset: Int,
        @Query(value = "limit", encoded = true) limit: Int
    ): Call<BroadcastHistorySchema>

    /**
     * Static list, fetched without a token.
     */
    @GET("static/bsi-category")
    fun getBsiFundingCategory(): Call<BsiFundingCategorySchema>

    /**
     * Static list, fetched without a token.
     */
    @GET("static/bussiness-time")
    fun getBusinessTimeFunding(): Call<BusinessTimeFundingSchema>

    /**
     * slug is escaped into the path, and the reply is parsed as ResponseGetProductSchema.
     */
    @GET("store/cart/{slug}")
    fun getCartByProductSlug(
            @Header("Authorization") token: String,
            @Path("slug") slug: String
    ): Call<ResponseGetProductSchema>

    /**
     * Shares its endpoint with getCartCount2. This version parses the count into GeneralSchema.
     */
    @GET("store/cart/count")
    fun getCartCount(
            @Header("Authorization") token: String
    ): Call<GeneralSchema>

    /**
     * Same request as getCartCount, mapped to GeneralIntegerSchema.
     */
    @GET("store/cart/count")
    fun getCartCount2(
        @Header("Authorization") token: String
    ): Call<GeneralIntegerSchema>

    /**
     * Pages cart entries, reusing the product list schema.
     */
    @GET("store/cart")
    fun getCartList(
        @Header("Authorization") token: String,
        @Query(value = "offset", encoded = true) offset: Int,
        @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * Booleans are written as true or false. getCategory(null, true, 2) yields
     * static/category?sub=true&category_type_id=2.
     */
    @GET("static/category")
    fun getCategory(
            @Query(value = "sort", encoded = true) sort: String?,
            @Query(value = "sub", encoded = true) sub: Boolean,
            @Query(value = "category_type_id", encoded = true) category_type_id: Int
    ): Call<CategorySchema>

    /**
     * Paged form of getCategory. Here sort is non-null and therefore always sent.
     */
    @GET("static/category")
    fun getCategory2(
        @Query(value = "sort", encoded = true) sort: String,
        @Query(value = "sub", encoded = true) sub: Boolean,
        @Query(value = "category_type_id", encoded = true) category_type_id: Int,
        @Query(value = "offset", encoded = true) offset: Int,
        @Query(value = "limit", encoded = true) limit: Int
    ): Call<CategorySchema>

    /**
     * The default null drops is_buyer, so getCategoryAll() yields plain static/category/all.
     */
    @GET("static/category/all")
    fun getCategoryAll(
        @Query(value = "is_buyer", encoded = true) is_buyer: Int? = null
    ): Call<CategorySchema>

    /**
     * A null token omits the Authorization header rather than sending an empty one.
     */
    @GET("messaging/group/category-group")
    fun getGroupCategoryByCommodity(
            @Header("Authorization") token: String?
    ): Call<GetGroupCategoryByCommoditySchema>

    /**
     * Optional token, as in getGroupCategoryByCommodity.
     */
    @GET("static/group-category")
    fun getGroupCategory(
            @Header("Authorization") token: String?
    ): Call<GetGroupCategorySchema>


    /**
     * Optional token. The reply is parsed as CommodityRoleSchema.
     */
    @GET("static/commodity-role")
    fun getCommodityRole(
            @Header("Authorization") token: String?
    ): Call<CommodityRoleSchema>

    /**
     * code and loc_code are each dropped when null, and both are inserted unescaped when set.
     */
    @GET("static/commodity-price/bappebti")
    fun getCommodityPriceBappebti(
            @Header("Authorization") token: String?,
            @Query(value = "code", encoded = true) code: String?,
            @Query(value = "loc_code", encoded = true) loc_code: String?
    ): Call<ResponseGetCommodityPriceBappebtiSchema>

    /**
     * search, province and commodity are each optional. Passing all three as null requests the
     * bare path.
     */
    @GET("static/commodity-price")
    fun getCommodityPrice(
            @Header("Authorization") token: String?,
            @Query(value = "search", encoded = true) search: String?,
            @Query(value = "province", encoded = true) province: Long?,
            @Query(value = "commodity", encoded = true) commodity: Long?
    ): Call<ResponseGetCommodityPriceSchema>

    /**
     * slug is escaped into static/category/detail/{slug}.
     */
    @GET("static/category/detail/{slug}")
    fun getCategoryDetail(
            @Path("slug") slug: String? = null
    ): Call<CategoryDetailSchema>

    /**
     * The null defaults let Kotlin callers name only their filters. province_id = 12, offset = 0
     * and limit = 20 yields user/directory?province_id=12&offset=0&limit=20.
     */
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
     * List form of getDirectoryUser. newrole_id [2, 5] expands to newrole_id=2&newrole_id=5, and a
     * null list omits the key.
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
     * Each id becomes its own id= pair, and a null list sends none.
     */
    @GET("transaction/shipping/active")
    fun getCheckProductsShipping(
            @Header("Authorization") token: String?,
            @Query(value = "id", encoded = true) id: ArrayList<Long>?
    ): Call<ResponseGetListShippingProductSchema>

    /**
     * The String id is inserted unescaped into transaction/detail/{id}.
     */
    @GET("transaction/detail/{id}")
    fun getDetailTransaction(
            @Header("Authorization") token: String?,
            @Path(value = "id", encoded = true) id: String?
    ): Call<ResponseGetTransactionDetailSchema>

    /**
     * Numeric form of the escrow/shipping/{...} path. getDetailDemandShipping fills the same
     * position with a slug.
     */
    @GET("escrow/shipping/{id}")
    fun getEscrowShippingDetail(
            @Header("Authorization") token: String?,
            @Path(value = "id", encoded = true) id: Long?
    ): Call<GetHistoryEscrowShippingDetailSchema>

    /**
     * status_id and search are dropped when null. offset and limit are always sent.
     */
    @GET("escrow/shipping")
    fun getEscrowShippingHistory(
            @Header("Authorization") token: String?,
            @Query(value = "search", encoded = true) search: String?,
            @Query(value = "status_id", encoded = true) status_id: Int?,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<GetHistoryEscrowShippingSchema>

    /**
     * Fills escrow/shipping/{slug} with a string. The reply is parsed as
     * GetDemandShippingDetailSchema.
     */
    @GET("escrow/shipping/{slug}")
    fun getDetailDemandShipping(
            @Header("Authorization") token: String?,
            @Path(value = "slug", encoded = true) slug: String?
    ): Call<GetDemandShippingDetailSchema>

    /**
     * shipping_packet_id is optional, and the path is escrow/shipping/all.
     */
    @GET("escrow/shipping/all")
    fun getDemandShipping(
            @Header("Authorization") token: String?,
            @Query(value = "search", encoded = true) search: String?,
            @Query(value = "shipping_packet_id", encoded = true) shipping_packet_id: Int?,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<GetDemandShippingSchema>

    /**
     * Optional token. The expiry setting comes back in its own schema.
     */
    @GET("static/shipping-expiry-day")
    fun getExpiryDateDemandShipping(
            @Header("Authorization") token: String?
    ): Call<GetExpiryDateDemandShippingSchema>

    /**
     * Anonymous static GET with no parameters.
     */
    @GET("static/mitra-wa")
    fun getDemandShippingWhatsapp(): Call<GetDemandShippingWhatsappSchema>

    /**
     * The phone contacts travel as the POST body while paging stays in the query.
     * getContactFriendSuggestions is the suspend form.
     */
    @POST("social/friend/suggestion/contact")
    fun getContactFriendSuggestion(
            @Header("Authorization") token: String?,
            @Body param: PhoneContactSchema?,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseGetContactFriendSuggestionSchema>

    /**
     * As a suspend function it returns the schema directly. It throws HttpException on a non-2xx
     * status and IOException on network failure, so callers wrap it in try/catch.
     */
    @POST("social/friend/suggestion/contact")
    suspend fun getContactFriendSuggestions(
            @Header("Authorization") token: String?,
            @Body param: PhoneContactSchema?,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): ResponseGetContactFriendSuggestionSchema

    /**
     * Paged friend suggestions, with an optional search term.
     */
    @GET("social/friend/suggestion")
    fun getFriendSuggestion(
            @Header("Authorization") token: String?,
            @Query(value = "search", encoded = true) search: String?,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseGetFriendSuggestionSchema>

    /**
     * A null search fetches the FAQ without a filter.
     */
    @GET("static/faq")
    fun getFaq(
            @Query(value = "search", encoded = true) search: String?
    ): Call<FaqSchema>

    /**
     * Every query defaults to null and is then dropped. sub is written as true or false when set.
     */
    @GET("static/category/{id}")
    fun getCategoryById(
            @Path(value = "id", encoded = true) id: Int? = null,
            @Query(value = "sort", encoded = true) sort: String? = null,
            @Query(value = "sub", encoded = true) sub: Boolean? = null,
            @Query(value = "category_type_id", encoded = true) category_type_id: Int? = null
    ): Call<CategorySchema>

    /**
     * id is escaped into static/district/{id}, because encoded is not set.
     */
    @GET("static/district/{id}")
    fun getDistrictByRegency(
            @Path(value = "id") id: String?
    ): Call<DistrictsSchema>

    /**
     * The query key is partnerId in camel case, unlike the snake_case keys elsewhere. A null value
     * omits it.
     */
    @GET("store/partner/category")
    fun getCategoryPartner(
            @Header("Authorization") token: String?,
            @Query(value = "partnerId", encoded = true) partnerId: String? = null
    ): Call<CategoryResultSchema>

    /**
     * The numeric voucher id fills static/voucher/{id_voucher}.
     */
    @GET("static/voucher/{id_voucher}")
    fun getDetailVoucher(
            @Header("Authorization") token: String?,
            @Path(value = "id_voucher", encoded = true) id_voucher: Long?
    ): Call<ResponseDetailVoucherSchema>

    /**
     * Same static/voucher path as getDetailVoucher, filled with a slug instead of a number.
     */
    @GET("static/voucher/{slug_voucher}")
    fun getDetailVoucherWithSlug(
            @Header("Authorization") token: String?,
            @Path(value = "slug_voucher", encoded = true) slug_voucher: String?
    ): Call<ResponseDetailVoucherSchema>

    /**
     * The Kotlin parameter is named id but is bound to the {slug} placeholder.
     */
    @GET("user/promotion/detail/{slug}")
    fun getDetailBanner(
            @Path(value = "slug", encoded = true) id: String?
    ): Call<BannerDetailSchema>

    /**
     * Both values are strings sent verbatim, so "15000" yields shippingPrice=15000.
     */
    @GET("transaction/insurance/cermati")
    fun getCheckShippingInsuranceCermati(
            @Header("Authorization") token: String?,
            @Query(value = "shippingPrice", encoded = true) shippingPrice: String?,
            @Query(value = "price", encoded = true) price: String?
    ): Call<GeneralSchema>

    /**
     * shipping_id is a non-null Long and is therefore always sent. A null price drops that key.
     */
    @GET("transaction/insurance")
    fun getCheckShippingInsurance(
            @Header("Authorization") token: String?,
            @Query(value = "shipping_id", encoded = true) shipping_id: Long,
            @Query(value = "price", encoded = true) price: String?
    ): Call<GeneralSchema>

    /**
     * payment_id is inserted unescaped. The result is parsed into the transaction list schema.
     */
    @GET("transaction/{payment_id}/payment")
    fun getDetailTransactionPayment(
            @Header("Authorization") token: String?,
            @Path(value = "payment_id", encoded = true) payment_id: String?
    ): Call<ResponseGetListTransactionSchema>

    /**
     * Subscription counterpart of getDetailTransactionPayment, one path segment deeper.
     */
    @GET("transaction/{payment_id}/payment/subscription")
    fun getDetailTransactionPaymentSubscription(
            @Header("Authorization") token: String?,
            @Path(value = "payment_id", encoded = true) payment_id: String?
    ): Call<ResponseGetListTransactionSchema>

    /**
     * Anonymous GET that reuses the shipping schema.
     */
    @GET("static/escrow-shipping")
    fun getEscrowShipping(): Call<ResponseGetShippingSchema>

    /**
     * Anonymous static GET.
     */
    @GET("static/escrow-bank-account")
    fun getEscrowBank(): Call<EscrowBankSchema>

    /**
     * Shares its endpoint with getEscrowFee. This version maps the reply to
     * GetEscrowFeeOtherSchema.
     */
    @GET("static/escrow-fee")
    fun getEscrowFeeOther(): Call<GetEscrowFeeOtherSchema>

    /**
     * Same request as getEscrowFeeOther, parsed as GetEscrowFeeSchema.
     */
    @GET("static/escrow-fee")
    fun getEscrowFee(): Call<GetEscrowFeeSchema>

    /**
     * Optional token. See checkCheckIn and getCheckInHistory for the sibling paths.
     */
    @GET("user/checkin")
    fun getCheckIn(
            @Header("Authorization") token: String?
    ): Call<GeneralSchema>

    /**
     * Optional token. The reply is parsed as ResponseGetCheckInHistorySchema.
     */
    @GET("user/checkin/history")
    fun getCheckInHistory(
            @Header("Authorization") token: String?
    ): Call<ResponseGetCheckInHistorySchema>


    /**
     * slug is inserted unescaped into user/investment/detail/{slug}.
     */
    @GET("user/investment/detail/{slug}")
    fun getDetailInvestmentProduct(
            @Header("Authorization") token: String?,
            @Path(value = "slug", encoded = true) slug: String?
    ): Call<DetailInvestmentProductSchema>

    /**
     * slug and affiliate_code are both escaped by Retrofit. A null affiliate_code is omitted from
     * the query.
     */
    @GET("store/product/detail/{slug}")
    fun getDetailProduct(
            @Header("Authorization") token: String?,
            @Path("slug") slug: String,
            @Query("affiliate_code") affiliate_code: String?
    ): Call<ResponseGetProductSchema>

    /**
     * Same store/product/detail/{slug} request as getDetailProduct, without affiliate_code.
     */
    @GET("store/product/detail/{slug}")
    fun getDetailFundingProduct(
            @Header("Authorization") token: String?,
            @Path("slug") slug: String
    ): Call<ResponseGetProductSchema>

    /**
     * Same path, with no Authorization header at all.
     */
    @GET("store/product/detail/{slug}")
    fun getDetailFundingProductOpen(
            @Path("slug") slug: String
    ): Call<ResponseGetProductSchema>

    /**
     * Same path again. Only the calling context differs from getDetailFundingProduct.
     */
    @GET("store/product/detail/{slug}")
    fun getDetailQualityManagementProduct(
            @Header("Authorization") token: String?,
            @Path("slug") slug: String
    ): Call<ResponseGetProductSchema>

    /**
     * Anonymous form of getDetailQualityManagementProduct.
     */
    @GET("store/product/detail/{slug}")
    fun getDetailQualityManagementProductOpen(
            @Path("slug") slug: String
    ): Call<ResponseGetProductSchema>

    /**
     * Reads store/product/update/{slug} with GET, and the reply is parsed as
     * ResponseGetProductSchema.
     */
    @GET("store/product/update/{slug}")
    fun getDetailMyProduct(
            @Header("Authorization") token: String?,
            @Path("slug") slug: String
    ): Call<ResponseGetProductSchema>

    /**
     * product_type_id is required. search and category default to null and are then omitted.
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

    /**
     * min_price is a Long written as text, so 50000 yields min_price=50000. product_type_id is the
     * only required filter.
     */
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

    /**
     * slug is escaped, and the request carries the token.
     */
    @GET("store/detail/{slug}")
    fun getDetailStore(
            @Header("Authorization") token: String?,
            @Path("slug") slug: String
    ): Call<ResponseGetStoreSchema>

    /**
     * Anonymous twin of getDetailStore.
     */
    @GET("store/detail/{slug}")
    fun getDetailStoreOpen(
            @Path("slug") slug: String
    ): Call<ResponseGetStoreSchema>

    /**
     * The submission id fills store/submission/{id}.
     */
    @GET("store/submission/{id}")
    fun getDetailHistoryFunding(
            @Header("Authorization") token: String?,
            @Path(value = "id", encoded = true) id: Long?
    ): Call<GetDetailHistoryFundingSchema>

    /**
     * Shares messaging/social/group/{id} with getGroupDetail, but parses the reply as
     * DetailHistoryMessageSocialSchema.
     */
    @GET("messaging/social/group/{id}")
    fun getDetailGroupChat(
            @Header("Authorization") token: String?,
            @Path(value = "id", encoded = true) id: Long
    ): Call<DetailHistoryMessageSocialSchema>

    /**
     * Paged discussion, with the slug inserted unescaped.
     */
    @GET("store/product/discussion/{slug}")
    fun getDiscussionProduct(
            @Header("Authorization") token: String?,
            @Path(value = "slug", encoded = true) slug: String,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseDiscussionProductSchema>

    /**
     * Call-based form. getFundingPartners is the suspend form of the same GET.
     */
    @GET("static/funding-partner")
    fun getFundingPartner(): Call<GetFundingPartnerSchema>

    /**
     * Suspend form: it returns the schema and throws HttpException on non-2xx statuses.
     */
    @GET("static/funding-partner")
    suspend fun getFundingPartners(): GetFundingPartnerSchema

    /**
     * Static funding status list.
     */
    @GET("static/funding-status")
    fun getFundingStatus(): Call<SubmissionStatusSchema>

    /**
     * Static funding type list.
     */
    @GET("static/funding-type")
    fun getFundingType(): Call<FundingTypeSchema>

    /**
     * Call form. getFundingDescriptions is its suspend twin.
     */
    @GET("static/funding-description")
    fun getFundingDescription(): Call<GetFundingDescriptionSchema>

    /**
     * Suspend twin of getFundingDescription.
     */
    @GET("static/funding-description")
    suspend fun getFundingDescriptions(): GetFundingDescriptionSchema

    /**
     * slug_thread is escaped into the path, and the comments are paged through offset and limit.
     */
    @GET("thread/detail/{slug_thread}")
    fun getDetailThread(
            @Header("Authorization") token: String?,
            @Path("slug_thread") slug_thread: String,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseThreadDetailSchema>

    /**
     * The Long id fills the path, so 301, offset 0 and limit 10 yields
     * social/timeline/detail/301?offset=0&limit=10.
     */
    @GET("social/timeline/detail/{id_timeline}")
    fun getDetailTimeline(
            @Header("Authorization") token: String?,
            @Path("id_timeline") id_timeline: Long,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseTimelineDetailSchema>

    /**
     * Pages the replies to one thread comment.
     */
    @GET("thread/comment/reply/{id_comment}")
    fun getCommentReplyThread(
            @Header("Authorization") token: String?,
            @Path(value = "id_comment", encoded = true) id_comment: Long?,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseGetCommentReplyThreadSchema>

    /**
     * Timeline counterpart of getCommentReplyThread.
     */
    @GET("social/timeline/comment/reply/{id_comment}")
    fun getCommentReplyTimeline(
            @Header("Authorization") token: String?,
            @Path(value = "id_comment", encoded = true) id_comment: Long?,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseGetCommentReplyTimelineSchema>

    /**
     * Pages pending requests at a fixed path. search defaults to null and is then omitted.
     */
    @GET("social/friend/0")
    fun getFriendPending(
            @Header("Authorization") token: String?,
            @Query(value = "search", encoded = true) search: String? = null,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseGetFriendPendingSchema>

    /**
     * Lists friends against the given group_id, with the same paging and search pattern as
     * getFriendPending.
     */
    @GET("social/friend/exclude/{group_id}")
    fun getFriendNotJoinedGroup(
            @Header("Authorization") token: String?,
            @Path(value = "group_id", encoded = true) group_id: Long?,
            @Query(value = "search", encoded = true) search: String? = null,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<AllFriendSchema>

    /**
     * Static report reasons.
     */
    @GET("static/report-reason")
    fun getDemandReportReason(): Call<DemandReportReasonSchema>

    /**
     * Both dates are optional and are sent unescaped when present.
     */
    @GET("store/statistics")
    fun getDashboardStore(
            @Header("Authorization") token: String?,
            @Query(value = "start_date", encoded = true) start_date: String?,
            @Query(value = "end_date", encoded = true) end_date: String?
    ): Call<DashboardSchema>

    /**
     * Static text, fetched without a token.
     */
    @GET("static/demand-text")
    fun getDemandText(
    ): Call<DemandTextSchema>

    /**
     * Static text, fetched without a token.
     */
    @GET("static/escrow-text")
    fun getEscrowText(
    ): Call<EscrowTextSchema>

    /**
     * The demand slug is inserted unescaped, and the request carries the token.
     */
    @GET("store/request/detail/{slug}")
    fun getDetailDemandProduct(
            @Header("Authorization") token: String?,
            @Path(value = "slug", encoded = true) slug: String?
    ): Call<DetailDemandProductSchema>

    /**
     * Anonymous twin of getDetailDemandProduct.
     */
    @GET("store/request/detail/{slug}")
    fun getDetailDemandProductOpen(
            @Path(value = "slug", encoded = true) slug: String?
    ): Call<DetailDemandProductSchema>

    /**
     * ads is a nullable Boolean. null omits it, and true yields ads=true.
     */
    @GET("store/request")
    fun getDemandProduct(
            @Header("Authorization") token: String?,
            @Query(value = "search", encoded = true) search: String? = null,
            @Query(value = "ads", encoded = true) ads: Boolean?,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseDemandProductSchema>

    /**
     * Same query as getDemandProduct, but with no Authorization header.
     */
    @GET("store/request")
    fun getDemandProductOpen(
            @Query(value = "search", encoded = true) search: String? = null,
            @Query(value = "ads", encoded = true) ads: Boolean?,
            @Query(value = "offset", encoded = true) offset: Int,
            @Query(value = "limit", encoded = true) limit: Int
    ): Call<ResponseDemandProductSchema>

    /**
     * province_id and category_id expand into repeated pairs. Either list being null omits its
     * key.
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
     * date is sent unescaped and is omitted when null.
     */
    @GET("store/request/count")
    fun getDemandCount(
            @Query(value = "date", encoded = true) date: String?
    ): Call<DemandCountSchema>

    /**
     * The group id fills messaging/group/link/{id}.
     */
    @GET("messaging/group/link/{id}")
    fun getGroupChatLink(
        @Header("Authorization") JWT: String,
        @Path("id", encoded = true) id: Long?
    ): Call<GeneralSchema>

    /**
     * status and admin are nullable Ints bound to the keys status_id and admin, and each is
     * dropped when null.
     */
    @GET("messaging/group/member/{id}")
    fun getGroupChatMember(
        @Header("Authorization") JWT: String,
        @Path("id", encoded = true) id: Long?,
        @Query("search", encoded = true) search: String?,
        @Query("status_id", encoded = true) status: Int?,
        @Query("admin", encoded = true) admin: Int?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<GetGroupChatMemberSchema>

    /**
     * search and popular_commodity_id are optional filters on the group suggestions.
     */
    @GET("messaging/social/group/suggestion")
    fun getGroupChatSuggestion(
        @Header("Authorization") JWT: String?,
        @Query("search", encoded = true) search: String?,
        @Query("popular_commodity_id", encoded = true) popularCommodityId: Long?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseSearchGroupChatSchema>

    /**
     * Filters suggestions by popular commodity only.
     */
    @GET("messaging/popular-commodity/group/suggestion")
    fun getGroupChatSuggestionByPopCommodity(
        @Header("Authorization") JWT: String?,
        @Query("popular_commodity_id", encoded = true) popularCommodityId: Long?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseSearchGroupChatSchema>

    /**
     * Same path as getDetailGroupChat, mapped to ResponseSearchGroupChatSchema instead.
     */
    @GET("messaging/social/group/{id}")
    fun getGroupDetail(
        @Header("Authorization") JWT: String,
        @Path("id", encoded = true) id: Long
    ): Call<ResponseSearchGroupChatSchema>

    /**
     * Date-bounded graph. A null bound is simply not sent.
     */
    @GET("store/ads/credit/graph")
    fun getHistoryAdsCreditGraph(
        @Header("Authorization") JWT: String,
        @Query("start_date", encoded = true) startDate: String?,
        @Query("end_date", encoded = true) endDate: String?
    ): Call<AdsHistoryCreditGraphSchema>

    /**
     * Stats counterpart of getHistoryAdsCreditGraph.
     */
    @GET("store/ads/stats/graph")
    fun getHistoryAdsGraph(
        @Header("Authorization") JWT: String,
        @Query("start_date", encoded = true) startDate: String?,
        @Query("end_date", encoded = true) endDate: String?
    ): Call<AdsHistoryGraphSchema>

    /**
     * packetId is optional, and the paging is always present.
     */
    @GET("store/broadcast/history?")
    fun getHistoryBroadcast(
        @Header("Authorization") JWT: String,
        @Query("packet_id", encoded = true) packetId: Int?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<BroadcastSchema>

    /**
     * Same endpoint as getHistoryBroadcast, filtered by search instead of packet.
     */
    @GET("store/broadcast/history?")
    fun getHistoryBroadcastSearch(
        @Header("Authorization") JWT: String,
        @Query("search", encoded = true) search: String?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<BroadcastSchema>

    /**
     * Call form. getHistoryFundings is the suspend form.
     */
    @GET("store/submission")
    fun getHistoryFunding(
        @Header("Authorization") JWT: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<GetHistoryFundingSchema>

    /**
     * Every parameter is nullable, including offset and limit, so passing all nulls sends no query
     * at all.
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
     * Suspend form whose token is nullable. A null token omits the header.
     */
    @GET("store/submission")
    suspend fun getHistoryFundings(
        @Header("Authorization") JWT: String?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): GetHistoryFundingSchema

    /**
     * Paged history of trainer registrations.
     */
    @GET("user/workshop/expert")
    fun getHistoryRegisterTrainer(
        @Header("Authorization") JWT: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseHistoryRegisterTrainerSchema>

    /**
     * type is optional and is sent unescaped.
     */
    @GET("user/boarding")
    fun getHomeBoarding(
        @Header("Authorization") JWT: String,
        @Query("type", encoded = true) type: String?
    ): Call<HomepageBoardingSchema>

    /**
     * The Kotlin tagId is bound to the query key tag. Each null filter is dropped.
     */
    @GET("thread/hot")
    fun getHotThread(
        @Header("Authorization") JWT: String,
        @Query("thread_type_id", encoded = true) threadTypeId: Int?,
        @Query("tag", encoded = true) tagId: Int?,
        @Query("search", encoded = true) search: String?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetThreadSchema>

    /**
     * A null commodityId requests the graphic without that filter.
     */
    @GET("static/popular-commodity/graphic")
    fun getInfographicPopularCommodity(
        @Header("Authorization") JWT: String?,
        @Query("popular_commodity_id", encoded = true) commodityId: Long?
    ): Call<InfographicPopularCommoditySchema>

    /**
     * Static list.
     */
    @GET("static/installment-duration")
    fun getInstallmentDuration(): Call<ResponseInstallmentDurationSchema>

    /**
     * Static interest list.
     */
    @GET("static/interest")
    fun getInterest(): Call<InterestSchema>

    /**
     * Static interval setting.
     */
    @GET("static/time-interval")
    fun getIntervalBanner(
    ): Call<IntervalBannerSchema>

    /**
     * sub is required and written as true or false. sort is optional.
     */
    @GET("static/investment-category")
    fun getInvestmentCategory(
        @Query("sort", encoded = true) sort: String?,
        @Query("sub", encoded = true) sub: Boolean
    ): Call<CategorySchema>

    /**
     * Paged info list, parsed as InvestmentInfoSchema.
     */
    @GET("static/info")
    fun getInvestmentInfo(
        @Header("Authorization") JWT: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<InvestmentInfoSchema>

    /**
     * The three lists expand into repeated keys. regency_id takes strings, so ["3201", "3204"]
     * yields regency_id=3201&regency_id=3204.
     */
    @GET("user/investment")
    fun getInvestmentProduct(
        @Header("Authorization") JWT: String?,
        @Query("search", encoded = true) search: String?,
        @Query("category_id", encoded = true) categoryId: ArrayList<Long>?,
        @Query("sub_category_id", encoded = true) subCategoryId: ArrayList<Int>?,
        @Query("regency_id", encoded = true) regencyId: ArrayList<String>?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<InvestmentProductSchema>

    /**
     * Map entries become query pairs, escaped because QueryMap is not encoded.
     */
    @GET("invoice/list")
    fun getInvoice(
        @Header("Authorization") token: String,
        @QueryMap options: HashMap<String, Any>?
    ): Call<ResponseGetListInvoiceSchema>

    /**
     * Same map-driven query pattern, aimed at invoice/bank.
     */
    @GET("invoice/bank")
    fun getInvoiceBankAccount(
        @Header("Authorization") token: String,
        @QueryMap options: HashMap<String, Any>?
    ): Call<ResponseGetListInvoiceBankAccountSchema>

    /**
     * Same map-driven query pattern, aimed at invoice/company.
     */
    @GET("invoice/company")
    fun getInvoiceCompany(
        @Header("Authorization") token: String,
        @QueryMap options: HashMap<String, Any>?
    ): Call<ResponseGetListInvoiceCompanySchema>

    /**
     * Same map-driven query pattern, aimed at invoice/customer.
     */
    @GET("invoice/customer")
    fun getInvoiceCustomer(
        @Header("Authorization") token: String,
        @QueryMap options: HashMap<String, Any>?
    ): Call<ResponseGetListInvoiceCustomerSchema>

    /**
     * Authenticated detail, with a numeric id in the path.
     */
    @GET("invoice/detail/{id}")
    fun getInvoiceDetail(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: Long
    ): Call<ResponseGetInvoiceSchema>

    /**
     * Anonymous detail on the same invoice/detail path, filled with a slug.
     */
    @GET("invoice/detail/{slug}")
    fun getInvoiceDetailOpen(
        @Path("slug", encoded = true) slug: String?
    ): Call<ResponseGetInvoiceSchema>

    /**
     * Anonymous GET, and the reply is parsed as GeneralSchema.
     */
    @GET("invoice/generate/{slug}")
    fun getInvoiceDownloadPDF(
        @Path("slug", encoded = true) slug: String
    ): Call<GeneralSchema>

    /**
     * The transaction id string is inserted unescaped.
     */
    @GET("transaction/invoice/{id}")
    fun getInvoiceTransaction(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: String
    ): Call<GeneralSchema>

    /**
     * Static commodity list.
     */
    @GET("static/kemendag-commodity")
    fun getKemendagCommodity(): Call<GetKemendagCommoditySchema>

    /**
     * Optional token, with the feature id sent as text.
     */
    @GET("static/landing-feature")
    fun getLandingFeature(
        @Header("Authorization") JWT: String?,
        @Query("feature_id", encoded = true) featureId: Int
    ): Call<GeneralSchema>

    /**
     * value, photo and comment are each dropped when null. For example, value 5 and photo true
     * yields value=5&photo=true plus the paging.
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

    /**
     * Anonymous twin of getLisReviewProduct.
     */
    @GET("store/product/review/{slug}")
    fun getLisReviewProductOpen(
        @Path("slug", encoded = true) slug: String,
        @Query("value", encoded = true) value: Int?,
        @Query("photo", encoded = true) photo: Boolean?,
        @Query("comment", encoded = true) comment: Boolean?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListReviewProductSchema>

    /**
     * The paged list is parsed as ResponseWithdrawAffiliateSchema.
     */
    @GET("store/affiliate/checkouts")
    fun getListAffiliateIncome(
        @Header("Authorization") JWT: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseWithdrawAffiliateSchema>

    /**
     * Each string id becomes a sub_category_id pair, and a null list sends none.
     */
    @GET("store/product/partner/agent")
    fun getListAgentPartner(
        @Header("Authorization") JWT: String,
        @Query("sub_category_id", encoded = true) ids: ArrayList<String>?
    ): Call<ResponseAgentPartnerSchema>

    /**
     * Bank list behind the token.
     */
    @GET("static/bank")
    fun getListBank(
        @Header("Authorization") JWT: String
    ): Call<ResponseGetListBankSchema>

    /**
     * Optional token, with paging.
     */
    @GET("transaction/pending/rekber-list")
    fun getListPendingEscrow(
        @Header("Authorization") JWT: String?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<GetListPendingEscrowSchema>

    /**
     * Every filter except the paging is nullable and is dropped when null.
     */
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
     * Retrofit applies parameters in declaration order, so the map entries come first, followed by
     * each list expanded into repeated keys. A null list omits its key.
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
     * Anonymous twin of getListProduct2.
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
     * Anonymous query on a promotion id, with paging.
     */
    @GET("store/product/promotion")
    fun getListProductBanner(
        @Query("promotion_id", encoded = true) id: Long?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * Optional token. regency is sent unescaped.
     */
    @GET("store/product")
    fun getListProductByRegency(
        @Header("Authorization") JWT: String?,
        @Query("regency", encoded = true) regency: String?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * Paged list of products from the user's done transactions.
     */
    @GET("transaction/user/done")
    fun getListProductEverBought(
        @Header("Authorization") JWT: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * Paged flash sale list behind the token.
     */
    @GET("store/flashsale")
    fun getListProductFlashSale(
        @Header("Authorization") JWT: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductFlashSaleQuerySchema>

    /**
     * Anonymous flash sale list.
     */
    @GET("store/flashsale")
    fun getListProductFlashSaleOpen(
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductFlashSaleQuerySchema>

    /**
     * product_type_id and partner_id are strings here, sent verbatim when non-null.
     */
    @GET("store/me/product")
    fun getListProductMe(
        @Header("Authorization") JWT: String,
        @Query("search", encoded = true) search: String?,
        @Query("product_type_id", encoded = true) productTypeId: String?,
        @Query("partner_id", encoded = true) partnerId: String?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * Paged recent searches, stored by addProductStoreRecentSearch.
     */
    @GET("store/recent/search")
    fun getListProductRecentSearch(
        @Header("Authorization") JWT: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetProductListRecentSearchSchema>

    /**
     * Nullable filters over recently viewed products.
     */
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
     * The Doubles go through toString, so -6.2 yields lat=-6.2, while very small magnitudes such
     * as 0.0001 render as 1.0E-4.
     */
    @GET("store/product/nearby")
    fun getListProductRegency(
        @Header("Authorization") JWT: String,
        @Query("lat", encoded = true) latitude: Double,
        @Query("lng", encoded = true) longitude: Double,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * Anonymous twin of getListProductRegency.
     */
    @GET("store/product/nearby")
    fun getListProductRegencyOpen(
        @Query("lat", encoded = true) latitude: Double,
        @Query("lng", encoded = true) longitude: Double,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * slug is escaped. search is optional.
     */
    @GET("store/product/similar/{slug}")
    fun getListProductSimilar(
        @Header("Authorization") JWT: String,
        @Path("slug") slug: String,
        @Query("search", encoded = true) search: String?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * Anonymous twin of getListProductSimilar.
     */
    @GET("store/product/similar/{slug}")
    fun getListProductSimilarOpen(
        @Path("slug") slug: String,
        @Query("search", encoded = true) search: String?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * productTypeId is optional, with paging.
     */
    @GET("store/product/suggestion")
    fun getListProductSuggestion(
        @Header("Authorization") JWT: String,
        @Query("product_type_id", encoded = true) productTypeId: Int?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * Adds the required lat and lng to the suggestion query. They are written as in
     * getListProductRegency.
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

    /**
     * Adds an optional search term to getListProductSuggestion.
     */
    @GET("store/product/suggestion")
    fun getListProductSuggestionSearch(
        @Header("Authorization") JWT: String,
        @Query("search", encoded = true) search: String?,
        @Query("product_type_id", encoded = true) productTypeId: Int?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * Paged history of submitted reviews.
     */
    @GET("transaction/review/history")
    fun getListReviewHistory(
        @Header("Authorization") JWT: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListReviewSchema>

    /**
     * comment and photo are non-null Booleans, so both are always sent, for example
     * comment=false&photo=true.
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

    /**
     * Same schema as getListReviewHistory, read from transaction/review.
     */
    @GET("transaction/review")
    fun getListReviewWaiting(
        @Header("Authorization") JWT: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListReviewSchema>

    /**
     * search, order and sort are optional and are sent unescaped.
     */
    @GET("store/supplier")
    fun getListSupplier(
        @Header("Authorization")token: String,
        @Query(value = "search", encoded = true)
        search: String?,
        @Query(value = "order", encoded = true)
        order: String?,
        @Query(value = "sort", encoded = true)
        sort: String?,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<ResponseGetListSupplierSchema>

    /**
     * The supplier id fills the path.
     */
    @GET("store/supplier/address/{id}")
    fun getListSupplierAddress(
        @Header("Authorization")token: String,
        @Path(value = "id", encoded = true)
        id: Long?
    ): Call<ResponseGetSupplierListAddressSchema>

    /**
     * The product slug is inserted unescaped.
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

    /**
     * Sibling of getListSocialShareGroup, and returns the same schema.
     */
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
     * The map entries come first, then province and store_type_id each expand into repeated keys.
     * An empty list adds nothing.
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
     * Anonymous twin of getListStore2.
     */
    @GET("store/list")
    fun getListStore2Open(
        @QueryMap options: HashMap<String, Any>,
        @retrofit2.http.Query(value = "province", encoded = true)
        province: ArrayList<Int>,
        @retrofit2.http.Query(value = "store_type_id", encoded = true)
        store_type_id: ArrayList<Int>
    ): Call<ResponseGetListStoreQuerySchema>

    /**
     * All five values are non-null and are always sent, with the same shape as getListStore.
     */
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

    /**
     * Map-driven form of getListStoreSuggestion.
     */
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
     * Anonymous twin of getLogisticProduct. category is dropped when null.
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
     * Same query shape as getLogisticProduct, aimed at store/me/product.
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
     * Each refund status string becomes its own refund_status_id pair.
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

    /**
     * Paged affiliate products.
     */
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
     * Optional token. news_type_id is dropped when null.
     */
    @GET("static/news")
    fun getNewsData(
        @Header("Authorization")token: String?,
        @retrofit2.http.Query(value = "news_type_id", encoded = true)
        news_type_id: Int?,
        @retrofit2.http.Query(value = "offset", encoded = true)
        offset: Int,
        @retrofit2.http.Query(value = "limit", encoded = true)
        limit: Int
    ):
            Call<NewsSchema>

    /**
     * Optional token, with the slug inserted unescaped.
     */
    @GET("static/news/detail/{slug}")
    fun getNewsDetail(
        @Header("Authorization")token: String?,
        @retrofit2.http.Path(value = "slug", encoded = true)
        slug: String
    ):
            Call<DetailNewsSchema>

    /**
     * Static list.
     */
    @GET("static/loan-past-experience")
    fun getLoanType(): Call<LoanTypeSchema>

    /**
     * feature_id is optional, and the reply reuses TrainingContentSchema.
     */
    @GET("static/feature-video")
    fun getOnBoardingInvoiceYoutube(
        @retrofit2.http.Query(value = "feature_id", encoded = true)
        feature_id: Int?
    ): Call<TrainingContentSchema>

    /**
     * Static priority list.
     */
    @GET("static/request-priority")
    fun getPriorityDemand(): Call<PriorityDemandSchema>

    //transaction
    @GET("transaction/user/waiting")
    fun getListTransactionPaymentWaiting(
        @Header("Authorization")token: String,
        @Query(value = "transaction_status_id", encoded = true)
        transaction_status_id: List<Int?>,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int,
        @Query(value = "search", encoded = true)
        search: String? = null
    ): Call<ResponseGetListTransactionQuerySchema>

    /**
     * Every query is non-null, so empty strings still go out as search= or start_date=. The status
     * list expands into repeated keys.
     */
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
     * The params map comes first, then both lists as repeated keys.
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

    /**
     * Same shape as getListTransactionStore, aimed at transaction/user.
     */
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

    /**
     * User-side twin of getListTransactionStore2.
     */
    @GET("transaction/user")
    fun getListTransactionUser2(
        @Header("Authorization")token: String,
        @QueryMap params: HashMap<String, Any>,
        @Query(value = "transaction_status_id", encoded = true)
        transaction_status_id: List<String>,
        @Query(value = "transaction_type_id", encoded = true)
        transaction_type_id: List<String>
    ): Call<ResponseGetListTransactionQuerySchema>

    /**
     * Optional token. getUserVoucher reads transaction/voucher instead.
     */
    @GET("static/voucher")
    fun getListVoucher(@Header("Authorization")token: String?): Call<ResponseGetListVoucherSchema>

    //message counters
    @GET("messaging/social/count")
    fun getMessageDemandShippingUnreadCount(
        @Header("Authorization")token: String,
        @Query(value = "group_type_id", encoded = true)
        group_type_id: Int?
    ): Call<GeneralSchema>

    /**
     * Sends the same request as getMessageDemandShippingUnreadCount. Only the caller-supplied
     * group_type_id differs.
     */
    @GET("messaging/social/count")
    fun getMessageJoinPaymentUnreadCount(
        @Header("Authorization")token: String,
        @Query(value = "group_type_id", encoded = true)
        group_type_id: Int?
    ): Call<GeneralSchema>

    /**
     * Store-side unread count.
     */
    @GET("messaging/store/count")
    fun getMessageMarketplaceUnreadCountStore(@Header("Authorization")token: String): Call<GeneralSchema>

    /**
     * Total count under messaging/store/count/total.
     */
    @GET("messaging/store/count/total")
    fun getMessageMarketplaceUnreadCountTotal(@Header("Authorization")token: String): Call<GeneralSchema>

    /**
     * User-side store chat unread count.
     */
    @GET("messaging/store/user/count")
    fun getMessageMarketplaceUnreadCountUser(@Header("Authorization")token: String): Call<GeneralSchema>

    /**
     * group defaults to null, so the unfiltered count omits the key.
     */
    @GET("messaging/social/count")
    fun getMessageSocialUnreadCount(
        @Header("Authorization")token: String,
        @Query(value = "group", encoded = true)
        group: Int? = null
    ): Call<GeneralSchema>

    /**
     * Mission list behind the token.
     */
    @GET("static/mission")
    fun getMission(@Header("Authorization")token: String): Call<MissionSchema>

    /**
     * Adds /mutual to the getAllFriend path.
     */
    @GET("social/{name}/friend/mutual")
    fun getMutualFriend(
        @Header("Authorization")token: String,
        @Path(value = "name", encoded = true)
        name: String,
        @Query(value = "search", encoded = true)
        search: String?,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<AllFriendSchema>

    /**
     * status_id expands into repeated keys, and a null list omits it.
     */
    @GET("store/me/request")
    fun getMyDemandProduct(
        @Header("Authorization")token: String,
        @Query(value = "search", encoded = true)
        search: String?,
        @Query(value = "status_id", encoded = true)
        status_id: ArrayList<Int>?,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<ResponseDemandProductSchema>

    /**
     * search is non-null and always sent. shipping_packet_id is optional.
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
     * message_id is dropped when null.
     */
    @GET("messaging/count/message")
    fun getMyMessageCount(
        @Header("Authorization")token: String,
        @Query(value = "message_id", encoded = true)
        message_id: Long?
    ): Call<GeneralLongSchema>

    /**
     * status_id and product_type_id are optional single Ints.
     */
    @GET("store/me/product")
    fun getMyProductTimeline(
        @Header("Authorization")token: String,
        @Query(value = "search", encoded = true)
        search: String?,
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
        search: String?,
        @Query(value = "status_id", encoded = true)
        status_id: Long?,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<AdsHistorySchema>

    /**
     * The Long ads_id fills store/ads/{ads_id}/history.
     */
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
     * commodity_role_id, category_id and location each expand into repeated keys. Null lists and
     * null dates are dropped.
     */
    @GET("store/ads/history")
    fun getMyStoreAdsHistoryAll(
        @Header("Authorization")token: String,
        @Query(value = "search", encoded = true)
        search: String?,
        @Query(value = "commodity_role_id", encoded = true)
        commodity_role_id: List<Long>?,
        @Query(value = "category_id", encoded = true)
        category_id: List<Long>?,
        @Query(value = "location", encoded = true)
        location: List<Long>?,
        @Query(value = "start_date", encoded = true)
        start_date: String?,
        @Query(value = "end_date", encoded = true)
        end_date: String?,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<AdsHistoryClickSchema>

    //subscription
    @GET("user/subscriptions")
    fun getMySubscription(@Header("Authorization")token: String): Call<SubscriptionResultSchema>

    /**
     * Detail by subscription id, with the same response schema as getMySubscription.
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
     * Overloads the shorter getMyThread with optional filters. The Kotlin tag_id is bound to the
     * key tag.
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
        search: String?,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<ResponseGetThreadSchema>

    /**
     * Paged timeline of the token owner.
     */
    @GET("social/me/timeline")
    fun getMyTimeline(
        @Header("Authorization")token: String,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<ResponseGetTimelineSchema>

    /**
     * is_buyer, user_category_id and province_id are each dropped when null.
     */
    @GET("user/directory")
    fun getNewDirectoryUser(
        @Header("Authorization")token: String,
        @Query(value = "search", encoded = true)
        search: String?,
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

    /**
     * Authenticated twin of getPackageSubscriptions.
     */
    @GET("static/package-subscriptions")
    fun getPackageSubscriptionsToken(
        @Header("Authorization")token: String,
        @QueryMap params: HashMap<String, Any>
    ): Call<SubscriptionPackageSchema>

    /**
     * Static list.
     */
    @GET("static/participant")
    fun getParticipantType(): Call<ParticipantTypeSchema>

    /**
     * Static payment methods.
     */
    @GET("static/payment-method")
    fun getPaymentMethodList(): Call<ResponseGetListPaymentMethodSchema>

    /**
     * Static payment types.
     */
    @GET("static/payment-type")
    fun getPaymentTypeList(): Call<ResponseGetListPaymentTypeSchema>

    /**
     * The count arrives inside GeneralSchema.
     */
    @GET("transaction/pending/rekber")
    fun getPendingEscrowCount(@Header("Authorization")token: String): Call<GeneralSchema>

    //user
    @GET("user/{username}/photo")
    fun getPhotoUser(
        @Header("Authorization")token: String,
        @Path(value = "username", encoded = true)
        username: String,
        @Query(value = "user_photo_type_id", encoded = true)
        user_photo_type_id: List<Long>,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<ResponseGetPhotoUserSchema>

    /**
     * The outer list and any null elements are both skipped by Retrofit, so [1, null, 3] yields
     * point_type_id=1&point_type_id=3.
     */
    @GET("user/point/history")
    fun getPointHistory(
        @Header("Authorization")token: String,
        @Query(value = "point_type_id", encoded = true)
        point_type_id: List<Int?>?,
        @Query(value = "offset", encoded = true)
        offset: Int,
        @Query(value = "limit", encoded = true)
        limit: Int
    ): Call<ResponseGetPointHistorySchema>

    /**
     * Token-only GET.
     */
    @GET("static/popular-commodity")
    fun getPopularCommodity(@Header("Authorization")token: String): Call<PopularCommoditySchema>

    /**
     * Reads store/me and parses it as ResponseGetStoreSchema.
     */
    @GET("store/me")
    fun getPreviewStoreAds(@Header("Authorization")token: String): Call<ResponseGetStoreSchema>

    /**
     * POST despite the get prefix. The AffiliateProductCommision body carries the query.
     */
    @POST("store/affiliate/product/commission")
    fun getProductAffiliateCommision(
        @Header("Authorization")token: String,
        @Body param: AffiliateProductCommision
    ): Call<GeneralSchema>

    /**
     * Authenticated shortcut list.
     */
    @GET("store/home/shortcut")
    fun getProductShortcut(@Header("Authorization")token: String): Call<ResponseGetProductShortcutSchema>

    /**
     * Anonymous twin of getProductShortcut.
     */
    @GET("store/home/shortcut")
    fun getProductShortcutOpen(): Call<ResponseGetProductShortcutSchema>

    /**
     * Call form of the profile read.
     */
    @GET("user/profile")
    fun getProfile(@Header("Authorization")token: String): Call<ResponseGetProfileSchema>

    /**
     * Same request as getProfile as an RxJava Observable, which requires an RxJava call adapter
     * factory on the Retrofit instance. It emits the body once and then completes, or errors with
     * HttpException on non-2xx statuses.
     */
    @GET("user/profile")
    fun getProfileRx(@Header("Authorization")token: String): Observable<ResponseGetProfileSchema>

    /**
     * name is inserted unescaped into user/{name}/profile.
     */
    @GET("user/{name}/profile")
    fun getProfileUser(
        @Header("Authorization")token: String,
        @Path(value = "name", encoded = true)
        name: String
    ): Call<ResponseGetProfileUserSchema>

    /**
     * username fills user/rekber/{username}.
     */
    @GET("user/rekber/{username}")
    fun getProfileUserEscrow(
        @Header("Authorization")token: String,
        @Path(value = "username", encoded = true)
        username: String
    ): Call<GeneralSchema>

    /**
     * Paged friends of the named user.
     */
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

    /**
     * Reads another user's subscription by username.
     */
    @GET("user/subscriptions/{username}")
    fun getProfileUserSubscription(
        @Header("Authorization")token: String,
        @Path(value = "username", encoded = true)
        username: String
    ): Call<SubscriptionResultSchema>

    /**
     * Static province list.
     */
    @GET("static/province")
    fun getProvince(): Call<ProvinceSchema>

    /**
     * Province list with regencies, parsed into its own schema.
     */
    @GET("static/province-regency")
    fun getProvinceRegency(): Call<ResponsProvinceSchema>

    /**
     * QR code for the token owner.
     */
    @GET("user/qrcode")
    fun getQRCode(@Header("Authorization") token: String): Call<QRSchema>

    /**
     * The transaction id is inserted unescaped. validateQRCodeTransaction is the matching PUT.
     */
    @GET("transaction/qrcode/generate/{id}")
    fun getQRCodeTransaction(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: String
    ): Call<GeneralSchema>

    /**
     * qm_type_id and search are optional. product_type_id is required.
     */
    @GET("store/product")
    fun getQualityManagementProduct(
        @Header("Authorization") token: String,
        @Query("search", encoded = true) search: String?,
        @Query("qm_type_id", encoded = true) qm_type_id: Int?,
        @Query("product_type_id", encoded = true) product_type_id: Int,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * Anonymous twin of getQualityManagementProduct.
     */
    @GET("store/product")
    fun getQualityManagementProductOpen(
        @Query("search", encoded = true) search: String?,
        @Query("qm_type_id", encoded = true) qm_type_id: Int?,
        @Query("product_type_id", encoded = true) product_type_id: Int,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * Authenticated type list. getQualityManagementTypeOpen sends no header.
     */
    @GET("static/qm-type")
    fun getQualityManagementType(@Header("Authorization") token: String): Call<QualityManagementTypeSchema>

    /**
     * Same request, sent anonymously.
     */
    @GET("static/qm-type")
    fun getQualityManagementTypeOpen(): Call<QualityManagementTypeSchema>

    /**
     * setQuotaTrial POSTs to user/trial-feature/{type} and returns the same schema.
     */
    @GET("user/trial-feature")
    fun getQuotaTrial(@Header("Authorization") token: String): Call<QuotaTrialSchema>

    /**
     * Both values are required, so 1 and 5 yield category_type_id=1&limit=5.
     */
    @GET("static/category/random")
    fun getRandomCategory(
        @Query("category_type_id", encoded = true) category_type_id: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<CategorySchema>

    /**
     * The response type here is named RequestRecommendationStoreSchema.
     */
    @GET("store/recommendation")
    fun getRecommendationStores(@Header("Authorization") token: String): Call<RequestRecommendationStoreSchema>

    /**
     * Anonymous twin of getRecommendationStores.
     */
    @GET("store/recommendation")
    fun getRecommendationStoresOpen(): Call<RequestRecommendationStoreSchema>

    /**
     * The province id is escaped into the path.
     */
    @GET("static/regency/{id}")
    fun getRegencyByProvince(@Path("id") id: String): Call<RegencySchema>

    /**
     * Social counterpart of DetailMessageMarketplaceAfterId, taking a Long id and an after value.
     */
    @GET("messaging/social/history/all/{id}")
    fun getReplyMessage(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: Long,
        @Query("after", encoded = true) after: Long
    ): Call<DetailHistoryMessageSocialSchema>

    /**
     * Store review by transaction id.
     */
    @GET("transaction/review/store/{idTransaction}")
    fun getReviewStore(
        @Header("Authorization") token: String,
        @Path("idTransaction", encoded = true) idTransaction: Long
    ): Call<ResponseGetReviewStoreSchema>

    /**
     * packet is always sent, and is_alive defaults to null and is then omitted.
     */
    @GET("static/shipping")
    fun getShipping(
        @Query("packet", encoded = true) packet: Boolean,
        @Query("is_alive", encoded = true) is_alive: Boolean? = null
    ): Call<ResponseGetShippingSchema>

    /**
     * note is non-null and sent unescaped, so a blank note still produces note=.
     */
    @GET("transaction/shipping/label/{id}")
    fun getShippingLabel(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: String,
        @Query("note", encoded = true) note: String
    ): Call<GeneralSchema>

    /**
     * stt_no is sent unescaped.
     */
    @GET("transaction/lionparcel/print-stt")
    fun getShippingLabelLionParcel(
        @Header("Authorization") token: String,
        @Query("stt_no", encoded = true) stt_no: String
    ): Call<GeneralSchema>

    /**
     * One of six price calls that share ResponseGetShippingServicePriceSchema. All their values
     * are inserted verbatim, so weight "1500" yields weight=1500.
     */
    @GET("transaction/anteraja/price")
    fun getShippingServiceAnteraja(
        @Header("Authorization") token: String,
        @Query("store_id", encoded = true) store_id: Long,
        @Query("origin", encoded = true) origin: String,
        @Query("destination", encoded = true) destination: String,
        @Query("weight", encoded = true) weight: String
    ): Call<ResponseGetShippingServicePriceSchema>

    /**
     * Same parameter set as getShippingServiceAnteraja, aimed at another courier path.
     */
    @GET("transaction/gosend/price")
    fun getShippingServiceGosend(
        @Header("Authorization") token: String,
        @Query("store_id", encoded = true) store_id: Long,
        @Query("origin", encoded = true) origin: String,
        @Query("destination", encoded = true) destination: String,
        @Query("weight", encoded = true) weight: String
    ): Call<ResponseGetShippingServicePriceSchema>

    /**
     * Splits origin and destination into separate city and district values.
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
     * Adds a required Int is_alive to the common origin, destination and weight set.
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

    /**
     * Uses district codes and goods_price, and is the one price call with its own response schema.
     */
    @GET("transaction/lionparcel/price")
    fun getShippingServiceLionParcel(
        @Header("Authorization") token: String,
        @Query("store_id", encoded = true) store_id: Long,
        @Query("origin_district", encoded = true) origin_district: String,
        @Query("destination_district", encoded = true) destination_district: String,
        @Query("weight", encoded = true) weight: String,
        @Query("goods_price", encoded = true) goods_price: String
    ): Call<ResponseGetLionParcelPriceSchema>

    /**
     * Takes regency and district for both ends, plus a dimension string, all sent verbatim.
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

    /**
     * Same parameter set as getShippingServiceAnteraja.
     */
    @GET("transaction/sicepat/price")
    fun getShippingServiceSicepat(
        @Header("Authorization") token: String,
        @Query("store_id", encoded = true) store_id: Long,
        @Query("origin", encoded = true) origin: String,
        @Query("destination", encoded = true) destination: String,
        @Query("weight", encoded = true) weight: String
    ): Call<ResponseGetShippingServicePriceSchema>

    /**
     * Each tracking call takes an unescaped id and returns a courier-specific schema.
     */
    @GET("transaction/anteraja/track/{id}")
    fun getShippingTrackAnterAja(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: String
    ): Call<ResponseTrackingAnterAjaSchema>

    /**
     * Tracking by id, with its own response schema.
     */
    @GET("transaction/indah/track/{id}")
    fun getShippingTrackIndah(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: String
    ): Call<ResponseTrackingIndahSchema>

    /**
     * Tracking by id, with its own response schema.
     */
    @GET("transaction/jne/track/{id}")
    fun getShippingTrackJNE(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: String
    ): Call<ResponseTrackingJNESchema>

    /**
     * Takes stt_no as a query instead of a path id.
     */
    @GET("transaction/lionparcel/stt-track")
    fun getShippingTrackLionParcel(
        @Header("Authorization") token: String,
        @Query("stt_no", encoded = true) stt_no: String
    ): Call<ResponseTrackingLionParcelSchema>

    /**
     * Tracking by id, with its own response schema.
     */
    @GET("transaction/paxel/track/{id}")
    fun getShippingTrackPaxel(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: String
    ): Call<ResponseTrackingPaxelSchema>

    /**
     * Tracking by id, with its own response schema.
     */
    @GET("transaction/sicepat/track/{id}")
    fun getShippingTrackSicepat(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: String
    ): Call<ResponseTrackingSicepatSchema>

    /**
     * Static delete reasons.
     */
    @GET("static/delete-reason")
    fun getStaticDeleteReason(): Call<ResponseReasonSchema>

    /**
     * Static account deletion info.
     */
    @GET("static/delete-account")
    fun getStaticInfoDeleteAccount(): Call<ResponseInfoSchema>

    /**
     * Static guide categories. getUserGuideCategory reads the user's own saved categories.
     */
    @GET("static/user-guide-category")
    fun getStaticUserGuideCategory(): Call<UserGuideCategorySchema>

    /**
     * Credit options behind the token.
     */
    @GET("static/credit-store-ads")
    fun getStatiscAdsCredit(@Header("Authorization") token: String): Call<ResponseStaticAdsCreditSchema>

    /**
     * Status flag, parsed as GeneralSchema.
     */
    @GET("user/check/google-ads")
    fun getStatusGoogleAds(@Header("Authorization") token: String): Call<GeneralSchema>

    /**
     * Ads for the token owner.
     */
    @GET("store/ads/user")
    fun getStoreAds(@Header("Authorization") token: String): Call<StoreAdsSchema>

    /**
     * Balance in GeneralSchema. getStoreAdsCreditBonusBalance reads the bonus balance.
     */
    @GET("store/ads/balance")
    fun getStoreAdsCreditBalance(@Header("Authorization") token: String): Call<GeneralSchema>

    /**
     * credit_type_id is non-null but may be empty, in which case no key is sent. The dates are
     * optional.
     */
    @GET("store/ads/balance/history")
    fun getStoreAdsCreditBalanceHistory(
        @Header("Authorization") token: String,
        @Query("credit_type_id", encoded = true) credit_type_id: ArrayList<String>,
        @Query("start_date", encoded = true) start_date: String?,
        @Query("end_date", encoded = true) end_date: String?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseAdsCreditHistorySchema>

    /**
     * Bonus balance under store/ads/bonus/balance.
     */
    @GET("store/ads/bonus/balance")
    fun getStoreAdsCreditBonusBalance(@Header("Authorization") token: String): Call<GeneralSchema>

    /**
     * Static badge list.
     */
    @GET("static/store-badge")
    fun getStoreBadge(): Call<ResponseGetStoreBadgeSchema>

    /**
     * Store balance in GeneralSchema.
     */
    @GET("store/me/balance")
    fun getStoreBalance(@Header("Authorization") token: String): Call<GeneralSchema>

    /**
     * Lists store bank accounts, added by addStoreBankAccount.
     */
    @GET("store/bank")
    fun getStoreBankAccount(@Header("Authorization") token: String): Call<ResponseGetListBankAccountSchema>

    /**
     * Funding balance, parsed as FundingBalaceSchema.
     */
    @GET("store/funding/balance")
    fun getStoreFundingBalance(@Header("Authorization") token: String): Call<FundingBalaceSchema>

    /**
     * category and sub_category are non-null, so they are always sent, even when empty.
     */
    @GET("store/{slug}/product")
    fun getStoreListProduct(
        @Header("Authorization") token: String?,
        @Path("slug") slug: String,
        @Query("search", encoded = true) search: String?,
        @Query("category", encoded = true) category: String,
        @Query("sub_category", encoded = true) sub_category: String,
        @Query("product_type_id", encoded = true) product_type_id: Int?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * Map-driven form of getStoreListProduct.
     */
    @GET("store/{slug}/product")
    fun getStoreListProduct2(
        @Header("Authorization") token: String,
        @Path("slug") slug: String,
        @QueryMap params: HashMap<String, Any>
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * Anonymous twin of getStoreListProduct2.
     */
    @GET("store/{slug}/product")
    fun getStoreListProduct2Open(
        @Path("slug") slug: String,
        @QueryMap params: HashMap<String, Any>
    ): Call<ResponseGetListProductQuerySchema>

    /**
     * Anonymous twin of getStoreListProduct. Here search is also non-null.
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

    /**
     * Call form of the store info read.
     */
    @GET("store/me/info")
    fun getStoreMe(@Header("Authorization") token: String): Call<ResponseGetStoreDBSchema>

    /**
     * Observable form, which likewise needs the RxJava call adapter.
     */
    @GET("store/me/info")
    fun getStoreMeRx(@Header("Authorization") token: String): Observable<ResponseGetStoreDBSchema>

    /**
     * notification_type_id expands per element, as described on getUserNotification.
     */
    @GET("store/notification")
    fun getStoreNotification(
        @Header("Authorization") token: String,
        @Query("notification_type_id", encoded = true) notification_type_id: List<String>,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<NotificationQuerySchema>

    /**
     * Static store types.
     */
    @GET("static/store-type")
    fun getStoreType(): Call<ResponseGetStoreTypeSchema>

    /**
     * username is escaped into store/{username}/info.
     */
    @GET("store/{username}/info")
    fun getStoreUser(@Header("Authorization") token: String, @Path("username") username: String): Call<ResponseGetStoreDBSchema>

    /**
     * id is escaped into static/category/{id}.
     */
    @GET("static/category/{id}")
    fun getSubCategory(@Path("id") id: String): Call<CategorySchema>

    /**
     * All filters come from the map.
     */
    @GET("user/subscriptions/history")
    fun getSubscriptionsHistory(
        @Header("Authorization") token: String,
        @QueryMap params: HashMap<String, Any>
    ): Call<HistorySubscriptionResultSchema>

    /**
     * The supplier slug is inserted unescaped.
     */
    @GET("store/supplier/{slug}")
    fun getSupplierDetail(
        @Header("Authorization") token: String,
        @Path("slug", encoded = true) slug: String?
    ): Call<ResponseSupplierSchema>

    /**
     * type is required and sent unescaped.
     */
    @GET("static/testimony")
    fun getTestimonial(@Query("type", encoded = true) type: String): Call<TestimonialSchema>

    /**
     * Same filter set as getHotThread, aimed at thread/newest.
     */
    @GET("thread/newest")
    fun getThread(
        @Header("Authorization") token: String,
        @Query("thread_type_id", encoded = true) thread_type_id: Int?,
        @Query("tag", encoded = true) tag_id: Int?,
        @Query("search", encoded = true) search: String?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetThreadSchema>

    /**
     * Static thread types.
     */
    @GET("static/thread-type")
    fun getThreadType(): Call<ResponseGetThreadTypeSchema>

    /**
     * search has no encoded flag here, so Retrofit escapes it, unlike most search parameters in
     * this interface.
     */
    @GET("thread/{username}")
    fun getThreadUser(
        @Header("Authorization") token: String,
        @Path("username") username: String,
        @Query("search") search: String?,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetThreadSchema>

    /**
     * Static time events.
     */
    @GET("static/time-event")
    fun getTimeEvent(): Call<TimeEventSchema>

    /**
     * Paged social timeline.
     */
    @GET("social/timeline")
    fun getTimeline(
        @Header("Authorization") token: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetTimelineSchema>

    /**
     * Paged timeline of the named user.
     */
    @GET("social/{username}/timeline")
    fun getTimelineUser(
        @Header("Authorization") token: String,
        @Path("username", encoded = true) username: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<ResponseGetTimelineSchema>

    /**
     * Paged traceability list.
     */
    @GET("user/traceability")
    fun getTraceability(
        @Header("Authorization") token: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<TraceabilitySchema>

    /**
     * Same schema as getTraceability, narrowed to one id.
     */
    @GET("user/traceability/{id}")
    fun getTraceabilityByFarmer(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: Long,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<TraceabilitySchema>

    /**
     * search is non-null and always sent.
     */
    @GET("user/traceability/farmer")
    fun getTraceabilityUserFarmer(
        @Header("Authorization") token: String,
        @Query("search", encoded = true) search: String,
        @Query("offset", encoded = true) offset: Int,
        @Query("limit", encoded = true) limit: Int
    ): Call<TraceabilityUserFarmerSchema>

    /**
     * Static training content.
     */
    @GET("static/training-content")
    fun getTrainingContent(): Call<TrainingContentSchema>

    /**
     * The transaction id is inserted unescaped.
     */
    @GET("transaction/status-history/{id}")
    fun getTransactionHistoryStatus(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) id: String
    ): Call<ResponseGetListTransactionHistoryStatusSchema>

    /**
     * Static list.
     */
    @GET("static/transaction-time")
    fun getTransactionTimeFunding(): Call<TransactionTimeFundingSchema>

    /**
     * Static list.
     */
    @GET("static/tutorial-ixdanex")
    fun getTutorialIxdanex(): Call<TutorialIxdanexSchema>

    /**
     * Static unit list.
     */
    @GET("static/unit")
    fun getUnit(): Call<UnitSchema>

    /**
     * Upgrade status. upgradeStore POSTs to the same store/upgrade path.
     */
    @GET("store/upgrade")
    fun getUpgradeStoreStatus(@Header("Authorization") token: String): Call<ResponseGetUpgradeStatusSchema>

    /**
     * Addresses of the named user.
     */
    @GET("user/address/{name}")
    fun getUserAddress(
        @Header("Authorization") token: String,
        @Path("name", encoded = true) name: String
    ): Call<UserAddressSchema>

    /**
     * User balance in GeneralSchema.
     */
    @GET("user/balance")
    fun getUserBalance(@Header("Authorization") token: String): Call<GeneralSchema>

    /**
     * User bank accounts.
     */
    @GET("user/bank")
    fun getUserBankAccount(@Header("Authorization") token: String): Call<ResponseGetListBankAccountSchema>

    /**
     * Pre-check before userDeleteAccount.
     */
    @GET("user/check/delete")
    fun getUserCheckDeleteAccount(@Header("Authorization") token: String): Call<ResponseCheckCloseAccountSchema>

    /**
     * GET on user/commodity, the path shared with the create, edit and delete commodity calls.
     */
    @GET("user/commodity") fun getUserCommodity(
        @Header("Authorization") token: String): Call<ResponseGetUserCategorySchema>

    /**
     * saveUserGuideCategory POSTs to the same user/user-guide path.
     */
    @GET("user/user-guide") fun getUserGuideCategory(
        @Header("Authorization") token: String): Call<ResponseUserGuideCategorySchema>

    /**
     * GET side of user/interest.
     */
    @GET("user/interest") fun getUserInterest(
        @Header("Authorization") token: String): Call<ResponseGetUserInterestSchema>

    /**
     * Paged referral members.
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
        @Query(value="notification_type_id", encoded = true) notification_type_id: List<String>,
        @Query(value="offset", encoded = true) offset: Int,
        @Query(value="limit", encoded = true) limit: Int): Call<NotificationQuerySchema>

    /**
     * submitEvent posts to user/participant/create.
     */
    @GET("user/participant") fun getUserParticipant(
        @Header("Authorization") token: String): Call<ParticipantSchema>

    /**
     * Point total in GeneralSchema.
     */
    @GET("user/point") fun getUserPoint(
        @Header("Authorization") token: String): Call<GeneralSchema>

    /**
     * Paged referrers.
     */
    @GET("user/referral/referrer") fun getUserReferrer(
        @Header("Authorization") token: String,
        @Query(value="offset", encoded = true) offset: Int,
        @Query(value="limit", encoded = true) limit: Int): Call<ResponseGetUserReferrerSchema>

    /**
     * Read side of editRoleUsers.
     */
    @GET("user/newrole") fun getUserRole(
        @Header("Authorization") token: String): Call<UserRoleSchema>

    /**
     * recent and plan_tier_id are each dropped when null. true is written as recent=true.
     */
    @GET("user/directory") fun getUserSultan(
        @Header("Authorization") token: String,
        @Query(value="recent", encoded = true) recent: Boolean?,
        @Query(value="plan_tier_id", encoded = true) plan_tier_id: Long?,
        @Query(value="offset", encoded = true) offset: Int,
        @Query(value="limit", encoded = true) limit: Int): Call<DirectorySchema>

    /**
     * Vouchers under transaction/voucher.
     */
    @GET("transaction/voucher") fun getUserVoucher(
        @Header("Authorization") token: String): Call<ResponseGetListVoucherSchema>

    /**
     * price is required and sent verbatim, so "250000" yields price=250000.
     */
    @GET("transaction/voucher/default") fun getUserVoucherDefault(
        @Header("Authorization") token: String,
        @Query(value="price", encoded = true) price: String): Call<ResponseDetailVoucherSchema>

    /**
     * id is escaped into static/village/{id}.
     */
    @GET("static/village/{id}") fun getVillageByDistrict(
        @Path("id") id: String): Call<VillageSchema>

    /**
     * search, category and sub_category are non-null and always sent. product_type_id is optional.
     */
    @GET("store/wishlist") fun getWishlist(
        @Header("Authorization") token: String,
        @Query(value="search", encoded = true) search: String,
        @Query(value="category", encoded = true) category: String,
        @Query(value="sub_category", encoded = true) sub_category: String,
        @Query(value="product_type_id", encoded = true) product_type_id: Int?,
        @Query(value="offset", encoded = true) offset: Int,
        @Query(value="limit", encoded = true) limit: Int): Call<ResponseGetListProductQuerySchema>

    /**
     * PUT with no body, so Retrofit sends an empty body. The id fills the path.
     */
    @PUT("user/subscriptions/package/increase/{id}")
    fun increaseQuotaRequestFriend(
            @Header("Authorization") token: String,
            @Path(value = "id", encoded = true) id: Long?): Call<GeneralAnySchema>

    /**
     * Bare GET with no token or parameters.
     */
    @GET("init/connection")
    fun initConnection(): Call<GeneralSchema>

    /**
     * Submits a referral code through RequestInputReferralSchema.
     */
    @POST("user/referral") fun inputReferralCode(
        @Header("Authorization") token: String,
        @Body requestInputReferralSchema: RequestInputReferralSchema): Call<GeneralSchema>

    /**
     * Numeric form of the messaging/group/join path.
     */
    @GET("messaging/group/join/{id}")
    fun joinGroupChat(
            @Header("Authorization") token: String,
            @Path(value = "id", encoded = true) id: Long?): Call<ResponseJoinGroupChatSchema>

    /**
     * Same join path filled with a string, inserted unescaped.
     */
    @GET("messaging/group/join/{id}")
    fun joinGroupChatViaLink(
            @Header("Authorization") token: String,
            @Path(value = "id", encoded = true) id: String): Call<ResponseJoinGroupChatSchema>

    /**
     * Likes a timeline comment by IdSchema.
     */
    @POST("social/timeline/comment/like")
    fun likeCommentTimeline(
        @Header("Authorization") token: String,
        @Body param: IdSchema): Call<GeneralSchema>

    /**
     * Likes a timeline post by IdSchema.
     */
    @POST("social/timeline/like")
    fun likeTimeline(
        @Header("Authorization") token: String,
        @Body param: IdSchema): Call<GeneralSchema>

    /**
     * No header is sent, and the reply is parsed as Token.
     */
    @POST("auth/login") fun login(
        @Body loginSchema: LoginSchema): Call<Token>

    /**
     * Observable form of login, which requires the RxJava call adapter.
     */
    @POST("auth/login") fun loginRx(
        @Body loginSchema: LoginSchema): Observable<Token>

    /**
     * Social login, also returning Token.
     */
    @POST("auth/login/social") fun loginSocial(
        @Body loginSocialSchema: LoginSocialSchema): Call<Token>

    /**
     * Sends EdiFcmSchema along with the token.
     */
    @PUT("user/logout") fun logout(
        @Header("Authorization") token: String,
        @Body editFcmSchema: EdiFcmSchema): Call<GeneralSchema>

    /**
     * Mutes a chat by POST. unmuteChatSocial reverses it on the same path.
     */
    @POST("messaging/social/mute")
    fun muteChatSocial(
            @Header("Authorization") token: String,
            @Body params: UpdateGroupMemberSchema): Call<GeneralSchema>

    /**
     * Same POST thread/comment as postCommentThread, but with a reply body and reply schema.
     */
    @POST("thread/comment")
    fun postCommentReplyThread(
        @Header("Authorization") token: String,
        @Body param: RequestPostCommentThreadReplySchema): Call<ResponsePostCommentReplyThreadSchema>

    /**
     * Same path as postCommentTimeline, with the reply body and schema pair.
     */
    @POST("social/timeline/comment")
    fun postCommentReplyTimeline(
        @Header("Authorization") token: String,
        @Body param: RequestPostCommentReplySchema): Call<ResponsePostCommentReplySchema>

    /**
     * Top-level thread comment. Replies use postCommentReplyThread.
     */
    @POST("thread/comment")
    fun postCommentThread(
        @Header("Authorization") token: String,
        @Body param: RequestPostCommentThreadSchema): Call<ResponsePostCommentThreadSchema>

    /**
     * Top-level timeline comment.
     */
    @POST("social/timeline/comment")
    fun postCommentTimeline(
        @Header("Authorization") token: String,
        @Body param: RequestPostCommentSchema): Call<ResponsePostCommentSchema>

    /**
     * Has the same path, body and response as postDiscussionProductReply. Only the method name
     * differs.
     */
    @POST("store/product/discussion")
    fun postDiscussionProduct(
        @Header("Authorization") token: String,
        @Body param: RequestPostDiscussionProductSchema): Call<ResponsePostDiscussionProductSchema>

    /**
     * Identical request to postDiscussionProduct.
     */
    @POST("store/product/discussion")
    fun postDiscussionProductReply(
        @Header("Authorization") token: String,
        @Body param: RequestPostDiscussionProductSchema): Call<ResponsePostDiscussionProductSchema>

    /**
     * Parses ResponseRateGroupMemberSchema.
     */
    @POST("messaging/rate/member")
    fun rateGroupMember(
            @Header("Authorization") token: String,
            @Body param: RateGroupMemberSchema): Call<ResponseRateGroupMemberSchema>

    /**
     * Marks social messages read by PUT.
     */
    @PUT("messaging/social/read")
    fun readAllMessageSocial(
            @Header("Authorization") token: String,
            @Body param: MessageIdSchema): Call<GeneralSchema>

    /**
     * Store chat counterpart of readAllMessageSocial.
     */
    @PUT("messaging/store/read")
    fun readAllMessageStore(
            @Header("Authorization") token: String,
            @Body param: StoreMessageIdSchema): Call<GeneralSchema>

    /**
     * PUT with no body, so Retrofit sends it empty.
     */
    @PUT("user/notification/all")
    fun readAllNotification(
            @Header("Authorization") token: String): Call<GeneralSchema>

    /**
     * Store counterpart of readAllNotification, also with an empty body.
     */
    @PUT("store/notification/all")
    fun readAllNotificationStore(
            @Header("Authorization") token: String): Call<GeneralSchema>

    /**
     * Marks one notification read by IdSchema.
     */
    @PUT("user/notification")
    fun readNotificationById(
        @Header("Authorization") token: String,
        @Body param: IdSchema): Call<GeneralSchema>

    /**
     * Store counterpart of readNotificationById.
     */
    @PUT("store/notification")
    fun readNotificationStoreById(
        @Header("Authorization") token: String,
        @Body param: IdSchema): Call<GeneralSchema>

    /**
     * Paged list of the entries saved by createRecentSearch.
     */
    @GET("user/recent/search") fun recentSearchUser(
        @Header("Authorization") token: String,
        @Query(value="offset", encoded = true) offset: Int,
        @Query(value="limit", encoded = true) limit: Int): Call<ResponseGetRecentSearchUserSchema>

    /**
     * Registration, sent with no token.
     */
    @POST("user/register") fun register(
        @Body requestRegisterUserSchema: RequestRegisterUserSchema): Call<GeneralSchema>

    /**
     * Parses GeneralAnySchema.
     */
    @POST("user/workshop/create") fun registerFreeTraining(
        @Header("Authorization") token: String,
        @Body param: RegisterTrainingSchema): Call<GeneralAnySchema>

    /**
     * Social registration, sent with no token.
     */
    @POST("user/register/social") fun registerSocial(
        @Body requestRegisterSocialSchema: RequestRegisterSocialSchema): Call<GeneralSchema>

    /**
     * Registration that getHistoryRegisterTrainer later lists.
     */
    @POST("user/workshop/expert/register") fun registerTrainer(
        @Header("Authorization") token: String,
        @Body param: RegisterTrainerSchema): Call<GeneralSchema>

    /**
     * The reject half of the accept and reject pair.
     */
    @PUT("messaging/group/reject") fun rejectGroupChatMember(
        @Header("Authorization") token: String,
        @Body param: AccepRejectGroupChatSchema): Call<GeneralSchema>

    /**
     * Shares its body type with completeTransaction and confirmTransaction.
     */
    @PUT("transaction/reject") fun rejectTransaction(
        @Header("Authorization") token: String,
        @Body requestTransactionParam: RequestTransactionParam): Call<GeneralSchema>

    /**
     * Returns GeneralAnySchema, unlike most DELETE calls here.
     */
    @HTTP(method = "DELETE", path = "social/friend/remove", hasBody = true)
    fun removeFriend(
            @Header("Authorization") token: String,
            @Body idSchema: IdSchema): Call<GeneralAnySchema>

    /**
     * Removes a group member through UpdateGroupMemberSchema.
     */
    @HTTP(method = "DELETE", path = "messaging/group/member/remove", hasBody = true)
    fun removeGroupMember(
            @Header("Authorization") token: String,
            @Body param: UpdateGroupMemberSchema): Call<GeneralSchema>

    /**
     * Reports a demand entry.
     */
    @POST("store/report/request") fun reportDemand(
        @Header("Authorization") token: String,
        @Body requestReportDemandSchema: RequestDemandReportSchema): Call<GeneralSchema>

    /**
     * Reports a group chat.
     */
    @POST("messaging/group/report") fun reportGroupChat(
        @Header("Authorization") token: String,
        @Body requestReportGroupChatSchema: RequestReportGroupChatSchema): Call<GeneralSchema>

    /**
     * Reports a thread.
     */
    @POST("thread/report")
    fun reportThread(
        @Header("Authorization") token: String,
        @Body requestReportThreadSchema: RequestReportThreadSchema): Call<GeneralSchema>

    /**
     * Reports a thread comment.
     */
    @POST("thread/comment/report")
    fun reportThreadComment(
        @Header("Authorization") token: String,
        @Body requestReportThreadCommentSchema: RequestReportThreadCommentSchema): Call<GeneralSchema>

    /**
     * Reports a timeline post.
     */
    @POST("social/timeline/report")
    fun reportTimeline(
        @Header("Authorization") token: String,
        @Body requestReportTimelineSchema: RequestReportTimelineSchema): Call<GeneralSchema>

    /**
     * Reports a timeline comment.
     */
    @POST("social/timeline/comment/report")
    fun reportTimelineComment(
        @Header("Authorization") token: String,
        @Body requestReportTimelineCommentSchema: RequestReportTimelineCommentSchema): Call<GeneralSchema>

    /**
     * Reports a user.
     */
    @POST("social/user/report") fun reportUser(
            @Header("Authorization") token: String,
            @Body requestReportUserSchema: RequestReportUserSchema): Call<GeneralSchema>

    /**
     * Same path as createDemandShipping, but with RequestEscrowShippingSchema and a GeneralSchema
     * reply.
     */
    @POST("escrow/shipping/create") fun requestEscrowShipping(
            @Header("Authorization") token: String,
            @Body requestLogisticSchema: RequestEscrowShippingSchema): Call<GeneralSchema>

    /**
     * value is sent unescaped, so a leading + must arrive as %2B.
     */
    @GET("user/otp") fun requestOtp(
        @Query(value="value", encoded = true) value: String): Call<GeneralSchema>

    /**
     * Same verbatim rule for the forgot-password OTP request.
     */
    @GET("user/otp/verification") fun requestOtpForgotPassword(
        @Query(value="value", encoded = true) value: String): Call<GeneralSchema>

    /**
     * Store OTP request. confirmOtpStore completes it.
     */
    @GET("store/otp/verification") fun requestOtpStore(
        @Query(value="value", encoded = true) value: String): Call<GeneralSchema>

    /**
     * Requests shipping for a transaction by PUT.
     */
    @PUT("transaction/shipping/request") fun requestShippingTransaction(
        @Header("Authorization") token: String,
        @Body requestTransactionRequestShipping: RequestTransactionRequestShipping): Call<GeneralSchema>

    /**
     * Token-only GET.
     */
    @GET("user/rate-playstore") fun requestUserRatePlaystore(
        @Header("Authorization") token: String): Call<GeneralSchema>

    /**
     * Starts an affiliate withdrawal that confirmOTPWithdrawAffiliate completes.
     */
    @POST("store/affiliate/withdraw")
    fun requestWithdrawAffiliate(
            @Header("Authorization") token: String,
            @Body param: RequestWithdraw): Call<GeneralSchema>

    /**
     * Starts a store withdrawal.
     */
    @POST("store/withdraw")
    fun requestWithdrawStore(
        @Header("Authorization") token: String,
        @Body param: RequestWithdraw): Call<GeneralSchema>

    /**
     * Starts a user withdrawal.
     */
    @POST("user/withdraw")
    fun requestWithdrawUser(
        @Header("Authorization") token: String,
        @Body param: RequestWithdraw): Call<GeneralSchema>

    /**
     * Resend step of the affiliate flow.
     */
    @PUT("store/affiliate/withdraw/resend")
    fun resendOTPWithdrawAffiliate(
            @Header("Authorization") token: String,
            @Body param: RequestWithdrawOTP): Call<GeneralSchema>

    /**
     * Resend step of the store flow.
     */
    @PUT("store/withdraw/resend")
    fun resendOTPWithdrawStore(
            @Header("Authorization") token: String,
            @Body param: RequestWithdrawOTP): Call<GeneralSchema>

    /**
     * Resend step of the user flow.
     */
    @PUT("user/withdraw/resend")
    fun resendOTPWithdrawUser(
            @Header("Authorization") token: String,
            @Body param: RequestWithdrawOTP): Call<GeneralSchema>

    /**
     * POST side of user/boarding, read back by getHomeBoarding.
     */
    @POST("user/boarding") fun saveHomeBoarding(
        @Header("Authorization") token: String,
        @Body requestBoardingSchema: RequestBoardingSchema): Call<SaveHomepageBoardingSchema>

    /**
     * The reply type is named RequestUserGuideCategorySchema.
     */
    @POST("user/user-guide") fun saveUserGuideCategory(
        @Header("Authorization") token: String,
        @Body param: RequestUserGuideCategory): Call<RequestUserGuideCategorySchema>

    /**
     * search is required and sent unescaped.
     */
    @GET("static/district") fun searchDistrict(
        @Query(value="search", encoded = true) search: String): Call<DistrictSchema>

    /**
     * Optional search, with paging.
     */
    @GET("messaging/social/group") fun searchGroupChat(
        @Header("Authorization") token: String,
        @Query(value="search", encoded = true) search: String?,
        @Query(value="offset", encoded = true) offset: Int,
        @Query(value="limit", encoded = true) limit: Int): Call<ResponseSearchGroupChatSchema>

    /**
     * offset and limit are nullable here, so either can be omitted. group_type_id expands per
     * element.
     */
    @GET("messaging/social/search")
    fun searchHistoryMessageSocial(
            @Header("Authorization") token: String,
            @Query(value="search", encoded = true) search: String?,
            @Query(value="group_type_id", encoded = true) group_type_id: ArrayList<Int>,
            @Query(value="group_category_id", encoded = true) group_category_id: Long?,
            @Query(value="offset", encoded = true) offset: Int?,
            @Query(value="limit", encoded = true) limit: Int?): Call<SearchHistoryMessageSocialSchema>

    /**
     * search is optional, so null requests the full list.
     */
    @GET("static/regency") fun searchRegency(
        @Query(value="search", encoded = true) search: String?): Call<RegencySchema>

    /**
     * Paged user search.
     */
    @GET("user/search") fun searchUser(
        @Header("Authorization") token: String,
        @Query(value="search", encoded = true) search: String?,
        @Query(value="offset", encoded = true) offset: Int,
        @Query(value="limit", encoded = true) limit: Int): Call<ResponseGetSearchUserSchema>

    /**
     * Sends a message, and the reply is parsed as ResponseSendMessageSocialSchema.
     */
    @POST("messaging/social/send")
    fun sendMessageSocialFile(
            @Header("Authorization") token: String,
            @Body param: SendMessageSocialSchema): Call<ResponseSendMessageSocialSchema>

    /**
     * PUT with no token.
     */
    @PUT("user/verification") fun sendOtp(
        @Body code: OtpCodeSchema): Call<GeneralSchema>

    /**
     * Parses QuestionnaireSchema.
     */
    @POST("user/questionnaire") fun sendQuestionnaire(
        @Header("Authorization") token: String,
        @Body param: Questionnaire): Call<QuestionnaireSchema>

    /**
     * POST on user/category. editCategoryPopup PUTs to the same path.
     */
    @POST("user/category") fun setCategoryPopup(
        @Header("Authorization") token: String,
        @Body param: CategoryPopupData): Call<GeneralSchema>

    /**
     * Same body type as sendMessageSocialFile, posted to messaging/guide/member.
     */
    @POST("messaging/guide/member")
    fun setGuideMessageSocial(
            @Header("Authorization") token: String,
            @Body param: SendMessageSocialSchema): Call<GeneralAnySchema>

    /**
     * Takes a ResponseProductPhoto as the request body.
     */
    @PUT("store/product/photo/primary")
    fun setProductPhotoPrimary(
        @Header("Authorization") token: String,
        @Body param: ResponseProductPhoto): Call<GeneralSchema>

    /**
     * PUT with no body on user/subscriptions/{id}.
     */
    @PUT("user/subscriptions/{id}")
    fun setQuotaDemand(
            @Header("Authorization") token: String,
            @Path(value = "id", encoded = true) id: Long?): Call<GeneralAnySchema>

    /**
     * type is inserted unescaped.
     */
    @POST("user/trial-feature/{type}")
    fun setQuotaTrial(
        @Header("Authorization") token: String,
            @Path(value = "type", encoded = true) type: String): Call<QuotaTrialSchema>

    /**
     * Sends ParamValue. setUserOnline uses the same type.
     */
    @PUT("store/update/online") fun setStoreOnline(
        @Header("Authorization") token: String,
        @Body param: ParamValue): Call<GeneralSchema>

    /**
     * PUT twin of createReviewProduct.
     */
    @PUT("transaction/review/product")
    fun updateReviewProduct(@Header("Authorization") token: String, @Body requestReview: RequestReview): Call<GeneralSchema>

    /**
     * PUT twin of createReviewStore.
     */
    @PUT("transaction/review/store")
    fun updateReviewStore(@Header("Authorization") token: String, @Body requestReviewStore: RequestReviewStore): Call<GeneralSchema>

    /**
     * Validation counterpart of getQRCodeTransaction.
     */
    @PUT("transaction/qrcode/validate")
    fun validateQRCodeTransaction(@Header("Authorization") token:String, @Body param:RequestTransactionQRValidate):Call<GeneralSchema>

    /**
     * GET on store/product/check. A null product_id drops the key.
     */
    @GET("store/product/check")
    fun submitFundingDataId(@Header("Authorization") token:String, @Query(encoded = true, value = "product_id") product_id: Long?):Call<GeneralSchema>

    /**
     * POST side of store/upgrade.
     */
    @POST("store/upgrade")
    fun upgradeStore(@Header("Authorization") token:String, @Body param:RequestUpgradeStoreSchema):Call<GeneralSchema>

    /**
     * PUT with the documents for a submission.
     */
    @PUT("store/submission/upload")
    fun uploadDocumentSubmissionFunding(@Header("Authorization") token:String, @Body uploadDocumentSubmissionFundingSchema:UploadDocumentSubmissionFundingSchema) : Call<GeneralSchema>

    /**
     * PUT with RequestProductSchema.
     */
    @PUT("store/product/update")
    fun updateProduct(@Header("Authorization") token:String,@Body requestCreateProductSchema: RequestProductSchema): Call<GeneralSchema>

    /**
     * PUT on store/product/partner.
     */
    @PUT("store/product/partner")
    fun updateProductPartner(@Header("Authorization") token:String,@Body requestCreateProductSchema: RequestProductSchema): Call<GeneralSchema>

    /**
     * Active-state update, sent with the full RequestProductSchema.
     */
    @PUT("store/product/active/update")
    fun updateActiveProduct(@Header("Authorization") token:String,@Body requestCreateProductSchema: RequestProductSchema): Call<GeneralSchema>

    /**
     * Counterpart of downVoteCommentThread.
     */
    @POST("thread/comment/vote/up")
    fun upVoteCommentThread(@Header("Authorization") token:String, @Body param: IdSchema): Call<ResponseUpVoteCommentSchema>

    /**
     * Counterpart of downVoteThread.
     */
    @POST("thread/vote/up")
    fun upVoteThread(@Header("Authorization") token:String,@Body param: IdSchema): Call<ResponseUpVoteSchema>

    /**
     * POSTs a list to user/photo, the path deleteUserPhoto sends its DELETE to.
     */
    @POST("user/photo")
    fun uploadPhotoThread(@Header("Authorization") token:String,@Body param: ArrayList<RequestUploadPhotoThreadSchema>): Call<ResponseUploadPhotoThreadSchema>

    /**
     * PUT twin of createSupplier.
     */
    @PUT("store/supplier/update")
    fun updateSupplier(@Header("Authorization") token:String,@Body requestSupplier: RequestSupplier): Call<GeneralSchema>

    /**
     * Sets a product's supplier: a multipart form (NetworkCall.prepareData) with product_id,
     * supplier and, when the supplier has one, supplier_address.
     */
    @PUT("store/product/supplier/update")
    suspend fun updateSupplierProduct(@Header("Authorization") token: String?, @Body body: MultipartBody): GeneralSchema

    // DELETE with a request body needs the generic HTTP annotation
    @HTTP(method = "DELETE", path = "messaging/social/mute", hasBody = true)
    fun unmuteChatSocial(@Header("Authorization") token:String,@Body param: IdSchema): Call<GeneralSchema>

    /**
     * PUT with UpdateGroupMemberSchema.
     */
    @PUT("messaging/group/member/update")
    fun updateGroupMember(@Header("Authorization") token:String,@Body param: UpdateGroupMemberSchema): Call<GeneralSchema>

    /**
     * Posts a SubmitEventSchema to user/participant/create.
     */
    @POST("user/participant/create")
    fun submitEvent(@Header("Authorization") token:String,@Body submitEventSchema: SubmitEventSchema): Call<GeneralSchema>

    /**
     * Parses GeneralSchema.
     */
    @POST("messaging/escrow-nego/create")
    fun submitEscrowForm(@Header("Authorization") token:String,@Body param: SubmitEscrowFormSchema): Call<GeneralSchema>

    /**
     * Account deletion by PUT. getUserCheckDeleteAccount is its pre-check.
     */
    @PUT("user/delete")
    fun userDeleteAccount(@Header("Authorization") token:String,@Body param:RequestCloseAccountSchema):Call<GeneralSchema>

    /**
     * Sends a list of RequestShare in one POST.
     */
    @POST("messaging/social/send/bulk")
    fun shareToChatSocial(@Header("Authorization") token:String,@Body params: ArrayList<RequestShare>): Call<GeneralSchema>

    /**
     * Sends a list of RequestCart by PUT.
     */
    @PUT("store/cart/update")
    fun updateProductCart(@Header("Authorization") token:String, @Body param: ArrayList<RequestCart>):Call<GeneralSchema>

    /**
     * Takes a ResponseVoucher as the body.
     */
    @POST("transaction/voucher/claim")
    fun voucherClaim(@Header("Authorization") token:String, @Body param:ResponseVoucher):Call<GeneralSchema>

    /**
     * User counterpart of setStoreOnline.
     */
    @PUT("user/update/online")
    fun setUserOnline(@Header("Authorization") token:String, @Body param: ParamValue): Call<GeneralSchema>

    /**
     * PUT on user/address/primary with an Address.
     */
    @PUT("user/address/primary")
    fun setUserPrimaryAddress(@Header("Authorization") token:String, @Body address: Address): Call<GeneralSchema>

    /**
     * PUT on user/address.
     */
    @PUT("user/address")
    fun updateUserAddress(@Header("Authorization") token:String, @Body address: Address): Call<GeneralSchema>

    /**
     * Profile update.
     */
    @PUT("user/profile")
    fun updateProfile(@Header("Authorization") token:String, @Body updateProfileSchema: UpdateProfileSchema): Call<GeneralSchema>

    /**
     * Email change. updateStoreEmail takes the same schema.
     */
    @PUT("user/profile/email")
    fun updateEmail(@Header("Authorization") token:String, @Body changeEmailSchema: ChangeEmailSchema): Call<GeneralSchema>

    /**
     * Phone change. updateStorePhone takes the same schema.
     */
    @PUT("user/profile/phone")
    fun updatePhone(@Header("Authorization") token:String, @Body changePhoneSchema: ChangePhoneSchema): Call<GeneralSchema>

    /**
     * Cover photo, with the same schema as updatePhotoProfile.
     */
    @PUT("user/profile/cover")
    fun updatePhotoCover(@Header("Authorization") token:String, @Body requestUpdatePhotoProfileSchema: RequestUpdatePhotoProfileSchema): Call<GeneralSchema>

    /**
     * Profile photo.
     */
    @PUT("user/profile/photo")
    fun updatePhotoProfile(@Header("Authorization") token:String, @Body requestUpdatePhotoProfileSchema: RequestUpdatePhotoProfileSchema): Call<GeneralSchema>

    /**
     * PUT with no token.
     */
    @PUT("user/register/verification/update")
    fun updateOtpVerification(@Body updateOtpCodeSchema: UpdateOtpCodeSchema): Call<GeneralSchema>

    /**
     * PUT twin of createStore.
     */
    @PUT("store/update")
    fun updateStore(@Header("Authorization") token:String, @Body requestCreateStoreSchema: RequestStoreSchema): Call<GeneralSchema>

    /**
     * Overloaded with the next method. Kotlin chooses between them by argument type,
     * RequestStoreAddress here.
     */
    @PUT("store/address/update")
    fun updateStoreAddress(@Header("Authorization") token:String, @Body storeAddressSchema: RequestStoreAddress): Call<GeneralSchema>

    /**
     * Same path as the overload above, but with a StoreAddress body.
     */
    @PUT("store/address/update")
    fun updateStoreAddress(@Header("Authorization") token:String, @Body storeAddressSchema: StoreAddress): Call<GeneralSchema>

    /**
     * Store email change.
     */
    @PUT("store/update/email")
    fun updateStoreEmail(@Header("Authorization") token:String, @Body changeEmailSchema: ChangeEmailSchema): Call<GeneralSchema>

    /**
     * Store phone change.
     */
    @PUT("store/update/phone")
    fun updateStorePhone(@Header("Authorization") token:String, @Body changePhoneSchema: ChangePhoneSchema): Call<GeneralSchema>

    /**
     * Parses the same schema as createInvoice.
     */
    @PUT("invoice/update")
    fun updateInvoice(@Header("Authorization") token:String,@Body param: Invoice): Call<ResponseCreateInvoiceSchema>

    /**
     * Invoice customer update.
     */
    @PUT("invoice/customer/update")
    fun updateInvoiceCustomer(@Header("Authorization") token:String,@Body param: InvoiceCustomer): Call<ResponseCreateInvoiceCustomerSchema>

    /**
     * Invoice company update.
     */
    @PUT("invoice/company/update")
    fun updateInvoiceCompany(@Header("Authorization") token:String,@Body param: InvoiceCompany): Call<ResponseCreateInvoiceCompanySchema>

    /**
     * Invoice bank account update.
     */
    @PUT("invoice/bank/update")
    fun updateInvoiceBankAccount(@Header("Authorization") token:String,@Body param: InvoiceBankAccount): Call<ResponseCreateInvoiceBankAccountSchema>

    /**
     * The params map comes first, then refund_status_id and refund_type_id expand into repeated
     * keys.
     */
    @GET("user/withdraw/history")
    fun withdrawHistoryUser(@Header("Authorization") token:String,
                               @QueryMap params:HashMap<String,Any>,
                               @Query(encoded = true, value = "refund_status_id") refund_status_id: ArrayList<String>,
                               @Query(encoded = true, value = "refund_type_id") refund_type_id: ArrayList<String>):Call<ResponseWithdrawSchema>

    /**
     * The map entries come first, then both status and type lists as repeated keys.
     */
    @GET("store/withdraw/history")
    fun withdrawHistoryStore(@Header("Authorization") token:String,
                       @QueryMap params:HashMap<String,Any>,
                       @Query(encoded = true, value = "transaction_status_id") transaction_status_id: ArrayList<String>,@Query(encoded = true, value = "transaction_type_id") transaction_type_id: ArrayList<String>):Call<ResponseWithdrawSchema>

}
