/*
 * Fills one slot of the first banner carousel by loading the banner image, attaching a click
 * handler and setting textHeaderBanner1 from the banner's is_ixdanex. A click sends analytics
 * events, then opens the banner's action in the app through checkTypeDeeplinkExecute or in another
 * app through ACTION_VIEW, and falls back to a promo link built from the slug. The list is read
 * through a Ref.ObjectRef, so a caller that shares the ref can replace the list and later calls
 * see the new one. Banner1PageChangeListener applies the same header rule when the page changes.
 */
package id.ixdanex.app.module.revamp.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.synnapps.carouselview.ImageListener
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Banner.Banner
import id.ixdanex.app.util.Util
import kotlin.jvm.internal.Ref

/**
 * Every read goes through data.element at call time, so swapping the element on a shared ref
 * changes the banners without rebuilding this listener.
 */
class Banner1ImageListener(
    private val data: Ref.ObjectRef<ArrayList<Banner>>,
    private val fragment: NewIxdanexBusinessFragment
): ImageListener {

    /** For a banner list that is fixed when the carousel is filled. */
    constructor(data: ArrayList<Banner>, fragment: NewIxdanexBusinessFragment) :
            this(Ref.ObjectRef<ArrayList<Banner>>().apply { element = data }, fragment)

    override fun setImageForPosition(position: Int, imageView: ImageView) {
        // The string template turns a null image into a path ending in "null". This read sits
        // outside any try, so a position past the list end throws from this method.
        val path = Constants.PATH_URL+"${data.element[position].image}"
        // action and slug are fixed when the slot is bound, but the banner id sent by the click
        // events is read again from data.element at click time.
        val action = Ref.ObjectRef<String?>()
        action.element = data.element[position].action
        val slug = Ref.ObjectRef<String?>()
        slug.element = data.element[position].slug
        Util.loadRoundedImageWithScale(fragment.activity, path, imageView, 10, 2, ""+path)
        imageView.setOnClickListener {
            if (Constants.IS_PRODUCTION) {
                val bundle = Bundle()
                bundle.putString("item_id", ""+data.element[position].id)
                Util.sendDataToFirebase(fragment.activity, bundle, "promotion_click")
            }

            try {
                val listData = arrayListOf(
                    Util.generateInsiderData(
                        "integer",
                        "banner_id",
                        "${data.element[position].id}"
                    )
                )
                Util.sendDataToInsider(fragment.activity, "click_banner_ads_1", listData)
            } catch (e: Exception) {
                // no action
            }

            if (action.element!=null) {
                // The text is matched anywhere in the action, not only as the host, before it goes
                // to checkTypeDeeplinkExecute with false.
                if (action.element!="") {
                    // links on the app's own host are handled in-app, others go to the browser
                    if (action.element!!.contains("market.example")) {
                        fragment.activity.checkTypeDeeplinkExecute(action.element!!, false)
                    } else {
                        // startActivity throws, for example ActivityNotFoundException, when no app
                        // can open the URI, and the catch then shows the failure snackbar.
                        try {
                            val uri: Uri = Uri.parse(action.element!!)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            fragment.startActivity(intent)
                        } catch (e: Exception) {
                            fragment.activity.showCustomSnackbar(fragment.activity, fragment.binding.root, fragment.getString(R.string.text_failed_loading_to_your_browser), true, 10)
                        }
                    }
                } else {
                    action.element = null
                }
            }
            // A non-empty action always wins, so the slug is used only when the action was null or
            // empty.
            if (action.element==null&&slug.element!=""&&slug.element!=null) {
                fragment.activity.checkTypeDeeplinkExecute("https://market.example/promo/${slug.element!!}", false)
            }
        }

        // An is_ixdanex of 1 hides the header but keeps its space. Null or any other value shows
        // it. Errors, such as an out-of-range position, leave the header as it was.
        try {
            if (data.element[position].is_ixdanex!=null) {
                val t = data.element[position].is_ixdanex
                if (t!=null&&t==1) {
                    fragment.binding.textHeaderBanner1.visibility = View.INVISIBLE
                } else {
                    fragment.binding.textHeaderBanner1.visibility = View.VISIBLE
                }
            } else {
                fragment.binding.textHeaderBanner1.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // no action
        }
    }
}
