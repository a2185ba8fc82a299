package id.ixdanex.app.module.home.forum

/**
 * Same call as RequestAllFriendFunction1, wrapped as a separate no-argument callback.
 */
class RequestAllFriendFunction3(private val activity: DetailThreadActivity): () -> Unit {
    override fun invoke() {
        activity.requestAllFriendServer()
    }
}
