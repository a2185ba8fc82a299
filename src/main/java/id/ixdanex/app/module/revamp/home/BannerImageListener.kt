/*
 * Binds one slot of the third banner carousel by loading its image, wiring a click handler and
 * setting textHeaderBanner3 from is_ixdanex. A click reports through the two private event
 * helpers. It then opens the action in the app when the action contains portal.example, or in
 * another app otherwise, and falls back to a promo link from the slug when there is no action. The
 * list is read through the shared Ref.ObjectRef on every call, so replacing its element changes
 * what later slots and clicks see.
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
import id.ixdanex.app.util.Util
import kotlin.jvm.internal.Ref
import android.view.View

class BannerImageListener(
    private val data: Ref.ObjectRef<ArrayList<Banner>>,
    private val fragment: NewIxdanexBusinessFragment
): ImageListener {

    override fun setImageForPosition(position: Int, imageView: ImageView) {
        val imageIndex = Constants.PATH_URL + data.element[position].image
        // A var captured by the click lambda, which may set it to null, so an empty action is
        // treated the same as a missing one.
        var action = data.element[position].action
        val slug : String? = data.element[position].slug
        Util.loadRoundedImageWithScale(
            fragment.activity, imageIndex, imageView, 10, 2, "" + imageIndex
        )
        imageView.setOnClickListener {
            // Both helpers read data.element[position] at click time, unlike action and slug,
            // which were read when the slot was bound.
            firebaseEventBannerClick(position)
            insiderEventBannerClick(position)
            if (action != null) {
                if (action != "") {
                    if (action!!.contains("portal.example")) {
                        fragment.activity.checkTypeDeeplinkExecute(action!!, false)
                    } else {
                        try {
                            // startActivity throws when no app can handle the URI, for example
                            // with ActivityNotFoundException, and the catch shows a snackbar
                            // instead.
                            val openUrl = Intent(Intent.ACTION_VIEW, Uri.parse(action))
                            fragment.startActivity(openUrl)
                        } catch (e: Exception) {
                            val message = fragment.getString(R.string.text_failed_loading_to_your_browser)
                            fragment.activity.showCustomSnackbar(
                                fragment.activity, fragment.binding.root, message, true, 10
                            )
                        }
                    }
                } else {
                    action = null
                }
            }

            // banners without an action fall back to their promo page
            if (action == null && slug != null && slug != "") {
                val link = "https://portal.example/promo/" + slug
                fragment.activity.checkTypeDeeplinkExecute(link, false)
            }
        }

        // is_ixdanex == 1 hides the header with INVISIBLE, which keeps its space. Null or any other
        // value shows it. Errors here are ignored.
        try {
            if (data.element[position].is_ixdanex != null) {
                if (data.element[position].is_ixdanex == 1) {
                    fragment.binding.textHeaderBanner3.visibility = View.INVISIBLE
                } else {
                    fragment.binding.textHeaderBanner3.visibility = View.VISIBLE
                }
            } else {
                fragment.binding.textHeaderBanner3.visibility = View.VISIBLE
            }
        } catch (e : Exception) {}
    }


    private fun firebaseEventBannerClick(position : Int) {
        // The Firebase event goes out only in production, while insiderEventBannerClick sends its
        // event in every build.
        if (Constants.IS_PRODUCTION) {
            val bundle = Bundle()
            bundle.putString("item_id", "${data.element[position].id}")
            Util.sendDataToFirebase(fragment.activity, bundle, "promotion_click")
        }
    }

    private fun insiderEventBannerClick(position: Int) {
        // Any exception from building or sending the event is swallowed, so the click still goes
        // on to open the link.
        try {
            val dataInsider = arrayListOf(Util.generateInsiderData("integer", "banner_id", "${data.element[position].id}"))
            Util.sendDataToInsider(fragment.activity, "click_banner_ads_3", dataInsider)
        } catch (e : Exception) {}
    }
}
