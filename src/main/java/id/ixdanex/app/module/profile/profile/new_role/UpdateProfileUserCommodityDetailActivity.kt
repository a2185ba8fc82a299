/*
 * Lets the user pick sub-categories for each commodity under their roles, then saves the changes
 * to the server. Startup runs initConfig, initUI and setListener in that order, and initUI starts
 * the load. getUserRole fetches the roles into commodity_role, and only on success calls
 * getCategory, whose data loadData joins with those roles to build one AdapterCommodityDetailNew
 * row per commodity. Rows report picks back through onMethodCallback("check_nextable"), which
 * makes checkNextable recompute isChecked and the button colour. The next button either shows
 * which commodity still lacks a pick or sends the additions and deletions through
 * editUserCommodityDetail.
 */
package id.ixdanex.app.module.profile.profile.new_role

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterCommodityDetailNew
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityUpdateProfileUserCommodityDetailBinding
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.RequestCategory
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.role.CommodityRole
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.role.UserRoleSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback

class UpdateProfileUserCommodityDetailActivity : BaseActivity(), AdapterCallbackInterface {

    lateinit var binding: ActivityUpdateProfileUserCommodityDetailBinding
    lateinit var service: APIHelper
    lateinit var token: Token

    /**
     * Roles with their commodities. It is first read from the intent and then replaced by the
     * server data in getUserRole; loadData shows "not found" while it is null.
     */
    var commodity_role: ArrayList<CommodityRole>? = null

    lateinit var adapter: ItemAdapter<AdapterCommodityDetailNew>
    lateinit var fastAdapter: FastAdapter<AdapterCommodityDetailNew>
    /**
     * True only when every row has at least one picked sub-category, as last computed by
     * checkNextable; it decides whether the next button submits.
     */
    var isChecked = false
    /**
     * When true, onBackPressed returns RESULT_OK with "isFinish" instead of the default back
     * handling; it is set only on a successful save.
     */
    var isDataUpdated = false

    /**
     * Lower-cased header and title of the first row with no pick, kept for the snackbar text; both
     * are null when every row has a pick.
     */
    var role_required: String? = null
    var commodity_required: String? = null

    /**
     * Pending requests are kept so that onDestroy can cancel them.
     */
    var callbackGetUserRole: Call<UserRoleSchema>? = null
    var callbackGetCommodity: Call<CategorySchema>? = null
    var callbackEditUsersCommodity: Call<GeneralSchema>? = null

