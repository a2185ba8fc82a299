/*
 * Shows the signed-in user's profile summary and a numbered list of notes before the user goes on
 * to close the account. onCreate inflates the layout and calls initConfig. initConfig builds the
 * list adapters and, when a user is logged in, fetches the notes from the server. Every response
 * path then calls initUI, which fills the profile fields and the list and calls setListener. Next
 * opens ReasonCloseAccountActivity, and onDestroy cancels the pending request.
 */
package id.ixdanex.app.module.profile.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterImportantInfo
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityImportantInfoCloseAccountBinding
import id.ixdanex.app.model.CloseAccount.ResponseInfo
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.ResponseInfoSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ImportantInfoCloseAccountActivity : BaseActivity() {

    private lateinit var binding: ActivityImportantInfoCloseAccountBinding
    /**
     * Request code passed when ReasonCloseAccountActivity is started for a result.
     */
    var PARAM_CLOSE_ACCOUNT: Int = 1111
    lateinit var adapter: ItemAdapter<AdapterImportantInfo>
    lateinit var fastAdapter: FastAdapter<AdapterImportantInfo>
    /**
     * Kept in a field so onDestroy can cancel the request while it is still in flight.
     */
    var callbackGetStaticInfoDeleteAccount: Call<ResponseInfoSchema>? = null
    lateinit var service: APIHelper
    var loginUser: User? = null
    /**
     * Set only on a successful response with statusCode 200; initUI treats null as a signal to use
     * the bundled string array.
     */
    var responseList: ArrayList<ResponseInfo>? = null


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityImportantInfoCloseAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        // Cancels the request tied to this screen before the activity is torn down.
        callbackGetStaticInfoDeleteAccount?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // Throws if no helper is returned, because every later call relies on service.
        service = Util.getAPIHelper(this)!!
        loginUser = IxdanexApplication.getInstance(this).loginUser
        adapter = ItemAdapter<AdapterImportantInfo>()
        fastAdapter = FastAdapter.with(adapter)
        // Without a logged-in user no request is sent and the screen closes, so initUI never runs
        // with a null user.
        if (loginUser != null) {
            getStaticInfoDeleteAccount()
        } else {
            finish()
        }
    }

    override fun initUI() {
        binding.progressBar.visibility = View.GONE
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.layoutButtonNext.visibility = View.VISIBLE
        binding.toolbar.title.text = "Info Penting"
        binding.name.text = loginUser?.name
        binding.email.text = loginUser?.email
        if (loginUser?.phone == null) {
            binding.phone.text = "-"
        } else {
            binding.phone.text = "+62 " + Util.changeFormatInputPhone(loginUser?.phone!!)
        }
        // Throws if the user has no photos list; an empty list just leaves the photo unset.
        val photos = loginUser?.photos!!
        if (photos.size > 0) {
            // Uses the first photo whose type id is 1, so with type ids [2, 1, 1] the second photo
            // is shown.
            val photo = photos.firstOrNull { it.getUser_photo_type_id().toInt() == 1 }
            if (photo != null) {
                Util.loadCircleImage(this, Constants.IMG_URL + photo.getUrl(), binding.photo, "" + photo.getUpdated_at())
            }
        }
        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.setAdapter(fastAdapter)
        binding.revList.isNestedScrollingEnabled = false
        if (responseList != null) {
            // Numbering starts at 1, so three server items get ids 1, 2 and 3.
            for ((i, item) in responseList!!.withIndex()) {
                val model = AdapterImportantInfo(this)
                model.id = i + 1
                model.title = item.title
                adapter.add(model)
            }
        } else {
            // Fall back to the bundled list when no info came from the server
            val items = this.resources.getStringArray(R.array.important_info_close_account)
            for ((i, item) in items.withIndex()) {
                val model = AdapterImportantInfo(this)
                model.id = i + 1
                model.title = item
                adapter.add(model)
            }
        }

        setListener()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }
        // Starts the next step in the close-account flow, tagged with PARAM_CLOSE_ACCOUNT.
        binding.buttonNext.setOnClickListener { startActivityForResult(Intent(this, ReasonCloseAccountActivity::class.java), PARAM_CLOSE_ACCOUNT) }
    }

    fun getStaticInfoDeleteAccount(){
        callbackGetStaticInfoDeleteAccount = service.getStaticInfoDeleteAccount()
        callbackGetStaticInfoDeleteAccount!!.enqueue(object : Callback<ResponseInfoSchema> {
            override fun onResponse(call: Call<ResponseInfoSchema>, response: Response<ResponseInfoSchema>) {
                if (response.isSuccessful) {
                    // Assumes a successful response always carries a body; a null body throws
                    // here.
                    val data = response.body()!!
                    if(data.statusCode == 200){
                        responseList = data.data
                    }
                }
                // Runs for any HTTP or status result, so a rejected response still shows the
                // screen with the bundled list.
                initUI()
            }

            override fun onFailure(call: Call<ResponseInfoSchema>, t: Throwable) {
                // On a network error the screen still opens, using the bundled list.
                initUI()
            }
        })
    }
}
