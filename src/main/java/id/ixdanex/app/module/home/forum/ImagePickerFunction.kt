package id.ixdanex.app.module.home.forum

/**
 * Lets the activity's imagePicker be passed where a no-argument callback is expected.
 */
class ImagePickerFunction(private val activity: DetailThreadActivity): () -> Unit {
    override fun invoke() {
        activity.imagePicker()
    }
}
