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

class BannerImageListener(
    private val data: Ref.ObjectRef<ArrayList<Banner>>,
    private val fragment: NewIxdanexBusinessFragment
): ImageListener {

    override fun setImageForPosition(position: Int, imageView: ImageView) {
        // Action and slug are captured when the page is bound, but the analytics id is read from
        // the list only when tapped.
        val path = Constants.PATH_URL+"${data.element[position].image}"
        // Held in a ref so the click handler can reset it. An empty action becomes null, which
        // lets the slug fallback run.
        val action = Ref.ObjectRef<String?>()
        action.element = data.element[position].action
        val slug = Ref.ObjectRef<String?>()
        slug.element = data.element[position].slug
        Util.loadRoundedImageWithScale(fragment.activity, path, imageView, 15, 2, ""+path)
        imageView.setOnClickListener {
            if (Constants.IS_PRODUCTION) {
                val bundle = Bundle()
                bundle.putString("item_id", ""+data.element[position].id)
                Util.sendDataToFirebase(fragment.activity, bundle, "promotion_click")
            }
            if (action.element!=null) {
                if (action.element!="") {
                    // links on the app's own host are handled in-app, others go to the browser
                    if (action.element!!.contains("market.example")) {
                        fragment.activity.checkTypeDeeplinkExecute(action.element!!, false)
                    } else {
                        // If no app can open the URI, a snackbar is shown instead of a crash.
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
            // Fires only when there is no usable action. If the slug is also null or empty, the
            // tap only logs analytics.
            if (action.element==null&&slug.element!=""&&slug.element!=null) {
                fragment.activity.checkTypeDeeplinkExecute("https://market.example/promo/${slug.element!!}", false)
            }
        }
    }
}
