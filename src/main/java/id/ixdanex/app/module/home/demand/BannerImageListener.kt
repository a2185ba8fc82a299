/*
 * Reads each position's banner from the list boxed in data at bind time, so the list must hold at
 * least position + 1 items. Each image loads with its update time as the cache key and gets its
 * own click handler. In production builds the handler first logs the click, then resolves a link
 * and routes it either inside the app or outside it.
 */
package id.ixdanex.app.module.home.demand

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView

import com.synnapps.carouselview.ImageListener

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.config.DeeplinkParsing
import id.ixdanex.app.model.Banner.Banner
import id.ixdanex.app.util.Util

import kotlin.jvm.internal.Ref

/**
 * Binds the demand screen's promotion carousel from the banner list held in the ref. A tapped
 * banner opens its action: the app's own links in the app, other links in the browser; without an
 * action, the promotion page of its slug.
 */
class BannerImageListener(
    private val data: Ref.ObjectRef<ArrayList<*>>,
    private val activity: NewDemandRevActivity
) : ImageListener {
    override fun setImageForPosition(position: Int, imageView: ImageView?) {
        // The ref is read when the page binds, not at construction, so whatever list the ref holds
        // at that moment is used. A non-Banner element fails the cast.
        val banner = data.element!![position] as Banner
        Util.loadImage(activity, Constants.IMG_URL + banner.image, imageView!!, 2, "" + banner.updated_at)
        imageView.setOnClickListener {
            if (Constants.IS_PRODUCTION) {
                val bundle = Bundle()
                // Click analytics are sent only from production builds.
                bundle.putString("item_id", "" + banner.id)
                Util.sendDataToFirebase(activity, bundle, "promotion_click")
            }
            val action = banner.action
            // The link is chosen in order: the action, then a promo page built from the slug, else
            // nothing. For example, an empty action with slug "abc" opens the server's
            // "promo/abc"; with neither, the tap does nothing.
            val link = if (!Util.isTextEmpty(action)) action
                else if (!Util.isTextEmpty(banner.slug)) Constants.SERVER + "promo/" + banner.slug
                else null
            if (link != null) {
                try {
                    val host = Uri.parse(link).host
                    // Accepts the app's own domain and any subdomain of it, ignoring case. A host
                    // that merely ends with the same letters, without the dot, goes to the
                    // browser.
                    if (host != null && (host.equals("ixdanex.id", true) || host.endsWith(".ixdanex.id", true))) {
                        DeeplinkParsing(link).executeActionDeeplink(activity, 0, false)
                    } else {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                    }
                } catch (e: Exception) {
                    activity.showCustomSnackbar(
                        activity, activity.binding.root,
                        activity.getString(R.string.text_failed_loading_to_your_browser), true, 10
                    )
                }
            }
        }
    }
}
