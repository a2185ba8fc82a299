/*
 * Handles a tap on the promo pop-up. It closes the dialog, then routes the banner's action: links
 * on the site's own host or the app's custom scheme go to the in-app deeplink handler, and
 * anything else goes to an external viewer. If there is no action, the slug's promo page is opened
 * in-app instead.
 */
package id.ixdanex.app.module.funding

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View

import id.ixdanex.app.R
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import kotlin.jvm.internal.Ref

class PopUpClickListener(private val alertDialog: AlertDialog, private val action: Ref.ObjectRef<String?>, private val activity: FundingActivity, private val slug: Ref.ObjectRef<String?>) : OnSingleClickListener() {
    /**
     * For callers holding the banner's action and slug as plain values.
     */
    constructor(alertDialog: AlertDialog, action: String?, activity: FundingActivity, slug: String?) :
        this(alertDialog, Ref.ObjectRef<String?>().also { it.element = action }, activity, Ref.ObjectRef<String?>().also { it.element = slug })


    override fun onSingleClick(v: View?) {
        // The dialog closes on every tap, even when there is neither an action nor a slug.
        alertDialog.dismiss()
        if (action.element != null && !Util.isTextEmpty(action.element)) {
            val host = Uri.parse(action.element).host
            // The host must equal the domain or end with a dot plus the domain, so look-alike
            // hosts fall through to the other branches.
            if (host != null && (host.equals("company.example", true) || host.endsWith(".company.example", true))) {
                activity.checkTypeDeeplinkExecute(action.element.orEmpty(), false)
            } else if (action.element!!.contains("exampleapp://")) {
                activity.checkTypeDeeplinkExecute(action.element.orEmpty(), false)
            } else {
                // A failure to launch an external viewer is shown as a snackbar instead of
                // crashing.
                try {
                    val webpage = Uri.parse(action.element)
                    val intent = Intent(Intent.ACTION_VIEW, webpage)
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    activity.showCustomSnackbar(activity, activity.binding.root,
                        activity.getString(R.string.text_failed_loading_to_your_browser),
                        true, 10)
                }
            }
        }

        // Without an action, the promo page of the slug is opened
        if ((action.element == null || Util.isTextEmpty(action.element)) && slug.element != "" && slug.element != null) {
            // The URL is built from the slug under the site's own promo path; for example, slug
            // summer ends in /promo/summer. The result is then routed like any other in-app link.
            val newDeeplink = "https://company.example/promo/${slug.element}"
            activity.checkTypeDeeplinkExecute(newDeeplink, false)
        }
    }
}
