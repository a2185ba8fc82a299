/*
 * Runs one step of creating a social chat group: it takes the create and member schemas passed in
 * the launching intent, loads group categories from the API into a single-choice list, writes the
 * chosen category id into the create schema, and forwards both schemas to AddGroupTypeActivity.
 * group_category_id and isServerFailure are shared between the click handlers and the network
 * callback and decide whether Next may continue. initConfig must run first because it builds the
 * adapters, service, realm and token that initUI and setListener use. When the next screen reports
 * a created group, the result is passed back to whoever launched this screen.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterGroupCategory
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityAddGroupCategoryBinding
import id.ixdanex.app.model.message.social.GroupCategory
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.message.social.AddGroupMemberSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialGroupSchema
import id.ixdanex.app.model.schema.message.social.GetGroupCategorySchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lets the user pick one group category, or skip the choice when the categories cannot be loaded.
 */
class AddGroupCategoryActivity : BaseActivity() {

    lateinit var binding: ActivityAddGroupCategoryBinding
    lateinit var service: APIHelper
    lateinit var realm: Realm
    lateinit var adapter: ItemAdapter<AdapterGroupCategory>
    lateinit var fastAdapter: FastAdapter<AdapterGroupCategory>

    var token: String? = null
    /**
     * Holds the selected category; null means nothing is chosen, and the Next button stays grey
     * and blocked.
     */
    var group_category_id: Long? = null

    var callbackCreateMessageSocialGroup: Call<GeneralSchema>? = null
    var callbackAddGroupMember: Call<GeneralSchema>? = null
    var callbackGetGroupCategory: Call<GetGroupCategorySchema>? = null

    var param_create: CreateMessageSocialGroupSchema? = null
    var param_member: AddGroupMemberSchema? = null
    /**
     * Request code for AddGroupTypeActivity, checked again in onActivityResult.
     */
    var CODE_CREATE_GROUP: Int = 101

