/*
 * Zero-argument callback that starts the activity's file download when invoked.
 */
package id.ixdanex.app.module.inbox.chatSocial

class ParseToDownloadAction(private val activity: DetailChatSocialGroupRevActivity) : Function0<Unit> {
    override fun invoke() {
        activity.downloadFile()
    }
}
