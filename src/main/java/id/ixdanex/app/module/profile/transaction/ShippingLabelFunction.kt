/*
 * Wraps TransactionDetailStoreActivity.getShippingLabel as a no-argument function that invoke()
 * calls on receiver.
 */
package id.ixdanex.app.module.profile.transaction

internal class ShippingLabelFunction(private val receiver: TransactionDetailStoreActivity) : Function0<Unit> {
    override fun invoke() {
        receiver.getShippingLabel()
    }
}
