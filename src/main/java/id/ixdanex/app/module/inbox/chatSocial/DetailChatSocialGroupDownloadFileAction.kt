/*
 * Wraps the group chat activity's downloadFile call as a no-argument function value.
 */
package id.ixdanex.app.module.inbox.chatSocial

class DetailChatSocialGroupDownloadFileAction(private val activity: DetailChatSocialGroupActivity) : () -> Unit {
  override fun invoke() {
    activity.downloadFile()
  }
}
