/*
 * Builds the business tab of the revamped home screen as one scrolling page of sections: a menu
 * strip, four banner carousels, news, tutorial and invoice videos, group and friend suggestions,
 * testimonials, a user carousel and demand counters, most of them filled by their own Retrofit
 * request. onCreateView inflates the binding, takes the host activity and parent fragment, then
 * runs initConfig, which builds helpers and adapters and calls initUI to wire the lists, start
 * every loader and attach listeners. Each loader usually hides its section, keeps its Call in a
 * field and shows the section only when the response has data. onDestroyView cancels those calls
 * before dropping the binding, and menu taps and the guide tour both work off the menu adapter's
 * item order.
 */
package id.ixdanex.app.module.revamp.home

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterCommodityAndFood
import id.ixdanex.app.adapter.AdapterDemandShipping
import id.ixdanex.app.adapter.AdapterGroupChatResult
import id.ixdanex.app.adapter.AdapterHomePartnerRevamp
import id.ixdanex.app.adapter.AdapterMenuHomeRevamp
import id.ixdanex.app.adapter.AdapterNewsHorizontal
import id.ixdanex.app.adapter.AdapterTutorialIxdanex
import id.ixdanex.app.adapter.CircularAdapterTestimonial
import id.ixdanex.app.adapter.CircularAdapterUserSultan
import id.ixdanex.app.api.APIGoogleYoutubeHelper
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.api.APIRssYoutubeHelper
import id.ixdanex.app.databinding.FragmentNewIxdanexBusinessBinding
import id.ixdanex.app.model.Banner.Banner
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.UserProfile.UserProfile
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
import id.ixdanex.app.model.testimonial.Testimonial
import id.ixdanex.app.model.training.TrainingContent
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.revamp.NewHomeRevampFragment
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.SmoothScrollLayoutManager
import id.ixdanex.app.util.UserGuide
import id.ixdanex.app.util.YoutubeHelper
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import retrofit2.Call
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import at.huber.youtubeExtractor.VideoMeta
import at.huber.youtubeExtractor.YouTubeExtractor
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.synnapps.carouselview.ImageListener
import com.synnapps.carouselview.ViewListener
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTestimonial
import id.ixdanex.app.adapter.AdapterUserSultan
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterHomePartnerRevampBinding
import id.ixdanex.app.model.Banner.IntervalBanner
import id.ixdanex.app.model.HomepageBoarding.BoardingResult
import id.ixdanex.app.module.demand_shipping.DemandShippingActivity
import id.ixdanex.app.module.demand_shipping.DetailDemandShippingActivity
import id.ixdanex.app.module.demand_shipping.create_demand_shipping.CreateDemandShippingActivity
import id.ixdanex.app.module.directory.NewDirectoryActivity
import id.ixdanex.app.module.funding.NewFundingActivity
import id.ixdanex.app.module.home.demand.NewDemandRevActivity
import id.ixdanex.app.module.home.food_price.NewFoodPriceActivity
import id.ixdanex.app.module.home.forum.ForumActivity
import id.ixdanex.app.module.home.investment.InvestmentActivity
import id.ixdanex.app.module.home.news.CategoryNewsActivity
import id.ixdanex.app.module.home.news.DetailNewsActivity
import id.ixdanex.app.module.home.timeline.NewGroupChatPreviewActivity
import id.ixdanex.app.module.home.timeline.TimelineActivity
import id.ixdanex.app.module.home.timeline.TimelineGroupChatRecommendationActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.home.training.TrainingActivity
import id.ixdanex.app.module.inbox.chatSocial.CategoryChatSocialActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialGroupRevActivity
import id.ixdanex.app.module.invoice.InvoiceListActivity
import id.ixdanex.app.module.main.WebviewTimelineActivity
import id.ixdanex.app.module.main.YoutubePlayerActivity
import id.ixdanex.app.module.new_marketplace.NewMarketplaceActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.faq.NewFAQActivity
import id.ixdanex.app.module.profile.referral.ReferralCodeActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.IntervalBannerPreference
import id.ixdanex.app.util.shared.UserGuidePreference
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements InitializerUi, whose initConfig, initUI and setListener overrides run in that order
 * from onCreateView. The fragment must sit inside a NewHomeRevampFragment hosted by
 * NewHomeRevampActivity, since onCreateView casts both and any other host makes the cast throw
 * before the view exists. Almost all state lives in fields shared between loaders, their Retrofit
 * callbacks and the click handlers, and all of it is read and written on the main thread.
 */
class NewIxdanexBusinessFragment : Fragment(), InitializerUi {

