/*
 * Lets the user pick an invoice status and sort order and hands both back to the caller.
 * initConfig reads any earlier statusId and sort from the launching Intent. initUI then fills both
 * spinners and preselects the entries that match those values. setListener last wires the spinners
 * so each pick updates the statusId and sort fields. Save returns both values, with isFinish true,
 * as an OK result. Back and cancel only finish the screen.
 */
package id.ixdanex.app.module.invoice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityFilterInvoiceBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

class FilterInvoiceActivity : BaseActivity() {
    lateinit var binding : ActivityFilterInvoiceBinding

    lateinit var token: Token
    lateinit var service: APIHelper

    /**
     * Stays null until a status arrives in the Intent or a spinner pick sets it. The status
     * spinner maps to the values -2, 1, 0 and 3.
     */
    var statusId: Int? = null
    /**
     * Null when nothing was passed in. Set to an empty string when the first sort entry is picked.
     */
    var sort: String? = null

    var isFirstStatus = true
    var isFirstSort = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterInvoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        intent.getIntExtra("statusId", -1)
        // -1 marks a missing extra, so a passed status of -1 also leaves statusId null.
        if(intent.getIntExtra("statusId", -1) != -1)
            statusId = intent.getIntExtra("statusId", -1)
        if(intent.getStringExtra("sort") != null)
            sort = intent.getStringExtra("sort")
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Filter"

        var spinnerArrayAdapter = ArrayAdapter.createFromResource(
                this,
                R.array.spinner_status_invoice,
                android.R.layout.simple_spinner_item
        )
        // Set layout to use when the list of choices appear
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Set Adapter to Spinner
        binding.selectStatus.adapter = spinnerArrayAdapter

        spinnerArrayAdapter = ArrayAdapter.createFromResource(
                this,
                R.array.spinner_sort_invoice,
                android.R.layout.simple_spinner_item
        )
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.selectSort.adapter = spinnerArrayAdapter

        // Reverses the listener's position-to-status mapping. Any unlisted status falls back to
        // position 1; for example, a status of 5 selects position 1.
        statusId?.let {
            val pos = when (it) {
                -2 -> 0
                1 -> 1
                0 -> 2
                3 -> 3
                else -> 1
            }
            binding.selectStatus.setSelection(pos)
        }

        // Leaving sort null skips this step, so the sort spinner keeps its default first entry.
        if (sort != null) {
            val selectSort = resources.getStringArray(R.array.sort_invoice_param)
            for (i in selectSort.indices) {
                // The spinner's entries sit one ahead of sort_invoice_param, so a match at index 0
                // selects spinner position 1.
                if (selectSort[i] == sort)
                    binding.selectSort.setSelection(i + 1)
            }
        }

        // Runs after the preselection, so the listeners are attached only once the spinners
        // already show the incoming values.
        setListener()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.selectStatus.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, i: Int, id: Long) {
                // Any position outside 0..3 leaves statusId unchanged.
                when (i) {
                    0 -> statusId = -2
                    1 -> statusId = 1
                    2 -> statusId = 0
                    3 -> statusId = 3
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.selectSort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Spinner position 0 has no entry in sort_invoice_param. For example, position 2
                // reads selectSort[1].
                if(position > 0) {
                    val selectSort = resources.getStringArray(R.array.sort_invoice_param)
                    sort = selectSort[position-1]
                } else {
                    sort = ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.buttonCancel.setOnClickListener {
            onBackPressed()
        }

        // Only this path sets RESULT_OK. Back and cancel call finish without setting a result.
        binding.buttonSave.setOnClickListener {
            Log.d("OkCheck", "statusId:$statusId")
            Log.d("OkCheck", "sort:$sort")

            val intent = Intent()
            intent.putExtra("isFinish", true)
            intent.putExtra("statusId", statusId)
            intent.putExtra("sort", sort)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

}
