/*
 * Shows the signed-in user's roles and their commodities as a list, lets the user pick
 * sub-categories for each commodity, saves the picks and then opens the profile photo upload
 * screen. Loading is a chain: getUserRole fetches the roles into commodity_role, then getCategory
 * fetches the category tree, and loadData matches each role's commodities against that tree to
 * build one list row per commodity. Rows report changes through
 * onMethodCallback("check_nextable"), which recomputes isChecked and tints the Next button. Next
 * then either saves through editUserCommodityDetail or shows a snackbar naming the first row still
 * without a pick. A successful save sets isDataUpdated, so a later back press hands the caller a
 * result asking it to finish as well.
 */
package id.ixdanex.app.module.pickAfterLogin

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
import id.ixdanex.app.databinding.ActivityPickRoleCommodityDetailBinding
import id.ixdanex.app.model.Category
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

class PickRoleCommodityDetailActivity : BaseActivity(), AdapterCallbackInterface {

    /**
     * Passed on to the photo upload screen prefixed with an empty string, so a null value is sent
     * as the text "null".
     */
    var name: String? = ""
    var deeplink: String? = null
    /**
     * Lower-cased header and title of the first row with no pick, set by checkNextable for the
     * Next snackbar; both stay null when every row has a pick or the list is empty.
     */
    var role_required: String? = null
    var commodity_required: String? = null
    /**
     * Starts as the intent extra but is replaced by the server data in getUserRole before loadData
     * reads it, so the server copy is what builds the rows.
     */
    var commodity_role: ArrayList<CommodityRole>? = null
    /**
     * True only when checkNextable found at least one pick in every row it checked; decides
     * whether Next saves or warns.
     */
    var isChecked: Boolean = false
    var isResponseReceived: Boolean = false
    /**
     * Set only after a successful save, just before the photo upload screen opens; onBackPressed
     * reads it.
     */
    var isDataUpdated: Boolean = false

    lateinit var binding: ActivityPickRoleCommodityDetailBinding
    lateinit var realm: Realm
    lateinit var token: Token
    lateinit var service: APIHelper

    /**
     * adapter holds the commodity rows and fastAdapter wraps it for the RecyclerView; getCategory
     * clears adapter before each rebuild.
     */
    lateinit var adapter: ItemAdapter<AdapterCommodityDetailNew>
    lateinit var fastAdapter: FastAdapter<AdapterCommodityDetailNew>

    /**
     * Kept so onDestroy can cancel whichever of the three requests is still pending.
     */
    var callbackGetCommodity: Call<CategorySchema>? = null
    var callbackGetUserRole: Call<UserRoleSchema>? = null
    var callbackEditUsersCommodity: Call<GeneralSchema>? = null

    /**
     * initConfig must run first because it creates realm, token, service and the adapters that
     * initUI and setListener rely on; initUI also starts the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPickRoleCommodityDetailBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initConfig()
        initUI()
        setListener()
    }

    /**
     * After a saved edit the screen closes with RESULT_OK and isFinish=true so the caller can
     * close too; otherwise back behaves normally.
     */
    override fun onBackPressed() {
        when {
            isDataUpdated -> {
                val data = Intent()
                data.putExtra("isFinish", true)
                setResult(RESULT_OK, data)
                finish()
            }
            else -> super.onBackPressed()
        }
    }

    /**
     * Cancels any request still pending, then closes the Realm instance opened in initConfig.
     */
    override fun onDestroy() {
        super.onDestroy()
        when {
            callbackGetCommodity != null -> callbackGetCommodity?.cancel()
        }
        when {
            callbackGetUserRole != null -> callbackGetUserRole?.cancel()
        }
        when {
            callbackEditUsersCommodity != null -> callbackEditUsersCommodity?.cancel()
        }
        realm.close()
    }

    override fun initConfig() {
        val view = binding.root
        Util.setStatusBarColor(this, "#ffffff", view)
        name = intent.getStringExtra("name")
        deeplink = intent.getStringExtra("deeplink")
        // Unchecked cast of the serializable extra; a missing extra gives null, which loadData
        // would show as "not found" if getUserRole did not replace it first.
        commodity_role =
            intent.getSerializableExtra("commodity_role") as ArrayList<CommodityRole>?
        binding.toolbar.title.text = "Pilih Sub-Kategori"
        realm = Realm.getDefaultInstance()
        // Both values are force-unwrapped, so a missing token or API helper throws here during
        // onCreate.
        token = IxdanexApplication.getInstance(this).token!!
        service = Util.getAPIHelper(this)!!
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
    }

