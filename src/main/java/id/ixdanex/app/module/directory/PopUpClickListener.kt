/*
 * Click handler for the popup banner. It closes the dialog and then follows the banner's action.
 * Links on the promo host or the app's own scheme go to the activity's deep-link handler. Any
 * other link opens with ACTION_VIEW, and if that fails a snackbar appears. When there is no action
 * but a slug is set, a promo link is built from the slug.
 */
package id.ixdanex.app.module.directory

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import id.ixdanex.app.R
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import kotlin.jvm.internal.Ref

internal class PopUpClickListener(
    private val alertDialog: AlertDialog,
    private val action: Ref.ObjectRef<String?>,
    private val activity: NewDirectoryActivity,
    private val slug: Ref.ObjectRef<String?>
) : OnSingleClickListener() {
    override fun onSingleClick(view: View) {
        // Dismissing comes first, so the dialog closes even when the action is empty and nothing
        // else happens.
        alertDialog.dismiss()
        if (action.element != null && !Util.isTextEmpty(action.element)) {
            if (action.element!!.contains("promo-portal.example")) activity.checkTypeDeeplinkExecute(action.element!!, false)
            else if (action.element!!.contains("ixdanex://")) activity.checkTypeDeeplinkExecute(action.element!!, false)
            else {
                // Parsing or starting the view intent can throw, for example when no app handles
                // the link; the snackbar reports it instead.
                try {
                    val uri =
                        Uri.parse(action.element)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    activity.showCustomSnackbar(
                        activity,
                        activity.binding.root,
                        activity.getString(R.string.text_failed_loading_to_your_browser),
                        true,
                        10
                    )
                }
            }
        }

        // This runs only when action is null; an empty non-null action with a slug does nothing.
        if (action.element == null && slug.element != "" && slug.element != null) {
            val actionPopup = "https://promo-portal.example/promo/" + slug.element
            activity.checkTypeDeeplinkExecute(actionPopup, false)
        }
    }
}
