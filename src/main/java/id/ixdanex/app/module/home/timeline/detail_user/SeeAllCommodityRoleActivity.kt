/*
 * Loads a user's profile by username and lists each of its roles, with their commodities, in a
 * RecyclerView. onCreate runs initConfig, initUI and setListener in that order, so the service,
 * token and adapters exist before initUI starts the request. The Retrofit callback fills the item
 * adapter through loadData. The three show methods switch between progress, list and not-found
 * views. The pending call is stored so onDestroy can cancel it.
 */
package id.ixdanex.app.module.home.timeline.detail_user

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterTimelineNewComodityRole2
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivitySeeAllCommodityRoleBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.model.schema.ResponseGetProfileUserSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SeeAllCommodityRoleActivity : BaseActivity() {

    lateinit var binding: ActivitySeeAllCommodityRoleBinding
    lateinit var service: APIHelper
    lateinit var token: Token

    lateinit var adapter_new_commodity: ItemAdapter<AdapterTimelineNewComodityRole2>
    lateinit var fastAdapterNewComodity: FastAdapter<*>
    var callbackGetProfile: Call<ResponseGetProfileUserSchema>? = null

    var username:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeeAllCommodityRoleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Cancels any request still running when the activity is destroyed.
        if (callbackGetProfile != null) callbackGetProfile!!.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // Concatenating onto an empty string means a missing extra becomes the text "null", not an
        // empty name.
        username = "" + intent.getStringExtra("username")

        // Both non-null assertions throw at startup if no helper or token is available.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!

        adapter_new_commodity = ItemAdapter()
        // The FastAdapter wraps the ItemAdapter, so items added to adapter_new_commodity show up
        // in the list bound in initUI.
        fastAdapterNewComodity = FastAdapter.with(adapter_new_commodity)
    }

    override fun initUI() {
        Util.setStatusBarColor(
            this,
            "#ffffff",
            binding.root
        )

        binding.toolbar.title.text = "Komoditas & Peranan"

        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapterNewComodity
        // Nested scrolling is turned off for the list.
        binding.revListData.isNestedScrollingEnabled = false

        getProfileUser(username)
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            this.onBackPressed()
        }
    }

    /**
     * Each of the three view states shows exactly one of progress bar, list or not-found layout
     * and hides the other two.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    fun loadData(data: UserProfile) {
        // An empty role list counts as no data rather than an empty list.
        if (data.newrole.size == 0) {
            showDataNotFound()
        } else {
            // Each role becomes one item, appended without clearing, so three roles give three
            // rows; title and images stay null when the role has no detail.
            for (obj in data.newrole) {
                val item = AdapterTimelineNewComodityRole2(this)
                item.id = obj.id
                item.title = obj.detail?.name
                item.photo = obj.detail?.image
                item.photo_icon = obj.detail?.image_alt
                item.signature = obj.updated_at
                item.data = obj.newcommodity
                adapter_new_commodity.add(item)
            }
            showData()
        }
    }

    fun getProfileUser(username: String) {
        showProgress()
        // The call is kept in a field so onDestroy can cancel it; the token is sent with a "bearer
        // " prefix.
        callbackGetProfile = service.getProfileUser("bearer " + token.data, username)
        callbackGetProfile!!.enqueue(object : Callback<ResponseGetProfileUserSchema> {
            override fun onResponse(
                call: Call<ResponseGetProfileUserSchema>,
                response: Response<ResponseGetProfileUserSchema>
            ) {
                if (response.isSuccessful) {
                    // A successful HTTP response with no body throws here.
                    val resDataTimeline = response.body()!!
                    // Only statusCode 200 with non-null data fills the list; any other code shows
                    // not-found and a snackbar with the server message, which is asserted
                    // non-null.
                    if (resDataTimeline.statusCode == 200) {
                        val data_timeline = resDataTimeline.data
                        if (data_timeline != null) {
                            loadData(data_timeline)
                        } else {
                            showDataNotFound()
                        }
                    } else {
                        showDataNotFound()
                        showCustomSnackbar(
                            this@SeeAllCommodityRoleActivity,
                            binding.root,
                            resDataTimeline.message!!,
                            true,
                            10
                        )
                    }
                } else {
                    // HTTP errors show the parsed error body in a snackbar.
                    showDataNotFound()
                    showCustomSnackbar(
                        this@SeeAllCommodityRoleActivity,
                        binding.root,
                        Util.parseError(response).toString(),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetProfileUserSchema>, t: Throwable) {
                // Network failures show not-found with no snackbar.
                showDataNotFound()
            }
        })
    }
}
