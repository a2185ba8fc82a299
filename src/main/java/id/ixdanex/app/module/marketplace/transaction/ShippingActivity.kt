/*
 * Lets the buyer pick a courier and service package for a set of products, and returns that pick
 * to the calling screen as an activity result. initConfig reads the products, destination address,
 * store slug and optional supplier from the intent. initUI folds the products into three decimal
 * strings (total weight, combined dimensions, total price) that later serve as request parameters.
 * Control then runs as a chain of callbacks: getDetailStore sets the store and origin address,
 * getShipping loads the couriers, getShippingProduct runs only with a supplier, and loadData
 * builds one row per courier before requestCheck fires a price request for each row that has
 * packages. Each price callback keeps only the packages its reply priced, and choosing ends in
 * returnData, which sets RESULT_OK and finishes, while the Call fields let onDestroy cancel
 * pending requests.
 */
package id.ixdanex.app.module.marketplace.transaction

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterShipping
import id.ixdanex.app.adapter.AdapterShippingPacket
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityShippingBinding
import id.ixdanex.app.model.Address
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseShipping
import id.ixdanex.app.model.ResponseShippingProduct
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.model.ResponseStoreAddress
import id.ixdanex.app.model.SelectShipping
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetLionParcelPriceSchema
import id.ixdanex.app.model.schema.ResponseGetListShippingProductSchema
import id.ixdanex.app.model.schema.ResponseGetShippingSchema
import id.ixdanex.app.model.schema.ResponseGetShippingServicePriceSchema
import id.ixdanex.app.model.schema.ResponseGetStoreSchema
import id.ixdanex.app.model.supplier.ResponseSupplier
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import io.realm.Realm
import java.math.BigDecimal
import java.math.RoundingMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * initConfig, initUI and setListener are overrides of screen hooks. dialog, showLoading,
 * showAlert, showCustomSnackbar, checkDialogDismissable and handleLoadFailure are used here but
 * are not declared in this class.
 */
class ShippingActivity : BaseActivity() {
    private lateinit var binding: ActivityShippingBinding
    /**
     * Opened only on the slug path of initConfig. onDestroy checks isInitialized before closing it
     * because the other path finishes without opening it.
     */
    lateinit var realm: Realm
    /**
     * Retrofit interface from Util.getAPIHelper. Every request here is built on it and enqueued,
     * so each callback runs after the method that started it has returned.
     */
    lateinit var service: APIHelper
    /**
     * Its data is sent as "bearer " plus the value on every request except getShipping, which
     * takes no token.
     */
    lateinit var token: Token
    /**
     * Each Call field holds only the most recent request of its kind, because every new request
     * overwrites it. onDestroy cancels whatever each field holds, and Retrofit reports a cancelled
     * call through onFailure.
     */
    var callbackGetDetailStore: Call<ResponseGetStoreSchema>? = null
    var callbackGetShipping: Call<ResponseGetShippingSchema>? = null
    var callbackGetListShippingProduct: Call<ResponseGetListShippingProductSchema>? = null
    var callbackGetSicepatServicePrice: Call<ResponseGetShippingServicePriceSchema>? = null
    var callbackGetJNEServicePrice: Call<ResponseGetShippingServicePriceSchema>? = null
    var callbackGetIndahServicePrice: Call<ResponseGetShippingServicePriceSchema>? = null
    var callbackGetGosendServicePrice: Call<ResponseGetShippingServicePriceSchema>? = null
    var callbackGetAnterAjaServicePrice: Call<ResponseGetShippingServicePriceSchema>? = null
    var callbackGetPaxelServicePrice: Call<ResponseGetShippingServicePriceSchema>? = null
    var callbackGetLionParcelServicePrice: Call<ResponseGetLionParcelPriceSchema>? = null
    var callbackGetCheckInsuranceShipping: Call<GeneralSchema>? = null
    var callbackGetCheckInsuranceShippingCermati: Call<GeneralSchema>? = null
    /**
     * Count of price requests started by requestCheck. It is raised right before each courier
     * price call and nowhere else in this class.
     */
    var waitingCount = 0
    /**
     * Raised once per price callback, on success and failure alike, just before checkRequestPrice
     * is called.
     */
    var waitingCountAfter = 0
    /**
     * Taken from the first product whose isAlive is non-zero. getShipping sends isAlive > 0 as a
     * flag, and getJNEService sends the raw value.
     */
    var isAlive = 0
    private var isFirstRun = true
    /**
     * Sum of product weights, each rounded to two places. It is held as a decimal string, reparsed
     * with BigDecimal on each use and sent unchanged as a request parameter.
     */
    private var totalWeight = "0"
    /**
     * Stays empty until the first product with full dimensions, then holds "LxWxH" sums. Once any
     * product lacks a side it becomes "-" and stays so, because the accumulation branch skips "-".
     */
    private var totalDimension = ""
    /**
     * Sum of line prices from initUI. It is sent with getLionParcelService and with both insurance
     * checks.
     */
    private var totalPrice = "0"

    /**
     * Holds one AdapterShipping row per courier id. When a second match for the same id arrives,
     * loadData reuses the existing row instead of adding another.
     */
    private lateinit var adapter: ItemAdapter<AdapterShipping>
    private lateinit var fastAdapter: FastAdapter<AdapterShipping>

