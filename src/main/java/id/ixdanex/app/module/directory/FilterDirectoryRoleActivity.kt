/*
 * Shows a single-choice checkbox list of commodity roles fetched from the API and returns the
 * picked role to the calling screen. onCreate runs initConfig, initUI and then setListener;
 * initConfig must come first because it reads the incoming selection and builds the adapters that
 * initUI attaches and fills through getRole. The response callback turns each role into an
 * AdapterDirectoryCheckbox, pre-checking the one matching the incoming id. Item clicks and the
 * onChange callback both uncheck every other item so at most one stays checked. Done sends
 * newrole_id and newrole_name back with RESULT_OK.
 */
package id.ixdanex.app.module.directory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterDirectoryCheckbox
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityFilterDirectoryRoleBinding
import id.ixdanex.app.model.schema.role.CommodityRoleSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FilterDirectoryRoleActivity : BaseActivity(), AdapterCallbackInterface {
    lateinit var binding : ActivityFilterDirectoryRoleBinding
    lateinit var service: APIHelper
    /**
     * Bearer token taken from the application instance; it is sent with the role request.
     */
    var token : String? = null
    /**
     * Holds the in-flight role request so onDestroy can cancel it.
     */
    var callbackGetCommodityRole : Call<CommodityRoleSchema>? = null
    /**
     * Current selection: -1 when the caller passed no id, null after the user unchecks the chosen
     * role, otherwise the checked role's id.
     */
    var newrole_id : Long? = null
    var newrole_name : String? = null

    lateinit var adapter: ItemAdapter<AdapterDirectoryCheckbox>
    lateinit var fastAdapter: FastAdapter<AdapterDirectoryCheckbox>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterDirectoryRoleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the response from touching the views of a destroyed screen; onFailure
        // skips canceled calls, so no error snackbar appears here.
        if (callbackGetCommodityRole != null) callbackGetCommodityRole!!.cancel()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        // -1 is the default when the extra is missing, and getRole treats it as "nothing
        // preselected".
        newrole_id = intent.getLongExtra("newrole_id", -1)
        newrole_name = intent.getStringExtra("newrole_name")
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data

        adapter = ItemAdapter()
        // The FastAdapter wraps the ItemAdapter; items are added to adapter, while fastAdapter is
        // set on the RecyclerView and receives clicks.
        fastAdapter = FastAdapter.with(adapter)
    }

    override fun initUI() {
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false
        getRole()
    }

    override fun setListener() {
        binding.buttonBack.setOnClickListener { finish() }
        // Toggles the tapped item and records its id and name. For example, with role 3 checked,
        // tapping role 5 checks 5, stores 5, and the loop unchecks 3. Tapping 5 again clears the
        // selection to null. Returning true marks the click as handled.
        fastAdapter.onClickListener = {_, adapter, item, _ ->
            newrole_id = null
            newrole_name = null
            if (item.isCheck) {
                item.setChecked(false)
                newrole_id = null
                newrole_name = null
            } else {
                item.setChecked(true)
                newrole_id = item.id
                newrole_name = item.title
            }

            try {
                // Singleline, item untuk checkbox di matikan
                for (checkbox in adapter.adapterItems) {
                    // Pada item array yang tidak dipilih akan berubah jadi false
                    if (item.id != checkbox.id) {
                        checkbox.setChecked(false)
                    }
                }
            } catch (e : Exception){}

            Log.e("RoleEkoSelect", " => $newrole_id $newrole_name")
            true
        }


        // Returns whatever is stored at the moment of the tap under the same keys the caller sent.
        // If the user never tapped an item, that is the incoming id (or -1) and name.
        binding.buttonDone.setOnClickListener {
            val returnIntent = Intent()
            returnIntent.putExtra("newrole_id", newrole_id)
            returnIntent.putExtra("newrole_name", newrole_name)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    /**
     * showProgress, showData and showDataNotFound each make exactly one of the three areas
     * visible: progress, list or not-found.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception){ }
    }

    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception){ }
    }

    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
        } catch (e: Exception){ }
    }

    /**
     * Only the two-argument overload reacts; the other two are empty.
     */
    override fun onMethodCallback(type: String) { }

    override fun onMethodCallback(type: String, id: Long?, state : String?) { }

    /**
     * A checkbox reporting "onChange" with its id causes every other item to be unchecked. The
     * stored newrole_id and newrole_name are not changed here.
     */
    override fun onMethodCallback(type: String, id: Long?) {

        // Digunakan untuk cek data adapter yang mana yang di pilih
        if (type == "onChange"){
            for (checkbox in adapter.adapterItems) {
                try {
                    // Pada item array yang tidak dipilih akan berubah jadi false
                    if (checkbox.id != id) {
                        checkbox.setChecked(false)
                    }
                } catch (e : Exception){}
            }
        }
    }

    /**
     * Shows progress and then enqueues the request. Every outcome ends in showData or
     * showDataNotFound: a non-empty list, an empty list with the server message, a non-200 status,
     * an HTTP error, or a network failure.
     */
    fun getRole(){
        // Show Progress
        showProgress()

        callbackGetCommodityRole = service.getCommodityRole("bearer $token")
        if (callbackGetCommodityRole != null) {
            callbackGetCommodityRole!!.enqueue(object : Callback<CommodityRoleSchema?> {
                override fun onResponse(call: Call<CommodityRoleSchema?>, response: Response<CommodityRoleSchema?>) {
                    if (response.isSuccessful) {
                        val schema = response.body()!!
                        if (schema.statusCode != null && schema.statusCode == 200) {
                            if (schema.data.size != 0) {
                                for (role in schema.data) {
                                    // Roles with id 1 or 9 are left out of the list; roles with a
                                    // null id are kept.
                                    if (role.id == null || role.id != 1L) {
                                        if (role.id == null || role.id != 9L) {
                                            val checkbox = AdapterDirectoryCheckbox(this@FilterDirectoryRoleActivity, this@FilterDirectoryRoleActivity)
                                            checkbox.id = role.id
                                            checkbox.title = role.name
                                            checkbox.isCheck = false

                                            // With the default -1 nothing starts checked;
                                            // otherwise the role whose id equals newrole_id is
                                            // pre-checked.
                                            if (newrole_id == null || newrole_id != -1L) {
                                                if (role.id == newrole_id) checkbox.isCheck = true
                                            }
                                            adapter.add(checkbox)
                                        }
                                    }
                                }
                                showData()
                            } else {
                                showDataNotFound()
                                showCustomSnackbar(this@FilterDirectoryRoleActivity, binding.root, schema.message.toString(), true, 10)
                            }
                        } else {
                            showDataNotFound()
                            showCustomSnackbar(this@FilterDirectoryRoleActivity, binding.root, Util.parseError(response).toString(), true, 10)
                        }
                    } else {
                        showDataNotFound()
                        showCustomSnackbar(this@FilterDirectoryRoleActivity, binding.root, Util.parseError(response).toString(), true, 10)
                    }
                }

                override fun onFailure(call: Call<CommodityRoleSchema?>, t: Throwable) {
                    if (!call.isCanceled) {
                        showDataNotFound()
                        showCustomSnackbar(this@FilterDirectoryRoleActivity, binding.root, Util.parseFailure(this@FilterDirectoryRoleActivity, t).toString(), true, 10)
                    }
                }
            })
        }
    }
}
