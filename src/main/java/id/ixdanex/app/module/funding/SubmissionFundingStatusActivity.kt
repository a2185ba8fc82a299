/*
 * Shows the status of one funding submission that arrives through the intent. The screen has a
 * header with the category name, an amount label and value, and the status text, plus a row of
 * three progress steps. initConfig reads the "data" HistoryFunding and the "arr_funding_status"
 * list from the intent extras and builds the FastAdapter. Only when both extras are present does
 * it run initUI and then setListener. Otherwise it shows a failure snackbar and finishes one
 * second later. initUI fills the views and calls loadFundingProgress with the status id, and the
 * detail button passes the same history item on to HistoryFundingDetailActivity.
 */
package id.ixdanex.app.module.funding

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFundingProgress
import id.ixdanex.app.databinding.ActivitySubmissionFundingStatusBinding
import id.ixdanex.app.model.funding.HistoryFunding
import id.ixdanex.app.model.funding.SubmissionStatus
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

class SubmissionFundingStatusActivity : BaseActivity() {


    lateinit var binding : ActivitySubmissionFundingStatusBinding

    /**
     * Stays null until initConfig reads the "data" extra. initUI dereferences it and its status id
     * with !!, so it must be set before initUI runs.
     */
    var history_item : HistoryFunding? = null
    /**
     * Ordered status entries from the intent. loadFundingProgress reads entries 0 to 2, and also
     * entry 3 when the status id is 4, so the list needs at least three items, or four for status
     * 4.
     */
    var arr_funding_status : ArrayList<SubmissionStatus>? = null


