/*
 * Lets a seller pick which shipping services and packets a product offers, then saves that choice
 * to the server. On every resume initConfig reads the product slug from the intent, rebuilds the
 * adapters and starts a chain of calls: getDetailProduct, then initUI, then getShipping.
 * getShipping builds a two-level list of service rows, each holding packet rows, and preselects
 * rows from the store's default shipping or from the product's saved entries. On save,
 * addShippingProduct compares the current ticks with the saved entries. It posts the new choices,
 * then deletes the unticked saved ones, and finally returns a result through onBackPressed. The
 * calls depend on that order, because the adapters, product and listShippingProduct must already
 * be set when later steps read them.
 */
package id.ixdanex.app.module.profile.product

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterChooseShipping
import id.ixdanex.app.adapter.AdapterChooseShippingPacket
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityChooseShippingProductBinding
import id.ixdanex.app.model.RequestShipping
import id.ixdanex.app.model.RequestShippingProduct
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseShippingProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListShippingProductSchema
import id.ixdanex.app.model.schema.ResponseGetProductSchema
import id.ixdanex.app.model.schema.ResponseGetShippingSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import io.realm.Realm
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChooseShippingProductActivity : BaseActivity() {
    private lateinit var binding: ActivityChooseShippingProductBinding
    /**
     * Each pending request is kept in a field so that onResume and onDestroy can cancel it.
     */
    var callbackGetShipping: Call<ResponseGetShippingSchema>? = null
    var callbackGetProduct: Call<ResponseGetProductSchema>? = null
    var callbackGetListShippingProduct: Call<ResponseGetListShippingProductSchema>? = null
    var callbackAddShippingProduct: Call<GeneralSchema>? = null
    var callbackDeleteShippingProduct: Call<GeneralSchema>? = null

    /**
     * Outer list with one AdapterChooseShipping row per shipping service; each row owns its own
     * inner ItemAdapter of AdapterChooseShippingPacket rows.
     */
    private lateinit var adapter: ItemAdapter<AdapterChooseShipping>
    private lateinit var fastAdapter: FastAdapter<AdapterChooseShipping>

    var slugProduct: String? = null
    var product: ResponseProduct? = null
    /**
     * Read from the intent with a default of true. While it is true, back navigation is refused
     * and preselection uses the store defaults instead of the product's saved entries; a completed
     * save sets it to false.
     */
    var isNew = true
    /**
     * Shipping entries already saved on this product, filled only by getShippingProduct. It stays
     * empty on the isNew path, so addShippingProduct then sends every ticked packet and builds no
     * deletions.
     */
    var listShippingProduct = ArrayList<ResponseShippingProduct>()

    lateinit var service: APIHelper
    var realm: Realm? = null
    var token: Token? = null
    var storeUser: Store? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseShippingProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        callbackGetProduct?.cancel()
        callbackGetShipping?.cancel()
        callbackAddShippingProduct?.cancel()
        callbackDeleteShippingProduct?.cancel()
        callbackGetListShippingProduct?.cancel()
        realm?.close()
        super.onDestroy()
    }

    /**
     * Pending loads are cancelled and initConfig runs again, so each resume rebuilds the adapters
     * and repeats the whole load chain.
     */
    override fun onResume() {
        super.onResume()
        callbackGetProduct?.cancel()
        callbackGetShipping?.cancel()
        callbackGetListShippingProduct?.cancel()
        initConfig()
    }

    /**
     * Leaving is only allowed once a save has set isNew to false; the caller then receives
     * isFinish and the product slug with RESULT_OK.
     */
    override fun onBackPressed() {
        if (!isNew) {
            val intent = Intent()
            intent.putExtra("isFinish", true)
            intent.putExtra("slug_product", slugProduct)
            setResult(RESULT_OK, intent)
            finish()
        }else{
            showCustomSnackbar(this, binding.root, "Harap Selesaikan pemilihan pengiriman", true, 10)
        }
    }

    override fun initConfig() {
        // With no slug there is nothing to edit, so the activity closes at once.
        if (intent.getStringExtra("slug_product") != null) {
            slugProduct = intent.getStringExtra("slug_product")
            isNew = intent.getBooleanExtra("isNew", true)

            // Any Realm opened on an earlier resume is closed before a new default instance
            // replaces it.
            realm?.close()
            realm = Realm.getDefaultInstance()
            token = IxdanexApplication.getInstance(this).token
            // A null API helper throws a NullPointerException here.
            service = Util.getAPIHelper(this)!!
            storeUser = IxdanexApplication.getInstance(this).storeUser
            // New adapters are created on each run, but they are bound to the RecyclerView only in
            // initUI, which waits for the product detail to load.
            adapter = ItemAdapter()
            fastAdapter = FastAdapter.with(adapter)

            getDetailProduct()
        }else{
            finish()
        }
    }

    /**
     * Runs only from getDetailProduct's success branch, so product is already set when shipping
     * loads.
     */
    override fun initUI() {
        binding.toolbarDefault.title.text = "Pengiriman"
        binding.toolbarDefault.buttonNext.text = "Simpan"
        binding.toolbarDefault.buttonNext.setTextColor(resources.getColor(R.color.colorPrimary))
        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = fastAdapter
        binding.revList.isNestedScrollingEnabled = false
        setListener()
        getShipping()
    }

    override fun setListener() {
        binding.toolbarDefault.buttonBack.setOnClickListener { finish() }
        binding.toolbarDefault.buttonNext.setOnClickListener {
            if (isReady()) {
                addShippingProduct()
            }
        }
    }

    /**
     * Scans every packet row of every service and returns true if at least one is ticked.
     * return@forEach only ends the current lambda call, so the scan goes on, but the result stays
     * true once set.
     */
    fun isReady() : Boolean {
        var isReady = false
        for (adapterShipping in adapter.adapterItems) {
            adapterShipping.adapter.adapterItems.forEach {
                if (it.isChoose) {
                    isReady = true
                    return@forEach
                }
            }
        }

        if (!isReady) {
            showCustomSnackbar(this, binding.root, "Pilih Minimal 1 Pengiriman", true, 10)
        }

        return isReady
    }

    /**
     * Ticks the packet rows that match the store's default shipping entries and stores each
     * entry's id in idData. Example: an entry with shipping_id 3 and shipping_packet_id 7 finds
     * the service row with id 3, then its packet row with id 7.
     */
    fun loadDataShippingStore() {
        Log.d("OkLoadStore", "${storeUser!!.store_shipping!!.size}")
        for (ss in storeUser!!.store_shipping!!) {
            for (adapterShipping in adapter.adapterItems) {
                if (ss.shipping_id == adapterShipping.id) {
                    // A null packet id matches row 0, the only row that getShipping creates for a
                    // service without packets.
                    if (ss.shipping_packet_id == null) {
                        (adapterShipping.adapter.getAdapterItem(0) as AdapterChooseShippingPacket).idData = ss.id
                        (adapterShipping.adapter.getAdapterItem(0) as AdapterChooseShippingPacket).isChoose = true
                        // Once the matching service is handled, the remaining service rows are
                        // skipped for this entry.
                        break
                    }else{
                        // Services with an id below 2 always tick their first row, whatever packet
                        // id the entry carries.
                        if (ss.shipping_id!! < 2) {
                            (adapterShipping.adapter.getAdapterItem(0) as AdapterChooseShippingPacket).idData = ss.id
                            (adapterShipping.adapter.getAdapterItem(0) as AdapterChooseShippingPacket).isChoose = true
                            break
                        }else{
                            var isFind = false

                            for (packet in adapterShipping.adapter.adapterItems) {
                                if (ss.shipping_packet_id == packet.id) {
                                    packet.idData = ss.id
                                    packet.isChoose = true
                                    isFind = true
                                    break
                                }
                            }

                            // If no packet matched, the scan carries on to the later service rows
                            // for the same entry.
                            if (isFind) {
                                break
                            }
                        }
                    }
                }
            }
        }

        // One refresh after all entries are applied shows the new ticks.
        fastAdapter.notifyAdapterDataSetChanged()
    }

    /**
     * Uses the same matching as loadDataShippingStore, but against the product's saved entries.
     * Their numeric ids are converted with toInt and toLong to fit the row ids.
     */
    fun loadDataShippingProduct() {
        for (shippingProduct in listShippingProduct) {
            for (adapterShipping in adapter.adapterItems) {
                if (shippingProduct.shipping_id == adapterShipping.id!!) {
                    if (shippingProduct.shipping_packet_id == null) {
                        (adapterShipping.adapter.getAdapterItem(0) as AdapterChooseShippingPacket).idData = shippingProduct.id!!.toInt()
                        (adapterShipping.adapter.getAdapterItem(0) as AdapterChooseShippingPacket).isChoose = true
                        break
                    }else{
                        if (shippingProduct.shipping_id!! < 2) {
                            (adapterShipping.adapter.getAdapterItem(0) as AdapterChooseShippingPacket).idData = shippingProduct.id!!.toInt()
                            (adapterShipping.adapter.getAdapterItem(0) as AdapterChooseShippingPacket).isChoose = true
                            break
                        }else{
                            var isFind = false

                            for (packet in adapterShipping.adapter.adapterItems) {
                                // The row id is widened to Long so it can be compared with the
                                // saved entry's packet id.
                                if (shippingProduct.shipping_packet_id == packet.id!!.toLong()) {
                                    packet.idData = shippingProduct.id!!.toInt()
                                    packet.isChoose = true
                                    isFind = true
                                    break
                                }
                            }

                            if (isFind) {
                                break
                            }
                        }
                    }
                }
            }
        }

        fastAdapter.notifyAdapterDataSetChanged()
    }

    /**
     * Loads all shipping services and turns each one into a service row with its packet rows. On
     * success it starts preselection; on failure it offers a retry that reruns this method.
     */
    fun getShipping() {
        showLoading()

        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getShipping()
        }

        val listener2 = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        callbackGetShipping = service.getShipping(true)
        callbackGetShipping!!.enqueue(object : Callback<ResponseGetShippingSchema> {
            override fun onResponse(call: Call<ResponseGetShippingSchema>, response: Response<ResponseGetShippingSchema>) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        for (shipping in schema.data!!) {
                            val adapterChooseShipping = AdapterChooseShipping(this@ChooseShippingProductActivity)
                            adapterChooseShipping.id = shipping.id
                            adapterChooseShipping.src = shipping.image
                            adapterChooseShipping.adapter = ItemAdapter()

                            // A service without packets gets a single packet row with id 0 that
                            // carries the service name, while the service row's own name stays
                            // null. addShippingProduct uses that null name to tell the two kinds
                            // of service apart.
                            if (shipping.packet!!.size == 0) {
                                val adapterChooseShippingPacket = AdapterChooseShippingPacket(this@ChooseShippingProductActivity)
                                adapterChooseShippingPacket.id = 0
                                adapterChooseShippingPacket.name = shipping.name

                                adapterChooseShipping.adapter.add(adapterChooseShippingPacket)
                                adapterChooseShipping.dataService.add(adapterChooseShippingPacket)
                            }else{
                                adapterChooseShipping.name = shipping.name
                                for (packet in shipping.packet!!) {
                                    val adapterChooseShippingPacket = AdapterChooseShippingPacket(this@ChooseShippingProductActivity)
                                    adapterChooseShippingPacket.id = packet.id
                                    adapterChooseShippingPacket.name = packet.name
                                    // Weight and distance text is filled only for packets that
                                    // have a min value.
                                    if (packet.min != null) {
                                        adapterChooseShippingPacket.minWeight = packet.min.toString()
                                        adapterChooseShippingPacket.maxWeight = packet.max.toString()
                                        adapterChooseShippingPacket.distance = packet.distance.toString()
                                    }

                                    adapterChooseShipping.adapter.add(adapterChooseShippingPacket)
                                    adapterChooseShipping.dataService.add(adapterChooseShippingPacket)
                                }
                            }

                            adapter.add(adapterChooseShipping)
                        }

                        // New products start from the store defaults; existing ones first fetch
                        // their saved entries.
                        if (isNew) {
                            loadDataShippingStore()
                        }else{
                            getShippingProduct()
                        }
                    }else{
                        showAlert(getString(R.string.text_warning), "" + schema.message, View.OnClickListener() {
                            checkDialogDismissable(dialog)
                        })
                    }
                } else {
                    showAlert(getString(R.string.text_warning), "" + Util.parseError(response), View.OnClickListener() {
                        checkDialogDismissable(dialog)
                    })
                }
            }

            override fun onFailure(call: Call<ResponseGetShippingSchema>, t: Throwable) {
                // A call cancelled by onResume or onDestroy returns quietly, so no dialog appears
                // on a screen that is reloading or closing.
                if (call.isCanceled) return
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

    /**
     * Builds two lists from the ticks: listShipping holds packets to add, and listDelete holds
     * saved entries whose packet is now unticked. It posts the additions first and the deletions
     * after that succeeds.
     */
    fun addShippingProduct() {
        showLoading()

        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            addShippingProduct()
        }

        val listener2 = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        var listShipping = ArrayList<RequestShipping>()
        var listDelete = ArrayList<RequestShipping>()

        // Packets already saved on the product are not sent again; saved packets that were unchosen are deleted.
        for (adapterShipping in adapter.adapterItems) {
            for (adapterPacket in adapterShipping.adapter.adapterItems) {
                var isChoose = adapterPacket.isChoose
                var isDelete = false

                // A service without packets has only one row, so matching a saved entry by
                // shipping id alone is enough.
                if (adapterShipping.name == null) {
                    if (listShippingProduct.size > 0) {
                        for (shippingProduct in listShippingProduct) {
                            if (adapterShipping.id == shippingProduct.shipping_id) {
                                if (adapterPacket.isChoose) {
                                    isChoose = false
                                }else{
                                    // A row counts for deletion only if preselection gave it an
                                    // idData, meaning a saved entry exists for it.
                                    isDelete = adapterPacket.idData != null
                                }

                                break
                            }
                        }
                    }
                }else{
                    if (listShippingProduct.size > 0) {
                        for (shippingProduct in listShippingProduct) {
                            // Packet services match on both packet id and shipping id. A saved
                            // entry without a packet id matches the first packet row, as in
                            // loadDataShippingProduct.
                            if (adapterPacket.id == (shippingProduct.shipping_packet_id?.toInt() ?: adapterShipping.adapter.getAdapterItem(0).id) &&
                                adapterShipping.id == shippingProduct.shipping_id) {
                                if (adapterPacket.isChoose) {
                                    isChoose = false
                                }else{
                                    isDelete = adapterPacket.idData != null
                                }

                                break
                            }
                        }
                    }
                }

                // Example: a ticked packet 7 of service 3 with no saved entry stays chosen and is
                // sent as shipping_id 3, shipping_packet_id 7.
                if(isChoose) {
                    val requestShipping = RequestShipping()
                    requestShipping.shipping_id = adapterShipping.id
                    requestShipping.shipping_packet_id = adapterPacket.id
                    listShipping.add(requestShipping)
                }

                // Deletions are only built when saved entries were loaded, so store-default idData
                // values on the isNew path never produce deletions.
                if (listShippingProduct.size > 0 && isDelete) {
                    val requestShipping = RequestShipping()
                    requestShipping.id = adapterPacket.idData
                    listDelete.add(requestShipping)
                }
            }
        }

        // With nothing to add, no request is made, so the loading dialog is dismissed here before
        // going on to deletion or exit.
        if (listShipping.size == 0) {
            checkDialogDismissable(dialog)
            if (listDelete.size > 0) {
                deleteShippingProduct(listDelete)
            }else{
                // Clearing isNew lets onBackPressed take its finishing path.
                isNew = false
                onBackPressed()
            }
        }else{
            val requestShippingProduct = RequestShippingProduct()
            requestShippingProduct.id = product!!.id
            requestShippingProduct.shipping = listShipping

            // The stored token is sent as a bearer Authorization value.
            callbackAddShippingProduct = service.addShippingProduct("bearer ${token!!.data}", requestShippingProduct)
            callbackAddShippingProduct?.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                    checkDialogDismissable(dialog)

                    if (response.isSuccessful) {
                        val schema = response.body()!!
                        if (schema.statusCode != null && schema.statusCode == 200) {
                            // Deletions run only after the additions succeeded, so a failed add
                            // leaves the saved entries untouched.
                            if (listDelete.size > 0) {
                                deleteShippingProduct(listDelete)
                            }else{
                                isNew = false
                                onBackPressed()
                            }
                        }else{
                            showCustomSnackbar(this@ChooseShippingProductActivity, binding.root, schema.message!!, true, 10)
                        }
                    } else {
                        showCustomSnackbar(this@ChooseShippingProductActivity, binding.root, Util.parseError(response)!!, true, 10)
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    checkDialogDismissable(dialog)
                    // The retry listener reruns addShippingProduct, which rebuilds both lists from
                    // the current ticks.
                    handleLoadFailure(t, listener, listener2)
                }
            })
        }
    }

    /**
     * Removes saved entries by their id alone, under the current product's id. Success ends the
     * screen the same way a save without deletions does.
     */
    fun deleteShippingProduct(listDelete : ArrayList<RequestShipping>) {
        showLoading()

        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            // A retry resends the same deletion list captured at the first attempt.
            deleteShippingProduct(listDelete)
        }

        val listener2 = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        val requestShippingProduct = RequestShippingProduct()
        requestShippingProduct.id = product!!.id
        requestShippingProduct.shipping = listDelete

        callbackDeleteShippingProduct = service.deleteShippingProduct("bearer ${token!!.data}", requestShippingProduct)
        callbackDeleteShippingProduct?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        isNew = false
                        onBackPressed()
                    }else{
                        showCustomSnackbar(this@ChooseShippingProductActivity, binding.root, schema.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@ChooseShippingProductActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

    /**
     * First network step of the chain; the fetched product supplies the id that addShippingProduct
     * and deleteShippingProduct send.
     */
    fun getDetailProduct() {
        showLoading()

        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getDetailProduct()
        }

        val listener2 = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        callbackGetProduct = service.getDetailMyProduct("bearer ${token!!.data}", slugProduct!!)
        callbackGetProduct!!.enqueue(object : Callback<ResponseGetProductSchema> {
            override fun onResponse(call: Call<ResponseGetProductSchema>, response: Response<ResponseGetProductSchema>) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        // Building the UI only after product is set keeps later steps from reading
                        // a null product.
                        product = schema.data
                        initUI()
                    }else{
                        showCustomSnackbar(this@ChooseShippingProductActivity, binding.root, schema.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@ChooseShippingProductActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetProductSchema>, t: Throwable) {
                if (call.isCanceled) return
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

    /**
     * Fetches the entries already saved on this product, using the same slug as getDetailProduct.
     */
    fun getShippingProduct() {
        showLoading()

        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getShippingProduct()
        }

        val listener2 = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        callbackGetListShippingProduct = service.getListShippingProduct("bearer ${token!!.data}", slugProduct!!)
        callbackGetListShippingProduct!!.enqueue(object : Callback<ResponseGetListShippingProductSchema> {
            override fun onResponse(call: Call<ResponseGetListShippingProductSchema>, response: Response<ResponseGetListShippingProductSchema>) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        // A null data field keeps the list that is already held.
                        if (schema.data != null) {
                            listShippingProduct = schema.data!!
                        }

                        // A product with no saved entries falls back to the store defaults for its
                        // preselection.
                        if (listShippingProduct.size == 0) {
                            Log.d("OkLoad", "store")
                            loadDataShippingStore()
                        }else{
                            Log.d("OkLoad", "product")
                            loadDataShippingProduct()
                        }
                    }else{
                        showCustomSnackbar(this@ChooseShippingProductActivity, binding.root, schema.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@ChooseShippingProductActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListShippingProductSchema>, t: Throwable) {
                if (call.isCanceled) return
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listener2)
            }
        })
    }
}
