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
import retrofit2.Call

class NewIxdanexBusinessFragment : Fragment(), InitializerUi {

    companion object {
        /**
         * Takes no arguments and stores no Bundle, so the new instance starts from the field
         * defaults below.
         */
        fun newInstance() : NewIxdanexBusinessFragment {
            val fragment = NewIxdanexBusinessFragment()
            return fragment
        }
    }

    private var _binding: FragmentNewIxdanexBusinessBinding? = null
    /**
     * Throws a NullPointerException whenever _binding is null, so reading binding is only valid
     * between the view being inflated and being released.
     */
    val binding get() = _binding!!
    /**
     * Starts at 2 and can be reassigned, since it is a var.
     */
    private var news_type_id : Int = 2

    lateinit var service: APIHelper
    lateinit var serviceRss: APIRssYoutubeHelper
    lateinit var serviceYoutube: APIGoogleYoutubeHelper
    lateinit var activity: NewHomeRevampActivity
    private lateinit var fragment: NewHomeRevampFragment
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
    lateinit var adapter_demand_shipping: FastItemAdapter<AdapterDemandShipping>
    lateinit var circular_adapter_user_sultan: CircularAdapterUserSultan
    lateinit var circular_adapter_testimonial: CircularAdapterTestimonial
    lateinit var userGuide: UserGuide
    lateinit var youtubeHelper: YoutubeHelper
    private lateinit var smoothScrollLayoutManager: SmoothScrollLayoutManager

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
    var callbackGetYoutubeInvoiceContent: Call<TrainingContentSchema>? = null
    var callbackGetYoutubeInvoiceInformation: Call<OembedSchema>? = null

    private var CODE_REVIEW = 1111
    private var CODE_JOIN_GROUP = 1001
    private var CODE_DETAIL_USER = 1002
    private var CODE_RECOMMENDATION_USER = 1003
    private var CODE_CREATE = 1004
    private var CODE_DETAIL = 1005
    private var isLastIndexFirst = false
    private var isLoading = false
    private var isMax: Boolean = false
    private var isMovingUserGuide = false
    /**
     * Page size and starting position begin at 10 and 0.
     */
    private var limit = 10
    private var offset = 0
    private var token: String? = null
    private var storeUser: Store? = null
    private var typeInfo = "demand"
    private var width_display: Int? = null

    private var isShowAdMob = false

    private var contentYoutubeInvoice = ArrayList<TrainingContent>()
    private var contentShowYoutubeInvoice = ArrayList<TrainingContent>()
    private var youtubeLinkOnBoardingInvoice = "https://www.youtube.com/watch?v=-GQd_fyuK_0"
    private var youtubeLinkTestimonial = "https://www.youtube.com/watch?v=TiHJcTG-bCU"
    private var listTestimonial = ArrayList<Testimonial>()
    private var lastAction = 3
    private var isTestimonialScrolling = false
    private var isTestimonialScrollingFirst = true
    private var isTestimonialStopedScroll = false
    private var isTestimonialScrollHasStoped = false
    private var max_height_testimonial = 0
    private var isUserSultanScrollHasStoped = false
    private var listUserSultan = ArrayList<UserProfile>()

    // Override function
    override fun initAdapter() {
        // Every step here reads binding, so this must run only after _binding has been assigned,
        // or it throws on the first line.
        adapter_commodity_and_food = ItemAdapter.items()
        fastAdapterCommodityAndFood = FastAdapter.with(adapter_commodity_and_food)
        binding.revListCommodityAndFood.adapter = fastAdapterCommodityAndFood
        // Lets this list pass nested scroll events on to its scrolling parent.
        binding.revListCommodityAndFood.isNestedScrollingEnabled = true

        // Menu
        adapter_menu = ItemAdapter.items()
        fastAdapterMenu = FastAdapter.with(adapter_menu)
        binding.lister.productInformation.adapter = fastAdapterMenu

        // News
        adapter_news = ItemAdapter.items()
        fastAdapterNews = FastAdapter.with(adapter_news)
        binding.lister.newsInformation.adapter = fastAdapterNews

        adapter_tutorial = ItemAdapter.items()
        fastAdapterTutorial = FastAdapter.with(adapter_tutorial)
        binding.lister.fastTrackInformation.adapter = fastAdapterTutorial

        // Home Partner
        adapter_friend = ItemAdapter.items()
        fastAdapterFriend = FastAdapter.with(adapter_friend)
        binding.lister.homePartnerInformation.adapter = fastAdapterFriend
        binding.lister.homePartnerInformation.isNestedScrollingEnabled = true

        // Group
        adapter_group = ItemAdapter.items()
        fastAdapterGroup = FastAdapter.with(adapter_group)
        binding.lister.groupInformation.adapter = fastAdapterGroup
        binding.lister.groupInformation.isNestedScrollingEnabled = true

        // Demand Shipping
        adapter_demand_shipping = FastItemAdapter<AdapterDemandShipping>()
        binding.lister.revListDemandShipping.adapter = adapter_demand_shipping

        val linearLayoutManager = LinearLayoutManager(context)
        binding.lister.revListDemandShipping.layoutManager = linearLayoutManager
        // Declares that item changes never change the RecyclerView's own size, which lets it skip
        // a full layout pass on updates.
        binding.lister.revListDemandShipping.setHasFixedSize(true)


        //User Sultan
        smoothScrollLayoutManager = SmoothScrollLayoutManager(context)
        smoothScrollLayoutManager.orientation = SmoothScrollLayoutManager.HORIZONTAL
        smoothScrollLayoutManager.setFlick(true)
        binding.revListUserSultan.layoutManager = smoothScrollLayoutManager
        // The adapter is given the same ArrayList object as listUserSultan, so adding to or
        // clearing that field changes what the adapter holds; replacing the field with a new list
        // would leave the adapter on the old one.
        circular_adapter_user_sultan = CircularAdapterUserSultan(context, listUserSultan)
        binding.revListUserSultan.adapter = circular_adapter_user_sultan

        // Testimonial
        smoothScrollLayoutManager = SmoothScrollLayoutManager(context)
        smoothScrollLayoutManager.orientation = SmoothScrollLayoutManager.HORIZONTAL
        smoothScrollLayoutManager.setFlick(true)
        binding.revListTestimonial.layoutManager = smoothScrollLayoutManager
        // This shares the listTestimonial ArrayList object with the adapter, so the field must be
        // changed in place rather than reassigned to a new list.
        circular_adapter_testimonial = CircularAdapterTestimonial(context, listTestimonial)
        binding.revListTestimonial.adapter = circular_adapter_testimonial
        binding.revListTestimonial.setHasFixedSize(true)
    }

    /**
     * Any exception thrown while scrolling is caught and ignored. That includes the
     * NullPointerException from binding when the runnable fires after the view has been released.
     */
    private val scrollRunnableTestimonial: Runnable = object : Runnable{
        override fun run() {
            try{
                // Int.MAX_VALUE is passed as-is to customSpeedScrollTestimonial.
                customSpeedScrollTestimonial(binding.revListTestimonial, Int.MAX_VALUE)
            }catch (ex:Exception){

            }

        }
    }

    /**
     * Any exception is ignored here as well, including a null binding after the view is released.
     */
    private val scrollRunnableUserSultan: Runnable = object : Runnable{
        override fun run() {
            try{
                customSpeedScrollUserSultan(binding.revListUserSultan, Int.MAX_VALUE)
            }catch (ex:Exception){

            }

        }
    }
}
