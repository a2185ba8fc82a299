package id.ixdanex.app.module.revamp.home

import androidx.fragment.app.Fragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentNewIxdanexBusinessBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Youtube.Schema.OembedSchema
import id.ixdanex.app.model.schema.BannerSchema
import id.ixdanex.app.model.schema.DemandCountSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.IntervalBannerSchema
import id.ixdanex.app.model.schema.PopularCommoditySchema
import id.ixdanex.app.model.schema.ResponseDemandProductSchema
import id.ixdanex.app.model.schema.ResponseGetFriendSuggestionSchema
import id.ixdanex.app.model.schema.ResponseSearchGroupChatSchema
import id.ixdanex.app.model.schema.demand_shipping.GetDemandShippingSchema
import id.ixdanex.app.model.schema.directory.DirectorySchema
import id.ixdanex.app.model.schema.news.NewsSchema
import id.ixdanex.app.model.schema.rssYoutube.GetRssYoutubeSchema
import id.ixdanex.app.model.schema.testimonial.TestimonialSchema
import id.ixdanex.app.model.schema.training.TrainingContentSchema
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.UserGuide
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.YoutubeHelper
import retrofit2.Call

/**
 * Home business tab. Every request is held in a Call field so it can be cancelled once the view is
 * destroyed.
 */
class NewIxdanexBusinessFragment : Fragment(), InitializerUi {
    private var _binding: FragmentNewIxdanexBusinessBinding? = null
    internal lateinit var activity: NewHomeRevampActivity
    /**
     * Each Call stays null until its request is made. A null entry is skipped when the view is
     * destroyed.
     */
    private var callbackGetUserSultan: Call<DirectorySchema>? = null
    private var callbackGetFriendSuggestion: Call<ResponseGetFriendSuggestionSchema>? = null
    private var callbackGetGroupChatRecommendation: Call<ResponseSearchGroupChatSchema>? = null
    private var callbackGetNewsData: Call<NewsSchema>? = null
    private var callbackRssYoutube: Call<GetRssYoutubeSchema>? = null
    private var callbackGetPopularCommodity: Call<PopularCommoditySchema>? = null
    private var callbackGetBanner: Call<BannerSchema>? = null
    private var callbackGetBanner1: Call<BannerSchema>? = null
    private var callbackGetBanner2: Call<BannerSchema>? = null
    private var callbackGetBanner3: Call<BannerSchema>? = null
    private var callbackIntervalBanner: Call<IntervalBannerSchema>? = null
    private var callbackGetTestimonial: Call<TestimonialSchema>? = null
    private var callbackGetYoutubeInvoiceContent: Call<TrainingContentSchema>? = null
    private var callbackGetYoutubeInvoiceInformation: Call<OembedSchema>? = null
    private var callbackGetTotalDemandCount: Call<ResponseDemandProductSchema>? = null
    private var callbackGetDemandShipping: Call<GetDemandShippingSchema>? = null
    private var callbackGetDemandCount: Call<DemandCountSchema>? = null
    private var callbackGetStatusGoogleAds: Call<GeneralSchema>? = null

    private var storeUser: Store? = null
    private var token: String? = null

