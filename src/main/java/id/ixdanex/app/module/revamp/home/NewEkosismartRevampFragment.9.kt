package id.ixdanex.app.module.revamp.home

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterMarketplaceShopProduct
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.AdsHistory.AdsHistory
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseDetailVoucherSchema
import id.ixdanex.app.model.schema.adsHistory.StoreAdsSchema
import id.ixdanex.app.module.profile.voucher.DetailVoucherActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewEkosismartRevampFragment : Fragment(), InitializerUi, AdapterCallbackInterface {

    companion object{
        /**
         * Takes no arguments, so the fragment needs no bundle.
         */
        fun newInstance() : NewEkosismartRevampFragment{
            return NewEkosismartRevampFragment()
        }
    }

    private lateinit var activity: NewHomeRevampActivity

    private var token: Token? = null

    /**
     * Holds the latest voucher-detail call, and each getDetailVoucher call replaces it.
     */
    private var callbackDetailVoucher: Call<ResponseDetailVoucherSchema>? = null

    /*
VOUCHER
 */
    fun getDetailVoucher(id_voucher: Long){
        activity.showLoading()
        // Retry dismisses the dialog and re-runs the whole request for the same voucher id.
        val retryTask = View.OnClickListener{
            activity.checkDialogDismissable(activity.dialog)
            getDetailVoucher(id_voucher)
        }
        val cancelTask = View.OnClickListener{
            activity.checkDialogDismissable(activity.dialog)
        }
        // Anonymous users send no Authorization header at all, while logged-in users send "bearer
        // " followed by the token data.
        val req : String? = if(activity.isLoggedIn) "bearer ${token?.data}" else null
        callbackDetailVoucher = service.getDetailVoucher(
            req,
            id_voucher
        )
        callbackDetailVoucher!!.enqueue(object  : Callback<ResponseDetailVoucherSchema>{
            override fun onResponse(
                call: Call<ResponseDetailVoucherSchema>,
                response: Response<ResponseDetailVoucherSchema>
            ) {
                // The loading dialog shown at the start is dismissed before any outcome is
                // handled, on success and on failure alike.
                activity.checkDialogDismissable(activity.dialog)
                if(response.isSuccessful){
                    val res = response.body()!!
                    // An HTTP success can still carry a failing statusCode in the body, and then
                    // the server's message is shown instead of opening the voucher.
                    if(res.statusCode == 200){
                        val data = res.data!!
                        startActivity(
                            Intent(activity, DetailVoucherActivity::class.java).apply {
                                // DetailVoucherActivity receives the voucher as a Serializable
                                // extra under the key "voucher".
                                putExtra("voucher", data as Serializable)
                            }
                        )
                    }else{
                        try{
                            activity.showCustomSnackbar(activity,
                                binding.root, "" + res.message, true, 10)
                        }catch (e: Exception){

                        }
                    }
                }else{
                    try{
                        activity.showCustomSnackbar(activity, binding.root,
                            "" + Util.parseError(response), true, 10)
                    }catch (e: Exception){

                    }
                }
            }
            override fun onFailure(call: Call<ResponseDetailVoucherSchema>, t: Throwable) {
                activity.checkDialogDismissable(activity.dialog)
                activity.handleLoadFailure(t, retryTask, cancelTask)
            }
        })
    }

    /*
STORE ADS
 */
    private lateinit var fastAdapterStoreAds: FastAdapter<AdapterMarketplaceShopProduct>
    private lateinit var adapter_store_ads: ItemAdapter<AdapterMarketplaceShopProduct>
    private var callbackGetStoreAds: Call<StoreAdsSchema>? = null
    var store_ads: AdsHistory? = null

    fun getStoreAds(){
        try{
            // The visit-store block stays hidden until a response with a store arrives, so a
            // failed or empty load leaves it hidden.
            binding.layoutVisitStore.visibility = View.GONE
        }catch (e: Exception){

        }
        callbackGetStoreAds = service.getStoreAds(
            "bearer ${token?.data}"
        )
        callbackGetStoreAds?.enqueue(object  : Callback<StoreAdsSchema>{
            override fun onResponse(call: Call<StoreAdsSchema>, response: Response<StoreAdsSchema>) {
                if(response.isSuccessful){
                    val res = response.body()!!
                    if(res.statusCode == 200){
                        try{
                            val data = res.data
                            if(data != null){
                                // A horizontal list with nested scrolling off, so it does not take
                                // scroll events from the page around it.
                                binding.revListProduct.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                                binding.revListProduct.adapter = fastAdapterStoreAds
                                binding.revListProduct.isNestedScrollingEnabled = false
                                // The qualifier makes the fragment's field the target from inside
                                // the anonymous Callback.
                                this@NewEkosismartRevampFragment.store_ads = data
                                val store = store_ads?.store
                                if(store != null){
                                    binding.layoutVisitStore.visibility = View.VISIBLE
                                    binding.storeName.text = Util.checkSensored(store.name)
                                    val storeLocation = store.store_address?.province?.name
                                    // The location row is shown only when the province name is not
                                    // empty by Util.isTextEmpty.
                                    if(!Util.isTextEmpty(storeLocation)){
                                        binding.storeLocation.visibility = View.VISIBLE
                                        binding.storeLocation.text = storeLocation
                                    }else{
                                        binding.storeLocation.visibility = View.GONE
                                    }
                                    Util.loadCircleImage(
                                        activity, "${Constants.IMG_URL}${store.photo?.url}",
                                        binding.storePhoto, ""
                                    )

                                    store.products?.let {
                                        for(item in it){
                                            // Only products with product_type_id 1 or 2 become
                                            // list items, and type 2 is flagged as isGorsir and
                                            // gets priceMax from alt_price.
                                            if(item.product_type_id!! <= 2){
                                                // Each product is built inside its own try, so one
                                                // malformed entry is skipped and the rest are still
                                                // added.
                                                try{
                                                    val product = AdapterMarketplaceShopProduct(
                                                        activity
                                                    ).also { ap ->
                                                        ap.id = item.id
                                                        ap.title = item.title
                                                        ap.slug = item.slug
                                                        ap.priceMin = item.price
                                                        ap.discount = item.discount!!
                                                        ap.isGorsir = item.product_type_id == 2
                                                        ap.isPacket = item.packet == 1
                                                        var minPurchase = item.min_purchase
                                                        // Packet products always get a multiple, defaulting
                                                        // to "1" when min_purchase is null, while other
                                                        // products keep the adapter's own default in that
                                                        // case.
                                                        if(item.packet == 1){
                                                            minPurchase = minPurchase ?: "1"
                                                            ap.multiple = minPurchase
                                                        }else{
                                                            minPurchase?.let { mp ->
                                                                ap.multiple = mp
                                                            }
                                                        }
                                                        if(ap.isGorsir){
                                                            ap.priceMax = item.alt_price
                                                        }
                                                        // A direct photo url is used as it is, but the
                                                        // fallback from photos is prefixed with
                                                        // Constants.IMG_URL.
                                                        if(item.photo != null){
                                                            ap.photo = item.photo!!.url
                                                        }else{
                                                            // fall back to the first photo that has a url
                                                            var photoUrl = ""
                                                            item.photos?.let {
                                                                for(photo in it){
                                                                    val url = photo?.url
                                                                    if(url != null){
                                                                        photoUrl = url
                                                                        break
                                                                    }
                                                                }
                                                            }
                                                            ap.photo = "${Constants.IMG_URL}${photoUrl}"
                                                        }
                                                        item.unit?.let { unit ->
                                                            ap.unit = unit.name
                                                        }
                                                    }
                                                    adapter_store_ads.add(product)
                                                }catch (e: Exception){

                                                }
                                            }
                                        }
                                        // The not-found layout replaces the list whenever the
                                        // adapter ends up with no items.
                                        if(adapter_store_ads.adapterItemCount > 0){
                                            binding.revListProduct.visibility = View.VISIBLE
                                            binding.layoutProductNotFound.visibility = View.GONE
                                        }else{
                                            binding.revListProduct.visibility = View.GONE
                                            binding.layoutProductNotFound.visibility = View.VISIBLE
                                        }
                                    }?:run {
                                        binding.revListProduct.visibility = View.GONE
                                        binding.layoutProductNotFound.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }catch (e: Exception){

                        }
                    }
                }
            }
            // Failures are not reported, and the visit-store block keeps the hidden state set
            // before the request.
            override fun onFailure(call: Call<StoreAdsSchema>, t: Throwable) {

            }
        })
    }

}
