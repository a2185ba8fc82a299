/*
 * Wraps the group preview activity's filePickerSaf call as a no-argument function value.
 */
package id.ixdanex.app.module.inbox.chatSocial

class DetailChatSocialGroupPreviewFilePickerSafAction(
  private val activity: DetailChatSocialGroupPreviewActivity
) : () -> Unit {
  override fun invoke() {
    activity.filePickerSaf()
  }
}
