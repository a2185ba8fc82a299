/*
 * Item-click handler for the more-options sheet on DetailUserActivity: it closes the sheet held in
 * the ObjectRef, then acts on the user idUser according to the chosen item's id. Ids 1 to 5 add a
 * friend, open the remove-friend, report or block dialogs, or share the profile; any other id only
 * closes the sheet.
 */
package id.ixdanex.app.module.home.timeline.detail_user

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMoreOption
import id.ixdanex.app.config.Constants
import id.ixdanex.app.util.Util
import kotlin.jvm.internal.Ref

class DetailUserMoreOptionClickListener(private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>, private val activity: DetailUserActivity,
                              private val idUser: Long) :
    Function4<View?, IAdapter<AdapterMoreOption>, AdapterMoreOption, Int, Boolean> {
    override fun invoke(
        p1: View?,
        p2: IAdapter<AdapterMoreOption>,
        item: AdapterMoreOption,
        p4: Int
    ): Boolean {
        bottomDialog.element.dismiss()
        val bundle: Bundle
        // A null item id throws here, after the sheet is already closed.
        when (item.id!!.toInt()) {
            1 -> { //Add Friend
                activity.addFriend(idUser)
            }
            2 -> { // Remove Friend
                activity.showDialogRemoveFriend()
            }
            3 -> { // Report
                val data: ArrayList<String> = ArrayList()
                // The report reasons come from the report_user_desc string array and are copied
                // into an ArrayList for the dialog.
                val dataRaw = activity.resources.getStringArray(R.array.report_user_desc)
                for (element in dataRaw) {
                    data.add(element)
                }

                activity.showDialogReportUser(idUser, data)
            }
            4 -> { // Block User
                activity.showDialogBlockUser(idUser)
            }
            5 -> { //Bagikan
                // The share_profile event goes to Firebase only in production builds; the share
                // itself runs in every build.
                if (Constants.IS_PRODUCTION) {
                    bundle = Bundle()
                    Util.sendDataToFirebase(activity, bundle, "share_profile")
                }

                Util.shareText(activity,  activity.username.toString() + "",
                    null, Constants.SOCIAL_USER + activity.username)
            }
        }
        // Returning false leaves the click unconsumed for FastAdapter.
        return false
    }
}
