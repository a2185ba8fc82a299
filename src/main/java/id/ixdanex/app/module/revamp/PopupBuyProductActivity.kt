/*
 * Shows a checklist of categories loaded from the API and submits the buyer's picks together with
 * seller categories passed in by the caller. Each top-level row owns a sub-category adapter, and
 * checked sub rows can own a child adapter. Rows report "onChecking" through onMethodCallback,
 * which recolours the next button by re-running the validation. The next button validates with
 * messages, collects the picked ids and posts them after a short delay. A successful save updates
 * a stored status, returns RESULT_OK with "isFinish" and closes; onDestroy cancels any pending
 * request.
 */
package id.ixdanex.app.module.revamp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.adapters.FastItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterCategoryL1
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityPopupBuyProductBinding
import id.ixdanex.app.model.CategoryPopup.CategoryPopup
import id.ixdanex.app.model.CategoryPopup.CategoryPopupData
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.CategoryPopupPreference

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PopupBuyProductActivity : BaseActivity(), AdapterCallbackInterface {

    lateinit var binding : ActivityPopupBuyProductBinding
    lateinit var service : APIHelper
    /**
     * Holds only the data part of the application token; it is sent as the bearer value in
     * setCategoryPopup.
     */
    var token : String? = null

    /**
     * Root of a three-level tree: each row's adapter_sub_category holds sub rows, whose
     * adapter_child_category holds child rows; validation and submission both walk this tree.
     */
    lateinit var adapter_category: FastItemAdapter<AdapterCategoryL1>
    /**
     * Button-bar height in dp, used as the snackbar offset; it stays 0 until a posted layout pass
     * measures it.
     */
    var height_layout_bottom_dp = 0
    /**
     * Null when the caller passed no "seller_categories" extra; the cast is unchecked.
     */
    var seller_categories: ArrayList<CategoryPopup>? = null

    /**
     * Both calls are kept only so onDestroy can cancel them.
     */
    var callbackGetCategoryAll: Call<CategorySchema>? = null
    var callbackSetCategoryPopup: Call<GeneralSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPopupBuyProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initConfig must run first, because initUI binds adapter_category and getCategoryAll uses
        // service, both created there.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Cancelling makes Retrofit deliver onFailure with isCanceled true, which both callbacks
        // skip, so no UI is touched after destruction.
        callbackGetCategoryAll?.cancel()
        callbackSetCategoryPopup?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        val context = this
        Util.setStatusBarColor(context, "#FFFFFF", binding.root)

        seller_categories = intent.getSerializableExtra("seller_categories") as ArrayList<CategoryPopup>?

        service = Util.getAPIHelper(this)!!
        val token = IxdanexApplication.getInstance(this)!!.token
        this.token = token?.data

        adapter_category = FastItemAdapter()

        try {
            // Height is only known after layout, so it is read in a posted runnable rather than
            // directly.
            binding.layoutButtonNext.post {
                height_layout_bottom_dp = Util.convertPxToDpNew(binding.layoutButtonNext.height, context)
            }
        } catch (e: Exception) {
        }
    }

    override fun initUI() {
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = adapter_category
        binding.revListData.isNestedScrollingEnabled = false
        // With no item animator, rows redraw without animation when their check state changes.
        binding.revListData.itemAnimator = null

        // Pull-to-refresh is off, so the list is loaded once from initUI.
        binding.swipeRefresh.isEnabled = false

        getCategoryAll()
    }

    override fun setListener() {
        binding.buttonClose.setOnClickListener {
            finish()
        }

        binding.buttonNext.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                // Passing true makes the check show the first problem as a snackbar and return its
                // real result.
                if (checkButtonNextable(true)) {
                    // Only the request waits for the delay; showLoading is called at once.
                    showLoading()

                    // Checked third-level items with a non-null id are sent. For example,
                    // category A checked, sub B checked, children C1 checked and C2 unchecked
                    // gives a list holding just C1's id. A checked sub-category without children
                    // adds its own id; a checked category without sub-categories adds nothing.
                    val arrSelected = ArrayList<CategoryPopup>()
                    for (l1 in adapter_category.adapterItems) {
                        if (l1.isCheck && l1.adapter_sub_category != null) {
                            if (l1.adapter_sub_category!!.adapterItemCount != 0) {
                                for (l2 in l1.adapter_sub_category!!.adapterItems) {
                                    if (l2.isCheck && l2.id != null && (l2.adapter_child_category == null || l2.adapter_child_category!!.adapterItemCount == 0)) {
                                        val item = CategoryPopup()
                                        item.category_id = l2.id

                                        arrSelected.add(item)
                                    }
                                    // This test and the one above never both add ids: a sub row
                                    // with children contributes only its checked children, one
                                    // without children contributes itself.
                                    if (l2.isCheck && l2.adapter_child_category != null) {
                                        if (l2.adapter_child_category!!.adapterItemCount != 0) {
                                            for (l3 in l2.adapter_child_category!!.adapterItems) {
                                                if (l3.isCheck && l3.id != null) {
                                                    val item = CategoryPopup()
                                                    item.category_id = l3.id

                                                    arrSelected.add(item)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The list is already built, so check changes during the 500 ms wait are not
                    // sent.
                    val handler = Handler()
                    handler.postDelayed({
                        setCategoryPopup(arrSelected)
                    }, 500)
                }
            }
        })
    }

    /**
     * Each show method leaves exactly one of progress, data or not-found visible, and shows the
     * button bar only with data.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
            binding.layoutButtonNext.visibility = View.GONE
        } catch (e: Exception) {}
    }

    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
            binding.layoutButtonNext.visibility = View.VISIBLE

            // Re-measured here because the bar is visible now.
            binding.layoutButtonNext.post {
                height_layout_bottom_dp = Util.convertPxToDpNew(binding.layoutButtonNext.height, this)
            }
        } catch (e: Exception) {}
    }

    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
            binding.layoutButtonNext.visibility = View.GONE
        } catch (e: Exception) {}
    }

    // Every checked category needs a checked sub-category, and every checked sub-category with children a checked child
    fun checkButtonNextable(isErrorText: Boolean = false): Boolean {
        try {
            var checkButton = true

            // isStop stays false only when no category is checked, which produces the generic
            // message.
            var isStop = false
            loop@ for (l1 in adapter_category.adapterItems) {
                if (l1.isCheck) {
                    if (l1.adapter_sub_category != null) {
                        if (l1.adapter_sub_category!!.adapterItemCount != 0) {
                            var isL1VerifySuccess = false
                            val categoryL1 = l1.title
                            // Example: A checked, sub B checked with children C1 and C2 both
                            // unchecked, fails on B; with C1 checked, B passes and A is valid.
                            for (l2 in l1.adapter_sub_category!!.adapterItems) {
                                if (l2.isCheck) {
                                    if (l2.adapter_child_category != null) {
                                        val categoryL2 = l2.title
                                        if (l2.adapter_child_category!!.adapterItemCount != 0) {
                                            var isL2VerifySuccess = false
                                            for (l3 in l2.adapter_child_category!!.adapterItems) {
                                                if (l3.isCheck) {
                                                    isL2VerifySuccess = true
                                                    break
                                                }
                                            }

                                            if (!isL2VerifySuccess) {
                                                if (isErrorText) {
                                                    showCustomSnackbarWithOffset(this, binding.root, "Mohon pilih jenis kategori pada sub-kategori ${categoryL2} di ${categoryL1}", true, height_layout_bottom_dp)
                                                }

                                                checkButton = false
                                                isStop = true
                                                break@loop
                                            }
                                        }
                                    }

                                    // Reached for a checked sub row with no child adapter, an
                                    // empty one, or at least one checked child.
                                    isL1VerifySuccess = true
                                }
                            }

                            if (!isL1VerifySuccess) {
                                if (isErrorText) {
                                    showCustomSnackbarWithOffset(this, binding.root, "Mohon pilih sub-kategori pada ${categoryL1}", true, height_layout_bottom_dp)
                                }

                                checkButton = false
                                isStop = true
                                // This break leaves the category loop, the same as break@loop
                                // above.
                                break
                            }
                        }
                    }

                    // A checked category without sub-categories counts as valid here.
                    isStop = true
                }
            }

            if (!isStop) {
                if (isErrorText) {
                    showCustomSnackbarWithOffset(this, binding.root, "Mohon pilih kategori", true, height_layout_bottom_dp)
                }

                checkButton = false
            }

            // The button colour is updated on every call, including the silent ones from
            // onChecking.
            if (checkButton) {
                binding.buttonNext.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
            } else {
                binding.buttonNext.setBackgroundResource(R.drawable.rounded_bg_8dp_grey)
            }

            // Without isErrorText the result is always false, so silent calls serve only to
            // recolour the button.
            return if (isErrorText) checkButton else false
        } catch (e: Exception) {
        }

        // Reached only when an exception occurs; the button colour is then left as it was.
        return false
    }

    fun getCategoryAll() {
        showProgress()

        callbackGetCategoryAll = service.getCategoryAll(1)
        callbackGetCategoryAll?.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(call: Call<CategorySchema>, response: Response<CategorySchema>) {
                if (response.isSuccessful) {
                    // A successful response is assumed to have a body.
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        // An empty list is shown as a failure, not as an empty checklist.
                        if (schema.data.size != 0) {
                            for (l1 in schema.data) {
                                // The activity is given as both context and callback, so rows can
                                // send "onChecking" back here.
                                val l2 = AdapterCategoryL1(this@PopupBuyProductActivity, this@PopupBuyProductActivity)
                                l2.id = l1.id
                                l2.title = l1.name
                                l2.arr_sub_category = l1.sub_category
                                // Rows are appended without clearing, which holds up because this
                                // method runs only once.
                                adapter_category.add(l2)
                            }

                            showData()
                        } else {
                            showCustomSnackbarWithOffset(this@PopupBuyProductActivity, binding.root, getString(R.string.text_failed_get_data), true, height_layout_bottom_dp)
                            showDataNotFound()
                        }
                    } else {
                        showCustomSnackbarWithOffset(this@PopupBuyProductActivity, binding.root, getString(R.string.text_failed_get_data), true, height_layout_bottom_dp)
                        showDataNotFound()
                    }
                } else {
                    // Non-2xx responses show the parsed error body.
                    showCustomSnackbarWithOffset(this@PopupBuyProductActivity, binding.root, Util.parseError(response).toString(), true, height_layout_bottom_dp)
                    showDataNotFound()
                }
            }

            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                // Cancellation comes only from onDestroy, so the activity may already be gone and
                // is left alone.
                if (!call.isCanceled) {
                    showCustomSnackbarWithOffset(this@PopupBuyProductActivity, binding.root, Util.parseFailure(this@PopupBuyProductActivity, t).toString(), true, height_layout_bottom_dp)
                    showDataNotFound()
                }
            }
        })
    }

    fun setCategoryPopup(data: ArrayList<CategoryPopup>) {
        val param = CategoryPopupData()
        param.buyer_categories = data
        // If no seller list was passed, that field keeps whatever CategoryPopupData starts with.
        if (seller_categories != null) {
            param.seller_categories = seller_categories!!
        }

        callbackSetCategoryPopup = service.setCategoryPopup("bearer $token", param)
        callbackSetCategoryPopup?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // Called before the status checks, so every completed response, success or not,
                // goes through it.
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        try {
                            // Errors writing the preference are ignored, so the result is still
                            // returned.
                            CategoryPopupPreference(this@PopupBuyProductActivity).updateStatus(1)
                        } catch (e: Exception) {  }

                        val result = Intent()
                        // The caller reads "isFinish" from this result.
                        result.putExtra("isFinish", true)
                        setResult(Activity.RESULT_OK, result)
                        finish()
                    } else {
                        // A non-200 status keeps the popup open with the server's message, so the
                        // user can press next again.
                        showCustomSnackbarWithOffset(this@PopupBuyProductActivity, binding.root, schema.message.toString(), true, height_layout_bottom_dp)
                    }
                } else {
                    showCustomSnackbarWithOffset(this@PopupBuyProductActivity, binding.root, Util.parseError(response).toString(), true, height_layout_bottom_dp)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    showCustomSnackbarWithOffset(this@PopupBuyProductActivity, binding.root, Util.parseFailure(this@PopupBuyProductActivity, t).toString(), true, height_layout_bottom_dp)
                }
            }
        })
    }

    override fun onMethodCallback(type: String) {
        // Only "onChecking" is handled, and it recolours the button without messages.
        if (type == "onChecking") {
            checkButtonNextable()
        }
    }

    /**
     * Events carrying a position, with or without an extra, are ignored here.
     */
    override fun onMethodCallback(
        type: String,
        position: Long?,
    ) {

    }

    override fun onMethodCallback(type: String, position: Long?, extra : String?) {

    }
}
