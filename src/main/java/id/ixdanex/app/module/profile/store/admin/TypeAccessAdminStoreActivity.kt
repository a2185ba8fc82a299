/*
 * Shows a fixed list of three admin access types that the user can tick on and off, and closes
 * only when at least one is ticked. onCreate inflates the binding. initConfig then opens Realm,
 * fetches the API helper and token, and builds the item adapter. After that, initUI attaches the
 * adapter to the list, fills it through loadData and wires the listeners through setListener. Each
 * list item holds its own checked state, and checkSelectedItem reads it both to colour the save
 * button and to decide whether saving may go ahead.
 */
package id.ixdanex.app.module.profile.store.admin

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTypeAccessAdminStore
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityTypeAccessAdminStoreBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import io.realm.Realm

class TypeAccessAdminStoreActivity : BaseActivity() {

    lateinit var binding: ActivityTypeAccessAdminStoreBinding
    lateinit var realm: Realm
    lateinit var service: APIHelper
    lateinit var token: Token
    /**
     * The rows are added to adapter, while fastAdapter wraps it and is the object handed to the
     * RecyclerView.
     */
    lateinit var adapter : ItemAdapter<AdapterTypeAccessAdminStore>
    lateinit var fastAdapter : FastAdapter<AdapterTypeAccessAdminStore>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTypeAccessAdminStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // realm is assigned only inside initConfig, so this check avoids an
        // UninitializedPropertyAccessException if the activity is destroyed before that ran or
        // after Realm.getDefaultInstance threw.
        if (::realm.isInitialized) {
            realm.close()
        }
    }

    override fun initConfig() {
        realm = Realm.getDefaultInstance()
        // Each !! throws a NullPointerException when no API helper or token is available, ending
        // onCreate before any UI is built.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Pilih Jenis Akses"
        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = fastAdapter
        binding.revList.isNestedScrollingEnabled = false
        // Rows are added before listeners are set, and loadData ends with checkSelectedItem, so
        // the save button starts in the colour that matches the rows' initial checked state.
        loadData()
        setListener()
    }

    fun loadData() {
        val store = AdapterTypeAccessAdminStore(this)
        store.activity = this
        // The ids 1 to 3 distinguish the three access types, and the title and desc are the text
        // shown on each row.
        store.id = 1L
        store.title = "Kelola Kios"
        store.desc = "Bisa mengatur detail toko dan produk"
        adapter.add(store)
        val store1 = AdapterTypeAccessAdminStore(this)
        store1.activity = this
        store1.id = 2L
        store1.title = "Balas Pesan Pembeli"
        store1.desc = "Bisa membalas chat, diskusi, dan ulasan pembeli."
        adapter.add(store1)
        val store2 = AdapterTypeAccessAdminStore(this)
        store2.activity = this
        store2.id = 3L
        store2.title = "Kelola Pesanan Kios"
        store2.desc = "Bisa mengelola pesanan, tanggapi komplain, dan balas chat pembeli."
        adapter.add(store2)
        checkSelectedItem()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }
        // A tap flips the row's checked state, and returning false reports the click as not
        // consumed. The button colour is recomputed only when checkSelectedItem next runs.
        fastAdapter.onClickListener = { _, _, item, _ ->
            item.setCheck(!item.isChecked)
            false
        }
        binding.buttonSave.setOnClickListener {
            if(checkSelectedItem()){
                finish()
            }
        }
    }

    /**
     * Returns true if any row is checked, and sets the save button to the primary background when
     * it does and to grey otherwise. For an empty list, any returns false.
     */
    fun checkSelectedItem():Boolean{
        val isContains = adapter.adapterItems.any { it.isChecked }
        if(isContains){
            binding.buttonSave.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
        } else{
            binding.buttonSave.setBackgroundResource(R.drawable.rounded_bg_8dp_grey5)
        }
        return isContains
    }
}
