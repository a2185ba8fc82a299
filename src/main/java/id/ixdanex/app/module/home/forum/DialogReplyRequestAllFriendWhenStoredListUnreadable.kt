package id.ixdanex.app.module.home.forum

/**
 * Invokable action that makes the fragment request the full friend list from the server.
 */
internal class DialogReplyRequestAllFriendWhenStoredListUnreadable(val receiver: DialogReplyCommentFragment) : () -> Unit {
    override fun invoke() {
        receiver.requestAllFriendServer()
    }
}