    /* end of group recommendation */
    companion object {
        /**
         * No arguments and no Bundle are set, so the fragment gets everything it needs from its
         * host at onCreateView time; recreating it from saved state gives the same blank instance.
         */
        fun newInstance() : NewIxdanexBusinessFragment {
            val fragment = NewIxdanexBusinessFragment()
            return fragment
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentNewIxdanexBusinessBinding? = null
    /**
     * Unwraps with !!, so any callback or posted runnable that runs after onDestroyView throws
     * NullPointerException here; that is why most UI updates in the loaders and runnables are
     * wrapped in try blocks that swallow the exception.
     */
    val binding get() = _binding!!
    /**
     * This value is read when the request is built and again in the callbacks. Changing it while a
     * request is in flight changes which empty-state wording appears.
     * Starts at 2 and can be reassigned, since it is a var.
     */
    private var news_type_id : Int = 2

    /**
     * Retrofit interface for the app's own API, created in initConfig; the !! there means a null
     * from Util.getAPIHelper aborts view creation rather than failing later in a loader.
     */
    lateinit var service: APIHelper
    /**
     * Assigned only inside getRssYoutube, right before its request, so reading it before that
     * method has run throws UninitializedPropertyAccessException.
     */
    lateinit var serviceRss: APIRssYoutubeHelper
    /**
     * Used by getYoutubeInvoiceInfo to fetch a video's title and thumbnail for a URL; built in
     * initConfig against Constants.GOOGLE_YOUTUBE_API.
     */
    lateinit var serviceYoutube: APIGoogleYoutubeHelper
    /**
     * Must be set before any loader here runs; reading it earlier throws
     * Shadows the fragment's own activity property. Every method below reads it, so it must be
     * assigned before any of them runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     * Both must be assigned before setGuide runs. If they are not, the access throws and
     * setGuide's catch swallows it, so no guide appears.
     */
    // Hosting activity; internal so its getter does not clash with Fragment.getActivity()
    lateinit var activity: NewHomeRevampActivity
    /**
     * Parent fragment, read for homePageBoardingList in the guide and info-card code and for
     * isPremiumUser and isWaitingPayments in the upgrade button handler.
     */
    private lateinit var fragment: NewHomeRevampFragment
    /**
     * Each list here is an ItemAdapter holding the items plus a FastAdapter wrapping it.
     * initConfig creates the pairs and initUI attaches the FastAdapters to their RecyclerViews;
     * loaders then only add to or clear the ItemAdapter, and click listeners are set on the
     * FastAdapter.
     */
    lateinit var adapter_menu: ItemAdapter<AdapterMenuHomeRevamp>
    lateinit var fastAdapterMenu: FastAdapter<AdapterMenuHomeRevamp>
    lateinit var adapter_group: ItemAdapter<AdapterGroupChatResult>
    lateinit var fastAdapterGroup: FastAdapter<AdapterGroupChatResult>
    lateinit var adapter_friend: ItemAdapter<AdapterHomePartnerRevamp>
    lateinit var fastAdapterFriend: FastAdapter<AdapterHomePartnerRevamp>
    lateinit var adapter_commodity_and_food: ItemAdapter<AdapterCommodityAndFood>
    lateinit var fastAdapterCommodityAndFood: FastAdapter<AdapterCommodityAndFood>
    lateinit var adapter_news: ItemAdapter<AdapterNewsHorizontal>
    lateinit var fastAdapterNews: FastAdapter<AdapterNewsHorizontal>
    lateinit var adapter_tutorial: ItemAdapter<AdapterTutorialIxdanex>
    lateinit var fastAdapterTutorial: FastAdapter<AdapterTutorialIxdanex>
    /**
     * FastItemAdapter is already a full RecyclerView adapter with its own item list, so unlike the
     * pairs above it needs no separate FastAdapter; getDemandShipping fills it with at most two
     * listings.
     */
    lateinit var adapter_demand_shipping: FastItemAdapter<AdapterDemandShipping>
    /**
     * Adapters of the two auto-scrolling carousels; initUI recreates both with empty lists, and
     * loadDataUserSultan and loadDataTestimonial hand them their items through setItems.
     */
    lateinit var circular_adapter_user_sultan: CircularAdapterUserSultan
    lateinit var circular_adapter_testimonial: CircularAdapterTestimonial
    /**
     * Drives the guide overlays in setGuide; the understand button removes the last entry of its
     * guide list before the next step is shown.
     */
    lateinit var userGuide: UserGuide
    /**
     * Used by checkDataYoutubeInvoice to validate video URLs and by the carousel pages to turn a
     * URL into a video id; getYoutubeInvoiceContent builds a fresh instance before each request.
     */
    lateinit var youtubeHelper: YoutubeHelper
    /**
     * Reused for both carousels inside initAdapter, so once that method runs this field refers to
     * the testimonial list's manager, and the user list keeps the first instance only through its
     * RecyclerView.
     */
    private lateinit var smoothScrollLayoutManager: SmoothScrollLayoutManager

    /**
     * Each loader stores its in-flight Call in one of these fields so onDestroyView can cancel it.
     * A cancelled call reaches onFailure with isCanceled true, and most loaders test that flag
     * there to skip UI work on a view that is going away. A loader that runs twice overwrites its
     * field with the newer Call.
     */
    var callbackGetGroupChatRecommendation: Call<ResponseSearchGroupChatSchema>? = null
    var callbackGetFriendSuggestion: Call<ResponseGetFriendSuggestionSchema>? = null
    var callbackGetNewsData: Call<NewsSchema>? = null
    var callbackGetBanner: Call<BannerSchema>? = null
    var callbackGetBanner1: Call<BannerSchema>? = null
    var callbackGetBanner2: Call<BannerSchema>? = null
    var callbackGetBanner3: Call<BannerSchema>? = null
    var callbackRssYoutube: Call<GetRssYoutubeSchema>? = null
    var callbackIntervalBanner: Call<IntervalBannerSchema>? = null
    var callbackGetDemandCount: Call<DemandCountSchema>? = null
    var callbackGetDemandShipping: Call<GetDemandShippingSchema>? = null
    var callbackGetPopularCommodity: Call<PopularCommoditySchema>? = null
    var callbackGetStatusGoogleAds: Call<GeneralSchema>? = null
    var callbackGetTestimonial: Call<TestimonialSchema>? = null
    var callbackGetTotalDemandCount: Call<ResponseDemandProductSchema>? = null
    var callbackGetUserSultan: Call<DirectorySchema>? = null
    /**
     * Besides cancellation, this field, callbackRssYoutube and callbackGetTestimonial act as
     * once-per-view guards: their loaders return early while the field is non-null, and only
     * onDestroyView sets them back to null.
     */
    var callbackGetYoutubeInvoiceContent: Call<TrainingContentSchema>? = null
    // Youtube
    var callbackGetYoutubeInvoiceInformation: Call<OembedSchema>? = null
    /**
     * Request codes route results in onActivityResult, so each must differ from the others.
     * Request codes; they must stay distinct from one another so each result can be matched to its
     * request.
     */

    private var CODE_REVIEW = 1111
    /**
     * Shared by the group preview screen and the show-all group list; only a RESULT_OK reply
     * reloads the group suggestions.
     */
    private var CODE_JOIN_GROUP = 1001
    /**
     * Sent with the friend card tap; onActivityResult reloads friend suggestions when the reply
     * carries isDataUpdated true, whatever the result code.
     */
    private var CODE_DETAIL_USER = 1002
    private var CODE_RECOMMENDATION_USER = 1003
    /**
     * Used when opening the create-listing screen from the demand shipping button.
     */
    private var CODE_CREATE = 1004
    /**
     * Used when opening a demand shipping listing from the home list.
     */
    private var CODE_DETAIL = 1005
    /**
     * Set once the guide has reached menu index 7; afterwards setGuide scrolls the 4..6 group back
     * toward position 3 instead of forward toward 7.
     */
    private var isLastIndexFirst = false
    /**
     * Set back to false by both group suggestion callbacks, success or failure.
     */
    private var isLoading = false
    private var isMax: Boolean = false
    /**
     * True after the first step of a guide group has been shown; setGuide reads it to choose
     * between scrolling smoothly and then highlighting, or highlighting the item at once.
     */
    private var isMovingUserGuide = false
    // Demand
    private var limit = 10
    /**
     * Passed as the news paging argument; nothing in this class changes it, so getNewsData always
     * asks for the first four items of the chosen type.
     */
    private var offset = 0
    // API
    private var token: String? = null
    private var storeUser: Store? = null
    private var typeInfo = "demand"
    /**
     * Screen width in pixels, set in initUI and left null if Util.getDisplay fails;
     * loadDataUserSultan copies it into each user card, while menu and commodity items read the
     * activity's own width_display.
     */
    private var width_display: Int? = null
    /**
     * Reset to Constants.DEFAULT_STATE_ADS at the start of getStatusGoogleAds, then true only when
     * the ads status response reports status "success" in any letter case; the show-all news
     * button forwards it to CategoryNewsActivity.
     */
    var isShowAdMob: Boolean = false

    /**
     * Every invoice video entry from the server, in server order; getYoutubeInvoiceInfo writes
     * titles and thumbnails back into these entries by index.
     */
    private var contentYoutubeInvoice = ArrayList<TrainingContent>()
    /**
     * Only entries that have a title and thumbnail, in the order they became ready: complete
     * entries first, fetched ones as their responses arrive. The carousel pages index this list by
     * position.
     */
    private var contentShowYoutubeInvoice = ArrayList<TrainingContent>()
    /**
     * Fixed link opened by the invoice video image button; getYoutubeInfo uses
     * getYoutubeLinkBusiness instead.
     */
    private var youtubeLinkOnBoardingInvoice = "https://www.youtube.com/watch?v=-GQd_fyuK_0"
    /**
     * Fixed link opened by the testimonial video image button, separate from
     * getYoutubeLinkTestimonial, which getTestimonial passes to getYoutubeInfo.
     */
    private var youtubeLinkTestimonial = "https://www.youtube.com/watch?v=TiHJcTG-bCU"
    // The server's own video links; null until getInfoLinkAuth fills it, so ConfigLink applies.
    var infoLink: InfoLink? = null
    /**
     * Replaced wholesale by the testimonial response; its size decides whether auto-scroll may
     * start (more than two) and scales the scroll speed in customSpeedScrollTestimonial.
     */
    private var listTestimonial = ArrayList<Testimonial>()
    private var lastAction = 3
    private var isTestimonialScrolling = false
    private var isTestimonialScrollingFirst = true
    private var isTestimonialStopedScroll = false
    private var isTestimonialScrollHasStoped = false
    private var max_height_testimonial = 0
    private var isUserSultanScrollHasStoped = false
    /**
     * Replaced wholesale by getUserSultan's response and cleared before each request; its size
     * gates auto-scroll and sets the user carousel's scroll speed.
     */
    private var listUserSultan = ArrayList<UserProfile>()

    // Override function
    fun initAdapter() {
        // Builds and attaches a full set of adapters, with SmoothScrollLayoutManager carousels
        // that have flick turned on. initUI wires the same RecyclerViews with plain
        // LinearLayoutManagers and its own adapters, so whichever of the two runs last decides
        // each list's adapter and layout manager.
        adapter_commodity_and_food = ItemAdapter.items()
        fastAdapterCommodityAndFood = FastAdapter.with(adapter_commodity_and_food)
        binding.revListCommodityAndFood.adapter = fastAdapterCommodityAndFood
        binding.revListCommodityAndFood.isNestedScrollingEnabled = true

        // Menu
        adapter_menu = ItemAdapter.items()
        fastAdapterMenu = FastAdapter.with(adapter_menu)
        binding.revListMenu.adapter = fastAdapterMenu

        // News
        adapter_news = ItemAdapter.items()
        fastAdapterNews = FastAdapter.with(adapter_news)
        binding.revListLatestNews.adapter = fastAdapterNews

        adapter_tutorial = ItemAdapter.items()
        fastAdapterTutorial = FastAdapter.with(adapter_tutorial)
        binding.revListTutorial.adapter = fastAdapterTutorial

        // Home Partner
        adapter_friend = ItemAdapter.items()
        fastAdapterFriend = FastAdapter.with(adapter_friend)
        binding.revListFriend.adapter = fastAdapterFriend
        binding.revListFriend.isNestedScrollingEnabled = true

        // Group
        adapter_group = ItemAdapter.items()
        fastAdapterGroup = FastAdapter.with(adapter_group)
        binding.revListGroup.adapter = fastAdapterGroup
        binding.revListGroup.isNestedScrollingEnabled = true

        // Demand Shipping
        adapter_demand_shipping = FastItemAdapter<AdapterDemandShipping>()
        binding.revListDemandShipping.adapter = adapter_demand_shipping

        // The demand shipping list scrolls vertically and reports a fixed size, so adding its two
        // items does not make RecyclerView re-measure itself.
        val linearLayoutManager = LinearLayoutManager(context)
        binding.revListDemandShipping.layoutManager = linearLayoutManager
        binding.revListDemandShipping.setHasFixedSize(true)


        //User Sultan
        smoothScrollLayoutManager = SmoothScrollLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        smoothScrollLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        smoothScrollLayoutManager.flick = true
        binding.revListUserSultan.layoutManager = smoothScrollLayoutManager
        // The adapter starts with an empty list of items; the loaded users are added to it.
        circular_adapter_user_sultan = CircularAdapterUserSultan(requireContext(), ArrayList())
        binding.revListUserSultan.adapter = circular_adapter_user_sultan

        // Testimonial
        smoothScrollLayoutManager = SmoothScrollLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        smoothScrollLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        smoothScrollLayoutManager.flick = true
        binding.revListTestimonial.layoutManager = smoothScrollLayoutManager
        // The adapter starts with an empty list of items; the loaded testimonials are added to it.
        circular_adapter_testimonial = CircularAdapterTestimonial(requireContext(), ArrayList())
        binding.revListTestimonial.adapter = circular_adapter_testimonial
        binding.revListTestimonial.setHasFixedSize(true)
    }

    /**
     * Posted by autoScrollTestimonial. It aims a smooth scroll at position Int.MAX_VALUE, so the
     * list keeps heading for its far end at the speed customSpeedScrollTestimonial sets, until a
     * drag removes it or the scroll ends. The empty catch absorbs the exception binding throws if
     * the runnable fires after the view is destroyed.
     */
    private val scrollRunnableTestimonial: Runnable = object : Runnable{
        override fun run() {
            try{
                customSpeedScrollTestimonial(binding.revListTestimonial, Int.MAX_VALUE)
            }catch (ex:Exception){

            }

        }
    }

    /**
     * Same pattern for the user carousel, started by autoScrollUserSultan and removed by
     * stopScrollingUserSultan, using the user list's own speed rule.
     */
    private val scrollRunnableUserSultan: Runnable = object : Runnable{
        override fun run() {
            try{
                customSpeedScrollUserSultan(binding.revListUserSultan, Int.MAX_VALUE)
            }catch (ex:Exception){

            }

        }
    }



    /**
     * Order matters here: the binding must exist and activity and fragment must be assigned before
     * initConfig, because initConfig calls initUI, which touches binding and activity and starts
     * every loader. onViewCreated adds nothing, so all setup happens before the view is even
     * returned.
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentNewIxdanexBusinessBinding.inflate(inflater, container, false)
        val root: RelativeLayout = binding.root
        // The cast throws ClassCastException if any other activity hosts the fragment, which stops
        // view creation before any loader starts.
        this.activity = getActivity() as NewHomeRevampActivity
        // getParentFragment returns null for a fragment attached directly to an activity, and the
        // cast to the non-null type then throws, so the fragment can only live inside
        // NewHomeRevampFragment.
        this.fragment = getParentFragment() as NewHomeRevampFragment

        initConfig()



        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * Every stored call is cancelled before super.onDestroyView and before _binding is cleared, so
     * the loaders' onFailure sees isCanceled and, in most of them, skips touching the binding.
     * Calls already answered just ignore cancel.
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
            // Nulling this field, like the invoice content and testimonial fields below, reopens
            // that loader's once-per-view guard, so the next onCreateView fetches again.
            callbackRssYoutube = null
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
            callbackGetYoutubeInvoiceContent = null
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
            callbackGetTestimonial = null
        }
        if (callbackGetUserSultan != null) {
            callbackGetUserSultan!!.cancel()
        }

        if (callbackGetStatusGoogleAds != null) {
            callbackGetStatusGoogleAds!!.cancel()
        }

        // The auto-scroll runnables are removed here while binding still works, since both stop
        // methods reach the RecyclerViews through it.
        stopScrolling()
        stopScrollingUserSultan()
        super.onDestroyView()
        // From here binding throws, and any callback or posted runnable still pending depends on
        // its own try block.
        _binding = null
    }

    /**
     * Runs on every resume, so the referral card follows whichever user is logged in now, for
     * example after returning from the login screen. An exception in any step skips the remaining
     * ones, the analytics call included.
     */
    override fun onResume() {
        super.onResume()
        try {
            // Loaders started after this read the refreshed token; calls already enqueued keep the
            // header they were built with.
            token = IxdanexApplication.getInstance(activity).token?.data

            // Passing a null username hides the referral card, so a logout between resumes removes
            // it.
            checkReferralCode(activity.loginUser?.username)

            Util.setFirebaseNameClasses(activity, "NewIxdanexBusiness Fragment", "NewIxdanexBusinessFragment")
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * Creates the shared helpers and adapter pairs and then hands off to initUI. Util.getAPIHelper
     * and Util.getAPIHelperyoutubeUrl are unwrapped with !!, so a null from either aborts view
     * creation. Calling it a second time would build new empty adapters, and initUI would attach
     * those, dropping the items shown before.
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
        // Read once here; onResume refreshes it later, but calls enqueued by initUI below use this
        // value.
        token = IxdanexApplication.getInstance(activity).token?.data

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

        adapter_demand_shipping = FastItemAdapter()


        initUI()
    }


    /**
     * Wires every list, then starts all loaders at once. Their callbacks can arrive in any order,
     * so each loader touches only its own views and adapter. The three methods called from here
     * run in this fixed order: list setup, the loaders, then setListener.
     */
    override fun initUI() {
        binding.revListMenu.setLayoutManager(LinearLayoutManager(
            activity, LinearLayoutManager.HORIZONTAL, false
        ))
        binding.revListMenu.setAdapter(fastAdapterMenu)
        binding.revListMenu.setNestedScrollingEnabled(false)
        try {
            // If Util.getDisplay returns null the !! throws inside the try, leaving width_display
            // null for the user carousel items.
            val display = Util.getDisplay(activity)!!
            width_display = display.widthPixels
        }
        catch (e: Exception) {
        }

        // group
        binding.revListGroup.setLayoutManager(LinearLayoutManager(activity))
        binding.revListGroup.setAdapter(fastAdapterGroup)
        binding.revListGroup.setNestedScrollingEnabled(false)
        binding.revListFriend.setLayoutManager(LinearLayoutManager(
            activity, LinearLayoutManager.HORIZONTAL, false
        ))
        binding.revListFriend.setAdapter(fastAdapterFriend)
        binding.revListFriend.setNestedScrollingEnabled(false)
        // Clearing the item animator means a list cleared and refilled by a reload is redrawn
        // without change animations.
        binding.revListFriend.setItemAnimator(null)
        binding.revListLatestNews.setLayoutManager(LinearLayoutManager(activity))
        binding.revListLatestNews.setAdapter(fastAdapterNews)
        binding.revListLatestNews.setNestedScrollingEnabled(false)
        binding.revListLatestNews.setItemAnimator(null)
        binding.revListTutorial.setLayoutManager(LinearLayoutManager(
            activity, LinearLayoutManager.HORIZONTAL, false
        ))
        binding.revListTutorial.setAdapter(fastAdapterTutorial)
        binding.revListTutorial.setNestedScrollingEnabled(false)
        binding.revListCommodityAndFood.setLayoutManager(LinearLayoutManager(
            activity, LinearLayoutManager.HORIZONTAL, false
        ))
        binding.revListCommodityAndFood.setAdapter(fastAdapterCommodityAndFood)
        binding.revListCommodityAndFood.setNestedScrollingEnabled(false)
        binding.revListDemandShipping.setLayoutManager(LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        ))
        binding.revListDemandShipping.setAdapter(adapter_demand_shipping)
        binding.revListDemandShipping.setNestedScrollingEnabled(false)
        binding.revListDemandShipping.setItemAnimator(null)
        // Both carousel adapters are recreated here, so the instances that loadDataTestimonial and
        // loadDataUserSultan fill are these, not the ones initAdapter built.
        circular_adapter_testimonial = CircularAdapterTestimonial(activity, ArrayList())
        binding.revListTestimonial.setLayoutManager(
            LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        binding.revListTestimonial.setAdapter(circular_adapter_testimonial)
        binding.revListTestimonial.setNestedScrollingEnabled(false)
        circular_adapter_user_sultan = CircularAdapterUserSultan(activity, ArrayList())
        binding.revListUserSultan.setLayoutManager(LinearLayoutManager(
            activity, LinearLayoutManager.HORIZONTAL, false
        ))
        binding.revListUserSultan.setAdapter(circular_adapter_user_sultan)
        binding.revListUserSultan.setNestedScrollingEnabled(false)

        // Runs synchronously and needs adapter_menu, already attached above; every call after it
        // only enqueues a request and returns at once.
        loadDataStaticMenu()
        getGroupChatSuggestion()
        getBanner()
        getBanner1()
        getBanner2()
        getBanner3()
        // Its callback calls getUserSultan, getBanner2, getIntervalBanner and getBanner3 again
        // after the ads status arrives, so those sections are requested once here and once more
        // from that callback.
        getStatusGoogleAds()
        // Friend suggestions and the referral card need a logged-in user; guests skip both here.
        if (activity.isLoggedIn) {
            getFriendSuggestion()
            checkReferralCode(activity.loginUser?.username)
        }
        getNewsData()
        getTestimonial()
        getRssYoutube()
        getYoutubeInvoiceContent()
        getPopularCommodity()
        getTotalDemandCount()
        getUserSultan()

        // A stored pref_slide of -1 triggers the interval request here; any other stored value
        // skips it, and the carousels read the stored interval when their data arrives.
        val pref_slide = IntervalBannerPreference(activity).getIntervalBanner().pref_slide;
        if (pref_slide == -1) {
            getIntervalBanner()
        }

        // Listeners go on after the loaders have started. Retrofit delivers callbacks on the main
        // thread and taps come through the same thread, so neither can arrive before this method
        // has finished.
        setListener()
    }

    /**
     * Safe to call after the view is gone, because the catch absorbs the exception thrown by
     * binding.
     */
    fun hideLayoutUpgradePackageSubscription() {
        try {
            binding.layoutUpgradePackageSubscription.visibility = View.GONE
        }
        catch (e: Exception) {
        }
    }

    /**
     * Unlike the hide method, the first line sits outside any try, so calling this without a view
     * throws. The sizing is posted because width and height are only known after the next layout
     * pass; the background image takes exactly the card's size.
     */
    fun loadUpgradePackageSubcription() {
        binding.layoutUpgradePackageSubscription.visibility = View.VISIBLE
        binding.layoutUpgradePackageSubscription.post {
            try {
                val width = binding.layoutUpgradePackageSubscription.width
                val height = binding.layoutUpgradePackageSubscription.height
                val layoutParams = binding.backgroundUpgradePackage.getLayoutParams()
                layoutParams.width = width
                layoutParams.height = height
                // A timestamp string is passed as the cacheId, so the value differs on every call.
                val cacheId = System.currentTimeMillis().toString()
                val photo_url = R.drawable.background_update_package_subcription
                Util.loadChooseRoundedImageWithScale(
                    activity, photo_url, binding.backgroundUpgradePackage, 1,
                    cacheId, Constants.CODE_ALL_ROUND, 8
                )
            }
            catch (e: Exception) {
            }
        }
    }

    /**
     * Items appear in the order they are added. Only the first is flagged setFirst and only the
     * last setEnd, so a new item added after menu10 needs that flag moved. Nothing here clears
     * adapter_menu, so a second call appends a duplicate set of ten.
     */
    fun loadDataStaticMenu() {
        // Each item reads width_display and dpi_width from the activity, not from this fragment's
        // own width_display field.
        val menu1 = AdapterMenuHomeRevamp(activity).apply {
            id = "demand"
            title = "Permintaan Pembeli"
            icon = R.drawable.ic_new_menu_demand21
            width = activity.width_display
            dpi_width = activity.dpi_width
            isFirst = true
        }
        adapter_menu.add(menu1)

        val menu2 = AdapterMenuHomeRevamp(activity).apply {
            id = "group_chat"
            title = "Grup Chat"
            icon = R.drawable.ic_new_menu_group_chat2
            width = activity.width_display
            dpi_width = activity.dpi_width
        }
        adapter_menu.add(menu2)

        val menu3 = AdapterMenuHomeRevamp(activity).apply {
            id = "training"
            title = "Pelatihan"
            icon = R.drawable.ic_new_menu_training2
            width = activity.width_display
            dpi_width = activity.dpi_width
            // Only the training item carries the isNew flag.
            isNew = true
        }
        adapter_menu.add(menu3)

        val menu4 = AdapterMenuHomeRevamp(activity).apply {
            id = "funding"
            title = "Pembiayaan"
            icon = R.drawable.ic_new_menu_funding2
            width = activity.width_display
            dpi_width = activity.dpi_width
        }
        adapter_menu.add(menu4)

        val menu5 = AdapterMenuHomeRevamp(activity).apply {
            id = "forum"
            title = "Forum"
            icon = R.drawable.ic_new_menu_forum2
            width = activity.width_display
            dpi_width = activity.dpi_width
        }
        adapter_menu.add(menu5)

        val menu6 = AdapterMenuHomeRevamp(activity).apply {
            id = "shipping"
            title = "Jasa Pengiriman"
            icon = R.drawable.ic_new_menu_logistic2
            width = activity.width_display
            dpi_width = activity.dpi_width
        }
        adapter_menu.add(menu6)

        val menu7 = AdapterMenuHomeRevamp(activity).apply {
            id = "timeline"
            title = "Sosial"
            icon = R.drawable.ic_new_menu_social2
            width = activity.width_display
            dpi_width = activity.dpi_width
        }
        adapter_menu.add(menu7)

        val menu8 = AdapterMenuHomeRevamp(activity).apply {
            id = "invoice"
            title = "Invoice"
            icon = R.drawable.ic_new_menu_invoice2
            width = activity.width_display
            dpi_width = activity.dpi_width
        }
        adapter_menu.add(menu8)

        val menu9 = AdapterMenuHomeRevamp(activity).apply {
            id = "food_price"
            title = "Harga Pangan"
            icon = R.drawable.ic_new_menu_food2
            width = activity.width_display
            dpi_width = activity.dpi_width
        }
        adapter_menu.add(menu9)

        val menu10 = AdapterMenuHomeRevamp(activity).apply {
            id = "investment"
            title = "Investasi"
            icon = R.drawable.ic_new_menu_investment2
            width = activity.width_display
            dpi_width = activity.dpi_width
            isEnd = true
        }
        adapter_menu.add(menu10)
    }


    // returns the first guide location that is still to be shown, or -1
    fun checkUserGuideLocation(): Int {
        // The order of this list is the order in which guide steps are offered: the first location
        // whose stored flag still says show wins. Location 24 is checked first, then 28 down to
        // 21, so the tour runs from the last menu item toward the first.
        val locs = ArrayList<Int>()
        locs.add(24)
        locs.add(28)
        locs.add(27)
        locs.add(26)
        locs.add(2)
        locs.add(12)
        locs.add(25)
        locs.add(23)
        locs.add(21)

        // Stays -1 when every location is marked shown, which setGuide takes as the end of the
        // tour.
        var value = -1
        for (loc in locs) {
            Log.d("OkCheck", "loc = $loc")
            // A new preference object is built on every pass; each reads the stored flag for one
            // location.
            val preference = UserGuidePreference(activity)

            val isShowUserGuide = preference.getGuideStatus(loc)
            if (isShowUserGuide) {
                Log.d("OkCheck", "showUserGuide loc = $loc")
                value = loc
                break
            }
        }

        Log.d("OkCheck", "value = $value")
        return value
    }

    /**
     * count is not read. The guide starts with isOnline false, so its texts come from the fixed
     * strings in getGuideMessageMenu rather than the server's boarding list, and any exception is
     * swallowed.
     */
    fun checkOnBoarding(count: Int) {
        try {
            setGuide(false)
        } catch (ex: Exception) {
        }
    }

    /**
     * Shows one guide step per call: it finds the next pending location, maps it to a menu index,
     * brings that item on screen and attaches an overlay to it. The overlay's understand button
     * marks the location done and calls setGuide again, so the tour advances one step per tap
     * until checkUserGuideLocation returns -1. Any exception on the way ends the call silently.
     */
    fun setGuide(
        isOnline: Boolean = true,
    ) {
        try {
            // While activity.isBackFancy() is true no step is shown and the end-of-tour popup is
            // not shown either.
            if (!activity.isBackFancy()) {
                val checkUserGuideLocation = checkUserGuideLocation()
                if (checkUserGuideLocation > -1) {
                    when (checkUserGuideLocation) {
                        // Location 24 has an empty branch. Because it is checked first, while it
                        // stays pending every call lands here and shows nothing, and no later
                        // location is reached.
                        24 -> {
                        }
                        else -> {
                            // position of the menu item for the guide location
                            val index = when (checkUserGuideLocation) {
                                // Maps a location to the position of its item in adapter_menu.
                                // Items are added in the order demand, group_chat, training,
                                // funding, forum, shipping, timeline, invoice, so location 12
                                // gives index 3, the funding item, and 28 gives 7, the invoice
                                // item.
                                21 -> {
                                    0
                                }
                                23 -> {
                                    1
                                }
                                25 -> {
                                    2
                                }
                                12 -> {
                                    3
                                }
                                2 -> {
                                    4
                                }
                                26 -> {
                                    5
                                }
                                27 -> {
                                    6
                                }
                                28 -> {
                                    7
                                }
                                else -> 0
                            }
                            // 10 dp in pixels, passed to setCustomArrayListGuide as its radius
                            // argument.
                            val radius = Util.convertDpToPx(10, activity)
                            // Posted so the menu list has laid out its children before any item
                            // view is looked up by position.
                            binding.revListMenu.post {
                                Log.e("CheckUserGuide", " => 1")
                                var isSmooth = true
                                var indexScroll = 0
                                // Trace for the full tour, which runs 7, 6, 5, ... 0: index 7 sets
                                // isLastIndexFirst, resets the flag and scrolls smoothly to 8;
                                // index 6 resets again and scrolls to 3, because isLastIndexFirst
                                // is now true; 5 and 4 find the flag set and highlight at once.
                                // Index 3 resets and scrolls to 0, then 2, 1 and 0 highlight at
                                // once. Each group's first step scrolls, and the rest rely on the
                                // item already being on screen.
                                when (index) {
                                    in 0..3 -> {
                                        if (index == 3) {
                                            isMovingUserGuide = false
                                        }
                                        if (!isMovingUserGuide) {
                                            isMovingUserGuide = true
                                        } else {
                                            isSmooth = false
                                        }
                                    }
                                    in 4..6 -> {
                                        if (index == 6) {
                                            isMovingUserGuide = false
                                        }
                                        // Before index 7 has been shown the 4..6 group scrolls
                                        // forward toward 7; after it, back toward 3.
                                        indexScroll = if (!isLastIndexFirst) 7 else 3
                                        if (!isMovingUserGuide) {
                                            isMovingUserGuide = true
                                        } else {
                                            isSmooth = false
                                        }
                                    }
                                    else -> {
                                        if (index >= 7) {
                                            isLastIndexFirst = true
                                            if (index == 7) {
                                                isMovingUserGuide = false
                                            }
                                            if (!isMovingUserGuide) {
                                                isMovingUserGuide = true
                                            } else {
                                                isSmooth = false
                                            }
                                            indexScroll = 8
                                        } else {
                                            isSmooth = false
                                            indexScroll = 6
                                        }
                                    }
                                }
                                if (isSmooth) {
                                    Log.e("CheckUserGuide", " => 2")
                                    try {
                                        binding.revListMenu.smoothScrollToPosition(
                                            indexScroll
                                        )
                                    } catch (e: Exception) {
                                    }
                                    // Waits 300 ms for the smooth scroll before the lookup. If the
                                    // item is still off screen, findViewByPosition returns null
                                    // and this step shows nothing, leaving the location pending
                                    // for the next call.
                                    binding.revListMenu.postDelayed(
                                        {
                                            try {
                                                Log.e("CheckUserGuide", " => 3")
                                                val layoutManager =
                                                    binding.revListMenu.layoutManager
                                                if (layoutManager?.findViewByPosition(index) != null) {
                                                    val itemView1 =
                                                        layoutManager.findViewByPosition(
                                                            index
                                                        )
                                                    // backgroundMenu is the view handed to the guide and
                                                    // measured for the overlay position; the title view
                                                    // is read only for the log line.
                                                    val background =
                                                        itemView1?.findViewById<View>(
                                                            R.id.backgroundMenu
                                                        ) as RelativeLayout
                                                    val itemView =
                                                        layoutManager.findViewByPosition(
                                                            index
                                                        )
                                                    val title =
                                                        itemView?.findViewById<View>(
                                                            R.id.textMenu
                                                        ) as TextView
                                                    val onViewInflateListener =
                                                        setGuideCustomListener(
                                                            background,
                                                            index,
                                                            isOnline
                                                        )
                                                    Log.d("OkGuide", "title:" + title.text)
                                                    Log.d(
                                                        "OkGuide",
                                                        "setCustomArrayListGuide($index)"
                                                    )
                                                    userGuide.setCustomArrayListGuide(
                                                        background,
                                                        index,
                                                        onViewInflateListener,
                                                        radius
                                                    )
                                                }
                                            } catch (e: Exception) {
                                            }
                                        }, 300
                                    )
                                } else {
                                    // Same lookup and overlay without scrolling or delay, for
                                    // steps whose item should already be on screen from the
                                    // previous step in the group.
                                    Log.e("CheckUserGuide", " => 7")
                                    val layoutManager = binding.revListMenu.layoutManager
                                    if (layoutManager?.findViewByPosition(index) != null) {
                                        val itemView1 =
                                            layoutManager.findViewByPosition(index)
                                        val background =
                                            itemView1?.findViewById<View>(R.id.backgroundMenu) as RelativeLayout
                                        val itemView =
                                            layoutManager.findViewByPosition(index)
                                        val title = itemView?.findViewById<View>(
                                            R.id.textMenu
                                        ) as TextView
                                        val onViewInflateListener =
                                            setGuideCustomListener(
                                                background,
                                                index,
                                                isOnline
                                            )
                                        Log.d("OkGuide", "title:" + title.text)
                                        Log.d(
                                            "OkGuide",
                                            "setCustomArrayListGuide($index)"
                                        )
                                        userGuide.setCustomArrayListGuide(
                                            background,
                                            index,
                                            onViewInflateListener,
                                            radius
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else if (checkUserGuideLocation == -1) {
                    // After the last step the activity's in-app popup is shown, unless the
                    // activity reports it already shown.
                    if (!activity.isPopUpMoengageIsShowed()) {
                        activity.showInAppMoengage()
                    }
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Builds the callback that fills the guide card once the overlay layout is inflated: the card
     * is moved to sit at the offset userGuide.setYViewGuide computes for selectView, its text
     * comes from getGuideMessageMenu and its title from the menu item at index.
     */
    fun setGuideCustomListener(
        selectView: View,
        index: Int,
        isOnline: Boolean
    ): OnViewInflateListener {
        return object : OnViewInflateListener {
            override fun onViewInflated(view: View) {
                val layoutGuide = view.findViewById<View>(R.id.layoutGuide) as LinearLayout
                val layoutParams =
                    layoutGuide.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = userGuide.setYViewGuide(selectView)
                val textTitle = view.findViewById<View>(R.id.textTitle) as TextView
                val buttonSkip = view.findViewById<View>(R.id.buttonSkip) as TextView
                val buttonUnderstand =
                    view.findViewById<View>(R.id.buttonUnderstand) as LinearLayout
                val textDesc = view.findViewById<View>(R.id.textDesc) as TextView
                textDesc.text = getGuideMessageMenu(index, isOnline)
                try {
                    // The title is the menu item's own title at that position; if the lookup or
                    // cast fails, the title view keeps its layout defaults.
                    textTitle.text =
                        (adapter_menu.getAdapterItem(index) as AdapterMenuHomeRevamp).title
                    textTitle.isVisible = true
                } catch (e: Exception) {
                }
                // The skip button is hidden, so the user can only move through the tour one step
                // at a time.
                buttonSkip.isVisible = false
                buttonUnderstand.setOnClickListener {
                    Log.d("OkGuideIndex", "index:$index")
                    // Inverse of the location-to-index mapping in setGuide: index 3 gives 12,
                    // index 0 gives 21, and any index above 6 gives 28.
                    val loc = when (index) {
                        0 -> {
                            21
                        }
                        1 -> {
                            23
                        }
                        2 -> {
                            25
                        }
                        3 -> {
                            12
                        }
                        4 -> {
                            2
                        }
                        5 -> {
                            26
                        }
                        6 -> {
                            27
                        }
                        else -> {
                            28
                        }
                    }
                    try {
                        // Removes the overlay added last, marks its location shown, then setGuide
                        // finds and shows the next pending location.
                        userGuide.getArrayListGuide()!![userGuide.getArrayListGuide()!!.size - 1].removeView()
                        UserGuidePreference(activity).updateGuideStatus(loc, false)
                        setGuide(isOnline)
                    } catch (ex: Exception) {
                        // If any of those steps throws, the visible showcase is hidden and all
                        // eight menu locations are marked shown, ending the tour at once; location
                        // 24 keeps whatever flag it had.
                        FancyShowCaseView.hideCurrent(activity)
                        UserGuidePreference(activity).updateGuideStatus(
                            21,
                            false
                        )
                        UserGuidePreference(activity).updateGuideStatus(
                            23,
                            false
                        )
                        UserGuidePreference(activity).updateGuideStatus(
                            12,
                            false
                        )
                        UserGuidePreference(activity).updateGuideStatus(
                            25,
                            false
                        )
                        UserGuidePreference(activity).updateGuideStatus(
                            2,
                            false
                        )
                        UserGuidePreference(activity).updateGuideStatus(
                            26,
                            false
                        )
                        UserGuidePreference(activity).updateGuideStatus(
                            27,
                            false
                        )
                        UserGuidePreference(activity).updateGuideStatus(
                            28,
                            false
                        )
                    }
                }
            }
        }
    }

    /**
     * In online mode the text comes from the parent fragment's boarding list, matched by type
     * equal to index + 1, so index 0 takes the entry with type 1. A null type or description
     * throws on !!, and with no match the result is the empty string. Offline mode uses a fixed
     * text per index.
     */
    fun getGuideMessageMenu(index: Int, isOnline: Boolean): String {
        var messageText = ""
        if (isOnline) {
            for (item in fragment.homePageBoardingList) {
                if (item.type!! == index + 1) {
                    messageText = item.description!!
                    break
                }
            }
        } else {
            messageText = when (index) {
                0 -> "Daftar Komoditas yang dicari oleh ribuan Pembeli ada di sini"
                1 -> "Dapatkan rekan usaha baru di berbagai Komunitas Agribisnis"
                2 -> "Berbagai pelatihan Agribisnis yang menginspirasi"
                3 -> "Kemudahan mendapatkan Modal Usaha Agribisnis dari Partner Agrovia"
                4 -> "Ajang diskusi dan berbagi informasi produk seputar Agribisnis"
                5 -> "Bagi para Pelaku dan Pengguna Jasa Pengiriman"
                6 -> "Bagikan Produk & Informasi seputar Agribisnis ke seluruh pengguna Agrovia"
                7 -> "Invoice untuk kemudahan transaksi bisnismu"
                9 -> "Daftar pelaku Agribisnis di seluruh Indonesia"
                else -> ""
            }
        }
        return messageText
    }



    /**
     * Finds the boarding entry for the tapped menu id, styles the info card from it, then routes
     * the tap. Only demand, group_chat, funding and forum map to boarding types 1 to 4; every
     * other id skips the lookup and takes the default styling. For example tapping forum looks for
     * type 4 and routes with code 5.
     */
    fun setInfoMenu(type: String) {
        var data:BoardingResult? = null
        var totalHomeBoarding: Int
        // Take the first boarding entry whose type matches the menu
        for (it in fragment.homePageBoardingList) {
            when(type){
                "demand" -> {
                    if (1 == it.type){
                        data = it
                        totalHomeBoarding = it.user_boardings?.size ?: 0
                        break
                    }
                }
                "group_chat" -> {
                    if (2 == it.type){
                        data = it
                        totalHomeBoarding = it.user_boardings?.size ?: 0
                        break
                    }
                }
                "funding" -> {
                    if (3 == it.type){
                        data = it
                        totalHomeBoarding = it.user_boardings?.size ?: 0
                        break
                    }
                }
                "forum" -> {
                    if (4 == it.type){
                        data = it
                        totalHomeBoarding = it.user_boardings?.size ?: 0
                        break
                    }
                }
            }
        }

        // With an entry, title, description and action must be present and bg_color and
        // action_color must be strings that Color.parseColor accepts; a null or malformed value
        // throws out of setInfoMenu before the tap is routed.
        data?.apply {
            val title = this.title!!
            val description = this.description!!
            val button = this.action!!
            binding.layoutInfoMenu.backgroundTintList = ColorStateList.valueOf(Color.parseColor(this.bg_color!!))
            binding.textBtnInfoMenu.backgroundTintList = ColorStateList.valueOf(Color.parseColor(this.action_color!!))
            if(this.image != null){
                val imageShadow = this.image!!
                val updatedAt = this.updated_at?:""
                // Only image paths that contain "static" load from Constants.getStorageServer; any
                // other non-empty path falls back to the bundled template image, as does a null
                // image.
                if (!Util.isTextEmpty(imageShadow) && imageShadow.contains("static")) {
                    Util.loadImage(activity, Constants.getStorageServer(true) + imageShadow, binding.imageInfoMenu, 2, updatedAt)
                } else {
                    Util.loadImage(activity, R.drawable.template_homepage_boarding, binding.imageInfoMenu, 2, updatedAt)
                }
            } else {
                Util.loadImage(activity, R.drawable.template_homepage_boarding, binding.imageInfoMenu, 2, "")
            }
        }?: kotlin.run {
            // Runs only when no entry matched, which includes every menu id without a boarding
            // type; the card gets fixed tint colours and the template image.
            Util.loadImage(activity, R.drawable.template_homepage_boarding, binding.imageInfoMenu, 2, "")
            when(type){
                "demand" -> {
                }
                "funding" -> {
                }
                "forum" -> {
                }
                "training" -> {
                }
                "group_chat" -> {
                }
            }
            binding.layoutInfoMenu.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#E7F1FF"))
            binding.textBtnInfoMenu.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1E67C5"))
        }
        // Turns the menu id into a route code, e.g. "shipping" gives 6 and "investment" gives 11.
        // An unknown id gives 0, which matches no branch, so the tap does nothing. isFirst is
        // false, so this path always routes inside the app.
        setOnClickInfoMenu(data, ((if (type=="timeline")7
                        else if (type=="demand")1
                        else if (type=="directory")10
                        else if (type=="shipping")6
                        else if (type=="funding")3
                        else if (type=="food_price")9
                        else if (type=="forum")5
                        else if (type=="training")4
                        else if (type=="group_chat")2
                        else if (type=="investment")11
                        else if (type=="invoice")8
                        else 0)), false)
    }

    /**
     * With isFirst true and an android link containing "http", the link goes to the activity's
     * deeplink handler and the card hides; otherwise type picks the screen. Group chat, forum,
     * timeline and invoice send guests to login, shipping sends guests to the listing screen, and
     * only codes 1, 2, 3 and 5 hide the card after opening.
     */
    fun setOnClickInfoMenu(data: BoardingResult?, type: Int, isFirst : Boolean){
        // True when data or its link is null and when the link has no "http" in it; a link with
        // "https" also contains "http", so both checks catch the same links.
        var isOpenInternal = !(data?.android?.contains("https")?:false) && !(data?.android?.contains("http")?:false)
        if(isFirst && !isOpenInternal){
            data?.let {
                activity.checkTypeDeeplinkExecute(
                    data.android ?: "",
                    false
                )
            }
            try {
                binding.layoutInfoMenu.visibility = View.GONE
            } catch (e: Exception) {}
        } else {
            when(type){
                1 -> {
                    startActivity(Intent(activity, NewDemandRevActivity::class.java))
                    try {
                        binding.layoutInfoMenu.visibility = View.GONE
                    } catch (e: Exception) {}
                }
                2 -> {
                    if (activity.isLoggedIn())
                    {
                        startActivity(Intent(activity, CategoryChatSocialActivity::class.java ))
                        try {
                            binding.layoutInfoMenu.visibility = View.GONE
                        } catch (e: Exception) {}
                    } else {
                        Util.goToLogin(activity, activity.LOGIN_CODE)
                    }
                }
                3 -> {
                    startActivity(Intent(activity, NewFundingActivity::class.java))
                    try {
                        binding.layoutInfoMenu.visibility = View.GONE
                    } catch (e: Exception) {}
                }
                4 -> {
                    startActivity(Intent(activity, TrainingActivity::class.java))
                }
                5 -> {
                    if (activity.isLoggedIn())
                    {
                        val intent = Intent(activity, ForumActivity::class.java)
                        intent.putExtra("deeplink", activity.deeplink)
                        startActivity(intent)
                        try {
                            binding.layoutInfoMenu.visibility = View.GONE
                        } catch (e: Exception) {}
                    }
                    else
                        Util.goToLogin(activity, activity.LOGIN_CODE)
                }
                // Logged-in users go through activity.checkUserLandingFeature(3); guests open the
                // demand shipping list directly.
                6 -> {
                    if (activity.isLoggedIn()) {
                        activity.checkUserLandingFeature(3)
                    } else {
                        startActivity(Intent(activity, DemandShippingActivity::class.java))
                    }
                }
                7 -> {
                    if (activity.isLoggedIn()) {
                        val intent = Intent(activity, TimelineActivity::class.java)
                        intent.putExtra("deeplink", activity.deeplink)
                        startActivity(intent)
                    } else {
                        Util.goToLogin(activity, activity.LOGIN_CODE)
                    }
                }
                8 -> {
                    if (activity.isLoggedIn())
                    {
                        activity.checkUserLandingFeature(5)
                    }
                    else
                        Util.goToLogin(activity, activity.LOGIN_CODE)
                }

                9 -> {
                    startActivity(Intent(activity, NewFoodPriceActivity::class.java))
                }
                10 -> {
                    startActivity(Intent(activity, NewDirectoryActivity::class.java))
                }
                11 -> {
                    startActivity(Intent(activity, InvestmentActivity::class.java))
                }
            }
        }
    }


    /**
     * Attaches every click and scroll handler. It runs once per view from initUI, after the
     * adapters are attached and the loaders started, so handlers read fields such as
     * listTestimonial and isShowAdMob at tap time, not at setup time.
     */
    override fun setListener() {

        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { nestedScrollView, x, y, oldX, oldY ->
            if (nestedScrollView.bottom == (nestedScrollView.getChildAt(0).measuredHeight - nestedScrollView.measuredHeight)) {
                // bottom of scroll view
            }
            onScrollChanged(nestedScrollView, x, y, oldX, oldY)

        })

        // item.id is one of the ids set in loadDataStaticMenu and is unwrapped with !!, so an item
        // without an id throws on tap.
        fastAdapterMenu.onClickListener = { view: View?, _, item: AdapterMenuHomeRevamp, _ ->
            setInfoMenu(item.id!!)
            true
        }

        fastAdapterGroup.onClickListener =
            { view: View?, _, item: AdapterGroupChatResult, _ ->
                if (activity.isLoggedIn()) {
                    if (item.isJoined) {
                        // A joined group whose status_id is null or anything but 3 opens the chat
                        // directly; status 3 opens the preview with that status and the join
                        // request code, so a RESULT_OK reply reloads the suggestions.
                        if (item.status_id == null || item.status_id != 3) {
                            startActivity(
                                Intent(
                                    activity, DetailChatSocialGroupRevActivity::class.java
                                ).putExtra("id_chat", item.id)
                            )
                        } else {
                            startActivityForResult(
                                Intent(
                                    activity, NewGroupChatPreviewActivity::class.java
                                ).putExtra("id_group", item.id).putExtra("status_id", 3)
                                    .putExtra("isFromHome", true), CODE_JOIN_GROUP
                            )
                        }
                    } else {
                        startActivityForResult(
                            Intent(
                                activity, NewGroupChatPreviewActivity::class.java
                            ).putExtra("id_group", item.id)
                                .putExtra("status_id", item.status_id!!)
                                .putExtra("isFromHome", true), CODE_JOIN_GROUP
                        )
                    }
                } else {
                    Util.goToLogin(activity, activity.LOGIN_CODE)
                }
                true
            }

        binding.layoutCreateDemandNow.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The analytics call sits in its own try, so a failure there does not stop the
                // screen from opening.
                try {
                    Util.sendDataToInsider(
                        activity, "click_open_demand"
                    )
                } catch (e: Exception) {

                }
                startActivity(
                    Intent(
                        activity, NewDemandRevActivity::class.java
                    )
                )
            }
        })

        binding.layoutYoutubeImage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // A new helper is built on each tap only to turn the fixed link into a video id
                // for the player screen.
                val id = YoutubeHelper(activity, 5).getYoutubeId(
                    youtubeLinkOnBoardingInvoice
                )

                startActivity(
                    Intent(activity, YoutubePlayerActivity::class.java).putExtra("videoId", id)
                )
                try {
                    Util.sendDataToInsider(
                        activity, "view_video_invoice", arrayListOf(
                            Util.generateInsiderData("string", "link", youtubeLinkOnBoardingInvoice.toString())
                        )
                    )
                } catch (e: Exception) {
                }
            }
        })

        binding.layoutYoutubeImageTestimonial.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val id = YoutubeHelper(activity, 5).getYoutubeId(
                    youtubeLinkTestimonial
                )

                startActivity(
                    Intent(activity, YoutubePlayerActivity::class.java).putExtra("videoId", id)
                )

                try {
                    Util.sendDataToInsider(
                        activity, "view_video_testimony", arrayListOf(
                            Util.generateInsiderData("string", "link", youtubeLinkTestimonial)
                        )
                    )
                } catch (e: Exception) {
                }
            }
        })

        binding.buttonCreateInvoice.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {

                var isAllow = false
                var isFiktif: Boolean
                // Guests go to login; for logged-in users the subscription's transaction status
                // decides what happens.
                if (activity.isLoggedIn()) {

                    val transactionStatusId = activity.mySubscription?.transaction?.transaction_status_id
                    // Status 4 allows invoice creation. Status 2 or 3 opens the dialog in
                    // waiting-payment mode, and anything else, a missing subscription included,
                    // opens it in upgrade mode.
                    if (transactionStatusId == 4) {
                        isAllow = true
                        isFiktif = false
                    } else {
                        isFiktif = transactionStatusId == 2 || transactionStatusId == 3
                    }

                    if (isAllow) {
                        startActivity(
                            Intent(
                                activity,
                                InvoiceListActivity::class.java
                            ).putExtra("isCreate", true)
                        )
                    } else {
                        showDialogPremium(isFiktif)
                    }
                } else {
                    Util.goToLogin(activity, activity.LOGIN_CODE)
                }


                // Sent for guests as well, after the login redirect has started, and outside any
                // try.
                Util.sendDataToInsider(activity, "click_create_invoice_home")
            }
        })

        binding.buttonUpgradePackage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (activity.isLoggedIn()) {
                    try {
                        Util.sendDataToInsider(
                            activity, "click_upgrade_from_home"
                        )
                    } catch (e: Exception) {

                    }
                    try {
                        // Premium users and users waiting for a payment switch the activity to
                        // page 4; everyone else opens the package screen.
                        if (fragment.isPremiumUser || fragment.isWaitingPayments) {
                            activity.changePageFragment(4)
                        } else {
                            startActivity(
                                Intent(
                                    activity, PacketSubscriptionRevampActivity::class.java
                                )
                            )
                        }
                    } catch (e: java.lang.Exception) {
                    }
                } else {
                    Util.goToLogin(activity, activity.LOGIN_CODE)
                }
            }
        })

