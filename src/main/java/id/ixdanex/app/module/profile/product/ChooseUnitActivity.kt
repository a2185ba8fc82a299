/*
 * Lists the units from the static unit endpoint in a searchable list and returns the tapped Unit
 * object to the caller. Unlike the other choosers it sends no token, so there is no token field.
 * getUnit fills listUnit with the full Unit objects and adds one title-only row per unit. A tap
 * looks the unit up again by id. initConfig creates the service and adapters that initUI,
 * setListener and getUnit rely on, so it must run first.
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
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.schema.UnitSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The product form's unit chooser (a searchable list of the units of static/unit). A tap returns
 * RESULT_OK with "isFinish" and the chosen "unit".
 */
class ChooseUnitActivity : BaseActivity() {

    lateinit var binding: ActivityChooseCategoryBinding
    lateinit var service: APIHelper
    lateinit var adapter: ItemAdapter<AdapterSpinnerCustom>
    lateinit var fastAdapter: FastAdapter<AdapterSpinnerCustom>
    /**
     * Holds the full Unit objects so a tap can return the whole unit, not just the row's id and
     * title.
     */
    var listUnit = ArrayList<Unit>()
    /**
     * The pending unit request, cancelled in onDestroy.
     */
    var callbackGetUnit: Call<UnitSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        callbackGetUnit?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // The !! throws if Util.getAPIHelper returns null.
        service = Util.getAPIHelper(this)!!
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        initUI()
    }

    override fun initUI() {
        binding.toolbarDefault.title.text = "Pilih Satuan"
        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = fastAdapter
        // Shown again by onTextChanged once the search box has text.
        binding.btnClear.visibility = View.GONE
        setListener()
        getUnit()
    }

    override fun setListener() {
        binding.toolbarDefault.buttonBack.setOnClickListener { finish() }
        // Case-insensitive substring match of the trimmed query against the unit name. A null name
        // is compared as "null".
        adapter.itemFilter.filterPredicate = { item, constraint ->
            ("" + item.title).lowercase().contains(constraint.toString().trim().lowercase())
        }
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.btnClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Re-filters all loaded rows on each keystroke; an empty query shows them all.
                adapter.filter(s)
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // The emptied text triggers onTextChanged, which hides this button and clears the filter.
        binding.btnClear.setOnClickListener { binding.search.setText("") }
        // Unit ids and row ids are compared directly, with no conversion. The first unit with a
        // matching id is returned. A row with no match leaves the screen open.
        fastAdapter.onClickListener = { _, _, item, _ ->
            val unit = listUnit.firstOrNull { it.id == item.id }
            if (unit != null) {
                val intent = Intent()
                intent.putExtra("isFinish", true)
                // The unit is put into the intent as a whole object under the key "unit".
                intent.putExtra("unit", unit)
                setResult(RESULT_OK, intent)
                finish()
            }
            false
        }
    }

    /**
     * Shows the loading dialog and requests the units without authorization; both callbacks
     * dismiss the dialog first.
     */
    fun getUnit() {
        showLoading()
        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getUnit()
        }
        val listener2 = View.OnClickListener { checkDialogDismissable(dialog) }
        // A plain request with no token and no paging arguments.
        callbackGetUnit = service.getUnit()
        callbackGetUnit!!.enqueue(object : Callback<UnitSchema> {
            override fun onResponse(call: Call<UnitSchema>, response: Response<UnitSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful && response.body()?.statusCode == 200) {
                    // listUnit is reset before filling, while rows are only appended.
                    listUnit.clear()
                    // A null data field yields an empty list.
                    listUnit.addAll(response.body()!!.data ?: ArrayList())
                    for (unit in listUnit) {
                        val item = AdapterSpinnerCustom(this@ChooseUnitActivity)
                        item.id = unit.id
                        item.title = unit.name
                        adapter.add(item)
                    }
                } else {
                    // A non-200 statusCode shows the body message ("null" when missing). An HTTP
                    // error shows the text from Util.parseError.
                    val message = if (response.isSuccessful) "" + response.body()?.message else Util.parseError(response)
                    showCustomSnackbar(this@ChooseUnitActivity, binding.root, message, true, 10)
                }
            }

            override fun onFailure(call: Call<UnitSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                // The first listener retries getUnit after dismissing; the second only dismisses.
                handleLoadFailure(t, listener, listener2)
            }
        })
    }
}
