/*
 * Binds each carousel slot to a banner: it loads the banner image and sets a tap handler that
 * opens the banner's link and logs the tap. The list is held in an ObjectRef, so the banner id for
 * analytics is read from whatever list the ref holds at tap time. The link itself is captured when
 * the slot is bound.
 */
package id.ixdanex.app.module.funding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView

import com.synnapps.carouselview.ImageListener

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Banner.Banner
import id.ixdanex.app.util.Util

import kotlin.jvm.internal.Ref

class BannerImageListener(private val data: Ref.ObjectRef<ArrayList<Banner>>,
                          private val activity: FundingActivity): ImageListener {
    /**
     * For callers holding the banner list itself.
     */
    constructor(data: ArrayList<Banner>, activity: FundingActivity) :
        this(Ref.ObjectRef<ArrayList<Banner>>().also { it.element = data }, activity)

    override fun setImageForPosition(position: Int, imageView: ImageView?) {
        // The image path is appended to the storage server base URL, so the banner's image field
        // must be a relative path.
        Util.loadImage(activity, Constants.getStorageServer(true) + data.element!![position].image, imageView!!, 2, "")
        val link = Ref.ObjectRef<String?>()
        link.element = data.element!![position].action
        imageView.setOnClickListener {
            if (link.element != null && link.element != "") {
                // Links to the own site are handled in-app, others go to the browser
                val host = Uri.parse(link.element).host
                // Only the exact host or a subdomain is handled in-app. For example,
                // shop.company.example matches, but evilcompany.example does not, because the dot
                // before the domain is required.
                if (host != null && (host.equals("company.example", true) || host.endsWith(".company.example", true))) {
                    activity.checkTypeDeeplinkExecute(link.element.orEmpty())
                } else {
                    // startActivity can throw, for example when no app can open the URI, so the
                    // failure is shown as a snackbar instead of crashing.
                    try {
                        val webpage = Uri.parse(link.element)
                        val intent = Intent(Intent.ACTION_VIEW, webpage)
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        activity.showCustomSnackbar(activity, activity.binding.root,
                            activity.getString(R.string.text_failed_loading_to_your_browser),
                            true, 10)
                    }
                }
            }

            // Analytics are sent on every tap in production, even when the banner has no link.
            if (Constants.IS_PRODUCTION) {
                val bundle = Bundle()
                bundle.putString("item_id", "${data.element!![position].id}")
                Util.sendDataToFirebase(activity, bundle, "funding_promotion_click")
            }
        }
    }
}
