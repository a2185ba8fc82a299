/*
 * Shows the categories returned by one getCategory request as a checkbox list and hands the
 * toggled set back to the caller. onCreate runs initConfig, initUI and setListener in that order.
 * initConfig reads the incoming selection and builds the adapters. initUI copies that selection
 * into selected_arr_category before getCommodity starts, so rows that arrive later can start
 * checked, and setListener keeps selected_arr_category in step with every tap. The request is held
 * in callbackGetCommodity so onDestroy can cancel it, and the failure handler stays quiet for a
 * cancelled call.
 */
package id.ixdanex.app.module.home.demand

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterDirectoryCheckbox
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityFilterDemandNewCategoryBinding
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Category picker of the demand filter. It receives the current selection as "arr_category" and
 * returns the edited selection under the same key: unchecking a category removes it from the
 * list, checking one appends it.
 */
class FilterDemandNewCategoryActivity : BaseActivity(), AdapterCallbackInterface {

    lateinit var binding: ActivityFilterDemandNewCategoryBinding
    lateinit var service: APIHelper
    var token: String? = null

    /**
     * Held so onDestroy can cancel the request. The cancelled call then reaches onFailure, where
     * the isCanceled check stops it from touching the views.
     */
    var callbackGetCommodity: Call<CategorySchema>? = null

    lateinit var adapter: ItemAdapter<AdapterDirectoryCheckbox>
    lateinit var fastAdapter: FastAdapter<AdapterDirectoryCheckbox>

    /**
     * The selection as the caller sent it, or null when no extra was given. It is read only once,
     * to seed selected_arr_category.
     */
    var tmp_arr_category: ArrayList<Category>? = null
    /**
     * The working selection that Done returns. It starts empty, so a missing or empty extra yields
     * an empty list rather than null.
     */
    var selected_arr_category: ArrayList<Category> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterDemandNewCategoryBinding.inflate(layoutInflater)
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
        // A missing extra gives null, which initUI treats like an empty selection.
        tmp_arr_category = intent.getSerializableExtra("arr_category") as ArrayList<Category>?
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
    }

    override fun initUI() {
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false

        // A copy, so the caller's list changes only when Done returns the selection.
        if (tmp_arr_category != null && tmp_arr_category!!.size != 0) {
            selected_arr_category.addAll(tmp_arr_category!!)
        }

        getCommodity()
    }

    override fun setListener() {
        binding.buttonBack.setOnClickListener {
            finish()
        }

        // Toggles on the row's current state. Removal drops only the first entry with a matching
        // id, and adding appends a Category that carries just the id and name. For example, with
        // [3, 7], tapping checked row 7 removes index 1 and leaves [3]; tapping unchecked row 5
        // then gives [3, 5]. Returning true consumes the click.
        fastAdapter.onClickListener = { _: View?, _: IAdapter<AdapterDirectoryCheckbox>, item: AdapterDirectoryCheckbox, _: Int ->
            if (item.isCheck) {
                item.setChecked(false)
                // Category ids are Int and row ids Long, so the category side is widened before
                // comparing.
                val index = selected_arr_category.indexOfFirst { it.id?.toLong() == item.id }
                if (index != -1) {
                    selected_arr_category.removeAt(index)
                }
            } else {
                item.setChecked(true)
                val category = Category()
                category.id = item.id?.toInt()
                category.name = item.title
                selected_arr_category.add(category)
            }
            true
        }

        // Only this path sets RESULT_OK. Back, and the system back, finish without a result, so
        // the caller keeps its old selection.
        binding.buttonDone.setOnClickListener {
            val intent = Intent()
            intent.putExtra("arr_category", selected_arr_category)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Each of the three view-state helpers makes exactly one of progress, list and not-found
     * visible and hides the other two. Any exception from the binding is swallowed.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    /**
     * Row callbacks are accepted but ignored. Selection changes come only through
     * fastAdapter.onClickListener.
     */
    override fun onMethodCallback(type: String) {
    }

    override fun onMethodCallback(type: String, id: Long?) {
    }

    override fun onMethodCallback(type: String, id: Long?, state: String?) {
    }

    /**
     * Shows progress, then enqueues the request. Retrofit delivers the result on Android's main
     * thread. There are four outcomes: an HTTP error shows the parsed error, a body whose
     * statusCode is not 200 shows the body's message, an empty list shows not-found with no
     * message, and otherwise the list is rebuilt.
     */
    fun getCommodity() {
        showProgress()
        callbackGetCommodity = service.getCategory("top", false, 1)
        callbackGetCommodity!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(call: Call<CategorySchema>, response: Response<CategorySchema>) {
                if (response.isSuccessful) {
                    val data = response.body()!!
                    // A successful HTTP reply can still carry a failing status in its body. In
                    // that case the server's message is shown.
                    if (data.statusCode != HttpURLConnection.HTTP_OK) {
                        showDataNotFound()
                        showCustomSnackbar(this@FilterDemandNewCategoryActivity, binding.root, data.message.toString(), true, 10)
                    } else if (data.data.size != 0) {
                        // Cleared before refilling, so rows never pile up across loads.
                        adapter.clear()
                        for (result in data.data) {
                            val model = AdapterDirectoryCheckbox(this@FilterDemandNewCategoryActivity, this@FilterDemandNewCategoryActivity)
                            model.id = result.id?.toLong()
                            model.title = result.name
                            // Categories already chosen start checked.
                            model.isCheck = selected_arr_category.any { it.id == result.id }
                            adapter.add(model)
                        }
                        showData()
                    } else {
                        showDataNotFound()
                    }
                } else {
                    showDataNotFound()
                    showCustomSnackbar(this@FilterDemandNewCategoryActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                // Cancellation from onDestroy also lands here, and this check keeps it silent.
                if (!call.isCanceled) {
                    showDataNotFound()
                    showCustomSnackbar(this@FilterDemandNewCategoryActivity, binding.root, Util.parseFailure(this@FilterDemandNewCategoryActivity, t).toString(), true, 10)
                }
            }
        })
    }
}
