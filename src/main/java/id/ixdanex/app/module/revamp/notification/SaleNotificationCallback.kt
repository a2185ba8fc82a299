/*
 * Turns the unread-notification response into a count for tab index 1 of owner.fragment. A
 * successful response with statusCode 200 adds its unread value to countBefore, so 3 before and 5
 * unread gives 8. Any other response passes countBefore through unchanged.
 */
package id.ixdanex.app.module.revamp.notification

import android.content.Context
import android.view.View

import id.ixdanex.app.model.schema.NotificationQuerySchema
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaleNotificationCallback(private val countBefore: Int, private val owner: NotificationTransactionFragment) : Callback<NotificationQuerySchema> {

    override fun onResponse(
        call: Call<NotificationQuerySchema>,
        response: Response<NotificationQuerySchema>
    ) {
        var countNew = countBefore
        if (response.isSuccessful) {
            val schema = response.body()!!
            if (schema.statusCode == 200) {
                countNew += schema.data!!.count!!.unread!!
            }
        }
        owner.fragment.setCount(countNew, 1)
    }

    override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {
        // A cancelled call leaves the count and the UI untouched. For other failures, any
        // exception while resetting the count or showing the snackbar is ignored.
        if (!call.isCanceled) {
            try {
                owner.fragment.setCount(0, 1)
                owner.activity.showCustomSnackbar(
                    owner.activity as Context,
                    owner.binding.root as View,
                    Util.parseFailure(owner.activity as Context, t) + "",
                    true,
                    10
                )
            } catch (ignored: Exception) {
            }
        }
    }

}
