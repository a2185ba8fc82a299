/*
 * No-argument callback that runs the activity's current subscription check each time it is
 * invoked.
 */
package id.ixdanex.app.module.profile.product

internal class CheckDialogSyncDateAction(private val activity: MyProductStoreActivity) :
    () -> Unit {
    override fun invoke() {
        activity.checkCurrentSubscription()
    }
}
