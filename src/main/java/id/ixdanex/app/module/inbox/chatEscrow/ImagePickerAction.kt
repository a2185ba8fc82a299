/*
 * Callback that forwards each invocation to the activity's imagePicker method.
 */
package id.ixdanex.app.module.inbox.chatEscrow

internal class ImagePickerAction(private val activity: DetailChatEscrowActivity) : () -> Unit {
    override fun invoke() {
        activity.imagePicker()
    }
}
