/*
 * Wraps the chat activity's downloadFile call as a no-argument function value.
 */
package id.ixdanex.app.module.inbox.chatSocial

class DetailChatSocialDownloadFileAction(private val activity: DetailChatSocialActivity) : () -> Unit {
  override fun invoke() {
    activity.downloadFile()
  }
}
