/*
 * Shows the store's suppliers in a searchable list and returns the whole tapped supplier object to
 * the caller. The product's coverage area is read from the starting intent under
 * ConstanstValue.productCoverageArea. getSupplier fetches the suppliers in one request. It keeps
 * the full ResponseSupplier objects in listSupplier and adds a lighter AdapterSpinnerCustom row
 * for each one, carrying the id, name and pic. A tap maps the row back to its supplier by id.
 * Search filters the loaded rows on the device by name. initConfig must run before initUI, because
 * setListener and getSupplier use the adapters and the service it creates.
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
import id.ixdanex.app.model.schema.supplier.ResponseGetListSupplierSchema
import id.ixdanex.app.model.supplier.ResponseSupplier
import id.ixdanex.app.util.ConstanstValue
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The product form's supplier chooser (a searchable list of the store's suppliers). It receives
 * the product's coverage area, and a tap returns RESULT_OK with "isFinish" and the chosen
 * "supplier".
 */
class ChooseSupplierActivity : BaseActivity() {

    lateinit var binding: ActivityChooseCategoryBinding
    lateinit var service: APIHelper
    lateinit var adapter: ItemAdapter<AdapterSpinnerCustom>
    lateinit var fastAdapter: FastAdapter<AdapterSpinnerCustom>
    var token: Token? = null
    /**
     * Null when the starting intent has no extra under ConstanstValue.productCoverageArea.
     */
    var productCoverageArea: String? = null
    /**
     * List rows carry only the id, name and pic, so this list is what lets a tap return the
     * complete ResponseSupplier.
     */
    var listSupplier = ArrayList<ResponseSupplier>()
    /**
     * The one pending supplier request, cancelled in onDestroy.
     */
    var callbackGetSupplier: Call<ResponseGetListSupplierSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        callbackGetSupplier?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // The !! throws if Util.getAPIHelper returns null.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        productCoverageArea = intent.getStringExtra(ConstanstValue.productCoverageArea)
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        initUI()
    }

    override fun initUI() {
        binding.toolbarDefault.title.text = "Pilih Supplier"
        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = fastAdapter
        // Hidden until the search box has text; onTextChanged toggles it.
        binding.btnClear.visibility = View.GONE
        setListener()
        getSupplier()
    }

    override fun setListener() {
        binding.toolbarDefault.buttonBack.setOnClickListener { finish() }
        // Case-insensitive substring match of the trimmed query against the supplier name only.
        // The pic shown as desc is not searched, and a null name is matched as "null".
        adapter.itemFilter.filterPredicate = { item, constraint ->
            ("" + item.title).lowercase().contains(constraint.toString().trim().lowercase())
        }
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the clear button only while the box holds text.
                binding.btnClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                adapter.filter(s)
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // Clearing the text runs onTextChanged, which hides the button and resets the filter to
        // show every row.
        binding.btnClear.setOnClickListener { binding.search.setText("") }
        // Supplier ids are compared after conversion to Int, the same form stored on the rows. If
        // two suppliers share an id, the first in the list wins. A row with no matching supplier
        // does nothing.
        fastAdapter.onClickListener = { _, _, item, _ ->
            val supplier = listSupplier.firstOrNull { it.id.toInt() == item.id }
            if (supplier != null) {
                val intent = Intent()
                intent.putExtra("isFinish", true)
                // The supplier is put into the intent as a whole object, so the receiver reads it
                // back under the key "supplier".
                intent.putExtra("supplier", supplier)
                setResult(RESULT_OK, intent)
                finish()
            }
            false
        }
    }

    /**
     * Shows the loading dialog and requests the suppliers; both callbacks dismiss it first. The
     * retry listener calls getSupplier again.
     */
    fun getSupplier() {
        showLoading()
        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getSupplier()
        }
        val listener2 = View.OnClickListener { checkDialogDismissable(dialog) }
        // Sends the bearer token with three null arguments and 0, 10000. No later page is ever
        // requested.
        callbackGetSupplier = service.getListSupplier("bearer " + token!!.data, null, null, null, 0, 10000)
        callbackGetSupplier!!.enqueue(object : Callback<ResponseGetListSupplierSchema> {
            override fun onResponse(call: Call<ResponseGetListSupplierSchema>, response: Response<ResponseGetListSupplierSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful && response.body()?.statusCode == 200) {
                    // listSupplier is cleared before filling so it mirrors this response, but the
                    // adapter rows are only appended to.
                    listSupplier.clear()
                    // A missing data or result yields an empty list rather than an error.
                    listSupplier.addAll(response.body()!!.data?.result ?: ArrayList())
                    for (supplier in listSupplier) {
                        val item = AdapterSpinnerCustom(this@ChooseSupplierActivity)
                        // The id is stored as Int, matching the conversion used by the click
                        // lookup.
                        item.id = supplier.id.toInt()
                        item.title = supplier.name
                        // The supplier's pic is shown as the row's secondary line.
                        item.desc = supplier.pic
                        adapter.add(item)
                    }
                } else {
                    // A non-200 statusCode shows the body message ("null" when absent). An HTTP
                    // error shows the text from Util.parseError.
                    val message = if (response.isSuccessful) "" + response.body()?.message else Util.parseError(response)
                    showCustomSnackbar(this@ChooseSupplierActivity, binding.root, message, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListSupplierSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                // Offers a retry that dismisses and refetches, or a dismiss only.
                handleLoadFailure(t, listener, listener2)
            }
        })
    }
}
