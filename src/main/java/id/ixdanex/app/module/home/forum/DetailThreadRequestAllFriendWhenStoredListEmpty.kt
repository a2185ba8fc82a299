/*
 * Function object that, when invoked, asks the detail-thread activity to request all friends from
 * the server.
 */
package id.ixdanex.app.module.home.forum

class DetailThreadRequestAllFriendWhenStoredListEmpty(private val activity: DetailThreadActivity): () -> Unit {
    override fun invoke() {
        activity.requestAllFriendServer()
    }
}
