/*
 * Loads the signed-in user's roles, shows one row per role with category checkboxes, checks that
 * each role has between one and three categories, and saves only the changes. Loading runs in a
 * chain: initUI calls getUserRole, its success calls getCategory, and getCategory rebuilds the
 * adapter and schedules checkNextable. Rows report checkbox changes through
 * onMethodCallback("check_nextable"), which recomputes isChecked, isMaxCount and
 * commodity_required. The next button reads those fields and either shows a snackbar or calls
 * editUserCommodity. That method sends the diff, then finishes with an isFinish result or opens
 * UpdateProfileUserCommodityDetailActivity, depending on the role ids present.
 */
package id.ixdanex.app.module.profile.profile.new_role

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterUserCommodity
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityUpdateProfileUserComodityBinding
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
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * Implements AdapterCallbackInterface and passes itself into each AdapterUserCommodity row, so
 * rows can ask this screen to revalidate.
 */
class UpdateProfileUserComodityActivity : BaseActivity(), AdapterCallbackInterface {

    lateinit var binding: ActivityUpdateProfileUserComodityBinding

    lateinit var token: Token
    lateinit var service: APIHelper
    lateinit var adapter: ItemAdapter<AdapterUserCommodity>
    lateinit var fastAdapter: FastAdapter<AdapterUserCommodity>

    /**
     * Each field holds the newest pending call for its endpoint and is replaced on every request,
     * so onDestroy can cancel only the latest call of each kind.
     */
    var callbackGetCommodity: Call<CategorySchema>? = null
    var callbackEditUsersCommodity: Call<GeneralSchema>? = null
    var callbackGetUserRole: Call<UserRoleSchema>? = null

    /**
     * Request code for the detail screen; onActivityResult reacts only to this value.
     */
    var COMMODITY_DETAIL = 100
    /**
     * Starts as the "commodity_role" intent extra, then getUserRole overwrites it with the server
     * list; getCategory builds the rows from whichever value is current.
     */
    var commodity_role: ArrayList<CommodityRole>? = null
    var isResponseReceived: Boolean = false
    /**
     * True only when the last checkNextable pass found no row outside the one-to-three range and
     * at least one row passed; the next button saves only when this is true.
     */
    var isChecked: Boolean = false
    /**
     * Chooses between the "too many" and "none selected" snackbars for the failing row.
     */
    var isMaxCount: Boolean = false
    /**
     * Reset on each getCategory call and set when any role has detail id 8; after a save it
     * decides between opening the detail screen and finishing.
     */
    var isProductionFacilitiesFound = false
    /**
     * Set only after the server accepts a save. From then on onResume reloads the data and back
     * returns RESULT_OK with isFinish.
     */
    var isDataUpdated = false

    /**
     * Lowercased title of the first failing row, or null when no row failed or that row's title is
     * null.
     */
    var commodity_required: String? = null

    /**
     * Order matters: binding must exist before initConfig touches the toolbar, and initConfig
     * creates token, service and adapter, which initUI's getUserRole needs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateProfileUserComodityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    /**
     * onResume also runs right after onCreate, but isDataUpdated is false then, so the first load
     * comes only from initUI.
     */
    override fun onResume() {
        super.onResume()
        if (isDataUpdated) {
            getUserRole()
        }
    }

