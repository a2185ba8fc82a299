/*
 * Lists a store's admins and lets the user open one for editing or add another while slots remain.
 * initConfig creates the service, the token and a FastAdapter over an ItemAdapter, then calls
 * initUI, which binds the RecyclerView and calls setListener. onResume and swipe refresh both
 * clear the list and call loadData, so the list is rebuilt when the user returns from the add or
 * update screens. The number of free slots is max minus the item count, and it is passed to
 * AddAdminStoreActivity as "sisa".
 */
package id.ixdanex.app.module.profile.store.admin

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterManagementAdminStore
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityManagementAdminStoreBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

class ManagementAdminStoreActivity : BaseActivity() {

    lateinit var binding : ActivityManagementAdminStoreBinding
    lateinit var service : APIHelper
    lateinit var token : Token
    lateinit var adapter : ItemAdapter<AdapterManagementAdminStore>
    lateinit var fastAdapter : FastAdapter<AdapterManagementAdminStore>

    /**
     * Admin slot limit; every free-slot count here is taken against it.
     */
    var max = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManagementAdminStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // loadData only appends, so clearing first stops entries from doubling on each resume.
        // adapter is already set because onCreate runs before onResume.
        adapter.clear()
        loadData()
    }

    override fun initConfig() {
        service =  Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Pengaturan Admin Kios"

        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false

        setListener()
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                adapter.clear()
                loadData()
                // Both timer callbacks clear the refresh spinner, and onFinish clears it about 2
                // seconds after start.
                object : CountDownTimer(2000,1000) {
                    override fun onTick(p0: Long) {
                        binding.swipeRefresh.isRefreshing = false
                    }

                    override fun onFinish() { binding.swipeRefresh.isRefreshing = false }

                }.start()
            }

        })
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener { finish() }
        binding.buttonAddAdmin.setOnClickListener {
            // With two listed admins and max 3, sisa is 1.
            val sisa = max-adapter.adapterItemCount
            val intent = Intent(this,AddAdminStoreActivity::class.java)
            intent.putExtra("sisa",sisa)
            startActivity(intent)
        }
        // Passes the clicked list position as "index" and returns false, so the click is not
        // marked as consumed.
        fastAdapter.onClickListener = {_,_,_,index ->
            val intent = Intent(this,UpdateAdminStoreActivity::class.java)
            intent.putExtra("index",index)
            startActivity(intent)
            false
        }
    }

    /**
     * Appends two fixed sample admins with ids 1 and 2, then shows or hides the add controls based
     * on the slots left. With max 3, sisa comes to 1, so the info text and the add button are
     * shown.
     */
    fun loadData() {
        // Sample admin entries
        for(x in 0 until 2) {
            val ad = AdapterManagementAdminStore(this@ManagementAdminStoreActivity)
            ad.id = (x+1).toLong()
            ad.label = "Admin ${x+1}"
            ad.name = "Sample0${x+1}"
            ad.email = "sample0${x+1}@mail.example"
            ad.phone = "08000000000${x+1}"
            adapter.add(ad)
        }

        val sisa = max-adapter.adapterItemCount

        // Only exactly zero hides the controls; a negative count would go to the else branch and
        // be shown in the text.
        if(sisa == 0) {
            binding.layoutInfo.visibility = View.GONE
            binding.buttonAddAdmin.visibility = View.GONE
        } else {
            binding.layoutInfo.visibility = View.VISIBLE
            binding.buttonAddAdmin.visibility = View.VISIBLE
            val txt = "Kamu punya <strong>$sisa</strong> slot admin kios dari Premium Kios."
            binding.layoutInfo.text = Util.loadHtmlView(txt,binding.layoutInfo)

        }
    }


}
