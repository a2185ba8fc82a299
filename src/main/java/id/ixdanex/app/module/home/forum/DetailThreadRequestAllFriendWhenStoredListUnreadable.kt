package id.ixdanex.app.module.home.forum

/**
 * Same call as DetailThreadRequestAllFriendWhenStoredListEmpty, wrapped as a separate no-argument callback.
 */
class DetailThreadRequestAllFriendWhenStoredListUnreadable(private val activity: DetailThreadActivity): () -> Unit {
    override fun invoke() {
        activity.requestAllFriendServer()
    }
}
