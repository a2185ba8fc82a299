/*
 * Handles a click on the promotion pop-up. It dismisses the dialog, logs the click to Firebase in
 * production builds, and then navigates by the banner's action or, when there is none, by its
 * slug. The Ref holders are read only at click time, so their values can be filled in after this
 * listener is created.
 */
package id.ixdanex.app.module.home

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import kotlin.jvm.internal.Ref

class PopUpBannerClickListener(
	private val alertDialog: AlertDialog,
	private val idBanner: Ref.ObjectRef<Int>,
	private val activity: NewHomeActivity,
	private val action: Ref.ObjectRef<String?>,
	private val slug: Ref.ObjectRef<String?>
) : OnSingleClickListener() {
	override fun onSingleClick(v: View?) {
		alertDialog.dismiss()
		// Outside production nothing is logged. A null banner id is sent as the text "null",
		// because of the string concatenation.
		if (Constants.IS_PRODUCTION){
			val param = Bundle()
			param.putString("item_id", "" + idBanner.element)
			Util.sendDataToFirebase(activity, param, "overlay_promotion_click")
		}

		// Links on the app's web domain and links using the app's custom scheme both go to the
		// in-app deeplink handler. Any other non-empty action opens as a view intent.
		if (action.element != null && !Util.isTextEmpty(action.element!!)) {
			if (action.element!!.contains("ixdanex.id")) {
				activity.checkTypeDeeplinkExecute(action.element!!, false)
			} else if (action.element!!.contains("ixdanex://")) {
				activity.checkTypeDeeplinkExecute(action.element!!, false)
			} else {
				try {
					val uri: Uri = Uri.parse(action.element)
					val webIntent = Intent(Intent.ACTION_VIEW, uri)
					activity.startActivity(webIntent)
				} catch (e: java.lang.Exception) {
					val message = activity.getString(R.string.text_failed_loading_to_your_browser)
					activity.showCustomSnackbar(activity, activity.binding.root, message, true, 10)
				}
			}
		}
		// The slug is used only when action is null. An empty action string together with a slug
		// therefore navigates nowhere. A slug "abc" is appended to a fixed promo link base.
		if (action.element == null && slug.element != "" && slug.element != null) {
			val actions = "https://ixdanex.id/promo/" + slug.element
			activity.checkTypeDeeplinkExecute(actions!!, false)
		}
	}
}
