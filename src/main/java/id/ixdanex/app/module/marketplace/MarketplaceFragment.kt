/*
 * Fills the old marketplace home tab from three network requests. onCreateView inflates the
 * binding and runs initConfig, which gets the API service and the current token, builds both list
 * adapters and then calls initUI to set up the lists, hide the sections, wire the listeners and
 * start loadData. loadData fires the banner, flash-sale and "for you" requests; each callback
 * first checks _binding, so a reply that lands after the view is gone touches nothing. onResume
 * reloads when the signed-in token changes, and onDestroyView cancels the timers and pending calls
 * before dropping the binding.
 */
package id.ixdanex.app.module.marketplace

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterMarketplaceProduct
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.FragmentMarketplaceBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.BannerSchema
import id.ixdanex.app.model.schema.ResponseGetListProductFlashSaleQuerySchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.module.marketplace.transaction.CartActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The old marketplace home tab: promotion banners, the flash sale with its countdown, and the
 * "for you" products, refreshed by a pull. Searching and the cart open their screens.
 */
class MarketplaceFragment : Fragment(), InitializerUi {

    private var _binding: FragmentMarketplaceBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, which is why the callbacks test
     * _binding instead of using this.
     */
    val binding: FragmentMarketplaceBinding get() = _binding!!

    lateinit var service: APIHelper
    /**
     * Null means a guest: it picks the open flash-sale endpoint, skips the "for you" request, and
     * sends the cart button to login.
     */
    var token: Token? = null
    var cTimer: CountDownTimer? = null
    var cTimer2: CountDownTimer? = null

    lateinit var adapterFlashSale: ItemAdapter<AdapterMarketplaceProduct>
    lateinit var adapterForYou: ItemAdapter<AdapterMarketplaceProduct>

