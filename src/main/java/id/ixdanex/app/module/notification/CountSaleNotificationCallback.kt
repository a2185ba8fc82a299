/*
 * Completes the transaction tab badge. It starts from the purchase count passed in, adds the
 * unread figure from the sales notification response, and writes the total to
 * NotificationActivity.setCount at position 1. A failed call clears that badge and shows the
 * parsed error in a snackbar, while a cancelled call does nothing.
 */
package id.ixdanex.app.module.notification

import id.ixdanex.app.model.schema.NotificationQuerySchema
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Adds the store's unread sales notifications to the purchase count handed in and shows the sum
 * on the transaction tab (position 1).
 */
class CountSaleNotificationCallback(
    private val countBefore: Int,
    private val owner: NotificationTransactionFragment
) : Callback<NotificationQuerySchema> {

    override fun onResponse(call: Call<NotificationQuerySchema>, response: Response<NotificationQuerySchema>) {
        try {
            // The sum starts from the purchase count, so a rejected or non-200 response still
            // shows the purchase part alone: 4 purchases plus 3 unread sales show 7, and a 500
            // shows 4.
            var countNew = countBefore
            if (response.isSuccessful) {
                // A null body throws here, and so does requireActivity on a detached fragment; the
                // empty catch then leaves the badge untouched.
                val schema = response.body()!!
                if (schema.statusCode == 200) {
                    countNew += schema.data?.count?.unread ?: 0
                }
            }
            (owner.requireActivity() as NotificationActivity).setCount(countNew, 1)
        } catch (ignored: Exception) {
        }
    }

    override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {
        if (!call.isCanceled) {
            try {
                val activity = owner.requireActivity() as NotificationActivity
                // Zero hides the transaction badge, so the purchase count passed in is dropped as
                // well.
                activity.setCount(0, 1)
                activity.showCustomSnackbar(activity, owner.requireView(), Util.parseFailure(activity, t) + "", true, 10)
            } catch (ignored: Exception) {
            }
        }
    }
}
