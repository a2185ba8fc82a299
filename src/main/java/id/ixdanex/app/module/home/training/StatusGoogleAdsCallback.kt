/*
 * Handles the reply to a request asking whether Google ads should show on the training screen,
 * then always moves on to loading trainer registration history. Only a successful reply with
 * statusCode 200 and non-null data changes anything. Data exactly "true" (case-sensitive) sets
 * both the shared isShow Ref and activity.showAdMob to true, and any other value sets both to
 * false.
 */
package id.ixdanex.app.module.home.training

import id.ixdanex.app.model.schema.GeneralSchema
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StatusGoogleAdsCallback(
    private val isShow: Ref.BooleanRef,
    private val activity: TrainingActivity
) : Callback<GeneralSchema> {

    override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
        if (response.isSuccessful){
            val responseBody = response.body()!!
            if (responseBody.statusCode != null && responseBody.statusCode == 200 &&
                    responseBody.data != null){
                if (responseBody.data.equals("true", false)){
                    isShow.element = true
                    activity.showAdMob = true
                } else {
                    isShow.element = false
                    activity.showAdMob = false
                }
            }
        }

        // Reached on every response path and also from onFailure. History loading always follows
        // the ads check, and on failure or a non-200 reply both flags keep their earlier values.
        activity.getHistoryRegisterTrainer()
    }

    override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
        activity.getHistoryRegisterTrainer()
    }
}
