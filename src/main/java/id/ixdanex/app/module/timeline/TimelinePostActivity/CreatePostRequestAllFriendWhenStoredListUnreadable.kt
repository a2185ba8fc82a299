package id.ixdanex.app.module.timeline.TimelinePostActivity

/**
 * Calls requestAllFriendServer; it behaves the same as
 * CreatePostRequestAllFriendWhenStoredListEmpty and
 * CreatePostRequestAllFriendWhenNothingStored.
 */
internal class CreatePostRequestAllFriendWhenStoredListUnreadable(private val receiver: TimelineCreatePostActivity) : () -> Unit {
	override fun invoke() {
        receiver.requestAllFriendServer()
    }
}
