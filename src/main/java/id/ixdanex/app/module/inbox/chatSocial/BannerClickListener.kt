package id.ixdanex.app.module.inbox.chatSocial

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View

import id.ixdanex.app.R
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import kotlin.jvm.internal.Ref

class BannerClickListener(
    private val alertDialog: AlertDialog,
    private val action: String?,
    private val activity: NewChatSocialActivity,
    private val slug: String?
) : OnSingleClickListener() {
    override fun onSingleClick(v: View?) {
        // The dialog closes first on every path, even when there is neither an action nor a slug.
        alertDialog.dismiss()
        // Links on the shop domain or the app scheme are handled inside the app. Any other action
        // opens through ACTION_VIEW, and a failure such as having no handler shows a snackbar.
        when {
            (action != null && !Util.isTextEmpty(action.toString())) -> {
                if (action!!.contains("shop.example")) {
                    activity.checkTypeDeeplinkExecute(action.toString(), false)

                } else if (action!!.contains("sampleapp://")) {
                    activity.checkTypeDeeplinkExecute(action.toString(), false)

                } else {

                    try {
                        val uri = Uri.parse(action)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        activity.showCustomSnackbar(
                            activity,
                            activity.binding.root,
                            activity.getString(R.string.text_failed_loading_to_your_browser), true, 10
                        )
                    }
                }
            }
        }

        // The slug fallback only runs when the action is null, so an empty but non-null action
        // does nothing.
        if (action == null && !slug.equals("") && slug != null) {
            val string = "https://shop.example/promo/" + slug
            activity.checkTypeDeeplinkExecute(string.toString(), false)
        }
    }
}
