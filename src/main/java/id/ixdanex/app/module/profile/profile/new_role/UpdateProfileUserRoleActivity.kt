/*
 * Lets the user pick one to three roles from a two-column grid of commodity roles loaded from the
 * server, then saves the changes and moves on to a commodity screen or closes. requestData fills
 * the adapter with every role, then getUserRole checks the ones the user already holds and stores
 * each held role's record id in user_role_id. Each tap updates the next button through
 * checkNextable. On press, editUserRole sends only the differences and picks the next screen from
 * the number of checked roles and whether ids 1 and 8 are among them. After a successful save,
 * isDataUpdated makes onResume reload the data and makes back return RESULT_OK with isFinish.
 */
package id.ixdanex.app.module.profile.profile.new_role

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterPickRole
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityUpdateProfileUserRoleBinding
import id.ixdanex.app.model.RequestCategory
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.role.CommodityRole
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.role.CommodityRoleSchema
import id.ixdanex.app.model.schema.role.EditUserRoleSchema
import id.ixdanex.app.model.schema.role.UserRoleSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateProfileUserRoleActivity : BaseActivity() {

    lateinit var binding: ActivityUpdateProfileUserRoleBinding

    lateinit var realm: Realm
    lateinit var service: APIHelper
    lateinit var token: Token

    lateinit var adapter: ItemAdapter<AdapterPickRole>
    lateinit var fastAdapter: FastAdapter<AdapterPickRole>

    /**
     * True when at least one grid item is checked; only checkNextable sets it, and the next button
     * refuses to proceed while it is false.
     */
    var isChecked: Boolean = false
    /**
     * Set only after editRoleUsers succeeds and never reset in this class; from then on onResume
     * reloads the roles and back press reports RESULT_OK.
     */
    var isDataUpdated: Boolean = false

    /**
     * Request code used for both commodity screens; onActivityResult reacts only to results
     * carrying this code.
     */
    var COMMODITY = 100

    var commodity_role = ArrayList<CommodityRole>()

    /**
     * Each field keeps the latest call of its kind so onDestroy can cancel it; every new request
     * overwrites the field.
     */
    var callbackGetCommodityRole: Call<CommodityRoleSchema>? = null
    var callbackGetUserRole: Call<UserRoleSchema>? = null
    var callbackEditUserRole: Call<GeneralSchema>? = null
    var callbackEditUsersCommodity: Call<GeneralSchema>? = null

    /**
     * initConfig must run before initUI, because initUI attaches fastAdapter and starts
     * requestData, which need the adapter, service and token created there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateProfileUserRoleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    /**
     * isDataUpdated is false on the first resume, so the only first load is the one started by
     * initUI; later resumes after a save reload everything from the server.
     */
    override fun onResume() {
        super.onResume()
        if (isDataUpdated) requestData()
    }

    /**
     * Pending calls are cancelled before Realm is closed.
     */
    override fun onDestroy() {
        super.onDestroy()
        callbackGetCommodityRole?.cancel()
        callbackGetUserRole?.cancel()
        callbackEditUserRole?.cancel()
        callbackEditUsersCommodity?.cancel()
        realm.close()
    }

    /**
     * Without a save this is a plain back with no result; after a save the caller gets RESULT_OK
     * with isFinish true, the same signal onActivityResult forwards from the commodity screens.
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

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        realm = Realm.getDefaultInstance()
        // Both values are force-unwrapped, so a missing API helper or missing token throws a
        // NullPointerException during onCreate.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        adapter = ItemAdapter()
        // Items added to adapter are shown through fastAdapter, which the grid uses.
        fastAdapter = FastAdapter.with(adapter)
    }

    override fun initUI() {
        binding.toolbar.title.text = "Peranan"
        // Runs while the adapter is still empty, so the button starts grey with the next label and
        // isChecked false.
        checkNextable()
        binding.revListData.layoutManager = GridLayoutManager(this, 2)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false

        requestData()
    }

    override fun setListener() {

        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }

        setupSwipeRefresh()

        binding.buttonNext.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The grey colour does not disable the button, so the limits are checked again
                // here. With 0 checked, the minimum warning appears. With 4 checked, isChecked is
                // true but total is 4 > 3, so the maximum warning appears and nothing is sent.
                if (isChecked) {
                    var total = 0
                    for (it in adapter.adapterItems) if (it.isChecked) total++
                    if (total > 3) {
                        showCustomSnackbar(
                            this@UpdateProfileUserRoleActivity,
                            binding.root,
                            getString(R.string.text_choose_maximum_role),
                            true, 10
                        )
                    } else {
                        editUserRole()
                    }
                } else {
                    showCustomSnackbar(
                        this@UpdateProfileUserRoleActivity,
                        binding.root,
                        getString(R.string.text_choose_minimum_role),
                        true, 10
                    )
                }
            }
        })

        // Flips the tapped item's checked state and refreshes the button. Returning false tells
        // FastAdapter the click was not consumed.
        fastAdapter.onClickListener = { view, adapter, item, position ->
            if (item.isChecked) item.setCheckedStatus(false)
            else item.setCheckedStatus(true)
            checkNextable()
            false
        }

    }

    /**
     * Pull-to-refresh starts a full reload. The two-second timer clears the spinner on each
     * one-second tick and at the end, so the spinner is gone within two seconds whether or not the
     * request has finished. Errors while clearing it are swallowed.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                requestData()

                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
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
     * Counts the checked items. 0 or more than 3 tints the button grey; 1 to 3 tints it with the
     * primary colour. In the 1–3 range the label becomes save when the last checked item in
     * adapter order has id 1. Example: ids 1 and 5 checked in that order gives next; only id 1
     * gives save.
     */
    fun checkNextable() {
        // The label is reset first so the grey states always show next.
        binding.buttonNext.text = getString(R.string.text_next)
        var total = 0
        var isConsumerChecked = false
        for (it in adapter.adapterItems) {
            if (it.isChecked) {
                total++
                // the last checked role decides the button label
                isConsumerChecked = it.id == 1L
            }
        }
        if (total > 3)
            binding.buttonNext.background.setColorFilter(
                resources.getColor(R.color.grey_selector),
                PorterDuff.Mode.SRC_IN
            )
        else if (total == 0)
            binding.buttonNext.background.setColorFilter(
                resources.getColor(R.color.grey_selector),
                PorterDuff.Mode.SRC_IN
            )
        else {
            binding.buttonNext.background.setColorFilter(
                resources.getColor(R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN
            )
            if (isConsumerChecked) {
                binding.buttonNext.text = getString(R.string.text_save)
            } else binding.buttonNext.text = getString(R.string.text_next)
        }

        // Four or more checked still leaves isChecked true; the press handler rejects that case
        // separately.
        isChecked = total != 0
    }

    /**
     * Swipe is disabled while loading, so a second pull cannot start another request on top of
     * this one.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.buttonNext.visibility = View.GONE
        binding.swipeRefresh.isEnabled = false
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.buttonNext.visibility = View.VISIBLE
        binding.swipeRefresh.isEnabled = true
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        binding.buttonNext.visibility = View.GONE
        // Unlike the loading state, swipe stays enabled here, so the user can pull to try again.
        binding.swipeRefresh.isEnabled = true
    }

    /**
     * Appends one AdapterPickRole per role, copying id, name and image. updated_at becomes the
     * item's signature and the whole role is kept in data. The adapter is not cleared here;
     * requestData clears it first.
     */
    fun loadData(data: ArrayList<CommodityRole>) {
        for (i in data) {
            val item = AdapterPickRole(this)
            item.id = i.id
            item.name = i.name
            item.image = i.image
            item.signature = i.updated_at
            item.data = i
            adapter.add(item)
        }
        // The Handler is built on the calling thread's looper. Here that is the main thread,
        // because Retrofit on Android delivers callbacks there.
        try {
            // getUserRole refreshes the button once it marks items checked. This delayed call also
            // brings the button in line with the loaded items.
            Handler().postDelayed({
                checkNextable()
            }, 1000)
        } catch (e: Exception) {
        }

    }

    /**
     * Shows the loader, then fetches every commodity role. A non-empty list replaces the adapter
     * contents and only then calls getUserRole, which matches the user's roles against items
     * already in the adapter. An empty list, a non-200 status or an HTTP error shows the not-found
     * layout with an alert. A network failure offers a retry that runs requestData again.
     */
    fun requestData() {
        showProgress()

        val retryListener = View.OnClickListener {
            getDialog()!!.dismiss()
            requestData()
        }

        val dismissListener = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        // The token is sent with a bearer prefix; every request in this class uses the same
        // header.
        callbackGetCommodityRole = service.getCommodityRole("bearer " + token.data)

        callbackGetCommodityRole?.enqueue(object : Callback<CommodityRoleSchema> {
            override fun onResponse(
                call: Call<CommodityRoleSchema>,
                response: Response<CommodityRoleSchema>
            ) {
                when {
                    response.isSuccessful -> {
                        // A successful response with an empty body throws here, because body() is
                        // force-unwrapped.
                        val data = response.body()!!
                        when {
                            data.statusCode == 200 -> {
                                when {
                                    data.data.size != 0 -> {
                                        adapter.clear()
                                        loadData(data.data)
                                        showData()
                                        getUserRole()
                                    }
                                    else -> {
                                        showDataNotFound()
                                        showAlert(
                                            getString(R.string.text_warning),
                                            getString(R.string.text_failed_get_data)
                                        ) { getDialog()!!.dismiss() }
                                    }
                                }
                            }
                            else -> {
                                showDataNotFound()
                                showAlert(
                                    getString(R.string.text_warning),
                                    "${data.message}"
                                ) { getDialog()!!.dismiss() }
                            }
                        }
                    }
                    else -> {
                        showDataNotFound()
                        showAlert(
                            getString(R.string.text_warning),
                            "${Util.parseError(response)}"
                        ) { getDialog()!!.dismiss() }
                    }
                }
            }

            override fun onFailure(call: Call<CommodityRoleSchema>, t: Throwable) {
                showDataNotFound()
                handleLoadFailure(t, retryListener, dismissListener)
            }

        })
    }

    /**
     * isUpdated is true only when called after a save. The loading dialog from editUserRole is
     * then still open, so none is shown. After marking, the method looks for the held role with
     * commodity_role_id 8 and passes its record id and isBypass to editUserCommodity. In every
     * other path it only dismisses the dialog.
     */
    fun getUserRole(isUpdated: Boolean = false, isBypass: Boolean = false) {
        if (!isUpdated) showLoading()

        val retryListener = View.OnClickListener {
            getDialog()!!.dismiss()
            getUserRole(isUpdated, isBypass)
        }

        val dismissListener = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        callbackGetUserRole = service.getUserRole("bearer " + token.data)

        callbackGetUserRole?.enqueue(object : Callback<UserRoleSchema> {
            override fun onResponse(
                call: Call<UserRoleSchema>,
                response: Response<UserRoleSchema>
            ) {
                when {
                    response.isSuccessful -> {
                        val data = response.body()!!
                        when {
                            data.statusCode == 200 -> {
                                commodity_role.clear()
                                commodity_role = data.data
                                when {
                                    data.data.size != 0 -> {
                                        // Each adapter item takes the first user role whose
                                        // commodity_role_id equals the item id, storing that
                                        // role's id as user_role_id and checking the item. Items
                                        // with no match are left as they were; nothing is
                                        // unchecked here.
                                        for (d in adapter.adapterItems) {
                                            for (i in data.data) {
                                                if (i.commodity_role_id == d.id) {
                                                    d.user_role_id = i.id
                                                    d.setCheckedStatus(true)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }

                                // Refreshes the button after the marks, since checked items change
                                // the colour, label and isChecked.
                                checkNextable()

                                if (isUpdated) {
                                    var isProductionFound = false
                                    for (i in data.data) {
                                        if (i.commodity_role_id == 8L) {
                                            isProductionFound = true
                                            editUserCommodity(i.id, isBypass)
                                            break
                                        }
                                    }
                                    // With no role 8 among the user's roles, the dialog is
                                    // dismissed and no screen is opened.
                                    if (!isProductionFound) checkDialogDismissable(getDialog())
                                } else {
                                    checkDialogDismissable(getDialog())
                                }
                            }
                            else -> {
                                checkDialogDismissable(getDialog())
                                showAlert(
                                    getString(R.string.text_warning),
                                    "${data.message}"
                                ) { getDialog()!!.dismiss() }
                            }
                        }
                    }
                    else -> {
                        checkDialogDismissable(getDialog())
                        showAlert(
                            getString(R.string.text_warning),
                            "${Util.parseError(response)}"
                        ) { getDialog()!!.dismiss() }
                    }
                }
            }

            override fun onFailure(call: Call<UserRoleSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, retryListener, dismissListener)
            }

        })

    }

    /**
     * Builds only the changes. A checked item with no user_role_id becomes an add with id 0. An
     * unchecked item with a user_role_id becomes a delete by that id. Items already in sync are
     * skipped. Example: id 1 checked and new, id 5 unchecked with record 42, id 8 checked with
     * record 17. This sends an add for 1 and a delete for 42, with roles 2, consumer and
     * production both found.
     */
    fun editUserRole() {
        showLoading()

        val retryListener = View.OnClickListener {
            getDialog()!!.dismiss()
            editUserRole()
        }

        val dismissListener = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        val userRole = ArrayList<EditUserRoleSchema>()
        var roles = 0
        var isConsumerFound = false
        var isProductionFound = false

        for (i in adapter.adapterItems) {
            if (i.isChecked) {
                roles++
                if (i.id == 1L) isConsumerFound = true
                if (i.id == 8L) isProductionFound = true
            }

            if (i.isChecked && i.user_role_id == null) {
                val data = EditUserRoleSchema()
                data.id = 0
                data.commodity_role_id = i.id
                data.delete = null
                userRole.add(data)
            } else if (!i.isChecked && i.user_role_id != null) {
                val data = EditUserRoleSchema()
                data.id = i.user_role_id
                data.delete = true
                userRole.add(data)
            }
        }

        // With nothing to send, no request is made and the next screen depends only on the checked
        // roles. A single id 1 finishes with isFinish. A single id 8 opens the detail screen. Ids
        // 1 and 8 together also open the detail screen. Every other case opens the commodity list.
        // editUserCommodity is not called on this path.
        if (userRole.size == 0) {
            checkDialogDismissable(getDialog())
            when {
                roles == 1 -> {
                    when {
                        isConsumerFound -> {
                            val data = Intent()
                            data.putExtra("isFinish", true)
                            setResult(Activity.RESULT_OK, data)
                            finish()
                        }
                        isProductionFound -> startActivityForResult(
                            Intent(
                                this,
                                UpdateProfileUserCommodityDetailActivity::class.java
                            ), COMMODITY
                        )
                        else -> startActivityForResult(
                            Intent(
                                this,
                                UpdateProfileUserComodityActivity::class.java
                            ), COMMODITY
                        )
                    }
                }
                roles == 2 -> {
                    when {
                        isConsumerFound && isProductionFound -> startActivityForResult(
                            Intent(
                                this,
                                UpdateProfileUserCommodityDetailActivity::class.java
                            ), COMMODITY
                        )
                        else -> startActivityForResult(
                            Intent(
                                this,
                                UpdateProfileUserComodityActivity::class.java
                            ), COMMODITY
                        )
                    }
                }
                else -> startActivityForResult(
                    Intent(
                        this,
                        UpdateProfileUserComodityActivity::class.java
                    ), COMMODITY
                )
            }
        } else {
            // A successful save sets isDataUpdated and follows the same routing as the empty-diff
            // case. The difference is that cases with id 8 first reload the user roles through
            // getUserRole(true, …). That gives editUserCommodity the new record id for role 8
            // before any screen opens.
            callbackEditUserRole = service.editRoleUsers("bearer " + token.data, userRole)

            callbackEditUserRole?.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(
                    call: Call<GeneralSchema>,
                    response: Response<GeneralSchema>
                ) {
                    when {
                        response.isSuccessful -> {
                            val data = response.body()!!
                            when {
                                data.statusCode == 200 -> {
                                    isDataUpdated = true
                                    when {
                                        roles == 1 -> {
                                            when {
                                                isConsumerFound -> {
                                                    checkDialogDismissable(getDialog())
                                                    val d = Intent()
                                                    d.putExtra("isFinish", true)
                                                    setResult(Activity.RESULT_OK, d)
                                                    finish()
                                                }
                                                isProductionFound -> {
                                                    // isBypass true makes editUserCommodity open the
                                                    // detail screen instead of the commodity list.
                                                    getUserRole(true, true)
                                                }
                                                else -> {
                                                    checkDialogDismissable(getDialog())
                                                    startActivityForResult(
                                                        Intent(
                                                            this@UpdateProfileUserRoleActivity,
                                                            UpdateProfileUserComodityActivity::class.java
                                                        ), COMMODITY
                                                    )
                                                }
                                            }
                                        }
                                        roles == 2 -> {
                                            when {
                                                isConsumerFound && isProductionFound -> {
                                                    getUserRole(true, true)
                                                }
                                                else -> {
                                                    checkDialogDismissable(getDialog())
                                                    startActivityForResult(
                                                        Intent(
                                                            this@UpdateProfileUserRoleActivity,
                                                            UpdateProfileUserComodityActivity::class.java
                                                        ), COMMODITY
                                                    )
                                                }
                                            }
                                        }
                                        else -> {
                                            when {
                                                isProductionFound -> {
                                                    // With three roles, id 8 still triggers the
                                                    // commodity update, but isBypass false sends the
                                                    // user to the commodity list rather than the detail
                                                    // screen.
                                                    getUserRole(true, false)
                                                }
                                                else -> {
                                                    checkDialogDismissable(getDialog())
                                                    startActivityForResult(
                                                        Intent(
                                                            this@UpdateProfileUserRoleActivity,
                                                            UpdateProfileUserComodityActivity::class.java
                                                        ), COMMODITY
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                                else -> {
                                    // A non-200 status and an HTTP error both dismiss the loader
                                    // and show the server message; nothing is saved locally and no
                                    // screen opens.
                                    checkDialogDismissable(getDialog())
                                    showAlert(
                                        getString(R.string.text_warning),
                                        "${data.message}"
                                    ) { getDialog()!!.dismiss() }
                                }
                            }
                        }
                        else -> {
                            checkDialogDismissable(getDialog())
                            showAlert(
                                getString(R.string.text_warning),
                                "${Util.parseError(response)}"
                            ) { getDialog()!!.dismiss() }
                        }
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    checkDialogDismissable(getDialog())
                    handleLoadFailure(t, retryListener, dismissListener)
                }
            })
        }
    }

    /**
     * Sends a single RequestCategory with id 0, category_id 7, show 1 and the given user role
     * record id. On success, isBypass chooses the detail screen (true) or the commodity list
     * (false). Retry calls this method again with the same arguments.
     */
    private fun editUserCommodity(userNewroleId: Long?, isBypass: Boolean = false) {

        val retryListener = View.OnClickListener {
            getDialog()!!.dismiss()
            editUserCommodity(userNewroleId, isBypass)
        }

        val dismissListener = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        val data = ArrayList<RequestCategory>()

        val d = RequestCategory()
        d.id = 0
        d.category_id = 7
        d.user_newrole_id = userNewroleId
        d.parent_id = null
        d.delete = null
        d.show = 1
        data.add(d)

        callbackEditUsersCommodity = service.editUsersCommodity(
            "bearer " + token.data,
            data
        )

        // The call was assigned just above, so the force-unwrap cannot fail here.
        callbackEditUsersCommodity!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                // The loading dialog is dismissed before any branch, so success, a status error
                // and an HTTP error all clear it.
                checkDialogDismissable(getDialog())
                when {
                    response.isSuccessful -> {
                        // From here on, response names the parsed body, not the Retrofit response.
                        val response = response.body()!!
                        when {
                            response.statusCode == 200 -> {
                                when {
                                    isBypass -> {
                                        startActivityForResult(
                                            Intent(
                                                this@UpdateProfileUserRoleActivity,
                                                UpdateProfileUserCommodityDetailActivity::class.java
                                            ), COMMODITY
                                        )
                                    }
                                    else -> {
                                        startActivityForResult(
                                            Intent(
                                                this@UpdateProfileUserRoleActivity,
                                                UpdateProfileUserComodityActivity::class.java
                                            ), COMMODITY
                                        )
                                    }
                                }
                            }
                            else -> {
                                showAlert(getString(R.string.text_warning), "${response.message}") {
                                    getDialog()!!.dismiss()
                                }
                            }
                        }
                    }
                    else -> {
                        showAlert(
                            getString(R.string.text_warning),
                            "${Util.parseError(response)}"
                        ) { getDialog()!!.dismiss() }
                    }
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, retryListener, dismissListener)
            }
        })

    }

    /**
     * Only a RESULT_OK from a commodity screen that carries isFinish true is passed up. This
     * screen then finishes with the same result, so the whole chain closes. Any other result
     * leaves this screen open, and onResume reloads it if a save happened.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == COMMODITY && resultCode == Activity.RESULT_OK -> {
                val isFinish = data?.getBooleanExtra("isFinish", false)
                when {
                    isFinish == true -> {
                        val data = Intent()
                        data.putExtra("isFinish", true)
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }
                }
            }
        }
    }

}