    /**
     * Set whenever the category list fails to load or comes back empty, so Next can forward the
     * schemas without a category.
     */
    var isServerFailure = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddGroupCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any request still in flight before the realm opened in initConfig is closed.
        callbackCreateMessageSocialGroup?.cancel()
        callbackAddGroupMember?.cancel()
        callbackGetGroupCategory?.cancel()
        realm.close()
    }

    override fun initConfig() {
        // The nullable cast turns a missing extra into null instead of throwing.
        param_create = this.getIntent().getSerializableExtra("param_create") as CreateMessageSocialGroupSchema?
        param_member = this.getIntent().getSerializableExtra("param_member") as AddGroupMemberSchema?

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        service = Util.getAPIHelper(this)!!
        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(this).token?.data

        // Both schemas are required; if either is missing, a snackbar is shown and the screen
        // finishes after 1000 ms. When both are present, initUI and setListener run here and again
        // from onCreate right after, so categories are requested twice.
        if (param_create != null) {
            if (param_member != null) {
                initUI()
                setListener()
            } else {
                showCustomSnackbar(this, binding.root, "Gagal mendapat data. Mohon lengkapi data kembali", true, 10)
                Handler().postDelayed(Runnable {
                    finish()
                }, 1000)
            }
        } else {
            showCustomSnackbar(this, binding.root, "Gagal mendapat data. Mohon lengkapi data kembali", true, 10)
            Handler().postDelayed(Runnable {
                finish()
            }, 1000)
        }

    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        // The list is not nested-scrolled, so the surrounding layout handles scrolling.
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false

        getGroupCategory()
        // getGroupCategory has just reset the selection, so this only greys the Next button and
        // logs nothing.
        checkNexable()
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // Single selection: only the clicked category stays checked
        fastAdapter.onClickListener = { _, clickedAdapter, item, _ ->
            item.setCheck(true)
            group_category_id = item.id
            for (itemStatus in clickedAdapter.adapterItems) {
                // Items are compared by id, so any other item sharing the clicked id keeps its
                // current check state; returning true marks the click as handled.
                if (itemStatus.id != item.id) {
                    itemStatus.setCheck(false)
                }
            }
            checkNexable()
            true
        }

        binding.buttonNext.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                 // When categories could not be loaded, the schemas go forward unchanged, so
                 // param_create keeps whatever category id it already had.
                 if (isServerFailure) {
                     val intent = Intent(this@AddGroupCategoryActivity, AddGroupTypeActivity::class.java)
                     intent.putExtra("param_create", param_create)
                     intent.putExtra("param_member", param_member)
                     startActivityForResult(intent, CODE_CREATE_GROUP)
                 } else if (checkNexable(true)) {
                     val intent = Intent(this@AddGroupCategoryActivity, AddGroupTypeActivity::class.java)
                     if (param_create != null) {
                         // Copies the selection into the create schema so the next screen receives
                         // it.
                         param_create?.let {
                             it.group_category_id = group_category_id
                         }
                     }
                     intent.putExtra("param_create", param_create)
                     intent.putExtra("param_member", param_member)
                     startActivityForResult(intent, CODE_CREATE_GROUP)
                 }
            }
        })
    }

    /**
     * showProgress, showData and showDataNotFound each make exactly one of the three views
     * visible; exceptions from the binding are swallowed.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.revListData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (_: Exception) {
        }
    }

    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (_: Exception) {
        }
    }

    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
        } catch (_: Exception) {
        }
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getGroupCategory()
                // The refresh spinner is cleared on each tick and on finish; Android's
                // CountDownTimer ticks once right after start, so the spinner is hidden almost at
                // once, and again after about 2000 ms, whether or not the request has returned.
                object : CountDownTimer(2000, 1000) {
                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (_: Exception) {
                        }
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (_: Exception) {
                        }
                    }
                }.start()
            }

        })
    }

    /**
     * Returns true only when a category is selected, and colours the Next button to match; with
     * isLog true, a missing choice also shows a snackbar.
     */
    fun checkNexable(isLog: Boolean = false): Boolean {
        val isNexable = group_category_id != null
        return if (!isNexable) {
            if (isLog) {
                showCustomSnackbar(this@AddGroupCategoryActivity, binding.root, "Mohon pilih kategori grup", true, 10)
            }
            binding.buttonNext.setTextColor(resources.getColor(R.color.grey_dark))
            false
        } else {
            binding.buttonNext.setTextColor(resources.getColor(R.color.colorPrimary))
            true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the group-type step is handled; if isNewGroupCreated is false,
        // this screen stays open.
        if (requestCode == CODE_CREATE_GROUP && resultCode == RESULT_OK) {
            val isNewGroupCreated = data!!.getBooleanExtra("isNewGroupCreated", false)
            if (isNewGroupCreated) {
                val intent = Intent()
                intent.putExtra("isNewGroupCreated", isNewGroupCreated)
                // Passes the flag up so the caller can refresh its own state, then closes this
                // step.
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    fun getGroupCategory() {
        // The list is about to be rebuilt, so any earlier selection and failure state is dropped
        // before the request starts.
        group_category_id = null
        isServerFailure = false
        showProgress()

        // The call is stored so onDestroy can cancel it; the safe call on enqueue covers a null
        // return from the service.
        service.getGroupCategory("bearer $token").also {
            callbackGetGroupCategory = it
        }.also {
            it?.enqueue(object : Callback<GetGroupCategorySchema> {
                override fun onResponse(
                    call: Call<GetGroupCategorySchema>,
                    response: Response<GetGroupCategorySchema>
                ) {
                    if (response.isSuccessful) {
                        val llResult = response.body()!!

                        // An HTTP success can still carry an error statusCode in the body; only
                        // 200 fills the list.
                        when (llResult.statusCode) {
                            200 -> {
                                val data = llResult.data
                                if (data != null) {
                                    if (data.size != 0) {
                                        // The adapter is cleared only when new data arrives; on
                                        // empty or failed loads the old items stay in the adapter
                                        // but are hidden.
                                        adapter.clear()
                                        for (group_category: GroupCategory in data) {
                                            AdapterGroupCategory(this@AddGroupCategoryActivity).apply {
                                                id = group_category.id
                                                title = group_category.name
                                                // Every item starts unchecked, matching the null
                                                // group_category_id set at the start of the request.
                                                isChecked = false
                                            }.also {
                                                adapter.add(it)
                                            }
                                        }
                                        showData()
                                    } else {
                                        // An empty category list is treated like a failure, so the
                                        // user can still go on without choosing.
                                        isServerFailure = true
                                        showDataNotFound()
                                    }
                                } else {
                                    isServerFailure = true
                                    showDataNotFound()
                                }
                            }
                            else -> {
                                isServerFailure = true
                                showDataNotFound()
                                // Concatenating with "" turns a null server message into the text
                                // null instead of failing.
                                showCustomSnackbar(
                                    this@AddGroupCategoryActivity,
                                    binding.root,
                                    "" + llResult.message,
                                    true,
                                    10
                                )
                            }
                        }
                    } else {
                        // A non-2xx response shows the error text that Util.parseError extracts
                        // from the response.
                        isServerFailure = true
                        showDataNotFound()
                        showCustomSnackbar(
                            this@AddGroupCategoryActivity,
                            binding.root,
                            "" + Util.parseError(response),
                            true,
                            10
                        )
                    }
                }

                // Network or conversion errors end here and, like server errors, unlock Next
                // without a category.
                override fun onFailure(call: Call<GetGroupCategorySchema>, t: Throwable) {
                    isServerFailure = true
                    showDataNotFound()
                    showCustomSnackbar(
                        this@AddGroupCategoryActivity,
                        binding.root,
                        "" + Util.parseFailure(this@AddGroupCategoryActivity, t),
                        true,
                        10
                    )
                }
            })
        }
    }

}