    override fun initUI() {
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false
        // Starts the role-then-category load chain; the progress view covers the list until it
        // completes.
        getUserRole()
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }
        binding.buttonNext.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Three outcomes: save when every row has a pick; otherwise warn, naming the
                // missing row if checkNextable recorded one.
                when {
                    isChecked -> editUserCommodityDetail()
                    else -> {

                        when {
                            // commodity_required is empty when checkNextable has not run yet (it
                            // is posted one second after loading) or found nothing missing, so the
                            // message falls back to the first row's title, or to a generic text
                            // when there are no rows.
                            !Util.isTextEmpty(commodity_required) -> {
                                showCustomSnackbar(
                                    this@PickRoleCommodityDetailActivity,
                                    binding.root,
                                    "Mohon pilih sub-kategori ${commodity_required} pada ${role_required}",
                                    true,
                                    10
                                )
                            }
                            else -> {
                                when {
                                    adapter.adapterItemCount != 0 -> {
                                        showCustomSnackbar(
                                            this@PickRoleCommodityDetailActivity,
                                            binding.root,
                                            "Mohon pilih sub-kategori ${adapter.adapterItems[0].title?.lowercase()} pada ${role_required}",
                                            true,
                                            10
                                        )
                                    }
                                    else -> {
                                        showCustomSnackbar(
                                            this@PickRoleCommodityDetailActivity,
                                            binding.root,
                                            "Mohon pilih sub-kategori",
                                            true,
                                            10
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getUserRole()
                // Timer of 2000 ms with 1000 ms ticks; both onTick and onFinish clear the spinner,
                // so it is cleared by the first tick at the latest, while showProgress keeps its
                // own indicator up during the reload.
                object : CountDownTimer((2000).toLong(), 1000) {
                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: Exception) {
                        }
                    }

                    override fun onTick(millisUntilFinished: Long) {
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
     * Only "check_nextable" is acted on; any other type is ignored.
     */
    override fun onMethodCallback(type: String) {
        when (type) {
            "check_nextable" -> checkNextable()
        }
    }

    /**
     * Resets the state and walks the rows in order. With rows whose pick counts are 2, 0 and 1,
     * the loop stops at the second row, leaving isChecked false and naming that row. With no rows
     * the loop never runs, isChecked stays false and both names stay null.
     */
    fun checkNextable() {
        isChecked = false
        commodity_required = null
        role_required = null

        // Stops at the first item that has nothing picked yet
        itemLoop@ for (items in adapter.adapterItems) {
            try {
                // A row that throws is skipped and isChecked keeps the value from the previous
                // row.
                isChecked = items.adapter_commodity_picked.adapterItemCount > 0

                when {
                    !isChecked -> {
                        role_required = items.header?.lowercase()
                        commodity_required = items.title?.lowercase()
                        break@itemLoop
                    }
                }

            } catch (e: Exception) {
            }
        }

        when {
            // Only the tint changes; the button stays clickable and the listener decides between
            // saving and warning.
            isChecked -> binding.buttonNext.background.setColorFilter(
                resources.getColor(R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN
            )
            else -> binding.buttonNext.background.setColorFilter(
                resources.getColor(R.color.grey_selector),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * The three state methods show exactly one of progress, list and "not found". Next is visible
     * only with the list, and swipe refresh is off while loading.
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
     * Turns each role into rows, one per commodity. A role with detail id 3 and commodities A and
     * B gives two rows carrying the role name, with only A flagged as header. A null
     * commodity_role shows "not found" instead.
     */
    fun loadData(result: ArrayList<Category>) {
        when {
            commodity_role != null -> {

                commodity_role?.forEach { roles ->
                    // Roles with detail id 9 and 10 have no sub-categories to pick
                    when {
                        roles.detail?.id != 9L -> {
                            when {
                                roles.detail?.id != 10L -> {
                                    // Reset for each role so that only that role's first commodity
                                    // row is flagged as header.
                                    var isHead = true

                                    roles.newcommodity.forEach { commodity ->
                                        val adapterCommodityDetailNew =
                                            AdapterCommodityDetailNew(this, this)
                                        adapterCommodityDetailNew.id = roles.id
                                        adapterCommodityDetailNew.header = roles.detail?.name
                                        when {
                                            isHead -> {
                                                adapterCommodityDetailNew.isHeader = true
                                                isHead = false
                                            }
                                        }
                                        adapterCommodityDetailNew.title = commodity.detail?.name
                                        adapterCommodityDetailNew.user_commodity = commodity

                                        // Linear search for the category whose id equals the
                                        // commodity's detail id; when none matches,
                                        // parent_id_server and data stay unset but the row is
                                        // still added.
                                        innerLoop@ for (data in result) {
                                            when {
                                                data.id == commodity?.detail?.id -> {
                                                    adapterCommodityDetailNew.parent_id_server =
                                                        commodity.id
                                                    adapterCommodityDetailNew.data =
                                                        data.sub_category
                                                    break@innerLoop
                                                }
                                            }
                                        }

                                        adapter.add(adapterCommodityDetailNew)
                                    }

                                }
                            }
                        }
                    }
                }

                // checkNextable runs one second after the rows are added, not at once; until then
                // isChecked keeps its earlier value.
                try {
                    Handler().postDelayed(Runnable {
                        checkNextable()
                    }, 1000)
                } catch (e: Exception) {
                }


                // Runs even when no rows were added, for example when every role has detail id 9
                // or 10, leaving an empty list with Next visible.
                showData()
            }
            else -> showDataNotFound()
        }
    }

    /**
     * Called only after getUserRole succeeds. On status 200 with data it rebuilds the rows; an
     * empty list, another status or an HTTP error shows "not found" with an alert, and a network
     * failure goes to handleLoadFailure.
     */
    private fun getCategory() {
        isResponseReceived = false
        // The retry listener dismisses the dialog and calls getCategory again; the other only
        // dismisses. Both are used only by handleLoadFailure.
        val buttonCallback = View.OnClickListener {
            getDialog()!!.dismiss()
            getCategory()
        }
        val buttonAction = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        callbackGetCommodity = service.getCategory("register", true, 1)
        callbackGetCommodity!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(
                call: Call<CategorySchema>,
                response: Response<CategorySchema>
            ) {
                isResponseReceived = true
                when {
                    response.isSuccessful -> {
                        // The body is force-unwrapped, so a successful response with no body
                        // throws here.
                        val result = response.body()!!
                        when {
                            result.statusCode == 200 -> {
                                when {
                                    result.data.size != 0 -> {
                                        // Clearing before loadData stops a swipe refresh from
                                        // adding a second copy of every row.
                                        adapter.clear()
                                        loadData(result.data)
                                    }
                                    else -> {
                                        showDataNotFound()
                                        showAlert(
                                            getString(R.string.text_warning),
                                            "" + result.message, View.OnClickListener {
                                                getDialog()!!.dismiss()
                                            })
                                    }
                                }
                            }
                            else -> {
                                showDataNotFound()
                                showAlert(
                                    getString(R.string.text_warning),
                                    "" + result.message, View.OnClickListener {
                                        getDialog()!!.dismiss()
                                    })
                            }
                        }
                    }
                    else -> {
                        showDataNotFound()
                        showAlert(
                            getString(R.string.text_warning),
                            "" + Util.parseError(response), View.OnClickListener {
                                getDialog()!!.dismiss()
                            })
                    }
                }
            }

            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                isResponseReceived = true
                showDataNotFound()
                handleLoadFailure(t, buttonCallback, buttonAction)
            }
        })
    }

    /**
     * Entry point for both the first load and swipe refresh. The progress view stays up through
     * the chained getCategory call until rows or "not found" are shown.
     */
    fun getUserRole() {
        showProgress()
        val buttonCallback = View.OnClickListener {
            getDialog()!!.dismiss()
            getUserRole()
        }
        val buttonAction = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        // The token is sent as a bearer Authorization value.
        callbackGetUserRole = service.getUserRole("bearer " + token.data)
        callbackGetUserRole?.enqueue(object : Callback<UserRoleSchema> {
            override fun onResponse(
                call: Call<UserRoleSchema>,
                response: Response<UserRoleSchema>
            ) {
                when {
                    response.isSuccessful -> {
                        val result = response.body()!!
                        when {
                            result.statusCode == 200 -> {
                                // Server roles replace the intent copy before getCategory, so
                                // loadData builds rows from the latest roles.
                                commodity_role = result.data
                                getCategory()
                            }
                            else -> {
                                showDataNotFound()
                                showAlert(
                                    getString(R.string.text_warning),
                                    "" + result.message, View.OnClickListener {
                                        getDialog()!!.dismiss()
                                    })
                            }
                        }
                    }
                    else -> {
                        showDataNotFound()
                        showAlert(
                            getString(R.string.text_warning),
                            "" + Util.parseError(response), View.OnClickListener {
                                getDialog()!!.dismiss()
                            })
                    }
                }
            }

            override fun onFailure(call: Call<UserRoleSchema>, t: Throwable) {
                showDataNotFound()
                handleLoadFailure(t, buttonCallback, buttonAction)
            }
        })
    }

    /**
     * Builds one batch of changes from every row. Each item in adapter_commodity that has a
     * user_commodity_id yields a delete request, and each item in adapter_commodity_picked without
     * one yields a create request with id 0 and show 1. Picked items that already have an id add
     * nothing, so two such stored items and one new pick give three requests.
     */
    private fun editUserCommodityDetail() {
        showLoading()
        // The retry listener rebuilds the batch from the current rows and resends it.
        val buttonCallback = View.OnClickListener {
            getDialog()!!.dismiss()
            editUserCommodityDetail()
        }
        val buttonAction = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        val data: MutableList<RequestCategory> = ArrayList()
        adapter.adapterItems.forEach { items ->
            items.adapter_commodity.adapterItems.forEach { commodity ->
                when {
                    commodity.user_commodity_id != null -> {
                        data.add(
                            RequestCategory().apply {
                                id = commodity.user_commodity_id
                                category_id = null
                                parent_id = null
                                delete = true
                            }
                        )
                    }
                }
            }

            items.adapter_commodity_picked.adapterItems.forEach { picked ->
                when {
                    picked.user_commodity_id == null -> {
                        data.add(
                            RequestCategory().apply {
                                id = 0
                                category_id = picked.id
                                parent_id = picked.parent_id
                                user_newrole_id = picked.user_newrole_id
                                show = 1
                                delete = null
                            }
                        )
                    }
                }
            }

        }

        when {
            // With no changes, no request is sent: the loading dialog is dismissed and the photo
            // screen opens at once, and isDataUpdated stays false on this path.
            data.size == 0 -> {
                checkDialogDismissable(getDialog())
                val intent = Intent(this, UploadPhotoProfileActivity::class.java)
                intent.putExtra("name", "" + name)
                intent.putExtra("deeplink", deeplink)
                startActivity(intent)
            }
            else -> {
                callbackEditUsersCommodity =
                    service.editUsersCommodity("bearer " + token.data, data)
                callbackEditUsersCommodity!!.enqueue(object : Callback<GeneralSchema> {
                    override fun onResponse(
                        call: Call<GeneralSchema>,
                        response: Response<GeneralSchema>
                    ) {
                        // The loading dialog is dismissed first on every response, before any
                        // alert or navigation.
                        checkDialogDismissable(getDialog())
                        when {
                            response.isSuccessful -> {
                                val result = response.body()!!
                                when {
                                    result.statusCode == 200 -> {
                                        // Marks the stored user record as having commodity
                                        // details; a Realm error is swallowed and navigation still
                                        // goes ahead.
                                        val ur = Util.checkLocalDbValidation()
                                        if (ur != null) {
                                            try {
                                                realm.beginTransaction()
                                                ur.setNewCommodityDetailExist(true)
                                                realm.commitTransaction()
                                            } catch (e: Exception) {
                                            }
                                        }

                                        // After 500 ms the flag is set and the photo screen opens
                                        // while this screen stays on the stack; coming back and
                                        // pressing back then closes it with the finish result.
                                        val handler = Handler()
                                        handler.postDelayed({
                                            isDataUpdated = true
                                            val intent = Intent(
                                                this@PickRoleCommodityDetailActivity,
                                                UploadPhotoProfileActivity::class.java
                                            )
                                            intent.putExtra("name", "" + name)
                                            intent.putExtra("deeplink", deeplink)
                                            startActivity(intent)
                                        }, 500)
                                    }
                                    else -> {
                                        showAlert(
                                            getString(R.string.text_warning),
                                            "" + result.message, View.OnClickListener {
                                                getDialog()!!.dismiss()
                                            })
                                    }
                                }
                            }
                            else -> {
                                showAlert(
                                    getString(R.string.text_warning),
                                    "" + Util.parseError(response), View.OnClickListener {
                                        getDialog()!!.dismiss()
                                    })
                            }
                        }
                    }

                    // Network failures dismiss the loading dialog and offer a retry of the whole
                    // save.
                    override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                        checkDialogDismissable(getDialog())
                        handleLoadFailure(t, buttonCallback, buttonAction)
                    }
                })
            }
        }
    }

    /**
     * These overloads have empty bodies; only the single-argument callback has an effect here.
     */
    override fun onMethodCallback(type: String, id: Long?) {
    }

    override fun onMethodCallback(type: String, commodity_id: Long?, header: String?) {
    }
}
