package id.ixdanex.app.module.home.forum

/**
 * Wraps requestAllFriendServer as a no-argument callback for the activity.
 */
class RequestAllFriendFunction1(private val activity: DetailThreadActivity): () -> Unit {
    override fun invoke() {
        activity.requestAllFriendServer()
    }
}
