/*
 * Lets the user pick at most one category from a server-fetched list and hands the choice back to
 * the caller. onCreate inflates the binding, then prepares the token, API helper and adapters,
 * then binds the list and starts the request, then attaches listeners. The request's items are
 * pre-checked against the category_id passed in. Clicks toggle one item and clear the others, and
 * Done returns category_id and category_name with RESULT_OK.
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
import id.ixdanex.app.databinding.ActivityFilterDirectoryCategoryBinding
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Response

class FilterDirectoryCategoryActivity : BaseActivity(), AdapterCallbackInterface {

    lateinit var binding: ActivityFilterDirectoryCategoryBinding
    lateinit var service: APIHelper
    var token: String? = null
    /**
     * Holds the list items; fastAdapter wraps it and is what the RecyclerView displays.
     */
    lateinit var adapter: ItemAdapter<AdapterDirectoryCheckbox>
    lateinit var fastAdapter: FastAdapter<AdapterDirectoryCheckbox>
    /**
     * Starts as the caller's "category_id" extra, or -1 when none is passed. It becomes the
     * clicked item's id, or null once a selection is toggled off.
     */
    var category_id: Long? = null
    var category_name: String? = null
    /**
     * Kept so onDestroy can cancel a request that is still running.
     */
    var callbackGetCommodity: Call<CategorySchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterDirectoryCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling routes the call to onFailure with isCanceled true, which that callback
        // ignores, so no views are touched after destroy.
        callbackGetCommodity?.cancel()
    }

    override fun initConfig() {
        // Uses binding.root, so the binding must be inflated before this runs.
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        category_id = intent.getLongExtra("category_id", -1L)
        category_name = intent.getStringExtra("category_name")
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data

        // Both adapters are created here because initUI attaches fastAdapter and setListener
        // assigns its click listener.
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
    }

    override fun initUI() {
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false

        getCommodity()
    }

    override fun setListener() {
        binding.buttonBack.setOnClickListener {
            finish()
        }

        // Each click makes at most one item checked. Clicking a checked item clears it and leaves
        // the selection null. Clicking an unchecked one checks it, records its id and title, and
        // the loop below unchecks every item with a different id. Returning true marks the click
        // as handled.
        fastAdapter.onClickListener = { view, adapter, item, position ->
            category_id = null
            category_name = null
            if (item.isCheck) {
                item.setChecked(false)
                category_id = null
                category_name = null
            } else {
                item.setChecked(true)
                category_id = item.id
                category_name = item.title
            }
            try {
                for (checkbox in adapter.adapterItems) {
                    if (item.id != checkbox.id) {
                        checkbox.setChecked(false)
                    }
                }
            } catch (e: java.lang.Exception) {
            }
            true
        }

        // If nothing is selected, both extras are null. Back finishes without setting a result.
        binding.buttonDone.setOnClickListener {
            val intent = Intent()
            intent.putExtra("category_id", category_id)
            intent.putExtra("category_name", category_name)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * showProgress, showData and showDataNotFound each make exactly one of the three layouts
     * visible.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: java.lang.Exception) {
        }
    }

    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: java.lang.Exception) {
        }
    }

    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onMethodCallback(type: String) {
    }

    /**
     * Only "onChange" does anything. It unchecks every item whose id differs from value but leaves
     * category_id and category_name unchanged.
     */
    override fun onMethodCallback(type: String, value: Long?) {
        if (type == "onChange") {
            for (item in adapter.adapterItems) {
                try {
                    if (item.id != value) {
                        item.setChecked(false)
                    }
                } catch (e: java.lang.Exception) {
                }
            }
        }
    }

    override fun onMethodCallback(
        type: String,
        value: Long?,
        state: String?
    ) {
    }

    fun getCommodity() {
        //show progress
        showProgress()

        // Requests the "top" categories with the fixed arguments false and 1, then handles the
        // result asynchronously.
        callbackGetCommodity = service.getCategory("top", false, 1)
        callbackGetCommodity!!.enqueue(object : retrofit2.Callback<CategorySchema>{
            override fun onResponse(
                call: Call<CategorySchema>,
                response: Response<CategorySchema>
            ) {
                if(response.isSuccessful) {
                    val data = response.body()!!
                    // A missing or non-200 statusCode counts as no data even when the HTTP call
                    // succeeded. The server's message is shown in the snackbar.
                    if(data.statusCode == null || data.statusCode.toString().toInt() != 200) {
                        showDataNotFound()
                        showCustomSnackbar(this@FilterDirectoryCategoryActivity, binding.root, data.message.toString(), true, 10)
                        return
                    }
                    if(data.data.size != 0) {
                        //show data
                        for (datum in data.data) {
                            // This local adapter is one row item and shadows the adapter field, so
                            // the field is reached through this@FilterDirectoryCategoryActivity.
                            val adapter = AdapterDirectoryCheckbox(this@FilterDirectoryCategoryActivity, this@FilterDirectoryCategoryActivity)
                            adapter.id = datum.id?.toLong()
                            adapter.title = datum.name
                            adapter.isCheck = false

                            // -1 means the caller passed no category, so no row is pre-checked.
                            // For example, if category_id is 5, the datum with id 5 starts checked
                            // and all others start unchecked.
                            if(category_id != -1L) {
                                if(datum.id?.toLong() == category_id) {
                                    adapter.isCheck = true
                                }
                            }
                            this@FilterDirectoryCategoryActivity.adapter.add(adapter)
                        }
                        // Shown only after every row has been added, so the list appears complete.
                        showData()
                    } else {
                        showDataNotFound()
                    }
                } else {
                    showDataNotFound()
                    showCustomSnackbar(this@FilterDirectoryCategoryActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                // Cancelled calls come from onDestroy, so only real failures show the not-found
                // state and an error snackbar.
                if(!call.isCanceled) {
                    showDataNotFound()
                    showCustomSnackbar(this@FilterDirectoryCategoryActivity, binding.root, Util.parseFailure(this@FilterDirectoryCategoryActivity, t).toString(), true, 10)
                }
            }
        })
    }

}
