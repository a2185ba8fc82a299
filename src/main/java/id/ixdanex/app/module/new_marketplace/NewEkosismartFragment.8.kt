package id.ixdanex.app.module.new_marketplace

import android.app.Activity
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
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewEkosismartFragment : Fragment(), InitializerUi, AdapterCallbackInterface {

    lateinit var activity: NewMarketplaceActivity

    /**
     * Paging state for the recommendation list. offset counts items received so far, isMax marks
     * the last page, and isLoading marks a request in flight.
     */
    var limit = 10
    var offset = 0
    var isMax = false
    var isLoading = false
    var isCancelRecommendation = false

    private var token: Token? = null
    lateinit var service: APIHelper
    private lateinit var adapterDemand: ItemAdapter<AdapterDemandProductGeneral>
    private lateinit var adapterForYou: ItemAdapter<AdapterMarketplaceProduct>

    private var callbackGetDemandProduct: Call<ResponseDemandProductSchema>? = null
    private var callbackGetRecommendationProducts: Call<ResponseGetListProductQuerySchema>? = null
    private var callbackGetAddresses: Call<AddressSchema>? = null

    private var lastlatLng: LatLng? = null

    companion object {
        fun newInstance(): NewEkosismartFragment {
            return NewEkosismartFragment()
        }
    }

    /**
     * Dismisses the shared activity dialog before starting the shortcut flow; dialog must be
     * non-null here.
     */
    private fun shortcutConfirmClick(view: View) {
        activity.dialog!!.dismiss()
        getShortcut()
    }

    private fun shortcutDismissClick(view: View) {
        activity.dialog!!.dismiss()
    }

    fun getRecommendationProducts() {

        // Binding access is best-effort. Any exception from getBinding() is swallowed so the
        // request still goes out.
        try {
            getBinding().progressBar2.visibility = View.VISIBLE
        } catch (_: Exception) {

        }
        // Reset for each request. onFailure reads this flag once to suppress the retry prompt,
        // then clears it.
        isCancelRecommendation = false
        isLoading = true

        // Retry reruns the request with the same offset, because offset advances only after a
        // successful page.
        val actionClick = View.OnClickListener {
            activity.dialog!!.dismiss()
            Log.d("OkRecommendation", "getRecommendationProducts")

            getRecommendationProducts()
        }

        val actionDismissClick = View.OnClickListener {
            activity.dialog!!.dismiss()
        }

        // With a token, the authenticated suggestion endpoint is used, and the location variant
        // only once a last position is known. Without a token, the open listing is used, sorted by
        // top.
        if (token != null) {
            if (lastlatLng == null) {
                callbackGetRecommendationProducts =
                    service.getListProductSuggestion(
                        "bearer ${token!!.data}",
                        null,
                        offset,
                        limit,
                    )
            } else {
                callbackGetRecommendationProducts =
                    service.getListProductSuggestion2(
                        "bearer ${token!!.data}",
                        null,
                        lastlatLng!!.latitude,
                        lastlatLng!!.longitude,
                        offset,
                        limit,
                    )
            }
        } else {
            callbackGetRecommendationProducts = service.getListProduct2Open(
                mutableMapOf<String, Any?>().apply {
                    put("sort", "top")
                    put("limit", limit.toString())
                    put("offset", offset.toString())
                } as HashMap<String, Any?>,
                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
            )
        }

        callbackGetRecommendationProducts!!.enqueue(object :
            Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {

                // Same guard as above: the response may arrive when the binding can't be reached,
                // and then only the UI update is skipped.
                try {
                    getBinding().progressBar2.visibility = View.GONE
                } catch (_: Exception) {

                }

                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        val result = schema.data!!.result
                        for (product in result!!) {
                            val marketplaceProduct = AdapterMarketplaceProduct(activity)
                            marketplaceProduct.setData(product)
                            marketplaceProduct.setStagged(true)
                            adapterForYou.add(marketplaceProduct)
                        }

                        // Advance by the number of items actually returned, not by limit. With
                        // limit 10, a full first page gives offset 10; a second page of 4 gives
                        // offset 14 and marks the end.
                        offset += result.size
                        // A page shorter than limit is taken as the last one, so isMax stops
                        // further paging.
                        if (result.size < limit) {
                            isMax = true
                        }
                        isLoading = false

                        try {
                            // offset has already been advanced, so this is true only when the very
                            // first page came back empty. The whole section is hidden instead of
                            // showing an empty header.
                            if (offset == 0 && isMax) {
                                getBinding().layoutForYou.visibility = View.GONE
                            } else {
                                getBinding().layoutForYou.visibility = View.VISIBLE
                                getBinding().layoutLabelForYou.visibility = View.VISIBLE
                            }
                        } catch (_: Exception) {

                        }
                    } else {
                        try {
                            if (offset == 0 && isMax) {
                                getBinding().layoutForYou.visibility = View.GONE
                            }
                            activity.showCustomSnackbar(
                                activity,
                                getBinding().root,
                                schema.message!!,
                                true,
                                10
                            )
                        } catch (_: Exception) {

                        }
                    }
                } else {
                    try {
                        if (offset == 0 && isMax) {
                            getBinding().layoutForYou.visibility = View.GONE
                        }
                        activity.showCustomSnackbar(
                            activity,
                            getBinding().root,
                            Util.parseError(response)!!,
                            true,
                            10
                        )
                    } catch (_: Exception) {

                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {

                try {
                    getBinding().progressBar2.visibility = View.GONE
                    if (offset == 0 && isMax) {
                        getBinding().layoutForYou.visibility = View.GONE
                    }

                    // The retry prompt appears only when no dialog is already open, so repeated
                    // failures don't stack dialogs.
                    if (activity.dialog == null) {
                        if (isCancelRecommendation) {
                            isCancelRecommendation = false
                        } else {
                            activity.handleLoadFailure(t, actionClick, actionDismissClick)
                        }
                    }
                } catch (_: Exception) {

                }
            }
        })
    }

    /**
     * Fetches only the first 5 demand products (offset 0, size 5). It picks the open endpoint when
     * there is no token.
     */
    fun getDemandProduct() {

        if (token != null) {
            callbackGetDemandProduct =
                service.getDemandProduct(
                    "bearer ${token?.data ?: null}",
                    null,
                    true,
                    0,
                    5
                )
        } else {
            callbackGetDemandProduct =
                service.getDemandProductOpen(
                    null,
                    true,
                    0,
                    5
                )
        }

        callbackGetDemandProduct!!.enqueue(object : Callback<ResponseDemandProductSchema> {

            override fun onResponse(call: Call<ResponseDemandProductSchema>, response: Response<ResponseDemandProductSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        val responseDemandProduct = schema.data
                        if (responseDemandProduct != null) {
                            if (responseDemandProduct.result != null) {
                                // An empty result hides the list and returns before the adapter is
                                // touched, so earlier rows stay in the adapter but are not
                                // visible.
                                if (responseDemandProduct.result?.size == 0) {
                                    getBinding().revListDemand.visibility = View.GONE
                                    return
                                }
                                getBinding().revListDemand.visibility = View.VISIBLE
                                // The whole demand array goes into one adapter row. Clearing first
                                // keeps a reload from adding a second row. After the clear the
                                // count is 0, so the id set below is always 1.
                                adapterDemand.clear()
                                val adapterDemandProductGeneral =
                                    AdapterDemandProductGeneral(activity, this@NewEkosismartFragment)
                                adapterDemandProductGeneral.setId(adapterDemand.adapterItemCount + 1L)
                                adapterDemandProductGeneral.setWidth_adapter(Util.getDisplay(activity as Activity?)?.widthPixels)
                                adapterDemandProductGeneral.setArray_demand(responseDemandProduct.result)
                                adapterDemand.add(adapterDemandProductGeneral)
                            } else {
                                getBinding().revListDemand.visibility = View.GONE
                            }
                        }
                    } else {
                        getBinding().revListDemand.visibility = View.GONE
                        activity.showCustomSnackbar(
                            activity,
                            getBinding().root,
                            "" + schema.message,
                            true,
                            10
                        )
                    }
                } else {
                    getBinding().revListDemand.visibility = View.GONE
                    activity.showCustomSnackbar(
                        activity,
                        getBinding().root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseDemandProductSchema>, t: Throwable) {
                // Calls that were cancelled produce no snackbar and leave visibility unchanged.
                if (!call.isCanceled) {
                    getBinding().revListDemand.visibility = View.GONE
                    activity.showCustomSnackbar(
                        activity,
                        getBinding().root,
                        "" + Util.parseFailure(activity, t),
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Signed-out users go straight to the shortcut flow. Signed-in users load products by the
     * regency of their first saved address.
     */
    fun getAddress() {

        if (token == null) {
            getShortcut()
        } else {
            callbackGetAddresses =
                service.getAddresses("bearer ${token?.data}")

            callbackGetAddresses!!.enqueue(object : Callback<AddressSchema> {

                override fun onResponse(call: Call<AddressSchema>, response: Response<AddressSchema>) {
                    if (response.isSuccessful) {
                        val schema = response.body()

                        if (schema != null && schema.statusCode != null && schema.statusCode == 200) {

                            val data = schema.data
                            if (data != null) {
                                // An empty address list or a blank regency_id leads to no product
                                // request at all.
                                if (data.size != 0) {
                                    if (!Util.isTextEmpty(data[0].regency_id)) {
                                        getProductsByRegency(data[0].regency_id)
                                    }
                                }
                            }
                        }
                    }
                }

                // Address lookup failures are ignored and nothing is shown.
                override fun onFailure(call: Call<AddressSchema>, t: Throwable) {

                }
            })
        }
    }
}
