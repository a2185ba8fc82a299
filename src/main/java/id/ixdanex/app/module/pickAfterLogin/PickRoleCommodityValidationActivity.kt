/*
 * Lets a signed-in user pick categories for each of their roles before moving on. getUserRole
 * fetches the roles, then getCategory fetches the category list and builds one row per role,
 * skipping role ids 1 and 8. Each row gets this activity as its callback, and a "check_nextable"
 * callback reruns checkNextable, which tints the Next button and records which role still needs a
 * choice. Next either explains what is missing or calls editUserCommodity. That method sends only
 * the added and removed selections, then opens the detail screen or the home screen. The three
 * Retrofit calls are kept in fields so onDestroy can cancel them, and the Realm instance opened in
 * initConfig is closed there.
 */
package id.ixdanex.app.module.pickAfterLogin

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterUserCommodity
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityPickRoleCommodityValidationBinding
import id.ixdanex.app.model.RequestCategory
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.role.CommodityRole
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.role.UserRoleSchema
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PickRoleCommodityValidationActivity : BaseActivity(), AdapterCallbackInterface {
    lateinit var binding: ActivityPickRoleCommodityValidationBinding
    lateinit var adapter: ItemAdapter<AdapterUserCommodity>
    lateinit var fastAdapter: FastAdapter<AdapterUserCommodity>
    lateinit var service: APIHelper
    lateinit var token: Token
    lateinit var realm: Realm

    /**
     * Each field holds the latest request of its kind so onDestroy can cancel any still pending; a
     * new request overwrites the field.
     */
    var callbackGetUserRole: Call<UserRoleSchema>? = null
    var callbackEditUsersCommodity: Call<GeneralSchema>? = null
    var callbackGetCommodity: Call<CategorySchema>? = null

    /**
     * Roles taken from the intent, then replaced by the getUserRole response; getCategory turns
     * each role into a list row.
     */
    var commodity_role: ArrayList<CommodityRole>? = null
    var name: String? = ""
    /**
     * Lowercased title of the first role that failed checkNextable's rule. It is null when every
     * role passed or no check has run, and the Next button's message uses it.
     */
    var commodity_required: String? = null
    var deeplink: String? = null

    /**
     * Result of the last checkNextable run; Next submits only when it is true.
     */
    var isChecked: Boolean = false
    /**
     * Set once a save succeeds; from then on onResume reloads the roles and back returns RESULT_OK
     * with isFinish so the caller can close too.
     */
    var isDataUpdated: Boolean = false
    /**
     * True when the failing role had more than three categories ticked rather than none.
     */
    var isMaxCount: Boolean = false
    /**
     * Set by getCategory when any role has detail id 8; editUserCommodity uses it to choose
     * between the detail screen and home.
     */
    var isProductionFacilitiesFound: Boolean = false
    var isResponseReceived: Boolean = false

    /**
     * Request code for the detail screen; onActivityResult matches it to pass an isFinish result
     * upward.
     */
    var COMMODITY_DETAIL = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPickRoleCommodityValidationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Order matters: initUI starts getUserRole, which needs the service and token set in
        // initConfig, and the adapter must exist before the list binds it.
        initConfig()
        initUI()
        setListener()
    }

    override fun onResume() {
        super.onResume()
        // Reloads only after a save so rows reflect the server's new state; on first entry initUI
        // has already started the load.
        if (isDataUpdated) getUserRole()
    }

    override fun onBackPressed() {
        // Without a save the screen closes normally; after one, the caller gets RESULT_OK with
        // isFinish true.
        if (!isDataUpdated){
            super.onBackPressed()
        }else{
            val bundle = Intent().apply {
                putExtra("isFinish", true)
            }
            setResult(Activity.RESULT_OK, bundle)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        callbackGetCommodity?.cancel()
        callbackEditUsersCommodity?.cancel()
        callbackGetUserRole?.cancel()
        // Pairs with Realm.getDefaultInstance in initConfig.
        realm.close()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        name = intent.getStringExtra("name")
        deeplink = intent.getStringExtra("deeplink")
        // Unchecked cast; a missing extra gives null.
        commodity_role = intent.getSerializableExtra("commodity_role") as ArrayList<CommodityRole>?
        binding.toolbar.title.text = "Pilih Kategori"
        realm = Realm.getDefaultInstance()
        // Both assertions make the screen throw on creation if no token is stored or no API helper
        // is returned.
        token = IxdanexApplication.getInstance(this).token!!
        service = Util.getAPIHelper(this)!!
        adapter = ItemAdapter()
        // Rows are added and cleared through adapter, while fastAdapter is what the RecyclerView
        // binds.
        fastAdapter = FastAdapter.with(adapter)
    }

    override fun initUI() {
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false
        // First load; getUserRole shows the progress view and chains into getCategory.
        getUserRole()
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.buttonNext.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // isChecked comes from the last checkNextable run; when false, the message is
                // chosen from commodity_required and isMaxCount.
                if (isChecked) {
                    editUserCommodity()
                } else {
                    // commodity_required is null when no failing role was recorded, e.g. the list
                    // is empty or the delayed check in getCategory has not run yet; the first
                    // row's title is named instead.
                    if (Util.isTextEmpty(commodity_required)) {
                        if (adapter.adapterItemCount != 0) {
                            val required = adapter.adapterItems[0]
                            val roleName = required.title?.lowercase(Locale.getDefault())
                            showCustomSnackbar(
                                this@PickRoleCommodityValidationActivity,
                                binding.root,
                                "Mohon pilih kategori pada $roleName",
                                true, 10
                            )
                        } else {
                            showCustomSnackbar(
                                this@PickRoleCommodityValidationActivity,
                                binding.root,
                                "Mohon pilih kategori",
                                true, 10
                            )
                        }
                    } else {
                        // Example: a role with four ticked boxes sets isMaxCount and gets the
                        // maximum-category message; a role with none gets the pick-a-category
                        // message.
                        if (isMaxCount) {
                            showCustomSnackbar(
                                this@PickRoleCommodityValidationActivity,
                                binding.root,
                                "${getString(R.string.text_choose_maximum_category)} pada ${commodity_required}",
                                true, 10
                            )
                        } else {
                            showCustomSnackbar(
                                this@PickRoleCommodityValidationActivity,
                                binding.root,
                                "Mohon pilih kategori pada $commodity_required",
                                true, 10
                            )
                        }
                    }
                }
            }
        })
    }

    // Every role needs between one and three checked categories; stops at the first role that does not.
    fun checkNextable() {
        // Resets all three outputs so a passing run leaves nothing from an earlier failure.
        isChecked = false
        commodity_required = null
        isMaxCount = false
        for (i in adapter.adapterItems) {
            // An exception while reading a row or a box skips only that row or box; a skipped row
            // leaves isChecked as it was.
            try {
                var count = 0
                for (j in i.adapter_checkbox.adapterItems) {
                    try {
                        if (j.isCheck) {
                            count += 1
                        }
                    } catch (e: Exception) {
                        continue
                    }
                }
                // Example: rows with 2, 4 and 0 ticks stop at the second, leaving its lowercased
                // title in commodity_required and isMaxCount true; the third row is never
                // examined.
                if (count > 3) {
                    isChecked = false
                    commodity_required = i.title?.lowercase(Locale.getDefault())
                    isMaxCount = true
                    break
                } else if (count == 0) {
                    isChecked = false
                    commodity_required = i.title?.lowercase(Locale.getDefault())
                    break
                } else {
                    // Stays true only if no later row fails; with no rows at all isChecked stays
                    // false.
                    isChecked = true
                }
            } catch (e: Exception) {
                continue
            }
        }

        // Only the tint changes; the button stays clickable and the click handler shows the reason
        // when isChecked is false.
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

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            getUserRole()
            // The timer hides the pull indicator after about two seconds regardless of the load;
            // showProgress also disables pulling until the load ends.
            SwipeRefreshTimer(this@PickRoleCommodityValidationActivity).start()
        }
    }

    override fun onMethodCallback(type: String) {
        // The only callback type acted on; rows built in getCategory receive this activity as
        // their callback.
        if (type == "check_nextable") {
            checkNextable()
        }
    }

    /**
     * Callbacks carrying an id or state are ignored on this screen.
     */
    override fun onMethodCallback(type: String, id: Long?) {
    }

    override fun onMethodCallback(type: String, id: Long?, state: String?) {
    }

    /**
     * Across these three methods, exactly one of progress, list or not-found view is visible. Next
     * shows only with the list, and pulling to refresh is off while loading.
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the detail screen finishes with isFinish true, this screen passes the same result
        // upward and closes, so the whole chain unwinds.
        if (requestCode == COMMODITY_DETAIL) {
            if (resultCode == Activity.RESULT_OK) {
                val result = data?.getBooleanExtra("isFinish", false)
                if (result != null && result == true) {
                    val bundle = Intent().apply {
                        putExtra("isFinish", true)
                    }
                    setResult(Activity.RESULT_OK, bundle)
                    finish()
                }
            }
        }
    }

    private fun getCategory() {
        isResponseReceived = false
        // Recomputed below from commodity_role on each load.
        isProductionFacilitiesFound = false
        val tryAgain = View.OnClickListener {
            dialog!!.dismiss()
            // Retry repeats only the category request; roles from the earlier getUserRole call are
            // kept.
            getCategory()
        }

        val onDismiss = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackGetCommodity = service.getCategory("register", false, 1)
        callbackGetCommodity!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(
                call: Call<CategorySchema>,
                response: Response<CategorySchema>,
            ) {
                isResponseReceived = true
                if (response.isSuccessful) {
                    // A successful response is assumed to have a body; a null body throws here.
                    val data = response.body()!!
                    // A missing or non-200 statusCode in the body counts as failure even on HTTP
                    // success.
                    if (data.statusCode == null || data.statusCode != 200) {
                        showDataNotFound()
                        showAlert(getString(R.string.text_warning), "${data.message}") {
                            dialog!!.dismiss()
                        }
                    } else {
                        if (data.data.isNotEmpty()) {
                            // Cleared before adding so a refresh replaces rows rather than
                            // duplicating them.
                            adapter.clear()
                            if (commodity_role != null) {
                                for (r in commodity_role!!) {
                                    // Role id 8 only sets the flag; roles 1 and 8 get no row, so
                                    // the list holds only the other roles.
                                    if (r.detail?.id == 8L) {
                                        isProductionFacilitiesFound = true
                                    }
                                    if (r.detail?.id != 1L && r.detail?.id != 8L) {
                                        val commodityAdapter = AdapterUserCommodity(this@PickRoleCommodityValidationActivity, this@PickRoleCommodityValidationActivity).apply {
                                            id = r.id
                                            role_id = r.detail?.id
                                            title = r.detail?.name
                                            // Every row gets the full category list, while
                                            // user_commodity holds that role's existing
                                            // selections.
                                            commodity = data.data
                                            user_commodity = r.newcommodity
                                        }
                                        adapter.add(commodityAdapter)
                                    }
                                }
                                try {
                                    val handler = Handler()
                                    // Handler() binds to the main looper here. The check runs a
                                    // second later, and until then isChecked keeps its value from
                                    // before this load.
                                    handler.postDelayed({
                                        checkNextable()
                                    }, 1000)
                                } catch (e: Exception) {
                                }
                                // Shown even if every role was 1 or 8 and no row was added;
                                // checkNextable then leaves isChecked false and Next names no
                                // role.
                                showData()
                            } else {
                                showDataNotFound()
                            }
                        } else {
                            showDataNotFound()
                            showAlert(getString(R.string.text_warning), "${data.message}") {
                                dialog!!.dismiss()
                            }
                        }
                    }
                } else {
                    showDataNotFound()
                    showAlert(getString(R.string.text_warning), "${Util.parseError(response)}") {
                        dialog!!.dismiss()
                    }
                }
            }

            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                isResponseReceived = true
                showDataNotFound()
                // The retry button reruns getCategory; the other button only closes the dialog.
                handleLoadFailure(t, tryAgain, onDismiss)
            }
        })
    }

    private fun editUserCommodity() {
        showLoading()

        var isInvestorFound = false
        var isLogisticFound = false

        val tryAgain = View.OnClickListener {
            dialog!!.dismiss()
            editUserCommodity()
        }

        val onDismiss = View.OnClickListener {
            dialog!!.dismiss()
        }

        // Holds only the differences from the saved state, one entry per changed checkbox.
        val request = arrayListOf<RequestCategory>()

        for (i in adapter.adapterItems) {
            if (i.role_id == 9L) {
                isInvestorFound = true
            }
            if (i.role_id == 10L) {
                isLogisticFound = true
            }
            for (j in i.adapter_checkbox.adapterItems) {
                // Newly ticked boxes are sent with id 0 and show 1 under the row's id, e.g.
                // ticking category 12 on row id 5 adds id 0, category_id 12, user_newrole_id 5.
                if ((j.isCheck) && (j.user_commodity_id == null)) {
                    val requestCategory = RequestCategory().apply {
                        id = 0L
                        category_id = j.id?.toInt()
                        user_newrole_id = i.id
                        parent_id = null
                        delete = null
                        show = 1
                    }
                    request.add(requestCategory)
                } else if ((!j.isCheck) && (j.user_commodity_id != null)) {
                    val requestCategory = RequestCategory().apply {
                        id = j.user_commodity_id
                        category_id = null
                        parent_id = null
                        delete = true
                    }
                    request.add(requestCategory)
                }
            }
        }

        // With no changes the request is skipped and routing happens at once, using the same rules
        // as after a save.
        if (request.size == 0) {
            checkDialogDismissable(dialog)

            // One row that is role 9 or 10 goes home unless a role 8 exists; any other single row
            // goes to the detail screen.
            if (adapter.adapterItemCount == 1) {
                if (isInvestorFound || isLogisticFound) {
                    if (isProductionFacilitiesFound) {
                        val intent = Intent(this@PickRoleCommodityValidationActivity, PickRoleCommodityDetailValidationActivity::class.java)
                        intent.putExtra("deeplink", deeplink)
                        startActivityForResult(intent, COMMODITY_DETAIL)
                    } else {
                        val bundle = Intent(this@PickRoleCommodityValidationActivity, NewHomeRevampActivity::class.java).apply {
                            putExtra("deeplink", deeplink)
                            // NEW_TASK with CLEAR_TASK replaces the task, so back cannot return to
                            // this flow.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                        startActivity(bundle)
                        finish()
                    }
                } else {
                    val intent = Intent(this@PickRoleCommodityValidationActivity, PickRoleCommodityDetailValidationActivity::class.java)
                    intent.putExtra("deeplink", deeplink)
                    startActivityForResult(intent, COMMODITY_DETAIL)
                }
            } else if (adapter.adapterItemCount == 2) {
                // Two rows go home only when they are roles 9 and 10 and no role 8 exists; this
                // test is the negation of the one used after a save, with branches swapped.
                if (!isInvestorFound || !isLogisticFound) {
                    val intent = Intent(this@PickRoleCommodityValidationActivity, PickRoleCommodityDetailValidationActivity::class.java)
                    intent.putExtra("deeplink", deeplink)
                    startActivityForResult(intent, COMMODITY_DETAIL)
                } else {
                    if (isProductionFacilitiesFound) {
                        val intent = Intent(this@PickRoleCommodityValidationActivity, PickRoleCommodityDetailValidationActivity::class.java)
                        intent.putExtra("deeplink", deeplink)
                        startActivityForResult(intent, COMMODITY_DETAIL)
                    } else {
                        val bundle = Intent(this@PickRoleCommodityValidationActivity, NewHomeRevampActivity::class.java).apply {
                            putExtra("deeplink", deeplink)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                        startActivity(bundle)
                        finish()
                    }
                }
            } else {
                // Three or more rows always go to the detail screen.
                val intent = Intent(this@PickRoleCommodityValidationActivity, PickRoleCommodityDetailValidationActivity::class.java)
                intent.putExtra("deeplink", deeplink)
                startActivityForResult(intent, COMMODITY_DETAIL)
            }
        } else {
            // The token is sent with a bearer prefix; the body is the change list built above.
            callbackEditUsersCommodity = service.editUsersCommodity("bearer ${token.data}", request)
            callbackEditUsersCommodity!!.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(
                    call: Call<GeneralSchema>,
                    response: Response<GeneralSchema>
                ) {
                    checkDialogDismissable(dialog)

                    if (response.isSuccessful) {
                        val data = response.body()!!
                        if (data.statusCode == null || data.statusCode != 200) {
                            showAlert(getString(R.string.text_warning), "${data.message}") {
                                dialog!!.dismiss()
                            }
                        } else {
                            // Marks the local record as having new commodities; an exception here
                            // is ignored and routing still proceeds.
                            val local = Util.checkLocalDbValidation()
                            if (local != null) {
                                try {
                                    realm.beginTransaction()
                                    local.setNewCommodityExist(true)
                                    realm.commitTransaction()
                                } catch (e: Exception) {
                                }
                            }
                            // From here on, returning to this screen reloads roles and back sends
                            // isFinish.
                            isDataUpdated = true
                            val handler = Handler()
                            // Routing waits 500 ms and uses the role flags computed at the start
                            // of this call.
                            handler.postDelayed({
                                if (adapter.adapterItemCount == 1) {
                                    if (isInvestorFound || isLogisticFound) {
                                        if (isProductionFacilitiesFound) {
                                            val intent = Intent(this@PickRoleCommodityValidationActivity, PickRoleCommodityDetailValidationActivity::class.java)
                                            intent.putExtra("deeplink", deeplink)
                                            startActivityForResult(intent, COMMODITY_DETAIL)
                                        } else {
                                            val bundle =
                                                Intent(
                                                    this@PickRoleCommodityValidationActivity,
                                                    NewHomeRevampActivity::class.java
                                                )
                                            bundle.putExtra("deeplink", deeplink)
                                            bundle.flags =
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            startActivity(bundle)
                                            finish()
                                        }
                                    } else {
                                        val intent = Intent(this@PickRoleCommodityValidationActivity, PickRoleCommodityDetailValidationActivity::class.java)
                                        intent.putExtra("deeplink", deeplink)
                                        startActivityForResult(intent, COMMODITY_DETAIL)
                                    }
                                } else if (adapter.adapterItemCount == 2) {
                                    if (isInvestorFound && isLogisticFound) {
                                        if (isProductionFacilitiesFound) {
                                            val intent = Intent(this@PickRoleCommodityValidationActivity, PickRoleCommodityDetailValidationActivity::class.java)
                                            intent.putExtra("deeplink", deeplink)
                                            startActivityForResult(intent, COMMODITY_DETAIL)
                                        } else {
                                            val bundle =
                                                Intent(
                                                    this@PickRoleCommodityValidationActivity,
                                                    NewHomeRevampActivity::class.java
                                                )
                                            bundle.putExtra("deeplink", deeplink)
                                            bundle.flags =
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            startActivity(bundle)
                                            finish()
                                        }
                                    } else {
                                        val intent = Intent(this@PickRoleCommodityValidationActivity, PickRoleCommodityDetailValidationActivity::class.java)
                                        intent.putExtra("deeplink", deeplink)
                                        startActivityForResult(intent, COMMODITY_DETAIL)
                                    }
                                } else {
                                    val intent = Intent(this@PickRoleCommodityValidationActivity, PickRoleCommodityDetailValidationActivity::class.java)
                                    intent.putExtra("deeplink", deeplink)
                                    startActivityForResult(intent, COMMODITY_DETAIL)
                                }
                            }, 500)
                        }
                    } else {
                        showAlert(getString(R.string.text_warning), "${Util.parseError(response)}") {
                            dialog!!.dismiss()
                        }
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    checkDialogDismissable(dialog)
                    // Retry rebuilds the change list from the current checkbox states.
                    handleLoadFailure(t, tryAgain, onDismiss)
                }
            })
        }
    }

    fun getUserRole() {
        // Hides the list and disables pulling until getCategory or a failure picks the next view.
        showProgress()
        val tryAgain = View.OnClickListener {
            dialog!!.dismiss()
            getUserRole()
        }

        val onDismiss = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackGetUserRole = service.getUserRole("bearer ${token.data}")
        callbackGetUserRole?.enqueue(object : Callback<UserRoleSchema> {
            override fun onResponse(
                call: Call<UserRoleSchema>,
                response: Response<UserRoleSchema>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == null || data.statusCode != 200) {
                        showDataNotFound()
                        showAlert(
                            getString(R.string.text_warning),
                            "${data.message}"
                        ) { dialog!!.dismiss() }
                    } else {
                        // Fresh roles replace any from the intent before rows are built.
                        commodity_role = data.data
                        getCategory()
                    }
                } else {
                    showDataNotFound()
                    showAlert(
                        getString(R.string.text_warning),
                        "${Util.parseError(response)}"
                    ) { dialog!!.dismiss() }
                }
            }

            override fun onFailure(call: Call<UserRoleSchema>, t: Throwable) {
                showDataNotFound()
                handleLoadFailure(t, tryAgain, onDismiss)
            }
        })
    }
}
