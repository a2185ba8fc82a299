package id.ixdanex.app.module.home.timeline.detail_user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMoreOption
import id.ixdanex.app.adapter.AdapterTimelineCategoryPopup
import id.ixdanex.app.adapter.AdapterTimelineContentCategory
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity

/**
 * Profile screen with a share option, content-type tabs and a buyer/seller category panel that
 * share one popup adapter.
 */
class DetailMyProfileActivity : BaseActivity(), AdapterCallbackInterface {

    /**
     * Source for the share link and the category panel; may be null, in which case the panel stays
     * hidden.
     */
    private var userProfile: UserProfile? = null

    /**
     * Current content tab id; reset to 1 whenever the tabs are rebuilt.
     */
    private var loadContentType = 1

    // Highlights the seller button and shows the seller categories
    private fun onSellerCategoryPopupClick(view: View) {
        // Styling failures are swallowed so the category list still reloads below.
        try {
            binding.buttonSellerCategoryPopup.setTextColor(resources.getColor(R.color.colorPrimary))
            binding.buttonSellerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)

            binding.buttonBuyerCategoryPopup.setTextColor(resources.getColor(R.color.grey_darker))
            binding.buttonBuyerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_grey11)
        } catch (e: Exception) {

        }
        // 1 selects the seller categories in loadCategoryPopup.
        loadCategoryPopup(userProfile, 1)
    }

    // Highlights the buyer button and shows the buyer categories
    private fun onBuyerCategoryPopupClick(view: View) {
        try {
            binding.buttonSellerCategoryPopup.setTextColor(resources.getColor(R.color.grey_darker))
            binding.buttonSellerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_grey11)

            binding.buttonBuyerCategoryPopup.setTextColor(resources.getColor(R.color.colorPrimary))
            binding.buttonBuyerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)
        } catch (e: Exception) {

        }
        // Any value other than 1 selects the buyer categories.
        loadCategoryPopup(userProfile, 2)
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getProfileUser(username)

                // The indicator is cleared as soon as the posted runnable runs, without waiting
                // for any result from getProfileUser.
                object : Thread() {
                    override fun run() {
                        runOnUiThread { binding.swipeRefresh.isRefreshing = false }
                    }
                }.start()
            }
        })
    }

    fun showDialogMoreOption() {
        val dialog = BottomSheetDialog(this)

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogBinding = CustomDialogMoreBinding.inflate(inflater)
        val view = dialogBinding.root
        dialog.setContentView(view)

        val adapter = ItemAdapter<AdapterMoreOption>()
        val fastAdapter = FastAdapter.with(adapter)

        dialogBinding.revListData.layoutManager = LinearLayoutManager(this)
        dialogBinding.revListData.adapter = fastAdapter
        dialogBinding.revListData.isNestedScrollingEnabled = false

        var data = AdapterMoreOption(this)
        data.setId(5)
        data.setIcon(R.drawable.ic_share2)
        data.setTitle("Bagikan Profil")
        data.setColor(R.color.grey_darker)
        adapter.add(data)

        // Matches the id given to the share entry above. Returning false leaves the click
        // unconsumed.
        fastAdapter.setOnClickListener { v, adapter, item, position ->
            if (item.id.toLong() == 5L) {
                dialog.dismiss()

                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, "https://profile.example/${userProfile?.username}")
                    type = "text/plain"
                }
                val shareIntent = Intent.createChooser(sendIntent, null)
                startActivity(shareIntent)
            }

            false
        }

        dialog.show()

        // Called after show(), with the window asserted non-null; the transparent background lets
        // the content layout's own shape show through.
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun loadContentCategory() {
        // Kept in step with the first category below, which starts selected (posts = 1).
        loadContentType = 1

        adapter_content_category.clear()

        var category = AdapterTimelineContentCategory(this)
        category.setId(1)
        category.setTitle(resources.getString(R.string.text_posts))
        category.setSelect(true)
        adapter_content_category.add(category)

        category = AdapterTimelineContentCategory(this)
        category.setId(2)
        category.setTitle(resources.getString(R.string.text_thread))
        category.setSelect(false)
        adapter_content_category.add(category)

        category = AdapterTimelineContentCategory(this)
        category.setId(3)
        category.setTitle(getString(R.string.text_photo))
        category.setSelect(false)
        adapter_content_category.add(category)
    }

    fun loadCategoryPopupLayout(data: UserProfile?) {
        try {
            // Hides the panel and both buttons first so nothing from an earlier profile stays
            // visible; each button reappears only if its own list is non-empty.
            binding.layoutCategoryPopup.visibility = View.GONE
            binding.buttonBuyerCategoryPopup.visibility = View.GONE
            binding.buttonSellerCategoryPopup.visibility = View.GONE

            var isValid = false

            if(data != null) {
                if (data.buyer_categories != null && data.buyer_categories!!.size != 0) {
                    binding.buttonBuyerCategoryPopup.visibility = View.VISIBLE
                    adapter_category_popup.clear()

                    isValid = true

                    for (model in data.buyer_categories!!) {
                        var cat = AdapterTimelineCategoryPopup(this)
                        cat.setId(model.category_id)
                        cat.setTitle(model.detail?.name)
                        // Both the photo and the signature come from image_alt.
                        cat.setPhoto(model.detail?.image_alt)
                        cat.setSignature(model.detail?.image_alt)
                        cat.setArr_sub_category(model.child)
                        adapter_category_popup.add(cat)
                    }

                    try {
                        binding.buttonBuyerCategoryPopup.setTextColor(resources.getColor(R.color.colorPrimary))
                        binding.buttonBuyerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)
                    } catch (e: Exception) {

                    }
                }

                // Runs after the buyer block, so when both lists are non-empty it clears the buyer
                // items and the seller list is what ends up shown, with the seller button
                // highlighted and the buyer one greyed.
                if (data.seller_categories != null && data.seller_categories!!.size != 0) {
                    binding.buttonSellerCategoryPopup.visibility = View.VISIBLE
                    adapter_category_popup.clear()

                    isValid = true

                    for (model in data.seller_categories!!) {
                        var cat = AdapterTimelineCategoryPopup(this)
                        cat.setId(model.category_id)
                        cat.setTitle(model.detail?.name)
                        cat.setPhoto(model.detail?.image_alt)
                        cat.setSignature(model.detail?.image_alt)
                        cat.setArr_sub_category(model.child)
                        adapter_category_popup.add(cat)
                    }

                    try {
                        binding.buttonSellerCategoryPopup.setTextColor(resources.getColor(R.color.colorPrimary))
                        binding.buttonSellerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)

                        binding.buttonBuyerCategoryPopup.setTextColor(resources.getColor(R.color.grey_darker))
                        binding.buttonBuyerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_grey11)
                    } catch (e: Exception) {

                    }
                }
            }

            // The panel is shown only if at least one list had items. Any exception above leaves
            // it hidden because it was set to GONE first.
            if(isValid) {
                binding.layoutCategoryPopup.visibility = View.VISIBLE
            }
        }catch (e: Exception) {}
    }

    /**
     * Fills the shared popup adapter with one side's categories; selected defaults to 1 (seller).
     */
    fun loadCategoryPopup(data: UserProfile?, selected: Int = 1) {
        try {
            binding.layoutCategoryPopup.visibility = View.GONE

            var isValid = false
            // 1 means seller; any other value shows the buyer list.
            if(selected == 1) {
                // A null or empty list leaves the adapter's old items in place, but the panel
                // stays hidden because isValid remains false.
                if (data != null && data.seller_categories != null && data.seller_categories!!.size != 0) {
                    adapter_category_popup.clear()

                    isValid = true

                    for (model in data.seller_categories!!) {
                        var cat = AdapterTimelineCategoryPopup(this)
                        cat.setId(model.category_id)
                        cat.setTitle(model.detail?.name)
                        cat.setPhoto(model.detail?.image_alt)
                        cat.setSignature(model.detail?.image_alt)
                        cat.setArr_sub_category(model.child)
                        adapter_category_popup.add(cat)
                    }
                }
            }else{
                if (data != null && data.buyer_categories != null && data.buyer_categories!!.size != 0) {
                    adapter_category_popup.clear()

                    isValid = true

                    for (model in data.buyer_categories!!) {
                        var cat = AdapterTimelineCategoryPopup(this)
                        cat.setId(model.category_id)
                        cat.setTitle(model.detail?.name)
                        cat.setPhoto(model.detail?.image_alt)
                        cat.setSignature(model.detail?.image_alt)
                        cat.setArr_sub_category(model.child)
                        adapter_category_popup.add(cat)
                    }
                }
            }

            if(isValid) {
                binding.layoutCategoryPopup.visibility = View.VISIBLE
            }

        }catch (e: Exception) {}
    }
}
