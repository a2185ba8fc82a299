/*
 * Lets goToImagePicker on the given activity be passed as a no-argument function.
 */
package id.ixdanex.app.module.home.demand

internal class GoToImagePickerReference(private val receiver: CreateDemandProductActivity) :
    Function0<Unit> {

    override fun invoke() {
        this.receiver.goToImagePicker()
    }
}
