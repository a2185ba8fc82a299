package id.ixdanex.app.module.inbox.chatSocial

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View

import id.ixdanex.app.R
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import kotlin.jvm.internal.Ref

internal class BannerPopUpClickListener(private val alertDialog: AlertDialog, private val action: String?, private val activity: DetailChatSocialRevActivity, private val slug: String?) : OnSingleClickListener() {
    override fun onSingleClick(v: View) {
        alertDialog.dismiss()

        if (action != null && !Util.isTextEmpty(action)) {

            if (action.contains("app.example")) {
                activity.checkTypeDeeplinkExecute(action, false)
            } else if (action.contains("ixdanex://")) {
                activity.checkTypeDeeplinkExecute(action, false)
            } else {
                try {
                    val openLink = Intent(Intent.ACTION_VIEW, Uri.parse(action))
                    activity.startActivity(openLink)
                } catch (e: Exception) {
                    // When starting the outside view throws, a snackbar reports that the browser
                    // could not be loaded.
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

        // An action that is non-null but counted as empty by Util.isTextEmpty does nothing, since
        // this slug path needs a null action.
        if (action == null && slug != "" && slug != null ) {
            val actionPromo = "https://app.example/promo/${slug}"
            activity.checkTypeDeeplinkExecute(actionPromo, false)
        }
    }
}
