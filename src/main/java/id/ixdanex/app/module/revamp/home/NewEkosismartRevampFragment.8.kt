package id.ixdanex.app.module.revamp.home

import android.view.View
import androidx.fragment.app.Fragment
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterMarketplaceCategoryOther2
import id.ixdanex.app.adapter.AdapterVoucherHome
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.GeneralIntegerSchema
import id.ixdanex.app.model.schema.ResponseGetListVoucherSchema
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Home tab fragment that loads the cart count, categories and vouchers into adapters and reports
 * errors through the host activity's snackbar.
 */
class NewEkosismartRevampFragment : Fragment(), InitializerUi, AdapterCallbackInterface {

    companion object {
        fun newInstance(): NewEkosismartRevampFragment {
            val fragment = NewEkosismartRevampFragment()
            return fragment
        }
    }

    lateinit var activity: NewHomeRevampActivity

    private var token: Token? = null

    private var callbackGetCartCount: Call<GeneralIntegerSchema>? = null

    private var isFirst = false

    private var offseCategory: Int = 0

    private lateinit var adapter_voucher: ItemAdapter<AdapterVoucherHome>
    private lateinit var adapterCategory: ItemAdapter<AdapterMarketplaceCategoryOther2>

    private var callbackGetCategories: Call<CategorySchema>? = null
    private var callbackGetVoucher: Call<ResponseGetListVoucherSchema>? = null

    private var canRefresh = false


    fun getCountCart() {
        // token!! throws if no token is set, so this must only be called once a token exists.
        val call = service.getCartCount2("bearer ${token!!.data}")
        callbackGetCartCount = call
        call.enqueue(object : Callback<GeneralIntegerSchema> {
            override fun onResponse(
                call: Call<GeneralIntegerSchema>,
                response: Response<GeneralIntegerSchema>
            ) {
                // Any exception here, including a null body or binding, is dropped silently;
                // network failures are ignored too.
                try {
                    if (response.isSuccessful) {
                        // A successful response with a null data field is shown as a count of 0.
                        val data = if (response.body()!!.data != null) {
                            val d = response.body()!!.data!!
                            Log.d("OkHttpCount", d.toString())
                            d
                        } else {
                            Log.d("OkHttpCount", "null")
                            0
                        }
                        data.toString()
                        // Updates only the item at position 1 and notifies that position alone, so
                        // the rest of the menu is not rebound.
                        adapter_menu_main.getAdapterItem(1).setCount(data.toLong())
                        fastAdapterMenuMain.notifyAdapterItemChanged(1)
                    } else {
                        activity.showCustomSnackbar(
                            activity,
                            binding!!.root,
                            Util.parseError(response)!!,
                            true,
                            10
                        )
                    }
                } catch (e: Exception) {
                }
            }

            override fun onFailure(call: Call<GeneralIntegerSchema>, t: Throwable) {}
        })
    }

