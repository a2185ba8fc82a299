/*
 * Drives a screen where the user picks categories for each of their roles, loads the data, checks
 * the picks, saves the changes and routes to the next screen. Loading always runs getUserRole,
 * then getCategory, then showData, and checkNextable runs one second later. checkNextable runs
 * again whenever an item reports "check_nextable", and the Next button then calls
 * editUserCommodity. The flags isChecked, commodity_required, isMaxCount,
 * isProductionFacilitiesFound and isDataUpdated carry state between these steps. An "isFinish"
 * result from the next screen is passed back to this screen's caller, so the whole chain of
 * screens closes.
 */
package id.ixdanex.app.module.pickAfterLogin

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
import id.ixdanex.app.databinding.ActivityPickRoleCommodityBinding
import id.ixdanex.app.model.LocalDbValidation
import id.ixdanex.app.model.RequestCategory
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.role.CommodityRole
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.role.UserRoleSchema
import id.ixdanex.app.module.register.UploadPhotoProfileActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements AdapterCallbackInterface because each AdapterUserCommodity item is built with this
 * activity as its callback, which lets an item ask for validation to run again.
 */
class PickRoleCommodityActivity: BaseActivity(), AdapterCallbackInterface {

    lateinit var token: Token
    lateinit var service: APIHelper
    lateinit var realm: Realm
    lateinit var adapter: ItemAdapter<AdapterUserCommodity>
    lateinit var fastAdapter: FastAdapter<AdapterUserCommodity>
    lateinit var binding: ActivityPickRoleCommodityBinding
    var name: String? = ""
    /**
     * Never read here, only forwarded unchanged as the "deeplink" extra to whichever screen comes
     * next.
     */
    var deeplink: String? = null
    /**
     * The three Call fields keep the pending requests so onDestroy can cancel them.
     */
    var callbackGetCommodity: Call<CategorySchema>? = null
    var callbackEditUsersCommodity: Call<GeneralSchema>? = null
    var callbackGetUserRole: Call<UserRoleSchema>? = null
    /**
     * Becomes true only after a successful save. From then on, back returns isFinish to the caller
     * and onResume reloads from the server.
     */
    var isDataUpdated: Boolean = false
    /**
     * One request code is used for both next screens, so onActivityResult handles their results
     * the same way.
     */
    var COMMODITY_DETAIL = 100
    /**
     * Starts from the intent extra, but getUserRole replaces it with server data before
     * getCategory reads it.
     */
    var commodity_role: ArrayList<CommodityRole>? = null
    /**
     * True only when the last checkNextable pass found every group holding 1 to 3 checked
     * categories.
     */
    var isChecked: Boolean = false
    /**
     * Lower-cased title of the first group that failed validation. It is null before any check
     * runs and when every group passes.
     */
    var commodity_required: String? = null
    /**
     * Set by getCategory when any role's detail id is 8. It decides between the two next screens
     * in editUserCommodity.
     */
    var isProductionFacilitiesFound: Boolean = false
    /**
     * True when the failing group in commodity_required had more than 3 checks rather than none.
     */
    var isMaxCount: Boolean = false
    /**
     * False while the category request is pending, true once it answers or fails.
     */
    var isResponseReceived: Boolean = false

    /**
     * The order matters: binding must exist before initConfig uses binding.root, and initUI starts
     * the load, which needs the token and service that initConfig sets up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPickRoleCommodityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initConfig()
        initUI()
        setListener()
    }

    /**
     * onResume also runs right after onCreate, but isDataUpdated is still false then, so the first
     * load happens only once, from initUI. After a save, returning here fetches the server state
     * again.
     */
    override fun onResume() {
        super.onResume()
        if (isDataUpdated) {
            getUserRole()
        }
    }

    /**
     * Once data has been saved, back returns RESULT_OK with isFinish true so the caller can finish
     * as well. Otherwise back behaves normally.
     */
    override fun onBackPressed() {
        if (!isDataUpdated) {
            super.onBackPressed()
        } else {
            val output = Intent()
            output.putExtra("isFinish", true)
            setResult(Activity.RESULT_OK, output)
            finish()
        }
    }

    /**
     * Stops the three requests if they are still pending and closes the Realm instance opened in
     * initConfig.
     */
    override fun onDestroy() {
        super.onDestroy()
        callbackGetCommodity?.cancel()
        callbackEditUsersCommodity?.cancel()
        callbackGetUserRole?.cancel()
        realm.close()
    }

