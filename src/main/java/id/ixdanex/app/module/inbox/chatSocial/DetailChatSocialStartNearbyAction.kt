/*
 * Wraps the chat activity's startNearbyActivity call as a no-argument function value.
 */
package id.ixdanex.app.module.inbox.chatSocial

class DetailChatSocialStartNearbyAction(private val activity: DetailChatSocialActivity) : () -> Unit {
  override fun invoke() {
    activity.startNearbyActivity()
  }
}