    /**
     * Set false just before the category request and true once it answers or fails.
     */
    var isResponseReceived = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUpdateProfileUserCommodityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    override fun onBackPressed() {
        if (isDataUpdated) {
            val intent = Intent()
            intent.putExtra("isFinish", true)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        callbackGetCommodity?.cancel()
        callbackGetUserRole?.cancel()
        callbackEditUsersCommodity?.cancel()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        // getSerializableExtra returns null when the extra is absent, so commodity_role stays null
        // until getUserRole fills it.
        commodity_role = intent.getSerializableExtra("commodity_role") as ArrayList<CommodityRole>?

        binding.toolbar.title.text = "Pilih Sub-Kategori"

        // The !! throws at startup if no token is stored or no APIHelper is returned.
        token = IxdanexApplication.getInstance(this).token!!
        service = Util.getAPIHelper(this)!!

        adapter = ItemAdapter()
        // fastAdapter wraps adapter, so rows added to or cleared from adapter show in the list.
        fastAdapter = FastAdapter.with(adapter)
    }

    override fun initUI() {
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false

        // The first load starts here, after the adapter is attached to the list.
        getUserRole()
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.buttonNext.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (isChecked) {
                    editUserCommodityDetail()
                } else {
                    // No row lacks a pick yet isChecked is false, for example when the list is
                    // empty or before the delayed check has run. The message then falls back to
                    // the first row's title when there is one.
                    if (Util.isTextEmpty(commodity_required)) {
                        if (adapter.adapterItemCount != 0) {
                            showCustomSnackbar(
                                this@UpdateProfileUserCommodityDetailActivity,
                                binding.root,
                                "Mohon pilih sub-kategori ${adapter.adapterItems[0].title?.lowercase()} pada $role_required",
                                true,
                                10
                            )
                        } else {
                            showCustomSnackbar(
                                this@UpdateProfileUserCommodityDetailActivity,
                                binding.root,
                                "Mohon pilih sub-kategori",
                                true,
                                10
                            )
                        }
                    } else {
                        showCustomSnackbar(
                            this@UpdateProfileUserCommodityDetailActivity,
                            binding.root,
                            "Mohon pilih sub-kategori $commodity_required pada $role_required",
                            true,
                            10
                        )
                    }
                }
            }
        })
    }

    /**
     * A pull to refresh reloads everything through getUserRole. The timer clears the spinner
     * itself, and its first tick comes right after start, so the indicator goes away at once.
     * showProgress also disables the swipe until the load ends.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            getUserRole()

            val countDown = object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // The try blocks swallow any error from touching the binding when the timer
                    // fires.
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (ex: Exception) {
                    }
                }

                override fun onFinish() {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (ex: Exception) {
                    }
                }
            }

            countDown.start()
        }
    }

    override fun onMethodCallback(type: String, id: Long?) {
    }

    override fun onMethodCallback(type: String, id: Long?, state: String?) {
    }

    /**
     * Rows call back with "check_nextable" when their picks change. The other two overloads do
     * nothing.
     */
    override fun onMethodCallback(type: String) {
        if (type == "check_nextable") {
            checkNextable()
        }
    }

    /**
     * Walks the rows in order and stops at the first row with no picked item. Example: picks of 2,
     * 0 and 1 set isChecked true, then false at the second row. That row's header and title are
     * stored and the third row is never checked, so the button turns grey. With no rows the loop
     * never runs and isChecked stays false.
     */
    fun checkNextable() {
        isChecked = false
        role_required = null
        commodity_required = null

        // The labelled run block lets return@loop leave the forEach early, not the whole method.
        run loop@{
            adapter.adapterItems.forEach {
                isChecked = it.adapter_commodity_picked.adapterItemCount > 0

                if (!isChecked) {
                    role_required = it.header?.lowercase()
                    commodity_required = it.title?.lowercase()

                    return@loop
                }
            }
        }

        // The colour filter tints the button background, primary when it can submit and grey
        // otherwise.
        if (isChecked) {
            binding.buttonNext.background.setColorFilter(
                resources.getColor(R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            binding.buttonNext.background.setColorFilter(
                resources.getColor(R.color.grey_selector),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Only one of progress, list or not-found view is visible at a time. The next button shows
     * only together with the list.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.buttonNext.visibility = View.GONE

        binding.swipeRefresh.isEnabled = false
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.buttonNext.visibility = View.VISIBLE

        binding.swipeRefresh.isEnabled = true
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        binding.buttonNext.visibility = View.GONE

        binding.swipeRefresh.isEnabled = true
    }

    /**
     * Builds one row per commodity of each role, skipping roles whose detail id is 9 or 10.
     * Example: a role with commodities x and y gives two rows, both with the role name as header,
     * and only x has isHeader set. Each row takes the sub_category list of the first category
     * whose id equals the commodity's detail id. Without a match, data and parent_id_server stay
     * unset.
     */
    fun loadData(result: ArrayList<Category>) {
        commodity_role?.let {
            it.forEach {
                // Inside this lambda, it is the CommodityRole; the inner result.forEach shadows it
                // with each Category.
                if (it.detail?.id != 9L && it.detail?.id != 10L) {
                    var isFirst = true
                    it.newcommodity.forEach { ucbn ->
                        val commodity_detail = AdapterCommodityDetailNew(this, this)

                        commodity_detail.id = it.id
                        commodity_detail.header = it?.detail?.name

                        if (isFirst) {
                            commodity_detail.isHeader = true

                            isFirst = false
                        }

                        commodity_detail.title = ucbn.detail?.name
                        commodity_detail.user_commodity = ucbn
                        run loop@{
                            result.forEach {
                                if (it.id == ucbn?.detail?.id) {
                                    commodity_detail.parent_id_server = ucbn.id
                                    commodity_detail.data = it.sub_category

                                    return@loop
                                }
                            }
                        }

                        // The row is added after it is filled, including when no category matched.
                        adapter.add(commodity_detail)
                    }
                }
            }

            try {
                // Recomputes the next-button state one second later on the current thread's
                // looper, so the tint follows the new rows after that delay.
                Handler().postDelayed({ checkNextable() }, 1000)
            } catch (ex: Exception) {
            }

            showData()
        } ?: showDataNotFound()
    }

    //############################################################################################//
    //############################################################################################//
    //#############################__________API CALL__________####################################//
    //############################################################################################//
    //############################################################################################//

    private fun getCategory() {
        // Requests categories and, when the list is not empty, clears the adapter before loadData
        // so a refresh replaces the rows. An empty list, a non-200 status or an HTTP error shows
        // the not-found view with a warning.
        isResponseReceived = false
        callbackGetCommodity = service.getCategory("register", true, 1)

        // On a network failure both listeners go to handleLoadFailure: this one dismisses the
        // dialog and repeats the request, and callbackFailure only dismisses it.
        val callbackSuccess = View.OnClickListener {
            getDialog()?.dismiss()

            getCategory()
        }

        val callbackFailure = View.OnClickListener {
            getDialog()?.dismiss()
        }

        callbackGetCommodity!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(
                call: Call<CategorySchema>,
                response: retrofit2.Response<CategorySchema>
            ) {
                isResponseReceived = true

                // body() is forced with !!, so a successful response with an empty body throws
                // here.
                if (response.isSuccessful()) {
                    response.body()!!.let { object_response ->
                        if (object_response.statusCode == 200) {
                            if (object_response.data.size != 0) {
                                adapter.clear()
                                loadData(object_response.data)
                            } else {
                                showDataNotFound()
                                showAlert(
                                    this@UpdateProfileUserCommodityDetailActivity.getString(R.string.text_warning),
                                    "${object_response.message}",
                                    View.OnClickListener {
                                        getDialog()?.dismiss()
                                    })
                            }
                        } else {
                            showDataNotFound()
                            showAlert(
                                this@UpdateProfileUserCommodityDetailActivity.getString(R.string.text_warning),
                                Util.parseError(response).toString(),
                                View.OnClickListener {
                                    getDialog()?.dismiss()
                                })
                        }
                    }
                } else {
                    showDataNotFound()
                    showAlert(
                        this@UpdateProfileUserCommodityDetailActivity.getString(R.string.text_warning),
                        Util.parseError(response).toString(),
                        View.OnClickListener {
                            getDialog()?.dismiss()
                        })
                }
            }

            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                isResponseReceived = true
                showDataNotFound()
                handleLoadFailure(t, callbackSuccess, callbackFailure)
            }
        })
    }

    /**
     * Shows progress, fetches the user's roles with the bearer token and stores them in
     * commodity_role. Only a 200 status goes on to getCategory, so the category request always
     * runs after a role fetch. Any other outcome ends on the not-found view.
     */
    fun getUserRole() {
        showProgress()

        val callbackSuccess = View.OnClickListener {
            getDialog()?.dismiss()

            getUserRole()
        }

        val callbackFailure = View.OnClickListener {
            getDialog()?.dismiss()
        }
        callbackGetUserRole = service.getUserRole("bearer ${token.data}")

        callbackGetUserRole?.enqueue(object : Callback<UserRoleSchema> {
            override fun onResponse(
                call: Call<UserRoleSchema>,
                response: retrofit2.Response<UserRoleSchema>
            ) {
                if (response.isSuccessful()) {
                    response.body()!!.let { object_response ->
                        if (object_response.statusCode == 200) {
                            // Server data replaces whatever came in through the intent.
                            commodity_role = object_response.data

                            getCategory()
                        } else {
                            showDataNotFound()
                            showAlert(
                                this@UpdateProfileUserCommodityDetailActivity.getString(R.string.text_warning),
                                "${object_response.message}",
                                View.OnClickListener {
                                    getDialog()?.dismiss()
                                })
                        }
                    }
                } else {
                    showDataNotFound()
                    showAlert(
                        this@UpdateProfileUserCommodityDetailActivity.getString(R.string.text_warning),
                        Util.parseError(response).toString(),
                        View.OnClickListener {
                            getDialog()?.dismiss()
                        })
                }
            }

            override fun onFailure(call: Call<UserRoleSchema>, t: Throwable) {
                showDataNotFound()
                handleLoadFailure(t, callbackSuccess, callbackFailure)
            }
        })
    }

    /**
     * Builds one batch from all rows. Each item in adapter_commodity with a user_commodity_id
     * becomes a delete request carrying that id. Each picked item without one becomes a new entry
     * with id 0, its category, parent and role ids, and show 1. Example: a stored item with id 5
     * gives {id 5, delete true}.
     */
    private fun editUserCommodityDetail() {
        showLoading()

        val callbackSuccess = View.OnClickListener {
            getDialog()?.dismiss()

            editUserCommodityDetail()
        }

        val callbackFailure = View.OnClickListener {
            getDialog()?.dismiss()
        }

        var arraylist_request = ArrayList<RequestCategory>()
        adapter.adapterItems.forEach {
            it.adapter_commodity.adapterItems.forEach { itt ->
                if (itt.user_commodity_id != null) {
                    val request = RequestCategory()

                    request.id = itt.user_commodity_id
                    request.category_id = null
                    request.parent_id = null
                    request.delete = true

                    arraylist_request.add(request)
                }
            }

            it.adapter_commodity_picked.adapterItems.forEach { itt ->
                if (itt.user_commodity_id == null) {
                    val request = RequestCategory()

                    request.id = 0
                    request.category_id = itt.id
                    request.parent_id = itt.parent_id
                    request.user_newrole_id = itt.user_newrole_id
                    request.show = 1
                    request.delete = null

                    arraylist_request.add(request)
                }
            }
        }

        // With nothing to send, the activity finishes with the same result as a successful save
        // and makes no request.
        if (arraylist_request.size != 0) {
            callbackEditUsersCommodity =
                service.editUsersCommodity("bearer ${token.data}", arraylist_request)

            callbackEditUsersCommodity!!.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(
                    call: Call<GeneralSchema>,
                    response: retrofit2.Response<GeneralSchema>
                ) {
                    // The current dialog goes to checkDialogDismissable before any result
                    // handling, on success and on failure alike.
                    checkDialogDismissable(getDialog())

                    if (response.isSuccessful()) {
                        response.body()!!.let { object_response ->
                            if (object_response.statusCode == 200) {
                                // Success returns RESULT_OK with "isFinish" to the caller and
                                // closes the activity. Other statuses only show a warning and keep
                                // the screen open for another try.
                                isDataUpdated = true

                                val intent = Intent()
                                intent.putExtra("isFinish", true)
                                setResult(RESULT_OK, intent)
                                finish()
                            } else {
                                showAlert(
                                    this@UpdateProfileUserCommodityDetailActivity.getString(R.string.text_warning),
                                    "${object_response.message}",
                                    View.OnClickListener {
                                        getDialog()?.dismiss()
                                    })
                            }
                        }
                    } else {
                        showAlert(
                            this@UpdateProfileUserCommodityDetailActivity.getString(R.string.text_warning),
                            Util.parseError(response).toString(),
                            View.OnClickListener {
                                getDialog()?.dismiss()
                            })
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    checkDialogDismissable(getDialog())
                    handleLoadFailure(t, callbackSuccess, callbackFailure)
                }
            })
        } else {
            checkDialogDismissable(getDialog())
            val intent = Intent()
            intent.putExtra("isFinish", true)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

}
