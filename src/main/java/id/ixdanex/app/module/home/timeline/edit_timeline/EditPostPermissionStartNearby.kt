/*
 * A no-argument callback that calls startNearbyActivity on the TimelineEditPostActivity it was
 * given.
 */
package id.ixdanex.app.module.home.timeline.edit_timeline

internal class EditPostPermissionStartNearby(private val activity: TimelineEditPostActivity) : () -> Unit {
    override fun invoke() {
        activity.startNearbyActivity()
    }
}
