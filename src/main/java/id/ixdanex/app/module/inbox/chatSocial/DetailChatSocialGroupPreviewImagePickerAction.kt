/*
 * Wraps the group preview activity's imagePicker call as a no-argument function value.
 */
package id.ixdanex.app.module.inbox.chatSocial

class DetailChatSocialGroupPreviewImagePickerAction(
  private val activity: DetailChatSocialGroupPreviewActivity
) : () -> Unit {
  override fun invoke() {
    activity.imagePicker()
  }
}
