/*
 * Renders one row of a FastAdapter list in one of three modes chosen by type_adapter: a buyer
 * demand card, an add-demand info panel, or an inline adaptive banner ad. The caller fills the
 * public fields, then FastAdapter calls createBinding and bindView, and initConfig shows one of
 * the top-level sections and fills it. width_adapter, a width in pixels, sizes both the banner and
 * the horizontal card. unbindView restores the default texts, tints and visibility and destroys
 * the banner, and the bind paths rely on that reset because they never undo the expired styling
 * themselves.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterDemandProductRevBinding
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

/**
 * The context is used to convert dp to pixels, read strings and colors, and construct the AdView,
 * so it must outlive any banner this item creates.
 */
class AdapterDemandProductRev(var context: Context) :
    AbstractBindingItem<ItemAdapterDemandProductRevBinding>() {

    var id: Long? = null
    var slug: String? = null
    var isExpired: Boolean = false
    var isForeign: Boolean = false
    var photo: String? = null
    var signature: String? = null
    var title: String? = null
    var location: String? = null
    var requirement: Double? = null
    var unit: String? = null
    /**
     * Both prices are nullable but default to 0, and the bind code reads null as 0 when it builds
     * the budget text.
     */
    var start_price: Long? = 0
    var end_price: Long? = 0
    var is_negotiable: Int? = null
    var created_at: String? = null
    /**
     * Pixel width of the row. When it is null, no banner is built and the horizontal card keeps
     * its layout width.
     */
    var height_adapter: Int? = null
    var width_adapter: Int? = null
    var count_demand: Long? = null
    var description: String? = null
    var isHorizontal: Boolean = false
    var isFirst: Boolean = false
    var isLast: Boolean = false
    var isHeader: Boolean = false
    /**
     * 1 selects the demand card, 2 the info panel, and any other value the banner ad.
     */
    var type_adapter: Int = 1
    var isAdLoaded = false
    var isInitTextDescAds = true

    /**
     * Assigned only in bindView, so calling initConfig or any init method before the first bind
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemAdapterDemandProductRevBinding
    /**
     * Owned by this item: the old banner is destroyed before a new one is built, and unbindView
     * destroys it and clears the field.
     */
    var bannerView: AdView? = null

    override fun bindView(binding: ItemAdapterDemandProductRevBinding, payloads: List<Any>) {
        // The binding is stored first because every init method reads the field rather than the
        // parameter.
        this.binding = binding
        initConfig()
    }

    // 1 = demand card, 2 = add-demand info, anything else = ad banner
    fun initConfig() {
        if (type_adapter == 1)
            initUIDemand()
        else if (type_adapter == 2)
            initUiDemandInfo()
        else
            initAds()
        setListener()
    }

    fun initAds() {
        try {
            binding.layoutInfoAddDemand.visibility = View.GONE
            binding.counterDemand.visibility = View.GONE
            binding.layoutCardParent.visibility = View.GONE
            binding.layoutAds.visibility = View.VISIBLE

            Log.e("CheckAds", " => Init $id")
            width_adapter?.let {
                binding.ads.visibility = View.VISIBLE
                // Clearing the container detaches the previous AdView before a new one is added,
                // so a rebound row never holds two banners.
                binding.ads.removeAllViews()
                // Subtracts 30 dp of horizontal padding. If the conversions scale by a density of
                // 2, a 1080 px row becomes 1080 − 60 = 1020 px, about 510 dp, and that dp width
                // goes to the ad size.
                val padding = Util.convertDpToPx(15 * 2, context)
                val widthMeasure = it - padding
                val widthDp = Util.convertPxToDpNew(widthMeasure, context)
                // With an inline adaptive size the width is fixed by the code and the SDK chooses
                // the height for the current orientation.
                val adSize =
                    AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, widthDp)

                // The previous banner is destroyed before the field is replaced, so its loading
                // and resources are released on every rebind.
                bannerView?.destroy()
                bannerView = AdView(context)
                bannerView!!.adUnitId = Constants.ADS_ID_TEST
                bannerView?.adSize = adSize
                binding.ads.addView(bannerView)
                val adRequest = AdRequest.Builder().build()
                bannerView?.loadAd(adRequest)
                bannerView?.adListener = object : AdListener() {
                    override fun onAdClicked() {
                        Log.e("CheckAds", " => Clicked")
                    }

                    override fun onAdClosed() {
                        Log.e("CheckAds", " => Closed")
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.e("CheckAds", " => Failed")
                    }

                    override fun onAdImpression() {
                        Log.e("CheckAds", " => Impression $id")
                    }

                    override fun onAdLoaded() {
                        Log.e("CheckAds", " => Loaded $id")
                        try {
                            // The ad label appears only after a successful load. A failed load
                            // leaves the ad section visible with no label, and unbindView hides
                            // the label again.
                            binding.textAds.visibility = View.VISIBLE
                        } catch (e: Exception) {
                        }
                    }

                    override fun onAdOpened() {
                        Log.e("CheckAds", " => Open")
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception while building the ad is only logged, and the ad section stays visible
            // with whatever it already held.
            Log.e("CheckErrorAds", " => ${e.message}")
        }
    }

    /**
     * Divides the pixel width by screen density to get dp. For example, 1080 px at density 2.75
     * gives 392 dp. It returns an anchored size rather than the inline size used by initAds, and
     * it needs width_adapter to be non-null.
     */
    fun getAdSize(): AdSize? {
        val display = context.resources.displayMetrics
        val adWidthPixels: Int = width_adapter!!
        val density = display.density
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    fun initUiDemandInfo() {
        binding.layoutInfoAddDemand.visibility = View.VISIBLE
        binding.counterDemand.visibility = View.GONE
        binding.layoutCardParent.visibility = View.GONE
        binding.layoutAds.visibility = View.GONE
    }

    fun initUIDemand() {

        binding.layoutInfoAddDemand.visibility = View.GONE
        binding.counterDemand.visibility = View.GONE
        binding.layoutCardParent.visibility = View.VISIBLE
        binding.layoutAds.visibility = View.GONE

        // In a header row the counter is shown. If count_demand is null its text is left as it
        // was; 0 shows the bold heading alone; any other count adds it in parentheses, formatted
        // by amountAdapterBig.
        if (isHeader) {
            binding.counterDemand.visibility = View.VISIBLE
            if (count_demand != null) {
                if (count_demand != null && count_demand == 0L) {
                    binding.counterDemand.text =
                        Util.loadHtmlView("<b>Permintaan dari Pembeli</b>", binding.counterDemand)
                } else {
                    binding.counterDemand.text = Util.loadHtmlView(
                        "<b>Permintaan dari Pembeli </b>(" + Util.amountAdapterBig(
                            "" + count_demand
                        ) + ")", binding.counterDemand
                    )
                }
            }
        }

        // The cast requires the card's parent to be a LinearLayout. Default margins are 5 dp on
        // the sides and top and 10 dp at the bottom. The first card gets 15 dp at the start and
        // the last gets 15 dp at the end. A single card that is both first and last keeps only the
        // last card's margins, because that call runs second.
        if (isHorizontal) {
            val marginStartEnd = Util.convertDpToPx(1, context)
            val marginTopBottom = Util.convertDpToPx(5, context)

            val marginBottomLast = Util.convertDpToPx(10, context)
            val marginStartEndFirst = Util.convertDpToPx(15, context)

            val param = binding.layoutCard.layoutParams as LinearLayout.LayoutParams
            param.setMargins(marginTopBottom, marginTopBottom, marginTopBottom, marginBottomLast)
            if (isFirst) {
                param.setMargins(
                    marginStartEndFirst,
                    marginTopBottom,
                    marginTopBottom,
                    marginBottomLast
                )
            }
            if (isLast) {
                param.setMargins(
                    marginTopBottom,
                    marginTopBottom,
                    marginStartEndFirst,
                    marginBottomLast
                )
            }
            width_adapter?.let {
                // A card takes the row width divided by 1.2, so a 1080 px row gives a 900 px card.
                val width = it / 1.2
                param.width = width.toInt()
            }
        }
        // The image URL is IMG_URL followed by photo, and the signature is passed as a string.
        Util.loadRoundedImage(
            context,
            Constants.IMG_URL + photo,
            binding.photo,
            8,
            1,
            "$signature"
        )
        binding.title.text = Util.checkSensored(title)
        if (!Util.isTextEmpty(location)) {
            binding.layoutLocation.visibility = View.VISIBLE
            binding.location.text = location
        } else {
            binding.layoutLocation.visibility = View.GONE
        }

        var start = start_price ?: 0L
        var end = end_price ?: 0L

        // The plain budget text is set first so that it remains if the HTML version below throws
        // and the exception is swallowed.
        binding.budget.text = context.getString(R.string.text_idr) + " " + Util.amountAdapterBig(
            start.toString()
        ) + " - " + Util.amountAdapterBig(end.toString())
        try {
            var text =
                context.getString(R.string.text_idr) + " " + Util.amountAdapterBig(start.toString()) + " - " + Util.amountAdapterBig(
                    end.toString()
                )
            binding.budget.text = Util.loadHtmlView("" + text, binding.budget)
        } catch (e: Exception) {
        }

        // With both requirement and unit, the requirement shows its unit and the budget is
        // rewritten in bold with "/unit" appended. With no unit, only the number is shown. With no
        // requirement, both texts keep their earlier values.
        requirement?.let {
            unit?.let { unit ->
                binding.requirement.text = Util.amountAdapterBig(it.toString()) + " $unit"

                binding.budget.text = context.getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                    start.toString()
                ) + " - " + Util.amountAdapterBig((end).toString()) + "/$unit"
                try {
                    var text =
                        "<b>" + context.getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                            start.toString()
                        ) + " - " + Util.amountAdapterBig(end.toString()) + "/$unit" + "</b>"
                    binding.budget.text = Util.loadHtmlView("" + text, binding.budget)
                } catch (e: Exception) {
                }
            } ?: run {
                binding.requirement.text = Util.amountAdapterBig(it.toString())

            }
        }
        // A foreign demand swaps the buyer label for the foreign-buyer label and hides the contact
        // button.
        if (isForeign) {
            binding.layoutDemandForeignBuyer.visibility = View.VISIBLE
            binding.layoutDemandBuyer.visibility = View.GONE
            binding.buttonContactBuyer.visibility = View.GONE
        } else {
            binding.layoutDemandForeignBuyer.visibility = View.GONE
            binding.layoutDemandBuyer.visibility = View.VISIBLE
            binding.buttonContactBuyer.visibility = View.VISIBLE
        }

        if (!Util.isTextEmpty(created_at)) {
            val text = Util.getRelativeTime("" + created_at)
            // The date is replaced only when the relative time is non-empty; otherwise the "-"
            // from unbindView or the older text stays.
            if (!Util.isTextEmpty(text)) {
                binding.date.text = text
            }
        }

        // Expired rows are greyed out: a saturation of 0 makes the photo grayscale, and the buyer
        // label and buttons get grey tints. Nothing here undoes this for a row that is not
        // expired, so the reset in unbindView is required.
        if (isExpired) {
            try {
                binding.flagEnd.visibility = View.VISIBLE
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                val filter = ColorMatrixColorFilter(matrix)
                binding.photo.colorFilter = filter
                binding.layoutDemandBuyer.background.setColorFilter(
                    context.resources.getColor(R.color.grey_disable),
                    PorterDuff.Mode.SRC_IN
                )
                binding.layoutDemandBuyer.setTextColor(context.resources.getColor(R.color.grey3))

                binding.buttonContactBuyer.background.setColorFilter(
                    context.resources.getColor(R.color.grey3),
                    PorterDuff.Mode.SRC_IN
                )
                binding.buttonSeeDetail.setBackgroundResource(R.drawable.rounded_bg_4dp_with_line_grey)
                binding.buttonSeeDetail.setTextColor(context.resources.getColor(R.color.grey3))
            } catch (e: Exception) {

            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ItemAdapterDemandProductRevBinding {
        // The view is inflated without being attached, because the RecyclerView adds it to the
        // parent itself.
        return ItemAdapterDemandProductRevBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() {
        // All three modes share one layout, so they report the same view type and can reuse each
        // other's views.
        return R.id.item_adapter_demand_product_rev
    }

    /**
     * Restores the defaults the bind paths assume: sections hidden, placeholder texts, orange and
     * green tints, the primary-outlined detail button, and no photo filter.
     */
    override fun unbindView(binding: ItemAdapterDemandProductRevBinding) {
        super.unbindView(binding)
        binding.layoutInfoAddDemand.visibility = View.GONE
        binding.counterDemand.visibility = View.GONE
        binding.layoutCardParent.visibility = View.GONE
        binding.flagEnd.visibility = View.GONE
        binding.textNegotiable.visibility = View.GONE
        binding.layoutAds.visibility = View.GONE
        binding.textAds.visibility = View.GONE
        binding.ads.visibility = View.GONE
        bannerView?.destroy()
        bannerView = null

        binding.title.text = "-"
        binding.budget.text = "Rp -"
        binding.requirement.text = "- Kg"
        binding.date.text = "-"

        binding.layoutDemandBuyer.background.setColorFilter(
            context.resources.getColor(R.color.orange2),
            PorterDuff.Mode.SRC_IN
        )
        binding.layoutDemandBuyer.setTextColor(context.resources.getColor(R.color.orange))

        binding.buttonContactBuyer.background.setColorFilter(
            context.resources.getColor(R.color.green),
            PorterDuff.Mode.SRC_IN
        )

        binding.buttonSeeDetail.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
        binding.buttonSeeDetail.setTextColor(context.resources.getColor(R.color.colorPrimary))

        try {
            binding.photo.colorFilter = null

        } catch (e: Exception) {
        }
    }


    fun withIdentifier(identifier: Long?): AdapterDemandProductRev {
        // A null identifier leaves the current identifier unchanged. The item is returned so calls
        // can be chained.
        identifier?.let {
            this.identifier = it
        }
        return this
    }

    fun setListener() {

    }
}
