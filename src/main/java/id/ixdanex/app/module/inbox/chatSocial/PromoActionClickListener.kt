package id.ixdanex.app.module.inbox.chatSocial

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View

import id.ixdanex.app.R
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import kotlin.jvm.internal.Ref

class PromoActionClickListener(
  private val alertDialog: AlertDialog,
  private val action: Ref.ObjectRef<String>,
  private val activity: DetailChatSocialActivity,
  private val slug: Ref.ObjectRef<String>
) : OnSingleClickListener() {
  override fun onSingleClick(v: View) {
    // The dialog is dismissed first, so it closes even when neither the link nor the slug leads
    // anywhere.
    alertDialog.dismiss()
    val actionLink = action.element
    val slugPromo = slug.element
    if (actionLink != null) {
      if (!Util.isTextEmpty(actionLink)) {
        // The match is a substring check anywhere in the link, not a comparison of the parsed
        // host.
        if (actionLink.contains("appsite.example")) {
          activity.checkTypeDeeplinkExecute(actionLink, false)
        } else if (actionLink.contains("ixdanex://")) {
          activity.checkTypeDeeplinkExecute(actionLink, false)
        } else {
          // Any exception from parsing or startActivity, such as no app handling the uri, falls
          // through to the snackbar.
          try {
            val uriLink = Uri.parse(actionLink)
            val intent = Intent(Intent.ACTION_VIEW, uriLink)
            activity.startActivity(intent)
          } catch (ignored: Exception) {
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
    }

    // Only a null link falls back to the slug; an empty link opens nothing at all.
    if (actionLink == null) {
      if (slugPromo != "" && slugPromo != null) {
        val ixdanexPromotion = "https://appsite.example/promo/$slugPromo"
        activity.checkTypeDeeplinkExecute(ixdanexPromotion, false)
      }
    }
  }
}
