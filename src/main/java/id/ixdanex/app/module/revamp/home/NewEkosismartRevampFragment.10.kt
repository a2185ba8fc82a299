package id.ixdanex.app.module.revamp.home

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterMarketplace
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.store.RequestRecommendationStoreSchema
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Loads the nearby-product and recommended-store lists and adds them to the adapter.
class NewEkosismartRevampFragment : Fragment(), InitializerUi,
    AdapterCallbackInterface {

    private lateinit var activity: NewHomeRevampActivity
    lateinit var service: APIHelper
    private lateinit var adapterAll: ItemAdapter<AdapterMarketplace>

    private var callbackGetProductsNearby: Call<ResponseGetListProductQuerySchema>? = null
    private var callbackGetRecommendationStores: Call<RequestRecommendationStoreSchema>? = null

    private var lastlatLng: LatLng? = null
    private var token: Token? = null

    private var onlyOnce = false

    companion object {
        fun newInstance(): NewEkosismartRevampFragment {
            return NewEkosismartRevampFragment()
        }
    }

    fun getRecommendationStore(){
        // A stored token selects the authenticated endpoint. Without one, the open variant is
        // called.
        if (token != null) {
            val bearer = token!!
            callbackGetRecommendationStores = service.getRecommendationStores("bearer ${bearer.data}")
        } else {
            callbackGetRecommendationStores = service.getRecommendationStoresOpen()
        }
        callbackGetRecommendationStores!!.enqueue(object : retrofit2.Callback<RequestRecommendationStoreSchema> {
            override fun onResponse(call: Call<RequestRecommendationStoreSchema>, response: Response<RequestRecommendationStoreSchema>) {
                if (response.isSuccessful) {
                    val res = response.body()
                    if (res != null) {
                        if(res.statusCode != null && res.statusCode == 200){
                            if(res.data != null){
                                if(res.data!!.list != null){
                                    // The section is added only for a non-empty list, so no empty
                                    // "Rekomendasi Kios" block appears.
                                    if(res.data!!.list!!.size > 0){
                                        val adapter = AdapterMarketplace(activity)
                                        adapter.activityNewHomeRevamp = activity
                                        // Id is one past the current item count, e.g. with 2
                                        // sections already added this section gets id 3.
                                        adapter.id = adapterAll.adapterItemCount + 1L
                                        adapter.title = "Rekomendasi Kios"

                                        val array_store = ArrayList<ResponseStore>()
                                        // Each list entry must carry a non-null store. One missing
                                        // store throws inside the callback.
                                        res.data!!.list!!.forEach {
                                            array_store.add(it.store!!)
                                        }
                                        adapter.array_store = array_store
                                        adapter.status_type = 3

                                        adapterAll.add(adapter)
                                    }
                                }
                            }
                        }else {
                            // res.message!! throws when the message is null. The empty catch drops
                            // that and any snackbar failure, so getShortcut() below still runs.
                            try {
                                activity.showCustomSnackbar(activity, binding.root, res.message!!, true, 10)
                            }catch (e:Exception){ }
                        }
                    }
                } else {
                    try {
                        activity.showCustomSnackbar(activity, binding.root, Util.parseError(response)!!, true, 10)
                    }catch (e:Exception){ }
                }

                // getShortcut() runs after every HTTP response here, whether the section was
                // added, skipped or an error was shown. A network failure (onFailure) does not
                // reach it.
                getShortcut()
            }

            override fun onFailure(call: Call<RequestRecommendationStoreSchema>, t: Throwable) {
            }
        })
    }

    /**
     * Needs lastlatLng to be set first. It is dereferenced with !! both here and again inside the
     * callback.
     */
    fun getProductsNearby(){
        // Resets the flag and clears recommendations before the request is sent, so a repeated
        // call starts from an empty state.
        onlyOnce = false
        resetRecommendation()

        if (token != null) {
            val bearer = token!!
            callbackGetProductsNearby = service.getListProductRegency(
                "bearer ${bearer.data}", lastlatLng!!.latitude, lastlatLng!!.longitude, 0, 5)
        } else {
            callbackGetProductsNearby = service.getListProductRegencyOpen(
                lastlatLng!!.latitude, lastlatLng!!.longitude, 0, 5)
        }
        // Every branch, including onFailure, ends in getShortcut(), so that next step is never
        // skipped by an empty or failed product load.
        callbackGetProductsNearby!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {
                if (response.isSuccessful) {
                    // A successful response is assumed to have a body, data and result. Any of
                    // them being null throws here.
                    val res = response.body()!!
                    if(res.statusCode != null && res.statusCode == 200){
                        val result = res.data!!.result!!

                        val adapter = AdapterMarketplace(activity)
                        adapter.activityNewHomeRevamp = activity
                        // The nearby section always uses id 0. The store section derives its id
                        // from the item count instead.
                        adapter.id = 0
                        adapter.title = "Produk di sekitarmu"
                        adapter.nearby = true
                        adapter.lat = lastlatLng!!.latitude
                        adapter.lng = lastlatLng!!.longitude
                        adapter.status_type = 2

                        val array_res_product = ArrayList<ResponseProduct>()
                        result.forEachIndexed { index, responseProduct ->
                            if(index-1 < 5){
                                array_res_product.add(responseProduct)
                            }else{
                                return@forEachIndexed
                            }
                        }
                        // A section is added only when at least one product was collected.
                        if(array_res_product.size > 0){
                            adapter.array_res_product = array_res_product
                            adapterAll.add(adapter)

                            getShortcut()
                        }else{
                            getShortcut()
                        }
                    }else getShortcut()
                } else getShortcut()
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                getShortcut()
            }
        })
    }
}
