package id.ixdanex.app.module.timeline.TimelinePostActivity

/**
 * Calls requestAllFriendServer; it behaves the same as RequestAllFriend1 and RequestAllFriend2.
 */
internal class RequestAllFriend3(private val receiver: TimelineCreatePostActivity) : () -> Unit {
	override fun invoke() {
        receiver.requestAllFriendServer()
    }
}
