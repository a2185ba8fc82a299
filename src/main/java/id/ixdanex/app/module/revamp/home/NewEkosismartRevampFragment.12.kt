package id.ixdanex.app.module.revamp.home

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterDemandProductGeneral
import id.ixdanex.app.adapter.AdapterMarketplaceProduct
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.AddressSchema
import id.ixdanex.app.model.schema.ResponseDemandProductSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.revamp.NewHomeRevampFragment
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewEkosismartRevampFragment : Fragment(), InitializerUi,
    AdapterCallbackInterface {

    lateinit var activity: NewHomeRevampActivity

    lateinit var service: APIHelper
    private lateinit var adapterForYou: ItemAdapter<AdapterMarketplaceProduct>
    private lateinit var adapterDemand: ItemAdapter<AdapterDemandProductGeneral>

    private var fragment: NewHomeRevampFragment? = null
    private var callbackGetRecommendationProducts: Call<ResponseGetListProductQuerySchema>? = null
    private var callbackGetDemandProduct: Call<ResponseDemandProductSchema>? = null
    private var callbackGetAddresses: Call<AddressSchema>? = null

    private var token: Token? = null
    private var lastlatLng: LatLng? = null
    /**
     * Paging state for the recommendation list: offset counts rows already added, limit is the
     * page size, isMax is set once a short page arrives.
     */
    var offset = 0
    var limit = 20
    var isMax: Boolean = false //pagination page mentok
    var isLoading = false
    var isCancelRecommendation = false

    companion object {
        @JvmStatic
        fun newInstance(): NewEkosismartRevampFragment {
            return NewEkosismartRevampFragment()
        }
    }

    fun getRecommendationProducts() {

        // Any exception while touching the view is swallowed, so a call made without a usable view
        // still sends the request.
        try {
            binding.progressBar2.visibility = View.VISIBLE
        }catch (e:Exception){}


        // Cleared at the start of each request so a cancel flag left by an earlier call cannot
        // hide this call's failure.
        isCancelRecommendation = false
        isLoading = true

        // Retry re-runs the request with the same offset, because offset only moves after a
        // successful page.
        val onRetryClick = View.OnClickListener {
            activity.dialog!!.dismiss()
            Log.d("OkRecommendation", "getRecommendationProducts")

            getRecommendationProducts()
        }

        val onNegativeClick = View.OnClickListener {
            activity.dialog!!.dismiss()
        }

        // A token selects the authenticated endpoints, with or without the last known location;
        // without a token the open list endpoint is used instead.
        if (token != null) {
            if (lastlatLng == null) {
                callbackGetRecommendationProducts = service.getListProductSuggestion(
                    "bearer ${token!!.data}",
                    null,
                    offset = offset,
                    limit = limit
                )
            } else {
                callbackGetRecommendationProducts = service.getListProductSuggestion2(
                    "bearer ${token!!.data}",
                    lat = lastlatLng!!.latitude,
                    lng = lastlatLng!!.longitude,
                    category = null,
                    offset = offset,
                    limit = limit
                )
            }
        } else {
            // All filter lists are passed empty, so only sort, limit and offset are set on the
            // open request.
            val brandId: ArrayList<Int> = ArrayList()
            val certificateId: ArrayList<Int> = ArrayList()
            val categoryId: ArrayList<Int> = ArrayList()
            val speciesId: ArrayList<Int> = ArrayList()
            val originId: ArrayList<Int> = ArrayList()
            val userId: ArrayList<Int> = ArrayList()
            val brandProductId: ArrayList<Int> = ArrayList()

            // LinkedHashMap keeps the entries in insertion order; limit and offset are sent as
            // strings.
            val body: HashMap<String, Any> = LinkedHashMap()
            body["sort"] = "top"
            body["limit"] = limit.toString()
            body["offset"] = offset.toString()
            callbackGetRecommendationProducts = service.getListProduct2Open(
                body,
                brandId,
                certificateId,
                categoryId,
                speciesId,
                originId,
                userId,
                brandProductId
            )
        }

        callbackGetRecommendationProducts!!.enqueue(object :
            Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>,
            ) {
                // Responses can arrive after the view is gone; view updates are wrapped so a late
                // response does not crash.
                try {
                    binding.progressBar2.visibility = View.GONE
                } catch (e: Exception) {
                }

                if (response.isSuccessful) {
                    // A successful response is assumed to carry a body; a missing body throws
                    // here.
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        // sukses ambil data 200
                        body.data!!.let {
                            val result = it.result!!
                            for (item in result) {
                                adapterForYou.add(
                                    AdapterMarketplaceProduct(activity).apply {
                                        setData(item)
                                        stagged = true
                                    }
                                )
                            }
                            // Offset advances by the rows actually received, not by limit. With
                            // limit 20, a full page moves it from 0 to 20; a following page of 7
                            // moves it to 27 and sets isMax.
                            offset += result.size
                            //pagination, jika apa yang ditampilkan lebih kecil dari limit,
                            // berarti sudah mentok
                            if (result.size < limit) {
                                isMax = true
                            }
                            // isLoading is cleared only on this path; the error and failure paths
                            // leave it as set at the start.
                            isLoading = false


                            try {
                                // Offset is already advanced here, so it stays 0 only when the
                                // first page came back empty; only then is the whole section
                                // hidden.
                                if(offset == 0 && isMax){
                                    binding.layoutForYou.visibility = View.GONE
                                }else{
                                    binding.layoutForYou.visibility = View.VISIBLE
                                    binding.layoutLabelForYou.visibility = View.VISIBLE
                                }
                            }catch (e:Exception){}


                        }
                    } else {
                        try {
                            if(offset == 0 && isMax){
                                binding.layoutForYou.visibility = View.GONE
                            }
                            activity.showCustomSnackbar(
                                activity,
                                binding.root as View,
                                body.message!!,
                                true,
                                10
                            )
                        }catch (e:Exception){}
                    }
                } else {
                    try {
                        if(offset == 0 && isMax){
                            binding.layoutForYou.visibility = View.GONE
                        }
                        activity.showCustomSnackbar(
                            activity,
                            binding.root as View,
                            Util.parseError(response)!!,
                            true,
                            10
                        )
                    }catch (e:Exception){}
                }
            }

            override fun onFailure(
                call: Call<ResponseGetListProductQuerySchema>,
                t: Throwable,
            ) {

                try {
                    binding.progressBar2.visibility = View.GONE
                    if(offset == 0 && isMax){
                        binding.layoutForYou.visibility = View.GONE
                    }
                    // A failure prompt is raised only when no dialog is open. A pending cancel
                    // flag swallows exactly one failure and is reset, so the next real failure
                    // still prompts.
                    if(activity.dialog == null){
                        if (isCancelRecommendation) {
                            isCancelRecommendation = false
                        } else {
                            activity.handleLoadFailure(t, onRetryClick, onNegativeClick)
                        }
                    }
                }catch (e:Exception){}
            }

        })


    }

    fun getDemandProduct() {
        if (token != null) {
            // Fixed arguments with no paging state, so every call asks for the same page, unlike
            // the recommendation list.
            callbackGetDemandProduct = service.getDemandProduct(
                "bearer ${token?.data}",
                null,
                true,
                0,
                5
            )
        } else {
            callbackGetDemandProduct = service.getDemandProductOpen(
                null,
                true,
                0,
                5
            )
        }

        callbackGetDemandProduct!!.enqueue(object : Callback<ResponseDemandProductSchema> {
            override fun onResponse(
                call: Call<ResponseDemandProductSchema>,
                response: Response<ResponseDemandProductSchema>,
            ) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        try {
                            // A null data leaves the list visibility unchanged; a null or empty
                            // result hides it.
                            if (body.data != null) {
                                if (body.data!!.result != null) {
                                    if (body.data!!.result!!.size != 0) {
                                        binding.revListDemand.visibility = View.VISIBLE
                                        // Cleared first so repeated calls replace the single
                                        // demand item instead of stacking another one.
                                        adapterDemand.clear()
                                        adapterDemand.add(
                                            AdapterDemandProductGeneral(
                                                activity,
                                                this@NewEkosismartRevampFragment
                                            ).apply {
                                                // After clear() the count is 0, so the id is always
                                                // 1.
                                                id = adapterDemand.adapterItemCount + 1L
                                                width_adapter =
                                                    Util.getDisplay(activity)?.widthPixels
                                                array_demand = body.data!!.result!!
                                            }
                                        )
                                    } else {
                                        binding.revListDemand.visibility = View.GONE
                                    }
                                } else {
                                    binding.revListDemand.visibility = View.GONE
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                    } else {
                        try {
                            binding.revListDemand.visibility = View.GONE
                            activity.showCustomSnackbar(
                                activity,
                                binding.root as View,
                                "${body.message}",
                                true,
                                10
                            )
                        } catch (ignored: Exception) {
                        }
                    }
                } else {
                    try {
                        binding.revListDemand.visibility = View.GONE
                        activity.showCustomSnackbar(
                            activity,
                            binding.root as View,
                            "${Util.parseError(response)}",
                            true,
                            10
                        )
                    } catch (ignored: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<ResponseDemandProductSchema>, t: Throwable) {
                // Failures from a cancelled call are dropped silently; other failures hide the
                // list and show the parsed message.
                if (!call.isCanceled) {
                    try {
                        binding.revListDemand.visibility = View.GONE
                        activity.showCustomSnackbar(
                            activity,
                            binding.root as View,
                            "${Util.parseFailure(activity, t)}",
                            true,
                            10
                        )
                    } catch (ignored: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Without a token the address lookup is skipped and getShortcut runs directly.
     */
    fun getAddress() {
        if (token == null) {
            getShortcut()
            return
        }

        callbackGetAddresses = service.getAddresses("bearer ${token?.data}")
        callbackGetAddresses!!.enqueue(object : Callback<AddressSchema> {
            override fun onResponse(call: Call<AddressSchema>, response: Response<AddressSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        if (body.statusCode == 200) {
                            if (body.data != null) {
                                if (body.data!!.isNotEmpty()) {
                                    // Only the first address is used; a blank regency id means
                                    // getProductsByRegency is not called.
                                    val regencyId = body.data!![0].regency_id
                                    if (!Util.isTextEmpty(regencyId)) {
                                        getProductsByRegency(regencyId)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Failures here are ignored, so neither getProductsByRegency nor getShortcut runs.
            override fun onFailure(call: Call<AddressSchema>, t: Throwable) {

            }
        })
    }


}
