/*
 * Callback that forwards each invocation to the activity's filePickerSaf method.
 */
package id.ixdanex.app.module.inbox.chatEscrow

internal class FilePickerSafAction(private val activity: DetailChatEscrowActivity) : () -> Unit {
    override fun invoke() {
        activity.filePickerSaf()
    }
}
