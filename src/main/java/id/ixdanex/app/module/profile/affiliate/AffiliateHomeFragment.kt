/*
 * Shows an affiliate dashboard: the user's name and photo, three summary counts for a chosen date
 * range, a short list of promoted products, and a bottom-sheet dialog that shares a product link.
 * onCreateView runs initConfig, initUI and setListener in that order; initUI fills the default
 * range with today's date and then starts both network loads. start_date and end_date are shared
 * state, written by initUI and filterDate and read by getAffiliateDashboard. Each Retrofit Call is
 * kept in a field so it can be cancelled on refresh or in onDestroyView. Tapping a product either
 * asks the server for a commission first or opens the share dialog directly.
 */
package id.ixdanex.app.module.profile.affiliate

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterAffiliateProduct
import id.ixdanex.app.adapter.AdapterFilterAffiliateDate
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.CustomDialogFilterAffiliateDateBinding
import id.ixdanex.app.databinding.CustomDialogShareAffiliateProductBinding
import id.ixdanex.app.databinding.FragmentAffiliateHomeBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.User
import id.ixdanex.app.model.affiliate.AffiliateProductCommision
import id.ixdanex.app.model.affiliate.ResponseProductAffiliate
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.affiliate.AffiliateDashboardSchema
import id.ixdanex.app.model.schema.affiliate.ResponseProductAffiliateSchema
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hosted only by AffiliateActivity: onCreateView casts the host to it, and the listeners and
 * callbacks use its binding, snackbar and loading dialog.
 */
class AffiliateHomeFragment : Fragment(), InitializerUi {

    /**
     * Non-null only between onCreateView and onDestroyView. Callbacks that arrive later make
     * binding throw, and the surrounding try blocks swallow that.
     */
    private var _binding: FragmentAffiliateHomeBinding? = null

    private val binding get() = _binding!!

    /**
     * Set in onCreateView before initConfig, which needs it to build the API helper and read the
     * application's session data.
     */
    private lateinit var activity: AffiliateActivity

    lateinit var service: APIHelper
    var token: String? = null
    var loginUser: User? = null
    var storeUser: Store? = null

    /**
     * These are held so that a newer request or onDestroyView can cancel the one in flight. A
     * cancelled call reaches onFailure with isCanceled true, and the callbacks skip their UI work
     * in that case.
     */
    var callbackGetAffiliateDashboard: Call<AffiliateDashboardSchema>? = null
    var callbackGetProducAffiliate: Call<ResponseProductAffiliateSchema>? = null
    var callbackGetProductCommision: Call<GeneralSchema>? = null

    /**
     * Used as the page size for the product request and as the length of randomList. The default
     * of 5 makes randomList a shuffle of 1 to 5.
     */
    var limit = 5
    /**
     * Labels for the four date filters. selected_date_id is 1-based, so label index = id - 1 (id 3
     * reads arrayDate[2]). filterDate gives each id its own date range.
     */
    var arrayDate = arrayOf("Hari Ini","Kemarin","7 Hari Terakhir","30 Hari Terakhir")
    /**
     * Starts at 1, today's range, which matches the dates initUI writes on first load.
     */
    var selected_date_id = 1
    /**
     * Both dates are held in DATE_OUT_FORMAT_DEF7 and sent unchanged as the dashboard request's
     * range.
     */
    var start_date: String? = null
    var end_date: String? = null

    // Shuffled numbers 1..limit, added to item identifiers to keep them unique
    var randomList = arrayListOf<Int>()

    lateinit var fastItemAdapter: FastItemAdapter<AdapterAffiliateProduct>
    /**
     * Reused on every product load. It is cleared and refilled, then handed to the diff utility.
     */
    var items = mutableListOf <AdapterAffiliateProduct>()

