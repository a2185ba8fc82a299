/*
 * Shows one store ad's click history. initConfig reads the ad's id, title, status and summary from
 * the launching intent. It then fills a RecyclerView: the first row is a summary header and the
 * rows below it are history entries fetched page by page over Retrofit. items is the shared
 * backing list. The header goes in first, each page appends to it, and every change reaches the
 * adapter through FastAdapterDiffUtil. Toggling the ad's status calls the server, flips
 * status_ads_id on success and sets isDataUpdated, so that leaving the screen returns RESULT_OK to
 * the caller.
 */
package id.ixdanex.app.module.profile.broadcast

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ModelAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterAdsHistoryClickRev
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityNewAdsHistoryDetailBinding
import id.ixdanex.app.model.AdsHistory.AdsHistory
import id.ixdanex.app.model.AdsHistory.AdsHistoryClick
import id.ixdanex.app.model.AdsHistory.StoreAdsLocation
import id.ixdanex.app.model.AdsHistory.StoreAdsType
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.adsHistory.AdsHistoryClickSchema
import id.ixdanex.app.model.schema.adsHistory.ChangeStatusStoreAdsSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewAdsHistoryDetailActivity : BaseActivity() {

    lateinit var binding : ActivityNewAdsHistoryDetailBinding

    // init item adapter
    var items: MutableList<AdapterAdsHistoryClickRev> = ArrayList()
    /**
     * Created in initConfig and attached to the list in initUI. Its itemAdapter is always
     * reassigned from items, so items is the single source of rows.
     */
    lateinit var fastItemAdapter: FastItemAdapter<AdapterAdsHistoryClickRev>

    // retrofit
    lateinit var service: APIHelper
    /**
     * Kept so onDestroy can cancel a pending page request. A canceled call reaches onFailure,
     * which then skips all UI work.
     */
    var callbackGetMyStoreAdsHistory: Call<AdsHistoryClickSchema>? = null
    /**
     * Kept for the same reason as the history call, so onDestroy can cancel a pending status
     * change.
     */
    var callbackChangeStatusStoreAds: Call<GeneralSchema>? = null
    /**
     * Read once in initConfig from the application's stored Token and placed after "bearer " in
     * the header of both requests.
     */
    var token: String? = null

    /**
     * True while a page request is pending, so the scroll listener does not start a second one.
     * Both callbacks clear it.
     */
    var isLoading = false
    /**
     * Number of history rows already loaded. It is sent as the next page's offset and advanced by
     * each page's size in loadData.
     */
    var offset = 0
    var limit = Constants.LIMIT_ITEM
    /**
     * Becomes true once a page returns fewer than limit rows, which stops the scroll listener from
     * asking for more. A fresh load resets it.
     */
    var isMax: Boolean = false
    /**
     * Set only after a successful status change, and read by onBackPressed to report the change to
     * the caller.
     */
    var isDataUpdated: Boolean = false

    // param
    var store_ads_id: Long? = -1L
    var title_ads: String? = null
    /**
     * Ad status: 1 and 2 select the two button styles and any other value hides the button. It is
     * -1 when the extra is absent.
     */
    var status_ads_id: Int? = null
    var role_ads: String? = null
    var commodity_ads: String? = null
    var location_ads: String? = null
    var photo_store_ads: String? = null
    var signature_store_ads: String? = null
    /**
     * Serialized summary passed in by the caller and handed unchanged to the header row.
     */
    var data_info: AdsHistory? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewAdsHistoryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView because initConfig and everything it calls use binding.
        initConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps late responses from updating views of a destroyed activity.
        if (callbackGetMyStoreAdsHistory != null) {
            callbackGetMyStoreAdsHistory!!.cancel()
        }

        if (callbackChangeStatusStoreAds != null) {
            callbackChangeStatusStoreAds!!.cancel()
        }
    }

    override fun onBackPressed() {
        if (isDataUpdated) {
            val intent = Intent()
            // The caller can read this extra. When nothing changed, default back handling finishes
            // without setting a result.
            intent.putExtra("isDataUpdated", true)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun initConfig() {
        // intent data
        store_ads_id = intent.getLongExtra("store_ads_id", -1)
        title_ads = intent.getStringExtra("title_ads")
        status_ads_id = intent.getIntExtra("status_ads_id", -1)
        role_ads = intent.getStringExtra("role_ads")
        commodity_ads = intent.getStringExtra("commodity_ads")
        location_ads = intent.getStringExtra("location_ads")
        photo_store_ads = intent.getStringExtra("photo_store_ads")
        signature_store_ads = intent.getStringExtra("signature_store_ads")
        data_info = intent.getSerializableExtra("data_info") as AdsHistory?

        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        // pass to fastadapter
        fastItemAdapter = FastItemAdapter()

        // retrofit
        service = Util.getAPIHelper(this)!!
        val storage: Token? = IxdanexApplication.getInstance(this).token
        token = if (storage != null) {
            storage.data
        } else {
            null
        }

        // Without an ad id no history request can be made, so the screen closes at once and no
        // listeners are set.
        if (store_ads_id != -1L) {
            initUI()
            setListener()
        } else {
            finish()
        }
    }

    override fun initUI() {
        if (!Util.isTextEmpty(title_ads)) {
            binding.toolbar.title.text = "Iklan ${title_ads}"
        } else {
            binding.toolbar.title.text = "Iklan"
        }

        val linearLayoutManager = LinearLayoutManager(this)
        // Lays out up to 20 rows ahead when the list is nested in scrolling content.
        linearLayoutManager.initialPrefetchItemCount = 20
        binding.revListData.layoutManager = linearLayoutManager
        binding.revListData.adapter = fastItemAdapter
        binding.revListData.isNestedScrollingEnabled = true

        // Placeholder counts shown until data arrives.
        binding.countView.text = "0"
        binding.countClick.text = "0"

        // Order matters here. The header row must be in items before setStatusAdsAdapter looks it
        // up and before the first page appends below it.
        loadDefaultInfo()
        setStatusAdsAdapter()
        getMyStoreAdsHistory()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // Loads the next page when a scroll settles near the end of the list. Each scroll state
        // change re-checks the guard flags, so a pending or exhausted load is never repeated.
        binding.revListData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var linearLayoutManager = binding.revListData.layoutManager as LinearLayoutManager

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    val visibleItemCount = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val total = linearLayoutManager.itemCount

                    if (!isLoading && !isMax) {
                        // Example: with 23 rows (the header plus 22 entries), the last fully
                        // visible position must reach 19, since 23 - 3 = 20 <= 19 + 1, before the
                        // next page is requested.
                        if ((total - 3) <= (visibleItemCount + 1)) {
                            getMyStoreAdsHistory(true)
                        }
                    }
                } catch (e: Exception) {}
            }
        })

        // Each press asks the server to switch the ad to the opposite status through
        // changeStatusStoreAds.
        binding.buttonActionAds.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                changeStatusStoreAds()
            }
        })
    }

    /**
     * Styles the bottom action button for status_ads_id and passes that status to the header row
     * (type_adapter 2), which shows it inside the list. It sets no text on binding.status and only
     * hides that label when the status is neither 1 nor 2.
     */
    fun setStatusAdsAdapter() {
        when (status_ads_id) {
            1 -> {
                binding.buttonActionAds.visibility = View.VISIBLE
                binding.buttonActionAds.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_red_dark)
                binding.buttonActionAds.setTextColor(resources.getColor(R.color.red_dark))
                binding.buttonActionAds.text = "Non-Aktifkan Iklan"
            }
            2 -> {
                binding.buttonActionAds.visibility = View.VISIBLE
                binding.buttonActionAds.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                binding.buttonActionAds.setTextColor(resources.getColor(R.color.colorPrimary))
                binding.buttonActionAds.text = "Aktifkan Iklan"
            }
            else -> {
                binding.buttonActionAds.visibility = View.GONE
                binding.status.visibility = View.GONE
            }
        }

        // Only the first header row is updated. Any exception from the lookup is swallowed, so the
        // button styling above still stands.
        try {
            val items = fastItemAdapter.adapterItems
            for (item in items) {
                if ((item as AdapterAdsHistoryClickRev).type_adapter === 2) {
                    item.setStatusAdsAdapter(status_ads_id)
                    break
                }
            }
        } catch (e: Exception) {}
    }

    /**
     * Applies the same button styling as setStatusAdsAdapter, but shows the status as a colored
     * label in binding.status instead of updating the header row.
     */
    fun setStatusAds() {
        when (status_ads_id) {
            1 -> {
                binding.buttonActionAds.visibility = View.VISIBLE
                binding.buttonActionAds.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_red_dark)
                binding.buttonActionAds.setTextColor(resources.getColor(R.color.red_dark))
                binding.buttonActionAds.text = "Non-Aktifkan Iklan"

                binding.status.visibility = View.VISIBLE
                binding.status.text = "Sedang Aktif"
                binding.status.setBackgroundResource(R.drawable.rounded_bg_4dp_green)
            }
            2 -> {
                binding.buttonActionAds.visibility = View.VISIBLE
                binding.buttonActionAds.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                binding.buttonActionAds.setTextColor(resources.getColor(R.color.colorPrimary))
                binding.buttonActionAds.text = "Aktifkan Iklan"

                binding.status.visibility = View.VISIBLE
                binding.status.text = "Tidak Aktif"
                binding.status.setBackgroundResource(R.drawable.rounded_bg_4dp_grey)
            }
            else -> {
                binding.buttonActionAds.visibility = View.GONE
                binding.status.visibility = View.GONE
            }
        }
    }

    /**
     * Called only for a fresh load; load-more requests keep the list on screen.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.revListData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception) {}
    }

    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception) {}
    }

    /**
     * Leaves the list visible next to the empty layout, so the header row with its totals stays on
     * screen when there are no entries.
     */
    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.VISIBLE
        } catch (e: Exception) {}
    }

    /**
     * Fills the standalone info views from the intent extras. Role and commodity are rendered as
     * HTML, with the value wrapped in a span colored with the grey_darker resource.
     */
    fun loadInfo() {

        binding.titleAds.text = title_ads
        binding.role.text = Util.loadHtmlView("Target Peranan: " + "<span style='color:" + resources.getColor(R.color.grey_darker) + "'>" + role_ads + "</span>", binding.role)
        binding.commodity.text = Util.loadHtmlView("Target Kategori: " + "<span style='color:" + resources.getColor(R.color.grey_darker) + "'>" + commodity_ads + "</span>", binding.commodity)

        // When the location extra is empty, the view keeps whatever text the layout gives it.
        if (!Util.isTextEmpty(location_ads)) {
            binding.location.text = location_ads
        }

        // Passes the image view's current width to the image loader as the scaling width.
        val width = binding.imageStore.width
        Util.loadRoundedImageWithScale(
                this,
                Constants.IMG_URL + photo_store_ads,
                binding.imageStore,
                8,
                1,
                signature_store_ads + "",
                false,
                width
        )
    }

    /**
     * Builds the header row: type_adapter 2 marks it for the lookups elsewhere, its id comes from
     * the current time and it carries the serialized summary.
     */
    fun loadDefaultInfo() {
        val row = AdapterAdsHistoryClickRev(this)
        row.id = System.currentTimeMillis()
        row.data_info = data_info
        row.type_adapter = 2
        items.add(row)

        // Assigning the whole list lets FastAdapterDiffUtil compare it with what the adapter shows
        // and dispatch only the changes.
        FastAdapterDiffUtil[fastItemAdapter.itemAdapter] = items
    }

    /**
     * Maps each AdsHistoryClick to an entry row of type_adapter 1, taking title, date, store photo
     * url and photo created_at from the nested store ad. The rows are appended to items, the diff
     * is pushed, and paging state is advanced.
     */
    fun loadData(result: ArrayList<AdsHistoryClick>, isLoadMore: Boolean = false) {
        for (i in result.indices) {
            val row = AdapterAdsHistoryClickRev(this)
            row.id = result[i].id
            row.type_adapter = 1
            row.title = result[i].store_ads?.title
            row.date = result[i].created_at
            row.photo = result[i].store_ads?.store?.photo?.url
            row.signature = result[i].store_ads?.store?.photo?.created_at

            if (result[i].store_ads != null) {
                if (result[i].store_ads!!.store_ads_location != null) {
                    if (result[i].store_ads!!.store_ads_location!!.size != 0) {
                        val storeAdsLocations: List<StoreAdsLocation> = result[i].store_ads!!.store_ads_location!!

                        // only the first location is shown
                        for (j in storeAdsLocations.indices) {
                            val storeAdsLocation: StoreAdsLocation = storeAdsLocations[j]

                            if (storeAdsLocation.province != null && storeAdsLocation.regency != null) {
                                row.location = storeAdsLocation.province!!.name
                                row.location = storeAdsLocation.regency!!.name
                                break
                            } else if (storeAdsLocation.province != null) {
                                row.location = storeAdsLocation.province!!.name
                                break
                            } else if (storeAdsLocation.regency != null) {
                                row.location = storeAdsLocation.regency!!.name
                                break
                            } else {
                                row.location = "Seluruh Indonesia"
                                break
                            }
                        }
                    }
                }
            }

            var ads_type: StoreAdsType? = null
            if (result[i] != null) {
                ads_type = result[i].store_ads_type
            }
            // A row without an ad type gets a null value.
            if (ads_type != null) {
                row.value = result[i].store_ads_type!!.value
            } else {
                row.value = null
            }

            items.add(row)
        }

        FastAdapterDiffUtil[fastItemAdapter.itemAdapter] = items

        // Example: with limit 10, a page of 10 rows moves offset from 0 to 10 and leaves isMax
        // false. A page of 4 moves it to 14 and sets isMax, which ends paging.
        offset += result.size
        if (result.size < limit) {
            isMax = true
        }

        showData()
    }

    /**
     * A fresh load (isLoadMore false) resets offset and isMax and shows the progress bar. A
     * load-more keeps the list visible and asks for the rows after offset. Every successful
     * response also refreshes the header's view, click and expense totals.
     */
    fun getMyStoreAdsHistory(isLoadMore: Boolean = false) {
        isLoading = true

        if (!isLoadMore) {
            offset = 0
            isMax = false
            showProgress()
        }

        // store_ads_id is non-null here because getLongExtra returns a plain long and initConfig
        // only proceeds when it is not -1.
        callbackGetMyStoreAdsHistory = service.getMyStoreAdsHistory(
                "bearer $token",
                store_ads_id!!,
                offset,
                limit
        )
        callbackGetMyStoreAdsHistory?.enqueue(object : Callback<AdsHistoryClickSchema?> {
            override fun onResponse(call: Call<AdsHistoryClickSchema?>, response: Response<AdsHistoryClickSchema?>) {
                // Cleared before any branch, so success, error and empty responses all re-enable
                // scroll paging.
                isLoading = false
                if (response.isSuccessful) {
                    val schema: AdsHistoryClickSchema? = response.body()
                    // A successful HTTP response with an empty body throws here on the !!.
                    if (schema!!.statusCode == 200) {
                        //success
                        val result = schema.result

                        try {
                            // The header totals are refreshed on every successful page, not just
                            // the first, and pushed with their own diff.
                            for (item in items) {
                                if ((item as AdapterAdsHistoryClickRev).type_adapter === 2) {
                                    item.view = schema.view
                                    item.click = schema.click
                                    item.expense = schema.expense

                                    FastAdapterDiffUtil[fastItemAdapter.itemAdapter] = items
                                    break
                                }
                            }
                        } catch (e: Exception) {}

                        if (result != null && result.size != 0) {
                            loadData(result, isLoadMore)
                        } else {
                            // An empty page during load-more leaves the list and isMax unchanged
                            // and shows nothing.
                            if (!isLoadMore) {
                                showDataNotFound()
                            }
                        }
                    } else {
                        if (!isLoadMore) {
                            showDataNotFound()
                        }
                        showCustomSnackbar(this@NewAdsHistoryDetailActivity, binding.root, schema.message + "", true,
                                10)
                    }
                } else {
                    if (!isLoadMore) {
                        showDataNotFound()
                    }
                    showCustomSnackbar(this@NewAdsHistoryDetailActivity, binding.root, Util.parseError(response) + "", true,
                            10)
                }
            }

            override fun onFailure(call: Call<AdsHistoryClickSchema?>, t: Throwable) {
                isLoading = false
                // A canceled call comes from onDestroy, so the views are left untouched.
                if (!call.isCanceled()) {
                    if (!isLoadMore) {
                        showDataNotFound()
                    }
                    showCustomSnackbar(this@NewAdsHistoryDetailActivity, binding.root, Util.parseFailure(this@NewAdsHistoryDetailActivity, t) + "", true,
                            10)
                }
            }
        })
    }

    /**
     * Shows the loading dialog and requests the opposite status: 1 becomes 2, and any other value,
     * including null or -1, becomes 1. The local status changes only after the server confirms.
     */
    fun changeStatusStoreAds() {
        showLoading()

        val changeStatusStoreAdsSchema = ChangeStatusStoreAdsSchema()
        changeStatusStoreAdsSchema.store_ads_id = store_ads_id
        if (status_ads_id != null && status_ads_id === 1) {
            changeStatusStoreAdsSchema.status_id = 2
        } else {
            changeStatusStoreAdsSchema.status_id = 1
        }

        callbackChangeStatusStoreAds = service.changeStatusStoreAds(
                "bearer $token",
                changeStatusStoreAdsSchema
        )
        callbackChangeStatusStoreAds?.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                // The loading dialog is dismissed before the outcome is handled, so it closes on
                // every server response.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema: GeneralSchema? = response.body()
                    if (schema!!.statusCode == 200) {
                        //success
                        if (status_ads_id != null && status_ads_id === 1) {
                            status_ads_id = 2
                        } else {
                            status_ads_id = 1
                        }
                        isDataUpdated = true

                        setStatusAdsAdapter()

                    } else {
                        showCustomSnackbar(this@NewAdsHistoryDetailActivity, binding.root, schema.message + "", true,
                                10)
                    }
                } else {
                    showCustomSnackbar(this@NewAdsHistoryDetailActivity, binding.root, Util.parseError(response) + "", true,
                            10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                // A canceled call comes from onDestroy, so neither the dialog nor the snackbar is
                // touched.
                if (!call.isCanceled()) {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@NewAdsHistoryDetailActivity, binding.root, Util.parseFailure(this@NewAdsHistoryDetailActivity, t) + "", true,
                            10)
                }
            }
        })
    }
}
