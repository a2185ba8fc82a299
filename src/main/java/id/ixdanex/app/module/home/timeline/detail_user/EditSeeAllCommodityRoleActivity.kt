/*
 * Loads the signed-in user's commodity roles into a list and offers a button that opens a separate
 * editing screen. On create, the API helper and token are resolved, a FastAdapter-backed list is
 * attached to the RecyclerView, and a role request is sent. Its response fills the item adapter
 * and switches the screen between progress, list and not-found states. When the editing screen
 * returns RESULT_OK with an "isFinish" extra, the roles are fetched again and the activity records
 * that data changed, so leaving it passes the same flag to its own caller. Pending requests are
 * cancelled in onDestroy.
 */
package id.ixdanex.app.module.home.timeline.detail_user

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterTimelineNewComodityRole2
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityEditSeeAllCommodityRoleBinding
import id.ixdanex.app.model.ResponseCategory
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseGetUserCategorySchema
import id.ixdanex.app.model.schema.role.UserRoleSchema
import id.ixdanex.app.module.profile.profile.new_role.UpdateProfileUserRoleActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditSeeAllCommodityRoleActivity : BaseActivity() {

    var user_commodity: ArrayList<ResponseCategory>? = null

    /**
     * Request code for the editing screen. onActivityResult compares against it, so it must stay
     * distinct from any other request code this activity starts with.
     */
    var REFRESH_DATA_COMMODITY = 1001

    lateinit var binding: ActivityEditSeeAllCommodityRoleBinding
    var callbackGetUserCommodity: Call<ResponseGetUserCategorySchema>? = null
    var callbackGetUserRole: Call<UserRoleSchema>? = null
    lateinit var service: APIHelper
    lateinit var token: Token

    lateinit var adapter_new_commodity: ItemAdapter<AdapterTimelineNewComodityRole2>
    lateinit var fastAdapterNewComodity: FastAdapter<*>

    /**
     * Set only after the editing screen reports a finished update. It decides whether back
     * navigation returns RESULT_OK with "isFinish" or the default result.
     */
    var isDataUpdated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditSeeAllCommodityRoleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    /**
     * With an update recorded, the activity sets RESULT_OK plus "isFinish"=true and finishes,
     * forwarding the signal it received. Otherwise default back handling runs and no result is
     * set.
     */
    override fun onBackPressed() {
        if (isDataUpdated) {
            val returnIntent = Intent()
            returnIntent.putExtra("isFinish", true)
            setResult(RESULT_OK, returnIntent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Cancelling both calls keeps their callbacks from touching views after the activity is gone.
     */
    override fun onDestroy() {
        callbackGetUserCommodity?.cancel()
        callbackGetUserRole?.cancel()
        super.onDestroy()
    }

    /**
     * Must run before initUI, because initUI calls getUserRole, which needs service and token.
     * Both are forced non-null with !!, so a missing helper or token throws here.
     */
    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!

        adapter_new_commodity = ItemAdapter()
        fastAdapterNewComodity = FastAdapter.with(adapter_new_commodity)
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        binding.title.text = "Komoditas & Peranan"
        binding.revListData.layoutManager = LinearLayoutManager(this)
        // Rows are added to the ItemAdapter, while the RecyclerView displays the FastAdapter that
        // wraps it.
        binding.revListData.adapter = fastAdapterNewComodity
        binding.revListData.isNestedScrollingEnabled = false

        // Starts the first fetch directly, so no progress state is shown while it is pending.
        getUserRole()
    }

    override fun setListener() {
        binding.buttonBack.setOnClickListener {
            onBackPressed()
        }
        // OnSingleClickListener keeps repeated taps from opening the editing screen more than
        // once.
        binding.buttonEdit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@EditSeeAllCommodityRoleActivity, UpdateProfileUserRoleActivity::class.java)
                startActivityForResult(intent, REFRESH_DATA_COMMODITY)
            }
        })
    }

    /**
     * showProgress, showData and showDataNotFound each set all four views, so only one of
     * progress, list or not-found is visible. The edit button appears only alongside the list.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.buttonEdit.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.buttonEdit.visibility = View.VISIBLE
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        binding.buttonEdit.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REFRESH_DATA_COMMODITY && resultCode == RESULT_OK) {
            // A matching request with RESULT_OK assumes a non-null intent. The refresh and the
            // updated flag happen only when that intent carries "isFinish"=true.
            if (data!!.getBooleanExtra("isFinish", false)) {
                isDataUpdated = true
                getUserRole()
            }
        }
    }

    /**
     * Fetches the user's commodity categories with the same bearer token, showing progress first.
     * HTTP errors and network failures both end in the not-found state with a snackbar of the
     * parsed error.
     */
    fun getUserCommodity() {

        showProgress()

        callbackGetUserCommodity = service.getUserCommodity("bearer ${token.data}")
        callbackGetUserCommodity!!.enqueue(object : Callback<ResponseGetUserCategorySchema> {
            override fun onResponse(call: Call<ResponseGetUserCategorySchema>, response: Response<ResponseGetUserCategorySchema>) {

                if (response.isSuccessful) {
                    val data = response.body()!!

                    // A successful HTTP reply can still carry a failing status in its body. A null
                    // or non-200 statusCode is treated as an error and its message is shown.
                    if (data.statusCode == null || data.statusCode != 200) {

                        showDataNotFound()

                        showCustomSnackbar(this@EditSeeAllCommodityRoleActivity, binding.root, "" + data.message, true, 10)
                    } else {
                        val category = data.data!!
                    }
                } else {
                    showDataNotFound()

                    showCustomSnackbar(this@EditSeeAllCommodityRoleActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetUserCategorySchema>, t: Throwable) {
                showDataNotFound()

                showCustomSnackbar(this@EditSeeAllCommodityRoleActivity, binding.root, "" + Util.parseFailure(this@EditSeeAllCommodityRoleActivity, t), true, 10)
            }
        })
    }

    /**
     * Requests the user's roles and rebuilds the list from them. Both the HTTP status and the
     * body's statusCode must pass, and an empty role list leads to the not-found state rather than
     * an empty list view.
     */
    fun getUserRole() {

        callbackGetUserRole = service.getUserRole("bearer ${token.data}")
        if (callbackGetUserRole != null) {
            callbackGetUserRole!!.enqueue(object: Callback<UserRoleSchema> {
                override fun onResponse(call: Call<UserRoleSchema>, response: Response<UserRoleSchema>) {
                    if (response.isSuccessful) {
                        val data = response.body()!!

                        if (data.statusCode == null || data.statusCode != 200) {
                            showDataNotFound()

                            showCustomSnackbar(this@EditSeeAllCommodityRoleActivity, binding.root, "${data.message}", true, 10)
                        } else {

                            // A 200 body with a null data list throws here because of the !!.
                            if (data.data!!.size != 0) {
                                val role = data.data!!

                                // Clearing first makes a refresh after editing replace the rows
                                // rather than append to them. For example, two roles from the
                                // server give exactly two rows, whatever was shown before.
                                adapter_new_commodity.clear()
                                for (i in role) {
                                    // Each row gets the role's id, its detail name and images
                                    // (null when detail is absent), its updated_at as signature
                                    // and its newcommodity list as data.
                                    val adapterTimelineNewComodityRole = AdapterTimelineNewComodityRole2(this@EditSeeAllCommodityRoleActivity)
                                    adapterTimelineNewComodityRole.id = i.id
                                    adapterTimelineNewComodityRole.title = i.detail?.name
                                    adapterTimelineNewComodityRole.photo = i.detail?.image
                                    adapterTimelineNewComodityRole.photo_icon = i.detail?.image_alt
                                    adapterTimelineNewComodityRole.signature = i.updated_at
                                    adapterTimelineNewComodityRole.data = i.newcommodity
                                    adapter_new_commodity.add(adapterTimelineNewComodityRole)
                                }
                                showData()
                            } else {
                                showDataNotFound()
                            }
                        }
                    } else {
                        showDataNotFound()

                        showCustomSnackbar(this@EditSeeAllCommodityRoleActivity, binding.root, "" + Util.parseError(response), true, 10)
                    }
                }

                override fun onFailure(call: Call<UserRoleSchema>, t: Throwable) {
                    // A cancelled call, such as one cancelled from onDestroy, returns here without
                    // changing views or showing a snackbar.
                    if (call.isCanceled) return
                    showDataNotFound()

                    showCustomSnackbar(this@EditSeeAllCommodityRoleActivity, binding.root, "" + Util.parseFailure(this@EditSeeAllCommodityRoleActivity, t), true, 10)
                }
            })
        }
    }

}
