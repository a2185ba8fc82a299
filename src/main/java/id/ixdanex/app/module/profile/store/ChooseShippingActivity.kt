/*
 * Lets the store pick which shipping options and packets it offers, then syncs that choice with
 * the server. On each resume, initConfig either opens the location screen or runs initUI, whose
 * getShipping reply builds a two-level list of options and their packets. loadData then ticks the
 * packets already saved on the cached store and only then wires the click listeners. Saving runs
 * addStallShipping, which compares the list with store_shipping and chains add, then delete, then
 * getStoreMe; that last call refreshes the store in Realm and the application before returning
 * RESULT_OK. Each pending Retrofit call is kept in a field so onDestroy can cancel it.
 */
package id.ixdanex.app.module.profile.store

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterChooseShipping
import id.ixdanex.app.adapter.AdapterChooseShippingPacket
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityChooseShippingBinding
import id.ixdanex.app.model.RequestShipping
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetShippingSchema
import id.ixdanex.app.model.schema.ResponseGetStoreDBSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.FirstTimePreference
import io.realm.Realm
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shares the Store held by IxdanexApplication and the Store rows in Realm; after a save both are
 * replaced with the server's copy, and onBackPressed reads that copy to decide whether the screen
 * may close.
 */
class ChooseShippingActivity : BaseActivity() {

    private lateinit var binding: ActivityChooseShippingBinding

    /**
     * Read again in every initConfig; its data is sent as "bearer " + data on the add, delete,
     * store and product calls, and !! throws there if it is null.
     */
    var token: Token? = null
    lateinit var service: APIHelper
    /**
     * Refreshed from the application in initConfig and onBackPressed; its store_shipping list is
     * the saved state that loadData marks and addStallShipping compares against.
     */
    var storeUser: Store? = null

    /**
     * Opened once, on the first initConfig, and reused across resumes; closed in onDestroy.
     */
    var realm: Realm? = null

    /**
     * Outer list with one AdapterChooseShipping per shipping option, each holding its own inner
     * ItemAdapter of packets; both levels are rebuilt on every initConfig.
     */
    private lateinit var fastAdapter : FastAdapter<AdapterChooseShipping>
    private lateinit var adapter: ItemAdapter<AdapterChooseShipping>

    /**
     * Kept so onDestroy can cancel any request still in flight.
     */
    var callbackGetShipping: Call<ResponseGetShippingSchema>? = null
    var callbackAddStoreShipping: Call<GeneralSchema>? = null
    var callbackDeleteStoreShipping: Call<GeneralSchema>? = null
    var callbackGetStoreMe: Call<ResponseGetStoreDBSchema>? = null
    var callbackGetProducts: Call<ResponseGetListProductQuerySchema>? = null

    /**
     * Starts true and is set back to true whenever no packet of the tracked option is ticked; the
     * print-label popup shows only while it is true, and that popup's button sets it false.
     */
    var isFirstJNE: Boolean = true

    /**
     * Only inflates and sets the layout; all loading happens in onResume through initConfig.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseShippingBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun onDestroy() {
        callbackGetShipping?.cancel()
        callbackAddStoreShipping?.cancel()
        callbackDeleteStoreShipping?.cancel()
        callbackGetStoreMe?.cancel()
        callbackGetProducts?.cancel()
        realm?.close()
        super.onDestroy()
    }

    /**
     * initConfig runs on every resume, not only after onCreate, so coming back from
     * UpdateStoreLocationActivity fetches the shipping list again into fresh adapters.
     */
    override fun onResume() {
        super.onResume()
        initConfig()
    }

    /**
     * Closing is allowed only when the store held by the application has at least one saved
     * shipping entry; a null or empty store_shipping keeps the user here with a snackbar.
     * storeUser!! throws if the application holds no store.
     */
    override fun onBackPressed() {
        val context = this@ChooseShippingActivity
        storeUser = IxdanexApplication.getInstance(context).storeUser
        if (storeUser!!.store_shipping != null && storeUser!!.store_shipping!!.size != 0) {
            finish()
        } else {
            showCustomSnackbar(context, binding.root, "Pilih Minimal 1 Pengiriman", true, 10)
        }
    }

