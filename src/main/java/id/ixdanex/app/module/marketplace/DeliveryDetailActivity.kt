/*
 * Shows a delivery detail screen with a source location, the receiver's name and address, and a
 * list of courier options. onCreate inflates the view binding, then calls initConfig, initUI and
 * setListener in that order. initConfig must come first because initUI attaches the FastAdapter it
 * creates, and initUI ends by calling loadData, which fills the bound views and adds courier rows
 * to the shared ItemAdapter.
 */
package id.ixdanex.app.module.marketplace

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterCourierType
import id.ixdanex.app.databinding.ActivityDeliveryDetailBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

class DeliveryDetailActivity: BaseActivity()
{
    /**
     * Assigned in onCreate before any other method uses views; being lateinit, reading it earlier
     * throws.
     */
    lateinit var binding: ActivityDeliveryDetailBinding

    var source_location: String? = null
    var receiver_name: String? = null
    var receiver_desc: String? = null
    var receiver_address: String? = null

    /**
     * Holds the courier rows; fastAdapterCourier wraps it, so items added here show in the
     * RecyclerView.
     */
    lateinit var adapter_courier_type: ItemAdapter<AdapterCourierType>
    lateinit var fastAdapterCourier: FastAdapter<*>


    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        binding = ActivityDeliveryDetailBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig()
    {
        adapter_courier_type = ItemAdapter()
        fastAdapterCourier = FastAdapter.with(adapter_courier_type)
    }

    override fun initUI()
    {
        binding.toolbar.title.text = getString(R.string.text_delivery)

        binding.revListCourierType.layoutManager = LinearLayoutManager(this)
        binding.revListCourierType.adapter = fastAdapterCourier
        binding.revListCourierType.isNestedScrollingEnabled = false


        loadData()
    }

    override fun setListener()
    {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }
    }

    // Fills the screen with fixed sample receiver and courier data
    fun loadData()
    {
        source_location = "Kota Malang"
        receiver_name = "Rina Sampel"
        receiver_desc = "Alamat Palsu"
        receiver_address = "Jl. Contoh Raya 5, Kel. Percobaan, Kota Teladan, 10000 [ Note : Blok A no.1 RT 001/ RW 01 ]"

        binding.sourceLocation.text = source_location
        // Renders the name as bold HTML in grey_darker, followed by the description in
        // parentheses; the !! relies on receiver_name being set a few lines above.
        binding.receiverName.text = Util.loadHtmlView("${Util.boldTextHtmlColor(receiver_name!!, resources.getColor(R.color.grey_darker), true)} ($receiver_desc)", binding.receiverName)
        binding.receiverAddress.text = receiver_address


        // One variable is reused, but each block builds a new instance before setting fields, so
        // the added rows are separate objects.
        var temp_cureer_type: AdapterCourierType

        temp_cureer_type = AdapterCourierType(this)
        // Each id is the current item count plus one, so on an empty adapter the couriers get ids
        // 1, 2 and 3; calling loadData again would append further rows with ids 4, 5 and 6.
        temp_cureer_type.id = (adapter_courier_type.adapterItemCount + 1).toLong()
        temp_cureer_type.courier_name = "Dejavu Express"
        temp_cureer_type.delivery_estimation = "6 - 10 Hari"
        // The fee is kept as a digit string with no currency sign.
        temp_cureer_type.delivery_fee = "300000"
        adapter_courier_type.add(temp_cureer_type)

        temp_cureer_type = AdapterCourierType(this)
        temp_cureer_type.id = (adapter_courier_type.adapterItemCount + 1).toLong()
        temp_cureer_type.courier_name = "SN Cargo"
        temp_cureer_type.delivery_estimation = "4 - 8 Hari"
        temp_cureer_type.delivery_fee = "450000"
        adapter_courier_type.add(temp_cureer_type)

        temp_cureer_type = AdapterCourierType(this)
        temp_cureer_type.id = (adapter_courier_type.adapterItemCount + 1).toLong()
        temp_cureer_type.courier_name = "Indah Logistik Cargo"
        temp_cureer_type.delivery_estimation = "2 - 4 Hari"
        temp_cureer_type.delivery_fee = "600000"
        adapter_courier_type.add(temp_cureer_type)
    }

}
