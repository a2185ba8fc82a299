/*
 * Lets the user pick buyer categories from a three-level checkable tree and save them together
 * with the seller categories passed in by the caller. onCreate runs initConfig, then initUI, then
 * setListener: initConfig must run first because it reads the intent extras, creates the API
 * service and the adapter that initUI binds before starting the category fetch. The fetched
 * top-level categories become AdapterCategoryL1 items, and those matching a passed buyer category
 * are pre-checked and expanded. The adapters call back through onMethodCallback so the Next
 * button's colour follows the selection. Next validates the tree, collects the checked ids and
 * sends them with the seller entries; on success the screen returns RESULT_OK.
 */
package id.ixdanex.app.module.home.timeline.detail_user

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterCategoryL1
import id.ixdanex.app.adapter.AdapterCategoryL2
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityEditPopupBuyProductBinding
import id.ixdanex.app.model.CategoryPopup.CategoryTimelinePopup
import id.ixdanex.app.model.CategoryPopup.EditCategoryPopup
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes itself to each AdapterCategoryL1 as the AdapterCallbackInterface, so checking an item
 * anywhere in the tree comes back here as onMethodCallback("onChecking").
 */
class EditPopupBuyProductActivity : BaseActivity(), AdapterCallbackInterface {

    lateinit var binding : ActivityEditPopupBuyProductBinding
    /**
     * Both calls are kept in fields so onDestroy can cancel them, and each onFailure skips its
     * snackbar when the call was cancelled.
     */
    var callbackGetCategoryAll : Call<CategorySchema>? = null
    var callbackSetCategoryPopup : Call<GeneralSchema>? = null
    lateinit var service: APIHelper
    var token : String? = null
    /**
     * Assigned in initConfig and bound to the RecyclerView in initUI, so initConfig must run
     * before initUI.
     */
    lateinit var adapter_category: FastItemAdapter<AdapterCategoryL1>

    /**
     * Never shown or edited here, and null when the extra is missing; setCategoryPopup appends
     * these entries unchanged after the buyer entries.
     */
    var seller_categories : ArrayList<EditCategoryPopup>? = null
    /**
     * Used only while building the list: a top-level category whose id equals an entry's
     * detail?.id is pre-checked, and that entry's child list is handed to the item.
     */
    var buyer_categories : ArrayList<CategoryTimelinePopup>? = null

