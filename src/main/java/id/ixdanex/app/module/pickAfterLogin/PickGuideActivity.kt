/*
 * Shows a logged-in user a list of user guide categories fetched from the API and lets them pick
 * one with a tap. initConfig must run first: it sets realm, service, token and loginUser, and
 * either sends the user to SplashActivity when the token is unusable or creates the adapters
 * before initUI and setListener use them. A tap posts the chosen id with a bearer header; on
 * status 200 the id is stored for the user in UserGuideCategoryPreference, while back press stores
 * 0 instead, and both finish through returnData. The pending calls are kept in fields so onDestroy
 * can cancel them, and each onFailure returns early for a cancelled call.
 */
package id.ixdanex.app.module.pickAfterLogin

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterPickGuide
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityPickGuideBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.UserGuide.RequestUserGuideCategory
import id.ixdanex.app.model.UserGuide.UserGuideCategory
import id.ixdanex.app.model.schema.userGuide.RequestUserGuideCategorySchema
import id.ixdanex.app.model.schema.userGuide.UserGuideCategorySchema
import id.ixdanex.app.module.splash.SplashActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.UserGuideCategoryPreference
import io.realm.Realm
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Response

class PickGuideActivity : BaseActivity() {
    lateinit var binding: ActivityPickGuideBinding

    lateinit var service: APIHelper
    /**
     * Held here rather than locally so onDestroy can cancel whichever request is still running.
     */
    var callbackGetStaticUserGuideCategory: Call<UserGuideCategorySchema>? = null
    var callbackSaveUserGuideCategory: Call<RequestUserGuideCategorySchema>? = null

    var loginUser: User? = null
    var token: Token? = null
    lateinit var realm: Realm

