/*
 * Wraps the chat activity's filePickerSaf call as a no-argument function value.
 */
package id.ixdanex.app.module.inbox.chatSocial

class DetailChatSocialFilePickerSafAction(private val activity: DetailChatSocialActivity) : () -> Unit {
  override fun invoke() {
    activity.filePickerSaf()
  }
}
