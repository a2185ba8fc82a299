package id.ixdanex.app.module.inbox.chatEscrow

/**
 * Zero-argument callback that forwards to the activity's startNearbyActivity.
 */
internal class StartNearbyAction(private val activity: DetailChatEscrowActivity) : () -> Unit {
    override fun invoke() {
        activity.startNearbyActivity()
    }
}
