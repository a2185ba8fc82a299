/*
 * Exposes the fragment's image-picker navigation as a no-argument function value.
 */
package id.ixdanex.app.module.demand_shipping.create_demand_shipping

class GoToImagePickerAction (
    private val fragment: ProductDemandShippingFragment
    ): Function0<Unit> {
        override fun invoke() {
            fragment.goToImagePicker()
        }
    }
