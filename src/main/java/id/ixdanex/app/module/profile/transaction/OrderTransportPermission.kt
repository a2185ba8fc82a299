package id.ixdanex.app.module.profile.transaction

/**
 * Called once the file permissions are granted (below Android 13): orders the courier pick-up.
 */
class OrderTransportPermission(private val activity: TransactionDetailStoreActivity) : () -> Unit {
    override fun invoke() {
        OrderTrnsaportTask(activity, activity.dataShipping).start()
    }
}