    /**
     * Products handed in by the intent. initUI reads count, isGrosir, isPacket, multiple, unit,
     * dimensions and prices from each, and getShippingProduct sends their ids.
     */
    private lateinit var selectProducts: ArrayList<Product>
    /**
     * Destination address. Its district and regency ids and its coordinates feed the courier price
     * requests.
     */
    private lateinit var selectAddress: Address
    /**
     * Its presence in the intent decides whether initConfig sets up the screen at all. It is also
     * the query for getDetailStore and is echoed back in the result.
     */
    private var slug: String? = null
    /**
     * Couriers from getShipping, appended on each successful reply and read by loadData.
     */
    private lateinit var listShipping: ArrayList<ResponseShipping>
    /**
     * Defaults to -1 when the extra is missing. Every courier price request sends it.
     */
    private var storeId: Long? = null
    private var store: ResponseStore? = null
    private var supplier: ResponseSupplier? = null
    /**
     * Origin of the shipment. It is the supplier address from the intent when a supplier was
     * passed, otherwise the store address, and getDetailStore sets it before any price request
     * runs.
     */
    private var fromAddress: ResponseStoreAddress? = null
    /**
     * Courier and package pairs allowed for the selected products, filled by getShippingProduct.
     * When it is non-empty, loadData(1) builds rows from it instead of from the store's shipping
     * setup.
     */
    var listShippingProduct = ArrayList<ResponseShippingProduct>()
    /**
     * Defaults to -1. It is read from the intent only when supplierData is present, and is sent
     * back in the result alongside it.
     */
    private var productSupplierId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShippingBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initConfig()
    }

    override fun onDestroy() {
        super.onDestroy()

        if (::realm.isInitialized) {
            realm.close()
        }
        // Each field is null until its request has been made at least once, so only requests that
        // were started get cancelled.
        if (callbackGetDetailStore != null) {
            callbackGetDetailStore!!.cancel()
        }
        if (callbackGetShipping != null) {
            callbackGetShipping!!.cancel()
        }
        if (callbackGetListShippingProduct != null) {
            callbackGetListShippingProduct!!.cancel()
        }
        if (callbackGetSicepatServicePrice != null) {
            callbackGetSicepatServicePrice!!.cancel()
        }
        if (callbackGetJNEServicePrice != null) {
            callbackGetJNEServicePrice!!.cancel()
        }
        if (callbackGetIndahServicePrice != null) {
            callbackGetIndahServicePrice!!.cancel()
        }
        if (callbackGetGosendServicePrice != null) {
            callbackGetGosendServicePrice!!.cancel()
        }
        if (callbackGetAnterAjaServicePrice != null) {
            callbackGetAnterAjaServicePrice!!.cancel()
        }
        if (callbackGetPaxelServicePrice != null) {
            callbackGetPaxelServicePrice!!.cancel()
        }
        if (callbackGetLionParcelServicePrice != null) {
            callbackGetLionParcelServicePrice!!.cancel()
        }
        if (callbackGetCheckInsuranceShipping != null) {
            callbackGetCheckInsuranceShipping!!.cancel()
        }
        if (callbackGetCheckInsuranceShippingCermati != null) {
            callbackGetCheckInsuranceShippingCermati!!.cancel()
        }
    }

    /**
     * Without a slug the activity finishes at once and none of the lateinit fields are set, which
     * is why onDestroy guards realm. With a slug, the unchecked casts of selectAddress and
     * selectProducts throw if those extras are missing or of another type. The !! on the helper
     * and the token throw if either is null.
     */
    override fun initConfig() {
        if (intent.getStringExtra("slug") != null) {
            slug = intent.getStringExtra("slug")
            storeId = intent.getLongExtra("storeId", -1)
            // Supplier extras are read only when supplierData is present. productSupplierId then
            // defaults to -1 if its own extra is absent.
            if (intent.getSerializableExtra("supplierData") != null) {
                productSupplierId = intent.getLongExtra("productSupplierId", -1)
                supplier = intent.getSerializableExtra("supplierData") as ResponseSupplier?
            }
            selectAddress = intent.getSerializableExtra("selectAddress") as Address
            selectProducts = intent.getSerializableExtra("selectProducts") as ArrayList<Product>
            realm = Realm.getDefaultInstance()
            service = Util.getAPIHelper(this)!!
            token = IxdanexApplication.getInstance(this).token!!

            // The adapters and the courier list must exist before initUI runs, since setListener
            // attaches to fastAdapter and the later callbacks add to both.
            adapter = ItemAdapter()
            listShipping = ArrayList()

            fastAdapter = FastAdapter.with(adapter)

            initUI()
        } else {
            finish()
        }
    }

    /**
     * Folds every product into totalWeight, totalDimension and totalPrice in one pass, then wires
     * listeners and starts the store request. The totals are therefore final before any request
     * reads them.
     */
    override fun initUI() {
        binding.toolbarDefault.title.text = "Pilih Pengiriman"

        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = fastAdapter
        binding.revList.isNestedScrollingEnabled = false

        // Trace for one packet product that is not grosir, with count 3, multiple "12", a unit of
        // id below 6 and value 0.25, and price_min 5000. count becomes 36, weight 0.25 × 36 = 9.00
        // is added to totalWeight, and 5000 × 12 × 3 = 180000 is added to totalPrice.
        for (item in selectProducts) {
            // Base quantity. For packet products that are not grosir it is scaled by multiple,
            // with null or "0" treated as "1", so weight and height below use count × multiple.
            var count = item.count!!.toString()
            if (!item.isGrosir!!) {
                if (item.isPacket!!) {
                    count =
                        BigDecimal(count).multiply(BigDecimal(item.multiple?.takeIf { it != "0" } ?: "1")).toString()
                }
            }
            // Fallback when the product has no unit_object: id 3 and value 1.0, so the weight
            // branch below adds the count itself as weight.
            var unit = Unit()
            unit.id = 3
            unit.name = "kg"
            unit.name_en = "kg"
            unit.value = 1.0
            if (item.unit_object != null) {
                unit = item.unit_object!!
            }

            // Keeps the first non-zero isAlive seen. item.isAlive!! throws if it is null while
            // isAlive is still 0.
            if (isAlive == 0) {
                isAlive = item.isAlive!!
            }
            // Unit ids below 6 take weight from unit.value × count, and any other id uses the
            // product's own weight field. BigDecimal built from a Double keeps the double's exact
            // binary value, so a value like 0.1 carries a long expansion until setScale rounds it.
            if (unit.id < 6) {
                val weight = BigDecimal(unit.value!!).multiply(BigDecimal(count))
                Log.d("OkWeight", weight.toString())
                // Both sides of this test add the weight rounded HALF_UP to two places. For
                // example, 0.125 × 3 = 0.375 adds 0.38.
                if (weight < BigDecimal("1")) {
                    totalWeight =
                        BigDecimal(totalWeight)
                            .add(BigDecimal(weight.setScale(2, RoundingMode.HALF_UP).toString()))
                            .toString()
                } else {
                    totalWeight =
                        BigDecimal(totalWeight)
                            .add(BigDecimal(weight.setScale(2, RoundingMode.HALF_UP).toString()))
                            .toString()
                }
                Log.d("OkWeight2", totalWeight.toString())
            } else {
                // Same rounding and summing as the unit branch, with the product's weight field in
                // place of unit.value.
                val weight = BigDecimal(item.weight).multiply(BigDecimal(count))
                Log.d("OkWeight", weight.toString())
                if (weight < BigDecimal("1")) {
                    totalWeight =
                        BigDecimal(totalWeight)
                            .add(BigDecimal(weight.setScale(2, RoundingMode.HALF_UP).toString()))
                            .toString()
                } else {
                    totalWeight =
                        BigDecimal(totalWeight)
                            .add(BigDecimal(weight.setScale(2, RoundingMode.HALF_UP).toString()))
                            .toString()
                }
                Log.d("OkWeight2", totalWeight.toString())
            }

            // A side counts only when it is non-null and not the string "0". Any other value must
            // then parse as a decimal below.
            val okLength =
                (item.length != null && item.length != "0" && item.length != "0")
            val okWidth =
                (item.width != null && item.width != "0" && item.width != "0")
            val okHeight =
                (item.height != null && item.height != "0" && item.height != "0")

            // Only height is scaled by count, so products are summed as if stacked. Length and
            // width add once per product line.
            var height = "0"
            if (okHeight) {
                height = BigDecimal(item.height).multiply(BigDecimal(count)).toString()
            }

            // Trace: with totalDimension "10x20x5", a next product of 30×10×4 with count 2 gives
            // height 8 and the new value "40x30x13". One product without all three sides turns the
            // value into "-" for good.
            if (okLength && okWidth && okHeight) {
                if (!totalDimension.equals("-", ignoreCase = true)) {
                    if (totalDimension.equals("", ignoreCase = true)) {
                        totalDimension = "${item.length}x${item.width}x$height"
                    } else {
                        // Parts are read by position from the string written in an earlier
                        // iteration, so both writes must keep the "x" separator and the three-part
                        // form.
                        val w = BigDecimal(totalDimension.split("x")[0]).add(BigDecimal(item.length)).toString()
                        val l = BigDecimal(totalDimension.split("x")[1]).add(BigDecimal(item.width)).toString()
                        val h = BigDecimal(totalDimension.split("x")[2]).add(BigDecimal(height)).toString()
                        totalDimension = "${w}x${l}x$h"
                    }
                }
            } else {
                totalDimension = "-"
            }
            // Price rule by type. Grosir uses price_nego × count, packet uses price_min × multiple
            // × count (a null or "0" multiple counts as 1), and anything else uses price_min ×
            // count. count here is the raw item.count, not the scaled value from above.
            Log.d("OkPrice", totalPrice)
            if (item.isGrosir!!) {
                totalPrice =
                    BigDecimal(totalPrice)
                        .add(
                            BigDecimal(item.price_nego!!).multiply(
                                BigDecimal(
                                    item.count!!.toString()
                                )
                            )
                        )
                        .toString()
            } else if (item.isPacket!!) {
                var multiple = "1"
                if (item.multiple != null && item.multiple != "0") {
                    multiple = item.multiple!!
                }
                totalPrice =
                    BigDecimal(totalPrice)
                        .add(
                            BigDecimal(item.price_min!!).multiply(BigDecimal(multiple)).multiply(
                                BigDecimal(item.count!!.toString())
                            )
                        )
                        .toString()
            } else {
                totalPrice =
                    BigDecimal(totalPrice)
                        .add(BigDecimal(item.price_min!!).multiply(BigDecimal(item.count!!.toString())))
                        .toString()
            }
            Log.d("OkPrice2", totalPrice)
        }
        // Listeners go on before the first request, so the back button already works while data
        // loads.
        setListener()

        getDetailStore()
    }

    /**
     * Builds the courier rows. For every courier in listShipping it scans a source list: the
     * store's store_shipping when type is 0, listShippingProduct otherwise. For each entry with
     * the courier's id it creates or reuses the row and attaches the first package whose id
     * matches the entry's package id. Afterwards every row gets a price request through
     * requestCheck.
     */
    fun loadData(type: Int) {
        for (item in listShipping) {
            if (type == 0) {
                // store is set by getDetailStore before getShipping, which leads here, so it is
                // non-null. A null store_shipping still throws.
                for (store_item in store!!.store_shipping!!) {
                    if (store_item.shipping_id == item.id) {
                        var tmpData = AdapterShipping(this@ShippingActivity)
                        tmpData.setActivity(this@ShippingActivity)
                        tmpData.setId(item.id)
                        tmpData.setName(item.name)
                        tmpData.setSrc(item.image)

                        // A courier may match several entries, one per package. Reusing the
                        // existing row collects those packages on it, and isAdd false keeps the
                        // row from being added twice.
                        var isAdd = true
                        for (temp in adapter.adapterItems) {
                            if (temp.getId() == item.id) {
                                Log.d("OkData", item.name + ", " + temp.getId() + ":" + item.id + ":false")
                                tmpData = temp
                                isAdd = false
                                break
                            }
                        }

                        // packet!! throws if the courier comes with a null package list.
                        if (item.packet!!.size != 0) {
                            for (item_sub in item.packet!!) {
                                if (store_item.shipping_packet_id == item_sub.id) {
                                    val data = AdapterShippingPacket(this@ShippingActivity)
                                    data.id = item_sub.id
                                    data.name = item_sub.name
                                    data.code = item_sub.code
                                    // min, max and distance are copied only when min is present.
                                    // Otherwise the package keeps the defaults of
                                    // AdapterShippingPacket.
                                    if (item_sub.min != null) {
                                        data.minWeight = item_sub.min.toString()
                                        data.maxWeight = item_sub.max.toString()
                                        data.distance = item_sub.distance.toString()
                                    }
                                    // Price and etd start as placeholders. The courier's price
                                    // callback replaces them for the codes its reply returns.
                                    data.price_min = "0"
                                    data.price_min = "0"
                                    data.etd = ""

                                    // The SelectShipping built here is what returnData later puts
                                    // in the result, so its courier and package fields must be set
                                    // now. price, etd and insurancePrice are filled in later.
                                    val tmpShippingData = SelectShipping()
                                    tmpShippingData.id = item.id
                                    tmpShippingData.name = item.name
                                    tmpShippingData.image = item.image
                                    tmpShippingData.shipping_packet_id = item_sub.id
                                    tmpShippingData.shipping_packet_code = item_sub.code
                                    tmpShippingData.shipping_packet_name = item_sub.name
                                    data.shippingData = tmpShippingData

                                    tmpData.getArrSub().add(data)

                                    break
                                }
                            }

                            // A courier with packages but none matching this entry gets no row,
                            // unless an earlier entry already created one.
                            if (tmpData.getArrSub().size == 0) {
                                isAdd = false
                            }
                        } else {
                            // A courier without packages becomes a directly selectable row whose
                            // shippingData carries package id -1.
                            val tmpShippingData = SelectShipping()
                            tmpShippingData.id = item.id
                            tmpShippingData.name = item.name
                            tmpShippingData.image = item.image
                            tmpShippingData.shipping_packet_id = -1
                            tmpData.setShippingData(tmpShippingData)
                        }

                        if (isAdd) {
                            Log.d("OkData", item.name + ":" + item.id)
                            adapter.add(tmpData)
                        }
                    }
                }
            } else {
                // Same build as above, keyed by the product-shipping pairs. The entry's shipping
                // id, converted with toLong, must equal the courier id, and its package id,
                // converted with toInt, must equal the package id. Both are !! and throw when
                // null.
                for (cek_item in listShippingProduct) {
                    if (cek_item.shipping!!.id!!.toLong() == item.id) {
                        Log.d(
                            "OkData",
                            item.name + ", " + item.name + ":" + item.id + ":false"
                        )
                        Log.d(
                            "OkData",
                            item.name + ", " + item.name + ":" + item.id + ":" + item.packet!!.size
                        )

                        var tmpData = AdapterShipping(this@ShippingActivity)
                        tmpData.setActivity(this@ShippingActivity)
                        tmpData.setId(item.id)
                        tmpData.setName(item.name)
                        tmpData.setSrc(item.image)

                        var isAdd = true
                        for (temp in adapter.adapterItems) {
                            if (temp.getId() == item.id) {
                                Log.d("OkData", item.name + ", " + temp.getId() + ":" + item.id + ":false")
                                tmpData = temp
                                isAdd = false
                                break
                            }
                        }

                        if (item.packet!!.size != 0) {
                            for (item_sub in item.packet!!) {
                                if (cek_item.shipping_packet_id!!.toInt() == item_sub.id) {
                                    Log.d(
                                        "OkData",
                                        item.name + ", " + item_sub.name + ":" + item_sub.id + ":" + cek_item.shipping_packet_id + "->" + item_sub.code
                                    )

                                    val data = AdapterShippingPacket(this@ShippingActivity)
                                    data.id = item_sub.id
                                    data.name = item_sub.name
                                    data.code = item_sub.code
                                    if (item_sub.min != null) {
                                        data.minWeight = item_sub.min.toString()
                                        data.maxWeight = item_sub.max.toString()
                                        data.distance = item_sub.distance.toString()
                                    }
                                    data.price_min = "0"
                                    data.price_min = "0"
                                    data.etd = ""

                                    val tmpShippingData = SelectShipping()
                                    tmpShippingData.id = item.id
                                    tmpShippingData.name = item.name
                                    tmpShippingData.image = item.image
                                    tmpShippingData.shipping_packet_id = item_sub.id
                                    tmpShippingData.shipping_packet_code = item_sub.code
                                    tmpShippingData.shipping_packet_name = item_sub.name
                                    data.shippingData = tmpShippingData

                                    tmpData.getArrSub().add(data)

                                    break
                                }
                            }

                            if (tmpData.getArrSub().size == 0) {
                                isAdd = false
                            }
                        } else {
                            val tmpShippingData = SelectShipping()
                            tmpShippingData.id = item.id
                            tmpShippingData.name = item.name
                            tmpShippingData.image = item.image
                            tmpShippingData.shipping_packet_id = -1
                            tmpData.setShippingData(tmpShippingData)
                        }

                        if (isAdd) {
                            Log.d("OkData", item.name + ":" + item.id)
                            adapter.add(tmpData)
                        }
                    }
                }
            }
        }

        // Runs only after all rows exist, passing each row with its index. With no rows, max is -1
        // and the range 0..-1 is empty.
        val max = adapter.adapterItemCount - 1
        for (i in 0..max) {
            requestCheck(adapter.getAdapterItem(i), i)
        }
    }

    /**
     * Finds the row whose id equals parentId and puts isFinish, slug, shippingData and, with a
     * supplier, the supplier extras into the result. For a row with packages, position indexes the
     * row's own package adapter, and that package's shippingData receives insurancePrice. A
     * packageless row returns its shippingData as is and ignores insurancePrice. The screen
     * finishes only when the returned data is non-null; if no row matches, no result is set.
     */
    fun returnData(parentId: Long, position: Int, insurancePrice: String) {
        var tmpDataReturn: SelectShipping? = null
        for (tmp in adapter.adapterItems) {
            if (tmp.getId() != null && tmp.getId() == parentId) {
                val intent = Intent()

                intent.putExtra("isFinish", true)
                intent.putExtra("slug", slug)
                // The supplier extras are added only when a supplier is set, so the origin used
                // for these prices travels with the result.
                if (supplier != null) {
                    intent.putExtra("productSupplierId", productSupplierId)
                    intent.putExtra("supplierData", supplier)
                    intent.putExtra("supplierAddress", fromAddress)
                }
                if (tmp.getArrSub().size > 0) {
                    // The cast and the !! on shippingData throw if position is outside the row's
                    // packages or the package has no shippingData.
                    val data = tmp.adapter.getAdapterItem(position) as AdapterShippingPacket
                    data.shippingData!!.insurancePrice = insurancePrice
                    tmpDataReturn = data.shippingData
                    intent.putExtra("shippingData", data.shippingData)
                } else {
                    tmpDataReturn = tmp.getShippingData()
                    intent.putExtra("shippingData", tmp.getShippingData())
                }
                setResult(Activity.RESULT_OK, intent)
                break
            }
        }

        if (tmpDataReturn != null) {
            finish()
        }
    }

    /**
     * The back button finishes without setting a result here. A tap on a row with packages toggles
     * it open; for four courier names the toggle waits until isSetData is true, which the price
     * callbacks set, while any other name toggles at once. A tap on a packageless row with id
     * above -1 returns it with insurance "0". The lambda returns false, so the tap is not marked
     * as consumed.
     */
    override fun setListener() {
        binding.toolbarDefault.buttonBack.setOnClickListener { finish() }

        fastAdapter.onClickListener = { _, _, item, position ->
            if (item.getArrSub().size > 0) {
                // Names are matched exactly and case-sensitively, so any other spelling falls
                // through to the immediate toggle.
                if (item.getName().equals("JNE Express", ignoreCase = false)) {
                    if (item.isSetData()) {
                        item.setOpen(!item.isOpen())
                        fastAdapter.notifyAdapterDataSetChanged()
                    }
                } else if (item.getName().equals("SiCepat", ignoreCase = false)) {
                    if (item.isSetData()) {
                        item.setOpen(!item.isOpen())
                        fastAdapter.notifyAdapterDataSetChanged()
                    }
                } else if (item.getName().equals("Indah Logistik", ignoreCase = false)) {
                    if (item.isSetData()) {
                        item.setOpen(!item.isOpen())
                        fastAdapter.notifyAdapterDataSetChanged()
                    }
                } else if (item.getName().equals("Gojek", ignoreCase = false)) {
                    if (item.isSetData()) {
                        item.setOpen(!item.isOpen())
                        fastAdapter.notifyAdapterDataSetChanged()
                    }
                } else {
                    item.setOpen(!item.isOpen())
                    fastAdapter.notifyAdapterDataSetChanged()
                }
            } else {
                if (item.getId()!! > -1) {
                    returnData(item.getId()!!, position, "0")
                }
            }
            false
        }
    }

    /**
     * Starts at most one price request per row, chosen by the row's exact name, and only for rows
     * that have packages. A name without a price method is opened at once instead. The request
     * methods read storeId, fromAddress, selectAddress and the totals, so this runs only after
     * getDetailStore has set fromAddress.
     */
    fun requestCheck(
        item: AdapterShipping,
        position: Int
    ) {
        if (item.getArrSub().size > 0) {
            Log.d("OkCountName", item.getName())
            if (item.getName().equals("JNE Express", ignoreCase = false)) {
                waitingCount++
                getJNEService(item.getId()!!)
            } else if (item.getName().equals("SiCepat", ignoreCase = false)) {
                waitingCount++
                getSicepatService(item.getId()!!)
            } else if (item.getName().equals("Indah Logistik", ignoreCase = false)) {
                waitingCount++
                getIndahService(item.getId()!!)
            } else if (item.getName().equals("Gojek", ignoreCase = false)) {
                waitingCount++
                getGosendService(item.getId()!!)
            } else if (item.getName().equals("AnterAja", ignoreCase = false)) {
                waitingCount++
                getAnterAjaService(item.getId()!!)
            } else if (item.getName().equals("Paxel", ignoreCase = false)) {
                // Dimensions count as complete when totalDimension is neither "" (no products were
                // folded) nor "-" (some product lacked a side).
                Log.d("OKtotalDimension", totalDimension)
                if (!totalDimension.equals("", ignoreCase = true) && !totalDimension.equals(
                        "-",
                        ignoreCase = true
                    )
                ) {
                    waitingCount++
                    getPaxelService(item.getId()!!)
                } else {
                    // without complete dimensions Paxel gets no packets
                    Handler().postDelayed(
                        {
                            // After 200 ms on the looper of the calling thread, the row gets the
                            // same four steps a price callback runs: an empty package list,
                            // isSetData true, the open state flipped, and setSub.
                            item.setArrSub(ArrayList())
                            item.setSetData(true)
                            item.setOpen(!item.isOpen())
                            item.setSub()
                        },
                        200
                    )
                }
            } else if (item.getName().equals("Lion Parcel", ignoreCase = false)) {
                waitingCount++
                getLionParcelService(item.getId()!!)
            } else {
                // A row whose name has no price request is opened right away, and the whole list
                // is redrawn.
                item.setOpen(!item.isOpen())
                fastAdapter.notifyAdapterDataSetChanged()
            }
        }
    }

    /**
     * First request of the chain. It shows the loading dialog, which on success stays up until
     * getShipping or getShippingProduct dismisses it. A 200 reply sets store and fromAddress and
     * moves on to getShipping. Any other reply dismisses the dialog and shows the message in a
     * snackbar.
     */
    fun getDetailStore() {
        showLoading()

        // Retry path. handleLoadFailure receives these listeners, and tryAgain dismisses the
        // dialog before calling this method again, which shows loading afresh.
        val tryAgain =
            View.OnClickListener {
                dialog!!.dismiss()
                getDetailStore()
            }
        val close = View.OnClickListener { dialog!!.dismiss() }

        val str = "bearer " + token.data
        val query = slug
        // slug!! holds because initConfig reaches this chain only when slug is non-null.
        callbackGetDetailStore = service.getDetailStore(str, query!!)
        callbackGetDetailStore!!.enqueue(object : Callback<ResponseGetStoreSchema> {
            override fun onResponse(call: Call<ResponseGetStoreSchema>, response: Response<ResponseGetStoreSchema>) {
                if (response.isSuccessful) {
                    val tmp = response.body()
                    // body()!! throws on a successful response with no body, and the status must
                    // be exactly 200 to continue.
                    if (tmp!!.statusCode != null && tmp.statusCode == 200) {
                        store = tmp.data

                        // With a supplier, the origin is the supplierAddress extra cast to
                        // ResponseStoreAddress, which throws if the extra is absent. Without one
                        // it is the store's address and may be null; the price requests later
                        // dereference it with !!.
                        if (supplier != null) {
                            fromAddress =
                                intent.getSerializableExtra("supplierAddress") as ResponseStoreAddress
                        } else {
                            fromAddress = store?.store_address
                        }

                        getShipping()
                    } else {
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(
                            this@ShippingActivity,
                            binding.root,
                            tmp.message!!,
                            true,
                            10
                        )
                    }
                } else {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(
                        this@ShippingActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetStoreSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, tryAgain, close)
            }
        })
    }

    /**
     * Weight gate by courier name substring. Names containing the first literal allow up to 50,
     * those containing the second allow up to 20, and all others pass. Example: totalWeight
     * "20.50" passes the first limit and fails the second.
     */
    fun checkShippingByWeight(name: String): Boolean {
        val weight = BigDecimal(totalWeight)
        if (name.contains("SiCepat", ignoreCase = false)) {
            return weight <= BigDecimal("50")
        } else if (name.contains("Gojek", ignoreCase = false)) {
            return weight <= BigDecimal("20")
        }
        return true
    }

    /**
     * Inclusive range test on totalWeight. With min "1" and max "5", "5.00" passes because
     * BigDecimal comparison ignores scale, and "0.99" fails. A min or max that does not parse
     * throws NumberFormatException.
     */
    fun checkShippingByWeight(min: String, max: String): Boolean {
        val weight = BigDecimal(totalWeight)
        val mn = BigDecimal(min)
        val mk = BigDecimal(max)
        return (weight >= mn && weight <= mk)
    }

    /**
     * Loads all couriers, passing true and the isAlive flag with no token. On a 200 reply the
     * couriers are appended to listShipping. With a supplier the chain goes on to
     * getShippingProduct with the dialog still up; otherwise the dialog closes and rows come from
     * the store setup. Other replies close the dialog and show an alert, and transport failures go
     * to handleLoadFailure with a retry.
     */
    fun getShipping() {
        val tryAgain =
            View.OnClickListener {
                dialog!!.dismiss()
                getShipping()
            }
        val close = View.OnClickListener { dialog!!.dismiss() }

        callbackGetShipping = service.getShipping(true, isAlive > 0)
        callbackGetShipping!!.enqueue(object : Callback<ResponseGetShippingSchema> {
            override fun onResponse(call: Call<ResponseGetShippingSchema>, response: Response<ResponseGetShippingSchema>) {
                if (response.isSuccessful) {
                    val tmp = response.body()
                    if (tmp!!.statusCode != null && tmp.statusCode == 200) {
                        // tmp.data!! throws if a 200 reply has no data.
                        for (item in tmp.data!!) {
                            listShipping.add(item)
                        }

                        if (supplier != null) {
                            getShippingProduct()
                        } else {
                            checkDialogDismissable(dialog)
                            loadData(0)
                        }
                    } else {
                        checkDialogDismissable(dialog)
                        showAlert(
                            getString(R.string.text_warning),
                            "" + tmp.message,
                            View.OnClickListener { dialog!!.dismiss() })
                    }
                } else {
                    checkDialogDismissable(dialog)
                    showAlert(
                        getString(R.string.text_warning),
                        Util.parseError(response).toString(),
                        View.OnClickListener { dialog!!.dismiss() })
                }
            }

            override fun onFailure(call: Call<ResponseGetShippingSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, tryAgain, close)
            }
        })
    }

    /**
     * Asks, by product id, which courier and package pairs the selected products allow. Either
     * callback dismisses the dialog first. Only a 200 reply with non-null data replaces
     * listShippingProduct; every other outcome, including a failed call, leaves the list as it
     * was.
     */
    fun getShippingProduct() {
        val sIds = ArrayList<Long>()
        for (product in selectProducts) {
            sIds.add(product.id)
        }

        callbackGetListShippingProduct = service.getCheckProductsShipping(
            "bearer " + token.data,
            sIds
        )
        callbackGetListShippingProduct!!.enqueue(object : Callback<ResponseGetListShippingProductSchema> {
            override fun onResponse(
                call: Call<ResponseGetListShippingProductSchema>,
                response: Response<ResponseGetListShippingProductSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val tmp = response.body()
                    if (tmp!!.statusCode != null && tmp.statusCode == 200) {
                        if (tmp.data != null) {
                            listShippingProduct = tmp.data!!
                        }
                    }
                }

                // Example: a reply with two pairs leads to loadData(1) and rows for those couriers
                // only. An error reply leaves the list empty and leads to loadData(0), the store's
                // own setup.
                if (listShippingProduct.size == 0) {
                    loadData(0)
                } else {
                    loadData(1)
                }
            }

            override fun onFailure(call: Call<ResponseGetListShippingProductSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                loadData(0)
            }
        })
    }

    /**
     * Price request with origin regency, destination district, totalWeight and the raw isAlive.
     * Both callbacks count the reply and call checkRequestPrice before anything else. A 200 reply
     * rewrites the row with this id: for each returned entry, the first package with the same code
     * takes its price and etd, on the package and on its shippingData, and joins a new list in
     * reply order. Packages the reply does not return drop out. Example: row codes A and B, reply
     * B at 9000, row keeps B priced 9000.
     */
    fun getJNEService(idAdapter: Long) {
        callbackGetJNEServicePrice = service.getShippingServiceJNE(
            "bearer " + token.data,
            storeId!!,
            fromAddress!!.regency!!.id!!,
            selectAddress.district!!.id!!,
            totalWeight,
            isAlive
        )
        callbackGetJNEServicePrice!!.enqueue(object : Callback<ResponseGetShippingServicePriceSchema> {
            override fun onResponse(
                call: Call<ResponseGetShippingServicePriceSchema>,
                response: Response<ResponseGetShippingServicePriceSchema>
            ) {
                waitingCountAfter++
                checkRequestPrice()
                if (response.isSuccessful) {
                    val tmp = response.body()
                    if (tmp!!.statusCode != null && tmp.statusCode == 200) {
                        for (tmpAdapter in adapter.adapterItems) {
                            if (tmpAdapter.getId() == idAdapter) {
                                val list = ArrayList<AdapterShippingPacket>()
                                for (item in tmp.data!!) {
                                    // A package with a null code or null shippingData throws
                                    // inside !!, and this catch drops only that reply entry.
                                    try {
                                        for (data in tmpAdapter.adapter.adapterItems) {
                                            if (data.code!! == item.code) {
                                                data.price_min = item.price
                                                data.etd = item.etd
                                                data.shippingData!!.price = item.price
                                                data.shippingData!!.etd = item.etd
                                                list.add(data)
                                                break
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                                // The package list is replaced and prices are marked as loaded, so
                                // the click listener will toggle this row. Its open state is
                                // flipped and setSub is called on the row.
                                tmpAdapter.setArrSub(list)
                                tmpAdapter.setSetData(true)
                                tmpAdapter.setOpen(!tmpAdapter.isOpen())
                                tmpAdapter.setSub()
                                break
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetShippingServicePriceSchema>, t: Throwable) {
                waitingCountAfter++
                checkRequestPrice()
            }
        })
    }

    /**
     * Same flow as getJNEService without isAlive: origin regency, destination district and
     * totalWeight. The labelled break ends the row search just as a plain break would.
     */
    fun getSicepatService(idAdapter: Long) {
        callbackGetSicepatServicePrice = service.getShippingServiceSicepat(
            "bearer " + token.data,
            storeId!!,
            fromAddress!!.regency!!.id!!,
            selectAddress.district!!.id!!,
            totalWeight
        )
        callbackGetSicepatServicePrice!!.enqueue(object : Callback<ResponseGetShippingServicePriceSchema> {
            override fun onResponse(
                call: Call<ResponseGetShippingServicePriceSchema>,
                response: Response<ResponseGetShippingServicePriceSchema>
            ) {
                waitingCountAfter++
                checkRequestPrice()
                if (response.isSuccessful) {
                    val tmp = response.body()
                    if (tmp!!.statusCode != null && tmp.statusCode == 200) {
                        loop@ for (tmpAdapter in adapter.adapterItems) {
                            if (tmpAdapter.getId() == idAdapter) {
                                val list = ArrayList<AdapterShippingPacket>()
                                Log.d("OkData2", tmpAdapter.getName() + ", " + tmpAdapter.getId())
                                for (item in tmp.data!!) {
                                    try {
                                        for (data in tmpAdapter.adapter.adapterItems) {
                                            Log.d("OkData2", data.code + " : " + item.code)
                                            if (data.code!! == item.code) {
                                                data.price_min = item.price
                                                data.etd = item.etd
                                                data.shippingData!!.price = item.price
                                                data.shippingData!!.etd = item.etd
                                                list.add(data)
                                                break
                                            }
                                        }
                                    } catch (e: Exception) {
                                        // Each returned entry has its own try, as for the other
                                        // couriers. A bad entry is skipped and the row still updates.
                                    }
                                }
                                tmpAdapter.setArrSub(list)
                                tmpAdapter.setSetData(true)
                                tmpAdapter.setOpen(!tmpAdapter.isOpen())
                                tmpAdapter.setSub()
                                break@loop
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetShippingServicePriceSchema>, t: Throwable) {
                waitingCountAfter++
                checkRequestPrice()
            }
        })
    }

    /**
     * Sends both regencies and then both districts, origin before destination in each pair, plus
     * totalWeight. Reply entries are matched to packages by code, as in getJNEService.
     */
    fun getIndahService(idAdapter: Long) {
        callbackGetIndahServicePrice = service.getShippingServiceIndah(
            "bearer " + token.data,
            storeId!!,
            fromAddress!!.regency!!.id!!,
            selectAddress.regency!!.id!!,
            fromAddress!!.district!!.id!!,
            selectAddress.district!!.id!!,
            totalWeight
        )
        callbackGetIndahServicePrice!!.enqueue(object : Callback<ResponseGetShippingServicePriceSchema> {
            override fun onResponse(
                call: Call<ResponseGetShippingServicePriceSchema>,
                response: Response<ResponseGetShippingServicePriceSchema>
            ) {
                waitingCountAfter++
                checkRequestPrice()
                if (response.isSuccessful) {
                    val tmp = response.body()
                    if (tmp!!.statusCode != null && tmp.statusCode == 200) {
                        for (tmpAdapter in adapter.adapterItems) {
                            if (tmpAdapter.getId() == idAdapter) {
                                val list = ArrayList<AdapterShippingPacket>()
                                for (item in tmp.data!!) {
                                    try {
                                        for (data in tmpAdapter.adapter.adapterItems) {
                                            if (data.code!! == item.code) {
                                                data.price_min = item.price
                                                data.etd = item.etd
                                                data.shippingData!!.price = item.price
                                                data.shippingData!!.etd = item.etd
                                                list.add(data)
                                                break
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                                // A 200 reply whose entries match no package code still leaves the
                                // row marked as loaded, with an empty package list.
                                tmpAdapter.setArrSub(list)
                                tmpAdapter.setSetData(true)
                                tmpAdapter.setOpen(!tmpAdapter.isOpen())
                                tmpAdapter.setSub()
                                break
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetShippingServicePriceSchema>, t: Throwable) {
                waitingCountAfter++
                checkRequestPrice()
            }
        })
    }

    /**
     * Uses coordinates instead of region ids. Each end becomes "lat,lng" by string concatenation,
     * the origin from fromAddress and the destination from selectAddress.
     */
    fun getGosendService(idAdapter: Long) {
        val from = fromAddress!!.lat.toString() + "," + fromAddress!!.lng
        val to = selectAddress.lat.toString() + "," + selectAddress.lng
        callbackGetGosendServicePrice = service.getShippingServiceGosend(
            "bearer " + token.data,
            storeId!!,
            from,
            to,
            totalWeight
        )
        callbackGetGosendServicePrice!!.enqueue(object : Callback<ResponseGetShippingServicePriceSchema> {
            override fun onResponse(
                call: Call<ResponseGetShippingServicePriceSchema>,
                response: Response<ResponseGetShippingServicePriceSchema>
            ) {
                waitingCountAfter++
                checkRequestPrice()
                if (response.isSuccessful) {
                    val tmp = response.body()
                    if (tmp!!.statusCode != null && tmp.statusCode == 200) {
                        for (tmpAdapter in adapter.adapterItems) {
                            if (tmpAdapter.getId() == idAdapter) {
                                val list = ArrayList<AdapterShippingPacket>()
                                for (item in tmp.data!!) {
                                    try {
                                        for (data in tmpAdapter.adapter.adapterItems) {
                                            if (data.code!! == item.code) {
                                                data.price_min = item.price
                                                data.etd = item.etd
                                                data.shippingData!!.price = item.price
                                                data.shippingData!!.etd = item.etd
                                                list.add(data)
                                                break
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                                tmpAdapter.setArrSub(list)
                                tmpAdapter.setSetData(true)
                                tmpAdapter.setOpen(!tmpAdapter.isOpen())
                                tmpAdapter.setSub()
                                break
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetShippingServicePriceSchema>, t: Throwable) {
                waitingCountAfter++
                checkRequestPrice()
            }
        })
    }

    /**
     * Sends only the two district ids, origin then destination, with totalWeight.
     */
    fun getAnterAjaService(idAdapter: Long) {
        callbackGetAnterAjaServicePrice = service.getShippingServiceAnteraja(
            "bearer " + token.data,
            storeId!!,
            fromAddress!!.district!!.id!!,
            selectAddress.district!!.id!!,
            totalWeight
        )
        callbackGetAnterAjaServicePrice!!.enqueue(object : Callback<ResponseGetShippingServicePriceSchema> {
            override fun onResponse(
                call: Call<ResponseGetShippingServicePriceSchema>,
                response: Response<ResponseGetShippingServicePriceSchema>
            ) {
                waitingCountAfter++
                checkRequestPrice()
                if (response.isSuccessful) {
                    val tmp = response.body()
                    if (tmp!!.statusCode != null && tmp.statusCode == 200) {
                        for (tmpAdapter in adapter.adapterItems) {
                            if (tmpAdapter.getId() == idAdapter) {
                                val list = ArrayList<AdapterShippingPacket>()
                                for (item in tmp.data!!) {
                                    try {
                                        for (data in tmpAdapter.adapter.adapterItems) {
                                            if (data.code!! == item.code) {
                                                data.price_min = item.price
                                                data.etd = item.etd
                                                data.shippingData!!.price = item.price
                                                data.shippingData!!.etd = item.etd
                                                list.add(data)
                                                break
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                                tmpAdapter.setArrSub(list)
                                tmpAdapter.setSetData(true)
                                tmpAdapter.setOpen(!tmpAdapter.isOpen())
                                tmpAdapter.setSub()
                                break
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetShippingServicePriceSchema>, t: Throwable) {
                waitingCountAfter++
                checkRequestPrice()
            }
        })
    }

    /**
     * Sends totalWeight × 1000 and the "LxWxH" string from initUI, after origin regency and
     * district, then destination regency and district. Example: totalWeight "2.50" is sent as
     * "2500.00", because the product keeps two decimal places. requestCheck calls this only when
     * the dimensions are complete.
     */
    fun getPaxelService(idAdapter: Long) {
        val tmpTotalWeight = BigDecimal(totalWeight).multiply(BigDecimal("1000"))
        callbackGetPaxelServicePrice = service.getShippingServicePaxel(
            "bearer " + token.data,
            storeId!!,
            fromAddress!!.regency!!.id!!,
            fromAddress!!.district!!.id!!,
            selectAddress.regency!!.id!!,
            selectAddress.district!!.id!!,
            tmpTotalWeight.toString(),
            totalDimension
        )
        callbackGetPaxelServicePrice!!.enqueue(object : Callback<ResponseGetShippingServicePriceSchema> {
            override fun onResponse(
                call: Call<ResponseGetShippingServicePriceSchema>,
                response: Response<ResponseGetShippingServicePriceSchema>
            ) {
                waitingCountAfter++
                checkRequestPrice()
                if (response.isSuccessful) {
                    val tmp = response.body()
                    if (tmp!!.statusCode != null && tmp.statusCode == 200) {
                        loop@ for (tmpAdapter in adapter.adapterItems) {
                            if (tmpAdapter.getId() == idAdapter) {
                                val list = ArrayList<AdapterShippingPacket>()
                                for (item in tmp.data!!) {
                                    Log.d("OkData2", tmpAdapter.getName() + ", " + tmpAdapter.getId())
                                    try {
                                        for (data in tmpAdapter.adapter.adapterItems) {
                                            Log.d("OkData2", data.code + " : " + item.code)
                                            if (data.code!! == item.code) {
                                                data.price_min = item.price
                                                data.etd = item.etd
                                                data.shippingData!!.price = item.price
                                                data.shippingData!!.etd = item.etd
                                                list.add(data)
                                                break
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                                tmpAdapter.setArrSub(list)
                                tmpAdapter.setSetData(true)
                                tmpAdapter.setOpen(!tmpAdapter.isOpen())
                                tmpAdapter.setSub()
                                break@loop
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetShippingServicePriceSchema>, t: Throwable) {
                waitingCountAfter++
                checkRequestPrice()
            }
        })
    }

    /**
     * Sends both districts, totalWeight and totalPrice. The reply nests its entries under
     * data.result, and a null data or result gives an empty package list that is still marked as
     * loaded.
     */
    fun getLionParcelService(idAdapter: Long) {
        callbackGetLionParcelServicePrice = service.getShippingServiceLionParcel(
            "bearer " + token.data,
            storeId!!,
            fromAddress!!.district!!.id!!,
            selectAddress.district!!.id!!,
            totalWeight,
            totalPrice
        )
        callbackGetLionParcelServicePrice!!.enqueue(object : Callback<ResponseGetLionParcelPriceSchema> {
            override fun onResponse(
                call: Call<ResponseGetLionParcelPriceSchema>,
                response: Response<ResponseGetLionParcelPriceSchema>
            ) {
                waitingCountAfter++
                checkRequestPrice()
                if (response.isSuccessful) {
                    val tmp = response.body()
                    if (tmp!!.statusCode != null && tmp.statusCode == 200) {
                        for (tmpAdapter in adapter.adapterItems) {
                            if (tmpAdapter.getId() == idAdapter) {
                                val list = ArrayList<AdapterShippingPacket>()
                                if (tmp.data != null) {
                                    if (tmp.data!!.result != null) {
                                        for (item in tmp.data!!.result!!) {
                                            try {
                                                for (data in tmpAdapter.adapter.adapterItems) {
                                                    Log.d(
                                                        "OkLionParcel",
                                                        data.code + " -> " + item.product
                                                    )
                                                    // Matching uses the entry's product field instead of
                                                    // a code. The price comes from total_normal_tariff
                                                    // and the etd from ETD.
                                                    if (data.code!! == item.product) {
                                                        data.price_min =
                                                            item.total_normal_tariff
                                                        data.etd = item.ETD
                                                        data.shippingData!!.price =
                                                            item.total_normal_tariff
                                                        data.shippingData!!.etd =
                                                            item.ETD
                                                        list.add(data)
                                                        break
                                                    }
                                                }
                                            } catch (e: Exception) {
                                            }
                                        }
                                    }
                                }
                                tmpAdapter.setArrSub(list)
                                tmpAdapter.setSetData(true)
                                tmpAdapter.setOpen(!tmpAdapter.isOpen())
                                tmpAdapter.setSub()
                                break
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetLionParcelPriceSchema>, t: Throwable) {
                waitingCountAfter++
                checkRequestPrice()
            }
        })
    }

    fun checkRequestPrice() {}

    /**
     * Asks for an insurance amount for this shipping id and totalPrice, then calls returnData with
     * the result. That is the reply data on a 200 reply that has data, and "0" for any other
     * reply, error or failure. The dialog is dismissed with dialog!!, which relies on showLoading
     * having set it.
     */
    fun checkInsuranceShipping(shippingId: Long, position: Int) {
        showLoading()

        val tryAgain =
            View.OnClickListener {
                dialog!!.dismiss()
                checkInsuranceShipping(shippingId, position)
            }
        val close = View.OnClickListener { dialog!!.dismiss() }

        callbackGetCheckInsuranceShipping = service.getCheckShippingInsurance(
            "bearer " + token.data,
            shippingId,
            totalPrice
        )
        callbackGetCheckInsuranceShipping!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                dialog!!.dismiss()
                if (response.isSuccessful) {
                    val tmp = response.body()
                    if (tmp!!.statusCode == null || tmp.statusCode != 200) {
                        returnData(shippingId, position, "0")
                    } else if (tmp.data != null) {
                        returnData(shippingId, position, tmp.data!!)
                    } else {
                        returnData(shippingId, position, "0")
                    }
                } else {
                    returnData(shippingId, position, "0")
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                dialog!!.dismiss()
                returnData(shippingId, position, "0")
            }
        })
    }

    /**
     * Requests an insurance quote from the chosen package's price and totalPrice. The price comes
     * from the package at position in the row with this id, or stays "0" if no row matches. The
     * reply is used only when it parses as a decimal; otherwise returnData gets "0". Example:
     * "1500" passes, and "n/a" gives "0".
     */
    fun checkInsuranceShippingCermati(shippingId: Long, position: Int) {
        showLoading()

        var price = "0"
        for (tmpAdapter in adapter.adapterItems) {
            if (tmpAdapter.getId() == shippingId) {
                val data = tmpAdapter.adapter.getAdapterItem(position) as AdapterShippingPacket
                // Adding to zero forces BigDecimal to parse price_min, so a non-numeric price
                // throws here, after showLoading and before any request is made.
                price =
                    BigDecimal("0").add(BigDecimal(data.price_min!!)).toString()
                break
            }
        }

        callbackGetCheckInsuranceShippingCermati =
            service.getCheckShippingInsuranceCermati("bearer " + token.data, price, totalPrice)
        callbackGetCheckInsuranceShippingCermati!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                dialog!!.dismiss()
                if (response.isSuccessful) {
                    val tmp = response.body()
                    if (tmp!!.statusCode == null || tmp.statusCode != 200) {
                        Log.d("OKLogError", "not response.isSuccessful")
                        returnData(shippingId, position, "0")
                    } else if (tmp.data != null) {
                        Log.d("OKLogError", "tmp.data!=null")
                        val prc = tmp.data!!
                        var pass = true
                        // The parse only checks the string. returnData receives the original prc
                        // text, not the parsed value.
                        try {
                            BigDecimal(prc)
                        } catch (e: NumberFormatException) {
                            pass = false
                            Log.d("OKLogError", "NumberFormatException")
                        }
                        if (pass) {
                            returnData(shippingId, position, prc)
                        } else {
                            returnData(shippingId, position, "0")
                        }
                    } else {
                        Log.d("OKLogError", "tmp.data == null")
                        returnData(shippingId, position, "0")
                    }
                } else {
                    Log.d("OKLogError", "tmp.statusCode != 200")
                    returnData(shippingId, position, "0")
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                dialog!!.dismiss()
                Log.d("OKLogError", "onFailure")
                returnData(shippingId, position, "0")
            }
        })
    }
}
