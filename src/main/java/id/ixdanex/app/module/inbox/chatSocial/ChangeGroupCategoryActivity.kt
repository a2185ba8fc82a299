/*
 * Lets the user choose one group category for a social chat group and save it. On start it reads
 * the message id and current category from the intent, loads the category list from the API into a
 * FastAdapter, and pre-checks the current category. Tapping a row stores its id, unchecks every
 * other row and recolors the save button through checkNexable. Saving sends an edit request only
 * when the tapped category differs from the current one, and success returns RESULT_OK with
 * "isFinish". Both Retrofit calls are kept in fields so onDestroy can cancel whichever is pending.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterGroupCategory
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityChangeGroupCategoryBinding
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.message.social.EditMessageSocialGroupSchema
import id.ixdanex.app.model.schema.message.social.GetGroupCategorySchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangeGroupCategoryActivity : BaseActivity() {

    lateinit var binding : ActivityChangeGroupCategoryBinding

    var callbackGetGroupCategory : Call<GetGroupCategorySchema>? = null
    var callbackEditMessageSocialGroup : Call<GeneralSchema>? = null

    lateinit var service : APIHelper

    lateinit var adapter : ItemAdapter<AdapterGroupCategory>
    lateinit var fastAdapter : FastAdapter<AdapterGroupCategory>
    var token : String? = null
    /**
     * Set true only after the edit request succeeds; onBackPressed reads it to choose between
     * returning a result and a plain back.
     */
    var isDataUpdated = false

    /**
     * Stays 0 when the intent has no "message_id" extra, because initConfig uses the same default.
     */
    var message_id : Long? = 0L
    /**
     * Compared with param_group_category_id on save, so re-picking the current category finishes
     * without a request.
     */
    var group_category_id : Long? = null
    /**
     * Id of the row tapped last; null until the user taps a row, even when a current category is
     * pre-checked.
     */
    var param_group_category_id : Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChangeGroupCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    /**
     * Returns RESULT_OK with "isFinish" only once a save has succeeded; otherwise it leaves
     * through the default back handling and sets no result here.
     */
    override fun onBackPressed() {
        if(isDataUpdated){
            val intent = Intent()
            intent.putExtra("isFinish",true)
            setResult(RESULT_OK,intent)
            finish()
        }else{
            super.onBackPressed()
        }
    }

    /**
     * The safe calls cover a screen closed before either request was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        callbackGetGroupCategory?.cancel()
        callbackEditMessageSocialGroup?.cancel()
    }

    /**
     * Must run before initUI, because service, token and the adapters are lateinit and initUI
     * starts the first request with them.
     */
    override fun initConfig() {
        message_id = intent.getLongExtra("message_id",0L)
        // Defaults to -1 when the extra is missing, which marks "no current category" for
        // checkNexable.
        group_category_id = intent.getLongExtra("group_category_id",-1L)

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        // The !! throws at startup if Util.getAPIHelper returns null.
        service = Util.getAPIHelper(this)!!

        // The token is read once here and sent as "bearer <token>" in both requests.
        token = IxdanexApplication.getInstance(this).token?.data

        Log.e("GroupId", " => $group_category_id")
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false

        getGroupCategory()
        // Runs before the list loads, so the save button color already reflects whether the group
        // has a current category.
        checkNexable()
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.buttonBack.setOnClickListener { onBackPressed() }

        // Single-selection logic: the tapped item is checked and its id stored, then every item
        // with another id is unchecked. For example, with rows 3, 5 and 7 and row 5 checked,
        // tapping 7 sets param_group_category_id to 7 and unchecks 3 and 5. Returning true marks
        // the click as handled.
        fastAdapter.onClickListener = { _, adapter, item, _ ->
            item.setCheck(true)
            param_group_category_id = item.id

            for (category in adapter.adapterItems){
                if(category.id != item.id){
                    category.setCheck(false)
                }
            }
            checkNexable()
            true
        }

        // For example, with current category 5: nothing tapped finishes with no request, tapping 5
        // finishes too, and tapping 7 calls editGroupType. When checkNexable fails, the snackbar
        // is shown and the screen stays open.
        binding.buttonSave.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                if(checkNexable(true)){
                    if(param_group_category_id == null){
                        finish()
                    }else{
                        if(param_group_category_id != group_category_id){
                            editGroupType()
                        }else{
                            finish()
                        }
                    }
                }
            }

        })

    }

    /**
     * This helper and the two below keep exactly one of the progress bar, the list and the
     * not-found layout visible, and any exception while doing so is ignored.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.revListData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE

        } catch (e: Exception) {

        }
    }

    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception) {

        }
    }

    fun showDataNotFound(){
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
        } catch (e: Exception) {

        }
    }

    /**
     * Pull-to-refresh reloads the list. The timer clears the indicator on its ticks and again at
     * its 2-second finish, whether or not the reload has ended.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            getGroupCategory()
            // hides the refresh indicator shortly after reloading starts
            val timer = object : CountDownTimer(2000, 1000) {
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
            }
            timer.start()
        }
    }

    /**
     * This passes when the group has a current category or the user tapped one. The snackbar
     * appears only when the check comes from the save button (isLog).
     */
    fun checkNexable(isLog : Boolean = false) : Boolean{
        // For example, a group opened with no category (-1) and no tap gives false and a grey
        // button; any tap makes param_group_category_id non-null and turns the result true.
        if(group_category_id != -1L || param_group_category_id != null){
            binding.buttonSave.setTextColor(resources.getColor(R.color.colorPrimary))
            return true
        }else{
            if(isLog){
                showCustomSnackbar(this@ChangeGroupCategoryActivity, binding.root, "Mohon pilih kategori grup", true, 10)
            }
            binding.buttonSave.setTextColor(resources.getColor(R.color.grey_dark))
            return false
        }
    }

    /**
     * Shows the progress view, then replaces the list only when a non-empty list arrives. An empty
     * list, a non-200 status, an HTTP error or a failure each switch to the not-found view, so the
     * earlier items stay in the adapter but are hidden.
     */
    fun getGroupCategory(){
        showProgress()

        callbackGetGroupCategory = service.getGroupCategory("bearer $token")
        callbackGetGroupCategory?.enqueue(object : Callback<GetGroupCategorySchema> {
            override fun onResponse(call: Call<GetGroupCategorySchema>, response: Response<GetGroupCategorySchema>) {
                if(response.isSuccessful){
                    // The !! throws if a successful response has no body.
                    val schema = response.body()!!
                    if(schema.statusCode != null && schema.statusCode == 200){

                        val data = schema.data

                        if (data != null){
                            // An empty list shows the not-found view.
                            if (data.isNotEmpty()){
                                adapter.clear()
                                for (category in data){
                                    val adapterGroup = AdapterGroupCategory(this@ChangeGroupCategoryActivity)
                                    adapterGroup.id = category.id
                                    adapterGroup.title = category.name
                                    adapterGroup.isChecked = false

                                    // This only pre-checks the row and does not set
                                    // param_group_category_id, so saving without a tap takes the
                                    // finish path.
                                    if(group_category_id !=  -1L){
                                        if(group_category_id == category.id){
                                            adapterGroup.isChecked = true
                                        }
                                    }

                                    adapter.add(adapterGroup)
                                }
                                // Run again after the rows are rebuilt, so the button color
                                // matches the loaded state.
                                checkNexable()
                                showData()
                            }else{
                                showDataNotFound()
                            }
                        }else{
                            showDataNotFound()
                        }

                    }else{
                        showDataNotFound()
                        showCustomSnackbar(this@ChangeGroupCategoryActivity, binding.root, "${schema.message}", true, 10)
                    }

                }else{
                    showDataNotFound()
                    showCustomSnackbar(this@ChangeGroupCategoryActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<GetGroupCategorySchema>, t: Throwable) {
                showDataNotFound()
                showCustomSnackbar(
                    this@ChangeGroupCategoryActivity,
                    binding.root,
                    "${Util.parseFailure(this@ChangeGroupCategoryActivity, t)}",
                    true,
                    10
                )
            }

        })

    }

    /**
     * Shows the loading dialog, then sends the message id together with the picked category, if
     * any. doRetry calls this method again, and failureListener dismisses the dialog. Both are
     * handed to handleLoadFailure when the request fails.
     */
    fun editGroupType() {
        showLoading()
        val doRetry = View.OnClickListener { dialog!!;editGroupType() }
        val failureListener = View.OnClickListener { dialog!!.dismiss() }

        val schema = EditMessageSocialGroupSchema()
        schema.id = message_id
        // When no category was tapped, the request carries only the message id.
        if(param_group_category_id != null){
            schema.group_category_id = param_group_category_id
        }

        callbackEditMessageSocialGroup =
            service.editMessageSocialGroup("bearer $token", schema)
        callbackEditMessageSocialGroup!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                // The loading dialog is dismissed first, so every response branch below runs with
                // it closed.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!

                    if (schema.statusCode != null && schema.statusCode == 200) {
                        showCustomSnackbar(
                            this@ChangeGroupCategoryActivity,
                            binding.root,
                            "" + schema.message,
                            false,
                            10
                        )
                        // Sets the same result that onBackPressed would return, and finish follows
                        // at once.
                        isDataUpdated = true
                        val intent = Intent()
                        intent.putExtra("isFinish",true)
                        setResult(RESULT_OK,intent)
                        finish()
                    } else {
                        showCustomSnackbar(
                            this@ChangeGroupCategoryActivity,
                            binding.root,
                            "" + schema.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@ChangeGroupCategoryActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                // A call canceled in onDestroy skips dialog handling and the retry prompt.
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    handleLoadFailure(t, doRetry, failureListener)
                }
            }
        })
    }

}