    companion object {
        fun newInstance(): AffiliateHomeFragment {
            return AffiliateHomeFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before initUI and setListener run, because both read views
        // through it.
        _binding = FragmentAffiliateHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root
        activity = getActivity() as AffiliateActivity
        // The order matters: initConfig creates fastItemAdapter and the service, initUI attaches
        // the adapter and starts requests, and setListener installs the adapter's click handler.
        initConfig()
        initUI()
        setListener()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cancelling here stops callbacks from writing into views that are about to be released.
        // Each cancelled call's onFailure then sees isCanceled and does nothing.
        callbackGetAffiliateDashboard?.cancel()
        callbackGetProducAffiliate?.cancel()
        callbackGetProductCommision?.cancel()
        super.onDestroyView()
        // Cleared after super so the views are not referenced past their lifetime.
        _binding = null
    }

    override fun initConfig() {
        // The non-null assertion throws if Util.getAPIHelper returns null, so the fragment cannot
        // work without a service.
        service = Util.getAPIHelper(activity)!!
        // The token is prefixed with "bearer " in every request below. If no application instance
        // or token is available it stays null.
        token = IxdanexApplication.getInstance(activity)?.token?.data
        loginUser = IxdanexApplication.getInstance(activity)?.loginUser
        storeUser = IxdanexApplication.getInstance(activity)?.storeUser
        // Built once per fragment instance, so every product load uses the same shuffled offsets.
        randomList = getListRandom()
        fastItemAdapter = FastItemAdapter()
    }

    override fun initUI() {
        // The header is only filled when a logged-in user is present. Otherwise the layout keeps
        // its defaults.
        loginUser?.let{
            binding.username.text = it.name

            var photo: String? = null
            var signature: String? = null
            it.photos?.let {
                if(it.size > 0){
                    // Picks the first photo whose type id is 1. Other photo types are ignored.
                    val userPhoto = it.firstOrNull { data -> data.getUser_photo_type_id().toInt() == 1 }
                    userPhoto?.let {
                        photo = Constants.IMG_URL + it.getUrl()
                        // The update time is used as the image signature, so a changed photo
                        // reloads instead of coming from cache.
                        signature = it.getUpdated_at().toString()
                    }
                }
            }
            // When no matching photo exists, photo and signature stay null, and their toString()
            // results are what loadCircleImage receives.
            Util.loadCircleImage(activity, photo.toString(), binding.photoUser, signature.toString())
        }

        var calendar = Calendar.getInstance()
        var date = calendar.time
        // The default range is today to today in the API format. A second format, DEF2, is used
        // only for the readable label.
        var formattedDate = Util.parseDateToString(date, Constants.DATE_OUT_FORMAT_DEF7, true)
        formattedDate?.let {
            start_date = it
            end_date = it
            binding.textFilter.text = arrayDate[selected_date_id-1]

            // This label stays only if the readable date cannot be formatted. Otherwise
            // changeMonthInIndo replaces it below.
            binding.textInfoDate.text = "Hari Ini"
            var dateInsight = Util.parseDateToString(date, Constants.DATE_OUT_FORMAT_DEF2, true)
            dateInsight?.let {
                binding.textInfoDate.text = changeMonthInIndo(it.toString())
            }
        }

        binding.revListPromotedProduct.layoutManager = LinearLayoutManager(activity)
        binding.revListPromotedProduct.adapter = fastItemAdapter
        // Nested scrolling is off so the list scrolls with its parent instead of on its own.
        binding.revListPromotedProduct.isNestedScrollingEnabled = false

        // The two loads are independent and run in parallel. Only the product list drives the
        // progress, data and not-found states.
        getAffiliateDashboard()
        getProductAffiliate()
    }

    override fun setListener() {
        setupSwipeRefresh()

        // OnSingleClickListener is used here so repeated taps do not open stacked dialogs.
        binding.buttonFilter.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                showDialogFilterDate()
            }
        })

        binding.buttonPromoteProduct.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                try {
                    // Switching the host's bottom navigation item moves to another section.
                    // Failures, such as the host binding not being ready, are ignored.
                    activity.binding.navigationMenu.selectedItemId = R.id.menu_promote
                } catch (e: Exception) {}
            }
        })

        binding.buttonShowAll.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                try {
                    activity.binding.navigationMenu.selectedItemId = R.id.menu_product
                } catch (e: Exception) {}
            }
        })

        // Decides whether a commission lookup is needed. Products of type 2 and products from the
        // user's own store skip it and share with commission 0.0. Any other product, or any
        // product when the user has no store, goes to getProductCommision. Returning true consumes
        // the click.
        fastItemAdapter.onClickListener = { v, adapter, item, position ->
            var store = item.data?.store
            var typeId = item.data?.product_type_id
            var open_commision = false
            // Other stores' non-type-2 products ask the server for the commission first
            open_commision = if (typeId != 2) {
                if(storeUser != null){
                    if(store?.id != storeUser?.id){
                        true
                    }else{
                        false
                    }
                }else{
                    true
                }
            } else {
                false
            }

            if (open_commision) {
                item.data?.let {
                    getProductCommision(it, item.affiliate_code)
                }
            }else{
                item.data?.let {
                    showDialogShareLink(it, 0.0, item.affiliate_code)
                }
            }

            true
        }
    }

    /**
     * A pull reloads both the product list and the dashboard, and a two-second timer clears the
     * spinner. CountDownTimer calls onTick right after start, so the spinner is cleared at once
     * and then again in onFinish, whether or not the requests have finished.
     */
    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener(
                OnRefreshListener {
                    getProductAffiliate()
                    getAffiliateDashboard()

                    object : CountDownTimer(2000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            try {
                                binding.swipeRefresh.setRefreshing(false)
                            } catch (e: java.lang.Exception) {}
                        }

                        override fun onFinish() {
                            try {
                                binding.swipeRefresh.setRefreshing(false)
                            } catch (e: java.lang.Exception) {}
                        }
                    }.start()
                }
            )
        } catch (e: Exception) {}
    }

    /**
     * Builds 1..limit and shuffles it in place. With limit 5 the result is a permutation such as
     * [3, 1, 5, 2, 4]. getProductAffiliate reads it by position to offset item identifiers.
     */
    fun getListRandom(): ArrayList<Int> {
        var list: ArrayList<Int> = arrayListOf<Int>()
        for(x in 1..limit){
            list.add(x)
        }

        Collections.shuffle(list)

        return list
    }

    /**
     * Builds a fresh bottom sheet on each call. A null commission counts as 0.0, and 0.0 means no
     * commission: the commission line is hidden and the shared link carries no affiliate code.
     */
    public fun showDialogShareLink(product: ResponseProductAffiliate?, commision: Double?, affiliate_code: String?) {
        val dialog = BottomSheetDialog(activity)
        val binding: CustomDialogShareAffiliateProductBinding =
            CustomDialogShareAffiliateProductBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        var tmp_commision = commision ?: 0.0

        binding.titleProduct.text = product?.title

        val photo = Constants.IMG_URL + product?.photo?.url
        // The raw photo path is used as the image signature. The empty string concatenation turns
        // a null path into text instead of passing null.
        Util.loadRoundedImage(activity, photo, binding.photoProduct, 8, 2, product?.photo?.url + "")

        var text_commision = ""
        // The commission line is assembled as HTML with inline colors from resources, and
        // Util.loadHtmlView renders it into the TextView.
        text_commision = "<span style='color:${resources.getColor(R.color.green)}'>Komisi hingga </span>"
        text_commision += "<span style='color:${resources.getColor(R.color.green)}'>Rp${Util.amountAdapterBig(tmp_commision.toString())}</span>"
        text_commision += "<span style='color:${resources.getColor(R.color.grey_dark)}'>/barang terjual</span>"
        binding.commision.text = Util.loadHtmlView(text_commision, binding.commision)

        if (tmp_commision == 0.0) {
            // INVISIBLE rather than GONE keeps the line's space, so the dialog layout does not
            // shift when there is no commission.
            binding.commision.visibility = View.INVISIBLE
        } else {
            binding.commision.visibility = View.VISIBLE
        }

        binding.buttonClose.setOnClickListener {
            dialog.dismiss()
        }

        binding.buttonCopy.setOnClickListener {
            // The dialog is dismissed before sharing so the share sheet opens over the fragment,
            // not over the bottom sheet.
            dialog.dismiss()

            // The analytics event is sent only in production builds.
            if (Constants.IS_PRODUCTION) {
                var bundle = Bundle()
                Util.sendDataToFirebase(activity, bundle, "share_product")
            }

            if (tmp_commision == 0.0) {
                // The link is PRODUCT_DETAIL_URL + store slug + '/' + product slug. When
                // commission is nonzero, "?ac=" plus the affiliate code is appended so sales can
                // be credited.
                Util.shareText(
                    activity, "${product?.slug}", null,
                    Constants.PRODUCT_DETAIL_URL + product?.store?.slug + '/' + product?.slug
                )
            } else {
                Util.shareText(
                    activity, "${product?.slug}", null,
                    Constants.PRODUCT_DETAIL_URL + product?.store?.slug + '/' + product?.slug + "?ac=" + affiliate_code
                )
            }
        }

        // On show, the sheet is forced to the expanded state and its layout is refreshed.
        // Collapsing or hiding it by drag then dismisses the dialog, so it never rests half-open.
        dialog.setOnShowListener { di ->
            val d = dialog
            val bottomSheetInternal =
                d.findViewById<View>(R.id.design_bottom_sheet)!!
            val bottomSheetBehavior =
                BottomSheetBehavior.from(bottomSheetInternal as FrameLayout)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetInternal.getParent().getParent().requestLayout()
            bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                        d.dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        dialog.show()

        // The window exists only after show(), which is why these settings come after it. The
        // transparent background lets the layout's own shape show.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * These three methods are the only views of the product section: loading, list shown, and
     * empty or error. Each sets all five views so no mix of states remains. The try blocks absorb
     * calls made after the binding was cleared.
     */
    fun showProgress() {
        try {
            binding.textPromotedProduct.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            binding.revListPromotedProduct.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
            binding.buttonShowAll.visibility = View.GONE
        } catch (e: Exception) {}
    }

    fun showData() {
        try {
            binding.textPromotedProduct.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.revListPromotedProduct.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
            binding.buttonShowAll.visibility = View.VISIBLE
        } catch (e: Exception) {}
    }

    fun showDataNotFound() {
        try {
            binding.textPromotedProduct.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.revListPromotedProduct.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
            binding.buttonShowAll.visibility = View.GONE
        } catch (e: Exception) {}
    }

    /**
     * Expects "day month year" separated by single spaces and replaces an English month name, in
     * any letter case, with the matching word listed below, e.g. "day March year" gives "day Maret
     * year". An unmatched month returns the input unchanged.
     */
    fun changeMonthInIndo(date: String): String{
        var date_string = date
        val tempDate = date_string.split(" ")
        if(tempDate.size > 0){
            when (tempDate[1].lowercase(Locale.getDefault())) {
                "january" -> date_string = "${tempDate[0]} Januari ${tempDate[2]}"
                "february" -> date_string = "${tempDate[0]} Februari ${tempDate[2]}"
                "march" -> date_string = "${tempDate[0]} Maret ${tempDate[2]}"
                "april" -> date_string = "${tempDate[0]} April ${tempDate[2]}"
                "may" -> date_string = "${tempDate[0]} Mei ${tempDate[2]}"
                "june" -> date_string = "${tempDate[0]} Juni ${tempDate[2]}"
                "july" -> date_string = "${tempDate[0]} Juli ${tempDate[2]}"
                "august" -> date_string =
                    "${tempDate[0]} Agustus ${tempDate[2]}"
                "september" -> date_string = "${tempDate[0]} September ${tempDate[2]}"
                "october" -> date_string = "${tempDate[0]} Oktober ${tempDate[2]}"
                "november" -> date_string =
                    "${tempDate[0]} November ${tempDate[2]}"
                "december" -> date_string =
                    "${tempDate[0]} Desember ${tempDate[2]}"
            }
        }

        return date_string
    }

    @SuppressLint("SetTextI18n")
    fun showDialogFilterDate() {
        // The choice is first held in tempSelected and committed only by Apply. Closing the dialog
        // or dragging it away leaves the current filter unchanged.
        val dialog = BottomSheetDialog(activity)
        val binding: CustomDialogFilterAffiliateDateBinding =
            CustomDialogFilterAffiliateDateBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        var adapterDate = ItemAdapter<AdapterFilterAffiliateDate>()
        var fastAdapter = FastAdapter.with(adapterDate)

        var no = 1
        var tempSelected = selected_date_id
        // Builds one row per label, numbered from 1 to match selected_date_id. The current filter
        // is pre-checked, and since the labels are distinct only the final label gets the isLast
        // flag.
        for (item in arrayDate){
            var data = AdapterFilterAffiliateDate(activity)
            data.id = no
            data.title = item
            if(selected_date_id == no){
                data.isCheck = true
            }
            if(arrayDate.lastIndexOf(item) == (arrayDate.size-1)){
                data.isLast = true
            }
            adapterDate.add(data)

            no++
        }

        binding.revListDate.layoutManager = LinearLayoutManager(activity)
        binding.revListDate.adapter = fastAdapter
        binding.revListDate.isNestedScrollingEnabled = false
        // Toggles the tapped row and unchecks all others, so at most one row is checked.
        // tempSelected always takes the last tapped id, even when the tap unchecked that row.
        // Returning false leaves the click unconsumed.
        fastAdapter.onClickListener = { v, adapter, item, position ->
            item.setChecked(!item.isCheck)
            tempSelected = item.id!!

            for (date in adapterDate.adapterItems) {
                if (date.id != item.id) {
                    date.setChecked(false)
                }
            }
            false
        }

        binding.buttonClose.setOnClickListener{
            dialog.dismiss()
        }

        binding.buttonApply.setOnClickListener{
            // The filter is applied before dismissing. filterDate reloads only the dashboard
            // counts, not the product list.
            filterDate(tempSelected)
            dialog.dismiss()
        }

        dialog.setOnShowListener { di ->
            val d = dialog
            val bottomSheetInternal =
                d.findViewById<View>(R.id.design_bottom_sheet)!!
            val bottomSheetBehavior =
                BottomSheetBehavior.from(bottomSheetInternal as FrameLayout)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetInternal.getParent().getParent().requestLayout()
            bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                        d.dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        dialog.show()

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * The id is stored before the try block, so it changes even if formatting fails later. Ids 1
     * and 2 use a single day (today or yesterday). Ids 3 and 4 run from 7 or 30 days back up to
     * yesterday: if today is the 10th, id 3 gives the 3rd to the 9th. The dashboard is reloaded at
     * the end only when nothing above threw.
     */
    fun filterDate(date_id: Int){
        selected_date_id = date_id
        try{
            binding.textFilter.text = arrayDate[date_id-1]

            var calendar = Calendar.getInstance()
            var calendar_end = Calendar.getInstance()
            var date = calendar.time

            if(selected_date_id == 1){
                var formattedDate = Util.parseDateToString(date, Constants.DATE_OUT_FORMAT_DEF7, true)
                formattedDate?.let {
                    start_date = it
                    end_date = it
                    binding.textInfoDate.text = "Hari Ini"
                    var dateInsight = Util.parseDateToString(date, Constants.DATE_OUT_FORMAT_DEF2, true)
                    dateInsight?.let {
                        binding.textInfoDate.text = changeMonthInIndo(it.toString())
                    }
                }
            }else if(selected_date_id == 2){
                calendar.add(Calendar.DATE, -1)
                date = calendar.time
                var formattedDate = Util.parseDateToString(date, Constants.DATE_OUT_FORMAT_DEF7, true)
                formattedDate?.let {
                    start_date = it
                    end_date = it
                    binding.textInfoDate.text = "Kemarin"
                    var dateInsight = Util.parseDateToString(date, Constants.DATE_OUT_FORMAT_DEF2, true)
                    dateInsight?.let {
                        binding.textInfoDate.text = changeMonthInIndo(it.toString())
                    }
                }
            }else if(selected_date_id == 3){
                // Two calendars are needed because the start and end dates move by different
                // amounts from today.
                calendar.add(Calendar.DATE, -7)
                var date_start = calendar.time

                calendar_end.add(Calendar.DATE, -1)
                var date_end = calendar_end.time

                var formattedDateStart = Util.parseDateToString(date_start, Constants.DATE_OUT_FORMAT_DEF7, true)
                var formattedDateEnd = Util.parseDateToString(date_end, Constants.DATE_OUT_FORMAT_DEF7, true)
                formattedDateStart?.let {
                    start_date = it
                }
                formattedDateEnd?.let {
                    end_date = it
                }
                binding.textInfoDate.text = "7 Hari Terakhir"
                var dateInsight = ""
                var dateStart = Util.parseDateToString(date_start, Constants.DATE_OUT_FORMAT_DEF2, true)
                dateInsight = dateStart?.let {
                    changeMonthInIndo(it.toString())
                } ?:""

                var dateEnd = Util.parseDateToString(date_end, Constants.DATE_OUT_FORMAT_DEF2, true)
                // This local end_date shadows the field only for building the label. The field
                // end_date was already set from formattedDateEnd above.
                var end_date = dateEnd?.let {
                    changeMonthInIndo(it.toString())
                } ?:""

                binding.textInfoDate.text = "$dateInsight - $end_date"
            }else if(selected_date_id == 4){
                calendar.add(Calendar.DATE, -30)
                var date_start = calendar.time

                calendar_end.add(Calendar.DATE, -1)
                var date_end = calendar_end.time

                var formattedDateStart = Util.parseDateToString(date_start, Constants.DATE_OUT_FORMAT_DEF7, true)
                var formattedDateEnd = Util.parseDateToString(date_end, Constants.DATE_OUT_FORMAT_DEF7, true)
                formattedDateStart?.let {
                    start_date = it
                }
                formattedDateEnd?.let {
                    end_date = it
                }
                binding.textInfoDate.text = "30 Hari Terakhir"
                var dateInsight = ""
                var dateStart = Util.parseDateToString(date_start, Constants.DATE_OUT_FORMAT_DEF2, true)
                dateInsight = dateStart?.let {
                    changeMonthInIndo(it.toString())
                } ?:""

                var dateEnd = Util.parseDateToString(date_end, Constants.DATE_OUT_FORMAT_DEF2, true)
                var end_date = dateEnd?.let {
                    changeMonthInIndo(it.toString())
                } ?:""

                binding.textInfoDate.text = "$dateInsight - $end_date"
            }

            // start_date and end_date now hold the chosen range, and getAffiliateDashboard reads
            // them.
            getAffiliateDashboard()
        }catch(e: Exception){}
    }

    fun getAffiliateDashboard(){
        // Cancelling the previous call first means only the latest range's response updates the
        // counts. The old call's onFailure sees isCanceled and shows nothing.
        callbackGetAffiliateDashboard?.cancel()
        callbackGetAffiliateDashboard = service.getAffiliateDashboard("bearer $token", start_date, end_date)
        callbackGetAffiliateDashboard?.enqueue(object :
            Callback<AffiliateDashboardSchema> {
            override fun onFailure(call: Call<AffiliateDashboardSchema?>, t: Throwable) {
                if (!call.isCanceled()) {
                    try {
                        activity.showCustomSnackbar(
                            activity, binding.root, Util.parseFailure(activity, t).toString(),
                            true, 10
                        )
                    } catch (e: Exception) {}
                }
            }
            override fun onResponse(
                call: Call<AffiliateDashboardSchema?>,
                response: Response<AffiliateDashboardSchema?>
            ) {
                if (response.isSuccessful()) {
                    // The body is asserted non-null on any successful HTTP response. The server's
                    // own status code is checked separately on the next line.
                    val jsonResponse = response.body()!!
                    if (jsonResponse.statusCode == 200) {
                        val data = jsonResponse.data
                        if (data != null) {
                            val views = data.views
                            val checkouts = data.checkouts
                            val income = data.income

                            try {
                                // Each count is formatted and set independently, so a null or
                                // failing field leaves only its own view unchanged.
                                views?.let {
                                    binding.countClick.text = Util.amountAdapterBig(it.toString())
                                }
                            }catch(e: Exception){}

                            try {
                                checkouts?.let {
                                    binding.countSelling.text = Util.amountAdapterBig(it.toString())
                                }
                            }catch(e: Exception){}

                            try {
                                income?.let {
                                    binding.countIncome.text = "Rp " + Util.amountAdapterBig(it.toString())
                                }
                            }catch(e: Exception){}
                        } else {
                            // A 200 status with no data counts as a failure to load and shows the
                            // generic failure text.
                            activity.showCustomSnackbar(
                                activity, binding.root, activity.getString(R.string.text_failed_get_data),
                                true, 10
                            )
                        }
                    } else {
                        activity.showCustomSnackbar(
                            activity, binding.root,
                            jsonResponse.message.toString(), true, 10
                        )
                    }
                } else {
                    activity.showCustomSnackbar(
                        activity, binding.root,
                        Util.parseError(response).toString(), true, 10
                    )
                }
            }
        })
    }

    fun getProductAffiliate(){
        // The progress state is shown before the request so the old list is hidden while loading.
        // The request asks for offset 0 and limit items.
        showProgress()
        callbackGetProducAffiliate?.cancel()
        callbackGetProducAffiliate = service.getProductAffiliate("bearer $token", 0, limit)
        callbackGetProducAffiliate?.enqueue(object :
            Callback<ResponseProductAffiliateSchema> {
            override fun onFailure(call: Call<ResponseProductAffiliateSchema?>, t: Throwable) {
                // Cancelled calls are skipped so that a refresh which cancels this call does not
                // flash the not-found state.
                if (!call.isCanceled()) {
                    try {
                        showDataNotFound()
                    }catch(e: Exception){}
                }
            }
            override fun onResponse(
                call: Call<ResponseProductAffiliateSchema?>,
                response: Response<ResponseProductAffiliateSchema?>
            ) {
                if (response.isSuccessful()) {
                    val jsonResponse = response.body()!!
                    if (jsonResponse.statusCode == 200) {
                        jsonResponse.result?.let {
                            if(it.size != 0){
                                // The list is rebuilt from scratch on each non-empty result. An
                                // empty list, a null result, a non-200 status or an HTTP error all
                                // show not-found instead.
                                items.clear()

                                var id = 0
                                val loadTime = System.currentTimeMillis()
                                for(item in it){
                                    var product = AdapterAffiliateProduct(requireContext())
                                    product.id = item.id
                                    product.title = item.title

                                    // The single photo field is preferred. The photos list is used
                                    // only when that field is null.
                                    if(item.photo != null){
                                        product.photo = item.photo?.url
                                        product.signature = item.photo?.updated_at
                                    }else{
                                        if(item.photos != null){
                                            if(item.photos?.size != 0){
                                                // Only the first photo is used
                                                for (photo in item.photos!!) {
                                                    product.photo = photo.url
                                                    product.signature = photo.updated_at
                                                    break
                                                }
                                            }
                                        }
                                    }

                                    // Position id selects the shuffled offset for this row. With
                                    // loadTime T and shuffled [3, 1, 5, 2, 4], the rows get
                                    // identifiers T+3, T+1, T+5, T+2, T+4, which are unique within
                                    // the load.
                                    var randomId = randomList.get(id)
                                    product.click = item.views
                                    product.value = item.value
                                    product.sold = item.total
                                    product.affiliate_code = item.affiliate_code
                                    product.data = item
                                    // loadTime differs between loads, so identifiers do not carry
                                    // over from the previous list, and the diff below treats every
                                    // row as new.
                                    items.add(product.withIdentifier(loadTime + randomId))
                                    id++
                                }

                                // Replaces the adapter's contents with items through a computed
                                // diff instead of a full reset.
                                FastAdapterDiffUtil.set(
                                    fastItemAdapter.itemAdapter,
                                    items
                                )

                                showData()
                            }else{
                                showDataNotFound()
                            }
                        } ?: run{
                            showDataNotFound()
                        }
                    } else {
                        showDataNotFound()
                    }
                } else {
                    showDataNotFound()
                }
            }
        })
    }

    fun getProductCommision(product: ResponseProductAffiliate?, affiliate_code: String?){
        // Shows the host's loading dialog. Both onFailure and onResponse close it with
        // checkDialogDismissable before showing anything else.
        activity.showLoading()
        var dataCommision = AffiliateProductCommision()
        // The product id is sent as its string form inside the request body.
        dataCommision.product_id = "${product?.id}"

        callbackGetProductCommision = service.getProductAffiliateCommision("bearer $token", dataCommision)
        callbackGetProductCommision?.enqueue(object :
            Callback<GeneralSchema> {
            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                if (!call.isCanceled()) {
                    try {
                        // On an uncancelled failure the loading dialog is closed and no share
                        // dialog opens.
                        activity.checkDialogDismissable(activity.dialog)
                        activity.showCustomSnackbar(
                            activity, binding.root, Util.parseFailure(activity, t).toString(),
                            true, 10
                        )
                    } catch (e: Exception) {}
                }
            }
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                activity.checkDialogDismissable(activity.dialog)
                if (response.isSuccessful()) {
                    val jsonResponse = response.body()!!
                    if (jsonResponse.statusCode == 200) {
                        // The returned data is parsed as the commission amount. When it is null,
                        // 0.0 is passed, which hides the commission line and drops the affiliate
                        // code from the link.
                        jsonResponse.data?.let{
                            showDialogShareLink(product, it.toDouble(), affiliate_code)
                        } ?: run {
                            showDialogShareLink(product, 0.0, affiliate_code)
                        }
                    } else {
                        try {
                            // A non-200 status shows the server's message, and no share dialog
                            // opens.
                            activity.showCustomSnackbar(
                                activity, binding.root,
                                jsonResponse.message.toString(), true, 10
                            )
                        } catch (e: Exception) {}
                    }
                } else {
                    try {
                        // An HTTP error shows the parsed error text. The try block keeps a late
                        // response from failing once the binding has been cleared.
                        activity.showCustomSnackbar(
                            activity, binding.root,
                            Util.parseError(response).toString(), true, 10
                        )
                    } catch (e: Exception) {}
                }
            }
        })
    }
}
