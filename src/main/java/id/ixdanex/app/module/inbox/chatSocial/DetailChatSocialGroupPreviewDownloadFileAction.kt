/*
 * Wraps the group preview activity's downloadFile call as a no-argument function value.
 */
package id.ixdanex.app.module.inbox.chatSocial

class DetailChatSocialGroupPreviewDownloadFileAction(
  private val activity: DetailChatSocialGroupPreviewActivity
) : () -> Unit {
  override fun invoke() {
    activity.downloadFile()
  }
}
