package id.ixdanex.app.module.revamp.home

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterMarketplace
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseGetProductShortcutSchema
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewEkosismartRevampFragment : Fragment(), InitializerUi, AdapterCallbackInterface {
    private var token: Token? = null
    lateinit var service: APIHelper
    private var callbackGetProductShortcuts: Call<ResponseGetProductShortcutSchema?>? = null
    lateinit var activity: NewHomeRevampActivity

    private lateinit var adapterAll: ItemAdapter<AdapterMarketplace>


    private var isFirst: Boolean = false

    companion object {

        fun newInstance(): NewEkosismartRevampFragment {
            val fragment = NewEkosismartRevampFragment()
            return fragment
        }
    }


    fun getShortcut() {
        isFirst = false
        // This try covers only building and enqueueing the request; onResponse and onFailure run
        // later, outside it.
        try {
            // Retry dismisses the current dialog before re-running the whole request, so each
            // attempt starts with no dialog showing.
            val clickRetry: View.OnClickListener = View.OnClickListener {
                activity.dialog!!.dismiss()
                getShortcut()
            }

            val clickExit: View.OnClickListener = View.OnClickListener {
                activity.dialog!!.dismiss()
            }

            // With a token the shortcuts come from the authenticated call with a bearer header;
            // without one the open endpoint is used.
            token?.let {
                callbackGetProductShortcuts =
                    service.getProductShortcut(
                        "bearer ".plus(token!!.data)
                    )
            } ?: run {
                callbackGetProductShortcuts =
                    service.getProductShortcutOpen()
            }

            callbackGetProductShortcuts!!.enqueue(object :
                Callback<ResponseGetProductShortcutSchema?> {
                override fun onResponse(
                    call: Call<ResponseGetProductShortcutSchema?>,
                    response: Response<ResponseGetProductShortcutSchema?>
                ) {

                    // A non-2xx reply shows the parsed HTTP error, while a 2xx reply whose
                    // statusCode is not 200 shows the body's message.
                    if (response.isSuccessful) {
                        response.body()!!.let {
                            if (it.statusCode == 200) {
                                // each shortcut becomes one marketplace section
                                for (content in it.data!!) {
                                    val adapterMarketPlace = AdapterMarketplace(
                                        activity as Context
                                    )

                                    adapterMarketPlace.activityNewHomeRevamp = activity
                                    adapterMarketPlace.id = content.id
                                    adapterMarketPlace.status_type = 2
                                    adapterMarketPlace.title = content.name
                                    adapterMarketPlace.keyword = content.keyword
                                    adapterMarketPlace.category_id = content.category_id
                                    adapterMarketPlace.sub_category_id =
                                        content.sub_category_id
                                    adapterMarketPlace.sort = content.sort
                                    adapterMarketPlace.product_type_id =
                                        content.product_type_id
                                    adapterMarketPlace.store_type_id = content.store_type_id

                                    adapterMarketPlace.isForceHeight = true

                                    val productList: MutableList<Product> = kotlin.collections.ArrayList()

                                    val listOthers: MutableList<ResponseProduct> =
                                        kotlin.collections.ArrayList()
                                    for (productOthers in content.list!!) {
                                        listOthers.add(productOthers)
                                        // The check passes while productList holds 0 to 5 entries,
                                        // so at most six products are built per section; each item
                                        // goes into listOthers before the check, so listOthers
                                        // also keeps the item that triggers the break.
                                        if (productList.size -1 < 5) {
                                            val product = Product()
                                            product.setId(productOthers.id)
                                            product.setTitle(productOthers.title)
                                            product.setSlug(productOthers.slug)
                                            product.setPrice_min(productOthers.price)
                                            product.setPrice_normal(productOthers.normal_price)
                                            product.setPrice_max(productOthers.alt_price)
                                            // unit, store, discount and the stats rating and
                                            // review must be present, or the !! throws from inside
                                            // onResponse.
                                            product.setUnit(productOthers.unit!!.name)
                                            product.setStoreBadge(productOthers.store!!.store_badge)
                                            product.setStoreType(productOthers.store!!.store_type)
                                            product.setStock(productOthers.stock)
                                            product.setDiscount(productOthers.discount!!)
                                            product.setRating(productOthers.stats!!.rating!!.toFloat())
                                            product.setCount_rating(productOthers.stats!!.review!!.toLong())
                                            // Location is set only when both store_address and its
                                            // regency are present.
                                            if (productOthers.store!!.store_address !=
                                                null && productOthers.store!!.store_address!!.regency != null
                                            ) {
                                                product.setLocation(
                                                    productOthers.store!!.store_address!!.regency!!.name
                                                )
                                            }
                                            if (productOthers.photo != null)
                                                // The photo path from the response is relative and
                                                // is prefixed with Constants.IMG_URL; with no photo
                                                // it stays unset.
                                                product.setPhoto(Constants.IMG_URL + productOthers.photo!!.url)
                                            product.setCreated_at(productOthers.created_at)
                                            // The item counts as grosir only when product_type_id
                                            // is exactly 2; null counts as false.
                                            product.setGrosir(
                                                productOthers.product_type_id != null &&
                                                        productOthers.product_type_id!! == 2
                                            )
                                            product.setPacket(
                                                productOthers.packet != null
                                                        && productOthers.packet!! == 1
                                            )
                                            // When packet is 1 a missing min_purchase defaults the
                                            // multiple to "1"; otherwise a missing min_purchase
                                            // leaves the multiple unset.
                                            if (productOthers.packet == null || productOthers.packet!! != 1){
                                                if (productOthers.min_purchase != null)
                                                    product.setMultiple(productOthers.min_purchase!!)

                                            }else{
                                                if (productOthers.min_purchase != null)
                                                    product.setMultiple(productOthers.min_purchase!!)
                                                else
                                                    product.setMultiple("1")
                                            }

                                            productList.add(product)

                                        } else {
                                            // preview list is full
                                            break
                                        }

                                    }
                                    // A shortcut whose list is empty builds no products and adds
                                    // no section, so the list view stays in its previous
                                    // visibility.
                                    if (productList.size > 0) {

                                        // Only listOthers is handed to the section; productList
                                        // here only decides whether the section is added at all.
                                        adapterMarketPlace.array_res_product = listOthers

                                        adapterAll.add(adapterMarketPlace)
                                        // Any exception while showing the list is swallowed, and
                                        // the section already added to adapterAll stays in place.
                                        try {
                                            getBinding().revList.visibility = View.VISIBLE
                                        } catch (e: Exception) {

                                        }
                                    }

                                }


                            } else {
                                // If the snackbar cannot be shown, the error is dropped silently.
                                try {
                                    activity.showCustomSnackbar(
                                        activity as Context,
                                        getBinding().root,
                                        it.message!!,
                                        true,
                                        10
                                    )
                                } catch (_: Exception) {

                                }


                            }
                        }
                    }else{
                        try {
                            activity.showCustomSnackbar(
                                activity as Context,
                                getBinding().root,
                                Util.parseError(response)!!,
                                true,
                                10
                            )
                        } catch (_: Exception) {

                        }
                    }
                }



                override fun onFailure(call: Call<ResponseGetProductShortcutSchema?>, t: Throwable) {
                    try {
                        // The failure handler runs only when no dialog is showing, so repeated
                        // failures do not stack dialogs.
                        if (activity.dialog == null)
                            activity.handleLoadFailure(
                                t,
                                clickRetry,
                                clickExit
                            )
                    } catch (_: Exception) {

                    }
                }
            })

        } catch (_: Exception) {

        }
    }


}
