/*
 * Callback casting its receiver to EditDemandProductActivity, then calling goToImagePicker.
 */
package id.ixdanex.app.module.home.demand

internal class GoToImagePickerAction(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as EditDemandProductActivity).goToImagePicker()
    }
}
