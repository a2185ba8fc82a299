/*
 * Shows a searchable list of categories fetched from the API, each with nested sub categories, and
 * hands the picked category, with an optional sub category, back to the caller as an activity
 * result. onCreate inflates the binding and calls initConfig, which opens Realm, gets the API
 * helper and builds the adapters before initUI attaches the list, binds listeners and starts
 * getCommodity. The response becomes AdapterChooseCategory items holding AdapterChooseSubCategory
 * children. A tap on a row name calls returnData, and a tap on either arrow flips that row's
 * isOpen. onDestroy cancels the pending call and closes the Realm instance opened in initConfig.
 */
package id.ixdanex.app.module.profile.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterChooseCategory
import id.ixdanex.app.adapter.AdapterChooseSubCategory
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityChooseCategoryBinding
import id.ixdanex.app.databinding.ItemAdapterChooseCategoryBinding
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import io.realm.Realm
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChooseCategoryActivity : BaseActivity() {
    var isChoose = true
    lateinit var service: APIHelper
    /**
     * Holds the category items and owns the filter configured in setListener; fastAdapter wraps it
     * and is what the RecyclerView sees.
     */
    private lateinit var adapter: ItemAdapter<AdapterChooseCategory>
    private lateinit var fastAdapter: FastAdapter<AdapterChooseCategory>
    private lateinit var realm: Realm

    private lateinit var binding: ActivityChooseCategoryBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseCategoryBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initConfig()
    }

    override fun onDestroy() {
        // Null-safe because callbackGetCommodity is only assigned once getCommodity has run.
        callbackGetCommodity?.cancel()
        realm.close()
        super.onDestroy()
    }

    /**
     * Order matters: adapter and fastAdapter must exist before initUI attaches them and
     * setListener sets the filter predicate. The !! throws if Util returns no API helper.
     */
    override fun initConfig() {
        realm = Realm.getDefaultInstance()
        service = Util.getAPIHelper(this)!!
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        initUI()
    }

    override fun initUI() {
        binding.toolbarDefault.title.text = "Pilih Kategori"
        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = fastAdapter
        binding.revList.isNestedScrollingEnabled = false
        // Bound once, before loading, so back and search work whatever the load returns; each
        // call would add another set of click hooks.
        setListener()
        getCommodity()
    }

    var callbackGetCommodity: Call<CategorySchema>? = null
    /**
     * Each call shows the loading dialog and enqueues a fresh request, replacing
     * callbackGetCommodity, so a retry from the failure dialog reuses this same method.
     */
    private fun getCommodity() {
        showLoading()
        val listener =
            View.OnClickListener {
                dialog!!.dismiss()
                getCommodity()
            }
        val listener2 =
            View.OnClickListener { dialog!!.dismiss() }
        callbackGetCommodity = service.getCategory(
            "",
            true,
            2
        )
        callbackGetCommodity!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(call: Call<CategorySchema>, response: Response<CategorySchema>) {
                // Closes the loading dialog from showLoading before any branch; the !! assumes
                // showLoading set dialog.
                dialog!!.dismiss()
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    // An HTTP success can still carry an error in the body; any statusCode other
                    // than 200 shows the body's message instead of the list.
                    if (schema.statusCode != 200) {
                        showAlert(
                            getString(R.string.text_warning),
                            "${schema.message}"
                        ) { dialog!!.dismiss() }
                    } else {
                        // With an empty list nothing is shown.
                        if (schema.data!!.isNotEmpty()) {
                            // Cleared before refilling so a repeated load replaces the items
                            // rather than appending a second copy.
                            adapter.clear()
                            for (itemCommodity in schema.data!!) {
                                val adapterChooseCommodity = AdapterChooseCategory(this@ChooseCategoryActivity)
                                adapterChooseCommodity.activity = this@ChooseCategoryActivity
                                adapterChooseCommodity.id = itemCommodity.id
                                adapterChooseCommodity.name = itemCommodity.name
                                // A null sub_category throws; an empty one yields a category with
                                // no children.
                                for (itemSubCommodity in itemCommodity.sub_category!!) {
                                    val adapterChooseSubCommodity = AdapterChooseSubCategory(this@ChooseCategoryActivity)
                                    adapterChooseSubCommodity.id = itemSubCommodity.id
                                    adapterChooseSubCommodity.name = itemSubCommodity.name
                                    adapterChooseCommodity.dataSubCommodity.add(
                                        adapterChooseSubCommodity
                                    )
                                }
                                adapter.add(adapterChooseCommodity)
                            }
                        }
                    }
                } else {
                    // Non-2xx responses show the text produced by Util.parseError.
                    showAlert(
                        getString(R.string.text_warning),
                        "${Util.parseError(response)}"
                    ) { dialog!!.dismiss() }
                }
            }

            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                dialog!!.dismiss()
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

    /**
     * Sets the result from the first item whose id equals parentId; position -1 returns only the
     * category, any other value indexes that item's child adapter. Example: returnData(5, 2) puts
     * commodityId 5 plus the id and name of the third sub category.
     */
    fun returnData(parentId: Int, position: Int) {
        for (itemCommodity in adapter.adapterItems) {
            if (itemCommodity.id != null && itemCommodity.id == parentId) {
                val intent = Intent()
                intent.putExtra("isFinish", true)
                intent.putExtra("commodityId", itemCommodity.id!!)
                intent.putExtra("commodityName", itemCommodity.name)
                if (position > -1) {
                    val itemSubCommodity = itemCommodity.adapter.getAdapterItem(position)
                    intent.putExtra("subCommodityId", itemSubCommodity.id)
                    intent.putExtra("subCommodityName", itemSubCommodity.name)
                }
                setResult(Activity.RESULT_OK, intent)
                break
            }
        }
        // Runs even when no id matched, in which case no result was set and the caller receives
        // RESULT_CANCELED.
        finish()
    }

    override fun setListener() {
        binding.toolbarDefault.buttonBack.setOnClickListener { finish() }

        // A category matches when its own name or one of its sub categories contains the query
        adapter.itemFilter.filterPredicate = { item: AdapterChooseCategory, constraint: CharSequence? ->
            val result = when {
                // A blank or whitespace-only query keeps every category. The !! on name throws for
                // a category without a name.
                constraint.toString().trim().isEmpty() -> true
                // Case-insensitive substring match on the raw query: "RU" becomes "ru" and matches
                // "Fruit", but " ru" does not, since only the blank check trims.
                item.name!!.lowercase(Locale.getDefault())
                    .contains(constraint.toString().lowercase(Locale.getDefault())) -> true
                // Falls back to adapterChildFilter with the lowercased query when the category
                // name itself does not match.
                item.adapterChildFilter(constraint.toString().lowercase(Locale.getDefault())) -> true
                else -> false
            }
            result
        }
        // The list is filtered on the search action; a blank query restores the full list. Typing
        // does not change the filter, while clearing through btnClear resets it.
        binding.search.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!Util.isTextEmpty(binding.search.text.toString())) {
                    adapter.filter(binding.search.text.toString())
                } else {
                    adapter.filter("")
                }
                Util.hideKeyboard(this@ChooseCategoryActivity)
            }
            // Returning false leaves the editor's default handling of the action in place.
            false
        })

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The clear button is visible only while the box holds non-blank text.
                if (s.toString().trim().isNotEmpty()) {
                    binding.btnClear.visibility = View.VISIBLE
                } else {
                    binding.btnClear.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.btnClear.setOnClickListener {
            // Setting empty text fires onTextChanged, which hides btnClear; the filter is reset
            // directly because typing alone never refilters.
            binding.search.setText("")
            adapter.filter("")
        }

        // Each hook attaches to one view in the row; onBind returns null for other holders so no
        // listener is added there. Tapping the name selects the whole category.
        fastAdapter.addEventHook(object : ClickEventHook<AdapterChooseCategory>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterChooseCategoryBinding) {
                    (viewHolder.binding as ItemAdapterChooseCategoryBinding).name
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterChooseCategory>,
                item: AdapterChooseCategory
            ) {
                // -1 tells returnData to skip the sub category extras.
                returnData(item.id!!, -1)
            }
        })
        // imgDown and imgUp share the same toggle, so either arrow opens or closes the row.
        fastAdapter.addEventHook(object : ClickEventHook<AdapterChooseCategory>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterChooseCategoryBinding) {
                    (viewHolder.binding as ItemAdapterChooseCategoryBinding).imgDown
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterChooseCategory>,
                item: AdapterChooseCategory
            ) {
                item.isOpen = !item.isOpen
                // Rebinds every row, so the toggled item is redrawn with its new isOpen state.
                fastAdapter.notifyAdapterDataSetChanged()
            }
        })
        fastAdapter.addEventHook(object : ClickEventHook<AdapterChooseCategory>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterChooseCategoryBinding) {
                    (viewHolder.binding as ItemAdapterChooseCategoryBinding).imgUp
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterChooseCategory>,
                item: AdapterChooseCategory
            ) {
                // Same toggle as the imgDown hook.
                item.isOpen = !item.isOpen
                fastAdapter.notifyAdapterDataSetChanged()
            }
        })
    }
}
