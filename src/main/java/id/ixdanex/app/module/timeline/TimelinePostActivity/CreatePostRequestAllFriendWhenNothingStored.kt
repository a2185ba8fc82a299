package id.ixdanex.app.module.timeline.TimelinePostActivity

/**
 * Calls requestAllFriendServer; it behaves the same as
 * CreatePostRequestAllFriendWhenStoredListEmpty and
 * CreatePostRequestAllFriendWhenStoredListUnreadable.
 */
internal class CreatePostRequestAllFriendWhenNothingStored(private val receiver: TimelineCreatePostActivity) : () -> Unit {
	override fun invoke() {
        receiver.requestAllFriendServer()
    }
}
