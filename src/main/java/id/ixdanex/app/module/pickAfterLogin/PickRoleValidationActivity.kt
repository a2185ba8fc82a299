/*
 * Lets a logged-in user pick up to three roles from a two-column grid that the server fills, and
 * sends only the changes to the server. requestData loads every role, then getUserRole checks the
 * ones the user already has and stores each match's user role id on its item. Those item fields,
 * together with the isChecked mirror that checkNextable keeps, are the shared state that the next
 * button and editUserRole read. After a successful edit, or when nothing changed, the checked
 * combination decides which screen opens next. Some paths first re-read the user's roles and post
 * a commodity category through editUserCommodity. A finishing result from those screens is passed
 * back to this screen's caller.
 */
package id.ixdanex.app.module.pickAfterLogin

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
import id.ixdanex.app.databinding.ActivityPickRoleValidationBinding
import id.ixdanex.app.model.LocalDbValidation
import id.ixdanex.app.model.RequestCategory
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.role.CommodityRole
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.role.CommodityRoleSchema
import id.ixdanex.app.model.schema.role.EditUserRoleSchema
import id.ixdanex.app.model.schema.role.UserRoleSchema
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PickRoleValidationActivity : BaseActivity() {
    /**
     * Set in initConfig from the application and non-null asserted there; each request sends
     * "bearer " followed by its data.
     */
    lateinit var token: Token
    /**
     * Points at the user's role list from the last successful getUserRole response.
     */
    var commodity_role = java.util.ArrayList<CommodityRole>()
    /**
     * Mirrors the local flag computed in checkNextable: true while at least one grid item is
     * checked. The next button reads it to block an empty selection.
     */
    var isChecked = false
    /**
     * Set after a successful role edit so that onResume reloads both lists, for example when a
     * child screen returns without finishing this one.
     */
    var isDataUpdated = false
    /**
     * Taken from the launching intent and forwarded unchanged to every screen this activity
     * starts.
     */
    var deeplink: String? = null

    /**
     * Request code for every child screen started for a result; onActivityResult ignores any other
     * code.
     */
    var COMMODITY = 100

    lateinit var binding : ActivityPickRoleValidationBinding

    /**
     * Order matters: binding must exist before initConfig uses binding.root. initConfig must run
     * before initUI, whose checkNextable reads adapter and whose requestData uses service and
     * token.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPickRoleValidationBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initConfig()
        initUI()
        setListener()
    }

    /**
     * isDataUpdated is false on the first resume, so the load started in initUI is not repeated.
     */
    override fun onResume() {
        super.onResume()
        if (isDataUpdated) {
            requestData()
        }
    }

    /**
     * Cancels any call still held by the four request methods, then closes the Realm instance
     * opened in initConfig.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (callbackGetCommodityRole != null) callbackGetCommodityRole!!.cancel()
        if (callbackGetUserRole != null) callbackGetUserRole!!.cancel()
        if (callbackEditUserRole != null) callbackEditUserRole!!.cancel()
        if (callbackEditUsersCommodity != null) callbackEditUsersCommodity!!.cancel()
        realm.close()
    }

    /**
     * Finishes without setResult, so the caller receives the default cancelled result rather than
     * the isFinish result that onActivityResult can forward.
     */
    override fun onBackPressed() {
        finish()
    }

    //=================================INIT CONFIG, etc=====================================================================//
    lateinit var fastAdapter: FastAdapter<AdapterPickRole>
    /**
     * Holds the AdapterPickRole items; their isChecked and user_role_id fields are the screen's
     * selection state.
     */
    lateinit var adapter: ItemAdapter<AdapterPickRole>
    lateinit var realm: Realm
    lateinit var service: APIHelper
    var name: String? = ""
    /**
     * Non-null asserts the API helper and the application token, so a missing token throws here
     * before any request is made. The ItemAdapter is created before FastAdapter wraps it.
     */
    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        name = intent.getStringExtra("name")
        deeplink = intent.getStringExtra("deeplink")
        realm = Realm.getDefaultInstance()
        service = Util.getAPIHelper(this)!!
        val application: IxdanexApplication = IxdanexApplication.getInstance(this)
        token = application.token!!
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
    }

    /**
     * checkNextable runs while the adapter is still empty, so the button starts grey and isChecked
     * starts false until requestData fills the grid.
     */
    override fun initUI() {
        binding.toolbar.title.text = "Peranan"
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
            override fun onSingleClick(view: View) {
                // Counts checked items again at click time. With 4 checked a maximum-role snackbar
                // appears and nothing is sent. With 0 checked, isChecked is false and the
                // minimum-role snackbar appears. With 1 to 3 checked, editUserRole runs.
                if (isChecked) {
                    var countChecked = 0
                    for (l in adapter.adapterItems) {
                        if (l.isChecked) countChecked++
                    }
                    if (countChecked > 3) {
                        showCustomSnackbar(
                            this@PickRoleValidationActivity,
                            binding.root, getString(R.string.text_choose_maximum_role), true, 10
                        )
                    } else {
                        editUserRole()
                    }
                } else {
                    showCustomSnackbar(
                        this@PickRoleValidationActivity,
                        binding.root, getString(R.string.text_choose_minimum_role), true, 10
                    )
                }
            }
        })
        // A tap flips the item's checked state and recomputes the button. Returning false reports
        // the click as not consumed to FastAdapter.
        fastAdapter.onClickListener = { _, _, item, _ ->
            if (item.isChecked) {
                item.setCheckedStatus(false)
            } else {
                item.setCheckedStatus(true)
            }
            checkNextable()
            false
        }
    }

    /**
     * Each pull reloads through requestData. The countdown clears the refresh indicator on its
     * ticks and again at the two-second mark, whether or not the load has finished. showProgress
     * also disables swiping while the load runs.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(
            SwipeRefreshLayout.OnRefreshListener {
                requestData()
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(l: Long) {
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
        )
    }

    //==============================END===============================================================================//
    //=================================CHECKING AND VALIDATION=====================================================================//
    fun checkNextable() {
        // Recomputes the button tint, label and isChecked from every grid item. Example: items 3
        // and 1 checked in grid order give countChecked 2 and isProducent true, so the label is
        // "save". Items 1 and 3 in that order leave isProducent false, so the label is "next".
        binding.buttonNext.setText(getString(R.string.text_next))
        var countChecked = 0
        var isProducent = false
        var isChecked = false
        for (l in adapter.adapterItems) {
            try {
                if (l.isChecked) {
                    countChecked++
                    isChecked = true
                    // only the last checked role decides the button label
                    isProducent = l.id == 1L
                }
            } catch (e: Exception) {
            }
        }
        // With more than three checked, the button is greyed and keeps the "next" label set above.
        // It stays clickable, and the click handler rejects the selection.
        if (countChecked > 3) {
            binding.buttonNext.background
                .setColorFilter(
                    resources.getColor(R.color.grey_selector),
                    PorterDuff.Mode.SRC_IN
                )
        } else {
            if (isChecked) {
                binding.buttonNext.background
                    .setColorFilter(
                        resources.getColor(R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN
                    )
                if (isProducent) {
                    binding.buttonNext.text = getString(R.string.text_save)
                } else {
                    binding.buttonNext.text = getString(R.string.text_next)
                }
            } else {
                binding.buttonNext.background
                    .setColorFilter(
                        resources.getColor(R.color.grey_selector),
                        PorterDuff.Mode.SRC_IN
                    )
            }
        }
        // The local isChecked shadows the field inside this method, so the result is copied out
        // only here.
        this.isChecked = isChecked
    }

    //==============================END===============================================================================//
    //=================================MANAGE VIEW=====================================================================//
    fun showProgress() {
        // Loading state: hides the grid, the empty view and the next button, and disables swipe
        // refresh until showData or showDataNotFound runs.
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.buttonNext.visibility = View.GONE
        binding.swipeRefresh.isEnabled = false
    }

    fun showData() {
        // Loaded state: the grid and next button are visible and swipe refresh is enabled again.
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.buttonNext.visibility = View.VISIBLE
        binding.swipeRefresh.isEnabled = true
    }

    fun showDataNotFound() {
        // Empty or error state: the next button stays hidden, so nothing can be submitted; swipe
        // refresh remains available to retry.
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        binding.buttonNext.visibility = View.GONE
        binding.swipeRefresh.isEnabled = true
    }

    /**
     * Appends one item per role without clearing, so requestData clears the adapter first. Each
     * item keeps the whole role object as its data.
     */
    fun loadData(data: java.util.ArrayList<CommodityRole>) {
        for (roles in data!!) {
            val item = AdapterPickRole(this)
            item.id = roles.id
            item.name = roles.name
            item.image = roles!!.image
            item.signature = roles.updated_at
            item.data = roles
            adapter.add(item)
        }
        try {
            val handler = Handler()
            // getUserRole refreshes the button once it marks items; the button is also
            // re-evaluated after 1 second.
            handler.postDelayed({ checkNextable() }, 1000)
        } catch (e: Exception) {
        }
    }

    /**
     * Acts only when a child started with COMMODITY returns OK with isFinish true. This screen
     * then returns the same isFinish result and closes. A missing extra reads as false, and any
     * other result leaves this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == COMMODITY) {
            if (resultCode == RESULT_OK) {
                var isFinish: Boolean? = null
                if (data != null) {
                    isFinish = data.getBooleanExtra("isFinish", false)
                }
                if (isFinish != null && isFinish) {
                    val intent = Intent()
                    intent.putExtra("isFinish", true)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    //==============================END===============================================================================//
    //=================================REQUEST DATA SERVER=====================================================================//
    var callbackGetCommodityRole : retrofit2.Call<CommodityRoleSchema>? = null
    /**
     * Each request stores its newest call here so onDestroy can cancel it; a new request replaces
     * the previous reference.
     */
    var callbackGetUserRole : retrofit2.Call<UserRoleSchema>? = null
    var callbackEditUserRole : retrofit2.Call<GeneralSchema>? = null
    var callbackEditUsersCommodity : retrofit2.Call<GeneralSchema>? = null

    /**
     * Loads every role. A non-empty 200 response clears and refills the grid, shows it and then
     * calls getUserRole to mark the user's roles. An empty list, a non-200 body status or an HTTP
     * error shows the empty view and an alert. A network failure goes to handleLoadFailure.
     */
    fun requestData() {
        showProgress()
        // The first listener dismisses the dialog and retries the whole load; the second only
        // dismisses.
        val dialogListener1 = View.OnClickListener {
            val dialog = dialog
            dialog!!.dismiss()
            requestData()
        }
        val dialogListener2 = View.OnClickListener {
            val dialog = dialog
            dialog!!.dismiss()
        }
        val bearerToken = "bearer " + token.data
        callbackGetCommodityRole = service.getCommodityRole(bearerToken)
        callbackGetCommodityRole?.enqueue(object : Callback<CommodityRoleSchema> {
            override fun onResponse(
                call: Call<CommodityRoleSchema>,
                response: Response<CommodityRoleSchema>,
            ) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    val statusCode = body.statusCode
                    // statusCode is read from the response body, separate from the HTTP success
                    // checked above.
                    if (statusCode != null && statusCode == 200) {
                        if (body.data.size != 0) {
                            adapter.clear()
                            loadData(body.data)
                            showData()

                            // Called with the default isUpdated false, so it shows the loading
                            // dialog and only marks items.
                            getUserRole()
                        } else {
                            showDataNotFound()
                            showAlert(
                                getString(R.string.text_warning), getString(R.string.text_failed_get_data),
                                View.OnClickListener {
                                    val dialog = dialog
                                    dialog!!.dismiss()
                                }
                            )
                        }
                    } else {
                        showDataNotFound()
                        showAlert(
                            getString(R.string.text_warning), body.message.toString(),
                            View.OnClickListener {
                                val dialog = dialog
                                dialog!!.dismiss()
                            }
                        )
                    }
                } else {
                    showDataNotFound()
                    showAlert(
                        getString(R.string.text_warning), Util.parseError(response).toString(),
                        View.OnClickListener {
                            val dialog = dialog
                            dialog!!.dismiss()
                        }
                    )
                }
            }

            override fun onFailure(call: Call<CommodityRoleSchema>, t: Throwable) {
                showDataNotFound()
                handleLoadFailure(t, dialogListener1, dialogListener2)
            }
        })
    }

    /**
     * Two modes. With isUpdated false it shows loading, marks the user's roles in the grid and
     * then calls checkDialogDismissable. With isUpdated true, after an edit, it skips showLoading
     * and looks for a role with commodity_role_id 8. If one exists, its user role id is passed to
     * editUserCommodity together with isBypass, and editUserCommodity handles the dialog.
     */
    fun getUserRole(isUpdated : Boolean = false, isBypass : Boolean = false) {
        if (!isUpdated) {
            showLoading()
        }
        // The retry listener repeats the call with the same isUpdated and isBypass values, so a
        // retried post-edit read still reaches editUserCommodity.
        val dialogListener1 = View.OnClickListener {
            val dialog = dialog
            dialog!!.dismiss()
            getUserRole(isUpdated, isBypass)
        }
        val dialogListener2 = View.OnClickListener {
            val dialog = dialog
            dialog!!.dismiss()
        }
        val bearerToken = "bearer " + token.data
        callbackGetUserRole = service.getUserRole(bearerToken)
        callbackGetUserRole?.enqueue(object : Callback<UserRoleSchema> {
            override fun onResponse(
                call: Call<UserRoleSchema>, response: Response<UserRoleSchema>,
            ) {
                if (response.isSuccessful) {

                    val body = response.body()!!
                    val statusCode = body.statusCode

                    if (statusCode != null && statusCode == 200) {
                        // Empties the old list object, then points the field at the response list.
                        commodity_role.clear()
                        commodity_role = body.data
                            if (body.data.size != 0) {
                                // Each grid item takes the first server role whose
                                // commodity_role_id equals the item id. Example: server role {id
                                // 55, commodity_role_id 3} gives item 3 user_role_id 55 and marks
                                // it checked. Items without a match keep their current state.
                                // editUserRole later uses user_role_id to choose between adding
                                // and deleting.
                                for (item in adapter.adapterItems) {
                                    for (role in body.data) {
                                        try {
                                            if (role.commodity_role_id == item.id) {
                                                item.user_role_id = role.id
                                                item.setCheckedStatus(true)
                                                break
                                            }
                                        } catch (e: Exception) {
                                        }
                                    }
                                }
                            }
                        // Runs even when the list is empty, so the button always reflects the grid
                        // after this response.
                        checkNextable()

                        if (isUpdated) {

                            var isShow = false
                            for (role1 in body.data){
                                // Only the first matching role is used; any later match is ignored
                                // because of the break.
                                if (role1.commodity_role_id!=null && role1.commodity_role_id == 8.toLong()){
                                    isShow = true
                                    editUserCommodity(role1.id,isBypass)
                                    break
                                }
                            }

                            // no role with commodity_role_id 8, so no commodity request will dismiss the dialog
                            if(!isShow){
                                checkDialogDismissable(dialog)
                            }
                        } else {
                            checkDialogDismissable(dialog)
                        }

                    } else {
                        checkDialogDismissable(dialog)

                        showAlert(
                            getString(R.string.text_warning), body.message.toString(),
                            View.OnClickListener {
                                val dialog = dialog
                                dialog!!.dismiss()
                            }
                        )
                    }
                } else {
                    checkDialogDismissable(dialog)

                    showAlert(
                        getString(R.string.text_warning), Util.parseError(response).toString(),
                        View.OnClickListener {
                            val dialog = dialog
                            dialog!!.dismiss()
                        }
                    )
                }
            }

            override fun onFailure(call: Call<UserRoleSchema>, t: Throwable) {
                checkDialogDismissable(dialog)

                handleLoadFailure(t, dialogListener1, dialogListener2)
            }
        })
    }

    /**
     * Builds a diff from the grid. A checked item with no user_role_id becomes an add entry with
     * id 0 and its commodity_role_id. An unchecked item with a user_role_id becomes a delete entry
     * keyed by that id. Other items send nothing. Example: item 1 (user role 10, checked), item 3
     * (none, checked), item 8 (user role 12, unchecked) give [add 3, delete 12], checkedRole 2,
     * isProducent true and isConsumer false.
     */
    fun editUserRole() {
        var isProducent = false
        var isConsumer = false
        var checkedRole = 0

        showLoading()

        val dialogListener1 = View.OnClickListener {
            val dialog = dialog
            dialog!!.dismiss()
            editUserRole()
        }
        val dialogListener2 = View.OnClickListener {
            val dialog = dialog
            dialog!!.dismiss()
        }
        val listRequest = ArrayList<EditUserRoleSchema>()
        for (l in adapter.adapterItems) {
            // Logs each item's user role id and grid id before classifying it.
            Log.e("Role", " => "+l.user_role_id + " " + l.id)
            if (l.isChecked) {
                if (l.id == 1L) isProducent = true
                if (l.id == 8L) isConsumer = true
                checkedRole++
            }
            if (l.isChecked && l.user_role_id == null) {
                val r = EditUserRoleSchema()
                r.id = 0.toLong()
                r.commodity_role_id = l.id
                r.delete = null
                listRequest.add(r)
            } else if (!l.isChecked && l.user_role_id != null) {
                val r = EditUserRoleSchema()
                r.id = l.user_role_id
                r.delete = true
                listRequest.add(r)
            }
        }


        // Nothing changed, so no request is sent and routing uses the table below. One role: id 1
        // opens home, id 8 opens the detail screen, anything else opens the commodity screen. Two
        // roles: 1 and 8 together open the detail screen, any other pair opens the commodity
        // screen. Otherwise the commodity screen opens.
        if (listRequest.size == 0) {
            checkDialogDismissable(dialog)


            if (checkedRole == 1) {
                if (isProducent) {
                    val intent = Intent(this, NewHomeRevampActivity::class.java)
                    intent.putExtra("deeplink", deeplink)
                    // Starts home as the root of a new task with the old task cleared, and this
                    // screen also finishes.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                } else if (isConsumer) {
                    val intent = Intent(this, PickRoleCommodityDetailValidationActivity::class.java)
                    intent.putExtra("deeplink", deeplink)
                    startActivityForResult(intent, COMMODITY)
                } else {
                    val intent = Intent(this, PickRoleCommodityValidationActivity::class.java)
                    intent.putExtra("deeplink", deeplink)
                    startActivityForResult(intent, COMMODITY)
                }
            } else if (checkedRole == 2) {
                if (isProducent && isConsumer) {
                    val intent = Intent(this, PickRoleCommodityDetailValidationActivity::class.java)
                    intent.putExtra("deeplink", deeplink)
                    startActivityForResult(intent, COMMODITY)
                } else {
                    val intent = Intent(this, PickRoleCommodityValidationActivity::class.java)
                    intent.putExtra("deeplink", deeplink)
                    startActivityForResult(intent, COMMODITY)
                }
            } else {
                val intent = Intent(this, PickRoleCommodityValidationActivity::class.java)
                intent.putExtra("deeplink", deeplink)
                startActivityForResult(intent, COMMODITY)
            }

        } else {
            // Sends the diff. On a 200 body status it flags a reload for onResume, marks the local
            // validation record as having a role, and routes after 500 ms using checkedRole,
            // isProducent and isConsumer from the loop above.
            val bearerToken = "bearer " + token.data
            callbackEditUserRole = service.editRoleUsers(bearerToken, listRequest)
            callbackEditUserRole?.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(
                    call: Call<GeneralSchema>, response: Response<GeneralSchema>,
                ) {
                    if (response.isSuccessful) {
                        val body = response.body()!!
                        val statusCode = body.statusCode
                        if (statusCode != null && statusCode == 200) {
                            isDataUpdated = true

                            // Returns a record or null. The Realm write is skipped for null, and
                            // exceptions during the transaction are swallowed.
                            var data: LocalDbValidation? = Util.checkLocalDbValidation()

                            if (data != null) {
                                try {
                                    realm.beginTransaction()
                                    data.setRoleExist(true)
                                    realm.commitTransaction()
                                } catch (e: Exception) {

                                }
                            }



                            // The Handler is built on the thread running this callback. Each
                            // branch either calls checkDialogDismissable before navigating or
                            // passes control to getUserRole, which handles the dialog.
                            val handler = Handler()
                            handler.postDelayed({
                                if (checkedRole == 1) {
                                    if (isProducent) {
                                        checkDialogDismissable(dialog)

                                        val intent =
                                            Intent(this@PickRoleValidationActivity, NewHomeRevampActivity::class.java)
                                        intent.putExtra("deeplink", deeplink)
                                        intent.flags =
                                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        startActivity(intent)
                                        finish()
                                    } else if (isConsumer) {
                                        // A role with id 8 added just now has no user role id
                                        // locally, so the roles are re-read. getUserRole then
                                        // passes the id to editUserCommodity, which with isBypass
                                        // true opens the detail screen.
                                        getUserRole(true, true)
                                    } else {
                                        checkDialogDismissable(dialog)

                                        val intent =
                                            Intent(this@PickRoleValidationActivity, PickRoleCommodityValidationActivity::class.java)
                                        intent.putExtra("deeplink", deeplink)
                                        startActivityForResult(intent, COMMODITY)
                                    }
                                } else if (checkedRole == 2) {
                                    if (isProducent && isConsumer) {
                                        // Same re-read path as a lone id 8; id 1 alongside it is
                                        // ignored here.
                                        getUserRole(true, true)
                                    } else {
                                        checkDialogDismissable(dialog)

                                        val intent =
                                            Intent(
                                                this@PickRoleValidationActivity,
                                                PickRoleCommodityValidationActivity::class.java
                                            )
                                        intent.putExtra("deeplink", deeplink)
                                        startActivityForResult(intent, COMMODITY)
                                    }
                                } else {
                                    // Given the click handler's limits, this branch handles three
                                    // checked roles. With id 8 among them, the commodity request
                                    // still runs, but isBypass false makes it open the commodity
                                    // screen instead of the detail screen.
                                    if(isConsumer){
                                        getUserRole(true, false)
                                    }else {
                                        checkDialogDismissable(dialog)

                                        val intent =
                                            Intent(
                                                this@PickRoleValidationActivity,
                                                PickRoleCommodityValidationActivity::class.java
                                            )
                                        intent.putExtra("deeplink", deeplink)
                                        startActivityForResult(intent, COMMODITY)
                                    }
                                }
                            }, 500)



                        } else {
                            checkDialogDismissable(dialog)

                            showAlert(
                                getString(R.string.text_warning), body.message.toString(),
                                View.OnClickListener {
                                    val dialog = dialog
                                    dialog!!.dismiss()
                                }
                            )
                        }
                    } else {
                        checkDialogDismissable(dialog)

                        showAlert(
                            getString(R.string.text_warning), Util.parseError(response).toString(),
                            View.OnClickListener {
                                val dialog = dialog
                                dialog!!.dismiss()
                            }
                        )
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    checkDialogDismissable(dialog)

                    handleLoadFailure(t, dialogListener1, dialogListener2)
                }
            })
        }
    }

    /**
     * Posts a single category entry linked to the given user role id. Every response first calls
     * checkDialogDismissable. On a 200 body status it opens the detail screen when isBypass is
     * true and the commodity screen otherwise. Errors show an alert, and failures can retry with
     * the same arguments.
     */
    private fun editUserCommodity(user_newrole_id: Long?, isBypass : Boolean=false) {
        val dialogListener1 = View.OnClickListener {
            val dialog = dialog
            dialog!!.dismiss()
            editUserCommodity(user_newrole_id, isBypass)
        }
        val dialogListener2 = View.OnClickListener {
            val dialog = dialog
            dialog!!.dismiss()
        }

        val listRequest = ArrayList<RequestCategory>()

        // Field values are fixed: id 0 as in editUserRole's add entries, category_id 7, no parent,
        // no delete flag and show 1.
        val requestCategory = RequestCategory()
        requestCategory.id = 0
        requestCategory.category_id = 7
        requestCategory.user_newrole_id = user_newrole_id
        requestCategory.parent_id = null
        requestCategory.delete = null
        requestCategory.show = 1

        listRequest.add(requestCategory)

        val bearerToken = "bearer " + token.data
        callbackEditUsersCommodity = service.editUsersCommodity(bearerToken, listRequest)
        callbackEditUsersCommodity!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>,
            ) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val body = response.body()!!
                    val statusCode = body.statusCode
                    if (statusCode != null && statusCode == 200) {
                        if (isBypass) {
                            val intent =
                                Intent(this@PickRoleValidationActivity, PickRoleCommodityDetailValidationActivity::class.java)
                            intent.putExtra("deeplink", deeplink)
                            startActivityForResult(intent, COMMODITY)
                        } else {
                            val intent =
                                Intent(this@PickRoleValidationActivity, PickRoleCommodityValidationActivity::class.java)
                            intent.putExtra("deeplink", deeplink)
                            startActivityForResult(intent, COMMODITY)
                        }
                    } else {
                        showAlert(
                            getString(R.string.text_warning), body.message.toString(),
                            View.OnClickListener {
                                val dialog = dialog
                                dialog!!.dismiss()
                            }
                        )
                    }
                } else {
                    showAlert(
                        getString(R.string.text_warning), Util.parseError(response).toString(),
                        View.OnClickListener {
                            val dialog = dialog
                            dialog!!.dismiss()
                        }
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)

                handleLoadFailure(t, dialogListener1, dialogListener2)
            }
        })
    }


}
