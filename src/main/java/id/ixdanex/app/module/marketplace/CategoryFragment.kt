/*
 * Shows one level of a category drill-down inside CategoryActivity, where categoryTypeId is the
 * depth, starting at 1. Arguments are read in onCreate. onCreateView then runs initConfig, initUI,
 * setListener and getCategory in that order, so the filter predicate is in place before any load
 * applies the saved search. Level 1 fetches categories from the API and stores them in the
 * activity's listCategory. Deeper levels rebuild their rows from that shared list, and the search
 * text also lives on the activity so it carries across levels. Tapping a row opens the next level
 * or, at the last level, opens products or returns a result.
 */
package id.ixdanex.app.module.marketplace

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterCategory
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.FragmentCategoryBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.CategoryResultSchema
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoryFragment : Fragment(), InitializerUi {
    private lateinit var categoryActivity: CategoryActivity
    private var _binding: FragmentCategoryBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the `!!`.
     */
    private val binding get() = _binding!!

    var isLoading = false
    /**
     * Depth of this level; 1 means the top level, which is the only one loaded from the network.
     */
    var categoryTypeId = 1
    var parentId = 0
    var parentName: String? = null
    /**
     * Kept so onDestroyView can cancel the request still in flight.
     */
    var callbackGetCategoryPartner: Call<CategoryResultSchema>? = null
    var callbackGetCategory: Call<CategorySchema>? = null
    lateinit var service: APIHelper
    var token: Token? = null
    lateinit var fastAdapter: FastAdapter<AdapterCategory>
    lateinit var adapter: ItemAdapter<AdapterCategory>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCategoryBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Throws ClassCastException if the fragment is hosted by any other activity; every later
        // step uses this reference.
        categoryActivity = activity as CategoryActivity

        initConfig()

        return root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cancels both requests before the binding is cleared, so their callbacks are less likely
        // to reach a destroyed view.
        callbackGetCategory?.cancel()
        callbackGetCategoryPartner?.cancel()
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requires arguments as set by newInstance. The defaults (level 1, parent 0) apply only to
        // missing keys.
        val bundle = arguments!!
        categoryTypeId = bundle.getInt("category_type_id", 1)
        parentId = bundle.getInt("parent_id", 0)
        parentName = bundle.getString("parent_name")
    }

    override fun initConfig() {
        // Needs categoryActivity, so this may only run after onCreateView has assigned it.
        service = Util.getAPIHelper(categoryActivity)!!
        token = IxdanexApplication.getInstance(categoryActivity).token
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        initUI()
    }

    override fun initUI() {
        // Only sub-levels show the parent's name as a header; the top level keeps it hidden.
        if (categoryTypeId > 1) {
            binding.name.visibility = View.VISIBLE
            binding.name.setText(parentName)
        }

        binding.revList.layoutManager = LinearLayoutManager(categoryActivity)
        binding.revList.adapter = fastAdapter
        binding.revList.isNestedScrollingEnabled = false

        // Restores the query typed on an earlier level. setText also fires the text watcher
        // registered later only if the text changes again, so getCategory reapplies the filter
        // after loading.
        if (categoryActivity.search != "") {
            binding.search.setText(categoryActivity.search)
        }

        setListener()
        getCategory()
    }

    override fun setListener() {
        // An item matches when its own name or one of its sub categories' names contains the query
        adapter.itemFilter.filterPredicate = filter@{ item: AdapterCategory, constraint: CharSequence? ->
            if (constraint.toString().trim().isNotEmpty()) {
                var res = false
                if (item.name!!.lowercase().contains(constraint.toString().lowercase())) {
                    res = true
                } else if (categoryTypeId == 1) {
                    // At level 1 the rows mirror listCategory, so the row's id finds the entry
                    // whose sub_category names are also searched. For example, the query "rice"
                    // keeps a row "Food" that has a sub category "Fried Rice".
                    val datas = categoryActivity.listCategory
                    for (data in datas) {
                        if (item.id == data.id) {
                            for (subCategory in data.sub_category!!) {
                                if (subCategory.name!!.lowercase()
                                        .contains(constraint.toString().lowercase())
                                ) {
                                    res = true
                                    break
                                }
                            }
                            if (res) {
                                return@filter true
                            }
                        }
                    }
                }
                return@filter res
            }
            // A blank or whitespace-only query keeps every row.
            true
        }

        binding.search.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                adapter.filter(binding.search.text.toString())
                Util.hideKeyboard(categoryActivity)
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs.
            false
        })

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                try {
                    // Counts only characters above a space, so a query of only spaces or control
                    // characters counts as empty and clears the filter.
                    var length = s.toString().trim { it <= ' ' }.length

                    if (length > 0) {
                        adapter.filter(s.toString())

                        binding.btnClear.visibility = View.VISIBLE
                    } else {
                        adapter.filter("")

                        binding.btnClear.visibility = View.GONE
                    }

                    // Saved on the activity so the next level's fragment starts with the same
                    // query.
                    categoryActivity.search = s.toString()
                } catch (e: Exception) {
                }
            }
        })

        // Tapping the search field itself empties it, which through the watcher above clears the
        // filter and hides the clear button.
        binding.search.setOnClickListener(View.OnClickListener {
            binding.search.setText("")
        })

        fastAdapter.onClickListener = { _, _, item, position ->
            if (categoryTypeId < categoryActivity.max) {
                var title = item.name!!
                // Builds a breadcrumb title for the next level. For example, parent "Food" and
                // item "Rice" give "Food - Rice".
                if (parentName != "") {
                    title = parentName + " - " + item.name!!
                }

                // Opens the next depth with this row's id as its parent, which getCategory there
                // uses to look up sub categories in listCategory.
                categoryActivity.changeFragment(
                    categoryTypeId + 1,
                    item.id!!,
                    title,
                    categoryActivity.search
                )
            } else {
                // At the deepest level (categoryTypeId equal to or above max), choose mode opens
                // the product list. Otherwise the pick is returned to the caller.
                if (categoryActivity.isChoose) {
                    val intent = Intent(categoryActivity, MarketplaceProductActivity::class.java)
                    intent.putExtra("categoryId", parentId)
                    intent.putExtra("subCategoryId", item.id as Serializable?)
                    intent.putExtra("title", item.name)

                    categoryActivity.startActivity(intent)
                } else {
                    val intent = Intent()
                    intent.putExtra("isFinish", true)
                    intent.putExtra("commodityId", parentId)
                    intent.putExtra("commodityName", parentName)
                    // Sub-commodity extras are added only for a real row position. Without them
                    // the result carries just the parent commodity.
                    if (position > -1) {
                        intent.putExtra("subCommodityId", item.id as Serializable?)
                        intent.putExtra("subCommodityName", item.name)
                    }

                    // Sets RESULT_OK together with isFinish and closes the activity, handing the
                    // selection back to whoever started it.
                    categoryActivity.setResult(Activity.RESULT_OK, intent)
                    categoryActivity.finish()
                }
            }

            false
        }
    }

    fun getCategoryPartner() {
        // Sends the token prefixed with "bearer ". Throws if the activity has no partnerId.
        callbackGetCategoryPartner =
            service.getCategoryPartner("bearer " + token?.data, categoryActivity.partnerId!!)
        callbackGetCategoryPartner!!.enqueue(object : Callback<CategoryResultSchema?> {
            override fun onResponse(
                call: Call<CategoryResultSchema?>,
                response: Response<CategoryResultSchema?>
            ) {
                if (response.isSuccessful) {
                    val getCategorySchema = response.body()
                    if (getCategorySchema!!.data != null) {
                        for (data in getCategorySchema.data!!.result) {
                            val adapterCategory = AdapterCategory(categoryActivity)
                            adapterCategory.id = data.id
                            adapterCategory.name = data.name
                            adapter.add(adapterCategory)

                                // Copies subCategories into sub_category so the search filter and
                                // deeper levels, which read only sub_category, work on partner
                                // data too.
                                data.sub_category = data.subCategories
                        }

                        // Stored after the rows are added; deeper levels read their rows from this
                        // list.
                        categoryActivity.listCategory = getCategorySchema.data!!.result

                        // Reapplies a carried-over query once rows exist, since filtering an empty
                        // adapter earlier had no effect.
                        if (categoryActivity.search != "") {
                            adapter.filter(categoryActivity.search)
                        }
                    } else {
                        // A successful response with no data shows the server's message. Appending
                        // "" turns a null message into the text "null".
                        categoryActivity.showCustomSnackbar(
                            categoryActivity,
                            binding.root,
                            getCategorySchema.message + "",
                            true,
                            10
                        )
                    }
                } else {
                    categoryActivity.showCustomSnackbar(
                        categoryActivity,
                        binding.root,
                        Util.parseError(response) + "",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<CategoryResultSchema?>, t: Throwable) {
                // Wrapped because building the snackbar reads binding, which throws if the view
                // was already destroyed.
                try {
                    categoryActivity.showCustomSnackbar(
                        categoryActivity,
                        binding.root,
                        Util.parseFailure(
                            categoryActivity,
                            t
                        ).toString() + "", true, 10
                    )
                } catch (e: Exception) {
                }
            }
        })
    }

    fun getCategory() {
        // Only level 1 hits the network. Partner agents use the partner endpoint, and everyone
        // else uses the general one.
        if (categoryTypeId == 1) {
            if (categoryActivity.isPartnerAgent) {
                getCategoryPartner()
            } else {
                callbackGetCategory = service.getCategory(null, true, 2)
                callbackGetCategory!!.enqueue(object : Callback<CategorySchema?> {
                    override fun onResponse(
                        call: Call<CategorySchema?>,
                        response: Response<CategorySchema?>
                    ) {
                        if (response.isSuccessful) {
                            val getCategorySchema = response.body()
                            val datas = getCategorySchema!!.data!!

                            // Published to the activity before the rows are built. It is the same
                            // list the level-1 filter and deeper levels search.
                            categoryActivity.listCategory = getCategorySchema.data!!

                            for (data in datas) {
                                val adapterCategory = AdapterCategory(categoryActivity)
                                adapterCategory.id = data.id
                                adapterCategory.name = data.name
                                adapter.add(adapterCategory)
                            }

                            if (categoryActivity.search != "") {
                                adapter.filter(categoryActivity.search)
                            }
                        } else {
                            categoryActivity.showCustomSnackbar(
                                categoryActivity,
                                binding.root,
                                Util.parseError(response) + "",
                                true,
                                10
                            )
                        }
                    }

                    override fun onFailure(call: Call<CategorySchema?>, t: Throwable) {
                        try {
                            categoryActivity.showCustomSnackbar(
                                categoryActivity,
                                binding.root,
                                Util.parseFailure(
                                    categoryActivity,
                                    t
                                ).toString() + "", true, 10
                            )
                        } catch (e: Exception) {
                        }
                    }
                })
            }
        } else {
            // Rebuilds rows without a request by finding the listCategory entry whose id equals
            // parentId and listing its sub_category. If none matches, the list stays empty.
            for (data in categoryActivity.listCategory) {
                if (data.id != null && data.id == parentId) {
                    for (subCategory in data.sub_category!!) {
                        val adapterCategory = AdapterCategory(categoryActivity)
                        adapterCategory.id = subCategory.id
                        adapterCategory.name = subCategory.name
                        adapter.add(adapterCategory)
                    }
                }
            }

            // Applies the query carried over from the previous level to the freshly added rows.
            if (categoryActivity.search != "") {
                adapter.filter(categoryActivity.search)
            }
        }
    }

    companion object {
        fun newInstance(
            categoryTypeId: Int,
            parentId: Int,
            parentName: String,
            search: String
        ): CategoryFragment {
            val fragment = CategoryFragment()
            val bundle = Bundle()
            bundle.putInt("category_type_id", categoryTypeId)
            bundle.putInt("parent_id", parentId)
            bundle.putString("parent_name", parentName)
            // Only level, parent id and parent name go into the arguments. The new fragment reads
            // the query back from the activity's search field instead.
            fragment.arguments = bundle
            return fragment
        }
    }
}
