/*
 * A FastAdapter binding item for a horizontal news list, where one row shows either a news card or
 * an inline adaptive banner ad. bindView stores the binding and then runs initConfig, initUI and
 * setListener in that order. initUI picks the card or the ad from type_adapter. The ad path builds
 * an AdView sized from width_adapter and, once the ad loads, adds a small label above it. The
 * fields isAdLoaded, currentAdView and isInitTextDescAds live on the item rather than the view, so
 * they carry across rebinds of recycled rows.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterNewsHorizontalBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

class AdapterNewsHorizontal :
    AbstractBindingItem<ItemAdapterNewsHorizontalBinding>,
    InitializerUi {

    /**
     * True while the label above the ad still has to be added. It is reset to true for every newly
     * built AdView and cleared after the label is inserted, so repeated onAdLoaded calls for the
     * same view add only one label.
     */
    var isInitTextDescAds: Boolean = true
    var description: String? = null
    var source: String? = null
    var signature: String? = null
    var slug: String? = null
    var id: Long? = null
    var news_type_id: Int? = null
    var photo: String? = null
    var title: String? = null
    /**
     * Row width in pixels, as initAds subtracts a pixel margin from it before converting to dp.
     * While it is null, initAds shows the ad container but builds no ad.
     */
    var width_adapter: Int? = null
    /**
     * A value of 1 shows the news card; any other value shows the ad container.
     */
    var type_adapter: Int = 1
    var context: Context
    var isAdLoaded: Boolean = false
    /**
     * The AdView this item last created. onAdLoaded compares against it so that callbacks from a
     * replaced view are ignored.
     */
    private var currentAdView: AdView? = null

    /**
     * Assigned in bindView, and read by initUI, initAds and the listener code, so none of these
     * may run before the first bind.
     */
    lateinit var binding: ItemAdapterNewsHorizontalBinding

    constructor(context: Context) {
        this.context = context
    }

    /**
     * A null identifier leaves the current one unchanged. Returns this so the call can be chained
     * after construction.
     */
    fun withIdentifier(identifier: Long?): AdapterNewsHorizontal {
        if (identifier != null) {
            this.identifier = identifier
        }
        return this
    }

    override val type: Int
        get() = R.id.item_adapter_news_horizontal

    /**
     * Hides both layouts and clears the texts, but leaves currentAdView and isAdLoaded alone so a
     * later bind can keep the same ad.
     */
    override fun unbindView(binding: ItemAdapterNewsHorizontalBinding) {
        super.unbindView(binding)
        binding.layoutCard.visibility = View.GONE
        binding.layoutAds.visibility = View.GONE
        binding.title.text = ""
        binding.source.text = ""
    }

    override fun bindView(
        binding: ItemAdapterNewsHorizontalBinding,
        payloads: List<Any>
    ) {
        // Must be stored before initUI, because initUI and initAds read the field rather than the
        // parameter.
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterNewsHorizontalBinding {
        return ItemAdapterNewsHorizontalBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {}

    override fun initUI() {
        if (type_adapter == 1) {
            binding.layoutCard.visibility = View.VISIBLE
            binding.layoutAds.visibility = View.GONE
            binding.title.text = title
            binding.source.text = source
            val imgUrl: String = Constants.IMG_URL + photo
            // signature + "" turns the nullable signature into a non-null String, with null
            // becoming the text "null".
            Util.loadRoundedImage(context, imgUrl, binding.photo, 10, 1, signature + "")
        } else {
            initAds()
        }
    }

    fun initAds() {
        try {
            binding.layoutCard.visibility = View.GONE
            binding.layoutAds.visibility = View.VISIBLE

            // No ad is built until width_adapter is set. Once an impression has set isAdLoaded and
            // the ad is still in this view, rebinding only toggles visibility and does not request
            // again. Otherwise the old children are destroyed and removed before a new AdView is added.
            if (width_adapter != null && (!isAdLoaded || currentAdView?.parent !== binding.layoutAds)) {
                // The previous AdView may still sit in another row's container after recycling, so
                // it is detached from whatever parent it has before being destroyed.
                currentAdView?.let { (it.parent as? ViewGroup)?.removeView(it); it.destroy() }
                // Destroys any AdView that another item left in this recycled container.
                for (i in 0 until binding.layoutAds.childCount) {
                    (binding.layoutAds.getChildAt(i) as? AdView)?.destroy()
                }
                binding.layoutAds.removeAllViews()
                isInitTextDescAds = true
                // Example: if convertDpToPx(30) returns 90 and width_adapter is 1080, adWidthPx is
                // 990, which is then converted back to dp for the ad size.
                val margin = Util.convertDpToPx(30, context)
                val adWidthPx: Int = width_adapter!! - margin
                val adWidthDp: Int = Util.convertPxToDpNew(adWidthPx, context)
                Log.e("CheckWidth", " => " + adWidthDp)

                val adView = AdView(context)
                adView.adUnitId = Constants.ADS_ID_TEST
                // The inline adaptive size takes a width in dp and lets the SDK choose the height
                // for the current orientation.
                adView.adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, adWidthDp)
                binding.layoutAds.addView(adView)
                currentAdView = adView
                // Captured locally so that the label goes into the container this ad was added to,
                // even if binding is reassigned by a later bind.
                val adsLayout = binding.layoutAds

                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
                adView.adListener = object : AdListener() {
                    override fun onAdClicked() {
                        Log.e("CheckAds", " => Clicked")
                    }

                    override fun onAdClosed() {
                        Log.e("CheckAds", " => Closed")
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Failure is only logged. isAdLoaded stays false, so the next bind builds
                        // and requests a new ad.
                        Log.e("CheckAds", " => Failed")
                    }

                    override fun onAdImpression() {
                        Log.e("CheckAds",
                            " => Impression " + id)
                        // Only an impression marks the ad as loaded, so an ad that loaded but was
                        // never seen is requested again on the next bind.
                        isAdLoaded = true
                    }

                    override fun onAdLoaded() {
                        Log.e("CheckAds",
                            " => Loaded " + id)

                        // Both checks are needed: the flag stops a second label for the same view,
                        // and the identity check drops late callbacks from an AdView that has
                        // already been replaced.
                        if (isInitTextDescAds && currentAdView === adView) {
                            var textView: TextView = TextView(context)
                            textView.text = "-IKLAN SPONSOR-"
                            textView.textSize = 8f
                            textView.gravity = Gravity.CENTER_VERTICAL
                            textView.setTextColor(context.resources.getColor(R.color.grey))

                            val buttonParms =
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            val margin = Util.convertDpToPx(8, context)
                            buttonParms.setMargins(margin, Util.convertDpToPx(8, context), margin, margin)
                            buttonParms.gravity = Gravity.CENTER
                            textView.layoutParams = buttonParms

                            // Index 0 places the label above the banner in the container.
                            adsLayout.addView(textView, 0)

                            isInitTextDescAds = false
                        }
                    }

                    override fun onAdOpened() {
                        Log.e("CheckAds", " => Open")
                    }
                }
            }

        } catch (e: Exception) {

        }
    }

    override fun setListener() {

    }
}