    /**
     * Every pending call is cancelled before the binding is cleared. In Retrofit, a cancelled call
     * reports onFailure instead of delivering a response, so late callbacks do not arrive with a
     * live result after the view is gone.
     */
    override fun onDestroyView() {
        if (callbackGetGroupChatRecommendation != null) {
            callbackGetGroupChatRecommendation!!.cancel()
        }

        if (callbackGetFriendSuggestion != null) {
            callbackGetFriendSuggestion!!.cancel()
        }

        if (callbackGetBanner != null) {
            callbackGetBanner!!.cancel()
        }

        if (callbackGetBanner1 != null) {
            callbackGetBanner1!!.cancel()
        }

        if (callbackGetBanner2 != null) {
            callbackGetBanner2!!.cancel()
        }

        if (callbackGetBanner3 != null) {
            callbackGetBanner3!!.cancel()
        }

        if (callbackGetNewsData != null) {
            callbackGetNewsData!!.cancel()
        }
        if (callbackRssYoutube != null) {
            callbackRssYoutube!!.cancel()
        }
        if (callbackIntervalBanner != null) {
            callbackIntervalBanner!!.cancel()
        }
        if (callbackGetPopularCommodity != null) {
            callbackGetPopularCommodity!!.cancel()
        }

        if (callbackGetDemandShipping != null) {
            callbackGetDemandShipping!!.cancel()
        }
        if (callbackGetYoutubeInvoiceContent != null) {
            callbackGetYoutubeInvoiceContent!!.cancel()
        }
        if (callbackGetYoutubeInvoiceInformation != null) {
            callbackGetYoutubeInvoiceInformation!!.cancel()
        }

        if (callbackGetDemandCount != null) {
            callbackGetDemandCount!!.cancel()
        }
        if (callbackGetTotalDemandCount != null) {
            callbackGetTotalDemandCount!!.cancel()
        }
        if (callbackGetTestimonial != null) {
            callbackGetTestimonial!!.cancel()
        }
        if (callbackGetUserSultan != null) {
            callbackGetUserSultan!!.cancel()
        }

        if (callbackGetStatusGoogleAds != null) {
            callbackGetStatusGoogleAds!!.cancel()
        }

        // The scrollers are stopped while the binding is still set. Only after super returns is
        // the binding set to null.
        stopScrolling()
        stopScrollingUserSultan()
        super.onDestroyView()
        _binding = null
    }

    /**
     * The token is read again on every resume, so a token that changed elsewhere is picked up. Any
     * exception here skips the remaining steps. For example, if the referral check throws, the
     * Firebase screen name is not set.
     */
    override fun onResume() {
        super.onResume()
        try {
            // If `activity` has not been assigned yet, reading it throws. That exception is caught
            // below.
            token = IxdanexApplication.getInstance(activity).token?.data

            checkReferralCode(activity.loginUser?.username)

            Util.setFirebaseNameClasses(activity, "NewIxdanexBusiness Fragment", "NewIxdanexBusinessFragment")
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * `activity` must be assigned before this runs. The `!!` calls throw NullPointerException if a
     * helper comes back null.
     */
    override fun initConfig() {
        userGuide = UserGuide((activity as BaseActivity))
        service = Util.getAPIHelper(activity)!!
        youtubeHelper = YoutubeHelper((activity as BaseActivity), 5)
        serviceYoutube = Util.getAPIHelperyoutubeUrl(
            activity,
            Constants.GOOGLE_YOUTUBE_API
        )!!
        storeUser = IxdanexApplication.getInstance(activity).storeUser
        token = IxdanexApplication.getInstance(activity).token?.data

        // Each ItemAdapter is wrapped in its own FastAdapter, and that wrapper is what a list
        // would display.
        adapter_menu = ItemAdapter()
        fastAdapterMenu = FastAdapter.with(adapter_menu)

        adapter_group = ItemAdapter()
        fastAdapterGroup = FastAdapter.with(adapter_group)

        adapter_friend = ItemAdapter()
        fastAdapterFriend = FastAdapter.with(adapter_friend)

        adapter_news = ItemAdapter()
        fastAdapterNews = FastAdapter.with(adapter_news)

        adapter_tutorial = ItemAdapter()
        fastAdapterTutorial = FastAdapter.with(adapter_tutorial)

        adapter_commodity_and_food = ItemAdapter()
        fastAdapterCommodityAndFood = FastAdapter.with(adapter_commodity_and_food)

        // FastItemAdapter is already a FastAdapter, so it needs no separate wrapper.
        adapter_demand_shipping = FastItemAdapter()


        // This runs last so that every adapter and service exists before the UI uses them.
        initUI()
    }
}
