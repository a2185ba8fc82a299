/*
 * Shows recently viewed marketplace products in a two-column staggered grid and loads them page by
 * page from the API. onCreate inflates the layout and calls initConfig, which opens Realm, gets
 * the API helper and token and builds the adapter before initUI wires up the list, the listeners
 * and the first request. getRecentView is the single loader. At offset 0 it resets the list and
 * shows the spinner, and each successful page is appended to items, pushed as a whole through a
 * diff, and advances offset. The scroll listener calls it again near the bottom, guarded by
 * isLoading and isMax.
 */
package id.ixdanex.app.module.marketplace

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMarketplaceProductNew
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityMarketplaceProductRecentViewByBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.module.home.demand.MyDemandProductActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.util.ArrayList
import java.util.Collections

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MarketplaceProductRecentViewByActivity : BaseActivity(){

    private lateinit var binding: ActivityMarketplaceProductRecentViewByBinding
    lateinit var service : APIHelper
    private lateinit var adapter: FastItemAdapter<AdapterMarketplaceProductNew>
    private lateinit var realm: Realm
    /**
     * The in-flight request is kept so onDestroy can cancel it before its callback touches
     * destroyed views.
     */
    var callbackGetRecentViews : Call<ResponseGetListProductQuerySchema>? = null
    /**
     * Holds every loaded product across all pages, because the adapter is reset to this whole list
     * after each page.
     */
    var items : MutableList<AdapterMarketplaceProductNew> = ArrayList()
    /**
     * Page counter sent to the API. It grows by one per successful page, not by item count, and 0
     * marks a fresh load that clears the list.
     */
    var offset = 0
    var limit : Int = 10
    /**
     * Set once a page returns fewer than limit products, and from then on the scroll listener
     * stops loading.
     */
    var isMax: Boolean = false
    var isLoading: Boolean = false
    /**
     * Holds the numbers 1..limit in shuffled order, indexed by an item's position within a page to
     * build its identifier.
     */
    var randomList: ArrayList<Int> = ArrayList()
    var token : Token? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarketplaceProductRecentViewByBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initConfig()
    }

    /**
     * realm is only checked for initialisation because initConfig can back out before opening it.
     */
    override fun onDestroy() {
        super.onDestroy()
        callbackGetRecentViews?.cancel()
        if (::realm.isInitialized) realm.close()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        // title is the Activity title. When it is null the screen backs out without creating
        // realm, service, token or adapter.
        if (title == null){
            onBackPressed()
        }else {
            realm = Realm.getDefaultInstance()
            service = Util.getAPIHelper(this)!!
            token = IxdanexApplication.getInstance(this)!!.token
            adapter = FastItemAdapter()
            initUI()
        }
    }

    override fun initUI() {
        binding.toolbar.title.text = "Terakhir Dilihat"
        binding.revListProduct.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.revListProduct.adapter = adapter
        binding.revListProduct.isNestedScrollingEnabled = true
        randomList = getListRandom()
        setListener()
        getRecentView()
    }

    /**
     * Reports RESULT_OK with isFinish set to true to the caller and then closes the screen.
     */
    fun returnData(){
        val returnIntent = Intent()
        returnIntent.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        binding.revListProduct.addOnScrollListener(object:
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState:
            Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = binding.revListProduct.layoutManager as StaggeredGridLayoutManager
                if(!isLoading && !isMax) {
                    val totalItem = layoutManager.itemCount
                    val lastVisibleItem =
                        IntArray(layoutManager.spanCount)
                    layoutManager.findLastCompletelyVisibleItemPositions(lastVisibleItem)
                    // spanCount is 2 from initUI, so the larger of the two entries is the furthest
                    // fully visible item. For example, with 10 items and that position at 7, the
                    // check 10 - 2 <= 8 holds and the next page loads, while at position 6 it does
                    // not.
                    val lastVisibleItems = maxOf(lastVisibleItem[0], lastVisibleItem[1])
                    Log.e("OkCheck", "$totalItem-2x$lastVisibleItems+1")
                    // Load the next page once the user is within two items of the end
                    if (totalItem - 2 <= lastVisibleItems+1){
                        Log.e("OkCheck", "loadMore : ${lastVisibleItems+1}")
                        getRecentView()
                    }
                }
            }
        })

        // Each tap opens the detail screen with the product's slug. Returning false leaves the
        // click unconsumed for FastAdapter.
        adapter.onClickListener = { v: View?, adapter: IAdapter<AdapterMarketplaceProductNew>, item: AdapterMarketplaceProductNew, position: Int ->
            val pushIntent = Intent(this, DetailProductActivity::class.java)
            pushIntent.putExtra("slug", item.slug)
            startActivity(pushIntent)
            false
        }

        binding.buttonAddDemand.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                startActivity(Intent(this@MarketplaceProductRecentViewByActivity, MyDemandProductActivity::class.java))
            }
        })
    }

    /**
     * These three helpers each make exactly one of the list, the empty layout or the spinner
     * visible.
     */
    fun showProgress(){
        binding.revListProduct.visibility = View.GONE
        binding.layoutEmpty.visibility = View.GONE
        binding.progress.visibility = View.VISIBLE
    }

    fun showData(){
        binding.revListProduct.visibility = View.VISIBLE
        binding.layoutEmpty.visibility = View.GONE
        binding.progress.visibility = View.GONE
    }

    fun showDataNotFound(){
        binding.revListProduct.visibility = View.GONE
        binding.progress.visibility = View.GONE
        binding.layoutEmpty.visibility = View.VISIBLE
    }

    fun getListRandom(): ArrayList<Int> {
        val numbers= ArrayList<Int>()
        // The inclusive range yields limit values, for example 1 to 10 when limit is 10.
        for (number in 1..limit){
            numbers.add(number)
        }
        Collections.shuffle(numbers)
        return numbers
    }

    fun getRecentView(){
        isLoading = true
        if (offset == 0){
            randomList.clear()
            randomList = getListRandom()
            adapter.clear()
            items.clear()
            showProgress()
        }

        // Retry reruns the load with the current offset, so a failed later page is retried without
        // restarting from the first page.
        val listenerRetry = View.OnClickListener {
            getDialog()!!.dismiss()
            getRecentView()
        }

        val listenerClose = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        // The token is sent with a "bearer " prefix. Only offset and limit change between calls,
        // and the other arguments are fixed.
        callbackGetRecentViews = service.getListProductRecentView("bearer "+token!!.data, "", "", "", null, offset, limit)
        callbackGetRecentViews!!.enqueue(object : Callback<ResponseGetListProductQuerySchema>{
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {
                if (response.isSuccessful){
                    val data = response.body()!!
                    if (data.statusCode == 200){
                        val recentViews = data.data!!.result!!
                        // Identifiers are now plus the shuffled number. For example, with now at
                        // 5000 and randomList[i] at 7 the identifier is 5007, and a later page
                        // uses a later now.
                        val now = System.currentTimeMillis()
                        for (i in 0 until recentViews.size){
                            val item = recentViews[i]
                            val itemProductMarketplace = AdapterMarketplaceProductNew(this@MarketplaceProductRecentViewByActivity)
                            itemProductMarketplace.data = item
                            itemProductMarketplace.isStagged = false
                            // Shuffled offset keeps identifiers distinct within one page
                            val number = randomList[i]
                            items.add(itemProductMarketplace.withIdentifier(now+number))
                        }

                        // Because items holds all pages, the diff keeps the rows already shown and
                        // inserts only the new ones.
                        FastAdapterDiffUtil.set(adapter.itemAdapter, items)
                        if (offset == 0)
                            showData()

                        offset += 1
                        // For example, with limit 10 a page of 6 products marks the end.
                        if (recentViews.size < limit) isMax=true
                        isLoading = false

                    }else {
                        // Only a first-page error switches to the empty state, and a later-page
                        // error keeps the rows already shown and only alerts. On this path and the
                        // failure paths isLoading stays true, so scrolling requests nothing more
                        // until a retry.
                        if (offset == 0)
                            showDataNotFound()
                        showAlert(getString(R.string.text_warning), data.message!!, listenerClose)
                    }
                }else {
                    if (offset == 0)
                        showDataNotFound()
                    showAlert(getString(R.string.text_warning), Util.parseError(response)!!, listenerClose)
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                if (offset == 0)
                    showDataNotFound()
                handleLoadFailure(t, listenerRetry, listenerClose)
            }

        })

    }

}
