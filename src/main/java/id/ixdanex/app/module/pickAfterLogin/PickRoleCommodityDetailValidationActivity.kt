/*
 * Builds a list of commodity rows from the signed-in user's roles, lets the user pick
 * sub-categories in each row, and sends the resulting additions and deletions to the server. The
 * load path is onCreate, then getUserRole, then getCategory, then loadData, which fills the
 * ItemAdapter with AdapterCommodityDetailNew rows. checkNextable re-reads every row to tint the
 * Next button and remember the first unfinished row; it runs after loading, on the rows'
 * "check_nextable" callback and on each Next tap. Once all rows have picks,
 * editUserCommodityDetail posts the diff and opens NewHomeRevampActivity as a fresh task. The
 * three Call fields and the Realm instance are released in onDestroy.
 */
package id.ixdanex.app.module.pickAfterLogin

import android.content.Context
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
import id.ixdanex.app.adapter.AdapterCommodityDetailNew
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityPickRoleCommodityDetailValidationBinding
import id.ixdanex.app.model.Category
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
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * Rows are built with this activity as their AdapterCallbackInterface, so they can call back here;
 * only the single-argument callback does anything.
 */
class PickRoleCommodityDetailValidationActivity : BaseActivity(), AdapterCallbackInterface{
    lateinit var binding : ActivityPickRoleCommodityDetailValidationBinding
    lateinit var adapter : ItemAdapter<AdapterCommodityDetailNew>
    lateinit var fastAdapter : FastAdapter<AdapterCommodityDetailNew>
    lateinit var service : APIHelper
    lateinit var token: Token
    /**
     * Starts from the "commodity_role" intent extra, but getUserRole overwrites it with the
     * server's list before loadData reads it.
     */
    var commodity_role : ArrayList<CommodityRole>? = null
    var callbackGetCommodity : Call<CategorySchema>? = null
    var callbackGetUserRole : Call<UserRoleSchema>? = null
    var callbackEditUsersCommodity : Call<GeneralSchema>? = null
    lateinit var realm : Realm
    /**
     * True only when the last checkNextable pass found at least one picked item in every row; an
     * empty adapter leaves it false.
     */
    var isChecked : Boolean = false
    /**
     * Set only after a successful edit, so that a back press then returns RESULT_OK with
     * "isFinish" instead of a plain back.
     */
    var isDataUpdated : Boolean = false
    var isResponseReceived : Boolean = false
    var name : String? = ""
    var deeplink : String?= null
    /**
     * Lowercased title and header of the first row with no picks, used in the Next snackbar;
     * checkNextable resets both to null on each pass.
     */
    var commodity_required : String? = null
    var role_required : String? = null