    fun getCategory() {
        // Refreshing is disabled and its controls hidden while the request is in flight; both come
        // back only after a successful load.
        canRefresh = false
        try {
            binding!!.iconRefreshCategory.visibility = View.GONE
            binding!!.labelRefreshCategory.visibility = View.GONE
        } catch (e: Exception) {

        }
        // Retry dismisses the current dialog and reissues the whole request, which resets the
        // refresh controls again.
        val retryListener = View.OnClickListener {
            activity!!.dialog!!.dismiss()
            getCategory()
        }
        val cancelListener = View.OnClickListener { v: View? ->
            activity!!.dialog!!.dismiss()
        }

        // Production pages through top categories from offseCategory, 4 at a time; other builds
        // ask for a random set of 4.
        if (Constants.IS_PRODUCTION) {
            callbackGetCategories = service.getCategory2("top", false, 2, offseCategory, 4)
        } else {
            callbackGetCategories = service.getRandomCategory(2, 4)
        }
        callbackGetCategories!!.enqueue(object : Callback<CategorySchema?> {
            override fun onResponse(call: Call<CategorySchema?>, response: Response<CategorySchema?>) {
                if (response.isSuccessful) {
                    val categorySchema = response.body()
                    val statusCode = categorySchema!!.statusCode
                    // HTTP success is not enough: a missing or non-200 status code in the body is
                    // treated as an error and its message shown.
                    if (statusCode == null || statusCode != 200)  {
                        try {
                            activity.showCustomSnackbar(
                                activity,
                                binding!!.root,
                                categorySchema.message!!,
                                true,
                                10
                            )
                        } catch (e: Exception) {
                        }
                    } else {
                        val mdata = categorySchema.data!!
                        adapterCategory.clear()
                        for (i in mdata) {
                            val adapter = AdapterMarketplaceCategoryOther2(activity)
                            adapter.id = i.id!!
                            adapter.name = i.name!!

                            adapter.setPhoto(i.image)
                            // Missing stats or a negative product count both show as 0.
                            if (i.stats == null) {
                                adapter.setCount(0)
                            } else {
                                adapter.setCount(i.stats!!.product!!)
                                if (i.stats!!.product!! < 0) {
                                    adapter.setCount(0)
                                }
                            }
                            adapterCategory.add(adapter)
                        }

                        // Fewer than the requested 4 items means no further page, so the category
                        // list is marked as at its maximum.
                        if (mdata.size < 4) {
                            setMaxCategory(true)
                        }

                        setCanRefresh(true)

                        try {
                            // binding!! throws once the binding is gone; the empty catch then
                            // skips the visibility update.
                            binding!!.iconRefreshCategory.visibility = View.VISIBLE
                            binding!!.labelRefreshCategory.visibility = View.VISIBLE
                        } catch (e: Exception) {
                        }

                        // Only the first successful category load starts the remaining home
                        // sections; store ads need a logged-in user.
                        if (isFirst()) {
                            layoutDataFound()
                            if (activity.isLoggedIn()) {
                                getStoreAds()
                            }
                            Log.d("OkRecommendation", "getCategory")
                            getRecommendationProducts()
                            if (Constants.IS_PRODUCTION) {
                                getRecommendationStore()
                            } else getRecommendationStore()
                        }
                    }
                } else {
                    try {
                        activity.showCustomSnackbar(
                            activity,
                            binding!!.root,
                            Util.parseError(response)!!,
                            true,
                            10
                        )
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<CategorySchema?>, t: Throwable) {
                // Only one failure dialog at a time: a failure while a dialog is already showing
                // is not reported again.
                if (activity.dialog == null) {
                    activity.handleLoadFailure(t, retryListener, cancelListener)
                }
            }
        })
    }

    fun getVoucher() {
        val call = service!!.getListVoucher(
            if (activity!!.isLoggedIn()) "bearer " + if (token == null) null else token!!.data else null
        )
        callbackGetVoucher = call
        call.enqueue(object : Callback<ResponseGetListVoucherSchema?> {
            override fun onResponse(
                call: Call<ResponseGetListVoucherSchema?>,
                response: Response<ResponseGetListVoucherSchema?>
            ) {
                if (response.isSuccessful) {
                    val responseGetListVoucherSchema = response.body()
                    val statusCode = responseGetListVoucherSchema!!.statusCode
                    // Same body status check as categories; on error the voucher section is hidden
                    // before the message is shown.
                    if (statusCode == null || statusCode != 200) {
                        try {
                            binding!!.layoutVoucher.visibility = View.GONE
                            activity.showCustomSnackbar(
                                activity,
                                binding!!.root,
                                "" + responseGetListVoucherSchema.message,
                                true,
                                10
                            )
                        } catch (e: Exception) {
                        }
                    } else {
                        val mdata = responseGetListVoucherSchema.data!!
                        try {
                            // The adapter is cleared only when new vouchers arrive; an empty list
                            // just hides the section and leaves old items in place.
                            if (mdata.size != 0) {

                                adapter_voucher!!.clear()
                                val width = Util.getDisplay(activity!!)?.widthPixels
                                for (i in mdata) {
                                    val adapter = AdapterVoucherHome(activity!!)
                                    adapter.setId(i.id!!.toLong())
                                    adapter.setUrl(i.image)
                                    adapter.setSignature(i.updated_at)
                                    adapter.setMin(i.min!!.toLong())
                                    adapter.setMax(i.max!!.toLong())
                                    adapter.setTitle(i.title)
                                    adapter.setDescription(i.description)
                                    adapter.setStart_date(i.start_date)
                                    adapter.setEnd_date(i.end_date)
                                    adapter.setVoucher(i)
                                    adapter.setWidth_adapter(width)
                                    // Photo is the width divided by 1.2, height keeps a 360:120
                                    // (3:1) ratio, e.g. width 1080 gives 900 x 300; width!! throws
                                    // if no display is found, which the surrounding catch absorbs.
                                    adapter.setWidth_photo(width!! / 1.2)
                                    adapter.setHeight_photo(width / 1.2 / 360 * 120)
                                    adapter.setHorizontal(true)
                                    // Flags the entry sitting at the final index so the adapter
                                    // can treat it as the last card.
                                    if (mdata.lastIndexOf(i) == mdata.size - 1) {
                                        adapter.setLast(true)
                                    }
                                    adapter_voucher!!.add(adapter)
                                }
                                binding!!.layoutVoucher.visibility = View.VISIBLE
                            } else {
                                binding!!.layoutVoucher.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    try {
                        binding!!.layoutVoucher.visibility = View.GONE
                        activity.showCustomSnackbar(
                            activity,
                            binding!!.root,
                            "" + Util.parseError(response),
                            true,
                            10
                        )
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetListVoucherSchema?>, t: Throwable) {
                // A cancelled call is not treated as an error, so no snackbar is shown for it.
                if (!call.isCanceled) {
                    try {
                        binding!!.layoutVoucher.visibility = View.GONE
                        activity.showCustomSnackbar(
                            activity,
                            binding!!.root,
                            "" + Util.parseFailure(activity, t),
                            true,
                            10
                        )
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }


}
