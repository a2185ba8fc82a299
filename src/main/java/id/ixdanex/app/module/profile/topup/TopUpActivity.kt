/*
 * Shows a user's balance and a list of balance-history entries. onCreate inflates the view binding
 * and then calls initConfig, initUI and setListener in that order. initConfig reads the "balance"
 * extra and creates the item adapter and its FastAdapter wrapper. initUI attaches that wrapper to
 * the RecyclerView, prints the formatted balance and fills the list through loadStaticData, and
 * setListener wires the toolbar back button. The adapter pair is the state shared between setup
 * and the method that fills the list.
 */
package id.ixdanex.app.module.profile.topup

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterBalanceHistory
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTopupBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

class TopUpActivity : BaseActivity() {

    lateinit var binding: ActivityTopupBinding

    var balance: String? = "0"
    lateinit var service: APIHelper
    lateinit var token: Token
    lateinit var adapter: ItemAdapter<AdapterBalanceHistory>
    lateinit var fastAdapter: FastAdapter<AdapterBalanceHistory>

    var offset: Int = 0
    var limit: Int = Constants.LIMIT_ITEM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initConfig must run first, because initUI reads the lateinit adapter fields and would
        // throw UninitializedPropertyAccessException if they were not yet set.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initConfig() {
        balance = intent.getStringExtra("balance")
        // A missing extra and an empty extra both become "0", so balance is never null or empty
        // when initUI formats it.
        if (balance === null) balance = "0"
        else if (balance.equals("")) balance = "0"

        // The !! asserts throw NullPointerException here if no API helper or no token is
        // available.
        this.service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!

        adapter = ItemAdapter<AdapterBalanceHistory>()
        // Items added to adapter reach the RecyclerView through this wrapper, which initUI sets as
        // the list's adapter.
        fastAdapter =  FastAdapter.with(adapter)

    }

    override fun initUI() {
        binding.toolbar.title.text = "Detail Saldo"
        binding.revListHistory.layoutManager = LinearLayoutManager(this)
        binding.revListHistory.adapter = fastAdapter
        binding.revListHistory.isNestedScrollingEnabled = false

        binding.totalBalance.text = Util.amountAdapterBig(balance)

        loadStaticData()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }

        // These buttons have no action yet
        binding.toolbar.btnInfo.setOnClickListener {}
        binding.buttonTopUp.setOnClickListener {}
        binding.buttonShowAll.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
            }
        })
    }

    fun loadStaticData() {
        var i:AdapterBalanceHistory

        i = AdapterBalanceHistory(this)
        // Each id is the current item count plus one, read before the add, so the five entries get
        // ids 1 through 5 in order.
        i.id = (adapter.adapterItemCount +1).toLong()
        i.balace = "150000"
        i.date = "2021-05-09T07:21:01.000Z"
        adapter.add(i)

        i = AdapterBalanceHistory(this)
        i.id = (adapter.adapterItemCount +1).toLong()
        i.balace = "150000"
        i.date = "2021-05-09T07:21:01.000Z"
        adapter.add(i)

        i = AdapterBalanceHistory(this)
        i.id = (adapter.adapterItemCount +1).toLong()
        i.balace = "150000"
        i.date = "2021-05-09T07:21:01.000Z"
        adapter.add(i)

        i = AdapterBalanceHistory(this)
        i.id = (adapter.adapterItemCount +1).toLong()
        i.balace = "150000"
        i.date = "2021-05-09T07:21:01.000Z"
        adapter.add(i)

        i = AdapterBalanceHistory(this)
        i.id = (adapter.adapterItemCount +1).toLong()
        i.balace = "150000"
        i.date = "2021-05-09T07:21:01.000Z"
        adapter.add(i)

        // The history layout is shown once the list is filled; showDataNotFound would hide it with
        // GONE, which also takes it out of the layout.
        showData()
    }

    fun showData() {
        binding.layoutHistory.visibility = View.VISIBLE
    }

    fun showDataNotFound() {
        binding.layoutHistory.visibility = View.GONE
    }
}
