/*
 * A no-argument callback that, when invoked, calls requestAllFriendServer on the
 * TimelineEditPostActivity it holds.
 */
package id.ixdanex.app.module.home.timeline.edit_timeline

internal class EditPostRequestAllFriendWhenStoredListUnreadable(private val activity: TimelineEditPostActivity) : () -> Unit {
    override fun invoke() {
        activity.requestAllFriendServer()
    }
}
