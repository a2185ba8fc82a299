package id.ixdanex.app.module.revamp.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import id.ixdanex.app.api.APIGoogleYoutubeHelper
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.api.APIRssYoutubeHelper
import id.ixdanex.app.databinding.FragmentNewIxdanexBusinessBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.model.Youtube.Schema.OembedSchema
import id.ixdanex.app.model.schema.DemandCountSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.IntervalBannerSchema
import id.ixdanex.app.model.schema.PopularCommoditySchema
import id.ixdanex.app.model.schema.ResponseDemandProductSchema
import id.ixdanex.app.model.schema.demand_shipping.GetDemandShippingSchema
import id.ixdanex.app.model.schema.directory.DirectorySchema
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
import retrofit2.Call

/**
 * Must be hosted by a NewHomeRevampActivity and as a child of a NewHomeRevampFragment;
 * onCreateView casts both hosts and throws otherwise.
 */
class NewIxdanexBusinessFragment : Fragment(), InitializerUi {

    /**
     * Set in onCreateView; stays null before then.
     */
    private var _binding: FragmentNewIxdanexBusinessBinding? = null
    // Hosting activity; internal so its getter does not clash with Fragment.getActivity()
    internal lateinit var activity: NewHomeRevampActivity
    private lateinit var fragment: NewHomeRevampFragment
    lateinit var service: APIHelper
    var smoothScrollLayoutManager: SmoothScrollLayoutManager? = null
    lateinit var serviceRss: APIRssYoutubeHelper
    lateinit var serviceYoutube: APIGoogleYoutubeHelper
    lateinit var userGuide: UserGuide
    lateinit var youtubeHelper: YoutubeHelper
    var callbackGetDemandCount: Call<DemandCountSchema>? = null
    var callbackGetPopularCommodity: Call<PopularCommoditySchema>? = null
    var callbackGetDemandShipping: Call<GetDemandShippingSchema>? = null
    var callbackGetTotalDemandCount: Call<ResponseDemandProductSchema>? = null
    var callbackGetUserSultan: Call<DirectorySchema>? = null
    var callbackIntervalBanner: Call<IntervalBannerSchema>? = null
    var callbackGetTestimonial: Call<TestimonialSchema>? = null
    var callbackGetStatusGoogleAds: Call<GeneralSchema>? = null
    // Youtube
    var callbackGetYoutubeInvoiceInformation: Call<OembedSchema>? = null
    var callbackGetYoutubeInvoiceContent: Call<TrainingContentSchema>? = null
    var width_display: Int? = null
    var token: String? = null
    var storeUser: Store? = null
    var isLoading: Boolean = false
    var isMax: Boolean = false
    var isShowAdMob: Boolean = false
    var isMovingUserGuide: Boolean = false
    var offset: Int = 0
    /**
     * Request codes; they must stay distinct from one another so each result can be matched to its
     * request.
     */
    var CODE_REVIEW: Int = 1111
    var CODE_JOIN_GROUP: Int = 1001
    var CODE_DETAIL_USER: Int = 1002
    var CODE_RECOMMENDATION_USER: Int = 1003
    var CODE_CREATE: Int = 1004
    var CODE_DETAIL: Int = 1005

    // Demand
    var limit: Int = 10
    var typeInfo = "demand"

    // Youtube
    var contentYoutubeInvoice = arrayListOf<TrainingContent>()
    var contentShowYoutubeInvoice = arrayListOf<TrainingContent>()
    var youtubeLinkOnBoardingInvoice = "https://www.youtube.com/watch?v=-GQd_fyuK_0"
    var youtubeLinkTestimonial = "https://www.youtube.com/watch?v=TiHJcTG-bCU"

    // Testimonial
    var listTestimonial = arrayListOf<Testimonial>()
    var lastAction = 3
    var isTestimonialStopedScroll = false
    var isTestimonialScrollingFirst = true
    var isTestimonialScrolling = false
    var isTestimonialScrollHasStoped = false
    var max_height_testimonial: Int = 0

    var news_type_id = 2

    // User Sultan
    var listUserSultan = arrayListOf<UserProfile>()
    var isUserSultanScrollHasStoped = false
    var isLastIndexFirst = false


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentNewIxdanexBusinessBinding.inflate(inflater, container, false)
        val root: RelativeLayout = binding.root
        // The explicit getActivity() call is needed because the activity property hides the
        // Fragment accessor; the cast throws if the host is another activity.
        this.activity = getActivity() as NewHomeRevampActivity
        // Throws when the fragment is added straight to an activity, since the parent is then
        // null.
        this.fragment = getParentFragment() as NewHomeRevampFragment

        // Runs only after the binding and both host references are set, so it may rely on all
        // three.
        initConfig()



        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
