/*
 * Loads every forum sub-category from the API and shows them as wrapping chips. The user can
 * narrow the chips with a case-insensitive substring search, and tapping one returns it to the
 * launching screen as a result. onCreate runs initConfig, initUI and setListener in that order,
 * and initUI starts requestData. Loaded items are kept twice: in the displayed ItemAdapter and in
 * adapter_forum_category_origin, which searching reads from and clearing restores. showProgress,
 * showData and showDataNotFound each make exactly one of the spinner, the list or the empty layout
 * visible.
 */
package id.ixdanex.app.module.home.forum

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterForumCategoryType
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivitySeeAllTopicBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.io.Serializable
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SeeAllTopicActivity : BaseActivity() {
    lateinit var binding: ActivitySeeAllTopicBinding

    lateinit var service: APIHelper
    lateinit var token: Token
    /**
     * Held so onDestroy can cancel the pending request; each call to requestData replaces it.
     */
    var callbackGetAllSubCommodity: Call<CategorySchema>? = null

    lateinit var adapter_forum_category: ItemAdapter<AdapterForumCategoryType>
    lateinit var fastAdapterForumCategory: FastAdapter<AdapterForumCategoryType>
    /**
     * Unfiltered copy of every loaded item; filter reads from it and an empty search copies it
     * back, so it is refilled whenever a new response arrives.
     */
    var adapter_forum_category_origin: ArrayList<AdapterForumCategoryType> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeeAllTopicBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initUI binds fastAdapterForumCategory and calls service through requestData, both
        // created in initConfig, so calling it first would read uninitialized lateinit properties.
        initConfig()
        initUI()
        setListener()

    }

    override fun onDestroy() {
        // Retrofit reports a cancelled call through onFailure, not onResponse, so a cancelled load
        // ends in the failure branch.
        callbackGetAllSubCommodity?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!

        adapter_forum_category = ItemAdapter()
        fastAdapterForumCategory = FastAdapter.with(adapter_forum_category)
    }

    override fun initUI() {
        binding.toolbar.title.text = "Semua Topik"

        // A row-direction flexbox with FLEX_START places chips left to right and wraps them onto a
        // new line when a row fills.
        binding.revListData.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.STRETCH
        }
        binding.revListData.adapter = fastAdapterForumCategory

        requestData()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Non-empty text re-filters on every keystroke, always from the full origin list;
                // typing "pa" then "pad" runs two independent filters rather than narrowing the
                // previous result.
                if (!Util.isTextEmpty(s.toString())) {
                    binding.buttonClear.visibility = View.VISIBLE
                    filter(s.toString().trim())
                } else {
                    binding.buttonClear.visibility = View.GONE

                    // Empty text restores the full list, the same steps buttonClear performs.
                    adapter_forum_category.clear()
                    adapter_forum_category.add(adapter_forum_category_origin)
                    fastAdapterForumCategory.notifyAdapterDataSetChanged()

                    if (adapter_forum_category.adapterItemCount == 0) {
                        showDataNotFound()
                    } else {
                        showData()
                    }
                }
            }
        })

        // Only the search key is handled here, and the text is passed without trimming, unlike the
        // watcher above.
        binding.inputSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!Util.isTextEmpty(binding.inputSearch.text.toString())) {
                    Util.hideKeyboard(this)
                    filter(binding.inputSearch.text.toString())
                }
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs.
            false
        }

        binding.buttonClear.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                Util.hideKeyboard(this@SeeAllTopicActivity)
                // Setting empty text also triggers afterTextChanged, which restores the full list
                // as well, so the steps below run a second time.
                binding.inputSearch.setText("")

                adapter_forum_category.clear()
                adapter_forum_category.add(adapter_forum_category_origin)
                fastAdapterForumCategory.notifyAdapterDataSetChanged()

                if (adapter_forum_category.adapterItemCount == 0) {
                    showDataNotFound()
                } else {
                    showData()
                }
            }
        })

        // Return the chosen topic to the caller
        fastAdapterForumCategory.onClickListener = { _: View?, _: IAdapter<AdapterForumCategoryType>, item: AdapterForumCategoryType, _: Int ->
            val returnValues = Intent()
            returnValues.putExtra("isFinish", true)
            returnValues.putExtra("tag_id", item.id as Serializable)
            returnValues.putExtra("tag_name", item.title)
            setResult(RESULT_OK, returnValues)
            finish()
            true
        }
    }

    /**
     * Used while a request is in flight; the three state methods each set all three views, so
     * calling any one fully replaces the previous state.
     */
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

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    /**
     * Builds a fresh list from the origin on each call, so successive queries never compound; an
     * empty result switches to the not-found layout.
     */
    fun filter(text: String) {
        var tempList: ArrayList<AdapterForumCategoryType> = arrayListOf()
        for (model in adapter_forum_category_origin) {
            // Both sides are lower-cased with the default locale before a substring test, so "ICE"
            // matches a title "Rice".
            if (model.title?.lowercase(Locale.getDefault())!!.contains(text.lowercase(Locale.getDefault()))) {
                tempList.add(model)
            }
        }

        adapter_forum_category.clear()
        adapter_forum_category.add(tempList)
        fastAdapterForumCategory.notifyAdapterDataSetChanged()

        if (adapter_forum_category.adapterItemCount == 0) {
            showDataNotFound()
        } else {
            showData()
        }
    }

    /**
     * Shows the spinner, then fetches sub-categories asynchronously with fixed arguments; the
     * retry listener calls this method again, replacing callbackGetAllSubCommodity.
     */
    fun requestData() {
        showProgress()

        val retryListener = View.OnClickListener {
            dialog!!.dismiss()
            requestData()
        }

        val cancelListener = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackGetAllSubCommodity = service.getAllSubCategory(null, 0, 500)
        callbackGetAllSubCommodity!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(call: Call<CategorySchema>, response: Response<CategorySchema>) {
                if (response.isSuccessful) {
                    val Schema = response.body()!!
                    val statusCode = Schema.statusCode
                    // HTTP success with body status 200 fills the list or shows empty. HTTP
                    // success with another status shows the body message. An HTTP error shows the
                    // parsed error.
                    if (statusCode != null && statusCode == 200) {
                        if (Schema.data!!.isNotEmpty()) {
                            Log.e("DataIxdanex", " => " + Schema.data?.size)
                            val data = Schema.data!!

                            // Both lists are cleared before refilling so a retry does not
                            // duplicate chips; the same item object goes into both lists.
                            adapter_forum_category.clear()
                            adapter_forum_category_origin.clear()
                            for (fc in data) {
                                val tag = AdapterForumCategoryType(this@SeeAllTopicActivity)
                                // A null id stays null; the click handler passes this value back
                                // as a Serializable extra.
                                tag.id = fc.id?.toLong()
                                tag.title = fc.name
                                adapter_forum_category.add(tag)
                                adapter_forum_category_origin.add(tag)
                            }

                            // The full list is shown even if the search box already holds text;
                            // the current query is not reapplied to new data.
                            showData()
                        } else {
                            showDataNotFound()
                        }
                    } else {
                        showDataNotFound()
                        // Appending "" turns the message into a String even when it is null.
                        showCustomSnackbar(this@SeeAllTopicActivity, binding.root, Schema.message + "", true, 10)
                    }

                } else {
                    showDataNotFound()
                    showCustomSnackbar(this@SeeAllTopicActivity, binding.root, Util.parseError(response) + "", true, 10)
                }
            }

            // Network errors and cancellations end here; handleLoadFailure receives the retry and
            // cancel listeners, both of which dismiss dialog first.
            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                showDataNotFound()
                handleLoadFailure(t, retryListener, cancelListener)
            }
        })
    }
}
