package id.ixdanex.app.module.revamp.home

import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterMarketplace
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.module.home.demand.DetailDemandProductActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewEkosismartRevampFragment : Fragment(), InitializerUi , AdapterCallbackInterface{

    private var onlyOnce: Boolean = false
    private var token: Token? = null
    lateinit var service: APIHelper

    private var callbackGetSubscription: Call<SubscriptionResultSchema?>? = null
    private var callbackGetProductsByRegency: Call<ResponseGetListProductQuerySchema?>? = null
    private var callbackGetStatusGoogleAds: Call<GeneralSchema?>? = null
    private lateinit var adapterAll: ItemAdapter<AdapterMarketplace>
    lateinit var activity: NewHomeRevampActivity
    private var lastlatLng: LatLng? = null

    fun getProductsByRegency(regencyId : String) {
        // Cleared before each regency request so the flag starts fresh for this load.
        this.onlyOnce = false
        // Without a stored token the header is passed as null rather than as a bearer string.
        val token = if (token != null) "bearer " + this.token!!.data else null
        val callback = service.getListProductByRegency(token, regencyId, 0, 5)
        this.callbackGetProductsByRegency = callback
        callback!!.enqueue(object : Callback<ResponseGetListProductQuerySchema?> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema?>,
                response: Response<ResponseGetListProductQuerySchema?>,
            ) {
                // Every outcome of this request ends in getShortcut(), so shortcuts are loaded
                // whether or not nearby products arrive.
                if (!response.isSuccessful) {
                    getShortcut()
                } else {
                    val body = response.body()!!
                    if (body.statusCode == null || body.statusCode != 200) {
                        getShortcut()
                    } else {
                        val result = body.data!!.result!!
                        val ads = AdapterMarketplace(activity)
                        ads.activityNewHomeRevamp = activity
                        ads.id = 0
                        ads.title = "Produk di sekitarmu"
                        ads.nearby = true
                        ads.regencyId = regencyId
                        // The section keeps the last known position. Both values stay null if no
                        // location has been recorded.
                        ads.lat = getLastlatLng()?.latitude
                        ads.lng = getLastlatLng()?.longitude
                        ads.status_type = 2

                        val newList: ArrayList<ResponseProduct> = ArrayList()
                        for (i in result) {
                            if ((newList.size - 1) >= 5) {
                                break
                            }
                            newList.add(i)
                        }

                        // The nearby section is only added when at least one product came back. An
                        // empty result adds nothing.
                        if(newList.size > 0) {
                            ads.array_res_product = newList
                            adapterAll.add(ads)
                            getShortcut()
                        } else {
                            getShortcut()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema?>, t: Throwable) {
                getShortcut()
            }
        })
    }

    fun getMySubscription(slug : String){
        activity.showLoading()
        this.callbackGetSubscription = service.getMySubscription("bearer " + token?.data)
        this.callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema?> {
            override fun onResponse(
                call: Call<SubscriptionResultSchema?>,
                response: Response<SubscriptionResultSchema?>,
            ) {
                // The loading dialog opened in getMySubscription is dismissed on every response,
                // before the status is checked.
                activity.checkDialogDismissable(activity.dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        var isPremium = false
                        var waitingPayment = false
                        // Stays 0 when the response has no plan tier or the tier has no id.
                        var planTierId: Long = 0
                        if (body.data != null) {
                            if (body.data != null) {
                                if (body.data!!.plan_tier != null) {
                                    if (body.data!!.plan_tier!!.id != null) {
                                        planTierId = body.data!!.plan_tier!!.id!!
                                    }
                                }
                                // Status 4 marks the user as premium. Statuses 2 and 3 mean a
                                // payment is pending. Any other status, or no transaction, leaves
                                // both flags false.
                                if (body.data!!.transaction?.transaction_status_id == 4) {
                                    isPremium = true
                                } else if (body.data!!.transaction?.transaction_status_id == 2
                                    || body.data!!.transaction?.transaction_status_id == 3) {
                                    waitingPayment = true
                                }
                            }
                        }
                        val intent = Intent(activity, DetailDemandProductActivity::class.java)
                        intent.putExtra("slug" , slug)
                        intent.putExtra("isPremium" , isPremium)
                        intent.putExtra("isWaitingPayment" , waitingPayment)
                        intent.putExtra("plan_tier_id" , planTierId)
                        startActivity(intent)
                    } else {
                        // Any exception thrown while showing the snackbar is swallowed, so a
                        // failed report never crashes the callback.
                        try {
                            activity.showCustomSnackbar(activity, binding.root, getString(id.ixdanex.app.R.string.text_failed_get_data), true, 10)
                        } catch (e: Exception) {}
                    }
                } else {
                    try {
                        activity.showCustomSnackbar(activity, binding.root, """${Util.parseError(response)}""", true, 10)
                    } catch (e: Exception) {}
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema?>, t: Throwable) {
                // A cancelled call shows nothing and leaves the dialog as it is. Other failures
                // close it and report the parsed error.
                if (!call.isCanceled) {
                    try {
                        activity.checkDialogDismissable(activity.dialog)
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            Util.parseFailure(activity, t).toString() + "",
                            true,
                            10
                        )
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * A non-null newToken replaces the stored token, so later requests from this fragment also use
     * it.
     */
    fun getStatusGoogleAds(newToken : String? = null) {
        var isDisplayAdsActive = Constants.DEFAULT_STATE_ADS

        try {
            if(newToken != null) {
                token = Token().apply {
                    data = newToken
                }
            }
            callbackGetStatusGoogleAds = service.getStatusGoogleAds("bearer " + token?.data)
            callbackGetStatusGoogleAds?.enqueue(object : Callback<GeneralSchema?> {
                override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                    if (response.isSuccessful && response.body()?.statusCode == 200) {
                        isDisplayAdsActive = true
                    }
                }

                override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                }
            })
        } catch (e : Exception){}
    }

    /**
     * The type string is used as the product slug. An empty type does nothing. Without a token,
     * the user is sent to login with the activity's LOGIN_CODE instead.
     */
    override fun onMethodCallback(type: String) {
        if(!Util.isTextEmpty(type)) {
            if (token != null) {
                getMySubscription(type)
            } else {
                Util.goToLogin(this, activity.LOGIN_CODE, true)
            }
        }
    }

    override fun onMethodCallback(type: String, id: Long?) {
    }

    override fun onMethodCallback(type: String, id: Long?, state: String?) {
    }

    /**
     * Indexes outside 0 to 4 match no branch and return an empty message.
     */
    fun getGuideMessageMenu(index: Int): String{
        var message = ""
        when(index) {
            0 -> message = "Masukkan kata kunci produk yang sedang kamu cari di sini.\n"
            1 -> message = "Jelajahi beragam jenis dan pilihan produk agri di sini."
            2 -> message = "Mau tau produk agri yang sedang dicari pembeli? \n\nCek di sini!"
            3 -> message = "Temukan produk agri dalam jumlah besar/nego harga di sini."
            4 -> message = "Temukan voucher spesial dari Ixdanex di sini.\n"
        }
        return message
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            NewEkosismartRevampFragment().apply {

            }
    }
}
