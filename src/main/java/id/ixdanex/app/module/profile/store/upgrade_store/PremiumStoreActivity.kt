/*
 * Shows a static info screen with two vertical lists of bullet items under a fixed toolbar title.
 * onCreate runs setup in a fixed order: initConfig builds each list's item adapter and its
 * FastAdapter wrapper, then initUI attaches those wrappers to the RecyclerViews and fills them,
 * then setListener wires the back button. Each list has its own ItemAdapter and FastAdapter pair,
 * and all of its rows are hardcoded AdapterBulletInfo items added once from this activity.
 */
package id.ixdanex.app.module.profile.store.upgrade_store

import android.os.Bundle
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import id.ixdanex.app.adapter.AdapterBulletInfo
import id.ixdanex.app.databinding.ActivityPremiumStoreBinding
import id.ixdanex.app.util.BaseActivity

class PremiumStoreActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other step reads a view from it.
     */
    lateinit var binding: ActivityPremiumStoreBinding

    /**
     * Item adapters hold the rows; each FastAdapter wraps its ItemAdapter and is the object given
     * to its RecyclerView.
     */
    lateinit var adapter_benefit: ItemAdapter<AdapterBulletInfo>
    lateinit var fastAdapterBenefit: FastAdapter<AdapterBulletInfo>

    lateinit var adapter_how_to: ItemAdapter<AdapterBulletInfo>
    lateinit var fastAdapterHowTo: FastAdapter<AdapterBulletInfo>

    /**
     * The order matters: initUI reads the lateinit adapters, so calling it before initConfig would
     * throw UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {
        adapter_benefit = ItemAdapter()
        // Items later added to adapter_benefit are displayed through this wrapper.
        fastAdapterBenefit = FastAdapter.with(adapter_benefit)

        adapter_how_to = ItemAdapter()
        fastAdapterHowTo = FastAdapter.with(adapter_how_to)
    }

    override fun initUI() {
        binding.toolbar.title.text = "Premium Kios"

        binding.revListBenefit.layoutManager = LinearLayoutManager(this)
        binding.revListBenefit.adapter = fastAdapterBenefit
        // With nested scrolling off, this list does not dispatch nested scroll events to an
        // enclosing scrolling parent; the how-to list below gets the same setting.
        binding.revListBenefit.isNestedScrollingEnabled = false

        binding.revListHowTo.layoutManager = LinearLayoutManager(this)
        binding.revListHowTo.adapter = fastAdapterHowTo
        binding.revListHowTo.isNestedScrollingEnabled = false

        // Runs after both adapters are attached, so the rows added here appear in the
        // already-bound lists.
        loadBenefit()
        loadHowTo()
    }

    override fun setListener() {
        // Back only closes this activity; nothing is returned to the caller.
        binding.toolbar.buttonBack.setOnClickListener { finish() }
    }

    /**
     * Appends nine fixed benefit rows to adapter_benefit. Each id is taken from the item count
     * before that row's add, so the ids run 1 to 9 in insertion order. A second call would append
     * nine more rows with ids 10 to 18.
     */
    fun loadBenefit() {
        val adapter = AdapterBulletInfo(this).apply {
            // Worked example: the adapter is empty here, so this row gets 0 + 1 = 1; the next row
            // reads a count of 1 and gets 2.
            id = adapter_benefit.adapterItemCount + 1L
            title = "Dapatkan badge khusus bertanda \"Premium Kios\" pada setiap produkmu."
        }
        adapter_benefit.add(adapter)

        val adapter1 = AdapterBulletInfo(this).apply {
            id = adapter_benefit.adapterItemCount + 1L
            title = "Pantau statistik Kios. Mulai dari pengunjung profil, Kios, hingga daftar pembeli potensial."
        }
        adapter_benefit.add(adapter1)

        val adapter2 = AdapterBulletInfo(this).apply {
            id = adapter_benefit.adapterItemCount + 1L
            title = "Hubungi pengikut Kiosmu dalam waktu yang sama dengan fitur broadcast."
        }
        adapter_benefit.add(adapter2)

        val adapter3 = AdapterBulletInfo(this).apply {
            id = adapter_benefit.adapterItemCount + 1L
            title = "Lebih hemat. Dapatkan bonus saldo top ads hingga 10%."
        }
        adapter_benefit.add(adapter3)

        val adapter4 = AdapterBulletInfo(this).apply {
            id = adapter_benefit.adapterItemCount + 1L
            title = "Gunakan berbagai fitur promosi untuk Kiosmu (voucher cashback, gratis ongkir, dan program promosi Tokoria lainnya)."
        }
        adapter_benefit.add(adapter4)

        val adapter5 = AdapterBulletInfo(this).apply {
            id = adapter_benefit.adapterItemCount + 1L
            title = "Tambah hingga 10 admin untuk mengelola Kios."
        }
        adapter_benefit.add(adapter5)

        val adapter6 = AdapterBulletInfo(this).apply {
            id = adapter_benefit.adapterItemCount + 1L
            title = "Dapatkan domain khusus untuk Kiosmu"
        }
        adapter_benefit.add(adapter6)

        val adapter7 = AdapterBulletInfo(this).apply {
            id = adapter_benefit.adapterItemCount + 1L
            title = "Perluas pasar dengan akses ke pembeli internasional."
        }
        adapter_benefit.add(adapter7)

        val adapter8 = AdapterBulletInfo(this).apply {
            id = adapter_benefit.adapterItemCount + 1L
            title = "Pantau kompetitor di kategori yang sama"
        }
        adapter_benefit.add(adapter8)
    }

    /**
     * Appends five fixed rows to adapter_how_to with ids 1 to 5, counted from this adapter alone,
     * so they repeat the ids used in the benefit list without clashing, since each list has its
     * own FastAdapter.
     */
    fun loadHowTo() {
        val adapter = AdapterBulletInfo(this).apply {
            id = adapter_how_to.adapterItemCount + 1L
            title = "Dapatkan badge khusus bertanda \"Premium Kios\" pada setiap produkmu."
        }
        adapter_how_to.add(adapter)

        val adapter1 = AdapterBulletInfo(this).apply {
            id = adapter_how_to.adapterItemCount + 1L
            title = "Pantau statistik Kios. Mulai dari pengunjung profil, Kios, hingga daftar pembeli potensial."
        }
        adapter_how_to.add(adapter1)

        val adapter2 = AdapterBulletInfo(this).apply {
            id = adapter_how_to.adapterItemCount + 1L
            title = "Hubungi pengikut Kiosmu dalam waktu yang sama dengan fitur broadcast."
        }
        adapter_how_to.add(adapter2)

        val adapter3 = AdapterBulletInfo(this).apply {
            id = adapter_how_to.adapterItemCount + 1L
            title = "Perluas pasar dengan akses ke pembeli internasional."
        }
        adapter_how_to.add(adapter3)

        val adapter4 = AdapterBulletInfo(this).apply {
            id = adapter_how_to.adapterItemCount + 1L
            title = "Pantau kompetitor di kategori yang sama"
        }
        adapter_how_to.add(adapter4)
    }
}
