/*
 * Shows a two-column grid of commodity roles fetched from the API and lets the user pick between
 * one and three of them. The roles the user already holds are marked as checked. requestData fills
 * the adapter, loadData builds the items, and getUserRole then checks the held roles and stores
 * each one's user_role_id. On Next, editUserRole compares every item's checked state with its
 * user_role_id and sends only the additions and deletions. Depending on which roles are checked,
 * it may first call getUserRole(true, …) and editUserCommodity before opening the next screen with
 * request code COMMODITY. A child result carrying isFinish is passed back up, and isDataUpdated
 * makes onResume reload the list.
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
import id.ixdanex.app.databinding.ActivityPickRoleBinding
import id.ixdanex.app.model.RequestCategory
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.role.CommodityRole
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.role.CommodityRoleSchema
import id.ixdanex.app.model.schema.role.EditUserRoleSchema
import id.ixdanex.app.model.schema.role.UserRoleSchema
import id.ixdanex.app.module.register.UploadPhotoProfileActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PickRoleActivity : BaseActivity() {

    lateinit var binding: ActivityPickRoleBinding
    lateinit var fastAdapter: FastAdapter<AdapterPickRole>
    lateinit var adapter: ItemAdapter<AdapterPickRole>
    lateinit var service: APIHelper
    lateinit var realm: Realm
    lateinit var token: Token
    var callbackGetCommodityRole : Call<CommodityRoleSchema>?=null
    var callbackGetUserRole : Call<UserRoleSchema>?=null
    var callbackEditUserRole : Call<GeneralSchema>?=null
    var callbackEditUsersCommodity : Call<GeneralSchema>?=null
    var isChecked : Boolean = false
    var name : String? =""
    var isDataUpdated : Boolean = false
    var commodity_role : ArrayList<CommodityRole> = ArrayList()
    var deeplink : String?=null
    var COMMODITY = 100
    /**
     * binding must be inflated before initConfig, which uses binding.root. initUI in turn needs
     * the adapters that initConfig creates, so these three calls must stay in this order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPickRoleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    /**
     * On the first onResume isDataUpdated is still false, so the request already started by initUI
     * is not duplicated. After a successful save the flag stays true, so every later return to
     * this screen reloads the list.
     */
    override fun onResume() {
        super.onResume()
        if (isDataUpdated) {
            requestData()
        }
    }

    /**
     * Each callback field holds only the latest call made through it, and every one of them is
     * cancelled here. realm.close() pairs with the Realm.getDefaultInstance() opened in
     * initConfig.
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
     * Finishes without setResult, so the calling activity receives the default RESULT_CANCELED.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * name and deeplink may be null when the extras are absent; they are only forwarded to the
     * next screens. The !! on the API helper and on the application token throws at once if either
     * is unavailable. Every request below depends on both.
     */
    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        name = intent.getStringExtra("name")
        deeplink = intent.getStringExtra("deeplink")
        realm = Realm.getDefaultInstance()
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
    }

    /**
     * checkNextable runs here while the adapter is still empty. The button therefore starts grey
     * with text_next, and isChecked starts false.
     */
    override fun initUI() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        binding.toolbar.title.text = "Peranan"
        checkNextable()

        binding.revListData.layoutManager = GridLayoutManager(this, 2)
        binding.revListData.adapter = fastAdapter
        binding.revListData.setNestedScrollingEnabled(false)
        requestData()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }
        setupSwipeRefresh()
        // Next needs at least one checked role (isChecked, kept by checkNextable). It recounts the
        // checked items and, above three, shows the maximum snackbar instead of saving. For
        // example, four checked items show the snackbar and two checked items call editUserRole.
        binding.buttonNext.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                if(isChecked) {
                    var i = 0
                    for (role in adapter.adapterItems) {
                        if (role.isChecked)
                            i++
                    }
                    if(i > 3){
                        showCustomSnackbar(this@PickRoleActivity, binding.root, getString(R.string.
                            text_choose_maximum_role), true, 10)
                    }else
                        editUserRole()
                }else
                    showCustomSnackbar(this@PickRoleActivity, binding.root, getString(R.string.
                        text_choose_minimum_role), true, 10)
            }
        })

        // Tapping a tile flips its checked state, then recomputes the button's colour and text and
        // the isChecked flag.
        fastAdapter.onClickListener = { v, adapter, item, position ->
            if(item.isChecked) item.setCheckedStatus(false)
            else item.setCheckedStatus(true)
            checkNextable()
            false
        }
    }

    /**
     * Pulling to refresh starts requestData, whose showProgress disables the swipe layout and
     * shows the progress bar. CountDownTimer calls onTick right after start(), so the swipe
     * spinner is cleared almost at once, and onFinish clears it again after 2000 ms. Exceptions
     * from touching the binding are ignored.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object: SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                requestData()
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        }catch (e:Exception){}
                    }

                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        }catch (e:Exception){}
                    }
                }.start()
            }
        })
    }

    /**
     * Recomputes the Next button from the adapter's checked items. Example: if the checked items
     * in adapter order have ids 3 and 1, then i is 2 and the last checked id is 1, so the button
     * turns colorPrimary and reads text_save. If the order is 1 then 3, it reads text_next. Five
     * checked items turn it grey, yet isChecked stays true, so the Next handler's own count must
     * reject them. No checked items turn it grey and clear isChecked.
     */
    fun checkNextable() {
        binding.buttonNext.text = getString(R.string.text_next)
        var i = 0
        var hasChecked = false
        // reflects only the last checked role
        var isConsumerChecked = false
        for (role in adapter.adapterItems){
            try{
                if(role.isChecked){
                    i++
                    hasChecked = true
                    isConsumerChecked = role.id == 1.toLong()
                }
            }catch (e:Exception){}
        }
        if(i > 3)
            binding.buttonNext.background.setColorFilter(resources.getColor(R.color.grey_selector),
                PorterDuff.Mode.SRC_IN)
        else {
            if(hasChecked) {
                binding.buttonNext.background
                    .setColorFilter(
                        resources.getColor(
                            R.color.colorPrimary
                        ), PorterDuff.Mode.SRC_IN
                    )
                if(isConsumerChecked)
                    binding.buttonNext.text = getString(R.string.text_save)
                else
                    binding.buttonNext.text = getString(R.string.text_next)
            }
            else
                binding.buttonNext.background.setColorFilter(
                    resources.getColor(
                        R.color.grey_selector
                    ), PorterDuff.Mode.SRC_IN
                )
        }
        // isChecked is written only here, so any code that changes an item's checked state must
        // call checkNextable afterwards or the Next handler will read a stale value.
        isChecked = hasChecked
    }

    /**
     * Hides the list, the empty view and the Next button, and disables swipe-to-refresh, so no
     * second refresh can start while a load is running.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.buttonNext.visibility = View.GONE

        binding.swipeRefresh.isEnabled = false
    }

    /**
     * Shows the list and the Next button, and enables swipe-to-refresh again.
     */
    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.buttonNext.visibility = View.VISIBLE

        binding.swipeRefresh.isEnabled = true
    }

    /**
     * Shows the empty view and re-enables swipe so the user can pull to retry. The Next button
     * stays hidden because there is nothing to pick.
     */
    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        binding.buttonNext.visibility = View.GONE

        binding.swipeRefresh.isEnabled = true
    }

    /**
     * Appends one tile per role and does not clear the adapter first; requestData clears it before
     * calling here. Each tile keeps the role's id for matching in getUserRole and the whole role
     * object in data. updated_at is stored as signature.
     */
    fun loadData(data: ArrayList<CommodityRole>) {
        for (role in data) {
            val item = AdapterPickRole(this)
            item.id = role.id
            item.name = role.name
            item.image = role.image
            item.signature = role.updated_at
            item.data = role
            adapter.add(item)
        }
        // checkNextable runs one second later instead of at once. getUserRole calls it again
        // once its response has marked the roles the user already holds.
        try {
            Handler().postDelayed({
                checkNextable()
            }, 1000)
        } catch (e: Exception) {
        }
    }

    /**
     * Only results for COMMODITY with RESULT_OK and isFinish true are acted on. They are passed
     * upward with the same extra, and this screen finishes, so a chain of these screens closes one
     * by one. Any other result leaves the screen open, and onResume reloads it if a save has
     * happened.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == COMMODITY && resultCode == RESULT_OK) {
            val isFinish: Boolean? = data?.getBooleanExtra("isFinish", false)
            if(isFinish!= null && isFinish){
                val intent = Intent()
                intent.putExtra("isFinish", true)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Loads every commodity role. The first listener dismisses the dialog and retries the whole
     * load; the second only dismisses it. Both go to handleLoadFailure on network failure, after
     * the empty view is shown.
     */
    fun requestData() {
        showProgress()
        val listener = View.OnClickListener {
            getDialog()!!.dismiss()
            requestData()
        }
        val listener2 = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        callbackGetCommodityRole  = service.getCommodityRole("bearer " + token.data)
        callbackGetCommodityRole?.enqueue(object : Callback<CommodityRoleSchema> {
            override fun onFailure(call: Call<CommodityRoleSchema>, t: Throwable) {
                showDataNotFound()
                handleLoadFailure(t, listener, listener2)
            }

            override fun onResponse(
                call: Call<CommodityRoleSchema>,
                response: Response<CommodityRoleSchema>
            ) {
                if (response.isSuccessful) {
                    //get request success here

                    val dataSchema = response.body()!!
                    // Success needs both an HTTP 2xx and a body statusCode of 200. A non-200 body
                    // shows the server's message, and an HTTP error shows Util.parseError's text.
                    if (dataSchema.statusCode != null && dataSchema.statusCode!!.toInt() == 200) {
                        // An empty role list counts as a failure: the empty view and a warning are
                        // shown, and getUserRole is not called.
                        if (dataSchema.data.size != 0) {
                            // Clearing first means a refresh rebuilds every tile from scratch,
                            // which drops any unsaved checks. getUserRole then re-checks the roles
                            // the user holds.
                            adapter.clear()
                            loadData(dataSchema.data)
                            showData()
                            getUserRole()
                        } else {
                            showDataNotFound()
                            showAlert(getString(R.string.text_warning), getString(R.string.
                                text_failed_get_data)) {
                                getDialog()!!.dismiss()
                            }
                        }
                    } else {
                        showDataNotFound()
                        showAlert(getString(R.string.text_warning), dataSchema.message.toString()) {
                            getDialog()!!.dismiss()
                        }
                    }
                } else {
                    showDataNotFound()
                    showAlert(
                        getString(R.string.text_warning), Util.parseError(response).toString()) {
                        getDialog()!!.dismiss()
                    }
                }

            }

        })
    }

    /**
     * isUpdated is true only when called after a successful save. The loading dialog from
     * editUserRole is still open then, so it is not shown again. In that case the method may go on
     * to editUserCommodity, and isBypass passes through to choose that method's next screen. Every
     * branch that does not hand off to editUserCommodity dismisses the dialog.
     */
    fun getUserRole(isUpdated:Boolean = false, isBypass:Boolean = false) {
        if(!isUpdated)
            showLoading()
        val listener = View.OnClickListener {
            getDialog()!!.dismiss()
            getUserRole(isUpdated, isBypass)
        }
        val listener2 = View.OnClickListener {
            getDialog()!!.dismiss()
        }
        callbackGetUserRole  = service.getUserRole("bearer " + token.data)
        callbackGetUserRole?.enqueue(object : Callback<UserRoleSchema> {
            override fun onFailure(call: Call<UserRoleSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, listener, listener2)
            }

            override fun onResponse(
                call: Call<UserRoleSchema>,
                response: Response<UserRoleSchema>
            ) {
                if (response.isSuccessful) {
                    //get request success here

                    val dataSchema = response.body()!!
                    if (dataSchema.statusCode != null && dataSchema.statusCode!!.toInt() == 200) {
                        commodity_role.clear()
                        commodity_role = dataSchema.data
                        if (dataSchema.data.size != 0) {
                            // For each tile, finds the first held role whose commodity_role_id
                            // equals the tile's id. It stores that held role's id in user_role_id
                            // and checks the tile. editUserRole later uses user_role_id to tell
                            // deletions apart from new additions. Tiles with no match are left as
                            // they are.
                            for (role in adapter.adapterItems) {
                                for (userRole in dataSchema.data) {
                                    try {
                                        if (userRole.commodity_role_id == role.id) {
                                            role.user_role_id = userRole.id
                                            role.setCheckedStatus(true)
                                            break
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }
                        checkNextable()
                        // After a save, looks for a held role with commodity_role_id 8 and passes
                        // its newly assigned user role id to editUserCommodity. If there is none,
                        // the dialog is closed and nothing opens.
                        if(isUpdated){
                            var isThere = false
                            for(userRole in dataSchema.data){
                                if(userRole.commodity_role_id != null && userRole.commodity_role_id == 8.toLong()) {
                                    editUserCommodity(userRole.id, isBypass)
                                    isThere = true
                                    break
                                }
                            }
                            if(!isThere)
                                checkDialogDismissable(getDialog())
                        }else
                            checkDialogDismissable(getDialog())

                    } else {
                        checkDialogDismissable(getDialog())
                        showAlert(
                            getString(R.string.text_warning),
                            dataSchema.message.toString()
                        ) {
                            getDialog()!!.dismiss()
                        }
                    }
                } else {
                    checkDialogDismissable(getDialog())
                    showAlert(
                        getString(R.string.text_warning), Util.parseError(response).toString()
                    ) {
                        getDialog()!!.dismiss()
                    }
                }

            }

        })
    }

    /**
     * Builds the change list from the tiles. Example: tile id 1 checked with no user_role_id gives
     * {id 0, commodity_role_id 1}, tile id 5 unchecked with user_role_id 42 gives {id 42, delete
     * true}, and a checked tile that already has a user_role_id adds nothing. lastCountEnd counts
     * the checked tiles, and the two flags record whether ids 1 and 8 are among them. All three
     * are captured by the delayed routing below.
     */
    fun editUserRole() {
        var lastCountEnd = 0
        var isConsumerFound = false
        var isProductionFacilitiesFound = false
        showLoading()
        val listener = View.OnClickListener {
            getDialog()!!.dismiss()
            editUserRole()
        }
        val listener2 = View.OnClickListener {
            getDialog()!!.dismiss()
        }
        val data = ArrayList<EditUserRoleSchema>()
        for(role in adapter.adapterItems){
            if(role.isChecked){
                if(role.id == 1.toLong()){
                    isConsumerFound = true
                }
                if(role.id == 8.toLong()){
                    isProductionFacilitiesFound = true
                }
                lastCountEnd += 1
            }
            if(role.isChecked && role.user_role_id == null){
                val schema = EditUserRoleSchema()
                schema.id = 0
                schema.commodity_role_id = role.id
                schema.delete = null
                data.add(schema)
            }else if(!role.isChecked && role.user_role_id != null){
                val schema = EditUserRoleSchema()
                schema.id = role.user_role_id
                schema.delete = true
                data.add(schema)
            }
        }

        // With no changes, no request is sent, and the next screen is chosen at once. One checked
        // role opens UploadPhotoProfileActivity if it is id 1, the detail screen if it is id 8,
        // and otherwise the commodity screen. Two checked roles that are exactly ids 1 and 8 open
        // the detail screen. Every other case opens PickRoleCommodityActivity.
        if(data.size == 0){
            checkDialogDismissable(getDialog())

            //redirect
            if(lastCountEnd == 1){
                if(isConsumerFound){
                    val intent = Intent(this@PickRoleActivity, UploadPhotoProfileActivity::class.java)
                    intent.putExtra("name", "$name")
                    intent.putExtra("deeplink", deeplink)
                    startActivityForResult(intent, COMMODITY)
                }else if(isProductionFacilitiesFound){
                    val intent = Intent(this@PickRoleActivity, PickRoleCommodityDetailActivity::class.java)
                    intent.putExtra("name", name)
                    intent.putExtra("deeplink", deeplink)
                    startActivityForResult(intent, COMMODITY)
                }else{
                    val intent = Intent(this@PickRoleActivity, PickRoleCommodityActivity::class.java)
                    intent.putExtra("name", name)
                    intent.putExtra("deeplink", deeplink)
                    startActivityForResult(intent, COMMODITY)
                }
            }else if(lastCountEnd == 2){
                if(isConsumerFound && isProductionFacilitiesFound){
                    val intent = Intent(this@PickRoleActivity, PickRoleCommodityDetailActivity::class.java)
                    intent.putExtra("name", name)
                    intent.putExtra("deeplink", deeplink)
                    startActivityForResult(intent, COMMODITY)
                }else{
                    val intent = Intent(this@PickRoleActivity, PickRoleCommodityActivity::class.java)
                    intent.putExtra("name", name)
                    intent.putExtra("deeplink", deeplink)
                    startActivityForResult(intent, COMMODITY)
                }
            }else{
                val intent = Intent(this@PickRoleActivity, PickRoleCommodityActivity::class.java)
                intent.putExtra("name", name)
                intent.putExtra("deeplink", deeplink)
                startActivityForResult(intent, COMMODITY)
            }
            return
        }

        callbackEditUserRole  = service.editRoleUsers("bearer " + token.data, data)
        callbackEditUserRole?.enqueue(object : Callback<GeneralSchema> {
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, listener, listener2)
            }

            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                if (response.isSuccessful) {
                    //get request success here

                    val dataSchema = response.body()!!
                    // On success, isDataUpdated makes the list reload on the next onResume. When
                    // Util.checkLocalDbValidation returns a record, it is marked inside a Realm
                    // transaction as having a role; exceptions there are ignored.
                    if (dataSchema.statusCode != null && dataSchema.statusCode!!.toInt() == 200) {
                        isDataUpdated = true
                        //checking Realm
                        val validation = Util.checkLocalDbValidation()
                        if(validation !=null) {
                            try {
                                realm.beginTransaction()
                                validation.setRoleExist(true)
                                realm.commitTransaction()
                            } catch (e: Exception) {
                            }
                        }

                        // Routing after a save differs from the no-change path when id 8 is
                        // checked. A single id 8, the pair 1 and 8, or three roles that include 8
                        // all go through getUserRole(true, …) to fetch the new user role id and
                        // call editUserCommodity first. The first two pass isBypass true and end
                        // on the detail screen; the three-role case passes false and ends on the
                        // commodity screen. Example: ids 2 and 8 checked open
                        // PickRoleCommodityActivity directly without editUserCommodity. The
                        // loading dialog stays open until the final branch dismisses it.
                        Handler().postDelayed({

                            //redirect
                            if(lastCountEnd == 1){
                                if(isConsumerFound){
                                    checkDialogDismissable(getDialog())
                                    val intent = Intent(this@PickRoleActivity, UploadPhotoProfileActivity::class.java)
                                    intent.putExtra("name", "$name")
                                    intent.putExtra("deeplink", deeplink)
                                    startActivityForResult(intent, COMMODITY)
                                }else if(isProductionFacilitiesFound){
                                    getUserRole(true, true)
                                }else{
                                    checkDialogDismissable(getDialog())
                                    val intent = Intent(this@PickRoleActivity, PickRoleCommodityActivity::class.java)
                                    intent.putExtra("name", name)
                                    intent.putExtra("deeplink", deeplink)
                                    startActivityForResult(intent, COMMODITY)
                                }
                            }else if(lastCountEnd == 2){
                                if(isConsumerFound && isProductionFacilitiesFound){
                                    getUserRole(true, true)
                                }else{
                                    checkDialogDismissable(getDialog())
                                    val intent = Intent(this@PickRoleActivity, PickRoleCommodityActivity::class.java)
                                    intent.putExtra("name", name)
                                    intent.putExtra("deeplink", deeplink)
                                    startActivityForResult(intent, COMMODITY)
                                }
                            }else{
                                if(isProductionFacilitiesFound){
                                    getUserRole(true, false)
                                }else{
                                    checkDialogDismissable(getDialog())
                                    val intent = Intent(this@PickRoleActivity, PickRoleCommodityActivity::class.java)
                                    intent.putExtra("name", name)
                                    intent.putExtra("deeplink", deeplink)
                                    startActivityForResult(intent, COMMODITY)
                                }
                            }
                        }, 500)
                    } else {
                        checkDialogDismissable(getDialog())
                        showAlert(
                            getString(R.string.text_warning),
                            dataSchema.message.toString()
                        ) {
                            getDialog()!!.dismiss()
                        }
                    }
                } else {
                    checkDialogDismissable(getDialog())
                    showAlert(
                        getString(R.string.text_warning), Util.parseError(response).toString()
                    ) {
                        getDialog()!!.dismiss()
                    }
                }

            }

        })
    }

    /**
     * Sends a single entry with id 0, category_id 7, show 1 and no parent, linked to the given
     * user role id. The retry listener repeats the call with the same id and isBypass.
     */
    private fun editUserCommodity(userNewroleId: Long?, isBypass: Boolean=false) {
        val listener = View.OnClickListener {
            getDialog()!!.dismiss()
            editUserCommodity(userNewroleId, isBypass)
        }
        val listener2 = View.OnClickListener {
            getDialog()!!.dismiss()
        }
        val data = ArrayList<RequestCategory>()
        val entity = RequestCategory()
        entity.id = 0
        entity.category_id = 7
        entity.user_newrole_id = userNewroleId
        entity.parent_id = null
        entity.delete = null
        entity.show = 1
        data.add(entity)
        //load data
        callbackEditUsersCommodity  = service.editUsersCommodity("bearer " + token.data, data)
        callbackEditUsersCommodity!!.enqueue(object : Callback<GeneralSchema> {
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, listener, listener2)
            }

            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                // The dialog is dismissed before the response is examined, so it closes on every
                // outcome. On a 200 status, isBypass picks PickRoleCommodityDetailActivity over
                // PickRoleCommodityActivity, and both are opened with request code COMMODITY.
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    //get request success here

                    val dataSchema = response.body()!!
                    if (dataSchema.statusCode != null && dataSchema.statusCode!!.toInt() == 200) {
                        if(isBypass){
                            val intent = Intent(this@PickRoleActivity, PickRoleCommodityDetailActivity::class.java)
                            intent.putExtra("name", "$name")
                            intent.putExtra("deeplink", deeplink)
                            startActivityForResult(intent, COMMODITY)
                        }else {
                            val intent = Intent(
                                this@PickRoleActivity,
                                PickRoleCommodityActivity::class.java
                            )
                            intent.putExtra("name", "$name")
                            intent.putExtra("deeplink", deeplink)
                            startActivityForResult(intent, COMMODITY)
                        }
                    } else {
                        showAlert(
                            getString(R.string.text_warning),
                            "" + dataSchema.message
                        ) {
                            getDialog()!!.dismiss()
                        }
                    }
                } else {
                    showAlert(
                        getString(R.string.text_warning), Util.parseError(response).toString()
                    ) {
                        getDialog()!!.dismiss()
                    }
                }

            }

        })
    }
}