    /**
     * The order matters: initConfig creates realm, token, service and both adapters, which initUI
     * and setListener use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPickRoleCommodityDetailValidationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun onBackPressed() {
        if(isDataUpdated){
            val intent = Intent()
            intent.putExtra("isFinish", true);
            setResult(RESULT_OK, intent)
            finish()
        }else {
            super.onBackPressed()
        }
    }

    /**
     * Cancels any request still in flight and closes the Realm opened in initConfig.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(callbackGetCommodity != null){
            callbackGetCommodity!!.cancel()
        }
        if(callbackGetUserRole != null){
            callbackGetUserRole!!.cancel()
        }
        if(callbackEditUsersCommodity != null){
            callbackEditUsersCommodity!!.cancel()
        }
        realm.close()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        name = intent.getStringExtra("name")
        deeplink = intent.getStringExtra("deeplink")
        // Unchecked cast; this is null when the extra is absent.
        commodity_role = intent.getSerializableExtra("commodity_role") as ArrayList<CommodityRole>?
        binding.toolbar.title.text = "Pilih Sub-Kategori"
        realm = Realm.getDefaultInstance()
        // Both are asserted non-null, so the activity throws at start if there is no token or API
        // helper.
        token = IxdanexApplication.getInstance(this).token!!
        service = Util.getAPIHelper(this)!!
        adapter = ItemAdapter()
        // Items added to adapter are displayed through fastAdapter, which is the RecyclerView's
        // adapter.
        fastAdapter = FastAdapter.with(adapter)
    }

    override fun initUI() {
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false
        // Starts the first load; the progress view is shown until the role and category calls
        // finish.
        getUserRole()
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener{ onBackPressed() }
        binding.buttonNext.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Recomputed right here so the decision below uses the current picks, not the last
                // callback's state.
                checkNextable()
                if (isChecked) {
                    editUserCommodityDetail()
                } else if (Util.isTextEmpty(commodity_required)) {
                    if (adapter.adapterItemCount != 0) {
                        showCustomSnackbar(
                            this@PickRoleCommodityDetailValidationActivity, binding.root,
                            "Mohon pilih sub-kategori ${adapter.adapterItems[0].title?.lowercase(Locale.getDefault())} pada ${role_required}", true, 10
                        )
                    } else {
                        showCustomSnackbar(
                            this@PickRoleCommodityDetailValidationActivity, binding.root,
                            "Mohon pilih sub-kategori", true, 10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@PickRoleCommodityDetailValidationActivity, binding.root,
                        "Mohon pilih sub-kategori ${commodity_required} pada ${role_required}", true, 10
                    )
                }
            }
        })
    }

    /**
     * The refresh reloads the data, and a 2000 ms timer clears the indicator on each tick and on
     * finish, whether or not the reload has completed.
     */
    fun setupSwipeRefresh(){
        binding.swipeRefresh.setOnRefreshListener (object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                getUserRole()
                //Timer that hides the refresh indicator
                object : CountDownTimer(2000,1000){
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (ex : Exception){ }
                    }
                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (ex : Exception){ }
                    }
                }.start()
            }
        })
    }

    /**
     * These two overloads are required by the interface and ignore their calls.
     */
    override fun onMethodCallback(type: String, value: Long?) {}
    override fun onMethodCallback(type: String, value: Long?, data: String?) {}

    /**
     * Any type other than "check_nextable" is ignored.
     */
    override fun onMethodCallback(type: String) {
        if(type == "check_nextable"){
            checkNextable()
        }
    }

    /**
     * Example: rows A with 2 picks, B with 0 and C with 1 give isChecked false, with role_required
     * and commodity_required taken from B, and the loop stops at B. If all rows have picks,
     * isChecked ends true and both names stay null. An exception in a row is swallowed, and
     * isChecked keeps the value from the previous row.
     */
    fun checkNextable(){
        isChecked = false
        commodity_required = null
        role_required = null
        for(item in adapter.adapterItems){
            try{
                isChecked = item.adapter_commodity_picked.adapterItemCount > 0
                if(!isChecked){
                    role_required = item.header?.lowercase(Locale.getDefault())
                    commodity_required = item.title?.lowercase(Locale.getDefault())
                    break
                }
            }catch (ex : Exception){}
        }

        // The primary colour signals that Next will submit; grey signals that Next will only show
        // a snackbar.
        if (isChecked) {
            binding.buttonNext.background
                .setColorFilter(resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
        } else {
            binding.buttonNext.background
                .setColorFilter(resources.getColor(R.color.grey_selector), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Hides the list and the Next button and disables swipe, so no second refresh can start during
     * a load.
     */
    fun showProgress(){
        binding.progressBar.visibility = View.VISIBLE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.buttonNext.visibility = View.GONE
        binding.swipeRefresh.isEnabled = false
    }

    fun showData(){
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.buttonNext.visibility = View.VISIBLE
        binding.swipeRefresh.isEnabled = true
    }

    /**
     * Swipe stays enabled here so the user can pull to retry from the empty state.
     */
    fun showDataNotFound(){
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        binding.buttonNext.visibility = View.GONE
        binding.swipeRefresh.isEnabled = true
    }

    /**
     * Builds one row per commodity for every role except those whose detail id is 9 or 10. If
     * commodity_role is null, nothing is built and the empty state is shown.
     */
    fun loadData(result: ArrayList<Category>){
        if(commodity_role != null) {
            for (item in commodity_role!!) {
                if (item.detail?.id != 9L && item.detail?.id != 10L) {
                    // Only the first row of each role gets isHeader: i goes from 1 to 0 on the
                    // first commodity, then to -1, -2 and so on. For example, a role with 3
                    // commodities yields header, plain, plain.
                    var i = 1
                    for (item2 in item.newcommodity) {
                        val model = AdapterCommodityDetailNew(this, this)
                        model.id = item.id
                        model.header = item.detail?.name
                        i--
                        if (i == 0) {
                            model.isHeader = true
                            i = 0
                        }
                        model.title = item2.detail?.name
                        model.user_commodity = item2
                        // Links the commodity to the category with the same id; with no match,
                        // parent_id_server and data stay unset for that row.
                        for (item3 in result) {
                            if (item3.id == item2.detail?.id) {
                                model.parent_id_server = item2.id
                                model.data = item3.sub_category
                                break
                            }
                        }
                        adapter.add(model)
                    }
                }
            }
            // Posts checkNextable to run one second after the rows are added, to tint the button
            // for the freshly loaded rows.
            try {
                Handler().postDelayed({
                    checkNextable()
                }, 1000)
            } catch (ex : Exception) {}
            // Called even if every role was skipped, which leaves an empty list with the Next
            // button visible.
            showData()
        }else{
            showDataNotFound()
        }
    }

    /**
     * Runs only after getUserRole succeeds, because loadData needs commodity_role to be set.
     */
    private fun getCategory(){
        isResponseReceived = false
        val listenerButtonRetry = View.OnClickListener {
            getDialog()!!.dismiss()
            getCategory()
        }
        val listenerButtonCancel = View.OnClickListener {
            getDialog()!!.dismiss()
        }
        // A non-200 status in the body and an empty data list both show the empty state with an
        // alert, as does a non-successful HTTP response.
        callbackGetCommodity = service.getCategory("register", true, 1)
        callbackGetCommodity!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(call: Call<CategorySchema>, response: Response<CategorySchema>) {
                isResponseReceived = true
                if (response.isSuccessful) {
                    // The body is asserted non-null on a successful response; a null body throws.
                    val result = response.body()!!
                    if (result.statusCode != 200) {
                        showDataNotFound()
                        showAlert(getString(R.string.text_warning), "${result.message}"){
                            getDialog()!!.dismiss()
                        }
                    } else {
                        if (result.data.size != 0) {
                            // Clearing first keeps a swipe refresh from appending a second copy of
                            // every row.
                            adapter.clear()
                            loadData(result.data)
                        } else {
                            showDataNotFound()
                            showAlert(getString(R.string.text_warning), "${result.message}"){
                                getDialog()!!.dismiss()
                            }
                        }
                    }
                } else {
                    showDataNotFound()
                    showAlert(getString(R.string.text_warning), "${Util.parseError(response)}") {
                        getDialog()!!.dismiss()
                    }
                }
            }

            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                isResponseReceived = true
                showDataNotFound()
                handleLoadFailure(t, listenerButtonRetry, listenerButtonCancel)
            }
        })
    }

    /**
     * On success it stores the roles and chains to getCategory, so the progress view stays up
     * until the category response arrives; errors end in the empty state with an alert.
     */
    fun getUserRole(){
        showProgress()
        val listenerButtonRetry = View.OnClickListener {
            getDialog()!!.dismiss()
            getUserRole()
        }
        val listenerButtonCancel = View.OnClickListener {
            getDialog()!!.dismiss()
        }
        // The token value is sent with a "bearer " prefix in the header.
        callbackGetUserRole = service.getUserRole("bearer ${token.data}")
        callbackGetUserRole?.enqueue(object : Callback<UserRoleSchema> {
            override fun onResponse(
                call: Call<UserRoleSchema>,
                response: Response<UserRoleSchema>
            ) {
                if(response.isSuccessful){
                    val result = response.body()!!
                    if (result.statusCode != 200) {
                        showDataNotFound()
                        showAlert(getString(R.string.text_warning), "${result.message}"){
                            getDialog()!!.dismiss()
                        }
                    } else {
                        commodity_role = result.data
                        getCategory()
                    }
                }else{
                    showDataNotFound()
                    showAlert(getString(R.string.text_warning), "${Util.parseError(response)}") {
                        getDialog()!!.dismiss()
                    }
                }
            }

            override fun onFailure(call: Call<UserRoleSchema>, t: Throwable) {
                showDataNotFound()
                handleLoadFailure(t, listenerButtonRetry, listenerButtonCancel)
            }
        })
    }


    /**
     * Turns the rows into a request diff. Each item in adapter_commodity that has a
     * user_commodity_id becomes a delete entry. Each picked item without one becomes an add entry
     * with id 0 and show 1. Example: picked X (id null), picked Y (55) and listed Z (70) give
     * delete 70 plus add X, while Y is left unchanged.
     */
    private fun editUserCommodityDetail() {
        showLoading()
        val listenerButtonRetry = View.OnClickListener {
            getDialog()!!.dismiss()
            editUserCommodityDetail()
        }
        val listenerButtonCancel = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        val param = arrayListOf<RequestCategory>()
        for(item in adapter.adapterItems){
            //HANDLE ITEM YANG DI DELETE
            for(item2 in item.adapter_commodity.adapterItems){
                if(item2.user_commodity_id != null){
                    val model = RequestCategory()
                    model.id = item2.user_commodity_id
                    model.category_id = null
                    model.parent_id = null
                    model.delete = true
                    param.add(model)
                }
            }

            //HANDLE ITEM YANG DI ADD
            for(item2 in item.adapter_commodity_picked.adapterItems){
                if(item2.user_commodity_id == null){//JIKA ADD BARU, USER_COMMODITY_ID NULL
                    val model = RequestCategory()
                    model.id = 0
                    model.category_id = item2.id
                    model.parent_id = item2.parent_id
                    model.user_newrole_id = item2.user_newrole_id
                    model.show = 1
                    model.delete = null
                    param.add(model)
                }
            }
        }

        // With nothing to add or delete, no request is sent: the loading dialog is dismissed and
        // home opens directly.
        if(param.size == 0){
            checkDialogDismissable(getDialog())
            val intent = Intent(this, NewHomeRevampActivity::class.java)
            intent.putExtra("deeplink", deeplink)
            // NEW_TASK together with CLEAR_TASK drops the whole back stack, so home becomes the
            // only activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }else {
            callbackEditUsersCommodity = service.editUsersCommodity("bearer ${token.data}", param)
            callbackEditUsersCommodity!!.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(
                    call: Call<GeneralSchema>, response: Response<GeneralSchema>
                ) {
                    // The loading dialog from showLoading is dismissed before any outcome is
                    // handled.
                    checkDialogDismissable(getDialog())
                    if (response.isSuccessful) {
                        val result = response.body()!!
                        if (result.statusCode != 200) {
                            showAlert(getString(R.string.text_warning), "${result.message}"){
                                getDialog()!!.dismiss()
                            }
                        } else {
                            //Mark the new commodity detail as existing in the local DB
                            val ldb = Util.checkLocalDbValidation()
                            // Sets the new-commodity-detail flag on the local record inside a
                            // Realm transaction; any exception is swallowed, so navigation still
                            // happens.
                            if (ldb != null) {
                                try {
                                    realm.beginTransaction()
                                    ldb.setNewCommodityDetailExist(true)
                                    realm.commitTransaction()
                                } catch (ex: Exception) { }
                            }

                            // Flagged before the 500 ms delay so that a back press during the
                            // delay still reports the update.
                            isDataUpdated = true
                            val handler = Handler()
                            handler.postDelayed({
                                val intent = Intent(this@PickRoleCommodityDetailValidationActivity, NewHomeRevampActivity::class.java)
                                intent.putExtra("deeplink", deeplink)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                                finish()
                            }, 500)
                        }
                    } else {
                        showAlert(getString(R.string.text_warning), "${Util.parseError(response)}") {
                            getDialog()!!.dismiss()
                        }
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    checkDialogDismissable(getDialog())
                    // Retry calls the whole method again, which rebuilds the diff from the rows as
                    // they are at that moment.
                    handleLoadFailure(t, listenerButtonRetry, listenerButtonCancel)
                }
            })
        }
    }
}
