package id.ixdanex.app.module.profile.transaction

/**
 * The seller's "reject order" step: once started it ends the progress modal and asks for the
 * confirmation, which then sends the rejection.
 */
class RejectTransactionSellerTask(private val activity: TransactionDetailStoreActivity) : Thread() {
    override fun run() {
        activity.runOnUiThread {
            activity.endTask()
            activity.showDialogApproveRejectTransaction(false)
        }
    }
}
