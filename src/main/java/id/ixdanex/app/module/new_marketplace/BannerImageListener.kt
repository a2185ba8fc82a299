/*
 * Feeds a carousel with banner images and tap handling. For each position it loads the banner
 * image from the storage server with rounded corners. It then attaches a click listener that
 * records a promotion click in production builds. The listener opens the banner's action as an
 * in-app deep link or an external view intent, and falls back to a promo deep link built from the
 * slug when no usable action exists.
 */
package id.ixdanex.app.module.new_marketplace

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import com.synnapps.carouselview.ImageListener
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Banner.Banner
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import kotlin.jvm.internal.Ref

/**
 * The list sits behind an ObjectRef, so a new list placed in the ref is picked up by positions set
 * later.
 */
class BannerImageListener(private val dataRef: Ref.ObjectRef<ArrayList<Banner>>, private val fragment: NewEkosismartFragment) : ImageListener {
    /**
     * For callers holding the banner list itself.
     */
    constructor(data: ArrayList<Banner>, fragment: NewEkosismartFragment) :
        this(Ref.ObjectRef<ArrayList<Banner>>().also { it.element = data }, fragment)

    override fun setImageForPosition(position: Int, imageView: ImageView) {
        // The position must lie within the list. Image, action and slug are captured here, so the
        // click handler uses values from bind time.
        val image = dataRef.element?.get(position)?.image
        val s = Constants.getStorageServer(true) + image
        // A var, so that an empty action can be turned into null below and reach the slug
        // fallback.
        var action = dataRef.element?.get(position)?.action
        val slug = dataRef.element?.get(position)?.slug

        Util.loadRoundedImageWithScale(fragment.activity, s, imageView, 8, 1, s)

        imageView.setOnClickListener {
            if (Constants.IS_PRODUCTION) {
                val bundle = Bundle()
                bundle.putString("item_id", dataRef.element?.get(position)?.id.toString() + "")
                Util.sendDataToFirebase(fragment.activity, bundle, "promotion_click")
            }

            Log.d("OkAction", action)
            if (action != null) {
                if (action != "") {
                    // Only actions containing the marketplace host go to the in-app deep-link
                    // handler. Any other text is handed to whatever app handles ACTION_VIEW.
                    if (action!!.contains("marketapp.example")) {
                        fragment.activity.checkTypeDeeplinkExecute(action!!, false)
                    } else {
                        try {
                            val uri = Uri.parse(action)
                            // Throws when no app can handle the URI, so the catch reports the
                            // failure with a snackbar instead of crashing.
                            fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        } catch (_: Exception) {
                            fragment.activity.showCustomSnackbar(
                                fragment.activity,
                                fragment.binding.root, fragment.getString(R.string.text_failed_loading_to_your_browser),
                                true,
                                10
                            )
                        }
                    }
                } else {
                    // For example, action "" with slug "summer" ends up opening the promo path
                    // ending in "/promo/summer".
                    action = null
                }
            }
            // A non-empty action never reaches this branch, because action is only nulled when it
            // was empty.
            if (action == null && (slug != "" && slug != null)) {
                val open = "https://marketapp.example/promo/$slug"
                fragment.activity.checkTypeDeeplinkExecute(open, false)
            }
        }
    }
}
