/*
 * Wraps the activity's image-picker launch as a no-argument callable.
 */
package id.ixdanex.app.module.invoice

internal class GoToImagePickerFunction(private val activity: CreateUpdateInvoiceActivity) : Function0<Unit> {
    override fun invoke() {
        activity.goToImagePicker()
    }
}
