/*
 * Callback that forwards each invocation to the activity's downloadFile method.
 */
package id.ixdanex.app.module.inbox.chatEscrow

internal class DownloadFileAction(private val activity: DetailChatEscrowActivity) : () -> Unit {
    override fun invoke() {
        activity.downloadFile()
    }
}
