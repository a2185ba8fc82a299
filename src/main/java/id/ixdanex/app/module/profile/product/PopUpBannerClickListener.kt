/*
 * Handles one click on the pop-up banner by dismissing the dialog and then routing the user. With
 * no banner list, it opens the subscription screen with a minimum_plan_tier_id of 6 and logs the
 * upgrade event. Otherwise it routes by the action string. Links containing "appshop.example" go
 * to the subscription screen or to the activity's deep link handling. Any other link opens through
 * an ACTION_VIEW intent. The action is read through a shared reference at click time, so whatever
 * it holds when the user clicks decides the route.
 */
package id.ixdanex.app.module.profile.product

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View

import id.ixdanex.app.R
import id.ixdanex.app.model.Banner.Banner
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class PopUpBannerClickListener(
    private val alertDialog: AlertDialog,
    private val banner: ArrayList<Banner>?,
    private val activity: MyProductStoreActivity,
    private val actions: Ref.ObjectRef<String>
) : OnSingleClickListener() {
    override fun onSingleClick(v: View?) {
        alertDialog.dismiss()
        // A null banner list takes this path whatever the action holds.
        if (banner == null) {
            val intent = Intent(activity, PacketSubscriptionRevampActivity::class.java).apply {
                putExtra(
                    "minimum_plan_tier_id",
                    6L
                )
            }
            activity.startActivity(intent)
            Util.sendDataToInsider(activity, "upgrade_from_my_product")

        } else if (actions.element == null || actions.element!! == "") {
            return
        } else {
            val action = actions.element!!
            if (action.contains("appshop.example")) {
                // This subscriptions check sits inside the host check. A link with
                // ".../subscriptions" opens the subscription screen, and any other link on that
                // host goes to checkTypeDeeplinkExecute.
                if (action.contains("appshop.example/subscriptions")) {
                    val intent = Intent(activity, PacketSubscriptionRevampActivity::class.java).apply {
                        putExtra(
                            "minimum_plan_tier_id",
                            6L
                        )
                    }
                    activity.startActivity(intent)
                    Util.sendDataToInsider(activity, "upgrade_from_my_product")
                } else {
                    activity.checkTypeDeeplinkExecute(action)
                }
            } else {
                // If parsing or starting the view intent throws, for example when no app can
                // handle the link, a snackbar reports the failure and the app does not crash.
                try {
                    val webpage: Uri = Uri.parse(action)
                    val intent = Intent(Intent.ACTION_VIEW, webpage)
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
    }
}