    /**
     * Both the token and the API helper are force-unwrapped, so a missing token or helper throws
     * here, before any UI is shown.
     */
    override fun initConfig() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        name = intent.getStringExtra("name")
        deeplink = intent.getStringExtra("deeplink")
        // An unchecked cast that yields null when the extra is absent. Either way the value is
        // overwritten once getUserRole succeeds.
        commodity_role = intent.getSerializableExtra("commodity_role") as ArrayList<CommodityRole>?
        binding.toolbar.title.setText("Pilih Kategori")
        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(this).token!!
        service = Util.getAPIHelper(this)!!
        adapter = ItemAdapter()
        // FastAdapter wraps the ItemAdapter, so anything added to or cleared from adapter appears
        // in the list.
        fastAdapter = FastAdapter.with(adapter)
    }

    /**
     * Binds the list to fastAdapter and starts the first load.
     */
    override fun initUI() {
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false
        getUserRole()
    }

    /**
     * Sets up the pull-to-refresh, back and Next handlers. The Next button is never disabled; its
     * click handler decides what happens.
     */
    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.buttonNext.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Saving needs a passing validation. Otherwise a snackbar names the group that
                // needs attention.
                if (isChecked) {
                    editUserCommodity()
                } else {
                    // When commodity_required is empty and the list has items, the first item's
                    // title is used instead. This case covers the Next press inside the one-second
                    // wait before the first check, and the case where no group satisfied the loop.
                    // An empty list gets the generic prompt.
                    if (Util.isTextEmpty(commodity_required)) {
                        if (adapter.adapterItemCount != 0) {
                            showCustomSnackbar(this@PickRoleCommodityActivity, binding.root, "Mohon pilih kategori pada " + adapter.adapterItems[
                                0
                            ].title?.toLowerCase(), true, 10)
                        } else {
                            showCustomSnackbar(this@PickRoleCommodityActivity, binding.root, "Mohon pilih kategori", true, 10)
                        }
                    } else {
                        // For example, if group "Sayur" holds 4 checks, commodity_required is
                        // "sayur" and isMaxCount is true, so the maximum-count text is shown with
                        // that name. With 0 checks the plain prompt is shown with the same name.
                        if (isMaxCount) {
                            showCustomSnackbar(this@PickRoleCommodityActivity, binding.root, getString(R.string.text_choose_maximum_category) + " pada " + commodity_required, true, 10)
                        } else {
                            showCustomSnackbar(this@PickRoleCommodityActivity, binding.root, "Mohon pilih kategori pada " + commodity_required, true, 10)
                        }
                    }
                }
            }
        })
    }

    /**
     * Recomputes the three validation flags from the current checkbox state and tints the Next
     * button to match.
     */
    fun checkNextable() {
        isChecked = false
        commodity_required = null
        isMaxCount = false

        // Walks the groups in order and stops at the first one that fails. For example, counts [2,
        // 0, 5] stop at the second group with isChecked false, commodity_required set to its title
        // and isMaxCount false. An empty adapter leaves isChecked false and commodity_required
        // null.
        for (commodity in adapter.adapterItems) {
            try {
                var selected = 0
                for (checkbox in commodity.adapter_checkbox.adapterItems) {
                    // A checkbox whose read throws is skipped and not counted. If a whole group
                    // throws, the group is skipped and isChecked keeps the value from the previous
                    // group.
                    try {
                        if (checkbox.isCheck) {
                            selected++
                        }
                    } catch (e: Exception) {}
                }
                if (selected > 3) {
                    isChecked = false //Selected 1-3 items only
                    commodity_required = commodity.title?.toLowerCase()
                    isMaxCount = true
                    break
                } else if (selected == 0) {
                    isChecked = false //Selected at least 1 item
                    commodity_required = commodity.title?.toLowerCase()
                    break
                } else {
                    // A passing group sets isChecked true, but any later failing group resets it
                    // and breaks, so the final value is true only if every group passes.
                    isChecked = true
                }
            } catch (e: Exception) {}
        }

        // Only the tint changes. The button stays clickable in both states, and onSingleClick
        // reads isChecked.
        if (isChecked) {
            binding.buttonNext.background.setColorFilter(resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
        } else {
            binding.buttonNext.background.setColorFilter(resources.getColor(R.color.grey_selector), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * A pull reloads everything through getUserRole. The spinner is cleared on each timer tick and
     * at the two-second finish, whether or not the reload has completed.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // getUserRole calls showProgress, which also disables swipe until the load ends in
                // showData or showDataNotFound.
                getUserRole()

                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: Exception) {}
                    }

                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: Exception) {}
                    }
                }.start()
            }
        })
    }

    /**
     * Only the "check_nextable" message is acted on, and it runs validation again against the
     * latest checkbox state.
     */
    override fun onMethodCallback(type: String) {
        if (type == "check_nextable") {
            checkNextable()
        }
    }

    /**
     * This overload is required by AdapterCallbackInterface and does nothing on this screen.
     */
    override fun onMethodCallback(type: String, position: Long?) {

    }

    /**
     * This overload is likewise required by the interface and does nothing here.
     */
    override fun onMethodCallback(type: String, position: Long?, data: String?) {

    }

    /**
     * The three show methods each set the same five views, so exactly one of progress, list or
     * empty layout is visible at a time. The Next button is shown only with the list.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.buttonNext.visibility = View.GONE
        binding.swipeRefresh.setEnabled(false)
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.buttonNext.visibility = View.VISIBLE
        binding.swipeRefresh.setEnabled(true)
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        binding.buttonNext.visibility = View.GONE
        binding.swipeRefresh.setEnabled(true)
    }

    /**
     * The screen closes only when the next screen returns RESULT_OK with isFinish true, and the
     * same flag is then passed upward. Any other result leaves this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == COMMODITY_DETAIL) {
            if (resultCode == Activity.RESULT_OK) {
                var isFinish = data?.getBooleanExtra("isFinish", false)
                if (isFinish != null && isFinish) {
                    val output = Intent()
                    output.putExtra("isFinish", true)
                    setResult(Activity.RESULT_OK, output)
                    finish()
                }
            }
        }
    }

    /**
     * Second step of a load. It needs commodity_role filled in by getUserRole and turns each role
     * into one list item.
     */
    private fun getCategory() {
        // Reset before the request. isChecked is not reset here, so until the delayed
        // checkNextable runs it keeps its earlier value.
        isResponseReceived = false
        isProductionFacilitiesFound = false

        // listener retries the whole category request. listener2 only closes the dialog.
        // handleLoadFailure receives both on a network failure.
        val listener = View.OnClickListener {
            dialog!!.dismiss()
            getCategory()
        }

        val listener2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        // The arguments are fixed values, so every load asks for the same category set.
        callbackGetCommodity = service.getCategory("register", false, 1)
        callbackGetCommodity!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(call: Call<CategorySchema>, response: Response<CategorySchema?>) {
                isResponseReceived = true
                if (response.isSuccessful) {
                    val base = response.body() as CategorySchema
                    if (base.statusCode == 200) {
                        if (base.data.size != 0) {
                            // The list is rebuilt from scratch on each load, so a reload drops any
                            // unsaved checkbox changes.
                            adapter.clear()

                            if (commodity_role != null) {
                                for (role in commodity_role!!) {
                                    // Roles with detail id 8 are not listed, but they still raise
                                    // isProductionFacilitiesFound.
                                    if (role.detail?.id == 8L) {
                                        isProductionFacilitiesFound = true
                                    }
                                    // Roles with detail id 1 or 8 get no item. For example, detail
                                    // ids [1, 9, 8] produce a single item for role 9, with
                                    // isProductionFacilitiesFound true.
                                    if (role.detail?.id != 1L && role.detail?.id != 8L) {
                                        val userCommodity = AdapterUserCommodity(this@PickRoleCommodityActivity, this@PickRoleCommodityActivity)
                                        userCommodity.id = role.id
                                        userCommodity.role_id = role.detail?.id
                                        userCommodity.title = role.detail?.name
                                        // Each item gets the same full category list plus that
                                        // role's own saved picks from newcommodity.
                                        userCommodity.commodity = base.data
                                        userCommodity.user_commodity = role.newcommodity
                                        adapter.add(userCommodity)
                                    }
                                }
                                // Validation runs one second later on the main thread instead of
                                // immediately.
                                try {
                                    val handler = Handler()
                                    handler.postDelayed(Runnable {
                                        checkNextable()
                                    }, 1000)
                                } catch (e: Exception) {}
                                // The list is shown even when every role was filtered out. The
                                // list is then empty, and Next gives the generic prompt.
                                showData()
                            } else {
                                showDataNotFound()
                            }
                        } else {
                            // An empty category list counts as no data, and the server's message
                            // is shown as a warning.
                            showDataNotFound()
                            var title: String = getString(R.string.text_warning)
                            var message: String? = "" + base.message
                            val listener = View.OnClickListener {
                                dialog!!.dismiss()
                            }
                            showAlert(title, message!!, listener)
                        }
                    } else {
                        // A body whose statusCode is not 200 also ends in the empty layout with
                        // the server's message.
                        showDataNotFound()
                        var title: String = getString(R.string.text_warning)
                        var message: String? = "" + base.message
                        val listener = View.OnClickListener {
                            dialog!!.dismiss()
                        }
                        showAlert(title, message!!, listener)
                    }
                } else {
                    // An HTTP error reads its text from the error body through Util.parseError.
                    showDataNotFound()
                    var title: String = getString(R.string.text_warning)
                    var message: String? = Util.parseError(response).toString()
                    val listener3 = View.OnClickListener {
                        dialog!!.dismiss()
                    }
                    showAlert(title, message!!, listener3)
                }
            }

            // The retry listener reruns getCategory alone; getUserRole is not called again.
            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                isResponseReceived = true
                showDataNotFound()
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

    /**
     * Sends only the checkbox changes, then routes onward. It is reached only when isChecked is
     * true, which needs at least one group.
     */
    private fun editUserCommodity() {
        // Every path below, whether nothing changed, success, error or failure, passes the dialog
        // to checkDialogDismissable.
        showLoading()

        // These two flags record whether any group has role id 9 or 10. The routing below depends
        // on them.
        var isInvestorFound = false
        var isLogisticFound = false

        val listener = View.OnClickListener {
            dialog!!.dismiss()
            editUserCommodity()
        }

        val listener2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        val category: MutableList<RequestCategory> = ArrayList<RequestCategory>()

        for (commodity in adapter.adapterItems) {

            // Role 9 = investor, role 10 = logistic
            if (commodity.role_id == 9L) {
                isInvestorFound = true
            }
            if (commodity.role_id == 10L) {
                isLogisticFound = true
            }

            // A diff against saved state: checked with no user_commodity_id makes a create entry,
            // unchecked with one makes a delete entry. Unchanged boxes are left out. For example,
            // unchecking a saved box with id 42 and checking new category 7 sends two entries:
            // delete 42 and create category 7 under this group's id.
            for (checkbox in commodity.adapter_checkbox.adapterItems) {
                if (checkbox.isCheck && checkbox.user_commodity_id == null) { //New
                    val request = RequestCategory()
                    // New entries use id 0 and link to the group through user_newrole_id, which
                    // holds the role's id from the server.
                    request.id = 0L
                    request.category_id = checkbox.id?.toInt()
                    request.user_newrole_id = commodity.id
                    request.parent_id = null
                    request.delete = null
                    request.show = 1
                    category.add(request)
                } else if (!checkbox.isCheck && checkbox.user_commodity_id != null) { //Delete
                    val request = RequestCategory()
                    request.id = checkbox.user_commodity_id
                    request.category_id = null
                    request.parent_id = null
                    request.delete = true
                    category.add(request)
                }
            }
        }

        // Nothing changed, so no request is sent and the routing runs right away. isDataUpdated
        // stays false in this case.
        if (category.size == 0) {
            checkDialogDismissable(dialog)

            // Only one or two groups that are all investor or logistic roles can go to
            // UploadPhotoProfileActivity, and only when there is no id-8 role. For example, [9]
            // with no id-8 role goes to photo upload, [9, 10] with one goes to detail, and [9, 12]
            // always goes to detail.
            if (adapter.adapterItemCount == 1) { //Only 1 item
                if (isInvestorFound || isLogisticFound) { //1 item = Investor or Logistic
                    if (isProductionFacilitiesFound) { //User have Production Facilities
                        val intent = Intent(this@PickRoleCommodityActivity, PickRoleCommodityDetailActivity::class.java)
                        intent.putExtra("name", name + "")
                        intent.putExtra("deeplink", deeplink)
                        startActivityForResult(intent, COMMODITY_DETAIL)
                    } else { //User have not Production Facilities
                        val intent = Intent(this@PickRoleCommodityActivity, UploadPhotoProfileActivity::class.java)
                        intent.putExtra("name", name + "")
                        intent.putExtra("deeplink", deeplink)
                        startActivityForResult(intent, COMMODITY_DETAIL)
                    }
                } else { //1 item <> Investor or Logistic
                    val intent = Intent(this@PickRoleCommodityActivity, PickRoleCommodityDetailActivity::class.java)
                    intent.putExtra("name", name + "")
                    intent.putExtra("deeplink", deeplink)
                    startActivityForResult(intent, COMMODITY_DETAIL)
                }
            } else if (adapter.adapterItemCount == 2) { //Only 2 item
                // With two groups, both role 9 and role 10 must be present; one of them alone
                // falls to the detail screen.
                if (isInvestorFound && isLogisticFound) { //2 item = Investor & Logistic
                    if (isProductionFacilitiesFound) { //User have Production Facilities
                        val intent = Intent(this@PickRoleCommodityActivity, PickRoleCommodityDetailActivity::class.java)
                        intent.putExtra("name", name + "")
                        intent.putExtra("deeplink", deeplink)
                        startActivityForResult(intent, COMMODITY_DETAIL)
                    } else { //User have not Production Facilities
                        val intent = Intent(this@PickRoleCommodityActivity, UploadPhotoProfileActivity::class.java)
                        intent.putExtra("name", name + "")
                        intent.putExtra("deeplink", deeplink)
                        startActivityForResult(intent, COMMODITY_DETAIL)
                    }
                } else { //2 item <> Investor or Logistic
                    val intent = Intent(this@PickRoleCommodityActivity, PickRoleCommodityDetailActivity::class.java)
                    intent.putExtra("name", name + "")
                    intent.putExtra("deeplink", deeplink)
                    startActivityForResult(intent, COMMODITY_DETAIL)
                }
            } else { //More than 2 item
                val intent = Intent(this@PickRoleCommodityActivity, PickRoleCommodityDetailActivity::class.java)
                intent.putExtra("name", name + "")
                intent.putExtra("deeplink", deeplink)
                startActivityForResult(intent, COMMODITY_DETAIL)
            }
        } else {
            // The token is sent with a lower-case "bearer " prefix, and the body is the list of
            // changes.
            callbackEditUsersCommodity = service.editUsersCommodity("bearer "+ token.data, category)
            callbackEditUsersCommodity!!.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(callback: Call<GeneralSchema>, response: Response<GeneralSchema?>) {
                    checkDialogDismissable(dialog)

                    if (response.isSuccessful) {
                        if (response.body()!!.statusCode == 200) {
                            //Mark new commodity as existing in the local validation data
                            val localValidation: LocalDbValidation? = Util.checkLocalDbValidation()
                            if (localValidation != null) {
                                try {
                                    realm.beginTransaction()
                                    localValidation.setNewCommodityExist(true)
                                    realm.commitTransaction()
                                } catch (e: Exception) {}
                            }

                            // Set before navigating, so back or a later resume treats the screen
                            // as already saved.
                            isDataUpdated = true
                            val handler = Handler()
                            // The next screen opens 500 ms after success, using the same routing
                            // as the no-change branch and the flags captured in the loop above.
                            handler.postDelayed(Runnable {
                                if (adapter.adapterItemCount == 1) { //Only 1 item
                                    if (isInvestorFound || isLogisticFound) { //1 item = Investor or Logistic
                                        if (isProductionFacilitiesFound) { //User have Production Facilities
                                            val intent = Intent(this@PickRoleCommodityActivity, PickRoleCommodityDetailActivity::class.java)
                                            intent.putExtra("name", name + "")
                                            intent.putExtra("deeplink", deeplink)
                                            startActivityForResult(intent, COMMODITY_DETAIL)
                                        } else { //User have not Production Facilities
                                            val intent = Intent(this@PickRoleCommodityActivity, UploadPhotoProfileActivity::class.java)
                                            intent.putExtra("name", name + "")
                                            intent.putExtra("deeplink", deeplink)
                                            startActivityForResult(intent, COMMODITY_DETAIL)
                                        }
                                    } else { //1 item <> Investor or Logistic
                                        val intent = Intent(this@PickRoleCommodityActivity, PickRoleCommodityDetailActivity::class.java)
                                        intent.putExtra("name", name + "")
                                        intent.putExtra("deeplink", deeplink)
                                        startActivityForResult(intent, COMMODITY_DETAIL)
                                    }
                                } else if (adapter.adapterItemCount == 2) { //Only 2 item
                                    if (isInvestorFound && isLogisticFound) { //2 item = Investor & Logistic
                                        if (isProductionFacilitiesFound) { //User have Production Facilities
                                            val intent = Intent(this@PickRoleCommodityActivity, PickRoleCommodityDetailActivity::class.java)
                                            intent.putExtra("name", name + "")
                                            intent.putExtra("deeplink", deeplink)
                                            startActivityForResult(intent, COMMODITY_DETAIL)
                                        } else { //User have not Production Facilities
                                            val intent = Intent(this@PickRoleCommodityActivity, UploadPhotoProfileActivity::class.java)
                                            intent.putExtra("name", name + "")
                                            intent.putExtra("deeplink", deeplink)
                                            startActivityForResult(intent, COMMODITY_DETAIL)
                                        }
                                    } else { //2 item <> Investor or Logistic
                                        val intent = Intent(this@PickRoleCommodityActivity, PickRoleCommodityDetailActivity::class.java)
                                        intent.putExtra("name", name + "")
                                        intent.putExtra("deeplink", deeplink)
                                        startActivityForResult(intent, COMMODITY_DETAIL)
                                    }
                                } else { //More than 2 item
                                    val intent = Intent(this@PickRoleCommodityActivity, PickRoleCommodityDetailActivity::class.java)
                                    intent.putExtra("name", name + "")
                                    intent.putExtra("deeplink", deeplink)
                                    startActivityForResult(intent, COMMODITY_DETAIL)
                                }
                            }, 500)
                        } else {
                            // A non-200 body shows the server message and leaves the user on this
                            // screen to try again.
                            val title: String = getString(R.string.text_warning)
                            var message: String? = "" + response.body()!!.message
                            var listener = View.OnClickListener {
                                dialog!!.dismiss()
                            }
                            showAlert(title, message!!, listener)
                        }
                    } else {
                        // HTTP errors show the parsed error body and keep the user on this screen.
                        val title: String = getString(R.string.text_warning)
                        var message: String? = Util.parseError(response).toString()
                        var listener = View.OnClickListener {
                            dialog!!.dismiss()
                        }
                        showAlert(title, message!!, listener)
                    }
                }

                // On a network failure, retrying reruns editUserCommodity, which builds the change
                // list again from the current checkboxes.
                override fun onFailure(callback: Call<GeneralSchema>, t: Throwable) {
                    checkDialogDismissable(dialog)
                    handleLoadFailure(t, listener, listener2)
                }
            })
        }
    }

    /**
     * First step of every load, whether from initUI, onResume after a save or a swipe. The
     * progress view stays up until getCategory ends in showData or showDataNotFound.
     */
    fun getUserRole() {
        showProgress()

        // listener restarts the role request. listener2 only closes the dialog.
        val listener = View.OnClickListener {
            dialog!!.dismiss()
            getUserRole()
        }

        val listener2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        // The request uses the same "bearer " prefix that editUserCommodity uses.
        callbackGetUserRole = service.getUserRole("bearer " + token.data)
        callbackGetUserRole?.enqueue(object : Callback<UserRoleSchema> {
            override fun onResponse(call: Call<UserRoleSchema>, response: Response<UserRoleSchema?>) {
                if (response.isSuccessful) {
                    val base: UserRoleSchema? = response.body()
                    if (base!!.statusCode == 200) {
                        // The saved roles replace commodity_role, and only then is getCategory
                        // called, because it reads them.
                        commodity_role = base.data //SAVE INITIAL
                        getCategory()
                    } else {
                        // A body whose statusCode is not 200 stops the chain, so getCategory never
                        // runs.
                        showDataNotFound()
                        val title: String = getString(R.string.text_warning)
                        var message: String? = "" + base.message
                        val listener = View.OnClickListener {
                            dialog!!.dismiss()
                        }
                        showAlert(title, message!!, listener)
                    }
                } else {
                    // HTTP errors also stop the chain, with the parsed error text shown in the
                    // alert.
                    showDataNotFound()
                    val title: String = getString(R.string.text_warning)
                    var message: String? = Util.parseError(response).toString()
                    val listener3 = View.OnClickListener {
                        dialog!!.dismiss()
                    }
                    showAlert(title, message!!, listener3)
                }
            }

            // A network failure shows the empty layout, and handleLoadFailure is given the retry
            // listener.
            override fun onFailure(call: Call<UserRoleSchema>, t: Throwable) {
                showDataNotFound()
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

}
