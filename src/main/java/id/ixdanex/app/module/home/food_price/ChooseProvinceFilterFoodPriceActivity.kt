/*
 * Lets the user pick one province from those stored in the local Realm database and returns the
 * pick to the caller. onCreate runs initConfig, initUI and setListener in that order, because
 * building the list and wiring the listeners both need the adapter and the Realm instance created
 * first. The incoming province_id decides which row starts checked. A search rebuilds the list
 * from a case-insensitive name match, and the clear button brings back all provinces. Row taps
 * keep at most one row checked and update province_id and province_name, which Save sends back
 * with RESULT_OK.
 */
package id.ixdanex.app.module.home.food_price

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFilterProvince
import id.ixdanex.app.databinding.ActivityChooseProvinceFilterFoodPriceBinding
import id.ixdanex.app.model.Province
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Case
import io.realm.Realm

class ChooseProvinceFilterFoodPriceActivity : BaseActivity() {

    companion object {
        /**
         * Kept in the companion, so every instance shares one value; this class itself never reads
         * it.
         */
        var REQUEST_PROVINCE = 100
    }

    lateinit var binding: ActivityChooseProvinceFilterFoodPriceBinding
    lateinit var adapter_province: ItemAdapter<AdapterFilterProvince>
    lateinit var fastAdapterProvince: FastAdapter<*>
    /**
     * Opened in initConfig and closed in onDestroy, so query results can only be read between
     * those two calls.
     */
    lateinit var realm: Realm

    /**
     * Stays zero when the caller passes no extra, so no row starts checked unless a stored
     * province has id 0.
     */
    var province_id: Long = 0
    var province_name: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseProvinceFilterFoodPriceBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the Realm opened in initConfig; without this call the instance would stay open
        // after the screen is gone.
        realm.close()
    }

    override fun initConfig() {
        province_id = intent.getLongExtra("province_id", 0);
        adapter_province = ItemAdapter()
        fastAdapterProvince = FastAdapter.with(adapter_province)
        realm = Realm.getDefaultInstance()
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        binding.toolbar.title.text = getString(R.string.text_choose_province)

        val mLayoutManager = LinearLayoutManager(this)
        binding.revListProvince.layoutManager = mLayoutManager
        binding.revListProvince.adapter = fastAdapterProvince
        binding.revListProvince.isNestedScrollingEnabled = false

        val provinces = realm.where(Province::class.java).findAll()
        // When the table is empty, the list is hidden and the not-found layout is shown instead.
        if (provinces.size != 0) {
            for (item in provinces) {
                val data = AdapterFilterProvince(this)
                data.id = item.id!!.toLong()
                data.title = item.name

                // Only the row whose id equals the incoming province_id starts checked; with
                // province_id 12, only the province with id 12 shows as selected.
                if (province_id == item.id!!.toLong()) {
                    data.isChecked = true
                }

                adapter_province.add(data)
            }
            showData()
        } else {
            showDataNotFound()
        }
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener(View.OnClickListener {
            finish()
        })

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the clear button only while the field holds text; this watcher does not
                // filter the list itself.
                if (Util.isTextEmpty(s.toString())) {
                    binding.buttonClear.visibility = View.GONE
                } else {
                    binding.buttonClear.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Filtering runs only on the keyboard's search action, and only when the field holds
        // non-empty text.
        binding.inputSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!Util.isTextEmpty(binding.inputSearch.text.toString())) {
                    Util.hideKeyboard(this)

                    val provinces = realm.where(Province::class.java)
                        .contains("name", binding.inputSearch.text.toString().trim(), Case.INSENSITIVE)
                        .findAll()
                    // With no matches, the old rows stay in the adapter but are hidden behind the
                    // not-found layout.
                    if (provinces.size != 0) {

                        adapter_province.clear()

                        for (item in provinces) {
                            val data = AdapterFilterProvince(this)
                            data.id = item.id!!.toLong()
                            data.title = item.name

                            // The checked mark is rebuilt from province_id, which row taps keep
                            // current, so a selection survives any search that still lists that
                            // province.
                            if (province_id == item.id!!.toLong()) {
                                data.isChecked = true
                            }

                            adapter_province.add(data)
                        }
                        showData()
                    } else {
                        showDataNotFound()
                    }
                }
            }
            // Returning false leaves the action unhandled, so the editor's default handling still
            // runs.
            false
        }

        binding.buttonClear.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Emptying the field also hides this button through the text watcher above.
                binding.inputSearch.setText("")
                Util.hideKeyboard(this@ChooseProvinceFilterFoodPriceActivity)

                val provinces = realm.where(Province::class.java)
                    .findAll()
                if (provinces.size != 0) {
                    adapter_province.clear()

                    for (item in provinces) {
                        val data = AdapterFilterProvince(this@ChooseProvinceFilterFoodPriceActivity)
                        data.id = item.id!!.toLong()
                        data.title = item.name

                        if (province_id == item.id!!.toLong()) {
                            data.isChecked = true
                        }

                        adapter_province.add(data)
                    }
                    showData()
                } else {
                    showDataNotFound()
                }
            }
        })

        binding.toolbar.buttonSave.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {

                // Takes the first checked row among those currently in the adapter; if no row is
                // checked, the last values of province_id and province_name are returned
                // unchanged.
                for (item in adapter_province.adapterItems) {
                    if (item.isChecked) {
                        province_id = item.id!!.toLong()
                        province_name = item.title

                        break
                    }
                }

                val data = Intent()
                data.putExtra("province_id", province_id)
                data.putExtra("province_name", province_name)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        })

        // Toggle the tapped province and uncheck all others (single selection)
        @Suppress("UNCHECKED_CAST")
        (fastAdapterProvince as FastAdapter<AdapterFilterProvince>).onClickListener = { _, _, item, _ ->
            if (item.isChecked) {
                item.setStatus(false)
            } else {
                item.setStatus(true)
                // Only checking a row updates the stored id and name; unchecking a row leaves them
                // as they were.
                province_id = item.id!!.toLong()
                province_name = item.title
            }

            for (data in adapter_province.adapterItems) {
                // Rows are compared by id, so every row except the tapped one is set unchecked.
                if (item.id != data.id) {
                    data.setStatus(false)
                }
            }

            checkFilter()

            true
        }
    }

    fun showData() {
        binding.revListProvince.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showDataNotFound() {
        binding.revListProvince.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    /**
     * Colours Save with the primary colour when any listed row is checked, and grey otherwise; it
     * changes only the colour, not whether Save can be tapped.
     */
    fun checkFilter() {
        var isFilter = false
        for (data in adapter_province.adapterItems) {
            if (data.isChecked) {
                isFilter = true
            }
        }

        if (isFilter) {
            binding.toolbar.buttonSave.setTextColor(resources.getColor(R.color.colorPrimary))
        } else {
            binding.toolbar.buttonSave.setTextColor(resources.getColor(R.color.grey))
        }
    }
}
