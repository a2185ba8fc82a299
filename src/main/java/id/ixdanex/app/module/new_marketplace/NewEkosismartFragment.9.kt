package id.ixdanex.app.module.new_marketplace

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMarketplace
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.ResponseDataProduct
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.module.home.demand.DetailDemandProductActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewEkosismartFragment : Fragment(), InitializerUi, AdapterCallbackInterface {

    private lateinit var adapterAll: ItemAdapter<AdapterMarketplace>
    private lateinit var activity: NewMarketplaceActivity
    private var token: Token? = null
    var lastlatLng: LatLng? = null
    var onlyOnce = false

    private var callbackGetProductsByRegency: Call<ResponseGetListProductQuerySchema>? = null
    private var callbackGetSubscription: Call<SubscriptionResultSchema>? = null

    fun getProductsByRegency(regencyId: String?) {
        // onlyOnce is cleared on each new regency request.
        onlyOnce = false
        val call: Call<ResponseGetListProductQuerySchema> =
            getService().getListProductByRegency(
                if (token != null) "bearer " + token!!.data else null,
                regencyId,
                0,
                5
            )
        // The call is kept so it can be cancelled later. The reference is replaced on each
        // request, so only the latest one can be reached.
        callbackGetProductsByRegency = call
        call.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>
            ) {
                if (response.isSuccessful) {
                    // A successful response with no body throws here, and so do a missing data or
                    // result below.
                    val rs: ResponseGetListProductQuerySchema = response.body()!!
                    if (rs.statusCode != null && rs.statusCode!!.toInt() == 200) {
                        val data: ResponseDataProduct = rs.data!!
                        val responseProducts: MutableList<ResponseProduct> = data.result!!
                        val adapterMarketplace = AdapterMarketplace(
                            activity as Context
                        )
                        adapterMarketplace.setActivityMarketplace(activity)
                        adapterMarketplace.setId(0L)
                        adapterMarketplace.setTitle("Produk di sekitarmu")
                        adapterMarketplace.setNearby(true)
                        adapterMarketplace.setRegencyId(regencyId)
                        // Both coordinates are null when no location has been set yet.
                        adapterMarketplace.setLat(lastlatLng?.latitude)
                        adapterMarketplace.setLng(lastlatLng?.longitude)
                        adapterMarketplace.setStatus_type(2)
                        val set: ArrayList<ResponseProduct> = ArrayList()
                        for (res in responseProducts) {
                            // The size check runs before each add, so the loop can stop before
                            // taking every product in the list.
                            if (set.size - 1 >= 5) break
                            set.add(res)
                        }
                        if (set.size > 0) {
                            adapterMarketplace.setArray_res_product(set)
                            // The nearby-products section is added before getShortcut() runs, so
                            // it sits ahead of whatever that call adds.
                            adapterAll.add(adapterMarketplace)
                            getShortcut()
                        } else {
                            getShortcut()
                        }
                    } else {
                        getShortcut()
                    }
                } else {
                    getShortcut()
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                // Every outcome, whether success, empty list, bad status or network failure, ends
                // in getShortcut(), so the next section loads even when nearby products fail.
                getShortcut()
            }
        })
    }

    fun getMySubscription(slug: String) {
        activity.showLoading()
        val getSubscription: Call<SubscriptionResultSchema> = getService().getMySubscription(
            "bearer " + if (token != null) token!!.data else null
        )
        callbackGetSubscription = getSubscription
        getSubscription.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {
                // The loading shown in getMySubscription is dismissed before any branching, so
                // every response path hides it.
                activity.checkDialogDismissable(activity.dialog)
                if (response.isSuccessful) {
                    val rs: SubscriptionResultSchema = response.body()!!
                    if (rs.statusCode != null && rs.statusCode!!.toInt() == 200) {
                        var isPremium = false
                        var isWatingPayment = false
                        // This stays 0 when the data, the plan tier or its id is missing, and it
                        // is passed on as is.
                        var plan_tier_id = 0.toLong()
                        if (rs.data != null) {
                            if (rs.data != null) {
                                if (rs.data!!.plan_tier != null) {
                                    if (rs.data!!.plan_tier!!.id != null) {
                                        plan_tier_id = rs.data!!.plan_tier!!.id!!
                                    }
                                }
                                var statusTrx = 0
                                val transRes: ResponseTransaction? = rs.data!!.transaction
                                if (transRes != null) {
                                    if (rs.data!!.transaction!!.transaction_status_id != null) {
                                        statusTrx =
                                            rs.data!!.transaction!!.transaction_status_id!!
                                                .toInt()
                                    }
                                }
                                // Transaction status 4 marks the plan premium, while 2 and 3 mean
                                // payment is pending. Any other status, or no transaction at all,
                                // leaves both flags false.
                                if ((transRes != null) && (statusTrx == 4)) {
                                    isPremium = true
                                } else {
                                    if ((transRes != null) && (statusTrx == 2)) {
                                        isWatingPayment = true
                                    } else if ((transRes != null) &&
                                        (statusTrx == 3)
                                    ) {
                                        isWatingPayment = true
                                    }
                                }
                            }
                        }
                        val i = Intent(activity, DetailDemandProductActivity::class.java)
                        i.putExtra("slug", slug)
                        i.putExtra("isPremium", isPremium)
                        i.putExtra("isWaitingPayment", isWatingPayment)
                        i.putExtra("plan_tier_id", plan_tier_id)
                        startActivity(i)
                    } else {
                        activity.showCustomSnackbar(
                            activity as Context,
                            binding.root /*view*/,
                            getString(R.string.text_failed_get_data),
                            true,
                            10
                        )
                    }
                } else {
                    activity.showCustomSnackbar(
                        activity as Context,
                        binding.root /*view*/,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                // The call is kept in callbackGetSubscription so it can be cancelled. A cancelled
                // call skips both the dialog dismissal and the error snackbar.
                if (!call.isCanceled) {
                    activity.checkDialogDismissable(activity.dialog)
                    activity.showCustomSnackbar(
                        activity as Context,
                        binding.root /*view*/,
                        Util.parseFailure(
                            activity as Context,
                            t
                        ) + "",
                        true,
                        10
                    )
                }
            }
        })
    }

    override fun onMethodCallback(type: String, id: Long?, state: String?) {
    }

    override fun onMethodCallback(type: String) {
        // An empty slug does nothing. Without a token the user is sent to login with CODE_LOGIN
        // instead of loading the subscription.
        if (!Util.isTextEmpty(type)) {
            if (token != null) {
                getMySubscription(type)
            } else {
                Util.goToLogin(
                    this@NewEkosismartFragment,
                    Constants.CODE_LOGIN,
                    true
                )
            }
        }
    }

    override fun onMethodCallback(type: String, id: Long?) {
    }

    /**
     * An index outside 0..4 returns an empty string.
     */
    fun getGuideMessageMenu(index: Int): String {
        var mg = ""
        when (index) {
            0 -> mg = "Masukkan kata kunci produk yang sedang kamu cari di sini.\n"
            1 -> mg = "Jelajahi beragam jenis dan pilihan produk agri di sini."
            2 -> mg = "Mau tau produk agri yang sedang dicari pembeli? \n\nCek di sini!"
            3 -> mg = "Temukan produk agri dalam jumlah besar/nego harga di sini."
            4 -> mg = "Temukan voucher spesial dari Ixdanex di sini.\n"
        }
        return mg
    }

    companion object {
        fun newInstance(): NewEkosismartFragment {
            return NewEkosismartFragment()
        }
    }
}
