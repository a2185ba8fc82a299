/*
 * Handles the Graph reply for the user's profile: on success it stores the email on the activity
 * and hands it to getProfile; every failure path ends in a snackbar on the activity's root view.
 */
package id.ixdanex.app.module.register.new_register

import com.facebook.GraphRequest
import com.facebook.GraphResponse

import id.ixdanex.app.R

import org.json.JSONException
import org.json.JSONObject

class FacebookProfileCallback(private val activity: RequestOtpVerificationActivity):GraphRequest.GraphJSONObjectCallback{
    override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse?) {
        // Graph errors are shown to the user
        if (response!!.error == null) {
            try{
                // getString throws JSONException when the profile carries no email key, which
                // sends control to the catch below.
                activity.email = jsonObject!!.getString("email")
                activity.getProfile(activity.email!!)
            } catch (e: JSONException) {
                e.printStackTrace()
                // A missing key gives the message "No value for email", shown as a localized alert
                // instead of the raw message.
                if(e.message!!.toLowerCase().equals("no value for email", ignoreCase = true)){
                    activity.showCustomSnackbar(activity, activity.binding.root, activity.getString(R.string.text_alert_email_facebook_not_found),true, 10)
                }else{
                    activity.showCustomSnackbar(activity, activity.binding.root, e.message!!,true, 10)
                }
            }catch (e: Exception){
                activity.showCustomSnackbar(activity, activity.binding.root, ""+e.message,true, 10)
            }
        } else {
            activity.showCustomSnackbar(activity, activity.binding.root, ""+response.error?.errorMessage,true, 10)
        }
    }
}
