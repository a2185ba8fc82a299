/*
 * Wraps the fragment's image-picker navigation as a no-argument callback.
 */
package id.ixdanex.app.module.demand_shipping.edit_demand_shipping

class GoToImagePickerAction(
    private val receiver: EditProductDemandShippingFragment
): () -> Unit {

    override fun invoke() {
        receiver.goToImagePicker()
    }
}
