package id.ixdanex.app.module.timeline.TimelinePostActivity

/**
 * Calls requestAllFriendServer; it behaves the same as
 * CreatePostRequestAllFriendWhenStoredListUnreadable and
 * CreatePostRequestAllFriendWhenNothingStored.
 */
internal class CreatePostRequestAllFriendWhenStoredListEmpty(private val receiver: TimelineCreatePostActivity) : () -> Unit {
	override fun invoke() {
        receiver.requestAllFriendServer()
    }
}
