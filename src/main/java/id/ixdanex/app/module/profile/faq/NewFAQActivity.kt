/*
 * Runs a help-center screen that loads FAQ categories from the API and splits them into topic
 * chips and an expandable list of frequent questions. It also offers a search box and a button
 * that opens a support chat. onCreate inflates the binding, then initConfig builds the service,
 * token and adapters, initUI attaches them to the RecyclerViews and starts getFaq, and setListener
 * wires the inputs. Tapping a topic opens TopicFAQActivity with the whole category list, and a
 * search opens FAQSearchActivity. Both in-flight Retrofit calls are kept in fields so onDestroy
 * can cancel them.
 */
package id.ixdanex.app.module.profile.faq

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterFAQ
import id.ixdanex.app.adapter.AdapterTopicFaq
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityNewFaqactivityBinding
import id.ixdanex.app.model.FAQ.FaqCategory
import id.ixdanex.app.model.FAQ.FaqList
import id.ixdanex.app.model.schema.FaqSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.io.Serializable
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Response

class NewFAQActivity : BaseActivity() {

    lateinit var binding: ActivityNewFaqactivityBinding

    /**
     * Each list pairs an ItemAdapter that holds the items with a FastAdapter wrapping it for the
     * RecyclerView; items are added to the ItemAdapter.
     */
    lateinit var adapter_topic: ItemAdapter<AdapterTopicFaq>
    lateinit var fastAdapterTopic: FastAdapter<AdapterTopicFaq>

    lateinit var adapter_frequent: ItemAdapter<AdapterFAQ>
    lateinit var fastAdapterFrequent: FastAdapter<AdapterFAQ>

