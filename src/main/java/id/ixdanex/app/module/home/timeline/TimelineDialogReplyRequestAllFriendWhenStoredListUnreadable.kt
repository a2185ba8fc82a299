/*
 * Invoking this function object simply calls requestAllFriendServer on the stored fragment.
 */
package id.ixdanex.app.module.home.timeline

class TimelineDialogReplyRequestAllFriendWhenStoredListUnreadable(
	private val receiver: TimelineDialogReplyCommentFragment,
	) : () -> Unit {
	override fun invoke() {
		receiver.requestAllFriendServer()
	}
}
