/*
 * Handles the profile request for DetailUserActivity and routes its outcome back into that
 * activity. A successful body with status 200 and non-null data either fills the whole profile
 * screen or, when the request came from a recommendation, only refreshes the friendship fields.
 * Any other status, missing data, HTTP error or transport failure shows the not-found state. The
 * two listener references are read only when a failure arrives, so whatever they hold at that
 * moment is what handleLoadFailure receives.
 */
package id.ixdanex.app.module.home.timeline.detail_user

import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.schema.ResponseGetProfileUserSchema
import id.ixdanex.app.util.Util
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileUserCallback(private val isFromRecommendation: Boolean, private val activity: DetailUserActivity,
                          private val listener: Ref.ObjectRef<View.OnClickListener>,
                          private val listener2: Ref.ObjectRef<View.OnClickListener>) :
    Callback<ResponseGetProfileUserSchema> {
    override fun onResponse(
        call: Call<ResponseGetProfileUserSchema>,
        response: Response<ResponseGetProfileUserSchema>
    ) {
        if (response.isSuccessful) {
            val r: ResponseGetProfileUserSchema = response.body()!!
            // A missing statusCode is treated the same as a non-200 one, and the server's own
            // message goes into the snackbar.
            if (r.statusCode == null || r.statusCode != 200) {
                activity.showDataNotFound()
                activity.showCustomSnackbar(activity,
                    activity.binding.root, r.message.orEmpty(), true, 10)
            } else if (r.data != null) {
                // Recommendation refreshes skip analytics and the screen reload and update only
                // the friendship fields in the else branch.
                if (!isFromRecommendation) {
                    if (Constants.IS_PRODUCTION) {
                        val params = Bundle()
                        params.putString(FirebaseAnalytics.Param.ITEM_ID, r.data?.id.toString() + "")
                        if (activity.isFromDirectory) {
                            Util.sendDataToFirebase(activity, params, "view_profile_directory")
                        } else {
                            Util.sendDataToFirebase(activity, params, "view_profile")
                        }
                    }

                    activity.userProfile = r.data
                    activity.loadData(activity.userProfile!!)

                    // Profiles with id 3 or below hide the friends section instead of fetching
                    // friends, so id 4 fetches while id 3 hides it.
                    if (activity.userProfile!!.id > 3) {
                        // Get Friends Data
                        if (activity.userProfile!!.username != null) {
                            activity.getProfileUserFriends(activity.userProfile!!.username!!)
                        }
                    } else {
                        activity.binding.layoutFriend.visibility = View.GONE
                    }
                } else {
                    activity.initiator_id = r.data!!.is_friend?.initiator_id
                    activity.confirmed = r.data!!.is_friend?.confirmed
                    try {
                        // When the friendship has no id, id_friend keeps whatever value it had
                        // before.
                        if (r.data!!.is_friend?.id != null) {
                            activity.id_friend = r.data!!.is_friend?.id!!
                        }
                    } catch (e: Exception) {
                    }
                }
            } else {
                activity.showDataNotFound()
            }
        } else {
            activity.showDataNotFound()
            // Non-2xx replies show the message parsed from the error response instead of the
            // body's message.
            activity.showCustomSnackbar(activity,
                activity.binding.root, Util.parseError(response)!!, true, 10)
        }
    }

    override fun onFailure(call: Call<ResponseGetProfileUserSchema>, t: Throwable) {
        activity.showDataNotFound()
        activity.handleLoadFailure(t, listener.element, listener2.element)
    }
}
