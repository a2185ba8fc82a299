/*
 * Shows the user's traceability records in a searchable list and hands the tapped record back to
 * the caller. initConfig must set the service, the token and both adapters before initUI runs,
 * because initUI binds fastAdapter to the list and setListener installs the filter predicate on
 * adapter. getTraceability loads the records once, in a single request, and appends one list item
 * per record. Search filters only those loaded items on the device. The pending request is kept in
 * callbackGetTraceability so that onDestroy can cancel it.
 */
package id.ixdanex.app.module.profile.product

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityChooseCategoryBinding
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.Agent.TraceabilitySchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The product form's production-detail chooser: a searchable list of the user's traceability
 * records (user/traceability). A tap returns RESULT_OK with "isFinish", "user_traceability_id"
 * and "user_traceability_name".
 */
class ChooseDetailProductionActivity : BaseActivity() {

    lateinit var binding: ActivityChooseCategoryBinding
    lateinit var service: APIHelper
    lateinit var adapter: ItemAdapter<AdapterSpinnerCustom>
    lateinit var fastAdapter: FastAdapter<AdapterSpinnerCustom>
    var token: Token? = null
    /**
     * Holds the one outstanding traceability request. It is replaced on every call to
     * getTraceability and cancelled in onDestroy.
     */
    var callbackGetTraceability: Call<TraceabilitySchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        callbackGetTraceability?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // The !! throws at startup if Util.getAPIHelper returns null.
        service = Util.getAPIHelper(this)!!
        // The token may be null here; getTraceability dereferences it with !!, so a missing token
        // fails on the first request, not at this point.
        token = IxdanexApplication.getInstance(this).token
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        initUI()
    }

    override fun initUI() {
        binding.toolbarDefault.title.text = "Pilih Rincian Produksi"
        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = fastAdapter
        // The clear button starts hidden; the TextWatcher shows it only while the search box holds
        // text.
        binding.btnClear.visibility = View.GONE
        setListener()
        getTraceability()
    }

    override fun setListener() {
        binding.toolbarDefault.buttonBack.setOnClickListener { finish() }
        // Matching is a case-insensitive substring test against the trimmed query. For example,
        // the query " sawah " matches the title "Padi Sawah". A null title is concatenated into
        // the text "null", so it still gives a string to test.
        adapter.itemFilter.filterPredicate = { item, constraint ->
            ("" + item.title).lowercase().contains(constraint.toString().trim().lowercase())
        }
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.btnClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Every keystroke runs the predicate again over all loaded items. An empty query
                // lets every item through.
                adapter.filter(s)
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // Setting empty text fires onTextChanged, which both hides this button and resets the
        // filter.
        binding.btnClear.setOnClickListener { binding.search.setText("") }
        // Items without an id are ignored. The listener always returns false, so it never reports
        // the click as consumed.
        fastAdapter.onClickListener = { _, _, item, _ ->
            if (item.id != null) {
                val intent = Intent()
                intent.putExtra("isFinish", true)
                // The id is kept as an Int on the item and widened back to Long here, so the
                // receiver must read it with getLongExtra.
                intent.putExtra("user_traceability_id", item.id!!.toLong())
                intent.putExtra("user_traceability_name", item.title)
                setResult(RESULT_OK, intent)
                finish()
            }
            false
        }
    }

    /**
     * Shows the loading dialog and starts the request. Both callbacks dismiss the dialog before
     * anything else. Items are appended without clearing the list, and the retry listener is
     * offered only from onFailure, where nothing has been added.
     */
    fun getTraceability() {
        showLoading()
        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getTraceability()
        }
        val listener2 = View.OnClickListener { checkDialogDismissable(dialog) }
        // The request carries the "bearer " prefix plus the token data and the fixed arguments 0
        // and 1000. No further request is made, so the list holds only what this one call returns.
        callbackGetTraceability = service.getTraceability("bearer " + token!!.data, 0, 1000)
        callbackGetTraceability!!.enqueue(object : Callback<TraceabilitySchema> {
            override fun onResponse(call: Call<TraceabilitySchema>, response: Response<TraceabilitySchema>) {
                checkDialogDismissable(dialog)
                // Success needs both an HTTP success and a body statusCode of 200; a missing body
                // fails the check.
                if (response.isSuccessful && response.body()?.statusCode == 200) {
                    for (data in response.body()!!.data?.result ?: ArrayList()) {
                        val item = AdapterSpinnerCustom(this@ChooseDetailProductionActivity)
                        // A record without an id throws here because of the !!. The Long id is
                        // converted to Int to fit item.id.
                        item.id = data.id!!.toInt()
                        item.title = data.name
                        adapter.add(item)
                    }
                } else {
                    // An HTTP success with another statusCode shows the body's message, and a null
                    // message becomes the text "null". An HTTP error shows the text from
                    // Util.parseError.
                    val message = if (response.isSuccessful) "" + response.body()?.message else Util.parseError(response)
                    showCustomSnackbar(this@ChooseDetailProductionActivity, binding.root, message, true, 10)
                }
            }

            override fun onFailure(call: Call<TraceabilitySchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                // The first listener dismisses the dialog and fetches again; the second only
                // dismisses it.
                handleLoadFailure(t, listener, listener2)
            }
        })
    }
}
