/*
 * A no-argument callback that calls pickLocation on the TimelineEditPostActivity it was given.
 */
package id.ixdanex.app.module.home.timeline.edit_timeline

internal class EditPostPermissionPickLocation(private val activity: TimelineEditPostActivity) : () -> Unit {
    override fun invoke() {
        activity.pickLocation()
    }
}
