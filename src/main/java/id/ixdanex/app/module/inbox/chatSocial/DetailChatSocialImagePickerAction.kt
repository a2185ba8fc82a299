/*
 * Wraps the chat activity's imagePicker call as a no-argument function value.
 */
package id.ixdanex.app.module.inbox.chatSocial

class DetailChatSocialImagePickerAction(private val activity: DetailChatSocialActivity) : () -> Unit {
  override fun invoke() {
    activity.imagePicker()
  }
}
