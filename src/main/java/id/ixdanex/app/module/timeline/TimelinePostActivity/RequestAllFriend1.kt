package id.ixdanex.app.module.timeline.TimelinePostActivity

/**
 * Calls requestAllFriendServer; it behaves the same as RequestAllFriend2 and RequestAllFriend3.
 */
internal class RequestAllFriend1(private val receiver: TimelineCreatePostActivity) : () -> Unit {
	override fun invoke() {
        receiver.requestAllFriendServer()
    }
}
