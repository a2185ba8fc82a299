/*
 * Wraps the group preview activity's startNearbyActivity call as a no-argument function value.
 */
package id.ixdanex.app.module.inbox.chatSocial

class DetailChatSocialGroupPreviewStartNearbyAction(
  private val activity: DetailChatSocialGroupPreviewActivity
) : () -> Unit {
  override fun invoke() {
    activity.startNearbyActivity()
  }
}
