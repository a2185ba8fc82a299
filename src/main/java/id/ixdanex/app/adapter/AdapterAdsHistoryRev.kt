/*
 * Shows one ad-history row as a FastAdapter binding item: title, location, target role and
 * category, store logo, view/click/expense stats, and an active/inactive status badge with a
 * toggle button. The caller fills the public fields before the row is bound. bindView stores the
 * binding and runs initConfig, then initUI, which writes only the fields that have values and ends
 * with setStatusAds. unbindView resets every view to placeholder text so a recycled row does not
 * keep values from the item bound before it. setStatusAds also records the status in data and
 * status_id, so it can restyle a row that is already bound.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterAdsHistoryRevBinding
import id.ixdanex.app.model.AdsHistory.AdsHistory
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import java.math.RoundingMode

class AdapterAdsHistoryRev(
    var context: Context
) : AbstractBindingItem<ItemAdapterAdsHistoryRevBinding>(),
    InitializerUi {
    /**
     * Replaced on every bindView; initUI and setStatusAds read views through it, so it must be set
     * before either touches the UI.
     */
    lateinit var binding: ItemAdapterAdsHistoryRevBinding

    var id: Long? = null
    var status_id: Int? = null
    var title: String? = null
    var location: String? = null
    var role: String? = null
    var commodity: String? = null
    var view: Long? = null
    var click: Long? = null
    var expense: String? = null

    var store: ResponseStore? = null
    var data: AdsHistory? = null

    /**
     * Payloads are ignored, so every bind redraws the whole row from the fields.
     */
    override fun bindView(binding: ItemAdapterAdsHistoryRevBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    /**
     * The defaults match status 2 ("Tidak Aktif" with an "Aktifkan" button). They are needed
     * because initUI skips empty or null fields and would otherwise leave stale text in recycled
     * views.
     */
    override fun unbindView(binding: ItemAdapterAdsHistoryRevBinding) {
        super.unbindView(binding)
        binding.apply {
            title.setText("-")
            location.setText("-")
            status.visibility = View.VISIBLE
            status.setText("Tidak Aktif")
            status.setBackgroundResource(R.drawable.rounded_bg_4dp_grey)
            role.setText("Target Peranan: -")
            commodity.setText("Target Kategori: -")
            countView.setText("0")
            countClick.setText("0")
            countCredit.setText("Rp 0")
            buttonStatus.visibility = View.VISIBLE
            buttonStatus.setText("Aktifkan")
            buttonStatus.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
            buttonStatus.setTextColor(context.resources.getColor(R.color.colorPrimary))
            layoutStats.visibility = View.VISIBLE
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterAdsHistoryRevBinding {
        val binding = ItemAdapterAdsHistoryRevBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        // Empty or null values are skipped, so the "-" placeholder set in unbindView stays
        // visible.
        if (!Util.isTextEmpty(title)) {
            binding.title.setText(title)
        }

        if (!Util.isTextEmpty(location)) {
            binding.location.setText(location)
        }

        if (!Util.isTextEmpty(role)) {
            var newText = ""
            // Builds a small HTML string from the label and a span holding the role, styled with
            // the grey_darker colour value, and renders it through Util.loadHtmlView.
            newText += "Target Peranan: <span style='color:"+ context.resources.getColor(R.color.grey_darker)+"'>$role</span>"
            binding.role.setText(Util.loadHtmlView(newText, binding.role))
        }

        if (!Util.isTextEmpty(commodity)) {
            var newText = ""
            newText += "Target Kategori: <span style='color:"+ context.resources.getColor(R.color.grey_darker)+"'>$commodity</span>"
            binding.commodity.setText(Util.loadHtmlView(newText, binding.commodity))
        }

        // The logo URL and its updated_at value are taken only when the store has a photo;
        // otherwise logoUpdatedAt stays empty.
        store?.let {
            var logoUrl: String? = null
            var logoUpdatedAt: String = ""
            if (it.photo != null) {
                logoUrl = store!!.photo!!.url
                logoUpdatedAt = store!!.photo!!.updated_at ?: ""
            }

            binding.apply {
                // The current width of imageStore is passed to the loader as its scaling width.
                val widthImage = imageStore.width
                val mainPhotoUrl = Constants.IMG_URL + logoUrl
                Util.loadRoundedImageWithScale(
                    context,
                    mainPhotoUrl,
                    imageStore,
                    8,
                    1,
                    logoUpdatedAt,
                    false,
                    widthImage
                )
            }
        }

        // The stats block is hidden only when all three values are null. If any one is present,
        // the block is shown and each missing value keeps the "0" placeholder from unbindView.
        if (view == null && click == null && expense == null) {
            binding.layoutStats.visibility = View.GONE
        } else {
            binding.layoutStats.visibility = View.VISIBLE

            // counts of a million or more are shown in millions ("jt")
            try {
                // Each stat has its own try block, so a failure in one leaves that view's earlier
                // text without stopping the other two.
                if (view != null) {
                    // Worked example: view = 2,350,000 becomes BigDecimal("2350000.0") / 1,000,000
                    // = 2.35, which rounds HALF_UP to 2.4 and gives "2.4jt". Dividing by a power
                    // of ten always terminates, so the divide cannot throw. Zero or negative
                    // counts stay "0".
                    var viewDouble = view!!.toDouble()
                    var countView = "0"
                    if (viewDouble > 0) {
                        if (viewDouble >= 1000000) {
                            var dividedViewValue =
                                BigDecimal(viewDouble.toString()).divide(BigDecimal("1000000"))
                                    .setScale(1, RoundingMode.HALF_UP).toString() + "jt"
                            countView = dividedViewValue
                        } else {
                            // Counts under a million go to Util.amountAdapterBig as the Double's
                            // string form, for example "1500.0".
                            countView = Util.amountAdapterBig(viewDouble.toString())
                        }
                    }
                    binding.countView.setText(countView)
                }
            } catch (e: Exception) {}

            try {
                if (click != null) {
                    var clickDouble = click!!.toDouble()
                    var countClick = "0"
                    if (clickDouble > 0) {
                        if (clickDouble >= 1000000) {
                            var dividedClickValue =
                                BigDecimal(clickDouble.toString()).divide(BigDecimal("1000000"))
                                    .setScale(1, RoundingMode.HALF_UP).toString() + "jt"
                            countClick = dividedClickValue
                        } else {
                            countClick = Util.amountAdapterBig(clickDouble.toString())
                        }
                    }
                    binding.countClick.setText(countClick)
                }
            } catch (e: Exception) {}

            try {
                if (expense != null) {
                    var expenseDouble = expense!!.toDouble()
                    var countCredit = "0"
                    if (expenseDouble > 0) {
                        if (expenseDouble >= 1000000) {
                            var dividedCreditValue =
                                BigDecimal(expenseDouble.toString()).divide(BigDecimal("1000000"))
                                    .setScale(1, RoundingMode.HALF_UP).toString() + "jt"
                            countCredit = dividedCreditValue
                        } else {
                            countCredit = Util.amountAdapterBig(expenseDouble.toString())
                        }
                    }
                    binding.countCredit.setText("Rp " + countCredit)
                }
            } catch (e: Exception) {}
        }

        // Status is applied last, after the other views, so its visibility settings are the ones
        // that hold.
        setStatusAds(status_id)
        setListener()
    }

    override fun setListener() {}

    /**
     * The status is copied into data and status_id before any view is touched. If binding is not
     * yet set, that view access throws, the exception is swallowed, and the stored state is still
     * updated. Code 1 means active: a green badge and a red "Non-Aktifkan" button. Code 2 means
     * inactive: a grey badge and an "Aktifkan" button. Any other value, including null, hides both
     * the badge and the button.
     */
    fun setStatusAds(status_ads_id: Int?) {
        try {
            if (data != null) {
                data!!.status_id = status_ads_id
            }
            status_id = status_ads_id

            when (status_ads_id) {
                1 -> {
                    binding.apply {
                        status.visibility = View.VISIBLE
                        status.setText("Sedang Aktif")
                        status.setBackgroundResource(R.drawable.rounded_bg_4dp_green)
                        buttonStatus.visibility = View.VISIBLE
                        buttonStatus.setText("Non-Aktifkan")
                        buttonStatus.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_red_dark)
                        buttonStatus.setTextColor(context.resources.getColor(R.color.red_dark))
                    }
                }
                2 -> {
                    binding.apply {
                        status.visibility = View.VISIBLE
                        status.setText("Tidak Aktif")
                        status.setBackgroundResource(R.drawable.rounded_bg_4dp_grey)
                        buttonStatus.visibility = View.VISIBLE
                        buttonStatus.setText("Aktifkan")
                        buttonStatus.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                        buttonStatus.setTextColor(context.resources.getColor(R.color.colorPrimary))
                    }
                }
                else -> {
                    binding.apply {
                        status.visibility = View.GONE
                        buttonStatus.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A per-class id that FastAdapter uses as this row's view type.
     */
    override val type: Int
        get() = R.id.item_adapter_ads_history_rev
}
