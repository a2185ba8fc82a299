/*
 * Shows a help centre screen that loads FAQ categories from the API, then builds one tab per
 * category. getFaq runs from initConfig after service and token are set. initUI runs only from the
 * FAQ success callback, because it reads dataFAQ to build the tab titles. A search field opens
 * FAQSearchActivity with the typed query when the keyboard's search action is pressed. A
 * customer-service button creates a social message and, on success, opens the chat screen with the
 * returned chat id.
 */
package id.ixdanex.app.module.profile.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityFaqBinding
import id.ixdanex.app.model.FAQ.FaqCategory
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.FaqSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.io.Serializable
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FAQActivity : BaseActivity() {

    /**
     * Inflated in onCreate before initConfig runs; every other method reads views through it.
     */
    lateinit var binding: ActivityFaqBinding
    lateinit var service: APIHelper
    /**
     * Held so onDestroy can cancel a FAQ request that is still in flight.
     */
    var callbackGetFaq : Call<FaqSchema>? = null
    var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    var token : Token? = null
    /**
     * Filled from the FAQ response; getTitelTab reads it with !!, so it must be set before initUI
     * runs.
     */
    var dataFAQ : ArrayList<FaqCategory>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        if (callbackGetFaq != null) {
            callbackGetFaq!!.cancel()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }
    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // The API helper is non-null asserted, so a null from Util.getAPIHelper throws here before
        // any request is made.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token

        getFaq()
    }

    /**
     * Builds the pager from the loaded categories, so the tab order matches the order of dataFAQ
     * in the response.
     */
    override fun initUI() {
        binding.toolbar?.title?.text = "Pusat Bantuan"

        binding.viewPager?.adapter = MyPagerAdapter(supportFragmentManager, this, getTitelTab())
        binding?.viewPager?.setPagingEnabled(false)
        // Links the tabs to the pager so each tab label comes from MyPagerAdapter.getPageTitle.
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        binding.search?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val textSearch = s.toString().trim()
                val lengthB = textSearch.length
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        // Only the keyboard's search action is handled, and the listener returns false on every
        // path.
        binding.search.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val textSearch = binding.search.text.toString().trim()
                val lengthB = textSearch.length

                // A blank or whitespace-only query opens nothing but still hides the keyboard; the
                // extra carries the untrimmed text.
                if (lengthB > 0) {
                    val intent = Intent(this@FAQActivity, FAQSearchActivity::class.java)
                    intent.putExtra("search", binding.search.text.toString())
                    startActivity(intent)
                }
                Util.hideKeyboard(this@FAQActivity)
                return@OnEditorActionListener false
            }
            false
        })

        binding.btnIxdanexCS.setOnClickListener {
            // Always targets receiver id 1 for the customer-service chat.
            createMessageSocial(id_user = 1)
        }
    }

    /**
     * Shows the loading dialog and enqueues the request asynchronously; the UI is built later in
     * onResponse.
     */
    fun getFaq() {
        showLoading()
        val listener = View.OnClickListener {
            dialog!!.dismiss()
            getFaq()
        }
        val listener2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackGetFaq = service.getFaq(null)
        callbackGetFaq!!.enqueue(object : Callback<FaqSchema> {
            override fun onResponse(call: Call<FaqSchema>?, response: Response<FaqSchema>) {
                checkDialogDismissable(dialog)
                if (response!!.isSuccessful) {
                    val schema = response?.body()!!
                    dataFAQ = schema?.data

                    // Adds a space before the first "(" in single-word names, so "Akun(Umum)"
                    // becomes "Akun (Umum)"; names that already contain a space are left
                    // unchanged.
                    for(i in 0..(schema?.data!!.size - 1)) {
                        if(schema?.data!![i].name!!.contains("(") && schema?.data!![i].name!!.split(" ").size == 1) {
                            schema?.data!![i].name = schema?.data!![i].name!!.replaceFirst("(", " (")
                            dataFAQ!!.set(i, schema?.data!![i])
                        }
                    }

                    // The category views are shown only when at least one category came back; with
                    // an empty list initUI still runs and builds zero tabs.
                    if(dataFAQ?.size!! > 0) {
                        binding?.layout?.visibility = View.VISIBLE
                        binding?.labelFAQ?.visibility = View.VISIBLE
                        binding?.line1?.visibility = View.VISIBLE
                        binding?.tabLayout?.visibility = View.VISIBLE
                        binding?.line2?.visibility = View.VISIBLE
                        binding?.viewPager?.visibility = View.VISIBLE
                    }

                    // Called here rather than in onCreate because the tab titles need the response
                    // data.
                    initUI()
                } else {
                    showCustomSnackbar(this@FAQActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<FaqSchema>?, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(this@FAQActivity, binding.root, "" + Util.parseFailure(this@FAQActivity, t), true, 10)
            }

        })
    }

    /**
     * Collects the category names in list order for the tab labels; a null dataFAQ or a null name
     * throws.
     */
    fun getTitelTab() : ArrayList<String> {
        val titles = ArrayList<String>()
        for(i in dataFAQ!!) {
            titles.add(i.name!!)
        }

        return titles
    }

    /**
     * Posts a CreateMessageSocialSchema with the given receiver id, sending the stored token as a
     * bearer Authorization value.
     */
    fun createMessageSocial(id_user: Long) {
        showLoading()
        val listener1 = View.OnClickListener {
            dialog!!.dismiss()
            createMessageSocial(id_user)
        }
        val listener2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        val callbackData = CreateMessageSocialSchema()
        callbackData.receiver_id = id_user
        callbackCreateMessageSocial = service.createMessageSocial("bearer " + token?.data, callbackData)

        callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>?, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response?.body()!!

                    // Success needs both a 2xx HTTP response and statusCode 200 in the body;
                    // otherwise the body's message is shown.
                    if (schema?.statusCode == 200) {
                        // The "create_chat_cs" analytics event is sent only when
                        // Constants.IS_PRODUCTION is true.
                        if(Constants.IS_PRODUCTION) Util.sendDataToFirebase(this@FAQActivity, Bundle(), "create_chat_cs")

                        startActivity(Intent(this@FAQActivity, DetailChatSocialRevActivity::class.java).apply {
                            // The body's data is converted to Long and passed to the chat screen
                            // as "id_chat".
                            putExtra("id_chat", schema?.data?.toLong() as Serializable?)
                        })
                    } else {
                        showCustomSnackbar(this@FAQActivity, binding.root, "" + schema?.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@FAQActivity, binding.root, "" + Util.parseError(response), true, 10)
                }

            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                // On network failure, handleLoadFailure receives a retry listener that resends the
                // request for the same id and a listener that only dismisses the dialog.
                handleLoadFailure(t, listener1, listener2)

            }

        })
    }

    /**
     * Supplies one FAQFragment per title, and each fragment gets its page index through
     * FAQFragment.newInstance.
     */
    class MyPagerAdapter(fm: FragmentManager, var context : Context, var titles : ArrayList<String>) : FragmentPagerAdapter(fm) {

        /**
         * Starts as one null slot per title; getItem fills the slot for each position it creates.
         */
        var listFragment = getFragments()

        fun getFragments(): ArrayList<Fragment?> {
            val result = arrayListOf<Fragment?>()
            for (i in 0..titles.size-1) {
                result.add(null)
            }
            return result
        }

        // Returns the fragment to display for a particular page.
        override fun getItem(position: Int): Fragment {

            // Each position is expected to be created only once; asking again for a filled slot
            // throws NullPointerException.
            if (listFragment[position] != null) {
                throw NullPointerException()
            }
            val fragment = FAQFragment.newInstance(position)
            listFragment[position] = fragment
            return fragment!!
        }

        // Returns the number of pages
        override fun getCount(): Int {
            // The page count equals the number of titles, which is the number of FAQ categories.
            return titles.size
        }

        // Returns the page title for the top indicator
        override fun getPageTitle(position: Int): CharSequence? {
            // Returns the category name at the given index, which the tab layout shows as that
            // tab's label.
            return titles[position]
        }

    }

}
