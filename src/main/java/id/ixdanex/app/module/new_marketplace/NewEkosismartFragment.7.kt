package id.ixdanex.app.module.new_marketplace

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterMarketplace
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetProductShortcutSchema
import id.ixdanex.app.model.schema.store.RequestRecommendationStoreSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Marketplace fragment. Loads recommended stores, nearby products and product shortcuts
// over the network and fills the adapter with them.
class NewEkosismartFragment : Fragment(), InitializerUi, AdapterCallbackInterface {

    lateinit var service: APIHelper
    lateinit var activity: NewMarketplaceActivity
    private var token: Token? = null

    private var callbackGetProductShortcuts: Call<ResponseGetProductShortcutSchema>? = null
    private var callbackGetProductsNearby: Call<ResponseGetListProductQuerySchema>? = null
    private var callbackGetRecommendationStores: Call<RequestRecommendationStoreSchema>? = null
    private var onlyOnce: Boolean = false
    private var isFirst: Boolean = false
    private lateinit var adapterAll: ItemAdapter<AdapterMarketplace>
    private var lastlatLng: LatLng? = null

    companion object {
        fun newInstance(): NewEkosismartFragment {
            return NewEkosismartFragment()
        }
    }

    /**
     * Uses the bearer-token endpoint when a token is held, otherwise the open endpoint. The other
     * two loaders follow the same pattern.
     */
    fun getRecommendationStore() {
        if (token != null) {
            callbackGetRecommendationStores = service.getRecommendationStores("bearer ${token!!.data}")
        } else {
            callbackGetRecommendationStores = service.getRecommendationStoresOpen()
        }

        // A failed request ends here, so getShortcut() is not called; only onResponse chains on to
        // the shortcuts.
        callbackGetRecommendationStores!!.enqueue(object : Callback<RequestRecommendationStoreSchema> {
            override fun onFailure(call: Call<RequestRecommendationStoreSchema>, t: Throwable) {

            }

            override fun onResponse(call: Call<RequestRecommendationStoreSchema>, response: Response<RequestRecommendationStoreSchema>) {
                if (response.isSuccessful) {
                    val res = response.body()
                    if (res != null) {
                        if (res.statusCode != null && res.statusCode == 200) {
                            val data = res.data
                            if (data != null) {
                                val dataStore = data.list
                                if (dataStore != null) {
                                    if (dataStore.size > 0) {
                                        val adapter = AdapterMarketplace(activity)
                                        adapter.setActivityMarketplace(activity)
                                        // The id is one past the current item count, e.g. with 2
                                        // rows already added the store row gets id 3.
                                        adapter.setId((adapterAll!!.getAdapterItemCount() + 1).toLong())
                                        adapter.setTitle(data.name)
                                        val itemsStore = ArrayList<ResponseStore>()
                                        // Every entry must carry a non-null store, or the loop
                                        // throws inside the callback.
                                        for (ix in data.list!!) {
                                            itemsStore.add(ix.store!!)
                                        }
                                        adapter.setArray_store(itemsStore)
                                        // Store rows use status type 3; product rows below use 2.
                                        adapter.setStatus_type(3)
                                        adapterAll!!.add(adapter)
                                    }
                                }
                            }
                        } else {
                            // A null message or an unavailable view throws, and the catch drops it
                            // so the snackbar is simply skipped.
                            try {
                                activity.showCustomSnackbar(activity, binding.root,
                                        res.message!!, true, 10)
                            } catch (e: Exception) {
                            }
                        }
                    }
                } else {
                    try {
                        activity.showCustomSnackbar(activity, binding.root, Util.parseError(response)!!, true, 10)
                    } catch (e: Exception) {

                    }
                }

                // Runs after every response, successful or not, so shortcuts always load after the
                // stores answer.
                getShortcut()

            }

        })
    }

