package id.ixdanex.app.module.home.demand

import kotlin.jvm.internal.FunctionReferenceImpl

internal class GoToImagePickerAction(p1: Any?) : FunctionReferenceImpl(
    0, p1, EditDemandProductActivity::class.java, "goToImagePicker", "goToImagePicker()V", 0
), () -> Unit {
    /**
     * The receiver must be an EditDemandProductActivity, or the cast throws.
     */
    override fun invoke() {
        (this.receiver as EditDemandProductActivity).goToImagePicker()
    }
}
