/*
 * Adapts the activity's imagePicker call into a no-argument function value.
 */
package id.ixdanex.app.module.profile.product

internal class ImagePickerAction(
    private val receiver: CreateProductNewActivity
) : () -> Unit {
    override fun invoke() = receiver.imagePicker()
}