    /**
     * The item list that fastAdapter wraps for the RecyclerView; both are assigned only on the
     * valid-token branch of initConfig.
     */
    lateinit var adapter : ItemAdapter<AdapterPickGuide>
    lateinit var fastAdapter: FastAdapter<AdapterPickGuide>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPickGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling makes the pending callback's onFailure see isCanceled and return before it
        // touches the views of a destroyed activity.
        if(callbackGetStaticUserGuideCategory != null){ callbackGetStaticUserGuideCategory?.cancel() }
        if(callbackSaveUserGuideCategory != null){ callbackSaveUserGuideCategory?.cancel() }
        realm.close()
    }

    override fun onBackPressed() {
        if(Constants.IS_PRODUCTION){
            val fParams = Bundle()
            Util.sendDataToFirebase(this@PickGuideActivity, fParams, "on_back_pick_guide")
        }

        val userGuidePref = UserGuideCategoryPreference(this@PickGuideActivity)
        // Back press records category 0 for this user, where a successful save records the chosen
        // id, and then finishes with the same result as a pick.
        userGuidePref.updateUserGuideCategory(0, loginUser!!.id)
        returnData()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        realm = Realm.getDefaultInstance()
        service = Util.getAPIHelper(this@PickGuideActivity)!!
        token = IxdanexApplication.getInstance(this@PickGuideActivity).token
        loginUser = IxdanexApplication.getInstance(this@PickGuideActivity).loginUser

        // Any of three cases forces a return to splash: no token, a token whose data is null, or
        // data equal to an empty string.
        var isForceToSplash = false
        if(token == null){
            isForceToSplash = true
        }
        else if(token!!.data == null){ isForceToSplash = true }
        else if(token!!.data.equals("")){ isForceToSplash = true }

        if(isForceToSplash){
            forceToSplash()
        }
        else{
            // Created only on this branch, so initUI and setListener, which read adapter and
            // fastAdapter, must run after it.
            adapter = ItemAdapter()
            fastAdapter = FastAdapter.with(adapter)
            initUI()
            setListener()
        }
    }

    fun forceToSplash() {
        val mIntent = Intent(this, SplashActivity::class.java)
        // NEW_TASK with CLEAR_TASK starts splash in a fresh task and removes this activity's task,
        // so back from splash cannot land here.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(mIntent)
        this@PickGuideActivity.finish()
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = fastAdapter
        binding.revList.isNestedScrollingEnabled = false

        // Fetching starts as soon as the list is attached to its adapter.
        requestData()
    }

    fun returnData() {
        val i = Intent()
        // The caller reads isFinish from the result; it is set the same way whether the user
        // picked or backed out.
        i.putExtra("isFinish", true)
        setResult(RESULT_OK, i)
        this@PickGuideActivity.finish()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // The item id is parsed with toInt before saving, and returning false tells FastAdapter
        // the click was not consumed.
        fastAdapter.onClickListener = { v: View?, adapter: IAdapter<AdapterPickGuide>, item: AdapterPickGuide, position: Int ->
            saveData(item.id!!.toInt())
            false
        }
    }

    /**
     * showProgress, showData and showDataNotFound each make one of the three layouts visible, and
     * any exception they throw is ignored; only the progress state disables swipe refresh.
     */
    fun showProgress(){
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
            binding.swipeRefresh.isEnabled = false
        }catch (e: Exception){}
    }

    fun showData(){
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
            binding.swipeRefresh.isEnabled = true
        }catch (e: Exception){}
    }

    fun showDataNotFound(){
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
            binding.swipeRefresh.isEnabled = true
        }catch (e: Exception){}
    }

    /**
     * Appends one row per category in list order without clearing, so a caller that reloads must
     * clear first, as requestData does; three categories give three rows after any existing ones.
     */
    fun loadData(data: ArrayList<UserGuideCategory>){
        for(i in data.indices){
            val model = data[i]

            val adapterPickGuide = AdapterPickGuide(this)
            adapterPickGuide.id = model.getId()
            adapterPickGuide.name = model.getName()

            adapter.add(adapterPickGuide)
        }
    }

    fun requestData(){
        showProgress()

        // Retry dismisses the shared dialog and calls requestData again, which returns the screen
        // to the progress state.
        val retryRequestData =  View.OnClickListener {
            dialog!!.dismiss()
            requestData()
        }

        val actionCloseDialog =  View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackGetStaticUserGuideCategory = service.getStaticUserGuideCategory()
        callbackGetStaticUserGuideCategory?.enqueue(object: retrofit2.Callback<UserGuideCategorySchema> {
            override fun onResponse(call: Call<UserGuideCategorySchema?>, response: Response<UserGuideCategorySchema?>) {
                // A status of 200 with a non-empty data list fills the list; 200 with an empty
                // list, any other status, or a missing status shows the not-found layout with a
                // warning; an HTTP error shows the parsed error body.
                if(response.isSuccessful){
                    val body = response.body()!!
                    if(body.statusCode != null){
                        if(body.statusCode == 200){
                            if(body.data.size != 0){
                                adapter.clear()
                                loadData(body.data)
                                showData()
                            }
                            else{
                                showDataNotFound()
                                showAlert(getString(R.string.text_warning), getString(R.string.text_failed_get_data), actionCloseDialog)
                            }
                        }
                        else{
                            showDataNotFound()
                            showAlert(getString(R.string.text_warning), body.message.toString(),  actionCloseDialog)
                        }
                    }
                    else{
                        showDataNotFound()
                        showAlert(getString(R.string.text_warning), body.message.toString(),  actionCloseDialog)
                    }
                }
                else{
                    showDataNotFound()
                    showAlert(getString(R.string.text_warning), Util.parseError(response).toString(), actionCloseDialog)
                }
            }

            override fun onFailure(call: Call<UserGuideCategorySchema?>?, t: Throwable?) {
                // A call cancelled by onDestroy ends here with no UI change.
                if(call?.isCanceled == true) return
                showDataNotFound()
                // Only a transport failure gets the retry action; the server-reported errors above
                // can only close the dialog.
                handleLoadFailure(t!!,  retryRequestData, actionCloseDialog)
            }
        })
    }

    fun saveData(id: Int){
        showProgress()

        val param = RequestUserGuideCategory()
        // The Int id from the clicked item is widened to Long for the request body.
        param.user_guide_category_id = id.toLong()

        // The header is "bearer " followed by the token data that initConfig already checked.
        callbackSaveUserGuideCategory = service.saveUserGuideCategory("bearer " + token?.data, param)
        callbackSaveUserGuideCategory?.enqueue(object: retrofit2.Callback<RequestUserGuideCategorySchema> {
            override fun onResponse(call: Call<RequestUserGuideCategorySchema?>, response: Response<RequestUserGuideCategorySchema?>) {
                if(response.isSuccessful){
                    val body = response.body()!!
                    if(body.statusCode != null){
                        if(body.statusCode == 200){
                            // Only status 200 stores the id and finishes; every other outcome
                            // restores the list so the user can pick again and shows the message
                            // in a snackbar.
                            val userGuidePref = UserGuideCategoryPreference(this@PickGuideActivity)
                            userGuidePref.updateUserGuideCategory(id, loginUser!!.id)
                            returnData()
                        }
                        else{
                            showData()
                            showCustomSnackbar(this@PickGuideActivity, binding.root, body.message.toString(), true, 10)
                        }
                    }
                    else{
                        showData()
                        showCustomSnackbar(this@PickGuideActivity, binding.root, body.message.toString(), true, 10)
                    }
                }
                else{
                    showData()
                    showCustomSnackbar(this@PickGuideActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<RequestUserGuideCategorySchema?>?, t: Throwable?) {
                if(call?.isCanceled == true) return
                showData()
                // Prefixing "" turns whatever parseFailure returns into a string for the snackbar.
                showCustomSnackbar(this@PickGuideActivity, binding.root, "" + Util.parseFailure(this@PickGuideActivity, t!!), true, 10)
            }
        })
    }
}
