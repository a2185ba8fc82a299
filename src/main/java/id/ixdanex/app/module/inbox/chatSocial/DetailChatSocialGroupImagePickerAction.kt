/*
 * Wraps the group chat activity's imagePicker call as a no-argument function value.
 */
package id.ixdanex.app.module.inbox.chatSocial

class DetailChatSocialGroupImagePickerAction(private val activity: DetailChatSocialGroupActivity) : () -> Unit {
  override fun invoke() {
    activity.imagePicker()
  }
}
