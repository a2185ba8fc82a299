/*
 * Shows one promotion, identified by the "slug" intent extra. initConfig checks the slug and
 * requests the promo detail. If a banner comes back, initUI sizes and fills the header, showData
 * reveals the content and getProductPromo loads the first page of products. Otherwise, or if the
 * request fails, the web page for the slug opens and this screen closes. Later pages load on
 * scroll, and offset, isLoading and isMax keep requests in sequence; both pending calls are kept
 * so onDestroy can cancel them.
 */
package id.ixdanex.app.module.profile.promo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMarketplaceProduct
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailPromoBinding
import id.ixdanex.app.model.Banner.Banner
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.BannerDetailSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.module.main.WebviewActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailPromoActivity : BaseActivity() {
    var token: Token? = null
    /**
     * Request code for the login screen; onActivityResult only reacts to results carrying this
     * code.
     */
    var LOGIN_CODE = 1111
    lateinit var binding: ActivityDetailPromoBinding
    lateinit var service: APIHelper
    /**
     * Null until getDetailPromo gets a 200 response; initUI and getProductPromo read it, and
     * getProductPromo needs its id.
     */
    var bannerData: Banner? = null
    /**
     * Set while a page request is pending so the scroll listener does not start a second one.
     */
    var isLoading: Boolean = false
    /**
     * Becomes true once a page returns fewer than limit items, which stops further scroll loading.
     */
    var isMax: Boolean = false
    /**
     * Number of products received so far, sent as the next page's start; e.g. after two full pages
     * of 15 it is 30.
     */
    var offset: Int = 0
    var limit: Int = 15
    /**
     * Kept so onDestroy can cancel the request before its callback touches views of a destroyed
     * activity.
     */
    var callbackGetDetailPromo: Call<BannerDetailSchema>? = null
    var callbackGetProductPromo: Call<ResponseGetListProductQuerySchema>? = null
    lateinit var adapter: ItemAdapter<AdapterMarketplaceProduct>
    lateinit var fastAdapter: FastAdapter<AdapterMarketplaceProduct>
    var slug: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailPromoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        setListener()
    }

    override fun onDestroy() {
        if (callbackGetDetailPromo != null) {
            callbackGetDetailPromo!!.cancel()
        }

        if (callbackGetProductPromo != null) {
            callbackGetProductPromo!!.cancel()
        }

        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token

        binding.toolbar.title.text = "Detail Promo"

        slug = intent.getStringExtra("slug")

        adapter = ItemAdapter()
        // Both adapters must exist before onCreate calls setListener, which assigns
        // fastAdapter.onClickListener to these lateinit fields.
        fastAdapter = FastAdapter.with(adapter)

        // getDetailPromo uses slug!!, so a missing slug shows an error and finishes after 1000 ms
        // instead of requesting.
        if (slug == null) {
            showCustomSnackbar(
                this,
                binding.root,
                getString(R.string.text_failed_get_data),
                true,
                10
            )
            Handler().postDelayed({
                finish()
            }, 1000)
        } else {
            getDetailPromo()
        }
    }

    override fun initUI() {
        binding.toolbar.title.text = bannerData?.title

        binding.revListProduct.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.revListProduct.animation = null
        binding.revListProduct.adapter = fastAdapter
        binding.revListProduct.isNestedScrollingEnabled = false

        // Concatenating with an empty string turns the nullable description into a String before
        // HTML rendering.
        binding.description.text = Util.loadHtmlView(bannerData?.description + "", binding.description)

        // Banner height scales with screen width; ratio depends on promotion type
        val width = Util.getDisplay(this)!!.widthPixels
        // With a 1080 px wide screen the default gives 146 * 3 = 438 px; types 12 and 14 give 78 *
        // 1080 / 328 ≈ 256 px and type 13 gives about 796 px after toInt truncation.
        var newHeight = 146 * (width / 360.0)

        val bannerType = bannerData?.promotion_type_id
        bannerData?.let {
            when (bannerType) {
                12 -> {
                    newHeight = 78 * (width / 328.0)
                }
                14 -> {
                    newHeight = 78 * (width / 328.0)
                }
                13 -> {
                    newHeight = 242 * (width / 328.0)
                }
            }
        }

        val photoParam = binding.photo.layoutParams as ViewGroup.MarginLayoutParams
        Log.e("CheckBanner", " => ${newHeight} ${bannerData?.promotion_type_id} ")
        // The height is written into the layout params before the image load so the photo takes
        // the computed size.
        photoParam.height = newHeight.toInt()
        Util.loadImageWithScale(
            this,
            Constants.PATH_URL + bannerData?.image + "",
            binding.photo,
            1, "${bannerData?.updated_at}"
        )

        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // Loads the next page of products when fewer than 200 px remain below the viewport.
        binding.layoutData.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (!isLoading && !isMax && v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                getProductPromo()
            }
        })

        // Opens the product detail by its slug; returning false leaves the click unconsumed for
        // other handlers.
        fastAdapter.onClickListener = { _, _, item, position ->
            startActivity(Intent(this@DetailPromoActivity, DetailProductActivity::class.java).apply {
                putExtra("slug", item.slug)
            })
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            LOGIN_CODE -> {
                if (resultCode == RESULT_OK) {
                    // Only a result with isFinish set is passed on to this activity's own caller
                    // through returnData.
                    if (data?.getBooleanExtra("isFinish", false) == true) {
                        returnData()
                    }
                }
            }
        }
    }

    /**
     * Sets this activity's result so the caller receives the same isFinish flag when this screen
     * finishes.
     */
    fun returnData() {
        val returnIntent = Intent()
        returnIntent.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, returnIntent)
    }

    fun goToLogin() {
        Util.goToLogin(this, LOGIN_CODE)
    }

    fun showData() {
        binding.layoutData.visibility = View.VISIBLE
    }

    // Falls back to the web version of the promo page
    fun loadWebView() {
        val urlWebView = "https://shop.example/promo/" + slug
        val intent = Intent(this, WebviewActivity::class.java).apply {
            putExtra("title", urlWebView)
            putExtra("url", urlWebView)
        }
        startActivity(intent)
        // Finishing here means the back button from the web page does not return to the empty
        // native screen.
        finish()
    }

    fun getDetailPromo() {
        callbackGetDetailPromo = service.getDetailBanner(slug!!)
        callbackGetDetailPromo!!.enqueue(object : Callback<BannerDetailSchema> {
            override fun onResponse(
                call: Call<BannerDetailSchema>,
                response: Response<BannerDetailSchema>
            ) {
                // Only a successful response with statusCode 200 assigns bannerData; any other
                // status leaves it null and falls through to the web view.
                if (response.isSuccessful) {
                    val body = response.body()!!
                    when (body.statusCode) {
                        200 -> {
                            bannerData = body.data
                        }
                    }
                }

                if (bannerData != null) {
                    initUI()
                    showData()
                    getProductPromo()
                } else {
                    loadWebView()
                }
            }

            override fun onFailure(call: Call<BannerDetailSchema>, t: Throwable) {
                // Cancellation from onDestroy also reports through onFailure, so it returns here
                // instead of opening the web view.
                if (call.isCanceled) return
                loadWebView()
            }
        })
    }

    fun getProductPromo() {
        try {
            // The product section stays hidden while the page is loading and is shown again only
            // when the adapter holds items.
            binding.layoutProduct.visibility = View.GONE
        } catch (e: Exception) {
        }
        isLoading = true
        // Needs a loaded bannerData with a non-null id; the page is requested from offset with
        // size limit.
        callbackGetProductPromo =
            service.getListProductBanner(bannerData!!.id!!.toLong(), offset, limit)
        callbackGetProductPromo!!.enqueue(object :
            Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    when (body.statusCode) {
                        200 -> {
                            for (product in body.data!!.result!!) {
                                val item = AdapterMarketplaceProduct(this@DetailPromoActivity).apply {
                                    data = product
                                    isStagged = false
                                }
                                adapter.add(item)
                            }

                            if (adapter.adapterItemCount == 0) {
                                binding.layoutProduct.visibility = View.GONE
                            } else {
                                binding.layoutProduct.visibility = View.VISIBLE
                            }

                            // Advances by the count actually received so the next request
                            // continues where this page ended.
                            offset += body.data!!.result!!.size

                            // A short page marks the end; e.g. 7 results with limit 15 sets isMax
                            // and stops scroll loading.
                            if (body.data!!.result!!.size < limit) {
                                isMax = true
                            }

                            isLoading = false
                        }
                        else -> {
                            // On an error status, products already listed stay visible; the
                            // section is hidden only when nothing was loaded.
                            if (adapter.adapterItemCount == 0) {
                                binding.layoutProduct.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    if (adapter.adapterItemCount == 0) {
                        binding.layoutProduct.visibility = View.GONE
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                if (adapter.adapterItemCount == 0) {
                    binding.layoutProduct.visibility = View.GONE
                }
            }
        })
    }
}
