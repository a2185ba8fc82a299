/*
 * Searches FAQ entries on the server and shows every entry of every returned category as one flat
 * list of expandable rows. `initConfig` takes the starting query from the "search" intent extra,
 * gets the API helper and adapters, then `initUI` attaches the adapter, runs the first `getFaq`
 * and installs listeners. Typing only updates `search`. A new request is sent only when the
 * keyboard's search action fires. Each successful response replaces the whole list, or shows a
 * not-found message when it has no entries. The latest pending call is cancelled in `onDestroy`.
 */
package id.ixdanex.app.module.profile.faq

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFAQ
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityFaqSearchBinding
import id.ixdanex.app.model.FAQ.FaqCategory
import id.ixdanex.app.model.schema.FaqSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FAQSearchActivity : BaseActivity() {

    lateinit var binding: ActivityFaqSearchBinding
    /**
     * Holds the categories from the last successful response, with their names already adjusted by
     * `getFaq`.
     */
    var dataFAQ: ArrayList<FaqCategory>? = null
    lateinit var adapter: ItemAdapter<AdapterFAQ>
    lateinit var fastAdapter: FastAdapter<AdapterFAQ>

    /**
     * Holds the query sent to the server. It is null when the field is empty or contains only
     * whitespace; otherwise it is the untrimmed text.
     */
    var search: String? = null

    lateinit var service: APIHelper
    /**
     * Each `getFaq` overwrites this, so `onDestroy` cancels only the most recent request.
     */
    var callbackGetFaq: Call<FaqSchema>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqSearchBinding.inflate(layoutInflater)
        val root = binding.root
        setContentView(root)
        initConfig()
    }

    override fun onDestroy() {
        callbackGetFaq?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        search = intent.getStringExtra("search")

        service = Util.getAPIHelper(this)!!
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        initUI()
    }

    override fun initUI() {
        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.isNestedScrollingEnabled = false
        binding.revList.itemAnimator = null
        binding.revList.adapter = fastAdapter
        getFaq()
        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }
        binding.toolbar.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // `trim { it <= ' ' }` strips spaces and control characters. For example, "   "
                // becomes empty, so `search` is set to null.
                if (editable.toString().trim { it <= ' ' }.isNotEmpty()) {
                    search = editable.toString()
                } else {
                    search = null
                }
            }
        })
        // Re-reads the field's current text and then fetches. Returning false lets the editor's
        // default action handling run as well.
        binding.toolbar.inputSearch.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.toolbar.inputSearch.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                    search = binding.toolbar.inputSearch.text.toString()
                } else {
                    search = null
                }
                getFaq()
                Util.hideKeyboard(this@FAQSearchActivity)
            }
            false
        }
        fastAdapter.onClickListener = { v, adapter, item, position ->
            item.setIsOpen(!item.isOpen)
            false
        }
    }

    fun getFaq() {
        showLoading()

        val clickAction = View.OnClickListener {
            dialog!!.dismiss()
            getFaq()
        }
        val clickCancel = View.OnClickListener {
            dialog!!.dismiss()
        }

        // Sends the query as-is; a null `search` is passed through to `getFaq`.
        callbackGetFaq = service.getFaq(search)
        callbackGetFaq!!.enqueue(object : Callback<FaqSchema> {
            override fun onResponse(call: Call<FaqSchema>, response: Response<FaqSchema>) {
                // Runs first on both the success and failure paths, before any results or errors
                // are shown.
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    // Clears only on success, so a failed request leaves the previous results on
                    // screen.
                    adapter.clear()
                    val responseFAQ = response.body()!!
                    dataFAQ = responseFAQ.data
                    // Writes the query back into the field. This triggers `afterTextChanged`,
                    // which recomputes `search` from the same text.
                    binding.toolbar.inputSearch.setText(search)

                    // Single-word category names get a space before their "(" suffix
                    for ((index, value) in responseFAQ.data!!.withIndex()) {
                        // Example: "Payment(3)" splits into one token and becomes "Payment (3)".
                        // "My Payment(3)" has two tokens and is skipped. Names without "(" are
                        // skipped too.
                        if(!value.name!!.contains("(") || value.name!!.split(" ").size != 1)  continue
                        value.name = value.name!!.replaceFirst("(", " (")
                        // `dataFAQ` is the same list as `responseFAQ.data`, and `value` was
                        // already changed in place, so this stores the same object back.
                        dataFAQ!![index] = value
                    }

                    // Category boundaries are flattened; only the entries' titles and descriptions
                    // reach the rows.
                    for (faqData in dataFAQ!!) {
                        for (data in faqData.list!!) {
                            val faq = AdapterFAQ(this@FAQSearchActivity)
                            faq.id = data.id!!.toInt()
                            faq.name = data.title
                            faq.description = data.description
                            adapter.add(faq)
                        }
                    }

                    if (adapter.adapterItemCount == 0) {
                        binding.revList.visibility = View.GONE
                        // `htmlEncode` escapes the query before it is embedded in the HTML
                        // message.
                        binding.textSearchNotFound.text = Util.loadHtmlView("<strong>Hasil <span style = 'color: " + resources.getColor(R.color.grey) +"'>&#34;" + TextUtils.htmlEncode(search.toString()) + "&#34;</span> Tidak ditemukan</strong>", binding.textSearchNotFound)
                        binding.layoutSearchNotFound.visibility = View.VISIBLE
                    } else {
                        binding.revList.visibility = View.VISIBLE
                        binding.layoutSearchNotFound.visibility = View.GONE
                    }
                } else {
                    // Non-success responses show the error parsed from the response in a snackbar;
                    // the list and `dataFAQ` stay unchanged.
                    showCustomSnackbar(this@FAQSearchActivity, binding.root, "" + Util.parseError(
                        response
                    ), true, 10)
                }
            }

            // Transport errors reach here and are shown through `Util.parseFailure`.
            override fun onFailure(call: Call<FaqSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(this@FAQSearchActivity, binding.root, "" + Util.parseFailure(this@FAQSearchActivity, t), true, 10)
            }
        })
    }

}
