/*
 * Wraps the fragment's regency lookup by current location as a no-argument callback.
 */
package id.ixdanex.app.module.revamp.home

class RegencyLocationAction(private val receiver :NewEkosismartRevampFragment ) : Function0<Unit> {
    override fun invoke() {
        receiver.getRegencyByCurrentLocation()
    }
}