    /**
     * Each load overwrites these with its newest call, so onDestroyView can cancel whatever is
     * still in flight.
     */
    var callbackGetBanner: Call<BannerSchema>? = null
    var callbackGetFlashSale: Call<ResponseGetListProductFlashSaleQuerySchema>? = null
    var callbackGetForYou: Call<ResponseGetListProductQuerySchema>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMarketplaceBinding.inflate(inflater, container, false)
        initConfig()
        return binding.root
    }

    override fun onDestroyView() {
        // Timers and calls are stopped before _binding is cleared, so their callbacks stop
        // updating views that are being torn down.
        cTimer?.cancel()
        cTimer2?.cancel()
        callbackGetBanner?.cancel()
        callbackGetFlashSale?.cancel()
        callbackGetForYou?.cancel()
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        val current = IxdanexApplication.getInstance(requireContext()).token
        // Only the token's data is compared. For example, a guest who signs in elsewhere comes
        // back with a non-null token while the stored one is null, so all sections reload with the
        // bearer header. Two nulls count as equal and cause no reload.
        if (current?.data != token?.data) {
            token = current
            loadData()
        }
    }

    override fun initConfig() {
        // The !! makes setup throw if no API helper is returned.
        service = Util.getAPIHelper(requireContext())!!
        token = IxdanexApplication.getInstance(requireContext()).token
        adapterFlashSale = ItemAdapter()
        adapterForYou = ItemAdapter()
        initUI()
    }

    override fun initUI() {
        binding.revListFlashSale.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.revListFlashSale.adapter = FastAdapter.with(adapterFlashSale)
        binding.revListForYou.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.revListForYou.adapter = FastAdapter.with(adapterForYou)
        // Both product sections stay hidden until a response puts at least one item in them.
        binding.layoutFlashSale.visibility = View.GONE
        binding.layoutForYou.visibility = View.GONE
        setListener()
        loadData()
    }

    override fun setListener() {
        binding.swipeRefresh.setOnRefreshListener {
            loadData()
            SwipeRefreshTimer(this).start()
        }
        binding.buttonSearch.setOnClickListener {
            startActivity(Intent(requireContext(), MarketplaceSearchActivity::class.java))
        }
        binding.buttonCart.setOnClickListener {
            // A guest is sent to login with request code 1001 instead of the cart.
            if (token != null) startActivity(Intent(requireContext(), CartActivity::class.java))
            else Util.goToLoginFragment(this, 1001)
        }
    }

    fun loadData() {
        getBanner()
        getFlashSale()
        getRegencyByCurrentLocation()
    }

    /**
     * Scrolls the list one item further every three seconds, back to the start after the last.
     */
    fun autoSroll(count: Int, recyclerView: RecyclerView, adapter: ItemAdapter<*>) {
        // The count is kept in an IntRef that is handed to AutoSrollTimer, so the timer shares
        // that one mutable value.
        val countResult = Ref.IntRef()
        countResult.element = count
        // Any earlier timer is cancelled first, so calling this again never leaves two running.
        cTimer?.cancel()
        cTimer = AutoSrollTimer(count, adapter, countResult, recyclerView, this)
        cTimer!!.start()
    }

    fun setTimerFlashSale(day: String, hour: String, minute: String, second: String) {
        binding.labelDay.text = day
        binding.labelHour.text = hour
        binding.labelMinute.text = minute
        binding.labelSecond.text = second
    }

    fun getBanner() {
        val data = HashMap<String, Any>()
        data["promotion_type_id"] = 11
        // A signed-in user sends "bearer " plus the token data. A guest sends null.
        val newToken = if (token != null) "bearer " + token!!.data else null
        callbackGetBanner = service.getBanner2(newToken, data)
        callbackGetBanner!!.enqueue(object : Callback<BannerSchema> {
            override fun onResponse(call: Call<BannerSchema>, response: Response<BannerSchema>) {
                if (_binding == null) return
                val banners = response.body()?.data
                // The section shows only for a successful reply with at least one banner.
                // pageCount is set to that count, so the carousel has one page per banner.
                if (response.isSuccessful && banners != null && banners.size > 0) {
                    binding.carouselView.setImageListener(BannerImageListener(banners, this@MarketplaceFragment))
                    binding.carouselView.pageCount = banners.size
                    binding.layoutBanner.visibility = View.VISIBLE
                } else {
                    binding.layoutBanner.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<BannerSchema>, t: Throwable) {
                if (_binding != null) binding.layoutBanner.visibility = View.GONE
            }
        })
    }

    fun getFlashSale() {
        // Signed-in users get the authorized endpoint and guests the open one, both with the same
        // 0 and 10 arguments.
        callbackGetFlashSale = if (token != null) service.getListProductFlashSale("bearer " + token!!.data, 0, 10)
        else service.getListProductFlashSaleOpen(0, 10)
        callbackGetFlashSale!!.enqueue(object : Callback<ResponseGetListProductFlashSaleQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductFlashSaleQuerySchema>, response: Response<ResponseGetListProductFlashSaleQuerySchema>) {
                if (_binding == null) return
                // Clearing first makes a pull-to-refresh replace the list instead of appending to
                // it.
                adapterFlashSale.clear()
                for (item in response.body()?.data?.result ?: ArrayList()) {
                    // Entries with no product are dropped. So 3 results with one missing product
                    // give 2 cards, and the section is still shown.
                    if (item.product == null) continue
                    val product = AdapterMarketplaceProduct(requireContext())
                    product.data = item.product
                    adapterFlashSale.add(product)
                }
                binding.layoutFlashSale.visibility = if (adapterFlashSale.adapterItemCount > 0) View.VISIBLE else View.GONE
            }

            override fun onFailure(call: Call<ResponseGetListProductFlashSaleQuerySchema>, t: Throwable) {
                // A failure only hides the section. Items from an earlier load stay in the
                // adapter.
                if (_binding != null) binding.layoutFlashSale.visibility = View.GONE
            }
        })
    }

    /**
     * The "for you" products (the suggestions of the signed-in user; none for a guest).
     */
    fun getRegencyByCurrentLocation() {
        // A guest makes no request, so the section keeps its current visibility, which is hidden
        // from initUI onward.
        if (token == null) return
        callbackGetForYou = service.getListProductSuggestion("bearer " + token!!.data, null, 0, 10)
        callbackGetForYou!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {
                if (_binding == null) return
                adapterForYou.clear()
                // A null body, data or result counts as an empty list, which clears the items and
                // hides the section.
                for (item in response.body()?.data?.result ?: ArrayList()) {
                    val product = AdapterMarketplaceProduct(requireContext())
                    product.data = item
                    adapterForYou.add(product)
                }
                binding.layoutForYou.visibility = if (adapterForYou.adapterItemCount > 0) View.VISIBLE else View.GONE
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                if (_binding != null) binding.layoutForYou.visibility = View.GONE
            }
        })
    }
}
