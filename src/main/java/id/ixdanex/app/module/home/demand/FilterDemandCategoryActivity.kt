/*
 * Shows a checkbox list of top-level categories fetched from the API, lets the user tick several,
 * and hands the picks back to the caller. onCreate runs initConfig (reads the intent extras,
 * builds the adapters), then initUI (attaches the list and starts getCommodity), then setListener.
 * getCommodity fills the adapter, pre-checks rows that match the caller's arr_category and seeds
 * selected_arr_category with them. Taps then append new Category objects or flag existing ones as
 * deleted. Done returns selected_arr_category with RESULT_OK, and onDestroy cancels any pending
 * request.
 */
package id.ixdanex.app.module.home.demand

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
import id.ixdanex.app.databinding.ActivityFilterDemandCategoryBinding
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FilterDemandCategoryActivity : BaseActivity(),
        AdapterCallbackInterface {
    lateinit var binding: ActivityFilterDemandCategoryBinding

    //Global Variable
    lateinit var service: APIHelper
    var token: String? = null
    /**
     * Kept so onDestroy can cancel the request while it is in flight.
     */
    var callbackGetCommodity: Call<CategorySchema>? = null

    //Variable Adapter
    lateinit var adapter: ItemAdapter<AdapterDirectoryCheckbox>
    lateinit var fastAdapter: FastAdapter<AdapterDirectoryCheckbox>

    //Variable Multiple Select
    var category_id: Long? = null
    var category_name: String? = null
    /**
     * Selections passed in by the caller, read only to pre-check rows; null when the extra is
     * absent.
     */
    var tmp_arr_category: ArrayList<Category>? = null
    /**
     * Created lazily and returned on Done. Entries are never removed, so an unchecked category
     * stays in the list with isDelete true. Example: check 5, uncheck, check again gives [5
     * (deleted), 5]; a further uncheck flags the second entry, because indexOfLast picks the
     * latest.
     */
    var selected_arr_category: ArrayList<Category>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterDemandCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        callbackGetCommodity?.cancel()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        // Falls back to -1L when the caller sent no category_id.
        category_id = intent.getLongExtra("category_id", -1L)
        category_name = intent.getStringExtra("category_name")
        tmp_arr_category = intent.getSerializableExtra("arr_category") as ArrayList<Category>?

        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
    }

    override fun initUI() {
       binding.revListData.apply {
           layoutManager = LinearLayoutManager(this@FilterDemandCategoryActivity)
           adapter = fastAdapter
           isNestedScrollingEnabled = false
       }

        // Runs after the adapter is attached, so rows show up as getCommodity adds them.
        getCommodity()
    }

    override fun setListener() {
        binding.buttonBack.setOnClickListener {
            finish()
        }

        // The listener returns true, which tells FastAdapter the click was handled.
        fastAdapter.onClickListener = { _, _, item, _ ->
            when (item.isCheck) {
                true -> {
                    item.setChecked(false)

                    try {
                        // Unchecked categories stay in the list and are only flagged as deleted
                        if (selected_arr_category != null && selected_arr_category!!.size != 0) {
                            // A null Category id throws here, and the catch below swallows it, so
                            // that row is never flagged. The Int id is widened to match the item's
                            // Long id.
                            val index = selected_arr_category!!.indexOfLast { it.id!!.toLong() == item.id }
                            if (index != -1) {
                                selected_arr_category!![index].isDelete = true
                                Log.e("CheckData", " => Change ${selected_arr_category!![index].isDelete} ${selected_arr_category!![index].name}")
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("CheckData", " => ${e.message}")
                    }
                }
                else -> {
                    item.setChecked(true)

                    if (selected_arr_category == null) {
                        selected_arr_category = ArrayList()
                    }

                    // Only id and name are filled in; the Long item id is narrowed to Int to fit
                    // Category.
                    val category = Category()
                    category.id = item.id?.toInt()
                    category.name = item.title
                    selected_arr_category!!.add(category)
                }
            }

            true
        }

        binding.buttonDone.setOnClickListener {
            val intent = Intent()
            // The extra is null if nothing was ever checked, including pre-checked rows.
            intent.putExtra("arr_category", selected_arr_category)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Each of these three helpers leaves exactly one of the progress bar, the data layout or the
     * not-found layout visible. Any exception is ignored.
     */
    fun showProgress() {
        try {
            binding.apply {
                progressBar.visibility = View.VISIBLE

                layoutData.visibility = View.GONE
                layoutDataNotFound.visibility = View.GONE
            }
        } catch (e: Exception) {

        }
    }

    fun showData() {
        try {
            binding.apply {
                progressBar.visibility = View.GONE

                layoutData.visibility = View.VISIBLE
                layoutDataNotFound.visibility = View.GONE
            }
        } catch (e: Exception) {

        }
    }

    fun showDataNotFound() {
        try {
            binding.apply {
                progressBar.visibility = View.GONE

                layoutData.visibility = View.GONE
                layoutDataNotFound.visibility = View.VISIBLE
            }
        } catch (e: Exception) {

        }
    }
    
    override fun onMethodCallback(type: String) {

    }

    /**
     * On "onChange", every row except the given id is unchecked in the adapter, which gives
     * single-choice behaviour. selected_arr_category is not updated here, so it can still hold
     * rows that were unchecked this way.
     */
    override fun onMethodCallback(type: String, id: Long?) {
        when (type) {
            "onChange" -> {
                for (i in adapter.adapterItems) {
                    try {
                        if (i.id != id) {
                            i.setChecked(false)
                        }
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }

    override fun onMethodCallback(type: String, id: Long?, state: String?) {

    }

    fun getCommodity() {
        showProgress()
        // Requests the category list with fixed arguments; the Call is kept in
        // callbackGetCommodity.
        callbackGetCommodity = service.getCategory(
                "top",
                false,
                1
        )

        callbackGetCommodity!!.enqueue(object: Callback<CategorySchema> {
            override fun onResponse(call: Call<CategorySchema>, response: Response<CategorySchema>) {
                if (response.isSuccessful) {
                    val data = response.body()!!

                    // A 2xx reply whose body reports a status other than 200 is treated as an
                    // error: the not-found view is shown along with the server message.
                    if (data.statusCode != HttpURLConnection.HTTP_OK) {
                        showDataNotFound()

                        showCustomSnackbar(this@FilterDemandCategoryActivity, binding.root, data.message.toString(), true, 10)
                    } else if (data.data.size != 0) {
                        for (result in data.data) {
                            val model = AdapterDirectoryCheckbox(this@FilterDemandCategoryActivity, this@FilterDemandCategoryActivity)
                            model.id = result.id?.toLong()
                            model.title = result.name
                            model.isCheck = false

                            // Pre-check categories passed in by the caller
                            if (tmp_arr_category?.size != 0) {
                                val find = tmp_arr_category?.find { it.id == result.id }
                                if (find != null) {
                                    model.isCheck = true

                                    if (selected_arr_category == null) {
                                        selected_arr_category = ArrayList()
                                    }

                                    // Adds the caller's own object rather than a copy, so it keeps
                                    // whatever fields it arrived with.
                                    selected_arr_category!!.add(find)
                                }
                            }

                            adapter.add(model)
                        }

                        showData()
                    } else {
                        showDataNotFound()
                    }
                } else {
                    // Non-2xx replies show the not-found view and the parsed error body.
                    showDataNotFound()

                    showCustomSnackbar(this@FilterDemandCategoryActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                // Cancellation from onDestroy also lands here; skipping it avoids touching views
                // of a finished activity.
                if (!call.isCanceled) {
                    showDataNotFound()

                    showCustomSnackbar(this@FilterDemandCategoryActivity, binding.root, Util.parseFailure(this@FilterDemandCategoryActivity, t).toString(), true, 10)
                }
            }
        })
    }
}
