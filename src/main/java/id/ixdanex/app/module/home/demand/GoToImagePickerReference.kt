package id.ixdanex.app.module.home.demand

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument function value that calls goToImagePicker() on the given activity.
 */
internal class GoToImagePickerReference(view: CreateDemandProductActivity) :
    FunctionReferenceImpl(0, view, CreateDemandProductActivity::class.java, "goToImagePicker", "goToImagePicker()V", 0),
    Function0<Unit> {

    override fun invoke() {
        (this.receiver as CreateDemandProductActivity).goToImagePicker()
    }
}
