/*
 * Shows a fixed, hard-coded list of referral reward rules in a vertical RecyclerView. onCreate
 * inflates the binding, then initConfig creates the item adapter, initUI attaches it and fills it
 * through loadData, and setListener wires the back button. The rules are built in code as parent
 * items, and one of them carries a list of lettered child items. The titles contain inline bold
 * markup. No network or stored data is involved.
 */
package id.ixdanex.app.module.profile.referral

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.adapters.FastItemAdapter

import id.ixdanex.app.adapter.AdapterInfoReferral
import id.ixdanex.app.adapter.AdapterInfoReferralParent
import id.ixdanex.app.databinding.ActivityReferralInfoBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import java.util.ArrayList

class ReferralInfoActivity : BaseActivity() {

    lateinit var binding: ActivityReferralInfoBinding
    lateinit var adapter: FastItemAdapter<AdapterInfoReferralParent>

    /**
     * The call order matters. Binding must be inflated first because initConfig uses binding.root,
     * and initConfig must run before initUI because the adapter that initUI attaches and loadData
     * fills is only created in initConfig.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferralInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        adapter = FastItemAdapter()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Tentang Kode Referral"
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = adapter

        // With nested scrolling off, the RecyclerView does not dispatch nested scroll events to a
        // scrolling parent.
        binding.revListData.isNestedScrollingEnabled = false

        loadData()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Clearing first means a repeated call rebuilds the same three parent items instead of
     * appending duplicates. Only the first parent gets children, through arr_data; the other two
     * have a title only.
     */
    fun loadData() {
        adapter.clear()

        val data_parent_1 =  AdapterInfoReferralParent(this)
        data_parent_1.id = 1
        data_parent_1.title = "Bonus Poin Ixdanex untuk kamu dan temanmu yang <b>"+"Upgrade"+"</b> akun menggunakan kode referralmu, dengan ketentuan sebagai berikut:\n"

        // The three children are lettered a, b and c by upgrade duration: 3, 6 and 12 months, with
        // rewards of 5000, 10.000 and 25.000 points.
        val child_list = ArrayList<AdapterInfoReferral>()
        val data_cl_1 =  AdapterInfoReferral(this)
        data_cl_1.id = "<b>a.</b>"
        data_cl_1.title = "Kamu dan temanmu masing-masing akan mendapatkan 5000 poin Ixdanex, jika teman yang kamu undang <b>Upgrade</b> akun untuk durasi 3 bulan"
        child_list.add(data_cl_1)

        val data_cl_2 =  AdapterInfoReferral(this)
        data_cl_2.id = "<b>b.</b>"
        data_cl_2.title = "Kamu dan temanmu masing-masing akan mendapatkan 10.000 poin Ixdanex, jika teman yang kamu undang <b>Upgrade</b> akun untuk durasi 6 bulan\n"
        child_list.add(data_cl_2)

        val data_cl_3 =  AdapterInfoReferral(this)
        data_cl_3.id = "<b>c.</b>"
        data_cl_3.title = "Kamu dan temanmu masing-masing akan mendapatkan 25.000 poin Ixdanex, jika teman yang kamu undang <b>Upgrade</b> akun untuk durasi 12 bulan\n"
        child_list.add(data_cl_3)

        data_parent_1.arr_data = child_list
        adapter.add(data_parent_1)


        val data_parent_2 =  AdapterInfoReferralParent(this)
        data_parent_2.id = 2
        data_parent_2.title = "Kamu akan dapat komisi transaksi Rekening Bersama sebesar 0,1% (maksimum Rp50.000) dari nilai transaksi Rekening Bersama yang telah sukses dilakukan oleh temanmu yang <b>Upgrade</b> akun menggunakan kode referralmu\n"
        adapter.add(data_parent_2)

        val data_parent_3 =  AdapterInfoReferralParent(this)
        data_parent_3.id = 3
        data_parent_3.title = "Tambahan durasi akun premium selama 30 hari untuk kamu dan temanmu yang <b>Upgrade</b> akun menggunakan kode referralmu"

        adapter.add(data_parent_3)

    }

}
