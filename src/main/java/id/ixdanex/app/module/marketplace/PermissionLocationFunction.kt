/*
 * Exposes the fragment's getRegencyByCurrentLocation as a no-argument callback function.
 */
package id.ixdanex.app.module.marketplace

internal class PermissionLocationFunction(private val fragment: MarketplaceFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.getRegencyByCurrentLocation()
    }
}