    /**
     * Height of the bottom button layout in dp, used as the snackbar offset in every message. It
     * stays 0 until a posted measurement has run.
     */
    var height_layout_bottom_dp = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEditPopupBuyProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Cancelling makes Retrofit deliver onFailure with isCanceled true, which both callbacks
        // ignore, so no snackbar is shown on a closing screen.
        if (callbackGetCategoryAll != null) { callbackGetCategoryAll!!.cancel() }
        if (callbackSetCategoryPopup != null) { callbackSetCategoryPopup!!.cancel() }
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // Unchecked casts. A missing extra gives null, and later code checks both lists for null
        // before use.
        seller_categories = intent.getSerializableExtra("seller_categories") as ArrayList<EditCategoryPopup>?
        buyer_categories = intent.getSerializableExtra("buyer_categories") as ArrayList<CategoryTimelinePopup>?

        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this)!!.token?.data
        // The adapter starts empty and is filled only from the response in getCategoryAll.
        adapter_category = FastItemAdapter()

        try {
            // post defers the read until after a layout pass, because the height is 0 before the
            // view is measured. showData repeats the measurement once the layout is visible.
            binding.layoutButtonNext.post {
                val h = binding.layoutButtonNext.height
                height_layout_bottom_dp = Util.convertPxToDpNew(h, this)
            }
        }catch (e: Exception){ }
    }

    override fun initUI() {
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = adapter_category
        binding.revListData.isNestedScrollingEnabled = false
        // With no item animator, items changed by checking are redrawn in place.
        binding.revListData.itemAnimator = null
        // The swipe layout is disabled, so loading happens only once, from initUI.
        binding.swipeRefresh.isEnabled = false
        // Starts the request after the adapter is bound, so the results can be added straight into
        // it.
        getCategoryAll()
    }

    override fun setListener() {
        binding.buttonClose.setOnClickListener {
            finish()
        }

        // OnSingleClickListener is used so a repeated tap does not start a second save.
        binding.buttonNext.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // Passing true makes an invalid selection show its message and return false. With
                // any valid selection the method returns true.
                if (checkButtonNextable(true)){
                    // Shows the loading dialog that setCategoryPopup's callbacks later dismiss
                    // through checkDialogDismissable(dialog).
                    showLoading()
                    val arr_categories = ArrayList<EditCategoryPopup>()
                    for (adapter_l1 in adapter_category.adapterItems){
                        // Checked third-level items with a non-null id are sent, and a checked
                        // sub-category with no children sends its own id. A checked category
                        // with no children adds no entry of its own.
                        if (adapter_l1.isCheck && adapter_l1.adapter_sub_category != null && adapter_l1.adapter_sub_category!!.adapterItemCount != 0){
                            for (adapter_l2 in adapter_l1.adapter_sub_category!!.adapterItems){
                                // Example: a sub-category "A" with id 7 and no children, when
                                // checked, adds one entry with category_id 7 and is_buyer 1.
                                if (adapter_l2.isCheck && adapter_l2.id != null && (adapter_l2.adapter_child_category == null || adapter_l2.adapter_child_category!!.adapterItemCount == 0)){
                                    val category = EditCategoryPopup()
                                    category.category_id = adapter_l2.id
                                    category.is_buyer = 1
                                    arr_categories.add(category)
                                }
                                // A checked sub-category that has children sends only its checked
                                // children, never its own id.
                                if (adapter_l2.isCheck && adapter_l2.adapter_child_category != null && adapter_l2.adapter_child_category!!.adapterItemCount != 0){
                                    for (adapter_l3 in adapter_l2.adapter_child_category!!.adapterItems){
                                        if (adapter_l3.isCheck && adapter_l3.id != null){
                                            val category = EditCategoryPopup()
                                            category.category_id = adapter_l3.id
                                            category.is_buyer = 1
                                            arr_categories.add(category)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    val handler = Handler()
                    // The save is posted 500 ms later, and is skipped if the activity has started
                    // finishing or has been destroyed in the meantime.
                    handler.postDelayed({
                        if (!isFinishing && !isDestroyed) setCategoryPopup(arr_categories)
                    }, 500)

                }
            }
        })
    }

    /**
     * Shows only the spinner, and hides the Next layout so it cannot be tapped while loading.
     */
    fun showProgress(){
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
            binding.layoutButtonNext.visibility = View.GONE
        }catch (e: Exception){ }
    }

    fun showData(){
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
            binding.layoutButtonNext.visibility = View.VISIBLE

            // Measures again now that the button layout is VISIBLE, so later snackbars are offset
            // above it.
            binding.layoutButtonNext.post {
                val h = binding.layoutButtonNext.height
                height_layout_bottom_dp = Util.convertPxToDpNew(h, this)
            }
        }catch (e: Exception){ }
    }

    /**
     * Used for both an empty list and every error path of the fetch.
     */
    fun showDataNotFound(){
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
            binding.layoutButtonNext.visibility = View.GONE
        }catch (e: Exception){ }
    }

    /**
     * Walks the tree and requires at least one checked top-level category. Each checked category
     * with sub-categories needs one checked sub-category, and each checked sub-category with
     * children needs one checked child. The scan stops at the first failure, so msg names the
     * first gap found. Example: "Fashion" is checked and its checked "Shoes" has no checked child,
     * giving "Mohon pilih jenis kategori pada sub-kategori Shoes di Fashion". The button
     * background is always updated.
     */
    fun checkButtonNextable(isErrorText: Boolean = false) : Boolean{
        try {
            var isone_category_selected = false
            var subCategorySelected = true
            var msg = ""

            for (adapter_l1 in adapter_category.adapterItems){
                if (adapter_l1.isCheck){
                    isone_category_selected = true
                    // A checked category with no sub-categories passes on its own.
                    if (adapter_l1.adapter_sub_category != null && adapter_l1.adapter_sub_category!!.adapterItemCount != 0){
                        var child_category_selected = false
                        var adapter_l2_checked : AdapterCategoryL2? = null
                        for (adapter_l2 in adapter_l1.adapter_sub_category!!.adapterItems){
                            if (adapter_l2.isCheck){
                                child_category_selected = true
                                adapter_l2_checked = adapter_l2

                                if (adapter_l2.adapter_child_category != null && adapter_l2.adapter_child_category!!.adapterItemCount != 0){
                                    var type_category_selected = false
                                    for (adapter_l3 in adapter_l2.adapter_child_category!!.adapterItems){
                                        if (adapter_l3.isCheck){
                                            type_category_selected = true
                                            break
                                        }
                                    }

                                    // This break leaves only the sub-category loop. The check
                                    // below still sees child_category_selected as true, and the
                                    // break at the end of the category loop then ends the scan.
                                    if (!type_category_selected){
                                        if (isErrorText) msg = "Mohon pilih jenis kategori pada sub-kategori "+adapter_l2_checked.title+" di "+adapter_l1.title
                                        subCategorySelected = false
                                        break
                                    }
                                }
                            }
                        }

                        // No sub-category is checked under a category that has some.
                        if (!child_category_selected){
                            if (isErrorText) msg = "Mohon pilih sub-kategori pada "+adapter_l1.title
                            subCategorySelected = false
                            break
                        }
                    }
                }

                // Stops the category scan after the first failure, so a later category cannot
                // overwrite msg.
                if (!subCategorySelected) break
            }

            val isCategoryValid = isone_category_selected && subCategorySelected
            // An empty msg here means no top-level category was checked at all.
            if (!isCategoryValid && msg.equals("")) msg = "Mohon pilih kategori"

            // The primary background marks a valid selection and the grey one an invalid one,
            // whether or not a message is shown.
            if (isCategoryValid) binding.buttonNext.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
            else binding.buttonNext.setBackgroundResource(R.drawable.rounded_bg_8dp_grey)

            if (!isCategoryValid && isErrorText) showCustomSnackbarWithOffset(this, binding.root, msg, true, height_layout_bottom_dp)
            // Without error text only the button state is refreshed and false is returned
            return if (isErrorText) isCategoryValid else false
        }catch (e: Exception){
            // Any exception during the walk counts as invalid, and the button background may be
            // left unchanged.
            return false
        }
    }

    fun getCategoryAll(){
        // Hides the data and the Next button until the request finishes.
        showProgress()
        callbackGetCategoryAll = service.getCategoryAll(1)
        if (callbackGetCategoryAll != null) {
            callbackGetCategoryAll!!.enqueue(object : Callback<CategorySchema> {
                override fun onResponse(call: Call<CategorySchema>, response: Response<CategorySchema>) {
                    if (response.isSuccessful) {
                        // Assumes a successful response always has a body, and throws otherwise.
                        val body = response.body()!!
                        if (body.statusCode != null && body.statusCode == 200) {
                            val data = body.data
                            if (data.size != 0) {
                                var buyer_category_selected = false

                                for (category in data) {
                                    val adapter_l1 = AdapterCategoryL1(this@EditPopupBuyProductActivity, this@EditPopupBuyProductActivity)
                                    adapter_l1.id = category.id
                                    adapter_l1.title = category.name
                                    adapter_l1.arr_sub_category = category.sub_category

                                    // With a null or empty buyer list, every category starts
                                    // unchecked and collapsed.
                                    if (buyer_categories != null && buyer_categories!!.size != 0){
                                        var categoryTimeline : CategoryTimelinePopup? = null
                                        // Only the first entry with a matching id is used. Its
                                        // child list goes into sub_buyer_categories.
                                        for (category_timeline in buyer_categories!!){
                                            if (category_timeline.detail?.id == category.id){
                                                categoryTimeline = category_timeline
                                                break
                                            }
                                        }

                                        if (categoryTimeline != null){
                                            adapter_l1.isExpanded = true
                                            adapter_l1.isCheck = true
                                            adapter_l1.sub_buyer_categories = categoryTimeline.child
                                            buyer_category_selected = true
                                        }
                                    }

                                    // Items are added in response order, one per category,
                                    // including those not pre-checked.
                                    adapter_category.add(adapter_l1)
                                }

                                try {
                                    val handler = Handler()
                                    // Runs once, one second later, only if some category was
                                    // pre-checked, to colour the Next button for the restored
                                    // selection without showing a message.
                                    handler.postDelayed({
                                        if (buyer_category_selected) checkButtonNextable(false)
                                    }, 1000)
                                }catch (e: Exception){ }

                                // Reached only when at least one category was added.
                                showData()
                            } else {
                                // An empty list with a 200 status is reported as a failed fetch
                                // and shows the not-found layout.
                                showCustomSnackbarWithOffset(
                                    this@EditPopupBuyProductActivity,
                                    binding.root,
                                    getString(R.string.text_failed_get_data),
                                    true,
                                    height_layout_bottom_dp
                                )
                                showDataNotFound()
                            }
                        } else {
                            // A successful HTTP response whose statusCode is not 200 is handled
                            // the same way as an empty list.
                            showCustomSnackbarWithOffset(
                                this@EditPopupBuyProductActivity,
                                binding.root,
                                getString(R.string.text_failed_get_data),
                                true,
                                height_layout_bottom_dp
                            )
                            showDataNotFound()
                        }
                    } else {
                        // For an HTTP error, the message comes from Util.parseError on the
                        // response instead of the generic string.
                        showCustomSnackbarWithOffset(
                            this@EditPopupBuyProductActivity,
                            binding.root,
                            Util.parseError(response).toString(),
                            true,
                            height_layout_bottom_dp
                        )
                        showDataNotFound()
                    }
                }

                override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                    // A cancelled call comes from onDestroy, so nothing is shown.
                    if (!call.isCanceled) {
                        showCustomSnackbarWithOffset(
                            this@EditPopupBuyProductActivity,
                            binding.root,
                            Util.parseFailure(this@EditPopupBuyProductActivity, t).toString(),
                            true,
                            height_layout_bottom_dp
                        )
                        showDataNotFound()
                    }
                }
            })
        }
    }
    
    /**
     * Builds the request list with the collected buyer entries first and the caller's seller
     * entries after them, then sends everything in one call.
     */
    fun setCategoryPopup(data : ArrayList<EditCategoryPopup>){
        val arr_categories = ArrayList<EditCategoryPopup>()
        arr_categories.addAll(data)
        if (seller_categories != null){
            arr_categories.addAll(seller_categories!!)
        }

        // The token is sent as "bearer " plus the stored token data.
        callbackSetCategoryPopup = service.editCategoryPopup("bearer " + token, arr_categories)
        if (callbackSetCategoryPopup != null){
            callbackSetCategoryPopup!!.enqueue(object : Callback<GeneralSchema>{
                override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                    // The dialog is dismissed before the response is checked, so it closes on
                    // success and on every error.
                    checkDialogDismissable(dialog)
                    if (response.isSuccessful){
                        val body = response.body()!!
                        if (body.statusCode != null && body.statusCode == 200) {
                            val intent = Intent()
                            // The caller receives RESULT_OK with isFinish set to true. This
                            // happens only when statusCode is 200.
                            intent.putExtra("isFinish", true)
                            setResult(RESULT_OK, intent)
                            finish()
                        }else {
                            // The server's message is shown and the screen stays open, so the user
                            // can retry.
                            showCustomSnackbarWithOffset(this@EditPopupBuyProductActivity, binding.root, body.message.toString(), true, height_layout_bottom_dp)
                        }
                    }else{
                        showCustomSnackbarWithOffset(this@EditPopupBuyProductActivity, binding.root, Util.parseError(response).toString(), true, height_layout_bottom_dp)
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    if (!call.isCanceled) {
                        // A cancelled call returns without dismissing the dialog; otherwise the
                        // dialog closes and the failure is shown.
                        checkDialogDismissable(dialog)
                        showCustomSnackbarWithOffset(this@EditPopupBuyProductActivity, binding.root, Util.parseFailure(this@EditPopupBuyProductActivity, t).toString(), true, height_layout_bottom_dp)
                    }
                }
            })
        }
    }

    /**
     * Only "onChecking" is handled. It refreshes the button colour without a message, and any
     * other type is ignored.
     */
    override fun onMethodCallback(type: String) {
        if (type.equals("onChecking")){
            checkButtonNextable(false)
        }
    }

    /**
     * Part of AdapterCallbackInterface; it has no effect here.
     */
    override fun onMethodCallback(type: String, post_id: Long?) {
    }

    /**
     * Part of AdapterCallbackInterface; it has no effect here.
     */
    override fun onMethodCallback(type: String, id: Long?, state: String?) {
    }
}
