/*
 * Wraps the group chat activity's startNearbyActivity call as a no-argument function value.
 */
package id.ixdanex.app.module.inbox.chatSocial

class DetailChatSocialGroupStartNearbyAction(private val activity: DetailChatSocialGroupActivity) : () -> Unit {
  override fun invoke() {
    activity.startNearbyActivity()
  }
}