    /**
     * Needs lastlatLng to be set before the call; the coordinates are read with !! here and again
     * in the callback.
     */
    fun getProductsNearby() {
        onlyOnce = false

        resetRecommendation()

        if (token != null) {
            callbackGetProductsNearby = service.getListProductRegency("bearer ${token!!.data}",
                    lastlatLng!!.latitude,
                    lastlatLng!!.longitude,
                    0, 5)
        } else {
            callbackGetProductsNearby = service.getListProductRegencyOpen(lastlatLng!!.latitude,
                    lastlatLng!!.longitude,
                    0, 5)
        }

        callbackGetProductsNearby!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                // Every outcome, including failure, moves on to getShortcut(), so the shortcut
                // rows never wait on this request succeeding.
                getShortcut()
            }

            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {
                if (response.isSuccessful) {
                    val res = response.body()!!
                    if (res.statusCode != null && res.statusCode == 200) {
                        val data = res.data!!
                        val dataResult = data.result!!
                        val adapter = AdapterMarketplace(activity)
                        adapter.setActivityMarketplace(activity)
                        // The nearby row always uses id 0, apart from the count-based ids of store
                        // rows.
                        adapter.setId(0L)
                        adapter.setTitle("Produk di sekitarmu")
                        adapter.setNearby(true)
                        adapter.setLat(getLastlatLng()!!.latitude)
                        adapter.setLng(getLastlatLng()!!.longitude)
                        adapter.setStatus_type(2)
                        val itemResProducts = ArrayList<ResponseProduct>()
                        for (i in dataResult) {
                            // The check passes while the list holds 0 to 5 items, so at most 6
                            // products are kept.
                            if (itemResProducts.size - 1 < 5) {
                                itemResProducts.add(i)
                            } else {
                                break
                            }
                        }
                        // An empty result adds no row, but the shortcuts still load.
                        if (itemResProducts.size > 0) {
                            adapter.setArray_res_product(itemResProducts)
                            adapterAll!!.add(adapter)
                            getShortcut()
                        } else
                            getShortcut()

                    } else {
                        getShortcut()
                    }
                } else {
                    getShortcut()
                }
            }
        })
    }

    fun getShortcut() {
        isFirst = false

        // This try covers only building and enqueuing the call. Exceptions thrown inside the
        // callbacks are not caught by it.
        try {
            // Retry handler passed to the failure UI; it re-runs this whole request.
            val listener = View.OnClickListener { view ->
                getShortcut()
            }

            // Second handler closes the activity instead of retrying.
            val listener2 = View.OnClickListener { view ->
                activity.finish()
            }

            if (token != null) {
                callbackGetProductShortcuts = service.getProductShortcut("bearer ${token!!.data}")
            } else {
                callbackGetProductShortcuts = service.getProductShortcutOpen()
            }

            callbackGetProductShortcuts!!.enqueue(object : Callback<ResponseGetProductShortcutSchema> {

                override fun onFailure(call: Call<ResponseGetProductShortcutSchema>, tx: Throwable) {

                    try {
                        // The failure UI is shown only when the activity has no dialog set.
                        if (activity.dialog == null){
                            activity.handleLoadFailure(tx, listener, listener2)
                        }
                    } catch (ignore: Exception) {
                    }

                }

                override fun onResponse(call: Call<ResponseGetProductShortcutSchema>, response: Response<ResponseGetProductShortcutSchema>) {
                    if (response.isSuccessful) {
                        val res = response.body()!!
                        if (res.statusCode != null && res.statusCode == 200) {
                            val data = res.data!!
                            for (i in data!!) {

                                val adapter = AdapterMarketplace(activity)
                                adapter.setActivityMarketplace(activity)
                                adapter.setId(i.id)
                                adapter.setStatus_type(2)
                                adapter.setTitle(i.name)
                                adapter.setKeyword(i.keyword)
                                adapter.setCategory_id(i.category_id)
                                adapter.setSub_category_id(i.sub_category_id)
                                adapter.setSort(i.sort)
                                adapter.setProduct_type_id(i.product_type_id)

                                val products = ArrayList<Product>()
                                val itemResProducts = ArrayList<ResponseProduct>()

                                // Each item is added to itemResProducts before the cap check. With
                                // 7 or more items, the 7th is added and then the loop breaks, so
                                // the row holds 7 products while only 6 Product objects are built.
                                for (ix in i.list!!) {
                                    itemResProducts.add(ix)
                                    if (products.size - 1 < 5) {
                                        val p = Product()
                                        p.id = ix.id
                                        p.title = ix.title
                                        p.slug = ix.slug
                                        p.price_min = ix.price
                                        p.price_normal = ix.normal_price
                                        p.price_max = ix.alt_price
                                        // unit, store, discount and stats (with rating and review)
                                        // must all be non-null, or this callback throws.
                                        p.unit = ix.unit!!.name
                                        p.storeBadge = ix.store!!.store_badge
                                        p.storeType = ix.store!!.store_type
                                        p.stock = ix.stock
                                        p.discount = ix.discount!!
                                        p.rating = ix.stats!!.rating!!.toFloat()
                                        p.count_rating = ix.stats!!.review!!.toLong()

                                        var located: Boolean = false

                                        // The location is set only when both the store address and
                                        // its regency exist, and is otherwise left unset.
                                        if (ix.store!!.store_address != null) {
                                            if (ix.store!!.store_address!!.regency != null)
                                                located = true
                                        }

                                        if (located) {
                                            p.location = ix.store!!.store_address!!.regency!!.name
                                        }

                                        if (ix.photo != null) {
                                            p.photo = Constants.IMG_URL + ix.photo!!.url
                                        }

                                        p.created_at = ix.created_at

                                        // Product type 2 marks a wholesale (grosir) item; any
                                        // other or null value clears it.
                                        if (ix.product_type_id != null && ix.product_type_id == 2) {
                                            p.grosir = true
                                        } else
                                            p.grosir = false

                                        if (ix.packet != null && ix.packet == 1) {
                                            p.packet = true
                                        } else
                                            p.packet = false

                                        // Packet items fall back to a multiple of "1" when
                                        // min_purchase is missing. Non-packet items keep the
                                        // Product default in that case.
                                        if (ix.packet != null && ix.packet == 1) {
                                            //packet
                                            if (ix.min_purchase != null) {
                                                p.multiple = ix.min_purchase!!
                                            } else
                                                p.multiple = "1"
                                        } else {
                                            if (ix.min_purchase != null) {
                                                p.multiple = ix.min_purchase!!
                                            }
                                        }

                                        products.add(p)
                                    } else {
                                        break
                                    }

                                }
                                // `products` only gates this check. The row is given the raw
                                // itemResProducts list, and a shortcut with an empty list adds no
                                // row.
                                if (products.size > 0) {
                                    adapter.setArray_res_product(itemResProducts)
                                    adapterAll.add(adapter)
                                    try {
                                        // The list is made visible only once at least one shortcut
                                        // row has been added.
                                        binding!!.revList.visibility = View.VISIBLE
                                    } catch (ignore: Exception) {
                                    }

                                }
                            }

                        } else {
                            try {
                                activity.showCustomSnackbar(activity, binding.root,
                                        res.message!!, true, 10)
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        try {
                            activity.showCustomSnackbar(activity, binding.root, Util.parseError(response)!!, true, 10)
                        } catch (e: Exception) {

                        }
                    }
                }
            })

        } catch (e: Exception) {
        }

    }

}
