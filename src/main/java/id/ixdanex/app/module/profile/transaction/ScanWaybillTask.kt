package id.ixdanex.app.module.profile.transaction

/**
 * The seller's "scan" button beside the waybill: asks for the camera and opens the QR scanner,
 * whose result validates the transaction. The waybill shown on screen is kept with the task.
 */
class ScanWaybillTask(
    private val activity: TransactionDetailStoreActivity,
    val waybill: String
) : Thread() {
    override fun run() {
        activity.runOnUiThread {
            activity.permission()
        }
    }
}
