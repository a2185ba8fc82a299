/*
 * Handles the result of a Graph request. On success it copies the email field into the login
 * activity and asks that activity to load the profile; on any error it shows a snackbar there. It
 * relies on LoginActivity exposing a writable email, its binding and getProfile.
 */
package id.ixdanex.app.module.login

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import id.ixdanex.app.R
import org.json.JSONException
import org.json.JSONObject

class LoginGraphCallback(private val activity: LoginActivity) : GraphRequest.GraphJSONObjectCallback {

    override fun onCompleted(`object`: JSONObject?, response: GraphResponse?) {
        // Graph errors are shown to the user and end the call. A null response throws here.
        val error = response!!.error
        if (error != null) {
            activity.showCustomSnackbar(activity, activity.binding.root, error.errorMessage ?: error.toString(), true, 10)
            return
        }

        try {
            activity.email = `object`!!.getString("email")

            activity.getProfile(activity.email)
        } catch (e: JSONException) {
            e.printStackTrace()

            // A missing email key throws a JSONException whose message is matched
            // case-insensitively to show the localized not-found text. Any other JSON error shows
            // its raw message.
            if (e.message!!.lowercase().equals("No value for email", true)) {
                activity.showCustomSnackbar(activity, activity.binding.root,
                    activity.getString(R.string.text_alert_email_facebook_not_found), true, 10)

            } else {
                activity.showCustomSnackbar(activity, activity.binding.root, e.message!!, true, 10)
            }
        }
    }

}
