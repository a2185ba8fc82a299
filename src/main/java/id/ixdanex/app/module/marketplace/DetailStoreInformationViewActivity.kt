/*
 * Shows one store's name, description and the shipping couriers and packets it offers, with the
 * store picked by the "slug" intent extra. initConfig reads the slug and sets up Realm, the API
 * service, the token and the list adapter, then initUI wires the list and starts getDetailStore.
 * After the store loads, getShipping fetches the shipping catalogue and loadData keeps only the
 * couriers and packets the store lists. The loading dialog stays up across both requests, and
 * onDestroy cancels whichever call is still running.
 */
package id.ixdanex.app.module.marketplace

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterShipping
import id.ixdanex.app.adapter.AdapterShippingPacket
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityDetailStoreInformationViewBinding
import id.ixdanex.app.model.ResponseShipping
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.model.SelectShipping
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseGetShippingSchema
import id.ixdanex.app.model.schema.ResponseGetStoreSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import io.realm.Realm
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailStoreInformationViewActivity : BaseActivity() {

    private lateinit var binding: ActivityDetailStoreInformationViewBinding
    /**
     * Set only in initConfig; getDetailStore uses slug!!, so it must be non-null before any
     * request is made.
     */
    private var slug: String? = null
    lateinit var service: APIHelper
    lateinit var realm: Realm
    /**
     * Filled by the store response; loadData dereferences it with !!, which holds because
     * getShipping is only started from the store success path.
     */
    private var store: ResponseStore? = null
    var token: Token? = null
    /**
     * Starts empty in initConfig and is replaced by the full catalogue when getShipping succeeds.
     */
    private var listShipping: ArrayList<ResponseShipping>? = null
    /**
     * Both calls are kept in fields so onDestroy can cancel them if they are still in flight.
     */
    var callbackGetShipping: Call<ResponseGetShippingSchema>? = null
    var callbackGetDetailStore: Call<ResponseGetStoreSchema>? = null
    private lateinit var adapter: ItemAdapter<AdapterShipping>
    private lateinit var fastAdapter: FastAdapter<AdapterShipping>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailStoreInformationViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        callbackGetDetailStore?.cancel()
        callbackGetShipping?.cancel()
        // The guard is needed because initConfig finishes before opening Realm when the slug is
        // missing, which leaves the lateinit field unset.
        if (::realm.isInitialized) realm.close()
    }

    override fun initConfig() {
        // Without a slug, the activity finishes and returns before any field, list or request is
        // set up.
        if (intent.getStringExtra("slug") != null) {
            slug = intent.getStringExtra("slug")
        } else {
            finish()
            return
        }
        realm = Realm.getDefaultInstance()
        // The !! throws if Util.getAPIHelper returns null.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        adapter = ItemAdapter()
        listShipping = ArrayList()
        fastAdapter = FastAdapter.with(adapter)
        initUI()
    }

    override fun initUI() {
        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = fastAdapter
        binding.revList.isNestedScrollingEnabled = false

        setListener()

        getDetailStore()
    }

    /**
     * Compares every catalogue courier with every store_shipping entry, matching on shipping_id.
     * For example, store entries (courier 3, packet 10) and (courier 3, packet 11) first create
     * one item for courier 3 holding packet 10. The second entry then finds that item in
     * adapterItems and adds packet 11, so there is one row with two packets.
     */
    fun loadData() {
        for (sg in listShipping!!) {
            for (sc in store!!.store_shipping!!) {
                if (sc.shipping_id == sg.id) {
                    //shipping
                    var isNewData = true
                    var shipping = AdapterShipping(this)
                    shipping.setId(sg.id)
                    shipping.setName(sg.name)
                    shipping.setSrc(sg.image)

                    // reuse the item already in the list so its packets get merged
                    for (shpg in adapter.adapterItems) {
                        if (shpg.getId() == sg.id) {
                            isNewData = false
                            shipping = shpg
                            break
                        }
                    }

                    //packet
                    if (sg.packet!!.isEmpty()) {
                        val ship = SelectShipping()
                        ship.id = sg.id
                        ship.name = sg.name
                        ship.image = sg.image
                        ship.shipping_packet_id = -1
                        shipping.setShippingData(ship)
                    } else {
                        // Only the packet whose id equals the store's shipping_packet_id is used.
                        // If none matches, no packet is added, but a new courier item is still
                        // added below.
                        val packet = sg.packet!!.firstOrNull { it.id == sc.shipping_packet_id }
                        if (packet != null) {
                            val packetData = AdapterShippingPacket(this)
                            packetData.id = packet.id
                            packetData.name = packet.name
                            packetData.code = packet.code
                            // Price and estimate are fixed here rather than taken from the
                            // catalogue packet.
                            packetData.price_min = "0"
                            packetData.etd = ""

                            val ship = SelectShipping()
                            ship.id = sg.id
                            ship.name = sg.name
                            ship.image = sg.image
                            ship.shipping_packet_id = packet.id
                            ship.shipping_packet_name = packet.name
                            packetData.shippingData = ship
                            shipping.getArrSub().add(packetData)
                        }
                    }

                    // Items reused from the list are already in the adapter, so only newly built
                    // ones are added.
                    if (isNewData) {
                        adapter.add(shipping)
                    }
                }
            }
        }
        // The shipping section is hidden when nothing matched, which includes a store with no
        // shipping entries.
        if (adapter.adapterItemCount == 0) {
            binding.layoutShipping.visibility = View.GONE
        } else {
            binding.layoutShipping.visibility = View.VISIBLE
        }
    }
    
    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { finish() }
    }

    fun getDetailStore() {
        // On success this dialog is not dismissed here; getShipping dismisses it, so it covers
        // both requests.
        showLoading()

        // Retry dismisses the error dialog and reissues the whole store request, which leads to
        // the shipping request again on success.
        val dialog_listennerDialog_retry = View.OnClickListener {
            dialog!!.dismiss()
            getDetailStore()
        }
        val dialog_listennerDialog_cancel = View.OnClickListener { dialog!!.dismiss() }

        // With a saved token, the authenticated endpoint is used with a "bearer " prefix;
        // otherwise the open endpoint is called with the slug alone.
        callbackGetDetailStore = if (token != null) {
            service.getDetailStore("bearer " + token!!.data, slug!!)
        } else {
            service.getDetailStoreOpen(slug!!)
        }
        callbackGetDetailStore!!.enqueue(object : Callback<ResponseGetStoreSchema> {
            override fun onResponse(call: Call<ResponseGetStoreSchema>, response: Response<ResponseGetStoreSchema>) {
                if (response.isSuccessful) {
                    // A successful HTTP response is assumed to carry a body, so a null body throws
                    // here.
                    val data: ResponseGetStoreSchema = response.body()!!
                    if (data.statusCode == 200) {
                        val s = data.data
                        store = s
                        var name = store!!.name
                        // Name and description both pass through Util.checkSensored before
                        // display, and a blank description is shown as "-".
                        name = Util.checkSensored(name!!)
                        binding.toolbar.title.text = name

                        var desc = store!!.description
                        desc = Util.checkSensored(desc!!)
                        if (desc.trim().isEmpty()) desc = "-"
                        binding.description.text = desc

                        // Shipping is fetched only after the store is set, which is the order
                        // loadData depends on.
                        getShipping()
                    } else {
                        // A response with a status code other than 200 is shown as a snackbar with
                        // the server message, and the shipping step is skipped.
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(this@DetailStoreInformationViewActivity, binding.root, data.message!!, true, 10)
                    }
                } else {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@DetailStoreInformationViewActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetStoreSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, dialog_listennerDialog_retry, dialog_listennerDialog_cancel)
            }
        })
    }

    fun getShipping() {
        val dialog_listennerDialog_retry = View.OnClickListener {
            dialog!!.dismiss()
            getShipping()
        }
        val dialog_listennerDialog_cancel = View.OnClickListener { dialog!!.dismiss() }
        callbackGetShipping = service.getShipping(true)
        callbackGetShipping!!.enqueue(object : Callback<ResponseGetShippingSchema> {
            override fun onResponse(call: Call<ResponseGetShippingSchema>, response: Response<ResponseGetShippingSchema>) {
                // The dialog is dismissed before any branch, closing the loading dialog opened by
                // getDetailStore.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val data: ResponseGetShippingSchema = response.body()!!
                    if (data.statusCode == 200) {
                        // Replaces the list and rebuilds the rows from it together with the store
                        // fetched earlier.
                        listShipping = data.data!!
                        loadData()
                    } else showAlert(getString(R.string.text_warning), "" + data.message) { dialog!!.dismiss() }
                } else showAlert(getString(R.string.text_warning), Util.parseError(response).toString()) { dialog!!.dismiss() }
            }

            // A network failure offers retry of only the shipping request, because the store data
            // is already loaded.
            override fun onFailure(call: Call<ResponseGetShippingSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, dialog_listennerDialog_retry, dialog_listennerDialog_cancel)
            }
        })
    }
}
