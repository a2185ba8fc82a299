/*
 * Shows a three-level category picker loaded from the server and forwards the checked ids to
 * PopupBuyProductActivity. onCreate runs initConfig, initUI and setListener in that order, so the
 * API helper and the FastItemAdapter exist before getCategoryAll fills the list. Rows are built
 * with this activity as their callback, and an onChecking callback recolours the next button
 * through checkButtonNextable. Pressing next re-runs that check with snackbars, flattens the
 * checked tree into CategoryPopup ids and opens the buyer screen for a result; a RESULT_OK reply
 * replaces this screen with NewDirectoryActivity.
 */
package id.ixdanex.app.module.revamp

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterCategoryL1
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityPopupSellProductBinding
import id.ixdanex.app.model.CategoryPopup.CategoryPopup
import id.ixdanex.app.model.CategoryPopup.CategoryPopupData
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.module.directory.NewDirectoryActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PopupSellProductActivity : BaseActivity(), AdapterCallbackInterface {
    lateinit var binding : ActivityPopupSellProductBinding

    lateinit var service : APIHelper
    var token : String? = null
    /**
     * The pending requests are kept so onDestroy can cancel them; the onFailure handlers then see
     * isCanceled and skip their UI work.
     */
    var callbackGetCategoryAll: Call<CategorySchema>? = null
    var callbackSetCategoryPopup: Call<GeneralSchema>? = null
    /**
     * The bottom button bar's height in dp, passed to every snackbar as an offset so it sits above
     * the bar; it stays 0 until a posted measurement runs.
     */
    var height_layout_bottom_dp = 0
    /**
     * The request code for PopupBuyProductActivity; onActivityResult acts only when this code and
     * RESULT_OK both match.
     */
    var CODE_CREATE = 100

//    adapter
    lateinit var adapter_category: FastItemAdapter<AdapterCategoryL1>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPopupSellProductBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters: initUI starts getCategoryAll, which needs the service and
        // adapter_category that initConfig creates.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Retrofit reports a cancelled call through onFailure with isCanceled true, and both
        // callbacks check for that.
        callbackGetCategoryAll?.cancel()
        callbackSetCategoryPopup?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // The !! throws at startup if Util returns no helper.
        service = Util.getAPIHelper(this)!!
        // The token is read once here and may be null; setCategoryPopup sends it in a bearer
        // header.
        token = IxdanexApplication.getInstance(this).token?.data
        adapter_category = FastItemAdapter()
        try {
            // A view's height is known only after layout, so the reading is deferred with post;
            // showData measures again because the bar is GONE while loading and can read as 0
            // here.
            binding.layoutButtonNext.post {
                val height = binding.layoutButtonNext.height
                height_layout_bottom_dp = Util.convertPxToDpNew(height, this)
            }
        }catch (e : Exception){}
    }

    override fun initUI() {
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = adapter_category
        binding.revListData.isNestedScrollingEnabled = false
        // With no item animator, rows update instantly when they are re-bound.
        binding.revListData.itemAnimator = null
        binding.swipeRefresh.isEnabled = false
        getCategoryAll()
    }

    override fun setListener() {
        // This is the visible way out, since onBackPressed is overridden to do nothing.
        binding.buttonClose.setOnClickListener { finish() }
        binding.buttonNext.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // Passing true makes validation show the first problem as a snackbar and return
                // its real result; without it the method returns false.
                if(checkButtonNextable(true)){
                    showLoading()
                    // Collects leaf ids, e.g. category A checked, sub-category B checked, and B's
                    // children C checked and D unchecked yields only [C]; B itself is not added
                    // once it has children.
                    val arr_selected: MutableList<CategoryPopup> = arrayListOf()
                    for (category in adapter_category.adapterItems){
                        // Third-level items whose parent and grandparent are both checked are
                        // collected, and a checked sub-category without children adds its own id.
                        // A checked category with no sub-categories adds nothing, so the list can
                        // be empty after validation passes.
                        if(category.isCheck && category.adapter_sub_category != null && category.adapter_sub_category!!.adapterItemCount!=0){
                            for (sub_category in category.adapter_sub_category!!.adapterItems){
                                if(sub_category.isCheck && sub_category.id != null && (sub_category.adapter_child_category == null || sub_category.adapter_child_category!!.adapterItemCount==0)){
                                    val model = CategoryPopup()
                                    model.category_id = sub_category.id
                                    arr_selected.add(model)
                                }
                                if(sub_category.isCheck && sub_category.adapter_child_category != null && sub_category.adapter_child_category!!.adapterItemCount!=0){
                                    for(jenis_category in sub_category.adapter_child_category!!.adapterItems){
                                        if(jenis_category.isCheck && jenis_category.id != null){
                                            val model = CategoryPopup()
                                            model.category_id = jenis_category.id
                                            arr_selected.add(model)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The id list is built at once, but navigation waits 500 ms on a Handler for
                    // the current thread; the dialog opened by showLoading is dismissed before the
                    // buyer screen starts.
                    Handler().postDelayed({
                        checkDialogDismissable(dialog)
                        val intent = Intent(this@PopupSellProductActivity, PopupBuyProductActivity::class.java)
                        // The cast holds because arr_selected came from arrayListOf; the list
                        // travels through the Serializable overload of putExtra, since ArrayList
                        // is Serializable.
                        intent.putExtra("seller_categories", arr_selected as ArrayList<CategoryPopup>)
                        startActivityForResult(intent, CODE_CREATE)
                    }, 500)
                }
            }
        })
    }

    /**
     * Wires the refresh gesture to reload the categories. CountDownTimer calls onTick as soon as
     * it starts, so the spinner is cleared almost immediately rather than after 2 seconds.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object: SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getCategoryAll()
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        }catch (e : Exception){}
                    }
                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        }catch (e : Exception){}
                    }
                }.start()
            }
        })
    }

    /**
     * Shows the loading state, with only the spinner visible; the try blocks in these state
     * methods swallow any error from touching views.
     */
    fun showProgress(){
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
            binding.layoutButtonNext.visibility = View.GONE
        }catch (e : java.lang.Exception){}
    }

    /**
     * Shows the list and the next bar, then re-measures the bar for snackbar offsets now that it
     * is visible.
     */
    fun showData(){
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
            binding.layoutButtonNext.visibility = View.VISIBLE
            binding.layoutButtonNext.post {
                val height = binding.layoutButtonNext.height
                height_layout_bottom_dp = Util.convertPxToDpNew(height, this)
            }
        }catch (e : java.lang.Exception){}
    }

    /**
     * Shows the empty state, hiding the next bar so nothing can be submitted.
     */
    fun showDataNotFound(){
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
            binding.layoutButtonNext.visibility = View.GONE
        }catch (e : java.lang.Exception){}
    }

    /**
     * Checks the tree top-down: at least one category must be checked, every checked category with
     * sub-categories needs a checked sub-category, and every checked sub-category with third-level
     * items needs one of them checked. The first failure stops the scan, can show a snackbar and
     * greys the button, while success gives it the primary background. It returns isNextable only
     * when isErrorText is true; otherwise, or if anything throws, it returns false, so the silent
     * call is used only to recolour the button.
     */
    fun checkButtonNextable(isErrorText: Boolean = false): Boolean {
        try {
            var isNextable = true
            //check category
            var isCheckedCategory = false
            categoryLoop@ for(category in adapter_category.adapterItems){
                if(category.isCheck){
                    isCheckedCategory = true
                    //check sub-category
                    if(category.adapter_sub_category == null || category.adapter_sub_category!!.adapterItemCount==0)
                        continue

                    var isCheckedSubCategory = false
                    for (sub_category in category.adapter_sub_category!!.adapterItems){
                        if(sub_category.isCheck){
                            isCheckedSubCategory = true
                            //check jenis
                            if(sub_category.adapter_child_category == null || sub_category.adapter_child_category!!.adapterItemCount==0)
                                continue
                            var isCheckedJenis = false
                            for(jenis_category in sub_category.adapter_child_category!!.adapterItems){
                                // One checked child is enough, so the scan stops at the first one.
                                if(!jenis_category.isCheck)
                                    continue
                                isCheckedJenis = true
                                break
                            }
                            if(!isCheckedJenis){
                                if(isErrorText){
                                    showCustomSnackbarWithOffset(this, binding.root, "Mohon pilih jenis kategori pada sub-kategori " + sub_category.title + " di " + category.title, true, height_layout_bottom_dp)
                                }
                                isNextable = false
                                // The labelled break leaves all three loops, so only the first
                                // problem is reported.
                                break@categoryLoop
                            }
                        }
                    }
                    if(!isCheckedSubCategory){
                        if(isErrorText) {
                            showCustomSnackbarWithOffset(this, binding.root, "Mohon pilih sub-kategori pada " + category.title, true, height_layout_bottom_dp)
                        }
                        isNextable = false
                        // This plain break ends the category loop because the code sits directly
                        // inside it.
                        break
                    }
                }
            }

            // This is also reached when the list is empty, e.g. before data loads, which keeps the
            // button grey.
            if(!isCheckedCategory){
                if(isErrorText) {
                    showCustomSnackbarWithOffset(this, binding.root, "Mohon pilih kategori", true, height_layout_bottom_dp)
                }
                isNextable = false
            }

            if(isNextable) {
                binding.buttonNext.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
            }else{
                binding.buttonNext.setBackgroundResource(R.drawable.rounded_bg_8dp_grey)
            }

            if(isErrorText){
                return isNextable
            }
        }catch (e : Exception){

        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A confirmed result ends the flow and opens NewDirectoryActivity; any other result leaves
        // the picker open.
        if(resultCode == RESULT_OK && requestCode == CODE_CREATE){
            finish()
            startActivity(Intent(this, NewDirectoryActivity::class.java))
        }
    }

    /**
     * Fetches every category and appends one AdapterCategoryL1 per entry. An empty list, a non-200
     * statusCode, an HTTP error and a network failure each show a snackbar and then the empty
     * state.
     */
    fun getCategoryAll(){
        showProgress()
        callbackGetCategoryAll = service.getCategoryAll()
        callbackGetCategoryAll?.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(call: Call<CategorySchema>, response: Response<CategorySchema>) {
                if(response.isSuccessful) {
                    // The !! throws if a successful response has no body.
                    val results = response.body()!!
                    val statusCode = results.statusCode
                    if (statusCode == 200) {
                        val data = results.data
                        if(data.size != 0){

                            for(category in data){
                                val model = AdapterCategoryL1(this@PopupSellProductActivity, this@PopupSellProductActivity)
                                model.id = category.id
                                model?.title = category.name
                                // The row gets the raw sub-category list, while validation and
                                // submission read the row's adapter_sub_category and
                                // adapter_child_category instead.
                                model?.arr_sub_category = category.sub_category
                                adapter_category.add(model)
                            }
                            showData()
                        }else {
                            showCustomSnackbarWithOffset(this@PopupSellProductActivity, binding.root, getString(R.string.text_failed_get_data), true, height_layout_bottom_dp)
                            showDataNotFound()
                        }
                    }else {
                        showCustomSnackbarWithOffset(this@PopupSellProductActivity, binding.root, getString(R.string.text_failed_get_data), true, height_layout_bottom_dp)
                        showDataNotFound()
                    }
                }else {
                    showCustomSnackbarWithOffset(this@PopupSellProductActivity, binding.root, Util.parseError(response).toString(), true, height_layout_bottom_dp)
                    showDataNotFound()
                }
            }
            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                // Cancelled calls come from onDestroy and are ignored, so no views are touched on
                // a closing activity.
                if (!call.isCanceled) {
                    try {
                        // The close button is shown because back is disabled and it is the only
                        // exit after a failure.
                        binding.buttonClose.visibility = View.VISIBLE
                    }catch (e : java.lang.Exception){}
                    showCustomSnackbarWithOffset(this@PopupSellProductActivity, binding.root, Util.parseFailure(this@PopupSellProductActivity, t).toString(), true, height_layout_bottom_dp)
                    showDataNotFound()
                }
            }
        })
    }

    /**
     * Posts the given ids wrapped in CategoryPopupData with the bearer token. On statusCode 200 it
     * closes this screen and opens PopupBuyProductActivity with no extras and no result request;
     * otherwise it shows the server message or the parsed error. The loading dialog is dismissed
     * on every outcome except a cancelled call.
     */
    fun setCategoryPopup(data: ArrayList<CategoryPopup>){
        val buyer = CategoryPopupData()
        buyer.seller_categories = data
        callbackSetCategoryPopup = service.setCategoryPopup("bearer $token", buyer)
        callbackSetCategoryPopup?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if(response.isSuccessful) {
                    val results = response.body()!!
                    val statusCode = results.statusCode
                    if (statusCode == 200) {
                        finish()
                        val intent = Intent(this@PopupSellProductActivity, PopupBuyProductActivity::class.java)
                        startActivity(intent)
                    }else {
                        showCustomSnackbarWithOffset(this@PopupSellProductActivity, binding.root, results.message.toString(), true, height_layout_bottom_dp)
                    }
                }else {
                    showCustomSnackbarWithOffset(this@PopupSellProductActivity, binding.root, Util.parseError(response).toString(), true, height_layout_bottom_dp)
                }
            }
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    showCustomSnackbarWithOffset(this@PopupSellProductActivity, binding.root, Util.parseFailure(this@PopupSellProductActivity, t).toString(), true, height_layout_bottom_dp)
                }
            }
        })
    }

    /**
     * Back presses are swallowed, so buttonClose and a finished flow are the only ways out.
     */
    override fun onBackPressed() {
        return
    }

    override fun onMethodCallback(type: String) {
        // An onChecking callback runs the silent validation just to recolour the next button;
        // every other type is ignored.
        if(type.equals("onChecking")){
            checkButtonNextable()
        }
    }

    /**
     * Both data-carrying callback variants ignore every call.
     */
    override fun onMethodCallback(type: String, data: Long?, data_string: String?) {

    }

    override fun onMethodCallback(type: String, data: Long?) {

    }

}
