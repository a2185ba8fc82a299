/*
 * Shows a single-choice list of commodities passed in through the launching intent and returns the
 * chosen one as an activity result. onCreate runs initConfig, initUI and setListener in that
 * order, because the UI and the listeners use the adapter, Realm and intent data that initConfig
 * prepares. initUI builds the list rows on a background thread and hands them to the main thread
 * after a delay, switching between the progress, list and not-found views. Row taps keep at most
 * one item checked, and the save button sends back the checked item's id and title.
 */
package id.ixdanex.app.module.home.food_price

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFilterCommodityFoodPrice
import id.ixdanex.app.databinding.ActivityChooseCommodityFilterFoodPriceBinding
import id.ixdanex.app.model.KemendagCommodity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import java.util.concurrent.Executors

class ChooseCommodityFilterFoodPriceActivity : BaseActivity() {
    companion object {
        var REQUEST_COMMODITY = 101
    }

    lateinit var binding: ActivityChooseCommodityFilterFoodPriceBinding

    /**
     * Preselected id read from the intent, 0 when the extra is missing; on save it is replaced by
     * the checked row's id.
     */
    var commodity_id: Long = 0
    var commodity_name: String? = null

    var kemendag_commodity: ArrayList<KemendagCommodity>? = null

    lateinit var adapter_commodity: ItemAdapter<AdapterFilterCommodityFoodPrice>

    lateinit var fastAdapterCommodity: FastAdapter<*>

    lateinit var realm: Realm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChooseCommodityFilterFoodPriceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the Realm instance opened in initConfig, pairing each getDefaultInstance with one
        // close.
        realm.close()
    }

    override fun initConfig() {
        commodity_id = intent.getLongExtra("commodity_id", 0)
        // A missing extra gives null, which initUI treats the same as an empty list.
        kemendag_commodity = intent.getSerializableExtra("kemendag_commodity") as ArrayList<KemendagCommodity>?

        adapter_commodity = ItemAdapter()
        fastAdapterCommodity = FastAdapter.with(adapter_commodity)

        realm = Realm.getDefaultInstance()
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        binding.toolbar.title.text = getString(R.string.text_choose_commodity)

        binding.revListCommodity.layoutManager = LinearLayoutManager(this)
        binding.revListCommodity.adapter = fastAdapterCommodity
        binding.revListCommodity.isNestedScrollingEnabled = false

        showProgress()

        // Build the list items in the background, then switch views on the main thread
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        executor.execute(Runnable {
            val items = ArrayList<AdapterFilterCommodityFoodPrice>()
            // Null or empty input leaves items empty, so the main-thread step below shows the
            // not-found layout.
            if (kemendag_commodity != null && kemendag_commodity?.size != 0) {
                for (commodity in kemendag_commodity!!) {
                    val data = AdapterFilterCommodityFoodPrice(this)
                    // Ids are compared as Long so the intent's id can match. For example,
                    // commodity_id 7 starts the row with id 7 checked. A commodity with a null id
                    // throws here.
                    data.id = commodity.id!!.toLong()
                    data.title = commodity.name

                    if (commodity_id == commodity.id!!.toLong()) {
                        data.isChecked = true
                    }

                    items.add(data)
                }
            }

            // Adapter changes run on the main looper because the adapter feeds the RecyclerView.
            // The 500 ms delay keeps the progress bar visible for at least that long after the
            // rows are built.
            handler.postDelayed({
                adapter_commodity.add(items)
                if (adapter_commodity.adapterItemCount != 0) {
                    showData()
                } else {
                    showDataNotFound()
                }
            }, 500)
        })
        // shutdown still runs the queued task but accepts no new ones, so this one-off executor's
        // thread ends once the build is done.
        executor.shutdown()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        binding.toolbar.buttonSave.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The first checked row wins. If none is checked, the result carries the intent's
                // original id (or 0) and a null name.
                for (data in adapter_commodity.adapterItems) {
                    if (data.isChecked) {
                        commodity_id = data.id!!
                        commodity_name = data.title

                        break
                    }
                }

                val intent = Intent()
                intent.putExtra("commodity_id", commodity_id)
                intent.putExtra("commodity_name", commodity_name)

                setResult(RESULT_OK, intent)
                finish()
            }
        })

        (fastAdapterCommodity as FastAdapter<AdapterFilterCommodityFoodPrice>).onClickListener =
            { view: View?, adapter: IAdapter<AdapterFilterCommodityFoodPrice>, item: AdapterFilterCommodityFoodPrice, position: Int ->
                if (item.isChecked) {
                    item.setStatus(false)
                } else {
                    item.setStatus(true)
                }

                for (data in adapter_commodity.adapterItems) {
                    // Unchecks every other row, so at most one stays checked. Tapping the checked
                    // row unchecks it and leaves none selected.
                    if (item.id != data.id) {
                        data.setStatus(false)
                    }
                }

                checkFilter()

                true
            }
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.revListCommodity.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.revListCommodity.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.revListCommodity.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    /**
     * Colors the save button primary when any row is checked and grey otherwise, so it shows
     * whether saving will return a tapped choice.
     */
    fun checkFilter() {
        var isFiltered = false

        for (data in adapter_commodity.adapterItems) {
            if (data.isChecked) {
                isFiltered = true
            }
        }

        if (isFiltered) {
            binding.toolbar.buttonSave.setTextColor(resources.getColor(R.color.colorPrimary))
        } else {
            binding.toolbar.buttonSave.setTextColor(resources.getColor(R.color.grey))
        }
    }
}
