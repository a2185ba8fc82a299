/*
 * Wraps TransactionDetailStoreActivity.openCameraScanQR as a no-argument function that invoke()
 * calls on receiver.
 */
package id.ixdanex.app.module.profile.transaction

internal class OpenCameraScanQRFunction(private val receiver: TransactionDetailStoreActivity) : Function0<Unit> {
    override fun invoke() {
        receiver.openCameraScanQR()
    }
}