    //ADAPTER PROGRESS
    lateinit var adapter_funding_progress : ItemAdapter<AdapterFundingProgress>
    /**
     * Wraps adapter_funding_progress. Both are created in initConfig before the null checks, so
     * they exist even on the failure path.
     */
    lateinit var fastAdapterFundingProgress : FastAdapter<*>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySubmissionFundingStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView because initConfig uses binding.root and the toolbar views.
        initConfig()

    }

    override fun initConfig() {

        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        binding.toolbar.title.text = "Status Pengajuan"

        // Both extras are read as Serializable. A missing extra yields null, which sends control
        // to one of the failure branches below.
        history_item = intent.getSerializableExtra("data") as HistoryFunding?
        arr_funding_status = intent.getSerializableExtra("arr_funding_status") as ArrayList<SubmissionStatus>?

        adapter_funding_progress = ItemAdapter()
        fastAdapterFundingProgress = FastAdapter.with(adapter_funding_progress)

        // Both extras must be present before any view is filled. If either is missing, no
        // listeners are attached and the screen closes one second after the snackbar.
        if (history_item != null) {
            if (arr_funding_status != null) {

                initUI()
                setListener()

            } else {
                showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data), true, 10)
                Handler().postDelayed({
                    finish()
                }, 1000)
            }
        } else {
            showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data), true, 10)
            Handler().postDelayed({
                finish()
            }, 1000)
        }

    }

    override fun initUI() {

        // Three columns match the three steps built by loadFundingProgress, so they sit in a
        // single row.
        binding.revListFundingProgress.layoutManager = GridLayoutManager(this, 3)
        binding.revListFundingProgress.adapter = fastAdapterFundingProgress
        binding.revListFundingProgress.setNestedScrollingEnabled(false)

        // The status and its id are forced non-null here, so a submission without a status throws
        // at this call.
        loadFundingProgress(history_item!!.status!!.id!!)

        binding.titleFunding.text = history_item?.submission_category?.name

        // Category ids 1 and 3 get the loan label and id 4 gets the financing label. Any other id,
        // or a null category, falls through to the bill label.
        if (history_item?.submission_category?.id == 1 || history_item?.submission_category?.id == 3) {
            binding.textFundingAmount.text = "Jumlah Pinjaman"
        } else if (history_item?.submission_category?.id == 4) {
            binding.textFundingAmount.text = "Jumlah Pembiayaan"
        } else {
            binding.textFundingAmount.text = "Nilai Tagihan"
        }

        // A null loan shows the currency string followed by a dash instead of a formatted amount.
        if (history_item?.loan != null) {
            binding.fundingAmount.text = getString(R.string.text_idr) + " " + Util.amountAdapterBig(history_item?.loan.toString())
        } else {
            binding.fundingAmount.text = getString(R.string.text_idr) + " -"
        }

        // For category 4 with a bsi_category, the category name replaces the amount text set just
        // above.
        if (history_item?.submission_category?.id == 4) {
            if (history_item?.bsi_category != null) {
                binding.fundingAmount.text = history_item?.bsi_category?.name
            }
        }


        Util.loadImage(this, R.drawable.logo_splash, binding.photo, 2, "")

        // Status ids 1 to 4 all set the same button text and the status name. Any other id, or
        // null, leaves both views unchanged.
        when(history_item?.status?.id) {
            1 -> {
                binding.statusText.text = history_item?.status?.name
                binding.buttonComplete.text = "Lihat Detail"
            }
            2 -> {
                binding.buttonComplete.text = "Lihat Detail"
                binding.statusText.text = history_item?.status?.name
            }
            3 -> {
                binding.buttonComplete.text = "Lihat Detail"
                binding.statusText.text = history_item?.status?.name
            }
            4 -> {
                binding.buttonComplete.text = "Lihat Detail"
                binding.statusText.text = history_item?.status?.name
            }
        }

    }

    override fun setListener() {

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.buttonComplete.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {

                // Passes the history item under the same "data" key that initConfig reads.
                val intent = Intent(this@SubmissionFundingStatusActivity, HistoryFundingDetailActivity::class.java)
                intent.putExtra("data", history_item)
                startActivity(intent)

            }
        })

    }

    // Builds the three progress steps; for status 4 the last step shows the fourth status name
    fun loadFundingProgress(status_id: Int) {

        // Any exception, such as a status list shorter than the indexes used below, hides the
        // progress list instead of crashing the screen.
        try {

            // Ids and titles come from adapterItemCount + 1, so they run 1, 2 and 3 only because
            // the adapter is cleared first.
            adapter_funding_progress.clear()

            var adapter_progres = AdapterFundingProgress(this)
            adapter_progres.id = adapter_funding_progress.adapterItemCount.toLong() + 1
            adapter_progres.title = (adapter_funding_progress.adapterItemCount.toLong() + 1).toString()
            adapter_progres.description = arr_funding_status!![0].name
            adapter_progres.isFirst = true

            // Step 1 is selected for every status from 1 to 4, and from status 2 on it is also
            // marked as leading into step 2. For example, status 2 gives step 1 isSelect and
            // isNextSelected, step 2 isSelect and isPreviousSelected, and step 3 only
            // isPreviousSelected.
            when(status_id) {
                1 -> {
                    adapter_progres.isSelect = true
                }
                2, 3, 4 -> {
                    adapter_progres.isNextSelected = true
                    adapter_progres.isSelect = true
                }

            }
            adapter_funding_progress.add(adapter_progres)

            adapter_progres = AdapterFundingProgress(this)
            adapter_progres.id = adapter_funding_progress.adapterItemCount.toLong() + 1
            adapter_progres.title = (adapter_funding_progress.adapterItemCount.toLong() + 1).toString()
            adapter_progres.description = arr_funding_status!![1].name

            // Step 2 is selected from status 2 on, and it links forward to step 3 only for
            // statuses 3 and 4.
            when(status_id) {
                2 -> {
                    adapter_progres.isSelect = true
                    adapter_progres.isPreviousSelected = true
                }
                3, 4 -> {
                    adapter_progres.isNextSelected = true
                    adapter_progres.isPreviousSelected = true
                    adapter_progres.isSelect = true
                }

            }
            adapter_funding_progress.add(adapter_progres)

            adapter_progres = AdapterFundingProgress(this)
            adapter_progres.id = adapter_funding_progress.adapterItemCount.toLong() + 1
            adapter_progres.title = (adapter_funding_progress.adapterItemCount.toLong() + 1).toString()
            adapter_progres.isLast = true
            // The third entry is the default label. Status 4 swaps it for the fourth entry, so the
            // last step names the furthest status reached.
            adapter_progres.description = arr_funding_status!![2].name
            when(status_id) {
                3 -> {
                    adapter_progres.isSelect = true
                    adapter_progres.isPreviousSelected = true
                    adapter_progres.description = arr_funding_status!![2].name
                }
                4 -> {
                    adapter_progres.isSelect = true
                    adapter_progres.isPreviousSelected = true
                    adapter_progres.description = arr_funding_status!![3].name
                }
            }
            // This is set after the when, so the last step carries isPreviousSelected for every
            // status id, including 1.
            adapter_progres.isPreviousSelected = true
            adapter_funding_progress.add(adapter_progres)

        } catch (e:Exception) {

            binding.revListFundingProgress.visibility = View.GONE

        }
    }

}
