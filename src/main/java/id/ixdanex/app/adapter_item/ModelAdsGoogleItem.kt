/*
 * Shows a banner ad as a FastAdapter list row for a DemandProduct. bindView puts the model title
 * into the row, then initAds rebuilds the banner. initAds removes any AdView left over from
 * earlier use of the recycled holder, sizes a new inline adaptive banner to the adapter width
 * stored on the model, and starts the load. The caption stays hidden until the ad's listener
 * reports a successful load. unbindView hides the container, banner and caption, so every bind
 * starts from a hidden state.
 */
package id.ixdanex.app.adapter_item

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.mikepenz.fastadapter.items.ModelAbstractItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Demand.DemandProduct
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

open class ModelAdsGoogleItem(demand: DemandProduct) :
    ModelAbstractItem<DemandProduct, ModelAdsGoogleItem.ViewHolder>(demand) {
    /**
     * Overwritten from model.context on every initAds call, so a value set earlier through
     * setContext does not last past a bind.
     */
    var context: Context? = null
    /**
     * Overwritten from the model on every initAds call; a null value means no banner is built for
     * that bind.
     */
    var width_adapter:Int? = null

    override fun bindView(holder: ViewHolder,payloads: List<Any>) {
        super.bindView(holder,payloads)
        holder.textAds.text = model.title
        initAds(holder)
    }

    /**
     * Hides all three views so a recycled holder shows nothing until initAds runs again and
     * textAds waits for the next onAdLoaded.
     */
    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)
        holder.layoutAds.visibility = View.GONE
        holder.ads.visibility = View.GONE
        holder.textAds.visibility = View.GONE
        Log.e("CheckAds"," => UNBIND MODEL")
    }

    override val type: Int
        get() = R.id.item_adapter_ads_google
    override val layoutRes: Int
        get() = R.layout.item_adapter_ads_google

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    /**
     * Returns this so the call can be chained while building the item; only the context is stored.
     */
    fun setContext(context: Context, width_adapter:Int?): ModelAdsGoogleItem {
        this.context = context
        return this
    }
    fun initAds(holder: ViewHolder) {
        try {
            Log.e("CheckAds"," => BIND MODEL")
            holder.layoutAds.visibility = View.VISIBLE
            // Destroys the banner from a previous bind of this recycled holder before a new one is
            // added, so AdViews do not pile up in the container.
            clearAds(holder.ads)
            // The model's is_negotiable value carries the adapter width here
            width_adapter = model.is_negotiable
            context = model.context
            // With no width the banner container is left as it was, which is hidden after an
            // unbind.
            if(width_adapter != null){
                holder.ads.visibility = View.VISIBLE
                // The 30 dp margin is taken off the adapter width, for example a 1080 px width
                // minus a 90 px paddingAds gives a 990 px banner, which is then converted back to
                // dp for AdSize.
                val pixels = 30
                val paddingAds: Int = Util.convertDpToPx(pixels, context!!)
                val width_ads = width_adapter!! - paddingAds
                val adWidth = Util.convertPxToDpNew(width_ads,context!!)
                val adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context!!, adWidth)
                // A null context makes the !! calls throw, and the outer catch logs it, so no
                // banner appears for that row.
                val adView = AdView(context!!)
                adView.adUnitId = Constants.ADS_ID_TEST
                adView.setAdSize(adSize)
                holder.ads.addView(adView)
                val adRequest: AdRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
                adView.adListener = object : AdListener(){
                    override fun onAdClicked() {
                        Log.e("CheckAds", " => Clicked")
                    }

                    override fun onAdClosed() {
                        Log.e("CheckAds", " => Closed")
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        Log.e("CheckAds", " => Failed")
                    }

                    override fun onAdImpression() {
                        Log.e("CheckAds", " => Impression ")
                    }
                    // The caption is shown only once an ad has actually loaded, so a failed load
                    // leaves just the empty container.
                    override fun onAdLoaded() {
                        Log.e("CheckAds", " => Loaded ")
                        try {
                            holder.textAds.visibility = View.VISIBLE
                        } catch (e: Exception) {
                        }
                    }
                    override fun onAdOpened() {
                        Log.e("CheckAds", " => Open")
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while building or loading the banner is only logged, so the row is still
            // bound with its title.
            Log.e("CheckErrorAds", " => " + e.message)
        }
    }

    private fun clearAds(container: LinearLayout) {
        // Walks from the last child to the first so removing one index does not shift the children
        // not yet checked; views that are not AdView are kept.
        for (i in container.childCount - 1 downTo 0) {
            val child = container.getChildAt(i)
            if (child is AdView) {
                child.destroy()
                container.removeViewAt(i)
            }
        }
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var layoutAds: LinearLayout = view.findViewById(R.id.layoutAds)
        var ads: LinearLayout = view.findViewById(R.id.ads)
        var textAds: TextView = view.findViewById(R.id.textAds)
    }
}
