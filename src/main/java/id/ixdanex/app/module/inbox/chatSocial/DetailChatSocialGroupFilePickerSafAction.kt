/*
 * Wraps the group chat activity's filePickerSaf call as a no-argument function value.
 */
package id.ixdanex.app.module.inbox.chatSocial

class DetailChatSocialGroupFilePickerSafAction(private val activity: DetailChatSocialGroupActivity) : () -> Unit {
  override fun invoke() {
    activity.filePickerSaf()
  }
}
