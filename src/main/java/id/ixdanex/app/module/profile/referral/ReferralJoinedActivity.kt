/*
 * Lists the members who joined through the signed-in user's referral, loaded from the API once
 * when the screen opens. initConfig takes the API helper, token and logged-in user, each
 * force-unwrapped, so all must already exist. It also builds the adapter, and initUI attaches it
 * and starts getUserMember. The request is kept in a field so onDestroy can cancel it. The show*
 * methods switch between three mutually exclusive view states (progress, list, not-found), and
 * loadData turns each UserMember into a list row before revealing the list.
 */
package id.ixdanex.app.module.profile.referral

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterReferralCode
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityReferralJoinedBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.UserMember
import id.ixdanex.app.model.schema.ResponseGetUserMemberSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReferralJoinedActivity : BaseActivity() {

    lateinit var binding: ActivityReferralJoinedBinding
    lateinit var service: APIHelper
    lateinit var loginUser: User
    lateinit var token: Token
    lateinit var adapter_referral_joined : ItemAdapter<AdapterReferralCode>
    lateinit var fastAdapter: FastAdapter<*>
    /**
     * Reassigned on each call to getUserMember, so onDestroy cancels only the most recent request.
     */
    private var callbackGetUserMember : Call<ResponseGetUserMemberSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferralJoinedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        callbackGetUserMember?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        loginUser = IxdanexApplication.getInstance(this).loginUser!!

        adapter_referral_joined = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter_referral_joined)

    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        binding.toolbar.title.text = getString(R.string.text_referral_joined)
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter

        binding.revListData.isNestedScrollingEnabled = false

        getUserMember()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    /**
     * isNoReferral separates a successful empty result, which gets its own fixed message, from an
     * error or failure, which gets the generic not-found string.
     */
    fun showDataNotFound(isNoReferral: Boolean) {
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE

        if(isNoReferral){
            binding.textNotFound.setText("Kamu belum mempunyai referral")
        }else{
            binding.textNotFound.setText(getString(R.string.text_data_not_found))
        }

    }


    /**
     * Rows are appended without clearing the adapter, so each item in result adds one row; for
     * example, two members yield two rows before the list is shown. Location is always blank.
     */
    fun loadData(result : ArrayList<UserMember>){
        for (item in result){
            val data = AdapterReferralCode(this)
            data.id = item.id
            data.location = ""
            data.name = item.user?.name
            data.date = item.created_at

            var url : String? = null
            var signature : String? = null
            // The first photo with user_photo_type_id 1 supplies the URL, and its updated_at
            // becomes the signature. A missing user or photo list leaves both null.
            val filter = item.user?.photos?.find { f -> f.user_photo_type_id?.toInt() == 1 }
            if(filter != null){
                url = filter.url
                signature = filter.updated_at
            }

            data.url = url
            data.signature = signature
            adapter_referral_joined.add(data)
        }
       showData()
    }

    /**
     * Each call shows the progress state, then sends the bearer token with the arguments 0 and
     * 100. The reload and back listeners go only to handleLoadFailure. Reload dismisses the dialog
     * and calls getUserMember again.
     */
    fun getUserMember(){
        showProgress()
        val runnableReload = View.OnClickListener {
            getDialog()!!.dismiss()
            getUserMember()
        }
        val runnableBack = View.OnClickListener {
            getDialog()!!.dismiss()
            finish()
        }

        callbackGetUserMember = service.getUserMember("bearer ${token.data}", 0, 100)
        callbackGetUserMember!!.enqueue(object : Callback<ResponseGetUserMemberSchema> {
            @SuppressLint("SetTextI18n")
            override fun onResponse(call: Call<ResponseGetUserMemberSchema>, response: Response<ResponseGetUserMemberSchema>) {
                if (response.isSuccessful) {
                    val responseSchema = response.body()!!
                    // Success needs both an HTTP success and a body statusCode of 200. Any other
                    // status code shows the not-found state and puts the server message in a
                    // snackbar.
                    if (responseSchema.statusCode != null && responseSchema.statusCode == 200) {
                        var isNoReferral = false
                        // Only a result list of size 0 counts as no referral. The comparison is
                        // false when data or result is null.
                        if(responseSchema.data?.result?.size == 0){
                            isNoReferral = true
                        }

                        if(!isNoReferral){
                            loadData(responseSchema.data?.result!!)
                        }else{
                            showDataNotFound(true)
                        }


                    } else {
                        showDataNotFound(false)
                        showCustomSnackbar(
                            this@ReferralJoinedActivity, binding.root,
                            "" + responseSchema.message, true, 10
                        )
                    }
                } else {
                    // An unsuccessful HTTP response shows the generic not-found state and a
                    // snackbar with the text from Util.parseError.
                    showDataNotFound(false)
                    showCustomSnackbar(this@ReferralJoinedActivity, binding.root,
                        "" + Util.parseError(response), true, 10
                    )
                }
            }

            // The view switches to not-found before handleLoadFailure receives the reload and back
            // listeners.
            override fun onFailure(call: Call<ResponseGetUserMemberSchema>, t: Throwable) {
                showDataNotFound(false)
                handleLoadFailure(t, runnableReload, runnableBack)
            }
        })
    }


}