        binding.buttonShowAllGroup.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                startActivityForResult(
                    Intent(
                        activity, TimelineGroupChatRecommendationActivity::class.java
                    ), CODE_JOIN_GROUP
                )
            }
        })

        // Binds only the delete button of each friend card. The click removes the card by position
        // from the local list, and when the last card goes the whole section hides; no request is
        // sent.
        fastAdapterFriend.addEventHook(object :
            ClickEventHook<AdapterHomePartnerRevamp>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterHomePartnerRevampBinding) {
                    return (viewHolder.binding as ItemAdapterHomePartnerRevampBinding).buttonDelete
                }
                return null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterHomePartnerRevamp>,
                item: AdapterHomePartnerRevamp
            ) {
                adapter_friend.remove(position)
                try {
                    if (adapter_friend.adapterItemCount == 0) {
                        binding.layoutFriendRecommendation.visibility = View.GONE
                    }
                } catch (e: Exception) {
                }
            }
        })

        // The detail screen's reply with isDataUpdated true reloads the suggestions through
        // CODE_DETAIL_USER.
        fastAdapterFriend.onClickListener = { view: View?, _, item: AdapterHomePartnerRevamp, _ ->
            if (activity.isLoggedIn()) {
                startActivityForResult(
                    Intent(
                        activity, DetailUserActivity::class.java
                    ).putExtra("id_user", item.id).putExtra("username", item.username)
                        .putExtra("position_adapter", -1), CODE_DETAIL_USER
                )
            } else {
                Util.goToLogin(activity, activity.LOGIN_CODE)
            }

            true
        }

        binding.buttonShowAllFriend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                startActivity(
                    Intent(
                        activity, NewDirectoryActivity::class.java
                    ).putExtra("isFromHome", true)
                )
            }
        })

        // Opens the video link in the web view screen. The analytics event is sent only in
        // production builds and carries an empty Bundle.
        fastAdapterTutorial.onClickListener =
            { view: View?, _, item: AdapterTutorialIxdanex, _ ->
                startActivity(
                    Intent(
                        activity, WebviewTimelineActivity::class.java
                    ).putExtra("title", item.title).putExtra("url", item.url)
                )

                if (Constants.IS_PRODUCTION) {
                    val mFirebaseAnalytics: Bundle = Bundle()

                    Util.sendDataToFirebase(activity, mFirebaseAnalytics, "closer_toIxdanex")
                }

                true
            }

        // Both tabs set news_type_id and reload through getNewsData; see onLatestArticleClick and
        // onLatestNewsClick.
        binding.layoutLatestArticle.setOnClickListener(::onLatestArticleClick)

        binding.layoutLatestNews.setOnClickListener(::onLatestNewsClick)

        fastAdapterNews.onClickListener =
            { view: View?, _, item: AdapterNewsHorizontal, _ ->
                startActivity(
                    Intent(
                        activity, DetailNewsActivity::class.java
                    ).putExtra("title", item.title)
                        .putExtra("slug", item.slug)
                        .putExtra("news_type_id", item.news_type_id)
                )
                true
            }


        binding.buttonShowAllLatestNews.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                startActivity(
                    Intent(
                        activity, CategoryNewsActivity::class.java
                    ).putExtra("isShowAdMob", isShowAdMob)
                )
            }
        })

        // Id 999 marks the extra item that getPopularCommodity appends; it shows a snackbar
        // instead of opening a detail screen. Any other id, null included, opens the detail with
        // the item's category, name and photo.
        fastAdapterCommodityAndFood.onClickListener =
            { view: View?, _, item: AdapterCommodityAndFood, _ ->

                if (item.id == null || item.id != 999L) {
                    startActivity(
                        Intent(
                            activity, DetailPopularCommodityActivity::class.java
                        ).putExtra("popular_commodity_id", item.id)
                            .putExtra("category_id", item.category_id)
                            .putExtra("commodity_name", item.title)
                            .putExtra("commodity_photo", item.photo)
                            .putExtra("commodity_photo_signature", item.signature)
                    )
                } else {
                    activity.showCustomSnackbarFaster(
                        activity,
                        binding.root,
                        "Komoditas lainnya akan segera ditambahkan",
                        true,
                        10
                    )
                }
                true
            }

        // The analytics call runs for guests too; it shares the try with navigation, so a failure
        // in either is silent.
        adapter_demand_shipping.onClickListener =
            { view: View?, _, item: AdapterDemandShipping, _ ->
                try {
                    if (activity.isLoggedIn()) {
                        startActivityForResult(
                            Intent(
                                activity, DetailDemandShippingActivity::class.java
                            ).putExtra("demand_shipping_id", item.id)
                                .putExtra("slug", item.slug), CODE_DETAIL
                        )
                    } else {
                        Util.goToLogin(activity, activity.LOGIN_CODE)
                    }

                    Util.sendDataToInsider(
                        activity, "click_demand_shipping_detail", arrayListOf(
                            Util.generateInsiderData("double", "commodity_id", item.id.toString())
                        )
                    )
                } catch (e: java.lang.Exception) {
                }
                true
            }

        binding.buttonCreateDemandShipping.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (activity.isLoggedIn()) {
                    // Opened with CODE_CREATE, whose reply onActivityResult reads without
                    // reloading anything.
                    startActivityForResult(
                        Intent(
                            activity, CreateDemandShippingActivity::class.java
                        ), CODE_CREATE
                    )
                } else {
                    Util.goToLogin(activity, activity.LOGIN_CODE)
                }
                try {
                    Util.sendDataToInsider(
                        activity, "click_create_demand_shipping"
                    )
                } catch (e: Exception) {

                }
            }
        })


        binding.buttonFAQ.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                try {
                    Util.sendDataToInsider(
                        activity, "click_faq_home"
                    )
                } catch (e: Exception) {
                }

                startActivity(Intent(activity, NewFAQActivity::class.java))
            }
        })

        binding.buttonCopyReferralCode.setOnClickListener(::onCopyReferralClick)

        binding.buttonInfoReferral.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                try {
                    Util.sendDataToInsider(
                        activity,
                        "click_more_info_referral"
                    )
                } catch (e: java.lang.Exception) {
                }
                startActivity(
                    Intent(
                        activity, ReferralCodeActivity::class.java
                    )
                )
            }
        })

        // Dragging removes the pending auto-scroll start. When the list comes to rest, auto-scroll
        // is scheduled again 500 ms later, provided the list has a first child; on an empty list
        // getChildAt(0)!! throws and the restart is skipped.
        binding.revListTestimonial.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        try {
                            val itemPositon = (recyclerView.layoutManager!!.getPosition(
                                (recyclerView.layoutManager)!!.getChildAt(0)!!
                            ))

                            autoScrollTestimonial(listTestimonial.size)
                        } catch (e: Exception) {
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        try {
                            stopScrolling()
                        } catch (e: Exception) {
                        }
                    }
                }

            }
        })

        // Same pause-and-resume rule for the user carousel, using listUserSultan's size for the
        // more-than-two check.
        binding.revListUserSultan.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        try {
                            val itemPositon = (recyclerView.layoutManager!!.getPosition(
                                (recyclerView.layoutManager)!!.getChildAt(0)!!
                            ))

                            autoScrollUserSultan(listUserSultan.size)
                        } catch (e: Exception) {
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        try {
                            stopScrollingUserSultan()
                        } catch (e: Exception) {
                        }
                    }
                }

            }
        })

    }


    /**
     * Example: content 3000 px high in a 1800 px viewport scrolled to y 900 leaves diff 300, under
     * 400, so the first trigger fires there. The flag is cleared even when listTestimonial still
     * has two items or fewer, in which case autoScrollTestimonial does nothing and only the
     * scroll-state listener can start it later.
     */
    private fun onScrollChanged(nestedScrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Start the testimonial auto-scroll once, when the bottom is near
        val view: View = nestedScrollView.getChildAt(0)
        val diff: Int = view.measuredHeight - nestedScrollView.measuredHeight - scrollY

        if (diff < 400 && isTestimonialScrollingFirst) {
            autoScrollTestimonial(listTestimonial.size)
            isTestimonialScrollingFirst = false
        }
    }

    /**
     * Value 2 goes with the article tab and 1 with the news tab; getNewsData reads the value both
     * when building the request and when choosing the empty-state text.
     */
    private fun onLatestArticleClick(view: View) {
        news_type_id = 2
        binding.indicatorLatestNews.visibility = View.GONE
        binding.textLatestNews.setTextColor(resources.getColor(R.color.grey_darker))
        binding.indicatorLatestArticle.visibility = View.VISIBLE
        binding.textLatestArticle.setTextColor(resources.getColor(R.color.colorPrimary))

        getNewsData()
    }

    /**
     * The reload replaces the shown list only when the response arrives; until then the spinner
     * stands in for it.
     */
    private fun onLatestNewsClick(view: View) {
        news_type_id = 1
        binding.indicatorLatestNews.visibility = View.VISIBLE
        binding.textLatestNews.setTextColor(resources.getColor(R.color.colorPrimary))
        binding.indicatorLatestArticle.visibility = View.GONE
        binding.textLatestArticle.setTextColor(resources.getColor(R.color.grey_darker))

        getNewsData()
    }

    /**
     * Copies the code currently shown in the referralCode view, then builds a share message around
     * activity.loginUser's name and username. checkReferralCode fills that view from the same
     * username, so both values match. Any exception skips the remaining steps silently, including
     * the share sheet and the analytics event.
     */
    private fun onCopyReferralClick(view: View) {
        try {
            Util.copyToClipboard(activity, binding.referralCode.text.toString())
            activity.showCustomSnackbar(activity, binding.root, "Kode Referral tersalin di Clipboard", false, 10)

            val referralCode = activity.loginUser?.username
            val share = "${activity.loginUser?.name} mengajak kamu bergabung di Agrora, \n\n" +
                "suatu aplikasi komunitas dan jual beli Agribisnis di mana kamu dapat *menghubungi ribuan Pembeli* berbagai komoditas Agribisnis, *mendapat akses Permodalan* dan banyak benefit lainnya! \n\n" +
                "Ayo download aplikasi Agrora sekarang melalui https://play.google.com/store/apps/details?id=com.example.agrora \n\n" +
                "dan gunakan kode referral *\u201c$referralCode\u201c* sebelum kamu upgrade akun kamu, untuk memperoleh Bonus poin dan tambahan ekstra Benefit lainnya di aplikasi Agrora.\n\n" +
                "Sampai bertemu di Agrora!"
            Util.shareText(activity, "Kode Referral", share, null)

            //INSIDER
            val userAdds = arrayListOf(Util.generateInsiderData("string", "username", referralCode.toString()))
            Util.sendDataToInsider(activity, "share_referral_code_home", userAdds)
        } catch (exc: Exception) {}
    }

    /**
     * Both buttons dismiss the dialog and then do the same thing: open the profile when
     * isWaitingPayment is true, otherwise open the package screen and log two upgrade events. The
     * dialog cannot be closed by tapping outside it, so one of the two buttons must be used.
     */
    fun showDialogPremium(isWaitingPayment: Boolean = false) {
        val dialogBuilder = AlertDialog.Builder(activity)
        val inflate_view = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflate_view.inflate(R.layout.custom_dialog_premium_account, null)
        dialogBuilder.setView(dialogView)
        val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
        val buttonLater = dialogView.findViewById<TextView>(R.id.buttonLater)
        val buttonUpgrade = dialogView.findViewById<TextView>(R.id.buttonUpgrade)
        val imageView = dialogView.findViewById<ImageView>(R.id.image)
        val alertDialog = dialogBuilder.create()

        textTitle.text = "Ingin Membuat Invoice Baru?"
        textDesc.text = "Nikmati layanan ini dengan berlangganan sekarang"
        buttonLater.setBackgroundResource(R.drawable.rounded_bg_4dp_grey_super_soft3)

        // The last argument is a fixed string, unlike the timestamp used for the upgrade card's
        // background.
        Util.loadImage(activity, R.drawable.premium_account_holder2_new, imageView, 2, "premium_account_holder")
        buttonLater.setOnClickListener {
            alertDialog.dismiss()
            if(isWaitingPayment) {
                startActivity(Intent(this.activity, NewProfileActivity::class.java))
            } else {
                startActivity(Intent(this.activity, PacketSubscriptionRevampActivity::class.java))
                try {
                    Util.sendDataToInsider(activity, "upgrade_from_invoice")
                    Util.sendDataToInsider(activity, "upgrade_all")
                } catch (ex: java.lang.Exception) {}
            }
        }

        buttonUpgrade.setOnClickListener {
            alertDialog.dismiss()
            if(isWaitingPayment) {
                startActivity(Intent(this.activity, NewProfileActivity::class.java))
            } else {
                startActivity(Intent(this.activity, PacketSubscriptionRevampActivity::class.java))
                try {
                    Util.sendDataToInsider(activity, "upgrade_from_invoice")
                    Util.sendDataToInsider(activity, "upgrade_all")
                } catch (ex: java.lang.Exception) {}
            }
        }

        //Ketika user klik di luar dialog, dialog tidak akan tertutup
        alertDialog.setCancelable(false)

        alertDialog.show()
        // The window background is made transparent after show, so only the custom layout is
        // visible behind the content.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        try {
            // The popup event is logged every time the dialog is opened.
            Util.sendDataToInsider(this.activity, "popup_upgrade_from_invoice")
        } catch (ex: java.lang.Exception) { }
    }

    /**
     * An empty or null username hides the referral card; otherwise the username itself is shown as
     * the code and the background is sized once layout has run. Called from initUI for logged-in
     * users and on every resume.
     */
    fun checkReferralCode(username: String? = null) {
        try {
            if(!Util.isTextEmpty(username)) {
                binding.layoutBackgroundReferral.visibility = View.VISIBLE
                binding.referralCode.setText("$username")
                binding.layoutReferral.post {
                    updateReferralBackground()
                }
            } else {
                binding.layoutBackgroundReferral.visibility = View.GONE
            }
        } catch (e: Exception) {}
    }

    /**
     * Runs from post, so the layout already has its final width and height; the image view's
     * params are set to those values before the rounded image loads into it.
     */
    private fun updateReferralBackground() {
        try {
            val width = binding.layoutReferral.width
            val height = binding.layoutReferral.height

            // Size the background image to the referral layout
            val paramsImage: ViewGroup.LayoutParams = binding.imageBackgroundRefferal.layoutParams
            paramsImage.width = width
            paramsImage.height = height
            Util.loadRoundedImage(
                activity,
                R.drawable.placeholder_bg_referral2,
                binding.imageBackgroundRefferal,
                8,
                1,
                ""
            )
        } catch (e: Exception) {}
    }

    /**
     * Hides all three ad slots and removes their AdViews, so a later showAdMob call starts from an
     * empty container.
     */
    fun removeAdmob() {
        binding.layoutBannerAdmob1.visibility = View.GONE
        binding.layoutBannerAdmob1.removeAllViews()
        binding.layoutBannerAdmob2.visibility = View.GONE
        binding.layoutBannerAdmob2.removeAllViews()
        binding.layoutBannerAdmob3.visibility = View.GONE
        binding.layoutBannerAdmob3.removeAllViews()
    }

    /**
     * Clears slot 1 and adds a new banner AdView on each call. interstitialAdShowed lets the
     * listener log only the first load or failure; unlike slots 2 and 3, a failed load here leaves
     * the slot visible. Any exception while building hides the slot.
     */
    fun showAdMob1() {
        try {
            var interstitialAdShowed = true
            binding.layoutBannerAdmob1.visibility = View.VISIBLE
            binding.layoutBannerAdmob1.removeAllViews()

            val margin = Util.convertDpToPx(30, activity)
            val displayMetrics = Util.getDisplay(activity)!!
            val width: Int = displayMetrics.widthPixels - margin
            val newWidth: Int = width
            val widthDp: Int = Util.convertPxToDpNew(newWidth, activity)
            Log.e("CheckWidth", " => $widthDp")

            val mAdView2 = AdView(activity)
            mAdView2.adUnitId = Constants.ADS_ID_TEST
            mAdView2.setAdSize(
                AdSize.BANNER
            )
            binding.layoutBannerAdmob1.addView(mAdView2)
            val adRequest2 = AdRequest.Builder().build()
            Log.e("CheckAds", " => status : " + adRequest2.isTestDevice(activity))
            mAdView2.loadAd(adRequest2)
            mAdView2.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    if (interstitialAdShowed) {
                        interstitialAdShowed = false
                        Log.e("CheckAds", " => [1] Load")
                    }
                }

                override fun onAdFailedToLoad(i: Int) {
                    super.onAdFailedToLoad(i)
                    if (interstitialAdShowed) {
                        interstitialAdShowed = false
                        Log.e("CheckAds", " => [1] Fail")
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            binding.layoutBannerAdmob1.visibility = View.GONE
        }
    }



    /**
     * Clears slot 2 and adds a new banner AdView. A failed load hides the slot; the computed
     * banner width is not passed to the ad, which uses AdSize.BANNER.
     */
    fun showAdMob2(){
        try{
            var hasAds = true
            binding.layoutBannerAdmob2.visibility = View.VISIBLE
            (binding.layoutBannerAdmob2).removeAllViews()
            val widthPaddingDp = 30 //Total padding in DP
            val widthPaddingPx = Util.convertDpToPx(widthPaddingDp, activity!!)
            val widthScreenPx = Util.getDisplay(activity!!)!!.widthPixels
            val widthBannerPx = widthScreenPx - widthPaddingPx
            val widthBannerDp = Util.convertPxToDpNew(widthBannerPx, activity!!)
            val adView = AdView(activity!!)
            adView.adUnitId = Constants.ADS_ID_TEST
            adView.setAdSize(AdSize.BANNER)
            (binding.layoutBannerAdmob2).addView(adView)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            adView.adListener = object: AdListener() {
                override fun onAdLoaded() {
                    hasAds = true
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    hasAds = false
                    binding.layoutBannerAdmob2.visibility = View.GONE
                }
            }


        }catch (e: Exception){
            Log.e("CheckAds", " => "+e.message)
            binding.layoutBannerAdmob2.visibility = View.GONE
        }
    }


    /**
     * Same as showAdMob2 for slot 3, logging the computed width in dp before loading.
     */
    fun showAdMob3(){
        try{
            var hasAds = true
            binding.layoutBannerAdmob3.visibility = View.VISIBLE
            (binding.layoutBannerAdmob3).removeAllViews()
            val widthPaddingDp = 30 //Total padding in DP
            val widthPaddingPx = Util.convertDpToPx(widthPaddingDp, activity!!)

            val widthScreenPx = Util.getDisplay(activity!!)!!.widthPixels
            val widthBannerPx = widthScreenPx - widthPaddingPx

            val widthBannerDp = Util.convertPxToDpNew(widthBannerPx, activity!!)
            Log.e("CheckWidth", " => "+widthBannerDp)
            val adView = AdView(activity!!)
            adView.adUnitId = Constants.ADS_ID_TEST
            adView.setAdSize(AdSize.BANNER)
            (binding.layoutBannerAdmob3).addView(adView)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            adView.adListener = object: AdListener() {
                override fun onAdLoaded() {
                    hasAds = true
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    hasAds = false
                    binding.layoutBannerAdmob3.visibility = View.GONE
                }
            }


        }catch (e: Exception){
            binding.layoutBannerAdmob3.visibility = View.GONE
        }
    }

    /**
     * Routes replies by request code. CODE_JOIN_GROUP needs RESULT_OK, while the two user codes
     * only look at the isDataUpdated extra, whatever the result code; a reply without data does
     * nothing in those branches.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CODE_JOIN_GROUP) {
            if (resultCode == Activity.RESULT_OK) {
                getGroupChatSuggestion()
            }
        } else if (requestCode == CODE_REVIEW) {
            if (data != null) {
                val isFinish = data.getBooleanExtra("isFinish", false)
                val openIxdanexMart = data.getBooleanExtra("openIxdanexMart", false)

                // Both flags must be true: the home activity restarts as a new, cleared task and
                // the marketplace screen opens on top of it.
                if (isFinish && openIxdanexMart) {
                    val i = Intent(activity, NewHomeRevampActivity::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(i)
                    startActivity(Intent(activity, NewMarketplaceActivity::class.java))
                }
            }
        } else if (requestCode == CODE_DETAIL_USER) {
            if (data != null) {
                val isDataUpdated = data.getBooleanExtra("isDataUpdated", false)
                if (isDataUpdated)
                    getFriendSuggestion()
            }
        } else if (requestCode == CODE_RECOMMENDATION_USER) {
            if (data != null) {
                val isDataUpdated = data.getBooleanExtra("isDataUpdated", false)
                if (isDataUpdated)
                    getFriendSuggestion()
            }
        } else if (requestCode == CODE_CREATE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val isDataUpdated = data.getBooleanExtra("isDataUpdated", false)
                }
            }
        } else if (requestCode == CODE_DETAIL) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val isDataUpdated = data.getBooleanExtra("isDataUpdated", false)
                }
            }
        }
    }


    /**
     * Splits the server entries: ones with a title and a non-empty thumbnail go straight to
     * contentShowYoutubeInvoice, others with a valid video URL get one info request each. The
     * carousel is drawn here only if no request was sent; otherwise each response draws it.
     * Example: three entries where only the second lacks a title show entries 1 and 3 at once,
     * send one request, and entry 2 appears after the other two when its response comes.
     */
    fun checkDataYoutubeInvoice(){
        var isZeroContent = true
        if(contentYoutubeInvoice.size != 0){
            (0..contentYoutubeInvoice.size-1).forEach { i ->
                val conContentYoutubeInvoice = contentYoutubeInvoice[i]
                // Entries missing a title or a thumbnail get their info fetched first
                var isHasThumbnailOrTitle = true
                if(!conContentYoutubeInvoice.title.isNullOrEmpty()){
                    isHasThumbnailOrTitle = false
                }
                if(conContentYoutubeInvoice.thumbnail != null){
                    if(conContentYoutubeInvoice.thumbnail == ""){
                        isHasThumbnailOrTitle = true
                    }
                }else{
                    isHasThumbnailOrTitle = true
                }
                // An entry needs fetching when its title is null or empty, or its thumbnail is
                // null or empty.
                if(isHasThumbnailOrTitle){
                    // An entry that needs fetching but has no url throws here, which ends the
                    // forEach and skips the final draw check.
                    val youtubeURL = conContentYoutubeInvoice.url!!
                    val checkingUrl = youtubeHelper.checkVideoURL(youtubeURL)
                    if(checkingUrl){
                        getYoutubeInvoiceInfo(youtubeURL, i)
                        isZeroContent = false
                    }else{
                        Log.d("OkCheck","Not Url Youtube Format")
                    }
                }else{
                    contentShowYoutubeInvoice.add(conContentYoutubeInvoice)
                }

                // The check runs inside the loop at the last index, so it sees the flag after
                // every entry has been handled; an entry with an invalid URL neither sends a
                // request nor clears the flag.
                if(i == contentYoutubeInvoice.size-1){
                    if(isZeroContent){
                        loadDataYoutubeInvoice()
                    }
                }
            }
        }else{
            loadDataYoutubeInvoice()
        }
    }

    /**
     * Draws the invoice video carousel from contentShowYoutubeInvoice. It runs once per successful
     * info response, and each run resets the view listener and page count, so pages for entries
     * that became ready since the last draw appear. Visibility depends on the server list being
     * non-empty, not on the shown list.
     */
    fun loadDataYoutubeInvoice(){
        try{
            if(contentYoutubeInvoice.size != 0){
                binding.layoutYoutubeInvoice.visibility = View.VISIBLE
                binding.indicatorCarouselYoutube.visibility = View.VISIBLE
                var marginYouBelowSeparator = Util.convertDpToPx(32, activity!!)

                val margnBetweenPage = Util.convertDpToPx(10, activity!!)
                val widthScreen= Util.getDisplay(activity!!)!!.widthPixels

                val widthImageBanner = widthScreen - (margnBetweenPage*2)
                // The section first gets a 1920:1080 height from the screen width minus two page
                // margins: a 1080 px screen at density 3 gives 1080 − 60 = 1020 px wide and 573 px
                // high.
                val heightImageBanner = ((widthImageBanner.toDouble()/1920)*1080).toInt()

                val layoutParamsCarousel = binding.carouselViewYoutube.layoutParams as (ViewGroup.MarginLayoutParams)
                layoutParamsCarousel.height = heightImageBanner
                val newlayoutParamsCarousel = layoutParamsCarousel.height
                val layoutParamsParentCarousel = binding.layoutYoutubeInvoice.layoutParams as (ViewGroup.MarginLayoutParams)
                layoutParamsParentCarousel.height = newlayoutParamsCarousel

                // The listener builds each page when the carousel asks for it, reading
                // contentShowYoutubeInvoice at that moment.
                binding.carouselViewYoutube.setViewListener(object: ViewListener {
                    override fun setViewForPosition(position: Int): View? {
                        val customView = layoutInflater.inflate(R.layout.custom_youtube_onboarding, null)

                        var layoutParent = (customView.findViewById<View>(R.id.layoutParent) as RelativeLayout)
                        val previewImage = customView.findViewById<View>(R.id.youtubeImage) as ImageView

                        val widthScreen = Util.getDisplay(activity!!)!!.widthPixels
                        // Each page recomputes a 1280:768 height from the full screen width and
                        // subtracts 32 dp: 1080 px at density 3 gives 648 − 96 = 552 px. The page
                        // also writes that value into the section's params, replacing the 573 px
                        // set above.
                        val heightImage = (((widthScreen).toDouble()/1280)*768).toInt()
                        previewImage.layoutParams.height = heightImage-marginYouBelowSeparator
                        layoutParent.layoutParams.height = heightImage-marginYouBelowSeparator
                        binding.layoutYoutubeInvoice.layoutParams.height = heightImage-marginYouBelowSeparator


                        // Pages index contentShowYoutubeInvoice by position, so every entry shown
                        // needs a thumbnail, and a null throws.
                        val thumbnail = contentShowYoutubeInvoice[position].thumbnail!!
                        Util.loadRoundedImageWithScale(activity, thumbnail, previewImage, 8, 1, "$thumbnail")

                        previewImage.setOnClickListener {
                            // The URL and id are read at tap time from the same position the page
                            // was built for.
                            val youtubeUrl = contentShowYoutubeInvoice[position].url!!
                            val youtubeId = youtubeHelper.getYoutubeId(youtubeUrl)
                            val intent = Intent(activity, YoutubePlayerActivity::class.java)
                            intent.putExtra("videoId", youtubeId)
                            startActivity(intent)
                            try {
                                var insiderDataList = arrayListOf(Util.generateInsiderData("string","link","$youtubeUrl"))
                                Util.sendDataToInsider(activity!!, "view_video_invoice", insiderDataList)
                            } catch (e:Exception) {
                            }
                        }
                        return customView
                    }
                })
                //set indicator count
                binding.carouselViewYoutube.pageCount = contentShowYoutubeInvoice.size
                binding.indicatorCarouselYoutube.setViewPager(binding.carouselViewYoutube.containerViewPager)
                binding.carouselViewYoutube.containerViewPager.clipToPadding = false
                // Side padding with clipToPadding off lets neighbouring pages show at the edges,
                // separated by the same 10 dp page margin.
                binding.carouselViewYoutube.containerViewPager.setPadding(margnBetweenPage, 0, margnBetweenPage, 0)
                binding.carouselViewYoutube.containerViewPager.pageMargin = margnBetweenPage
            }
        }catch (e: Exception){

        }
    }



    /**
     * Turns listTestimonial into carousel items, flagging the first and the last, then hands them
     * to the circular adapter. The section and its blue separator show only when at least one item
     * was built; any exception leaves the section as it was.
     */
    fun loadDataTestimonial(){
        try {
            var listAdapterTesti = ArrayList<AdapterTestimonial>()
            var isFirstItem = true
            listTestimonial.forEach { con ->
                var adapterTesti = AdapterTestimonial(activity!!)
                adapterTesti.id = con.id
                adapterTesti.name = con.name
                adapterTesti.description = con.description
                adapterTesti.role = con.role
                adapterTesti.photo = con.photo
                adapterTesti.signature = con.updated_at
                if (isFirstItem) {
                    adapterTesti.isFirst = true
                    isFirstItem = false
                }
                // lastIndexOf compares with equals, so a testimonial equal to the final one also
                // gets isLast, wherever it sits in the list.
                if (listTestimonial.lastIndexOf(con) == listTestimonial.size - 1) {
                    adapterTesti.isLast = true
                }
                listAdapterTesti.add(adapterTesti)
            }
            if (listAdapterTesti.size != 0) {
                circular_adapter_testimonial.setItems(listAdapterTesti)
                binding.layoutTestimonial.visibility = View.VISIBLE
                binding.separatorBottom.setBackgroundColor(resources.getColor(R.color.blue18))
                binding.layoutDataTestimonial.visibility = View.VISIBLE
            }

        }catch (e: Exception){}
    }


    /**
     * Speed grows slower as the list grows: 100 ms per inch per testimonial, divided by densityDpi
     * to give milliseconds per pixel. Five testimonials at 480 dpi give 500 / 480, about 1.04 ms
     * per pixel; ten give about 2.08, half the speed.
     */
    fun customSpeedScrollTestimonial(recyclerView: RecyclerView, position: Int) {
        try {
            val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                    val MILLISECONDS_PER_INCH = 100f * listTestimonial.size
                    return MILLISECONDS_PER_INCH / displayMetrics!!.densityDpi
                }
            }
            smoothScroller.targetPosition = position
            recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
        }catch (e: Exception){}

    }

    /**
     * Needs more than two items. Removing before posting keeps at most one pending start, so
     * repeated calls only push the start to 500 ms after the latest call.
     */
    fun autoScrollTestimonial(length: Int){
        if(length > 2){
            try {
                binding.revListTestimonial.removeCallbacks(scrollRunnableTestimonial)
                binding.revListTestimonial.postDelayed(scrollRunnableTestimonial, 500)
            }catch (e: Exception){}
        }
    }


    /**
     * Only removes a pending start; a smooth scroll already running is not cancelled here.
     */
    fun stopScrolling()
    {
        try {
            binding.revListTestimonial.removeCallbacks(scrollRunnableTestimonial)
            isTestimonialScrollHasStoped = true
        }catch (e: Exception){}
    }


    /**
     * Same object as activity, so it throws the same way if activity has not been assigned yet.
     */
    val homeActivity: NewHomeRevampActivity get() = activity


    /* user sultan */

    fun customSpeedScrollUserSultan(recyclerView: RecyclerView, position: Int) {
        // More than ten users scroll at 200 ms per inch per user, ten or fewer at 500: 12 users at
        // 420 dpi give 2400 / 420, about 5.7 ms per pixel, and 6 users give 3000 / 420, about 7.1.
        try {
            val smoothScroller: LinearSmoothScroller =
                object : LinearSmoothScroller(recyclerView.context) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                        if (listUserSultan.size > 10)
                            return listUserSultan.size * 200f / displayMetrics!!.densityDpi
                        else
                            return listUserSultan.size * 500f / displayMetrics!!.densityDpi
                    }
                }

            smoothScroller.targetPosition = position
            recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
        } catch (e: Exception) {
        }
    }

    /**
     * Same more-than-two rule and 500 ms delay as the testimonial carousel; the stopped flag is
     * cleared whenever a start is scheduled.
     */
    fun autoScrollUserSultan(length: Int) {
        if (length > 2) {
            try {
                binding.revListUserSultan.removeCallbacks(scrollRunnableUserSultan)
                binding.revListUserSultan.postDelayed(scrollRunnableUserSultan, 500)
            } catch (e: Exception) {
            }

            try {
                isUserSultanScrollHasStoped = false
            } catch (e: Exception) {
            }
        }
    }

    fun stopScrollingUserSultan() {
        try {
            binding.revListUserSultan.removeCallbacks(scrollRunnableUserSultan)
            isUserSultanScrollHasStoped = true
        } catch (e: Exception) {
        }
    }

    /**
     * Builds one card per entry in listUserSultan. index starts at 1 and drops to 0 after the
     * first card, so only that card gets isFirst. The photo and its signature come from the first
     * photo whose type id is 1, prefixed with Constants.IMG_URL.
     */
    fun loadDataUserSultan() {
        val arrUser: ArrayList<AdapterUserSultan> = ArrayList()

        if (listUserSultan.size != 0) {
            var index = 1
            for (it in listUserSultan) {
                val adapter = AdapterUserSultan(homeActivity)
                adapter.id = it.id
                adapter.name = it.name
                adapter.username = it.username
                adapter.location = it.address?.regency?.name

                if (index != 0) {
                    adapter.isFirst = true
                    index = 0
                }

                val profilePicture: String? =
                    it.photos.firstOrNull { it.user_photo_type_id == 1L }?.url
                val signature: String? =
                    it.photos.firstOrNull { it.user_photo_type_id == 1L }?.updated_at
                adapter.photo = "${Constants.IMG_URL}$profilePicture"
                adapter.signature = signature

                adapter.width_adapter = width_display
                adapter.isLoggedIn = homeActivity.isLoggedIn()
                arrUser.add(adapter)
            }
        }

        if (arrUser.size != 0) {
            circular_adapter_user_sultan.setItems(arrUser)
            binding.layoutUserSultan.visibility = View.VISIBLE
            // Auto-scroll starts two seconds after the items are set. Handler() binds to the
            // calling thread's Looper, here the main thread running the Retrofit callback; if the
            // view is gone by then, autoScrollUserSultan swallows the exception.
            Handler().postDelayed({ autoScrollUserSultan(listUserSultan.size) }, 2000L)
        }
    }

    /* end of user sultan */

    /* banner */

    fun getBanner() {
        // Main banner slot, promotion type 1. The section hides behind a shimmer until the
        // response; the shimmer stops on any response, and on failure unless the call was
        // cancelled, so a failed request leaves the section hidden.
        try {
            binding.layoutBanner.visibility = View.GONE
            binding.shimmerViewContainer.visibility = View.VISIBLE
            binding.shimmerViewContainer.startShimmer()
        } catch (e: Exception) {
        }

        // Guests and empty tokens send no authorization value rather than a bare prefix.
        val token_global: String? = if (Util.isTextEmpty(token)) null else "bearer $token"
        val params = HashMap<String, Any>()
        params.put("promotion_type_id", 1)
        callbackGetBanner = service.getBanner2(token_global, params)
        callbackGetBanner?.enqueue(object : Callback<BannerSchema> {
            @SuppressLint("RestrictedApi")
            override fun onResponse(
                call: Call<BannerSchema>,
                response: Response<BannerSchema>
            ) {
                try {
                    binding.shimmerViewContainer.stopShimmer()
                    binding.shimmerViewContainer.visibility = View.GONE
                } catch (e: Exception) {
                }

                if (response.isSuccessful) {
                    try {
                        val data = response.body()!!.data

                        if (data != null && data.size != 0) {
                            binding.layoutBanner.visibility = View.VISIBLE

                            val paddingTop = Util.convertDpToPx(15, homeActivity)
                            val paddingLeftRight = Util.convertDpToPx(25, homeActivity)
                            val paddingWhite = Util.convertDpToPx(10, homeActivity)

                            val displayMetrics: DisplayMetrics = Util.getDisplay(homeActivity)!!
                            val xWidth = displayMetrics.widthPixels
                            val newWidth = xWidth - paddingLeftRight * 2
                            // The carousel keeps a 360:146 ratio of the screen width minus 25 dp
                            // each side: 1080 px at density 3 gives 930 px wide and 377 px high,
                            // and the section is 35 dp (105 px) taller than the carousel.
                            val heightImage = (newWidth.toDouble() / 360.0 * 146.0).toInt()

                            val paramsCarousel = binding.carouselView.layoutParams as ViewGroup.MarginLayoutParams
                            paramsCarousel.height = heightImage

                            val params = binding.layoutBanner.layoutParams as ViewGroup.MarginLayoutParams
                            params.height = heightImage + Util.convertDpToPx(35, homeActivity)

                            // The listener captures this response's list, and pages load their
                            // images by position from it with Glide.
                            binding.carouselView.setImageListener(object : ImageListener {
                                override fun setImageForPosition(position: Int, imageView: ImageView) {
                                    Glide.with(homeActivity)
                                        .load(data[position].image)
                                        .into(imageView)
                                }
                            })

                            try {
                                val intervalBanner =
                                    IntervalBannerPreference(homeActivity).intervalBanner
                                // Slides only when the stored preference has is_slide 1 and a
                                // positive interval; otherwise the interval is set to 0. A null
                                // interval throws on !! and the catch leaves the carousel's
                                // current interval in place.
                                if (intervalBanner.is_slide == 1) {
                                    if (intervalBanner.interval!! > 0) binding.carouselView.setSlideInterval(
                                        intervalBanner.interval!!
                                    )
                                    else binding.carouselView.setSlideInterval(0)
                                } else {
                                    binding.carouselView.setSlideInterval(0)
                                }
                            } catch (ignored: Exception) {
                            }

                            // The page count must match data.size, because setImageForPosition
                            // indexes data by position.
                            binding.carouselView.pageCount = data.size
                            binding.indicatorCarousel.setViewPager(binding.carouselView.containerViewPager)
                            binding.carouselView.containerViewPager.clipToPadding = false
                            binding.carouselView.containerViewPager.setPadding(
                                paddingLeftRight,
                                0,
                                paddingLeftRight,
                                0
                            )
                            // Side padding with clipToPadding off plus a 10 dp page margin lets
                            // the neighbouring banners show at the edges.
                            binding.carouselView.containerViewPager.pageMargin = paddingWhite
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<BannerSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.visibility = View.GONE
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /* end of banner */

    /* group recommendation */

    fun getGroupChatSuggestion() {
        // Hidden first, shown only when the response holds at least one group. Also rerun after a
        // RESULT_OK reply to CODE_JOIN_GROUP, so joining a group from the preview refreshes the
        // list.
        try {
            binding.layoutGroupRecommendation.visibility = View.GONE
        } catch (e: Exception) {
        }

        var token_global: String? = null
        // Guests request without a token.
        if (homeActivity.isLoggedIn()) {
            token_global = "bearer $token"
        }
        callbackGetGroupChatRecommendation = service.getGroupChatSuggestion(token_global, null, null, 0, 3)
        callbackGetGroupChatRecommendation?.enqueue(object :
            Callback<ResponseSearchGroupChatSchema> {
            override fun onResponse(
                call: Call<ResponseSearchGroupChatSchema>,
                response: Response<ResponseSearchGroupChatSchema>
            ) {
                isLoading = false

                if (response.isSuccessful) {
                    val body = response.body()!!

                    if (body.statusCode != null && body.statusCode == 200) {
                        body.data?.let {
                            if (it.result.size != 0) {
                                // The list is cleared only once non-empty results are in hand, so
                                // an empty result keeps the section hidden without touching the
                                // old items.
                                adapter_group.clear()

                                for (data in it.result) {
                                    val adapter = AdapterGroupChatResult(homeActivity)
                                    adapter.id = data.id
                                    adapter.title = data.title
                                    adapter.group_type = data.group_type?.name
                                    adapter.member_count = data.member_count
                                    adapter.url = data.image
                                    adapter.signature = data.updated_at

                                    adapter.isFromInbox = true

                                    // A non-null self entry marks the user as a member and
                                    // supplies the status_id that the click handler uses to choose
                                    // between chat and preview.
                                    if (data.self != null) {
                                        adapter.isJoined = true
                                        adapter.status_id = data.self?.status_id
                                    }

                                    adapter_group.add(adapter)
                                }

                                try {
                                    if (adapter_group.adapterItemCount > 0) {
                                        binding.layoutGroupRecommendation.visibility =
                                            View.VISIBLE
                                    }
                                } catch (ignored: Exception) {
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseSearchGroupChatSchema>, t: Throwable) {
                isLoading = false

                if (!call.isCanceled) {
                    try {
                        // Failures other than cancellation show the parsed error as a snackbar on
                        // this fragment's root.
                        homeActivity.showCustomSnackbar(
                            homeActivity,
                            binding.root, Util.parseFailure(homeActivity, t).toString(),
                            true,
                            10
                        )
                    } catch (ignored: Exception) {
                    }
                }
            }
        })
    }


    /**
     * A given newToken replaces the stored token before the request. The cards are rebuilt from
     * scratch on each non-empty response; an empty or failed response hides the section without
     * clearing the old cards.
     */
    fun getFriendSuggestion(newToken:String? = null) {
        try {
            binding!!.layoutFriendRecommendation.visibility = View.GONE
        } catch (ignored: Exception) {
        }

        token = if (newToken != null) newToken else token

        try {
            callbackGetFriendSuggestion =
                service!!.getFriendSuggestion("bearer $token", null, 0, 10)
            callbackGetFriendSuggestion!!.enqueue(object : Callback<ResponseGetFriendSuggestionSchema?> {
                override fun onResponse(
                    call: Call<ResponseGetFriendSuggestionSchema?>,
                    response: Response<ResponseGetFriendSuggestionSchema?>
                ) {
                    if (response.isSuccessful) {
                        val dataResponse = response.body()!!
                        try {
                            if (dataResponse.statusCode != null && dataResponse.statusCode == 200) {
                                val data_response = dataResponse.data
                                if (data_response != null) {
                                    if (data_response.size != 0) {
                                        adapter_friend.clear()

                                        var isFirst = true
                                        for (datum in data_response) {
                                            val adapterHomePartnerRevamp = AdapterHomePartnerRevamp(
                                                activity as Context)
                                            adapterHomePartnerRevamp.id = datum.friend_id
                                            adapterHomePartnerRevamp
                                                .mutual_id = datum.mutual_friend
                                            adapterHomePartnerRevamp
                                                .username = datum.user?.username
                                            adapterHomePartnerRevamp.name = datum.user?.name
                                            try {
                                                adapterHomePartnerRevamp.confirmed = 
                                                    datum.user?.mutual
                                                        ?.confirmed
                                                adapterHomePartnerRevamp.initiator_id = 
                                                    datum.user?.mutual
                                                        ?.initiator_id
                                                adapterHomePartnerRevamp.loginUser = 
                                                    activity.loginUser
                                            } catch (ignored: Exception) {
                                            }
                                            // photos is unwrapped with !!, so a null user or photo
                                            // list throws; the outer catch then hides the section
                                            // and drops the whole response, not just that entry.
                                            // The loop does not break, so the last photo with type
                                            // id 1 wins.
                                            for (image in datum.user?.photos!!) {
                                                if (image.user_photo_type_id == 1L) {
                                                    adapterHomePartnerRevamp.photo = image.url
                                                    adapterHomePartnerRevamp
                                                        .signature_profile = image.updated_at
                                                }
                                            }
                                            if (datum.user != null) {
                                                if (datum.user!!.address != null) {
                                                    adapterHomePartnerRevamp
                                                        .location = datum.user!!.address!!.regency
                                                            ?.name
                                                }

                                                // Role names are joined with ", " except after the
                                                // last, so roles A, B and C give "A, B, C"; a null
                                                // role list leaves the card's role unset.
                                                var role = ""
                                                if (datum.user!!.newrole != null) {
                                                    try {
                                                        if (datum.user!!.newrole!!.size != 0) {
                                                            for (newroleDatum in datum.user!!.newrole!!) {
                                                                if (datum.user!!.newrole!!
                                                                        .lastIndexOf(newroleDatum) == datum.user!!
                                                                        .newrole!!.size - 1
                                                                ) {
                                                                    role += newroleDatum!!.detail
                                                                        ?.name
                                                                } else {
                                                                    role += "${newroleDatum!!.detail
                                                                        ?.name}, "
                                                                }
                                                            }
                                                        }
                                                    } catch (ignored: Exception) {
                                                    }

                                                    adapterHomePartnerRevamp.role = role
                                                }
                                            }

                                            if (isFirst) {
                                                adapterHomePartnerRevamp.isFirst = true
                                                isFirst = false
                                            }
                                            // lastIndexOf compares with equals, so an entry equal
                                            // to the final one also gets isLast.
                                            if (data_response.lastIndexOf(datum) == data_response
                                                    .size - 1
                                            ) {
                                                adapterHomePartnerRevamp.isLast = true
                                            }

                                            adapter_friend.add(adapterHomePartnerRevamp)
                                        }

                                        binding!!.layoutFriendRecommendation.visibility = View.VISIBLE
                                    } else {
                                        binding!!.layoutFriendRecommendation.visibility = View.GONE
                                    }
                                } else {
                                    binding!!.layoutFriendRecommendation.visibility = View.GONE
                                }
                            } else {
                                binding!!.layoutFriendRecommendation.visibility = View.GONE
                            }
                        } catch (ignored: Exception) {
                            binding!!.layoutFriendRecommendation.visibility = View.GONE
                        }
                    } else {
                        try {
                            binding!!.layoutFriendRecommendation.visibility = View.GONE
                        } catch (ignored: Exception) {
                        }
                    }
                }

                override fun onFailure(
                    call: Call<ResponseGetFriendSuggestionSchema?>,
                    t: Throwable
                ) {
                    if (!call.isCanceled) {
                        try {
                            binding!!.layoutFriendRecommendation.visibility = View.GONE

                            activity.showCustomSnackbar(
                                activity as Context,
                                binding!!.root as View,
                                "" + Util.parseFailure(activity as Context, t),
                                true,
                                10
                            )
                        } catch (ignored: Exception) {
                        }
                    }
                }
            })
        } catch (ignored: Exception) {
        }
    }

    /**
     * Shows the spinner, asks for four items of the current news_type_id, then either fills the
     * list with its show-all button or shows the empty-state text for that type. Tab taps call it
     * again, and each call overwrites callbackGetNewsData.
     */
    fun getNewsData() {
        try {
            binding!!.progressBarLatestNews.visibility = View.VISIBLE
            binding!!.revListLatestNews.visibility = View.GONE
            binding!!.buttonShowAllLatestNews.visibility = View.GONE
            binding!!.layoutLatestNewsNotFound.visibility = View.GONE
        } catch (ignored: Exception) {
        }

        // Whether a token is sent depends on the login state, not on whether token is empty.
        val bearerToken: String? = if (activity.isLoggedIn())  {
            "bearer $token"
        } else {
            null
        }

        callbackGetNewsData = service!!.getNewsData(bearerToken, news_type_id, offset, 4)
        if (callbackGetNewsData != null) {
            callbackGetNewsData!!.enqueue(object : Callback<NewsSchema?> {
                override fun onResponse(
                    call: Call<NewsSchema?>,
                    response: Response<NewsSchema?>
                ) {
                    try {
                        binding!!.progressBarLatestNews.visibility = View.GONE
                    } catch (ignored: Exception) {
                    }

                    if (response.isSuccessful) {
                        val dataResponse = response.body()
                        if (dataResponse!!.statusCode == 200) {
                            var data_response = dataResponse.data
                            if (data_response != null) {
                                val data = data_response.result
                                try {
                                    if (data.size != 0) {
                                        // Cleared only once a non-empty result is in hand; the
                                        // empty branch below returns without clearing.
                                        adapter_news.clear()
                                        for (datum in data) {
                                            val adapterNewsHorizontal = AdapterNewsHorizontal(activity as Context)
                                            adapterNewsHorizontal.id = datum.id
                                            adapterNewsHorizontal.title = datum.title
                                            adapterNewsHorizontal.photo = datum.photo
                                            adapterNewsHorizontal.signature = datum.created_at
                                            adapterNewsHorizontal.source = datum.source
                                            adapterNewsHorizontal.slug = datum.slug
                                            adapterNewsHorizontal.news_type_id = datum.news_type_id
                                            adapter_news.add(adapterNewsHorizontal)
                                        }

                                        binding!!.revListLatestNews.visibility = View.VISIBLE
                                        binding!!.buttonShowAllLatestNews.visibility = View.VISIBLE
                                        binding!!.layoutLatestNewsNotFound.visibility = View.GONE
                                    } else {
                                        binding!!.revListLatestNews.visibility = View.GONE
                                        binding!!.buttonShowAllLatestNews.visibility = View.GONE
                                        binding!!.layoutLatestNewsNotFound.visibility = View.VISIBLE

                                        if (news_type_id == 1) {
                                            binding!!.textNotFound.text = "Belum terdapat berita"
                                        } else {
                                            binding!!.textNotFound.text = "Belum terdapat artikel"
                                        }

                                        return
                                    }
                                } catch (ignore: Exception) {
                                    // An exception while building items hides the whole news and
                                    // article block.
                                    binding!!.layoutLatestNewsArticle.visibility = View.GONE
                                    return
                                }

                                // Button height is measured after layout and added to the list height
                                var heightButton = 0
                                try {
                                    // Both runnables go to the same main-thread queue in the order
                                    // they were posted, so the button height is read before the
                                    // list's runnable adds it.
                                    binding!!.buttonShowAllLatestNews.post {
                                        try {
                                            heightButton = binding!!.buttonShowAllLatestNews.height
                                        } catch (ignored: Exception) {
                                        }
                                    }
                                } catch (ignored: Exception) {
                                }

                                try {
                                    binding!!.revListLatestNews.post {
                                        try {
                                            val heightList = binding!!.revListLatestNews.height
                                            // The spinner takes the list's and button's combined
                                            // height, so the next reload's spinner fills the same
                                            // space the list occupied.
                                            binding!!.progressBarLatestNews.layoutParams.height = heightList + heightButton
                                            binding!!.progressBarLatestNews.requestLayout()
                                        } catch (ignored: Exception) {
                                        }
                                    }
                                } catch (ignored: Exception) {
                                }
                            }
                        } else {
                            try {
                                binding!!.revListLatestNews.visibility = View.GONE
                                binding!!.buttonShowAllLatestNews.visibility = View.GONE
                                binding!!.layoutLatestNewsNotFound.visibility = View.VISIBLE

                                if (news_type_id == 1) {
                                    binding!!.textNotFound.text = "Belum terdapat berita"
                                } else {
                                    binding!!.textNotFound.text = "Belum terdapat artikel"
                                }
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<NewsSchema?>, t: Throwable) {
                    if (!call.isCanceled) {
                        try {
                            binding!!.revListLatestNews.visibility = View.GONE
                            binding!!.buttonShowAllLatestNews.visibility = View.GONE
                            binding!!.layoutLatestNewsNotFound.visibility = View.VISIBLE

                            if (news_type_id == 1) {
                                binding!!.textNotFound.text = "Belum terdapat berita"
                            } else {
                                binding!!.textNotFound.text = "Belum terdapat artikel"
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                }
            })
        }
    }

// Home screen loaders: the YouTube tutorial feed, the interval banner,
// popular commodities and the demand count.



    fun getRssYoutube() {
        // Returns at once if a request was already made for this view; onDestroyView sets the
        // field back to null for the next view. The helper is built here rather than in
        // initConfig.
        if(callbackRssYoutube != null) return

        serviceRss = Util.getAPIHelperRssYoutube(
            activity,
            Constants.RSS_YOUTUBE
        )!!

        binding.layoutTutorialIxdanex.visibility = View.GONE
        // The full feed address is passed to the RSS helper, whose base comes from
        // Constants.RSS_YOUTUBE.
        callbackRssYoutube = serviceRss.getRssYoutube("https://www.youtube.com/feeds/videos.xml?playlist_id=PLI970_0X2Mx4rpVlz-x7OG6XEcSSOWziv")
        callbackRssYoutube?.enqueue(object : Callback<GetRssYoutubeSchema> {
            override fun onResponse(call: Call<GetRssYoutubeSchema>, response: Response<GetRssYoutubeSchema>) {
                if (response.isSuccessful) {
                    val body: GetRssYoutubeSchema? = response.body()

                    try {
                        if(body == null) {
                            binding.layoutTutorialIxdanex.visibility = View.GONE
                            return
                        }

                        var data = body.status

                        // The status must equal "Ok" in any letter case; anything else hides the
                        // section.
                        if (data?.equals("Ok", true) == true) {
                            val items = body.items

                            if(items == null) {
                                binding.layoutTutorialIxdanex.visibility = View.GONE
                                return
                            }

                            if(items.size != 0) {
                                binding.layoutTutorialIxdanex.visibility = View.VISIBLE
                                adapter_tutorial.clear()

                                // Tutorial ids start at 1 and follow feed order, not any id from
                                // the feed.
                                var id_counter = 1

                                var is_counter_first = true;

                                for (i_youtube in items) {
                                    val item = AdapterTutorialIxdanex(activity)
                                    item.id = id_counter
                                    item.title = i_youtube.title
                                    item.url = i_youtube.link
                                    item.date = i_youtube.thumbnail
                                    item.thumbnail = i_youtube.thumbnail
                                    // The full screen width is used; a null display throws, and
                                    // the catch ends the loop with only the items added so far.
                                    item.width_adapter = Util.getDisplay(activity)!!.widthPixels;

                                    if (is_counter_first) {
                                        item.isFirst = true
                                        is_counter_first = false;
                                    }

                                    // lastIndexOf compares with equals, so an entry equal to the
                                    // final one also gets isLast.
                                    if (items.lastIndexOf(i_youtube) == items.size - 1) {
                                        item.isLast = true
                                    }

                                    adapter_tutorial.add(item)

                                    id_counter += 1
                                }


                            }

                        } else {
                            binding.layoutTutorialIxdanex.visibility = View.GONE
                        }
                    }
                    catch (e : Exception){
                    }

                } else {
                    try {
                        binding.layoutTutorialIxdanex.visibility = View.GONE
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<GetRssYoutubeSchema>, t: Throwable) {
                try {
                    binding.layoutTutorialIxdanex.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * Stores is_slide and interval in IntervalBannerPreference, then applies the interval to all
     * four carousels at once if sliding is on. Carousels set up later read the stored values
     * themselves, so the preference is what keeps the banners in step whatever order responses
     * arrive in.
     */
    fun getIntervalBanner() {
        Log.e("CheckInterval", " CheckInterval => 1")

        callbackIntervalBanner = service.getIntervalBanner()
        callbackIntervalBanner?.enqueue(object : Callback<IntervalBannerSchema> {
            override fun onResponse(call: Call<IntervalBannerSchema>, response: Response<IntervalBannerSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    val statusCode = body.statusCode

                    if (statusCode?.toInt() == 200) {
                        var data = body.data

                        if(data != null) {
                            var is_slide = data.is_slide
                            var interval = data.interval

                            // With Constants.IS_LOG on, sliding is forced on at 3000 ms whatever
                            // the server sent.
                            if(Constants.IS_LOG) {
                                is_slide = 1
                                interval = 3000
                            }

                            if(is_slide != null && interval != null) {
                                IntervalBannerPreference(activity).updateIntervalBanner(1,interval, is_slide)
                                Log.e("CheckInterval", " CheckInterval => 2 " + is_slide + " " + interval)
                                try {
                                    // When sliding is off or the interval is 0, the carousels are
                                    // left as they are; nothing here sets their interval to 0.
                                    if (is_slide.toInt() == 1 && interval.toInt() > 0
                                    ) {
                                        binding.carouselView.setSlideInterval(interval)
                                        binding.carouselView1.setSlideInterval(interval)
                                        binding.carouselView2.setSlideInterval(interval)
                                        binding.carouselView3.setSlideInterval(interval)
                                    }
                                } catch (e: Exception) {
                                }
                            }

                        }

                    }
                }
            }

            override fun onFailure(call: Call<IntervalBannerSchema>, t: Throwable) {
            }
        })
    }

    /**
     * Fills the commodity strip and appends an extra "Lainnya" item with id 999, which the click
     * handler treats as a placeholder. The section hides first and shows once the response has a
     * list; items are added without clearing the adapter first.
     */
    fun getPopularCommodity() {
        try {
            binding.layoutCommodityAndFood.visibility = View.GONE
        }catch (ignored : Exception){
        }

        callbackGetPopularCommodity = service.getPopularCommodity("bearer " + token)
        callbackGetPopularCommodity?.enqueue(object : Callback<PopularCommoditySchema> {
            override fun onResponse(call: Call<PopularCommoditySchema>, response: Response<PopularCommoditySchema>) {
                if (response.isSuccessful) {
                    val body: PopularCommoditySchema = response.body()!!
                    val statusCode = body.statusCode

                    if (statusCode?.toInt() == 200) {
                        val data = body.data
                        // A null list passes this check because null differs from 0; the null
                        // check below then stops it.
                        if(data?.size != 0){
                            if (data != null) {
                                try {
                                    binding.layoutCommodityAndFood.visibility = View.VISIBLE

                                    var is_counter_first = true;
                                    var is_counter_last = false;

                                    for (commodity in data) {
                                        val item = AdapterCommodityAndFood(activity)
                                        item.id = commodity.id
                                        item.title = commodity.name
                                        item.photo = commodity.image
                                        item.signature = commodity.updated_at
                                        item.category_id = commodity.category_id
                                        // isFirst comes from a flag cleared only after an item has
                                        // been added, so if the first item is skipped by the catch
                                        // below, the next item takes isFirst.
                                        item.isFirst = is_counter_first

                                        // Items whose width can't be set are skipped
                                        try {
                                            item.width = activity.width_display
                                        }catch (ignored : Exception){
                                            continue
                                        }

                                        if (data.lastIndexOf(commodity) == data.size - 1) {
                                            is_counter_last = true
                                        }

                                        adapter_commodity_and_food.add(item)

                                        if (is_counter_first) {
                                            is_counter_first = false;
                                        }
                                    }

                                    // The extra item is appended only if the last commodity was
                                    // reached without being skipped; if the last one fails the
                                    // width step, no extra item appears.
                                    if(is_counter_last){
                                        val item = AdapterCommodityAndFood(activity)
                                        item.id = 999.toLong()
                                        item.title = "Lainnya"
                                        item.isLast = true

                                        try {
                                            item.width = activity.width_display
                                        }catch (ignored : Exception){ }

                                        adapter_commodity_and_food.add(item)
                                    }
                                } catch (ignored : Exception){ }
                            }
                        }

                    }
                }
            }

            override fun onFailure(call: Call<PopularCommoditySchema>, t: Throwable) {
                if(!call.isCanceled) {
                    try {
                        binding.layoutCommodityAndFood.visibility = View.GONE
                    }catch (ignored : Exception){}
                }
            }
        })
    }

    /**
     * Shows today's demand count in four digit boxes next to a dated label. Util.parseDateToString
     * formats the same Date twice: with DATE_OUT_FORMAT_DEF7 for the request and with
     * DATE_OUT_FORMAT_DEF28 for the label.
     */
    fun getRequestCount(){
        try {
            binding.layoutCreateDemandNow.visibility = View.GONE
            binding.demandNowCount1.visibility = View.GONE
            binding.demandNowCount2.visibility = View.GONE
        }catch (ignored : Exception){}

        val get_today_date = Date()
        val date_now = Util.parseDateToString(get_today_date, Constants.DATE_OUT_FORMAT_DEF7, true)
        val date_show = Util.parseDateToString(get_today_date, Constants.DATE_OUT_FORMAT_DEF28, true)

        callbackGetDemandCount = service.getDemandCount(date = date_now)
        callbackGetDemandCount?.enqueue(object : Callback<DemandCountSchema>{
            override fun onResponse(
                call: Call<DemandCountSchema>,
                response: Response<DemandCountSchema>
            ) {
                if (response.isSuccessful) {
                    val body: DemandCountSchema = response.body()!!
                    val statusCode = body.statusCode

                    if (statusCode?.toInt() == 200) {
                        val data = body.data

                        try {
                            if(data != null) {
                                binding.layoutCreateDemandNow.visibility = View.VISIBLE
                                binding.createDemandNowDate.text = "Permintaan $date_show: "
                                binding.demandNowCount1.visibility = View.GONE
                                binding.demandNowCount2.visibility = View.GONE

                                val count = data.count
                                if(count != null){
                                    // Spread the count over four digit boxes, left-padded with zeros
                                    val split_count = count.toCharArray()

                                    // Boxes 1 and 2 are hidden before this and only made visible
                                    // when a digit lands in them, so zero-padded boxes stay
                                    // hidden: "57" shows 5 and 7 in boxes 3 and 4, "357" shows
                                    // boxes 2 to 4. A count longer than four characters matches no
                                    // branch and leaves the boxes' old text.
                                    if(split_count.size == 4){
                                        binding.demandNowCount1.visibility = View.VISIBLE
                                        binding.demandNowCount1.text = String(kotlin.CharArray(1){split_count[0]})
                                        binding.demandNowCount2.visibility = View.VISIBLE
                                        binding.demandNowCount2.text = String(kotlin.CharArray(1){split_count[1]})
                                        binding.demandNowCount3.text = String(kotlin.CharArray(1){split_count[2]})
                                        binding.demandNowCount4.text = String(kotlin.CharArray(1){split_count[3]})

                                    }else if(split_count.size == 3){
                                        binding.demandNowCount1.text = "0"
                                        binding.demandNowCount2.visibility = View.VISIBLE
                                        binding.demandNowCount2.text = String(kotlin.CharArray(1){split_count[0]})
                                        binding.demandNowCount3.text = String(kotlin.CharArray(1){split_count[1]})
                                        binding.demandNowCount4.text = String(kotlin.CharArray(1){split_count[2]})

                                    }else if(split_count.size == 2){
                                        binding.demandNowCount1.text = "0"
                                        binding.demandNowCount2.text = "0"
                                        binding.demandNowCount3.text = String(kotlin.CharArray(1){split_count[0]})
                                        binding.demandNowCount4.text = String(kotlin.CharArray(1){split_count[1]})

                                    }else if(split_count.size == 1){
                                        binding.demandNowCount1.text = "0"
                                        binding.demandNowCount2.text = "0"
                                        binding.demandNowCount3.text = "0"
                                        binding.demandNowCount4.text = String(kotlin.CharArray(1){split_count[0]})
                                    }
                                }

                            }else {
                                binding.layoutCreateDemandNow.visibility = View.GONE
                                binding.demandNowCount1.visibility = View.GONE
                                binding.demandNowCount2.visibility = View.GONE
                            }
                        }catch (ignored : Exception){
                        }

                    } else {
                        try {
                            binding.layoutCreateDemandNow.visibility = View.GONE
                            binding.demandNowCount1.visibility = View.GONE
                            binding.demandNowCount2.visibility = View.GONE
                        }catch (ignored : Exception){ }
                    }
                } else {
                    try {
                        binding.layoutCreateDemandNow.visibility = View.GONE
                        binding.demandNowCount1.visibility = View.GONE
                        binding.demandNowCount2.visibility = View.GONE
                    }catch (ignored : Exception){ }
                }
            }

            override fun onFailure(call: Call<DemandCountSchema>, t: Throwable) {
                if(!call.isCanceled) {
                    try {
                        binding.layoutCreateDemandNow.visibility = View.GONE
                        binding.demandNowCount1.visibility = View.GONE
                        binding.demandNowCount2.visibility = View.GONE
                    } catch (ignored: Exception) {
                    }
                }
            }

        })
    }



    /**
     * Sends 0 and 1 as its last two arguments and reads only the count from the response. It
     * writes "Total Permintaan" as HTML into countDemand, with the number in colorPrimary
     * formatted by Util.amountAdapterBig.
     */
    fun getTotalDemandCount() {
        try {
            binding.layoutCreateDemandNow.visibility = View.GONE
        } catch (e: Exception) {

        }

        var tokenCredential: String? = null
        // A null token sends no credentials at all; an empty token still gets the prefix.
        if (token != null) {
            val type = "bearer"
            tokenCredential = type + " " + token
        }
        callbackGetTotalDemandCount = service.getDemandProduct(tokenCredential, null, false, 0, 1)
        callbackGetTotalDemandCount?.enqueue(object : Callback<ResponseDemandProductSchema> {
            override fun onResponse(call: Call<ResponseDemandProductSchema>, response: Response<ResponseDemandProductSchema>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode != null && result.statusCode == 200) {
                        // Fallback text with 0 Produk, first plain bold and then replaced by the
                        // coloured version; if a count arrives, the count replaces the 0.
                        var textTotalDemand = "Total Permintaan: <b>" + " 0 Produk" + "</b>"

                        try {
                            val textTotal = "<b><span style=\'color : " + context!!.resources.getColor(R.color.colorPrimary) + "\'> " + "0 Produk" + "</span></b>"
                            textTotalDemand = "Total Permintaan: $textTotal"
                        } catch (e: Exception) {

                        }

                        // With null data nothing is written and the section stays hidden, as it
                        // was hidden at the start of the call.
                        if (result.data != null) {
                            try {
                                binding.layoutCreateDemandNow.visibility = View.VISIBLE
                                val data_demand_count = result.data!!
                                val count = data_demand_count.count
                                if (count != null) {
                                    val textTotal = "<b><span style=\'color : " + context!!.resources.getColor(R.color.colorPrimary) + "\'> " + Util.amountAdapterBig(count.toString()) + " Produk" + "</span></b>"
                                    textTotalDemand = "Total Permintaan: $textTotal"
                                }
                                binding.countDemand.text = Util.loadHtmlView(textTotalDemand, binding.countDemand)
                            } catch (e: Exception) {

                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseDemandProductSchema>, t: Throwable) {
                if (!call.isCanceled) {

                }
            }
        })
    }

    /**
     * Shows at most the first two unexpired listings out of a request sent with 0 and 20 as its
     * last two arguments. The section hides at the start and shows again only if at least one
     * listing is added. A given newToken replaces the stored token first.
     */
    fun getDemandShipping(newToken: String? = null) {
        if (newToken != null) {
            token = newToken
        }

        try {
            binding.layoutDemandShipping.visibility = View.GONE
        } catch (e: java.lang.Exception) {
        }

        val type = "bearer"
        val token_outh = "$type $token"
        callbackGetDemandShipping = service.getDemandShipping(token_outh, null, null, 0, 20)
        callbackGetDemandShipping?.enqueue(object : Callback<GetDemandShippingSchema> {
            override fun onResponse(call: Call<GetDemandShippingSchema>, response: Response<GetDemandShippingSchema>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode != null && result.statusCode == 200) {
                        if (result.data != null && result.data!!.result != null && result.data!!.result!!.size != 0) {
                            adapter_demand_shipping.clear()
                            val date = Date()
                            for (temp in result.data!!.result!!) {
                                val itemAdapter = AdapterDemandShipping(activity)
                                itemAdapter.id = temp.id
                                itemAdapter.title = temp.product_name
                                itemAdapter.slug = temp.slug
                                itemAdapter.description = temp.description
                                itemAdapter.photo = temp.shipping_photo?.url
                                itemAdapter.signature = temp.shipping_photo?.updated_at
                                itemAdapter.user_id = temp.user_id
                                try {
                                    // Marks the user's own listings by comparing the login user's
                                    // id with the listing's user_id.
                                    if (activity.isLoggedIn() && activity.loginUser?.id == temp.user_id) itemAdapter.isMyDemandShipping = true
                                } catch (e: Exception) {

                                }

                                // Packet name and id come only from the first shipping detail, and
                                // only when that packet has a name.
                                if (temp.shipping_detail != null && temp.shipping_detail!!.size != 0 && temp.shipping_detail!![0].shipping_packet?.getName() != null) {
                                    itemAdapter.demand_shipping_type = temp.shipping_detail!![0].shipping_packet?.getName()
                                    itemAdapter.demand_shipping_type_id = temp.shipping_detail!![0].shipping_packet?.getId()
                                }
                                itemAdapter.demand_shipping_category = temp.category?.name
                                itemAdapter.unit = temp.unit?.name
                                if (temp.weight != null) itemAdapter.weight = temp.weight!!
                                itemAdapter.priority = temp.request_priority?.id
                                itemAdapter.source = temp.regency?.name
                                itemAdapter.destination = temp.d_regency?.name

                                var dateTime_added_is_lower = false
                                // expired_at is converted from DATE_OUT_FORMAT_DEF1 to
                                // DATE_OUT_FORMAT_DEF13 and compared with now in that same format;
                                // a listing counts as expired when now is after it. A null
                                // expired_at or a parse failure leaves it counted as unexpired.
                                try {
                                    if (temp.expired_at != null) {
                                        val utc_waktu = Util.convertDate(temp.expired_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF13)
                                        val dateFormatimeA = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF13)
                                        val datetime_current = dateFormatimeA.format(date)
                                        val d1 = dateFormatimeA.parse(utc_waktu)
                                        val d2 = dateFormatimeA.parse(datetime_current)

                                        dateTime_added_is_lower = d2.after(d1)
                                        try {
                                            itemAdapter.isExpired = dateTime_added_is_lower
                                        } catch (e: Exception) {
                                        }
                                    }
                                } catch (e: Exception) {

                                }

                                if (dateTime_added_is_lower) continue

                                try {
                                    adapter_demand_shipping.add(itemAdapter)
                                    // The loop stops once two items are in the adapter, so later
                                    // listings are not even converted.
                                    if (adapter_demand_shipping.adapterItemCount == 2) break
                                } catch (e: java.lang.Exception) {
                                }
                            }
                            if (adapter_demand_shipping.adapterItemCount > 0) {
                                binding.layoutDemandShipping.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<GetDemandShippingSchema>, t: Throwable) {

            }
        })
    }

  /**
   * Runs YouTubeExtractor on a link and uses the result only to choose which views show: type 0 is
   * the business video block, any other type the testimonial block with its loading view. When
   * type 0 finds no usable stream URL it calls itself with getYoutubeLinkBusiness and type 1, so
   * that retry updates the testimonial views.
   */
  fun getYoutubeInfo(youtubeUrl: String, type: Int) {
    YouTubeExtractor(requireActivity()).extract(youtubeUrl, true,true){ iXTags: SparseArray<YouTubeExtractor.Extraction>, videoMeta: VideoMeta? ->
      // Pick the best available stream, falling back from tag 137 down to 133
      var videoTag=137
      // Each tag is checked for presence, then for a non-empty url, moving down one tag on either
      // failure; for example 137 missing and 136 present with a url leaves 136. The chain stops at
      // 133 without checking it, so ytFile below can still be null or have an empty url.
      if (iXTags[videoTag] == null){
        videoTag=136
        if (iXTags[videoTag] == null){
          videoTag=135
          if (iXTags[videoTag] == null){
            videoTag=134
            if (iXTags[videoTag] == null){
              videoTag=133
            }
            else if (iXTags[videoTag].url.isNullOrEmpty()){
              videoTag=133
            }
          }
          else if (iXTags[videoTag].url.isNullOrEmpty()){
            videoTag=134
            if (iXTags[videoTag] == null){
              videoTag=133
            }
            else if (iXTags[videoTag].url.isNullOrEmpty()){
              videoTag=133
            }
          }
        }
        else if (iXTags[videoTag].url.isNullOrEmpty()){
          videoTag=135
          if (iXTags[videoTag] == null){
            videoTag=134
            if (iXTags[videoTag] == null){
              videoTag=133
            }
            else if (iXTags[videoTag].url.isNullOrEmpty()){
              videoTag=133
            }
          }
          else if (iXTags[videoTag].url.isNullOrEmpty()){
            videoTag=134
            if (iXTags[videoTag] == null){
              videoTag=133
            }
            else if (iXTags[videoTag].url.isNullOrEmpty()){
              videoTag=133
            }
          }
        }
      }
      else if (iXTags[videoTag].url.isNullOrEmpty()){
        videoTag=136
        if (iXTags[videoTag] == null){
          videoTag=135
          if (iXTags[videoTag] == null){
            videoTag=134
            if (iXTags[videoTag] == null){
              videoTag=133
            }
            else if (iXTags[videoTag].url.isNullOrEmpty()){
              videoTag=133
            }
          }
          else if (iXTags[videoTag].url.isNullOrEmpty()){
            videoTag=134
            if (iXTags[videoTag] == null){
              videoTag=133
            }
            else if (iXTags[videoTag].url.isNullOrEmpty()){
              videoTag=133
            }
          }
        }
        else if (iXTags[videoTag].url.isNullOrEmpty()){
          videoTag=135
          if (iXTags[videoTag] == null){
            videoTag=134
            if (iXTags[videoTag] == null){
              videoTag=133
            }
            else if (iXTags[videoTag].url.isNullOrEmpty()){
              videoTag=133
            }
          }
          else if (iXTags[videoTag].url.isNullOrEmpty()){
            videoTag=134
            if (iXTags[videoTag] == null){
              videoTag=133
            }
            else if (iXTags[videoTag].url.isNullOrEmpty()){
              videoTag=133
            }
          }
        }
      }
      val ytFile = iXTags[videoTag]
      // With a usable stream, type 0 shows the video layout and hides the image, while type 1 only
      // hides the loading view.
      if (ytFile != null) {
        if (type == 0){
          try {
            if (ytFile.url.isNullOrEmpty()){
              binding.layoutYoutube.visibility = View.GONE
              binding.imageYoutube.visibility = View.VISIBLE
              getYoutubeInfo(getYoutubeLinkBusiness(), 1)
            } else {
              binding.layoutYoutube.visibility = View.VISIBLE
              binding.imageYoutube.visibility = View.GONE
            }
          } catch (e: Exception) {}
        } else {
          try {
            if (ytFile.url.isNullOrEmpty()){
              binding.layoutYoutubeTestimonial.visibility = View.GONE
              binding.imageYoutubeTestimonial.visibility = View.VISIBLE
              binding.loading.visibility = View.GONE
            } else {
              binding.loading.visibility = View.GONE
            }
          } catch (e: Exception) {}
        }
      } else {
        // No stream at all shows the still image for either type.
        try {
          if (type == 0) {
            binding.layoutYoutube.visibility = View.GONE
            binding.imageYoutube.visibility = View.VISIBLE
          } else {
            binding.layoutYoutubeTestimonial.visibility = View.GONE
            binding.imageYoutubeTestimonial.visibility = View.VISIBLE
            binding.loading.visibility = View.GONE
          }
        } catch (e: Exception) {}
      }
    }
  }

    fun getYoutubeInvoiceContent() {
        contentYoutubeInvoice.clear()
        contentShowYoutubeInvoice.clear()

        // Only the first call per view sends a request, because the field is set back to null only
        // when the view is destroyed. The two lists are cleared above this check, so every call
        // still empties them.
        if (callbackGetYoutubeInvoiceContent != null) return
        // The helper is rebuilt before each request.
        youtubeHelper = YoutubeHelper(activity as BaseActivity, 5)
        binding.layoutYoutubeInvoice.visibility = View.GONE
        binding.indicatorCarouselYoutube.visibility = View.GONE
        callbackGetYoutubeInvoiceContent = service.getOnBoardingInvoiceYoutube(5)
        callbackGetYoutubeInvoiceContent?.enqueue(object : Callback<TrainingContentSchema> {
            override fun onResponse(call: Call<TrainingContentSchema>, response: Response<TrainingContentSchema>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode != null && result.statusCode == 200) {
                        if (result.data != null) {
                            // The invoice section and its create button show as soon as the list
                            // arrives, before any video is drawn.
                            binding.layoutOnBoardingInvoice.visibility = View.VISIBLE
                            binding.buttonCreateInvoice.visibility = View.VISIBLE
                            // The server list replaces the field wholesale, so the indexes handed
                            // to getYoutubeInvoiceInfo refer to this list.
                            contentYoutubeInvoice = result.data!!
                            checkDataYoutubeInvoice()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<TrainingContentSchema>, t: Throwable) {
            }
        })
    }

    /**
     * Fetches the title and thumbnail for one entry, sending the URL-encoded link as the url
     * parameter with format json. index points into contentYoutubeInvoice, and the response writes
     * into that entry. Several of these calls can run at once, one per entry that needs fetching.
     */
    fun getYoutubeInvoiceInfo(youtubeUrl: String, index: Int) {
        val API = URLEncoder.encode(youtubeUrl, "UTF-8")
        callbackGetYoutubeInvoiceInformation = serviceYoutube.getYoutubeInformation(url = API, format = "json")
        callbackGetYoutubeInvoiceInformation!!.enqueue(object : Callback<OembedSchema> {
            override fun onResponse(call: Call<OembedSchema>, response: Response<OembedSchema>) {
                // A failed request or an empty body leaves the entry unshown and does not redraw
                // the carousel.
                if (response.isSuccessful && response.body() != null) {
                    val infoYoutube = response.body()
                    val dataContentTemp = contentYoutubeInvoice.get(index)
                    dataContentTemp.title = infoYoutube?.title
                    dataContentTemp.thumbnail = infoYoutube?.thumbnail_url
                    // Entries without a title or thumbnail are not shown, but the carousel is
                    // still redrawn after every successful response.
                    if (dataContentTemp.title != null && !dataContentTemp.thumbnail.isNullOrEmpty()) {
                        contentShowYoutubeInvoice.add(dataContentTemp)
                    }
                    loadDataYoutubeInvoice()
                }
            }

            override fun onFailure(call: Call<OembedSchema>, t: Throwable) {
            }
        })
    }

  fun getInfoLinkAuth() {
  }

  fun getYoutubeLinkAuth() {
  }

  fun getTestimonial() {
    listTestimonial.clear()
    // callbackGetTestimonial is set back to null only when the view is destroyed, so only the
    // first call per view sends a request. Later calls just empty listTestimonial and return.
    if (callbackGetTestimonial!= null) return
    try {
      binding.layoutTestimonial.visibility = View.GONE
      binding.layoutYoutubeImageTestimonial.visibility = View.GONE
      binding.layoutDataTestimonial.visibility = View.GONE
      binding.separatorBottom.setBackgroundColor(resources.getColor(R.color.white))
    } catch (e: Exception) {}

    callbackGetTestimonial = service.getTestimonial("android")
    callbackGetTestimonial?.enqueue(object : Callback<TestimonialSchema> {
      // Every outcome ends in getYoutubeInfo with the testimonial link and type 1, except a 200
      // response whose data is null and a cancelled call.
      override fun onResponse(call: Call<TestimonialSchema>, response: Response<TestimonialSchema>) {
        if (response.isSuccessful) {
          val data = response.body()!!
          val statusCode = data.statusCode
          if (statusCode == 200) {
            if (data.data != null) {
              // The response list replaces listTestimonial, which the scroll speed and the
              // auto-scroll checks read from then on.
              listTestimonial = data.data!!
              if (listTestimonial.size != 0) {
                loadDataTestimonial()
                getYoutubeInfo(getYoutubeLinkTestimonial(), 1)
              } else {
                getYoutubeInfo(getYoutubeLinkTestimonial(), 1)
              }
            }
          } else {
            getYoutubeInfo(getYoutubeLinkTestimonial(), 1)
          }
        } else {
          getYoutubeInfo(getYoutubeLinkTestimonial(), 1)
        }
      }

      override fun onFailure(call: Call<TestimonialSchema>, t: Throwable) {
        if (!call.isCanceled) {
          getYoutubeInfo(getYoutubeLinkTestimonial(), 1)
        }
      }
    })
  }

  /**
   * Returns infoLink's business link when infoLink exists and the link is non-empty,
   * ConfigLink.BUSINESS_YOUTUBE_LINK in every other case, including any exception.
   */
  fun getYoutubeLinkBusiness(): String {
    try {
      if (infoLink != null) {
        if (infoLink!!.businessYoutubeLink?.isNotEmpty() == true) {
          return infoLink!!.businessYoutubeLink ?: ConfigLink.BUSINESS_YOUTUBE_LINK
        } else {
          return ConfigLink.BUSINESS_YOUTUBE_LINK
        }
      } else {
        return ConfigLink.BUSINESS_YOUTUBE_LINK
      }
    } catch (e: Exception) {
      return ConfigLink.BUSINESS_YOUTUBE_LINK
    }
  }

  /**
   * Same rule for the testimonial link, with emptiness judged by Util.isTextEmpty.
   */
  fun getYoutubeLinkTestimonial(): String {
    try {
      if (infoLink != null) {
        if (!Util.isTextEmpty(infoLink?.testimonialYoutubeLink)) {
          return infoLink?.testimonialYoutubeLink ?: ConfigLink.TESTIMONIAL_YOUTUBE_LINK
        } else {
          return ConfigLink.TESTIMONIAL_YOUTUBE_LINK
        }
      } else {
        return ConfigLink.TESTIMONIAL_YOUTUBE_LINK
      }
    } catch (e: Exception) {
      return ConfigLink.TESTIMONIAL_YOUTUBE_LINK
    }
  }

  /**
   * Banner slot for promotion type 12. The carousel keeps a 328:78 ratio of the screen width minus
   * 15 dp each side: 1080 px at density 3 gives 990 px wide and about 235 px high.
   */
  fun getBanner1() {
    try {
      binding.layoutBanner1.visibility = View.GONE
    } catch (e: Exception) {
    }
    val auth: String? = if (!Util.isTextEmpty(token)) {
      "bearer $token"
    } else {
      null
    }
    val params: HashMap<String, Any> = HashMap()
    params["promotion_type_id"] = 12
    callbackGetBanner1 = service.getBanner2(auth, params)

    callbackGetBanner1?.enqueue(object : Callback<BannerSchema> {
      override fun onResponse(call: Call<BannerSchema>, response: Response<BannerSchema>) {
        if (response.isSuccessful) {
          try {
            val data = response.body()!!
            // A null or empty list returns before the view event is logged, so the section stays
            // hidden.
            val listBanner = data.data ?: return
            if (listBanner.size == 0) return
            try {
              Util.sendDataToInsider(activity, "view_banner_ads_1")
            } catch (e: Exception) {
            }
            binding.layoutBanner1.visibility = View.VISIBLE
            val panjangLebar = 78
            val margin = Util.convertDpToPx(15, activity)
            val padding = Util.convertDpToPx(25, activity)
            val paddingViewPager = Util.convertDpToPx(10, activity)
            val display = Util.getDisplay(activity)!!
            val width = display.widthPixels - (2 * margin)
            val height = width.toDouble() / 328 * panjangLebar
            (binding.carouselView1.layoutParams as ViewGroup.MarginLayoutParams).height = height.toInt()
            (binding.layoutImageBanner1.layoutParams as ViewGroup.MarginLayoutParams).height = height.toInt()
            // Image loading and page-change handling are delegated to Banner1ImageListener and
            // Banner1PageChangeListener, both given this response's list and this fragment.
            binding.carouselView1.setImageListener(Banner1ImageListener(listBanner, this@NewIxdanexBusinessFragment))
            try {
              // Same slide rule as the main banner: is_slide 1 with a positive stored interval
              // slides, anything else sets 0, and a null interval leaves the carousel as it is.
              val intervalBanner = IntervalBannerPreference(activity).intervalBanner
              if (intervalBanner.is_slide == 1) {
                if (intervalBanner.interval!! > 0) {
                  binding.carouselView1.setSlideInterval(intervalBanner.interval!!)
                } else {
                  binding.carouselView1.setSlideInterval(0)
                }
              } else {
                binding.carouselView1.setSlideInterval(0)
              }
            } catch (e: Exception) {
            }
            binding.carouselView1.setPageCount(listBanner.size)
            binding.indicatorCarousel1.setViewPager((binding.carouselView1.containerViewPager as ViewPager))
            binding.carouselView1.containerViewPager.pageMargin = paddingViewPager
            binding.carouselView1.addOnPageChangeListener(Banner1PageChangeListener(listBanner, this@NewIxdanexBusinessFragment))
          } catch (e: Exception) {
          }
        }
      }

      override fun onFailure(call: Call<BannerSchema>, t: Throwable) {
      }
    })
  }

  /**
   * Banner slot for promotion type 13, with a 328:242 ratio: 990 px of width gives about 730 px of
   * height. getStatusGoogleAds calls this again in its callback, so the slot is set up twice per
   * view.
   */
  fun getBanner2() {
    try {
      binding.layoutBanner2.visibility = View.GONE
    } catch (e: java.lang.Exception) {
    }
    val auth: String? = if (!Util.isTextEmpty(token)) {
      "bearer $token"
    } else {
      null
    }
    val params: HashMap<String, Any> = HashMap()
    params["promotion_type_id"] = 13
    callbackGetBanner2 = service.getBanner2(auth, params)

    callbackGetBanner2?.enqueue(object : Callback<BannerSchema> {
      override fun onResponse(call: Call<BannerSchema>, response: Response<BannerSchema>) {
        if (response.isSuccessful) {
          try {
            val data = response.body()!!
            val listBanner = data.data ?: return
            if (listBanner.size == 0) return
            try {
              Util.sendDataToInsider(activity, "view_banner_ads_2")
            } catch (e: java.lang.Exception) {
            }
            binding.layoutBanner2.visibility = View.VISIBLE
            val panjangLebar = 242
            val margin = Util.convertDpToPx(15, activity)
            val padding = Util.convertDpToPx(25, activity)
            val paddingViewPager = Util.convertDpToPx(10, activity)
            val display = Util.getDisplay(activity)!!
            val width = display.widthPixels - (2 * margin)
            val height = width.toDouble() / 328 * panjangLebar
            (binding.carouselView2.layoutParams as ViewGroup.MarginLayoutParams).height = height.toInt()
            (binding.layoutImageBanner2.layoutParams as ViewGroup.MarginLayoutParams).height = height.toInt()
            // Delegates to Banner2ImageListener and Banner2PageChangeListener with this response's
            // list, as the first slot does.
            binding.carouselView2.setImageListener(Banner2ImageListener(listBanner, this@NewIxdanexBusinessFragment))
            try {
              val intervalBanner = IntervalBannerPreference(activity).intervalBanner
              if (intervalBanner.is_slide == 1) {
                if (intervalBanner.interval!! > 0) {
                  binding.carouselView2.setSlideInterval(intervalBanner.interval!!)
                } else {
                  binding.carouselView2.setSlideInterval(0)
                }
              } else {
                binding.carouselView2.setSlideInterval(0)
              }
            } catch (e: java.lang.Exception) {
            }
            binding.carouselView2.addOnPageChangeListener(Banner2PageChangeListener(listBanner, this@NewIxdanexBusinessFragment))
            binding.carouselView2.setPageCount(listBanner.size)
            binding.indicatorCarousel2.setViewPager((binding.carouselView2.containerViewPager as ViewPager))
            binding.carouselView2.containerViewPager.pageMargin = paddingViewPager
          } catch (e: java.lang.Exception) {
          }
        }
      }

      override fun onFailure(call: Call<BannerSchema>, t: Throwable) {
      }
    })
  }

    /**
     * Banner slot for promotion type 14, sized like banner 1 with a 328:78 ratio of the screen
     * width minus 15 dp each side.
     */
    fun getBanner3() {
        try {
            binding.layoutBanner3.visibility = View.GONE
        } catch (_: Exception){}

        var tempToken: String? = null
        if (!Util.isTextEmpty(token)) {
            tempToken = "bearer $token"
        }
        val data = HashMap<String, Any>()
        data["promotion_type_id"] = 14
        callbackGetBanner3 = service.getBanner2(tempToken, data)
        callbackGetBanner3?.enqueue(object : Callback<BannerSchema> {
            override fun onResponse(
                call: Call<BannerSchema>,
                response: Response<BannerSchema>
            ) {
                if (response.isSuccessful) {
                    try {
                        var data = response.body()!!.data
                        if (data != null) {
                            // An empty list returns before the view event is logged, so the
                            // section stays hidden.
                            if (data.isEmpty()) return
                                try {
                                    Util.sendDataToInsider(activity, "view_banner_ads_3")
                                } catch (_: Exception){}

                                binding.layoutBanner3.visibility = View.VISIBLE

                                val getMargin =
                                    Util.convertDpToPx(15, activity)
                                val margin = Util.convertDpToPx(25, activity)

                                val getMarginPage =
                                    Util.convertDpToPx(10, activity)
                                val display: DisplayMetrics = Util.getDisplay(activity)!!
                                val widthDevice = display.widthPixels.toDouble()

                                // banner keeps a 328:78 aspect ratio across the screen width minus side margins
                                val cvHeight =
                                    ((widthDevice - (2 * getMargin)) / 328) * 78

                                (binding.carouselView3.getLayoutParams() as ViewGroup.MarginLayoutParams).height =
                                    cvHeight.toInt()
                                (binding.layoutImageBanner3.getLayoutParams() as ViewGroup.MarginLayoutParams).height = cvHeight.toInt()
                                binding.carouselView3.setImageListener(object : ImageListener {
                                    override fun setImageForPosition(position: Int, imageView: ImageView) {
                                        // Loads by position from the list captured from this
                                        // response.
                                        Glide.with(activity).load(data!![position].image).into(imageView)
                                    }
                                })

                                try {
                                    val preference = IntervalBannerPreference(activity)
                                    val intData: IntervalBanner = preference.intervalBanner
                                    if (intData.is_slide == 1) {
                                        if (intData.interval!! > 0) {
                                            binding.carouselView3.setSlideInterval(intData.interval!!)
                                        } else {
                                            binding.carouselView3.setSlideInterval(0)
                                        }
                                    } else {
                                        binding.carouselView3.setSlideInterval(0)
                                    }
                                } catch (e: Exception){}

                                binding.carouselView3.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                                    override fun onPageScrolled(
                                        position: Int,
                                        positionOffset: Float,
                                        positionOffsetPixels: Int
                                    ) {}

                                    override fun onPageSelected(position: Int) {}

                                    override fun onPageScrollStateChanged(state: Int) {}
                                })
                                // BannerPageChangeListener shows or hides the header per banner, as
                                // the first two carousels do.
                                binding.carouselView3.addOnPageChangeListener(BannerPageChangeListener(Ref.ObjectRef<ArrayList<Banner>>().apply { element = data!! }, this@NewIxdanexBusinessFragment))
                                // The page count must match data.size, because the image listener
                                // indexes data by position.
                                binding.carouselView3.pageCount = data.size
                                binding.indicatorCarousel3.setViewPager(binding.carouselView3.containerViewPager)
                                binding.carouselView3.containerViewPager.pageMargin = getMarginPage.toInt()

                        }
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<BannerSchema>, t: Throwable) {}
        })
    }

    /**
     * listUserSultan is cleared before the request, so until the response arrives the auto-scroll
     * checks see zero items. A non-empty result replaces the list and builds the carousel; an
     * empty or failed one keeps the section hidden.
     */
    fun getUserSultan(){
        try {
            binding.layoutUserSultan.visibility = View.GONE
        } catch (_: Exception){}
        try {
            listUserSultan.clear()
            callbackGetUserSultan = service.getUserSultan("bearer $token", true, 6, 0, 20)
            callbackGetUserSultan?.enqueue(object : Callback<DirectorySchema> {
                override fun onResponse(
                    call: Call<DirectorySchema>,
                    response: Response<DirectorySchema>
                ) {
                    if (response.isSuccessful) {
                        var schema: DirectorySchema = response.body()!!

                        if (schema.statusCode == 200 && schema.data != null) {
                            if (schema.data!!.result.size != 0) {
                                listUserSultan = schema.data!!.result
                                Log.e("CheckSize", " => " + listUserSultan.size)
                                loadDataUserSultan()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<DirectorySchema>, t: Throwable) {
                    if (!call.isCanceled) {
                        try {
                            binding.layoutUserSultan.visibility = View.GONE
                        } catch (e: Exception) {
                        }
                    }
                }
            })
        } catch (_: Exception){}
    }

    /**
     * Resets isShowAdMob to Constants.DEFAULT_STATE_ADS, then sets it from the response. On any
     * response, or on a failure that was not a cancellation, it reloads the user carousel, banner
     * 2, the slide interval and banner 3, so those run again after the ads status is known.
     */
    fun getStatusGoogleAds(newToken: String? = null) {
        var showAds = Constants.DEFAULT_STATE_ADS
        isShowAdMob = showAds
        try {
            if(newToken != null) token = newToken
            callbackGetStatusGoogleAds = service.getStatusGoogleAds("bearer $token")
            callbackGetStatusGoogleAds?.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                    isShowAdMob = if(response.isSuccessful){
                        // True only when the body's status equals "success" in any letter case; a
                        // non-successful response keeps the default.
                        response.body()!!.status.equals("success", true)
                    }else{
                        showAds
                    }
                    getUserSultan()
                    getBanner2()
                    getIntervalBanner()
                    getBanner3()
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    if (!call.isCanceled) {
                        getUserSultan()
                        getBanner2()
                        getIntervalBanner()
                        getBanner3()
                    }
                }
            })
        } catch (_: Exception){}
    }
}