    /**
     * Kept only so onDestroy can cancel a request that is still running.
     */
    var callbackGetFaq: Call<FaqSchema>? = null
    var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    /**
     * A null or empty token means the user is logged out; it is read in initConfig and read again
     * after a successful login in onActivityResult.
     */
    var token: String? = null
    lateinit var service: APIHelper
    /**
     * Full category list from the last FAQ response, including category "11"; it is passed whole
     * to TopicFAQActivity on every topic tap.
     */
    var dataFAQ: ArrayList<FaqCategory>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewFaqactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Cancelling stops Retrofit callbacks from touching the binding or starting activities after
     * the screen is gone.
     */
    override fun onDestroy() {
        if (callbackGetFaq != null)
            callbackGetFaq?.cancel()
        if (callbackCreateMessageSocial != null)
            callbackCreateMessageSocial?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // The !! throws at startup if Util.getAPIHelper returns null.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data

        // The adapters must exist before initUI, which attaches them to the views and calls getFaq
        // to fill them.
        adapter_topic = ItemAdapter()
        fastAdapterTopic = FastAdapter.with(adapter_topic)

        adapter_frequent = ItemAdapter()
        fastAdapterFrequent = FastAdapter.with(adapter_frequent)

        initUI()
        setListener()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Pusat Bantuan"

        // Topic chips flow left to right in rows, starting at the left edge and stretched to the
        // row height.
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.STRETCH
        binding.revListTopic.layoutManager = layoutManager
        binding.revListTopic.adapter = fastAdapterTopic
        binding.revListTopic.isNestedScrollingEnabled = false

        val layoutManager1 = LinearLayoutManager(this)
        binding.revListFrequent.layoutManager = layoutManager1
        binding.revListFrequent.adapter = fastAdapterFrequent
        binding.revListFrequent.isNestedScrollingEnabled = false

        // getFaq is enqueued before setListener runs, but Retrofit on Android delivers callbacks
        // on the main thread, so no response is handled before the listeners are set.
        getFaq()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // Shows the clear button only while the field has text.
            override fun afterTextChanged(s: Editable) {
                if (!Util.isTextEmpty(s.toString())) {
                    binding.buttonClear.visibility = View.VISIBLE
                } else {
                    binding.buttonClear.visibility = View.GONE
                }
            }
        })

        // On the keyboard's search action, a query that is not blank opens the search screen and
        // the field is then emptied, which also hides the clear button through the watcher. For
        // example, "  akun " is sent as "akun". The keyboard is hidden either way, and false is
        // returned so the default action handling still runs.
        binding.inputSearch.setOnEditorActionListener { textView: TextView?, i: Int, keyEvent: KeyEvent? ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.inputSearch.text.toString().trim { it <= ' ' }.length > 0) {
                    val intent = Intent(this, FAQSearchActivity::class.java)
                    intent.putExtra("search", binding.inputSearch.text.trim().toString())
                    startActivity(intent)
                    binding.inputSearch.setText("")
                }

                Util.hideKeyboard(this)
                return@setOnEditorActionListener false
            }
            false
        }
        binding.buttonClear.setOnClickListener {
            binding.inputSearch.setText("")
            binding.buttonClear.visibility = View.GONE
        }

        // Returning true consumes the click after opening the topic screen with its id, title and
        // the full dataFAQ list.
        fastAdapterTopic.onClickListener = { view, adapter, item, i
            ->
            Log.e(
                "CheckLog",
                " => "
                        + item.id
                        + " "
                        + item.title
                        + " " + dataFAQ?.size
            )
            val intent = Intent(this, TopicFAQActivity::class.java)
            intent.putExtra("id_topic", item.id)
            intent.putExtra("name_topic", item.title)
            intent.putExtra("data_topic", dataFAQ as Serializable?)
            startActivity(intent)

            true
        }

        // Toggles the tapped question between open and closed; returning false leaves the click
        // unconsumed.
        fastAdapterFrequent.onClickListener = { view, adapter, item, i
            ->
            item.setIsOpen(!item.isOpen)
            false
        }

        binding.buttonContactCS.setOnClickListener {
            // Logged-in users open a chat with receiver id 1. Others are sent to login with
            // CODE_LOGIN, and the result comes back in onActivityResult.
            if (!Util.isTextEmpty(token)) createMessageSocial(1)
            else Util.goToLogin(this, Constants.CODE_LOGIN)
        }
    }

    /**
     * Loading state: hides every section. Any exception from the view updates is swallowed.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutSearch.visibility = View.GONE
            binding.layoutFrequent.visibility = View.GONE
            binding.separator.visibility = View.GONE
            binding.layoutTopic.visibility = View.GONE
            binding.layoutBottom.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * Does not show layoutFrequent or the separator; getFaq shows them separately, and only when
     * frequent questions were loaded.
     */
    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutSearch.visibility = View.VISIBLE
            binding.layoutTopic.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    /**
     * Leaves only the bottom layout visible, so the contact button still works when the FAQ fails
     * to load.
     */
    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutSearch.visibility = View.GONE
            binding.layoutFrequent.visibility = View.GONE
            binding.separator.visibility = View.GONE
            binding.layoutTopic.visibility = View.GONE
            binding.layoutBottom.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The token is read again only when login returns RESULT_OK with a non-null data intent.
        if ((requestCode == Constants.CODE_LOGIN) && (resultCode == RESULT_OK)) {
            if (data != null) {
                token = IxdanexApplication.getInstance(this).token?.data
            }
        }
    }

    /**
     * Shows the loader, requests every category (null argument), fills both lists from the
     * response and then picks the visible state.
     */
    fun getFaq() {
        showProgress()
        callbackGetFaq = service.getFaq(null)
        callbackGetFaq!!.enqueue(object : retrofit2.Callback<FaqSchema> {
            override fun onResponse(call: Call<FaqSchema>, response: Response<FaqSchema>) {
                if (response.isSuccessful) {
                    // The !! throws if a successful response has an empty body.
                    val schema: FaqSchema = response.body()!!
                    dataFAQ = schema.data

                    // Put a space before "(" in single-word category names
                    if (schema.data!!.size - 1 >= 0) {
                        for (i in 0..(schema.data!!.size - 1)) {
                            var faqCategory: FaqCategory = schema.data!![i]
                            if (faqCategory.name!!.contains("(") && faqCategory.name!!.split(" ").size == 1) {
                                faqCategory.name = faqCategory.name!!.replaceFirst("(", " (")
                                dataFAQ!![i] = faqCategory
                            }
                        }
                    }

                    if ((dataFAQ != null) && (dataFAQ!!.size > 0)) {
                        // Only the topic list is cleared before refilling; frequent items are
                        // appended.
                        adapter_topic.clear()
                        for (faqCategory: FaqCategory in dataFAQ!!) {
                            // Category "11" holds the frequently asked questions
                            if (faqCategory.id != "11") {
                                val adapterTopicFaq = AdapterTopicFaq(this@NewFAQActivity)
                                adapterTopicFaq.id = faqCategory.id
                                adapterTopicFaq.title = faqCategory.name
                                adapter_topic.add(adapterTopicFaq)
                            } else {
                                // Each question becomes an expandable row. Its id string is parsed
                                // to Int, which throws NumberFormatException on non-numeric text,
                                // and list!! throws if the category has no list.
                                for (faqList: FaqList in faqCategory.list!!) {
                                    val adapterFAQ = AdapterFAQ(this@NewFAQActivity)
                                    adapterFAQ.id = faqList.id!!.toInt()
                                    adapterFAQ.name = faqList.title
                                    adapterFAQ.description = faqList.description
                                    adapter_frequent.add(adapterFAQ)
                                }
                            }
                        }
                    }

                    // The state depends only on topic count. If category "11" is the only one,
                    // there are no topics, so showDataNotFound runs. The check below then still
                    // shows the frequent section because it has items.
                    if (adapter_topic.adapterItemCount > 0) {
                        showData()
                    } else {
                        showDataNotFound()
                    }

                    if (adapter_frequent.adapterItemCount > 0) {
                        binding.layoutFrequent.visibility = View.VISIBLE
                        binding.separator.visibility = View.VISIBLE
                    }
                } else {
                    // On a non-2xx HTTP response, the parsed server error is shown in a snackbar.
                    showDataNotFound()
                    showCustomSnackbar(
                        this@NewFAQActivity, binding.root,
                        "" + (Util.parseError(response)), true, 10
                    )
                }
            }

            override fun onFailure(call: Call<FaqSchema>, t: Throwable) {
                // On a network or parse failure, the not-found state is shown with the failure
                // text.
                showDataNotFound()
                showCustomSnackbar(
                    this@NewFAQActivity, binding.root,
                    "" + (Util.parseFailure(this@NewFAQActivity, t)), true, 10
                )
            }
        })
    }

    /**
     * Opens or creates a chat with the given user. showLoading and dialog come from BaseActivity;
     * the loading dialog is dismissed before either outcome is handled.
     */
    fun createMessageSocial(id_user: Long) {
        showLoading()

        // Retry action for the failure dialog: it dismisses the dialog and repeats the same
        // request with the same id.
        val listener: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
            createMessageSocial(id_user)
        }

        // Cancel action: it only dismisses the dialog.
        val listener1: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
        }

        val schema: CreateMessageSocialSchema = CreateMessageSocialSchema()
        schema.receiver_id = id_user

        // The token goes into the request with a "bearer " prefix.
        callbackCreateMessageSocial = service.createMessageSocial("bearer " + token, schema)
        callbackCreateMessageSocial!!.enqueue(object : retrofit2.Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema: GeneralSchema = response.body()!!
                    // A successful HTTP response can still carry a failure: only a body statusCode
                    // of 200 counts. Any other status shows the body's message.
                    if (schema.statusCode == 200) {
                        // The analytics event is sent only in production builds.
                        if (Constants.IS_PRODUCTION) {
                            val params = Bundle()
                            Util.sendDataToFirebase(
                                this@NewFAQActivity,
                                params,
                                "create_chat_cs"
                            )
                        }
                        val intent: Intent =
                            Intent(this@NewFAQActivity, DetailChatSocialRevActivity::class.java)
                        // The response data is turned into a Long chat id and passed as "id_chat"
                        // to the chat screen.
                        intent.putExtra("id_chat", schema.data?.toLong() as Serializable?)
                        startActivity(intent)
                    } else {
                        showCustomSnackbar(
                            this@NewFAQActivity, binding.root,
                            "" + schema.message, true, 10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@NewFAQActivity, binding.root,
                        "" + (Util.parseError(response)), true, 10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                // Network failures go to BaseActivity's handler together with the retry and cancel
                // actions above.
                handleLoadFailure(t, listener, listener1)
            }
        })
    }

    /**
     * Shows the frequent section and adds five fixed question rows with empty descriptions,
     * numbered 1 to 5.
     */
    fun loadFrequent() {
        binding.layoutFrequent.visibility = View.VISIBLE
        binding.separator.visibility = View.VISIBLE

        var adapterFAQ: AdapterFAQ = AdapterFAQ(this)
        adapterFAQ.id = 1
        adapterFAQ.name = "Bagaimana cara menghapus akun Ixdanex saya?"
        adapterFAQ.description = ""
        adapter_frequent.add(adapterFAQ)

        adapterFAQ = AdapterFAQ(this)
        adapterFAQ.id = 2
        adapterFAQ.name = "Bagaimana cara mengubah username saya?"
        adapterFAQ.description = ""
        adapter_frequent.add(adapterFAQ)

        adapterFAQ = AdapterFAQ(this)
        adapterFAQ.id = 3
        adapterFAQ.name = "Bagaimana cara mengubah nama kios saya?"
        adapterFAQ.description = ""
        adapter_frequent.add(adapterFAQ)

        adapterFAQ = AdapterFAQ(this)
        adapterFAQ.id = 4
        adapterFAQ.name = "Apa yang harus dilakukan jika saya lupa kata sandi akun Ixdanex?"
        adapterFAQ.description = ""
        adapter_frequent.add(adapterFAQ)

        adapterFAQ = AdapterFAQ(this)
        adapterFAQ.id = 5
        adapterFAQ.name = "Apa yang harus dilakukan jika saya lupa kata sandi akun Ixdanex?"
        adapterFAQ.description = ""
        // isLast is set only on the fifth row.
        adapterFAQ.isLast = true
        adapter_frequent.add(adapterFAQ)
    }
}