    /**
     * Before any successful save this is a plain back. After one, it returns RESULT_OK with
     * isFinish true instead.
     */
    override fun onBackPressed() {
        if (!isDataUpdated) {
            super.onBackPressed()
        } else {
            val intent = Intent()
            intent.putExtra("isFinish", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Cancels whichever calls were started; the ?. skips endpoints that were never called.
     */
    override fun onDestroy() {
        super.onDestroy()

        callbackGetCommodity?.cancel()
        callbackEditUsersCommodity?.cancel()
        callbackGetUserRole?.cancel()
    }

    /**
     * The unchecked cast accepts a null extra, so commodity_role may start as null.
     */
    override fun initConfig() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        commodity_role =
            intent.getSerializableExtra("commodity_role") as ArrayList<CommodityRole>?
        binding.toolbar.title.text = "Pilih Kategori"

        // The !! calls throw when the application has no token or Util returns no helper, so both
        // must exist before this screen opens.
        token = IxdanexApplication
            .getInstance(this)
            .token!!
        service = Util.getAPIHelper(this)!!

        // Rows are read and changed through adapter, while fastAdapter wraps it as the
        // RecyclerView adapter.
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.Companion.with(adapter)
    }

    override fun initUI() {
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false

        // Starts the role, then category load chain; the list stays hidden behind the progress bar
        // until that chain ends.
        getUserRole()
    }

    override fun setListener() {

        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }
        // Saves when the last validation passed. Otherwise it picks a message: with no failing
        // title, it names the first row's title or shows a generic prompt if there are no rows;
        // otherwise it shows the maximum message or the "pick one" message for that title.
        binding.buttonNext.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isChecked) {
                    editUserCommodity()
                } else {
                    if (Util.isTextEmpty(commodity_required)) {
                        // This branch is reached even when rows exist, for example when the
                        // failing row's title was null, so the message then names row 0 rather
                        // than the failing row.
                        if (adapter.adapterItemCount != 0) {
                            showCustomSnackbar(
                                this@UpdateProfileUserComodityActivity,
                                binding.root,
                                "Mohon pilih kategori pada ${adapter.adapterItems[0].title?.toLowerCase()}",
                                true,
                                10
                            )
                        } else {
                            showCustomSnackbar(
                                this@UpdateProfileUserComodityActivity,
                                binding.root,
                                "Mohon pilih kategori",
                                true,
                                10
                            )
                        }
                    } else {
                        if (isMaxCount) {
                            showCustomSnackbar(
                                this@UpdateProfileUserComodityActivity,
                                binding.root,
                                "${getString(R.string.text_choose_maximum_category)} pada $commodity_required",
                                true,
                                10
                            )
                        } else {
                            showCustomSnackbar(
                                this@UpdateProfileUserComodityActivity,
                                binding.root,
                                "Mohon pilih kategori pada $commodity_required",
                                true,
                                10
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Resets all three flags, then scans the rows in adapter order. Example: row A has 2 checked,
     * so isChecked is true. Row B has 0 checked, so isChecked becomes false, commodity_required
     * becomes "b", and the loop stops. With no rows isChecked stays false.
     */
    fun checkNextable() {
        isChecked = false
        commodity_required = null
        this@UpdateProfileUserComodityActivity.isMaxCount = false
        // Every role needs between one and three checked categories; stop at the first role that doesn't
        for (i in adapter.adapterItems) {
            // If a row throws while being read, that row is skipped and the flags keep the values
            // from earlier rows.
            try {
                val c = i.adapter_checkbox.adapterItems
                var pos = 0
                for (j in c) {
                    // An item that throws is simply not counted, so the row's total can be lower
                    // than what the user sees.
                    try {
                        if (j.isCheck) {
                            pos += 1
                        }
                    } catch (e: Exception) {

                    }
                }
                // Four or more checked fails with isMaxCount, and zero fails without it; one to
                // three passes and the scan goes on.
                if (pos > 3) {
                    this@UpdateProfileUserComodityActivity.isChecked = false
                    commodity_required = i.title?.toLowerCase()
                    this@UpdateProfileUserComodityActivity.isMaxCount = true
                    break
                } else if (pos == 0) {
                    this@UpdateProfileUserComodityActivity.isChecked = false
                    commodity_required = i.title?.toLowerCase()
                    break
                } else {
                    isChecked = true
                }
            } catch (e: Exception) {

            }
        }

        // Only the tint changes; the button stays clickable, and its click handler explains why
        // nothing is saved.
        if (isChecked) {
            binding.buttonNext.background.setColorFilter(resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
        } else {
            binding.buttonNext.background.setColorFilter(resources.getColor(R.color.grey_selector), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Reloads on pull. The spinner is cleared by the timer, not by the response: the first onTick
     * comes right after start(), and onFinish clears it again at two seconds. The try blocks guard
     * against the views being gone.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getUserRole()

                object : CountDownTimer(2000, 1000) {
                    override fun onTick(p0: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: Exception) {

                        }
                    }

                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: Exception) {

                        }
                    }
                }.start()
            }
        })
    }

    /**
     * Only "check_nextable" triggers revalidation; other type strings and both overloads that take
     * a value do nothing.
     */
    override fun onMethodCallback(type: String) {
        if (type == "check_nextable") {
            checkNextable()
        }
    }

    override fun onMethodCallback(type: String, value: Long?) {

    }

    override fun onMethodCallback(type: String, value: Long?, state: String?) {

    }

    /**
     * Disabling swipe here stops a pull-to-refresh from starting a second load while one is
     * running; showData and showDataNotFound turn it back on.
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
     * Only a RESULT_OK from the detail screen that carries isFinish true closes this screen with
     * the same result; any other return leaves it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == COMMODITY_DETAIL && resultCode == Activity.RESULT_OK) {
            if (data?.getBooleanExtra("isFinish", false) == true) {
                val intent = Intent()
                intent.putExtra("isFinish", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * The body rebuilds every row from commodity_role and the fetched category list. Each row gets
     * the full category list plus that role's current selections from newcommodity.
     */
    private fun getCategory() {
        isResponseReceived = false
        isProductionFacilitiesFound = false

        // The first listener retries this same request and the second only closes the dialog; both
        // go to handleLoadFailure when the network call fails.
        val listener = View.OnClickListener {
            dialog?.dismiss()
            getCategory()
        }

        val listener2 = View.OnClickListener {
            dialog?.dismiss()
        }

        // The call is stored before enqueue so onDestroy can cancel it.
        callbackGetCommodity = service.getCategory("register", false, 1)
        callbackGetCommodity!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(
                call: Call<CategorySchema>,
                response: Response<CategorySchema>
            ) {
                isResponseReceived = true
                if (response.isSuccessful) {
                    // The !! throws if a successful response has no body.
                    val data = response.body()!!
                    if (data.statusCode != null && data.statusCode == HttpURLConnection.HTTP_OK) {
                        // An OK status with an empty list also ends in the not-found state, plus
                        // an alert with the server message.
                        if (data.data.size != 0) {
                            // Clearing first means a refresh or a reload in onResume replaces the
                            // rows instead of adding duplicates.
                            adapter.clear()
                            // A null role list gives the not-found state with no alert.
                            if (commodity_role != null) {
                                for (i in commodity_role!!) {
                                    // Roles with detail ids 1 and 8 get no row, and id 8 only sets
                                    // the flag. Example: ids 1, 8 and 9 give one row, for 9, with
                                    // the flag true. A role whose detail is null passes both !=
                                    // checks and becomes a row with null role_id and title.
                                    if (i.detail?.id == 8.toLong()) {
                                        isProductionFacilitiesFound = true
                                    }
                                    if (i.detail?.id != 1.toLong() && i.detail?.id != 8.toLong()) {
                                        val adapterItem = AdapterUserCommodity(
                                            this@UpdateProfileUserComodityActivity,
                                            this@UpdateProfileUserComodityActivity
                                        )
                                        adapterItem.id = i.id
                                        adapterItem.role_id = i.detail?.id
                                        adapterItem.title = i.detail?.name
                                        adapterItem.commodity = data.data
                                        adapterItem.user_commodity = i.newcommodity
                                        adapter.add(adapterItem)
                                    }
                                }

                                // Handler() binds to the calling thread's looper. Validation runs
                                // one second after the rows are added, so until then isChecked and
                                // the button tint keep their previous values. If every role was
                                // skipped, showData still shows an empty list with the button.
                                try {
                                    val handler = Handler()
                                    handler.postDelayed(
                                        {
                                            checkNextable()
                                        },
                                        1000
                                    )
                                } catch (e: Exception) {
                                }
                                showData()
                            } else {
                                showDataNotFound()
                            }
                        } else {
                            showDataNotFound()
                            showAlert(getString(R.string.text_warning), "" + data.message) {
                                dialog?.dismiss()
                            }
                        }
                    } else {
                        showDataNotFound()
                        showAlert(getString(R.string.text_warning), Util.parseError(response).toString()) {
                            dialog?.dismiss()
                        }
                    }
                } else {
                    showDataNotFound()
                    showAlert(getString(R.string.text_warning), Util.parseError(response).toString()) {
                        dialog?.dismiss()
                    }
                }
            }

            // Any transport failure, including a cancelled call, ends in the not-found state.
            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                isResponseReceived = true
                showDataNotFound()
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

    /**
     * Sends only changes. A checked box with no user_commodity_id becomes an add (id 0,
     * category_id, user_newrole_id set to the row id, show 1). An unchecked box that has a
     * user_commodity_id becomes a delete of that id. Example: category 6 newly checked and
     * existing link 77 unchecked give two entries.
     */
    private fun editUserCommodity() {
        showLoading()
        var isInvestorFound = false
        var isLogisticFound = false

        val listener = View.OnClickListener {
            dialog?.dismiss()
            editUserCommodity()
        }

        val listener2 = View.OnClickListener {
            dialog?.dismiss()
        }

        val commodity = ArrayList<RequestCategory>()
        for (i in adapter.adapterItems) {
            // Role ids 9 and 10 are recorded only to choose where to go after saving.
            if (i.role_id == 9.toLong()) {
                isInvestorFound = true
            }

            if (i.role_id == 10.toLong()) {
                isLogisticFound = true
            }

            for (j in i.adapter_checkbox.adapterItems) {
                if (j.isCheck && j.user_commodity_id == null) {
                    val item = RequestCategory()
                    item.id = 0
                    item.category_id = j.id?.toInt()
                    item.user_newrole_id = i.id
                    item.parent_id = null
                    item.delete = null
                    item.show = 1
                    commodity.add(item)
                } else if (!j.isCheck && j.user_commodity_id != null) {
                    val item = RequestCategory()
                    item.id = j.user_commodity_id
                    item.category_id = null
                    item.parent_id = null
                    item.delete = true
                    commodity.add(item)
                }
            }
        }

        // With no changes, no request is sent. The dialog is closed and the same routing as after
        // a save applies, but isDataUpdated is not set, so back stays plain.
        if (commodity.size == 0) {
            checkDialogDismissable(dialog)

            // Routing: one row with role 9 or 10, or two rows holding both 9 and 10, finishes with
            // isFinish unless a role with id 8 exists, in which case the detail screen opens. Any
            // other mix opens the detail screen. Example: rows for 9 and 11 open the detail
            // screen.
            if (adapter.adapterItemCount == 1) {
                if (isInvestorFound || isLogisticFound) {
                    if (isProductionFacilitiesFound) {
                        startActivityForResult(
                            Intent(this, UpdateProfileUserCommodityDetailActivity::class.java),
                            COMMODITY_DETAIL
                        )
                    } else {
                        val intent = Intent()
                        intent.putExtra("isFinish", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                } else {
                    startActivityForResult(
                        Intent(this, UpdateProfileUserCommodityDetailActivity::class.java),
                        COMMODITY_DETAIL
                    )
                }
            } else if (adapter.adapterItemCount == 2) {
                if (isInvestorFound && isLogisticFound) {
                    if (isProductionFacilitiesFound) {
                        startActivityForResult(
                            Intent(this, UpdateProfileUserCommodityDetailActivity::class.java),
                            COMMODITY_DETAIL
                        )
                    } else {
                        val intent = Intent()
                        intent.putExtra("isFinish", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                } else {
                    startActivityForResult(
                        Intent(this, UpdateProfileUserCommodityDetailActivity::class.java),
                        COMMODITY_DETAIL
                    )
                }
            } else {
                startActivityForResult(
                    Intent(this, UpdateProfileUserCommodityDetailActivity::class.java),
                    COMMODITY_DETAIL
                )
            }

            return
        }

        // All adds and deletes go in one request, authorized with the "bearer" token header.
        callbackEditUsersCommodity = service.editUsersCommodity("bearer ${token.data}", commodity)
        callbackEditUsersCommodity!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The loading dialog is closed before any branch, so the alerts and navigation
                // below never sit under it.
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode != null && data.statusCode == HttpURLConnection.HTTP_OK) {
                        // Set before navigating, so returning from the detail screen triggers
                        // onResume's reload and back reports the change.
                        isDataUpdated = true
                        if (adapter.adapterItemCount == 1) {
                            if (isInvestorFound || isLogisticFound) {
                                if (isProductionFacilitiesFound) {
                                    startActivityForResult(
                                        Intent(
                                            this@UpdateProfileUserComodityActivity,
                                            UpdateProfileUserCommodityDetailActivity::class.java
                                        ),
                                        COMMODITY_DETAIL
                                    )
                                } else {
                                    val intent = Intent()
                                    intent.putExtra("isFinish", true)
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                }
                            } else {
                                startActivityForResult(
                                    Intent(
                                        this@UpdateProfileUserComodityActivity,
                                        UpdateProfileUserCommodityDetailActivity::class.java
                                    ),
                                    COMMODITY_DETAIL
                                )
                            }
                        } else if (adapter.adapterItemCount == 2) {
                            if (isInvestorFound && isLogisticFound) {
                                if (isProductionFacilitiesFound) {
                                    startActivityForResult(
                                        Intent(
                                            this@UpdateProfileUserComodityActivity,
                                            UpdateProfileUserCommodityDetailActivity::class.java
                                        ),
                                        COMMODITY_DETAIL
                                    )
                                } else {
                                    val intent = Intent()
                                    intent.putExtra("isFinish", true)
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                }
                            } else {
                                startActivityForResult(
                                    Intent(
                                        this@UpdateProfileUserComodityActivity,
                                        UpdateProfileUserCommodityDetailActivity::class.java
                                    ),
                                    COMMODITY_DETAIL
                                )
                            }
                        } else {
                            startActivityForResult(
                                Intent(
                                    this@UpdateProfileUserComodityActivity,
                                    UpdateProfileUserCommodityDetailActivity::class.java
                                ),
                                COMMODITY_DETAIL
                            )
                        }
                    } else {
                        // An HTTP success whose status code is not OK shows the server message;
                        // the screen stays open and nothing is marked updated.
                        showAlert(getString(R.string.text_warning), "" + data.message) {
                            dialog?.dismiss()
                        }
                    }
                } else {
                    showAlert(getString(R.string.text_warning), Util.parseError(response).toString()) {
                        dialog?.dismiss()
                    }
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

    /**
     * First step of the load chain. The progress view stays up until getCategory ends the chain,
     * so a failure at either step ends in the not-found state.
     */
    fun getUserRole() {
        showProgress()

        val listener = View.OnClickListener {
            dialog?.dismiss()
            getUserRole()
        }

        val listener2 = View.OnClickListener {
            dialog?.dismiss()
        }

        callbackGetUserRole = service.getUserRole("bearer ${token.data}")
        callbackGetUserRole?.enqueue(object : Callback<UserRoleSchema> {
            override fun onResponse(call: Call<UserRoleSchema>, response: Response<UserRoleSchema>) {
                if (response.isSuccessful) {
                    val data = response.body()
                    // The !! throws if a successful response has no body.
                    if (data!!.statusCode != null && data!!.statusCode == HttpURLConnection.HTTP_OK) {
                        // Replaces any roles from the intent, so later rebuilds reflect server
                        // state.
                        commodity_role = data.data
                        getCategory()
                    } else {
                        showDataNotFound()
                        showAlert(getString(R.string.text_warning), data.message.toString()) {
                            dialog?.dismiss()
                        }
                    }
                } else {
                    showDataNotFound()
                    showAlert(getString(R.string.text_warning), Util.parseError(response).toString()) {
                        dialog?.dismiss()
                    }
                }
            }

            override fun onFailure(call: Call<UserRoleSchema>, t: Throwable) {
                showDataNotFound()
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

}
