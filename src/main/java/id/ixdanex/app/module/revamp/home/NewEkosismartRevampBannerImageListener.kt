/*
 * Binds each banner carousel slot to its image and its tap action. The banner list is read through
 * a shared reference at bind time and again at tap time, so both see the list it holds at that
 * moment; the second constructor wraps a fixed list. A tap reports the click in production builds.
 * It then opens the banner's action in the app or in an external viewer, or else opens the promo
 * page of the banner's slug.
 */
package id.ixdanex.app.module.revamp.home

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

class NewEkosismartRevampBannerImageListener(
    private val data: Ref.ObjectRef<ArrayList<Banner>?>,
    private val fragment: NewEkosismartRevampFragment
) : ImageListener {

    /** For a banner list that is fixed when the carousel is filled. */
    constructor(data: ArrayList<Banner>?, fragment: NewEkosismartRevampFragment) :
            this(Ref.ObjectRef<ArrayList<Banner>?>().apply { element = data }, fragment)

    override fun setImageForPosition(position: Int, imageView: ImageView) {
        val currentImage = Constants.getStorageServer(true) + data.element?.get(position)?.image

        // These are held in refs because the click handler reassigns the action. Each bind makes
        // new refs, so that change stays with this slot.
        val currentAction: Ref.ObjectRef<String?> = Ref.ObjectRef()
        currentAction.element = data.element?.get(position)?.action

        val currentSlug: Ref.ObjectRef<String?> = Ref.ObjectRef()
        currentSlug.element = data.element?.get(position)?.slug

        Util.loadRoundedImageWithScale(
            fragment.activity,
            currentImage,
            imageView,
            8,
            1,
            "" + currentImage
        )

        imageView.setOnClickListener {

            // Only production builds send "promotion_click" to Firebase, with the banner's id as
            // item_id.
            if (Constants.IS_PRODUCTION) {
                val bundle = Bundle()
                bundle.putString("item_id", data.element?.get(position)?.id.toString() + "")
                Util.sendDataToFirebase(fragment.activity, bundle, "promotion_click")
            }

            Log.d("OkAction", currentAction.element)
            if (currentAction.element != null) {
                if (currentAction.element != "") {
                    // Links containing "ixdanex.id" are routed inside the app. Any other action is
                    // handed to an external viewer.
                    if (currentAction.element!!.contains("ixdanex.id")) {
                        fragment.activity.checkTypeDeeplinkExecute(currentAction.element!!, false)
                    } else {
                        // If parsing the action or starting the viewer throws, for example when no
                        // app can open the address, a ten-second error snackbar shows instead.
                        try {
                            val uri = Uri.parse(currentAction.element)
                            fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        } catch (e: Exception) {
                            fragment.activity.showCustomSnackbar(
                                fragment.activity,
                                fragment.binding.root,
                                fragment.getString(R.string.text_failed_loading_to_your_browser),
                                true,
                                10
                            )
                        }
                    }
                } else {
                    // An empty action becomes null, so the slug fallback below treats it like a
                    // missing one.
                    currentAction.element = null
                }
            }

            // Without an explicit action, fall back to the promo page of the banner's slug
            if (currentAction.element == null && currentSlug.element != "" && currentSlug.element != null) {
                // A slug "abc" with no action routes to the in-app promo page ending in
                // "/promo/abc". A non-empty action means the slug is never used.
                fragment.activity.checkTypeDeeplinkExecute(
                    "https://ixdanex.id/promo/" + currentSlug.element,
                    false
                )
            }

        }
    }
}
