/*
 * Lets the activity's image-picker launch be passed around as a no-argument function.
 */
package id.ixdanex.app.module.inbox.chatSocial

class GoToImagePickerAction(activity: NewGroupDetailActivity) : () -> Unit {
    val activity = activity

    override fun invoke() {
        activity.goToImagePicker()
    }
}
