/*
 * Gives the banner carousel its images and tap handling. Each position loads its banner image with
 * scaling. A tap logs a promotion click in production builds. It then opens the banner's action
 * link, or else a promo page built from its slug, in an external viewer. A failed launch shows a
 * snackbar on the fragment's root view.
 */
package id.ixdanex.app.module.marketplace

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import com.synnapps.carouselview.ImageListener
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Banner.Banner
import id.ixdanex.app.module.main.MainActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

class BannerImageListener(
    private val data: ArrayList<Banner>,
    private val fragment: MarketplaceFragment
) : ImageListener {
    override fun setImageForPosition(position: Int, imageView: ImageView) {
            // The full image link is the banner's image value appended to Constants.IMG_URL.
            val link = Constants.IMG_URL + data[position].image
            val action = data[position].action
            val slug = data[position].slug
            Util.loadImageWithScale(fragment.requireActivity(), link, imageView, 2, "");
            // The click lambda captures position, so each tap reads the banner at that same index.
            imageView.setOnClickListener {
                if (Constants.IS_PRODUCTION) {
                    val bundle = Bundle()
                    bundle.putString("item_id", "" + data[position].id)
                    Util.sendDataToFirebase(fragment.activity, bundle, "promotion_click")
                }
                // A non-empty action takes priority over the slug, so an action containing
                // ixdanex.id opens nothing and the slug is not tried.
                if (action != null && action != "") {
                    // Links pointing to the app's own domain are not opened in the browser
                    if (!action.contains("ixdanex.id")) {
                        // startActivity can throw, for example when no app handles the URI, and
                        // the catch turns that into a snackbar.
                        try {
                            val uri: Uri = Uri.parse(action)
                            fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        } catch (e: Exception) {
                            (fragment.activity as BaseActivity).showCustomSnackbar(
                                fragment.activity,
                                fragment.binding.root,
                                fragment.getString(R.string.text_failed_loading_to_your_browser),
                                true,
                                10
                            )
                        }
                    }
                } else {
                    if (slug != "" && slug != null) {
                        // A slug "sale" gives Constants.SERVER + "promo/sale".
                        val url = Constants.SERVER + "promo/" + slug
                        try {
                            val uri: Uri = Uri.parse(url)
                            fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        } catch (e: Exception) {
                            (fragment.activity as BaseActivity).showCustomSnackbar(
                                fragment.activity,
                                fragment.binding.root,
                                fragment.getString(R.string.text_failed_loading_to_your_browser),
                                true,
                                10
                            )
                        }
                    }
                }
            }
        }
}
