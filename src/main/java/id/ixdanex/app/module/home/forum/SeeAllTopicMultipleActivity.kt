/*
 * Lets the user pick up to five forum topics from a list of categories fetched from the API, then
 * returns the picks to the calling screen. On start it reads any earlier picks from the intent,
 * requests the list, and builds one chip item per category, marking those whose id was passed in.
 * The search box filters a full kept copy of the items into the visible adapter, so selection
 * flags stay on the shared item objects across searches. Save gathers the selected items from that
 * full copy and checks the limit before returning them with RESULT_OK.
 */
package id.ixdanex.app.module.home.forum

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterForumTopic
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivitySeeAllTopicMultipleBinding
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.Thread.ThreadTagDb
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class SeeAllTopicMultipleActivity : BaseActivity(){
    lateinit var binding: ActivitySeeAllTopicMultipleBinding
    lateinit var service: APIHelper
    lateinit var token : Token

    lateinit var adapter_forum_topic: ItemAdapter<AdapterForumTopic>
    lateinit var fastAdapterForumTopic: FastAdapter<AdapterForumTopic>
    /**
     * Full list as last fetched; the visible ItemAdapter is always rebuilt from this one, and both
     * hold the same item objects, so a toggle made while a filter is shown is still seen here.
     */
    var adapter_forum_topic_origin: ArrayList<AdapterForumTopic> = ArrayList()


    /**
     * Kept so onDestroy can cancel a request that is still in flight.
     */
    var callbackGetAllSubCommodity: Call<CategorySchema>? = null

    /**
     * Topics chosen earlier, passed in by the caller; their ids mark matching items as selected
     * when the list loads.
     */
    var saved_topic: ArrayList<ThreadTagDb>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeeAllTopicMultipleBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Cancelling before super stops the callback from later updating views of a finished
        // screen.
        callbackGetAllSubCommodity?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // Stays null when the caller sends no "saved_topic" extra, and then no item is
        // preselected.
        saved_topic = intent.getSerializableExtra("saved_topic") as ArrayList<ThreadTagDb>?
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this@SeeAllTopicMultipleActivity).token!!
        adapter_forum_topic = ItemAdapter()
        // Items are added to and cleared from the ItemAdapter, and the FastAdapter wrapping it is
        // the one attached to the RecyclerView.
        fastAdapterForumTopic = FastAdapter.with(adapter_forum_topic)

    }

    override fun initUI() {
        binding.title.text = "Semua Topik"

        // Flexbox lays the topic items left to right and wraps them onto new rows, so they are not
        // shown as a single column.
        val layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.STRETCH
        }
        binding.revListData.layoutManager = layoutManager
        binding.revListData.adapter = fastAdapterForumTopic

        // Runs after the adapter is attached, so items added in the callback show up straight
        // away.
        requestData()
    }

    override fun setListener() {
        binding.buttonBack.setOnClickListener { onBackPressed() }
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            // The text is trimmed before filtering, and an empty box puts the full list back and
            // picks the empty or list state from the item count.
            override fun afterTextChanged(s: Editable?) {
                if (!Util.isTextEmpty(s.toString())) {
                    binding.buttonClear.visibility = View.VISIBLE
                    filter(s.toString().trim())
                } else {
                    binding.buttonClear.visibility = View.GONE
                    adapter_forum_topic.clear()
                    adapter_forum_topic.add(adapter_forum_topic_origin)
                    fastAdapterForumTopic.notifyAdapterDataSetChanged()
                    if (adapter_forum_topic.adapterItemCount == 0) {
                        showDataNotFound()
                    } else {
                        showData()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.inputSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!Util.isTextEmpty(binding.inputSearch.text.toString())) {
                    Util.hideKeyboard(this)
                    // Unlike the text watcher, this passes the text untrimmed, so leading or
                    // trailing spaces are part of the match here.
                    filter(binding.inputSearch.text.toString())
                }
            }
            // Returning false does not consume the action, so the keyboard's default handling
            // still runs.
            false
        }
        binding.buttonClear.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                Util.hideKeyboard(this@SeeAllTopicMultipleActivity)
                // Clearing the text also fires afterTextChanged, which restores the list too, so
                // the lines below repeat that restore.
                binding.inputSearch.setText("")
                adapter_forum_topic.clear()
                adapter_forum_topic.add(adapter_forum_topic_origin)
                fastAdapterForumTopic.notifyAdapterDataSetChanged()
                if (adapter_forum_topic.adapterItemCount == 0) {
                    showDataNotFound()
                } else {
                    showData()
                }
            }
        })

        binding.buttonSave.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                showLoading()
                val selectedList = ArrayList<ThreadTagDb>()

                // Reads every fetched topic, not just the ones the current search shows.
                for (item in adapter_forum_topic_origin) {
                    if (item.isSelect) {
                        val temp = ThreadTagDb().apply {
                            this.setId(item.id?.toInt())
                            this.setName(item.title)
                        }
                        selectedList.add(temp)
                    }
                }
                // The loading dialog stays up for 500 ms, then it is dismissed before the count is
                // checked.
                Handler().postDelayed({
                    checkDialogDismissable(dialog)
                    // For example, six selected topics show the limit message and keep the screen
                    // open with all six still marked, while five or fewer are returned.
                    if (selectedList.size > 5) {
                        showCustomSnackbar(this@SeeAllTopicMultipleActivity, binding.root,
                            "Maksimal 5 topik yang dapat dipilih", true, 10)
                    } else {
                        // The caller gets the picks under the same "saved_topic" key it used to
                        // pass earlier picks in, so they can be sent back on the next visit.
                        val resultIntent = Intent().apply {
                            putExtra("isFinish", true)
                            putExtra("saved_topic", selectedList)
                        }
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()
                    }
                }, 500)

            }
        })

        // A tap flips the item's selection through setStatus, and returning true marks the click
        // as handled.
        fastAdapterForumTopic.onClickListener = { _, _, item, _ ->
            if (item.isSelect) {
                item.setStatus(false)
            } else {
                item.setStatus(true)
            }
            true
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

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    /**
     * Case-insensitive substring match on titles over the full list, so typing "SAW" would match a
     * title such as "Sawah". An empty result switches to the not-found view instead of an empty
     * list.
     */
    fun filter(text: String) {
        val filteredlist: MutableList<AdapterForumTopic> = ArrayList()
        for (item in adapter_forum_topic_origin) {
            if (item.title!!.lowercase(Locale.getDefault())
                    .contains(text.lowercase(Locale.getDefault()))
            ) {
                filteredlist.add(item)
            }
        }
        adapter_forum_topic.clear()
        adapter_forum_topic.add(filteredlist)
        fastAdapterForumTopic.notifyAdapterDataSetChanged()
        if (adapter_forum_topic.adapterItemCount == 0) {
            showDataNotFound()
        } else {
            showData()
        }
    }

    /**
     * Shows the progress view, then loads the list with one asynchronous call. The retry listener
     * dismisses the error dialog and calls this method again, which starts a fresh request.
     */
    fun requestData() {
        showProgress()
        val listenerRetry = View.OnClickListener {
            dialog!!.dismiss()
            requestData()
        }
        val listenerClose = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackGetAllSubCommodity = service.getAllSubCategory(null, 0, 500)
        callbackGetAllSubCommodity!!.enqueue(object : Callback<CategorySchema?> {
            override fun onResponse(
                    call: Call<CategorySchema?>,
                    response: Response<CategorySchema?>
            ) {
                if (response.isSuccessful) {
                    val apiSuccess = response.body()

                    // An HTTP success is not enough: the status code inside the body must also be
                    // 200 before the data is used.
                    if (apiSuccess!!.statusCode == 200) {
                        if (apiSuccess.data!!.size != 0) {
                            val temp: MutableList<Category> = apiSuccess.data!!

                            // Both lists are emptied first, so a retry or reload replaces the
                            // items instead of adding to them.
                            adapter_forum_topic.clear()
                            adapter_forum_topic_origin.clear()

                            for (i in temp.indices) {
                                val item = AdapterForumTopic(this@SeeAllTopicMultipleActivity).apply {
                                    // The category id becomes the item's Long id, and Save turns
                                    // it back into an Int for ThreadTagDb.
                                    id = temp[i].id?.toLong()
                                    title = temp[i].name
                                }

                                // Preselect topics that were passed in as already chosen
                                if (saved_topic?.any { temp[i].id == it.getId() } == true) {
                                    item.isSelect = true
                                }

                                // The same object goes into both lists, which keeps selection in
                                // step between the visible and full lists.
                                adapter_forum_topic.add(item)
                                adapter_forum_topic_origin.add(item)
                            }
                            showData()
                        } else {
                            showDataNotFound()
                        }
                    } else {
                        showDataNotFound()
                        // The server's message is shown over the not-found view, and nothing is
                        // retried.
                        showCustomSnackbar(this@SeeAllTopicMultipleActivity,
                                binding.root, "" + apiSuccess.message, true, 10)
                    }

                } else {
                    // Non-2xx responses go through Util.parseError, and the text it returns is
                    // shown in the snackbar.
                    showDataNotFound()
                    val error = Util.parseError(response)
                    showCustomSnackbar(this@SeeAllTopicMultipleActivity, binding.root, "" + error, true, 10)
                }
            }

            // Network-level failures go to handleLoadFailure with the retry and close listeners
            // built above.
            override fun onFailure(call: Call<CategorySchema?>, t: Throwable) {
                showDataNotFound()
                handleLoadFailure(t, listenerRetry, listenerClose)
            }
        })
    }
}