    override fun initConfig() {
        // The Realm instance survives resumes; only the first call opens it.
        if (realm == null) {
            realm = Realm.getDefaultInstance()
        }
        token = IxdanexApplication.getInstance(this).token
        service = Util.getAPIHelper(this)!!
        storeUser = IxdanexApplication.getInstance(this).storeUser
        // New adapters on each call, so a later fetch fills empty lists instead of adding to the
        // items of an earlier one.
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        // When Util.checkAddresStore returns true, the location screen opens instead of the list;
        // the check runs again on the next resume.
        if (Util.checkAddresStore(storeUser)) {
            val intent = Intent(this, UpdateStoreLocationActivity::class.java)
            startActivity(intent)
        } else {
            initUI()
        }
    }

    override fun initUI() {
        binding.toolbarDefault.title.setText("Pengiriman")
        binding.toolbarDefault.buttonNext.setText("Simpan")
        binding.toolbarDefault.buttonNext.setTextColor(resources.getColor(R.color.colorPrimary))
        binding.revList.layoutManager = LinearLayoutManager(this@ChooseShippingActivity)
        binding.revList.adapter = fastAdapter
        binding.revList.isNestedScrollingEnabled = false

        // Loading starts here, but setListener is not called until loadData finishes, so the
        // toolbar and address rows do nothing before the list arrives.
        getShipping()
    }

