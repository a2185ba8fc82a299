/*
 * Lets the user choose seller categories from a three-level tree (L1 items with L2 sub-items and
 * L3 child items) and then hands the choice to a buyer-category screen. On creation it reads the
 * preselected seller and buyer lists from the intent; getCategoryAll then fetches every top-level
 * category, builds one AdapterCategoryL1 per entry, and checks and expands those that match a
 * preselected seller parent. checkButtonNextable validates the current selection and recolours the
 * next button. It runs on the adapter's "onChecking" callback, once after loading when something
 * was preselected, and on tapping next. A valid tap flattens the checked leaves into
 * EditCategoryPopup records and starts EditPopupBuyProductActivity; when that screen returns
 * RESULT_OK, this one finishes with RESULT_OK as well.
 */
package id.ixdanex.app.module.home.timeline.detail_user

import android.app.Activity
import android.content.Context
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
import id.ixdanex.app.databinding.ActivityEditPopupSellProductBinding
import id.ixdanex.app.model.CategoryPopup.CategoryTimelinePopup
import id.ixdanex.app.model.CategoryPopup.EditCategoryPopup
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditPopupSellProductActivity : BaseActivity(), AdapterCallbackInterface {
    lateinit var binding : ActivityEditPopupSellProductBinding
    lateinit var adapter_category : FastItemAdapter<AdapterCategoryL1>
    var token : String? = null
    lateinit var service : APIHelper
    /**
     * Kept so onDestroy can cancel the request while it is still in flight.
     */
    var callbackGetCategoryAll : Call<CategorySchema>? = null
    /**
     * Preselected seller entries. Each entry's detail id is matched against a top-level category
     * id, and the matching entry's child list is handed to that L1 item.
     */
    var seller_categories : ArrayList<CategoryTimelinePopup>? = null
    /**
     * Forwarded unchanged to the buyer screen; nothing here reads or edits it.
     */
    var buyer_categories : ArrayList<CategoryTimelinePopup>? = null
    /**
     * Height of the bottom button bar in dp, used as the offset for every snackbar. It stays 0
     * until a posted measurement has run.
     */
    var height_layout_bottom_dp = 0
    /**
     * Request code for the buyer screen; onActivityResult reacts only to results that carry it.
     */
    var CODE_EDIT = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPopupSellProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Cancelling makes Retrofit call onFailure with isCanceled true, and that callback then
        // skips all view updates after the screen is gone.
        callbackGetCategoryAll?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // These are unchecked casts. A missing extra gives null, which the loading code treats as
        // no preselection.
        seller_categories = intent.getSerializableExtra("seller_categories") as ArrayList<CategoryTimelinePopup>?
        buyer_categories = intent.getSerializableExtra("buyer_categories") as ArrayList<CategoryTimelinePopup>?
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        adapter_category = FastItemAdapter()
        try {
            // The bar has no height until layout, so it is measured in a posted runnable. showData
            // measures it again once the bar is visible, because showProgress hides it in the
            // meantime.
            binding.layoutButtonNext.post {
                val heightButton = binding.layoutButtonNext.height
                height_layout_bottom_dp = Util.convertPxToDpNew(heightButton, this)
            }
        } catch (e: Exception) {
        }
    }

    override fun initUI() {
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = adapter_category
        binding.revListData.isNestedScrollingEnabled = false
        binding.revListData.itemAnimator = null
        binding.swipeRefresh.isEnabled = false

        // Loading starts only after the adapter is attached, so the items added in the response
        // show directly.
        getCategoryAll()
    }

    override fun setListener() {
        binding.buttonClose.setOnClickListener {
            onBackPressed()
        }

        binding.buttonNext.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Passing true shows the failure reason as a snackbar and makes the method return
                // the real result; without it the method always returns false.
                val canNext = checkButtonNextable(true)
                if (canNext) {
                    showLoading()
                    /*
                    filter and set data
                     */
                    val arr_seller_selected = ArrayList<EditCategoryPopup>()
                    // Checked L3 items with a non-null id under a checked L2 and L1 are sent, each
                    // flagged as a seller category. A checked L2 without children is sent itself;
                    // a checked L1 without children adds nothing.
                    for (l1 in adapter_category.adapterItems) {
                        if (l1.isCheck && l1.adapter_sub_category != null && l1.adapter_sub_category!!.adapterItemCount != 0) {
                            for (l2 in l1.adapter_sub_category!!.adapterItems) {
                                // An L2 counts as a leaf only when it has no child adapter or an
                                // empty one. This condition and the next are mutually exclusive,
                                // so an L2 is never sent together with its L3 items. Example: if
                                // checked L1 "A" has checked childless L2 "B" and checked L2 "C"
                                // with L3 "c1" checked and "c2" unchecked, the list holds the ids
                                // of B and c1, both with is_seller 1.
                                if (l2.isCheck && l2.id != null && (l2.adapter_child_category == null || l2.adapter_child_category!!.adapterItemCount == 0)) {
                                    val lastObject = EditCategoryPopup()
                                    lastObject.category_id = l2.id
                                    lastObject.is_seller = 1
                                    arr_seller_selected.add(lastObject)
                                }
                                if (l2.isCheck && l2.adapter_child_category != null && l2.adapter_child_category!!.adapterItemCount != 0) {
                                    for (l3 in l2.adapter_child_category!!.adapterItems) {
                                        if (l3.isCheck && l3.id != null) {
                                            val lastObject = EditCategoryPopup()
                                            lastObject.category_id = l3.id
                                            lastObject.is_seller = 1
                                            arr_seller_selected.add(lastObject)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The buyer screen starts half a second later, after checkDialogDismissable
                    // has been called on the dialog.
                    val handler = Handler()
                    handler.postDelayed({
                        checkDialogDismissable(dialog)
                        val intent = Intent(
                            this@EditPopupSellProductActivity,
                            EditPopupBuyProductActivity::class.java
                        )
                        intent.putExtra("seller_categories", arr_seller_selected)
                        // The buyer selection this screen received is passed on as it was.
                        intent.putExtra("buyer_categories", buyer_categories)
                        // It is started for a result so that a successful return also closes this
                        // screen.
                        startActivityForResult(intent, CODE_EDIT)
                    }, 500)
                }
            }
        })
    }

    /**
     * This is one of three mutually exclusive view states; the button bar is visible only in the
     * data state.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
            binding.layoutButtonNext.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
            binding.layoutButtonNext.visibility = View.VISIBLE
            // The bar was GONE until now, so its height is measured again after layout to keep the
            // snackbar offset right.
            binding.layoutButtonNext.post {
                val heightButton = binding.layoutButtonNext.height
                height_layout_bottom_dp = Util.convertPxToDpNew(heightButton, this)
            }
        } catch (e: Exception) {
        }
    }

    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
            binding.layoutButtonNext.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * The method walks the checked L1 items. A checked L1 without sub-items is valid; otherwise it
     * needs at least one checked L2, and each checked L2 that has children needs at least one
     * checked L3. The first failure stops the walk and sets a message that names the parents. For
     * example, if L1 "Food" is checked and none of its sub-items are, the message is "Mohon pilih
     * sub-kategori pada Food" and the button turns grey. Any exception also yields false.
     */
    fun checkButtonNextable(isErrorText: Boolean = false): Boolean {
        try {
            var isActive = true
            var activeMessage: String? = null
            var can_next = true
            var isCheckedL1 = false
            for (l1 in adapter_category.adapterItems) {
                /* check L1 */
                if (!l1.isCheck) {
                    continue
                } else {
                    isCheckedL1 = true
                    if (l1.adapter_sub_category == null || l1.adapter_sub_category!!.adapterItemCount == 0) {
                        continue
                    } else {
                        var isCheckedL2: Boolean? = false
                        var text_parent_l2: String? = null
                        for (l2 in l1.adapter_sub_category!!.adapterItems) {
                            /* check L2 */
                            text_parent_l2 = l1.title
                            if (!l2.isCheck) {
                                continue
                            } else {
                                isCheckedL2 = true
                                if (l2.adapter_child_category == null || l2.adapter_child_category!!.adapterItemCount == 0) {
                                    continue
                                }
                                var isCheckedL3: Boolean? = false
                                var text_parent_l3: String? = null
                                for (l3 in l2.adapter_child_category!!.adapterItems) {
                                    text_parent_l3 = l2.title
                                    if (l3.isCheck) {
                                        isCheckedL3 = true
                                        break
                                    }
                                }
                                // The inner break leaves only the L2 loop; can_next false then
                                // ends the L1 loop below.
                                if (isCheckedL3 == null || !isCheckedL3) {
                                    can_next = false
                                    activeMessage =
                                        "Mohon pilih jenis kategori pada sub-kategori " + text_parent_l3 + " di " + text_parent_l2
                                    break
                                }
                            }
                        }
                        if (!can_next) {
                            break
                        }
                        // This is reached only when no L3 check failed, so a checked L1 with
                        // sub-items but no checked L2 fails here.
                        if (isCheckedL2 == null || !isCheckedL2) {
                            can_next = false
                            activeMessage =
                                "Mohon pilih sub-kategori pada " + l1.title
                            break
                        }
                    }
                }
            }
            // Nothing checked, including an empty list, is invalid even though no branch above
            // failed.
            if (can_next && !isCheckedL1) {
                can_next = false
                activeMessage = "Mohon pilih kategori"
            }
            // Every branch that sets can_next to false also sets activeMessage, so the non-null
            // assertion holds here.
            if (!can_next && isErrorText) {
                showCustomSnackbarWithOffset(
                    this,
                    binding.root,
                    activeMessage!!,
                    true,
                    height_layout_bottom_dp
                )
                if (!isCheckedL1) {
                    Log.e("CheckHeight", " => " + height_layout_bottom_dp)
                }
            }

            // The button colour follows validity on every call, whether or not a message is shown.
            if (can_next) {
                binding.buttonNext.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
            } else {
                binding.buttonNext.setBackgroundResource(R.drawable.rounded_bg_8dp_grey)
            }

            isActive = can_next

            // Without isErrorText the method falls through to return false, so callers that pass
            // nothing use it only to recolour the button.
            if (isErrorText) return isActive
        } catch (e: Exception) {
        }
        return false

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the buyer screen closes this one and passes isFinish true
        // up; any other result leaves the user here to edit again.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_EDIT) {
            val intent = Intent()
            intent.putExtra("isFinish", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    fun getCategoryAll() {
        showProgress()
        callbackGetCategoryAll = service.getCategoryAll()
        callbackGetCategoryAll?.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(
                call: Call<CategorySchema?>,
                response: Response<CategorySchema?>
            ) {
                if (response.isSuccessful) {
                    // A successful HTTP response is assumed to have a body.
                    val responseSchema = response.body()!!
                    // A null or non-200 statusCode in the body counts as failure even when the
                    // HTTP call succeeded.
                    if (responseSchema.statusCode == null || responseSchema.statusCode != 200) {
                        showCustomSnackbarWithOffset(
                            this@EditPopupSellProductActivity,
                            binding.root,
                            getString(R.string.text_failed_get_data),
                            true,
                            height_layout_bottom_dp
                        )
                        showDataNotFound()
                    } else {
                        val arr_data = responseSchema.data
                        // An empty list shows the same failure message and the not-found state.
                        if (arr_data.size != 0) {
                            // This records whether any top-level item was preselected, which
                            // decides the delayed validation below.
                            var isSelected = false
                            for (d in arr_data) {
                                val l1 = AdapterCategoryL1(
                                    this@EditPopupSellProductActivity,
                                    this@EditPopupSellProductActivity
                                )
                                l1.id = d.id
                                l1.title = d.name
                                l1.arr_sub_category = d.sub_category

                                var selectedParent: CategoryTimelinePopup? = null
                                // The first seller entry whose detail id equals this category's id
                                // wins; any later entry with the same id is ignored.
                                if (seller_categories != null && seller_categories!!.size != 0) {
                                    for (parent in seller_categories!!) {
                                        if (parent.detail?.id == d.id) {
                                            selectedParent = parent
                                            break
                                        }
                                    }
                                }

                                if (selectedParent != null) {
                                    isSelected = true
                                    l1.isExpanded = true
                                    l1.isCheck = true
                                    // The parent's child list is handed to the item unchanged.
                                    l1.sub_seller_categories = selectedParent.child
                                }

                                adapter_category.add(l1)
                            }

                            try {
                                val handler = Handler()
                                // Validation runs one second later without a message, and only
                                // when something was preselected, so the button colour reflects
                                // the restored selection.
                                handler.postDelayed(Runnable {
                                    if (isSelected) {
                                        checkButtonNextable()
                                    }
                                }, 1000)
                            } catch (e: Exception) {
                            }

                            showData()
                        } else {
                            showCustomSnackbarWithOffset(
                                this@EditPopupSellProductActivity,
                                binding.root,
                                getString(R.string.text_failed_get_data),
                                true,
                                height_layout_bottom_dp
                            )
                            showDataNotFound()
                        }
                    }
                } else {
                    // For an HTTP error, the message comes from Util.parseError on the response.
                    showCustomSnackbarWithOffset(
                        this@EditPopupSellProductActivity,
                        binding.root,
                        Util.parseError(response).toString(),
                        true,
                        height_layout_bottom_dp
                    )
                    showDataNotFound()
                }
            }

            override fun onFailure(call: Call<CategorySchema?>, t: Throwable) {
                // A call cancelled in onDestroy skips all of this, so no views are touched after
                // the screen is gone.
                if (!call.isCanceled) {
                    try {
                        // The close button is made visible so the user can still leave after a
                        // network failure.
                        binding.buttonClose.visibility = View.VISIBLE
                    } catch (e: Exception) {
                    }
                    showCustomSnackbarWithOffset(
                        this@EditPopupSellProductActivity,
                        binding.root,
                        Util.parseFailure(this@EditPopupSellProductActivity, t).toString(),
                        true,
                        height_layout_bottom_dp
                    )
                    showDataNotFound()
                }
            }
        })
    }

    override fun onMethodCallback(type: String) {
        // Only the "onChecking" type re-runs validation, without a message; other types are
        // ignored.
        if (type.equals("onChecking")) {
            checkButtonNextable()
        }
    }

    override fun onMethodCallback(type: String, id: Long?) {

    }

    override fun onMethodCallback(type: String, id: Long?, state: String?) {

    }

}
