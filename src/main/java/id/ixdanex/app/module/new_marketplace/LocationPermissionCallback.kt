/*
 * A no-argument callback that asks the fragment for the regency at the current location.
 */
package id.ixdanex.app.module.new_marketplace

class LocationPermissionCallback(private val receiver: NewEkosismartFragment) : () -> Unit {
    override fun invoke() {
        receiver.getRegencyByCurrentLocation()
    }
}