    override fun setListener() {
        // The toolbar back button goes through the same saved-shipping check as the system back
        // button.
        binding.toolbarDefault.buttonBack.setOnClickListener { onBackPressed() }

        // Save runs only when at least one packet is ticked; otherwise isReady shows the snackbar.
        binding.toolbarDefault.buttonNext.setOnClickListener {
            if (isReady()) {
                addStallShipping()
            }
        }
        // Each address row opens the same location screen; the new address is shown through
        // initConfig on return.
        binding.layoutRegencyDistrict.setOnClickListener {
            val intent = Intent(this, UpdateStoreLocationActivity::class.java)
            startActivity(intent)
        }
        binding.layoutPostalCode.setOnClickListener {
            val intent = Intent(this, UpdateStoreLocationActivity::class.java)
            startActivity(intent)

        }
        binding.detailAddress.setOnClickListener {
            val intent = Intent(this, UpdateStoreLocationActivity::class.java)
            startActivity(intent)
        }
        binding.layoutPinPoint.setOnClickListener {
            val intent = Intent(this, UpdateStoreLocationActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Scans every packet of every option; the labeled break leaves both loops at the first ticked
     * packet. An empty list gives false.
     */
    fun isReady(): Boolean {
        var isReady: Boolean = false
        loop@ for(adapterShipping in adapter.adapterItems) {
            for (adapterItemsShippingPacket in adapterShipping.adapter.adapterItems) {
                if (adapterItemsShippingPacket.isChoose) {
                    isReady = true
                    break@loop
                }
            }
        }

        if (!isReady) {
            val context = this@ChooseShippingActivity
            showCustomSnackbar(context, binding.root, "Pilih Minimal 1 Pengiriman", true, 10)

        }
        return isReady
    }

    fun loadData() {
        // store_address, lat and lng must be set here; each !! throws if its value is null.
        val address = storeUser!!.store_address!!
        val district = address.getDistrict()
        val regency = address.getRegency()
        val provinsi = address.getProvince()

        // The combined region text is written only when province, regency and district are all
        // present; otherwise the view keeps its previous text.
        if (district != null && regency != null && provinsi != null) {
            val value = "" + provinsi.name + ", " + regency.name + ", " + district.name
            binding.regencyDistrict.setText(value)
        }

        binding.postalCode.setText(address.getPostal_code())

        binding.detailAddress.setText(address.getStreet())

        binding.detailAddressPoint.setText(address.getStreet())

        val lng = LatLng(address.getLat()!!, address.getLng()!!)

        Util.loadImageThumbnailGoogelMap(
            this,
            lng,
            binding.mapImage,
            "blue",
            25.0,
            100,
            100,
            2
        )

        // Mark the packets already saved on the store as chosen
        for (iterItemShipper in storeUser!!.store_shipping!!) {
            // The label marks only this inner loop, so break@loop ends the search for the current
            // saved entry and the outer loop moves on to the next one.
            loop@ for (adapterItemShipper in adapter.adapterItems) {
                if (iterItemShipper.shipping_id == adapterItemShipper.id) {

                    // A saved entry with no packet id, or with a shipping_id below 2, ticks the
                    // first packet of its option; for options without packets, that is the single
                    // item made in getShipping. Example: shipping_id 3 with shipping_packet_id 7
                    // skips both checks and ticks the packet whose id is 7.
                    if (iterItemShipper.shipping_packet_id == null) {
                        val adapterItemShipperPacket = adapterItemShipper.adapter.getAdapterItem(0)
                        // idData keeps the saved row id, which addStallShipping later sends to
                        // delete the row.
                        adapterItemShipperPacket.idData = iterItemShipper.id
                        adapterItemShipperPacket.isChoose = true
                        break@loop
                    }

                    if (iterItemShipper.shipping_id!! < 2) {
                        val adapterItemShipperPacket = adapterItemShipper.adapter.getAdapterItem(0)
                        adapterItemShipperPacket.idData = iterItemShipper.id
                        adapterItemShipperPacket.isChoose = true
                        break@loop
                    }

                    // If no packet id matches, nothing is ticked and the search goes on through
                    // the other options.
                    for (iterItemShipperPacket in adapterItemShipper.adapter.adapterItems) {
                        if (iterItemShipper.shipping_packet_id == iterItemShipperPacket.id) {
                            iterItemShipperPacket.idData = iterItemShipper.id
                            iterItemShipperPacket.isChoose = true
                            break@loop
                        }
                    }
                }
            }
        }

        setListener()
    }

    fun getShipping() {
        showLoading()

        // The retry listener dismisses the failure dialog and runs getShipping again from the
        // start.
        val listenerTryAgain = View.OnClickListener {
            val context = this@ChooseShippingActivity
            context.dialog!!.dismiss()
            getShipping()
        }

        val listenerClose = View.OnClickListener {
            val context = this@ChooseShippingActivity
            context.dialog!!.dismiss()
        }

        callbackGetShipping = service.getShipping(true)
        callbackGetShipping!!.enqueue(object: Callback<ResponseGetShippingSchema> {
            override fun onResponse(call: Call<ResponseGetShippingSchema>, response: Response<ResponseGetShippingSchema>) {
                val context = this@ChooseShippingActivity
                // dialog!! throws if no loading dialog exists when the reply arrives.
                context.checkDialogDismissable(context.dialog!!)
                if (response.isSuccessful) {
                    val body = response.body()!!

                    if (body.statusCode == 200) {

                        // data!! and packet!! throw on a missing list; an empty data list yields
                        // no rows, but loadData still runs.
                        val masterShipping = body.data!!
                        for (iterMasterShipping in masterShipping) {

                            val adapterAdapterChooseShipping = AdapterChooseShipping(this@ChooseShippingActivity)
                            adapterAdapterChooseShipping.chooseShippingActivity = this@ChooseShippingActivity

                            adapterAdapterChooseShipping.id = iterMasterShipping.id
                            adapterAdapterChooseShipping.src = iterMasterShipping.image
                            adapterAdapterChooseShipping.adapter = ItemAdapter()
                            // An option with no packets gets one item of its own, with id 0 and
                            // the option's name, while the option's own name stays unset;
                            // addStallShipping uses that null name to match such options by
                            // shipping_id alone.
                            if (iterMasterShipping.packet!!.size == 0) {
                                val adapterAdapterChooseShippingPacket = AdapterChooseShippingPacket(this@ChooseShippingActivity)
                                adapterAdapterChooseShippingPacket.chooseShippingActivity = this@ChooseShippingActivity
                                adapterAdapterChooseShippingPacket.id = 0
                                adapterAdapterChooseShippingPacket.name = iterMasterShipping.name
                                adapterAdapterChooseShipping.adapter.add(adapterAdapterChooseShippingPacket)
                                adapterAdapterChooseShipping.dataService.add(adapterAdapterChooseShippingPacket)
                            } else {
                                adapterAdapterChooseShipping.name = iterMasterShipping.name

                                for (iterPacket in iterMasterShipping.packet!!) {
                                    val adapterAdapterChooseShippingPacket = AdapterChooseShippingPacket(this@ChooseShippingActivity)
                                    adapterAdapterChooseShippingPacket.chooseShippingActivity = this@ChooseShippingActivity
                                    adapterAdapterChooseShippingPacket.id = iterPacket.id
                                    adapterAdapterChooseShippingPacket.name = iterPacket.name

                                    // Weight and distance text is copied only when min is present.
                                    if (iterPacket.min != null) {
                                        adapterAdapterChooseShippingPacket.minWeight=iterPacket.min.toString()
                                        adapterAdapterChooseShippingPacket.maxWeight=iterPacket.max.toString()
                                        adapterAdapterChooseShippingPacket.distance=iterPacket.distance.toString()
                                    }

                                    adapterAdapterChooseShipping.adapter.add(adapterAdapterChooseShippingPacket)
                                    adapterAdapterChooseShipping.dataService.add(adapterAdapterChooseShippingPacket)
                                }
                            }


                            adapter.add(adapterAdapterChooseShipping)
                        }
                        // Ticking saved choices and wiring listeners happen only after the whole
                        // list is built.
                        loadData()
                    } else {
                        // A non-200 status or an HTTP error shows an alert with only a close
                        // action; only network failures go to handleLoadFailure with a retry.
                        context.showAlert(context.getString(R.string.text_warning), "" + body.message, View.OnClickListener {
                            val context = this@ChooseShippingActivity
                            context.dialog!!.dismiss()
                        })
                    }
                } else {
                    context.showAlert(context.getString(R.string.text_warning), "" + Util.parseError(response), View.OnClickListener {
                        val context = this@ChooseShippingActivity
                        context.dialog!!.dismiss()
                    })
                }
            }

            override fun onFailure(call: Call<ResponseGetShippingSchema>, t: Throwable) {
                val context = this@ChooseShippingActivity
                context.checkDialogDismissable(context.dialog!!)
                handleLoadFailure(t, listenerTryAgain, listenerClose)
            }
        })
    }

    /**
     * Compares the whole list with store_shipping and chains the requests: add first, then delete,
     * then getStoreMe. Each step starts only after a 200 from the one before it.
     */
    fun addStallShipping() {
        showLoading()

        val listenerTryAgain = View.OnClickListener {
            val context = this@ChooseShippingActivity
            context.dialog!!.dismiss()
            addStallShipping()
        }

        val listenerClose = View.OnClickListener {
            val context = this@ChooseShippingActivity
            context.dialog!!.dismiss()
        }

        val listAdd = ArrayList<RequestShipping>()
        val listDelete = ArrayList<RequestShipping>()

        // Packets already saved on the store are not added again; saved ones no longer chosen are deleted
        for (adapterAdapterChooseShipping in adapter.adapterItems) {
            for (adapterAdapterChooseShippingPacket in adapterAdapterChooseShipping.adapter.adapterItems) {
                // By default a ticked packet is added and an unticked one is left alone, unless a
                // matching saved row is found below.
                var add = adapterAdapterChooseShippingPacket.isChoose
                var delete = false

                // A null name marks an option built without packets, so its saved row is matched
                // by shipping_id only; other options need both shipping_id and shipping_packet_id
                // to match.
                if (adapterAdapterChooseShipping.name == null) {
                    for (iterShipping in storeUser!!.store_shipping!!) {
                        if (adapterAdapterChooseShipping.id == iterShipping.shipping_id) {
                            if (adapterAdapterChooseShippingPacket.isChoose) {
                                add = false
                                delete = false
                                break
                            } else if (adapterAdapterChooseShippingPacket.idData != null) {
                                delete = true
                                break
                            } else {
                                delete = false
                                break
                            }
                        }
                    }
                } else {
                    loop@for(iterShipping in storeUser!!.store_shipping!!) {
                        if (adapterAdapterChooseShippingPacket.id == iterShipping.shipping_packet_id) {
                            if (adapterAdapterChooseShipping.id == iterShipping.shipping_id) {
                                if (adapterAdapterChooseShippingPacket.isChoose) {
                                    add = false
                                    delete = false
                                    break@loop
                                } else if (adapterAdapterChooseShippingPacket.idData != null) {
                                    delete = true
                                    break@loop
                                } else {
                                    delete = false
                                    break@loop
                                }
                            }
                        }
                    }
                }

                // Example: saved row 40 is for shipping 3, packet 7. If packet 7 is unticked, it
                // goes into listDelete as id 40; if packet 8 of the same option is ticked and has
                // no saved row, it goes into listAdd as shipping 3, packet 8.
                if (add) {
                    val requestShipping = RequestShipping()
                    requestShipping.shipping_id = adapterAdapterChooseShipping.id
                    requestShipping.shipping_packet_id = adapterAdapterChooseShippingPacket.id
                    listAdd.add(requestShipping)
                }

                if (delete) {
                    val requestShipping = RequestShipping()
                    requestShipping.id = adapterAdapterChooseShippingPacket.idData
                    listDelete.add(requestShipping)
                }
            }
        }

        // With nothing to add, the loading dialog closes here and deleteStallShipping opens its
        // own. With no changes at all, onBackPressed applies the usual saved-shipping check.
        if (listAdd.size == 0) {
            dialog!!.dismiss()
            if (listDelete.size > 0) {
                deleteStallShipping(listDelete)
            } else {
                onBackPressed()
            }
        } else {
            // The callback captures listDelete, so deletions run only after the adds succeed.
            callbackAddStoreShipping = service.addShippingStore("bearer " + token!!.data, listAdd)

            callbackAddStoreShipping?.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                    val context = this@ChooseShippingActivity
                    context.checkDialogDismissable(context.dialog!!)
                    if (response.isSuccessful) {
                        val body = response.body()!!
                        if (body.statusCode == 200) {
                            if (listDelete.size > 0) {
                                deleteStallShipping(listDelete)
                            } else {
                                getStoreMe()
                            }
                        } else {
                            // Server errors show a snackbar with no retry; body.message!! and
                            // parseError!! throw if their values are null.
                            showCustomSnackbar(context, binding.root, body.message!!, true, 10)
                        }
                    } else {
                        showCustomSnackbar(context, binding.root, Util.parseError(response)!!, true, 10)
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    val context = this@ChooseShippingActivity
                    context.checkDialogDismissable(context.dialog!!)
                    handleLoadFailure(t, listenerTryAgain, listenerClose)
                }
            })
        }
    }

    /**
     * The retry listener resends the same listDelete.
     */
    fun deleteStallShipping(listDelete: ArrayList<RequestShipping>) {
        showLoading()

        val listenerTryAgain = View.OnClickListener {
            val context = this@ChooseShippingActivity
            context.dialog!!.dismiss()
            deleteStallShipping(listDelete)
        }

        val listenerClose = View.OnClickListener {
            val context = this@ChooseShippingActivity
            context.dialog!!.dismiss()
        }

        callbackDeleteStoreShipping = service.deleteShippingStore("bearer " + token!!.data, listDelete)
        if (callbackDeleteStoreShipping != null) {
            callbackDeleteStoreShipping!!.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                    val context = this@ChooseShippingActivity
                    context.checkDialogDismissable(context.dialog!!)
                    if (response.isSuccessful) {
                        val body = response.body()!!
                        if (body.statusCode == 200) {
                            // A successful delete also ends in getStoreMe, the same final step as
                            // an add with no deletes.
                            getStoreMe()
                        } else {
                            showCustomSnackbar(context, binding.root, body.message!!, true, 10)
                        }
                    } else {
                        showCustomSnackbar(context, binding.root, Util.parseError(response)!!, true, 10)
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    val context = this@ChooseShippingActivity
                    context.checkDialogDismissable(context.dialog!!)
                    handleLoadFailure(t, listenerTryAgain, listenerClose)
                }
            })
        }
    }


    /**
     * Last step of a save; its retry repeats only this request, not the add or delete.
     */
    fun getStoreMe() {
        showLoading()

        val listenerTryAgain = View.OnClickListener {
            val context = this@ChooseShippingActivity
            context.dialog!!.dismiss()
            getStoreMe()
        }

        val listenerClose = View.OnClickListener {
            val context = this@ChooseShippingActivity
            context.dialog!!.dismiss()
        }

        callbackGetStoreMe = service.getStoreMe("bearer " + token!!.data)
        callbackGetStoreMe!!.enqueue(object: Callback<ResponseGetStoreDBSchema> {
            override fun onResponse(call: Call<ResponseGetStoreDBSchema>, response: Response<ResponseGetStoreDBSchema>) {
                val context = this@ChooseShippingActivity
                context.checkDialogDismissable(context.dialog!!)

                // On a 200 reply all cached Store rows are cleared and the returned store is
                // written, so Realm and the application hold the same store.
                if (response.isSuccessful) {
                    val body = response.body()!!

                    if (body.statusCode == 200) {
                        val store = body.data
                        realm!!.beginTransaction()
                        realm!!.delete(Store::class.java)
                        realm!!.insertOrUpdate(store)
                        realm!!.commitTransaction()
                        // The in-memory store is swapped after the commit, so onBackPressed and
                        // later screens read the new store_shipping.
                        IxdanexApplication.getInstance(context).storeUser = store
                        // Closes with RESULT_OK; leaving through onBackPressed instead sets no
                        // result, so the caller gets RESULT_CANCELED.
                        returnData()

                    } else {
                        showCustomSnackbar(context, binding.root, body.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(context, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetStoreDBSchema>, t: Throwable) {
                val context = this@ChooseShippingActivity
                context.checkDialogDismissable(context.dialog!!)
                handleLoadFailure(t, listenerTryAgain, listenerClose)
            }
        })
    }

    /**
     * Only a 200 reply whose data is non-null with a count of 0 goes on to checkFirstTime; every
     * other reply, including a failure, ends in returnData.
     */
    fun getProducts() {

        callbackGetProducts = service.getListProductMe("bearer " + token!!.data, null, null, null, 0,0)
        callbackGetProducts!!.enqueue(object: Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        val data = body.data
                        if (data != null && data.count == 0) {
                            checkFirstTime()
                        } else {
                            returnData()
                        }
                    } else {
                        returnData()
                    }
                } else {
                    returnData()
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                returnData()
            }
        })
    }

    /**
     * Every successful exit comes here: an OK result with the isFinish extra set to true, then
     * finish.
     */
    fun returnData() {
        var intent = Intent()
        intent.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Reads key 2 of FirstTimePreference: 0 and 1 show the create-product popup, 2 returns
     * straight away, and any other value does nothing, which leaves the screen open.
     */
    fun checkFirstTime() {
        val firstUser = FirstTimePreference(this)
        when (firstUser.getFirstTime(2)) {
            0 -> {
                showPopUpCreateProduct()
            }

            1 -> {
                showPopUpCreateProduct()
            }

            2 -> {
                returnData()
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so only its buttons close it. Either button dismisses it,
     * which runs returnData through the dismiss listener, and stores 1 or 2 under key 2; a stored
     * 2 makes checkFirstTime skip the popup later.
     */
    fun showPopUpCreateProduct() {

        // A BadTokenException from show is caught and ignored, so a popup requested after the
        // activity window is gone is not shown.
        try {
            val alertDialog = AlertDialog.Builder(this).create()
            val customLayout = layoutInflater.inflate(R.layout.custom_dialog_alert_button_1, null)

            alertDialog.setCancelable(false)

            val textTitle = customLayout.findViewById<TextView>(R.id.textTitle)
            val textDesc = customLayout.findViewById<TextView>(R.id.textDesc)
            val buttonAction = customLayout.findViewById<TextView>(R.id.buttonAction)
            val buttonCancel = customLayout.findViewById<TextView>(R.id.buttonCancel)


            buttonAction.text = "Yeay! Selamat untuk Kios Baru kamu"
            buttonCancel.text = "Nanti Saja"

            textTitle.text = "Buat Produk"
            textDesc.text = "Saatnya menambahkan produk terbaikmu, agar bisa tampil di Pasar Contoh."


            alertDialog.setOnDismissListener{
                returnData()
            }


            alertDialog.setView(customLayout)
            alertDialog.setOnDismissListener{
                returnData()
            }

            buttonAction.setOnClickListener {
                alertDialog.dismiss()
                FirstTimePreference(this).updateFirstTime(2, 1)
            }

            buttonCancel.setOnClickListener {
                alertDialog.dismiss()
                FirstTimePreference(this).updateFirstTime(2, 2)
            }
            alertDialog.show()
            alertDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        } catch (e: WindowManager.BadTokenException) {

        }
    }

    /**
     * Looks only at the option whose id is 5. show becomes true when the packet id passed in is
     * one of its ticked packets; if none of its packets are ticked, the flag is reset so the popup
     * can appear again. Example: packets 11 and 12 ticked with argument 12 gives show true;
     * nothing ticked gives no popup and a reset flag.
     */
    fun checkAlertPopUpPrintLabel(shippingPacketChoose: Int) {
        var show: Boolean = false
        var pass: Boolean = false

        for (shipping in adapter.adapterItems) {
            if(shipping.id != null && shipping.id == 5L) {
                pass = false
                for(shippingPacket in shipping.adapter.adapterItems) {
                    if (shippingPacket.isChoose) {
                        pass = true
                        if (shippingPacketChoose == shippingPacket.id) {
                            show = true
                            // This break leaves only the packet loop, and pass is already true at
                            // that point.
                            break
                        }
                    }
                }

                if (!pass) {
                    isFirstJNE = true
                }
            }
        }

        if (show) {
            // A 1 ms timer with a 500 ms interval makes onFinish run on a later main-thread pass
            // instead of inside this call; the flag is read when onFinish runs, not when the timer
            // starts.
            object : CountDownTimer(1, 500) {

                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    if (isFirstJNE) {
                        showPopUpAlertPrintLabel()
                    }
                }
            }.start()
        }
    }

    /**
     * Like the create-product popup, it cannot be cancelled; only its button closes it, and that
     * button sets the flag false, so checkAlertPopUpPrintLabel stops showing it until no packet of
     * that option is ticked.
     */
    fun showPopUpAlertPrintLabel() {

        try {
            val alertDialog = AlertDialog.Builder(this).create()
            val customLayout = layoutInflater.inflate(R.layout.custom_dialog_alert_print_shipping_label, null)

            alertDialog.setCancelable(false)

            val textTitle = customLayout.findViewById<TextView>(R.id.textTitle)
            val point1 = customLayout.findViewById<TextView>(R.id.point1)
            val point2 = customLayout.findViewById<TextView>(R.id.point2)
            val desc1 = customLayout.findViewById<TextView>(R.id.desc1)
            val desc2 = customLayout.findViewById<TextView>(R.id.desc2)
            val buttonAction = customLayout.findViewById<TextView>(R.id.buttonAction)

            desc1.text = "Penjual wajib mencetak label pengiriman/resi (label tidak boleh ditulis tangan)."
            desc2.text = "Label ditempelkan pada paket yang sudah siap dikirim."
            point1.text = getString(R.string.character_bullet)
            point2.text = getString(R.string.character_bullet)
            buttonAction.text = "Ok, Mengerti"
            textTitle.text = "Persyaratan Kirim Barang dengan JNE"

            alertDialog.setView(customLayout)

            buttonAction.setOnClickListener {
                isFirstJNE = false
                alertDialog.dismiss()
            }

            alertDialog.show()
            alertDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        } catch (e: WindowManager.BadTokenException) {

        }
    }
}
